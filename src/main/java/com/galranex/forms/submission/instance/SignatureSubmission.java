/*
 * Defines the EMF model contract for one signature on a form: ids for the signature, signer and
 * signing activity, the signer's full name and sign date, what was signed as an id, a name and a
 * WhatIsBeingSigned value, an image URL, a generated flag and a FormSubmission reference.
 */
package com.galranex.forms.submission.instance;

import java.util.Date;

import org.eclipse.emf.ecore.EObject;

public interface SignatureSubmission extends EObject {
    String getId();

    void setId(String value);

    String getSignature();

    void setSignature(String value);

    String getSignerId();

    void setSignerId(String value);

    String getSignerFullName();

    void setSignerFullName(String value);

    Date getSignDate();

    void setSignDate(Date value);

    String getWhatIsBeingSignedId();

    void setWhatIsBeingSignedId(String value);

    WhatIsBeingSigned getWhatIsBeingSigned();

    void setWhatIsBeingSigned(WhatIsBeingSigned value);

    String getWhatIsBeingSignedName();

    void setWhatIsBeingSignedName(String value);

    FormSubmission getForm();

    void setForm(FormSubmission value);

    String getSignatureImageUrl();

    void setSignatureImageUrl(String value);

    boolean isSignatureGenerated();

    void setSignatureGenerated(boolean value);

    String getSignActivityId();

    void setSignActivityId(String value);
}
