/*
 * Reports on the generated form mappings of the current form type or flow type. With edit=true and
 * action=get-mapping-status, it writes "x=" followed by JSON. Under "mappingStatus" that JSON
 * holds each mapping's state tagged with its id, and under "preconditionStatus" the rule
 * validation results for the form or flow. Without edit=true, a REST call gets the mapping list
 * itself serialized by Jackson; any other request gets an empty response.
 */
package com.galranex.forms.web;

import com.fasterxml.jackson.databind.ObjectMapper;
import com.galranex.forms.core.Handler;
import com.galranex.forms.core.Resource;
import com.galranex.forms.document.mapping.FormGenerationContainer;
import com.galranex.forms.document.mapping.FormGenerationMapping;
import com.galranex.forms.flow.formgen.FormGenerationAdapter;
import com.galranex.forms.flow.instance.Flow;
import com.galranex.forms.form.instance.Form;
import com.galranex.forms.rule.util.RuleValidator;
import com.galranex.forms.ui.util.UiUtil;

import java.io.IOException;
import java.util.List;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.json.JSONArray;
import org.json.JSONObject;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class GeneratedFormsResource extends Resource {

    public static final Logger LOGGER = LoggerFactory.getLogger("com.obvefen.flows.GeneratedFormsResource");

    public GeneratedFormsResource(final String applicationAttribute,
                                 final String formAttribute,
                                 final String flowAttribute) {
        handle("GET", new Handler() {
            @Override
            public void handle(String path, HttpServletRequest request, HttpServletResponse response) throws ServletException, IOException {
                Form f = (Form) request.getAttribute(formAttribute);
                Flow fl = (Flow) request.getAttribute(flowAttribute);
                FormGenerationContainer fgc = null;
                // The container is the flow's type when a flow attribute is set, otherwise the
                // form's type; either way it must be a FormGenerationContainer.
                if(fl != null){
                    fgc = (FormGenerationContainer)fl.getType();
                } else {
                    fgc = (FormGenerationContainer)f.getType();
                }
                String edit = request.getParameter("edit");
                if ("true".equals(edit)) {
                    String action = request.getParameter("action");
                    if (!"get-mapping-status".equals(action)) {
                        response.sendError(404);
                        return;
                    }
                    try {
                        JSONObject jResults = new JSONObject();
                        JSONArray jData = new JSONArray();
                        jResults.put("mappingStatus", jData);

                        for (FormGenerationMapping fgm : fgc.getFormGenerationMappings()) {
                            FormGenerationAdapter fga = FormGenerationAdapter.get(fgm);
                            // Each entry is the JSON of the adapter's current mapping state, with
                            // the mapping's "id" added.
                            JSONObject jObj = fga.getMappingStatus().getState().toJson();
                            jObj.put("id", fgm.getId());
                            jData.put(jObj);
                        }

                        // The first array is already stored under "mappingStatus", so reusing the
                        // variable for a new array leaves it intact.
                        jData = new JSONArray();
                        jResults.put("preconditionStatus", jData);
                        // Preconditions are checked against the form when there is one, otherwise
                        // against the flow.
                        List<RuleValidator.RuleValidationResults> results = RuleValidator.validateGenFormPreconditions(f != null ? f : fl);
                        for (RuleValidator.RuleValidationResults ruleValidationResults : results) {
                            jData.put(ruleValidationResults.toJsonObject());
                        }

                        String json = "x=" + jResults.toString();
                        response.setContentType("text/json; charset=utf-8");
                        response.getOutputStream().write(json.getBytes("utf-8"));
                    } catch (Exception e) {
                        throw new ServletException(e);
                    }

                } else if (UiUtil.isRestCall(request)) {
                    response.setContentType("application/json; charset=utf-8");
                    response.setStatus(200);
                    ObjectMapper mapper = new ObjectMapper();
                    // Serializes the mapping objects with a default ObjectMapper straight to the
                    // output stream.
                    mapper.writeValue(response.getOutputStream(), fgc.getFormGenerationMappings());
                }
            }
        });
    }
}
