/*
 * Holds the configuration of a select control type: a two-way link to a SelectItemType, a comment
 * flag, a comment row count and the options source settings (URL, value and label bind paths, and
 * source type). Both sides of the item-type link are kept in step through eInverseAdd and
 * eInverseRemove, using feature ID 43 on this side and 6 on the item side. The notifications from
 * each change are collected in one NotificationChain and dispatched together. The comment flag has
 * no field of its own and reads and writes the binding type's allowed-values-open setting. The
 * eGet, eSet, eUnset and eIsSet overrides map feature IDs 43 to 49 onto these accessors.
 */
package com.galranex.forms.form.type.impl;

import com.galranex.forms.form.type.FormTypePackage;
import com.galranex.forms.form.type.SelectControlType;
import com.galranex.forms.form.type.SelectItemType;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;

public class SelectControlTypeImpl extends ControlTypeImpl implements SelectControlType {

    @Override
    protected EClass eStaticClass() {
        return FormTypePackage.Literals.SELECT_CONTROL_TYPE;
    }

    /**
     * Link to the item type; it may hold an unresolved proxy until getSelectItemType resolves it.
     */
    protected SelectItemType selectItemType;

    @Override
    public SelectItemType getSelectItemType() {
        // Lazy proxy resolution: when the proxy resolves to a different object, the link moves
        // from the proxy to that object and a RESOLVE notification follows. If resolution returns
        // the proxy itself, nothing changes.
        if (selectItemType != null && selectItemType.eIsProxy()) {
            InternalEObject oldSelectItemType = (InternalEObject) selectItemType;
            selectItemType = (SelectItemType) eResolveProxy(oldSelectItemType);
            if (selectItemType != oldSelectItemType) {
                InternalEObject newSelectItemType = (InternalEObject) selectItemType;
                // The old proxy drops its side first, and the resolved object is told about the
                // link only when its internal container is null.
                NotificationChain msgs = oldSelectItemType.eInverseRemove(this, 6, SelectItemType.class, null);
                if (newSelectItemType.eInternalContainer() == null) {
                    msgs = newSelectItemType.eInverseAdd(this, 6, SelectItemType.class, msgs);
                }
                // All inverse updates go out together once both sides are settled.
                if (msgs != null) {
                    msgs.dispatch();
                }
                if (eNotificationRequired()) {
                    eNotify(new ENotificationImpl(this, Notification.RESOLVE, 43, oldSelectItemType, selectItemType));
                }
            }
        }
        return selectItemType;
    }

    /**
     * Returns the raw field without resolving, so the result may be a proxy; eGet uses this when
     * resolve is false.
     */
    public SelectItemType basicGetSelectItemType() {
        return selectItemType;
    }

    /**
     * Only stores the field and queues a SET notification into msgs, creating the chain when msgs
     * is null. It does not touch the other end, so callers handle the inverse side themselves.
     */
    public NotificationChain basicSetSelectItemType(SelectItemType newOptions, NotificationChain msgs) {
        SelectItemType oldOptions = selectItemType;
        selectItemType = newOptions;
        if (eNotificationRequired()) {
            ENotificationImpl notification = new ENotificationImpl(this, Notification.SET, 43, oldOptions, newOptions);
            if (msgs == null) msgs = notification; else msgs.add(notification);
        }
        return msgs;
    }

    @Override
    public void setSelectItemType(SelectItemType newSelectItemType) {
        // On a change, the old item is detached, the new one attached, the field stored, and every
        // queued notification dispatched once at the end. Setting the current value again does no
        // inverse work but still sends a SET notification whose old and new values are equal.
        if (newSelectItemType != selectItemType) {
            NotificationChain msgs = null;
            if (selectItemType != null)
                msgs = ((InternalEObject)selectItemType).eInverseRemove(this, 6, SelectItemType.class, msgs);
            if (newSelectItemType != null)
                msgs = ((InternalEObject)newSelectItemType).eInverseAdd(this, 6, SelectItemType.class, msgs);
            msgs = basicSetSelectItemType(newSelectItemType, msgs);
            if (msgs != null) msgs.dispatch();
        }
        else if (eNotificationRequired())
            eNotify(new ENotificationImpl(this, Notification.SET, 43, newSelectItemType, newSelectItemType));
    }

    /**
     * The comment flag is backed by the binding type's "allowed values open" setting.
     */
    @Override
    public boolean isCommentEnabled() {
        // Without a binding type the flag reads false, which also makes eIsSet report it unset.
        if(getBindingType() == null){
            return false;
        }
        return getBindingType().isAllowedValuesOpen();
    }

    @Override
    public void setCommentEnabled(boolean newComment) {
        // Without a binding type the call is ignored, and a value equal to the current one also
        // returns early, so unlike the other setters no notification is sent for a no-op.
        if(getBindingType() == null){
            return;
        }
        boolean oldComment = isCommentEnabled();
        if(oldComment == newComment){
            return;
        }
        // Writes through to the binding type object itself, so the change shows wherever that
        // object's allowed-values-open setting is read.
        getBindingType().setAllowedValuesOpen(newComment);
        if (eNotificationRequired())
            eNotify(new ENotificationImpl(this, Notification.SET, 44, oldComment, newComment));
    }

    /**
     * Number of comment rows; setCommentRows keeps it at 1 or more.
     */
    protected int commentRows = COMMENT_ROWS_EDEFAULT;

    protected static final int COMMENT_ROWS_EDEFAULT = 1;

    @Override
    public int getCommentRows() {
        return commentRows;
    }

    @Override
    public void setCommentRows(int newCommentRows) {
        // Values below 1 are clamped: 0 and -5 both store 1, and the notification reports the
        // clamped value.
        if (newCommentRows < 1) {
            newCommentRows = 1;
        }
        int oldCommentRows = commentRows;
        commentRows = newCommentRows;
        if (eNotificationRequired())
            eNotify(new ENotificationImpl(this, Notification.SET, 45, oldCommentRows, commentRows));
    }

    /**
     * Options source location; null by default, which eIsSet treats as unset.
     */
    protected String optionsUrl = OPTIONS_URL_EDEFAULT;

    protected static final String OPTIONS_URL_EDEFAULT = null;

    @Override
    public String getOptionsUrl() {
        return optionsUrl;
    }

    @Override
    public void setOptionsUrl(String newOptionsUrl) {
        String oldOptionsUrl = optionsUrl;
        optionsUrl = newOptionsUrl;
        if (eNotificationRequired())
            eNotify(new ENotificationImpl(this, Notification.SET, 46, oldOptionsUrl, optionsUrl));
    }

    protected String optionValueBindPath = OPTION_VALUE_BIND_PATH_EDEFAULT;

    protected static final String OPTION_VALUE_BIND_PATH_EDEFAULT = null;

    @Override
    public String getOptionValueBindPath() {
        return optionValueBindPath;
    }

    @Override
    public void setOptionValueBindPath(String newOptionValueBindPath) {
        String oldOptionValueBindPath = optionValueBindPath;
        optionValueBindPath = newOptionValueBindPath;
        if (eNotificationRequired())
            eNotify(new ENotificationImpl(this, Notification.SET, 47, oldOptionValueBindPath, optionValueBindPath));
    }

    protected String optionLabelBindPath = OPTION_LABEL_BIND_PATH_EDEFAULT;

    protected static final String OPTION_LABEL_BIND_PATH_EDEFAULT = null;

    @Override
    public String getOptionLabelBindPath() {
        return optionLabelBindPath;
    }

    @Override
    public void setOptionLabelBindPath(String newOptionLabelBindPath) {
        String oldOptionLabelBindPath = optionLabelBindPath;
        optionLabelBindPath = newOptionLabelBindPath;
        if (eNotificationRequired())
            eNotify(new ENotificationImpl(this, Notification.SET, 48, oldOptionLabelBindPath, optionLabelBindPath));
    }

    protected String optionsSrcType = OPTIONS_SRC_TYPE_EDEFAULT;

    /**
     * eIsSet compares the source type with this default by equals, so storing null explicitly
     * counts as set, and eUnset puts this default back.
     */
    protected static final String OPTIONS_SRC_TYPE_EDEFAULT = "DESIGN_TIME";

    @Override
    public String getOptionsSrcType() {
        return optionsSrcType;
    }

    @Override
    public void setOptionsSrcType(String newOptionsSrcType) {
        String oldOptionsSrcType = optionsSrcType;
        optionsSrcType = newOptionsSrcType;
        if (eNotificationRequired())
            eNotify(new ENotificationImpl(this, Notification.SET, 49, oldOptionsSrcType, optionsSrcType));
    }

    @Override
    public NotificationChain eInverseAdd(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
        switch (featureID) {
            // Called when the item side links to this control. Any current item is first asked to
            // drop its side, then the new one is stored and its notification is appended to msgs.
            case 43:
                if (selectItemType != null)
                    msgs = ((InternalEObject)selectItemType).eInverseRemove(this, EOPPOSITE_FEATURE_BASE - 43, null, msgs);
                return basicSetSelectItemType((SelectItemType)otherEnd, msgs);
        }
        return super.eInverseAdd(otherEnd, featureID, msgs);
    }

    @Override
    public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
        switch (featureID) {
            case 43:
                // The item side has already removed the link, so only this side is cleared and no
                // further inverse call is made.
                return basicSetSelectItemType(null, msgs);
        }
        return super.eInverseRemove(otherEnd, featureID, msgs);
    }

    @Override
    public Object eGet(int featureID, boolean resolve, boolean coreType) {
        switch (featureID) {
            case 43:
                // With resolve false the raw reference comes back, possibly still a proxy.
                if (resolve) return getSelectItemType();
                return basicGetSelectItemType();
            case 44:
                return isCommentEnabled();
            case 45:
                return getCommentRows();
            case 46:
                return getOptionsUrl();
            case 47:
                return getOptionValueBindPath();
            case 48:
                return getOptionLabelBindPath();
            case 49:
                return getOptionsSrcType();
        }
        return super.eGet(featureID, resolve, coreType);
    }

    @Override
    public void eSet(int featureID, Object newValue) {
        switch (featureID) {
            case 43:
                setSelectItemType((SelectItemType)newValue);
                return;
            case 44:
                // The casts are unboxed directly, so a null value for the comment flag or the row
                // count throws NullPointerException.
                setCommentEnabled((Boolean)newValue);
                return;
            case 45:
                setCommentRows((Integer)newValue);
                return;
            case 46:
                setOptionsUrl((String)newValue);
                return;
            case 47:
                setOptionValueBindPath((String)newValue);
                return;
            case 48:
                setOptionLabelBindPath((String)newValue);
                return;
            case 49:
                setOptionsSrcType((String)newValue);
                return;
        }
        super.eSet(featureID, newValue);
    }

    @Override
    public void eUnset(int featureID) {
        switch (featureID) {
            case 43:
                // Unsetting the link goes through the full setter, so the current item is detached
                // as well.
                setSelectItemType((SelectItemType)null);
                return;
            case 44:
                // Resetting the flag writes false into the binding type, and it has no effect when
                // there is no binding type.
                setCommentEnabled(COMMENT_ENABLED_EDEFAULT);
                return;
            case 45:
                setCommentRows(COMMENT_ROWS_EDEFAULT);
                return;
            case 46:
                setOptionsUrl(OPTIONS_URL_EDEFAULT);
                return;
            case 47:
                setOptionValueBindPath(OPTION_VALUE_BIND_PATH_EDEFAULT);
                return;
            case 48:
                setOptionLabelBindPath(OPTION_LABEL_BIND_PATH_EDEFAULT);
                return;
            case 49:
                setOptionsSrcType(OPTIONS_SRC_TYPE_EDEFAULT);
                return;
        }
        super.eUnset(featureID);
    }

    /**
     * Default for the derived comment flag, used by eUnset and eIsSet.
     */
    protected static final boolean COMMENT_ENABLED_EDEFAULT = false;

    @Override
    public boolean eIsSet(int featureID) {
        switch (featureID) {
            case 43:
                // The link counts as set whenever it is non-null, even while it is still a proxy.
                return selectItemType != null;
            case 44:
                // Derived from the binding type, so this result can change when the binding type's
                // setting changes, with no call on this object.
                return COMMENT_ENABLED_EDEFAULT != isCommentEnabled();
            case 45:
                return commentRows != COMMENT_ROWS_EDEFAULT;
            case 46:
                return OPTIONS_URL_EDEFAULT == null ? optionsUrl != null : !OPTIONS_URL_EDEFAULT.equals(optionsUrl);
            case 47:
                return OPTION_VALUE_BIND_PATH_EDEFAULT == null ? optionValueBindPath != null : !OPTION_VALUE_BIND_PATH_EDEFAULT.equals(optionValueBindPath);
            case 48:
                return OPTION_LABEL_BIND_PATH_EDEFAULT == null ? optionLabelBindPath != null : !OPTION_LABEL_BIND_PATH_EDEFAULT.equals(optionLabelBindPath);
            case 49:
                return OPTIONS_SRC_TYPE_EDEFAULT == null ? optionsSrcType != null : !OPTIONS_SRC_TYPE_EDEFAULT.equals(optionsSrcType);
        }
        return super.eIsSet(featureID);
    }

    @Override
    public String toString() {
        if (eIsProxy())
            return super.toString();

        // The printout covers only the stored attributes; the item-type link and the derived
        // comment flag are left out.
        StringBuilder result = new StringBuilder(super.toString());
        result.append(" (commentRows: ");
        result.append(commentRows);
        result.append(", optionsUrl: ");
        result.append(optionsUrl);
        result.append(", optionValueBindPath: ");
        result.append(optionValueBindPath);
        result.append(", optionLabelBindPath: ");
        result.append(optionLabelBindPath);
        result.append(", optionsSrcType: ");
        result.append(optionsSrcType);
        result.append(')');
        return result.toString();
    }

} //SelectControlTypeImpl
