/*
 * Lists the states a form submission can be in as an EMF Enumerator, each carrying an int value, a
 * name and a literal that are spelled the same here. Static lookups turn a literal, a name or an
 * int back into a constant and return null when nothing matches. isFinal reports false for
 * PENDING, WAITING and SAVED and true for the rest.
 */
package com.galranex.forms.submission.instance;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.eclipse.emf.common.util.Enumerator;

/**
 * Declaration order, and so ordinal(), differs from the int codes: SUBMITTED_LITERAL has ordinal 0
 * but value 2, so code keyed on the codes must use getValue().
 */
public enum FormSubmissionState implements Enumerator {
    SUBMITTED_LITERAL(FormSubmissionState.SUBMITTED, "SUBMITTED", "SUBMITTED"),
    SAVED_LITERAL(FormSubmissionState.SAVED, "SAVED", "SAVED"),
    ERROR_LITERAL(FormSubmissionState.ERROR, "ERROR", "ERROR"),
    PENDING_LITERAL(FormSubmissionState.PENDING, "PENDING", "PENDING"),
    ABORTED_LITERAL(FormSubmissionState.ABORTED, "ABORTED", "ABORTED"),
    WAITING_LITERAL(FormSubmissionState.WAITING, "WAITING", "WAITING");

    public static final int SUBMITTED = 2;
    public static final int SAVED = 1;
    public static final int ERROR = 3;
    public static final int PENDING = 4;
    public static final int ABORTED = 5;
    public static final int WAITING = 6;
    private static final FormSubmissionState[] VALUES_ARRAY =
            new FormSubmissionState[]{
                    SUBMITTED_LITERAL,
                    SAVED_LITERAL,
                    ERROR_LITERAL,
                    PENDING_LITERAL,
                    ABORTED_LITERAL,
                    WAITING_LITERAL,
            };
    public static final List<FormSubmissionState> VALUES = Collections.unmodifiableList(Arrays.asList(VALUES_ARRAY));

    /**
     * Compares against toString(), which returns the literal, case-sensitively: get("SAVED") gives
     * SAVED_LITERAL, while get("saved") or get(null) gives null.
     */
    public static FormSubmissionState get(String literal) {
        for (int i = 0; i < VALUES_ARRAY.length; ++i) {
            FormSubmissionState result = VALUES_ARRAY[i];
            if (result.toString().equals(literal)) {
                return result;
            }
        }
        return null;
    }

    public static FormSubmissionState getByName(String name) {
        for (int i = 0; i < VALUES_ARRAY.length; ++i) {
            FormSubmissionState result = VALUES_ARRAY[i];
            if (result.getName().equals(name)) {
                return result;
            }
        }
        return null;
    }

    /**
     * For example, get(2) gives SUBMITTED_LITERAL; any code outside 1 to 6, including 0, gives
     * null.
     */
    public static FormSubmissionState get(int value) {
        switch (value) {
            case FormSubmissionState.SUBMITTED:
                return SUBMITTED_LITERAL;
            case FormSubmissionState.SAVED:
                return SAVED_LITERAL;
            case FormSubmissionState.ERROR:
                return ERROR_LITERAL;
            case FormSubmissionState.PENDING:
                return PENDING_LITERAL;
            case FormSubmissionState.ABORTED:
                return ABORTED_LITERAL;
            case FormSubmissionState.WAITING:
                return WAITING_LITERAL;
        }
        return null;
    }

    /**
     * SUBMITTED, ERROR and ABORTED reach the default branch, so any constant not listed here
     * counts as final; a null state throws NullPointerException from the switch.
     */
    public static boolean isFinal(FormSubmissionState state) {
        switch (state) {
            case PENDING_LITERAL:
            case WAITING_LITERAL:
            case SAVED_LITERAL:
                return false;
            default:
                return true;
        }
    }

    private final int value;
    private final String name;
    private final String literal;

    private FormSubmissionState(int value, String name, String literal) {
        this.value = value;
        this.name = name;
        this.literal = literal;
    }

    public int getValue() {
        return value;
    }

    public String getName() {
        return name;
    }

    public String getLiteral() {
        return literal;
    }

    @Override
    public String toString() {
        return literal;
    }
}
