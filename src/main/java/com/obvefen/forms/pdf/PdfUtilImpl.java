/*
 * Builds a fresh factory for every call, so the per-format snapshots a factory holds last only for
 * that call. The form variant renders that one form, and the flow variant leaves the choice of
 * pages to FlowSnapshotFactory.
 */
package com.obvefen.forms.pdf;

import com.obvefen.security.Subject;
import com.galranex.forms.action.type.SnapshotFormat;
import com.galranex.forms.flow.instance.Flow;
import com.galranex.forms.form.instance.Form;
import com.galranex.forms.user.Application;

import javax.servlet.ServletContext;
import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.springframework.beans.factory.annotation.Autowired;

/**
 * Makes the snapshots with the snapshot factories of the web application.
 */
public class PdfUtilImpl implements PdfUtil
{
	/**
	 * Injected by Spring and handed to each factory, which looks up request dispatchers in it for
	 * the print view and page resources.
	 */
	@Autowired
	private ServletContext servletContext;

	@Override
	public byte[] createSnapshot(HttpServletRequest rq, HttpServletResponse rs, Subject subject, Application application,
			Form form, SnapshotFormat format) throws ServletException
	{
		return new SnapshotFactory(subject, application, form, servletContext, null).createSnapshot(rq, rs, format);
	}

	@Override
	public byte[] createSnapshot(HttpServletRequest rq, HttpServletResponse rs, Subject subject, Application application,
			Flow flow, SnapshotFormat format) throws ServletException
	{
		// fullSnapshot keeps its default of true here, so a flow is rendered with every
		// non-skipped form page.
		return new FlowSnapshotFactory(subject, application, flow, servletContext, null).createSnapshot(rq, rs, format);
	}
}
