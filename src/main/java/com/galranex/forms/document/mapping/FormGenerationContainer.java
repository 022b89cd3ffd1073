package com.galranex.forms.document.mapping;

import java.util.List;

import org.eclipse.emf.ecore.EObject;

/**
 * 
 * A representation of the model object '<em><b>Form Generation Container</b></em>'.
 * 
 * <p>
 * The following features are supported:
 * </p>
 * <ul>
 * <li>
 * {@link com.galranex.forms.document.mapping.FormGenerationContainer#getFormGenerationMappings
 * <em>Form Generation Mappings</em>}</li>
 * </ul>
 *
 */
public interface FormGenerationContainer extends EObject {
	/**
	 * Returns the value of the '<em><b>Form Generation Mappings</b></em>' containment reference
	 * list. The list contents are of type
	 * {@link com.galranex.forms.document.mapping.FormGenerationMapping}. <!-- begin-user-doc --> <!--
	 * end-user-doc -->
	 * 
	 * @return the value of the '<em>Form Generation Mappings</em>' containment reference list.
	 * @generated
	 */
	List<FormGenerationMapping> getFormGenerationMappings();

	/**
	 * 
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @return <code>true</code> if there are one or more mappings that have an error.
	 */
	boolean hasMappingError();

} // FormGenerationContainer
