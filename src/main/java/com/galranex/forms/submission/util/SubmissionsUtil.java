/*
 * Decides whether a subject may open, edit or hold a form submission, and routes lock and unlock
 * calls to the submission service. The two entry checks, verifyNotLocked and
 * verifyAccessDuringInitialization, reject unknown subjects with localized exceptions and then
 * defer to hasLockAccess, which honours a lock only for its holder in the same tenant or for a
 * tenant admin. verifyPermissions is the broader check and runs in order: the global verify
 * switch, shortcuts for flow submissions, cross-tenant denial, tenant admin, and finally rules
 * chosen by the submission's numeric state. isAdminAccess is shared by the lock and permission
 * paths, and the static verify flag applies to every caller.
 */
package com.galranex.forms.submission.util;

import com.obvefen.flows.service.FlowService;
import com.obvefen.locale.ObvefenLocaleResolver;
import com.obvefen.locale.ObvefenStrings;
import com.obvefen.security.ControlSignResource;
import com.obvefen.security.Subject;
import com.obvefen.security.util.SecuredUtil;
import com.galranex.forms.flow.type.ActivityType;
import com.galranex.forms.flow.type.EmailWaitNotifyActivityType;
import com.galranex.forms.security.Operation;
import com.galranex.forms.submission.instance.FlowSubmission;
import com.galranex.forms.submission.instance.FormSubmission;
import com.galranex.forms.submission.instance.SignatureSubmission;
import com.galranex.forms.submission.service.FormSubmissionService;
import com.galranex.forms.submission.type.FormSubmissionType;
import com.galranex.forms.user.User;
import com.galranex.forms.user.util.UserUtil;
import com.galranex.forms.web.ApplicationContainer;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Set;

import org.apache.commons.collections.CollectionUtils;
import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class SubmissionsUtil {
	public static final Logger LOGGER = LoggerFactory.getLogger("com.obvefen.forms.submission.util.SubmissionsUtil");

	/**
	 * Verify the submission is not locked for the subject (user).
	 * 
	 * @param locale
	 *            the locale for messages.
	 * @param fs
	 *            the submission to check.
	 * @param subject
	 *            the user.
	 * @return true if submission is not locked for the subject.
	 * @throws IllegalSubmissionAccessException
	 *             if the subject is anonymous.
	 */
	public static boolean verifyNotLocked(String locale, FormSubmission fs, Subject subject) {
		// An unknown subject is rejected before any lock check, so hasLockAccess is only reached
		// from this method with a non-null subject. The message key is both translated for display
		// and passed as the exception's code.
		if (isUnknown(subject)) {
			throw new IllegalSubmissionAccessException(ObvefenLocaleResolver.translate(locale, 
			                                                                          ObvefenStrings.get(ObvefenStrings.ACCESS_DENIED_SESSION_EXPIRED)), 
			                                           ObvefenStrings.ACCESS_DENIED_SESSION_EXPIRED);
		}

		return hasLockAccess(fs, subject);
	}
	
	/**
	 * Returns true whenever no lock date is set. Otherwise only the lock holder in the
	 * submission's tenant, or a tenant admin of that tenant, passes. Example: a lock held by user
	 * A, checked for user B of the same tenant without the admin role, gives false.
	 */
	private static boolean hasLockAccess(FormSubmission fs, Subject subject) {
        if (fs.getLockDate() != null) {
            // This guard matters for verifyAccessDuringInitialization, which can pass a null
            // subject here when the submission has no assigned user or role.
            if (subject == null) {
                return false;
            }
            // first check if the submission is already locked by another user then deny access !
            if (subject.isIdEquivalent(fs.getLockUserIdentifier()) && (subject.getTenantId().equals(fs.getTenantId()))) {
                return true;
            } else if (isAdminAccess(subject, fs)) {
                return true;
            } else {
                return false;
            }
        } else {
            return true;
        }
	}

	/**
	 * Shared gate for both entry checks.
	 */
	private static boolean isUnknown(Subject subject) {
		//also treat an anonymous or unauthenticated subject as unknown, even if it has a principal
		return subject == null || subject.isAnonymous() || !subject.isAuthenticated();
	}

	/**
	 * In case the requester is not logged-in check if the current task has a user or role associated.
	 * 
	 * @param locale
	 *            the locale for messages.
	 * @param fs
	 *            the submission state.
	 * @param subject
	 *            the subject (user/role).
	 * @return true if user has access to this submission.
	 * @throws UnknownUserAccessingAssignedTaskException
	 *             if the subject is anonymous and the form is assigned to a user or a role.
	 */
	public static boolean verifyAccessDuringInitialization(String locale, FormSubmission fs, Subject subject) {

		// An unknown subject fails here only when the task is assigned to a user or to at least
		// one role. Unassigned submissions fall through, so an anonymous caller can still open one
		// that is not locked.
		if (isUnknown(subject)) {
			if (StringUtils.isNotBlank(fs.getUserIdentifier()) || CollectionUtils.isNotEmpty(fs.getRoleIdentifier())) {
				throw new UnknownUserAccessingAssignedTaskException(ObvefenLocaleResolver.translate(locale, 
				                                                                                   ObvefenStrings.get(ObvefenStrings.ACCESS_DENIED_SESSION_EXPIRED)),
				                                                    ObvefenStrings.ACCESS_DENIED_SESSION_EXPIRED);
			}
		}

		// The subject may still be null or anonymous at this point. With a lock set, a null
		// subject is denied, and an anonymous non-null subject is compared by id like any other.
		return hasLockAccess(fs, subject);
	}


    /**
     * Global switch read through isVerify. While it is false, verifyPermissions grants every
     * request without looking at the submission or the subject.
     */
    private static boolean verify = true;

	/**
	 * Verifies the current user can access the submission in its current state. Verification is based on state, user and role.
	 * 
	 * @param locale
	 *            the locale for messages.
	 * @param fs
	 *            the submission to check.
	 * @param subject
	 *            the user accessing data.
	 * @param service
	 *            the service to access data.
	 * @return true if the access is allowed.
	 */
   public static boolean verifyPermissions(String locale, FormSubmission fs, Subject subject, FormSubmissionService service) {
        // With verification off, this returns before even the null checks below.
        if (!isVerify()) {
            return true;
        }
        // A null submission counts as accessible, not as denied.
        if (fs == null) {
            return true;
        }

        //if subject is null
        if (subject == null) {
            return false;
        }

		if (fs instanceof FlowSubmission) {
			FlowSubmission submission = (FlowSubmission) fs;

			// The activity the flow currently sits at decides the first shortcut.
			ActivityType at = FlowService.getActivityTypeForSubmission(submission);
			// A flow waiting on an email-notify activity, or any flow submission carrying an
			// email, is open to every non-null subject. This happens before the tenant check.
			if (at instanceof EmailWaitNotifyActivityType || StringUtils.isNotEmpty(fs.getEmail())) {
				return true;
			}

			// The authenticated original submitter of a flow submission passes regardless of
			// state.
			if (subject.isAuthenticated() && subject.isIdEquivalent(fs.getSubmitterId())) {
				return true;
			}
		}

        //if subject belongs to a different tenant.
        if (subject.isAuthenticated() && fs.getTenantId() != null && !subject.getTenantId().equals(fs.getTenantId())) {
            LOGGER.warn("User: " + subject.getId() + " from tenant: "
                    + subject.getTenantId() + " is trying to access submission: " + fs.getId()
                    + " from tenant: " + fs.getTenantId() + ". Permission was denied!");

            return false;
        }

        // Tenant admins of the submission's tenant pass every state rule below.
        if (isAdminAccess(subject, fs)) {
            return true;
        }

		// The state value selects the rule set. Values other than 1, 2, 4 and 6 fall through to
		// the final false.
		switch (fs.getState().getValue()) {
        case 1:
            // State 1: an email on the submission grants access first. Next comes the assigned
            // user, and failing that the assigned roles.
            if (StringUtils.isNotBlank(fs.getEmail())) {
                return true;
            }

            // Without an assigned user, an authenticated subject needs one of the roles, so an
            // empty role list gives false. An anonymous subject reaches the break and ends in
            // false.
            if (StringUtils.isBlank(fs.getUserIdentifier())) {
                if (subject.isAuthenticated()) {
                    //if a role is set and user have that role
                    for (String role : fs.getRoleIdentifier()) {
                        if (subject.hasRole(role)) {
                            return true;
                        }
                    }
                    // if no role matches and user is authenticated
                    return false;
                } else {
                    // if user is anonymous
                }
            } else {
                // With an assigned user, only that user passes. An anonymous subject here causes
                // an exception rather than a false result.
                if (subject.isAuthenticated()) {
                    if (!subject.isIdEquivalent(fs.getUserIdentifier())) {
                        //if user is not the assigned one
                        return false;
                    } else {
                        // if user is the assigned one
                        return true;
                    }
                }
                // if user is anonymous
                throw new IllegalStateException("Internal error: Anonymous save is not allowed");
            }
            break;
            // check privileges
        case 2:
            // State 2: the assigned user passes. Anyone else needs the edit permission worked out
            // from operations and the form owner.
            if (!subject.isAuthenticated()) {
                return false;
            }

            if (StringUtils.isNotBlank(fs.getUserIdentifier()) && subject.isIdEquivalent(fs.getUserIdentifier())) {
                return true;
            }

            // Operations are looked up under both the plain id and the secured resource id, so a
            // grant on either one counts.
            List<String> ids = new ArrayList<>();
            ids.add(fs.getId());
            ids.add(SecuredUtil.makeResourceId(fs));
            Set<Operation> ops = service.getOperationsForSubjectRolesAndResource(fs.getTenantId(), 
                                                                                 subject.getId(), 
                                                                                 subject.getRoles(),
                                                                                 ids);
            // The form type's owner is loaded from the submission's tenant and passed to
            // hasPermission together with the operations found.
            FormSubmissionType fst = fs.getFormType();
            User user = ApplicationContainer.getUsers().getUser(UserUtil.getTenant(fs.getTenantId()), fst.getOwnerId());

            if (SecuredUtil.hasPermission(subject, user, ops, Operation.SUBMISSION_EDIT)) {
                return true;
            }
            break;
        case 4:
		    // State 4 is like state 1, except that an unauthenticated subject is denied instead of
		    // causing an exception. The role check also applies even when an assigned user does
		    // not match.
		    if (StringUtils.isNotBlank(fs.getEmail())) {
                return true;
            }

            if (!subject.isAuthenticated()) {
                return false;
            }

            if (StringUtils.isNotBlank(fs.getUserIdentifier()) && subject.isIdEquivalent(fs.getUserIdentifier())) {
                return true;
            }

            //if a role is set and user have that role
            for (String role : fs.getRoleIdentifier()) {
                if (subject.hasRole(role)) {
                    return true;
                }
            }

            break;
		// State 6 is open to any subject that got past the earlier checks.
		case 6:
			return true;
		}
		// Reached by every break and by unknown states.
		return false;
	}
    public static boolean isVerify() {
        return verify;
    }

    public static void setVerify(boolean verify) {
        SubmissionsUtil.verify = verify;
    }
	

	/**
	 * Stamps the lock with the current time and the subject's id and full name. A null submission
	 * is ignored, but the subject must be non-null whenever the submission is not.
	 */
	public static void lockSubmission(FormSubmission fs, FormSubmissionService service, Subject subject) {
		if (fs != null) {
			service.lockSubmission(fs, new Date(), subject.getId(), subject.getFullName());
		}
	}
	
	/**
	 * A null submission is ignored. Otherwise the service clears the lock.
	 */
	public static void unlockSubmission(FormSubmission fs, FormSubmissionService service) {
		if (fs != null) {
			service.unlockSubmission(fs);
		}
	}
	
	/**
	 * Needs both the fixed tenant-admin role name and a matching tenant. The subject must have a
	 * non-null tenant id, because equals is called on it.
	 */
	public static boolean isAdminAccess(Subject subject, FormSubmission fs) {
        if (subject.hasRole("obvefen.TenantAdmin") && (subject.getTenantId().equals(fs.getTenantId()) )) {
            return true;
        }
	    return false;
	}

	/**
	 * Returns the sign date as epoch milliseconds, so the signature must have a sign date.
	 */
	public static long getTime(SignatureSubmission ss) {
		return ss.getSignDate().getTime();
	}

    /**
     * Uses the format shared with ControlSignResource. A null date gives null rather than an empty
     * string.
     */
    public static String formatDate(Date signDate) {
        if (signDate == null) {
            return null;
        }
        return ControlSignResource.signDF.format(signDate);
    }

    /**
     * Any non-null deletion marker counts as deleted, and a null submission does not.
     */
    public static boolean isDeleted(FormSubmission fs) {
    	return fs != null && fs.getDeleted() != null;
    }
}
