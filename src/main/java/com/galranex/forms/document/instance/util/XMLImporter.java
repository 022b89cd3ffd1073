/*
 * Parses XML into a form Document with a Xerces SAX parser whose content handler,
 * DocumentValidatorHandler, builds and validates the document against the given document types,
 * custom XSD types, a shared schema cache and an optional catalog resolver. One shared instance is
 * created by instance(Cache) and fetched by getInstance, which returns null until instance has
 * been called. The parser factory is configured once at class load: namespace-aware, with secure
 * processing where supported. Each parse turns off external DTD loading and external entities,
 * returns null when parsing fails before the document starts or yields no root, and otherwise
 * initializes the document before returning it.
 */
package com.galranex.forms.document.instance.util;

import com.galranex.forms.document.instance.Document;
import com.galranex.forms.document.type.DocumentType;
import com.galranex.forms.util.RuleListener;
import com.galranex.util.FileUtil;
import com.galranex.util.Initializer;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.Collections;
import java.util.List;

import javax.xml.parsers.ParserConfigurationException;
import javax.xml.parsers.SAXParser;
import javax.xml.parsers.SAXParserFactory;

import org.apache.xerces.jaxp.SAXParserFactoryImpl;
import org.apache.xerces.util.XMLCatalogResolver;
import org.eclipse.xsd.XSDSchema;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.cache.Cache;
import org.xml.sax.InputSource;
import org.xml.sax.SAXException;
import org.xml.sax.XMLReader;

public class XMLImporter {
	private static final Logger LOGGER = LoggerFactory.getLogger("com.obvefen.forms.document.instance.util.XMLImporter");
	/**
	 * Shared by all parses; each parse asks it for a fresh SAXParser.
	 */
	private static final SAXParserFactory SAX_PARSER_FACTORY = new SAXParserFactoryImpl();
	
	private static XMLImporter instance;
	private Cache schemaCache;	

	static {
		SAX_PARSER_FACTORY.setNamespaceAware(true);
		
		try
        {
		    // If the factory rejects secure processing, loading continues with only a warning.
		    SAX_PARSER_FACTORY.setFeature(javax.xml.XMLConstants.FEATURE_SECURE_PROCESSING, true);
        }catch (Exception t)
        {
            LOGGER.warn("Could not enable secure XML processing: {}", t.toString());    
        }
        
		// Logs the parser implementation and, when available, where its class was loaded from.
		if (LOGGER.isInfoEnabled()) {
			 if(SAX_PARSER_FACTORY.getClass().getProtectionDomain() != null && SAX_PARSER_FACTORY.getClass().getProtectionDomain().getCodeSource() != null)
			     LOGGER.info("Using SAXParserFactory: {} ({})", SAX_PARSER_FACTORY.getClass().getName(), SAX_PARSER_FACTORY.getClass().getProtectionDomain().getCodeSource().getLocation());
			 else
			     LOGGER.info("Using SAXParserFactory: {}", SAX_PARSER_FACTORY.getClass().getName());
		}
	}
	
	
	/**
	 * Replaces any previous shared instance and its schema cache.
	 */
	public static void instance(Cache cache){
		instance = new XMLImporter(cache);
	}
	
	public static XMLImporter getInstance() {
		return instance;
	}
	
	private XMLImporter(Cache cache) {
		this.schemaCache = cache;	
	}

	/**
	 * At debug level the whole stream is read into memory to be logged, then replayed from the
	 * buffer so parsing still sees every byte. The input is always decoded as UTF-8 through a
	 * Reader, whatever encoding the XML declares.
	 */
	public Document parse(InputStream is, List<DocumentType> docTypes, XSDSchema customTypes, InputStream schemaStream, XMLCatalogResolver resolver, RuleListener.MessageListener listener) throws SAXException, ParserConfigurationException, IOException {
		if (LOGGER.isDebugEnabled()){
			ByteArrayOutputStream baos = new ByteArrayOutputStream();
			FileUtil.copy(is, baos);
			LOGGER.debug("parse xml:\n{}",baos.toString("utf-8"));
			is = new ByteArrayInputStream(baos.toByteArray());
		}
		InputSource xmlSource=new InputSource(new InputStreamReader(is, "utf8"));
		xmlSource.setEncoding("utf8");
		return parse(xmlSource, docTypes, customTypes, schemaStream, resolver, listener);
	}

    private Document parse(InputSource xmlSource, List<DocumentType> docTypes, XSDSchema customTypes, InputStream schemaStream, XMLCatalogResolver resolver, RuleListener.MessageListener listener) throws SAXException, ParserConfigurationException, IOException {
        // The public InputSource overload also reaches this method, so its encoding is set here as
        // well.
        xmlSource.setEncoding("utf8");
        
		SAXParser saxParser = SAX_PARSER_FACTORY.newSAXParser();
		XMLReader xmlReader = saxParser.getXMLReader();
		
		try {
			// Asks Xerces to load every schemaLocation hint, not only the first one per namespace;
			// parsers without this feature are still used.
			xmlReader.setFeature("http://apache.org/xml/features/honour-all-schemaLocations", true);
		} catch (Exception ignore) {}
		
		DocumentValidatorHandler handler
			= new DocumentValidatorHandler(resolver, customTypes,
			                               docTypes,
			                               schemaCache, listener);
		

		// Validation errors go to the handler's own error handler, which can report them to the
		// listener.
		xmlReader.setErrorHandler(handler.getErrorHandler());
		xmlReader.setContentHandler(handler);
		// do not attempt to load external DTDs
		try {
			xmlReader.setDTDHandler(null);
			xmlReader.setFeature("http://apache.org/xml/features/nonvalidating/load-external-dtd", false);
		} catch (Exception ignore) {}
		// do not resolve external entities
		try {
			xmlReader.setFeature("http://xml.org/sax/features/external-general-entities", false);
			xmlReader.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
		} catch (Exception ignore) {}
		// A SAXException before the document has started (for example, unreadable or empty input)
		// yields null; once it has started, the exception is rethrown.
		try {
			xmlReader.parse(xmlSource);
		} catch (SAXException e) {
			// rethrow only once the document has been started
			if (handler.isDocumentStarted())
				throw e;
			
			return null;
		}
		
		// A document missing its type, root element or root element type counts as no result and
		// yields null.
		Document ret = handler.getDocument();
		
		//no root?
		if(ret == null || ret.getType() == null || 
				ret.getRootElement() == null || ((DocumentType)ret.getType()).getRootElementType() == null){	
			return null;
		}
		
		if(ret != null)
			Initializer.initDocument(ret);
		return ret;
	}
    
    /**
     * Convenience overload that validates against a single document type.
     */
    public Document parse(InputSource is, DocumentType docType, XSDSchema customTypes, InputStream schemaStream, XMLCatalogResolver resolver, RuleListener.MessageListener listener) throws SAXException, ParserConfigurationException, IOException {
        return parse(is, Collections.singletonList(docType), customTypes, schemaStream, resolver, listener);
    }
}
