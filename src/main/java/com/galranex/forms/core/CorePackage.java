/*
 * Describes the core model's metadata in EMF's integer-constant style: each model class, enum and
 * data type gets a classifier ID, and each class gets feature IDs plus a feature count. Subtypes
 * first reuse their supertype's feature IDs and then number their own features from the
 * supertype's count, so BaseNode, Instance, Type and KeyedType share one sequence. The getter
 * methods return the matching EClass, EAttribute, EReference, EEnum or EDataType objects, and the
 * nested Literals interface keeps those results as constants. Every Literals constant is read
 * through eINSTANCE, so CorePackageImpl.init() runs before any of them can be used.
 */
package com.galranex.forms.core;

import com.galranex.forms.core.impl.CorePackageImpl;

import org.eclipse.emf.ecore.EAttribute;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EDataType;
import org.eclipse.emf.ecore.EEnum;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.EReference;

public interface CorePackage extends EPackage
{
  /**
   * The name, namespace URI and prefix identify this package; in EMF the namespace URI is the
   * usual key for finding a package in the package registry, so data saved under one URI does not
   * resolve against a package registered under another.
   */
  String eNAME = "core";
  String eNS_URI = "http://www.galranex.com/forms/core";
  String eNS_PREFIX = "fc";

  /**
   * Built by CorePackageImpl.init() when this interface is first initialized; every Literals
   * constant is obtained by calling a getter on this instance.
   */
  CorePackage eINSTANCE = CorePackageImpl.init();

  /**
   * Classifier IDs: model classes take 0 through 18 in declaration order, enums 19 through 23 and
   * data types 24 through 26. In EMF each ID is the classifier's position in the package's
   * classifier list, so inserting a classifier shifts every later ID.
   */
  int BASE_NODE = 0;

  /**
   * BaseNode's feature IDs 0 to 5 are reused unchanged by Instance, Type and KeyedType through the
   * aliases below.
   */
  int BASE_NODE__ID = 0;

  int BASE_NODE__ASSETS = 1;

  int BASE_NODE__ERR_CODE = 2;

  int BASE_NODE__LOAD_ERROR = 3;

  int BASE_NODE__LOAD_ERROR_DETAIL = 4;

  int BASE_NODE__PROPERTY_VALIDATION_ERROR = 5;

  /**
   * Subclasses of BaseNode start their own feature IDs at this count, so adding a BaseNode feature
   * means raising it, which moves every derived ID by one.
   */
  int BASE_NODE_FEATURE_COUNT = 6;

  int PATH_EVALUATOR = 1;

  /**
   * PathEvaluator declares no structural features, so its count is 0.
   */
  int PATH_EVALUATOR_FEATURE_COUNT = 0;

  int INSTANCE = 2;

  /**
   * Aliasing BaseNode's IDs lets code written against BaseNode feature IDs address the same
   * features on an Instance.
   */
  int INSTANCE__ID = BASE_NODE__ID;

  int INSTANCE__ASSETS = BASE_NODE__ASSETS;

  int INSTANCE__ERR_CODE = BASE_NODE__ERR_CODE;

  int INSTANCE__LOAD_ERROR = BASE_NODE__LOAD_ERROR;

  int INSTANCE__LOAD_ERROR_DETAIL = BASE_NODE__LOAD_ERROR_DETAIL;

  int INSTANCE__PROPERTY_VALIDATION_ERROR = BASE_NODE__PROPERTY_VALIDATION_ERROR;

  /**
   * Instance's own features follow the inherited ones: Type is 6 + 0 = 6, ExtId is 6 + 1 = 7, and
   * INSTANCE_FEATURE_COUNT is 6 + 2 = 8.
   */
  int INSTANCE__TYPE = BASE_NODE_FEATURE_COUNT + 0;

  int INSTANCE__EXT_ID = BASE_NODE_FEATURE_COUNT + 1;

  int INSTANCE_FEATURE_COUNT = BASE_NODE_FEATURE_COUNT + 2;

  int TYPE = 3;

  int TYPE__ID = BASE_NODE__ID;

  int TYPE__ASSETS = BASE_NODE__ASSETS;

  int TYPE__ERR_CODE = BASE_NODE__ERR_CODE;

  int TYPE__LOAD_ERROR = BASE_NODE__LOAD_ERROR;

  int TYPE__LOAD_ERROR_DETAIL = BASE_NODE__LOAD_ERROR_DETAIL;

  int TYPE__PROPERTY_VALIDATION_ERROR = BASE_NODE__PROPERTY_VALIDATION_ERROR;

  /**
   * Type adds no features of its own, so its count equals BaseNode's: 6 + 0 = 6.
   */
  int TYPE_FEATURE_COUNT = BASE_NODE_FEATURE_COUNT + 0;

  /**
   * Apart from KeyedType, every class from here on with features numbers them from 0 with no
   * BaseNode offset, so the same number names different features in different classes and an ID is
   * only meaningful together with its class.
   */
  int NAMED_NODE = 4;

  int NAMED_NODE__NAME = 0;

  int NAMED_NODE__DESCRIPTION = 1;

  int NAMED_NODE_FEATURE_COUNT = 2;

  int PUBLIC = 5;

  int PUBLIC__OPERATIONS = 0;

  int PUBLIC__PUBLIC = 1;

  int PUBLIC__SCOPE = 2;

  int PUBLIC__SSO_PROHIBITED = 3;

  int PUBLIC__PRIVATE_SCOPE = 4;

  int PUBLIC_FEATURE_COUNT = 5;

  int EOBJECT_COLLECTION = 6;

  int EOBJECT_COLLECTION__EOBJECTS = 0;

  int EOBJECT_COLLECTION_FEATURE_COUNT = 1;

  /**
   * Asset numbers Name, Parent, Children and Id as 0 to 3 for a count of 4; Parent and Children
   * are references, Name and Id attributes, as the getters below show.
   */
  int ASSET = 7;

  int ASSET__NAME = 0;

  int ASSET__PARENT = 1;

  int ASSET__CHILDREN = 2;

  int ASSET__ID = 3;

  int ASSET_FEATURE_COUNT = 4;

  int INDEXED_NODE = 8;

  int INDEXED_NODE__INDEX = 0;

  int INDEXED_NODE_FEATURE_COUNT = 1;

  /**
   * Role is described by an EAttribute while ControlledType exposes it as a List<String>, so it is
   * a multi-valued attribute rather than a reference.
   */
  int CONTROLLED_TYPE = 9;

  int CONTROLLED_TYPE__ROLE = 0;

  int CONTROLLED_TYPE__USER = 1;

  int CONTROLLED_TYPE__DYNAMIC_ROLE = 2;

  int CONTROLLED_TYPE__EMAIL = 3;

  int CONTROLLED_TYPE_FEATURE_COUNT = 4;

  /**
   * The nine sign and authorization attributes are numbered 0 to 8, giving a count of 9.
   */
  int CONTROLLED_INSTANCE = 10;

  int CONTROLLED_INSTANCE__AUTHORIZED = 0;

  int CONTROLLED_INSTANCE__SIGNATURE_LOCKED = 1;

  int CONTROLLED_INSTANCE__SIGN_DATE = 2;

  int CONTROLLED_INSTANCE__SIGN_USER = 3;

  int CONTROLLED_INSTANCE__SIGNED = 4;

  int CONTROLLED_INSTANCE__SIGN_USER_FULL_NAME = 5;

  int CONTROLLED_INSTANCE__BAD_DATA = 6;

  int CONTROLLED_INSTANCE__SIGNATURE_IMAGE_URL = 7;

  int CONTROLLED_INSTANCE__SIGN_ACTIVITY_ID = 8;

  int CONTROLLED_INSTANCE_FEATURE_COUNT = 9;

  /**
   * VirtualNode mixes attributes with one reference: the VirtualNode feature is returned by its
   * getter as an EReference.
   */
  int VIRTUAL_NODE = 11;

  int VIRTUAL_NODE__VIRTUAL = 0;

  int VIRTUAL_NODE__VIRTUAL_NODE = 1;

  int VIRTUAL_NODE__VIRTUAL_USER_ID = 2;

  int VIRTUAL_NODE__VIRTUAL_TENANT_ID = 3;

  int VIRTUAL_NODE_FEATURE_COUNT = 4;

  int KEYED_TYPE = 12;

  /**
   * These aliases chain through TYPE, which itself aliases BASE_NODE, so KEYED_TYPE__ID resolves
   * to 0 and KEYED_TYPE__PROPERTY_VALIDATION_ERROR to 5.
   */
  int KEYED_TYPE__ID = TYPE__ID;

  int KEYED_TYPE__ASSETS = TYPE__ASSETS;

  int KEYED_TYPE__ERR_CODE = TYPE__ERR_CODE;

  int KEYED_TYPE__LOAD_ERROR = TYPE__LOAD_ERROR;

  int KEYED_TYPE__LOAD_ERROR_DETAIL = TYPE__LOAD_ERROR_DETAIL;

  int KEYED_TYPE__PROPERTY_VALIDATION_ERROR = TYPE__PROPERTY_VALIDATION_ERROR;

  /**
   * KeyedType's own features start at TYPE_FEATURE_COUNT: KeyIds is 6 + 0 = 6, SaveIds 7,
   * SummaryIds 8, and the count is 6 + 3 = 9.
   */
  int KEYED_TYPE__KEY_IDS = TYPE_FEATURE_COUNT + 0;

  int KEYED_TYPE__SAVE_IDS = TYPE_FEATURE_COUNT + 1;

  int KEYED_TYPE__SUMMARY_IDS = TYPE_FEATURE_COUNT + 2;

  int KEYED_TYPE_FEATURE_COUNT = TYPE_FEATURE_COUNT + 3;

  int DEPLOYABLE_TYPE = 13;

  int DEPLOYABLE_TYPE__DEPLOY_STATE = 0;

  int DEPLOYABLE_TYPE_FEATURE_COUNT = 1;

  /**
   * ACLType's single feature is a reference to an ACL object, the feature behind ACLType.getAcl
   * and setAcl.
   */
  int ACL_TYPE = 14;

  int ACL_TYPE__ACL = 0;

  int ACL_TYPE_FEATURE_COUNT = 1;

  /**
   * Locale's features run from Name at 0 to Kind at 4, five in all.
   */
  int LOCALE = 15;

  int LOCALE__NAME = 0;

  int LOCALE__DESCRIPTION = 1;

  int LOCALE__ID = 2;

  int LOCALE__OWNER_ID = 3;

  int LOCALE__KIND = 4;

  int LOCALE_FEATURE_COUNT = 5;

  int THUMBNAILED_TYPE = 16;

  int THUMBNAILED_TYPE__THUMBNAIL = 0;

  int THUMBNAILED_TYPE_FEATURE_COUNT = 1;

  /**
   * Position holds latitude, longitude and accuracy plus an error code and message, numbered 0 to
   * 4.
   */
  int POSITION = 17;

  int POSITION__LATITUDE = 0;

  int POSITION__LONGITUDE = 1;

  int POSITION__ACCURACY = 2;

  int POSITION__POSITION_ERROR_CODE = 3;

  int POSITION__POSITION_ERROR_MESSAGE = 4;

  int POSITION_FEATURE_COUNT = 5;

  int CONTENT_CHANGE_AWARE = 18;

  /**
   * ContentChangeAware declares no features; its hasUnsavedChanges method is not backed by a
   * feature here, so the count is 0.
   */
  int CONTENT_CHANGE_AWARE_FEATURE_COUNT = 0;

  /**
   * Enum classifiers follow the 19 classes, so PublicScope through PrivateScope take 19 to 23.
   */
  int PUBLIC_SCOPE = 19;

  int DEPLOY_STATE = 20;

  int POSITION_PERIOD = 21;

  int COLUMNS = 22;

  int PRIVATE_SCOPE = 23;

  /**
   * The data types Blob, Comparator and LocalDate take 24 to 26; they describe attribute value
   * types rather than model objects.
   */
  int BLOB = 24;

  int COMPARATOR = 25;

  int LOCAL_DATE = 26;

  /**
   * Each getter returns the metadata object for one classifier or feature; feature objects can be
   * passed to an EObject's eGet or eSet to read or write that feature reflectively.
   */
  EClass getBaseNode();

  EAttribute getBaseNode_Id();

  /**
   * Assets is typed as an EReference, unlike BaseNode's other five features, which are attributes.
   */
  EReference getBaseNode_Assets();
  
  EAttribute getBaseNode_ErrCode();
  
  EAttribute getBaseNode_LoadError();

  EAttribute getBaseNode_LoadErrorDetail();

  EAttribute getBaseNode_PropertyValidationError(); 
  
  /**
   * PathEvaluator is exposed only as an EClass, with no feature getters, matching its feature
   * count of 0.
   */
  EClass getPathEvaluator();

  EClass getInstance();

  /**
   * Type is an EReference to a Type object, while ExtId is a plain attribute.
   */
  EReference getInstance_Type();

  EAttribute getInstance_ExtId();

  EClass getType();
  
  EClass getNamedNode();

  EAttribute getNamedNode_Name();

  EAttribute getNamedNode_Description();

  EClass getPublic();

  EAttribute getPublic_Public();

  EAttribute getPublic_Scope();

  /**
   * The accessor keeps the underscore of the Sso_prohibited feature; its constant is
   * PUBLIC__SSO_PROHIBITED.
   */
  EAttribute getPublic_Sso_prohibited();

  EAttribute getPublic_PrivateScope();

  EClass getEObjectCollection();

  /**
   * The reference behind EObjectCollection.getEObjects.
   */
  EReference getEObjectCollection_EObjects();

  EClass getAsset();

  EAttribute getAsset_Name();

  EReference getAsset_Parent();

  EReference getAsset_Children();

  EAttribute getAsset_Id();

  EClass getIndexedNode();

  EAttribute getIndexedNode_Index();

  EClass getControlledType();

  EAttribute getControlledType_Role();

  EAttribute getControlledType_User();

  EAttribute getControlledType_DynamicRole();

  EAttribute getControlledType_Email();

  EClass getControlledInstance();

  EAttribute getControlledInstance_Authorized();

  EAttribute getControlledInstance_SignatureLocked();

  EAttribute getControlledInstance_SignDate();

  EAttribute getControlledInstance_SignUser();

  EAttribute getControlledInstance_Signed();

  EAttribute getControlledInstance_SignUserFullName();

  EAttribute getControlledInstance_BadData();

  EAttribute getControlledInstance_SignatureImageUrl();

  EAttribute getControlledInstance_SignActivityId();

  EClass getVirtualNode();

  EAttribute getVirtualNode_Virtual();

  EReference getVirtualNode_VirtualNode();

  EAttribute getVirtualNode_VirtualUserId();

  EAttribute getVirtualNode_VirtualTenantId();

  EClass getKeyedType();

  EAttribute getKeyedType_KeyIds();

  EAttribute getKeyedType_SaveIds();

  EAttribute getKeyedType_SummaryIds();

  EClass getDeployableType();

  EAttribute getDeployableType_DeployState();

  EClass getACLType();

  EReference getACLType_Acl();

  EClass getLocale();

  EAttribute getLocale_Id();

  EAttribute getLocale_OwnerId();

  EAttribute getLocale_Kind();

  EClass getThumbnailedType();

  EAttribute getThumbnailedType_Thumbnail();

  EClass getPosition();

  EAttribute getPosition_Latitude();

  EAttribute getPosition_Longitude();

  EAttribute getPosition_Accuracy();

  EAttribute getPosition_PositionErrorCode();

  EAttribute getPosition_PositionErrorMessage();

  EClass getContentChangeAware();

  /**
   * Each enum getter returns the EEnum whose literals list the values allowed for attributes of
   * that enum type.
   */
  EEnum getPublicScope();

  EEnum getDeployState();

  EEnum getPositionPeriod();

  EEnum getColumns();

  EEnum getPrivateScope();

  EDataType getBlob();

  EDataType getComparator();

  EDataType getLocalDate();

  /**
   * The counterpart of CoreFactory.getCorePackage, returning the factory for this package's
   * classes.
   */
  CoreFactory getCoreFactory();

  /**
   * Keeps each metadata object as a constant, so callers can write
   * CorePackage.Literals.ASSET__NAME instead of calling the getter; each field is set once, when
   * Literals is first initialized, by calling the matching getter on eINSTANCE.
   */
  interface Literals
  {
    /**
     * Reading any field here initializes CorePackage and thus eINSTANCE first, so the package
     * metadata must be complete before the first Literals constant is used.
     */
    EClass BASE_NODE = eINSTANCE.getBaseNode();

    EAttribute BASE_NODE__ID = eINSTANCE.getBaseNode_Id();

    EReference BASE_NODE__ASSETS = eINSTANCE.getBaseNode_Assets();

    EAttribute BASE_NODE__ERR_CODE = eINSTANCE.getBaseNode_ErrCode();
    
    EAttribute BASE_NODE__LOAD_ERROR = eINSTANCE.getBaseNode_LoadError();

    EAttribute BASE_NODE__LOAD_ERROR_DETAIL = eINSTANCE.getBaseNode_LoadErrorDetail();

    EAttribute BASE_NODE__PROPERTY_VALIDATION_ERROR = eINSTANCE.getBaseNode_PropertyValidationError();
    
    EClass PATH_EVALUATOR = eINSTANCE.getPathEvaluator();

    EClass INSTANCE = eINSTANCE.getInstance();

    EReference INSTANCE__TYPE = eINSTANCE.getInstance_Type();

    EAttribute INSTANCE__EXT_ID = eINSTANCE.getInstance_ExtId();

    EClass TYPE = eINSTANCE.getType();

    EClass NAMED_NODE = eINSTANCE.getNamedNode();

    EAttribute NAMED_NODE__NAME = eINSTANCE.getNamedNode_Name();

    EAttribute NAMED_NODE__DESCRIPTION = eINSTANCE.getNamedNode_Description();

    EClass PUBLIC = eINSTANCE.getPublic();

    EAttribute PUBLIC__PUBLIC = eINSTANCE.getPublic_Public();

    EAttribute PUBLIC__SCOPE = eINSTANCE.getPublic_Scope();

    EAttribute PUBLIC__SSO_PROHIBITED = eINSTANCE.getPublic_Sso_prohibited();

    EAttribute PUBLIC__PRIVATE_SCOPE = eINSTANCE.getPublic_PrivateScope();

    EClass EOBJECT_COLLECTION = eINSTANCE.getEObjectCollection();

    EReference EOBJECT_COLLECTION__EOBJECTS = eINSTANCE.getEObjectCollection_EObjects();

    EClass ASSET = eINSTANCE.getAsset();

    EAttribute ASSET__NAME = eINSTANCE.getAsset_Name();

    EReference ASSET__PARENT = eINSTANCE.getAsset_Parent();

    EReference ASSET__CHILDREN = eINSTANCE.getAsset_Children();

    EAttribute ASSET__ID = eINSTANCE.getAsset_Id();

    EClass INDEXED_NODE = eINSTANCE.getIndexedNode();

    EAttribute INDEXED_NODE__INDEX = eINSTANCE.getIndexedNode_Index();

    EClass CONTROLLED_TYPE = eINSTANCE.getControlledType();

    EAttribute CONTROLLED_TYPE__ROLE = eINSTANCE.getControlledType_Role();

    EAttribute CONTROLLED_TYPE__USER = eINSTANCE.getControlledType_User();

    EAttribute CONTROLLED_TYPE__DYNAMIC_ROLE = eINSTANCE.getControlledType_DynamicRole();

    EAttribute CONTROLLED_TYPE__EMAIL = eINSTANCE.getControlledType_Email();

    EClass CONTROLLED_INSTANCE = eINSTANCE.getControlledInstance();

    EAttribute CONTROLLED_INSTANCE__AUTHORIZED = eINSTANCE.getControlledInstance_Authorized();

    EAttribute CONTROLLED_INSTANCE__SIGNATURE_LOCKED = eINSTANCE.getControlledInstance_SignatureLocked();

    EAttribute CONTROLLED_INSTANCE__SIGN_DATE = eINSTANCE.getControlledInstance_SignDate();

    EAttribute CONTROLLED_INSTANCE__SIGN_USER = eINSTANCE.getControlledInstance_SignUser();

    EAttribute CONTROLLED_INSTANCE__SIGNED = eINSTANCE.getControlledInstance_Signed();

    EAttribute CONTROLLED_INSTANCE__SIGN_USER_FULL_NAME = eINSTANCE.getControlledInstance_SignUserFullName();

    EAttribute CONTROLLED_INSTANCE__BAD_DATA = eINSTANCE.getControlledInstance_BadData();

    EAttribute CONTROLLED_INSTANCE__SIGNATURE_IMAGE_URL = eINSTANCE.getControlledInstance_SignatureImageUrl();

    EAttribute CONTROLLED_INSTANCE__SIGN_ACTIVITY_ID = eINSTANCE.getControlledInstance_SignActivityId();

    EClass VIRTUAL_NODE = eINSTANCE.getVirtualNode();

    EAttribute VIRTUAL_NODE__VIRTUAL = eINSTANCE.getVirtualNode_Virtual();

    EReference VIRTUAL_NODE__VIRTUAL_NODE = eINSTANCE.getVirtualNode_VirtualNode();

    EAttribute VIRTUAL_NODE__VIRTUAL_USER_ID = eINSTANCE.getVirtualNode_VirtualUserId();

    EAttribute VIRTUAL_NODE__VIRTUAL_TENANT_ID = eINSTANCE.getVirtualNode_VirtualTenantId();

    EClass KEYED_TYPE = eINSTANCE.getKeyedType();

    EAttribute KEYED_TYPE__KEY_IDS = eINSTANCE.getKeyedType_KeyIds();

    EAttribute KEYED_TYPE__SAVE_IDS = eINSTANCE.getKeyedType_SaveIds();

    EAttribute KEYED_TYPE__SUMMARY_IDS = eINSTANCE.getKeyedType_SummaryIds();

    EClass DEPLOYABLE_TYPE = eINSTANCE.getDeployableType();

    EAttribute DEPLOYABLE_TYPE__DEPLOY_STATE = eINSTANCE.getDeployableType_DeployState();

    EClass ACL_TYPE = eINSTANCE.getACLType();

    /**
     * Reference to the ACL held by an ACLType.
     */
    EReference ACL_TYPE__ACL = eINSTANCE.getACLType_Acl();

    EClass LOCALE = eINSTANCE.getLocale();

    EAttribute LOCALE__ID = eINSTANCE.getLocale_Id();

    EAttribute LOCALE__OWNER_ID = eINSTANCE.getLocale_OwnerId();

    EAttribute LOCALE__KIND = eINSTANCE.getLocale_Kind();

    EClass THUMBNAILED_TYPE = eINSTANCE.getThumbnailedType();

    EAttribute THUMBNAILED_TYPE__THUMBNAIL = eINSTANCE.getThumbnailedType_Thumbnail();

    EClass POSITION = eINSTANCE.getPosition();

    EAttribute POSITION__LATITUDE = eINSTANCE.getPosition_Latitude();

    EAttribute POSITION__LONGITUDE = eINSTANCE.getPosition_Longitude();

    EAttribute POSITION__ACCURACY = eINSTANCE.getPosition_Accuracy();

    EAttribute POSITION__POSITION_ERROR_CODE = eINSTANCE.getPosition_PositionErrorCode();

    EAttribute POSITION__POSITION_ERROR_MESSAGE = eINSTANCE.getPosition_PositionErrorMessage();

    EClass CONTENT_CHANGE_AWARE = eINSTANCE.getContentChangeAware();

    /**
     * Enum literals follow the classes in classifier ID order, 19 to 23.
     */
    EEnum PUBLIC_SCOPE = eINSTANCE.getPublicScope();

    EEnum DEPLOY_STATE = eINSTANCE.getDeployState();

    EEnum POSITION_PERIOD = eINSTANCE.getPositionPeriod();

    EEnum COLUMNS = eINSTANCE.getColumns();

    EEnum PRIVATE_SCOPE = eINSTANCE.getPrivateScope();

    /**
     * Data type literals for Blob, Comparator and LocalDate close the set, in classifier ID order
     * 24 to 26.
     */
    EDataType BLOB = eINSTANCE.getBlob();

    EDataType COMPARATOR = eINSTANCE.getComparator();

    EDataType LOCAL_DATE = eINSTANCE.getLocalDate();

  }

} //CorePackage
