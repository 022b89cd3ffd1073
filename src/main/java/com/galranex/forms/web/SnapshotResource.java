/*
 * Renders the form of the request as a PDF or image and writes the bytes with a matching content
 * type and file name. If the request has no form, it uses the default form of the request's form
 * type.
 */
package com.galranex.forms.web;

import com.obvefen.forms.pdf.SnapshotFactory;
import com.galranex.forms.action.type.SnapshotFormat;
import com.galranex.forms.core.Handler;
import com.galranex.forms.core.Resource;
import com.galranex.forms.form.instance.Form;
import com.galranex.forms.form.type.FormType;
import com.galranex.forms.ui.util.AuthUtil;
import com.galranex.forms.ui.util.Base32Util;
import com.galranex.forms.user.Application;

import java.io.IOException;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

/**
 * A snapshot (PDF or image, the format parameter, PDF by default) of the form of the request, or
 * of the default form of the form type of the request.
 */
public class SnapshotResource extends Resource {

	public SnapshotResource() {
		handle("GET", new Handler() {
			@Override
			public void handle(String path, HttpServletRequest request, HttpServletResponse response) throws ServletException, IOException {
				Application application = (Application) request.getAttribute(Application.class.getName());
				Form form = (Form) request.getAttribute("form");
				if (form == null) {
					FormType formType = (FormType) request.getAttribute(FormType.class.getName());
					form = formType != null ? formType.getDefaultForm() : null;
				}
				String f = request.getParameter("format");
				// The format name is upper-cased before lookup, so format=png and format=PNG are
				// the same. A null format, NONE, or a missing form gives 404.
				SnapshotFormat format = f == null || f.length() == 0 ? SnapshotFormat.PDF : SnapshotFormat.get(f.toUpperCase());
				if (form == null || format == null || format == SnapshotFormat.NONE) {
					response.sendError(HttpServletResponse.SC_NOT_FOUND);
					return;
				}
				byte[] snapshot;
				// Snapshot creation is serialized on the form object, so two requests for the same
				// form object never render it at the same time.
				synchronized (form) {
					snapshot = new SnapshotFactory(AuthUtil.getCurrentSubject(request), application, form,
							getContainer().getServletContext(), getContainer().getServletConfig()).createSnapshot(request, response, format);
				}
				// JPEG uses the extension jpg. Every other format uses its lower-cased literal, so
				// PNG gives png and the content type image/png.
				String extension = format == SnapshotFormat.JPEG ? "jpg" : format.getLiteral().toLowerCase();
				response.setContentType(format == SnapshotFormat.PDF ? "application/pdf" : "image/" + format.getLiteral().toLowerCase());
				// download=true makes the browser save the file; otherwise it is shown inline. The
				// file is named after the form type.
				response.setHeader("Content-Disposition", ("true".equals(request.getParameter("download")) ? "attachment" : "inline")
						+ "; filename=\"" + Base32Util.encodeIfNeeded(((FormType) form.getType()).getName()) + "." + extension + "\"");
				response.setContentLength(snapshot.length);
				response.getOutputStream().write(snapshot);
			}
		});
	}
}
