/*
 * Implements SubjectInfoProvider by passing each lookup, with tenant and arguments unchanged, to
 * the static UserDBUtil methods and returning their results. The single-user and role-based
 * lookups wrap each returned UserInfo in an ObvefenSubjectInfo. The class holds no state, so one
 * instance can serve every tenant.
 */
package com.obvefen.security;

import com.obvefen.billing.database.UserInfo;
import com.obvefen.forms.database.UserDBUtil;

import java.util.ArrayList;
import java.util.List;

public class ObvefenSubjectInfoProvider implements SubjectInfoProvider {

	@Override
	public SubjectInfo getSubjectInfo(String tenant, String subjectId) throws Exception {
		// The result is always a new wrapper object, never null, whatever getUserInfo returns.
		return new ObvefenSubjectInfo(UserDBUtil.getUserInfo(tenant, subjectId));
	}

	@Override
	public List<String> getAllRoles(String tenant, String letter) throws Exception {
		return UserDBUtil.getAllRoles(tenant, letter);
	}

	@Override
	public List<String> getAllUserIds(String tenant, String letter) throws Exception {
		return UserDBUtil.getAllUserIds(tenant, letter);
	}

	@Override
	public List<String> getRolesForUser(String tenant, String user) throws Exception {
		return UserDBUtil.getRolesForUser(tenant, user);
	}

	@Override
	public List<String> getUserIdsForRole(String tenant, String role, String letter) throws Exception {
		// Returns ids only; full attributes for the members of roles come from
		// getSubjectInfosForRoles.
		return UserDBUtil.getUsersForRole(tenant, role, letter);
	}

	@Override
	public List<SubjectInfo> getSubjectInfosForRoles(String tenant, List<String> roles) throws Exception {
		List<SubjectInfo> si = new ArrayList<SubjectInfo>();
		List<UserInfo> l = UserDBUtil.getUserInfosForRoles(tenant, roles);
		// Wraps each UserInfo in a ObvefenSubjectInfo, keeping the order the lookup returned.
		for (UserInfo ui : l) {
			si.add(new ObvefenSubjectInfo(ui));
		}
		return si;
	}
}
