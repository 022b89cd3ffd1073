/*
 * Stamps a type id onto each document element that a form control is bound to, so the submitted
 * XML carries form metadata. MetadataSetter walks the control tree with the shared traversor and
 * writes each control type's id, treating a custom control as one unit. processMetadata instead
 * recurses by hand through groups and switch cases and takes its id from generateTypeId. Under the
 * "hash" strategy that id is a SHA-1 hex fingerprint of the control's label, model class, display
 * type and select items; under any other strategy it is the control type's plain id.
 */
package com.galranex.forms.submission.service;

import com.galranex.ecore.ETraversor;
import com.galranex.ecore.ETraversorStrategy;
import com.galranex.ecore.EVisitor;
import com.galranex.ecore.EVisitorContext;
import com.galranex.forms.document.instance.Element;
import com.galranex.forms.document.instance.util.ElementMetadata;
import com.galranex.forms.form.instance.Control;
import com.galranex.forms.form.instance.Form;
import com.galranex.forms.form.instance.GroupControl;
import com.galranex.forms.form.instance.LinkControl;
import com.galranex.forms.form.instance.OutputControl;
import com.galranex.forms.form.instance.SelectControl;
import com.galranex.forms.form.instance.SelectItem;
import com.galranex.forms.form.instance.SubmitControl;
import com.galranex.forms.form.instance.SwitchCase;
import com.galranex.forms.form.instance.SwitchControl;
import com.galranex.forms.form.instance.TriggerControl;
import com.galranex.forms.form.instance.UploadControl;
import com.galranex.forms.form.type.ControlType;
import com.galranex.forms.form.type.FormType;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

import org.apache.commons.codec.binary.Hex;

public class FormDocumentMetadata {

    /**
     * Compared with equals, so case matters and a null strategy falls through to the plain type
     * id.
     */
    private static final String HASH_STRATEGY = "hash";

    public static class MetadataSetter extends EVisitor<Control> {

        /**
         * The custom control being walked; while it is set, visitIn ignores every descendant.
         */
        private Control skip;

        public static void setMetadata(Control control) {
            new ETraversor<Control>(new MetadataSetter(), ETraversorStrategy.VISIT_CONTROL_STRATEGY ).traverse(control, null);
        }

        /**
         * A custom control gets its custom id and then blocks its whole subtree, so controls
         * nested inside it keep whatever id they had. Controls without a binding, or bound to
         * something other than an Element, are passed over.
         */
        public Control visitIn(Control c, EVisitorContext<Control> ctx) {
            if (skip != null) return null;
            if (c.getBinding() != null) {
                Object node = c.getBinding().getNode();
                if (node instanceof Element) {
                    ControlType ct = (ControlType)c.getType();
                    if (ct.isCustom()) {
                        skip = c;
                        ElementMetadata.setTypeId((Element)node, ct.getCustomId());
                    } else {
                        ElementMetadata.setTypeId((Element)node, ct.getId());
                    }
                }
            }
            return null;
        }

        /**
         * Identity comparison: only leaving the control that set skip ends the skipped region, so
         * nested controls that finish earlier do not reopen it.
         */
        public Control visitOut(Control c, EVisitorContext<Control> context) throws Exception {
            if (skip == c) skip = null;
            return null;
        }

    }

    /**
     * Does nothing for a null form or a form without a type; the checked exception from the hash
     * digest is rethrown unchecked.
     */
    public static void processMetadata(Form form, String strategy) {
        if (form == null) return;
        FormType formType = (FormType)form.getType();
        if (formType == null) return;
        try {
            processMetadata(form.getRootControl(), strategy);
        } catch (NoSuchAlgorithmException e) {
            throw new RuntimeException("Could not add form metadata to submission xml", e);
        }
    }

    /**
     * Sets this control's id first, then descends only into group children and switch cases; other
     * containers are not entered. A null id leaves the element untouched.
     */
    public static void processMetadata(Control c, String strategy) throws NoSuchAlgorithmException {
        if (c == null) return;
        if(c.getBinding() != null) {
            Object n = c.getBinding().getNode();
            if (n instanceof Element) {
                String typeId = generateTypeId(c, strategy);
                if (typeId != null) {
                    ElementMetadata.setTypeId((Element) n, typeId);
                }
            }
        }
        if (c instanceof GroupControl) {
            GroupControl gc = (GroupControl)c;
            for (Control child : gc.getControls()) {
                processMetadata(child, strategy);
            }
        } else if (c instanceof SwitchControl) {
            SwitchControl sw = (SwitchControl)c;
            for (SwitchCase child : sw.getSwitchCases()) {
                processMetadata(child, strategy);
            }
        }
    }

    public static String generateTypeId(Control c, String strategy) throws NoSuchAlgorithmException {
        if (c == null) return null;
        if (HASH_STRATEGY.equals(strategy)) {
            // these control types get no hashed type id
            if ((c instanceof SubmitControl)   ||
                    (c instanceof TriggerControl)  ||
                    (c instanceof GroupControl)    ||
                    (c instanceof SwitchControl)   ||
                    (c instanceof UploadControl)   ||
                    (c instanceof LinkControl)     ||
                    (c instanceof OutputControl)) {
                // Returning null makes processMetadata leave these elements without a type id.
                return null;
            }
            ControlType ct = (ControlType)c.getType();
            StringBuilder sb = new StringBuilder();
            String label = ct.getLabel();
            // Example: the label "First Name" contributes "FirstName" plus a NUL, then the model
            // class name and display type each follow with a NUL. Stripping spaces makes labels
            // that differ only in spacing hash alike; the NULs keep adjacent fields from running
            // together.
            sb.append(label != null ? label.replace(" ", "") : "").append('\0');
            String type = ct.eClass().getName();
            sb.append(type != null ? type : "").append('\0');
            String displayType = ct.getDisplayType();
            sb.append(displayType != null ? displayType : "").append('\0');
            if (c instanceof  SelectControl) {
                SelectControl sc = (SelectControl)c;
                // Every option's label and value is included, so adding or editing an option
                // changes the hash.
                for (SelectItem si : sc.getSelectItems()) {
                    sb.append(si.getLabel()).append('\0').append(si.getValue()).append('\0');
                }
            }
            // SHA-1 gives 20 bytes, so the id is always 40 hex characters.
            MessageDigest md = MessageDigest.getInstance("SHA1");
            byte[] hash = md.digest(sb.toString().getBytes(StandardCharsets.UTF_8));
            return Hex.encodeHexString(hash);
        } else {
            // any other strategy: use the control type id
            return c.getType().getId();
        }

    }

}
