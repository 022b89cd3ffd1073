package com.galranex.forms.document.instance;

import com.galranex.forms.core.Instance;
import com.galranex.forms.core.NamedNode;

/**
 * <p/>
 * This class represents an Node within a Domain Model project
 */
public interface Node extends Instance, NamedNode {

	/**
	 * node ::= {@link NamedNode} nodeType! nodeNamespace minOccurs
	 */
	Node getParent();
	void setParent(Node node);

	/**
	 * node ::= {@link NamedNode} nodeType! nodeNamespace minOccurs
	 */
	boolean isValid();
	void setValid(boolean isValid);

	/**
	 * node ::= {@link NamedNode} nodeType! nodeNamespace minOccurs
	 */
	String getNamespace();
	void setNamespace(String namespace);

	/**
	 * node ::= {@link NamedNode} nodeType! nodeNamespace minOccurs
	 */
	short getMinOccurs();
	void setMinOccurs(short minOccurs);
	/**
	 * minOccurs is unsettable. unsetMinOccurs clears an explicit value, and isSetMinOccurs tells
	 * whether one was given, which reading zero alone cannot show.
	 */
	void unsetMinOccurs();
	boolean isSetMinOccurs();

	/**
	 * node ::= {@link NamedNode} nodeType! nodeNamespace minOccurs
	 */
	boolean isProxy();
	void setProxy(boolean proxy);

    Document getDocument();
}
