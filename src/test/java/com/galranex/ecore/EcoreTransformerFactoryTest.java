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
		EcoreFactory f = EcoreFactory.eINSTANCE;
		EPackage pkg = f.createEPackage();
		pkg.setName("test");
		pkg.setNsURI("urn:test");
		EClass control = f.createEClass();
		control.setName("Control");
		EClass form = f.createEClass();
		form.setName("Form");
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
		controls.setContainment(true);
		controls.setUpperBound(-1);
		form.getEStructuralFeatures().add(controls);

		EObject root = EcoreUtil.create(form);
		root.eSet(form.getEStructuralFeature("name"), "Order");
		for (String n : new String[] { "first", "second" }) {
			EObject c = EcoreUtil.create(control);
			c.eSet(control.getEStructuralFeature("name"), n);
			@SuppressWarnings("unchecked")
			java.util.List<EObject> list = (java.util.List<EObject>) root.eGet(controls);
			list.add(c);
		}

		String xsl = "<xsl:stylesheet version='2.0' xmlns:xsl='http://www.w3.org/1999/XSL/Transform'>"
				+ "<xsl:output method='text'/><xsl:template match='/Form'>"
				+ "<xsl:value-of select='@name'/>:<xsl:value-of select='controls/@name' separator=','/>"
				+ "</xsl:template></xsl:stylesheet>";
		StringWriter out = new StringWriter();
		EcoreTransformerFactory.INSTANCE.newTransformer(new StreamSource(new StringReader(xsl)))
				.transform(new EDocumentInfo(root, "urn:test"), new StreamResult(out));
		assertEquals("Order:first,second", out.toString());
	}
}
