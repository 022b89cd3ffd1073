package com.galranex.forms.flow.instance;

/**
 * <!-- end-user-doc --> <!-- begin-model-doc --> the activity the
 * ends the form generation and makes the resultant PDF form available for
 * download <!-- end-model-doc -->
 * 
 * 
 *         {@generated}
 * @see com.galranex.forms.flow.instance.FlowPackage#getFormGenerationActivity()
 * @model
 */
public interface FormGenerationActivity extends Activity {
}
