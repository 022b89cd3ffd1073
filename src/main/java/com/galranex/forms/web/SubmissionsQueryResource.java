/*
 * Answers a paged, filtered query on submissions as JSON. The handler checks the subject and
 * decides whether it may see every submission of the type or only its own. It then builds one JPQL
 * from-where clause shared by a count query and a select query, binds the same parameters to both,
 * and pages only the select. toJSON turns a submission into its summary object and is also used by
 * the single-submission resources.
 */
package com.galranex.forms.web;

import com.obvefen.security.Subject;
import com.obvefen.security.util.SecuredUtil;
import com.galranex.forms.core.Handler;
import com.galranex.forms.core.ResourceBean;
import com.galranex.forms.core.Type;
import com.galranex.forms.security.Operation;
import com.galranex.forms.submission.instance.ControlSubmission;
import com.galranex.forms.submission.instance.FormSubmission;
import com.galranex.forms.submission.instance.FormSubmissionState;
import com.galranex.forms.submission.service.FormSubmissionService;
import com.galranex.forms.submission.service.QueryParameters;
import com.galranex.forms.ui.util.AuthUtil;
import com.galranex.forms.user.Application;
import com.galranex.forms.user.Tenant;
import com.galranex.forms.user.User;

import java.io.IOException;
import java.util.Date;
import java.util.List;

import javax.persistence.Query;
import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.springframework.beans.factory.annotation.Autowired;

/**
 * Lists the submissions of an application, or of one form or flow type of it (the type in the
 * request attribute typeAttribute; an empty name lists the whole application), newest first, as
 * JSON: {"count":n,"results":[...]}. Parameters: start, max, from and to (submitted date), state.
 * Subjects without view rights on the type see only their own submissions.
 */
public class SubmissionsQueryResource extends ResourceBean {

	@Autowired
	private FormSubmissionService formSubmissionService;

	public SubmissionsQueryResource(final String typeAttribute) {
		handle("GET", new Handler() {
			@Override
			public void handle(String path, HttpServletRequest request, HttpServletResponse response) throws ServletException, IOException {
				Subject subject = AuthUtil.getCurrentSubject(request);
				User user = (User) request.getAttribute("com.galranex.forms.user.User");
				Application app = (Application) request.getAttribute("com.galranex.forms.user.Application");
				Tenant tenant = (Tenant) request.getAttribute("com.galranex.forms.user.Tenant");
				// An empty or null typeAttribute means no type, so the query covers the whole
				// application.
				Type type = typeAttribute != null && typeAttribute.length() > 0 ? (Type) request.getAttribute(typeAttribute) : null;

				// Anonymous subjects and subjects of another tenant get 403 before any query runs.
				if (subject == null || subject.isAnonymous() || !tenant.getId().equals(subject.getTenantId())) {
					response.sendError(HttpServletResponse.SC_FORBIDDEN);
					return;
				}
				// With no type, the resource id is made with a null type id.
				String resourceId = SecuredUtil.makeResourceId(tenant.getId(), user.getId(), app.getId(), type != null ? type.getId() : null);
				boolean typeAccess = formSubmissionService.isResourceAccessible(user, subject, resourceId,
						Operation.SUBMISSION_EDIT, Operation.SUBMISSION_VIEW, Operation.EDIT);

				// Rows with deleted or version set are always left out.
				StringBuilder where = new StringBuilder(" from FormSubmission s where s.formType.tenantId = :tenantId"
						+ " and s.formType.ownerId = :ownerId and s.formType.applicationId = :appId"
						+ " and s.deleted is null and s.version is null");
				if (type != null) {
					where.append(" and s.formType.formTypeId = :typeId");
				}
				// Without type rights, the subject sees only the rows it submitted.
				if (!typeAccess) {
					where.append(" and s.submitterId = :submitterId");
				}
				// from and to are inclusive bounds on the submitted date. Each adds a condition
				// only when getDate returns a date.
				Date from = QueryParameters.getDate(request.getParameter("from"));
				Date to = QueryParameters.getDate(request.getParameter("to"));
				String state = request.getParameter("state");
				if (from != null) {
					where.append(" and s.submittedDate >= :from");
				}
				if (to != null) {
					where.append(" and s.submittedDate <= :to");
				}
				if (state != null && state.length() > 0) {
					where.append(" and s.state = :state");
				}

				// Both queries use the same clause, so the count covers every matching row and not
				// just the page.
				Query count = formSubmissionService.getEntityManager().createQuery("select count(s)" + where);
				Query query = formSubmissionService.getEntityManager().createQuery("select s" + where + " order by s.submittedDate desc");
				// Each parameter is bound exactly when its condition was appended above. The two
				// sets of checks must stay in step, since JPA rejects a query with an unknown or
				// unbound parameter.
				for (Query q : new Query[] { count, query }) {
					q.setParameter("tenantId", tenant.getId());
					q.setParameter("ownerId", user.getId());
					q.setParameter("appId", app.getId());
					if (type != null) {
						q.setParameter("typeId", type.getId());
					}
					if (!typeAccess) {
						q.setParameter("submitterId", subject.getId());
					}
					if (from != null) {
						q.setParameter("from", from);
					}
					if (to != null) {
						q.setParameter("to", to);
					}
					if (state != null && state.length() > 0) {
						// The state text is converted with FormSubmissionState.get before binding.
						q.setParameter("state", FormSubmissionState.get(state));
					}
				}
				// Paging applies only to the select: start=20&max=10 returns rows 21 to 30 of the
				// newest-first list, while count still reports all matches.
				query.setFirstResult(QueryParameters.getInteger(request.getParameter("start"), 0));
				query.setMaxResults(QueryParameters.getInteger(request.getParameter("max"), QueryParameters.getDefaultMaxResults()));

				try {
					JSONArray results = new JSONArray();
					@SuppressWarnings("unchecked")
					List<FormSubmission> submissions = query.getResultList();
					for (FormSubmission fs : submissions) {
						results.put(toJSON(fs, false));
					}
					JSONObject result = new JSONObject();
					// The count's single result is read as a Number and widened to long.
					result.put("count", ((Number) count.getSingleResult()).longValue());
					result.put("results", results);
					response.setContentType("text/json; charset=utf-8");
					response.getOutputStream().write(result.toString().getBytes("utf-8"));
				} catch (JSONException e) {
					throw new ServletException(e);
				}
			}
		});
	}

	/**
	 * The summary of a submission; with controls, also the saved field values by field name.
	 */
	public static JSONObject toJSON(FormSubmission fs, boolean controls) throws JSONException {
		// org.json's put removes a key given null, so a null state, date or text field is left out
		// of the object. submittedDate is written as epoch milliseconds, and error is false unless
		// the flag is set and true.
		JSONObject o = new JSONObject();
		o.put("id", fs.getId());
		o.put("formId", fs.getFormId());
		o.put("state", fs.getState() != null ? fs.getState().getLiteral() : null);
		o.put("description", fs.getDescription());
		o.put("submitterId", fs.getSubmitterId());
		o.put("submitterInfo", fs.getSubmitterInfo());
		o.put("submitterIp", fs.getSubmitterIp());
		o.put("submittedDate", fs.getSubmittedDate() != null ? fs.getSubmittedDate().getTime() : null);
		o.put("revision", fs.getRevision());
		o.put("error", fs.getError() != null && fs.getError().booleanValue());
		// The type fields are added only when the submission still has a form type.
		if (fs.getFormType() != null) {
			o.put("typeId", fs.getFormType().getFormTypeId());
			o.put("typeName", fs.getFormType().getName());
			o.put("typeVersion", fs.getFormType().getFormTypeVersion());
		}
		if (controls) {
			JSONObject fields = new JSONObject();
			// Controls without a control type are skipped. If two controls share a name, the later
			// value replaces the earlier one.
			for (ControlSubmission cs : fs.getControls()) {
				if (cs.getControlType() != null) {
					fields.put(cs.getControlType().getName(), cs.getValue_2());
				}
			}
			o.put("fields", fields);
		}
		return o;
	}
}
