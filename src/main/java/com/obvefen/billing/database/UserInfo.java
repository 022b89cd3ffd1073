/*
 * Holds one users row plus the extra fields a CSV load carries. A password reset token is encoded
 * into the activationId column as token, separator and expiry millis, then parsed back by
 * PasswordResetToken. fromCsvLine splits a heading line and a data line with splitCsv and assigns
 * values by lower-cased heading name.
 */
package com.obvefen.billing.database;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.UUID;

/**
 * A row of the users table, plus the CSV load fields (roles, transaction, notifyIfNewUser).
 */
public class UserInfo {

    /**
     * Password reset tokens live for a day.
     */
    private static final long RESET_TOKEN_LIFETIME = 24L * 60 * 60 * 1000;
    /**
     * Parsing splits at the last separator, so the token part itself may contain "|".
     */
    private static final String RESET_TOKEN_SEPARATOR = "|";

    public int id;
    public String tenant;
    public String userId;
    public String firstName;
    public String lastName;
    public String password;
    public Short passwdStrength;
    public LocalDate passwdExpiresOn;
    public String email;
    public String name;
    public String activationId;
    public String optId;
    /**
     * Stays TRUE unless set, and a blank CSV value leaves it TRUE.
     */
    public Boolean enabled = Boolean.TRUE;
    public int maxAttachmentSize;
    public String taskNotification;
    public int loginCount;
    public Date lastLoginDate;
    public Date signupDate;
    public String reportsTo;
    public List<String> roles;
    public String transaction;
    public boolean notifyIfNewUser;

    /**
     * A password reset token, stored in the activationId column as token|expiry millis.
     */
    public static class PasswordResetToken {
        private final String token;
        private final long expires;

        public PasswordResetToken(String token, long expires) {
            this.token = token;
            this.expires = expires;
        }

        /**
         * Every input yields a token object. Null or empty gives a null token, and a value with no
         * separator or a non-numeric tail becomes a token with expiry 0. Either way the result is
         * already expired. For example, "abc|5000" gives token "abc" expiring at 5000 millis.
         */
        public static PasswordResetToken parse(String value) {
            if (value == null || value.length() == 0) {
                return new PasswordResetToken(null, 0);
            }
            int i = value.lastIndexOf(RESET_TOKEN_SEPARATOR);
            if (i < 0) {
                return new PasswordResetToken(value, 0);
            }
            try {
                return new PasswordResetToken(value.substring(0, i), Long.parseLong(value.substring(i + 1)));
            } catch (NumberFormatException e) {
                return new PasswordResetToken(value, 0);
            }
        }

        public String getToken() {
            return token;
        }

        public boolean isExpired() {
            // Strictly after the expiry instant, so the token still counts at exactly that
            // millisecond.
            return token == null || System.currentTimeMillis() > expires;
        }

        public boolean isValid(String candidate) {
            // The token is non-null here because isExpired returned false. A null candidate
            // compares false.
            return !isExpired() && token.equals(candidate);
        }

        public String value() {
            return token + RESET_TOKEN_SEPARATOR + expires;
        }
    }

    /**
     * The token is the random UUID's 32 hex digits without hyphens, expiring 24 hours from now.
     */
    public static PasswordResetToken generatePasswordResetToken() {
        return new PasswordResetToken(UUID.randomUUID().toString().replace("-", ""),
                System.currentTimeMillis() + RESET_TOKEN_LIFETIME);
    }

    public PasswordResetToken getPasswordResetToken() {
        return PasswordResetToken.parse(activationId);
    }

    public void setNewPasswordResetToken() {
        // Overwrites activationId, so any earlier activation id or reset token no longer matches.
        activationId = generatePasswordResetToken().value();
    }

    /**
     * The password expires at the start of the passwdExpiresOn day.
     */
    public boolean isPasswordExpired() {
        // Uses today's date in the system default zone. If passwdExpiresOn is today the password
        // is expired, if it is tomorrow it is not, and a null date never expires.
        return passwdExpiresOn != null && !LocalDate.now().isBefore(passwdExpiresOn);
    }

    /**
     * Parses a CSV row of the users load file. Commas inside a value are escaped as "\,", roles are
     * separated by '|'. Columns are matched to the headings by name, ignoring case.
     */
    public static UserInfo fromCsvLine(String headings, String row) {
        List<String> names = splitCsv(headings);
        List<String> values = splitCsv(row);
        UserInfo ui = new UserInfo();
        // Stops at the shorter list, so extra values or extra headings are ignored.
        for (int i = 0; i < names.size() && i < values.size(); i++) {
            String value = values.get(i).trim();
            // Blank values are skipped, leaving field defaults in place.
            if (value.length() == 0)
                continue;
            switch (names.get(i).trim().toLowerCase()) {
                case "userid": ui.userId = value; break;
                case "tenant": ui.tenant = value; break;
                case "firstname": ui.firstName = value; break;
                case "lastname": ui.lastName = value; break;
                case "email": ui.email = value; break;
                // Boolean.valueOf gives TRUE only for "true" in any case, and anything else gives
                // FALSE.
                case "enabled": ui.enabled = Boolean.valueOf(value); break;
                case "reportsto": ui.reportsTo = value; break;
                case "roles":
                    ui.roles = new ArrayList<String>();
                    // Blank roles are dropped. For example, "admin| |user" gives [admin, user].
                    for (String role : value.split("\\|")) {
                        if (role.trim().length() > 0)
                            ui.roles.add(role.trim());
                    }
                    break;
                case "transaction": ui.transaction = value; break;
                case "notifyifnewuser": ui.notifyIfNewUser = Boolean.parseBoolean(value); break;
                // Unknown headings are ignored.
                default:
            }
        }
        return ui;
    }

    /**
     * No quoting is supported, only the backslash-comma escape. A backslash before any other
     * character is kept. For example, "a\,b,c" gives ["a,b", "c"], a trailing comma adds an empty
     * field, and an empty line gives one empty field.
     */
    private static List<String> splitCsv(String line) {
        List<String> fields = new ArrayList<String>();
        if (line == null)
            return fields;
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < line.length(); i++) {
            char ch = line.charAt(i);
            if (ch == '\\' && i + 1 < line.length() && line.charAt(i + 1) == ',') {
                sb.append(',');
                i++;
            } else if (ch == ',') {
                fields.add(sb.toString());
                sb.setLength(0);
            } else {
                sb.append(ch);
            }
        }
        fields.add(sb.toString());
        return fields;
    }

    @Override
    public String toString() {
        // Lists identity fields, enabled state and roles. Password, token columns and dates are
        // left out.
        return "UserInfo [id=" + id + ", tenant=" + tenant + ", userId=" + userId + ", firstName=" + firstName
                + ", lastName=" + lastName + ", email=" + email + ", enabled=" + enabled
                + (roles != null ? ", roles=" + Arrays.toString(roles.toArray()) : "") + "]";
    }
}
