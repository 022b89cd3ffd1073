/*
 * Turns an existing flow type into a saved flow template in two steps. GET takes the flow type
 * from a request attribute, builds a default template name from its name and forwards to the
 * template publish page. POST builds a FlowTemplate from the submitted values, serializes the flow
 * type into the template's content and saves it inside a transaction, then redirects to the form
 * types list. Both handlers depend on the request attributes named in the constructor having been
 * set before they run.
 */
package com.obvefen.gallery;

import com.galranex.forms.core.Handler;
import com.galranex.forms.core.Redirector;
import com.galranex.forms.core.Resource;
import com.galranex.forms.flow.type.FlowType;
import com.galranex.forms.storage.PersisterManager;
import com.galranex.forms.storage.util.Downloader;
import com.galranex.forms.submission.service.TemplatesService;
import com.galranex.forms.template.instance.FlowTemplate;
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

/**
 * This resource provides gallery-like functionality for business users to create new templates from existing flow-type instances.
 */
public class FlowTypeTemplateResource extends Resource {

  /**
   * The attribute names tell the handlers where to find the user, application and flow type on
   * each request.
   */
  public FlowTypeTemplateResource(final String templatePublishPath,
                                  final String userAttribute,
                                  final String applicationAttribute,
                                  final String flowTypeAttribute) {
    handle("GET", new Handler() {
      @Override
      public void handle(String path, HttpServletRequest request, HttpServletResponse response) throws ServletException, IOException {

        FlowType flowType = (FlowType) request.getAttribute(flowTypeAttribute);

        String name = FormsUtil.stripForJSON(flowType.getName().trim());
        // If the stripped name is null or empty, the publish page gets the fixed name Template.
        if (name == null || name.length() == 0)
          name = "Template";

        request.setAttribute("templateName", name);
        // Tells the publish page that this template comes from a flow type.
        request.setAttribute("templateType", "flowtype");

        // Forward to template publish app
        new Redirector(templatePublishPath).forward().handle(path, request, response);
      }
    });

    handle("POST", new Handler() {
      @Override
      public void handle(String path, HttpServletRequest request, HttpServletResponse response) throws ServletException, IOException {

        final User user = (User) request.getAttribute(userAttribute);
        final Application application = (Application) request.getAttribute(applicationAttribute);
        final FlowType flowType = (FlowType) request.getAttribute(flowTypeAttribute);
        final TemplatesService ts = ApplicationContainer.getTemplatesService();

        try {
          // Building, serializing and saving the template all run in one transaction callback, so
          // the redirect below is sent only after execute returns normally.
          ApplicationContainer.getTransactionTemplate().execute(new TransactionCallbackWithoutResult() {
            @Override
            protected void doInTransactionWithoutResult(TransactionStatus status) {

              // Create the template from the submitted values
              FlowTemplate template = TemplateFactory.eINSTANCE.createFlowTemplate();
              // The returned map holds the submitted values, which are read below by key.
              Map<String, String> adding = TemplatesUtil.setupTemplate(request, user, template);

              // Set the public flag only when a value was given
              String pub = adding.get("Public");
              // Boolean.valueOf gives true only for "true", ignoring case, so any other non-empty
              // value such as "Yes" stores false.
              if (pub != null && pub.length() > 0)
                template.setPublic(Boolean.valueOf(pub));

              // Store copy
              ByteArrayOutputStream data = new ByteArrayOutputStream();
              Downloader downloader = PersisterManager.getPersister().getDownloader();
              // The flow type is written into an in-memory buffer, and its bytes become the
              // template's blob content.
              downloader.downloadFlowType(application, flowType, new BufferedOutputStream(data));
              template.setContent(NonContextualLobCreator.INSTANCE.createBlob(data.toByteArray()));

              ts.save(template);
            }
          });
          // Redirect back to the form types
          response.sendRedirect("../../formtype");

        } catch (Exception e) {
          // Any failure, including an IOException from sendRedirect, reaches the container as a
          // ServletException.
          throw new ServletException(e);
        }
      }
    });
  }
}
