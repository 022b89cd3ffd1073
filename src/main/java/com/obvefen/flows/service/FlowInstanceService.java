/*
 * Builds and prepares flow instances outside a running flow request. createFlow makes a new flow
 * of a type and fills it from a saved submission. initializeFlow settles the locale of a flow for
 * the current request and refreshes its parameters. Both end by loading the flow into its
 * parameter resolver, so templates resolved afterwards see the loaded data.
 */
package com.obvefen.flows.service;

import com.obvefen.flows.util.FlowParameterResolver;
import com.obvefen.flows.util.FlowsUtil;
import com.obvefen.locale.LocaleInfo;
import com.obvefen.locale.ObvefenLocaleResolver;
import com.galranex.forms.flow.instance.Flow;
import com.galranex.forms.flow.type.FlowType;
import com.galranex.forms.locale.FlowLocaleResolver;
import com.galranex.forms.submission.instance.FlowSubmission;
import com.galranex.forms.ui.util.AuthUtil;
import com.galranex.forms.web.ApplicationContainer;

import javax.servlet.http.HttpServletRequest;

/**
 * Builds flow instances outside of a running flow request: from a saved flow submission (tasks,
 * escalations) and prepares them for the locale of the request.
 */
public class FlowInstanceService {

    /**
     * A new flow of the flow type holding the documents and the state of the submission.
     */
    public static Flow createFlow(FlowType flowType, FlowSubmission submission) {
        Flow flow = FlowService.createFlow(flowType);
        // A null from FlowService.createFlow is returned as null and the submission is never read.
        if (flow == null) {
            return null;
        }
        try {
            FlowsUtil.initializeFlowFromSubmission(flow, submission, ApplicationContainer.getCatalogResolver());
        } catch (RuntimeException e) {
            // Unchecked exceptions pass through unchanged; only checked ones are wrapped, with the
            // form id and submission id in the message.
            throw e;
        } catch (Exception e) {
            throw new IllegalStateException("Could not load flow " + submission.getFormId() + " from submission " + submission.getId(), e);
        }
        FlowParameterResolver.setParameters(FlowParameterResolver.get(flow), flow);
        return flow;
    }

    /**
     * Sets the locale of the flow (the requested one if given, else the flow's own, else the
     * browser's) and refreshes the flow parameters, with those of the request's subject.
     */
    public static void initializeFlow(HttpServletRequest request, Flow flow, String locale) {
        // An empty or null locale argument falls back to the locale already stored on the flow.
        if (locale == null || locale.length() == 0) {
            locale = FlowLocaleResolver.get(flow).getLocale();
        }
        // A localeInfo already on the request wins, so the locale worked out above is used only
        // when the request has none yet.
        LocaleInfo localeInfo = (LocaleInfo) request.getAttribute("localeInfo");
        if (localeInfo == null) {
            localeInfo = ObvefenLocaleResolver.getLocaleInfo(request.getLocale(), locale);
            request.setAttribute("localeInfo", localeInfo);
        }
        // The flow and the request end up with the same locale preference string.
        FlowLocaleResolver.get(flow).setLocale(localeInfo.getLocalePrefString());
        request.setAttribute("locale", localeInfo.getLocalePrefString());
        FlowParameterResolver.setParameters(FlowParameterResolver.get(flow), flow);
        // Adds the parameters of the request's subject, looked up for this flow's id, to the same
        // resolver after the flow's own.
        FlowParameterResolver.setParameters(FlowParameterResolver.get(flow), AuthUtil.getSubjectApiKey(request, flow.getId(), null));
    }
}
