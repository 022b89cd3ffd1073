/*
 * Handles the GET of an activation link. It reads the user and the activation id from request
 * attributes and compares the id with the one stored for that user and tenant in the user
 * database. On a match it records the current date as the activation date and redirects to the
 * tenant's login page. Otherwise it forwards to the message page with an error.
 */
package com.galranex.forms.web;

import com.obvefen.billing.database.UserInfo;
import com.obvefen.forms.database.UserDBUtil;
import com.galranex.forms.core.Handler;
import com.galranex.forms.core.Redirector;
import com.galranex.forms.core.Resource;
import com.galranex.forms.user.User;

import java.io.IOException;
import java.util.Date;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * The link of the activation e-mail: enables the account when the activation id matches and
 * sends the user to the login page.
 */
public class ActivationResource extends Resource {
	public static final Logger LOGGER = LoggerFactory.getLogger("com.obvefen.forms.web.ActivationResource");

	public ActivationResource(final String userAttribute, final String activationIdAttribute) {
		handle("GET", new Handler() {
			@Override
			public void handle(String path, HttpServletRequest request, HttpServletResponse response) throws ServletException, IOException {
				User user = (User) request.getAttribute(userAttribute);
				String activationId = (String) request.getAttribute(activationIdAttribute);
				String tenantId = user.getTenant().getId();
				UserInfo ui = UserDBUtil.getUserInfo(tenantId, user.getId());
				// A missing user record and a null stored id both count as invalid. equals is
				// called on the stored value, so a null request attribute simply fails the
				// comparison.
				if (ui == null || ui.activationId == null || !ui.activationId.equals(activationId)) {
					LOGGER.warn("Invalid activation of user " + user.getId() + "@" + tenantId);
					request.setAttribute("message-error", "This activation link is not valid or has already been used.");
					new Redirector("/WEB-INF/xsl/app/message.xsl").forward().handle(path, request, response);
					return;
				}
				UserDBUtil.updateActivationDate(ui.id, tenantId, user.getId(), new Date());
				response.sendRedirect(ApplicationContainer.generateUrl(request, "/tn/" + tenantId + "/login"));
			}
		});
	}
}
