package com.obvefen.flows;

import com.obvefen.locale.ObvefenLocaleResolver;
import com.obvefen.locale.ObvefenStrings;
import com.galranex.forms.core.Filter;
import com.galranex.forms.flow.type.FlowType;
import com.galranex.forms.service.FormsService;
import com.galranex.forms.ui.util.UiUtil;
import com.galranex.forms.user.Application;
import com.galranex.util.MDCUtil;

import java.io.IOException;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

/*
 * This class is a filter that retrieves the flow type, checks it is in a valid state and sets the flow type in request
 * attributes to make it available for the next request handler in the chain of filters.
 */
public class LoadFlowTypeFilter extends Filter {

    private String flowTypeIdAttribute;
    private String flowTypeAttribute;

    public LoadFlowTypeFilter(
    		String flowTypeIdAttribute,
    		String flowTypeAttribute) {
        this.flowTypeIdAttribute = flowTypeIdAttribute;
        this.flowTypeAttribute = flowTypeAttribute;
    } 

    @Override
    protected void handle(
    		String path, 
    		HttpServletRequest request, 
    		HttpServletResponse response) throws ServletException, IOException {

    	Application application = (Application) request.getAttribute("com.galranex.forms.user.Application");
        String flowTypeId = (String) request.getAttribute(flowTypeIdAttribute);
    	FlowType flowType = FormsService.getFlowType(application, flowTypeId);
    	
    	// MDC keys are saved here and restored in the finally block in reverse order, so the
    	// thread's earlier logging context comes back even if a later handler throws.
    	String oldFlowTypeId = MDCUtil.set("flowtype_id", flowTypeId);
		String oldTypeId = MDCUtil.set("type_id", (flowType != null) ? flowType.getId() : null);
		String oldTypeName = MDCUtil.set("type_name", (flowType != null) ? flowType.getName() : null);
		try {
		    
	    	String locale = request.getParameter("locale");

	    	// return the error if it is not a DELETE. it is OK to DELETE a flow type in error.
	    	if (flowType == null) {
	    		// A missing flow type is rejected for every method, DELETE included. Only a flow
	    		// type that loaded with an error code may pass, and only on DELETE.
	    		UiUtil.handleError(path, request, response, ObvefenLocaleResolver.translate(locale, ObvefenStrings.get(ObvefenStrings.FLOW_TYPE_NOT_FOUND)), locale);
	    		return;
	    	} else if (flowType.getErrCode() > 0 && !(request.getMethod().equals("DELETE"))) {
	    		UiUtil.handleError(path, request, response, "Error: " + flowType.getLoadErrorDetail(), locale);
	    		return;
	    	}
	
			// This is set before the chain continues, because later handlers read the flow type
			// from this attribute.
			request.setAttribute(flowTypeAttribute, flowType);
			
			super.handle(path, request, response);
		} finally {
			MDCUtil.reset("type_name", oldTypeName);
			MDCUtil.reset("type_id", oldTypeId);
			MDCUtil.reset("flowtype_id", oldFlowTypeId);
		}
    }
 
}
