/*
 * Validates the mobile page layout of a form, using the tablet or phone root control depending on
 * the flag. The root's first child is treated as a switch whose cases are pages. A page is valid
 * only when each virtual control on it points to a control that is already marked valid, and the
 * switch and the root become invalid if any page is. A static list guards each form against nested
 * validation and is released in a finally block.
 */
package com.galranex.forms.form.instance.util;

import com.galranex.ecore.EVisitor;
import com.galranex.forms.form.instance.Control;
import com.galranex.forms.form.instance.Form;
import com.galranex.forms.form.instance.GroupControl;
import com.galranex.forms.form.instance.SwitchCase;
import com.galranex.forms.form.instance.SwitchControl;
import com.galranex.forms.form.instance.VirtualControl;

import java.util.ArrayList;
import java.util.List;

public class MobileFormValidAnalyzer extends EVisitor<Control>{
	Form _form = null;

	
	
    private static List<Form> analyzing = new ArrayList<Form>();


    private static boolean isAnalyzing(Form form) {
    	synchronized (analyzing) {
    		return analyzing.contains(form);
		}
    }


    private static boolean startAnalyzing(Form form) {
        synchronized (analyzing) {
            if (isAnalyzing(form))return false;
            analyzing.add(form);
            return true;
        }
    }

    private static void endAnalyzing(Form form) {
        synchronized (analyzing) {
            analyzing.remove(form);
        }
    }

    public static void validateForm(Form form, boolean isTablet) {

    	// Returns without changes when the form is already under analysis, or when the chosen root
    	// is missing or has no children.
    	if(isAnalyzing(form)) return;

    	GroupControl gc = isTablet ? form.getTabletRootControl() : form.getPhoneRootControl();

        if (gc == null || gc.getControls() == null || gc.getControls().isEmpty()) return;

        startAnalyzing(form);

		boolean valid = false;

		try {
		    // The first child must be a SwitchControl. Any other type makes the cast fail, and the
		    // exception is rethrown wrapped.
		    SwitchControl sw = (SwitchControl) gc.getControls().get(0);
		    // The switch starts valid and is cleared by any invalid page, but every page still
		    // gets its own flag.
		    sw.setValid(true);
		    for (SwitchCase child : sw.getSwitchCases()) {
        		valid = analyze(child);
        		child.setValid(valid);
        		if (!valid) {
        			sw.setValid(false);
        		}
		    }

		    gc.setValid(sw.isValid());

		} catch (Exception e) {
			throw new RuntimeException(e);
		} finally {
			endAnalyzing(form);
		}

    }
    
    
    /**
     * A page is valid when the controls behind all its virtual controls are valid
     * @param swc
     * @return
     */
    public static boolean analyze(SwitchCase swc){
    	// Existing valid flags are read, not recomputed, so the referenced controls must be
    	// validated first. A page with no controls counts as valid.
    	for(Control c: swc.getControls()){
    		VirtualControl vc = (VirtualControl) c;
    		if (!vc.getControl().isValid()){
    			return false;
    		}
    	}
    	
    	return true;
    }


    
	public Form get_form() {
		return _form;
	}

}
