package com.galranex.forms.form.type;

/**
 * A group control which optionally can be collapsible, used for grouping as
 * section.
 */
public interface SectionControlType extends GroupControlType {

}
