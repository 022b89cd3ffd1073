package com.galranex.forms.form.instance;

/**
 * An input control for dates and times.
 */
public interface DateTimeControl extends InputControl {
}
