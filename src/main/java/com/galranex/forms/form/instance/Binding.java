/*
 * Declares what a form binding holds: its control, its parent binding and child bindings, the
 * bound node or nodes, occurrence bounds as short values, validity, name, allowed values, values
 * and nillability. Most attributes come with unset and isSet pairs, while nil status can only be
 * read here. createNode, removeNode and nilNode each return a Node.
 */
package com.galranex.forms.form.instance;

import com.galranex.forms.core.Instance;
import com.galranex.forms.document.instance.Node;
import com.galranex.forms.document.instance.Value;

import java.util.List;

/**
 * Links a control to the document nodes it reads and writes; bindings nest like the controls they serve.
 */
public interface Binding extends Instance {
	Control getControl();

	void setControl(Control value);

	Binding getParentBinding();

	void setParentBinding(Binding value);

	List<Binding> getBindings();

	Object getNode();

	boolean isSetNode();

	List<Object> getNodes();

	void unsetNodes();

	boolean isSetNodes();

	short getMinOccurs();

	void setMinOccurs(short value);

	void unsetMinOccurs();

	boolean isSetMinOccurs();

	short getMaxOccurs();

	void setMaxOccurs(short value);

	void unsetMaxOccurs();

	boolean isSetMaxOccurs();

	boolean isValid();

	void setValid(boolean value);

	String getName();

	void setName(String value);

	void unsetName();

	boolean isSetName();

	List<String> getAllowedValues();

	void unsetAllowedValues();

	boolean isSetAllowedValues();

	List<Value> getValues();

	void unsetValues();

	boolean isSetValues();

	boolean isNil();

	boolean isNillable();

	void setNillable(boolean value);

	void unsetNillable();

	boolean isSetNillable();

	Node createNode(boolean force);

	Node removeNode();

	/**
	 * String-list form of the values, paired with getValuesAsStringList, alongside the Value list
	 * from getValues.
	 */
	void setValuesAsStringList(List<String> newValues);

	List<String> getValuesAsStringList();

	Node nilNode();
}
