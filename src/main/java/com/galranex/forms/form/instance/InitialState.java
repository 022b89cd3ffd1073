/*
 * Holds a state string and a list of removed ids, plus an unsettable error flag with title,
 * description and URL texts, and an unsettable flag marking the state as generated.
 */
package com.galranex.forms.form.instance;

import java.util.List;

import org.eclipse.emf.ecore.EObject;

/**
 * The state of a form as first sent to the client, with any error met while loading it.
 */
public interface InitialState extends EObject {
	String getState();

	void setState(String value);

	List<String> getRemovedIds();

	boolean isError();

	void setError(boolean value);

	void unsetError();

	boolean isSetError();

	String getErrorTitle();

	void setErrorTitle(String value);

	String getErrorDescription();

	void setErrorDescription(String value);

	String getErrorUrl();

	void setErrorUrl(String value);

	boolean isGenerated();

	void setGenerated(boolean value);

	void unsetGenerated();

	boolean isSetGenerated();
}
