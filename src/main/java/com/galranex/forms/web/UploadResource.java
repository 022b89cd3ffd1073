/*
 * GET forwards to uploadPage with the control as page source and the form's locale. POST, run in a
 * TransactedHandler, takes the posted file and checks it against the upload control type's limits.
 * If it passes, the file becomes a transient attachment, added to the document set and to the
 * control's values. Status, file name and, on success, attachment id go to responsePage. The
 * source attribute is removed after each page is handled.
 */
package com.galranex.forms.web;

import com.galranex.forms.core.Handler;
import com.galranex.forms.core.Redirector;
import com.galranex.forms.core.Resource;
import com.galranex.forms.core.SaxonServlet;
import com.galranex.forms.core.TransactedHandler;
import com.galranex.forms.document.instance.Attachment;
import com.galranex.forms.document.instance.DocumentContainer;
import com.galranex.forms.document.instance.DocumentFactory;
import com.galranex.forms.form.instance.Control;
import com.galranex.forms.form.instance.Form;
import com.galranex.forms.form.instance.UploadControl;
import com.galranex.forms.form.instance.util.FormValidAnalyzer;
import com.galranex.forms.form.type.UploadControlType;
import com.galranex.forms.locale.FormLocaleResolver;
import com.galranex.forms.submission.instance.ContentData;
import com.galranex.forms.submission.instance.SubmissionFactory;
import com.galranex.forms.ui.util.Utilities;
import com.galranex.forms.util.FormsUtil;
import com.galranex.util.ConfigurationAdapter;
import com.galranex.util.UUIDGenerator;

import java.io.IOException;
import java.util.List;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.commons.fileupload.FileItem;
import org.apache.commons.io.FilenameUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Uploads a file into an upload control: GET shows the upload page, POST stores the posted file
 * as an attachment of the form (of its flow, when it runs in one) and adds it to the control's
 * values. The response page gets "status" (0, or FILE_TOO_BIG, ATT_MAX_EXCEEDED,
 * FILE_TYPE_NOT_ALLOWED of Constants), "attachmentId" and "fileName".
 */
public class UploadResource extends Resource {

	private static final Logger LOGGER = LoggerFactory.getLogger("com.obvefen.forms.web.UploadResource");

	public UploadResource(final Redirector uploadPage, final Redirector responsePage, final String userAttribute,
			final String currentUserAttribute, final String appUserAttribute, final String applicationAttribute,
			final String formAttribute, final String controlAttribute) {
		handle("GET", new Handler() {
			@Override
			public void handle(String path, HttpServletRequest request, HttpServletResponse response) throws ServletException, IOException {
				Form form = (Form) request.getAttribute(formAttribute);
				request.setAttribute("locale", FormLocaleResolver.get(form).getLocale());
				request.setAttribute(SaxonServlet.SOURCE_ATTR, request.getAttribute(controlAttribute));
				uploadPage.handle(path, request, response);
				request.removeAttribute(SaxonServlet.SOURCE_ATTR);
			}
		});
		handle("POST", new TransactedHandler() {
			@Override
			public void handle(String path, HttpServletRequest request, HttpServletResponse response) throws ServletException, IOException {
				Form form = (Form) request.getAttribute(formAttribute);
				Control control = (Control) request.getAttribute(controlAttribute);
				Utilities.checkReadOnly(form);
				if (!(control instanceof UploadControl)) {
					response.sendError(HttpServletResponse.SC_BAD_REQUEST);
					return;
				}
				UploadControlType type = (UploadControlType) control.getType();
				FileItem file = null;
				// When several files are posted, the last one with bytes wins; plain fields and
				// empty file inputs are passed over.
				for (FileItem item : Utilities.parseRequest(request, LOGGER, false)) {
					if (!item.isFormField() && item.getSize() > 0) {
						file = item;
					}
				}
				request.setAttribute("locale", FormLocaleResolver.get(form).getLocale());
				request.setAttribute(SaxonServlet.SOURCE_ATTR, control);
				int status = 0;
				// With no file there is no response page; the client gets a 400 instead.
				if (file == null) {
					response.sendError(HttpServletResponse.SC_BAD_REQUEST, "No file was uploaded");
					return;
				}
				String fileName = FilenameUtils.getName(file.getName());
				String contentType = file.getContentType() != null ? file.getContentType() : "application/octet-stream";
				// The checks run in this order, and the first that fails sets the status: a full
				// control comes before a too-large file, which comes before a wrong type. A limit
				// of 0 or less turns that check off.
				if (type.getMaxFiles() > 0 && control.getValues().size() >= type.getMaxFiles()) {
					status = Constants.ATT_MAX_EXCEEDED;
				} else if (type.getMaxSize() > 0 && file.getSize() > type.getMaxSize() * 1024L) {
					status = Constants.FILE_TOO_BIG;
				} else if (!isAllowed(type, fileName, contentType)) {
					status = Constants.FILE_TYPE_NOT_ALLOWED;
				} else {
					Attachment attachment = createAttachment(fileName, contentType, file.get());
					ConfigurationAdapter ca = ConfigurationAdapter.get(form);
					// A form running inside a flow stores the attachment in the flow's document
					// set, not the form's.
					DocumentContainer dc = ca.getFlow() != null ? ca.getFlow() : form;
					dc.getDocumentSet().getAttachments().add(attachment);
					control.getValues().add(attachment.getId());
					// With the new value added, the max-reached state and the validity are
					// recomputed, and the unsaved-changes header is refreshed.
					FormValidAnalyzer.setMaxReached((UploadControl) control, control.getValues());
					control.setValid(control.isValid());
					UnsavedChangesStateFilter.setUnsavedChangesResponseState(response, FormsUtil.hasUnsavedChanges(form));
					request.setAttribute("attachmentId", attachment.getId());
					LOGGER.debug("Uploaded {} ({} bytes) into control {}", fileName, file.getSize(), control.getId());
				}
				// The uploaded item is deleted on every path that reaches here, accepted or not.
				// On success its bytes were already read into the attachment by file.get().
				file.delete();
				request.setAttribute("status", status);
				request.setAttribute("fileName", fileName);
				responsePage.handle(path, request, response);
				request.removeAttribute(SaxonServlet.SOURCE_ATTR);
			}
		});
	}

	/**
	 * With content types or extensions configured on the control type, the file must match one of
	 * them.
	 */
	private static boolean isAllowed(UploadControlType type, String fileName, String contentType) {
		List<String> contentTypes = type.getContentTypes();
		List<String> extensions = type.getExtensions();
		// With no content type and no extension configured, every file passes.
		if (contentTypes.isEmpty() && extensions.isEmpty()) {
			return true;
		}
		String mime = contentType.toLowerCase();
		// Content types match by case-insensitive prefix, so a configured image/ accepts
		// image/png. A match on either list is enough.
		for (String ct : contentTypes) {
			if (mime.startsWith(ct.toLowerCase())) {
				return true;
			}
		}
		String ext = FilenameUtils.getExtension(fileName).toLowerCase();
		for (String e : extensions) {
			// A leading *. or . is stripped from each configured extension, so *.PDF and .pdf both
			// match report.pdf.
			if (ext.equals(e.toLowerCase().replaceFirst("^\\*?\\.", ""))) {
				return true;
			}
		}
		return false;
	}

	/**
	 * Builds an attachment whose id, name and URL path all use one new UUID, plus a ContentData
	 * holding the bytes, the real file name, the type and the size. The file name is also kept in
	 * the content type with its quotes escaped: text/plain and a"b.txt give
	 * text/plain;filename="a\"b.txt".
	 */
	public static Attachment createAttachment(String fileName, String contentType, byte[] data) {
		Attachment attachment = DocumentFactory.eINSTANCE.createAttachment();
		attachment.setId(UUIDGenerator.generateUUID());
		attachment.setName(attachment.getId());
		attachment.setContentType(contentType + ";filename=\"" + fileName.replace("\"", "\\\"") + "\"");
		attachment.setUrl("attachment/" + attachment.getId());
		attachment.setTransient(true);

		ContentData contentData = SubmissionFactory.eINSTANCE.createContentData();
		contentData.setId(attachment.getId());
		contentData.setName(fileName);
		contentData.setType(contentType);
		contentData.setData(data);
		contentData.setSize(data.length);
		attachment.setContentData(contentData);
		return attachment;
	}
}
