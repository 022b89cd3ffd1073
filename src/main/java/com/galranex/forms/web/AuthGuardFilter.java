/*
 * Decides whether the current caller may reach the resource held in a request attribute before the
 * request is passed down the filter chain. The checks run in a fixed order. First comes the
 * allowed HTTP method, then edit-mode shortcuts for forms and form types, then a forced redirect
 * to the password reset profile when the session flags it. Last comes a branch on the resource:
 * non-public resources need USE permission, public typed resources may demand roles from an API
 * key subject, and with no resource an API key subject must be authenticated and tenant-matched.
 * Refusals go through handleNotAllowed, which either answers 403 or redirects to login.
 */
package com.galranex.forms.web;

import com.obvefen.locale.ObvefenStrings;
import com.obvefen.security.Subject;
import com.obvefen.security.util.SecuredUtil;
import com.galranex.forms.core.BaseNode;
import com.galranex.forms.core.ControlledType;
import com.galranex.forms.core.Filter;
import com.galranex.forms.core.Instance;
import com.galranex.forms.core.Public;
import com.galranex.forms.core.Type;
import com.galranex.forms.flow.instance.Flow;
import com.galranex.forms.flow.type.FlowType;
import com.galranex.forms.form.instance.Form;
import com.galranex.forms.form.type.FormType;
import com.galranex.forms.security.Operation;
import com.galranex.forms.ui.util.AuthUtil;
import com.galranex.forms.ui.util.Utilities;
import com.galranex.forms.user.Application;
import com.galranex.forms.user.Tenant;
import com.galranex.forms.user.User;
import com.galranex.forms.user.util.UserUtil;
import com.galranex.forms.util.FormsUtil;

import java.io.IOException;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

/**
 *  This is a Resource Handling Filter. It prevents resource access by unauthenticated users, and also controls which
 *  methods are allowed for a given Filter.
 */
public class AuthGuardFilter extends Filter {

    /**
     * Name of the request attribute holding the Public resource to check. When it is null the
     * resource counts as absent, and isResetPasswordRequest never matches.
     */
    private String publicAttribute;

    /**
     * HTTP methods this filter lets through; null allows every method.
     */
    private String[] methods;

    private String messageError = ObvefenStrings.get(ObvefenStrings.ACCESS_DENIED_AUTH_REQUIRED);

    // if true respond with a 403 status and the error message, otherwise redirect to the login
    private boolean isBasicAuth;

    /**
     * Identifier passed to AuthUtil.getSubjectApiKey when the resource is not a BaseNode,
     * including when there is no resource at all.
     */
    private String resourceId;

    /**
     * With only a resourceId, publicAttribute and methods stay null. Any method then passes, and
     * each request is judged by the no-resource branch.
     */
    public AuthGuardFilter(String resourceId) {
        this.resourceId = resourceId;
    }

    /**
     *  Create a new instance that tests publicity using the inject Attribute.
     *
     * @param publicAttribute
     */
    public AuthGuardFilter(String publicAttribute, String[] methods) {
        this.publicAttribute = publicAttribute;
        this.methods = methods;
    }

    /**
     * create a new instance that may respond with a 403 status instead of redirecting
     * @param publicAttribute
     * @param methods
     * @param isBasicAuth
     */
    public AuthGuardFilter(String publicAttribute, String[] methods, boolean isBasicAuth) {
        this.publicAttribute = publicAttribute;
        this.methods = methods;
        this.isBasicAuth = isBasicAuth;
    }

    /**
     * The default access-denied message is kept when messageError is null.
     */
    public AuthGuardFilter(String publicAttribute, String messageError, String[] methods) {
        this(publicAttribute, methods);
        if (messageError != null)
            this.messageError = messageError;
    }

    @Override
    protected void handle(String path, HttpServletRequest request,
                          HttpServletResponse response) throws ServletException, IOException {

        // The method check comes first, so a disallowed method is refused even for public
        // resources or forms being edited.
        if (! isAllowedMethod(request.getMethod())) {
            handleNotAllowed( path,  request,
                     response,  messageError);
            return;
        }


        // if the attribute has been defined, it will have been loaded into the request before this filter is executed.
        Public p = null;
        if (publicAttribute != null) {
            p = (Public) request.getAttribute(publicAttribute);
        }

        //forms being edited in the designer are permitted
        if (p instanceof Form && FormsUtil.isEditing((Form) p)) {
            //return early - allow when editing
            super.handle(path, request, response);
            return;
        }
        // A form type opened with edit=true passes here only when SecuredUtil grants USE;
        // otherwise it falls through to the ordinary checks below.
        if (p instanceof FormType) {
            if ("true".equals(request.getParameter("edit"))) {
                //return early - allow when actually editing formtype and the subject may access it
                Subject editSubject = AuthUtil.getCurrentSubject(request);
                User editCurrentUser = (User) request.getAttribute("currentUser");
                User editUser = (User) request.getAttribute("com.galranex.forms.user.User");
                if (SecuredUtil.canDoOperation(editSubject, editCurrentUser, p, editUser, Operation.USE)) {
                    super.handle(path, request, response);
                    return;
                }
            }
        }

        Tenant t = null;
        // A failure to find the tenant is not an error here: t stays null, and the no-resource
        // branch then lets any authenticated API key subject through whatever its tenant.
        try {
            t = Utilities.getRequestTenant(request);
        } catch (Exception ee) {
            t = null;
        }

        // This check precedes the public and non-public branches, so a flagged session is
        // redirected even for public resources, except for the reset form itself as recognised by
        // isResetPasswordRequest.
        if (hasPasswordExpired(request) && !isResetPasswordRequest(request)) {
            //if there is password expired save target to go back to after reset
            request.getSession().setAttribute("target-uri", request.getRequestURI() + ( request.getQueryString() != null && request.getQueryString().length() > 0 ? ("?"+request.getQueryString()) : "" ) );

            // The target-uri saved above keeps the query, so /ctx/f?x=1 is restored whole, while
            // an empty query adds no question mark.
            Subject subject = AuthUtil.getCurrentSubject(request);


            String embed = request.getParameter("embed");
            // For example, context /ctx, servlet /s, tenant t1 and subject u1 with _device=m give
            // /ctx/s/tn/t1/subject/u1/profile?edit=true&resetPwd=true&_device=m. space=true and
            // embed are appended after it in that order.
            String resetPasswordURI = request.getContextPath() + request.getServletPath() + "/tn/" + subject.getTenantId() + "/subject/" + subject.getId() + "/profile?edit=true&resetPwd=true";
            String device = request.getParameter("_device");
            
            if (device != null) {
                resetPasswordURI = resetPasswordURI + "&_device=" + device;
            }

            String space = request.getParameter("space");
            if ("true".equals(space)) {
                resetPasswordURI = resetPasswordURI + "&space=true";
            }

            if (embed != null) {
                resetPasswordURI = resetPasswordURI + "&embed=" + embed;
            }
            response.sendRedirect(resetPasswordURI);
            return;
        }


        // Flow types and flows pass without a check. Any other non-public resource needs the USE
        // operation, evaluated for the subject, the current user and the owning user taken from
        // request attributes.
        if (p != null && !p.isPublic()) {
            // the resource is not public:
            // test that the subject is login and if the user is authorized before continuing
            Subject subject = AuthUtil.getCurrentSubject(request);
            User currentUser = (User) request.getAttribute("currentUser");
            User user = (User)request.getAttribute( "com.galranex.forms.user.User" );
            // flow types and flows are let through here

            boolean permitted = (p instanceof FlowType) ||
                (p instanceof Flow) ||
                SecuredUtil.canDoOperation(subject, currentUser, p, user, Operation.USE);
            if (!permitted) {
                //defensively remove the thread authentication...
                NotPublicGuardFilter.killCurrentUserSubject(request, subject);
                handleNotAllowed( path,  request,
                        response,  messageError);
                return;
            } else {
                super.handle(path, request, response);
                return;
            }
        } else if (p != null && p.isPublic()) {
            // The governing type is the resource itself or the type of the instance, and only a
            // ControlledType can add role requirements.
            Type type = null;
            if (p instanceof Type) {
                type = (Type) p;
            }
            if (p instanceof Instance) {
                type = ((Instance) p).getType();
            }
            if (type != null) {
                if (type instanceof ControlledType) {
                    ControlledType cn = (ControlledType) type;
                    boolean permitted = false;
                    boolean hasRoles = false;
                    // Each non-empty role requires an API key subject keyed by the node's id. An
                    // unauthenticated subject is refused at once, and holding any one listed role
                    // is enough. For example, roles "" and editor make the resource restricted and
                    // a subject with editor passes, while roles that are all null or empty leave
                    // the resource open.
                    for (Object s : cn.getRole()) {
                        String roleString = (String) s;
                        if (roleString != null && roleString.length() != 0) {
                            hasRoles = true;
                            Subject subject = AuthUtil.getSubjectApiKey(request, p instanceof BaseNode ? ((BaseNode) p).getId() : resourceId, null);
                            if (subject != null && subject.isAuthenticated()) {
                                if (subject.hasRole(roleString)) {
                                    permitted = true;
                                }
                            } else {
                                handleNotAllowed( path,  request,
                                        response,  messageError);
                                return;
                            }
                        }
                    }
                    if (hasRoles && !permitted) {
                        handleNotAllowed( path,  request,
                                response,  messageError);
                        return;
                    }
                }
            }
            super.handle(path, request, response);
            return;
        } else {
            // With no resource, the caller needs an authenticated API key subject that has the
            // administrator role, belongs to the request's tenant, or meets a request whose tenant
            // could not be resolved.
            Subject subject = AuthUtil.getSubjectApiKey(request, p instanceof BaseNode ? ((BaseNode) p).getId() : resourceId,
													null);
            if (subject != null && subject.isAuthenticated()) {
                if (subject.hasRole("obvefen.Administrator") || t == null || (subject.getTenantId() != null && subject.getTenantId().equals(t.getId()))) {
                    super.handle(path, request, response);
                    return;
                }
            }
        }

        // Reached when the no-resource subject is missing, unauthenticated or from another tenant.
        handleNotAllowed(path, request, response, messageError);
    }

    /**
     * The comparison is exact and case-sensitive, so get does not match GET.
     */
    private boolean isAllowedMethod(String method) {
        if (methods == null) {
            return true;
        }
        for (String allowedMethod : methods) {
            if (method.equals(allowedMethod)) {
                return true;
            }
        }
        return false;
    }



    /**
     * Protected so subclasses can change how refusals are reported. With isBasicAuth the response
     * is a 403 with the plain text message; otherwise PublicGuardFilter.redirectLogin receives the
     * path and the message.
     */
    protected void handleNotAllowed(String path,
            HttpServletRequest request,
            HttpServletResponse response,
            String messageError)
                    throws ServletException,IOException
    {

        if (isBasicAuth) {
            response.setStatus(403);
            response.setContentType("text/plain");
            if (messageError != null) {
                response.getWriter().write(messageError);
            }
        } else {
            PublicGuardFilter.redirectLogin(path, request, response, messageError);
        }
    }

    /**
     * True only when the session's passwordPolicyViolation attribute holds 6; a missing attribute
     * counts as not expired. getSession() creates a session when none exists.
     */
    private boolean hasPasswordExpired(HttpServletRequest request) {
        Integer passwordPolicyViolation = (Integer) request.getSession().getAttribute("passwordPolicyViolation");

        return passwordPolicyViolation != null && 6 == passwordPolicyViolation.intValue();
    }

    // tests specifically for a request that will always be authorized:
    // the reset password form type, or a form of it, in the default admin application
    private boolean isResetPasswordRequest(HttpServletRequest request) {
        // Every condition must hold: a configured attribute, a form type or form resource, an
        // administrative user, the fixed reset form type id on that type or on the form's type,
        // and the fixed application id. Any failed step returns false.
        if (publicAttribute == null) {
            return false;
        }

        Public p = (Public) request.getAttribute(publicAttribute);

        if (!(p instanceof FormType || p instanceof Form )) {
            return false;
        }

        // the request must be for the administrative user
        User user = (User) request.getAttribute("com.galranex.forms.user.User");
        if (!UserUtil.isAdministrativeUser(user)) {
            return false;
        }
        if (p instanceof FormType) {

            // The id is read from the FormType attribute rather than from p, so earlier filters
            // must have set both attributes.
            FormType formType = (FormType) request
                    .getAttribute( "com.galranex.forms.form.type.FormType" );
            // must be the reset password form type
            if (formType == null || !"_OR9R0N0xEeivO9r6dnuYGA".equals(formType.getId())) {
                return false;
            }
        }
        if (p instanceof Form) {
            Form form = (Form) request.getAttribute("form");
            if (form == null || !"_OR9R0N0xEeivO9r6dnuYGA".equals(form.getType().getId())) {
                return false;
            }
        }

        Application application = (Application) request.getAttribute("com.galranex.forms.user.Application");

        if (application != null && "_bDd4YX76EduXFsA4l9RQeQ".equals(application.getId())) {
            return true;
        } else {
            return false;
        }
    }
}
