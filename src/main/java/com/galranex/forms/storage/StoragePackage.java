package com.galranex.forms.storage;

import com.galranex.forms.storage.impl.StoragePackageImpl;

import org.eclipse.emf.ecore.EAttribute;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.EReference;

/**
 * <!-- begin-user-doc -->
 * The <b>Package</b> for the model.
 * It contains accessors for the meta objects to represent
 * <ul>
 *   <li>each class,</li>
 *   <li>each feature of each class,</li>
 *   <li>each enum,</li>
 *   <li>and each data type</li>
 * </ul>
 * <!-- end-user-doc -->
 * @see com.galranex.forms.storage.StorageFactory
 * @model kind="package"
 * @generated
 */
public interface StoragePackage extends EPackage {
  /**
   * The package name.
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @generated
   */
  String eNAME = "storage";

  /**
   * The package namespace URI.
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @generated
   */
  String eNS_URI = "http://www.galranex.com/forms/storage";

  /**
   * The package namespace name.
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @generated
   */
  String eNS_PREFIX = "fs";

  /**
   * The singleton instance of the package.
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @generated
   */
  StoragePackage eINSTANCE = StoragePackageImpl.init();

  /**
   * The meta object id for the '{@link com.galranex.forms.storage.impl.MetadataImpl <em>Metadata</em>}' class.
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @see com.galranex.forms.storage.impl.MetadataImpl
   * @see com.galranex.forms.storage.impl.StoragePackageImpl#getMetadata()
   * @generated
   */
  int METADATA = 0;

  /**
   * The feature id for the '<em><b>Name</b></em>' attribute.
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @generated
   * @ordered
   */
  int METADATA__NAME = 0;

  /**
   * The feature id for the '<em><b>Description</b></em>' attribute.
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @generated
   * @ordered
   */
  int METADATA__DESCRIPTION = 1;

  /**
   * The feature id for the '<em><b>Create Date</b></em>' attribute.
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @generated
   * @ordered
   */
  int METADATA__CREATE_DATE = 2;

  /**
   * The feature id for the '<em><b>Updated Date</b></em>' attribute.
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @generated
   * @ordered
   */
  int METADATA__UPDATED_DATE = 3;

  /**
   * The feature id for the '<em><b>Creator Id</b></em>' attribute.
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @generated
   * @ordered
   */
  int METADATA__CREATOR_ID = 4;

  /**
   * The feature id for the '<em><b>Message</b></em>' attribute.
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @generated
   * @ordered
   */
  int METADATA__MESSAGE = 5;

  /**
   * The feature id for the '<em><b>File Name</b></em>' attribute.
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @generated
   * @ordered
   */
  int METADATA__FILE_NAME = 6;

  /**
   * The number of structural features of the '<em>Metadata</em>' class.
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @generated
   * @ordered
   */
  int METADATA_FEATURE_COUNT = 7;

  /**
   * The meta object id for the '{@link com.galranex.forms.storage.impl.SchemaWrapperImpl <em>Schema Wrapper</em>}' class.
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @see com.galranex.forms.storage.impl.SchemaWrapperImpl
   * @see com.galranex.forms.storage.impl.StoragePackageImpl#getSchemaWrapper()
   * @generated
   */
  int SCHEMA_WRAPPER = 1;

  /**
   * The meta object id for the '{@link com.galranex.forms.storage.impl.WrapperImpl <em>Wrapper</em>}' class.
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @see com.galranex.forms.storage.impl.WrapperImpl
   * @see com.galranex.forms.storage.impl.StoragePackageImpl#getWrapper()
   * @generated
   */
  int WRAPPER = 3;

  /**
   * The feature id for the '<em><b>Id</b></em>' attribute.
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @generated
   * @ordered
   */
  int WRAPPER__ID = 0;

  /**
   * The feature id for the '<em><b>Assets</b></em>' containment reference list.
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @generated
   * @ordered
   */
  int WRAPPER__ASSETS = 1;

  /**
   * The feature id for the '<em><b>Err Code</b></em>' attribute.
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @generated
   * @ordered
   */
  int WRAPPER__ERR_CODE = 2;

  /**
   * The feature id for the '<em><b>Load Error</b></em>' attribute.
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @generated
   * @ordered
   */
  int WRAPPER__LOAD_ERROR = 3;

  /**
   * The feature id for the '<em><b>Load Error Detail</b></em>' containment reference.
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @generated
   * @ordered
   */
  int WRAPPER__LOAD_ERROR_DETAIL = 4;

  /**
   * The feature id for the '<em><b>Property Validation Error</b></em>' attribute.
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @generated
   * @ordered
   */
  int WRAPPER__PROPERTY_VALIDATION_ERROR = 5;

  /**
   * The feature id for the '<em><b>Metadata</b></em>' containment reference.
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @generated
   * @ordered
   */
  int WRAPPER__METADATA = 6;

  /**
   * The number of structural features of the '<em>Wrapper</em>' class.
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @generated
   * @ordered
   */
  int WRAPPER_FEATURE_COUNT = 7;

  /**
   * The feature id for the '<em><b>Id</b></em>' attribute.
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @generated
   * @ordered
   */
  int SCHEMA_WRAPPER__ID = WRAPPER__ID;

  /**
   * The feature id for the '<em><b>Assets</b></em>' containment reference list.
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @generated
   * @ordered
   */
  int SCHEMA_WRAPPER__ASSETS = WRAPPER__ASSETS;

  /**
   * The feature id for the '<em><b>Err Code</b></em>' attribute.
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @generated
   * @ordered
   */
  int SCHEMA_WRAPPER__ERR_CODE = WRAPPER__ERR_CODE;

  /**
   * The feature id for the '<em><b>Load Error</b></em>' attribute.
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @generated
   * @ordered
   */
  int SCHEMA_WRAPPER__LOAD_ERROR = WRAPPER__LOAD_ERROR;

  /**
   * The feature id for the '<em><b>Load Error Detail</b></em>' containment reference.
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @generated
   * @ordered
   */
  int SCHEMA_WRAPPER__LOAD_ERROR_DETAIL = WRAPPER__LOAD_ERROR_DETAIL;

  /**
   * The feature id for the '<em><b>Property Validation Error</b></em>' attribute.
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @generated
   * @ordered
   */
  int SCHEMA_WRAPPER__PROPERTY_VALIDATION_ERROR = WRAPPER__PROPERTY_VALIDATION_ERROR;

  /**
   * The feature id for the '<em><b>Metadata</b></em>' containment reference.
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @generated
   * @ordered
   */
  int SCHEMA_WRAPPER__METADATA = WRAPPER__METADATA;

  /**
   * The feature id for the '<em><b>Schema Type</b></em>' containment reference list.
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @generated
   * @ordered
   */
  int SCHEMA_WRAPPER__SCHEMA_TYPE = WRAPPER_FEATURE_COUNT + 0;

  /**
   * The feature id for the '<em><b>Service Infos</b></em>' reference list.
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @generated
   * @ordered
   */
  int SCHEMA_WRAPPER__SERVICE_INFOS = WRAPPER_FEATURE_COUNT + 1;

  /**
   * The feature id for the '<em><b>Global</b></em>' attribute.
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @generated
   * @ordered
   */
  int SCHEMA_WRAPPER__GLOBAL = WRAPPER_FEATURE_COUNT + 2;

  /**
   * The feature id for the '<em><b>System</b></em>' attribute.
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @generated
   * @ordered
   */
  int SCHEMA_WRAPPER__SYSTEM = WRAPPER_FEATURE_COUNT + 3;

  /**
   * The feature id for the '<em><b>Root Schema Type</b></em>' containment reference.
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @generated
   * @ordered
   */
  int SCHEMA_WRAPPER__ROOT_SCHEMA_TYPE = WRAPPER_FEATURE_COUNT + 4;

  /**
   * The feature id for the '<em><b>Version</b></em>' attribute.
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @generated
   * @ordered
   */
  int SCHEMA_WRAPPER__VERSION = WRAPPER_FEATURE_COUNT + 5;

  /**
   * The number of structural features of the '<em>Schema Wrapper</em>' class.
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @generated
   * @ordered
   */
  int SCHEMA_WRAPPER_FEATURE_COUNT = WRAPPER_FEATURE_COUNT + 6;

  /**
   * The meta object id for the '{@link com.galranex.forms.storage.impl.FormTypeWrapperImpl <em>Form Type Wrapper</em>}' class.
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @see com.galranex.forms.storage.impl.FormTypeWrapperImpl
   * @see com.galranex.forms.storage.impl.StoragePackageImpl#getFormTypeWrapper()
   * @generated
   */
  int FORM_TYPE_WRAPPER = 2;

  /**
   * The feature id for the '<em><b>Id</b></em>' attribute.
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @generated
   * @ordered
   */
  int FORM_TYPE_WRAPPER__ID = WRAPPER__ID;

  /**
   * The feature id for the '<em><b>Assets</b></em>' containment reference list.
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @generated
   * @ordered
   */
  int FORM_TYPE_WRAPPER__ASSETS = WRAPPER__ASSETS;

  /**
   * The feature id for the '<em><b>Err Code</b></em>' attribute.
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @generated
   * @ordered
   */
  int FORM_TYPE_WRAPPER__ERR_CODE = WRAPPER__ERR_CODE;

  /**
   * The feature id for the '<em><b>Load Error</b></em>' attribute.
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @generated
   * @ordered
   */
  int FORM_TYPE_WRAPPER__LOAD_ERROR = WRAPPER__LOAD_ERROR;

  /**
   * The feature id for the '<em><b>Load Error Detail</b></em>' containment reference.
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @generated
   * @ordered
   */
  int FORM_TYPE_WRAPPER__LOAD_ERROR_DETAIL = WRAPPER__LOAD_ERROR_DETAIL;

  /**
   * The feature id for the '<em><b>Property Validation Error</b></em>' attribute.
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @generated
   * @ordered
   */
  int FORM_TYPE_WRAPPER__PROPERTY_VALIDATION_ERROR = WRAPPER__PROPERTY_VALIDATION_ERROR;

  /**
   * The feature id for the '<em><b>Metadata</b></em>' containment reference.
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @generated
   * @ordered
   */
  int FORM_TYPE_WRAPPER__METADATA = WRAPPER__METADATA;

  /**
   * The feature id for the '<em><b>Form Type</b></em>' reference.
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @generated
   * @ordered
   */
  int FORM_TYPE_WRAPPER__FORM_TYPE = WRAPPER_FEATURE_COUNT + 0;

  /**
   * The feature id for the '<em><b>Documents</b></em>' reference list.
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @generated
   * @ordered
   */
  int FORM_TYPE_WRAPPER__DOCUMENTS = WRAPPER_FEATURE_COUNT + 1;

  /**
   * The number of structural features of the '<em>Form Type Wrapper</em>' class.
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @generated
   * @ordered
   */
  int FORM_TYPE_WRAPPER_FEATURE_COUNT = WRAPPER_FEATURE_COUNT + 2;

  /**
   * The meta object id for the '{@link com.galranex.forms.storage.impl.FormWrapperImpl <em>Form Wrapper</em>}' class.
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @see com.galranex.forms.storage.impl.FormWrapperImpl
   * @see com.galranex.forms.storage.impl.StoragePackageImpl#getFormWrapper()
   * @generated
   */
  int FORM_WRAPPER = 4;

  /**
   * The feature id for the '<em><b>Id</b></em>' attribute.
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @generated
   * @ordered
   */
  int FORM_WRAPPER__ID = WRAPPER__ID;

  /**
   * The feature id for the '<em><b>Assets</b></em>' containment reference list.
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @generated
   * @ordered
   */
  int FORM_WRAPPER__ASSETS = WRAPPER__ASSETS;

  /**
   * The feature id for the '<em><b>Err Code</b></em>' attribute.
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @generated
   * @ordered
   */
  int FORM_WRAPPER__ERR_CODE = WRAPPER__ERR_CODE;

  /**
   * The feature id for the '<em><b>Load Error</b></em>' attribute.
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @generated
   * @ordered
   */
  int FORM_WRAPPER__LOAD_ERROR = WRAPPER__LOAD_ERROR;

  /**
   * The feature id for the '<em><b>Load Error Detail</b></em>' containment reference.
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @generated
   * @ordered
   */
  int FORM_WRAPPER__LOAD_ERROR_DETAIL = WRAPPER__LOAD_ERROR_DETAIL;

  /**
   * The feature id for the '<em><b>Property Validation Error</b></em>' attribute.
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @generated
   * @ordered
   */
  int FORM_WRAPPER__PROPERTY_VALIDATION_ERROR = WRAPPER__PROPERTY_VALIDATION_ERROR;

  /**
   * The feature id for the '<em><b>Metadata</b></em>' containment reference.
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @generated
   * @ordered
   */
  int FORM_WRAPPER__METADATA = WRAPPER__METADATA;

  /**
   * The feature id for the '<em><b>Form</b></em>' reference.
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @generated
   * @ordered
   */
  int FORM_WRAPPER__FORM = WRAPPER_FEATURE_COUNT + 0;

  /**
   * The feature id for the '<em><b>Application</b></em>' reference.
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @generated
   * @ordered
   */
  int FORM_WRAPPER__APPLICATION = WRAPPER_FEATURE_COUNT + 1;

  /**
   * The number of structural features of the '<em>Form Wrapper</em>' class.
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @generated
   * @ordered
   */
  int FORM_WRAPPER_FEATURE_COUNT = WRAPPER_FEATURE_COUNT + 2;

  /**
   * The meta object id for the '{@link com.galranex.forms.storage.impl.DocumentWrapperImpl <em>Document Wrapper</em>}' class.
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @see com.galranex.forms.storage.impl.DocumentWrapperImpl
   * @see com.galranex.forms.storage.impl.StoragePackageImpl#getDocumentWrapper()
   * @generated
   */
  int DOCUMENT_WRAPPER = 5;

  /**
   * The feature id for the '<em><b>Id</b></em>' attribute.
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @generated
   * @ordered
   */
  int DOCUMENT_WRAPPER__ID = WRAPPER__ID;

  /**
   * The feature id for the '<em><b>Assets</b></em>' containment reference list.
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @generated
   * @ordered
   */
  int DOCUMENT_WRAPPER__ASSETS = WRAPPER__ASSETS;

  /**
   * The feature id for the '<em><b>Err Code</b></em>' attribute.
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @generated
   * @ordered
   */
  int DOCUMENT_WRAPPER__ERR_CODE = WRAPPER__ERR_CODE;

  /**
   * The feature id for the '<em><b>Load Error</b></em>' attribute.
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @generated
   * @ordered
   */
  int DOCUMENT_WRAPPER__LOAD_ERROR = WRAPPER__LOAD_ERROR;

  /**
   * The feature id for the '<em><b>Load Error Detail</b></em>' containment reference.
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @generated
   * @ordered
   */
  int DOCUMENT_WRAPPER__LOAD_ERROR_DETAIL = WRAPPER__LOAD_ERROR_DETAIL;

  /**
   * The feature id for the '<em><b>Property Validation Error</b></em>' attribute.
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @generated
   * @ordered
   */
  int DOCUMENT_WRAPPER__PROPERTY_VALIDATION_ERROR = WRAPPER__PROPERTY_VALIDATION_ERROR;

  /**
   * The feature id for the '<em><b>Metadata</b></em>' containment reference.
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @generated
   * @ordered
   */
  int DOCUMENT_WRAPPER__METADATA = WRAPPER__METADATA;

  /**
   * The feature id for the '<em><b>Document Set</b></em>' reference list.
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @generated
   * @ordered
   */
  int DOCUMENT_WRAPPER__DOCUMENT_SET = WRAPPER_FEATURE_COUNT + 0;

  /**
   * The number of structural features of the '<em>Document Wrapper</em>' class.
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @generated
   * @ordered
   */
  int DOCUMENT_WRAPPER_FEATURE_COUNT = WRAPPER_FEATURE_COUNT + 1;

  /**
   * The meta object id for the '{@link com.galranex.forms.storage.impl.FlowTypeWrapperImpl <em>Flow Type Wrapper</em>}' class.
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @see com.galranex.forms.storage.impl.FlowTypeWrapperImpl
   * @see com.galranex.forms.storage.impl.StoragePackageImpl#getFlowTypeWrapper()
   * @generated
   */
  int FLOW_TYPE_WRAPPER = 6;

  /**
   * The feature id for the '<em><b>Id</b></em>' attribute.
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @generated
   * @ordered
   */
  int FLOW_TYPE_WRAPPER__ID = WRAPPER__ID;

  /**
   * The feature id for the '<em><b>Assets</b></em>' containment reference list.
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @generated
   * @ordered
   */
  int FLOW_TYPE_WRAPPER__ASSETS = WRAPPER__ASSETS;

  /**
   * The feature id for the '<em><b>Err Code</b></em>' attribute.
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @generated
   * @ordered
   */
  int FLOW_TYPE_WRAPPER__ERR_CODE = WRAPPER__ERR_CODE;

  /**
   * The feature id for the '<em><b>Load Error</b></em>' attribute.
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @generated
   * @ordered
   */
  int FLOW_TYPE_WRAPPER__LOAD_ERROR = WRAPPER__LOAD_ERROR;

  /**
   * The feature id for the '<em><b>Load Error Detail</b></em>' containment reference.
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @generated
   * @ordered
   */
  int FLOW_TYPE_WRAPPER__LOAD_ERROR_DETAIL = WRAPPER__LOAD_ERROR_DETAIL;

  /**
   * The feature id for the '<em><b>Property Validation Error</b></em>' attribute.
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @generated
   * @ordered
   */
  int FLOW_TYPE_WRAPPER__PROPERTY_VALIDATION_ERROR = WRAPPER__PROPERTY_VALIDATION_ERROR;

  /**
   * The feature id for the '<em><b>Metadata</b></em>' containment reference.
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @generated
   * @ordered
   */
  int FLOW_TYPE_WRAPPER__METADATA = WRAPPER__METADATA;

  /**
   * The feature id for the '<em><b>Flow Type</b></em>' reference.
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @generated
   * @ordered
   */
  int FLOW_TYPE_WRAPPER__FLOW_TYPE = WRAPPER_FEATURE_COUNT + 0;

  /**
   * The number of structural features of the '<em>Flow Type Wrapper</em>' class.
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @generated
   * @ordered
   */
  int FLOW_TYPE_WRAPPER_FEATURE_COUNT = WRAPPER_FEATURE_COUNT + 1;

  /**
   * The meta object id for the '{@link com.galranex.forms.storage.impl.FlowWrapperImpl <em>Flow Wrapper</em>}' class.
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @see com.galranex.forms.storage.impl.FlowWrapperImpl
   * @see com.galranex.forms.storage.impl.StoragePackageImpl#getFlowWrapper()
   * @generated
   */
  int FLOW_WRAPPER = 7;

  /**
   * The feature id for the '<em><b>Id</b></em>' attribute.
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @generated
   * @ordered
   */
  int FLOW_WRAPPER__ID = WRAPPER__ID;

  /**
   * The feature id for the '<em><b>Assets</b></em>' containment reference list.
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @generated
   * @ordered
   */
  int FLOW_WRAPPER__ASSETS = WRAPPER__ASSETS;

  /**
   * The feature id for the '<em><b>Err Code</b></em>' attribute.
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @generated
   * @ordered
   */
  int FLOW_WRAPPER__ERR_CODE = WRAPPER__ERR_CODE;

  /**
   * The feature id for the '<em><b>Load Error</b></em>' attribute.
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @generated
   * @ordered
   */
  int FLOW_WRAPPER__LOAD_ERROR = WRAPPER__LOAD_ERROR;

  /**
   * The feature id for the '<em><b>Load Error Detail</b></em>' containment reference.
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @generated
   * @ordered
   */
  int FLOW_WRAPPER__LOAD_ERROR_DETAIL = WRAPPER__LOAD_ERROR_DETAIL;

  /**
   * The feature id for the '<em><b>Property Validation Error</b></em>' attribute.
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @generated
   * @ordered
   */
  int FLOW_WRAPPER__PROPERTY_VALIDATION_ERROR = WRAPPER__PROPERTY_VALIDATION_ERROR;

  /**
   * The feature id for the '<em><b>Metadata</b></em>' containment reference.
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @generated
   * @ordered
   */
  int FLOW_WRAPPER__METADATA = WRAPPER__METADATA;

  /**
   * The feature id for the '<em><b>Flow</b></em>' reference.
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @generated
   * @ordered
   */
  int FLOW_WRAPPER__FLOW = WRAPPER_FEATURE_COUNT + 0;

  /**
   * The feature id for the '<em><b>Application</b></em>' reference.
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @generated
   * @ordered
   */
  int FLOW_WRAPPER__APPLICATION = WRAPPER_FEATURE_COUNT + 1;

  /**
   * The number of structural features of the '<em>Flow Wrapper</em>' class.
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @generated
   * @ordered
   */
  int FLOW_WRAPPER_FEATURE_COUNT = WRAPPER_FEATURE_COUNT + 2;

  /**
   * The meta object id for the '{@link com.galranex.forms.storage.impl.ServiceInfoImpl <em>Service Info</em>}' class.
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @see com.galranex.forms.storage.impl.ServiceInfoImpl
   * @see com.galranex.forms.storage.impl.StoragePackageImpl#getServiceInfo()
   * @generated
   */
  int SERVICE_INFO = 8;

  /**
   * The feature id for the '<em><b>Uri</b></em>' attribute.
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @generated
   * @ordered
   */
  int SERVICE_INFO__URI = 0;

  /**
   * The feature id for the '<em><b>Read Method</b></em>' attribute.
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @generated
   * @ordered
   */
  int SERVICE_INFO__READ_METHOD = 1;

  /**
   * The feature id for the '<em><b>Write Method</b></em>' attribute.
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @generated
   * @ordered
   */
  int SERVICE_INFO__WRITE_METHOD = 2;

  /**
   * The feature id for the '<em><b>Global Element Name</b></em>' attribute.
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @generated
   * @ordered
   */
  int SERVICE_INFO__GLOBAL_ELEMENT_NAME = 3;

  /**
   * The number of structural features of the '<em>Service Info</em>' class.
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @generated
   * @ordered
   */
  int SERVICE_INFO_FEATURE_COUNT = 4;


  /**
   * Returns the meta object for class '{@link com.galranex.forms.storage.Metadata <em>Metadata</em>}'.
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @return the meta object for class '<em>Metadata</em>'.
   * @see com.galranex.forms.storage.Metadata
   * @generated
   */
  EClass getMetadata();

  /**
   * Returns the meta object for the attribute '{@link com.galranex.forms.storage.Metadata#getCreateDate <em>Create Date</em>}'.
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @return the meta object for the attribute '<em>Create Date</em>'.
   * @see com.galranex.forms.storage.Metadata#getCreateDate()
   * @see #getMetadata()
   * @generated
   */
  EAttribute getMetadata_CreateDate();

  /**
   * Returns the meta object for the attribute '{@link com.galranex.forms.storage.Metadata#getUpdatedDate <em>Updated Date</em>}'.
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @return the meta object for the attribute '<em>Updated Date</em>'.
   * @see com.galranex.forms.storage.Metadata#getUpdatedDate()
   * @see #getMetadata()
   * @generated
   */
  EAttribute getMetadata_UpdatedDate();

  /**
   * Returns the meta object for the attribute '{@link com.galranex.forms.storage.Metadata#getCreatorId <em>Creator Id</em>}'.
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @return the meta object for the attribute '<em>Creator Id</em>'.
   * @see com.galranex.forms.storage.Metadata#getCreatorId()
   * @see #getMetadata()
   * @generated
   */
  EAttribute getMetadata_CreatorId();

  /**
   * Returns the meta object for the attribute '{@link com.galranex.forms.storage.Metadata#getMessage <em>Message</em>}'.
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @return the meta object for the attribute '<em>Message</em>'.
   * @see com.galranex.forms.storage.Metadata#getMessage()
   * @see #getMetadata()
   * @generated
   */
  EAttribute getMetadata_Message();

  /**
   * Returns the meta object for the attribute '{@link com.galranex.forms.storage.Metadata#getFileName <em>File Name</em>}'.
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @return the meta object for the attribute '<em>File Name</em>'.
   * @see com.galranex.forms.storage.Metadata#getFileName()
   * @see #getMetadata()
   * @generated
   */
  EAttribute getMetadata_FileName();

  /**
   * Returns the meta object for class '{@link com.galranex.forms.storage.SchemaWrapper <em>Schema Wrapper</em>}'.
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @return the meta object for class '<em>Schema Wrapper</em>'.
   * @see com.galranex.forms.storage.SchemaWrapper
   * @generated
   */
  EClass getSchemaWrapper();

  /**
   * Returns the meta object for the containment reference list '{@link com.galranex.forms.storage.SchemaWrapper#getSchemaType <em>Schema Type</em>}'.
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @return the meta object for the containment reference list '<em>Schema Type</em>'.
   * @see com.galranex.forms.storage.SchemaWrapper#getSchemaType()
   * @see #getSchemaWrapper()
   * @generated
   */
  EReference getSchemaWrapper_SchemaType();

  /**
   * Returns the meta object for the reference list '{@link com.galranex.forms.storage.SchemaWrapper#getServiceInfos <em>Service Infos</em>}'.
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @return the meta object for the reference list '<em>Service Infos</em>'.
   * @see com.galranex.forms.storage.SchemaWrapper#getServiceInfos()
   * @see #getSchemaWrapper()
   * @generated
   */
  EReference getSchemaWrapper_ServiceInfos();

  /**
   * Returns the meta object for the attribute '{@link com.galranex.forms.storage.SchemaWrapper#isGlobal <em>Global</em>}'.
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @return the meta object for the attribute '<em>Global</em>'.
   * @see com.galranex.forms.storage.SchemaWrapper#isGlobal()
   * @see #getSchemaWrapper()
   * @generated
   */
  EAttribute getSchemaWrapper_Global();

  /**
   * Returns the meta object for the attribute '{@link com.galranex.forms.storage.SchemaWrapper#isSystem <em>System</em>}'.
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @return the meta object for the attribute '<em>System</em>'.
   * @see com.galranex.forms.storage.SchemaWrapper#isSystem()
   * @see #getSchemaWrapper()
   * @generated
   */
  EAttribute getSchemaWrapper_System();

  /**
   * Returns the meta object for the containment reference '{@link com.galranex.forms.storage.SchemaWrapper#getRootSchemaType <em>Root Schema Type</em>}'.
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @return the meta object for the containment reference '<em>Root Schema Type</em>'.
   * @see com.galranex.forms.storage.SchemaWrapper#getRootSchemaType()
   * @see #getSchemaWrapper()
   * @generated
   */
  EReference getSchemaWrapper_RootSchemaType();

  /**
   * Returns the meta object for the attribute '{@link com.galranex.forms.storage.SchemaWrapper#getVersion <em>Version</em>}'.
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @return the meta object for the attribute '<em>Version</em>'.
   * @see com.galranex.forms.storage.SchemaWrapper#getVersion()
   * @see #getSchemaWrapper()
   * @generated
   */
  EAttribute getSchemaWrapper_Version();

  /**
   * Returns the meta object for class '{@link com.galranex.forms.storage.FormTypeWrapper <em>Form Type Wrapper</em>}'.
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @return the meta object for class '<em>Form Type Wrapper</em>'.
   * @see com.galranex.forms.storage.FormTypeWrapper
   * @generated
   */
  EClass getFormTypeWrapper();

  /**
   * Returns the meta object for the reference '{@link com.galranex.forms.storage.FormTypeWrapper#getFormType <em>Form Type</em>}'.
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @return the meta object for the reference '<em>Form Type</em>'.
   * @see com.galranex.forms.storage.FormTypeWrapper#getFormType()
   * @see #getFormTypeWrapper()
   * @generated
   */
  EReference getFormTypeWrapper_FormType();

  /**
   * Returns the meta object for the reference list '{@link com.galranex.forms.storage.FormTypeWrapper#getDocuments <em>Documents</em>}'.
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @return the meta object for the reference list '<em>Documents</em>'.
   * @see com.galranex.forms.storage.FormTypeWrapper#getDocuments()
   * @see #getFormTypeWrapper()
   * @generated
   */
  EReference getFormTypeWrapper_Documents();

  /**
   * Returns the meta object for class '{@link com.galranex.forms.storage.Wrapper <em>Wrapper</em>}'.
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @return the meta object for class '<em>Wrapper</em>'.
   * @see com.galranex.forms.storage.Wrapper
   * @generated
   */
  EClass getWrapper();

  /**
   * Returns the meta object for the containment reference '{@link com.galranex.forms.storage.Wrapper#getMetadata <em>Metadata</em>}'.
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @return the meta object for the containment reference '<em>Metadata</em>'.
   * @see com.galranex.forms.storage.Wrapper#getMetadata()
   * @see #getWrapper()
   * @generated
   */
  EReference getWrapper_Metadata();

  /**
   * Returns the meta object for class '{@link com.galranex.forms.storage.FormWrapper <em>Form Wrapper</em>}'.
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @return the meta object for class '<em>Form Wrapper</em>'.
   * @see com.galranex.forms.storage.FormWrapper
   * @generated
   */
  EClass getFormWrapper();

  /**
   * Returns the meta object for the reference '{@link com.galranex.forms.storage.FormWrapper#getForm <em>Form</em>}'.
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @return the meta object for the reference '<em>Form</em>'.
   * @see com.galranex.forms.storage.FormWrapper#getForm()
   * @see #getFormWrapper()
   * @generated
   */
  EReference getFormWrapper_Form();

  /**
   * Returns the meta object for the reference '{@link com.galranex.forms.storage.FormWrapper#getApplication <em>Application</em>}'.
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @return the meta object for the reference '<em>Application</em>'.
   * @see com.galranex.forms.storage.FormWrapper#getApplication()
   * @see #getFormWrapper()
   * @generated
   */
  EReference getFormWrapper_Application();

  /**
   * Returns the meta object for class '{@link com.galranex.forms.storage.DocumentWrapper <em>Document Wrapper</em>}'.
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @return the meta object for class '<em>Document Wrapper</em>'.
   * @see com.galranex.forms.storage.DocumentWrapper
   * @generated
   */
  EClass getDocumentWrapper();

  /**
   * Returns the meta object for the reference list '{@link com.galranex.forms.storage.DocumentWrapper#getDocumentSet <em>Document Set</em>}'.
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @return the meta object for the reference list '<em>Document Set</em>'.
   * @see com.galranex.forms.storage.DocumentWrapper#getDocumentSet()
   * @see #getDocumentWrapper()
   * @generated
   */
  EReference getDocumentWrapper_DocumentSet();

  /**
   * Returns the meta object for class '{@link com.galranex.forms.storage.FlowTypeWrapper <em>Flow Type Wrapper</em>}'.
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @return the meta object for class '<em>Flow Type Wrapper</em>'.
   * @see com.galranex.forms.storage.FlowTypeWrapper
   * @generated
   */
  EClass getFlowTypeWrapper();

  /**
   * Returns the meta object for the reference '{@link com.galranex.forms.storage.FlowTypeWrapper#getFlowType <em>Flow Type</em>}'.
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @return the meta object for the reference '<em>Flow Type</em>'.
   * @see com.galranex.forms.storage.FlowTypeWrapper#getFlowType()
   * @see #getFlowTypeWrapper()
   * @generated
   */
  EReference getFlowTypeWrapper_FlowType();

  /**
   * Returns the meta object for class '{@link com.galranex.forms.storage.FlowWrapper <em>Flow Wrapper</em>}'.
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @return the meta object for class '<em>Flow Wrapper</em>'.
   * @see com.galranex.forms.storage.FlowWrapper
   * @generated
   */
  EClass getFlowWrapper();

  /**
   * Returns the meta object for the reference '{@link com.galranex.forms.storage.FlowWrapper#getFlow <em>Flow</em>}'.
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @return the meta object for the reference '<em>Flow</em>'.
   * @see com.galranex.forms.storage.FlowWrapper#getFlow()
   * @see #getFlowWrapper()
   * @generated
   */
  EReference getFlowWrapper_Flow();

  /**
   * Returns the meta object for the reference '{@link com.galranex.forms.storage.FlowWrapper#getApplication <em>Application</em>}'.
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @return the meta object for the reference '<em>Application</em>'.
   * @see com.galranex.forms.storage.FlowWrapper#getApplication()
   * @see #getFlowWrapper()
   * @generated
   */
  EReference getFlowWrapper_Application();

  /**
   * Returns the meta object for class '{@link com.galranex.forms.storage.ServiceInfo <em>Service Info</em>}'.
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @return the meta object for class '<em>Service Info</em>'.
   * @see com.galranex.forms.storage.ServiceInfo
   * @generated
   */
  EClass getServiceInfo();

  /**
   * Returns the meta object for the attribute '{@link com.galranex.forms.storage.ServiceInfo#getUri <em>Uri</em>}'.
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @return the meta object for the attribute '<em>Uri</em>'.
   * @see com.galranex.forms.storage.ServiceInfo#getUri()
   * @see #getServiceInfo()
   * @generated
   */
  EAttribute getServiceInfo_Uri();

  /**
   * Returns the meta object for the attribute '{@link com.galranex.forms.storage.ServiceInfo#getReadMethod <em>Read Method</em>}'.
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @return the meta object for the attribute '<em>Read Method</em>'.
   * @see com.galranex.forms.storage.ServiceInfo#getReadMethod()
   * @see #getServiceInfo()
   * @generated
   */
  EAttribute getServiceInfo_ReadMethod();

  /**
   * Returns the meta object for the attribute '{@link com.galranex.forms.storage.ServiceInfo#getWriteMethod <em>Write Method</em>}'.
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @return the meta object for the attribute '<em>Write Method</em>'.
   * @see com.galranex.forms.storage.ServiceInfo#getWriteMethod()
   * @see #getServiceInfo()
   * @generated
   */
  EAttribute getServiceInfo_WriteMethod();

  /**
   * Returns the meta object for the attribute '{@link com.galranex.forms.storage.ServiceInfo#getGlobalElementName <em>Global Element Name</em>}'.
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @return the meta object for the attribute '<em>Global Element Name</em>'.
   * @see com.galranex.forms.storage.ServiceInfo#getGlobalElementName()
   * @see #getServiceInfo()
   * @generated
   */
  EAttribute getServiceInfo_GlobalElementName();

  /**
   * Returns the factory that creates the instances of the model.
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @return the factory that creates the instances of the model.
   * @generated
   */
  StorageFactory getStorageFactory();

  /**
   * <!-- begin-user-doc -->
   * Defines literals for the meta objects that represent
   * <ul>
   *   <li>each class,</li>
   *   <li>each feature of each class,</li>
   *   <li>each enum,</li>
   *   <li>and each data type</li>
   * </ul>
   * <!-- end-user-doc -->
   * @generated
   */
  interface Literals {
    /**
     * The meta object literal for the '{@link com.galranex.forms.storage.impl.MetadataImpl <em>Metadata</em>}' class.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @see com.galranex.forms.storage.impl.MetadataImpl
     * @see com.galranex.forms.storage.impl.StoragePackageImpl#getMetadata()
     * @generated
     */
    EClass METADATA = eINSTANCE.getMetadata();

    /**
     * The meta object literal for the '<em><b>Create Date</b></em>' attribute feature.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     */
    EAttribute METADATA__CREATE_DATE = eINSTANCE.getMetadata_CreateDate();

    /**
     * The meta object literal for the '<em><b>Updated Date</b></em>' attribute feature.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     */
    EAttribute METADATA__UPDATED_DATE = eINSTANCE.getMetadata_UpdatedDate();

    /**
     * The meta object literal for the '<em><b>Creator Id</b></em>' attribute feature.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     */
    EAttribute METADATA__CREATOR_ID = eINSTANCE.getMetadata_CreatorId();

    /**
     * The meta object literal for the '<em><b>Message</b></em>' attribute feature.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     */
    EAttribute METADATA__MESSAGE = eINSTANCE.getMetadata_Message();

    /**
     * The meta object literal for the '<em><b>File Name</b></em>' attribute feature.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     */
    EAttribute METADATA__FILE_NAME = eINSTANCE.getMetadata_FileName();

    /**
     * The meta object literal for the '{@link com.galranex.forms.storage.impl.SchemaWrapperImpl <em>Schema Wrapper</em>}' class.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @see com.galranex.forms.storage.impl.SchemaWrapperImpl
     * @see com.galranex.forms.storage.impl.StoragePackageImpl#getSchemaWrapper()
     * @generated
     */
    EClass SCHEMA_WRAPPER = eINSTANCE.getSchemaWrapper();

    /**
     * The meta object literal for the '<em><b>Schema Type</b></em>' containment reference list feature.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     */
    EReference SCHEMA_WRAPPER__SCHEMA_TYPE = eINSTANCE.getSchemaWrapper_SchemaType();

    /**
     * The meta object literal for the '<em><b>Service Infos</b></em>' reference list feature.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     */
    EReference SCHEMA_WRAPPER__SERVICE_INFOS = eINSTANCE.getSchemaWrapper_ServiceInfos();

    /**
     * The meta object literal for the '<em><b>Global</b></em>' attribute feature.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     */
    EAttribute SCHEMA_WRAPPER__GLOBAL = eINSTANCE.getSchemaWrapper_Global();

    /**
     * The meta object literal for the '<em><b>System</b></em>' attribute feature.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     */
    EAttribute SCHEMA_WRAPPER__SYSTEM = eINSTANCE.getSchemaWrapper_System();

    /**
     * The meta object literal for the '<em><b>Root Schema Type</b></em>' containment reference feature.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     */
    EReference SCHEMA_WRAPPER__ROOT_SCHEMA_TYPE = eINSTANCE.getSchemaWrapper_RootSchemaType();

    /**
     * The meta object literal for the '<em><b>Version</b></em>' attribute feature.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     */
    EAttribute SCHEMA_WRAPPER__VERSION = eINSTANCE.getSchemaWrapper_Version();

    /**
     * The meta object literal for the '{@link com.galranex.forms.storage.impl.FormTypeWrapperImpl <em>Form Type Wrapper</em>}' class.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @see com.galranex.forms.storage.impl.FormTypeWrapperImpl
     * @see com.galranex.forms.storage.impl.StoragePackageImpl#getFormTypeWrapper()
     * @generated
     */
    EClass FORM_TYPE_WRAPPER = eINSTANCE.getFormTypeWrapper();

    /**
     * The meta object literal for the '<em><b>Form Type</b></em>' reference feature.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     */
    EReference FORM_TYPE_WRAPPER__FORM_TYPE = eINSTANCE.getFormTypeWrapper_FormType();

    /**
     * The meta object literal for the '<em><b>Documents</b></em>' reference list feature.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     */
    EReference FORM_TYPE_WRAPPER__DOCUMENTS = eINSTANCE.getFormTypeWrapper_Documents();

    /**
     * The meta object literal for the '{@link com.galranex.forms.storage.impl.WrapperImpl <em>Wrapper</em>}' class.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @see com.galranex.forms.storage.impl.WrapperImpl
     * @see com.galranex.forms.storage.impl.StoragePackageImpl#getWrapper()
     * @generated
     */
    EClass WRAPPER = eINSTANCE.getWrapper();

    /**
     * The meta object literal for the '<em><b>Metadata</b></em>' containment reference feature.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     */
    EReference WRAPPER__METADATA = eINSTANCE.getWrapper_Metadata();

    /**
     * The meta object literal for the '{@link com.galranex.forms.storage.impl.FormWrapperImpl <em>Form Wrapper</em>}' class.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @see com.galranex.forms.storage.impl.FormWrapperImpl
     * @see com.galranex.forms.storage.impl.StoragePackageImpl#getFormWrapper()
     * @generated
     */
    EClass FORM_WRAPPER = eINSTANCE.getFormWrapper();

    /**
     * The meta object literal for the '<em><b>Form</b></em>' reference feature.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     */
    EReference FORM_WRAPPER__FORM = eINSTANCE.getFormWrapper_Form();

    /**
     * The meta object literal for the '<em><b>Application</b></em>' reference feature.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     */
    EReference FORM_WRAPPER__APPLICATION = eINSTANCE.getFormWrapper_Application();

    /**
     * The meta object literal for the '{@link com.galranex.forms.storage.impl.DocumentWrapperImpl <em>Document Wrapper</em>}' class.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @see com.galranex.forms.storage.impl.DocumentWrapperImpl
     * @see com.galranex.forms.storage.impl.StoragePackageImpl#getDocumentWrapper()
     * @generated
     */
    EClass DOCUMENT_WRAPPER = eINSTANCE.getDocumentWrapper();

    /**
     * The meta object literal for the '<em><b>Document Set</b></em>' reference list feature.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     */
    EReference DOCUMENT_WRAPPER__DOCUMENT_SET = eINSTANCE.getDocumentWrapper_DocumentSet();

    /**
     * The meta object literal for the '{@link com.galranex.forms.storage.impl.FlowTypeWrapperImpl <em>Flow Type Wrapper</em>}' class.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @see com.galranex.forms.storage.impl.FlowTypeWrapperImpl
     * @see com.galranex.forms.storage.impl.StoragePackageImpl#getFlowTypeWrapper()
     * @generated
     */
    EClass FLOW_TYPE_WRAPPER = eINSTANCE.getFlowTypeWrapper();

    /**
     * The meta object literal for the '<em><b>Flow Type</b></em>' reference feature.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     */
    EReference FLOW_TYPE_WRAPPER__FLOW_TYPE = eINSTANCE.getFlowTypeWrapper_FlowType();

    /**
     * The meta object literal for the '{@link com.galranex.forms.storage.impl.FlowWrapperImpl <em>Flow Wrapper</em>}' class.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @see com.galranex.forms.storage.impl.FlowWrapperImpl
     * @see com.galranex.forms.storage.impl.StoragePackageImpl#getFlowWrapper()
     * @generated
     */
    EClass FLOW_WRAPPER = eINSTANCE.getFlowWrapper();

    /**
     * The meta object literal for the '<em><b>Flow</b></em>' reference feature.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     */
    EReference FLOW_WRAPPER__FLOW = eINSTANCE.getFlowWrapper_Flow();

    /**
     * The meta object literal for the '<em><b>Application</b></em>' reference feature.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     */
    EReference FLOW_WRAPPER__APPLICATION = eINSTANCE.getFlowWrapper_Application();

    /**
     * The meta object literal for the '{@link com.galranex.forms.storage.impl.ServiceInfoImpl <em>Service Info</em>}' class.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @see com.galranex.forms.storage.impl.ServiceInfoImpl
     * @see com.galranex.forms.storage.impl.StoragePackageImpl#getServiceInfo()
     * @generated
     */
    EClass SERVICE_INFO = eINSTANCE.getServiceInfo();

    /**
     * The meta object literal for the '<em><b>Uri</b></em>' attribute feature.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     */
    EAttribute SERVICE_INFO__URI = eINSTANCE.getServiceInfo_Uri();

    /**
     * The meta object literal for the '<em><b>Read Method</b></em>' attribute feature.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     */
    EAttribute SERVICE_INFO__READ_METHOD = eINSTANCE.getServiceInfo_ReadMethod();

    /**
     * The meta object literal for the '<em><b>Write Method</b></em>' attribute feature.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     */
    EAttribute SERVICE_INFO__WRITE_METHOD = eINSTANCE.getServiceInfo_WriteMethod();

    /**
     * The meta object literal for the '<em><b>Global Element Name</b></em>' attribute feature.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     */
    EAttribute SERVICE_INFO__GLOBAL_ELEMENT_NAME = eINSTANCE.getServiceInfo_GlobalElementName();

  }

} //StoragePackage
