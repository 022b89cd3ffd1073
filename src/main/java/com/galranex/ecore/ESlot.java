/*
 * Pairs one EObject with one of its structural features and caches the feature's value after the
 * first read. The value is read lazily through eGet, or supplied up front by the three-argument
 * constructor. setValue writes through eSet and clears the cache, so the next getValue reads the
 * model again.
 */
package com.galranex.ecore;

import com.galranex.util.CollectionsUtil;

import java.util.Collection;
import java.util.List;

import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EStructuralFeature;

/**
 * Slot holds an EAttribute or an EReference Value.
 */
public class ESlot {

	private EObject eObject;

	private EStructuralFeature eFeature;

	/**
	 * True once value holds a result; while false, getValue must call eGet first.
	 */
	private transient boolean cached;

	private transient Object value;

	public ESlot(EObject eObject, EStructuralFeature feature) {
		super();
		this.eObject = eObject;
		this.eFeature = feature;
		this.value = null;
		this.cached = false;
	}

	/**
	 * The given value counts as already cached and is never reread from the model until setValue
	 * clears the cache.
	 */
	public ESlot(EObject eObject, EStructuralFeature feature, Object value) {
		super();
		this.eObject = eObject;
		this.eFeature = feature;
		this.value = value;
		this.cached = true;
	}

	public String getName() {
		return eFeature.getName();
	}

	public Object getValue() {
		if (!cached) {
			value = eObject.eGet(eFeature);
			cached = true;
		}
		return value;
	}

	public Object setValue(Object value) {
		Object oldValue = getValue();
		eObject.eSet(eFeature, value);
		// The model now holds the new value, so the old cached copy is dropped and the next
		// getValue reads it afresh.
		cached = false;
		return oldValue;
	}

	public EObject getEObject() {
		return eObject;
	}

	public EStructuralFeature getEStructuralFeature() {
		return eFeature;
	}

	public String getValueString() {
		Object value = getValue();
		if (value == null) {
			return "";
		}
		return value instanceof Collection ? CollectionsUtil.toString((Collection) value, " ") : value.toString();
	}

	@Override
	public String toString() {
		StringBuffer sb = new StringBuffer(super.toString());
		sb.append("( ");
		sb.append(eFeature.getName());
		sb.append("=");
		sb.append(getValue());
		sb.append(" )");
		return sb.toString();
	}

	public boolean isNull() {
		return isNull(eObject, eFeature, getValue());
	}

	public static Object getValue(EObject object, EStructuralFeature structuralFeature) {
		return object.eGet(structuralFeature);
	}

	/**
	 * A many-valued feature counts as null when its list is null or empty; any other feature
	 * counts as null only when its value is null.
	 */
	public static boolean isNull(EObject object, EStructuralFeature structuralFeature, Object value) {
		if (structuralFeature.isMany()) {
			List values = (List) value;
			if (values == null || values.isEmpty()) {
				return true;
			}
		} else if (value == null) {
			return true;
		}
		return false;
	}
}
