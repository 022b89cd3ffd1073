/*
 * Turns a form or flow instance into the stored submission record. createFormSubmission and the
 * flow creator call init once to give the submission its identity and then call fill. The update
 * paths skip init and call fill again, which overwrites submitter, state and tenant, re-derives
 * the key values, rebuilds the document list and, when asked, the saved control values. fill takes
 * the instance and its document container separately, so a caller can pass one object as both, as
 * FlowSubmissionCreator does.
 */
package com.galranex.forms.submission.service;

import com.obvefen.security.Subject;
import com.galranex.forms.core.DeployState;
import com.galranex.forms.core.DeployableType;
import com.galranex.forms.core.Instance;
import com.galranex.forms.core.KeyedType;
import com.galranex.forms.document.instance.Attachment;
import com.galranex.forms.document.instance.Document;
import com.galranex.forms.document.instance.DocumentContainer;
import com.galranex.forms.document.instance.util.XMLExporter;
import com.galranex.forms.document.type.DocumentType;
import com.galranex.forms.form.instance.Control;
import com.galranex.forms.form.instance.Form;
import com.galranex.forms.submission.instance.AttachmentSubmission;
import com.galranex.forms.submission.instance.ContentData;
import com.galranex.forms.submission.instance.ControlSubmission;
import com.galranex.forms.submission.instance.DocumentSubmission;
import com.galranex.forms.submission.instance.DocumentSubmissionSource;
import com.galranex.forms.submission.instance.FormSubmission;
import com.galranex.forms.submission.instance.FormSubmissionState;
import com.galranex.forms.submission.instance.SubmissionFactory;
import com.galranex.forms.submission.type.ControlSubmissionType;
import com.galranex.forms.submission.type.FormSubmissionType;
import com.galranex.forms.util.FormsUtil;
import com.galranex.util.UUIDGenerator;

import java.util.Date;
import java.util.Iterator;
import java.util.List;

import org.hibernate.engine.jdbc.NonContextualLobCreator;

/**
 * Creates and updates the submission of a form: state, submitter, key values, the XML of its
 * documents, its attachments, an optional PDF snapshot and, on request, its saved field values.
 */
public class FormSubmissionCreator {

    /**
     * Content types of the exported XML documents and of the PDF snapshot.
     */
    public static final String XML_CONTENT_TYPE = "text/xml";
    public static final String PDF_CONTENT_TYPE = "application/pdf";

    /**
     * The full name of an authenticated subject, or its id when it has no name; null otherwise.
     */
    public static String getSubmitterInfo(Subject subject) {
        if (subject == null || subject.isAnonymous() || !subject.isAuthenticated()) {
            return null;
        }
        String fullName = subject.getFullName();
        // A name that is empty or only whitespace falls back to the id; for example, a full name
        // of two spaces gives the subject id.
        return fullName != null && fullName.trim().length() > 0 ? fullName : subject.getId();
    }

    public static FormSubmission createFormSubmission(Form form, FormSubmissionType fst, String submitterId, Subject subject,
            String remoteAddr, FormSubmissionState state, String tenantId, boolean saveFields, byte[] pdf, boolean skipPdfGen) {
        FormSubmission fs = SubmissionFactory.eINSTANCE.createFormSubmission();
        init(fs, form, fst, getSubmitterInfo(subject));
        // A new submission gets no email, since a null email leaves the email field untouched in
        // fill.
        fill(fs, form, form, submitterId, remoteAddr, state, tenantId, null, saveFields, pdf, skipPdfGen);
        return fs;
    }

    public static void updateFormSubmission(Form form, FormSubmission fs, FormSubmissionState state, String tenantId, String email,
            boolean saveFields, byte[] pdf, Subject subject, boolean skipPdfGen) {
        // Only an authenticated subject takes over the submission; otherwise the stored submitter
        // id is kept, and the stored IP is passed on as the remote address.
        String submitterId = subject != null && subject.isAuthenticated() ? subject.getId() : fs.getSubmitterId();
        fs.setSubmittedDate(new Date());
        fill(fs, form, form, submitterId, fs.getSubmitterIp(), state, tenantId, email, saveFields, pdf, skipPdfGen);
        String info = getSubmitterInfo(subject);
        // An anonymous or unauthenticated update returns null info, which would otherwise erase
        // the name recorded at creation.
        if (info != null) {
            fs.setSubmitterInfo(info);
        }
    }

    /**
     * Gives a new submission its identity; the creation date is the first submitted date.
     */
    static void init(FormSubmission fs, Instance instance, FormSubmissionType fst, String submitterInfo) {
        fs.setId(UUIDGenerator.generateUUID());
        fs.setFormId(instance.getId());
        fs.setFormType(fst);
        fs.setSubmitterInfo(submitterInfo);
        fs.setCreated(new Date());
        // The submitted date starts equal to the creation date; later updates move only the
        // submitted date.
        fs.setSubmittedDate(fs.getCreated());
    }

    /**
     * Copies the state of the instance into the submission, except its dates. The documents are written again;
     * the previous snapshot is kept when no PDF is given and its generation is skipped.
     */
    static void fill(FormSubmission fs, Instance instance, DocumentContainer dc, String submitterId, String remoteAddr,
            FormSubmissionState state, String tenantId, String email, boolean saveFields, byte[] pdf, boolean skipPdfGen) {
        fs.setSubmitterId(submitterId);
        fs.setSubmitterIp(remoteAddr);
        fs.setState(state);
        fs.setTenantId(tenantId);
        if (email != null) {
            fs.setEmail(email);
        }
        if (instance.getType() instanceof DeployableType) {
            // The production flag is set only for deployable types and is true only for the
            // PRODUCTION deploy state; for other types the earlier value stays.
            fs.setProduction(DeployState.PRODUCTION.equals(((DeployableType) instance.getType()).getDeployState()));
        }
        // Only a Form has a root control; for any other instance root is null, which skips both
        // the key values and the saved fields below.
        Control root = instance instanceof Form ? ((Form) instance).getRootControl() : null;
        if (instance.getType() instanceof KeyedType && root != null) {
            setKeyValues(fs, ((KeyedType) instance.getType()).getKeyIds(), root);
        }

        for (Iterator<DocumentSubmission> iter = fs.getDocuments().iterator(); iter.hasNext();) {
            DocumentSubmission ds = iter.next();
            // A document is removed unless it is a snapshot, no new PDF is given and generation is
            // skipped; with pdf null and skipPdfGen false even the old snapshot is dropped, and
            // with a new pdf it is replaced.
            if (!DocumentSubmissionSource.isObvefenSnapshot(ds) || pdf != null || !skipPdfGen) {
                iter.remove();
            }
        }
        if (dc.getDocumentSet() != null) {
            for (Document doc : dc.getDocumentSet().getDocuments()) {
                DocumentSubmission ds = SubmissionFactory.eINSTANCE.createDocumentSubmission();
                ds.setId(UUIDGenerator.generateUUID());
                ds.setDocumentId(doc.getId());
                // a document of the form has no name of its own: it is known by its type's
                ds.setName(doc.getName() != null ? doc.getName() : ((DocumentType) doc.getType()).getName());
                ds.setContentType(XML_CONTENT_TYPE);
                // Each document is exported to XML bytes and wrapped in a blob created without a
                // database connection.
                ds.setContent(NonContextualLobCreator.INSTANCE.createBlob(XMLExporter.exportBytes(doc)));
                fs.getDocuments().add(ds);
            }
            for (Attachment a : dc.getDocumentSet().getAttachments()) {
                AttachmentSubmission as = SubmissionFactory.eINSTANCE.createAttachmentSubmission();
                as.setId(UUIDGenerator.generateUUID());
                as.setName(a.getName());
                // DocumentSubmissionSource adds a parameter built from the attachment name to its
                // content type.
                as.setContentType(DocumentSubmissionSource.setAttachmentParameter(a.getContentType(), a.getName()));
                as.setContentUrl(a.getUrl());
                as.setContentData(a.getContentData());
                fs.getDocuments().add(as);
            }
        }
        if (pdf != null) {
            ContentData data = SubmissionFactory.eINSTANCE.createContentData();
            data.setId(UUIDGenerator.generateUUID());
            // For a form type named Order the snapshot is called Order.pdf; without a type the
            // fixed name snapshot.pdf is used.
            data.setName(fs.getFormType() != null ? fs.getFormType().getName() + ".pdf" : "snapshot.pdf");
            data.setType(PDF_CONTENT_TYPE);
            data.setSize(pdf.length);
            data.setData(pdf);
            AttachmentSubmission snapshot = SubmissionFactory.eINSTANCE.createAttachmentSubmission();
            snapshot.setId(UUIDGenerator.generateUUID());
            snapshot.setName(data.getName());
            snapshot.setContentType(DocumentSubmissionSource.setSnapshotParameter(PDF_CONTENT_TYPE));
            snapshot.setContentData(data);
            fs.getDocuments().add(snapshot);
        }

        // Saved values are replaced only when requested and when both a root control and a form
        // type exist; otherwise the controls from an earlier fill are kept.
        if (saveFields && root != null && fs.getFormType() != null) {
            fs.getControls().clear();
            for (ControlSubmissionType cst : fs.getFormType().getControlTypes()) {
                // Every control of the type gets its own ControlSubmission, so a type that appears
                // three times in the form yields three entries, each value turned into text or
                // left null.
                for (Control c : FormsUtil.getControlsforControlType(root, cst.getControlTypeId())) {
                    ControlSubmission cs = SubmissionFactory.eINSTANCE.createControlSubmission();
                    cs.setId(UUIDGenerator.generateUUID());
                    cs.setControlType(cst);
                    cs.setValue(c.getValue() != null ? String.valueOf(c.getValue()) : null);
                    fs.getControls().add(cs);
                }
            }
        }
    }

    /**
     * Sets the first five key values from the value of the first control of each key type.
     */
    static void setKeyValues(FormSubmission fs, List<String> keyIds, Control root) {
        // At most five keys are read: with seven key ids only the first five are used, and index 4
        // lands in the default branch as key 5.
        for (int i = 0; i < keyIds.size() && i < 5; i++) {
            List<Control> controls = FormsUtil.getControlsforControlType(root, keyIds.get(i));
            // A key whose control is missing or has no value is set to null, overwriting any value
            // from an earlier fill.
            Object value = controls.isEmpty() ? null : controls.get(0).getValue();
            String text = value != null ? String.valueOf(value) : null;
            switch (i) {
                case 0: fs.setKey1Value(text); break;
                case 1: fs.setKey2Value(text); break;
                case 2: fs.setKey3Value(text); break;
                case 3: fs.setKey4Value(text); break;
                default: fs.setKey5Value(text); break;
            }
        }
    }
}
