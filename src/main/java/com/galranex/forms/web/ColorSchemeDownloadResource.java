/*
 * Serves the color scheme found in the request attribute named after the ColorScheme class as a
 * downloadable .style file. The handler copies the scheme, clears the copy's owner, places the
 * copy alone in a new XMI resource, and saves that resource directly to the response stream as
 * UTF-8.
 */
package com.galranex.forms.web;

import com.galranex.forms.core.Handler;
import com.galranex.forms.core.Resource;
import com.galranex.forms.ui.util.Base32Util;
import com.galranex.forms.user.ColorScheme;

import java.io.IOException;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.util.EcoreUtil;
import org.eclipse.emf.ecore.xmi.XMLResource;
import org.eclipse.emf.ecore.xmi.impl.XMIResourceImpl;

/**
 * Downloads the request's style as a .style file: a copy of the color scheme saved as XMI, the
 * form that style uploads read.
 */
public class ColorSchemeDownloadResource extends Resource {

	public ColorSchemeDownloadResource() {
		handle("GET", new Handler() {
			@Override
			public void handle(String path, HttpServletRequest request, HttpServletResponse response) throws ServletException, IOException {
				ColorScheme colorScheme = (ColorScheme) request.getAttribute(ColorScheme.class.getName());
				// Adding an EObject to a resource's contents moves it there, so exporting a copy
				// leaves the live scheme where it is. Clearing the copy's owner keeps the user out
				// of the saved file.
				ColorScheme copy = EcoreUtil.copy(colorScheme);
				copy.setOwner(null);
				// The URI only names the resource; save writes to the response stream, not to that
				// location.
				XMLResource resource = new XMIResourceImpl(URI.createURI(colorScheme.getId() + ".style"));
				resource.setEncoding("UTF-8");
				resource.getContents().add(copy);
				response.setContentType("application/octet-stream");
				response.setHeader("Content-Disposition", "attachment; filename=" + Base32Util.encodeIfNeeded(colorScheme.getName()) + ".style");
				resource.save(response.getOutputStream(), null);
			}
		});
	}
}
