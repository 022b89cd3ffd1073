/*
 * Walks a form's control tree parent first, recomputing each control's valid flag. Outside editing
 * mode it also grows or shrinks repeat controls so their item count matches the number of bound
 * document nodes, and pads with proxy nodes up to minOccurs. The static validateForm and
 * validateControl entry points guard each form through a shared static list, so a nested or
 * concurrent call for a form already being analyzed returns without doing anything. The guard is
 * released in a finally block even when the traversal throws. RefreshAddedRepeatItemVisitor fills
 * newly added repeat items from their nodes, and ReadOnlyVisitor separately toggles the transient
 * disabled and authorized flags over a subtree.
 */
package com.galranex.forms.form.instance.util;

import com.galranex.ecore.ETraversor;
import com.galranex.ecore.ETraversorStrategy;
import com.galranex.ecore.EVisitor;
import com.galranex.ecore.EVisitorContext;
import com.galranex.forms.document.type.NodeType;
import com.galranex.forms.document.type.SimpleElementType;
import com.galranex.forms.form.instance.ComboBoxControl;
import com.galranex.forms.form.instance.Control;
import com.galranex.forms.form.instance.Form;
import com.galranex.forms.form.instance.FormFactory;
import com.galranex.forms.form.instance.GroupControl;
import com.galranex.forms.form.instance.InputControl;
import com.galranex.forms.form.instance.LinkControl;
import com.galranex.forms.form.instance.OutputControl;
import com.galranex.forms.form.instance.PasswordControl;
import com.galranex.forms.form.instance.RepeatControl;
import com.galranex.forms.form.instance.SectionControl;
import com.galranex.forms.form.instance.SelectControl;
import com.galranex.forms.form.instance.SignatureControl;
import com.galranex.forms.form.instance.SubmitControl;
import com.galranex.forms.form.instance.SwitchCase;
import com.galranex.forms.form.instance.SwitchControl;
import com.galranex.forms.form.instance.TableControl;
import com.galranex.forms.form.instance.TextareaControl;
import com.galranex.forms.form.instance.TriggerControl;
import com.galranex.forms.form.instance.UploadControl;
import com.galranex.forms.form.instance.impl.RepeatControlImpl;
import com.galranex.forms.form.type.ControlType;
import com.galranex.forms.form.type.SectionControlType;
import com.galranex.forms.form.type.SelectControlType;
import com.galranex.forms.form.type.SelectDisplayTypes;
import com.galranex.forms.rule.util.RuleInitializer;
import com.galranex.forms.util.DocumentsUtil;
import com.galranex.forms.util.FormsUtil;
import com.galranex.forms.util.adapter.ControlStateAccumulator;
import com.galranex.util.Constants;

import java.lang.reflect.Array;
import java.util.ArrayList;
import java.util.List;

import org.eclipse.emf.ecore.EObject;

/**
 * Validates the controls of a form and keeps the repeat items consistent with
 * the number of bound document nodes.
 */
public class FormValidAnalyzer extends EVisitor<Control> {

    /**
     * Read once in the constructor. When true, repeat alignment, the unbound-section shortcut and
     * the final must-sign check are skipped.
     */
    private final boolean _isEditing;
    private final Form _form;
    
    /**
     * These flags are set by the static entry points after construction and before traversal.
     * forceGroups makes groups recompute their validity from their children. forceSimple computes
     * leaf validity through FormsUtil instead of copying it from the binding. forceUploads
     * refreshes the max-reached flag of uploads outside signed controls.
     */
    boolean forceGroups = false;
    boolean forceSimple = false;
    boolean forceUploads = false;

    
    // forms currently being analyzed, so the same form is never analyzed twice at once
    private static List<Form> analyzing = new ArrayList<Form>();
    
    
    
    /**
     * The check and the registration happen under the list's lock, so only one caller wins for a
     * given form. Membership is decided by equals. Each true result must be paired with
     * endAnalyzing, or that form stays blocked for every later call.
     */
    private static boolean startAnalyzing(Form form) {
        synchronized (analyzing) {
            if (analyzing.contains(form))return false;
            analyzing.add(form);
            return true;
        }
    }
    
    /**
     * Removes one occurrence of the form; calling it for a form that is not registered has no
     * effect.
     */
    private static void endAnalyzing(Form form) {
        synchronized (analyzing) {
            analyzing.remove(form);
        }
    }
    
    

    /**
     * Copies the values of the bound nodes into the visited controls
     */
    public final static class RefreshAddedRepeatItemVisitor extends EVisitor<Control> {

        /**
         * Controls without a binding or a bound node are left as they are. A null or empty string
         * list from the binding sets the values to null rather than to an empty list.
         */
        public Object visitIn(Control control, EVisitorContext<Control> ctx) {

            if (control.getBinding() == null || control.getBinding().getNode() == null)
                return null;

            List<String> values = control.getBinding().getValuesAsStringList();
            if (values != null && values.size() > 0)
                control.setValues(values);
            else
                control.setValues(null);

            return null;
        }
    }
    
    
    
    /**
     * This Visitor set the field disabled transient depending on the value of field enabled
     */
    public final static class ReadOnlyVisitor extends EVisitor<Control> {

        /**
         * enabled is the target state, and transient disabled is set to its negation. authorized
         * defaults to true; when false, every visited control is marked unauthorized.
         */
        private boolean enabled = false;
        private boolean authorized = true;
        /**
         * When non-null, this is the control exempt from the section and table disabling below,
         * which is the control the traversal started from.
         */
        private Control root = null;
        
        /**
         * @param enabled
         * @param root control that is not disabled itself
         */
        private ReadOnlyVisitor(boolean enabled, Control root) {
            this.enabled = enabled;
            this.root = root;
        }

        private ReadOnlyVisitor(boolean enabled, boolean authorized, Control root) {
            this.enabled = enabled;
            this.authorized = authorized;
            this.root = root;
        }
        
        /**
         * Set controls to disabled for all controls of form
         * @param form
         * @param enabled
         */
        public static void setControlsEnabled(Form form, boolean enabled) {
            // The root is null here, so every section and table in the form is toggled as well.
            EVisitor<Control> rov = new ReadOnlyVisitor(enabled, null);
            new ETraversor<>(rov, ETraversorStrategy.VISIT_CONTROL_STRATEGY).traverse(form,null); 
        }

        /**
         * Note: default value for authorized = true
         * 
         * @param control must be formcontrol 
         * @param enabled
         */
        public static void setControlsEnabled(Control control, boolean enabled) {
            setControlsEnabled(control, enabled, true);
        }
        
        public static void setControlsEnabled(Control control, boolean enabled,  boolean authorized) {
            // The starting control becomes the root, so if it is a section or table it keeps its
            // own disabled state while its descendants change.
            EVisitor<Control> rov = new ReadOnlyVisitor(enabled, authorized, control);
            new ETraversor<>(rov, ETraversorStrategy.VISIT_CONTROL_STRATEGY).traverse(control,null);
        }
        


        /**
         * Set controls to readOnly
         */
        public EObject visitIn(Control control, EVisitorContext<EObject> ctx) {

    		// This only ever revokes authorization. A visitor with authorized true leaves an
    		// unauthorized control unauthorized.
    		if (!authorized){
    			control.setAuthorized(false);
    		}
        	
            // Input-like leaves and repeats follow enabled directly, and sections and tables are
            // handled further down. Control kinds not listed in either place keep their current
            // disabled flag.
            if (  control instanceof InputControl ||
                  control instanceof TextareaControl ||
                  control instanceof SelectControl ||
                  control instanceof RepeatControl ||
                  control instanceof TriggerControl || 
                  control instanceof UploadControl || 
                  control instanceof SubmitControl ||
                  control instanceof SignatureControl ||
                  control instanceof ComboBoxControl){
            	
                control.setTransientDisabled(!enabled);       
            }
            
            if (control instanceof UploadControl) {
            	UploadControl c = (UploadControl)control;
                List<String> list = control.getValues();
            	// Same rule as the static setMaxReached. For example, maxFiles 3 with three stored
            	// values sets the flag, while maxFiles 0 always clears it.
            	if (c.getMaxFiles() > 0 && c.getMaxFiles() == list.size()){
            		c.setMaxReached(true);
            	}else{
            		c.setMaxReached(false);
            	}
            }
            // The exemption compares with equals against the root. With a null root nothing is
            // exempt.
            if ((control instanceof SectionControl || control instanceof TableControl) && !control.equals(root)) {
                control.setTransientDisabled(!enabled);
            }
            
            return null;
        }

    }
    
    
    

    /**
     * @param form 
     */
    public FormValidAnalyzer(Form form) {
        _form = form;
 
        _isEditing = FormsUtil.isEditing(form);
        // The initial state must exist before any traversal, because visitIn appends the ids of
        // removed repeat items to it.
        if (form.getInitialState()== null) {
            form.setInitialState(FormFactory.eINSTANCE.createInitialState());
        }
    }

    
    

    /**
     * @param form 
     * @param forceGroups 
     * @param forceSimple 
     */
    public static void validateForm(Form form, boolean forceGroups,boolean forceSimple) {
    	// Upload max-reached flags are not refreshed through this overload.
    	validateForm(form, forceGroups, forceSimple, false);
    }


    public static void validateForm(Form form, boolean forceGroups,boolean forceSimple,boolean forceUploads) {

    	// A call for a form that is already under analysis, including a re-entrant call made from
    	// inside the running traversal, returns at once.
    	if(!startAnalyzing(form)) return;

    	FormValidAnalyzer fva = new FormValidAnalyzer(form);
        fva.forceGroups = forceGroups;
        fva.forceSimple = forceSimple;
        fva.forceUploads = forceUploads;
        try {
	        // The force flags must be set before this call, because visitIn reads them on every
	        // control. Traversal starts at the form's root control.
	        fva.traverse(form.getRootControl());
        
        } catch (Exception e) {
			// Checked exceptions from the traversal are rethrown wrapped in a RuntimeException,
			// and the finally block still releases the guard.
			throw new RuntimeException(e);
		} finally {
			endAnalyzing(form);
		}
    }


    /**
     * @param form 
     * @param forceGroups 
     */
    public static void validateForm(Form form, boolean forceGroups) {
        // Delegates with forceSimple false, and through the chain forceUploads false.
        validateForm(form, forceGroups, false);
    }
    

    public static void validateForm(Form form) {
        validateForm(form, false);
    }
    
    
    
    
    /**
     * Visits the control, then recursively its child controls and switch cases
     * 
     * @param control 
     * @throws Exception 
     */
    protected void traverse(Control control) throws Exception {
    	
		// Pre-order. A group's forceGroups aggregation therefore reads the valid flags its
		// children hold before they are revisited. Repeat items added or removed in visitIn are
		// settled before the child loop starts, so new items are visited too.
		visitIn(control, (EVisitorContext<EObject>) null);
   
        // Only groups and switches are descended into. Each switch case is traversed as a control
        // in its own right.
        if (control instanceof GroupControl) {
            GroupControl gc = (GroupControl) control;
            for (Control child: gc.getControls()) {
                traverse(child);
            }
        } else
        if (control instanceof SwitchControl) {
            SwitchControl sw = (SwitchControl) control;
            for (SwitchCase child: sw.getSwitchCases()) {
                traverse(child);
            }
        }
        
	}
    
    
    

    /**
     * Validates the given control and its children
     * 
     * @param control 
     * @param forceGroups 
     */
    public static void validateControl(Control control,boolean forceGroups) {
        // The guard is taken on the owning form, so this is skipped while that form is being
        // validated. forceSimple and forceUploads stay false here.
        Form form = control.getForm();
    	if(!startAnalyzing(form)) return;
       
        try {
            FormValidAnalyzer fva = new FormValidAnalyzer(form);
            fva.forceGroups = forceGroups;
            // Only the subtree under the given control is aligned and validated.
            fva.traverse(control);
		} catch (Exception e) {
			throw new RuntimeException(e);
        } finally {
        	endAnalyzing(form);
        }
    }
    
    
    /**
     * Adds one repeat item at index i, refreshes the values of its controls from the
     * bound nodes and registers it in the control state accumulator.
     * 
     * @param rc 
     * @param i 
     */
    private void addRepeatItem(RepeatControlImpl rc, int i) {
        
        // The new item is placed at position i of the repeat.
        Control ri = rc.addRepeatItem(i,false);
        
        // An item created inside a signed control is made read-only immediately.
        if(FormsUtil.isInSignedControl(ri))
        	ReadOnlyVisitor.setControlsEnabled(ri, false);

        // The document refresh rule is taken down while the new item's controls copy values from
        // their nodes, and it is set up again afterwards. The copying therefore happens without
        // that rule in place.
        RuleInitializer.unsetupDocumentRefreshRule(get_form());
        new ETraversor<Control>(new RefreshAddedRepeatItemVisitor(), ETraversorStrategy.VISIT_CONTROL_STRATEGY).traverse(ri,null);
        RuleInitializer.setupDocumentRefreshRule(get_form());
    	
    	// The item is registered with the form's ControlStateAccumulator, the same adapter that
    	// collects the ids of removed items below.
    	ControlStateAccumulator csa = ControlStateAccumulator.adapt(get_form());
		csa.addControl(ri);
    }

    /**
     * Aligns repeat items with their bound nodes and sets the valid state of the control
     * 
     * @param control 
     * @param ctx 
     * 
     * @return null
     */
    public EObject visitIn(Control control, EVisitorContext<EObject> ctx) {

      
        // Repeat alignment runs only at runtime, not in editing mode, and only when the analyzer
        // has a form.
        if (get_form() != null && !_isEditing) {

            if (control instanceof RepeatControl) {

                // align the number of repeat items with the number of bound nodes
                RepeatControlImpl rc = (RepeatControlImpl) control;
                // The item count is captured before any additions or removals, and the loops below
                // count from it.
                final int nItems = rc.getControls().size();
                
                // The node list is read from the first item's binding. With no items, nNodes stays
                // 0 and neither branch runs, so an empty repeat is never grown here.
                List<Object> nodes = null;
                if (!rc.getControls().isEmpty()) {
                    Control firstItem = rc.getControls().get(0);
                    nodes = firstItem.getBinding().getNodes();
                }
                
                int nNodes = (nodes == null || nodes.isEmpty()) ? 0 : nodes.size();
                // Example: with 2 items and 5 nodes, items are added at indexes 2, 3 and 4.
                if ( nItems < nNodes ) {
                    //add an item for every node without one
                    for( int i=nItems; i < nNodes ; i++ ){
                        addRepeatItem(rc, i);
                    }
                } else if ( nItems > nNodes ) {
                    // min is read from the first item's binding. This branch always has at least
                    // one item, because nItems is greater than nNodes, which is at least 0.
                    final short min = rc.getControls().get(0).getBinding().getMinOccurs();
                	// With one item and no nodes, proxy nodes are added for max(min, 1) and items
                	// are added up to min. For example, min 3 adds proxies for 3 and items at
                	// indexes 1 and 2, while min 0 adds proxies for 1 and no items.
                	if (nItems == 1 && nNodes == 0){
	                        FormRepeatAnalyzer.addProxyNodes(rc, nItems < min ? min : nItems, nNodes); 
	                        for(int i=nItems; i < min ; i++ ){
	                            addRepeatItem(rc, i);
	                        }
                	} else {
	                    // Otherwise surplus items are removed from the end, keeping max(min,
	                    // nNodes). For example, 5 items, 2 nodes and min 3 remove the items at
	                    // indexes 4 and 3.
	                    final int minItems = (min > nNodes) ? min : nNodes;                    
	                    
	                    for(int i=nItems;i>minItems;i--){
	                        
	                        // Reached only when the kept count is 0. A fresh item is added at
	                        // index 1 before the one at index 0 is removed, so the repeat always
	                        // keeps one item.
	                        if (i == 1) {
	                            rc.addRepeatItem(1);
	                            String removedItemId = rc.removeRepeatItem(i-1).getId();
	                            // Each removed id is recorded both in the form's initial state and
	                            // in the ControlStateAccumulator.
	                            _form.getInitialState().getRemovedIds().add(removedItemId);
	                            ControlStateAccumulator csa = ControlStateAccumulator.adapt(get_form());
	                            csa.get_removedIds().add(removedItemId);
	                        } else {
	                            String removedItemId = rc.removeRepeatItem(i-1,false).getId();
	                            _form.getInitialState().getRemovedIds().add(removedItemId);
	                            ControlStateAccumulator csa = ControlStateAccumulator.adapt(get_form());
	                            csa.get_removedIds().add(removedItemId);
	                        }
	                    }
	
		        	    if(min > 0){
	                        // The last remaining item is read, since fewer than min items may remain. nNodes is
	                        // re-read because the removals may have changed the bound nodes.
	                        nNodes = rc.getControls().get(rc.getControls().size()-1).getBinding().getNodes().size();
	                    }
	                
	                    // When fewer nodes than min remain, addProxyNodes receives min and the
	                    // current count, for example 3 and 1.
	                    if(min > nNodes){
	                        FormRepeatAnalyzer.addProxyNodes(rc, min, nNodes);                
	                    }
                    }
                }
            }
        }
        
        
        // An unbound control gets no validity update at all, including the group, authorization
        // and must-sign rules below.
        if (control.getBinding() == null)
            return null;
        
        
        // The control's type is assumed to be a ControlType; the checkbox, select and must-sign
        // rules below read it.
        final ControlType ct = (ControlType) control.getType();
        
        // Leaf validity is either recomputed through FormsUtil with forceSimple or copied from the
        // binding. Group, switch, submit, upload and output controls are excluded here.
        if (!(control instanceof GroupControl) 
	         && !(control instanceof SwitchControl)      
	         && !(control instanceof SubmitControl)      
	         && !(control instanceof UploadControl)  
	         && !(control instanceof OutputControl)      
		        ) 
        {
        	if (forceSimple){
        		control.setValid(FormsUtil.computeSimpleControlValid(control));
        	}else{
        		control.setValid(control.getBinding().isValid());
        	}
        }

		// An invalid password control that has suggestions gets an empty status string.
		if (control instanceof PasswordControl) {
			if (!control.isValid()) {
				if (((PasswordControl) control).getPasswdSuggestions() != null && 
						!((PasswordControl) control).getPasswdSuggestions().isEmpty()) {
					control.setStatus("");
				}
			}
		}

        // With forceUploads, the max-reached flag is refreshed from the current values, except
        // inside signed controls.
        if (control instanceof UploadControl) {
        	if (forceUploads && !FormsUtil.isInSignedControl(control)){
        		setMaxReached((UploadControl)control, control.getValues());
        	}

        	control.setValid(control.isValid());
        }
        
        // Output and link controls whose value is null or an empty string receive a default from
        // the schema; see setXSDDefaultValue.
        if(control instanceof OutputControl) {
            	setXSDDefaultValue(control);
        }
        
        //For link control also set the default value if empty.
        if(control instanceof LinkControl){
    		setXSDDefaultValue(control);
        }
        
        
        //Reset to false, or null for a boolean checkbox
        if (control instanceof SelectControl && SelectDisplayTypes.BOOLEAN_CHECKBOX_LITERAL.toString().equals(ct.getDisplayType())){

            // A required checkbox with no values gets its value list filled by
            // FormsUtil.setBooleanCheckboxValue.
            if (control.isRequired()) {
	        	if (control.getValues().size() == 0){
	        		final List<String> v = new ArrayList<String>(1);
                    FormsUtil.setBooleanCheckboxValue(control, ct, v);
                    control.setValues(v);
	        	}
            } else {
                List<String> v = control.getValues();               
                // An optional checkbox inside a repeat gets "false" when empty, so each row holds
                // a value. Outside a repeat, a stored "false" is cleared to null instead.
                if (control.getParentControl() instanceof RepeatControl){
                	if (v.isEmpty()){
	        			List<String> falseValue = new ArrayList<String>(1);
	        			falseValue.add("false");
	        			control.setValues(falseValue);
                	}
                }else{
	            	if (!v.isEmpty() &&  "false".equals(v.get(0))){
	                    control.setValues(null);
	            	}
                }
            }
        	
        }
        
        //a required select whose last option is chosen needs a comment
        if (control instanceof SelectControl ){
        	
            boolean isRequired = false;
            
            // Inside a repeat, whether the control is required depends on its position. With
            // minOccurs 2, the items at indexes 0 and 1 are required and index 2 is not.
            if (control.getParentControl() instanceof RepeatControl){
            	short minOccurs = control.getBinding().getMinOccurs();
            	int ix = control.getParentControl().getControls().indexOf(control);
            	isRequired = ix < minOccurs;
            } else {
                isRequired = control.isRequired();
            }
            
            if (isRequired) {
	            SelectControl sc = (SelectControl)control;
	        	SelectControlType sct =  (SelectControlType)ct;
	        	if (sct.isCommentEnabled()){
	        		List<String> values = control.getValues();
	        		if (values != null && !values.isEmpty()){
	        			Object o = sc.getOptions(); 
	        			if (o != null){
	        				// Only the last entry of the options array triggers the comment
	        				// requirement, and only its text before the first '=' counts. For
	        				// example, the entry "x = Label" yields "x".
	        				String option = ((String)Array.get(o,Array.getLength(o)-1)).split("=", 2)[0].trim();
	        				if (values.contains(option)){
	        					if (sc.getCommentValue() == null || sc.getCommentValue().length()==0) {
				        			// Both the binding and the control are marked invalid. The
				        			// status uses the control's own validation message if one is
				        			// set, and otherwise a translated fallback.
				        			control.getBinding().setValid(false);
				        			control.setValid(false);
	        						String validationMsg = control.getValidationMsg();
	        						if(validationMsg != null && validationMsg.length() > 0) {
	        						    control.setStatus(FormsUtil.translate(control.getForm(), validationMsg));
	        						} else {
	        						    control.setStatus(FormsUtil.translate(control.getForm(), "Please specify"));
	        						}
	        					}
	        				}
	        			}
	        		}
	        	}
            }
        }
        
        
        
        // Group validity is recomputed only with forceGroups. An empty group is set valid first.
        if (control instanceof GroupControl && forceGroups) {
			GroupControl gc = (GroupControl) control;

			if (gc.getControls().isEmpty()) {
				control.setValid(true);
			}
            if (gc instanceof SectionControl) 
            {
                SectionControl sc = (SectionControl) gc;
                SectionControlType sct =  (SectionControlType) sc.getType();
                
				// Precedence for sections: an unsigned, visible section that must be signed is
				// invalid whatever its children say. Next, the unbound-node shortcut applies at
				// runtime. Otherwise validity is aggregated from the children. The binding is
				// non-null here because of the earlier return.
				if (sct.isMustSign() && !sc.isSigned() &&
				    sc.isVisible())
                {
                    sc.setValid(false);
                }
                else
                // a section without a bound node counts as valid
                if (!_isEditing && sc.getBinding().getNode() == null)
				{
						sc.setValid(true);
				}
				else
				{
					sc.setValid(FormsUtil.computeParentControlValid(sc.getControls(), get_form()));
				}
			}
			else
				gc.setValid(FormsUtil.computeParentControlValid(gc.getControls(), get_form()));
		}
        
        
        // An unauthorized control is reported valid and skips the must-sign check, overriding
        // everything computed above.
        if (!control.isAuthorized()){
        	control.setValid(true);
        	return null;
        }
        
        if(!_isEditing){
            // At runtime, any control type that must be signed, is unsigned and is visible ends up
            // invalid, whatever was computed before.
            if (ct.isMustSign() && !control.isSigned() && control.isVisible() && control.isAuthorized()){
            	control.setValid(false);
            }
        }
        
        return null;
    }
    
    
    
	private void setXSDDefaultValue(Control control) {
		// A value counts as missing when it is null or an empty string. Transient control types
		// never receive a default.
		boolean useDefault=false;
        Object o = control.getValue();
        if( o==null ) useDefault=true;
        if( o instanceof String ){
            String v = (String)o;
            if( v.length()==0 ) useDefault=true;
        }
        ControlType ct = (ControlType)control.getType();
        if( useDefault && !ct.isTransient() ){
            NodeType nt = (NodeType)ct.getBindingType().getNodeType();
            // Lookup order: DocumentsUtil's default for the node type, then the default of a
            // simple element's value type, and finally a fixed fallback that differs for link
            // controls.
            String v = DocumentsUtil.getDefaultValue(nt);
            if( v == null && nt instanceof SimpleElementType
            		&& ((SimpleElementType)nt).getValueType()!=null ){
                v = ((SimpleElementType)nt).getValueType().getDefaultValue();
            }
            
            if (control instanceof LinkControl){
	            control.setValue_2( (v!=null ? v : Constants.LINK_DEFAULT_VALUE) );
            } else	{
	            control.setValue_2( (v!=null ? v : "Message") );
            }
        }
	}

    public Form get_form() {
        return _form;
    }


	public static void setMaxReached(UploadControl control, List<String> list) {
    	// Only an exact match sets the flag. For example, maxFiles 2 with two entries sets it,
    	// while one or three entries, or maxFiles 0, clear it.
    	if (control.getMaxFiles() > 0 && control.getMaxFiles() == list.size()){
    		control.setMaxReached(true);
    	}else{
    		control.setMaxReached(false);
    	}
    }
}
