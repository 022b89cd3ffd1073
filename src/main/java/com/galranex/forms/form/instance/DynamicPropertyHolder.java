/*
 * Declares an EMF object whose dynamic properties are addressed by feature id. Callers read which
 * end points and bindings to watch, then store loaded data or an error message for each property.
 */
package com.galranex.forms.form.instance;

import org.eclipse.emf.ecore.EObject;

/**
 * A control with properties that are loaded from REST end points given by other properties.
 */
public interface DynamicPropertyHolder extends EObject {
	<T> T getRestEndPtPropertiesToMonitor();

	<T> T getDynamicPropertiesForEndPt(int endPtFeatureId);

	<T> T getDynamicPropertyBindings(int dynamicPropertyFeatureId);

	void setDynamicProperty(int dynamicPropertyFeatureId, Object data);

	void setDynamicPropertyError(int dynamicPropertyFeatureId, String errorMsg);
}
