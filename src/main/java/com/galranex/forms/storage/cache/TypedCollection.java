/*
 * Collection that adds enumeration and removal by type for entries whose holders carry a type.
 */
package com.galranex.forms.storage.cache;

import com.obvefen.security.Subject;
import com.galranex.forms.core.Type;

import java.util.Iterator;

public interface TypedCollection extends BaseCollection {

	Iterator<ValueHolder> getAllByType(Subject subject, Type type);

	int removeAllByType(Subject subject, Type type);
}
