/*
 * Holds up to six action objects (error, URI, document, form, email and cancel) as single-valued
 * containment references, one field each. Every feature follows one pattern: a resolving getter
 * that swaps a proxy for its target, and a basic getter that returns the raw field. A basic setter
 * only assigns the field and queues a SET notification, while the public setter detaches the old
 * child, attaches the new one and then dispatches all collected notifications together. The
 * reflective eGet, eSet, eUnset, eIsSet and eInverseRemove switch on the package's feature IDs,
 * route to those accessors and pass unmatched IDs to the superclass. The email action has the same
 * type as the document action, DocumentActionType, but is stored and notified under its own
 * feature ID.
 */
package com.galranex.forms.action.type.impl;

import com.galranex.ecore.EObjectImplEx;
import com.galranex.forms.action.type.ActionTypeContainer;
import com.galranex.forms.action.type.ActionTypePackage;
import com.galranex.forms.action.type.CancelActionType;
import com.galranex.forms.action.type.DocumentActionType;
import com.galranex.forms.action.type.ErrorActionType;
import com.galranex.forms.action.type.FormActionType;
import com.galranex.forms.action.type.URIActionType;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;

/**
 * An implementation of the model object '<em><b>Action Type Container</b></em>'.
 * <p>
 * The following features are implemented:
 * <ul>
 * <li>{@link com.galranex.forms.action.type.impl.ActionTypeContainerImpl#getErrorAction
 * <em>Error Action</em>}</li>
 * <li>{@link com.galranex.forms.action.type.impl.ActionTypeContainerImpl#getUriAction
 * <em>Uri Action</em>}</li>
 * <li>{@link com.galranex.forms.action.type.impl.ActionTypeContainerImpl#getDocumentAction
 * <em>Document Action</em>}</li>
 * <li>{@link com.galranex.forms.action.type.impl.ActionTypeContainerImpl#getFormAction
 * <em>Form Action</em>}</li>
 * <li>{@link com.galranex.forms.action.type.impl.ActionTypeContainerImpl#getEmailAction
 * <em>Email Action</em>}</li>
 * <li>{@link com.galranex.forms.action.type.impl.ActionTypeContainerImpl#getCancelAction
 * <em>Cancel Action</em>}</li>
 * </ul>
 * </p>
 */
public class ActionTypeContainerImpl extends EObjectImplEx implements
		ActionTypeContainer {
	/**
	 * The cached value of the '{@link #getErrorAction() <em>Error Action</em>}'
	 * containment reference.
	 * 
	 * @see #getErrorAction()
	 */
	protected ErrorActionType errorAction;

	/**
	 * The cached value of the '{@link #getUriAction() <em>Uri Action</em>}'
	 * containment reference.
	 * 
	 * @see #getUriAction()
	 */
	protected URIActionType uriAction;

	/**
	 * The cached value of the '{@link #getDocumentAction()
	 * <em>Document Action</em>}' containment reference.
	 * 
	 * @see #getDocumentAction()
	 */
	protected DocumentActionType documentAction;

	/**
	 * The cached value of the '{@link #getFormAction() <em>Form Action</em>}'
	 * containment reference.
	 * 
	 * @see #getFormAction()
	 */
	protected FormActionType formAction;

	/**
	 * The cached value of the '{@link #getEmailAction() <em>Email Action</em>}'
	 * containment reference.
	 * 
	 * @see #getEmailAction()
	 */
	protected DocumentActionType emailAction;

	/**
	 * The cached value of the '{@link #getCancelAction() <em>Cancel Action</em>}'
	 * containment reference.
	 * 
	 * @see #getCancelAction()
	 */
	protected CancelActionType cancelAction;

	/**
	 * Ties this object to the ACTION_TYPE_CONTAINER class literal of the package, which reflective
	 * EMF code uses to find the features whose IDs the switches below match.
	 */
	@Override
	protected EClass eStaticClass() {
		return ActionTypePackage.Literals.ACTION_TYPE_CONTAINER;
	}

	/**
	 * Returns the error action, resolving it first if the field holds a proxy; a null field or an
	 * already resolved child is returned unchanged and no notification is sent.
	 */
	public ErrorActionType getErrorAction() {
		// eIsProxy is true for a placeholder whose target has not been loaded; resolution
		// overwrites the field in place, so later calls skip this block.
		if (errorAction != null && errorAction.eIsProxy()) {
			InternalEObject oldErrorAction = (InternalEObject) errorAction;
			errorAction = (ErrorActionType) eResolveProxy(oldErrorAction);
			// When resolution fails, eResolveProxy returns the same proxy, and this identity test
			// then leaves containment links and notifications untouched.
			if (errorAction != oldErrorAction) {
				InternalEObject newErrorAction = (InternalEObject) errorAction;
				// The proxy is detached from this container first; the feature is passed as
				// EOPPOSITE_FEATURE_BASE minus the ID, which EMF reads as a containment with no
				// declared opposite, so for a feature ID of 0 the value passed is -1.
				NotificationChain msgs = oldErrorAction.eInverseRemove(this,
						EOPPOSITE_FEATURE_BASE - ActionTypePackage.ACTION_TYPE_CONTAINER__ERROR_ACTION, null, null);
				// The resolved object is attached here only if it has no container yet, so an
				// object already owned elsewhere is not pulled away from that owner.
				if (newErrorAction.eInternalContainer() == null) {
					msgs = newErrorAction.eInverseAdd(this,
							EOPPOSITE_FEATURE_BASE - ActionTypePackage.ACTION_TYPE_CONTAINER__ERROR_ACTION, null, msgs);
				}
				// Notifications from the remove and the add share one chain and go out together
				// after both links are updated, so listeners never see one link changed without
				// the other.
				if (msgs != null)
					msgs.dispatch();
				// The RESOLVE notification carries the proxy as old value and the loaded object as
				// new value; it is built only when an adapter is listening.
				if (eNotificationRequired())
					eNotify(new ENotificationImpl(this, Notification.RESOLVE,
							ActionTypePackage.ACTION_TYPE_CONTAINER__ERROR_ACTION, oldErrorAction, errorAction));
			}
		}
		return errorAction;
	}

	/**
	 * Returns the raw field without resolving, so a proxy comes back as is; eGet uses this when
	 * its resolve flag is false.
	 */
	public ErrorActionType basicGetErrorAction() {
		return errorAction;
	}

	/**
	 * Assigns the field and records a SET notification without touching the child's container
	 * link, so callers that change containment, such as setErrorAction and eInverseRemove, must do
	 * the inverse bookkeeping themselves.
	 */
	public NotificationChain basicSetErrorAction(
			ErrorActionType newErrorAction, NotificationChain msgs) {
		ErrorActionType oldErrorAction = errorAction;
		errorAction = newErrorAction;
		// With no listeners, no notification is created and the incoming chain, possibly null, is
		// returned as received.
		if (eNotificationRequired()) {
			ENotificationImpl notification = new ENotificationImpl(this,
					Notification.SET, ActionTypePackage.ACTION_TYPE_CONTAINER__ERROR_ACTION, oldErrorAction, newErrorAction);
			// If no chain was passed in, this notification starts one; otherwise it is appended so
			// the caller can dispatch everything at once.
			if (msgs == null)
				msgs = notification;
			else
				msgs.add(notification);
		}
		// The chain is returned undispatched; dispatching it is the caller's job.
		return msgs;
	}

	/**
	 * Replaces the error action while keeping containment consistent: the old child is released,
	 * the new child is adopted by this container, and only then is the field set.
	 */
	public void setErrorAction(ErrorActionType newErrorAction) {
		// Compares by identity, not equals; passing the instance already held skips all relinking
		// and only sends a SET notification whose old and new values are the same object.
		if (newErrorAction != errorAction) {
			NotificationChain msgs = null;
			// Releasing the old child clears its container pointer, so it no longer reports this
			// object as its owner.
			if (errorAction != null)
				msgs = ((InternalEObject) errorAction).eInverseRemove(this,
						EOPPOSITE_FEATURE_BASE - ActionTypePackage.ACTION_TYPE_CONTAINER__ERROR_ACTION, null, msgs);
			// eInverseAdd makes this object the new child's container; in EMF it first removes the
			// child from any current container, which can call that owner's eInverseRemove.
			if (newErrorAction != null)
				msgs = ((InternalEObject) newErrorAction).eInverseAdd(this,
						EOPPOSITE_FEATURE_BASE - ActionTypePackage.ACTION_TYPE_CONTAINER__ERROR_ACTION, null, msgs);
			// The field is assigned only after both inverse calls have queued their notifications,
			// so the SET notification comes last in the same chain.
			msgs = basicSetErrorAction(newErrorAction, msgs);
			// Dispatch happens once here, after the field already holds the new value, so
			// listeners reading the object see the finished state.
			if (msgs != null)
				msgs.dispatch();
		} else if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET,
					ActionTypePackage.ACTION_TYPE_CONTAINER__ERROR_ACTION, newErrorAction, newErrorAction));
	}

	/**
	 * Applies the same proxy handling as getErrorAction to the URI action field under the URI
	 * action feature ID.
	 */
	public URIActionType getUriAction() {
		if (uriAction != null && uriAction.eIsProxy()) {
			InternalEObject oldUriAction = (InternalEObject) uriAction;
			uriAction = (URIActionType) eResolveProxy(oldUriAction);
			if (uriAction != oldUriAction) {
				InternalEObject newUriAction = (InternalEObject) uriAction;
				NotificationChain msgs = oldUriAction.eInverseRemove(this,
						EOPPOSITE_FEATURE_BASE - ActionTypePackage.ACTION_TYPE_CONTAINER__URI_ACTION, null, null);
				if (newUriAction.eInternalContainer() == null) {
					msgs = newUriAction.eInverseAdd(this,
							EOPPOSITE_FEATURE_BASE - ActionTypePackage.ACTION_TYPE_CONTAINER__URI_ACTION, null, msgs);
				}
				if (msgs != null)
					msgs.dispatch();
				if (eNotificationRequired())
					eNotify(new ENotificationImpl(this, Notification.RESOLVE,
							ActionTypePackage.ACTION_TYPE_CONTAINER__URI_ACTION, oldUriAction, uriAction));
			}
		}
		return uriAction;
	}

	public URIActionType basicGetUriAction() {
		return uriAction;
	}

	public NotificationChain basicSetUriAction(URIActionType newUriAction,
			NotificationChain msgs) {
		URIActionType oldUriAction = uriAction;
		uriAction = newUriAction;
		if (eNotificationRequired()) {
			ENotificationImpl notification = new ENotificationImpl(this,
					Notification.SET, ActionTypePackage.ACTION_TYPE_CONTAINER__URI_ACTION, oldUriAction, newUriAction);
			if (msgs == null)
				msgs = notification;
			else
				msgs.add(notification);
		}
		return msgs;
	}

	/**
	 * For example, with the field holding U1 and a call passing U2, U1 is released, U2 gains this
	 * object as container, the field becomes U2 and one chain with the remove, add and SET
	 * notifications is dispatched; passing null only releases U1 and leaves the field null.
	 */
	public void setUriAction(URIActionType newUriAction) {
		if (newUriAction != uriAction) {
			NotificationChain msgs = null;
			if (uriAction != null)
				msgs = ((InternalEObject) uriAction).eInverseRemove(this,
						EOPPOSITE_FEATURE_BASE - ActionTypePackage.ACTION_TYPE_CONTAINER__URI_ACTION, null, msgs);
			if (newUriAction != null)
				msgs = ((InternalEObject) newUriAction).eInverseAdd(this,
						EOPPOSITE_FEATURE_BASE - ActionTypePackage.ACTION_TYPE_CONTAINER__URI_ACTION, null, msgs);
			msgs = basicSetUriAction(newUriAction, msgs);
			if (msgs != null)
				msgs.dispatch();
		} else if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET,
					ActionTypePackage.ACTION_TYPE_CONTAINER__URI_ACTION, newUriAction, newUriAction));
	}

	/**
	 * The cast after resolution checks only the type, so any DocumentActionType is accepted here;
	 * which field it belongs to is decided by the feature ID alone.
	 */
	public DocumentActionType getDocumentAction() {
		if (documentAction != null && documentAction.eIsProxy()) {
			InternalEObject oldDocumentAction = (InternalEObject) documentAction;
			documentAction = (DocumentActionType) eResolveProxy(oldDocumentAction);
			if (documentAction != oldDocumentAction) {
				InternalEObject newDocumentAction = (InternalEObject) documentAction;
				NotificationChain msgs = oldDocumentAction
						.eInverseRemove(this, EOPPOSITE_FEATURE_BASE - ActionTypePackage.ACTION_TYPE_CONTAINER__DOCUMENT_ACTION, null, null);
				if (newDocumentAction.eInternalContainer() == null) {
					msgs = newDocumentAction
							.eInverseAdd(this, EOPPOSITE_FEATURE_BASE - ActionTypePackage.ACTION_TYPE_CONTAINER__DOCUMENT_ACTION, null, msgs);
				}
				if (msgs != null)
					msgs.dispatch();
				if (eNotificationRequired())
					eNotify(new ENotificationImpl(
							this,
							Notification.RESOLVE,
							ActionTypePackage.ACTION_TYPE_CONTAINER__DOCUMENT_ACTION,
							oldDocumentAction, documentAction));
			}
		}
		return documentAction;
	}

	public DocumentActionType basicGetDocumentAction() {
		return documentAction;
	}

	/**
	 * Like the other basic setters, it changes nothing but the field and the notification chain,
	 * so calling it directly leaves the child's container pointer unchanged.
	 */
	public NotificationChain basicSetDocumentAction(
			DocumentActionType newDocumentAction, NotificationChain msgs) {
		DocumentActionType oldDocumentAction = documentAction;
		documentAction = newDocumentAction;
		if (eNotificationRequired()) {
			ENotificationImpl notification = new ENotificationImpl(this,
					Notification.SET, ActionTypePackage.ACTION_TYPE_CONTAINER__DOCUMENT_ACTION, oldDocumentAction, newDocumentAction);
			if (msgs == null)
				msgs = notification;
			else
				msgs.add(notification);
		}
		return msgs;
	}

	/**
	 * Because the document and email features share a type, the same setter pattern applies to
	 * both; a child can be held by only one containment feature at a time.
	 */
	public void setDocumentAction(DocumentActionType newDocumentAction) {
		if (newDocumentAction != documentAction) {
			NotificationChain msgs = null;
			if (documentAction != null)
				msgs = ((InternalEObject) documentAction)
						.eInverseRemove(this, EOPPOSITE_FEATURE_BASE - ActionTypePackage.ACTION_TYPE_CONTAINER__DOCUMENT_ACTION, null, msgs);
			if (newDocumentAction != null)
				msgs = ((InternalEObject) newDocumentAction).eInverseAdd(this,
						EOPPOSITE_FEATURE_BASE - ActionTypePackage.ACTION_TYPE_CONTAINER__DOCUMENT_ACTION, null, msgs);
			msgs = basicSetDocumentAction(newDocumentAction, msgs);
			if (msgs != null)
				msgs.dispatch();
		} else if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET,
					ActionTypePackage.ACTION_TYPE_CONTAINER__DOCUMENT_ACTION, newDocumentAction, newDocumentAction));
	}

	/**
	 * Even a read through this getter can change the field and fire notifications when it holds an
	 * unresolved proxy.
	 */
	public FormActionType getFormAction() {
		if (formAction != null && formAction.eIsProxy()) {
			InternalEObject oldFormAction = (InternalEObject) formAction;
			formAction = (FormActionType) eResolveProxy(oldFormAction);
			if (formAction != oldFormAction) {
				InternalEObject newFormAction = (InternalEObject) formAction;
				NotificationChain msgs = oldFormAction
						.eInverseRemove(this, EOPPOSITE_FEATURE_BASE - ActionTypePackage.ACTION_TYPE_CONTAINER__FORM_ACTION, null, null);
				if (newFormAction.eInternalContainer() == null) {
					msgs = newFormAction
							.eInverseAdd(this, EOPPOSITE_FEATURE_BASE - ActionTypePackage.ACTION_TYPE_CONTAINER__FORM_ACTION, null, msgs);
				}
				if (msgs != null)
					msgs.dispatch();
				if (eNotificationRequired())
					eNotify(new ENotificationImpl(
							this,
							Notification.RESOLVE,
							ActionTypePackage.ACTION_TYPE_CONTAINER__FORM_ACTION,
							oldFormAction, formAction));
			}
		}
		return formAction;
	}

	public FormActionType basicGetFormAction() {
		return formAction;
	}

	public NotificationChain basicSetFormAction(
			FormActionType newFormAction, NotificationChain msgs) {
		FormActionType oldFormAction = formAction;
		formAction = newFormAction;
		if (eNotificationRequired()) {
			ENotificationImpl notification = new ENotificationImpl(this,
					Notification.SET, ActionTypePackage.ACTION_TYPE_CONTAINER__FORM_ACTION, oldFormAction, newFormAction);
			if (msgs == null)
				msgs = notification;
			else
				msgs.add(notification);
		}
		return msgs;
	}

	/**
	 * Passing null only runs the release of the old child, leaves the field null, and makes eIsSet
	 * report false for this feature.
	 */
	public void setFormAction(FormActionType newFormAction) {
		if (newFormAction != formAction) {
			NotificationChain msgs = null;
			if (formAction != null)
				msgs = ((InternalEObject) formAction)
						.eInverseRemove(this, EOPPOSITE_FEATURE_BASE - ActionTypePackage.ACTION_TYPE_CONTAINER__FORM_ACTION, null, msgs);
			if (newFormAction != null)
				msgs = ((InternalEObject) newFormAction)
						.eInverseAdd(this, EOPPOSITE_FEATURE_BASE - ActionTypePackage.ACTION_TYPE_CONTAINER__FORM_ACTION, null, msgs);
			msgs = basicSetFormAction(newFormAction, msgs);
			if (msgs != null)
				msgs.dispatch();
		} else if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET,
					ActionTypePackage.ACTION_TYPE_CONTAINER__FORM_ACTION, newFormAction, newFormAction));
	}

	/**
	 * Resolves the email action the same way as the other getters, under the email action feature
	 * ID rather than the document action one.
	 */
	public DocumentActionType getEmailAction() {
		if (emailAction != null && emailAction.eIsProxy()) {
			InternalEObject oldEmailAction = (InternalEObject) emailAction;
			emailAction = (DocumentActionType) eResolveProxy(oldEmailAction);
			if (emailAction != oldEmailAction) {
				InternalEObject newEmailAction = (InternalEObject) emailAction;
				NotificationChain msgs = oldEmailAction.eInverseRemove(this,
						EOPPOSITE_FEATURE_BASE - ActionTypePackage.ACTION_TYPE_CONTAINER__EMAIL_ACTION, null, null);
				if (newEmailAction.eInternalContainer() == null) {
					msgs = newEmailAction.eInverseAdd(this,
							EOPPOSITE_FEATURE_BASE - ActionTypePackage.ACTION_TYPE_CONTAINER__EMAIL_ACTION, null, msgs);
				}
				if (msgs != null)
					msgs.dispatch();
				if (eNotificationRequired())
					eNotify(new ENotificationImpl(
							this,
							Notification.RESOLVE,
							ActionTypePackage.ACTION_TYPE_CONTAINER__EMAIL_ACTION,
							oldEmailAction, emailAction));
			}
		}
		return emailAction;
	}

	public DocumentActionType basicGetEmailAction() {
		return emailAction;
	}

	public NotificationChain basicSetEmailAction(
			DocumentActionType newEmailAction, NotificationChain msgs) {
		DocumentActionType oldEmailAction = emailAction;
		emailAction = newEmailAction;
		if (eNotificationRequired()) {
			ENotificationImpl notification = new ENotificationImpl(this,
					Notification.SET, ActionTypePackage.ACTION_TYPE_CONTAINER__EMAIL_ACTION, oldEmailAction, newEmailAction);
			if (msgs == null)
				msgs = notification;
			else
				msgs.add(notification);
		}
		return msgs;
	}

	/**
	 * Passing the object that currently holds the document action moves it: eInverseAdd first
	 * removes it from its present feature through this class's eInverseRemove, so documentAction
	 * becomes null and emailAction takes the object.
	 */
	public void setEmailAction(DocumentActionType newEmailAction) {
		if (newEmailAction != emailAction) {
			NotificationChain msgs = null;
			if (emailAction != null)
				msgs = ((InternalEObject) emailAction).eInverseRemove(this,
						EOPPOSITE_FEATURE_BASE - ActionTypePackage.ACTION_TYPE_CONTAINER__EMAIL_ACTION, null, msgs);
			if (newEmailAction != null)
				msgs = ((InternalEObject) newEmailAction).eInverseAdd(this,
						EOPPOSITE_FEATURE_BASE - ActionTypePackage.ACTION_TYPE_CONTAINER__EMAIL_ACTION, null, msgs);
			msgs = basicSetEmailAction(newEmailAction, msgs);
			if (msgs != null)
				msgs.dispatch();
		} else if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET,
					ActionTypePackage.ACTION_TYPE_CONTAINER__EMAIL_ACTION, newEmailAction, newEmailAction));
	}

	/**
	 * Resolving getter for the cancel action, the last of the six features, following the same
	 * steps as getErrorAction.
	 */
	public CancelActionType getCancelAction() {
		if (cancelAction != null && cancelAction.eIsProxy()) {
			InternalEObject oldCancelAction = (InternalEObject) cancelAction;
			cancelAction = (CancelActionType) eResolveProxy(oldCancelAction);
			if (cancelAction != oldCancelAction) {
				InternalEObject newCancelAction = (InternalEObject) cancelAction;
				NotificationChain msgs = oldCancelAction.eInverseRemove(this,
						EOPPOSITE_FEATURE_BASE - ActionTypePackage.ACTION_TYPE_CONTAINER__CANCEL_ACTION, null, null);
				if (newCancelAction.eInternalContainer() == null) {
					msgs = newCancelAction.eInverseAdd(this,
							EOPPOSITE_FEATURE_BASE - ActionTypePackage.ACTION_TYPE_CONTAINER__CANCEL_ACTION, null, msgs);
				}
				if (msgs != null)
					msgs.dispatch();
				if (eNotificationRequired())
					eNotify(new ENotificationImpl(
							this,
							Notification.RESOLVE,
							ActionTypePackage.ACTION_TYPE_CONTAINER__CANCEL_ACTION,
							oldCancelAction, cancelAction));
			}
		}
		return cancelAction;
	}

	public CancelActionType basicGetCancelAction() {
		return cancelAction;
	}

	public NotificationChain basicSetCancelAction(
			CancelActionType newCancelAction, NotificationChain msgs) {
		CancelActionType oldCancelAction = cancelAction;
		cancelAction = newCancelAction;
		if (eNotificationRequired()) {
			ENotificationImpl notification = new ENotificationImpl(this,
					Notification.SET, ActionTypePackage.ACTION_TYPE_CONTAINER__CANCEL_ACTION, oldCancelAction, newCancelAction);
			if (msgs == null)
				msgs = notification;
			else
				msgs.add(notification);
		}
		return msgs;
	}

	/**
	 * Same release, adopt and assign order as setErrorAction, applied to the cancel action field.
	 */
	public void setCancelAction(CancelActionType newCancelAction) {
		if (newCancelAction != cancelAction) {
			NotificationChain msgs = null;
			if (cancelAction != null)
				msgs = ((InternalEObject) cancelAction).eInverseRemove(this,
						EOPPOSITE_FEATURE_BASE - ActionTypePackage.ACTION_TYPE_CONTAINER__CANCEL_ACTION, null, msgs);
			if (newCancelAction != null)
				msgs = ((InternalEObject) newCancelAction).eInverseAdd(this,
						EOPPOSITE_FEATURE_BASE - ActionTypePackage.ACTION_TYPE_CONTAINER__CANCEL_ACTION, null, msgs);
			msgs = basicSetCancelAction(newCancelAction, msgs);
			if (msgs != null)
				msgs.dispatch();
		} else if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET,
					ActionTypePackage.ACTION_TYPE_CONTAINER__CANCEL_ACTION, newCancelAction, newCancelAction));
	}

	/**
	 * Called through EMF's container bookkeeping when a child leaves this container; each case
	 * only nulls the field through the basic setter, because the child already handles its own
	 * side and the public setter would call eInverseRemove on it again.
	 */
	@Override
	public NotificationChain eInverseRemove(InternalEObject otherEnd,
			int featureID, NotificationChain msgs) {
		// Feature IDs arrive here already decoded back to this class's own IDs, not in the
		// EOPPOSITE_FEATURE_BASE form the setters pass; otherEnd is not consulted by the six
		// cases.
		switch (featureID) {
		case ActionTypePackage.ACTION_TYPE_CONTAINER__ERROR_ACTION:
			return basicSetErrorAction(null, msgs);
		case ActionTypePackage.ACTION_TYPE_CONTAINER__URI_ACTION:
			return basicSetUriAction(null, msgs);
		case ActionTypePackage.ACTION_TYPE_CONTAINER__DOCUMENT_ACTION:
			return basicSetDocumentAction(null, msgs);
		case ActionTypePackage.ACTION_TYPE_CONTAINER__FORM_ACTION:
			return basicSetFormAction(null, msgs);
		case ActionTypePackage.ACTION_TYPE_CONTAINER__EMAIL_ACTION:
			return basicSetEmailAction(null, msgs);
		case ActionTypePackage.ACTION_TYPE_CONTAINER__CANCEL_ACTION:
			return basicSetCancelAction(null, msgs);
		}
		// IDs matching none of the six features, such as those inherited from the superclass, are
		// handled by the superclass.
		return super.eInverseRemove(otherEnd, featureID, msgs);
	}

	/**
	 * Reflective read: coreType is not consulted for these six features, since each is a plain
	 * object reference.
	 */
	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
		case ActionTypePackage.ACTION_TYPE_CONTAINER__ERROR_ACTION:
			// With resolve true a proxy is resolved and may fire a RESOLVE notification; with
			// resolve false the proxy itself is returned.
			if (resolve)
				return getErrorAction();
			return basicGetErrorAction();
		case ActionTypePackage.ACTION_TYPE_CONTAINER__URI_ACTION:
			if (resolve)
				return getUriAction();
			return basicGetUriAction();
		case ActionTypePackage.ACTION_TYPE_CONTAINER__DOCUMENT_ACTION:
			if (resolve)
				return getDocumentAction();
			return basicGetDocumentAction();
		case ActionTypePackage.ACTION_TYPE_CONTAINER__FORM_ACTION:
			if (resolve)
				return getFormAction();
			return basicGetFormAction();
		case ActionTypePackage.ACTION_TYPE_CONTAINER__EMAIL_ACTION:
			if (resolve)
				return getEmailAction();
			return basicGetEmailAction();
		case ActionTypePackage.ACTION_TYPE_CONTAINER__CANCEL_ACTION:
			if (resolve)
				return getCancelAction();
			return basicGetCancelAction();
		}
		// Unmatched feature IDs fall through to the superclass implementation.
		return super.eGet(featureID, resolve, coreType);
	}

	/**
	 * Each case casts newValue to the feature's type before the setter runs, so a value of the
	 * wrong type throws ClassCastException before any state changes, while null passes the cast
	 * and clears the reference.
	 */
	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
		case ActionTypePackage.ACTION_TYPE_CONTAINER__ERROR_ACTION:
			setErrorAction((ErrorActionType) newValue);
			return;
		case ActionTypePackage.ACTION_TYPE_CONTAINER__URI_ACTION:
			setUriAction((URIActionType) newValue);
			return;
		case ActionTypePackage.ACTION_TYPE_CONTAINER__DOCUMENT_ACTION:
			setDocumentAction((DocumentActionType) newValue);
			return;
		case ActionTypePackage.ACTION_TYPE_CONTAINER__FORM_ACTION:
			setFormAction((FormActionType) newValue);
			return;
		case ActionTypePackage.ACTION_TYPE_CONTAINER__EMAIL_ACTION:
			setEmailAction((DocumentActionType) newValue);
			return;
		case ActionTypePackage.ACTION_TYPE_CONTAINER__CANCEL_ACTION:
			setCancelAction((CancelActionType) newValue);
			return;
		}
		// Only feature IDs outside these six reach the superclass.
		super.eSet(featureID, newValue);
	}

	/**
	 * Unsetting is done by setting null through the public setter, so the old child is released
	 * and notifications fire as for any ordinary set.
	 */
	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
		case ActionTypePackage.ACTION_TYPE_CONTAINER__ERROR_ACTION:
			// The typed null cast only selects the setter's parameter type and has no effect at
			// run time.
			setErrorAction((ErrorActionType) null);
			return;
		case ActionTypePackage.ACTION_TYPE_CONTAINER__URI_ACTION:
			setUriAction((URIActionType) null);
			return;
		case ActionTypePackage.ACTION_TYPE_CONTAINER__DOCUMENT_ACTION:
			setDocumentAction((DocumentActionType) null);
			return;
		case ActionTypePackage.ACTION_TYPE_CONTAINER__FORM_ACTION:
			setFormAction((FormActionType) null);
			return;
		case ActionTypePackage.ACTION_TYPE_CONTAINER__EMAIL_ACTION:
			setEmailAction((DocumentActionType) null);
			return;
		case ActionTypePackage.ACTION_TYPE_CONTAINER__CANCEL_ACTION:
			setCancelAction((CancelActionType) null);
			return;
		}
		super.eUnset(featureID);
	}

	/**
	 * A reference counts as set exactly when its field is non-null, so after eUnset or a set to
	 * null this returns false.
	 */
	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
		case ActionTypePackage.ACTION_TYPE_CONTAINER__ERROR_ACTION:
			// The field is read directly, so an unresolved proxy counts as set and is not resolved
			// by this check.
			return errorAction != null;
		case ActionTypePackage.ACTION_TYPE_CONTAINER__URI_ACTION:
			return uriAction != null;
		case ActionTypePackage.ACTION_TYPE_CONTAINER__DOCUMENT_ACTION:
			return documentAction != null;
		case ActionTypePackage.ACTION_TYPE_CONTAINER__FORM_ACTION:
			return formAction != null;
		case ActionTypePackage.ACTION_TYPE_CONTAINER__EMAIL_ACTION:
			return emailAction != null;
		case ActionTypePackage.ACTION_TYPE_CONTAINER__CANCEL_ACTION:
			return cancelAction != null;
		}
		// Features not handled above defer to the superclass's notion of being set.
		return super.eIsSet(featureID);
	}

} // ActionTypeContainerImpl
