package com.galranex.forms.locale;

import com.galranex.forms.flow.instance.Flow;

/**
 *
 * Resolves flow String bundle per flow instance. Do not use this
 * when you just need the strings for a flow type. There is a
 * FlowTypeLocaleResolver for that instead.
 */
public class FlowLocaleResolver extends LocaleResolver {
	/**
	 * Returns the resolver already attached to the flow, as looked up by getAdapter for this
	 * class.
	 */
	public static FlowLocaleResolver get(Flow target) {
		return getAdapter(target, FlowLocaleResolver.class);
	}

	/**
	 * Registers under FlowLocaleResolver.class, the same class get() looks up.
	 */
	public FlowLocaleResolver(Flow target) {
		super(target, FlowLocaleResolver.class);
	}
}
