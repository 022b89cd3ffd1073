package com.galranex.forms.form.instance.impl;

import com.galranex.ecore.EcoreConfiguration;
import com.galranex.ecore.EcoreXPathEvaluator;
import com.galranex.forms.document.instance.Document;
import com.galranex.forms.form.instance.Binding;
import com.galranex.forms.form.instance.DocumentBinding;
import com.galranex.forms.form.instance.Form;
import com.galranex.forms.form.instance.FormPackage;
import com.galranex.forms.form.type.BindingType;

import javax.xml.transform.Source;
import javax.xml.transform.TransformerException;
import javax.xml.transform.URIResolver;

import net.sf.saxon.Configuration;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.common.util.BasicEList;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.util.EcoreUtil;

/**
 * <!-- begin-user-doc --> An implementation of the model object '<em><b>Document Binding</b></em>'. <!-- end-user-doc
 * -->
 * <p>
 * The following features are implemented:
 * </p>
 * <ul>
 * <li>{@link com.galranex.forms.form.instance.impl.DocumentBindingImpl#getForm <em>Form</em>}</li>
 * <li>{@link com.galranex.forms.form.instance.impl.DocumentBindingImpl#getDocument <em>Document</em>}</li>
 * </ul>
 *
 * @generated
 */
public class DocumentBindingImpl extends BindingImpl implements DocumentBinding {
    /**
     * <!-- begin-user-doc --> <!-- end-user-doc -->
     *
     * @generated
     */
    @Override
    protected EClass eStaticClass() {
        return FormPackage.Literals.DOCUMENT_BINDING;
    }

    /**
     * <!-- begin-user-doc --> <!-- end-user-doc -->
     *
     * @generated
     */
    @Override
    public Document getDocument() {
        // The bound node is the document itself.
        return (Document) getNode();
    }

    /*
     * (non-Javadoc)
     * @see com.galranex.forms.form.instance.DocumentBinding#getNode()
     */
    @Override
    public Object getNode() {
        if (getForm() == null) {
            return null;
        }

        if (!isSetNodes()) {
            String path = ((BindingType) getType()).getPath();
            // A "doc('id')" path selects the binding document with that id directly.
            if (path.startsWith("doc('")) {
                for (Document current : getForm().getBindingDocuments()) {
                    if (path.startsWith("doc('" + current.getId() + "'")) {
                        EList ns = new BasicEList();
                        ns.add(current);
                        this.nodes = ns;
                        return current;
                    }
                }
                return null;
            }
            EcoreConfiguration c = new EcoreConfiguration();
            EcoreXPathEvaluator e = new EcoreXPathEvaluator(c);
            setupResolver(c, e);
            // Other paths are evaluated against the first binding document.
            if (getForm().getBindingDocuments().isEmpty()) {
                return null;
            }
            nodes = e.evaluate(((BindingType) getType()).getPath(), getForm().getBindingDocuments().get(0));
        }
        if (nodes == null || nodes.isEmpty()) {
            return null;
        }
        return nodes.get(0);

    }

    
    private void setupResolver(Configuration c, final EcoreXPathEvaluator e) {
        c.setURIResolver(new URIResolver() {

            @Override
            public Source resolve(String href, String base) throws TransformerException {
                for (Object o : getForm().getBindingDocuments()) {
                    Document doc = (Document) o;
                    if (doc.getId().equals(href)) {
                        return e.getSource(doc, base);
                    }
                }
                throw new IllegalStateException("panic: Document Binding looking for document: " + href);
            }
        });
    }

    /**
     * <!-- begin-user-doc --> <!-- end-user-doc -->
     *
     * @generated
     */
    @Override
    public void setParentBinding(Binding newParentBinding) {
        // Here we override the behavior in the superclass, Binding . 
        // It means setting parent binding is not allowed for Document binding; 
        // only setForm(Form form) is allowed. 

        if (newParentBinding == null) {
            super.setParentBinding(newParentBinding);
        }
        else {
            throw new UnsupportedOperationException("Parent binding for document binding must be null");
        }
    }

    /**
     * <!-- begin-user-doc --> <!-- end-user-doc -->
     *
     * @generated
     */
    @Override
    public Form getForm() {
        if (eContainerFeatureID() != FormPackage.DOCUMENT_BINDING__FORM) {
            return null;
        }
        return (Form) eContainer();
    }

    /**
     * <!-- begin-user-doc --> <!-- end-user-doc -->
     *
     * @generated
     */
    public Form basicGetForm() {
        if (eContainerFeatureID() != FormPackage.DOCUMENT_BINDING__FORM) {
            return null;
        }
        return (Form) eInternalContainer();
    }

    /**
     * <!-- begin-user-doc --> <!-- end-user-doc -->
     *
     * @generated
     */
    public NotificationChain basicSetForm(Form newForm, NotificationChain msgs) {
        msgs = eBasicSetContainer((InternalEObject) newForm, FormPackage.DOCUMENT_BINDING__FORM, msgs);
        return msgs;
    }

    /**
     * <!-- begin-user-doc --> <!-- end-user-doc -->
     *
     * @generated
     */
    @Override
    public void setForm(Form newForm) {
        if (newForm != eInternalContainer() || (eContainerFeatureID() != FormPackage.DOCUMENT_BINDING__FORM &&
                newForm != null)) {
            if (EcoreUtil.isAncestor(this, newForm)) {
                throw new IllegalArgumentException("Recursive containment not allowed for " + toString());
            }
            NotificationChain msgs = null;
            if (eInternalContainer() != null) {
                msgs = eBasicRemoveFromContainer(msgs);
            }
            if (newForm != null) {
                msgs = ((InternalEObject) newForm).eInverseAdd(this, FormPackage.FORM__DOCUMENT_BINDING, Form.class, msgs);
            }
            msgs = basicSetForm(newForm, msgs);
            if (msgs != null) {
                msgs.dispatch();
            }
        } else if (eNotificationRequired()) {
            eNotify(new ENotificationImpl(this, Notification.SET, FormPackage.DOCUMENT_BINDING__FORM, newForm,
                    newForm));
        }
    }

    /**
     * <!-- begin-user-doc --> <!-- end-user-doc -->
     *
     * @generated
     */
    @Override
    public NotificationChain eInverseAdd(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
        switch (featureID) {
            case FormPackage.DOCUMENT_BINDING__FORM:
                if (eInternalContainer() != null) {
                    msgs = eBasicRemoveFromContainer(msgs);
                }
                return basicSetForm((Form) otherEnd, msgs);
        }
        return super.eInverseAdd(otherEnd, featureID, msgs);
    }

    /**
     * <!-- begin-user-doc --> <!-- end-user-doc -->
     *
     * @generated
     */
    @Override
    public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
        switch (featureID) {
            case FormPackage.DOCUMENT_BINDING__FORM:
                return basicSetForm(null, msgs);
        }
        return super.eInverseRemove(otherEnd, featureID, msgs);
    }

    /**
     * <!-- begin-user-doc --> <!-- end-user-doc -->
     *
     * @generated
     */
    @Override
    public NotificationChain eBasicRemoveFromContainerFeature(NotificationChain msgs) {
        switch (eContainerFeatureID()) {
            case FormPackage.DOCUMENT_BINDING__FORM:
                return eInternalContainer().eInverseRemove(this, FormPackage.FORM__DOCUMENT_BINDING, Form.class, msgs);
        }
        return super.eBasicRemoveFromContainerFeature(msgs);
    }

    /**
     * <!-- begin-user-doc --> <!-- end-user-doc -->
     *
     * @generated
     */
    @Override
    public Object eGet(int featureID, boolean resolve, boolean coreType) {
        switch (featureID) {
            case FormPackage.DOCUMENT_BINDING__FORM:
                if (resolve)
                    return getForm();
                return basicGetForm();
            case FormPackage.DOCUMENT_BINDING__DOCUMENT:
                return getDocument();
        }
        return super.eGet(featureID, resolve, coreType);
    }

    /**
     * <!-- begin-user-doc --> <!-- end-user-doc -->
     *
     * @generated
     */
    @Override
    public void eSet(int featureID, Object newValue) {
        switch (featureID) {
            case FormPackage.DOCUMENT_BINDING__FORM:
                setForm((Form) newValue);
                return;
        }
        super.eSet(featureID, newValue);
    }

    /**
     * <!-- begin-user-doc --> <!-- end-user-doc -->
     *
     * @generated
     */
    @Override
    public void eUnset(int featureID) {
        switch (featureID) {
            case FormPackage.DOCUMENT_BINDING__FORM:
                setForm((Form) null);
                return;
        }
        super.eUnset(featureID);
    }

    /**
     * <!-- begin-user-doc --> <!-- end-user-doc -->
     *
     * @generated
     */
    @Override
    public boolean eIsSet(int featureID) {
        switch (featureID) {
            case FormPackage.DOCUMENT_BINDING__FORM:
                return basicGetForm() != null;
            case FormPackage.DOCUMENT_BINDING__DOCUMENT:
                return getDocument() != null;
        }
        return super.eIsSet(featureID);
    }

} // DocumentBindingImpl
