/*
 * Looks up a form generation mapping by the id held in a request attribute and hands it to the
 * next handlers in the chain. When the request carries a flow, the flow type is searched first and
 * then its activity types in order. Only when there is no flow is the type of the form searched. A
 * missing mapping ends the request with 404 and stops the chain. Otherwise the mapping is stored
 * under the configured attribute before super.handle continues.
 */
package com.obvefen.flows;

import com.galranex.forms.core.Filter;
import com.galranex.forms.document.mapping.FormGenerationContainer;
import com.galranex.forms.document.mapping.FormGenerationMapping;
import com.galranex.forms.flow.instance.Flow;
import com.galranex.forms.flow.type.ActivityType;
import com.galranex.forms.flow.type.FlowType;
import com.galranex.forms.form.instance.Form;

import java.io.IOException;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

/**
 * Finds the generated form (form generation mapping) named by the id attribute in the form type of
 * the form, or in the flow type and its activity types, and sets it for the next handlers.
 */
public class LoadGeneratedFormFilter extends Filter {

    /**
     * Names of request attributes, not values: three are read by handle and generatedFormAttribute
     * is written by it.
     */
    private final String formAttribute;
    private final String flowAttribute;
    private final String generatedFormIdAttribute;
    private final String generatedFormAttribute;

    public LoadGeneratedFormFilter(String formAttribute, String flowAttribute, String generatedFormIdAttribute,
            String generatedFormAttribute) {
        this.formAttribute = formAttribute;
        this.flowAttribute = flowAttribute;
        this.generatedFormIdAttribute = generatedFormIdAttribute;
        this.generatedFormAttribute = generatedFormAttribute;
    }

    @Override
    protected void handle(String path, HttpServletRequest request, HttpServletResponse response)
            throws ServletException, IOException {
        String id = (String) request.getAttribute(generatedFormIdAttribute);
        Flow flow = (Flow) request.getAttribute(flowAttribute);
        Form form = (Form) request.getAttribute(formAttribute);
        FormGenerationMapping mapping = null;
        // A flow takes precedence, so a form attribute on the same request is ignored whenever a
        // flow is present.
        if (flow != null) {
            FlowType flowType = (FlowType) flow.getType();
            mapping = find(flowType, id);
            for (ActivityType at : flowType.getActivityTypes()) {
                // The mapping == null test keeps the first match, so a flow-type mapping shadows
                // activity mappings with the same id; activity types that are not containers are
                // skipped.
                if (mapping == null && at instanceof FormGenerationContainer) {
                    mapping = find((FormGenerationContainer) at, id);
                }
            }
        } else if (form != null && form.getType() instanceof FormGenerationContainer) {
            mapping = find((FormGenerationContainer) form.getType(), id);
        }
        // This also covers a form whose type is not a FormGenerationContainer and a request with
        // neither flow nor form.
        if (mapping == null) {
            response.sendError(HttpServletResponse.SC_NOT_FOUND, "Generated form " + id + " not found");
            return;
        }
        request.setAttribute(generatedFormAttribute, mapping);
        super.handle(path, request, response);
    }

    private static FormGenerationMapping find(FormGenerationContainer container, String id) {
        for (FormGenerationMapping fgm : container.getFormGenerationMappings()) {
            // Calls equals on the stored id, so a null requested id matches nothing and ends in
            // 404.
            if (fgm.getId().equals(id)) {
                return fgm;
            }
        }
        return null;
    }
}
