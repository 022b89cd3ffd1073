package com.galranex.forms.form.instance;

/**
 * An output control that shows another form.
 */
public interface FormViewerControl extends OutputControl {
}
