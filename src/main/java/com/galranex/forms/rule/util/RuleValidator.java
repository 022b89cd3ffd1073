/*
 * Validates JavaScript rule and precondition code for forms and flows before it is saved. Every
 * entry point funnels into validate, which runs a Rhino parse of the wrapped code on a daemon pool
 * thread under a timeout and, only when a form is supplied and the syntax is clean, scans the code
 * for name.property references and checks them against the properties of the form's controls.
 * Names declared in the shared includes file, loaded by initRuleValidator, are excluded from that
 * property check. The timeout and the included names are static, so setValidationTimeout and
 * initRuleValidator affect every later validation.
 */
package com.galranex.forms.rule.util;

import com.galranex.forms.core.Instance;
import com.galranex.forms.document.mapping.FormGenerationContainer;
import com.galranex.forms.document.mapping.FormGenerationMapping;
import com.galranex.forms.flow.instance.Flow;
import com.galranex.forms.flow.type.ActivityType;
import com.galranex.forms.flow.type.FlowType;
import com.galranex.forms.form.instance.Control;
import com.galranex.forms.form.instance.Form;
import com.galranex.forms.form.instance.RepeatControl;
import com.galranex.forms.form.type.ControlType;
import com.galranex.forms.form.type.FormRuleType;
import com.galranex.forms.rule.type.RuleType;
import com.galranex.forms.util.FormsUtil;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeSet;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.servlet.ServletContext;

import org.eclipse.emf.ecore.EAttribute;
import org.eclipse.emf.ecore.EObject;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.mozilla.javascript.CompilerEnvirons;
import org.mozilla.javascript.EvaluatorException;
import org.mozilla.javascript.Parser;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Checks rule and precondition code before it is saved: the code must be valid JavaScript, and
 * the properties it reads or sets on controls of the form must exist.
 */
public class RuleValidator {
	private static final Logger LOGGER = LoggerFactory.getLogger("com.obvefen.forms.rule.util.RuleValidator");

	/**
	 * A control property reference in rule code: name.property.
	 */
	private static final Pattern PROPERTY_REFERENCE = Pattern.compile("(?<![\\w.$])([A-Za-z_$][\\w$]*)\\.([A-Za-z_$][\\w$]*)");

	/**
	 * The code is wrapped as the rule executor wraps it, so a top-level return is valid.
	 */
	private static final String WRAPPER_START = "function f(arguments){\n";

	/**
	 * In milliseconds, 10 seconds by default; validate reads it on every call as the limit for the
	 * syntax check.
	 */
	private static long validationTimeout = 10000;

	/**
	 * Names declared by the shared rule includes; they are never taken for controls.
	 */
	private static Set<String> includedNames = new HashSet<String>();

	/**
	 * A cached pool creates threads as needed and reuses idle ones; they are daemon threads named
	 * rule-validator, so a parse still running after a timeout never keeps the JVM from exiting.
	 */
	private static final ExecutorService EXECUTOR = Executors.newCachedThreadPool(r -> {
		Thread t = new Thread(r, "rule-validator");
		t.setDaemon(true);
		return t;
	});

	public static void setValidationTimeout(long timeout) {
		validationTimeout = timeout;
	}

	/**
	 * Reads the names the shared rule includes (/WEB-INF/rules/includes.js) declare.
	 */
	public static void initRuleValidator(ServletContext context) {
		// Without an includes resource the method returns early and the previously loaded names
		// stay in place.
		InputStream is = context.getResourceAsStream("/WEB-INF/rules/includes.js");
		if (is == null) {
			return;
		}
		Set<String> names = new HashSet<String>();
		// Matches a declaration anywhere on a line, so "function isEmpty(" or "var total" yields
		// isEmpty and total; a declaration whose keyword and name sit on different lines is not
		// found.
		Pattern declaration = Pattern.compile("(?:function|var|let|const)\\s+([A-Za-z_$][\\w$]*)");
		try (BufferedReader reader = new BufferedReader(new InputStreamReader(is, StandardCharsets.UTF_8))) {
			String line;
			while ((line = reader.readLine()) != null) {
				Matcher m = declaration.matcher(line);
				while (m.find()) {
					names.add(m.group(1));
				}
			}
		} catch (IOException e) {
			// After a read error the names gathered so far are still installed below.
			LOGGER.warn("Could not read the rule includes", e);
		}
		// Replaces the previous set entirely, so names from an earlier load do not carry over.
		includedNames = names;
	}

	public static RuleValidationResults validateRule(String ruleId, String code, Form form) {
		return validate(ruleId, code, form);
	}

	public static RuleValidationResults validatePrecondition(String ruleId, String code, Form form) {
		return validate(ruleId, code, form);
	}

	public static RuleValidationResults validatePrecondition(String ruleId, String code, Flow flow) {
		// No form is passed on, so only the syntax of the code is checked.
		return validate(ruleId, code, null);
	}

	/**
	 * The rules of a form type, each under its rule id.
	 */
	public static List<RuleValidationResults> validateRules(Form form) {
		List<RuleValidationResults> results = new ArrayList<RuleValidationResults>();
		// eAllContents walks the whole form type tree, so nested rule types are found too, and
		// each is checked against the controls of this form instance.
		for (Iterator<EObject> i = form.getType().eAllContents(); i.hasNext();) {
			EObject o = i.next();
			if (o instanceof FormRuleType) {
				FormRuleType rt = (FormRuleType) o;
				results.add(validate(rt.getId(), rt.getRule(), form));
			}
		}
		return results;
	}

	/**
	 * The preconditions of the generated forms, each under the id of its form generation mapping.
	 */
	public static List<RuleValidationResults> validateGenFormPreconditions(Instance instance) {
		// The instance's type must be a FormGenerationContainer or the cast throws
		// ClassCastException; only a Form instance supplies a form, so for any other instance just
		// the syntax of each precondition is checked.
		return validateGenFormPreconditions((FormGenerationContainer) instance.getType(), instance instanceof Form ? (Form) instance : null);
	}

	private static List<RuleValidationResults> validateGenFormPreconditions(FormGenerationContainer container, Form form) {
		List<RuleValidationResults> results = new ArrayList<RuleValidationResults>();
		for (FormGenerationMapping mapping : container.getFormGenerationMappings()) {
			RuleType precondition = mapping.getPrecondition();
			if (precondition != null) {
				// Mappings without a precondition produce no result entry.
				results.add(validate(mapping.getId(), precondition.getRule(), form));
			}
		}
		return results;
	}

	/**
	 * The preconditions of the steps of a flow, each under the id of its activity type.
	 */
	public static List<RuleValidationResults> validateStepPreconditions(Flow flow) {
		List<RuleValidationResults> results = new ArrayList<RuleValidationResults>();
		for (ActivityType at : ((FlowType) flow.getType()).getActivityTypes()) {
			if (at.getPrecondition() != null) {
				// No form is given, so step preconditions are checked for syntax only.
				results.add(validate(at.getId(), at.getPrecondition().getRule(), null));
			}
		}
		return results;
	}

	/**
	 * The controls rules can use, by name: whether the control is outside any repeat
	 * ("topLevelObject") and its property names ("attributes").
	 */
	public static Map<String, Map<String, Object>> getControlsAndAttributes(Form form) {
		Map<String, Map<String, Object>> result = new LinkedHashMap<String, Map<String, Object>>();
		// eAllContents yields only the root control's descendants, so the root control itself gets
		// no entry.
		for (Iterator<EObject> i = form.getRootControl().eAllContents(); i.hasNext();) {
			EObject o = i.next();
			if (!(o instanceof Control)) {
				continue;
			}
			Control c = (Control) o;
			ControlType ct = (ControlType) c.getType();
			// Controls without a type or with an empty external id are skipped, and the first
			// control found for an id wins; two controls of the same type, for example in
			// different repeat rows, give one entry.
			if (ct == null || ct.getExtId() == null || ct.getExtId().length() == 0 || result.containsKey(ct.getExtId())) {
				continue;
			}
			Set<String> attributes = new TreeSet<String>();
			// Property names come from the control instance's EClass, inherited attributes
			// included, and the TreeSet keeps them sorted.
			for (EAttribute attribute : c.eClass().getEAllAttributes()) {
				attributes.add(attribute.getName());
			}
			Map<String, Object> entry = new LinkedHashMap<String, Object>();
			// topLevelObject is true when FormsUtil.getAscendent, starting from the parent
			// control, finds no RepeatControl.
			entry.put("topLevelObject", FormsUtil.getAscendent(c.getParentControl(), RepeatControl.class, null) == null);
			entry.put("attributes", attributes);
			result.put(ct.getExtId(), entry);
		}
		return result;
	}

	/**
	 * Checks the syntax (within the validation timeout) and, with a form, the control properties.
	 */
	private static RuleValidationResults validate(String ruleItemId, final String code, Form form) {
		RuleValidationResults results = new RuleValidationResults(ruleItemId);
		// Null or blank code passes with no errors and is never parsed.
		if (code == null || code.trim().length() == 0) {
			return results;
		}
		// The parse runs on a pool thread so the caller can give up on it after the timeout
		// instead of waiting for it to finish.
		Future<String> syntax = EXECUTOR.submit(new Callable<String>() {
			@Override
			public String call() {
				return checkSyntax(code);
			}
		});
		try {
			String error = syntax.get(validationTimeout, TimeUnit.MILLISECONDS);
			// A syntax error ends validation, so properties are checked only for code that parses.
			if (error != null) {
				results.addError(error);
				return results;
			}
		} catch (TimeoutException e) {
			// cancel(true) interrupts the worker thread, and its result is discarded either way.
			syntax.cancel(true);
			results.addError("The rule could not be validated within " + validationTimeout + " ms.");
			return results;
		} catch (InterruptedException e) {
			// Restores the interrupt flag so the calling thread still sees that it was
			// interrupted.
			Thread.currentThread().interrupt();
			results.addError("The rule validation was interrupted.");
			return results;
		} catch (ExecutionException e) {
			// String.valueOf turns a null cause message into the text "null" rather than throwing.
			results.addError(String.valueOf(e.getCause().getMessage()));
			return results;
		}
		if (form != null) {
			// The control map is rebuilt from the form on every call.
			checkProperties(code, getControlsAndAttributes(form), results);
		}
		return results;
	}

	/**
	 * @return the syntax error with its line in the rule, or null
	 */
	private static String checkSyntax(String code) {
		CompilerEnvirons env = new CompilerEnvirons();
		env.setRecordingComments(false);
		try {
			new Parser(env).parse(WRAPPER_START + code + "\n}", "rule", 0);
			return null;
		} catch (EvaluatorException e) {
			return "Line " + e.lineNumber() + ": " + e.details();
		}
	}

	private static void checkProperties(String code, Map<String, Map<String, Object>> controls, RuleValidationResults results) {
		// The pattern skips names preceded by a word character, dot or $, so in a.b.c only the
		// pair a.b is checked.
		Matcher m = PROPERTY_REFERENCE.matcher(code);
		// Each unknown name.property pair is reported once, however often it appears in the code.
		Set<String> reported = new HashSet<String>();
		while (m.find()) {
			String name = m.group(1);
			String property = m.group(2);
			Map<String, Object> control = controls.get(name);
			// References whose first name is not a known control, or is a name declared by the
			// includes, are skipped, so Math.floor is ignored unless a control is named Math.
			if (control == null || includedNames.contains(name)) {
				continue;
			}
			@SuppressWarnings("unchecked")
			Set<String> attributes = (Set<String>) control.get("attributes");
			if (!attributes.contains(property) && reported.add(name + "." + property)) {
				results.addError("Unknown property '" + property + "' of control '" + name + "'.");
			}
		}
	}

	/**
	 * The outcome of validating one rule: passed, or the errors found.
	 */
	public static class RuleValidationResults {
		private final String ruleItemId;

		/**
		 * getErrors returns this list itself, so a caller sees errors added later.
		 */
		private final List<String> errors = new ArrayList<String>();

		public RuleValidationResults(String ruleItemId) {
			this.ruleItemId = ruleItemId;
		}

		public String getRuleItemId() {
			return ruleItemId;
		}

		/**
		 * Passed simply means no errors were recorded, which is also the result for blank code.
		 */
		public boolean isValidationPassed() {
			return errors.isEmpty();
		}

		public List<String> getErrors() {
			return errors;
		}

		/**
		 * Package-private, so only classes in this package can add errors.
		 */
		void addError(String error) {
			errors.add(error);
		}

		/**
		 * Serializes the outcome under the keys ruleItemId, validationPassed and errors, with
		 * errors as a JSON array of the messages.
		 */
		public JSONObject toJsonObject() throws JSONException {
			JSONObject json = new JSONObject();
			json.put("ruleItemId", ruleItemId);
			json.put("validationPassed", isValidationPassed());
			json.put("errors", new JSONArray(errors));
			return json;
		}
	}
}
