/*
 * Maps integer message codes to default English message texts. Each code is a public static final
 * int constant, and a static initializer fills a private HashMap from those constants to their
 * texts when the class is initialized. Callers pass a constant to get, which boxes it to an
 * Integer and looks it up in that map. The map is written only inside the static block, so every
 * text a caller can read is fixed once the class has loaded. A code with no entry reads back as
 * null.
 */
package com.obvefen.locale;

import java.util.HashMap;
import java.util.Map;

/**
 * Message codes and their default message texts.
 */
public class ObvefenStrings {

    /**
     * Looks the code up by its numeric value, not by constant name: get(INVALID_TENANT_ERROR)
     * boxes 1 and returns the invalid-tenant text, and get(1) returns the same string. Any int
     * that was never put in the static block, including negative values, yields null, so a caller
     * that formats or concatenates the result must handle null itself.
     */
    public static String get(int errCode) {
        // The int is autoboxed to an Integer, and HashMap compares keys with equals, so the
        // freshly boxed value finds the entry even when it is not the same Integer object that was
        // stored.
        return messages.get(errCode);
    }

    /**
     * Static initializers run in textual order, so this map is created before the static block
     * further down fills it, and it must stay declared above that block. Keys must be unique: a
     * second put with an equal code silently replaces the first text, and only the last one is
     * returned.
     */
    private static final Map<Integer,String> messages = new HashMap<Integer,String>();

    /**
     * SUCCESS has its own entry, so get(0) returns "Success" rather than null.
     */
    public static final int SUCCESS = 0;

    /**
     * These codes are compile-time constants, so code that uses them gets the number copied in
     * when it is compiled. Changing a value here without recompiling those callers leaves them
     * passing the old number, which may then map to a different text or to nothing.
     */
    public static final int INVALID_TENANT_ERROR = 0x00000001;                                               // 1
    public static final int LOGINS_DISABLED_ERROR = 0x00000002;                                              // 2
    public static final int LOGIN_DISABLED_FOR_USER_ERROR = 0x00000003;                                      // 3
    public static final int MAX_USER_LIMIT_ERROR = 0x00000004;                                               // 4
    public static final int PASSWORD_WEAK = 0x00000005; // need to change password as soon as possible       // 5
    public static final int PASSWORD_EXPIRED = 0x00000006;                                                   // 6
    public static final int PASSWORD_RESET_TOKEN_INVALID = 0x00000007;                                       // 7
    public static final int INVALID_USER_PASSWORD_ERROR = 0x00000008;                                        // 8

    /**
     * Some literals are hexadecimal with digits that look decimal. The value is the hex value, so
     * 0x00000016 is 22 rather than 16, and 22 is the key the map stores and that get must be
     * given.
     */
    public static final int LICENSE_EXPIRED_ERROR = 0x00000016;                                              // 22
    public static final int ACTIVATION_REQUIRED_ERROR = 0x00000032;                                          // 50

    public static final int ACCOUNT_DISABLED_ERROR = 0x00000064;                                             // 100
    public static final int PERMISSION_DENIED_ERROR = 0x00000128;                                            // 296
    /**
     * EXPIRATION_EXEMPT is written in decimal, and no text is put for it in the static block, so
     * get(598) returns null.
     */
    public static final int EXPIRATION_EXEMPT = 598;
    public static final int LOGIN_REQUIRED_TO_ACCESS_ACCT = 1298;
    /**
     * 0x00001024 evaluates to 4132, so in numeric order this code falls between
     * LOGIN_REQUIRED_TO_ACCESS_ACCT (1298) and LICENSE_NOT_MULTI_TENANT (8264), even though its
     * digits read like 1024.
     */
    public static final int LICENSE_EXPIRED_AND_TEMP_EXPIRED_ERROR = 0x00001024;  // restored once           // 4132
    public static final int LICENSE_NOT_MULTI_TENANT = 8264;

    /**
     * 0x00004096 is 16534, and the decimal codes that follow continue at 16535, 16536 and 16537.
     * Any new code in this area must avoid values already taken, because the map keeps only the
     * last text put for a key.
     */
    public static final int INVALID_AUTHENTICATION_TOKEN = 0x00004096;           // 16534

    public static final int SESSION_EXPIRED_FORM = 16535;

    public static final int SESSION_EXPIRED_FLOW = 16536;

    public static final int CONCURRENT_MODIFICATION_FORM = 16537;

    /**
     * 0x00004100 is 16640, which leaves a gap after 16537. The hex codes that follow step up by
     * one from here to TENANT_EXPIRED at 16645.
     */
    public static final int CONCURRENT_MODIFICATION_FLOW = 0x00004100;            // 16640

    public final static int ANONYMOUS_SIGNUP_PROHIBITED = 0x00004101;            // 16641

    public final static int SSO_FORCE_AUTH = 0x00004102;                         // 16642

    public static final int LOGIN_DISABLED_FOR_DEFAULT_TENANT = 0x00004103;      // 16643
    public static final int LOGIN_DISABLED_FOR_DEFAULT_TENANT_STANDALONE = 0x00004104;  // 16644
    public static final int TENANT_EXPIRED = 0x00004105;  // 16645

    public static final int MISSING_USER_NAME = 33170;

    public static final int ADMIN_PASSWORD_NO_RESET = 33171;
    public static final int PASSWORD_RESET_NOT_SUP_SEC_MGR = 33172;

    public static final int ACCESS_DENIED_AUTH_REQUIRED = 91012;
    public static final int ACCESS_DENIED_AUTH_ROLE_REQUIRED = 91013;
    public static final int FLOWS_DISABLED_NOT_DESIGNER_ERROR = 91014;
    public static final int FLOWS_DISABLED_NOT_DESIGNER = 91015;
    public static final int CONTAINER_LOGIN_NOT_ALLOWED_ERROR = 91016;
    public static final int USER_NOT_FOUND = 91017;

    public static final int APP_NOT_FOUND = 91024;

    public static final int FORM_NOT_FOUND = 91025;

    public static final int ACCESS_DENIED_NOT_PUBLIC = 91026;

    public static final int FORM_TYPE_NOT_FOUND = 91027;
    public static final int FLOW_TYPE_NOT_FOUND = 91028;
    public static final int FORM_OR_FLOW_TYPE_NOT_FOUND = 91029;

    public static final int APP_NON_EXISTENT = 91030;

    public static final int FORM_TYPE_HAS_ERROR = 91031;

    public static final int EMPTY_THUMBNAIL_FILE = 91032;
    public static final int BAD_THUMBNAIL_FILE = 91033;

    /**
     * This block jumps from 206697 to 206704 and from 206713 to 206720; no code uses the values in
     * those gaps.
     */
    public static final int SUBMISSION_NOT_LATEST = 206696;
    public static final int SUBMISSION_NOT_FOUND = 206697;
    public static final int INVALID_SUBMISSION_FLOW_EDITED = 206704;
    public static final int ACCESS_DENIED_SESSION_EXPIRED = 206705;
    public static final int PARENT_SESSION_EXPIRED = 206706;
    public static final int MULTIPLE_LOGINS_IN_TABS = 206707;
    public static final int MULTIPLE_EDITS_IN_TABS = 206708;
    public static final int LDAP_LOGIN_FAIL_ERROR = 206709;

    public static final int SAVED_NO_USER_IDENTIFIER = 206710;
    public static final int SUBMISSION_PARSE_ERROR = 206711;
    public static final int INVALID_SCHEMA_UPDATE = 206712;
    public static final int INVALID_SCHEMA_DELETE = 206713;

    public static final int TAB_CONTAINS_PAGE_BREAK_NO_MOVE = 206720;
    public static final int TAB_NO_SECOND_PAGE_BREAK = 206721;
    public static final int ACCESS_DENIED_MISSING_SECRET_KEY = 206722;

    /**
     * 0x00048000 is 294912, and the hex codes in this group step up to 0x00048009, which is
     * 294921. The decimal codes that follow start at 294928, which equals 0x48010, so the two
     * styles do not overlap.
     */
    public static final int ACTIVITY_NOT_FOUND = 0x00048000;             // 294912
    public static final int ANONYMOUS_RESET_FORBIDDEN = 0x00048001;     // 294913
    public static final int FLOW_NOT_FOUND = 0x00048002;                 // 294914
    public static final int INVALID_FLOW_EDIT = 0x00048003;              // 294915

    public static final int CANNOT_DELETE_DOCTYPE = 0x00048004;          // 294916
    public static final int TARGET_NAMESPACE_REQUIRED = 0x00048005;          // 294917
    public static final int DUPLICATE_NS_DOCTYPE = 0x00048006;          // 294918

    public static final int REJECT_ACTIVITY_NOT_FOUND = 0x00048007;             // 294919

    public static final int TASK_SUCCESSFULLY_MODIFIED = 0x00048008;             // 294920
    public static final int TASK_MODIFICATION_FAILED = 0x00048009;             // 294921

    public static final int TASK_SUCCESSFULLY_ABORTED = 294928;
    public static final int TASK_ABORT_FAILED = 294929;
    public static final int TASK_SUCCESSFULLY_REJECTED = 294930;
    public static final int TASK_REJECT_FAILED = 294931;
    public static final int TASK_SUCCESSFULLY_APPROVED = 294932;
    public static final int TASK_APPROVE_FAILED = 294933;

    public static final int QUICK_VIEW_SAVE_TO_ROLE = 294934;
    public static final int QUICK_VIEW_SAVE_TO_USER = 294935;

    public static final int QUICK_APPROVE_INVALID_FORM = 294936;
    public static final int QUICK_APPROVE_FORM_EDITED = 294937;

    public static final int PRECONDITION_EVAL_FAILED = 294944;
    public static final int HTTP_WAIT_NOTIFY_BAD_URL = 294945;
    public static final int HTTP_WAIT_NOTIFY_BAD_STATUS = 294946;

    public static final int TASK_LIST_ACCESS_VIOLATION = 294947;
    public static final int EMAIL_WAIT_NOTIFY_BAD_ADDRESS = 294948;
    public static final int EMAIL_WAIT_NOTIFY_EMAIL_FAILED = 294949;

    /**
     * 0x00065536 evaluates to 415030, and the text stored for it is the single word "Error".
     */
    public static final int APPLICATION_ERROR_HEADER = 0x00065536;        // 415030

    /**
     * From here on the codes are large decimals, and each stays below Integer.MAX_VALUE
     * (2147483647). The largest is CLEAR_CACHE_ERROR at 551688224, so every code fits an int key
     * without overflow.
     */
    public static final int INVALID_CREDENTIALS_ERROR = 1249394;
    public static final int TRY_AGAIN_DIFFERENT_USER = 2498884;

     public static final int INVALID_XML_PAYLOAD = 5390984;

     public static final int SYNTAX_ERROR_IN__DATA = 17073526;

    public static final int INVALID_DOCUMENT_URI = 34173266;
    public static final int UNKNOWN_ERROR = 68764420;

    public static final int SUBMISSION_LOCKED = 137922056;

    public static final int FORM_ACTION_FAILED = 275844112;

    public static final int CLEAR_CACHE_ERROR = 551688224;

    /**
     * These four codes run consecutively from 376926742 and are declared after CLEAR_CACHE_ERROR
     * although they are smaller. The order of declaration has no effect on lookup.
     */
    public static final int FORM_SUBMITTED_MSG = 376926742;
    public static final int INFO_TITLE_MSG = 376926743;
    public static final int FORM_ACTION_NULL_URL = 376926744;
    public static final int TASK_DELETED = 376926745;

    static {
        // Each put boxes an int constant into an Integer key. The block runs once, during class
        // initialization, and the JVM finishes that initialization before any other thread can use
        // the class, so every get sees all entries put here. The puts are not in numeric order,
        // and their order in a HashMap does not affect lookup.
        messages.put(SUCCESS, "Success");
        messages.put(INVALID_TENANT_ERROR, "Invalid tenant. Username must include a valid tenantId, ex: userId@tenantId.");
        // TENANT_EXPIRED (16645) is put ahead of codes with smaller values. Only the key matters,
        // not where the put sits in the block.
        messages.put(TENANT_EXPIRED, "Tenant is expired (license expiration).  Please contact obvefen support to renew.");
        messages.put(LOGINS_DISABLED_ERROR, "Logins are currently disabled");
        messages.put(LOGIN_DISABLED_FOR_USER_ERROR, "Login is currently disabled");
        messages.put(MAX_USER_LIMIT_ERROR, "The max user limit has been reached");
        messages.put(PASSWORD_WEAK, "Your password is weak. Please change it as soon as possible.");
        messages.put(PASSWORD_EXPIRED, "Access Denied. Your password is weak and needs to be changed immediately.");
        messages.put(PASSWORD_RESET_TOKEN_INVALID, "The password reset token is no longer valid.");
        messages.put(INVALID_USER_PASSWORD_ERROR, "Invalid user name or password");
        messages.put(LICENSE_EXPIRED_ERROR, "Your license has expired");
        messages.put(ACTIVATION_REQUIRED_ERROR, "Activation is required. We have re-sent an email");
        messages.put(ACCOUNT_DISABLED_ERROR, "Your account is disabled");
        messages.put(PERMISSION_DENIED_ERROR, "Permission Denied");
        messages.put(LOGIN_REQUIRED_TO_ACCESS_ACCT, "Please login to access your account");
        messages.put(LICENSE_EXPIRED_AND_TEMP_EXPIRED_ERROR, "Your license has expired and your account has already been restored once");
        messages.put(LICENSE_NOT_MULTI_TENANT, "Not a multi-tenant [flows] license");
        messages.put(INVALID_AUTHENTICATION_TOKEN, "Invalid [SSO] authentication token");
        // Long texts are split over two source lines only for layout. Each is still a single
        // string value stored under one key.
        messages.put(SESSION_EXPIRED_FORM,
                "The requested form was not found. This can happen if your session expires or if you are editing the same form/flow in multiple sessions or if the form has been deleted.");
        messages.put(SESSION_EXPIRED_FLOW,
                "The requested flow was not found. This can happen if your session expires or if you are editing the same form/flow in multiple sessions or if the flow has been deleted.");
        messages.put(CONCURRENT_MODIFICATION_FORM,
                "This form has been updated by someone else while it was being edited. This can happen when two users are editing the same form at the same time.");
        messages.put(CONCURRENT_MODIFICATION_FLOW,
                "This flow has been updated by someone else while it was being edited. This can happen when two users are editing the same form at the same time.");
        messages.put(ANONYMOUS_SIGNUP_PROHIBITED,
                "Anonymous registration is not allowed for this tenant since it uses an incompatible security manager.");
        messages.put(SSO_FORCE_AUTH,
                "The operation is not permitted since Force Auth is set for this form/flow and you are logged in via SSO.");
        messages.put(LOGIN_DISABLED_FOR_DEFAULT_TENANT,
                "Login is not permitted in the default tenant. To manage your licenses, please click the link above.");
        messages.put(LOGIN_DISABLED_FOR_DEFAULT_TENANT_STANDALONE, "Login is not permitted in the default tenant.");
        messages.put(MISSING_USER_NAME, "You must enter a user name");
        messages.put(ADMIN_PASSWORD_NO_RESET, "The admin user password cannot be reset automatically. Please contact obvefen for help.");
        messages.put(PASSWORD_RESET_NOT_SUP_SEC_MGR, "Password reset is not supported in the tenant.");
        messages.put(ACCESS_DENIED_AUTH_REQUIRED, "Access Denied. Authentication required.");
        messages.put(ACCESS_DENIED_AUTH_ROLE_REQUIRED,
                "Access Denied. Either you are not authenticated or you do not have the proper permissions/role.");
        messages.put(FLOWS_DISABLED_NOT_DESIGNER_ERROR, "Flows are disabled. Only designer users can login.");
        messages.put(FLOWS_DISABLED_NOT_DESIGNER,
                "Flows are not enabled for this tenant or server. Workflows, Tasks, Save-Load and Digital Signatures are not available.");
        messages.put(CONTAINER_LOGIN_NOT_ALLOWED_ERROR,
                "This tenant uses the Container Security Manager and Single Sign On. You must login through the container.");
        messages.put(USER_NOT_FOUND, "Error. User was not found.");
        messages.put(APP_NOT_FOUND, "Error. Application was not found.");
        messages.put(FORM_NOT_FOUND, "Error. Form was not found.");
        messages.put(ACCESS_DENIED_NOT_PUBLIC, "Access Denied. Authentication required. Are you trying to access a private form or flow?");
        messages.put(FORM_TYPE_NOT_FOUND,
                "Error. The requested form was not found. If this is a linked application, the original form may have been deleted. You should refresh the page.");
        messages.put(FLOW_TYPE_NOT_FOUND,
                "Error. The requested flow was not found. If this is a linked application, the original flow may have been deleted. You should refresh the page.");
        messages.put(FORM_OR_FLOW_TYPE_NOT_FOUND,
                "Error. The requested form/flow was not found. If this is a linked application, the original flow may have been deleted. You should refresh the page.");
        messages.put(APP_NON_EXISTENT,
                "Error. The application links to a nonexistent application. You should delete the linked application and re-create the link.");
        messages.put(FORM_TYPE_HAS_ERROR,
                "This form is invalid and cannot be displayed. Please contact the form designer to correct the error.");
        messages.put(EMPTY_THUMBNAIL_FILE, "Error saving thumbnail. Uploaded file is empty.");
        // This text ends in ": ", so on its own it reads as the start of a sentence. The same
        // holds for MULTIPLE_LOGINS_IN_TABS, the HttpWaitNotify and EmailWaitNotify texts,
        // EMAIL_WAIT_NOTIFY_EMAIL_FAILED, SUBMISSION_LOCKED, FORM_ACTION_FAILED and
        // CLEAR_CACHE_ERROR, so for these codes get returns an incomplete sentence.
        messages.put(BAD_THUMBNAIL_FILE, "Error saving thumbnail. Got exception: ");
        messages.put(SUBMISSION_NOT_LATEST, "Access Denied. This submission has already been processed.");
        messages.put(SUBMISSION_NOT_FOUND, "Error. Submission not found.");
        messages.put(INVALID_SUBMISSION_FLOW_EDITED, "Error. Submission is not valid. An incompatible change was made to the form/flow.");
        messages.put(ACCESS_DENIED_SESSION_EXPIRED,
                "Access Denied. You may not be authenticated, or you do not have the proper permissions or your session may have expired or you may have disabled third party cookies. Please enable cookies and try to refresh the page.");
        messages.put(PARENT_SESSION_EXPIRED, "Parent session not found (may have expired). Please try to refresh the page.");
        // The text ends with "Logged in as: ", so the sentence stops at that prefix unless further
        // text follows it.
        messages.put(MULTIPLE_LOGINS_IN_TABS,
                "Invalid Subject: You appear to be logged in to obvefen (in another Tab of the same browser) as another user. Please logout first and then refresh this page. Logged in as: ");
        messages.put(MULTIPLE_EDITS_IN_TABS,
                "The action could not be completed. This can happen if your session expires or if you are editing the same form/flow in multiple sessions.");
        messages.put(LDAP_LOGIN_FAIL_ERROR, "Login Failed. Please check your LDAP configuration.");
        messages.put(SAVED_NO_USER_IDENTIFIER, "Internal error. Saved Submissions require a user identifier.");
        messages.put(SUBMISSION_PARSE_ERROR, "Internal error. Could not parse submission.");
        messages.put(INVALID_SCHEMA_UPDATE, "Error: Update failed. The uploaded schema is not a valid replacement.");
        messages.put(INVALID_SCHEMA_DELETE,
                "Error: The XML schema could not be deleted since the following items in your application depend on it. You must first remove all dependent forms and flows.");
        messages.put(TAB_CONTAINS_PAGE_BREAK_NO_MOVE,
                "The Tab group cannot be moved to the desired location since it contains a page break. Please remove the page break and try again.");
        messages.put(TAB_NO_SECOND_PAGE_BREAK, "You cannot add more than one page break in a Tab.");
        messages.put(ACCESS_DENIED_MISSING_SECRET_KEY, "Access Denied. could not validate the Request. This may be an attack.");
        messages.put(ACTIVITY_NOT_FOUND, "Error. Activity not found.");
        messages.put(ANONYMOUS_RESET_FORBIDDEN,
                "Error. Reset failed. The likely cause is that the previous activity was performed by an anonymous user.");
        messages.put(FLOW_NOT_FOUND, "Error. Flow was not found. This is probably an internal error.");
        messages.put(INVALID_FLOW_EDIT, "An Exception has occurred. The most likely cause is that the flow has been edited.");
        messages.put(CANNOT_DELETE_DOCTYPE, "Cannot delete data source since there are controls on the form bound to it.");
        messages.put(TARGET_NAMESPACE_REQUIRED, "Cannot add an element without a target namespace.");
        messages.put(DUPLICATE_NS_DOCTYPE, "Cannot add element. The form already contains an element with the same target namespace.");
        messages.put(REJECT_ACTIVITY_NOT_FOUND, "Error. Cannot reject this task. It is at the first step in the workflow.");
        messages.put(TASK_SUCCESSFULLY_MODIFIED, "Task successfully modified.");
        messages.put(TASK_MODIFICATION_FAILED, "Task could not be modified. It may be locked by another user.");
        messages.put(TASK_SUCCESSFULLY_ABORTED, "Task successfully aborted.");
        messages.put(TASK_ABORT_FAILED, "Task could not be aborted. It may be locked by another user.");
        messages.put(TASK_SUCCESSFULLY_REJECTED, "Task successfully rejected.");
        messages.put(TASK_REJECT_FAILED, "Task could not be rejected. It may be locked by another user.");
        messages.put(TASK_SUCCESSFULLY_APPROVED, "Task successfully approved.");
        messages.put(TASK_APPROVE_FAILED, "Task could not be approved. It may be locked by another user.");
        messages.put(QUICK_VIEW_SAVE_TO_ROLE, "Quick view is not available because 'Save to Role' is checked for this activity.");
        messages.put(QUICK_VIEW_SAVE_TO_USER, "Quick view is not available because 'Save to User' is checked for this activity.");
        messages.put(QUICK_APPROVE_INVALID_FORM, "Quick Approval failed because the form is invalid. Please use the Details view instead.");
        messages.put(QUICK_APPROVE_FORM_EDITED, "Quick Approval failed because the flow is invalid. It may have been edited.");
        messages.put(PRECONDITION_EVAL_FAILED, "Precondition evaluation failed. It may be invalid.");
        // The two HttpWaitNotify texts and EMAIL_WAIT_NOTIFY_BAD_ADDRESS start with that name and
        // a colon. EMAIL_WAIT_NOTIFY_EMAIL_FAILED does not, even though it belongs to the same
        // group of codes.
        messages.put(HTTP_WAIT_NOTIFY_BAD_URL, "HttpWaitNotify: could not post to bad url: ");
        messages.put(HTTP_WAIT_NOTIFY_BAD_STATUS, "HttpWaitNotify: got unexpected status : ");
        messages.put(EMAIL_WAIT_NOTIFY_BAD_ADDRESS, "EmailWaitNotify: could not send email to bad address: ");
        messages.put(EMAIL_WAIT_NOTIFY_EMAIL_FAILED, "Could not send email to : ");
        // APPLICATION_ERROR_HEADER and INFO_TITLE_MSG map to the single words "Error" and "Info",
        // unlike the sentence-length texts around them.
        messages.put(APPLICATION_ERROR_HEADER, "Error");
        messages.put(INVALID_CREDENTIALS_ERROR, "The supplied credentials are not valid for this resource.");
        // This text ends with a colon but no trailing space, unlike the other texts that end in a
        // colon.
        messages.put(TRY_AGAIN_DIFFERENT_USER, "Try again as another user:");
        messages.put(INVALID_XML_PAYLOAD, "The form was created using an HTTP POST with an invalid XML payload.");
        messages.put(SYNTAX_ERROR_IN__DATA, "The most likely reason is a syntax error in _data.");
        messages.put(INVALID_DOCUMENT_URI,
                "At least one document URI used to initialize the form is invalid.  Please check the document at the URI and check it against any schema.");
        messages.put(UNKNOWN_ERROR, "Unknown error.");
        messages.put(SUBMISSION_LOCKED, "Access Denied. Task locked by user: ");
        messages.put(FORM_ACTION_FAILED, "Error submitting form to url: ");
        messages.put(CLEAR_CACHE_ERROR, "Could not clear form cache after edit: ");
        // TASK_LIST_ACCESS_VIOLATION (294947) is put far from the other 2949xx codes. Its place in
        // the block does not change its lookup.
        messages.put(TASK_LIST_ACCESS_VIOLATION,
                "Access Denied. Attempting to access the task list for another user not allowed.  Please log out.");
        messages.put(FORM_SUBMITTED_MSG, "Thank You! Your submission has been received.");
        messages.put(INFO_TITLE_MSG, "Info");
        messages.put(FORM_ACTION_NULL_URL, "Form Action: cannot forward to null URL.");
        // This is the last put in the block. A code added as a constant above needs its own put in
        // this block as well, or get returns null for it.
        messages.put(TASK_DELETED, "Error. The task was deleted.");
    }
}
