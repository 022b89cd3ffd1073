/*
 * Document action contract: adds to the base action a document action choice, two boolean flags,
 * and email settings for recipient, copies, subject, body, reply-to and sender. Each setting is
 * read and written through a getter and setter pair.
 */
package com.galranex.forms.action.type;

public interface DocumentActionType extends ActionType {
    
    String getEmailAddress();

    void setEmailAddress(String value);

    DocumentActions getAction();

    void setAction(DocumentActions value);

    boolean isSynchronous();

    void setSynchronous(boolean value);

    boolean isSaveDocument();

    void setSaveDocument(boolean value);

    String getEmailCCAddress();

    void setEmailCCAddress(String value);

    String getEmailBCCAddress();

    void setEmailBCCAddress(String value);

    String getEmailSubject();

    void setEmailSubject(String value);

    String getEmailMessage();

    void setEmailMessage(String value);

    String getEmailReplyTo();

    void setEmailReplyTo(String value);

    String getEmailFromAddress();

    void setEmailFromAddress(String value);

}
