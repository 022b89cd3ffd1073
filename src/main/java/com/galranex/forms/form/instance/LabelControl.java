package com.galranex.forms.form.instance;

/**
 * A control that shows only its label.
 */
public interface LabelControl extends Control {
}
