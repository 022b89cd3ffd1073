/*
 * Validates and bulk-loads tenant users from CSV text whose first line names the columns.
 * validateUsers reads the heading line, turns each non-blank row into a UserInfo and checks it
 * with validateUserInfo against the tenant's existing user ids, its role names and the ids in the
 * same file, collecting per-row statuses into OperationResults. loadUsers reruns that validation.
 * Only when it reports no error and the security manager can write does it delete, insert and
 * update users in BATCH_SIZE chunks and create missing roles, then refresh the security manager,
 * save the tenant and mail new users a password link. loadUsersAsync queues the same load on a
 * single-thread executor and emails the per-row results as a CSV attachment.
 */
package com.galranex.forms.service;

import com.obvefen.billing.database.LicenseDBUtil;
import com.obvefen.billing.database.UserInfo;
import com.obvefen.forms.database.UserDBUtil;
import com.obvefen.security.SecurityManagerFactory;
import com.obvefen.security.SubjectInfo;
import com.obvefen.security.SubjectResource;
import com.obvefen.service.MailService;
import com.galranex.forms.storage.PersisterManager;
import com.galranex.forms.user.Tenant;
import com.galranex.forms.web.ApplicationContainer;
import com.galranex.forms.web.LoginResource;
import com.galranex.forms.web.Users;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.LineNumberReader;
import java.text.SimpleDateFormat;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.stream.Collectors;

import javax.activation.DataSource;
import javax.mail.MessagingException;
import javax.mail.util.ByteArrayDataSource;

import org.apache.commons.lang.StringUtils;
import org.apache.commons.validator.routines.EmailValidator;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;

/**
 * This class provides the capability to validate/load users from a csv file.
 * 
 * Field Details:
 * 
 * userId : required field
 *   If the userId already exists, the user will be updated (must explicitly specify transaction as DELETE if
 *   the existing user is to be deleted).  The roles which are currently associated with an existing userId
 *   are replaced by the roles specified.
 * 
 * tenant: optional field.
 *   If specified, the tenant value must be the tenant being loaded.
 *   
 * lastName : optional field (max 100 chars).
 * 
 * firstName : optional field (max 100 chars).
 *   
 * email: required field (unless a default email is given), not checked for a DELETE transaction.
 * 
 * enabled: optional field
 * 
 * roles: optional field
 *   NOTE: a role will be created as a new role, if the role name does not exist for the tenant.
 *   
 * reportsTo : optional field
 *   If specified, the report-to user must exist, or be in the same uploaded set of data.
 * 
 * transaction: optional field
 *   DELETE removes an existing user; fields other than userId and tenant are ignored.
 * 
 * notifyIfNewUser: optional field
 * 
 * Inserts and updates to the database are batched.
 */

public class UserLoader {
  private static final Logger LOG = LoggerFactory.getLogger("com.obvefen.forms.service.UserLoader");
  
  /**
   * Allowed CSV column names. validateUsers also accepts a "password" column that is not in this
   * list, and matching is exact and case-sensitive.
   */
  private static final List<String> User_CSV_Headings;

  static {
    User_CSV_Headings = new ArrayList<String>();
    String userFieldsStr = "userId,tenant,firstName,lastName,email,enabled,reportsTo,roles,transaction,notifyIfNewUser";
    User_CSV_Headings.addAll(Arrays.asList(userFieldsStr.split(",")));
  }

  /**
   * Filled by Spring injection and used both for new-user notifications and for the asynchronous
   * job's result email, so it is null if the loader is built outside the container.
   */
  @Autowired
  private MailService mailService;
  /**
   * Row cap per call, counted by the read loop in validateUsers, where blank lines count too.
   */
  private int maxUsersAllowed = 150000;
  
  /**
   * Sets the maximum user rows allowed to be loaded at one time into the database.
   * @param maxUsersAllowed Maximum user rows allowed (default is 150000).
   */
  public void setMaxUsersAllowed(int maxUsersAllowed) {
    this.maxUsersAllowed = maxUsersAllowed;
  }

  /**
   * Rows per database batch for role inserts, user inserts and user updates. Each batch loop
   * removes this many rows per pass, so the value must be positive.
   */
  private int BATCH_SIZE = 500;

  /**
   * The Integer is unboxed on assignment, so a null size throws NullPointerException.
   */
  public void setUserLoadBatchSize(Integer size) {
    BATCH_SIZE = size;
  }

  /**
   * Used only in the welcome text of new-user emails.
   */
  private String productName = "obvefen";
  public void setProductName(String productName) {
    this.productName = productName;
  }

  /**
   * Represents the state of the validation and loading operations.
   */
  public static class OperationResults {
    /**
     * validateUsers sets this for bad headings, an unreadable stream, any row with ERROR status or
     * too many rows; loadUsers also sets it for a read-only security manager.
     */
    private boolean error;
    /**
     * One entry per non-blank data row in file order. loadUsers resets and re-marks these same
     * objects while loading, so after a load the list holds load results rather than validation
     * results.
     */
    private List<ValidatedUserInfo> validatedUserResults;
    private String statusMsg;

    public OperationResults(boolean error, String statusMsg, List<ValidatedUserInfo> validatedUserResults) {
      this.error = error;
      this.statusMsg = statusMsg;
      this.validatedUserResults = validatedUserResults;
    }

    /**
     * Indicates whether the validation/load operation had errors.
     * @return boolean True if an error occurred.
     */
    public boolean isError() {
      return error;
    }

    /**
     * Returns a summary of results of validation/load operations.
     * @return String Status message summarizing the validation/load operation.
     */
    public String getStatusMsg() {
      return statusMsg;
    }

    void setError(boolean error) {
      this.error = error;
    }

    void setStatusMsg(String statusMsg) {
      this.statusMsg = statusMsg;
    }

    /**
     * Returns the field itself, and loadUsers iterates and mutates its entries.
     */
    List<ValidatedUserInfo> getValidatedUserResults() {
      return validatedUserResults;
    }
    
    /**
     * Produces a header line from ValidatedUserInfo.getColumnNames followed by one line per row,
     * each ending in a newline; the async worker attaches this text as the results file.
     */
    public String getValidatedUserResultsAsCsv() {
      StringBuilder csvData = new StringBuilder();
      ValidatedUserInfo.addHeaderToCsvData(csvData);
      for (ValidatedUserInfo vui : validatedUserResults) {
        vui.addToCsvData(csvData);
      }
      return csvData.toString();
    }

    /**
     * Row objects are placed under "users", each built by ValidatedUserInfo.toJson.
     */
    public JSONObject toJson() throws JSONException {
      JSONObject jObj = new JSONObject();
      jObj.put("error", error);
      jObj.put("statusMsg", statusMsg);

      JSONArray jArr = new JSONArray();
      for (ValidatedUserInfo vui : validatedUserResults) {
        jArr.put(vui.toJson());
      }

      jObj.put("users", jArr);

      return jObj;
    }
  }

  /**
   * Validated User Info provides for inserting (results) of validation into a single entity - combining
   * the UserInfo and the validation results for a row.
   */
  public static class ValidatedUserInfo {
    /**
     * The parsed row; validation and loading both change its fields (tenant, email, password
     * settings) in place.
     */
    private UserInfo ui;
    
    /**
     * ERROR on any row blocks loading of the whole file; WARNING marks rows that load with
     * caveats; OK is the starting state.
     */
    private enum UiStatus {
      ERROR, WARNING, OK
    }
    
    /**
     * Set by loadUsers when a reset token was issued; notifyResetPassword mails only rows with
     * this flag whose status is still OK.
     */
    public boolean notifyNewUser = false;
    public UiStatus status;

    private ValidatedUserInfo(UserInfo ui) {
      this.ui = ui;
    }

    void setStatus(UiStatus status) {
      this.status = status;
    }

    /**
     * Messages shown in both the CSV and JSON output; the CSV joins them with |.
     */
    public List<String> errMsgs = new ArrayList<String>();

    /**
     * Replaces any earlier messages with this single one, as loadUsers does when a delete fails.
     */
    void setErrMsg(String errMsg) {
      errMsgs.clear();
      errMsgs.add(errMsg);
    }

    void clearErrMsgs() {
      errMsgs.clear();
    }

    void addErrMsg(String errMsg) {
      errMsgs.add(errMsg);
    }
    
    /**
     * The order must match the field order written by addToCsvData, because the header and the
     * rows are built separately; roles appear only in the JSON form.
     */
    public static String[] getColumnNames() {
      return new String[] {
          "userId",
          "status",
          "errMsgs",
          "tenant",
          "firstName",
          "lastName",
          "email",
          "enabled",
          "reportsTo",
          "transaction",
          "notifyIfNewUser"
      };
    }

    public static void addHeaderToCsvData(StringBuilder csvData) {
      StringBuilder sb = new StringBuilder();
      for (String name : getColumnNames()) {
        if (sb.length() > 0)
          sb.append(",");
        sb.append(name);
      }
      csvData.append(sb).append("\n");
    }

    /**
     * Writes the row's fields through appendField in the same order as getColumnNames.
     */
    public void addToCsvData(StringBuilder csvData) {
      StringBuilder sb = new StringBuilder();
      appendField(sb,ui.userId);
      appendField(sb,status);
      appendField(sb,errMsgs);
      appendField(sb,ui.tenant);
      appendField(sb,ui.firstName);
      appendField(sb,ui.lastName);
      appendField(sb,ui.email);
      appendField(sb,ui.enabled);
      appendField(sb,ui.reportsTo);
      appendField(sb,ui.transaction);
      appendField(sb,ui.notifyIfNewUser);
      csvData.append(sb).append("\n");
    }

    /**
     * A comma is added only when the builder already has text. Strings get each comma escaped as a
     * backslash-comma; String arrays and Lists are joined with |, so errMsgs ["a","b"] becomes
     * a|b; other non-null values use toString, and null adds nothing.
     */
    @SuppressWarnings("rawtypes")
    private void appendField(StringBuilder sb, Object value) {
      if (sb.length() > 0)
        sb.append(",");
      if (value instanceof String) {
        value = ((String)value).replace(",", "\\,");
        sb.append((String)value);
      }
      else if (value instanceof String[]) {
        StringBuilder list = new StringBuilder();
        for (String v : (String[])value) {
          if (list.length()>0)
            list.append("|");
          list.append(v);
        }
        sb.append(list);
      }
      else if (value instanceof List) {
        StringBuilder list = new StringBuilder();
        for (Object v : (List)value) {
          if (list.length()>0)
            list.append("|");
          list.append(v.toString());
        }
        sb.append(list);
      }
      else if (value != null){
        sb.append(value.toString());
      }
    }

    /**
     * Scalar fields go through put, which skips null values; roles and errMsgs always appear, as
     * empty arrays when there are none.
     */
    public JSONObject toJson() throws JSONException {
      JSONObject jObj = new JSONObject();
      put(jObj,"userId", ui.userId);
      put(jObj,"tenant", ui.tenant);
      put(jObj,"firstName", ui.firstName);
      put(jObj,"lastName", ui.lastName);
      put(jObj,"email", ui.email);
      put(jObj,"enabled", ui.enabled);
      put(jObj,"reportsTo", ui.reportsTo);
      put(jObj,"transaction", ui.transaction);
      put(jObj,"notifyIfNewUser",ui.notifyIfNewUser);
      put(jObj,"status", status);
      
      JSONArray jArr = new JSONArray();
      if (ui.roles != null) {
        for (String role : ui.roles)
          jArr.put(role);
      }
      jObj.put("roles",jArr);
      
      jArr = new JSONArray();
      for (String msg : errMsgs)
        jArr.put(msg);
      jObj.put("errMsgs",jArr);
      return jObj;
    }
    
    /**
     * Backslash-escapes double quotes in strings before putOpt, which adds no key for a null
     * value. Any exception from the put is discarded, so one failing field does not stop the
     * others.
     */
    private void put(JSONObject jObj, String name, Object value) {
      try {
        if (value instanceof String)
          value=((String)value).replace("\"", "\\\"");
        jObj.putOpt(name, value);
      } catch (Exception e) {}
      
    }
  }
  
  /**
   * Validates csv file data containing user information.
   * 
   * 
   * @param usersDataStream Stream to CSV Data containing user information.
   * @param tenant Tenant that the validated users relate to.
   * @return OperationResults Provides the validation results.
   * @see #loadUsers
   * @see #loadUsersAsync
   */
  public OperationResults validateUsers(InputStream usersDataStream, Tenant tenant) {
    // Fetches the tenant's current user ids itself and passes no default email, so any non-DELETE
    // row without an email is an error.
    return validateUsers(usersDataStream,tenant,UserDBUtil.getAllUserIds(tenant.getId()),null);
  }

  /**
   * Returns with an empty row list when the stream is unreadable or a heading is invalid;
   * otherwise every non-blank row gets a ValidatedUserInfo. existingUserIds is only read here,
   * never changed.
   */
  private OperationResults validateUsers(InputStream usersDataStream, Tenant tenant, Map<String,Boolean> existingUserIds, String defaultEmail) {
    boolean foundError = false;
    boolean foundWarning = false;
    String statusMsg = "";
    
    // Read/validate the first line... the first line should have the column heading names
    // which the load info should be associated with.  This line is passed along with
    // each row to the csv line parser.
    String columnHeadings = null;
    LineNumberReader lnr = null;
    try {
      // The heading line is kept whole because UserInfo.fromCsvLine receives it with every row to
      // map values to fields.
      lnr = new LineNumberReader(new InputStreamReader(usersDataStream,"UTF-8"));
      columnHeadings = lnr.readLine();
      // Strips non-ASCII characters, such as a byte-order mark at the start of the file, so the
      // first heading still matches. An empty stream makes readLine return null; this call then
      // throws and is caught, and the empty-file message below replaces the exception text.
      columnHeadings = columnHeadings.replaceAll("[^\\x00-\\x7F]", ""); 
    }
    catch (Exception e) {
      statusMsg = "Exception reading users CSV data/file. " + e.getMessage();
      foundError = true;
    }
    
    if (columnHeadings != null) {
      // Headings are compared exactly, so "userId, tenant" fails on " tenant" because of its
      // leading space. Only the first bad heading is reported.
      String[] headings = columnHeadings.split(",");
      for (String heading : headings) {
        if (!"password".equals(heading) && !User_CSV_Headings.contains(heading)) {
          statusMsg = "Invalid column heading [" + heading + "].";
          foundError = true;
          break;
        }
      }
    }
    else {
      statusMsg = "Invalid or empty users file.";
      foundError = true;
    }
        
    // Stays empty when the file or its headings fail, so the CSV result then holds only the header
    // line.
    List<ValidatedUserInfo> vuis = new ArrayList<ValidatedUserInfo>();
    
    // Read/validate the data set...
    if (!foundError) {
    
      // Loaded once and used for the role checks on every row.
      List<String> existingRoles = UserDBUtil.getAllRoles(tenant.getId(), null);
      List<UserInfo> newUsers = new ArrayList<UserInfo>();
      // Holds every userId in the file before any row is checked, so reportsTo may name a user
      // defined on a later row.
      Set<String> allNewUserIds = new HashSet<String>();
      
      int maxUsers = maxUsersAllowed;
      String row;
      try {
        // The cap is decremented before the blank-line check, so blank lines count toward it. With
        // maxUsersAllowed 2 and three rows, the third row is read, maxUsers drops to -1 and that
        // row is not kept; with exactly two rows the null read short-circuits and maxUsers stays
        // 0.
        while ((null != (row = lnr.readLine())) && (--maxUsers >= 0)) {
          if (row.trim().length() > 0) {
            UserInfo ui = UserInfo.fromCsvLine(columnHeadings,row);
            newUsers.add(ui);
            allNewUserIds.add(ui.userId);
          }
        }
        
      }
      catch (IOException e) {
        statusMsg = "IO Exception reading users CSV data/file. " + e.getMessage();
        foundError = true;
      }
      
      // Ids of rows already validated, so a repeated userId on a later row gets the duplicate
      // warning while its first occurrence does not.
      Set<String> addedUsers = new HashSet<String>();
      for (UserInfo ui : newUsers) {
        ValidatedUserInfo vui = validateUserInfo(ui,tenant,existingUserIds,allNewUserIds,existingRoles,addedUsers,defaultEmail);
        vuis.add(vui);
        addedUsers.add(vui.ui.userId);
        if (vui.status == ValidatedUserInfo.UiStatus.ERROR)
          foundError = true;
        else if (vui.status == ValidatedUserInfo.UiStatus.WARNING)
          foundWarning = true;
      }
      
      // Any row ERROR has already set foundError; warnings alone leave it false, so a file with
      // only warnings can still be loaded.
      if (foundError)
        if (foundWarning)
          statusMsg = "Validation occurred with errors and warnings.";
        else
          statusMsg = "Validation occurred with errors.";
      else if (foundWarning)
        statusMsg = "Validation occurred with warnings.";
      else if (newUsers.size() == 0)
        statusMsg = "Users file is empty.";
      else
        statusMsg = "Validation successful.";
      
      // Appended after the summary is chosen so that the summary of the rows read is kept;
      // exceeding the cap blocks loading even if every kept row passed.
      if (maxUsers < 0) {
        statusMsg = statusMsg + "  The number of users exceeds the maximum (" + maxUsersAllowed + ") allowed to validate/load at one time.";
        foundError = true;
      }
    }

    return new OperationResults(foundError,statusMsg,vuis);
  }

  /**
   * Loads user information from passed csv stream.
   * 
   * @param usersDataStream Stream to CSV Data containing user information.
   * @param tenant Tenant that the loaded users relate to.
   * @param baseUrl The 'host' url of the loading operation/request, so that email
   * URLs can be generated if new users are to be notified.
   * 
   * @return OperationResults Provides the loading results.
   * @see #validateUsers
   * @see #loadUsersAsync
   */
  public OperationResults loadUsers(InputStream usersDataStream, Tenant tenant, String baseUrl) {
    // Passes no default email, so rows lacking an email fail validation.
    return loadUsers(usersDataStream, tenant, baseUrl,null);
  }

  /**
   * The existingUserIds map given to validation is later changed here: each new user is added with
   * value false. Loading runs only if validation and the security manager allow it. Deletes then
   * run one by one, followed by batched role inserts, user inserts and updates, security-manager
   * refreshes, a tenant save and notification mail.
   */
  public OperationResults loadUsers(InputStream usersDataStream, Tenant tenant, String baseUrl, String defaultEmail) {
    Map<String,Boolean> existingUserIds = UserDBUtil.getAllUserIds(tenant.getId());
    // A separate role list from the one validation used; roles are appended as they are collected,
    // so each new name is queued once.
    List<String> existingRoles = UserDBUtil.getAllRoles(tenant.getId(), null);
    
    OperationResults results = validateUsers(usersDataStream,tenant,existingUserIds,defaultEmail);
    com.obvefen.security.SecurityManager sm = SecurityManagerFactory.getSecurityManager(tenant);
    // A read-only security manager turns the result into an error, so the else branch below writes
    // nothing.
    if (sm.isReadOnly()) {
      String msg = results.getStatusMsg();
      results.setStatusMsg( msg + (msg != null && msg.length() > 0 ? "  " : "") + "User load not supported with the configured security manager.");
      results.setError(true);
    }
    
    boolean hadUserLoadingIssues = false;

    // The suffix is appended to whatever validation or the read-only check wrote.
    if (results.isError())
      results.setStatusMsg(results.getStatusMsg() + "  Users data NOT loaded.");
    else {
      
      Set<String> insertedUsers = new HashSet<String>();
      Set<String> updatedUsers = new HashSet<String>();
      Set<String> deletedUsers = new HashSet<String>();
      Set<String> insertedRoles = new HashSet<String>();
      
      Map<String,ValidatedUserInfo> newUserRoles = new HashMap<String,ValidatedUserInfo>();
      List<ValidatedUserInfo> updateUsers = new ArrayList<ValidatedUserInfo>();
      List<ValidatedUserInfo> insertUsers = new ArrayList<ValidatedUserInfo>();
      List<ValidatedUserInfo> deleteUsers = new ArrayList<ValidatedUserInfo>();
      
      // Collect roles as being inserted into the database, and existing users that will be updated...
      boolean existingUser = false;
      LOG.info("Collecting roles and users into batchable database operations.");
      for (ValidatedUserInfo vui : results.getValidatedUserResults()) {
        
        // Validation messages and statuses are discarded here, so the returned results list only
        // problems met during loading; for example a role-will-be-created warning becomes OK.
        vui.clearErrMsgs();
        vui.setStatus(ValidatedUserInfo.UiStatus.OK);
        
        existingUser = existingUserIds.containsKey(vui.ui.userId);
        
        // A DELETE for an unknown user is skipped without any message, as the validation warning
        // announced.
        if ("DELETE".equalsIgnoreCase(vui.ui.transaction)) {
          if (existingUser)
            deleteUsers.add(vui);
        }
        else {
          
          // Add any roles that do not currently exist to the collection of roles.
          if (vui.ui.roles != null)
            for (String role : vui.ui.roles) {
              // The first row naming a new role owns it in newUserRoles. Adding the role to
              // existingRoles stops later rows from re-adding it, so a failed insert of that role
              // is reported only on that first row.
              if ((role != null) && (role.length() > 0) && !existingRoles.contains(role)) {
                newUserRoles.put(role,vui);
                existingRoles.add(role);
              }
            }
          
          // A user present in the map with value false is treated as new for notification. If a
          // userId appears twice with notifyIfNewUser, the first row is inserted and mapped to
          // false; the second row goes to updateUsers but still gets a token and the notify flag.
          if ((vui.ui.notifyIfNewUser) && (!existingUser || !existingUserIds.get(vui.ui.userId))){
            vui.ui.setNewPasswordResetToken();
            vui.notifyNewUser = true;
          }
          
          if (existingUser) {
            updateUsers.add(vui);
          } else {
            // Validation of the user info passes... set password, password expires on date, 
            // and signup date directly into domain object
            vui.ui.password = null;
            vui.ui.passwdStrength = 0;
            vui.ui.passwdExpiresOn = LocalDate.now();
            vui.ui.signupDate = new Date();
            vui.ui.taskNotification = null;
            insertUsers.add(vui);
            // Recording the id makes a later row with the same userId count as existing, so it
            // goes to the update list.
            existingUserIds.put(vui.ui.userId, false);
          }
          
        }
      }
      
      // ==========================================
      // perform the deletes -- one at a time
      // ==========================================
      
      if (deleteUsers.size() > 0)
        LOG.info("Deleting " + deleteUsers.size() + " users.");
      
      // Each delete is a separate call. A failure replaces that row's messages, marks it ERROR and
      // does not stop the remaining deletes.
      for (ValidatedUserInfo vui : deleteUsers) {
        try {
          LOG.trace("Deleting user: " + vui.ui.userId);
          SubjectResource.removeUser(vui.ui.userId, tenant, true, true);
          deletedUsers.add(vui.ui.userId);
        }
        catch (Exception e) {
          vui.setErrMsg("Delete user failed, " + e.getMessage());
          vui.setStatus(ValidatedUserInfo.UiStatus.ERROR);
          hadUserLoadingIssues = true;
        }
      }
      
      // ==========================================
      // perform the new roles insert (batched)
      // ==========================================
      boolean rolesAdded = false;
      
      // Copied into a list so that batches can be taken as subList views from the front.
      List<Map.Entry<String,ValidatedUserInfo>> newUserRolesList = new ArrayList<Map.Entry<String,ValidatedUserInfo>>(newUserRoles.entrySet());
      if (newUserRolesList.size() > 0)
        LOG.info("Inserting " + newUserRolesList.size() + " new roles.");
      
      while (newUserRolesList.size() > 0) {
        
        List<Map.Entry<String,ValidatedUserInfo>> newUserRolesBatch;
        // With BATCH_SIZE 500 and 1200 new roles, the batches hold 500, 500 and 200 roles.
        if (newUserRolesList.size() > BATCH_SIZE)
          newUserRolesBatch = newUserRolesList.subList(0, BATCH_SIZE);
        else
          newUserRolesBatch = newUserRolesList.subList(0, newUserRolesList.size());

        LOG.trace("Inserting " + newUserRolesBatch.size() + " roles.");


        // Insert the new roles...
        Map<String,String> batchRoleDescriptions = new LinkedHashMap<String,String>(newUserRolesBatch.size());
        // Each role's description is its own name, and the LinkedHashMap keeps batch order so that
        // result index i refers to batch entry i.
        for (Map.Entry<String,ValidatedUserInfo>entry : newUserRolesBatch)
          batchRoleDescriptions.put(entry.getKey(), entry.getKey());
        
        boolean[] batchResults = UserDBUtil.insertNewRolesBatch(tenant.getId(),batchRoleDescriptions);
        // Result entries beyond the batch size are ignored. A failed role only makes its owning
        // row a WARNING, and any success sets rolesAdded so that roles are refreshed later.
        for (int rIndex = 0; rIndex < batchResults.length; rIndex++) {
          if (rIndex < newUserRolesBatch.size()) {
            if (!batchResults[rIndex]) {
              ValidatedUserInfo currentVui = newUserRolesBatch.get(rIndex).getValue();
              currentVui.addErrMsg("Insert of a new role failed: " + newUserRolesBatch.get(rIndex).getKey());
              currentVui.setStatus(ValidatedUserInfo.UiStatus.WARNING);
              hadUserLoadingIssues = true;
            }
            else {
              rolesAdded = true;
              insertedRoles.add(newUserRolesBatch.get(rIndex).getKey());
            }
          }
        }
        
        // Clearing the subList view removes these entries from newUserRolesList; without this the
        // while loop would repeat the same batch forever.
        newUserRolesBatch.clear();

      }

      // ==========================================
      // perform the new users insert (batched)
      // ==========================================
      if (batchInsertUsers(tenant, insertUsers, insertedUsers))
        hadUserLoadingIssues = true;
      
      // ==========================================
      //  perform the update of the existing users (batched)
      // ==========================================
      
      if (batchUpdateUsers(tenant, updateUsers, updatedUsers))
        hadUserLoadingIssues = true;
      // Refreshes the security manager's users after all writes; roles are refreshed only when at
      // least one role insert succeeded.
      sm.updateUsers(tenant.getId());
      if (rolesAdded)
        sm.updateRoles(tenant.getId());

      try {
        // ==========================================
        // save the tenant to trigger distributed cache invalidation.
        // ==========================================
        PersisterManager.getPersister().save(tenant);
      } catch (IOException e) {
        // A failed save is only logged, and the load still reports success.
        LOG.warn("IOException while triggering dist-cache invalidation");
      }
      
      // Runs after all batches, so rows demoted to WARNING or ERROR during loading are not mailed.
      notifyResetPassword(baseUrl, results.validatedUserResults);

      // The counts come from the success sets, so a row whose write failed is not counted.
      if (hadUserLoadingIssues)
        results.setStatusMsg("Users Loaded successfully with some issues.  See detailed results for details. " +
            insertedUsers.size() + " Added, " +
            updatedUsers.size() + " Updated, " +
            deletedUsers.size() + " Deleted, " +
            insertedRoles.size() + " Roles Added.");
      else
        results.setStatusMsg("Users Loaded successfully. " +
            insertedUsers.size() + " Added, " +
            updatedUsers.size()  + " Updated, " +
            deletedUsers.size()  + " Deleted, " +
            insertedRoles.size() + " Roles Added.");
             
    }
    
    return results;
  }

  /**
   * Builds one message per OK row flagged notifyNewUser, with a link from
   * LoginResource.forgotPasswordUrl that carries the token set in loadUsers, then sends them all
   * in one call. A MessagingException while building is rethrown as IllegalArgumentException,
   * which stops the stream before anything is sent.
   */
  private void notifyResetPassword(String baseUrl, List<ValidatedUserInfo> users){
    List<MailService.MessageBuilder> mbs = users.stream()
    .filter(u -> u.notifyNewUser && u.status == ValidatedUserInfo.UiStatus.OK)
    .map(u -> {
      MailService.MessageBuilder builder = mailService.createMessageBuilder();
      try {
        builder.addTo(u.ui.email);
        builder.setSubject("New user notification");
        builder.setHtml("<p>Welcome to " + productName + ".<br/>" + 
                        "Your user name is: " + u.ui.userId + "@" + u.ui.tenant + "<br/>" +
                        "Please create a password by clicking <a href='" + 
                          LoginResource.forgotPasswordUrl(baseUrl, u.ui.userId, u.ui.tenant, u.ui.getPasswordResetToken().getToken()) + 
                        "'>this link</a>.");
        return builder;
      } catch (MessagingException e) {
        throw new IllegalArgumentException(e);
      }
    })
    .collect(Collectors.toList());

    mailService.send(mbs);
  }

  /**
   * Each pass takes the first BATCH_SIZE rows, updates them, deletes and re-inserts their roles so
   * that the file's roles replace the old ones, handles the designer entry, then drops the
   * processed rows. Because the batch is the front of updateUsersList, index i in a result array
   * maps to updateUsersList.get(i). The list passed in ends up empty; the method returns true if
   * any row had a problem.
   */
  private boolean batchUpdateUsers(Tenant tenant, List<ValidatedUserInfo> updateUsersList, Set<String> updatedUsers) {
    boolean hadUserLoadingIssues = false;

    if (!updateUsersList.isEmpty()) {
      LOG.info("Updating " + updateUsersList.size() + " users");
    }

    while (!updateUsersList.isEmpty()) {
      
      // A new list of the UserInfo objects of the first BATCH_SIZE rows, separate from
      // updateUsersList itself.
      List<UserInfo> usersBatch = subList(updateUsersList, BATCH_SIZE);

      LOG.trace("Updating batch of " + usersBatch.size() +" users.");
      
      // A failed update marks the row ERROR; a successful one is counted by its userId.
      boolean[] batchResults = UserDBUtil.updateUsersBatch(tenant.getId(), usersBatch);
      for (int rIndex=0; rIndex < batchResults.length; rIndex++) {
        if (rIndex < usersBatch.size()) {
          if (!batchResults[rIndex]) {
            ValidatedUserInfo vui = updateUsersList.get(rIndex);
            vui.addErrMsg("Update of user failed.");
            vui.setStatus(ValidatedUserInfo.UiStatus.ERROR);
            hadUserLoadingIssues = true;
          }
          else
            updatedUsers.add(usersBatch.get(rIndex).userId);
        }
      }
      
      // delete existing roles for user
      LOG.trace("Deleting roles for batch of " + usersBatch.size() + " existing users that are being updated.");
      
      // Role deletes run for the whole batch, including rows whose update failed. A failure lowers
      // OK to WARNING but never overrides ERROR.
      batchResults = UserDBUtil.deleteRolesForUsersBatch(tenant.getId(), usersBatch);
      for (int rIndex=0; rIndex < batchResults.length; rIndex++) {
        if (rIndex < usersBatch.size()) {
          if (!batchResults[rIndex]) {
            ValidatedUserInfo vui = updateUsersList.get(rIndex);
            vui.addErrMsg("Update of user's roles failed.");
            if (vui.status == ValidatedUserInfo.UiStatus.OK)
              vui.setStatus(ValidatedUserInfo.UiStatus.WARNING);
            hadUserLoadingIssues = true;
          }
        }
      }

      // insert new roles for user(s)
      LOG.trace("Inserting roles for batch of " + usersBatch.size() + " existing users that are being updated.");

      batchResults = UserDBUtil.insertUsersRolesBatch(tenant.getId(), usersBatch);

      // rIndex advances only for rows with a non-empty role list, so the insertUsersRolesBatch
      // results are matched, in list order, to rows that have roles.
      int rIndex = 0;
      for (ValidatedUserInfo vui : updateUsersList) {
        if ((vui.ui.roles != null) && !vui.ui.roles.isEmpty()) {
          if ((rIndex < batchResults.length) && !batchResults[rIndex]) {
            vui.addErrMsg("Update of user's roles failed.");
            if (vui.status == ValidatedUserInfo.UiStatus.OK)
              vui.setStatus(ValidatedUserInfo.UiStatus.WARNING);
            hadUserLoadingIssues = true;
          }
          rIndex++;
        }
      }

      for (ValidatedUserInfo vui : updateUsersList) {
        try {
          // Add designer entry if include this role
          if ((vui.ui.roles != null) && vui.ui.roles.contains("obvefen.Designer")) {
            // Rows with the obvefen.Designer role also get an entry through Users.getOrCreateUser;
            // an exception there marks the row ERROR.
            LOG.trace("Adding designer role for " + vui.ui.userId);
            Users.getInstance().getOrCreateUser(tenant, vui.ui.userId);
          }
        } catch (Exception e) {
          vui.addErrMsg("Error updating user with obvefen.Designer role.");
          vui.setStatus(ValidatedUserInfo.UiStatus.ERROR);
          hadUserLoadingIssues = true;
        }
      }

      // Drops the rows just processed: with 1200 rows and BATCH_SIZE 500 the list shrinks to 700,
      // then 200, then 0, which ends the loop.
      clear(updateUsersList, BATCH_SIZE);

    }
    return hadUserLoadingIssues;
  }

  /**
   * Copies the UserInfo of at most limit rows from the front of the list.
   */
  private List<UserInfo> subList(List<ValidatedUserInfo> sui, int limit){
    return sui.stream()
      .map(e -> e.ui).limit(limit)
      .collect(Collectors.toList());
  }

  /**
   * Removes the first limit rows in place through a subList view, or empties the list when it is
   * shorter than limit.
   */
  private void clear(List<ValidatedUserInfo> sui, int limit){
    if (sui.size() > limit){
      sui.subList(0, limit).clear();
    } else {
      sui.clear();
    }
  }

  /**
   * Uses the same batching as batchUpdateUsers for new users: insert the rows, insert their roles,
   * then for each row add a SaaS license when not standalone and a Users entry for designers. Row
   * and license failures mark the row ERROR; role failures lower OK to WARNING.
   */
  private boolean batchInsertUsers(Tenant tenant, List<ValidatedUserInfo> insertUsers, Set<String> insertedUsers) {
    boolean hadUserLoadingIssues = false;
    // One date, one month from now, shared by every license inserted in this call.
    Calendar calendar = Calendar.getInstance();
    calendar.add(Calendar.MONTH, 1);

    if (insertUsers.size() > 0)
      LOG.info("Inserting " + insertUsers.size() + " users.");
    
    while(insertUsers.size() > 0){
      List<UserInfo> usersBatch = subList(insertUsers, BATCH_SIZE);
    
      LOG.trace("Inserting batch of " + usersBatch.size() + " users.");
      
      boolean[] batchResults = UserDBUtil.insertNewUsersBatch(tenant.getId(),usersBatch);
      for (int rIndex = 0; rIndex < batchResults.length; rIndex++) {
        if (rIndex < usersBatch.size()) {
          if (!batchResults[rIndex]) {
            ValidatedUserInfo vui = insertUsers.get(rIndex);
            vui.addErrMsg("Error inserting user.");
            vui.setStatus(ValidatedUserInfo.UiStatus.ERROR);
            hadUserLoadingIssues = true;
          }
          else
            insertedUsers.add(usersBatch.get(rIndex).userId);
        }
      }
      
      // insert roles for new user(s)
      LOG.trace("Inserting roles for batch of " + usersBatch.size() + " new users that are being inserted.");
      batchResults = UserDBUtil.insertUsersRolesBatch(tenant.getId(), usersBatch);

      // As in batchUpdateUsers, the result index counts only rows that have roles.
      int rIndex = 0;
      for (ValidatedUserInfo vui : insertUsers) {
        if (vui.ui.roles != null && vui.ui.roles.size() > 0) {
          if ((rIndex < batchResults.length) && !batchResults[rIndex]) {
            vui.addErrMsg("Insert of user's roles failed.");
            if (vui.status == ValidatedUserInfo.UiStatus.OK)
              vui.setStatus(ValidatedUserInfo.UiStatus.WARNING);
            hadUserLoadingIssues = true;
          }
          rIndex++;
        }
      }

      for (ValidatedUserInfo vui : insertUsers) {

        // Add a SaaS license for each new user in the default tenant when not standalone
        try {
          // In the tenant with id "d", every new user gets a license of type "XML"; in other
          // tenants only the tenant admin gets one of type "FLOWS"; standalone installs get none.
          if ((!ApplicationContainer.isStandalone()) &&
              ("d".equals(tenant.getId()))) {

            LOG.trace("Inserting Professional SaaS License for user: " + vui.ui.userId + " in default tenant.");
            LicenseDBUtil.insertSaaSLicense(tenant.getId(),vui.ui.userId,null,null,calendar.getTime(),"XML",null,1,0,50,250,true);
          }

          // Otherwise add a FLOWS license for the tenant admin user
          else if (!ApplicationContainer.isStandalone() && vui.ui.userId.equals(tenant.getAdminUserId())) {
            LOG.trace("Inserting FLOWS SaaS License for user: " + vui.ui.userId + " (tenant admin).");
            LicenseDBUtil.insertSaaSLicense(tenant.getId(),vui.ui.userId,null,null,calendar.getTime(),"FLOWS",null,5,50,50,250,true);
          }
        }
        catch (Exception ee) {
          // A license failure is logged with its stack trace and marks the row ERROR.
          LOG.error("Ouch! Internal error: Could not save user SaaS license.", ee);
          vui.addErrMsg("Error inserting user's license.");
          vui.setStatus(ValidatedUserInfo.UiStatus.ERROR);
          hadUserLoadingIssues = true;
        }
        
        try {
          // Add designer entry if include this role
          if ((vui.ui.roles != null) && vui.ui.roles.contains("obvefen.Designer")) {
            LOG.trace("Adding designer role for " + vui.ui.userId);
            // A null result from getOrCreateUser counts as a failure, the same as an exception.
            if (Users.getInstance().getOrCreateUser(tenant, vui.ui.userId) == null) {
              vui.addErrMsg("Error adding obvefen.Designer role for user");
              vui.setStatus(ValidatedUserInfo.UiStatus.ERROR);
              hadUserLoadingIssues = true;
            }
          }
        }
        catch (Exception e) {
          vui.addErrMsg("Error adding obvefen.Designer role for user.");
          vui.setStatus(ValidatedUserInfo.UiStatus.ERROR);
          hadUserLoadingIssues = true;
        }
      }

      clear(insertUsers, BATCH_SIZE);
    }

    return hadUserLoadingIssues;
  }

  /**
   * Validates and loads the users asynchronously; the results are sent by email.
   * 
   * @param usersDataStream Stream to CSV Data containing user information.
   * @param tenant Tenant that the loaded users relate to.
   * @param baseUrl The 'host' url of the loading operation/request, so that email
   * URLs can be generated if new users are to be notified.
   * @param notificationEmailAddress The email to which loading results should be 
   * sent.  If an address is not provided, the loading result report is sent
   * to the tenant admin.
   * @see #validateUsers
   * @see #loadUsers
   */
  public void loadUsersAsync(InputStream usersDataStream, Tenant tenant, String baseUrl, String notificationEmailAddress) {
    // Always runs the full validate-and-load path; a new worker holds this call's arguments.
    new UserLoaderWorker().performLoadOperation(true,usersDataStream,tenant,baseUrl,notificationEmailAddress);
  }

  /**
   * One thread, so queued load jobs run one after another in the order they were submitted.
   */
  private ExecutorService executorService = Executors.newSingleThreadExecutor();

  /*
   * This class performs the bulk loading asynchronously on the executor service.
   */
  private class UserLoaderWorker implements Runnable {
    /**
     * False runs validateUsers only; true runs loadUsers.
     */
    private boolean validateAndLoad;
    private InputStream usersDataStream;
    private Tenant tenant;
    private String baseUrl;
    private String notificationEmailAddress;
    /**
     * Submit time in milliseconds, used to report how long the job waited in the queue.
     */
    private long jobSubmitTime;

    /**
     * Stores the arguments before handing this worker to the executor, so run sees them; each
     * worker is meant for one job.
     */
    public void performLoadOperation(boolean validateAndLoad, InputStream usersDataStream, Tenant tenant, String baseUrl, String notificationEmailAddress) {
      this.validateAndLoad = validateAndLoad;
      this.usersDataStream = usersDataStream;
      this.tenant = tenant;
      this.baseUrl = baseUrl;
      this.notificationEmailAddress = notificationEmailAddress;
      jobSubmitTime = new Date().getTime();
      executorService.execute(this);
    }

    @Override
    public void run() {
      long start = new Date().getTime();
      OperationResults results;
      if (!validateAndLoad)
        results = validateUsers(usersDataStream,tenant);
      else
        results = loadUsers(usersDataStream, tenant,baseUrl);

      StringBuilder message = new StringBuilder();
      // The loaded banner appears only for a load that reported no error.
      if (!results.isError() && validateAndLoad)
        message.append("<p>Users data loaded!</p>");
      message.append("<p>").append(results.getStatusMsg()).append("</p>");
      
      message.append("<p>Refer to attached CSV data file for validation and/or loading result details.</p>");

      long time = new Date().getTime() - start;
      // Integer division truncates to whole seconds, so a 2500 ms wait prints 2 seconds.
      message.append("<p>User load job queue time (time waiting to execute): ").append((start - jobSubmitTime)/1000).append(" seconds ").append("</p>");
      message.append("<p>User loading time (execution time): ").append(time/1000).append(" seconds ").append("</p>");

      try {
        // The per-row results are attached with content type text/csv and the file name
        // results.csv.
        sendEmail(getCsvDataUploadEmailSubject(), message.toString(), new ByteArrayDataSource(results.getValidatedUserResultsAsCsv(),"text/csv;filename=results.csv"));
      } catch (IOException e) {
        LOG.warn("User CSV load, could not send email because of exception while creating results attachment. Tenant id = " + tenant.getId(),e);
      }

    }

    private String getCsvDataUploadEmailSubject() {
      SimpleDateFormat df = new SimpleDateFormat("MMM dd, yyyy HH:mm:ss");
      // The subject carries the send time and the tenant id.
      return "Users CSV Data Upload Status "	+ "(Obvefen Live Forms)" + " -- " + df.format(new Date()) + " Tenant: " + tenant.getId();
    }

    /**
     * A blank notificationEmailAddress falls back to the tenant admin's email from the security
     * manager. If that is missing too, only a warning is logged and nothing is sent.
     */
    private void sendEmail(String subject, String message, DataSource... validatedUserData) {
      String to = notificationEmailAddress;
      if (StringUtils.isBlank(to)) {
        com.obvefen.security.SecurityManager sm = SecurityManagerFactory.getSecurityManager(tenant);
        SubjectInfo tenantAdmin = sm.getSubjectInfo(tenant.getId(),tenant.getAdminUserId());
        if ((tenantAdmin != null) && StringUtils.isNotBlank(tenantAdmin.getEmail()))
          to = tenantAdmin.getEmail();
        else {
          LOG.warn("Unable to send response email for user data upload (via api) because no email provided and no tenant admin email address.  Tenant: " + tenant.getId() );
          return;
        }
      }

      // from is null (sends generic 'From' email address)
      mailService.sendEmail(null,null,to,null,null,subject,message,validatedUserData);
    }
  }

  /**
   * Whitespace-only text counts as set; only null and the empty string do not.
   */
  private boolean isFieldSet(String fieldValue) {
    return ((fieldValue != null) && (fieldValue.length() > 0));
  }

  /**
   * Checks one row and returns it wrapped with a status and messages; errors and warnings share
   * one message list. Any error makes the status ERROR, and warnings alone give WARNING. The row
   * itself may change: a blank tenant becomes the current tenant id, and a blank email takes
   * defaultEmail.
   */
  private ValidatedUserInfo validateUserInfo(UserInfo ui, Tenant t, Map<String,Boolean> existingUserIds, Set<String> allNewUserIds, List<String> allRoles, Set<String> addedUsers, String defaultEmail) {

    ValidatedUserInfo vui = new ValidatedUserInfo(ui);
    vui.status = ValidatedUserInfo.UiStatus.OK;

    boolean error = false;
    boolean warning = false;

    boolean isDelete = "DELETE".equalsIgnoreCase(ui.transaction);
    boolean userExists = existingUserIds.containsKey(ui.userId);

    // The defaulted tenant is written into ui, so the CSV and JSON results show it.
    if (!isFieldSet(ui.tenant))
      ui.tenant = t.getId();
    else if (!ui.tenant.equals(t.getId())) {
      vui.errMsgs.add("tenant invalid, must be current tenant.");
      error = true;
    }

    if (!isFieldSet(ui.userId)) {
      vui.errMsgs.add("userId is required.");
      error = true;
    }
    else {

      // Repeats are only a warning: loadUsers inserts the first occurrence and treats later ones
      // as updates.
      if (addedUsers.contains(ui.userId)) {
        vui.errMsgs.add("Duplicate userId.  UserId already seen in this set to be loaded.");
        warning = true;
      }

      // The pattern accepts 1 to 75 characters: a letter, digit or underscore first, then letters,
      // digits, apostrophe, underscore, @, dot or hyphen. For example "jo.smith@x" passes and
      // ".jo" fails.
      if (!ui.userId.matches("[a-zA-Z0-9_][a-zA-Z0-9'_@\\.-]{0,74}")) {
        vui.errMsgs.add("userId format not permitted (must start with a letter or _, max 74 chars).");
        error = true;
      }

      // Only a warning, because loadUsers skips deletes of unknown ids.
      if (isDelete && !userExists) {
        warning = true;
        vui.errMsgs.add("Attempting to delete non-existing userId.  It will be ignored.");
      }
    }

    if ((ui.firstName != null) && (ui.firstName.length() > 100)) {
      vui.errMsgs.add("firstName too long (>100 chars).");
      error = true;
    }

    if ((ui.lastName != null) && (ui.lastName.length() > 100)) {
      vui.errMsgs.add("lastName too long (>100 chars).");
      error = true;
    }

    if (!isDelete) {


      // Email length and format are checked only for non-DELETE rows; EmailValidator built with
      // allowLocal true also accepts local domain names.
      if ((ui.email != null) && (ui.email.length() != 0)) {

        if (ui.email.length() > 100) {
          vui.errMsgs.add("email too long (>100 chars).");
          error = true;
        }
        else {
          if (!EmailValidator.getInstance(true).isValid(ui.email)) {
            error=true;
            vui.errMsgs.add("email is invalid.");
          }
        }
      }
      else {
        // Use default if we have one
        if (defaultEmail != null && defaultEmail.length() > 0) {
          // Writing the default into ui means the loaded user receives this address.
          ui.email = defaultEmail;
        }
        else {
          vui.errMsgs.add("email is required.");
          error = true;
        }
      }
    }

    // Error if the reportsTo user neither exists in the database nor is being added
    // as part of this load run.
    if (isFieldSet(ui.reportsTo) && !existingUserIds.containsKey(ui.reportsTo) && !allNewUserIds.contains(ui.reportsTo)) {
      vui.errMsgs.add("reportsTo user does not exist.");
      error = true;
    }

    // Add a warning if the role does not exist in the database (it will be created),
    // or an error if such a role name has an invalid format.
    boolean hasRoles = false;
    if (ui.roles != null)
      for (String role : ui.roles) {
        // Blank role entries are skipped and do not count toward hasRoles.
        if ((role != null) && (role.length() > 0)) {
          hasRoles = true;
          // Known roles pass with no message. Unknown ones must be 1 to 100 characters, starting
          // with a letter or underscore and followed by letters, digits, underscore or hyphen:
          // "sales_team" gets the will-be-created warning, while "9ers" is an error. Delete rows
          // skip this check.
          if (!allRoles.contains(role) && !isDelete) {
            if (!role.matches("[a-zA-Z_][a-zA-Z0-9_-]{0,99}")) {
              vui.errMsgs.add("role [" + role + "] - format not permitted (must start with a letter or _, max 100 chars from the set: a-zA-Z0-9_- ).");
              error = true;
            }
            else { 
              vui.errMsgs.add("role [" + role + "] does not exist and will be created.");
              warning = true;
            }
          }
        }
      }

    // Delete rows that carry other data get one warning; enabled, transaction and notifyIfNewUser
    // are not part of this check.
    if (isDelete && (isFieldSet(ui.firstName)||isFieldSet(ui.lastName)||isFieldSet(ui.email)||isFieldSet(ui.reportsTo)||hasRoles)) {
      warning=true;
      vui.errMsgs.add("Fields other than userId and tenant will be ignored for delete operation.");
    }

    // ERROR takes precedence over WARNING; otherwise the OK set at the start stands.
    if (error)
      vui.status = ValidatedUserInfo.UiStatus.ERROR;
    else if (warning)
      vui.status = ValidatedUserInfo.UiStatus.WARNING;

    return vui;
  }

}
