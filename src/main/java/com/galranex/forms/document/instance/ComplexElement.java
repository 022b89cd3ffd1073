package com.galranex.forms.document.instance;

import java.util.List;

/**
 * <!-- begin-user-doc --> A representation of the model object '<em><b>Complex Element</b></em>'.
 * <!-- end-user-doc -->
 *
 * <p>
 * The following features are supported:
 * </p>
 * <ul>
 *   <li>{@link com.galranex.forms.document.instance.ComplexElement#getChildElements <em>Child Elements</em>}</li>
 * </ul>
 *
 * @see com.galranex.forms.document.instance.DocumentPackage#getComplexElement()
 * @model
 * @generated
 */
public interface ComplexElement extends Element {
    /**
     * Returns the value of the '<em><b>Child Elements</b></em>' containment reference list.
     * The list contents are of type {@link com.galranex.forms.document.instance.Element}.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @return the value of the '<em>Child Elements</em>' containment reference list.
     * @see com.galranex.forms.document.instance.DocumentPackage#getComplexElement_ChildElements()
     * @model containment="true"
     * @generated
     */
    List<Element> getChildElements();

} // ComplexElement
