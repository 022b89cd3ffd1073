/*
 * Collects the form and flow types that other designers of the tenant shared with the current
 * subject for editing, and forwards them to a list page. Secured resources granted EDIT are found
 * through the flow submission service. Each resource id is split into type, application, owner and
 * tenant; the owner's application is then loaded and the type is looked up in it.
 * makeSharedItemsURL builds the URL of the shared list for the current subject.
 */
package com.obvefen.shared;

import com.obvefen.security.Subject;
import com.galranex.forms.core.Handler;
import com.galranex.forms.core.Redirector;
import com.galranex.forms.core.Resource;
import com.galranex.forms.flow.type.FlowType;
import com.galranex.forms.form.type.FormType;
import com.galranex.forms.security.Operation;
import com.galranex.forms.security.ResourceType;
import com.galranex.forms.security.SecuredResource;
import com.galranex.forms.service.FormsService;
import com.galranex.forms.ui.util.AuthUtil;
import com.galranex.forms.user.Application;
import com.galranex.forms.user.Tenant;
import com.galranex.forms.user.User;
import com.galranex.forms.web.ApplicationContainer;
import com.galranex.forms.web.Users;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

/**
 * Lists the forms and flows of other designers that the subject was given to edit.
 */
public class SharedItemsResource extends Resource {

    public static String makeSharedItemsURL(HttpServletRequest request) {
        Subject subject = AuthUtil.getCurrentSubject(request);
        // For example, tenant t1 and subject alice give /tn/t1/subject/alice/shared, which is
        // passed to ApplicationContainer.generateUrl.
        return ApplicationContainer.generateUrl(request, "/tn/" + subject.getTenantId() + "/subject/" + subject.getId() + "/shared");
    }

    public SharedItemsResource(final String listUrl) {
        handle("GET", new Handler() {
            @Override
            public void handle(String path, HttpServletRequest request, HttpServletResponse response)
                    throws ServletException, IOException {
                Tenant tenant = (Tenant) request.getAttribute("com.galranex.forms.user.Tenant");
                Subject subject = AuthUtil.getCurrentSubject(request);
                List<FormType> formTypes = new ArrayList<FormType>();
                List<FlowType> flowTypes = new ArrayList<FlowType>();
                // Only grants of the EDIT operation are searched for.
                List<SecuredResource> resources = ApplicationContainer.getFlowSubmissionService()
                        .findSecuredResources(tenant.getId(), subject, Collections.singletonList(Operation.EDIT), null);
                for (SecuredResource sr : resources) {
                    // resource ids are "typeId!appId!ownerId!tenantId"
                    String[] ids = sr.getResourceId().split("!");
                    // Ids with fewer than four parts, ids of another tenant and items the subject
                    // owns are skipped, so only other designers' items in this tenant remain. For
                    // example, f1!app1!bob!t1 seen by alice in t1 is kept.
                    if (ids.length < 4 || !tenant.getId().equals(ids[3]) || subject.getId().equals(ids[2])) {
                        continue;
                    }
                    User owner = Users.getInstance().getUser(tenant, ids[2]);
                    Application app = owner == null ? null : owner.getApplication(ids[1]);
                    // An unknown owner, or an application the owner does not have, drops the item.
                    if (app == null) {
                        continue;
                    }
                    // Resource types other than FORM and FLOW are ignored.
                    if (sr.getResourceType() == ResourceType.FORM) {
                        FormType ft = FormsService.getFormType(app, ids[0]);
                        // The contains check keeps one entry per type when several grants point at
                        // the same type.
                        if (ft != null && !formTypes.contains(ft)) {
                            formTypes.add(ft);
                        }
                    } else if (sr.getResourceType() == ResourceType.FLOW) {
                        FlowType ft = FormsService.getFlowType(app, ids[0]);
                        if (ft != null && !flowTypes.contains(ft)) {
                            flowTypes.add(ft);
                        }
                    }
                }
                request.setAttribute("shared.formtypes", formTypes);
                request.setAttribute("shared.flowtypes", flowTypes);
                request.setAttribute("backlink", "SHARED-ITEMS");
                new Redirector(listUrl).forward().handle(path, request, response);
            }
        });
    }
}
