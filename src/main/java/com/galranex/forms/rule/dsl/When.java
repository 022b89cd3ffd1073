/*
 * Compiles a JSON condition in the rule DSL into a script boolean expression, adding step, click
 * and validity tests to the comparisons inherited from Expression. Static tables list each
 * operator code with its label and arity, and which codes each field type accepts; the fields(...)
 * helpers offer only fields whose type has an entry there. Each constructor parses its JSON once
 * and appends the result, so getResult returns the final expression while getBody joins any
 * earlier results. The form and flow constructors mark the instance as a precondition, which
 * changes how boolean fields are tested.
 */
package com.galranex.forms.rule.dsl;

import com.galranex.forms.flow.type.FlowType;
import com.galranex.forms.form.type.FormType;

import java.util.Set;
import java.util.stream.Collectors;
import java.util.stream.IntStream;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class When extends Expression {
    private static final String STEP = "step";
    private static final String IS_CLICKED = "iclk";
    protected static final String IS_VALID = "ivld";
    protected static final String IS_INVALID = "invl";
    /**
     * Each entry is an object with value, label and arity. The arity is 1 for unary tests such as
     * "is filled" and 2 for comparisons, and entries keep their declaration order.
     */
    public static final JSONArray operators = new JSONArray();
    /**
     * Maps a field type, or the step pseudo-type, to the operator codes it allows. Dropdown and
     * radio share the text list, and money, quantity and number use the igt/ilt family rather than
     * gt/lt.
     */
    public static final JSONObject typeOperators;

    /**
     * Rethrows JSONException unchecked so the method can be called from the static initialisers.
     */
    private static void addFn(String value, String label, Integer arity) {
        try {
            operators.put(new JSONObject().put("value", value).put("label", label).put("arity", arity));
        } catch (JSONException e) {
            throw new IllegalArgumentException(e);
        }
    }

    static {
        addFn("eq", "is", 2);
        addFn("ne", "is not", 2);
        addFn("gt", "is after", 2);
        addFn("lt", "is before", 2);
        addFn("igt", "is more than", 2);
        addFn("ilt", "is less than", 2);
        addFn("le", "is on or before", 2);
        addFn("ge", "is on or after", 2);
        addFn("ile", "is equal or less than", 2);
        addFn("ige", "is equal or more than", 2);
        addFn("ifil", "is filled", 1);
        addFn("iclr", "is empty", 1);
        addFn(IS_CLICKED, "is clicked", 1);
        addFn(IS_VALID, "is valid", 1);
        addFn(IS_INVALID, "is invalid", 1);
        addFn("itsw", "starts with", 2);
        addFn("itew", "ends with", 2);
        addFn("itcn", "contains", 2);
    }

    static {
        typeOperators = new JSONObject();
        try {
            JSONArray textOperators = new JSONArray().put("ifil").put("iclr").put("eq").put("ne").put(IS_VALID).put(IS_INVALID).put("itsw").put("itew").put("itcn");
            JSONArray valueOperators =  new JSONArray().put("ifil").put("iclr").put("eq").put("ne").put("gt").put("lt").put("le").put("ge").put(IS_VALID).put(IS_INVALID);
            JSONArray valueOperators2 =  new JSONArray().put("ifil").put("iclr").put("eq").put("ne").put("igt").put("ilt").put("ile").put("ige").put(IS_VALID).put(IS_INVALID);

            typeOperators.put(Field.TEXT, textOperators);
            typeOperators.put(Field.PASSWORD, textOperators);
            typeOperators.put(Field.TEXT_AREA, textOperators);
            typeOperators.put(Field.EMAIL, textOperators);
            typeOperators.put(Field.PHONE, textOperators);

            typeOperators.put(Field.DATE, valueOperators );
            typeOperators.put(Field.DATE_TIME, valueOperators);
            typeOperators.put(Field.TIME, valueOperators);

            typeOperators.put(Field.MONEY, valueOperators2);
            typeOperators.put(Field.QUANTITY, valueOperators2);
            typeOperators.put(Field.NUMBER, valueOperators2);

            typeOperators.put(STEP, new JSONArray().put("eq").put("ne").put("le").put("ge"));

            typeOperators.put(Field.SIGNATURE, new JSONArray().put("ifil").put("iclr").put(IS_VALID).put(IS_INVALID));
            typeOperators.put(Field.BOOLEAN_CHECKBOX, new JSONArray().put("ifil").put("iclr"));
            typeOperators.put(Field.CHECKBOX, new JSONArray().put("ifil").put("iclr").put("eq").put("ne").put(IS_VALID).put(IS_INVALID).put("itcn"));
            typeOperators.put(Field.DROPDOWN, textOperators);
            typeOperators.put(Field.RADIO, textOperators);
            typeOperators.put(Field.COMBOBOX, new JSONArray().put("ifil").put("iclr"));
            typeOperators.put(Field.UPLOAD, new JSONArray().put("ifil").put("iclr"));
            typeOperators.put(Field.TRIGGER, new JSONArray().put(IS_CLICKED));

        } catch (JSONException e) {
            throw new IllegalArgumentException(e);
        }
    }

    /**
     * Includes form fields of every type listed in typeOperators, repeating fields too.
     * preConditionFields and the flow variant exclude repeating fields.
     */
    public static Set<Field> fields(FormType ft) {
        return Field.all(ft, t-> typeOperators.has(t));
    }

    public static Set<Field> preConditionFields(FormType ft) {
        return Field.allNonRepeating(ft, t-> typeOperators.has(t));
    }

    public static Set<Field> fields(FlowType ft) {
        return Field.allNonRepeating(ft, t-> typeOperators.has(t));
    }

    /**
     * Only the form and flow constructors set this; the Context constructor leaves it false.
     */
    private boolean preCondition = false;

    /**
     * Shares the context's variables, directives and events but wraps its fields in a new Fields
     * object, and no precondition mode is set.
     */
    public When(Statement.Context context, JSONObject when) throws JSONException {
        super(new Fields(context.fields), context.variables, context.directives, context.events, null);
        results.add(parse(when));
    }

    public When(FormType ft, JSONObject when) throws JSONException {
        super(new Fields(ft));
        preCondition = true;
        results.add(parse(when));
    }

    public When(FlowType ft, JSONObject when) throws JSONException {
        super(new Fields(ft));
        preCondition = true;
        results.add(parse(when));
    }

    /**
     * Joins all results except the last with newlines. With a single result the body is empty.
     */
    public CharSequence getBody() {
       return IntStream.range(0, results.size() -1).mapToObj(i -> results.get(i).value).collect(Collectors.joining("\n"));
    }

    public Result getResult() {
        return results.get(results.size() - 1);
    }

    @Override
    protected Operand parseArg(JSONObject arg, Fields refs) throws JSONException {
        // Any argument object that has a "step" key becomes a step operand, whatever the key's
        // value. The operand has type "step" and value "current", and the step(...) check below
        // recognises it by that type.
        if(arg.has(STEP)) {
            return new Operand(STEP, "current", null);
        }
        return super.parseArg(arg, refs);
    }

    @Override
    protected Operand parseFunction(String fn, Operand[] args, Fields refs) throws JSONException {
        // The three codes handled here yield an operand typed as a boolean checkbox, so they
        // combine like other boolean values; every other code is passed on to Expression.
        CharSequence text = null;
        switch (fn) {
            case IS_CLICKED:
                text = clicked(args[0].field());
                break;
            case IS_VALID:
                text = valid(args[0].field());
                break;
            case IS_INVALID:
                text = negate(valid(args[0].field()));
                break;
            default:
                return super.parseFunction(fn, args, refs);
        }
        return new Operand(Field.BOOLEAN_CHECKBOX, text, repeating(fn, args));
    }

    @Override
    protected CharSequence notEquals(Operand lhs, Operand rhs) {
        // When the left side is the step operand, comparisons become obvefen.step.* calls on the
        // right-hand value only.
        return step(lhs) ? negate(function("obvefen.step.on", rhs.value)) : super.notEquals(lhs, rhs);
    }

    /**
     * With a step left side, the step name is passed alone; a right value of 'review' gives
     * obvefen.step.on('review'). Together, eq, ne, le and ge here match the four codes
     * typeOperators allows for step.
     */
    @Override
    protected CharSequence equals(Operand lhs, Operand rhs) {
        return step(lhs) ? function("obvefen.step.on", rhs.value)  : super.equals(lhs, rhs);
    }

    /**
     * "Is on or after" a step is expressed as not before it: !obvefen.step.before(x). The override
     * below likewise turns "on or before" into !obvefen.step.after(x).
     */
    @Override
    protected CharSequence notBefore(Operand lhs, Operand rhs) {
        return step(lhs)  ? negate(function("obvefen.step.before", rhs.value)) : super.notBefore(lhs, rhs);
    }

    @Override
    protected CharSequence notAfter(Operand lhs, Operand rhs) {
        if(step(lhs)) return negate(function("obvefen.step.after", rhs.value));
        return super.notAfter(lhs, rhs);
    }

    /**
     * In precondition mode, a boolean test reads the field's value property as truthy, so filled
     * gives "flag.value" and empty gives "!(flag.value)". In this mode the passed value text is
     * ignored.
     */
    @Override
    protected CharSequence booleanHasValue(Field field, CharSequence value, boolean hasValue) {
        if(preCondition) {
            return hasValue ? value(field) : negate(value(field));
        }
        return super.booleanHasValue(field, value, hasValue);
    }

    private boolean step(Operand lhs)  {
        return STEP.equals(lhs.type);
    }
}
