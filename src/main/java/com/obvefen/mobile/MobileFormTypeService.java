/*
 * Resets the paging of a form's tablet and phone layouts, handling each layout independently.
 */
package com.obvefen.mobile;

import com.galranex.forms.form.instance.Form;
import com.galranex.forms.form.instance.GroupControl;
import com.galranex.forms.form.instance.SwitchCase;
import com.galranex.forms.form.instance.SwitchControl;
import com.galranex.forms.form.instance.util.MobileFormValidAnalyzer;

/**
 * Page handling of the tablet and phone layouts of a form: the first control of each mobile root
 * is a switch whose cases are the pages.
 */
public class MobileFormTypeService {

    /**
     * Re-validates the pages of the mobile layouts and shows their first page again.
     */
    public static void resetPages(Form form) {
        resetPages(form, form.getTabletRootControl(), true);
        resetPages(form, form.getPhoneRootControl(), false);
    }

    private static void resetPages(Form form, GroupControl root, boolean isTablet) {
        // A layout with no root, no controls, or a first control that is not a switch has no
        // pages; it is left untouched and is not validated.
        if (root == null || root.getControls() == null || root.getControls().isEmpty()
                || !(root.getControls().get(0) instanceof SwitchControl)) {
            return;
        }
        // Validation runs before the pages are reset, and the flag picks the tablet or the phone
        // rules.
        MobileFormValidAnalyzer.validateForm(form, isTablet);
        SwitchControl pages = (SwitchControl) root.getControls().get(0);
        boolean first = true;
        // Exactly the first case ends up selected and all the others deselected; an empty switch
        // changes nothing.
        for (SwitchCase page : pages.getSwitchCases()) {
            page.setSelected(first);
            first = false;
        }
    }
}
