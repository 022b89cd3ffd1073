/*
 * Provides a base SecurityManager that forwards user, role and subject lookups to a
 * SubjectInfoProvider and wraps any provider exception in a SecurityException naming the tenant;
 * most list lookups also turn a null result into an empty list. Subclasses supply the concrete
 * subject through newSubject. When caching is enabled at construction, per-tenant lists of all
 * roles and all users are kept in concurrent maps. Only getRoles(tenant) and getUsers(tenant) read
 * and fill these maps; updateRoles and updateUsers evict one tenant and reload it, and clearCache
 * empties both. Filtered, per-user and per-role queries always go straight to the provider.
 */
package com.obvefen.security;

import com.galranex.forms.user.SecurityConfiguration;

import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import javax.servlet.http.HttpServletRequest;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * This class is responsible for all manipulating roles and users.
 *
 */
public abstract class DefaultSecurityManager implements SecurityManager {
    /**
     * The logger
     */
    public static final Logger LOGGER = LoggerFactory.getLogger(DefaultSecurityManager.class.getName());

    private SubjectInfoProvider infoProvider;

    /**
     * Both maps stay null unless caching was enabled in the constructor; every cache helper checks
     * cachingEnabled before touching them.
     */
    private Map<String, List<String>> rolesMap;
    private Map<String, List<String>> usersMap;
    private boolean cachingEnabled;

    /**
     * constructor
     * @param provider - the user DB and role map provider
     */
    protected DefaultSecurityManager(SubjectInfoProvider provider) {
        this(provider,false);
    }

    protected DefaultSecurityManager(SubjectInfoProvider provider,boolean cachingEnabled) {
        this.infoProvider = provider;
        this.cachingEnabled = cachingEnabled;
        if (cachingEnabled) {
            rolesMap = new ConcurrentHashMap<String, List<String>>(1);
            usersMap = new ConcurrentHashMap<String, List<String>>(1);
        }
    }

    /**
     * Factory method for creating a new subject instance.  All subclasses must
     * implement this method.
     *
     * @return a new subject
     */
    protected abstract Subject newSubject(String tenant, String subjectId, SubjectInfo info);


    @Override
    public void initialize(SecurityConfiguration config) {
        //do nothing
    }

    /**
     * Return the {@link SubjectInfoProvider} used by this {@link SecurityManager}.
     *
     * @return the {@link SubjectInfoProvider} used by this {@link SecurityManager}.
     */
    public SubjectInfoProvider getInfoProvider() {
        return this.infoProvider;
    }


    @Override
    public Subject createSubject(String tenant, HttpServletRequest request) {

        // The subject id comes from the "subject.id" request attribute; when that attribute is
        // missing, the subject is created without any provider lookup.
        return createSubject(tenant, (String) request.getAttribute("subject.id"));
    }

    @Override
    public Subject createSubject(String tenant, HttpServletRequest request, boolean ignoreSSO) {
        // The ignoreSSO flag has no effect in this class.
        return createSubject(tenant, request);
    }

    /**
     * Create a UI subject for the given subject-id.
     *
     * @param tenantId  The tenant id
     * @param subjectId The subject id to get the subject info for
     * @return a new subject with the given information
     */
    public Subject createSubject(String tenantId, String subjectId) {
        try {
            SubjectInfo si = null;
            // A null or empty id skips the provider, so newSubject receives null info; for
            // example, createSubject("t1", "") yields a subject built with a null SubjectInfo.
            if (subjectId != null && subjectId.length() > 0) {
                si = getInfoProvider().getSubjectInfo(tenantId, subjectId);
            }
            return newSubject(tenantId, subjectId, si);

        } catch (Exception ex) {
            // Any failure, whether from the provider or from the subclass factory, surfaces as a
            // SecurityException that names both the id and the tenant.
            throw new SecurityException("Could not create subject: " + subjectId + "@" + tenantId, ex);
        }
    }

    @Override
    public boolean isValid(HttpServletRequest request, Subject current) {
        // This base class accepts every request and subject pair as valid.
        return true;
    }

    /**
     * Get all roles, either from the cache if caching is enabled, or from the info provider
     *
     * @param tenantId The tenant id to get the roles for
     * @return list of all existing roles
     */
    @Override
    public List<String> getRoles(String tenantId) {
        try {
            // Null means either a cache miss or caching disabled; both cases fall through to the
            // provider.
            List<String> roles = getCachedRoles(tenantId);
            if (roles == null) {
                // A null letter asks the provider for the roles with no starting-letter filter.
                roles = infoProvider.getAllRoles(tenantId, null);
                if (roles == null) {
                    roles = Collections.emptyList();
                }
                if (LOGGER.isDebugEnabled()) {
                    LOGGER.debug("getRoles({}): {}",tenantId,roles);
                }
                // The unmodifiable wrapper is returned even when caching is off, so callers of
                // this overload can never alter the list.
                roles = setCachedRoles(tenantId, roles);
            }
            return roles;

        } catch (Exception ex) {
            throw new SecurityException("Could not get roles in tenant: " + tenantId, ex);
        }
    }

    @Override
    public List<String> getRoles(String tenantId, String letter) {

        List<String> roles;
        try {
            // Unlike the tenant-only overload, this path never reads or fills the cache, and it
            // returns a null provider result as is.
            roles = infoProvider.getAllRoles(tenantId, letter);
        } catch (Exception ex) {
            throw new SecurityException("Could not get roles in tenant: " + tenantId + " starting with: " + letter, ex);
        }
        if (LOGGER.isDebugEnabled()) {
            LOGGER.debug("getRoles({},{}): + " + roles, tenantId, letter);
        }
        return roles;
    }


    @Override
    public void updateRoles(String tenantId) {
        // clear the cached user roles
        List<String> roles = clearCachedRoles(tenantId);
        if (LOGGER.isDebugEnabled()) {
            LOGGER.debug("updateRoles({}): {}",tenantId,roles);
        }
        // Evicting first forces getRoles to reload from the provider and cache the result again;
        // with caching off, the eviction returns null and the refetched list is discarded.
        getRoles(tenantId);//refetch
    }

    /**
     * Get all users, either from the cache if caching is enabled, or from the info provider.
     *
     * @param tenantId The tenant id to get the users for
     * @return a list of all users
     */
    @Override
    public List<String> getUsers(String tenantId) {
        List<String> users = getCachedUsers(tenantId);
        if (users == null) {
            // The two-argument overload already turns a null provider result into an empty list,
            // so a cache miss always stores a non-null value.
            users = getUsers(tenantId, null);
            setCachedUsers(tenantId, users);
        }
        return users;
    }

    @Override
    public List<String> getUsers(String tenantId, String letter) {
        // An empty letter is treated like null, so "" and null produce the same provider query.
        if (letter != null && letter.length() == 0) {
            letter = null;
        }
        try {
            List<String> users = infoProvider.getAllUserIds(tenantId,letter);
            if (users == null) {
                users = Collections.emptyList();
            }
            if (LOGGER.isDebugEnabled()) {
                LOGGER.debug("getUsers({},{}): " + users, tenantId, letter);
            }
            return users;
        } catch (Exception ex) {
            throw new SecurityException("Could not get users in tenant " + tenantId + " starting with " + letter, ex);
        }
    }

    @Override
    public void updateUsers(String tenantId) {
        // clear the cached users
        List<String> users = clearCachedUsers(tenantId);
        if (LOGGER.isDebugEnabled()) {
            LOGGER.debug("updateUsers({}): {}",tenantId,users);
        }
        // Uses the same evict-then-reload sequence as updateRoles, applied to the user cache.
        getUsers(tenantId);//refetch

    }


    @Override
    public List<String> getRolesForUser(String tenantId, String userId) {
        try {
            // Per-user role lookups bypass the cache and always reach the provider.
            List<String> roles = infoProvider.getRolesForUser(tenantId,userId);
            if (roles == null) {
                roles = Collections.emptyList();
            }
            if (LOGGER.isDebugEnabled()) {
                LOGGER.debug("getRolesForUser({},{}): " + roles, tenantId, userId);
            }
            return roles;
        } catch (Exception ex) {
            throw new SecurityException("Could not get roles for user " + userId + "@" + tenantId, ex);
        }
    }

    @Override
    public List<String> getUsersForRole(String tenantId, String role) {
        // Delegates with a null letter; the null check keeps this overload's guarantee of never
        // returning null.
        List<String> users = getUsersForRole(tenantId, role, null);
        if (users == null) {
            users = Collections.emptyList();
        }
        return users;
    }

    @Override
    public List<String> getUsersForRole(String tenantId, String role, String letter) {
        if (letter != null && letter.length() == 0) {
            letter = null;
        }
        try {
            List<String> users = infoProvider.getUserIdsForRole(tenantId,role,letter);
            if (users == null) {
                users = Collections.emptyList();
            }
            if (LOGGER.isDebugEnabled()) {
                LOGGER.debug("getUsersForRole({},{}," + letter + "): " + users, tenantId, role);
            }
            return users;
        } catch (Exception ex) {
            throw new SecurityException("Could not get users with role " + role + " in tenant " + tenantId, ex);
        }
    }

    @Override
    public SubjectInfo getSubjectInfo(String tenantId, String userId) {
        try {
            // A null SubjectInfo from the provider is passed through unchanged.
            SubjectInfo si = infoProvider.getSubjectInfo(tenantId, userId);
            if (LOGGER.isDebugEnabled()) {
                LOGGER.debug("getSubjectInfo({}@{}): " + si, userId, tenantId);
            }
            return si;
        } catch (Exception ex) {
            throw new SecurityException("Could not get subject info for user " + userId + "@" + tenantId, ex);
        }
    }

    @Override
    public List<SubjectInfo> getSubjectInfosForRoles(String tenantId, List<String> roles) {
        try {
            List<SubjectInfo> infos = infoProvider.getSubjectInfosForRoles(tenantId,roles);
            if (infos == null) {
                infos = Collections.emptyList();
            }
            if (LOGGER.isDebugEnabled()) {
                LOGGER.debug("getSubjectInfosForRoles({},{}): " + infos, tenantId, roles);
            }
            return infos;
        } catch (Exception ex) {
            throw new SecurityException("Could not get subject infos with role " + roles + " in tenant " + tenantId, ex);
        }
    }

    @Override
    public void clearCache() {
        LOGGER.debug("clearCache()");
        // With caching off the maps are null, so this guard is needed; the debug line is logged
        // either way.
        if (isCachingEnabled()) {
            this.rolesMap.clear();
            this.usersMap.clear();
        }
    }

    @Override
    public boolean isPasswordResetSupported() {
        // The base class does not support password reset.
        return false;
    }


    protected boolean isCachingEnabled() {
        return cachingEnabled;
    }

    protected List<String> getCachedRoles(String tenantId) {
        // Returns null both for a tenant not yet cached and when caching is disabled; callers
        // treat the two cases alike.
        return cachingEnabled ? rolesMap.get(tenantId) : null;
    }

    protected List<String> setCachedRoles(String tenantId, List<String> roles) {
        // Wraps the list before storing it, so the cached entry and the returned value are the
        // same read-only view.
        roles = Collections.unmodifiableList(roles);
        if (cachingEnabled) {
            rolesMap.put(tenantId, roles);
        }
        return roles;
    }

    protected List<String> clearCachedRoles(String tenantId) {
        // The removed list is returned only so updateRoles can log what was evicted; null means
        // nothing was cached.
        return cachingEnabled ? rolesMap.remove(tenantId) : null;
    }

    protected List<String> getCachedUsers(String tenantId) {
        return cachingEnabled ? usersMap.get(tenantId) : null;
    }

    protected void setCachedUsers(String tenantId, List<String> users) {
        users = Collections.unmodifiableList(users);
        if (cachingEnabled) {
            usersMap.put(tenantId, users);
        }
    }

    protected List<String> clearCachedUsers(String tenantId) {
        return cachingEnabled ? usersMap.remove(tenantId) : null;
    }

    @Override
    public String getLoginHandlerUrl(String tenant) {
        // Both handler URLs are null here; subclasses can override these public methods.
        return null;
    }

    @Override
    public String getLogoutHandlerUrl(String tenant) {
        return null;
    }

    /**
     * Subclasses should override this method to indicate whether logout is
     * supported for this security manager.
     */
    @Override
    public boolean isLogoutSupported() {
        return true;
    }
}
