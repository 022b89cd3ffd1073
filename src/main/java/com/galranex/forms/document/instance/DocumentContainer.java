package com.galranex.forms.document.instance;

import java.util.List;

import org.eclipse.emf.ecore.EObject;

/**
 * <!-- begin-user-doc -->
 * A representation of the model object '<em><b>Container</b></em>'.
 * <!-- end-user-doc -->
 *
 * <p>
 * The following features are supported:
 * </p>
 * <ul>
 *   <li>{@link com.galranex.forms.document.instance.DocumentContainer#getDocumentSet <em>Document Set</em>}</li>
 *   <li>{@link com.galranex.forms.document.instance.DocumentContainer#getBindingDocuments <em>Binding Documents</em>}</li>
 * </ul>
 *
 * @see com.galranex.forms.document.instance.DocumentPackage#getDocumentContainer()
 * @model
 * @generated
 */
public interface DocumentContainer extends EObject {
    /**
     * Returns the value of the '<em><b>Document Set</b></em>' containment reference.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @return the value of the '<em>Document Set</em>' containment reference.
     * @see #setDocumentSet(DocumentSet)
     * @see com.galranex.forms.document.instance.DocumentPackage#getDocumentContainer_DocumentSet()
     * @model containment="true"
     * @generated
     */
    DocumentSet getDocumentSet();

    /**
     * Sets the value of the '{@link com.galranex.forms.document.instance.DocumentContainer#getDocumentSet <em>Document Set</em>}' containment reference.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @param value the new value of the '<em>Document Set</em>' containment reference.
     * @see #getDocumentSet()
     * @generated
     */
    void setDocumentSet(DocumentSet value);

    /**
     * Returns the value of the '<em><b>Binding Documents</b></em>' containment reference list.
     * The list contents are of type {@link com.galranex.forms.document.instance.Document}.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @return the value of the '<em>Binding Documents</em>' containment reference list.
     * @see com.galranex.forms.document.instance.DocumentPackage#getDocumentContainer_BindingDocuments()
     * @model containment="true"
     * @generated
     */
    List<Document> getBindingDocuments();

} // Container
