/*
 * EMF factory contract for creating every concrete object in the form type model, with one create
 * method per model class: form types, control types, rules, bindings and password policies.
 * Callers reach the shared factory through eINSTANCE and get back interface types only.
 * getFormTypePackage returns the matching FormTypePackage.
 */
package com.galranex.forms.form.type;

import com.galranex.forms.form.type.impl.FormTypeFactoryImpl;

import org.eclipse.emf.ecore.EFactory;

public interface FormTypeFactory extends EFactory {

	/**
	 * Interface fields are static and final, so FormTypeFactoryImpl.init() runs once when the
	 * interface is initialized and every caller shares that single object.
	 */
	FormTypeFactory eINSTANCE = FormTypeFactoryImpl.init();

	GroupControlType createGroupControlType();

	FormType createFormType();

	StyleType createStyleType();

	SectionControlType createSectionControlType();

	RepeatControlType createRepeatControlType();

	PanelControlType createPanelControlType();

	TableControlType createTableControlType();

	SwitchControlType createSwitchControlType();

	SwitchCaseType createSwitchCaseType();

	SelectControlType createSelectControlType();

	SelectItemType createSelectItemType();

	Select1ControlType createSelect1ControlType();

	InputControlType createInputControlType();

	RichTextareaControlType createRichTextareaControlType();

	SecretControlType createSecretControlType();

	TextareaControlType createTextareaControlType();

	OutputControlType createOutputControlType();

	VideoControlType createVideoControlType();

	ImageControlType createImageControlType();

	LinkControlType createLinkControlType();

	RangeControlType createRangeControlType();

	UploadControlType createUploadControlType();

	TriggerControlType createTriggerControlType();

	SubmitControlType createSubmitControlType();

	TableHeaderControlType createTableHeaderControlType();

	LabelControlType createLabelControlType();

	DateTimeControlType createDateTimeControlType();

	FormViewerControlType createFormViewerControlType();

	SignatureControlType createSignatureControlType();

	VirtualControlType createVirtualControlType();

	PageBreakControlType createPageBreakControlType();

	/**
	 * ColoredControl has its own create method even though it carries only a color property.
	 */
	ColoredControl createColoredControl();

	ComboBoxControlType createComboBoxControlType();

	PasswordControlType createPasswordControlType();

	PasswordPolicy createPasswordPolicy();

	FormRuleType createFormRuleType();

	BindingType createBindingType();

	DocumentBindingType createDocumentBindingType();

	FormTypePackage getFormTypePackage();

}
