package com.galranex.forms.form.instance;

/**
 * A group control laid out as a panel.
 */
public interface PanelControl extends GroupControl {
}
