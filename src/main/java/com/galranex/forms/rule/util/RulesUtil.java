package com.galranex.forms.rule.util;

import com.obvefen.billing.database.UserInfo;
import com.obvefen.forms.database.UserDBUtil;
import com.obvefen.security.SecurityManagerFactory;
import com.obvefen.security.Subject;
import com.obvefen.security.TaskUtil;
import com.obvefen.util.AuthenticationUtil;
import com.galranex.forms.core.Instance;
import com.galranex.forms.form.instance.Form;
import com.galranex.forms.locale.FormLocaleResolver;
import com.galranex.forms.rule.exception.RuleExecutionException;
import com.galranex.forms.user.Tenant;
import com.galranex.forms.user.util.UserUtil;
import com.galranex.forms.util.RuleObserver;
import com.galranex.util.ConfigurationAdapter;
import com.galranex.util.Constants;
import com.galranex.util.UUIDGenerator;

import java.text.SimpleDateFormat;
import java.time.LocalDate;
import java.time.LocalTime;
import java.time.ZoneId;
import java.time.ZonedDateTime;
import java.time.format.DateTimeFormatter;
import java.time.temporal.ChronoUnit;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;
import java.util.Objects;
import java.util.TimeZone;

import javax.xml.bind.DatatypeConverter;

import org.apache.commons.lang3.StringUtils;
import org.apache.commons.lang3.time.DateFormatUtils;
import org.json.JSONException;
import org.json.JSONObject;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * <p>
 * Utility functions available to rules executing against the current form.
 * </p>
 * 
 */

public class RulesUtil {
  private static final String[] EMPTY_STRING_ARRAY = new String[] {};
  private static final Logger LOGGER = LoggerFactory.getLogger("com.obvefen.forms.rule.util.RulesUtil");

  private RuleObserver.RuleExecution ruleExecution;
  public StepUtil step;

  /**
   * With a null execution, step stays null and every method that reaches getRuleExecution() throws
   * NullPointerException. Only the pure string, date and comparison helpers that never touch the
   * form still work.
   */
  public RulesUtil(RuleObserver.RuleExecution re) {
    this.ruleExecution = re;
    if (re != null) {
      this.step = new StepUtil(re.getForm());
    }
  }

  /*
   * internal only methods
   */
  private RuleObserver.RuleExecution getRuleExecution() {
    return ruleExecution;
  }

  private Form getCurrentForm() {
    return getRuleExecution().getForm();
  }

  /**
   * Access passes when the id equals the caller's own tenant or when the caller holds the
   * administrator role named here. The null guard means a null id can pass only through the role
   * check, even though currentTenant() is itself null for an unauthenticated subject.
   */
  private final boolean isTenantAccessPermitted(String tenantId) {
    return ((tenantId != null) && (tenantId.equals(currentTenant())))
        || getRuleExecution().getSubject().hasRole("obvefen.Administrator");
  }

  /**
   * A denied tenant never raises an error: it is logged and the current tenant is used instead.
   * For example, a non-admin in tenant "a" asking for "b" gets "a". A permitted null or empty id
   * also falls back to the current tenant, which is null when the subject is unauthenticated.
   */
  private final String getPermittedTenantId(String tenantId) {
    if (!isTenantAccessPermitted(tenantId)) {
      log("Invalid tenantId argument: " + tenantId + " - Using current tenant instead.");
      return currentTenant();
    } else {
      return ((tenantId != null) && (tenantId.length() != 0)) ? tenantId : currentTenant();
    }
  }

  /*
   * user and tenant management functions
   */
  /**
   * Is the user id a unique id for the tenant
   * 
   * @param userId
   * @return true if no user exists in the tenant with userId
   */
  public boolean isUniqueUserId(String userId, String tenantId) {
    tenantId = getPermittedTenantId(tenantId);
    Tenant tenant = UserUtil.getTenant(tenantId);
    // The user list is refreshed before it is read, so users added since the last load are seen.
    // Keep this call ahead of getUsers below.
    SecurityManagerFactory.getSecurityManager(tenant).updateUsers(tenantId);
    return SecurityManagerFactory.getSecurityManager(tenant).getUsers(tenantId).contains(userId) ? false : true;
  }

  /**
   * Is the role id a unique id for the tenant
   * 
   * @param roleId
   * @return true if no role exists in the tenant with roleId
   */
  public boolean isUniqueRoleId(String roleId, String tenantId) {
    tenantId = getPermittedTenantId(tenantId);
    Tenant tenant = UserUtil.getTenant(tenantId);
    // Roles are refreshed before roleExists, for the same reason as the user refresh above.
    SecurityManagerFactory.getSecurityManager(tenant).updateRoles(tenantId);
    return UserUtil.roleExists(tenant, roleId) ? false : true;
  }

  /**
   * Is the tenantId unique.
   * 
   * @param tenantId
   * @return true if the tenantId is not taken
   */
  public boolean isUniqueTenantId(String tenantId) {
    // The id is used as given, without the tenant mapping applied by the other lookups.
    return UserUtil.tenantExists(tenantId) ? false : true;
  }

  /*
   * admin role functions
   */

  /**
   * Get all users.
   * <p>
   * If the caller may not access the given tenant, the users for the current tenant are returned.
   * </p>
   * 
   * @deprecated Use users() instead
   * @param tenantId
   *          The context tenant
   * @return the users of the tenant as a JSON string
   * @throws JSONException
   */
  public final String listUsers(String tenantId) throws JSONException {
    log("listUsers(String) is deprecated and will be removed in future versions. Use users() instead.");
    tenantId = getPermittedTenantId(tenantId);
    JSONObject obj = UserUtil.getUserListJSON(tenantId);
    // A null JSON result is passed back as a null string rather than "null".
    return obj != null ? obj.toString() : null;
  }

  /**
   * Get all the tenants.
   * 
   * @return the tenants as a JSON string
   */
  public final String listTenants() {
    return listTenants(null);
  }

  public final String listTenants(String tenantIdMatch) {
    JSONObject obj = UserUtil.getTenantListJSON(getRuleExecution().getSubject(), tenantIdMatch);
    return obj != null ? obj.toString() : null;
  }

  /**
   * Get all application roles in the context tenant.
   * 
   * @param tenantId
   *          the context tenant
   * @return the roles in the context tenant as a JSON string.
   * 
   * @deprecated Use roles() instead
   */
  public String listRoles(String tenantId) {
    log("listRoles(String) is deprecated and will be removed in future versions. Use roles() instead.");
    tenantId = getPermittedTenantId(tenantId);
    Tenant tenant = UserUtil.getTenant(tenantId);
    JSONObject obj = UserUtil.getRoleListJSON(tenant, true);
    return obj != null ? obj.toString() : null;
  }

  /**
   * Get all roles.
   * 
   * @deprecated Use roles() instead.
   * @return the roles in this tenant as a JSON string.
   */
  public final String listRoles(String tenantId, boolean filterAdmin) {
    log("listRoles(String, boolean) is deprecated and will be removed in future versions. Use roles() instead.");
    tenantId = getPermittedTenantId(tenantId);
    Tenant tenant = UserUtil.getTenant(tenantId);
    JSONObject obj = UserUtil.getRoleListJSON(tenant, filterAdmin);
    return obj != null ? obj.toString() : null;
  }

  public String makeCategories(String type) {
    try {
      // A JSONException is logged and turned into null, so rules see no exception.
      return RulesUtilHelper.makeCategories(UserUtil.getTenant(currentTenant()), type, true);
    } catch (JSONException e) {
      LOGGER.warn("Could not get categories of type: " + type + " for tenant: " + currentTenant(), e);
      return null;
    }
  }

  /**
   * @deprecated Use makeCategories(String) instead.
   */
  public String makeCategories(String tenantId, String type) {
    log("makeCategories(String, String) is deprecated and will be removed in future versions. Use makeCategories(String) instead.");
    try {
      tenantId = getPermittedTenantId(tenantId);
      Tenant tenant = UserUtil.getTenant(tenantId);
      return RulesUtilHelper.makeCategories(tenant, type, true);
    } catch (JSONException e) {
      LOGGER.warn("Could not get categories of type: " + type + " for tenant: " + tenantId, e);
      return null;
    }
  }

  /**
   * Get a list of all available form types
   * 
   * @return a list of form types
   */
  public String getFormTypesList(Subject subject) {
    JSONObject obj = TaskUtil.getFormTypeList(subject, currentTenant());
    return obj != null ? obj.toString() : null;
  }

  public String getFormTypesListForParticipant(Subject subject) {
    JSONObject obj = TaskUtil.getFormTypesListForParticipant(subject, currentTenant());
    return obj != null ? obj.toString() : null;
  }

  public String getFormTypesListForFlowAdmin(Subject subject) {
    JSONObject obj = TaskUtil.getFormTypesListForFlowAdmin(subject, currentTenant());
    return obj != null ? obj.toString() : null;
  }

  /**
   * @deprecated Use getFormTypesList(Subject) instead
   */
  public String getFormTypesList(Subject subject, String tenantId) {
    log("getFormTypesList(Subject, String) is deprecated and will be removed in future versions. Use getFormTypesList(Subject) instead.");
    tenantId = getPermittedTenantId(tenantId);
    JSONObject obj = TaskUtil.getFormTypeList(subject, tenantId);
    return obj != null ? obj.toString() : null;
  }

  public String getActivitiesList(String submissionId) {
    return getActivitiesList(getCurrentForm(), submissionId);
  }

  /**
   * @deprecated Use getActivitiesList(String) instead.
   */
  @Deprecated
  public String getActivitiesList(Form form, String submissionId) {
    log("getActivitiesList(Form, String) is deprecated and will be removed in future versions. Use getActivitiesList(String) instead.");
    try {
      // Any failure, including locale lookup, is logged and returns null.
      JSONObject obj = RuleObserver.getRuleSubmissionService()
          .findRejectToActivities(FormLocaleResolver.get(form).getLocale(), submissionId);
      if (obj != null) {
        return obj.toString();
      } else {
        return null;
      }
    } catch (Exception e) {
      LOGGER.warn("Could not get activity list for submission id: " + submissionId, e);
      return null;
    }
  }

  /**
   * @return a random UUID
   */
  public final String uuid() {
    return UUIDGenerator.generateRandomUUID();
  }

  public final String currentTime() {
    TimeZone tz = getTimeZone(getCurrentForm());
    if (tz == null) {
      tz = Constants.zulu;
    }
    SimpleDateFormat sdf = new SimpleDateFormat("HH:mm:ss");
    sdf.setTimeZone(tz);
    return sdf.format(Calendar.getInstance(tz).getTime());
  }

  /**
   * @return current time
   * @deprecated Use currentTime() instead
   */
  @Deprecated
  public final String currentTime(Object o) {
    log("currentTime(Object) is deprecated and will be removed in future versions. Use currentTime() instead.");
    // Only an Instance argument yields a time. Any other object, including null, returns null.
    if (o instanceof Instance) {
      TimeZone tz = getTimeZone((Instance) o);
      if (tz == null) {
        tz = Constants.zulu;
      }
      SimpleDateFormat sdf = new SimpleDateFormat("HH:mm:ss");
      sdf.setTimeZone(tz);
      return sdf.format(Calendar.getInstance(tz).getTime());
    }
    return null;
  }

  /**
   * @return current date
   */
  public final String currentDate() {
    TimeZone tz = getTimeZone(getCurrentForm());
    if (tz == null) {
      tz = Constants.zulu;
    }
    SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
    sdf.setTimeZone(tz);
    return sdf.format(Calendar.getInstance(tz).getTime());
  }

  /**
   * @return current date
   * @deprecated Use currentDate() instead.
   */
  @Deprecated
  public final String currentDate(Object o) {
    log("currentDate(Object) is deprecated and will be removed in future versions. Use currentDate() instead.");
    return currentDate();
  }

  /**
   * Get current date (yyyy-MM-dd) and time (HH:mm:ss) as a two element array
   * 
   * @return current date and time
   */
  public final String[] currentDateTime() {
    return getCurrentForm() instanceof Form ? new String[] { currentDate(), currentTime() } : null;
  }

  /**
   * @return current date and time
   * @deprecated Use currentDateTime() instead.
   */
  @Deprecated
  public final String[] currentDateTime(Object o) {
    log("currentDateTime(Object) is deprecated and will be removed in future versions. Use currentDateTime() instead.");
    return currentDateTime();
  }

  public final String getLocale() {
    Form form = getRuleExecution().getForm();
    FormLocaleResolver flr = FormLocaleResolver.get(form);
    if (flr != null) {
      return flr.getLocale();
    }
    return null;
  }

  /**
   * The form's own zone wins. When it has none and the form belongs to a flow, the flow's zone is
   * used. The result may be null, and callers substitute Constants.zulu.
   */
  public final java.util.TimeZone getTimeZone() {
    ConfigurationAdapter ca = ConfigurationAdapter.get(getCurrentForm());
    if (ca != null) {
      java.util.TimeZone tz = ca.getFormTz();
      if ((tz == null) && (ca.getFlow() != null)) {
        ca = ConfigurationAdapter.get(ca.getFlow());
        if (ca != null) {
          tz = ca.getFormTz();
        }
      }
      return tz;
    }
    return null;
  }

  /**
   * The instance argument is ignored; the zone always comes from the current form.
   */
  private final java.util.TimeZone getTimeZone(Instance instance) {
    return getTimeZone();
  }

  private final ZoneId zoneId() {
    TimeZone tz = getTimeZone();
    if (tz == null) {
      tz = Constants.zulu;
    }
    return tz.toZoneId();
  }

  /**
   * Get date as YYYY-MM-DD
   * 
   * @param year
   * @param month
   *          01-12
   * @param day
   *          01-31
   * @return date
   */
  public String date(String year, String month, String day) {
    if (StringUtils.isBlank(year) || StringUtils.isBlank(month) || StringUtils.isBlank(day)) {
      return null;
    }
    // Parts need no zero padding: date("2024","3","5") gives "2024-03-05". Month "13" or
    // "2023","02","30" throws DateTimeException.
    return LocalDate.of(Integer.parseInt(year), Integer.parseInt(month), Integer.parseInt(day))
        .format(DateTimeFormatter.ISO_LOCAL_DATE);
  }

  /**
   * Get time as HH:mm:ss
   * 
   * @param hour
   *          00-23
   * @param minute
   *          00-59
   * @return time
   */
  public String time(String hour, String minute) {
    if (StringUtils.isBlank(hour) || StringUtils.isBlank(minute)) {
      return null;
    }
    // Seconds are always zero and always printed: time("9","5") gives "09:05:00".
    return LocalTime.of(Integer.parseInt(hour), Integer.parseInt(minute), 0)
        .format(DateTimeFormatter.ISO_LOCAL_TIME);
  }

  /**
   * Get date and time given in the current form timezone
   * 
   * @param year
   *          YYYY
   * @param month
   *          01-12
   * @param day
   *          01-31
   * @param hour
   *          00-23
   * @param minute
   *          00-59
   * @return the date and time in ISO_INSTANT format
   */
  public String dateTime(String year, String month, String day, String hour, String minute) {
    if (StringUtils.isBlank(year) || StringUtils.isBlank(month) || StringUtils.isBlank(day) ||
        StringUtils.isBlank(hour) || StringUtils.isBlank(minute)) {
      return null;
    }
    // The fields are read as wall-clock time in the form's zone and printed as a UTC instant. With
    // a zone at UTC-5, dateTime("2024","1","15","9","30") gives "2024-01-15T14:30:00Z".
    // Non-numeric text throws NumberFormatException, and out-of-range fields throw
    // DateTimeException.
    return ZonedDateTime.of(Integer.parseInt(year), Integer.parseInt(month), Integer.parseInt(day),
        Integer.parseInt(hour), Integer.parseInt(minute), 0, 0, zoneId())
        .format(DateTimeFormatter.ISO_INSTANT);
  }

  /**
   * Check the input password to detect whether the user has changed an expired password.
   * 
   * @param inputPassword
   *          Input password.
   * @return Whether the input password is changed.
   */
  public boolean isPasswordChanged(String inputPassword) {
    // A missing password, tenant or user counts as changed. The input is compared only while the
    // stored password is expired, and it counts as changed when it does not match.
    if (inputPassword == null || currentTenant() == null || currentUser() == null) {
      return true;
    }
    UserInfo userInfo = UserDBUtil.getUserInfo(currentTenant(), currentUser());
    if (userInfo.isPasswordExpired()) {
      return !AuthenticationUtil.checkPassword(inputPassword, userInfo.password);
    } else {
      return true;
    }
  }

  /**
   * Get the date and time in the current form timezone
   * 
   * @return current date and time in ISO_INSTANT format
   */
  public String now() {
    // ISO_INSTANT always prints UTC with a trailing Z, so the form zone does not change the text.
    return ZonedDateTime.now(zoneId()).format(DateTimeFormatter.ISO_INSTANT);
  }

  /**
   * The second date is "after" the first
   * 
   * @param s1
   *          must not be blank
   * @param s2
   *          must not be blank
   * @return s2 after s1
   */
  public boolean afterDate(String s1, String s2) {
    if (StringUtils.isBlank(s1) || StringUtils.isBlank(s2)) {
      return false;
    }
    // parseDate takes xsd:date text such as "2024-03-05" and throws IllegalArgumentException on
    // malformed input. The result says whether s2 is later than s1, so equal dates give false.
    Calendar d1 = DatatypeConverter.parseDate(s1);
    Calendar d2 = DatatypeConverter.parseDate(s2);
    return d2.after(d1);
  }

  /**
   * The second date is "before" the first
   * 
   * @param s1
   *          must not be blank
   * @param s2
   *          must not be blank
   * @return s2 before s1
   */
  public boolean beforeDate(String s1, String s2) {
    if (StringUtils.isBlank(s1) || StringUtils.isBlank(s2)) {
      return false;
    }
    Calendar d1 = DatatypeConverter.parseDate(s1);
    Calendar d2 = DatatypeConverter.parseDate(s2);
    return d2.before(d1);
  }

  /**
   * Add a number of years, months or days to a date
   * 
   * @param s1
   *          must not be blank
   * @param what
   *          must not be blank
   * @param inc
   *          must be an integer
   * @return calculated date
   */
  public String addToDate(String s1, String what, String inc) {
    // Unlike the comparisons, nothing here is blank-checked. A null what or s1 fails, and a
    // non-integer inc throws NumberFormatException. Only the first letter of what counts ("y", "m"
    // or "d"), and any other unit returns the date unchanged. Calendar clamps the day, so adding 1
    // month to "2024-01-31" gives "2024-02-29".
    int n = Integer.parseInt(inc);
    Calendar date = DatatypeConverter.parseDate(s1);
    what = what.toLowerCase();
    if (what.startsWith("y"))
      date.add(Calendar.YEAR, n);
    else if (what.startsWith("m"))
      date.add(Calendar.MONTH, n);
    else if (what.startsWith("d"))
      date.add(Calendar.DAY_OF_YEAR, n);
    return DateFormatUtils.ISO_DATE_FORMAT.format(date);
  }

  public boolean afterTime(String s1, String s2) {
    if (StringUtils.isBlank(s1) || StringUtils.isBlank(s2)) {
      return false;
    }
    // LocalTime.parse accepts "HH:mm" or "HH:mm:ss" and throws DateTimeParseException on other
    // text.
    LocalTime t1 = LocalTime.parse(s1);
    LocalTime t2 = LocalTime.parse(s2);
    return t2.isAfter(t1);
  }

  public boolean beforeTime(String s1, String s2) {
    if (StringUtils.isBlank(s1) || StringUtils.isBlank(s2)) {
      return false;
    }
    LocalTime t1 = LocalTime.parse(s1);
    LocalTime t2 = LocalTime.parse(s2);
    return t2.isBefore(t1);
  }

  public boolean afterDateTime(String s1, String s2) {
    if (StringUtils.isBlank(s1) || StringUtils.isBlank(s2)) {
      return false;
    }
    // Full xsd:dateTime text is required. Comparison is by instant, so offsets are honoured:
    // "10:00+02:00" is before "09:00Z".
    Calendar d1 = DatatypeConverter.parseDateTime(s1);
    Calendar d2 = DatatypeConverter.parseDateTime(s2);
    return d2.after(d1);
  }

  public boolean beforeDateTime(String s1, String s2) {
    if (StringUtils.isBlank(s1) || StringUtils.isBlank(s2)) {
      return false;
    }
    Calendar d1 = DatatypeConverter.parseDateTime(s1);
    Calendar d2 = DatatypeConverter.parseDateTime(s2);
    return d2.before(d1);
  }

  public Long yearsBetween(String dt1, String dt2) {
    if (StringUtils.isBlank(dt1) || StringUtils.isBlank(dt2)) {
      return null;
    }
    // Only whole units are counted, and the result is negative when dt2 precedes dt1. For example,
    // yearsBetween("2020-03-01","2024-02-29") is 3.
    return ChronoUnit.YEARS.between(toLocalDate(dt1), toLocalDate(dt2));
  }

  public Long monthsBetween(String dt1, String dt2) {
    if (StringUtils.isBlank(dt1) || StringUtils.isBlank(dt2)) {
      return null;
    }
    return ChronoUnit.MONTHS.between(toLocalDate(dt1), toLocalDate(dt2));
  }

  public Long daysBetween(String dt1, String dt2) {
    if (StringUtils.isBlank(dt1) || StringUtils.isBlank(dt2)) {
      return null;
    }
    return ChronoUnit.DAYS.between(toLocalDate(dt1), toLocalDate(dt2));
  }

  private LocalDate toLocalDate(String dt) {
    // Anything from "T" on is dropped, so "2024-03-05T10:00:00Z" becomes "2024-03-05". The
    // remainder must be plain yyyy-MM-dd.
    return LocalDate.parse(StringUtils.substringBefore(dt, "T"));
  }

  /**
   * Get text after a text sequence in a string
   * 
   * @param s1
   *          string to search, may be null
   * @param s2
   *          string to search for
   * @return the text after the first occurrence of s2
   */
  public String textAfter(String s1, String s2) {
    return StringUtils.substringAfter(s1, s2);
  }

  /**
   * Get text between two text sequences in a string
   * 
   * @param s1
   *          string to search, may be null
   * @param start
   *          string before the text
   * @param end
   *          string after the text
   * @return the text between the first occurrence of start and the next occurrence of end, or null if not found
   */
  public String textBetween(String s1, String start, String end) {
    return StringUtils.substringBetween(s1, start, end);
  }

  /*
   * utility/debugging functions
   */
  /**
   * Log a message through the rule execution at the INFO level
   * 
   * @param msg
   *          the string to be logged
   */
  public void log(String msg) {
    log(null, msg);
  }

  /**
   * Log a message through the rule execution at the specified level
   * 
   * @param level
   *          the logging level
   * @param msg
   *          the string to be logged
   */
  public void log(String level, String msg) {
    // A null or empty level means INFO.
    if (level == null || level.length() == 0) {
      level = RuleObserver.LogLevel.INFO.name();
    }
    getRuleExecution().onUserMessage(RuleObserver.LogLevel.levelOf(level), msg);
  }

  /*
   * subject
   */

  /**
   * Get the current subject's tenant.
   * 
   * @return current tenant, or null if the subject is not authenticated
   */
  public final String currentTenant() {
    Subject subject = getRuleExecution().getSubject();
    // A subject that is present but unauthenticated gives null here, while currentUser() still
    // returns its id.
    return ((subject != null) && subject.isAuthenticated()) ? subject.getTenantId() : null;
  }

  /**
   * Get the current user.
   * 
   * @return current user
   */
  public final String currentUser() {
    return (getRuleExecution().getSubject() != null) ? getRuleExecution().getSubject().getId() : null;
  }

  /**
   * Get all the roles of the current tenant.
   * 
   * @return array of roles for the current tenant
   */
  public final String[] roles() {
    return UserUtil.getRoleList(currentTenant(), true).toArray(EMPTY_STRING_ARRAY);
  }

  /**
   * Get all users of the current tenant.
   * 
   * @return array of users for the current tenant
   */
  public String[] userIds() {
    List<String> ids = UserUtil.getUsers(currentTenant());
    return (ids != null) ? ids.toArray(EMPTY_STRING_ARRAY) : EMPTY_STRING_ARRAY;
  }

  /**
   * Get all users of the current tenant with a role.
   * 
   * @param role
   *          the role of interest
   * @return array of users in the role for the current tenant
   */
  public final String[] userIds(String role) {
    return userIds(new String[] { role });
  }

  /**
   * Get all users of the current tenant with any of a set of roles.
   * 
   * @param roles
   *          the set of roles of interest
   * @return array of users having any of roles in the current tenant
   */
  public final String[] userIds(String[] roles) {
    // Null roles are treated as an empty set, and a null result from the lookup becomes an empty
    // array.
    roles = (roles != null) ? roles : EMPTY_STRING_ARRAY;
    List<String> ids = UserUtil.getUsers(currentTenant(), Arrays.asList(roles));
    return (ids != null) ? ids.toArray(EMPTY_STRING_ARRAY) : EMPTY_STRING_ARRAY;
  }

  /*
   * spaces
   */
  /**
   * Get all spaces of a tenant.
   * 
   * @param tenantId
   *          The tenant id
   * @return An array of option values, one per space.
   */
  public final String[] geAllUserSpacesByTenant(String tenantId) {
    tenantId = getPermittedTenantId(tenantId);
    List<String[]> spacesInfo = UserDBUtil.getAllSpaceInfosByTenant(tenantId);
    String optionValues[] = new String[spacesInfo.size()];
    int i = 0;
    for (String[] spaceInfo : spacesInfo) {
      // Each row must have at least three entries. The row {"s1","Sales","Team"} becomes "s1=Sales
      // - Team".
      optionValues[i++] = spaceInfo[0] + "=" + spaceInfo[1] + " - " + spaceInfo[2];
    }
    return optionValues;
  }

  /*
   * user management
   */
  /**
   * Get the details of a user in the current tenant.
   * 
   * @param userId
   *          user key
   * @return user details
   * @throws JSONException
   */
  public final JSONObject userDetails(String userId) throws JSONException {
    // An anonymous caller gets RuleExecutionException rather than null.
    if (currentTenant() != null) {
      return UserUtil.getUserJSON(currentTenant(), userId);
    } else {
      throw new RuleExecutionException("Call to obvefen.userDetails can't be exceuted by anonymous user");
    }
  }

  /**
   * Get all available time zones.
   * 
   * @return An array of Java time zones (ids).
   */
  public final String[] getTimezones() {
    return TimeZone.getAvailableIDs();
  }

  /**
   * Compare two values for equality.
   * <p>
   * If either value is an array and the other isn't, then the array must contain exactly one element equal to the
   * other value.
   * </p>
   * <p>
   * For example, multiValueEquals(new String[]{"abc"}, "abc") is true.
   * </p>
   * 
   * @param lhs
   * @param rhs
   * @return true if the two objects are a match
   */
  public boolean multiValueEquals(Object lhs, Object rhs) {
    // A mixed array/scalar pair is cast to String[] and String, so other element types throw
    // ClassCastException. The array must hold exactly one element: {"abc","def"} against "abc" is
    // false. Two arrays compare element by element, and two nulls are equal.
    if ((lhs != null) && (rhs != null)) {
      if (lhs.getClass().isArray() && !rhs.getClass().isArray()) {
        return mixedValueEquals((String[]) lhs, (String) rhs);
      }
      if (rhs.getClass().isArray() && !lhs.getClass().isArray()) {
        return mixedValueEquals((String[]) rhs, (String) lhs);
      }
    }
    return Objects.deepEquals(lhs, rhs);
  }

  private boolean mixedValueEquals(String[] lhs, String rhs) {
    return (lhs.length == 1) && rhs.equals(lhs[0]);
  }
}
