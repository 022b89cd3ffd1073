/*
 * Builds and configures running form instances and tidies up the ones cached for a subject.
 * createForm is the main path. It takes a new or given form and stores the flow, subject, theme
 * and locale on the form's adapters. It then turns the JSON parameters into form and subject
 * parameters, adds any XML client data to the initial documents, initializes and optionally
 * validates the form, and caches it when it runs outside a flow. getSubject picks the subject a
 * request acts for, and the signature methods copy stored signature state onto controls.
 * cleanupInstances empties the subject's cached entries for a form type, which FormTypeService and
 * FormsService call before a type is replaced or removed.
 */
package com.galranex.forms.service;

import com.obvefen.security.Subject;
import com.obvefen.util.MimeUtil;
import com.galranex.cache.FormHolder;
import com.galranex.forms.core.Instance;
import com.galranex.forms.core.Type;
import com.galranex.forms.document.instance.Attachment;
import com.galranex.forms.document.instance.Document;
import com.galranex.forms.document.instance.DocumentFactory;
import com.galranex.forms.document.instance.DocumentSet;
import com.galranex.forms.document.instance.util.XMLImporter;
import com.galranex.forms.flow.instance.Flow;
import com.galranex.forms.form.instance.Control;
import com.galranex.forms.form.instance.Form;
import com.galranex.forms.form.instance.util.FormInstantiator;
import com.galranex.forms.form.instance.util.FormValidAnalyzer;
import com.galranex.forms.form.type.FormType;
import com.galranex.forms.locale.FormLocaleResolver;
import com.galranex.forms.storage.cache.CollectionManager;
import com.galranex.forms.storage.cache.ValueHolder;
import com.galranex.forms.submission.instance.DocumentSubmissionSource;
import com.galranex.forms.submission.instance.SignatureSubmission;
import com.galranex.forms.ui.util.AuthUtil;
import com.galranex.forms.user.Application;
import com.galranex.forms.user.ColorScheme;
import com.galranex.forms.user.Theme;
import com.galranex.forms.util.FormParameterResolver;
import com.galranex.forms.util.FormsUtil;
import com.galranex.forms.util.adapter.FormPropertiesAdapter;
import com.galranex.forms.web.SessionFormsListener;
import com.galranex.util.ConfigurationAdapter;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;

import javax.servlet.http.HttpServletRequest;

import org.json.JSONException;
import org.json.JSONObject;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Running form instances: their creation with the client's settings, the subject they run for,
 * the signatures they carry and the cleanup of the instances of a form type.
 */
public class FormInstanceService {

    private static final Logger LOGGER = LoggerFactory.getLogger("com.obvefen.forms.service.FormInstanceService");

    /**
     * Creates a form instance of the type, or configures the given model instance. Client data
     * (XML of one of the type's documents) and client resources start the form's documents; the
     * binding documents, such as those of a flow, are bound to its controls. A form outside a
     * flow is kept in the subject's instance collection.
     */
    public static Form createForm(Application application, Form modelInstance, FormType type, String clientData, String clientType,
            DocumentSet bindingDocuments, DocumentSet clientResources, String baseUrl, JSONObject data, String styleClass,
            String inputDelay, String themeUrl, String taskHistory, String readOnly, boolean validate, Subject subject,
            HttpServletRequest request, Flow flow, Theme theme, String clientThemeId, String clientThemeUrl, ColorScheme colorScheme,
            String clientColorSchemeUrl, String locale, Locale clientResolvedLocale, boolean rulesEnabled) {
        // A given model instance is configured in place rather than instantiating the type again,
        // so the caller's object is the one changed and returned.
        Form form = modelInstance != null ? modelInstance : FormInstantiator.newInstance(type);
        // The flag is stored inverted: rulesEnabled false gives setRulesDisabled(true).
        form.setRulesDisabled(!rulesEnabled);

        ConfigurationAdapter ca = ConfigurationAdapter.get(form);
        ca.setFlow(flow);
        ca.setSubject(subject);
        // Only the exact lowercase string "true" makes the form read-only; null, "TRUE" or "yes"
        // all leave it editable.
        ca.setReadOnly("true".equals(readOnly));
        ca.setTheme(theme);
        ca.setColorScheme(colorScheme);
        ca.setColorSchemeBaseUrl(clientColorSchemeUrl);
        // Without a request (e.g. a call made outside a servlet) the query string is simply left
        // unset.
        if (request != null) {
            ca.setQueryString(request.getQueryString());
        }

        FormLocaleResolver flr = FormLocaleResolver.get(form);
        flr.setLocale(locale);
        flr.setBrowserLocale(clientResolvedLocale);

        // Invalid JSON is rethrown as IllegalArgumentException carrying the raw data, so bad
        // client input surfaces as one exception type.
        FormParameterResolver resolver = FormParameterResolver.get(form);
        try {
            resolver.setData(data);
        } catch (JSONException e) {
            throw new IllegalArgumentException("Invalid form parameters: " + data, e);
        }
        // The same resolver's parameters are applied first to the form and then to the subject.
        FormParameterResolver.setParameters(resolver, form);
        FormParameterResolver.setParameters(resolver, subject);

        FormPropertiesAdapter props = FormPropertiesAdapter.get(form);
        // The client's display values are stored under fixed keys exactly as given; none of them
        // is checked here.
        props.setProperty("baseUrl", baseUrl);
        props.setProperty("styleClass", styleClass);
        props.setProperty("inputDelay", inputDelay);
        props.setProperty("themeUrl", themeUrl);
        props.setProperty("taskHistory", taskHistory);
        props.setProperty("clientThemeId", clientThemeId);
        props.setProperty("clientThemeUrl", clientThemeUrl);

        // The client's resource set is the starting set, and parsed client data is appended to
        // that same object, so a caller's DocumentSet gains the parsed document. A fresh set is
        // made only when resources are null and data is present. With neither, initialize receives
        // null. Empty client data is skipped like null.
        DocumentSet initial = clientResources;
        if (clientData != null && clientData.length() > 0) {
            if (initial == null) {
                initial = DocumentFactory.eINSTANCE.createDocumentSet();
            }
            initial.getDocuments().add(parseClientData(type, clientData, clientType));
        }
        FormInstantiator.initialize(form, initial, bindingDocuments);

        // Validation runs only on request, after initialization, so it sees the documents just
        // bound.
        if (validate) {
            FormValidAnalyzer.validateForm(form, true);
        }

        // Caching needs all three conditions: a form inside a flow, or one with no subject or no
        // application, is returned without being put in the collection. The holder's tenant and
        // owner both come from the application's owner.
        if (flow == null && subject != null && application != null) {
            CollectionManager.get().put(new FormHolder(form, null, type, subject, application.getOwner().getTenant(),
                    application.getOwner(), application));
        }
        return form;
    }

    private static Document parseClientData(FormType type, String clientData, String clientType) {
        // A null clientType is accepted and parsed as XML. Otherwise any type containing "xml"
        // passes, e.g. "application/xml" or "text/xml", while "application/json" is rejected
        // before any parsing.
        if (clientType != null && !clientType.contains("xml")) {
            throw new IllegalArgumentException("Unsupported form data type: " + clientType);
        }
        try {
            // The string is encoded as UTF-8 bytes and matched against the form type's document
            // types and custom types; a null result means no document type matched.
            Document doc = XMLImporter.getInstance().parse(new ByteArrayInputStream(clientData.getBytes(StandardCharsets.UTF_8)),
                    type.getDocumentTypeSet().getDocumentTypes(), type.getCustomTypes(), null, null, null);
            if (doc == null) {
                throw new IllegalArgumentException("The form data matches no document of form " + type.getName());
            }
            return doc;
        } catch (IllegalArgumentException e) {
            throw e;
        } catch (Exception e) {
            throw new IllegalArgumentException("Could not read the form data of form " + type.getName(), e);
        }
    }

    /**
     * The subject lent by an API key for the instance or its type, else the current subject, else
     * (with a tenant given) a new subject of that tenant.
     */
    public static Subject getSubject(Instance instance, Type type, String tenantId, HttpServletRequest request) {
        // The lookup order is an API key scoped to the instance id, then one scoped to the type id
        // (only when a type is given), then the tenant's subject when tenantId is set, else the
        // request's current subject. The instance must be non-null because its id is read first.
        Subject subject = AuthUtil.getSubjectApiKey(request, instance.getId());
        if (subject == null && type != null) {
            subject = AuthUtil.getSubjectApiKey(request, type.getId());
        }
        if (subject == null) {
            subject = tenantId != null ? AuthUtil.getSubject(request, tenantId) : AuthUtil.getCurrentSubject(request);
        }
        return subject;
    }

    /**
     * Marks the control signed by the stored signature. A signature generated when the submission
     * was submitted also locks it.
     */
    public static void signAndLockControl(Control c, SignatureSubmission ss, boolean generated) {
        // Copies signer identity, date, activity and image url from the stored submission.
        // setBadData(false) clears any earlier invalid mark on the control. The lock follows the
        // flag, so a signature that was not generated leaves the control unlocked.
        c.setSignUser(ss.getSignerId());
        c.setSignUserFullName(ss.getSignerFullName());
        c.setSignDate(ss.getSignDate());
        c.setSignActivityId(ss.getSignActivityId());
        c.setSignatureImageUrl(ss.getSignatureImageUrl());
        c.setSigned(true);
        c.setBadData(false);
        c.setSignatureLocked(generated);
    }

    /**
     * Points each signature, and its control in the form, at the signature image attachment of the
     * control's type under the base url.
     */
    public static void fixupSignatureImageUrls(Form form, List<SignatureSubmission> signatures, List<Attachment> attachments,
            String signatureBaseUrl) {
        // A null list is a no-op, but attachments must be non-null whenever there are signatures.
        if (signatures == null) {
            return;
        }
        for (SignatureSubmission ss : signatures) {
            for (Attachment a : attachments) {
                String contentType = a.getContentType();
                // An attachment matches when its content type carries the signature-image
                // parameter and its controlTypeId parameter equals the signed id. For example,
                // controlTypeId=sig1 on attachment "a7" with base "/img/" gives "/img/a7" on the
                // signature and on every control of type sig1.
                if (DocumentSubmissionSource.hasSignatureImageParameter(contentType)
                        && ss.getWhatIsBeingSignedId().equals(MimeUtil.getContentTypeParameter(contentType, "controlTypeId", null))) {
                    ss.setSignatureImageUrl(signatureBaseUrl + a.getId());
                    for (Control c : FormsUtil.getControlsforControlType(form.getRootControl(), ss.getWhatIsBeingSignedId())) {
                        c.setSignatureImageUrl(ss.getSignatureImageUrl());
                    }
                    // Only the first matching attachment is used per signature; a signature with
                    // no match keeps the url it had.
                    break;
                }
            }
        }
    }

    /**
     * Removes the subject's cached instances of the form type, releasing what they hold.
     */
    public static void cleanupInstances(Subject subject, Application app, FormType formType) throws IOException {
        // Each holder is released through the listener with the application owner before
        // iter.remove drops it. If releasing throws, the loop stops there, and that holder and all
        // later ones stay in the collection.
        Iterator<ValueHolder> iter = CollectionManager.get().getAll(subject, formType);
        while (iter.hasNext()) {
            ValueHolder holder = iter.next();
            LOGGER.debug("Removing using form instance from collection: {} ...", holder.getKey());
            SessionFormsListener.cleanupInstances(app.getOwner(), holder);
            iter.remove();
        }
    }
}
