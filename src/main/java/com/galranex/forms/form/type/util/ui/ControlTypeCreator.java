/*
 * Builds new control type model objects from an EMF classifier ID and gives each a usable default
 * state. create picks the EClass for the ID, has FormTypeFactory.eINSTANCE instantiate it, and
 * passes the result through initControlType, which attaches a fresh style and, for all but repeat
 * and trigger types, an empty binding type. Select and select1 types also get a select item type
 * whose context, label and value bindings come from initSelectItemType. Output, video, image and
 * link types are excluded from the document and get a border style of none. IDs outside the listed
 * cases are rejected with an exception.
 */
package com.galranex.forms.form.type.util.ui;

import com.galranex.forms.form.type.BindingType;
import com.galranex.forms.form.type.ControlType;
import com.galranex.forms.form.type.FormTypeFactory;
import com.galranex.forms.form.type.FormTypePackage;
import com.galranex.forms.form.type.RepeatControlType;
import com.galranex.forms.form.type.Select1ControlType;
import com.galranex.forms.form.type.SelectControlType;
import com.galranex.forms.form.type.SelectItemType;
import com.galranex.forms.form.type.TriggerControlType;

public class ControlTypeCreator {

	/**
	 * Shared instance for callers. create reads and writes no fields, so this instance gives the
	 * same result as a new one.
	 */
	public static ControlTypeCreator DEFAULT = new ControlTypeCreator();

	// eClassifierID is the EMF classifier ID of the control type to create
	public ControlType create(int eClassifierID){
		// The null start only satisfies definite assignment; no path returns it.
		ControlType type = null;
		switch(eClassifierID){
		case FormTypePackage.SECTION_CONTROL_TYPE:
			type = ControlTypeCreator.initControlType(
				(ControlType) FormTypeFactory.eINSTANCE.create(FormTypePackage.eINSTANCE.getSectionControlType()));
			break;
		case FormTypePackage.PANEL_CONTROL_TYPE:
			type = ControlTypeCreator.initControlType(
				(ControlType) FormTypeFactory.eINSTANCE.create(FormTypePackage.eINSTANCE.getPanelControlType()));
			break;
		case FormTypePackage.REPEAT_CONTROL_TYPE:
			type = ControlTypeCreator.initControlType(
				(ControlType) FormTypeFactory.eINSTANCE.create(FormTypePackage.eINSTANCE.getRepeatControlType()));
			break;
		case FormTypePackage.GROUP_CONTROL_TYPE:
			type = ControlTypeCreator.initControlType(
				(ControlType) FormTypeFactory.eINSTANCE.create(FormTypePackage.eINSTANCE.getGroupControlType()));
			break;
		case 16:
			type = ControlTypeCreator.initControlType(
				(ControlType) FormTypeFactory.eINSTANCE.create(FormTypePackage.eINSTANCE.getInputControlType()));
			break;
		case FormTypePackage.SWITCH_CONTROL_TYPE:
			type = ControlTypeCreator.initControlType(
				(ControlType) FormTypeFactory.eINSTANCE.create(FormTypePackage.eINSTANCE.getSwitchControlType()));
			break;
		case FormTypePackage.SWITCH_CASE_TYPE:
			type = ControlTypeCreator.initControlType(
				(ControlType) FormTypeFactory.eINSTANCE.create(FormTypePackage.eINSTANCE.getSwitchCaseType()));
			break;
		// The cast matches the EClass created just above, and the select item type is fully
		// initialized before it is attached.
		case FormTypePackage.SELECT_CONTROL_TYPE:
			type = ControlTypeCreator.initControlType(
					(ControlType) FormTypeFactory.eINSTANCE.create(FormTypePackage.eINSTANCE.getSelectControlType()));
			((SelectControlType)type).setSelectItemType(ControlTypeCreator.initSelectItemType(
					FormTypeFactory.eINSTANCE.createSelectItemType()));
			break;
		case 15:
			type = ControlTypeCreator.initControlType(
					(ControlType) FormTypeFactory.eINSTANCE.create(FormTypePackage.eINSTANCE.getSelect1ControlType()));
			((Select1ControlType)type).setSelectItemType(ControlTypeCreator.initSelectItemType(
					FormTypeFactory.eINSTANCE.createSelectItemType()));
			break;
		case 19:
			type = ControlTypeCreator.initControlType(
					(ControlType) FormTypeFactory.eINSTANCE.create(FormTypePackage.eINSTANCE.getTextareaControlType()));
			break;
		case 20:
			type = ControlTypeCreator.initControlType(
				(ControlType) FormTypeFactory.eINSTANCE.create(FormTypePackage.eINSTANCE.getOutputControlType()));
			// getStyle here returns the style that initControlType attached just above, so
			// initialization must come before these two calls.
			type.setExcludeFromDocument(true);
			type.getStyle().setBorderStyle("none");
			break;
		case 17:
			type = ControlTypeCreator.initControlType(
				(ControlType) FormTypeFactory.eINSTANCE.create(FormTypePackage.eINSTANCE.getRichTextareaControlType()));
			break;
		case 21:
			type = ControlTypeCreator.initControlType(
				(ControlType) FormTypeFactory.eINSTANCE.create(FormTypePackage.eINSTANCE.getVideoControlType()));
			type.setExcludeFromDocument(true);
			type.getStyle().setBorderStyle("none");
			break;
		case 22:
			type = ControlTypeCreator.initControlType(
				(ControlType) FormTypeFactory.eINSTANCE.create(FormTypePackage.eINSTANCE.getImageControlType()));
			type.setExcludeFromDocument(true);
			type.getStyle().setBorderStyle("none");
			break;
		case 23:
			type = ControlTypeCreator.initControlType(
				(ControlType) FormTypeFactory.eINSTANCE.create(FormTypePackage.eINSTANCE.getLinkControlType()));
			type.setExcludeFromDocument(true);
			type.getStyle().setBorderStyle("none");
			break;
		case 25:
			type = ControlTypeCreator.initControlType(
				(ControlType) FormTypeFactory.eINSTANCE.create(FormTypePackage.eINSTANCE.getUploadControlType()));
			break;
		case 26:
			type = ControlTypeCreator.initControlType(
				(ControlType) FormTypeFactory.eINSTANCE.create(FormTypePackage.eINSTANCE.getTriggerControlType()));
			break;
		default:
			// The rejected ID is included in the message, so an unsupported classifier fails at
			// the call with its value visible.
			throw new IllegalArgumentException("panic: Unexpected classifier ID: "+eClassifierID);
		}

		return type;
	}

	/**
	 * Changes and returns the same object, so it can wrap the factory call inline. Repeat and
	 * trigger types are left without a binding type, and every other type gets its own empty one.
	 * The style is always replaced by a new StyleType, which drops any style the object already
	 * held.
	 */
	public static ControlType initControlType(ControlType type){
		if(!(type instanceof RepeatControlType) && !(type instanceof TriggerControlType)) {
			type.setBindingType(makeEmptyBindingType());
		}
		type.setStyle(FormTypeFactory.eINSTANCE.createStyleType());
		return type;
	}

	/**
	 * Each call creates a separate binding object, so no two controls or select items share one.
	 * Path type and path are set to null explicitly.
	 */
	public static BindingType makeEmptyBindingType() {
		BindingType bindingType = FormTypeFactory.eINSTANCE.createBindingType();
		bindingType.setPathType(null);
		bindingType.setPath(null);
		return bindingType;
	}

	/**
	 * Gives each of the three bindings its own empty instance and returns the same select item for
	 * inline use.
	 */
	public static SelectItemType initSelectItemType(SelectItemType selectItemType){
		selectItemType.setContextBindingType(ControlTypeCreator.makeEmptyBindingType());
		selectItemType.setLabelBindingType(ControlTypeCreator.makeEmptyBindingType());
		selectItemType.setValueBindingType(ControlTypeCreator.makeEmptyBindingType());
		return selectItemType;
	}
}
