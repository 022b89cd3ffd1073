/*
 * Records which actions write and which read each field, then detects fields that are read after
 * their first write. Registration counts only in the lex phase. apply switches to the parse phase,
 * parses every action involved in such a read and marks the span from the first to the last
 * writer. Only in the parse phase does name hand out a variable for a dirty field.
 */
package com.galranex.forms.rule.dsl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.Set;
import java.util.stream.Collectors;

public class References {
    private Map<Field, Reference> references;

    private enum PHASE { LEX, PARSE };

    private PHASE phase = PHASE.LEX;
    private Variables variables;

    public References(Variables variables) {
        this.references = new HashMap<>();
        this.variables = variables;
    }

    /**
     * One earlier read registration by the same action is dropped, so an action that reads and
     * then writes a field counts as a writer.
     */
    public void sets(Field field, Action writer) {
        if (phase != PHASE.LEX)
            return;
        get(field).writers.add(writer);
        get(field).readers.remove(writer);
    }

    public void refers(Field field, Action reader) {
        if (phase != PHASE.LEX)
            return;
        get(field).readers.add(reader);
    }

    public Optional<CharSequence> name(Field field) {
        return phase == PHASE.PARSE
            ? get(field).name()
            : Optional.empty();
    }

    /**
     * Call this once all actions are registered, because afterwards sets and refers are ignored.
     * Actions shared by several dirty fields are parsed once, and every action is parsed before
     * any markers are set.
     */
    public void apply() {
        phase = PHASE.PARSE;

        List<Reference> refs = dirty();

        if (refs.isEmpty())
            return;

        Set<Action> actions = new HashSet<>();
        refs.forEach(r -> {
            actions.addAll(r.writers);
            actions.addAll(r.readers);
        });
        actions.forEach(a -> a.parse());

        refs.forEach(r -> {
            r.writers.get(0).beginReference(r.field);
            r.lastWriter().endReference(r.field);
        });
    }

    private List<Reference> dirty() {
        return references.values().stream()
            .filter (
                v -> v.dirtyRead()
            )
            .collect(
                Collectors.toList()
            );
    }

    private Reference get(Field field) {
        return references.computeIfAbsent(
            field, f -> new Reference(f)
        );
    }

    private class Reference {
        private Field field;
        private List<Action> writers;
        private List<Action> readers;
        private Boolean dirtyRead;
        private Optional<CharSequence> name;

        public Reference (Field field) {
            writers = new ArrayList<>(1);
            readers = new ArrayList<>(1);
            this.field = field;
        }

        /**
         * The variable is declared lazily and cached, named ref_ plus the field name plus _value,
         * with this reference as its owner; a field without a dirty read gets empty.
         */
        public Optional<CharSequence> name() {
            if (name == null)
                name =
                dirtyRead()
                ? Optional.of(
                    variables.declare (
                        "ref_" + field.name() + "_value",
                        field, this, null
                    )
                )
                : Optional.empty();
            return name;
        }

        /**
         * A read is dirty when some reader orders after the first registered writer by compareTo.
         * No writers means clean, and the answer is cached on the first call.
         */
        public boolean dirtyRead() {
            if (dirtyRead != null)
                return dirtyRead;

            dirtyRead =
                writers.isEmpty()
                ? false
                : readers.stream().anyMatch(
                    reader -> writers.get(0).compareTo(reader) < 0
                );

            return dirtyRead;
        }

        public Action lastWriter() {
            if (!dirtyRead())
                return null;
            return writers.get(writers.size() - 1);
        }
    }
}
