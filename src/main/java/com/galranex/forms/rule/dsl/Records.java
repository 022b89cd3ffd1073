/*
 * Maps record names to script variables, declaring each one through the shared Variables on first
 * use. It remembers the expression that owns each record so that owner's records can be dropped
 * together.
 */
package com.galranex.forms.rule.dsl;

import com.google.common.collect.Maps;

import java.util.Map;
import java.util.Optional;

public class Records {
    private final Map<String, Record> names;
    private final Variables variables;

    public Records (Variables variables) {
        names = Maps.newHashMapWithExpectedSize(1);
        this.variables = variables;
    }

    /**
     * Only the first call for a name declares a variable; later calls return that variable name
     * and ignore their own repeat context and owner.
     */
    public CharSequence create(CharSequence name, Field repeatContext, Expression owner) {
        String key = name.toString();
        Record mapper = names.computeIfAbsent(
            key, k -> new Record(variables.declare(name, repeatContext, owner, null), owner)
        );
        return mapper.variableName;
    }

    public Optional<CharSequence> variableName(CharSequence name) {
        String key = name.toString();
        return names.containsKey(key) ? Optional.of(names.get(key).variableName) : Optional.empty();
    }

    /**
     * Removes every record whose owner equals the given expression and leaves other owners'
     * records in place.
     */
    public void remove(Expression owner) {
        names.entrySet().removeIf(e -> e.getValue().owner.equals(owner));
    }

    private static class Record {
        public CharSequence variableName;
        public Expression owner;

        public Record(CharSequence variableName, Expression owner) {
            this.variableName = variableName;
            this.owner = owner;
        }
    }
}
