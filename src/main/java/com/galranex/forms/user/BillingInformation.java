/*
 * Pairs a CreditCard with a billing Address; each reference has a getter and a setter.
 */
package com.galranex.forms.user;

import org.eclipse.emf.ecore.EObject;

public interface BillingInformation extends EObject
{
    CreditCard getCreditCard();

    void setCreditCard(CreditCard value);

    Address getBillingAddress();

    void setBillingAddress(Address value);

}
