/*
 * Implements a complex element that owns an ordered, lazily created list of child Elements. It
 * decides nil status from its type's nillable flag together with its children and inherited
 * attributes. The typed getter and the reflective eGet, eSet, eUnset, eIsSet and eInverseRemove
 * switches share that one list, and other feature IDs pass to ElementImpl.
 */
package com.galranex.forms.document.instance.impl;

import com.galranex.forms.document.instance.ComplexElement;
import com.galranex.forms.document.instance.DocumentPackage;
import com.galranex.forms.document.instance.Element;
import com.galranex.forms.document.type.ComplexElementType;

import java.util.Collection;
import java.util.List;

import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.util.EObjectContainmentEList;
import org.eclipse.emf.ecore.util.InternalEList;

/**
 *
 * <!-- begin-user-doc -->
 * An implementation of the model object '<em><b>Complex Element</b></em>'.
 * <!-- end-user-doc -->
 * <p>
 * The following features are implemented:
 *
 * <ul>
 *   <li>{@link com.galranex.forms.document.instance.impl.ComplexElementImpl#getChildElements <em>Child Elements</em>}</li>
 * </ul>
 *
 */
public class ComplexElementImpl extends ElementImpl implements ComplexElement
{
    /**
     * The cached value of the '{@link #getChildElements() <em>Child Elements</em>}' containment reference list.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @see #getChildElements()
     * @ordered
     */
    protected EList<Element> childElements;

    @Override
    protected EClass eStaticClass() {
        return DocumentPackage.Literals.COMPLEX_ELEMENT;
    }

    @Override
    public List<Element> getChildElements() {
        // Built once on first access; the same live list is returned afterwards, and holding an
        // Element in it makes this object its container.
        if (childElements == null) {
            childElements = new EObjectContainmentEList.Resolving<Element>(Element.class, this, 17);
        }
        return childElements;
    }

    @Override
    public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
        switch (featureID) {
            case DocumentPackage.COMPLEX_ELEMENT__CHILD_ELEMENTS:
                // Removes a child that the other end is detaching, without calling back into that
                // child.
                return ((InternalEList<?>)getChildElements()).basicRemove(otherEnd, msgs);
        }
        return super.eInverseRemove(otherEnd, featureID, msgs);
    }

    @Override
    public Object eGet(int featureID, boolean resolve, boolean coreType) {
        switch (featureID) {
            case DocumentPackage.COMPLEX_ELEMENT__CHILD_ELEMENTS:
                return getChildElements();
        }
        return super.eGet(featureID, resolve, coreType);
    }

    @Override
    @SuppressWarnings("unchecked")
    public void eSet(int featureID, Object newValue) {
        switch (featureID) {
            case DocumentPackage.COMPLEX_ELEMENT__CHILD_ELEMENTS:
                getChildElements().clear();
                // Replaces all children; because the clear runs first, a newValue that is not a
                // Collection leaves no children behind.
                getChildElements().addAll((Collection<? extends Element>)newValue);
                return;
        }
        super.eSet(featureID, newValue);
    }

    @Override
    public void eUnset(int featureID) {
        switch (featureID) {
            case DocumentPackage.COMPLEX_ELEMENT__CHILD_ELEMENTS:
                getChildElements().clear();
                return;
        }
        super.eUnset(featureID);
    }

    @Override
    public boolean eIsSet(int featureID) {
        switch (featureID) {
            case DocumentPackage.COMPLEX_ELEMENT__CHILD_ELEMENTS:
                // Checks the field directly so this query never creates the list; an empty list
                // counts as unset.
                return childElements != null && !childElements.isEmpty();
        }
        return super.eIsSet(featureID);
    }


    /**
     * #see com.galranex.forms.document.instance.Element#isNil()
     */
    @Override
    public boolean isNil() {
        //Check the nillable flag of the ComplexElementType
        if(getType() != null && ((ComplexElementType)getType()).isNillable()) {
            // Nil only when the type is a nillable ComplexElementType and the element has neither
            // child elements nor attributes: a nillable element with one attribute and no children
            // is not nil. getType must return a ComplexElementType here, or the cast throws.
            return (getChildElements().isEmpty() && getAttributes().isEmpty());
        }

        // A missing or non-nillable type makes the element non-nil whatever its content.
        return false;
    }

} //ComplexElementImpl
