package com.galranex.forms.document.mapping;

import com.galranex.forms.document.mapping.impl.MappingFactoryImpl;

import org.eclipse.emf.ecore.EFactory;

/**
 * <!-- begin-user-doc --> The <b>Factory</b> for the model. It provides a create method for each
 * non-abstract class of the model. <!-- end-user-doc -->
 * 
 * @see com.galranex.forms.document.mapping.MappingPackage
 * @generated
 */
public interface MappingFactory extends EFactory {
	/**
	 * The singleton instance of the factory. <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 */
	MappingFactory eINSTANCE = MappingFactoryImpl.init();

	/**
	 * Returns a new object of class '<em>Form Generation Mapping</em>'. <!-- begin-user-doc --> <!--
	 * end-user-doc -->
	 * 
	 * @return a new object of class '<em>Form Generation Mapping</em>'.
	 * @generated
	 */
	FormGenerationMapping createFormGenerationMapping();

	/**
	 * Returns a new object of class '<em>Form Field Mapping</em>'. <!-- begin-user-doc --> <!--
	 * end-user-doc -->
	 * 
	 * @return a new object of class '<em>Form Field Mapping</em>'.
	 * @generated
	 */
	FormFieldMapping createFormFieldMapping();

	/**
	 * Returns a new object of class '<em>Form Generation Container</em>'. <!-- begin-user-doc --> <!--
	 * end-user-doc -->
	 * 
	 * @return a new object of class '<em>Form Generation Container</em>'.
	 * @generated
	 */
	FormGenerationContainer createFormGenerationContainer();

	/**
	 * Returns the package supported by this factory. <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @return the package supported by this factory.
	 * @generated
	 */
	MappingPackage getMappingPackage();

} // MappingFactory
