/*
 * Serves the global _data properties with one resource per action value. The GET handler either
 * streams the properties file as an attachment, writes the property names as a JSON array, or
 * forwards to the XSL admin page with the names as a request attribute. Only the Display resource
 * also registers a POST handler, which stores an uploaded file through _DataResolver and redirects
 * back to the page with a message parameter.
 */
package com.obvefen.webapp;

import com.galranex.forms.core.Handler;
import com.galranex.forms.core.Redirector;
import com.galranex.forms.core.Resource;
import com.galranex.forms.ui.util.Utilities;
import com.galranex.util._DataResolver;

import java.io.IOException;
import java.io.InputStream;
import java.util.List;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.commons.fileupload.FileItem;
import org.json.JSONArray;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * The global _data properties: the administration page with its upload (Display), the download
 * of the properties file (Download) and the property names as JSON for the designers (GetKeys).
 */
public class _DataResource extends Resource {
	private static final Logger LOGGER = LoggerFactory.getLogger("com.obvefen.webapp._DataResource");

	public enum Actions {
		Display, Download, GetKeys
	}

	private final Redirector dataPage = new Redirector("/WEB-INF/xsl/webapp/_data.xsl").forward();

	public _DataResource(final Actions action) {
		handle("GET", new Handler() {
			@Override
			public void handle(String path, HttpServletRequest request, HttpServletResponse response)
					throws ServletException, IOException {
				switch (action) {
				case Download:
					response.setContentType("text/plain; charset=utf-8");
					response.setHeader("Content-Disposition", "attachment; filename=\"" + _DataResolver._DATA_PROPERTIES_FILE_NAME + "\"");
					// download returns false when there is nothing to send; reset then discards
					// the content type, the attachment header and any buffered bytes, so that the
					// 404 goes out without them.
					if (!_DataResolver.download(response.getOutputStream())) {
						response.reset();
						response.sendError(HttpServletResponse.SC_NOT_FOUND);
					}
					break;
				case GetKeys:
					response.setContentType("application/json; charset=utf-8");
					response.getWriter().write(new JSONArray(_DataResolver.getPropertyNames()).toString());
					break;
				default:
					request.setAttribute("_data.names", _DataResolver.getPropertyNames());
					dataPage.handle(path, request, response);
				}
			}
		});
		if (action == Actions.Display) {
			handle("POST", new Handler() {
				@Override
				public void handle(String path, HttpServletRequest request, HttpServletResponse response)
						throws ServletException, IOException {
					List<FileItem> items = Utilities.parseRequest(request, LOGGER);
					for (FileItem item : items) {
						// Form fields are skipped and only the first file item is uploaded,
						// because the handler returns after redirecting; any later files are
						// ignored.
						if (!item.isFormField()) {
							try (InputStream is = item.getInputStream()) {
								_DataResolver.upload(is);
							}
							response.sendRedirect("_data?message=" + "The _data properties were uploaded");
							return;
						}
					}
					// Reached when the request holds no file item at all, including an empty
					// multipart body.
					response.sendRedirect("_data?message-error=" + "No _data properties file was uploaded");
				}
			});
		}
	}
}
