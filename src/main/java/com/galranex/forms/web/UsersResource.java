/*
 * Serves a tenant's user list over HTTP, with the tenant taken from the request. GET with action
 * upload-users forwards to the upload page; any other GET streams the tenant's user rows as a CSV
 * download. POST with action validate-users or load-users reads the uploaded usersFile, validates
 * or loads it synchronously, stores "x=" plus a JSON result in the request attribute responseJson,
 * and forwards to the upload response page. Any other POST action starts an asynchronous load and
 * answers in plain text with a status code.
 */
package com.galranex.forms.web;

import com.obvefen.billing.database.UserInfo;
import com.obvefen.forms.database.UserDBUtil;
import com.galranex.forms.core.Handler;
import com.galranex.forms.core.Redirector;
import com.galranex.forms.core.Resource;
import com.galranex.forms.service.UserLoader;
import com.galranex.forms.ui.util.Utilities;
import com.galranex.forms.user.Tenant;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.nio.charset.StandardCharsets;
import java.util.List;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.commons.fileupload.FileItem;
import org.json.JSONObject;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;

public class UsersResource extends Resource {
    private static final Logger LOG = LoggerFactory
            .getLogger("com.obvefen.forms.web.UsersResource");

    /**
     * Injected by Spring after construction. The handlers only read it at request time.
     */
    @Autowired
    private UserLoader userLoader;

    /**
     * uploadUrl is the GET forward target for upload-users; uploadResponseUrl is the POST forward
     * target for the validate and load results.
     */
    public UsersResource(final String uploadUrl, final String uploadResponseUrl) {
        // GET: upload-users forwards to the upload page, anything else downloads users as CSV
        handle("GET", new Handler() {
            @Override
            public void handle(String path, HttpServletRequest request,
                               HttpServletResponse response) throws ServletException,
                    IOException {
                // The tenant is resolved on every GET but only used by the CSV branch.
                Tenant t = Utilities.getRequestTenant(request);
                String action = request.getParameter("action");
                if ("upload-users".equals(action)) {
                    new Redirector(uploadUrl).forward().handle(path, request,
                            response);
                } else {
                    // Content type and disposition are set before anything is written, so the
                    // browser saves the body as users.csv.
                    response.setContentType("text/csv");
                    response.setHeader("Content-Disposition",
                            "attachment; filename=users.csv");
                    // A null list produces a file with only the header line.
                    List<UserInfo> userInfos = UserDBUtil.getUserInfos(t
                            .getId());
                    Writer w = new OutputStreamWriter(
                            response.getOutputStream(), StandardCharsets.UTF_8);
                    // Ten columns. The transaction column is always empty and notifyIfNewUser is
                    // always false in the rows written below.
                    w.write("userId,tenant,firstName,lastName,email,enabled,reportsTo,roles,transaction,notifyIfNewUser\n");
                    if (userInfos != null) {
                        for (UserInfo ui : userInfos) {
                            // Issues one role query per user row.
                            List<String> roles = UserDBUtil.getRolesForUser(t
                                    .getId(), ui.userId);
                            // Null fields are written as empty strings. Example: user u1 in tenant
                            // t1, names A and B, no email, enabled true, no reportsTo, roles r1
                            // and r2 gives the row u1,t1,A,B,,true,,r1|r2,,false.
                            w.write(ui.userId != null ? ui.userId : "");
                            w.write("," + t.getId());
                            w.write("," + (ui.firstName != null ? ui.firstName : ""));
                            w.write("," + (ui.lastName != null ? ui.lastName : ""));
                            w.write("," + (ui.email != null ? ui.email : ""));
                            w.write("," + (ui.enabled != null ? ui.enabled.toString() : ""));
                            // The trailing comma closes the reportsTo column so roles land in the
                            // roles column.
                            w.write("," + (ui.reportsTo != null ? ui.reportsTo : "") + ",");
                            if (roles != null) {
                                boolean first = true;
                                for (String role : roles) {
                                    // Roles are joined with "|" inside their single column.
                                    if (!first)
                                        w.write("|");
                                    w.write(role);
                                    first = false;
                                }
                            }
                            w.write(",,false\n");
                        }
                    }
                    // Flushes the UTF-8 writer before closing so buffered text reaches the
                    // response.
                    w.flush();
                    w.close();
                }
            }
        });

        // load-users and validate-users actions put their JSON result in a request attribute
        // and forward to the upload response page
        handle("POST", new Handler() {
            @Override
            public void handle(String path, HttpServletRequest request,
                               HttpServletResponse response) throws ServletException,
                    IOException {
                final Tenant reqTenant = Utilities.getRequestTenant(request);
                String action = request.getParameter("action");
                // This branch also takes requests with no action parameter at all.
                if (!"validate-users".equals(action)
                        && !"load-users".equals(action)) {
                    // The content type must start with multipart/form-data or
                    // application/x-www-form-urlencoded, otherwise the request gets a 400 with a
                    // plain-text message.
                    if (!request.getContentType().startsWith(
                            "multipart/form-data")
                            && !request.getContentType().startsWith(
                            "application/x-www-form-urlencoded")) {
                        response.setStatus(400);
                        response.getWriter()
                                .write(
                                        "Users could not be loaded.  Post request not multi-part.");
                    } else {
                        boolean foundUploadFile = false;
                        InputStream is = null;
                        String notificationEmailAddress = null;

                        List<FileItem> fileItems = Utilities.parseRequest(
                                request, LOG);
                        for (FileItem item : fileItems) {
                            // If several usersFile parts are sent, the last one's stream wins.
                            if (!item.isFormField()
                                    && item.getFieldName().equals("usersFile")) {
                                // for POST
                                is = item.getInputStream();
                                if (is != null) {
                                    foundUploadFile = true;
                                }
                            } else {
                                // The notification address is read as UTF-8 text and stays null
                                // when the field is absent.
                                if (item.isFormField()
                                        && item.getFieldName().equals(
                                        "notificationEmailAddress")) {
                                    // sets notificationEmailAddress
                                    notificationEmailAddress = item
                                            .getString("UTF-8");
                                }
                            }
                        }
                        if (foundUploadFile) {
                            // Hands the stream to the asynchronous loader, which is not closed in
                            // this handler, and answers before the load finishes.
                            userLoader
                                    .loadUsersAsync(
                                            is,
                                            reqTenant,
                                            ApplicationContainer.generateUrl(
                                                    request, null),
                                            notificationEmailAddress);
                            // A 200 here only means the load started, not that it succeeded.
                            response.setStatus(200);
                            response.getWriter().write(
                                    "Users data load started.");
                        } else {
                            // A missing usersFile part gives a 400.
                            response.setStatus(400);
                            response.getWriter()
                                    .write("Users could not be loaded.  usersFile not found in multi-part post data.");
                        }
                    }
                } else {
                    // Any exception in the validate or load path, including JSON errors, is
                    // rethrown as a ServletException.
                    try {
                        if (!request.getContentType().startsWith(
                                "multipart/form-data")
                                && !request.getContentType().startsWith(
                                "application/x-www-form-urlencoded")) {
                            // A bad content type still forwards to the response page, with an
                            // error JSON rather than an HTTP error status.
                            JSONObject jObj = new JSONObject();
                            jObj.put("statusMsg", "Invalid Request.");
                            jObj.put("error", Boolean.TRUE);
                            request.setAttribute("responseJson", "x="
                                    + jObj.toString());
                        } else {
                            boolean foundUploadFile = false;
                            InputStream is = null;
                            // The finally block closes the upload stream after the synchronous
                            // validate or load has consumed it, and also if either one throws.
                            try {
                                List<FileItem> fileItems = Utilities
                                        .parseRequest(request, LOG);
                                // The notificationEmailAddress field is not read in this branch.
                                for (FileItem item : fileItems) {
                                    if (!item.isFormField()
                                            && item.getFieldName().equals(
                                            "usersFile")) {
                                        // for POST
                                        is = item.getInputStream();
                                        if (is != null) {
                                            foundUploadFile = true;
                                        }
                                    }
                                }

                                JSONObject jObj;
                                if (foundUploadFile) {
                                    // validate-users only checks the file. load-users also passes
                                    // the base URL from generateUrl.
                                    if ("validate-users".equals(action)) {
                                        jObj = userLoader.validateUsers(is,
                                                reqTenant)
                                                .toJson();
                                    } else {
                                        jObj = userLoader
                                                .loadUsers(
                                                        is,
                                                        reqTenant,
                                                        ApplicationContainer
                                                                .generateUrl(
                                                                        request,
                                                                        null))
                                                .toJson();
                                    }
                                } else {
                                    // A request with no usersFile part gets an error JSON with
                                    // error=true.
                                    jObj = new JSONObject();
                                    jObj
                                            .put(
                                                    "statusMsg",
                                                    "A User File is required.  Please select a file and try again.");
                                    jObj.put("error", Boolean.TRUE);
                                }
                                // The page reads the attribute as "x=" followed by JSON, for
                                // example x={"statusMsg":"Invalid Request.","error":true}.
                                request.setAttribute("responseJson", "x="
                                        + jObj.toString());
                            } finally {
                                if (is != null) {
                                    is.close();
                                }
                            }
                        }
                        // The forward runs for both the bad content type case and the normal case,
                        // after the stream has been closed.
                        new Redirector(uploadResponseUrl).forward().handle(
                                path, request, response);
                    } catch (Exception e) {
                        throw new ServletException(e);
                    }
                }
            }
        });
    }
}
