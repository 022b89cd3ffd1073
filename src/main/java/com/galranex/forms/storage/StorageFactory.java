package com.galranex.forms.storage;

import com.galranex.forms.storage.impl.StorageFactoryImpl;

import org.eclipse.emf.ecore.EFactory;

/**
 * <!-- begin-user-doc -->
 * The <b>Factory</b> for the model.
 * It provides a create method for each non-abstract class of the model.
 * <!-- end-user-doc -->
 * @see com.galranex.forms.storage.StoragePackage
 * @generated
 */
public interface StorageFactory extends EFactory
{
  /**
   * The singleton instance of the factory.
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @generated
   */
  StorageFactory eINSTANCE = StorageFactoryImpl.init();

  /**
   * Returns a new object of class '<em>Metadata</em>'.
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @return a new object of class '<em>Metadata</em>'.
   * @generated
   */
  Metadata createMetadata();

  /**
   * Returns a new object of class '<em>Schema Wrapper</em>'.
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @return a new object of class '<em>Schema Wrapper</em>'.
   * @generated
   */
  SchemaWrapper createSchemaWrapper();

  /**
   * Returns a new object of class '<em>Form Type Wrapper</em>'.
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @return a new object of class '<em>Form Type Wrapper</em>'.
   * @generated
   */
  FormTypeWrapper createFormTypeWrapper();

  /**
   * Returns a new object of class '<em>Wrapper</em>'.
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @return a new object of class '<em>Wrapper</em>'.
   * @generated
   */
  Wrapper createWrapper();

  /**
   * Returns a new object of class '<em>Form Wrapper</em>'.
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @return a new object of class '<em>Form Wrapper</em>'.
   * @generated
   */
  FormWrapper createFormWrapper();

  /**
   * Returns a new object of class '<em>Document Wrapper</em>'.
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @return a new object of class '<em>Document Wrapper</em>'.
   * @generated
   */
  DocumentWrapper createDocumentWrapper();

  /**
   * Returns a new object of class '<em>Flow Type Wrapper</em>'.
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @return a new object of class '<em>Flow Type Wrapper</em>'.
   * @generated
   */
  FlowTypeWrapper createFlowTypeWrapper();

  /**
   * Returns a new object of class '<em>Flow Wrapper</em>'.
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @return a new object of class '<em>Flow Wrapper</em>'.
   * @generated
   */
  FlowWrapper createFlowWrapper();

  /**
   * Returns a new object of class '<em>Service Info</em>'.
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @return a new object of class '<em>Service Info</em>'.
   * @generated
   */
  ServiceInfo createServiceInfo();

  /**
   * Returns the package supported by this factory.
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @return the package supported by this factory.
   * @generated
   */
  StoragePackage getStoragePackage();

} //StorageFactory
