/*
 * Marks a wait-notify activity; its email and HTTP kinds extend it.
 */
package com.galranex.forms.flow.type;

public interface WaitNotifyActivityType extends ActivityType {

} // WaitNotifyActivityType
