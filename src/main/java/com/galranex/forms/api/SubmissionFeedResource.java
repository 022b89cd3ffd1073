/*
 * Lists the submissions of one form or flow type by turning the Atom query into a JPQL query that
 * runs in the database. getEntries resolves the type and decides whether the subject sees every
 * submission or only their own. It then adds matching filter predicates and hands the query to
 * find, which builds the where, order by and paging clauses. find is static and package-visible so
 * TaskFeedResource can reuse it with its own filters.
 */
package com.galranex.forms.api;

import com.obvefen.security.Subject;
import com.obvefen.security.util.SecuredUtil;
import com.galranex.forms.api.query.AtomQuery;
import com.galranex.forms.core.Type;
import com.galranex.forms.security.Operation;
import com.galranex.forms.service.FormsService;
import com.galranex.forms.submission.instance.FormSubmission;
import com.galranex.forms.submission.instance.SubmissionPackage;
import com.galranex.forms.submission.service.FormSubmissionService;
import com.galranex.forms.ui.util.Utilities;
import com.galranex.forms.user.Application;
import com.galranex.forms.user.Tenant;
import com.galranex.forms.user.User;
import com.galranex.forms.web.ApplicationContainer;
import com.galranex.util.AdapterUtil;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.persistence.Query;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.eclipse.emf.ecore.EAttribute;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.util.EcoreUtil;

/**
 * Feed of the submissions of a form or flow type (the ownerId). Subjects without submission
 * access to the type only get their own submissions. The query is paged in the database.
 */
public class SubmissionFeedResource extends AtomFeedResource<SubmissionEntryResource, FormSubmission> {
	public static final String FEED_TEMPLATE = "/WEB-INF/xsl/app/api/submissionfeed.xsl";

	private SubmissionEntryResource entryResource = new SubmissionEntryResource();

	public SubmissionFeedResource() {
		super(null, FEED_TEMPLATE, SubmissionEntryResource.ENTRY_TEMPLATE);
	}

	@Override
	protected FormSubmission findEntry(String id, HttpServletRequest req, HttpServletResponse resp, Object ctx) throws ServletException {
		return entryResource.findEntry(id, req, resp, ctx);
	}

	@Override
	protected Collection<FormSubmission> getEntries(HttpServletRequest req, HttpServletResponse resp, AtomQuery query) throws ServletException {
		String ownerId = query.getOwnerId();
		if (ownerId == null) {
			throw new UnsupportedOperationException("Top level submission feeds are not supported");
		}
		Subject subject = getSubject(req);
		User user = getCurrentUser(req);
		FormsService fs = getFormsService();
		Type type = fs.findFormType(subject, user, ownerId);
		if (type == null) {
			type = fs.findFlowType(subject, user, ownerId);
		}
		if (type == null) {
			return null;
		}
		// for the feed XSL
		req.setAttribute("owner", type);
		Tenant t = Utilities.getRequestTenant(req);
		Application app = AdapterUtil.getApplication(type);
		FormSubmissionService service = ApplicationContainer.getFormSubmissionService();
		// The resource id is built from the tenant, application owner, application and type ids.
		// The result decides which author filter is added below.
		boolean typeAccess = service.isResourceAccessible(app.getOwner(), subject,
				SecuredUtil.makeResourceId(t.getId(), app.getOwner().getId(), app.getId(), type.getId()),
				Operation.SUBMISSION_EDIT, Operation.SUBMISSION_VIEW, Operation.EDIT);
		// The caller's filters are copied and then replace the query's filter, so the query object
		// itself ends up carrying the added predicates.
		List<AtomQuery.FilterPredicate> filter = new ArrayList<AtomQuery.FilterPredicate>();
		if (query.getFilter() != null) {
			filter.addAll(query.getFilter());
		}
		filter.add(AtomQuery.FilterPredicate.createPredicate("$formTypeId", type.getId()));
		// Without type access the author is forced to the subject, whatever author the query asked
		// for. With access, the query's author is kept if one was given.
		if (!typeAccess) {
			filter.add(AtomQuery.FilterPredicate.createPredicate("$author", subject.getId()));
		} else if (query.getAuthor() != null) {
			filter.add(AtomQuery.FilterPredicate.createPredicate("$author", query.getAuthor()));
		}
		query.setFilter(filter);
		if (query.getOrderBy() == null) {
			query.setOrderBy(AtomQuery.Order.DEFAULT_ORDER);
		}
		return find(t.getId(), query);
	}

	/**
	 * Runs the query on the submissions of the tenant: metadata filters on submission attributes
	 * ($formTypeId on the submission type), the updated and published ranges, the order and the
	 * page. Other filters are ignored. Deleted submissions are left out.
	 */
	@SuppressWarnings("unchecked")
	static List<FormSubmission> find(String tenantId, AtomQuery query) {
		EClass eClass = SubmissionPackage.eINSTANCE.getFormSubmission();
		// The tenant and deleted conditions are always present, so each filter only appends an and
		// clause.
		StringBuilder jpql = new StringBuilder("select s from FormSubmission s where s.tenantId = :tenantId and s.deleted is null");
		Map<String, Object> params = new HashMap<String, Object>();
		params.put("tenantId", tenantId);
		if (query.getFilter() != null) {
			int i = 0;
			// Parameters are numbered only for filters that are used, so the names stay
			// contiguous. For example, filters on formTypeId, an unknown field and state give p0
			// and p1.
			for (AtomQuery.FilterPredicate p : query.getFilter()) {
				if ("formTypeId".equals(p.getField())) {
					jpql.append(" and s.formType.formTypeId = :p").append(i);
					params.put("p" + i++, p.getValue());
				} else if (eClass.getEStructuralFeature(p.getField()) instanceof EAttribute) {
					EAttribute a = (EAttribute) eClass.getEStructuralFeature(p.getField());
					jpql.append(" and s.").append(a.getName()).append(" = :p").append(i);
					params.put("p" + i++, EcoreUtil.createFromString(a.getEAttributeType(), p.getValue()));
				} else {
					LOGGER.warn("Ignoring filter on field: " + p.getField());
				}
			}
		}
		// The updated range applies to submittedDate and the published range to created.
		range(jpql, params, "submittedDate", query.getUpdatedMin(), query.getUpdatedMax());
		range(jpql, params, "created", query.getPublishedMin(), query.getPublishedMax());
		AtomQuery.Order order = query.getOrderBy() != null ? query.getOrderBy() : AtomQuery.Order.DEFAULT_ORDER;
		// An order field that is not a FormSubmission attribute adds no order by clause at all.
		if (eClass.getEStructuralFeature(order.getField()) instanceof EAttribute) {
			jpql.append(" order by s.").append(order.getField()).append(order.isAscending() ? " asc" : " desc");
		}
		Query q = ApplicationContainer.getFormSubmissionService().getEntityManager().createQuery(jpql.toString());
		for (Map.Entry<String, Object> e : params.entrySet()) {
			q.setParameter(e.getKey(), e.getValue());
		}
		// The start index is one-based. A start index of 21 with 20 maximum results skips 20 rows
		// and returns rows 21 to 40.
		q.setFirstResult(query.getStartIndex() - 1);
		// A maximum of zero or less leaves the result unlimited.
		if (query.getMaxResults() > 0) {
			q.setMaxResults(query.getMaxResults());
		}
		return q.getResultList();
	}

	/**
	 * The minimum is inclusive and the maximum exclusive. Parameter names are derived from the
	 * field, such as submittedDateMin and createdMin, so the two ranges never collide.
	 */
	private static void range(StringBuilder jpql, Map<String, Object> params, String field, Date min, Date max) {
		if (min != null) {
			jpql.append(" and s.").append(field).append(" >= :").append(field).append("Min");
			params.put(field + "Min", min);
		}
		if (max != null) {
			jpql.append(" and s.").append(field).append(" < :").append(field).append("Max");
			params.put(field + "Max", max);
		}
	}

	@Override
	protected List<FormSubmission> page(Collection<? extends FormSubmission> entries, AtomQuery query) {
		return new ArrayList<FormSubmission>(entries);
	}
}
