package com.galranex.forms.flow.instance;

import org.eclipse.emf.ecore.EObject;

/**
 * changeable based on complex non-variable logic, not simply to control user experience / UX
 */
public interface Stateful extends EObject {

	/**
	 * Typed state; getState gives the same state as a simple string.
	 */
	State getCurrentState();

	abstract void setCurrentState(State state);

	/**
	 * simple string from enum towards workflow / process
	 * @return the state as a string
	 */
	String getState();
}
