/*
 * Serves the SharePoint wizard through one GET handler whose behaviour depends on whether it was
 * built with an instance attribute. With none, it is the authorization callback: it fetches the
 * tenant's token and closes the popup. With one, a path ending in /authenticate fetches the token
 * and redirects to the wizard, and any other path renders the wizard with the document action, id,
 * connector URL and configuration flag. The token template comes from the autowired factory.
 */
package com.obvefen.wizards;

import com.obvefen.connectors.ConnectorsUtil;
import com.obvefen.security.Subject;
import com.obvefen.security.oauth.DefaultOAuth2RestTemplate;
import com.obvefen.security.oauth.SharePointOAuth2RestTemplateFactory;
import com.galranex.forms.action.type.ActionTypeContainer;
import com.galranex.forms.core.Handler;
import com.galranex.forms.core.Instance;
import com.galranex.forms.core.Redirector;
import com.galranex.forms.core.ResourceBean;
import com.galranex.forms.ui.util.AuthUtil;
import com.galranex.forms.user.SharePointConfiguration;
import com.galranex.forms.user.Tenant;
import com.galranex.forms.user.util.UserUtil;

import java.io.IOException;
import java.net.URI;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.commons.lang3.StringUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;
import org.springframework.security.oauth2.common.OAuth2AccessToken;

/**
 * The SharePoint document action wizard. With a form or flow, GET shows the wizard (with whether
 * the tenant is connected to SharePoint), and ".../authenticate" first gets the access token of
 * the tenant (through the authorization server when there is none) and comes back to the wizard.
 * Without one (the token route), GET gets the token and ends the authorization popup. For a
 * tenant with no SharePoint settings neither route gets a token; each ends on the wizard page,
 * which says so.
 */
public class SharePointWizardResource extends ResourceBean {

    @Qualifier("sharepointRestTemplateFactory")
    @Autowired
    private SharePointOAuth2RestTemplateFactory restTemplateFactory;

    /**
     * The no-argument constructor gives the token route, with both attributes null.
     */
    public SharePointWizardResource() {
        this(null, null);
    }

    public SharePointWizardResource(final String idAttribute, final String instanceAttribute) {
        handle("GET", new Handler() {
            @Override
            public void handle(String path, HttpServletRequest request, HttpServletResponse response)
                    throws ServletException, IOException {
                Tenant tenant = getTenant(request);
                // Configured means the tenant has a SharePoint connector with a non-empty domain;
                // the connector URL plays no part in this test.
                boolean configured = tenant.getConfiguration().getSharePointConnector() != null && StringUtils.isNotEmpty(tenant.getConfiguration().getSharePointConnector().getDomain());
                if (instanceAttribute == null && !configured) {
                    new Redirector("/WEB-INF/xsl/app/wizards/sharePointWizard.xsl").forward().handle(path, request, response);
                    return;
                }
                if (instanceAttribute == null) {
                    // The token value itself is not used here; the call is made for what the
                    // template does while obtaining it.
                    getAccessToken(request, tenant);
                    response.setContentType("text/html; charset=utf-8");
                    response.getOutputStream().write(
                            "<!DOCTYPE html><html><head><script>window.close();</script></head><body></body></html>".getBytes("utf-8"));
                    return;
                }
                if (request.getRequestURI().endsWith("/authenticate")) {
                    // Without configuration the token step is skipped, but the redirect still
                    // happens, so the wizard page can report the missing settings.
                    if (configured) {
                        getAccessToken(request, tenant);
                    }
                    // Relative to .../sharepoint/authenticate this goes to .../sharepoint, and the
                    // original query string is kept, so ?id=3 stays ?id=3.
                    response.sendRedirect("../sharepoint" + (request.getQueryString() != null ? "?" + request.getQueryString() : ""));
                    return;
                }
                Instance instance = (Instance) request.getAttribute(instanceAttribute);
                request.setAttribute("wizard.settings", ((ActionTypeContainer) instance.getType()).getDocumentAction());
                // idAttribute names another request attribute, whose value is copied as wizard.id.
                request.setAttribute("wizard.id", request.getAttribute(idAttribute));
                // An absent connector URI becomes an empty string.
                request.setAttribute("connector.url", connectorURI(tenant) == null ? "" : connectorURI(tenant).toString());
                request.setAttribute("sharepoint.configured", configured);
                new Redirector("/WEB-INF/xsl/app/wizards/sharePointWizard.xsl").forward().handle(path, request, response);
            }
        });
    }

    private OAuth2AccessToken getAccessToken(HttpServletRequest request, Tenant tenant) {
        DefaultOAuth2RestTemplate template = restTemplateFactory.get(request, tenant);
        return template.getAccessToken(request, StringUtils.EMPTY, tenant.getId());
    }

    private static URI connectorURI(Tenant tenant) {
        SharePointConfiguration config = tenant.getConfiguration().getSharePointConnector();
        // A tenant connector URL overrides the global SharePoint connector URI from
        // ConnectorsUtil; a missing configuration or an empty URL falls back to the global one,
        // which may itself be null.
        return config == null || StringUtils.isEmpty(config.getConnectorURL()) ? ConnectorsUtil.getSharePointConnectorUri()
                : URI.create(config.getConnectorURL());
    }

    private static Tenant getTenant(HttpServletRequest request) {
        // A tenant already placed on the request wins; otherwise it is looked up from the current
        // subject's tenant id.
        Tenant tenant = (Tenant) request.getAttribute("com.galranex.forms.user.Tenant");
        if (tenant != null) {
            return tenant;
        }
        Subject subject = AuthUtil.getCurrentSubject(request);
        return UserUtil.getTenant(subject.getTenantId());
    }
}
