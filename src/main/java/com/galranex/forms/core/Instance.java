package com.galranex.forms.core;

/**
 * 
 * An Instance is a BaseNode model object with a Type and an external id.
 */
public interface Instance extends BaseNode {
	/**
	 * Returns the value of the '<em><b>Type</b></em>' reference.
	 */
	Type getType();

	/**
	 * Sets the value of the '{@link com.galranex.forms.core.Instance#getType
	 * <em>Type</em>}' reference.
	 */
	void setType(Type value);

	/**
	 * Returns the value of the '<em><b>Ext Id</b></em>' attribute.
	 */
	String getExtId();

	/**
	 * Sets the value of the '{@link com.galranex.forms.core.Instance#getExtId
	 * <em>Ext Id</em>}' attribute.
	 */
	void setExtId(String value);

} // Instance
