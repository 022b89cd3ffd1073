/*
 * Signs and unsigns a form section through POST and DELETE, each in a transacted handler, and
 * returns the control's signature state as JSON. Both handlers check the current subject against
 * the control's signer and lock. When the form belongs to a flow, they fetch the flow's shared
 * signed-controls list before calling signControl or unsignControl. The public statics find a
 * section's signature image attachment by its controlTypeId content type parameter, build its URL,
 * and keep the signed-controls list and attachments in step with the control's sign fields.
 */
package com.obvefen.security;

import com.obvefen.util.MimeUtil;
import com.galranex.forms.core.Resource;
import com.galranex.forms.core.TransactedHandler;
import com.galranex.forms.document.instance.Attachment;
import com.galranex.forms.flow.instance.Flow;
import com.galranex.forms.form.instance.Control;
import com.galranex.forms.form.instance.Form;
import com.galranex.forms.form.instance.SectionControl;
import com.galranex.forms.submission.instance.DocumentSubmissionSource;
import com.galranex.forms.submission.instance.SignatureSubmission;
import com.galranex.forms.ui.util.AuthUtil;
import com.galranex.forms.user.Application;
import com.galranex.forms.web.ApplicationContainer;
import com.galranex.forms.web.ControlResource;
import com.galranex.util.ConfigurationAdapter;
import com.galranex.util.GenericBucketAdapter;

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.List;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Signs (POST) and unsigns (DELETE) a section control of a form for the current subject. The
 * signer's signature image is kept as an attachment of the form, or of its flow, marked with the
 * section's control type id. Within a flow the signed controls are kept in the flow's
 * "signedControls" bucket value.
 */
public class ControlSignResource extends Resource {

	/**
	 * This formatter is used only for the JSON "signDate"; setDateFormat replaces it for every
	 * later response.
	 */
	public static SimpleDateFormat signDF = new SimpleDateFormat("d MMM yyyy, z");

	public static void setDateFormat(String format) {
		signDF = new SimpleDateFormat(format);
	}

	public ControlSignResource() {
		handle("POST", new TransactedHandler() {
			@Override
			public void handle(String path, HttpServletRequest request, HttpServletResponse response)
					throws ServletException, IOException {
				Form form = (Form) request.getAttribute("form");
				Control control = (Control) request.getAttribute("control");
				Subject subject = AuthUtil.getCurrentSubject(request);
				// The request gets a 403 when the control is not a section, the subject is missing
				// or unauthenticated, the signature is locked, or another user already signed it.
				// An unsigned control may be signed by any authenticated subject.
				if (!(control instanceof SectionControl) || subject == null || !subject.isAuthenticated()
						|| control.isSignatureLocked()
						|| (control.getSignUser() != null && !subject.isIdEquivalent(control.getSignUser()))) {
					response.sendError(HttpServletResponse.SC_FORBIDDEN);
					return;
				}
				Flow flow = ConfigurationAdapter.get(form).getFlow();
				List<Control> signedControls = flow != null ? updateSignedControlsInFlow(GenericBucketAdapter.get(flow)) : null;
				// Clearing the signer makes signControl treat the subject as a new signer, so the
				// id, name and date are replaced with the subject's own.
				control.setSignUser(null);
				// The existing signature image attachment is looked up first; when one exists, the
				// subject's stored image is not attached again.
				signControl(request, form, flow, (Application) request.getAttribute("com.galranex.forms.user.Application"), control,
						subject, signedControls, findSignatureAttachmentForControl(control, form));
				writeStatus(response, control);
			}
		});
		handle("DELETE", new TransactedHandler() {
			@Override
			public void handle(String path, HttpServletRequest request, HttpServletResponse response)
					throws ServletException, IOException {
				Form form = (Form) request.getAttribute("form");
				Control control = (Control) request.getAttribute("control");
				Subject subject = AuthUtil.getCurrentSubject(request);
				// Only the current signer may unsign: isIdEquivalent is false for a null signer,
				// so unsigned controls are refused.
				if (!(control instanceof SectionControl) || subject == null || !subject.isIdEquivalent(control.getSignUser())
						|| control.isSignatureLocked()) {
					response.sendError(HttpServletResponse.SC_FORBIDDEN);
					return;
				}
				Flow flow = ConfigurationAdapter.get(form).getFlow();
				List<Control> signedControls = flow != null ? updateSignedControlsInFlow(GenericBucketAdapter.get(flow)) : null;
				// No signature submissions are passed, so only the attachment, the sign fields and
				// the signed-controls entry are cleared.
				unsignControl(form, (SectionControl) control, signedControls, null);
				writeStatus(response, control);
			}
		});
	}

	private static void writeStatus(HttpServletResponse response, Control control) throws ServletException, IOException {
		try {
			JSONObject j = new JSONObject();
			// putOpt leaves out null values, so a freshly unsigned control returns just
			// {"signed":false}.
			j.put("signed", control.isSigned());
			j.putOpt("signUser", control.getSignUser());
			j.putOpt("signUserFullName", control.getSignUserFullName());
			j.putOpt("signDate", control.getSignDate() != null ? signDF.format(control.getSignDate()) : null);
			j.putOpt("signatureImageUrl", control.getSignatureImageUrl());
			response.setContentType("application/json; charset=utf-8");
			response.getWriter().write(j.toString());
		} catch (JSONException e) {
			throw new ServletException(e);
		}
	}

	/**
	 * @return the signed controls kept in the flow's bucket, created empty when missing.
	 */
	@SuppressWarnings("unchecked")
	public static List<Control> updateSignedControlsInFlow(GenericBucketAdapter ba) {
		// The list is stored in the flow's bucket and returned by reference, so callers change the
		// stored list directly.
		List<Control> signedControls = (List<Control>) ba.getValue("signedControls");
		if (signedControls == null) {
			signedControls = new ArrayList<Control>();
			ba.setValue("signedControls", signedControls);
		}
		return signedControls;
	}

	private static List<Attachment> getAttachments(Form f) {
		Flow flow = ConfigurationAdapter.get(f).getFlow();
		// Within a flow, attachments belong to the flow's document set rather than the form's.
		return flow != null ? flow.getDocumentSet().getAttachments() : f.getDocumentSet().getAttachments();
	}

	/**
	 * @return the id of the signature image attachment of the control's type, or null.
	 */
	public static String findSignatureAttachmentForControl(Control c, Form f) {
		for (Attachment a : getAttachments(f)) {
			String contentType = a.getContentType();
			// A match needs a signature image parameter and a controlTypeId parameter equal to the
			// control's type id; the first match is returned.
			if (DocumentSubmissionSource.hasSignatureImageParameter(contentType)
					&& c.getType().getId().equals(MimeUtil.getContentTypeParameter(contentType, "controlTypeId", null))) {
				return a.getId();
			}
		}
		return null;
	}

	/**
	 * @return the base URL signature image attachment ids are appended to.
	 */
	public static String getSignatureBaseUrl(HttpServletRequest request, String tenantId, String ownerId, String appId) {
		return ApplicationContainer.generateUrl(request, "/tn/" + tenantId + "/user/" + ownerId + "/app/" + appId + "/attachment/");
	}

	/**
	 * Signs the control. A control without a signer is signed by the subject now; a control that
	 * keeps its signer (re-signed from the flow) keeps its signer and date. Without a signature
	 * image attachment, the subject's signature image, if any, is attached. Within a flow the
	 * control is added to the signed controls.
	 */
	public static void signControl(HttpServletRequest request, Form f, Flow fl, Application a, Control c, Subject subject,
			List<Control> signedControls, String attachmentId) throws IOException {
		// Only a control without a signer takes the subject's id, name and date. Inside a flow
		// with a current activity, it also takes that activity's type id.
		if (c.getSignUser() == null) {
			c.setSignUser(subject.getId());
			c.setSignUserFullName(subject.getFullName());
			c.setSignDate(new Date());
			if (fl != null && fl.getCurrent() != null) {
				c.setSignActivityId(fl.getCurrent().getType().getId());
			}
		}
		c.setSigned(true);
		c.setBadData(false);
		// An image is attached only when no attachment exists and the subject is the signer; a
		// kept signer who differs from the subject gets none.
		if (attachmentId == null && subject.isIdEquivalent(c.getSignUser())) {
			byte[] image = subject.getSignature();
			if (image != null) {
				try {
					Attachment attachment = ControlResource.createWetSignatureAttachment(c.getType().getId(),
							subject.getId() + "_signature.png", image);
					getAttachments(f).add(attachment);
					attachmentId = attachment.getId();
				} catch (ServletException e) {
					throw new IOException("Could not attach the signature image of " + subject.getId(), e);
				}
			}
		}
		// With an application the URL is absolute under its tenant, owner and app, e.g.
		// .../tn/t1/user/u1/app/a1/attachment/x9; without one it is the relative "attachment/x9".
		if (attachmentId != null) {
			c.setSignatureImageUrl(a != null
					? getSignatureBaseUrl(request, a.getOwner().getTenant().getId(), a.getOwner().getId(), a.getId()) + attachmentId
					: "attachment/" + attachmentId);
		}
		if (signedControls != null) {
			// Controls are matched by type id, so signing the same section a second time does not
			// add it twice.
			for (Control signed : signedControls) {
				if (signed.getType().getId().equals(c.getType().getId())) {
					return;
				}
			}
			signedControls.add(c);
		}
	}

	/**
	 * Removes the signature of the control, its signature image and its entries in the signed
	 * controls and signatures.
	 */
	public static void unsignControl(Form f, SectionControl sc, List<Control> signedControls, List<SignatureSubmission> signatures) {
		String typeId = sc.getType().getId();
		// The attachment is looked up before the sign fields are cleared, and every attachment
		// with that id is removed.
		String attachmentId = findSignatureAttachmentForControl(sc, f);
		if (attachmentId != null) {
			for (Iterator<Attachment> it = getAttachments(f).iterator(); it.hasNext();) {
				if (attachmentId.equals(it.next().getId())) {
					it.remove();
				}
			}
		}
		sc.setSigned(false);
		sc.setSignUser(null);
		sc.setSignUserFullName(null);
		sc.setSignDate(null);
		sc.setSignatureImageUrl(null);
		sc.setSignActivityId(null);
		if (signedControls != null) {
			// Entries are matched by control type id, so every instance of the section is removed.
			signedControls.removeIf(c -> c.getType().getId().equals(typeId));
		}
		if (signatures != null) {
			signatures.removeIf(s -> typeId.equals(s.getWhatIsBeingSignedId()));
		}
	}
}
