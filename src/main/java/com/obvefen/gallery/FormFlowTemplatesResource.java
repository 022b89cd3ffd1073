/*
 * Serves a gallery of form and flow templates over HTTP. GET lists templates (by tag, by category
 * or all) or prepares a wizard list, then forwards to an XSL view. POST either starts a try-out of
 * a template or installs one into a user's application, applying options from a JSON "state"
 * parameter. PUT changes a template's wizard visibility, availability and priority, and DELETE
 * removes a template; both finish in doSendResponse, which redirects to a listing. The
 * constructor's attribute names pick the mode: a null user attribute gives the anonymous gallery
 * path, and a null application attribute means the target application comes from state or is newly
 * created.
 */
package com.obvefen.gallery;

import com.obvefen.locale.Locales;
import com.obvefen.security.Subject;
import com.galranex.ecore.ENodeInfo;
import com.galranex.forms.action.type.ActionTypeContainer;
import com.galranex.forms.action.type.ActionTypeFactory;
import com.galranex.forms.action.type.DocumentActionType;
import com.galranex.forms.action.type.DocumentActions;
import com.galranex.forms.action.type.FormActionType;
import com.galranex.forms.action.type.FormActions;
import com.galranex.forms.core.Handler;
import com.galranex.forms.core.NamedNode;
import com.galranex.forms.core.Redirector;
import com.galranex.forms.core.ResourceBean;
import com.galranex.forms.core.TransactedHandler;
import com.galranex.forms.core.TransactedResourceHandler;
import com.galranex.forms.core.Type;
import com.galranex.forms.flow.type.FlowType;
import com.galranex.forms.form.type.FormType;
import com.galranex.forms.form.type.FormTypeFactory;
import com.galranex.forms.form.type.FormWidth;
import com.galranex.forms.form.type.StyleType;
import com.galranex.forms.service.FormsService;
import com.galranex.forms.storage.PersisterManager;
import com.galranex.forms.submission.service.TemplatesService;
import com.galranex.forms.template.instance.Template;
import com.galranex.forms.ui.util.AuthUtil;
import com.galranex.forms.ui.util.Utilities;
import com.galranex.forms.user.Application;
import com.galranex.forms.user.Tenant;
import com.galranex.forms.user.User;
import com.galranex.forms.user.util.UserUtil;
import com.galranex.forms.web.ApplicationContainer;
import com.galranex.forms.web.ApplicationFactoryResource;
import com.galranex.util.GenericBucketAdapter;

import java.io.IOException;
import java.util.List;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.eclipse.emf.ecore.EObject;
import org.json.JSONObject;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.transaction.TransactionStatus;
import org.springframework.transaction.support.TransactionCallbackWithoutResult;

public class FormFlowTemplatesResource extends ResourceBean {

  /**
   * XSL view for the gallery listing, used when the resource has no user attribute.
   */
  private static final String templatesPath = "/WEB-INF/xsl/app/templates/formTemplates.xsl";
  /**
   * XSL view for the template wizard, used when a user attribute is configured; the handler adds a
   * query string to it.
   */
  private static final String formWizardPath = "/WEB-INF/xsl/app/templates.xsl";

  /**
   * Used only by the install path of POST, to turn a template's stored content into a form or flow
   * type inside the target application.
   */
  @Autowired private FormsService formsService;
  /**
   * Passed to makeTemplateApp on the try-out path; the install path declares a local Subject of
   * the same name, which hides this field.
   */
  @Autowired private Subject subject;

  /**
   * The four strings are request attribute names, not values; each handler reads the user, global
   * user and application objects from the request under these names.
   */
  public FormFlowTemplatesResource(final String userAttribute, final String applicationAttribute,
      final String obvefenUserAttribute, final String currentUserAttribute) {

    // The listing runs inside the container's transaction template. Checked exceptions are wrapped
    // in RuntimeException because the callback cannot throw them, and a runtime exception rolls
    // the transaction back.
    handle("GET", new Handler() {
      public void handle(final String path, final HttpServletRequest request,
          final HttpServletResponse response) throws ServletException, IOException {

        final TemplatesService ts = ApplicationContainer.getTemplatesService();
        ApplicationContainer.getTransactionTemplate().execute(new TransactionCallbackWithoutResult() {
          protected void doInTransactionWithoutResult(TransactionStatus status) {
            Subject sub = AuthUtil.getCurrentSubject(request);
            // start defaults to 0 when the parameter is missing; limit defaults to null and is
            // passed to the service unchanged.
            Integer start = Handler.getInteger(request.getParameter("start"), 0);
            Integer limit = Handler.getInteger(request.getParameter("limit"), null);

            try {
              // A configured user attribute selects wizard mode; otherwise the plain gallery
              // listing is built.
              if (userAttribute != null) {
                User u = (User) request.getAttribute(userAttribute);
                Application a = (Application) Utilities.getRequestAttribute(request, applicationAttribute);
                String templateId = request.getParameter("templateId");
                // The wizard list is loaded only when no templateId is given; with a templateId,
                // the view gets just the id in its query string.
                if (templateId == null || templateId.length() == 0) {
                  Tenant tenant = null;
                  // The tenant comes from the current subject when there is one, otherwise from
                  // UserUtil's default tenant.
                  if (sub != null) {
                    tenant = UserUtil.getTenant(sub.getTenantId());
                  } else {
                    tenant = UserUtil.getDefaultTenant();
                  }
                  List<EObject> templates = ts.getWizardFormTemplates(tenant.getId(), start, limit);
                  request.setAttribute("obvefenTemplates", ENodeInfo.createListIterator(templates));
                }
                // The view URL carries the tenant id and user uuid, plus the optional application
                // id and templateId. For example, tenant "t1", uuid "u9", no application and
                // templateId "x" give formWizardPath + "?t=t1&u=u9&templateId=x". An empty
                // templateId is still appended, as "&templateId=".
                new Redirector(formWizardPath + "?t=" + u.getTenant().getId() + "&u=" + u.getUuid()
                    + (a != null ? "&a=" + a.getId() : "") + (templateId != null ? "&templateId=" + templateId : "")).forward().handle(path, request, response);
              } else {
                String pt = request.getParameter("tag");
                String pc = request.getParameter("category");

                // Only a global template admin lists public templates. The same flag is exposed to
                // the view as the "templateAdmin" attribute.
                boolean includePublic = false;
                if (subjectIsGlobalTemplateAdmin(sub)) {
                  includePublic = true;
                }

                request.setAttribute("templateAdmin", includePublic);

                // tag takes precedence over category, and both are lowercased before the query. A
                // missing or unauthenticated subject queries the literal tenant id "d".
                if (pt != null && pt.length() > 0) {
                  List<EObject> l = ts.getFormFlowTemplatesByTag(pt.toLowerCase(),
                      ((sub != null && sub.isAuthenticated()) ? sub.getTenantId() : "d"), includePublic, start, limit);
                  request.setAttribute("templates", ENodeInfo.createListIterator(l));
                } else if (pc != null && pc.length() > 0) {
                  List<EObject> l = ts.getFormFlowTemplatesByCategory(pc.toLowerCase(),
                      ((sub != null && sub.isAuthenticated()) ? sub.getTenantId() : "d"), includePublic, start, limit);
                  request.setAttribute("templates", ENodeInfo.createListIterator(l));
                } else {
                  request.setAttribute("templates", ENodeInfo.createListIterator(ts.getAllFormFlowTemplates(
                      (sub != null && sub.isAuthenticated()) ? sub.getTenantId() : "d",
                      includePublic, start, limit)));
                }
                new Redirector(templatesPath).forward().handle(path, request, response);
              }
            } catch (RuntimeException e) {
              throw e;
            } catch (Exception e) {
              throw new RuntimeException(e);
            }
          }

        });
      }
    });

    // POST either starts a try-out (no user attribute) or installs a template. All of its work
    // also runs inside the container's transaction template.
    handle("POST", new TransactedResourceHandler() {

      public void handle(final String path, final HttpServletRequest request,
          final HttpServletResponse response) throws ServletException, IOException {

        final TemplatesService ts = ApplicationContainer.getTemplatesService();
        ApplicationContainer.getTransactionTemplate().execute(new TransactionCallbackWithoutResult() {
          protected void doInTransactionWithoutResult(TransactionStatus status) {
            try {
              // Every install option below is read from this JSON object, taken from the "state"
              // request parameter.
              JSONObject state = Utilities.toJSONObject(request.getParameter("state"));
              PersisterManager.getPersister().getUploader();
              User globalUser = (User) request.getAttribute(obvefenUserAttribute);

              // optString yields an empty string for a missing key, so the checks below test for
              // emptiness as well as null.
              String templateId = state.optString("templateId");

              // Try-out path: no user account receives the template, so a template id is
              // mandatory.
              if (userAttribute == null) {
                /*
                 * If we are not installing the template (anonymous).
                 */
                if (templateId == null || templateId.length() == 0) {
                  throw new RuntimeException("panic: An internal error has occured. " +
                      "Missing template id.");
                }
                Template t = ts.getFormFlowTemplateById(templateId);
                if (t == null) {
                  throw new IllegalStateException("The template '" + templateId + "' was not found. It may have been removed or you do not have permission to access it.");
                }
                // A temporary application is built from the template. Its single form or flow type
                // supplies the id and the kind ("flowtype" or "formtype") used in the try URL.
                Application a = InstallableTemplateResource.makeTemplateApp(t, subject, globalUser);
                Type ft = InstallableTemplateResource.findTemplateFormOrFlowInApp(a);
                boolean isFlow = false;
                if (ft instanceof FlowType) {
                  isFlow = true;
                }

                //update trycount.
                ts.incrementTemplateCount(templateId, "tryCount");

                String link = request.getParameter("_link");
                String locale = request.getParameter("locale");
                String formTz = request.getParameter("_formTz");

                // A locale name is converted to its code; an absent or empty locale stays as it
                // is.
                if (locale != null && locale.length() > 0) {
                  locale = Locales.getCodeForName(locale);
                }

                // The query always starts with "?locale=", even when the value is empty. For
                // example, no locale, _formTz "UTC" and _link "email" give
                // "?locale=&_formTz=UTC&_link=email".
                String queryString = "?locale=" + (locale != null && locale.length() > 0 ? locale : "")
                    + (formTz != null && formTz.length() > 0 ? "&_formTz=" + formTz : "")
                    + ("email".equals(link) ? "&_link=email" : "");

                // A real redirect, not a forward, to the trytemplate URL under tenant "d" and the
                // templates user, pointing at the temporary application's type.
                new Redirector(ApplicationContainer.generateUrl(request, "/tn/d/u/" + Utilities.getTEMPLATES_USER().getUuid() +
                    "/app/" + a.getId() +
                    "/" + (isFlow ? "flowtype" : "formtype") + "/" + ft.getId() + "/trytemplate" + queryString)).redirect().handle(path, request, response);
              } else {
                // Install path: a user must be present under the user attribute, otherwise the
                // transaction is aborted.
                User u = (User) request.getAttribute(userAttribute);
                if (u == null) {
                  throw new RuntimeException("panic: An internal error has occured. " +
                      "User not found.");
                }
                Subject subject = AuthUtil.getCurrentSubject(request);
                // Only subjects with the designer role may install; the IllegalStateException
                // rolls back the transaction and its message reaches the caller.
                if (!subject.hasRole("obvefen.Designer")) {
                  throw new IllegalStateException("Installable Templates may not installed into a non-designer user account.  Please log out and log in as a designer and then install again.");
                }

                // The target application is resolved in order: the request attribute when one is
                // configured; otherwise the id in state "application", matched against the user's
                // applications; otherwise a new application, marked by newAppCreated.
                Application a = null;
                boolean newAppCreated = false;
                if (applicationAttribute != null) {
                  a = (Application) request.getAttribute(applicationAttribute);
                } else {

                  String appId = state.optString("application");
                  if (appId != null && appId.length() > 0) {
                    // A linear scan of the user's applications; the first application whose id
                    // matches is used.
                    for (Object o : u.getApplications()) {
                      Application app = (Application) o;
                      if (app.getId().equals(appId)) {
                        a = app;
                        break;
                      }
                    }

                    if (a == null) {
                      throw new RuntimeException("panic: An internal error has occured. " +
                          "Application: ID " + appId + " not found.");
                    }

                    // Virtual (linked) applications are refused as install targets.
                    if (a.isVirtual()) {
                      throw new IllegalStateException("Templates cannot be added to a linked application. Please choose another application.");
                    }
                  } else {
                    a = ApplicationFactoryResource.makeNewApplication(u);
                    newAppCreated = true;
                  }
                }

                // Reads the same attribute as u again; it is used only as the second theme lookup
                // in utilitiesSetFormFlowTheme.
                User user = (User) request.getAttribute(userAttribute);

                Type ft = null;
                boolean isFlow = false;

                // With no templateId, a blank form type is created. Template adaptation and the
                // install counter are then skipped, and isFlow stays false.
                if (templateId == null || templateId.length() == 0) {
                  ft = Utilities.makeFormType(u, a, null);
                } else {
                  Template t = ts.getFormFlowTemplateById(templateId);
                  if (t == null) {
                    throw new IllegalArgumentException("panic: Template " +
                        "not found. Id: " + templateId);
                  }

                  // The template's binary content is parsed into a new type inside application a,
                  // under the request's tenant. Whether the result is a flow or a form decides
                  // every later cast.
                  ft = formsService.uploadFlowOrFormType(
                      Utilities.getRequestTenant(request), a,
                      t.getContent().getBinaryStream(), false, true);

                  if (ft instanceof FlowType) {
                    isFlow = true;
                  }

                  // Only a newly created application takes the template's name and the template
                  // bucket flags; an existing application is not renamed.
                  if (newAppCreated) {
                    a.setName(t.getName());
                    adaptInstalledTemplateApp(a, templateId, !isFlow);
                  }

                  adaptInstalledTemplate((ft instanceof FormType ? (FormType) ft
                      : null), (ft instanceof FlowType ? (FlowType) ft
                          : null));
                  // installCount is incremented only after a successful upload; blank forms are
                  // not counted.
                  ts.incrementTemplateCount(templateId, "installCount");
                }

                // isNull is true for a missing key as well as for JSON null, so each option is
                // applied only when state supplies it. The cast assumes every form or flow type is
                // a NamedNode.
                if (!state.isNull("formname")) {
                  ((NamedNode) ft).setName(state.getString("formname"));
                }

                // An email option replaces any existing document action with an email action to
                // the given address.
                if (!state.isNull("email")) {
                  DocumentActionType dat = ActionTypeFactory.eINSTANCE.createDocumentActionType();
                  ((ActionTypeContainer) ft).setDocumentAction(dat);
                  dat.setAction(DocumentActions.EMAIL_ACTION_LITERAL);
                  dat.setEmailAddress(state.getString("email"));
                }

                // The width string is mapped through FormWidth.get and set on whichever concrete
                // type was installed.
                if (!state.isNull("width")) {
                  if (isFlow) {
                    ((FlowType) ft).setWidth(FormWidth.get(state.getString("width")));
                  } else {
                    ((FormType) ft).setWidth(FormWidth.get(state.getString("width")));
                  }
                }

                // Layout is vertical only for the exact value "vertical", so any other value sets
                // horizontal. Flows ignore this option.
                if (!state.isNull("controlLayout")) {
                  String layout = state.getString("controlLayout");
                  boolean vertical = false;
                  if ("vertical".equals(layout)) {
                    vertical = true;
                  }

                  if (!isFlow) {
                    ((FormType) ft).setVertical(vertical);
                  }
                }

                // The style object is created the first time a font option needs it; fontsize and
                // fontcolour reuse the same object.
                if (!state.isNull("fontname")) {
                  if (getFormOrFlowStyle(ft) == null) {
                    setFormOrFlowStyle(ft, FormTypeFactory.eINSTANCE.createStyleType());
                  }
                  getFormOrFlowStyle(ft).setFontName(state.getString("fontname"));
                }

                if (!state.isNull("fontsize")) {
                  if (getFormOrFlowStyle(ft) == null) {
                    setFormOrFlowStyle(ft, FormTypeFactory.eINSTANCE.createStyleType());
                  }
                  getFormOrFlowStyle(ft).setFontSize(state.getString("fontsize"));
                }

                if (!state.isNull("fontcolour")) {
                  if (getFormOrFlowStyle(ft) == null) {
                    setFormOrFlowStyle(ft, FormTypeFactory.eINSTANCE.createStyleType());
                  }
                  getFormOrFlowStyle(ft).setFontColor(state.getString("fontcolour"));
                }

                // uri wins over thankyou. The thank-you text is stored in the form action's url
                // field, together with the message action.
                if (!state.isNull("uri")) {
                  FormActionType fat = ActionTypeFactory.eINSTANCE.createFormActionType();
                  ((ActionTypeContainer) ft).setFormAction(fat);
                  fat.setAction(FormActions.GET_ACTION_LITERAL);
                  fat.setUrl(state.getString("uri"));
                } else if (!state.isNull("thankyou")) {
                  FormActionType fat = ActionTypeFactory.eINSTANCE.createFormActionType();
                  ((ActionTypeContainer) ft).setFormAction(fat);
                  fat.setAction(FormActions.MESSAGE_ACTION_LITERAL);
                  fat.setUrl(state.getString("thankyou"));
                }
                // An explicit theme from state is tried first; otherwise the theme already on the
                // installed type is looked up again by its id. If no owner provides the theme, it
                // is cleared from the type.
                if (!state.isNull("theme")) {
                  String theme = state.getString("theme");
                  if (!utilitiesSetFormFlowTheme(a, ft, user, globalUser, theme)) {
                    InstallableTemplateResource.setFormOrFlowTheme(ft, null);
                  }
                } else if (InstallableTemplateResource.getFormOrFlowTheme(ft) != null) {
                  if (!utilitiesSetFormFlowTheme(a, ft, user, globalUser,
                      InstallableTemplateResource.getFormOrFlowTheme(ft).getId())) {
                    InstallableTemplateResource.setFormOrFlowTheme(ft, null);
                  }
                }

                String tzStr = request.getParameter("_formTz");

                // Edit mode is on only when the "edit" parameter equals "true", ignoring case.
                boolean edit = "true".equalsIgnoreCase(request.getParameter("edit"));

                // Redirect targets are relative. Without an application attribute the "app/<id>/"
                // prefix is added: application "a1", form "f2", edit on, no embed and no time zone
                // give "app/a1/formtype/f2?edit=true&_method=post". Without edit, the target is
                // just the type listing.
                if (applicationAttribute == null) {
                  String url = "app/" + a.getId() + "/" + (isFlow ? "flowtype" : "formtype");
                  if (edit) {
                    url += "/" + ft.getId() + "?edit=true&_method=post" + (u.isEmbed() ? "&embed=true" : "") + (tzStr != null ? "&_formTz=" + tzStr : "");
                  }
                  new Redirector(url).redirect().handle(path, request, response);
                } else {
                  String url = (isFlow ? "flowtype" : "formtype");
                  if (edit) {
                    url += "/" + ft.getId() + "?edit=true&_method=post" + (u.isEmbed() ? "&embed=true" : "") + (tzStr != null ? "&_formTz=" + tzStr : "");
                  }
                  new Redirector(url).redirect().handle(path, request, response);
                }
              }
            } catch (RuntimeException e) {
              throw e;
            } catch (Exception e) {
              throw new RuntimeException(e);
            }

          }

        });
      }

    });

    // PUT takes the template id from the "template.id" request attribute, not from a parameter,
    // and does nothing to the template when it is absent.
    handle("PUT", new TransactedHandler() {

      public void handle(String path, HttpServletRequest request,
          HttpServletResponse response) throws ServletException, IOException {

        TemplatesService ts = ApplicationContainer.getTemplatesService();
        try {

          String templateId = (String) request.getAttribute("template.id");
          if (templateId != null && templateId.length() > 0) {
            String s = request.getParameter("showInWizard");
            if (s != null) {
              // Boolean.parseBoolean gives false for any value other than "true" (ignoring case),
              // so a present but misspelled value turns the flag off.
              ts.setShowInWizard(templateId, Boolean.parseBoolean(s));
            }

            s = request.getParameter("available");
            if (s != null) {
              ts.setInstallableTemplateAvailable(templateId, Boolean.parseBoolean(s));
            }

            s = request.getParameter("priority");
            if (s != null) {
              // A non-numeric priority makes Integer.valueOf throw; the error is wrapped in a
              // ServletException below.
              ts.setTemplatePriority(templateId, Integer.valueOf(s));
            }

            // A relative change runs after any absolute priority, so it adjusts the value just
            // set. "increment" (ignoring case) adds one; any other value subtracts one, never
            // going below 0. A missing stored priority counts as 0: null with "decrement" stays 0,
            // and 3 with "increment" becomes 4.
            s = request.getParameter("changePriority");

            if (s != null) {
              boolean inc = false;
              if (s.equalsIgnoreCase("increment")) {
                inc = true;
              }

              Integer priority = ts.getTemplatePriority(templateId);
              if (priority == null) {
                priority = 0;
              }

              if (inc) {
                priority = priority + 1;
              } else if (priority > 0) {
                priority = priority - 1;
              }

              ts.setTemplatePriority(templateId, priority);
            }
          }

          // After the update, the client is redirected to a template listing built from the same
          // request's filter parameters.
          doSendResponse(request, response, ts);
        } catch (Exception e) {
          throw new ServletException(e);
        }
      }
    });

    // DELETE ignores an unknown or missing template id and still sends the listing redirect.
    handle("DELETE", new TransactedHandler() {

      public void handle(String path, HttpServletRequest request,
          HttpServletResponse response) throws ServletException, IOException {

        TemplatesService ts = ApplicationContainer.getTemplatesService();
        try {
          String templateId = (String) request.getAttribute("template.id");
          if (templateId != null && templateId.length() > 0) {
            Template t = ts.getTemplateById(templateId);
            if (t != null) {
              ts.remove(t);
            }
          }

          doSendResponse(request, response, ts);
        } catch (Exception e) {
          throw new ServletException(e);
        }
      }
    });
  }

  /**
   * Rebuilds the listing the way GET does (tag first, then category, then all) and redirects.
   * Unlike GET, tag and category are not lowercased. The redirect paths are built from the
   * subject's tenant id and subject id.
   */
  private void doSendResponse(HttpServletRequest request, HttpServletResponse response, TemplatesService ts) throws IOException {

    Subject subject = AuthUtil.getCurrentSubject(request);

    String tag = request.getParameter("tag");
    String category = request.getParameter("category");
    Integer start = Handler.getInteger(request.getParameter("start"), 0);
    Integer limit = Handler.getInteger(request.getParameter("limit"), null);

    boolean includePublic = false;
    if (subjectIsGlobalTemplateAdmin(subject)) {
      includePublic = true;
    }

    if (tag != null && tag.length() > 0) {

      List<EObject> l = ts.getFormFlowTemplatesByTag(tag,
          ((subject != null && subject.isAuthenticated()) ? subject.getTenantId() : "d"), includePublic, start, limit);
      // A tag with results redirects to the listing filtered by that tag; a tag with no results,
      // for example "hr" returning an empty list, redirects to the tag index instead.
      if (l.size() > 0) {
        request.setAttribute("templates", ENodeInfo.createListIterator(l));
        response.sendRedirect(ApplicationContainer.generateUrl(request,
            "/tn/" + subject.getTenantId() + "/subject/"
                + subject.getId() + "/formTemplates?tag=" + tag));
      } else {
        response.sendRedirect(ApplicationContainer.generateUrl(request,
            "/tn/" + subject.getTenantId() + "/subject/"
                + subject.getId() + "/formTemplateTags"));
      }
    } else if (category != null && category.length() > 0) {

      List<EObject> l = ts.getFormFlowTemplatesByCategory(category,
          ((subject != null && subject.isAuthenticated()) ? subject.getTenantId() : "d"), includePublic, start, limit);
      // The category branch mirrors the tag branch: results lead to the filtered listing, and an
      // empty list leads to the category index.
      if (l.size() > 0) {
        request.setAttribute("templates", ENodeInfo.createListIterator(l));
        response.sendRedirect(ApplicationContainer.generateUrl(request,
            "/tn/" + subject.getTenantId() + "/subject/"
                + subject.getId() + "/formTemplates?category=" + category));
      } else {
        response.sendRedirect(ApplicationContainer.generateUrl(request,
            "/tn/" + subject.getTenantId() + "/subject/"
                + subject.getId() + "/formTemplateCategories"));
      }
    } else {
      // Without a filter, the full listing is computed for the attribute and the client is
      // redirected to the unfiltered templates page.
      request.setAttribute("templates", ENodeInfo.createListIterator(
          ts.getAllFormFlowTemplates(((subject != null && subject.isAuthenticated()) ? subject.getTenantId() : "d"),
              includePublic, start, limit)));
      response.sendRedirect(ApplicationContainer.generateUrl(request,
          "/tn/" + subject.getTenantId() + "/subject/"
              + subject.getId() + "/formTemplates"));
    }
  }

  /**
   * Any type that is not a FormType is cast to FlowType, so a type of neither kind ends in a
   * ClassCastException.
   */
  private static StyleType getFormOrFlowStyle(Type ft) {
    if (ft instanceof FormType) {
      return ((FormType) ft).getStyle();
    } else {
      return ((FlowType) ft).getStyle();
    }
  }

  /**
   * Uses the same two-way split as getFormOrFlowStyle, so a style is set on the concrete type that
   * was installed.
   */
  private static void setFormOrFlowStyle(Type ft, StyleType st) {
    if (ft instanceof FormType) {
      ((FormType) ft).setStyle(st);
    } else {
      ((FlowType) ft).setStyle(st);
    }
  }

  /**
   * Tries to resolve the theme from the application, then the user, then the global user, stopping
   * at the first success. It returns false only when all three lookups fail; forms and flows go
   * through separate setTheme overloads.
   */
  private static boolean utilitiesSetFormFlowTheme(Application a, Type ft, User user, User globalUser, String theme) {
    if (ft instanceof FlowType) {
      if (!Utilities.setTheme(a, (FlowType) ft,
          theme)) {
        if (!Utilities.setTheme(user, (FlowType) ft,
            theme)) {
          if (!Utilities.setTheme(globalUser, (FlowType) ft,
              theme)) {
            return false;
          } else {
            return true;
          }
        } else {
          return true;
        }
      } else {
        return true;
      }
    } else {
      if (!Utilities.setTheme(a, (FormType) ft, theme)) {
        if (!Utilities.setTheme(user, (FormType) ft,
            theme)) {
          if (!Utilities.setTheme(globalUser, (FormType) ft,
              theme)) {
            return false;
          } else {
            return true;
          }
        } else {
          return true;
        }
      } else {
        return true;
      }
    }
  }

  /**
   * True only for a non-null subject whose tenant id is exactly "d" and whose roles include the
   * administrator role.
   */
  private static boolean subjectIsGlobalTemplateAdmin(Subject subject) {
    return subject != null && "d".equals(subject.getTenantId())
        && subject.getRoles().contains("obvefen.Administrator");
  }

  /**
   * Marks an application as installed from a template by setting bucket values: template-app,
   * template-install, template-unedited, tour-key (the template id) and template-contents
   * ("template-forms" or "template-flows").
   */
  public static void adaptInstalledTemplateApp(Application application, String templateId,
      boolean isFormTypeTemplate) {
    GenericBucketAdapter gba = new GenericBucketAdapter(application);
    gba.setValue("template-app", true);
    gba.setValue("template-install", true);
    gba.setValue("tour-key", templateId);
    gba.setValue("template-unedited", true);

    if (isFormTypeTemplate) {
      gba.setValue("template-contents", "template-forms");
    } else {
      gba.setValue("template-contents", "template-flows");
    }
  }

  /**
   * Looks up the form type's adapter and creates one when there is none. The flow type is used
   * only when the form type is null, and nothing happens when both are null.
   */
  public static void adaptInstalledTemplate(final FormType ft, final FlowType flt) {
    GenericBucketAdapter fgba = null;
    if (ft != null) {
      fgba = GenericBucketAdapter.get(ft);
      if (fgba == null) {
        fgba = new GenericBucketAdapter(ft);
      }
    } else if (flt != null) {
      fgba = GenericBucketAdapter.get(flt);
      if (fgba == null) {
        fgba = new GenericBucketAdapter(flt);
      }
    }
  }
}
