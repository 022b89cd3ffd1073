/*
 * Guards a request chain on permission. A request passes on only when the current subject is
 * authenticated and holds at least one of the configured operations, either directly on the
 * Secured object stored under one request attribute or, failing that, on one of the resource ids
 * stored in the request for a given owner. Otherwise PublicGuardFilter's not-allowed handling
 * runs, with the current user read from another request attribute and the access denied text.
 */
package com.obvefen.security.acl;

import com.obvefen.locale.ObvefenStrings;
import com.obvefen.security.Subject;
import com.obvefen.security.util.SecuredUtil;
import com.galranex.forms.core.Filter;
import com.galranex.forms.security.Operation;
import com.galranex.forms.security.Secured;
import com.galranex.forms.ui.util.AuthUtil;
import com.galranex.forms.user.User;
import com.galranex.forms.web.ApplicationContainer;
import com.galranex.forms.web.PublicGuardFilter;

import java.io.IOException;
import java.util.List;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

/**
 * Lets a request through when the current subject may perform one of the operations on the
 * secured form or flow type, or on one of the secured resources listed by
 * LoadSecuredForDocSubmission.
 */
public class SecuredGuardFilter extends Filter {
	private static final String RESOURCE_IDS_ATTRIBUTE = "resourceIdsAttribute";

	/**
	 * These fields hold request attribute names and the accepted operations; they are fixed at
	 * construction and shared by every request.
	 */
	private final String currentUserAttribute;
	private final String usersAttribute;
	private final Operation[] operations;
	private final String resourceAttribute;

	public SecuredGuardFilter(String currentUserAttribute, String usersAttribute, Operation[] operations, String resourceAttribute) {
		this.currentUserAttribute = currentUserAttribute;
		this.usersAttribute = usersAttribute;
		this.operations = operations;
		this.resourceAttribute = resourceAttribute;
	}

	@Override
	protected void handle(String path, HttpServletRequest request, HttpServletResponse response) throws ServletException, IOException {
		Subject subject = AuthUtil.getCurrentSubject(request);
		// The chain continues only on this path; on any refusal the remaining filters and the
		// resource are not reached.
		if (subject != null && subject.isAuthenticated() && isAllowed(subject, request)) {
			super.handle(path, request, response);
		} else {
			PublicGuardFilter.handleNotAllowed(path, request, response, (User) request.getAttribute(currentUserAttribute),
					ObvefenStrings.get(ObvefenStrings.ACCESS_DENIED_AUTH_REQUIRED));
		}
	}

	/**
	 * Any single operation on the secured object is enough; the resource id check runs only when
	 * none of them matches.
	 */
	@SuppressWarnings("unchecked")
	private boolean isAllowed(Subject subject, HttpServletRequest request) {
		Secured secured = (Secured) request.getAttribute(resourceAttribute);
		for (Operation op : operations) {
			if (SecuredUtil.subjectHasPermission(subject, secured, op)) {
				return true;
			}
		}
		List<String> resourceIds = (List<String>) request.getAttribute(RESOURCE_IDS_ATTRIBUTE);
		User owner = (User) request.getAttribute(usersAttribute);
		// Both the id list and the owner must be present, otherwise only the direct check counts.
		if (resourceIds != null && owner != null) {
			for (String resourceId : resourceIds) {
				// The whole operations array is passed, so a resource that accepts any one of them
				// lets the request through.
				if (ApplicationContainer.getFormSubmissionService().isResourceAccessible(owner, subject, resourceId, operations)) {
					return true;
				}
			}
		}
		return false;
	}
}
