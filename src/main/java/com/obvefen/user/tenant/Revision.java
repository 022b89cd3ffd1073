/*
 * Pair set once in the constructor: the value an edit produced plus a flag saying whether anything
 * changed.
 */
package com.obvefen.user.tenant;

/**
 * A value after an edit, and whether the edit changed it.
 */
public class Revision<T> {
    public final T value;
    public final boolean changed;

    public Revision(T value, boolean changed) {
        this.value = value;
        this.changed = changed;
    }
}
