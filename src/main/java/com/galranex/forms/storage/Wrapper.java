/*
 * Declares a BaseNode that holds a Metadata object through a getter and setter.
 */
package com.galranex.forms.storage;

import com.galranex.forms.core.BaseNode;

public interface Wrapper extends BaseNode {

	public Metadata getMetadata();

	public void setMetadata(Metadata value);

}
