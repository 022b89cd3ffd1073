/*
 * Streams one stored submission document to the client inside a transaction from the application
 * container. The id comes from the attachmentId request attribute. The document is served only if
 * it exists and SubmissionsUtil grants the current subject access to its form for the resolved
 * locale. Otherwise the answer is 404, so a denied document looks the same as a missing one.
 */
package com.galranex.forms.web;

import com.obvefen.locale.ObvefenLocaleResolver;
import com.obvefen.security.Subject;
import com.galranex.forms.core.Handler;
import com.galranex.forms.core.Resource;
import com.galranex.forms.submission.instance.DocumentSubmission;
import com.galranex.forms.submission.service.FormSubmissionService;
import com.galranex.forms.submission.util.SubmissionsUtil;
import com.galranex.forms.ui.util.AuthUtil;

import java.io.IOException;
import java.io.InputStream;
import java.sql.SQLException;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.springframework.transaction.TransactionStatus;
import org.springframework.transaction.support.TransactionCallback;
import org.springframework.util.StreamUtils;

/**
 * The content of one document of a submission, named by the "attachmentId" request attribute.
 */
public class DocumentSubmissionResource extends Resource {
	public static final String ATTACHMENT_ID_ATTR = "attachmentId";

	public static String getAttachmentId(HttpServletRequest request) {
		return (String) request.getAttribute(ATTACHMENT_ID_ATTR);
	}

	public DocumentSubmissionResource() {
		handle("GET", new Handler() {
			@Override
			public void handle(String path, final HttpServletRequest request, final HttpServletResponse response) throws ServletException, IOException {
				// Service, id, subject and locale are resolved before the transaction, so the
				// callback only captures final values.
				final FormSubmissionService service = ApplicationContainer.getFormSubmissionService();
				final String id = getAttachmentId(request);
				final Subject subject = AuthUtil.getCurrentSubject(request);
				final String locale = ObvefenLocaleResolver.getLocalePrefString(request.getParameter("locale"), request.getLocale());
				// The content is copied to the response inside the callback, while the transaction
				// that loaded the document is still open.
				Boolean found = ApplicationContainer.getTransactionTemplate().execute(new TransactionCallback<Boolean>() {
					@Override
					public Boolean doInTransaction(TransactionStatus status) {
						DocumentSubmission ds = service.getDocumentById(id);
						if (ds == null || !SubmissionsUtil.verifyPermissions(locale, ds.getForm(), subject, service)) {
							return false;
						}
						try {
							// A document without a content type is sent as text/xml.
							response.setContentType(ds.getContentType() != null ? ds.getContentType() : "text/xml");
							if (ds.getName() != null) {
								response.setHeader("Content-Disposition", "inline; filename=" + ds.getName());
							}
							// Content takes precedence over content data. A document with neither
							// still returns true, and the client gets a 200 with an empty body.
							if (ds.getContent() != null) {
								try (InputStream is = ds.getContent().getBinaryStream()) {
									StreamUtils.copy(is, response.getOutputStream());
								}
							} else if (ds.getContentData() != null && ds.getContentData().getData() != null) {
								// an attachment (a snapshot, an uploaded file) keeps its bytes in its content data
								response.getOutputStream().write(ds.getContentData().getData());
							}
							return true;
						} catch (IOException | SQLException e) {
							// I/O and SQL failures become a RuntimeException, which makes the
							// transaction template roll back and rethrow, so the 404 below is not
							// reached.
							throw new RuntimeException("Could not get document " + id, e);
						}
					}
				});
				// found is false for a missing or forbidden document, and Boolean.TRUE.equals also
				// treats a null result as not found.
				if (!Boolean.TRUE.equals(found)) {
					response.sendError(HttpServletResponse.SC_NOT_FOUND, "Document " + id + " was not found");
				}
			}
		});
	}
}
