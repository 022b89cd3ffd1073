/*
 * Serves GET requests that list the external ids of the controls in a form type being edited,
 * either as bare ids or as id and name pairs. The handler reads the form from a request attribute
 * and takes the action from the "action" parameter or the constructor default. It gathers the ids
 * into a sorted map through VisitorUtilities.ControlTypeIdsLister, starting at the type's root
 * control. REST calls that ask for rawJson get the bare JSON array; every other caller gets "x="
 * followed by an object whose "names" key holds the array.
 */
package com.galranex.forms.web;

import com.galranex.forms.core.Handler;
import com.galranex.forms.core.Resource;
import com.galranex.forms.form.instance.Form;
import com.galranex.forms.form.type.FormType;
import com.galranex.forms.ui.util.UiUtil;
import com.galranex.forms.ui.util.VisitorUtilities;
import com.galranex.forms.util.FormsUtil;

import java.io.IOException;
import java.util.Iterator;
import java.util.Map;
import java.util.TreeMap;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Resource whose GET handler writes a body only when the form found under the attribute is in
 * editing mode.
 */
public class FormUtilitiesResource extends Resource {
    private static final Logger LOG = LoggerFactory
            .getLogger("com.obvefen.forms.web.FormUtilitiesResource");

    public enum Actions {
        ListControlExtIds,
        ListControlExtIdNames
    }

    /**
     * actions is the default used when the request has no "action" parameter; formAttribute names
     * the request attribute that holds the Form.
     */
    public FormUtilitiesResource(Actions actions, String formAttribute) {
        handle("GET", new Handler() {
            public void handle(String path, HttpServletRequest request,
                               HttpServletResponse response) throws ServletException,
                    IOException {
                 Form form = (Form) request.getAttribute(formAttribute);
                 String param = request.getParameter("action");
                 // The parameter must match an Actions constant exactly, for example
                 // "ListControlExtIdNames"; any other value makes valueOf throw
                 // IllegalArgumentException out of the handler.
                 final Actions action = (param == null ? actions : Actions.valueOf(param));
                 JSONArray extIds;
                 // For a form that is not being edited the switch is skipped and the response
                 // stays empty, with no error status.
                 if (FormsUtil.isEditing(form)) {
                     FormType editFormType = (FormType) form.getType();

                     switch (action) {
                        case ListControlExtIds: {
                             try {
                                 // A TreeMap keeps the ids in natural string order, so the output
                                 // is sorted and each id appears once even if the lister reports
                                 // it twice.
                                 Map<String, String>  controlExtIds = new TreeMap<>();
                                 new VisitorUtilities().new ControlTypeIdsLister(controlExtIds)
                                        .listControlTypeIds(editFormType.getRootControlType(), false);
                                 extIds = new JSONArray();
                                 for (String e : controlExtIds.keySet()) {
                                     extIds.put(e);
                                 }
                                 response.setContentType("text/json; charset=utf-8");
                                 // The break leaves the switch, so the raw array is the whole body
                                 // and the wrapped form below is never written.
                                 if (UiUtil.isRestCall(request) && "true".equals(request.getParameter("rawJson"))) {
                                     response.getOutputStream().write(extIds.toString().getBytes("utf-8"));
                                     break;
                                 }
                                 // For ids "a" and "b" the body is x={"names":["a","b"]}.
                                 String json = "x=" + new JSONObject().put("names", extIds).toString();
                                 response.getOutputStream().write(json.getBytes("utf-8"));
                             } catch (JSONException e) {
                                 LOG.warn("Could not get list of control names", e);
                             }
                             break;
                         }
                         case ListControlExtIdNames: {
                            try {
                                Map<String, String>  controls = new TreeMap<>();
                                new VisitorUtilities().new ControlTypeIdsLister(controls)
                                       .listControlTypeIds(editFormType.getRootControlType(), false);
                                JSONArray extIdsJSON = new JSONArray();
                                // Each map entry becomes an object {"id": key, "name": value},
                                // added in the map's sorted key order.
                                Iterator<Map.Entry<String, String>> it = controls.entrySet().iterator();
                                while(it.hasNext()){
                                    JSONObject jo = new JSONObject();
                                    Map.Entry<String,String> e = it.next();
                                    jo.put("id", e.getKey());
                                    jo.put("name", e.getValue());
                                    extIdsJSON.put(jo);
                                }
                                response.setContentType("text/json; charset=utf-8");
                                if (UiUtil.isRestCall(request) && "true".equals(request.getParameter("rawJson"))) {
                                    response.getOutputStream().write(extIdsJSON.toString().getBytes("utf-8"));
                                    break;
                                }
                                // Same wrapping as the id list, with objects in place of strings,
                                // e.g. x={"names":[{"id":"a","name":"A"}]}.
                                String json = "x=" + new JSONObject().put("names", extIdsJSON).toString();
                                response.getOutputStream().write(json.getBytes("utf-8"));
                            } catch (JSONException e) {
                                LOG.warn("Could not get list of control names", e);
                            }
                        }
                            break;
                    }
                }
            }
        });
    }
}
