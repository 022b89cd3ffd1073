/*
 * Resolves a type id against the application's form types first and its flow types second. Unknown
 * types and types that failed to load go to the error page. Otherwise the chain runs with the type
 * in the request and its id in the logging context.
 */
package com.obvefen.flows;

import com.obvefen.locale.ObvefenLocaleResolver;
import com.obvefen.locale.ObvefenStrings;
import com.galranex.forms.core.Filter;
import com.galranex.forms.core.Redirector;
import com.galranex.forms.core.Type;
import com.galranex.forms.service.FormsService;
import com.galranex.forms.user.Application;
import com.galranex.util.MDCUtil;

import java.io.IOException;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

/**
 * Loads the form type, or else the flow type, of the application named by the id attribute into
 * the type attribute; an unknown id goes to the error page.
 */
public class LoadFormOrFlowTypeFilter extends Filter {

    private final String typeIdAttribute;
    private final String typeAttribute;
    private final Redirector errorPage;

    public LoadFormOrFlowTypeFilter(String typeIdAttribute, String typeAttribute, Redirector errorPage) {
        this.typeIdAttribute = typeIdAttribute;
        this.typeAttribute = typeAttribute;
        this.errorPage = errorPage;
    }

    @Override
    protected void handle(String path, HttpServletRequest request, HttpServletResponse response)
            throws ServletException, IOException {
        Application application = (Application) request.getAttribute("com.galranex.forms.user.Application");
        String typeId = (String) request.getAttribute(typeIdAttribute);
        Type type = FormsService.getFormType(application, typeId);
        if (type == null) {
            // When an id names both a form type and a flow type, the form type wins.
            type = FormsService.getFlowType(application, typeId);
        }
        // A type that exists but reports an error code above zero is treated like a missing one,
        // except that its load error detail becomes the message.
        if (type == null || type.getErrCode() > 0) {
            String locale = request.getParameter("locale");
            request.setAttribute("obvefen.app.error.title", ObvefenLocaleResolver.translate(locale, "Error"));
            request.setAttribute("obvefen.app.error.message", ObvefenLocaleResolver.translate(locale,
                    type == null ? ObvefenStrings.get(91028) : "Error: " + type.getLoadErrorDetail()));
            errorPage.handle(path, request, response);
            return;
        }
        // The previous type_id is restored in finally, so nested filters that also set it, such as
        // LoadFlowFilter, leave the outer value intact.
        String oldTypeId = MDCUtil.set("type_id", typeId);
        try {
            request.setAttribute(typeAttribute, type);
            super.handle(path, request, response);
        } finally {
            MDCUtil.reset("type_id", oldTypeId);
        }
    }
}
