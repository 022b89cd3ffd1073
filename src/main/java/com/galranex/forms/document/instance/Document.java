package com.galranex.forms.document.instance;

import com.galranex.forms.core.Instance;
import com.galranex.forms.core.NamedNode;
import com.galranex.forms.core.PathEvaluator;

import java.util.List;

import org.eclipse.xsd.XSDForm;

/**
 * <!-- begin-user-doc --> A representation of the model object '<em><b>Document</b></em>'.
 * <!-- end-user-doc -->
 *
 * <p>
 * The following features are supported:
 * </p>
 * <ul>
 *   <li>{@link com.galranex.forms.document.instance.Document#getRootElement <em>Root Element</em>}</li>
 *   <li>{@link com.galranex.forms.document.instance.Document#getRules <em>Rules</em>}</li>
 *   <li>{@link com.galranex.forms.document.instance.Document#getResource <em>Resource</em>}</li>
 *   <li>{@link com.galranex.forms.document.instance.Document#getElementFormDefault <em>Element Form Default</em>}</li>
 *   <li>{@link com.galranex.forms.document.instance.Document#getAttributeFormDefault <em>Attribute Form Default</em>}</li>
 * </ul>
 *
 * @see com.galranex.forms.document.instance.DocumentPackage#getDocument()
 * @model
 * @generated
 */
public interface Document extends Instance, PathEvaluator, NamedNode {
    /**
     * Returns the value of the '<em><b>Root Element</b></em>' containment reference.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @return the value of the '<em>Root Element</em>' containment reference.
     * @see #setRootElement(Element)
     * @see com.galranex.forms.document.instance.DocumentPackage#getDocument_RootElement()
     * @model containment="true"
     * @generated
     */
    Element getRootElement();

    /**
     * Sets the value of the '{@link com.galranex.forms.document.instance.Document#getRootElement <em>Root Element</em>}' containment reference.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @param value the new value of the '<em>Root Element</em>' containment reference.
     * @see #getRootElement()
     * @generated
     */
    void setRootElement(Element value);

    /**
     * Returns the value of the '<em><b>Rules</b></em>' containment reference list.
     * The list contents are of type {@link com.galranex.forms.document.instance.DocumentRule}.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @return the value of the '<em>Rules</em>' containment reference list.
     * @see com.galranex.forms.document.instance.DocumentPackage#getDocument_Rules()
     * @model containment="true"
     * @generated
     */
    List<DocumentRule> getRules();

    /**
     * Returns the value of the '<em><b>Resource</b></em>' containment reference.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @return the value of the '<em>Resource</em>' containment reference.
     * @see #setResource(Resource)
     * @see com.galranex.forms.document.instance.DocumentPackage#getDocument_Resource()
     * @model containment="true"
     * @generated
     */
    Resource getResource();

    /**
     * Sets the value of the '{@link com.galranex.forms.document.instance.Document#getResource <em>Resource</em>}' containment reference.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @param value the new value of the '<em>Resource</em>' containment reference.
     * @see #getResource()
     * @generated
     */
    void setResource(Resource value);

    /**
     * Returns the value of the '<em><b>Element Form Default</b></em>' attribute.
     * The literals are from the enumeration {@link org.eclipse.xsd.XSDForm}.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @return the value of the '<em>Element Form Default</em>' attribute.
     * @see org.eclipse.xsd.XSDForm
     * @see #setElementFormDefault(XSDForm)
     * @see com.galranex.forms.document.instance.DocumentPackage#getDocument_ElementFormDefault()
     * @model transient="true"
     * @generated
     */
    XSDForm getElementFormDefault();

    /**
     * Sets the value of the '{@link com.galranex.forms.document.instance.Document#getElementFormDefault <em>Element Form Default</em>}' attribute.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @param value the new value of the '<em>Element Form Default</em>' attribute.
     * @see org.eclipse.xsd.XSDForm
     * @see #getElementFormDefault()
     * @generated
     */
    void setElementFormDefault(XSDForm value);

    /**
     * Returns the value of the '<em><b>Attribute Form Default</b></em>' attribute.
     * The literals are from the enumeration {@link org.eclipse.xsd.XSDForm}.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @return the value of the '<em>Attribute Form Default</em>' attribute.
     * @see org.eclipse.xsd.XSDForm
     * @see #setAttributeFormDefault(XSDForm)
     * @see com.galranex.forms.document.instance.DocumentPackage#getDocument_AttributeFormDefault()
     * @model transient="true"
     * @generated
     */
    XSDForm getAttributeFormDefault();

    /**
     * Sets the value of the '{@link com.galranex.forms.document.instance.Document#getAttributeFormDefault <em>Attribute Form Default</em>}' attribute.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @param value the new value of the '<em>Attribute Form Default</em>' attribute.
     * @see org.eclipse.xsd.XSDForm
     * @see #getAttributeFormDefault()
     * @generated
     */
    void setAttributeFormDefault(XSDForm value);

} // Document
