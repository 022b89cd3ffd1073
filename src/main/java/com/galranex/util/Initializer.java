/*
 * Prepares loaded or newly created model objects for use: it registers flow and form types with
 * their adapters, attaches an EObjectAdapter whose strategy picks which child objects it
 * traverses, refills binding lists from a document or document type set, and connects form rule
 * types to controls. Adapters are linked type-to-instance, so a form's or document's type should
 * be initialized first; initDocumentBinding and initDocumentBindingType link only when the target
 * already has an adapter and otherwise skip the link silently. Only initFlowType, initFlow,
 * initFormType and initFormTypeInFlow lock on the object they are given.
 */
package com.galranex.util;

import com.galranex.ecore.adapter.EObjectAdapter;
import com.galranex.ecore.adapter.EObjectAdapterStrategy;
import com.galranex.forms.action.type.ActionTypeFactory;
import com.galranex.forms.action.type.DocumentActions;
import com.galranex.forms.document.instance.Document;
import com.galranex.forms.document.instance.DocumentContainer;
import com.galranex.forms.document.instance.DocumentSet;
import com.galranex.forms.document.instance.Node;
import com.galranex.forms.document.type.DocumentType;
import com.galranex.forms.document.type.DocumentTypeContainer;
import com.galranex.forms.document.type.DocumentTypeSet;
import com.galranex.forms.document.type.NodeType;
import com.galranex.forms.flow.instance.Activity;
import com.galranex.forms.flow.instance.Flow;
import com.galranex.forms.flow.type.ActivityType;
import com.galranex.forms.flow.type.FlowType;
import com.galranex.forms.form.instance.Control;
import com.galranex.forms.form.instance.DocumentBinding;
import com.galranex.forms.form.instance.Form;
import com.galranex.forms.form.type.ControlType;
import com.galranex.forms.form.type.DocumentBindingType;
import com.galranex.forms.form.type.FormRuleType;
import com.galranex.forms.form.type.FormType;
import com.galranex.forms.form.type.FormTypeFactory;
import com.galranex.forms.rule.type.RuleType;
import com.galranex.forms.rule.util.RuleInitializer;
import com.galranex.forms.storage.adapter.FlowTypeAdapter;
import com.galranex.forms.storage.adapter.FormTypeAdapter;
import com.galranex.forms.util.RuleConnector;

import java.util.Iterator;

import org.eclipse.emf.ecore.EObject;

public class Initializer {
	/**
	 * Registers the flow type with the flow type adapter.
	 * @param flowType
	 */
    public static void initFlowType(FlowType flowType) {
    	// Locks on the flow type so concurrent initializations of the same type do not register it
    	// at the same moment.
    	synchronized(flowType) {
			FlowTypeAdapter.INSTANCE.register(flowType);
    	}
    }
	
	public static void initFlow(Flow flow) {
    	synchronized(flow) {
			// An existing adapter is reused, so calling this twice on one flow attaches only one
			// adapter.
			EObjectAdapter flowAdapter = AdapterUtil.getEObjectAdapter(flow);
			if (flowAdapter == null) {
				flowAdapter = EObjectAdapter.createAdapter();
				flowAdapter.adapt(flow, new EObjectAdapterStrategy() {
					
					@Override
					public boolean traverseChild(EObject eObject) {
						// Only Activity children are traversed by the flow's adapter.
						if (eObject instanceof Activity) return true;
						return false;
					}
				});
			}
    	}
	}
    
    /**
     * Init and register a form type. This should only be done once, preferably when the form type is first
     * created or loaded.
     * @param formType to init and register
     */
    public static void initFormType(FormType formType) {
    	synchronized(formType) {
			// Registration comes first, then binding document types are copied from the form
			// type's own document type set before the adapter and rules are set up.
			FormTypeAdapter.INSTANCE.register(formType);    		
			initBindingDocumentTypesForDocumentTypeContainer(formType);

			EObjectAdapter adapter = AdapterUtil.getEObjectAdapter(formType);
			if (adapter == null) {
				adapter = EObjectAdapter.createAdapter();
				adapter.adapt(formType, new EObjectAdapterStrategy() {
					
					@Override
					public boolean traverseChild(EObject eObject) {
						// Only ControlType children are traversed by the form type's adapter.
						if (eObject instanceof ControlType) return true;
						return false;
					}
				});
			}
			RuleInitializer.setupFormTypeRules(formType);
			
			// Gives the form type a default style when none is set; an existing style is left as
			// is.
			if (formType.getStyle() == null) {
				formType.setStyle(FormTypeFactory.eINSTANCE.createStyleType());
			}
    	}
    }
    
    
    public static void initBindingDocumentTypesForDocumentTypeContainer(DocumentTypeContainer dtc, DocumentTypeSet docTypeSet) {
		// Clearing before adding keeps repeated calls from duplicating entries; an empty set
		// leaves the binding list empty, and the set's order is kept.
		dtc.getBindingDocumentTypes().clear();
		for(DocumentType o:docTypeSet.getDocumentTypes()){
			dtc.getBindingDocumentTypes().add(o);
		}
    }
    
    public static void initBindingDocumentTypesForDocumentTypeContainer(DocumentTypeContainer dtc) {
    	initBindingDocumentTypesForDocumentTypeContainer(dtc, dtc.getDocumentTypeSet());
    }
    
    public static void initFormTypeInFlow(FormType formType, FlowType flowType) {
    	synchronized(flowType) {
			// Replaces the form type's binding document types with those of the flow; the lock is
			// held on the flow type, not on the form type.
			formType.getBindingDocumentTypes().clear();
			for(DocumentType o: flowType.getDocumentTypeSet().getDocumentTypes()){
				formType.getBindingDocumentTypes().add(o);
			}
    	}
	}

    /**
     * Init a form and connect its rules.
     * @param form The form to init
     */
    public static void initForm(Form form) {
    	initForm(form, false);
    }
    
    public static void initForm(Form form, boolean editing) {
        // Binds the form's own document set first; initFormInFlow later overwrites this binding
        // list.
        initBindingDocumentsForDocumentContainer(form);
        
		EObjectAdapter formAdapter = AdapterUtil.getEObjectAdapter(form);
		if (formAdapter == null) {
			formAdapter = EObjectAdapter.createAdapter();
			formAdapter.adapt(form, new EObjectAdapterStrategy() {
				
				@Override
				public boolean traverseChild(EObject eObject) {
					if (eObject instanceof Control) return true;
					return false;
				}
			});
		}
		RuleInitializer.setupFormRules(form);
		// Links the form's adapter to its type's adapter, which initFormType attaches, so the type
		// should be initialized before the form.
		formAdapter.register(AdapterUtil.getEObjectAdapter(form.getType()), null);

		// In editing mode no rules are connected; otherwise every FormRuleType of the form type is
		// connected at the root control, then the control rule connector runs over the form type's
		// root control type.
		if (!editing) {
			Iterator<FormRuleType> iterator = ((FormType)form.getType()).getRuleTypes().iterator();
			while (iterator.hasNext()) {
				RuleType r = iterator.next();
				if (r instanceof FormRuleType) {
					RuleConnector.INSTANCE.connectControlRule(form.getRootControl(), (FormRuleType)r, null);
				}
			}
			// connect the rule types declared on the form type's controls
			new ControlRuleConnector().connectFormRuleTypes(((FormType)form.getType()).getRootControlType(), form);
		}
    }
    
    public static void initBindingDocumentsForDocumentContainer(DocumentContainer dc, DocumentSet docSet) {
		dc.getBindingDocuments().clear();
		for(Document o:docSet.getDocuments()){
			dc.getBindingDocuments().add(o);
		}
    }
    
    public static void initBindingDocumentsForDocumentContainer(DocumentContainer dc) {
    	initBindingDocumentsForDocumentContainer(dc, dc.getDocumentSet());
    }
    
    /**
     * Init a form for editing and bind it to the documents of the flow.
     * @param form The form to init
     * @param flow The flow whose documents are bound
     */
    public static void initFormInFlow(Form form, Flow flow) {
        // Initializes in editing mode, so no rules are connected, then swaps the form's binding
        // documents from its own set to those of the flow.
        initForm(form, true);
		form.getBindingDocuments().clear();
		for(Document o:flow.getDocumentSet().getDocuments()){
			form.getBindingDocuments().add(o);
		}
    }
    
    /**
     * Connects the form rule types of the control's form to the given control.
     * @param control
     */
    public static void initControl(Control control) {
    	
		// Requires the control to belong to a form whose type is a FormType, since the type is
		// cast without a check; after the per-control rules, the control rule connector runs over
		// the whole form.
		Form form = control.getForm();
		
		Iterator<FormRuleType> iterator = ((FormType)form.getType()).getRuleTypes().iterator();
		while (iterator.hasNext()) {
			RuleType r = iterator.next();
			if (r instanceof FormRuleType) {
				RuleConnector.INSTANCE.connectControlRule(control, (FormRuleType)r, null);
			}
		}
		// connect the rule types declared on the form type's controls
		new ControlRuleConnector().connectFormRuleTypes(((FormType)form.getType()).getRootControlType(), form);
    }
    
    /**
     * Init a document type. This should only be done once, preferably when the document type is first
     * created or loaded. An existing adapter on the document type is reused.
     * @param documentType The document type to init
     */
	public static void initDocumentType(DocumentType documentType) {
		// Unlike initFormType, this takes no lock, so callers must not run it on one document type
		// from several threads.
		EObjectAdapter adapter = AdapterUtil.getEObjectAdapter(documentType);
		if (adapter == null) {
			adapter = EObjectAdapter.createAdapter();
			adapter.adapt(documentType, new EObjectAdapterStrategy() {
				
				@Override
				public boolean traverseChild(EObject eObject) {
					// Only NodeType children are traversed by the document type's adapter.
					if (eObject instanceof NodeType) return true;
					return false;
				}
			});
		}
		//Now lets set up the rules
		RuleInitializer.setupDocumentTypeRules(documentType);
		
		
	}
	
	public static void initDocument(Document document) {

		// The root element's namespace follows the document type's target namespace and is set to
		// null when the document has no type.
		if (document.getRootElement() != null) {
			DocumentType docType = (DocumentType)document.getType();
			document.getRootElement().setNamespace(docType != null ? docType.getTargetNamespace() : null);
		}
		
		EObjectAdapter adapter = AdapterUtil.getEObjectAdapter(document);
		if (adapter == null) {
			adapter = EObjectAdapter.createAdapter();
			adapter.adapt(document, new EObjectAdapterStrategy() {
				
				@Override
				public boolean traverseChild(EObject eObject) {
					if (eObject instanceof Node) return true;
					return false;
				}
			});
		}
		// The adapter is linked to the type's adapter only when a type is present;
		// initDocumentType should have run on that type first.
		if (document.getType() != null) {
			adapter.register(AdapterUtil.getEObjectAdapter(document.getType()), null);
		}
	}
	
	public static void initDocumentBinding(DocumentBinding db) {
		EObjectAdapter adapter = AdapterUtil.getEObjectAdapter(db);
		if (adapter == null) {
			adapter = EObjectAdapter.createAdapter();
			adapter.adapt(db, new EObjectAdapterStrategy() {
				
				@Override
				public boolean traverseChild(EObject eObject) {
					// Returns false for every child, so the binding's adapter covers the binding
					// object alone.
					return false;
				}
			});
		}
		
		Document d = db.getDocument();
		// Registers the binding's adapter with the document's adapter; with no document or no
		// adapter on it, the link is skipped, so initDocument should run first.
		if (d != null) {
			EObjectAdapter a = AdapterUtil.getEObjectAdapter(d);
			if (a != null) {
				a.register(adapter, null);
			}
		}
	}
	
	public static void initDocumentBindingType(DocumentBindingType dbt) {
		EObjectAdapter adapter = AdapterUtil.getEObjectAdapter(dbt);
		if (adapter == null) {
			adapter = EObjectAdapter.createAdapter();
			adapter.adapt(dbt, new EObjectAdapterStrategy() {
				
				@Override
				public boolean traverseChild(EObject eObject) {
					return false;
				}
			});
		}
		
		DocumentType dt = dbt.getDocumentType();
		// Same as for bindings: the link to the document type's adapter is made only when that
		// type exists and already has an adapter.
		if (dt != null) {
			EObjectAdapter a = AdapterUtil.getEObjectAdapter(dt);
			if (a != null) {
				a.register(adapter, null);
			}
		}
	}

	public static ActivityType initActivityType(ActivityType activityType) {
		// Defaults a missing task action to a document action set to the email action; an existing
		// task action is left unchanged.
		if (activityType.getTaskAction() == null) {
			activityType.setTaskAction(ActionTypeFactory.eINSTANCE.createDocumentActionType());
			activityType.getTaskAction().setAction(DocumentActions.EMAIL_ACTION_LITERAL);
		}
		// Returns the same activity type it was given, which lets callers chain the call.
		return activityType;
	}
	


}
