package com.galranex.forms.form.instance.util;

import com.galranex.ecore.ETraversor;
import com.galranex.ecore.ETraversorStrategy;
import com.galranex.ecore.EVisitor;
import com.galranex.ecore.EVisitorContext;
import com.galranex.forms.document.type.NodeType;
import com.galranex.forms.document.type.xsdtype.XSDNodeType;
import com.galranex.forms.form.instance.Control;
import com.galranex.forms.form.instance.Form;
import com.galranex.forms.form.instance.PanelControl;
import com.galranex.forms.form.instance.RepeatControl;
import com.galranex.forms.form.type.ControlType;
import com.galranex.forms.form.type.FormType;
import com.galranex.forms.form.type.TableControlType;
import com.galranex.util.EObjectUtil;

import org.eclipse.emf.ecore.EObject;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Traverses all controls in a form and attempts to find errors 
 * in the form. The only errors the analyzer looks for are type/schema
 * multiplicity errors within schema-typed repeats. Note that the type/schema
 * errors are stored on the ControlType (NOT on the instance), and a top
 * level error is put on the FormType.
 */
public class ControlsAnalyzer extends EVisitor<Control>{
    private static final Logger LOGGER = LoggerFactory.getLogger("com.obvefen.forms.form.instance.util.ControlsAnalyzer");
    
    /**
     * Depth of the from-schema repeat items that enclose the control being visited. It is raised
     * in visitIn and lowered in visitOut by the same test. A value above zero means the control
     * lies inside such an item.
     */
    private int typedRepeatItemCounter = 0;
    private FormType _formType = null;
    private Form _form = null;
    private boolean clearLoadErrors = true;
    
    
    /**
     * The form's type must be a FormType, or the cast fails.
     */
    private ControlsAnalyzer(Form f){
        _form = f;
        _formType = (FormType)f.getType();
    }
    
    
    /**
     * Mass analyze all controls and report any multiplicity errors,
     * clearing existing load errors first.
     * 
     * @param f
     * 
     */
    public static void analyzeControls(Form f){
        analyzeControls (f, true);
    }
    
    /**
     * Mass analyze all controls and report any multiplicity errors.
     * 
     * @param f
     * @param clearLoadErrors
     * 
     */
    public static void analyzeControls(Form f, boolean clearLoadErrors){
        // Only the tree under the root control is visited. The form type is reached through
        // setLoadError.
        ControlsAnalyzer ca = new ControlsAnalyzer(f);
        ca.clearLoadErrors = clearLoadErrors;
        new ETraversor<Control>(ca, ETraversorStrategy.VISIT_CONTROL_STRATEGY)
            .traverse(f.getRootControl(), null);
    }

    public EObject visitIn(Control c, EVisitorContext<EObject> ctx) {
        // Panels are skipped entirely: their load errors are not cleared and the counter does not
        // change.
        if (c instanceof PanelControl) return null; //NOP
        
        ControlType ct = (ControlType)c.getType();
        if(clearLoadErrors){
            // Clearing happens before any check, so afterwards only errors found in this run
            // remain.
            ct.setLoadError(0);
            ct.setLoadErrorDetail(null);    
        }
         
        // a repeat item bound to a schema type
        if(isFromSchemaRepeatItem(c)) {
            // > 1 if the itembinding is within nested repeats
            typedRepeatItemCounter++;
        }
        
        // The checks apply only inside a from-schema repeat item, including the item itself.
        if(typedRepeatItemCounter > 0) {
            if(ct.getBindingType()==null) {
                return null;
            }
            NodeType nt = (NodeType)ct.getBindingType().getNodeType();
            
            if(nt == null || !(nt instanceof XSDNodeType)) {
            	LOGGER.info("Control: "+ ct.getLabel() + " is untyped. typedRepeatItemCounter is " + typedRepeatItemCounter);
                setLoadError(get_formType(), ct, "Control (repeating) is unbound in form but in a from-schema repeat. You must remove this control.");
            }
            // The schema allows more than one occurrence.
            if(nt != null && nt.getMaxOccurs() > 1) {
                // non repeating controls in the typeds...
                if(!isFromSchemaRepeatItem(c)) {
                	LOGGER.info("Control: "+ ct.getLabel() + " is not repeating in form but repeating in schema. typedRepeatItemCounter is " + typedRepeatItemCounter);
                    setLoadError(get_formType(), ct, "Control is not repeating in form but repeating in schema. Remove the enclosing repeat control and add it back from the XSD.");
                }
                
                // typed repeat items whose count differs from minOccurs
                if(isFromSchemaRepeatItem(c) 
	                    && nt.getMinOccurs()!= c.getParentControl().getControls().size()
	                    && !(nt.getMinOccurs()==0 && c.getParentControl().getControls().size()==1)) {
	                	LOGGER.info("Control: "+ ct.getLabel()
	                			+ " is repeating in form and repeating in schema with different minoccurs. typedRepeatItemCounter is " + typedRepeatItemCounter );
	                    setLoadError(get_formType(), ct, "Control is repeating in form and repeating in schema with different minoccurs. Remove the enclosing repeat control and add it back from the XSD.");
	            }
                
                
            }
            // non typed repeats in the typeds...
            if (nt!= null && nt.getMaxOccurs() <= 1) {
                if(isFromSchemaRepeatItem(c)) {
                	LOGGER.info("Control: "+ ct.getLabel() + " is repeating in form but not repeating in schema. typedRepeatItemCounter is " + typedRepeatItemCounter);
                    setLoadError(get_formType(), ct, "Control is repeating in form but not repeating in schema.  Remove the enclosing repeat control and add it back from the XSD."); 
                }
            }
            
            
        }
        return null;
    }
    
    /**
     * Sets the load error on the ControlType and the form type. Over writes
     * the type load error! Do not use this method if you want to prevent overwriting
     * existing load errors.  
     * 
     * @param ft
     * @param ct
     * @param error
     */
    public static void setLoadError(FormType ft, ControlType ct, String error) {
        // The specific detail goes on the control type and on its nearest enclosing
        // TableControlType. The form type gets only a generic message. Existing errors are
        // overwritten.
        ct.setLoadError(2);
        ct.setLoadErrorDetail(error);
        TableControlType tct = EObjectUtil.getAscendent(ct, TableControlType.class);
        if(tct!=null) {
            tct.setLoadError(2);
            tct.setLoadErrorDetail(error);
        }
        ft.setLoadError(2);
        ft.setLoadErrorDetail("Error in this form. Edit the form to view details");   
      
    }
    
    public EObject visitOut(Control c, EVisitorContext<EObject> ctx) {
        if (c instanceof PanelControl) return null; //NOP
        // Uses the same test as visitIn, so each increment is matched by a decrement.
        if(isFromSchemaRepeatItem(c)) {
            typedRepeatItemCounter--; 
        }
        return null;
    }
    
    private boolean isFromSchemaRepeatItem(Control c) {
        // True only for a direct child of a RepeatControl whose binding type has an XSD node type.
        if(c.getParentControl() != null && c.getParentControl() instanceof RepeatControl){
            ControlType ct = (ControlType)c.getType();
            if(ct.getBindingType() == null) {
                return false;
            }
            NodeType nt = (NodeType)ct.getBindingType().getNodeType();
            if(nt != null && nt instanceof XSDNodeType) {
                return true;
            }        
        }
        return false;
    }
    
    public Form get_form() {
        return _form;
    }


    public FormType get_formType() {
        return _formType;
    }    
}
