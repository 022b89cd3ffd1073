/*
 * Builds the objects of the form-type model for EMF. create maps an EClass's classifier ID to one
 * of the createXxx methods, and createFromString and convertToString turn the enumeration data
 * types into text and back. Most createXxx methods only instantiate the matching Impl class, but
 * createFormType builds a ready form out of other create methods on this same factory, so changing
 * those methods also changes the default form. init is the entry point: it prefers the factory
 * already registered for the package namespace URI and builds a new one only when that lookup
 * gives nothing. The switch cases depend on the classifier IDs the package assigns, so renumbering
 * there sends classifiers to the wrong method or to the exception.
 */
package com.galranex.forms.form.type.impl;

import com.galranex.ecore.EcoreXPathEvaluator2;
import com.galranex.forms.action.type.ActionTypeFactory;
import com.galranex.forms.action.type.DocumentActionType;
import com.galranex.forms.action.type.DocumentActions;
import com.galranex.forms.action.type.SnapshotFormat;
import com.galranex.forms.document.type.DocumentTypeFactory;
import com.galranex.forms.document.type.DocumentTypeSet;
import com.galranex.forms.form.type.BindingType;
import com.galranex.forms.form.type.ColoredControl;
import com.galranex.forms.form.type.ComboBoxControlType;
import com.galranex.forms.form.type.ContentDisplayTypes;
import com.galranex.forms.form.type.ControlColors;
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
import com.galranex.forms.locale.FormTypeLocaleResolver;
import com.galranex.util.ContentChangedAdapter;

import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EDataType;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.impl.EFactoryImpl;
import org.eclipse.emf.ecore.plugin.EcorePlugin;

/**
 * Declares no fields of its own; the one piece of state it reads, the owning package behind
 * getEPackage, comes from EFactoryImpl.
 */
public class FormTypeFactoryImpl extends EFactoryImpl implements FormTypeFactory {
    /**
     * Returns the factory registered in the global EPackage registry when there is one, so callers
     * share that instance. If the lookup returns null, or throws (for example a ClassCastException
     * when the registered factory is not a FormTypeFactory), a new FormTypeFactoryImpl is returned
     * instead.
     */
    public static FormTypeFactory init() {
        try {
            // The registry key is the package namespace URI, the same string the package is
            // registered under.
            FormTypeFactory theFormTypeFactory = (FormTypeFactory)EPackage.Registry.INSTANCE.getEFactory("http://www.galranex.com/forms/form/type"); 
            if (theFormTypeFactory != null) {
                return theFormTypeFactory;
            }
        } catch (Exception exception) {
            // The exception is logged through EcorePlugin and not rethrown, so init still returns
            // a usable factory after a failed lookup.
            EcorePlugin.INSTANCE.log(exception);
        }
        // Reached both on a null lookup and after a caught exception; the new instance is not put
        // into the registry here, so each call in that state builds another factory.
        return new FormTypeFactoryImpl();
    }

    public FormTypeFactoryImpl() {
        super();
    }

    /**
     * Dispatches on the classifier ID of eClass to the matching create method, so objects built
     * this way get the same defaults as a direct call. For example, an EClass with ID 16 yields a
     * new InputControlType, ID 27 a submit control already marked not printable, and ID 0 a fully
     * populated FormType from createFormType.
     */
    @Override
    public EObject create(EClass eClass) {
        switch (eClass.getClassifierID()) {
            case 0: return createFormType();
            case 1: return createStyleType();
            case 2: return createFormRuleType();
            case 3: return createBindingType();
            case 4: return createDocumentBindingType();
            case 6: return createGroupControlType();
            case 7: return createSectionControlType();
            case 8: return createRepeatControlType();
            case 9: return createPanelControlType();
            case 10: return createTableControlType();
            case 11: return createSwitchControlType();
            case 12: return createSwitchCaseType();
            case 13: return createSelectControlType();
            case 14: return createSelectItemType();
            case 15: return createSelect1ControlType();
            case 16: return createInputControlType();
            case 17: return createRichTextareaControlType();
            case 18: return createSecretControlType();
            case 19: return createTextareaControlType();
            case 20: return createOutputControlType();
            case 21: return createVideoControlType();
            case 22: return createImageControlType();
            case 23: return createLinkControlType();
            case 24: return createRangeControlType();
            case 25: return createUploadControlType();
            case 26: return createTriggerControlType();
            case 27: return createSubmitControlType();
            case 28: return createTableHeaderControlType();
            case 29: return createLabelControlType();
            case 30: return createDateTimeControlType();
            case 31: return createFormViewerControlType();
            case 32: return createSignatureControlType();
            case 33: return createVirtualControlType();
            case 34: return createPageBreakControlType();
            case 35: return createColoredControl();
            case 36: return createComboBoxControlType();
            case 37: return createPasswordControlType();
            case 38: return createPasswordPolicy();
            default:
                // Any ID without a case, including classes from other packages, ends here: the
                // class is reported by name instead of null being returned.
                throw new IllegalArgumentException("The class '" + eClass.getName() + "' is not a valid classifier");
        }
    }

    /**
     * Parses text into an enumeration value for the data types with IDs 39 to 48, each through a
     * createXxxFromString helper that rejects unknown text. Every other data type ID throws, and
     * there is no fallback to EFactoryImpl's own conversion.
     */
    @Override
    public Object createFromString(EDataType eDataType, String initialValue) {
        switch (eDataType.getClassifierID()) {
            case 39:
                return createTextDisplayTypesFromString(eDataType, initialValue);
            case 40:
                return createContentDisplayTypesFromString(eDataType, initialValue);
            case 41:
                return createSelectDisplayTypesFromString(eDataType, initialValue);
            case 42:
                return createGroupDisplayTypesFromString(eDataType, initialValue);
            case 43:
                return createTriggerDisplayTypesFromString(eDataType, initialValue);
            case 44:
                return createFormWidthFromString(eDataType, initialValue);
            case 45:
                return createDateFormatsFromString(eDataType, initialValue);
            case 46:
                return createControlColorsFromString(eDataType, initialValue);
            case 47:
                return createPrintOrientationsFromString(eDataType, initialValue);
            case 48:
                return createPasswordStrengthFromString(eDataType, initialValue);
            default:
                throw new IllegalArgumentException("The datatype '" + eDataType.getName() + "' is not a valid classifier");
        }
    }

    /**
     * Counterpart of createFromString over the same IDs 39 to 48. The two switches must list the
     * same IDs, or a data type could be written but not read back, or the other way round.
     */
    @Override
    public String convertToString(EDataType eDataType, Object instanceValue) {
        switch (eDataType.getClassifierID()) {
            case 39:
                return convertTextDisplayTypesToString(eDataType, instanceValue);
            case 40:
                return convertContentDisplayTypesToString(eDataType, instanceValue);
            case 41:
                return convertSelectDisplayTypesToString(eDataType, instanceValue);
            case 42:
                return convertGroupDisplayTypesToString(eDataType, instanceValue);
            case 43:
                return convertTriggerDisplayTypesToString(eDataType, instanceValue);
            case 44:
                return convertFormWidthToString(eDataType, instanceValue);
            case 45:
                return convertDateFormatsToString(eDataType, instanceValue);
            case 46:
                return convertControlColorsToString(eDataType, instanceValue);
            case 47:
                return convertPrintOrientationsToString(eDataType, instanceValue);
            case 48:
                return convertPasswordStrengthToString(eDataType, instanceValue);
            default:
                throw new IllegalArgumentException("The datatype '" + eDataType.getName() + "' is not a valid classifier");
        }
    }

        /**
         * Returns a bare group with no children, label or binding; createFormType fills those in
         * when it uses this for the root control.
         */
        @Override
        public GroupControlType createGroupControlType() {
                GroupControlTypeImpl groupControlType = new GroupControlTypeImpl();
                return groupControlType;
        }

        /**
         * Builds a new form with its defaults in place: not public, ext id "form", locale and
         * content-change helpers attached, a root group holding Submit and Cancel buttons, an
         * empty document type set and an object in each action slot. The controls, styles and
         * bindings come from this factory and are new on each call, so two forms never share them.
         */
        @Override
        public FormType createFormType() {
                FormTypeImpl formType = new FormTypeImpl();
                // Every form made here gets the same ext id "form"; a caller that needs a
                // different id has to set it afterwards.
                formType.setPublic(false);
                formType.setExtId("form");
                //add default locale support
                new FormTypeLocaleResolver(formType);
                // The adapter, like the locale resolver above it, is built with the form and the
                // reference is not kept, so whatever it does to the form happens inside its
                // constructor.
                new ContentChangedAdapter(formType);
                
                //add root control
                GroupControlType gct = createGroupControlType();
                // The display type is stored as text, the enum's toString, which is the same form
                // convertGroupDisplayTypesToString produces.
                gct.setLabel("RootControl");
                gct.setDisplayType(GroupDisplayTypes.GROUP_LITERAL.toString());
                formType.setRootControlType(gct);
                // createBindingType has already attached an EcoreXPathEvaluator2. Path type and
                // path are then set to null explicitly, so the root starts with an evaluator but
                // no path, whatever defaults BindingTypeImpl has.
                BindingType btype =  createBindingType();
                btype.setPathType(null);
                btype.setPath(null);
                gct.setBindingType(btype);
                
                //add submit button
                SubmitControlType sct = createSubmitControlType();
                // createSubmitControlType has already marked this button not printable. It gets
                // its own StyleType (css class s-submit, newLine true) and a binding of its own,
                // each with its own evaluator.
                sct.setLabel("Submit");
                sct.setDisplayType(TriggerDisplayTypes.SUBMIT_LITERAL.toString());
                sct.setStyle(createStyleType());
                sct.getStyle().setCssClass("s-submit");
                sct.getStyle().setNewLine(true);
                sct.setBindingType(createBindingType());
                // Submit is added first, so the root's control list reads Submit, then Cancel.
                gct.getControlTypes().add(sct);
                
                // Cancel is also a SubmitControlType with the SUBMIT display type; it differs from
                // Submit only in its label, its css class s-cancel, and leaving newLine unset in
                // its style.
                SubmitControlType cct = createSubmitControlType();
                cct.setLabel("Cancel");
                cct.setDisplayType(TriggerDisplayTypes.SUBMIT_LITERAL.toString());
                cct.setStyle(createStyleType());
                cct.getStyle().setCssClass("s-cancel");
                cct.setBindingType(createBindingType());
                gct.getControlTypes().add(cct);
                
                //add document type repository
                DocumentTypeSet documentTypeSet = DocumentTypeFactory.eINSTANCE.createDocumentTypeSet();
                // A new form starts with a document type set rather than null; the set holds no
                // document types yet.
                formType.setDocumentTypeSet(documentTypeSet);

                //add action elements
                formType.setFormAction(ActionTypeFactory.eINSTANCE.createFormActionType());
                // Each action slot gets its own object. The document action and the email action
                // come from two separate createDocumentActionType calls, so changing one leaves
                // the other as it is.
                formType.setErrorAction(ActionTypeFactory.eINSTANCE.createErrorActionType());
                formType.setDocumentAction(ActionTypeFactory.eINSTANCE.createDocumentActionType());
                formType.setUriAction(ActionTypeFactory.eINSTANCE.createURIActionType());
                // The email action is a DocumentActionType set to attach a PDF snapshot and not
                // the XML.
                DocumentActionType edat = ActionTypeFactory.eINSTANCE.createDocumentActionType();
                edat.setAttachXml(false);
                edat.setAttachSnapshot(SnapshotFormat.PDF);
                
                formType.setEmailAction(edat);
                // setAction goes through getEmailAction after edat is stored, so it acts on edat
                // itself and marks this document action as the email action.
                formType.getEmailAction().setAction(DocumentActions.EMAIL_ACTION_LITERAL);
                formType.setCancelAction(ActionTypeFactory.eINSTANCE.createCancelActionType());
                
                // Nothing is registered or saved here; the caller owns the returned form.
                return formType;
        }

        /**
         * Returns an empty style; createFormType asks for one per button so their css classes and
         * newLine flags stay separate.
         */
        @Override
        public StyleType createStyleType() {
                StyleTypeImpl styleType = new StyleTypeImpl();
                return styleType;
        }

        @Override
        public SectionControlType createSectionControlType() {
                SectionControlTypeImpl sectionControlType = new SectionControlTypeImpl();
                return sectionControlType;
        }

        @Override
        public RepeatControlType createRepeatControlType() {
                RepeatControlTypeImpl repeatControlType = new RepeatControlTypeImpl();
                return repeatControlType;
        }

        @Override
        public PanelControlType createPanelControlType() {
                PanelControlTypeImpl panelControlType = new PanelControlTypeImpl();
                return panelControlType;
        }

        @Override
        public TableControlType createTableControlType() {
                TableControlTypeImpl tableControlType = new TableControlTypeImpl();
                return tableControlType;
        }

        @Override
        public SwitchControlType createSwitchControlType() {
                SwitchControlTypeImpl switchControlType = new SwitchControlTypeImpl();
                return switchControlType;
        }

        @Override
        public SwitchCaseType createSwitchCaseType() {
                SwitchCaseTypeImpl switchCaseType = new SwitchCaseTypeImpl();
                return switchCaseType;
        }

        @Override
        public SelectControlType createSelectControlType() {
                SelectControlTypeImpl selectControlType = new SelectControlTypeImpl();
                return selectControlType;
        }

        @Override
        public SelectItemType createSelectItemType() {
                SelectItemTypeImpl selectItemType = new SelectItemTypeImpl();
                return selectItemType;
        }

        @Override
        public Select1ControlType createSelect1ControlType() {
                Select1ControlTypeImpl select1ControlType = new Select1ControlTypeImpl();
                return select1ControlType;
        }

        @Override
        public InputControlType createInputControlType() {
                InputControlTypeImpl inputControlType = new InputControlTypeImpl();
                return inputControlType;
        }

        @Override
        public RichTextareaControlType createRichTextareaControlType() {
                RichTextareaControlTypeImpl richTextareaControlType = new RichTextareaControlTypeImpl();
                return richTextareaControlType;
        }

        @Override
        public SecretControlType createSecretControlType() {
                SecretControlTypeImpl secretControlType = new SecretControlTypeImpl();
                return secretControlType;
        }

        @Override
        public TextareaControlType createTextareaControlType() {
                TextareaControlTypeImpl textareaControlType = new TextareaControlTypeImpl();
                return textareaControlType;
        }

        @Override
        public OutputControlType createOutputControlType() {
                OutputControlTypeImpl outputControlType = new OutputControlTypeImpl();
                return outputControlType;
        }

        @Override
        public VideoControlType createVideoControlType() {
                VideoControlTypeImpl videoControlType = new VideoControlTypeImpl();
                return videoControlType;
        }

        @Override
        public ImageControlType createImageControlType() {
                ImageControlTypeImpl imageControlType = new ImageControlTypeImpl();
                return imageControlType;
        }

        @Override
        public LinkControlType createLinkControlType() {
                LinkControlTypeImpl linkControlType = new LinkControlTypeImpl();
                return linkControlType;
        }

        @Override
        public RangeControlType createRangeControlType() {
                RangeControlTypeImpl rangeControlType = new RangeControlTypeImpl();
                return rangeControlType;
        }

        @Override
        public UploadControlType createUploadControlType() {
                UploadControlTypeImpl uploadControlType = new UploadControlTypeImpl();
                return uploadControlType;
        }

        @Override
        public TriggerControlType createTriggerControlType() {
                TriggerControlTypeImpl triggerControlType = new TriggerControlTypeImpl();
                return triggerControlType;
        }

        /**
         * Unlike the other control factories, this one sets a default: submit controls start not
         * printable. Submit and Cancel in createFormType and any object made by create with ID 27
         * all get it.
         */
        @Override
        public SubmitControlType createSubmitControlType() {
                SubmitControlTypeImpl submitControlType = new SubmitControlTypeImpl();
                submitControlType.setPrintable(false);
                return submitControlType;
        }

        @Override
        public TableHeaderControlType createTableHeaderControlType() {
                TableHeaderControlTypeImpl tableHeaderControlType = new TableHeaderControlTypeImpl();
                return tableHeaderControlType;
        }

        @Override
        public LabelControlType createLabelControlType() {
                LabelControlTypeImpl labelControlType = new LabelControlTypeImpl();
                return labelControlType;
        }

        @Override
        public DateTimeControlType createDateTimeControlType() {
                DateTimeControlTypeImpl dateTimeControlType = new DateTimeControlTypeImpl();
                return dateTimeControlType;
        }

        @Override
        public FormViewerControlType createFormViewerControlType() {
                FormViewerControlTypeImpl formViewerControlType = new FormViewerControlTypeImpl();
                return formViewerControlType;
        }

        @Override
        public SignatureControlType createSignatureControlType() {
                SignatureControlTypeImpl signatureControlType = new SignatureControlTypeImpl();
                return signatureControlType;
        }

        @Override
        public VirtualControlType createVirtualControlType() {
                VirtualControlTypeImpl virtualControlType = new VirtualControlTypeImpl();
                return virtualControlType;
        }

        @Override
        public PageBreakControlType createPageBreakControlType() {
                PageBreakControlTypeImpl pageBreakControlType = new PageBreakControlTypeImpl();
                return pageBreakControlType;
        }

        @Override
        public ColoredControl createColoredControl() {
                ColoredControlImpl coloredControl = new ColoredControlImpl();
                return coloredControl;
        }

        @Override
        public ComboBoxControlType createComboBoxControlType() {
                ComboBoxControlTypeImpl comboBoxControlType = new ComboBoxControlTypeImpl();
                return comboBoxControlType;
        }

        @Override
        public PasswordControlType createPasswordControlType() {
                PasswordControlTypeImpl passwordControlType = new PasswordControlTypeImpl();
                return passwordControlType;
        }

        @Override
        public PasswordPolicy createPasswordPolicy() {
                PasswordPolicyImpl passwordPolicy = new PasswordPolicyImpl();
                return passwordPolicy;
        }

        /**
         * Pattern shared by each enumeration below: the enum's static get looks the text up, and a
         * null result, meaning no enumerator matched, becomes an IllegalArgumentException naming
         * the text and the data type instead of a null being stored.
         */
        public TextDisplayTypes createTextDisplayTypesFromString(EDataType eDataType, String initialValue) {
                TextDisplayTypes result = TextDisplayTypes.get(initialValue);
                if (result == null) throw new IllegalArgumentException("The value '" + initialValue + "' is not a valid enumerator of '" + eDataType.getName() + "'");
                return result;
        }

        /**
         * Accepts any object: null stays null and anything else becomes its toString, with no
         * check that instanceValue is a TextDisplayTypes.
         */
        public String convertTextDisplayTypesToString(EDataType eDataType, Object instanceValue) {
                return instanceValue == null ? null : instanceValue.toString();
        }

        /**
         * Same lookup-or-throw rule as for TextDisplayTypes, applied to ContentDisplayTypes (ID
         * 40).
         */
        public ContentDisplayTypes createContentDisplayTypesFromString(EDataType eDataType, String initialValue) {
                ContentDisplayTypes result = ContentDisplayTypes.get(initialValue);
                if (result == null) throw new IllegalArgumentException("The value '" + initialValue + "' is not a valid enumerator of '" + eDataType.getName() + "'");
                return result;
        }

        /**
         * Null in gives null out; any other value is written as its toString.
         */
        public String convertContentDisplayTypesToString(EDataType eDataType, Object instanceValue) {
                return instanceValue == null ? null : instanceValue.toString();
        }

        /**
         * Lookup-or-throw for SelectDisplayTypes, reached through ID 41.
         */
        public SelectDisplayTypes createSelectDisplayTypesFromString(EDataType eDataType, String initialValue) {
                SelectDisplayTypes result = SelectDisplayTypes.get(initialValue);
                if (result == null) throw new IllegalArgumentException("The value '" + initialValue + "' is not a valid enumerator of '" + eDataType.getName() + "'");
                return result;
        }

        public String convertSelectDisplayTypesToString(EDataType eDataType, Object instanceValue) {
                return instanceValue == null ? null : instanceValue.toString();
        }

        /**
         * Lookup-or-throw for GroupDisplayTypes (ID 42); it reads back the same text
         * createFormType stores for the root group's display type.
         */
        public GroupDisplayTypes createGroupDisplayTypesFromString(EDataType eDataType, String initialValue) {
                GroupDisplayTypes result = GroupDisplayTypes.get(initialValue);
                if (result == null) throw new IllegalArgumentException("The value '" + initialValue + "' is not a valid enumerator of '" + eDataType.getName() + "'");
                return result;
        }

        public String convertGroupDisplayTypesToString(EDataType eDataType, Object instanceValue) {
                return instanceValue == null ? null : instanceValue.toString();
        }

        /**
         * Lookup-or-throw for TriggerDisplayTypes (ID 43), the enum whose SUBMIT literal text
         * createFormType stores on both buttons.
         */
        public TriggerDisplayTypes createTriggerDisplayTypesFromString(EDataType eDataType, String initialValue) {
                TriggerDisplayTypes result = TriggerDisplayTypes.get(initialValue);
                if (result == null) throw new IllegalArgumentException("The value '" + initialValue + "' is not a valid enumerator of '" + eDataType.getName() + "'");
                return result;
        }

        public String convertTriggerDisplayTypesToString(EDataType eDataType, Object instanceValue) {
                return instanceValue == null ? null : instanceValue.toString();
        }

        /**
         * Lookup-or-throw for FormWidth (ID 44): text that matches no FormWidth enumerator throws
         * here rather than leaving the width null.
         */
        public FormWidth createFormWidthFromString(EDataType eDataType, String initialValue) {
                FormWidth result = FormWidth.get(initialValue);
                if (result == null) throw new IllegalArgumentException("The value '" + initialValue + "' is not a valid enumerator of '" + eDataType.getName() + "'");
                return result;
        }

        public String convertFormWidthToString(EDataType eDataType, Object instanceValue) {
                return instanceValue == null ? null : instanceValue.toString();
        }

        /**
         * Lookup-or-throw for DateFormats, reached through ID 45.
         */
        public DateFormats createDateFormatsFromString(EDataType eDataType, String initialValue) {
                DateFormats result = DateFormats.get(initialValue);
                if (result == null) throw new IllegalArgumentException("The value '" + initialValue + "' is not a valid enumerator of '" + eDataType.getName() + "'");
                return result;
        }

        public String convertDateFormatsToString(EDataType eDataType, Object instanceValue) {
                return instanceValue == null ? null : instanceValue.toString();
        }

        /**
         * Lookup-or-throw for ControlColors, reached through ID 46.
         */
        public ControlColors createControlColorsFromString(EDataType eDataType, String initialValue) {
                ControlColors result = ControlColors.get(initialValue);
                if (result == null) throw new IllegalArgumentException("The value '" + initialValue + "' is not a valid enumerator of '" + eDataType.getName() + "'");
                return result;
        }

        public String convertControlColorsToString(EDataType eDataType, Object instanceValue) {
                return instanceValue == null ? null : instanceValue.toString();
        }

        /**
         * Lookup-or-throw for PrintOrientations, reached through ID 47.
         */
        public PrintOrientations createPrintOrientationsFromString(EDataType eDataType, String initialValue) {
                PrintOrientations result = PrintOrientations.get(initialValue);
                if (result == null) throw new IllegalArgumentException("The value '" + initialValue + "' is not a valid enumerator of '" + eDataType.getName() + "'");
                return result;
        }

        public String convertPrintOrientationsToString(EDataType eDataType, Object instanceValue) {
                return instanceValue == null ? null : instanceValue.toString();
        }

        /**
         * Lookup-or-throw for PasswordStrength, reached through ID 48, the highest data type ID
         * the two switches handle.
         */
        public PasswordStrength createPasswordStrengthFromString(EDataType eDataType, String initialValue) {
                PasswordStrength result = PasswordStrength.get(initialValue);
                if (result == null) throw new IllegalArgumentException("The value '" + initialValue + "' is not a valid enumerator of '" + eDataType.getName() + "'");
                return result;
        }

        /**
         * Like the other converters, this never throws on a value of the wrong type; it just calls
         * toString.
         */
        public String convertPasswordStrengthToString(EDataType eDataType, Object instanceValue) {
                return instanceValue == null ? null : instanceValue.toString();
        }

        /**
         * Returns a bare FormRuleTypeImpl; create reaches it through ID 2.
         */
        @Override
        public FormRuleType createFormRuleType() {
                FormRuleTypeImpl formRuleType = new FormRuleTypeImpl();
                return formRuleType;
        }

        /**
         * Every binding made through this method, whether by create with ID 3, by createFormType
         * or by a direct call, gets an EcoreXPathEvaluator2 built on it. Constructing
         * BindingTypeImpl with new elsewhere skips this step.
         */
        @Override
        public BindingType createBindingType() {
                BindingTypeImpl bindingType = new BindingTypeImpl();
                // The evaluator reference is not kept, so any link it makes to the binding is made
                // by its constructor.
                new EcoreXPathEvaluator2(bindingType);
                return bindingType;
        }

        /**
         * Returns a plain DocumentBindingTypeImpl; unlike createBindingType, it attaches no
         * evaluator.
         */
        @Override
        public DocumentBindingType createDocumentBindingType() {
                DocumentBindingTypeImpl documentBindingType = new DocumentBindingTypeImpl();
                return documentBindingType;
        }

        /**
         * Casts the package EFactoryImpl is attached to; the cast succeeds only while this factory
         * belongs to a FormTypePackage.
         */
        @Override
        public FormTypePackage getFormTypePackage() {
                return (FormTypePackage)getEPackage();
        }

    /**
     * Static route to the package singleton that does not go through this factory's own package
     * link; it is marked deprecated, and getFormTypePackage is the instance-level way to reach the
     * package.
     */
    @Deprecated
        public static FormTypePackage getPackage() {
                return FormTypePackage.eINSTANCE;
        }

} //FormTypeFactoryImpl
