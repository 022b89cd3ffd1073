/*
 * Keeps the process-wide registry of users stored through a DatabasePersister, and the constructor
 * registers the single instance. Lookups go by tenant and id. When persister.getUser returns null,
 * the user is loaded via persister.load with the global user and the tenant admin fetched first,
 * is created if asked, and is then upgraded against that admin. Each created user gets a random
 * uuid plus a second "link" user saved under that uuid whose link target is the real id.
 * getUserIdByUuid resolves through those link users and caches the result in a bounded LRU map.
 * The deploy-state helpers mark form and flow types PRODUCTION or DEVELOPMENT, and onReloaded runs
 * them after the persister reloads a user.
 */
package com.galranex.forms.web;

import com.obvefen.billing.database.UserInfo;
import com.obvefen.forms.database.UserDBUtil;
import com.obvefen.upgrade.Upgrade;
import com.galranex.forms.core.DeployState;
import com.galranex.forms.flow.type.FlowType;
import com.galranex.forms.form.type.FormType;
import com.galranex.forms.storage.FlowTypeWrapper;
import com.galranex.forms.storage.FormTypeWrapper;
import com.galranex.forms.storage.Persister;
import com.galranex.forms.storage.PersisterManager;
import com.galranex.forms.storage.jdbc.DatabasePersister;
import com.galranex.forms.storage.util.PersisterIds;
import com.galranex.forms.submission.service.FormSubmissionService;
import com.galranex.forms.user.Application;
import com.galranex.forms.user.Tenant;
import com.galranex.forms.user.User;
import com.galranex.forms.user.UserFactory;
import com.galranex.forms.user.util.UserUtil;
import com.galranex.forms.util.RuleObserver;
import com.galranex.util.UUIDGenerator;

import java.io.IOException;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import org.apache.commons.collections.map.LRUMap;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class Users implements Persister.ReloadCallback, RuleObserver.RuleUsersCallback {

    /**
     * Assigned once by the constructor and null until then, so getInstance returns null before any
     * Users has been built.
     */
    private static Users INSTANCE;
    public static Users getInstance() { return INSTANCE;}

    private static final Logger logger = LoggerFactory
            .getLogger("com.obvefen.forms.web.Users");

    /**
     * cache size for mapping of users uuid to userId
     */
    private static final int UUID_USERID_CACHE_SIZE = 5000;

    /**
     * cache of userIds keyed by uuid
     */
    private Map<String, String> uuidUserIdCache = Collections
            .synchronizedMap(new LRUMap(UUID_USERID_CACHE_SIZE));

    public final static String FREVVOUSER_ID = "obvefen";
    public final static String ADMINUSER_ID = "admin";

    private boolean standalone;
    private DatabasePersister persister;
    /**
     * Filled by loadGlobalUser during construction. Until that finishes, getGlobalUser returns
     * null, so lookups made during that load pass no global user to persister.load.
     */
    private User globalUser;

    /**
     * Users can be accessed by the ID of the link. (e.g. admin, obvefen) or the
     * ID of the target. (e.g. usr09a4f58)
     */
    public Users(DatabasePersister persister, boolean standalone) {
        // A second construction always throws. INSTANCE is assigned before loadGlobalUser so that
        // code reached during the load already sees this object through getInstance.
        if (Users.getInstance() != null) throw new IllegalStateException("fatal error: users already initialized!");
        Users.INSTANCE = this;
        this.standalone = standalone;
        this.persister = persister;
        loadGlobalUser();
    }

    protected void loadGlobalUser() {
        // Example: in standalone mode this looks up "admin" in the default tenant, otherwise
        // "obvefen". It uses create=false, so a missing record is not created here and the check
        // below throws instead.
        globalUser = getUser(UserUtil.getDefaultTenant(), getGlobalUserId());
        if(globalUser == null) {
            throw new IllegalStateException("Cound not find global user " + getGlobalUserId() + '@' + UserUtil.getDefaultTenant().getId());
        }
    }

    public boolean isStandalone() {
        return standalone;
    }

    public String getGlobalUserId() {
        if(isStandalone()) {
            return ADMINUSER_ID;
        }
        return FREVVOUSER_ID;
    }

    public User getGlobalUser() {
        return globalUser;
    }

    public boolean isGlobalUser(User user) {
        if (user == null)
            return false;

        // Either reserved id counts in both modes, as long as the user has no tenant or is in the
        // default tenant. For example, "admin" with tenant "t1" gives false, while "obvefen" with
        // a null tenant gives true.
        return (ADMINUSER_ID.equals(user.getId()) || FREVVOUSER_ID.equals(user
                .getId()))
                && (user.getTenant() == null || UserUtil.getDefaultTenant()
                .getId().equals(user.getTenant().getId()));
    }

    public synchronized User getUserByUuid(Tenant tenant, String uuid) {
        final String userId = getUserIdByUuid(tenant, uuid);
        // A uuid with no link user, or a link user without a target, yields null, not a new user.
        if (userId == null)
            return null;

        // Uses create=true, so a link target that resolves to no stored user is created on the
        // spot.
        return getUser(tenant, userId, true);
    }

    /**
     * from a (possibly changing) uuid, get the user ID. Do this by retrieving
     * the link user stored under the uuid and taking its link target.
     */
    public synchronized String getUserIdByUuid(Tenant tenant, String uuid) {
        // The cache is keyed by uuid alone; the tenant only matters on a miss, when the link user
        // is read from that tenant.
        String userId = uuidUserIdCache.get(uuid);
        if (userId == null) {
            // Link users are stored with their id equal to the uuid (see addDesignerUserLink), so
            // the uuid is looked up as a user id.
            final User symLinkUser = getUser(tenant, uuid);
            if (symLinkUser == null || symLinkUser.getLinkTarget() == null)
                return null;

            userId = symLinkUser.getLinkTarget();
            // Only resolved targets are cached, so a uuid that fails is looked up again on every
            // call.
            uuidUserIdCache.put(uuid, userId);
        }
        return userId;
    }

    public synchronized User getUser(Tenant tenant, String id) {
        return getUser(tenant, id, false);
    }

    public synchronized User getOrCreateUser(Tenant tenant, String id) {
        return getUser(tenant, id, true);
    }

    private synchronized User getUser(Tenant tenant, String userId, boolean create) {

        // A null tenant returns null without touching the persister.
        if (tenant == null)
            return null;

        try {
            // A user the persister already returns is handed back unchanged, with no load or
            // upgrade.
            User user = persister.getUser(tenant.getId(), userId);
            if (user == null) {
                User globalUser = null;
                // The global user is passed to load except when loading "obvefen" or "admin" in
                // tenant "d". Example: "admin" in "d" gets null, while "admin" in "t1" gets the
                // global user.
                if (!"d".equals(tenant.getId()) || (!FREVVOUSER_ID.equals(userId) && !ADMINUSER_ID.equals(userId))) {
                    globalUser = getGlobalUser();
                }

                User tenantAdmin = null;
                // The tenant admin is loaded or created first, unless it is the user being
                // requested. The recursion stops there because the admin's own lookup skips this
                // branch. If the admin cannot be had, the requested user is not loaded at all.
                if (!userId.equals(tenant.getAdminUserId())) {
                    tenantAdmin = getUser(tenant, tenant.getAdminUserId(), true);
                    if (tenantAdmin == null) {
                        logger.warn("Could not load tenant admin while trying to load {}@{}", userId, tenant.getId());
                        return null;
                    }
                }

                user = persister.load(tenant.getId(), userId, globalUser);
                // A user is created only when both the lookup and the load found nothing and the
                // caller asked for creation.
                if (user == null && create) {
                    logger.info("Could not find the user resource {}. Creating ...", PersisterIds.getUserKey(tenant.getId(), userId));
                    user = UserFactory.eINSTANCE.createUser();
                    user.setId(userId);
                    String uuid = UUIDGenerator.generateRandomUUID();
                    user.setUuid(uuid);
                    user.setTransient(false);
                    user.setVersion(ApplicationContainer.getObvefenVersion());
                    user.setTenant(tenant);
                    setEnabledFromRow(tenant, user);
                    // The user is saved before its link user. On an exception the outer catch
                    // returns null, even if the save had already happened.
                    persister.save(user);
                    addDesignerUserLink(tenant, uuid, userId);
                }

                if (user != null) {
                    // we use tenantAdminUser here to avoid a circular reload loop. when upgrade leads to saving the user
                    // we don't want to upgrade to the target user's tenant admin.
                    // We are just upgrading the target user to be in line with its tenant admin so the admin object
                    // is appropriate. (isTemp, being a designuser,etc)
                    Upgrade.upgradeUser(user, tenantAdmin);
                    return user;
                }
            }
            return user;
        }
        catch(Exception e) {
            logger.warn("Could not load user "+userId+'@'+tenant.getId(), e);
            return null;
        }
    }

    /**
     * A new user's enabled flag is that of its row, as PersisterImpl sets it on a load.
     */
    private static void setEnabledFromRow(Tenant tenant, User user) {
        UserInfo ui = UserDBUtil.getUserInfo(tenant.getId(), user.getId());
        // With no database row the user starts disabled.
        user.setEnabled(ui != null && ui.enabled);
    }

    public synchronized User addDesignerUser(Tenant tenant, String userId) {
        //verify that it doesn't exist
        User user = ApplicationContainer.getUsers().getUser(tenant, userId);
        if (user != null)
            return null;
        user = UserFactory.eINSTANCE.createUser();
        user.setId(userId);
        String uuid = UUIDGenerator.generateRandomUUID();
        user.setUuid(uuid);
        user.setTransient(false);
        user.setVersion(ApplicationContainer.getObvefenVersion());
        user.setTenant(tenant);
        setEnabledFromRow(tenant, user);
        // Saves through PersisterManager.getPersister() rather than this object's persister field.
        PersisterManager.getPersister().save(user);

        // Add userId/uuid mapping
        addDesignerUserLink(tenant, uuid, userId);
        return user;
    }


    /**
     * save resource entry for the link user, which maps the uuid to the linked user id.
     */
    public synchronized User addDesignerUserLink(Tenant tenant, String uuid, String linkTarget) {
        // Returns an existing link for this uuid unchanged, even if its target is not linkTarget.
        User user = ApplicationContainer.getUsers().getUser(tenant, uuid);
        if (user != null) {
            //user link already exists.
            return user;
        }
        user = UserFactory.eINSTANCE.createUser();
        user.setId(uuid);
        user.setUuid(uuid);
        // Link users carry a link target and no enabled flag, unlike the users created above.
        user.setLinkTarget(linkTarget);
        user.setTransient(false);
        user.setVersion(ApplicationContainer.getObvefenVersion());
        user.setTenant(tenant);
        PersisterManager.getPersister().save(user);
        return user;
    }

    public static void updateDeployStates(Tenant t, User user) {
        for (Application application : user.getApplications()) {
            updateDeployStates(t, user, application);
        }
    }

    public static void updateDeployStates(Tenant t, User user, Application application) {
        // Virtual applications are skipped. Production ids are fetched once per application and
        // shared by its form and flow types.
        if (!application.isVirtual()) {
            final FormSubmissionService fss = ApplicationContainer.getFormSubmissionService();
            List<String> pfl = fss.getProductionFormsForUser(t, user);
            updateDeployState(t, user, application, pfl);
        }
    }

    public static void updateDeployState(Tenant t, User user,
                                         Application application, List<String> productionFormIds) {
        for (FormTypeWrapper fw : application.getFormTypes()) {
            // Wrappers with a nonzero load error are skipped, so their types keep whatever deploy
            // state they had.
            if (fw.getLoadError() != 0)
                continue;

            FormType ft = fw.getFormType();
            DeployState state = DeployState.DEVELOPMENT;
            // Example: with production ids ["f1"], form type "f1" becomes PRODUCTION and "f2"
            // becomes DEVELOPMENT.
            if (productionFormIds.contains(ft.getId())) {
                state = DeployState.PRODUCTION;
            }
            // The setter is called only when the state actually changes.
            if (!state.equals(ft.getDeployState())) {
                ft.setDeployState(state);
            }
        }

        for (FlowTypeWrapper fw : application.getFlowTypes()) {
            if (fw.getLoadError() != 0)
                continue;

            FlowType ft = fw.getFlowType();
            DeployState state = DeployState.DEVELOPMENT;
            // Flow types are matched against the same production-form id list as forms.
            if (productionFormIds.contains(ft.getId())) {
                state = DeployState.PRODUCTION;
            }
            if (!state.equals(ft.getDeployState())) {
                ft.setDeployState(state);
            }
        }
    }

    public synchronized boolean containsUser(User user) {
        // A null user or a user without a tenant is never reported as present.
        if (user == null || user.getTenant() == null) {
            return false;
        }

        try {
            // Checks only whether the persister returns the user. An IOException is logged and
            // counted as absent.
            return (PersisterManager.getPersister().getUser(user.getTenant().getId(), user.getId()) != null);
        } catch (IOException e) {
            logger.warn("Could not get user {}@{}", user.getId(), user.getTenant().getId());
            return false;
        }
    }

    @Override
    public void onReloaded(Tenant t, User user) throws IOException {
        // Called as the persister's ReloadCallback, so each reloaded user gets deploy states
        // recomputed for all its applications.
        Users.updateDeployStates(t, user);
    }

    /**
     * Reloads all the users that have errors
     * @throws IOException
     */
    public void reloadInvalidResources() throws IOException {
        // Hands this object to the persister as the ReloadCallback, whose onReloaded refreshes
        // deploy states.
        persister.reloadInvalidResources(this);
    }
}
