/*
 * Turns a JSON expression tree, where each node has an "fn" code and an "args" array of nested
 * nodes or leaf arguments, into an Operand that carries generated JavaScript text, a result type
 * and an optional repeating field. A static table maps each operator code to its label, arity,
 * infix flag, result type and category, and operators() exposes that table. parse walks the tree
 * depth-first, and parseFunction picks the text for each code using the builder helpers it
 * inherits. Aggregates over repeating fields and user lookups also add setup statements to
 * results, declare variables and register events, so those paths need the five-argument
 * constructor.
 */
package com.galranex.forms.rule.dsl;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Expression parser building a list of Operands, each representing
 * the outcome of an expression or a query.
 */
public class Expression extends Statement {

    /**
     * Every registered operator falls into one of these groups: MAP builds a value, REDUCE
     * aggregates, FILTER yields a boolean, and QUERY reads user data.
     */
    public enum Category {MAP, REDUCE, FILTER, QUERY}

    /**
     * These codes are the "fn" keys read from expression JSON. ile, ige, ilt and igt are never
     * passed to addFn, so they have no table entry; parseFunction accepts them as aliases of le,
     * ge, lt and gt.
     */
    protected static final String IS = "eq";
    protected static final String IS_NOT = "ne";
    protected static final String IS_FILLED = "ifil";
    protected static final String IS_CLEARED = "iclr";
    protected static final String OR = "or";
    protected static final String AND = "and";
    protected static final String NOT_AFTER = "le";
    protected static final String NOT_MORE = "ile";
    protected static final String NOT_BEFORE = "ge";
    protected static final String NOT_LESSER = "ige";
    protected static final String BEFORE = "lt";
    protected static final String IS_LESSER = "ilt";
    protected static final String AFTER = "gt";
    protected static final String IS_MORE = "igt";
    protected static final String STARTS_WITH = "itsw";
    protected static final String ENDS_WITH = "itew";
    protected static final String CONTAINS = "itcn";

    private static final String ADD = "+";
    private static final String SUBTRACT = "-";
    private static final String MULTIPLY = "*";
    private static final String DIVIDE = "/";

    private static final String CONCAT = "fcnc";

    private static final String SUM = "fsum";
    private static final String AVG = "favg";
    private static final String MIN = "fmin";
    private static final String MAX = "fmax";
    private static final String COUNT = "fcnt";

    private static final String SUM_IF = "fsmi";
    private static final String AVG_IF = "favi";
    private static final String MIN_IF = "fmni";
    private static final String MAX_IF = "fmxi";
    private static final String COUNT_IF = "fcni";

    private static final String DATE = "fdat";
    private static final String TODAY = "fcda";
    private static final String TIME = "ftim";
    private static final String TIME_OF_DAY = "fcti";
    private static final String DATE_TIME = "fdtm";
    private static final String NOW = "fcdt";

    private static final String YEAR = "fyer";
    private static final String MONTH = "fmon";
    private static final String DAY = "fday";
    private static final String HOUR = "fhur";
    private static final String MINUTE = "fmnu";

    private static final String YEARS_BETWEEN = "fybw";
    private static final String MONTHS_BETWEEN = "fmbw";
    private static final String DAYS_BETWEEN = "fdbw";

    private static final String USER_DETAIL = "fusr";
    private static final String USER_ID = "fuid";
    private static final String USER_FIRST_NAME = "fufn";
    private static final String USER_LAST_NAME = "fuln";
    private static final String USER_FULL_NAME = "funm";
    private static final String USER_EMAIL = "fuem";
    private static final String USER_MANAGER = "furt";

    private static final String TEXT_BEFORE = "ftbf";
    private static final String TEXT_AFTER = "ftba";
    private static final String TEXT_BETWEEN = "ftbw";

    private static final String ROUND = "frnd";
    private static final String TRUNCATE = "ftnc";

    /**
     * For these codes parse gives the arguments their own Fields, and repeating drops the repeat
     * context, so the aggregated result is not tied to any single instance.
     */
    private static final List<String> reducers = Arrays.asList(SUM, AVG, MIN, MAX, COUNT,
        SUM_IF, AVG_IF, MIN_IF, MAX_IF, COUNT_IF);

    /**
     * Holds the definitions filled by the static block below. expression() reads the result type
     * from here and variable() reads the label, so a code that parseFunction hands to them must
     * have an entry.
     */
    private static final Map<String, JSONObject> operators = new HashMap<>();

    /**
     * Stores one operator definition as JSON under its code. A later call with the same code would
     * replace the earlier entry.
     */
    private static void addFn(String value, String label, Integer arity, boolean infix, String type,
        Category category) {
        try {
            operators.put(value, new JSONObject().put("value", value)
                .put("label", label)
                .put("arity", arity)
                .put("infix", infix)
                .put("type", type)
                .put("category", category)
            );
        } catch (JSONException e) {
            // The checked JSONException is rethrown unchecked, so the static initialiser does not
            // have to declare it.
            throw new IllegalArgumentException(e);
        }
    }

    static {
        //numeric operations
        addFn(ADD, ADD, 10, true, Field.NUMBER, Category.MAP);
        addFn(SUBTRACT, SUBTRACT, 10, true, Field.NUMBER, Category.MAP);
        addFn(MULTIPLY, MULTIPLY, 10, true, Field.NUMBER, Category.MAP);
        addFn(DIVIDE, DIVIDE, 10, true, Field.NUMBER, Category.MAP);
        // The text join is registered with label "+", the same label as numeric addition, but its
        // result type is TEXT.
        addFn(CONCAT, ADD, 10, true, Field.TEXT, Category.MAP);
        addFn(ROUND, "round", 2, false, Field.NUMBER, Category.MAP);
        addFn(TRUNCATE, "truncate", 1, false, Field.QUANTITY, Category.MAP);

        //date and time operations
        addFn(TODAY, "today", 0, false, Field.DATE, Category.MAP);
        addFn(DATE, "date", 3, false, Field.DATE, Category.MAP);
        addFn(TIME, "time", 2, false, Field.TIME, Category.MAP);
        addFn(TIME_OF_DAY, "timeofday", 0, false, Field.TIME, Category.MAP);
        addFn(DATE_TIME, "datetime", 5, false, Field.DATE_TIME, Category.MAP);
        addFn(NOW, "now", 0, false, Field.DATE_TIME, Category.MAP);

        addFn(YEAR, "year", 1, false, Field.QUANTITY, Category.MAP);
        addFn(MONTH, "month", 1, false, Field.QUANTITY, Category.MAP);
        addFn(DAY, "day", 1, false, Field.QUANTITY, Category.MAP);
        addFn(HOUR, "hour", 1, false, Field.QUANTITY, Category.MAP);
        addFn(MINUTE, "minute", 1, false, Field.QUANTITY, Category.MAP);

        addFn(YEARS_BETWEEN, "yearsBetween", 2, false, Field.QUANTITY, Category.MAP);
        addFn(MONTHS_BETWEEN, "monthsBetween", 2, false, Field.QUANTITY, Category.MAP);
        addFn(DAYS_BETWEEN, "daysBetween", 2, false, Field.QUANTITY, Category.MAP);

        //extract substring after/before or between text
        addFn(TEXT_BEFORE, "textBefore", 2, false, Field.TEXT, Category.MAP);
        addFn(TEXT_AFTER, "textAfter", 2, false, Field.TEXT, Category.MAP);
        addFn(TEXT_BETWEEN, "textBetween", 3, false, Field.TEXT, Category.MAP);

        //logic operations
        addFn(AND, "and", 2, true, Field.BOOLEAN_CHECKBOX, Category.FILTER);
        addFn(OR, "or", 2, true, Field.BOOLEAN_CHECKBOX, Category.FILTER);

        //equality and comparison
        addFn(IS, "==", 2, true, Field.BOOLEAN_CHECKBOX, Category.FILTER);
        addFn(IS_NOT, "!=", 2, true, Field.BOOLEAN_CHECKBOX, Category.FILTER);
        addFn(AFTER, ">", 2, true, Field.BOOLEAN_CHECKBOX, Category.FILTER);
        addFn(NOT_AFTER, "<=", 2, true, Field.BOOLEAN_CHECKBOX, Category.FILTER);
        addFn(BEFORE, "<", 2, true, Field.BOOLEAN_CHECKBOX, Category.FILTER);
        addFn(NOT_BEFORE, ">=", 2, true, Field.BOOLEAN_CHECKBOX, Category.FILTER);

        //empty values
        addFn(IS_FILLED, "isFilled", 1, false, Field.BOOLEAN_CHECKBOX, Category.FILTER);
        addFn(IS_CLEARED, "isEmpty", 1, false, Field.BOOLEAN_CHECKBOX, Category.FILTER);

        //partial equality on text fields
        addFn(STARTS_WITH, "textStartsWith", 2, false, Field.BOOLEAN_CHECKBOX, Category.FILTER);
        addFn(ENDS_WITH, "textEndsWith", 2, false, Field.BOOLEAN_CHECKBOX, Category.FILTER);
        addFn(CONTAINS, "textContains", 2, false, Field.BOOLEAN_CHECKBOX, Category.FILTER);

        //find user properties
        //access referenced user properties
        addFn(USER_DETAIL, "userDetail", 1, false, Field.TEXT, Category.QUERY);
        //shortcuts to user properties
        addFn(USER_ID, "userID", 1, false, Field.TEXT, Category.QUERY);
        addFn(USER_FIRST_NAME, "userFirstName", 1, false, Field.TEXT, Category.QUERY);
        addFn(USER_LAST_NAME, "userLastName", 1, false, Field.TEXT, Category.QUERY);
        addFn(USER_FULL_NAME, "userFullName", 1, false, Field.TEXT, Category.QUERY);
        addFn(USER_EMAIL, "userEmail", 1, false, Field.EMAIL, Category.QUERY);
        addFn(USER_MANAGER, "userManagerID", 1, false, Field.TEXT, Category.QUERY);

        //aggregate values
        addFn(SUM, "sum", 10, false, Field.NUMBER, Category.REDUCE);
        addFn(AVG, "average", 10, false, Field.NUMBER, Category.REDUCE);
        addFn(MIN, "minimum", 10, false, Field.NUMBER, Category.REDUCE);
        addFn(MAX, "maximum", 10, false, Field.NUMBER, Category.REDUCE);
        addFn(COUNT, "count", 10, false, Field.QUANTITY, Category.REDUCE);

        addFn(SUM_IF, "sumIf", 2, false, Field.NUMBER, Category.REDUCE);
        addFn(AVG_IF, "averageIf", 2, false, Field.NUMBER, Category.REDUCE);
        addFn(MIN_IF, "minimumIf", 2, false, Field.NUMBER, Category.REDUCE);
        addFn(MAX_IF, "maximumIf", 2, false, Field.NUMBER, Category.REDUCE);
        addFn(COUNT_IF, "countIf", 2, false, Field.QUANTITY, Category.REDUCE);
    }

    /**
     * Returns every registered definition. The order comes from the HashMap and is not fixed.
     */
    public static JSONArray operators() {
        return new JSONArray(operators.values());
    }

    /**
     * Used by variable() to prefix generated variable names, for example "sum" for fsum.
     */
    private String getOperatorLabel(String value) {
        try {
            return operators.get(value).getString("label");
        } catch (JSONException e) {
            throw new IllegalArgumentException(e);
        }
    }

    /**
     * Setup statements produced while parsing, such as loops and variable assignments, each with
     * an optional repeat context. The expression text that parse returns reads variables that only
     * these statements assign.
     */
    protected final List<Result> results = new ArrayList<>(1);
    /**
     * These four collaborators are set only by the five-argument constructor. With the
     * one-argument constructor they stay null.
     */
    protected Variables variables;
    protected Directives directives;
    protected Events events;
    protected Records records;

    public Expression(Fields fields) {
        super(fields);
    }

    public Expression(Fields fields, Variables variables, Directives directives,
        Events events, Records mappers) throws JSONException {
        this(fields);
        this.variables = variables;
        this.directives = directives;
        this.events = events;
        this.records = mappers;
    }

    protected Operand parse(JSONObject expression) throws JSONException {
        return parse(expression, fields);
    }

    /**
     * A reducer swaps refs for a fresh Fields built from this statement's fields, and every field
     * under its arguments is resolved through that copy. eventDependency later asks the copy for
     * its repeatingFields. A reducer nested deeper builds its own copy from fields again, not from
     * the outer refs.
     */
    private Operand parse(JSONObject expression, Fields refs) throws JSONException {
        String fn = expression.getString("fn");
        if (reducers.contains(fn)) {
            refs = new Fields(fields);
        }
        Operand[] args = parseArgs(expression, refs);
        return parseFunction(fn, args, refs);
    }

    /**
     * When there is no "args" array the result is an empty array, which is what the zero-argument
     * codes such as today and now receive. An argument that has "fn" recurses with the same refs,
     * and any other argument is a leaf.
     */
    private Operand[] parseArgs(JSONObject expression, Fields refs) throws JSONException {
        JSONArray args = expression.optJSONArray("args");
        if (args == null) {
            return new Operand[0];
        }
        Operand[] result = new Operand[args.length()];
        for (int i = 0; i < args.length(); i++) {
            JSONObject arg = args.getJSONObject(i);
            if (arg.has("fn")) {
                result[i] = parse(arg, refs);
            } else {
                result[i] = parseArg(arg, refs);
            }
        }
        return result;
    }

    /**
     * A leaf is checked in order: a literal "value", then a "values" string (taken as a checkbox
     * value with no repeat context), then a "field" name resolved through refs with its current
     * value from getValue. An object with none of these keys throws.
     */
    protected Operand parseArg(JSONObject arg, Fields refs) throws JSONException {
        if (arg.has("value")) {
            return Operand.literal(arg.get("value"));
        } else if (arg.has("values")) {
            return new Operand(Field.CHECKBOX, arg.getString("values"), null);
        } else if (arg.has("field")) {
            String fieldName = arg.getString("field");
            Field field = refs.get(fieldName);
            return Operand.field(field, getValue(field));
        } else {
            throw new IllegalArgumentException("Missing argument in " + arg);
        }
    }

    /**
     * Each case builds the expression text and then wraps it with expression(), which supplies the
     * registered result type and the repeat context. The aliases pass their canonical code so that
     * the type lookup finds a table entry. Aggregates delegate to the helpers further down, which
     * may also append setup statements to results.
     */
    protected Operand parseFunction(String fn, Operand[] args, Fields refs)
        throws JSONException {
        switch (fn) {
        case ADD:
        case SUBTRACT:
        case MULTIPLY:
        case DIVIDE:
            // Arithmetic is grouped so that it stays one unit when it is embedded in a larger
            // expression.
            return expression(fn, group(infix(fn, args)), args);
        // Rounds to a given number of decimal places by shifting the exponent through string
        // concatenation. For 1.005 and 2 this builds "1.005e2", which Math.round turns from 100.5
        // into 101; "101e-2" then converts back to 1.01.
        case ROUND:
            return expression(fn, function("Number",
                infix(
                    ADD,
                    function("Math.round",
                        infix(
                            ADD,
                            args[0].value, "'e'", args[1].value)),
                    "'e-'",
                    args[1].value)), args);
        case TRUNCATE:
            return expression(fn, function("Math.trunc", args[0].value), args);
        case CONCAT:
            return expression(fn, infix(ADD, args), args);
        case AFTER:
        case IS_MORE:
            // IS_MORE falls through to here and is recorded under AFTER, because IS_MORE itself
            // has no table entry.
            return expression(AFTER, after(args[0], args[1]), args);
        case BEFORE:
        case IS_LESSER:
            return expression(BEFORE, before(args[0], args[1]), args);
        case IS:
            // equals chooses between a boolean check, strict equality and a multi-value
            // comparison, depending on the operand types.
            return expression(fn, equals(args[0], args[1]), args);
        case IS_NOT:
            return expression(fn, notEquals(args[0], args[1]), args);
        case NOT_BEFORE:
        case NOT_LESSER:
            return expression(NOT_BEFORE, notBefore(args[0], args[1]), args);
        case NOT_AFTER:
        case NOT_MORE:
            return expression(NOT_AFTER, notAfter(args[0], args[1]), args);
        case IS_FILLED:
            return expression(fn, hasValue(args[0], true), args);
        case IS_CLEARED:
            return expression(fn, hasValue(args[0], false), args);
        case STARTS_WITH:
            // The FILTER form joins the value with && first, so an empty value gives a falsy
            // result instead of a method call on it.
            return expression(fn, applyNullSafe(args[0], "startsWith",
                Category.FILTER, args[1].value), args);
        case ENDS_WITH:
            return expression(fn, applyNullSafe(args[0], "endsWith",
                Category.FILTER, args[1].value), args);
        case CONTAINS:
            // Contains is written as the value && value.indexOf(text) >= 0. An index of 0, a match
            // at the very start, still counts as true.
            return expression(fn, infix("&&", args[0].value,
                infix(">=", apply(args[0], "indexOf", args[1].value), "0")), args);
        case AND:
            // AND and OR join every argument, not only two, with the JavaScript operator.
            return expression(fn, join("&&", args), args);
        case OR:
            return expression(fn, join("||", args), args);
        case TODAY:
            return expression(fn, "obvefen.currentDate()", args);
        case NOW:
            return expression(fn, "obvefen.now()", args);
        case TIME_OF_DAY:
            return expression(fn, "obvefen.currentTime()", args);
        case DATE:
            return expression(fn, function("obvefen.date", args), args);
        case TIME:
            return expression(fn, function("obvefen.time", args), args);
        case DATE_TIME:
            return expression(fn, function("obvefen.dateTime", args), args);
        // The substr offsets read positions in the value's text: year at 0 for 4 characters, month
        // at 5 for 2, and day at 8 for 2, which assumes year-month-day order with one-character
        // separators.
        case YEAR:
            return expression(fn, applyNullSafe(args[0], "substr",
                Category.MAP, "0", "4"), args);
        case MONTH:
            return expression(fn, applyNullSafe(args[0], "substr",
                Category.MAP, "5", "2"), args);
        case DAY:
            return expression(fn, applyNullSafe(args[0], "substr",
                Category.MAP, "8", "2"), args);
        // A date-time keeps its hour at offset 11 and its minute at offset 14. A plain time value
        // keeps them at offsets 0 and 3.
        case HOUR:
            return expression(fn, Field.DATE_TIME.equals(args[0].type) ?
                applyNullSafe(args[0], "substr", Category.MAP, "11", "2") :
                applyNullSafe(args[0], "substr", Category.MAP, "0", "2"), args);
        case MINUTE:
            return expression(fn, Field.DATE_TIME.equals(args[0].type) ?
                applyNullSafe(args[0], "substr", Category.MAP, "14", "2") :
                applyNullSafe(args[0], "substr", Category.MAP, "3", "2"), args);
        case YEARS_BETWEEN:
            return expression(fn, function("obvefen.yearsBetween", args), args);
        case MONTHS_BETWEEN:
            return expression(fn, function("obvefen.monthsBetween", args), args);
        case DAYS_BETWEEN:
            return expression(fn, function("obvefen.daysBetween", args), args);
        case USER_DETAIL:
            // The argument is read as the name of a subject parameter, prefixed with "subject.".
            return expression(fn, dataParameter(args[0].prependLiteralText("subject.")), args);
        case USER_ID:
            return userDetail(fn, args, "id", "id");
        case USER_FIRST_NAME:
            return userDetail(fn, args, "first.name", "firstName");
        case USER_LAST_NAME:
            return userDetail(fn, args, "last.name", "lastName");
        // userDetail is called twice with the same argument. The second call finds the variable
        // registered by the first through records, so only one userDetails assignment is added to
        // results.
        case USER_FULL_NAME:
            return expression(fn, infix(
                ADD,
                userDetail(fn, args, "first.name", "firstName"),
                Operand.literal(" "),
                userDetail(fn, args, "last.name", "lastName")), args);
        case USER_EMAIL:
            return userDetail(fn, args, "email", "email");
        case USER_MANAGER:
            return userDetail(fn, args, "reports.to", "reportsTo");
        case TEXT_BEFORE:
            // JavaScript substr takes a start and a length, so substr(0, indexOf(text)) returns
            // the text before the first occurrence.
            return expression(fn, applyNullSafe(args[0], "substr",
                Category.MAP, "0", apply(args[0], "indexOf", args[1].value)), args);
        case TEXT_AFTER:
            return expression(fn, function("obvefen.textAfter", args), args);
        case TEXT_BETWEEN:
            return expression(fn, function("obvefen.textBetween", args), args);
        case SUM:
            return sum(fn, args, refs);
        case AVG:
            return avg(fn, args, refs);
        case COUNT:
            return count(fn, args, refs);
        case MIN:
            return min(fn, args, refs);
        case MAX:
            return max(fn, args, refs);
        case SUM_IF:
            return sumIf(fn, args, refs);
        case AVG_IF:
            return avgIf(fn, args, refs);
        case COUNT_IF:
            return countIf(fn, args, refs);
        case MIN_IF:
            return minIf(fn, args, refs);
        case MAX_IF:
            return maxIf(fn, args, refs);
        default:
            throw new IllegalArgumentException("Unknown function " + fn);
        }
    }

    /**
     * A boolean field is compared through hasValue, with the right-hand value parsed as "true" or
     * "false". If either side is multi-valued, obvefen.multiValueEquals is used; otherwise the
     * code uses strict ===.
     */
    protected CharSequence equals(Operand lhs, Operand rhs) {
        if (lhs.field.isPresent() && lhs.field.get().isBoolean()) {
            return hasValue(lhs, Boolean.valueOf(rhs.value.toString()));
        } else if (!Field.isMultiValued(lhs.type) && !Field.isMultiValued(rhs.type)) {
            return infix("===", lhs, rhs);
        } else {
            return function("obvefen.multiValueEquals", lhs.value, rhs.value);
        }
    }

    /**
     * Mirrors equals: the boolean case flips the parsed value, and the multi-value case negates
     * the same helper call.
     */
    protected CharSequence notEquals(Operand lhs, Operand rhs) {
        if (lhs.field.isPresent() && lhs.field.get().isBoolean()) {
            return hasValue(lhs, !Boolean.valueOf(rhs.value.toString()));
        } else if (!Field.isMultiValued(lhs.type) && !Field.isMultiValued(rhs.type)) {
            return infix("!==", lhs, rhs);
        } else {
            return negate(function("obvefen.multiValueEquals", lhs.value, rhs.value));
        }
    }

    /**
     * With no argument, the value is read from the current subject's parameter named
     * subject.<subjectParam>. With an argument, a variable keyed by "user_" plus the field name
     * (or the literal text) holds the looked-up user, so each user is fetched once per records.
     * The requested member is then read from that variable under userParam.
     */
    private Operand userDetail(CharSequence fn, Operand[] arg, CharSequence subjectParam,
        CharSequence userParam) {
        Field repeatContext = repeating(fn, arg);
        CharSequence value = null;
        if (arg.length == 0) {
            value = dataParameter("'subject." + subjectParam + "'");
        } else {
            CharSequence name = "user_" + arg[0].field
                .map(Field::name).orElse(arg[0].value.toString());
            CharSequence varName = null;
            Optional<CharSequence> variable = records.variableName(name);
            if (variable.isPresent()) {
                varName = variable.get();
            } else {
                varName = records.create(name, repeatContext, this);
                // The assignment carries the same repeat context as the operand, so a lookup
                // inside a repeating field belongs to that field's instances.
                results.add(new Result(assign(varName, function("obvefen.userDetails", arg[0].value)),
                    repeatContext));
            }
            value = apply(varName, userParam);
        }

        return new Operand(Field.TEXT, value, repeatContext);
    }

    private CharSequence dataParameter(CharSequence name) {
        return function("_data.getParameter", name);
    }

    /**
     * When no argument repeats, the sum is a plain a + b + c. Otherwise a variable is accumulated
     * by statements added to results, and instance events are registered so that adding or
     * removing rows affects the total.
     */
    private Operand sum(CharSequence fn, Operand[] args, Fields refs) {
        CharSequence result = null;
        if (anyRepeating(args)) {
            eventDependency(refs);
            result = variable(fn, "result");
            results.add(new Result(sumAny(result, args)));
        } else {
            result = infix(ADD, args);
        }
        return expression(fn, result, args);
    }

    /**
     * The divisor comes from countAny. With three single values the text is (a+b+c)/3; with
     * repeating arguments the accumulated sum is divided by the instance counts plus the number of
     * single values.
     */
    private Operand avg(CharSequence fn, Operand[] args, Fields refs) {
        CharSequence result = null;
        if (anyRepeating(args)) {
            eventDependency(refs);
            CharSequence sum = variable(fn, "sum");
            results.add(new Result(sumAny(sum, args)));
            result = sum + DIVIDE + countAny(args);
        } else {
            result = group(infix(ADD, args)) + DIVIDE + countAny(args);
        }
        return expression(fn, result, args);
    }

    /**
     * Variable names combine the operator label and a role, for example "average_sum". The final
     * name is whatever variables.declare returns.
     */
    private CharSequence variable(CharSequence fn, CharSequence name) {
        return variables.declare(getOperatorLabel(fn.toString()) + "_" + name, null, this, null);
    }

    /**
     * Produces the text "result = 0;" followed by one "result += value;" per argument. Each line
     * for a repeating argument is wrapped in a loop over that field.
     */
    private StringBuilder sumAny(CharSequence result, Operand[] args) {
        StringBuilder text = new StringBuilder(result)
            .append(" = 0").append(";\n");
        for (Operand arg: args) {
            text.append(action(arg, new StringBuilder(result)
                .append(" += ").append(arg.value).append(";\n")));
        }
        return text;
    }

    /**
     * The closing brace appended here ends the block that iterate opens.
     */
    private StringBuilder action(Operand arg, StringBuilder action) {
        return arg.repeatContext.isPresent() ?
            iterate(arg).append(action).append("}\n") : action;
    }

    private StringBuilder iterate(Operand arg) {
        return iterate(arg.repeatContext.get());
    }

    /**
     * args[0] is the value to add and args[1] the condition. Both are evaluated inside the loop
     * over args[0]'s repeating field.
     */
    private Operand sumIf(CharSequence fn, Operand[] args, Fields refs) {
        eventDependency(refs);
        CharSequence result = variable(fn, "result");
        results.add(new Result(sumItems(args[0], args[1], result, null)));
        return expression(fn, result, args);
    }

    private Operand avgIf(CharSequence fn, Operand[] args, Fields refs) {
        eventDependency(refs);
        CharSequence sum = variable(fn, "sum");
        CharSequence count = variable(fn, "count");
        results.add(new Result(sumItems(args[0], args[1], sum, count)));
        // When no item passed the filter, count is 0 and the ternary returns 0 instead of dividing
        // by zero.
        return expression(fn, ternary(
            count, sum + DIVIDE + count, "0"), args);
    }

    /**
     * A null count skips the counter. sumIf and countIf pass null, while avgIf passes a counter
     * that is incremented next to each addition.
     */
    private StringBuilder sumItems(Operand item, Operand filter,
        CharSequence sum, CharSequence count) {
        StringBuilder text = new StringBuilder(sum)
            .append(" = 0").append(";\n");
        if (count != null) {
            text.append(count).append(" = 0").append(";\n");
        }
        StringBuilder action = new StringBuilder(sum)
            .append(" += ").append(item.value).append(";\n");
        if (count != null) {
            action.append(count).append("++").append(";\n");
        }
        text.append(iterate(item)).append(filter(filter.value, action)).append("}\n");
        return text;
    }

    private CharSequence filter(CharSequence condition, CharSequence action) {
        return when(condition).append(action).append("}\n");
    }

    /**
     * Each repeating argument adds its instance count and all single values together add one
     * number. For one repeating field and two singles the result is (instances + 2); for three
     * singles only, it is "3".
     */
    private StringBuilder countAny(Operand[] args) {
        int singles = 0;
        List<CharSequence> items = new ArrayList<>(args.length);
        for (Operand arg: args) {
            if (arg.repeatContext.isPresent()) {
                items.add(instances(arg.repeatContext.get()));
            } else {
                singles++;
            }
        }
        if (singles > 0) {
            items.add(String.valueOf(singles));
        }
        return new StringBuilder(items.size() > 1 ?
            group(infix(ADD, items.toArray(new CharSequence[0]))) :
            infix(ADD, items.toArray(new CharSequence[0])));
    }

    /**
     * Repeating arguments are first collected into an array and then spread with Math.min.apply.
     * Single values go straight into Math.min(a, b).
     */
    private Operand min(CharSequence fn, Operand[] args, Fields refs) {
        CharSequence result = null;
        if (anyRepeating(args)) {
            eventDependency(refs);
            CharSequence values = variable(fn, "values");
            results.add(new Result(collectAny(values, args)));
            result = "Math.min.apply(null, " + values + ")";
        } else {
            result = function("Math.min", args);
        }
        return expression(fn, result, args);
    }

    private Operand max(CharSequence fn, Operand[] args, Fields refs) {
        CharSequence result = null;
        if (anyRepeating(args)) {
            eventDependency(refs);
            CharSequence values = variable(fn, "values");
            results.add(new Result(collectAny(values, args)));
            result = "Math.max.apply(null, " + values + ")";
        } else {
            result = function("Math.max", args);
        }
        return expression(fn, result, args);
    }

    /**
     * Produces "values = [];" followed by one push per argument. Each push for a repeating
     * argument runs inside a loop over its field.
     */
    private StringBuilder collectAny(CharSequence values, Operand[] args) {
        StringBuilder text = new StringBuilder(values)
            .append(" = []").append(";\n");
        for (Operand arg: args) {
            text.append(action(arg, property(values, function("push", arg.value)).append(";\n")));
        }
        return text;
    }

    private Operand minIf(CharSequence fn, Operand[] args, Fields refs) {
        eventDependency(refs);
        CharSequence values = variable(fn, "values");
        results.add(new Result(collectItems(args[0], args[1], values)));
        // An empty array would make Math.min return Infinity, so the length check returns 0 in
        // that case.
        return expression(fn, ternary(
            values + ".length", function("Math.min.apply", "null", values), "0"), args);
    }

    /**
     * Pushes args[0]'s value for each instance of its repeating field that passes the filter.
     */
    private StringBuilder collectItems(Operand item, Operand filter, CharSequence values) {
        return new StringBuilder(values)
            .append(" = []").append(";\n")
            .append(iterate(item)).append(filter(filter.value,
                property(values, function("push", item.value)).append(";\n"))).append("}\n");
    }

    private Operand maxIf(CharSequence fn, Operand[] args, Fields refs) {
        eventDependency(refs);
        CharSequence values = variable(fn, "values");
        results.add(new Result(collectItems(args[0], args[1], values)));
        // As with minIf, an empty result yields 0 instead of Math.max's -Infinity.
        return expression(fn, ternary(
            values + ".length", function("Math.max.apply", "null", values), "0"), args);
    }

    /**
     * Builds no loop; the count is built only from instance counts and the number of single
     * arguments.
     */
    private Operand count(CharSequence fn, Operand[] args, Fields refs) {
        eventDependency(refs);
        return expression(fn, countAny(args), args);
    }

    /**
     * Counts matching instances by summing the literal 1 once per instance that passes the filter.
     * The loop runs over arg[0]'s repeating field.
     */
    private Operand countIf(CharSequence fn, Operand[] arg, Fields refs) {
        eventDependency(refs);
        CharSequence sum = variable(fn, "sum");
        results.add(new Result(sumItems(new Operand(Field.QUANTITY, "1", arg[0].repeatContext.get()),
            arg[1], sum, null)));
        return expression(fn, sum, arg);
    }

    /**
     * Registers an instance-removed and an instance-added event for each repeating field resolved
     * under the reducer's arguments. Reducers over single values register nothing.
     */
    private void eventDependency(Fields refs) {
        Set<Field> repeating = refs.repeatingFields();
        if (repeating.isEmpty()) {
            return;
        }
        repeating.stream().forEach(f -> {
            events.add(instanceRemoved(f));
            events.add(instanceAdded(f));
        });
    }

    /**
     * Combines the generated text with the result type from the table and the repeat context from
     * repeating().
     */
    private Operand expression(CharSequence fn, CharSequence value, Operand[] args) {
        try {
            return new Operand(operators.get(fn).getString("type"), value, repeating(fn, args));
        } catch (JSONException e) {
            throw new IllegalArgumentException(e);
        }
    }

    private boolean anyRepeating(Operand[] args) {
        return Arrays.stream(args).anyMatch(arg -> arg.repeatContext.isPresent());
    }

    /**
     * Non-reducers inherit the repeat context of any argument that has one, or null if none does.
     * A reducer always returns null because its result spans all instances.
     */
    protected Field repeating(CharSequence fn, Operand[] args) {
        if (reducers.contains(fn.toString())) {
            return null;
        }
        return Arrays.stream(args)
            .filter(arg -> arg.repeatContext.isPresent())
            .map(arg -> arg.repeatContext.get())
            .findAny()
            .orElse(null);
    }

    /**
     * FILTER produces value && value.fn(...). Every other category produces value ? value.fn(...)
     * : null, so an empty input maps to null.
     */
    private CharSequence applyNullSafe(Operand operand, CharSequence fn,
        Category category, CharSequence... argument) {
        switch (category) {
        case FILTER:
            return infix("&&", operand.value, apply(operand, fn, argument));
        default:
            return new StringBuilder(operand.value)
                .append(" ? ")
                .append(apply(operand, fn, argument))
                .append(" : null");
        }
    }

    /**
     * A field value is used as it is. Any other operand is grouped first, so the method call
     * applies to the whole expression, for example (a+b).indexOf(x).
     */
    private CharSequence apply(Operand operand, CharSequence fn,
        CharSequence... argument) {
        return property(operand.field.isPresent() ?
            operand.value : group(operand.value), function(fn, argument));

    }

    /**
     * Each user member read through a variable is recorded in directives before the property text
     * is built.
     */
    private CharSequence apply(CharSequence variable, CharSequence property) {
        directives.addMember(property.toString());
        return property(variable, property);
    }

    /**
     * Produces a complete "property = value;" statement ending in a newline.
     */
    protected CharSequence assign(CharSequence property, CharSequence value) {
        return infix("=", property, value) + ";\n";
    }

}
