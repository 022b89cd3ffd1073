/*
 * On POST, generates a fresh key pair on the current signature implementation, then hands the
 * request to the redirector given at construction.
 */
package com.obvefen.security;

import com.obvefen.signature.SignatureFactory;
import com.galranex.forms.core.Handler;
import com.galranex.forms.core.Redirector;
import com.galranex.forms.core.Resource;

import java.io.IOException;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

/**
 * Generates a new signature key pair for the server, then goes back to the certificates page.
 */
public class KeysResource extends Resource {

	public KeysResource(final Redirector done) {
		handle("POST", new Handler() {
			@Override
			public void handle(String path, HttpServletRequest request, HttpServletResponse response)
					throws ServletException, IOException {
				// Keys are generated before the redirect, so an exception here skips the redirect.
				SignatureFactory.getSignature().generateKeys();
				done.handle(path, request, response);
			}
		});
	}
}
