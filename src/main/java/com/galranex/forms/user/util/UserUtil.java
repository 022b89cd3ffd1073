/*
 * Static helpers for users, roles and a cached list of tenants. Role and user queries find the
 * tenant's security manager through SecurityManagerFactory, and several of them also have JSON
 * wrappers. Tenants are loaded into a TenantList held in an AtomicReference by loadTenantList,
 * which reads database rows from UserDBUtil. Each row becomes a Tenant with admin user info and,
 * outside standalone mode, licence limits. initializeTenantList reloads the list when it is null,
 * the refresh period has passed, or reloadTenantList forced it. Callers such as getTenant,
 * getTenants, addTenant and removeTenant call it first, so the cached list stays current.
 * Application creation uses a per-user counter from the database, or an in-process fallback, to
 * name new applications.
 */
package com.galranex.forms.user.util;

import com.obvefen.billing.database.LicenseDBUtil;
import com.obvefen.billing.database.SaaSUserInfo;
import com.obvefen.billing.database.UserInfo;
import com.obvefen.forms.database.UserDBUtil;
import com.obvefen.security.SecurityManagerFactory;
import com.obvefen.security.Subject;
import com.obvefen.security.SubjectInfo;
import com.galranex.forms.storage.adapter.TenantAdapter;
import com.galranex.forms.user.Application;
import com.galranex.forms.user.Tenant;
import com.galranex.forms.user.TenantList;
import com.galranex.forms.user.User;
import com.galranex.forms.user.UserFactory;
import com.galranex.util.Constants;
import com.galranex.util.GenericBucketAdapter;
import com.galranex.util.UUIDGenerator;

import java.io.ByteArrayInputStream;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicReference;

import org.apache.commons.lang3.StringUtils;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class UserUtil {
	/**
	 * The logger name is a fixed string, not this class, so logging configuration must target that
	 * name.
	 */
	public static final Logger LOGGER = LoggerFactory.getLogger("com.obvefen.forms.user.util.UserUtil");
	    public static boolean isAdministrativeUser(User u) {
        return hasRole(u,"obvefen.Administrator");
    }
    
    public static boolean isTenantAdminUser(User u) {
    		return hasRole(u, "obvefen.TenantAdmin");
    }
        
    /**
     * Returns false for a null or empty role without asking the security manager. Otherwise it
     * fetches every role of the user in its tenant and checks for an exact, case-sensitive match.
     * The user must have a tenant.
     */
    public static boolean hasRole(User u, String roleIdentifier) {
        if (roleIdentifier == null || roleIdentifier.length() == 0)
            return false;
        List<String> roles = SecurityManagerFactory.getSecurityManager(u.getTenant())
            .getRolesForUser(u.getTenant().getId(), u.getId());
        if (roles.contains(roleIdentifier))
            return true;
        return false;
    }
    
    /**
     * Scans the tenant's roles one by one for an exact match. Elements come back untyped and are
     * cast to String.
     */
    public static boolean roleExists(Tenant t, String name) {
        if (name == null || name.length() == 0)
            return false;
        for (Object o : SecurityManagerFactory.getSecurityManager(t).getRoles(t.getId())) {
            String s = (String)o;
            if (name.equals(s))
                return true;
        }
        return false;
    }
    
    /**
     * Same linear exact-match scan as roleExists, over the tenant's user ids.
     */
    public static boolean userExists(Tenant t, String name) {
        if (name == null || name.length() == 0)
            return false;
        for (Object o: SecurityManagerFactory.getSecurityManager(t).getUsers(t.getId())) {
            String s = (String)o;
            if (name.equals(s))
                return true; 
        }
        return false;
    }
    
    /**
     * Looks up the tenant by id first, trimming it as getTenant does. With filterAdmin, the two
     * built-in admin roles are dropped, so roles [obvefen.Administrator, Editor] give [Editor].
     */
    public static List<String> getRoleList(String tenantId, boolean filterAdmin) {
    		Tenant t = getTenant(tenantId);
    		List<String> result = new ArrayList<String>();
	    	for (Object o: SecurityManagerFactory.getSecurityManager(t).getRoles(t.getId())) {
	    		String r = (String)o;
	    		if(filterAdmin && (r.equals("obvefen.Administrator") || r.equals("obvefen.TenantAdmin")))
	    			continue;
	    		result.add(r);
	    	}
	    	return result;
    }
    
    /**
     * Produces {"roles":[...]} with the same admin filtering as getRoleList. A JSONException is
     * swallowed and the method then returns null.
     */
    public static JSONObject getRoleListJSON(Tenant t, boolean filterAdmin) {
        try {          
        		JSONObject j = new JSONObject();
           	JSONArray jarr = new JSONArray();
           	// The array is attached before it is filled; the object keeps the same array, so the
           	// later puts appear under "roles".
           	j.put("roles",jarr);

        		for (Object o: SecurityManagerFactory.getSecurityManager(t).getRoles(t.getId())) {
            		String r = (String)o;
            		if(filterAdmin && (r.equals("obvefen.Administrator") || r.equals("obvefen.TenantAdmin")))
            			continue;
            		jarr.put(r);
        		}
        		return j;
        } catch (JSONException e) {}
        return null;
    }
    
    public static List<String> getUsers(String tId) {
        Tenant t = getTenant(tId);
        return SecurityManagerFactory.getSecurityManager(t).getUsers(t.getId());
    }

    /**
     * Role matching is left to the security manager. Only the ids of the returned subjects are
     * kept, in the order they came back.
     */
    public static List<String> getUsers(String tId, List<String> roles) {
        Tenant t = getTenant(tId);
        com.obvefen.security.SecurityManager secMgr = SecurityManagerFactory.getSecurityManager(t);
        List<SubjectInfo> infos = secMgr.getSubjectInfosForRoles(t.getId(), roles);
        List<String> ids = new ArrayList<String>(infos.size());
        for (SubjectInfo info : infos) ids.add(info.getId());
        return ids;
    }
    
    /**
     * The tenant is resolved only to choose the security manager; the lookup itself uses tId
     * exactly as passed.
     */
    public static JSONObject getUserJSON(String tId, String userId) throws JSONException {
        Tenant t = getTenant(tId);
        return  toJSON(SecurityManagerFactory.getSecurityManager(t).getSubjectInfo(tId, userId));
    }
    
    /**
     * An unknown tenant id gives {"users":[]} rather than null. Null is returned only when
     * building the JSON fails.
     */
    public static JSONObject getUserListJSON(String tId) throws JSONException {
        try {          
        		JSONObject j = new JSONObject();
           	JSONArray jarr = new JSONArray();
           	j.put("users",jarr);
           	Tenant t = getTenant(tId);
           	if(t != null) {
        		for (Object o: SecurityManagerFactory.getSecurityManager(t).getUsers(t.getId())) {
            		jarr.put(o);
        		}
           	}
         		return j;
        } catch (JSONException e) {}
        return null;
    }     
    
    /**
     * A null info gives an empty object. "name" joins the first and last names with a space when
     * there is a first name, so Ann and Lee give "Ann Lee"; with no first name it is just "Lee".
     * The other fields turn null into "".
     */
    public static JSONObject toJSON(SubjectInfo info) throws JSONException {
         JSONObject j = new JSONObject();
         if(info != null) {
        		j.put("id", info.getId());
        		if(info.getFirstName() != null && info.getFirstName().length() > 0)
        			j.put("name",info.getFirstName()+" "+info.getLastName());
        		else
        			j.put("name",info.getLastName());	
        		j.put("firstName", info.getFirstName()==null?"":info.getFirstName());
        		j.put("lastName", info.getLastName()==null?"":info.getLastName());
        		j.put("email", info.getEmail()==null?"":info.getEmail());
        		j.put("reportsTo", info.getReportsTo()==null?"":info.getReportsTo());
         }
        return j;
    }

    /**
     * The default tenant "d" is cached once found. If it is absent, the field stays null and every
     * call scans the list again.
     */
    private static Tenant defaultTenant = null;
    public static Tenant getDefaultTenant() {
        if (defaultTenant != null) return defaultTenant;
        UserUtil.initializeTenantList();
        for (Object o : UserUtil.getTenantList().getTenants()) {
            Tenant t = (Tenant) o;
            if (t.getId().equals("d")) {
            	LOGGER.info("Found default tenant: {}", t.getId());
            	defaultTenant = t;
            	break;
            }
        }
        return defaultTenant;
    }
    
    /**
     * Reads the cached list without calling initializeTenantList, so the list must already have
     * been loaded.
     */
    public static Tenant getDefaultLoginTenant() {
        for (Object o : UserUtil.getTenantList().getTenants()) {
            Tenant t = (Tenant) o;
            if (t.getId().equals(Constants.DEFAULT_LOGIN_TENANT_ID)) 
                return t;
        }
        return null;
    }
    
    /**
     * The id is trimmed and then matched exactly, so " d " finds tenant "d" but "D" does not. A
     * null or empty id returns null without loading the list.
     */
    public static Tenant getTenant(String id) {
        if (id == null || id.length() == 0)
            return null;
        id = id.trim();
        UserUtil.initializeTenantList();
        for (Object o : UserUtil.getTenantList().getTenants()) {
            Tenant t = (Tenant) o;
            if (t.getId().equals(id)) 
                return t;
        }
        return null;
    }

    /**
     * Matches ignoring case, unlike getTenant, so "D" counts as existing. Does not trigger loading
     * and returns false while no list is cached.
     */
    public static boolean tenantExists(String id) {
    	boolean exists = false;
        if(UserUtil.getTenantList() == null)
        	return exists;

    	for (Object o : UserUtil.getTenantList().getTenants()) {
            Tenant t = (Tenant) o;
            if (t.getId().equalsIgnoreCase(id)) {
            	exists = true;
            	break;
            }
        }
        return exists;
    }

    /**
     * Builds two parallel arrays in which the same index holds a tenant's name and its id.
     */
    public static JSONObject getTenantListJSON(Subject currentSubject, String tenantIdMatch) {
        try {          
        		JSONObject j = new JSONObject();
           	JSONArray jarr = new JSONArray();
           	JSONArray jarr2 = new JSONArray();
           	j.put("tenants",jarr);
           	j.put("ids",jarr2);
        	// The full list is shown when there is no subject, to administrators, and to
        	// BillingAccess holders in the "obvefen.com" tenant. Any other subject sees only its
        	// own tenant.
        	if(currentSubject == null || currentSubject.hasRole("obvefen.Administrator") || 
        		("obvefen.com".equals(currentSubject.getTenantId()) && currentSubject.hasRole("BillingAccess") )){
            	for (Object o : UserUtil.getTenantList().getTenants()) {
            		Tenant t = (Tenant) o;
            		// The filter is a case-insensitive substring test on the id, so "Acme" keeps
            		// "acme-eu". A null filter keeps every tenant.
            		if(tenantIdMatch != null && t.getId().toLowerCase().indexOf(tenantIdMatch.toLowerCase()) < 0){
             	    	continue;
             	    }
            		jarr.put(t.getName());
            		jarr2.put(t.getId());
            	}
        	} else if(currentSubject != null) {
        		// The subject's own tenant is added without applying tenantIdMatch.
        		Tenant t = UserUtil.getTenant(currentSubject.getTenantId());
        		jarr.put(t.getName());
        		jarr2.put(t.getId());
        	}
        		
         		return j;
        } catch (JSONException e) {}
        return null;
    }    
    
	/**
	 * Sets the force flag before calling initializeTenantList, so the cached list is rebuilt even
	 * when the refresh period has not passed.
	 */
	public static synchronized void reloadTenantList() {
		forceTenantsReload = true;
		LOGGER.info("reloadTenantList");
		initializeTenantList();
	}
	
	/**
	 * This check is unsynchronised, and loadTenantList checks again under its lock. A missing list
	 * always loads. Otherwise the list loads only when the period has expired or a reload was
	 * forced. With the default 24 h period and a last refresh 25 h ago, it reloads.
	 */
	public static void initializeTenantList() {
		long currentTime = new Date().getTime();
		if (getTenantList() != null) {
			if ((currentTime - lastTenantRefreshTime) > tenantRefreshPeriod
					|| forceTenantsReload == true) {
				loadTenantList();
			}
			return;
		} 
		
		loadTenantList();
	}
	/**
	 *  Caching Tenants.
	 *  The refresh period is 24 hours by default so that the tenants are refreshed everyday. 
	 */
	private static void loadTenantList() {
		
		// Locks on the final AtomicReference so concurrent loads run one at a time. The re-check
		// means a thread that waited behind another load sees the new timestamp and skips.
		synchronized (tenantList) {
			long currentTime = new Date().getTime();
			if ((currentTime - lastTenantRefreshTime) > tenantRefreshPeriod
					|| getTenantList() == null || forceTenantsReload == true) {
				/* set the last refresh time */
				lastTenantRefreshTime = currentTime;
				// The flag is cleared up front, so a reload requested during this load is absorbed
				// by it.
				forceTenantsReload = false;
				// The new list is built aside and published only by setTenantList at the end;
				// readers keep the old list until then.
				TenantList tl = UserFactory.eINSTANCE.createTenantList();
				long loadStartTime = new Date().getTime();
				// Fetched once for all tenants and looked up per tenant below.
				Map<String,List<String>> anonymouseSignupTenantRolesMap = UserDBUtil.getAnonymousRolesForAnonymousSignupTenants();
				List<Map<String,Object>> tenantInfos = UserDBUtil.getAllTenants(!standalone);
				LOGGER.info("Loading tenant list ({} tenants) ...{}", tenantInfos.size(),Thread.currentThread().getId());
				for (Map<String,Object> ti : tenantInfos) {
					Tenant t = UserFactory.eINSTANCE.createTenant();
					t.setId((String)ti.get("tenant"));
					t.setName((String)ti.get("name"));
					t.setDescription((String)ti.get("description"));
					t.setAdminUserId((String)ti.get("adminuserid"));
					// Stored as a short, so the value must fit in -32768..32767.
					if(ti.get("maxusers") != null)
						t.setMaxUsers(((Integer)ti.get("maxusers")).shortValue());
					
					if(ti.get("anonymoussignup") != null)
						t.setAnonymousSignup((Boolean)ti.get("anonymoussignup"));
					if(ti.get("securitymanagerclass") != null)
						t.setSecurityManagerName((String)ti.get("securitymanagerclass"));

					if(ti.get("httpsrequired") != null)
						t.setHttpsRequired((Boolean)ti.get("httpsrequired"));
					
					if(ti.get("wizards") != null)
						t.setWizards((String)ti.get("wizards"));

					if(ti.get("homepage") != null)
						t.setHomepage((String)ti.get("homepage"));
					
					if(ti.get("apienabled") != null)
						t.setApiEnabled((Boolean)ti.get("apienabled"));
					
					if(ti.get("cfserverurl") != null)
						t.setCfServerUrl((String)ti.get("cfserverurl"));
					
					// Relies on anonymousSignup having been set from the row above. Tenants
					// without a roles entry get no anonymous roles.
					if (t.isAnonymousSignup()) {
	                    List<String> roles = anonymouseSignupTenantRolesMap.get(t.getId());
	                    if (roles != null)
	                        t.getAnonymousRoles().addAll(roles);
					}
					
					if(ti.get("flowsdisabled") != null) {
						t.setFlowsDisabled( (Boolean)ti.get("flowsdisabled"));
					}
					
					if(ti.get("sessiontimeout") != null) {
						t.setSessionTimeout(((Integer)ti.get("sessiontimeout")).shortValue());
					}
					if (ti.get("defaultdeploystate") != null) {
                        t.setDefaultDeployState((String)ti.get("defaultdeploystate"));
                    }
					// When several tenants are flagged for transition, the last one in load order
					// wins. A reload with no flagged tenant leaves the previous value in place.
					if (ti.get("transition") != null  && ti.get("transition").equals(true)) {
                        t.setTransition(true);
                        TRANSITION_TENANT_ID = t.getId();
                    }
					if(ti.get("fromemail") != null) {
						t.setFromEmail((String)ti.get("fromemail"));
					}
					
					if(ti.get("configuration") != null) {
						t.setConfiguration(new ByteArrayInputStream((byte[])ti.get("configuration")));
					}
					if(ti.get("customscript") != null) {
						// new String(byte[]) decodes with the platform default charset.
						t.setCustomScript(new String((byte[])ti.get("customscript")));
					}
					
					// Admin user columns come as a nested map under "au". Missing optional strings
					// stay null, enabled defaults to false, and the counts keep UserInfo's
					// defaults when absent.
					Map<String, Object> au = (Map<String, Object>) ti.get("au");					
					UserInfo adminUserInfo = new UserInfo();
					adminUserInfo.tenant = (String)au.get("tenant");
					adminUserInfo.userId = (String)au.get("userid");
					adminUserInfo.firstName = au.get("firstname") != null ? (String)au.get("firstname") : null;
					adminUserInfo.lastName = au.get("lastname") != null ? (String)au.get("lastname") : null;
					adminUserInfo.password = (String)au.get("password");
					adminUserInfo.email = (String)au.get("email");
					adminUserInfo.activationId = au.get("activationid") != null ? (String)au.get("activationid") : null;
                    adminUserInfo.optId = au.get("optid") != null ? (String)au.get("optid") : null;
					adminUserInfo.enabled = au.get("enabled") != null ? (Boolean)au.get("enabled") : false;
					if(au.get("maxattachmentsize") != null) {
						adminUserInfo.maxAttachmentSize = (Integer)au.get("maxattachmentsize");
					}
                    adminUserInfo.taskNotification = au.get("tasknotification") != null ? (String)au.get("tasknotification") : null;
					if(au.get("logincount") != null) {
						adminUserInfo.loginCount = (Integer)au.get("logincount");
					}
					adminUserInfo.lastLoginDate = au.get("lastlogindate") != null ? (Date)au.get("lastlogindate") : null;
					adminUserInfo.signupDate = au.get("signupdate") != null ? (Date)au.get("signupdate") : null;
					adminUserInfo.reportsTo = au.get("reportsto") != null ? (String)au.get("reportsto") : null;
					adminUserInfo.transaction = au.get("transaction") != null ? (String)au.get("transaction") : null;
					
					// Licence data is built only outside standalone mode and only when a "lic" map
					// exists. Otherwise sui stays null, which initializeTenant treats as a missing
					// licence.
					SaaSUserInfo sui = null;
					Map<String, Object> lic = (Map<String, Object>) ti.get("lic");
					if (!standalone) {
						if(lic != null) {
							sui = new SaaSUserInfo();
							if(lic.get("customerid") != null)
								sui.customerId = (String)lic.get("customerid");
							if(lic.get("tenantid") != null)
								sui.tenantId = (String)lic.get("tenantid");
							if(lic.get("plan") != null)
								sui.plan = (String)lic.get("plan");
							if(lic.get("edition") != null)
								sui.edition = (String)lic.get("edition");
							if(lic.get("wizards") != null)
								sui.wizards = (String)lic.get("wizards");
							if(lic.get("maxforms") != null)
								sui.maxForms = (Integer)lic.get("maxforms");
							if(lic.get("maxusers") != null)
								sui.maxUsers = (Integer)lic.get("maxusers");
							if(lic.get("maxnamedusers") != null)
								sui.maxNamedUsers = (Integer)lic.get("maxnamedusers");
							if(lic.get("maxsubmissions") != null)
								sui.maxSubmissions = (Integer)lic.get("maxsubmissions");
							sui.setStartDateAsDate(lic.get("startdateasdate") != null ? (Date)lic.get("startdateasdate") : null);
							sui.setEndDateAsDate(lic.get("enddateasdate") != null ? (Date)lic.get("enddateasdate") : null);
						}						
					}

					// Each tenant is registered on its own here, before the list itself is
					// registered below.
					initializeTenant(t, adminUserInfo, sui);
					tl.getTenants().add(t);
				}
	            LOGGER.info("Loading tenant list complete ({} tenants) Total load time: {} ms", 
	            		tenantInfos != null ? tenantInfos.size() : 0, (new Date().getTime() - loadStartTime));
	            TenantAdapter.INSTANCE.register(tl);
				// Every load gets a fresh UUID, so two loads of the same data give lists with
				// different ids.
				tl.setId(UUIDGenerator.generateUUID());
				setTenantList(tl);
				// Set again after loading, so the period counts from when the load finished. After
				// a 5 s load, the next refresh is due 24 h after the load ended.
				lastTenantRefreshTime = new Date().getTime();
				forceTenantsReload = false;
			} 
		}

	}
    
    
	/**
	 * Licence limits apply only outside standalone mode and never to tenant "d". Form and
	 * named-user counts are cast to short. With no licence, the limits fall back to 1 with no
	 * start or end date. The admin user info is stored in the tenant's bucket under
	 * "adminUserInfo". A non-empty security manager class name is then recorded for this tenant
	 * id.
	 */
	private static void initializeTenant(Tenant t, UserInfo adminUserInfo, SaaSUserInfo sui) {

		GenericBucketAdapter gba = new GenericBucketAdapter(t);
		/* don't set saas info if we're loading the default tenant or running standalone */
		if (!UserUtil.isStandalone()	&& !"d".equals(t.getId())) {
			if (sui != null) {
				t.setMaxForms((short) sui.maxForms);
				t.setMaxNamedUsers((short) sui.maxNamedUsers);
				t.setMaxSubmissions(sui.maxSubmissions);
				t.setStartDate(sui.getStartDateAsDate());
				t.setEndDate(sui.getEndDateAsDate());
			} else {
				UserUtil.LOGGER.warn("Could not get SaaS user info for: "
							+ t.getAdminUserId() + " in tenant: " + t.getId());
				t.setMaxForms((short) 1);
				t.setMaxNamedUsers((short) 1);
				t.setMaxSubmissions(1);
				t.setStartDate(null);
				t.setEndDate(null);
			}
		} 
		gba.setValue("adminUserInfo", adminUserInfo);
		TenantAdapter.INSTANCE.register(t);
		if (t.getSecurityManagerName() != null
					&& t.getSecurityManagerName().length() > 0) {
			SecurityManagerFactory.setSecurityManagerClassName(t.getId(),
						t.getSecurityManagerName());
		}
	}

	/**
	 * For tenants added at runtime. It reads the admin user and licence straight from the database
	 * instead of from loaded row maps.
	 */
	private static void initializeTenant(Tenant t) {
		UserInfo ui = UserDBUtil.getUserInfo(t.getId(), t.getAdminUserId());
		SaaSUserInfo sui = null;
		if (!UserUtil.isStandalone() && !"d".equals(t.getId()))
		{
			sui = LicenseDBUtil.getSaaSUserInfo(t.getId(),t.getAdminUserId());
		}
		initializeTenant(t, ui, sui);
	}

    /**
     * Returns the list inside the current cached TenantList, which a later reload replaces.
     */
    public static List<Tenant> getTenants() {
    		initializeTenantList();
    		return getTenantList().getTenants();
    }

    /**
     * Adds only to the cached list. A later reload rebuilds from the database, so the tenant
     * survives that reload only if the database returns it.
     */
    public static void addTenant(Tenant t) {
         initializeTenantList();       
    		 initializeTenant(t);
    		 getTenantList().getTenants().add(t);
    }
    
    /**
     * Removes only from the cached list. A reload brings the tenant back if the database still
     * returns it.
     */
    public static void removeTenant(Tenant t) {
        initializeTenantList();
        getTenantList().getTenants().remove(t);
    }    
    
    /**
     * Defaults to true. Loads read it to decide on licence data and the getAllTenants argument, so
     * a change takes effect at the next load.
     */
    private static boolean standalone = true;
    
    public static boolean isStandalone() {
    		return standalone;
    }
    
    public static void setStandalone(boolean newValue) {
    		standalone = newValue;
    }
    
    public static TenantList getTenantList() {
    		return tenantList.get();
    }

    public static void setTenantList(TenantList tl) {
    		tenantList.set(tl);
    }
    
    /**
     * Also serves as the lock object in loadTenantList.
     */
    private static final AtomicReference<TenantList> tenantList = new AtomicReference<TenantList>();
    private static long lastTenantRefreshTime = 0;
	private static boolean forceTenantsReload = false;
	/**
	 * 24 × 60 × 60 × 1000 = 86,400,000 ms, one day; the int product fits without overflow.
	 */
	private static long tenantRefreshPeriod = 24 * 60 * 60 * 1000;

	/**
	 * The new period is compared on the next initializeTenantList call.
	 */
	public static void setTenantRefreshPeriod(long tenantRefreshPeriod) {
		UserUtil.tenantRefreshPeriod = tenantRefreshPeriod;
	}

	/**
	 * Starts as "d" and is overwritten only by loadTenantList when a transition tenant is found.
	 */
	public static String TRANSITION_TENANT_ID = "d";

    /**
     * Process-wide fallback counter shared by all users. It starts at 0 again in each process.
     */
    private static final AtomicInteger counter = new AtomicInteger();
	 /**
	  * Asks the database for the next id for this user in its tenant. When the user or tenant is
	  * null, or the database returns -1, it uses the in-process counter instead and logs the ids
	  * involved.
	  */
	 public static int getUniqueCounter(User user) {
		    int nextId = -1;
		    if(user != null && user.getTenant() != null)
		       nextId = UserDBUtil.getNextId(user.getTenant().getId() , user.getId());
		    if (nextId == -1) {
			    nextId = counter.getAndIncrement();
			    LOGGER.info("Could not get next sequence id from db for "
						+ (user != null ? user.getId() : null) + "@"
						+ (user != null && user.getTenant() != null ? user.getTenant().getId() : null));
		    }
		    return nextId;
	 }
	
    /**
     * Same as createApplication with no name, so a numbered default name is generated.
     */
    public static Application createApplication(User u) {
		return createApplication(u, null);

    }
    
    /**
     * A null or empty name gives "Application N" from getUniqueCounter plus a default description;
     * counter 7 gives "Application 7". A given name sets no description. Every application gets a
     * new UUID and empty base URLs and is added to the user's applications, so u must not be null.
     */
    public static Application createApplication(User u, String name) {
		Application application = UserFactory.eINSTANCE.createApplication();
		if (StringUtils.isEmpty(name)) {
			int counter = getUniqueCounter(u);
			application.setName("Application " + counter);
			application
					.setDescription("An application enables you to conveniently group forms, schemas and documents together and work with them as a coherent unit.");
		} else {
			application.setName(name);
		}
		application.setId(UUIDGenerator.generateUUID());
		application.setFormActionBaseURL("");
    	application.setDocActionBaseURL("");
    	u.getApplications().add(application);
    	return application;
    }
    
  }
