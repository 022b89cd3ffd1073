/*
 * Cancel action contract: adds a message, a cancel choice and a window setting to the base action.
 */
package com.galranex.forms.action.type;

public interface CancelActionType extends ActionType {
    
    String getMessage();

    void setMessage(String value);

    CancelActions getAction();

    void setAction(CancelActions value);

    FormActionWindow getWindow();

    void setWindow(FormActionWindow value);

}
