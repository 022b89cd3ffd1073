/*
 * Declares validate() and boolean checks for a plan's hosted, download and support strings, its
 * BillingInformation object and a boolean flag.
 */
package com.galranex.forms.user.validation;

import com.galranex.forms.user.BillingInformation;

/**
 * A sample validator interface for {@link com.galranex.forms.user.Plan}.
 */
public interface PlanValidator {
	boolean validate();

	boolean validateHostedPlan(String value);
	boolean validateDownloadPlan(String value);
	boolean validateSupport(String value);
	boolean validateBillingInformation(BillingInformation value);
	boolean validateAnnualSupport(boolean value);
}
