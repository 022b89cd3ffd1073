/*
 * Resolves names through a delegate resolver and falls back to a fixed map of extra parameters
 * when there is no delegate or it returns null.
 */
package com.galranex.util;

import java.util.Collections;
import java.util.Map;

public class ParameterDecoratedResolver implements ValueResolver {

	private ValueResolver	_delegateResolver;
	private Map<String,String> _extraParamsToResolve;

	public ParameterDecoratedResolver(ValueResolver delegateResolver, Map<String,String> extraParamsToResolve) {
		_delegateResolver = delegateResolver;
		_extraParamsToResolve = extraParamsToResolve;
		// A null map becomes an empty one, so later lookups need no null check.
		if (_extraParamsToResolve == null) {
			_extraParamsToResolve = Collections.emptyMap();
		}
	}

	@Override
	public String resolve(String name) {
		String value = null;

		if (_delegateResolver != null)
			value = _delegateResolver.resolve(name);

		if (value == null) {
			return resolveExtraStuff(name);
		}

		return value;
	}

	@Override
	public String resolve(String name, String separator) {
		String value = null;

		if (_delegateResolver != null)
			value = _delegateResolver.resolve(name, separator);

		if (value == null) {
			// The fallback ignores the separator and looks up the plain name.
			return resolveExtraStuff(name);
		}

		return value;
	}

	private String resolveExtraStuff(String name) {
		Object value = _extraParamsToResolve.get(name);
		return (value != null ? value.toString() : null);
	}
	
	@Override
	public boolean canResolve(String name) {
			
		// True if either the delegate or the extra map knows the name.
		return (_delegateResolver != null && _delegateResolver.canResolve(name)) || _extraParamsToResolve.containsKey(name);
	}

}
