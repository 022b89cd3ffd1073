package com.galranex.forms.flow.instance;

/**
 * <!-- end-user-doc --> <!-- begin-model-doc --> work activity that
 * summarizes the flow by reprinting the last rendered task form <!--
 * end-model-doc -->
 * 
 * 
 *         {@generated}
 * @see com.galranex.forms.flow.instance.FlowPackage#getSummaryActivity()
 * @model
 */
public interface SummaryActivity extends Activity {
}
