/*
 * Exposes the current user's principal and a role membership check.
 */
package com.obvefen.security;

import java.security.Principal;

public interface SecurityContext {
	public Principal getUserPrincipal();

	public boolean isUserInRole(String role);
}
