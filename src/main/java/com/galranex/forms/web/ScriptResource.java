/*
 * Manages an application's custom script. GET with edit=true forwards the owner to an upload page,
 * and a plain GET downloads the script; POST with edit=true takes a multipart upload, and DELETE
 * removes the script. Each verb hands the work to a small inner handler created per request. Every
 * handler reads the Application from the request attribute named after the Application class.
 * Results are reported through relative redirects to "../<appId>/script?edit=true", with a message
 * parameter where one is needed.
 */
package com.galranex.forms.web;

import com.galranex.forms.core.Handler;
import com.galranex.forms.core.Redirector;
import com.galranex.forms.core.ResourceBean;
import com.galranex.forms.core.TransactedResourceHandler;
import com.galranex.forms.service.script.CustomScriptService;
import com.galranex.forms.ui.util.AuthUtil;
import com.galranex.forms.ui.util.Utilities;
import com.galranex.forms.user.Application;
import com.galranex.forms.user.User;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.text.MessageFormat;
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
public class ScriptResource extends ResourceBean
{
  private static final Logger LOGGER = LoggerFactory.getLogger("com.obvefen.forms.web.ScriptResource");
  /**
   * Context path followed by servlet path, so "/forms" and "/app" give "/forms/app".
   */
  private static final String BASE_URL_TEMPLATE = "{0}{1}";

  /**
   * Injected after construction, so the handlers registered in the constructor can only use it at
   * request time.
   */
  @Autowired private CustomScriptService customScriptService;

  private interface ScriptResourceHandler {
    void execute(HttpServletRequest request, HttpServletResponse response) throws IOException, ServletException;
  }

  public ScriptResource(final String templateUrl)
  {

    handle("DELETE", new TransactedResourceHandler() {

      public void handle(String path, HttpServletRequest request, HttpServletResponse response) throws IOException {
        new DeleteHandler().execute(request, response);
      }

    });

    handle("GET", new Handler() {
      @Override
      public void handle(String path, HttpServletRequest request, HttpServletResponse response)
          throws ServletException, IOException {
        String edit = request.getParameter("edit");
        if("true".equals(edit)) {
          new LoadScriptUploadHandler(templateUrl, path).execute(request, response);
        } else {
          new LoadScriptHandler().execute(request, response);
        }
      }
    });

    handle("POST", new TransactedResourceHandler() {
      @Override
      public void handle(String path, HttpServletRequest request, HttpServletResponse response)
          throws ServletException, IOException {

        String edit = request.getParameter("edit");
        if(!"true".equals(edit)) {
          //Should never get here.
          throw new ServletException("panic: .../app/script POST requires edit=true. "
              + "We should not get here.");
        }
        
        new UploadScriptHandler().execute(request, response);
      }
    });

  }

  /**
   * Builds the base URL from the request and lets the service derive the script URL for the
   * current application.
   */
  public String getScriptUrl(HttpServletRequest request) {
    Application application = (Application)request.getAttribute(Application.class.getName());
    String baseUrl = MessageFormat.format(BASE_URL_TEMPLATE, request.getContextPath(), request.getServletPath());
    return customScriptService.getScriptUrl(application, baseUrl);
  }

  private final class DeleteHandler implements ScriptResourceHandler {

    @Override
    public void execute(HttpServletRequest request, HttpServletResponse response) throws IOException {
      Application app = (Application)request.getAttribute(Application.class.getName());
      String edit = request.getParameter("edit");
      // Without edit=true, nothing is deleted and no redirect is sent.
      if("true".equals(edit)) {
        customScriptService.deleteScript(app);
        response.sendRedirect("../" + app.getId() + "/script?edit=true");
      }
    }

  }

  private final class LoadScriptHandler implements ScriptResourceHandler {

    @Override
    public void execute(HttpServletRequest request, HttpServletResponse response) throws IOException {
      Application application = (Application)request.getAttribute(Application.class.getName());
      // The headers are set before the check, so a script that fails validation is still sent as
      // an empty custom.js attachment.
      response.setContentType("application/javascript; charset=utf-8");
      response.setHeader("Content-Disposition", "attachment; filename=custom.js");
      if (customScriptService.isValidScript(customScriptService.getScript(application))) {
        response.getWriter().print(customScriptService.getScript(application));
      }
    }

  }

  private final class LoadScriptUploadHandler implements ScriptResourceHandler {
    private final String templateUrl;
    private final String path;

    private LoadScriptUploadHandler(String templateUrl,
        String path) {
      this.templateUrl = templateUrl;
      this.path = path;
    }

    @Override
    public void execute(HttpServletRequest request, HttpServletResponse response) throws ServletException {
      try {
        Application application = (Application)request.getAttribute(Application.class.getName());
        User currentUser = (User)request.getAttribute("currentUser");
        User user = (User)request.getAttribute(User.class.getName());

        // Ownerless applications forward to anyone. Otherwise, currentUser must match the owner,
        // and the User-class attribute is passed to the not-allowed handler.
        if(application.getOwner() != null && !AuthUtil.isSame(currentUser, application.getOwner())) {
          PublicGuardFilter.handleNotAllowed(path, request, response, user,
              "This script is private. You must login as the owner to edit it.");
        } else {
          new Redirector(templateUrl).forward().handle(path, request, response);
        }
      } catch(Exception e) {
        // Any failure while checking or forwarding is wrapped into a ServletException.
        throw new ServletException("Internal Error: Got exception: ", e);
      }


    }

  }

  private final class UploadScriptHandler implements ScriptResourceHandler {

    @Override
    public void execute(HttpServletRequest request, HttpServletResponse response) throws IOException, ServletException {
      Application application = (Application)request.getAttribute(Application.class.getName());

      // A non-multipart request (or one with no content type) is sent back to the form type list
      // instead of being parsed.
      if(request.getContentType() == null || !request.getContentType().startsWith("multipart/form-data")) {
        redirectToHomePage(response, application);
        return;
      }

      List<FileItem> fileItems = Utilities.parseRequest(request, LOGGER, false);
      String action = extractAction(fileItems);
      // The "action" form field must be exactly "Upload"; if it is missing, it reads as null and
      // also causes a redirect.
      if(!isUploadAction(action)) {
        redirectToHomePage(response, application);
        return;
      }
      String script = extractScript(fileItems);
      if(!customScriptService.isValidScript(script)) {
        // StringUtils.isEmpty is true for both null and "", so a missing script-file field also
        // gets the empty-file message.
        String errorMessage = StringUtils.isEmpty(script) ? "Empty+script+file." :
          "Invalid+script+file. Please click the documentation link above for details on script file syntax.";
        response.sendRedirect("../" + application.getId() + "/script?edit=true&message-error=" + errorMessage);
        return;
      }
      customScriptService.uploadScript(application, script);
      response.sendRedirect("../" + application.getId() + "/script?edit=true&message-info=Script+successfully+uploaded.");
    }

    private void redirectToHomePage(HttpServletResponse response, Application application) throws IOException {
      response.sendRedirect("../" + application.getId() + "/formtype");
    }

    private boolean isUploadAction(String action) {
      return "Upload".equals(action);
    }
    
    private boolean isAction(FileItem fileItem) {
      return "action".equals(fileItem.getFieldName());
    }

    private boolean isScriptFile(FileItem fileItem) {
      return "script-file".equals(fileItem.getFieldName());
    }

    /**
     * Returns the first "script-file" item decoded as UTF-8, or null when there is none.
     */
    private String extractScript(List<FileItem> fileItems) throws UnsupportedEncodingException {
      for(FileItem fileItem : fileItems) {
        if(isScriptFile(fileItem)) {
          return fileItem.getString("utf-8");
        }
      }
      return null;
    }

    /**
     * Returns the first "action" item decoded as UTF-8, or null when there is none.
     */
    private String extractAction(List<FileItem> fileItems) throws UnsupportedEncodingException {
      for(FileItem fileItem : fileItems) {
        if(isAction(fileItem)) {
          return fileItem.getString("utf-8");
        }
      }
      return null;
    }

  }

}
