/*
 * Creates the objects and enum values of the mapping model for EMF. Code normally reaches it
 * through init(). That method returns the factory already registered for the package's namespace
 * URI, or else a fresh instance. create() and the string conversion methods switch on the
 * classifier ID to the typed create and convert methods. A form generation mapping also gets a
 * FormGenerationAdapter built around it as it is created.
 */
package com.galranex.forms.document.mapping.impl;

import com.galranex.forms.document.mapping.FormFieldMapping;
import com.galranex.forms.document.mapping.FormGenerationContainer;
import com.galranex.forms.document.mapping.FormGenerationMapping;
import com.galranex.forms.document.mapping.MappedFieldAttributeType;
import com.galranex.forms.document.mapping.MappingFactory;
import com.galranex.forms.document.mapping.MappingPackage;

import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EDataType;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.impl.EFactoryImpl;
import org.eclipse.emf.ecore.plugin.EcorePlugin;

/**
 * An implementation of the model <b>Factory</b> of the mapping package.
 */
public class MappingFactoryImpl extends EFactoryImpl implements MappingFactory {

	/**
	 * Prefers the registered factory, so every caller shares one instance. Any failure during the
	 * registry lookup is logged rather than thrown, and the lookup then falls through to a new,
	 * unregistered factory.
	 */
	public static MappingFactory init() {
		try {
			MappingFactory theMappingFactory = (MappingFactory) EPackage.Registry.INSTANCE
					.getEFactory("http://www.galranex.com/forms/document/mapping");
			if (theMappingFactory != null) {
				return theMappingFactory;
			}
		} catch (Exception exception) {
			EcorePlugin.INSTANCE.log(exception);
		}
		// Reached when no factory is registered for the URI or the lookup threw.
		return new MappingFactoryImpl();
	}

	public MappingFactoryImpl() {
		super();
	}

	@Override
	public EObject create(EClass eClass) {
		// Only the three concrete mapping classes can be instantiated. Any other EClass, including
		// one from a different package that happens to have a matching ID, reaches the default
		// branch and throws.
		switch (eClass.getClassifierID()) {
			case MappingPackage.FORM_GENERATION_MAPPING: return createFormGenerationMapping();
			case MappingPackage.FORM_FIELD_MAPPING: return createFormFieldMapping();
			case MappingPackage.FORM_GENERATION_CONTAINER: return createFormGenerationContainer();
			default:
				throw new IllegalArgumentException("The class '" + eClass.getName() + "' is not a valid classifier");
		}
	}

	@Override
	public Object createFromString(EDataType eDataType, String initialValue) {
		// Only the MappedFieldAttributeType enum has a string form here. Every other data type is
		// rejected, in both this method and convertToString.
		switch (eDataType.getClassifierID()) {
			case MappingPackage.MAPPED_FIELD_ATTRIBUTE_TYPE:
				return createMappedFieldAttributeTypeFromString(eDataType, initialValue);
			default:
				throw new IllegalArgumentException("The datatype '" + eDataType.getName() + "' is not a valid classifier");
		}
	}

	@Override
	public String convertToString(EDataType eDataType, Object instanceValue) {
		switch (eDataType.getClassifierID()) {
			case MappingPackage.MAPPED_FIELD_ATTRIBUTE_TYPE:
				return convertMappedFieldAttributeTypeToString(eDataType, instanceValue);
			default:
				throw new IllegalArgumentException("The datatype '" + eDataType.getName() + "' is not a valid classifier");
		}
	}

	public FormGenerationMapping createFormGenerationMapping() {
		FormGenerationMappingImpl formGenerationMapping = new FormGenerationMappingImpl();
		// The adapter is constructed with the new mapping and its reference is not kept. Whatever
		// tie it makes to the mapping has to happen inside its own constructor.
		new com.galranex.forms.flow.formgen.FormGenerationAdapter(formGenerationMapping);
		return formGenerationMapping;
	}

	public FormFieldMapping createFormFieldMapping() {
		FormFieldMappingImpl formFieldMapping = new FormFieldMappingImpl();
		return formFieldMapping;
	}

	public FormGenerationContainer createFormGenerationContainer() {
		FormGenerationContainerImpl formGenerationContainer = new FormGenerationContainerImpl();
		return formGenerationContainer;
	}

	public MappedFieldAttributeType createMappedFieldAttributeTypeFromString(EDataType eDataType, String initialValue) {
		// Matching is by literal through MappedFieldAttributeType.get. An unknown literal, or a
		// null one, yields null, which becomes an IllegalArgumentException.
		MappedFieldAttributeType result = MappedFieldAttributeType.get(initialValue);
		if (result == null) throw new IllegalArgumentException("The value '" + initialValue + "' is not a valid enumerator of '" + eDataType.getName() + "'");
		return result;
	}

	public String convertMappedFieldAttributeTypeToString(EDataType eDataType, Object instanceValue) {
		// A null value maps to null rather than throwing, so null survives a round trip to string
		// and back only as far as this direction.
		return instanceValue == null ? null : instanceValue.toString();
	}

	public MappingPackage getMappingPackage() {
		return (MappingPackage) getEPackage();
	}

	/**
	 * Reads the static package instance instead of going through the factory's own getEPackage().
	 */
	@Deprecated
	public static MappingPackage getPackage() {
		return MappingPackage.eINSTANCE;
	}

} //MappingFactoryImpl
