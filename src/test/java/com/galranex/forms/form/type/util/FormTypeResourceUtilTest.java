/*
 * Builds a form type whose group root holds an input control and a textarea control, saves it into
 * a temporary file through the form type resource factory, and reads it back with
 * FormTypeResourceUtil.read. The assertions check that the form type id, the control kinds, their
 * order, external ids and labels survive the round trip.
 */
package com.galranex.forms.form.type.util;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.galranex.forms.form.type.ControlType;
import com.galranex.forms.form.type.FormType;
import com.galranex.forms.form.type.FormTypeFactory;
import com.galranex.forms.form.type.FormTypePackage;
import com.galranex.forms.form.type.GroupControlType;
import com.galranex.forms.form.type.InputControlType;
import com.galranex.forms.form.type.TextareaControlType;

import java.io.File;
import java.nio.file.Path;
import java.util.Collections;

import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.resource.Resource;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** Every form the program stores is a form type written to XMI and read back. */
class FormTypeResourceUtilTest {

	@Test
	void formTypeSavedToXmiKeepsItsControls(@TempDir Path dir) throws Exception {
		// The package must be registered under its namespace URI so that the saved document's
		// namespace resolves to the form type classes when it is read back; this check fails early
		// if that registration is missing.
		assertSame(FormTypePackage.eINSTANCE, EPackage.Registry.INSTANCE.getEPackage(FormTypePackage.eNS_URI));

		FormTypeFactory f = FormTypeFactory.eINSTANCE;
		FormType formType = f.createFormType();
		formType.setId("_ft1");
		GroupControlType root = f.createGroupControlType();
		root.setId("_root");
		InputControlType name = f.createInputControlType();
		name.setId("_c1");
		name.setExtId("FirstName");
		name.setLabel("First name");
		TextareaControlType comments = f.createTextareaControlType();
		comments.setId("_c2");
		comments.setExtId("Comments");
		root.getControlTypes().add(name);
		root.getControlTypes().add(comments);
		formType.setRootControlType(root);

		File file = dir.resolve("form.formtype").toFile();
		// The resource comes from the program's own factory, so the file is written in the format
		// that read expects.
		Resource resource = new FormTypeResourceFactoryImpl().createResource(URI.createFileURI(file.getAbsolutePath()));
		resource.getContents().add(formType);
		resource.save(Collections.emptyMap());

		FormType loaded = FormTypeResourceUtil.read(file.getAbsolutePath());
		assertEquals("_ft1", loaded.getId());
		// Order is checked by index: the input control was added first and the textarea second.
		ControlType first = loaded.getRootControlType().getControlTypes().get(0);
		ControlType second = loaded.getRootControlType().getControlTypes().get(1);
		assertTrue(first instanceof InputControlType);
		assertEquals("FirstName", first.getExtId());
		assertEquals("First name", first.getLabel());
		assertTrue(second instanceof TextareaControlType);
		assertEquals("Comments", second.getExtId());
	}
}
