/*
 * Finds the security subject for a servlet request and reports outcomes as JSON. The lookup order
 * is: a subject placed on the request itself, then the one stored in the session, then one lent
 * through an API key held in the session, then a newly created anonymous subject of a tenant. The
 * getSubjectApiKey variants chain these steps in that order. A lent subject is put on the request
 * together with a marker attribute, so cleanupAPIKeySubject, called after the request is handled,
 * removes exactly that subject and never one the request got another way.
 */
package com.galranex.forms.ui.util;

import com.obvefen.security.SecurityManagerFactory;
import com.obvefen.security.Subject;
import com.galranex.forms.user.Tenant;
import com.galranex.forms.user.User;
import com.galranex.forms.user.util.UserUtil;
import com.galranex.forms.web.SessionListener;
import com.galranex.util.Constants;

import java.io.IOException;
import java.util.Map;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpSession;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Finds the subject of a request: the signed-in one of the session, or the one an API key of the
 * session lends for a resource.
 */
public class AuthUtil {

	/**
	 * Entry in the session's key map that, when present, is used for any resource.
	 */
	private static final String AUTO_LOGIN_RESOURCE_ID = "auto-login-resource-id";

	/**
	 * Marks a request subject that was only lent by an API key.
	 */
	private static final String API_KEY_SUBJECT_ATTRIBUTE = "auth.subject.apikey";

	/**
	 * The API subject of the request wins over the one of the session; no session is created.
	 */
	public static Subject getCurrentSubject(HttpServletRequest request) {
		Subject subject = (Subject) request.getAttribute(Constants.SUBJECT);
		if (subject == null) {
			// getSession(false) is used so that a plain lookup never creates a session.
			HttpSession session = request.getSession(false);
			if (session != null) {
				subject = (Subject) session.getAttribute(Constants.SUBJECT);
			}
		}
		return subject;
	}

	/**
	 * The current subject; an anonymous one of the tenant is created and kept in the session when
	 * there is none.
	 */
	public static Subject getSubject(HttpServletRequest request, String tenantId) {
		Subject subject = getCurrentSubject(request);
		if (subject == null) {
			// Unlike the lookup above, getSession() here creates a session when needed, so the new
			// subject is reused by later requests.
			Tenant tenant = UserUtil.getTenant(tenantId);
			subject = SecurityManagerFactory.getSecurityManager(tenant).createSubject(tenantId, request);
			request.getSession().setAttribute(Constants.SUBJECT, subject);
		}
		return subject;
	}

	/**
	 * The subject that an API key of this session lends for the resource (an auto-login key lends
	 * it for every resource), or null. While the request has no subject of its own, the lent one
	 * becomes its current subject until cleanupAPIKeySubject.
	 */
	@SuppressWarnings("unchecked")
	public static Subject getSubjectApiKey(HttpServletRequest request, String resourceId) {
		HttpSession session = request.getSession(false);
		if (session == null) {
			return null;
		}
		Map<String, ResourceKey> keys = (Map<String, ResourceKey>) session.getAttribute(ResourceKey.ATTRIBUTE_NAME);
		if (keys == null) {
			return null;
		}
		// An auto-login key is tried before the key for the given resource. With a null resource,
		// only the auto-login key can match.
		ResourceKey key = keys.get(AUTO_LOGIN_RESOURCE_ID);
		if (key == null && resourceId != null) {
			key = keys.get(resourceId);
		}
		if (key == null) {
			return null;
		}
		// The key names another session, and the subject signed in there is the one that gets
		// lent.
		HttpSession parentSession = SessionListener.getSession(key.getSessionKey());
		Subject subject = parentSession != null ? (Subject) parentSession.getAttribute(Constants.SUBJECT) : null;
		if (subject == null) {
			// When that session has ended or holds no subject, the stale key is dropped from the
			// map so later calls stop trying it.
			keys.remove(key.getResourceId());
			return null;
		}
		// A subject already on the request or in the session stays current; in that case the lent
		// one is only returned.
		if (getCurrentSubject(request) == null) {
			request.setAttribute(Constants.SUBJECT, subject);
			request.setAttribute(API_KEY_SUBJECT_ATTRIBUTE, Boolean.TRUE);
		}
		return subject;
	}

	/**
	 * The API key subject for the resource, else the current subject, else (with a tenant given)
	 * a new subject of that tenant.
	 */
	public static Subject getSubjectApiKey(HttpServletRequest request, String resourceId, String tenantId) {
		Subject subject = getSubjectApiKey(request, resourceId);
		if (subject == null) {
			// Without a tenant no new subject is created, so the result may be null.
			subject = tenantId != null ? getSubject(request, tenantId) : getCurrentSubject(request);
		}
		return subject;
	}

	/**
	 * As getSubjectApiKey, falling back to a subject of the request's tenant or of the default login
	 * tenant.
	 */
	public static Subject getSubjectApiKeyDefaultTenant(HttpServletRequest request, String resourceId, String tenantId) {
		Subject subject = getSubjectApiKey(request, resourceId, tenantId);
		if (subject == null) {
			Tenant tenant = Utilities.getRequestTenant(request);
			// Uses the request's tenant, or the default login tenant when the request has none.
			subject = getSubject(request, tenant != null ? tenant.getId() : Constants.DEFAULT_LOGIN_TENANT_ID);
		}
		return subject;
	}

	/**
	 * Takes a subject lent by an API key off the request again.
	 */
	public static void cleanupAPIKeySubject(HttpServletRequest request) {
		if (request.getAttribute(API_KEY_SUBJECT_ATTRIBUTE) != null) {
			request.removeAttribute(API_KEY_SUBJECT_ATTRIBUTE);
			request.removeAttribute(Constants.SUBJECT);
		}
	}

	/**
	 * Same account: the same object, the same uuid, or the same id in the same tenant.
	 */
	public static boolean isSame(User user1, User user2) {
		if (user1 == user2) {
			return true;
		}
		if (user1 == null || user2 == null) {
			return false;
		}
		// When both users have a uuid, the uuid alone decides, so equal ids in the same tenant
		// with different uuids are not the same user. Only when either uuid is missing are the id
		// and tenant id compared.
		if (user1.getUuid() != null && user2.getUuid() != null) {
			return user1.getUuid().equals(user2.getUuid());
		}
		return user1.getId() != null && user1.getId().equals(user2.getId())
				&& user1.getTenant() != null && user2.getTenant() != null
				&& user1.getTenant().getId().equals(user2.getTenant().getId());
	}

	public static JSONObject makeAuthStatus(int status) {
		JSONObject json = new JSONObject();
		try {
			json.put("status", status);
		} catch (JSONException e) {
			// A JSON failure is rethrown unchecked so that callers need no checked handling.
			throw new IllegalArgumentException(e);
		}
		return json;
	}

	public static void sendStatusResponse(HttpServletRequest request, HttpServletResponse response, String submissionId, JSONObject status, Subject subject) throws IOException {
		sendStatusResponse(request, response, submissionId, status, subject, null);
	}

	/**
	 * Answers with the status as JSON, naming the submission, the subject and, when given, the URL
	 * of the page to show next.
	 */
	public static void sendStatusResponse(HttpServletRequest request, HttpServletResponse response, String submissionId, JSONObject status, Subject subject, String redirectUrl) throws IOException {
		try {
			// The fields are added to the given status object itself, so the caller's object is
			// changed.
			if (submissionId != null) {
				status.put("submissionId", submissionId);
			}
			if (subject != null) {
				status.put("subjectId", subject.getId());
				status.put("tenantId", subject.getTenantId());
			}
			if (redirectUrl != null) {
				status.put("redirectUrl", redirectUrl);
			}
		} catch (JSONException e) {
			// Wrapped as an IOException, the one checked exception this method already declares.
			throw new IOException(e);
		}
		response.setContentType("application/json; charset=utf-8");
		// The no-cache header keeps a stale status from being served again out of a cache.
		response.setHeader("Cache-Control", "no-cache");
		response.getWriter().write(status.toString());
	}
}
