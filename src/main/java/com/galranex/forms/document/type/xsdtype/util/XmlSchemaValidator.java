package com.galranex.forms.document.type.xsdtype.util;

import com.galranex.forms.xsd.util.AbstractXSDVisitor;
import com.galranex.forms.xsd.util.XSDTraversor;

import org.eclipse.xsd.XSDElementDeclaration;

/**
 * Comprueba si el recorrido de un esquema XSD alcanza el límite de nodos.
 */
public class XmlSchemaValidator extends AbstractXSDVisitor<Object> {
	
	/**
	 * Devuelve true si el recorrido se detiene por el límite de nodos.
	 * @param element elemento desde el que se recorre el esquema
	 * @return true/false
	 */
	public boolean isNodeLimitTriggered(XSDElementDeclaration element) {
		// A new traverser is built on each call, so a limit result from an earlier check is not
		// carried into this one.
		XSDTraversor<Object> traverser = new XSDTraversor<>(this);
		traverser.traverse(element);
		// Read only after traverse returns, when the whole walk has run.
		return traverser.isNodeLimitTriggered();
	}

}
