/*
 * Checks that the password policy set on PasswordControlTypeImpl decides whether a password
 * control in a running form is valid, what strength it reports and whether it offers suggestions.
 * Each test builds a one-field form with a chosen policy through typeInto, types a value and reads
 * the control back. The policy is a static setting, so it is saved before each test and put back
 * after, which keeps one test's policy out of the next.
 */
package com.galranex.forms.form.type.impl;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.galranex.forms.form.instance.Form;
import com.galranex.forms.form.instance.PasswordControl;
import com.galranex.forms.form.instance.util.FormInstantiator;
import com.galranex.forms.form.type.FormType;
import com.galranex.forms.form.type.FormTypeFactory;
import com.galranex.forms.form.type.PasswordControlType;
import com.galranex.forms.form.type.PasswordPolicy;
import com.galranex.forms.form.type.PasswordStrength;
import com.galranex.forms.form.type.util.FormTypeUtil;
import com.galranex.forms.user.impl.UserImpl;
import com.galranex.forms.util.ControlsCache;
import com.galranex.util.Creator;
import com.galranex.util.Initializer;
import com.galranex.xsd.XSDSimpleTypes;

import java.io.File;

import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.emf.ecore.resource.impl.ResourceSetImpl;
import org.eclipse.xsd.XSDSchema;
import org.eclipse.xsd.util.XSDResourceImpl;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/** The server's password policy judges what is typed into a password control of a running form. */
class PasswordPolicyImplTest {

	/**
	 * The policy a new control type reports when a test starts, put back after the test.
	 */
	private PasswordPolicy serverPolicy;

	@BeforeEach
	void keepServerPolicy() {
		// Read from a new control type rather than held as a constant, so whatever policy is in
		// force at test start is what gets restored.
		serverPolicy = FormTypeFactory.eINSTANCE.createPasswordControlType().getPasswordPolicy();
	}

	@AfterEach
	void restoreServerPolicy() {
		// setPasswordPolicy is static, so without this a policy set by one test would still apply
		// in the next.
		PasswordControlTypeImpl.setPasswordPolicy(serverPolicy);
	}

	/** A new form with one password field, run with the policy the server was configured with. */
	private static PasswordControl typeInto(PasswordPolicy policy, String password) throws Exception {
		// The simple types schema is loaded once per JVM; later calls find it already set and skip
		// reading the file.
		if (XSDSimpleTypes.getSchema() == null) {
			Resource types = new XSDResourceImpl(URI.createFileURI(new File("src/main/webapp/WEB-INF/data/users/types.xsd").getAbsolutePath()));
			new ResourceSetImpl().getResources().add(types);
			types.load(null);
			XSDSimpleTypes.initialize((XSDSchema) types.getContents().get(0));
		}
		// Set before the control type is created and the form instantiated, so the new password
		// control judges values by this policy.
		PasswordControlTypeImpl.setPasswordPolicy(policy);
		FormType formType = Creator.createFormType();
		formType.setId("ft_pw");
		PasswordControlType ct = FormTypeFactory.eINSTANCE.createPasswordControlType();
		ct.setId("_pw");
		ct.setExtId("pw");
		ct.setDisplayType("Text");
		ct.setBindingType(FormTypeFactory.eINSTANCE.createBindingType());
		formType.getRootControlType().getControlTypes().add(ct);
		// The design form becomes the default form and the type is set up and initialised in that
		// order, as for a saved and reloaded form, before the running instance is made.
		Form design = FormInstantiator.newInstance(formType);
		formType.setDefaultForm(design);
		FormTypeUtil.setupFormType(new UserImpl(), design, formType, null);
		Initializer.initFormType(formType);
		Form form = FormInstantiator.newInstance(formType);

		// The control is looked up by its external id pw, not by its internal id _pw.
		PasswordControl control = (PasswordControl) ControlsCache.adapt(form.getRootControl()).getControls("pw").get(0);
		control.setValue(password);
		return control;
	}

	@Test
	void strongPolicyMarksWeakPasswordInvalidAndPassesStrongOne() throws Exception {
		// With STRONG required, the plain word must fail, report the weakest strength and give
		// suggestions, while the strong password must pass and its reported strength must also
		// satisfy the policy.
		PasswordPolicy policy = new PasswordPolicyImpl(PasswordStrength.STRONG, null);
		PasswordControl weak = typeInto(policy, "password");
		assertFalse(weak.isValid());
		assertEquals(PasswordStrength.VERY_VERY_WEAK, weak.getPasswdStrength());
		assertFalse(weak.getPasswdSuggestions().isEmpty());

		PasswordControl strong = typeInto(policy, "Tq7#vLw9!zRp2");
		assertTrue(strong.isValid());
		assertTrue(policy.isCompliant(strong.getPasswdStrength()));
	}

	@Test
	void correctedPasswordBecomesValidAgain() throws Exception {
		PasswordControl control = typeInto(new PasswordPolicyImpl(PasswordStrength.STRONG, null), "password");
		assertFalse(control.isValid());
		// Setting a new value judges the control again, so validity follows the latest value, and
		// an empty value yields no suggestions.
		control.setValue("Tq7#vLw9!zRp2");
		assertTrue(control.isValid());
		control.setValue("");
		assertTrue(control.getPasswdSuggestions().isEmpty());
	}

	@Test
	void policyOffLeavesWeakPasswordAlone() throws Exception {
		// VERY_VERY_WEAK is the strength the plain word scored in the first test, so requiring
		// only that level lets it pass with no suggestions.
		PasswordControl control = typeInto(new PasswordPolicyImpl(PasswordStrength.VERY_VERY_WEAK, null), "password");
		assertTrue(control.isValid());
		assertTrue(control.getPasswdSuggestions().isEmpty());
	}
}
