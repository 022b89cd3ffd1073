package com.galranex.forms.flow.instance.impl;

import com.galranex.forms.flow.instance.FlowPackage;
import com.galranex.forms.flow.instance.HttpWaitNotifyActivity;
import com.galranex.forms.flow.type.HttpWaitNotifyActivityType;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.impl.ENotificationImpl;

/**
 * <!-- begin-user-doc --> An implementation of the model object '
 * <em><b>Http Wait Notify Activity</b></em>'. <!-- end-user-doc -->
 *
 * @generated
 */
public class HttpWaitNotifyActivityImpl extends WaitNotifyActivityImpl implements HttpWaitNotifyActivity {
    protected static final String URL_EDEFAULT = null;

    protected String url = URL_EDEFAULT;

    @Override
    protected EClass eStaticClass() {
        return FlowPackage.Literals.HTTP_WAIT_NOTIFY_ACTIVITY;
    }

    /**
     * Returns the url set on this activity, falling back to the one of its type.
     */
    @Override
    public String getUrl() {
        if (this.url != null) {
            return this.url;
        }

        final HttpWaitNotifyActivityType hat = (HttpWaitNotifyActivityType) this.getType();
        return hat.getUrl();
    }

    @Override
    public void setUrl(final String newUrl) {
        final String oldUrl = this.url;
        this.url = newUrl;
        if (this.eNotificationRequired()) {
            this.eNotify(new ENotificationImpl(this, Notification.SET, FlowPackage.HTTP_WAIT_NOTIFY_ACTIVITY__URL, oldUrl, this.url));
        }
    }

    @Override
    public Object eGet(final int featureID, final boolean resolve, final boolean coreType) {
        switch (featureID) {
            case FlowPackage.HTTP_WAIT_NOTIFY_ACTIVITY__URL:
                return this.getUrl();
        }
        return super.eGet(featureID, resolve, coreType);
    }

    @Override
    public void eSet(final int featureID, final Object newValue) {
        switch (featureID) {
            case FlowPackage.HTTP_WAIT_NOTIFY_ACTIVITY__URL:
                this.setUrl((String) newValue);
                return;
        }
        super.eSet(featureID, newValue);
    }

    @Override
    public void eUnset(final int featureID) {
        switch (featureID) {
            case FlowPackage.HTTP_WAIT_NOTIFY_ACTIVITY__URL:
                this.setUrl(URL_EDEFAULT);
                return;
        }
        super.eUnset(featureID);
    }

    @Override
    public boolean eIsSet(final int featureID) {
        switch (featureID) {
            case FlowPackage.HTTP_WAIT_NOTIFY_ACTIVITY__URL:
                return URL_EDEFAULT == null ? this.url != null : !URL_EDEFAULT.equals(this.url);
        }
        return super.eIsSet(featureID);
    }

    @Override
    public String toString() {
        if (this.eIsProxy()) return super.toString();

        StringBuilder result = new StringBuilder(super.toString());
        result.append(" (url: ");
        result.append(this.url);
        result.append(')');
        return result.toString();
    }

} // HttpWaitNotifyActivityImpl
