/*
 * Fetches OAuth2 access tokens through the authorization code flow. Tokens are stored and looked
 * up in the given client token services under a name built from tenant and user, not under the
 * session's own authentication. The constructor installs a provider chain holding only the
 * authorization code provider. getAccessToken points the redirect back at the current request,
 * swaps in a temporary security context naming the tenant and user, and afterwards restores the
 * caller's context.
 */
package com.obvefen.security.oauth;

import javax.servlet.http.HttpServletRequest;

import org.springframework.security.authentication.UsernamePasswordAuthenticationToken;
import org.springframework.security.core.context.SecurityContext;
import org.springframework.security.core.context.SecurityContextHolder;
import org.springframework.security.core.context.SecurityContextImpl;
import org.springframework.security.oauth2.client.OAuth2ClientContext;
import org.springframework.security.oauth2.client.OAuth2RestTemplate;
import org.springframework.security.oauth2.client.resource.OAuth2ProtectedResourceDetails;
import org.springframework.security.oauth2.client.resource.UserRedirectRequiredException;
import org.springframework.security.oauth2.client.token.AccessTokenProviderChain;
import org.springframework.security.oauth2.client.token.ClientTokenServices;
import org.springframework.security.oauth2.client.token.grant.code.AuthorizationCodeAccessTokenProvider;
import org.springframework.security.oauth2.common.OAuth2AccessToken;

import java.util.Collections;

/**
 * OAuth2 rest template whose access tokens are kept per tenant and user by the client token
 * services, so they outlive the session.
 */
public class DefaultOAuth2RestTemplate extends OAuth2RestTemplate {

	public DefaultOAuth2RestTemplate(OAuth2ProtectedResourceDetails resource, OAuth2ClientContext context,
			ClientTokenServices tokenServices) {
		super(resource, context);
		// With the token services on the chain, a token is looked up and saved there before the
		// authorization server is asked.
		AccessTokenProviderChain chain = new AccessTokenProviderChain(
				Collections.singletonList(new AuthorizationCodeAccessTokenProvider()));
		chain.setClientTokenServices(tokenServices);
		setAccessTokenProvider(chain);
	}

	/**
	 * Gets the access token of the user (empty for a tenant wide token) in the tenant: the stored
	 * one, a refreshed one, or else a redirect of the request to the authorization server.
	 */
	public OAuth2AccessToken getAccessToken(HttpServletRequest request, String user, String tenant)
			throws UserRedirectRequiredException {
		// The query string is kept so that the authorization server's redirect returns to the same
		// request.
		getOAuth2ClientContext().getAccessTokenRequest().setCurrentUri(request.getRequestURL()
				+ (request.getQueryString() != null ? "?" + request.getQueryString() : ""));
		SecurityContext previous = SecurityContextHolder.getContext();
		// The principal name is tenant/user, e.g. acme/jdoe, or acme/ for a tenant-wide token; the
		// token services key stored tokens by this name.
		SecurityContext ctx = new SecurityContextImpl(new UsernamePasswordAuthenticationToken(
				tenant + "/" + (user != null ? user : ""), null, Collections.emptyList()));
		SecurityContextHolder.setContext(ctx);
		try {
			// Clearing the token cached in the shared client context forces a lookup for this
			// tenant and user instead of reusing a token obtained for someone else.
			getOAuth2ClientContext().setAccessToken(null);
			return getAccessToken();
		} finally {
			// Restored in finally, so the caller's context comes back even when a redirect
			// exception is thrown.
			SecurityContextHolder.setContext(previous);
		}
	}
}
