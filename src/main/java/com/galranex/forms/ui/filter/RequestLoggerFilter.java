/*
 * Servlet filter that writes a one-line debug summary of each incoming request and then passes the
 * request on unchanged. The summary covers the method, the URL, the masked query, the session
 * state, content and client details, every header, and the cookie names. Values of credential
 * headers and of all cookies are replaced with asterisks. Nothing is built when debug logging is
 * off, and the log line is written before the rest of the chain runs.
 */
package com.galranex.forms.ui.filter;

import com.obvefen.logging.HttpRequestQueryParam;
import com.obvefen.logging.SensitiveInfoMasker;

import java.io.IOException;
import java.util.Enumeration;

import javax.servlet.Filter;
import javax.servlet.FilterChain;
import javax.servlet.FilterConfig;
import javax.servlet.ServletException;
import javax.servlet.ServletRequest;
import javax.servlet.ServletResponse;
import javax.servlet.http.Cookie;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class RequestLoggerFilter implements Filter {
	public final Logger LOGGER = LoggerFactory.getLogger("com.galranex.forms.ui.filter.RequestLoggerFilter");

	@Override
	public void init(FilterConfig config) throws ServletException {
	}

	@Override
	public void destroy() {
	}

	@Override
	public void doFilter(ServletRequest req, ServletResponse resp, FilterChain chain) throws IOException, ServletException {
		// The casts assume an HTTP container. Logging first records the request as it arrived,
		// before later filters act on it.
		logRequest((HttpServletRequest) req, (HttpServletResponse) resp);
		chain.doFilter(req, resp);
	}

	private void logRequest(HttpServletRequest req, HttpServletResponse resp) {
		// This guard skips all string building and header reads when debug is disabled.
		if (LOGGER.isDebugEnabled()) {
			StringBuilder sb = new StringBuilder(req.getMethod());
			sb.append(' ').append(req.getRequestURL());
			if (req.getQueryString() != null) {
				// The raw query string is parsed and passed through the shared masker before it is
				// appended.
				HttpRequestQueryParam queryParams = new HttpRequestQueryParam(req.getQueryString());
				queryParams = SensitiveInfoMasker.getInstance().maskSensitiveRequestQueryParams(queryParams);
				sb.append('?').append(queryParams.toString());
			}
			sb.append(' ');
			// getSession(false) never creates a session. "new" marks a session the client has not
			// yet joined.
			if (req.getSession(false) == null) {
				sb.append("SessionId=null");
			} else if (req.getSession(false).isNew()) {
				sb.append("SessionId(new)=").append(req.getSession(false).getId());
			} else {
				sb.append("SessionId=").append(req.getSession(false).getId());
			}
			sb.append(' ').append("Content-Type=").append(req.getContentType());
			sb.append(' ').append("Content-Length=").append(req.getContentLength());
			sb.append(' ').append("Charset=").append(req.getCharacterEncoding());
			sb.append(' ').append("Locale=").append(req.getLocale());
			sb.append(' ').append("LocalAddr=").append(req.getLocalAddr());
			sb.append(' ').append("RemoteAddr=").append(req.getRemoteAddr());
			sb.append(' ').append("RemoteHost=").append(req.getRemoteHost());
			sb.append(' ').append("RemotePort=").append(req.getRemotePort());
			sb.append(' ').append("RemoteUser=").append(req.getRemoteUser());
			sb.append(' ').append("Headers=[");
			Enumeration<String> headers = req.getHeaderNames();
			while (headers.hasMoreElements()) {
				String header = headers.nextElement();
				// A trailing '[' means this is the first entry, so no comma is added. Example
				// output: Headers=[Host=a,Accept=b].
				if (sb.charAt(sb.length() - 1) != '[') {
					sb.append(',');
				}
				// Header names match case-insensitively, and the values of these three are
				// replaced by asterisks.
				boolean secret = "Cookie".equalsIgnoreCase(header) || "Authorization".equalsIgnoreCase(header) || "Proxy-Authorization".equalsIgnoreCase(header);
				sb.append(header).append('=').append(secret ? "*****" : req.getHeader(header));
			}
			sb.append(']').append(' ').append("Cookies=[");
			// getCookies returns null when the request has no cookies.
			if (req.getCookies() != null) {
				for (Cookie c : req.getCookies()) {
					if (sb.charAt(sb.length() - 1) != '[') {
						sb.append(',');
					}
					// Only cookie names are logged, and every value is masked.
					sb.append(c.getName()).append('=').append("*****");
				}
			}
			sb.append(']');
			LOGGER.debug(sb.toString());
		}
	}
}
