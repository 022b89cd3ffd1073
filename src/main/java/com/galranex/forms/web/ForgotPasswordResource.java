/*
 * On GET, renders the forgot-password stylesheet, and only when the application container enables
 * that option; otherwise it answers 404. It hands the stylesheet the tenant field flag, the user
 * name placeholder and the request's locale as request attributes.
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
 * The page that asks for the user name whose password was forgotten; it posts to the login
 * resource (fpAction), which emails the reset link and comes back here.
 */
public class ForgotPasswordResource extends Resource {

	public static final String FORGOT_PASSWORD_URL = "/WEB-INF/xsl/webapp/forgotPassword.xsl";

	public ForgotPasswordResource() {
		handle("GET", new Handler() {
			@Override
			public void handle(String path, HttpServletRequest request, HttpServletResponse response) throws ServletException, IOException {
				// With the option off nothing is rendered and the page answers 404.
				if (!ApplicationContainer.isShowLoginForgotPassword()) {
					response.sendError(HttpServletResponse.SC_NOT_FOUND);
					return;
				}
				if (ApplicationContainer.isShowLoginTenant()) {
					// Set only when enabled, so otherwise the stylesheet sees no attribute at all
					// rather than false.
					request.setAttribute("showLoginTenant", true);
				}
				request.setAttribute("loginUsernamePlaceholder", ApplicationContainer.getLoginUsernamePlaceHolder());
				request.setAttribute("locale", getLocale(request));
				new Redirector(FORGOT_PASSWORD_URL).forward().handle(path, request, response);
			}
		});
	}
}
