/*
 * Starts flows of a flow type. GET only forwards to the new-flow page with the notify flag. POST
 * either creates an editing copy of the type and redirects into the designer, or it creates and
 * initializes a flow, stores a FlowHolder in the instance cache and redirects to the flow's URL.
 * LoadFlowFilter later finds the flow in that cache. A nested helper relinks the bindings of a
 * form's controls to the binding of their enclosing control.
 */
package com.obvefen.flows;

import com.obvefen.flows.service.FlowInstanceService;
import com.obvefen.flows.service.FlowService;
import com.obvefen.flows.service.FlowTypeService;
import com.obvefen.flows.util.FlowsUtil;
import com.obvefen.locale.ObvefenLocaleResolver;
import com.obvefen.security.Subject;
import com.galranex.cache.FlowHolder;
import com.galranex.forms.core.Handler;
import com.galranex.forms.core.Redirector;
import com.galranex.forms.core.Resource;
import com.galranex.forms.core.TransactedHandler;
import com.galranex.forms.flow.instance.Flow;
import com.galranex.forms.flow.type.FlowType;
import com.galranex.forms.form.instance.Binding;
import com.galranex.forms.form.instance.Control;
import com.galranex.forms.form.instance.Form;
import com.galranex.forms.form.instance.GroupControl;
import com.galranex.forms.form.instance.SwitchCase;
import com.galranex.forms.form.instance.SwitchControl;
import com.galranex.forms.storage.cache.CollectionManager;
import com.galranex.forms.submission.util.IllegalSubmissionAccessException;
import com.galranex.forms.ui.util.AuthUtil;
import com.galranex.forms.ui.util.ObvefenException;
import com.galranex.forms.user.Application;
import com.galranex.forms.user.Tenant;
import com.galranex.forms.user.User;
import com.galranex.forms.web.ApplicationContainer;
import com.galranex.forms.web.EmbedFormResource;
import com.galranex.util.ConfigurationAdapter;
import com.galranex.util.Constants;

import java.io.IOException;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.util.EcoreUtil;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Starts a flow of a flow type. GET shows the page that starts it; POST makes the flow (from the
 * request data, or from the task's submission "_submission", which the notify route or "_override"
 * may take over, and "_readonly" opens without a lock), caches it and sends the browser to it. POST with edit=true opens the editing copy of the flow type.
 */
public class FlowTypeResource extends Resource {

    private static final Logger LOGGER = LoggerFactory.getLogger(FlowTypeResource.class);

    public FlowTypeResource(final String flowTypeIdAttribute, final String currentUserAttribute, final String userAttribute,
            final String applicationAttribute, final String newFlowUrl, final Redirector errorPage, final boolean notify) {

        handle("GET", new Handler() {
            @Override
            public void handle(String path, HttpServletRequest request, HttpServletResponse response)
                    throws ServletException, IOException {
                // The notify flag reaches the page as the string "true" or "false".
                request.setAttribute("notify", Boolean.toString(notify));
                new Redirector(newFlowUrl).forward().handle(path, request, response);
            }
        });

        handle("POST", new TransactedHandler() {
            @Override
            public void handle(String path, HttpServletRequest request, HttpServletResponse response)
                    throws ServletException, IOException {
                Tenant tenant = (Tenant) request.getAttribute("com.galranex.forms.user.Tenant");
                User user = (User) request.getAttribute(userAttribute);
                Application application = (Application) request.getAttribute(applicationAttribute);
                FlowType flowType = (FlowType) request.getAttribute(FlowType.class.getName());
                String locale = request.getParameter("locale");
                try {
                    // The edit branch returns right after redirecting, so no flow instance is
                    // created or cached for it.
                    if ("true".equals(request.getParameter("edit"))) {
                        FlowType editing = FlowTypeService.createEditingFlowType(request, tenant, user, application, flowType,
                                AuthUtil.getCurrentSubject(request));
                        String redirect = "../flow/" + editing.getDefaultFlow().getId() + "?edit=true";
                        String tz = request.getParameter("_formTz");
                        // For example, default flow id f1 and _formTz=UTC give
                        // ../flow/f1?edit=true&_formTz=UTC; without _formTz only the first part is
                        // sent.
                        response.sendRedirect(tz != null ? redirect + "&_formTz=" + tz : redirect);
                        return;
                    }
                    Flow flow = FlowService.createFlow(flowType);
                    // The subject is tied to the new flow's id and cached with it below.
                    // LoadFlowFilter builds its subject the same way from the flow id, so its
                    // lookup can find the flow.
                    Subject subject = AuthUtil.getSubjectApiKey(request, flow.getId(), null);
                    String submissionId = request.getParameter("_submission");
                    if (submissionId != null) {
                        // With a _submission id the flow is filled from that stored submission.
                        // The readonly flag comes from the request, and the last flag is forced
                        // true on notify routes and otherwise taken from the override parameter.
                        FlowsUtil.initializeFlowFromSubmission(flow, null, ApplicationContainer.getFlowSubmissionService(),
                                submissionId, null, ApplicationContainer.getCatalogResolver(), subject,
                                "true".equals(request.getParameter(EmbedFormResource.READONLY_PARAMETER)),
                                notify || "true".equals(request.getParameter(Constants.OVERRIDE_PARAM)));
                    } else {
                        FlowsUtil.initializeFlowFromParameterData(flow, request.getParameterMap());
                    }
                    // Runs after the data is loaded in either branch, so initialization works on
                    // the filled flow.
                    FlowInstanceService.initializeFlow(request, flow, locale);
                    ConfigurationAdapter.get(flow).setQueryString(request.getQueryString());
                    // The holder keys the flow by its ext id together with its type, subject,
                    // tenant, user and application. Without this put, LoadFlowFilter could not
                    // find the flow after the redirect.
                    CollectionManager.get().put(new FlowHolder(flow, flow.getExtId(), flowType, subject, tenant, user, application));
                    LOGGER.debug("Started flow {} of flow type {}", flow.getId(), flowType.getId());
                    response.sendRedirect(FlowService.getFlowUrl(request, user, application, flow.getId(), flowType.getId()));
                } catch (ObvefenException | IllegalSubmissionAccessException e) {
                    request.setAttribute("obvefen.app.error.title", ObvefenLocaleResolver.translate(locale, "Error"));
                    request.setAttribute("obvefen.app.error.message", ObvefenLocaleResolver.translate(locale, e.getMessage()));
                    errorPage.handle(path, request, response);
                } catch (ServletException | IOException e) {
                    throw e;
                } catch (Exception e) {
                    throw new ServletException(e);
                }
            }
        });
    }

    /**
     * Links the bindings of the controls of a form made for a flow to the bindings of their parent
     * controls, where both are bound into the same document (the from-scratch document of the
     * flow), so the repeated and nested controls resolve their nodes below their parent's node.
     */
    public static class FromScratchBindingsFixer {

        /**
         * Walks the whole control tree from the root control, starting with no parent binding.
         */
        public static void fixParentBindings(Form form) {
            fix(form.getRootControl(), null);
        }

        /**
         * Depth-first walk that carries the nearest ancestor binding down the tree. A control
         * without a binding passes its parent's binding on unchanged, and an existing parent
         * binding is never overwritten.
         */
        private static void fix(Control control, Binding parent) {
            if (control == null) {
                return;
            }
            Binding binding = control.getBinding();
            if (binding != null) {
                // For example, a child field bound in the same document as its bound group gets
                // the group's binding as its parent. A child bound to another document is left
                // alone.
                if (parent != null && binding.getParentBinding() == null && sameDocument(binding, parent)) {
                    binding.setParentBinding(parent);
                }
                parent = binding;
            }
            if (control instanceof GroupControl) {
                for (Control child : ((GroupControl) control).getControls()) {
                    fix(child, parent);
                }
            }
            if (control instanceof SwitchControl) {
                // Switch cases are walked like group children and receive the same parent binding.
                for (SwitchCase child : ((SwitchControl) control).getSwitchCases()) {
                    fix(child, parent);
                }
            }
        }

        private static boolean sameDocument(Binding binding, Binding parent) {
            Object node = binding.getNode();
            Object parentNode = parent.getNode();
            // Only EMF nodes can be compared. Two nodes count as one document when their root
            // containers are the same object, and any other node type gives false.
            return node instanceof EObject && parentNode instanceof EObject
                    && EcoreUtil.getRootContainer((EObject) node) == EcoreUtil.getRootContainer((EObject) parentNode);
        }
    }
}
