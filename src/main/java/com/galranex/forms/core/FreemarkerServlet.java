/*
 * Renders FreeMarker templates loaded from the web application, addressed by the path of the
 * forward or include that reached this servlet. service copies every request attribute into a
 * fresh model map and writes the output to the response writer.
 */
package com.galranex.forms.core;

import java.io.IOException;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.Map;

import javax.servlet.RequestDispatcher;
import javax.servlet.ServletException;
import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import freemarker.template.Configuration;
import freemarker.template.Template;
import freemarker.template.TemplateException;
import freemarker.template.TemplateExceptionHandler;
import freemarker.template.TemplateNotFoundException;

/**
 * Renders a FreeMarker view (/WEB-INF/ftl/*.ftl) with the request attributes as data model.
 */
public class FreemarkerServlet extends HttpServlet {
	private static final long serialVersionUID = 1L;

	private transient Configuration configuration;

	@Override
	public void init() throws ServletException {
		configuration = new Configuration(Configuration.VERSION_2_3_23);
		configuration.setServletContextForTemplateLoading(getServletContext(), "/");
		configuration.setDefaultEncoding("UTF-8");
		// Template errors are thrown instead of being written into the page, and surface as the
		// ServletException below.
		configuration.setTemplateExceptionHandler(TemplateExceptionHandler.RETHROW_HANDLER);
	}

	@Override
	protected void service(HttpServletRequest request, HttpServletResponse response) throws ServletException, IOException {
		// During an include, getServletPath still reports the including servlet's path, and the
		// included path is only in this attribute. A forward or a direct call has no such
		// attribute and uses getServletPath.
		String path = (String) request.getAttribute(RequestDispatcher.INCLUDE_SERVLET_PATH);
		if (path == null) {
			path = request.getServletPath();
		}
		Template template;
		try {
			// Template names are relative to the loader root, so "/WEB-INF/ftl/form.ftl" is looked
			// up as "WEB-INF/ftl/form.ftl". Only a missing template becomes a 404; other
			// IOExceptions from loading or parsing propagate.
			template = configuration.getTemplate(path.startsWith("/") ? path.substring(1) : path);
		} catch (TemplateNotFoundException e) {
			response.sendError(HttpServletResponse.SC_NOT_FOUND, path);
			return;
		}
		Map<String, Object> model = new HashMap<String, Object>();
		Enumeration<String> names = request.getAttributeNames();
		while (names.hasMoreElements()) {
			String name = names.nextElement();
			model.put(name, request.getAttribute(name));
		}
		// A content type set earlier, for example by a handler, is kept.
		if (response.getContentType() == null) {
			response.setContentType("text/html; charset=utf-8");
		}
		try {
			template.process(model, response.getWriter());
		} catch (TemplateException e) {
			throw new ServletException("Could not render " + path, e);
		}
	}
}
