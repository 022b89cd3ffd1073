/*
 * Builds and registers the Ecore metadata for the form-generation mapping model: three classes and
 * one enum, describing a container of generation mappings, each of which holds field mappings,
 * template settings and an optional rule precondition. The static init() is the entry point. It
 * creates this package and pulls every dependent package from the global EPackage registry, then
 * runs createPackageContents on all of them before initializePackageContents on any, freezes this
 * package and registers it under its namespace URI. createPackageContents creates features in a
 * fixed order, and the feature getters read them back by position, so the two must stay in step.
 */
package com.galranex.forms.document.mapping.impl;

import com.galranex.forms.action.type.ActionTypePackage;
import com.galranex.forms.action.type.impl.ActionTypePackageImpl;
import com.galranex.forms.core.CorePackage;
import com.galranex.forms.core.impl.CorePackageImpl;
import com.galranex.forms.document.instance.DocumentPackage;
import com.galranex.forms.document.instance.impl.DocumentPackageImpl;
import com.galranex.forms.document.mapping.FormFieldMapping;
import com.galranex.forms.document.mapping.FormGenerationContainer;
import com.galranex.forms.document.mapping.FormGenerationMapping;
import com.galranex.forms.document.mapping.MappedFieldAttributeType;
import com.galranex.forms.document.mapping.MappingFactory;
import com.galranex.forms.document.mapping.MappingPackage;
import com.galranex.forms.document.type.DocumentTypePackage;
import com.galranex.forms.document.type.impl.DocumentTypePackageImpl;
import com.galranex.forms.document.type.xsdtype.XSDTypePackage;
import com.galranex.forms.document.type.xsdtype.impl.XSDTypePackageImpl;
import com.galranex.forms.flow.instance.FlowPackage;
import com.galranex.forms.flow.instance.impl.FlowPackageImpl;
import com.galranex.forms.flow.type.FlowTypePackage;
import com.galranex.forms.flow.type.impl.FlowTypePackageImpl;
import com.galranex.forms.form.datavis.instance.DatavisInstancePackage;
import com.galranex.forms.form.datavis.instance.impl.DatavisInstancePackageImpl;
import com.galranex.forms.form.datavis.type.DatavisTypePackage;
import com.galranex.forms.form.datavis.type.impl.DatavisTypePackageImpl;
import com.galranex.forms.form.instance.FormPackage;
import com.galranex.forms.form.instance.impl.FormPackageImpl;
import com.galranex.forms.form.type.FormTypePackage;
import com.galranex.forms.form.type.impl.FormTypePackageImpl;
import com.galranex.forms.misc.MiscPackage;
import com.galranex.forms.misc.impl.MiscPackageImpl;
import com.galranex.forms.rule.instance.RulePackage;
import com.galranex.forms.rule.instance.impl.RulePackageImpl;
import com.galranex.forms.rule.type.RuleTypePackage;
import com.galranex.forms.rule.type.impl.RuleTypePackageImpl;
import com.galranex.forms.security.SecurityPackage;
import com.galranex.forms.security.impl.SecurityPackageImpl;
import com.galranex.forms.space.SpacePackage;
import com.galranex.forms.space.impl.SpacePackageImpl;
import com.galranex.forms.storage.StoragePackage;
import com.galranex.forms.storage.impl.StoragePackageImpl;
import com.galranex.forms.submission.instance.SubmissionPackage;
import com.galranex.forms.submission.instance.impl.SubmissionPackageImpl;
import com.galranex.forms.submission.type.SubmissionTypePackage;
import com.galranex.forms.submission.type.impl.SubmissionTypePackageImpl;
import com.galranex.forms.template.instance.TemplatePackage;
import com.galranex.forms.template.instance.impl.TemplatePackageImpl;
import com.galranex.forms.user.UserPackage;
import com.galranex.forms.user.impl.UserPackageImpl;

import org.eclipse.emf.ecore.EAttribute;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EEnum;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.EReference;
import org.eclipse.emf.ecore.impl.EPackageImpl;
import org.eclipse.xsd.XSDPackage;

/**
 * An implementation of the model <b>Package</b>.
 */
public class MappingPackageImpl extends EPackageImpl implements MappingPackage {
	/**
	 * Metaclass for a single generation mapping; it stays null until createPackageContents runs,
	 * so calling a feature getter of this class before then throws a NullPointerException.
	 */
	private EClass formGenerationMappingEClass = null;

	/**
	 * Metaclass for one field-to-field mapping entry; null until createPackageContents assigns it.
	 */
	private EClass formFieldMappingEClass = null;

	/**
	 * Metaclass for the object that contains generation mappings; null until createPackageContents
	 * assigns it.
	 */
	private EClass formGenerationContainerEClass = null;

	/**
	 * Enum metaclass whose literals are added in initializePackageContents; until then it has no
	 * literals.
	 */
	private EEnum mappedFieldAttributeTypeEEnum = null;

	/**
	 * Creates an instance of the model <b>Package</b>, registered with
	 * {@link org.eclipse.emf.ecore.EPackage.Registry EPackage.Registry} by the package
	 * package URI value.
	 * <p>Note: the correct way to create the package is via the static
	 * factory method {@link #init init()}, which also performs
	 * initialization of the package, or returns the registered package,
	 * if one already exists.
	 * @see org.eclipse.emf.ecore.EPackage.Registry
	 * @see #init()
	 */
	private MappingPackageImpl() {
		// The factory handed to the superclass here is the one getMappingFactory later casts back
		// and returns.
		super("http://www.galranex.com/forms/document/mapping", MappingFactory.eINSTANCE);
	}

	/**
	 * Static, so it is shared by every caller in the class loader; once true, init() only looks
	 * the package up in the registry and never builds a second instance.
	 */
	private static boolean isInited = false;

	/**
	 * Creates, registers, and initializes the <b>Package</b> for this model, and for any others upon which it depends.
	 * @see #createPackageContents()
	 * @see #initializePackageContents()
	 */
	public static MappingPackage init() {
		// On later calls the package is fetched by namespace URI; getEPackage resolves a
		// registered descriptor into the package, and the cast expects a MappingPackage to be
		// stored there.
		if (isInited) return (MappingPackage)EPackage.Registry.INSTANCE.getEPackage("http://www.galranex.com/forms/document/mapping");

		// Obtain or create and register package
		Object registeredMappingPackage = EPackage.Registry.INSTANCE.get("http://www.galranex.com/forms/document/mapping");
		// Registry.get can return a descriptor rather than a package, so only an actual
		// MappingPackageImpl is reused; anything else, including null, leads to a freshly
		// constructed instance.
		MappingPackageImpl theMappingPackage = registeredMappingPackage instanceof MappingPackageImpl ? (MappingPackageImpl)registeredMappingPackage : new MappingPackageImpl();

		// The flag is set before any dependent package is touched, so a re-entrant init() call
		// made while dependencies load takes the early return above instead of building the
		// package again.
		isInited = true;

		// Initialize simple dependencies
		XSDPackage.eINSTANCE.eClass();
		// Each dependency is taken from the registry when an implementation instance is already
		// there, otherwise from its eINSTANCE constant; the cast to the Impl type is needed
		// because createPackageContents and initializePackageContents are called on the
		// implementation classes.
		Object registeredPackage =  EPackage.Registry.INSTANCE.getEPackage("http://www.galranex.com/forms/core");
		CorePackageImpl theCorePackage = (CorePackageImpl)(registeredPackage instanceof CorePackageImpl ? registeredPackage : CorePackage.eINSTANCE);
		// Same lookup pattern as for the core package, repeated for every package in this model
		// group.
		registeredPackage = EPackage.Registry.INSTANCE.getEPackage("http://www.galranex.com/forms/action/type");
		ActionTypePackageImpl theActionTypePackage = (ActionTypePackageImpl)(registeredPackage instanceof ActionTypePackageImpl ? registeredPackage : ActionTypePackage.eINSTANCE);
		registeredPackage = EPackage.Registry.INSTANCE.getEPackage("http://www.galranex.com/forms/document/type");
		DocumentTypePackageImpl theDocumentTypePackage = (DocumentTypePackageImpl)(registeredPackage instanceof DocumentTypePackageImpl ? registeredPackage : DocumentTypePackage.eINSTANCE);
		registeredPackage = EPackage.Registry.INSTANCE.getEPackage("http://www.galranex.com/forms/document/type/xsdtype");
		XSDTypePackageImpl theXSDTypePackage = (XSDTypePackageImpl)(registeredPackage instanceof XSDTypePackageImpl ? registeredPackage : XSDTypePackage.eINSTANCE);
		registeredPackage = EPackage.Registry.INSTANCE.getEPackage("http://www.galranex.com/forms/document/instance");
		DocumentPackageImpl theDocumentPackage = (DocumentPackageImpl)(registeredPackage instanceof DocumentPackageImpl ? registeredPackage : DocumentPackage.eINSTANCE);
		registeredPackage = EPackage.Registry.INSTANCE.getEPackage("http://www.galranex.com/forms/rule/type");
		RuleTypePackageImpl theRuleTypePackage = (RuleTypePackageImpl)(registeredPackage instanceof RuleTypePackageImpl ? registeredPackage : RuleTypePackage.eINSTANCE);
		registeredPackage = EPackage.Registry.INSTANCE.getEPackage("http://www.galranex.com/forms/rule/instance");
		RulePackageImpl theRulePackage = (RulePackageImpl)(registeredPackage instanceof RulePackageImpl ? registeredPackage : RulePackage.eINSTANCE);
		registeredPackage = EPackage.Registry.INSTANCE.getEPackage("http://www.galranex.com/forms/form/type");
		FormTypePackageImpl theFormTypePackage = (FormTypePackageImpl)(registeredPackage instanceof FormTypePackageImpl ? registeredPackage : FormTypePackage.eINSTANCE);
		registeredPackage = EPackage.Registry.INSTANCE.getEPackage("http://www.galranex.com/forms/form/instance");
		FormPackageImpl theFormPackage = (FormPackageImpl)(registeredPackage instanceof FormPackageImpl ? registeredPackage : FormPackage.eINSTANCE);
		registeredPackage = EPackage.Registry.INSTANCE.getEPackage("http://www.galranex.com/forms/form/datavis/type");
		DatavisTypePackageImpl theDatavisTypePackage = (DatavisTypePackageImpl)(registeredPackage instanceof DatavisTypePackageImpl ? registeredPackage : DatavisTypePackage.eINSTANCE);
		registeredPackage = EPackage.Registry.INSTANCE.getEPackage("http://www.galranex.com/forms/form/datavis/instance");
		DatavisInstancePackageImpl theDatavisInstancePackage = (DatavisInstancePackageImpl)(registeredPackage instanceof DatavisInstancePackageImpl ? registeredPackage : DatavisInstancePackage.eINSTANCE);
		registeredPackage = EPackage.Registry.INSTANCE.getEPackage("http://www.galranex.com/forms/user");
		UserPackageImpl theUserPackage = (UserPackageImpl)(registeredPackage instanceof UserPackageImpl ? registeredPackage : UserPackage.eINSTANCE);
		registeredPackage = EPackage.Registry.INSTANCE.getEPackage("http://www.galranex.com/forms/storage");
		StoragePackageImpl theStoragePackage = (StoragePackageImpl)(registeredPackage instanceof StoragePackageImpl ? registeredPackage : StoragePackage.eINSTANCE);
		registeredPackage = EPackage.Registry.INSTANCE.getEPackage("http://www.galranex.com/forms/submission/type");
		SubmissionTypePackageImpl theSubmissionTypePackage = (SubmissionTypePackageImpl)(registeredPackage instanceof SubmissionTypePackageImpl ? registeredPackage : SubmissionTypePackage.eINSTANCE);
		registeredPackage = EPackage.Registry.INSTANCE.getEPackage("http://www.galranex.com/forms/submission/instance");
		SubmissionPackageImpl theSubmissionPackage = (SubmissionPackageImpl)(registeredPackage instanceof SubmissionPackageImpl ? registeredPackage : SubmissionPackage.eINSTANCE);
		registeredPackage = EPackage.Registry.INSTANCE.getEPackage("http://www.galranex.com/forms/template/instance");
		TemplatePackageImpl theTemplatePackage = (TemplatePackageImpl)(registeredPackage instanceof TemplatePackageImpl ? registeredPackage : TemplatePackage.eINSTANCE);
		registeredPackage = EPackage.Registry.INSTANCE.getEPackage("http://www.galranex.com/forms/flow/type");
		FlowTypePackageImpl theFlowTypePackage = (FlowTypePackageImpl)(registeredPackage instanceof FlowTypePackageImpl ? registeredPackage : FlowTypePackage.eINSTANCE);
		registeredPackage = EPackage.Registry.INSTANCE.getEPackage("http://www.galranex.com/forms/flow/instance");
		FlowPackageImpl theFlowPackage = (FlowPackageImpl)(registeredPackage instanceof FlowPackageImpl ? registeredPackage : FlowPackage.eINSTANCE);
		registeredPackage = EPackage.Registry.INSTANCE.getEPackage("http://www.galranex.com/forms/misc");
		MiscPackageImpl theMiscPackage = (MiscPackageImpl)(registeredPackage instanceof MiscPackageImpl ? registeredPackage : MiscPackage.eINSTANCE);
		registeredPackage = EPackage.Registry.INSTANCE.getEPackage("http://www.galranex.com/forms/space");
		SpacePackageImpl theSpacePackage = (SpacePackageImpl)(registeredPackage instanceof SpacePackageImpl ? registeredPackage : SpacePackage.eINSTANCE);
		registeredPackage = EPackage.Registry.INSTANCE.getEPackage("http://www.galranex.com/forms/security");
		// After this point all 21 dependent package objects are in hand, but their contents are
		// not yet built by this method.
		SecurityPackageImpl theSecurityPackage = (SecurityPackageImpl)(registeredPackage instanceof SecurityPackageImpl ? registeredPackage : SecurityPackage.eINSTANCE);

		// Create package meta-data objects
		theMappingPackage.createPackageContents();
		// Every package gets its classifiers created before any package is initialized, because
		// initializePackageContents here reads theCorePackage.getType(), getBaseNode() and
		// theRuleTypePackage.getRuleType(), which must already exist.
		theCorePackage.createPackageContents();
		theActionTypePackage.createPackageContents();
		theDocumentTypePackage.createPackageContents();
		theXSDTypePackage.createPackageContents();
		theDocumentPackage.createPackageContents();
		theRuleTypePackage.createPackageContents();
		theRulePackage.createPackageContents();
		theFormTypePackage.createPackageContents();
		theFormPackage.createPackageContents();
		theDatavisTypePackage.createPackageContents();
		theDatavisInstancePackage.createPackageContents();
		theUserPackage.createPackageContents();
		theStoragePackage.createPackageContents();
		theSubmissionTypePackage.createPackageContents();
		theSubmissionPackage.createPackageContents();
		theTemplatePackage.createPackageContents();
		theFlowTypePackage.createPackageContents();
		theFlowPackage.createPackageContents();
		theMiscPackage.createPackageContents();
		theSpacePackage.createPackageContents();
		theSecurityPackage.createPackageContents();

		// Initialize created meta-data
		theMappingPackage.initializePackageContents();
		// Initialization runs in the same package order as creation; for this package the
		// isInitialized guard makes any repeat call a no-op.
		theCorePackage.initializePackageContents();
		theActionTypePackage.initializePackageContents();
		theDocumentTypePackage.initializePackageContents();
		theXSDTypePackage.initializePackageContents();
		theDocumentPackage.initializePackageContents();
		theRuleTypePackage.initializePackageContents();
		theRulePackage.initializePackageContents();
		theFormTypePackage.initializePackageContents();
		theFormPackage.initializePackageContents();
		theDatavisTypePackage.initializePackageContents();
		theDatavisInstancePackage.initializePackageContents();
		theUserPackage.initializePackageContents();
		theStoragePackage.initializePackageContents();
		theSubmissionTypePackage.initializePackageContents();
		theSubmissionPackage.initializePackageContents();
		theTemplatePackage.initializePackageContents();
		theFlowTypePackage.initializePackageContents();
		theFlowPackage.initializePackageContents();
		theMiscPackage.initializePackageContents();
		theSpacePackage.initializePackageContents();
		theSecurityPackage.initializePackageContents();

		// Mark meta-data to indicate it can't be changed
		theMappingPackage.freeze();

		// Update the registry and return the package
		EPackage.Registry.INSTANCE.put("http://www.galranex.com/forms/document/mapping", theMappingPackage);
		// The same instance that was just put into the registry is returned, so later calls to
		// init() get this object back through the early return.
		return theMappingPackage;
	}


	@Override
	public EClass getFormGenerationMapping() {
		return formGenerationMappingEClass;
	}

	@Override
	public EReference getFormGenerationMapping_FormFieldMappings() {

		// Index 0 is the first feature created for this class in createPackageContents (the
		// field-mapping list); reordering those create calls changes what each index returns and
		// can break the cast.
		return (EReference)formGenerationMappingEClass.getEStructuralFeatures().get(0);
	}

	@Override
	public EAttribute getFormGenerationMapping_FormTemplateName() {

		// Index 1 matches the second create call for the class, the template name attribute.
		return (EAttribute)formGenerationMappingEClass.getEStructuralFeatures().get(1);
	}

	@Override
	public EAttribute getFormGenerationMapping_Name() {

		// Index 2 matches the third create call, the name attribute.
		return (EAttribute)formGenerationMappingEClass.getEStructuralFeatures().get(2);
	}

	@Override
	public EAttribute getFormGenerationMapping_TemplateMimeType() {

		// Index 3 matches the fourth create call, the template MIME type attribute.
		return (EAttribute)formGenerationMappingEClass.getEStructuralFeatures().get(3);
	}

	@Override
	public EReference getFormGenerationMapping_ParentContainer() {

		// Index 4 matches the parent container reference, the fifth feature created for this
		// class.
		return (EReference)formGenerationMappingEClass.getEStructuralFeatures().get(4);
	}

	@Override
	public EReference getFormGenerationMapping_Precondition() {

		// Index 5 matches the precondition reference, the sixth feature created.
		return (EReference)formGenerationMappingEClass.getEStructuralFeatures().get(5);
	}

	@Override
	public EAttribute getFormGenerationMapping_FlattenFields() {
		// Index 6 matches the flatten-fields attribute, the last feature created for this class.
		return (EAttribute)formGenerationMappingEClass.getEStructuralFeatures().get(6);
	}

	@Override
	public EClass getFormFieldMapping() {
		return formFieldMappingEClass;
	}

	@Override
	public EAttribute getFormFieldMapping_EFormDataField() {

		// Index 0 matches the first create call for the field-mapping class, the source data field
		// name.
		return (EAttribute)formFieldMappingEClass.getEStructuralFeatures().get(0);
	}

	@Override
	public EAttribute getFormFieldMapping_GenFormField() {

		// Index 1 matches the generated form field name attribute.
		return (EAttribute)formFieldMappingEClass.getEStructuralFeatures().get(1);
	}

	@Override
	public EAttribute getFormFieldMapping_MappedAttribute() {

		// Index 2 matches the enum-typed mapped attribute.
		return (EAttribute)formFieldMappingEClass.getEStructuralFeatures().get(2);
	}

	@Override
	public EAttribute getFormFieldMapping_MappedAttributeValue() {

		// Index 3 matches the mapped attribute value string.
		return (EAttribute)formFieldMappingEClass.getEStructuralFeatures().get(3);
	}

	@Override
	public EAttribute getFormFieldMapping_MappedIndex() {

		// Index 4 matches the integer mapped index, the last feature of this class.
		return (EAttribute)formFieldMappingEClass.getEStructuralFeatures().get(4);
	}

	@Override
	public EClass getFormGenerationContainer() {
		return formGenerationContainerEClass;
	}

	@Override
	public EReference getFormGenerationContainer_FormGenerationMappings() {

		// The container class has exactly one feature, so index 0 is its list of generation
		// mappings.
		return (EReference)formGenerationContainerEClass.getEStructuralFeatures().get(0);
	}

	@Override
	public EEnum getMappedFieldAttributeType() {
		return mappedFieldAttributeTypeEEnum;
	}

	@Override
	public MappingFactory getMappingFactory() {
		// The cast holds because the constructor passed MappingFactory.eINSTANCE as this package's
		// factory instance.
		return (MappingFactory)getEFactoryInstance();
	}

	/**
	 * Guards createPackageContents per instance, unlike the static isInited flag that guards
	 * init().
	 */
	private boolean isCreated = false;

	/**
	 * Creates the meta-model objects for the package.  This method is
	 * guarded to have no affect on any invocation but its first.
	 */
	public void createPackageContents() {
		// Returning early keeps a second call from creating duplicate classifiers and features,
		// which would shift the positions the getters rely on.
		if (isCreated) return;
		isCreated = true;

		// Create classes and their features
		formGenerationMappingEClass = createEClass(FORM_GENERATION_MAPPING);
		// Features are created in the exact order the getters index them: 0 field mappings, 1
		// template name, 2 name, 3 MIME type, 4 parent container, 5 precondition, 6 flatten
		// fields.
		createEReference(formGenerationMappingEClass, FORM_GENERATION_MAPPING__FORM_FIELD_MAPPINGS);
		createEAttribute(formGenerationMappingEClass, FORM_GENERATION_MAPPING__FORM_TEMPLATE_NAME);
		createEAttribute(formGenerationMappingEClass, FORM_GENERATION_MAPPING__NAME);
		createEAttribute(formGenerationMappingEClass, FORM_GENERATION_MAPPING__TEMPLATE_MIME_TYPE);
		createEReference(formGenerationMappingEClass, FORM_GENERATION_MAPPING__PARENT_CONTAINER);
		createEReference(formGenerationMappingEClass, FORM_GENERATION_MAPPING__PRECONDITION);
		createEAttribute(formGenerationMappingEClass, FORM_GENERATION_MAPPING__FLATTEN_FIELDS);

		// Field-mapping features are created as indexes 0 to 4: data field, generated field,
		// mapped attribute, its value, mapped index.
		formFieldMappingEClass = createEClass(FORM_FIELD_MAPPING);
		createEAttribute(formFieldMappingEClass, FORM_FIELD_MAPPING__EFORM_DATA_FIELD);
		createEAttribute(formFieldMappingEClass, FORM_FIELD_MAPPING__GEN_FORM_FIELD);
		createEAttribute(formFieldMappingEClass, FORM_FIELD_MAPPING__MAPPED_ATTRIBUTE);
		createEAttribute(formFieldMappingEClass, FORM_FIELD_MAPPING__MAPPED_ATTRIBUTE_VALUE);
		createEAttribute(formFieldMappingEClass, FORM_FIELD_MAPPING__MAPPED_INDEX);

		// The container class gets a single reference feature, read back at index 0.
		formGenerationContainerEClass = createEClass(FORM_GENERATION_CONTAINER);
		createEReference(formGenerationContainerEClass, FORM_GENERATION_CONTAINER__FORM_GENERATION_MAPPINGS);

		// Create enums
		mappedFieldAttributeTypeEEnum = createEEnum(MAPPED_FIELD_ATTRIBUTE_TYPE);
	}

	private boolean isInitialized = false;

	/**
	 * Complete the initialization of the package and its meta-model.  This
	 * method is guarded to have no affect on any invocation but its first.
	 */
	public void initializePackageContents() {
		// Setting the flag before the body runs means a nested call returns at once instead of
		// re-adding supertypes, features and literals.
		if (isInitialized) return;
		isInitialized = true;

		// Initialize package
		setName("mapping");
		setNsPrefix("fdm");
		setNsURI("http://www.galranex.com/forms/document/mapping");

		// Obtain other dependent packages
		CorePackage theCorePackage = (CorePackage)EPackage.Registry.INSTANCE.getEPackage("http://www.galranex.com/forms/core");
		RuleTypePackage theRuleTypePackage = (RuleTypePackage)EPackage.Registry.INSTANCE.getEPackage("http://www.galranex.com/forms/rule/type");

		// Add supertypes to classes
		formGenerationMappingEClass.getESuperTypes().add(theCorePackage.getType());
		formFieldMappingEClass.getESuperTypes().add(theCorePackage.getBaseNode());

		// Initialize classes and features; add operations and parameters
		initEClass(formGenerationMappingEClass, FormGenerationMapping.class, "FormGenerationMapping", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		// Upper bound -1 means unbounded, and composite means the field mappings are contained by
		// the generation mapping and move or are removed with it.
		initEReference(getFormGenerationMapping_FormFieldMappings(), this.getFormFieldMapping(), null, "formFieldMappings", null, 0, -1, FormGenerationMapping.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getFormGenerationMapping_FormTemplateName(), ecorePackage.getEString(), "formTemplateName", null, 0, 1, FormGenerationMapping.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getFormGenerationMapping_Name(), ecorePackage.getEString(), "name", null, 0, 1, FormGenerationMapping.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		// When templateMimeType has never been set, its value is the literal "application/pdf".
		initEAttribute(getFormGenerationMapping_TemplateMimeType(), ecorePackage.getEString(), "templateMimeType", "application/pdf", 0, 1, FormGenerationMapping.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		// This is the opposite end of the container's composite formGenerationMappings list, so it
		// is the non-composite back pointer; changing either end updates the other.
		initEReference(getFormGenerationMapping_ParentContainer(), this.getFormGenerationContainer(), this.getFormGenerationContainer_FormGenerationMappings(), "parentContainer", null, 0, 1, FormGenerationMapping.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE, IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		// The precondition is a single contained rule type from the rule-type package, optional
		// because the lower bound is 0.
		initEReference(getFormGenerationMapping_Precondition(), theRuleTypePackage.getRuleType(), null, "precondition", null, 0, 1, FormGenerationMapping.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		// The default literal "true" is converted by the EBoolean data type, so flattenFields
		// reads true until it is set otherwise.
		initEAttribute(getFormGenerationMapping_FlattenFields(), ecorePackage.getEBoolean(), "flattenFields", "true", 0, 1, FormGenerationMapping.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(formFieldMappingEClass, FormFieldMapping.class, "FormFieldMapping", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		// Lower bound 1 makes the data field name required: an instance without it is reported by
		// Ecore validation, although it can still be created.
		initEAttribute(getFormFieldMapping_EFormDataField(), ecorePackage.getEString(), "eFormDataField", null, 1, 1, FormFieldMapping.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		// The generated form field name is required in the same way, with bounds 1..1.
		initEAttribute(getFormFieldMapping_GenFormField(), ecorePackage.getEString(), "genFormField", null, 1, 1, FormFieldMapping.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		// Unsettable lets eIsSet tell an explicit NONE apart from never set; the default literal
		// "NONE" must match a literal added to the enum below.
		initEAttribute(getFormFieldMapping_MappedAttribute(), this.getMappedFieldAttributeType(), "mappedAttribute", "NONE", 0, 1, FormFieldMapping.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		// Also unsettable, so an explicitly set empty string is distinguishable from the default
		// empty string.
		initEAttribute(getFormFieldMapping_MappedAttributeValue(), ecorePackage.getEString(), "mappedAttributeValue", "", 0, 1, FormFieldMapping.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		// The default literal "1" is converted to the int value 1, so mappedIndex starts at 1
		// rather than 0.
		initEAttribute(getFormFieldMapping_MappedIndex(), ecorePackage.getEInt(), "mappedIndex", "1", 0, 1, FormFieldMapping.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(formGenerationContainerEClass, FormGenerationContainer.class, "FormGenerationContainer", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		// Composite and unbounded, with parentContainer as its opposite, so adding a mapping here
		// also sets that mapping's parentContainer to this container.
		initEReference(getFormGenerationContainer_FormGenerationMappings(), this.getFormGenerationMapping(), this.getFormGenerationMapping_ParentContainer(), "formGenerationMappings", null, 0, -1, FormGenerationContainer.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		// Declares a parameterless boolean operation with multiplicity 0..1; only its signature is
		// recorded in the metadata here.
		addEOperation(formGenerationContainerEClass, ecorePackage.getEBoolean(), "hasMappingError", 0, 1, IS_UNIQUE, IS_ORDERED);

		// Initialize enums and add enum literals
		initEEnum(mappedFieldAttributeTypeEEnum, MappedFieldAttributeType.class, "MappedFieldAttributeType");
		// Literals are listed in the order added: COMMENT, SIGNATURE, SIGNATURE_DATE, OPTION, then
		// NONE, which is the default of mappedAttribute.
		addEEnumLiteral(mappedFieldAttributeTypeEEnum, MappedFieldAttributeType.COMMENT);
		addEEnumLiteral(mappedFieldAttributeTypeEEnum, MappedFieldAttributeType.SIGNATURE);
		addEEnumLiteral(mappedFieldAttributeTypeEEnum, MappedFieldAttributeType.SIGNATURE_DATE);
		addEEnumLiteral(mappedFieldAttributeTypeEEnum, MappedFieldAttributeType.OPTION);
		addEEnumLiteral(mappedFieldAttributeTypeEEnum, MappedFieldAttributeType.NONE);

		// Create resource
		createResource("http://www.galranex.com/forms/document/mapping");
	}

} //MappingPackageImpl
