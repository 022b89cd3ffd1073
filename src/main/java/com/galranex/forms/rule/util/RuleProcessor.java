package com.galranex.forms.rule.util;

import com.galranex.forms.flow.type.ActivityRuleType;
import com.galranex.forms.flow.type.ActivityType;
import com.galranex.forms.flow.type.FlowTypeFactory;
import com.galranex.forms.form.type.ControlType;
import com.galranex.forms.form.type.FormRuleType;
import com.galranex.forms.form.type.FormType;
import com.galranex.forms.form.type.FormTypeFactory;
import com.galranex.forms.form.type.LabelControlType;
import com.galranex.forms.rule.type.RuleDependencyType;
import com.galranex.forms.rule.type.RuleType;
import com.galranex.forms.rule.type.RuleTypeFactory;
import com.galranex.forms.util.FormsUtil;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Utility class for processing rules/expressions.
 */
public class RuleProcessor {

	public static final RuleProcessor INSTANCE = new RuleProcessor();
	private static final Logger LOGGER = LoggerFactory.getLogger("com.obvefen.forms.rule.util.RuleProcessor");

	public final ActivityRuleType makeActivityPrecondition(final ActivityType at, final String condn) {
		final ActivityRuleType ret = FlowTypeFactory.eINSTANCE.createActivityRuleType();
		// No form is passed, so dependencies keep the control ids.
		parseRule(at.getName() + "_Precondition", "If the condition is false, the activity is skipped", ret,
				condn, null);

		return ret;
	}

	public final RuleType makePrecondition(final String condn, final String prefix) {
		final RuleType ret = RuleTypeFactory.eINSTANCE.createRuleType();
		// A null prefix gives the name "Precondition".
		parseRule((prefix != null ? prefix + "_" : "") + "Precondition",
				"If the condition is false, the process is skipped", ret, condn, null);

		return ret;
	}//end:makePrecondition()

	public final FormRuleType makeFormRule(final String name, final String description, final String script,
			final FormType form) {
		final FormRuleType ret = FormTypeFactory.eINSTANCE.createFormRuleType();
		parseRule(name, description, ret, script, form);

		return ret;
	}

	/**
	 * Fills the rule with its dependencies, arguments, parameters and the
	 * rewritten statement parsed from the script.
	 */
	private final void parseRule(final String name, final String description,
			final RuleType rule, String script, FormType form) {
		rule.setName(name);
		rule.setDescription(description);

		// A null or empty script leaves only the name and description set. No dependencies,
		// arguments, parameters or statement are added.
		if (script == null || script.length() == 0) return;

		// store original rule
		rule.setRule(script);

		// Remove comments from script for processing
		script = cleanRuleComments(script);

		// Process dependencies given that the script has no comments
		ParseResult parseResult = parseDependencies(rule.getName(), script);

		// The result is never null here: cleaning keeps the comment delimiters, so a non-empty
		// script stays non-empty.
		for (final ParsedArgument arg : parseResult.getParsedArguments()) {
			// extract the dependsId and feature
			final String[] idFeature = parseArgument(arg.getArgStr());

			// create the argument for the dependency
			final RuleDependencyType depend = RuleTypeFactory.eINSTANCE.createRuleDependencyType();

			depend.setDependsId(idFeature[0]);
			depend.setFeature(idFeature[1]);
			depend.setIsArray(arg.isArray());

			rule.getDependencies().add(adjustDependency(depend, form));
		}//end:for()

		// Process values
		parseResult = parseValues(script);

		for (final ParsedArgument arg : parseResult.getParsedArguments()) {
			// extract the dependsId and feature
			final String[] idFeature = parseArgument(arg.getArgStr());

			// create the argument for the dependency
			final RuleDependencyType depend = RuleTypeFactory.eINSTANCE.createRuleDependencyType();

			depend.setDependsId(idFeature[0]);
			depend.setFeature(idFeature[1]);
			depend.setIsArray(arg.isArray());

			// Argument i matches arguments[i] in the statement. Arguments are not redirected to
			// labels.
			rule.getArguments().add(depend);
		}//end:for() -- arguments

		// This runs on the output of parseValues, so value reads are already arguments[i]. What
		// remains, including assigned .value targets, becomes pN. For example, "a.value +
		// b.visible" becomes "arguments[0] + b.visible" and then "arguments[0] + p0.visible".
		parseResult = parseRuleString(parseResult.getParsedString());

		for (final ParsedArgument arg : parseResult.getParsedArguments()) {
			// extract the dependsId and feature
			final String[] idFeature = parseArgument(arg.getArgStr());

			// create the argument for the dependency
			final RuleDependencyType depend = RuleTypeFactory.eINSTANCE.createRuleDependencyType();

			depend.setDependsId(idFeature[0]);
			depend.setFeature(idFeature[1]);
			depend.setIsArray(arg.isArray());
			// Parameter order matches the pN indexes in the statement.
			rule.getParameters().add(adjustDependency(depend,form));
		}//end:for() -- parameters

		rule.setStatement(parseResult.getParsedString());
	}

	/**
	 * dependencies to these props are not adjusted to refer to the label's id
	 */
	private static Set <String> excludedProps = new HashSet<String>();
	static {
		excludedProps.add("enabled");
		excludedProps.add("required");
		excludedProps.add("status");
		excludedProps.add("valid");
		excludedProps.add("value");
		excludedProps.add("values");
	}

	/**
	 * adjusts the dependsId to the label's id instead of the control's
	 */
	private RuleDependencyType adjustDependency( //
			RuleDependencyType dependency, FormType form) {
		// Only non-array dependencies whose feature is not in excludedProps are redirected to the
		// label's extId. With no form, or when no control or label is found, the dependency is
		// returned unchanged.
		if (form != null && (!dependency.isIsArray()) 
				&& (!excludedProps.contains(dependency.getFeature()))) {
			// adjust rule dependency and statement
			ControlType ct = FormsUtil.getControlTypeForExtId(
					form.getRootControlType(), dependency.getDependsId());
			if (ct != null) {
				LabelControlType lct = FormsUtil
						.getLabelControlTypeForControlType(ct);
				if (lct != null) {
					dependency.setDependsId(lct.getExtId());
				}
			}
		}

		return dependency;
	}

	public final String cleanRuleComments(final String script) {
		String ret = script;

		// first remove comments
		Matcher m = commentPattern.matcher(ret);
		int offset = 0;
		while (m.find(offset)) {
			String comment = m.group();
			// keep only whitespace and comment delimiters of the comment
			comment = nonWhiteSpaceInCommentPattern.matcher(comment).replaceAll("");

			// replace comment by the cleaned comment
			ret = ret.substring(0, m.start()) + comment + ret.substring(m.end());

			offset = m.start() + comment.length();
			m = commentPattern.matcher(ret);
		}

		return ret;
	}

	private final static Pattern commentPattern = Pattern.compile( //
			"\\/\\*[\\s\\S]*?\\*\\/|((?<=[^:])|^)\\/\\/.*$"
			, Pattern.MULTILINE);

	private final static Pattern nonWhiteSpaceInCommentPattern = Pattern
			.compile("[^\\s\\/\\*]");

	private final static String IDCHARS = "[_a-zA-Z0-9]";
	/**
	 * Only these property names form references; an "id.name" with any other name stays plain
	 * script text.
	 */
	private final static String PROPS = "(value|visible|enabled|printable|expanded|"
			+ "valid|clicked|options|selected|required|" //
			+ "load|preload|unload|activate|deactivate|positionUpdated|itemAdded|itemRemoved|itemIndex|"
			+ "label|hint|help|index|status|deletable|optionsUrl|matchText|matchingOptions|minOccurs|maxOccurs|"
			+ "commentValue|minFiles|maxFiles|configOptions|itemSelected|itemDblClicked|selectedItemData|"
			+ "rowData|cellData|selectedRows|showLegend|hideLabel)";

	//FYI! ID names cannot contain dots (.)
	private final static Pattern argumentPattern = Pattern
			.compile("(" + IDCHARS + "+)(\\[)(" + IDCHARS + "*)(\\])\\.{1}" //
					+ PROPS + "(?!" + IDCHARS + ")|(" + IDCHARS + "+)\\.{1}" //
					+ PROPS + "(?!" + IDCHARS + ")");

	/**
	 * Same shape as argumentPattern but limited to .value. The brackets may be empty
	 * ("t[].value"), and the lookahead rejects longer names such as "a.values".
	 */
	private final static Pattern valuePattern = Pattern
			.compile("(" + IDCHARS + "+)(\\[)(" + IDCHARS + "*)(\\])\\.value(?!" + IDCHARS + ")|(" + IDCHARS + "+)\\.value(?!" + IDCHARS + ")");

	/**
	 * excludes is set only by parseDependencies and stays null for the other parse methods.
	 */
	@SuppressWarnings("unused")
	public class ParseResult {
		String parsedString;
		/**
		 * ids.props that are assigned to in the script
		 */
		List<String> excludes;
		private List<ParsedArgument> parsedArguments = new ArrayList<ParsedArgument>();

		public String getParsedString() {
			return parsedString;
		}

		public List<ParsedArgument> getParsedArguments() {
			return parsedArguments;
		}

		public void addParsedArgument(final ParsedArgument parsedArgument) {
			parsedArguments.add(parsedArgument);
		}

		public boolean hasParsedArgument(final ParsedArgument arg) {
			return parsedArguments.contains(arg);
		}

		public int getParsedAgrumentCount() {
			return parsedArguments.size();
		}

		public List<String> getExcludes() {
			return excludes;
		}
	}

	@SuppressWarnings("unused")
	public class ParsedArgument {
		private String argStr;
		private boolean isArray;

		/**
		 * The constructor is private, so only RuleProcessor creates arguments.
		 */
		private ParsedArgument(final String argStr, final boolean isArray) {
			this.argStr = argStr;
			this.isArray = isArray;
		}

		public String getArgStr() {
			return argStr;
		}

		public boolean isArray() {
			return isArray;
		}

		/**
		 * Equality covers argStr, isArray and the owning RuleProcessor. hasParsedArgument and
		 * indexOf rely on it, so repeated references reuse one index.
		 */
		@Override
		public boolean equals(final Object obj) {
			if (this == obj) return true;

			if (obj == null) return false;

			if (getClass() != obj.getClass()) return false;

			final ParsedArgument other = (ParsedArgument) obj;

			if (!getOuterType().equals(other.getOuterType())) return false;

			if (argStr == null) {
				if (other.argStr != null) return false;
			} else if (!argStr.equals(other.argStr)) return false;

			if (isArray != other.isArray) return false;

			return true;
		}

		private RuleProcessor getOuterType() {
			return RuleProcessor.this;
		}

		@Override
		public String toString() {
			return "ParsedArgument [argStr=" + argStr + ", isArray=" + isArray + "]";
		}
	}

	/**
	 * Parses the value references that are read by the script and replaces
	 * them with arguments[i]
	 */
	public final ParseResult parseValues(final String script) {
		final ParseResult parseResult = new ParseResult();
		final String scrpt = script.trim();
		final int MULTIPLIER = 1;
		// A MULTIPLIER of 1 only presizes the buffer to the script length; it grows as needed.
		final StringBuffer parsedScript = new StringBuffer(scrpt.length() * MULTIPLIER);
		int copiedUpTo = 0;
		Matcher m = valuePattern.matcher(scrpt);
		while (m.find()) {
			// Assignment targets such as "a.value = 1" are left for parseRuleString, while "=="
			// still counts as a read. The continue leaves copiedUpTo unchanged, so the skipped text is
			// copied along with the next block.
			if (scrpt.substring(m.end()).trim().startsWith("=") &&
					!scrpt.substring(m.end()).trim().startsWith("==")) {
				// skip values that are assigned to
				continue;
			}
			final String matched = m.group();
			// probably xxxx.value
			String componentId = matched;
			int bracketIndex = matched.indexOf('[');
			boolean isArray = false;
			if (bracketIndex > 0) {
				// The bracket part is dropped from the key, so "t[i].value" and "t[j].value" share
				// one argument flagged as an array. The index is appended again below, giving
				// "arguments[0][i]".
				componentId = matched.replaceFirst("(\\[)(" + IDCHARS + "*)(\\])", "");
				isArray = true;
			}
			final ParsedArgument arg = new ParsedArgument(componentId, isArray);
			if (!parseResult.hasParsedArgument(arg)) {
				parseResult.addParsedArgument(arg);
			}
			final int idx = parseResult.getParsedArguments().indexOf(arg);

			// append the prior block from the original script
			parsedScript.append(scrpt.substring(copiedUpTo, m.start()));
			copiedUpTo = m.end();
			parsedScript.append("arguments[").append(idx).append("]");

			// process for the array access
			bracketIndex = matched.indexOf('[');
			if (bracketIndex > 0) {
				final int index = matched.indexOf(']');
				if (index >= 0) {
					parsedScript.append(matched.substring(bracketIndex, index + 1));
				}
			}

		}//end:while()

		parsedScript.append(scrpt.substring(copiedUpTo));
		parseResult.parsedString = parsedScript.toString().trim();

		return parseResult;
	}

	/**
	 * Parses the script and replaces all dependencies with parameter tokens.
	 */
	public final ParseResult parseRuleString(String script) {
		final ParseResult parseResult = new ParseResult();
		script = script.trim();

		final int MULTIPLIER = 1;
		final StringBuffer parsedScript = new StringBuffer(script.length() * MULTIPLIER);

		int copiedUpTo = 0;

		final Matcher m = argumentPattern.matcher(script);

		while (m.find()) {
			final String matched = m.group();
			String componentId = matched;
			int bracketIndex = matched.indexOf('[');
			boolean isArray = false;
			if (bracketIndex > 0) {
				componentId = matched.replaceFirst("(\\[)(" + IDCHARS + "*)(\\])", "");
				isArray = true;
			}

			final ParsedArgument arg = new ParsedArgument(componentId, isArray);

			if (!parseResult.hasParsedArgument(arg)) {
				parseResult.addParsedArgument(arg);
			}

			final int idx = parseResult.getParsedArguments().indexOf(arg);

			// append the prior block from the original script
			parsedScript.append(script.substring(copiedUpTo, m.start()));

			copiedUpTo = m.end();

			// append replacement token
			parsedScript.append("p").append(idx);

			// process for the array access
			bracketIndex = matched.indexOf('[');
			if (bracketIndex > 0) {
				final int index = matched.indexOf(']');

				if (index >= 0) {
					parsedScript.append(matched.substring(bracketIndex, index + 1));
				}
			}

			// append the prop
			int index = matched.indexOf('.');
			// IDs cannot contain dots, so the first dot starts the property. The property is
			// appended after the token, so "t[i].visible" becomes "p0[i].visible".
			String prop = matched.substring(index);
			parsedScript.append(prop);
		}//end:while()

		parsedScript.append(script.substring(copiedUpTo));
		parseResult.parsedString = parsedScript.toString().trim();

		return parseResult;
	}

	/**
	 * Parses the input script and returns the dependsIds and props on which
	 * the rule depends.
	 */
	public final ParseResult parseDependencies(String ruleName, String script) {

		// Returns null only for a null or empty script. Otherwise excludes is always set.
		if (script == null || script.length() == 0) return null;

		final ParseResult parseResult = new ParseResult();
		string_loop: {
			script = script.trim();
			final Matcher m = argumentPattern.matcher(script);
			List<String> excludes = new ArrayList<String>(1);
			while (m.find()) {
				// grab the matched string
				String matched = m.group();
				int bracketIndex = matched.indexOf('[');
				boolean isArray = false;
				if (bracketIndex > 0) {
					matched = matched.replaceFirst("(\\[)(" + IDCHARS + "*)(\\])", "");
					isArray = true;
				}

				// A reference that is only written goes to excludes, not to the dependencies. A
				// reference that is both read and written appears in both lists.
				if (script.substring(m.end()).trim().startsWith("=") &&
						!script.substring(m.end()).trim().startsWith("==")) {
					if (!excludes.contains(matched))
						excludes.add(matched);
				} else {
					final ParsedArgument arg = new ParsedArgument(matched, isArray);

					if (!parseResult.hasParsedArgument(arg)) {
						parseResult.addParsedArgument(arg);
					}
				}
			}//end:while()
			parseResult.excludes = excludes;
		}//end:string_loop

		if (parseResult.getParsedAgrumentCount() == 0) {
			// script is dependency free!
			// it could be a static formula such as "35"
			LOGGER.warn("[{}] This rule will never be triggered in this form because no valid dependencies were found!", ruleName);
		}

		return parseResult;
	}

	/**
	 * Splits "id.feature" at the first dot and renames "value" to "values". Every pattern match
	 * contains a dot; the exception covers any other input.
	 */
	private String[] parseArgument(final String argument) {
		final String[] ret = new String[2];

		// argument is in the form of: someId.feature
		final int index = argument.indexOf('.');

		if (index < 0) {
			throw new IllegalArgumentException(
					"panic: Internal error -> no feature found for rule argument: " + argument);
		}
		ret[0] = argument.substring(0, index).trim();
		String feature = argument.substring(index + 1, argument.length()).trim();

		if ("value".equals(feature)) {
			feature = "values";
		}

		ret[1] = feature;

		return ret;
	}
}//end:class(RuleProcessor)
