/*
 * Shows the reset-password page, prefilled from the request parameters. The page is hidden with
 * 404 when the forgot-password option is off.
 */
package com.galranex.forms.web;

import com.galranex.forms.core.Handler;
import com.galranex.forms.core.Redirector;
import com.galranex.forms.core.Resource;

import java.io.IOException;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

/**
 * The page where a user enters the password change token that was emailed; it posts the token to
 * the login resource (fpAction=ResetPassword), which signs the user in to change the password.
 */
public class ResetPasswordResource extends Resource {

	public static final String RESET_PASSWORD_URL = "/WEB-INF/xsl/webapp/resetPassword.xsl";

	public ResetPasswordResource() {
		handle("GET", new Handler() {
			@Override
			public void handle(String path, HttpServletRequest request, HttpServletResponse response) throws ServletException, IOException {
				if (!ApplicationContainer.isShowLoginForgotPassword()) {
					response.sendError(HttpServletResponse.SC_NOT_FOUND);
					return;
				}
				// Only parameters that were sent are copied, to attributes of the same name, so
				// the view can tell a missing value from one that was given.
				for (String name : new String[] { "username", "tenantId", "passwordChangeToken" }) {
					String value = request.getParameter(name);
					if (value != null) {
						request.setAttribute(name, value);
					}
				}
				// The tenant flag is set only when the login shows a tenant field; otherwise the
				// attribute stays unset.
				if (ApplicationContainer.isShowLoginTenant()) {
					request.setAttribute("showLoginTenant", true);
				}
				request.setAttribute("locale", getLocale(request));
				new Redirector(RESET_PASSWORD_URL).forward().handle(path, request, response);
			}
		});
	}
}
