/*
 * Streams one stored file of the request's theme. The theme and resource id come from request
 * attributes, and the bytes are loaded into memory from the owning application or user. They are
 * then written out with their length and a content type taken from the servlet context. A missing
 * theme or id, an id containing .., or a file the persister cannot find all answer 404.
 */
package com.galranex.forms.web;

import com.galranex.forms.core.Handler;
import com.galranex.forms.core.Resource;
import com.galranex.forms.storage.PersisterManager;
import com.galranex.forms.user.Application;
import com.galranex.forms.user.Theme;
import com.galranex.forms.user.User;

import java.io.ByteArrayOutputStream;
import java.io.FileNotFoundException;
import java.io.IOException;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

/**
 * One file (style sheet, image) of the theme of the request, read from the storage of the
 * application or user that holds the theme.
 */
public class ThemeResourceResource extends Resource {

	public ThemeResourceResource(final String resourceIdAttribute, final String userAttribute) {
		handle("GET", new Handler() {
			@Override
			public void handle(String path, HttpServletRequest request, HttpServletResponse response) throws ServletException, IOException {
				Theme theme = (Theme) request.getAttribute(Theme.class.getName());
				String resourceId = (String) request.getAttribute(resourceIdAttribute);
				if (theme == null || resourceId == null || resourceId.contains("..")) {
					response.sendError(HttpServletResponse.SC_NOT_FOUND);
					return;
				}
				// Buffering the whole file first gives the response an exact Content-Length. It
				// also lets a FileNotFoundException still turn into a 404 before any byte is
				// written.
				ByteArrayOutputStream content = new ByteArrayOutputStream();
				try {
					if (theme.eContainer() instanceof Application) {
						PersisterManager.getPersister().loadThemeResource((Application) theme.eContainer(), theme, resourceId, content);
					} else {
						User user = theme.getOwner();
						if (user == null && userAttribute != null) {
							user = (User) request.getAttribute(userAttribute);
						}
						PersisterManager.getPersister().loadThemeResource(user, theme, resourceId, content);
					}
				} catch (FileNotFoundException e) {
					response.sendError(HttpServletResponse.SC_NOT_FOUND);
					return;
				}
				String contentType = request.getServletContext().getMimeType(resourceId);
				if (contentType != null) {
					// Text types get a UTF-8 charset, e.g. text/css becomes text/css;
					// charset=utf-8. Other types are sent as they are, and a name with no known
					// type gets no content type.
					response.setContentType(contentType.startsWith("text/") ? contentType + "; charset=utf-8" : contentType);
				}
				response.setContentLength(content.size());
				content.writeTo(response.getOutputStream());
			}
		});
	}
}
