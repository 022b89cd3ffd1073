package com.galranex.forms.document.instance;

import java.util.List;

/**
 * <p/>
 * This class represents an Element Node, the common super type of ComplexElement and SimpleElement
 */
public interface Element extends Particle {

	/**
	 * element ::= attribute*
	 */
	List<Attribute> getAttributes();

	/**
	 * Represents xsi:nil property. This takes value true when there is an attribute
	 * xsi:nil="true" in the document.
	 */
	boolean isNil();
	/**
	 * This is feature ELEMENT__NIL, id 16, placed right after the attributes list at id 15.
	 */
	void setNil(boolean b);

}
