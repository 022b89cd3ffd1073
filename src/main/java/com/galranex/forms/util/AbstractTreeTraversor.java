/*
 * Supports walking a tree of EObjects where a switcher turns each node into a list of states of
 * type T. traverseChildren hands each child to traverseChild, which makes the given state the
 * current parent while the switcher runs, then restores the previous parent. This lets nested
 * switch calls read their parent through getParentState. All results are appended to one
 * accumulating list.
 */
package com.galranex.forms.util;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import org.eclipse.emf.ecore.EObject;

/**
 * Utility class to help implement a tree traversal. Represents a State for
 * traversing a tree of EObjects. Each State object must have a representation
 * for a list of children.
 */
public abstract class AbstractTreeTraversor<T> {
    public interface TreeNodeSwitcher<T> {
        Object doSwitch(EObject eObject);
    }

    public List<T> EMPTY_CHILDREN_STATES = createList();
    private T parentState;

    protected T getParentState() {
        return parentState;
    }

    protected void setParentState(T state) {
        parentState = state;
    }

    protected List<T> createList() {
        return new ArrayList<T>();
    }

    /**
     * Returns the given list, or a new one from createList when it is null, so callers can always
     * add to the result.
     */
    protected List<T> list(List<T> states) {
        if (states == null) {
            states = createList();
        }
        return states;
    }
    
    /**
     * Appends newStates to states, creating states if it is null, and returns the accumulated
     * list; a null newStates leaves it unchanged.
     */
    protected List<T> list(List<T> newStates, List<T> states) {
        if (states == null) {
            states = createList();
        }
        if (newStates != null) {
            states.addAll(newStates);
        }
        return states;
    }

    /**
     * Pass a non-null childStates, because results are kept only in the list passed in and each
     * traverseChild return value is discarded; every element of children must be an EObject or the
     * cast throws.
     */
    protected List<T> traverseChildren(T state, List<T> childStates, Collection children, TreeNodeSwitcher<T> switcher) {
        for (Iterator iter = children.iterator(); iter.hasNext();) {
            traverseChild(state, childStates, (EObject) iter.next(), switcher);
        }
        return childStates;
    }

    protected List<T> traverseChild(T state, List<T> childStates, EObject child, TreeNodeSwitcher<T> switcher) {
        // The parent is saved here and restored in finally, so nesting unwinds correctly even on
        // exceptions: while A's child B is switched, the parent is A; inside B's switch it becomes
        // B; afterwards it is A again.
        T saveParentState = parentState;
        try {
            // This state will be the parent of the subsequently switched
            // children.
            parentState = state;
            if (childStates == null) {
                childStates = createList();
            }
            if (child != null) {
                // The switcher result is cast to List<T> without a check; a null result adds
                // nothing.
                List<T> states = (List<T>) switcher.doSwitch(child);
                if (states != null) {
                    childStates.addAll(states);
                }
            }
        } finally {
            parentState = saveParentState;
        }
        return childStates;
    }
}
