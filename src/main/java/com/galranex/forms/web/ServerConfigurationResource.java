/*
 * Renders the server configuration page for both GET and POST through one shared method. Before
 * forwarding to the configuration stylesheet, it sets three things on the request: the license
 * flag, resolved locale info and, when the user quota lookup returns parseable JSON, the current
 * session count from its server field.
 */
package com.galranex.forms.web;

import com.obvefen.locale.ObvefenLocaleResolver;
import com.obvefen.locale.LocaleInfo;
import com.obvefen.security.service.LicenseMonitor;
import com.obvefen.users.UserQuota;
import com.galranex.forms.core.Handler;
import com.galranex.forms.core.Redirector;
import com.galranex.forms.core.ResourceBean;
import com.galranex.forms.ui.util.AuthUtil;
import com.galranex.forms.user.Tenant;

import java.io.IOException;
import java.util.TimeZone;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.json.JSONException;
import org.json.JSONObject;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class ServerConfigurationResource extends ResourceBean {

	private static final Logger LOGGER = LoggerFactory.getLogger(ServerConfigurationResource.class.getName());

	public ServerConfigurationResource(){
	
		handle("GET", new Handler() {
			public void handle(String path, HttpServletRequest request, HttpServletResponse response)
			throws ServletException, IOException {
			    handleGetServerConfiguration(path, request, response);
			}
       });
       
		handle("POST", new Handler() {
			public void handle(String path, HttpServletRequest request, HttpServletResponse response)
			throws ServletException, IOException {
			    handleGetServerConfiguration(path, request, response);
			}
       });
       
	}
	
	
	/**
	 * Locale info already on the request takes precedence. Otherwise it is resolved from the
	 * request locale plus the optional locale parameter, then stored on the request for later
	 * steps. Either way the locale string passed to the quota lookup comes from localeInfo, not
	 * from the raw parameter.
	 */
	private void handleGetServerConfiguration(String path, HttpServletRequest request, HttpServletResponse response) 
	throws ServletException, IOException {
        request.setAttribute("p_lic", LicenseMonitor.isP_LIC());

        // The session lookup is always given this fixed time zone.
        String tz = "America/New_York";

    		String locale = request.getParameter("locale");
    		LocaleInfo localeInfo = (LocaleInfo) request.getAttribute("localeInfo");
    		if( localeInfo == null ) {
        		localeInfo = ObvefenLocaleResolver.getLocaleInfo(request.getLocale(), locale);
        		request.setAttribute("localeInfo", localeInfo);
    		} 
        	locale = localeInfo.getLocalePrefString();
        String sessions = UserQuota.getUsers(AuthUtil.getCurrentSubject(request), 
        		(Tenant) request.getAttribute("com.galranex.forms.user.Tenant"), 
        		locale,TimeZone.getTimeZone(tz));
        // If the result cannot be parsed or lacks server, only a warning is logged and the page
        // renders without current-session-count.
        try {
        	JSONObject sessionsJSON = new JSONObject(sessions);
            request.setAttribute("current-session-count", sessionsJSON.get("server"));
        	}
        	catch (JSONException je) {
        		LOGGER.warn("Unable to determine current session count");
        	}

        new Redirector("/WEB-INF/xsl/webapp/configuration.xsl").forward().handle(path, request, response);
	}
}
