/*
 * Helpers for rebuilding EMF content. getDocumentSet parses each stored part as an XML document
 * against the document type set and the container's custom types, and collects the documents that
 * have a root element into a new DocumentSet. getContent picks the first object of a given class
 * from a resource. SAX and parser configuration errors are rewrapped as IOException, so callers
 * handle a single checked type.
 */
package com.galranex.forms.storage.cache.impl;

import com.galranex.forms.document.instance.Document;
import com.galranex.forms.document.instance.DocumentFactory;
import com.galranex.forms.document.instance.DocumentSet;
import com.galranex.forms.document.instance.util.XMLImporter;
import com.galranex.forms.document.type.DocumentTypeContainer;
import com.galranex.forms.document.type.DocumentTypeSet;
import com.galranex.forms.flow.type.FlowType;
import com.galranex.forms.form.type.FormType;

import java.io.IOException;
import java.util.List;

import javax.xml.parsers.ParserConfigurationException;

import org.apache.xerces.util.XMLCatalogResolver;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.resource.Resource;
import org.xml.sax.SAXException;

public class CollectionHelper {

	public static DocumentSet getDocumentSet(List<ValueHolderImpl.EntryPart> parts, DocumentTypeContainer dtc, DocumentTypeSet docTypeSet, XMLCatalogResolver resolver) throws IOException {
		DocumentSet docSet = DocumentFactory.eINSTANCE.createDocumentSet();
		XMLImporter importer = XMLImporter.getInstance();
		try {
			for(ValueHolderImpl.EntryPart part : parts) {
				// Custom types come from the FormType when the container is one; otherwise the
				// container is cast to FlowType.
				Document doc = importer.parse(part.getInputStream(), docTypeSet.getDocumentTypes(),
								 dtc instanceof FormType ? ((FormType)dtc).getCustomTypes() : ((FlowType)dtc).getCustomTypes(), null, resolver, null);

				// skip empty documents without a root element
				if (doc.getRootElement() == null) {
					continue;
				}


				// The part's name, when present, replaces whatever name the parsed document
				// carries.
				if (part.getName() != null) {
					doc.setName(part.getName());
				}
				// Documents keep the order of the parts, without the skipped ones.
				docSet.getDocuments().add(doc);
			}
			return docSet;
		} catch (SAXException e) {
			throw new IOException(e);
		} catch (ParserConfigurationException e) {
			throw new IOException(e);
		}
	}

	public static <T extends EObject> T getContent(Resource rs, Class<T> cls) {
		// Returns the first match in content order, or null when nothing matches.
		for (EObject o: rs.getContents()) {
			if (cls.isInstance(o)) {
				@SuppressWarnings("unchecked")
				T content = (T)o;
				return content;
			}
		}
		return null;
	}

}
