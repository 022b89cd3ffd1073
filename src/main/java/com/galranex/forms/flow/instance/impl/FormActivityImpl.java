package com.galranex.forms.flow.instance.impl;

import com.galranex.forms.flow.instance.FlowPackage;
import com.galranex.forms.flow.instance.FormActivity;
import com.galranex.forms.form.instance.Form;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;

/**
 * <!-- begin-user-doc --> An implementation of the model object '
 * <em><b>Form Activity</b></em>': an activity that works on a form. <!-- end-user-doc -->
 *
 * @generated
 */
public class FormActivityImpl extends ActivityImpl implements FormActivity {
    protected Form form;

    @Override
    protected EClass eStaticClass() {
        return FlowPackage.Literals.FORM_ACTIVITY;
    }

    @Override
    public Form getForm() {
        if (this.form != null && this.form.eIsProxy()) {
            final InternalEObject oldForm = (InternalEObject) this.form;
            this.form = (Form) this.eResolveProxy(oldForm);
            if (this.form != oldForm) {
                if (this.eNotificationRequired()) {
                    this.eNotify(new ENotificationImpl(this, Notification.RESOLVE, FlowPackage.FORM_ACTIVITY__FORM, oldForm, this.form));
                }
            }
        }
        return this.form;
    }

    public Form basicGetForm() {
        return this.form;
    }

    @Override
    public void setForm(final Form newForm) {
        final Form oldForm = this.form;
        this.form = newForm;
        if (this.eNotificationRequired()) {
            this.eNotify(new ENotificationImpl(this, Notification.SET, FlowPackage.FORM_ACTIVITY__FORM, oldForm, this.form));
        }
    }

    @Override
    public Object eGet(final int featureID, final boolean resolve, final boolean coreType) {
        switch (featureID) {
            case FlowPackage.FORM_ACTIVITY__FORM:
                if (resolve) return this.getForm();
                return this.basicGetForm();
        }
        return super.eGet(featureID, resolve, coreType);
    }

    @Override
    public void eSet(final int featureID, final Object newValue) {
        switch (featureID) {
            case FlowPackage.FORM_ACTIVITY__FORM:
                this.setForm((Form) newValue);
                return;
        }
        super.eSet(featureID, newValue);
    }

    @Override
    public void eUnset(final int featureID) {
        switch (featureID) {
            case FlowPackage.FORM_ACTIVITY__FORM:
                this.setForm((Form) null);
                return;
        }
        super.eUnset(featureID);
    }

    @Override
    public boolean eIsSet(final int featureID) {
        switch (featureID) {
            case FlowPackage.FORM_ACTIVITY__FORM:
                return this.form != null;
        }
        return super.eIsSet(featureID);
    }

} // FormActivityImpl
