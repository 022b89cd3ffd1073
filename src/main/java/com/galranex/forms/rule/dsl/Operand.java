/*
 * Pairs a generated script value with a display type and, for field references, the field it
 * reads; a repeating field also becomes the repeat context.
 */
package com.galranex.forms.rule.dsl;

import java.util.Optional;

import org.apache.commons.text.StringEscapeUtils;

public class Operand extends Result {
    public String type;
    public Optional<Field> field;

    /**
     * Numbers and booleans are emitted as their toString text. Any other value becomes a
     * single-quoted, ECMAScript-escaped text literal, so it's becomes 'it\'s'.
     */
    public static Operand literal(Object value) {
        if (value instanceof Number)
            return new Operand (
                Field.NUMBER,
                value.toString(),
                null
            );
        if (value instanceof Boolean)
            return new Operand (
                Field.BOOLEAN_CHECKBOX,
                value.toString(),
                null
            );
        return new Operand (
            Field.TEXT,
            new StringBuilder("'")
                .append(StringEscapeUtils.escapeEcmaScript(value.toString()))
                .append("'"),
            null
        );
    }

    public Operand (String type, CharSequence value, Field repeatContext) {
        super(value, repeatContext);
        this.type = type;
        this.field = Optional.empty();
    }

    public static Operand field(Field field, CharSequence value) {
        return new Operand(field, value);
    }

    private Operand (Field field, CharSequence value) {
        super(value, field);
        this.type = field.type();
        this.field = Optional.of(field);
    }

    public Field field() {
        return field.orElseThrow(
            () -> new IllegalArgumentException("Operand is not a field")
        );
    }

    /**
     * When the value already opens with a quote, the prefix is spliced inside that literal: prefix
     * ab and value 'cd' give 'abcd'. Otherwise value x gives 'ab' + x. The prefix is inserted
     * unescaped, and the value must be non-empty.
     */
    public CharSequence prependLiteralText(CharSequence prefix) {
        StringBuilder result = new StringBuilder("'").append(prefix);
        return value.charAt(0) == '\''
            ? result.append(value, 1, value.length())
            : result.append("' + ").append(value);
    }
}
