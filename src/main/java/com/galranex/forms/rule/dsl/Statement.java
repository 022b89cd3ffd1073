/*
 * Serves as the base for the rule DSL's code generators: its helpers turn fields and operands into
 * script source fragments such as property accesses, function calls, plain or parenthesised
 * operator chains, if blocks, for loops and ternaries. Field lookups go through the shared Fields
 * set. Repeating fields are addressed with an [i] index, so expressions built for them are meant
 * to sit inside a loop produced by iterate. Date, time and date-time comparisons are routed
 * through named helper functions held in two static maps, while other types use plain operators.
 * Context bundles the fields with fresh variable, directive and event holders for one generation
 * run.
 */
package com.galranex.forms.rule.dsl;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;
import java.util.Optional;
import java.util.stream.Collectors;

public class Statement {


    /**
     * Each of these fragments ends in a newline, so generated blocks and statements can be
     * concatenated directly.
     */
    public static final String GROUP_START = " {\n";
    public static final String GROUP_END = "}\n";
    public static final String STMT_TERMINATOR = ";\n";

    /**
     * Keyed by field type. A type absent from these maps makes the comparison helpers fall back to
     * a plain relational operator.
     */
    private static final Map<String, String> beforeFunctions = new HashMap<>();
    private static final Map<String, String> afterFunctions = new HashMap<>();

    static {
        beforeFunctions.put(Field.DATE, "obvefen.beforeDate");
        beforeFunctions.put(Field.TIME, "obvefen.beforeTime");
        beforeFunctions.put(Field.DATE_TIME, "obvefen.beforeDateTime");

        afterFunctions.put(Field.DATE, "obvefen.afterDate");
        afterFunctions.put(Field.TIME, "obvefen.afterTime");
        afterFunctions.put(Field.DATE_TIME, "obvefen.afterDateTime");
    }

    protected Fields fields;

    public Statement(Fields fields) {
        this.fields = fields;
    }

    public Optional<Field> repeatingField() {
        return fields.anyRepeatingField();
    }

    protected Field get(String fieldName) {
        return fields.get(fieldName);
    }

    /**
     * A repeating field is referenced as name[i]; for example, "items" becomes "items[i]". This
     * relies on an enclosing loop variable i, as declared by iterate. Other fields use the bare
     * name.
     */
    protected CharSequence fieldReference(Field field) {
        return field.repeating() ? anyInstance(field.name()) : field.name();
    }

    protected CharSequence anyInstance(CharSequence name) {
        return name + "[i]";
    }

    protected String type(String fieldName) {
        Field f = fields.get(fieldName.toString());
        return f.type();
    }

    /**
     * Arguments are joined with commas and no spaces; for example, function("f", "a", "b") gives
     * "f(a,b)".
     */
    protected StringBuilder function(CharSequence name, CharSequence... argument) {
        return new StringBuilder(name).append("(").append(String.join(",", argument)).append(")");
    }

    /**
     * This overload produces the same shape using each operand's value text.
     */
    protected CharSequence function(CharSequence name, Operand... operands) {
        return name + Arrays.stream(operands).map(op -> op.value).collect(Collectors.joining(",", "(", ")"));
    }

    /**
     * Each operand is parenthesised before joining, so join("&&", a, b) gives "(a) && (b)" and
     * operator precedence inside an operand cannot leak out. infix below joins without the
     * parentheses.
     */
    protected CharSequence join(CharSequence operator, Operand... operands) {
        return Arrays.stream(operands).map(op -> group(op.value)).collect(Collectors.joining(" " + operator + " "));
    }

    protected CharSequence group(CharSequence argument) {
        return "(" + argument + ")";
    }

    protected CharSequence infix(CharSequence operator, Operand... operands) {
        return Arrays.stream(operands).map(op -> op.value).collect(Collectors.joining(" " + operator + " "));
    }

    protected CharSequence infix(CharSequence operator, CharSequence... operands) {
        return String.join(" " + operator + " ", operands);
    }

    /**
     * Goes through fieldReference, so a repeating field yields name[i].prop.
     */
    protected StringBuilder property(Field field, CharSequence propertyName) {
        return property(fieldReference(field), propertyName);
    }

    protected StringBuilder property(CharSequence field, CharSequence propertyName) {
        return new StringBuilder(field).append(".").append(propertyName);
    }

    /**
     * Boolean fields not defined by the schema read element [0] of their value: "flag.value[0]",
     * or "flag[i].value[0]" when repeating.
     */
    protected CharSequence getValue(Field field) {
        return field.isBoolean() && !field.fromSchema() ? value(field) + "[0]" : value(field);
    }

    /**
     * Unlike value(), this uses the bare field name even for repeating fields. It appends [0] only
     * for non-schema booleans that do not repeat.
     */
    protected CharSequence valueArgument(Field field) {
        StringBuilder result = property(field.name(), "value");
        if (field.isBoolean() && !field.fromSchema() && !field.repeating()) result.append("[0]");
        return result;
    }

    protected CharSequence value(Field field) {
        return property(field, "value");
    }

    protected StringBuilder required(Field field) {
        return property(field, "required");
    }

    protected StringBuilder editable(Field field) {
        return property(field, "enabled");
    }

    protected StringBuilder valid(Field field) {
        return property(field, "valid");
    }

    protected StringBuilder expanded(Field field) {
        return property(field, "expanded");
    }

    protected StringBuilder selected(Field field) {
        return property(field, "selected");
    }

    protected StringBuilder deletable(Field field) {
        return property(field, "deletable");
    }

    /**
     * Throws IllegalArgumentException for a field without options instead of emitting a reference
     * to a property that does not exist.
     */
    protected StringBuilder options(Field field) {
        if(!field.hasOptions()) throw new IllegalArgumentException(field + " has no options");
        return property(field, "options");
    }

    protected StringBuilder clicked(Field field) {
        return property(field, "clicked");
    }

    /**
     * Builds a filled or empty test. Booleans go to booleanHasValue. Multi-valued fields need a
     * truthy value with a non-zero length, giving "v && v.length". Uploads use the array-or-scalar
     * check, and every other type tests plain truthiness. The filled case is wrapped as
     * Boolean(...) and the empty case as !(...).
     */
    protected CharSequence hasValue(Operand operand, boolean hasValue) {
        Field field = operand.field();
        CharSequence value = operand.value;
        CharSequence result = value;
        if(field.isBoolean()) {
            return booleanHasValue(field, value, hasValue);
        }
        if(field.isMultiValued()) {
            result = infix("&&", value, value + ".length");
        } else if(Field.UPLOAD.equals(field.type())) {
            result = singleOrMultivalued(value);
        }
        return hasValue ? function("Boolean", result) : negate(result);
    }

    /**
     * Schema booleans are compared with true and other booleans with the string 'true'. For
     * example, an empty check on a non-schema field x gives "x !== 'true'".
     */
    protected CharSequence booleanHasValue(Field field, CharSequence value, boolean hasValue) {
        String operator = hasValue ? "===" : "!==";
        return field.fromSchema() ? infix(operator, value, "true") : infix(operator, value, "'true'");
    }

    /**
     * An upload value may be either an array of values or a single scalar value, so the check
     * accepts a non-empty array as well as a non-array truthy value.
     */
    private CharSequence singleOrMultivalued(CharSequence value) {
       return infix("||",
                infix("&&",
                        infix("===", value + ".constructor", "Array"),
                        value + ".length"),
                infix("&&",
                        infix("!==", value + ".constructor", "Array"),
                        value));
    }
    
    /**
     * An operand bound to a field uses that field's options property; a literal operand is used
     * exactly as given.
     */
    protected CharSequence options(Operand operand) {
        return operand.field.isPresent() ? options(operand.field()) : operand.value;
    }

    protected CharSequence negate(CharSequence value) {
        return "!(" + value + ")";
    }

    /**
     * These repeat-instance events are read from the field's enclosing repeat field, not from the
     * field itself. A field outside any repeat throws IllegalArgumentException.
     */
    protected CharSequence instanceAdded(Field field) {
        return property(repeatField(field), "itemAdded");
    }

    protected CharSequence instanceRemoved(Field field) {
        return property(repeatField(field), "itemRemoved");
    }

    protected CharSequence instanceIndex(Field field) {
        return property(repeatField(field), "itemIndex");
    }

    private Field repeatField(Field field) {
        return field.repeatField().orElseThrow(() -> new IllegalArgumentException(field + " has no repeat context"));
    }

    protected StringBuilder when(CharSequence condition) {
        return new StringBuilder("if (").append(condition).append(")").append(GROUP_START);
    }

    protected StringBuilder ternary(CharSequence condition, CharSequence trueAction, CharSequence falseAction) {
        return new StringBuilder(condition).append(" ? ").append(trueAction).append(" : ").append(falseAction);
    }

    /**
     * Loops i from 0 up to the field's value length. For example, "items" gives "for (let i=0; i <
     * items.value.length; i++) {".
     */
    protected StringBuilder iterate(Field field) {
        return iterate("0", instances(field));
    }

    protected StringBuilder iterate(CharSequence startIndex, CharSequence endIndex) {
        return new StringBuilder("for (let i=").append(startIndex).append("; i < ").append(endIndex).append("; i++)").append(GROUP_START);
    }

    protected StringBuilder instances(Field field) {
        return new StringBuilder(field.name()).append(".value.length");
    }

    protected CharSequence after(Operand lhs, Operand rhs) {
        // Date, time and date-time comparisons call helper functions, and the right-hand operand
        // goes first. For example, "a after b" on dates becomes obvefen.afterDate(b,a). Other types
        // fall back to a plain infix operator.
        String fn = afterFunctions.get(lhs.type);
        return fn == null  ? infix(">", lhs, rhs) : function(fn, rhs.value, lhs.value);
    }

    /**
     * When a helper exists, the after helper is negated with the same right-first argument order.
     * Without one, the plain operator is <=.
     */
    protected CharSequence notAfter(Operand lhs, Operand rhs) {
        String fn = afterFunctions.get(lhs.type);
        return fn == null  ? infix("<=", lhs, rhs) : negate(function(fn, rhs.value, lhs.value));
    }

    /**
     * Uses the same right-first argument order as after, so "a before b" on times becomes
     * obvefen.beforeTime(b,a).
     */
    protected CharSequence before(Operand lhs, Operand rhs) {
        String fn = beforeFunctions.get(lhs.type);
        return fn == null  ? infix("<", lhs, rhs) : function(fn, rhs.value, lhs.value);
    }

    protected CharSequence notBefore(Operand lhs, Operand rhs) {
        String fn = beforeFunctions.get(lhs.type);
        return fn == null  ? infix(">=", lhs, rhs) : negate(function(fn, rhs.value, lhs.value));
    }

    /**
     * Produces a script expression rather than a literal. At run time it concatenates the constant
     * path segments with the tn.id, user.id, app.id and form.id parameters read through
     * _data.getParameter.
     */
    protected StringBuilder baseUrl() {
        return new StringBuilder("'/obvefen/web/tn/'")
                .append("+_data.getParameter('tn.id')")
                .append("+'/user/'")
                .append("+_data.getParameter('user.id')")
                .append("+'/app/'")
                .append("+_data.getParameter('app.id')")
                .append("+'/form/'")
                .append("+_data.getParameter('form.id')");
    }

    /**
     * The Fields object is the caller's, but each Context creates new variable, directive and
     * event holders. Declarations made through one Context are therefore not seen through another.
     */
    protected static class Context {
        public final Fields fields;
        public final Variables variables;
        public final Directives directives;
        public final Events events;

        public Context(Fields fields) {
            this.fields = fields;
            variables = new Variables();
            directives = new Directives();
            events = new Events();
        }
    }
}
