package com.galranex.forms.form.type;

/**
 * A contained table control by TableControlType, for declaring which gui element
 * should be used for the table header.
 */
public interface TableHeaderControlType extends GroupControlType {

}
