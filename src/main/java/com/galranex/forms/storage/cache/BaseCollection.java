/*
 * Contract for a cache of value holders keyed by tenant, id and subject. It offers lookups by id,
 * external id or type id, enumeration filtered by subject or type, and bulk removal that returns
 * counts.
 */
package com.galranex.forms.storage.cache;

import com.obvefen.security.Subject;
import com.galranex.forms.core.Type;

import java.util.Iterator;

public interface BaseCollection {
	int size();
	int size(Subject subject);

	/**
	 * Returns the key under which the entry was stored.
	 */
	String put(ValueHolder entry);
	<H extends ValueHolder> H get(Subject subject, Class<H> typeHolder,
						   String tenantId, String id);
	<H extends ValueHolder> H getByExtId(Subject subject, Class<H> typeHolder,
								  String tenantId, String extId);

    <H extends ValueHolder> H getByTypeId(String typeId);

	Iterator<? extends ValueHolder> getAll(Subject subject);
	Iterator<ValueHolder> getAll(Subject subject, Type type);

	<H extends ValueHolder> H remove(Subject subject, Class<H> typeHolder,
									 String tenantId, String id);
	<H extends ValueHolder> H removeByExtId(Class<H> typeHolder,
							  				String tenantId, String extId);
	/**
	 * Each removeAll variant returns the number of entries removed.
	 */
	int removeAll();
	int removeAll(Subject subject);
	int removeAll(Subject subject, Type type);

	String toString(StringBuilder sb);
}
