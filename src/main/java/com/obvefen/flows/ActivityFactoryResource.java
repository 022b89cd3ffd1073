/*
 * Serves the step palette of the flow designer and adds new steps to a flow. GET lists the
 * application's usable form types. POST picks an insertion index, creates an activity type through
 * FlowsUtil in the chosen branch, and inserts a matching activity instance into the flow's list.
 * It then links the new activity to its previous and next neighbours and, for form steps, merges
 * the form's documents into the flow. Both handlers read the user, the application, the flow and
 * the activity from request attributes that the routing layer must already have set.
 */
package com.obvefen.flows;

import com.obvefen.flows.util.FlowsUtil;
import com.galranex.forms.core.Handler;
import com.galranex.forms.core.Resource;
import com.galranex.forms.flow.instance.Activity;
import com.galranex.forms.flow.instance.Flow;
import com.galranex.forms.flow.instance.util.FlowInstantiator;
import com.galranex.forms.flow.type.ActivityType;
import com.galranex.forms.flow.type.FlowType;
import com.galranex.forms.flow.type.FormActivityType;
import com.galranex.forms.form.type.FormType;
import com.galranex.forms.service.FormsService;
import com.galranex.forms.storage.FormTypeWrapper;
import com.galranex.forms.user.Application;
import com.galranex.forms.user.User;

import java.io.IOException;
import java.util.List;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The step palette of the flow designer. GET lists the forms of the application that can become
 * steps; POST adds a step ("type": form, newform, summary, http or email) after the activity of
 * the route, or at the end of the flow.
 */
public class ActivityFactoryResource extends Resource {

    public ActivityFactoryResource() {
        handle("GET", new Handler() {
            @Override
            public void handle(String path, HttpServletRequest request, HttpServletResponse response)
                    throws ServletException, IOException {
                Application app = (Application) request.getAttribute("com.galranex.forms.user.Application");
                try {
                    JSONArray forms = new JSONArray();
                    for (FormTypeWrapper ftw : app.getFormTypes()) {
                        // Wrappers with no loaded form type are skipped, so every entry in the
                        // list has an id and a name.
                        if (ftw != null && ftw.getFormType() != null) {
                            forms.put(new JSONObject().put("id", ftw.getFormType().getId()).put("name", ftw.getFormType().getName()));
                        }
                    }
                    // The answer body is "x=" followed by the JSON, for example x={"forms":[]}
                    // when the application has no usable forms.
                    write(response, new JSONObject().put("forms", forms));
                } catch (JSONException e) {
                    throw new ServletException(e);
                }
            }
        });

        handle("POST", new Handler() {
            @Override
            public void handle(String path, HttpServletRequest request, HttpServletResponse response)
                    throws ServletException, IOException {
                User user = (User) request.getAttribute("com.galranex.forms.user.User");
                Application app = (Application) request.getAttribute("com.galranex.forms.user.Application");
                Flow flow = (Flow) request.getAttribute("flow");
                Activity after = (Activity) request.getAttribute("activity");
                FlowType flt = (FlowType) flow.getType();
                // With no anchor activity the step is appended: for 3 activity types the index is
                // 3. After the activity whose type is at position 1, the index is 2. If the
                // anchor's type is not in the list, indexOf gives -1 and the step goes to index 0.
                int index = after == null ? flt.getActivityTypes().size() : flt.getActivityTypes().indexOf(after.getType()) + 1;

                String type = request.getParameter("type");
                ActivityType at;
                // Any type value other than form, summary, http or email, including a missing one,
                // falls through to the last branch and creates a step with a new form.
                if ("form".equals(type)) {
                    FormType ft = FormsService.getFormType(app, request.getParameter("formtype"));
                    // An unknown form id is rejected before anything is added, so the flow type is
                    // left unchanged.
                    if (ft == null) {
                        response.sendError(HttpServletResponse.SC_BAD_REQUEST, "Unknown form " + request.getParameter("formtype"));
                        return;
                    }
                    at = FlowsUtil.makeAndAddFormActivityType(user, app, flt, ft, index);
                } else if ("summary".equals(type)) {
                    at = FlowsUtil.makeAndAddSummaryActivityType(flt, index);
                } else if ("http".equals(type)) {
                    at = FlowsUtil.makeAndAddHttpWaitNotifyActivityType(flt, index);
                } else if ("email".equals(type)) {
                    at = FlowsUtil.makeAndAddEmailWaitNotifyActivityType(flt, index);
                } else {
                    at = FlowsUtil.makeAndAddFormActivityTypeWithNewForm(user, flt, index);
                }

                // The instance is built from the new type, and its id is the type id with a
                // leading underscore, so type "a7" gives activity "_a7".
                Activity activity = (Activity) FlowInstantiator.DEFAULT.creator.create(at);
                activity.setId("_" + at.getId());
                List<Activity> activities = flow.getActivities();
                // The same index is used in the instance list as in the type list, so this relies
                // on the flow's activities matching its activity types position for position.
                activities.add(index, activity);
                Activity previous = index > 0 ? activities.get(index - 1) : null;
                // The check runs after the insertion, so the size already includes the new
                // activity. If 3 activities become 4 with the new one at index 3, next is null; at
                // index 1, previous is index 0 and next is index 2.
                Activity next = index < activities.size() - 1 ? activities.get(index + 1) : null;
                activity.setPrevious(previous);
                activity.setNext(next);
                // The neighbours are relinked in both directions so the chain stays consistent on
                // either side of the new activity.
                if (previous != null) {
                    previous.setNext(activity);
                }
                if (next != null) {
                    next.setPrevious(activity);
                }
                // Only form steps that already have a form type merge that form's documents into
                // the flow.
                if (at instanceof FormActivityType && ((FormActivityType) at).getFormType() != null) {
                    FlowsUtil.mergeDocumentsForAddedFormType(flt, flow, ((FormActivityType) at).getFormType().getFormType());
                }
                try {
                    write(response, new JSONObject().put("id", at.getId()).put("activityId", activity.getId()).put("name", at.getName()));
                } catch (JSONException e) {
                    throw new ServletException(e);
                }
            }
        });
    }

    private static void write(HttpServletResponse response, JSONObject json) throws IOException {
        response.setContentType("text/json; charset=utf-8");
        response.getOutputStream().write(("x=" + json.toString()).getBytes("utf-8"));
    }
}
