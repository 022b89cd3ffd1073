/*
 * Declares validate() and boolean checks for a credit card and a billing address, each taking the
 * candidate object.
 */
package com.galranex.forms.user.validation;

import com.galranex.forms.user.Address;
import com.galranex.forms.user.CreditCard;

/**
 * A sample validator interface for {@link com.galranex.forms.user.BillingInformation}.
 */
public interface BillingInformationValidator {
	boolean validate();

	boolean validateCreditCard(CreditCard value);
	boolean validateBillingAddress(Address value);
}
