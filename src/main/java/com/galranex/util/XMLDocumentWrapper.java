/*
 * Passes SAX events through unchanged, except that the whole document is wrapped in one extra
 * element. That element opens right after startDocument and closes just before endDocument, with
 * its namespace bound to the given prefix for that span. main shows the wiring: a parent reader
 * feeds the filter, which forwards events to a transformer handler.
 */
package com.galranex.util;

import java.io.IOException;

import javax.xml.transform.TransformerConfigurationException;
import javax.xml.transform.sax.SAXTransformerFactory;
import javax.xml.transform.sax.TransformerHandler;

import org.xml.sax.InputSource;
import org.xml.sax.SAXException;
import org.xml.sax.helpers.AttributesImpl;
import org.xml.sax.helpers.XMLFilterImpl;
import org.xml.sax.helpers.XMLReaderFactory;

/**
 * SAX2.0 Filter which includes a single start tag and end tag
 *
 */

public class XMLDocumentWrapper extends XMLFilterImpl {
    private String namespace;
    private String localname;
    private String prefix;

    public XMLDocumentWrapper(String namespace, String localname, String prefix) {
        this.namespace = namespace;
        this.localname = localname;
        this.prefix = prefix;
    }

    public String getQName() {
        // With prefix "p" and local name "payload" this gives "p:payload"; a null prefix gives
        // just "payload".
        return prefix != null ? prefix + ":" + localname : localname;
    }

    public String getPrefix() {
        // A null prefix becomes the empty string, which SAX uses to bind the default namespace.
        return prefix != null ? prefix : "";
    }

    @Override
    public void startDocument() throws SAXException {
        super.startDocument();

        super.startPrefixMapping(getPrefix(), namespace);
        super.startElement(namespace, localname, getQName(), new AttributesImpl());
    }

    @Override
    public void endDocument() throws SAXException {
        // Closes in reverse of startDocument (end tag, then prefix mapping, then document),
        // keeping the wrapper balanced around the parsed content.
        super.endElement(namespace, localname, getQName());
        super.endPrefixMapping(getPrefix());

        super.endDocument();
    }

    public static void main(String[] args)
    throws TransformerConfigurationException, SAXException, IOException {
        SAXTransformerFactory factory = (SAXTransformerFactory) SAXTransformerFactory.newInstance();
        TransformerHandler handler = factory.newTransformerHandler();

        XMLDocumentWrapper wrapper = new XMLDocumentWrapper("http://xmlns.oracle.com/bpel/workflow/task",
                                                            "payload", null);
        wrapper.setContentHandler(handler);

        // parse reads through this parent reader, so it must be set before parse is called.
        wrapper.setParent(XMLReaderFactory.createXMLReader());

        wrapper.parse(new InputSource(XMLDocumentWrapper.class.getResourceAsStream("test.xml")));
    }
}
