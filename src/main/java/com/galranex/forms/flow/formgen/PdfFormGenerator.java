/*
 * Fills PDF AcroForm templates with e-form values through the com.lowagie PDF library, and checks
 * and lists a template's fields beforehand. A static table lists, for each AcroForm field type,
 * the e-form field types that may be mapped onto it, and getMappableFieldTypesForTemplateFieldType
 * reads that table through the FieldType-to-constant translation. validateFormTemplate and
 * getFormFields each read one template stream, either to reject unusable PDFs or to describe every
 * field with its type name and appearance states. generateForm indexes the mappings by PDF field
 * name and the values by e-form id. It then walks every PDF field, picks the single matching value
 * and writes it according to the PDF field type and the e-form field type, drawing images and
 * typed signatures onto the page before optionally flattening and closing the stamper.
 */
package com.galranex.forms.flow.formgen;

import com.galranex.forms.document.mapping.FormFieldMapping;
import com.galranex.forms.document.mapping.MappedFieldAttributeType;
import com.galranex.forms.util.CacheUtil;
import com.lowagie.text.DocumentException;
import com.lowagie.text.Element;
import com.lowagie.text.Phrase;
import com.lowagie.text.pdf.AcroFields;
import com.lowagie.text.pdf.BaseFont;
import com.lowagie.text.pdf.ColumnText;
import com.lowagie.text.pdf.PdfContentByte;
import com.lowagie.text.pdf.PdfReader;
import com.lowagie.text.pdf.PdfStamper;

import java.awt.Color;
import java.awt.Font;
import java.awt.FontFormatException;
import java.awt.Image;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FilenameFilter;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Holds no instance fields; the only shared state is the static type table, filled once by the
 * static initializer and afterwards only read, so one instance can serve any number of calls.
 */
public class PdfFormGenerator implements FormGenerator {

    /**
     * The logger category is a literal string rather than this class, so logging configuration has
     * to target that exact name to control this output.
     */
    private static final Logger LOGGER = LoggerFactory
            .getLogger("com.obvefen.forms.flow.formgen.PdfFormGenerator");

    /**
     * Keyed by the boxed AcroFields FIELD_TYPE_* constant, with the FormFieldTypes allowed on that
     * kind of PDF field as the value. PUSHBUTTON and NONE get no entry, so looking them up yields
     * null.
     */
    private static Map<Integer,List<FormFieldType>> fieldMappingMetaData = new HashMap<Integer,List<FormFieldType>>();
    static {
        /*
         * Map the acrofield type to appropriate FormFieldTypes that it can be mapped to.
         */
        fieldMappingMetaData.put(new Integer(AcroFields.FIELD_TYPE_CHECKBOX),  Arrays.asList(FormFieldType.CHECKBOX, FormFieldType.RADIO, FormFieldType.SELECT, FormFieldType.CHECKBOX_OPTION, FormFieldType.RADIO_OPTION, FormFieldType.SELECT_OPTION, FormFieldType.TF )); // Checkbox
        // Choice and radio fields accept only the multi-valued e-form types, which generateForm
        // expects to carry an Object[] of option strings.
        fieldMappingMetaData.put(new Integer(AcroFields.FIELD_TYPE_COMBO),     Arrays.asList(FormFieldType.CHECKBOX, FormFieldType.RADIO, FormFieldType.SELECT )); // Combo
        fieldMappingMetaData.put(new Integer(AcroFields.FIELD_TYPE_LIST),      Arrays.asList(FormFieldType.CHECKBOX, FormFieldType.RADIO, FormFieldType.SELECT )); // List
        fieldMappingMetaData.put(new Integer(AcroFields.FIELD_TYPE_RADIOBUTTON),  Arrays.asList(FormFieldType.CHECKBOX, FormFieldType.RADIO, FormFieldType.SELECT )); // RadioButton
        // Text fields accept the widest set: option, comment and selection types are written as
        // strings, and signature and image types may also be drawn over the field's box.
        fieldMappingMetaData.put(new Integer(AcroFields.FIELD_TYPE_TEXT),      Arrays.asList(FormFieldType.CHECKBOX, FormFieldType.CHECKBOX_OPTION, FormFieldType.CHECKBOX_COMMENT, 
                                                                                             FormFieldType.RADIO, FormFieldType.RADIO_OPTION, FormFieldType.RADIO_COMMENT,
                                                                                             FormFieldType.SELECT, FormFieldType.SELECT_OPTION, FormFieldType.SELECT_COMMENT,

                                                                                             FormFieldType.COMBOBOX,
                                                                                             FormFieldType.TEXT, FormFieldType.TEXTAREA, FormFieldType.DATE, FormFieldType.DATETIME, FormFieldType.TIME,
                                                                                             FormFieldType.EMAIL, FormFieldType.PHONE, FormFieldType.MONEY, FormFieldType.QUANTITY, FormFieldType.NUMBER,
                                                                                             FormFieldType.TF,
                                                                                             FormFieldType.SIGNATURE, FormFieldType.SECTION_DATE, FormFieldType.SECTION_SIGNATURE,
                                                                                             FormFieldType.FILE_IMAGE));
        // Signature fields only take signature values, which generateForm draws as an image or as
        // left-aligned text.
        fieldMappingMetaData.put(new Integer(AcroFields.FIELD_TYPE_SIGNATURE), Arrays.asList(FormFieldType.SIGNATURE, FormFieldType.SECTION_SIGNATURE));
    }

    /**
     * Translates the FieldType to its AcroFields constant and returns the shared table list, for
     * example TEXT gives the long text list. A FieldType with no table entry, such as PUSHBUTTON
     * or NONE, or an unmatched one that translates to -1, returns null. The returned list is
     * fixed-size (Arrays.asList), so callers must not try to add to it.
     */
    public List<FormFieldType> getMappableFieldTypesForTemplateFieldType(FormGenerator.FieldType fieldType) {
        return fieldMappingMetaData.get(this.getAcroFieldFromTypeName(fieldType));
    }

    /**
     * Rejects a template that cannot be opened, has no fillable fields, or refuses a test write to
     * a text field; returns normally otherwise.
     */
    public void validateFormTemplate(InputStream templateFile) throws FormGeneratorException {

        // Declared outside the try so the check after the block can read it.
        Map<String,AcroFields.Item> fields = null;
        try { 
            PdfReader templateReader = new PdfReader(templateFile);
            // Opens a stamper in append mode writing to a throwaway in-memory buffer; the '\0'
            // version keeps the template's own PDF version, and nothing written here reaches the
            // caller.
            PdfStamper stamper = new PdfStamper(templateReader, new ByteArrayOutputStream(), '\0', true /*append*/);
            AcroFields acroFields = stamper.getAcroFields();

            fields = acroFields.getFields();
            if(fields.size() == 0){
                // This throw is inside the try, so the catch below rewraps it as the general
                // invalid-PDF exception, with this one as the cause.
                throw new FormGeneratorException("Invalid PDF: No Fillable Fields.");
            }

            /*
             * Setting a field may raise an exception if the pdf has extensions such as xfa,
             * is not reader enabled, etc. The first text field is set to detect this.
             */

            Set<String> fieldNames = fields.keySet();
            // Stops at the first text field found; a template with no text field gets no write
            // test and passes if it has other fields.
            for(String acroFieldName: fieldNames) {
                if (acroFields.getFieldType(acroFieldName) == AcroFields.FIELD_TYPE_TEXT) {
                    // Writing an empty string is only a probe: a PDF that forbids form filling
                    // fails here, and the change goes to the discarded buffer.
                    acroFields.setField(acroFieldName, "");
                    break;
                }
            }

        } catch (Throwable e) {
            //An exception will occur if Pdf has extensions
            LOGGER.warn("Exception validating template PDF.  User informed.  Informational only.  "
                    +"Exception is: "+e.getMessage());
            // Catching Throwable also turns errors and runtime failures from the parser into this
            // one checked exception; the original is kept as the cause.
            throw new FormGeneratorException("Invalid PDF: Password protected, non-reader Enabled, XFA, etc.", e);
        }

        // Reached only when the try block finished without an exception.
        if(fields == null || fields.size() == 0){
            throw new FormGeneratorException("Invalid PDF: No Fillable Fields.");
        }
    }

    /**
     * Builds one descriptor per PDF field, holding its name, its type name from
     * getAcroFieldTypeName and its appearance states. The list follows the iteration order of the
     * library's field map. Only reading is needed here, so no stamper is opened.
     */
    public List<TemplateFieldDescriptor> getFormFields(InputStream templateFile) throws FormGeneratorException {
        try { 
            PdfReader templateReader = new PdfReader(templateFile);
            AcroFields acroFields = templateReader.getAcroFields();
            Map<String,AcroFields.Item> fields = acroFields.getFields();
            List<TemplateFieldDescriptor> fds = new ArrayList<TemplateFieldDescriptor>(fields.size());
            // One shared empty array stands in for fields with no appearance states, so no
            // descriptor is given a null array.
            String [] emptyList = new String[]{};
            String [] selectableValues;

            for(String acroFieldName: fields.keySet()) {
                // For buttons these are the export states, such as an on-state and "Off", and for
                // choice fields the options, which is what the mapping screens offer as selectable
                // values.
                selectableValues = acroFields.getAppearanceStates(acroFieldName);
                if (selectableValues == null) selectableValues = emptyList;  

                fds.add(new TemplateFieldDescriptor(
                        acroFieldName, 
                        getAcroFieldTypeName(acroFields.getFieldType(acroFieldName)),
                        selectableValues));
            }

            return fds;

        } catch (IOException e) {
            // Only IOException is wrapped; runtime exceptions from the parser reach the caller
            // unchanged.
            throw new FormGeneratorException(e);
        }
    }


    /**
     * Writes the filled PDF to oStream. fontName may be null or empty to keep each text field's
     * own font, and flattenFields turns the result into non-editable content. Mappings that find
     * no value, values that are null, and unsupported combinations are logged and skipped. Any
     * exception while setting a field ends the whole run.
     */
    public void generateForm(InputStream templateFile, 
            List<FormFieldMapping> formFieldMappings, 
            List<EFormField> formFieldValues, 
            OutputStream oStream,
            String fontName,
            boolean flattenFields) throws FormGeneratorException {

    	// The font is resolved once, before any field is touched; null means no text field's font
    	// is changed.
    	BaseFont printFont = this.getPrintFont(fontName); 
    	// Keyed by PDF field name. If two mappings name the same PDF field, the later one in the
    	// list wins. A null list gives an empty map, so every PDF field is logged as unmapped and
    	// the template is copied unchanged.
    	Map<String, FormFieldMapping> acroFormFieldMap = new HashMap<String, FormFieldMapping>(formFieldMappings == null ? 0 : formFieldMappings.size());
        if (formFieldMappings != null) {           
            for (FormFieldMapping fieldMapping : formFieldMappings) {
                acroFormFieldMap.put(fieldMapping.getGenFormField(), fieldMapping );
            }
        }
        // Values are grouped by e-form id because section and grid entries share one id and differ
        // only by attribute, attribute value and index. The groups are HashSets, so their
        // iteration order is not fixed and the match test below has to single out one entry on its
        // own.
        Map<String, Set<EFormField>> eFormFieldValuesMap = new HashMap<String, Set<EFormField>>(formFieldValues == null ? 0 : formFieldValues.size());
        if (formFieldValues != null)
	        for (EFormField eFormField : formFieldValues) {
	        	Set<EFormField> eFormFields = eFormFieldValuesMap.get(eFormField.getId());
	        	if (eFormFields == null) {
	        		eFormFields = new HashSet<EFormField>(); 
	        		eFormFieldValuesMap.put(eFormField.getId(), eFormFields);
	        	}
	        	eFormFields.add(eFormField);
	        }
        
        try { 
            PdfReader templateReader = new PdfReader(templateFile);
            // The stamper writes straight into the caller's stream, and the output is only
            // complete once close runs at the end.
            PdfStamper stamper = new PdfStamper(templateReader, oStream);
            AcroFields acroFields = stamper.getAcroFields();
            Set<String> fields = acroFields.getFields().keySet();
            for(String acroFieldName: fields) {
            	LOGGER.debug("[generateForm] ------------------------------------------------ "+acroFieldName);
                // This inner try covers a single field, so that any failure can be reported with
                // the PDF field name attached.
                try {
                    FormFieldMapping formFieldMapping = acroFormFieldMap.get(acroFieldName);
                    if (formFieldMapping != null) {

                        EFormField eFormField = null;
                        // Only candidates sharing the mapping's e-form id are examined; if none
                        // exist the loop is skipped and the field is ignored below.
                        Set<EFormField> matchingEFormFields = eFormFieldValuesMap.get(formFieldMapping.getEFormDataField());
                        if (matchingEFormFields != null) for (EFormField eField : matchingEFormFields) {
                        	/*
                        	 * In nested e-forms (like section/grid), fields share the same id
                        	 * and the correct one can only be determined by index. 
                        	 * The attribute is needed because the base id for section/grid
                        	 * selectable data (checks/radios/drop-down) is the same as the
                        	 * section/grid. If the index also matches, we have our field.
                        	 */
                        	if (formFieldMapping.getEFormDataField().equals(eField.getId()) &&
                                    formFieldMapping.getMappedAttribute().equals(eField.getAttribute()) &&
                                    (
                                    ((formFieldMapping.getMappedAttributeValue() == null || formFieldMapping.getMappedAttributeValue().length() == 0) &&
                                    (eField.attributeValue == null || eField.attributeValue.length() == 0)) ||
                                    (formFieldMapping.getMappedAttributeValue() != null && formFieldMapping.getMappedAttributeValue().equals(eField.attributeValue)) 
                                    ) &&
                                    (formFieldMapping.getMappedIndex()== eField.getIndex())
                                   )
                            { 	
                        		// A match needs equal id, equal attribute, equal attribute value,
                        		// and equal index. A null or empty value on both sides counts as
                        		// equal, so a mapping value "" matches a field value of null.
                        		// Non-empty values compare case-sensitively, so "Yes" does not
                        		// match "yes". The first match ends the search.
                        		eFormField = eField;
                        		break;
                            }
                        }
                        // No matching value leaves the PDF field exactly as it is in the template.
                        if (eFormField == null) {
                        	LOGGER.debug(
                        		"[generateForm] Found a mapped form field for which there is no field value from the e-form.  Ignoring.  PDF Field name is: "+
                        		acroFieldName+" e-Form field: "+formFieldMapping.getEFormDataField()
                        	);
                            continue;
                        }

                        // Skipping null values here means the branches below can call methods on
                        // getValue() without meeting null.
                        if (eFormField.getValue() == null) {
                        	LOGGER.debug(
                        		"[generateForm] Found a mapped form field for which there is a field value from the e-form, but it is NULL.  Ignoring.  PDF Field name is: "+
                        		acroFieldName+" e-Form field: "+formFieldMapping.getEFormDataField()
                        	);
                        	continue;
                        }

                        // The outer switch picks a branch by PDF field type, and each branch then
                        // switches on the e-form field type, because the same e-form value is
                        // written differently to a checkbox, a radio group, a text field, a list
                        // or a signature.
                        switch (acroFields.getFieldType(acroFieldName)) {

                        case AcroFields.FIELD_TYPE_NONE: // Unknown/None type
                        	LOGGER.debug("[generateForm] Unknown/None type Field found in PDF.  Not supported.  Ignoring.  PDF Field name is: "+acroFieldName);
                            break;
                            
                        case AcroFields.FIELD_TYPE_CHECKBOX:
                        	LOGGER.debug("[generateForm] Field name: "+acroFieldName + " Type: FIELD_TYPE_CHECKBOX,   e-form field type is: "+eFormField.getType());
                        	String [] states = acroFields.getAppearanceStates(acroFieldName);
                        	LOGGER.debug("[generateForm] Mapping a FIELD_TYPE_CHECKBOX, possible (appearance) states are: "+Arrays.toString(states));
                        	String checkedState = null;
                        	// The default on-state is the first non-empty state other than "Off",
                        	// compared ignoring case; for states ["Off", "Yes"] it is "Yes". It
                        	// stays null if the field only has an off-state.
                        	for (String state: states) {
                        		if (state != null && state.length()>0 && !state.equalsIgnoreCase("Off")) {
                        			checkedState = state;
                        			break;
                        		}
                        	}
                        	
                        	switch (eFormField.getType()) {

                        	case CHECKBOX_OPTION:   case RADIO_OPTION:   case SELECT_OPTION: case TF: {

                        		/* 
                        		 * e-form field is one of the following:
                        		 *  - a single/standalone checkbox 
                        		 *  - a checkbox in a grid
                        		 *  - a radio cell in a grid
                        		 *  - a single select cell in a grid (single select options are presented as radios)
                        		 */
                        		Object objValue = eFormField.getValue();
                        		boolean checked = false;
                        		// For TF the value is parsed as a boolean: a String counts as true
                        		// only if it reads "true" in any case, a Boolean is used directly,
                        		// and anything else is logged and left unchecked.
                        		if (eFormField.getType() == FormFieldType.TF) {
                        			if (objValue == null) checked = false;
                        			else if (objValue instanceof String) checked = Boolean.valueOf((String)objValue).booleanValue();
                        			else if (objValue instanceof Boolean) checked = ((Boolean)objValue).booleanValue();
                        			else {
                        				LOGGER.warn(
                        				"[generateForm] Unsupported e-form field value type has been mapped to a FIELD_TYPE_CHECKBOX.  Ignoring.  e-Form field: "+formFieldMapping.getEFormDataField()+" e-form value type: "+objValue.getClass().toString()
                        				);
                        			}
                        		} else {
                        			// For the option types, any non-empty String checks the box.
                        			// If the string equals one of the states exactly, that state
                        			// replaces the default on-state. With states [Off, A, B], the
                        			// value "B" sets B, while "C" still checks the box using A.
                        			if (objValue == null) checked = false;
                        			else if (objValue instanceof String && ((String) objValue).length() > 0) {
                        				checked = true;
                        				for (String state: states) {
                        					if (state!= null && state.equals(objValue)){
                                     			checkedState = state;
                        						break;
                        					}
                        				}
                        				
                        			}
                        			else {
                        				LOGGER.warn(
                        				"[generateForm] Unsupported e-form field value type has been mapped to a FIELD_TYPE_CHECKBOX.  Ignoring.  e-Form field: "+formFieldMapping.getEFormDataField()+" e-form value type: "+objValue.getClass().toString()
                        				);
                        			}
                            		

                            	}
                        		// break here leaves only the inner switch, so a box that should be
                        		// checked but has no known on-state is logged and left as in the
                        		// template.
                        		if (checked) {
                        			// checked = true
                        			if (checkedState == null) {
                        				LOGGER.warn(
                                        "[generateForm] Attempting to check a FIELD_TYPE_CHECKBOX on a PDF AcroForm, but check state is unknown.  Ignoring.  e-Form field: "+formFieldMapping.getEFormDataField() +
                                        " e-form value type: "+ objValue.getClass().toString()
                                        );
                        				break;
                        			} 
                        			LOGGER.debug("[generateForm] Checking checkbox with value: "+checkedState);
                        			acroFields.setField(acroFieldName, checkedState);
                        		} else {
                        			LOGGER.debug("[generateForm] Unchecking a FIELD_TYPE_CHECKBOX on a PDF AcroForme-Form field: "+formFieldMapping.getEFormDataField()+" e-form value type: "+ objValue.getClass().toString());
                                    // An empty value turns the box off. This path is also taken
                                    // for unsupported value types and empty strings, which leave
                                    // checked false.
                                    acroFields.setField(acroFieldName, "");
                        		}

                        		break;

                        	}

                        	// The multi-valued types carry an Object[] of selected options. Each
                        	// option that equals one of this field's states is written, and each
                        	// write replaces the previous one, so the last matching option in
                        	// array order is what the box ends up with.
                        	case CHECKBOX:   case RADIO: case SELECT: case COMBOBOX: {
                        		/* The rest (Set of : MULTIPLE, SINGLE cbox, select, radio multi-select, single/multi-select C boxes)
                        		 * Each option that matches an appearance state is set on the field.
                        		 */
                        		Object objValue = eFormField.getValue();
                        		boolean isChecked = false;
                        		// Any value that is not an array is logged and the field is left
                        		// unchanged.
                        		if (objValue instanceof Object[]) {
                        			for (Object option : (Object[]) objValue) {
                        				if (option != null) {
                        					for (String state: states) {
                        						if (state!= null && state.equals(option)){
                                        			LOGGER.debug("[generateForm] Checking checkbox with value: "+option);
                        							isChecked = true;
                                        			acroFields.setField(acroFieldName, (String)option);
                                        			break;
                        						}
                        					}
                        				}
                        			}
                        			if (!isChecked)
                        				LOGGER.debug("[generateForm] Not checking checkbox");

                        		} else {
                        			LOGGER.warn(
                        			"[generateForm] Unsupported e-form field value type has been mapped to a FIELD_TYPE_CHECKBOX.  Ignoring.  e-Form field: "+formFieldMapping.getEFormDataField() +
                        			" e-form field type: "+ eFormField.getType()+
                        			" e-form value type: "+ objValue.getClass().toString()+" e-form field value: "+objValue
                        			);
                        		}
                        		break;
                        	}

                        	default:
                        		LOGGER.warn(
                        		"[generateForm] Unsupported e-form field type has been mapped to a FIELD_TYPE_CHECKBOX.  "+
                        		"Ignoring.  e-Form field: "+formFieldMapping.getEFormDataField() +
                        		" e-form field type: "+ eFormField.getType()
                        		);
                        		break;

                        	}

                        	break;

                        case AcroFields.FIELD_TYPE_RADIOBUTTON: 
                        	LOGGER.debug("[generateForm] Field name: "+acroFieldName + " Type: FIELD_TYPE_RADIOBUTTON,    e-form field type is: "+eFormField.getType());
                        	switch (eFormField.getType()) {
                        	// The group is cleared first, then set to the first String option that
                        	// is one of its states; later options are ignored. If none match, the
                        	// group stays cleared.
                        	case CHECKBOX:   case RADIO: case SELECT: case COMBOBOX: {
                        		// Wrapped as a list only so contains() can test membership.
                        		List<String> statesList = Arrays.asList(acroFields.getAppearanceStates(acroFieldName));
                        		LOGGER.debug("[generateForm] Mapping a FIELD_TYPE_RADIOBUTTON, possible (appearance) states are: "+statesList);
                        		Object objValue = eFormField.getValue();
                        		if (objValue instanceof Object[]) {
                                    // initialize the value
                                    acroFields.setField(acroFieldName, "");
                        			for (Object option : (Object[]) objValue) {
                        				if (option instanceof String && statesList.contains(option)) {
                                            acroFields.setField(acroFieldName, (String)option);
                        					LOGGER.debug("[generateForm] Mapping value: "+option);
                                            break;
                        				}
                        			}
                        		} else {
                        			LOGGER.warn(
                        			"[generateForm] Unsupported e-form field value type has been mapped to a FIELD_TYPE_RADIOBUTTON.  Ignoring.  e-Form field: "+formFieldMapping.getEFormDataField() +
                        			" e-form field type: "+ eFormField.getType()+
                        			" e-form value type: "+ objValue.getClass().toString()+" e-form field value: "+objValue
                        			);
                        		}
                        		break;
                        	}

                        	default:
                        		LOGGER.warn(
                        		"[generateForm] Unsupported e-form field type has been mapped to a FIELD_TYPE_RADIOBUTTON.  Ignoring.  e-Form field: "+formFieldMapping.getEFormDataField() +
                        		" e-form field type: "+ eFormField.getType()
                        		);
                        		break;

                        	}              		
                            break;

                        // Buttons carry no data value here, so mapped pushbuttons are logged and
                        // left untouched.
                        case AcroFields.FIELD_TYPE_PUSHBUTTON: // Pushbutton (buttons, clickable images)
                        	LOGGER.debug("[generateForm] Pushbutton type Field found in PDF.  Not supported.  Ignoring.  PDF Field name is: "+acroFieldName);
                            break; 
                            
                        case AcroFields.FIELD_TYPE_TEXT: // Text
                        	LOGGER.debug("[generateForm] Field name: "+acroFieldName + " Type: FIELD_TYPE_TEXT,   e-form field type is: "+ eFormField.getType());
                        	
                        	// A SECTION value is redirected by its attribute: SIGNATURE is handled
                        	// like a section signature and SIGNATURE_DATE like a section date. Any
                        	// other SECTION value falls to the default branch and is ignored.
                        	FormFieldType fft = eFormField.getType();
                        	if (fft == FormFieldType.SECTION && eFormField.getAttribute() == MappedFieldAttributeType.SIGNATURE) {
                                fft = FormFieldType.SECTION_SIGNATURE;
                        	} else  if (fft == FormFieldType.SECTION && eFormField.getAttribute() == MappedFieldAttributeType.SIGNATURE_DATE) {
                                fft = FormFieldType.SECTION_DATE;
                        	}
                        	switch(fft) {
                        	case CHECKBOX_OPTION: case RADIO_OPTION: case SELECT_OPTION: 
                        	case CHECKBOX: case RADIO: case SELECT:  case COMBOBOX: {
                                // Labels are used only if every label is non-blank, and are then
                                // joined with commas: ["Red", "Blue"] gives "Red,Blue". If one
                                // label is blank, such as ["Red", " "], the raw values are joined
                                // instead with nulls skipped, and a non-array value is written
                                // with toString().
                                String [] labels = eFormField.getLabel();
                        		boolean useLabels = (labels != null && labels.length > 0);
                        		if (labels!=null) for (String label: labels) {
                        			if (label == null || label.trim().length() == 0) {
                        				useLabels = false;
                        				break;
                        			}
                        		}
                        		StringBuilder sb = new StringBuilder();
                        		String value;
                        		if (useLabels) {
                        			for (String label: labels) {
                        				if (sb.length() > 0) sb.append(",");
                        				sb.append(label);
                        			}
                        			value = sb.toString();
                        		} else {
                        			Object objValue = eFormField.getValue();
                        			if (objValue instanceof Object[]) {
                        				for (Object obj: (Object[])objValue)
                        					if (obj != null) {
	                        					if (sb.length() > 0) sb.append(",");
	                        					sb.append(obj.toString());
                        					}
                        				value = sb.toString();
                        			}
                        			else value = objValue.toString();   			
                        		}
                                // The font property is set before the value so the appearance
                                // built by setField already uses that font.
                                if(null != printFont){
                                	LOGGER.debug("----> Setting print font0 -->"+printFont);
                                	acroFields.setFieldProperty(acroFieldName, "textfont", printFont, null);
                                }
                                acroFields.setField(acroFieldName,value);
        						LOGGER.debug("[generateForm] Mapping value: "+value);
                        		break;
                        	}
                        	case TF:  case TEXT:      case TEXTAREA:  case DATE:      case DATETIME:  case TIME:      case EMAIL:  
                        	case PHONE:      case MONEY:  case QUANTITY:  case NUMBER:   
                        	case CHECKBOX_COMMENT: case RADIO_COMMENT: case SELECT_COMMENT:
                        	case SECTION_DATE: {
                                if(null != printFont){
                                	LOGGER.debug("----> Setting print font1 -->"+printFont);
                                	acroFields.setFieldProperty(acroFieldName, "textfont", printFont, null);
                                }
                        		// Every type in this group is written as the value's toString(),
                        		// with no formatting applied here.
                        		String value = eFormField.getValue().toString();
								acroFields.setField(acroFieldName, value);
        						LOGGER.debug("[generateForm] Mapping value: "+value);
                                break;
                        	}
                        	// An image value is drawn over the field's box and the field value
                        	// itself is not set. A String is written as ordinary field text, and
                        	// any other type is logged and skipped.
                        	case SIGNATURE:     case SECTION_SIGNATURE: case FILE_IMAGE: { 
                        		Object objValue = eFormField.getValue();	
                        		if (objValue instanceof Image) {
                        			writeImageToField((Image)objValue, acroFields, acroFieldName, stamper);
                        		} else if (objValue instanceof String) {
                        			// Text typed for a signature
                        			String value = (String)objValue;
                        			acroFields.setField(acroFieldName, value);
                    				LOGGER.debug("[generateForm] Mapping text signature value: "+value);
                        		} else {
                        			LOGGER.warn(
                        			"[generateForm] Unsupported e-form field value type has been mapped to a FIELD_TYPE_TEXT.  Ignoring.  e-Form field: "+formFieldMapping.getEFormDataField() +
                        			" e-form field type: "+ eFormField.getType()+
                        			" e-form value type: "+ objValue.getClass().toString()
                        			);
                        		}
                        		break;
                        	}

                        	default:
                        		LOGGER.warn("[generateForm] Unknown e-form field type.  Ignoring.  PDF Field name is: "+acroFieldName);
                        	break;
                        	}              		
                        	break; 

                        case AcroFields.FIELD_TYPE_LIST: //a repeated C-box or select/list
                        	LOGGER.debug("[generateForm] Field name: "+acroFieldName + " Type: FIELD_TYPE_LIST,   e-form field type is: "+eFormField.getType());
                        	switch (eFormField.getType()) {
                        	// Each String option is written in array order, and each write
                        	// replaces the previous one, so the last String in the array is what
                        	// the field holds. Non-String entries are skipped.
                        	case CHECKBOX:   case RADIO: case SELECT: case COMBOBOX: {
                        		/* List with multiple selections */

                        		// don't rely on the order of values in eFormField.getValue() as this may not match appearance states in pdf	
                        		List<String> statesList = Arrays.asList(acroFields.getAppearanceStates(acroFieldName));
                        		LOGGER.debug("[generateForm] Mapping a FIELD_TYPE_LIST, possible (appearance) states are: "+statesList);
                        		Object objValue = eFormField.getValue();
                        		if (objValue instanceof Object[]) {
                        			for (Object option : (Object[]) objValue) {
                        				if (option instanceof String) {
                        					LOGGER.debug("[generateForm] Mapping value: "+option);
                        		            acroFields.setField(acroFieldName, (String)option);
                        				}
                        			}
                        		} else {
                        			LOGGER.warn(
                        			"[generateForm] Unsupported e-form field value type has been mapped to a FIELD_TYPE_LIST.  Ignoring.  e-Form field: "+formFieldMapping.getEFormDataField() +
                        			" e-form field type: "+ eFormField.getType()+
                        			" e-form value type: "+ objValue.getClass().toString()+" e-form field value: "+objValue
                        			);
                        		}
                        		break;
                        	}
                        	default:
                        		LOGGER.warn(
                        		"[generateForm] Unsupported e-form field type has been mapped to a FIELD_TYPE_LIST.  Ignoring.  e-Form field: "+formFieldMapping.getEFormDataField() +
                        		" e-form field type: "+ eFormField.getType()
                        		);
                        		break;

                        	}
                        	break;

                        case AcroFields.FIELD_TYPE_COMBO: // SELECT/Droplist/Combo

                        	LOGGER.debug("[generateForm] Field name: "+acroFieldName + " Type: FIELD_TYPE_COMBO,   e-form field type is: "+eFormField.getType());
                        	switch (eFormField.getType()) {
                        	// Same procedure as the list branch: each String option is written in
                        	// turn, and the last one written is what the combo shows.
                        	case CHECKBOX:   case RADIO: case SELECT: case COMBOBOX: {
                        		/* Single Selection List */
                        		// don't rely on the order of values in eFormField.getValue(), may not be the same as the appearancestates	
                        		List<String> statesList = Arrays.asList(acroFields.getAppearanceStates(acroFieldName));
                        		LOGGER.debug("[generateForm] Mapping a FIELD_TYPE_COMBO, possible (appearance) states are: "+statesList);
                        		Object objValue = eFormField.getValue();
                        		if (objValue instanceof Object[]) {
                        			for (Object option : (Object[]) objValue) {
                        				if (option instanceof String) {
                        					LOGGER.debug("[generateForm] Mapping value: "+option);
                        		            acroFields.setField(acroFieldName, (String)option);
                        				}
                        			}
                        		} else {
                        			LOGGER.warn(
                        			"[generateForm] Unsupported e-form field value type has been mapped to a FIELD_TYPE_COMBO.  Ignoring.  e-Form field: "+formFieldMapping.getEFormDataField() +
                        			" e-form field type: "+ eFormField.getType()+
                        			" e-form value type: "+ objValue.getClass().toString()+" e-form field value: "+objValue
                        			);
                        		}
                        		break;
                        	}
                        	default:
                        		LOGGER.warn(
                        		"[generateForm] Unsupported e-form field type has been mapped to a FIELD_TYPE_LIST.  Ignoring.  e-Form field: "+formFieldMapping.getEFormDataField() +
                        		" e-form field type: "+ eFormField.getType()
                        		);
                        		break;

                        	}
                        	break;
                            
                        // Signature fields are not filled through setField here. An image is drawn
                        // over the field, and a typed signature is drawn as page text at the
                        // field's position.
                        case AcroFields.FIELD_TYPE_SIGNATURE: {

        					LOGGER.debug("[generateForm] Field name: "+acroFieldName + " Type: FIELD_TYPE_SIGNATURE,   e-form field type is: "+eFormField.getType());
                        	switch(eFormField.getType()) {
                        	case SIGNATURE:     case SECTION_SIGNATURE: {

                        		Object objValue = eFormField.getValue(); 
                        		if (objValue instanceof Image) {
                        			writeImageToField((Image)objValue, acroFields, acroFieldName, stamper);
                        		} else if (objValue instanceof String) {
                        			String value = (String)objValue;

                        			// The positions come in groups of five floats per widget
                        			// (page, left, bottom, right, top), and only the first widget
                        			// is used, so the text starts at its lower-left corner.
                        			float[] positionData = acroFields.getFieldPositions(acroFieldName);
                        			int pageNumber = (int) positionData[0];
                        			// Over-content is drawn above the existing page and form
                        			// content, so the text stays visible after flattening.
                        			PdfContentByte canvas = stamper.getOverContent(pageNumber);

                        			// Position the text using the position data recorded by getFieldPositions 
                        			ColumnText.showTextAligned(canvas, Element.ALIGN_LEFT, 
                        					new Phrase((String)objValue), positionData[1], positionData[2], 0);

                    				LOGGER.debug("[generateForm] Mapping text signature value: "+value);

                        		} else {
                        			LOGGER.warn(
                        			"[generateForm] Unsupported e-form field value type has been mapped to a FIELD_TYPE_TEXT.  Ignoring.  e-Form field: "+formFieldMapping.getEFormDataField() +
                        			" e-form field type: "+ eFormField.getType()+
                        			" e-form value type: "+ objValue.getClass().toString()
                        			);
                        		}
                        		break;
                        	}

                        	default:
                        		LOGGER.warn("[generateForm] Unknown e-form field type.  Ignoring.  PDF Field name is: "+acroFieldName);
                        	break;
                        	}              		
                        	break;
                        }

                        // Reached for field type codes not handled above; the field is logged and
                        // left unchanged.
                        default:
                        	LOGGER.warn("[generateForm] Field found in PDF that did not match any known type.  Ignoring.  PDF Field name is: "+acroFieldName);
                            	
                        }
}else {
                        	// PDF fields with no mapping keep whatever the template holds.
                        	LOGGER.debug("[generateForm] Found acroform field that is NOT mapped to an e-form field.  Ignoring.   Field name: "+acroFieldName);
                        } 
                    } catch (Exception e) {
                        // Adds the PDF field name to the message; because this throws inside the
                        // outer try, the outer catch wraps it once more.
                        String errMessage = 
                            "Error while setting acroform field: \""+acroFieldName+"\".  Nested exception message is: "+e.getMessage();
                        throw new FormGeneratorException(errMessage, e);

                    }
                }
            // Flattening must be requested before close, since close is where the stamper writes
            // the output.
            if(flattenFields) {
            	stamper.setFormFlattening(true);
            }
            // Closing writes the filled document to oStream; nothing reaches the stream in final
            // form before this call.
            stamper.close();                        

        } catch (Exception e) {
            // Wraps every failure, including the per-field exception above, so callers see one
            // exception type.
            throw new FormGeneratorException(e);
        }
    }    
    /**
     * Draws the picture over the first widget of the named field, scaled to fit 90% of the box,
     * aligned to its left edge and raised by half the height that the 10% reduction frees. For a
     * box with left 100, bottom 200, right 300 and top 250: the width is 200 and the height 50,
     * the target size is 180 by 45, and the image is placed at (100, 202.5).
     */
    private void writeImageToField(Image img, AcroFields acroFields, 
            String acroFieldName, PdfStamper stamper)
    throws IOException, DocumentException {
        float[] positionData = acroFields.getFieldPositions(acroFieldName);
        int pageNumber = (int) positionData[0];

        // Converts the AWT image into a PDF image, with white used for transparent pixels.
        com.lowagie.text.Image pdfImage  = com.lowagie.text.Image.getInstance(img, Color.WHITE);
        // Vertically center the image on its placeholder and remove some padding.
        float width = positionData[3] - positionData[1];
        float height = positionData[4] - positionData[2];
        float scaledWidth = width * 0.9f;
        float scaledHeight = height * 0.9f;
        pdfImage.setAbsolutePosition(
                positionData[1], 
                positionData[2] + ((height - scaledHeight) / 2) 
        );
        // scaleToFit keeps the aspect ratio, so one side may come out shorter than its 90% target.
        pdfImage.scaleToFit(scaledWidth, scaledHeight);
        // Drawing on the over-content of the field's page places the image above the page and the
        // field.
        PdfContentByte canvas = stamper.getOverContent(pageNumber);
        canvas.addImage(pdfImage);
        
		LOGGER.debug("[generateForm] Mapping an image.");
    }

    /**
     * Maps an AcroFields constant to the FieldType name used in descriptors. Any code with no
     * matching FieldType is returned as its decimal digits, for example 9 becomes "9".
     */
    private String getAcroFieldTypeName(int fieldType){
        if (fieldType == AcroFields.FIELD_TYPE_CHECKBOX) {
            return FormGenerator.FieldType.CHECKBOX.toString();
        } else if (fieldType == AcroFields.FIELD_TYPE_COMBO) {
            return FormGenerator.FieldType.COMBO.toString();
        } else if (fieldType == AcroFields.FIELD_TYPE_LIST) {
            return FormGenerator.FieldType.LIST.toString();
        } else if (fieldType == AcroFields.FIELD_TYPE_PUSHBUTTON) {
            return FormGenerator.FieldType.PUSHBUTTON.toString();
        } else if (fieldType == AcroFields.FIELD_TYPE_RADIOBUTTON) {
            return FormGenerator.FieldType.RADIOBUTTON.toString();
        } else if (fieldType == AcroFields.FIELD_TYPE_SIGNATURE) {
            return FormGenerator.FieldType.SIGNATURE.toString();
        } else if (fieldType == AcroFields.FIELD_TYPE_TEXT) {
            return FormGenerator.FieldType.TEXT.toString();
        } else if (fieldType == AcroFields.FIELD_TYPE_NONE) {
            return FormGenerator.FieldType.NONE.toString();
        } else {
            return Integer.toString(fieldType);
        }
    }
    /**
     * Inverse of getAcroFieldTypeName. A null or unmatched FieldType gives -1, which has no entry
     * in the type table.
     */
    private int getAcroFieldFromTypeName(FormGenerator.FieldType fieldType){
        if (fieldType == FormGenerator.FieldType.CHECKBOX) {
            return AcroFields.FIELD_TYPE_CHECKBOX;
        } else if (fieldType == FormGenerator.FieldType.COMBO) {
            return AcroFields.FIELD_TYPE_COMBO;
        } else if (fieldType == FormGenerator.FieldType.LIST) {
            return AcroFields.FIELD_TYPE_LIST;
        } else if (fieldType == FormGenerator.FieldType.PUSHBUTTON) {
            return AcroFields.FIELD_TYPE_PUSHBUTTON;
        } else if (fieldType == FormGenerator.FieldType.RADIOBUTTON) {
            return AcroFields.FIELD_TYPE_RADIOBUTTON;
        } else if (fieldType == FormGenerator.FieldType.SIGNATURE) {
            return AcroFields.FIELD_TYPE_SIGNATURE;
        } else if (fieldType == FormGenerator.FieldType.TEXT) {
            return AcroFields.FIELD_TYPE_TEXT;
        } else if (fieldType == FormGenerator.FieldType.NONE) {
            return AcroFields.FIELD_TYPE_NONE;
        } else {
            return -1;
        }
    }
    
    /**
     * Looks for a TrueType file in the cached fonts directory whose family name equals fontName,
     * ignoring case, and returns a BaseFont built from it with Identity-H encoding and without
     * embedding. Returns null for a blank name, a missing directory, no match, or any read or
     * parse error, the last of which is logged.
     */
    private BaseFont getPrintFont(String fontName){
    	if(null == fontName || fontName.length() == 0){
    		return null;
    	}else{
            BaseFont printFont = null;
            if(LOGGER.isDebugEnabled()){
            	LOGGER.debug("--> User selected font is -->"+fontName);
            }
            try {
            	if(null == fontName || fontName.isEmpty()){
            		return printFont;
            	}
          	
            	// The fonts directory is resolved through CacheUtil; if it is not a directory, the
            	// font choice is logged and dropped.
            	File fontsCache = CacheUtil.getTempFile("/fonts/WEB-INF/fonts"); //WEB-INF/fonts folder from the cache
            	if(fontsCache.isDirectory()){
            		// Only names ending in ".ttf", in any case, are considered, and the first
            		// family match in listing order wins.
            		File[] fontFiles = fontsCache.listFiles(new FilenameFilter() {
						@Override
						public boolean accept(File dir, String name) {
							return name.toLowerCase().endsWith(".ttf");
						}
					});
            		for(File fontFile : fontFiles){
            			// Each candidate is parsed with AWT only to read its family name. A file
            			// that fails to parse throws, which ends the search for all remaining
            			// files.
            			Font font = Font.createFont(Font.TRUETYPE_FONT, fontFile);
            			if(font.getFamily().toLowerCase().equals(fontName.toLowerCase())){
            				// The BaseFont is loaded from the same file path, so the family match
            				// and the font applied to the PDF come from one file.
            				printFont = BaseFont.createFont(fontFile.getAbsolutePath(), BaseFont.IDENTITY_H, BaseFont.NOT_EMBEDDED);
                            return printFont;
            			}
            		}
            	}else{
            		LOGGER.error("Could not find the cached fonts directory. Print font selection will be ignored while generating the PDF.");
            		return null;
            	}
            } catch (IOException iox) {
                LOGGER.error("Error while fetching the print font to embed in acroform", iox);
            } catch (FontFormatException ffx) {
            	LOGGER.error("Error while fetching the print font to embed in acroform", ffx);
			} catch (DocumentException dx) {
				LOGGER.error("Error while fetching the print font to embed in acroform", dx);
			}
            // Still null here when no file matched or an exception was caught.
            return printFont;
    	}	
    }
}
