/*
 * Holds the form runtime rules as shared EMF adapters that react to changes on controls, control
 * types and document nodes. When a control changes, REFRESH_DOCUMENT_RULE fetches each binding
 * document type with a templated URI over HTTP, parses the body and swaps the result into the
 * form's DocumentSet. It then rebuilds bindings and uses RefreshControlVisitor to push fresh
 * values onto the controls bound to the swapped documents. The validity rules recompute a parent's
 * valid flag from its children and set it only when it differs, so a change can travel further up
 * through the parent's own adapters. A thread-local flag keeps the refresh rule from running again
 * inside itself on the same thread, and the static catalog resolver is handed to every document
 * parse it makes.
 */
package com.galranex.forms.rule.util;

import com.obvefen.http.HttpClientHolder;
import com.galranex.ecore.EVisitor;
import com.galranex.ecore.EVisitorContext;
import com.galranex.forms.document.instance.Attribute;
import com.galranex.forms.document.instance.ComplexElement;
import com.galranex.forms.document.instance.Document;
import com.galranex.forms.document.instance.DocumentSet;
import com.galranex.forms.document.instance.Node;
import com.galranex.forms.document.instance.SimpleElement;
import com.galranex.forms.document.instance.util.XMLImporter;
import com.galranex.forms.document.type.DocumentType;
import com.galranex.forms.document.type.HttpMethods;
import com.galranex.forms.document.type.NodeType;
import com.galranex.forms.form.instance.Control;
import com.galranex.forms.form.instance.DocumentBinding;
import com.galranex.forms.form.instance.Form;
import com.galranex.forms.form.instance.GroupControl;
import com.galranex.forms.form.instance.SelectControl;
import com.galranex.forms.form.instance.SelectItem;
import com.galranex.forms.form.instance.SubmitControl;
import com.galranex.forms.form.instance.SwitchCase;
import com.galranex.forms.form.instance.SwitchControl;
import com.galranex.forms.form.instance.TableControl;
import com.galranex.forms.form.instance.TableHeaderControl;
import com.galranex.forms.form.instance.util.BindingUnsetter;
import com.galranex.forms.form.instance.util.FormValidAnalyzer;
import com.galranex.forms.form.type.ControlType;
import com.galranex.forms.form.type.FormType;
import com.galranex.forms.form.type.GroupControlType;
import com.galranex.forms.form.type.SwitchControlType;
import com.galranex.forms.form.type.TableControlType;
import com.galranex.forms.form.type.TableHeaderControlType;
import com.galranex.forms.user.Application;
import com.galranex.forms.util.DocumentsUtil;
import com.galranex.forms.util.FormParameterResolver;
import com.galranex.forms.util.FormRuleListener;
import com.galranex.forms.util.FormsUtil;
import com.galranex.forms.util.RuleListener;
import com.galranex.forms.util.RuleObserver;
import com.galranex.forms.util.UrlUtil;
import com.galranex.util.AdapterUtil;
import com.galranex.util.ConfigurationAdapter;
import com.galranex.util.Initializer;

import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.apache.http.client.methods.CloseableHttpResponse;
import org.apache.http.client.methods.HttpUriRequest;
import org.apache.xerces.util.XMLCatalogResolver;
import org.eclipse.emf.common.notify.Adapter;
import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.impl.AdapterImpl;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.util.EcoreUtil;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.xml.sax.InputSource;

/**
 * Only static state and adapter constants; each adapter is one shared instance that can be
 * attached to many notifiers, so none of them keeps per-form fields.
 */
public class ConstantRules {
	
	/**
	 * Static and public, so one resolver serves all forms and threads; whatever it holds at parse
	 * time is what XMLImporter receives.
	 */
	public static XMLCatalogResolver xmlCatalogResolver;
	
	/**
	 * Replaces the resolver for every later document parse in the process, not just for one form.
	 */
	public static void setXmlCatalogResolver(XMLCatalogResolver xmlCatalogResolver) {
		ConstantRules.xmlCatalogResolver = xmlCatalogResolver;
	}

	private static final Logger LOGGER = LoggerFactory.getLogger("com.obvefen.forms.rule.util.ConstantRules");

    /**
     * Walks a form's control tree after documents were swapped and re-pushes binding values onto
     * the controls whose data came from those documents.
     */
    public static final class RefreshControlVisitor extends EVisitor<Control> {
        /**
         * The constructor replaces this default with the caller's list reference, so the visitor
         * reads exactly the documents the refresh rule recorded.
         */
        private List<Document> replacedDocuments = new ArrayList<Document>(1);

        public RefreshControlVisitor(List<Document> replacedDocuments) {
            this.replacedDocuments = replacedDocuments;
        }

        /**
         * Starts the walk at the form's root control.
         */
        public static void updateControls(Form f, List<Document> replacedDocuments) {
            new RefreshControlVisitor(replacedDocuments).traverse(f.getRootControl());
        }

        /**
         * Pre-order walk: a control is visited before its children, and only GroupControl children
         * and SwitchControl cases are followed, so any other nesting is not descended into here.
         */
        protected void traverse(Control control) {
            visitIn(control, (EVisitorContext<EObject>) null);
            if (control instanceof GroupControl) {
                GroupControl gc = (GroupControl) control;
                for (Control child : gc.getControls()) {
                    traverse(child);
                }
            } else if (control instanceof SwitchControl) {
                SwitchControl sw = (SwitchControl) control;
                for (SwitchCase child : sw.getSwitchCases()) {
                    traverse(child);
                }
            }
        }

        /**
         * Containers, submit controls and unbound controls hold no values of their own, so they
         * are skipped; every path returns null.
         */
        public Object visitIn(Control control, EVisitorContext<EObject> c) {
            if (control instanceof GroupControl || control instanceof SubmitControl ||
            		control instanceof SwitchControl || control.getBinding() == null) {
                return null;
            }

            // The binding's nodes are unset before getNode is read, so the lookup that follows is
            // made against the current documents and not one taken before the swap.
            control.getBinding().unsetNodes();
            Node n = (Node) control.getBinding().getNode();

            // No node now resolves, e.g. the element was absent from the freshly fetched document;
            // status is cleared, and values are re-pushed only when the control's node type
            // belongs to one of the replaced document types.
            if (n == null) {
                control.setStatus(null); // no validation if nodes are removed
                ControlType ct = (ControlType) control.getType();
                NodeType nt = (NodeType) ct.getBindingType().getNodeType();
                if (nt != null) {
	                for (Document replacedDocument : replacedDocuments) {
	                    // Document types are compared with equals; the first replaced document of
	                    // that type is enough, hence the break.
	                    if (replacedDocument.getType().equals(nt.getDocumentType())) {
	                    	control.setValues(control.getBinding().getValuesAsStringList());
	                        break;
	                    }
	                }
                } else {
                	LOGGER.warn("NodeType for controltype: " + ct.getLabel() + " not found. This should not happen.");
                }
            } else {
                // Compares the node's owning document with the replaced list by contains, so a
                // control bound to an untouched document keeps its current values.
                if (!this.replacedDocuments.contains(n.getDocument())) {
                    // nodes may have changed but not in one of the documents that was replaced so
                    // no need to push new values onto the control 
                    return null;
                }
                
                // For a select control the comment value is set again from itself before the
                // values are pushed, so that it is pushed along with the new values.
                if (control instanceof SelectControl) {
                    SelectControl select = (SelectControl) control;
                    // re-push the current comment value
                    select.setCommentValue (select.getCommentValue());
                } 

                control.setValues(control.getBinding().getValuesAsStringList());
            }

            return null;
        }

    }

    /**
     * Per-thread guard for the refresh rule; null means no refresh is running on this thread, TRUE
     * means one is.
     */
    private static ThreadLocal<Boolean> refreshing = new ThreadLocal<Boolean>(); // used to break rule recursion

    /**
     * Refresh rule: any change on a control may re-fetch templated binding documents and rebuild
     * the form from them.
     */
    public static final Adapter REFRESH_DOCUMENT_RULE = new AdapterImpl() {
        @Override
        public void notifyChanged(Notification notification) {
            // Only notifications from controls trigger a refresh; other notifiers are ignored.
            if (!(notification.getNotifier() instanceof Control)) {
                return;
            }

            // If a refresh is already running on this thread, the notification came from the
            // refresh itself (e.g. setValues in the visitor), so returning here breaks the
            // recursion.
            Boolean oldRefreshing = refreshing.get();
            if (oldRefreshing != null && oldRefreshing == Boolean.TRUE) {
                return;
            }

            Control control = (Control) notification.getNotifier();
            Form form = control.getForm();

            // No refresh while the form is being edited.
            if (FormsUtil.isEditing(form)) {
                return;
            }
            
            // Passed by value, so refresh works on its own copy; this local stays false.
            boolean updated = false;

            FormType formType = (FormType) form.getType();
            final List<Document> replacedDocuments = new ArrayList<Document>(1);

            if (form.getBindingDocuments().size() == 0) {
                // no binding documents, nothing to refresh
                return;
            }
            // Only the first binding document is examined here, and only to find its container;
            // that container is where every replacement is written.
            Document doc = form.getBindingDocuments().get(0);

            if (doc == null) {
                // binding document not initialized, nothing to refresh
                return;
            }
            
            // The replaced documents are swapped in at their index in this set.
            final DocumentSet targetDocumentSet = (DocumentSet) doc.eContainer();

            FormParameterResolver formResolver = FormParameterResolver.get(form);
            try {
	            // Set before refresh runs, so every notification raised during it stops at the
	            // guard above.
	            refreshing.set(true);
	            refresh(control, form, updated, formType, replacedDocuments, targetDocumentSet, formResolver);
            } finally {
            	// Only the call that found the flag unset clears it, which keeps the guard in
            	// place for the whole outer refresh.
            	if (oldRefreshing == null) {
            		// remove instead of setting Boolean.FALSE so
            		// no value lingers on the thread
            		refreshing.remove();
            	}
            }
        }
		// Loops over the form type's binding document types, fetches and swaps each templated one,
		// and rebuilds the form once at the end if any fetch returned 200.
		private void refresh(Control control, Form form, boolean updated, FormType formType,
				final List<Document> replacedDocuments, final DocumentSet targetDocumentSet,
				FormParameterResolver formResolver) {

            ConfigurationAdapter ca = ConfigurationAdapter.get(form);
            String subjectId = ca == null || ca.getSubject() == null ? null : ca.getSubject().getId();
			for (Object bindingDocType : formType.getBindingDocumentTypes()) {
			    DocumentType dt = (DocumentType) bindingDocType;

			    String uri = (dt.getResourceType() != null) ? dt.getResourceType().getURI() : null;
			    // Only document types whose read URI is templated, as judged together with the
			    // control type's ext id, are re-fetched; the rest keep their current documents.
			    if (FormsUtil.isTemplatized (uri, ((ControlType) control.getType()).getExtId())) {
			    	String resolvedURI = null;
			    	Object request = null;
			        try {
			            // Template placeholders are filled from the form's parameters, then the
			            // URI is made absolute using the application's document action base URL
			            // and the base URL parameter.
			            resolvedURI = FormsUtil.resolveTemplate (uri, formResolver);

                        // resolve the URI against the application's document action base URL
                        String docBaseUrl = null;
                        Application app = FormsUtil.getApplication(form.getType());
                        if (app != null) {
                            docBaseUrl = app.getDocActionBaseURL();
                        }
                        String baseUrl = formResolver.getParameterAsString("_obvefen_base_url");
                        resolvedURI = FormsUtil.getUrl(resolvedURI, docBaseUrl, baseUrl);
                        
                        RuleListener.MessageListener parseListener = null;
                        FormRuleListener listener = FormRuleListener.get(form);
                        String source = FormRuleListener.getSource(listener, dt);
                        // Headers come from the form; the document type's target namespace is
                        // added when it has one.
                        Map<String, String> customHeaders = FormsUtil.constructHttpHeaders(form);
                        if (dt != null && dt.getTargetNamespace() != null) {
                            // pass the document type's target namespace along with the request
                            customHeaders.put("_obvefen.doc-uri.targetNamespace", dt.getTargetNamespace());
                        }
                        // The internal-URL flag is handed to the request builders along with the
                        // headers.
                        boolean isInternalUrl = UrlUtil.isInternalUrl(resolvedURI);
                        HttpMethods hm = dt.getResourceType().getReadMethod();
			            // Read method value 1 builds a POST and 4 a GET; 0 continues the outer
			            // loop, skipping this document type before any listener event fires.
			            switch (hm.getValue()){
		                case 1:
	                        request = HttpClientHolder.get().httpPost(resolvedURI, isInternalUrl, customHeaders);
	                        break;
		                case 4:
                            request = HttpClientHolder.get().httpGet(resolvedURI, isInternalUrl, customHeaders);
                            break;
		                case 0:
		                	continue;
			            }
	                    // The parse listener exists only when a form listener is present;
	                    // otherwise parse messages go nowhere.
	                    if (listener != null) {
	                        parseListener = listener.toDocURIReadListener(form, source, hm.getLiteral(), resolvedURI);
	                    }
                        if (listener != null) {
                            listener.onStartDocURIRead(RuleObserver.LogLevel.INFO, form, source, hm.getLiteral(), resolvedURI);
                        }
                        // Start time for the duration reported in onEndDocURIRead.
                        long time = System.currentTimeMillis(); 
	                    try {
	                        // The response is closed by try-with-resources once the body has been
	                        // parsed or the fallback chosen.
	                        try (CloseableHttpResponse response = HttpClientHolder.getHttpClient()
	                                .execute((HttpUriRequest) request)) {
	                            int status = response.getStatusLine().getStatusCode();
                                // Only status 200 marks the form as updated, even when parsing
                                // then fails and the fallback copy is used; e.g. a 404 just logs
                                // the message and keeps the current document.
                                if (status == 200) {
                                    updated = true;
                                    Document doc = null;
                                    {
                                        try {
                                            // The body is always decoded as UTF-8, whatever the
                                            // response declares.
                                            InputSource is = new InputSource (new InputStreamReader(
                                            							response.getEntity().getContent(), "utf8"));
                                            // Parsed against this document type with the form
                                            // type's custom types and the shared catalog resolver,
                                            // reporting messages to the parse listener.
                                            doc = XMLImporter.getInstance().parse(is, dt, formType.getCustomTypes(), 
                                                    null, 
                                                    ConstantRules.xmlCatalogResolver, parseListener);
                                            // A null parse result is turned into an exception so
                                            // it takes the same fallback path as a parse error.
                                            if (doc == null) {
                                                throw new IllegalStateException("Document is NULL");
                                            }

                                        } catch (Exception e) {
                                            LOGGER.warn("Unable to GET initial document from URL: " + resolvedURI + ". Got: " + e);
                                            if (parseListener != null) {
                                                parseListener.onMessage(RuleObserver.LogLevel.ERROR, 
                                                        e.getMessage(), null);
                                            }
                                            // fall back to a copy of the default form's document of this type
                                            for (Object o :formType.getDefaultForm().getBindingDocuments()) {
                                                Document d = (Document) o;
                                                // Types are matched by identity, not equals.
                                                if (d.getType() == dt) {
                                                    doc = EcoreUtil.copy (d);
                                                    Initializer.initDocument(doc);
                                                    break;
                                                }
                                            }
                                        }
                                    }

                                    // When the type names a write resource, the new document's
                                    // resource takes its URI and write method.
                                    if ((dt.getWriteResourceType() != null) &&
                                            (dt.getWriteResourceType().getURI() != null)) {
                                        DocumentsUtil.getResource(doc).setURI(dt.getWriteResourceType().getURI());
                                        DocumentsUtil.getResource(doc).setWriteMethod(dt.getWriteResourceType().getWriteMethod());
                                    }

                                    // Finds the form's current binding document of this type by
                                    // identity; the first match is replaced.
                                    Document replace = null;
                                    for (Object bindingDoc : (form).getBindingDocuments()) {
                                        Document d = (Document) bindingDoc;
                                        if (d.getType() == dt) {
                                            replace = d;
                                            break;
                                        }
                                    }

                                    // With no current document of this type the new one is neither
                                    // inserted nor recorded, although updated is already true.
                                    if (replace != null) {
                                    	// keep the id of the document being replaced
                                        doc.setId(replace.getId());
                                        // Setting at the old index keeps the order of documents in
                                        // the set.
                                        targetDocumentSet.getDocuments().set(targetDocumentSet.getDocuments().indexOf(
                                        		replace), doc);
                                        // unset all document bindings that map to the replaced document
                                        for (Object documentBindingObj : form.getDocumentBinding()) {
                                            DocumentBinding db = (DocumentBinding) documentBindingObj;
                                            if (db.getDocument() == replace) {
                                                db.unsetNodes();
                                            }
                                        }
                                        // Recorded so RefreshControlVisitor knows which controls
                                        // to refresh.
                                        replacedDocuments.add(doc);
                                    }
                                } else {
                                    // Any status other than 200 is only reported, at DEBUG to the
                                    // listener and INFO to the log.
                                    String msg = "Document " + hm.getLiteral() + " not found: status=" + status;
                                    if (listener != null) {
                                        listener.onDocURIError(RuleObserver.LogLevel.DEBUG, form, source, hm.getLiteral(),
                                                resolvedURI, msg);
                                    }
		    	                    LOGGER.info(msg);
                                }
	                        }
	                    } finally {
	                        // Runs after success, error status or exception alike, reporting
	                        // elapsed milliseconds.
	                        if (listener != null) {
	                            listener.onEndDocURIRead(RuleObserver.LogLevel.INFO, form, source, hm.getLiteral(), resolvedURI, 
	                                    System.currentTimeMillis() - time);
	                        }
	                    }
			        } catch (Exception e) {
                        // Any failure for one document type is logged and the loop continues with
                        // the next type.
                        LOGGER.error("Unable to GET initial document from URL: " + resolvedURI + ". Got: " + e);
			        }
			    }
			}

			// The rebuild happens once, after all types were tried, and only if some fetch
			// returned 200.
			if (updated) {
                // Template evaluation is switched off while documents are reinitialized and runs
                // in the finally block, even if a rebuild step throws.
                TemplateRuleAdapter ta = TemplateRuleAdapter.get(formType);
                try {
                    ta.setEnabled (false); // don't evaluate any templates while initializing documents
                    // replaced document root elements might have changed attributes, 
                    // etc... Need to reinit the root element
                    Initializer.initBindingDocumentsForDocumentContainer(form, targetDocumentSet);
                    BindingUnsetter.unsetAllBindings(form);
                    RefreshControlVisitor.updateControls(form, replacedDocuments);
                    FormValidAnalyzer.validateForm(form, true);
                } finally {
                    ta.evalTemplates(form);
                }
            }
		}
    };

    /**
     * Recomputes the validity of a control's parent group, or of the switch owning a switch case,
     * from all of its siblings.
     */
    public static final Adapter VALID_CONTROL_RULE = new AdapterImpl() {
        @Override
        public void notifyChanged(Notification notification) {
            Control control = (Control) notification.getNotifier();
            GroupControl parent = control.getParentControl();
            SwitchControl sParent = null;
            if (control instanceof SwitchCase) {
                sParent = ((SwitchCase) control).getSwitchControl();
            }
            if ((parent == null) && (sParent == null)) {
                return;
            }

            // When a control has both a parent group and a switch, siblings are taken from the
            // group, and the one result is applied to both.
            Iterable<? extends Control> iterable = 
            	(parent != null) ? parent.getControls() : sParent.getSwitchCases();
            boolean valid = FormsUtil.computeParentControlValid (iterable, control.getForm());
            if (parent != null) {
                /*
                 * make sure this computed value includes the valid state
                 * of the signature if required
                 */
                ControlType ct = (ControlType) parent.getType();
                // A group that must be signed, is authorized and is not yet signed counts as
                // invalid even if all children are valid; this check is skipped while editing.
                if (!FormsUtil.isEditing(parent.getForm()) && 
                        ct.isMustSign() && !parent.isSigned() && parent.isAuthorized()) {
                    valid = false;
                }
            }
            if (sParent != null) {
                /*
                 * make sure this computed value includes the valid state
                 * of the signature if required
                 */
                ControlType ct = (ControlType) sParent.getType();
                if (!FormsUtil.isEditing(sParent.getForm()) && 
                        ct.isMustSign() && !sParent.isSigned() && sParent.isAuthorized())
                {
                    valid = false;
                }
            }

            // don't set validity on a control with this rule...
            // it's already being notified so setting it will cause a loop

            // push validity up
            if (parent != null && parent.isValid() != valid) {
                parent.setValid(valid);
            }
            if (sParent != null && sParent.isValid() != valid) {
                sParent.setValid(valid);
            }
        }

    };

    /**
     * On a group change, each submit found under it takes the group's validity, and is enabled
     * only when valid and the form is not being edited.
     */
    public static final Adapter ENABLE_SUBMIT_RULE = new AdapterImpl() {
        @Override
        public void notifyChanged(Notification notification) {
            GroupControl control = (GroupControl) notification.getNotifier();
            List<Control> submits = FormsUtil.findSubmits(control);
            for (Control submit : submits) {
                // Null entries from findSubmits are skipped.
                if (submit != null) {
                    // Make submit valid only if all sub controls are valid.
                    submit.setValid(control.isValid());
                    Form form = submit.getForm();
                    if (submit.isValid() && !FormsUtil.isEditing(form)) {
                        submit.setEnabled(true);
                    }
                    else {
                        submit.setEnabled(false);
                    }
                }
            }
        }
    };


    /**
     * When a node changes, its parent's validity is recomputed from the parent's values or
     * children; a root node has no parent and is left alone.
     */
    public static final Adapter VALID_NODE_RULE = new AdapterImpl() {

        @Override
        public void notifyChanged(Notification notification) {

            Node node = (Node) notification.getNotifier();
            Node parent = node.getParent();

            if (parent == null) {
                return;
            }

            boolean valid = computeParentNodeValid(parent);

            // don't set validity on a control with this rule...the control is
            // already being notified so setting it will cause a loop

            // push validity up
            if (parent.isValid() != valid) {
                parent.setValid(valid);
            }
        }
    };

    /**
     * Unlike the rule above, recomputes the notifying node's own validity from its own values or
     * children.
     */
    public static final Adapter NEW_NODE_RULE = new AdapterImpl() {

        @Override
        public void notifyChanged(Notification notification) {

            Node node = (Node) notification.getNotifier();
            boolean valid = computeParentNodeValid(node);

            // don't set validity on a control with this rule...the control is
            // already being notified so setting it will cause a loop

            // push validity up
            if (node.isValid() != valid) {
                node.setValid(valid);
            }
        }
    };

    /**
     * Simple elements and attributes are judged by their values, complex elements by their child
     * elements; the result is the AND of every child, so no children gives true, and e.g. valid,
     * valid, invalid gives false.
     */
    private static boolean computeParentNodeValid(Node parent) {
        Iterable<? extends Node> iterable = null;
        if (parent instanceof SimpleElement) {
            iterable = ((SimpleElement) parent).getValues();
        } else if (parent instanceof Attribute) {
            iterable = ((Attribute) parent).getValues();
        } else if (parent instanceof ComplexElement) {
            iterable = ((ComplexElement) parent).getChildElements();
        }

        boolean valid = true;
        // Once valid is false, the && stops calling isValid on the remaining children.
        for (Object child : iterable) {
            valid = valid && ((Node) child).isValid();
        }
        return valid;
    }

    /**
     * When a group control type changes, each child type, including a table's header type and its
     * children, is adapted through AdapterUtil.adapt, and switch types do the same for their case
     * types.
     */
    public static final Adapter ADD_REMOVE_CONTROLTYPE_RULE = new AdapterImpl() {

        @Override
        public void notifyChanged(Notification notification) {
            if (notification.getNotifier() instanceof GroupControlType) {
                GroupControlType controlType = (GroupControlType) notification.getNotifier();
                for (Object child : controlType.getControlTypes()) {
                    AdapterUtil.adapt(controlType, (ControlType)child);
                }
                if (controlType instanceof TableControlType) {
                    TableHeaderControlType tableHeaderType = 
                        ((TableControlType)controlType).getTableHeaderType();
                    AdapterUtil.adapt(controlType, tableHeaderType);
                    for (Object child : tableHeaderType.getControlTypes()) {
                        AdapterUtil.adapt(controlType, (ControlType) child);
                    }
                }
            } else if (notification.getNotifier() instanceof SwitchControlType) {
                SwitchControlType controlType = (SwitchControlType) notification.getNotifier();
                for (Object child : controlType.getSwitchCaseTypes()) {
                    AdapterUtil.adapt(controlType, (ControlType)child);
                }
            }
        }
    };

    /**
     * Same propagation for control instances: children, table headers and header children, switch
     * cases and select items are adapted, and groups and switches also recompute their own
     * validity.
     */
    public static final Adapter ADD_REMOVE_CONTROL_RULE = new AdapterImpl() {

        @Override
        public void notifyChanged(Notification notification) {
            if (notification.getNotifier() instanceof GroupControl) {
                GroupControl control = (GroupControl) notification.getNotifier();
                for (Object child : control.getControls()) {
                    AdapterUtil.adapt(control, (Control)child);
                }
                if (control instanceof TableControl) {
                    TableHeaderControl tableHeader = 
                        ((TableControl)control).getTableHeader();
                    AdapterUtil.adapt(control, tableHeader);
                    for (Object child : tableHeader.getControls()) {
                        AdapterUtil.adapt(control, (Control)child);
                    }
                }
                // For tables this looks at getControls only; the header controls adapted above do
                // not enter the result.
                boolean valid = FormsUtil.computeParentControlValid (control.getControls(), control.getForm());
                if (control.isValid() != valid) {
                    control.setValid(valid);
                }
            } else if (notification.getNotifier() instanceof SwitchControl) {
                SwitchControl control = (SwitchControl) notification.getNotifier();
                for (Object child : control.getSwitchCases()) {
                    AdapterUtil.adapt(control, (Control)child);
                }
                boolean valid = FormsUtil.computeParentControlValid (control.getSwitchCases(), control.getForm());
                if (control.isValid() != valid) {
                    control.setValid(valid);
                }
            } else if (notification.getNotifier() instanceof SelectControl) {
                // Select controls only adapt their items; no validity is recomputed for them.
                SelectControl control = (SelectControl) notification.getNotifier();
                for (Object child : control.getSelectItems()) {
                    AdapterUtil.adapt(control, (SelectItem)child);
                }
            }
        }
    };

}
