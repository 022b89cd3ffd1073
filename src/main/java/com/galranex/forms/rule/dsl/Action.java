/*
 * Turns one JSON rule action into generated script text. The constructor parses the action through
 * the inherited Expression machinery, which calls back into parseFunction for each action
 * function. Each handled function appends Result entries that pair text with the target field. The
 * static tables list the action functions and which ones apply to each field or display type.
 * References is told which fields this action reads and sets, and beginReference and endReference
 * then wrap the results with assignments through the reference names.
 */
package com.galranex.forms.rule.dsl;

import com.galranex.forms.form.type.ContentDisplayTypes;
import com.galranex.forms.form.type.FormType;
import com.galranex.forms.form.type.GroupDisplayTypes;
import com.galranex.forms.form.type.TriggerDisplayTypes;

import java.util.Arrays;
import java.util.List;
import java.util.Optional;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class Action extends Expression implements Comparable<Action>
{
	public static final String SET = "set";
	protected static final String SHOW = "sshw";
	protected static final String HIDE = "shid";
	protected static final String SET_REQUIRED = "sreq";
	protected static final String SET_OPTIONAL = "sopt";
	protected static final String SET_FILLED = "sfil";
	protected static final String CLEAR = "sclr";
	protected static final String DISABLE = "srdo";
	protected static final String ENABLE = "sedt";
	protected static final String SET_INVALID = "snvl";
	protected static final String SET_VALID = "svld";
	protected static final String SET_NOT_PRINTABLE = "snpr";
	protected static final String SET_PRINTABLE = "sprn";
	protected static final String COLLAPSE = "scps";
	protected static final String EXPAND = "sexp";
	protected static final String SET_COMMENT = "scmt";
	protected static final String SET_DELETABLE = "sdel";
	protected static final String SELECT = "ssel";
	protected static final String DESELECT = "sdsl";
	protected static final String SET_FIXED = "sfix";
	private static final String SET_HELP = "shlp";
	private static final String SET_HINT = "shnt";
	private static final String SET_ERROR = "serr";
	private static final String DEFAULT = "sdft";
	private static final String SET_OPTIONS = "senm";
	private static final String SET_INVALID_BECAUSE = "serb";
	private static final String SET_LABEL = "slbl";
	/**
	 * One JSON object per action function, holding its code as "value", a display label and its
	 * argument count as "arity", in the order addFn is called below.
	 */
	public static final JSONArray operators = new JSONArray();
	/**
	 * Maps a field type or display type name to the array of action codes allowed on it; fields()
	 * uses only its keys.
	 */
	public static final JSONObject typeOperators;

	static
	{
		// Arity 2 means a target field plus a value, arity 1 only the target, matching
		// parseFunction's use of args[0] and args[1].
		addFn(SET, "to", 2);
		addFn(SET_COMMENT, "comment to", 2);
		addFn(SET_HELP, "help to", 2);
		addFn(SET_HINT, "hint to", 2);
		addFn(SET_INVALID_BECAUSE, "to invalid because", 2);
		addFn(DEFAULT, "default to", 2);
		addFn(SHOW, "as visible", 1);
		addFn(HIDE, "as hidden", 1);
		addFn(SET_REQUIRED, "as required", 1);
		addFn(SET_OPTIONAL, "as optional", 1);
		addFn(SET_FILLED, "to true", 1);
		addFn(CLEAR, "to empty", 1);
		addFn(ENABLE, "to enabled", 1);
		addFn(DISABLE, "to disabled", 1);
		addFn(SET_INVALID, "to invalid", 1);
		addFn(SET_VALID, "to valid", 1);
		addFn(SET_NOT_PRINTABLE, "to not printable", 1);
		addFn(SET_PRINTABLE, "to printable", 1);
		addFn(COLLAPSE, "to collapsed", 1);
		addFn(EXPAND, "to expanded", 1);
		addFn(SET_DELETABLE, "row to deletable", 1);
		addFn(SET_FIXED, "row to not deletable", 1);
		addFn(SET_ERROR, "error text to", 2);
		addFn(SET_LABEL, "label to", 2);
		addFn(SET_OPTIONS, "options to", 2);
		addFn(SELECT, "to selected", 1);
		addFn(DESELECT, "to not selected", 1);

		typeOperators = new JSONObject();

		try
		{
			// Base code list for plain input types; the single JSONArray built from it is shared
			// by every input type key below.
			final List<String> inputOpers = Arrays.asList(SET, DEFAULT, CLEAR, SHOW, HIDE, ENABLE, DISABLE, SET_REQUIRED, SET_OPTIONAL,
					SET_VALID, SET_INVALID, SET_ERROR, SET_HELP, SET_HINT, SET_LABEL, SET_PRINTABLE, SET_NOT_PRINTABLE);
			final JSONArray inputOperators = new JSONArray(inputOpers);
			typeOperators.put(Field.TEXT, inputOperators);
			typeOperators.put(Field.TEXT_AREA, inputOperators);
			typeOperators.put(Field.EMAIL, inputOperators);
			typeOperators.put(Field.PHONE, inputOperators);
			typeOperators.put(Field.DATE, inputOperators);
			typeOperators.put(Field.DATE_TIME, inputOperators);
			typeOperators.put(Field.TIME, inputOperators);
			typeOperators.put(Field.MONEY, inputOperators);
			typeOperators.put(Field.QUANTITY, inputOperators);
			typeOperators.put(Field.NUMBER, inputOperators);
			typeOperators.put(Field.SIGNATURE, inputOperators);
			typeOperators.put(Field.BOOLEAN_CHECKBOX,
					new JSONArray(Arrays.asList(SET, DEFAULT, CLEAR, SHOW, HIDE, ENABLE, DISABLE, SET_FILLED, SET_HELP, SET_HINT,
							SET_LABEL, SET_PRINTABLE, SET_NOT_PRINTABLE)));
			// Built anew from the list rather than from inputOperators, so appending SET_COMMENT
			// changes only the choice types and leaves the shared input array as it was.
			final JSONArray selectOperators = new JSONArray(inputOpers).put(SET_COMMENT);
			typeOperators.put(Field.CHECKBOX, selectOperators);
			typeOperators.put(Field.DROPDOWN, selectOperators);
			typeOperators.put(Field.RADIO, selectOperators);
			final JSONArray comboboxOperators = new JSONArray()
					.put(SHOW)
					.put(HIDE)
					.put(SET_PRINTABLE)
					.put(SET_NOT_PRINTABLE)
					.put(ENABLE)
					.put(DISABLE)
					.put(SET_LABEL)
					.put(SET_HELP)
					.put(SET_HINT)
					.put(SET_REQUIRED)
					.put(SET_OPTIONAL)
					.put(CLEAR);
			typeOperators.put(Field.COMBOBOX, comboboxOperators);
			typeOperators.put(Field.MESSAGE, new JSONArray()
					.put(SHOW)
					.put(HIDE)
					.put(SET_PRINTABLE)
					.put(SET_NOT_PRINTABLE)
					.put(SET));
			typeOperators.put(ContentDisplayTypes.IMAGE_LITERAL.getName(), new JSONArray()
					.put(SHOW)
					.put(HIDE)
					.put(SET_PRINTABLE)
					.put(SET_NOT_PRINTABLE));
			typeOperators.put(ContentDisplayTypes.VIDEO_LITERAL.getName(), new JSONArray()
					.put(SHOW)
					.put(HIDE)
					.put(SET_PRINTABLE)
					.put(SET_NOT_PRINTABLE));
			typeOperators.put(ContentDisplayTypes.LINK_LITERAL.getName(), new JSONArray()
					.put(SHOW)
					.put(HIDE)
					.put(SET_PRINTABLE)
					.put(SET_NOT_PRINTABLE)
					.put(SET)
					.put(SET_LABEL));
			typeOperators.put(TriggerDisplayTypes.SUBMIT_LITERAL.getName(), new JSONArray()
					.put(SHOW)
					.put(HIDE)
					.put(ENABLE)
					.put(DISABLE)
					.put(SET_LABEL));
			typeOperators.put(Field.TRIGGER, new JSONArray()
					.put(SHOW)
					.put(HIDE)
					.put(SET_PRINTABLE)
					.put(SET_NOT_PRINTABLE)
					.put(ENABLE)
					.put(DISABLE)
					.put(SET_LABEL));
			typeOperators.put(Field.UPLOAD, new JSONArray()
					.put(SHOW)
					.put(HIDE)
					.put(SET_PRINTABLE)
					.put(SET_NOT_PRINTABLE)
					.put(ENABLE)
					.put(DISABLE)
					.put(SET_LABEL)
					.put(SET_HELP)
					.put(SET_HINT));
			typeOperators.put(GroupDisplayTypes.PANEL_LITERAL.getName(), new JSONArray()
					.put(SHOW)
					.put(HIDE));
			typeOperators.put(GroupDisplayTypes.REPEAT_LITERAL.getName(), new JSONArray()
					.put(SHOW)
					.put(HIDE));
			typeOperators.put(GroupDisplayTypes.SECTION_LITERAL.getName(), new JSONArray()
					.put(SHOW)
					.put(HIDE)
					.put(SET_PRINTABLE)
					.put(SET_NOT_PRINTABLE)
					.put(ENABLE)
					.put(DISABLE)
					.put(SET_LABEL)
					.put(SET_HELP)
					.put(SET_HINT)
					.put(EXPAND)
					.put(COLLAPSE)
					.put(SET_REQUIRED)
					.put(SET_OPTIONAL)
					.put(CLEAR));
			typeOperators.put(GroupDisplayTypes.TABS_LITERAL.getName(), new JSONArray()
					.put(SHOW)
					.put(HIDE)
					.put(SET_PRINTABLE)
					.put(SET_NOT_PRINTABLE));
			typeOperators.put(GroupDisplayTypes.TAB_LITERAL.getName(), new JSONArray()
					.put(SHOW)
					.put(HIDE)
					.put(SET_PRINTABLE)
					.put(SET_NOT_PRINTABLE)
					.put(ENABLE)
					.put(DISABLE)
					.put(SET_LABEL)
					.put(SET_HINT)
					.put(SELECT)
					.put(DESELECT)
					.put(CLEAR));
			typeOperators.put(GroupDisplayTypes.TABLE_LITERAL.getName(), new JSONArray()
					.put(SHOW)
					.put(HIDE)
					.put(SET_PRINTABLE)
					.put(SET_NOT_PRINTABLE)
					.put(SET_DELETABLE)
					.put(SET_FIXED)
					.put(CLEAR));
		}
		catch (final JSONException e)
		{
			// A JSONException is rethrown wrapped, so class initialisation fails instead of
			// leaving a partial table.
			throw new IllegalArgumentException(e);
		}
	}

	private static void addFn(final String value, final String label, final Integer arity)
	{
		try
		{
			operators.put(new JSONObject()
					.put("value", value)
					.put("label", label)
					.put("arity", arity));
		}
		catch (final JSONException e)
		{
			throw new IllegalArgumentException(e);
		}
	}

	/**
	 * Keeps only the fields whose type key, as given to the predicate, has an entry in
	 * typeOperators.
	 */
	public static Set<Field> fields(final FormType ft)
	{
		return Field.all(ft, t -> typeOperators.has(t));
	}

	private final int sequence;
	private final References references;
	private final JSONObject action;

	/**
	 * Copies the context's fields into a new Fields and parses the action JSON at once, so results
	 * are filled before the object is returned and malformed JSON throws JSONException here.
	 */
	public Action(final int sequence, final Statement.Context context, final References references, final Records records, final JSONObject action)
			throws JSONException
	{
		super(new Fields(context.fields), context.variables, context.directives, context.events, records);
		this.sequence = sequence;
		this.references = references;
		this.action = action;
		parse(action);
	}

	/**
	 * Returns the inherited results list itself, so later parse or reference calls change what a
	 * caller already holds.
	 */
	public List<Result> getResult()
	{
		return results;
	}

	/**
	 * Re-runs the parse from the stored JSON after reset, so the new results replace the earlier
	 * ones instead of adding to them; a JSONException becomes IllegalArgumentException because
	 * this method declares none.
	 */
	public List<Result> parse()
	{
		reset();
		try
		{
			parse(action);
			return results;
		}
		catch (final JSONException e)
		{
			throw new IllegalArgumentException(e);
		}
	}

	private void reset()
	{
		// Passes this action to remove on records and variables, then empties results, so a second
		// parse does not stack on the first.
		records.remove(this);
		variables.remove(this);

		results.clear();
	}

	/**
	 * Inserts at index 0 an assignment of the field's base value to its reference name.
	 * endReference appends the reverse assignment, so all other results sit between the two.
	 * valueRef throws IllegalStateException if references holds no name for the field.
	 */
	public void beginReference(final Field field)
	{
		results.add(0, new Result(assign(valueRef(field), super.value(field)), field));
	}

	public void endReference(final Field field)
	{
		results.add(new Result(assign(super.value(field), valueRef(field)), field));
	}

	/**
	 * hashCode and equals use only sequence, so two actions with the same sequence are equal
	 * whatever their JSON; for sequence 3 the hash is 31 * 1 + 3 = 34.
	 */
	@Override
	public int hashCode()
	{
		final int prime = 31;
		int result = 1;
		result = prime * result + sequence;
		return result;
	}

	@Override
	public boolean equals(final Object action)
	{
		if (this == action)
		{
			return true;
		}
		if (action == null)
		{
			return false;
		}
		if (getClass() != action.getClass())
		{
			return false;
		}
		final Action other = (Action) action;
		if (sequence != other.sequence)
		{
			return false;
		}
		return true;
	}

	/**
	 * Maps each action code to generated text. args[0] is the target operand and args[1].value the
	 * value for two-argument codes. Unlisted codes go to Expression. Handled codes return null,
	 * because an action produces results rather than an operand.
	 */
	@Override
	protected Operand parseFunction(final String fn, final Operand[] args, final Fields refs) throws JSONException
	{
		CharSequence text = null;

		switch (fn)
		{
		case SET:
			text = set(args[0].field(), args[1].value);
			break;
		// SHOW, HIDE, the printable codes, the deletable codes and CLEAR add their own results and
		// leave text null, so nothing more is added below.
		case SHOW:
			visible(args[0].field(), true);
			break;
		case HIDE:
			visible(args[0].field(), false);
			break;
		case SET_REQUIRED:
			text = is(required(args[0].field()));
			break;
		case SET_OPTIONAL:
			text = isNot(required(args[0].field()));
			break;
		case ENABLE:
			text = is(editable(args[0].field()));
			break;
		case DISABLE:
			text = isNot(editable(args[0].field()));
			break;
		case SET_VALID:
			text = is(valid(args[0].field()));
			break;
		case SET_INVALID:
			text = isNot(valid(args[0].field()));
			break;
		case SET_PRINTABLE:
			printable(args[0].field(), true);
			break;
		case SET_NOT_PRINTABLE:
			printable(args[0].field(), false);
			break;
		case SET_OPTIONS:
			text = assign(options(args[0].field()), options(args[1]));
			break;
		case SET_ERROR:
			text = status(args[0].field(), args[1].value);
			break;
		case SET_HINT:
			text = assign(property(args[0].field(), "hint"), args[1].value);
			break;
		case SET_HELP:
			text = assign(property(args[0].field(), "help"), args[1].value);
			break;
		case SET_COMMENT:
			text = assign(property(args[0].field(), "commentValue"), args[1].value);
			break;
		case SET_LABEL:
			text = assign(property(args[0].field(), "label"), args[1].value);
			break;
		case EXPAND:
			text = is(expanded(args[0].field()));
			break;
		case COLLAPSE:
			text = isNot(expanded(args[0].field()));
			break;
		case SELECT:
			text = is(selected(args[0].field()));
			break;
		case DESELECT:
			text = isNot(selected(args[0].field()));
			break;
		case SET_DELETABLE:
			deletable(args[0].field(), true);
			break;
		case SET_FIXED:
			deletable(args[0].field(), false);
			break;
		case SET_INVALID_BECAUSE:
			text = showError(args[0].field(), args[1].value);
			break;
		// The quoted literal 'true' goes through set like any value, so the field is also
		// registered as set in references.
		case SET_FILLED:
			text = set(args[0].field(), "'true'");
			break;
		case DEFAULT:
			text = defaulted(args[0], args[1].value);
			break;
		case CLEAR:
			clear(args[0].field());
			break;
		default:
			return super.parseFunction(fn, args, refs);
		}

		if (text != null)
		{
			results.add(new Result(text, args[0].field()));
		}

		return null;
	}

	/**
	 * Records in references that this action refers to the field, then returns the field's
	 * reference name when one exists, otherwise the base value text.
	 */
	@Override
	protected CharSequence getValue(final Field field)
	{
		references.refers(field, this);
		return valueRef(field, super.getValue(field));
	}

	private CharSequence valueRef(final Field field)
	{
		return ref(field).orElseThrow(() -> new IllegalStateException("Missing reference for field " + field));
	}

	/**
	 * A repeating field's name is wrapped by anyInstance; the result is empty when references has
	 * no name for the field.
	 */
	private Optional<CharSequence> ref(final Field field)
	{
		return references.name(field).map(n -> field.repeating() ? anyInstance(n) : n);
	}

	private CharSequence valueRef(final Field field, final CharSequence value)
	{
		return ref(field).orElse(value);
	}

	/**
	 * Registers this action as setting the field, then assigns the value to the reference name if
	 * there is one, or else to the field's base value expression.
	 */
	private CharSequence set(final Field field, final CharSequence value)
	{
		references.sets(field, this);
		return assign(valueRef(field, super.value(field)), value);
	}

	/**
	 * A field with no children is cleared directly: multi-valued fields get "[]", others "null",
	 * and a boolean field is first made not required, all in one Result. A field with children
	 * emits nothing for itself and recurses, so a group with two leaf children yields two results
	 * and nested groups are cleared down to their leaves.
	 */
	private void clear(final Field field)
	{
		final List<Field> children = field.children();
		if (children.isEmpty())
		{
			final String value = field.isMultiValued() ? "[]" : "null";
			final StringBuilder action = new StringBuilder();
			if (field.isBoolean())
			{
				action.append(isNot(required(field)));
			}
			action.append(set(field, value));

			results.add(new Result(action, field));
		}
		else
		{
			children.forEach(f -> clear(f));
		}
	}

	private void visible(final Field field, final boolean visible)
	{
		columnAction(field, "visible", visible);
	}

	private void printable(final Field field, final boolean printable)
	{
		columnAction(field, "printable", printable);
	}

	/**
	 * A column field addresses the property by field name and gives a Result with no field; any
	 * other field uses the field itself and ties the Result to it.
	 */
	private void columnAction(final Field field, final CharSequence operation, final boolean set)
	{
		final boolean column = field.isColumn();
		final CharSequence property = column ? property(field.name(), operation) : property(field, operation);
		final CharSequence action = set ? is(property) : isNot(property);
		results.add(column ? new Result(action) : new Result(action, field));
	}

	/**
	 * Both the property and the Result go to field.row(), not to the field passed in.
	 */
	private void deletable(final Field field, final boolean deletable)
	{
		final Field row = field.row();
		final CharSequence property = deletable(row);
		results.add(new Result(deletable ? is(property) : isNot(property), row));
	}

	private CharSequence is(final CharSequence property)
	{
		return assign(property, "true");
	}

	private CharSequence isNot(final CharSequence property)
	{
		return assign(property, "false");
	}

	private CharSequence status(final Field field, final CharSequence value)
	{
		return assign(property(field, "status"), value);
	}

	/**
	 * Places the set text between the output of when for the operand's hasValue check and a
	 * closing brace with newline.
	 */
	private CharSequence defaulted(final Operand lhs, final CharSequence value)
	{
		return new StringBuilder(when(hasValue(lhs, false))).append(set(lhs.field(), value)).append("}\n");
	}

	/**
	 * Marks the field not valid, then sets its status to the message, as one text.
	 */
	private CharSequence showError(final Field field, final CharSequence value)
	{
		return new StringBuilder(isNot(valid(field))).append(status(field, value));
	}

	/**
	 * Subtracts sequences for ascending order: sequences 2 and 5 give -3, and equal sequences give
	 * 0, in line with equals for actions of the same class.
	 */
	@Override
	public int compareTo(final Action action)
	{
		return sequence - action.sequence;
	}
}
