package com.galranex.forms.form.datavis.type;

/**
 * A control type showing its data as a table.
 */
public interface DataTableControlType extends DataVisComponentType, DataBoundComponentType {
}
