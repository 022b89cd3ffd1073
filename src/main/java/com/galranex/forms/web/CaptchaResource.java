/*
 * Handles a form's captcha: GET returns the configured site key as JSON, and POST sends the posted
 * g-recaptcha-response to the verification service along with the secret key and the client
 * address. POST then stores the boolean result in the form's bucket under VERIFIED_KEY and answers
 * with a status. The three static settings are shared by every instance and are read on each
 * request, so the setters must run before requests arrive for the keys to apply. While the secret
 * key is null, every POST is recorded as not verified.
 */
package com.galranex.forms.web;

import com.obvefen.http.HttpClientHolder;
import com.galranex.forms.core.Handler;
import com.galranex.forms.core.Resource;
import com.galranex.forms.form.instance.Form;
import com.galranex.util.GenericBucketAdapter;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.http.NameValuePair;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.CloseableHttpResponse;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.message.BasicNameValuePair;
import org.apache.http.util.EntityUtils;
import org.json.JSONException;
import org.json.JSONObject;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * The challenge of a form: GET gives the reCAPTCHA site key, POST verifies the answer with the
 * reCAPTCHA service and marks the form as verified. Both answer JSON.
 */
public class CaptchaResource extends Resource {
	public static final Logger LOGGER = LoggerFactory.getLogger("com.obvefen.forms.web.CaptchaResource");
	public static final String VERIFY_URL = "https://www.google.com/recaptcha/api/siteverify";
	public static final String VERIFIED_KEY = "captcha.verified";

	/**
	 * Set through the static setters below and shared by all instances; a null secret key makes
	 * verify return false without any network call.
	 */
	private static String recaptchaSiteKey;
	private static String recaptchaSecretKey;
	/**
	 * A Boolean, so that null means off: only Boolean.TRUE turns on the hostname comparison in
	 * verify.
	 */
	private static Boolean verifyHost;

	public static void setRecaptchaSiteKey(String key) {
		recaptchaSiteKey = key;
	}

	public static void setRecaptchaSecretKey(String key) {
		recaptchaSecretKey = key;
	}

	public static void setVerifyHost(Boolean verify) {
		verifyHost = verify;
	}

	public CaptchaResource(final String formAttribute) {
		handle("GET", new Handler() {
			@Override
			public void handle(String path, HttpServletRequest request, HttpServletResponse response) throws ServletException, IOException {
				try {
					write(response, new JSONObject().put("siteKey", recaptchaSiteKey));
				} catch (JSONException e) {
					throw new ServletException(e);
				}
			}
		});
		handle("POST", new Handler() {
			@Override
			public void handle(String path, HttpServletRequest request, HttpServletResponse response) throws ServletException, IOException {
				// The form comes from the request attribute named by the constructor argument. The
				// result is stored even when it is false, so a failed attempt overwrites an
				// earlier success.
				Form form = (Form) request.getAttribute(formAttribute);
				boolean verified = verify(request, request.getParameter("g-recaptcha-response"));
				GenericBucketAdapter.get(form).setValue(VERIFIED_KEY, verified);
				try {
					write(response, new JSONObject().put("status", verified ? Constants.CAPTCHA_SUCCESS : Constants.CAPTCHA_FAILURE));
				} catch (JSONException e) {
					throw new ServletException(e);
				}
			}
		});
	}

	private static void write(HttpServletResponse response, JSONObject obj) throws IOException {
		// Both handlers answer through this helper, which encodes the JSON text as UTF-8 to match
		// the declared charset.
		response.setContentType("text/json; charset=utf-8");
		response.getOutputStream().write(obj.toString().getBytes("utf-8"));
	}

	/**
	 * Asks the reCAPTCHA service; with host checking on, the answer must also name this host.
	 * Without a secret key or an answer nothing is verified.
	 */
	static boolean verify(HttpServletRequest request, String answer) {
		// A missing secret and a missing or empty answer short-circuit here, so no request is sent
		// to the service.
		if (recaptchaSecretKey == null || answer == null || answer.length() == 0) {
			return false;
		}
		HttpPost post = new HttpPost(VERIFY_URL);
		List<NameValuePair> params = new ArrayList<NameValuePair>();
		params.add(new BasicNameValuePair("secret", recaptchaSecretKey));
		params.add(new BasicNameValuePair("response", answer));
		// The client address comes from the servlet request and is sent as remoteip.
		params.add(new BasicNameValuePair("remoteip", request.getRemoteAddr()));
		try {
			post.setEntity(new UrlEncodedFormEntity(params, "UTF-8"));
			// try-with-resources closes the HTTP response whether the body parses or throws.
			try (CloseableHttpResponse rs = HttpClientHolder.getHttpClient().execute(post)) {
				JSONObject result = new JSONObject(EntityUtils.toString(rs.getEntity(), "UTF-8"));
				// A missing or non-boolean success field counts as failure, through optBoolean's
				// false default.
				if (!result.optBoolean("success", false)) {
					return false;
				}
				// With host checking off (null or false), success alone is enough. With it on, a
				// reply whose hostname differs from request.getServerName(), or has none, fails.
				return !Boolean.TRUE.equals(verifyHost) || request.getServerName().equals(result.optString("hostname"));
			}
		} catch (IOException | JSONException e) {
			// Network and parse failures are logged and count as not verified, so the POST still
			// answers with the failure status instead of an error.
			LOGGER.warn("Could not verify captcha", e);
			return false;
		}
	}
}
