/*
 * Lets URLs name the current tenant with a placeholder in either of two spellings. Paths without a
 * placeholder pass straight on. Paths with one need an authenticated session subject that has a
 * tenant, or the user is sent to login; otherwise the path goes on with the subject's tenant id in
 * place of the placeholder.
 */
package com.galranex.forms.web;

import com.obvefen.locale.ObvefenStrings;
import com.obvefen.security.Subject;
import com.galranex.forms.core.Filter;

import java.io.IOException;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.commons.lang3.StringUtils;

/**
 * Replaces the tenant placeholder of the path with the tenant of the signed-in subject.
 */
public class ResolveGuardFilter extends Filter {
  public static final String TENANT_TEMPLATE = "{tenant.id}";
  public static final String TENANT_TEMPLATE_NEW = "(tenant.id)";

  /**
   * The access-denied message is looked up once for each filter instance.
   */
  private String messageError = ObvefenStrings.get(ObvefenStrings.ACCESS_DENIED_AUTH_REQUIRED);
  private static final String TENANT_REGEX = "\\{tenant.id\\}";
  private static final String TENANT_REGEX_NEW = "\\(tenant.id\\)";

  public static String resolveTenantTemplate(String url, String tenantId) {
    // A null url or tenant returns the url unchanged. Unlike handle, this replaces every
    // occurrence of both spellings.
    if (url == null || tenantId == null) {
      return url;
    }
    return url.replace(TENANT_TEMPLATE, tenantId).replace(TENANT_TEMPLATE_NEW, tenantId);
  }

  @Override
  protected void handle(String path, HttpServletRequest request, HttpServletResponse response)
      throws ServletException, IOException {
    if (!path.contains(TENANT_TEMPLATE) && !path.contains(TENANT_TEMPLATE_NEW)) {
      super.handle(path, request, response);
    } else {
      Subject subject = (Subject)request.getSession().getAttribute("auth.subject");
      if (subject == null || !subject.isAuthenticated() || StringUtils.isBlank(subject.getTenantId())) {
        PublicGuardFilter.redirectLogin(path, request, response, messageError);
        return;
      } else {
        // When both spellings are present the brace form is chosen, and replaceFirst changes only
        // its first occurrence.
        String regexToUse = path.contains(TENANT_TEMPLATE) ? TENANT_REGEX : TENANT_REGEX_NEW;
        super.handle(path.replaceFirst(regexToUse, subject.getTenantId()), request, response);
      }
    }
  }
}
