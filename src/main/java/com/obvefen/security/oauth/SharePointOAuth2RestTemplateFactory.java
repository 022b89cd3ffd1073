/*
 * Builds one SharePoint OAuth2 rest template per tenant from the tenant's SharePoint connector
 * settings and caches it by tenant id. All templates share the client context and the JDBC-backed
 * token services created at construction, so issued tokens are kept in the given data source. A
 * cached template keeps its settings until remove is called for its tenant.
 */
package com.obvefen.security.oauth;

import com.galranex.forms.user.SharePointConfiguration;
import com.galranex.forms.user.Tenant;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import javax.servlet.http.HttpServletRequest;
import javax.sql.DataSource;

import org.springframework.security.oauth2.client.OAuth2ClientContext;
import org.springframework.security.oauth2.client.token.ClientTokenServices;
import org.springframework.security.oauth2.client.token.JdbcClientTokenServices;
import org.springframework.security.oauth2.client.token.grant.code.AuthorizationCodeResourceDetails;

/**
 * Builds and caches, per tenant, the rest template for the tenant's SharePoint (from its
 * SharePoint connector configuration).
 */
public class SharePointOAuth2RestTemplateFactory {

	private final OAuth2ClientContext context;
	private final ClientTokenServices tokenServices;
	/**
	 * computeIfAbsent on this concurrent map builds a template at most once for a missing tenant
	 * id, even with parallel requests.
	 */
	private final Map<String, DefaultOAuth2RestTemplate> templates = new ConcurrentHashMap<String, DefaultOAuth2RestTemplate>();

	public SharePointOAuth2RestTemplateFactory(OAuth2ClientContext context, DataSource dataSource) {
		this.context = context;
		this.tokenServices = new JdbcClientTokenServices(dataSource);
	}

	/**
	 * The request is not used; the first call for a tenant decides that tenant's template.
	 */
	public DefaultOAuth2RestTemplate get(HttpServletRequest request, Tenant tenant) {
		return templates.computeIfAbsent(tenant.getId(), id -> create(tenant));
	}

	/**
	 * Drops the cached template, e.g. after the tenant's SharePoint configuration changed.
	 */
	public void remove(String tenantId) {
		templates.remove(tenantId);
	}

	private DefaultOAuth2RestTemplate create(Tenant tenant) {
		SharePointConfiguration config = tenant.getConfiguration().getSharePointConnector();
		AuthorizationCodeResourceDetails resource = new AuthorizationCodeResourceDetails();
		resource.setId("sharepoint-" + tenant.getId());
		// The client id is sent as clientId@realm, and the same realm names the token endpoint
		// below.
		resource.setClientId(config.getClientId() + "@" + config.getRealm());
		resource.setClientSecret(config.getClientSecret());
		// The authorization page lives on the tenant's own SharePoint domain.
		resource.setUserAuthorizationUri("https://" + config.getDomain() + "/_layouts/15/OAuthAuthorize.aspx");
		resource.setAccessTokenUri("https://accounts.accesscontrol.windows.net/" + config.getRealm() + "/tokens/OAuth/2");
		// The redirect URI is the current request URI, which DefaultOAuth2RestTemplate sets before
		// each token request.
		resource.setUseCurrentUri(true);
		return new DefaultOAuth2RestTemplate(resource, context, tokenServices);
	}
}
