/*
 * Holds card details as plain strings: card type, number, holder's first and last name, expiration
 * month, year and code. The month and year are strings, not numbers.
 */
package com.galranex.forms.user;

import org.eclipse.emf.ecore.EObject;

public interface CreditCard extends EObject
{
    String getCardType();

    void setCardType(String value);

    String getCardNumber();

    void setCardNumber(String value);

    String getFirstName();

    void setFirstName(String value);

    String getLastName();

    void setLastName(String value);

    String getExpirationMonth();

    void setExpirationMonth(String value);

    String getYear();

    void setYear(String value);

    String getCode();

    void setCode(String value);

}
