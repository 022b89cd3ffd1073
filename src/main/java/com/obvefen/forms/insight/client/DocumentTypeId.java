/*
 * Builds the composite doc type id from type, application and owner ids, in that order, joined
 * with the forms composite separator; SubmissionDAO and BatchOperationDAO rely on this order
 * matching.
 */
package com.obvefen.forms.insight.client;

import com.galranex.forms.service.FormsServiceUtil;

/**
 * Id under which the submissions of a form or flow type are indexed: type, application and owner
 * ids joined like the other composite ids.
 */
public class DocumentTypeId {

    public static String value(String typeId, String applicationId, String ownerId) {
        return typeId + FormsServiceUtil.COMPOSITE_ID_SEPARATOR + applicationId
                + FormsServiceUtil.COMPOSITE_ID_SEPARATOR + ownerId;
    }
}
