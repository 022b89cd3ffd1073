package com.galranex.forms.form.instance.impl;

import com.galranex.ecore.EObjectImplEx;
import com.galranex.forms.form.instance.DynamicPropertyHolder;
import com.galranex.forms.form.instance.FormPackage;

import org.eclipse.emf.ecore.EClass;

/**
 * <!-- begin-user-doc --> An implementation of the model object '<em><b>Dynamic Property Holder</b></em>'. <!--
 * end-user-doc -->
 *
 * @generated
 */
public class DynamicPropertyHolderImpl extends EObjectImplEx implements DynamicPropertyHolder {


    /**
     * <!-- begin-user-doc --> <!-- end-user-doc -->
     *
     * @generated
     */
    @Override
    protected EClass eStaticClass() {
        return FormPackage.Literals.DYNAMIC_PROPERTY_HOLDER;
    }

    @Override
    public Object getRestEndPtPropertiesToMonitor() {
        throw new UnsupportedOperationException();
        
    }

    
    @Override
    public Object getDynamicPropertiesForEndPt(int endPtFeatureId) {
        throw new UnsupportedOperationException();
    }

    @Override
    public Object getDynamicPropertyBindings(int dynamicPropertyFeatureId) {
        throw new UnsupportedOperationException();
    }

    @Override
    public void setDynamicProperty(int dynamicPropertyFeatureId, Object data) {
        throw new UnsupportedOperationException();
    }

    @Override
    public void setDynamicPropertyError(int dynamicPropertyFeatureId, String errorMsg) {
        throw new UnsupportedOperationException();
    }

} // DynamicPropertyHolderImpl
