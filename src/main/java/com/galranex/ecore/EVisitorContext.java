/*
 * Holds ETraversor's state for one visited object: its own state, its parent's state and the
 * states its children produced.
 */
package com.galranex.ecore;

import java.util.ArrayList;
import java.util.List;

public class EVisitorContext <T>{
	protected T parentState;
	protected T state;
	protected List<T> childStates = null;
	
  public EVisitorContext(T state,T parentState, List<T> childStates) {
  	this.state = state;
    this.parentState = parentState;
    setChildStates(childStates);
  }

	public List<T> getChildStates() { return childStates;  }
	/**
	 * A null list becomes a new ArrayList, so ETraversor can always add child states directly.
	 */
	protected void setChildStates(List<T> childStates) { this.childStates = childStates == null ? new ArrayList<T>() : childStates;  }

	public T getParentState() { return parentState; }
	public T getState() { return state; }
}
