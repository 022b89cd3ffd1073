/*
 * Locale resolver for a single form instance; get looks it up by this class, the same class the
 * constructor hands to the base adapter.
 */
package com.galranex.forms.locale;

import com.galranex.forms.form.instance.Form;

/**
 *
 * Resolves form instance strings
 */
public class FormLocaleResolver extends LocaleResolver {
	public static FormLocaleResolver get(Form target) {
		return getAdapter(target, FormLocaleResolver.class);
	}

	public FormLocaleResolver(Form target) {
		super(target, FormLocaleResolver.class);
    }
}
