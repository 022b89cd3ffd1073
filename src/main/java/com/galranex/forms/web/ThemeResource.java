/*
 * Handles one theme already placed in the request under the Theme class name. GET either forwards
 * to themeUrl with the theme as page source, or redirects to the theme's zip file. POST and DELETE
 * run in TransactedResourceHandler, change the theme, and end by redirecting to the theme list one
 * level up. Storage goes through PersisterManager: to the application when one is in the request,
 * otherwise to the user.
 */
package com.galranex.forms.web;

import com.galranex.forms.core.Handler;
import com.galranex.forms.core.Redirector;
import com.galranex.forms.core.Resource;
import com.galranex.forms.core.SaxonServlet;
import com.galranex.forms.core.TransactedResourceHandler;
import com.galranex.forms.storage.PersisterManager;
import com.galranex.forms.ui.util.Base32Util;
import com.galranex.forms.ui.util.Utilities;
import com.galranex.forms.user.Application;
import com.galranex.forms.user.Theme;
import com.galranex.forms.user.User;

import java.io.IOException;
import java.io.InputStream;
import java.util.Date;
import java.util.List;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.commons.fileupload.FileItem;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * One theme of a user or application: GET with edit=true shows it for editing (otherwise it is
 * downloaded), POST with edit=true updates its name, description and optionally its files, DELETE
 * with edit=true removes it.
 */
public class ThemeResource extends Resource {

	private static final Logger LOGGER = LoggerFactory.getLogger("com.obvefen.forms.web.ThemeResource");

	public ThemeResource(final String themeUrl, final String themeIdAttribute) {
		handle("GET", new Handler() {
			@Override
			public void handle(String path, HttpServletRequest request, HttpServletResponse response) throws ServletException, IOException {
				Theme theme = (Theme) request.getAttribute(Theme.class.getName());
				if ("true".equals(request.getParameter("edit"))) {
					request.setAttribute(SaxonServlet.SOURCE_ATTR, theme);
					new Redirector(themeUrl).forward().handle(path, request, response);
				} else {
					response.sendRedirect(request.getAttribute(themeIdAttribute) + "/file/" + Base32Util.encodeIfNeeded(theme.getName()) + ".zip");
				}
			}
		});

		handle("POST", new TransactedResourceHandler() {
			@Override
			public void handle(String path, HttpServletRequest request, HttpServletResponse response) throws ServletException, IOException {
				// GET is the only method that works without edit=true; a POST without it fails
				// with a ServletException.
				if (!"true".equals(request.getParameter("edit"))) {
					throw new ServletException("Internal Error: .../theme/{theme.id} POST requires edit=true. We should not get here.");
				}
				// A request that is not multipart has no fields to read, so it returns to the list
				// without changing anything.
				if (request.getContentType() == null || !request.getContentType().startsWith("multipart/form-data")) {
					response.sendRedirect("../theme");
					return;
				}
				User user = (User) request.getAttribute(User.class.getName());
				Application app = (Application) request.getAttribute(Application.class.getName());
				Theme theme = (Theme) request.getAttribute(Theme.class.getName());
				InputStream is = null;
				String newName = null;
				String newDesc = null;
				try {
					// Fields are read in posted order. An empty theme-name is ignored, so the old
					// name stays, while theme-desc is taken even when empty, so posting an empty
					// description clears it.
					List<FileItem> fileItems = Utilities.parseRequest(request, LOGGER);
					for (FileItem item : fileItems) {
						if ("theme-file".equals(item.getFieldName())) {
							is = item.getInputStream();
						} else if ("theme-name".equals(item.getFieldName())) {
							String name = item.getString("utf-8");
							if (name != null && name.length() > 0) {
								newName = name;
							}
						} else if ("theme-desc".equals(item.getFieldName())) {
							newDesc = item.getString("utf-8");
						} else if ("action".equals(item.getFieldName()) && !"Update".equals(item.getString("utf-8"))) {
							response.sendRedirect("../theme");
							return;
						}
					}
					if (newName != null) {
						theme.setName(newName);
					}
					if (newDesc != null) {
						theme.setDescription(newDesc);
					}
					// The files are stored only when the stream reports bytes available. The name
					// and description changes and the updated date are applied either way.
					if (is != null && is.available() > 0) {
						LOGGER.info("Updating theme {} ...", theme.getName());
						if (app != null) {
							PersisterManager.getPersister().saveTheme(app, theme, is);
						} else {
							PersisterManager.getPersister().saveTheme(user, theme, is);
						}
					}
					theme.setUpdated(new Date());
				} finally {
					if (is != null) {
						is.close();
					}
				}
				response.sendRedirect("../theme");
			}
		});

		handle("DELETE", new TransactedResourceHandler() {
			@Override
			public void handle(String path, HttpServletRequest request, HttpServletResponse response) throws ServletException, IOException {
				if (!"true".equals(request.getParameter("edit"))) {
					throw new ServletException("Internal Error: .../theme/{theme.id} DELETE requires edit=true. We should not get here.");
				}
				User user = (User) request.getAttribute(User.class.getName());
				Application app = (Application) request.getAttribute(Application.class.getName());
				Theme theme = (Theme) request.getAttribute(Theme.class.getName());
				// The application's theme list is tried first, then the user's. A theme found in
				// neither list raises a ServletException naming it, and nothing is removed.
				if (app != null && app.getThemes().contains(theme)) {
					PersisterManager.getPersister().removeTheme(app, theme);
					app.getThemes().remove(theme);
				} else if (user != null && user.getThemes().contains(theme)) {
					PersisterManager.getPersister().removeTheme(user, theme);
					user.getThemes().remove(theme);
				} else {
					throw new ServletException("Could not remove theme: " + theme.getName());
				}
				response.sendRedirect("../theme");
			}
		});
	}
}
