/*
 * Caches field lookups by name over one form or over every form of a flow, so each name is
 * resolved once per instance. A child instance delegates lookups to its parent, so both share the
 * same fields. The child still keeps its own record of the names it asked for, and the repeat
 * queries look only at those names.
 */
package com.galranex.forms.rule.dsl;

import com.galranex.forms.core.NamedNode;
import com.galranex.forms.flow.type.FlowType;
import com.galranex.forms.form.type.FormType;
import com.google.common.collect.Maps;

import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Optional;
import java.util.Set;
import java.util.stream.Collectors;
import java.util.stream.Stream;

public class Fields {
    private NamedNode container;
    private Set<FormType> fts;
    private Map<String, Field> fields;
    private Fields parent;

    public Fields (FormType ft) {
        container = ft;
        fts = new HashSet<>(1);
        fts.add(ft);
        fields = new HashMap<>();
    }

    public Fields (FlowType ft) {
        container = ft;
        fts = ft.formTypes();
        fields = new HashMap<>();
    }

    public Fields (Fields parent) {
        this.parent = parent;
        fields = Maps.newHashMapWithExpectedSize(2);
    }

    /**
     * A name found in no form raises IllegalArgumentException naming the container; a child caches
     * whatever its parent returns.
     */
    public Field get (String name) {
        if (!fields.containsKey(name))
            fields.put(
                name,
                parent == null ? newField(name) : parent.get(name)
            );
        return fields.get(name);
    }

    /**
     * Each form yields an optional, and any present one is unwrapped. When several forms define
     * the name, which one wins depends on set iteration order.
     */
    private Field newField (String name) {
        return fts.stream()
            .map (
                ft -> Field.field(ft, name)
            )
            .filter (
                f -> f.isPresent()
            )
            .findAny()
            .orElse(Optional.empty())
            .orElseThrow (
                () -> new IllegalArgumentException("Control " + name + " not found in " + container.getName())
            );
    }

    public boolean anyRepeating() {
        return fields.values().stream().anyMatch(c -> c.repeating());
    }

    /**
     * Map iteration order is unspecified, so which repeating field is returned is not fixed.
     */
    public Optional<Field> anyRepeatingField() {
        return fields.values().stream().filter(c -> c.repeating()).findFirst();
    }

    /**
     * Collects the distinct repeat groups of the fields looked up so far, mapping a table to its
     * inner repeat.
     */
    public Set<Field> repeatingFields() {
        return fields.values().stream()
            .map(
                Field::repeatField
            )
            .flatMap(
                o -> o.map(Stream::of).orElseGet(Stream::empty)
            )
            .collect(Collectors.toSet());
    }

    public Collection<Field> values() {
        return fields.values();
    }
}
