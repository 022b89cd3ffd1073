/*
 * Holds the common state and behaviour of a form control as an EMF object, so every property
 * change can be reported to adapters as a notification. Most attributes live in fields, and many
 * have an extra ESet flag so unset can restore the default and eIsSet can tell "explicitly set"
 * from "never set". Values, validity, required-ness and occurrence limits are read from or written
 * to the bound Binding rather than kept locally. Label, help, hint, validation message, printable
 * and hide-label fall back to the control type when no local value is set, with text looked up
 * through the form's locale resolver and, outside editing mode, resolved as a template. The
 * reflective eGet, eSet, eUnset and eIsSet switches send feature ids to these same accessors, and
 * inverse add and remove calls keep the parent-group containment and the two-way binding link
 * consistent on both ends.
 */
package com.galranex.forms.form.instance.impl;

import com.galranex.forms.core.ControlledInstance;
import com.galranex.forms.core.CorePackage;
import com.galranex.forms.core.IndexedNode;
import com.galranex.forms.core.impl.InstanceImpl;
import com.galranex.forms.document.instance.Node;
import com.galranex.forms.document.type.ElementType;
import com.galranex.forms.document.type.NodeType;
import com.galranex.forms.form.instance.Binding;
import com.galranex.forms.form.instance.Control;
import com.galranex.forms.form.instance.Form;
import com.galranex.forms.form.instance.FormPackage;
import com.galranex.forms.form.instance.GroupControl;
import com.galranex.forms.form.instance.LabelControl;
import com.galranex.forms.form.instance.OutputControl;
import com.galranex.forms.form.instance.RepeatControl;
import com.galranex.forms.form.instance.SectionControl;
import com.galranex.forms.form.instance.Select1Control;
import com.galranex.forms.form.instance.SelectControl;
import com.galranex.forms.form.instance.TriggerControl;
import com.galranex.forms.form.instance.UploadControl;
import com.galranex.forms.form.instance.util.ValueFormatter;
import com.galranex.forms.form.instance.util.ValueParser;
import com.galranex.forms.form.type.BindingType;
import com.galranex.forms.form.type.ControlType;
import com.galranex.forms.locale.FormLocaleResolver;
import com.galranex.forms.util.DocumentsUtil;
import com.galranex.forms.util.FormParameterResolver;
import com.galranex.forms.util.FormRepeatsUtil;
import com.galranex.forms.util.FormsUtil;
import com.galranex.util.ContentChangedAdapter;
import com.galranex.util.EObjectUtil;
import com.galranex.xsd.XSDSimpleTypes;

import java.lang.reflect.Array;
import java.util.Collection;
import java.util.Date;
import java.util.List;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.common.util.BasicEList;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.util.EcoreUtil;
import org.eclipse.emf.ecore.util.InternalEList;
import org.eclipse.xsd.XSDSimpleTypeDefinition;
import org.eclipse.xsd.XSDTypeDefinition;
import org.mozilla.javascript.NativeJavaArray;
import org.mozilla.javascript.ScriptableObject;

/**
 * Abstract base for concrete control kinds. Several methods branch on the runtime subtype
 * (OutputControl, TriggerControl, UploadControl, SelectControl, Select1Control, SectionControl,
 * GroupControl), so part of each kind's behaviour is decided here rather than in its own class.
 */
public abstract class ControlImpl extends InstanceImpl implements Control {
    /**
     * Value getIndex returns when there is no RepeatControl ancestor or no type; eIsSet treats any
     * other index as set.
     */
    protected static final short INDEX_EDEFAULT = -1;

    /**
     * Starts true. While authorized is false, setVisible ignores requests to show the control.
     */
    protected static final boolean AUTHORIZED_EDEFAULT = true;

    protected boolean authorized = AUTHORIZED_EDEFAULT;

    /**
     * The signature fields from here through signActivityId, plus badData, map onto
     * ControlledInstance features through eBaseStructuralFeatureID. Their setters, apart from
     * setSignActivityId, flag the owning form's content as changed when the value really differs.
     */
    protected static final boolean SIGNATURE_LOCKED_EDEFAULT = false;

    protected boolean signatureLocked = SIGNATURE_LOCKED_EDEFAULT;

    protected static final Date SIGN_DATE_EDEFAULT = null;

    protected Date signDate = SIGN_DATE_EDEFAULT;

    protected static final String SIGN_USER_EDEFAULT = null;

    protected String signUser = SIGN_USER_EDEFAULT;

    protected static final boolean SIGNED_EDEFAULT = false;

    protected boolean signed = SIGNED_EDEFAULT;

    protected static final String SIGN_USER_FULL_NAME_EDEFAULT = null;

    protected String signUserFullName = SIGN_USER_FULL_NAME_EDEFAULT;

    protected static final boolean BAD_DATA_EDEFAULT = false;

    protected boolean badData = BAD_DATA_EDEFAULT;

    protected static final String SIGNATURE_IMAGE_URL_EDEFAULT = null;

    protected String signatureImageUrl = SIGNATURE_IMAGE_URL_EDEFAULT;

    protected static final String SIGN_ACTIVITY_ID_EDEFAULT = null;

    protected String signActivityId = SIGN_ACTIVITY_ID_EDEFAULT;

    protected static final boolean VISIBLE_EDEFAULT = true;

    protected boolean visible = VISIBLE_EDEFAULT;

    /**
     * ESet flags record whether a value was explicitly set, even when it equals the default. Unset
     * methods clear them, eIsSet reports them, and toString prints "<unset>" while they are false.
     */
    protected boolean visibleESet;

    protected static final boolean ENABLED_EDEFAULT = true;

    protected boolean enabled = ENABLED_EDEFAULT;

    protected boolean enabledESet;

    protected static final boolean BUSY_EDEFAULT = false;

    protected boolean busy = BUSY_EDEFAULT;

    protected boolean busyESet;

    /**
     * Holds the text after FormsUtil.translate, not the raw string passed to setStatus.
     */
    protected static final String STATUS_EDEFAULT = null;

    protected String status = STATUS_EDEFAULT;

    /**
     * Two-way reference: the Binding keeps a back-reference under BINDING__CONTROL. setBinding,
     * getBinding's proxy resolution, eInverseAdd and eInverseRemove keep both sides in step.
     */
    protected Binding binding;

    protected static final boolean VALID_EDEFAULT = true;

    /**
     * Read by isValid only for a control with no binding that is not an output, trigger or upload
     * control.
     */
    protected boolean valid = VALID_EDEFAULT;

    protected boolean validESet;

    protected EList<String> values;

    /**
     * eUnset of VALUE passes this null to setValue_2, which then hands an empty list to setValues.
     * eIsSet reports VALUE as set whenever getValue is not null.
     */
    protected static final Object VALUE_EDEFAULT = null;

    protected static final int EDIT_STATUS_EDEFAULT = 0;

    protected int editStatus = EDIT_STATUS_EDEFAULT;

    protected boolean editStatusESet;

    /**
     * No field backs required. isRequired derives it from the binding, and this default is what
     * eUnset passes to setRequired.
     */
    protected static final boolean REQUIRED_EDEFAULT = false;

    protected static final boolean UPDATED_EDEFAULT = false;

    protected boolean updated = UPDATED_EDEFAULT;

    protected boolean updatedESet;

    protected static final String READ_ONLY_PARENT_ID_EDEFAULT = null;

    protected String readOnlyParentId = READ_ONLY_PARENT_ID_EDEFAULT;

    protected boolean readOnlyParentIdESet;

    protected static final boolean READ_ONLY_EDEFAULT = false;

    protected boolean readOnly = READ_ONLY_EDEFAULT;

    protected boolean readOnlyESet;

    protected static final String HELP_EDEFAULT = null;

    protected String help = HELP_EDEFAULT;

    protected boolean helpESet;

    protected static final String HINT_EDEFAULT = null;

    protected String hint = HINT_EDEFAULT;

    protected boolean hintESet;

    /**
     * getLabel treats only null as "not overridden", so an explicit empty label hides the type's
     * label. getHelp and getHint, by contrast, also fall back on an empty string.
     */
    protected static final String LABEL_EDEFAULT = null;

    protected String label = LABEL_EDEFAULT;

    protected boolean labelESet;

    /**
     * getValidationMsg falls back to the control type while this is null.
     */
    protected static final String VALIDATION_MSG_EDEFAULT = null;

    protected String validationMsg = VALIDATION_MSG_EDEFAULT;

    protected boolean validationMsgESet;

    /**
     * Boxed so that null can mean "take printable from the control type" in getPrintable, while
     * TRUE and FALSE override it.
     */
    protected static final Boolean PRINTABLE_EDEFAULT = null;

    protected Boolean printable = PRINTABLE_EDEFAULT;

    protected boolean printableESet;

    protected static final boolean TRANSIENT_DISABLED_EDEFAULT = false;

    protected boolean transientDisabled = TRANSIENT_DISABLED_EDEFAULT;

    protected boolean transientDisabledESet;

    /**
     * The outline flags and deletable have no ESet flag. eIsSet reports them only when they differ
     * from their defaults.
     */
    protected static final boolean OUTLINE_EXPANDED_EDEFAULT = false;

    protected boolean outlineExpanded = OUTLINE_EXPANDED_EDEFAULT;

    protected static final boolean OUTLINE_PROPERTIES_EXPANDED_EDEFAULT = false;

    protected boolean outlinePropertiesExpanded = OUTLINE_PROPERTIES_EXPANDED_EDEFAULT;

    protected static final boolean DELETABLE_EDEFAULT = true;

    protected boolean deletable = DELETABLE_EDEFAULT;

    /**
     * Local occurrence limits are used only when the control has no binding. With a binding,
     * getMinOccurs and getMaxOccurs read the binding's values instead.
     */
    protected static final int MIN_OCCURS_EDEFAULT = 0;

    protected int minOccurs = MIN_OCCURS_EDEFAULT;

    protected boolean minOccursESet;

    protected static final int MAX_OCCURS_EDEFAULT = 1;

    protected int maxOccurs = MAX_OCCURS_EDEFAULT;

    protected boolean maxOccursESet;

    /**
     * isHideLabel uses the type's hidelabel flag until setHideLabel sets hideLabelESet.
     */
    protected static final boolean HIDE_LABEL_EDEFAULT = false;

    protected boolean hideLabel = HIDE_LABEL_EDEFAULT;

    protected boolean hideLabelESet;

    /**
     * Binds this object to the CONTROL metaclass, so reflective feature lookups resolve against
     * FormPackage's CONTROL feature ids.
     */
    @Override
    protected EClass eStaticClass() {
        return FormPackage.Literals.CONTROL;
    }

    /**
     * Position of this control among the controls with the same type id under the nearest
     * RepeatControl ancestor, found through FormsUtil.getControlsforControlType and indexOf. For
     * example, the third occurrence of a repeated field gives 2. If this control is not in that
     * list, indexOf yields -1. The result is cast to short, so positions above 32767 would wrap.
     */
    @Override
    public short getIndex() {
        RepeatControl rc = FormsUtil.getAscendent(this, RepeatControl.class, null);
        if (rc != null && (getType() != null)) {
            return (short) FormsUtil.getControlsforControlType(rc, getType().getId()).indexOf(this);
        } else {
            return -1;
        }
    }

    @Override
    public boolean isAuthorized() {
        return authorized;
    }

    /**
     * Only stores the flag and notifies; it does not touch visible, so a control that is already
     * visible stays visible after authorization is turned off.
     */
    @Override
    public void setAuthorized(boolean newAuthorized) {
        boolean oldAuthorized = authorized;
        authorized = newAuthorized;
        if (eNotificationRequired())
            eNotify(new ENotificationImpl(this, Notification.SET, FormPackage.CONTROL__AUTHORIZED, oldAuthorized,
                    authorized));
    }

    @Override
    public boolean isVisible() {
        return visible;
    }

    /**
     * A request to show an unauthorized control is ignored entirely: visible, visibleESet and
     * listeners are all left untouched. Hiding always proceeds.
     */
    @Override
    public void setVisible(boolean newVisible) {
        // For example, with authorized false, setVisible(true) returns here and keeps the prior
        // value, while setVisible(false) still runs the code below.
        if (newVisible && !isAuthorized()) {
            return;
        }
        boolean oldVisible = visible;
        visible = newVisible;
        boolean oldVisibleESet = visibleESet;
        visibleESet = true;
        // The last argument tells listeners whether the feature was unset before this call.
        if (eNotificationRequired()) {
            eNotify(new ENotificationImpl(this, Notification.SET, FormPackage.CONTROL__VISIBLE, oldVisible, visible,
                    !oldVisibleESet));
        }
    }

    /**
     * Restores visible to true and clears the flag without checking authorized, so unset can make
     * an unauthorized control visible again.
     */
    @Override
    public void unsetVisible() {
        boolean oldVisible = visible;
        boolean oldVisibleESet = visibleESet;
        visible = VISIBLE_EDEFAULT;
        visibleESet = false;
        if (eNotificationRequired()) {
            eNotify(new ENotificationImpl(this, Notification.UNSET, FormPackage.CONTROL__VISIBLE, oldVisible,
                    VISIBLE_EDEFAULT, oldVisibleESet));
        }
    }

    @Override
    public boolean isSetVisible() {
        return visibleESet;
    }

    @Override
    public boolean isEnabled() {
        return enabled;
    }

    /**
     * Plain unsettable attribute: stores the value, marks it explicitly set and notifies. Validity
     * and value handling do not read it.
     */
    @Override
    public void setEnabled(boolean newEnabled) {
        boolean oldEnabled = enabled;
        enabled = newEnabled;
        boolean oldEnabledESet = enabledESet;
        enabledESet = true;
        if (eNotificationRequired()) {
            eNotify(new ENotificationImpl(this, Notification.SET, FormPackage.CONTROL__ENABLED, oldEnabled, enabled,
                    !oldEnabledESet));
        }
    }

    @Override
    public void unsetEnabled() {
        boolean oldEnabled = enabled;
        boolean oldEnabledESet = enabledESet;
        enabled = ENABLED_EDEFAULT;
        enabledESet = false;
        if (eNotificationRequired()) {
            eNotify(new ENotificationImpl(this, Notification.UNSET, FormPackage.CONTROL__ENABLED, oldEnabled,
                    ENABLED_EDEFAULT, oldEnabledESet));
        }
    }

    @Override
    public boolean isSetEnabled() {
        return enabledESet;
    }

    @Override
    public boolean isBusy() {
        return busy;
    }

    /**
     * Same set/unset pattern as enabled, but the default is false.
     */
    @Override
    public void setBusy(boolean newBusy) {
        boolean oldBusy = busy;
        busy = newBusy;
        boolean oldBusyESet = busyESet;
        busyESet = true;
        if (eNotificationRequired()) {
            eNotify(new ENotificationImpl(this, Notification.SET, FormPackage.CONTROL__BUSY, oldBusy, busy,
                    !oldBusyESet));
        }
    }

    @Override
    public void unsetBusy() {
        boolean oldBusy = busy;
        boolean oldBusyESet = busyESet;
        busy = BUSY_EDEFAULT;
        busyESet = false;
        if (eNotificationRequired()) {
            eNotify(new ENotificationImpl(this, Notification.UNSET, FormPackage.CONTROL__BUSY, oldBusy,
                    BUSY_EDEFAULT, oldBusyESet));
        }
    }

    @Override
    public boolean isSetBusy() {
        return busyESet;
    }

    @Override
    public boolean isSigned() {
        return signed;
    }

    /**
     * Marks the form content as changed only when the flag actually flips; the EMF notification is
     * sent even when the value is unchanged.
     */
    @Override
    public void setSigned(boolean newSigned) {
        boolean oldSigned = signed;
        signed = newSigned;
        signalContentChanged(newSigned != oldSigned);
        if (eNotificationRequired())
            eNotify(new ENotificationImpl(this, Notification.SET, FormPackage.CONTROL__SIGNED, oldSigned, signed));
    }

    @Override
    public String getSignUserFullName() {
        return signUserFullName;
    }

    @Override
    public void setSignUserFullName(String newSignUserFullName) {
        String oldSignUserFullName = signUserFullName;
        signUserFullName = newSignUserFullName;
        // Null-aware inequality: true when exactly one side is null, or when both are non-null and
        // differ. Examples: null to "A" gives true, "A" to "A" gives false, null to null gives
        // false.
        signalContentChanged(((newSignUserFullName != null) && !newSignUserFullName.equals(oldSignUserFullName))
                || ((oldSignUserFullName != null) && !oldSignUserFullName.equals(newSignUserFullName)));
        if (eNotificationRequired())
            eNotify(new ENotificationImpl(this, Notification.SET, FormPackage.CONTROL__SIGN_USER_FULL_NAME,
                    oldSignUserFullName, signUserFullName));
    }

    @Override
    public boolean isBadData() {
        return badData;
    }

    /**
     * Uses the same content-changed rule as setSigned: the form is flagged only on a real flip.
     */
    @Override
    public void setBadData(boolean newBadData) {
        boolean oldBadData = badData;
        badData = newBadData;
        signalContentChanged(newBadData != oldBadData);
        if (eNotificationRequired())
            eNotify(new ENotificationImpl(this, Notification.SET, FormPackage.CONTROL__BAD_DATA, oldBadData, badData));
    }

    @Override
    public String getSignatureImageUrl() {
        return signatureImageUrl;
    }

    /**
     * Uses the same null-aware change test as setSignUserFullName before flagging content as
     * changed.
     */
    @Override
    public void setSignatureImageUrl(String newSignatureImageUrl) {
        String oldSignatureImageUrl = signatureImageUrl;
        signatureImageUrl = newSignatureImageUrl;
        signalContentChanged(((newSignatureImageUrl != null) && !newSignatureImageUrl.equals(oldSignatureImageUrl))
                || ((oldSignatureImageUrl != null) && !oldSignatureImageUrl.equals(newSignatureImageUrl)));
        if (eNotificationRequired()) {
            eNotify(new ENotificationImpl(this, Notification.SET, FormPackage.CONTROL__SIGNATURE_IMAGE_URL,
                    oldSignatureImageUrl, signatureImageUrl));
        }
    }

    @Override
    public String getSignActivityId() {
        return signActivityId;
    }

    /**
     * Unlike the other signature setters, this one does not mark the form content as changed.
     */
    @Override
    public void setSignActivityId(String newSignActivityId) {
        String oldSignActivityId = signActivityId;
        signActivityId = newSignActivityId;
        if (eNotificationRequired()) {
            eNotify(new ENotificationImpl(this, Notification.SET, FormPackage.CONTROL__SIGN_ACTIVITY_ID,
                    oldSignActivityId, signActivityId));
        }
    }

    @Override
    public String getSignUser() {
        return signUser;
    }

    /**
     * Uses the same null-aware change test, so reassigning the same user id leaves the form's
     * content flag alone.
     */
    @Override
    public void setSignUser(String newSignUser) {
        String oldSignUser = signUser;
        signUser = newSignUser;
        signalContentChanged(((newSignUser != null) && !newSignUser.equals(oldSignUser))
                || ((oldSignUser != null) && !oldSignUser.equals(newSignUser)));
        if (eNotificationRequired())
            eNotify(new ENotificationImpl(this, Notification.SET, FormPackage.CONTROL__SIGN_USER, oldSignUser,
                    signUser));
    }

    @Override
    public Date getSignDate() {
        return signDate;
    }

    @Override
    public void setSignDate(Date newSignDate) {
        Date oldSignDate = signDate;
        signDate = newSignDate;
        // Date.equals compares the millisecond values, so a new Date object with the same instant
        // does not count as a change.
        signalContentChanged(((newSignDate != null) && !newSignDate.equals(oldSignDate))
                || ((oldSignDate != null) && !oldSignDate.equals(newSignDate)));
        if (eNotificationRequired())
            eNotify(new ENotificationImpl(this, Notification.SET, FormPackage.CONTROL__SIGN_DATE, oldSignDate,
                    signDate));
    }

    /**
     * Callers pass false for no-op changes, so the form and its adapter are looked up only when
     * something differs. The form is found through getForm on every call.
     */
    private void signalContentChanged(boolean hasChanged) {
        if (hasChanged) {
            ContentChangedAdapter.getAdapter(getForm()).setContentChanged(true);
        }
    }

    @Override
    public boolean isSignatureLocked() {
        return signatureLocked;
    }

    /**
     * Flags content as changed only on a real flip of the lock.
     */
    @Override
    public void setSignatureLocked(boolean newSignatureLocked) {
        boolean oldSignatureLocked = signatureLocked;
        signatureLocked = newSignatureLocked;
        signalContentChanged(newSignatureLocked != oldSignatureLocked);
        if (eNotificationRequired())
            eNotify(new ENotificationImpl(this, Notification.SET, FormPackage.CONTROL__SIGNATURE_LOCKED,
                    oldSignatureLocked, signatureLocked));
    }

    @Override
    public String getStatus() {
        return status;
    }

    /**
     * The stored value and the new value in the notification are both the translated text, while
     * the old value is the previously stored translated text.
     */
    @Override
    public void setStatus(String newStatus) {
        String oldStatus = status;
        status = FormsUtil.translate(getForm(), newStatus);
        if (eNotificationRequired()) {
            eNotify(new ENotificationImpl(this, Notification.SET, FormPackage.CONTROL__STATUS, oldStatus, status));
        }
    }

    /**
     * Returns the container only when this control is held under a GroupControl's controls
     * feature; under any other containing feature it returns null.
     */
    @Override
    public GroupControl getParentControl() {
        if (eContainerFeatureID() != FormPackage.CONTROL__PARENT_CONTROL)
            return null;
        return (GroupControl) eContainer();
    }

    /**
     * Same test as getParentControl but reads eInternalContainer, which does not resolve a proxy
     * container. eGet uses it when resolve is false, and eIsSet uses it for PARENT_CONTROL.
     */
    public GroupControl basicGetParentControl() {
        if (eContainerFeatureID() != FormPackage.CONTROL__PARENT_CONTROL)
            return null;
        return (GroupControl) eInternalContainer();
    }

    /**
     * Only updates the container pointer and feature id and queues notifications. It does not
     * change the group's controls list, so callers must handle that side.
     */
    public NotificationChain basicSetParentControl(GroupControl newParentControl, NotificationChain msgs) {
        msgs = eBasicSetContainer((InternalEObject) newParentControl, FormPackage.CONTROL__PARENT_CONTROL, msgs);
        return msgs;
    }

    /**
     * Moves this control into the new group's controls list. It rejects cycles, detaches from any
     * current container, adds to the new group through eInverseAdd, records the container, and
     * then dispatches all queued notifications together. If neither the parent nor the feature
     * changes, only a notification with equal old and new values is sent.
     */
    @Override
    public void setParentControl(GroupControl newParentControl) {
        // The second clause covers the case where the container is the same object but holds this
        // control under a different feature, which still needs a move.
        if (newParentControl != eInternalContainer()
                || (eContainerFeatureID() != FormPackage.CONTROL__PARENT_CONTROL && newParentControl != null)) {
            // EcoreUtil.isAncestor is true when this control already contains the proposed parent,
            // so adding it would create a containment cycle.
            if (EcoreUtil.isAncestor(this, newParentControl))
                throw new IllegalArgumentException("Recursive containment not allowed for " + toString());
            NotificationChain msgs = null;
            if (eInternalContainer() != null)
                msgs = eBasicRemoveFromContainer(msgs);
            if (newParentControl != null)
                msgs = ((InternalEObject) newParentControl).eInverseAdd(this, FormPackage.GROUP_CONTROL__CONTROLS,
                        GroupControl.class, msgs);
            msgs = basicSetParentControl(newParentControl, msgs);
            if (msgs != null)
                msgs.dispatch();
        } else if (eNotificationRequired())
            eNotify(new ENotificationImpl(this, Notification.SET, FormPackage.CONTROL__PARENT_CONTROL,
                    newParentControl, newParentControl));
    }

    /**
     * Resolves a proxy binding on first access. If resolution yields a different object, the
     * back-reference is removed from the proxy and set on the resolved binding, but only when the
     * resolved binding has no container. A RESOLVE notification is then fired. A non-proxy binding
     * is returned as is.
     */
    @Override
    public Binding getBinding() {
        if (binding != null && binding.eIsProxy()) {
            InternalEObject oldBinding = (InternalEObject) binding;
            binding = (Binding) eResolveProxy(oldBinding);
            if (binding != oldBinding) {
                InternalEObject newBinding = (InternalEObject) binding;
                NotificationChain msgs = oldBinding.eInverseRemove(this, FormPackage.BINDING__CONTROL, Binding.class,
                        null);
                if (newBinding.eInternalContainer() == null) {
                    msgs = newBinding.eInverseAdd(this, FormPackage.BINDING__CONTROL, Binding.class, msgs);
                }
                if (msgs != null)
                    msgs.dispatch();
                if (eNotificationRequired())
                    eNotify(new ENotificationImpl(this, Notification.RESOLVE, FormPackage.CONTROL__BINDING, oldBinding,
                            binding));
            }
        }
        return binding;
    }

    /**
     * Raw reference with no proxy resolution; eGet uses it when resolve is false.
     */
    public Binding basicGetBinding() {
        return binding;
    }

    /**
     * Assigns the field and adds a SET notification to msgs. It does not update the binding's
     * back-reference; the callers' inverse calls do that.
     */
    public NotificationChain basicSetBinding(Binding newBinding, NotificationChain msgs) {
        Object o = msgs;
        Binding oldBinding = binding;
        binding = newBinding;
        if (eNotificationRequired()) {
            ENotificationImpl notification = new ENotificationImpl(this, Notification.SET, FormPackage.CONTROL__BINDING,
                    oldBinding, newBinding);
            // ENotificationImpl is itself a NotificationChain, so when no chain was passed in, the
            // notification starts one.
            if (o == null) {
                o = notification;
            } else {
                ((NotificationChain) o).add(notification);
            }
        }
        return (NotificationChain) o;
    }

    /**
     * Removes the back-reference from the old binding, adds it to the new one, then stores the
     * field, and dispatches every notification at once. Setting the same binding again only sends
     * a notification with equal old and new values.
     */
    @Override
    public void setBinding(Binding newBinding) {
        if (newBinding != binding) {
            NotificationChain msgs = null;
            if (binding != null)
                msgs = ((InternalEObject) binding).eInverseRemove(this, FormPackage.BINDING__CONTROL, Binding.class,
                        msgs);
            if (newBinding != null)
                msgs = ((InternalEObject) newBinding).eInverseAdd(this, FormPackage.BINDING__CONTROL, Binding.class,
                        msgs);
            msgs = basicSetBinding(newBinding, msgs);
            if (msgs != null)
                msgs.dispatch();
        } else if (eNotificationRequired())
            eNotify(new ENotificationImpl(this, Notification.SET, FormPackage.CONTROL__BINDING, newBinding, newBinding));
    }

    /**
     * Validity depends on the kind of control. Output and trigger controls are always valid.
     * Upload controls check file counts against their limits, except while the form is being
     * edited. Every other control takes the binding's validity, or the local valid flag when
     * unbound.
     */
    @Override
    public boolean isValid() {
        if (this instanceof OutputControl || this instanceof TriggerControl) {
            return true;
        }

        // While the form is in editing mode, the binding's own validity decides for upload
        // controls.
        if (this instanceof UploadControl) {
            Form form = this.getForm();
            if ((form != null) && FormsUtil.isEditing(form)) {
                return getBinding().isValid();
            }

            UploadControl c = (UploadControl) this;
            Object o = getBinding().getNode();
            // With no bound node, the control is valid only if no files are required, i.e.
            // minFiles is 0.
            if (o == null) {
                return c.getMinFiles() == 0;
            } else if (DocumentsUtil.isProxy((Node) o)) {
                return true;
            }

            List<String> values = getValues();

            // Counts are checked only when there are values or a minimum is set. Then the count
            // must be at least minFiles and, when maxFiles is positive, at most maxFiles. With
            // minFiles 1 and maxFiles 3: 0 values is invalid, 2 is valid and 4 is invalid.
            // maxFiles 0 means no upper limit.
            if ((values != null && !values.isEmpty()) || c.getMinFiles() != 0) {
                return values != null && (c.getMinFiles() <= values.size())
                        && (c.getMaxFiles() <= 0 || c.getMaxFiles() >= values.size());
            }
            return true;
        }

        // For bound controls the binding's validity wins, so setValid changes what isValid returns
        // only when there is no binding.
        return getBinding() == null ? valid : getBinding().isValid();
    }

    /**
     * Does nothing when the value is unchanged and already explicitly set, so repeated calls send
     * no notifications. The first call always sets the ESet flag, even with the default true.
     */
    @Override
    public void setValid(boolean newValid) {
        if ((valid != newValid) || !isSetValid()) {
            boolean oldValid = valid;
            valid = newValid;
            validESet = true;
            if (eNotificationRequired()) {
                eNotify(new ENotificationImpl(this, Notification.SET, FormPackage.CONTROL__VALID, oldValid, valid,
                        !validESet));
            }
        }
    }

    @Override
    public void unsetValid() {
        boolean oldValid = valid;
        boolean oldValidESet = validESet;
        valid = VALID_EDEFAULT;
        validESet = false;
        if (eNotificationRequired()) {
            eNotify(new ENotificationImpl(this, Notification.UNSET, FormPackage.CONTROL__VALID, oldValid,
                    VALID_EDEFAULT, oldValidESet));
        }
    }

    @Override
    public boolean isSetValid() {
        return validESet;
    }

    /**
     * Reads the binding's values as strings and runs them through ValueFormatter for display.
     * Returns null when unbound, which getValue turns into an empty string.
     */
    @Override
    @SuppressWarnings("unchecked")
    public List<String> getValues() {
        return getBinding() != null ? ValueFormatter.format(this, getBinding().getValuesAsStringList()) : null;
    }

    /**
     * Acts only on the local values list, and only when that list exists.
     */
    @Override
    public void unsetValues() {
        if (values != null) {
            ((InternalEList.Unsettable<String>) values).unset();
        }
    }

    @Override
    public boolean isSetValues() {
        return values != null && ((InternalEList.Unsettable<String>) values).isSet();
    }

    /**
     * The old values are captured first so the notification reports the prior state.
     * ValueParser.parse then receives the new list, and the binding receives that same list object
     * afterwards. A binding is required at this point.
     */
    @Override
    public void setValues(List<String> newValues) {
        List<String> oldValues = getValues();
        ValueParser.parse(this, newValues);
        getBinding().setValuesAsStringList(newValues);
        if (eNotificationRequired()) {
            eNotify(new ENotificationImpl(this, Notification.SET, FormPackage.CONTROL__VALUES, oldValues, newValues));
        }
    }

    /**
     * Turns the value list into one object for callers. Unbound gives "". For simple XSD binding
     * types: money returns its first string, or "0.0" when empty; int and double parse the first
     * entry, giving 0 or 0.0 when empty and null when it does not parse; boolean uses
     * Boolean.parseBoolean, so any text other than "true" (ignoring case) gives false. Other types
     * return an array or a single string, decided below.
     */
    @Override
    public Object getValue() {
        List<String> v = getValues();
        if (v == null) {
            return "";
        }

        // typed value for bindings of a simple XSD type
        if (getType() != null && ((ControlType) getType()).getBindingType() != null) {
            XSDTypeDefinition x = ((ControlType) getType()).getBindingType().getTypeDefinition();

            if (x instanceof XSDSimpleTypeDefinition) {
                XSDSimpleTypeDefinition s = (XSDSimpleTypeDefinition) x;
                if (XSDSimpleTypes.isMoneyTypeDefinition(s)) {
                    if (v.isEmpty()) {
                        return "0.0";
                    } else {
                        return v.get(0);
                    }
                } else if (XSDSimpleTypes.isIntTypeDefinition(s)) {
                    int i;
                    if (v.isEmpty()) {
                        return 0;
                    } else {
                        try {
                            // For example, ["42"] returns Integer 42, while ["4.2"] or ["abc"]
                            // throws NumberFormatException and yields null.
                            i = Integer.parseInt(v.get(0));
                            return i;
                        } catch (NumberFormatException e) {
                            return null;
                        }
                    }
                } else if (XSDSimpleTypes.isDoubleTypeDefinition(s)) {
                    double d;
                    if (v.isEmpty()) {
                        return 0.0;
                    } else {
                        try {
                            // For example, ["1e3"] gives 1000.0, and ["x"] gives null.
                            d = Double.parseDouble(v.get(0));
                            return d;
                        } catch (NumberFormatException e) {
                            return null;
                        }
                    }
                } else if (XSDSimpleTypes.isBooleanTypeDefinition(s)) {
                    boolean b;
                    if (v.isEmpty()) {
                        return 0.0;
                    } else {
                        b = Boolean.parseBoolean(v.get(0));
                    }
                    return b;
                }
            }
        }

        if (v.isEmpty()) {
            // For an empty list, a multi-select (a SelectControl that is not a Select1Control)
            // gets a one-element array holding "", so its result is always an array; every other
            // control gets "".
            return (this instanceof SelectControl && !(this instanceof Select1Control)) ? new String[] { "" } : "";
        } else {
            // Examples: ["a","b"] on any control gives a two-element Object[]; ["a"] on a
            // multi-select still gives a one-element array; ["a"] on any other control gives "a".
            if ((v.size() > 1) || ((this instanceof SelectControl) && !(this instanceof Select1Control))) {
                return v.toArray();
            } else {
                return v.get(0);
            }
        }
    }

    /**
     * Delegates so that the public setter and the reflective VALUE path share one conversion.
     */
    @Override
    public void setValue(Object newValue) {
        setValue_2(newValue);
    }

    /**
     * Normalizes many input shapes into a list, then calls setValues. Java arrays are copied
     * element by element as they are, without string conversion. A Rhino NativeJavaArray is
     * unwrapped and fed back into this method. Other Rhino ScriptableObjects are read by integer
     * index and converted with toString. Any other single object goes through makeStringValue.
     * Null passes an empty list to setValues.
     */
    @Override
    @SuppressWarnings({ "unchecked", "rawtypes" })
    public void setValue_2(Object newValue) {
        EList newValues = new BasicEList(1);
        if (newValue != null) {
            if (newValue.getClass().isArray()) {
                for (int i = 0; i < Array.getLength(newValue); i++) {
                    newValues.add(Array.get(newValue, i));
                }
            } else if (newValue instanceof NativeJavaArray) {
                NativeJavaArray nja = (NativeJavaArray) newValue;
                // The unwrapped Java array is handled by the isArray branch on the recursive call;
                // returning here keeps setValues from running twice.
                setValue_2(nja.unwrap());
                return;
            } else if (newValue instanceof ScriptableObject) {
                ScriptableObject s = (ScriptableObject) newValue;
                // Indices 0 to n-1 are read, where n is the number of property ids. For example, a
                // script array ['a','b'] yields ["a","b"]. Null elements stay null.
                int length = ScriptableObject.getPropertyIds(s).length;
                for (int i = 0; i < length; i++) {
                    Object o = ScriptableObject.getProperty(s, i);
                    newValues.add((o != null) ? o.toString() : null);
                }
            } else {
                newValues.add(makeStringValue(newValue));
            }
        }
        setValues(newValues);
    }

    @Override
    public int getEditStatus() {
        return editStatus;
    }

    /**
     * Plain unsettable integer, with 0 as the default. Nothing in this class interprets its
     * values.
     */
    @Override
    public void setEditStatus(int newEditStatus) {
        int oldEditStatus = editStatus;
        editStatus = newEditStatus;
        boolean oldEditStatusESet = editStatusESet;
        editStatusESet = true;
        if (eNotificationRequired()) {
            eNotify(new ENotificationImpl(this, Notification.SET, FormPackage.CONTROL__EDIT_STATUS, oldEditStatus,
                    editStatus, !oldEditStatusESet));
        }
    }

    @Override
    public void unsetEditStatus() {
        int oldEditStatus = editStatus;
        boolean oldEditStatusESet = editStatusESet;
        editStatus = EDIT_STATUS_EDEFAULT;
        editStatusESet = false;
        if (eNotificationRequired()) {
            eNotify(new ENotificationImpl(this, Notification.UNSET, FormPackage.CONTROL__EDIT_STATUS, oldEditStatus,
                    EDIT_STATUS_EDEFAULT, oldEditStatusESet));
        }
    }

    @Override
    public boolean isSetEditStatus() {
        return editStatusESet;
    }

    /**
     * Derived from the binding on every call. A typed binding that is nillable is never required.
     * Otherwise minOccurs above 0 makes the control required, except that inside a RepeatControl
     * only the first minOccurs occurrences are. For example, with minOccurs 2 in a repeat, indices
     * 0 and 1 are required and index 2 is not. Unbound controls are never required.
     */
    @Override
    public boolean isRequired() {
        BindingImpl b = (BindingImpl) this.getBinding();
        if (b != null) {
            if ((b.getType() != null) && b.isNillable()) {
                return false;
            }

            short s = b.getMinOccurs();
            if (s > 0) {
                Control parent = getParentControl();
                if (parent instanceof RepeatControl) {
                    RepeatControl rc = (RepeatControl) parent;
                    // indexOf gives -1 when this control is not in the parent's list; -1 is below
                    // any positive s, so that case counts as required.
                    int index = rc.getControls().indexOf(this);
                    if (index < s) {
                        return true;
                    }
                } else {
                    return true;
                }
            }

        }

        return false;
    }

    /**
     * Rewrites the binding's occurrence and nillable settings, then recomputes validity. The old
     * value is taken first for the notification. A binding whose type is a BindingType must be
     * present.
     */
    @Override
    public void setRequired(boolean required) {
        boolean oldRequired = isRequired();
        BindingImpl b = (BindingImpl) this.getBinding();
        BindingType bt = (BindingType) b.getType();
        if (required) {
            // A typed binding whose type is not itself required gets minOccurs raised from 0 to 1
            // and nillable cleared. Untyped or type-required bindings simply get minOccurs set to
            // 1.
            if (bt.isTyped() && !bt.isTypedRequired()) {
                if (b.getMinOccurs() == 0) {
                    b.setMinOccurs((short) 1);
                }
                if (b.isNillable()) {
                    b.setNillable(false);
                }
            } else {
                b.setMinOccurs((short) 1);
            }
        } else {
            if (bt.isTyped() && !bt.isTypedRequired()) {
                NodeType nt = (NodeType) bt.getNodeType();
                // The schema node's minimum wins: if the node type needs at least one occurrence,
                // the binding's minOccurs is left alone.
                if (nt.getMinOccurs() == 0 && b.getMinOccurs() > 0) {
                    b.setMinOccurs((short) 0);
                }
                if (nt instanceof ElementType) {
                    ElementType elementType = (ElementType) nt;
                    if (elementType.isNillable() && !b.isNillable()) {
                        // Uses unset rather than setNillable(true), so the binding's nillable
                        // returns to its unset state.
                        b.unsetNillable();
                    }
                }
            } else {
                b.setMinOccurs((short) 0);
            }
        }

        // updateValid runs before the control's own flag is recomputed below, so the binding
        // validity read there reflects the new occurrence settings.
        b.updateValid();

        // A section with no node becomes valid. Otherwise parent proxies are unset and repeating
        // ancestors are analysed before the children's validity is combined into this section's
        // flag.
        if (this instanceof SectionControl) {
            if (b.getNode() == null) {
                setValid(true);
            } else {
                DocumentsUtil.unsetParentProxies((Node) b.getNode());
                FormRepeatsUtil.analyzeRepeatingAncestors(this);
                boolean computeParentControlValid = FormsUtil.computeParentControlValid(((GroupControl) this).getControls(), this.getForm());
                setValid(computeParentControlValid);
            }

        } else if (this instanceof GroupControl) {
            boolean computeParentControlValid = FormsUtil.computeParentControlValid(((GroupControl) this).getControls(), this.getForm());
            setValid(computeParentControlValid);
        } else {
            // Leaf controls copy the binding's validity into the local flag.
            setValid(getBinding().isValid());
        }

        // The new value in the notification is the requested flag, not a recomputed isRequired.
        if (eNotificationRequired()) {
            eNotify(new ENotificationImpl(this, Notification.SET, FormPackage.CONTROL__REQUIRED, oldRequired, required,
                    false));
        }
    }

    @Override
    public boolean isUpdated() {
        return updated;
    }

    /**
     * Plain unsettable flag, false by default; its meaning is set by the callers.
     */
    @Override
    public void setUpdated(boolean newUpdated) {
        boolean oldUpdated = updated;
        updated = newUpdated;
        boolean oldUpdatedESet = updatedESet;
        updatedESet = true;
        if (eNotificationRequired()) {
            eNotify(new ENotificationImpl(this, Notification.SET, FormPackage.CONTROL__UPDATED, oldUpdated, updated,
                    !oldUpdatedESet));
        }
    }

    @Override
    public void unsetUpdated() {
        boolean oldUpdated = updated;
        boolean oldUpdatedESet = updatedESet;
        updated = UPDATED_EDEFAULT;
        updatedESet = false;
        if (eNotificationRequired()) {
            eNotify(new ENotificationImpl(this, Notification.UNSET, FormPackage.CONTROL__UPDATED, oldUpdated,
                    UPDATED_EDEFAULT, oldUpdatedESet));
        }
    }

    @Override
    public boolean isSetUpdated() {
        return updatedESet;
    }

    @Override
    public String getReadOnlyParentId() {
        return readOnlyParentId;
    }

    /**
     * Plain unsettable string; nothing in this class reads it apart from eGet, eIsSet and
     * toString.
     */
    @Override
    public void setReadOnlyParentId(String newReadOnlyParentId) {
        String oldReadOnlyParentId = readOnlyParentId;
        readOnlyParentId = newReadOnlyParentId;
        boolean oldReadOnlyParentIdESet = readOnlyParentIdESet;
        readOnlyParentIdESet = true;
        if (eNotificationRequired()) {
            eNotify(new ENotificationImpl(this, Notification.SET, FormPackage.CONTROL__READ_ONLY_PARENT_ID,
                    oldReadOnlyParentId, readOnlyParentId, !oldReadOnlyParentIdESet));
        }
    }

    @Override
    public void unsetReadOnlyParentId() {
        String oldReadOnlyParentId = readOnlyParentId;
        boolean oldReadOnlyParentIdESet = readOnlyParentIdESet;
        readOnlyParentId = READ_ONLY_PARENT_ID_EDEFAULT;
        readOnlyParentIdESet = false;
        if (eNotificationRequired()) {
            eNotify(new ENotificationImpl(this, Notification.UNSET, FormPackage.CONTROL__READ_ONLY_PARENT_ID,
                    oldReadOnlyParentId, READ_ONLY_PARENT_ID_EDEFAULT, oldReadOnlyParentIdESet));
        }
    }

    @Override
    public boolean isSetReadOnlyParentId() {
        return readOnlyParentIdESet;
    }

    @Override
    public boolean isReadOnly() {
        return readOnly;
    }

    /**
     * Only records the flag; nothing here passes it on to child controls or to the binding.
     */
    @Override
    public void setReadOnly(boolean newReadOnly) {
        boolean oldReadOnly = readOnly;
        readOnly = newReadOnly;
        boolean oldReadOnlyESet = readOnlyESet;
        readOnlyESet = true;
        if (eNotificationRequired()) {
            eNotify(new ENotificationImpl(this, Notification.SET, FormPackage.CONTROL__READ_ONLY, oldReadOnly,
                    readOnly, !oldReadOnlyESet));
        }
    }

    @Override
    public void unsetReadOnly() {
        boolean oldReadOnly = readOnly;
        boolean oldReadOnlyESet = readOnlyESet;
        readOnly = READ_ONLY_EDEFAULT;
        readOnlyESet = false;
        if (eNotificationRequired()) {
            eNotify(new ENotificationImpl(this, Notification.UNSET, FormPackage.CONTROL__READ_ONLY, oldReadOnly,
                    READ_ONLY_EDEFAULT, oldReadOnlyESet));
        }
    }

    @Override
    public boolean isSetReadOnly() {
        return readOnlyESet;
    }

    /**
     * An explicit non-empty help wins. Otherwise the type's help is looked up as a key in the
     * form's locale resolver and passed through makeXSSSafeHtml. Outside editing mode, a templated
     * text is then resolved with the form's parameters and passed through makeXSSSafeHtml again.
     * In editing mode the template is returned unresolved.
     */
    @Override
    public String getHelp() {
        // An empty string counts as no override here, so setHelp("") lets the type's help show
        // through.
        if ((help == null || help.length() == 0) && getType() != null) {
            String h = ((ControlType) getType()).getHelp();
            if (h != null && h.length() > 0) {
                FormLocaleResolver flr = FormLocaleResolver.get(getForm());
                if (flr != null) {
                    h = flr.getString(h);
                    // The resolver may return null for a key; that null skips the makeXSSSafeHtml
                    // call and is what the method returns.
                    if (h != null) {
                        h = FormsUtil.makeXSSSafeHtml(h);
                    }
                }
            }

            Form f = getForm();
            if (f != null && !FormsUtil.isEditing(getForm()) && FormsUtil.isTemplatized(h)) {
                return FormsUtil.makeXSSSafeHtml(FormsUtil.resolveTemplate(h, FormParameterResolver.get(f)));
            }

            return h;
        }

        return help;
    }

    /**
     * Stores the result of makeXSSSafeHtml and copies the help to the associated LabelControl when
     * FormsUtil finds one. The label gets its own makeXSSSafeHtml call on the raw input rather
     * than the stored value.
     */
    @Override
    public void setHelp(String newHelp) {
        String oldHelp = help;
        help = FormsUtil.makeXSSSafeHtml(newHelp);
        boolean oldHelpESet = helpESet;
        helpESet = true;
        if (eNotificationRequired()) {
            eNotify(new ENotificationImpl(this, Notification.SET, FormPackage.CONTROL__HELP, oldHelp, help,
                    !oldHelpESet));
        }

        LabelControl lc = FormsUtil.getLabelForControl(this);
        if (lc != null) {
            lc.setHelp(FormsUtil.makeXSSSafeHtml(newHelp));
        }
    }

    @Override
    public void unsetHelp() {
        String oldHelp = help;
        boolean oldHelpESet = helpESet;
        help = HELP_EDEFAULT;
        helpESet = false;
        if (eNotificationRequired()) {
            eNotify(new ENotificationImpl(this, Notification.UNSET, FormPackage.CONTROL__HELP, oldHelp, HELP_EDEFAULT,
                    oldHelpESet));
        }
    }

    @Override
    public boolean isSetHelp() {
        return helpESet;
    }

    /**
     * Same fallback path as getHelp, except that the looked-up type hint goes through
     * makeXSSSafeHtml only when it is templated and resolved outside editing mode.
     */
    @Override
    public String getHint() {
        if ((hint == null || hint.length() == 0) && getType() != null) {
            String h = ((ControlType) getType()).getHint();
            if (h != null && h.length() > 0) {
                FormLocaleResolver flr = FormLocaleResolver.get(getForm());
                if (flr != null) {
                    h = flr.getString(h);
                }
            }

            Form f = getForm();
            if (f != null && !FormsUtil.isEditing(getForm()) && FormsUtil.isTemplatized(h)) {
                return FormsUtil.makeXSSSafeHtml(FormsUtil.resolveTemplate(h, FormParameterResolver.get(f)));
            }

            return h;
        }

        return hint;
    }

    /**
     * Unlike setHelp and setLabel, stores newHint as given. Only the copy sent to the LabelControl
     * goes through makeXSSSafeHtml.
     */
    @Override
    public void setHint(String newHint) {
        String oldHint = hint;
        hint = newHint;
        boolean oldHintESet = hintESet;
        hintESet = true;
        if (eNotificationRequired()) {
            eNotify(new ENotificationImpl(this, Notification.SET, FormPackage.CONTROL__HINT, oldHint, hint,
                    !oldHintESet));
        }

        LabelControl lc = FormsUtil.getLabelForControl(this);
        if (lc != null) {
            lc.setHint(FormsUtil.makeXSSSafeHtml(newHint));
        }
    }

    @Override
    public void unsetHint() {
        String oldHint = hint;
        boolean oldHintESet = hintESet;
        hint = HINT_EDEFAULT;
        hintESet = false;
        if (eNotificationRequired()) {
            eNotify(new ENotificationImpl(this, Notification.UNSET, FormPackage.CONTROL__HINT, oldHint, HINT_EDEFAULT,
                    oldHintESet));
        }
    }

    @Override
    public boolean isSetHint() {
        return hintESet;
    }

    /**
     * Falls back to the type's label only while the local label is null. Both the looked-up text
     * and the resolved template go through makeXSSSafeHtml only when FormsUtil.isCleanXssInLabels
     * is true.
     */
    @Override
    public String getLabel() {
        if ((label == null) && (getType() != null)) {
            String l = ((ControlType) getType()).getLabel();
            if (l != null && l.length() > 0) {
                FormLocaleResolver flr = FormLocaleResolver.get(getForm());
                if (flr != null) {
                    l = flr.getString(l);
                    if (l != null && FormsUtil.isCleanXssInLabels()) {
                        l = FormsUtil.makeXSSSafeHtml(l);
                    }
                }
            }

            Form f = getForm();
            if (f != null && !FormsUtil.isEditing(getForm()) && FormsUtil.isTemplatized(l)) {
                if (FormsUtil.isCleanXssInLabels()) {
                    return FormsUtil.makeXSSSafeHtml(FormsUtil.resolveTemplate(l, FormParameterResolver.get(f)));
                } else {
                    return FormsUtil.resolveTemplate(l, FormParameterResolver.get(f));
                }
            }

            return l;
        } else {
            return label;
        }
    }

    /**
     * The stored label always goes through makeXSSSafeHtml, but the LabelControl copy does so only
     * when isCleanXssInLabels is true.
     */
    @Override
    public void setLabel(String newLabel) {
        String oldLabel = label;
        label = FormsUtil.makeXSSSafeHtml(newLabel);
        boolean oldLabelESet = labelESet;
        labelESet = true;
        if (eNotificationRequired()) {
            eNotify(new ENotificationImpl(this, Notification.SET, FormPackage.CONTROL__LABEL, oldLabel, label,
                    !oldLabelESet));
        }

        LabelControl lc = FormsUtil.getLabelForControl(this);
        if (lc != null) {
            lc.setLabel(FormsUtil.isCleanXssInLabels() ? FormsUtil.makeXSSSafeHtml(newLabel) : newLabel);
        }
    }

    @Override
    public void unsetLabel() {
        String oldLabel = label;
        boolean oldLabelESet = labelESet;
        label = LABEL_EDEFAULT;
        labelESet = false;
        if (eNotificationRequired()) {
            eNotify(new ENotificationImpl(this, Notification.UNSET, FormPackage.CONTROL__LABEL, oldLabel,
                    LABEL_EDEFAULT, oldLabelESet));
        }
    }

    @Override
    public boolean isSetLabel() {
        return labelESet;
    }

    /**
     * Falls back to the type's message only while the local value is null, looking it up through
     * the locale resolver. Outside editing mode a templated message is resolved and passed through
     * makeXSSSafeHtml.
     */
    @Override
    public String getValidationMsg() {
        if ((validationMsg == null) && (getType() != null)) {
            String vm = ((ControlType) getType()).getValidationMsg();
            if (vm != null && vm.length() > 0) {
                FormLocaleResolver flr = FormLocaleResolver.get(getForm());
                if (flr != null) {
                    vm = flr.getString(vm);
                }
            }

            Form f = getForm();
            if (f != null && !FormsUtil.isEditing(getForm()) && FormsUtil.isTemplatized(vm)) {
                return FormsUtil.makeXSSSafeHtml(FormsUtil.resolveTemplate(vm, FormParameterResolver.get(f)));
            } else {
                return vm;
            }
        } else {
            return validationMsg;
        }
    }

    @Override
    public boolean isSetValidationMsg() {
        return validationMsgESet;
    }

    /**
     * A null local value defers to the type's printable flag, and an explicit TRUE or FALSE
     * overrides it. With no type, null is returned.
     */
    @Override
    public Boolean getPrintable() {
        if ((printable == null) && (getType() != null)) {
            return ((ControlType) getType()).isPrintable();
        } else {
            return printable;
        }
    }

    @Override
    public void setPrintable(Boolean newPrintable) {
        Boolean oldPrintable = printable;
        printable = newPrintable;
        boolean oldPrintableESet = printableESet;
        printableESet = true;
        if (eNotificationRequired()) {
            eNotify(new ENotificationImpl(this, Notification.SET, FormPackage.CONTROL__PRINTABLE, oldPrintable,
                    printable, !oldPrintableESet));
        }
    }

    /**
     * Restoring null makes getPrintable defer to the type again.
     */
    @Override
    public void unsetPrintable() {
        Boolean oldPrintable = printable;
        boolean oldPrintableESet = printableESet;
        printable = PRINTABLE_EDEFAULT;
        printableESet = false;
        if (eNotificationRequired()) {
            eNotify(new ENotificationImpl(this, Notification.UNSET, FormPackage.CONTROL__PRINTABLE, oldPrintable,
                    PRINTABLE_EDEFAULT, oldPrintableESet));
        }
    }

    @Override
    public boolean isSetPrintable() {
        return printableESet;
    }

    @Override
    public boolean isTransientDisabled() {
        return transientDisabled;
    }

    /**
     * Plain unsettable flag, separate from enabled, with false as the default.
     */
    @Override
    public void setTransientDisabled(boolean newTransientDisabled) {
        boolean oldTransientDisabled = transientDisabled;
        transientDisabled = newTransientDisabled;
        boolean oldTransientDisabledESet = transientDisabledESet;
        transientDisabledESet = true;
        if (eNotificationRequired()) {
            eNotify(new ENotificationImpl(this, Notification.SET, FormPackage.CONTROL__TRANSIENT_DISABLED,
                    oldTransientDisabled, transientDisabled, !oldTransientDisabledESet));
        }
    }

    @Override
    public void unsetTransientDisabled() {
        boolean oldTransientDisabled = transientDisabled;
        boolean oldTransientDisabledESet = transientDisabledESet;
        transientDisabled = TRANSIENT_DISABLED_EDEFAULT;
        transientDisabledESet = false;
        if (eNotificationRequired()) {
            eNotify(new ENotificationImpl(this, Notification.UNSET, FormPackage.CONTROL__TRANSIENT_DISABLED,
                    oldTransientDisabled, TRANSIENT_DISABLED_EDEFAULT, oldTransientDisabledESet));
        }
    }

    @Override
    public boolean isSetTransientDisabled() {
        return transientDisabledESet;
    }

    @Override
    public boolean isOutlineExpanded() {
        return outlineExpanded;
    }

    /**
     * No ESet flag is kept for the outline flags, so there is no unset method and eUnset writes
     * the default through this setter.
     */
    @Override
    public void setOutlineExpanded(boolean newOutlineExpanded) {
        boolean oldOutlineExpanded = outlineExpanded;
        outlineExpanded = newOutlineExpanded;
        if (eNotificationRequired()) {
            eNotify(new ENotificationImpl(this, Notification.SET, FormPackage.CONTROL__OUTLINE_EXPANDED,
                    oldOutlineExpanded, outlineExpanded));
        }
    }

    @Override
    public boolean isOutlinePropertiesExpanded() {
        return outlinePropertiesExpanded;
    }

    @Override
    public void setOutlinePropertiesExpanded(boolean newOutlinePropertiesExpanded) {
        boolean oldOutlinePropertiesExpanded = outlinePropertiesExpanded;
        outlinePropertiesExpanded = newOutlinePropertiesExpanded;
        if (eNotificationRequired()) {
            eNotify(new ENotificationImpl(this, Notification.SET, FormPackage.CONTROL__OUTLINE_PROPERTIES_EXPANDED,
                    oldOutlinePropertiesExpanded, outlinePropertiesExpanded));
        }
    }

    @Override
    public boolean isDeletable() {
        return deletable;
    }

    /**
     * Plain attribute, true by default. Nothing in this class reads it apart from the reflective
     * methods.
     */
    @Override
    public void setDeletable(boolean newDeletable) {
        boolean oldDeletable = deletable;
        deletable = newDeletable;
        if (eNotificationRequired()) {
            eNotify(new ENotificationImpl(this, Notification.SET, FormPackage.CONTROL__DELETABLE, oldDeletable,
                    deletable));
        }
    }

    /**
     * The binding's value wins over the local field whenever there is a binding; its short value
     * widens to int.
     */
    @Override
    public int getMinOccurs() {
        Binding b = getBinding();
        if (b != null) {
            return b.getMinOccurs();
        }
        return minOccurs;
    }

    /**
     * Writes both the local field and the binding. The int is narrowed to short for the binding,
     * so large values wrap: 40000 becomes -25536 on the binding while the local field keeps 40000.
     */
    @Override
    public void setMinOccurs(int newMinOccurs) {
        int oldMinOccurs = minOccurs;
        minOccurs = newMinOccurs;
        if (getBinding() != null) {
            getBinding().setMinOccurs((short) newMinOccurs);
        }
        boolean oldMinOccursESet = minOccursESet;
        minOccursESet = true;
        if (eNotificationRequired()) {
            eNotify(new ENotificationImpl(this, Notification.SET, FormPackage.CONTROL__MIN_OCCURS, oldMinOccurs,
                    minOccurs, !oldMinOccursESet));
        }
    }

    /**
     * Resets only the local field, so for a bound control the binding keeps its value and
     * getMinOccurs does not change.
     */
    @Override
    public void unsetMinOccurs() {
        int oldMinOccurs = minOccurs;
        boolean oldMinOccursESet = minOccursESet;
        minOccurs = MIN_OCCURS_EDEFAULT;
        minOccursESet = false;
        if (eNotificationRequired()) {
            eNotify(new ENotificationImpl(this, Notification.UNSET, FormPackage.CONTROL__MIN_OCCURS, oldMinOccurs,
                    MIN_OCCURS_EDEFAULT, oldMinOccursESet));
        }
    }

    @Override
    public boolean isSetMinOccurs() {
        return minOccursESet;
    }

    @Override
    public int getMaxOccurs() {
        Binding b = getBinding();
        if (b != null) {
            return b.getMaxOccurs();
        }
        return maxOccurs;
    }

    /**
     * Same dual write as setMinOccurs, including the narrowing to short for the binding.
     */
    @Override
    public void setMaxOccurs(int newMaxOccurs) {
        int oldMaxOccurs = maxOccurs;
        maxOccurs = newMaxOccurs;
        if (getBinding() != null) {
            getBinding().setMaxOccurs((short) newMaxOccurs);
        }
        boolean oldMaxOccursESet = maxOccursESet;
        maxOccursESet = true;
        if (eNotificationRequired()) {
            eNotify(new ENotificationImpl(this, Notification.SET, FormPackage.CONTROL__MAX_OCCURS, oldMaxOccurs,
                    maxOccurs, !oldMaxOccursESet));
        }
    }

    /**
     * Like unsetMinOccurs, it leaves the binding untouched.
     */
    @Override
    public void unsetMaxOccurs() {
        int oldMaxOccurs = maxOccurs;
        boolean oldMaxOccursESet = maxOccursESet;
        maxOccurs = MAX_OCCURS_EDEFAULT;
        maxOccursESet = false;
        if (eNotificationRequired()) {
            eNotify(new ENotificationImpl(this, Notification.UNSET, FormPackage.CONTROL__MAX_OCCURS, oldMaxOccurs,
                    MAX_OCCURS_EDEFAULT, oldMaxOccursESet));
        }
    }

    @Override
    public boolean isSetMaxOccurs() {
        return maxOccursESet;
    }

    /**
     * Until setHideLabel is called, the type's hidelabel flag applies; after unsetHideLabel the
     * type applies again.
     */
    @Override
    public boolean isHideLabel() {
        if (!isSetHideLabel() && (getType() != null)) {
            return ((ControlType) getType()).isHidelabel();
        }
        return hideLabel;
    }

    @Override
    public void setHideLabel(boolean newHideLabel) {
        boolean oldHideLabel = hideLabel;
        hideLabel = newHideLabel;
        boolean oldHideLabelESet = hideLabelESet;
        hideLabelESet = true;
        if (eNotificationRequired()) {
            eNotify(new ENotificationImpl(this, Notification.SET, FormPackage.CONTROL__HIDE_LABEL, oldHideLabel,
                    hideLabel, !oldHideLabelESet));
        }
    }

    @Override
    public void unsetHideLabel() {
        boolean oldHideLabel = hideLabel;
        boolean oldHideLabelESet = hideLabelESet;
        hideLabel = HIDE_LABEL_EDEFAULT;
        hideLabelESet = false;
        if (eNotificationRequired()) {
            eNotify(new ENotificationImpl(this, Notification.UNSET, FormPackage.CONTROL__HIDE_LABEL, oldHideLabel,
                    HIDE_LABEL_EDEFAULT, oldHideLabelESet));
        }
    }

    @Override
    public boolean isSetHideLabel() {
        return hideLabelESet;
    }

    /**
     * Strings pass through unchanged. For a simple XSD binding type, a Double bound to an int type
     * is cut toward zero through longValue (3.9 gives "3", -3.9 gives "-3") rather than the "3.9"
     * that toString would give. A Boolean on a boolean type goes through Boolean.toString.
     * Everything else uses toString; for example, Double 3.0 on a string type gives "3.0".
     * Non-string input needs a type with a binding type.
     */
    private String makeStringValue(Object v) {
        if (v instanceof String) {
            return v.toString();
        } else {
            XSDTypeDefinition x = ((ControlType) getType()).getBindingType().getTypeDefinition();
            if (x instanceof XSDSimpleTypeDefinition) {
                XSDSimpleTypeDefinition s = (XSDSimpleTypeDefinition) x;
                if (XSDSimpleTypes.isIntTypeDefinition(s)) {
                    if (v instanceof Double) {
                        return Long.toString(((Double) v).longValue());
                    }
                } else if (XSDSimpleTypes.isBooleanTypeDefinition(s)) {
                    if (v instanceof Boolean) {
                        return Boolean.toString(((Boolean) v).booleanValue());
                    }
                }
            }
        }

        return v.toString();
    }

    /**
     * Found through EObjectUtil.getAscendent on every call and never cached, so moving the control
     * into another form changes the result.
     */
    @Override
    public Form getForm() {
        return EObjectUtil.getAscendent(this, Form.class);
    }

    /**
     * Handles the other end of a link being set. When a GroupControl adds this control, it is
     * first removed from its current container; when a Binding points at it, the old binding's
     * back-reference is dropped. Other features go to InstanceImpl.
     */
    @Override
    public NotificationChain eInverseAdd(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
        switch (featureID) {
        case FormPackage.CONTROL__PARENT_CONTROL:
            if (eInternalContainer() != null) {
                msgs = eBasicRemoveFromContainer(msgs);
            }
            return basicSetParentControl((GroupControl) otherEnd, msgs);
        case FormPackage.CONTROL__BINDING:
            if (binding != null) {
                msgs = ((InternalEObject) binding).eInverseRemove(this, FormPackage.BINDING__CONTROL, Binding.class, msgs);
            }
            return basicSetBinding((Binding) otherEnd, msgs);
        }
        return super.eInverseAdd(otherEnd, featureID, msgs);
    }

    /**
     * Clears only this side's pointer for the parent or binding link.
     */
    @Override
    public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
        switch (featureID) {
        case FormPackage.CONTROL__PARENT_CONTROL:
            return basicSetParentControl(null, msgs);
        case FormPackage.CONTROL__BINDING:
            return basicSetBinding(null, msgs);
        }
        return super.eInverseRemove(otherEnd, featureID, msgs);
    }

    /**
     * When this control is held in a GroupControl's controls list, asks the group to remove it
     * from that list.
     */
    @Override
    public NotificationChain eBasicRemoveFromContainerFeature(NotificationChain msgs) {
        switch (eContainerFeatureID()) {
        case FormPackage.CONTROL__PARENT_CONTROL:
            return eInternalContainer().eInverseRemove(this, FormPackage.GROUP_CONTROL__CONTROLS, GroupControl.class,
                    msgs);
        }
        return super.eBasicRemoveFromContainerFeature(msgs);
    }

    /**
     * Sends reflective reads to the accessors, so derived features (index, valid, values, value,
     * required, occurrence limits) and type fallbacks are computed on every read. When resolve is
     * false, parent and binding are returned without proxy resolution.
     */
    @Override
    public Object eGet(int featureID, boolean resolve, boolean coreType) {
        switch (featureID) {
        case FormPackage.CONTROL__INDEX:
            return getIndex();
        case FormPackage.CONTROL__AUTHORIZED:
            return isAuthorized();
        case FormPackage.CONTROL__SIGNATURE_LOCKED:
            return isSignatureLocked();
        case FormPackage.CONTROL__SIGN_DATE:
            return getSignDate();
        case FormPackage.CONTROL__SIGN_USER:
            return getSignUser();
        case FormPackage.CONTROL__SIGNED:
            return isSigned();
        case FormPackage.CONTROL__SIGN_USER_FULL_NAME:
            return getSignUserFullName();
        case FormPackage.CONTROL__BAD_DATA:
            return isBadData();
        case FormPackage.CONTROL__SIGNATURE_IMAGE_URL:
            return getSignatureImageUrl();
        case FormPackage.CONTROL__SIGN_ACTIVITY_ID:
            return getSignActivityId();
        case FormPackage.CONTROL__VISIBLE:
            return isVisible();
        case FormPackage.CONTROL__ENABLED:
            return isEnabled();
        case FormPackage.CONTROL__BUSY:
            return isBusy();
        case FormPackage.CONTROL__STATUS:
            return getStatus();
        case FormPackage.CONTROL__PARENT_CONTROL:
            if (resolve)
                return getParentControl();
            return basicGetParentControl();
        case FormPackage.CONTROL__BINDING:
            if (resolve)
                return getBinding();
            return basicGetBinding();
        case FormPackage.CONTROL__VALID:
            return isValid();
        case FormPackage.CONTROL__VALUES:
            return getValues();
        case FormPackage.CONTROL__VALUE:
            return getValue();
        case FormPackage.CONTROL__EDIT_STATUS:
            return getEditStatus();
        case FormPackage.CONTROL__REQUIRED:
            return isRequired();
        case FormPackage.CONTROL__UPDATED:
            return isUpdated();
        case FormPackage.CONTROL__READ_ONLY_PARENT_ID:
            return getReadOnlyParentId();
        case FormPackage.CONTROL__READ_ONLY:
            return isReadOnly();
        case FormPackage.CONTROL__HELP:
            return getHelp();
        case FormPackage.CONTROL__HINT:
            return getHint();
        case FormPackage.CONTROL__LABEL:
            return getLabel();
        case FormPackage.CONTROL__VALIDATION_MSG:
            return getValidationMsg();
        case FormPackage.CONTROL__PRINTABLE:
            return getPrintable();
        case FormPackage.CONTROL__TRANSIENT_DISABLED:
            return isTransientDisabled();
        case FormPackage.CONTROL__OUTLINE_EXPANDED:
            return isOutlineExpanded();
        case FormPackage.CONTROL__OUTLINE_PROPERTIES_EXPANDED:
            return isOutlinePropertiesExpanded();
        case FormPackage.CONTROL__DELETABLE:
            return isDeletable();
        case FormPackage.CONTROL__MIN_OCCURS:
            return getMinOccurs();
        case FormPackage.CONTROL__MAX_OCCURS:
            return getMaxOccurs();
        case FormPackage.CONTROL__HIDE_LABEL:
            return isHideLabel();
        }
        return super.eGet(featureID, resolve, coreType);
    }

    /**
     * Reflective writes go through the public setters, so their side effects also apply: the
     * authorization check in setVisible, content-changed flags and binding updates. The casts
     * throw ClassCastException for wrong types, and unboxing a null Boolean or Integer throws
     * NullPointerException.
     */
    @Override
    @SuppressWarnings("unchecked")
    public void eSet(int featureID, Object newValue) {
        switch (featureID) {
        case FormPackage.CONTROL__AUTHORIZED:
            setAuthorized((Boolean) newValue);
            return;
        case FormPackage.CONTROL__SIGNATURE_LOCKED:
            setSignatureLocked((Boolean) newValue);
            return;
        case FormPackage.CONTROL__SIGN_DATE:
            setSignDate((Date) newValue);
            return;
        case FormPackage.CONTROL__SIGN_USER:
            setSignUser((String) newValue);
            return;
        case FormPackage.CONTROL__SIGNED:
            setSigned((Boolean) newValue);
            return;
        case FormPackage.CONTROL__SIGN_USER_FULL_NAME:
            setSignUserFullName((String) newValue);
            return;
        case FormPackage.CONTROL__BAD_DATA:
            setBadData((Boolean) newValue);
            return;
        case FormPackage.CONTROL__SIGNATURE_IMAGE_URL:
            setSignatureImageUrl((String) newValue);
            return;
        case FormPackage.CONTROL__SIGN_ACTIVITY_ID:
            setSignActivityId((String) newValue);
            return;
        case FormPackage.CONTROL__VISIBLE:
            setVisible((Boolean) newValue);
            return;
        case FormPackage.CONTROL__ENABLED:
            setEnabled((Boolean) newValue);
            return;
        case FormPackage.CONTROL__BUSY:
            setBusy((Boolean) newValue);
            return;
        case FormPackage.CONTROL__STATUS:
            setStatus((String) newValue);
            return;
        case FormPackage.CONTROL__PARENT_CONTROL:
            setParentControl((GroupControl) newValue);
            return;
        case FormPackage.CONTROL__BINDING:
            setBinding((Binding) newValue);
            return;
        case FormPackage.CONTROL__VALID:
            setValid((Boolean) newValue);
            return;
        case FormPackage.CONTROL__VALUES:
            // A BasicEList copy is passed, so the caller's collection is not the list handed to
            // the parser and the binding.
            setValues(new BasicEList<String>((Collection<? extends String>) newValue));
            return;
        case FormPackage.CONTROL__VALUE:
            setValue_2(newValue);
            return;
        case FormPackage.CONTROL__EDIT_STATUS:
            setEditStatus((Integer) newValue);
            return;
        case FormPackage.CONTROL__REQUIRED:
            setRequired((Boolean) newValue);
            return;
        case FormPackage.CONTROL__UPDATED:
            setUpdated((Boolean) newValue);
            return;
        case FormPackage.CONTROL__READ_ONLY_PARENT_ID:
            setReadOnlyParentId((String) newValue);
            return;
        case FormPackage.CONTROL__READ_ONLY:
            setReadOnly((Boolean) newValue);
            return;
        case FormPackage.CONTROL__HELP:
            setHelp((String) newValue);
            return;
        case FormPackage.CONTROL__HINT:
            setHint((String) newValue);
            return;
        case FormPackage.CONTROL__LABEL:
            setLabel((String) newValue);
            return;
        case FormPackage.CONTROL__PRINTABLE:
            setPrintable((Boolean) newValue);
            return;
        case FormPackage.CONTROL__TRANSIENT_DISABLED:
            setTransientDisabled((Boolean) newValue);
            return;
        case FormPackage.CONTROL__OUTLINE_EXPANDED:
            setOutlineExpanded((Boolean) newValue);
            return;
        case FormPackage.CONTROL__OUTLINE_PROPERTIES_EXPANDED:
            setOutlinePropertiesExpanded((Boolean) newValue);
            return;
        case FormPackage.CONTROL__DELETABLE:
            setDeletable((Boolean) newValue);
            return;
        case FormPackage.CONTROL__MIN_OCCURS:
            setMinOccurs((Integer) newValue);
            return;
        case FormPackage.CONTROL__MAX_OCCURS:
            setMaxOccurs((Integer) newValue);
            return;
        case FormPackage.CONTROL__HIDE_LABEL:
            setHideLabel((Boolean) newValue);
            return;
        }
        super.eSet(featureID, newValue);
    }

    @Override
    public void eUnset(int featureID) {
        switch (featureID) {
        case FormPackage.CONTROL__AUTHORIZED:
            // Authorized has no ESet flag, so unsetting it means setting true again through the
            // normal setter.
            setAuthorized(AUTHORIZED_EDEFAULT);
            return;
        case FormPackage.CONTROL__SIGNATURE_LOCKED:
            setSignatureLocked(SIGNATURE_LOCKED_EDEFAULT);
            return;
        case FormPackage.CONTROL__SIGN_DATE:
            setSignDate(SIGN_DATE_EDEFAULT);
            return;
        case FormPackage.CONTROL__SIGN_USER:
            setSignUser(SIGN_USER_EDEFAULT);
            return;
        case FormPackage.CONTROL__SIGNED:
            // Unsetting goes through the setter, so clearing signature data on a signed control
            // also flags the form content as changed.
            setSigned(SIGNED_EDEFAULT);
            return;
        case FormPackage.CONTROL__SIGN_USER_FULL_NAME:
            setSignUserFullName(SIGN_USER_FULL_NAME_EDEFAULT);
            return;
        case FormPackage.CONTROL__BAD_DATA:
            setBadData(BAD_DATA_EDEFAULT);
            return;
        case FormPackage.CONTROL__SIGNATURE_IMAGE_URL:
            setSignatureImageUrl(SIGNATURE_IMAGE_URL_EDEFAULT);
            return;
        case FormPackage.CONTROL__SIGN_ACTIVITY_ID:
            setSignActivityId(SIGN_ACTIVITY_ID_EDEFAULT);
            return;
        case FormPackage.CONTROL__VISIBLE:
            unsetVisible();
            return;
        case FormPackage.CONTROL__ENABLED:
            unsetEnabled();
            return;
        case FormPackage.CONTROL__BUSY:
            unsetBusy();
            return;
        case FormPackage.CONTROL__STATUS:
            setStatus(STATUS_EDEFAULT);
            return;
        case FormPackage.CONTROL__PARENT_CONTROL:
            setParentControl((GroupControl) null);
            return;
        case FormPackage.CONTROL__BINDING:
            setBinding((Binding) null);
            return;
        case FormPackage.CONTROL__VALID:
            unsetValid();
            return;
        case FormPackage.CONTROL__VALUES:
            unsetValues();
            return;
        case FormPackage.CONTROL__VALUE:
            setValue_2(VALUE_EDEFAULT);
            return;
        case FormPackage.CONTROL__EDIT_STATUS:
            unsetEditStatus();
            return;
        case FormPackage.CONTROL__REQUIRED:
            // Unsetting REQUIRED calls setRequired(false), which rewrites the binding's minOccurs
            // and nillable and recomputes validity.
            setRequired(REQUIRED_EDEFAULT);
            return;
        case FormPackage.CONTROL__UPDATED:
            unsetUpdated();
            return;
        case FormPackage.CONTROL__READ_ONLY_PARENT_ID:
            unsetReadOnlyParentId();
            return;
        case FormPackage.CONTROL__READ_ONLY:
            unsetReadOnly();
            return;
        case FormPackage.CONTROL__HELP:
            unsetHelp();
            return;
        case FormPackage.CONTROL__HINT:
            unsetHint();
            return;
        case FormPackage.CONTROL__LABEL:
            unsetLabel();
            return;
        case FormPackage.CONTROL__PRINTABLE:
            unsetPrintable();
            return;
        case FormPackage.CONTROL__TRANSIENT_DISABLED:
            unsetTransientDisabled();
            return;
        case FormPackage.CONTROL__OUTLINE_EXPANDED:
            setOutlineExpanded(OUTLINE_EXPANDED_EDEFAULT);
            return;
        case FormPackage.CONTROL__OUTLINE_PROPERTIES_EXPANDED:
            setOutlinePropertiesExpanded(OUTLINE_PROPERTIES_EXPANDED_EDEFAULT);
            return;
        case FormPackage.CONTROL__DELETABLE:
            setDeletable(DELETABLE_EDEFAULT);
            return;
        case FormPackage.CONTROL__MIN_OCCURS:
            unsetMinOccurs();
            return;
        case FormPackage.CONTROL__MAX_OCCURS:
            unsetMaxOccurs();
            return;
        case FormPackage.CONTROL__HIDE_LABEL:
            unsetHideLabel();
            return;
        }
        super.eUnset(featureID);
    }

    /**
     * Plain attributes compare with their defaults, unsettable ones report their ESet flag, and
     * derived ones are computed. INDEX counts as set when getIndex is not -1, VALUE when getValue
     * is not null, and REQUIRED when isRequired is true.
     */
    @Override
    public boolean eIsSet(int featureID) {
        switch (featureID) {
        case FormPackage.CONTROL__INDEX:
            return getIndex() != INDEX_EDEFAULT;
        case FormPackage.CONTROL__AUTHORIZED:
            return authorized != AUTHORIZED_EDEFAULT;
        case FormPackage.CONTROL__SIGNATURE_LOCKED:
            return signatureLocked != SIGNATURE_LOCKED_EDEFAULT;
        case FormPackage.CONTROL__SIGN_DATE:
            return SIGN_DATE_EDEFAULT == null ? signDate != null : !SIGN_DATE_EDEFAULT.equals(signDate);
        case FormPackage.CONTROL__SIGN_USER:
            return SIGN_USER_EDEFAULT == null ? signUser != null : !SIGN_USER_EDEFAULT.equals(signUser);
        case FormPackage.CONTROL__SIGNED:
            return signed != SIGNED_EDEFAULT;
        case FormPackage.CONTROL__SIGN_USER_FULL_NAME:
            return SIGN_USER_FULL_NAME_EDEFAULT == null ? signUserFullName != null
                    : !SIGN_USER_FULL_NAME_EDEFAULT.equals(signUserFullName);
        case FormPackage.CONTROL__BAD_DATA:
            return badData != BAD_DATA_EDEFAULT;
        case FormPackage.CONTROL__SIGNATURE_IMAGE_URL:
            return SIGNATURE_IMAGE_URL_EDEFAULT == null ? signatureImageUrl != null
                    : !SIGNATURE_IMAGE_URL_EDEFAULT.equals(signatureImageUrl);
        case FormPackage.CONTROL__SIGN_ACTIVITY_ID:
            return SIGN_ACTIVITY_ID_EDEFAULT == null ? signActivityId != null
                    : !SIGN_ACTIVITY_ID_EDEFAULT.equals(signActivityId);
        case FormPackage.CONTROL__VISIBLE:
            return isSetVisible();
        case FormPackage.CONTROL__ENABLED:
            return isSetEnabled();
        case FormPackage.CONTROL__BUSY:
            return isSetBusy();
        case FormPackage.CONTROL__STATUS:
            return STATUS_EDEFAULT == null ? status != null : !STATUS_EDEFAULT.equals(status);
        case FormPackage.CONTROL__PARENT_CONTROL:
            // Uses the non-resolving read, so this check never triggers proxy resolution of the
            // container.
            return basicGetParentControl() != null;
        case FormPackage.CONTROL__BINDING:
            // Checks the raw field, so an unresolved proxy binding counts as set without being
            // resolved.
            return binding != null;
        case FormPackage.CONTROL__VALID:
            return isSetValid();
        case FormPackage.CONTROL__VALUES:
            return isSetValues();
        case FormPackage.CONTROL__VALUE:
            // Calls getValue, which reads through the binding and the formatter each time.
            return VALUE_EDEFAULT == null ? getValue() != null : !VALUE_EDEFAULT.equals(getValue());
        case FormPackage.CONTROL__EDIT_STATUS:
            return isSetEditStatus();
        case FormPackage.CONTROL__REQUIRED:
            return isRequired() != REQUIRED_EDEFAULT;
        case FormPackage.CONTROL__UPDATED:
            return isSetUpdated();
        case FormPackage.CONTROL__READ_ONLY_PARENT_ID:
            return isSetReadOnlyParentId();
        case FormPackage.CONTROL__READ_ONLY:
            return isSetReadOnly();
        case FormPackage.CONTROL__HELP:
            return isSetHelp();
        case FormPackage.CONTROL__HINT:
            return isSetHint();
        case FormPackage.CONTROL__LABEL:
            return isSetLabel();
        case FormPackage.CONTROL__VALIDATION_MSG:
            return isSetValidationMsg();
        case FormPackage.CONTROL__PRINTABLE:
            return isSetPrintable();
        case FormPackage.CONTROL__TRANSIENT_DISABLED:
            return isSetTransientDisabled();
        case FormPackage.CONTROL__OUTLINE_EXPANDED:
            return outlineExpanded != OUTLINE_EXPANDED_EDEFAULT;
        case FormPackage.CONTROL__OUTLINE_PROPERTIES_EXPANDED:
            return outlinePropertiesExpanded != OUTLINE_PROPERTIES_EXPANDED_EDEFAULT;
        case FormPackage.CONTROL__DELETABLE:
            return deletable != DELETABLE_EDEFAULT;
        case FormPackage.CONTROL__MIN_OCCURS:
            return isSetMinOccurs();
        case FormPackage.CONTROL__MAX_OCCURS:
            return isSetMaxOccurs();
        case FormPackage.CONTROL__HIDE_LABEL:
            return isSetHideLabel();
        }
        return super.eIsSet(featureID);
    }

    /**
     * Maps this class's feature ids to the ids defined by IndexedNode and ControlledInstance, so
     * code written against those interfaces reaches the same data. Features those interfaces do
     * not define give -1.
     */
    @Override
    public int eBaseStructuralFeatureID(int derivedFeatureID, Class<?> baseClass) {
        if (baseClass == IndexedNode.class) {
            switch (derivedFeatureID) {
            case FormPackage.CONTROL__INDEX:
                return CorePackage.INDEXED_NODE__INDEX;
            default:
                return -1;
            }
        }
        if (baseClass == ControlledInstance.class) {
            switch (derivedFeatureID) {
            case FormPackage.CONTROL__AUTHORIZED:
                return CorePackage.CONTROLLED_INSTANCE__AUTHORIZED;
            case FormPackage.CONTROL__SIGNATURE_LOCKED:
                return CorePackage.CONTROLLED_INSTANCE__SIGNATURE_LOCKED;
            case FormPackage.CONTROL__SIGN_DATE:
                return CorePackage.CONTROLLED_INSTANCE__SIGN_DATE;
            case FormPackage.CONTROL__SIGN_USER:
                return CorePackage.CONTROLLED_INSTANCE__SIGN_USER;
            case FormPackage.CONTROL__SIGNED:
                return CorePackage.CONTROLLED_INSTANCE__SIGNED;
            case FormPackage.CONTROL__SIGN_USER_FULL_NAME:
                return CorePackage.CONTROLLED_INSTANCE__SIGN_USER_FULL_NAME;
            case FormPackage.CONTROL__BAD_DATA:
                return CorePackage.CONTROLLED_INSTANCE__BAD_DATA;
            case FormPackage.CONTROL__SIGNATURE_IMAGE_URL:
                return CorePackage.CONTROLLED_INSTANCE__SIGNATURE_IMAGE_URL;
            case FormPackage.CONTROL__SIGN_ACTIVITY_ID:
                return CorePackage.CONTROLLED_INSTANCE__SIGN_ACTIVITY_ID;
            default:
                return -1;
            }
        }
        return super.eBaseStructuralFeatureID(derivedFeatureID, baseClass);
    }

    /**
     * Inverse of eBaseStructuralFeatureID: turns IndexedNode and ControlledInstance ids back into
     * CONTROL ids, with -1 for anything unknown.
     */
    @Override
    public int eDerivedStructuralFeatureID(int baseFeatureID, Class<?> baseClass) {
        if (baseClass == IndexedNode.class) {
            switch (baseFeatureID) {
            case CorePackage.INDEXED_NODE__INDEX:
                return FormPackage.CONTROL__INDEX;
            default:
                return -1;
            }
        }
        if (baseClass == ControlledInstance.class) {
            switch (baseFeatureID) {
            case CorePackage.CONTROLLED_INSTANCE__AUTHORIZED:
                return FormPackage.CONTROL__AUTHORIZED;
            case CorePackage.CONTROLLED_INSTANCE__SIGNATURE_LOCKED:
                return FormPackage.CONTROL__SIGNATURE_LOCKED;
            case CorePackage.CONTROLLED_INSTANCE__SIGN_DATE:
                return FormPackage.CONTROL__SIGN_DATE;
            case CorePackage.CONTROLLED_INSTANCE__SIGN_USER:
                return FormPackage.CONTROL__SIGN_USER;
            case CorePackage.CONTROLLED_INSTANCE__SIGNED:
                return FormPackage.CONTROL__SIGNED;
            case CorePackage.CONTROLLED_INSTANCE__SIGN_USER_FULL_NAME:
                return FormPackage.CONTROL__SIGN_USER_FULL_NAME;
            case CorePackage.CONTROLLED_INSTANCE__BAD_DATA:
                return FormPackage.CONTROL__BAD_DATA;
            case CorePackage.CONTROLLED_INSTANCE__SIGNATURE_IMAGE_URL:
                return FormPackage.CONTROL__SIGNATURE_IMAGE_URL;
            case CorePackage.CONTROLLED_INSTANCE__SIGN_ACTIVITY_ID:
                return FormPackage.CONTROL__SIGN_ACTIVITY_ID;
            default:
                return -1;
            }
        }
        return super.eDerivedStructuralFeatureID(baseFeatureID, baseClass);
    }

    /**
     * Appends the local fields, printing "<unset>" for unsettable ones whose flag is false. It
     * reads fields rather than accessors, so label, help, values, occurrence limits and the like
     * can differ from what the getters return after fallbacks or binding reads.
     */
    @Override
    public String toString() {
        if (eIsProxy())
            return super.toString();

        StringBuilder result = new StringBuilder(super.toString());
        result.append(" (authorized: ");
        result.append(authorized);
        result.append(", signatureLocked: ");
        result.append(signatureLocked);
        result.append(", signDate: ");
        result.append(signDate);
        result.append(", signUser: ");
        result.append(signUser);
        result.append(", signed: ");
        result.append(signed);
        result.append(", signUserFullName: ");
        result.append(signUserFullName);
        result.append(", badData: ");
        result.append(badData);
        result.append(", signatureImageUrl: ");
        result.append(signatureImageUrl);
        result.append(", signActivityId: ");
        result.append(signActivityId);
        result.append(", visible: ");
        if (visibleESet)
            result.append(visible);
        else
            result.append("<unset>");
        result.append(", enabled: ");
        if (enabledESet)
            result.append(enabled);
        else
            result.append("<unset>");
        result.append(", busy: ");
        if (busyESet)
            result.append(busy);
        else
            result.append("<unset>");
        result.append(", status: ");
        result.append(status);
        result.append(", valid: ");
        if (validESet)
            result.append(valid);
        else
            result.append("<unset>");
        result.append(", values: ");
        result.append(values);
        result.append(", editStatus: ");
        if (editStatusESet)
            result.append(editStatus);
        else
            result.append("<unset>");
        result.append(", updated: ");
        if (updatedESet)
            result.append(updated);
        else
            result.append("<unset>");
        result.append(", readOnlyParentId: ");
        if (readOnlyParentIdESet)
            result.append(readOnlyParentId);
        else
            result.append("<unset>");
        result.append(", readOnly: ");
        if (readOnlyESet)
            result.append(readOnly);
        else
            result.append("<unset>");
        result.append(", help: ");
        if (helpESet)
            result.append(help);
        else
            result.append("<unset>");
        result.append(", hint: ");
        if (hintESet)
            result.append(hint);
        else
            result.append("<unset>");
        result.append(", label: ");
        if (labelESet)
            result.append(label);
        else
            result.append("<unset>");
        result.append(", validationMsg: ");
        if (validationMsgESet)
            result.append(validationMsg);
        else
            result.append("<unset>");
        result.append(", printable: ");
        if (printableESet)
            result.append(printable);
        else
            result.append("<unset>");
        result.append(", transientDisabled: ");
        if (transientDisabledESet)
            result.append(transientDisabled);
        else
            result.append("<unset>");
        result.append(", outlineExpanded: ");
        result.append(outlineExpanded);
        result.append(", outlinePropertiesExpanded: ");
        result.append(outlinePropertiesExpanded);
        result.append(", deletable: ");
        result.append(deletable);
        result.append(", minOccurs: ");
        if (minOccursESet)
            result.append(minOccurs);
        else
            result.append("<unset>");
        result.append(", maxOccurs: ");
        if (maxOccursESet)
            result.append(maxOccurs);
        else
            result.append("<unset>");
        result.append(", hideLabel: ");
        if (hideLabelESet)
            result.append(hideLabel);
        else
            result.append("<unset>");
        result.append(')');
        return result.toString();
    }
}
