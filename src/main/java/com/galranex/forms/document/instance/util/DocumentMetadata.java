/*
 * Adapter holding runtime metadata for a Document, with a fixed namespace and prefix that it
 * declares to SAX handlers.
 */
package com.galranex.forms.document.instance.util;

import com.galranex.ecore.adapter.BaseAdapterImpl;
import com.galranex.forms.document.instance.Document;

import org.xml.sax.ContentHandler;
import org.xml.sax.SAXException;

/**
 * Adapter for the {@link Document} runtime metadata.
 */
@SuppressWarnings({"unchecked","rawtypes"})
public class DocumentMetadata extends BaseAdapterImpl {
	
	public static final String OBVEFEN_NS = "http://www.forms.example/schemas/meta";
	public static final String OBVEFEN_PREFIX = "f";

	public static DocumentMetadata get(Document target) {
		return getAdapter(target, DocumentMetadata.class);
	}

	
	// Registers under the DocumentMetadata class key, the same key get looks up.
	protected DocumentMetadata(Document target) {
		super(target, DocumentMetadata.class);
	}

	public String getNamespace() {
		return OBVEFEN_NS;
	}
	
	public String getPrefix() {
		return OBVEFEN_PREFIX;
	}
	
	
	// Declares the prefix mapping on the handler, and does nothing for a null handler. Pair it
	// with endPrefixMapping.
	public void startPrefixMapping(ContentHandler handler) throws SAXException {
		if (handler != null) {
			handler.startPrefixMapping(getPrefix(), getNamespace());
		}
	}
	
	public void endPrefixMapping(ContentHandler handler) throws SAXException {
		if (handler != null) {
			handler.endPrefixMapping(getPrefix());
		}
	}

	
}
