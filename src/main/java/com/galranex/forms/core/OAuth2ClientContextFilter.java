/*
 * Runs the rest of the chain inside Spring Security's OAuth2ClientContextFilter. The delegate's
 * doFilter receives a FilterChain that calls Filter.handle, so the next baselet executes within
 * whatever the delegate does around its chain.
 */
package com.galranex.forms.core;

import java.io.IOException;

import javax.servlet.FilterChain;
import javax.servlet.ServletException;
import javax.servlet.ServletRequest;
import javax.servlet.ServletResponse;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

/**
 * Sends the user to the OAuth2 authorization page when the rest of the tree needs an access token
 * that it does not have yet.
 */
public class OAuth2ClientContextFilter extends Filter {
	private final org.springframework.security.oauth2.client.filter.OAuth2ClientContextFilter delegate =
			new org.springframework.security.oauth2.client.filter.OAuth2ClientContextFilter();

	@Override
	protected void handle(final String path, HttpServletRequest request, HttpServletResponse response) throws ServletException, IOException {
		delegate.doFilter(request, response, new FilterChain() {
			public void doFilter(ServletRequest rq, ServletResponse rs) throws IOException, ServletException {
				// Calls the inherited handle rather than this override, which reaches the attached
				// baselet instead of looping. The casts assume the delegate passes HTTP request
				// and response objects on.
				OAuth2ClientContextFilter.super.handle(path, (HttpServletRequest) rq, (HttpServletResponse) rs);
			}
		});
	}
}
