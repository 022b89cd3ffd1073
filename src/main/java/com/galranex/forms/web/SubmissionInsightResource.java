/*
 * Keeps the submission search index in step with stored submissions, one submission at a time.
 * Every method first loads the submission named by the id parameter and answers 404 unless it
 * exists and belongs to the tenant of the request. GET writes it as JSON with field values, POST
 * indexes it again, and DELETE drops it from the index.
 */
package com.galranex.forms.web;

import com.obvefen.forms.insight.client.SubmissionDAO;
import com.galranex.forms.core.Handler;
import com.galranex.forms.core.ResourceBean;
import com.galranex.forms.submission.instance.FormSubmission;
import com.galranex.forms.submission.service.FormSubmissionService;
import com.galranex.forms.submission.util.SubmissionsUtil;
import com.galranex.forms.user.Tenant;

import java.io.IOException;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.json.JSONException;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;

/**
 * One submission of the tenant (the id parameter) in the submissions search: GET returns the
 * stored submission as JSON, POST indexes it again, DELETE removes it from the index.
 */
public class SubmissionInsightResource extends ResourceBean {

	private static final Logger LOGGER = LoggerFactory.getLogger("com.obvefen.forms.web.SubmissionInsightResource");

	@Autowired
	private FormSubmissionService formSubmissionService;

	@Autowired
	private SubmissionDAO submissionDAO;

	public SubmissionInsightResource() {
		handle("GET", new Handler() {
			@Override
			public void handle(String path, HttpServletRequest request, HttpServletResponse response) throws ServletException, IOException {
				FormSubmission fs = getSubmission(request, response);
				if (fs == null) {
					// getSubmission has already sent the error, so the handler only returns.
					return;
				}
				try {
					response.setContentType("text/json; charset=utf-8");
					response.getOutputStream().write(SubmissionsQueryResource.toJSON(fs, true).toString().getBytes("utf-8"));
				} catch (JSONException e) {
					throw new ServletException(e);
				}
			}
		});
		handle("POST", new Handler() {
			@Override
			public void handle(String path, HttpServletRequest request, HttpServletResponse response) throws ServletException, IOException {
				FormSubmission fs = getSubmission(request, response);
				if (fs == null) {
					return;
				}
				try {
					// A submission marked deleted is removed from the index instead of saved, so
					// indexing it again never brings it back into search results.
					if (SubmissionsUtil.isDeleted(fs)) {
						submissionDAO.delete(fs);
					} else {
						submissionDAO.save(fs);
					}
				} catch (Exception e) {
					LOGGER.error("Could not index submission " + fs.getId(), e);
					throw new ServletException(e);
				}
				// Success is a bare 200 with no body.
				response.setStatus(HttpServletResponse.SC_OK);
			}
		});
		handle("DELETE", new Handler() {
			@Override
			public void handle(String path, HttpServletRequest request, HttpServletResponse response) throws ServletException, IOException {
				FormSubmission fs = getSubmission(request, response);
				if (fs == null) {
					return;
				}
				try {
					submissionDAO.delete(fs);
				} catch (Exception e) {
					LOGGER.error("Could not remove submission " + fs.getId() + " from the index", e);
					throw new ServletException(e);
				}
				response.setStatus(HttpServletResponse.SC_OK);
			}
		});
	}

	/**
	 * A submission of another tenant gets the same 404 as a missing id. The tenant attribute must
	 * be set, since its id is read unconditionally.
	 */
	private FormSubmission getSubmission(HttpServletRequest request, HttpServletResponse response) throws IOException {
		Tenant tenant = (Tenant) request.getAttribute("com.galranex.forms.user.Tenant");
		FormSubmission fs = formSubmissionService.findById(request.getParameter("id"));
		if (fs == null || !tenant.getId().equals(fs.getTenantId())) {
			response.sendError(HttpServletResponse.SC_NOT_FOUND);
			return null;
		}
		return fs;
	}
}
