/*
 * A Type that exposes three id lists: key, save and summary ids.
 */
package com.galranex.forms.core;

import java.util.List;

public interface KeyedType extends Type {
	List<String> getKeyIds();
	List<String> getSaveIds();
	List<String> getSummaryIds();
}
