/*
 * Installable template kind that declares no attributes beyond its installable parent.
 */
package com.galranex.forms.template.instance;

public interface FlowTemplate extends InstallableTemplate {
}
