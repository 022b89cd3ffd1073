/*
 * Builds and checks the digital signatures that lock form sections, and hashes whole submissions.
 * A section is digested by walking its controls' values with DigestControlValuesVisitor, then
 * adding signer id, sign date and any attached signature image. signControl signs that digest with
 * the server's private key and records a SignatureSubmission; signAndLockControl rebuilds the same
 * digest to verify the stored signature before locking the control. Signing and verifying must
 * feed identical bytes in identical order, so any change to what is hashed breaks existing
 * signatures.
 */
package com.galranex.forms.submission.service;

import com.obvefen.security.ControlSignResource;
import com.obvefen.signature.Signature;
import com.obvefen.signature.SignatureFactory;
import com.galranex.ecore.ETraversor;
import com.galranex.ecore.ETraversorStrategy;
import com.galranex.ecore.EVisitor;
import com.galranex.ecore.EVisitorContext;
import com.galranex.forms.document.instance.Attachment;
import com.galranex.forms.document.instance.Node;
import com.galranex.forms.document.instance.SimpleElement;
import com.galranex.forms.document.instance.Value;
import com.galranex.forms.document.type.NodeType;
import com.galranex.forms.form.instance.Control;
import com.galranex.forms.form.instance.DateTimeControl;
import com.galranex.forms.form.instance.Form;
import com.galranex.forms.form.instance.GroupControl;
import com.galranex.forms.form.instance.SectionControl;
import com.galranex.forms.form.type.BindingType;
import com.galranex.forms.form.type.ControlType;
import com.galranex.forms.service.FormInstanceService;
import com.galranex.forms.submission.instance.ContentData;
import com.galranex.forms.submission.instance.DocumentSubmission;
import com.galranex.forms.submission.instance.FormSubmission;
import com.galranex.forms.submission.instance.SignatureSubmission;
import com.galranex.forms.submission.instance.SubmissionFactory;
import com.galranex.forms.submission.instance.WhatIsBeingSigned;
import com.galranex.forms.web.ApplicationContainer;
import com.galranex.util.ConfigurationAdapter;
import com.galranex.util.StringUtil;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.sql.Blob;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Iterator;
import java.util.List;

import org.apache.commons.codec.binary.Base64;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.transaction.TransactionStatus;
import org.springframework.transaction.support.TransactionCallbackWithoutResult;

public class FormSubmissionUtil {

    public static final Logger LOGGER = LoggerFactory.getLogger("com.obvefen.forms.submission.service.FormSubmissionUtil");

    /**
     * Joins the non-null items with space, wrapping each in wrap when given; a null or empty list
     * gives null, not an empty string. Example: ["a","b"] with " " and "'" gives "'a' 'b'".
     */
    static String join(List values, String space, String wrap)
    {
        if (values == null || values.size() == 0)
            return null;
        StringBuffer sb = new StringBuffer();
        for (Iterator iter = values.iterator(); iter.hasNext();) {
            Object o = iter.next();
            if (o != null) {
                if (wrap != null) {
                    sb.append(wrap);
                }
                sb.append(o.toString());
                if (wrap != null) {
                    sb.append(wrap);
                }
                if (iter.hasNext())
                    sb.append(space);
            }
        }
        return sb.toString();
    }

    /**
     * When no signature provider or private key is available, nothing is added and only a warning
     * is logged. The digest always uses non-legacy handling. createSignature only sets the
     * generated flag, which signAndLockControl later passes on when locking.
     */
    public static void signControl (SectionControl c, FormSubmission formSubmission, boolean createSignature){
        Signature sig = SignatureFactory.getSignature();
        if (sig != null && sig.getPrivateKey() != null) {
            SignatureSubmission ss = SubmissionFactory.eINSTANCE.createSignatureSubmission();
            ss.setSignature (Base64.encodeBase64String(sig.sign(sig.getPrivateKey(),
                    digest((Control)c, c.getSignUser(), c.getSignDate(),
                            getAttachedSignatureImgData(c.getForm(),
                                    ControlSignResource.findSignatureAttachmentForControl(c, c.getForm())), false)
            )));
            if(createSignature) {
                ss.setSignatureGenerated(true);
            }
            ss.setSignDate(c.getSignDate());
            ss.setSignerId(c.getSignUser());
            ss.setSignerFullName(c.getSignUserFullName());
            ss.setSignatureImageUrl(c.getSignatureImageUrl());
            ss.setSignActivityId(c.getSignActivityId());
            ss.setWhatIsBeingSigned (WhatIsBeingSigned.CONTROL_LITERAL);
            ss.setWhatIsBeingSignedId(c.getType().getId());
            // This check runs after signing but before the signature is added, so a section
            // without a node type throws and leaves the submission unchanged.
            Object nodeType = ((BindingType)c.getBinding().getType()).getNodeType();
            if (nodeType instanceof NodeType) {
                ss.setWhatIsBeingSignedName(((NodeType) nodeType).getName());
            } else {
                throw new IllegalStateException("Cannot sign section: " + ((ControlType) c.getType()).getLabel() +
                        ". Missing node type.");
            }
            formSubmission.getSignatures().add(ss);
        } else {
            LOGGER.warn("It is not possible to generate signature(s): make sure that the server has valid keys generated");
        }
    }

    /**
     * Accepts a stored signature if it matches either the current digest or the legacy one,
     * because legacyHandling changes how date and proxy values are hashed. A mismatch, or any
     * exception while verifying, marks the control as bad data and skips locking. Without a public
     * key the method returns without checking or locking.
     */
    public static void signAndLockControl (SignatureSubmission ss, Control c) {
        Signature sig = SignatureFactory.getSignature();

        if (sig != null && sig.getPublicKey() != null) {
            try {
                if (!sig.verifySignature(sig.getPublicKey(),
                        Base64.decodeBase64(ss.getSignature()),
                        digest(c, ss.getSignerId(), ss.getSignDate(),
                                getAttachedSignatureImgData(c.getForm(), ControlSignResource.findSignatureAttachmentForControl(c, c.getForm())), false)) &&
                        !sig.verifySignature(sig.getPublicKey(),
                                Base64.decodeBase64(ss.getSignature()),
                                digest(c, ss.getSignerId(), ss.getSignDate(),
                                        getAttachedSignatureImgData(c.getForm(), ControlSignResource.findSignatureAttachmentForControl(c, c.getForm())), true)
                        )) {
                    LOGGER.warn("Cannot verify signature for control with type id: " + ss.getWhatIsBeingSignedId());
                    c.setBadData(true);
                    return;
                }
            } catch (Exception e) {
                LOGGER.warn("Cannot verify signature for control with type id: " + ss.getWhatIsBeingSignedId() + ". Got exception: " + e);
                c.setBadData(true);
                return;
            }
            // The generated flag recorded at signing time is passed on to the lock unchanged.
            if (!ss.isSignatureGenerated()) {
                FormInstanceService.signAndLockControl(c, ss, false);
            } else {
                FormInstanceService.signAndLockControl(c, ss, true);
            }
        }
    }

    /**
     * Folds the first eight bytes of the SHA-1 hash into a long, least significant first: byte 0
     * becomes the low byte and byte 7 the high byte. For example, hash bytes 01 02 03 04 05 06 07
     * 08 give 0x0807060504030201. The mask stops negative bytes from sign-extending.
     */
    public static long digest (byte[] bytes) {
        try {
            MessageDigest md = MessageDigest.getInstance("SHA");
            byte[] hashBytes = md.digest(bytes);
            long hash = 0;
            for (int i = Math.min(hashBytes.length, 8) - 1; i >= 0; i--) {
                hash = (hash << 8) | (hashBytes[i] & 0xFF);
            }
            return hash;
        } catch (NoSuchAlgorithmException e) {
            throw new RuntimeException(e);//Should never happen
        }
    }

    /**
     * Hashes every document's content blob in list order, then the submitter id, then the
     * submitted time as decimal milliseconds; documents without content are skipped. Blob
     * positions start at 1, and each blob is read as one array, so its length must fit in an int.
     * A null submitted date or any read failure surfaces as a RuntimeException.
     */
    public static byte[] digest(FormSubmission fs) {
        if (fs == null) {
            throw new IllegalArgumentException("Cannot sign NULL form submission");
        }
        try {
            MessageDigest md = MessageDigest.getInstance("SHA");
            for (Object document : fs.getDocuments()) {
                DocumentSubmission ds = (DocumentSubmission) document;
                Blob blob = ds.getContent();
                if (blob != null) md.update(blob.getBytes(1, (int) blob.length()));
            }
            if (fs.getSubmitterId() != null) {
                md.update(fs.getSubmitterId().getBytes(StandardCharsets.UTF_8));
            }
            md.update((fs.getSubmittedDate().getTime() + "").getBytes(StandardCharsets.UTF_8));
            return md.digest();
        } catch (Exception e) {
            throw new RuntimeException(e);
        }

    }

    /**
     * Only the calendar day of the sign date is hashed, so the time of signing does not affect the
     * signature. SimpleDateFormat is not thread-safe, hence the lock around its shared use.
     */
    private static final DateFormat DIGEST_DATE = new SimpleDateFormat("MM/dd/yyyy");

    /**
     * Feeds the digest in fixed order: control values, signer id (skipped when null or empty),
     * sign day, then signature image bytes. Verification must rebuild exactly this sequence.
     * Failures become an IllegalStateException whose message carries the cause's text.
     */
    public static byte[] digest(Control c, String signUser, Date signDate, byte[] signatureImg, boolean legacyHandling) {
        MessageDigest md;
        try {
            md = DigestControlValuesVisitor.digestControl(c, legacyHandling);
            if (signUser != null && signUser.length() > 0) {
                md.update(signUser.getBytes(StandardCharsets.UTF_8));
            }
            if (signDate != null) {
                synchronized (DIGEST_DATE) {
                    md.update(DIGEST_DATE.format(signDate).getBytes(StandardCharsets.UTF_8));
                }
            }
            if (signatureImg != null) {
                md.update(signatureImg);
            }
            return md.digest();
        } catch (Exception e) {
            throw new IllegalStateException("Cannot sign control. Got exception: " + e);
        }
    }

    /**
     * Accumulates control values into one MessageDigest during a traversal. proxyCounter counts
     * the proxy-bound groups around the current control, so values inside proxies are included or
     * left out as a whole depending on legacyHandling.
     */
    public static final class DigestControlValuesVisitor extends EVisitor<Control> {
        private MessageDigest md;
        private int proxyCounter= 0;
        private boolean legacyHandling;

        private DigestControlValuesVisitor (MessageDigest md, boolean legacyHandling) {
            this.md = md;
            proxyCounter = 0;
            this.legacyHandling = legacyHandling;
        }

        /**
         * Each call uses a fresh visitor and digest. The returned digest is not finished yet, so
         * callers can append further fields before calling digest().
         */
        public static MessageDigest digestControl(Control c, boolean legacyDateHandling) throws NoSuchAlgorithmException {
            MessageDigest md= MessageDigest.getInstance("SHA");
            new ETraversor<Control>(new DigestControlValuesVisitor(md, legacyDateHandling),
                    ETraversorStrategy.VISIT_CONTROL_STRATEGY).traverse(c,null);
            return md;

        }

        /**
         * Entering a group bound to a proxy node raises the count and the matching visitOut lowers
         * it. The count is back to zero once the traversal leaves the outermost proxy group.
         */
        public Object visitIn(GroupControl control, EVisitorContext<Control> ctx) {
            if (control.getBinding() != null) {
                Object node = control.getBinding().getNode();
                if (node instanceof Node) {
                    if (((Node) node).isProxy()) {
                        proxyCounter++;
                    }
                }
            }
            return null;
        }
        public Object visitOut(GroupControl control, EVisitorContext<Control> ctx) {
            if (control.getBinding() != null) {
                Object node = control.getBinding().getNode();
                if (node instanceof Node) {
                    if (((Node) node).isProxy()) {
                        proxyCounter--;
                    }
                }
            }
            return null;
        }

        /**
         * Controls bound directly to a proxy node, or lying under a proxy group, contribute their
         * value's text only in legacy mode. Unbound controls skip these checks and are always
         * hashed.
         */
        public Object visitIn (Control control, EVisitorContext<Control> ctx) {
            if(control.getBinding() != null) {
                Object node = control.getBinding().getNode();
                if (node instanceof Node) {
                    if (((Node) node).isProxy()) {
                        if (legacyHandling) {
                            md.update(control.getValue().toString().getBytes(StandardCharsets.UTF_8));
                        }
                        return null;
                    }
                }
                if (proxyCounter > 0) {
                    if (legacyHandling) {
                        md.update(control.getValue().toString().getBytes(StandardCharsets.UTF_8));
                    }
                    return null;
                }
            }
            // In current mode a date control hashes the raw stored strings of its bound element
            // instead of control.getValue(), so the digest does not follow the control's value
            // rendering.
            if (control instanceof DateTimeControl && !legacyHandling) {
                // date controls are digested by their stored values

                if (control.getBinding() != null && control.getBinding().getNode()!=null) {
                    List<Value> values = ((SimpleElement)control.getBinding().getNode()).getValues();
                    if (values != null) {
                        for (Value value :values){
                            md.update (value.getValue().getBytes(StandardCharsets.UTF_8));
                        }
                    }
                }
                return null;
            }
            // Array values are joined with a single space by StringUtil.arrayToString before
            // hashing.
            Object value = control.getValue();
            if (value.getClass().isArray()) {
                Object[] values = (Object[])value;
                md.update(StringUtil.arrayToString(values," ").getBytes(StandardCharsets.UTF_8));
            } else {
                md.update(value.toString().getBytes(StandardCharsets.UTF_8));
            }
            return null;
        }
    }

    /**
     * Returns null when no attachment id is given. Attachments come from the flow's document set
     * when the configuration has a flow, otherwise from the form's own set, and are matched by id.
     */
    public static final byte[] getAttachedSignatureImgData(Form form, String attachmentId) {

        if (attachmentId == null) return null;

        ConfigurationAdapter ca = ConfigurationAdapter.get(form);
        List<Attachment> attachments = null;
        if(ca.getFlow() != null) {
            attachments = ca.getFlow().getDocumentSet().getAttachments();
        } else {
            attachments = form.getDocumentSet().getAttachments();
        }

        Attachment attachment = null;
        for(Attachment al : attachments) {
            if(al.getId().equals(attachmentId)) {
                attachment = al;
                break;
            }
        }

        return getAttachmentData(attachment);
    }

    /**
     * The local holder class lets the anonymous transaction callback hand the bytes back, since it
     * cannot assign to a local variable. Transient attachments are read directly; stored ones are
     * read inside a transaction. If that read throws, the content is reloaded by id and swapped
     * into the attachment. Any other failure is logged and null is returned.
     */
    public static final byte[] getAttachmentData(final Attachment attachment) {
        class AttachmentData{
            byte[] data;
        }
        final AttachmentData attachmentData = new AttachmentData();
        try {
            if(attachment.isTransient()) {
                attachmentData.data  = attachment.getContentData().getData();
            } else {
                final FormSubmissionService submissionService = ApplicationContainer.getFormSubmissionService();
                ApplicationContainer.getTransactionTemplate().execute(new TransactionCallbackWithoutResult() {
                    protected void doInTransactionWithoutResult(TransactionStatus status) {
                        ContentData data = attachment.getContentData();
                        try {
                            attachmentData.data = data.getData();
                        } catch (Exception ex) {
                            data = submissionService.getAttachmentContentById(attachment.getContentData().getId());
                            if(data.getData() != null) {
                                attachment.setContentData(data);
                                attachmentData.data = attachment.getContentData().getData();
                            }
                        }
                    }
                });
            }
        }catch(Exception e) {
            LOGGER.error("Unable to get attachment data, exception thrown.", e);
        }
        return  attachmentData.data;
    }

}
