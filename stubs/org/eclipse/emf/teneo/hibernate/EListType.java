/*
 * Replacement for the part of EMF Teneo's runtime that the project needs: the Hibernate collection
 * type of the EMF many-valued features in the mapping (collection-type of each bag); see PersistentEList.
 */
package org.eclipse.emf.teneo.hibernate;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.hibernate.collection.spi.PersistentCollection;
import org.hibernate.engine.spi.SharedSessionContractImplementor;
import org.hibernate.persister.collection.CollectionPersister;
import org.hibernate.usertype.UserCollectionType;

@SuppressWarnings({ "rawtypes", "unchecked" })
public class EListType implements UserCollectionType {

	@Override
	public PersistentCollection instantiate(SharedSessionContractImplementor session, CollectionPersister persister) {
		return new PersistentEList(session);
	}

	@Override
	public PersistentCollection wrap(SharedSessionContractImplementor session, Object collection) {
		return new PersistentEList(session, (Collection) collection);
	}

	@Override
	public Iterator getElementsIterator(Object collection) {
		return ((Collection) collection).iterator();
	}

	@Override
	public boolean contains(Object collection, Object entity) {
		return ((Collection) collection).contains(entity);
	}

	@Override
	public Object indexOf(Object collection, Object entity) {
		int index = ((List) collection).indexOf(entity);
		return index < 0 ? null : index;
	}

	@Override
	public Object replaceElements(Object original, Object target, CollectionPersister persister, Object owner, Map copyCache,
			SharedSessionContractImplementor session) {
		Collection result = (Collection) target;
		result.clear();
		result.addAll((Collection) original);
		return result;
	}

	@Override
	public Object instantiate(int anticipatedSize) {
		return anticipatedSize < 0 ? new ArrayList() : new ArrayList(anticipatedSize);
	}
}
