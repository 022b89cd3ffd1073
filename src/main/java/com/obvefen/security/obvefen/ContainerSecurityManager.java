/*
 * Maps a user whom the servlet container authenticated onto a tenant subject. createSubject logs
 * the container's remote user in and, only for a virtual user, adds each tenant role for which the
 * request reports isUserInRole. newSubject builds subjects by id without a request. isValid keeps
 * a subject only while the remote user still matches it, and password reset and logout are
 * reported as unsupported.
 */
package com.obvefen.security.obvefen;

import com.obvefen.security.DefaultSecurityManager;
import com.obvefen.security.ObvefenSubjectInfoProvider;
import com.obvefen.security.Subject;
import com.obvefen.security.SubjectInfo;

import javax.servlet.http.HttpServletRequest;

/**
 * Security manager for users authenticated by the servlet container (e.g. Tomcat realms). Users
 * of the user table keep their stored profile and roles; other users are virtual and get the
 * tenant roles the container grants them.
 */
public class ContainerSecurityManager extends DefaultSecurityManager {

  public ContainerSecurityManager() {
    super(new ObvefenSubjectInfoProvider(), true);
  }

  @Override
  public boolean isContainerManaged() {
    return true;
  }

  @Override
  public boolean isReadOnly() {
    return false;
  }

  @Override
  public Subject createSubject(String tenant, HttpServletRequest request) {
    ContainerSubject subject = new ContainerSubject(tenant);
    String user = request.getRemoteUser();
    // Roles are copied only when loginAs returns 0 and the subject is virtual, so a user of the
    // user table keeps its stored roles. A null or empty remote user leaves a subject that was
    // never logged in.
    if (user != null && user.length() > 0 && subject.loginAs(tenant, user) == 0 && subject.isVirtual()) {
      for (String role : getRoles(tenant)) {
        if (request.isUserInRole(role)) {
          subject.addRole(role);
        }
      }
    }
    return subject;
  }

  @Override
  protected Subject newSubject(String tenantId, String subjectId, SubjectInfo info) {
    ContainerSubject subject = new ContainerSubject(tenantId);
    if (subjectId != null && subjectId.length() > 0) {
      subject.loginAs(tenantId, subjectId);
    }
    return subject;
  }

  @Override
  public boolean isValid(HttpServletRequest request, Subject current) {
    // False as soon as the container stops reporting a remote user, or reports one that is not the
    // subject's id, so a subject from an earlier login stops being valid.
    return request.getRemoteUser() != null && current != null && current.isIdEquivalent(request.getRemoteUser());
  }

  @Override
  public boolean isExtAuthenticated(String tenant, HttpServletRequest request) {
    return request.getRemoteUser() != null;
  }

  @Override
  public boolean isPasswordResetSupported() {
    return false;
  }

  @Override
  public boolean isLogoutSupported() {
    return false;
  }
}
