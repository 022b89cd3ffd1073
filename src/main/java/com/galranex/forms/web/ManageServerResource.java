/*
 * Serves a management page by forwarding both GET and POST to the manage.xsl stylesheet; the two
 * handlers are identical and share one method.
 */
package com.galranex.forms.web;

import com.galranex.forms.core.Handler;
import com.galranex.forms.core.Redirector;
import com.galranex.forms.core.ResourceBean;

import java.io.IOException;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

public class ManageServerResource extends ResourceBean {

    public ManageServerResource() {
        handle("GET", new Handler() {
            public void handle(String path, HttpServletRequest request, HttpServletResponse response) throws ServletException, IOException {
            	handleManageServer(path, request, response);
            }
        });

        handle("POST", new Handler() {
            public void handle(String path, HttpServletRequest request, HttpServletResponse response) throws ServletException, IOException {
            	handleManageServer(path, request, response);
            }
        });
    }
    
	private void handleManageServer(String path, HttpServletRequest request, HttpServletResponse response) throws ServletException, IOException {
		// A new Redirector is built on each request, so no state carries over between calls.
		new Redirector("/WEB-INF/xsl/webapp/manage.xsl").forward().handle(path, request, response);
	}
}
