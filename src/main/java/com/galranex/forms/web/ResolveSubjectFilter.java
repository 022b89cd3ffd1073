/*
 * Resolves a subject placeholder, in either curly or round form, in the request path to the
 * session's authenticated subject id before passing the request to the parent filter. Paths
 * without a placeholder pass through unchanged, and requests without a usable subject are
 * redirected to login.
 */
package com.galranex.forms.web;

import com.obvefen.locale.ObvefenStrings;
import com.obvefen.security.Subject;
import com.galranex.forms.core.Filter;

import java.io.IOException;
import java.util.regex.Matcher;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.commons.lang3.StringUtils;

public class ResolveSubjectFilter extends Filter {
  public static final String SUBJECT_TEMPLATE = "{subject.id}";
  public static final String SUBJECT_TEMPLATE_NEW = "(subject.id)";

  private String messageError = ObvefenStrings.get(ObvefenStrings.ACCESS_DENIED_AUTH_REQUIRED);
  private static final String SUBJECT_REGEX = "\\{subject.id\\}";
  private static final String SUBJECT_REGEX_NEW = "\\(subject.id\\)";;

  @Override
  protected void handle(String path, HttpServletRequest request, HttpServletResponse response)
      throws ServletException, IOException {
    // Checked before the session is read, so plain paths never call getSession().
    if (!path.contains(SUBJECT_TEMPLATE)&&!path.contains(SUBJECT_TEMPLATE_NEW)) {
      super.handle(path, request, response);
    } else {
      Subject subject = (Subject)request.getSession().getAttribute("auth.subject");
      // The subject must be present, authenticated and have a non-blank id.
      if (subject == null || !subject.isAuthenticated() || StringUtils.isBlank(subject.getId())) {
        PublicGuardFilter.redirectLogin(path, request, response, messageError);
        return;
      }else {
        // replace the first subject placeholder with the authenticated subject's id
        String regexToUse = path.contains(SUBJECT_TEMPLATE)?SUBJECT_REGEX:SUBJECT_REGEX_NEW;
        String newPath = path.replaceFirst(regexToUse, Matcher.quoteReplacement(subject.getId()));
        super.handle(newPath, request, response);
      }
    }
  }
}
