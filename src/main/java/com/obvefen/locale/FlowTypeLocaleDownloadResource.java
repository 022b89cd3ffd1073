/*
 * Reuses the form type download handler unchanged; its GET handler already dispatches flow types
 * itself.
 */
package com.obvefen.locale;

/**
 * Downloads the uploaded translation file of a locale of a flow type.
 */
public class FlowTypeLocaleDownloadResource extends FormTypeLocaleDownloadResource {

    public FlowTypeLocaleDownloadResource(String typeAttribute) {
        super(typeAttribute);
    }
}
