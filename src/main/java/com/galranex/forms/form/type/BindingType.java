package com.galranex.forms.form.type;

import com.galranex.forms.core.Type;

import java.util.List;

import org.eclipse.xsd.XSDTypeDefinition;

/**
 * Binds a control to a data path. Bindings nest through the parent reference and the
 * getBindingTypes list.
 */
public interface BindingType extends Type {
	
	String getPath();

	void setPath(String path);

	/**
	 * Returns the value of the '<em><b>Control Type</b></em>' container reference.
	 */
	ControlType getControlType();

	/**
	 * Sets the value of the '{@link com.galranex.forms.form.type.BindingType#getControlType <em>Control Type</em>}'
	 * container reference.
	 * 
	 * @param value
	 *            the new value of the '<em>Control Type</em>' container reference.
	 */
	void setControlType(ControlType value);

	String getPathType();

	void setPathType(String value);

	/**
	 * Returns the value of the '<em><b>Parent Binding Type</b></em>' container reference.
	 */
	BindingType getParentBindingType();

	/**
	 * Sets the value of the '{@link com.galranex.forms.form.type.BindingType#getParentBindingType <em>Parent Binding Type</em>}
	 * ' container reference.
	 * 
	 * @param value
	 *            the new value of the '<em>Parent Binding Type</em>' container reference.
	 */
	void setParentBindingType(BindingType value);

	List<BindingType> getBindingTypes();

	Object getNodeType();

	void setNodeType(Object value);

	boolean isTyped();

	String getPattern();

	void setPattern(String value);

	XSDTypeDefinition getTypeDefinition();

	void setTypeDefinition(XSDTypeDefinition value);

	/**
	 * The unset and isSet pair tells a value that was never set apart from one set explicitly.
	 */
	void unsetTypeDefinition();

	boolean isSetTypeDefinition();

	boolean isRelative();

	void setRelative(boolean value);

	boolean isAllowedValuesOpen();

	void setAllowedValuesOpen(boolean value);

	/**
	 * The getter alone can't tell an unset flag from one set to its default value, so check
	 * isSetAllowedValuesOpen.
	 */
	void unsetAllowedValuesOpen();

	boolean isSetAllowedValuesOpen();

	String getSavedNodeTypeId();

	void setSavedNodeTypeId(String value);

	/**
	 * As with the type definition, isSetSavedNodeTypeId tells an explicit id apart from no id.
	 */
	void unsetSavedNodeTypeId();

	boolean isSetSavedNodeTypeId();

	boolean isTypedRequired();

}
