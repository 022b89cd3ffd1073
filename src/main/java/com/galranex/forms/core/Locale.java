/*
 * A named node with settable id, owner id and kind strings.
 */
package com.galranex.forms.core;

public interface Locale extends NamedNode {
	String getId();
	void setId(String value);
	String getOwnerId();
	void setOwnerId(String value);
	String getKind();
	void setKind(String value);
}
