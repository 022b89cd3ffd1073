/*
 * Checks the templatized properties of a FormType by running the inherited validation with hooks
 * specific to forms. The static validate wraps the type in a new validator. The constructor keeps
 * the type's default form, which later seeds the one form parameter resolver. getResolversByName
 * lazily maps the name FORM to that resolver, and every descriptor in the shared static property
 * list names FORM as its only resolver chain entry. prepareJsonMapper supplies the form JSON
 * serializer from FormsUtil.
 */
package com.galranex.forms.form.instance.util;

import com.fasterxml.jackson.databind.ObjectMapper;
import com.galranex.forms.form.instance.Form;
import com.galranex.forms.form.type.FormType;
import com.galranex.forms.util.FormParameterResolver;
import com.galranex.forms.util.FormsUtil;
import com.galranex.util.ValueResolver;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class FormTypeTemplatizedPropertyValidator extends TemplatizedPropertyValidator {

    /**
     * Builds a new validator on each call, so resolver caches never carry over between types, and
     * returns the boolean from the inherited validate().
     */
    public static boolean validate(FormType formType) {
        FormTypeTemplatizedPropertyValidator fttpv = new FormTypeTemplatizedPropertyValidator(formType);
        return fttpv.validate();
    }

    /**
     * Default form of the validated type. It stays null when the constructor gets a null type and
     * is read only when the form parameter resolver is first built.
     */
    private Form form;

    public FormTypeTemplatizedPropertyValidator(FormType type) {
        super(type);
        // super receives the type even when it is null; only the default-form lookup is guarded,
        // because calling getDefaultForm on null would throw.
        if(type != null) {
            this.form = type.getDefaultForm();
        }
    }

    /**
     * Each invocation asks FormsUtil for a form JSON serializer; the mapper is not cached here.
     */
    @Override
    protected ObjectMapper prepareJsonMapper() {
        return FormsUtil.prepareFormJsonSerializer();
    }

    /**
     * Built on first use by getResolversByName; null means it has not been built yet.
     */
    private Map<String, ValueResolver> resolversByName = null;

    /**
     * Key of the only resolver in the map and the sole chain name every descriptor uses; the
     * static block below reads it, so it must stay declared above that block.
     */
    private static String FORM_RESOLVER = "FORM";

    @Override
    protected Map<String, ValueResolver> getResolversByName() {
        // On the first call the map gets one entry, FORM mapped to the form parameter resolver,
        // which is itself created then if needed. Later calls return the same map, so a resolver
        // set afterwards through setFormParameterResolver does not replace the one already stored.
        if (resolversByName == null) {
            resolversByName = new HashMap<>();
            resolversByName.put(FORM_RESOLVER, getFormParameterResolver());
        }
        return resolversByName;
    }

    /**
     * Cached resolver; null until getFormParameterResolver first builds it or the setter supplies
     * one.
     */
    private ValueResolver formParameterResolver = null;

    protected ValueResolver getFormParameterResolver() {
        if (formParameterResolver == null) {
            // Built from the default form, which is null when the validator was given a null type.
            FormParameterResolver _formParameterResolver = new FormParameterResolver(this.form);
            FormParameterResolver.setParameters(_formParameterResolver, this.form, true);

            // These names are given empty values after setParameters has run, so each of them ends
            // up with an empty string in the resolver whatever setParameters assigned.
            _formParameterResolver.setParameter("_obvefen_submit_name", "");
            _formParameterResolver.setParameter("subject.id", "");
            _formParameterResolver.setParameter("subject.first.name", "");
            _formParameterResolver.setParameter("subject.last.name", "");
            _formParameterResolver.setParameter("subject.email", "");
            _formParameterResolver.setParameter("subject.reports.to", "");
            _formParameterResolver.setParameter("subject.roles", "");
            _formParameterResolver.setParameter("tn.id", "");
            _formParameterResolver.setParameter("tn.name", "");
            _formParameterResolver.setParameter("user.id", "");
            _formParameterResolver.setParameter("user.email", "");
            _formParameterResolver.setParameter("user.name", "");
            _formParameterResolver.setParameter("app.id", "");
            _formParameterResolver.setParameter("app.name", "");
            _formParameterResolver.setParameter("_obvefen_root_cause_msg", "");

            // Position parameters get the same empty value.
            _formParameterResolver.setParameter("position.latitude", "");
            _formParameterResolver.setParameter("position.longitude", "");
            _formParameterResolver.setParameter("position.accuracy", "");
            _formParameterResolver.setParameter("position.error.code", "");
            _formParameterResolver.setParameter("position.error.message", "");
            // Assigned to the field only after every parameter above is set; later calls return
            // this same instance.
            formParameterResolver = _formParameterResolver;
        }
        return formParameterResolver;
    }

    /**
     * A non-null value makes getFormParameterResolver return it unchanged, and null makes the next
     * call rebuild it from the form. It does not affect a map that getResolversByName has already
     * built.
     */
    protected void setFormParameterResolver(ValueResolver formParameterResolver) {
        this.formParameterResolver = formParameterResolver;
    }

    /**
     * Returns the shared static list itself, not a copy, so every validator instance sees the same
     * descriptors.
     */
    @Override
    protected List<TemplatizedPropertyValidator.TemplatizedPropertyDescriptor> getTemplatizedProperties() {
        return formTemplatizedProperties;
    }

    /**
     * Filled once by the static block below when the class initializes; it is declared above the
     * block that fills it.
     */
    private static List<TemplatizedPropertyValidator.TemplatizedPropertyDescriptor> formTemplatizedProperties = new ArrayList<>();

    static
    {
        // The same one-element array naming FORM is passed to every descriptor and matches the
        // only key in getResolversByName.
        String[] resolverChainNames = { FORM_RESOLVER };
        // Each descriptor takes a JSONPath expression, two boolean flags, the resolver chain names
        // and a readable label. Every dotted path up to the document-type entry passes false,
        // false.
        formTemplatizedProperties.add(new TemplatizedPropertyValidator.TemplatizedPropertyDescriptor("$.savePdfName", false, false, resolverChainNames, "Save PDF Name"));
        formTemplatizedProperties.add(new TemplatizedPropertyValidator.TemplatizedPropertyDescriptor("$.taskTemplate", false, false, resolverChainNames, "Task Information"));
        formTemplatizedProperties.add(new TemplatizedPropertyValidator.TemplatizedPropertyDescriptor("$.formAction.message", false, false, resolverChainNames, "Form Action Display Message - Message"));
        formTemplatizedProperties.add(new TemplatizedPropertyValidator.TemplatizedPropertyDescriptor("$.formAction.url", false, false, resolverChainNames, "Form Action Forward to Web Page or Post Data - Url"));
        formTemplatizedProperties.add(new TemplatizedPropertyValidator.TemplatizedPropertyDescriptor("$.errorAction.url", false, false, resolverChainNames, "Form Action Error - Url"));
        formTemplatizedProperties.add(new TemplatizedPropertyValidator.TemplatizedPropertyDescriptor("$.errorAction.message", false, false, resolverChainNames, "Form Action Error - Message"));
        formTemplatizedProperties.add(new TemplatizedPropertyValidator.TemplatizedPropertyDescriptor("$.documentAction.emailAddress", false, false, resolverChainNames, "Document Action - Email - To"));
        formTemplatizedProperties.add(new TemplatizedPropertyValidator.TemplatizedPropertyDescriptor("$.documentAction.emailCCAddress", false, false, resolverChainNames, "Document Action - Email - CC"));
        formTemplatizedProperties.add(new TemplatizedPropertyValidator.TemplatizedPropertyDescriptor("$.documentAction.emailBCCAddress", false, false, resolverChainNames, "Document Action - Email - BCC"));
        formTemplatizedProperties.add(new TemplatizedPropertyValidator.TemplatizedPropertyDescriptor("$.documentAction.emailReplyTo", false, false, resolverChainNames, "Document Action - Email - Reply To"));
        formTemplatizedProperties.add(new TemplatizedPropertyValidator.TemplatizedPropertyDescriptor("$.documentAction.emailFromAddress", false, false, resolverChainNames, "Document Action - Email - From"));
        formTemplatizedProperties.add(new TemplatizedPropertyValidator.TemplatizedPropertyDescriptor("$.documentAction.emailSubject", false, false, resolverChainNames, "Document Action - Email - Subject"));
        formTemplatizedProperties.add(new TemplatizedPropertyValidator.TemplatizedPropertyDescriptor("$.documentAction.emailMessage", false, false, resolverChainNames, "Document Action - Email - Message"));
        formTemplatizedProperties.add(new TemplatizedPropertyValidator.TemplatizedPropertyDescriptor("$.documentAction.url", false, false, resolverChainNames, "Document Action - url"));
        formTemplatizedProperties.add(new TemplatizedPropertyValidator.TemplatizedPropertyDescriptor("$.documentAction.aux1", false, false, resolverChainNames, "Document Action - aux1"));
        formTemplatizedProperties.add(new TemplatizedPropertyValidator.TemplatizedPropertyDescriptor("$.documentAction.aux2", false, false, resolverChainNames, "Document Action - aux2"));
        // The [*] wildcard covers the resource URI of every document type; this is the only entry
        // with the flags false, true.
        formTemplatizedProperties.add(new TemplatizedPropertyValidator.TemplatizedPropertyDescriptor("$.documentTypeSet.documentTypes[*].resourceType.uri", false, true, resolverChainNames, "Document Action - read url"));
        formTemplatizedProperties.add(new TemplatizedPropertyValidator.TemplatizedPropertyDescriptor("$.emailAction.emailAddress", false, false, resolverChainNames, "Additional Email Action - To"));
        formTemplatizedProperties.add(new TemplatizedPropertyValidator.TemplatizedPropertyDescriptor("$.emailAction.emailCCAddress", false, false, resolverChainNames, "Additional Email Action - CC"));
        formTemplatizedProperties.add(new TemplatizedPropertyValidator.TemplatizedPropertyDescriptor("$.emailAction.emailBCCAddress", false, false, resolverChainNames, "Additional Email Action - BCC"));
        formTemplatizedProperties.add(new TemplatizedPropertyValidator.TemplatizedPropertyDescriptor("$.emailAction.emailReplyTo", false, false, resolverChainNames, "Additional Email Action - Reply To"));
        formTemplatizedProperties.add(new TemplatizedPropertyValidator.TemplatizedPropertyDescriptor("$.emailAction.emailFromAddress", false, false, resolverChainNames, "Additional Email Action - From"));
        formTemplatizedProperties.add(new TemplatizedPropertyValidator.TemplatizedPropertyDescriptor("$.emailAction.emailSubject", false, false, resolverChainNames, "Additional Email Action - Subject"));
        formTemplatizedProperties.add(new TemplatizedPropertyValidator.TemplatizedPropertyDescriptor("$.emailAction.emailMessage", false, false, resolverChainNames, "Additional Email Action - Message"));
        // A JSONPath filter selects the users or roles of the operation with the given name; these
        // eight operation entries are the only ones with both flags true.
        formTemplatizedProperties.add(new TemplatizedPropertyValidator.TemplatizedPropertyDescriptor("$.operations[?(@.operation == 'EDIT')].users", true, true, resolverChainNames, "Users with EDIT"));
        formTemplatizedProperties.add(new TemplatizedPropertyValidator.TemplatizedPropertyDescriptor("$.operations[?(@.operation == 'EDIT')].roles", true, true, resolverChainNames, "Roles with EDIT"));
        formTemplatizedProperties.add(new TemplatizedPropertyValidator.TemplatizedPropertyDescriptor("$.operations[?(@.operation == 'USE')].users", true, true, resolverChainNames, "Users with USE"));
        formTemplatizedProperties.add(new TemplatizedPropertyValidator.TemplatizedPropertyDescriptor("$.operations[?(@.operation == 'USE')].roles", true, true, resolverChainNames, "Roles with USE"));
        formTemplatizedProperties.add(new TemplatizedPropertyValidator.TemplatizedPropertyDescriptor("$.operations[?(@.operation == 'SUBMISSION_EDIT')].users", true, true, resolverChainNames, "Users with SUBMISSION_EDIT"));
        formTemplatizedProperties.add(new TemplatizedPropertyValidator.TemplatizedPropertyDescriptor("$.operations[?(@.operation == 'SUBMISSION_EDIT')].roles", true, true, resolverChainNames, "Roles with SUBMISSION_EDIT"));
        formTemplatizedProperties.add(new TemplatizedPropertyValidator.TemplatizedPropertyDescriptor("$.operations[?(@.operation == 'SUBMISSION_VIEW')].users", true, true, resolverChainNames, "Users with SUBMISSION_VIEW"));
        formTemplatizedProperties.add(new TemplatizedPropertyValidator.TemplatizedPropertyDescriptor("$.operations[?(@.operation == 'SUBMISSION_VIEW')].roles", true, true, resolverChainNames, "Roles with SUBMISSION_VIEW"));
     }

}
