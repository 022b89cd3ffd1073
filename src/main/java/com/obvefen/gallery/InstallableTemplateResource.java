/*
 * Lets visitors try out or download templates from the public gallery. GET either renders a
 * thumbnail of the template's form or flow, or streams the stored template content as a zip
 * attachment and counts the download. POST counts a try and redirects to the template's form or
 * flow, served from an application owned by the shared templates user. makeTemplateApp finds or
 * creates that application and uploads the template content into it when it holds no form or flow
 * type yet. configureTemplateUserFormOrFlowType then makes a posting form show a message, resolves
 * the theme and makes the type public, global and in production.
 */
package com.obvefen.gallery;

import com.obvefen.forms.ThumbnailResource;
import com.obvefen.locale.Locales;
import com.obvefen.security.Subject;
import com.galranex.forms.action.type.ActionTypeContainer;
import com.galranex.forms.action.type.FormActions;
import com.galranex.forms.core.DeployState;
import com.galranex.forms.core.DeployableType;
import com.galranex.forms.core.Handler;
import com.galranex.forms.core.Public;
import com.galranex.forms.core.PublicScope;
import com.galranex.forms.core.Redirector;
import com.galranex.forms.core.ResourceBean;
import com.galranex.forms.core.ThumbnailedType;
import com.galranex.forms.core.TransactedResourceHandler;
import com.galranex.forms.core.Type;
import com.galranex.forms.flow.type.FlowType;
import com.galranex.forms.form.type.FormType;
import com.galranex.forms.storage.PersisterManager;
import com.galranex.forms.storage.util.Uploader;
import com.galranex.forms.submission.service.TemplatesService;
import com.galranex.forms.template.instance.FlowTemplate;
import com.galranex.forms.template.instance.InstallableTemplate;
import com.galranex.forms.template.instance.Template;
import com.galranex.forms.ui.util.Utilities;
import com.galranex.forms.user.Application;
import com.galranex.forms.user.Theme;
import com.galranex.forms.user.User;
import com.galranex.forms.util.FormsUtil;
import com.galranex.forms.web.ApplicationContainer;
import com.galranex.forms.web.ApplicationFactoryResource;

import java.io.IOException;
import java.sql.SQLException;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.commons.io.IOUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.transaction.TransactionStatus;
import org.springframework.transaction.support.TransactionCallbackWithoutResult;
import org.springframework.transaction.support.TransactionTemplate;

/**
 * The three services are injected by Spring after the constructor has run; the handlers registered
 * in the constructor only use them when a request arrives.
 */
public class InstallableTemplateResource extends ResourceBean {

  private final static Logger LOG = LoggerFactory.getLogger(InstallableTemplateResource.class.getName());

  @Autowired
  private TemplatesService templatesService;

  @Autowired
  private Subject subject;

  @Autowired
  private TransactionTemplate transactionTemplate;

  /**
   * thumbnail fixes, for this instance, whether GET renders a thumbnail or sends the zip.
   */
  public InstallableTemplateResource(final String templateIdAttribute,
                                     final String obvefenUserAttribute,
                                     final boolean thumbnail) {
    handle("GET", new Handler() {
      @Override
      public void handle(final String path, final HttpServletRequest request,
                         final HttpServletResponse response) throws ServletException, IOException {
        User globalUser = (User) request.getAttribute(obvefenUserAttribute);
        String templateId = (String) request.getAttribute(templateIdAttribute);
        // The id is taken from the request attribute first and falls back to the templateId query
        // parameter.
        if (templateId == null) {
          templateId = request.getParameter("templateId");
        }
        final String tId = templateId;
        final InstallableTemplate t = templatesService.getFormFlowTemplateById(templateId);
        // With a missing or empty id, GET writes nothing. Otherwise a template that is missing,
        // not public or not available throws before any output is written.
        if (templateId != null && templateId.length() != 0) {
          assertTemplateAccessible(t, templateId);
          try {
            if (thumbnail) {
              try {
                Application app = makeTemplateApp(t, subject, globalUser);
                Type ft = findTemplateFormOrFlowInApp(app);
                if (ft != null) {
                  // The found type is cast to ThumbnailedType, so template forms and flows must
                  // implement it for thumbnails to render.
                  ThumbnailResource.renderThumbnail((ThumbnailedType)ft,
                          app, ThumbnailResource.findThumbnailAsset(ft),
                          path, request, response);
                } else {
                  LOG.error("The template '" + templateId + "' was not found for the thumbnail.");
                  response.setStatus(404);
                }
              } catch (Exception x) {
                // Any failure while building the app or rendering is logged and answered with a
                // 404, so a broken template shows as a missing thumbnail rather than an error
                // page.
                LOG.error("Exception loading thumbnail for template '" + templateId, x);
                response.setStatus(404);
              }
            } else {
              // Reading the blob stream and incrementing downloadCount run in one transaction. A
              // failure is rethrown as a RuntimeException, which ends the transaction without
              // committing the count.
              transactionTemplate.execute(new TransactionCallbackWithoutResult() {
                @Override
                protected void doInTransactionWithoutResult(TransactionStatus status) {
                  try {
                    response.setContentType("application/zip");
                    // A FlowTemplate is sent as its name in valid-QName form plus "_flow.zip";
                    // every other template gets "_form.zip".
                    String suffix = "_form.zip";
                    if (t instanceof FlowTemplate) {
                      suffix = "_flow.zip";
                    }
                    response.setHeader("Content-Disposition",
                            "attachment; filename=" +
                                    FormsUtil.toValidQName(t.getName()) + suffix);
                    IOUtils.copy(t.getContent().getBinaryStream(),
                            response.getOutputStream());
                    templatesService.incrementTemplateCount(tId, "downloadCount");
                  } catch (Exception x) {
                    throw new RuntimeException(x);
                  }
                }
              });
            }
          } catch (Exception x) {
            throw new RuntimeException(x);
          }
        }
      }
    });

    handle("POST", new TransactedResourceHandler() {
      @Override
      public void handle(String _p, HttpServletRequest request,
                         HttpServletResponse response) throws ServletException, IOException {
        User globalUser = (User) request.getAttribute(obvefenUserAttribute);
        String templateId = (String) request.getAttribute(templateIdAttribute);
        // Only the value "true", in any letter case, selects the raw template. The raw path drops
        // the "/embed" or "/trytemplate" suffix and adds _method=post and embed=true.
        Boolean rawTemplate = "true".equalsIgnoreCase(request.getParameter("rawTemplate"));
        InstallableTemplate t = templatesService.getFormFlowTemplateById(templateId);
        assertTemplateAccessible(t, templateId);
        String embed = request.getParameter("embed");
        boolean isEmbed = (embed != null && "true".equals(embed.trim()));
        String container = request.getParameter("container");
        String resize = request.getParameter("resize");
        String center = request.getParameter("center");
        String border = request.getParameter("border");
        String scrolling = request.getParameter("scrolling");
        // Only width and height are HTML-encoded before going into the query string; the other
        // display parameters are passed on as received.
        String width = FormsUtil.encodeForHtml(request.getParameter("width"));
        String height = FormsUtil.encodeForHtml(request.getParameter("height"));
        templatesService.incrementTemplateCount(templateId, "tryCount");
        Application app;
        try {
          app = makeTemplateApp(t, subject, globalUser);
        } catch (Exception x) {
          throw new RuntimeException(x);
        }
        // makeTemplateApp returns only an app holding a form or flow type, or throws, so ft is set
        // here.
        Type ft = findTemplateFormOrFlowInApp(app);
        boolean isFlow = false;
        if (ft instanceof FlowType) {
          isFlow = true;
        }
        String link = request.getParameter("_link");
        String locale = request.getParameter("locale");
        String formTz = request.getParameter("_formTz");
        if (locale != null && locale.length() > 0) {
          // The locale parameter arrives as a locale name and is replaced by its code.
          locale = Locales.getCodeForName(locale);
        }
        // Each optional parameter adds "&name=value" only when it is non-empty. For example, an
        // empty locale, rawTemplate false and width "600" give "?locale=&width=600".
        String qs = "?locale=" + (locale != null && locale.length() > 0 ? locale : "") +
                getParameter("_formTz", formTz) +
                (rawTemplate ? getParameter("_method", "post") + getParameter("embed", "true") : "") +
                getParameter("container", container) +
                getParameter("resize", resize) +
                getParameter("center", center) +
                getParameter("border", border) +
                getParameter("scrolling", scrolling) +
                getParameter("width", width) +
                getParameter("height", height) +
                ("email".equals(link) ? "&_link=email" : "");
        // Because makeTemplateApp sets the app id to the template id, the URL takes the form
        // /tn/d/u/<templates user uuid>/app/<template id>/formtype/<type id>/trytemplate?..., with
        // flowtype for flows and /embed when embed is "true".
        new Redirector(ApplicationContainer.generateUrl(request,
                "/tn/d/u/" + Utilities.getTEMPLATES_USER().getUuid() + "/app/" + app.getId() + "/"
                        + (isFlow ? "flowtype" : "formtype") + "/" + ft.getId() +
                        (rawTemplate ? "" : (isEmbed ? "/embed" : "/trytemplate"))
                        + qs)).redirect().handle(_p, request, response);
      }
    });
  }

  /**
   * Throws IllegalStateException with one message for a missing template and another for a
   * template that is not public or not available. Both handlers call it before using the template.
   */
  private void assertTemplateAccessible(InstallableTemplate t, String templateId) {
    if (t == null) {
      throw new IllegalStateException("The template '" +
              templateId + "' was not found. It may have been removed or you do not have permission to access it.");
    }
    if (!t.isPublic() || !t.isAvailable()) {
      throw new IllegalStateException("The template '" +
              templateId + "' was not found or is not publicly available.");
    }
  }

  /* returns the first form type of the app, else its first flow type, else null */
  static Type findTemplateFormOrFlowInApp(Application app) {
    if (app.getFormTypes().size() > 0) {
      return app.getFormTypes().get(0).getFormType();
    } else if (app.getFlowTypes().size() > 0) {
      return app.getFlowTypes().get(0).getFlowType();
    }
    return null;
  }

  /**
   * Searches the templates user's applications one by one for the id. It returns null when that
   * user is not set or no app has the id; lookups by template id work because makeTemplateApp sets
   * each app's id to the template id.
   */
  private static Application findTemplateApplication(String templateId) {
    User obvefenTemplatesUser = Utilities.getTEMPLATES_USER();
    if (obvefenTemplatesUser != null) {
      for (Application ta : obvefenTemplatesUser.getApplications()) {
        if (templateId.equals(ta.getId())) {
          return ta;
        }
      }
    }
    return null;
  }

  /**
   * Finds or creates the templates user's app for the given template. The app is tagged with the
   * template's id (as opposed to a generated id) and holds the template's form or flow.
   */
  static synchronized Application makeTemplateApp(Template template, Subject subject, User globalUser) throws Exception {
    // The method is static synchronized, so lookup, creation and upload run for one caller at a
    // time across all templates. Two concurrent first requests for the same template therefore do
    // not both create an app.
    Application app = findTemplateApplication(template.getId());
    if (app == null) {
      User obvefenTemplatesUser = Utilities.getTEMPLATES_USER();
      app = findTemplateApplication(template.getId());
      if (app == null) {
        app = ApplicationFactoryResource.makeNewApplication(obvefenTemplatesUser);
      }
      // Taking the template's id here is what lets findTemplateApplication find this app on later
      // calls, after a restart too: the app leaves its owner meanwhile, so it is stored again under
      // that id (next to the form type uploaded below) and not as the empty "Application N".
      obvefenTemplatesUser.getApplications().remove(app);
      app.setTransient(true);
      app.setId(template.getId());
      app.setName(template.getName());
      obvefenTemplatesUser.getApplications().add(app);
      // The content is uploaded only when the app holds no form or flow type. If there is still
      // none after that, the method throws instead of returning an empty app.
      Type ft = findTemplateFormOrFlowInApp(app);
      if (ft == null) {
        ft = uploadTemplateFormOrFlowToApp(template, subject, globalUser, app);
      }
      if (ft == null) {
        String msg = "The template '" + template.getId() + "' was not found after creating the app for it. Internal Error.";
        LOG.error(msg);
        throw new IllegalStateException(msg);
      }
    } else {
      // For an app that already holds a type, the try-out settings are reapplied only when the app
      // is not yet marked transient. Setting the flag keeps later calls from configuring it again.
      Type ft = findTemplateFormOrFlowInApp(app);
      if (ft == null) {
        ft = findTemplateFormOrFlowInApp(app);
        if (ft == null) {
          ft = uploadTemplateFormOrFlowToApp(template, subject, globalUser, app);
        }
        if (ft == null) {
          String msg = "The template '" + template.getId() + "' was not found. Internal Error.";
          LOG.error(msg);
          throw new IllegalStateException(msg);
        }
      } else if (!app.isTransient()) {
        // Loaded from storage after a restart: the try-out settings were kept in memory only.
        app.setTransient(true);
        configureTemplateUserFormOrFlowType(ft, globalUser);
      }
    }
    return app;
  }

  private static Type uploadTemplateFormOrFlowToApp(Template template, Subject subject, User globalUser,
                                             Application app) throws Exception {
    try {
      Uploader uploader = PersisterManager.getPersister().getUploader();
      // The content stream comes from the template's blob. A SQLException from reading it is
      // rethrown unchecked, while other upload failures propagate through the declared Exception.
      Type ft = uploader.uploadFlowOrFormType(subject, app,
              template.getContent().getBinaryStream(), false, true,
              ApplicationContainer.isCleanXssFromLabels());
      configureTemplateUserFormOrFlowType(ft, globalUser);
      return ft;
    } catch (SQLException x) {
      throw new RuntimeException(x);
    }
  }

  private static void configureTemplateUserFormOrFlowType(Type ft, User globalUser) {
    boolean isFlow = false;
    if (ft instanceof FlowType) {
      isFlow = true;
    }

    // This will prevent the form from being submitted to its destination URL;
    // a default message is shown instead.

    if (((ActionTypeContainer)ft).getFormAction().getAction().equals(FormActions.POST_ACTION_LITERAL)) {
        ((ActionTypeContainer)ft).getFormAction().setAction(FormActions.MESSAGE_ACTION_LITERAL);
      ((ActionTypeContainer)ft).getFormAction().setMessage("Thanks for trying this template");
    }
    // The theme is resolved by id, for the templates user first and then for the visiting user.
    // Only when neither call to setTheme succeeds is the theme cleared.
    if (getFormOrFlowTheme(ft) != null) {
      if (isFlow) {
        if (!Utilities.setTheme(Utilities.getTEMPLATES_USER(), (FlowType)ft, getFormOrFlowTheme(ft).getId()) &&
                !Utilities.setTheme(globalUser, (FlowType)ft, getFormOrFlowTheme(ft).getId())) {
            // the theme was found for neither user, so clear it.
            setFormOrFlowTheme(ft, null);
          }
      }
      else {
        if (!Utilities.setTheme(Utilities.getTEMPLATES_USER(), (FormType)ft, getFormOrFlowTheme(ft).getId()) &&
                !Utilities.setTheme(globalUser, (FormType)ft, getFormOrFlowTheme(ft).getId())) {
            // the theme was found for neither user, so clear it.
          setFormOrFlowTheme(ft, null);
        }
      }
    }
    // template forms are always global scope
    ((Public)ft).setScope(PublicScope.GLOBAL_LITERAL);
    ((DeployableType)ft).setDeployState(DeployState.PRODUCTION);
    ((Public)ft).setPublic(true);
  }

  private static String getParameter(String paramName,
                                     String value) {
    // Builds one query pair: ("border", "0") gives "&border=0", and a null or empty value gives ""
    // so the parameter is left out. The value is not URL-encoded here.
    return (value != null && value.length() > 0) ? '&' + paramName + '=' + value : "";
  }

  /**
   * Any type that is not a FormType is cast to FlowType, so callers must pass a form or a flow
   * type.
   */
  static Theme getFormOrFlowTheme(Type ft) {
    if (ft instanceof FormType) {
      return ((FormType)ft).getTheme();
    }
    return ((FlowType)ft).getTheme();
  }

  /**
   * Like getFormOrFlowTheme, this treats every non-FormType as a FlowType.
   */
  static void setFormOrFlowTheme(Type ft, Theme th) {
    if (ft instanceof FormType) {
      ((FormType)ft).setTheme(th);
    } else {
      ((FlowType)ft).setTheme(th);
    }
  }
}
