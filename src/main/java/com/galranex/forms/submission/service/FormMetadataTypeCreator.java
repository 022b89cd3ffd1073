/*
 * Finds or builds the stored metadata record of a type, keyed by tenant, owner, application and
 * type id, all taken from the application and its owner. Creation fills these keys and then copies
 * name and deploy state through update, which can also be called alone to refresh an existing
 * record.
 */
package com.galranex.forms.submission.service;

import com.galranex.forms.core.DeployableType;
import com.galranex.forms.core.NamedNode;
import com.galranex.forms.core.Type;
import com.galranex.forms.submission.type.FormMetadataType;
import com.galranex.forms.submission.type.SubmissionTypeFactory;
import com.galranex.forms.user.Application;
import com.galranex.util.UUIDGenerator;

/**
 * Creates the stored metadata (name and deploy state) of a form or flow type.
 */
public class FormMetadataTypeCreator {

    /**
     * Returns the stored metadata of the type, creating and saving it when there is none.
     */
    public static FormMetadataType getOrCreateFormMetadataType(FormSubmissionService ss, Application app, Type type) {
        String tenantId = app.getOwner().getTenant().getId();
        FormMetadataType fmt = ss.findFormMetadataType(tenantId, app.getOwner().getId(), app.getId(), type.getId());
        // An existing record is returned as stored; its name and deploy state are not refreshed
        // here.
        if (fmt == null) {
            fmt = createFormMetadataType(app, type);
            ss.save(fmt);
        }
        return fmt;
    }

    public static FormMetadataType createFormMetadataType(Application app, Type type) {
        FormMetadataType fmt = SubmissionTypeFactory.eINSTANCE.createFormMetadataType();
        fmt.setId(UUIDGenerator.generateUUID());
        fmt.setTenantId(app.getOwner().getTenant().getId());
        fmt.setOwnerId(app.getOwner().getId());
        fmt.setApplicationId(app.getId());
        fmt.setFormTypeId(type.getId());
        update(fmt, type);
        return fmt;
    }

    /**
     * Copies the name and deploy state of the type into the metadata.
     */
    public static void update(FormMetadataType fmt, Type type) {
        // Each field is copied only when the type provides it, so a type without a name, or with a
        // null deploy state, leaves the previous value in place.
        if (type instanceof NamedNode) {
            fmt.setName(((NamedNode) type).getName());
        }
        if (type instanceof DeployableType && ((DeployableType) type).getDeployState() != null) {
            fmt.setDeployState(((DeployableType) type).getDeployState().getLiteral());
        }
    }
}
