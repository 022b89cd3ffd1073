package com.galranex.forms.form.instance;

/**
 * A page break in the form layout.
 */
public interface PageBreakControl extends Control {
}
