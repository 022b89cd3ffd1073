/*
 * Registers a GET handler that takes the Subject left on the request under
 * "com.obvefen.security.Subject" and looks up its signature by tenant id and subject id. It
 * streams the stored bytes with the stored content type, and answers 404 when there is no subject,
 * no record or no image.
 */
package com.obvefen.security;

import com.obvefen.billing.database.UserSignature;
import com.obvefen.forms.database.UserDBUtil;
import com.galranex.forms.core.Handler;
import com.galranex.forms.core.Resource;
import com.galranex.util.FileUtil;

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
				// the loaded subject is not logged in: its signature is read from the user table
				UserSignature signature = subject != null ? UserDBUtil.getUserSignature(subject.getTenantId(), subject.getId()) : null;
				// A missing row and a row without image bytes are both treated as not found.
				if (signature == null || signature.signature == null) {
					response.sendError(HttpServletResponse.SC_NOT_FOUND);
					return;
				}
				response.setContentType(signature.contentType);
				// no-cache makes the client revalidate, so a replaced signature is not served from
				// its cache.
				response.setHeader("Cache-Control", "no-cache");
				FileUtil.copy(signature.signature, response.getOutputStream());
			}
		});
	}
}
