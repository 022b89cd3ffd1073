/*
 * Serves one entry of a user's custom control palette, whose order is the user's list of custom
 * control ids. GET finds the template among the user's loaded templates and either forwards it to
 * a view or writes it as JSON with its position. PUT and DELETE edit the id list, after which
 * changed() saves the user, reloads the templates and answers. The user and the item id come from
 * request attributes set earlier in the chain.
 */
package com.galranex.forms.web;

import com.obvefen.gallery.TemplatesUtil;
import com.galranex.forms.core.Handler;
import com.galranex.forms.core.Redirector;
import com.galranex.forms.core.ResourceBean;
import com.galranex.forms.core.SaxonServlet;
import com.galranex.forms.storage.PersisterManager;
import com.galranex.forms.submission.service.TemplatesService;
import com.galranex.forms.template.instance.ControlTemplate;
import com.galranex.forms.user.User;

import java.io.IOException;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.json.JSONException;
import org.json.JSONObject;
import org.springframework.beans.factory.annotation.Autowired;

/**
 * One control template of the user's palette: GET shows it (itemUrl, else JSON), PUT adds the
 * template to the palette (at the index parameter, else at the end; also moves it), DELETE takes
 * it off. After a change the browser goes to listUrl, or gets 204.
 */
public class PaletteItemResource extends ResourceBean {

	@Autowired
	private TemplatesService templatesService;

	public PaletteItemResource(final String userAttribute, final String obvefenUserAttribute, final String itemUrl,
			final String listUrl, final String itemIdAttribute) {
		handle("GET", new Handler() {
			@Override
			public void handle(String path, HttpServletRequest request, HttpServletResponse response) throws ServletException, IOException {
				User user = (User) request.getAttribute(userAttribute);
				String itemId = (String) request.getAttribute(itemIdAttribute);
				// The user's templates are initialized from the service before they are searched.
				TemplatesUtil.initializeCustomControlTemplates(templatesService, user);
				ControlTemplate template = null;
				// The loop does not stop at a match, so if two templates share the id the last one
				// wins.
				for (ControlTemplate t : user.getCustomControlTemplates()) {
					if (t.getId().equals(itemId)) {
						template = t;
					}
				}
				if (template == null) {
					response.sendError(HttpServletResponse.SC_NOT_FOUND);
					return;
				}
				if (itemUrl != null) {
					request.setAttribute(SaxonServlet.SOURCE_ATTR, template);
					new Redirector(itemUrl).forward().handle(path, request, response);
					// The template is only the view's source for this forward and is taken off the
					// request afterwards.
					request.removeAttribute(SaxonServlet.SOURCE_ATTR);
					return;
				}
				try {
					// index is the template's position in the id list, or -1 when the id is not in
					// it.
					JSONObject json = new JSONObject().put("id", template.getId()).put("name", template.getName())
							.put("description", template.getDescription()).put("displayType", template.getDisplayType())
							.put("index", user.getCustomControlIds().indexOf(itemId));
					response.setContentType("text/json; charset=utf-8");
					response.getOutputStream().write(json.toString().getBytes("utf-8"));
				} catch (JSONException e) {
					throw new ServletException(e);
				}
			}
		});
		handle("PUT", new Handler() {
			@Override
			public void handle(String path, HttpServletRequest request, HttpServletResponse response) throws ServletException, IOException {
				User user = (User) request.getAttribute(userAttribute);
				String itemId = (String) request.getAttribute(itemIdAttribute);
				// An id is accepted if it is already in the palette or the service knows it;
				// otherwise the answer is 404.
				if (!user.getCustomControlIds().contains(itemId) && templatesService.getControlTemplateById(itemId) == null) {
					response.sendError(HttpServletResponse.SC_NOT_FOUND);
					return;
				}
				// Removing the id first turns PUT into a move and keeps the id from appearing
				// twice.
				user.getCustomControlIds().remove(itemId);
				int size = user.getCustomControlIds().size();
				int index = size;
				try {
					// The index is clamped to 0..size. With three other ids, index=7 gives 3 (the
					// end) and index=-2 gives 0. A missing or non-numeric index makes parseInt
					// throw, which also puts the id at the end.
					index = Math.max(0, Math.min(size, Integer.parseInt(request.getParameter("index"))));
				} catch (NumberFormatException e) {
					index = size;
				}
				user.getCustomControlIds().add(index, itemId);
				changed(request, response, user, listUrl);
			}
		});
		handle("DELETE", new Handler() {
			@Override
			public void handle(String path, HttpServletRequest request, HttpServletResponse response) throws ServletException, IOException {
				User user = (User) request.getAttribute(userAttribute);
				String itemId = (String) request.getAttribute(itemIdAttribute);
				if (!user.getCustomControlIds().remove(itemId)) {
					response.sendError(HttpServletResponse.SC_NOT_FOUND);
					return;
				}
				changed(request, response, user, listUrl);
			}
		});
	}

	private void changed(HttpServletRequest request, HttpServletResponse response, User user, String listUrl) throws IOException {
		// The user is saved and the templates are reinitialized, so both the store and the loaded
		// templates follow the new id list. With no listUrl the answer is 204 with no body.
		PersisterManager.getPersister().save(user);
		TemplatesUtil.initializeCustomControlTemplates(templatesService, user);
		if (listUrl != null) {
			response.sendRedirect(listUrl);
		} else {
			response.setStatus(HttpServletResponse.SC_NO_CONTENT);
		}
	}
}
