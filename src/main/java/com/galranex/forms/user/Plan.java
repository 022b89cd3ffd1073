/*
 * Records a plan: hosted plan, download plan and support level as strings, an annual support flag,
 * and a BillingInformation reference.
 */
package com.galranex.forms.user;

import org.eclipse.emf.ecore.EObject;

public interface Plan extends EObject
{
    String getHostedPlan();

    void setHostedPlan(String value);

    String getDownloadPlan();

    void setDownloadPlan(String value);

    String getSupport();

    void setSupport(String value);

    BillingInformation getBillingInformation();

    void setBillingInformation(BillingInformation value);

    boolean isAnnualSupport();

    void setAnnualSupport(boolean value);

}
