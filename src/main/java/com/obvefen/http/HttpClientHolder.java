package com.obvefen.http;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.security.GeneralSecurityException;
import java.util.Map;
import java.util.Properties;

import org.apache.http.auth.AuthScope;
import org.apache.http.auth.Credentials;
import org.apache.http.auth.NTCredentials;
import org.apache.http.auth.UsernamePasswordCredentials;
import org.apache.http.client.config.RequestConfig;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.client.methods.HttpPut;
import org.apache.http.client.methods.HttpRequestBase;
import org.apache.http.config.Registry;
import org.apache.http.config.RegistryBuilder;
import org.apache.http.conn.socket.ConnectionSocketFactory;
import org.apache.http.conn.socket.PlainConnectionSocketFactory;
import org.apache.http.conn.ssl.SSLConnectionSocketFactory;
import org.apache.http.conn.ssl.TrustSelfSignedStrategy;
import org.apache.http.cookie.Cookie;
import org.apache.http.impl.client.BasicCredentialsProvider;
import org.apache.http.impl.client.CloseableHttpClient;
import org.apache.http.impl.client.HttpClientBuilder;
import org.apache.http.impl.client.HttpClients;
import org.apache.http.impl.conn.PoolingHttpClientConnectionManager;
import org.apache.http.ssl.SSLContexts;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * The shared HTTP client, and per thread (per request) the data needed to call this server back:
 * protocol, host, port and the caller's cookies, plus an optional tenant specific client.
 */
public class HttpClientHolder {
	private static final Logger LOG = LoggerFactory.getLogger("com.obvefen.http.HttpClientHolder");

	private static final String OBVEFEN_SCHEME = "obvefen://";

	/**
	 * One holder per thread; get returns null on a thread where none was set.
	 */
	private static final ThreadLocal<HttpClientHolder> current = new ThreadLocal<HttpClientHolder>();

	private static PoolingHttpClientConnectionManager connectionMgr;
	/**
	 * Stays at the default until initialize runs, so builders made before then use the default
	 * timeouts.
	 */
	private static RequestConfig requestConfig = RequestConfig.DEFAULT;
	/**
	 * The same provider object is given to every shared client initialize builds, so loaded
	 * credentials survive a re-initialize.
	 */
	private static BasicCredentialsProvider globalCredentials = new BasicCredentialsProvider();
	private static CloseableHttpClient httpClient;
	private static URL internalBaseUrl;

	private String protocol;
	private String localHost;
	private Integer localPort;
	private Cookie[] cookies;
	private CloseableHttpClient specificHttpClient;

	public static HttpClientHolder get() {
		return current.get();
	}

	/**
	 * Makes holder the current thread's holder (null clears it) and returns it.
	 */
	public static HttpClientHolder set(HttpClientHolder holder) {
		if (holder == null) {
			current.remove();
		} else {
			current.set(holder);
		}
		return holder;
	}

	/**
	 * Sets up the shared connection pool and client.
	 *
	 * @param allowsCertificateSignatureAuthority true to also accept self-signed server certificates.
	 */
	public static synchronized void initialize(int connectionTimeout, int socketTimeout, int maxTotalConnections,
			int maxHostConnections, boolean allowsCertificateSignatureAuthority) {
		// The pool is created on the first call and created again on every call that allows
		// self-signed certificates; other later calls keep the pool and only change its limits and
		// timeouts.
		if (connectionMgr == null || allowsCertificateSignatureAuthority) {
			RegistryBuilder<ConnectionSocketFactory> registry = RegistryBuilder.<ConnectionSocketFactory>create()
					.register("http", PlainConnectionSocketFactory.getSocketFactory());
			if (allowsCertificateSignatureAuthority) {
				try {
					// TrustSelfSignedStrategy also accepts a chain of a single certificate, on top
					// of what the default trust store accepts.
					registry.register("https", new SSLConnectionSocketFactory(
							SSLContexts.custom().loadTrustMaterial(new TrustSelfSignedStrategy()).build()));
				} catch (GeneralSecurityException e) {
					throw new IllegalStateException("Could not set up the SSL socket factory", e);
				}
			} else {
				// Standard HTTPS using the default trust store and host name checks.
				registry.register("https", SSLConnectionSocketFactory.getSocketFactory());
			}
			Registry<ConnectionSocketFactory> r = registry.build();
			connectionMgr = new PoolingHttpClientConnectionManager(r);
		}
		connectionMgr.setMaxTotal(maxTotalConnections);
		connectionMgr.setDefaultMaxPerRoute(maxHostConnections);
		requestConfig = RequestConfig.custom().setConnectTimeout(connectionTimeout).setSocketTimeout(socketTimeout).build();
		// The shared client is rebuilt on every call so it uses the current pool and timeouts.
		httpClient = newHttpClientBuilder().setDefaultCredentialsProvider(globalCredentials).build();
	}

	/**
	 * @return a builder sharing the connection pool and timeouts of the shared client.
	 */
	public static HttpClientBuilder newHttpClientBuilder() {
		// With a shared connection manager, closing a client built here leaves the pool open for
		// the other clients.
		return HttpClients.custom().setConnectionManager(getHttpConnectionMgr()).setConnectionManagerShared(true)
				.setDefaultRequestConfig(requestConfig);
	}

	public static PoolingHttpClientConnectionManager getHttpConnectionMgr() {
		if (connectionMgr == null) {
			// Defaults on first use: 30 s connect and socket timeouts, 20 connections in total, 2
			// per route and default trust.
			initialize(30000, 30000, 20, 2, false);
		}
		return connectionMgr;
	}

	/**
	 * @return the current thread's tenant specific client if one is set, else the shared client.
	 */
	public static CloseableHttpClient getHttpClient() {
		// A tenant-specific client set on this thread takes precedence over the shared client.
		HttpClientHolder holder = get();
		if (holder != null && holder.specificHttpClient != null) {
			return holder.specificHttpClient;
		}
		// The shared client is built as a side effect of creating the pool.
		if (httpClient == null) {
			getHttpConnectionMgr();
		}
		return httpClient;
	}

	/**
	 * Loads the credentials the shared client answers authentication challenges with. Entries are
	 * numbered from 1: host.N, port.N, realm.N, scheme.N, username.N, password.N, domain.N.
	 */
	public static void setGlobalCredentials(InputStream in) {
		if (in == null) {
			return;
		}
		Properties props = new Properties();
		try {
			props.load(in);
		} catch (IOException e) {
			LOG.warn("Could not read the HTTP client credentials", e);
			return;
		} finally {
			try {
				in.close();
			} catch (IOException e) {
				LOG.debug("Could not close the HTTP client credentials", e);
			}
		}
		// Reads entries 1, 2, 3 and so on, stopping at the first number without a username; with
		// username.1 and username.3 only entry 1 is loaded.
		for (int i = 1; props.getProperty("username." + i) != null; i++) {
			String port = props.getProperty("port." + i);
			// A missing or blank port matches any port, while a non-numeric port makes
			// Integer.valueOf throw NumberFormatException.
			setHttpClientCredentials(globalCredentials, props.getProperty("host." + i),
					port != null && port.trim().length() > 0 ? Integer.valueOf(port.trim()) : null, props.getProperty("realm." + i),
					props.getProperty("scheme." + i), props.getProperty("username." + i), props.getProperty("password." + i),
					props.getProperty("domain." + i));
		}
	}

	/**
	 * Adds credentials for the given host, port, realm and scheme; null or empty ones match any.
	 * A domain makes them NTLM credentials.
	 */
	public static void setHttpClientCredentials(BasicCredentialsProvider provider, String host, Integer port, String realm,
			String scheme, String userName, String password, String domain) {
		AuthScope scope = new AuthScope(isSet(host) ? host : AuthScope.ANY_HOST, port != null ? port : AuthScope.ANY_PORT,
				isSet(realm) ? realm : AuthScope.ANY_REALM, isSet(scheme) ? scheme : AuthScope.ANY_SCHEME);
		// The NTLM credentials are created with no workstation name.
		Credentials creds = isSet(domain) ? new NTCredentials(userName, password, null, domain)
				: new UsernamePasswordCredentials(userName, password);
		provider.setCredentials(scope, creds);
	}

	private static boolean isSet(String s) {
		return s != null && s.length() > 0;
	}

	/**
	 * Base URL for calls to this server, used instead of the caller's own address when set.
	 */
	public static void setInternalBaseUrl(URL url) {
		internalBaseUrl = url;
	}

	/**
	 * Turns an obvefen:// URL into an http(s) URL of this server.
	 */
	public static String rewriteObvefenUrl(String url) {
		// null and every URL with another scheme come back unchanged.
		if (url == null || !url.startsWith(OBVEFEN_SCHEME)) {
			return url;
		}
		String rest = url.substring(OBVEFEN_SCHEME.length());
		int i = rest.indexOf('/');
		String path = i >= 0 ? rest.substring(i) : "/";
		String base;
		HttpClientHolder holder = get();
		if (internalBaseUrl != null) {
			base = internalBaseUrl.toString();
		} else if (holder != null && holder.localHost != null) {
			base = (holder.protocol != null ? holder.protocol : "http") + "://" + holder.localHost
					+ (holder.localPort != null ? ":" + holder.localPort : "");
		} else {
			base = "http://localhost";
		}
		if (base.endsWith("/")) {
			base = base.substring(0, base.length() - 1);
		}
		return base + path;
	}

	public void setProtocol(String protocol) {
		this.protocol = protocol;
	}

	public void setLocalHost(String localHost) {
		this.localHost = localHost;
	}

	public void setLocalPort(Integer localPort) {
		this.localPort = localPort;
	}

	/**
	 * The caller's cookies, passed on with requests to this server.
	 */
	public void setCookies(Cookie[] cookies) {
		this.cookies = cookies;
	}

	public CloseableHttpClient getSpecificHttpClient() {
		return specificHttpClient;
	}

	public void setSpecificHttpClient(CloseableHttpClient client) {
		this.specificHttpClient = client;
	}


	public HttpGet httpGet(String url, boolean internal) {
		return httpGet(url, internal, null);
	}

	public HttpGet httpGet(String url, boolean internal, Map<String, String> headers) {
		return prepare(new HttpGet(rewriteObvefenUrl(url)), internal, headers);
	}

	/**
	 * Always non-internal, so the caller's cookies are never added.
	 */
	public HttpPost httpPost(String url) {
		return httpPost(url, false, null);
	}


	public HttpPost httpPost(String url, boolean internal, Map<String, String> headers) {
		return prepare(new HttpPost(rewriteObvefenUrl(url)), internal, headers);
	}

	/**
	 * Also non-internal with no extra headers, so no cookies are sent.
	 */
	public HttpPut httpPut(String url) {
		return prepare(new HttpPut(rewriteObvefenUrl(url)), false, null);
	}

	private <T extends HttpRequestBase> T prepare(T request, boolean internal, Map<String, String> headers) {
		if (headers != null) {
			for (Map.Entry<String, String> h : headers.entrySet()) {
				request.addHeader(h.getKey(), h.getValue());
			}
		}
		// Cookies are sent only on internal requests, as name=value pairs joined by "; " (e.g.
		// a=1; b=2); headers passed in are added first, so a Cookie header among them is kept
		// alongside this one.
		if (internal && cookies != null && cookies.length > 0) {
			StringBuilder sb = new StringBuilder();
			for (Cookie c : cookies) {
				if (sb.length() > 0) {
					sb.append("; ");
				}
				sb.append(c.getName()).append('=').append(c.getValue());
			}
			request.addHeader("Cookie", sb.toString());
		}
		return request;
	}
}
