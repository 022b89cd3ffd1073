package com.galranex.forms.action.type.impl;

import com.galranex.forms.action.type.ActionTypePackage;
import com.galranex.forms.action.type.DocumentActionType;
import com.galranex.forms.action.type.DocumentActions;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.impl.ENotificationImpl;

/**
 * An implementation of the model object '<em><b>Document Action Type</b></em>'.
 * <p>
 * The following features are implemented:
 * </p>
 * <ul>
 *   <li>{@link com.galranex.forms.action.type.impl.DocumentActionTypeImpl#getEmailAddress <em>Email Address</em>}</li>
 *   <li>{@link com.galranex.forms.action.type.impl.DocumentActionTypeImpl#getAction <em>Action</em>}</li>
 *   <li>{@link com.galranex.forms.action.type.impl.DocumentActionTypeImpl#isSynchronous <em>Synchronous</em>}</li>
 *   <li>{@link com.galranex.forms.action.type.impl.DocumentActionTypeImpl#isSaveDocument <em>Save Document</em>}</li>
 *   <li>{@link com.galranex.forms.action.type.impl.DocumentActionTypeImpl#getEmailCCAddress <em>Email CC Address</em>}</li>
 *   <li>{@link com.galranex.forms.action.type.impl.DocumentActionTypeImpl#getEmailBCCAddress <em>Email BCC Address</em>}</li>
 *   <li>{@link com.galranex.forms.action.type.impl.DocumentActionTypeImpl#getEmailSubject <em>Email Subject</em>}</li>
 *   <li>{@link com.galranex.forms.action.type.impl.DocumentActionTypeImpl#getEmailMessage <em>Email Message</em>}</li>
 *   <li>{@link com.galranex.forms.action.type.impl.DocumentActionTypeImpl#getEmailReplyTo <em>Email Reply To</em>}</li>
 *   <li>{@link com.galranex.forms.action.type.impl.DocumentActionTypeImpl#getEmailFromAddress <em>Email From Address</em>}</li>
 * </ul>
 */
public class DocumentActionTypeImpl extends ActionTypeImpl implements DocumentActionType {
	/**
	 * The default value of the '{@link #getEmailAddress() <em>Email Address</em>}' attribute.
	 * @see #getEmailAddress()
	 */
	protected static final String EMAIL_ADDRESS_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getEmailAddress() <em>Email Address</em>}' attribute.
	 * @see #getEmailAddress()
	 */
	protected String emailAddress = EMAIL_ADDRESS_EDEFAULT;

	/**
	 * The default value of the '{@link #getAction() <em>Action</em>}' attribute.
	 * @see #getAction()
	 */
	protected static final DocumentActions ACTION_EDEFAULT = DocumentActions.SAVE_ACTION_LITERAL;

	/**
	 * The cached value of the '{@link #getAction() <em>Action</em>}' attribute.
	 * @see #getAction()
	 */
	protected DocumentActions action = ACTION_EDEFAULT;

	/**
	 * The default value of the '{@link #isSynchronous() <em>Synchronous</em>}' attribute.
	 * @see #isSynchronous()
	 */
	protected static final boolean SYNCHRONOUS_EDEFAULT = true;

	/**
	 * The cached value of the '{@link #isSynchronous() <em>Synchronous</em>}' attribute.
	 * @see #isSynchronous()
	 */
	protected boolean synchronous = SYNCHRONOUS_EDEFAULT;

	/**
	 * The default value of the '{@link #isSaveDocument() <em>Save Document</em>}' attribute.
	 * @see #isSaveDocument()
	 */
	protected static final boolean SAVE_DOCUMENT_EDEFAULT = true;

	/**
	 * The cached value of the '{@link #isSaveDocument() <em>Save Document</em>}' attribute.
	 * @see #isSaveDocument()
	 */
	protected boolean saveDocument = SAVE_DOCUMENT_EDEFAULT;

	/**
	 * The default value of the '{@link #getEmailCCAddress() <em>Email CC Address</em>}' attribute.
	 * @see #getEmailCCAddress()
	 */
	protected static final String EMAIL_CC_ADDRESS_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getEmailCCAddress() <em>Email CC Address</em>}' attribute.
	 * @see #getEmailCCAddress()
	 */
	protected String emailCCAddress = EMAIL_CC_ADDRESS_EDEFAULT;

	/**
	 * The default value of the '{@link #getEmailBCCAddress() <em>Email BCC Address</em>}' attribute.
	 * @see #getEmailBCCAddress()
	 */
	protected static final String EMAIL_BCC_ADDRESS_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getEmailBCCAddress() <em>Email BCC Address</em>}' attribute.
	 * @see #getEmailBCCAddress()
	 */
	protected String emailBCCAddress = EMAIL_BCC_ADDRESS_EDEFAULT;

	/**
	 * The default value of the '{@link #getEmailSubject() <em>Email Subject</em>}' attribute.
	 * @see #getEmailSubject()
	 */
	protected static final String EMAIL_SUBJECT_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getEmailSubject() <em>Email Subject</em>}' attribute.
	 * @see #getEmailSubject()
	 */
	protected String emailSubject = EMAIL_SUBJECT_EDEFAULT;

	/**
	 * The default value of the '{@link #getEmailMessage() <em>Email Message</em>}' attribute.
	 * @see #getEmailMessage()
	 */
	protected static final String EMAIL_MESSAGE_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getEmailMessage() <em>Email Message</em>}' attribute.
	 * @see #getEmailMessage()
	 */
	protected String emailMessage = EMAIL_MESSAGE_EDEFAULT;

	/**
	 * The default value of the '{@link #getEmailReplyTo() <em>Email Reply To</em>}' attribute.
	 * @see #getEmailReplyTo()
	 */
	protected static final String EMAIL_REPLY_TO_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getEmailReplyTo() <em>Email Reply To</em>}' attribute.
	 * @see #getEmailReplyTo()
	 */
	protected String emailReplyTo = EMAIL_REPLY_TO_EDEFAULT;

	/**
	 * The default value of the '{@link #getEmailFromAddress() <em>Email From Address</em>}' attribute.
	 * @see #getEmailFromAddress()
	 */
	protected static final String EMAIL_FROM_ADDRESS_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getEmailFromAddress() <em>Email From Address</em>}' attribute.
	 * @see #getEmailFromAddress()
	 */
	protected String emailFromAddress = EMAIL_FROM_ADDRESS_EDEFAULT;

	/**
	 * Reflective access resolves features against this EClass, so its feature numbering has to
	 * match the IDs 10 to 19 used by the setters and switches in this class.
	 */
	@Override
	protected EClass eStaticClass() {
		return ActionTypePackage.Literals.DOCUMENT_ACTION_TYPE;
	}

	@Override
	public String getEmailAddress() {
		return emailAddress;
	}

	/**
	 * Null is accepted and stored as is. Null is also the default, so a null address reads as
	 * unset in eIsSet. A SET notification goes out on every call, even when the new value equals
	 * the old one.
	 */
	@Override
	public void setEmailAddress(String newEmailAddress) {
		String oldEmailAddress = emailAddress;
		emailAddress = newEmailAddress;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, ActionTypePackage.DOCUMENT_ACTION_TYPE__EMAIL_ADDRESS, oldEmailAddress, emailAddress));
	}

	@Override
	public DocumentActions getAction() {
		return action;
	}

	/**
	 * A null argument is replaced by SAVE_ACTION_LITERAL, so the action is never null and eIsSet
	 * can compare it by identity. The notification reports the stored value, not the null that was
	 * passed in.
	 */
	@Override
	public void setAction(DocumentActions newAction) {
		DocumentActions oldAction = action;
		action = newAction == null ? ACTION_EDEFAULT : newAction;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, ActionTypePackage.DOCUMENT_ACTION_TYPE__ACTION, oldAction, action));
	}

	@Override
	public boolean isSynchronous() {
		return synchronous;
	}

	/**
	 * Feature 12. The notification carries old and new values as boxed booleans. The default is
	 * true, so only false counts as set.
	 */
	@Override
	public void setSynchronous(boolean newSynchronous) {
		boolean oldSynchronous = synchronous;
		synchronous = newSynchronous;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, ActionTypePackage.DOCUMENT_ACTION_TYPE__SYNCHRONOUS, oldSynchronous, synchronous));
	}

	@Override
	public boolean isSaveDocument() {
		return saveDocument;
	}

	/**
	 * Feature 13. Like synchronous it defaults to true, so eIsSet reports it as set only while it
	 * is false.
	 */
	@Override
	public void setSaveDocument(boolean newSaveDocument) {
		boolean oldSaveDocument = saveDocument;
		saveDocument = newSaveDocument;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, ActionTypePackage.DOCUMENT_ACTION_TYPE__SAVE_DOCUMENT, oldSaveDocument, saveDocument));
	}

	@Override
	public String getEmailCCAddress() {
		return emailCCAddress;
	}

	/**
	 * The email setters for features 14 to 19 follow setEmailAddress: null is stored and counts as
	 * unset. Each one sends its own feature ID, which must match its case in eGet, eSet, eUnset
	 * and eIsSet.
	 */
	@Override
	public void setEmailCCAddress(String newEmailCCAddress) {
		String oldEmailCCAddress = emailCCAddress;
		emailCCAddress = newEmailCCAddress;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, ActionTypePackage.DOCUMENT_ACTION_TYPE__EMAIL_CC_ADDRESS, oldEmailCCAddress, emailCCAddress));
	}

	@Override
	public String getEmailBCCAddress() {
		return emailBCCAddress;
	}

	@Override
	public void setEmailBCCAddress(String newEmailBCCAddress) {
		String oldEmailBCCAddress = emailBCCAddress;
		emailBCCAddress = newEmailBCCAddress;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, ActionTypePackage.DOCUMENT_ACTION_TYPE__EMAIL_BCC_ADDRESS, oldEmailBCCAddress, emailBCCAddress));
	}

	@Override
	public String getEmailSubject() {
		return emailSubject;
	}

	@Override
	public void setEmailSubject(String newEmailSubject) {
		String oldEmailSubject = emailSubject;
		emailSubject = newEmailSubject;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, ActionTypePackage.DOCUMENT_ACTION_TYPE__EMAIL_SUBJECT, oldEmailSubject, emailSubject));
	}

	@Override
	public String getEmailMessage() {
		return emailMessage;
	}

	@Override
	public void setEmailMessage(String newEmailMessage) {
		String oldEmailMessage = emailMessage;
		emailMessage = newEmailMessage;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, ActionTypePackage.DOCUMENT_ACTION_TYPE__EMAIL_MESSAGE, oldEmailMessage, emailMessage));
	}

	@Override
	public String getEmailReplyTo() {
		return emailReplyTo;
	}

	@Override
	public void setEmailReplyTo(String newEmailReplyTo) {
		String oldEmailReplyTo = emailReplyTo;
		emailReplyTo = newEmailReplyTo;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, ActionTypePackage.DOCUMENT_ACTION_TYPE__EMAIL_REPLY_TO, oldEmailReplyTo, emailReplyTo));
	}

	@Override
	public String getEmailFromAddress() {
		return emailFromAddress;
	}

	@Override
	public void setEmailFromAddress(String newEmailFromAddress) {
		String oldEmailFromAddress = emailFromAddress;
		emailFromAddress = newEmailFromAddress;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, ActionTypePackage.DOCUMENT_ACTION_TYPE__EMAIL_FROM_ADDRESS, oldEmailFromAddress, emailFromAddress));
	}

	/**
	 * Boolean features come back boxed. The resolve and coreType flags have no effect on these
	 * attributes. Any ID outside 10 to 19 is passed to the superclass.
	 */
	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case ActionTypePackage.DOCUMENT_ACTION_TYPE__EMAIL_ADDRESS:
				return getEmailAddress();
			case ActionTypePackage.DOCUMENT_ACTION_TYPE__ACTION:
				return getAction();
			case ActionTypePackage.DOCUMENT_ACTION_TYPE__SYNCHRONOUS:
				return isSynchronous();
			case ActionTypePackage.DOCUMENT_ACTION_TYPE__SAVE_DOCUMENT:
				return isSaveDocument();
			case ActionTypePackage.DOCUMENT_ACTION_TYPE__EMAIL_CC_ADDRESS:
				return getEmailCCAddress();
			case ActionTypePackage.DOCUMENT_ACTION_TYPE__EMAIL_BCC_ADDRESS:
				return getEmailBCCAddress();
			case ActionTypePackage.DOCUMENT_ACTION_TYPE__EMAIL_SUBJECT:
				return getEmailSubject();
			case ActionTypePackage.DOCUMENT_ACTION_TYPE__EMAIL_MESSAGE:
				return getEmailMessage();
			case ActionTypePackage.DOCUMENT_ACTION_TYPE__EMAIL_REPLY_TO:
				return getEmailReplyTo();
			case ActionTypePackage.DOCUMENT_ACTION_TYPE__EMAIL_FROM_ADDRESS:
				return getEmailFromAddress();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	/**
	 * Casts follow the attribute types, so a value of the wrong type throws ClassCastException. A
	 * null for case 12 or 13 throws NullPointerException when it is unboxed to boolean. A null
	 * action falls back to the default inside setAction.
	 */
	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case ActionTypePackage.DOCUMENT_ACTION_TYPE__EMAIL_ADDRESS:
				setEmailAddress((String)newValue);
				return;
			case ActionTypePackage.DOCUMENT_ACTION_TYPE__ACTION:
				setAction((DocumentActions)newValue);
				return;
			case ActionTypePackage.DOCUMENT_ACTION_TYPE__SYNCHRONOUS:
				setSynchronous((Boolean)newValue);
				return;
			case ActionTypePackage.DOCUMENT_ACTION_TYPE__SAVE_DOCUMENT:
				setSaveDocument((Boolean)newValue);
				return;
			case ActionTypePackage.DOCUMENT_ACTION_TYPE__EMAIL_CC_ADDRESS:
				setEmailCCAddress((String)newValue);
				return;
			case ActionTypePackage.DOCUMENT_ACTION_TYPE__EMAIL_BCC_ADDRESS:
				setEmailBCCAddress((String)newValue);
				return;
			case ActionTypePackage.DOCUMENT_ACTION_TYPE__EMAIL_SUBJECT:
				setEmailSubject((String)newValue);
				return;
			case ActionTypePackage.DOCUMENT_ACTION_TYPE__EMAIL_MESSAGE:
				setEmailMessage((String)newValue);
				return;
			case ActionTypePackage.DOCUMENT_ACTION_TYPE__EMAIL_REPLY_TO:
				setEmailReplyTo((String)newValue);
				return;
			case ActionTypePackage.DOCUMENT_ACTION_TYPE__EMAIL_FROM_ADDRESS:
				setEmailFromAddress((String)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	/**
	 * Unsetting goes through the setters, so listeners receive a SET notification with the default
	 * as the new value, never an UNSET one.
	 */
	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
			case ActionTypePackage.DOCUMENT_ACTION_TYPE__EMAIL_ADDRESS:
				setEmailAddress(EMAIL_ADDRESS_EDEFAULT);
				return;
			case ActionTypePackage.DOCUMENT_ACTION_TYPE__ACTION:
				setAction(ACTION_EDEFAULT);
				return;
			case ActionTypePackage.DOCUMENT_ACTION_TYPE__SYNCHRONOUS:
				setSynchronous(SYNCHRONOUS_EDEFAULT);
				return;
			case ActionTypePackage.DOCUMENT_ACTION_TYPE__SAVE_DOCUMENT:
				setSaveDocument(SAVE_DOCUMENT_EDEFAULT);
				return;
			case ActionTypePackage.DOCUMENT_ACTION_TYPE__EMAIL_CC_ADDRESS:
				setEmailCCAddress(EMAIL_CC_ADDRESS_EDEFAULT);
				return;
			case ActionTypePackage.DOCUMENT_ACTION_TYPE__EMAIL_BCC_ADDRESS:
				setEmailBCCAddress(EMAIL_BCC_ADDRESS_EDEFAULT);
				return;
			case ActionTypePackage.DOCUMENT_ACTION_TYPE__EMAIL_SUBJECT:
				setEmailSubject(EMAIL_SUBJECT_EDEFAULT);
				return;
			case ActionTypePackage.DOCUMENT_ACTION_TYPE__EMAIL_MESSAGE:
				setEmailMessage(EMAIL_MESSAGE_EDEFAULT);
				return;
			case ActionTypePackage.DOCUMENT_ACTION_TYPE__EMAIL_REPLY_TO:
				setEmailReplyTo(EMAIL_REPLY_TO_EDEFAULT);
				return;
			case ActionTypePackage.DOCUMENT_ACTION_TYPE__EMAIL_FROM_ADDRESS:
				setEmailFromAddress(EMAIL_FROM_ADDRESS_EDEFAULT);
				return;
		}
		super.eUnset(featureID);
	}

	/**
	 * An attribute counts as set only when it differs from its default. That means a non-null
	 * string (an empty string counts as set), an action other than SAVE_ACTION_LITERAL, or a
	 * boolean that is false.
	 */
	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case ActionTypePackage.DOCUMENT_ACTION_TYPE__EMAIL_ADDRESS:
				// With the null default only the first branch is taken. The equals branch would
				// apply only to a non-null default.
				return EMAIL_ADDRESS_EDEFAULT == null ? emailAddress != null : !EMAIL_ADDRESS_EDEFAULT.equals(emailAddress);
			case ActionTypePackage.DOCUMENT_ACTION_TYPE__ACTION:
				return action != ACTION_EDEFAULT;
			case ActionTypePackage.DOCUMENT_ACTION_TYPE__SYNCHRONOUS:
				return synchronous != SYNCHRONOUS_EDEFAULT;
			case ActionTypePackage.DOCUMENT_ACTION_TYPE__SAVE_DOCUMENT:
				return saveDocument != SAVE_DOCUMENT_EDEFAULT;
			case ActionTypePackage.DOCUMENT_ACTION_TYPE__EMAIL_CC_ADDRESS:
				return EMAIL_CC_ADDRESS_EDEFAULT == null ? emailCCAddress != null : !EMAIL_CC_ADDRESS_EDEFAULT.equals(emailCCAddress);
			case ActionTypePackage.DOCUMENT_ACTION_TYPE__EMAIL_BCC_ADDRESS:
				return EMAIL_BCC_ADDRESS_EDEFAULT == null ? emailBCCAddress != null : !EMAIL_BCC_ADDRESS_EDEFAULT.equals(emailBCCAddress);
			case ActionTypePackage.DOCUMENT_ACTION_TYPE__EMAIL_SUBJECT:
				return EMAIL_SUBJECT_EDEFAULT == null ? emailSubject != null : !EMAIL_SUBJECT_EDEFAULT.equals(emailSubject);
			case ActionTypePackage.DOCUMENT_ACTION_TYPE__EMAIL_MESSAGE:
				return EMAIL_MESSAGE_EDEFAULT == null ? emailMessage != null : !EMAIL_MESSAGE_EDEFAULT.equals(emailMessage);
			case ActionTypePackage.DOCUMENT_ACTION_TYPE__EMAIL_REPLY_TO:
				return EMAIL_REPLY_TO_EDEFAULT == null ? emailReplyTo != null : !EMAIL_REPLY_TO_EDEFAULT.equals(emailReplyTo);
			case ActionTypePackage.DOCUMENT_ACTION_TYPE__EMAIL_FROM_ADDRESS:
				return EMAIL_FROM_ADDRESS_EDEFAULT == null ? emailFromAddress != null : !EMAIL_FROM_ADDRESS_EDEFAULT.equals(emailFromAddress);
		}
		return super.eIsSet(featureID);
	}

	/**
	 * A proxy prints only the superclass text, because an unresolved proxy holds no loaded
	 * attribute values.
	 */
	@Override
	public String toString() {
		if (eIsProxy()) return super.toString();

		// Fields are appended in feature ID order, and null strings print as "null", as in "
		// (emailAddress: null, action: ...".
		StringBuilder result = new StringBuilder(super.toString());
		result.append(" (emailAddress: ");
		result.append(emailAddress);
		result.append(", action: ");
		result.append(action);
		result.append(", synchronous: ");
		result.append(synchronous);
		result.append(", saveDocument: ");
		result.append(saveDocument);
		result.append(", emailCCAddress: ");
		result.append(emailCCAddress);
		result.append(", emailBCCAddress: ");
		result.append(emailBCCAddress);
		result.append(", emailSubject: ");
		result.append(emailSubject);
		result.append(", emailMessage: ");
		result.append(emailMessage);
		result.append(", emailReplyTo: ");
		result.append(emailReplyTo);
		result.append(", emailFromAddress: ");
		result.append(emailFromAddress);
		result.append(')');
		return result.toString();
	}

} //DocumentActionTypeImpl
