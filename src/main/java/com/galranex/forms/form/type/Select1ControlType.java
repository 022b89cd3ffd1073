package com.galranex.forms.form.type;

/**
 * A control which allows a single selection.
 */
public interface Select1ControlType extends SelectControlType {
}
