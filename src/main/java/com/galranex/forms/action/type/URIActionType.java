/*
 * Declares get and set accessors for a URI action's UriActions kind.
 */
package com.galranex.forms.action.type;

public interface URIActionType extends ActionType {

	UriActions getAction();

	void setAction(UriActions value);

}
