/*
 * Serves the CSS of the request's color scheme for resource ids ending in .css, and answers 404
 * for any other id. render copies the scheme's JSON properties into request attributes and
 * evaluates the XSL template through the application container. A scheme without an owner is
 * rendered on every request. An owned scheme is rendered once into a temp file whose path
 * CacheUtil derives from the scheme, and that file is streamed for later requests.
 */
package com.galranex.forms.web;

import com.galranex.forms.core.Handler;
import com.galranex.forms.core.Resource;
import com.galranex.forms.user.ColorScheme;
import com.galranex.forms.util.CacheUtil;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.file.Files;
import java.util.Iterator;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The style sheet of the request's style. It is rendered from the style's properties by the
 * style sheet view and kept in the styles cache until the style changes.
 */
public class ColorSchemeResourceResource extends Resource {
	public static final String CSS_TEMPLATE = "/WEB-INF/xsl/app/colorSchemeCss.xsl";

	public ColorSchemeResourceResource(final String resourceIdAttribute) {
		handle("GET", new Handler() {
			@Override
			public void handle(String path, HttpServletRequest request, HttpServletResponse response) throws ServletException, IOException {
				ColorScheme colorScheme = (ColorScheme) request.getAttribute(ColorScheme.class.getName());
				String resourceId = (String) request.getAttribute(resourceIdAttribute);
				if (resourceId == null || !resourceId.endsWith(".css")) {
					response.sendError(HttpServletResponse.SC_NOT_FOUND);
					return;
				}
				response.setContentType("text/css; charset=utf-8");
				// Ownerless schemes skip the file cache entirely and are rendered straight into
				// the response.
				if (colorScheme.getOwner() == null) {
					response.getOutputStream().write(render(request, response, colorScheme).getBytes("utf-8"));
					return;
				}
				File cached = CacheUtil.getTempFile(CacheUtil.makeCachedStylePath(colorScheme));
				// Locking on the scheme object lets only one request render and write the file for
				// that scheme. Concurrent requests wait, then copy the finished file rather than a
				// half-written one.
				synchronized (colorScheme) {
					if (!cached.exists()) {
						byte[] css = render(request, response, colorScheme).getBytes("utf-8");
						cached.getParentFile().mkdirs();
						try (OutputStream os = new FileOutputStream(cached)) {
							os.write(css);
						} catch (IOException e) {
							// A failed write deletes the partial file, so the next request renders
							// again instead of serving truncated CSS.
							cached.delete();
							throw e;
						}
					}
				}
				Files.copy(cached.toPath(), response.getOutputStream());
			}
		});
	}

	private String render(HttpServletRequest request, HttpServletResponse response, ColorScheme colorScheme) throws ServletException {
		try {
			// Each property becomes a request attribute holding its string value, which the
			// template reads. Invalid JSON text becomes a ServletException naming the scheme id.
			JSONObject props = new JSONObject(colorScheme.getPropsJSON());
			for (Iterator<?> i = props.keys(); i.hasNext();) {
				String key = (String) i.next();
				request.setAttribute(key, props.getString(key));
			}
		} catch (JSONException e) {
			throw new ServletException("Invalid style properties: " + colorScheme.getId(), e);
		}
		return ((ApplicationContainer) getContainer()).evaluateTemplate(request, response, CSS_TEMPLATE);
	}
}
