/*
 * Runs JavaScript rules written in the designer against a live form. The run helpers build a form
 * type with the text fields first and greeting, each optionally preceded by its own label control.
 * They turn each rule source into a form rule through RuleProcessor, then set the type up and
 * initialise it as the designer saves and the persister loads a form. They return a cache over a
 * running instance's controls. Each test sets a value on first and reads what the rules changed on
 * greeting, covering a failing rule, commented-out code and a label set to null.
 */
package com.galranex.forms.rule.util;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;

import com.galranex.forms.form.instance.Control;
import com.galranex.forms.form.instance.Form;
import com.galranex.forms.form.instance.util.FormInstantiator;
import com.galranex.forms.form.type.FormType;
import com.galranex.forms.form.type.FormTypeFactory;
import com.galranex.forms.form.type.InputControlType;
import com.galranex.forms.form.type.LabelControlType;
import com.galranex.forms.form.type.util.FormTypeUtil;
import com.galranex.forms.rule.executor.RuleExecutor;
import com.galranex.forms.ui.util.HttpInvokerImpl;
import com.galranex.forms.user.impl.UserImpl;
import com.galranex.forms.util.ControlsCache;
import com.galranex.forms.util.RuleObserver;
import com.galranex.util.Creator;
import com.galranex.util.Initializer;
import com.galranex.xsd.XSDSimpleTypes;

import java.io.File;

import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.emf.ecore.resource.impl.ResourceSetImpl;
import org.eclipse.xsd.XSDSchema;
import org.eclipse.xsd.util.XSDResourceImpl;
import org.junit.jupiter.api.Test;

/** Rules written in the designer run in the form: changing one control sets another. */
class RuleProcessorTest {

	/** A new form with the text fields first and greeting and the rules, saved, loaded and run. */
	private static ControlsCache run(String... rules) throws Exception {
		// Builds the form without label controls.
		return run(false, rules);
	}

	/** As above, each text field with a label control of its own when labels is true. */
	private static ControlsCache run(boolean labels, String... rules) throws Exception {
		// as the program sets up the rule engine and the default types when it starts
		RuleExecutor.init("includes.js", null);
		// The invoker factory and the simple types schema are static and set only when absent, so
		// repeated calls in one JVM reuse the first setup.
		if (RuleObserver.getHttpInvokerFactory() == null) {
			RuleObserver.setHttpInvokerFactory((executor, catalog) -> new HttpInvokerImpl(executor, catalog));
		}
		if (XSDSimpleTypes.getSchema() == null) {
			Resource types = new XSDResourceImpl(URI.createFileURI(new File("src/main/webapp/WEB-INF/data/users/types.xsd").getAbsolutePath()));
			new ResourceSetImpl().getResources().add(types);
			types.load(null);
			XSDSimpleTypes.initialize((XSDSchema) types.getContents().get(0));
		}
		FormType formType = Creator.createFormType();
		formType.setId("ft_rule");
		// Each name gets an input control with id _name and external id name, and rules refer to
		// the control by that external id; with labels, a label control with external id nameLabel
		// comes just before it.
		for (String name : new String[] { "first", "greeting" }) {
			if (labels) {
				LabelControlType label = FormTypeFactory.eINSTANCE.createLabelControlType();
				label.setId("_" + name + "Label");
				label.setExtId(name + "Label");
				formType.getRootControlType().getControlTypes().add(label);
			}
			InputControlType ct = FormTypeFactory.eINSTANCE.createInputControlType();
			ct.setId("_" + name);
			ct.setExtId(name);
			ct.setDisplayType("Text");
			ct.setBindingType(FormTypeFactory.eINSTANCE.createBindingType()); // as palette controls come
			formType.getRootControlType().getControlTypes().add(ct);
		}
		for (int i = 0; i < rules.length; i++) {
			// Rules are named Rule0, Rule1 and so on by position, so no two share a name; the
			// second argument is passed as null.
			formType.getRuleTypes().add(RuleProcessor.INSTANCE.makeFormRule("Rule" + i, null, rules[i], formType));
		}
		// saved as the designer saves a new form: its own document, every control bound to it
		Form design = FormInstantiator.newInstance(formType);
		// The same design instance becomes the default form and is passed to setupFormType.
		formType.setDefaultForm(design);
		FormTypeUtil.setupFormType(new UserImpl(), design, formType, null);
		// loaded as the persister loads it, then a running instance
		Initializer.initFormType(formType);
		// A separate instance is made for the test, so values set on it do not touch the design
		// form.
		return ControlsCache.adapt(FormInstantiator.newInstance(formType).getRootControl());
	}

	@Test
	void ruleSetsOneControlFromAnother() throws Exception {
		// The rule runs as part of setValue, so greeting already reads Hello Ann when the call
		// returns.
		ControlsCache controls = run("if (first.value.length > 0) greeting.value = 'Hello ' + first.value;");
		controls.getControls("first").get(0).setValue("Ann");
		assertEquals("Hello Ann", controls.getControls("greeting").get(0).getValue());
	}

	@Test
	void commentedCodeAndFailingRulesLeaveOtherRulesRunning() throws Exception {
		// Rule0 calls an undefined name and fails, yet Rule1 must still run. The line comment and
		// the block comment in Rule1 hold assignments that must not take effect, so greeting ends
		// hidden with an empty value.
		ControlsCache controls = run("undefinedThing.call(first.value);",
				"// greeting.value = 'never';\nif (first.value == 'hide') greeting.visible = false; /* greeting.value = 'no' */");
		Control greeting = controls.getControls("greeting").get(0);
		controls.getControls("first").get(0).setValue("hide");
		assertFalse(greeting.isVisible());
		assertEquals("", greeting.getValue());
	}

	@Test
	void ruleReadsAndSetsControlsThatHaveLabels() throws Exception {
		// This is the same rule as in the first test; with label controls placed between the
		// fields, it must still find first and greeting by name.
		ControlsCache controls = run(true, "if (first.value.length > 0) greeting.value = 'Hello ' + first.value;");
		controls.getControls("first").get(0).setValue("Ann");
		assertEquals("Hello Ann", controls.getControls("greeting").get(0).getValue());
	}

	@Test
	void ruleClearsALabelWithNull() throws Exception {
		// Assigning null must clear the label to null rather than to a text; the first value sets
		// a label so that the clear has something to remove.
		ControlsCache controls = run("if (first.value == 'clear') greeting.label = null; else greeting.label = 'Hello ' + first.value;");
		Control greeting = controls.getControls("greeting").get(0);
		controls.getControls("first").get(0).setValue("Ann");
		assertEquals("Hello Ann", greeting.getLabel());
		controls.getControls("first").get(0).setValue("clear");
		assertNull(greeting.getLabel());
	}
}
