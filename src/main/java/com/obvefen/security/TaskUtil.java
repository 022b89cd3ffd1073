package com.obvefen.security;

import com.galranex.forms.submission.instance.FlowSubmission;
import com.galranex.forms.submission.instance.FormSubmission;
import com.galranex.forms.submission.instance.FormSubmissionState;
import com.galranex.forms.submission.type.FormSubmissionType;
import com.galranex.forms.util.RuleObserver;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Permission checks on submissions, and JSON lists of form types for a subject.
 */
public class TaskUtil {
	public static final Logger LOGGER = LoggerFactory.getLogger("com.obvefen.security.TaskUtil");

	/**
	 * @param s The user
	 * @param fs The submission.
	 * @return Whether the current user can modify the given submission.
	 */
	public static boolean isModifiable(final Subject s, final FormSubmission fs) {
		// A submission with a version is never modifiable, whatever its state.
		if(fs.getVersion() != null) {
			return false;
		}
		// Pending submissions, and saved flow submissions, are handled as tasks assigned to a user
		// or to roles.
		if(fs.getState() == FormSubmissionState.PENDING_LITERAL || 
		   (fs.getState() == FormSubmissionState.SAVED_LITERAL && fs instanceof FlowSubmission)) {
			// A task with an email set is never modifiable here.
			if(fs.getEmail() != null)
				return false;
			// A user identifier takes precedence. Roles are not consulted when one is set.
			if(fs.getUserIdentifier() != null && fs.getUserIdentifier().length() >0) {
				return s.isIdEquivalent(fs.getUserIdentifier());
			}
			// Otherwise one matching role is enough. With no user and no roles, the result is
			// false.
			if(fs.getRoleIdentifier() != null && !fs.getRoleIdentifier().isEmpty()) {
				for(final String role : fs.getRoleIdentifier()) {
					if(s.hasRole(role)) {
						return true;
					}
				}
			}
			return false;
		}
		// Any other saved submission can be modified only by its own user.
		if(fs.getState() == FormSubmissionState.SAVED_LITERAL) {
			return s.isIdEquivalent(fs.getUserIdentifier());
		}

		return false;
	}

	/**
	 * Determines whether a particular subject id is equivalent to that of the logged
	 * in subject.
	 *
	 * @param subject the authenticated subject
	 * @param anotherSubjectId the id of the other subject (e.g. task owner, user
	 * whose profile we want to edit, etc).
	 * @return true if 'anotherSubjectId' is the same as that of the authenticated user.
	 */
	public static boolean isSubjectIdEquivalent(final Subject subject, final String anotherSubjectId) {
		return subject.isIdEquivalent(anotherSubjectId);
	}

	/**
	 * @param s The user
	 * @param fs The submission.
	 * @return Whether the current user can abort the given submission.
	 */
	public static boolean isAbortable(final Subject s, final FormSubmission fs) {
		// Versioned submissions and flow submissions are never abortable.
		if(fs.getVersion() != null) {
			return false;
		}
		if(fs instanceof FlowSubmission) {
			return false;
		}
		// getState must be non-null here. Only the owner can abort a saved submission.
		if(fs.getState().equals(FormSubmissionState.SAVED_LITERAL) && s.isIdEquivalent(fs.getUserIdentifier())) {
			return true;
		}
		return false;
	}

	/**
	 * Returns {"fts":[{"v":"formTypeId!applicationId!ownerId!tenantId","l":name}]}, e.g.
	 * "v":"ft1!app1!u1!t1".
	 */
	public static JSONObject getFormTypeList(final Subject subject, final String tenantId) {
		final List<FormSubmissionType> fsts = RuleObserver.getRuleSubmissionService().getSubmitterFormTypes(tenantId,
				subject);

		final JSONObject obj = new JSONObject();

		try {
			final JSONArray jarr = new JSONArray();
			obj.put("fts", jarr);

			// fsts must be non-null here. Only getFormTypesListForFlowAdmin checks for null.
			for (final FormSubmissionType fst : fsts) {
				final JSONObject fsobj = new JSONObject();
				fsobj.put("v", fst.getFormTypeId() + "!" + fst.getApplicationId() + "!" + fst.getOwnerId() + "!"
						+ tenantId);
				fsobj.put("l", fst.getName());
				jarr.put(fsobj);
			}
		} catch (final JSONException e) {
			// On JSONException the object built so far is returned, possibly with a partial "fts"
			// array.
			e.printStackTrace();
		}
		return obj;
	}

	/**
	 * Same output shape as getFormTypeList, but lists the types in which the subject is a
	 * participant.
	 */
	public static JSONObject getFormTypesListForParticipant(final Subject subject, final String tenantId) {

		final List<FormSubmissionType> fsts = RuleObserver.getRuleSubmissionService().getTypesForParticipant(tenantId,
				subject);

		final JSONObject obj = new JSONObject();

		try {
			final JSONArray jarr = new JSONArray();
			obj.put("fts", jarr);

			for (final FormSubmissionType fst : fsts) {
				final JSONObject fsobj = new JSONObject();
				fsobj.put("v", fst.getFormTypeId() + "!" + fst.getApplicationId() + "!" + fst.getOwnerId() + "!"
						+ tenantId);
				fsobj.put("l", fst.getName());
				jarr.put(fsobj);
			}
		} catch (final JSONException e) {
			e.printStackTrace();
		}
		return obj;
	}

	/**
	 * Same output shape as getFormTypeList, but lists the types the subject administers as a flow
	 * admin.
	 */
	public static JSONObject getFormTypesListForFlowAdmin(final Subject subject, final String tenantId) {

		final List<FormSubmissionType> fsts = RuleObserver.getRuleSubmissionService().getTypesForFlowAdmin(tenantId,
				subject);

		final JSONObject obj = new JSONObject();

		try {
			final JSONArray jarr = new JSONArray();
			obj.put("fts", jarr);
			// A null list gives an empty "fts" array instead of failing.
			if (fsts != null) {
				for (final FormSubmissionType fst : fsts) {
					final JSONObject fsobj = new JSONObject();
					fsobj.put("v", fst.getFormTypeId() + "!" + fst.getApplicationId() + "!" + fst.getOwnerId() + "!"
							+ tenantId);
					fsobj.put("l", fst.getName());
					jarr.put(fsobj);
				}
			}
		} catch (final JSONException e) {
			e.printStackTrace();
		}
		return obj;
	}
}
