package com.galranex.forms.form.type;

import com.galranex.forms.form.type.impl.FormTypePackageImpl;

import org.eclipse.emf.ecore.EAttribute;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EEnum;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.EReference;

/**
 * The package interface for the form type metamodel. The nested Literals interface gathers the
 * metamodel's classes, features and enums as constants, each looked up from the package instance.
 */
@SuppressWarnings("nls")
public interface FormTypePackage extends EPackage {
	/**
	 * The singleton instance of the package.
	 */
	FormTypePackage eINSTANCE = FormTypePackageImpl.init();

	/**
	 * A constant holder for the Literals.
	 */
	@SuppressWarnings("nls")
	public static interface Literals {

		/**
		 * The meta object literal for the '<em><b>Print Footer Left</b></em>' attribute feature.
		 */
		EAttribute STYLE_TYPE__PRINT_FOOTER_LEFT = eINSTANCE.getStyleType_PrintFooterLeft();

		/**
		 * The meta object literal for the '<em><b>Print Footer Center</b></em>' attribute feature.
		 */
		EAttribute STYLE_TYPE__PRINT_FOOTER_CENTER = eINSTANCE.getStyleType_PrintFooterCenter();

		/**
		 * The meta object literal for the '<em><b>Print Footer Right</b></em>' attribute feature.
		 */
		EAttribute STYLE_TYPE__PRINT_FOOTER_RIGHT = eINSTANCE.getStyleType_PrintFooterRight();

		/**
		 * The meta object literal for the '<em><b>Row Striping</b></em>' attribute feature.
		 */
		EAttribute STYLE_TYPE__ROW_STRIPING = eINSTANCE.getStyleType_RowStriping();

		/**
		 * The meta object literal for the '<em><b>Row Hover</b></em>' attribute feature.
		 */
		EAttribute STYLE_TYPE__ROW_HOVER = eINSTANCE.getStyleType_RowHover();

		/**
		 * The meta object literal for the '<em><b>Row Borders</b></em>' attribute feature.
		 */
		EAttribute STYLE_TYPE__ROW_BORDERS = eINSTANCE.getStyleType_RowBorders();

		/**
		 * The meta object literal for the '<em><b>Order Column Hilight</b></em>' attribute feature.
		 */
		EAttribute STYLE_TYPE__ORDER_COLUMN_HILIGHT = eINSTANCE.getStyleType_OrderColumnHilight();

		/**
		 * The meta object literal for the '<em><b>Compact</b></em>' attribute feature.
		 */
		EAttribute STYLE_TYPE__COMPACT = eINSTANCE.getStyleType_Compact();

		/**
		 * The meta object literal for the '<em><b>Wrap</b></em>' attribute feature.
		 */
		EAttribute STYLE_TYPE__WRAP = eINSTANCE.getStyleType_Wrap();

		/**
		 * The meta object literal for the '<em><b>Selectable Rows</b></em>' attribute feature.
		 */
		EAttribute STYLE_TYPE__SELECTABLE_ROWS = eINSTANCE.getStyleType_SelectableRows();

		/**
		 * The meta object literal for the '<em>Form Rule Type</em>' class.
		 */
		EClass FORM_RULE_TYPE = eINSTANCE.getFormRuleType();

		/**
		 * The meta object literal for the '<em><b>Form Type</b></em>' reference feature.
		 */
		EReference FORM_RULE_TYPE__FORM_TYPE = eINSTANCE.getFormRuleType_FormType();

		/**
		 * The meta object literal for the '<em>Binding Type</em>' class.
		 */
		EClass BINDING_TYPE = eINSTANCE.getBindingType();

		/**
		 * The meta object literal for the '<em><b>Path</b></em>' attribute feature.
		 */
		EAttribute BINDING_TYPE__PATH = eINSTANCE.getBindingType_Path();

		/**
		 * The meta object literal for the '<em><b>Control Type</b></em>' reference feature.
		 */
		EReference BINDING_TYPE__CONTROL_TYPE = eINSTANCE.getBindingType_ControlType();

		/**
		 * The meta object literal for the '<em><b>Path Type</b></em>' attribute feature.
		 */
		EAttribute BINDING_TYPE__PATH_TYPE = eINSTANCE.getBindingType_PathType();

		/**
		 * The meta object literal for the '<em><b>Parent Binding Type</b></em>' reference feature.
		 */
		EReference BINDING_TYPE__PARENT_BINDING_TYPE = eINSTANCE.getBindingType_ParentBindingType();

		/**
		 * The meta object literal for the '<em><b>Binding Types</b></em>' reference feature.
		 */
		EReference BINDING_TYPE__BINDING_TYPES = eINSTANCE.getBindingType_BindingTypes();

		/**
		 * The meta object literal for the '<em><b>Node Type</b></em>' attribute feature.
		 */
		EAttribute BINDING_TYPE__NODE_TYPE = eINSTANCE.getBindingType_NodeType();

		/**
		 * The meta object literal for the '<em><b>Typed</b></em>' attribute feature.
		 */
		EAttribute BINDING_TYPE__TYPED = eINSTANCE.getBindingType_Typed();

		/**
		 * The meta object literal for the '<em><b>Pattern</b></em>' attribute feature.
		 */
		EAttribute BINDING_TYPE__PATTERN = eINSTANCE.getBindingType_Pattern();

		/**
		 * The meta object literal for the '<em><b>Type Definition</b></em>' reference feature.
		 */
		EReference BINDING_TYPE__TYPE_DEFINITION = eINSTANCE.getBindingType_TypeDefinition();

		/**
		 * The meta object literal for the '<em><b>Relative</b></em>' attribute feature.
		 */
		EAttribute BINDING_TYPE__RELATIVE = eINSTANCE.getBindingType_Relative();

		/**
		 * The meta object literal for the '<em><b>Allowed Values Open</b></em>' attribute feature.
		 */
		EAttribute BINDING_TYPE__ALLOWED_VALUES_OPEN = eINSTANCE.getBindingType_AllowedValuesOpen();

		/**
		 * The meta object literal for the '<em><b>Saved Node Type Id</b></em>' attribute feature.
		 */
		EAttribute BINDING_TYPE__SAVED_NODE_TYPE_ID = eINSTANCE.getBindingType_SavedNodeTypeId();

		/**
		 * The meta object literal for the '<em><b>Typed Required</b></em>' attribute feature.
		 */
		EAttribute BINDING_TYPE__TYPED_REQUIRED = eINSTANCE.getBindingType_TypedRequired();

		/**
		 * The meta object literal for the '<em>Document Binding Type</em>' class.
		 */
		EClass DOCUMENT_BINDING_TYPE = eINSTANCE.getDocumentBindingType();

		/**
		 * The meta object literal for the '<em><b>Form Type</b></em>' reference feature.
		 */
		EReference DOCUMENT_BINDING_TYPE__FORM_TYPE = eINSTANCE.getDocumentBindingType_FormType();

		/**
		 * The meta object literal for the '<em><b>Document Type</b></em>' reference feature.
		 */
		EReference DOCUMENT_BINDING_TYPE__DOCUMENT_TYPE = eINSTANCE.getDocumentBindingType_DocumentType();

		/**
		 * The meta object literal for the '<em>Control Type</em>' class.
		 */
		EClass CONTROL_TYPE = eINSTANCE.getControlType();

		/**
		 * The meta object literal for the '<em><b>Label</b></em>' attribute feature.
		 */
		EAttribute CONTROL_TYPE__LABEL = eINSTANCE.getControlType_Label();

		/**
		 * The meta object literal for the '<em><b>Hint</b></em>' attribute feature.
		 */
		EAttribute CONTROL_TYPE__HINT = eINSTANCE.getControlType_Hint();

		/**
		 * The meta object literal for the '<em><b>Help</b></em>' attribute feature.
		 */
		EAttribute CONTROL_TYPE__HELP = eINSTANCE.getControlType_Help();

		/**
		 * The meta object literal for the '<em><b>Parent Control Type</b></em>' reference feature.
		 */
		EReference CONTROL_TYPE__PARENT_CONTROL_TYPE = eINSTANCE.getControlType_ParentControlType();

		/**
		 * The meta object literal for the '<em><b>Binding Type</b></em>' reference feature.
		 */
		EReference CONTROL_TYPE__BINDING_TYPE = eINSTANCE.getControlType_BindingType();

		/**
		 * The meta object literal for the '<em><b>Display Type</b></em>' attribute feature.
		 */
		EAttribute CONTROL_TYPE__DISPLAY_TYPE = eINSTANCE.getControlType_DisplayType();

		/**
		 * The meta object literal for the '<em><b>Style</b></em>' reference feature.
		 */
		EReference CONTROL_TYPE__STYLE = eINSTANCE.getControlType_Style();

		/**
		 * The meta object literal for the '<em><b>Ext Id</b></em>' attribute feature.
		 */
		EAttribute CONTROL_TYPE__EXT_ID = eINSTANCE.getControlType_ExtId();

		/**
		 * The meta object literal for the '<em><b>Password</b></em>' attribute feature.
		 */
		EAttribute CONTROL_TYPE__PASSWORD = eINSTANCE.getControlType_Password();

		/**
		 * The meta object literal for the '<em><b>Hidelabel</b></em>' attribute feature.
		 */
		EAttribute CONTROL_TYPE__HIDELABEL = eINSTANCE.getControlType_Hidelabel();

		/**
		 * The meta object literal for the '<em><b>Sensitive</b></em>' attribute feature.
		 */
		EAttribute CONTROL_TYPE__SENSITIVE = eINSTANCE.getControlType_Sensitive();

		/**
		 * The meta object literal for the '<em><b>Exclude From Document</b></em>' attribute feature.
		 */
		EAttribute CONTROL_TYPE__EXCLUDE_FROM_DOCUMENT = eINSTANCE.getControlType_ExcludeFromDocument();

		/**
		 * The meta object literal for the '<em><b>Validation Msg</b></em>' attribute feature.
		 */
		EAttribute CONTROL_TYPE__VALIDATION_MSG = eINSTANCE.getControlType_ValidationMsg();

		/**
		 * The meta object literal for the '<em><b>Rule Type</b></em>' reference feature.
		 */
		EReference CONTROL_TYPE__RULE_TYPE = eINSTANCE.getControlType_RuleType();

		/**
		 * The meta object literal for the '<em><b>Name Prefix</b></em>' attribute feature.
		 */
		EAttribute CONTROL_TYPE__NAME_PREFIX = eINSTANCE.getControlType_NamePrefix();

		/**
		 * The meta object literal for the '<em><b>Custom</b></em>' attribute feature.
		 */
		EAttribute CONTROL_TYPE__CUSTOM = eINSTANCE.getControlType_Custom();

		/**
		 * The meta object literal for the '<em><b>Custom Id</b></em>' attribute feature.
		 */
		EAttribute CONTROL_TYPE__CUSTOM_ID = eINSTANCE.getControlType_CustomId();

		/**
		 * The meta object literal for the '<em><b>Printable</b></em>' attribute feature.
		 */
		EAttribute CONTROL_TYPE__PRINTABLE = eINSTANCE.getControlType_Printable();

		/**
		 * The meta object literal for the '<em><b>Signable</b></em>' attribute feature.
		 */
		EAttribute CONTROL_TYPE__SIGNABLE = eINSTANCE.getControlType_Signable();

		/**
		 * The meta object literal for the '<em><b>Must Sign</b></em>' attribute feature.
		 */
		EAttribute CONTROL_TYPE__MUST_SIGN = eINSTANCE.getControlType_MustSign();

		/**
		 * The meta object literal for the '<em><b>Lock Signed</b></em>' attribute feature.
		 */
		EAttribute CONTROL_TYPE__LOCK_SIGNED = eINSTANCE.getControlType_LockSigned();

		/**
		 * The meta object literal for the '<em><b>Hide Unauthorized</b></em>' attribute feature.
		 */
		EAttribute CONTROL_TYPE__HIDE_UNAUTHORIZED = eINSTANCE.getControlType_HideUnauthorized();

		/**
		 * The meta object literal for the '<em><b>Enabled For Forms</b></em>' attribute feature.
		 */
		EAttribute CONTROL_TYPE__ENABLED_FOR_FORMS = eINSTANCE.getControlType_EnabledForForms();

		/**
		 * The meta object literal for the '<em><b>Enabled For Flow Forms</b></em>' attribute feature.
		 */
		EAttribute CONTROL_TYPE__ENABLED_FOR_FLOW_FORMS = eINSTANCE.getControlType_EnabledForFlowForms();

		/**
		 * The meta object literal for the '<em><b>Wet Signable</b></em>' attribute feature.
		 */
		EAttribute CONTROL_TYPE__WET_SIGNABLE = eINSTANCE.getControlType_WetSignable();

		/**
		 * The meta object literal for the '<em><b>Custom Decorator</b></em>' attribute feature.
		 */
		EAttribute CONTROL_TYPE__CUSTOM_DECORATOR = eINSTANCE.getControlType_CustomDecorator();

		/**
		 * The meta object literal for the '<em><b>Placeholder</b></em>' attribute feature.
		 */
		EAttribute CONTROL_TYPE__PLACEHOLDER = eINSTANCE.getControlType_Placeholder();

		/**
		 * The meta object literal for the '<em><b>Use Default Decorator</b></em>' attribute feature.
		 */
		EAttribute CONTROL_TYPE__USE_DEFAULT_DECORATOR = eINSTANCE.getControlType_UseDefaultDecorator();

		/**
		 * The meta object literal for the '<em><b>Columns</b></em>' attribute feature.
		 */
		EAttribute CONTROL_TYPE__COLUMNS = eINSTANCE.getControlType_Columns();

		/**
		 * The meta object literal for the '<em><b>Alternate Text</b></em>' attribute feature.
		 */
		EAttribute CONTROL_TYPE__ALTERNATE_TEXT = eINSTANCE.getControlType_AlternateText();

		/**
		 * The meta object literal for the '<em><b>Transient</b></em>' attribute feature.
		 */
		EAttribute CONTROL_TYPE__TRANSIENT = eINSTANCE.getControlType_Transient();

		/**
		 * The meta object literal for the '<em><b>Prompt On Delete</b></em>' attribute feature.
		 */
		EAttribute CONTROL_TYPE__PROMPT_ON_DELETE = eINSTANCE.getControlType_PromptOnDelete();

		/**
		 * The meta object literal for the '<em><b>Delete Prompt</b></em>' attribute feature.
		 */
		EAttribute CONTROL_TYPE__DELETE_PROMPT = eINSTANCE.getControlType_DeletePrompt();

		/**
		 * The meta object literal for the '<em>Group Control Type</em>' class.
		 */
		EClass GROUP_CONTROL_TYPE = eINSTANCE.getGroupControlType();

		/**
		 * The meta object literal for the '<em><b>Control Types</b></em>' reference feature.
		 */
		EReference GROUP_CONTROL_TYPE__CONTROL_TYPES = eINSTANCE.getGroupControlType_ControlTypes();

		/**
		 * The meta object literal for the '<em>Section Control Type</em>' class.
		 */
		EClass SECTION_CONTROL_TYPE = eINSTANCE.getSectionControlType();

		/**
		 * The meta object literal for the '<em>Repeat Control Type</em>' class.
		 */
		EClass REPEAT_CONTROL_TYPE = eINSTANCE.getRepeatControlType();

		/**
		 * The meta object literal for the '<em>Panel Control Type</em>' class.
		 */
		EClass PANEL_CONTROL_TYPE = eINSTANCE.getPanelControlType();

		/**
		 * The meta object literal for the '<em><b>Grid Columns</b></em>' attribute feature.
		 */
		EAttribute PANEL_CONTROL_TYPE__GRID_COLUMNS = eINSTANCE.getPanelControlType_GridColumns();

		/**
		 * The meta object literal for the '<em>Table Control Type</em>' class.
		 */
		EClass TABLE_CONTROL_TYPE = eINSTANCE.getTableControlType();

		/**
		 * The meta object literal for the '<em><b>Table Header Type</b></em>' reference feature.
		 */
		EReference TABLE_CONTROL_TYPE__TABLE_HEADER_TYPE = eINSTANCE.getTableControlType_TableHeaderType();

		/**
		 * The meta object literal for the '<em>Switch Control Type</em>' class.
		 */
		EClass SWITCH_CONTROL_TYPE = eINSTANCE.getSwitchControlType();

		/**
		 * The meta object literal for the '<em><b>Switch Case Types</b></em>' reference feature.
		 */
		EReference SWITCH_CONTROL_TYPE__SWITCH_CASE_TYPES = eINSTANCE.getSwitchControlType_SwitchCaseTypes();

		/**
		 * The meta object literal for the '<em>Switch Case Type</em>' class.
		 */
		EClass SWITCH_CASE_TYPE = eINSTANCE.getSwitchCaseType();

		/**
		 * The meta object literal for the '<em><b>Switch Control Type</b></em>' reference feature.
		 */
		EReference SWITCH_CASE_TYPE__SWITCH_CONTROL_TYPE = eINSTANCE.getSwitchCaseType_SwitchControlType();

		/**
		 * The meta object literal for the '<em>Select Control Type</em>' class.
		 */
		EClass SELECT_CONTROL_TYPE = eINSTANCE.getSelectControlType();

		/**
		 * The meta object literal for the '<em><b>Select Item Type</b></em>' reference feature.
		 */
		EReference SELECT_CONTROL_TYPE__SELECT_ITEM_TYPE = eINSTANCE.getSelectControlType_SelectItemType();

		/**
		 * The meta object literal for the '<em><b>Comment Enabled</b></em>' attribute feature.
		 */
		EAttribute SELECT_CONTROL_TYPE__COMMENT_ENABLED = eINSTANCE.getSelectControlType_CommentEnabled();

		/**
		 * The meta object literal for the '<em><b>Comment Rows</b></em>' attribute feature.
		 */
		EAttribute SELECT_CONTROL_TYPE__COMMENT_ROWS = eINSTANCE.getSelectControlType_CommentRows();

		/**
		 * The meta object literal for the '<em><b>Options Url</b></em>' attribute feature.
		 */
		EAttribute SELECT_CONTROL_TYPE__OPTIONS_URL = eINSTANCE.getSelectControlType_OptionsUrl();

		/**
		 * The meta object literal for the '<em><b>Option Value Bind Path</b></em>' attribute feature.
		 */
		EAttribute SELECT_CONTROL_TYPE__OPTION_VALUE_BIND_PATH = eINSTANCE.getSelectControlType_OptionValueBindPath();

		/**
		 * The meta object literal for the '<em><b>Option Label Bind Path</b></em>' attribute feature.
		 */
		EAttribute SELECT_CONTROL_TYPE__OPTION_LABEL_BIND_PATH = eINSTANCE.getSelectControlType_OptionLabelBindPath();

		/**
		 * The meta object literal for the '<em><b>Options Src Type</b></em>' attribute feature.
		 */
		EAttribute SELECT_CONTROL_TYPE__OPTIONS_SRC_TYPE = eINSTANCE.getSelectControlType_OptionsSrcType();

		/**
		 * The meta object literal for the '<em>Select Item Type</em>' class.
		 */
		EClass SELECT_ITEM_TYPE = eINSTANCE.getSelectItemType();

		/**
		 * The meta object literal for the '<em><b>Select Control Type</b></em>' reference feature.
		 */
		EReference SELECT_ITEM_TYPE__SELECT_CONTROL_TYPE = eINSTANCE.getSelectItemType_SelectControlType();

		/**
		 * The meta object literal for the '<em><b>Context Binding Type</b></em>' reference feature.
		 */
		EReference SELECT_ITEM_TYPE__CONTEXT_BINDING_TYPE = eINSTANCE.getSelectItemType_ContextBindingType();

		/**
		 * The meta object literal for the '<em><b>Label Binding Type</b></em>' reference feature.
		 */
		EReference SELECT_ITEM_TYPE__LABEL_BINDING_TYPE = eINSTANCE.getSelectItemType_LabelBindingType();

		/**
		 * The meta object literal for the '<em><b>Value Binding Type</b></em>' reference feature.
		 */
		EReference SELECT_ITEM_TYPE__VALUE_BINDING_TYPE = eINSTANCE.getSelectItemType_ValueBindingType();

		/**
		 * The meta object literal for the '<em><b>Options</b></em>' attribute feature.
		 */
		EAttribute SELECT_ITEM_TYPE__OPTIONS = eINSTANCE.getSelectItemType_Options();

		/**
		 * The meta object literal for the '<em>Select1 Control Type</em>' class.
		 */
		EClass SELECT1_CONTROL_TYPE = eINSTANCE.getSelect1ControlType();

		/**
		 * The meta object literal for the '<em>Input Control Type</em>' class.
		 */
		EClass INPUT_CONTROL_TYPE = eINSTANCE.getInputControlType();

		/**
		 * The meta object literal for the '<em><b>Max Length</b></em>' attribute feature.
		 */
		EAttribute INPUT_CONTROL_TYPE__MAX_LENGTH = eINSTANCE.getInputControlType_MaxLength();

		/**
		 * The meta object literal for the '<em>Rich Textarea Control Type</em>' class.
		 */
		EClass RICH_TEXTAREA_CONTROL_TYPE = eINSTANCE.getRichTextareaControlType();

		/**
		 * The meta object literal for the '<em>Secret Control Type</em>' class.
		 */
		EClass SECRET_CONTROL_TYPE = eINSTANCE.getSecretControlType();

		/**
		 * The meta object literal for the '<em>Textarea Control Type</em>' class.
		 */
		EClass TEXTAREA_CONTROL_TYPE = eINSTANCE.getTextareaControlType();

		/**
		 * The meta object literal for the '<em><b>Rows</b></em>' attribute feature.
		 */
		EAttribute TEXTAREA_CONTROL_TYPE__ROWS = eINSTANCE.getTextareaControlType_Rows();

		/**
		 * The meta object literal for the '<em>Output Control Type</em>' class.
		 */
		EClass OUTPUT_CONTROL_TYPE = eINSTANCE.getOutputControlType();

		/**
		 * The meta object literal for the '<em><b>Output Value</b></em>' attribute feature.
		 */
		EAttribute OUTPUT_CONTROL_TYPE__OUTPUT_VALUE = eINSTANCE.getOutputControlType_OutputValue();

		/**
		 * The meta object literal for the '<em>Video Control Type</em>' class.
		 */
		EClass VIDEO_CONTROL_TYPE = eINSTANCE.getVideoControlType();

		/**
		 * The meta object literal for the '<em>Image Control Type</em>' class.
		 */
		EClass IMAGE_CONTROL_TYPE = eINSTANCE.getImageControlType();

		/**
		 * The meta object literal for the '<em>Link Control Type</em>' class.
		 */
		EClass LINK_CONTROL_TYPE = eINSTANCE.getLinkControlType();

		/**
		 * The meta object literal for the '<em><b>New Window</b></em>' attribute feature.
		 */
		EAttribute LINK_CONTROL_TYPE__NEW_WINDOW = eINSTANCE.getLinkControlType_NewWindow();

		/**
		 * The meta object literal for the '<em>Range Control Type</em>' class.
		 */
		EClass RANGE_CONTROL_TYPE = eINSTANCE.getRangeControlType();

		/**
		 * The meta object literal for the '<em><b>Start</b></em>' attribute feature.
		 */
		EAttribute RANGE_CONTROL_TYPE__START = eINSTANCE.getRangeControlType_Start();

		/**
		 * The meta object literal for the '<em><b>End</b></em>' attribute feature.
		 */
		EAttribute RANGE_CONTROL_TYPE__END = eINSTANCE.getRangeControlType_End();

		/**
		 * The meta object literal for the '<em><b>Step</b></em>' attribute feature.
		 */
		EAttribute RANGE_CONTROL_TYPE__STEP = eINSTANCE.getRangeControlType_Step();

		/**
		 * The meta object literal for the '<em>Upload Control Type</em>' class.
		 */
		EClass UPLOAD_CONTROL_TYPE = eINSTANCE.getUploadControlType();

		/**
		 * The meta object literal for the '<em><b>Min Files</b></em>' attribute feature.
		 */
		EAttribute UPLOAD_CONTROL_TYPE__MIN_FILES = eINSTANCE.getUploadControlType_MinFiles();

		/**
		 * The meta object literal for the '<em><b>Max Files</b></em>' attribute feature.
		 */
		EAttribute UPLOAD_CONTROL_TYPE__MAX_FILES = eINSTANCE.getUploadControlType_MaxFiles();

		/**
		 * The meta object literal for the '<em><b>Max Size</b></em>' attribute feature.
		 */
		EAttribute UPLOAD_CONTROL_TYPE__MAX_SIZE = eINSTANCE.getUploadControlType_MaxSize();

		/**
		 * The meta object literal for the '<em><b>Multiple Disabled</b></em>' attribute feature.
		 */
		EAttribute UPLOAD_CONTROL_TYPE__MULTIPLE_DISABLED = eINSTANCE.getUploadControlType_MultipleDisabled();

		/**
		 * The meta object literal for the '<em><b>Content Types</b></em>' attribute feature.
		 */
		EAttribute UPLOAD_CONTROL_TYPE__CONTENT_TYPES = eINSTANCE.getUploadControlType_ContentTypes();

		/**
		 * The meta object literal for the '<em><b>Extensions</b></em>' attribute feature.
		 */
		EAttribute UPLOAD_CONTROL_TYPE__EXTENSIONS = eINSTANCE.getUploadControlType_Extensions();

		/**
		 * The meta object literal for the '<em><b>Attachment Name</b></em>' attribute feature.
		 */
		EAttribute UPLOAD_CONTROL_TYPE__ATTACHMENT_NAME = eINSTANCE.getUploadControlType_AttachmentName();

		/**
		 * The meta object literal for the '<em>Trigger Control Type</em>' class.
		 */
		EClass TRIGGER_CONTROL_TYPE = eINSTANCE.getTriggerControlType();

		/**
		 * The meta object literal for the '<em>Submit Control Type</em>' class.
		 */
		EClass SUBMIT_CONTROL_TYPE = eINSTANCE.getSubmitControlType();

		/**
		 * The meta object literal for the '<em><b>Action</b></em>' attribute feature.
		 */
		EAttribute SUBMIT_CONTROL_TYPE__ACTION = eINSTANCE.getSubmitControlType_Action();

		/**
		 * The meta object literal for the '<em><b>Method</b></em>' attribute feature.
		 */
		EAttribute SUBMIT_CONTROL_TYPE__METHOD = eINSTANCE.getSubmitControlType_Method();

		/**
		 * The meta object literal for the '<em><b>Check Valid</b></em>' attribute feature.
		 */
		EAttribute SUBMIT_CONTROL_TYPE__CHECK_VALID = eINSTANCE.getSubmitControlType_CheckValid();

		/**
		 * The meta object literal for the '<em>Table Header Control Type</em>' class.
		 */
		EClass TABLE_HEADER_CONTROL_TYPE = eINSTANCE.getTableHeaderControlType();

		/**
		 * The meta object literal for the '<em>Label Control Type</em>' class.
		 */
		EClass LABEL_CONTROL_TYPE = eINSTANCE.getLabelControlType();

		/**
		 * The meta object literal for the '<em><b>Max Length</b></em>' attribute feature.
		 */
		EAttribute LABEL_CONTROL_TYPE__MAX_LENGTH = eINSTANCE.getLabelControlType_MaxLength();

		/**
		 * The meta object literal for the '<em><b>Pattern</b></em>' attribute feature.
		 */
		EAttribute LABEL_CONTROL_TYPE__PATTERN = eINSTANCE.getLabelControlType_Pattern();

		/**
		 * The meta object literal for the '<em>Date Time Control Type</em>' class.
		 */
		EClass DATE_TIME_CONTROL_TYPE = eINSTANCE.getDateTimeControlType();

		/**
		 * The meta object literal for the '<em><b>Date Format</b></em>' attribute feature.
		 */
		EAttribute DATE_TIME_CONTROL_TYPE__DATE_FORMAT = eINSTANCE.getDateTimeControlType_DateFormat();

		/**
		 * The meta object literal for the '<em><b>Time Format</b></em>' attribute feature.
		 */
		EAttribute DATE_TIME_CONTROL_TYPE__TIME_FORMAT = eINSTANCE.getDateTimeControlType_TimeFormat();

		/**
		 * The meta object literal for the '<em>Form Viewer Control Type</em>' class.
		 */
		EClass FORM_VIEWER_CONTROL_TYPE = eINSTANCE.getFormViewerControlType();

		/**
		 * The meta object literal for the '<em><b>Generated Form Uri</b></em>' attribute feature.
		 */
		EAttribute FORM_VIEWER_CONTROL_TYPE__GENERATED_FORM_URI = eINSTANCE.getFormViewerControlType_GeneratedFormUri();

		/**
		 * The meta object literal for the '<em>Signature Control Type</em>' class.
		 */
		EClass SIGNATURE_CONTROL_TYPE = eINSTANCE.getSignatureControlType();

		/**
		 * The meta object literal for the '<em>Virtual Control Type</em>' class.
		 */
		EClass VIRTUAL_CONTROL_TYPE = eINSTANCE.getVirtualControlType();

		/**
		 * The meta object literal for the '<em><b>Control Type</b></em>' reference feature.
		 */
		EReference VIRTUAL_CONTROL_TYPE__CONTROL_TYPE = eINSTANCE.getVirtualControlType_ControlType();

		/**
		 * The meta object literal for the '<em>Page Break Control Type</em>' class.
		 */
		EClass PAGE_BREAK_CONTROL_TYPE = eINSTANCE.getPageBreakControlType();

		/**
		 * The meta object literal for the '<em><b>Phone Break</b></em>' attribute feature.
		 */
		EAttribute PAGE_BREAK_CONTROL_TYPE__PHONE_BREAK = eINSTANCE.getPageBreakControlType_PhoneBreak();

		/**
		 * The meta object literal for the '<em><b>Tablet Break</b></em>' attribute feature.
		 */
		EAttribute PAGE_BREAK_CONTROL_TYPE__TABLET_BREAK = eINSTANCE.getPageBreakControlType_TabletBreak();

		/**
		 * The meta object literal for the '<em>Colored Control</em>' class.
		 */
		EClass COLORED_CONTROL = eINSTANCE.getColoredControl();

		/**
		 * The meta object literal for the '<em><b>Control Color</b></em>' attribute feature.
		 */
		EAttribute COLORED_CONTROL__CONTROL_COLOR = eINSTANCE.getColoredControl_ControlColor();

		/**
		 * The meta object literal for the '<em>Combo Box Control Type</em>' class.
		 */
		EClass COMBO_BOX_CONTROL_TYPE = eINSTANCE.getComboBoxControlType();

		/**
		 * The meta object literal for the '<em><b>Options Url</b></em>' attribute feature.
		 */
		EAttribute COMBO_BOX_CONTROL_TYPE__OPTIONS_URL = eINSTANCE.getComboBoxControlType_OptionsUrl();

		/**
		 * The meta object literal for the '<em><b>Single Value Only</b></em>' attribute feature.
		 */
		EAttribute COMBO_BOX_CONTROL_TYPE__SINGLE_VALUE_ONLY = eINSTANCE.getComboBoxControlType_SingleValueOnly();

		/**
		 * The meta object literal for the '<em><b>Options Src Type</b></em>' attribute feature.
		 */
		EAttribute COMBO_BOX_CONTROL_TYPE__OPTIONS_SRC_TYPE = eINSTANCE.getComboBoxControlType_OptionsSrcType();

		/**
		 * The meta object literal for the '<em><b>Bind Path</b></em>' attribute feature.
		 */
		EAttribute COMBO_BOX_CONTROL_TYPE__BIND_PATH = eINSTANCE.getComboBoxControlType_BindPath();

		/**
		 * The meta object literal for the '<em><b>Options Value Only</b></em>' attribute feature.
		 */
		EAttribute COMBO_BOX_CONTROL_TYPE__OPTIONS_VALUE_ONLY = eINSTANCE.getComboBoxControlType_OptionsValueOnly();

		/**
		 * The meta object literal for the '<em>Password Control Type</em>' class.
		 */
		EClass PASSWORD_CONTROL_TYPE = eINSTANCE.getPasswordControlType();

		/**
		 * The meta object literal for the '<em><b>Show Password Strength</b></em>' attribute feature.
		 */
		EAttribute PASSWORD_CONTROL_TYPE__SHOW_PASSWORD_STRENGTH = eINSTANCE.getPasswordControlType_ShowPasswordStrength();

		/**
		 * The meta object literal for the '<em>Password Policy</em>' class.
		 */
		EClass PASSWORD_POLICY = eINSTANCE.getPasswordPolicy();

		/**
		 * The meta object literal for the '<em><b>Strength</b></em>' attribute feature.
		 */
		EAttribute PASSWORD_POLICY__STRENGTH = eINSTANCE.getPasswordPolicy_Strength();

		/**
		 * The meta object literal for the '<em><b>Policy Enabled</b></em>' attribute feature.
		 */
		EAttribute PASSWORD_POLICY__POLICY_ENABLED = eINSTANCE.getPasswordPolicy_PolicyEnabled();

		/**
		 * The meta object literal for the '<em><b>Effective From</b></em>' attribute feature.
		 */
		EAttribute PASSWORD_POLICY__EFFECTIVE_FROM = eINSTANCE.getPasswordPolicy_EffectiveFrom();

		/**
		 * The meta object literal for the '<em>Text Display Types</em>' enum.
		 */

		EEnum TEXT_DISPLAY_TYPES = eINSTANCE.getTextDisplayTypes();

		/**
		 * The meta object literal for the '<em>Content Display Types</em>' enum.
		 */

		EEnum CONTENT_DISPLAY_TYPES = eINSTANCE.getContentDisplayTypes();

		/**
		 * The meta object literal for the '<em>Select Display Types</em>' enum.
		 */

		EEnum SELECT_DISPLAY_TYPES = eINSTANCE.getSelectDisplayTypes();

		/**
		 * The meta object literal for the '<em>Group Display Types</em>' enum.
		 */

		EEnum GROUP_DISPLAY_TYPES = eINSTANCE.getGroupDisplayTypes();

		/**
		 * The meta object literal for the '<em>Trigger Display Types</em>' enum.
		 */

		EEnum TRIGGER_DISPLAY_TYPES = eINSTANCE.getTriggerDisplayTypes();

		/**
		 * The meta object literal for the '<em>Form Width</em>' enum.
		 */

		EEnum FORM_WIDTH = eINSTANCE.getFormWidth();

		/**
		 * The meta object literal for the '<em>Date Formats</em>' enum.
		 */

		EEnum DATE_FORMATS = eINSTANCE.getDateFormats();

		/**
		 * The meta object literal for the '<em>Control Colors</em>' enum.
		 */

		EEnum CONTROL_COLORS = eINSTANCE.getControlColors();

		/**
		 * The meta object literal for the '<em>Print Orientations</em>' enum.
		 */

		EEnum PRINT_ORIENTATIONS = eINSTANCE.getPrintOrientations();

		/**
		 * The meta object literal for the '<em>Password Strength</em>' enum.
		 */

		EEnum PASSWORD_STRENGTH = eINSTANCE.getPasswordStrength();

	}

}
