/*
 * Offers a read-only SubjectInfo view over a single UserInfo record, where accessors return null,
 * false, 0 or OFF when no record is present. Signature bytes and content type are loaded from
 * UserDBUtil on first access and cached. Unlike ObvefenSubject, an I/O failure while loading is
 * logged rather than thrown, and the next call retries.
 */
package com.obvefen.security;

import com.obvefen.billing.database.UserInfo;
import com.obvefen.billing.database.UserSignature;
import com.obvefen.forms.database.UserDBUtil;
import com.galranex.util.FileUtil;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Subject info implementation class.
 *
 */
public class ObvefenSubjectInfo implements SubjectInfo {

    private static Logger LOGGER = LoggerFactory
            .getLogger(ObvefenSubjectInfo.class);

    private UserInfo ui = null;
    private String contentType;
    private byte[] signature;
    private boolean signatureInitialized;

    /**
     * constructor
     */
    public ObvefenSubjectInfo(UserInfo ui) {
        this.ui = ui;
    }

    @Override
    public String getEmail() {
        return ui != null ? ui.email : null;
    }

    @Override
    public String getFirstName() {
        // No fallback to the user id here, unlike ObvefenSubject.
        return ui != null ? ui.firstName : null;
    }

    @Override
    public String getId() {
        return ui != null ? ui.userId : null;
    }

    @Override
    public String getLastName() {
        return ui != null ? ui.lastName : null;
    }

    public TaskNotification getNotificationPreference() {

        // Uses the same mapping as getTaskNotification; Enum.valueOf throws
        // IllegalArgumentException for stored text that names no constant.
        return ui != null && ui.taskNotification != null ? TaskNotification.valueOf(ui.taskNotification)
                : TaskNotification.OFF;
    }

    private void loadSignature() {
        try {
            UserSignature us = UserDBUtil.getUserSignature(ui.tenant, getId());
            if (us != null) {
                contentType = us.contentType;
                if (us.signature != null) {
                    ByteArrayOutputStream baos = new ByteArrayOutputStream();
                    FileUtil.copy(us.signature, baos);
                    signature = baos.toByteArray();
                }
            }
            // Set only after a complete read, which includes the case of no stored signature, so
            // that case is cached too.
            signatureInitialized = true;

        } catch (IOException ex) {
            // Don't throw an exception here.
            // Reset signature to null and
            // signatureInitialized to false so the next
            // call retries loading the signature.
            LOGGER.warn("Could not get signature (image) for "
                    + getId()
                    + " in tenant: " + ui.tenant);
            // Only the signature and the flag are reset here; a content type read before the
            // failure stays in place.
            signature = null;
            signatureInitialized = false;
        }
    }

    @Override
    public byte[] getSignature() {
        if (!signatureInitialized) {
            loadSignature();
        }

        return signature;
    }

    @Override
    public String getSignatureContentType() {
        if (!signatureInitialized) {
            loadSignature();
        }

        return contentType;
    }

    @Override
    public String getReportsTo() {
        return ui != null ? ui.reportsTo : null;
    }

    @Override
    public String getTenant() {
        return ui == null ? null : ui.tenant;
    }

    @Override
    public boolean isEnabled() {

        // A missing record counts as disabled, whereas ObvefenSubject treats anonymous subjects as
        // enabled.
        return ui != null ? ui.enabled : false;
    }

    @Override
    public TaskNotification getTaskNotification() {
        return ui != null && ui.taskNotification != null ? TaskNotification
                .valueOf(ui.taskNotification) : TaskNotification.OFF;
    }

    @Override
    public int getMaxAttachmentSize() {
        return ui != null ? ui.maxAttachmentSize : 0;
    }

    @Override
    public String getActivationId() {
        return ui != null ? ui.activationId : null;
    }

    @Override
    public Map<String, Object> getCustomProperties() {
        // No custom properties are exposed; callers get null rather than an empty map.
        return null;
    }

    /**
     * Exposes the backing record itself, so changes made through it show up in every accessor
     * here.
     */
    public UserInfo getUserInfo() {
        return ui;
    }
}
