/*
 * Builds an unsaved FormSubmissionType from a form type and its application. initSubmissionType
 * fills the identity and ownership fields, setKeyNames names up to five key fields, and one
 * ControlSubmissionType is added for each save id whose control appears in the default form.
 * Control types are found by walking the root control of the default form; ids found nowhere there
 * are skipped for controls or fall back to the raw id for key names.
 */
package com.galranex.forms.submission.service;

import com.galranex.forms.core.KeyedType;
import com.galranex.forms.core.NamedNode;
import com.galranex.forms.core.Type;
import com.galranex.forms.form.instance.Control;
import com.galranex.forms.form.type.ControlType;
import com.galranex.forms.form.type.FormType;
import com.galranex.forms.submission.type.ControlSubmissionType;
import com.galranex.forms.submission.type.FormSubmissionType;
import com.galranex.forms.submission.type.SubmissionTypeFactory;
import com.galranex.forms.user.Application;
import com.galranex.forms.util.FormsUtil;
import com.galranex.util.UUIDGenerator;

import java.util.Date;
import java.util.List;

/**
 * Creates the submission type of a form type: its identity in the application, the names of its
 * key fields and a control type for each saved field.
 */
public class FormSubmissionTypeCreator {

    public static FormSubmissionType createFormSubmissionType(Application app, FormType ft) {
        FormSubmissionType fst = SubmissionTypeFactory.eINSTANCE.createFormSubmissionType();
        initSubmissionType(fst, app, ft, ft.isShowInTaskList());
        // With no default form there is no root, so key names fall back to their ids and no
        // control types are added.
        Control root = ft.getDefaultForm() != null ? ft.getDefaultForm().getRootControl() : null;
        setKeyNames(fst, ft, root);
        if (root != null) {
            for (String saveId : ft.getSaveIds()) {
                // Save ids with no matching control in the form are skipped.
                ControlType ct = findControlType(root, saveId);
                if (ct != null) {
                    ControlSubmissionType cst = SubmissionTypeFactory.eINSTANCE.createControlSubmissionType();
                    cst.setId(UUIDGenerator.generateUUID());
                    cst.setControlTypeId(saveId);
                    cst.setLabel(ct.getLabel());
                    // The label serves as both label and name.
                    cst.setName(ct.getLabel());
                    cst.setSensitive(ct.isSensitive());
                    // A field counts as repeating when more than one control instance uses its
                    // control type.
                    cst.setRepeating(FormsUtil.getControlsforControlType(root, saveId).size() > 1);
                    fst.getControlTypes().add(cst);
                }
            }
        }
        return fst;
    }

    /**
     * Sets the identity shared by form and flow submission types.
     */
    static void initSubmissionType(FormSubmissionType fst, Application app, NamedNode type, boolean showInTaskList) {
        fst.setId(UUIDGenerator.generateUUID());
        fst.setName(type.getName());
        fst.setDescription(type.getDescription());
        fst.setCreated(new Date());
        fst.setTenantId(app.getOwner().getTenant().getId());
        fst.setOwnerId(app.getOwner().getId());
        fst.setOwnerUuid(app.getOwner().getUuid());
        fst.setApplicationId(app.getId());
        fst.setApplicationName(app.getName());
        // The cast requires type to be a Type as well as a NamedNode, or a ClassCastException
        // follows.
        fst.setFormTypeId(((Type) type).getId());
        fst.setShowInTaskList(showInTaskList);
    }

    /**
     * Names the first five key fields by the label of their control type, or by their id when
     * the control is not found.
     */
    static void setKeyNames(FormSubmissionType fst, KeyedType kt, Control root) {
        List<String> keyIds = kt.getKeyIds();
        // Ids past the fifth are ignored; e.g. seven key ids name key1 to key5 only.
        for (int i = 0; i < keyIds.size() && i < 5; i++) {
            ControlType ct = root != null ? findControlType(root, keyIds.get(i)) : null;
            // Falls back to the key id when the control is missing or has no label.
            String name = ct != null && ct.getLabel() != null ? ct.getLabel() : keyIds.get(i);
            switch (i) {
                case 0: fst.setKey1Name(name); break;
                case 1: fst.setKey2Name(name); break;
                case 2: fst.setKey3Name(name); break;
                case 3: fst.setKey4Name(name); break;
                // The loop stops before index 5, so default is reached only for index 4.
                default: fst.setKey5Name(name); break;
            }
        }
    }

    static ControlType findControlType(Control root, String controlTypeId) {
        List<Control> controls = FormsUtil.getControlsforControlType(root, controlTypeId);
        // The type of the first matching control is taken, and it must be a ControlType for the
        // cast to succeed.
        return controls.isEmpty() ? null : (ControlType) controls.get(0).getType();
    }
}
