package com.galranex.forms.flow.instance;

/**
 * <!-- end-user-doc --> -->
 * 
 * 
 *         {@generated}
 * @see com.galranex.forms.flow.instance.FlowPackage#getHttpWaitNotifyActivity()
 * @model
 */
public interface HttpWaitNotifyActivity extends WaitNotifyActivity {
	
	/**
	 * Gets the url to connect to.
	 *
	 * @return the url
     * @generated
     * @model
     */
    String getUrl();
	
    /**
     * Sets the url to connect to.
     * @param url the url
     * @see #getUrl()
     */
    void setUrl(String url);
}
