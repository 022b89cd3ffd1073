/*
 * One instance serves one Actions value. GET uses the subject loaded onto the request, or the
 * signed-in one, which must be authenticated. LastSearchParams answers with JSON; every other
 * action runs findTasks, wraps each task in a node under a root named "tasks", and forwards to a
 * desktop or mobile XSL page. findTasks builds an HQL string together with a flat list of
 * parameter names and values. It keeps only rows the subject may act on, up to max. TaskSearch
 * saves its parameters in the session, where LastSearchParams reads them back.
 */
package com.obvefen.security;

import com.obvefen.security.util.TaskListUtil;
import com.galranex.forms.core.Handler;
import com.galranex.forms.core.Redirector;
import com.galranex.forms.core.Resource;
import com.galranex.forms.misc.MiscFactory;
import com.galranex.forms.misc.TreeNode;
import com.galranex.forms.submission.instance.FormSubmission;
import com.galranex.forms.submission.instance.FormSubmissionState;
import com.galranex.forms.submission.service.FlowSubmissionService;
import com.galranex.forms.submission.service.QueryParameters;
import com.galranex.forms.ui.util.AuthUtil;
import com.galranex.forms.ui.util.UserAgents;
import com.galranex.forms.user.Tenant;
import com.galranex.forms.web.ApplicationContainer;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

import javax.persistence.Query;
import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The task list of a subject: pending tasks (all or only those assigned to the subject), the
 * subject's task history, and the task search with its last parameters.
 */
public class TaskListResource extends Resource {

	public enum Actions {
		TaskList, TaskHistory, My, LastSearchParams, TaskSearch
	}

	/**
	 * TaskSearch writes this session key and LastSearchParams reads it.
	 */
	private static final String LAST_SEARCH = "com.obvefen.security.TaskListResource.lastSearch";
	/**
	 * {0} is the tenant id and {1} the subject id, filled in with MessageFormat.
	 */
	private static final String TASK_LIST_URL = "/tn/{0}/subject/{1}/tasks";

	/**
	 * Four forwarders are chosen by action (history or list) and by device form factor.
	 */
	private final Redirector taskList_d = new Redirector("/WEB-INF/xsl/app/flows/tasklist.xsl").forward();
	private final Redirector taskList_m = new Redirector("/WEB-INF/xsl/mobile/tasklist.xsl").forward();
	private final Redirector taskHistory_d = new Redirector("/WEB-INF/xsl/app/flows/taskhistory.xsl").forward();
	private final Redirector taskHistory_m = new Redirector("/WEB-INF/xsl/mobile/taskhistory.xsl").forward();

	/**
	 * The key is the form id, or the submission id when the form id is null.
	 */
	public static String makeKey(FormSubmission fs) {
		return fs.getFormId() != null ? fs.getFormId() : fs.getId();
	}

	/**
	 * @return the URL of the subject's task list showing tasks in the given state.
	 */
	public static String getUrl(String baseUrl, Tenant t, String subjectId, FormSubmissionState state, boolean popup, boolean embed) {
		// For example, baseUrl "/app", tenant "t1", subject "bob" and popup true give
		// "/app/tn/t1/subject/bob/tasks?submissionState=" followed by the state literal, then
		// "&_popup=true".
		return baseUrl + java.text.MessageFormat.format(TASK_LIST_URL, t.getId(), subjectId) + "?submissionState=" + state.getLiteral()
				+ (popup ? "&_popup=true" : "") + (embed ? "&embed=true" : "");
	}

	/**
	 * @return the URL of the subject's task list showing the task of the given form.
	 */
	public static String getTaskUrl(String baseUrl, Tenant t, String subjectId, String formId) {
		return baseUrl + java.text.MessageFormat.format(TASK_LIST_URL, t.getId(), subjectId) + "?formId=" + formId;
	}

	public TaskListResource(final Actions action) {
		handle("GET", new Handler() {
			@Override
			public void handle(String path, HttpServletRequest request, HttpServletResponse response)
					throws ServletException, IOException {
				// The subject loaded onto the request wins; the signed-in subject is only the
				// fallback.
				Subject subject = (Subject) request.getAttribute("com.obvefen.security.Subject");
				if (subject == null) {
					subject = AuthUtil.getCurrentSubject(request);
				}
				// With no authenticated subject, this throws instead of sending an HTTP error.
				if (subject == null || !subject.isAuthenticated()) {
					throw new IllegalStateException("panic: Cannot get task list without authentication. We should not get here.");
				}
				// The saved search is returned before any query runs. "{}" means no TaskSearch has
				// run in this session.
				if (action == Actions.LastSearchParams) {
					JSONObject last = (JSONObject) request.getSession().getAttribute(LAST_SEARCH);
					response.setContentType("application/json; charset=utf-8");
					response.getWriter().write(last != null ? last.toString() : "{}");
					return;
				}
				List<FormSubmission> tasks = findTasks(action, subject, request);
				FlowSubmissionService service = ApplicationContainer.getFlowSubmissionService();
				TreeNode<FormSubmission> root = MiscFactory.eINSTANCE.createTreeNode();
				root.setName("tasks");
				for (FormSubmission fs : tasks) {
					TreeNode<FormSubmission> node = MiscFactory.eINSTANCE.createTreeNode();
					TaskListUtil.setupTaskTreeNode(makeKey(fs), node, fs, service, subject);
					node.getData().add(fs);
					root.getChildren().add(node);
				}
				request.setAttribute("task-list", root);
				request.setAttribute("task.current.subject", subject);
				request.setAttribute("task.modifiable.check", true);
				// Any form factor other than DESKTOP, not only phones, gets the mobile templates.
				boolean mobile = UserAgents.formFactor(request) != UserAgents.FORM_FACTOR.DESKTOP;
				if (action == Actions.TaskHistory) {
					(mobile ? taskHistory_m : taskHistory_d).handle(path, request, response);
				} else {
					(mobile ? taskList_m : taskList_d).handle(path, request, response);
				}
			}
		});
	}

	private List<FormSubmission> findTasks(Actions action, Subject subject, HttpServletRequest request) {
		FlowSubmissionService service = ApplicationContainer.getFlowSubmissionService();
		// max comes from the "max" parameter, with QueryParameters supplying the default.
		int max = QueryParameters.getInteger(request.getParameter("max"), QueryParameters.getDefaultMaxResults());
		// Every query is limited to the subject's tenant and to rows whose deleted field is null.
		StringBuilder hql = new StringBuilder("from FormSubmission s where s.tenantId = :tenantId and s.deleted is null");
		// Names and values alternate in this list and are bound pairwise after the query is built;
		// the order of the appends must keep them paired.
		List<Object> params = new ArrayList<Object>(Arrays.asList("tenantId", subject.getTenantId()));
		String formId = request.getParameter("formId");
		// The formId filter applies to every action, history included.
		if (formId != null && formId.length() > 0) {
			hql.append(" and s.formId = :formId");
			params.addAll(Arrays.asList("formId", formId));
		}
		switch (action) {
		case TaskHistory:
			// History covers submissions made by the subject in the submitted state, newest first.
			// Unlike the other branches, it has no version filter.
			hql.append(" and s.submitterId = :subjectId and s.state = :state order by s.submittedDate desc");
			params.addAll(Arrays.asList("subjectId", subject.getId(), "state", FormSubmissionState.SUBMITTED_LITERAL));
			break;
		case TaskSearch:
			JSONObject search = new JSONObject();
			// A missing or empty submissionState means pending. When get yields null for an
			// unknown literal, pending is bound as well.
			FormSubmissionState state = FormSubmissionState.get(stringParam(request, "submissionState", FormSubmissionState.PENDING_LITERAL.getLiteral()));
			hql.append(" and s.version is null and s.state = :state");
			params.addAll(Arrays.asList("state", state != null ? state : FormSubmissionState.PENDING_LITERAL));
			String type = request.getParameter("formTypeId");
			if (type != null && type.length() > 0) {
				hql.append(" and s.formType.formTypeId = :formTypeId");
				// Only the text before the first "!" is matched, so "abc!2" filters on "abc".
				params.addAll(Arrays.asList("formTypeId", type.split("!")[0]));
			}
			// from and to are inclusive bounds on the creation date, and each applies only when
			// given.
			Date from = QueryParameters.getDate(request.getParameter("from"));
			if (from != null) {
				hql.append(" and s.created >= :from");
				params.addAll(Arrays.asList("from", from));
			}
			Date to = QueryParameters.getDate(request.getParameter("to"));
			if (to != null) {
				hql.append(" and s.created <= :to");
				params.addAll(Arrays.asList("to", to));
			}
			hql.append(" order by s.created desc");
			try {
				// The raw request values are saved. putOpt skips nulls, so only the parameters
				// actually sent end up in the JSON.
				for (String p : new String[] { "submissionState", "formTypeId", "from", "to", "formId", "max" }) {
					search.putOpt(p, request.getParameter(p));
				}
			} catch (JSONException e) {
				throw new IllegalStateException(e);
			}
			request.getSession().setAttribute(LAST_SEARCH, search);
			break;
		case My:
			// My lists pending and saved submissions whose userIdentifier is the subject, newest
			// first.
			hql.append(" and s.version is null and s.userIdentifier = :subjectId and s.state in (:states) order by s.created desc");
			params.addAll(Arrays.asList("subjectId", subject.getId(), "states",
					Arrays.asList(FormSubmissionState.PENDING_LITERAL, FormSubmissionState.SAVED_LITERAL)));
			break;
		default:
			// The default, TaskList, fetches every pending or saved submission of the tenant.
			// Access is filtered afterwards.
			hql.append(" and s.version is null and s.state in (:states) order by s.created desc");
			params.addAll(Arrays.asList("states", Arrays.asList(FormSubmissionState.PENDING_LITERAL, FormSubmissionState.SAVED_LITERAL)));
		}
		Query query = service.getEntityManager().createQuery(hql.toString());
		// The list is stepped two at a time: index i holds a parameter name and i + 1 its value.
		for (int i = 0; i < params.size(); i += 2) {
			query.setParameter((String) params.get(i), params.get(i + 1));
		}
		List<FormSubmission> tasks = new ArrayList<FormSubmission>();
		// The query itself has no row limit, and max counts only the kept rows. If the first 30
		// rows are not modifiable and max is 10, scanning goes on past them. History rows are kept
		// without an access check.
		for (Object o : query.getResultList()) {
			FormSubmission fs = (FormSubmission) o;
			if (action == Actions.TaskHistory || TaskUtil.isModifiable(subject, fs) || TaskListUtil.hasModifyTaskAccess(subject, fs)) {
				tasks.add(fs);
				if (tasks.size() >= max) {
					break;
				}
			}
		}
		return tasks;
	}

	private static String stringParam(HttpServletRequest request, String name, String defValue) {
		String value = request.getParameter(name);
		// Unlike the profile resource's param, an empty value also counts as absent here.
		return value != null && value.length() > 0 ? value : defValue;
	}
}
