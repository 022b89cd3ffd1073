/*
 * Marks requests from Internet Explorer, then always passes them on through super.handle, whether
 * or not a version was found.
 */
package com.galranex.forms.web;

import com.galranex.forms.core.Filter;

import java.io.IOException;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

/**
 * Detects Internet Explorer: sets the "msie" request attribute to its major version (11 for
 * Trident without MSIE) and asks it to use its newest document mode.
 */
public class DetectMsieFilter extends Filter {
	private static final Pattern MSIE_PATTERN = Pattern.compile("MSIE (\\d+)");

	@Override
	protected void handle(String path, HttpServletRequest request, HttpServletResponse response) throws ServletException, IOException {
		String ua = request.getHeader("User-Agent");
		if (ua != null) {
			Matcher m = MSIE_PATTERN.matcher(ua);
			// An explicit MSIE version wins, and otherwise a Trident token means 11. Example:
			// "Mozilla/4.0 (compatible; MSIE 8.0; Windows NT 6.1)" gives 8, and a user agent with
			// Trident/7.0 but no MSIE gives 11.
			String version = m.find() ? m.group(1) : (ua.contains("Trident/") ? "11" : null);
			if (version != null) {
				request.setAttribute("msie", version);
				response.setHeader("X-UA-Compatible", "IE=edge");
			}
		}
		super.handle(path, request, response);
	}
}
