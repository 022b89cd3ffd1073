/*
 * Extends RuleType with a link back to the ActivityType that owns the rule. Both accessors carry
 * @JsonIgnore, so Jackson leaves that back-reference out of the JSON.
 */
package com.galranex.forms.flow.type;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.galranex.forms.rule.type.RuleType;

public interface ActivityRuleType extends RuleType {

	@JsonIgnore
	public ActivityType getActivityType();

	@JsonIgnore
	public void setActivityType(ActivityType value);
} // ActivityRuleType
