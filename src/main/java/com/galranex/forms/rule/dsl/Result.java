/*
 * Holds one generated script fragment and, when it comes from a repeating field, that field as its
 * repeat context; a null or non-repeating field leaves the context empty.
 */
package com.galranex.forms.rule.dsl;

import java.util.Optional;

public class Result {
    public CharSequence value;
    public Optional<Field> repeatContext;

    public Result (CharSequence value) {
        this.value = value;
        repeatContext = Optional.empty();
    }

    public Result (CharSequence value, Field field) {
        this.value = value;
        repeatContext = field != null && field.repeating()
            ? Optional.of(field)
            : Optional.empty();
    }
}
