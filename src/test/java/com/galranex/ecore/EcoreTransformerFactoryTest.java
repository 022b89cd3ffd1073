/*
 * Checks that EcoreTransformerFactory runs XSLT 2.0 over an EMF object tree wrapped in
 * EDocumentInfo. form builds a small dynamic package whose Form class contains Control objects,
 * and view wraps a template in a text-output stylesheet that matches /Form. The expected strings
 * show that class names read as element names, single-valued attributes read as XML attributes,
 * and contained objects read as child elements named after their reference.
 */
package com.galranex.ecore;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.io.StringReader;
import java.io.StringWriter;

import javax.xml.transform.stream.StreamResult;
import javax.xml.transform.stream.StreamSource;

import org.eclipse.emf.ecore.EAttribute;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.EReference;
import org.eclipse.emf.ecore.EcoreFactory;
import org.eclipse.emf.ecore.EcorePackage;
import org.eclipse.emf.ecore.util.EcoreUtil;
import org.junit.jupiter.api.Test;

/** Views are XSLT over EMF objects: the object tree must read as an XML document. */
class EcoreTransformerFactoryTest {

	@Test
	void xslViewSeesObjectsAsElementsAndAttributes() throws Exception {
		// For a form "Order" with controls "first" and "second", @name gives "Order" and
		// controls/@name joined by ',' gives "first,second".
		assertEquals("Order:first,second", view(form("Order", "first", "second"),
				"<xsl:value-of select='@name'/>:<xsl:value-of select='controls/@name' separator=','/>"));
	}

	@Test
	void followingSiblingAxisGivesOnlyLaterSiblings() throws Exception {
		// controls[2] is "second", and its following siblings are only "third"; neither "first"
		// nor "second" may appear in the output.
		assertEquals("third", view(form("Order", "first", "second", "third"),
				"<xsl:value-of select='controls[2]/following-sibling::controls/@name' separator=','/>"));
	}

	/** A Form object with the name and a contained Control object for each control name. */
	private static EObject form(String formName, String... controlNames) {
		EcoreFactory f = EcoreFactory.eINSTANCE;
		EPackage pkg = f.createEPackage();
		pkg.setName("test");
		// The same URI is passed to EDocumentInfo in view.
		pkg.setNsURI("urn:test");
		EClass control = f.createEClass();
		control.setName("Control");
		EClass form = f.createEClass();
		form.setName("Form");
		// Each class gets its own name attribute, and both join the package before any objects are
		// created from them.
		for (EClass c : new EClass[] { control, form }) {
			EAttribute name = f.createEAttribute();
			name.setName("name");
			name.setEType(EcorePackage.Literals.ESTRING);
			c.getEStructuralFeatures().add(name);
			pkg.getEClassifiers().add(c);
		}
		EReference controls = f.createEReference();
		controls.setName("controls");
		controls.setEType(control);
		// Containment with an upper bound of -1 (unbounded) makes eGet return a list, and the
		// controls become children of the form.
		controls.setContainment(true);
		controls.setUpperBound(-1);
		form.getEStructuralFeatures().add(controls);

		EObject root = EcoreUtil.create(form);
		root.eSet(form.getEStructuralFeature("name"), formName);
		for (String n : controlNames) {
			EObject c = EcoreUtil.create(control);
			c.eSet(control.getEStructuralFeature("name"), n);
			@SuppressWarnings("unchecked")
			java.util.List<EObject> list = (java.util.List<EObject>) root.eGet(controls);
			// Adding to the containment list sets the form as the container of each control, in
			// the order of the names.
			list.add(c);
		}
		return root;
	}

	/** The text that a view with the template for the Form element gives for root. */
	private static String view(EObject root, String template) throws Exception {
		// Text output makes the result just the value-of text, without any XML markup around it.
		String xsl = "<xsl:stylesheet version='2.0' xmlns:xsl='http://www.w3.org/1999/XSL/Transform'>"
				+ "<xsl:output method='text'/><xsl:template match='/Form'>" + template
				+ "</xsl:template></xsl:stylesheet>";
		StringWriter out = new StringWriter();
		EcoreTransformerFactory.INSTANCE.newTransformer(new StreamSource(new StringReader(xsl)))
				.transform(new EDocumentInfo(root, "urn:test"), new StreamResult(out));
		return out.toString();
	}
}
