/*
 * Serves the Atom feed of applications: it lists them for the current user or subject, creates one
 * from an Atom entry's title and summary, and uploads an application zip. An upload may be made on
 * behalf of another owner after a permission check. Single-entry lookups go to an
 * ApplicationEntryResource that shares this feed's FormsService.
 */
package com.galranex.forms.api;

import com.obvefen.security.Subject;
import com.galranex.forms.api.query.AtomQuery;
import com.galranex.forms.service.FormsService;
import com.galranex.forms.ui.util.AuthUtil;
import com.galranex.forms.user.Application;
import com.galranex.forms.user.Tenant;
import com.galranex.forms.user.User;
import com.galranex.forms.web.ApplicationContainer;
import com.galranex.forms.web.Users;

import java.io.IOException;
import java.io.InputStream;
import java.text.MessageFormat;
import java.util.Collection;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.w3c.dom.Document;

public class ApplicationFeedResource
        extends AtomFeedResource<ApplicationEntryResource, Application> {
  public static final String ACCEPTED_MEDIA = "application/zip";
  public static final String FEED_TEMPLATE = "/WEB-INF/xsl/app/api/appfeed.xsl";

  /**
   * For context path "/ctx" and servlet path "/forms" this gives "/ctx/forms/api/apps".
   */
  public static String getEntryUri(HttpServletRequest req) {
    return MessageFormat.format("{0}{1}/api/apps", req.getContextPath(), req.getServletPath());
  }

  /**
   * Overrides getFormsService so the delegate uses this feed's service rather than its own field.
   */
  private ApplicationEntryResource entryResource = new ApplicationEntryResource() {
    protected FormsService getFormsService() {
      return ApplicationFeedResource.this.getFormsService();
    }
  };

  public ApplicationFeedResource() {
    super(null, FEED_TEMPLATE,
            "/WEB-INF/xsl/app/api/appentry.xsl");
  }

  protected Application findEntry(String id, HttpServletRequest req, HttpServletResponse resp, Object ctx)
          throws ServletException {
    return this.entryResource.findEntry(id, req, resp, ctx);
  }

  /**
   * A logged-in user is listed with the user object; otherwise the subject from AuthUtil is used.
   * Both calls pass the ownerId request parameter, which may be null.
   */
  protected Collection<Application> getEntries(HttpServletRequest req, HttpServletResponse resp, AtomQuery query)
          throws ServletException {
    if (req.getParameter("ownerId") == null && getCurrentUser(req) != null) {
      req.setAttribute("ownerId", getCurrentUser(req).getUuid());
    }
    if (getCurrentUser(req) != null) {
      return getFormsService().findApplications(getCurrentUser(req), req.getParameter("ownerId"));
    }
    return getFormsService().findApplications(AuthUtil.getCurrentSubject(req), req.getParameter("ownerId"));
  }

  protected Application createEntry(HttpServletRequest req, HttpServletResponse resp, String ownerId, InputStream is)
          throws ServletException {
    // An Atom body with no root element creates nothing and returns null. Otherwise the title
    // becomes the name and the summary the description, matched by local name in any namespace.
    Document entryDoc = parseAtom(is);
    if (entryDoc.getDocumentElement() == null) {
      return null;
    }
    String name = evaluate(entryDoc, "/*/*[local-name()='title']");
    String description = evaluate(entryDoc, "/*/*[local-name()='summary']");

    getApplicationContainer();
    return getFormsService().createApplication(getCurrentUser(req), ownerId, name, description);
  }

  /**
   * Matches by prefix, so parameters after the media type, as in "application/zip; override=true",
   * are still accepted.
   */
  protected boolean acceptMediaType(String contentType) {
    return (contentType != null) && (contentType.startsWith("application/zip"));
  }

  protected Application postMedia(String path, HttpServletRequest rq, HttpServletResponse rs, String ownerId, InputStream entryStream, String mediaContentType, InputStream mediaStream)
          throws ServletException, IOException {
    // Only an override media parameter equal to "true" turns overriding on; a missing or different
    // value means false.
    boolean override = "true".equals(getMediaParameter(mediaContentType, "override"));
    if ((ownerId != null) && (ownerId.length() > 0)) {
      Subject subject = AuthUtil.getCurrentSubject(rq);
      if ((subject == null) || (!subject.isAuthenticated())) {
        throw new IOException("Cannot upload application. Current subject is null or not authenticated.");
      }
      Tenant t = (Tenant)rq.getAttribute("com.galranex.forms.user.Tenant");
      // Administrators, tenant admins and publishers may upload for any owner. Others may do so
      // only when the owner uuid maps, in this tenant, to their own subject id.
      if ((!subject.hasRole("obvefen.Administrator")) && (!subject.hasRole("obvefen.TenantAdmin")) && (!subject.hasRole("obvefen.Publisher")) && (!subject.getId().equals(Users.getInstance().getUserIdByUuid(t, ownerId))))
      {
        throw new IOException("Cannot upload application. Permission denied.");
      }
      // ownerId is tried first as a uuid, then as a plain user id.
      User u = ApplicationContainer.getUsers().getUserByUuid(t, ownerId);
      if (u == null) {
        u = ApplicationContainer.getUsers().getUser(t, ownerId);
      }
      if (u == null) {
        throw new IOException("Cannot upload application to user: " + ownerId + ". User was not found");
      }
      return getFormsService().uploadApplication(u, mediaStream, override, true, null);
    }
    return getFormsService().uploadApplication(getCurrentUser(rq), mediaStream, override, true, null);
  }
}
