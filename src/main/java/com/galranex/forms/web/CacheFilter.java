/*
 * Sets caching headers on GET responses before passing them down the chain; other methods pass
 * through untouched. When the configured attribute names an object on the request, the filter
 * derives an ETag from that object's hash or its thumbnail's hash. A matching If-None-Match is
 * answered with 304 without running the rest of the chain. Otherwise public, year-long caching
 * headers are set.
 */
package com.galranex.forms.web;

import com.galranex.forms.core.Filter;
import com.galranex.forms.core.ThumbnailedType;

import java.io.IOException;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

/**
 * Lets browsers cache GET responses. Versioned resources are cached for a year; resources that
 * depend on a changing object (named by changingObjectAttribute) are revalidated with an ETag
 * made from that object's state.
 */
public class CacheFilter extends Filter {
	private static final long ONE_YEAR_SECONDS = 365L * 24 * 60 * 60;

	private String changingObjectAttribute;

	public void setChangingObjectAttribute(String changingObjectAttribute) {
		this.changingObjectAttribute = changingObjectAttribute;
	}

	@Override
	protected void handle(String path, HttpServletRequest request, HttpServletResponse response) throws ServletException, IOException {
		if (!"GET".equals(request.getMethod())) {
			super.handle(path, request, response);
			return;
		}
		if (changingObjectAttribute != null) {
			Object o = request.getAttribute(changingObjectAttribute);
			if (o != null) {
				// For example, a hash code of 255 gives the ETag "ff" in quotes. A negative hash
				// appears as its unsigned hex form.
				String etag = "\"" + Integer.toHexString(o instanceof ThumbnailedType && ((ThumbnailedType) o).getThumbnail() != null
						? ((ThumbnailedType) o).getThumbnail().hashCode() : o.hashCode()) + "\"";
				// Only an exact single-tag match counts; a list of tags or a weak W/ tag never
				// matches.
				if (etag.equals(request.getHeader("If-None-Match"))) {
					response.setStatus(HttpServletResponse.SC_NOT_MODIFIED);
					return;
				}
				response.setHeader("ETag", etag);
				response.setHeader("Cache-Control", "private, max-age=0, must-revalidate");
				super.handle(path, request, response);
				return;
			}
		}
		response.setHeader("Cache-Control", "public, max-age=" + ONE_YEAR_SECONDS);
		response.setDateHeader("Expires", System.currentTimeMillis() + ONE_YEAR_SECONDS * 1000);
		response.setHeader("Pragma", "");
		super.handle(path, request, response);
	}
}
