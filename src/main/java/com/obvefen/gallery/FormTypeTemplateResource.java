/*
 * Serves the template page for one form type. On GET it puts a display name and the type
 * "formtype" on the request and forwards to the publish path given at construction. On POST it
 * builds a new form template from the posted parameters, copies the form type's locale names into
 * the template's languages, stores the downloaded form type as the template's content and saves it
 * in one transaction, then redirects to the form types page. The user, application and form type
 * come from request attributes whose names the constructor receives, so whatever routes here must
 * set them first.
 */
package com.obvefen.gallery;

import com.galranex.forms.core.Handler;
import com.galranex.forms.core.Redirector;
import com.galranex.forms.core.Resource;
import com.galranex.forms.form.type.FormType;
import com.galranex.forms.storage.LocaleIterator;
import com.galranex.forms.storage.PersisterManager;
import com.galranex.forms.storage.util.Downloader;
import com.galranex.forms.submission.service.TemplatesService;
import com.galranex.forms.template.instance.FormTemplate;
import com.galranex.forms.template.instance.TemplateFactory;
import com.galranex.forms.user.Application;
import com.galranex.forms.user.User;
import com.galranex.forms.util.FormsUtil;
import com.galranex.forms.web.ApplicationContainer;

import java.io.BufferedOutputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.Map;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.hibernate.engine.jdbc.NonContextualLobCreator;
import org.springframework.transaction.TransactionStatus;
import org.springframework.transaction.support.TransactionCallbackWithoutResult;

public class FormTypeTemplateResource extends Resource {

  public FormTypeTemplateResource(final String templatePublishPath,
                                  final String userAttribute,
                                  final String applicationAttribute,
                                  final String formTypeAttribute) {
    handle("GET", new Handler() {
      public void handle(String path, HttpServletRequest request,
                         HttpServletResponse response) throws ServletException, IOException {
        // The attribute must hold a form type, because its name is read right away.
        FormType formType = (FormType)request.getAttribute(formTypeAttribute);

        // The name is trimmed and made safe for JSON; if that leaves an empty string, the page
        // shows "Template" instead.
        String templateName = FormsUtil.stripForJSON(formType.getName().trim());
        if(templateName == null || templateName.length() == 0) {
          templateName = "Template";
        }

        request.setAttribute("templateName", templateName);
        request.setAttribute("templateType", "formtype");

        // forward to the publish page, which reads the attributes set above
        new Redirector(templatePublishPath).forward().handle(path, request, response);
      }
    });

    handle("POST", new Handler() {
      public void handle(final String _path,
                         final HttpServletRequest request,
                         HttpServletResponse response) throws ServletException, IOException {
        final User u = (User)request.getAttribute(userAttribute);
        final Application application = (Application)request.getAttribute(applicationAttribute);
        final FormType formType = (FormType)request.getAttribute(formTypeAttribute);
        final TemplatesService ts = ApplicationContainer.getTemplatesService();
        // save the template data.
        try {
          // Building, filling and saving the template share one transaction, and the redirect
          // below is sent only once execute has returned. Any failure inside is wrapped in a
          // ServletException by the catch.
          ApplicationContainer.getTransactionTemplate().execute(new TransactionCallbackWithoutResult() {
            @Override
            protected void doInTransactionWithoutResult(TransactionStatus status) {

              // Create a new template object.
              FormTemplate t = TemplateFactory.eINSTANCE.createFormTemplate();
              // setupTemplate fills the template from the request for user u. It returns a map of
              // parameters, of which only the "Public" entry is used here.
              Map<String, String> params = TemplatesUtil.setupTemplate(request, u, t);
              String p = params.get("Public");
              // An absent or empty "Public" value leaves the template's public flag untouched.
              // Otherwise Boolean.valueOf is applied, so "TRUE" gives true and "yes" gives false.
              if (p != null && p.length() > 0) {
                t.setPublic(Boolean.valueOf(p));
              }

              // copy form type's locales to the template's locales
              try {
                LocaleIterator availNames = PersisterManager.getPersister().getLocaleNames(u, application, formType);
                while (availNames.hasNext()) {
                  String language = availNames.next();
                  t.getLanguages().add(language);
                }
              } catch (IOException e) {
                // The callback cannot throw the checked IOException, so it is rethrown unchecked;
                // it leaves execute and reaches the outer catch.
                throw new RuntimeException("Could not get the locales for form " + formType.getId(), e);
              }

              // Set the content of the template from the downloaded form type.
              ByteArrayOutputStream bos = new ByteArrayOutputStream();
              Downloader d = PersisterManager.getPersister().getDownloader();
              d.downloadFormType(application, formType, new BufferedOutputStream(bos));
              // The downloaded form type is held in memory as a byte array and wrapped in a blob
              // that is not tied to a JDBC connection before the save.
              t.setContent(NonContextualLobCreator.INSTANCE.createBlob(bos.toByteArray()));
              ts.save(t);
            }
          });
          // redirect back to the form types page
          response.sendRedirect("../../formtype");
        } catch (Exception e) {
          throw new ServletException(e);
        }
      }
    });
  }
}
