/*
 * A handler that sends the request to a fixed URL by server-side forward, include or client
 * redirect. The mode is set by whichever of forward(), include() or redirect() was called last,
 * and forward is the default. The path passed to handle is ignored.
 */
package com.galranex.forms.core;

import java.io.IOException;

import javax.servlet.RequestDispatcher;
import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

/**
 * Forwards to, includes or redirects to a URL; a view under /WEB-INF (XSL, FTL) is rendered by
 * forwarding to it.
 */
public class Redirector extends Handler {

	private enum Mode {
		FORWARD, INCLUDE, REDIRECT
	}

	private final String url;

	private Mode mode = Mode.FORWARD;

	public Redirector(String url) {
		this.url = url;
	}

	public String getUrl() {
		return url;
	}

	public Redirector forward() {
		mode = Mode.FORWARD;
		return this;
	}

	public Redirector include() {
		mode = Mode.INCLUDE;
		return this;
	}

	public Redirector redirect() {
		mode = Mode.REDIRECT;
		return this;
	}

	@Override
	public void handle(String path, HttpServletRequest request, HttpServletResponse response) throws ServletException, IOException {
		if (mode == Mode.REDIRECT) {
			// a path from the root of the program is under the context path
			String target = url.startsWith("/") && !url.startsWith("//") && !url.startsWith(request.getContextPath() + "/")
					? request.getContextPath() + url : url;
			// For example, with context path "/app", "/list" becomes "/app/list", while
			// "/app/list", "//host/x" and "list" are sent unchanged. encodeRedirectURL may add the
			// session id.
			response.sendRedirect(response.encodeRedirectURL(target));
			return;
		}
		RequestDispatcher dispatcher = request.getRequestDispatcher(url);
		if (dispatcher == null) {
			// getRequestDispatcher returns null when the servlet container cannot dispatch to the
			// URL.
			throw new ServletException("No dispatcher for " + url);
		}
		if (mode == Mode.INCLUDE) {
			dispatcher.include(request, response);
		} else {
			dispatcher.forward(request, response);
		}
	}

	@Override
	public String toString() {
		// Prints, for example, "FORWARD /WEB-INF/ftl/form.ftl".
		return mode + " " + url;
	}
}
