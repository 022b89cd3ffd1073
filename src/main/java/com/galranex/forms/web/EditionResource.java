/*
 * On GET, reads the user and the edition id that routing placed under the given attribute names.
 * It saves the edition on the user only when it differs from the current one, then redirects to
 * the relative path ../app.
 */
package com.galranex.forms.web;

import com.galranex.forms.core.Handler;
import com.galranex.forms.core.Resource;
import com.galranex.forms.storage.PersisterManager;
import com.galranex.forms.user.User;

import java.io.IOException;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

/**
 * Stores the edition named in the path as the user's edition and returns to the user's
 * applications.
 */
public class EditionResource extends Resource {

	public EditionResource(final String userAttribute, final String editionIdAttribute) {
		handle("GET", new Handler() {
			@Override
			public void handle(String path, HttpServletRequest request, HttpServletResponse response) throws ServletException, IOException {
				User user = (User) request.getAttribute(userAttribute);
				String edition = (String) request.getAttribute(editionIdAttribute);
				// Comparing first skips the persister save when nothing changes; edition must be
				// non-null here because equals is called on it.
				if (!edition.equals(user.getEdition())) {
					user.setEdition(edition);
					PersisterManager.getPersister().save(user);
				}
				// A relative redirect, which the browser resolves against the current request URL.
				response.sendRedirect("../app");
			}
		});
	}
}
