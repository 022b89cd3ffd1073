/*
 * Routes a request using a list of compiled regular expressions, each paired with attribute names
 * and a baselet. A route is registered in one call, or in two via pattern and then
 * attach(Baselet). handle picks a route, stores its groups and passes the unconsumed tail down.
 */
package com.galranex.forms.core;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

/**
 * Matches the start of the rest of the path against regular expressions and hands the unmatched
 * tail to the baselet of the longest match (the first attached one on a tie). Captured groups are
 * put into the named request attributes.
 */
public class Mapper extends Baselet {

	private static class Route {
		private final Pattern pattern;
		private final String[] attributes;
		private Baselet baselet;

		Route(String regex, String[] attributes) {
			this.pattern = Pattern.compile(regex);
			this.attributes = attributes;
		}
	}

	private final List<Route> routes = new ArrayList<Route>();

	/**
	 * The route begun by pattern() and not yet attached; a second pattern() call replaces it.
	 */
	private Route pending;

	public Mapper attach(String regex, Baselet baselet, String... attributes) {
		Route route = new Route(regex, attributes);
		route.baselet = baselet;
		routes.add(route);
		if (getContainer() != null) {
			baselet.setContainer(getContainer());
		}
		return this;
	}

	/**
	 * Starts a route whose captured groups go into the given attributes; the next attach(Baselet)
	 * completes it.
	 */
	public Mapper pattern(String regex, String... attributes) {
		pending = new Route(regex, attributes);
		return this;
	}

	public Mapper attach(Baselet baselet) {
		if (pending == null) {
			throw new IllegalStateException("attach(Baselet) must follow pattern(regex, attributes)");
		}
		Route route = pending;
		pending = null;
		// Recompiles from the regex string and registers through the three-argument attach, so the
		// pending Route object itself is discarded.
		return attach(route.pattern.pattern(), baselet, route.attributes);
	}

	@Override
	public Baselet setContainer(ResourceContainer container) {
		super.setContainer(container);
		for (Route route : routes) {
			route.baselet.setContainer(container);
		}
		return this;
	}

	@Override
	protected void handle(String path, HttpServletRequest request, HttpServletResponse response) throws ServletException, IOException {
		String rest = path != null ? path : "";
		Route best = null;
		Matcher bestMatcher = null;
		for (Route route : routes) {
			Matcher matcher = route.pattern.matcher(rest);
			// lookingAt anchors at the start but need not reach the end. For example, with
			// "/forms/" and "/forms/(\\w+)" on "/forms/abc/edit", the matches end at 7 and 10, so
			// the second route wins.
			if (matcher.lookingAt() && (bestMatcher == null || matcher.end() > bestMatcher.end())) {
				best = route;
				bestMatcher = matcher;
			}
		}
		if (best == null) {
			response.sendError(HttpServletResponse.SC_NOT_FOUND);
			return;
		}
		// Attributes beyond the group count are ignored, and a null name skips its group. In the
		// example, the first attribute gets "abc".
		for (int i = 0; i < best.attributes.length && i < bestMatcher.groupCount(); i++) {
			if (best.attributes[i] != null) {
				request.setAttribute(best.attributes[i], bestMatcher.group(i + 1));
			}
		}
		// The tail after the match, "/edit" in the example, becomes the chosen baselet's path; a
		// match ending at 0 passes the whole path.
		best.baselet.handle(rest.substring(bestMatcher.end()), request, response);
	}
}
