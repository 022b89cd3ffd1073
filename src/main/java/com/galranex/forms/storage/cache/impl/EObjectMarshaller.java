/*
 * Converts an EMF object to and from one zip entry using EMF's binary resource format. Each call
 * creates a fresh resource under a session URI named after the holder's id and class. The resource
 * is added to the configured resource set, or to a new PersisterResourceSet, and the value is then
 * saved into or loaded from the current zip entry. On read, the first root object of the
 * configured entry class is returned.
 */
package com.galranex.forms.storage.cache.impl;

import com.galranex.forms.storage.cache.ValueHolder;
import com.galranex.forms.storage.util.PersisterResourceSet;

import java.io.IOException;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;
import java.util.zip.ZipOutputStream;

import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.emf.ecore.resource.ResourceSet;
import org.eclipse.emf.ecore.resource.impl.BinaryResourceImpl;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class EObjectMarshaller<T extends EObject, H extends ValueHolder> implements ValueHolder.Marshaller<T, H>, ValueHolder.Unmarshaller<T, H> {
	private static final Logger logger = LoggerFactory.getLogger("com.obvefen.forms.storage.cache.impl.EObjectUnmarshaller");

    protected static final boolean BINARY = true;
	protected static URI getURI(String key) {
		return URI.createURI("session:///" + key);
	}

	private Class<?> entryClass;
	private ResourceSet resourceSet;
	
	/**
	 * Without a resource set, each marshall or unmarshal call creates its own.
	 */
	public EObjectMarshaller(Class<?> cls) {
		this(cls, null);
	}

	public EObjectMarshaller(Class<?> cls, ResourceSet rset) {
		entryClass = cls;
		resourceSet = rset;
	}

	protected final Class<?> getEntryClass() {
		return entryClass;
	}

	public ResourceSet getResourceSet() {
		return resourceSet;
	}

	public void marshall(H entry, T value, ZipOutputStream os) throws IOException {
        // A null value writes no zip entry at all, so the stream holds one entry fewer.
        if (value == null) {
            return;
        }

		// The zip entry is named from the id and the value's EClass name, while the resource URI
		// uses the holder's class name instead.
		os.putNextEntry(new ZipEntry(entry.getId() + "." + value.eClass().getName().toLowerCase()));
		try {
			Resource rs = createResource(entry);

			ResourceSet rset = getResourceSet();
			if (rset == null) {
				rset = createResourceSet();
			}
			// When a shared set was given, the new resource is added to it and stays there after
			// the call.
			rset.getResources().add(rs);

			addContent(rs, entry, value);

			rs.save(os, null);
		} finally {
			// The entry is closed even if saving fails, so the stream can take the next entry.
			os.closeEntry();
		}
	}

	public T unmarshal(H entry, ZipInputStream is) throws IOException {
        Resource rs = createResource(entry);
        ResourceSet rset = getResourceSet();
        if (rset == null) {
            rset = createResourceSet();
        }
        rset.getResources().add(rs);
        // When the stream has no further entry, null is returned, even though the resource has
        // already been added to the set.
        ZipEntry zipEntry = is.getNextEntry();
		if (zipEntry == null) {
			return null;
		}
		try {
            // Reading from the zip stream yields only the bytes of the current entry.
            rs.load(is, null);

			return getContent(rs, entry);
		} finally {
			is.closeEntry();
		}
	}

	/**
	 * Subclasses can override this to change how the value is placed in the resource.
	 */
	protected void addContent(Resource rs, H entry, T value) {
		rs.getContents().add(value);
	}

	@SuppressWarnings("unchecked")
	protected T getContent(Resource rs, H entry) {
		for (EObject o: rs.getContents()) {
			if (getEntryClass().isInstance(o)) {
				return (T)o;
			}
		}
		return null;
	}

    private ResourceSet createResourceSet() {
        return new PersisterResourceSet(null, null, null);
    }
    private Resource createResource(H entry) {
        URI uri = getURI(entry.getId() + "." + entry.getClass().getSimpleName().toLowerCase());
        return new BinaryResourceImpl(uri);
    }
}
