/*
 * Integration tests, run without a server, that turn a schema element into a document type of a
 * form and move form data through it. setUp builds an application holding the schema, plus a form
 * type whose one input control is bound to the person element's name. It also makes sure the XML
 * importer exists. Each test then reads or writes data through the form instance service, the XML
 * importer and exporter, the document instantiator or the form type generator. Schemas enter
 * through addSchema, which gives each one a wrapper in the application.
 */
package com.galranex.forms.document.type.xsdtype.util;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.galranex.ecore.adapter.XMLSchemaWrapperAdapter;
import com.galranex.forms.document.instance.ComplexElement;
import com.galranex.forms.document.instance.Document;
import com.galranex.forms.document.instance.SimpleElement;
import com.galranex.forms.document.instance.util.DocumentInstantiator;
import com.galranex.forms.document.instance.util.XMLExporter;
import com.galranex.forms.document.instance.util.XMLImporter;
import com.galranex.forms.document.type.ComplexElementType;
import com.galranex.forms.document.type.DocumentType;
import com.galranex.forms.document.type.xsdtype.XSDSchemaType;
import com.galranex.forms.document.type.xsdtype.XSDTypeFactory;
import com.galranex.forms.form.instance.Form;
import com.galranex.forms.form.instance.util.FormInstantiator;
import com.galranex.forms.form.type.ControlType;
import com.galranex.forms.form.type.FormType;
import com.galranex.forms.form.type.FormTypeFactory;
import com.galranex.forms.form.type.InputControlType;
import com.galranex.forms.form.type.util.BindingGenerator;
import com.galranex.forms.form.type.util.FormTypeGenerator;
import com.galranex.forms.service.FormInstanceService;
import com.galranex.forms.storage.SchemaWrapper;
import com.galranex.forms.storage.StorageFactory;
import com.galranex.forms.user.Application;
import com.galranex.forms.user.UserFactory;
import com.galranex.forms.user.util.UserResourceImpl;
import com.galranex.forms.util.FormsUtil;
import com.galranex.forms.web.DocumentTypeFactoryResource;
import com.galranex.util.Creator;
import com.galranex.util.Initializer;
import com.galranex.xsd.XSDSimpleTypes;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.nio.charset.StandardCharsets;
import java.util.Collections;
import java.util.List;

import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.emf.ecore.resource.impl.ResourceSetImpl;
import org.eclipse.xsd.XSDSchema;
import org.eclipse.xsd.util.XSDResourceImpl;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.springframework.cache.concurrent.ConcurrentMapCache;

/** A schema uploaded to an application becomes a document type of a form, whose data goes in and out as XML. */
class DocumentTypeGeneratorTest {

	/**
	 * Schema in namespace urn:p with qualified elements. person holds a sequence of name (string)
	 * and age (int) and has a string attribute code, so tests can check particles and attributes
	 * by position.
	 */
	static final String XSD = "<xs:schema xmlns:xs='http://www.w3.org/2001/XMLSchema' targetNamespace='urn:p' xmlns='urn:p' elementFormDefault='qualified'>"
			+ "<xs:element name='person'><xs:complexType><xs:sequence>"
			+ "<xs:element name='name' type='xs:string'/><xs:element name='age' type='xs:int'/>"
			+ "</xs:sequence><xs:attribute name='code' type='xs:string'/></xs:complexType></xs:element></xs:schema>";

	private Application app;
	private FormType formType;
	private DocumentType documentType;

	@BeforeEach
	void setUp() throws Exception {
		app = UserFactory.eINSTANCE.createApplication();
		app.setId("a1");
		// The application is added to a resource under a mem: URI, giving it a containing resource
		// before any schema is attached.
		new UserResourceImpl(URI.createURI("mem:/u1/a1.application")).getContents().add(app);

		// the uploaded XSD read and kept in the application (as the persister loads a schema wrapper:
		// SchemaService.wrapSchema cannot run, WrapperCreator meets a wrapper without metadata)
		XSDSchema schema = addSchema(XSD, "sw1");

		// a new form in the designer, the schema's element added to it, the form type loaded
		formType = Creator.createFormType();
		formType.setId("ft1");
		formType.setName("Person");
		InputControlType nameType = FormTypeFactory.eINSTANCE.createInputControlType();
		// The one input control has id _name, by which the tests later find its instance in a
		// form.
		nameType.setId("_name");
		formType.getRootControlType().getControlTypes().add(nameType);
		Form design = FormInstantiator.newInstance(formType);
		formType.setDefaultForm(design);
		// The document type is added through the design form; later tests read it back from the
		// form type's document type set.
		documentType = DocumentTypeFactoryResource.addDocumentType(schema.resolveElementDeclaration("person"), design);
		// the control bound to the element "name", as the designer binds it
		String nameId = ((ComplexElementType) documentType.getRootElementType()).getModelGroupType().getParticleTypes().get(0).getId();
		BindingGenerator.generateBinding(FormsUtil.getControlsforControlType(design.getRootControl(), "_name").get(0), documentType.getId(), nameId);
		Initializer.initFormType(formType);
		// The importer is a single static instance, so it is created only when nothing earlier has
		// done so.
		if (XMLImporter.getInstance() == null) {
			XMLImporter.instance(new ConcurrentMapCache("schema")); // as the application configuration does
		}
	}

	private Form run(String xml) {
		// Creates a form of the form type from the XML text as text/xml. Every other argument is
		// null or false, except the final flag, which is true.
		return FormInstanceService.createForm(app, null, formType, xml, "text/xml", null, null, null, null, null,
				null, null, null, null, false, null, null, null, null, null, null, null, null, null, null, true);
	}

	@Test
	void schemaElementBecomesDocumentWhoseDataRoundTrips() throws Exception {
		// The person type mirrors the schema: its first particle is name and its first attribute
		// is code.
		ComplexElementType person = (ComplexElementType) documentType.getRootElementType();
		assertEquals("person", person.getName());
		assertEquals("name", person.getModelGroupType().getParticleTypes().get(0).getName());
		assertEquals("code", person.getAttributeTypes().get(0).getName());

		// One document is made from the data, typed with the very document type object added in
		// setUp.
		Form form = run("<person xmlns='urn:p' code='X7'><name>Ann</name><age>42</age></person>");
		assertEquals(1, form.getDocumentSet().getDocuments().size());
		Document document = form.getDocumentSet().getDocuments().get(0);
		assertSame(documentType, document.getType());
		String exported = XMLExporter.export(document);
		// The exporter chooses its own namespace prefix, so the pattern captures it as group 1 and
		// requires the same prefix on the declaration and on each element. With prefix p it
		// accepts p:person xmlns:p="urn:p" code="X7" holding p:name Ann and p:age 42, with white
		// space allowed between the children.
		assertTrue(exported.matches("(?s).*<(\\w+):person xmlns:\\1=\"urn:p\" code=\"X7\".*<\\1:name>Ann</\\1:name>\\s*<\\1:age>42</\\1:age>.*"), exported);

		// Parsing the export against the form type's document types and exporting again must give
		// identical text, so the round trip is stable.
		Document again = XMLImporter.getInstance().parse(new ByteArrayInputStream(exported.getBytes(StandardCharsets.UTF_8)),
				formType.getDocumentTypeSet().getDocumentTypes(), null, null, null, null);
		assertEquals(exported, XMLExporter.export(again));
		// The binding made in setUp carries the imported name into the _name control as the single
		// value Ann.
		assertEquals(Collections.singletonList("Ann"), FormsUtil.getControlsforControlType(form.getRootControl(), "_name").get(0).getBinding().getValuesAsStringList());
	}

	@Test
	void theDocumentTypeGeneratesAFormBoundToANewDocument() throws Exception {
		// The simple types are static. They are loaded from the webapp's types.xsd, relative to
		// the working directory, only when nothing has set them up yet.
		if (XSDSimpleTypes.getSchema() == null) { // the simple types the persister loads at start
			Resource types = new XSDResourceImpl(URI.createFileURI(new File("src/main/webapp/WEB-INF/data/users/types.xsd").getAbsolutePath()));
			new ResourceSetImpl().getResources().add(types);
			types.load(null);
			XSDSimpleTypes.initialize((XSDSchema) types.getContents().get(0));
		}
		// Generating with document id d1 gives a first document binding of doc('d1')/Document. The
		// last root control binds the person element within it, selecting the root element by its
		// type's id.
		FormType generated = new FormTypeGenerator().generate(documentType, "d1");
		assertEquals("doc('d1')/Document", generated.getDocumentBindingType().get(0).getPath());
		List<ControlType> controls = generated.getRootControlType().getControlTypes();
		ControlType person = controls.get(controls.size() - 1);
		assertSame(generated.getDocumentBindingType().get(0), person.getBindingType().getParentBindingType());
		assertEquals("/rootElement[functions:eid(@type)/@id='" + documentType.getRootElementType().getId() + "']", person.getBindingType().getPath());
	}

	@Test
	void dataOfAnotherElementOrBrokenXmlIsRefused() {
		// Data whose root element no document type declares and data that is not well formed are
		// both refused with an IllegalArgumentException. Each case has its own message, and both
		// name the form as Person.
		IllegalArgumentException other = assertThrows(IllegalArgumentException.class, () -> run("<other xmlns='urn:p'/>"));
		assertEquals("The form data matches no document of form Person", other.getMessage());
		IllegalArgumentException broken = assertThrows(IllegalArgumentException.class,
				() -> run("<person xmlns='urn:p'><name>Ann</person>"));
		assertEquals("Could not read the form data of form Person", broken.getMessage());
	}

	@Test
	void requiredGroupOfThreeGivesThreeCopiesInANewDocument() throws Exception {
		// A sequence that must occur exactly three times yields three child elements in a fresh
		// document.
		Document document = newDocument("<xs:element name='order'><xs:complexType><xs:sequence minOccurs='3' maxOccurs='3'>"
				+ "<xs:element name='line' type='xs:string'/></xs:sequence></xs:complexType></xs:element>", "order");
		assertEquals(3, ((ComplexElement) document.getRootElement()).getChildElements().size());
	}

	@Test
	void aTextWithAMinimumLengthIsOneValueOfANewDocument() throws Exception {
		// A string with a minimum length of three gets exactly one value in a new document.
		Document document = newDocument("<xs:element name='code'><xs:simpleType><xs:restriction base='xs:string'><xs:minLength value='3'/></xs:restriction>"
				+ "</xs:simpleType></xs:element>", "code");
		assertEquals(1, ((SimpleElement) document.getRootElement()).getValues().size());
	}

	private Document newDocument(String elements, String root) throws Exception {
		// The elements are wrapped in a schema with namespace urn:o under wrapper sw2. The
		// document type is then added to setUp's default form before a document is instantiated
		// from it.
		XSDSchema schema = addSchema("<xs:schema xmlns:xs='http://www.w3.org/2001/XMLSchema' targetNamespace='urn:o' xmlns='urn:o' elementFormDefault='qualified'>"
				+ elements + "</xs:schema>", "sw2");
		return DocumentInstantiator.newInstance(DocumentTypeFactoryResource.addDocumentType(schema.resolveElementDeclaration(root), formType.getDefaultForm()));
	}

	/** The schema read and kept in the application under a wrapper with the id. */
	private XSDSchema addSchema(String xsd, String id) throws Exception {
		// Each schema gets its own resource set; the URI only names the resource, and the content
		// comes from the byte stream.
		Resource rs = new XSDResourceImpl(URI.createURI(id + ".xsd"));
		new ResourceSetImpl().getResources().add(rs);
		rs.load(new ByteArrayInputStream(xsd.getBytes(StandardCharsets.UTF_8)), Collections.emptyMap());
		XSDSchema schema = (XSDSchema) rs.getContents().get(0);
		// The schema is wrapped as one schema type that is also the wrapper's root schema type,
		// and the wrapper with the given id joins the application's schemas.
		XSDSchemaType schemaType = XSDTypeFactory.eINSTANCE.createXSDSchemaType();
		schemaType.setSchema(schema);
		SchemaWrapper wrapper = StorageFactory.eINSTANCE.createSchemaWrapper();
		wrapper.setId(id);
		wrapper.getSchemaType().add(schemaType);
		wrapper.setRootSchemaType(schemaType);
		app.getSchemas().add(wrapper);
		// Registered after the wrapper is in the application, tying the loaded schema object to
		// that wrapper.
		XMLSchemaWrapperAdapter.add(wrapper, schema);
		return schema;
	}
}
