/*
 * Declares the snapshot entry points for a single form and for a whole flow. Both return the
 * finished bytes in the requested format, and report unsupported formats or rendering failures as
 * ServletException.
 */
package com.obvefen.forms.pdf;

import com.obvefen.security.Subject;
import com.galranex.forms.action.type.SnapshotFormat;
import com.galranex.forms.flow.instance.Flow;
import com.galranex.forms.form.instance.Form;
import com.galranex.forms.user.Application;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

/**
 * Makes the snapshots of forms and flows.
 */
public interface PdfUtil
{
	byte[] createSnapshot(HttpServletRequest rq, HttpServletResponse rs, Subject subject, Application application,
			Form form, SnapshotFormat format) throws ServletException;

	byte[] createSnapshot(HttpServletRequest rq, HttpServletResponse rs, Subject subject, Application application,
			Flow flow, SnapshotFormat format) throws ServletException;
}
