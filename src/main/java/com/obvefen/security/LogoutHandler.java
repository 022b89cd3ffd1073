package com.obvefen.security;

import javax.servlet.http.HttpServletRequest;

/**
 * Provider specific logout handler.
 */
public interface LogoutHandler {
	/**
	 * Logout from wherever you're authenticated to.
	 */
	public void logout(HttpServletRequest req);
}
