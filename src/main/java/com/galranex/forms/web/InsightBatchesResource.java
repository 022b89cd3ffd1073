/*
 * Shows and controls index batch runs. GET asks BatchOperationDAO for batch status at the
 * narrowest scope that the request attributes allow. It turns the returned JSON into six parallel
 * lists of Saxon text values, stores them as request attributes and renders the manage-indexes
 * page through the given redirector. POST stops or abandons one batch job by its numeric id.
 */
package com.galranex.forms.web;

import com.obvefen.forms.insight.batch.BatchOperationDAO;
import com.galranex.forms.core.Handler;
import com.galranex.forms.core.Redirector;
import com.galranex.forms.core.ResourceBean;
import com.galranex.forms.flow.type.FlowType;
import com.galranex.forms.form.type.FormType;
import com.galranex.forms.user.Application;
import com.galranex.forms.user.Tenant;
import com.galranex.forms.user.User;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import net.logstash.logback.encoder.org.apache.commons.lang.StringUtils;
import net.sf.saxon.om.ListIterator;
import net.sf.saxon.value.TextFragmentValue;

import org.json.JSONArray;
import org.json.JSONObject;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;

public class InsightBatchesResource extends ResourceBean {
    private static final Logger LOG
            = LoggerFactory.getLogger("com.galranex.forms.web.InsightBatchesResource");

    @Autowired
    private BatchOperationDAO dao;

    /**
     * tenantManageIndexesPage renders the page that reads the insightBatches list attributes set
     * below.
     */
    public InsightBatchesResource(final Redirector tenantManageIndexesPage) {
        handle("GET", new Handler() {
            public void handle(String path, HttpServletRequest request, HttpServletResponse response) {
                try {
                    String batches = null;
                    // Scope is chosen in order: flow type, then form type, each together with
                    // tenant, user and application ids; then tenant alone; then no tenant. The
                    // type scopes need the tenant, user and application attributes set, or
                    // dereferencing them throws and the page is not rendered.
                    Object flowTypeObj = request.getAttribute("com.galranex.forms.flow.type.FlowType");
                    if (flowTypeObj != null) {
                        Tenant tenant = (Tenant)request.getAttribute("com.galranex.forms.user.Tenant");
                        User owner = (User)request.getAttribute("com.galranex.forms.user.User");
                        Application app = (Application)request.getAttribute("com.galranex.forms.user.Application");
                        FlowType flowType = (FlowType)flowTypeObj;
                        batches = dao.status(tenant.getId(), owner.getId(), app.getId(), flowType.getId());
                    } else {
                        Object formTypeObj = request.getAttribute("com.galranex.forms.form.type.FormType");
                        if (formTypeObj != null) {
                            Tenant tenant = (Tenant)request.getAttribute("com.galranex.forms.user.Tenant");
                            User owner = (User)request.getAttribute("com.galranex.forms.user.User");
                            Application app = (Application)request.getAttribute("com.galranex.forms.user.Application");
                            FormType formType = (FormType) formTypeObj;
                            batches = dao.status(tenant.getId(), owner.getId(), app.getId(), formType.getId());
                        } else {
                            Object tenantObj = request.getAttribute("com.galranex.forms.user.Tenant");
                            if (tenantObj != null) {
                                Tenant tenant = (Tenant) tenantObj;
                                batches = dao.status(tenant.getId());
                            } else {
                                // The cast picks the String overload of status for the null
                                // argument.
                                batches = dao.status((String)null);
                            }
                        }
                    }
                    // The DAO returns a JSON object with a "results" array whose elements are read
                    // with getString and parsed again, one batch run each.
                    JSONObject json = new JSONObject(batches);
                    JSONArray results = json.getJSONArray("results");

                    // The six lists stay in step: each accepted batch adds one value to every
                    // list, so the same index in each list describes the same batch.
                    List<TextFragmentValue> startTime = new ArrayList<TextFragmentValue>();
                    List<TextFragmentValue> endTime = new ArrayList<TextFragmentValue>();
                    List<TextFragmentValue> status = new ArrayList<TextFragmentValue>();
                    List<TextFragmentValue> jobId = new ArrayList<TextFragmentValue>();
                    List<TextFragmentValue> userId = new ArrayList<TextFragmentValue>();
                    List<TextFragmentValue> jobDesc = new ArrayList<TextFragmentValue>();
                    // At most indexes 0 to 1000 are read, so no more than 1001 batches are listed.
                    for (int i=0; i<results.length() && i<=1000; i++) {
                        String result = results.getString(i);
                        // Only entries that start with "{" are parsed; any other string is skipped
                        // and adds nothing to the lists.
                        if (result.indexOf("{") == 0) {
                            JSONObject batchRun = new JSONObject(result);
                            // Missing optional fields become empty strings; "id" alone is
                            // required, and its absence throws JSONException, which ends the GET
                            // without rendering the page.
                            String value = batchRun.has("startTime") ? batchRun.getString("startTime") : "";
                            TextFragmentValue startTimeValue = new TextFragmentValue(value, null);
                            startTime.add(startTimeValue);
                            value = batchRun.has("endTime") ? batchRun.getString("endTime") : "";
                            TextFragmentValue endTimeValue = new TextFragmentValue(value, null);
                            endTime.add(endTimeValue);
                            value = batchRun.has("status") ? batchRun.getString("status") : "";
                            TextFragmentValue statusValue = new TextFragmentValue(value, null);
                            status.add(statusValue);
                            jobId.add(new TextFragmentValue(batchRun.getString("id"), null));
                            value = batchRun.has("userId") ? batchRun.getString("userId") : "";
                            // A non-blank last name appends the full name, e.g. userId "u7",
                            // userFirstName "Ann", userLastName "Lee" gives "u7 (Ann Lee)";
                            // userFirstName must then be present as well.
                            if (batchRun.has("userLastName") && StringUtils.isNotBlank(batchRun.getString("userLastName"))) {
                                value += " (" + batchRun.getString("userFirstName") + " " + batchRun.getString("userLastName") + ")";
                            }
                            TextFragmentValue userIdValue = new TextFragmentValue(value, null);
                            userId.add(userIdValue);
                            value = batchRun.has("jobDesc") ? batchRun.getString("jobDesc") : "";
                            TextFragmentValue jobDescValue = new TextFragmentValue(value, null);
                            jobDesc.add(jobDescValue);
                        }
                    }

                    // Each list is wrapped in a Saxon ListIterator so the page can iterate over
                    // it.
                    request.setAttribute("obvefen.insightBatches.startTime", new ListIterator(startTime));
                    request.setAttribute("obvefen.insightBatches.endTime", new ListIterator(endTime));
                    request.setAttribute("obvefen.insightBatches.status", new ListIterator(status));
                    request.setAttribute("obvefen.insightBatches.jobId", new ListIterator(jobId));
                    request.setAttribute("obvefen.insightBatches.userId", new ListIterator(userId));
                    request.setAttribute("obvefen.insightBatches.jobDesc", new ListIterator(jobDesc));

                    tenantManageIndexesPage.handle(path, request, response);
                } catch (Exception e) {
                    // Any failure is only logged; the response then gets no page and no error
                    // status.
                    LOG.error("Unable to retrieve batch info", e);
                }
            }
        });

        handle("POST", new Handler() {
            public void handle(String path, HttpServletRequest request, HttpServletResponse response) throws IOException {
                // Only action=stop or action=abandon act on the job; other actions do nothing and
                // write no body.
                String jobId = request.getParameter("jobid");
                try {
                    if ("stop".equals(request.getParameter("action"))) {
                        // Long.valueOf throws NumberFormatException for a missing or non-numeric
                        // jobid, and the catch below does not handle it.
                        dao.stop(Long.valueOf(jobId));
                    } else if ("abandon".equals(request.getParameter("action"))) {
                        dao.abandon(Long.valueOf(jobId));
                    }
                } catch (IllegalStateException e) {
                    // An IllegalStateException from the DAO is answered with 405 Method Not
                    // Allowed.
                    response.sendError(HttpServletResponse.SC_METHOD_NOT_ALLOWED);
                }
            }
        });
    }
}
