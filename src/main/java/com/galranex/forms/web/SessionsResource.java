/*
 * Serves the active sessions of a tenant and lets an administrator message or end one of them. GET
 * answers with JSON when the Accept header asks for it, built from UserQuota.getUsers plus the
 * concurrent-user limit and the caller's session id, and otherwise forwards to the sessions XSL
 * view. POST emails the owner of the session named by the "session.id" request attribute, and
 * DELETE ends that session and emails its owner. Tenant and target session id come from request
 * attributes, so they must be set before these handlers run.
 */
package com.galranex.forms.web;

import com.obvefen.billing.database.LicenseDBUtil;
import com.obvefen.billing.database.SaaSUserInfo;
import com.obvefen.locale.ObvefenLocaleResolver;
import com.obvefen.security.Subject;
import com.obvefen.service.MailService;
import com.obvefen.users.UserQuota;
import com.galranex.forms.core.Handler;
import com.galranex.forms.core.Redirector;
import com.galranex.forms.core.ResourceBean;
import com.galranex.forms.ui.util.AuthUtil;
import com.galranex.forms.user.Tenant;
import com.galranex.util.SystemUtil;

import java.io.IOException;
import java.util.TimeZone;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.commons.io.IOUtils;
import org.apache.commons.text.StringEscapeUtils;
import org.json.JSONException;
import org.json.JSONObject;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;

public class SessionsResource extends ResourceBean {

    private static final Logger LOG = LoggerFactory.getLogger("com.obvefen.forms.web.SessionResource");
    private static final Redirector sessionsHtml =
            new Redirector("/WEB-INF/xsl/webapp/sessions.xsl").forward();

    @Autowired
    private MailService mailService;

    public SessionsResource() {

        handle("GET", new Handler() {
            public void handle(String path, HttpServletRequest request, HttpServletResponse response) {
                try {

                    // Any Accept header containing "application/json" takes the JSON branch; a
                    // missing header or any other value renders the HTML view.
                    if (request.getHeader("Accept") != null &&
                            request.getHeader("Accept").contains("application/json")) {

                        // Defaults to GMT; TimeZone.getTimeZone also falls back to GMT for an id
                        // it does not recognize.
                        String tz = request.getParameter("_formTz"); //user's timezone
                        if (tz == null) {
                            tz = "GMT";
                        }

                    	Tenant tenant = (Tenant)request.getAttribute("com.galranex.forms.user.Tenant");
                        String sessions = UserQuota.getUsers(AuthUtil.getCurrentSubject(request), 
                        		tenant, 
                        		getLocale(request),
                        		TimeZone.getTimeZone(tz));

                        // The user list is parsed back into a JSONObject so extra fields can be
                        // added before it is sent.
                        JSONObject enrichedSessions = new JSONObject(sessions);

                        /* 'Max Users' assigned to the tenant, overridden by the
                         * SaaS license info when not running standalone.
                         */
                        short maxConcurrentUsers = tenant.getMaxUsers();

                        // Outside standalone mode a license record, when found, replaces the
                        // tenant's value, e.g. a tenant limit of 5 and a license of 20 reports 20.
                        if (!SystemUtil.isStandalone()) {
                            SaaSUserInfo sui = LicenseDBUtil.getSaaSUserInfo(tenant.getId(), tenant.getAdminUserId());
                            if (sui != null) {
                                maxConcurrentUsers = (short) sui.getMaxUsers();
                            }
                        }
                        enrichedSessions.put("maxConcurrentUsers", maxConcurrentUsers);

                        // The caller's own session id is sent so the listed sessions can be
                        // matched against the requester.
                        enrichedSessions.put("currentSessionId", request.getSession().getId());

                        response.setContentType("text/json; charset=utf-8");
                        // The body is encoded explicitly as UTF-8 to match the declared charset.
                        response.getOutputStream().write(enrichedSessions.toString().getBytes("utf-8"));

                    } else
                        sessionsHtml.handle(path, request, response);
                }
                catch(IOException | ServletException | JSONException e){
                    // Checked failures are rethrown unchecked, since the handler signature
                    // declares none.
                    throw new RuntimeException(e);
                }
            }
        });

        handle("POST", new Handler() {
            public void handle(String path, HttpServletRequest request, HttpServletResponse response) {

                Tenant tenant = (Tenant)request.getAttribute("com.galranex.forms.user.Tenant");
                String sessionId = (String)request.getAttribute("session.id");
                
                // No matching subject ends the request silently with no body written.
                Subject subject = UserQuota.getSubject(tenant, sessionId);
                
                if (subject == null) {
                	// e.g. the session already expired
                	return;
                }
                
                try{
                    // The whole body is read, JSON-unescaped, then parsed; missing "subject" or
                    // "message" keys raise JSONException, which is rethrown.
                    String value = StringEscapeUtils.unescapeJson(IOUtils.toString(request.getReader()));
                    JSONObject content = new JSONObject(value);

                    /* Send email to the session owner.
                     */
                    mailService.sendEmail(null, subject.getEmail(), 
                    		null, null, content.getString("subject"), content.getString("message"));
                }
                catch(JSONException | IOException e){
                    throw new RuntimeException(e);
                }
            }
        });

        handle("DELETE", new Handler() {
            public void handle(String path, HttpServletRequest request, HttpServletResponse response) {
            
            	Tenant tenant = (Tenant)request.getAttribute("com.galranex.forms.user.Tenant");
                String sessionId = (String)request.getAttribute("session.id");

                Subject subject = UserQuota.getSubject(tenant, sessionId);
                
                if (subject == null) {
                	// e.g. the session already expired
                	return;
                }
                // A request naming the caller's own session returns without ending it or sending
                // mail.
                if(request.getSession().getId().equals(sessionId))
                    return;
                
                // The email is read before endSession, while the subject is still at hand.
                String email = subject.getEmail();
                UserQuota.endSession(tenant, sessionId);
                
                // The "locale" query parameter picks the language of both the subject line and the
                // message text.
                String locale = request.getParameter("locale");
                mailService.sendEmail(null, email, 
                		null, null, 
                		ObvefenLocaleResolver.translate(locale,"Session termination"),
                		ObvefenLocaleResolver.translate(locale,"Your session was terminated by the administrator"));

                LOG.info("Session " + sessionId + " terminated by administrator");
            }
        });
    }
}
