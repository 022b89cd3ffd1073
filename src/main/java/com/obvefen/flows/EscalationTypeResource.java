/*
 * Reads and replaces the escalation list of a flow type or an activity type as JSON. The
 * constructor's attribute name picks the container: an Activity selects its activity type,
 * anything else is cast to Flow. GET converts each escalation with toJson. PUT and POST first
 * parse the whole array with fromJson and only then replace the container's list, so a malformed
 * body leaves the list as it was.
 */
package com.obvefen.flows;

import com.galranex.forms.core.Handler;
import com.galranex.forms.core.Resource;
import com.galranex.forms.flow.instance.Activity;
import com.galranex.forms.flow.instance.Flow;
import com.galranex.forms.flow.type.ActivityType;
import com.galranex.forms.flow.type.AssigneeType;
import com.galranex.forms.flow.type.DeadlineCondition;
import com.galranex.forms.flow.type.EscalationType;
import com.galranex.forms.flow.type.FlowType;
import com.galranex.forms.flow.type.FlowTypeFactory;
import com.galranex.forms.flow.type.TimeUnit;
import com.galranex.util.UUIDGenerator;

import java.io.IOException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.commons.io.IOUtils;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Reads (GET) and replaces (PUT, POST) the escalations (deadlines with their reminders,
 * reassignment and notifications) of the flow type of the flow, or of the activity type of the
 * activity, as a JSON array.
 */
public class EscalationTypeResource extends Resource {

    /**
     * Minute precision with no zone field, so dates are formatted and parsed in the JVM's default
     * time zone.
     */
    private static final String DATE_FORMAT = "yyyy-MM-dd'T'HH:mm";

    public EscalationTypeResource(final String containerAttribute) {
        handle("GET", new Handler() {
            @Override
            public void handle(String path, HttpServletRequest request, HttpServletResponse response)
                    throws ServletException, IOException {
                try {
                    JSONArray result = new JSONArray();
                    for (EscalationType et : getEscalations(request, containerAttribute)) {
                        result.put(toJson(et));
                    }
                    response.setContentType("application/json; charset=utf-8");
                    response.getOutputStream().write(result.toString().getBytes("utf-8"));
                } catch (JSONException e) {
                    throw new ServletException(e);
                }
            }
        });
        Handler update = new Handler() {
            @Override
            public void handle(String path, HttpServletRequest request, HttpServletResponse response)
                    throws ServletException, IOException {
                // The array can come as the "escalations" form parameter or, when that parameter
                // is absent, as the raw request body.
                String body = request.getParameter("escalations");
                if (body == null) {
                    body = IOUtils.toString(request.getReader());
                }
                try {
                    JSONArray json = new JSONArray(body);
                    List<EscalationType> escalations = new ArrayList<EscalationType>();
                    for (int i = 0; i < json.length(); i++) {
                        escalations.add(fromJson(json.getJSONObject(i)));
                    }
                    // The list returned by the type is cleared and refilled in place, so the type
                    // itself is changed; nothing is copied back.
                    List<EscalationType> target = getEscalations(request, containerAttribute);
                    target.clear();
                    target.addAll(escalations);
                } catch (JSONException | ParseException e) {
                    // A JSON or date parse error gives 400 with the parser's message, and the
                    // earlier return leaves the list unchanged.
                    response.sendError(HttpServletResponse.SC_BAD_REQUEST, e.getMessage());
                    return;
                }
                // A successful replacement answers 204 with no body.
                response.setStatus(HttpServletResponse.SC_NO_CONTENT);
            }
        };
        handle("PUT", update);
        handle("POST", update);
    }

    private static List<EscalationType> getEscalations(HttpServletRequest request, String containerAttribute) {
        Object container = request.getAttribute(containerAttribute);
        // Any container that is not an Activity is cast to Flow, so the attribute must hold one of
        // the two.
        if (container instanceof Activity) {
            return ((ActivityType) ((Activity) container).getType()).getEscalations();
        }
        return ((FlowType) ((Flow) container).getType()).getEscalations();
    }

    /**
     * Unset enums and a missing due date are put as null, and org.json's put removes a key whose
     * value is null, so those keys are absent from the output.
     */
    private static JSONObject toJson(EscalationType et) throws JSONException {
        JSONObject json = new JSONObject();
        json.put("id", et.getId());
        json.put("condition", et.isSetCondition() ? et.getCondition().getLiteral() : null);
        json.put("days", et.getDays());
        json.put("hours", et.getHours());
        json.put("minutes", et.getMinutes());
        json.put("dueDate", et.getDueDate() == null ? null : new SimpleDateFormat(DATE_FORMAT).format(et.getDueDate()));
        json.put("dueDateTemplate", et.getDueDateTemplate());
        json.put("businessDuration", et.isBusinessDuration());
        json.put("skipTask", et.isSkipTask());
        json.put("reassigneeType", et.isSetReassigneeType() ? et.getReassigneeType().getLiteral() : null);
        json.put("reassignees", new JSONArray(et.getReassignees()));
        json.put("recipientType", et.isSetRecipientType() ? et.getRecipientType().getLiteral() : null);
        json.put("recipients", new JSONArray(et.getRecipients()));
        json.put("recipientCC", new JSONArray(et.getRecipientCC()));
        json.put("notificationSubject", et.getNotificationSubject());
        json.put("notificationMessage", et.getNotificationMessage());
        json.put("repeatCount", et.getRepeatCount());
        json.put("repeatInterval", et.getRepeatInterval());
        json.put("intervalUnit", et.getIntervalUnit() == null ? null : et.getIntervalUnit().getLiteral());
        json.put("reminderSubject", et.getReminderSubject());
        json.put("reminderMessage", et.getReminderMessage());
        json.put("reminderCC", new JSONArray(et.getReminderCC()));
        return json;
    }

    private static EscalationType fromJson(JSONObject json) throws JSONException, ParseException {
        EscalationType et = FlowTypeFactory.eINSTANCE.createEscalationType();
        // A non-empty id is kept so existing escalations keep their identity; a missing or empty
        // id gets a new UUID.
        et.setId(json.optString("id", null) != null && json.optString("id").length() > 0 ? json.getString("id") : UUIDGenerator.generateUUID());
        // An empty or missing literal leaves the enum unset instead of passing an empty string to
        // get.
        if (json.optString("condition", "").length() > 0) {
            et.setCondition(DeadlineCondition.get(json.getString("condition")));
        }
        // Days, hours and minutes are kept as strings, so no numeric check is made here.
        et.setDays(json.optString("days", null));
        et.setHours(json.optString("hours", null));
        et.setMinutes(json.optString("minutes", null));
        if (json.optString("dueDate", "").length() > 0) {
            et.setDueDate(new SimpleDateFormat(DATE_FORMAT).parse(json.getString("dueDate")));
        }
        et.setDueDateTemplate(json.optString("dueDateTemplate", null));
        // Missing flags become false, and the missing counts below become 0.
        et.setBusinessDuration(json.optBoolean("businessDuration"));
        et.setSkipTask(json.optBoolean("skipTask"));
        if (json.optString("reassigneeType", "").length() > 0) {
            et.setReassigneeType(AssigneeType.get(json.getString("reassigneeType")));
        }
        et.setReassignees(toList(json.optJSONArray("reassignees")));
        if (json.optString("recipientType", "").length() > 0) {
            et.setRecipientType(AssigneeType.get(json.getString("recipientType")));
        }
        et.setRecipients(toList(json.optJSONArray("recipients")));
        et.setRecipientCC(toList(json.optJSONArray("recipientCC")));
        et.setNotificationSubject(json.optString("notificationSubject", null));
        et.setNotificationMessage(json.optString("notificationMessage", null));
        et.setRepeatCount(json.optInt("repeatCount"));
        et.setRepeatInterval(json.optInt("repeatInterval"));
        if (json.optString("intervalUnit", "").length() > 0) {
            et.setIntervalUnit(TimeUnit.get(json.getString("intervalUnit")));
        }
        et.setReminderSubject(json.optString("reminderSubject", null));
        et.setReminderMessage(json.optString("reminderMessage", null));
        et.setReminderCC(toList(json.optJSONArray("reminderCC")));
        return et;
    }

    /**
     * A missing array gives an empty list, and empty strings are dropped, so ["x","","y"] becomes
     * [x, y].
     */
    private static List<String> toList(JSONArray array) throws JSONException {
        List<String> result = new ArrayList<String>();
        for (int i = 0; array != null && i < array.length(); i++) {
            if (array.getString(i).length() > 0) {
                result.add(array.getString(i));
            }
        }
        return result;
    }
}
