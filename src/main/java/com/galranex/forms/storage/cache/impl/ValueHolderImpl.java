/*
 * Base for cache holders that pair a node value with identity fields (id, subject, owner, tenant,
 * external id) and a zipped byte form of that value. key() and extKey() build cache keys from
 * these fields. writeExternal writes the fields, then either the cached blob or a fresh zipped
 * marshalling of the value. readExternal restores only the fields and blob, and readValue later
 * unzips the blob through an Unmarshaller and caches the result in value. Helpers for EMF resource
 * sets, zip stream wrappers and an in-memory DataSource are there for subclasses to marshal
 * through.
 */
package com.galranex.forms.storage.cache.impl;

import com.obvefen.security.Subject;
import com.galranex.forms.core.BaseNode;
import com.galranex.forms.storage.PersisterManager;
import com.galranex.forms.storage.cache.BaseCollection;
import com.galranex.forms.storage.cache.ValueHolder;
import com.galranex.forms.user.Tenant;
import com.galranex.forms.user.User;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.FilterInputStream;
import java.io.FilterOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.ObjectInput;
import java.io.ObjectOutput;
import java.io.OutputStream;
import java.io.Serializable;
import java.util.concurrent.atomic.AtomicReference;
import java.util.zip.ZipInputStream;
import java.util.zip.ZipOutputStream;

import javax.activation.DataSource;

import org.apache.commons.io.input.NullInputStream;
import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.emf.ecore.resource.ResourceSet;
import org.eclipse.emf.ecore.resource.impl.BinaryResourceImpl;
import org.eclipse.emf.ecore.resource.impl.ResourceSetImpl;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Base cache value implementation
 */
@SuppressWarnings("restriction")
public abstract class ValueHolderImpl<T extends BaseNode, H extends ValueHolder> implements ValueHolder, ValueHolder.Marshaller<T, H>, ValueHolder.Unmarshaller<T, H> {

	protected static final String KEY_SEPARATOR = "!";

	/**
	 * close does nothing, so a reader handed this wrapper cannot close the shared zip stream
	 * underneath.
	 */
	protected static class UnclosableInputStream extends FilterInputStream {
		public UnclosableInputStream(ZipInputStream is) {
			super(is);
		}

		public void close() throws IOException {
			//Keep open
		}
	}

	protected static class UnclosableOutputStream extends FilterOutputStream {
		public UnclosableOutputStream(ZipOutputStream os) {
			super(os);
		}

		/**
		 * Only flushes, leaving the wrapped zip stream open for further writes.
		 */
		public void close() throws IOException {
			flush();
		}
	}

	protected static URI uri(String path) {
		return URI.createURI("holder://" + path);
	}

	protected static ResourceSet getResourceSet(Resource rs) {
		if (rs != null) {
			ResourceSet rset = rs.getResourceSet();
			// A resource already in a set reuses that set; otherwise the persister gives a
			// temporary set, or a fresh ResourceSetImpl if no persister is registered.
			if (rset != null && rset == rs.getResourceSet()) {
				return rset;
			}
		}
		if (PersisterManager.getPersister() != null) {
			return PersisterManager.getPersister().createTempResourceSet();
		} else {
			return new ResourceSetImpl();
		}
	}

	protected static Resource createResource(ResourceSet rset, URI uri) {
		// Passing false means no load is attempted; an existing resource for the URI is reused,
		// otherwise a new BinaryResourceImpl is created and registered in the set.
		Resource rs = rset.getResource(uri, false);
		if (rs == null) {
			rs = new BinaryResourceImpl(uri);
			rset.getResources().add(rs);
		}
		return rs;
	}

	protected static String key(Class<?> holderType, String... ids) {
		if (ids == null || ids.length == 0) {
			return null;
		}

		StringBuilder sb = new StringBuilder();
		// Ids are joined in reverse order, so key(Foo.class, "t1", "s1", "e1") gives
		// "e1!s1!t1.Foo"; a null id is appended as the text "null".
		for (int i = ids.length - 1; i >= 0; --i) {
			if (sb.length() > 0) {
				sb.append(KEY_SEPARATOR);
			}
			sb.append(ids[i]);
		}
		if (holderType != null) {
			sb.append(".");
			sb.append(holderType.getSimpleName());
		}
		return sb.toString();
	}

	protected static String extKey(Class<?> holderType, String tnId, String extId) {
		// A null or empty external id gives no key; otherwise extKey(Foo.class, "t1", "x9") gives
		// "x9!t1.Foo".
		if (extId == null || extId.length() == 0) {
			return null;
		}

		StringBuilder sb = new StringBuilder();
		sb.append(extId);
		sb.append(KEY_SEPARATOR);
		sb.append(tnId);

		if (holderType != null) {
			sb.append(".");
			sb.append(holderType.getSimpleName());
		}

		return sb.toString();
	}

	public static String subjectId(Subject subject) {
		// Only an authenticated, non-anonymous subject gets an id, in the form "id@tenantId";
		// every other subject gives null.
		if (subject != null && !subject.isAnonymous() && subject.isAuthenticated()) {
			return subject.getId() + '@' + subject.getTenantId();
		} else {
			return null;
		}
	}

	/**
	 * DataSource over an in-memory byte array; bytes written through getOutputStream become
	 * readable only after that stream is closed.
	 */
	public static class EntryPart implements DataSource, Serializable {

		private static final long serialVersionUID = 1L;

		String name;
		String contentType;
		byte[] content;
		String data;

		public EntryPart(String name, String contentType) {
			this.name = name;
			this.contentType = contentType;
		}

		public InputStream getInputStream() throws IOException {
			if (content == null) {
				// Before any content has been stored, readers get an empty stream rather than
				// null.
				return new NullInputStream(0);
			}
			return new ByteArrayInputStream(content);
		}

		public OutputStream getOutputStream() throws IOException {
			return new ByteArrayOutputStream() {
				public void close() throws IOException {
					super.close();
					content = toByteArray();
				}
			};
		}

		public String getContentType() {
			return contentType;
		}

		public String getName() {
			return name;
		}
	}

	static protected String readUTF(ObjectInput in) throws IOException {
		String value = in.readUTF();
		// Pairs with writeUTF: null is written as an empty string, so an empty string read back
		// becomes null.
		if (value != null && value.length() == 0) {
			value = null;
		}
		return value;
	}

	static protected void writeUTF(ObjectOutput out, String value) throws IOException {
		out.writeUTF(value != null ? value : "");
	}

	private final static Logger logger = LoggerFactory.getLogger("com.obvefen.forms.storage.cache.impl.ValueHolderImpl");

	private static final long serialVersionUID = 1L;

	private String id;
	private String tenantId;
	private String ownerId;
	private String extId;
	private String subjectId;

	/**
	 * The live value; it can be null after deserialization until readValue decodes the blob.
	 */
	protected T value;
	/**
	 * Zipped form of the value; set by readExternal and cleared by update, or when decoding fails.
	 */
	private AtomicReference<byte[]> blobRef = new AtomicReference<byte[]>();

	/**
	 * Guards against readValue being re-entered by the same thread while it decodes; synchronized
	 * alone would allow that re-entry.
	 */
	private volatile boolean unmarshalling;

	public ValueHolderImpl() {
	}

	protected ValueHolderImpl(T value, String extId, Subject subject, Tenant tenant, User owner) {
		this();
		this.id = value.getId();
		this.ownerId = owner.getId();
		this.tenantId = tenant.getId();
		this.extId = extId;
		if (subject != null) {
			this.subjectId = subjectId(subject);
		}
		this.value = value;
	}

	public ValueHolderImpl(T value, String extId, Subject subject, ValueHolder holder) {
		this.id = value.getId();
		this.extId = extId;
		if (subject != null) {
			this.subjectId = subjectId(subject);
		}
		this.value = value;
		// The given holder must be a ValueHolderImpl because of the casts; only owner and tenant
		// are taken from it.
		this.ownerId = ((ValueHolderImpl<?, ?>) holder).ownerId;
		this.tenantId = ((ValueHolderImpl<?, ?>) holder).tenantId;
	}

	@Override
	public String getKey() {
		// Order here becomes id, subject, tenant in the key, for example
		// "e1!alice@t1!t1.MyHolder".
		return key(getClass(), getTenantId(), getSubjectId(), getId());
	}

	@Override
	final public String getExtKey() {
		if (getExtId() != null) {
			return extKey(getClass(), getTenantId(), getExtId());
		} else {
			return null;
		}
	}

	@Override
	final public String getId() {
		return id;
	}

	@Override
	final public String getOwnerId() {
		return ownerId;
	}

	@Override
	final public String getTenantId() {
		return tenantId;
	}

	@Override
	final public String getExtId() {
		return extId;
	}

	@Override
	final public String getSubjectId() {
		return subjectId;
	}

	@SuppressWarnings("unchecked")
	@Override
	public boolean equals(Object obj) {
		if (!(obj instanceof ValueHolderImpl)) {
			return false;
		}
		H other = (H) obj;
		// Fields that are null on the other holder act as wildcards, so a holder with only an id
		// equals any holder with that id.
		if (other.getId() != null && !other.getId().equals(getId())) {
			return false;
		}
		if (other.getOwnerId() != null && !other.getOwnerId().equals(getOwnerId())) {
			return false;
		}
		if (other.getTenantId() != null && !other.getTenantId().equals(getTenantId())) {
			return false;
		}
		return true;
	}

	@SuppressWarnings("unchecked")
	@Override
	public void update(BaseCollection collection) {

		// The collection must be a BaseCollectionImpl; the holder is stored again only if an entry
		// already exists under its key.
		H entry = (H) ((BaseCollectionImpl) collection).getEntry(null, getKey());
		if (entry != null) {
			//drop the stored blob so the value gets marshalled again
			blobRef.set(null);
			collection.put(this);
		}
	}

	@Override
	public boolean remove(BaseCollection collection) {
		// True only if an entry was removed under this holder's key.
		return ((BaseCollectionImpl) collection).removeEntry(getKey()) != null;
	}

	//---------- BEGIN Externalizable Interface Implementation ---------

	public void readExternal(ObjectInput in) throws IOException, ClassNotFoundException {

		// Must read in exactly the order writeExternal writes. id uses readUTF directly, so an
		// empty id stays empty instead of becoming null.
		id = in.readUTF();
		subjectId = readUTF(in);
		ownerId = readUTF(in);
		tenantId = readUTF(in);
		extId = readUTF(in);
		int length = in.readInt();
		// A length of 0 means no blob was written; the value itself is not decoded here.
		if (length > 0) {
			byte[] bytes = new byte[length];
			in.readFully(bytes);
			blobRef.set(bytes);
			logger.debug("Unmarshalled instance: {}", this);
		}
	}

	public void writeExternal(ObjectOutput out) throws IOException {

		writeUTF(out, id);
		writeUTF(out, subjectId);
		writeUTF(out, ownerId);
		writeUTF(out, tenantId);
		writeUTF(out, extId);
		byte[] blob = blobRef.get();
		// With no cached blob, the value is marshalled now; the fresh bytes are written but not
		// stored in blobRef.
		if (blob == null) {
			blob = writeValue(this);
		}
		if (blob != null) {
			logger.debug("Marshalled instance: {}", this);
			out.writeInt(blob.length);
			out.write(blob);
		} else {
			out.writeInt(0);
		}
	}

	private <M extends Marshaller<T, H>> byte[] writeValue(M marshaller) throws IOException {

		ByteArrayOutputStream baos = new ByteArrayOutputStream(2024);
		OutputStream os = baos;
		ZipOutputStream zos = new ZipOutputStream(os);
		// Level 1 gives the fastest, lightest compression.
		zos.setLevel(1);

		marshaller.marshall((H) this, value, zos);

		// Closing finishes the zip data in the byte buffer; reading the buffer before this would
		// give an incomplete archive.
		zos.close();

		return baos.toByteArray();
	}

	protected final synchronized <U extends Unmarshaller<T, H>> T readValue(U unmarshaller) {

		// Once decoded, or when set by a constructor, the value is returned without touching the
		// blob.
		if (value != null) {
			return value;
		}
		byte[] blob = blobRef.get();
		if (blob == null || blob.length == 0) {
			return null;
		}
		if (unmarshalling) {
			return null;
		}

		unmarshalling = true;

		InputStream is = new ByteArrayInputStream(blob);
		ZipInputStream zis = new ZipInputStream(is);

		try {

			if (unmarshaller == null) {
				// With no unmarshaller given, this holder decodes itself; the base unmarshal
				// returns null unless a subclass overrides it.
				unmarshaller = (U) this;
			}
			return value = unmarshaller.unmarshal((H) this, zis);

		} catch (Exception e) {

			logger.warn("Could not unmarshall value: " + this, e);
			//discard value that we could not load
			blobRef.set(null);
			value = null;
			return null;

		} finally {

			unmarshalling = false;
			try {
				zis.close();
			} catch (IOException ignore) {
			}
		}
	}

	//---------- END Externalizable Interface Implementation ---------

	@Override
	public final String toString() {
		// Produces Object's default text followed by the fields in brackets, for example
		// "...@1a2b[id=e1, ..., blob=<120b>]"; subclasses extend this through
		// toString(StringBuilder).
		return toString(new StringBuilder(super.toString()).append("[")).append("]").toString();
	}

	protected StringBuilder toString(StringBuilder sb) {
		sb.append("id=").append(getId());
		sb.append(", subjectId=").append(getSubjectId());
		sb.append(", ownerId=").append(getOwnerId());
		sb.append(", tenantId=").append(getTenantId());
		sb.append(", extId=").append(getExtId());
		byte[] blob = blobRef.get();
		sb.append(", blob=").append(blob != null ? "<" + blob.length + "b>" : null);
		return sb;
	}

	protected final T getValue() {
		return value;
	}

	protected byte[] getBlob() {

		if (blobRef == null) {
			return null;
		}

		return blobRef.get();
	}

	/**
	 * Default that decodes nothing; subclasses that store a value override it to read from the zip
	 * stream.
	 */
	public T unmarshal(H entry, ZipInputStream is) throws IOException {
		return null;
	}
}
