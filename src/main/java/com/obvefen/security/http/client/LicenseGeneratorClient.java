/*
 * Requests a license by posting its terms as a UTF-8 form to a fixed license URI through a shared
 * HTTP client, and returns the response body as the license. Any status other than 200 becomes an
 * IOException carrying the status line and the body, so callers only get a result from a
 * successful answer.
 */
package com.obvefen.security.http.client;

import java.io.IOException;
import java.net.URI;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.CloseableHttpResponse;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.impl.client.CloseableHttpClient;
import org.apache.http.message.BasicNameValuePair;
import org.apache.http.util.EntityUtils;

/**
 * Client of the license server's license generation service: the server issues the license.
 */
public class LicenseGeneratorClient {

	/**
	 * The client is never closed here; whoever built it keeps control of its lifetime.
	 */
	private final CloseableHttpClient client;
	private final URI licenseURI;

	public LicenseGeneratorClient(CloseableHttpClient client, URI licenseURI) {
		this.client = client;
		this.licenseURI = licenseURI;
	}

	/**
	 * Asks the license server for a license with these terms (dates as MM/dd/yyyy, "0" limits for
	 * unlimited) and returns the issued license.
	 */
	public String generateLicense(String customerId, String customerName, String description, String edition,
			String startDate, String endDate, String maxUsers, String maxNamedUsers, String maxForms,
			String maxSubmissions, String pingInterval, String maxPings) throws IOException {
		// One form pair per argument, sent under these exact names and in this order, all as
		// strings.
		List<NameValuePair> params = new ArrayList<NameValuePair>();
		params.add(new BasicNameValuePair("customerId", customerId));
		params.add(new BasicNameValuePair("customerName", customerName));
		params.add(new BasicNameValuePair("description", description));
		params.add(new BasicNameValuePair("edition", edition));
		params.add(new BasicNameValuePair("startDate", startDate));
		params.add(new BasicNameValuePair("endDate", endDate));
		params.add(new BasicNameValuePair("maxUsers", maxUsers));
		params.add(new BasicNameValuePair("maxNamedUsers", maxNamedUsers));
		params.add(new BasicNameValuePair("maxForms", maxForms));
		params.add(new BasicNameValuePair("maxSubmissions", maxSubmissions));
		params.add(new BasicNameValuePair("pingInterval", pingInterval));
		params.add(new BasicNameValuePair("maxPings", maxPings));
		HttpPost post = new HttpPost(licenseURI);
		post.setEntity(new UrlEncodedFormEntity(params, StandardCharsets.UTF_8));
		// try-with-resources closes the response on every path, which releases the connection back
		// to the client.
		try (CloseableHttpResponse response = client.execute(post)) {
			// The body is read before the status check so that a failing answer can quote it; it
			// is null when the response has no entity.
			String body = response.getEntity() != null ? EntityUtils.toString(response.getEntity(), StandardCharsets.UTF_8) : null;
			// Only 200 counts as success; a 201 or 204 also raises an IOException.
			if (response.getStatusLine().getStatusCode() != 200) {
				throw new IOException("License server answered " + response.getStatusLine() + (body != null ? ": " + body : ""));
			}
			return body;
		}
	}
}
