package com.galranex.forms.document.instance.impl;

import com.galranex.forms.document.instance.DocumentPackage;
import com.galranex.forms.document.instance.SimpleElement;
import com.galranex.forms.document.instance.Value;
import com.galranex.forms.document.type.NodeType;
import com.galranex.forms.document.type.SimpleElementType;
import com.galranex.forms.util.DocumentsUtil;

import java.util.Collection;
import java.util.List;

import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.util.EObjectContainmentEList;
import org.eclipse.emf.ecore.util.InternalEList;

/**
 * <!-- begin-user-doc -->
 * An implementation of the model object '<em><b>Simple Element</b></em>'.
 * <!-- end-user-doc -->
 * <p>
 * The following features are implemented:
 * </p>
 * <ul>
 *   <li>{@link com.galranex.forms.document.instance.impl.SimpleElementImpl#getValues <em>Values</em>}</li>
 * </ul>
 *
 * @generated
 */
public class SimpleElementImpl extends ElementImpl implements SimpleElement {
	/**
	 * The cached value of the '{@link #getValues() <em>Values</em>}' containment reference list.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getValues()
	 * @generated
	 * @ordered
	 */
	protected EList<Value> values;

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	protected EClass eStaticClass() {
		return DocumentPackage.Literals.SIMPLE_ELEMENT;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public List<Value> getValues() {
		if (values == null) {
			values = new EObjectContainmentEList.Resolving<Value>(Value.class, this, 17);
		}
		return values;
	}

	/**
	 * <!-- begin-user-doc -->
	 * True when the type is nillable and no value holds a non-empty string.
	 * <!-- end-user-doc -->
	 * @generated NOT
	 */
	public boolean isNil() {
		
		if (getType()!=null && ((SimpleElementType)getType()).isNillable()){
			for (Value v:getValues()) {
				if (v.getValue_2()!=null && v.getValue_2().length()>0) {
					return false;
				}
			}
			return true;
		}
		return false;
	}

	/**
	 * The non-null values joined with spaces, or null if there are none.
	 * @generated NOT
	 */
	public String getValuesAsString() {		
		List<Value> values = getValues();
		if (values != null && values.size()!=0){
			StringBuilder sb = null;
			for (Value value:values) {
				if (value.getValue_2() == null) continue;
				if (sb == null) sb = new StringBuilder();
				else sb.append(" ");
				
				sb.append(value.getValue_2());
			}
			if (sb != null)
				return sb.toString();
			
		}
		
		return null;
	}
	
	@Override
	public boolean isValid() {
		//no verifica proxies
		if (DocumentsUtil.isProxy(this)) return true;
		
		boolean vl = true;
		for (int i=0;i<getValues().size();i++){
			Value v = getValues().get(i);
			vl = vl && v.isValid();
		}
		
		if (isSetMinOccurs()){
			if (getMinOccurs()>0 && (getValues()==null || getValues().isEmpty())){
				vl = false;
			}
		}
		else if (getType()!=null && ((NodeType)getType()).getMinOccurs()>0){
			if (getValues()==null || getValues().isEmpty()){
				if (((SimpleElementType)getType()).isNillable())
					vl = true;
				else
					vl = false;
			}
		}
		
		vl = vl && super.isValid();
		
		return vl;
	}


	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		switch (featureID) {
			case DocumentPackage.SIMPLE_ELEMENT__VALUES:
				return ((InternalEList<?>)getValues()).basicRemove(otherEnd, msgs);
		}
		return super.eInverseRemove(otherEnd, featureID, msgs);
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case DocumentPackage.SIMPLE_ELEMENT__VALUES:
				return getValues();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@SuppressWarnings("unchecked")
	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case DocumentPackage.SIMPLE_ELEMENT__VALUES:
				getValues().clear();
				getValues().addAll((Collection<? extends Value>)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
			case DocumentPackage.SIMPLE_ELEMENT__VALUES:
				getValues().clear();
				return;
		}
		super.eUnset(featureID);
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case DocumentPackage.SIMPLE_ELEMENT__VALUES:
				return values != null && !values.isEmpty();
		}
		return super.eIsSet(featureID);
	}

} //SimpleElementImpl
