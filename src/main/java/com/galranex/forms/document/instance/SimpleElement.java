package com.galranex.forms.document.instance;

import java.util.List;

/**
 * <p/>
 * This class represents a SimpleElement which is a specialization of Element
 */
public interface SimpleElement extends Element {

	/**
	 * simpleElement ::= element value+
	 */
	List<Value> getValues();
	
	/**
	 * The values list above is stored as SIMPLE_ELEMENT__VALUES, feature id 17.
	 */
	String getValuesAsString();
	

}
