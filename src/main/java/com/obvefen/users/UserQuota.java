/*
 * Enforces concurrent-user limits per tenant and for the whole server, keeping one
 * AuthenticatedSubjects per tenant id plus a shared atomic server count. claim checks both limits
 * through available and then registers the request's session; release removes it and decrements
 * the server count, so each claimed session needs a matching release for the counts to stay
 * accurate. A tenant's admin user bypasses the limits and is never registered. Tenant trackers are
 * created on first check and are not removed anywhere in this class.
 */
package com.obvefen.users;

import com.obvefen.billing.database.LicenseDBUtil;
import com.obvefen.billing.database.SaaSUserInfo;
import com.obvefen.security.Subject;
import com.obvefen.security.service.LicenseMonitor;
import com.galranex.forms.user.Tenant;
import com.galranex.util.SystemUtil;

import java.util.Map;
import java.util.TimeZone;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpSession;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class UserQuota {

  private static final Logger LOGGER = LoggerFactory.getLogger(UserQuota.class);

  /**
   * Sessions across all tenants; changed only inside compute callbacks, incremented when addUser
   * reports a new id and decremented only on a successful removal.
   */
  private static AtomicInteger serverUsers = new AtomicInteger(0);
  private static Map<String, AuthenticatedSubjects> tenantUsers = new ConcurrentHashMap<String, AuthenticatedSubjects>();

  public static boolean claim(Tenant tenant, HttpServletRequest request, Subject subject) {
    // The admin returns before registration, so admin sessions never count toward either limit.
    if (subject != null && tenant.getAdminUserId().equals(subject.getId())) {
      return true;
    }

    if (!available(tenant)) {
      return false;
    }

    // compute runs atomically per tenant key, so the add and the server counter update happen
    // together; users is non-null because available just created the entry.
    tenantUsers.compute(tenant.getId(), (String id, AuthenticatedSubjects users) -> {
      boolean added = users.addUser(request);
      if (added) {
        serverUsers.incrementAndGet();
      }

      printUserCount("login", tenant, users);
      return users;
    });

    return true;
  }

  private static boolean available(Tenant tenant) {
    // A server limit of 0 or less means unlimited; with a limit of 10 and 10 counted sessions the
    // claim is refused.
    if (LicenseMonitor.getMaxUsers() > 0 && (serverUsers.get() >= LicenseMonitor.getMaxUsers())) {
      LOGGER.warn("Server max user limit: " + serverUsers + " reached.");
      return false;
    }

    // Standalone installs read the limit from the tenant, others from the license database; a
    // missing record keeps 0, meaning no tenant limit.
    short maxUsers = 0;
    if (SystemUtil.isStandalone()) {
      maxUsers = tenant.getMaxUsers();
    } else {
      SaaSUserInfo sui = LicenseDBUtil.getSaaSUserInfo(tenant.getId(), tenant.getAdminUserId());
      if (sui != null) {
        maxUsers = (short) sui.getMaxUsers();
      }
    }

    AuthenticatedSubjects users = tenantUsers.computeIfAbsent(tenant.getId(),
        tId -> new AuthenticatedSubjects());

    // With maxUsers 5 and 5 registered sessions the claim is refused.
    if (maxUsers > 0 && users.getCount() >= maxUsers) {
      LOGGER.warn("Tenant: " + tenant.getId() + " max user limit: " + maxUsers + " reached.");
      return false;
    }

    return true;
  }

  public static int getUserCount(Tenant tenant) {
    AuthenticatedSubjects users = tenantUsers.get(tenant.getId());
    return users == null ? 0 : users.getCount();
  }

  public static void printUserCount(String desc, Tenant tenant) {
    printUserCount(desc, tenant, tenantUsers.get(tenant.getId()));
  }

  private static void printUserCount(String desc, Tenant tenant, AuthenticatedSubjects users) {
    if (tenant == null) {
      LOGGER.warn("Cannot print user count for tenant: null. Server num users: " + serverUsers);
    } else {
      LOGGER.info("Tenant (" + tenant.getId() + "): " + desc + ": num users: "
          + (users == null ? 0 : users.getCount()) + ". Server num users: " + serverUsers.get());
    }
  }

  public static void release(Tenant tenant, HttpSession session) {
    if (session == null || tenant == null) {
      return;
    }

    final String tId = tenant.getId();
    tenantUsers.compute(tId, (String id, AuthenticatedSubjects users) -> {
      if (users != null) {
        boolean removed = users.removeUser(session);
        // The guard keeps the server count from going below zero.
        if (removed && serverUsers.get() > 0) {
          serverUsers.decrementAndGet();
        }

        printUserCount("logout", tenant);
      }

      return users;
    });
  }

  /**
   * Only invalidates the session; unknown tenants or session ids are ignored.
   */
  public static void endSession(Tenant tenant, String sessionId) {
    AuthenticatedSubjects tUsers = tenantUsers.get(tenant.getId());
    if (tUsers == null) {
      return;
    }

    tUsers.terminate(sessionId);
  }

  public static Subject getSubject(Tenant tenant, String sessionId) {
    AuthenticatedSubjects tUsers = tenantUsers.get(tenant.getId());
    return tUsers == null ? null : tUsers.getSubject(sessionId);
  }

  public static String getUsers(Subject subject, Tenant tenant, String language, TimeZone tz) {
    if (subject == null || tenant == null)
      return "{}";

    AuthenticatedSubjects users = tenantUsers.get(tenant.getId());

    StringBuilder result = new StringBuilder("{");

    // Only administrators see the server-wide count, and the comma is written only when both parts
    // appear: a non-admin with no tracker gets "{}", an admin without one gets {"server":N}.
    boolean admin = subject.hasRole("obvefen.Administrator");
    if (admin) {
      result.append("\"server\":").append(serverUsers);
    }

    if (users != null) {
      if (admin) {
        result.append(",");
      }
      result.append("\"tenant\":").append(users.toJson(language, tz));
    }

    return result.append("}").toString();
  }
}
