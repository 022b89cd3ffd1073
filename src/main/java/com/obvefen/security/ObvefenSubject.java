/*
 * Represents a logged-in or anonymous user backed by a UserInfo record from UserDBUtil, and acts
 * as its own SubjectInfo. login, loginWithPasswordResetToken and both loginAs forms all run
 * through doLogin. doLogin checks input, credentials and account state and returns an integer
 * status; on success it stores the record, leaves anonymous mode, caches roles and, unless a
 * subclass opts out, records the login. Roles, signature bytes and signature content type are
 * loaded lazily into fields and kept until logout, which resets all per-user state. The password
 * policy is a static shared by every instance.
 */
package com.obvefen.security;

import com.obvefen.billing.database.SaaSUserInfo;
import com.obvefen.billing.database.UserInfo;
import com.obvefen.billing.database.UserSignature;
import com.obvefen.forms.database.UserDBUtil;
import com.obvefen.util.AuthenticationUtil;
import com.galranex.forms.form.type.PasswordPolicy;
import com.galranex.forms.form.type.PasswordStrength;
import com.galranex.util.FileUtil;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.Collections;
import java.util.Date;
import java.util.List;

import org.apache.commons.lang3.StringUtils;

public class ObvefenSubject extends DefaultSubject implements SubjectInfo {

    public enum CREDENTIAL_TYPE {
        PASSWORD, RESET_TOKEN
    }

    /**
     * Shared by every instance and read only during password logins; it must be set before the
     * first such login, because doLogin dereferences it without a null check.
     */
    private static PasswordPolicy passwordPolicy;

    public static void setPasswordPolicy(PasswordPolicy pp) {
        passwordPolicy = pp;
    }

    /**
     * Null means the role list has not been loaded; getRoles fills it, and logout or clearRoles
     * empties it again.
     */
    List<String> rolesCache = null;
    private boolean authenticated = false;
    private UserInfo ui = null;
    private SaaSUserInfo sui = null;
    /**
     * True only after a loginAs call; doLogin resets it at the start of each attempt, and logout
     * clears it.
     */
    private boolean loginAs = false;
    private String contentType;
    private byte[] signature;
    private boolean signatureInitialized;

    /**
     * constructor
     */
    public ObvefenSubject(String tenantId) {
        super(tenantId);
    }

    /**
     * Return the user info of this subject, or null if not set.
     */
    public UserInfo getUserInfo() {
        return ui;
    }

    /**
     * @return the SaaS user info of this subject
     */
    public SaaSUserInfo getSaaSUserInfo() {
        return sui;
    }

    /**
     * @param sui the sui to set
     */
    public void setSaaSUserInfo(SaaSUserInfo sui) {
        this.sui = sui;
    }

    @Override
    public String getId() {
        return this.ui != null ? this.ui.userId : null;
    }


    @Override
    public String getFirstName() {
        if (ui != null) {
            // Falls back to the user id when no first name is stored; ObvefenSubjectInfo returns
            // null instead.
            return ui.firstName != null ? ui.firstName : ui.userId;
        } else {
            return null;
        }
    }

    @Override
    public void setFirstName(String first) {
        if (ui != null) ui.firstName = first;
    }

    @Override
    public String getLastName() {

        if (ui != null) {
            return ui.lastName != null ? ui.lastName : ui.userId;
        } else {
            return null;
        }
    }

    @Override
    public void setLastName(String last) {
        if (ui != null) ui.lastName = last;
    }

    @Override
    public String getReportsTo() {
        return ui != null ? ui.reportsTo : null;
    }

    @Override
    public TaskNotification getTaskNotification() {
        // Enum.valueOf throws IllegalArgumentException if the stored text matches no
        // TaskNotification constant.
        return ui != null && ui.taskNotification != null ? TaskNotification
                .valueOf(ui.taskNotification) : TaskNotification.OFF;
    }

    @Override
    public String getEmail() {
        if (ui != null) {
            return ui.email;
        }
        // An anonymous subject has no record, so the email kept by the superclass is returned
        // instead.
        if (isAnonymous()) {
            return email;
        }
        return null;
    }

    @Override
    public void setEmail(String email) {
        // Writes both the inherited field and the user record, so getEmail returns the new value
        // whether or not a record is loaded.
        super.setEmail(email);
        if (ui != null) {
            ui.email = email;
        }
    }


    @Override
    public boolean hasRole(String roleIdentifier) {
        if (!isAuthenticated()) {
            return false;
        }
        // Role names compare case-insensitively; for example, "admin" matches a stored "ADMIN".
        for (String role : getRoles()) {
            if (roleIdentifier.equalsIgnoreCase(role)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean isAuthenticated() {
        return this.authenticated;
    }


    @Override
    public int login(String tenant, String user, String password) {
        return doLogin(tenant, user, password, CREDENTIAL_TYPE.PASSWORD, true, true);
    }

    public int doLogin(String tenant, String user, String password, CREDENTIAL_TYPE credType, boolean checkPassword,
                       boolean checkUser) {
        assert tenant.equals(this.getTenantId());

        // Cleared for every attempt; the loginAs wrappers set it back to true in their finally
        // blocks once doLogin returns or throws.
        loginAs = false;

        if (StringUtils.isBlank(user)) {
            return 1;
        }
        // A password and a credential type are only required when checkPassword is set; loginAs
        // passes null for both with checkPassword false.
        if (checkPassword && (StringUtils.isBlank(password) || credType == null)) {
            return 1;
        }
        // A repeated login by the same user returns 0 without rechecking credentials; a different
        // user must log out first.
        if (isAuthenticated()) {
            if (user.equals(this.ui.userId)) {
                return 0; // OK
            }
            throw new IllegalStateException("Already authenticated as another user. Logout first.");

        }
        // The record is held in a local so the subject's own state stays untouched until every
        // check has passed.
        UserInfo ui = UserDBUtil.getUserInfo(tenant, user);
        if (ui == null) {
            // user unknown.
            return 1;
        }

        int status = 0;
        if (checkPassword) {
            if (credType == CREDENTIAL_TYPE.PASSWORD) {
                if (!AuthenticationUtil.checkPassword(password, ui.password)) {
                    // wrong password
                    return 1;
                }
                PasswordStrength ps = null;
                // On the first password login, the strength is computed from the clear password
                // and stored on the record, to be persisted by updateUserLogin; later logins read
                // the stored value instead.
                if (ui.passwdStrength == null) {
                    ps = passwordPolicy.validateStrength(password);
                    ui.passwdStrength = (short) ps.getValue();
                } else {
                    ps = PasswordStrength.get((short) ui.passwdStrength);
                }

                // Expiry wins over policy: an expired password gives 6. Otherwise, a non-compliant
                // strength gives 6 when the policy is in effect and 5 when it is not. These
                // statuses do not stop the login, which still completes below.
                if (ui.isPasswordExpired()) {
                    status = 6;
                } else {
                    if (!passwordPolicy.isCompliant(ps)) {
                        status = passwordPolicy.isInEffect() ? 6 : 5;
                    }
                }
            } else { // reset token
                UserInfo.PasswordResetToken token = ui.getPasswordResetToken();

                if (!token.isValid(password)) {
                    // invalid token
                    return 7;
                }

                // A valid token authenticates the subject but always yields status 6.
                status = 6; // password has expired.
            }
        }

        // The enabled check runs after the credential check, so a wrong password on a disabled
        // account still returns 1. A disabled record returns 4 when it has a non-empty activation
        // id and 2 otherwise, and logout first resets the subject to anonymous.
        if (checkUser && !ui.enabled) {
            logout();
            // user not active.
            if (ui.activationId != null && ui.activationId.length() > 0) {
                // account has not yet been activated.
                return 4;
            }
            // account has been disabled.
            return 2;
        }

        this.authenticated = true;
        this.ui = ui;
        this.setAnonymous(false);
        // Runs after authenticated is set, because getRoles returns an empty list for an
        // unauthenticated subject.
        getRoles(); //cache roles now.
        // A subclass returning false skips both the counter update and the database write,
        // including any newly computed password strength.
        if (updateLoginCount()) {
            ui.loginCount++;
            ui.lastLoginDate = new Date();

            UserDBUtil.updateUserLogin(ui.id, tenant, ui.userId, ui.loginCount, ui.lastLoginDate, ui.passwdStrength);
        }

        return status;
    }


    /**
     * Sets the record but leaves the subject unauthenticated, so getId and the name accessors work
     * while getRoles stays empty and hasRole returns false.
     */
    public void setUserInfo(UserInfo ui) {
        this.ui = ui;
        this.authenticated = false;
    }

    public final int loginAs(String tenant, String user) {
        try {
            return loginAs(tenant, user, true);
        } finally {
            loginAs = true;
        }
    }

    @Override
    public final int loginAs(String tenant, String user, boolean checkUser) {
        try {
            return doLogin(tenant, user, null, null, false, checkUser);
        } finally {
            loginAs = true;
        }
    }

    @Override
    public int loginWithPasswordResetToken(String tenant, String user, String token) {
        return doLogin(tenant, user, token, CREDENTIAL_TYPE.RESET_TOKEN, true, true);
    }

    @Override
    public void logout() {
        // Resets every per-user field, including the lazily loaded roles and signature, so the
        // next login reloads them.
        setAnonymous(true);
        this.authenticated = false;
        this.ui = null;
        this.sui = null;
        loginAs = false;
        rolesCache = null;
        signature = null;
        contentType = null;
        signatureInitialized = false;
    }

    public void clearRoles() {
        rolesCache = null;
    }

    @Override
    public List<String> getRoles() {
        if (!this.isAuthenticated()) {
            return Collections.emptyList();
        }
        if (rolesCache == null) {
            rolesCache = UserDBUtil.getRolesForUser(ui.tenant, ui.userId);
        }
        return rolesCache;
    }


    @Override
    public int getMaxAttachmentSize() {
        if (!isAuthenticated()) {
            throw new IllegalStateException("Not authenticated");
        }
        return ui.maxAttachmentSize;
    }

    @Override
    public boolean isEnabled() {
        // Anonymous subjects report enabled before the authentication check, so only
        // non-anonymous, unauthenticated subjects throw.
        if (isAnonymous()) {
            return true; // anonymous subjects count as enabled
        }
        if (!isAuthenticated()) {
            throw new IllegalStateException("Not authenticated");
        }
        return ui.enabled;
    }

    private void loadSignature() throws IOException {
        if (!isAuthenticated()) {
            throw new IllegalStateException("Not authenticated");
        }
        UserSignature us = UserDBUtil.getUserSignature(getTenantId(), getId());
        if (us != null) {
            contentType = us.contentType;
            if (us.signature != null) {
                ByteArrayOutputStream baos = new ByteArrayOutputStream();
                FileUtil.copy(us.signature, baos);
                signature = baos.toByteArray();
            }
        }
        // Set even when no signature row or image exists, so a missing signature is not queried
        // again until logout; an IOException leaves the flag false, so the next call retries.
        signatureInitialized = true;
    }

    @Override
    public byte[] getSignature() {
        if (!signatureInitialized) {
            try {
                loadSignature();

            } catch (IOException ex) {
                throw new RuntimeException("Could not get subject's signature content type", ex);
            }
        }

        return signature;
    }

    @Override
    public String getSignatureContentType() {
        if (!signatureInitialized) {
            try {
                loadSignature();

            } catch (IOException ex) {
                throw new RuntimeException("Could not get subject's signature content type", ex);
            }
        }

        return contentType;
    }



    @Override
    public String toString() {
        if (ui != null) {
            return ui.toString();
        }
        return "Anonymous subject";
    }

    @Override
    public boolean isSSO() {
        return false;
    }

    @Override
    public void setSSO(boolean sso) {
        // can't set manually.
    }

    @Override
    public SubjectInfo getInfo() {
        // The subject serves as its own SubjectInfo, so reads through the info reflect the current
        // login state.
        return this;
    }

    @Override
    /**
     * May return null if subject is anonymous.
     */
    public String getTenant() {
        return ui != null ? ui.tenant : null;
    }

    @Override
    public String getActivationId() {
        return ui != null ? ui.activationId : null;
    }

    /**
     * @return true if login count is to be updated upon login.
     */
    protected boolean updateLoginCount() {
        return true;
    }

    @Override
    public final boolean isLoginAs() {
        return this.loginAs;
    }

}
