package com.galranex.forms.storage.util;

import com.galranex.forms.storage.DocumentWrapper;
import com.galranex.forms.storage.FlowTypeWrapper;
import com.galranex.forms.storage.FlowWrapper;
import com.galranex.forms.storage.FormTypeWrapper;
import com.galranex.forms.storage.FormWrapper;
import com.galranex.forms.storage.SchemaWrapper;
import com.galranex.forms.storage.StorageFactory;
import com.galranex.forms.user.User;
import com.galranex.util.UUIDGenerator;

import java.util.Date;

public class WrapperCreator {
    /**
     * @param creator
     * @generated
     */
    public static final SchemaWrapper createSchemaWrapper(String creator) {
        return createSchemaWrapper(creator, null);
    }

    /**
     * @param creator
     * @param old     Existing SchemaWrapper. updatedDate is set to current date
     * @generated
     */
    public static final SchemaWrapper createSchemaWrapper(String creator, SchemaWrapper old) {
        SchemaWrapper sw = StorageFactory.eINSTANCE.createSchemaWrapper();
        sw.setId(UUIDGenerator.generateUUID());
        sw.getMetadata().setCreatorId(creator);
        if (null == old) {
            sw.getMetadata().setCreateDate(new Date());
            sw.getMetadata().setUpdatedDate(sw.getMetadata().getCreateDate());
        } else {
            sw.getMetadata().setCreateDate(old.getMetadata().getCreateDate());
            sw.getMetadata().setUpdatedDate(new Date());
        }
        return sw;
    }

    /**
     * @param user
     * @generated
     */
    public static final FormTypeWrapper createFormTypeWrapper(User user) {
        return createFormTypeWrapper(user, null);
    }

    /**
     * @param user
     * @param old  Existing FormTypeWrapper. updatedDate is set to current date.
     * @generated
     */
    public static final FormTypeWrapper createFormTypeWrapper(User user, FormTypeWrapper old) {
        FormTypeWrapper fw = StorageFactory.eINSTANCE.createFormTypeWrapper();
        fw.setId(UUIDGenerator.generateUUID());
        fw.getMetadata().setCreatorId(user.getId());
        if (null == old) {
            fw.getMetadata().setCreateDate(new Date());
            fw.getMetadata().setUpdatedDate(fw.getMetadata().getCreateDate());
        } else {
            fw.getMetadata().setCreateDate(old.getMetadata().getCreateDate());
            fw.getMetadata().setUpdatedDate(new Date());
        }
        return fw;
    }

    public static final FormWrapper createFormWrapper(User user) {
        return createFormWrapper(user, null);
    }

    public static final FormWrapper createFormWrapper(User user, FormWrapper old) {
        FormWrapper fw = StorageFactory.eINSTANCE.createFormWrapper();
        fw.setId(UUIDGenerator.generateUUID());
        fw.getMetadata().setCreatorId(user.getId());
        if (null == old) {
            fw.getMetadata().setCreateDate(new Date());
            fw.getMetadata().setUpdatedDate(fw.getMetadata().getCreateDate());
        } else {
            fw.getMetadata().setCreateDate(old.getMetadata().getCreateDate());
            fw.getMetadata().setUpdatedDate(new Date());
        }
        return fw;
    }

    /**
     * @param user
     * @param number Should usually be a nonzero integer greater than 0. Increment for subsequent documents.
     * @generated
     */
    public static final DocumentWrapper createDocumentWrapper(User user, int number) {
        return createDocumentWrapper(user, number, null);
    }

    /**
     * @param user
     * @param number Should usually be a nonzero integer greater than 0. Increment for subsequent documents.
     * @param old    Existing DocumentWrapper. updatedDate is set to current date.
     * @generated
     */
    public static final DocumentWrapper createDocumentWrapper(User user, int number, DocumentWrapper old) {
        DocumentWrapper dw = StorageFactory.eINSTANCE.createDocumentWrapper();
        dw.setId("Document" + number);
        dw.getMetadata().setCreatorId(user.getId());
        if (null == old) {
            dw.getMetadata().setCreateDate(new Date());
            dw.getMetadata().setUpdatedDate(dw.getMetadata().getCreateDate());
        } else {
            dw.getMetadata().setCreateDate(old.getMetadata().getCreateDate());
            dw.getMetadata().setUpdatedDate(new Date());
        }
        return dw;
    }

    /**
     * @param user
     * @generated
     */
    public static final FlowTypeWrapper createFlowTypeWrapper(User user) {
        return createFlowTypeWrapper(user, null);
    }

    /**
     * @param user
     * @param old  Existing FlowTypeWrapper. updatedDate is set to current date.
     * @generated
     */
    public static final FlowTypeWrapper createFlowTypeWrapper(User user, FlowTypeWrapper old) {
        FlowTypeWrapper fw = StorageFactory.eINSTANCE.createFlowTypeWrapper();
        fw.setId(UUIDGenerator.generateUUID());
        if (null != user) {
            fw.getMetadata().setCreatorId(user.getId());
        }
        if (null == old) {
            fw.getMetadata().setCreateDate(new Date());
            fw.getMetadata().setUpdatedDate(fw.getMetadata().getCreateDate());
        } else {
            fw.getMetadata().setCreateDate(old.getMetadata().getCreateDate());
            fw.getMetadata().setUpdatedDate(new Date());
        }
        return fw;
    }

    public static final FlowWrapper createFlowWrapper(User user) {
        return createFlowWrapper(user, null);
    }

    public static final FlowWrapper createFlowWrapper(User user, FlowWrapper old) {
        FlowWrapper fw = StorageFactory.eINSTANCE.createFlowWrapper();
        fw.setId(UUIDGenerator.generateUUID());
        if (null != user) {
            fw.getMetadata().setCreatorId(user.getId());
        }
        if (null == old) {
            fw.getMetadata().setCreateDate(new Date());
            fw.getMetadata().setUpdatedDate(fw.getMetadata().getCreateDate());
        } else {
            fw.getMetadata().setCreateDate(old.getMetadata().getCreateDate());
            fw.getMetadata().setUpdatedDate(new Date());
        }
        return fw;
    }
}
