package com.galranex.forms.flow.formgen;

import com.galranex.ecore.ETraversor;
import com.galranex.ecore.ETraversorStrategy;
import com.galranex.ecore.EVisitor;
import com.galranex.ecore.EVisitorContext;
import com.galranex.ecore.adapter.BaseAdapterImpl;
import com.galranex.forms.core.Asset;
import com.galranex.forms.core.CoreFactory;
import com.galranex.forms.core.Instance;
import com.galranex.forms.core.Type;
import com.galranex.forms.document.mapping.FormFieldMapping;
import com.galranex.forms.document.mapping.FormGenerationContainer;
import com.galranex.forms.document.mapping.FormGenerationMapping;
import com.galranex.forms.document.mapping.MappedFieldAttributeType;
import com.galranex.forms.document.type.AttributeType;
import com.galranex.forms.document.type.ComplexElementType;
import com.galranex.forms.document.type.DocumentType;
import com.galranex.forms.document.type.DocumentTypeContainer;
import com.galranex.forms.document.type.DocumentTypeSet;
import com.galranex.forms.document.type.ElementType;
import com.galranex.forms.document.type.NodeType;
import com.galranex.forms.document.type.SimpleElementType;
import com.galranex.forms.flow.type.ActivityType;
import com.galranex.forms.flow.type.FlowType;
import com.galranex.forms.flow.type.FormActivityType;
import com.galranex.forms.form.type.ControlType;
import com.galranex.forms.form.type.FormType;
import com.galranex.forms.form.type.GroupControlType;
import com.galranex.forms.form.type.GroupDisplayTypes;
import com.galranex.forms.form.type.RepeatControlType;
import com.galranex.forms.form.type.SectionControlType;
import com.galranex.forms.form.type.SelectControlType;
import com.galranex.forms.form.type.SelectDisplayTypes;
import com.galranex.forms.form.type.SwitchCaseType;
import com.galranex.forms.form.type.SwitchControlType;
import com.galranex.forms.form.type.TextDisplayTypes;
import com.galranex.forms.form.type.TriggerDisplayTypes;
import com.galranex.forms.storage.Persister;
import com.galranex.forms.storage.PersisterManager;
import com.galranex.forms.storage.Wrapper;
import com.galranex.forms.storage.util.PersisterIds;
import com.galranex.forms.user.Application;
import com.galranex.forms.util.DocumentsUtil;
import com.galranex.util.ContentChangedAdapter;
import com.galranex.util.EObjectUtil;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.Externalizable;
import java.io.IOException;
import java.io.InputStream;
import java.io.ObjectInput;
import java.io.ObjectOutput;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.SortedSet;
import java.util.TreeSet;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * The purpose of this class is to provide a common point of access for "smart"
 * FormGenerationMapping functions that would benefit for isolation from the
 * model mapping/adapter definitions.
 */
public class FormGenerationAdapter extends BaseAdapterImpl implements Externalizable {
	private static final Logger LOGGER = LoggerFactory
			.getLogger("com.obvefen.forms.flow.formgen.FormGenerationAdapter");

	protected FormGenerationAdapter() {
	}

	/**
	 * Constructs a formGenerationAdapter and attaches it to the supplied
	 * formGenerationMapping, the adapter's target.
	 * 
	 * @param formGenerationMapping
	 *            the adaptable that is unable to define added attributes at model
	 *            definition time
	 */
	public FormGenerationAdapter(FormGenerationMapping formGenerationMapping) {
		super(formGenerationMapping, FormGenerationAdapter.class);
	}

	/**
	 * Returns the FormGenerationAdapter attached to the supplied entity.
	 * 
	 * @param entity
	 *            a non-null entity to get the adapter from
	 * @return the adapter of the entity
	 */
	public static FormGenerationAdapter get(FormGenerationMapping entity) {
		return getAdapter(entity, FormGenerationAdapter.class);
	}

	/**
	 * Replaces the template with the supplied one and validates it. Mapping errors
	 * are found and reported via FormGenerationMappingStatus.
	 * 
	 * @param newTemplateName
	 *            the new name of the template
	 * @param templateFile
	 *            the template file
	 * @throws IOException
	 *             thrown if anything strange happens when reading from supplied
	 *             templateFile
	 * @throws FormGeneratorException
	 *             thrown if the form generation framework has a problem
	 */
	public void setTemplate(DocumentTypeContainer dtc, String newTemplateName, InputStream templateFile)
			throws IOException, FormGeneratorException {

		try {
			// The whole stream is read into memory before the lock is taken, so readers never see
			// a partially read template.
			ByteArrayOutputStream baos = new ByteArrayOutputStream();
			int byteValue;
			while (-1 != (byteValue = templateFile.read())) {
				baos.write(byteValue);
			}
			synchronized (this) {
				changedTemplate = baos.toByteArray();
				// The previous name is kept so commitTemplateChanges can remove the stored asset
				// under that name.
				oldTemplateName = getFormGenerationMapping().getFormTemplateName();
				getFormGenerationMapping().setFormTemplateName(newTemplateName);

				// since the template has changed -- clear the cached fields from the
				// template
				resetCachedTemplateFields();
			}
			try {
				getFormGenerator().validateFormTemplate(new ByteArrayInputStream(changedTemplate));
			} catch (FormGeneratorException fge) {
				// On validation failure, the new bytes and name stay in place, the status records
				// the invalid template and the exception is rethrown.
				mappingStatus = new FormGenerationMappingStatus(MappingState.TEMPLATE_FILE_INVALID, null);
				throw fge;
			}

			mappingStatus = new FormGenerationMappingStatus(MappingState.MAPPING_NOT_PERFORMED, null);
			checkForMappingErrors(dtc, getFormGenerationMapping().getFormFieldMappings());
		} finally {
			// Touching the timestamp even on failure makes the next initializeStatus call re-check
			// the state.
			notifyChange();
		}

	}

	/**
	 * Loads the persisted template as the changed template, if there is no unsaved
	 * change yet, and touches the timestamp.
	 */
	public void touchTemplate() {
		try {
			initializeStatus(); // already initialized, but let's be sure that
								// we have the correct asset key.
			if (changedTemplate == null && templateAssetKey != null) {
				synchronized (this) {
					// we want to preserve the changes that aren't yet saved
					ByteArrayOutputStream baos = new ByteArrayOutputStream();
					try {
						getPersister().loadAsset(templateAssetKey, baos);
						baos.flush();
						baos.close();
						changedTemplate = baos.toByteArray();
						oldTemplateName = getFormGenerationMapping().getFormTemplateName();
					} catch (IOException e) {
						LOGGER.error(
								"IOException while touching the template for a form generation mappping/adapter.  Database connectivity problems possible.",
								e);
					}
				}
			}
		} finally {
			notifyChange();
		}
	}

	/**
	 * Stores the changed template, removes the old one from storage and sets the
	 * template asset.
	 * 
	 * @param application
	 *            the current application the formGenerationMapping lives in
	 * @param fgc
	 *            the formGenerationContainer the formGenerationMapping lives in
	 * @throws IOException
	 */
	public void commitTemplateChanges(Application application, FormGenerationContainer fgc) throws IOException {
		try {
			// Without an unsaved template, nothing is stored, but the timestamp is still touched.
			if (changedTemplate != null) {
				FormGenerationMapping fgm = getFormGenerationMapping();
				// create the asset
				Asset asset = CoreFactory.eINSTANCE.createAsset();
				asset.setName(fgm.getFormTemplateName());

				// Only flow and form containers get a storage key and stored bytes. For any other
				// container, the asset is still attached to the mapping and the unsaved bytes are
				// dropped.
				if ((fgc instanceof FlowType) || ((fgc instanceof FormType))) {
					Type type = (Type) fgc; // we know this cast will be
											// successful
					templateAssetKey = PersisterIds.getFormGenAssetKey(application.getOwner().getTenant().getId(),
							application.getOwner().getId(), application.getId(), type.getId(), fgm.getId(),
							fgm.getFormTemplateName());

					// Removal runs before the new bytes are saved, so storage holds only the new
					// template under this mapping afterwards.
					if (fgm.getFormTemplateName() != null) {
						// we need to delete the old one from storage
						getPersister().onRemoveAsset(application, application.getOwner(), type, fgm, oldTemplateName);
					}
					synchronized (this) {
						InputStream is = new ByteArrayInputStream(changedTemplate);
						// we need to save the new one to storage
						getPersister().onNewAsset(application, type, fgm, fgm.getFormTemplateName(), is);
					}
					type.getAssets().add(asset);
				}
				// Right now we support only one asset
				fgm.getAssets().clear();
				fgm.getAssets().add(asset);

				// there should only be one asset in the form generation mapping
				// and in the mapping type containment
				oldTemplateName = null;
				changedTemplate = null;
			}
		} finally {
			notifyChange();
		}
	}

	/**
	 * Either copies the changed, non-persisted template into the output stream or
	 * retrieves the template from persistence.
	 * 
	 * @param os
	 *            the output stream for the template to be written to
	 * @throws IOException
	 */
	public void getTemplateFile(OutputStream os) throws IOException {
		// This runs first so the asset key matches the current container before storage is read.
		initializeStatus();
		// Unsaved bytes take precedence over the stored asset.
		if (changedTemplate != null) {
			synchronized (this) {
				os.write(changedTemplate);
			}
		} else
			getPersister().loadAsset(templateAssetKey, os);
	}

	/**
	 * Gets the name of the template.
	 * 
	 * @return the name of the template
	 */
	public String getTemplateName() {
		return getFormGenerationMapping().getFormTemplateName();
	}

	/**
	 * Sets a single form field mapping for this adapter, replacing any mapping for
	 * the same generated form field. The mapping may be legal or illegal; the
	 * mapping status is updated accordingly.
	 * 
	 * @param ffm
	 *            the form field mapping to set
	 */
	public void setMapping(DocumentTypeContainer dtc, FormFieldMapping ffm) throws FormGeneratorException {
		try {
			initializeStatus(); // already initialized, but let's be sure that
								// we have the correct asset key.
			mappingStatus = new FormGenerationMappingStatus(MappingState.MAPPING_COMPLETE, Collections.emptyList());

			FormGenerationMapping fgm = getFormGenerationMapping();
			// A copy is edited so the live list is replaced only through setMappings.
			List<FormFieldMapping> formFieldMappings = new ArrayList<FormFieldMapping>(
					fgm.getFormFieldMappings().size());
			formFieldMappings.addAll(fgm.getFormFieldMappings());

			// remove and clear current table
			FormFieldMapping mappingToRemove = null;
			// There is no break, so the last mapping for the same generated field is the one
			// removed.
			for (FormFieldMapping mapping : formFieldMappings) {
				if (mapping.getGenFormField().equals(ffm.getGenFormField())) {
					mappingToRemove = mapping;
				}
			}
			if (mappingToRemove != null) {
				formFieldMappings.remove(mappingToRemove);
			}

			// Let's create a new mapping based on the input
			formFieldMappings.add(ffm);
			setMappings(dtc, formFieldMappings);
		} finally {
			notifyChange();
		}
	}

	/**
	 * The purpose of this method is to correct an nodeId which may have changed
	 * for a subsequent regeneration of a form.
	 * 
	 * @param oldNodeId
	 *            the old nodeId
	 * @param newNodeId
	 *            the new nodeId
	 */
	public void fixMapping(String oldNodeId, String newNodeId) {
		FormGenerationMapping fgm = getFormGenerationMapping();
		for (FormFieldMapping mapping : fgm.getFormFieldMappings()) {
			if (mapping.getEFormDataField() != null && mapping.getEFormDataField().equals(oldNodeId))
				mapping.setEFormDataField(newNodeId);
		}
	}

	/**
	 * The purpose of this method is to clear the data mapping with the named field
	 * so that it is left as "not mapped".
	 * 
	 * @param field
	 *            the name form field to be unmapped
	 */
	public void clearMapping(DocumentTypeContainer dtc, String field) {
		try {
			initializeStatus(); // already initialized, but let's be sure that
								// we have the correct asset key.
			mappingStatus = new FormGenerationMappingStatus(MappingState.MAPPING_COMPLETE, Collections.emptyList());

			FormGenerationMapping fgm = getFormGenerationMapping();
			List<FormFieldMapping> formFieldMappings = new ArrayList<FormFieldMapping>(
					fgm.getFormFieldMappings().size());

			// remove and clear current table
			for (FormFieldMapping ffm : fgm.getFormFieldMappings()) {
				// Mappings with a null generated field are dropped as well.
				if (ffm.getGenFormField() != null && !ffm.getGenFormField().equals(field)) {
					formFieldMappings.add(ffm);
				}
			}
			setMappings(dtc, formFieldMappings);

		} finally {
			notifyChange();
		}
	}

	/**
	 * Sets all the mappings for this generated form from the supplied
	 * formFieldMappings. Updates the mapping status for this adapter.
	 * 
	 * @param formFieldMappings
	 *            the mappings to set
	 */
	public void setMappings(DocumentTypeContainer dtc, List<FormFieldMapping> formFieldMappings) {
		try {
			// The check runs on the new list before it replaces the old one. Errors do not block
			// the replacement; they only set the status.
			checkForMappingErrors(dtc, formFieldMappings);
			getFormGenerationMapping().getFormFieldMappings().clear();
			getFormGenerationMapping().getFormFieldMappings().addAll(formFieldMappings);
		} finally {
			notifyChange();
		}
	}

	/**
	 * The cache for fields actually found in the template.
	 */
	private List<FormGenerator.TemplateFieldDescriptor> templateFields = null;

	/**
	 * Resets the template fields cache.
	 */
	private void resetCachedTemplateFields() {
		templateFields = null;
	}

	/**
	 * Checks for errors contained in the mapping and updates the mapping status.
	 * Returns true if the mapping is incomplete or in error.
	 */
	private boolean checkForMappingErrors(DocumentTypeContainer dtc, List<FormFieldMapping> formFieldMappings) {
		try {
			// Template fields are parsed once and cached. Only resetCachedTemplateFields forces a
			// reparse, so any code path that replaces the template bytes must clear the cache.
			if (templateFields == null) {
				ByteArrayOutputStream templateFile = new ByteArrayOutputStream();
				getTemplateFile(templateFile);
				templateFields = getFormGenerator().getFormFields(new ByteArrayInputStream(templateFile.toByteArray()));
			}
		} catch (Exception e) {
			mappingStatus = new FormGenerationMappingStatus(MappingState.TEMPLATE_FILE_INVALID, null);
			return true;
		}
		DocumentTypeContainer d = dtc;
		// The last persisted form type is preferred when a form is being edited, so mappings are
		// validated against saved fields rather than unsaved edits.
		if (d instanceof FormType && ((FormType) d).getLastPersistedFormType() != null)
			d = ((FormType) d).getLastPersistedFormType();
		Map<String, Set<ControlType>> etToControlTypeMap = getElementTypeControlTypeMappingForFormOrFlowType(d);
		// lookup of the mappings by template field name
		Map<String, FormFieldMapping> mappedFields = new HashMap<String, FormFieldMapping>(formFieldMappings.size());
		for (FormFieldMapping formFieldMapping : formFieldMappings) {
			// If two mappings share a template field name, the later one in the list is the one
			// checked.
			mappedFields.put(formFieldMapping.getGenFormField(), formFieldMapping);
		}

		boolean foundIncompleteMapping = false;
		boolean foundMappingError = false;
		List<FormGenerationMappingStatus.FieldState> fieldErrorStates = new ArrayList<FormGenerationMappingStatus.FieldState>();
		// Only template fields are walked. A mapping whose generated field is not in the template
		// adds no field state and does not affect the status.
		for (FormGenerator.TemplateFieldDescriptor templateFormField : templateFields) {
			String templateFormFieldName = templateFormField.getName();
			// let's just try to find the template field in our
			// mappings
			if (!mappedFields.containsKey(templateFormFieldName)) {
				// we are missing a mapping for this template field
				fieldErrorStates.add(new FormGenerationMappingStatus.FieldState(templateFormFieldName, null,
						"Not Mapped", templateFormField.getType(), templateFormField.getSelectableValues()));
				foundIncompleteMapping = true;
			} else {
				FormFieldMapping formFieldMapping = mappedFields.get(templateFormFieldName);

				String mappedEFormField = formFieldMapping.getEFormDataField();
				/*
				 * catch partial mappings ie it doesn't map to an eForm field
				 */
				if (mappedEFormField == null || mappedEFormField.length() == 0) {
					/*
					 * If the mapped eForm field name is missing then it's not mapped
					 */
					fieldErrorStates.add(new FormGenerationMappingStatus.FieldState(templateFormFieldName, null,
							"Not Mapped", templateFormField.getType(), templateFormField.getSelectableValues()));
					foundIncompleteMapping = true;
				} else {
					boolean thisFieldInError = false;
					// If there is a mapping, then check if it is valid
					Set<ControlType> cts = etToControlTypeMap.get(formFieldMapping.getEFormDataField());
					if (cts == null || cts.isEmpty()) {
						// Mapped field does not exist in eform
						thisFieldInError = true;
					} else {
						// Several controls can bind one node. The sets are HashSets, so only one
						// arbitrary control is used for the check.
						ControlType ct = cts.iterator().next();
						thisFieldInError = isFieldMappingInError(formFieldMapping, ct);
					}
					if (thisFieldInError) {
						foundMappingError = true;
						fieldErrorStates.add(new FormGenerationMappingStatus.FieldState(formFieldMapping
								.getGenFormField(), formFieldMapping.getEFormDataField(), "Invalid E-Form Field",
								templateFormField.getType(), templateFormField.getSelectableValues()));
					} else {
						fieldErrorStates.add(new FormGenerationMappingStatus.FieldState(templateFormFieldName,
								formFieldMapping.getEFormDataField(), "Mapped", templateFormField.getType(),
								templateFormField.getSelectableValues()));

					}
				}
			}
		}

		// When both flags are set, MAPPING_ERRORS wins because it is assigned last. COMPLETE is
		// reported only when neither flag is set.
		if (foundIncompleteMapping) {
			mappingStatus = new FormGenerationMappingStatus(MappingState.MAPPING_INCOMPLETE, fieldErrorStates);
		}
		if (foundMappingError) {
			mappingStatus = new FormGenerationMappingStatus(MappingState.MAPPING_ERRORS, fieldErrorStates);
		}

		if (!foundIncompleteMapping && !foundMappingError) {
			mappingStatus = new FormGenerationMappingStatus(MappingState.MAPPING_COMPLETE, fieldErrorStates);
		}
		return foundIncompleteMapping || foundMappingError;
	}

	public boolean isFieldMappingInError(FormFieldMapping ffm, ControlType ct) {

		// A mapping is in error unless one of the branches below accepts it. A null data field, a
		// null mapped attribute, an OPTION mapping on a BooleanCheckbox, or any other attribute
		// type stays in error.
		boolean mappingInError = true;
		if (ffm.getEFormDataField() != null) {

			/*
			 * If the mapping is an option mapping (i.e., A select option as opposed to a
			 * signature or comment or default attribute mapping), then mapping is invalid
			 * if the eform data field select option specifier in in the mapping is not
			 * specified in the select control type in the ct (identified by the EFormFied
			 * in ffm.
			 */

			if (ffm.getMappedAttribute() == MappedFieldAttributeType.COMMENT && ct instanceof SelectControlType
					&& ((SelectControlType) ct).isCommentEnabled()) {
				mappingInError = false;

			}

			else if ((ffm.getMappedAttribute() == MappedFieldAttributeType.SIGNATURE
					|| ffm.getMappedAttribute() == MappedFieldAttributeType.SIGNATURE_DATE)
					&& ct instanceof SectionControlType && ((SectionControlType) ct).isSignable()) {
				mappingInError = false;
			}

			else if (ffm.getMappedAttribute() == MappedFieldAttributeType.OPTION && ct instanceof SelectControlType
					&& !"BooleanCheckbox".equals(ct.getDisplayType())) {

				String optionValue = ffm.getMappedAttributeValue();
				if (optionValue != null && optionValue.length() > 0) {
					SimpleElementType set = (SimpleElementType) ct.getBindingType().getNodeType();
					for (String item : set.getValueType().getAllowedValues()) {

						// Only the part before the first '=' is compared. For example, "M=Male"
						// matches an option value of "M". An item of exactly "=" splits into zero
						// parts, which is why the length is checked.
						String[] parts = item.split("=");
						if (parts.length >= 1) {
							String value = parts[0];
							if (optionValue.equals(value)) {
								mappingInError = false;
								break;
							}

						}
					}
				}
			}

			else if (ffm.getMappedAttribute() == MappedFieldAttributeType.NONE) {
				// NONE maps the field's plain value and needs no further check against the
				// control.
				mappingInError = false;

			}
		}
		return mappingInError;
	}

	/**
	 * Generates an eForm document from this formGenertionAdapter.
	 * 
	 * @param formFieldValues
	 *            the form field values
	 * @param os
	 *            the output stream
	 * @throws FormGeneratorException
	 */
	public void generateForm(List<FormGenerator.EFormField> formFieldValues, OutputStream os, boolean forceReadOnly)
			throws FormGeneratorException {
		InputStream is;
		initializeStatus();
		try {
			ByteArrayOutputStream templateFile = new ByteArrayOutputStream();
			getTemplateFile(templateFile);
			is = new ByteArrayInputStream(templateFile.toByteArray());
		} catch (IOException ioe) {
			LOGGER.error("IOException while attempting to generate a generated form.  Form generation fails.", ioe);
			throw new FormGeneratorException(ioe);
		}
		String fontName = null;
		FormGenerationContainer fgc = getFormGenerationMapping().getParentContainer();
		// The print font comes from the style of the parent flow or form. It stays null for other
		// containers or when there is no style.
		if (fgc != null) {
			if (fgc instanceof FlowType) {
				if (((FlowType) fgc).getStyle() != null) {
					fontName = ((FlowType) fgc).getStyle().getPrintFont();
				}
			} else if (fgc instanceof FormType) {
				if (((FormType) fgc).getStyle() != null) {
					fontName = ((FormType) fgc).getStyle().getPrintFont();
				}
			}
		}
		// Fields are flattened when the caller forces read-only or the mapping requests it.
		getFormGenerator().generateForm(is, getFormGenerationMapping().getFormFieldMappings(), formFieldValues, os,
				fontName, forceReadOnly || getFormGenerationMapping().isFlattenFields());
	}

	public boolean isInFlow() {
		return getFormGenerationMapping().getParentContainer() instanceof FlowType;
	}

	public Instance getDefaultInstance() {
		Instance defaultInstance = null;
		FormGenerationContainer fgc = getFormGenerationMapping().getParentContainer();
		// The result is null when the parent is neither a form nor a flow.
		if (fgc instanceof FormType)
			defaultInstance = ((FormType) fgc).getDefaultForm();
		else if (fgc instanceof FlowType)
			defaultInstance = ((FlowType) fgc).getDefaultFlow();

		return defaultInstance;
	}

	public boolean isMappingComplete() {
		// Going through getMappingStatus refreshes a stale status before it is read.
		return getMappingStatus().getState().isMappingCompleteState();
	}

	public boolean isMappingInError() {
		return getMappingStatus().getState().isErrorState();
	}

	public FormGenerationMappingStatus getMappingStatus() {
		initializeStatus();
		return mappingStatus;
	}

	public String getOverallMappingStatus() {
		return getMappingStatus().getState().getDetailedMessage();
	}

	/**
	 * Gets the FormGenerationAdapter's equivalent FormGeneratonMapping.
	 * 
	 * @return the adapter's equivalent FormGeneratonMapping
	 */
	public FormGenerationMapping getFormGenerationMapping() {
		// The target is read once and cached.
		if (formGenerationMapping == null)
			formGenerationMapping = (FormGenerationMapping) getTarget();
		return formGenerationMapping;
	}

	/**
	 * Helper method that gets the persistence layer used by the FormGenerationAdapter.
	 * 
	 * @return the persistence layer used by the FormGenerationAdapter
	 */
	private Persister getPersister() {
		// A persister set through setPersister is kept. Otherwise the default from
		// PersisterManager is used.
		if (persister == null)
			persister = PersisterManager.getPersister();
		return persister;
	}

	/**
	 * Sets the persistence layer used by the FormGenerationAdapter.
	 * 
	 * @param persister
	 *            the persistence layer to set for this FormGenerationAdapter
	 */
	public void setPersister(Persister persister) {
		this.persister = persister;
	}

	/**
	 * Helper method that gets the form generation framework for the template's
	 * mime type.
	 * 
	 * @return the form generation configured form generation framework
	 */
	private FormGenerator getFormGenerator() {
		// The generator is created on first use from the mapping's mime type and then kept. A
		// later mime type change takes effect only through setFormGenerator.
		if (formGenerator == null)
			formGenerator = FormGeneratorFactory.createFormGenerator(getFormGenerationMapping().getTemplateMimeType());
		return formGenerator;
	}

	public void setFormGenerator(FormGenerator formGenerator) {
		this.formGenerator = formGenerator;
	}

	private static int maxOccursLimit = 10;

	/**
	 * The limit is static and applies to every adapter created after the call.
	 */
	public static void setMaxOccursLimit(int maxOccursLimit) {
		FormGenerationAdapter.maxOccursLimit = maxOccursLimit;
	}

	public static int determineMaxOccurs(NodeType nt) {
		// This is the product of the positive maxOccurs of the node and all its ancestors, capped
		// at maxOccursLimit. A non-positive value counts as 1. For example, a node of 3 under a
		// parent of 4 gives 12, which is capped to 10 with the default limit.
		int maxOccurs = (nt.getMaxOccurs() > 0) ? (int) nt.getMaxOccurs() : 1;
		while (nt.getParentNodeType() != null) {
			nt = nt.getParentNodeType();
			if (nt.getMaxOccurs() > 0)
				maxOccurs *= nt.getMaxOccurs();
		}

		// cap the max occurs at maxOccursLimit
		if (maxOccurs > maxOccursLimit)
			maxOccurs = maxOccursLimit;

		LOGGER.debug("   Using MaxOccurs of (after adjustments): " + maxOccurs);
		return maxOccurs;
	}

	private List<FormGenerator.FieldDescriptor> filterEFormFieldsMappableByType(String templateFieldType,
			List<FormGenerator.FieldDescriptor> allEFormFields) {
		List<FormFieldType> mappableEFormFieldTypes = getFormGenerator().getMappableFieldTypesForTemplateFieldType(
				FormGenerator.FieldType.valueOf(templateFieldType));
		List<FormGenerator.FieldDescriptor> filteredList = new ArrayList<FormGenerator.FieldDescriptor>(
				allEFormFields.size());
		// When the generator lists no mappable types, the result is empty.
		if (mappableEFormFieldTypes != null) {
			for (FormGenerator.FieldDescriptor fd : allEFormFields) {
				if (mappableEFormFieldTypes.contains(fd.getType()))
					filteredList.add(fd);
			}
		}
		return filteredList;
	}

	/**
	 * Gets the set of ids of the mappable node types.
	 */
	private Set<String> getMappableNodeIds(DocumentTypeContainer editingDtc) {
		DocumentTypeContainer dtc = editingDtc;
		if (editingDtc instanceof FormType && ((FormType)editingDtc).getLastPersistedFormType() != null)
			dtc = ((FormType)editingDtc).getLastPersistedFormType();
		Set<String> mappableNodeIds = new HashSet<String>();
		List<String> ids = new ArrayList<String>();
		final DocumentTypeSet dts = dtc.getDocumentTypeSet();
		if (dts != null) {
			for (Object o : dtc.getDocumentTypeSet().getDocumentTypes()) {
				List<NodeType> nts = new NodeTypesLister().listNodeTypes((DocumentType) o);
				for (NodeType nt : nts) {
					mappableNodeIds.add(nt.getId());
				}
			}
		}
		return mappableNodeIds;
	}

	/**
	 * Finds a mapped obvefen field for the supplied gen form field.
	 * 
	 * NOTE: editingDtc - this can be a working type or a persisted type based on whether the mapped generated form field
	 * is a form that's being edited or not.
	 * 
	 * @param genFormField
	 *            - the name of the gen form field.
	 * @return mappable obvefen field that is mapped to the gen form field or null if no mapped field found
	 */
	public MappableObvefenField findMappedObvefenField(DocumentTypeContainer editingDtc, String genFormField) {
		DocumentTypeContainer dtc = editingDtc;
		if (editingDtc instanceof FormType && ((FormType)editingDtc).getLastPersistedFormType() != null)
			dtc = ((FormType)editingDtc).getLastPersistedFormType();
		Map<String, Set<ControlType>> etToControlTypeMap = getElementTypeControlTypeMappingForFormOrFlowType(dtc);
		// get the selected field mapping.
		FormFieldMapping currentMapping = null;
		List<FormFieldMapping> formFieldMappings = getFormGenerationMapping().getFormFieldMappings();
		for (FormFieldMapping ffm : formFieldMappings) {
			// The first mapping for the field wins. The result is null when there is no mapping or
			// no control is bound to its data field.
			if (ffm.getGenFormField().equals(genFormField)) {
				currentMapping = ffm;
				break;
			}
		}
		if (currentMapping != null) {
			Set<ControlType> cts = etToControlTypeMap.get(currentMapping.getEFormDataField());
			if (cts != null && cts.size() > 0) {
				ControlType ct = cts.iterator().next();
				String displayType = ct.getDisplayType();
				// The attribute literal is appended after a "." so the field type is specific to
				// the attribute. For example, display type "X" with literal "Y" becomes "X.Y".
				if (currentMapping.getMappedAttribute() != null)
					displayType += "." + currentMapping.getMappedAttribute().getLiteral();
				return new MappableObvefenField(ct.getId(), ct.getExtId(), ct.getLabel(), DocumentsUtil
						.getDocCrumbsForNodeType((NodeType) ct.getBindingType().getNodeType(), false),
						ct.getFormType().getName(), EObjectUtil.getAscendent(ct, RepeatControlType.class) != null,
						FormFieldType.getFormFieldTypeForDisplayType(displayType),
						currentMapping.getMappedAttribute(), currentMapping.getMappedAttributeValue(),
						currentMapping.getMappedIndex());
			}
		}
		return null;
	}

	/**
	 * Checks if there are mappable obvefen fields for the specified generated form field type.
	 */
	public boolean hasMappableObvefenFields(DocumentTypeContainer editingDtc, String genFormFieldType) {
		return filterEFormFieldsMappableByType(genFormFieldType, getEFormFieldDescriptors(editingDtc)).size() > 0;
	}

	/**
	 * Gets all mappable obvefen fields for the supplied generated form field type and search text.
	 * 
	 * NOTE: editingDtc - this can be a working type or a persisted type based on whether the mapped generated form field
	 * is a form that's being edited or not.
	 * 
	 * @param genFormFieldType
	 *            - the type of the form field
	 * @param searchText
	 *            - the search text for the mapping search
	 * @return the matching mappable obvefen fields
	 */
	public SortedSet<MappableObvefenField> findMappableObvefenFields(DocumentTypeContainer editingDtc,
			String genFormFieldType, String searchText) {
		List<FormGenerator.FieldDescriptor> fieldDescriptors = filterEFormFieldsMappableByType(genFormFieldType,
				getEFormFieldDescriptors(editingDtc));

		DocumentTypeContainer dtc = editingDtc;
		if (editingDtc instanceof FormType && ((FormType)editingDtc).getLastPersistedFormType() != null)
			dtc = ((FormType)editingDtc).getLastPersistedFormType();
		Map<String, Set<ControlType>> etToControlTypeMap = getElementTypeControlTypeMappingForFormOrFlowType(dtc);
		// A null or blank search includes every field. Otherwise the match is case-insensitive on
		// ext id, label, form name, or "name.value" for option fields.
		boolean includeAll = (searchText == null || searchText.trim().length() == 0);
		if (searchText != null)
			searchText = searchText.toLowerCase();
		// The TreeSet orders the results, and fields that compare equal collapse into one.
		SortedSet<MappableObvefenField> obvefenFields = new TreeSet<MappableObvefenField>();
		for (FormGenerator.FieldDescriptor fieldDescriptor : fieldDescriptors) {
			Set<ControlType> cts = etToControlTypeMap.get(fieldDescriptor.getId());
			if (cts != null && cts.size() > 0) {
				ControlType ct = cts.iterator().next();
				if (includeAll
						|| ct.getExtId().toLowerCase().contains(searchText)
						|| ct.getLabel().toLowerCase().contains(searchText)
						|| ct.getFormType().getName().toLowerCase().contains(searchText)
						|| (fieldDescriptor.getAttribute() == MappedFieldAttributeType.OPTION
								&& fieldDescriptor.getAttributeValue() != null && (fieldDescriptor.getName() + "."
								+ fieldDescriptor.getAttributeValue()).toLowerCase().contains(searchText))) {
					obvefenFields.add(new MappableObvefenField(ct.getId(), ct.getExtId(), ct.getLabel(), DocumentsUtil
							.getDocCrumbsForNodeType((NodeType) ct.getBindingType().getNodeType(),
									false), ct.getFormType().getName(),
							EObjectUtil.getAscendent(ct, RepeatControlType.class) != null, fieldDescriptor.getType(),
							fieldDescriptor.getAttribute(), fieldDescriptor.getAttributeValue(), 1));

				}
			}
		}
		return obvefenFields;
	}

	/**
	 * Lists the eForm field descriptors of the mappable node types.
	 * 
	 * @param editingDtc
	 *            can be working or persisted dtc based on whether the rendered mapping is for a form that's being
	 *            edited or not
	 * @return the eForm field descriptors
	 */
	public List<FormGenerator.FieldDescriptor> getEFormFieldDescriptors(DocumentTypeContainer editingDtc) {
		DocumentTypeContainer dtc = editingDtc;
		if (editingDtc instanceof FormType && ((FormType)editingDtc).getLastPersistedFormType() != null)
			dtc = ((FormType)editingDtc).getLastPersistedFormType();
		Map<String, Set<ControlType>> etToControlTypeMap = getElementTypeControlTypeMappingForFormOrFlowType(dtc);
		List<NodeType> nodeTypes = new ArrayList<NodeType>();
		final DocumentTypeSet dts = dtc.getDocumentTypeSet();
		if (dts != null) {
			for (Object o : dtc.getDocumentTypeSet().getDocumentTypes()) {
				List<NodeType> nts = new NodeTypesLister().listNodeTypes((DocumentType) o);
				for (NodeType nt : nts) {
					if (etToControlTypeMap.containsKey(nt.getId()))
						nodeTypes.add(nt);
				}
			}
		}

		// order the mapping by node name
		Collections.sort(nodeTypes, new Comparator<NodeType>() {
			@Override
			public int compare(NodeType n1, NodeType n2) {
				return n1.getName().compareToIgnoreCase(n2.getName());
			}
		});

		List<FormGenerator.FieldDescriptor> eFormFields = new ArrayList<FormGenerator.FieldDescriptor>();
		for (NodeType nt : nodeTypes) {
			// The display type of the element is preferred. The bound control's display type is
			// used only when the element has none.
			String displayType = ((ElementType) nt).getDisplayType();
			if (displayType == null) {
				Set<ControlType> controlTypes = etToControlTypeMap.get(nt.getId());
				if (controlTypes != null && controlTypes.size() > 0) {
					ControlType ct = controlTypes.iterator().next();
					displayType = ct.getDisplayType();
				}
			}
			int maxOccurs = determineMaxOccurs(nt);

			// One descriptor set is made per occurrence. Indices are only kept when maxOccurs is
			// above 1. For example, a radio node with maxOccurs 2, three allowed values and a
			// comment attribute yields 2 × (1 + 3 + 1) = 10 descriptors.
			for (int i = 1; i <= maxOccurs; i++) {
				// Sepcial case the Section display type so we can determine and add a special signature and signature date fields.
				if (GroupDisplayTypes.SECTION_LITERAL.toString().equals(displayType)) {
					// check if this section is signable.
					// NOTE: in preview mode if a section for instance doc is modified, the section control's bindind type
					// may be changed. 
					// We might have to consider missing binding.
					boolean isSignable = false;
					Set<ControlType> controlTypes = etToControlTypeMap.get(nt.getId());
					if (controlTypes != null && controlTypes.size() > 0) {
						ControlType ct = controlTypes.iterator().next();
						if (ct instanceof SectionControlType)
							isSignable = ((SectionControlType) ct).isSignable();
					}

					if (isSignable) {
						eFormFields.add(buildEformField((ElementType) nt, displayType,
								FormFieldType.SECTION_SIGNATURE, maxOccurs > 1, i, maxOccurs, null));
						eFormFields.add(buildEformField((ElementType) nt, displayType, FormFieldType.SECTION_DATE,
								maxOccurs > 1, i, maxOccurs, null));
					}
				} else {
					FormGenerator.FieldDescriptor fd = buildEformField((ElementType) nt, displayType, null,
							maxOccurs > 1, i, maxOccurs, null);
					eFormFields.add(fd);
					// for (option, value)s, add the form field values for each possible value...
					if (fd.getType() == FormFieldType.CHECKBOX || fd.getType() == FormFieldType.RADIO
							|| fd.getType() == FormFieldType.SELECT) {
						FormFieldType ffType = FormFieldType.CHECKBOX_OPTION;
						if (fd.getType() == FormFieldType.RADIO)
							ffType = FormFieldType.RADIO_OPTION;
						if (fd.getType() == FormFieldType.SELECT)
							ffType = FormFieldType.SELECT_OPTION;

						// CHECKBOX, RADIO and SELECT descriptors are assumed to come from simple
						// element types. Any other node type fails this cast.
						SimpleElementType set = (SimpleElementType) nt;
						for (String item : set.getValueType().getAllowedValues()) {
							String[] parts = item.split("=");
							if (parts.length >= 1) {
								String value = parts[0];
								eFormFields.add(buildEformField((ElementType) nt, displayType, ffType,
										maxOccurs > 1, i, maxOccurs, value));
							}
						}
						// add the any comment attribute as a possible comment mapping...
						ffType = FormFieldType.CHECKBOX_COMMENT;
						if (fd.getType() == FormFieldType.RADIO)
							ffType = FormFieldType.RADIO_COMMENT;
						if (fd.getType() == FormFieldType.SELECT)
							ffType = FormFieldType.SELECT_COMMENT;
						for (AttributeType at : set.getAttributeTypes()) {
							// At most one comment descriptor is added per occurrence, however many
							// attributes are named "comment".
							if (at.getName().equals("comment")) {
								eFormFields.add(buildEformField((ElementType) nt, displayType, ffType,
										maxOccurs > 1, i, maxOccurs, null));
								break;
							}
						}
					}
				}

			}

		}
		return eFormFields;

	}

	/*
	 * The ElementTypeControlTypeMapping allows us to map an nodetype to its controltypes which are 
	 * used to bind instance data.
	 */
	private static void getElementTypeControlTypeMappingGroup(GroupControlType gct,
			Map<String, Set<ControlType>> etToCtmap) {
		// map the group's own binding (e.g. a section which represents a signature and a date)
		if (gct.getBindingType() != null && gct.getBindingType().getNodeType() != null) {
			Set<ControlType> cts = null;
			if ((cts = etToCtmap.get(((NodeType) gct.getBindingType().getNodeType()).getId())) == null) {
				cts = new HashSet<ControlType>();
				etToCtmap.put(((NodeType) gct.getBindingType().getNodeType()).getId(), cts);
			}
			cts.add(gct);
		}

		for (ControlType ct : gct.getControlTypes()) {
			if (ct instanceof GroupControlType)
				getElementTypeControlTypeMappingGroup((GroupControlType) ct, etToCtmap);
			else if (ct instanceof SwitchControlType) {
				SwitchControlType swct = (SwitchControlType) ct;
				for (SwitchCaseType sct : swct.getSwitchCaseTypes())
					getElementTypeControlTypeMappingGroup(sct, etToCtmap);
			} else {
				if (ct.getBindingType() != null && ct.getBindingType().getNodeType() != null) {
					Set<ControlType> cts = null;
					if ((cts = etToCtmap.get(((NodeType) ct.getBindingType().getNodeType()).getId())) == null) {
						cts = new HashSet<ControlType>();
						etToCtmap.put(((NodeType) ct.getBindingType().getNodeType()).getId(), cts);
					}
					cts.add(ct);
				}
			}
		}
	}

	private static Map<String, Set<ControlType>> getElementTypeControlTypeMappingForFlowType(FlowType flt) {
		Map<String, Set<ControlType>> etToCtmap = new HashMap<String, Set<ControlType>>();
		for (ActivityType at : flt.getActivityTypes()) {
			// Only form activities that have a form type contribute controls. Other activity types
			// are ignored.
			if (at instanceof FormActivityType) {
				FormActivityType fat = (FormActivityType) at;
				if (fat.getFormType() != null) {
					FormType ft = fat.getFormType().getFormType();
					getElementTypeControlTypeMappingGroup(ft.getRootControlType(), etToCtmap);
				}
			}
		}

		return etToCtmap;
	}

	/**
	 * Builds a mapping between the node type ids and the control types that
	 * are bound to them.
	 * 
	 * @param dtc
	 *            the FlowType or FormType to associate the control types with
	 * @return the mapping
	 */
	public static Map<String, Set<ControlType>> getElementTypeControlTypeMappingForFormOrFlowType(
			DocumentTypeContainer dtc) {
		// Any container that is not a FlowType must be a FormType; anything else fails the cast.
		if (dtc instanceof FlowType)
			return getElementTypeControlTypeMappingForFlowType((FlowType) dtc);
		else {
			Map<String, Set<ControlType>> etToCtmap = new HashMap<String, Set<ControlType>>();
			getElementTypeControlTypeMappingGroup(((FormType) dtc).getRootControlType(), etToCtmap);
			return etToCtmap;
		}

	}

	public static FormGenerator.FieldDescriptor buildEformField(ElementType nt, String displayType,
			FormFieldType ffType, boolean indexIt, int index, int max, String optionValue) {

		// With no explicit field type, the type comes from the display type, or TEXT when the
		// display type is empty.
		if (ffType == null) {
			ffType = FormFieldType.TEXT;
			if (displayType != null && displayType.length() > 0) {
				ffType = FormFieldType.getFormFieldTypeForDisplayType(displayType);
			} 
		}
		// A non-positive index, or any field that is not indexed, is stored as index 1.
		if (index <= 0 || !indexIt)
			index = 1;
		return new FormGenerator.FieldDescriptor(nt.getName(), nt.getId(), ffType, ffType.getAttribute(),
				optionValue, index);
	}

	public static boolean isControlTypeMappable(ControlType ct) {
		return (mappableControlTypes.contains(ct.getDisplayType()));
	}

	public static class NodeTypesLister extends EVisitor<NodeType> {
		/**
		 * Results build up across calls on one instance. Callers create a new lister for each
		 * document type.
		 */
		List<NodeType> nodeTypes = new ArrayList<NodeType>();

		public List<NodeType> listNodeTypes(DocumentType dt) {
			return listNodeTypes(dt.getRootElementType());
		}

		public List<NodeType> listNodeTypes(NodeType nodeType) {
			new ETraversor<NodeType>(this, ETraversorStrategy.VISIT_NODE_TYPE_STRATEGY).traverse(nodeType, null);

			return nodeTypes;
		}

		/**
		 * Simple elements with no display type are always listed. Ones with a display type are
		 * listed only when it is mappable.
		 */
		public Object visitIn(SimpleElementType set, EVisitorContext<NodeType> ctx) {
			if (set.getDisplayType() != null && set.getDisplayType().length() > 0) {
				if (mappableControlTypes.contains(set.getDisplayType()))
					nodeTypes.add(set);
			} else
				nodeTypes.add(set);
			return null;
		}

		/**
		 * Complex elements are listed only with a mappable display type.
		 */
		public Object visitIn(ComplexElementType cet, EVisitorContext<NodeType> ctx) {
			if (cet.getDisplayType() != null && cet.getDisplayType().length() > 0
					&& mappableControlTypes.contains(cet.getDisplayType()))
				nodeTypes.add(cet);
			return null;
		}

	}

	/**
	 * These are the display-type names eligible for mapping. The section type is included so that
	 * signable sections reach the descriptor listing.
	 */
	public static final Set<String> mappableControlTypes = new HashSet<String>() {
		{
			add(TextDisplayTypes.TEXT_LITERAL.toString());
			add(TextDisplayTypes.TEXT_AREA_LITERAL.toString());
			add(TextDisplayTypes.MONEY_LITERAL.toString());
			add(TextDisplayTypes.TIME_LITERAL.toString());
			add(TextDisplayTypes.DATE_LITERAL.toString());
			add(TextDisplayTypes.EMAIL_LITERAL.toString());
			add(TextDisplayTypes.PHONE_LITERAL.toString());
			add(TextDisplayTypes.NUMBER_LITERAL.toString());
			add(TextDisplayTypes.QUANTITY_LITERAL.toString());
			add(TextDisplayTypes.DATE_TIME_LITERAL.toString());
			add(TextDisplayTypes.SIGNATURE_LITERAL.toString());
			add(SelectDisplayTypes.RADIO_LITERAL.toString());
			add(SelectDisplayTypes.DROPDOWN_LITERAL.toString());
			add(SelectDisplayTypes.CHECKBOX_LITERAL.toString());
			add(SelectDisplayTypes.BOOLEAN_CHECKBOX_LITERAL.toString());
			add(TextDisplayTypes.COMBO_BOX_LITERAL.toString());
			add(GroupDisplayTypes.SECTION_LITERAL.toString());
			add(TriggerDisplayTypes.UPLOAD_LITERAL.toString());
		}
	};

	/**
	 * Initializes this adapter's mapping status and template state from the
	 * supplied FormGenerationAdapter.
	 * 
	 * @param formGenerationAdapter
	 *            the form generation adapter from which to initialize
	 */
	public void initFrom(FormGenerationAdapter formGenerationAdapter) {
		try {
			// The source status is refreshed first so its current state is copied.
			formGenerationAdapter.initializeStatus();
			FormGenerationMappingStatus initFgms = formGenerationAdapter.getMappingStatus();
			List<FormGenerationMappingStatus.FieldState> fieldStates = null;
			if (initFgms.getFieldStates() != null) {
				fieldStates = new ArrayList<FormGenerationMappingStatus.FieldState>();
				fieldStates.addAll(initFgms.getFieldStates());
			}
			if (formGenerationAdapter.changedTemplate != null) {
				// The bytes are cloned so the two adapters never share one array. The template
				// cache is reset only when bytes are copied.
				changedTemplate = formGenerationAdapter.changedTemplate.clone();
				resetCachedTemplateFields();
			}
			this.oldTemplateName = formGenerationAdapter.oldTemplateName;
			this.templateAssetKey = formGenerationAdapter.templateAssetKey;
			this.mappingStatus = new FormGenerationMappingStatus(initFgms.getState(), fieldStates);
			this.statusInitialized = formGenerationAdapter.statusInitialized;
		} finally {
			notifyChange();
		}
		LOGGER.info("FormGenerationAdapter initFrom complete: " + this);

	}

	/**
	 * Initializes the template asset key and the mapping status when the parent
	 * container has changed since the last initialization.
	 */
	private void initializeStatus() {
		// initialize the FormGenerationMappingStatus
		FormGenerationContainer fgc = getFormGenerationMapping().getParentContainer();
		if (fgc != null && fgc instanceof DocumentTypeContainer) {
			DocumentTypeContainer dtc = (DocumentTypeContainer) fgc;
			// Every mutating method ends in notifyChange, which touches this same timestamp. A
			// newer value than the one last seen marks the status stale, so the mapping is checked
			// again here. lastChangeTimestamp starts at zero, so the first call always
			// initializes.
			long changeTimestamp = ContentChangedAdapter.getAdapter(dtc).getTimestamp();
			if (changeTimestamp > lastChangeTimestamp)
				statusInitialized = false;
			lastChangeTimestamp = changeTimestamp;
			if (!statusInitialized) {
				try {
					// The flag is set before the work starts. The nested initializeStatus call,
					// reached through checkForMappingErrors and getTemplateFile, then returns at
					// once instead of starting another pass, as long as the container timestamp
					// has not moved since the check above.
					statusInitialized = true;
					Wrapper wrapper = null;
					Type type = null;
					if (dtc instanceof FlowType) {
						wrapper = ((FlowType) dtc).getWrapper();
						type = (Type) dtc;
					} else if (dtc instanceof FormType) {
						wrapper = ((FormType) dtc).getWrapper();
						type = (Type) dtc;
					}
					if (wrapper != null) {
						Application a = (Application) wrapper.eContainer();
						FormGenerationMapping fgm = getFormGenerationMapping();
						// we need the templateAssetKey to make comparisons
						// during deployment activity
						if (a != null && fgm.getFormTemplateName() != null && fgm.getFormTemplateName().length() > 0) {
							// The key is built from tenant, owner, application, type and mapping
							// ids plus the template name. It is only set when a name exists, so a
							// mapping with no template keeps its previous key, which may be null.
							templateAssetKey = PersisterIds.getFormGenAssetKey(a.getOwner().getTenant()
									.getId(), a.getOwner().getId(), a.getId(), type.getId(), fgm.getId(),
									fgm.getFormTemplateName());
						}
					}
					// An invalid template status is kept across re-initialization, so the mapping
					// is not checked against a template that failed to parse. Only setTemplate, or
					// a successful check started from it, moves the state off
					// TEMPLATE_FILE_INVALID.
					if (mappingStatus.getState() == MappingState.TEMPLATE_FILE_INVALID)
						return;
					mappingStatus = new FormGenerationMappingStatus(MappingState.MAPPING_NOT_PERFORMED, null);
					checkForMappingErrors(dtc, getFormGenerationMapping().getFormFieldMappings());
				} finally {
					notifyChange();
				}
			}
		}
	}

	/**
	 * The MappingStatus instance saves the mapping states and error messages.
	 */
	private FormGenerationMappingStatus mappingStatus = FormGenerationMappingStatus.InitialFormGenerationMappingStatus;

	/**
	 * Temporary bytes read from the supplied template file or the current rendition
	 * that is to be initialized.
	 */
	private byte[] changedTemplate;

	/**
	 * The old template name, which we track so that it can be deleted from the
	 * storage upon commit.
	 */
	private String oldTemplateName;

	/**
	 * The template asset key which is defined in com.galranex.forms.storage.PersisterIds
	 */
	private String templateAssetKey = null;

	/**
	 * The target FormGenerationMapping of this FormGeneratonAdapter.
	 */
	private FormGenerationMapping formGenerationMapping;

	/**
	 * Persistence layer used by the FormGenerationAdapter.
	 */
	private Persister persister;

	/**
	 * Form Generation framework being used by this FormGenerationAdapter.
	 */
	private FormGenerator formGenerator;

	/**
	 * Indicates whether or not the FormGenerationMappingStatus has been initialized.
	 */
	private boolean statusInitialized = false;

	/**
	 * Keeps track of whether the adapter needs to be reset.
	 * 
	 * To be initialized to zero so that the target is initialized once when the
	 * adapter is created.
	 */
	private long lastChangeTimestamp;

	/**
	 * Constructs a formatted string of properties for this FormGenerationAdapter.
	 * 
	 * @return a formatted string of properties
	 */
	@Override
	public String toString() {
		StringBuffer sb = new StringBuffer();
		sb.append("FormGenerationAdapter (").append(getClass().getName()).append('@').append(
				Integer.toHexString(hashCode())).append(") [mappingStatus=").append(mappingStatus).append(", ").append(
				"oldTemplateName=").append(oldTemplateName).append(", ").append("templateAssetKey=").append(
				templateAssetKey).append(", ").append("statusInitialized=").append(statusInitialized).append(", ")
				.append("FormGenerationMappingId=").append(getFormGenerationMapping().getId()).append(", ").append(
						"changedTemplate=").append(
						(changedTemplate == null || changedTemplate.length == 0) ? "EMPTY" : ("NOT EMPTY, Size: " + changedTemplate.length))
				.append("]");

		return sb.toString();
	}

	@Override
	public void readExternal(ObjectInput input) throws IOException, ClassNotFoundException {
		// The read order must match writeExternal exactly. Names that were null come back as empty
		// strings.
		statusInitialized = input.readBoolean();
		mappingStatus = (FormGenerationMappingStatus) input.readObject();
		oldTemplateName = input.readUTF();
		templateAssetKey = input.readUTF();
		int bufSize = input.readInt();
		// A size of 0 stands for both a null and an empty template. In either case,
		// changedTemplate is left untouched.
		if (bufSize > 0) {
			// Not all form generation mappings have changed templates.
			changedTemplate = new byte[bufSize];
			input.readFully(changedTemplate);
			resetCachedTemplateFields(); // regenerate these from the persisted template
		}
	}

	@Override
	public void writeExternal(ObjectOutput output) throws IOException {
		output.writeBoolean(statusInitialized);
		output.writeObject(mappingStatus);
		// writeUTF fails on strings whose encoded form exceeds 65535 bytes. Null values are
		// written as empty strings.
		output.writeUTF(oldTemplateName != null ? oldTemplateName : "");
		output.writeUTF(templateAssetKey != null ? templateAssetKey : "");
		int bufSize = 0;
		if (changedTemplate != null) {
			bufSize = changedTemplate.length;
		}
		output.writeInt(bufSize);
		if (changedTemplate != null) {
			output.write(changedTemplate);
		}
	}

	private void notifyChange() {
		// Touching the parent's timestamp is what marks this adapter's status stale for
		// initializeStatus. Without a parent, nothing is touched.
		if (getFormGenerationMapping().getParentContainer() != null)
			ContentChangedAdapter.getAdapter(getFormGenerationMapping().getParentContainer()).touchTimestamp();
	}
}
