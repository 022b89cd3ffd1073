/*
 * Validation contract for activity rules: a whole-object check plus a per-activity check.
 */
package com.galranex.forms.flow.type.validation;

import com.galranex.forms.flow.type.ActivityType;

public interface ActivityRuleTypeValidator {
    public boolean validate();
    
    public boolean validateActivityType(ActivityType activityType);
}
