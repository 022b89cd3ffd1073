/*
 * Runs the HTTP calls of rules through HttpClientHolder. Each verb resolves the URL, adds the
 * custom headers and goes through execute, which reports start, end or failure to the thread's
 * RuleExecution. execute also brackets the call with the executor's startHttpCall and endHttpCall.
 * The servlet request and response come from thread locals that are read once, in the constructor.
 */
package com.galranex.forms.ui.util;

import com.obvefen.http.HttpClientHolder;
import com.galranex.forms.util.HttpInvoker;
import com.galranex.forms.util.RuleObserver;
import com.galranex.util.XMLCatalogAdapter;

import java.io.IOException;
import java.net.URI;
import java.net.URISyntaxException;
import java.util.HashMap;
import java.util.Map;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.http.client.methods.CloseableHttpResponse;
import org.apache.http.client.methods.HttpDelete;
import org.apache.http.client.methods.HttpEntityEnclosingRequestBase;
import org.apache.http.client.methods.HttpRequestBase;
import org.apache.http.entity.ContentType;
import org.apache.http.entity.StringEntity;
import org.apache.http.impl.client.CloseableHttpClient;
import org.apache.http.util.EntityUtils;

/**
 * The "http" object of rules: HTTP calls made while the rules of a form run, with the form's
 * custom headers, reported to the rule listener.
 */
public class HttpInvokerImpl implements HttpInvoker {

	private static final ThreadLocal<HttpServletRequest> CURRENT_REQUEST = new ThreadLocal<HttpServletRequest>();

	private static final ThreadLocal<HttpServletResponse> CURRENT_RESPONSE = new ThreadLocal<HttpServletResponse>();

	/**
	 * Whether GETs to this server's own URLs carry the user's cookies, so they run in the user's
	 * session.
	 */
	private static boolean optimizeInternalGets = false;

	private final RuleObserver.ControlRuleExecutor executor;

	private final XMLCatalogAdapter catalogAdapter;

	private final Object request;

	private final Object response;

	private Map<String, String> customHeaders = new HashMap<String, String>();

	private Map<String, String> customHeaderProviderContextParms = new HashMap<String, String>();

	public HttpInvokerImpl(RuleObserver.ControlRuleExecutor executor, XMLCatalogAdapter catalogAdapter) {
		this.executor = executor;
		this.catalogAdapter = catalogAdapter;
		// Captured once, so setCurrentRequest and setCurrentResponse must run on this thread
		// before construction; later calls to them do not change this invoker.
		this.request = CURRENT_REQUEST.get();
		this.response = CURRENT_RESPONSE.get();
	}

	public static void setCurrentRequest(HttpServletRequest request) {
		CURRENT_REQUEST.set(request);
	}

	public static void setCurrentResponse(HttpServletResponse response) {
		CURRENT_RESPONSE.set(response);
	}

	/**
	 * Static, so the setting applies to every invoker on every thread.
	 */
	public static void setOptimizeInternalGets(boolean optimize) {
		optimizeInternalGets = optimize;
	}

	/**
	 * A well-formed absolute http(s) URI: spaces are encoded and obvefen: URLs point at this server.
	 */
	public static String makeHttpURI(String url) throws URISyntaxException {
		URI uri = new URI(HttpClientHolder.rewriteObvefenUrl(url.trim()).replace(" ", "%20"));
		// Relative URLs have no scheme and are rejected, as are other schemes such as ftp; the
		// comparison ignores case, so HTTP passes.
		if (uri.getScheme() == null || !(uri.getScheme().equalsIgnoreCase("http") || uri.getScheme().equalsIgnoreCase("https"))) {
			throw new URISyntaxException(url, "Not an http(s) URL");
		}
		return uri.toString();
	}

	@Override
	public void setCustomHeaders(Map<String, String> headers) {
		// The map is kept by reference, so later changes made by the caller show in later calls;
		// the defaults are empty maps.
		this.customHeaders = headers;
	}

	@Override
	public void setCustomHeaderProviderContextParms(Map<String, String> parms) {
		this.customHeaderProviderContextParms = parms;
	}

	@Override
	public Object getCurrentRequest() {
		return request;
	}

	@Override
	public Object getCurrentResponse() {
		return response;
	}

	public String get(String url) throws IOException {
		String uri = resolve(url);
		// internal is true only when the option is on and the host matches the servlet server
		// name; POST always passes false.
		boolean internal = optimizeInternalGets && isInternal(uri);
		return execute("GET", HttpClientHolder.get().httpGet(uri, internal, customHeaders));
	}

	public String post(String url, String data) throws IOException {
		return execute("POST", withBody(HttpClientHolder.get().httpPost(resolve(url), false, customHeaders), data));
	}

	public String put(String url, String data) throws IOException {
		return execute("PUT", withBody(HttpClientHolder.get().httpPut(resolve(url)), data));
	}

	public String delete(String url) throws IOException {
		HttpDelete delete = new HttpDelete(resolve(url));
		for (Map.Entry<String, String> h : customHeaders.entrySet()) {
			delete.addHeader(h.getKey(), h.getValue());
		}
		return execute("DELETE", delete);
	}

	/**
	 * Catalog entries of the application may map the URL elsewhere.
	 */
	private String resolve(String url) throws IOException {
		// With no adapter, or no catalog match, the URL is used as given; a bad URL becomes an
		// IOException that names the original URL.
		String resolved = catalogAdapter != null ? catalogAdapter.resolveURI(url) : null;
		try {
			return makeHttpURI(resolved != null ? resolved : url);
		} catch (URISyntaxException e) {
			throw new IOException("Invalid URL " + url, e);
		}
	}

	private boolean isInternal(String uri) {
		// False when the constructing thread had no servlet request or the URL has no host; host
		// names are compared ignoring case.
		return request instanceof HttpServletRequest
				&& URI.create(uri).getHost() != null
				&& URI.create(uri).getHost().equalsIgnoreCase(((HttpServletRequest) request).getServerName());
	}

	private <T extends HttpEntityEnclosingRequestBase> T withBody(T method, String data) {
		for (Map.Entry<String, String> h : customHeaders.entrySet()) {
			// Headers the holder already set on the method win over custom headers of the same
			// name.
			if (!method.containsHeader(h.getKey())) {
				method.addHeader(h.getKey(), h.getValue());
			}
		}
		if (data != null) {
			String trimmed = data.trim();
			// A null body sends no entity. Otherwise the type is guessed from the first non-space
			// character: " {\"a\":1}" is JSON, "<a/>" is XML, and "a=1&b=2" or anything else is
			// form-urlencoded. The body itself is sent untrimmed, in UTF-8.
			ContentType type = trimmed.startsWith("{") || trimmed.startsWith("[") ? ContentType.APPLICATION_JSON
					: trimmed.startsWith("<") ? ContentType.APPLICATION_XML : ContentType.APPLICATION_FORM_URLENCODED;
			method.setEntity(new StringEntity(data, type.withCharset("UTF-8")));
		}
		return method;
	}

	private String execute(String name, HttpRequestBase method) throws IOException {
		RuleObserver.RuleExecution re = RuleObserver.RuleExecution.get();
		String url = method.getURI().toString();
		long start = System.currentTimeMillis();
		if (re != null) {
			re.onStartHttp(name, url);
		}
		HttpClientHolder holder = HttpClientHolder.get();
		CloseableHttpClient client = holder.getSpecificHttpClient() != null ? holder.getSpecificHttpClient() : HttpClientHolder.getHttpClient();
		// startHttpCall is paired with endHttpCall in finally, so every started call is ended,
		// whatever its outcome.
		if (executor != null) {
			executor.startHttpCall();
		}
		try (CloseableHttpResponse httpResponse = client.execute(method)) {
			// The body is returned whatever the status code, which only goes to the listener; a
			// response without an entity gives null, and the duration includes choosing the
			// client.
			String result = httpResponse.getEntity() != null ? EntityUtils.toString(httpResponse.getEntity(), "UTF-8") : null;
			if (re != null) {
				re.onEndHttp(name, url, httpResponse.getStatusLine().toString(), result, System.currentTimeMillis() - start);
			}
			return result;
		} catch (IOException e) {
			// Only IOExceptions are reported as HTTP errors; other exceptions still pass through
			// finally but reach no listener.
			if (re != null) {
				re.onHttpError(name, url, e.getMessage(), e);
			}
			throw e;
		} finally {
			if (executor != null) {
				executor.endHttpCall();
			}
		}
	}
}
