/*
 * Builds and serves the Ecore metadata for the form-type model: the classes, attributes,
 * references, operations and enums that describe form designs, their controls, styles, data
 * bindings and password policies. The static init() builds this package together with twenty-one
 * interdependent packages. It runs createPackageContents() on all of them, then
 * initializePackageContents() on all of them, freezes this package and registers it under its
 * namespace URI. The getters read features back by their position in each class's feature list, so
 * they rely on the order of the create calls. Initialization then adds supertypes, types,
 * defaults, bounds and opposite ends.
 */
package com.galranex.forms.form.type.impl;

import com.galranex.forms.action.type.ActionTypePackage;
import com.galranex.forms.action.type.impl.ActionTypePackageImpl;
import com.galranex.forms.core.CorePackage;
import com.galranex.forms.core.impl.CorePackageImpl;
import com.galranex.forms.document.instance.DocumentPackage;
import com.galranex.forms.document.instance.impl.DocumentPackageImpl;
import com.galranex.forms.document.mapping.MappingPackage;
import com.galranex.forms.document.mapping.impl.MappingPackageImpl;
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
import com.galranex.forms.form.type.BindingType;
import com.galranex.forms.form.type.ColoredControl;
import com.galranex.forms.form.type.ComboBoxControlType;
import com.galranex.forms.form.type.ContentDisplayTypes;
import com.galranex.forms.form.type.ControlColors;
import com.galranex.forms.form.type.ControlType;
import com.galranex.forms.form.type.DateFormats;
import com.galranex.forms.form.type.DateTimeControlType;
import com.galranex.forms.form.type.DocumentBindingType;
import com.galranex.forms.form.type.FormRuleType;
import com.galranex.forms.form.type.FormType;
import com.galranex.forms.form.type.FormTypeFactory;
import com.galranex.forms.form.type.FormTypePackage;
import com.galranex.forms.form.type.FormViewerControlType;
import com.galranex.forms.form.type.FormWidth;
import com.galranex.forms.form.type.GroupControlType;
import com.galranex.forms.form.type.GroupDisplayTypes;
import com.galranex.forms.form.type.ImageControlType;
import com.galranex.forms.form.type.InputControlType;
import com.galranex.forms.form.type.LabelControlType;
import com.galranex.forms.form.type.LinkControlType;
import com.galranex.forms.form.type.OutputControlType;
import com.galranex.forms.form.type.PageBreakControlType;
import com.galranex.forms.form.type.PanelControlType;
import com.galranex.forms.form.type.PasswordControlType;
import com.galranex.forms.form.type.PasswordPolicy;
import com.galranex.forms.form.type.PasswordStrength;
import com.galranex.forms.form.type.PrintOrientations;
import com.galranex.forms.form.type.RangeControlType;
import com.galranex.forms.form.type.RepeatControlType;
import com.galranex.forms.form.type.RichTextareaControlType;
import com.galranex.forms.form.type.SecretControlType;
import com.galranex.forms.form.type.SectionControlType;
import com.galranex.forms.form.type.Select1ControlType;
import com.galranex.forms.form.type.SelectControlType;
import com.galranex.forms.form.type.SelectDisplayTypes;
import com.galranex.forms.form.type.SelectItemType;
import com.galranex.forms.form.type.SignatureControlType;
import com.galranex.forms.form.type.StyleType;
import com.galranex.forms.form.type.SubmitControlType;
import com.galranex.forms.form.type.SwitchCaseType;
import com.galranex.forms.form.type.SwitchControlType;
import com.galranex.forms.form.type.TableControlType;
import com.galranex.forms.form.type.TableHeaderControlType;
import com.galranex.forms.form.type.TextDisplayTypes;
import com.galranex.forms.form.type.TextareaControlType;
import com.galranex.forms.form.type.TriggerControlType;
import com.galranex.forms.form.type.TriggerDisplayTypes;
import com.galranex.forms.form.type.UploadControlType;
import com.galranex.forms.form.type.VideoControlType;
import com.galranex.forms.form.type.VirtualControlType;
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
import org.eclipse.emf.ecore.EOperation;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.EReference;
import org.eclipse.emf.ecore.impl.EPackageImpl;
import org.eclipse.xsd.XSDPackage;

/**
 * An implementation of the model <b>Package</b>.
 */
public class FormTypePackageImpl extends EPackageImpl
    implements FormTypePackage
{
  /**
   * Holds the FormType metaclass; it stays null until createPackageContents() runs, and every
   * FormType feature getter indexes into its feature list, so those getters throw
   * NullPointerException if called earlier.
   */
  private EClass formTypeEClass = null;

  /**
   * StyleType metaclass; the same class is used for both FormType.style and ControlType.style, so
   * one set of styling attributes serves forms and controls alike.
   */
  private EClass styleTypeEClass = null;

  /**
   * FormRuleType metaclass, a subtype of the rule type package's RuleType, held by forms through
   * ruleTypes and by controls through ruleType.
   */
  private EClass formRuleTypeEClass = null;

  /**
   * BindingType metaclass, which links a control to a path and can nest further bindings through
   * its parent and children references.
   */
  private EClass bindingTypeEClass = null;

  private EClass documentBindingTypeEClass = null;

  /**
   * ControlType metaclass, the only class in this package initialized as abstract; most control
   * classes below extend it directly or through GroupControlType, InputControlType or
   * OutputControlType.
   */
  private EClass controlTypeEClass = null;

  /**
   * GroupControlType metaclass, the container of child controls; section, repeat, panel, table,
   * switch case, table header and virtual controls extend it.
   */
  private EClass groupControlTypeEClass = null;

  private EClass sectionControlTypeEClass = null;

  private EClass repeatControlTypeEClass = null;

  private EClass panelControlTypeEClass = null;

  private EClass tableControlTypeEClass = null;

  private EClass switchControlTypeEClass = null;

  private EClass switchCaseTypeEClass = null;

  private EClass selectControlTypeEClass = null;

  private EClass selectItemTypeEClass = null;

  private EClass select1ControlTypeEClass = null;

  private EClass inputControlTypeEClass = null;

  private EClass richTextareaControlTypeEClass = null;

  private EClass secretControlTypeEClass = null;

  private EClass textareaControlTypeEClass = null;

  private EClass outputControlTypeEClass = null;

  private EClass videoControlTypeEClass = null;

  private EClass imageControlTypeEClass = null;

  private EClass linkControlTypeEClass = null;

  private EClass rangeControlTypeEClass = null;

  private EClass uploadControlTypeEClass = null;

  private EClass triggerControlTypeEClass = null;

  private EClass submitControlTypeEClass = null;

  private EClass tableHeaderControlTypeEClass = null;

  private EClass labelControlTypeEClass = null;

  private EClass dateTimeControlTypeEClass = null;

  private EClass formViewerControlTypeEClass = null;

  private EClass signatureControlTypeEClass = null;

  private EClass virtualControlTypeEClass = null;

  private EClass pageBreakControlTypeEClass = null;

  /**
   * ColoredControl metaclass, which has no supertype of its own; OutputControlType and
   * TriggerControlType list it as a second supertype to gain the controlColor attribute.
   */
  private EClass coloredControlEClass = null;

  private EClass comboBoxControlTypeEClass = null;

  private EClass passwordControlTypeEClass = null;

  /**
   * PasswordPolicy metaclass, reached from PasswordControlType through its getPasswordPolicy
   * operation rather than through a stored reference.
   */
  private EClass passwordPolicyEClass = null;

  /**
   * Enum metaclasses are created empty in createPackageContents(); their literals are appended
   * only in initializePackageContents(), so they are incomplete between the two calls.
   */
  private EEnum textDisplayTypesEEnum = null;

  private EEnum contentDisplayTypesEEnum = null;

  private EEnum selectDisplayTypesEEnum = null;

  private EEnum groupDisplayTypesEEnum = null;

  private EEnum triggerDisplayTypesEEnum = null;

  private EEnum formWidthEEnum = null;

  private EEnum dateFormatsEEnum = null;

  private EEnum controlColorsEEnum = null;

  private EEnum printOrientationsEEnum = null;

  private EEnum passwordStrengthEEnum = null;

  /**
   * Private, so instances come only from init(); the namespace URI handed to EPackageImpl here is
   * the same string that init() uses as the registry key and that initializePackageContents() sets
   * as nsURI.
   */
  private FormTypePackageImpl()
  {
    // The factory singleton passed here is what getFormTypeFactory() later returns, cast back to
    // FormTypeFactory.
    super("http://www.galranex.com/forms/form/type", FormTypeFactory.eINSTANCE);
  }

  /**
   * Static, so one flag covers the whole class rather than one instance; it is set during the
   * first init() call and is never reset.
   */
  private static boolean isInited = false;

  /**
   * Creates, registers, and initializes the <b>Package</b> for this model, and for any others
   * upon which it depends.
   *
   * @see #createPackageContents()
   * @see #initializePackageContents()
   */
  public static FormTypePackage init()
  {
    // Once the flag is set, any later or re-entrant call skips all setup and just looks the
    // package up in the global registry, which the first call fills with this package at its end.
    if (isInited)
    {
      return (FormTypePackage) EPackage.Registry.INSTANCE
          .getEPackage("http://www.galranex.com/forms/form/type");
    }

    // Obtain or create and register package
    Object registeredFormTypePackage = EPackage.Registry.INSTANCE
        .get("http://www.galranex.com/forms/form/type");
    // An object already registered under the URI is reused only when it is this implementation
    // class; anything else registered there, or nothing at all, leads to a fresh instance.
    FormTypePackageImpl theFormTypePackage = registeredFormTypePackage instanceof FormTypePackageImpl
        ? (FormTypePackageImpl) registeredFormTypePackage
        : new FormTypePackageImpl();

    // Set before the dependencies are touched: reading their eINSTANCE fields can run their own
    // setup, and any path that calls back into this method then takes the early return instead of
    // building a second package.
    isInited = true;

    // Initialize simple dependencies
    XSDPackage.eINSTANCE.eClass();

    // Obtain or create and register interdependencies
    Object registeredPackage = EPackage.Registry.INSTANCE.getEPackage("http://www.galranex.com/forms/core");
    // Each dependent package is taken from the registry when it already holds that package's Impl
    // class, otherwise from its eINSTANCE field; the cast to the Impl type is needed because the
    // create and initialize methods are called on it directly below. Core supplies most of
    // FormType's supertypes plus the Columns, PositionPeriod and LocalDate types used by
    // attributes here.
    CorePackageImpl theCorePackage = (CorePackageImpl) (registeredPackage instanceof CorePackageImpl
        ? registeredPackage : CorePackage.eINSTANCE);
    // The action type package supplies the ActionTypeContainer supertype of FormType and the
    // SnapshotFormat type of FormType.saveSnapshot.
    registeredPackage = EPackage.Registry.INSTANCE.getEPackage("http://www.galranex.com/forms/action/type");
    ActionTypePackageImpl theActionTypePackage = (ActionTypePackageImpl) (registeredPackage instanceof ActionTypePackageImpl
        ? registeredPackage : ActionTypePackage.eINSTANCE);
    // The document type package supplies the DocumentTypeContainer supertype of FormType and the
    // DocumentType target of DocumentBindingType.documentType.
    registeredPackage = EPackage.Registry.INSTANCE.getEPackage("http://www.galranex.com/forms/document/type");
    DocumentTypePackageImpl theDocumentTypePackage = (DocumentTypePackageImpl) (registeredPackage instanceof DocumentTypePackageImpl
        ? registeredPackage : DocumentTypePackage.eINSTANCE);
    // Not referenced by this package's initialization, but created and initialized in the same
    // passes so that the whole group of interdependent packages ends up ready together.
    registeredPackage = EPackage.Registry.INSTANCE.getEPackage("http://www.galranex.com/forms/document/type/xsdtype");
    XSDTypePackageImpl theXSDTypePackage = (XSDTypePackageImpl) (registeredPackage instanceof XSDTypePackageImpl
        ? registeredPackage : XSDTypePackage.eINSTANCE);
    registeredPackage = EPackage.Registry.INSTANCE.getEPackage("http://www.galranex.com/forms/document/instance");
    DocumentPackageImpl theDocumentPackage = (DocumentPackageImpl) (registeredPackage instanceof DocumentPackageImpl
        ? registeredPackage : DocumentPackage.eINSTANCE);
    // The mapping package supplies FormGenerationContainer, the last of FormType's eleven
    // supertypes.
    registeredPackage = EPackage.Registry.INSTANCE.getEPackage("http://www.galranex.com/forms/document/mapping");
    MappingPackageImpl theMappingPackage = (MappingPackageImpl) (registeredPackage instanceof MappingPackageImpl
        ? registeredPackage : MappingPackage.eINSTANCE);
    // The rule type package supplies RuleType, the single supertype of FormRuleType.
    registeredPackage = EPackage.Registry.INSTANCE.getEPackage("http://www.galranex.com/forms/rule/type");
    RuleTypePackageImpl theRuleTypePackage = (RuleTypePackageImpl) (registeredPackage instanceof RuleTypePackageImpl
        ? registeredPackage : RuleTypePackage.eINSTANCE);
    registeredPackage = EPackage.Registry.INSTANCE.getEPackage("http://www.galranex.com/forms/rule/instance");
    RulePackageImpl theRulePackage = (RulePackageImpl) (registeredPackage instanceof RulePackageImpl
        ? registeredPackage : RulePackage.eINSTANCE);
    // The form instance package supplies Form, the target of the defaultForm containment, and
    // PasswordControl, the parameter type of PasswordPolicy.validateStrength.
    registeredPackage = EPackage.Registry.INSTANCE.getEPackage("http://www.galranex.com/forms/form/instance");
    FormPackageImpl theFormPackage = (FormPackageImpl) (registeredPackage instanceof FormPackageImpl
        ? registeredPackage : FormPackage.eINSTANCE);
    registeredPackage = EPackage.Registry.INSTANCE.getEPackage("http://www.galranex.com/forms/form/datavis/type");
    DatavisTypePackageImpl theDatavisTypePackage = (DatavisTypePackageImpl) (registeredPackage instanceof DatavisTypePackageImpl
        ? registeredPackage : DatavisTypePackage.eINSTANCE);
    registeredPackage = EPackage.Registry.INSTANCE.getEPackage("http://www.galranex.com/forms/form/datavis/instance");
    DatavisInstancePackageImpl theDatavisInstancePackage = (DatavisInstancePackageImpl) (registeredPackage instanceof DatavisInstancePackageImpl
        ? registeredPackage : DatavisInstancePackage.eINSTANCE);
    // The user package supplies Theme, the target of the plain FormType.theme reference.
    registeredPackage = EPackage.Registry.INSTANCE.getEPackage("http://www.galranex.com/forms/user");
    UserPackageImpl theUserPackage = (UserPackageImpl) (registeredPackage instanceof UserPackageImpl
        ? registeredPackage : UserPackage.eINSTANCE);
    // The storage package supplies FormTypeWrapper and its formType reference, which is the
    // opposite end of FormType.wrapper.
    registeredPackage = EPackage.Registry.INSTANCE.getEPackage("http://www.galranex.com/forms/storage");
    StoragePackageImpl theStoragePackage = (StoragePackageImpl) (registeredPackage instanceof StoragePackageImpl
        ? registeredPackage : StoragePackage.eINSTANCE);
    registeredPackage = EPackage.Registry.INSTANCE.getEPackage("http://www.galranex.com/forms/submission/type");
    SubmissionTypePackageImpl theSubmissionTypePackage = (SubmissionTypePackageImpl) (registeredPackage instanceof SubmissionTypePackageImpl
        ? registeredPackage : SubmissionTypePackage.eINSTANCE);
    registeredPackage = EPackage.Registry.INSTANCE.getEPackage("http://www.galranex.com/forms/submission/instance");
    SubmissionPackageImpl theSubmissionPackage = (SubmissionPackageImpl) (registeredPackage instanceof SubmissionPackageImpl
        ? registeredPackage : SubmissionPackage.eINSTANCE);
    registeredPackage = EPackage.Registry.INSTANCE.getEPackage("http://www.galranex.com/forms/template/instance");
    TemplatePackageImpl theTemplatePackage = (TemplatePackageImpl) (registeredPackage instanceof TemplatePackageImpl
        ? registeredPackage : TemplatePackage.eINSTANCE);
    registeredPackage = EPackage.Registry.INSTANCE.getEPackage("http://www.galranex.com/forms/flow/type");
    FlowTypePackageImpl theFlowTypePackage = (FlowTypePackageImpl) (registeredPackage instanceof FlowTypePackageImpl
        ? registeredPackage : FlowTypePackage.eINSTANCE);
    registeredPackage = EPackage.Registry.INSTANCE.getEPackage("http://www.galranex.com/forms/flow/instance");
    FlowPackageImpl theFlowPackage = (FlowPackageImpl) (registeredPackage instanceof FlowPackageImpl
        ? registeredPackage : FlowPackage.eINSTANCE);
    registeredPackage = EPackage.Registry.INSTANCE.getEPackage("http://www.galranex.com/forms/misc");
    MiscPackageImpl theMiscPackage = (MiscPackageImpl) (registeredPackage instanceof MiscPackageImpl
        ? registeredPackage : MiscPackage.eINSTANCE);
    registeredPackage = EPackage.Registry.INSTANCE.getEPackage("http://www.galranex.com/forms/space");
    SpacePackageImpl theSpacePackage = (SpacePackageImpl) (registeredPackage instanceof SpacePackageImpl
        ? registeredPackage : SpacePackage.eINSTANCE);
    registeredPackage = EPackage.Registry.INSTANCE.getEPackage("http://www.galranex.com/forms/security");
    SecurityPackageImpl theSecurityPackage = (SecurityPackageImpl) (registeredPackage instanceof SecurityPackageImpl
        ? registeredPackage : SecurityPackage.eINSTANCE);

    // Create package meta-data objects
    theFormTypePackage.createPackageContents();
    // Every package creates its contents before any of them initializes, because initialization
    // wires in classifiers from other packages, such as Core's PathEvaluator as a FormType
    // supertype; interleaving the passes would reach classifiers that are still null.
    theCorePackage.createPackageContents();
    theActionTypePackage.createPackageContents();
    theDocumentTypePackage.createPackageContents();
    theXSDTypePackage.createPackageContents();
    theDocumentPackage.createPackageContents();
    theMappingPackage.createPackageContents();
    theRuleTypePackage.createPackageContents();
    theRulePackage.createPackageContents();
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
    theFormTypePackage.initializePackageContents();
    // Initialization runs in the same package order as creation, with this package first; its own
    // guard flag turns any repeated call into a no-op.
    theCorePackage.initializePackageContents();
    theActionTypePackage.initializePackageContents();
    theDocumentTypePackage.initializePackageContents();
    theXSDTypePackage.initializePackageContents();
    theDocumentPackage.initializePackageContents();
    theMappingPackage.initializePackageContents();
    theRuleTypePackage.initializePackageContents();
    theRulePackage.initializePackageContents();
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
    theFormTypePackage.freeze();

    // Update the registry and return the package
    EPackage.Registry.INSTANCE.put("http://www.galranex.com/forms/form/type", theFormTypePackage);
    // Only this package is frozen and registered here; the returned object is the same instance
    // now stored under the namespace URI, which the early-return path hands back on later calls.
    return theFormTypePackage;
  }

  /**
   * FormType gets eleven supertypes in initializePackageContents(), from the core, document type,
   * action type and mapping packages, and owns thirty-eight features of its own at indexes 0 to
   * 37.
   */
  @Override
  public EClass getFormType()
  {
    return formTypeEClass;
  }

  /**
   * Index 0 is the first feature created for formTypeEClass. getEStructuralFeatures() lists only
   * the class's own features, not inherited ones, so this position stays fixed however many
   * supertypes are added later. The attribute is an optional Integer object whose default literal
   * "0" becomes the value 0.
   */
  @Override
  public EAttribute getFormType_Version()
  {
    return (EAttribute) formTypeEClass.getEStructuralFeatures().get(0);
  }

  /**
   * Index 1 is the second create call for FormType; initialization types it as an optional string
   * with default literal "1.0".
   */
  @Override
  public EAttribute getFormType_ObvefenVersion()
  {
    return (EAttribute) formTypeEClass.getEStructuralFeatures().get(1);
  }

  /**
   * Index 2, a many-valued containment of FormRuleType whose opposite is FormRuleType.formType;
   * adding a rule to this list also sets the rule's formType back to this form.
   */
  @Override
  public EReference getFormType_RuleTypes()
  {
    return (EReference) formTypeEClass.getEStructuralFeatures().get(2);
  }

  /**
   * Index 3, a single containment of GroupControlType that holds the root of the control tree; the
   * phone and tablet roots at indexes 25 and 26 have the same shape.
   */
  @Override
  public EReference getFormType_RootControlType()
  {
    return (EReference) formTypeEClass.getEStructuralFeatures().get(3);
  }

  /**
   * Index 4, a single containment whose type, Form, comes from the form instance package.
   */
  @Override
  public EReference getFormType_DefaultForm()
  {
    return (EReference) formTypeEClass.getEStructuralFeatures().get(4);
  }

  /**
   * Index 5, a single containment of StyleType with no opposite end.
   */
  @Override
  public EReference getFormType_Style()
  {
    return (EReference) formTypeEClass.getEStructuralFeatures().get(5);
  }

  /**
   * Index 6, a many-valued containment of DocumentBindingType whose opposite is
   * DocumentBindingType.formType.
   */
  @Override
  public EReference getFormType_DocumentBindingType()
  {
    return (EReference) formTypeEClass.getEStructuralFeatures().get(6);
  }

  /**
   * Index 7, a non-containment reference to the storage package's FormTypeWrapper, kept in step
   * with that wrapper's own formType reference.
   */
  @Override
  public EReference getFormType_Wrapper()
  {
    return (EReference) formTypeEClass.getEStructuralFeatures().get(7);
  }

  /**
   * Index 8, a plain non-containment reference to a Theme with no opposite, so the theme is not
   * owned by the form.
   */
  @Override
  public EReference getFormType_Theme()
  {
    return (EReference) formTypeEClass.getEStructuralFeatures().get(8);
  }

  /**
   * Index 9, a boolean whose default literal "true" makes an unset form report true.
   */
  @Override
  public EAttribute getFormType_Vertical()
  {
    return (EAttribute) formTypeEClass.getEStructuralFeatures().get(9);
  }

  /**
   * Index 10, typed by the FormWidth enum with no default literal; Ecore then falls back to the
   * enum's first literal, REGULAR, as added in initializePackageContents().
   */
  @Override
  public EAttribute getFormType_Width()
  {
    return (EAttribute) formTypeEClass.getEStructuralFeatures().get(10);
  }

  /**
   * Index 11, a boolean defaulting to true; ControlType has its own, separate printable attribute
   * with the same default.
   */
  @Override
  public EAttribute getFormType_Printable()
  {
    return (EAttribute) formTypeEClass.getEStructuralFeatures().get(11);
  }

  /**
   * Index 12, a boolean that defaults to true.
   */
  @Override
  public EAttribute getFormType_ShowPoweredBy()
  {
    return (EAttribute) formTypeEClass.getEStructuralFeatures().get(12);
  }

  /**
   * Index 13, a non-containment reference to a ControlType, so it points at a control that is
   * owned elsewhere, normally inside one of the root control trees.
   */
  @Override
  public EReference getFormType_ReplyToControlType()
  {
    return (EReference) formTypeEClass.getEStructuralFeatures().get(13);
  }

  /**
   * Index 14, a boolean that defaults to true.
   */
  @Override
  public EAttribute getFormType_AutoRespond()
  {
    return (EAttribute) formTypeEClass.getEStructuralFeatures().get(14);
  }

  /**
   * Index 15, a boolean with default literal "false".
   */
  @Override
  public EAttribute getFormType_ShowSaveSwitch()
  {
    return (EAttribute) formTypeEClass.getEStructuralFeatures().get(15);
  }

  /**
   * Index 16, a boolean with default literal "false".
   */
  @Override
  public EAttribute getFormType_ChallengeRequired()
  {
    return (EAttribute) formTypeEClass.getEStructuralFeatures().get(16);
  }

  /**
   * Index 17, a primitive EBoolean with no default literal, so an unset value reads as false.
   */
  @Override
  public EAttribute getFormType_SavePdf()
  {
    return (EAttribute) formTypeEClass.getEStructuralFeatures().get(17);
  }

  /**
   * Index 18, an optional string with no default, so it reads as null until set.
   */
  @Override
  public EAttribute getFormType_TaskTemplate()
  {
    return (EAttribute) formTypeEClass.getEStructuralFeatures().get(18);
  }

  /**
   * Index 19, a boolean that defaults to false.
   */
  @Override
  public EAttribute getFormType_ShowAuth()
  {
    return (EAttribute) formTypeEClass.getEStructuralFeatures().get(19);
  }

  /**
   * Index 20, a boolean that defaults to true.
   */
  @Override
  public EAttribute getFormType_ShowInTaskList()
  {
    return (EAttribute) formTypeEClass.getEStructuralFeatures().get(20);
  }

  /**
   * Index 21, typed by SnapshotFormat from the action type package rather than by a type of this
   * package.
   */
  @Override
  public EAttribute getFormType_SaveSnapshot()
  {
    return (EAttribute) formTypeEClass.getEStructuralFeatures().get(21);
  }

  /**
   * Index 22, an optional string with no default.
   */
  @Override
  public EAttribute getFormType_TrackingId()
  {
    return (EAttribute) formTypeEClass.getEStructuralFeatures().get(22);
  }

  /**
   * Index 23, a primitive boolean with no default literal, so false until set.
   */
  @Override
  public EAttribute getFormType_ReadOnly()
  {
    return (EAttribute) formTypeEClass.getEStructuralFeatures().get(23);
  }

  /**
   * Index 24, an optional string with no default.
   */
  @Override
  public EAttribute getFormType_TrackingUrl()
  {
    return (EAttribute) formTypeEClass.getEStructuralFeatures().get(24);
  }

  /**
   * Index 25, a second GroupControlType containment alongside rootControlType, so a form can hold
   * separate control trees at indexes 3, 25 and 26.
   */
  @Override
  public EReference getFormType_PhoneRootControlType()
  {
    return (EReference) formTypeEClass.getEStructuralFeatures().get(25);
  }

  /**
   * Index 26, the third GroupControlType root containment, built the same way as indexes 3 and 25.
   */
  @Override
  public EReference getFormType_TabletRootControlType()
  {
    return (EReference) formTypeEClass.getEStructuralFeatures().get(26);
  }

  /**
   * Index 27, typed EShort with no default literal, so an unset value reads as 0.
   */
  @Override
  public EAttribute getFormType_PositionInterval()
  {
    return (EAttribute) formTypeEClass.getEStructuralFeatures().get(27);
  }

  /**
   * Index 28, typed by Core's PositionPeriod classifier.
   */
  @Override
  public EAttribute getFormType_PositionPeriod()
  {
    return (EAttribute) formTypeEClass.getEStructuralFeatures().get(28);
  }

  /**
   * Index 29, an EShort whose default literal "5" is parsed into the short value 5.
   */
  @Override
  public EAttribute getFormType_PositionTimeout()
  {
    return (EAttribute) formTypeEClass.getEStructuralFeatures().get(29);
  }

  /**
   * Index 30, a boolean that defaults to false.
   */
  @Override
  public EAttribute getFormType_PositionEnhanced()
  {
    return (EAttribute) formTypeEClass.getEStructuralFeatures().get(30);
  }

  /**
   * Index 31; ControlType has its own extId at its index 7, which is a separate feature even
   * though the name matches.
   */
  @Override
  public EAttribute getFormType_ExtId()
  {
    return (EAttribute) formTypeEClass.getEStructuralFeatures().get(31);
  }

  /**
   * Index 32, the only FormType feature flagged transient, so its value is left out when a form is
   * saved; it is a non-containment reference whose type is FormType itself.
   */
  @Override
  public EReference getFormType_LastPersistedFormType()
  {
    return (EReference) formTypeEClass.getEStructuralFeatures().get(32);
  }

  /**
   * Index 33, a boolean that defaults to true.
   */
  @Override
  public EAttribute getFormType_Decorated()
  {
    return (EAttribute) formTypeEClass.getEStructuralFeatures().get(33);
  }

  /**
   * Index 34, a boolean that defaults to false.
   */
  @Override
  public EAttribute getFormType_UpgradeRequired()
  {
    return (EAttribute) formTypeEClass.getEStructuralFeatures().get(34);
  }

  /**
   * Index 35, a boolean that defaults to false.
   */
  @Override
  public EAttribute getFormType_EnhancedAccessibility()
  {
    return (EAttribute) formTypeEClass.getEStructuralFeatures().get(35);
  }

  /**
   * Index 36, an optional string with no default.
   */
  @Override
  public EAttribute getFormType_SavePdfName()
  {
    return (EAttribute) formTypeEClass.getEStructuralFeatures().get(36);
  }

  /**
   * Index 37, the last of FormType's thirty-eight create calls; a new FormType feature has to be
   * appended after it, or every later index shifts.
   */
  @Override
  public EAttribute getFormType_SignaturePad()
  {
    return (EAttribute) formTypeEClass.getEStructuralFeatures().get(37);
  }

  /**
   * StyleType has no supertypes and owns forty-seven attributes at indexes 0 to 46, all
   * single-valued.
   */
  @Override
  public EClass getStyleType()
  {
    return styleTypeEClass;
  }

  /**
   * Index 0; StyleType keeps width and most other measurements as strings, so nothing in the
   * metadata checks them as numbers.
   */
  @Override
  public EAttribute getStyleType_Width()
  {
    return (EAttribute) styleTypeEClass.getEStructuralFeatures().get(0);
  }

  @Override
  public EAttribute getStyleType_Height()
  {
    return (EAttribute) styleTypeEClass.getEStructuralFeatures().get(1);
  }

  @Override
  public EAttribute getStyleType_Margin()
  {
    return (EAttribute) styleTypeEClass.getEStructuralFeatures().get(2);
  }

  @Override
  public EAttribute getStyleType_Padding()
  {
    return (EAttribute) styleTypeEClass.getEStructuralFeatures().get(3);
  }

  @Override
  public EAttribute getStyleType_CssClass()
  {
    return (EAttribute) styleTypeEClass.getEStructuralFeatures().get(4);
  }

  @Override
  public EAttribute getStyleType_LabelWidth()
  {
    return (EAttribute) styleTypeEClass.getEStructuralFeatures().get(5);
  }

  @Override
  public EAttribute getStyleType_ControlWidth()
  {
    return (EAttribute) styleTypeEClass.getEStructuralFeatures().get(6);
  }

  @Override
  public EAttribute getStyleType_ItemWidth()
  {
    return (EAttribute) styleTypeEClass.getEStructuralFeatures().get(7);
  }

  /**
   * Index 8, a primitive boolean with no default literal, so unset reads as false.
   */
  @Override
  public EAttribute getStyleType_Horizontal()
  {
    return (EAttribute) styleTypeEClass.getEStructuralFeatures().get(8);
  }

  @Override
  public EAttribute getStyleType_LabelBold()
  {
    return (EAttribute) styleTypeEClass.getEStructuralFeatures().get(9);
  }

  @Override
  public EAttribute getStyleType_LabelItalic()
  {
    return (EAttribute) styleTypeEClass.getEStructuralFeatures().get(10);
  }

  @Override
  public EAttribute getStyleType_LabelSize()
  {
    return (EAttribute) styleTypeEClass.getEStructuralFeatures().get(11);
  }

  @Override
  public EAttribute getStyleType_LabelColor()
  {
    return (EAttribute) styleTypeEClass.getEStructuralFeatures().get(12);
  }

  @Override
  public EAttribute getStyleType_BorderColor()
  {
    return (EAttribute) styleTypeEClass.getEStructuralFeatures().get(13);
  }

  @Override
  public EAttribute getStyleType_BorderWidth()
  {
    return (EAttribute) styleTypeEClass.getEStructuralFeatures().get(14);
  }

  @Override
  public EAttribute getStyleType_BorderStyle()
  {
    return (EAttribute) styleTypeEClass.getEStructuralFeatures().get(15);
  }

  @Override
  public EAttribute getStyleType_BackgroundColor()
  {
    return (EAttribute) styleTypeEClass.getEStructuralFeatures().get(16);
  }

  @Override
  public EAttribute getStyleType_FontName()
  {
    return (EAttribute) styleTypeEClass.getEStructuralFeatures().get(17);
  }

  @Override
  public EAttribute getStyleType_FontSize()
  {
    return (EAttribute) styleTypeEClass.getEStructuralFeatures().get(18);
  }

  @Override
  public EAttribute getStyleType_FontColor()
  {
    return (EAttribute) styleTypeEClass.getEStructuralFeatures().get(19);
  }

  /**
   * Index 20, the only attribute in this package initialized with the ID flag, which lets Ecore
   * treat its value as the object's identifier.
   */
  @Override
  public EAttribute getStyleType_Id()
  {
    return (EAttribute) styleTypeEClass.getEStructuralFeatures().get(20);
  }

  /**
   * Index 21, a primitive boolean with no default, so false until set.
   */
  @Override
  public EAttribute getStyleType_Center()
  {
    return (EAttribute) styleTypeEClass.getEStructuralFeatures().get(21);
  }

  @Override
  public EAttribute getStyleType_PrintFont()
  {
    return (EAttribute) styleTypeEClass.getEStructuralFeatures().get(22);
  }

  /**
   * Index 23, an optional string with no default.
   */
  @Override
  public EAttribute getStyleType_ColorScheme()
  {
    return (EAttribute) styleTypeEClass.getEStructuralFeatures().get(23);
  }

  /**
   * Index 24, a boolean that defaults to false.
   */
  @Override
  public EAttribute getStyleType_NewLine()
  {
    return (EAttribute) styleTypeEClass.getEStructuralFeatures().get(24);
  }

  /**
   * Index 25, a boolean that defaults to true.
   */
  @Override
  public EAttribute getStyleType_Expandable()
  {
    return (EAttribute) styleTypeEClass.getEStructuralFeatures().get(25);
  }

  /**
   * Index 26, a boolean that defaults to true.
   */
  @Override
  public EAttribute getStyleType_ShowPicker()
  {
    return (EAttribute) styleTypeEClass.getEStructuralFeatures().get(26);
  }

  /**
   * Index 27, a boolean that defaults to false.
   */
  @Override
  public EAttribute getStyleType_HideItemLabel()
  {
    return (EAttribute) styleTypeEClass.getEStructuralFeatures().get(27);
  }

  /**
   * Index 28, typed EInt with no default literal, so an unset value reads as 0.
   */
  @Override
  public EAttribute getStyleType_StyleError()
  {
    return (EAttribute) styleTypeEClass.getEStructuralFeatures().get(28);
  }

  /**
   * Index 29, typed by the PrintOrientations enum with no default, so an unset value reads as its
   * first literal, DEFAULT.
   */
  @Override
  public EAttribute getStyleType_PrintOrientation()
  {
    return (EAttribute) styleTypeEClass.getEStructuralFeatures().get(29);
  }

  /**
   * Index 30, the first of ten print margin, header and footer strings at indexes 30 to 39.
   */
  @Override
  public EAttribute getStyleType_PrintMarginTop()
  {
    return (EAttribute) styleTypeEClass.getEStructuralFeatures().get(30);
  }

  @Override
  public EAttribute getStyleType_PrintMarginBottom()
  {
    return (EAttribute) styleTypeEClass.getEStructuralFeatures().get(31);
  }

  @Override
  public EAttribute getStyleType_PrintMarginLeft()
  {
    return (EAttribute) styleTypeEClass.getEStructuralFeatures().get(32);
  }

  @Override
  public EAttribute getStyleType_PrintMarginRight()
  {
    return (EAttribute) styleTypeEClass.getEStructuralFeatures().get(33);
  }

  @Override
  public EAttribute getStyleType_PrintHeaderLeft()
  {
    return (EAttribute) styleTypeEClass.getEStructuralFeatures().get(34);
  }

  @Override
  public EAttribute getStyleType_PrintHeaderCenter()
  {
    return (EAttribute) styleTypeEClass.getEStructuralFeatures().get(35);
  }

  @Override
  public EAttribute getStyleType_PrintHeaderRight()
  {
    return (EAttribute) styleTypeEClass.getEStructuralFeatures().get(36);
  }

  @Override
  public EAttribute getStyleType_PrintFooterLeft()
  {
    return (EAttribute) styleTypeEClass.getEStructuralFeatures().get(37);
  }

  @Override
  public EAttribute getStyleType_PrintFooterCenter()
  {
    return (EAttribute) styleTypeEClass.getEStructuralFeatures().get(38);
  }

  @Override
  public EAttribute getStyleType_PrintFooterRight()
  {
    return (EAttribute) styleTypeEClass.getEStructuralFeatures().get(39);
  }

  /**
   * Index 40, the first of seven table row options at indexes 40 to 46.
   */
  @Override
  public EAttribute getStyleType_RowStriping()
  {
    return (EAttribute) styleTypeEClass.getEStructuralFeatures().get(40);
  }

  @Override
  public EAttribute getStyleType_RowHover()
  {
    return (EAttribute) styleTypeEClass.getEStructuralFeatures().get(41);
  }

  /**
   * Index 42, a string rather than a boolean, with default literal "ROW".
   */
  @Override
  public EAttribute getStyleType_RowBorders()
  {
    return (EAttribute) styleTypeEClass.getEStructuralFeatures().get(42);
  }

  @Override
  public EAttribute getStyleType_OrderColumnHilight()
  {
    return (EAttribute) styleTypeEClass.getEStructuralFeatures().get(43);
  }

  @Override
  public EAttribute getStyleType_Compact()
  {
    return (EAttribute) styleTypeEClass.getEStructuralFeatures().get(44);
  }

  @Override
  public EAttribute getStyleType_Wrap()
  {
    return (EAttribute) styleTypeEClass.getEStructuralFeatures().get(45);
  }

  /**
   * Index 46, the last StyleType create call; adding a style attribute means appending a create
   * call after it and a getter at index 47.
   */
  @Override
  public EAttribute getStyleType_SelectableRows()
  {
    return (EAttribute) styleTypeEClass.getEStructuralFeatures().get(46);
  }

  /**
   * FormRuleType extends RuleType and adds one feature of its own.
   */
  @Override
  public EClass getFormRuleType()
  {
    return formRuleTypeEClass;
  }

  /**
   * Index 0, the back pointer whose opposite is FormType.ruleTypes; rules held only by
   * ControlType.ruleType are not linked through it, because that list has no opposite.
   */
  @Override
  public EReference getFormRuleType_FormType()
  {
    return (EReference) formRuleTypeEClass.getEStructuralFeatures().get(0);
  }

  /**
   * BindingType extends Core's Type and owns thirteen features at indexes 0 to 12.
   */
  @Override
  public EClass getBindingType()
  {
    return bindingTypeEClass;
  }

  /**
   * Index 0, an optional string with no default.
   */
  @Override
  public EAttribute getBindingType_Path()
  {
    return (EAttribute) bindingTypeEClass.getEStructuralFeatures().get(0);
  }

  /**
   * Index 1, the non-containment end of the pair with ControlType.bindingType, which contains the
   * binding; setting either end updates the other.
   */
  @Override
  public EReference getBindingType_ControlType()
  {
    return (EReference) bindingTypeEClass.getEStructuralFeatures().get(1);
  }

  /**
   * Index 2, an optional string.
   */
  @Override
  public EAttribute getBindingType_PathType()
  {
    return (EAttribute) bindingTypeEClass.getEStructuralFeatures().get(2);
  }

  /**
   * Index 3 pairs with index 4: parentBindingType and bindingTypes are opposites of each other,
   * and neither end is a containment, so a child binding stays owned by whatever contains it.
   */
  @Override
  public EReference getBindingType_ParentBindingType()
  {
    return (EReference) bindingTypeEClass.getEStructuralFeatures().get(3);
  }

  /**
   * Index 4, the many-valued side of the parent and child pair.
   */
  @Override
  public EReference getBindingType_BindingTypes()
  {
    return (EReference) bindingTypeEClass.getEStructuralFeatures().get(4);
  }

  /**
   * Index 5, transient, volatile and derived with type EJavaObject, so there is no stored field
   * and the value comes from the implementation class.
   */
  @Override
  public EAttribute getBindingType_NodeType()
  {
    return (EAttribute) bindingTypeEClass.getEStructuralFeatures().get(5);
  }

  /**
   * Index 6, derived and not changeable, so it can be read but not set through the reflective API.
   */
  @Override
  public EAttribute getBindingType_Typed()
  {
    return (EAttribute) bindingTypeEClass.getEStructuralFeatures().get(6);
  }

  /**
   * Index 7, an optional string.
   */
  @Override
  public EAttribute getBindingType_Pattern()
  {
    return (EAttribute) bindingTypeEClass.getEStructuralFeatures().get(7);
  }

  /**
   * Index 8, a reference into the XSD model's XSDTypeDefinition, flagged unsettable so "never set"
   * can be told apart from "set to null".
   */
  @Override
  public EReference getBindingType_TypeDefinition()
  {
    return (EReference) bindingTypeEClass.getEStructuralFeatures().get(8);
  }

  /**
   * Index 9, a primitive boolean with no default.
   */
  @Override
  public EAttribute getBindingType_Relative()
  {
    return (EAttribute) bindingTypeEClass.getEStructuralFeatures().get(9);
  }

  /**
   * Index 10, an unsettable boolean, so isSet can report whether a value was ever given.
   */
  @Override
  public EAttribute getBindingType_AllowedValuesOpen()
  {
    return (EAttribute) bindingTypeEClass.getEStructuralFeatures().get(10);
  }

  /**
   * Index 11, an unsettable string.
   */
  @Override
  public EAttribute getBindingType_SavedNodeTypeId()
  {
    return (EAttribute) bindingTypeEClass.getEStructuralFeatures().get(11);
  }

  /**
   * Index 12, derived, volatile and not changeable like typed at index 6.
   */
  @Override
  public EAttribute getBindingType_TypedRequired()
  {
    return (EAttribute) bindingTypeEClass.getEStructuralFeatures().get(12);
  }

  /**
   * DocumentBindingType extends BindingType, so it inherits all thirteen BindingType features and
   * owns two more.
   */
  @Override
  public EClass getDocumentBindingType()
  {
    return documentBindingTypeEClass;
  }

  /**
   * Index 0 of DocumentBindingType's own list, since inherited BindingType features are not
   * counted there; its opposite is FormType.documentBindingType.
   */
  @Override
  public EReference getDocumentBindingType_FormType()
  {
    return (EReference) documentBindingTypeEClass.getEStructuralFeatures().get(0);
  }

  /**
   * Index 1, derived, volatile, transient and not changeable, and flagged not to resolve proxies,
   * so it is computed by the implementation and never stored.
   */
  @Override
  public EReference getDocumentBindingType_DocumentType()
  {
    return (EReference) documentBindingTypeEClass.getEStructuralFeatures().get(1);
  }

  /**
   * ControlType extends Core's Type and ControlledType and owns thirty-three features at indexes 0
   * to 32.
   */
  @Override
  public EClass getControlType()
  {
    return controlTypeEClass;
  }

  /**
   * Index 0, an optional string; hint and help at indexes 1 and 2 are built the same way.
   */
  @Override
  public EAttribute getControlType_Label()
  {
    return (EAttribute) controlTypeEClass.getEStructuralFeatures().get(0);
  }

  @Override
  public EAttribute getControlType_Hint()
  {
    return (EAttribute) controlTypeEClass.getEStructuralFeatures().get(1);
  }

  @Override
  public EAttribute getControlType_Help()
  {
    return (EAttribute) controlTypeEClass.getEStructuralFeatures().get(2);
  }

  /**
   * Index 3, the back pointer whose opposite is GroupControlType.controlTypes, a containment, so
   * it names the group that owns this control.
   */
  @Override
  public EReference getControlType_ParentControlType()
  {
    return (EReference) controlTypeEClass.getEStructuralFeatures().get(3);
  }

  /**
   * Index 4, a containment of BindingType whose opposite is BindingType.controlType, so each
   * control owns at most one binding.
   */
  @Override
  public EReference getControlType_BindingType()
  {
    return (EReference) controlTypeEClass.getEStructuralFeatures().get(4);
  }

  /**
   * Index 5, a plain string rather than one of the display-type enums declared in this package.
   */
  @Override
  public EAttribute getControlType_DisplayType()
  {
    return (EAttribute) controlTypeEClass.getEStructuralFeatures().get(5);
  }

  /**
   * Index 6, a StyleType containment, built the same way as FormType.style.
   */
  @Override
  public EReference getControlType_Style()
  {
    return (EReference) controlTypeEClass.getEStructuralFeatures().get(6);
  }

  @Override
  public EAttribute getControlType_ExtId()
  {
    return (EAttribute) controlTypeEClass.getEStructuralFeatures().get(7);
  }

  @Override
  public EAttribute getControlType_Password()
  {
    return (EAttribute) controlTypeEClass.getEStructuralFeatures().get(8);
  }

  @Override
  public EAttribute getControlType_Hidelabel()
  {
    return (EAttribute) controlTypeEClass.getEStructuralFeatures().get(9);
  }

  @Override
  public EAttribute getControlType_Sensitive()
  {
    return (EAttribute) controlTypeEClass.getEStructuralFeatures().get(10);
  }

  @Override
  public EAttribute getControlType_ExcludeFromDocument()
  {
    return (EAttribute) controlTypeEClass.getEStructuralFeatures().get(11);
  }

  @Override
  public EAttribute getControlType_ValidationMsg()
  {
    return (EAttribute) controlTypeEClass.getEStructuralFeatures().get(12);
  }

  /**
   * Index 13, a many-valued FormRuleType containment with no opposite, unlike FormType.ruleTypes.
   */
  @Override
  public EReference getControlType_RuleType()
  {
    return (EReference) controlTypeEClass.getEStructuralFeatures().get(13);
  }

  @Override
  public EAttribute getControlType_NamePrefix()
  {
    return (EAttribute) controlTypeEClass.getEStructuralFeatures().get(14);
  }

  /**
   * Index 15, a primitive boolean with no default.
   */
  @Override
  public EAttribute getControlType_Custom()
  {
    return (EAttribute) controlTypeEClass.getEStructuralFeatures().get(15);
  }

  @Override
  public EAttribute getControlType_CustomId()
  {
    return (EAttribute) controlTypeEClass.getEStructuralFeatures().get(16);
  }

  /**
   * Index 17, a boolean defaulting to true, separate from FormType.printable.
   */
  @Override
  public EAttribute getControlType_Printable()
  {
    return (EAttribute) controlTypeEClass.getEStructuralFeatures().get(17);
  }

  /**
   * Index 18; signable, mustSign and wetSignable default to false, while lockSigned at index 20
   * defaults to true.
   */
  @Override
  public EAttribute getControlType_Signable()
  {
    return (EAttribute) controlTypeEClass.getEStructuralFeatures().get(18);
  }

  @Override
  public EAttribute getControlType_MustSign()
  {
    return (EAttribute) controlTypeEClass.getEStructuralFeatures().get(19);
  }

  @Override
  public EAttribute getControlType_LockSigned()
  {
    return (EAttribute) controlTypeEClass.getEStructuralFeatures().get(20);
  }

  @Override
  public EAttribute getControlType_HideUnauthorized()
  {
    return (EAttribute) controlTypeEClass.getEStructuralFeatures().get(21);
  }

  /**
   * Index 22; enabledForForms and enabledForFlowForms at index 23 both default to true.
   */
  @Override
  public EAttribute getControlType_EnabledForForms()
  {
    return (EAttribute) controlTypeEClass.getEStructuralFeatures().get(22);
  }

  @Override
  public EAttribute getControlType_EnabledForFlowForms()
  {
    return (EAttribute) controlTypeEClass.getEStructuralFeatures().get(23);
  }

  @Override
  public EAttribute getControlType_WetSignable()
  {
    return (EAttribute) controlTypeEClass.getEStructuralFeatures().get(24);
  }

  @Override
  public EAttribute getControlType_CustomDecorator()
  {
    return (EAttribute) controlTypeEClass.getEStructuralFeatures().get(25);
  }

  @Override
  public EAttribute getControlType_Placeholder()
  {
    return (EAttribute) controlTypeEClass.getEStructuralFeatures().get(26);
  }

  @Override
  public EAttribute getControlType_UseDefaultDecorator()
  {
    return (EAttribute) controlTypeEClass.getEStructuralFeatures().get(27);
  }

  /**
   * Index 28, typed by Core's Columns with default literal "Twelve"; PanelControlType.gridColumns
   * uses the same type with default "One".
   */
  @Override
  public EAttribute getControlType_Columns()
  {
    return (EAttribute) controlTypeEClass.getEStructuralFeatures().get(28);
  }

  @Override
  public EAttribute getControlType_AlternateText()
  {
    return (EAttribute) controlTypeEClass.getEStructuralFeatures().get(29);
  }

  /**
   * Index 30, an attribute named transient whose own transient flag is off, so its value is saved
   * like any other.
   */
  @Override
  public EAttribute getControlType_Transient()
  {
    return (EAttribute) controlTypeEClass.getEStructuralFeatures().get(30);
  }

  @Override
  public EAttribute getControlType_PromptOnDelete()
  {
    return (EAttribute) controlTypeEClass.getEStructuralFeatures().get(31);
  }

  /**
   * Index 32, the last ControlType create call; its default literal is the sentence "Are you sure
   * you want to delete this item?".
   */
  @Override
  public EAttribute getControlType_DeletePrompt()
  {
    return (EAttribute) controlTypeEClass.getEStructuralFeatures().get(32);
  }

  /**
   * GroupControlType adds one feature, the list of child controls, to everything it inherits from
   * ControlType.
   */
  @Override
  public EClass getGroupControlType()
  {
    return groupControlTypeEClass;
  }

  /**
   * Index 0, the many-valued containment of ControlType whose opposite is
   * ControlType.parentControlType; moving a control into another group removes it from this one.
   */
  @Override
  public EReference getGroupControlType_ControlTypes()
  {
    return (EReference) groupControlTypeEClass.getEStructuralFeatures().get(0);
  }

  /**
   * SectionControlType owns no features, so its getter set is only this class accessor.
   */
  @Override
  public EClass getSectionControlType()
  {
    return sectionControlTypeEClass;
  }

  @Override
  public EClass getRepeatControlType()
  {
    return repeatControlTypeEClass;
  }

  /**
   * PanelControlType extends GroupControlType and adds one attribute.
   */
  @Override
  public EClass getPanelControlType()
  {
    return panelControlTypeEClass;
  }

  /**
   * Index 0, typed by Core's Columns with default literal "One".
   */
  @Override
  public EAttribute getPanelControlType_GridColumns()
  {
    return (EAttribute) panelControlTypeEClass.getEStructuralFeatures().get(0);
  }

  @Override
  public EClass getTableControlType()
  {
    return tableControlTypeEClass;
  }

  /**
   * Index 0, a single containment of TableHeaderControlType with no opposite.
   */
  @Override
  public EReference getTableControlType_TableHeaderType()
  {
    return (EReference) tableControlTypeEClass.getEStructuralFeatures().get(0);
  }

  @Override
  public EClass getSwitchControlType()
  {
    return switchControlTypeEClass;
  }

  /**
   * Index 0, the many-valued containment whose opposite is SwitchCaseType.switchControlType.
   */
  @Override
  public EReference getSwitchControlType_SwitchCaseTypes()
  {
    return (EReference) switchControlTypeEClass.getEStructuralFeatures().get(0);
  }

  /**
   * SwitchCaseType extends GroupControlType, so each case holds its own child controls.
   */
  @Override
  public EClass getSwitchCaseType()
  {
    return switchCaseTypeEClass;
  }

  /**
   * Index 0, the back pointer to the owning switch control.
   */
  @Override
  public EReference getSwitchCaseType_SwitchControlType()
  {
    return (EReference) switchCaseTypeEClass.getEStructuralFeatures().get(0);
  }

  @Override
  public EClass getSelectControlType()
  {
    return selectControlTypeEClass;
  }

  /**
   * Index 0, a single containment of SelectItemType whose opposite is
   * SelectItemType.selectControlType.
   */
  @Override
  public EReference getSelectControlType_SelectItemType()
  {
    return (EReference) selectControlTypeEClass.getEStructuralFeatures().get(0);
  }

  /**
   * Index 1, transient, volatile and derived but still changeable, so get and set both go to the
   * implementation with nothing stored.
   */
  @Override
  public EAttribute getSelectControlType_CommentEnabled()
  {
    return (EAttribute) selectControlTypeEClass.getEStructuralFeatures().get(1);
  }

  /**
   * Index 2, an EInt whose default literal "1" gives the value 1.
   */
  @Override
  public EAttribute getSelectControlType_CommentRows()
  {
    return (EAttribute) selectControlTypeEClass.getEStructuralFeatures().get(2);
  }

  @Override
  public EAttribute getSelectControlType_OptionsUrl()
  {
    return (EAttribute) selectControlTypeEClass.getEStructuralFeatures().get(3);
  }

  @Override
  public EAttribute getSelectControlType_OptionValueBindPath()
  {
    return (EAttribute) selectControlTypeEClass.getEStructuralFeatures().get(4);
  }

  @Override
  public EAttribute getSelectControlType_OptionLabelBindPath()
  {
    return (EAttribute) selectControlTypeEClass.getEStructuralFeatures().get(5);
  }

  /**
   * Index 6, a string with default literal "DESIGN_TIME".
   */
  @Override
  public EAttribute getSelectControlType_OptionsSrcType()
  {
    return (EAttribute) selectControlTypeEClass.getEStructuralFeatures().get(6);
  }

  /**
   * SelectItemType extends Core's Type, not ControlType, and owns four references and one
   * attribute.
   */
  @Override
  public EClass getSelectItemType()
  {
    return selectItemTypeEClass;
  }

  /**
   * Index 0, the back pointer to the owning select control.
   */
  @Override
  public EReference getSelectItemType_SelectControlType()
  {
    return (EReference) selectItemTypeEClass.getEStructuralFeatures().get(0);
  }

  /**
   * Index 1; indexes 1 to 3 are three separate BindingType containments with no opposite, so
   * BindingType.controlType is not set for them.
   */
  @Override
  public EReference getSelectItemType_ContextBindingType()
  {
    return (EReference) selectItemTypeEClass.getEStructuralFeatures().get(1);
  }

  @Override
  public EReference getSelectItemType_LabelBindingType()
  {
    return (EReference) selectItemTypeEClass.getEStructuralFeatures().get(2);
  }

  @Override
  public EReference getSelectItemType_ValueBindingType()
  {
    return (EReference) selectItemTypeEClass.getEStructuralFeatures().get(3);
  }

  /**
   * Index 4, a many-valued unique string list, so the same option string is not stored twice.
   */
  @Override
  public EAttribute getSelectItemType_Options()
  {
    return (EAttribute) selectItemTypeEClass.getEStructuralFeatures().get(4);
  }

  /**
   * Select1ControlType extends SelectControlType and owns no features.
   */
  @Override
  public EClass getSelect1ControlType()
  {
    return select1ControlTypeEClass;
  }

  @Override
  public EClass getInputControlType()
  {
    return inputControlTypeEClass;
  }

  /**
   * Index 0, an EInt whose default literal "-1" gives the value -1.
   */
  @Override
  public EAttribute getInputControlType_MaxLength()
  {
    return (EAttribute) inputControlTypeEClass.getEStructuralFeatures().get(0);
  }

  @Override
  public EClass getRichTextareaControlType()
  {
    return richTextareaControlTypeEClass;
  }

  @Override
  public EClass getSecretControlType()
  {
    return secretControlTypeEClass;
  }

  @Override
  public EClass getTextareaControlType()
  {
    return textareaControlTypeEClass;
  }

  /**
   * Index 0, an EInt whose default literal "3" gives the value 3.
   */
  @Override
  public EAttribute getTextareaControlType_Rows()
  {
    return (EAttribute) textareaControlTypeEClass.getEStructuralFeatures().get(0);
  }

  /**
   * OutputControlType extends both ControlType and ColoredControl; video, image, link and form
   * viewer controls extend it.
   */
  @Override
  public EClass getOutputControlType()
  {
    return outputControlTypeEClass;
  }

  /**
   * Index 0 of OutputControlType's own list; controlColor from ColoredControl is inherited and not
   * counted here.
   */
  @Override
  public EAttribute getOutputControlType_OutputValue()
  {
    return (EAttribute) outputControlTypeEClass.getEStructuralFeatures().get(0);
  }

  @Override
  public EClass getVideoControlType()
  {
    return videoControlTypeEClass;
  }

  @Override
  public EClass getImageControlType()
  {
    return imageControlTypeEClass;
  }

  @Override
  public EClass getLinkControlType()
  {
    return linkControlTypeEClass;
  }

  /**
   * Index 0, a boolean defaulting to true.
   */
  @Override
  public EAttribute getLinkControlType_NewWindow()
  {
    return (EAttribute) linkControlTypeEClass.getEStructuralFeatures().get(0);
  }

  @Override
  public EClass getRangeControlType()
  {
    return rangeControlTypeEClass;
  }

  /**
   * Index 0; start, end and step are all strings, so range bounds are not checked as numbers in
   * the metadata.
   */
  @Override
  public EAttribute getRangeControlType_Start()
  {
    return (EAttribute) rangeControlTypeEClass.getEStructuralFeatures().get(0);
  }

  @Override
  public EAttribute getRangeControlType_End()
  {
    return (EAttribute) rangeControlTypeEClass.getEStructuralFeatures().get(1);
  }

  @Override
  public EAttribute getRangeControlType_Step()
  {
    return (EAttribute) rangeControlTypeEClass.getEStructuralFeatures().get(2);
  }

  @Override
  public EClass getUploadControlType()
  {
    return uploadControlTypeEClass;
  }

  /**
   * Index 0; minFiles, maxFiles and maxSize are primitive EInt with no default, so each reads as 0
   * until set.
   */
  @Override
  public EAttribute getUploadControlType_MinFiles()
  {
    return (EAttribute) uploadControlTypeEClass.getEStructuralFeatures().get(0);
  }

  @Override
  public EAttribute getUploadControlType_MaxFiles()
  {
    return (EAttribute) uploadControlTypeEClass.getEStructuralFeatures().get(1);
  }

  @Override
  public EAttribute getUploadControlType_MaxSize()
  {
    return (EAttribute) uploadControlTypeEClass.getEStructuralFeatures().get(2);
  }

  /**
   * Index 3, a boolean defaulting to true.
   */
  @Override
  public EAttribute getUploadControlType_MultipleDisabled()
  {
    return (EAttribute) uploadControlTypeEClass.getEStructuralFeatures().get(3);
  }

  /**
   * Index 4, a many-valued, unsettable string list; the class also declares a setContentTypes
   * operation taking a list of strings.
   */
  @Override
  public EAttribute getUploadControlType_ContentTypes()
  {
    return (EAttribute) uploadControlTypeEClass.getEStructuralFeatures().get(4);
  }

  /**
   * Index 5, a many-valued, unsettable string list that has a matching setExtensions operation.
   */
  @Override
  public EAttribute getUploadControlType_Extensions()
  {
    return (EAttribute) uploadControlTypeEClass.getEStructuralFeatures().get(5);
  }

  /**
   * Index 6, a string with its own default literal.
   */
  @Override
  public EAttribute getUploadControlType_AttachmentName()
  {
    return (EAttribute) uploadControlTypeEClass.getEStructuralFeatures().get(6);
  }

  /**
   * TriggerControlType extends ControlType and ColoredControl and owns no features.
   */
  @Override
  public EClass getTriggerControlType()
  {
    return triggerControlTypeEClass;
  }

  @Override
  public EClass getSubmitControlType()
  {
    return submitControlTypeEClass;
  }

  /**
   * Index 0; action and method at indexes 0 and 1 are optional strings.
   */
  @Override
  public EAttribute getSubmitControlType_Action()
  {
    return (EAttribute) submitControlTypeEClass.getEStructuralFeatures().get(0);
  }

  @Override
  public EAttribute getSubmitControlType_Method()
  {
    return (EAttribute) submitControlTypeEClass.getEStructuralFeatures().get(1);
  }

  /**
   * Index 2, a boolean defaulting to true.
   */
  @Override
  public EAttribute getSubmitControlType_CheckValid()
  {
    return (EAttribute) submitControlTypeEClass.getEStructuralFeatures().get(2);
  }

  @Override
  public EClass getTableHeaderControlType()
  {
    return tableHeaderControlTypeEClass;
  }

  @Override
  public EClass getLabelControlType()
  {
    return labelControlTypeEClass;
  }

  /**
   * Index 0, an EInt with default -1, separate from InputControlType.maxLength because
   * LabelControlType extends ControlType directly.
   */
  @Override
  public EAttribute getLabelControlType_MaxLength()
  {
    return (EAttribute) labelControlTypeEClass.getEStructuralFeatures().get(0);
  }

  @Override
  public EAttribute getLabelControlType_Pattern()
  {
    return (EAttribute) labelControlTypeEClass.getEStructuralFeatures().get(1);
  }

  /**
   * DateTimeControlType extends InputControlType, so it inherits maxLength and adds two format
   * attributes.
   */
  @Override
  public EClass getDateTimeControlType()
  {
    return dateTimeControlTypeEClass;
  }

  /**
   * Index 0 of its own list, typed by DateFormats with default literal "AUTOMATIC".
   */
  @Override
  public EAttribute getDateTimeControlType_DateFormat()
  {
    return (EAttribute) dateTimeControlTypeEClass.getEStructuralFeatures().get(0);
  }

  /**
   * Index 1, using the same DateFormats enum and default as dateFormat.
   */
  @Override
  public EAttribute getDateTimeControlType_TimeFormat()
  {
    return (EAttribute) dateTimeControlTypeEClass.getEStructuralFeatures().get(1);
  }

  @Override
  public EClass getFormViewerControlType()
  {
    return formViewerControlTypeEClass;
  }

  /**
   * Index 0, the only attribute in this package initialized with the unique flag off, which has no
   * effect for a single-valued feature.
   */
  @Override
  public EAttribute getFormViewerControlType_GeneratedFormUri()
  {
    return (EAttribute) formViewerControlTypeEClass.getEStructuralFeatures().get(0);
  }

  @Override
  public EClass getSignatureControlType()
  {
    return signatureControlTypeEClass;
  }

  @Override
  public EClass getVirtualControlType()
  {
    return virtualControlTypeEClass;
  }

  /**
   * Index 0, a non-containment ControlType reference, so the target control stays owned by its own
   * group.
   */
  @Override
  public EReference getVirtualControlType_ControlType()
  {
    return (EReference) virtualControlTypeEClass.getEStructuralFeatures().get(0);
  }

  @Override
  public EClass getPageBreakControlType()
  {
    return pageBreakControlTypeEClass;
  }

  /**
   * Index 0; phoneBreak and tabletBreak both default to true.
   */
  @Override
  public EAttribute getPageBreakControlType_PhoneBreak()
  {
    return (EAttribute) pageBreakControlTypeEClass.getEStructuralFeatures().get(0);
  }

  @Override
  public EAttribute getPageBreakControlType_TabletBreak()
  {
    return (EAttribute) pageBreakControlTypeEClass.getEStructuralFeatures().get(1);
  }

  @Override
  public EClass getColoredControl()
  {
    return coloredControlEClass;
  }

  /**
   * Index 0, typed by ControlColors with no default, so an unset value reads as DEFAULT, the
   * enum's first literal.
   */
  @Override
  public EAttribute getColoredControl_ControlColor()
  {
    return (EAttribute) coloredControlEClass.getEStructuralFeatures().get(0);
  }

  @Override
  public EClass getComboBoxControlType()
  {
    return comboBoxControlTypeEClass;
  }

  /**
   * Index 0; ComboBoxControlType extends ControlType directly, so this optionsUrl is separate from
   * the select control's.
   */
  @Override
  public EAttribute getComboBoxControlType_OptionsUrl()
  {
    return (EAttribute) comboBoxControlTypeEClass.getEStructuralFeatures().get(0);
  }

  /**
   * Index 1, a boolean defaulting to false.
   */
  @Override
  public EAttribute getComboBoxControlType_SingleValueOnly()
  {
    return (EAttribute) comboBoxControlTypeEClass.getEStructuralFeatures().get(1);
  }

  @Override
  public EAttribute getComboBoxControlType_OptionsSrcType()
  {
    return (EAttribute) comboBoxControlTypeEClass.getEStructuralFeatures().get(2);
  }

  @Override
  public EAttribute getComboBoxControlType_BindPath()
  {
    return (EAttribute) comboBoxControlTypeEClass.getEStructuralFeatures().get(3);
  }

  /**
   * Index 4, a primitive boolean with no default.
   */
  @Override
  public EAttribute getComboBoxControlType_OptionsValueOnly()
  {
    return (EAttribute) comboBoxControlTypeEClass.getEStructuralFeatures().get(4);
  }

  /**
   * PasswordControlType extends InputControlType and adds one attribute plus a getPasswordPolicy
   * operation.
   */
  @Override
  public EClass getPasswordControlType()
  {
    return passwordControlTypeEClass;
  }

  /**
   * Index 0, a primitive boolean with no default.
   */
  @Override
  public EAttribute getPasswordControlType_ShowPasswordStrength()
  {
    return (EAttribute) passwordControlTypeEClass.getEStructuralFeatures().get(0);
  }

  @Override
  public EClass getPasswordPolicy()
  {
    return passwordPolicyEClass;
  }

  /**
   * Index 0, typed by PasswordStrength with no default, so an unset value reads as VERY_VERY_WEAK,
   * the first literal.
   */
  @Override
  public EAttribute getPasswordPolicy_Strength()
  {
    return (EAttribute) passwordPolicyEClass.getEStructuralFeatures().get(0);
  }

  @Override
  public EAttribute getPasswordPolicy_PolicyEnabled()
  {
    return (EAttribute) passwordPolicyEClass.getEStructuralFeatures().get(1);
  }

  /**
   * Index 2, typed by Core's LocalDate.
   */
  @Override
  public EAttribute getPasswordPolicy_EffectiveFrom()
  {
    return (EAttribute) passwordPolicyEClass.getEStructuralFeatures().get(2);
  }

  /**
   * Returns the enum field directly; its literals exist only after initializePackageContents() has
   * run.
   */
  @Override
  public EEnum getTextDisplayTypes()
  {
    return textDisplayTypesEEnum;
  }

  @Override
  public EEnum getContentDisplayTypes()
  {
    return contentDisplayTypesEEnum;
  }

  @Override
  public EEnum getSelectDisplayTypes()
  {
    return selectDisplayTypesEEnum;
  }

  @Override
  public EEnum getGroupDisplayTypes()
  {
    return groupDisplayTypesEEnum;
  }

  @Override
  public EEnum getTriggerDisplayTypes()
  {
    return triggerDisplayTypesEEnum;
  }

  @Override
  public EEnum getFormWidth()
  {
    // FormWidth is the type of FormType.width, and its first literal, REGULAR, acts as that
    // attribute's default.
    return formWidthEEnum;
  }

  @Override
  public EEnum getDateFormats()
  {
    // DateFormats types both DateTimeControlType attributes, which name AUTOMATIC explicitly as
    // their default.
    return dateFormatsEEnum;
  }

  @Override
  public EEnum getControlColors()
  {
    return controlColorsEEnum;
  }

  @Override
  public EEnum getPrintOrientations()
  {
    return printOrientationsEEnum;
  }

  @Override
  public EEnum getPasswordStrength()
  {
    return passwordStrengthEEnum;
  }

  /**
   * Returns the factory passed to the constructor, cast to the model's own factory interface.
   */
  @Override
  public FormTypeFactory getFormTypeFactory()
  {
    return (FormTypeFactory) getEFactoryInstance();
  }

  /**
   * Instance flag, unlike the static isInited, so it guards this one package object against a
   * second build.
   */
  private boolean isCreated = false;

  /**
   * Creates the meta-model objects for the package.  This method is
   * guarded to have no affect on any invocation but its first.
   */
  public void createPackageContents()
  {
    // A repeated call would otherwise create a second set of classes and overwrite the fields the
    // getters read.
    if (isCreated)
    {
      return;
    }
    // Set before any classifier is built, so a call that re-enters during creation returns at
    // once.
    isCreated = true;

    // Create classes and their features
    formTypeEClass = createEClass(FORM_TYPE);
    // The order of these create calls fixes each feature's position in formTypeEClass's own
    // feature list; getFormType_Version reads position 0, getFormType_SignaturePad position 37.
    createEAttribute(formTypeEClass, FORM_TYPE__VERSION);
    createEAttribute(formTypeEClass, FORM_TYPE__OBVEFEN_VERSION);
    // References and attributes share one ordered list, so this reference takes position 2 even
    // though the calls before it created attributes.
    createEReference(formTypeEClass, FORM_TYPE__RULE_TYPES);
    createEReference(formTypeEClass, FORM_TYPE__ROOT_CONTROL_TYPE);
    createEReference(formTypeEClass, FORM_TYPE__DEFAULT_FORM);
    createEReference(formTypeEClass, FORM_TYPE__STYLE);
    createEReference(formTypeEClass, FORM_TYPE__DOCUMENT_BINDING_TYPE);
    createEReference(formTypeEClass, FORM_TYPE__WRAPPER);
    createEReference(formTypeEClass, FORM_TYPE__THEME);
    createEAttribute(formTypeEClass, FORM_TYPE__VERTICAL);
    createEAttribute(formTypeEClass, FORM_TYPE__WIDTH);
    createEAttribute(formTypeEClass, FORM_TYPE__PRINTABLE);
    createEAttribute(formTypeEClass, FORM_TYPE__SHOW_POWERED_BY);
    createEReference(formTypeEClass, FORM_TYPE__REPLY_TO_CONTROL_TYPE);
    createEAttribute(formTypeEClass, FORM_TYPE__AUTO_RESPOND);
    createEAttribute(formTypeEClass, FORM_TYPE__SHOW_SAVE_SWITCH);
    createEAttribute(formTypeEClass, FORM_TYPE__CHALLENGE_REQUIRED);
    createEAttribute(formTypeEClass, FORM_TYPE__SAVE_PDF);
    createEAttribute(formTypeEClass, FORM_TYPE__TASK_TEMPLATE);
    createEAttribute(formTypeEClass, FORM_TYPE__SHOW_AUTH);
    createEAttribute(formTypeEClass, FORM_TYPE__SHOW_IN_TASK_LIST);
    createEAttribute(formTypeEClass, FORM_TYPE__SAVE_SNAPSHOT);
    createEAttribute(formTypeEClass, FORM_TYPE__TRACKING_ID);
    createEAttribute(formTypeEClass, FORM_TYPE__READ_ONLY);
    createEAttribute(formTypeEClass, FORM_TYPE__TRACKING_URL);
    createEReference(formTypeEClass, FORM_TYPE__PHONE_ROOT_CONTROL_TYPE);
    createEReference(formTypeEClass, FORM_TYPE__TABLET_ROOT_CONTROL_TYPE);
    createEAttribute(formTypeEClass, FORM_TYPE__POSITION_INTERVAL);
    createEAttribute(formTypeEClass, FORM_TYPE__POSITION_PERIOD);
    createEAttribute(formTypeEClass, FORM_TYPE__POSITION_TIMEOUT);
    createEAttribute(formTypeEClass, FORM_TYPE__POSITION_ENHANCED);
    createEAttribute(formTypeEClass, FORM_TYPE__EXT_ID);
    createEReference(formTypeEClass, FORM_TYPE__LAST_PERSISTED_FORM_TYPE);
    createEAttribute(formTypeEClass, FORM_TYPE__DECORATED);
    createEAttribute(formTypeEClass, FORM_TYPE__UPGRADE_REQUIRED);
    createEAttribute(formTypeEClass, FORM_TYPE__ENHANCED_ACCESSIBILITY);
    createEAttribute(formTypeEClass, FORM_TYPE__SAVE_PDF_NAME);
    createEAttribute(formTypeEClass, FORM_TYPE__SIGNATURE_PAD);

    // Forty-seven attribute calls follow, at positions 0 to 46 that match the StyleType getters.
    styleTypeEClass = createEClass(STYLE_TYPE);
    createEAttribute(styleTypeEClass, STYLE_TYPE__WIDTH);
    createEAttribute(styleTypeEClass, STYLE_TYPE__HEIGHT);
    createEAttribute(styleTypeEClass, STYLE_TYPE__MARGIN);
    createEAttribute(styleTypeEClass, STYLE_TYPE__PADDING);
    createEAttribute(styleTypeEClass, STYLE_TYPE__CSS_CLASS);
    createEAttribute(styleTypeEClass, STYLE_TYPE__LABEL_WIDTH);
    createEAttribute(styleTypeEClass, STYLE_TYPE__CONTROL_WIDTH);
    createEAttribute(styleTypeEClass, STYLE_TYPE__ITEM_WIDTH);
    createEAttribute(styleTypeEClass, STYLE_TYPE__HORIZONTAL);
    createEAttribute(styleTypeEClass, STYLE_TYPE__LABEL_BOLD);
    createEAttribute(styleTypeEClass, STYLE_TYPE__LABEL_ITALIC);
    createEAttribute(styleTypeEClass, STYLE_TYPE__LABEL_SIZE);
    createEAttribute(styleTypeEClass, STYLE_TYPE__LABEL_COLOR);
    createEAttribute(styleTypeEClass, STYLE_TYPE__BORDER_COLOR);
    createEAttribute(styleTypeEClass, STYLE_TYPE__BORDER_WIDTH);
    createEAttribute(styleTypeEClass, STYLE_TYPE__BORDER_STYLE);
    createEAttribute(styleTypeEClass, STYLE_TYPE__BACKGROUND_COLOR);
    createEAttribute(styleTypeEClass, STYLE_TYPE__FONT_NAME);
    createEAttribute(styleTypeEClass, STYLE_TYPE__FONT_SIZE);
    createEAttribute(styleTypeEClass, STYLE_TYPE__FONT_COLOR);
    createEAttribute(styleTypeEClass, STYLE_TYPE__ID);
    createEAttribute(styleTypeEClass, STYLE_TYPE__CENTER);
    createEAttribute(styleTypeEClass, STYLE_TYPE__PRINT_FONT);
    createEAttribute(styleTypeEClass, STYLE_TYPE__COLOR_SCHEME);
    createEAttribute(styleTypeEClass, STYLE_TYPE__NEW_LINE);
    createEAttribute(styleTypeEClass, STYLE_TYPE__EXPANDABLE);
    createEAttribute(styleTypeEClass, STYLE_TYPE__SHOW_PICKER);
    createEAttribute(styleTypeEClass, STYLE_TYPE__HIDE_ITEM_LABEL);
    createEAttribute(styleTypeEClass, STYLE_TYPE__STYLE_ERROR);
    createEAttribute(styleTypeEClass, STYLE_TYPE__PRINT_ORIENTATION);
    createEAttribute(styleTypeEClass, STYLE_TYPE__PRINT_MARGIN_TOP);
    createEAttribute(styleTypeEClass, STYLE_TYPE__PRINT_MARGIN_BOTTOM);
    createEAttribute(styleTypeEClass, STYLE_TYPE__PRINT_MARGIN_LEFT);
    createEAttribute(styleTypeEClass, STYLE_TYPE__PRINT_MARGIN_RIGHT);
    createEAttribute(styleTypeEClass, STYLE_TYPE__PRINT_HEADER_LEFT);
    createEAttribute(styleTypeEClass, STYLE_TYPE__PRINT_HEADER_CENTER);
    createEAttribute(styleTypeEClass, STYLE_TYPE__PRINT_HEADER_RIGHT);
    createEAttribute(styleTypeEClass, STYLE_TYPE__PRINT_FOOTER_LEFT);
    createEAttribute(styleTypeEClass, STYLE_TYPE__PRINT_FOOTER_CENTER);
    createEAttribute(styleTypeEClass, STYLE_TYPE__PRINT_FOOTER_RIGHT);
    createEAttribute(styleTypeEClass, STYLE_TYPE__ROW_STRIPING);
    createEAttribute(styleTypeEClass, STYLE_TYPE__ROW_HOVER);
    createEAttribute(styleTypeEClass, STYLE_TYPE__ROW_BORDERS);
    createEAttribute(styleTypeEClass, STYLE_TYPE__ORDER_COLUMN_HILIGHT);
    createEAttribute(styleTypeEClass, STYLE_TYPE__COMPACT);
    createEAttribute(styleTypeEClass, STYLE_TYPE__WRAP);
    createEAttribute(styleTypeEClass, STYLE_TYPE__SELECTABLE_ROWS);

    formRuleTypeEClass = createEClass(FORM_RULE_TYPE);
    createEReference(formRuleTypeEClass, FORM_RULE_TYPE__FORM_TYPE);

    // BindingType mixes attributes and references: path at 0, controlType at 1, up to
    // typedRequired at 12.
    bindingTypeEClass = createEClass(BINDING_TYPE);
    createEAttribute(bindingTypeEClass, BINDING_TYPE__PATH);
    createEReference(bindingTypeEClass, BINDING_TYPE__CONTROL_TYPE);
    createEAttribute(bindingTypeEClass, BINDING_TYPE__PATH_TYPE);
    createEReference(bindingTypeEClass, BINDING_TYPE__PARENT_BINDING_TYPE);
    createEReference(bindingTypeEClass, BINDING_TYPE__BINDING_TYPES);
    createEAttribute(bindingTypeEClass, BINDING_TYPE__NODE_TYPE);
    createEAttribute(bindingTypeEClass, BINDING_TYPE__TYPED);
    createEAttribute(bindingTypeEClass, BINDING_TYPE__PATTERN);
    createEReference(bindingTypeEClass, BINDING_TYPE__TYPE_DEFINITION);
    createEAttribute(bindingTypeEClass, BINDING_TYPE__RELATIVE);
    createEAttribute(bindingTypeEClass, BINDING_TYPE__ALLOWED_VALUES_OPEN);
    createEAttribute(bindingTypeEClass, BINDING_TYPE__SAVED_NODE_TYPE_ID);
    createEAttribute(bindingTypeEClass, BINDING_TYPE__TYPED_REQUIRED);

    documentBindingTypeEClass = createEClass(DOCUMENT_BINDING_TYPE);
    createEReference(documentBindingTypeEClass, DOCUMENT_BINDING_TYPE__FORM_TYPE);
    createEReference(documentBindingTypeEClass, DOCUMENT_BINDING_TYPE__DOCUMENT_TYPE);

    // Thirty-three ControlType features follow, at positions 0 to 32.
    controlTypeEClass = createEClass(CONTROL_TYPE);
    createEAttribute(controlTypeEClass, CONTROL_TYPE__LABEL);
    createEAttribute(controlTypeEClass, CONTROL_TYPE__HINT);
    createEAttribute(controlTypeEClass, CONTROL_TYPE__HELP);
    createEReference(controlTypeEClass, CONTROL_TYPE__PARENT_CONTROL_TYPE);
    createEReference(controlTypeEClass, CONTROL_TYPE__BINDING_TYPE);
    createEAttribute(controlTypeEClass, CONTROL_TYPE__DISPLAY_TYPE);
    createEReference(controlTypeEClass, CONTROL_TYPE__STYLE);
    createEAttribute(controlTypeEClass, CONTROL_TYPE__EXT_ID);
    createEAttribute(controlTypeEClass, CONTROL_TYPE__PASSWORD);
    createEAttribute(controlTypeEClass, CONTROL_TYPE__HIDELABEL);
    createEAttribute(controlTypeEClass, CONTROL_TYPE__SENSITIVE);
    createEAttribute(controlTypeEClass, CONTROL_TYPE__EXCLUDE_FROM_DOCUMENT);
    createEAttribute(controlTypeEClass, CONTROL_TYPE__VALIDATION_MSG);
    createEReference(controlTypeEClass, CONTROL_TYPE__RULE_TYPE);
    createEAttribute(controlTypeEClass, CONTROL_TYPE__NAME_PREFIX);
    createEAttribute(controlTypeEClass, CONTROL_TYPE__CUSTOM);
    createEAttribute(controlTypeEClass, CONTROL_TYPE__CUSTOM_ID);
    createEAttribute(controlTypeEClass, CONTROL_TYPE__PRINTABLE);
    createEAttribute(controlTypeEClass, CONTROL_TYPE__SIGNABLE);
    createEAttribute(controlTypeEClass, CONTROL_TYPE__MUST_SIGN);
    createEAttribute(controlTypeEClass, CONTROL_TYPE__LOCK_SIGNED);
    createEAttribute(controlTypeEClass, CONTROL_TYPE__HIDE_UNAUTHORIZED);
    createEAttribute(controlTypeEClass, CONTROL_TYPE__ENABLED_FOR_FORMS);
    createEAttribute(controlTypeEClass, CONTROL_TYPE__ENABLED_FOR_FLOW_FORMS);
    createEAttribute(controlTypeEClass, CONTROL_TYPE__WET_SIGNABLE);
    createEAttribute(controlTypeEClass, CONTROL_TYPE__CUSTOM_DECORATOR);
    createEAttribute(controlTypeEClass, CONTROL_TYPE__PLACEHOLDER);
    createEAttribute(controlTypeEClass, CONTROL_TYPE__USE_DEFAULT_DECORATOR);
    createEAttribute(controlTypeEClass, CONTROL_TYPE__COLUMNS);
    createEAttribute(controlTypeEClass, CONTROL_TYPE__ALTERNATE_TEXT);
    createEAttribute(controlTypeEClass, CONTROL_TYPE__TRANSIENT);
    createEAttribute(controlTypeEClass, CONTROL_TYPE__PROMPT_ON_DELETE);
    createEAttribute(controlTypeEClass, CONTROL_TYPE__DELETE_PROMPT);

    groupControlTypeEClass = createEClass(GROUP_CONTROL_TYPE);
    createEReference(groupControlTypeEClass, GROUP_CONTROL_TYPE__CONTROL_TYPES);

    // Classes with no feature calls, such as this one, still get their own metaclass so instances
    // can be told apart by type.
    sectionControlTypeEClass = createEClass(SECTION_CONTROL_TYPE);

    repeatControlTypeEClass = createEClass(REPEAT_CONTROL_TYPE);

    panelControlTypeEClass = createEClass(PANEL_CONTROL_TYPE);
    createEAttribute(panelControlTypeEClass, PANEL_CONTROL_TYPE__GRID_COLUMNS);

    tableControlTypeEClass = createEClass(TABLE_CONTROL_TYPE);
    createEReference(tableControlTypeEClass, TABLE_CONTROL_TYPE__TABLE_HEADER_TYPE);

    switchControlTypeEClass = createEClass(SWITCH_CONTROL_TYPE);
    createEReference(switchControlTypeEClass, SWITCH_CONTROL_TYPE__SWITCH_CASE_TYPES);

    switchCaseTypeEClass = createEClass(SWITCH_CASE_TYPE);
    createEReference(switchCaseTypeEClass, SWITCH_CASE_TYPE__SWITCH_CONTROL_TYPE);

    // For each class below, only the order of the create calls matters to the getters: the
    // reference comes first, so getSelectControlType_SelectItemType reads position 0, followed by
    // six attributes at positions 1 to 6.
    selectControlTypeEClass = createEClass(SELECT_CONTROL_TYPE);
    createEReference(selectControlTypeEClass, 43);
    createEAttribute(selectControlTypeEClass, 44);
    createEAttribute(selectControlTypeEClass, 45);
    createEAttribute(selectControlTypeEClass, 46);
    createEAttribute(selectControlTypeEClass, 47);
    createEAttribute(selectControlTypeEClass, 48);
    createEAttribute(selectControlTypeEClass, 49);

    // Four references and then one attribute, so getSelectItemType_Options reads position 4.
    selectItemTypeEClass = createEClass(14);
    createEReference(selectItemTypeEClass, 6);
    createEReference(selectItemTypeEClass, 7);
    createEReference(selectItemTypeEClass, 8);
    createEReference(selectItemTypeEClass, 9);
    createEAttribute(selectItemTypeEClass, 10);

    select1ControlTypeEClass = createEClass(15);

    inputControlTypeEClass = createEClass(16);
    createEAttribute(inputControlTypeEClass, 43);

    richTextareaControlTypeEClass = createEClass(17);

    secretControlTypeEClass = createEClass(18);

    textareaControlTypeEClass = createEClass(19);
    createEAttribute(textareaControlTypeEClass, 43);

    outputControlTypeEClass = createEClass(20);
    createEAttribute(outputControlTypeEClass, 44);

    videoControlTypeEClass = createEClass(21);

    imageControlTypeEClass = createEClass(22);

    linkControlTypeEClass = createEClass(23);
    createEAttribute(linkControlTypeEClass, 45);

    rangeControlTypeEClass = createEClass(24);
    createEAttribute(rangeControlTypeEClass, 43);
    createEAttribute(rangeControlTypeEClass, 44);
    createEAttribute(rangeControlTypeEClass, 45);

    // Seven attribute calls, read back by the UploadControlType getters at positions 0 to 6.
    uploadControlTypeEClass = createEClass(25);
    createEAttribute(uploadControlTypeEClass, 43);
    createEAttribute(uploadControlTypeEClass, 44);
    createEAttribute(uploadControlTypeEClass, 45);
    createEAttribute(uploadControlTypeEClass, 46);
    createEAttribute(uploadControlTypeEClass, 47);
    createEAttribute(uploadControlTypeEClass, 48);
    createEAttribute(uploadControlTypeEClass, 49);

    triggerControlTypeEClass = createEClass(26);

    submitControlTypeEClass = createEClass(27);
    createEAttribute(submitControlTypeEClass, 43);
    createEAttribute(submitControlTypeEClass, 44);
    createEAttribute(submitControlTypeEClass, 45);

    tableHeaderControlTypeEClass = createEClass(28);

    labelControlTypeEClass = createEClass(29);
    createEAttribute(labelControlTypeEClass, 43);
    createEAttribute(labelControlTypeEClass, 44);

    dateTimeControlTypeEClass = createEClass(30);
    createEAttribute(dateTimeControlTypeEClass, 44);
    createEAttribute(dateTimeControlTypeEClass, 45);

    formViewerControlTypeEClass = createEClass(31);
    createEAttribute(formViewerControlTypeEClass, 45);

    signatureControlTypeEClass = createEClass(32);

    virtualControlTypeEClass = createEClass(33);
    createEReference(virtualControlTypeEClass, 44);

    pageBreakControlTypeEClass = createEClass(34);
    createEAttribute(pageBreakControlTypeEClass, 43);
    createEAttribute(pageBreakControlTypeEClass, 44);

    // A single attribute, read back by getColoredControl_ControlColor at position 0.
    coloredControlEClass = createEClass(35);
    createEAttribute(coloredControlEClass, 0);

    comboBoxControlTypeEClass = createEClass(36);
    createEAttribute(comboBoxControlTypeEClass, 43);
    createEAttribute(comboBoxControlTypeEClass, 44);
    createEAttribute(comboBoxControlTypeEClass, 45);
    createEAttribute(comboBoxControlTypeEClass, 46);
    createEAttribute(comboBoxControlTypeEClass, 47);

    passwordControlTypeEClass = createEClass(37);
    createEAttribute(passwordControlTypeEClass, 44);

    // Three attributes, read back at positions 0 to 2 by the PasswordPolicy getters.
    passwordPolicyEClass = createEClass(PASSWORD_POLICY);
    createEAttribute(passwordPolicyEClass, PASSWORD_POLICY__STRENGTH);
    createEAttribute(passwordPolicyEClass, PASSWORD_POLICY__POLICY_ENABLED);
    createEAttribute(passwordPolicyEClass, PASSWORD_POLICY__EFFECTIVE_FROM);

    // Create enums
    textDisplayTypesEEnum = createEEnum(TEXT_DISPLAY_TYPES);
    // Enums are created empty here; initializePackageContents() adds their literals and sets their
    // instance classes.
    contentDisplayTypesEEnum = createEEnum(CONTENT_DISPLAY_TYPES);
    selectDisplayTypesEEnum = createEEnum(SELECT_DISPLAY_TYPES);
    groupDisplayTypesEEnum = createEEnum(GROUP_DISPLAY_TYPES);
    triggerDisplayTypesEEnum = createEEnum(TRIGGER_DISPLAY_TYPES);
    formWidthEEnum = createEEnum(FORM_WIDTH);
    dateFormatsEEnum = createEEnum(DATE_FORMATS);
    controlColorsEEnum = createEEnum(CONTROL_COLORS);
    printOrientationsEEnum = createEEnum(PRINT_ORIENTATIONS);
    passwordStrengthEEnum = createEEnum(PASSWORD_STRENGTH);
  }

  /**
   * Separate from isCreated because initialization is a later, distinct pass that needs every
   * dependency created first.
   */
  private boolean isInitialized = false;

  /**
   * Complete the initialization of the package and its meta-model.  This
   * method is guarded to have no affect on any invocation but its first.
   */
  public void initializePackageContents()
  {
    // Guards against adding supertypes, operations and enum literals a second time, which would
    // duplicate entries in those lists.
    if (isInitialized)
    {
      return;
    }
    isInitialized = true;

    // Initialize package
    setName("type");
    // nsPrefix "fft" is the short namespace prefix that goes with the namespace URI below.
    setNsPrefix("fft");
    // Must stay the same string as the constructor argument and the registry key used in init().
    setNsURI("http://www.galranex.com/forms/form/type");

    // Obtain other dependent packages
    CorePackage theCorePackage = (CorePackage) EPackage.Registry.INSTANCE
        .getEPackage("http://www.galranex.com/forms/core");
    DocumentTypePackage theDocumentTypePackage = (DocumentTypePackage) EPackage.Registry.INSTANCE
        .getEPackage("http://www.galranex.com/forms/document/type");
    ActionTypePackage theActionTypePackage = (ActionTypePackage) EPackage.Registry.INSTANCE
        .getEPackage("http://www.galranex.com/forms/action/type");
    MappingPackage theMappingPackage = (MappingPackage) EPackage.Registry.INSTANCE
        .getEPackage("http://www.galranex.com/forms/document/mapping");
    FormPackage theFormPackage = (FormPackage) EPackage.Registry.INSTANCE
        .getEPackage("http://www.galranex.com/forms/form/instance");
    StoragePackage theStoragePackage = (StoragePackage) EPackage.Registry.INSTANCE
        .getEPackage("http://www.galranex.com/forms/storage");
    UserPackage theUserPackage = (UserPackage) EPackage.Registry.INSTANCE
        .getEPackage("http://www.galranex.com/forms/user");
    RuleTypePackage theRuleTypePackage = (RuleTypePackage) EPackage.Registry.INSTANCE
        .getEPackage("http://www.galranex.com/forms/rule/type");
    // The XSD package is found through its own eNS_URI constant rather than a literal string.
    XSDPackage theXSDPackage = (XSDPackage) EPackage.Registry.INSTANCE.getEPackage(XSDPackage.eNS_URI);

    // Add supertypes to classes
    formTypeEClass.getESuperTypes().add(theCorePackage.getPathEvaluator());
    // Supertype order decides the order of inherited features in getEAllStructuralFeatures(), so
    // reordering these calls shifts the positions of inherited features without touching the
    // getters here.
    formTypeEClass.getESuperTypes().add(theCorePackage.getNamedNode());
    formTypeEClass.getESuperTypes().add(theCorePackage.getPublic());
    formTypeEClass.getESuperTypes().add(theDocumentTypePackage.getDocumentTypeContainer());
    formTypeEClass.getESuperTypes().add(theActionTypePackage.getActionTypeContainer());
    formTypeEClass.getESuperTypes().add(theCorePackage.getControlledType());
    formTypeEClass.getESuperTypes().add(theCorePackage.getKeyedType());
    formTypeEClass.getESuperTypes().add(theCorePackage.getDeployableType());
    formTypeEClass.getESuperTypes().add(theCorePackage.getACLType());
    formTypeEClass.getESuperTypes().add(theCorePackage.getThumbnailedType());
    formTypeEClass.getESuperTypes().add(theMappingPackage.getFormGenerationContainer());
    // FormRuleType takes its behavior from the rule type package's RuleType.
    formRuleTypeEClass.getESuperTypes().add(theRuleTypePackage.getRuleType());
    bindingTypeEClass.getESuperTypes().add(theCorePackage.getType());
    // Same-package supertypes are reached through this package's getters, which already return the
    // classes built in createPackageContents().
    documentBindingTypeEClass.getESuperTypes().add(this.getBindingType());
    controlTypeEClass.getESuperTypes().add(theCorePackage.getType());
    controlTypeEClass.getESuperTypes().add(theCorePackage.getControlledType());
    // GroupControlType extends ControlType, so a group is itself a control and groups can nest.
    groupControlTypeEClass.getESuperTypes().add(this.getControlType());
    sectionControlTypeEClass.getESuperTypes().add(this.getGroupControlType());
    repeatControlTypeEClass.getESuperTypes().add(this.getGroupControlType());
    panelControlTypeEClass.getESuperTypes().add(this.getGroupControlType());
    tableControlTypeEClass.getESuperTypes().add(this.getGroupControlType());
    switchControlTypeEClass.getESuperTypes().add(this.getControlType());
    switchCaseTypeEClass.getESuperTypes().add(this.getGroupControlType());
    selectControlTypeEClass.getESuperTypes().add(this.getControlType());
    selectItemTypeEClass.getESuperTypes().add(theCorePackage.getType());
    select1ControlTypeEClass.getESuperTypes().add(this.getSelectControlType());
    inputControlTypeEClass.getESuperTypes().add(this.getControlType());
    richTextareaControlTypeEClass.getESuperTypes().add(this.getControlType());
    secretControlTypeEClass.getESuperTypes().add(this.getControlType());
    textareaControlTypeEClass.getESuperTypes().add(this.getControlType());
    outputControlTypeEClass.getESuperTypes().add(this.getControlType());
    // OutputControlType has two supertypes; its subclasses, including video, image, link and form
    // viewer controls, therefore inherit controlColor too.
    outputControlTypeEClass.getESuperTypes().add(this.getColoredControl());
    videoControlTypeEClass.getESuperTypes().add(this.getOutputControlType());
    imageControlTypeEClass.getESuperTypes().add(this.getOutputControlType());
    linkControlTypeEClass.getESuperTypes().add(this.getOutputControlType());
    rangeControlTypeEClass.getESuperTypes().add(this.getControlType());
    uploadControlTypeEClass.getESuperTypes().add(this.getControlType());
    triggerControlTypeEClass.getESuperTypes().add(this.getControlType());
    // TriggerControlType is the other class that also lists ColoredControl.
    triggerControlTypeEClass.getESuperTypes().add(this.getColoredControl());
    submitControlTypeEClass.getESuperTypes().add(this.getControlType());
    tableHeaderControlTypeEClass.getESuperTypes().add(this.getGroupControlType());
    labelControlTypeEClass.getESuperTypes().add(this.getControlType());
    // DateTimeControlType and, further down, PasswordControlType extend InputControlType and so
    // inherit its maxLength attribute.
    dateTimeControlTypeEClass.getESuperTypes().add(this.getInputControlType());
    formViewerControlTypeEClass.getESuperTypes().add(this.getOutputControlType());
    signatureControlTypeEClass.getESuperTypes().add(this.getControlType());
    // VirtualControlType is a group in its own right and also points at another control through a
    // non-containment reference.
    virtualControlTypeEClass.getESuperTypes().add(this.getGroupControlType());
    pageBreakControlTypeEClass.getESuperTypes().add(this.getControlType());
    comboBoxControlTypeEClass.getESuperTypes().add(this.getControlType());
    passwordControlTypeEClass.getESuperTypes().add(this.getInputControlType());

    // Initialize classes and features; add operations and parameters
    initEClass(formTypeEClass, FormType.class, "FormType", !IS_ABSTRACT, !IS_INTERFACE,
        IS_GENERATED_INSTANCE_CLASS);
    // After the feature come its type, name, default literal, lower bound, upper bound and Java
    // container class, then the flags transient, volatile, changeable, unsettable, id, unique,
    // derived and ordered.
    initEAttribute(getFormType_Version(), ecorePackage.getEIntegerObject(), "version", "0", 0, 1,
        FormType.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE,
        !IS_DERIVED, IS_ORDERED);
    initEAttribute(getFormType_ObvefenVersion(), ecorePackage.getEString(), "obvefenVersion", "1.0", 0, 1,
        FormType.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE,
        !IS_DERIVED, IS_ORDERED);
    // References take the type, then the opposite end, name, default, bounds, container class and
    // flags including containment and resolve proxies; an upper bound of -1 means unbounded, so a
    // form can hold any number of rules.
    initEReference(getFormType_RuleTypes(), this.getFormRuleType(),
        this.getFormRuleType_FormType(), "ruleTypes", null, 0, -1, FormType.class, !IS_TRANSIENT,
        !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE,
        !IS_DERIVED, IS_ORDERED);
    // As a containment, a group set here gets this form as its container; placing the same group
    // in another containment removes it from here.
    initEReference(getFormType_RootControlType(), this.getGroupControlType(), null, "rootControlType",
        null, 0, 1, FormType.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE,
        IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
    // A containment of a class from another package, which is why the form instance package must
    // be created before this call.
    initEReference(getFormType_DefaultForm(), theFormPackage.getForm(), null, "defaultForm", null, 0, 1,
        FormType.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, IS_RESOLVE_PROXIES,
        !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
    initEReference(getFormType_Style(), this.getStyleType(), null, "style", null, 0, 1, FormType.class,
        !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, IS_RESOLVE_PROXIES, !IS_UNSETTABLE,
        IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
    // Paired with getDocumentBindingType_FormType, so adding a binding here sets that binding's
    // formType to this form.
    initEReference(getFormType_DocumentBindingType(), this.getDocumentBindingType(),
        this.getDocumentBindingType_FormType(), "documentBindingType", null, 0, -1, FormType.class,
        !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, IS_RESOLVE_PROXIES, !IS_UNSETTABLE,
        IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
    // Non-containment, but with an opposite in the storage package, so form and wrapper point at
    // each other without either owning the other.
    initEReference(getFormType_Wrapper(), theStoragePackage.getFormTypeWrapper(),
        theStoragePackage.getFormTypeWrapper_FormType(), "wrapper", null, 0, 1, FormType.class,
        !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE, IS_RESOLVE_PROXIES, !IS_UNSETTABLE,
        IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
    initEReference(getFormType_Theme(), theUserPackage.getTheme(), null, "theme", null, 0, 1,
        FormType.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE, IS_RESOLVE_PROXIES,
        !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
    // Boolean default literals such as "true" are strings here and become the attribute's default
    // value.
    initEAttribute(getFormType_Vertical(), ecorePackage.getEBoolean(), "vertical", "true", 0, 1,
        FormType.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE,
        !IS_DERIVED, IS_ORDERED);
    // No default literal, so FormWidth's first literal, REGULAR, is the effective default.
    initEAttribute(getFormType_Width(), this.getFormWidth(), "width", null, 0, 1, FormType.class,
        !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED,
        IS_ORDERED);
    initEAttribute(getFormType_Printable(), ecorePackage.getEBoolean(), "printable", "true", 0, 1,
        FormType.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE,
        !IS_DERIVED, IS_ORDERED);
    initEAttribute(getFormType_ShowPoweredBy(), ecorePackage.getEBoolean(), "showPoweredBy", "true", 0, 1,
        FormType.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE,
        !IS_DERIVED, IS_ORDERED);
    // Non-containment, so setting it does not move the control out of its group.
    initEReference(getFormType_ReplyToControlType(), this.getControlType(), null, "replyToControlType",
        null, 0, 1, FormType.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE,
        IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
    initEAttribute(getFormType_AutoRespond(), ecorePackage.getEBoolean(), "autoRespond", "true", 0, 1,
        FormType.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE,
        !IS_DERIVED, IS_ORDERED);
    initEAttribute(getFormType_ShowSaveSwitch(), ecorePackage.getEBoolean(), "showSaveSwitch", "false", 0,
        1, FormType.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE,
        !IS_DERIVED, IS_ORDERED);
    initEAttribute(getFormType_ChallengeRequired(), ecorePackage.getEBoolean(), "challengeRequired",
        "false", 0, 1, FormType.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID,
        IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
    // No default literal on a primitive boolean means an unset form reads as false.
    initEAttribute(getFormType_SavePdf(), ecorePackage.getEBoolean(), "savePdf", null, 0, 1, FormType.class,
        !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED,
        IS_ORDERED);
    initEAttribute(getFormType_TaskTemplate(), ecorePackage.getEString(), "taskTemplate", null, 0, 1,
        FormType.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE,
        !IS_DERIVED, IS_ORDERED);
    initEAttribute(getFormType_ShowAuth(), ecorePackage.getEBoolean(), "showAuth", "false", 0, 1,
        FormType.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE,
        !IS_DERIVED, IS_ORDERED);
    initEAttribute(getFormType_ShowInTaskList(), ecorePackage.getEBoolean(), "showInTaskList", "true", 0,
        1, FormType.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE,
        !IS_DERIVED, IS_ORDERED);
    // The type comes from the action type package, one of the cross-package links that need that
    // package created first.
    initEAttribute(getFormType_SaveSnapshot(), theActionTypePackage.getSnapshotFormat(), "saveSnapshot",
        null, 0, 1, FormType.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID,
        IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
    initEAttribute(getFormType_TrackingId(), ecorePackage.getEString(), "trackingId", null, 0, 1,
        FormType.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE,
        !IS_DERIVED, IS_ORDERED);
    initEAttribute(getFormType_ReadOnly(), ecorePackage.getEBoolean(), "readOnly", null, 0, 1,
        FormType.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE,
        !IS_DERIVED, IS_ORDERED);
    initEAttribute(getFormType_TrackingUrl(), ecorePackage.getEString(), "trackingUrl", null, 0, 1,
        FormType.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE,
        !IS_DERIVED, IS_ORDERED);
    // A second root container; each of the three roots can own a separate control tree.
    initEReference(getFormType_PhoneRootControlType(), this.getGroupControlType(), null,
        "phoneRootControlType", null, 0, 1, FormType.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE,
        IS_COMPOSITE, IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
    initEReference(getFormType_TabletRootControlType(), this.getGroupControlType(), null,
        "tabletRootControlType", null, 0, 1, FormType.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE,
        IS_COMPOSITE, IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
    // EShort with no default reads as 0 until set.
    initEAttribute(getFormType_PositionInterval(), ecorePackage.getEShort(), "positionInterval", null, 0,
        1, FormType.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE,
        !IS_DERIVED, IS_ORDERED);
    initEAttribute(getFormType_PositionPeriod(), theCorePackage.getPositionPeriod(), "positionPeriod",
        null, 0, 1, FormType.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID,
        IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
    // The literal "5" is parsed into the short default 5.
    initEAttribute(getFormType_PositionTimeout(), ecorePackage.getEShort(), "positionTimeout", "5", 0, 1,
        FormType.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE,
        !IS_DERIVED, IS_ORDERED);
    initEAttribute(getFormType_PositionEnhanced(), ecorePackage.getEBoolean(), "positionEnhanced", "false",
        0, 1, FormType.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE,
        !IS_DERIVED, IS_ORDERED);
    initEAttribute(getFormType_ExtId(), ecorePackage.getEString(), "extId", null, 0, 1, FormType.class,
        !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED,
        IS_ORDERED);
    // Transient and typed by FormType itself; a value placed here is not written when the form is
    // saved.
    initEReference(getFormType_LastPersistedFormType(), this.getFormType(), null, "lastPersistedFormType",
        null, 0, 1, FormType.class, IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE,
        IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
    initEAttribute(getFormType_Decorated(), ecorePackage.getEBoolean(), "decorated", "true", 0, 1,
        FormType.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE,
        !IS_DERIVED, IS_ORDERED);
    initEAttribute(getFormType_UpgradeRequired(), ecorePackage.getEBoolean(), "upgradeRequired", "false",
        0, 1, FormType.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE,
        !IS_DERIVED, IS_ORDERED);
    initEAttribute(getFormType_EnhancedAccessibility(), ecorePackage.getEBoolean(), "enhancedAccessibility",
        "false", 0, 1, FormType.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID,
        IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
    initEAttribute(getFormType_SavePdfName(), ecorePackage.getEString(), "savePdfName", null, 0, 1,
        FormType.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE,
        !IS_DERIVED, IS_ORDERED);
    initEAttribute(getFormType_SignaturePad(), ecorePackage.getEBoolean(), "signaturePad", "false", 0, 1,
        FormType.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE,
        !IS_DERIVED, IS_ORDERED);

    // StyleType has no supertypes, so all of its features are initialized below.
    initEClass(styleTypeEClass, StyleType.class, "StyleType", !IS_ABSTRACT, !IS_INTERFACE,
        IS_GENERATED_INSTANCE_CLASS);
    initEAttribute(getStyleType_Width(), ecorePackage.getEString(), "width", null, 0, 1, StyleType.class,
        !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED,
        IS_ORDERED);
    initEAttribute(getStyleType_Height(), ecorePackage.getEString(), "height", null, 0, 1, StyleType.class,
        !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED,
        IS_ORDERED);
    initEAttribute(getStyleType_Margin(), ecorePackage.getEString(), "margin", null, 0, 1, StyleType.class,
        !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED,
        IS_ORDERED);
    initEAttribute(getStyleType_Padding(), ecorePackage.getEString(), "padding", null, 0, 1, StyleType.class,
        !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED,
        IS_ORDERED);
    initEAttribute(getStyleType_CssClass(), ecorePackage.getEString(), "cssClass", null, 0, 1,
        StyleType.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE,
        !IS_DERIVED, IS_ORDERED);
    initEAttribute(getStyleType_LabelWidth(), ecorePackage.getEString(), "labelWidth", null, 0, 1,
        StyleType.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE,
        !IS_DERIVED, IS_ORDERED);
    initEAttribute(getStyleType_ControlWidth(), ecorePackage.getEString(), "controlWidth", null, 0, 1,
        StyleType.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE,
        !IS_DERIVED, IS_ORDERED);
    initEAttribute(getStyleType_ItemWidth(), ecorePackage.getEString(), "itemWidth", null, 0, 1,
        StyleType.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE,
        !IS_DERIVED, IS_ORDERED);
    initEAttribute(getStyleType_Horizontal(), ecorePackage.getEBoolean(), "horizontal", null, 0, 1,
        StyleType.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE,
        !IS_DERIVED, IS_ORDERED);
    initEAttribute(getStyleType_LabelBold(), ecorePackage.getEBoolean(), "labelBold", null, 0, 1,
        StyleType.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE,
        !IS_DERIVED, IS_ORDERED);
    initEAttribute(getStyleType_LabelItalic(), ecorePackage.getEBoolean(), "labelItalic", null, 0, 1,
        StyleType.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE,
        !IS_DERIVED, IS_ORDERED);
    initEAttribute(getStyleType_LabelSize(), ecorePackage.getEString(), "labelSize", null, 0, 1,
        StyleType.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE,
        !IS_DERIVED, IS_ORDERED);
    initEAttribute(getStyleType_LabelColor(), ecorePackage.getEString(), "labelColor", null, 0, 1,
        StyleType.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE,
        !IS_DERIVED, IS_ORDERED);
    initEAttribute(getStyleType_BorderColor(), ecorePackage.getEString(), "borderColor", null, 0, 1,
        StyleType.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE,
        !IS_DERIVED, IS_ORDERED);
    initEAttribute(getStyleType_BorderWidth(), ecorePackage.getEString(), "borderWidth", null, 0, 1,
        StyleType.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE,
        !IS_DERIVED, IS_ORDERED);
    initEAttribute(getStyleType_BorderStyle(), ecorePackage.getEString(), "borderStyle", null, 0, 1,
        StyleType.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE,
        !IS_DERIVED, IS_ORDERED);
    initEAttribute(getStyleType_BackgroundColor(), ecorePackage.getEString(), "backgroundColor", null, 0,
        1, StyleType.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE,
        !IS_DERIVED, IS_ORDERED);
    initEAttribute(getStyleType_FontName(), ecorePackage.getEString(), "fontName", null, 0, 1,
        StyleType.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE,
        !IS_DERIVED, IS_ORDERED);
    initEAttribute(getStyleType_FontSize(), ecorePackage.getEString(), "fontSize", null, 0, 1,
        StyleType.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE,
        !IS_DERIVED, IS_ORDERED);
    initEAttribute(getStyleType_FontColor(), ecorePackage.getEString(), "fontColor", null, 0, 1,
        StyleType.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE,
        !IS_DERIVED, IS_ORDERED);
    // The ID flag on this attribute is the only one in the package, so style objects are the ones
    // Ecore can find by identifier.
    initEAttribute(getStyleType_Id(), ecorePackage.getEString(), "id", null, 0, 1, StyleType.class,
        !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, IS_ID, IS_UNIQUE, !IS_DERIVED,
        IS_ORDERED);
    initEAttribute(getStyleType_Center(), ecorePackage.getEBoolean(), "center", null, 0, 1, StyleType.class,
        !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED,
        IS_ORDERED);
    initEAttribute(getStyleType_PrintFont(), ecorePackage.getEString(), "printFont", "", 0, 1,
        StyleType.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE,
        !IS_DERIVED, IS_ORDERED);
    initEAttribute(getStyleType_ColorScheme(), ecorePackage.getEString(), "colorScheme", null, 0, 1,
        StyleType.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE,
        !IS_DERIVED, IS_ORDERED);
    initEAttribute(getStyleType_NewLine(), ecorePackage.getEBoolean(), "newLine", "false", 0, 1,
        StyleType.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE,
        !IS_DERIVED, IS_ORDERED);
    initEAttribute(getStyleType_Expandable(), ecorePackage.getEBoolean(), "expandable", "true", 0, 1,
        StyleType.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE,
        !IS_DERIVED, IS_ORDERED);
    initEAttribute(getStyleType_ShowPicker(), ecorePackage.getEBoolean(), "showPicker", "true", 0, 1,
        StyleType.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE,
        !IS_DERIVED, IS_ORDERED);
    initEAttribute(getStyleType_HideItemLabel(), ecorePackage.getEBoolean(), "hideItemLabel", "false", 0,
        1, StyleType.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE,
        !IS_DERIVED, IS_ORDERED);
    // EInt with no default reads as 0 until set.
    initEAttribute(getStyleType_StyleError(), ecorePackage.getEInt(), "styleError", null, 0, 1,
        StyleType.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE,
        !IS_DERIVED, IS_ORDERED);
    // PrintOrientations has no default literal here, so DEFAULT, its first literal, is the
    // effective default.
    initEAttribute(getStyleType_PrintOrientation(), this.getPrintOrientations(), "printOrientation", null,
        0, 1, StyleType.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE,
        !IS_DERIVED, IS_ORDERED);
    initEAttribute(getStyleType_PrintMarginTop(), ecorePackage.getEString(), "printMarginTop", null, 0, 1,
        StyleType.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE,
        !IS_DERIVED, IS_ORDERED);
    initEAttribute(getStyleType_PrintMarginBottom(), ecorePackage.getEString(), "printMarginBottom", null,
        0, 1, StyleType.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE,
        !IS_DERIVED, IS_ORDERED);
    initEAttribute(getStyleType_PrintMarginLeft(), ecorePackage.getEString(), "printMarginLeft", null, 0,
        1, StyleType.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE,
        !IS_DERIVED, IS_ORDERED);
    initEAttribute(getStyleType_PrintMarginRight(), ecorePackage.getEString(), "printMarginRight", null, 0,
        1, StyleType.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE,
        !IS_DERIVED, IS_ORDERED);
    initEAttribute(getStyleType_PrintHeaderLeft(), ecorePackage.getEString(), "printHeaderLeft", null, 0,
        1, StyleType.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE,
        !IS_DERIVED, IS_ORDERED);
    initEAttribute(getStyleType_PrintHeaderCenter(), ecorePackage.getEString(), "printHeaderCenter", null,
        0, 1, StyleType.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE,
        !IS_DERIVED, IS_ORDERED);
    initEAttribute(getStyleType_PrintHeaderRight(), ecorePackage.getEString(), "printHeaderRight", null, 0,
        1, StyleType.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE,
        !IS_DERIVED, IS_ORDERED);
    initEAttribute(getStyleType_PrintFooterLeft(), ecorePackage.getEString(), "printFooterLeft", null, 0,
        1, StyleType.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE,
        !IS_DERIVED, IS_ORDERED);
    initEAttribute(getStyleType_PrintFooterCenter(), ecorePackage.getEString(), "printFooterCenter", null,
        0, 1, StyleType.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE,
        !IS_DERIVED, IS_ORDERED);
    initEAttribute(getStyleType_PrintFooterRight(), ecorePackage.getEString(), "printFooterRight", null, 0,
        1, StyleType.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE,
        !IS_DERIVED, IS_ORDERED);

    initEAttribute(getStyleType_RowStriping(), ecorePackage.getEBoolean(), "rowStriping", null, 0, 1,
        StyleType.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE,
        !IS_DERIVED, IS_ORDERED);
    initEAttribute(getStyleType_RowHover(), ecorePackage.getEBoolean(), "rowHover", null, 0, 1,
        StyleType.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE,
        !IS_DERIVED, IS_ORDERED);
    // A string default, "ROW", rather than an enum, so any text can be stored.
    initEAttribute(getStyleType_RowBorders(), ecorePackage.getEString(), "rowBorders", "ROW", 0, 1,
        StyleType.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE,
        !IS_DERIVED, IS_ORDERED);
    initEAttribute(getStyleType_OrderColumnHilight(), ecorePackage.getEBoolean(), "orderColumnHilight",
        null, 0, 1, StyleType.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID,
        IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
    initEAttribute(getStyleType_Compact(), ecorePackage.getEBoolean(), "compact", null, 0, 1,
        StyleType.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE,
        !IS_DERIVED, IS_ORDERED);
    initEAttribute(getStyleType_Wrap(), ecorePackage.getEBoolean(), "wrap", null, 0, 1, StyleType.class,
        !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED,
        IS_ORDERED);
    initEAttribute(getStyleType_SelectableRows(), ecorePackage.getEBoolean(), "selectableRows", null, 0, 1,
        StyleType.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE,
        !IS_DERIVED, IS_ORDERED);

    initEClass(formRuleTypeEClass, FormRuleType.class, "FormRuleType", !IS_ABSTRACT, !IS_INTERFACE,
        IS_GENERATED_INSTANCE_CLASS);
    // Closes the pair opened by FormType.ruleTypes; the opposite is declared on both ends.
    initEReference(getFormRuleType_FormType(), this.getFormType(), this.getFormType_RuleTypes(), "formType",
        null, 0, 1, FormRuleType.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE,
        IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

    initEClass(bindingTypeEClass, BindingType.class, "BindingType", !IS_ABSTRACT, !IS_INTERFACE,
        IS_GENERATED_INSTANCE_CLASS);
    initEAttribute(getBindingType_Path(), ecorePackage.getEString(), "path", null, 0, 1, BindingType.class,
        !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED,
        IS_ORDERED);
    // Paired with ControlType.bindingType, which is the containment end, so this one is the back
    // pointer to the owning control.
    initEReference(getBindingType_ControlType(), this.getControlType(), this.getControlType_BindingType(),
        "controlType", null, 0, 1, BindingType.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE,
        !IS_COMPOSITE, IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
    initEAttribute(getBindingType_PathType(), ecorePackage.getEString(), "pathType", null, 0, 1,
        BindingType.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE,
        !IS_DERIVED, IS_ORDERED);
    // parentBindingType and bindingTypes name each other as opposites, so adding a child to one
    // binding's list sets the child's parent, and setting the parent adds the child.
    initEReference(getBindingType_ParentBindingType(), this.getBindingType(),
        this.getBindingType_BindingTypes(), "parentBindingType", null, 0, 1, BindingType.class, !IS_TRANSIENT,
        !IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE, IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE,
        !IS_DERIVED, IS_ORDERED);
    initEReference(getBindingType_BindingTypes(), this.getBindingType(),
        this.getBindingType_ParentBindingType(), "bindingTypes", null, 0, -1, BindingType.class,
        !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE, IS_RESOLVE_PROXIES, !IS_UNSETTABLE,
        IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
    // Transient, volatile and derived, so nothing is stored or saved; the implementation computes
    // the value on each read.
    initEAttribute(getBindingType_NodeType(), ecorePackage.getEJavaObject(), "nodeType", null, 0, 1,
        BindingType.class, IS_TRANSIENT, IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE,
        IS_DERIVED, IS_ORDERED);
    // Not changeable, so a reflective set on it is refused.
    initEAttribute(getBindingType_Typed(), ecorePackage.getEBoolean(), "typed", null, 0, 1, BindingType.class,
        IS_TRANSIENT, IS_VOLATILE, !IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, IS_DERIVED,
        IS_ORDERED);
    initEAttribute(getBindingType_Pattern(), ecorePackage.getEString(), "pattern", null, 0, 1,
        BindingType.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE,
        !IS_DERIVED, IS_ORDERED);
    // Unsettable and resolving proxies, so a reference to an XSD type in another resource can be
    // loaded lazily and can be unset.
    initEReference(getBindingType_TypeDefinition(), theXSDPackage.getXSDTypeDefinition(), null,
        "typeDefinition", null, 0, 1, BindingType.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE,
        !IS_COMPOSITE, IS_RESOLVE_PROXIES, IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
    initEAttribute(getBindingType_Relative(), ecorePackage.getEBoolean(), "relative", null, 0, 1,
        BindingType.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE,
        !IS_DERIVED, IS_ORDERED);
    // Unsettable, so isSet reports whether a value was ever given, separately from the false
    // default.
    initEAttribute(getBindingType_AllowedValuesOpen(), ecorePackage.getEBoolean(), "allowedValuesOpen",
        null, 0, 1, BindingType.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_UNSETTABLE, !IS_ID,
        IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
    initEAttribute(getBindingType_SavedNodeTypeId(), ecorePackage.getEString(), "savedNodeTypeId", null, 0,
        1, BindingType.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_UNSETTABLE, !IS_ID, IS_UNIQUE,
        !IS_DERIVED, IS_ORDERED);
    initEAttribute(getBindingType_TypedRequired(), ecorePackage.getEBoolean(), "typedRequired", null, 0, 1,
        BindingType.class, IS_TRANSIENT, IS_VOLATILE, !IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE,
        IS_DERIVED, IS_ORDERED);

    initEClass(documentBindingTypeEClass, DocumentBindingType.class, "DocumentBindingType", !IS_ABSTRACT,
        !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
    // Back pointer whose opposite is FormType.documentBindingType, which contains the binding.
    initEReference(getDocumentBindingType_FormType(), this.getFormType(),
        this.getFormType_DocumentBindingType(), "formType", null, 0, 1, DocumentBindingType.class,
        !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE, IS_RESOLVE_PROXIES, !IS_UNSETTABLE,
        IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
    // Derived, volatile, not changeable and not resolving proxies, so it is computed by the
    // implementation and never saved.
    initEReference(getDocumentBindingType_DocumentType(), theDocumentTypePackage.getDocumentType(), null,
        "documentType", null, 0, 1, DocumentBindingType.class, IS_TRANSIENT, IS_VOLATILE, !IS_CHANGEABLE,
        !IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, IS_DERIVED, IS_ORDERED);

    // Marked abstract, so ControlType serves only as a supertype and not as a class to
    // instantiate.
    initEClass(controlTypeEClass, ControlType.class, "ControlType", IS_ABSTRACT, !IS_INTERFACE,
        IS_GENERATED_INSTANCE_CLASS);
    initEAttribute(getControlType_Label(), ecorePackage.getEString(), "label", null, 0, 1, ControlType.class,
        !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED,
        IS_ORDERED);
    initEAttribute(getControlType_Hint(), ecorePackage.getEString(), "hint", null, 0, 1, ControlType.class,
        !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED,
        IS_ORDERED);
    initEAttribute(getControlType_Help(), ecorePackage.getEString(), "help", null, 0, 1, ControlType.class,
        !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED,
        IS_ORDERED);
    // Opposite of the group's containment list, so this names the group that currently owns the
    // control.
    initEReference(getControlType_ParentControlType(), this.getGroupControlType(),
        this.getGroupControlType_ControlTypes(), "parentControlType", null, 0, 1, ControlType.class,
        !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE, IS_RESOLVE_PROXIES, !IS_UNSETTABLE,
        IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
    // Containment with BindingType.controlType as its opposite, so replacing the binding detaches
    // the old one from this control.
    initEReference(getControlType_BindingType(), this.getBindingType(),
        this.getBindingType_ControlType(), "bindingType", null, 0, 1, ControlType.class, !IS_TRANSIENT,
        !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE,
        !IS_DERIVED, IS_ORDERED);
    initEAttribute(getControlType_DisplayType(), ecorePackage.getEString(), "displayType", null, 0, 1,
        ControlType.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE,
        !IS_DERIVED, IS_ORDERED);
    // A StyleType containment, the same class the form itself uses for its style.
    initEReference(getControlType_Style(), this.getStyleType(), null, "style", null, 0, 1,
        ControlType.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, IS_RESOLVE_PROXIES,
        !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
    initEAttribute(getControlType_ExtId(), ecorePackage.getEString(), "extId", null, 0, 1, ControlType.class,
        !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED,
        IS_ORDERED);
    initEAttribute(getControlType_Password(), ecorePackage.getEBoolean(), "password", null, 0, 1,
        ControlType.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE,
        !IS_DERIVED, IS_ORDERED);
    initEAttribute(getControlType_Hidelabel(), ecorePackage.getEBoolean(), "hidelabel", null, 0, 1,
        ControlType.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE,
        !IS_DERIVED, IS_ORDERED);
    initEAttribute(getControlType_Sensitive(), ecorePackage.getEBoolean(), "sensitive", null, 0, 1,
        ControlType.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE,
        !IS_DERIVED, IS_ORDERED);
    initEAttribute(getControlType_ExcludeFromDocument(), ecorePackage.getEBoolean(), "excludeFromDocument",
        null, 0, 1, ControlType.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID,
        IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
    initEAttribute(getControlType_ValidationMsg(), ecorePackage.getEString(), "validationMsg", null, 0, 1,
        ControlType.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE,
        !IS_DERIVED, IS_ORDERED);
    // Many-valued containment without an opposite, so rules added here are not linked back through
    // FormRuleType.formType, whose opposite is FormType.ruleTypes.
    initEReference(getControlType_RuleType(), this.getFormRuleType(), null, "ruleType", null, 0, -1,
        ControlType.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, IS_RESOLVE_PROXIES,
        !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
    initEAttribute(getControlType_NamePrefix(), ecorePackage.getEString(), "namePrefix", null, 0, 1,
        ControlType.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE,
        !IS_DERIVED, IS_ORDERED);
    initEAttribute(getControlType_Custom(), ecorePackage.getEBoolean(), "custom", null, 0, 1,
        ControlType.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE,
        !IS_DERIVED, IS_ORDERED);
    initEAttribute(getControlType_CustomId(), ecorePackage.getEString(), "customId", null, 0, 1,
        ControlType.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE,
        !IS_DERIVED, IS_ORDERED);
    // Defaults to true like FormType.printable, but the two are separate features.
    initEAttribute(getControlType_Printable(), ecorePackage.getEBoolean(), "printable", "true", 0, 1,
        ControlType.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE,
        !IS_DERIVED, IS_ORDERED);
    initEAttribute(getControlType_Signable(), ecorePackage.getEBoolean(), "signable", "false", 0, 1,
        ControlType.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE,
        !IS_DERIVED, IS_ORDERED);
    initEAttribute(getControlType_MustSign(), ecorePackage.getEBoolean(), "mustSign", "false", 0, 1,
        ControlType.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE,
        !IS_DERIVED, IS_ORDERED);
    // lockSigned defaults to true while signable and mustSign default to false.
    initEAttribute(getControlType_LockSigned(), ecorePackage.getEBoolean(), "lockSigned", "true", 0, 1,
        ControlType.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE,
        !IS_DERIVED, IS_ORDERED);
    initEAttribute(getControlType_HideUnauthorized(), ecorePackage.getEBoolean(), "hideUnauthorized",
        "true", 0, 1, ControlType.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID,
        IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
    initEAttribute(getControlType_EnabledForForms(), ecorePackage.getEBoolean(), "enabledForForms", "true",
        0, 1, ControlType.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID,
        IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
    initEAttribute(getControlType_EnabledForFlowForms(), ecorePackage.getEBoolean(), "enabledForFlowForms",
        "true", 0, 1, ControlType.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID,
        IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
    initEAttribute(getControlType_WetSignable(), ecorePackage.getEBoolean(), "wetSignable", "false", 0, 1,
        ControlType.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE,
        !IS_DERIVED, IS_ORDERED);
    initEAttribute(getControlType_CustomDecorator(), ecorePackage.getEString(), "customDecorator", null, 0,
        1, ControlType.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE,
        !IS_DERIVED, IS_ORDERED);
    initEAttribute(getControlType_Placeholder(), ecorePackage.getEString(), "placeholder", null, 0, 1,
        ControlType.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE,
        !IS_DERIVED, IS_ORDERED);
    initEAttribute(getControlType_UseDefaultDecorator(), ecorePackage.getEBoolean(), "useDefaultDecorator",
        "false", 0, 1, ControlType.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID,
        IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
    // The default literal "Twelve" is a literal name in Core's Columns type.
    initEAttribute(getControlType_Columns(), theCorePackage.getColumns(), "columns", "Twelve", 0, 1,
        ControlType.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE,
        !IS_DERIVED, IS_ORDERED);
    initEAttribute(getControlType_AlternateText(), ecorePackage.getEString(), "alternateText", null, 0, 1,
        ControlType.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE,
        !IS_DERIVED, IS_ORDERED);
    initEAttribute(getControlType_Transient(), ecorePackage.getEBoolean(), "transient", "false", 0, 1,
        ControlType.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE,
        !IS_DERIVED, IS_ORDERED);
    initEAttribute(getControlType_PromptOnDelete(), ecorePackage.getEBoolean(), "promptOnDelete", "false",
        0, 1, ControlType.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID,
        IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
    // A many-word default literal; an unset control reports this sentence as its delete prompt.
    initEAttribute(getControlType_DeletePrompt(), ecorePackage.getEString(), "deletePrompt",
        "Are you sure you want to delete this item?", 0, 1, ControlType.class, !IS_TRANSIENT, !IS_VOLATILE,
        IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

    // Declares an operation that returns a FormType with bounds 0 to 1; only its signature lives
    // in the metadata, and its body sits in the ControlType implementation class.
    addEOperation(controlTypeEClass, this.getFormType(), "getFormType", 0, 1, IS_UNIQUE, IS_ORDERED);

    initEClass(groupControlTypeEClass, GroupControlType.class, "GroupControlType", !IS_ABSTRACT,
        !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
    // Ordered containment, so child controls keep the order in which they were added.
    initEReference(getGroupControlType_ControlTypes(), this.getControlType(),
        this.getControlType_ParentControlType(), "controlTypes", null, 0, -1, GroupControlType.class,
        !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, IS_RESOLVE_PROXIES, !IS_UNSETTABLE,
        IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

    // Section, repeat and similar group classes add no features of their own.
    initEClass(sectionControlTypeEClass, SectionControlType.class, "SectionControlType", !IS_ABSTRACT,
        !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);

    initEClass(repeatControlTypeEClass, RepeatControlType.class, "RepeatControlType", !IS_ABSTRACT,
        !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);

    initEClass(panelControlTypeEClass, PanelControlType.class, "PanelControlType", !IS_ABSTRACT,
        !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
    // Same Columns type as ControlType.columns, but with default "One".
    initEAttribute(getPanelControlType_GridColumns(), theCorePackage.getColumns(), "gridColumns", "One", 0,
        1, PanelControlType.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID,
        IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

    initEClass(tableControlTypeEClass, TableControlType.class, "TableControlType", !IS_ABSTRACT,
        !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
    // Single containment with no opposite; the header is itself a group.
    initEReference(getTableControlType_TableHeaderType(), this.getTableHeaderControlType(), null,
        "tableHeaderType", null, 0, 1, TableControlType.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE,
        IS_COMPOSITE, IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

    initEClass(switchControlTypeEClass, SwitchControlType.class, "SwitchControlType", !IS_ABSTRACT,
        !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
    // Containment list whose opposite is SwitchCaseType.switchControlType.
    initEReference(getSwitchControlType_SwitchCaseTypes(), this.getSwitchCaseType(),
        this.getSwitchCaseType_SwitchControlType(), "switchCaseTypes", null, 0, -1,
        SwitchControlType.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE,
        IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

    initEClass(switchCaseTypeEClass, SwitchCaseType.class, "SwitchCaseType", !IS_ABSTRACT, !IS_INTERFACE,
        IS_GENERATED_INSTANCE_CLASS);
    initEReference(getSwitchCaseType_SwitchControlType(), this.getSwitchControlType(),
        this.getSwitchControlType_SwitchCaseTypes(), "switchControlType", null, 0, 1,
        SwitchCaseType.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE,
        IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

    initEClass(selectControlTypeEClass, SelectControlType.class, "SelectControlType", !IS_ABSTRACT,
        !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
    // Single containment paired with SelectItemType.selectControlType.
    initEReference(getSelectControlType_SelectItemType(), this.getSelectItemType(),
        this.getSelectItemType_SelectControlType(), "selectItemType", null, 0, 1, SelectControlType.class,
        !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, IS_RESOLVE_PROXIES, !IS_UNSETTABLE,
        IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
    // Transient, volatile and derived yet changeable, so reads and writes go through the
    // implementation and nothing is stored.
    initEAttribute(getSelectControlType_CommentEnabled(), ecorePackage.getEBoolean(), "commentEnabled",
        null, 0, 1, SelectControlType.class, IS_TRANSIENT, IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID,
        IS_UNIQUE, IS_DERIVED, IS_ORDERED);
    // The literal "1" gives the EInt default 1.
    initEAttribute(getSelectControlType_CommentRows(), ecorePackage.getEInt(), "commentRows", "1", 0, 1,
        SelectControlType.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID,
        IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
    initEAttribute(getSelectControlType_OptionsUrl(), ecorePackage.getEString(), "optionsUrl", null, 0, 1,
        SelectControlType.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID,
        IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
    initEAttribute(getSelectControlType_OptionValueBindPath(), ecorePackage.getEString(),
        "optionValueBindPath", null, 0, 1, SelectControlType.class, !IS_TRANSIENT, !IS_VOLATILE,
        IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
    initEAttribute(getSelectControlType_OptionLabelBindPath(), ecorePackage.getEString(),
        "optionLabelBindPath", null, 0, 1, SelectControlType.class, !IS_TRANSIENT, !IS_VOLATILE,
        IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
    // A string default "DESIGN_TIME" rather than an enum literal.
    initEAttribute(getSelectControlType_OptionsSrcType(), ecorePackage.getEString(), "optionsSrcType",
        "DESIGN_TIME", 0, 1, SelectControlType.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE,
        !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

    initEClass(selectItemTypeEClass, SelectItemType.class, "SelectItemType", !IS_ABSTRACT, !IS_INTERFACE,
        IS_GENERATED_INSTANCE_CLASS);
    // Back pointer to the select control that contains this item.
    initEReference(getSelectItemType_SelectControlType(), this.getSelectControlType(),
        this.getSelectControlType_SelectItemType(), "selectControlType", null, 0, 1, SelectItemType.class,
        !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE, IS_RESOLVE_PROXIES, !IS_UNSETTABLE,
        IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
    // Three BindingType containments on the item, none with an opposite, so
    // BindingType.controlType stays untouched for them.
    initEReference(getSelectItemType_ContextBindingType(), this.getBindingType(), null,
        "contextBindingType", null, 0, 1, SelectItemType.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE,
        IS_COMPOSITE, IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
    initEReference(getSelectItemType_LabelBindingType(), this.getBindingType(), null, "labelBindingType",
        null, 0, 1, SelectItemType.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE,
        IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
    initEReference(getSelectItemType_ValueBindingType(), this.getBindingType(), null, "valueBindingType",
        null, 0, 1, SelectItemType.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE,
        IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
    // Many-valued with the unique flag, so the list will not hold the same string twice.
    initEAttribute(getSelectItemType_Options(), ecorePackage.getEString(), "options", null, 0, -1,
        SelectItemType.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE,
        !IS_DERIVED, IS_ORDERED);

    initEClass(select1ControlTypeEClass, Select1ControlType.class, "Select1ControlType", !IS_ABSTRACT,
        !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);

    initEClass(inputControlTypeEClass, InputControlType.class, "InputControlType", !IS_ABSTRACT,
        !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
    // The literal "-1" gives the EInt default -1.
    initEAttribute(getInputControlType_MaxLength(), ecorePackage.getEInt(), "maxLength", "-1", 0, 1,
        InputControlType.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID,
        IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

    initEClass(richTextareaControlTypeEClass, RichTextareaControlType.class, "RichTextareaControlType",
        !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);

    initEClass(secretControlTypeEClass, SecretControlType.class, "SecretControlType", !IS_ABSTRACT,
        !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);

    initEClass(textareaControlTypeEClass, TextareaControlType.class, "TextareaControlType", !IS_ABSTRACT,
        !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
    // The literal "3" gives the EInt default 3.
    initEAttribute(getTextareaControlType_Rows(), ecorePackage.getEInt(), "rows", "3", 0, 1,
        TextareaControlType.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID,
        IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

    initEClass(outputControlTypeEClass, OutputControlType.class, "OutputControlType", !IS_ABSTRACT,
        !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
    initEAttribute(getOutputControlType_OutputValue(), ecorePackage.getEString(), "outputValue", null, 0, 1,
        OutputControlType.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID,
        IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

    initEClass(videoControlTypeEClass, VideoControlType.class, "VideoControlType", !IS_ABSTRACT,
        !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);

    initEClass(imageControlTypeEClass, ImageControlType.class, "ImageControlType", !IS_ABSTRACT,
        !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);

    initEClass(linkControlTypeEClass, LinkControlType.class, "LinkControlType", !IS_ABSTRACT,
        !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
    // A boolean that defaults to true.
    initEAttribute(getLinkControlType_NewWindow(), ecorePackage.getEBoolean(), "newWindow", "true", 0, 1,
        LinkControlType.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE,
        !IS_DERIVED, IS_ORDERED);

    initEClass(rangeControlTypeEClass, RangeControlType.class, "RangeControlType", !IS_ABSTRACT,
        !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
    // start, end and step are strings, so the metadata puts no numeric range on them.
    initEAttribute(getRangeControlType_Start(), ecorePackage.getEString(), "start", null, 0, 1,
        RangeControlType.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID,
        IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
    initEAttribute(getRangeControlType_End(), ecorePackage.getEString(), "end", null, 0, 1,
        RangeControlType.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID,
        IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
    initEAttribute(getRangeControlType_Step(), ecorePackage.getEString(), "step", null, 0, 1,
        RangeControlType.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID,
        IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

    initEClass(uploadControlTypeEClass, UploadControlType.class, "UploadControlType", !IS_ABSTRACT,
        !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
    // Primitive EInt attributes with no default read as 0 until set.
    initEAttribute(getUploadControlType_MinFiles(), ecorePackage.getEInt(), "minFiles", null, 0, 1,
        UploadControlType.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID,
        IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
    initEAttribute(getUploadControlType_MaxFiles(), ecorePackage.getEInt(), "maxFiles", null, 0, 1,
        UploadControlType.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID,
        IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
    initEAttribute(getUploadControlType_MaxSize(), ecorePackage.getEInt(), "maxSize", null, 0, 1,
        UploadControlType.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID,
        IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
    // A boolean that defaults to true.
    initEAttribute(getUploadControlType_MultipleDisabled(), ecorePackage.getEBoolean(), "multipleDisabled",
        "true", 0, 1, UploadControlType.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE,
        !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
    // Many-valued and unsettable, so isSet can tell an empty list that was explicitly set from one
    // never touched.
    initEAttribute(getUploadControlType_ContentTypes(), ecorePackage.getEString(), "contentTypes", null, 0,
        -1, UploadControlType.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_UNSETTABLE, !IS_ID,
        IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
    initEAttribute(getUploadControlType_Extensions(), ecorePackage.getEString(), "extensions", "", 0, -1,
        UploadControlType.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_UNSETTABLE, !IS_ID,
        IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
    // A string default literal, used as-is whenever no attachment name is set.
    initEAttribute(getUploadControlType_AttachmentName(), ecorePackage.getEString(), "attachmentName",
        "{$FILENAME}", 0, 1, UploadControlType.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE,
        !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

    // An operation with no return type, since null is passed as the type, taking a string list
    // with an unbounded upper limit.
    EOperation op = addEOperation(uploadControlTypeEClass, null, "setContentTypes", 0, 1, IS_UNIQUE,
        IS_ORDERED);
    addEParameter(op, ecorePackage.getEString(), "contentTypes", 0, -1, IS_UNIQUE, IS_ORDERED);

    // Same shape as setContentTypes: no return type and one unbounded list of strings.
    op = addEOperation(uploadControlTypeEClass, null, "setExtensions", 0, 1, IS_UNIQUE, IS_ORDERED);
    addEParameter(op, ecorePackage.getEString(), "extensions", 0, -1, IS_UNIQUE, IS_ORDERED);

    initEClass(triggerControlTypeEClass, TriggerControlType.class, "TriggerControlType", !IS_ABSTRACT,
        !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);

    initEClass(submitControlTypeEClass, SubmitControlType.class, "SubmitControlType", !IS_ABSTRACT,
        !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
    initEAttribute(getSubmitControlType_Action(), ecorePackage.getEString(), "action", null, 0, 1,
        SubmitControlType.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID,
        IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
    initEAttribute(getSubmitControlType_Method(), ecorePackage.getEString(), "method", null, 0, 1,
        SubmitControlType.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID,
        IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
    // A boolean that defaults to true.
    initEAttribute(getSubmitControlType_CheckValid(), ecorePackage.getEBoolean(), "checkValid", "true", 0,
        1, SubmitControlType.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID,
        IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

    initEClass(tableHeaderControlTypeEClass, TableHeaderControlType.class, "TableHeaderControlType",
        !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);

    initEClass(labelControlTypeEClass, LabelControlType.class, "LabelControlType", !IS_ABSTRACT,
        !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
    // Its own maxLength with default -1, declared again because LabelControlType does not extend
    // InputControlType.
    initEAttribute(getLabelControlType_MaxLength(), ecorePackage.getEInt(), "maxLength", "-1", 0, 1,
        LabelControlType.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID,
        IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
    initEAttribute(getLabelControlType_Pattern(), ecorePackage.getEString(), "pattern", null, 0, 1,
        LabelControlType.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE,
        !IS_DERIVED, IS_ORDERED);

    initEClass(dateTimeControlTypeEClass, DateTimeControlType.class, "DateTimeControlType", !IS_ABSTRACT,
        !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
    // "AUTOMATIC" must name a literal of DateFormats; that literal is added further down.
    initEAttribute(getDateTimeControlType_DateFormat(), this.getDateFormats(), "dateFormat", "AUTOMATIC",
        0, 1, DateTimeControlType.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID,
        IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
    initEAttribute(getDateTimeControlType_TimeFormat(), this.getDateFormats(), "timeFormat", "AUTOMATIC", 0,
        1, DateTimeControlType.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID,
        IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

    initEClass(formViewerControlTypeEClass, FormViewerControlType.class, "FormViewerControlType",
        !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
    // The unique flag is off here, which makes no difference for a single-valued attribute.
    initEAttribute(getFormViewerControlType_GeneratedFormUri(), ecorePackage.getEString(), "generatedFormUri",
        null, 0, 1, FormViewerControlType.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE,
        !IS_ID, !IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

    initEClass(signatureControlTypeEClass, SignatureControlType.class, "SignatureControlType", !IS_ABSTRACT,
        !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);

    initEClass(virtualControlTypeEClass, VirtualControlType.class, "VirtualControlType", !IS_ABSTRACT,
        !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
    // Non-containment, so the virtual control points at a control without taking it from its
    // group.
    initEReference(getVirtualControlType_ControlType(), this.getControlType(), null, "controlType", null,
        0, 1, VirtualControlType.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE,
        IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

    initEClass(pageBreakControlTypeEClass, PageBreakControlType.class, "PageBreakControlType", !IS_ABSTRACT,
        !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
    // Both page-break flags default to true.
    initEAttribute(getPageBreakControlType_PhoneBreak(), ecorePackage.getEBoolean(), "phoneBreak", "true",
        0, 1, PageBreakControlType.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID,
        IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
    initEAttribute(getPageBreakControlType_TabletBreak(), ecorePackage.getEBoolean(), "tabletBreak", "true",
        0, 1, PageBreakControlType.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID,
        IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

    initEClass(coloredControlEClass, ColoredControl.class, "ColoredControl", !IS_ABSTRACT, !IS_INTERFACE,
        IS_GENERATED_INSTANCE_CLASS);
    // ControlColors with no default literal, so DEFAULT, its first literal, is the effective
    // default.
    initEAttribute(getColoredControl_ControlColor(), this.getControlColors(), "controlColor", null, 0, 1,
        ColoredControl.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE,
        !IS_DERIVED, IS_ORDERED);

    initEClass(comboBoxControlTypeEClass, ComboBoxControlType.class, "ComboBoxControlType", !IS_ABSTRACT,
        !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
    initEAttribute(getComboBoxControlType_OptionsUrl(), ecorePackage.getEString(), "optionsUrl", null, 0, 1,
        ComboBoxControlType.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID,
        IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
    // A boolean that defaults to false.
    initEAttribute(getComboBoxControlType_SingleValueOnly(), ecorePackage.getEBoolean(), "singleValueOnly",
        "false", 0, 1, ComboBoxControlType.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE,
        !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
    initEAttribute(getComboBoxControlType_OptionsSrcType(), ecorePackage.getEString(), "optionsSrcType", "",
        0, 1, ComboBoxControlType.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID,
        IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
    initEAttribute(getComboBoxControlType_BindPath(), ecorePackage.getEString(), "bindPath", null, 0, 1,
        ComboBoxControlType.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID,
        IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
    // A primitive boolean with no default, so false until set.
    initEAttribute(getComboBoxControlType_OptionsValueOnly(), ecorePackage.getEBoolean(), "optionsValueOnly",
        null, 0, 1, ComboBoxControlType.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE,
        !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

    initEClass(passwordControlTypeEClass, PasswordControlType.class, "PasswordControlType", !IS_ABSTRACT,
        !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
    initEAttribute(getPasswordControlType_ShowPasswordStrength(), ecorePackage.getEBoolean(),
        "showPasswordStrength", null, 0, 1, PasswordControlType.class, !IS_TRANSIENT, !IS_VOLATILE,
        IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

    // An operation returning a PasswordPolicy; the policy is not kept in a stored reference.
    addEOperation(passwordControlTypeEClass, this.getPasswordPolicy(), "getPasswordPolicy", 0, 1,
        IS_UNIQUE, IS_ORDERED);

    initEClass(passwordPolicyEClass, PasswordPolicy.class, "PasswordPolicy", !IS_ABSTRACT, !IS_INTERFACE,
        IS_GENERATED_INSTANCE_CLASS);
    // No default literal, so the first PasswordStrength literal, VERY_VERY_WEAK, is the effective
    // default.
    initEAttribute(getPasswordPolicy_Strength(), this.getPasswordStrength(), "strength", null, 0, 1,
        PasswordPolicy.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE,
        !IS_DERIVED, IS_ORDERED);
    initEAttribute(getPasswordPolicy_PolicyEnabled(), ecorePackage.getEBoolean(), "policyEnabled", null, 0,
        1, PasswordPolicy.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID,
        IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
    // Typed by Core's LocalDate.
    initEAttribute(getPasswordPolicy_EffectiveFrom(), theCorePackage.getLocalDate(), "effectiveFrom", null,
        0, 1, PasswordPolicy.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID,
        IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

    // An operation with no return type whose single parameter is a PasswordControl from the form
    // instance package.
    op = addEOperation(passwordPolicyEClass, null, "validateStrength", 0, 1, IS_UNIQUE, IS_ORDERED);
    addEParameter(op, theFormPackage.getPasswordControl(), "control", 0, 1, IS_UNIQUE, IS_ORDERED);

    // Initialize enums and add enum literals
    initEEnum(textDisplayTypesEEnum, TextDisplayTypes.class, "TextDisplayTypes");
    // Literals are appended in call order, which fixes their order in getELiterals() and makes
    // TEXT the first literal.
    addEEnumLiteral(textDisplayTypesEEnum, TextDisplayTypes.TEXT_LITERAL);
    addEEnumLiteral(textDisplayTypesEEnum, TextDisplayTypes.TEXT_AREA_LITERAL);
    addEEnumLiteral(textDisplayTypesEEnum, TextDisplayTypes.MONEY_LITERAL);
    addEEnumLiteral(textDisplayTypesEEnum, TextDisplayTypes.TIME_LITERAL);
    addEEnumLiteral(textDisplayTypesEEnum, TextDisplayTypes.DATE_LITERAL);
    addEEnumLiteral(textDisplayTypesEEnum, TextDisplayTypes.EMAIL_LITERAL);
    addEEnumLiteral(textDisplayTypesEEnum, TextDisplayTypes.PHONE_LITERAL);
    addEEnumLiteral(textDisplayTypesEEnum, TextDisplayTypes.NUMBER_LITERAL);
    addEEnumLiteral(textDisplayTypesEEnum, TextDisplayTypes.MESSAGE_LITERAL);
    addEEnumLiteral(textDisplayTypesEEnum, TextDisplayTypes.QUANTITY_LITERAL);
    addEEnumLiteral(textDisplayTypesEEnum, TextDisplayTypes.EDITOR_LITERAL);
    addEEnumLiteral(textDisplayTypesEEnum, TextDisplayTypes.CREDIT_CARD_LITERAL);
    addEEnumLiteral(textDisplayTypesEEnum, TextDisplayTypes.LABEL_LITERAL);
    addEEnumLiteral(textDisplayTypesEEnum, TextDisplayTypes.DATE_TIME_LITERAL);
    addEEnumLiteral(textDisplayTypesEEnum, TextDisplayTypes.SIGNATURE_LITERAL);
    addEEnumLiteral(textDisplayTypesEEnum, TextDisplayTypes.PAGE_BREAK_LITERAL);
    addEEnumLiteral(textDisplayTypesEEnum, TextDisplayTypes.COMBO_BOX_LITERAL);
    addEEnumLiteral(textDisplayTypesEEnum, TextDisplayTypes.PASSWORD_LITERAL);

    initEEnum(contentDisplayTypesEEnum, ContentDisplayTypes.class, "ContentDisplayTypes");
    // ContentDisplayTypes gets five literals, LINK first.
    addEEnumLiteral(contentDisplayTypesEEnum, ContentDisplayTypes.LINK_LITERAL);
    addEEnumLiteral(contentDisplayTypesEEnum, ContentDisplayTypes.IMAGE_LITERAL);
    addEEnumLiteral(contentDisplayTypesEEnum, ContentDisplayTypes.VIDEO_LITERAL);
    addEEnumLiteral(contentDisplayTypesEEnum, ContentDisplayTypes.LINKED_FORM_VIEWER_LITERAL);
    addEEnumLiteral(contentDisplayTypesEEnum, ContentDisplayTypes.EMBEDDED_FORM_VIEWER_LITERAL);

    initEEnum(selectDisplayTypesEEnum, SelectDisplayTypes.class, "SelectDisplayTypes");
    // SelectDisplayTypes gets four literals, RADIO first.
    addEEnumLiteral(selectDisplayTypesEEnum, SelectDisplayTypes.RADIO_LITERAL);
    addEEnumLiteral(selectDisplayTypesEEnum, SelectDisplayTypes.DROPDOWN_LITERAL);
    addEEnumLiteral(selectDisplayTypesEEnum, SelectDisplayTypes.CHECKBOX_LITERAL);
    addEEnumLiteral(selectDisplayTypesEEnum, SelectDisplayTypes.BOOLEAN_CHECKBOX_LITERAL);

    initEEnum(groupDisplayTypesEEnum, GroupDisplayTypes.class, "GroupDisplayTypes");
    // GroupDisplayTypes gets eight literals, SECTION first.
    addEEnumLiteral(groupDisplayTypesEEnum, GroupDisplayTypes.SECTION_LITERAL);
    addEEnumLiteral(groupDisplayTypesEEnum, GroupDisplayTypes.GROUP_LITERAL);
    addEEnumLiteral(groupDisplayTypesEEnum, GroupDisplayTypes.ADDRESS_LITERAL);
    addEEnumLiteral(groupDisplayTypesEEnum, GroupDisplayTypes.REPEAT_LITERAL);
    addEEnumLiteral(groupDisplayTypesEEnum, GroupDisplayTypes.TABS_LITERAL);
    addEEnumLiteral(groupDisplayTypesEEnum, GroupDisplayTypes.PANEL_LITERAL);
    addEEnumLiteral(groupDisplayTypesEEnum, GroupDisplayTypes.TAB_LITERAL);
    addEEnumLiteral(groupDisplayTypesEEnum, GroupDisplayTypes.TABLE_LITERAL);

    initEEnum(triggerDisplayTypesEEnum, TriggerDisplayTypes.class, "TriggerDisplayTypes");
    // TriggerDisplayTypes gets five literals, SUBMIT first.
    addEEnumLiteral(triggerDisplayTypesEEnum, TriggerDisplayTypes.SUBMIT_LITERAL);
    addEEnumLiteral(triggerDisplayTypesEEnum, TriggerDisplayTypes.CANCEL_LITERAL);
    addEEnumLiteral(triggerDisplayTypesEEnum, TriggerDisplayTypes.RESET_LITERAL);
    addEEnumLiteral(triggerDisplayTypesEEnum, TriggerDisplayTypes.TRIGGER_LITERAL);
    addEEnumLiteral(triggerDisplayTypesEEnum, TriggerDisplayTypes.UPLOAD_LITERAL);

    initEEnum(formWidthEEnum, FormWidth.class, "FormWidth");
    // REGULAR comes first, which makes it the effective default for FormType.width.
    addEEnumLiteral(formWidthEEnum, FormWidth.REGULAR_LITERAL);
    addEEnumLiteral(formWidthEEnum, FormWidth.THIN_LITERAL);
    addEEnumLiteral(formWidthEEnum, FormWidth.WIDE_LITERAL);
    addEEnumLiteral(formWidthEEnum, FormWidth.MINI_LITERAL);
    addEEnumLiteral(formWidthEEnum, FormWidth.XWIDE_LITERAL);
    addEEnumLiteral(formWidthEEnum, FormWidth.CUSTOM_LITERAL);

    initEEnum(dateFormatsEEnum, DateFormats.class, "DateFormats");
    // Seventeen literals come before AUTOMATIC, so AUTOMATIC is not the first literal; the two
    // DateTimeControlType attributes name it explicitly instead.
    addEEnumLiteral(dateFormatsEEnum, DateFormats.MMDAS_HDD_DAS_HYYYY_LITERAL);
    addEEnumLiteral(dateFormatsEEnum, DateFormats.MMSLAS_HDD_SLAS_HYYYY_LITERAL);
    addEEnumLiteral(dateFormatsEEnum, DateFormats.MMDO_TDD_DO_TYYYY_LITERAL);
    addEEnumLiteral(dateFormatsEEnum, DateFormats.DD_DASHMMDAS_HYYYY_LITERAL);
    addEEnumLiteral(dateFormatsEEnum, DateFormats.DD_SLASHMMSLAS_HYYYY_LITERAL);
    addEEnumLiteral(dateFormatsEEnum, DateFormats.DD_DOTM_MDOTYYYY_LITERAL);
    addEEnumLiteral(dateFormatsEEnum, DateFormats.YYYY_DASHMMDAS_HDD_LITERAL);
    addEEnumLiteral(dateFormatsEEnum, DateFormats.YYYY_SLASHMMSLAS_HDD_LITERAL);
    addEEnumLiteral(dateFormatsEEnum, DateFormats.YYYY_DOTMMDO_TDD_LITERAL);
    addEEnumLiteral(dateFormatsEEnum, DateFormats.HHCOLO_NMM_LITERAL);
    addEEnumLiteral(dateFormatsEEnum, DateFormats.HHDO_TMM_LITERAL);
    addEEnumLiteral(dateFormatsEEnum, DateFormats.HH_COLO_NMMA_LITERAL);
    addEEnumLiteral(dateFormatsEEnum, DateFormats.HH_DO_TMMA_LITERAL);
    addEEnumLiteral(dateFormatsEEnum, DateFormats.HHCOLO_NMM_COLO_NSS_LITERAL);
    addEEnumLiteral(dateFormatsEEnum, DateFormats.HHDO_TMM_DO_TSS_LITERAL);
    addEEnumLiteral(dateFormatsEEnum, DateFormats.HH_COLO_NMM_COLO_NSSA_LITERAL);
    addEEnumLiteral(dateFormatsEEnum, DateFormats.HH_DO_TMM_DO_TSSA_LITERAL);
    // The literal that the dateFormat and timeFormat attributes use as their default literal.
    addEEnumLiteral(dateFormatsEEnum, DateFormats.AUTOMATIC_LITERAL);

    // Nine more literals are appended after AUTOMATIC, so they follow it in getELiterals().
    addEEnumLiteral(dateFormatsEEnum, DateFormats.MMMDAS_HDD_DAS_HYYYY_LITERAL);
    addEEnumLiteral(dateFormatsEEnum, DateFormats.MMMSLAS_HDD_SLAS_HYYYY_LITERAL);
    addEEnumLiteral(dateFormatsEEnum, DateFormats.MMMDO_TDD_DO_TYYYY_LITERAL);
    addEEnumLiteral(dateFormatsEEnum, DateFormats.DD_DASHMMMDAS_HYYYY_LITERAL);
    addEEnumLiteral(dateFormatsEEnum, DateFormats.DD_SLASHMMMSLAS_HYYYY_LITERAL);
    addEEnumLiteral(dateFormatsEEnum, DateFormats.DD_DOTMMMDO_TYYYY_LITERAL);
    addEEnumLiteral(dateFormatsEEnum, DateFormats.YYYY_DASHMMMDAS_HDD_LITERAL);
    addEEnumLiteral(dateFormatsEEnum, DateFormats.YYYY_SLASHMMMSLAS_HDD_LITERAL);
    addEEnumLiteral(dateFormatsEEnum, DateFormats.YYYY_DOTMMMDO_TDD_LITERAL);

    initEEnum(controlColorsEEnum, ControlColors.class, "ControlColors");
    // DEFAULT comes first among eleven literals, so it is the effective default for controlColor.
    addEEnumLiteral(controlColorsEEnum, ControlColors.DEFAULT);
    addEEnumLiteral(controlColorsEEnum, ControlColors.GREEN);
    addEEnumLiteral(controlColorsEEnum, ControlColors.BLUE);
    addEEnumLiteral(controlColorsEEnum, ControlColors.LIGHT_GREEN);
    addEEnumLiteral(controlColorsEEnum, ControlColors.YELLOW);
    addEEnumLiteral(controlColorsEEnum, ControlColors.RED);
    addEEnumLiteral(controlColorsEEnum, ControlColors.LIGHT_BLUE);
    addEEnumLiteral(controlColorsEEnum, ControlColors.DARK_GREY);
    addEEnumLiteral(controlColorsEEnum, ControlColors.NONE);
    addEEnumLiteral(controlColorsEEnum, ControlColors.PRE5_2);
    addEEnumLiteral(controlColorsEEnum, ControlColors.BORDERED);

    initEEnum(printOrientationsEEnum, PrintOrientations.class, "PrintOrientations");
    // DEFAULT is first of three, so it is the effective default for printOrientation.
    addEEnumLiteral(printOrientationsEEnum, PrintOrientations.DEFAULT);
    addEEnumLiteral(printOrientationsEEnum, PrintOrientations.PORTRAIT);
    addEEnumLiteral(printOrientationsEEnum, PrintOrientations.LANDSCAPE);

    initEEnum(passwordStrengthEEnum, PasswordStrength.class, "PasswordStrength");
    // VERY_VERY_WEAK is first of five, so it is the effective default for PasswordPolicy.strength.
    addEEnumLiteral(passwordStrengthEEnum, PasswordStrength.VERY_VERY_WEAK);
    addEEnumLiteral(passwordStrengthEEnum, PasswordStrength.VERY_WEAK);
    addEEnumLiteral(passwordStrengthEEnum, PasswordStrength.WEAK);
    addEEnumLiteral(passwordStrengthEEnum, PasswordStrength.STRONG);
    // Last literal; after it the package gets a resource under its namespace URI, so references to
    // its classifiers from other resources can be resolved.
    addEEnumLiteral(passwordStrengthEEnum, PasswordStrength.VERY_STRONG);

    // Create resource
    createResource("http://www.galranex.com/forms/form/type");
  }

} //FormTypePackageImpl
