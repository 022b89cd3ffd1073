/*
 * Serves the signature upload screen and processes its multipart form, storing or deleting a
 * signature image for the subject held in a request attribute. The GET and POST handlers both
 * first require the edit parameter to equal "true" and the current subject to hold the
 * obvefen.TenantAdmin role; otherwise they answer 404. GET passes rendering to the Redirector
 * given to the constructor. POST parses the form parts, then deletes or updates the stored
 * signature through UserDBUtil and redirects to the user list with a message naming the subject
 * id.
 */
package com.obvefen.security;

import com.obvefen.forms.database.UserDBUtil;
import com.galranex.forms.core.Handler;
import com.galranex.forms.core.Redirector;
import com.galranex.forms.core.Resource;
import com.galranex.forms.ui.util.AuthUtil;
import com.galranex.forms.ui.util.Utilities;
import com.galranex.util.FileUtil;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Iterator;
import java.util.List;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.commons.fileupload.FileItem;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * This resource represents the Upload Signature Image Screen
 */
public class UploadSignatureResource extends Resource {

  /**
   * Handed to Utilities.parseRequest while the POST handler parses the multipart body.
   */
  private static final Logger LOGGER =
    LoggerFactory.getLogger("com.obvefen.security.UploadSignatureResource");

  /**
   * Registers one handler per HTTP method, and only GET uses the Redirector; the suppression
   * covers the raw Iterator and the cast of the parsed file items.
   */
  @SuppressWarnings("unchecked")
  public UploadSignatureResource(final Redirector uploadSignaturePage) {
    handle("GET", new Handler() {
      public void handle(String path, HttpServletRequest request, HttpServletResponse response)
        throws ServletException, IOException {
        String edit = request.getParameter("edit");
        Subject currentSubject = AuthUtil.getCurrentSubject(request);
        // Both conditions must hold, so a tenant admin without edit=true and a non-admin with
        // edit=true both get the 404 branch.
        if ("true".equals(edit) && currentSubject.hasRole("obvefen.TenantAdmin")) {
          uploadSignaturePage.handle(path, request, response);
        } else {
          // attempt to get non existent resource
          response.setStatus(HttpServletResponse.SC_NOT_FOUND);
        }
      }
    });
    handle("POST", new Handler() {
      public void handle(String path, HttpServletRequest request, HttpServletResponse response)
        throws ServletException, IOException {
        String edit = request.getParameter("edit");
        Subject currentSubject = AuthUtil.getCurrentSubject(request);
        if ("true".equals(edit) && currentSubject.hasRole("obvefen.TenantAdmin")) {
          // Only multipart bodies enter this branch; other content types get neither a status nor
          // a redirect from it.
          if (request.getContentType() != null &&
            request.getContentType().startsWith("multipart/form-data")) {
            // The subject whose signature changes is read from this request attribute, not from
            // the AuthUtil subject whose role was checked above.
            com.obvefen.security.Subject userSubject =
              (com.obvefen.security.Subject)request.getAttribute("com.obvefen.security.Subject");
            // Declared outside the try so the finally block closes the uploaded stream on every
            // exit, including the early redirect for a different action.
            InputStream is = null;
            try {
              String contentType = null;
              boolean deleteSignature = false;
              List<FileItem> fileItems = Utilities.parseRequest(request, LOGGER);
              Iterator iterator = fileItems.iterator();
              // Parts are read in form order, and a later signature-file part overrides the stream
              // and content type taken from an earlier one.
              while (iterator.hasNext()) {
                FileItem item = (FileItem)iterator.next();
                if ("signature-file".equals(item.getFieldName())) {
                  is = item.getInputStream();
                  contentType = item.getContentType();
                } else if ("signature-delete".equals(item.getFieldName())) {
                  // Only the presence of this field counts, not its value, and below it takes
                  // priority over an uploaded file.
                  deleteSignature = true;
                } else if ("action".equals(item.getFieldName())) {
                  String action = item.getString("utf-8");
                  // Any other action value redirects with a not-modified message and returns
                  // before any delete or upload.
                  if (!"Upload/Delete".equals(action)) {
                    response.sendRedirect("../../user?letter=a&message="
                      + "Signature not modified for " + userSubject.getId());
                    return;
                  }
                }
              }
              if (deleteSignature) {
                UserDBUtil.deleteUserSignature(userSubject.getTenantId(),
                  userSubject.getId());
                response.sendRedirect("../../user?letter=a&message="
                  + "Successfully deleted signature for " + userSubject.getId());
              } else if (is != null && contentType != null) {
                // The whole upload is buffered in memory because UserDBUtil takes the signature as
                // a byte array.
                ByteArrayOutputStream baos = new ByteArrayOutputStream();
                FileUtil.copy(is, baos);
                UserDBUtil.updateUserSignature(userSubject.getTenantId(),
                  userSubject.getId(), baos.toByteArray(), contentType);
                response.sendRedirect("../../user?letter=a&message="
                  + "Successfully added signature for " + userSubject.getId());
              } else {
                // no signature file was uploaded
                response.sendRedirect("../../user?letter=a&message-error="
                  + "Could not add signature for " + userSubject.getId());
              }
            } finally {
              if (is != null) {
                is.close();
              }
            }
          }
        } else {
          // attempt to post to non existent resource
          response.setStatus(HttpServletResponse.SC_NOT_FOUND);
        }
      }
    });
  }
}
