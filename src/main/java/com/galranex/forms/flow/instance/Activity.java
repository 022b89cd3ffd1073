package com.galranex.forms.flow.instance;

import com.galranex.forms.core.ControlledType;
import com.galranex.forms.core.Instance;
import com.galranex.forms.core.Position;
import com.galranex.forms.flow.type.DeadlineCondition;

import java.util.Date;
import java.util.List;

/**
 * an activity that is a node on the flow graph chained in the
 * {@link com.galranex.forms.flow.instance.Flow flow}
 * 
 * @see com.galranex.forms.flow.instance.FlowPackage#getActivity()
 */
public interface Activity extends Instance, Stateful, ControlledType, Position {
	
	/**
	 * Returns the value of the '<em><b>Flow</b></em>' container reference.
	 * <!-- begin-user-doc -->
	 * <p>
	 * If the meaning of the '<em>Flow</em>' container reference isn't clear,
	 * there really should be more of a description here...
	 * </p>
	 * <!-- end-user-doc -->
	 * 
	 * @return the value of the '<em>Flow</em>' container reference.
	 * @see #setFlow(Flow)
	 * @see com.galranex.forms.flow.instance.FlowPackage#getActivity_Flow()
	 * @see com.galranex.forms.flow.instance.Flow#getActivities
	 */
	Flow getFlow();

	/**
	 * Sets the value of the '
	 * {@link com.galranex.forms.flow.instance.Activity#getFlow <em>Flow</em>}
	 * ' container reference. <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @param value the new value of the '<em>Flow</em>' container reference.
	 * @see #getFlow()
	 */
	void setFlow(Flow value);

	/**
	 * Returns the value of the '<em><b>Next</b></em>' reference.
	 * <!-- begin-user-doc -->
	 * <p>
	 * If the meaning of the '<em>Next</em>' reference isn't clear,
	 * there really should be more of a description here...
	 * </p>
	 * <!-- end-user-doc -->
	 * 
	 * @return the value of the '<em>Next</em>' reference.
	 * @see #setNext(Activity)
	 * @see com.galranex.forms.flow.instance.FlowPackage#getActivity_Next()
	 */
	Activity getNext();

	/**
	 * Sets the value of the '
	 * {@link com.galranex.forms.flow.instance.Activity#getNext <em>Next</em>}
	 * ' reference. <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @param value the new value of the '<em>Next</em>' reference.
	 * @see #getNext()
	 */
	void setNext(Activity value);

	/**
	 * Returns the value of the '<em><b>Previous</b></em>' reference.
	 * <!-- begin-user-doc -->
	 * <p>
	 * If the meaning of the '<em>Previous</em>' reference isn't clear,
	 * there really should be more of a description here...
	 * </p>
	 * <!-- end-user-doc -->
	 * 
	 * @return the value of the '<em>Previous</em>' reference.
	 * @see #setPrevious(Activity)
	 * @see com.galranex.forms.flow.instance.FlowPackage#getActivity_Previous()
	 */
	Activity getPrevious();

	/**
	 * Sets the value of the '
	 * {@link com.galranex.forms.flow.instance.Activity#getPrevious <em>Previous</em>}
	 * ' reference. <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @param value the new value of the '<em>Previous</em>' reference.
	 * @see #getPrevious()
	 */
	void setPrevious(Activity value);

	/**
	 * Returns the value of the '<em><b>Ignore Role</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <p>
	 * If the meaning of the '<em>Ignore Role</em>' attribute isn't clear,
	 * there really should be more of a description here...
	 * </p>
	 * <!-- end-user-doc -->
	 * 
	 * @return the value of the '<em>Ignore Role</em>' attribute.
	 * @see #setIgnoreRole(boolean)
	 * @see com.galranex.forms.flow.instance.FlowPackage#getActivity_IgnoreRole()
	 */
	boolean isIgnoreRole();

	/**
	 * Sets the value of the '
	 * {@link com.galranex.forms.flow.instance.Activity#isIgnoreRole <em>Ignore Role</em>}
	 * ' attribute. <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @param value the new value of the '<em>Ignore Role</em>' attribute.
	 * @see #isIgnoreRole()
	 */
	void setIgnoreRole(boolean value);

	/**
	 * Gets the value indicating whether this activity should skipped in the flow.
	 * @return true, if this activity should be skipped in the flow activities execution.
	 */
	boolean isSkipped();

	/**
	 * Sets the value indicating whether this activity should skipped in the flow.
	 * @param value the new value of the '<em>Skipped</em>' attribute.
	 */
	void setSkipped(boolean value);

	/**
	 * Returns the value of the '<em><b>Reset Date</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <p>
	 * If the meaning of the '<em>Reset Date</em>' attribute isn't clear,
	 * there really should be more of a description here...
	 * </p>
	 * <!-- end-user-doc -->
	 * 
	 * @return the value of the '<em>Reset Date</em>' attribute.
	 * @see #setResetDate(Date)
	 * @see com.galranex.forms.flow.instance.FlowPackage#getActivity_ResetDate()
	 */
	Date getResetDate();

	/**
	 * Sets the value of the '
	 * {@link com.galranex.forms.flow.instance.Activity#getResetDate <em>Reset Date</em>}
	 * ' attribute. <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @param value the new value of the '<em>Reset Date</em>' attribute.
	 * @see #getResetDate()
	 */
	void setResetDate(Date value);

	/**
	 * Returns the value of the '<em><b>Performed By</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <p>
	 * If the meaning of the '<em>Performed By</em>' attribute isn't clear,
	 * there really should be more of a description here...
	 * </p>
	 * <!-- end-user-doc -->
	 * 
	 * @return the value of the '<em>Performed By</em>' attribute.
	 * @see #setPerformedBy(String)
	 * @see com.galranex.forms.flow.instance.FlowPackage#getActivity_PerformedBy()
	 */
	String getPerformedBy();

	/**
	 * Sets the value of the '
	 * {@link com.galranex.forms.flow.instance.Activity#getPerformedBy <em>Performed By</em>}
	 * ' attribute. <!-- begin-user-doc --> <!-- end-user-doc -->
	 *
	 * @param value the new value of the '<em>Performed By</em>' attribute.
	 * @see #getPerformedBy()
	 */
	void setPerformedBy(String value);

	/**
	 * Returns the value of the '<em><b>Anonymous</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <p>
	 * If the meaning of the '<em>Anonymous</em>' attribute isn't clear,
	 * there really should be more of a description here...
	 * </p>
	 * <!-- end-user-doc -->
	 * 
	 * @return the value of the '<em>Anonymous</em>' attribute.
	 * @see #setAnonymous(boolean)
	 * @see com.galranex.forms.flow.instance.FlowPackage#getActivity_Anonymous()
	 */
	boolean isAnonymous();

	/**
	 * Sets the value of the '{@link com.galranex.forms.flow.instance.Activity#isAnonymous <em>Anonymous</em>}
	 * ' attribute. <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @param value the new value of the '<em>Anonymous</em>' attribute.
	 * @see #isAnonymous()
	 */
	void setAnonymous(boolean value);

	/**
	 * Returns the value of the '<em><b>Button Label</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <p>
	 * If the meaning of the '<em>Button Label</em>' attribute isn't clear,
	 * there really should be more of a description here...
	 * </p>
	 * <!-- end-user-doc -->
	 * 
	 * @return the value of the '<em>Button Label</em>' attribute.
	 * @see #setButtonLabel(String)
	 * @see com.galranex.forms.flow.instance.FlowPackage#getActivity_ButtonLabel()
	 */
	String getButtonLabel();

	/**
	 * Sets the value of the '
	 * {@link com.galranex.forms.flow.instance.Activity#getButtonLabel <em>Button Label</em>}
	 * ' attribute. <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @param value the new value of the '<em>Button Label</em>' attribute.
	 * @see #getButtonLabel()
	 */
	void setButtonLabel(String value);

	/**
	 * Returns the value of the '<em><b>Escalations</b></em>'
	 * reference list. The list contents are of type
	 * {@link com.galranex.forms.flow.instance.Escalation}.
	 * It is bidirectional and its opposite is
	 * '{@link com.galranex.forms.flow.instance.Escalation#getActivity
	 * <em>Activity</em>}'.
	 * <!-- begin-user-doc -->
	 * <p>
	 * If the meaning of the '<em>Escalations</em>' reference list
	 * isn't clear, there really should be more of a description here...
	 * </p>
	 * <!-- end-user-doc -->
	 * 
	 * @return the value of the '<em>Escalations</em>' reference list.
	 * @see com.galranex.forms.flow.instance.Escalation#getActivity
	 * @see com.galranex.forms.flow.instance.FlowPackage#getActivity_Escalations()
	 */
	List<Escalation> getEscalations();

	/**
	 * Returns the value of the '<em><b>Button Label Save</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <p>
	 * If the meaning of the '<em>Button Label Save</em>' attribute isn't clear,
	 * there really should be more of a description here...
	 * </p>
	 * <!-- end-user-doc -->
	 * 
	 * @return the value of the '<em>Button Label Save</em>' attribute.
	 * @see #setButtonLabelSave(String)
	 * @see com.galranex.forms.flow.instance.FlowPackage#getActivity_ButtonLabelSave()
	 */
	String getButtonLabelSave();

	/**
	 * Sets the value of the '
	 * {@link com.galranex.forms.flow.instance.Activity#getButtonLabelSave <em>Button Label Save</em>}
	 * ' attributes. <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @param value the new value of the '<em>Button Label Save</em>'
	 *           attribute.
	 * @see #getButtonLabelSave()
	 */
	void setButtonLabelSave(String value);

	/**
	 * Creates all of the escalations necessary based upon data contained within
	 * the activity.
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @model
	 */
	void createEscalations();

	/**
	 * Marks all contained
	 * {@link com.galranex.forms.flow.instance.EscalationState escalations}
	 * within obsolete state.
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @model
	 */
	void obsoleteEscalations();

	/**
	 * Marks escalations within obsolete state which match a deadline condition.
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @model
	 */
	void obsoleteEscalations(DeadlineCondition condition);

	/**
	 * Determines whether this is runnable for the given user.
	 * 
	 * @model
	 */
	boolean isRunnable(String userId);

	/**
	 * Makes an activity runnable.
	 * 
	 * @model
	 */
	void runnable(boolean running);
	
	/**
	 * Indicates the FIRST or current activity in the task; distinguishes the first or current activity from the sequence of remaining activities pertaining to the same task.
	 * @return true if this is the first activity of its task
	 */
	boolean isFirst();

	/**
     * Indicates that the assignment information is complete
     * @return true if assigned properly, false otherwise (for example if missing data)
     */
	boolean isAssigned();
}
