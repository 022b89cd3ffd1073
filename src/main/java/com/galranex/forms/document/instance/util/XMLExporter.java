/*
 * Serializes a form Document instance to indented XML without an XML declaration by firing SAX
 * events at a ContentHandler, which the static export methods set up as an identity
 * TransformerHandler writing to a writer, stream, String or byte array. generateDocument records
 * the root namespace and the element and attribute form defaults, declares namespace prefixes, and
 * then walks the element tree recursively through generateElement, generateAttribute and
 * generateValue. Per-document and per-element metadata hooks can add prefix mappings and
 * attributes around that walk. The name-resolution methods read state that generateDocument sets
 * (root element, prefix map, form flags), so one exporter serves one document at a time and
 * generateDocument must run first.
 */
package com.galranex.forms.document.instance.util;

import com.galranex.forms.document.instance.Attribute;
import com.galranex.forms.document.instance.ComplexElement;
import com.galranex.forms.document.instance.Document;
import com.galranex.forms.document.instance.Element;
import com.galranex.forms.document.instance.SimpleElement;
import com.galranex.forms.document.instance.Value;
import com.galranex.forms.document.type.DocumentType;
import com.galranex.forms.document.type.NamespaceType;
import com.galranex.forms.document.type.xsdtype.XSDDocumentType;
import com.galranex.forms.document.type.xsdtype.XSDNodeType;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.io.StringWriter;
import java.io.Writer;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Properties;

import javax.xml.transform.OutputKeys;
import javax.xml.transform.Result;
import javax.xml.transform.Transformer;
import javax.xml.transform.TransformerConfigurationException;
import javax.xml.transform.TransformerException;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.sax.SAXTransformerFactory;
import javax.xml.transform.sax.TransformerHandler;
import javax.xml.transform.stream.StreamResult;

import org.eclipse.xsd.XSDElementDeclaration;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.util.ClassUtils;
import org.xml.sax.Attributes;
import org.xml.sax.ContentHandler;
import org.xml.sax.SAXException;
import org.xml.sax.helpers.AttributesImpl;

public class XMLExporter {

    private static final Logger LOGGER = LoggerFactory.getLogger("com.obvefen.forms.document.instance.util.XMLExporter");
    
    public static final Attributes NULL_ATTRS = new AttributesImpl();
    
    /**
     * Serializer settings: no XML declaration, indentation on, and a two-space indent through the
     * Apache xslt extension key, which the Xalan-based transformer below reads.
     */
    public static final Properties SERIALIZER_PROPS = new Properties();
    static {
    	SERIALIZER_PROPS.setProperty(OutputKeys.OMIT_XML_DECLARATION, "yes");
    	SERIALIZER_PROPS.setProperty(OutputKeys.INDENT, "yes");
    	SERIALIZER_PROPS.setProperty("{http://xml.apache.org/xslt}indent-amount", "2");
    }
	
	/**
	 * Receives every SAX event this exporter produces, in document order.
	 */
	private ContentHandler handler;

	private Element rootElement;

	/**
	 * True when the document's element form default value is 0 (qualified); then non-root elements
	 * also carry the root namespace and a prefix.
	 */
	private boolean elementFormQualified;

	private boolean attributeFormQualified;

	private DocumentMetadata docMeta;

	/**
	 * Namespace URI to prefix, rebuilt by each generateDocument call; used both to build prefixed
	 * names and to close every declared prefix at the end.
	 */
	private Map<String, String> nsMappings;
	private String rootElementNsUri;

	public static void export(Document document, Writer writer) throws IOException, TransformerException {
		export(document,  new StreamResult(writer));
	}

	public static void export(Document document, OutputStream out) throws IOException, TransformerConfigurationException {
		export(document,  new StreamResult(out));
	}

	/**
	 * Builds the XSLTC transformer factory by class name through Spring's default class loader;
	 * its TransformerHandler copies incoming SAX events unchanged into result, so this exporter's
	 * events become the serialized text. SAXException from generation is rethrown unchecked.
	 */
	private static void export(Document document,  Result result) throws IOException, TransformerConfigurationException {

		SAXTransformerFactory tf = (SAXTransformerFactory)
			TransformerFactory.newInstance("com.sun.org.apache.xalan.internal.xsltc.trax.TransformerFactoryImpl", 
			                               ClassUtils.getDefaultClassLoader());
		TransformerHandler handler = tf.newTransformerHandler();
		Transformer serializer = handler.getTransformer();
		serializer.setOutputProperties(SERIALIZER_PROPS);
		handler.setResult(result);

		XMLExporter exporter = new XMLExporter(handler);
		try {
			exporter.generateDocument(document);
		} catch (SAXException e) {
			throw new RuntimeException(e);
		}
	}

    public static String export(Document doc) {
        StringWriter sw = new StringWriter();
        try {
            export(doc, sw);
            return sw.toString();
		} catch (IOException e) {
			throw new RuntimeException(e);
		} catch (TransformerException e) {
			throw new RuntimeException(e);
		}
    }
    
    /**
     * The bytes use the serializer's default encoding, since SERIALIZER_PROPS sets none; every
     * failure is rethrown unchecked.
     */
    public static byte[] exportBytes(Document doc) {
        ByteArrayOutputStream bos = new ByteArrayOutputStream();
        try {
            export(doc, bos);
            return bos.toByteArray();
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
    }

	public XMLExporter(ContentHandler handler) {
		this.handler = handler;
	}
	
	
	/**
	 * An element backed by an XSD element declaration takes the target namespace of the resolved
	 * declaration, with an empty namespace treated as none; otherwise an unqualified non-root
	 * element has no namespace and all others share the root's namespace.
	 */
	protected String getNsUri(Element el) {
		if (el.getType() instanceof XSDNodeType) {
			XSDNodeType xnt = (XSDNodeType)el.getType();
			if (xnt.getXsdComponent() instanceof XSDElementDeclaration) {
				XSDElementDeclaration xed = (XSDElementDeclaration)xnt.getXsdComponent();
				xed = xed.getResolvedElementDeclaration();
				if (xed.getTargetNamespace() != null && xed.getTargetNamespace().length() > 0)
					return xed.getTargetNamespace();
				else
					return null;
			}
		}
		
		//if qualified (or the root element) use rootElementNsUri, else null
		if (!elementFormQualified && el != rootElement)
			return null;
		else
			return rootElementNsUri;
	}
	
	/**
	 * Adds a prefix only for the root or, in qualified form, for elements with a namespace; e.g. a
	 * root named "form" whose namespace maps to p0 yields "p0:form", while an unqualified child
	 * stays a bare local name even if its XSD declaration has a namespace.
	 */
	protected String getQName(Element el) {
		String nsUri = getNsUri(el);
		if (nsUri == null ||
			(!elementFormQualified && el != rootElement))
			return el.getName();
		else
			return nsMappings.get(nsUri) + ":" + el.getName();
	}

	/**
	 * Same lookup as getNsUri, except the fallback is the root namespace only when the attribute
	 * form is qualified.
	 */
	protected String getAttributeNsUri(Attribute el) {
		if (el.getType() instanceof XSDNodeType) {
			XSDNodeType xnt = (XSDNodeType)el.getType();
			if (xnt.getXsdComponent() instanceof XSDElementDeclaration) {
				XSDElementDeclaration xed = (XSDElementDeclaration)xnt.getXsdComponent();
				xed = xed.getResolvedElementDeclaration();
				if (xed.getTargetNamespace() != null && xed.getTargetNamespace().length() > 0)
					return xed.getTargetNamespace();
				else
					return null;
			}
		}
		
		if (attributeFormQualified)
			return rootElementNsUri;
		else
			return null;
	}
	
	/**
	 * Prefixed only when attributes are qualified and a namespace was found.
	 */
	protected String getAttributeQName(Attribute el) {
		String nsUri = getAttributeNsUri(el);
		if (nsUri == null || !attributeFormQualified)
			return el.getName();
		else
			return nsMappings.get(nsUri) + ":" + el.getName();
	}
		
	
	/**
	 * Order matters: prefix mappings must be started after startDocument and before the root
	 * startElement, and ended before endDocument.
	 */
	public void generateDocument(Document doc) throws SAXException {
		
		rootElementNsUri = doc.getRootElement().getNamespace();
		// 0 is the qualified form
		elementFormQualified = doc.getElementFormDefault().getValue() == 0;
		attributeFormQualified = doc.getAttributeFormDefault().getValue() == 0;
		
		handler.startDocument();

		// Prefixes are numbered p0, p1, … in the order the document type lists its namespaces.
		int counter = 0;
		nsMappings = new HashMap<String, String>(1);
		
		if (doc.getType() instanceof XSDDocumentType) {
		    nsMappings.put("http://www.w3.org/2001/XMLSchema-instance", "xsi");
		    handler.startPrefixMapping("xsi", "http://www.w3.org/2001/XMLSchema-instance");  	
		}
		
		// The document's type must be a DocumentType, or this cast throws before any element is
		// written.
		for(NamespaceType nst : ((DocumentType)doc.getType()).getNamespaces()) {
			String prefix = "p" + counter++;
			nsMappings.put(nst.getNamespace(), prefix);
			handler.startPrefixMapping(prefix, nst.getNamespace());
		}

		// Document metadata may declare further prefixes, and is passed on to each element's
		// metadata hook.
		docMeta = DocumentMetadata.get(doc);
        if (docMeta != null) {
            docMeta.startPrefixMapping(handler);
        }
		
		// The finally block keeps the event stream closed (prefix ends and endDocument) even when
		// element generation throws.
		try {
			// rootElement is assigned here, before any getNsUri or getQName call compares against
			// it.
			generateElement(rootElement = doc.getRootElement());
		}
		finally{
			if(docMeta != null){
				docMeta.endPrefixMapping(handler);
			}
			for(String namespace : nsMappings.keySet()) {
				handler.endPrefixMapping(nsMappings.get(namespace));
			}
			handler.endDocument();
		}
	}

	private void generateElement(Element el) throws SAXException {

		if(el == null) return;
		
		// Proxy elements and nameless elements produce no output at all, including their children.
		if (el.isProxy())
			return;
		if (el.getName() == null || el.getName().length() == 0) {
			LOGGER.warn("Skipping XML generation: no element name set for {}", getNsUri(el));
			return;
		}

		// generate attributes
		AttributesImpl attrs = null;
		// A nil element gets only xsi:nil="true"; its own attributes are dropped and its content
		// is skipped below.
		if (el.isNil()) {
			if (attrs == null)
				attrs = new AttributesImpl();
			attrs.addAttribute("xsi","","xsi:nil","CDATA","true");
		}else {
			for (Attribute attr : el.getAttributes()) {
				if (attrs == null)
					attrs = new AttributesImpl();
				generateAttribute(attrs, attr);
			}
		}
		// Element metadata may replace the attribute set, including creating one when attrs is
		// still null.
		ElementMetadata m = ElementMetadata.get(el);
		if (m != null) {
		    attrs = m.startElement(docMeta, el, attrs);
		}
		// attrs stays null when the element has no attributes and no metadata hook.
		handler.startElement(getNsUri(el), el.getName(), getQName(el), attrs);
		try {
	
			// generate children or value
			if (!el.isNil()) {
				if (el instanceof ComplexElement) {
					ComplexElement cel = (ComplexElement)el;
					for (Element child : cel.getChildElements()) {
						generateElement(child);
					}
				}else if (el instanceof SimpleElement) {
					SimpleElement sel = (SimpleElement)el;
					// A simple element writes its values as one text node.
					String value = generateValue(sel.getValues());
					handler.characters(value.toCharArray(),0, value.length());
				}
			}
		}finally{
			if(m != null){
			    m.endElement(docMeta, el);
			}
			// endElement sits in finally, so start and end events stay paired even if a child
			// fails.
			handler.endElement(getNsUri(el),el.getName(), getQName(el));
		}
	}

	private void generateAttribute(AttributesImpl attrs, Attribute attr) {
		if (attr == null) return;
		String value = generateValue(attr.getValues());
		// The attribute is always passed an empty namespace URI; only its qualified name carries a
		// prefix.
		attrs.addAttribute("",attr.getName(),getAttributeQName(attr),"CDATA",value);
	}

	/**
	 * Joins values with single spaces, writing a null value or null content as empty; e.g. "a",
	 * null, "b\r\nc" gives "a  b\nc" after newline normalization. An empty or null list gives "".
	 */
	protected String generateValue(List<Value> values) {
		if (values == null || values.size() == 0)
			return "";

		StringBuffer sb = null;
		for(Value value : values) {
			if(sb == null)
				sb = new StringBuffer();
			else
				sb.append(" ");
			
			if(value != null && value.getValue_2() != null)
				sb.append(value.getValue_2());
			else
				sb.append("");
		}
		
		//normalize newlines to \n
		return sb.toString().replaceAll("\r\n|\r", "\n");
	}
}
