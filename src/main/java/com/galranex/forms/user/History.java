/*
 * Tracks a login count as an int, plus the last login, signup and activation dates as Date values.
 */
package com.galranex.forms.user;

import java.util.Date;

import org.eclipse.emf.ecore.EObject;

public interface History extends EObject
{
    int getLoginCount();

    void setLoginCount(int value);

    Date getLastLoginDate();

    void setLastLoginDate(Date value);

    Date getSignupDate();

    void setSignupDate(Date value);

    Date getActivationDate();

    void setActivationDate(Date value);

}
