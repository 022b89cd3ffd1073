/*
 * Extends Wrapper with separate get and set pairs for a Flow and an Application.
 */
package com.galranex.forms.storage;

import com.galranex.forms.flow.instance.Flow;
import com.galranex.forms.user.Application;

public interface FlowWrapper extends Wrapper
{

	Flow getFlow();
	void setFlow(Flow value);
	Application getApplication();
	void setApplication(Application value);

}
