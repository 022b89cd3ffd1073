package com.obvefen.security;

import java.util.List;

/**
 * Per-tenant lookup of users and roles. Every method may throw. SecurityManager implementations
 * get their data from here.
 */
public interface SubjectInfoProvider {
	/**
	 * Get SubjectInfo for the id.
	 */
	public SubjectInfo getSubjectInfo(String tenant, String id) throws Exception;
	
	/**
	 * Get all roles for the given letter.
	 */
	public List<String> getAllRoles(String tenant, String letter) throws Exception;
	
	/**
	 * Get all user ids for the given letter.
	 */
	public List<String> getAllUserIds(String tenant, String letter) throws Exception;

	/**
	 * Get all roles for this user.
	 */
	public List<String> getRolesForUser(String tenant, String id) throws Exception;
	
	/**
	 * Get all user ids for this role and the given letter.
	 */
	public List<String> getUserIdsForRole(String tenant, String role, String letter) throws Exception;

	/**
	 * Based on roles, get List of SubjectInfo data for all users whose SubjectInfo has the role.
	 * @param roles the role ids
	 * @return List of {@link SubjectInfo} data
	 */
	public List<SubjectInfo> getSubjectInfosForRoles(String tenant, List<String> roles) throws Exception;
}
