/*
 * Declares one create method per concrete class of the form instance model, from containers such
 * as group, repeat and switch controls down to single inputs, select items, rules and bindings.
 * Objects are obtained through the shared eINSTANCE, and the package returned by getFormPackage
 * describes every class created.
 */
package com.galranex.forms.form.instance;

import com.galranex.forms.form.instance.impl.FormFactoryImpl;

import org.eclipse.emf.ecore.EFactory;

/**
 * Creates the objects of the form instance model; eINSTANCE comes from FormFactoryImpl.init().
 */
public interface FormFactory extends EFactory {
	/**
	 * Assigned once, when the interface is first initialised; every caller then shares the same
	 * factory.
	 */
	FormFactory eINSTANCE = FormFactoryImpl.init();

	GroupControl createGroupControl();

	Form createForm();

	InitialState createInitialState();

	SectionControl createSectionControl();

	PanelControl createPanelControl();

	RepeatControl createRepeatControl();

	SwitchControl createSwitchControl();

	SwitchCase createSwitchCase();

	InputControl createInputControl();

	RichTextareaControl createRichTextareaControl();

	SecretControl createSecretControl();

	TextareaControl createTextareaControl();

	OutputControl createOutputControl();

	VideoControl createVideoControl();

	ImageControl createImageControl();

	LinkControl createLinkControl();

	RangeControl createRangeControl();

	UploadControl createUploadControl();

	TriggerControl createTriggerControl();

	SubmitControl createSubmitControl();

	SelectControl createSelectControl();

	Select1Control createSelect1Control();

	SelectItem createSelectItem();

	TableControl createTableControl();

	TableHeaderControl createTableHeaderControl();

	LabelControl createLabelControl();

	DateTimeControl createDateTimeControl();

	FormViewerControl createFormViewerControl();

	SignatureControl createSignatureControl();

	VirtualControl createVirtualControl();

	PageBreakControl createPageBreakControl();

	ComboBoxControl createComboBoxControl();

	PasswordControl createPasswordControl();

	FormRule createFormRule();

	Binding createBinding();

	DocumentBinding createDocumentBinding();

	FormPackage getFormPackage();

} //FormFactory
