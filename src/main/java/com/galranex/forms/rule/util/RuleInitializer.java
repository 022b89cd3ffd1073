/*
 * Registers named notification filters on the EMF adapters of document types, form types and
 * forms; each filter decides which model change notifications its rule receives. Every setup
 * method requires the object's EObjectAdapter to exist already and throws IllegalStateException
 * otherwise. Filters match on the notifier's class and either a numeric feature id or a feature
 * name. Form type setup also registers the form type's TemplateRuleAdapter, reusing one already
 * present. The form's document refresh rule can be unregistered by its name.
 */
package com.galranex.forms.rule.util;

import com.galranex.ecore.adapter.EObjectAdapter;
import com.galranex.ecore.adapter.NotificationStrategy;
import com.galranex.forms.document.instance.Node;
import com.galranex.forms.document.instance.SimpleElement;
import com.galranex.forms.document.type.DocumentType;
import com.galranex.forms.form.instance.Control;
import com.galranex.forms.form.instance.Form;
import com.galranex.forms.form.instance.GroupControl;
import com.galranex.forms.form.instance.SelectControl;
import com.galranex.forms.form.instance.SwitchControl;
import com.galranex.forms.form.type.ControlType;
import com.galranex.forms.form.type.FormType;
import com.galranex.forms.form.type.GroupControlType;
import com.galranex.forms.form.type.SwitchControlType;
import com.galranex.util.AdapterUtil;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.ecore.ENamedElement;

public class RuleInitializer {
    
    public static void setupDocumentTypeRules(DocumentType documentType) {
        EObjectAdapter adapter = AdapterUtil.getEObjectAdapter(documentType);
        if (adapter == null)
            throw new IllegalStateException("panic: documentType adapter is null. "+
                    "This is unexpected!");
        // Each strategy returns true for the notifications that its named rule selects.
        adapter.register(ConstantRules.VALID_NODE_RULE, new NotificationStrategy() {
            public boolean deliver(Notification notification) {
                // feature 11: node validity
                if (notification.getNotifier() instanceof Node &&
                            notification.getFeatureID(Node.class) ==
                                11)
                    return true;
                return false;
            }
        });
        adapter.register(ConstantRules.NEW_NODE_RULE, new NotificationStrategy() {
            public boolean deliver(Notification notification) {
                // The feature id is resolved against SimpleElement, and only ADD events on feature
                // 17 pass; other event types on that feature are rejected.
                if(notification.getFeatureID(SimpleElement.class) == 
                        17 )
                    return notification.getEventType() == Notification.ADD;
                else
                    return false;
            }
        });
    }
    
    public static void setupFormTypeRules(FormType formType) {
        EObjectAdapter adapter = AdapterUtil.getEObjectAdapter(formType);
        if (adapter == null)
            throw new IllegalStateException("panic: formType adapter is null. "+
                    "This is unexpected!");
        adapter.register(ConstantRules.VALID_CONTROL_RULE, new NotificationStrategy() {
            public boolean deliver(Notification notification) {
                // feature 24: control validity
                if (notification.getNotifier() instanceof Control &&
                            notification.getFeatureID(Control.class) ==
                                24)
                    return true;
                return false;
            }
        });
        
        // Uses the same feature id as the validity rule, but only for a group control whose
        // container is a Form.
        adapter.register(ConstantRules.ENABLE_SUBMIT_RULE, new NotificationStrategy() {
            public boolean deliver(Notification notification) {
                if (notification.getNotifier() instanceof GroupControl &&
                            notification.getFeatureID(Control.class) ==
                                24 && 
                                ((GroupControl)notification.getNotifier()).eContainer() instanceof Form)
                    return true;
                return false;
            }
        });
        
        adapter.register(ConstantRules.ADD_REMOVE_CONTROLTYPE_RULE, new NotificationStrategy() {
            public boolean deliver(Notification notification) {
                // A null feature is rejected first because the name check below casts the feature
                // and reads its name.
                if(notification.getFeature()==null)
                    return false;
                // Matches on feature name rather than id, so changes of any event type to a
                // GroupControlType's controlTypes or a SwitchControlType's switchCaseTypes pass.
                if(notification.getNotifier() instanceof GroupControlType && 
                        ((ENamedElement)notification.getFeature()).getName().equals("controlTypes") )
                    return true;
                else if(notification.getNotifier() instanceof SwitchControlType && 
                        ((ENamedElement)notification.getFeature()).getName().equals("switchCaseTypes"))
                    return true;
                return false;
            }
        });
        
        
        adapter.register(ConstantRules.ADD_REMOVE_CONTROL_RULE, new NotificationStrategy() {
            public boolean deliver(Notification notification) {
                if(notification.getFeature()==null)
                    return false;
                // Control instances mirror the type-level rule, matching group controls, switch
                // cases and select items by feature name.
                if(notification.getNotifier() instanceof GroupControl && 
                        ((ENamedElement)notification.getFeature()).getName().equals("controls") )
                    return true;
                else if(notification.getNotifier() instanceof SwitchControl && 
                        ((ENamedElement)notification.getFeature()).getName().equals("switchCases"))
                    return true;
                else if(notification.getNotifier() instanceof SelectControl && 
                        ((ENamedElement)notification.getFeature()).getName().equals("selectItems"))
                    return true;
                
                return false;
            }
        });
        
        // Uses the TemplateRuleAdapter that TemplateRuleAdapter.get finds for the form type,
        // otherwise creates a new one, then registers it with a null strategy.
        TemplateRuleAdapter templateAdapter = TemplateRuleAdapter.get(formType);
        if (templateAdapter == null)
            templateAdapter = new TemplateRuleAdapter(formType);
        adapter.register(templateAdapter, null);
    }
    
    /**
     * Form-level setup consists of the document refresh rule alone.
     */
    public static void setupFormRules(Form form) {
        setupDocumentRefreshRule(form);
    }
    
    public static void setupDocumentRefreshRule(Form form) {
        EObjectAdapter adapter = AdapterUtil.getEObjectAdapter(form);
        if (adapter == null)
            throw new IllegalStateException("panic: form adapter is null. "+
                    "This is unexpected!");
        adapter.register(ConstantRules.REFRESH_DOCUMENT_RULE, new NotificationStrategy() {
            public boolean deliver(Notification notification) {
                // feature 25: control value
                if (notification.getNotifier() instanceof Control && 
                            !(notification.getNotifier() instanceof GroupControl) && 
                            notification.getFeatureID(Control.class) == 
                                25) {
                    ControlType ct = (ControlType) ((Control)notification.getNotifier()).getType();
                    if (ct.getExtId() != null && ct.getExtId().length() > 0)
                        return true;
                    else
                        return false;
                } else
                    return false;
            }
        });
    }
    
    /**
     * Counterpart of setupDocumentRefreshRule: it removes the rule by the same name and likewise
     * throws when the form has no adapter.
     */
    public static void unsetupDocumentRefreshRule(Form form) {
        EObjectAdapter adapter = AdapterUtil.getEObjectAdapter(form);
        if (adapter == null)
            throw new IllegalStateException("panic: form adapter is null. "+
                    "This is unexpected!");
        adapter.unregister(ConstantRules.REFRESH_DOCUMENT_RULE);
    }
    
}
