/*
 * Lists all tenants for administrators, optionally narrowed by a search string. Single tenants are
 * resolved by TenantEntryResource.
 */
package com.galranex.forms.api;

import com.galranex.forms.api.query.AtomQuery;
import com.galranex.forms.user.Tenant;
import com.galranex.forms.user.util.UserUtil;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

/**
 * Feed of the tenants, for administrators. The q parameter keeps tenants whose id or name
 * contains it.
 */
public class TenantFeedResource extends AtomFeedResource<TenantEntryResource, Tenant> {
	public static final String FEED_TEMPLATE = "/WEB-INF/xsl/app/api/tenantfeed.xsl";

	private TenantEntryResource entryResource = new TenantEntryResource();

	public TenantFeedResource() {
		super(null, FEED_TEMPLATE, TenantEntryResource.ENTRY_TEMPLATE, "obvefen.Administrator");
	}

	@Override
	protected Tenant findEntry(String id, HttpServletRequest req, HttpServletResponse resp, Object ctx) throws ServletException {
		return entryResource.findEntry(id, req, resp, ctx);
	}

	@Override
	protected Collection<Tenant> getEntries(HttpServletRequest req, HttpServletResponse resp, AtomQuery query) throws ServletException {
		String q = query.getQueryString();
		List<Tenant> result = new ArrayList<Tenant>();
		for (Tenant t : UserUtil.getTenants()) {
			// A null q keeps every tenant. Otherwise the test is a case-sensitive substring match:
			// q "sales" keeps id "sales-eu" but not a tenant whose only match is the name "Sales".
			// A null name is never matched.
			if (q == null || t.getId().contains(q) || (t.getName() != null && t.getName().contains(q))) {
				result.add(t);
			}
		}
		return result;
	}
}
