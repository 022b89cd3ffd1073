/*
 * Collects the names of the events a rule reacts to and renders them as one script declaration
 * that joins them with a logical or.
 */
package com.galranex.forms.rule.dsl;

import java.util.HashSet;
import java.util.Set;
import java.util.stream.Collectors;

public class Events {
    public static final String ON_FORM_INITIALIZATION = "form.load";

    private Set<String> events;

    public Events() {
        events = new HashSet<>();
    }

    public void add(CharSequence event) {
        events.add(event.toString());
    }

    /**
     * An empty set yields empty text; otherwise events a and b give var event = a || b; in the
     * set's unspecified iteration order.
     */
    public CharSequence declaration() {
        if (events.isEmpty())
            return "";
        return new StringBuilder("var event = ")
            .append(events.stream().collect(Collectors.joining(" || ")))
            .append(";\n");
    }
}
