/*
 * Attaches a per-form map of named runtime values to a Form through the adapter base class.
 * Callers look the adapter up with get, then read or write entries by name. The map is a
 * ConcurrentHashMap, so threads share it without extra locking.
 */
package com.galranex.forms.util.adapter;

import com.galranex.ecore.adapter.BaseAdapterImpl;
import com.galranex.forms.form.instance.Form;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Adapter holding named runtime properties of a form (such as its change version) that are not
 * part of the model.
 */
public class FormPropertiesAdapter extends BaseAdapterImpl {

	private final Map<String, Object> properties = new ConcurrentHashMap<String, Object>();

	public static FormPropertiesAdapter get(Form target) {
		return getAdapter(target, FormPropertiesAdapter.class);
	}

	public FormPropertiesAdapter(Form target) {
		super(target, FormPropertiesAdapter.class);
	}

	public Object getProperty(String name) {
		return properties.get(name);
	}

	/**
	 * A null value removes the property.
	 */
	public void setProperty(String name, Object value) {
		// ConcurrentHashMap rejects null values, so a null value is turned into a removal instead
		// of being passed to put.
		if (value == null) {
			properties.remove(name);
		} else {
			properties.put(name, value);
		}
	}
}
