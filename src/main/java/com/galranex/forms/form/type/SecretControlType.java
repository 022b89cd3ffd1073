package com.galranex.forms.form.type;

/**
 * A secret value control, which is not used for display.
 */
public interface SecretControlType extends ControlType {

}
