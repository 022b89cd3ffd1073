/*
 * Immutable pair of a control's index field id, prefixed c_, and its display label, rebuilt by
 * SubmissionSearchDAO from a type document.
 */
package com.obvefen.forms.insight.client;

/**
 * A control field of the indexed submissions of a type: its index field id and its label.
 */
public class SearchFieldType {

    public final String id;
    public final String name;

    public SearchFieldType(String id, String name) {
        this.id = id;
        this.name = name;
    }
}
