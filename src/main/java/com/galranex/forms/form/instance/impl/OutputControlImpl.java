package com.galranex.forms.form.instance.impl;

import com.galranex.forms.form.instance.FormPackage;
import com.galranex.forms.form.instance.OutputControl;
import com.galranex.forms.form.type.OutputControlType;
import com.galranex.forms.locale.FormLocaleResolver;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.impl.ENotificationImpl;

/**
 * <!-- begin-user-doc -->
 * An implementation of the model object '<em><b>Output Control</b></em>'.
 * <!-- end-user-doc -->
 * <p>
 * The following features are implemented:
 * </p>
 * <ul>
 *   <li>{@link com.galranex.forms.form.instance.impl.OutputControlImpl#isRichTextEntryMode <em>Rich Text Entry Mode</em>}</li>
 *   <li>{@link com.galranex.forms.form.instance.impl.OutputControlImpl#getOutputValue <em>Output Value</em>}</li>
 * </ul>
 *
 * @generated
 */
public class OutputControlImpl extends ControlImpl implements OutputControl {
	/**
	 * The default value of the '{@link #isRichTextEntryMode() <em>Rich Text Entry Mode</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #isRichTextEntryMode()
	 * @generated
	 * @ordered
	 */
	protected static final boolean RICH_TEXT_ENTRY_MODE_EDEFAULT = false;
	/**
	 * The cached value of the '{@link #isRichTextEntryMode() <em>Rich Text Entry Mode</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #isRichTextEntryMode()
	 * @generated
	 * @ordered
	 */
	protected boolean richTextEntryMode = RICH_TEXT_ENTRY_MODE_EDEFAULT;

	/**
	 * The default value of the '{@link #getOutputValue() <em>Output Value</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getOutputValue()
	 * @generated
	 * @ordered
	 */
	protected static final String OUTPUT_VALUE_EDEFAULT = null;
	/**
	 * The cached value of the '{@link #getOutputValue() <em>Output Value</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getOutputValue()
	 * @generated
	 * @ordered
	 */
	protected String outputValue = OUTPUT_VALUE_EDEFAULT;

	/**
	 * The default constructor {@link com.galranex.forms.form.instance.impl.ControlImpl#ControlImpl() <em>ControlImpl</em>}
	 * is sufficient for this kind of object.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public OutputControlImpl() {
		super();
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	protected EClass eStaticClass() {
		return FormPackage.Literals.OUTPUT_CONTROL;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public boolean isRichTextEntryMode() {
		return richTextEntryMode;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public void setRichTextEntryMode(boolean newRichTextEntryMode) {
		boolean oldRichTextEntryMode = richTextEntryMode;
		richTextEntryMode = newRichTextEntryMode;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, FormPackage.OUTPUT_CONTROL__RICH_TEXT_ENTRY_MODE, oldRichTextEntryMode, richTextEntryMode));
	}

	/**
	 * <!-- begin-user-doc -->
	 * For substitutable output controls the concrete value is stored
	 * in a field of this control.
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public String getOutputValue() {
		if(getType() != null && 
				!((OutputControlType) getType()).isTransient()){
			return (String)super.getValue();
		}
		
		FormLocaleResolver flr = FormLocaleResolver.get(getForm());
		if(flr != null){
			return flr.getString(outputValue);
		}
		
		return outputValue;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public void setOutputValue(String newOutputValue) {
		_setOutputValue(newOutputValue);
		_setValue(newOutputValue);
	}

	private void _setOutputValue(String newOutputValue) {
		String oldOutputValue = outputValue;
		outputValue = newOutputValue;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, FormPackage.OUTPUT_CONTROL__OUTPUT_VALUE, oldOutputValue, outputValue));
	}
	
	private void _setValue(String newValue){
		if(getType() != null){
			//only transiet output controls do
			//not set their value to controls values
			if(!((OutputControlType) getType()).isTransient()){
				super.setValue_2(newValue);
			} else{
				super.setValue_2(null);
				
				//Unset the binding values
				getBinding().unsetValues();
			}
		}
	}
	
	/**
	 * <!-- begin-user-doc -->
	 * Because the generated setter should be overridden, this
	 * implementation is different from the super implementation:
	 * the value is also kept as output value.
	 * <!-- end-user-doc -->
	 * @generated NOT
	 */
	@Override
	public void setValue_2(Object newValue) {
		_setOutputValue(newValue != null ? newValue.toString(): null);
		_setValue(newValue != null ? newValue.toString(): null);
	}
	
	@Override
	public void setValues(List<String> newValues){
		if(newValues != null && !newValues.isEmpty()){
			_setOutputValue(newValues.get(0));
		}
		super.setValues(newValues);
	}
	
	@Override
	public List<String> getValues(){
		List<String> el = super.getValues();
		if(!el.isEmpty()){
			String s = el.get(0);
			if(s != null && s.length() > 0){
				FormLocaleResolver flr = FormLocaleResolver.get(getForm());
				if(flr != null) s = flr.getString(s);
				el = new ArrayList<String>(el);
				el.set(0, s);
			}
		}
		return el;
	}
	
	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case FormPackage.OUTPUT_CONTROL__RICH_TEXT_ENTRY_MODE:
				return isRichTextEntryMode();
			case FormPackage.OUTPUT_CONTROL__OUTPUT_VALUE:
				return getOutputValue();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case FormPackage.OUTPUT_CONTROL__RICH_TEXT_ENTRY_MODE:
				setRichTextEntryMode((Boolean)newValue);
				return;
			case FormPackage.OUTPUT_CONTROL__OUTPUT_VALUE:
				setOutputValue((String)newValue);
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
			case FormPackage.OUTPUT_CONTROL__RICH_TEXT_ENTRY_MODE:
				setRichTextEntryMode(RICH_TEXT_ENTRY_MODE_EDEFAULT);
				return;
			case FormPackage.OUTPUT_CONTROL__OUTPUT_VALUE:
				setOutputValue(OUTPUT_VALUE_EDEFAULT);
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
			case FormPackage.OUTPUT_CONTROL__RICH_TEXT_ENTRY_MODE:
				return richTextEntryMode != RICH_TEXT_ENTRY_MODE_EDEFAULT;
			case FormPackage.OUTPUT_CONTROL__OUTPUT_VALUE:
				return OUTPUT_VALUE_EDEFAULT == null ? outputValue != null : !OUTPUT_VALUE_EDEFAULT.equals(outputValue);
		}
		return super.eIsSet(featureID);
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public String toString() {
		if (eIsProxy()) return super.toString();

		StringBuilder result = new StringBuilder(super.toString());
		result.append(" (richTextEntryMode: ");
		result.append(richTextEntryMode);
		result.append(", outputValue: ");
		result.append(outputValue);
		result.append(')');
		return result.toString();
	}

} // OutputControlImpl
