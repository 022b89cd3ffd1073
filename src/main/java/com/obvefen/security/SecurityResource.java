/*
 * Registers a single GET handler. It puts the signing public key, as a string, into the
 * "publicKey" request attribute and then forwards to the certificates page, which renders it.
 */
package com.obvefen.security;

import com.obvefen.security.util.SecurityUtil;
import com.galranex.forms.core.Handler;
import com.galranex.forms.core.Redirector;
import com.galranex.forms.core.Resource;

import java.io.IOException;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

/**
 * The server's signature certificate page: shows the public key of the signing key pair.
 */
public class SecurityResource extends Resource {

	public SecurityResource(final Redirector certificatesPage) {
		handle("GET", new Handler() {
			@Override
			public void handle(String path, HttpServletRequest request, HttpServletResponse response)
					throws ServletException, IOException {
				// The key is read again on every request. The page looks it up as "publicKey", so
				// the two names must stay in step.
				request.setAttribute("publicKey", SecurityUtil.getPublicKeyString());
				certificatesPage.handle(path, request, response);
			}
		});
	}
}
