package com.galranex.forms.flow.instance.impl;

import com.galranex.ecore.EObjectImplEx;
import com.galranex.forms.flow.instance.FlowPackage;
import com.galranex.forms.flow.instance.State;
import com.galranex.forms.flow.instance.Stateful;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.impl.ENotificationImpl;

/**
 * <!-- begin-user-doc --> An implementation of the model object '
 * <em><b>Stateful</b></em>': a typed state, also readable as a string. <!-- end-user-doc -->
 *
 * @generated
 */
public class StatefulImpl extends EObjectImplEx implements Stateful {
    protected static final State CURRENT_STATE_EDEFAULT = State.NOTREADY_LITERAL;

    protected State currentState = CURRENT_STATE_EDEFAULT;

    protected static final String STATE_EDEFAULT = null;

    @Override
    protected EClass eStaticClass() {
        return FlowPackage.Literals.STATEFUL;
    }

    @Override
    public State getCurrentState() {
        return this.currentState;
    }

    @Override
    public void setCurrentState(final State newCurrentState) {
        final State oldCurrentState = this.currentState;
        this.currentState = newCurrentState == null ? CURRENT_STATE_EDEFAULT : newCurrentState;
        if (this.eNotificationRequired()) {
            this.eNotify(new ENotificationImpl(this, Notification.SET, FlowPackage.STATEFUL__CURRENT_STATE, oldCurrentState, this.currentState));
        }
    }

    @Override
    public String getState() {
        return this.currentState.getLiteral();
    }

    @Override
    public Object eGet(final int featureID, final boolean resolve, final boolean coreType) {
        switch (featureID) {
            case FlowPackage.STATEFUL__CURRENT_STATE:
                return this.getCurrentState();
            case FlowPackage.STATEFUL__STATE:
                return this.getState();
        }
        return super.eGet(featureID, resolve, coreType);
    }

    @Override
    public void eSet(final int featureID, final Object newValue) {
        switch (featureID) {
            case FlowPackage.STATEFUL__CURRENT_STATE:
                this.setCurrentState((State) newValue);
                return;
        }
        super.eSet(featureID, newValue);
    }

    @Override
    public void eUnset(final int featureID) {
        switch (featureID) {
            case FlowPackage.STATEFUL__CURRENT_STATE:
                this.setCurrentState(CURRENT_STATE_EDEFAULT);
                return;
        }
        super.eUnset(featureID);
    }

    @Override
    public boolean eIsSet(final int featureID) {
        switch (featureID) {
            case FlowPackage.STATEFUL__CURRENT_STATE:
                return this.currentState != CURRENT_STATE_EDEFAULT;
            case FlowPackage.STATEFUL__STATE:
                return STATE_EDEFAULT == null ? this.getState() != null : !STATE_EDEFAULT.equals(this.getState());
        }
        return super.eIsSet(featureID);
    }

    @Override
    public String toString() {
        if (this.eIsProxy()) return super.toString();

        StringBuilder result = new StringBuilder(super.toString());
        result.append(" (currentState: ");
        result.append(this.currentState);
        result.append(')');
        return result.toString();
    }

} // StatefulImpl
