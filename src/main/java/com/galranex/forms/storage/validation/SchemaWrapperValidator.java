package com.galranex.forms.storage.validation;

import com.galranex.forms.document.type.xsdtype.XSDSchemaType;
import com.galranex.forms.storage.ServiceInfo;

import java.util.List;

import org.eclipse.emf.common.util.EList;

/**
 * A sample validator interface for {@link com.galranex.forms.storage.SchemaWrapper}.
 * This doesn't really do anything.
 *
 * @generated
 */
public interface SchemaWrapperValidator {
    /**
     * Validates the SchemaType of a '{@link com.galranex.forms.storage.SchemaWrapper#getSchemaType <em>Schema Type</em>}' feature.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     *
     * @generated
     */
    boolean validateSchemaType(List<XSDSchemaType> schemaType);

    /**
     * Validates the SchemaType of a '{@link com.galranex.forms.storage.SchemaWrapper#getSchemaType <em>Schema Type</em>}' feature.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     *
     * @generated
     */
    boolean validateSchemaType(XSDSchemaType schemaType);

    /**
     * Validates the Global of a '{@link com.galranex.forms.storage.SchemaWrapper#getGlobal <em>Global</em>}' feature.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     *
     * @generated
     */
    boolean validateGlobal(boolean global);

    /**
     * Validates the System of a '{@link com.galranex.forms.storage.SchemaWrapper#getSystem <em>System</em>}' feature.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     *
     * @generated
     */
    boolean validateSystem(boolean system);

    /**
     * Validates the RootSchemaType of a '{@link com.galranex.forms.storage.SchemaWrapper#getRootSchemaType <em>Root Schema Type</em>}' feature.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     *
     * @generated
     */
    boolean validateRootSchemaType(XSDSchemaType rootSchemaType);

    /**
     * Validates the ServiceInfos of a '{@link com.galranex.forms.storage.SchemaWrapper#getServiceInfos <em>Service Infos</em>}' feature.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     *
     * @generated
     */
    boolean validateServiceInfos(List<ServiceInfo> serviceInfos);

    /**
     * Validates the ServiceInfos of a '{@link com.galranex.forms.storage.SchemaWrapper#getServiceInfos <em>Service Infos</em>}' feature.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     *
     * @generated
     */
    boolean validateServiceInfos(EList serviceInfos);

    /**
     * Validates the Version of a '{@link com.galranex.forms.storage.SchemaWrapper#getVersion <em>Version</em>}' feature.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     *
     * @generated
     */
    boolean validateVersion(Integer version);

    /**
     * Validates the Wrapper constraints of a '<em>Wrapper</em>'.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     *
     * @generated
     */
    boolean validate();

}
