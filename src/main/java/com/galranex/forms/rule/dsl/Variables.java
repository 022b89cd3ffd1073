/*
 * Collects script variable declarations in insertion order, making each name a valid, unique
 * identifier and remembering which object declared it. This lets all of one owner's variables be
 * dropped together, and declaration() renders whatever remains as var statements in their original
 * order.
 */
package com.galranex.forms.rule.dsl;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Optional;
import java.util.stream.Collectors;

public class Variables {
    private final Map<String, Variable> var = new LinkedHashMap<>();

    /**
     * The sanitised name gets the suffix _0, _1 and so on until it is unused; declaring "total"
     * three times gives total, total_0 and total_1. The stored name is returned, and generated
     * code must use that name.
     */
    public CharSequence declare(CharSequence name, Field repeatContext, Object owner, CharSequence value) {
        CharSequence validName = sanitize(name);
        CharSequence uniqueName = validName;
        int i = 0;
        while (var.containsKey(uniqueName.toString())) {
            uniqueName = validName + "_" + i;
            i++;
        }
        var.put(uniqueName.toString(), new Variable(uniqueName, repeatContext, owner, value));
        return uniqueName;
    }

    /**
     * Reuse happens only on an exact match of the sanitised name. If it is absent, a new variable
     * is declared with the caller's repeat context, owner and value.
     */
    public CharSequence declareOrReuse(CharSequence name, Field repeatContext, Object owner, CharSequence value) {
        CharSequence validName = sanitize(name);
        return  var.containsKey(validName.toString()) ? validName
                : declare(name, repeatContext, owner, value);
    }

    public CharSequence declaration() {
        return var.values().stream().map(v -> v.declaration().toString()).collect(Collectors.joining());
    }

    public void remove(Object owner) {
        var.entrySet().removeIf(e -> e.getValue().owner.equals(owner));
    }

    /**
     * Every character not allowed in a Java identifier becomes '_', and an invalid first character
     * is replaced as well; for example, "2nd total" becomes "_nd_total". An empty name fails at
     * charAt(0).
     */
    private CharSequence sanitize(CharSequence name) {
        StringBuilder sb =  name.chars().map(c -> Character.isJavaIdentifierPart(c) ? c : '_').collect(StringBuilder::new, StringBuilder::appendCodePoint, StringBuilder::append);
        if(!Character.isJavaIdentifierStart(sb.charAt(0))) sb.replace(0, 1, "_");
        return sb;
    }

    private static class Variable {
        private CharSequence name;
        private Optional<Field> repeatContext;
        private Object owner;
        private Optional<CharSequence> value;

        public Variable(CharSequence name, Field repeatContext, Object owner, CharSequence value) {
            this.name = name;
            // The repeat context is kept only when that field repeats. A variable with such a
            // context and no initial value starts as the empty array "[]"; any other variable
            // without a value is declared with no initialiser.
            this.repeatContext = repeatContext == null ? Optional.empty() : Optional.ofNullable(repeatContext.repeating() ? repeatContext : null);
            this.owner = owner;
            if(value == null) {
                this.value = this.repeatContext.isPresent() ? Optional.of("[]") : Optional.empty();
            } else {
                this.value = Optional.of(value);
            }
        }

        /**
         * Renders a line such as "var total = 0;\n", or "var total;\n" when there is no value.
         */
        public CharSequence declaration() {
            StringBuilder result = new StringBuilder("var ").append(name);
            if(value.isPresent()) result.append(" = ").append(value.get().toString());
            return result.append(Statement.STMT_TERMINATOR);
        }
    }
}
