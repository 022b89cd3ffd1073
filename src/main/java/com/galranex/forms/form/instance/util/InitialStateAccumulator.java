/*
 * EMF adapter that records, per control id, the names of control features changed by SET
 * notifications, and also keeps a list of documents. notifyChanged ignores parent links and values
 * changes on groups and submits, and records the updated feature under the values feature name. An
 * enabled change on a section or switch case is spread to its whole subtree, and a minOccurs or
 * maxOccurs change on a repeat is copied to its parent table or to each of its items. The static
 * notification strategy passes only notifications whose notifier is a Control.
 * ControlValuesAddUpdater marks values as updated on every bound control of a form.
 */
package com.galranex.forms.form.instance.util;

import com.galranex.ecore.ETraversor;
import com.galranex.ecore.ETraversorStrategy;
import com.galranex.ecore.EVisitor;
import com.galranex.ecore.EVisitorContext;
import com.galranex.ecore.adapter.NotificationStrategy;
import com.galranex.forms.document.instance.Document;
import com.galranex.forms.form.instance.Control;
import com.galranex.forms.form.instance.Form;
import com.galranex.forms.form.instance.FormPackage;
import com.galranex.forms.form.instance.GroupControl;
import com.galranex.forms.form.instance.RepeatControl;
import com.galranex.forms.form.instance.SectionControl;
import com.galranex.forms.form.instance.SubmitControl;
import com.galranex.forms.form.instance.SwitchCase;
import com.galranex.forms.form.instance.TableControl;
import com.galranex.forms.util.DocumentsUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.impl.AdapterImpl;
import org.eclipse.emf.ecore.ENamedElement;
import org.eclipse.emf.ecore.EObject;

public class InitialStateAccumulator extends AdapterImpl {
	
    /**
     * Keyed by control id. Each list holds distinct feature names in the order they were first
     * recorded.
     */
    private Map<String,List<String>> updates = new ConcurrentHashMap<String,List<String>>(1); 
    /**
     * Starts empty. updateDocuments replaces it on the first call and merges into it afterwards.
     */
    private List<Document> documents = new ArrayList<Document>(1);
    
    private static NotificationStrategy notificationStrategy = new NotificationStrategy() {
		@Override
		public boolean deliver(Notification notification) {
			// A null notifier or one that is not a Control is rejected.
			Object obj = notification.getNotifier();
			if (!(obj instanceof Control)){
				return false;
			}
			return true;
		}
	};

	public static NotificationStrategy getNotificationStrategy(){
		return notificationStrategy;
	}
		
	

	@Override
	public void notifyChanged(Notification notification) {
		
        // Only SET events are recorded; ADD, REMOVE and all other event types are dropped.
        if (notification.getEventType() != Notification.SET)
            return;
        
        // The stored key is the feature's name, not its id.
        String featureName = ((ENamedElement)notification.getFeature()).getName();
        
        if (featureName.equals("parentControl")){
        	return;
        }
        
        //group and submit controls carry no values
		Control c = (Control)notification.getNotifier();
		if (featureName.equals("values") && (c instanceof GroupControl || c instanceof SubmitControl)){
			return;
		}
        
        // the updated feature is recorded under the name of the values feature
        int featureId = notification.getFeatureID(Control.class);
        // Example: a SET on the updated feature is stored as the values feature name, so both
        // changes appear as a single entry.
        if( featureId == FormPackage.CONTROL__UPDATED ) featureName = c.eClass().getEStructuralFeature(FormPackage.CONTROL__VALUES).getName();
        
        String eventId = featureName;
        addUpdate((Control)notification.getNotifier(), eventId);
        
        // Old and new values are compared with equals, so setting enabled to the value it already
        // has does not spread. When it does change, each control the traversal visits under the
        // section or switch case gets an enabled entry.
        if   (
        		((c instanceof SectionControl) || (c instanceof SwitchCase))
        	&& notification.getEventType() == Notification.SET
        	&& notification.getFeature() != null 
        	&& ((ENamedElement)notification.getFeature()).getName().equals("enabled") 
        	&& !notification.getOldValue().equals(notification.getNewValue())
        	) {
        	ControlFeatureAdder adder = new ControlFeatureAdder();
        	adder.addFeatureForControls(c, featureName);
        }
        
        if   (
        		notification.getEventType() == Notification.SET
            && notification.getFeature() != null
            && ( ((ENamedElement)notification.getFeature()).getName().equals("minOccurs")
                    ||
                   ((ENamedElement)notification.getFeature()).getName().equals("maxOccurs")
                   ) 
        		
        		){
        	// These entries come in addition to the repeat's own entry. A repeat inside a table
        	// passes the change to the table only, and any other repeat passes it to each of its
        	// current items.
        	if ( c instanceof RepeatControl && c.getParentControl() instanceof TableControl ) {
        		addUpdate( c.getParentControl() , featureName);
        	} else if( c instanceof RepeatControl ){
                for(Control repeatItem : ((RepeatControl)c).getControls()) {
                    addUpdate(repeatItem, featureName);
                }
        	}
        }
	}
	
	
    /**
     * Inner class so that visitIn can write into the enclosing accumulator. featureName is
     * overwritten by each call before its traversal starts.
     */
    public class ControlFeatureAdder extends EVisitor<Control> {
        
        private String featureName;
        public void addFeatureForControls(Control control, String featureName) {
            this.featureName = featureName;
            
            new ETraversor<Control>(this, ETraversorStrategy.VISIT_CONTROL_STRATEGY).traverse(control,null);
        }
        
        public EObject visitIn(Control control, EVisitorContext<EObject> ctx) {
            addUpdate(control,featureName);
            return null;
        }
        
    }
    
    /**
     * Add an update to a specific Control feature
     * 
     * @param control
     * @param feature 
     */
    public void addUpdate(Control control, String feature) {
        // The list for an id is created on first use, and duplicates are skipped, so repeated
        // changes to one feature are recorded once.
        List<String> features = updates.get(control.getId());  
        if (features == null) {
            features = new ArrayList<String>(1);
            updates.put(control.getId(), features);
        }
        if(!features.contains(feature))
        	features.add(feature);
	}
    
    /**
     * Remove update to a specific Control feature
     * 
     * @param control
     * @param feature
     */
    public void removeUpdate(Control control, String feature) {
        // An unknown id or feature is ignored. A list that becomes empty stays in the map under
        // its id.
        List<String> features = updates.get(control.getId());
        if(features==null)
            return;
        features.remove(feature);
    }
    
    
    public Map<String,List<String>> getUpdates() {
        return updates;
    }

    public void setUpdates(Map<String,List<String>> updates) {
        // Replaces the map reference; later addUpdate calls write into the given map.
        this.updates = updates;
    }

    
    public List<Document> getDocuments() {
        return documents;
    }

	public void setDocuments(List<Document> documents) {
        this.documents = documents;
    }
    
    public void updateDocuments(List<Document> documents) {
    	// On the first call the given list itself becomes the stored list. Later calls pass both
    	// lists to DocumentsUtil.mergeDocuments.
    	if (getDocuments().isEmpty()){
    		setDocuments(documents);
    	}else{
    		DocumentsUtil.mergeDocuments(documents, getDocuments(), null);
    	}
    }
	
	
	//marks the values of every bound control as updated
	public static class ControlValuesAddUpdater extends EVisitor<Control> {
		InitialStateAccumulator accumulator;

		public ControlValuesAddUpdater(InitialStateAccumulator accumulator) {
			this.accumulator = accumulator;
		}

		public static void addAllValuesUpdated(Form f, InitialStateAccumulator accumulator){
			new ETraversor<Control>(new ControlValuesAddUpdater(accumulator), ETraversorStrategy.VISIT_CONTROL_STRATEGY).traverse(f, null);
		}

		public Control visitIn(Control c, EVisitorContext<Control> context) throws Exception {
			// Controls without a binding are skipped. The literal "values" is the same feature
			// name that notifyChanged records for value changes.
			if (c.getBinding() != null){
				accumulator.addUpdate(c, "values");
			}
			return null;
		}
	}

}
