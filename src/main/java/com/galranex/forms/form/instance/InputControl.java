package com.galranex.forms.form.instance;

/**
 * A single line input control.
 */
public interface InputControl extends Control {
}
