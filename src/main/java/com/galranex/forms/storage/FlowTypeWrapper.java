/*
 * Extends Wrapper with a get and set pair for one FlowType.
 */
package com.galranex.forms.storage;

import com.galranex.forms.flow.type.FlowType;

public interface FlowTypeWrapper extends Wrapper
{
	FlowType getFlowType();
	void setFlowType(FlowType value);
}
