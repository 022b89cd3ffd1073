package com.obvefen.security;

import com.galranex.forms.core.Handler;
import com.galranex.forms.core.Resource;

import java.io.IOException;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

/**
 * Returns the signature image of the subject loaded by the subject route.
 */
public class SignatureResource extends Resource {

	public SignatureResource() {
		handle("GET", new Handler() {
			@Override
			public void handle(String path, HttpServletRequest request, HttpServletResponse response)
					throws ServletException, IOException {
				Subject subject = (Subject) request.getAttribute("com.obvefen.security.Subject");
				byte[] signature = subject != null ? subject.getSignature() : null;
				if (signature == null) {
					response.sendError(HttpServletResponse.SC_NOT_FOUND);
					return;
				}
				response.setContentType(subject.getSignatureContentType());
				response.setContentLength(signature.length);
				response.setHeader("Cache-Control", "no-cache");
				response.getOutputStream().write(signature);
			}
		});
	}
}
