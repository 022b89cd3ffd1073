/*
 * Builds resource ids and decides whether a subject may act on a secured form or flow type, or on
 * an instance through its type. Callers pass a Subject plus the resource or its owner. The checks
 * grant access first to instance admins, to tenant admins of the owner's tenant and to the owner,
 * then consult the type's public or private scope and its SecuredOperation entries, which list
 * users and roles per Operation. Those entries are built from posted JSON. They are compared by
 * operation and member counts rather than object identity, because deserialized copies are never
 * identical.
 */
package com.obvefen.security.util;

import com.obvefen.security.Subject;
import com.galranex.forms.core.Instance;
import com.galranex.forms.core.PrivateScope;
import com.galranex.forms.core.Public;
import com.galranex.forms.core.PublicScope;
import com.galranex.forms.core.Type;
import com.galranex.forms.flow.type.FlowType;
import com.galranex.forms.form.type.FormType;
import com.galranex.forms.security.Operation;
import com.galranex.forms.security.Secured;
import com.galranex.forms.security.SecuredOperation;
import com.galranex.forms.service.FormsService;
import com.galranex.forms.submission.instance.FormSubmission;
import com.galranex.forms.ui.util.AuthUtil;
import com.galranex.forms.user.Application;
import com.galranex.forms.user.Tenant;
import com.galranex.forms.user.User;
import com.galranex.forms.util.FormsUtil;
import com.galranex.util.Creator;
import com.galranex.util.FN;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import javax.servlet.http.HttpServletRequest;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Utility for secured objects
 * 
 */
public class SecuredUtil {
    /**
     * Generate a resourceID given the {@link FormSubmission}
     * 
     * @param fs the {@link FormSubmission}
     * 
     * @return generated resourceId
     */
    public static final String makeResourceId(FormSubmission fs) {
        Application app = FormsService.findParentApp(fs);
        Type t = FormsService.findParentType(fs);
        // A missing parent app or type makes the result null. The app owner's id fills the user
        // slot and the type's id the resource slot, so all submissions of one type in one tenant
        // map to the same id.
        if (fs != null && t != null && app != null)
            return makeResourceId(fs.getTenantId(), app.getOwner().getId(), app.getId(), t.getId());
        return null;
    }

    /**
     * Generate a resourceID given the {@link Secured}
     * 
     * @param secured the {@link Secured}
     * 
     * @return generated resourceId (of the form id!appId!userId!tenantId)
     */
    public static final String makeResourceId(Tenant tenant, User user, Application app, Secured secured) {
        String resourceId = null;
        if (secured == null)
            return null;
        // Only FormType and FlowType supply an id; any other Secured leaves resourceId null, and
        // that null is still passed on to the join.
        if (secured instanceof FormType)
            resourceId = ((FormType) secured).getId();
        else if (secured instanceof FlowType)
            resourceId = ((FlowType) secured).getId();
        // tenant, user and app are dereferenced here, so each must be non-null even though secured
        // alone is null-checked.
        return makeResourceId(tenant.getId(), user.getId(), app.getId(), resourceId);
    }

    public static final String makeResourceId(String tenantId, String userId, String appId, String id) {
        // The parts are handed over in reverse of the parameter order, resource id first and
        // tenant id last, with "!" as the separator argument.
        return FN.join(new String[] { id, appId, userId, tenantId }, "!");
    }

    /**
     * Based on the permissionScope either setup PUBLIC or set PRIVATE.
     * 
     * @param op the SecuredOperation
     * @param permissionScope the chosen permission scope
     * @param publicable the Secured object (either FormType or FlowType)
     */
    public static void applyPermissionScopeToPublic(SecuredOperation op, String permissionScope, Public publicable) {
        // Only USE and, for flow types, AUDIT_VIEW are acted on; any other operation leaves the
        // object unchanged.
        if (Operation.USE.equals(op.getOperation())) {
            // Under USE: PUBLIC opens to every tenant, PUBLICINTENANT to the tenant, PRIVATE
            // limits to the owner and resets scope to tenant, and CUSTOM defers to the operation's
            // user and role lists while leaving the scope as it was. An unknown or null scope
            // string changes nothing.
            if ("PUBLIC".equals(permissionScope)) {
                publicable.setPublic(true);
                publicable.setScope(PublicScope.GLOBAL_LITERAL);
            } else if ("PUBLICINTENANT".equals(permissionScope)) {
                publicable.setPublic(true);
                publicable.setScope(PublicScope.TENANT_LITERAL);
            } else if ("PRIVATE".equals(permissionScope)) {
                publicable.setPublic(false);
                publicable.setPrivateScope(PrivateScope.OWNER);
                publicable.setScope(PublicScope.TENANT_LITERAL);
            } else if ("CUSTOM".equals(permissionScope)) {
                publicable.setPublic(false);
                publicable.setPrivateScope(PrivateScope.CUSTOM);
            }
        } else if (Operation.AUDIT_VIEW.equals(op.getOperation()) && publicable instanceof FlowType) {
            FlowType ft = (FlowType) publicable;
            // Any other value, including null, PUBLIC or CUSTOM, makes the flow's audit log
            // private.
            if ("PUBLICINTENANT".equals(permissionScope)) {
                ft.setPrivateAuditLog(false);
            } else {
                ft.setPrivateAuditLog(true);
            }
        }
    }

    /**
     * Get the secured object from request
     * 
     * @param request the http request
     * 
     * @return secured
     */
    public static final Secured getSecured(HttpServletRequest request) {

        // The form type attribute is checked first, so when both a form and a flow type are set on
        // the request, the form type wins.
        Object o = request.getAttribute("com.galranex.forms.form.type.FormType");

        if (o != null && o instanceof Secured && o instanceof FormType) {
            FormType ft = (FormType) o;
            // Besides returning the type, sets a description, back-link text and a relative
            // back-link target as request attributes for the page being rendered.
            request.setAttribute("aclDescription", "Form: " + ft.getName());
            request.setAttribute("backLinkTxt", "Back to Forms");
            request.setAttribute("backLink", "../../formtype");
            return ft;
        }

        o = request.getAttribute("com.galranex.forms.flow.type.FlowType");
        if (o != null && o instanceof Secured && o instanceof FlowType) {
            FlowType ft = (FlowType) o;
            request.setAttribute("aclDescription", "Flow: " + ft.getName());
            request.setAttribute("backLinkTxt", "Back to flow");
            request.setAttribute("backLink", "../../flowtype");
            return ft;
        }

        return null;
    }

    /**
     * For a Type, admins and the owner of its application pass at once. Any other Secured skips
     * straight to the scan of its operation entries, and a null secured returns false.
     */
    public static boolean subjectHasPermission(Subject subject, Secured secured, Operation operation) {

        if (secured instanceof Type) {
            Type type = (Type) secured;
            User resourceOwner = FormsUtil.getApplication(type).getOwner();

            if (isInstanceAdmin(subject) || isTenantAdmin(subject, resourceOwner.getTenant()) || isSame(subject, resourceOwner)) {
                return true;
            }

            // Without the Designer role, EDIT is refused even if the subject is named in the EDIT
            // entry's users or roles.
            if (Operation.EDIT.equals(operation) && (type instanceof FormType || type instanceof FlowType)) {
                if ((!subject.getRoles().contains("obvefen.Designer"))) {
                    return false;
                }
            }
        }

        if (secured != null) {
            // Grants when any entry for the requested operation names the subject's id among its
            // users or shares one of its roles; if several entries carry the same operation, all
            // of them are scanned.
            for (SecuredOperation op : secured.getOperations()) {

                if (op.getOperation().equals(operation)) {
                    if (op.getUsers().contains(subject.getId())) {
                        return true;
                    }
                    for (String role : subject.getRoles()) {
                        if (op.getRoles().contains(role)) {
                            return true;
                        }
                    }
                }
            }
        }

        return false;
    }

    /**
     * Same admin and owner checks as subjectHasPermission, but the allowed operations come
     * precomputed in subjectOperations instead of from the resource's entries. securedOwner must
     * be non-null, since its tenant is read before any null test.
     */
    public static boolean hasPermission(Subject subject, User securedOwner, Set<Operation> subjectOperations, Operation operation) {
        if (isInstanceAdmin(subject) || isTenantAdmin(subject, securedOwner.getTenant()) || isSame(subject, securedOwner))
            return true;
        if (subject != null && subjectOperations != null && operation != null) {
            for (Operation op : subjectOperations) {
                if (operation.equals(op))
                    return true;
            }
        }

        return false;
    }

    /**
     * Checks run from broadest to narrowest: instance admin, then a null resource or owner
     * refuses, then owner or tenant admin, then a same-tenant Designer who is also an Editor, then
     * the type's scope for USE, then role or entry grants for EDIT. Instances are judged by their
     * type's settings.
     */
    public static boolean canDoOperation(Subject subject, User subjectUser, Secured securedResource, User securedResourceOwner,
        Operation operation) {

        if (isInstanceAdmin(subject)) {
            return true;
        }
        if (securedResource == null || securedResourceOwner == null) {
            return false;
        }

        // The owner match compares User objects through AuthUtil.isSame, unlike the subject-based
        // isSame in this class.
        if (AuthUtil.isSame(subjectUser, securedResourceOwner) || isTenantAdmin(subject, securedResourceOwner.getTenant())) {
            return true;
        }
        // I am not an owner. now check permissions.

        // Designers who are also editors in the same tenant may do any operation.
        boolean isSameTenant = (subject != null) && (subject.getTenantId() != null) && (subject.getTenantId().equals(securedResourceOwner.getTenant().getId()));

        // isSameTenant compares with the owner's tenant and is false when the subject or its
        // tenant id is null. That makes this check, the tenant-scoped USE grants and both EDIT
        // grants fail.
        if (isSameTenant && subject.hasRole("obvefen.Designer") && subject.hasRole("obvefen.Editor")) {
            return true;
        }

        Secured securedType = null;

        // A Type supplies its own settings; an Instance uses its type only if that type is
        // Secured. Anything else leaves securedType null, so no scope or entry is found and only
        // the EDIT role grant can still succeed.
        if (securedResource instanceof Type) {
            securedType = securedResource;
        } else if (securedResource instanceof Instance) {
            Type type = ((Instance) securedResource).getType();
            if (type instanceof Secured) {
                securedType = (Secured) type;
            }
        }

        // Looked up once for the requested operation and reused by the CUSTOM and EDIT checks
        // below; null when securedType is null or has no entry for that operation.
        SecuredOperation securedOperation = SecurityUtil.getSecuredOperation(securedType, operation);

        // access control per securedResource or its type
        // for the case of global scope we can disregard subject/tenant
        if (securedType instanceof Public && Operation.USE.equals(operation)) {
            Public publicResource = (Public) securedType;
            // Worked case: USE on a type marked public with GLOBAL scope returns true for anyone,
            // even an anonymous or cross-tenant subject. With TENANT scope, an authenticated
            // subject of the owner's tenant passes, while one from another tenant is refused at
            // the next check.
            if (publicResource.isPublic() && publicResource.getScope().equals(PublicScope.GLOBAL_LITERAL)) {
                return true;
            }
            // For USE, every remaining grant requires the owner's tenant, so a cross-tenant
            // subject is refused here.
            if (!isSameTenant) {
                return false;
            }
            // subject must not be anon for now.
            if (publicResource.isPublic() && publicResource.getScope().equals(PublicScope.TENANT_LITERAL) && (subject != null) && subject.isAuthenticated()) {
                return true;
            }
            // A private type with CUSTOM scope admits subjects named in its USE entry's users or
            // roles.
            if (!publicResource.isPublic() && publicResource.getPrivateScope().equals(PrivateScope.CUSTOM) && (securedOperation != null) && securedOperation.subjectHasCustomAccess(subject.getId(), subject.getRoles())) {
                return true;
            }
            if (subject != null) {
                // Custom EDIT access also confers USE, so users and roles listed on the type's
                // EDIT entry can use it even when it is private to the owner.
                SecuredOperation editOperation = SecurityUtil.getSecuredOperation(securedType, Operation.EDIT);
                if (editOperation != null && editOperation.subjectHasCustomAccess(subject.getId(), subject.getRoles())) {
                    return true;
                }
            }
        }

        // Same-tenant Publishers and Editors may edit regardless of the type's entries.
        if (Operation.EDIT.equals(operation) && isSameTenant && (subject.hasRole("obvefen.Publisher") || subject.hasRole("obvefen.Editor"))) {
            return true;
        }

        // Otherwise EDIT requires the subject to be listed in the EDIT entry; every other
        // operation ends refused.
        if (Operation.EDIT.equals(operation) && isSameTenant && (securedOperation != null) && securedOperation.subjectHasCustomAccess(subject.getId(), subject.getRoles())) {
            return true;
        }

        return false;
    }

    /**
     * Anonymous or id-less subjects never match. Otherwise, the user's tenant id and user id must
     * both equal the subject's.
     */
    private static boolean isSame(Subject subject, User user) {
        if (subject == null || subject.isAnonymous() || subject.getId() == null) {
            return false;
        }
        if (subject != null && user != null && subject.getTenantId() != null && subject.getTenantId().equals(user.getTenant().getId()) && subject.getId().equals(user.getId())) {
            return true;
        }
        return false;
    }

    public static boolean isInstanceAdmin(Subject subject) {
        // Instance admins are not tied to a tenant; only authentication and the Administrator role
        // are checked.
        return subject != null && subject.isAuthenticated() && subject.hasRole("obvefen.Administrator");
    }

    public static boolean isTenantAdmin(Subject subject, Tenant tenant) {
        // The TenantAdmin role counts only when the subject's tenant id equals the given tenant's
        // id; tenant must be non-null.
        return subject != null && subject.isAuthenticated() && subject.hasRole("obvefen.TenantAdmin") && subject.getTenantId().equals(tenant.getId());
    }

    /**
     * This is a comparator fto compare secured operation metadata without comparing the type objects that are created from
     * deserialized types. The default implementation of serialization creates new objects - so comparing objects is pretty
     * pointless as they are never equal.
     * 
     * @param o1 operation record 1
     * @param o2 operation record 2
     * @return 0 if records are considered equal, possitive or negative values if not.
     */
    public static int compare(SecuredOperation o1, SecuredOperation o2) {
        if (o1 == null && o2 == null) { // compared as equal
            return 0;
        }
        if (o1 != null && o2 == null) { // only 1 is present - it is considered larger
            return 1;
        }
        if (o2 != null && o1 == null) { // only 2 is present - it is considered larger
            return -1;
        }
        // first compare operations
        int scmp = o1.getOperation().compareTo(o2.getOperation());
        // With the same operation, the role and user lists count as equal when the sizes match and
        // one contains every member of the other, in any order. Otherwise, the record with more
        // members in total ranks higher. Example: roles [a, b] and users [u] against roles [a] and
        // no users is unequal, and 3 > 1 gives 1.
        if (scmp == 0) { // need to compare roles/users
            List<String> roles1 = o1.getRoles();
            List<String> roles2 = o2.getRoles();
            List<String> users1 = o1.getUsers();
            List<String> users2 = o2.getUsers();
            if (roles1.size() == roles2.size() && roles1.containsAll(roles2) && users1.size() == users2.size()
                && users1.containsAll(users2)) {
                scmp = 0;
            } else {
                if (roles1.size() + users1.size() > roles2.size() + users2.size()) {
                    scmp = 1;
                } else {
                    scmp = -1;
                }
            }
        }
        return scmp;
    }

    /**
     * Equality in the compare sense: same operation and same role and user members, regardless of
     * list order or object identity; two nulls are equal.
     */
    public static boolean areSecuredOperationEquals(SecuredOperation o1, SecuredOperation o2) {
        return compare(o1, o2) == 0;
    }

    /**
     * Returns null, not an empty list, for a null or empty array. Each element must carry an
     * operation name plus roles and users arrays, or a JSONException is thrown.
     */
    public static List<SecuredOperation> toSecuredOperations(JSONArray operations) throws JSONException {
        if ((operations == null) || (operations.length() == 0)) {
            return null;
        }

        List<SecuredOperation> securedOperationList = new ArrayList<SecuredOperation>();
        for (int i = 0; i < operations.length(); i++) {

            // create a secured op for the requested operation
            SecuredOperation secOpr = Creator.createSecuredOperation(Operation.valueOf(operations.getJSONObject(i).getString("operation")));
            // The newly created operation's lists are replaced by the element's trimmed, non-blank
            // roles and users.
            applyRequestedUsersAndRolesToOp(operations.getJSONObject(i), secOpr);
            securedOperationList.add(secOpr);
        }

        return securedOperationList;
    }

    /**
     * Roles are replaced before the users array is read, so if "users" is missing the
     * JSONException comes after the roles have already changed.
     */
    public static void applyRequestedUsersAndRolesToOp(JSONObject jsonOp, SecuredOperation op) throws JSONException {
        JSONArray newRoles = jsonOp.getJSONArray("roles");
        List<String> roles = op.getRoles();
        // The list is emptied first, so the operation ends with only the requested entries rather
        // than a merge with the old ones.
        roles.removeAll(roles);

        for (int i = 0; i < newRoles.length(); i++) {
            String newRole = newRoles.getString(i);
            // Blank entries are dropped and the rest trimmed, e.g. [" Editors ", ""] becomes
            // [Editors].
            if (newRole != null && newRole.trim().length() > 0) {
                roles.add(newRole.trim());
            }
        }

        JSONArray newUsers = jsonOp.getJSONArray("users");
        List<String> users = op.getUsers();
        users.removeAll(users);

        for (int i = 0; i < newUsers.length(); i++) {
            String newUser = newUsers.getString(i);
            if (newUser != null && newUser.trim().length() > 0) {
                users.add(newUser.trim());
            }
        }
    }

    /**
     * Replaces the target's roles and users with the source's while keeping the target's own
     * operation.
     */
    public static void applyRequestedUsersAndRolesToOp(SecuredOperation src, SecuredOperation target) {
        List<String> roles = target.getRoles();
        roles.removeAll(roles);

        roles.addAll(src.getRoles());

        List<String> users = target.getUsers();
        users.removeAll(users);

        users.addAll(src.getUsers());
    }

}
