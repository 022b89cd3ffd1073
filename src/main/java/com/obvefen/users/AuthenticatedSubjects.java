/*
 * Tracks live HTTP sessions keyed by session id, each wrapped with the device class seen at
 * registration and its registration time, and renders them as hand-built JSON. addUser registers
 * the request's existing session, removeUser drops it by id, and terminate invalidates the session
 * without itself removing the map entry. Reads of session data tolerate invalidated sessions by
 * falling back to 0 or null. The JSON helpers skip null values and quote everything except
 * booleans and numbers.
 */
package com.obvefen.users;

import com.obvefen.locale.ObvefenLocaleResolver;
import com.obvefen.security.Subject;

import java.util.Date;
import java.util.Map;
import java.util.TimeZone;
import java.util.concurrent.ConcurrentHashMap;
import java.util.stream.Collectors;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpSession;

import org.json.JSONObject;
import org.springframework.mobile.device.Device;
import org.springframework.mobile.device.DeviceUtils;

public class AuthenticatedSubjects {
  /**
   * A ConcurrentHashMap, so adds and removes can run while toJson streams over the values.
   */
  public Map<String, AuthenticatedSubject> users = new ConcurrentHashMap<>();

  private class AuthenticatedSubject {
    public HttpSession session;
    public String device;
    /**
     * Milliseconds since the epoch when this wrapper was built, not when the servlet session was
     * created.
     */
    public long createdOn;

    public AuthenticatedSubject(HttpSession session, Device d) {
      this.session = session;
      this.createdOn = System.currentTimeMillis();
      setDevice(d);
    }

    /**
     * A null device leaves the field null, which appendJson then omits from the JSON; mobile is
     * tested before tablet, so a device reporting both is "mobile".
     */
    private void setDevice(Device d) {
      if (d == null) return;

      if (d.isMobile()) {
        this.device = "mobile";
      } else if (d.isTablet()) {
        this.device = "tablet";
      } else {
        this.device = "desktop";
      }
    }

    /**
     * An invalidated session throws IllegalStateException here; the 0 result lets toJson skip
     * lastAccessedOn and sorts such sessions first in the list.
     */
    public long getLastAccessedOn() {
      try {
        return this.session.getLastAccessedTime();
      } catch (IllegalStateException e) {
        // ignore the possible already invalidated exception. Best effort to get the session.
      }

      return 0L;
    }

    /**
     * Returns null both when the attribute is absent and when the session is already invalidated.
     */
    public Subject getSubject() {
      try {
        return (Subject) this.session.getAttribute("auth.subject");
      } catch (IllegalStateException e) {
        // ignore the possible already invalidated exception. Best effort to get the session.
      }

      return null;
    }

    public StringBuilder toJson(String language, TimeZone tz) {
      StringBuilder json = new StringBuilder("{");
      Subject subject = getSubject();

      // Only this first field uses appendJson with no leading comma; every later field goes
      // through joinJson, which prefixes one.
      appendJson(json, "sessionId", session.getId());

      // indicate anonymous user if id is not set
      joinJson(json, "subjectId", subjectInfo(subject));

      joinJson(json, "device", this.device);

      // Reports false rather than omitting the field when no subject is stored.
      joinJson(json, "designer", subject == null ? false : subject.hasRole("obvefen.Designer"));

      joinJson(json, "createdOn", ObvefenLocaleResolver.formatDate2(new Date(this.createdOn),
          language, tz));
      // zero when the session is no longer available
      if (getLastAccessedOn() > 0) {
        joinJson(json, "lastAccessedOn", ObvefenLocaleResolver
            .formatDate2(new Date(getLastAccessedOn()), language, tz));
      }
      joinJson(json, "maxInactivity", session.getMaxInactiveInterval());

      return json.append("}");
    }

    /**
     * No subject gives "Not Available", a subject with a null id gives "Anonymous", otherwise the
     * id itself.
     */
    private String subjectInfo(Subject subject) {
      if (subject == null)
        return "Not Available";

      return subject.getId() == null ? "Anonymous" : subject.getId();
    }
  }

  /**
   * getSession(false) never creates a session; the put replaces any entry for the same id, so true
   * only for a new id and a repeated login of one session is not counted twice.
   */
  public boolean addUser(HttpServletRequest request) {
    final HttpSession session = request.getSession(false);
    if (session == null) {
      throw new IllegalStateException("No session");
    }

    AuthenticatedSubject existing = users.put(session.getId(),
        new AuthenticatedSubject(session, DeviceUtils.getCurrentDevice(request)));
    return existing == null;
  }

  public boolean removeUser(HttpSession session) {
    AuthenticatedSubject existing = users.remove(session.getId());
    return existing != null;
  }

  /**
   * Unknown ids are ignored.
   */
  public void terminate(String sessionId) {
    AuthenticatedSubject user = users.get(sessionId);
    if (user == null) {
      return;
    }
    user.session.invalidate();
  }

  public int getCount() {
    return users.size();
  }

  public Subject getSubject(String sessionId) {
    AuthenticatedSubject user = users.get(sessionId);
    return user == null ? null : user.getSubject();
  }

  /**
   * Count covers every session while the list is capped: with 250 sessions the output is
   * {"count":250,"users":[...200 objects...]}, ordered by ascending last access; an empty map
   * still yields ,"users":[].
   */
  public StringBuilder toJson(String language, TimeZone tz) {
    return appendJson(new StringBuilder("{"), "count", users.size())
        .append(users.values().stream()
            .sorted((a, b) -> Long.compare(a.getLastAccessedOn(), b.getLastAccessedOn()))
            .map(au -> au.toJson(language, tz))
            // cap the number of listed users
            .limit(200).collect(Collectors.joining(",", ",\"users\":[", "]")))
        .append("}");
  }

  private StringBuilder joinJson(StringBuilder json, String name, Object value) {
    return appendJson(json.append(","), name, value);
  }

  /**
   * Example: ("n", 3) appends "n":3, ("s", "a") appends "s":"a", and a null value appends nothing.
   */
  private StringBuilder appendJson(StringBuilder json, String name, Object value) {
    return value == null ? json
        : json.append(JSONObject.quote(name)).append(":").append(
            value instanceof Boolean || value instanceof Number ? value.toString()
                : JSONObject.quote(value.toString()));
  }
}
