package com.galranex.forms.form.type;

import com.galranex.forms.form.type.impl.FormTypePackageImpl;

import org.eclipse.emf.ecore.EAttribute;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EEnum;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.EReference;

/**
 * The <b>Package</b> for the model. It contains accessors for the meta objects to represent
 * <ul>
 *   <li>each class,</li>
 *   <li>each feature of each class,</li>
 *   <li>each enum</li>
 * </ul>
 * @see com.galranex.forms.form.type.FormTypeFactory
 */
public interface FormTypePackage extends EPackage {

    /**
     * Interface fields are implicitly public static final, so init() runs once, when the JVM first
     * initializes this interface. Every later read of eINSTANCE returns that same object, and
     * every getter or Literals constant below depends on this call having finished.
     */
    FormTypePackage eINSTANCE = FormTypePackageImpl.init();

    /**
     * Classifier ID of the PasswordPolicy class. These int fields are compile-time constants, so
     * javac copies their values into every class that reads them. A changed number here takes
     * effect in those classes only after they are recompiled.
     */
    int PASSWORD_POLICY = 38;

    /**
     * Feature IDs are counted per class from zero, in declaration order: strength is 0, policy
     * enabled is 1 and effective from is 2.
     */
    int PASSWORD_POLICY__STRENGTH = 0;

    int PASSWORD_POLICY__POLICY_ENABLED = 1;

    int PASSWORD_POLICY__EFFECTIVE_FROM = 2;

    /**
     * This must equal the highest PasswordPolicy feature ID plus one. With IDs 0 to 2 the count is
     * 3, so a new feature would take ID 3 and raise this count to 4.
     */
    int PASSWORD_POLICY_FEATURE_COUNT = 3;

    /**
     * Enum classifier IDs follow straight on from the class IDs and run without gaps from 39 to
     * 48. The ten IDs match the ten EEnum getters further down, in the same order.
     */
    int TEXT_DISPLAY_TYPES = 39;

    int CONTENT_DISPLAY_TYPES = 40;

    int SELECT_DISPLAY_TYPES = 41;

    int GROUP_DISPLAY_TYPES = 42;

    int TRIGGER_DISPLAY_TYPES = 43;

    int FORM_WIDTH = 44;

    int DATE_FORMATS = 45;

    int CONTROL_COLORS = 46;

    int PRINT_ORIENTATIONS = 47;

    /**
     * This is the highest classifier ID declared here. A new classifier would take 49, so that the
     * sequence stays unbroken.
     */
    int PASSWORD_STRENGTH = 48;

    /**
     * These getters return metamodel objects that describe the form model, not instance data. An
     * EClass describes a class, an EAttribute a feature holding plain data values, and an
     * EReference a feature that points at other model objects.
     */
    EClass getFormType();

    /**
     * Getter names follow the pattern Class_Feature. Each returned object is also exposed in
     * Literals under the upper-case form, for example FORM_TYPE__VERSION for this one.
     */
    EAttribute getFormType_Version();

    EAttribute getFormType_ObvefenVersion();

    /**
     * Reference features of FormType are interleaved with its attributes rather than grouped. The
     * declaration order here matches the order of the FORM_TYPE__ constants in Literals.
     */
    EReference getFormType_RuleTypes();

    EReference getFormType_RootControlType();

    EReference getFormType_DefaultForm();

    EReference getFormType_Style();

    EReference getFormType_DocumentBindingType();

    EReference getFormType_Wrapper();

    EReference getFormType_Theme();

    EAttribute getFormType_Vertical();

    EAttribute getFormType_Width();

    EAttribute getFormType_Printable();

    EAttribute getFormType_ShowPoweredBy();

    EReference getFormType_ReplyToControlType();

    EAttribute getFormType_AutoRespond();

    EAttribute getFormType_ShowSaveSwitch();

    EAttribute getFormType_ChallengeRequired();

    EAttribute getFormType_SavePdf();

    EAttribute getFormType_TaskTemplate();

    EAttribute getFormType_ShowAuth();

    EAttribute getFormType_ShowInTaskList();

    EAttribute getFormType_SaveSnapshot();

    EAttribute getFormType_TrackingId();

    EAttribute getFormType_ReadOnly();

    EAttribute getFormType_TrackingUrl();

    EReference getFormType_PhoneRootControlType();

    EReference getFormType_TabletRootControlType();

    EAttribute getFormType_PositionInterval();

    EAttribute getFormType_PositionPeriod();

    EAttribute getFormType_PositionTimeout();

    EAttribute getFormType_PositionEnhanced();

    EAttribute getFormType_ExtId();

    EReference getFormType_LastPersistedFormType();

    EAttribute getFormType_Decorated();

    EAttribute getFormType_UpgradeRequired();

    EAttribute getFormType_EnhancedAccessibility();

    EAttribute getFormType_SavePdfName();

    EAttribute getFormType_SignaturePad();

    /**
     * getFormType_Style and getControlType_Style are both EReferences. A style is therefore a
     * separate model object linked from a form or a control, not a plain value stored on it.
     */
    EClass getStyleType();

    EAttribute getStyleType_Width();

    EAttribute getStyleType_Height();

    EAttribute getStyleType_Margin();

    EAttribute getStyleType_Padding();

    EAttribute getStyleType_CssClass();

    EAttribute getStyleType_LabelWidth();

    EAttribute getStyleType_ControlWidth();

    EAttribute getStyleType_ItemWidth();

    EAttribute getStyleType_Horizontal();

    EAttribute getStyleType_LabelBold();

    EAttribute getStyleType_LabelItalic();

    EAttribute getStyleType_LabelSize();

    EAttribute getStyleType_LabelColor();

    EAttribute getStyleType_BorderColor();

    EAttribute getStyleType_BorderWidth();

    EAttribute getStyleType_BorderStyle();

    EAttribute getStyleType_BackgroundColor();

    EAttribute getStyleType_FontName();

    EAttribute getStyleType_FontSize();

    EAttribute getStyleType_FontColor();

    EAttribute getStyleType_Id();

    EAttribute getStyleType_Center();

    EAttribute getStyleType_PrintFont();

    EAttribute getStyleType_ColorScheme();

    EAttribute getStyleType_NewLine();

    EAttribute getStyleType_Expandable();

    EAttribute getStyleType_ShowPicker();

    EAttribute getStyleType_HideItemLabel();

    EAttribute getStyleType_StyleError();

    EAttribute getStyleType_PrintOrientation();

    EAttribute getStyleType_PrintMarginTop();

    EAttribute getStyleType_PrintMarginBottom();

    EAttribute getStyleType_PrintMarginLeft();

    EAttribute getStyleType_PrintMarginRight();

    EAttribute getStyleType_PrintHeaderLeft();

    EAttribute getStyleType_PrintHeaderCenter();

    EAttribute getStyleType_PrintHeaderRight();

    EAttribute getStyleType_PrintFooterLeft();

    EAttribute getStyleType_PrintFooterCenter();

    EAttribute getStyleType_PrintFooterRight();

    EAttribute getStyleType_RowStriping();

    EAttribute getStyleType_RowHover();

    EAttribute getStyleType_RowBorders();

    EAttribute getStyleType_OrderColumnHilight();

    EAttribute getStyleType_Compact();

    EAttribute getStyleType_Wrap();

    EAttribute getStyleType_SelectableRows();

    /**
     * getFormRuleType_FormType and getFormType_RuleTypes are both references, so the link between
     * a rule and its form can be navigated from either side.
     */
    EClass getFormRuleType();

    EReference getFormRuleType_FormType();

    /**
     * A binding has both getBindingType_ParentBindingType and getBindingType_BindingTypes. It can
     * therefore reach the binding above it as well as those beneath it.
     */
    EClass getBindingType();

    EAttribute getBindingType_Path();

    EReference getBindingType_ControlType();

    EAttribute getBindingType_PathType();

    EReference getBindingType_ParentBindingType();

    EReference getBindingType_BindingTypes();

    EAttribute getBindingType_NodeType();

    EAttribute getBindingType_Typed();

    EAttribute getBindingType_Pattern();

    EReference getBindingType_TypeDefinition();

    EAttribute getBindingType_Relative();

    EAttribute getBindingType_AllowedValuesOpen();

    EAttribute getBindingType_SavedNodeTypeId();

    EAttribute getBindingType_TypedRequired();

    EClass getDocumentBindingType();

    EReference getDocumentBindingType_FormType();

    EReference getDocumentBindingType_DocumentType();

    EClass getControlType();

    EAttribute getControlType_Label();

    EAttribute getControlType_Hint();

    EAttribute getControlType_Help();

    EReference getControlType_ParentControlType();

    EReference getControlType_BindingType();

    EAttribute getControlType_DisplayType();

    EReference getControlType_Style();

    EAttribute getControlType_ExtId();

    EAttribute getControlType_Password();

    EAttribute getControlType_Hidelabel();

    EAttribute getControlType_Sensitive();

    EAttribute getControlType_ExcludeFromDocument();

    EAttribute getControlType_ValidationMsg();

    EReference getControlType_RuleType();

    EAttribute getControlType_NamePrefix();

    EAttribute getControlType_Custom();

    EAttribute getControlType_CustomId();

    EAttribute getControlType_Printable();

    EAttribute getControlType_Signable();

    EAttribute getControlType_MustSign();

    EAttribute getControlType_LockSigned();

    EAttribute getControlType_HideUnauthorized();

    EAttribute getControlType_EnabledForForms();

    EAttribute getControlType_EnabledForFlowForms();

    EAttribute getControlType_WetSignable();

    EAttribute getControlType_CustomDecorator();

    EAttribute getControlType_Placeholder();

    EAttribute getControlType_UseDefaultDecorator();

    EAttribute getControlType_Columns();

    EAttribute getControlType_AlternateText();

    EAttribute getControlType_Transient();

    EAttribute getControlType_PromptOnDelete();

    EAttribute getControlType_DeletePrompt();

    EClass getGroupControlType();

    EReference getGroupControlType_ControlTypes();

    EClass getSectionControlType();

    EClass getRepeatControlType();

    EClass getPanelControlType();

    EAttribute getPanelControlType_GridColumns();

    EClass getTableControlType();

    EReference getTableControlType_TableHeaderType();

    EClass getSwitchControlType();

    EReference getSwitchControlType_SwitchCaseTypes();

    EClass getSwitchCaseType();

    EReference getSwitchCaseType_SwitchControlType();

    EClass getSelectControlType();

    EReference getSelectControlType_SelectItemType();

    EAttribute getSelectControlType_CommentEnabled();

    EAttribute getSelectControlType_CommentRows();

    EAttribute getSelectControlType_OptionsUrl();

    EAttribute getSelectControlType_OptionValueBindPath();

    EAttribute getSelectControlType_OptionLabelBindPath();

    EAttribute getSelectControlType_OptionsSrcType();

    EClass getSelectItemType();

    EReference getSelectItemType_SelectControlType();

    EReference getSelectItemType_ContextBindingType();

    EReference getSelectItemType_LabelBindingType();

    EReference getSelectItemType_ValueBindingType();

    EAttribute getSelectItemType_Options();

    EClass getSelect1ControlType();

    EClass getInputControlType();

    EAttribute getInputControlType_MaxLength();

    EClass getRichTextareaControlType();

    EClass getSecretControlType();

    EClass getTextareaControlType();

    EAttribute getTextareaControlType_Rows();

    EClass getOutputControlType();

    EAttribute getOutputControlType_OutputValue();

    EClass getVideoControlType();

    EClass getImageControlType();

    EClass getLinkControlType();

    EAttribute getLinkControlType_NewWindow();

    EClass getRangeControlType();

    EAttribute getRangeControlType_Start();

    EAttribute getRangeControlType_End();

    EAttribute getRangeControlType_Step();

    EClass getUploadControlType();

    EAttribute getUploadControlType_MinFiles();

    EAttribute getUploadControlType_MaxFiles();

    EAttribute getUploadControlType_MaxSize();

    EAttribute getUploadControlType_MultipleDisabled();

    EAttribute getUploadControlType_ContentTypes();

    EAttribute getUploadControlType_Extensions();

    EAttribute getUploadControlType_AttachmentName();

    EClass getTriggerControlType();

    EClass getSubmitControlType();

    EAttribute getSubmitControlType_Action();

    EAttribute getSubmitControlType_Method();

    EAttribute getSubmitControlType_CheckValid();

    EClass getTableHeaderControlType();

    EClass getLabelControlType();

    EAttribute getLabelControlType_MaxLength();

    EAttribute getLabelControlType_Pattern();

    EClass getDateTimeControlType();

    EAttribute getDateTimeControlType_DateFormat();

    EAttribute getDateTimeControlType_TimeFormat();

    EClass getFormViewerControlType();

    EAttribute getFormViewerControlType_GeneratedFormUri();

    EClass getSignatureControlType();

    EClass getVirtualControlType();

    EReference getVirtualControlType_ControlType();

    EClass getPageBreakControlType();

    EAttribute getPageBreakControlType_PhoneBreak();

    EAttribute getPageBreakControlType_TabletBreak();

    EClass getColoredControl();

    EAttribute getColoredControl_ControlColor();

    EClass getComboBoxControlType();

    EAttribute getComboBoxControlType_OptionsUrl();

    EAttribute getComboBoxControlType_SingleValueOnly();

    EAttribute getComboBoxControlType_OptionsSrcType();

    EAttribute getComboBoxControlType_BindPath();

    EAttribute getComboBoxControlType_OptionsValueOnly();

    EClass getPasswordControlType();

    EAttribute getPasswordControlType_ShowPasswordStrength();

    /**
     * These accessors correspond to feature IDs 0, 1 and 2 declared at the top of this interface,
     * in the same order. Reordering one list without the other would pair a feature ID with the
     * wrong feature object.
     */
    EClass getPasswordPolicy();

    EAttribute getPasswordPolicy_Strength();

    EAttribute getPasswordPolicy_PolicyEnabled();

    EAttribute getPasswordPolicy_EffectiveFrom();

    /**
     * The EEnum getters appear in the same order as classifier IDs 39 to 48, starting with
     * TEXT_DISPLAY_TYPES.
     */
    EEnum getTextDisplayTypes();

    EEnum getContentDisplayTypes();

    EEnum getSelectDisplayTypes();

    EEnum getGroupDisplayTypes();

    EEnum getTriggerDisplayTypes();

    EEnum getFormWidth();

    EEnum getDateFormats();

    EEnum getControlColors();

    EEnum getPrintOrientations();

    EEnum getPasswordStrength();

    /**
     * Returns the factory for the classes described here, typed as FormTypeFactory so callers need
     * no cast from the plain EFactory.
     */
    FormTypeFactory getFormTypeFactory();

    /**
     * Defines literals for the meta objects that represent
     * <ul>
     *   <li>each class,</li>
     *   <li>each feature of each class,</li>
     *   <li>each enum</li>
     * </ul>
     */
    interface Literals {
        /**
         * The Literals fields are initialized the first time the nested interface is used. Each
         * one reads eINSTANCE, so that first use also triggers the package init above. Each
         * constant holds the same object its getter returns, so comparing a feature with ==
         * against these constants gives the same answer as calling the getter.
         */
        EClass FORM_TYPE = eINSTANCE.getFormType();

        EAttribute FORM_TYPE__VERSION = eINSTANCE.getFormType_Version();

        EAttribute FORM_TYPE__OBVEFEN_VERSION = eINSTANCE.getFormType_ObvefenVersion();

        EReference FORM_TYPE__RULE_TYPES = eINSTANCE.getFormType_RuleTypes();

        EReference FORM_TYPE__ROOT_CONTROL_TYPE = eINSTANCE.getFormType_RootControlType();

        EReference FORM_TYPE__DEFAULT_FORM = eINSTANCE.getFormType_DefaultForm();

        EReference FORM_TYPE__STYLE = eINSTANCE.getFormType_Style();

        EReference FORM_TYPE__DOCUMENT_BINDING_TYPE = eINSTANCE.getFormType_DocumentBindingType();

        EReference FORM_TYPE__WRAPPER = eINSTANCE.getFormType_Wrapper();

        EReference FORM_TYPE__THEME = eINSTANCE.getFormType_Theme();

        EAttribute FORM_TYPE__VERTICAL = eINSTANCE.getFormType_Vertical();

        EAttribute FORM_TYPE__WIDTH = eINSTANCE.getFormType_Width();

        EAttribute FORM_TYPE__PRINTABLE = eINSTANCE.getFormType_Printable();

        EAttribute FORM_TYPE__SHOW_POWERED_BY = eINSTANCE.getFormType_ShowPoweredBy();

        EReference FORM_TYPE__REPLY_TO_CONTROL_TYPE = eINSTANCE.getFormType_ReplyToControlType();

        EAttribute FORM_TYPE__AUTO_RESPOND = eINSTANCE.getFormType_AutoRespond();

        EAttribute FORM_TYPE__SHOW_SAVE_SWITCH = eINSTANCE.getFormType_ShowSaveSwitch();

        EAttribute FORM_TYPE__CHALLENGE_REQUIRED = eINSTANCE.getFormType_ChallengeRequired();

        EAttribute FORM_TYPE__SAVE_PDF = eINSTANCE.getFormType_SavePdf();

        EAttribute FORM_TYPE__TASK_TEMPLATE = eINSTANCE.getFormType_TaskTemplate();

        EAttribute FORM_TYPE__SHOW_AUTH = eINSTANCE.getFormType_ShowAuth();

        EAttribute FORM_TYPE__SHOW_IN_TASK_LIST = eINSTANCE.getFormType_ShowInTaskList();

        EAttribute FORM_TYPE__SAVE_SNAPSHOT = eINSTANCE.getFormType_SaveSnapshot();

        EAttribute FORM_TYPE__TRACKING_ID = eINSTANCE.getFormType_TrackingId();

        EAttribute FORM_TYPE__READ_ONLY = eINSTANCE.getFormType_ReadOnly();

        EAttribute FORM_TYPE__TRACKING_URL = eINSTANCE.getFormType_TrackingUrl();

        EReference FORM_TYPE__PHONE_ROOT_CONTROL_TYPE = eINSTANCE.getFormType_PhoneRootControlType();

        EReference FORM_TYPE__TABLET_ROOT_CONTROL_TYPE = eINSTANCE.getFormType_TabletRootControlType();

        EAttribute FORM_TYPE__POSITION_INTERVAL = eINSTANCE.getFormType_PositionInterval();

        EAttribute FORM_TYPE__POSITION_PERIOD = eINSTANCE.getFormType_PositionPeriod();

        EAttribute FORM_TYPE__POSITION_TIMEOUT = eINSTANCE.getFormType_PositionTimeout();

        EAttribute FORM_TYPE__POSITION_ENHANCED = eINSTANCE.getFormType_PositionEnhanced();

        EAttribute FORM_TYPE__EXT_ID = eINSTANCE.getFormType_ExtId();

        EReference FORM_TYPE__LAST_PERSISTED_FORM_TYPE = eINSTANCE.getFormType_LastPersistedFormType();

        EAttribute FORM_TYPE__DECORATED = eINSTANCE.getFormType_Decorated();

        EAttribute FORM_TYPE__UPGRADE_REQUIRED = eINSTANCE.getFormType_UpgradeRequired();

        EAttribute FORM_TYPE__ENHANCED_ACCESSIBILITY = eINSTANCE.getFormType_EnhancedAccessibility();

        EAttribute FORM_TYPE__SAVE_PDF_NAME = eINSTANCE.getFormType_SavePdfName();

        EAttribute FORM_TYPE__SIGNATURE_PAD = eINSTANCE.getFormType_SignaturePad();

        /**
         * Literals constants are grouped by class in the same order as the getters above. When a
         * feature is added, keep the getter and its constant in matching positions.
         */
        EClass STYLE_TYPE = eINSTANCE.getStyleType();

        EAttribute STYLE_TYPE__WIDTH = eINSTANCE.getStyleType_Width();

        EAttribute STYLE_TYPE__HEIGHT = eINSTANCE.getStyleType_Height();

        EAttribute STYLE_TYPE__MARGIN = eINSTANCE.getStyleType_Margin();

        EAttribute STYLE_TYPE__PADDING = eINSTANCE.getStyleType_Padding();

        EAttribute STYLE_TYPE__CSS_CLASS = eINSTANCE.getStyleType_CssClass();

        EAttribute STYLE_TYPE__LABEL_WIDTH = eINSTANCE.getStyleType_LabelWidth();

        EAttribute STYLE_TYPE__CONTROL_WIDTH = eINSTANCE.getStyleType_ControlWidth();

        EAttribute STYLE_TYPE__ITEM_WIDTH = eINSTANCE.getStyleType_ItemWidth();

        EAttribute STYLE_TYPE__HORIZONTAL = eINSTANCE.getStyleType_Horizontal();

        EAttribute STYLE_TYPE__LABEL_BOLD = eINSTANCE.getStyleType_LabelBold();

        EAttribute STYLE_TYPE__LABEL_ITALIC = eINSTANCE.getStyleType_LabelItalic();

        EAttribute STYLE_TYPE__LABEL_SIZE = eINSTANCE.getStyleType_LabelSize();

        EAttribute STYLE_TYPE__LABEL_COLOR = eINSTANCE.getStyleType_LabelColor();

        EAttribute STYLE_TYPE__BORDER_COLOR = eINSTANCE.getStyleType_BorderColor();

        EAttribute STYLE_TYPE__BORDER_WIDTH = eINSTANCE.getStyleType_BorderWidth();

        EAttribute STYLE_TYPE__BORDER_STYLE = eINSTANCE.getStyleType_BorderStyle();

        EAttribute STYLE_TYPE__BACKGROUND_COLOR = eINSTANCE.getStyleType_BackgroundColor();

        EAttribute STYLE_TYPE__FONT_NAME = eINSTANCE.getStyleType_FontName();

        EAttribute STYLE_TYPE__FONT_SIZE = eINSTANCE.getStyleType_FontSize();

        EAttribute STYLE_TYPE__FONT_COLOR = eINSTANCE.getStyleType_FontColor();

        EAttribute STYLE_TYPE__ID = eINSTANCE.getStyleType_Id();

        EAttribute STYLE_TYPE__CENTER = eINSTANCE.getStyleType_Center();

        EAttribute STYLE_TYPE__PRINT_FONT = eINSTANCE.getStyleType_PrintFont();

        EAttribute STYLE_TYPE__COLOR_SCHEME = eINSTANCE.getStyleType_ColorScheme();

        EAttribute STYLE_TYPE__NEW_LINE = eINSTANCE.getStyleType_NewLine();

        EAttribute STYLE_TYPE__EXPANDABLE = eINSTANCE.getStyleType_Expandable();

        EAttribute STYLE_TYPE__SHOW_PICKER = eINSTANCE.getStyleType_ShowPicker();

        EAttribute STYLE_TYPE__HIDE_ITEM_LABEL = eINSTANCE.getStyleType_HideItemLabel();

        EAttribute STYLE_TYPE__STYLE_ERROR = eINSTANCE.getStyleType_StyleError();

        EAttribute STYLE_TYPE__PRINT_ORIENTATION = eINSTANCE.getStyleType_PrintOrientation();

        EAttribute STYLE_TYPE__PRINT_MARGIN_TOP = eINSTANCE.getStyleType_PrintMarginTop();

        EAttribute STYLE_TYPE__PRINT_MARGIN_BOTTOM = eINSTANCE.getStyleType_PrintMarginBottom();

        EAttribute STYLE_TYPE__PRINT_MARGIN_LEFT = eINSTANCE.getStyleType_PrintMarginLeft();

        EAttribute STYLE_TYPE__PRINT_MARGIN_RIGHT = eINSTANCE.getStyleType_PrintMarginRight();

        EAttribute STYLE_TYPE__PRINT_HEADER_LEFT = eINSTANCE.getStyleType_PrintHeaderLeft();

        EAttribute STYLE_TYPE__PRINT_HEADER_CENTER = eINSTANCE.getStyleType_PrintHeaderCenter();

        EAttribute STYLE_TYPE__PRINT_HEADER_RIGHT = eINSTANCE.getStyleType_PrintHeaderRight();
    }

} //FormTypePackage
