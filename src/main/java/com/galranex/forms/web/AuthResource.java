/*
 * Serves in-form sign-in. POST runs in a transacted handler and logs in through
 * LoginResource.doLogin against the tenant of the user in userAttribute. The numeric status is
 * passed through toCode into the JSON reply. A missing or empty username is answered as anonymous
 * without any login attempt.
 */
package com.galranex.forms.web;

import com.obvefen.metrics.SessionMetrics;
import com.galranex.forms.core.Handler;
import com.galranex.forms.core.Redirector;
import com.galranex.forms.core.Resource;
import com.galranex.forms.core.TransactedResourceHandler;
import com.galranex.forms.user.User;

import java.io.IOException;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.json.JSONException;
import org.json.JSONObject;
import org.springframework.beans.factory.annotation.Autowired;

/**
 * Sign-in from inside a form: GET shows the dialog, POST logs the user in to the tenant of the
 * form's owner and answers {"status": code} with one of the dashboard codes of Constants.
 */
public class AuthResource extends Resource {

	/**
	 * Injected after construction; the POST handler reads it on each request rather than in the
	 * constructor, so it is set by the time it is used.
	 */
	@Autowired
	private SessionMetrics sessionMetrics;

	public AuthResource(final Redirector authPage, final String currentUserAttribute, final String appUserAttribute, final String userAttribute) {
		handle("GET", new Handler() {
			@Override
			public void handle(String path, HttpServletRequest request, HttpServletResponse response) throws ServletException, IOException {
				request.setAttribute("currentUser", request.getAttribute(currentUserAttribute));
				authPage.handle(path, request, response);
			}
		});
		handle("POST", new TransactedResourceHandler() {
			@Override
			public void handle(String path, HttpServletRequest request, HttpServletResponse response) throws ServletException, IOException {
				// For a POST with a username this attribute must be set, since its tenant decides
				// where the login happens.
				User user = (User) request.getAttribute(userAttribute);
				String username = request.getParameter("username");
				int code;
				if (username == null || username.length() == 0) {
					code = Constants.AUTH_ANONYMOUS;
				} else {
					// For example, status 5 becomes AUTH_SUCCESS and 8 becomes BAD_PASSWORD, while
					// 7 falls through to AUTH_REQUIRED.
					int status = LoginResource.doLogin(request, (ApplicationContainer) getContainer(), appUserAttribute, username,
							request.getParameter("password"), false, user.getTenant().getId(), sessionMetrics, false);
					code = toCode(status);
				}
				try {
					response.setContentType("text/json; charset=utf-8");
					response.getOutputStream().write(new JSONObject().put("status", code).toString().getBytes("utf-8"));
				} catch (JSONException e) {
					throw new ServletException(e);
				}
			}
		});
	}

	/**
	 * Maps a LoginResource.doLogin status: 0, 5 and 6 are logged in; 8 is a bad password, 100 a
	 * disabled account, 4 the user quota; anything else still requires authentication.
	 */
	private static int toCode(int status) {
		switch (status) {
		case 0:
		case 5:
		case 6:
			return Constants.AUTH_SUCCESS;
		case 8:
			return Constants.BAD_PASSWORD;
		case 100:
			return Constants.ACCOUNT_DISABLED;
		case 4:
			return Constants.TOO_MANY_USERS;
		default:
			// Any status not listed, such as 7 or a negative value, ends here.
			return Constants.AUTH_REQUIRED;
		}
	}
}
