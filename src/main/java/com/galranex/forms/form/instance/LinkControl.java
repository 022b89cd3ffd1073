package com.galranex.forms.form.instance;

/**
 * An output control that shows a link.
 */
public interface LinkControl extends OutputControl {
}
