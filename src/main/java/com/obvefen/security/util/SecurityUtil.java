/*
 * Classifies a tenant's security manager and a subject by runtime type, and dispatches role, token
 * and user-info calls to the matching subject class. Most methods take the tenant's manager from
 * SecurityManagerFactory, and predicates on its type decide user counting, login-as, back-door
 * admin and whether users and roles can be checked at design time. Virtual delegating subjects are
 * configured from a JSON object holding roles and name fields. The lookups of a Secured's entry
 * for one Operation back the permission checks in SecuredUtil.
 */
package com.obvefen.security.util;

import com.obvefen.billing.database.UserInfo;
import com.obvefen.security.ObvefenSubject;
import com.obvefen.security.ObvefenSubjectInfo;
import com.obvefen.security.SecurityManager;
import com.obvefen.security.SecurityManagerFactory;
import com.obvefen.security.Subject;
import com.obvefen.security.SubjectInfo;
import com.obvefen.security.azure.AzureSecurityManager;
import com.obvefen.security.obvefen.AbstractDelegatingSubject;
import com.obvefen.security.obvefen.ContainerSecurityManager;
import com.obvefen.security.obvefen.ContainerSubject;
import com.obvefen.security.obvefen.DelegatingSecurityManager;
import com.obvefen.security.obvefen.DelegatingSubject;
import com.obvefen.security.obvefen.ObvefenSecurityManager;
import com.obvefen.security.ldap.LDAPSecurityManager;
import com.obvefen.security.saml.SAMLSecurityManager;
import com.obvefen.signature.SignatureFactory;
import com.galranex.forms.security.Operation;
import com.galranex.forms.security.Secured;
import com.galranex.forms.security.SecuredOperation;
import com.galranex.forms.user.Tenant;
import com.galranex.forms.user.util.UserUtil;
import com.galranex.forms.web.NotPublicGuardFilter;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import javax.servlet.http.HttpServletRequest;

import org.apache.commons.collections.CollectionUtils;
import org.apache.commons.lang3.StringUtils;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Utility for security managers and subjects
 * 
 */
public class SecurityUtil {

	/**
	 * Exposes the public key of the signature that SignatureFactory currently provides.
	 */
	public static String getPublicKeyString() {
		return SignatureFactory.getSignature().getPublicKeyString();
	}

	/**
	 * Resolves the tenant's manager and applies the type test of isObvefenSecurityManager to it.
	 */
	public static boolean hasObvefenSecurityManager(Tenant tenant) {
		SecurityManager sm = SecurityManagerFactory.getSecurityManager(tenant);
		return isObvefenSecurityManager(sm);
	}

	/**
	 * Only these two subject types count here; a ContainerSubject does not, although clearRoles
	 * handles it.
	 */
	public static boolean isObvefenSubject(Subject subject) {
		return subject instanceof ObvefenSubject || subject instanceof DelegatingSubject;
	}

	/**
	 * Each supported subject type clears its own roles; any other subject is left unchanged.
	 */
	public static void clearRoles(Subject subject) {
		if (subject instanceof ObvefenSubject)
			((ObvefenSubject) subject).clearRoles();
		else if (subject instanceof DelegatingSubject)
			((AbstractDelegatingSubject) subject).clearRoles();
		else if (subject instanceof ContainerSubject)
			((ContainerSubject) subject).clearRoles();
	}

	/**
	 * Only the two managers that can count users are asked; -1 means the count is unknown for this
	 * tenant.
	 */
	public static int getNumUsers(Tenant t) {
		SecurityManager sm = SecurityManagerFactory.getSecurityManager(t);
		if (sm instanceof ObvefenSecurityManager)
			return ((ObvefenSecurityManager) sm).getNumUsers(t.getId());
		else if (sm instanceof DelegatingSecurityManager)
			return ((DelegatingSecurityManager) sm).getNumUsers(t.getId());

		return -1; // unknown
	}

	/**
	 * A limit of zero or less means no limit. Example: with a maximum of 5, nUsers 5 gives true
	 * and 4 gives false; with a maximum of 0, the result is always false.
	 */
	public static boolean isMaxNamedUsersReached(Tenant t, int nUsers) {
		if (t.getMaxNamedUsers() > 0 && nUsers >= t.getMaxNamedUsers())
			return true;
		return false;
	}

	public static boolean isObvefenSecurityManager(SecurityManager sm) {
		return (sm instanceof ObvefenSecurityManager
				|| sm instanceof DelegatingSecurityManager
				|| sm instanceof ContainerSecurityManager) ;
	}

	/**
	 * SAML managers also provide subject info, except the Azure subclass.
	 */
	public static boolean isObvefenSubjectInfoProvider(SecurityManager sm) {
		return isObvefenSecurityManager(sm) || (sm instanceof SAMLSecurityManager && !(sm instanceof AzureSecurityManager));
	}

	public static boolean isDelegatingSecurityManager(SecurityManager sm) {
		return sm instanceof DelegatingSecurityManager;
	}

	/**
	 * Asks the manager itself rather than testing its type, so any manager reporting container
	 * management qualifies.
	 */
	public static boolean isContainerSecurityManager(SecurityManager sm) {
		return sm.isContainerManaged();
	}

	public static boolean isLDAPSecurityManager(SecurityManager sm) {
		return sm instanceof LDAPSecurityManager;
	}

	/**
	 * Defaults checkUser to true.
	 */
	public static int loginAs(Subject subject, Tenant t, String subjectId) {
		return loginAs(subject, t, subjectId, true);

	}

	public static int loginAs(Subject subject, Tenant t, String subjectId, boolean checkUser) {
		return subject.loginAs(t.getId(), subjectId, checkUser);
	}

	/**
	 * Returns true for every subject except a virtual delegating one, which is killed through the
	 * guard filter so that the caller can continue without it.
	 */
	public static boolean validateNotVirtualSubject(HttpServletRequest request,
											 Subject subject) {
		if (subject instanceof AbstractDelegatingSubject){
			if (((AbstractDelegatingSubject) subject).isVirtual()) {
				// kill subject and press on.
				NotPublicGuardFilter.killCurrentUserSubject(request, subject);
				return false;
			}
		}
		return true;
	}

	/**
	 * Ensures "roles" holds the TenantAdmin role exactly once more at most, creating the array if
	 * it is absent. It changes and returns the same object, and returns null for null input.
	 */
	public static JSONObject addTenantAdminRole(JSONObject jobj) throws JSONException {
		if (jobj != null) {
			JSONArray roles = jobj.optJSONArray("roles");
			if (roles == null) {
				roles = new JSONArray();
			}

			boolean found = false;
			for (int i = 0; i < roles.length(); i++) {
				String role = roles.getString(i);
				if ("obvefen.TenantAdmin".equals(role)) {
					found = true;
					break;
				}
			}
			if (!found)
				roles.put("obvefen.TenantAdmin");

			jobj.put("roles", roles);
			return jobj;
		}

		return null;
	}

	/**
	 * Set the virtual subject's roles and subjectInfo from the JSONObject.
	 *
	 * @param subject       the virtual user
	 * @param jobj          the JSONObject representing the roles and subject info.
	 * @param tenantRoles   roles that may be assigned; not checked for a delegating security manager.
	 * @return return filtered roles (assignable roles by remote users)
	 *
	 * @throws JSONException
     */
	public static List<String> setupSubject(Subject subject, JSONObject jobj, List<String> tenantRoles) throws JSONException {
		// Only delegating subjects with JSON are set up; otherwise, the subject's current roles
		// are returned unchanged. Roles are cleared first, so the JSON's roles replace them.
		if (jobj != null && subject instanceof AbstractDelegatingSubject) {
			AbstractDelegatingSubject ads = (AbstractDelegatingSubject) subject;
			ads.clearRoles();

			SecurityManager sm = SecurityManagerFactory.getSecurityManager(UserUtil.getTenant(subject.getTenantId()));
			boolean isDelegatingSecurityMgr = sm instanceof DelegatingSecurityManager;
			List<String> newRoles = new ArrayList<String>();

			JSONArray roles = jobj.optJSONArray("roles");
			if (roles != null) {
				for (int i = 0; i < roles.length(); i++) {
					String role = roles.getString(i);
					// With a delegating manager every role is accepted; otherwise, only roles in
					// tenantRoles, which must then be non-null. Example: roles ["a", "b"] with
					// tenantRoles ["b"] keeps only "b".
					if (isDelegatingSecurityMgr || tenantRoles.contains(role)) {
						ads.addRole(role);
						newRoles.add(role);
					}

				}
			}

			String s = jobj.optString("firstname");
			if (s != null)
				ads.setFirstName(s);

			s = jobj.optString("lastname");
			if (s != null)
				ads.setLastName(s);

			s = jobj.optString("email");
			if (s != null)
				ads.setEmail(s);

			return newRoles;
		}
		return subject.getRoles();
	}

        /**
         * Returns null when the object or its "roles" array is missing; otherwise returns each
         * entry as a string, in order.
         */
        public static List<String> getRolesList(JSONObject jobj) throws JSONException {
		if (jobj == null)
			return null;
		JSONArray jroles = jobj.optJSONArray("roles");
		if (jroles == null)
			return null;
		List<String> roles = new ArrayList<String>(1);
		for (int i=0; i < jroles.length(); i++) {
			roles.add(jroles.getString(i));
		}
		return roles;
        }

	/**
	 * Set a custom name/value in the virtual subject.
	 *
	 * @param subject virtual subject
     */
	public static void setCustomProperty(Subject subject, String key, Object value) {
		// Properties are stored only on delegating subjects; for any other subject the call does
		// nothing.
		if (subject instanceof AbstractDelegatingSubject) {
			AbstractDelegatingSubject ds = (AbstractDelegatingSubject) subject;
			ds.setCustomProperty(key, value);
		}
	}

	/**
	 * Returns a value for the given key if previously set, otherwise returns null.
	 * @param subject virtual subject
	 * @return get a custom name/value in the virtual subject
     */
	public static Object getCustomProperty(Subject subject, String key) {
		// Returns null for any subject that is not a delegating one.
		if (subject instanceof AbstractDelegatingSubject) {
			AbstractDelegatingSubject ds = (AbstractDelegatingSubject) subject;
			return ds.getCustomProperty(key);
		}

		return null;
	}

	/**
	 * Returns true if the subject is a virtual subject and the roles in the
	 * JSONObject include the designer role.
	 *
	 * @param subject       the subject
	 * @param jobj          the JSONObject representing the roles
	 * @return returns true if need to autocreate subject
	 * @throws JSONException
     */
	public static boolean needAutoCreateAsDesigner(Subject subject, JSONObject jobj) throws JSONException {
		// True only for a virtual delegating subject whose JSON roles include the Designer role.
		if (jobj == null)
			return false;

		if (subject instanceof AbstractDelegatingSubject) {
			AbstractDelegatingSubject ds = (AbstractDelegatingSubject) subject;
			if (!ds.isVirtual())
				return false;

			if (!isDesigner(jobj))
				return false;
		} else
			return false;

		return true;
	}

	/**
	 * Exact, case-sensitive match on the role name; jobj must be non-null.
	 */
	public static boolean isDesigner(JSONObject jobj) throws JSONException {
		boolean isDesigner = false;
		JSONArray roles = jobj.optJSONArray("roles");
		if (roles != null) {
			for (int i = 0; i < roles.length(); i++) {
				if ("obvefen.Designer".equals(roles.getString(i))) {
					isDesigner = true;
					break;
				}
			}
		}
		return isDesigner;
	}

	/**
	 * Subjects of other types are left without a token.
	 */
	public static void setToken(Subject subject, String token) {
		if (subject instanceof ObvefenSubject)
			((ObvefenSubject) subject).setToken(token);
		else if (subject instanceof AbstractDelegatingSubject)
			((AbstractDelegatingSubject) subject).setToken(token);
	}

	/**
	 * Falls back to the subject's info when it carries user info; the subject must be non-null to
	 * reach that branch.
	 */
	public static UserInfo getUserInfo(Subject subject) {
		if (subject instanceof ObvefenSubject)
			return ((ObvefenSubject) subject).getUserInfo();
		else if (subject instanceof AbstractDelegatingSubject)
			return ((AbstractDelegatingSubject) subject).getUserInfo();
		else if (subject.getInfo() instanceof ObvefenSubjectInfo)
			return ((ObvefenSubjectInfo) subject.getInfo()).getUserInfo();

		return null;
    }

    public static SubjectInfo getSubjectInfo(Subject subject) {
        if (subject == null)
            return null;
        return subject.getInfo();
    }

    public static SecuredOperation getSecuredOperation(Secured secured, Operation operation) {
        if (secured != null) {
            // Returns the first entry for the operation, or null if there is none or secured is
            // null.
            for (SecuredOperation so : secured.getOperations()) {
                if (so.getOperation().equals(operation)) {
                    return so;
                }
            }
        }
        return null;
    }

	/**
	 * Unlike getSecuredOperation, secured must be non-null here.
	 */
	public static boolean hasSecuredOperation(Secured secured, Operation operation) {   
	    for (SecuredOperation so : secured.getOperations()) {
        if (so.getOperation().equals(operation)) 
	            return true;
	    }
	    return false;
	}

	public static boolean supportLoginAs(Tenant tenant) {
		SecurityManager sm = SecurityManagerFactory.getSecurityManager(tenant);
		// Login-as is allowed for the product's own, container-managed, LDAP and SAML managers.
		return isObvefenSecurityManager(sm) || sm.isContainerManaged() ||
		       sm instanceof LDAPSecurityManager || sm instanceof SAMLSecurityManager;
	}
	
	/**
	 * Check if the security manager can validate users and roles
	 */
	public static boolean canValidatePrincipal(SecurityManager sm) {
	    // A delegating manager cannot check principals, so design-time validation is skipped for
	    // it.
	    return !isDelegatingSecurityManager(sm);
	}
	
	/**
	 * Check if the design time user is a valid user in the specified tenant
	 * 
	 * @param user user name
	 * @param t the tenant
	 */
	public static boolean validUser(String user, Tenant t) {
	    // Counts the user as valid when the manager cannot validate or the name is blank;
	    // otherwise, the manager must return subject info with an id.
	    SecurityManager sm = SecurityManagerFactory.getSecurityManager(t);
	    if(!canValidatePrincipal(sm)) {
	        return true;
	    }
	    if(StringUtils.isBlank(user)) {
	        return true;
	    }
	    SubjectInfo si = sm.getSubjectInfo(t.getId(), user);
	    return (si != null && si.getId() != null);
	}
	
	/**
	 * Check if the design time roles are valid in the specified tenant
	 * 
	 * @param roles
	 * @param t
	 * @return List of invalid roles. Empty if all valid.
	 */
	public static List<String> invalidRoles(List<String> roles, Tenant t) {
	    // A role is valid only if the manager's lookup returns a case-insensitive exact match.
	    // Example: looking up "editors" and getting ["Editors-All"] marks it invalid, while
	    // ["EDITORS"] marks it valid.
	    SecurityManager sm = SecurityManagerFactory.getSecurityManager(t);
        if(!canValidatePrincipal(sm) || CollectionUtils.isEmpty(roles)) {
            return Collections.emptyList();
        }
        List<String> result = new ArrayList<>(roles.size());
        for(String role: roles) {
            List<String> matches = sm.getRoles(t.getId(), role);
            if(CollectionUtils.isEmpty(matches)) {
                result.add(role);
            } else {
                boolean contains = false;
                for(String match: matches) {
                    if(match.equalsIgnoreCase(role)) {
                        contains = true;
                        break;
                    }
                }
                if(!contains) {
                    result.add(role);
                }
            }
        }
        return result;
	}
	
	/**
	 * Returns true if the architecture has backdoor logins as an admin
	 */
	public static boolean hasBackDoorAdmin(Tenant tenant) {
	    // These four manager types permit an admin login outside the tenant's normal sign-on.
	    SecurityManager sm = SecurityManagerFactory.getSecurityManager(tenant);
	    return (sm instanceof LDAPSecurityManager 
	            || sm instanceof SAMLSecurityManager 
	            || sm instanceof ObvefenSecurityManager
	            || sm instanceof DelegatingSecurityManager); 
	}

}
