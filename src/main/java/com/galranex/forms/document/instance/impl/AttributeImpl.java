/*
 * Implements an attribute node whose content is an ordered, lazily created list of contained Value
 * objects. getValuesAsString flattens the values into one space-separated string. isValid combines
 * each value's validity with a minimum-occurrence check and the inherited node checks. The
 * reflective eGet, eSet, eUnset, eIsSet and eInverseRemove overrides route the values feature
 * through the same list, so direct and reflective access see one state, and they pass other
 * feature IDs to NodeImpl.
 */
package com.galranex.forms.document.instance.impl;

import com.galranex.forms.document.instance.Attribute;
import com.galranex.forms.document.instance.DocumentPackage;
import com.galranex.forms.document.instance.Value;
import com.galranex.forms.document.type.NodeType;
import com.galranex.forms.util.DocumentsUtil;

import java.util.Collection;
import java.util.Iterator;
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
 * An implementation of the model object '<em><b>Attribute</b></em>'.
 * <!-- end-user-doc -->
 * <p>
 * The following features are implemented:
 *
 * <ul>
 *   <li>{@link com.galranex.forms.document.instance.impl.AttributeImpl#getValues <em>Values</em>}</li>
 * </ul>
 *
 */
public class AttributeImpl extends NodeImpl implements Attribute
{
    /**
     * The cached value of the '{@link #getValues() <em>Values</em>}' containment reference list.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @see #getValues()
     * @ordered
     */
    protected EList<Value> values;

    @Override
    protected EClass eStaticClass() {
        return DocumentPackage.Literals.ATTRIBUTE;
    }

    @Override
    public List<Value> getValues() {
        // Built once on first access and reused afterwards, so callers always get the same live
        // list; adding a Value to it makes this attribute its container.
        if (values == null) {
            values = new EObjectContainmentEList.Resolving<Value>(Value.class, this, 15);
        }
        return values;
    }

    @Override
    public String getValuesAsString() {
        // Values whose getValue_2 is null are skipped and the rest are joined with single spaces:
        // "a", null, "b" gives "a b". An empty list, or one where every getValue_2 is null, yields
        // null, not an empty string.
        List<Value> values = getValues();
        if(values == null || values.size() == 0) {
            return null;
        } else {
            StringBuilder sb = null;
            Iterator<Value> it = values.iterator();

            while(it.hasNext()) {
                Value value = it.next();
                if(value.getValue_2() == null) {
                    continue;
                }

                // The builder is created only at the first non-null value, so no separator
                // precedes it and the all-null case reaches the final null return.
                if(sb == null) {
                    sb = new StringBuilder();
                } else {
                    sb.append(" ");
                }
                sb.append(value.getValue_2());
            }

            if(sb != null) {
                return sb.toString();
            }
        }

        return null;
    }

    /**
     * #see com.galranex.forms.document.instance.Node#isValid()
     */
    @Override
    public boolean isValid() {
        // Objects that DocumentsUtil.isProxy reports as proxies pass without any child or
        // occurrence checks.
        if(DocumentsUtil.isProxy(this)) {
            return true;
        }

        boolean vl = true;

        //Validate child Values
        for(Object o : getValues()) {
            Value v = (Value)o;
            // The && short-circuits, so after the first invalid Value the remaining Values'
            // isValid is never called.
            vl = vl && v.isValid();
        }

        //Especific element validation
        if(isSetMinOccurs()) {
            // An empty list is invalid when either this node's own minOccurs is set and positive
            // or, when it is not set, the type's minOccurs is positive. An explicit minOccurs of 0
            // overrides the type's limit.
            if(getMinOccurs() > 0 && (getValues() == null || getValues().isEmpty())) {
                vl = false;
            }
        } else if(getType() != null && ((NodeType)getType()).getMinOccurs() > 0) {
            if(getValues() == null || getValues().isEmpty()) {
                vl = false;
            }
        }

        //Validate in Super
        vl = vl && super.isValid();

        // The inherited checks on the line above run only if every earlier check passed.
        return vl;
    }

    @Override
    public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
        switch (featureID) {
            case DocumentPackage.ATTRIBUTE__VALUES:
                // A contained Value is being detached from its side; basicRemove drops it from the
                // list without calling back into it, which would otherwise bounce between the two
                // ends.
                return ((InternalEList<?>)getValues()).basicRemove(otherEnd, msgs);
        }
        return super.eInverseRemove(otherEnd, featureID, msgs);
    }

    @Override
    public Object eGet(int featureID, boolean resolve, boolean coreType) {
        switch (featureID) {
            case DocumentPackage.ATTRIBUTE__VALUES:
                return getValues();
        }
        return super.eGet(featureID, resolve, coreType);
    }

    @Override
    @SuppressWarnings("unchecked")
    public void eSet(int featureID, Object newValue) {
        switch (featureID) {
            case DocumentPackage.ATTRIBUTE__VALUES:
                getValues().clear();
                // Replaces the whole list. The clear has already happened when the cast runs, so a
                // newValue that is not a Collection leaves the list empty.
                getValues().addAll((Collection<? extends Value>)newValue);
                return;
        }
        super.eSet(featureID, newValue);
    }

    @Override
    public void eUnset(int featureID) {
        switch (featureID) {
            case DocumentPackage.ATTRIBUTE__VALUES:
                getValues().clear();
                return;
        }
        super.eUnset(featureID);
    }

    @Override
    public boolean eIsSet(int featureID) {
        switch (featureID) {
            case DocumentPackage.ATTRIBUTE__VALUES:
                // Reads the field rather than calling getValues, so this query never creates the
                // list; an empty list counts as unset, which is what eUnset leaves.
                return values != null && !values.isEmpty();
        }
        return super.eIsSet(featureID);
    }

} //AttributeImpl
