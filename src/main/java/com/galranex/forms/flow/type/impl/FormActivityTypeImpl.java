package com.galranex.forms.flow.type.impl;

import com.fasterxml.jackson.annotation.JsonTypeName;
import com.galranex.forms.flow.type.FlowTypePackage;
import com.galranex.forms.flow.type.FormActivityType;
import com.galranex.forms.storage.FormTypeWrapper;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;

/**
 * <!-- begin-user-doc -->
 * An implementation of the model object '<em><b>Form Activity Type</b></em>'.
 * <!-- end-user-doc -->
 * <p>
 * The following features are implemented:
 * </p>
 * <ul>
 * <li>{@link com.galranex.forms.flow.type.impl.FormActivityTypeImpl#getFormType <em>Form Type</em>}</li>
 * <li>{@link com.galranex.forms.flow.type.impl.FormActivityTypeImpl#getRejectButtonLabel <em>Reject Button Label</em>}</li>
 * <li>{@link com.galranex.forms.flow.type.impl.FormActivityTypeImpl#isRejectable <em>Rejectable</em>}</li>
 * <li>{@link com.galranex.forms.flow.type.impl.FormActivityTypeImpl#isRejectableTo <em>Rejectable To</em>}</li>
 * <li>{@link com.galranex.forms.flow.type.impl.FormActivityTypeImpl#getRejectEmailSubject <em>Reject Email Subject</em>}</li>
 * <li>{@link com.galranex.forms.flow.type.impl.FormActivityTypeImpl#getRejectEmailMessage <em>Reject Email Message</em>}</li>
 * </ul>
 *
 * @generated
 */
@JsonTypeName(value = "FormActivityType")
public class FormActivityTypeImpl extends ActivityTypeImpl implements FormActivityType {
	/**
	 * The cached value of the '{@link #getFormType() <em>Form Type</em>}' reference.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getFormType()
	 * @generated
	 * @ordered
	 */
	protected FormTypeWrapper formType;

	/**
	 * The default value of the '{@link #getRejectButtonLabel() <em>Reject Button Label</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getRejectButtonLabel()
	 * @generated
	 * @ordered
	 */
	protected static final String REJECT_BUTTON_LABEL_EDEFAULT = "Reject";

	/**
	 * The cached value of the '{@link #getRejectButtonLabel() <em>Reject Button Label</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getRejectButtonLabel()
	 * @generated
	 * @ordered
	 */
	protected String rejectButtonLabel = REJECT_BUTTON_LABEL_EDEFAULT;

	/**
	 * The default value of the '{@link #isRejectable() <em>Rejectable</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #isRejectable()
	 * @generated
	 * @ordered
	 */
	protected static final boolean REJECTABLE_EDEFAULT = true;

	/**
	 * The cached value of the '{@link #isRejectable() <em>Rejectable</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #isRejectable()
	 * @generated
	 * @ordered
	 */
	protected boolean rejectable = REJECTABLE_EDEFAULT;

	/**
	 * The default value of the '{@link #isRejectableTo() <em>Rejectable To</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #isRejectableTo()
	 * @generated
	 * @ordered
	 */
	protected static final boolean REJECTABLE_TO_EDEFAULT = true;

	/**
	 * The cached value of the '{@link #isRejectableTo() <em>Rejectable To</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #isRejectableTo()
	 * @generated
	 * @ordered
	 */
	protected boolean rejectableTo = REJECTABLE_TO_EDEFAULT;

	/**
	 * The default value of the '{@link #getRejectEmailSubject() <em>Reject Email Subject</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getRejectEmailSubject()
	 * @generated
	 * @ordered
	 */
	protected static final String REJECT_EMAIL_SUBJECT_EDEFAULT = "You have a new task for {flow.name}";

	/**
	 * The cached value of the '{@link #getRejectEmailSubject() <em>Reject Email Subject</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getRejectEmailSubject()
	 * @generated
	 * @ordered
	 */
	protected String rejectEmailSubject = REJECT_EMAIL_SUBJECT_EDEFAULT;

	/**
	 * The default value of the '{@link #getRejectEmailMessage() <em>Reject Email Message</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getRejectEmailMessage()
	 * @generated
	 * @ordered
	 */
	protected static final String REJECT_EMAIL_MESSAGE_EDEFAULT = "<p>This workflow was rejected back to you for further action.</p><p>The work flow was rejected by {subject.first.name} {subject.last.name} at step: {flow.activity.name}. The reason was: {flow.activity.reject.reason}.</p><p>You can access this task at <a href=\"{task.perform.url}\">this link.</a></p>";

	/**
	 * The cached value of the '{@link #getRejectEmailMessage() <em>Reject Email Message</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getRejectEmailMessage()
	 * @generated
	 * @ordered
	 */
	protected String rejectEmailMessage = REJECT_EMAIL_MESSAGE_EDEFAULT;

	@Override
	protected EClass eStaticClass() {
		return FlowTypePackage.Literals.FORM_ACTIVITY_TYPE;
	}

	@Override
	public FormTypeWrapper getFormType() {
		if (formType != null && formType.eIsProxy()) {
			InternalEObject oldFormType = (InternalEObject)formType;
			formType = (FormTypeWrapper)eResolveProxy(oldFormType);
			if (formType != oldFormType) {
				InternalEObject newFormType = (InternalEObject)formType;
				NotificationChain msgs = oldFormType.eInverseRemove(this, EOPPOSITE_FEATURE_BASE - FlowTypePackage.FORM_ACTIVITY_TYPE__FORM_TYPE, null, null);
				if (newFormType.eInternalContainer() == null) {
					msgs = newFormType.eInverseAdd(this, EOPPOSITE_FEATURE_BASE - FlowTypePackage.FORM_ACTIVITY_TYPE__FORM_TYPE, null, msgs);
				}
				if (msgs != null) msgs.dispatch();
				if (eNotificationRequired())
					eNotify(new ENotificationImpl(this, Notification.RESOLVE, FlowTypePackage.FORM_ACTIVITY_TYPE__FORM_TYPE, oldFormType, formType));
			}
		}
		return formType;
	}

	public FormTypeWrapper basicGetFormType() {
		return formType;
	}

	public NotificationChain basicSetFormType(FormTypeWrapper newFormType, NotificationChain msgs) {
		FormTypeWrapper oldFormType = formType;
		formType = newFormType;
		if (eNotificationRequired()) {
			ENotificationImpl notification = new ENotificationImpl(this, Notification.SET, FlowTypePackage.FORM_ACTIVITY_TYPE__FORM_TYPE, oldFormType, newFormType);
			if (msgs == null) msgs = notification; else msgs.add(notification);
		}
		return msgs;
	}

	@Override
	public void setFormType(FormTypeWrapper newFormType) {
		if (newFormType != formType) {
			NotificationChain msgs = null;
			if (formType != null)
				msgs = ((InternalEObject)formType).eInverseRemove(this, EOPPOSITE_FEATURE_BASE - FlowTypePackage.FORM_ACTIVITY_TYPE__FORM_TYPE, null, msgs);
			if (newFormType != null)
				msgs = ((InternalEObject)newFormType).eInverseAdd(this, EOPPOSITE_FEATURE_BASE - FlowTypePackage.FORM_ACTIVITY_TYPE__FORM_TYPE, null, msgs);
			msgs = basicSetFormType(newFormType, msgs);
			if (msgs != null) msgs.dispatch();
		}
		else if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, FlowTypePackage.FORM_ACTIVITY_TYPE__FORM_TYPE, newFormType, newFormType));
	}

	@Override
	public String getRejectButtonLabel() {
		return rejectButtonLabel;
	}

	@Override
	public void setRejectButtonLabel(String newRejectButtonLabel) {
		String oldRejectButtonLabel = rejectButtonLabel;
		rejectButtonLabel = newRejectButtonLabel;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, FlowTypePackage.FORM_ACTIVITY_TYPE__REJECT_BUTTON_LABEL, oldRejectButtonLabel, rejectButtonLabel));
	}

	@Override
	public boolean isRejectable() {
		return rejectable;
	}

	@Override
	public void setRejectable(boolean newRejectable) {
		boolean oldRejectable = rejectable;
		rejectable = newRejectable;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, FlowTypePackage.FORM_ACTIVITY_TYPE__REJECTABLE, oldRejectable, rejectable));
	}

	@Override
	public boolean isRejectableTo() {
		return rejectableTo;
	}

	@Override
	public void setRejectableTo(boolean newRejectableTo) {
		boolean oldRejectableTo = rejectableTo;
		rejectableTo = newRejectableTo;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, FlowTypePackage.FORM_ACTIVITY_TYPE__REJECTABLE_TO, oldRejectableTo, rejectableTo));
	}

	@Override
	public String getRejectEmailSubject() {
		return rejectEmailSubject;
	}

	@Override
	public void setRejectEmailSubject(String newRejectEmailSubject) {
		String oldRejectEmailSubject = rejectEmailSubject;
		rejectEmailSubject = newRejectEmailSubject;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, FlowTypePackage.FORM_ACTIVITY_TYPE__REJECT_EMAIL_SUBJECT, oldRejectEmailSubject, rejectEmailSubject));
	}

	@Override
	public String getRejectEmailMessage() {
		return rejectEmailMessage;
	}

	@Override
	public void setRejectEmailMessage(String newRejectEmailMessage) {
		String oldRejectEmailMessage = rejectEmailMessage;
		rejectEmailMessage = newRejectEmailMessage;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, FlowTypePackage.FORM_ACTIVITY_TYPE__REJECT_EMAIL_MESSAGE, oldRejectEmailMessage, rejectEmailMessage));
	}

	@Override
	public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		switch (featureID) {
			case FlowTypePackage.FORM_ACTIVITY_TYPE__FORM_TYPE:
				return basicSetFormType(null, msgs);
		}
		return super.eInverseRemove(otherEnd, featureID, msgs);
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case FlowTypePackage.FORM_ACTIVITY_TYPE__FORM_TYPE:
				if (resolve) return getFormType();
				return basicGetFormType();
			case FlowTypePackage.FORM_ACTIVITY_TYPE__REJECT_BUTTON_LABEL:
				return getRejectButtonLabel();
			case FlowTypePackage.FORM_ACTIVITY_TYPE__REJECTABLE:
				return isRejectable();
			case FlowTypePackage.FORM_ACTIVITY_TYPE__REJECTABLE_TO:
				return isRejectableTo();
			case FlowTypePackage.FORM_ACTIVITY_TYPE__REJECT_EMAIL_SUBJECT:
				return getRejectEmailSubject();
			case FlowTypePackage.FORM_ACTIVITY_TYPE__REJECT_EMAIL_MESSAGE:
				return getRejectEmailMessage();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case FlowTypePackage.FORM_ACTIVITY_TYPE__FORM_TYPE:
				setFormType((FormTypeWrapper)newValue);
				return;
			case FlowTypePackage.FORM_ACTIVITY_TYPE__REJECT_BUTTON_LABEL:
				setRejectButtonLabel((String)newValue);
				return;
			case FlowTypePackage.FORM_ACTIVITY_TYPE__REJECTABLE:
				setRejectable((Boolean)newValue);
				return;
			case FlowTypePackage.FORM_ACTIVITY_TYPE__REJECTABLE_TO:
				setRejectableTo((Boolean)newValue);
				return;
			case FlowTypePackage.FORM_ACTIVITY_TYPE__REJECT_EMAIL_SUBJECT:
				setRejectEmailSubject((String)newValue);
				return;
			case FlowTypePackage.FORM_ACTIVITY_TYPE__REJECT_EMAIL_MESSAGE:
				setRejectEmailMessage((String)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
			case FlowTypePackage.FORM_ACTIVITY_TYPE__FORM_TYPE:
				setFormType((FormTypeWrapper)null);
				return;
			case FlowTypePackage.FORM_ACTIVITY_TYPE__REJECT_BUTTON_LABEL:
				setRejectButtonLabel(REJECT_BUTTON_LABEL_EDEFAULT);
				return;
			case FlowTypePackage.FORM_ACTIVITY_TYPE__REJECTABLE:
				setRejectable(REJECTABLE_EDEFAULT);
				return;
			case FlowTypePackage.FORM_ACTIVITY_TYPE__REJECTABLE_TO:
				setRejectableTo(REJECTABLE_TO_EDEFAULT);
				return;
			case FlowTypePackage.FORM_ACTIVITY_TYPE__REJECT_EMAIL_SUBJECT:
				setRejectEmailSubject(REJECT_EMAIL_SUBJECT_EDEFAULT);
				return;
			case FlowTypePackage.FORM_ACTIVITY_TYPE__REJECT_EMAIL_MESSAGE:
				setRejectEmailMessage(REJECT_EMAIL_MESSAGE_EDEFAULT);
				return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case FlowTypePackage.FORM_ACTIVITY_TYPE__FORM_TYPE:
				return formType != null;
			case FlowTypePackage.FORM_ACTIVITY_TYPE__REJECT_BUTTON_LABEL:
				return REJECT_BUTTON_LABEL_EDEFAULT == null ? rejectButtonLabel != null : !REJECT_BUTTON_LABEL_EDEFAULT.equals(rejectButtonLabel);
			case FlowTypePackage.FORM_ACTIVITY_TYPE__REJECTABLE:
				return rejectable != REJECTABLE_EDEFAULT;
			case FlowTypePackage.FORM_ACTIVITY_TYPE__REJECTABLE_TO:
				return rejectableTo != REJECTABLE_TO_EDEFAULT;
			case FlowTypePackage.FORM_ACTIVITY_TYPE__REJECT_EMAIL_SUBJECT:
				return REJECT_EMAIL_SUBJECT_EDEFAULT == null ? rejectEmailSubject != null : !REJECT_EMAIL_SUBJECT_EDEFAULT.equals(rejectEmailSubject);
			case FlowTypePackage.FORM_ACTIVITY_TYPE__REJECT_EMAIL_MESSAGE:
				return REJECT_EMAIL_MESSAGE_EDEFAULT == null ? rejectEmailMessage != null : !REJECT_EMAIL_MESSAGE_EDEFAULT.equals(rejectEmailMessage);
		}
		return super.eIsSet(featureID);
	}

	@Override
	public String toString() {
		if (eIsProxy()) return super.toString();

		StringBuilder result = new StringBuilder(super.toString());
		result.append(" (rejectButtonLabel: ");
		result.append(rejectButtonLabel);
		result.append(", rejectable: ");
		result.append(rejectable);
		result.append(", rejectableTo: ");
		result.append(rejectableTo);
		result.append(", rejectEmailSubject: ");
		result.append(rejectEmailSubject);
		result.append(", rejectEmailMessage: ");
		result.append(rejectEmailMessage);
		result.append(')');
		return result.toString();
	}

	@Override
	public boolean isViewable() {
		return true;
	}

} //FormActivityTypeImpl
