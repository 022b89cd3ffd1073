/*
 * Value holder that records the application, type id and type version of its stored instance, and
 * resolves that type and instance against a user or an application.
 */
package com.galranex.forms.storage.cache;

import com.galranex.forms.core.Instance;
import com.galranex.forms.core.Type;
import com.galranex.forms.user.Application;
import com.galranex.forms.user.User;

public interface TypedHolder extends ValueHolder {
	String getAppId();
	String getTypeId();
	int getTypeVersion();

	boolean is(Type type);

	Type getType(User user);
	Type getType(Application app);

	Instance getValue(Application app);
}
