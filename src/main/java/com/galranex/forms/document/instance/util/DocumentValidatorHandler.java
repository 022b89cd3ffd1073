/*
 * Sits between an XML parser and a DocumentHandler. Parser events arrive through the
 * ContentHandler methods and go unchanged to a schema validator. The validator passes validated
 * events with type information, and any validation errors, on to the DocumentHandler, which builds
 * the Document. At construction, the schemas of all given document types, plus the optional custom
 * types, are serialized and compiled into one javax.xml Schema. A compiled schema is reused from
 * the supplied cache when the same bytes were compiled before. Imported schemas are resolved first
 * by the catalog, then through the schema adapter of the first XSD document type.
 */
package com.galranex.forms.document.instance.util;

import com.galranex.forms.document.instance.Document;
import com.galranex.forms.document.type.DocumentType;
import com.galranex.forms.document.type.util.SchemaGenerator;
import com.galranex.forms.document.type.xsdtype.XSDDocumentType;
import com.galranex.forms.util.RuleListener;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import javax.xml.transform.Source;
import javax.xml.transform.stream.StreamSource;
import javax.xml.validation.Schema;
import javax.xml.validation.SchemaFactory;
import javax.xml.validation.ValidatorHandler;

import org.apache.commons.codec.digest.DigestUtils;
import org.apache.xerces.jaxp.validation.XMLSchemaFactory;
import org.apache.xerces.util.XMLCatalogResolver;
import org.eclipse.xsd.XSDSchema;
import org.eclipse.xsd.util.XSDResourceImpl;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.cache.Cache;
import org.w3c.dom.ls.LSInput;
import org.w3c.dom.ls.LSResourceResolver;
import org.xml.sax.Attributes;
import org.xml.sax.ContentHandler;
import org.xml.sax.ErrorHandler;
import org.xml.sax.Locator;
import org.xml.sax.SAXException;

/**
 * Validates the parsed XML against the schemas of the document types and builds the document
 * from the typed events through a {@link DocumentHandler}.
 */
public class DocumentValidatorHandler implements ContentHandler {
	private static final Logger LOGGER = LoggerFactory.getLogger("com.obvefen.forms.document.instance.util.DocumentValidatorHandler");

	private final ValidatorHandler validatorHandler;

	/**
	 * Receives both the content events and the errors of validatorHandler, and getErrorHandler
	 * hands it out as well.
	 */
	private final DocumentHandler documentHandler;

	public DocumentValidatorHandler(XMLCatalogResolver resolver, XSDSchema customTypes, List<DocumentType> docTypes,
			Cache schemaCache, RuleListener.MessageListener listener) throws SAXException {
		// The steps run in this order because DocumentHandler needs the validator's
		// TypeInfoProvider. That provider exists only once the validator handler has been created
		// from the compiled schema.
		LSResourceResolver resourceResolver = getResourceResolver(resolver, docTypes);
		Schema schema = getSchema(resourceResolver, customTypes, docTypes, schemaCache);
		validatorHandler = schema.newValidatorHandler();
		documentHandler = new DocumentHandler(validatorHandler.getTypeInfoProvider(), docTypes, listener);
		// Without these two calls, validated events and errors would never reach the document
		// builder.
		validatorHandler.setErrorHandler(documentHandler);
		validatorHandler.setContentHandler(documentHandler);
	}

	/**
	 * Lets the caller register the same handler as the parser's error handler, so parse errors and
	 * validation errors end up in one place.
	 */
	public ErrorHandler getErrorHandler() {
		return documentHandler;
	}

	public boolean isDocumentStarted() {
		return documentHandler.isDocumentStarted();
	}

	public Document getDocument() {
		return documentHandler.getDocument();
	}

	/**
	 * The catalog resolves first; references it does not know are looked up in the schemas of the
	 * application that holds the first XSD document type.
	 */
	private static LSResourceResolver getResourceResolver(final XMLCatalogResolver resolver, List<DocumentType> docTypes) {
		// Because of the break, only the first XSD document type is used. If none is present,
		// schemaResolver stays null and only the catalog resolves.
		XMLSchemaCacheAdapter adapter = null;
		for (DocumentType dt : docTypes) {
			if (dt instanceof XSDDocumentType) {
				adapter = XMLSchemaCacheAdapter.get(dt);
				if (adapter == null) {
					adapter = new XMLSchemaCacheAdapter(dt);
				}
				break;
			}
		}
		final XMLSchemaCacheAdapter schemaResolver = adapter;
		return new LSResourceResolver() {
			public LSInput resolveResource(String type, String namespaceURI, String publicId, String systemId, String baseURI) {
				// A null catalog is allowed and is simply skipped.
				LSInput input = resolver == null ? null : resolver.resolveResource(type, namespaceURI, publicId, systemId, baseURI);
				if (input == null && schemaResolver != null) {
					input = schemaResolver.resolveResource(type, namespaceURI, publicId, systemId, baseURI);
				}
				return input;
			}
		};
	}

	/**
	 * Compiles the schemas of the document types and the custom types into one validation schema.
	 * Compiled schemas are cached under the digest of their serialized sources.
	 */
	private static Schema getSchema(LSResourceResolver resourceResolver, XSDSchema customTypes, List<DocumentType> docTypes,
			Cache schemaCache) throws SAXException {
		// Insertion-ordered set: a schema shared by several document types is compiled only once.
		// Its position follows the first type that names it.
		Set<XSDSchema> xsdSchemas = new LinkedHashSet<XSDSchema>();
		for (DocumentType dt : docTypes) {
			if (dt instanceof XSDDocumentType) {
				xsdSchemas.add(((XSDDocumentType) dt).getXsdElementDeclaration().getSchema());
			} else if (dt.getRootElementType() != null) {
				xsdSchemas.add(SchemaGenerator.generateSchema(dt));
			}
		}
		if (customTypes != null) {
			xsdSchemas.add(customTypes);
		}

		List<Source> sources = new ArrayList<Source>(xsdSchemas.size());
		ByteArrayOutputStream all = new ByteArrayOutputStream();
		for (XSDSchema xsd : xsdSchemas) {
			// Serialization needs the DOM element, so a schema held only as a model has its
			// element built first.
			if (xsd.getElement() == null) {
				xsd.updateElement();
			}
			ByteArrayOutputStream baos = new ByteArrayOutputStream();
			XSDResourceImpl.serialize(baos, xsd.getElement(), "UTF-8");
			// The schema location serves as the system id, so relative imports and includes
			// resolve against it.
			sources.add(new StreamSource(new ByteArrayInputStream(baos.toByteArray()), xsd.getSchemaLocation()));
			all.write(baos.toByteArray(), 0, baos.size());
		}
		// The key is the SHA-256 hex of all serialized schemas concatenated in order. The same
		// schemas in another order give another key and a second compile.
		String key = DigestUtils.sha256Hex(all.toByteArray());

		// Spring's Cache.get with a type argument returns null on a miss, which leads into
		// compiling.
		Schema schema = schemaCache.get(key, Schema.class);
		if (schema == null) {
			SchemaFactory factory = new XMLSchemaFactory();
			// The resolver is set before compiling, so imports are looked up through the catalog
			// and the adapter.
			factory.setResourceResolver(resourceResolver);
			schema = factory.newSchema(sources.toArray(new Source[sources.size()]));
			schemaCache.put(key, schema);
			LOGGER.debug("Compiled validation schema {} from {} schema(s)", key, sources.size());
		}
		return schema;
	}

	public void setDocumentLocator(Locator locator) {
		// Every ContentHandler call is forwarded unchanged to the validator, and none reaches
		// documentHandler directly.
		validatorHandler.setDocumentLocator(locator);
	}

	public void startDocument() throws SAXException {
		validatorHandler.startDocument();
	}

	public void endDocument() throws SAXException {
		validatorHandler.endDocument();
	}

	public void startPrefixMapping(String prefix, String uri) throws SAXException {
		validatorHandler.startPrefixMapping(prefix, uri);
	}

	public void endPrefixMapping(String prefix) throws SAXException {
		validatorHandler.endPrefixMapping(prefix);
	}

	public void startElement(String uri, String localName, String qName, Attributes atts) throws SAXException {
		validatorHandler.startElement(uri, localName, qName, atts);
	}

	public void endElement(String uri, String localName, String qName) throws SAXException {
		validatorHandler.endElement(uri, localName, qName);
	}

	public void characters(char[] ch, int start, int length) throws SAXException {
		validatorHandler.characters(ch, start, length);
	}

	public void ignorableWhitespace(char[] ch, int start, int length) throws SAXException {
		validatorHandler.ignorableWhitespace(ch, start, length);
	}

	public void processingInstruction(String target, String data) throws SAXException {
		validatorHandler.processingInstruction(target, data);
	}

	public void skippedEntity(String name) throws SAXException {
		validatorHandler.skippedEntity(name);
	}

}
