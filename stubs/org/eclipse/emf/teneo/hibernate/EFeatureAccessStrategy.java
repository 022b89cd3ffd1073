/*
 * Replacement for the part of EMF Teneo's runtime that the project needs: Hibernate reads and writes
 * the mapped properties of EMF objects through their features (access attribute of the mapping).
 * Many-valued features are set into the object's EList field, so that Hibernate's bag becomes the
 * list; a reference that has an opposite, or points at the container, is set on this side only, as
 * the other side is mapped on its own. The property e_id, which no EMF class has, is the synthetic
 * id of an object mapped without an id feature: it is kept beside the object.
 */
package org.eclipse.emf.teneo.hibernate;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Member;
import java.lang.reflect.Method;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EReference;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.emf.ecore.InternalEObject;
import org.hibernate.engine.spi.SessionFactoryImplementor;
import org.hibernate.engine.spi.SharedSessionContractImplementor;
import org.hibernate.property.access.spi.Getter;
import org.hibernate.property.access.spi.PropertyAccess;
import org.hibernate.property.access.spi.PropertyAccessStrategy;
import org.hibernate.property.access.spi.Setter;

@SuppressWarnings("rawtypes")
public class EFeatureAccessStrategy implements PropertyAccessStrategy {

	private static final String SYNTHETIC_ID = "e_id";

	private static final Map<Object, Object> SYNTHETIC_IDS = Collections.synchronizedMap(new WeakHashMap<Object, Object>());

	@Override
	public PropertyAccess buildPropertyAccess(Class containerJavaType, String propertyName) {
		EStructuralFeature feature = eClassOf(containerJavaType).getEStructuralFeature(propertyName);
		if (feature == null && !SYNTHETIC_ID.equals(propertyName)) {
			throw new IllegalArgumentException("No feature " + propertyName + " in " + containerJavaType.getName());
		}
		return new FeatureAccess(this, feature, field(containerJavaType, propertyName));
	}

	/** The EClass of the given EMF implementation class, read from a new instance of it. */
	static EClass eClassOf(Class type) {
		try {
			Constructor constructor = type.getDeclaredConstructor();
			constructor.setAccessible(true);
			return ((EObject) constructor.newInstance()).eClass();
		} catch (ReflectiveOperationException e) {
			throw new IllegalArgumentException("No EClass for " + type.getName(), e);
		}
	}

	private static Field field(Class type, String name) {
		for (Class c = type; c != null; c = c.getSuperclass()) {
			for (Field f : c.getDeclaredFields()) {
				if (f.getName().equals(name)) {
					f.setAccessible(true);
					return f;
				}
			}
		}
		return null;
	}

	private static final class FeatureAccess implements PropertyAccess, Getter, Setter {

		private static final long serialVersionUID = 1L;

		private final transient PropertyAccessStrategy strategy;
		private final transient EStructuralFeature feature;
		private final transient Field field;

		FeatureAccess(PropertyAccessStrategy strategy, EStructuralFeature feature, Field field) {
			this.strategy = strategy;
			this.feature = feature;
			this.field = field;
		}

		@Override
		public Object get(Object owner) {
			return feature == null ? SYNTHETIC_IDS.get(owner) : ((EObject) owner).eGet(feature);
		}

		@Override
		public Object getForInsert(Object owner, Map mergeMap, SharedSessionContractImplementor session) {
			return get(owner);
		}

		@Override
		public void set(Object target, Object value, SessionFactoryImplementor factory) {
			InternalEObject object = (InternalEObject) target;
			if (feature == null) {
				SYNTHETIC_IDS.put(target, value);
			} else if (feature.isMany()) {
				try {
					field.set(target, value);
				} catch (IllegalAccessException e) {
					throw new IllegalStateException(e);
				}
			} else if (feature instanceof EReference
					&& (((EReference) feature).isContainer() || ((EReference) feature).getEOpposite() != null)) {
				if (value != null && object.eGet(feature, false) != value) {
					object.eInverseAdd((InternalEObject) value, object.eClass().getFeatureID(feature), null, null);
				}
			} else if (value == null && feature.getEType().getInstanceClass() != null
					&& feature.getEType().getInstanceClass().isPrimitive()) {
				object.eUnset(feature);
			} else {
				object.eSet(feature, value);
			}
		}

		@Override
		public Class getReturnType() {
			return feature == null ? Long.class : feature.isMany() ? List.class : feature.getEType().getInstanceClass();
		}

		@Override
		public Member getMember() {
			return field;
		}

		@Override
		public String getMethodName() {
			return null;
		}

		@Override
		public Method getMethod() {
			return null;
		}

		@Override
		public PropertyAccessStrategy getPropertyAccessStrategy() {
			return strategy;
		}

		@Override
		public Getter getGetter() {
			return this;
		}

		@Override
		public Setter getSetter() {
			return this;
		}
	}
}
