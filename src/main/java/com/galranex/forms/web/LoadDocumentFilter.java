package com.galranex.forms.web;

import com.galranex.forms.core.Filter;
import com.galranex.forms.document.instance.Attachment;
import com.galranex.forms.document.instance.Document;
import com.galranex.forms.document.instance.DocumentContainer;
import com.galranex.forms.form.instance.Form;
import com.galranex.forms.user.Application;
import com.galranex.forms.user.User;
import com.galranex.util.ConfigurationAdapter;

import java.io.IOException;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

/**
 * This filter loads the document or attachment with the requested id from the
 * form, or from its flow if the form belongs to one
 */

public class LoadDocumentFilter extends Filter {

	private String documentIdAttribute;
	private String documentAttribute;
	private String formAttribute;

	public LoadDocumentFilter(String formAttribute, String documentAttribute, String documentIdAttribute) {
		this.formAttribute = formAttribute;
		this.documentIdAttribute = documentIdAttribute;
		this.documentAttribute = documentAttribute;
	}

	//TODO: Unify the attachmentsBaseUrl strategy with tenant/user/app webDir so that it is much shorter
	public static final void setAttachmentsBaseUrl(HttpServletRequest request, User user, Application app, Form form) {
		// All attachment requests that originate from the form during this
		// request go to the same tenant, user and application.
		ConfigurationAdapter ca = ConfigurationAdapter.get(form);
		if (ca == null) {
			ca = ConfigurationAdapter.get(form);
		}
		// For tenant t1, user u1, app a1 and form f1 this is
		// "/tn/t1/user/u1/app/a1/form/f1/attachment". A flow w1 inserts "/flow/w1" before "/form".
		if (ca != null && ca.getFlow() != null) {
			request.setAttribute("attachmentsBaseUrl", "/tn/" + user.getTenant().getId() + "/user/" + user.getId() + "/app/" + app.getId() + "/flow/" + ca.getFlow().getId() + "/form/" + form.getId() + "/attachment");
		} else {
			request.setAttribute("attachmentsBaseUrl", "/tn/" + user.getTenant().getId() + "/user/" + user.getId() + "/app/" + app.getId() + "/form/" + form.getId() + "/attachment");
		}
	}
	
	@Override
	protected void handle(String path, HttpServletRequest request,
			HttpServletResponse response) throws ServletException, IOException {

		Form form = (Form)request.getAttribute(formAttribute);
		String documentId = (String)request.getAttribute(documentIdAttribute);
		
		// Documents of a form inside a flow are held by the flow, so the search uses the flow's
		// document set.
		DocumentContainer dc = form;
		ConfigurationAdapter ca = ConfigurationAdapter.get(form);
		if (ca != null && ca.getFlow() != null) {
			dc = ca.getFlow();
		}
		
		// Documents are searched before attachments, and the first id match wins. The chain
		// continues only when a match is found.
		for(Object o: dc.getDocumentSet().getDocuments()) {
			Document d = (Document)o;
			if (documentId.equals(d.getId())) {
				request.setAttribute(documentAttribute, d);
				super.handle(path, request, response);
				return;	
			}
		}
		
		for(Object o: dc.getDocumentSet().getAttachments()) {
			Attachment a = (Attachment)o;
			if (documentId.equals(a.getId())) {
				request.setAttribute(documentAttribute, a);
				super.handle(path, request, response);
				return;	
			}
			
		}
		
		// With no match the chain stops and a 404 is sent; the message attribute is set first so
		// the error page can show it.
		request.setAttribute("message", "The attachment '" + documentId + "' was not found");
		response.sendError(HttpServletResponse.SC_NOT_FOUND);
		return;
		
	}

}
