/*
 * Implements the EMF model object for one activity held in a FlowSubmission's activities list:
 * plain attributes such as ids, state, notification texts and flags, a lazily created list of CC
 * strings, a one-way reference to an ActivitySubmissionType, and a container link back to the
 * flow. Each attribute setter stores the value and, only when adapters listen, emits a SET
 * notification with old and new values. The form link is two-sided: setForm, eInverseAdd,
 * eInverseRemove and eBasicRemoveFromContainerFeature keep this object's container and the flow's
 * activities list in step. The reflective eGet, eSet, eUnset and eIsSet dispatch on
 * SubmissionPackage feature IDs to the typed accessors.
 */
package com.galranex.forms.submission.instance.impl;

import com.galranex.ecore.EObjectImplEx;
import com.galranex.forms.submission.instance.ActivitySubmission;
import com.galranex.forms.submission.instance.FlowSubmission;
import com.galranex.forms.submission.instance.SubmissionPackage;
import com.galranex.forms.submission.type.ActivitySubmissionType;
import com.galranex.util.UUIDGenerator;

import java.util.Collection;
import java.util.Date;
import java.util.List;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.util.EDataTypeUniqueEList;
import org.eclipse.emf.ecore.util.EcoreUtil;

public class ActivitySubmissionImpl extends EObjectImplEx implements ActivitySubmission {
    /**
     * Each EDEFAULT constant is the value eUnset restores and eIsSet compares against; all are
     * null or false.
     */
    protected static final String ID_EDEFAULT = null;
    protected String id = ID_EDEFAULT;
    protected static final String ACTIVITY_ID_EDEFAULT = null;
    protected String activityId = ACTIVITY_ID_EDEFAULT;
    protected static final String CURRENT_STATE_EDEFAULT = null;
    protected String currentState = CURRENT_STATE_EDEFAULT;
    protected static final String SUBMITTER_ID_EDEFAULT = null;
    protected String submitterId = SUBMITTER_ID_EDEFAULT;
    protected static final boolean ANONYMOUS_EDEFAULT = false;
    protected boolean anonymous = ANONYMOUS_EDEFAULT;
    protected static final boolean IGNORE_ROLE_EDEFAULT = false;
    protected boolean ignoreRole = IGNORE_ROLE_EDEFAULT;
    protected static final String TASK_NOTIFICATION_SUBJECT_EDEFAULT = null;
    protected String taskNotificationSubject = TASK_NOTIFICATION_SUBJECT_EDEFAULT;
    protected static final String TASK_NOTIFICATION_MESSAGE_EDEFAULT = null;
    protected String taskNotificationMessage = TASK_NOTIFICATION_MESSAGE_EDEFAULT;
    /**
     * Stays null until getTaskNotificationCC first runs, and eIsSet and toString both see that
     * null.
     */
    protected EList<String> taskNotificationCC;
    protected static final boolean SKIPPED_EDEFAULT = false;
    protected boolean skipped = SKIPPED_EDEFAULT;
    protected static final String URL_EDEFAULT = null;
    protected String url = URL_EDEFAULT;
    /**
     * May hold an unresolved proxy until getActivityType resolves and caches it.
     */
    protected ActivitySubmissionType activityType;
    protected static final Date RESET_DATE_EDEFAULT = null;
    protected Date resetDate = RESET_DATE_EDEFAULT;

    public ActivitySubmissionImpl() {
        super();
        // Every new instance starts with a generated UUID as id, so eIsSet for the id is true
        // straight after construction; eUnset for the id sets null rather than a fresh UUID.
        setId(UUIDGenerator.generateUUID());
    }

    @Override
    protected EClass eStaticClass() {
        return SubmissionPackage.Literals.ACTIVITY_SUBMISSION;
    }

    @Override
    public String getId() {
        return id;
    }

    @Override
    public void setId(String newId) {
        // Shared setter pattern: keep the old value, store the new one, and build a notification
        // only when eNotificationRequired reports listeners, so unobserved objects skip the
        // allocation.
        String oldId = id;
        id = newId;
        if (eNotificationRequired()) {
            eNotify(new ENotificationImpl(this, Notification.SET, SubmissionPackage.ACTIVITY_SUBMISSION__ID,
                    oldId, id));
        }
    }

    @Override
    public String getCurrentState() {
        return currentState;
    }

    @Override
    public void setCurrentState(String newCurrentState) {
        String oldCurrentState = currentState;
        currentState = newCurrentState;
        if (eNotificationRequired()) {
            eNotify(new ENotificationImpl(this, Notification.SET, SubmissionPackage.ACTIVITY_SUBMISSION__CURRENT_STATE,
                    oldCurrentState, currentState));
        }
    }

    @Override
    public String getSubmitterId() {
        return submitterId;
    }

    @Override
    public void setSubmitterId(String newSubmitterId) {
        String oldSubmitterId = submitterId;
        submitterId = newSubmitterId;
        if (eNotificationRequired()) {
            eNotify(new ENotificationImpl(this, Notification.SET, SubmissionPackage.ACTIVITY_SUBMISSION__SUBMITTER_ID,
                    oldSubmitterId, submitterId));
        }
    }

    @Override
    public boolean isAnonymous() {
        return anonymous;
    }

    @Override
    public void setAnonymous(boolean newAnonymous) {
        boolean oldAnonymous = anonymous;
        anonymous = newAnonymous;
        if (eNotificationRequired()) {
            eNotify(new ENotificationImpl(this, Notification.SET, SubmissionPackage.ACTIVITY_SUBMISSION__ANONYMOUS,
                    oldAnonymous, anonymous));
        }
    }

    @Override
    public FlowSubmission getForm() {
        // Only a container reached through the form feature counts; if this object sits in some
        // other container, the result is null.
        if (eContainerFeatureID() != SubmissionPackage.ACTIVITY_SUBMISSION__FORM)
            return null;
        return (FlowSubmission) eContainer();
    }

    /**
     * Same check as getForm but reads eInternalContainer without resolving; eGet uses it when
     * resolve is false, and eIsSet uses it too.
     */
    public FlowSubmission basicGetForm() {
        if (eContainerFeatureID() != SubmissionPackage.ACTIVITY_SUBMISSION__FORM)
            return null;
        return (FlowSubmission) eInternalContainer();
    }

    /**
     * Records only the container and feature ID on this side, adding any notification to msgs; the
     * flow's activities list is left to the caller.
     */
    public NotificationChain basicSetForm(FlowSubmission newForm, NotificationChain msgs) {
        msgs = eBasicSetContainer((InternalEObject) newForm, SubmissionPackage.ACTIVITY_SUBMISSION__FORM, msgs);
        return msgs;
    }

    @Override
    public void setForm(FlowSubmission newForm) {
        // The full path runs when the container changes, or when the same object holds this under
        // another feature and newForm is non-null; setting the current form again only emits a SET
        // with equal old and new values.
        if (newForm != eInternalContainer()
                || (eContainerFeatureID() != SubmissionPackage.ACTIVITY_SUBMISSION__FORM && newForm != null)) {
            // Rejects a newForm lying inside this object's own containment tree, which would make
            // a containment cycle.
            if (EcoreUtil.isAncestor(this, newForm))
                throw new IllegalArgumentException("Recursive containment not allowed for " + toString());
            NotificationChain msgs = null;
            // Leaving the old container first takes this out of the old flow's activities list, so
            // the object is never listed by two flows.
            if (eInternalContainer() != null)
                msgs = eBasicRemoveFromContainer(msgs);
            // Asks the new flow to put this in its activities list; basicSetForm then records the
            // container on this side.
            if (newForm != null)
                msgs = ((InternalEObject) newForm).eInverseAdd(this, SubmissionPackage.FLOW_SUBMISSION__ACTIVITIES,
                        FlowSubmission.class, msgs);
            msgs = basicSetForm(newForm, msgs);
            // Notifications from removal, insertion and the container change are gathered in one
            // chain and sent together once both sides agree.
            if (msgs != null)
                msgs.dispatch();
        } else if (eNotificationRequired())
            eNotify(new ENotificationImpl(this, Notification.SET, SubmissionPackage.ACTIVITY_SUBMISSION__FORM,
                    newForm, newForm));
    }

    @Override
    public boolean isIgnoreRole() {
        return ignoreRole;
    }

    @Override
    public void setIgnoreRole(boolean newIgnoreRole) {
        boolean oldIgnoreRole = ignoreRole;
        ignoreRole = newIgnoreRole;
        if (eNotificationRequired()) {
            eNotify(new ENotificationImpl(this, Notification.SET, SubmissionPackage.ACTIVITY_SUBMISSION__IGNORE_ROLE,
                    oldIgnoreRole, ignoreRole));
        }
    }

    @Override
    public String getTaskNotificationSubject() {
        return taskNotificationSubject;
    }

    @Override
    public void setTaskNotificationSubject(String newTaskNotificationSubject) {
        String oldTaskNotificationSubject = taskNotificationSubject;
        taskNotificationSubject = newTaskNotificationSubject;

        // cut the subject to at most 255 characters
        if (taskNotificationSubject != null && taskNotificationSubject.length() > 255) {
            // For example, a 300-character subject keeps characters 0 to 254; getters, eIsSet and
            // the notification all see the cut text, and null passes through unchanged.
            taskNotificationSubject = taskNotificationSubject.substring(0, 255);
        }

        if (eNotificationRequired()) {
            eNotify(new ENotificationImpl(this, Notification.SET,
                    SubmissionPackage.ACTIVITY_SUBMISSION__TASK_NOTIFICATION_SUBJECT, oldTaskNotificationSubject,
                    taskNotificationSubject));
        }
    }

    @Override
    public String getTaskNotificationMessage() {
        return taskNotificationMessage;
    }

    @Override
    public void setTaskNotificationMessage(String newTaskNotificationMessage) {
        String oldTaskNotificationMessage = taskNotificationMessage;
        taskNotificationMessage = newTaskNotificationMessage;
        if (eNotificationRequired()) {
            eNotify(new ENotificationImpl(this, Notification.SET,
                    SubmissionPackage.ACTIVITY_SUBMISSION__TASK_NOTIFICATION_MESSAGE, oldTaskNotificationMessage,
                    taskNotificationMessage));
        }
    }

    @Override
    public List<String> getTaskNotificationCC() {
        if (taskNotificationCC == null) {
            // Built on first use as a unique data-type list owned by this object, so a duplicate
            // string is not kept and list changes notify through this object.
            taskNotificationCC = new EDataTypeUniqueEList<String>(String.class, this,
                    9);
        }
        return taskNotificationCC;
    }

    @Override
    public boolean isSkipped() {
        return skipped;
    }

    @Override
    public void setSkipped(boolean newSkipped) {
        boolean oldSkipped = skipped;
        skipped = newSkipped;
        if (eNotificationRequired()) {
            eNotify(new ENotificationImpl(this, Notification.SET, SubmissionPackage.ACTIVITY_SUBMISSION__SKIPPED,
                    oldSkipped, skipped));
        }
    }

    @Override
    public String getUrl() {
        return url;
    }

    @Override
    public void setUrl(String newUrl) {
        String oldUrl = url;
        url = newUrl;
        if (eNotificationRequired()) {
            eNotify(new ENotificationImpl(this, Notification.SET, SubmissionPackage.ACTIVITY_SUBMISSION__URL, oldUrl,
                    url));
        }
    }

    @Override
    public ActivitySubmissionType getActivityType() {
        // A proxy is swapped for the resolved object and cached in the field; a RESOLVE
        // notification fires only when resolution yields a different object, and if resolution
        // fails the proxy itself is kept.
        if (activityType != null && activityType.eIsProxy()) {
            InternalEObject oldActivityType = (InternalEObject) activityType;
            activityType = (ActivitySubmissionType) eResolveProxy(oldActivityType);
            if (activityType != oldActivityType) {
                if (eNotificationRequired())
                    eNotify(new ENotificationImpl(this, Notification.RESOLVE,
                            SubmissionPackage.ACTIVITY_SUBMISSION__ACTIVITY_TYPE, oldActivityType, activityType));
            }
        }
        return activityType;
    }

    /**
     * Returns the stored reference without resolving, which may be a proxy.
     */
    public ActivitySubmissionType basicGetActivityType() {
        return activityType;
    }

    @Override
    public void setActivityType(ActivitySubmissionType newActivityType) {
        // One-way reference: nothing is updated on the ActivitySubmissionType side.
        ActivitySubmissionType oldActivityType = activityType;
        activityType = newActivityType;
        if (eNotificationRequired()) {
            eNotify(new ENotificationImpl(this, Notification.SET, SubmissionPackage.ACTIVITY_SUBMISSION__ACTIVITY_TYPE,
                    oldActivityType, activityType));
        }
    }

    @Override
    public Date getResetDate() {
        return resetDate;
    }

    @Override
    public void setResetDate(Date newResetDate) {
        Date oldResetDate = resetDate;
        resetDate = newResetDate;
        if (eNotificationRequired()) {
            eNotify(new ENotificationImpl(this, Notification.SET, SubmissionPackage.ACTIVITY_SUBMISSION__RESET_DATE,
                    oldResetDate, resetDate));
        }
    }

    @Override
    public NotificationChain eInverseAdd(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
        switch (featureID) {
            // Reached when a FlowSubmission adds this to its activities list; any current
            // container is left first so the object has one container at a time.
            case SubmissionPackage.ACTIVITY_SUBMISSION__FORM:
                if (eInternalContainer() != null)
                    msgs = eBasicRemoveFromContainer(msgs);
                return basicSetForm((FlowSubmission) otherEnd, msgs);
        }
        return super.eInverseAdd(otherEnd, featureID, msgs);
    }

    @Override
    public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
        switch (featureID) {
            case SubmissionPackage.ACTIVITY_SUBMISSION__FORM:
                // Clears only this side's container pointer; the calling flow handles its own
                // list.
                return basicSetForm(null, msgs);
        }
        return super.eInverseRemove(otherEnd, featureID, msgs);
    }

    @Override
    public NotificationChain eBasicRemoveFromContainerFeature(NotificationChain msgs) {
        switch (eContainerFeatureID()) {
            case SubmissionPackage.ACTIVITY_SUBMISSION__FORM:
                // When leaving a flow, asks that flow to drop this from its activities list; other
                // container features go to the superclass.
                return eInternalContainer()
                        .eInverseRemove(this, SubmissionPackage.FLOW_SUBMISSION__ACTIVITIES, FlowSubmission.class, msgs);
        }
        return super.eBasicRemoveFromContainerFeature(msgs);
    }

    @Override
    public String getActivityId() {
        return activityId;
    }

    @Override
    public void setActivityId(String newActivityId) {
        String oldActivityId = activityId;
        activityId = newActivityId;
        if (eNotificationRequired()) {
            eNotify(new ENotificationImpl(this, Notification.SET, SubmissionPackage.ACTIVITY_SUBMISSION__ACTIVITY_ID,
                    oldActivityId, activityId));
        }
    }

    @Override
    public Object eGet(int featureID, boolean resolve, boolean coreType) {
        // For the two references, resolve chooses between the proxy-resolving getter and the basic
        // one; boolean attributes come back boxed.
        switch (featureID) {
            case SubmissionPackage.ACTIVITY_SUBMISSION__ID:
                return getId();
            case SubmissionPackage.ACTIVITY_SUBMISSION__ACTIVITY_ID:
                return getActivityId();
            case SubmissionPackage.ACTIVITY_SUBMISSION__CURRENT_STATE:
                return getCurrentState();
            case SubmissionPackage.ACTIVITY_SUBMISSION__SUBMITTER_ID:
                return getSubmitterId();
            case SubmissionPackage.ACTIVITY_SUBMISSION__ANONYMOUS:
                return isAnonymous();
            case SubmissionPackage.ACTIVITY_SUBMISSION__FORM:
                if (resolve)
                    return getForm();
                return basicGetForm();
            case SubmissionPackage.ACTIVITY_SUBMISSION__IGNORE_ROLE:
                return isIgnoreRole();
            case SubmissionPackage.ACTIVITY_SUBMISSION__TASK_NOTIFICATION_SUBJECT:
                return getTaskNotificationSubject();
            case SubmissionPackage.ACTIVITY_SUBMISSION__TASK_NOTIFICATION_MESSAGE:
                return getTaskNotificationMessage();
            case SubmissionPackage.ACTIVITY_SUBMISSION__TASK_NOTIFICATION_CC:
                return getTaskNotificationCC();
            case SubmissionPackage.ACTIVITY_SUBMISSION__SKIPPED:
                return isSkipped();
            case SubmissionPackage.ACTIVITY_SUBMISSION__URL:
                return getUrl();
            case SubmissionPackage.ACTIVITY_SUBMISSION__ACTIVITY_TYPE:
                if (resolve)
                    return getActivityType();
                return basicGetActivityType();
            case SubmissionPackage.ACTIVITY_SUBMISSION__RESET_DATE:
                return getResetDate();
        }
        return super.eGet(featureID, resolve, coreType);
    }

    @Override
    @SuppressWarnings("unchecked")
    public void eSet(int featureID, Object newValue) {
        switch (featureID) {
            case SubmissionPackage.ACTIVITY_SUBMISSION__ID:
                setId((String) newValue);
                return;
            case SubmissionPackage.ACTIVITY_SUBMISSION__ACTIVITY_ID:
                setActivityId((String) newValue);
                return;
            case SubmissionPackage.ACTIVITY_SUBMISSION__CURRENT_STATE:
                setCurrentState((String) newValue);
                return;
            case SubmissionPackage.ACTIVITY_SUBMISSION__SUBMITTER_ID:
                setSubmitterId((String) newValue);
                return;
            case SubmissionPackage.ACTIVITY_SUBMISSION__ANONYMOUS:
                // Unboxing means a null value for any boolean feature throws NullPointerException.
                setAnonymous((Boolean) newValue);
                return;
            case SubmissionPackage.ACTIVITY_SUBMISSION__FORM:
                setForm((FlowSubmission) newValue);
                return;
            case SubmissionPackage.ACTIVITY_SUBMISSION__IGNORE_ROLE:
                setIgnoreRole((Boolean) newValue);
                return;
            case SubmissionPackage.ACTIVITY_SUBMISSION__TASK_NOTIFICATION_SUBJECT:
                setTaskNotificationSubject((String) newValue);
                return;
            case SubmissionPackage.ACTIVITY_SUBMISSION__TASK_NOTIFICATION_MESSAGE:
                setTaskNotificationMessage((String) newValue);
                return;
            case SubmissionPackage.ACTIVITY_SUBMISSION__TASK_NOTIFICATION_CC:
                // Replaces the contents, not the list object; newValue must be a Collection of
                // String, and the unique list drops duplicates in it.
                getTaskNotificationCC().clear();
                getTaskNotificationCC().addAll((Collection<? extends String>) newValue);
                return;
            case SubmissionPackage.ACTIVITY_SUBMISSION__SKIPPED:
                setSkipped((Boolean) newValue);
                return;
            case SubmissionPackage.ACTIVITY_SUBMISSION__URL:
                setUrl((String) newValue);
                return;
            case SubmissionPackage.ACTIVITY_SUBMISSION__ACTIVITY_TYPE:
                setActivityType((ActivitySubmissionType) newValue);
                return;
            case SubmissionPackage.ACTIVITY_SUBMISSION__RESET_DATE:
                setResetDate((Date) newValue);
                return;
        }
        super.eSet(featureID, newValue);
    }

    @Override
    public void eUnset(int featureID) {
        // Restores defaults through the setters, so notifications still fire: the form is detached
        // via setForm, and the CC list is emptied while the list object stays.
        switch (featureID) {
            case SubmissionPackage.ACTIVITY_SUBMISSION__ID:
                setId(ID_EDEFAULT);
                return;
            case SubmissionPackage.ACTIVITY_SUBMISSION__ACTIVITY_ID:
                setActivityId(ACTIVITY_ID_EDEFAULT);
                return;
            case SubmissionPackage.ACTIVITY_SUBMISSION__CURRENT_STATE:
                setCurrentState(CURRENT_STATE_EDEFAULT);
                return;
            case SubmissionPackage.ACTIVITY_SUBMISSION__SUBMITTER_ID:
                setSubmitterId(SUBMITTER_ID_EDEFAULT);
                return;
            case SubmissionPackage.ACTIVITY_SUBMISSION__ANONYMOUS:
                setAnonymous(ANONYMOUS_EDEFAULT);
                return;
            case SubmissionPackage.ACTIVITY_SUBMISSION__FORM:
                setForm((FlowSubmission) null);
                return;
            case SubmissionPackage.ACTIVITY_SUBMISSION__IGNORE_ROLE:
                setIgnoreRole(IGNORE_ROLE_EDEFAULT);
                return;
            case SubmissionPackage.ACTIVITY_SUBMISSION__TASK_NOTIFICATION_SUBJECT:
                setTaskNotificationSubject(TASK_NOTIFICATION_SUBJECT_EDEFAULT);
                return;
            case SubmissionPackage.ACTIVITY_SUBMISSION__TASK_NOTIFICATION_MESSAGE:
                setTaskNotificationMessage(TASK_NOTIFICATION_MESSAGE_EDEFAULT);
                return;
            case SubmissionPackage.ACTIVITY_SUBMISSION__TASK_NOTIFICATION_CC:
                getTaskNotificationCC().clear();
                return;
            case SubmissionPackage.ACTIVITY_SUBMISSION__SKIPPED:
                setSkipped(SKIPPED_EDEFAULT);
                return;
            case SubmissionPackage.ACTIVITY_SUBMISSION__URL:
                setUrl(URL_EDEFAULT);
                return;
            case SubmissionPackage.ACTIVITY_SUBMISSION__ACTIVITY_TYPE:
                setActivityType((ActivitySubmissionType) null);
                return;
            case SubmissionPackage.ACTIVITY_SUBMISSION__RESET_DATE:
                setResetDate(RESET_DATE_EDEFAULT);
                return;
        }
        super.eUnset(featureID);
    }

    @Override
    public boolean eIsSet(int featureID) {
        switch (featureID) {
            case SubmissionPackage.ACTIVITY_SUBMISSION__ID:
                // With every default null or false, each attribute check reduces to non-null or
                // true.
                return ID_EDEFAULT == null ? id != null : !ID_EDEFAULT.equals(id);
            case SubmissionPackage.ACTIVITY_SUBMISSION__ACTIVITY_ID:
                return ACTIVITY_ID_EDEFAULT == null ? activityId != null : !ACTIVITY_ID_EDEFAULT.equals(activityId);
            case SubmissionPackage.ACTIVITY_SUBMISSION__CURRENT_STATE:
                return CURRENT_STATE_EDEFAULT == null ? currentState != null : !CURRENT_STATE_EDEFAULT.equals(currentState);
            case SubmissionPackage.ACTIVITY_SUBMISSION__SUBMITTER_ID:
                return SUBMITTER_ID_EDEFAULT == null ? submitterId != null : !SUBMITTER_ID_EDEFAULT.equals(submitterId);
            case SubmissionPackage.ACTIVITY_SUBMISSION__ANONYMOUS:
                return anonymous != ANONYMOUS_EDEFAULT;
            case SubmissionPackage.ACTIVITY_SUBMISSION__FORM:
                return basicGetForm() != null;
            case SubmissionPackage.ACTIVITY_SUBMISSION__IGNORE_ROLE:
                return ignoreRole != IGNORE_ROLE_EDEFAULT;
            case SubmissionPackage.ACTIVITY_SUBMISSION__TASK_NOTIFICATION_SUBJECT:
                return TASK_NOTIFICATION_SUBJECT_EDEFAULT == null ? taskNotificationSubject != null
                        : !TASK_NOTIFICATION_SUBJECT_EDEFAULT.equals(taskNotificationSubject);
            case SubmissionPackage.ACTIVITY_SUBMISSION__TASK_NOTIFICATION_MESSAGE:
                return TASK_NOTIFICATION_MESSAGE_EDEFAULT == null ? taskNotificationMessage != null
                        : !TASK_NOTIFICATION_MESSAGE_EDEFAULT.equals(taskNotificationMessage);
            case SubmissionPackage.ACTIVITY_SUBMISSION__TASK_NOTIFICATION_CC:
                // A CC list that was created but left empty counts as unset, the same as one never
                // created.
                return taskNotificationCC != null && !taskNotificationCC.isEmpty();
            case SubmissionPackage.ACTIVITY_SUBMISSION__SKIPPED:
                return skipped != SKIPPED_EDEFAULT;
            case SubmissionPackage.ACTIVITY_SUBMISSION__URL:
                return URL_EDEFAULT == null ? url != null : !URL_EDEFAULT.equals(url);
            case SubmissionPackage.ACTIVITY_SUBMISSION__ACTIVITY_TYPE:
                // Tests the raw field, so an unresolved proxy still counts as set.
                return activityType != null;
            case SubmissionPackage.ACTIVITY_SUBMISSION__RESET_DATE:
                return RESET_DATE_EDEFAULT == null ? resetDate != null : !RESET_DATE_EDEFAULT.equals(resetDate);
        }
        return super.eIsSet(featureID);
    }

    @Override
    public String toString() {
        // Proxies print only the superclass form, without attribute values.
        if (eIsProxy())
            return super.toString();

        // Prints attribute values only; form and activityType are left out, and taskNotificationCC
        // prints as null until the list is first created.
        StringBuilder result = new StringBuilder(super.toString());
        result.append(" (id: ");
        result.append(id);
        result.append(", activityId: ");
        result.append(activityId);
        result.append(", currentState: ");
        result.append(currentState);
        result.append(", submitterId: ");
        result.append(submitterId);
        result.append(", anonymous: ");
        result.append(anonymous);
        result.append(", ignoreRole: ");
        result.append(ignoreRole);
        result.append(", taskNotificationSubject: ");
        result.append(taskNotificationSubject);
        result.append(", taskNotificationMessage: ");
        result.append(taskNotificationMessage);
        result.append(", taskNotificationCC: ");
        result.append(taskNotificationCC);
        result.append(", skipped: ");
        result.append(skipped);
        result.append(", url: ");
        result.append(url);
        result.append(", resetDate: ");
        result.append(resetDate);
        result.append(')');
        return result.toString();
    }
}
