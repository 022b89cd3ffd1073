/*
 * Serves one tenant's custom JavaScript over HTTP, choosing the action from the method and the
 * edit parameter. A GET without edit=true streams the stored script as a download. A GET with
 * edit=true forwards tenant admins and administrators to the edit template, and hands everyone
 * else to PublicGuardFilter. A POST with edit=true reads a multipart form and stores the uploaded
 * script if the service accepts it. A DELETE with edit=true removes the script. Every handler
 * reads the tenant and current user from request attributes, which must be set before dispatch.
 */
package com.galranex.forms.web.script;

import com.galranex.forms.core.Handler;
import com.galranex.forms.core.Redirector;
import com.galranex.forms.core.ResourceBean;
import com.galranex.forms.core.TransactedResourceHandler;
import com.galranex.forms.service.script.TenantCustomScriptService;
import com.galranex.forms.ui.util.Utilities;
import com.galranex.forms.user.Tenant;
import com.galranex.forms.user.User;
import com.galranex.forms.user.util.UserUtil;
import com.galranex.forms.web.PublicGuardFilter;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.util.List;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.commons.fileupload.FileItem;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;
import org.springframework.util.StringUtils;

@Component
public class TenantCustomScriptResource extends ResourceBean {

  /**
   * Passed to Utilities.parseRequest when an upload form is parsed.
   */
  private static final Logger LOGGER = LoggerFactory.getLogger("com.obvefen.forms.web.TenantCustomScriptResource");

  /**
   * Set by field injection after the constructor has run, which works because the registered
   * handlers only touch it when a request arrives.
   */
  @Autowired
  private TenantCustomScriptService tenantCustomScriptService;

  /**
   * templateUrl is captured here and used only for the edit page forward on GET.
   */
  public TenantCustomScriptResource(final String templateUrl) {
    // DELETE and POST use TransactedResourceHandler, while GET uses a plain Handler.
    handle("DELETE", new TransactedResourceHandler() { 
      @Override
      public void handle(final String path, final HttpServletRequest request, final HttpServletResponse response) throws IOException {
        new DeleteHandler().execute(request, response);
      }
    });

    handle("GET", new Handler() {

      @Override
      public void handle(final String path, final HttpServletRequest request, final HttpServletResponse response) throws ServletException, IOException {
        String edit = request.getParameter("edit");
        // Any value other than exactly "true", including a missing parameter, serves the raw
        // script instead of the edit page.
        if("true".equals(edit)){
          new LoadScriptUploadHandler(templateUrl, path).execute(request, response);
        } else {
          new LoadScriptHandler().execute(request, response);
        }


      }

    });

    handle("POST", new TransactedResourceHandler() {
      @Override
      public void handle(final String path, final HttpServletRequest request, final HttpServletResponse response) throws ServletException, IOException {
        String edit = request.getParameter("edit");
        if("true".equals(edit)){
          new UploadScriptHandler().execute(request, response);
        } else {
          // A POST is only ever an upload from the edit page, so any other POST fails the request.
          throw new ServletException("panic: .../script POST requires edit=true. We should not get here.");
        }

      }
    });
  }

  /** Whether a user is signed in who may change the tenant's script: its admin or an administrator. */
  private static boolean isSignedInOwner(HttpServletRequest request) {
    // The attribute is null when nobody is signed in, and that case yields false before UserUtil
    // is called.
    User currentUser = (User) request.getAttribute("currentUser");
    return currentUser != null && (UserUtil.isTenantAdminUser(currentUser) || UserUtil.isAdministrativeUser(currentUser));
  }

  /**
   * Each request builds a new handler instance, so handlers keep no state between requests beyond
   * the shared service.
   */
  private interface CustomScriptResourceHandler {
    void execute(final HttpServletRequest request, final HttpServletResponse response) throws IOException, ServletException;
  }

  private final class DeleteHandler implements CustomScriptResourceHandler {
    @Override
    public void execute(final HttpServletRequest request, final HttpServletResponse response) throws IOException {
      // The tenant is read before the owner check but is only used once the check has passed.
      Tenant tenant = (Tenant) request.getAttribute("com.galranex.forms.user.Tenant");
      if (!isSignedInOwner(request)) {
        response.sendError(HttpServletResponse.SC_FORBIDDEN);
        return;
      }
      String edit = request.getParameter("edit");
      // Without edit=true nothing is deleted and neither a redirect nor an error is sent.
      if("true".equals(edit)){
        tenantCustomScriptService.deleteScript(tenant);
        // The relative path leads from the tenant's script URL back to its edit page, with the
        // tenant id taken from the request attribute.
        response.sendRedirect("../"+tenant.getId()+"/script?edit=true");
      }
    }
  }

  private final class LoadScriptHandler implements CustomScriptResourceHandler {
    @Override
    public void execute(final HttpServletRequest request, final HttpServletResponse response) throws IOException {
      Tenant tenant = (Tenant) request.getAttribute("com.galranex.forms.user.Tenant");
      // Headers are set before the validity check, so a missing or invalid script still produces a
      // download, just an empty one.
      response.setContentType("application/javascript; charset=utf-8");
      response.setHeader("Content-Disposition", "attachment; filename=tenantCustom.js");
      if(tenantCustomScriptService.isValidScript(tenantCustomScriptService.getScript(tenant))) {
        response.getWriter().print(tenantCustomScriptService.getScript(tenant));
      }
    }
  }

  private final class LoadScriptUploadHandler implements CustomScriptResourceHandler {
    private final String templateUrl;
    private final String path;
    private LoadScriptUploadHandler(String templateUrl, String path){
      this.templateUrl = templateUrl;
      this.path = path;
    }

    @Override
    public void execute(final HttpServletRequest request, final HttpServletResponse response) throws ServletException {
      try {
        User currentUser = (User) request.getAttribute("currentUser");
        if (UserUtil.isTenantAdminUser(currentUser) || UserUtil.isAdministrativeUser(currentUser)) {
          // The forward keeps the original path and request, so the template sees the same tenant
          // attributes.
          new Redirector(templateUrl).forward().handle(path, request, response);
        } else {
          PublicGuardFilter.handleNotAllowed(path, request, response, currentUser,
              "This script is private. You must login as the tenant owner to edit it.");
        }
      } catch (Exception e) {
        // Any failure, including one raised inside the forward or the guard, reaches the container
        // as a ServletException.
        throw new ServletException("Internal Error: Got exception: ", e);
      }
    }



  }

  private final class UploadScriptHandler implements CustomScriptResourceHandler {
    @Override
    public void execute(final HttpServletRequest request, final HttpServletResponse response) throws IOException, ServletException {
      Tenant tenant = (Tenant) request.getAttribute("com.galranex.forms.user.Tenant");
      if (!isSignedInOwner(request)) {
        response.sendError(HttpServletResponse.SC_FORBIDDEN);
        return;
      }
      // Requests that are not multipart are sent to the tenant's formtype page with nothing
      // changed.
      if (request.getContentType() != null && request.getContentType().startsWith("multipart/form-data")) {
        // The form is parsed once, and the action and script fields are then looked up by name in
        // the resulting list.
        List<FileItem> fileItems = Utilities.parseRequest(request, LOGGER, false);
        String action = extractAction(fileItems);
        // The action must equal "Upload" exactly. For example, a submit button with any other
        // value just returns home.
        if (!isUploadAction(action)) {
          redirectToHomePage(response, tenant);
          return;
        }

        String script = extractScript(fileItems);
        if(!tenantCustomScriptService.isValidScript(script)) {
          // Spaces are written as "+" because the text goes straight into the query string. If
          // there is no script-file field, script is null, StringUtils.isEmpty is true, and the
          // empty-file message is shown.
          String errorMessage = StringUtils.isEmpty(script)? "Empty+script+file." : "Invalid+script+file. Please click the documentation link above for details on script file syntax.";
          response.sendRedirect("../"+tenant.getId()+"/script?edit=true&message-error="+errorMessage);
        } else{
          tenantCustomScriptService.uploadScript(tenant, script);
          response.sendRedirect("../"+tenant.getId()+"/script?edit=true&message-info=Script+successfully+uploaded.");
        }
      } else {
        redirectToHomePage(response, tenant);
      }
    }

    private void redirectToHomePage(final HttpServletResponse response, final Tenant tenant) throws IOException {
      response.sendRedirect("../"+tenant.getId()+"/formtype");
    }

    private boolean isUploadAction(final String action) {
      return "Upload".equals(action);
    }

    private boolean isAction(final FileItem fileItem) {
      return "action".equals(fileItem.getFieldName());
    }

    private boolean isScriptFile(final FileItem fileItem) {
      return "script-file".equals(fileItem.getFieldName());
    }

    private String extractScript(final List<FileItem> fileItems) throws UnsupportedEncodingException {
      for (FileItem fileItem : fileItems) {
        // The first field named script-file wins, and its bytes are decoded as UTF-8.
        if (isScriptFile(fileItem)) return fileItem.getString("utf-8");
      }
      return null;
    }

    private String extractAction(final List<FileItem> fileItems) throws UnsupportedEncodingException {
      for (FileItem fileItem : fileItems) {
        // Returns null when no action field was sent, and isUploadAction then rejects it.
        if (isAction(fileItem)) return fileItem.getString("utf-8");
      }
      return null;
    }
  }
}
