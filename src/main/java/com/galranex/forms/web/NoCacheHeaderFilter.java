/*
 * Adds no-cache headers to every response whose User-Agent contains none of the exempt substrings,
 * then passes the request on down the filter chain unchanged.
 */
package com.galranex.forms.web;

import com.galranex.forms.core.Filter;

import java.io.IOException;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

/**
 * Tells browsers not to cache the response, except the user agents given (old Internet Explorers
 * cannot open downloads sent with no-cache).
 */
public class NoCacheHeaderFilter extends Filter {

	private String[] exemptUserAgents;

	public NoCacheHeaderFilter(String[] exemptUserAgents) {
		this.exemptUserAgents = exemptUserAgents;
	}

	@Override
	protected void handle(String path, HttpServletRequest request, HttpServletResponse response) throws ServletException, IOException {
		// The headers are set before the chain runs, so they are in place before any body is
		// written. A request with no User-Agent is never exempt.
		if (!isExempt(request.getHeader("User-Agent"))) {
			response.setHeader("Cache-Control", "no-cache, no-store, must-revalidate");
			response.setHeader("Pragma", "no-cache");
			response.setDateHeader("Expires", 0);
		}
		super.handle(path, request, response);
	}

	private boolean isExempt(String userAgent) {
		if (userAgent == null || exemptUserAgents == null) {
			return false;
		}
		// Only the agent is lowercased, so an exempt entry that has capital letters never matches.
		String ua = userAgent.toLowerCase();
		for (String exempt : exemptUserAgents) {
			if (ua.contains(exempt)) {
				return true;
			}
		}
		return false;
	}
}
