/*
 * Resolves a cached flow for the request and runs the rest of the chain while holding the flow's
 * monitor. It checks the editing-copy cache (FlowTypeHolder) first and the running-flow cache
 * (FlowHolder) second. Locale, logging context, tracking id and device are set around the chain.
 * Afterwards the logging and tracking state are restored, and the holder is written back to the
 * cache if the flow's change timestamp moved.
 */
package com.obvefen.flows;

import com.obvefen.locale.LocaleInfo;
import com.obvefen.locale.ObvefenLocaleResolver;
import com.obvefen.locale.ObvefenStrings;
import com.obvefen.security.Subject;
import com.galranex.cache.FlowHolder;
import com.galranex.cache.FlowTypeHolder;
import com.galranex.forms.core.DeviceFilter;
import com.galranex.forms.core.Redirector;
import com.galranex.forms.flow.instance.Flow;
import com.galranex.forms.flow.type.FlowType;
import com.galranex.forms.locale.FlowLocaleResolver;
import com.galranex.forms.storage.cache.CollectionManager;
import com.galranex.forms.storage.cache.ValueHolder;
import com.galranex.forms.ui.util.AuthUtil;
import com.galranex.forms.user.Application;
import com.galranex.forms.user.Tenant;
import com.galranex.util.ConfigurationAdapter;
import com.galranex.util.ContentChangedAdapter;
import com.galranex.util.MDCUtil;

import java.io.IOException;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

/**
 * Loads the flow named by the flow id attribute from the instance cache: the flow being edited
 * (held with its editing flow type) or else the running flow. The flow is handled under its lock,
 * with its locale and device set, and the cached holder is updated when the flow changed.
 */
public class LoadFlowFilter extends DeviceFilter {

    private final String flowIdAttribute;
    private final String flowAttribute;
    private final Redirector errorRedirector;

    public LoadFlowFilter(String flowIdAttribute, String flowAttribute, Redirector errorRedirector) {
        this.flowIdAttribute = flowIdAttribute;
        this.flowAttribute = flowAttribute;
        this.errorRedirector = errorRedirector;
    }

    @Override
    protected void handle(String path, HttpServletRequest request, HttpServletResponse response)
            throws ServletException, IOException {
        Tenant tenant = (Tenant) request.getAttribute("com.galranex.forms.user.Tenant");
        Application application = (Application) request.getAttribute("com.galranex.forms.user.Application");
        String flowId = (String) request.getAttribute(flowIdAttribute);
        // The subject is derived from the flow id the same way FlowTypeResource does when it
        // caches a new flow, so the cache key matches.
        Subject subject = AuthUtil.getSubjectApiKey(request, flowId, null);

        Flow flow = null;
        ValueHolder holder = CollectionManager.get().get(subject, FlowTypeHolder.class, tenant.getId(), flowId);
        if (holder != null) {
            flow = ((FlowTypeHolder) holder).getValue(application);
        }
        if (flow == null) {
            // holder is reassigned here, so the holder updated at the end is always the one that
            // yielded the flow.
            holder = CollectionManager.get().get(subject, FlowHolder.class, tenant.getId(), flowId);
            if (holder != null) {
                flow = ((FlowHolder) holder).getValue(application);
            }
        }
        // A missing flow is reported both as request attributes for the error page and as response
        // headers, and then the chain stops.
        if (flow == null) {
            String locale = request.getParameter("locale");
            request.setAttribute("obvefen.app.error.title", ObvefenLocaleResolver.translate(locale, "Error"));
            request.setAttribute("obvefen.app.error.message", ObvefenLocaleResolver.translate(locale, ObvefenStrings.get(16535)));
            response.setHeader("obvefen.app.error.title", ObvefenLocaleResolver.translate(locale, "Error"));
            response.setHeader("obvefen.app.error.message", ObvefenLocaleResolver.translate(locale, ObvefenStrings.get(16535)));
            errorRedirector.handle(path, request, response);
            return;
        }

        // Requests on the same flow object run one at a time, since the chain may change the flow.
        synchronized (flow) {
            // Locale order is the flow's stored locale, then the locale parameter, with an empty
            // value counting as absent. Whichever localeInfo is chosen is written back to the
            // flow.
            String locale = FlowLocaleResolver.get(flow).getLocale();
            if (locale == null || locale.length() == 0) {
                locale = request.getParameter("locale");
            }
            if (locale != null && locale.length() > 0) {
                request.setAttribute("locale", locale);
            }
            LocaleInfo localeInfo = (LocaleInfo) request.getAttribute("localeInfo");
            if (localeInfo == null) {
                localeInfo = ObvefenLocaleResolver.getLocaleInfo(request.getLocale(), locale);
                request.setAttribute("localeInfo", localeInfo);
            }
            FlowLocaleResolver.get(flow).setLocale(localeInfo.getLocalePrefString());

            FlowType flowType = (FlowType) flow.getType();
            String oldFlowId = MDCUtil.set("flow_id", flowId);
            String oldTypeId = MDCUtil.set("type_id", flowType.getId());
            String oldTypeName = MDCUtil.set("type_name", flowType.getName());
            String reqTrackingId = (String) request.getAttribute("obvefen.forms.tracking.id");
            ContentChangedAdapter changes = ContentChangedAdapter.getAdapter(flow);
            // The change timestamp is read before the chain runs. A value of -1 marks a flow
            // without the adapter, and such a flow is never written back.
            long stamp = changes != null ? changes.getTimestamp() : -1;
            try {
                if (flowType.getTrackingId() != null && flowType.getTrackingId().length() > 0) {
                    request.setAttribute("obvefen.forms.tracking.id", flowType.getTrackingId());
                }
                request.setAttribute(flowAttribute, flow);
                setDevice(ConfigurationAdapter.get(flow), request);
                super.handle(path, request, response);
            } finally {
                // Restored even when the saved value is null, so the flow type's tracking id does
                // not carry past this flow.
                request.setAttribute("obvefen.forms.tracking.id", reqTrackingId);
                // For example, a stamp of 100 before and 105 after means the chain changed the
                // flow, so the holder is stored again; equal stamps skip the write.
                if (stamp < (changes != null ? changes.getTimestamp() : -1)) {
                    holder.update(CollectionManager.get());
                }
                // MDC keys are reset to their previous values in the reverse order of setting.
                MDCUtil.reset("type_name", oldTypeName);
                MDCUtil.reset("type_id", oldTypeId);
                MDCUtil.reset("flow_id", oldFlowId);
            }
        }
    }
}
