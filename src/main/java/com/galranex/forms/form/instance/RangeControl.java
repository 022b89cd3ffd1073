package com.galranex.forms.form.instance;

/**
 * A control that picks a value within a range.
 */
public interface RangeControl extends Control {
}
