/*
 * Serves the document in the request attribute named by documentAttribute as UTF-8 XML, built in
 * memory by XMLExporter.exportBytes and written in one piece.
 */
package com.galranex.forms.web;

import com.galranex.forms.core.Handler;
import com.galranex.forms.core.Resource;
import com.galranex.forms.document.instance.Document;
import com.galranex.forms.document.instance.util.XMLExporter;

import java.io.IOException;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

/**
 * Answers GET with the XML of one document of the form; download=true sends it as an attachment.
 */
public class DocumentResource extends Resource {

	public DocumentResource(final String userAttribute, final String currentUserAttribute, final String appUserAttribute, final String documentAttribute) {
		handle("GET", new Handler() {
			@Override
			public void handle(String path, HttpServletRequest request, HttpServletResponse response) throws ServletException, IOException {
				Document document = (Document) request.getAttribute(documentAttribute);
				response.setContentType("text/xml; charset=utf-8");
				// Only the exact value "true" adds the attachment header, and the file name is the
				// document id followed by .xml.
				if ("true".equals(request.getParameter("download"))) {
					response.setHeader("Content-Disposition", "attachment; filename=" + document.getId() + ".xml");
				}
				// no-cache is sent for both inline and download answers, so a later request
				// fetches the current content.
				response.setHeader("Cache-control", "no-cache");
				response.getOutputStream().write(XMLExporter.exportBytes(document));
			}
		});
	}
}
