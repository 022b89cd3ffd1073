/*
 * Logs the current request out of Spring Security by handing the thread's Authentication and the
 * request to a shared SecurityContextLogoutHandler.
 */
package com.obvefen.security;

import javax.servlet.http.HttpServletRequest;

import org.springframework.security.core.Authentication;
import org.springframework.security.web.authentication.logout.SecurityContextLogoutHandler;

/**
 * Ends the Spring Security authentication (SAML, OAuth2) of the request and its session.
 */
public class LogoutHandlerImpl implements LogoutHandler {

	private final SecurityContextLogoutHandler handler = new SecurityContextLogoutHandler();

	@Override
	public void logout(HttpServletRequest req) {
		Authentication auth = org.springframework.security.core.context.SecurityContextHolder.getContext().getAuthentication();
		// The response argument is passed as null, because this interface's logout receives only
		// the request.
		handler.logout(req, null, auth);
	}
}
