/*
 * Renders a signature control by turning its stored attachment into an inline PNG data URI. The
 * GET handler reads the form and control from request attributes whose names are passed to the
 * constructor, finds the attachment whose id equals the control's first value, Base64-encodes its
 * bytes into a data URI, and forwards the request through the given redirector with the URI and
 * the control set as request attributes. Encoding failures are logged and rethrown as
 * ServletException.
 */
package com.galranex.forms.web;

import com.galranex.forms.core.Handler;
import com.galranex.forms.core.Redirector;
import com.galranex.forms.core.Resource;
import com.galranex.forms.core.SaxonServlet;
import com.galranex.forms.document.instance.Attachment;
import com.galranex.forms.form.instance.Control;
import com.galranex.forms.form.instance.Form;
import com.galranex.forms.submission.instance.ContentData;
import com.galranex.util.ConfigurationAdapter;

import java.io.IOException;
import java.util.List;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.commons.codec.binary.Base64;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class SignatureControlResource extends Resource {

	private static final Logger LOGGER = LoggerFactory.getLogger("com.obvefen.forms.web.SignatureControlResource");
	
	public SignatureControlResource(final Redirector signatureRedirector, 
			final String controlAttribute, 
			final String formAttribute) {
		
		handle("GET", new Handler() {
			public void handle(String path, HttpServletRequest request, HttpServletResponse response)
					throws ServletException, IOException {
				
				Form form = (Form)request.getAttribute(formAttribute);
				Control control = (Control)request.getAttribute(controlAttribute);
				/*
				 * src url in html format for the signature image... 
		         * encode the image as base64 data uri
		         */
	            String signatureDataUri = null;
	            // grab from the control id matching instance..
	        	ConfigurationAdapter ca = ConfigurationAdapter.get(form);
	        	// When the form's configuration has a flow, the flow's attachments are searched
	        	// instead of the form's own.
	        	List<Attachment> attachments = form.getDocumentSet().getAttachments();
	        	if (ca != null && ca.getFlow() != null) {
	                attachments = ca.getFlow().getDocumentSet().getAttachments();
	        	}
	        	Attachment signatureAttachment = null;
	        	// Only the first value is used as the attachment id; no values, a null first value
	        	// or no matching id leaves the data URI null.
	        	if (control.getValues() != null && control.getValues().size() > 0 && control.getValues().get(0) != null) {
		        	String attId = control.getValues().get(0);
		        	for (Attachment a : attachments) {
		        		if (a.getId().equals(attId)) {
		        			signatureAttachment = a;
		        			break;
		        		}
		        	}
	        	}
	        	if (signatureAttachment != null) {
	        		ContentData contentData = signatureAttachment.getContentData();
		            try {
		            	byte[] data = contentData.getData();
		            	// Null content still yields a URI, with an empty Base64 payload after the
		            	// prefix.
		            	if (data == null)
		            		data = new byte[0]; // make a 0 length image
		                // The capacity is only a starting size; Base64 output is about 4/3 of the
		                // input, e.g. 300 bytes become 400 characters, and the builder grows as
		                // needed.
		                StringBuilder sb = new StringBuilder(data.length + 25);
		                sb.append("data:image/png;base64,");
		                sb.append(new String(Base64.encodeBase64(data), "UTF-8"));
		                signatureDataUri = sb.toString();
		            } catch (Exception e) {
		            	LOGGER.error("Exception thrown while retrieving and encoding content data for the e-signature attachment.  Unable to create data uri.", e);
		                throw new ServletException(e);
		            }
	        	}
		        // Set even when null, so the view can tell that no signature image exists; the
		        // control becomes the transform's source.
		        request.setAttribute("signatureDataUri", signatureDataUri);
				request.setAttribute(SaxonServlet.SOURCE_ATTR, control);
				signatureRedirector.handle(path, request, response);
			}
		});
	}
}
