/*
 * Externalizable cache entry identified by a key, an external key, and its own, tenant, owner,
 * subject and external ids; it can write itself into a collection or remove itself from one.
 * Marshaller and Unmarshaller convert a holder's value to and from zip streams.
 */
package com.galranex.forms.storage.cache;

import java.io.Externalizable;
import java.io.IOException;
import java.util.zip.ZipInputStream;
import java.util.zip.ZipOutputStream;

public interface ValueHolder extends Externalizable {
	String getKey();
	String getExtKey();

	String getId();
	String getTenantId();
	String getOwnerId();
	String getSubjectId();
	String getExtId();

	void update(BaseCollection collection);
	boolean remove(BaseCollection collection);


	interface Marshaller<T, H extends ValueHolder> {
		void marshall(H entry, T value, ZipOutputStream os) throws IOException;
	}

	interface Unmarshaller<T, H extends ValueHolder> {
		T unmarshal(H entry, ZipInputStream is) throws IOException;
	}
}
