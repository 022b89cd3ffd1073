/*
 * Numbers every classifier and feature of the security model so the generated classes can switch
 * on plain ints. Classifier IDs run from 0 to 8, and the enums come after the six classes. Each
 * class numbers its features from 0, and a subclass continues after the features it inherits. The
 * getters return the matching metadata from the package instance. The Literals constants copy
 * those results once the Literals interface is first used. The impl classes pass some of these
 * numbers as raw ints, so renumbering a feature here also means changing those literals.
 */
package com.galranex.forms.security;

import com.galranex.forms.security.impl.SecurityPackageImpl;

import org.eclipse.emf.ecore.EAttribute;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EEnum;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.EReference;

/**
 * Class, feature and enum IDs of the security model: ACLs, secured operations and secured resources.
 */
public interface SecurityPackage extends EPackage {

	/**
	 * Name, namespace URI and prefix identify this package when it is registered and serialised.
	 */
	String eNAME = "security";
	String eNS_URI = "http://www.galranex.com/forms/security";
	String eNS_PREFIX = "fs";

	/**
	 * Set when the interface is initialised; both the Literals constants and the factory's package
	 * lookup depend on it.
	 */
	SecurityPackage eINSTANCE = SecurityPackageImpl.init();

	/**
	 * The ACL class has ID 0, and its only feature, the entry list, is feature 0, so it has one
	 * feature in total.
	 */
	int ACL = 0;
	int ACL__ENTRIES = 0;
	int ACL_FEATURE_COUNT = 1;

	/**
	 * ACL entry features are numbered 0 to 7 in the order the getters appear on the interface,
	 * giving a count of 8.
	 */
	int ACL_ENTRY = 1;
	int ACL_ENTRY__SUBJECT_ID = 0;
	int ACL_ENTRY__RESOURCE_ID = 1;
	int ACL_ENTRY__DELETED = 2;
	int ACL_ENTRY__ROLE_ID = 3;
	int ACL_ENTRY__RESOURCE_TYPE = 4;
	int ACL_ENTRY__RESOURCE_URL = 5;
	int ACL_ENTRY__TENANT = 6;
	int ACL_ENTRY__ACL_PERMISSIONS = 7;
	int ACL_ENTRY_FEATURE_COUNT = 8;

	int ACL_PERMISSION = 2;
	int ACL_PERMISSION__PERMISSION = 0;
	int ACL_PERMISSION__RESTRICTION = 1;
	int ACL_PERMISSION_FEATURE_COUNT = 2;

	int SECURED = 3;
	/**
	 * Operations is the only feature of Secured. SecuredImpl's operations list is built with
	 * feature ID 0, which must match this constant.
	 */
	int SECURED__OPERATIONS = 0;
	int SECURED_FEATURE_COUNT = 1;

	int SECURED_OPERATION = 4;
	int SECURED_OPERATION__OPERATION = 0;
	int SECURED_OPERATION__ROLES = 1;
	int SECURED_OPERATION__USERS = 2;
	/**
	 * Resource is the container back-reference to the owning Secured. SecuredImpl's list uses 3 as
	 * its inverse feature ID, and SecuredOperationImpl builds roles and users with feature IDs 1
	 * and 2.
	 */
	int SECURED_OPERATION__RESOURCE = 3;
	int SECURED_OPERATION_FEATURE_COUNT = 4;

	int SECURED_RESOURCE = 5;
	/**
	 * Operations keeps ID 0 because it is inherited from Secured, so the resource's own attributes
	 * run from 1 to 4, giving 5 in all.
	 */
	int SECURED_RESOURCE__OPERATIONS = 0;
	int SECURED_RESOURCE__RESOURCE_ID = 1;
	int SECURED_RESOURCE__SECONDARY_RESOURCE_ID = 2;
	int SECURED_RESOURCE__RESOURCE_TYPE = 3;
	int SECURED_RESOURCE__TENANT_ID = 4;
	int SECURED_RESOURCE_FEATURE_COUNT = 5;

	/**
	 * The enums are data types and share the classifier ID sequence with the classes, so the
	 * factory's string conversion switches on these three values.
	 */
	int PERMISSION = 6;
	int RESOURCE_TYPE = 7;
	int OPERATION = 8;

	/**
	 * Each getter returns the metadata object for a class, feature or enum of this model.
	 */
	EClass getACL();

	EReference getACL_Entries();

	EClass getACLEntry();

	EAttribute getACLEntry_SubjectId();

	EAttribute getACLEntry_ResourceId();

	EAttribute getACLEntry_Deleted();

	EAttribute getACLEntry_RoleId();

	EAttribute getACLEntry_ResourceType();

	EAttribute getACLEntry_ResourceURL();

	EAttribute getACLEntry_Tenant();

	EReference getACLEntry_AclPermissions();

	EClass getACLPermission();

	EAttribute getACLPermission_Permission();

	EAttribute getACLPermission_Restriction();

	EClass getSecured();

	EReference getSecured_Operations();

	EClass getSecuredOperation();

	EAttribute getSecuredOperation_Operation();

	EAttribute getSecuredOperation_Roles();

	EAttribute getSecuredOperation_Users();

	EReference getSecuredOperation_Resource();

	EClass getSecuredResource();

	EAttribute getSecuredResource_ResourceId();

	EAttribute getSecuredResource_SecondaryResourceId();

	EAttribute getSecuredResource_ResourceType();

	EAttribute getSecuredResource_TenantId();

	EEnum getPermission();

	EEnum getResourceType();

	EEnum getOperation();

	SecurityFactory getSecurityFactory();

	/**
	 * Interface constants are implicitly static final. They are filled when Literals is first
	 * touched, by calling the getters on the package instance, so that instance must already be
	 * built.
	 */
	interface Literals {

		EClass ACL = eINSTANCE.getACL();

		EReference ACL__ENTRIES = eINSTANCE.getACL_Entries();

		EClass ACL_ENTRY = eINSTANCE.getACLEntry();

		EAttribute ACL_ENTRY__SUBJECT_ID = eINSTANCE.getACLEntry_SubjectId();

		EAttribute ACL_ENTRY__RESOURCE_ID = eINSTANCE.getACLEntry_ResourceId();

		EAttribute ACL_ENTRY__DELETED = eINSTANCE.getACLEntry_Deleted();

		EAttribute ACL_ENTRY__ROLE_ID = eINSTANCE.getACLEntry_RoleId();

		EAttribute ACL_ENTRY__RESOURCE_TYPE = eINSTANCE.getACLEntry_ResourceType();

		EAttribute ACL_ENTRY__RESOURCE_URL = eINSTANCE.getACLEntry_ResourceURL();

		EAttribute ACL_ENTRY__TENANT = eINSTANCE.getACLEntry_Tenant();

		EReference ACL_ENTRY__ACL_PERMISSIONS = eINSTANCE.getACLEntry_AclPermissions();

		EClass ACL_PERMISSION = eINSTANCE.getACLPermission();

		EAttribute ACL_PERMISSION__PERMISSION = eINSTANCE.getACLPermission_Permission();

		EAttribute ACL_PERMISSION__RESTRICTION = eINSTANCE.getACLPermission_Restriction();

		EClass SECURED = eINSTANCE.getSecured();

		EReference SECURED__OPERATIONS = eINSTANCE.getSecured_Operations();

		EClass SECURED_OPERATION = eINSTANCE.getSecuredOperation();

		EAttribute SECURED_OPERATION__OPERATION = eINSTANCE.getSecuredOperation_Operation();

		EAttribute SECURED_OPERATION__ROLES = eINSTANCE.getSecuredOperation_Roles();

		EAttribute SECURED_OPERATION__USERS = eINSTANCE.getSecuredOperation_Users();

		EReference SECURED_OPERATION__RESOURCE = eINSTANCE.getSecuredOperation_Resource();

		EClass SECURED_RESOURCE = eINSTANCE.getSecuredResource();

		EAttribute SECURED_RESOURCE__RESOURCE_ID = eINSTANCE.getSecuredResource_ResourceId();

		EAttribute SECURED_RESOURCE__SECONDARY_RESOURCE_ID = eINSTANCE.getSecuredResource_SecondaryResourceId();

		EAttribute SECURED_RESOURCE__RESOURCE_TYPE = eINSTANCE.getSecuredResource_ResourceType();

		EAttribute SECURED_RESOURCE__TENANT_ID = eINSTANCE.getSecuredResource_TenantId();

		EEnum PERMISSION = eINSTANCE.getPermission();

		EEnum RESOURCE_TYPE = eINSTANCE.getResourceType();

		EEnum OPERATION = eINSTANCE.getOperation();

	}

}
