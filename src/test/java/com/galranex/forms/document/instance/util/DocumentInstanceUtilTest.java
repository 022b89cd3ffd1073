/*
 * Unit tests of document nodes built straight from the model factories. They cover the element
 * metadata that records type ids, the node creator's answer for a model group, and the validator
 * replacing a root element whose kind does not match the document type.
 */
package com.galranex.forms.document.instance.util;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.galranex.forms.document.instance.ComplexElement;
import com.galranex.forms.document.instance.Document;
import com.galranex.forms.document.instance.DocumentFactory;
import com.galranex.forms.document.instance.SimpleElement;
import com.galranex.forms.document.type.ComplexElementType;
import com.galranex.forms.document.type.DocumentType;
import com.galranex.forms.document.type.DocumentTypeFactory;
import com.galranex.forms.document.type.ModelGroupCompositor;
import com.galranex.forms.document.type.ModelGroupType;

import org.junit.jupiter.api.Test;

/** The nodes of a document: made for a type, checked against the document type, marked with the ids of their controls. */
class DocumentInstanceUtilTest {

	@Test
	void aTypeIdFoundInsideAnotherIsStillRecorded() {
		Document document = DocumentFactory.eINSTANCE.createDocument();
		document.setType(DocumentTypeFactory.eINSTANCE.createDocumentType());
		ComplexElement root = DocumentFactory.eINSTANCE.createComplexElement();
		document.setRootElement(root);
		// Setting _name1, then _name, then _name1 again yields "_name1 _name". Ids are kept space
		// separated in the order first set, and a repeat is not added. _name counts as new
		// although it is a substring of _name1.
		ElementMetadata.setTypeId(root, "_name1");
		ElementMetadata.setTypeId(root, "_name");
		ElementMetadata.setTypeId(root, "_name1");
		assertEquals("_name1 _name", ElementMetadata.get(root).getTypeId());
	}

	@Test
	void aModelGroupTypeMakesNoNode() {
		// The creator gives null for a model group type rather than a node.
		assertNull(new NodeCreator().create(DocumentTypeFactory.eINSTANCE.createModelGroupType()));
	}

	@Test
	void aSimpleElementOfAComplexTypeIsReplacedInItsDocument() {
		ComplexElementType person = DocumentTypeFactory.eINSTANCE.createComplexElementType();
		person.setName("person");
		ModelGroupType group = DocumentTypeFactory.eINSTANCE.createModelGroupType();
		group.setCompositor(ModelGroupCompositor.SEQUENCE_LITERAL);
		person.setModelGroupType(group);
		DocumentType documentType = DocumentTypeFactory.eINSTANCE.createDocumentType();
		documentType.setRootElementType(person);

		Document document = DocumentFactory.eINSTANCE.createDocument();
		// The document is read with a simple element named person, while the type expects a
		// complex element with an empty sequence.
		SimpleElement read = DocumentFactory.eINSTANCE.createSimpleElement();
		read.setName("person");
		document.setRootElement(read);
		// Validation swaps the root in place. The root becomes a complex element whose type is the
		// document type's own root element type object. The assertion message shows the root if
		// the check fails.
		new DocumentValidator().validate(document, documentType);
		assertTrue(document.getRootElement() instanceof ComplexElement, String.valueOf(document.getRootElement()));
		assertSame(person, document.getRootElement().getType());
	}
}
