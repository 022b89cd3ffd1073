/*
 * Resolves schema references for an XSD document type by finding the referenced schema among its
 * application's schemas and serving it as UTF-8 bytes in a read-only LSInput. The adapter is
 * attached to a DocumentType and fetched with get. resolveResource climbs from the document type
 * through its grandparent form or flow and that owner's wrapper to the Application. A separate
 * byte cache, keyed by string, is filled and read through put and get.
 */
package com.galranex.forms.document.instance.util;

import com.galranex.ecore.adapter.BaseAdapterImpl;
import com.galranex.forms.document.type.DocumentType;
import com.galranex.forms.document.type.xsdtype.XSDDocumentType;
import com.galranex.forms.document.type.xsdtype.XSDSchemaType;
import com.galranex.forms.flow.type.FlowType;
import com.galranex.forms.form.type.FormType;
import com.galranex.forms.storage.SchemaWrapper;
import com.galranex.forms.user.Application;
import com.galranex.forms.xsd.util.SchemaService;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.io.UnsupportedEncodingException;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.eclipse.emf.ecore.EObject;
import org.eclipse.xsd.XSDSchema;
import org.eclipse.xsd.util.XSDResourceImpl;
import org.w3c.dom.ls.LSInput;
import org.w3c.dom.ls.LSResourceResolver;

public class XMLSchemaCacheAdapter extends BaseAdapterImpl implements LSResourceResolver {

	public static XMLSchemaCacheAdapter get(DocumentType target) {
		return getAdapter(target, XMLSchemaCacheAdapter.class);
	}
	
	/**
	 * Created in the constructor with initial capacity 1, so isCached is true for every adapter
	 * built here.
	 */
	private Map<String, byte[]> cache;
	
	public XMLSchemaCacheAdapter(DocumentType target) {
		super(target, XMLSchemaCacheAdapter.class);
		this.cache = new ConcurrentHashMap<String, byte[]>(1);
	}
	
	public boolean isCached() {
		return cache != null;
	}
	
	public static boolean isHttpSystemId(String systemId) {
		return systemId != null && (systemId.startsWith("http") || systemId.startsWith("https"));
	}
	
	public static String getSystemIdSuffix(String systemId) {
		int index = systemId.lastIndexOf('/');
		return systemId.substring(index + 1);
	}
	
	/**
	 * Locks the adapter as well as using a concurrent map, so put and get on the same adapter run
	 * one at a time.
	 */
	public synchronized void put (String key, byte[] schema) {
		cache.put(key, schema);
	}
	
	public synchronized byte[] get(String key) {
		return cache.get(key);
	}

	@SuppressWarnings("resource")
	public LSInput resolveResource(String type, String namespaceURI, final String publicId, final String systemId, final String baseURI) {
		DocumentType dt = (DocumentType)getTarget();
		if (!(dt instanceof XSDDocumentType)) {
			throw new IllegalStateException("panic: Internal error. Cannot resolve resources for document of type: " + dt.getClass().getName());
		}
				
		/*
		 * Walk up the parent chain and from there get the application
		 */
		Application app = null;
		// The grandparent must be a FormType or FlowType, whose wrapper's container is cast to
		// Application.
		EObject obj = dt.eContainer().eContainer(); // the grandparent is a form or a flow
		if (obj instanceof FormType) 
			app = (Application)((FormType)obj).getWrapper().eContainer(); // FormType -- wrapper -- Application
		else if (obj instanceof FlowType)
			app = (Application)((FlowType)obj).getWrapper().eContainer();
		else
			throw new IllegalStateException("panic: Internal error. We should not get here. Cannot resolve resource " + namespaceURI + "#" + systemId + " for object: " + obj.getClass().getName());
		
		XSDSchemaType xst = null;
		// The first schema wrapper for which SchemaService.contains returns a schema wins, and
		// later wrappers are not searched.
		for (SchemaWrapper sw: app.getSchemas()) {
			xst = SchemaService.contains(sw, systemId, namespaceURI);
			if (xst != null)
				break;
		}
		
		if (xst == null)
			throw new IllegalStateException("Could not resolve referenced resource " + namespaceURI + "#" + systemId + ". Resource not found");

		XSDSchema xs = xst.getSchema();
		// In EMF, adding the schema to the new resource moves it out of its current one, so the
		// original resource is kept to put the schema back afterwards. The temporary resource
		// reuses its URI, or null if the schema had none.
		XSDResourceImpl savedResource = (XSDResourceImpl)xs.eResource();            // in case schema already contained in a resource so that we can restore it later
		XSDResourceImpl resource = new XSDResourceImpl(savedResource != null ? savedResource.getURI() : null);
		
		byte[] xsd = null;
		try {
			resource.getContents().add(xs);
			ByteArrayOutputStream baos = new ByteArrayOutputStream();
			Map<String, String> saveOptions = new HashMap<String, String>(1);
			// The saved bytes are UTF-8, matching getEncoding and the reader built in
			// getCharacterStream.
			saveOptions.put(XSDResourceImpl.XSD_ENCODING, "utf-8");
			resource.save(baos, saveOptions);

			xsd = baos.toByteArray();
		} catch (IOException e) {
			throw new IllegalStateException("Could not resolve referenced resource" + namespaceURI + "#" + systemId + ". Got exception: " + e);
		} finally {
			// Runs on success and on failure, so the schema ends up back in its original resource.
			// A schema that had no resource stays in the temporary one.
			if (savedResource != null) {
				savedResource.getContents().add(xs); // move the schema back into its original resource
			}
		}
		// One stream backs both getByteStream and getCharacterStream, so a parser should read
		// through only one of them.
		final InputStream stream = new ByteArrayInputStream(xsd);
		
		return new LSInput() {
			public InputStream getByteStream() {
				return stream;
			}

			public String getSystemId() {
				return systemId;
			}

			public String getStringData() {
				return null;
			}

			public String getPublicId() {
				return publicId;
			}
			
			public String getEncoding() {
				return "UTF-8";
			}
			
			public Reader getCharacterStream() {
				try {
					return new InputStreamReader(stream, "utf8");
				} catch (UnsupportedEncodingException e) {
					return null;
				}
			}

			public boolean getCertifiedText() {
				return false;
			}

			public String getBaseURI() {
				return baseURI;
			}

			// The input is read-only: each setter throws UnsupportedOperationException.
			public void setSystemId(String systemId) {
				throw new UnsupportedOperationException();
			}

			public void setStringData(String stringData) {
				throw new UnsupportedOperationException();
			}

			public void setPublicId(String publicId) {
				throw new UnsupportedOperationException();
			}

			public void setEncoding(String encoding) {
				throw new UnsupportedOperationException();
			}

			public void setCharacterStream(Reader characterStream) {
				throw new UnsupportedOperationException();
			}

			public void setCertifiedText(boolean certifiedText) {
				throw new UnsupportedOperationException();
			}

			public void setByteStream(InputStream byteStream) {
				throw new UnsupportedOperationException();
			}

			public void setBaseURI(String baseURI) {
				throw new UnsupportedOperationException();
			}
		};
	}
}
