package com.galranex.forms.flow.instance;

/**
 * <!-- end-user-doc --> -->
 * 
 * 
 *         {@generated}
 * @see com.galranex.forms.flow.instance.FlowPackage#getWaitNotifyActivity()
 * @model
 */
public interface WaitNotifyActivity extends Activity {
}
