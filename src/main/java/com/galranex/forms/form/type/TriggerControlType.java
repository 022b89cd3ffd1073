package com.galranex.forms.form.type;

/**
 * A trigger or button control, used for cancel, submit, reset etc.
 */
public interface TriggerControlType extends ControlType, ColoredControl {

}
