/*
 * Returns a plain-text OK with status 200 for every request and every HTTP method, because it
 * overrides service rather than a single doGet.
 */
package com.galranex.forms.servlet;

import java.io.IOException;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

/**
 * Answers /heartbeat so that load balancers and monitors can tell the server is up.
 */
public class HeartbeatServlet extends HttpServlet {
	private static final long serialVersionUID = 1L;

	@Override
	protected void service(HttpServletRequest request, HttpServletResponse response) throws ServletException, IOException {
		response.setStatus(HttpServletResponse.SC_OK);
		response.setContentType("text/plain; charset=utf-8");
		// The no-cache headers stop caches from answering the check with a stored response.
		response.setHeader("Cache-Control", "no-cache, no-store");
		response.getWriter().write("OK");
	}
}
