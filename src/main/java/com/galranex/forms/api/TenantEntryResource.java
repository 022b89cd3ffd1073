/*
 * Exposes one tenant to administrators and tenant administrators. findEntry decides which tenant a
 * subject may see, and updateEntry reuses it before applying the Atom body and writing the whole
 * tenant row back.
 */
package com.galranex.forms.api;

import com.obvefen.forms.database.UserDBUtil;
import com.obvefen.security.Subject;
import com.galranex.forms.user.Tenant;
import com.galranex.forms.user.util.UserUtil;

import java.io.IOException;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.w3c.dom.Document;

/**
 * Single tenant entry. Administrators reach every tenant, tenant administrators only their own.
 * PUT changes the name, description and API flag.
 */
public class TenantEntryResource extends AtomEntryResource<Tenant> {
	public static final String ENTRY_TEMPLATE = "/WEB-INF/xsl/app/api/tenantentry.xsl";

	public TenantEntryResource() {
		super(null, ENTRY_TEMPLATE, "obvefen.Administrator", "obvefen.TenantAdmin");
	}

	@Override
	protected Tenant findEntry(String id, HttpServletRequest req, HttpServletResponse resp) throws ServletException {
		Subject subject = getSubject(req);
		// A tenant administrator asking for another tenant gets null, the same as for an unknown
		// id.
		if (!subject.hasRole("obvefen.Administrator") && !id.equals(subject.getTenantId())) {
			return null;
		}
		return UserUtil.getTenant(id);
	}

	@Override
	protected Tenant updateEntry(String id, HttpServletRequest req, HttpServletResponse resp) throws ServletException {
		Tenant tenant = findEntry(id, req, resp);
		if (tenant == null) {
			return null;
		}
		try {
			Document entryDoc = parseAtom(req.getInputStream());
			// A body with no document element changes nothing and returns null.
			if (entryDoc.getDocumentElement() == null) {
				return null;
			}
			String name = getEntryTitle(entryDoc);
			String description = getEntrySummary(entryDoc);
			String apiEnabled = evaluate(entryDoc, "/*/*[local-name()='apiEnabled']/@value");
			// Only elements present in the body are applied. A missing title, summary or
			// apiEnabled leaves the current value.
			if (name != null) {
				tenant.setName(name);
			}
			if (description != null) {
				tenant.setDescription(description);
			}
			if (apiEnabled != null) {
				// Boolean.valueOf gives true only for "true", ignoring case. Any other value, such
				// as "yes", turns the API off.
				tenant.setApiEnabled(Boolean.valueOf(apiEnabled));
			}
			// Every tenant column is written, so unchanged values are sent back as they are, next
			// to the new ones already set on the tenant object.
			UserDBUtil.updateTenant(tenant.getId(), tenant.getName(), tenant.getDescription(), tenant.getMaxUsers(), tenant.isAnonymousSignup(),
					tenant.getWizards(), tenant.getCfServerUrl(), tenant.isApiEnabled(), tenant.isFlowsDisabled(), tenant.getSessionTimeout(),
					tenant.getDefaultDeployState(), tenant.getFromEmail(), tenant.getConfiguration(), tenant.getSecurityManagerName());
			return tenant;
		} catch (IOException e) {
			throw new ServletException("Could not update entry", e);
		}
	}
}
