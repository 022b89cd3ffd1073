/*
 * Builds the task list by adding a pending-state filter and an assignee filter to the query, then
 * running it through SubmissionFeedResource.find. Tasks therefore share find's tenant restriction,
 * exclusion of deleted submissions, ordering and database paging.
 */
package com.galranex.forms.api;

import com.obvefen.security.Subject;
import com.galranex.forms.api.query.AtomQuery;
import com.galranex.forms.submission.instance.FormSubmission;
import com.galranex.forms.submission.instance.FormSubmissionState;
import com.galranex.forms.ui.util.Utilities;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

/**
 * Feed of the pending tasks assigned to the current subject. The query is paged in the database.
 */
public class TaskFeedResource extends AtomFeedResource<TaskEntryResource, FormSubmission> {
	public static final String FEED_TEMPLATE = "/WEB-INF/xsl/app/api/taskfeed.xsl";

	private TaskEntryResource entryResource = new TaskEntryResource();

	public TaskFeedResource() {
		super(null, FEED_TEMPLATE, TaskEntryResource.ENTRY_TEMPLATE);
	}

	@Override
	protected FormSubmission findEntry(String id, HttpServletRequest req, HttpServletResponse resp, Object ctx) throws ServletException {
		return entryResource.findEntry(id, req, resp, ctx);
	}

	@Override
	protected Collection<FormSubmission> getEntries(HttpServletRequest req, HttpServletResponse resp, AtomQuery query) throws ServletException {
		Subject subject = getSubject(req);
		// The caller's filters are kept and the two task filters are appended. The combined list
		// then replaces the query's filter.
		List<AtomQuery.FilterPredicate> filter = new ArrayList<AtomQuery.FilterPredicate>();
		if (query.getFilter() != null) {
			filter.addAll(query.getFilter());
		}
		// find turns each of these into an equality test on the FormSubmission attribute of the
		// same name: state against the pending literal, and userIdentifier against the subject id.
		filter.add(new AtomQuery.FilterPredicate("state", FormSubmissionState.PENDING_LITERAL.getLiteral(), true, false));
		filter.add(new AtomQuery.FilterPredicate("userIdentifier", subject.getId(), true, false));
		query.setFilter(filter);
		if (query.getOrderBy() == null) {
			query.setOrderBy(AtomQuery.Order.DEFAULT_ORDER);
		}
		return SubmissionFeedResource.find(Utilities.getRequestTenant(req).getId(), query);
	}

	@Override
	protected List<FormSubmission> page(Collection<? extends FormSubmission> entries, AtomQuery query) {
		return new ArrayList<FormSubmission>(entries);
	}
}
