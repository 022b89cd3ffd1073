/*
 * Serves theme listing and theme upload from one resource. A GET with edit=true forwards to
 * uploadUrl; otherwise REST calls receive the themes as JSON and other calls forward to listUrl.
 * Which themes are listed depends on whether a form or flow is on the request and whether the
 * caller is an admin. A POST needs edit=true; a multipart body is parsed for the theme file, name,
 * description and action, and the file is handed to the persister's uploader before the browser is
 * redirected back to the theme page.
 */
package com.galranex.forms.web;

import com.fasterxml.jackson.databind.ObjectMapper;
import com.obvefen.jackson.mixin.ThemePropertiesMixin;
import com.galranex.forms.core.Handler;
import com.galranex.forms.core.Redirector;
import com.galranex.forms.core.Resource;
import com.galranex.forms.flow.instance.Flow;
import com.galranex.forms.form.instance.Form;
import com.galranex.forms.storage.PersisterManager;
import com.galranex.forms.storage.util.Uploader;
import com.galranex.forms.ui.util.UiUtil;
import com.galranex.forms.ui.util.Utilities;
import com.galranex.forms.user.Application;
import com.galranex.forms.user.Theme;
import com.galranex.forms.user.User;
import com.galranex.forms.user.impl.ThemeImpl;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.commons.fileupload.FileItem;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class ThemeFactoryResource extends Resource {

  private static final Logger LOGGER =
      LoggerFactory.getLogger("com.obvefen.forms.web.ThemeFactoryResource");

  
  /**
   * listUrl receives non-REST GETs, and uploadUrl receives GETs with edit=true.
   */
  public ThemeFactoryResource(final String listUrl, final String uploadUrl) {
	  
	  this.handle("GET", new Handler() {
          @Override
          public void handle(final String path, final HttpServletRequest request,
              final HttpServletResponse response) throws ServletException, IOException {
              
            final String edit = request.getParameter("edit");
            // edit=true is checked before the REST test, so it takes precedence for both kinds of
            // call.
            if ("true".equals(edit)) {
              new Redirector(uploadUrl).forward().handle(path, request, response);
            } else {
            	if (UiUtil.isRestCall(request)) {
            		Application application = (Application) request.getAttribute("com.galranex.forms.user.Application");
            		List<Theme> themes = new ArrayList<Theme>();
            		
                    Form form = (Form) request.getAttribute("form");
                    Flow flow = (Flow) request.getAttribute("flow");
                    
                    // Inside a form or flow, or when no application is set, themes come from the
                    // user, plus the obvefenUser's themes for non-admins. Otherwise only the
                    // application's themes are returned.
                    if (form != null || flow != null || application == null) {
                    	/* Retrieve themes at the User level and, for non-admins, the Obvefen admin level as well */
                    	User user = (User) request.getAttribute("com.galranex.forms.user.User");
                    	// The user attribute must be set whenever this branch runs, since it is
                    	// dereferenced directly.
                    	themes.addAll(user.getThemes());
                    	
                    	// Unboxing requires the obvefenAdmin attribute to be set whenever this
                    	// branch runs.
                    	boolean obvefenAdmin = (Boolean)request.getAttribute("obvefenAdmin");
                    	if (!obvefenAdmin){
                    		// For non-admins the obvefenUser attribute must be set; its themes are
                    		// appended after the user's, and duplicates are not removed.
                    		User obvefenUser= (User)request.getAttribute("obvefenUser");
                    		themes.addAll(obvefenUser.getThemes());
                    	}
                    }
                    else {                    	
                    	/* Retrieve themes at the Application level */
                    	themes = application.getThemes();
                    }
                	response.setContentType("application/json; charset=utf-8");
                    response.setStatus(HttpServletResponse.SC_OK);
                    ObjectMapper mapper = new ObjectMapper();
                    // The mixin on ThemeImpl controls which theme properties are written; a new
                    // mapper is built for each request.
                    mapper.addMixIn(ThemeImpl.class, ThemePropertiesMixin.class);
                    mapper.writeValue(response.getOutputStream(), themes);
            	}
            	else {
            		new Redirector(listUrl).forward().handle(path, request, response);
            	}
            }
          }
      });
	  
	  this.handle("POST", new Handler() {

        @Override
        public void handle(String p, HttpServletRequest request, HttpServletResponse response)
            throws ServletException, IOException {
          final String edit = request.getParameter("edit");
          if ("true".equals(edit)) {
            if (request.getContentType().startsWith("multipart/form-data")) {
              InputStream is = null;
              try {
                String fileName = null;
                String themeName = null;
                String themeDescription = null;
                List<FileItem> fileItems = Utilities.parseRequest(request, LOGGER);
                // Items are handled in order, so if several "theme-file" items arrive, the stream
                // and file name of the last one are kept.
                for (FileItem item : fileItems) {
                  if ("theme-file".equals(item.getFieldName())) {
                    is = item.getInputStream();
                    fileName = item.getName();
                  } else if ("theme-name".equals(item.getFieldName())) {
                    themeName = item.getString("utf-8");
                  } else if ("theme-desc".equals(item.getFieldName())) {
                  	themeDescription = item.getString("utf-8");
                  } else if ("action".equals(item.getFieldName())) {
                    final String action = item.getString("utf-8");
                    // Any action other than "Upload" redirects to the list without uploading.
                    // Items after the action field are not read, but the finally block still
                    // closes a stream that was already opened.
                    if (!"Upload".equals(action)) {
                      response.sendRedirect("theme");
                      return;
                    }
                  }
                }

                User user = (User) request.getAttribute("com.galranex.forms.user.User");
                Application app = (Application) request.getAttribute("com.galranex.forms.user.Application");
                LOGGER.info("Uploading theme {} ...", fileName);
                // A stream with nothing available is treated the same as no file chosen.
                if (is == null || is.available() == 0) {
                  // It's possible to get here if the user clicked on the upload button without
                  // selecting a file to upload
                  response.sendRedirect("theme?edit=true");
                  return;
                } else {

                  Uploader uploader = PersisterManager.getPersister().getUploader();
                  // themeName and themeDescription stay null if their fields were not sent.
                  uploader.uploadTheme(user, app, is, themeName, themeDescription);

                  response.sendRedirect("theme");
                  return;
                }
              } finally {
                // Runs on every exit, including the early redirects and any exception from the
                // uploader, so the upload stream is always closed once opened.
                if (is != null) {
                  is.close();
                }
              }
            }
          } else {
            // A POST without edit=true is rejected with a ServletException.
            throw new ServletException("Internal Error: .../theme POST requires edit=true. "
                + "We should not get here.");
          }
        }
      });
  }
}
