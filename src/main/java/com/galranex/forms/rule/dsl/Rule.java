/*
 * Compiles a JSON rule into one script text for a form: a rules array of branches, each with an
 * optional when condition and required actions. Branches are built first, each with its own
 * references and records but sharing the rule's context, and are then composed into an else chain.
 * The header is prepended only after the body is complete, so declarations made while parsing
 * branches are included. That header is the directives comment, then the variable declarations,
 * then the event declaration or form-load wrapper.
 */
package com.galranex.forms.rule.dsl;

import com.galranex.forms.form.type.FormType;

import java.util.ArrayList;
import java.util.List;
import java.util.Optional;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class Rule extends Statement {
    private List<Branch> branches;
    private Optional<Field> whenRepeat;
    private boolean hasWhen = false;
    private boolean defaults = false;
    /**
     * The superclass constructor sets fields before this initializer runs, so the context sees the
     * rule's form fields.
     */
    private Statement.Context context = new Statement.Context(fields);

    public Rule (FormType formType) {
        super(
            new Fields(formType)
        );
    }

    /**
     * The rules array needs at least one entry, since compose starts from the first branch;
     * default is false when absent.
     */
    public String parse(JSONObject rule) throws JSONException {
        JSONArray rules  = rule.getJSONArray("rules");
        this.branches = new ArrayList<>(rules.length());
        for (int i = 0; i < rules.length(); i++)
            branches.add (
                new Branch(rules.getJSONObject(i))
            );
        whenRepeat = whenRepeat();
        hasWhen = branches.stream().anyMatch(b -> b.when.isPresent());
        defaults = rule.optBoolean("default", false);
        return compose();
    }

    private String compose() {
        StringBuilder result = new StringBuilder();
        Branch first = branches.get(0);
        for (Branch branch : branches)
            branch.when.ifPresent(w -> result.append(w.getBody()));
        // A repeat-valued condition wraps every branch in one loop, closed after the last branch.
        // Every condition's body is emitted before that loop.
        whenRepeat.ifPresent(f -> result.append(iterate(f)));
        // Each later branch is joined with else. A conditional branch follows with its own
        // condition, while an unconditional one opens a plain block, so branches when, when, none
        // read as first, else second, else { third.
        result.append(first.parse());
        for (int i = 1; i < branches.size(); i++)
            result
                .append("else")
                .append(branches.get(i).when.isPresent() ? " " : " {\n")
                .append(branches.get(i).parse());
        whenRepeat.ifPresent(f -> result.append("}\n"));
        // With default set, the whole script runs inside the form-load condition and is closed
        // here; otherwise form load is added to the context's events and declared ahead of the
        // body.
        if (defaults) {
            result.insert(0, when(Events.ON_FORM_INITIALIZATION));
            result.append("}\n");
        }
        else {
            context.events.add(Events.ON_FORM_INITIALIZATION);
            result.insert(0, context.events.declaration());
        }
        result.insert(0, context.variables.declaration());
        result.insert(0, context.directives.comment());
        return result.toString();
    }

    private Optional<Field> whenRepeat() {
        return branches.stream().map(Branch::repeatWhenField).filter(Optional::isPresent).map(Optional::get).findAny();
    }

    @Override
    protected StringBuilder iterate(Field field) {
        StringBuilder text = new StringBuilder ();
        if (!defaults) {
            CharSequence startIndex = context.variables.declareOrReuse (
                field.name() + "_start_index", null, this,
                ternary (
                    instanceAdded(field),
                    instanceIndex(field),
                    "0"
                )
            );
            CharSequence endIndex = context.variables.declareOrReuse (
                field.name() + "_end_index", null, this,
                ternary (
                    instanceAdded(field),
                    startIndex + "+1",
                    instances(field)
                )
            );
            text.append(iterate (startIndex, endIndex));
        }
        else
            text.append(super.iterate(field));
        return text;
    }

    private class Branch {
        private Optional<When> when;
        private List<Action> actions;
        private Field previousIterationField = null;

        /**
         * A branch without actions raises IllegalArgumentException; its variables still go to the
         * rule-wide context.
         */
        public Branch (JSONObject branch) throws JSONException {
            when = Optional.ofNullable (
                branch.has("when")
                ? new When(context, branch.getJSONObject("when"))
                : null
            );
            JSONArray actions = branch.optJSONArray("actions");
            if (actions == null || actions.length() == 0)
                throw new IllegalArgumentException("At least one action must be present");
            this.actions = new ArrayList<>(actions.length());

            // Scope References and Records to the Branch
            References references = new References(context.variables);
            Records records = new Records(context.variables);

            // Dirty reads are resolved once all actions of the branch are created
            for (int i = 0; i < actions.length(); i++)
                this.actions.add (
                    new Action(i, context, references, records, actions.getJSONObject(i))
                );
            references.apply();
        }

        /**
         * Every branch block is closed when any branch has a condition, matching the block opened
         * by else for unconditional branches.
         */
        public StringBuilder parse() {
            StringBuilder result = new StringBuilder();
            when.ifPresent(w -> result.append(when(w.getResult().value)));
            actions(result);
            if (hasWhen)
                result.append("}\n");
            return result;
        }

        /**
         * Inside a rule-wide repeat loop, no result is wrapped again. Otherwise consecutive
         * results of the same repeat share one loop, so results from repeats r, r, none, s give
         * loop r around the first two, the plain one, then loop s, which is closed after the last
         * action.
         */
        private StringBuilder actions(StringBuilder text) {
            boolean inRepeat = whenRepeat.isPresent();
            for (Action action : actions) {
                for (Result result : action.getResult()) {
                    repeatIteration(text, !inRepeat && result.repeatContext.isPresent(), result);
                    text.append(result.value);
                }
            }

            if (previousIterationField != null)
                text.append("}\n");

            return text;
        }

        /**
         * A loop is reopened only when the repeat changes. A non-repeating result or a new repeat
         * first closes the open loop, and the field that opened the new loop is kept for the
         * sibling check.
         */
        private void repeatIteration(StringBuilder text, boolean repeats, Result result) {
            if (repeats) {
                Field field = result.repeatContext.get();
                if (!field.repeatSibling(previousIterationField)) {
                    if (previousIterationField != null)
                        text.append("}\n");
                    previousIterationField = field;
                    text.append (
                        iterate(field)
                    );
                }
            }
            else {
                if (previousIterationField != null)
                    text.append("}\n");
                previousIterationField = null;
            }
        }

        /**
         * Empty unless the condition's result carries a repeating field.
         */
        public Optional<Field> repeatWhenField() {
            return when.flatMap(w -> w.getResult().repeatContext);
        }
    }
}
