/*
 * Fetches JSON with a GET through the shared HTTP client and logs the request and response to the
 * listener, which must not be null. It then evaluates each JSON path against the body, giving one
 * list of strings per path, in the order of bindPaths.
 */
package com.galranex.forms.ui.util;

import com.galranex.forms.util.RuleListener;
import com.galranex.forms.util.RuleObserver;
import com.jayway.jsonpath.JsonPath;
import com.obvefen.http.HttpClientHolder;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import org.apache.http.client.methods.CloseableHttpResponse;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.util.EntityUtils;

/**
 * Reads the data of dynamic control properties from a REST end point that answers JSON.
 */
public class RestDataUtil {

	/**
	 * Gets the URL and picks out, for each bind path (a JSON path), the values it selects.
	 */
	public static List<List<String>> getDatafromServiceUrl(String url, String[] bindPaths,
			RuleListener.MessageListener listener) throws IOException {
		listener.onMessage(RuleObserver.LogLevel.INFO, "GET", url);
		String json;
		try (CloseableHttpResponse response = HttpClientHolder.getHttpClient().execute(new HttpGet(HttpClientHolder.rewriteObvefenUrl(url)))) {
			json = response.getEntity() == null ? "" : EntityUtils.toString(response.getEntity(), "UTF-8");
			int status = response.getStatusLine().getStatusCode();
			// The body has been read, but it is not logged when the status is outside 2xx; the
			// call throws instead.
			if (status < 200 || status >= 300) {
				throw new IOException("HTTP " + status + " from " + url);
			}
		}
		listener.onMessage(RuleObserver.LogLevel.DEBUG, "Response", json);
		List<List<String>> data = new ArrayList<List<String>>(bindPaths.length);
		for (String bindPath : bindPaths) {
			Object selected = JsonPath.read(json, bindPath);
			List<String> values = new ArrayList<String>();
			// An indefinite path yields a list: "$.items[*].name" on
			// {"items":[{"name":"a"},{"name":"b"}]} gives ["a","b"], while a single value such as
			// 3 gives ["3"] and null gives an empty list.
			if (selected instanceof Collection) {
				for (Object value : (Collection<?>) selected) {
					values.add(value == null ? null : String.valueOf(value));
				}
			} else if (selected != null) {
				values.add(String.valueOf(selected));
			}
			data.add(values);
		}
		return data;
	}
}
