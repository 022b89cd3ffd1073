package com.obvefen.gallery;

import com.galranex.ecore.ETraversor;
import com.galranex.ecore.ETraversorStrategy;
import com.galranex.ecore.EVisitor;
import com.galranex.ecore.EVisitorContext;
import com.galranex.forms.core.Handler;
import com.galranex.forms.core.Redirector;
import com.galranex.forms.core.Resource;
import com.galranex.forms.core.TransactedResourceHandler;
import com.galranex.forms.document.type.util.NameSetter;
import com.galranex.forms.form.instance.Control;
import com.galranex.forms.form.instance.Form;
import com.galranex.forms.form.type.ControlType;
import com.galranex.forms.form.type.FormRuleType;
import com.galranex.forms.form.type.FormType;
import com.galranex.forms.form.type.util.FormTypeUtil;
import com.galranex.forms.form.type.util.ui.FormAndDocumentInitializer;
import com.galranex.forms.storage.PersisterManager;
import com.galranex.forms.storage.util.Downloader;
import com.galranex.forms.submission.service.TemplatesService;
import com.galranex.forms.template.instance.ControlTemplate;
import com.galranex.forms.template.instance.TemplateFactory;
import com.galranex.forms.ui.util.RuleTypeAnalyzer;
import com.galranex.forms.ui.util.Utilities;
import com.galranex.forms.ui.util.VisitorUtilities;
import com.galranex.forms.user.Application;
import com.galranex.forms.user.User;
import com.galranex.forms.util.FormsUtil;
import com.galranex.forms.web.ApplicationContainer;
import com.galranex.forms.web.ApplicationFactoryResource;
import com.galranex.forms.web.ControlFactoryResource;
import com.galranex.util.InstanceTypeUtil;

import java.io.BufferedOutputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.util.EcoreUtil;
import org.hibernate.engine.jdbc.NonContextualLobCreator;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * This resource provides gallery-like functionality for business users to create
 * new templates from existing control-type instances.
 *
 * 'GET' forwards to the template publish page, 'POST' creates the template.
 */
public class ControlTypeTemplateResource extends Resource {
  private final static Logger LOG = LoggerFactory.getLogger("com.obvefen.gallery.ControlTypeTemplateResource");

  public ControlTypeTemplateResource(final String templatePublishPath,
                                     final String userAttribute,
                                     final String applicationAttribute,
                                     final String formAttribute,
                                     final String controlAttribute) {

    handle("GET", new Handler() {
      @Override
      public void handle(String path, HttpServletRequest request, HttpServletResponse response) throws ServletException, IOException {

        // Retrieve control instance and type
        Form form = (Form) request.getAttribute(formAttribute);
        Control control = (Control) request.getAttribute(controlAttribute);
        ControlType controlType = (ControlType) control.getType();

        // Each failed check forwards to the error page and returns, so the publish page is reached
        // only when all three checks pass.
        if (FormsUtil.isRepeatItem(control)) {
          request.setAttribute("errType", "custom");
          request.setAttribute("errMsg", "You cannot add a repeat item to the custom palette. Please add the repeat control.");
          new Redirector("/WEB-INF/xsl/app/reportError.xsl").forward().handle(path, request, response);
          return;
        }

        if (new VisitorUtilities().new FromSchemaFinder().hasFromSchemaControl(controlType)) {
          request.setAttribute("errType", "custom");
          request.setAttribute("errMsg", "Sorry - from schema controls cannot yet be added to the custom palette.");
          new Redirector("/WEB-INF/xsl/app/reportError.xsl").forward().handle(path, request, response);
          return;
        }

        // Check control-type for compatibility with new template conditions
        VisitorUtilities.CreateCustomControlAnalyzer analyzer = (new VisitorUtilities()).new CreateCustomControlAnalyzer();
        String msg = analyzer.analyzeCustomControl(controlType);
        if (msg != null && msg.length() > 0) {
          request.setAttribute("errType", "custom");
          request.setAttribute("errMsg", msg);
          new Redirector("/WEB-INF/xsl/app/reportError.xsl").forward().handle(path, request, response);
          return;
        }

        request.setAttribute("forceReadOnly", ApplicationContainer.isForceReadOnly());
        // Every "!" is removed from the generated name.
        String templateName = generateTemplateName(control);
        request.setAttribute("templateName", templateName != null ? templateName.replace("!", "") : null);

        // Set rules in template publish app
        FormType formType = (FormType) form.getType();

        List<String> extIds = RuleTypeAnalyzer.ExtIdFinder.findExtIds((ControlType)control.getType());
        // Rules are offered only when the control has ext ids and the form has at least one rule;
        // otherwise no rule is analyzed.
        if (!extIds.isEmpty() && !formType.getRuleTypes().isEmpty()) {
          List<String> sl = new ArrayList<String>(1);
          for (Object o : formType.getRuleTypes()) {
            if (RuleTypeAnalyzer.analyzeRule((FormRuleType) o, (ControlType)control.getType(), extIds)) {
              FormRuleType rule = (FormRuleType) o;
              // Each entry is a quoted "id=name" pair, for example "r1=Rule", so names that
              // contain commas stay within their own entry.
              String entry = "\"" + rule.getId() + "=" + rule.getName() + "\"";
              sl.add(entry);
            }
          }

          // When no rule matches, "rules.available" is never set, rather than being set to an
          // empty string.
          if (!sl.isEmpty()) {
            // Chop off the initial and trailing square brackets
            String s = sl.toString();
            // The list prints as "[a, b]", and cutting its first and last characters leaves a
            // comma-separated list. For example, ["r1=Rule", "r2=Total"] becomes "r1=Rule",
            // "r2=Total", with the quotes kept.
            request.setAttribute("rules.available", s.substring(1, s.length() - 1));
          }
        }

        // Forward to template publish app
        new Redirector(templatePublishPath).forward().handle(path, request, response);
      }

      /** Creates a template name based on the control's label */
      private String generateTemplateName(Control control) {

        String name = FormsUtil.resolveTemplate(control.getLabel(), null);
        if (name != null) {
          name = FormsUtil.escapeJsonValue(name.trim());
          name = FormsUtil.removeInvalidHTMLChars(name);
        }
        return name;
      }
    });

    handle("POST", new TransactedResourceHandler() {
      @Override
      public void handle(String path, HttpServletRequest request, HttpServletResponse response) throws ServletException, IOException {

        User user = (User) request.getAttribute(userAttribute);
        Form form = (Form) request.getAttribute(formAttribute);
        Control control = (Control) request.getAttribute(controlAttribute);
        ControlType controlType = (ControlType) control.getType();

        // Retrieve values entered in template publish app
        ControlTemplate template = TemplateFactory.eINSTANCE.createControlTemplate();
        // Copy the display type of the control-type
        template.setDisplayType(controlType.getDisplayType());

        // Fills the template from the submitted form and returns the submitted values.
        Map<String,String> params = TemplatesUtil.setupTemplate(request, user, template);
        boolean addToPalette = "true".equals(request.getParameter("palette"));

        // Null means success, and nothing more is written here. Otherwise the failure type becomes
        // the error page's errType.
        String failureType = createTemplate(user, form, control, template, addToPalette, params);
        if (failureType != null) {
          request.setAttribute("errType", failureType);
          new Redirector("/WEB-INF/xsl/app/reportError.xsl").forward().handle(path, request, response);
        }
      }
    });
  }

  /**
   * This helper method centralizes the logic for creating a template for a control-type instance.
   *
   * @param user The user for whom to create the template
   * @param form The form - maybe null
   * @param control the control instance for which the template will be created.
   * @param template The template-instance with the values entered by the user
   * @param addToPalette Add the template also to the user's palette
   * @param params The params from the "create template" submit form - may be null
   * @return The failure type or null on success
   */
  public static String createTemplate(User user, Form form, Control control, ControlTemplate template, boolean addToPalette, Map<String, String> params) throws ServletException, IOException {
    ControlType controlType = (ControlType) control.getType();
    // Null params count as empty, so the ReadOnly and Rules lookups need no null checks.
    Map<String, String> formParams = params != null ? params : Collections.<String,String>emptyMap();

    // This repeats the GET check, so POST and other callers also reject from-schema controls.
    if (new VisitorUtilities().new FromSchemaFinder().hasFromSchemaControl(controlType)) {
      return "schema";
    }

    // Copy the control
    Control pattern = (Control) InstanceTypeUtil.copy(control);
    ControlType patternType = (ControlType) pattern.getType();
    // clear doc pattern type def
    new VisitorUtilities().new PatternTypeDefinitionUnsetter().unsetPatternTypeDefinitions(patternType);

    TemplatesService ts = ApplicationContainer.getTemplatesService();

    try {
      Application app = null;
      try {
        // The copy's custom id is the template id, which links the pattern to the saved template.
        patternType.setCustomId(template.getId());

        String readOnlyParam = formParams.get("ReadOnly");
        // Read-only applies only when the parameter is exactly "Yes"; any other value or no value
        // leaves the copy editable.
        if ("Yes".equals(readOnlyParam)) {
          patternType.setCustom(true);
          pattern.setReadOnly(true);
          // Every control type below the root gets its own id as its custom id; the root keeps the template id.
          CustomIdSetter.set(patternType);
          patternType.setCustomId(template.getId());
          ControlFactoryResource.ReadOnlyControlVisitor.setReadOnlyIds(pattern);
        }

        NameSetter.checkNameExtid(user, pattern);

        if (form != null) {

          String rules = formParams.get("Rules");
          if (rules != null && rules.length() > 0) {
            // Rules holds comma-separated rule ids, for example "r1, r2". Each id is trimmed, and
            // ids with no matching rule are skipped.
            for (String ruleId : rules.split(",")) {
              FormRuleType ruleType = Utilities.findFormRuleType((FormType) form.getType(), ruleId.trim());
              if (ruleType != null) {

                // Copy the rule
                FormRuleType copy = EcoreUtil.copy(ruleType);
                // Fix scope-id
                copy.setScopeId(patternType.getId());
                // Add copy of rule to control-type
                patternType.getRuleType().add(copy);
              }
            }
          }
        }

        // Create temporary template-creation application

        app = ApplicationFactoryResource.makeNewApplication(user);

        // Create an empty formType and add the copy of the control as the only child.
        FormType formType = Utilities.makeFormType(user, app, null, null, null, null, true);
        formType.setPublic(true);

        // Add the copy of the control as the only control in the formType
        formType.getRootControlType().getControlTypes().add(0, (ControlType) pattern.getType());
        formType.getDefaultForm().getRootControl().getControls().add(0, pattern);

        // restore doc pattern type def
        new VisitorUtilities().new PatternTypeDefinitionSetter().setPatternTypeDefinitions(patternType);

        // Keep the ids of the generated document type and document, then set up the form-type again
        String docTypeId = formType.getDocumentTypeSet().getDocumentTypes().get(0).getId();
        String docId = formType.getDefaultForm().getDocumentSet().getDocuments().get(0).getId();

        formType.getBindingDocumentTypes().clear();
        formType.getDocumentTypeSet().getDocumentTypes().clear();
        formType.getDefaultForm().getBindingDocuments().clear();
        formType.getDefaultForm().getDocumentSet().getDocuments().clear();

        // Clear document binding
        formType.getDocumentBindingType().clear();
        formType.getDefaultForm().getDocumentBinding().clear();

        FormTypeUtil.setupFormType(user, formType.getDefaultForm(), formType, null, docTypeId, docId);
        FormAndDocumentInitializer.setInitialState(formType.getDefaultForm());

        // The persister is told about the new form type before the form type is downloaded as
        // content.
        PersisterManager.getPersister().onNewFormType(app, formType);

        // Store copy on template
        ByteArrayOutputStream data = new ByteArrayOutputStream();
        Downloader downloader = PersisterManager.getPersister().getDownloader();
        downloader.downloadFormType(app, formType, new BufferedOutputStream(data));
        // The serialized form type becomes the template content.
        template.setContent(NonContextualLobCreator.INSTANCE.createBlob(data.toByteArray()));

        ts.save(template);

      } finally {
        // The temporary application is removed from the user even if building or saving the
        // template throws. app is still null when the failure comes before makeNewApplication.
        if (app != null) {
          // Remove temporary application
          user.getApplications().remove(app);
        }
      }

      // The palette is updated only after the template has been saved. Its id is added once and
      // never duplicated.
      if (addToPalette) {
        LOG.info("Adding control template " + pattern.getLabel() + " (" + pattern.getId() + ") to the user's palette...");
        if (!user.getCustomControlIds().contains(template.getId())) {
          user.getCustomControlIds().add(template.getId());
        }
      }

      return null;

    } catch (Exception e) {
      throw new ServletException(e);
    }
  }

  /**
   * Visitor that sets each visited control type's custom id to that type's own id.
   */
  public static class CustomIdSetter extends EVisitor<ControlType> {

    String customId;

    public static void set(ControlType controlType) {
      // The traversal starts at the given control type and visits control types only.
      EVisitor visitor = new CustomIdSetter(controlType.getId());
      ETraversor traversor = new ETraversor(visitor, ETraversorStrategy.VISIT_CONTROL_TYPE_STRATEGY);
      traversor.traverse(controlType, null);
    }

    public CustomIdSetter(String ctId) {
      customId = ctId;
    }

    public EObject visitIn(ControlType ct, EVisitorContext<ControlType> context) {
      ct.setCustomId(ct.getId());
      return null;
    }
  }
}
