/*
 * Streams a file from the web application's image folder for each GET, chosen by the path info,
 * with its content type and a public cache header.
 */
package com.galranex.forms.core;

import java.io.IOException;
import java.io.InputStream;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.commons.io.IOUtils;

/**
 * Serves /images/* from the images folder of the style sheets, with long client caching.
 */
public class ImagesServlet extends HttpServlet {
	private static final long serialVersionUID = 1L;

	private static final String IMAGES_FOLDER = "/css/images";

	/**
	 * 7 × 24 × 60 × 60 = 604800 seconds, which is one week.
	 */
	private static final long MAX_AGE_SECONDS = 7 * 24 * 60 * 60;

	@Override
	protected void doGet(HttpServletRequest request, HttpServletResponse response) throws ServletException, IOException {
		String name = request.getPathInfo();
		// A request with no path info, or with ".." anywhere in it, is answered with a 404 without
		// any lookup.
		if (name == null || name.contains("..")) {
			response.sendError(HttpServletResponse.SC_NOT_FOUND);
			return;
		}
		String path = IMAGES_FOLDER + name;
		InputStream in = getServletContext().getResourceAsStream(path);
		if (in == null) {
			response.sendError(HttpServletResponse.SC_NOT_FOUND);
			return;
		}
		try {
			String mimeType = getServletContext().getMimeType(path);
			// A type the servlet container does not know falls back to a generic binary type.
			response.setContentType(mimeType != null ? mimeType : "application/octet-stream");
			response.setHeader("Cache-Control", "public, max-age=" + MAX_AGE_SECONDS);
			IOUtils.copy(in, response.getOutputStream());
		} finally {
			// The stream is closed even when the copy fails, for example when the client
			// disconnects.
			in.close();
		}
	}
}
