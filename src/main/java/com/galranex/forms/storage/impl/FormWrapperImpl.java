/*
 * Holds a form wrapper's containment reference to one Form and a plain reference to its
 * Application. The Form side declares no opposite, so containment is linked through
 * EOPPOSITE_FEATURE_BASE minus the feature id, which makes this wrapper the form's container. When
 * a contained proxy resolves, containment moves from the proxy to the loaded Form, unless that
 * Form already has a container. The Application reference only resolves proxies and notifies, with
 * no inverse.
 */
package com.galranex.forms.storage.impl;

import com.galranex.forms.form.instance.Form;
import com.galranex.forms.storage.FormWrapper;
import com.galranex.forms.storage.StoragePackage;
import com.galranex.forms.user.Application;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;

/**
 * An implementation of the model object '<em><b>Form Wrapper</b></em>'.
 * <p>
 * The following features are implemented:
 * <ul>
 *   <li>{@link com.galranex.forms.storage.impl.FormWrapperImpl#getForm <em>Form</em>}</li>
 *   <li>{@link com.galranex.forms.storage.impl.FormWrapperImpl#getApplication <em>Application</em>}</li>
 * </ul>
 */
public class FormWrapperImpl extends WrapperImpl implements FormWrapper {
    /**
     * The cached value of the '{@link #getForm() <em>Form</em>}' containment reference.
     * @see #getForm()
     */
    protected Form form;

    /**
     * The cached value of the '{@link #getApplication() <em>Application</em>}' reference.
     * @see #getApplication()
     */
    protected Application application;

    public FormWrapperImpl() {
        super();
    }

    @Override
    protected EClass eStaticClass() {
        return StoragePackage.Literals.FORM_WRAPPER;
    }

    @Override
    public Form getForm() {
        if (form != null && form.eIsProxy()) {
            InternalEObject oldForm = (InternalEObject)form;
            form = (Form)eResolveProxy(oldForm);
            if (form != oldForm) {
                InternalEObject newForm = (InternalEObject)form;
                // The proxy gives up its link to this container first; the loaded Form is attached
                // only if nothing else contains it, so it is never pulled away from another
                // container.
                NotificationChain msgs = oldForm.eInverseRemove(this, EOPPOSITE_FEATURE_BASE - StoragePackage.FORM_WRAPPER__FORM, null, null);
                if (newForm.eInternalContainer() == null) {
                    msgs = newForm.eInverseAdd(this, EOPPOSITE_FEATURE_BASE - StoragePackage.FORM_WRAPPER__FORM, null, msgs);
                }
                // The containment notifications are dispatched before this wrapper's own RESOLVE
                // notification.
                if (msgs != null) msgs.dispatch();
                if (eNotificationRequired())
                    eNotify(new ENotificationImpl(this, Notification.RESOLVE, StoragePackage.FORM_WRAPPER__FORM, oldForm, form));
            }
        }
        return form;
    }

    public Form basicGetForm() {
        return form;
    }

    /**
     * Assigns the field alone; the form's container link is handled by the caller, which
     * dispatches the returned chain.
     */
    public NotificationChain basicSetForm(Form newForm, NotificationChain msgs) {
        Form oldForm = form;
        form = newForm;
        if (eNotificationRequired()) {
            ENotificationImpl notification = new ENotificationImpl(this, Notification.SET, StoragePackage.FORM_WRAPPER__FORM, oldForm, newForm);
            if (msgs == null) msgs = notification; else msgs.add(notification);
        }
        return msgs;
    }

    @Override
    public void setForm(Form newForm) {
        // With the same form, containment stays as it is and only a SET notification with equal
        // values is sent.
        if (newForm != form) {
            NotificationChain msgs = null;
            // Example: replacing form A with B detaches A from this container, attaches B to it,
            // then sets the field and dispatches all notifications together.
            if (form != null)
                msgs = ((InternalEObject)form).eInverseRemove(this, EOPPOSITE_FEATURE_BASE - StoragePackage.FORM_WRAPPER__FORM, null, msgs);
            if (newForm != null)
                msgs = ((InternalEObject)newForm).eInverseAdd(this, EOPPOSITE_FEATURE_BASE - StoragePackage.FORM_WRAPPER__FORM, null, msgs);
            msgs = basicSetForm(newForm, msgs);
            if (msgs != null) msgs.dispatch();
        }
        else if (eNotificationRequired())
            eNotify(new ENotificationImpl(this, Notification.SET, StoragePackage.FORM_WRAPPER__FORM, newForm, newForm));
    }

    @Override
    public Application getApplication() {
        // The application is not contained and has no inverse, so resolving or setting it never
        // touches the Application.
        if (application != null && application.eIsProxy()) {
            InternalEObject oldApplication = (InternalEObject)application;
            application = (Application)eResolveProxy(oldApplication);
            if (application != oldApplication) {
                if (eNotificationRequired())
                    eNotify(new ENotificationImpl(this, Notification.RESOLVE, StoragePackage.FORM_WRAPPER__APPLICATION, oldApplication, application));
            }
        }
        return application;
    }

    public Application basicGetApplication() {
        return application;
    }

    @Override
    public void setApplication(Application newApplication) {
        // Notifies whenever listeners exist, even when the value is unchanged.
        Application oldApplication = application;
        application = newApplication;
        if (eNotificationRequired())
            eNotify(new ENotificationImpl(this, Notification.SET, StoragePackage.FORM_WRAPPER__APPLICATION, oldApplication, application));
    }

    @Override
    public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
        switch (featureID) {
            // Reached when the contained Form leaves this wrapper; only the field is cleared,
            // because the form has already dropped its container link.
            case StoragePackage.FORM_WRAPPER__FORM:
                return basicSetForm(null, msgs);
        }
        return super.eInverseRemove(otherEnd, featureID, msgs);
    }

    @Override
    public Object eGet(int featureID, boolean resolve, boolean coreType) {
        switch (featureID) {
            case StoragePackage.FORM_WRAPPER__FORM:
                // With resolve false the stored form is returned as is, possibly a proxy, without
                // loading.
                if (resolve) return getForm();
                return basicGetForm();
            case StoragePackage.FORM_WRAPPER__APPLICATION:
                if (resolve) return getApplication();
                return basicGetApplication();
        }
        return super.eGet(featureID, resolve, coreType);
    }

    @Override
    public void eSet(int featureID, Object newValue) {
        switch (featureID) {
            case StoragePackage.FORM_WRAPPER__FORM:
                setForm((Form)newValue);
                return;
            case StoragePackage.FORM_WRAPPER__APPLICATION:
                setApplication((Application)newValue);
                return;
        }
        super.eSet(featureID, newValue);
    }

    @Override
    public void eUnset(int featureID) {
        switch (featureID) {
            case StoragePackage.FORM_WRAPPER__FORM:
                // Unsetting goes through setForm, so the form is also detached from this
                // container.
                setForm((Form)null);
                return;
            case StoragePackage.FORM_WRAPPER__APPLICATION:
                setApplication((Application)null);
                return;
        }
        super.eUnset(featureID);
    }

    @Override
    public boolean eIsSet(int featureID) {
        switch (featureID) {
            case StoragePackage.FORM_WRAPPER__FORM:
                // Only null counts as unset, so an unresolved proxy is reported as set.
                return form != null;
            case StoragePackage.FORM_WRAPPER__APPLICATION:
                return application != null;
        }
        return super.eIsSet(featureID);
    }

} //FormWrapperImpl
