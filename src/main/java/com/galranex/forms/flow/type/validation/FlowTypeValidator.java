package com.galranex.forms.flow.type.validation;

import com.galranex.forms.flow.instance.Flow;
import com.galranex.forms.flow.type.ActivityType;
import com.galranex.forms.flow.type.EscalationType;
import com.galranex.forms.flow.type.FlowKind;
import com.galranex.forms.form.type.FormWidth;
import com.galranex.forms.form.type.StyleType;
import com.galranex.forms.storage.FlowTypeWrapper;
import com.galranex.forms.user.Theme;

import java.util.List;

import org.eclipse.emf.common.util.EList;

/**
 * Checks for flow types. validate checks constraints that span several properties. Each other
 * method takes one property value and returns true if it is valid. validateActivityTypes is
 * overloaded for List and for raw EList. Because EList extends List, an argument typed as EList
 * selects the EList version and one typed as List selects the other, so both should give the same
 * result. The version is an Integer and may be null, unlike the boolean flags, which always have a
 * value.
 */
public interface FlowTypeValidator {

	/**
	 * Validates a <em>compound constraint</em> of an instance of '{@link com.galranex.forms.flow.type.FlowType <em>Flow Type</em>}'.
	 */
	public boolean validate();


	/**
	 * Validates the wrapper property of an instance of '{@link com.galranex.forms.flow.type.FlowType <em>Flow Type</em>}'.
	 * @return <code>true</code> if the validation succeeded, <code>false</code> otherwise.
	 */
	public boolean validateWrapper(FlowTypeWrapper value);


	/**
	 * Validates the activityTypes property of an instance of '{@link com.galranex.forms.flow.type.FlowType <em>Flow Type</em>}'.
	 * @return <code>true</code> if the validation succeeded, <code>false</code> otherwise.
	 */
	public boolean validateActivityTypes(List<ActivityType> value);

	/**
	 * Validates the activityTypes property of an instance of '{@link com.galranex.forms.flow.type.FlowType <em>Flow Type</em>}'.
	 * @return <code>true</code> if the validation succeeded, <code>false</code> otherwise.
	 */
	public boolean validateActivityTypes(EList value);

	/**
	 * Validates the obvefenVersion property of an instance of '{@link com.galranex.forms.flow.type.FlowType <em>Flow Type</em>}'.
	 * @return <code>true</code> if the validation succeeded, <code>false</code> otherwise.
	 */
	public boolean validateObvefenVersion(String value);


	/**
	 * Validates the version property of an instance of '{@link com.galranex.forms.flow.type.FlowType <em>Flow Type</em>}'.
	 * @return <code>true</code> if the validation succeeded, <code>false</code> otherwise.
	 */
	public boolean validateVersion(Integer value);


	/**
	 * Validates the defaultFlow property of an instance of '{@link com.galranex.forms.flow.type.FlowType <em>Flow Type</em>}'.
	 * @return <code>true</code> if the validation succeeded, <code>false</code> otherwise.
	 */
	public boolean validateDefaultFlow(Flow value);


	/**
	 * Validates the flowKind property of an instance of '{@link com.galranex.forms.flow.type.FlowType <em>Flow Type</em>}'.
	 * @return <code>true</code> if the validation succeeded, <code>false</code> otherwise.
	 */
	public boolean validateFlowKind(FlowKind value);


	/**
	 * Validates the taskTemplate property of an instance of '{@link com.galranex.forms.flow.type.FlowType <em>Flow Type</em>}'.
	 * @return <code>true</code> if the validation succeeded, <code>false</code> otherwise.
	 */
	public boolean validateTaskTemplate(String value);


	/**
	 * Validates the displayMessage property of an instance of '{@link com.galranex.forms.flow.type.FlowType <em>Flow Type</em>}'.
	 * @return <code>true</code> if the validation succeeded, <code>false</code> otherwise.
	 */
	public boolean validateDisplayMessage(String value);


	/**
	 * Validates the savePdf property of an instance of '{@link com.galranex.forms.flow.type.FlowType <em>Flow Type</em>}'.
	 * @return <code>true</code> if the validation succeeded, <code>false</code> otherwise.
	 */
	public boolean validateSavePdf(boolean value);


	/**
	 * Validates the showSaveSwitch property of an instance of '{@link com.galranex.forms.flow.type.FlowType <em>Flow Type</em>}'.
	 * @return <code>true</code> if the validation succeeded, <code>false</code> otherwise.
	 */
	public boolean validateShowSaveSwitch(boolean value);


	/**
	 * Validates the showPoweredBy property of an instance of '{@link com.galranex.forms.flow.type.FlowType <em>Flow Type</em>}'.
	 * @return <code>true</code> if the validation succeeded, <code>false</code> otherwise.
	 */
	public boolean validateShowPoweredBy(boolean value);


	/**
	 * Validates the printable property of an instance of '{@link com.galranex.forms.flow.type.FlowType <em>Flow Type</em>}'.
	 * @return <code>true</code> if the validation succeeded, <code>false</code> otherwise.
	 */
	public boolean validatePrintable(boolean value);


	/**
	 * Validates the showAuth property of an instance of '{@link com.galranex.forms.flow.type.FlowType <em>Flow Type</em>}'.
	 * @return <code>true</code> if the validation succeeded, <code>false</code> otherwise.
	 */
	public boolean validateShowAuth(boolean value);


	/**
	 * Validates the theme property of an instance of '{@link com.galranex.forms.flow.type.FlowType <em>Flow Type</em>}'.
	 * @return <code>true</code> if the validation succeeded, <code>false</code> otherwise.
	 */
	public boolean validateTheme(Theme value);


	/**
	 * Validates the style property of an instance of '{@link com.galranex.forms.flow.type.FlowType <em>Flow Type</em>}'.
	 * @return <code>true</code> if the validation succeeded, <code>false</code> otherwise.
	 */
	public boolean validateStyle(StyleType value);


	/**
	 * Validates the width property of an instance of '{@link com.galranex.forms.flow.type.FlowType <em>Flow Type</em>}'.
	 * @return <code>true</code> if the validation succeeded, <code>false</code> otherwise.
	 */
	public boolean validateWidth(FormWidth value);


	/**
	 * Validates the showInTaskList property of an instance of '{@link com.galranex.forms.flow.type.FlowType <em>Flow Type</em>}'.
	 * @return <code>true</code> if the validation succeeded, <code>false</code> otherwise.
	 */
	public boolean validateShowInTaskList(boolean value);


	/**
	 * Validates the trackingId property of an instance of '{@link com.galranex.forms.flow.type.FlowType <em>Flow Type</em>}'.
	 * @return <code>true</code> if the validation succeeded, <code>false</code> otherwise.
	 */
	public boolean validateTrackingId(String value);


	/**
	 * Validates the readOnly property of an instance of '{@link com.galranex.forms.flow.type.FlowType <em>Flow Type</em>}'.
	 * @return <code>true</code> if the validation succeeded, <code>false</code> otherwise.
	 */
	public boolean validateReadOnly(boolean value);


	/**
	 * Validates the createTaskForFirstActivity property of an instance of '{@link com.galranex.forms.flow.type.FlowType <em>Flow Type</em>}'.
	 * @return <code>true</code> if the validation succeeded, <code>false</code> otherwise.
	 */
	public boolean validateCreateTaskForFirstActivity(boolean value);


	/**
	 * Validates the trackingUrl property of an instance of '{@link com.galranex.forms.flow.type.FlowType <em>Flow Type</em>}'.
	 * @return <code>true</code> if the validation succeeded, <code>false</code> otherwise.
	 */
	public boolean validateTrackingUrl(String value);


	/**
	 * Validates the extId property of an instance of '{@link com.galranex.forms.flow.type.FlowType <em>Flow Type</em>}'.
	 * @return <code>true</code> if the validation succeeded, <code>false</code> otherwise.
	 */
	public boolean validateExtId(String value);


	/**
	 * Validates the privateAuditLog property of an instance of '{@link com.galranex.forms.flow.type.FlowType <em>Flow Type</em>}'.
	 * @return <code>true</code> if the validation succeeded, <code>false</code> otherwise.
	 */
	public boolean validatePrivateAuditLog(boolean value);


	/**
	 * Validates the decorated property of an instance of '{@link com.galranex.forms.flow.type.FlowType <em>Flow Type</em>}'.
	 * @return <code>true</code> if the validation succeeded, <code>false</code> otherwise.
	 */
	public boolean validateDecorated(boolean value);


	/**
	 * Validates the upgradeRequired property of an instance of '{@link com.galranex.forms.flow.type.FlowType <em>Flow Type</em>}'.
	 * @return <code>true</code> if the validation succeeded, <code>false</code> otherwise.
	 */
	public boolean validateUpgradeRequired(boolean value);


	/**
	 * Validates the escalations property of an instance of '{@link com.galranex.forms.flow.type.FlowType <em>Flow Type</em>}'.
	 * @return <code>true</code> if the validation succeeded, <code>false</code> otherwise.
	 */
	public boolean validateEscalations(List<EscalationType> value);


	/**
	 * Validates the fastForward property of an instance of '{@link com.galranex.forms.flow.type.FlowType <em>Flow Type</em>}'.
	 * @return <code>true</code> if the validation succeeded, <code>false</code> otherwise.
	 */
	public boolean validateFastForward(boolean value);


	/**
	 * Validates the enhancedAccessibility property of an instance of '{@link com.galranex.forms.flow.type.FlowType <em>Flow Type</em>}'.
	 * @return <code>true</code> if the validation succeeded, <code>false</code> otherwise.
	 */
	public boolean validateEnhancedAccessibility(boolean value);


	/**
	 * Validates the savePdfName property of an instance of '{@link com.galranex.forms.flow.type.FlowType <em>Flow Type</em>}'.
	 * @return <code>true</code> if the validation succeeded, <code>false</code> otherwise.
	 */
	public boolean validateSavePdfName(String value);


	/**
	 * Validates the saveOnNavigation property of an instance of '{@link com.galranex.forms.flow.type.FlowType <em>Flow Type</em>}'.
	 * @return <code>true</code> if the validation succeeded, <code>false</code> otherwise.
	 */
	public boolean validateSaveOnNavigation(boolean value);


	/**
	 * Validates the supportNullAssignee property of an instance of '{@link com.galranex.forms.flow.type.FlowType <em>Flow Type</em>}'.
	 * @return <code>true</code> if the validation succeeded, <code>false</code> otherwise.
	 */
	public boolean validateSupportNullAssignee(boolean value);

}
