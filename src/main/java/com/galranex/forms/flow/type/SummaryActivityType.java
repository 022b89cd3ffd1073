/*
 * Marks a summary activity; it adds nothing to ActivityType.
 */
package com.galranex.forms.flow.type;

public interface SummaryActivityType extends ActivityType {
} // SummaryActivityType
