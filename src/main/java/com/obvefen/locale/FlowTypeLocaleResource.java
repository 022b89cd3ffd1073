/*
 * Reuses the form type locale handlers unchanged; they already branch on whether the request's
 * type is a FlowType.
 */
package com.obvefen.locale;

import com.galranex.forms.core.Redirector;

/**
 * The translations of a flow type: GET lists its uploaded locales, POST uploads the properties
 * file of a locale.
 */
public class FlowTypeLocaleResource extends FormTypeLocaleResource {

    public FlowTypeLocaleResource(String typeAttribute, Redirector localesPage) {
        super(typeAttribute, localesPage);
    }
}
