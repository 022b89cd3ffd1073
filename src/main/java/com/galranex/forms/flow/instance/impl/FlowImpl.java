/*
 * A model object for one run of a form flow. It holds geolocation fields, a current state, a
 * submission id, a contained list of activities, a single current activity, a document set and a
 * two-way link to a storage wrapper, and each change is published as a notification to attached
 * listeners. The operations, public, scope and private scope values are read from the attached
 * FlowType whenever getType() returns one, and from this object's own fields only when it does
 * not. For two-way references, a setter asks the old and the new opposite ends to drop or add this
 * flow through eInverseRemove/eInverseAdd, stores the value with a basicSet method that only
 * queues a notification, and then dispatches the whole chain once. Reflective access (eGet, eSet,
 * eUnset, eIsSet) routes numeric feature IDs to the typed accessors, while firstOfTask and
 * previousNotSkipped walk the activities' previous links backwards.
 */
package com.galranex.forms.flow.instance.impl;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.galranex.forms.core.ContentChangeAware;
import com.galranex.forms.core.CorePackage;
import com.galranex.forms.core.Position;
import com.galranex.forms.core.PrivateScope;
import com.galranex.forms.core.Public;
import com.galranex.forms.core.PublicScope;
import com.galranex.forms.core.impl.InstanceImpl;
import com.galranex.forms.document.instance.Document;
import com.galranex.forms.document.instance.DocumentContainer;
import com.galranex.forms.document.instance.DocumentFactory;
import com.galranex.forms.document.instance.DocumentPackage;
import com.galranex.forms.document.instance.DocumentSet;
import com.galranex.forms.flow.instance.Activity;
import com.galranex.forms.flow.instance.Flow;
import com.galranex.forms.flow.instance.FlowPackage;
import com.galranex.forms.flow.instance.FormActivity;
import com.galranex.forms.flow.instance.State;
import com.galranex.forms.flow.instance.Stateful;
import com.galranex.forms.flow.type.FlowType;
import com.galranex.forms.security.Secured;
import com.galranex.forms.security.SecuredOperation;
import com.galranex.forms.security.SecurityPackage;
import com.galranex.forms.storage.FlowWrapper;
import com.galranex.forms.storage.StoragePackage;

import java.util.Collection;
import java.util.Collections;
import java.util.List;
import java.util.Objects;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.util.EObjectContainmentEList;
import org.eclipse.emf.ecore.util.EObjectContainmentWithInverseEList;
import org.eclipse.emf.ecore.util.EObjectResolvingEList;
import org.eclipse.emf.ecore.util.InternalEList;

/**
 * An implementation of the model object '<em><b>Flow</b></em>'.
 * <p>
 * The following features are implemented:
 * </p>
 * <ul>
 *   <li>{@link com.galranex.forms.flow.instance.impl.FlowImpl#getOperations <em>Operations</em>}</li>
 *   <li>{@link com.galranex.forms.flow.instance.impl.FlowImpl#isPublic <em>Public</em>}</li>
 *   <li>{@link com.galranex.forms.flow.instance.impl.FlowImpl#getScope <em>Scope</em>}</li>
 *   <li>{@link com.galranex.forms.flow.instance.impl.FlowImpl#isSso_prohibited <em>Sso prohibited</em>}</li>
 *   <li>{@link com.galranex.forms.flow.instance.impl.FlowImpl#getPrivateScope <em>Private Scope</em>}</li>
 *   <li>{@link com.galranex.forms.flow.instance.impl.FlowImpl#getCurrentState <em>Current State</em>}</li>
 *   <li>{@link com.galranex.forms.flow.instance.impl.FlowImpl#getState <em>State</em>}</li>
 *   <li>{@link com.galranex.forms.flow.instance.impl.FlowImpl#getDocumentSet <em>Document Set</em>}</li>
 *   <li>{@link com.galranex.forms.flow.instance.impl.FlowImpl#getBindingDocuments <em>Binding Documents</em>}</li>
 *   <li>{@link com.galranex.forms.flow.instance.impl.FlowImpl#getLatitude <em>Latitude</em>}</li>
 *   <li>{@link com.galranex.forms.flow.instance.impl.FlowImpl#getLongitude <em>Longitude</em>}</li>
 *   <li>{@link com.galranex.forms.flow.instance.impl.FlowImpl#getAccuracy <em>Accuracy</em>}</li>
 *   <li>{@link com.galranex.forms.flow.instance.impl.FlowImpl#getPositionErrorCode <em>Position Error Code</em>}</li>
 *   <li>{@link com.galranex.forms.flow.instance.impl.FlowImpl#getPositionErrorMessage <em>Position Error Message</em>}</li>
 *   <li>{@link com.galranex.forms.flow.instance.impl.FlowImpl#getWrapper <em>Wrapper</em>}</li>
 *   <li>{@link com.galranex.forms.flow.instance.impl.FlowImpl#getActivities <em>Activities</em>}</li>
 *   <li>{@link com.galranex.forms.flow.instance.impl.FlowImpl#getCurrent <em>Current</em>}</li>
 *   <li>{@link com.galranex.forms.flow.instance.impl.FlowImpl#getSubmissionId <em>Submission Id</em>}</li>
 * </ul>
 */
public class FlowImpl extends InstanceImpl implements Flow {
    /**
     * The cached value of the '{@link #getOperations() <em>Operations</em>}' containment reference list.
     *
     * @see #getOperations()
     */
    protected EList<SecuredOperation> operations;

    /**
     * The default value of the '{@link #isPublic() <em>Public</em>}' attribute.
     *
     * @see #isPublic()
     */
    protected static final boolean PUBLIC_EDEFAULT = false;

    /**
     * The cached value of the '{@link #isPublic() <em>Public</em>}' attribute.
     *
     * @see #isPublic()
     */
    protected boolean public_ = PUBLIC_EDEFAULT;

    /**
     * This is true if the Public attribute has been set.
     */
    protected boolean publicESet;

    /**
     * The default value of the '{@link #getScope() <em>Scope</em>}' attribute.
     *
     * @see #getScope()
     */
    protected static final PublicScope SCOPE_EDEFAULT = PublicScope.GLOBAL_LITERAL;

    /**
     * The cached value of the '{@link #getScope() <em>Scope</em>}' attribute.
     *
     * @see #getScope()
     */
    protected PublicScope scope = SCOPE_EDEFAULT;

    /**
     * The default value of the '{@link #isSso_prohibited() <em>Sso prohibited</em>}' attribute.
     *
     * @see #isSso_prohibited()
     */
    protected static final boolean SSO_PROHIBITED_EDEFAULT = false;

    /**
     * The cached value of the '{@link #isSso_prohibited() <em>Sso prohibited</em>}' attribute.
     *
     * @see #isSso_prohibited()
     */
    protected boolean sso_prohibited = SSO_PROHIBITED_EDEFAULT;

    /**
     * The default value of the '{@link #getPrivateScope() <em>Private Scope</em>}' attribute.
     *
     * @see #getPrivateScope()
     */
    protected static final PrivateScope PRIVATE_SCOPE_EDEFAULT = PrivateScope.OWNER;

    /**
     * The cached value of the '{@link #getPrivateScope() <em>Private Scope</em>}' attribute.
     *
     * @see #getPrivateScope()
     */
    protected PrivateScope privateScope = PRIVATE_SCOPE_EDEFAULT;

    /**
     * The default value of the '{@link #getCurrentState() <em>Current State</em>}' attribute.
     *
     * @see #getCurrentState()
     */
    protected static final State CURRENT_STATE_EDEFAULT = State.NOTREADY_LITERAL;

    /**
     * The cached value of the '{@link #getCurrentState() <em>Current State</em>}' attribute.
     *
     * @see #getCurrentState()
     */
    protected State currentState = CURRENT_STATE_EDEFAULT;

    /**
     * The default value of the '{@link #getState() <em>State</em>}' attribute.
     *
     * @see #getState()
     */
    protected static final String STATE_EDEFAULT = null;

    /**
     * The cached value of the '{@link #getDocumentSet() <em>Document Set</em>}' reference.
     *
     * @see #getDocumentSet()
     */
    protected DocumentSet documentSet;

    /**
     * The cached value of the '{@link #getBindingDocuments() <em>Binding Documents</em>}' reference list.
     *
     * @see #getBindingDocuments()
     */
    protected EList<Document> bindingDocuments;

    /**
     * The default value of the '{@link #getLatitude() <em>Latitude</em>}' attribute.
     *
     * @see #getLatitude()
     */
    protected static final double LATITUDE_EDEFAULT = 0.0;

    /**
     * The cached value of the '{@link #getLatitude() <em>Latitude</em>}' attribute.
     *
     * @see #getLatitude()
     */
    protected double latitude = LATITUDE_EDEFAULT;

    /**
     * The default value of the '{@link #getLongitude() <em>Longitude</em>}' attribute.
     *
     * @see #getLongitude()
     */
    protected static final double LONGITUDE_EDEFAULT = 0.0;

    /**
     * The cached value of the '{@link #getLongitude() <em>Longitude</em>}' attribute.
     *
     * @see #getLongitude()
     */
    protected double longitude = LONGITUDE_EDEFAULT;

    /**
     * The default value of the '{@link #getAccuracy() <em>Accuracy</em>}' attribute.
     *
     * @see #getAccuracy()
     */
    protected static final double ACCURACY_EDEFAULT = 0.0;

    /**
     * The cached value of the '{@link #getAccuracy() <em>Accuracy</em>}' attribute.
     *
     * @see #getAccuracy()
     */
    protected double accuracy = ACCURACY_EDEFAULT;

    /**
     * The default value of the '{@link #getPositionErrorCode() <em>Position Error Code</em>}' attribute.
     *
     * @see #getPositionErrorCode()
     */
    protected static final short POSITION_ERROR_CODE_EDEFAULT = 0;

    /**
     * The cached value of the '{@link #getPositionErrorCode() <em>Position Error Code</em>}' attribute.
     *
     * @see #getPositionErrorCode()
     */
    protected short positionErrorCode = POSITION_ERROR_CODE_EDEFAULT;

    /**
     * The default value of the '{@link #getPositionErrorMessage() <em>Position Error Message</em>}' attribute.
     *
     * @see #getPositionErrorMessage()
     */
    protected static final String POSITION_ERROR_MESSAGE_EDEFAULT = null;

    /**
     * The cached value of the '{@link #getPositionErrorMessage() <em>Position Error Message</em>}' attribute.
     *
     * @see #getPositionErrorMessage()
     */
    protected String positionErrorMessage = POSITION_ERROR_MESSAGE_EDEFAULT;

    /**
     * The cached value of the '{@link #getWrapper() <em>Wrapper</em>}' reference.
     *
     * @see #getWrapper()
     */
    protected FlowWrapper wrapper;

    /**
     * The cached value of the '{@link #getActivities() <em>Activities</em>}' containment reference list.
     *
     * @see #getActivities()
     */
    protected EList<Activity> activities;

    /**
     * The cached value of the '{@link #getCurrent() <em>Current</em>}' reference.
     *
     * @see #getCurrent()
     */
    protected Activity current;

    /**
     * The default value of the '{@link #getSubmissionId() <em>Submission Id</em>}' attribute.
     *
     * @see #getSubmissionId()
     */
    protected static final String SUBMISSION_ID_EDEFAULT = null;

    /**
     * The cached value of the '{@link #getSubmissionId() <em>Submission Id</em>}' attribute.
     *
     * @see #getSubmissionId()
     */
    protected String submissionId = SUBMISSION_ID_EDEFAULT;

    /**
     * Each new flow starts with its own freshly created document set. The set is attached through
     * setDocumentSet rather than by assigning the field, so the set's container-side link back to
     * this flow is filled in too, and getDocumentSet() on a new flow returns a non-null set.
     */
    public FlowImpl() {
        super();
        setDocumentSet(DocumentFactory.eINSTANCE.createDocumentSet());
    }

    @Override
    protected EClass eStaticClass() {
        // Returns the metaclass whose numbering the switch statements below follow; any feature ID
        // not matched in those switches is passed on to InstanceImpl.
        return FlowPackage.Literals.FLOW;
    }

    @Override
    public List<SecuredOperation> getOperations() {
        // A typed flow exposes its FlowType's operations as a read-only view, so operations cannot
        // be added or removed through the flow and must be changed on the type. For example, if
        // the type holds two operations, getOperations().size() is 2 and add(...) throws
        // UnsupportedOperationException.
        if (this.getType() != null) {
            return Collections.unmodifiableList(((FlowType) this.getType()).getOperations());
        } else {
            // For an untyped flow the local list is created on first access. It is a resolving
            // containment list under feature 8, so an operation added here gets this flow as its
            // container and is taken out of any container it had before.
            if (operations == null) {
                operations = new EObjectContainmentEList.Resolving<SecuredOperation>(SecuredOperation.class, this, 8);
            }
            return operations;
        }

    }

    @Override
    public boolean isPublic() {
        // An untyped flow counts as public; a typed flow takes the value from its FlowType.
        return this.getType() == null || ((FlowType) this.getType()).isPublic();
    }

    @Override
    public void setPublic(boolean newPublic) {
        // Always throws, including when reached reflectively through eSet with feature 9, so
        // visibility can only be changed on the FlowType.
        throw new UnsupportedOperationException("A flow is public if the associated flowType is public. This property cannot be set on the flow.");
    }

    @Override
    public void unsetPublic() {
        // Both the value and the set flag are captured before the reset, so the UNSET notification
        // can tell listeners whether the attribute had been explicitly set.
        boolean oldPublic = public_;
        boolean oldPublicESet = publicESet;
        public_ = PUBLIC_EDEFAULT;
        publicESet = false;
        if (eNotificationRequired())
            eNotify(new ENotificationImpl(this, Notification.UNSET, 9, oldPublic, PUBLIC_EDEFAULT, oldPublicESet));
    }

    @Override
    public boolean isSetPublic() {
        return publicESet;
    }

    @Override
    public PublicScope getScope() {
        // Follows the same rule as isPublic: the FlowType's scope is returned when a type is
        // attached, and the local field only for an untyped flow.
        return this.getType() != null ? ((FlowType) this.getType()).getScope() : scope;
    }

    @Override
    public void setScope(PublicScope newScope) {
        PublicScope oldScope = scope;
        // A null argument stores SCOPE_EDEFAULT instead. Only the local field is written, so on a
        // typed flow the new value is stored and notified, yet getScope() keeps returning the
        // type's scope.
        scope = newScope == null ? SCOPE_EDEFAULT : newScope;
        if (eNotificationRequired())
            eNotify(new ENotificationImpl(this, Notification.SET, 10, oldScope, scope));
    }

    @Override
    public boolean isSso_prohibited() {
        // Unlike public, scope and private scope, this value is not delegated to the type, so each
        // flow keeps its own value.
        return sso_prohibited;
    }

    @Override
    public void setSso_prohibited(boolean newSso_prohibited) {
        boolean oldSso_prohibited = sso_prohibited;
        sso_prohibited = newSso_prohibited;
        if (eNotificationRequired())
            eNotify(new ENotificationImpl(this, Notification.SET, 11, oldSso_prohibited, sso_prohibited));
    }

    @Override
    public PrivateScope getPrivateScope() {
        // Uses the same type-first rule as getScope: the FlowType's private scope is returned when
        // a type is attached.
        return this.getType() != null ? ((FlowType) this.getType()).getPrivateScope() : privateScope;
    }

    @Override
    public void setPrivateScope(PrivateScope newPrivateScope) {
        PrivateScope oldPrivateScope = privateScope;
        // A null argument maps to PRIVATE_SCOPE_EDEFAULT (OWNER). As with setScope, a typed flow's
        // getter ignores this field.
        privateScope = newPrivateScope == null ? PRIVATE_SCOPE_EDEFAULT : newPrivateScope;
        if (eNotificationRequired())
            eNotify(new ENotificationImpl(this, Notification.SET, 12, oldPrivateScope, privateScope));
    }

    @Override
    public State getCurrentState() {
        return currentState;
    }

    @Override
    public void setCurrentState(State newCurrentState) {
        State oldCurrentState = currentState;
        // A null argument is replaced by the NOTREADY default, so getCurrentState never returns
        // null.
        currentState = newCurrentState == null ? CURRENT_STATE_EDEFAULT : newCurrentState;
        if (eNotificationRequired())
            eNotify(new ENotificationImpl(this, Notification.SET, 13, oldCurrentState, currentState));
    }

    @Override
    public String getState() {
        // Always returns null, so feature 14 reads as null through eGet and eIsSet reports it as
        // not set.
        return null;
    }

    @JsonIgnore
    @Override
    public DocumentSet getDocumentSet() {
        // Only a proxy is resolved. A null reference or an already loaded set is returned as it
        // is.
        if (documentSet != null && documentSet.eIsProxy()) {
            InternalEObject oldDocumentSet = (InternalEObject) documentSet;
            // eResolveProxy returns the proxy itself when it cannot resolve it; the identity check
            // below then skips all further work.
            documentSet = (DocumentSet) eResolveProxy(oldDocumentSet);
            if (documentSet != oldDocumentSet) {
                InternalEObject newDocumentSet = (InternalEObject) documentSet;
                // When resolution yields a different object, the back-link is moved: the proxy is
                // told to drop this flow, and the resolved set is linked back only if it has no
                // container yet, so a set that already belongs elsewhere is not pulled away.
                NotificationChain msgs = oldDocumentSet.eInverseRemove(this, DocumentPackage.DOCUMENT_SET__DOCUMENT_CONTAINER, DocumentSet.class, null);
                if (newDocumentSet.eInternalContainer() == null) {
                    msgs = newDocumentSet.eInverseAdd(this, DocumentPackage.DOCUMENT_SET__DOCUMENT_CONTAINER, DocumentSet.class, msgs);
                }
                // Both inverse updates go into one chain and are dispatched together. A RESOLVE
                // notification then tells listeners that the stored reference changed from the
                // proxy to the loaded object.
                if (msgs != null)
                    msgs.dispatch();
                if (eNotificationRequired())
                    eNotify(new ENotificationImpl(this, Notification.RESOLVE, 15, oldDocumentSet, documentSet));
            }
        }
        return documentSet;
    }

    /**
     * Returns the field without resolving a proxy; eGet uses it when the resolve flag is false.
     */
    public DocumentSet basicGetDocumentSet() {
        return documentSet;
    }

    /**
     * Stores the reference without touching the opposite end, because setDocumentSet, eInverseAdd
     * and eInverseRemove handle the inverse side themselves. The notification becomes the chain
     * when msgs is null and is appended to it otherwise; nothing is sent until the caller
     * dispatches.
     */
    public NotificationChain basicSetDocumentSet(DocumentSet newDocumentSet, NotificationChain msgs) {
        DocumentSet oldDocumentSet = documentSet;
        documentSet = newDocumentSet;
        if (eNotificationRequired()) {
            ENotificationImpl notification = new ENotificationImpl(this, Notification.SET, 15, oldDocumentSet, newDocumentSet);
            if (msgs == null)
                msgs = notification;
            else
                msgs.add(notification);
        }
        return msgs;
    }

    @Override
    public void setDocumentSet(DocumentSet newDocumentSet) {
        // Setting the same instance again skips all inverse bookkeeping and only emits a SET
        // notification whose old and new values are the same object.
        if (newDocumentSet != documentSet) {
            NotificationChain msgs = null;
            // The order matters: the old set is detached first, then the new one is attached, then
            // the field is updated, so every notification from both sides is in msgs before the
            // single dispatch. Passing null only detaches the old set.
            if (documentSet != null)
                msgs = ((InternalEObject) documentSet).eInverseRemove(this, DocumentPackage.DOCUMENT_SET__DOCUMENT_CONTAINER, DocumentSet.class, msgs);
            if (newDocumentSet != null)
                msgs = ((InternalEObject) newDocumentSet).eInverseAdd(this, DocumentPackage.DOCUMENT_SET__DOCUMENT_CONTAINER, DocumentSet.class, msgs);
            msgs = basicSetDocumentSet(newDocumentSet, msgs);
            if (msgs != null)
                msgs.dispatch();
        } else if (eNotificationRequired())
            eNotify(new ENotificationImpl(this, Notification.SET, 15, newDocumentSet, newDocumentSet));
    }

    @JsonIgnore
    @Override
    public List<Document> getBindingDocuments() {
        // This is a plain resolving list with neither containment nor an inverse: adding a
        // document here does not change the document's container and does not notify the document.
        if (bindingDocuments == null) {
            bindingDocuments = new EObjectResolvingEList<Document>(Document.class, this, 16);
        }
        return bindingDocuments;
    }

    @Override
    public double getLatitude() {
        return latitude;
    }

    @Override
    public void setLatitude(double newLatitude) {
        double oldLatitude = latitude;
        // The value is stored as given, with no range check on the coordinate.
        latitude = newLatitude;
        if (eNotificationRequired())
            eNotify(new ENotificationImpl(this, Notification.SET, 17, oldLatitude, latitude));
    }

    @Override
    public double getLongitude() {
        return longitude;
    }

    @Override
    public void setLongitude(double newLongitude) {
        double oldLongitude = longitude;
        longitude = newLongitude;
        if (eNotificationRequired())
            eNotify(new ENotificationImpl(this, Notification.SET, 18, oldLongitude, longitude));
    }

    @Override
    public double getAccuracy() {
        return accuracy;
    }

    @Override
    public void setAccuracy(double newAccuracy) {
        double oldAccuracy = accuracy;
        accuracy = newAccuracy;
        if (eNotificationRequired())
            eNotify(new ENotificationImpl(this, Notification.SET, 19, oldAccuracy, accuracy));
    }

    @Override
    public short getPositionErrorCode() {
        // The code is kept as a short; eGet boxes it to a Short, and eSet expects one.
        return positionErrorCode;
    }

    @Override
    public void setPositionErrorCode(short newPositionErrorCode) {
        short oldPositionErrorCode = positionErrorCode;
        positionErrorCode = newPositionErrorCode;
        if (eNotificationRequired())
            eNotify(new ENotificationImpl(this, Notification.SET, 20, oldPositionErrorCode, positionErrorCode));
    }

    @Override
    public String getPositionErrorMessage() {
        return positionErrorMessage;
    }

    @Override
    public void setPositionErrorMessage(String newPositionErrorMessage) {
        String oldPositionErrorMessage = positionErrorMessage;
        positionErrorMessage = newPositionErrorMessage;
        if (eNotificationRequired())
            eNotify(new ENotificationImpl(this, Notification.SET, 21, oldPositionErrorMessage, positionErrorMessage));
    }

    @Override
    public FlowWrapper getWrapper() {
        // Unlike getDocumentSet, resolving the wrapper proxy does not move any inverse link; only
        // a RESOLVE notification is sent when the object changes.
        if (wrapper != null && wrapper.eIsProxy()) {
            InternalEObject oldWrapper = (InternalEObject) wrapper;
            wrapper = (FlowWrapper) eResolveProxy(oldWrapper);
            if (wrapper != oldWrapper) {
                if (eNotificationRequired())
                    eNotify(new ENotificationImpl(this, Notification.RESOLVE, FlowPackage.FLOW__WRAPPER, oldWrapper, wrapper));
            }
        }
        return wrapper;
    }

    /**
     * Returns the wrapper field without resolving a proxy; eGet uses it when resolve is false.
     */
    public FlowWrapper basicGetWrapper() {
        return wrapper;
    }

    /**
     * This is the wrapper counterpart of basicSetDocumentSet: it stores the reference and queues a
     * SET notification, and leaves the FlowWrapper side to the caller.
     */
    public NotificationChain basicSetWrapper(FlowWrapper newWrapper, NotificationChain msgs) {
        FlowWrapper oldWrapper = wrapper;
        wrapper = newWrapper;
        if (eNotificationRequired()) {
            ENotificationImpl notification = new ENotificationImpl(this, Notification.SET, FlowPackage.FLOW__WRAPPER, oldWrapper, newWrapper);
            if (msgs == null)
                msgs = notification;
            else
                msgs.add(notification);
        }
        return msgs;
    }

    @Override
    public void setWrapper(FlowWrapper newWrapper) {
        // The wrapper link is two-way through FlowWrapper's flow feature. The old wrapper is told
        // to drop this flow, the new one is told to point at it, and only then is the field
        // stored. Re-setting the same wrapper only emits a SET notification.
        if (newWrapper != wrapper) {
            NotificationChain msgs = null;
            if (wrapper != null)
                msgs = ((InternalEObject) wrapper).eInverseRemove(this, StoragePackage.FLOW_WRAPPER__FLOW, FlowWrapper.class, msgs);
            if (newWrapper != null)
                msgs = ((InternalEObject) newWrapper).eInverseAdd(this, StoragePackage.FLOW_WRAPPER__FLOW, FlowWrapper.class, msgs);
            msgs = basicSetWrapper(newWrapper, msgs);
            if (msgs != null)
                msgs.dispatch();
        } else if (eNotificationRequired())
            eNotify(new ENotificationImpl(this, Notification.SET, FlowPackage.FLOW__WRAPPER, newWrapper, newWrapper));
    }

    @Override
    public List<Activity> getActivities() {
        // Activities are contained, with an inverse. The list reports itself as feature 23 of this
        // flow and updates feature 19 on each activity, so adding an activity makes this flow its
        // container and removes it from any other flow's list.
        if (activities == null) {
            activities = new EObjectContainmentWithInverseEList.Resolving<Activity>(Activity.class, this, 23,
                    19);
        }
        return activities;
    }

    @JsonIgnore
    @Override
    public Activity getCurrent() {
        // The current activity is a one-way reference that is resolved on read, and a RESOLVE
        // notification is sent only when resolution yields a different object.
        if (current != null && current.eIsProxy()) {
            InternalEObject oldCurrent = (InternalEObject) current;
            current = (Activity) eResolveProxy(oldCurrent);
            if (current != oldCurrent) {
                if (eNotificationRequired())
                    eNotify(new ENotificationImpl(this, Notification.RESOLVE, FlowPackage.FLOW__CURRENT, oldCurrent, current));
            }
        }
        return current;
    }

    public Activity basicGetCurrent() {
        return current;
    }

    @Override
    public void setCurrent(Activity newCurrent) {
        // There is neither an inverse nor a membership check: the activity is not added to
        // getActivities(), and nothing here requires it to be in that list.
        Activity oldCurrent = current;
        current = newCurrent;
        if (eNotificationRequired())
            eNotify(new ENotificationImpl(this, Notification.SET, FlowPackage.FLOW__CURRENT, oldCurrent, current));
    }

    @Override
    public String getSubmissionId() {
        return submissionId;
    }

    @Override
    public void setSubmissionId(String newSubmissionId) {
        String oldSubmissionId = submissionId;
        submissionId = newSubmissionId;
        if (eNotificationRequired())
            eNotify(new ENotificationImpl(this, Notification.SET, FlowPackage.FLOW__SUBMISSION_ID, oldSubmissionId, submissionId));
    }

    @Override
    public boolean hasUnsavedChanges() {
        // Only FormActivity instances that have a form are checked, and the loop returns true at
        // the first dirty form. Other activity kinds never count, and an empty activity list gives
        // false.
        for (Activity a : getActivities()) {
            if (a instanceof FormActivity && ((FormActivity) a).getForm() != null
                    && ((FormActivity) a).getForm().hasUnsavedChanges())
                return true;
        }
        return false;
    }

    @SuppressWarnings("unchecked")
    @Override
    public NotificationChain eInverseAdd(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
        // This is called by an opposite end, or by one of this flow's lists, after that side has
        // linked itself to this flow. Each case records otherEnd on this side only, without
        // calling back, so the two ends do not keep re-notifying each other.
        switch (featureID) {
            case 8:
                // basicAdd puts the operation into the list without calling back into it, since
                // the operation side has already made its change.
                return ((InternalEList<InternalEObject>) (InternalEList<?>) getOperations()).basicAdd(otherEnd, msgs);
            // The current document set is told, through its feature 9, to drop this flow. The new
            // one is then stored without being called back, because it is the end that started
            // the link.
            case 15:
                if (documentSet != null)
                    msgs = ((InternalEObject) documentSet).eInverseRemove(this, DocumentPackage.DOCUMENT_SET__DOCUMENT_CONTAINER, DocumentSet.class, msgs);
                return basicSetDocumentSet((DocumentSet) otherEnd, msgs);
            // As with the document set, any previous wrapper is told to drop this flow before the
            // new wrapper is stored without a callback.
            case FlowPackage.FLOW__WRAPPER:
                if (wrapper != null)
                    msgs = ((InternalEObject) wrapper).eInverseRemove(this, StoragePackage.FLOW_WRAPPER__FLOW, FlowWrapper.class, msgs);
                return basicSetWrapper((FlowWrapper) otherEnd, msgs);
            case FlowPackage.FLOW__ACTIVITIES:
                return ((InternalEList<InternalEObject>) (InternalEList<?>) getActivities()).basicAdd(otherEnd, msgs);
        }
        return super.eInverseAdd(otherEnd, featureID, msgs);
    }

    @SuppressWarnings("unchecked")
    @Override
    public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
        // The opposite end has already removed its side of the link, so each case here only clears
        // this flow's side: single references become null and list entries are removed with
        // basicRemove.
        switch (featureID) {
            case 8:
                return ((InternalEList<?>) getOperations()).basicRemove(otherEnd, msgs);
            case 15:
                return basicSetDocumentSet(null, msgs);
            case FlowPackage.FLOW__WRAPPER:
                return basicSetWrapper(null, msgs);
            case FlowPackage.FLOW__ACTIVITIES:
                return ((InternalEList<?>) getActivities()).basicRemove(otherEnd, msgs);
        }
        return super.eInverseRemove(otherEnd, featureID, msgs);
    }

    @Override
    public Object eGet(int featureID, boolean resolve, boolean coreType) {
        // Primitive attributes are returned boxed, for example latitude as a Double and the error
        // code as a Short.
        switch (featureID) {
            case 8:
                return getOperations();
            case 9:
                return isPublic();
            case 10:
                return getScope();
            case 11:
                return isSso_prohibited();
            case 12:
                return getPrivateScope();
            case 13:
                return getCurrentState();
            case 14:
                return getState();
            case 15:
                // When resolve is false, the stored reference is returned without proxy
                // resolution, even if it is still a proxy. The same applies to the wrapper and the
                // current activity below.
                if (resolve)
                    return getDocumentSet();
                return basicGetDocumentSet();
            case 16:
                return getBindingDocuments();
            case 17:
                return getLatitude();
            case 18:
                return getLongitude();
            case 19:
                return getAccuracy();
            case 20:
                return getPositionErrorCode();
            case 21:
                return getPositionErrorMessage();
            case FlowPackage.FLOW__WRAPPER:
                if (resolve)
                    return getWrapper();
                return basicGetWrapper();
            case FlowPackage.FLOW__ACTIVITIES:
                return getActivities();
            case FlowPackage.FLOW__CURRENT:
                if (resolve)
                    return getCurrent();
                return basicGetCurrent();
            case FlowPackage.FLOW__SUBMISSION_ID:
                return getSubmissionId();
        }
        return super.eGet(featureID, resolve, coreType);
    }

    @SuppressWarnings("unchecked")
    @Override
    public void eSet(int featureID, Object newValue) {
        // List features are replaced by clear() followed by addAll(newValue), so afterwards the
        // list holds newValue's elements in order. For primitive features newValue must be
        // non-null, because unboxing a null Boolean, Double or Short throws NullPointerException.
        switch (featureID) {
            case 8:
                getOperations().clear();
                getOperations().addAll((Collection<? extends SecuredOperation>) newValue);
                return;
            case 9:
                // This case always ends in the UnsupportedOperationException from setPublic.
                setPublic((Boolean) newValue);
                return;
            case 10:
                setScope((PublicScope) newValue);
                return;
            case 11:
                setSso_prohibited((Boolean) newValue);
                return;
            case 12:
                setPrivateScope((PrivateScope) newValue);
                return;
            case 13:
                setCurrentState((State) newValue);
                return;
            case 15:
                // setDocumentSet carries out the inverse bookkeeping, so a reflective set keeps
                // the document set's back-link consistent.
                setDocumentSet((DocumentSet) newValue);
                return;
            case 16:
                getBindingDocuments().clear();
                getBindingDocuments().addAll((Collection<? extends Document>) newValue);
                return;
            case 17:
                setLatitude((Double) newValue);
                return;
            case 18:
                setLongitude((Double) newValue);
                return;
            case 19:
                setAccuracy((Double) newValue);
                return;
            case 20:
                setPositionErrorCode((Short) newValue);
                return;
            case 21:
                setPositionErrorMessage((String) newValue);
                return;
            case FlowPackage.FLOW__WRAPPER:
                setWrapper((FlowWrapper) newValue);
                return;
            case FlowPackage.FLOW__ACTIVITIES:
                getActivities().clear();
                getActivities().addAll((Collection<? extends Activity>) newValue);
                return;
            case FlowPackage.FLOW__CURRENT:
                setCurrent((Activity) newValue);
                return;
            case FlowPackage.FLOW__SUBMISSION_ID:
                setSubmissionId((String) newValue);
                return;
        }
        super.eSet(featureID, newValue);
    }

    @Override
    public void eUnset(int featureID) {
        // Most attributes go back to their EDEFAULT through the normal setters, so listeners
        // receive a SET notification rather than an UNSET. Only feature 9 goes through a real
        // unset.
        switch (featureID) {
            case 8:
                getOperations().clear();
                return;
            case 9:
                unsetPublic();
                return;
            case 10:
                setScope(SCOPE_EDEFAULT);
                return;
            case 11:
                setSso_prohibited(SSO_PROHIBITED_EDEFAULT);
                return;
            case 12:
                setPrivateScope(PRIVATE_SCOPE_EDEFAULT);
                return;
            case 13:
                setCurrentState(CURRENT_STATE_EDEFAULT);
                return;
            case 15:
                // After an unset no document set is left, unlike a newly constructed flow, which
                // gets one in the constructor.
                setDocumentSet((DocumentSet) null);
                return;
            case 16:
                getBindingDocuments().clear();
                return;
            case 17:
                setLatitude(LATITUDE_EDEFAULT);
                return;
            case 18:
                setLongitude(LONGITUDE_EDEFAULT);
                return;
            case 19:
                setAccuracy(ACCURACY_EDEFAULT);
                return;
            case 20:
                setPositionErrorCode(POSITION_ERROR_CODE_EDEFAULT);
                return;
            case 21:
                setPositionErrorMessage(POSITION_ERROR_MESSAGE_EDEFAULT);
                return;
            case FlowPackage.FLOW__WRAPPER:
                setWrapper((FlowWrapper) null);
                return;
            case FlowPackage.FLOW__ACTIVITIES:
                getActivities().clear();
                return;
            case FlowPackage.FLOW__CURRENT:
                setCurrent((Activity) null);
                return;
            case FlowPackage.FLOW__SUBMISSION_ID:
                setSubmissionId(SUBMISSION_ID_EDEFAULT);
                return;
        }
        super.eUnset(featureID);
    }

    @Override
    public boolean eIsSet(int featureID) {
        // Attributes count as set when they differ from their default, single references when they
        // are non-null, and lists when they have been created and are non-empty.
        switch (featureID) {
            case 8:
                // Only the local list is checked, even when a type is attached and getOperations()
                // returns the type's operations.
                return operations != null && !operations.isEmpty();
            case 9:
                return isSetPublic();
            case 10:
                return scope != SCOPE_EDEFAULT;
            case 11:
                return sso_prohibited != SSO_PROHIBITED_EDEFAULT;
            case 12:
                return privateScope != PRIVATE_SCOPE_EDEFAULT;
            case 13:
                return currentState != CURRENT_STATE_EDEFAULT;
            case 14:
                // STATE_EDEFAULT is null and getState() always returns null, so this case is
                // always false.
                return STATE_EDEFAULT == null ? getState() != null : !STATE_EDEFAULT.equals(getState());
            case 15:
                return documentSet != null;
            case 16:
                return bindingDocuments != null && !bindingDocuments.isEmpty();
            case 17:
                // Doubles are compared with !=, so a latitude of -0.0 counts as unset (since -0.0
                // == 0.0), while NaN counts as set (since NaN != 0.0).
                return latitude != LATITUDE_EDEFAULT;
            case 18:
                return longitude != LONGITUDE_EDEFAULT;
            case 19:
                return accuracy != ACCURACY_EDEFAULT;
            case 20:
                return positionErrorCode != POSITION_ERROR_CODE_EDEFAULT;
            case 21:
                // With a null default, any non-null message counts as set, including an empty
                // string.
                return POSITION_ERROR_MESSAGE_EDEFAULT == null ? positionErrorMessage != null : !POSITION_ERROR_MESSAGE_EDEFAULT.equals(positionErrorMessage);
            case FlowPackage.FLOW__WRAPPER:
                return wrapper != null;
            case FlowPackage.FLOW__ACTIVITIES:
                return activities != null && !activities.isEmpty();
            case FlowPackage.FLOW__CURRENT:
                return current != null;
            case FlowPackage.FLOW__SUBMISSION_ID:
                return SUBMISSION_ID_EDEFAULT == null ? submissionId != null : !SUBMISSION_ID_EDEFAULT.equals(submissionId);
        }
        return super.eIsSet(featureID);
    }

    @Override
    public int eBaseStructuralFeatureID(int derivedFeatureID, Class<?> baseClass) {
        // Translates one of this class's feature IDs into the ID used by the interface passed as
        // baseClass; -1 means the feature does not belong to that interface. For example,
        // derivedFeatureID 17 with Position.class gives POSITION__LATITUDE, and 17 with
        // Secured.class gives -1.
        if (baseClass == Secured.class) {
            switch (derivedFeatureID) {
                case 8:
                    return SecurityPackage.SECURED__OPERATIONS;
                default:
                    return -1;
            }
        }
        if (baseClass == Public.class) {
            switch (derivedFeatureID) {
                case 9:
                    return CorePackage.PUBLIC__PUBLIC;
                case 10:
                    return CorePackage.PUBLIC__SCOPE;
                case 11:
                    return CorePackage.PUBLIC__SSO_PROHIBITED;
                case 12:
                    return CorePackage.PUBLIC__PRIVATE_SCOPE;
                default:
                    return -1;
            }
        }
        if (baseClass == Stateful.class) {
            switch (derivedFeatureID) {
                case 13:
                    return FlowPackage.STATEFUL__CURRENT_STATE;
                case 14:
                    return FlowPackage.STATEFUL__STATE;
                default:
                    return -1;
            }
        }
        if (baseClass == DocumentContainer.class) {
            switch (derivedFeatureID) {
                case 15:
                    return DocumentPackage.DOCUMENT_CONTAINER__DOCUMENT_SET;
                case 16:
                    return DocumentPackage.DOCUMENT_CONTAINER__BINDING_DOCUMENTS;
                default:
                    return -1;
            }
        }
        if (baseClass == Position.class) {
            switch (derivedFeatureID) {
                case 17:
                    return CorePackage.POSITION__LATITUDE;
                case 18:
                    return CorePackage.POSITION__LONGITUDE;
                case 19:
                    return CorePackage.POSITION__ACCURACY;
                case 20:
                    return CorePackage.POSITION__POSITION_ERROR_CODE;
                case 21:
                    return CorePackage.POSITION__POSITION_ERROR_MESSAGE;
                default:
                    return -1;
            }
        }
        // ContentChangeAware has no features mapped here, so every ID gives -1 for it.
        if (baseClass == ContentChangeAware.class) {
            switch (derivedFeatureID) {
                default:
                    return -1;
            }
        }
        // Any other baseClass is handled by InstanceImpl.
        return super.eBaseStructuralFeatureID(derivedFeatureID, baseClass);
    }

    @Override
    public int eDerivedStructuralFeatureID(int baseFeatureID, Class<?> baseClass) {
        // This is the reverse of eBaseStructuralFeatureID; for example, SECURED__OPERATIONS with
        // Secured.class gives 8. Both tables must agree, or reflective access through an interface
        // will reach the wrong feature.
        if (baseClass == Secured.class) {
            switch (baseFeatureID) {
                case SecurityPackage.SECURED__OPERATIONS:
                    return 8;
                default:
                    return -1;
            }
        }
        if (baseClass == Public.class) {
            switch (baseFeatureID) {
                case CorePackage.PUBLIC__PUBLIC:
                    return 9;
                case CorePackage.PUBLIC__SCOPE:
                    return 10;
                case CorePackage.PUBLIC__SSO_PROHIBITED:
                    return 11;
                case CorePackage.PUBLIC__PRIVATE_SCOPE:
                    return 12;
                default:
                    return -1;
            }
        }
        if (baseClass == Stateful.class) {
            switch (baseFeatureID) {
                case FlowPackage.STATEFUL__CURRENT_STATE:
                    return 13;
                case FlowPackage.STATEFUL__STATE:
                    return 14;
                default:
                    return -1;
            }
        }
        if (baseClass == DocumentContainer.class) {
            switch (baseFeatureID) {
                case DocumentPackage.DOCUMENT_CONTAINER__DOCUMENT_SET:
                    return 15;
                case DocumentPackage.DOCUMENT_CONTAINER__BINDING_DOCUMENTS:
                    return 16;
                default:
                    return -1;
            }
        }
        if (baseClass == Position.class) {
            switch (baseFeatureID) {
                case CorePackage.POSITION__LATITUDE:
                    return 17;
                case CorePackage.POSITION__LONGITUDE:
                    return 18;
                case CorePackage.POSITION__ACCURACY:
                    return 19;
                case CorePackage.POSITION__POSITION_ERROR_CODE:
                    return 20;
                case CorePackage.POSITION__POSITION_ERROR_MESSAGE:
                    return 21;
                default:
                    return -1;
            }
        }
        if (baseClass == ContentChangeAware.class) {
            switch (baseFeatureID) {
                default:
                    return -1;
            }
        }
        return super.eDerivedStructuralFeatureID(baseFeatureID, baseClass);
    }

    @Override
    public String toString() {
        // A proxy prints only the base description, because its own fields have not been loaded.
        if (eIsProxy())
            return super.toString();

        StringBuilder result = new StringBuilder(super.toString());
        result.append(" (public: ");
        // Shows <unset> unless publicESet is true.
        if (publicESet) result.append(public_);
        else result.append("<unset>");
        result.append(", scope: ");
        // Prints the raw fields, not getScope() or getPrivateScope(), so for a typed flow this
        // output can differ from what those getters return.
        result.append(scope);
        result.append(", sso_prohibited: ");
        result.append(sso_prohibited);
        result.append(", privateScope: ");
        result.append(privateScope);
        result.append(", currentState: ");
        result.append(currentState);
        result.append(", latitude: ");
        result.append(latitude);
        result.append(", longitude: ");
        result.append(longitude);
        result.append(", accuracy: ");
        result.append(accuracy);
        result.append(", positionErrorCode: ");
        result.append(positionErrorCode);
        result.append(", positionErrorMessage: ");
        result.append(positionErrorMessage);
        result.append(", submissionId: ");
        result.append(submissionId);
        result.append(')');
        return result.toString();
    }

    @Override
    public Activity firstOfTask(Activity activity) {
        // Finds the first activity of the run, going backwards past skipped activities, that has
        // the same performer as the given one. Example with the chain A(u1) ← B(u1, skipped) ←
        // C(u1) ← D(u2): firstOfTask(C) finds A as the previous non-skipped activity, its
        // performer matches, and firstOfTask(A) has no predecessor, so the result is A.
        // firstOfTask(D) finds C with another performer and returns D. A null argument gives null.
        if (activity == null) {
            return null;
        }
        Activity previous = previousNotSkipped(activity);
        if (previous == null) {
            return activity;
        } else if (Objects.equals(activity.getPerformedBy(), previous.getPerformedBy())) {
            // Each matching predecessor adds one recursive call, so the stack depth grows with the
            // length of the run.
            return firstOfTask(previous);
        } else {
            return activity;
        }
    }

    @Override
    public Activity previousNotSkipped(Activity activity) {
        // The argument must be non-null, since getPrevious() is called on it directly; firstOfTask
        // checks for null before calling this method.
        Activity previous = activity.getPrevious();
        if (previous == null) {
            return null;
        } else if (previous.isSkipped()) {
            return previousNotSkipped(previous);
        } else {
            return previous;
        }
    }

}
