package com.galranex.forms.document.instance;

import java.util.List;

/**
 * <!-- begin-user-doc --> A representation of the model object '<em><b>Attribute</b></em>'.
 * <!-- end-user-doc -->
 *
 * <p>
 * The following features are supported:
 * </p>
 * <ul>
 *   <li>{@link com.galranex.forms.document.instance.Attribute#getValues <em>Values</em>}</li>
 * </ul>
 *
 * @see com.galranex.forms.document.instance.DocumentPackage#getAttribute()
 * @model
 * @generated
 */
public interface Attribute extends Node {
    /**
     * Returns the value of the '<em><b>Values</b></em>' containment reference list.
     * The list contents are of type {@link com.galranex.forms.document.instance.Value}.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @return the value of the '<em>Values</em>' containment reference list.
     * @see com.galranex.forms.document.instance.DocumentPackage#getAttribute_Values()
     * @model containment="true"
     * @generated
     */
    List<Value> getValues();

    /**
     * Returns the attribute values joined into a single string.
     * @return the values presented as single string
     * @generated NOT
     */
    String getValuesAsString();
} // Attribute
