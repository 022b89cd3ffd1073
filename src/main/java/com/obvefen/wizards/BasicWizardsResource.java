/*
 * Serves one wizard per action value, with the same handler answering GET and POST, so that a save
 * re-renders the page with the values just stored. The handler picks the container's error, email,
 * document, URI or form action type by the wizard's group, creating the first three when they are
 * absent. It then applies any posted attribute values through EMF reflection and forwards to an
 * XSL page named after the action.
 */
package com.obvefen.wizards;

import com.galranex.forms.action.type.ActionTypeContainer;
import com.galranex.forms.action.type.ActionTypeFactory;
import com.galranex.forms.core.Handler;
import com.galranex.forms.core.Instance;
import com.galranex.forms.core.Redirector;
import com.galranex.forms.core.Resource;
import com.galranex.forms.web.ApplicationContainer;

import java.io.IOException;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.eclipse.emf.ecore.EAttribute;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.util.EcoreUtil;

/**
 * The wizards of the built-in form, error, document, email and URI actions of a form, flow or
 * activity: GET shows the wizard page of the action with the current settings of that action, POST
 * saves the settings the page sends and shows it again.
 */
public class BasicWizardsResource extends Resource {

    public enum Actions {
        ClosePage, DisplayAMessage, GoToPage, GoToPaypal, FormPost, CreateConfluencePage, MergeToConfluencePage,
        DisplayErrorMessage, GoToErrorPage, DoNothing,
        EmailDocumentDefault, EmailDocumentAux, DocPost, ManualDocUris, UnsetDocUris,
        EmailDocumentTask, ActivityDocActions, ActivityDocActionsEmail, ActivityDocActionsPostdata
    }

    /**
     * instanceAttribute names the request attribute holding the form, flow or activity instance,
     * and it is also passed to the page as wizard.type.
     */
    public BasicWizardsResource(final Actions action, final String instanceAttribute) {
        Handler show = new Handler() {
            @Override
            public void handle(String path, HttpServletRequest request, HttpServletResponse response)
                    throws ServletException, IOException {
                Instance instance = (Instance) request.getAttribute(instanceAttribute);
                // The instance's type must implement ActionTypeContainer; otherwise this cast
                // throws.
                ActionTypeContainer container = (ActionTypeContainer) instance.getType();
                EObject settings;
                String docsUrl;
                switch (action) {
                    case DisplayErrorMessage:
                    case GoToErrorPage:
                    case DoNothing:
                        // A missing error action is created and attached to the container, so even
                        // a GET can change the container's model.
                        if (container.getErrorAction() == null) {
                            container.setErrorAction(ActionTypeFactory.eINSTANCE.createErrorActionType());
                        }
                        settings = container.getErrorAction();
                        docsUrl = ApplicationContainer.ERROR_ACTIONS_DOCS_URL;
                        break;
                    case EmailDocumentDefault:
                    case EmailDocumentAux:
                    case EmailDocumentTask:
                    case ActivityDocActionsEmail:
                        if (container.getEmailAction() == null) {
                            container.setEmailAction(ActionTypeFactory.eINSTANCE.createDocumentActionType());
                        }
                        settings = container.getEmailAction();
                        docsUrl = ApplicationContainer.EMAIL_ACTIONS_DOCS_URL;
                        break;
                    case DocPost:
                    case ActivityDocActions:
                    case ActivityDocActionsPostdata:
                        if (container.getDocumentAction() == null) {
                            container.setDocumentAction(ActionTypeFactory.eINSTANCE.createDocumentActionType());
                        }
                        settings = container.getDocumentAction();
                        docsUrl = ApplicationContainer.DOC_ACTIONS_DOCS_URL;
                        break;
                    case ManualDocUris:
                    case UnsetDocUris:
                        // The URI and form actions are used as the container holds them, without
                        // creating a missing one.
                        settings = container.getUriAction();
                        docsUrl = ApplicationContainer.URI_ACTIONS_DOCS_URL;
                        break;
                    // The default covers ClosePage through MergeToConfluencePage, the form action
                    // wizards.
                    default:
                        settings = container.getFormAction();
                        docsUrl = ApplicationContainer.FORM_ACTIONS_DOCS_URL;
                        break;
                }
                // A POST sets the settings that the wizard's form sends, by their attribute names;
                // an empty field of a setting that is not text (an enumerator left unset) sets its default.
                if ("POST".equals(request.getMethod())) {
                    // getEAllAttributes includes inherited attributes; multi-valued and
                    // unchangeable attributes are skipped, and attributes whose parameter is
                    // absent keep their value.
                    for (EAttribute a : settings.eClass().getEAllAttributes()) {
                        String value = request.getParameter(a.getName());
                        if (value != null && !a.isMany() && a.isChangeable()) {
                            // For example, an empty value for a boolean or enum attribute resets
                            // it to its default, while an empty value for a String attribute
                            // stores the empty string; any other value is parsed by
                            // createFromString for the attribute's data type.
                            settings.eSet(a, value.isEmpty() && a.getEAttributeType().getInstanceClass() != String.class
                                    ? a.getDefaultValue() : EcoreUtil.createFromString(a.getEAttributeType(), value));
                        }
                    }
                }
                // For example, GoToErrorPage becomes goToErrorPage, which selects
                // goToErrorPageWizard.xsl and matches the names in WizardConstants.
                String name = Character.toLowerCase(action.name().charAt(0)) + action.name().substring(1);
                request.setAttribute("wizard.name", name);
                request.setAttribute("wizard.settings", settings);
                request.setAttribute("wizard.docs-url", docsUrl);
                request.setAttribute("wizard.type", instanceAttribute);
                // no-cache keeps the browser from reusing a page that shows settings from before
                // the last save.
                response.setHeader("Cache-control", "no-cache");
                new Redirector("/WEB-INF/xsl/app/wizards/" + name + "Wizard.xsl").forward().handle(path, request, response);
            }
        };
        // Registering one handler for both methods is what makes a POST answer with the refreshed
        // page rather than with a redirect.
        handle("GET", show);
        handle("POST", show);
    }
}
