/*
 * Implements the form type as an EMF object: settings live in fields whose setters send a change
 * notification when adapters listen, and list features are built on first access. References come
 * in three kinds: contained children whose container link is kept in step through eInverseAdd and
 * eInverseRemove, links with a named opposite feature such as the wrapper, and plain cross
 * references resolved lazily from proxies. Reflective eGet, eSet, eUnset and eIsSet dispatch on
 * FormTypePackage feature IDs, which two tables translate to and from the inherited interfaces'
 * IDs. Visibility can come from an enclosing flow, and width follows the style's pixel string.
 */
package com.galranex.forms.form.type.impl;

import com.fasterxml.jackson.annotation.JsonBackReference;
import com.fasterxml.jackson.annotation.JsonIgnore;
import com.galranex.ecore.EObjectImplEx;
import com.galranex.ecore.EcoreXPathEvaluator;
import com.galranex.forms.action.type.ActionTypeContainer;
import com.galranex.forms.action.type.ActionTypePackage;
import com.galranex.forms.action.type.CancelActionType;
import com.galranex.forms.action.type.DocumentActionType;
import com.galranex.forms.action.type.ErrorActionType;
import com.galranex.forms.action.type.FormActionType;
import com.galranex.forms.action.type.SnapshotFormat;
import com.galranex.forms.action.type.URIActionType;
import com.galranex.forms.core.ACLType;
import com.galranex.forms.core.Asset;
import com.galranex.forms.core.BaseNode;
import com.galranex.forms.core.ControlledType;
import com.galranex.forms.core.CorePackage;
import com.galranex.forms.core.DeployState;
import com.galranex.forms.core.DeployableType;
import com.galranex.forms.core.KeyedType;
import com.galranex.forms.core.NamedNode;
import com.galranex.forms.core.PositionPeriod;
import com.galranex.forms.core.PrivateScope;
import com.galranex.forms.core.Public;
import com.galranex.forms.core.PublicScope;
import com.galranex.forms.core.ThumbnailedType;
import com.galranex.forms.core.Type;
import com.galranex.forms.document.mapping.FormGenerationContainer;
import com.galranex.forms.document.mapping.FormGenerationMapping;
import com.galranex.forms.document.mapping.MappingPackage;
import com.galranex.forms.document.type.DocumentType;
import com.galranex.forms.document.type.DocumentTypeContainer;
import com.galranex.forms.document.type.DocumentTypePackage;
import com.galranex.forms.document.type.DocumentTypeSet;
import com.galranex.forms.flow.formgen.FormGenerationAdapter;
import com.galranex.forms.flow.type.FlowType;
import com.galranex.forms.flow.type.FormActivityType;
import com.galranex.forms.form.instance.Form;
import com.galranex.forms.form.type.ControlType;
import com.galranex.forms.form.type.DocumentBindingType;
import com.galranex.forms.form.type.FormRuleType;
import com.galranex.forms.form.type.FormType;
import com.galranex.forms.form.type.FormTypeFactory;
import com.galranex.forms.form.type.FormTypePackage;
import com.galranex.forms.form.type.FormWidth;
import com.galranex.forms.form.type.GroupControlType;
import com.galranex.forms.form.type.StyleType;
import com.galranex.forms.form.type.util.FormTypeUtil;
import com.galranex.forms.security.ACL;
import com.galranex.forms.security.Secured;
import com.galranex.forms.security.SecuredOperation;
import com.galranex.forms.security.SecurityPackage;
import com.galranex.forms.storage.FormTypeWrapper;
import com.galranex.forms.storage.StoragePackage;
import com.galranex.forms.user.Theme;
import com.galranex.util.UUIDGenerator;

import java.util.Collection;
import java.util.List;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.util.EDataTypeUniqueEList;
import org.eclipse.emf.ecore.util.EObjectContainmentEList;
import org.eclipse.emf.ecore.util.EObjectContainmentWithInverseEList;
import org.eclipse.emf.ecore.util.EObjectResolvingEList;
import org.eclipse.emf.ecore.util.InternalEList;
import org.eclipse.xsd.XSDSchema;

/**
 * <!-- begin-user-doc -->
 * An implementation of the model object '<em><b>Form Type</b></em>'.
 * <!-- end-user-doc -->
 * <p>
 * The following features are implemented:
 * </p>
 * <ul>
 *   <li>{@link com.galranex.forms.form.type.impl.FormTypeImpl#getName <em>Name</em>}</li>
 *   <li>{@link com.galranex.forms.form.type.impl.FormTypeImpl#getDescription <em>Description</em>}</li>
 *   <li>{@link com.galranex.forms.form.type.impl.FormTypeImpl#getOperations <em>Operations</em>}</li>
 *   <li>{@link com.galranex.forms.form.type.impl.FormTypeImpl#isPublic <em>Public</em>}</li>
 *   <li>{@link com.galranex.forms.form.type.impl.FormTypeImpl#getScope <em>Scope</em>}</li>
 *   <li>{@link com.galranex.forms.form.type.impl.FormTypeImpl#isSso_prohibited <em>Sso prohibited</em>}</li>
 *   <li>{@link com.galranex.forms.form.type.impl.FormTypeImpl#getPrivateScope <em>Private Scope</em>}</li>
 *   <li>{@link com.galranex.forms.form.type.impl.FormTypeImpl#getVersion <em>Version</em>}</li>
 *   <li>{@link com.galranex.forms.form.type.impl.FormTypeImpl#getObvefenVersion <em>Obvefen Version</em>}</li>
 *   <li>{@link com.galranex.forms.form.type.impl.FormTypeImpl#getDocumentTypeSet <em>Document Type Set</em>}</li>
 *   <li>{@link com.galranex.forms.form.type.impl.FormTypeImpl#getBindingDocumentTypes <em>Binding Document Types</em>}</li>
 *   <li>{@link com.galranex.forms.form.type.impl.FormTypeImpl#getRuleTypes <em>Rule Types</em>}</li>
 *   <li>{@link com.galranex.forms.form.type.impl.FormTypeImpl#getRootControlType <em>Root Control Type</em>}</li>
 *   <li>{@link com.galranex.forms.form.type.impl.FormTypeImpl#getDefaultForm <em>Default Form</em>}</li>
 *   <li>{@link com.galranex.forms.form.type.impl.FormTypeImpl#getStyle <em>Style</em>}</li>
 *   <li>{@link com.galranex.forms.form.type.impl.FormTypeImpl#getCustomTypes <em>Custom Types</em>}</li>
 *   <li>{@link com.galranex.forms.form.type.impl.FormTypeImpl#isSaveDocuments <em>Save Documents</em>}</li>
 *   <li>{@link com.galranex.forms.form.type.impl.FormTypeImpl#getDocVersion <em>Doc Version</em>}</li>
 *   <li>{@link com.galranex.forms.form.type.impl.FormTypeImpl#getErrorAction <em>Error Action</em>}</li>
 *   <li>{@link com.galranex.forms.form.type.impl.FormTypeImpl#getUriAction <em>Uri Action</em>}</li>
 *   <li>{@link com.galranex.forms.form.type.impl.FormTypeImpl#getDocumentAction <em>Document Action</em>}</li>
 *   <li>{@link com.galranex.forms.form.type.impl.FormTypeImpl#getFormAction <em>Form Action</em>}</li>
 *   <li>{@link com.galranex.forms.form.type.impl.FormTypeImpl#getEmailAction <em>Email Action</em>}</li>
 *   <li>{@link com.galranex.forms.form.type.impl.FormTypeImpl#getCancelAction <em>Cancel Action</em>}</li>
 *   <li>{@link com.galranex.forms.form.type.impl.FormTypeImpl#getRole <em>Role</em>}</li>
 *   <li>{@link com.galranex.forms.form.type.impl.FormTypeImpl#getUser <em>User</em>}</li>
 *   <li>{@link com.galranex.forms.form.type.impl.FormTypeImpl#getDynamicRole <em>Dynamic Role</em>}</li>
 *   <li>{@link com.galranex.forms.form.type.impl.FormTypeImpl#getEmail <em>Email</em>}</li>
 *   <li>{@link com.galranex.forms.form.type.impl.FormTypeImpl#getId <em>Id</em>}</li>
 *   <li>{@link com.galranex.forms.form.type.impl.FormTypeImpl#getAssets <em>Assets</em>}</li>
 *   <li>{@link com.galranex.forms.form.type.impl.FormTypeImpl#getErrCode <em>Err Code</em>}</li>
 *   <li>{@link com.galranex.forms.form.type.impl.FormTypeImpl#getLoadError <em>Load Error</em>}</li>
 *   <li>{@link com.galranex.forms.form.type.impl.FormTypeImpl#getLoadErrorDetail <em>Load Error Detail</em>}</li>
 *   <li>{@link com.galranex.forms.form.type.impl.FormTypeImpl#isPropertyValidationError <em>Property Validation Error</em>}</li>
 *   <li>{@link com.galranex.forms.form.type.impl.FormTypeImpl#getKeyIds <em>Key Ids</em>}</li>
 *   <li>{@link com.galranex.forms.form.type.impl.FormTypeImpl#getSaveIds <em>Save Ids</em>}</li>
 *   <li>{@link com.galranex.forms.form.type.impl.FormTypeImpl#getSummaryIds <em>Summary Ids</em>}</li>
 *   <li>{@link com.galranex.forms.form.type.impl.FormTypeImpl#getDeployState <em>Deploy State</em>}</li>
 *   <li>{@link com.galranex.forms.form.type.impl.FormTypeImpl#getAcl <em>Acl</em>}</li>
 *   <li>{@link com.galranex.forms.form.type.impl.FormTypeImpl#getThumbnail <em>Thumbnail</em>}</li>
 *   <li>{@link com.galranex.forms.form.type.impl.FormTypeImpl#getFormGenerationMappings <em>Form Generation Mappings</em>}</li>
 *   <li>{@link com.galranex.forms.form.type.impl.FormTypeImpl#getDocumentBindingType <em>Document Binding Type</em>}</li>
 *   <li>{@link com.galranex.forms.form.type.impl.FormTypeImpl#getWrapper <em>Wrapper</em>}</li>
 *   <li>{@link com.galranex.forms.form.type.impl.FormTypeImpl#getTheme <em>Theme</em>}</li>
 *   <li>{@link com.galranex.forms.form.type.impl.FormTypeImpl#isVertical <em>Vertical</em>}</li>
 *   <li>{@link com.galranex.forms.form.type.impl.FormTypeImpl#getWidth <em>Width</em>}</li>
 *   <li>{@link com.galranex.forms.form.type.impl.FormTypeImpl#isPrintable <em>Printable</em>}</li>
 *   <li>{@link com.galranex.forms.form.type.impl.FormTypeImpl#isShowPoweredBy <em>Show Powered By</em>}</li>
 *   <li>{@link com.galranex.forms.form.type.impl.FormTypeImpl#getReplyToControlType <em>Reply To Control Type</em>}</li>
 *   <li>{@link com.galranex.forms.form.type.impl.FormTypeImpl#isAutoRespond <em>Auto Respond</em>}</li>
 *   <li>{@link com.galranex.forms.form.type.impl.FormTypeImpl#isShowSaveSwitch <em>Show Save Switch</em>}</li>
 *   <li>{@link com.galranex.forms.form.type.impl.FormTypeImpl#isChallengeRequired <em>Challenge Required</em>}</li>
 *   <li>{@link com.galranex.forms.form.type.impl.FormTypeImpl#isSavePdf <em>Save Pdf</em>}</li>
 *   <li>{@link com.galranex.forms.form.type.impl.FormTypeImpl#getTaskTemplate <em>Task Template</em>}</li>
 *   <li>{@link com.galranex.forms.form.type.impl.FormTypeImpl#isShowAuth <em>Show Auth</em>}</li>
 *   <li>{@link com.galranex.forms.form.type.impl.FormTypeImpl#isShowInTaskList <em>Show In Task List</em>}</li>
 *   <li>{@link com.galranex.forms.form.type.impl.FormTypeImpl#getSaveSnapshot <em>Save Snapshot</em>}</li>
 *   <li>{@link com.galranex.forms.form.type.impl.FormTypeImpl#getTrackingId <em>Tracking Id</em>}</li>
 *   <li>{@link com.galranex.forms.form.type.impl.FormTypeImpl#isReadOnly <em>Read Only</em>}</li>
 *   <li>{@link com.galranex.forms.form.type.impl.FormTypeImpl#getTrackingUrl <em>Tracking Url</em>}</li>
 *   <li>{@link com.galranex.forms.form.type.impl.FormTypeImpl#getPhoneRootControlType <em>Phone Root Control Type</em>}</li>
 *   <li>{@link com.galranex.forms.form.type.impl.FormTypeImpl#getTabletRootControlType <em>Tablet Root Control Type</em>}</li>
 *   <li>{@link com.galranex.forms.form.type.impl.FormTypeImpl#getPositionInterval <em>Position Interval</em>}</li>
 *   <li>{@link com.galranex.forms.form.type.impl.FormTypeImpl#getPositionPeriod <em>Position Period</em>}</li>
 *   <li>{@link com.galranex.forms.form.type.impl.FormTypeImpl#getPositionTimeout <em>Position Timeout</em>}</li>
 *   <li>{@link com.galranex.forms.form.type.impl.FormTypeImpl#isPositionEnhanced <em>Position Enhanced</em>}</li>
 *   <li>{@link com.galranex.forms.form.type.impl.FormTypeImpl#getExtId <em>Ext Id</em>}</li>
 *   <li>{@link com.galranex.forms.form.type.impl.FormTypeImpl#getLastPersistedFormType <em>Last Persisted Form Type</em>}</li>
 *   <li>{@link com.galranex.forms.form.type.impl.FormTypeImpl#isDecorated <em>Decorated</em>}</li>
 *   <li>{@link com.galranex.forms.form.type.impl.FormTypeImpl#isUpgradeRequired <em>Upgrade Required</em>}</li>
 *   <li>{@link com.galranex.forms.form.type.impl.FormTypeImpl#isEnhancedAccessibility <em>Enhanced Accessibility</em>}</li>
 *   <li>{@link com.galranex.forms.form.type.impl.FormTypeImpl#getSavePdfName <em>Save Pdf Name</em>}</li>
 *   <li>{@link com.galranex.forms.form.type.impl.FormTypeImpl#isSignaturePad <em>Signature Pad</em>}</li>
 * </ul>
 */
public class FormTypeImpl extends EObjectImplEx implements FormType {
	/**
	 * The default value of the '{@link #getName() <em>Name</em>}'
	 * attribute. <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @see #getName()
	 */
	protected static final String NAME_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getName() <em>Name</em>}'
	 * attribute. <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @see #getName()
	 */
	protected String name = NAME_EDEFAULT;

	/**
	 * The default value of the '{@link #getDescription()
	 * <em>Description</em>}' attribute.
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @see #getDescription()
	 */
	protected static final String DESCRIPTION_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getDescription()
	 * <em>Description</em>}' attribute.
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @see #getDescription()
	 */
	protected String description = DESCRIPTION_EDEFAULT;

	/**
	 * The cached value of the '{@link #getOperations() <em>Operations</em>}'
	 * containment reference. <!-- begin-user-doc --> <!--
	 * end-user-doc -->
	 * 
	 * @see #getOperations()
	 */
	protected EList<SecuredOperation> operations;

	/**
	 * The default value of the '{@link #isPublic() <em>Public</em>}'
	 * attribute. <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @see #isPublic()
	 */
	protected static final boolean PUBLIC_EDEFAULT = false;

	/**
	 * The cached value of the '{@link #isPublic() <em>Public</em>}'
	 * attribute. <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @see #isPublic()
	 */
	protected boolean public_ = PUBLIC_EDEFAULT;

	/**
	 * This is true if the Public attribute has been set.
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @ordered
	 */
	protected boolean publicESet;

	/**
	 * The default value of the '{@link #getScope() <em>Scope</em>}'
	 * attribute. <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @see #getScope()
	 */
	protected static final PublicScope SCOPE_EDEFAULT = PublicScope.GLOBAL_LITERAL;

	/**
	 * The cached value of the '{@link #getScope() <em>Scope</em>}'
	 * attribute. <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @see #getScope()
	 */
	protected PublicScope scope = SCOPE_EDEFAULT;

	/**
	 * The default value of the '{@link #isSso_prohibited()
	 * <em>Sso prohibited</em>}' attribute.
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @see #isSso_prohibited()
	 */
	protected static final boolean SSO_PROHIBITED_EDEFAULT = false;

	/**
	 * The cached value of the '{@link #isSso_prohibited()
	 * <em>Sso prohibited</em>}' attribute.
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @see #isSso_prohibited()
	 */
	protected boolean sso_prohibited = SSO_PROHIBITED_EDEFAULT;

	/**
	 * The default value of the '{@link #getPrivateScope()
	 * <em>Private Scope</em>}' attribute.
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @see #getPrivateScope()
	 */
	protected static final PrivateScope PRIVATE_SCOPE_EDEFAULT = PrivateScope.OWNER;

	/**
	 * The cached value of the '{@link #getPrivateScope()
	 * <em>Private Scope</em>}' attribute.
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @see #getPrivateScope()
	 */
	protected PrivateScope privateScope = PRIVATE_SCOPE_EDEFAULT;

	/**
	 * The cached value of the '{@link #getDocumentTypeSet() <em>Document Type Set</em>}' reference.
	 * <!-- begin-user-doc --> <!--
	 * end-user-doc -->
	 * 
	 * @see #getDocumentTypeSet()
	 */
	protected DocumentTypeSet documentTypeSet;

	/**
	 * The cached value of the '{@link #getBindingDocumentTypes() <em>Binding Document Types</em>}' reference list.
	 * <!-- begin-user-doc --> <!--
	 * end-user-doc -->
	 * 
	 * @see #getBindingDocumentTypes()
	 */
	protected EList<DocumentType> bindingDocumentTypes;

	/**
	 * The cached value of the '{@link #getCustomTypes() <em>Custom Types</em>}'
	 * reference. <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @see #getCustomTypes()
	 */
	protected XSDSchema customTypes;

	/**
	 * This is true if the Custom Types reference has been set.
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @ordered
	 */
	protected boolean customTypesESet;

	/**
	 * The default value of the '{@link #isSaveDocuments() <em>Save Documents</em>}' attribute.
	 * <!-- begin-user-doc --> <!--
	 * end-user-doc -->
	 * 
	 * @see #isSaveDocuments()
	 */
	protected static final boolean SAVE_DOCUMENTS_EDEFAULT = true;

	/**
	 * The cached value of the '{@link #isSaveDocuments() <em>Save Documents</em>}' attribute.
	 * <!-- begin-user-doc --> <!--
	 * end-user-doc -->
	 * 
	 * @see #isSaveDocuments()
	 */
	protected boolean saveDocuments = SAVE_DOCUMENTS_EDEFAULT;

	/**
	 * This is true if the Save Documents attribute has been set.
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @ordered
	 */
	protected boolean saveDocumentsESet;

	/**
	 * The default value of the '{@link #getDocVersion() <em>Doc Version</em>}' attribute.
	 * <!-- begin-user-doc --> <!--
	 * end-user-doc -->
	 * 
	 * @see #getDocVersion()
	 */
	protected static final int DOC_VERSION_EDEFAULT = 0;

	/**
	 * The cached value of the '{@link #getDocVersion() <em>Doc Version</em>}' attribute.
	 * <!-- begin-user-doc --> <!--
	 * end-user-doc -->
	 * 
	 * @see #getDocVersion()
	 */
	protected int docVersion = DOC_VERSION_EDEFAULT;

	/**
	 * This is true if the Doc Version attribute has been set.
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @ordered
	 */
	protected boolean docVersionESet;

	/**
	 * The cached value of the '{@link #getErrorAction() <em>Error Action</em>}' reference.
	 * <!-- begin-user-doc --> <!--
	 * end-user-doc -->
	 * 
	 * @see #getErrorAction()
	 */
	protected ErrorActionType errorAction;

	/**
	 * The cached value of the '{@link #getUriAction() <em>Uri Action</em>}' reference.
	 * <!-- begin-user-doc --> <!--
	 * end-user-doc -->
	 * 
	 * @see #getUriAction()
	 */
	protected URIActionType uriAction;

	/**
	 * The cached value of the '{@link #getDocumentAction() <em>Document Action</em>}' reference.
	 * <!-- begin-user-doc --> <!--
	 * end-user-doc -->
	 * 
	 * @see #getDocumentAction()
	 */
	protected DocumentActionType documentAction;

	/**
	 * The cached value of the '{@link #getFormAction() <em>Form Action</em>}' reference.
	 * <!-- begin-user-doc --> <!--
	 * end-user-doc -->
	 * 
	 * @see #getFormAction()
	 */
	protected FormActionType formAction;

	/**
	 * The cached value of the '{@link #getEmailAction() <em>Email Action</em>}' reference.
	 * <!-- begin-user-doc --> <!--
	 * end-user-doc -->
	 * 
	 * @see #getEmailAction()
	 */
	protected DocumentActionType emailAction;

	/**
	 * The cached value of the '{@link #getCancelAction() <em>Cancel Action</em>}' reference.
	 * <!-- begin-user-doc --> <!--
	 * end-user-doc -->
	 * 
	 * @see #getCancelAction()
	 */
	protected CancelActionType cancelAction;

	/**
	 * The cached value of the '{@link #getRole() <em>Role</em>}'
	 * attribute list. <!-- begin-user-doc --> <!--
	 * end-user-doc -->
	 * 
	 * @see #getRole()
	 */
	protected EList<String> role;

	/**
	 * The default value of the '{@link #getUser() <em>User</em>}'
	 * attribute. <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @see #getUser()
	 */
	protected static final String USER_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getUser() <em>User</em>}'
	 * attribute. <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @see #getUser()
	 */
	protected String user = USER_EDEFAULT;

	/**
	 * The default value of the '{@link #getDynamicRole()
	 * <em>Dynamic Role</em>}' attribute.
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @see #getDynamicRole()
	 */
	protected static final String DYNAMIC_ROLE_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getDynamicRole()
	 * <em>Dynamic Role</em>}' attribute.
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @see #getDynamicRole()
	 */
	protected String dynamicRole = DYNAMIC_ROLE_EDEFAULT;

	/**
	 * The default value of the '{@link #getEmail() <em>Email</em>}'
	 * attribute. <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @see #getEmail()
	 */
	protected static final String EMAIL_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getEmail() <em>Email</em>}'
	 * attribute. <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @see #getEmail()
	 */
	protected String email = EMAIL_EDEFAULT;

	/**
	 * The default value of the '{@link #getId() <em>Id</em>}' attribute.
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @see #getId()
	 */
	protected static final String ID_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getId() <em>Id</em>}' attribute.
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @see #getId()
	 */
	protected String id = ID_EDEFAULT;

	/**
	 * The cached value of the '{@link #getAssets() <em>Assets</em>}'
	 * containment reference list.
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @see #getAssets()
	 */
	protected EList<Asset> assets;

	/**
	 * The default value of the '{@link #getErrCode() <em>Err Code</em>}'
	 * attribute. <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @see #getErrCode()
	 */
	protected static final int ERR_CODE_EDEFAULT = 0;

	/**
	 * The cached value of the '{@link #getErrCode() <em>Err Code</em>}'
	 * attribute. <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @see #getErrCode()
	 */
	protected int errCode = ERR_CODE_EDEFAULT;

	/**
	 * The default value of the '{@link #getLoadError() <em>Load Error</em>}' attribute.
	 * <!-- begin-user-doc --> <!--
	 * end-user-doc -->
	 * 
	 * @see #getLoadError()
	 */
	protected static final int LOAD_ERROR_EDEFAULT = 0;

	/**
	 * The cached value of the '{@link #getLoadError() <em>Load Error</em>}' attribute.
	 * <!-- begin-user-doc --> <!--
	 * end-user-doc -->
	 * 
	 * @see #getLoadError()
	 */
	protected int loadError = LOAD_ERROR_EDEFAULT;

	/**
	 * The default value of the '{@link #getLoadErrorDetail() <em>Load Error Detail</em>}' attribute.
	 * <!-- begin-user-doc --> <!--
	 * end-user-doc -->
	 * 
	 * @see #getLoadErrorDetail()
	 */
	protected static final String LOAD_ERROR_DETAIL_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getLoadErrorDetail() <em>Load Error Detail</em>}' attribute.
	 * <!-- begin-user-doc --> <!--
	 * end-user-doc -->
	 * 
	 * @see #getLoadErrorDetail()
	 */
	protected String loadErrorDetail = LOAD_ERROR_DETAIL_EDEFAULT;

	/**
	 * The default value of the '{@link #isPropertyValidationError() <em>Property Validation Error</em>}' attribute.
	 * <!-- begin-user-doc --> <!--
	 * end-user-doc -->
	 * 
	 * @see #isPropertyValidationError()
	 */
	protected static final boolean PROPERTY_VALIDATION_ERROR_EDEFAULT = false;

	/**
	 * The cached value of the '{@link #isPropertyValidationError() <em>Property Validation Error</em>}' attribute.
	 * <!-- begin-user-doc --> <!--
	 * end-user-doc -->
	 * 
	 * @see #isPropertyValidationError()
	 */
	protected boolean propertyValidationError = PROPERTY_VALIDATION_ERROR_EDEFAULT;

	/**
	 * The cached value of the '{@link #getKeyIds() <em>Key Ids</em>}'
	 * attribute list. <!-- begin-user-doc --> <!--
	 * end-user-doc -->
	 * 
	 * @see #getKeyIds()
	 */
	protected EList<String> keyIds;

	/**
	 * The cached value of the '{@link #getSaveIds() <em>Save Ids</em>}'
	 * attribute list. <!-- begin-user-doc --> <!--
	 * end-user-doc -->
	 * 
	 * @see #getSaveIds()
	 */
	protected EList<String> saveIds;

	/**
	 * The cached value of the '{@link #getSummaryIds() <em>Summary Ids</em>}'
	 * attribute list. <!-- begin-user-doc --> <!--
	 * end-user-doc -->
	 * 
	 * @see #getSummaryIds()
	 */
	protected EList<String> summaryIds;

	/**
	 * The default value of the '{@link #getDeployState()
	 * <em>Deploy State</em>}' attribute.
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @see #getDeployState()
	 */
	protected static final DeployState DEPLOY_STATE_EDEFAULT = DeployState.DEVELOPMENT;

	/**
	 * The cached value of the '{@link #getDeployState()
	 * <em>Deploy State</em>}' attribute.
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @see #getDeployState()
	 */
	protected DeployState deployState = DEPLOY_STATE_EDEFAULT;

	/**
	 * The cached value of the '{@link #getAcl() <em>Acl</em>}'
	 * reference. <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @see #getAcl()
	 */
	protected ACL acl;

	/**
	 * The default value of the '{@link #getThumbnail() <em>Thumbnail</em>}'
	 * attribute. <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @see #getThumbnail()
	 */
	protected static final String THUMBNAIL_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getThumbnail() <em>Thumbnail</em>}'
	 * attribute. <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @see #getThumbnail()
	 */
	protected String thumbnail = THUMBNAIL_EDEFAULT;

	/**
	 * The cached value of the '{@link #getFormGenerationMappings() <em>Form Generation Mappings</em>}'
	 * containment reference list.
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @see #getFormGenerationMappings()
	 */
	protected EList<FormGenerationMapping> formGenerationMappings;

	/**
	 * The default value of the '{@link #getVersion() <em>Version</em>}' attribute.
	 * <!-- begin-user-doc --> <!--
	 * end-user-doc -->
	 * 
	 * @see #getVersion()
	 */
	protected static final Integer VERSION_EDEFAULT = new Integer(0);
	/**
	 * The cached value of the '{@link #getVersion() <em>Version</em>}' attribute.
	 * <!-- begin-user-doc --> <!--
	 * end-user-doc -->
	 * 
	 * @see #getVersion()
	 */
	protected Integer version = VERSION_EDEFAULT;

	/**
	 * The default value of the '{@link #getObvefenVersion() <em>Obvefen Version</em>}' attribute.
	 * <!-- begin-user-doc --> <!--
	 * end-user-doc -->
	 * 
	 * @see #getObvefenVersion()
	 */
	protected static final String OBVEFEN_VERSION_EDEFAULT = "1.0";
	/**
	 * The cached value of the '{@link #getObvefenVersion() <em>Obvefen Version</em>}' attribute.
	 * <!-- begin-user-doc --> <!--
	 * end-user-doc -->
	 * 
	 * @see #getObvefenVersion()
	 */
	protected String obvefenVersion = OBVEFEN_VERSION_EDEFAULT;

	/**
	 * The cached value of the '{@link #getRuleTypes() <em>Rule Types</em>}'
	 * containment reference list.
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @see #getRuleTypes()
	 */
	protected EList<FormRuleType> ruleTypes;

	/**
	 * The cached value of the '{@link #getRootControlType()
	 * <em>Root Control Type</em>}' reference.
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @see #getRootControlType()
	 */
	protected GroupControlType rootControlType;

	/**
	 * The cached value of the '{@link #getDefaultForm() <em>Default Form</em>}' reference.
	 * <!-- begin-user-doc --> <!--
	 * end-user-doc -->
	 * 
	 * @see #getDefaultForm()
	 */
	protected Form defaultForm;

	/**
	 * The cached value of the '{@link #getStyle() <em>Style</em>}' reference.
	 * <!-- begin-user-doc --> <!--
	 * end-user-doc -->
	 * 
	 * @see #getStyle()
	 */
	protected StyleType style;

	/**
	 * The cached value of the '{@link #getDocumentBindingType() <em>Document Binding Type</em>}'
	 * containment reference list.
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @see #getDocumentBindingType()
	 */
	protected EList<DocumentBindingType> documentBindingType;

	/**
	 * The cached value of the '{@link #getWrapper() <em>Wrapper</em>}' reference.
	 * <!-- begin-user-doc --> <!--
	 * end-user-doc -->
	 * 
	 * @see #getWrapper()
	 */
	protected FormTypeWrapper wrapper;

	/**
	 * The cached value of the '{@link #getTheme() <em>Theme</em>}' reference.
	 * <!-- begin-user-doc --> <!--
	 * end-user-doc -->
	 * 
	 * @see #getTheme()
	 */
	protected Theme theme;

	/**
	 * The default value of the '{@link #isVertical() <em>Vertical</em>}' attribute.
	 * <!-- begin-user-doc --> <!--
	 * end-user-doc -->
	 * 
	 * @see #isVertical()
	 */
	protected static final boolean VERTICAL_EDEFAULT = true;
	/**
	 * The cached value of the '{@link #isVertical() <em>Vertical</em>}' attribute.
	 * <!-- begin-user-doc --> <!--
	 * end-user-doc -->
	 * 
	 * @see #isVertical()
	 */
	protected boolean vertical = VERTICAL_EDEFAULT;

	/**
	 * The default value of the '{@link #getWidth() <em>Width</em>}' attribute.
	 * <!-- begin-user-doc --> <!--
	 * end-user-doc -->
	 * 
	 * @see #getWidth()
	 */
	protected static final FormWidth WIDTH_EDEFAULT = FormWidth.REGULAR_LITERAL;
	/**
	 * The cached value of the '{@link #getWidth() <em>Width</em>}' attribute.
	 * <!-- begin-user-doc --> <!--
	 * end-user-doc -->
	 * 
	 * @see #getWidth()
	 */
	protected FormWidth width = WIDTH_EDEFAULT;

	/**
	 * The default value of the '{@link #isPrintable() <em>Printable</em>}' attribute.
	 * <!-- begin-user-doc --> <!--
	 * end-user-doc -->
	 * 
	 * @see #isPrintable()
	 */
	protected static final boolean PRINTABLE_EDEFAULT = true;
	/**
	 * The cached value of the '{@link #isPrintable() <em>Printable</em>}' attribute.
	 * <!-- begin-user-doc --> <!--
	 * end-user-doc -->
	 * 
	 * @see #isPrintable()
	 */
	protected boolean printable = PRINTABLE_EDEFAULT;

	/**
	 * The default value of the '{@link #isShowPoweredBy() <em>Show Powered By</em>}' attribute.
	 * <!-- begin-user-doc --> <!--
	 * end-user-doc -->
	 * 
	 * @see #isShowPoweredBy()
	 */
	protected static final boolean SHOW_POWERED_BY_EDEFAULT = true;
	/**
	 * The cached value of the '{@link #isShowPoweredBy() <em>Show Powered By</em>}' attribute.
	 * <!-- begin-user-doc --> <!--
	 * end-user-doc -->
	 * 
	 * @see #isShowPoweredBy()
	 */
	protected boolean showPoweredBy = SHOW_POWERED_BY_EDEFAULT;

	/**
	 * The cached value of the '{@link #getReplyToControlType() <em>Reply To Control Type</em>}' reference.
	 * <!-- begin-user-doc --> <!--
	 * end-user-doc -->
	 * 
	 * @see #getReplyToControlType()
	 */
	protected ControlType replyToControlType;

	/**
	 * The default value of the '{@link #isAutoRespond() <em>Auto Respond</em>}' attribute.
	 * <!-- begin-user-doc --> <!--
	 * end-user-doc -->
	 * 
	 * @see #isAutoRespond()
	 */
	protected static final boolean AUTO_RESPOND_EDEFAULT = true;
	/**
	 * The cached value of the '{@link #isAutoRespond() <em>Auto Respond</em>}' attribute.
	 * <!-- begin-user-doc --> <!--
	 * end-user-doc -->
	 * 
	 * @see #isAutoRespond()
	 */
	protected boolean autoRespond = AUTO_RESPOND_EDEFAULT;

	/**
	 * The default value of the '{@link #isShowSaveSwitch() <em>Show Save Switch</em>}' attribute.
	 * <!-- begin-user-doc --> <!--
	 * end-user-doc -->
	 * 
	 * @see #isShowSaveSwitch()
	 */
	protected static final boolean SHOW_SAVE_SWITCH_EDEFAULT = false;
	/**
	 * The cached value of the '{@link #isShowSaveSwitch() <em>Show Save Switch</em>}' attribute.
	 * <!-- begin-user-doc --> <!--
	 * end-user-doc -->
	 * 
	 * @see #isShowSaveSwitch()
	 */
	protected boolean showSaveSwitch = SHOW_SAVE_SWITCH_EDEFAULT;

	/**
	 * The default value of the '{@link #isChallengeRequired() <em>Challenge Required</em>}' attribute.
	 * <!-- begin-user-doc --> <!--
	 * end-user-doc -->
	 * 
	 * @see #isChallengeRequired()
	 */
	protected static final boolean CHALLENGE_REQUIRED_EDEFAULT = false;
	/**
	 * The cached value of the '{@link #isChallengeRequired() <em>Challenge Required</em>}' attribute.
	 * <!-- begin-user-doc --> <!--
	 * end-user-doc -->
	 * 
	 * @see #isChallengeRequired()
	 */
	protected boolean challengeRequired = CHALLENGE_REQUIRED_EDEFAULT;

	/**
	 * The default value of the '{@link #isSavePdf() <em>Save Pdf</em>}' attribute.
	 * <!-- begin-user-doc --> <!--
	 * end-user-doc -->
	 * 
	 * @see #isSavePdf()
	 */
	protected static final boolean SAVE_PDF_EDEFAULT = false;
	/**
	 * The cached value of the '{@link #isSavePdf() <em>Save Pdf</em>}' attribute.
	 * <!-- begin-user-doc --> <!--
	 * end-user-doc -->
	 * 
	 * @see #isSavePdf()
	 */
	protected boolean savePdf = SAVE_PDF_EDEFAULT;

	/**
	 * The default value of the '{@link #getTaskTemplate() <em>Task Template</em>}' attribute.
	 * <!-- begin-user-doc --> <!--
	 * end-user-doc -->
	 * 
	 * @see #getTaskTemplate()
	 */
	protected static final String TASK_TEMPLATE_EDEFAULT = null;
	/**
	 * The cached value of the '{@link #getTaskTemplate() <em>Task Template</em>}' attribute.
	 * <!-- begin-user-doc --> <!--
	 * end-user-doc -->
	 * 
	 * @see #getTaskTemplate()
	 */
	protected String taskTemplate = TASK_TEMPLATE_EDEFAULT;

	/**
	 * The default value of the '{@link #isShowAuth() <em>Show Auth</em>}' attribute.
	 * <!-- begin-user-doc --> <!--
	 * end-user-doc -->
	 * 
	 * @see #isShowAuth()
	 */
	protected static final boolean SHOW_AUTH_EDEFAULT = false;
	/**
	 * The cached value of the '{@link #isShowAuth() <em>Show Auth</em>}' attribute.
	 * <!-- begin-user-doc --> <!--
	 * end-user-doc -->
	 * 
	 * @see #isShowAuth()
	 */
	protected boolean showAuth = SHOW_AUTH_EDEFAULT;

	/**
	 * The default value of the '{@link #isShowInTaskList() <em>Show In Task List</em>}' attribute.
	 * <!-- begin-user-doc --> <!--
	 * end-user-doc -->
	 * 
	 * @see #isShowInTaskList()
	 */
	protected static final boolean SHOW_IN_TASK_LIST_EDEFAULT = true;
	/**
	 * The cached value of the '{@link #isShowInTaskList() <em>Show In Task List</em>}' attribute.
	 * <!-- begin-user-doc --> <!--
	 * end-user-doc -->
	 * 
	 * @see #isShowInTaskList()
	 */
	protected boolean showInTaskList = SHOW_IN_TASK_LIST_EDEFAULT;

	/**
	 * The default value of the '{@link #getSaveSnapshot() <em>Save Snapshot</em>}' attribute.
	 * <!-- begin-user-doc --> <!--
	 * end-user-doc -->
	 * 
	 * @see #getSaveSnapshot()
	 */
	protected static final SnapshotFormat SAVE_SNAPSHOT_EDEFAULT = SnapshotFormat.NONE;

	/**
	 * The cached value of the '{@link #getSaveSnapshot() <em>Save Snapshot</em>}' attribute.
	 * <!-- begin-user-doc --> <!--
	 * end-user-doc -->
	 * 
	 * @see #getSaveSnapshot()
	 */
	protected SnapshotFormat saveSnapshot = SAVE_SNAPSHOT_EDEFAULT;

	/**
	 * The default value of the '{@link #getTrackingId() <em>Tracking Id</em>}' attribute.
	 * <!-- begin-user-doc --> <!--
	 * end-user-doc -->
	 * 
	 * @see #getTrackingId()
	 */
	protected static final String TRACKING_ID_EDEFAULT = null;
	/**
	 * The cached value of the '{@link #getTrackingId() <em>Tracking Id</em>}' attribute.
	 * <!-- begin-user-doc --> <!--
	 * end-user-doc -->
	 * 
	 * @see #getTrackingId()
	 */
	protected String trackingId = TRACKING_ID_EDEFAULT;

	/**
	 * The default value of the '{@link #isReadOnly() <em>Read Only</em>}' attribute.
	 * <!-- begin-user-doc --> <!--
	 * end-user-doc -->
	 * 
	 * @see #isReadOnly()
	 */
	protected static final boolean READ_ONLY_EDEFAULT = false;
	/**
	 * The cached value of the '{@link #isReadOnly() <em>Read Only</em>}' attribute.
	 * <!-- begin-user-doc --> <!--
	 * end-user-doc -->
	 * 
	 * @see #isReadOnly()
	 */
	protected boolean readOnly = READ_ONLY_EDEFAULT;

	/**
	 * The default value of the '{@link #getTrackingUrl() <em>Tracking Url</em>}' attribute.
	 * <!-- begin-user-doc --> <!--
	 * end-user-doc -->
	 * 
	 * @see #getTrackingUrl()
	 */
	protected static final String TRACKING_URL_EDEFAULT = null;
	/**
	 * The cached value of the '{@link #getTrackingUrl() <em>Tracking Url</em>}' attribute.
	 * <!-- begin-user-doc --> <!--
	 * end-user-doc -->
	 * 
	 * @see #getTrackingUrl()
	 */
	protected String trackingUrl = TRACKING_URL_EDEFAULT;

	/**
	 * The cached value of the '{@link #getPhoneRootControlType() <em>Phone Root Control Type</em>}' containment
	 * reference.
	 * <!-- begin-user-doc --> <!--
	 * end-user-doc -->
	 * 
	 * @see #getPhoneRootControlType()
	 */
	protected GroupControlType phoneRootControlType;

	/**
	 * The cached value of the '{@link #getTabletRootControlType() <em>Tablet Root Control Type</em>}' containment
	 * reference.
	 * <!-- begin-user-doc --> <!--
	 * end-user-doc -->
	 * 
	 * @see #getTabletRootControlType()
	 */
	protected GroupControlType tabletRootControlType;

	/**
	 * The default value of the '{@link #getPositionInterval() <em>Position Interval</em>}' attribute.
	 * <!-- begin-user-doc --> <!--
	 * end-user-doc -->
	 * 
	 * @see #getPositionInterval()
	 */
	protected static final short POSITION_INTERVAL_EDEFAULT = 0;
	/**
	 * The cached value of the '{@link #getPositionInterval() <em>Position Interval</em>}' attribute.
	 * <!-- begin-user-doc --> <!--
	 * end-user-doc -->
	 * 
	 * @see #getPositionInterval()
	 */
	protected short positionInterval = POSITION_INTERVAL_EDEFAULT;

	/**
	 * The default value of the '{@link #getPositionPeriod() <em>Position Period</em>}' attribute.
	 * <!-- begin-user-doc --> <!--
	 * end-user-doc -->
	 * 
	 * @see #getPositionPeriod()
	 */
	protected static final PositionPeriod POSITION_PERIOD_EDEFAULT = PositionPeriod.NONE;
	/**
	 * The cached value of the '{@link #getPositionPeriod() <em>Position Period</em>}' attribute.
	 * <!-- begin-user-doc --> <!--
	 * end-user-doc -->
	 * 
	 * @see #getPositionPeriod()
	 */
	protected PositionPeriod positionPeriod = POSITION_PERIOD_EDEFAULT;

	/**
	 * The default value of the '{@link #getPositionTimeout() <em>Position Timeout</em>}' attribute.
	 * <!-- begin-user-doc --> <!--
	 * end-user-doc -->
	 * 
	 * @see #getPositionTimeout()
	 */
	protected static final short POSITION_TIMEOUT_EDEFAULT = 5;
	/**
	 * The cached value of the '{@link #getPositionTimeout() <em>Position Timeout</em>}' attribute.
	 * <!-- begin-user-doc --> <!--
	 * end-user-doc -->
	 * 
	 * @see #getPositionTimeout()
	 */
	protected short positionTimeout = POSITION_TIMEOUT_EDEFAULT;

	/**
	 * The default value of the '{@link #isPositionEnhanced() <em>Position Enhanced</em>}' attribute.
	 * <!-- begin-user-doc --> <!--
	 * end-user-doc -->
	 * 
	 * @see #isPositionEnhanced()
	 */
	protected static final boolean POSITION_ENHANCED_EDEFAULT = false;
	/**
	 * The cached value of the '{@link #isPositionEnhanced() <em>Position Enhanced</em>}' attribute.
	 * <!-- begin-user-doc --> <!--
	 * end-user-doc -->
	 * 
	 * @see #isPositionEnhanced()
	 */
	protected boolean positionEnhanced = POSITION_ENHANCED_EDEFAULT;

	/**
	 * The default value of the '{@link #getExtId() <em>Ext Id</em>}' attribute.
	 * <!-- begin-user-doc --> <!--
	 * end-user-doc -->
	 * 
	 * @see #getExtId()
	 */
	protected static final String EXT_ID_EDEFAULT = null;
	/**
	 * The cached value of the '{@link #getExtId() <em>Ext Id</em>}' attribute.
	 * <!-- begin-user-doc --> <!--
	 * end-user-doc -->
	 * 
	 * @see #getExtId()
	 */
	protected String extId = EXT_ID_EDEFAULT;

	/**
	 * The cached value of the '{@link #getLastPersistedFormType() <em>Last Persisted Form Type</em>}' reference.
	 * <!-- begin-user-doc --> <!--
	 * end-user-doc -->
	 * 
	 * @see #getLastPersistedFormType()
	 */
	protected FormType lastPersistedFormType;

	/**
	 * The default value of the '{@link #isDecorated() <em>Decorated</em>}' attribute.
	 * <!-- begin-user-doc --> <!--
	 * end-user-doc -->
	 * 
	 * @see #isDecorated()
	 */
	protected static final boolean DECORATED_EDEFAULT = true;
	/**
	 * The cached value of the '{@link #isDecorated() <em>Decorated</em>}' attribute.
	 * <!-- begin-user-doc --> <!--
	 * end-user-doc -->
	 * 
	 * @see #isDecorated()
	 */
	protected boolean decorated = DECORATED_EDEFAULT;

	/**
	 * The default value of the '{@link #isUpgradeRequired() <em>Upgrade Required</em>}' attribute.
	 * <!-- begin-user-doc --> <!--
	 * end-user-doc -->
	 * 
	 * @see #isUpgradeRequired()
	 */
	protected static final boolean UPGRADE_REQUIRED_EDEFAULT = false;
	/**
	 * The cached value of the '{@link #isUpgradeRequired() <em>Upgrade Required</em>}' attribute.
	 * <!-- begin-user-doc --> <!--
	 * end-user-doc -->
	 * 
	 * @see #isUpgradeRequired()
	 */
	protected boolean upgradeRequired = UPGRADE_REQUIRED_EDEFAULT;

	/**
	 * The default value of the '{@link #isEnhancedAccessibility() <em>Enhanced Accessibility</em>}' attribute.
	 * <!-- begin-user-doc --> <!--
	 * end-user-doc -->
	 * 
	 * @see #isEnhancedAccessibility()
	 */
	protected static final boolean ENHANCED_ACCESSIBILITY_EDEFAULT = false;
	/**
	 * The cached value of the '{@link #isEnhancedAccessibility() <em>Enhanced Accessibility</em>}' attribute.
	 * <!-- begin-user-doc --> <!--
	 * end-user-doc -->
	 * 
	 * @see #isEnhancedAccessibility()
	 */
	protected boolean enhancedAccessibility = ENHANCED_ACCESSIBILITY_EDEFAULT;

	/**
	 * The default value of the '{@link #getSavePdfName() <em>Save Pdf Name</em>}' attribute.
	 * <!-- begin-user-doc --> <!--
	 * end-user-doc -->
	 * 
	 * @see #getSavePdfName()
	 */
	protected static final String SAVE_PDF_NAME_EDEFAULT = null;
	/**
	 * The cached value of the '{@link #getSavePdfName() <em>Save Pdf Name</em>}' attribute.
	 * <!-- begin-user-doc --> <!--
	 * end-user-doc -->
	 * 
	 * @see #getSavePdfName()
	 */
	protected String savePdfName = SAVE_PDF_NAME_EDEFAULT;

	/**
	 * The default value of the '{@link #isSignaturePad() <em>Signature Pad</em>}' attribute.
	 * <!-- begin-user-doc --> <!--
	 * end-user-doc -->
	 * 
	 * @see #isSignaturePad()
	 */
	protected static final boolean SIGNATURE_PAD_EDEFAULT = false;
	/**
	 * The cached value of the '{@link #isSignaturePad() <em>Signature Pad</em>}' attribute.
	 * <!-- begin-user-doc --> <!--
	 * end-user-doc -->
	 * 
	 * @see #isSignaturePad()
	 */
	protected boolean signaturePad = SIGNATURE_PAD_EDEFAULT;

	/**
	 * Assigns a freshly generated id before any adapter can be attached, so eNotificationRequired
	 * is false here and no SET notification for the id is sent. Because ID_EDEFAULT is null,
	 * eIsSet reports the id as set from the very start and toString prints it. A later setId, from
	 * code or from reflective eSet, replaces the generated value, and eUnset on the id stores null
	 * rather than generating another one.
	 */
	public FormTypeImpl() {
		super();
		setId(UUIDGenerator.generateUUID());
	}

	/**
	 * Supplies the EClass for this implementation. The reflective methods below switch on feature
	 * IDs from the same FormTypePackage, and any ID they do not handle is passed on to the
	 * superclass.
	 */
	protected EClass eStaticClass() {
		return FormTypePackage.Literals.FORM_TYPE;
	}

	public String getName() {
		return name;
	}

	/**
	 * Stores the new name without comparing it to the old one, so setting the same value again
	 * still emits a SET notification whose old and new values are equal. Null is accepted and is
	 * also the default, so eIsSet for the name reduces to name != null. Through
	 * eBaseStructuralFeatureID this feature also answers for the name feature of NamedNode.
	 */
	public void setName(String newName) {
		// Captured before the assignment so the notification can report the value being replaced.
		String oldName = name;
		name = newName;
		// The guard means the ENotificationImpl is only allocated when delivery is on and at least
		// one adapter is attached; the setters below follow the same guard.
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, FormTypePackage.FORM_TYPE__NAME, oldName, name));
	}

	public String getDescription() {
		return description;
	}

	/**
	 * Same pattern as setName: no equality check, null allowed and equal to the default, and the
	 * notification is built only when someone listens. eUnset for this feature calls this setter
	 * with null, so unsetting it also sends a SET notification rather than an UNSET one.
	 */
	public void setDescription(String newDescription) {
		String oldDescription = description;
		description = newDescription;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET,
					FormTypePackage.FORM_TYPE__DESCRIPTION, oldDescription,
					description));
	}

	// A form type inside a flow activity takes its visibility from the flow.
	public boolean isPublic() {
		// getWrapper resolves a proxy wrapper first and may send a RESOLVE notification, so
		// reading visibility is not always free of side effects.
		FormTypeWrapper ftw = getWrapper();
		// Only a wrapper whose container is a FormActivityType triggers the flow lookup; no
		// wrapper, or a wrapper held by any other container, falls through to the stored flag.
		if(ftw != null && ftw.eContainer() instanceof FormActivityType) {
			// FormTypeUtil supplies the flow for the wrapper; when it returns null the stored flag
			// is used instead, so the form type's own setting still applies.
			FlowType ft = FormTypeUtil.getFlowType(ftw);
			if (ft != null)
				return ft.isPublic();
		}
		// Returns the raw field even when it was never set; it then holds PUBLIC_EDEFAULT, false.
		// eIsSet and toString read publicESet and public_ directly, so they can differ from this
		// method when a flow supplies the answer: a form type in a public flow with public_ false
		// returns true here yet prints public: <unset> or false.
		return public_;
	}

	/**
	 * Marks the attribute as explicitly set even when the value equals the default false, so
	 * eIsSet then reports it set. The stored value has no visible effect on isPublic while the
	 * form type sits in a flow activity whose flow is found.
	 */
	public void setPublic(boolean newPublic) {
		boolean oldPublic = public_;
		public_ = newPublic;
		// The previous flag is kept so the notification's last argument, !oldPublicESet, is true
		// only when this call turns an unset attribute into a set one; listeners use it to tell a
		// first set from an ordinary change.
		boolean oldPublicESet = publicESet;
		publicESet = true;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET,
					FormTypePackage.FORM_TYPE__PUBLIC, oldPublic, public_,
					!oldPublicESet));
	}

	/**
	 * Restores false and clears the set flag, sending an UNSET notification whose last argument
	 * says whether the attribute had been set before. eUnset routes here rather than to
	 * setPublic(false), because that setter would leave the flag true and eIsSet would still
	 * report the attribute as set.
	 */
	public void unsetPublic() {
		boolean oldPublic = public_;
		boolean oldPublicESet = publicESet;
		public_ = PUBLIC_EDEFAULT;
		publicESet = false;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.UNSET,
					FormTypePackage.FORM_TYPE__PUBLIC, oldPublic,
					PUBLIC_EDEFAULT, oldPublicESet));
	}

	/**
	 * Reports only the explicit-set flag, not whether the value differs from the default: after
	 * setPublic(false) this returns true, after unsetPublic it returns false.
	 */
	public boolean isSetPublic() {
		return publicESet;
	}

	public PublicScope getScope() {
		return scope;
	}

	/**
	 * Null is replaced by SCOPE_EDEFAULT, the global literal, so the field is never null and
	 * eIsSet can compare it to the default by identity. Example: after another scope literal was
	 * stored, setScope(null) notifies with that literal as old value and GLOBAL_LITERAL as new
	 * value, and eIsSet then returns false.
	 */
	public void setScope(PublicScope newScope) {
		PublicScope oldScope = scope;
		scope = newScope == null ? SCOPE_EDEFAULT : newScope;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET,
					FormTypePackage.FORM_TYPE__SCOPE, oldScope, scope));
	}

	public boolean isSso_prohibited() {
		return sso_prohibited;
	}

	/**
	 * Plain boolean attribute. eIsSet reports it set only while the value differs from
	 * SSO_PROHIBITED_EDEFAULT, false, so setting it back to false makes it look unset even though
	 * the setter ran. It maps to the sso_prohibited feature of Public in the ID translation
	 * tables.
	 */
	public void setSso_prohibited(boolean newSso_prohibited) {
		boolean oldSso_prohibited = sso_prohibited;
		sso_prohibited = newSso_prohibited;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET,
					FormTypePackage.FORM_TYPE__SSO_PROHIBITED, oldSso_prohibited,
					sso_prohibited));
	}

	public PrivateScope getPrivateScope() {
		return privateScope;
	}

	/**
	 * Like setScope, null turns into the default, here PrivateScope.OWNER, so the field stays
	 * non-null and toString never prints null for it.
	 */
	public void setPrivateScope(PrivateScope newPrivateScope) {
		PrivateScope oldPrivateScope = privateScope;
		privateScope = newPrivateScope == null ? PRIVATE_SCOPE_EDEFAULT
				: newPrivateScope;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET,
					FormTypePackage.FORM_TYPE__PRIVATE_SCOPE, oldPrivateScope,
					privateScope));
	}

	/**
	 * Falls back to VERSION_EDEFAULT, 0, when the field holds null, which happens only after
	 * setVersion(null) or a reflective set with null. eIsSet compares the raw field with equals,
	 * so in that state eIsSet returns true while this getter reports 0, and toString prints null.
	 */
	public Integer getVersion() {
		if (version == null) {
			return VERSION_EDEFAULT;
		}
		return version;
	}

	/**
	 * Accepts null and stores it as is; the notification carries the raw new value, so listeners
	 * see null even though getVersion returns 0 afterwards. eUnset calls this with
	 * VERSION_EDEFAULT, which stores the shared default object and makes eIsSet false again.
	 */
	public void setVersion(Integer newVersion) {
		Integer oldVersion = version;
		version = newVersion;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, FormTypePackage.FORM_TYPE__VERSION, oldVersion, version));
	}

	public String getObvefenVersion() {
		return obvefenVersion;
	}

	/**
	 * The default is the string 1.0; eIsSet compares with equals, so a fresh instance reports the
	 * attribute unset, and storing an equal string later still reads as unset. Null is stored
	 * unchanged and then counts as set.
	 */
	public void setObvefenVersion(String newObvefenVersion) {
		String oldObvefenVersion = obvefenVersion;
		obvefenVersion = newObvefenVersion;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, FormTypePackage.FORM_TYPE__OBVEFEN_VERSION, oldObvefenVersion, obvefenVersion));
	}

	/**
	 * Resolves a proxy set the first time it is read and replaces the field with the resolved
	 * object. The container link moves from the proxy to the resolved object: the proxy drops its
	 * back link, and the resolved set is given this form type as container only if it has none
	 * yet, so a set already owned elsewhere is not taken over. Queued inverse notifications go out
	 * before the RESOLVE notification for this feature, and nothing happens when resolution
	 * returns the proxy itself.
	 */
	public DocumentTypeSet getDocumentTypeSet() {
		if (documentTypeSet != null && documentTypeSet.eIsProxy()) {
			InternalEObject oldDocumentTypeSet = (InternalEObject)documentTypeSet;
			documentTypeSet = (DocumentTypeSet)eResolveProxy(oldDocumentTypeSet);
			if (documentTypeSet != oldDocumentTypeSet) {
				InternalEObject newDocumentTypeSet = (InternalEObject)documentTypeSet;
				// The proxy's opposite feature is cleared with a null chain, so whatever
				// notifications it produces start a new chain that later steps append to.
				NotificationChain msgs = oldDocumentTypeSet.eInverseRemove(this, DocumentTypePackage.DOCUMENT_TYPE_SET__DOCUMENT_TYPE_CONTAINER, DocumentTypeSet.class, null);
				// A resolved set that already has a container keeps it; the inverse add is skipped
				// and only this side's field points at the set.
				if (newDocumentTypeSet.eInternalContainer() == null) {
					msgs = newDocumentTypeSet.eInverseAdd(this, DocumentTypePackage.DOCUMENT_TYPE_SET__DOCUMENT_TYPE_CONTAINER, DocumentTypeSet.class, msgs);
				}
				// Sends the queued inverse notifications in one batch; msgs stays null when
				// neither end produced any, and then nothing is dispatched.
				if (msgs != null) msgs.dispatch();
				if (eNotificationRequired())
					eNotify(new ENotificationImpl(this, Notification.RESOLVE, FormTypePackage.FORM_TYPE__DOCUMENT_TYPE_SET, oldDocumentTypeSet, documentTypeSet));
			}
		}
		return documentTypeSet;
	}

	/**
	 * Returns the field without resolving, so the result may be a proxy. eGet uses this when its
	 * resolve flag is false, and eIsSet reads the field the same way.
	 */
	public DocumentTypeSet basicGetDocumentTypeSet() {
		return documentTypeSet;
	}

	/**
	 * Changes only this side of the link and appends the SET notification to the caller's chain
	 * instead of sending it, leaving the opposite end to the caller. setDocumentTypeSet,
	 * eInverseAdd and eInverseRemove call it after handling the other end, and whoever started the
	 * chain has to dispatch the returned value.
	 */
	public NotificationChain basicSetDocumentTypeSet(DocumentTypeSet newDocumentTypeSet, NotificationChain msgs) {
		DocumentTypeSet oldDocumentTypeSet = documentTypeSet;
		documentTypeSet = newDocumentTypeSet;
		if (eNotificationRequired()) {
			ENotificationImpl notification = new ENotificationImpl(this, Notification.SET, FormTypePackage.FORM_TYPE__DOCUMENT_TYPE_SET, oldDocumentTypeSet, newDocumentTypeSet);
			// Starts a chain when none was passed, otherwise appends to it, so several changes
			// reach listeners as one dispatch in the order they were made.
			if (msgs == null) msgs = notification; else msgs.add(notification);
		}
		return msgs;
	}

	/**
	 * Order matters: the old set is told to drop this form type, the new set is told to record it,
	 * this field changes, and one dispatch then sends every notification. Passing the current set
	 * again skips all link work and only sends a touch notification with equal old and new values;
	 * passing null detaches the old set and leaves the field null.
	 */
	public void setDocumentTypeSet(DocumentTypeSet newDocumentTypeSet) {
		// Identity, not equals, decides whether the link changes, so two distinct but equal
		// objects are treated as a real replacement.
		if (newDocumentTypeSet != documentTypeSet) {
			NotificationChain msgs = null;
			if (documentTypeSet != null)
				msgs = ((InternalEObject)documentTypeSet).eInverseRemove(this, DocumentTypePackage.DOCUMENT_TYPE_SET__DOCUMENT_TYPE_CONTAINER, DocumentTypeSet.class, msgs);
			// The new set is told about this form type through its own opposite feature, which
			// also removes it from any container it had before.
			if (newDocumentTypeSet != null)
				msgs = ((InternalEObject)newDocumentTypeSet).eInverseAdd(this, DocumentTypePackage.DOCUMENT_TYPE_SET__DOCUMENT_TYPE_CONTAINER, DocumentTypeSet.class, msgs);
			msgs = basicSetDocumentTypeSet(newDocumentTypeSet, msgs);
			if (msgs != null) msgs.dispatch();
		}
		else if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, FormTypePackage.FORM_TYPE__DOCUMENT_TYPE_SET, newDocumentTypeSet, newDocumentTypeSet));
	}

	/**
	 * Created on first access, which is why eIsSet checks for null before emptiness. It is a
	 * resolving, non-containment list: adding a document type does not change its container,
	 * proxies are resolved when elements are read, and each object is kept once, so adding one
	 * already present is ignored. The literal is the feature ID the list reports in its
	 * notifications.
	 */
	public List<DocumentType> getBindingDocumentTypes() {
		if (bindingDocumentTypes == null) {
			bindingDocumentTypes = new EObjectResolvingEList<DocumentType>(DocumentType.class, this, 8);
		}
		return bindingDocumentTypes;
	}

	/**
	 * Contained list with an opposite: adding a rule makes this form type its container, removes
	 * the rule from any earlier container and sets the rule's own back reference, identified by
	 * the second literal. Removing a rule clears that back reference again. eInverseAdd and
	 * eInverseRemove forward the rule feature to this list, so changes started from a rule's side
	 * land here too.
	 */
	public List<FormRuleType> getRuleTypes() {
		if (ruleTypes == null) {
			ruleTypes = new EObjectContainmentWithInverseEList.Resolving<FormRuleType>(FormRuleType.class, this, 37, 22);
		}
		return ruleTypes;
	}

	/**
	 * Resolves a proxy root group on read, like getDocumentTypeSet, but this containment has no
	 * named opposite: the group records this object as its container through an ID derived from
	 * EOPPOSITE_FEATURE_BASE. The resolved group is adopted only when it has no container yet;
	 * otherwise the field points at it while another object contains it.
	 */
	public GroupControlType getRootControlType() {
		if (rootControlType != null && rootControlType.eIsProxy()) {
			InternalEObject oldRootControlType = (InternalEObject)rootControlType;
			rootControlType = (GroupControlType)eResolveProxy(oldRootControlType);
			if (rootControlType != oldRootControlType) {
				InternalEObject newRootControlType = (InternalEObject)rootControlType;
				// EOPPOSITE_FEATURE_BASE minus this feature's ID is EMF's encoding for a
				// containment without an explicit opposite. When the group is later moved to
				// another container, EMF calls eInverseRemove on this object with the root feature
				// ID, which clears the field through basicSetRootControlType(null).
				NotificationChain msgs = oldRootControlType.eInverseRemove(this, EOPPOSITE_FEATURE_BASE - FormTypePackage.FORM_TYPE__ROOT_CONTROL_TYPE, null, null);
				if (newRootControlType.eInternalContainer() == null) {
					msgs = newRootControlType.eInverseAdd(this, EOPPOSITE_FEATURE_BASE - FormTypePackage.FORM_TYPE__ROOT_CONTROL_TYPE, null, msgs);
				}
				if (msgs != null) msgs.dispatch();
				if (eNotificationRequired())
					eNotify(new ENotificationImpl(this, Notification.RESOLVE, FormTypePackage.FORM_TYPE__ROOT_CONTROL_TYPE, oldRootControlType, rootControlType));
			}
		}
		return rootControlType;
	}

	/**
	 * Raw field access without proxy resolution; eGet uses it when resolve is false.
	 */
	public GroupControlType basicGetRootControlType() {
		return rootControlType;
	}

	/**
	 * Swaps the field and queues the SET notification on the given chain without touching the
	 * group; setRootControlType and eInverseRemove call it after the container link has been
	 * handled.
	 */
	public NotificationChain basicSetRootControlType(GroupControlType newRootControlType, NotificationChain msgs) {
		GroupControlType oldRootControlType = rootControlType;
		rootControlType = newRootControlType;
		if (eNotificationRequired()) {
			ENotificationImpl notification = new ENotificationImpl(this, Notification.SET, FormTypePackage.FORM_TYPE__ROOT_CONTROL_TYPE, oldRootControlType, newRootControlType);
			if (msgs == null) msgs = notification; else msgs.add(notification);
		}
		return msgs;
	}

	/**
	 * Detaches the old root group from this container, attaches the new one, which also takes it
	 * out of any earlier container, then swaps the field and dispatches everything at once. eUnset
	 * passes null here, so unsetting the root group removes it from this form type entirely.
	 */
	public void setRootControlType(GroupControlType newRootControlType) {
		if (newRootControlType != rootControlType) {
			NotificationChain msgs = null;
			if (rootControlType != null)
				msgs = ((InternalEObject)rootControlType).eInverseRemove(this, EOPPOSITE_FEATURE_BASE - FormTypePackage.FORM_TYPE__ROOT_CONTROL_TYPE, null, msgs);
			if (newRootControlType != null)
				msgs = ((InternalEObject)newRootControlType).eInverseAdd(this, EOPPOSITE_FEATURE_BASE - FormTypePackage.FORM_TYPE__ROOT_CONTROL_TYPE, null, msgs);
			msgs = basicSetRootControlType(newRootControlType, msgs);
			if (msgs != null) msgs.dispatch();
		}
		else if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, FormTypePackage.FORM_TYPE__ROOT_CONTROL_TYPE, newRootControlType, newRootControlType));
	}

	/**
	 * Same resolution steps as the root group, for the default Form, which is held as a contained
	 * child of this form type. If the resolved form already belongs to another container, it stays
	 * there and only this field refers to it.
	 */
	public Form getDefaultForm() {
		if (defaultForm != null && defaultForm.eIsProxy()) {
			InternalEObject oldDefaultForm = (InternalEObject)defaultForm;
			defaultForm = (Form)eResolveProxy(oldDefaultForm);
			if (defaultForm != oldDefaultForm) {
				InternalEObject newDefaultForm = (InternalEObject)defaultForm;
				NotificationChain msgs = oldDefaultForm.eInverseRemove(this, EOPPOSITE_FEATURE_BASE - FormTypePackage.FORM_TYPE__DEFAULT_FORM, null, null);
				if (newDefaultForm.eInternalContainer() == null) {
					msgs = newDefaultForm.eInverseAdd(this, EOPPOSITE_FEATURE_BASE - FormTypePackage.FORM_TYPE__DEFAULT_FORM, null, msgs);
				}
				if (msgs != null) msgs.dispatch();
				if (eNotificationRequired())
					eNotify(new ENotificationImpl(this, Notification.RESOLVE, FormTypePackage.FORM_TYPE__DEFAULT_FORM, oldDefaultForm, defaultForm));
			}
		}
		return defaultForm;
	}

	/**
	 * Returns the stored default form, proxy or not, without triggering resolution.
	 */
	public Form basicGetDefaultForm() {
		return defaultForm;
	}

	/**
	 * Field swap plus queued notification only; the container link is handled by setDefaultForm or
	 * by eInverseRemove when the form is moved away.
	 */
	public NotificationChain basicSetDefaultForm(Form newDefaultForm, NotificationChain msgs) {
		Form oldDefaultForm = defaultForm;
		defaultForm = newDefaultForm;
		if (eNotificationRequired()) {
			ENotificationImpl notification = new ENotificationImpl(this, Notification.SET, FormTypePackage.FORM_TYPE__DEFAULT_FORM, oldDefaultForm, newDefaultForm);
			if (msgs == null) msgs = notification; else msgs.add(notification);
		}
		return msgs;
	}

	/**
	 * Replacing the default form detaches the previous one from this container first, so it ends
	 * with no container unless it is added somewhere else. Setting the same form again only sends
	 * a touch notification.
	 */
	public void setDefaultForm(Form newDefaultForm) {
		if (newDefaultForm != defaultForm) {
			NotificationChain msgs = null;
			if (defaultForm != null)
				msgs = ((InternalEObject)defaultForm).eInverseRemove(this, EOPPOSITE_FEATURE_BASE - FormTypePackage.FORM_TYPE__DEFAULT_FORM, null, msgs);
			if (newDefaultForm != null)
				msgs = ((InternalEObject)newDefaultForm).eInverseAdd(this, EOPPOSITE_FEATURE_BASE - FormTypePackage.FORM_TYPE__DEFAULT_FORM, null, msgs);
			msgs = basicSetDefaultForm(newDefaultForm, msgs);
			if (msgs != null) msgs.dispatch();
		}
		else if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, FormTypePackage.FORM_TYPE__DEFAULT_FORM, newDefaultForm, newDefaultForm));
	}

	/**
	 * Same contained-link resolution, for the form action; the resolved action is adopted only
	 * when it is not already inside another container. The feature maps to the form action feature
	 * of ActionTypeContainer in the translation tables.
	 */
	public FormActionType getFormAction() {
		if (formAction != null && formAction.eIsProxy()) {
			InternalEObject oldFormAction = (InternalEObject)formAction;
			formAction = (FormActionType)eResolveProxy(oldFormAction);
			if (formAction != oldFormAction) {
				InternalEObject newFormAction = (InternalEObject)formAction;
				NotificationChain msgs = oldFormAction.eInverseRemove(this, EOPPOSITE_FEATURE_BASE - FormTypePackage.FORM_TYPE__FORM_ACTION, null, null);
				if (newFormAction.eInternalContainer() == null) {
					msgs = newFormAction.eInverseAdd(this, EOPPOSITE_FEATURE_BASE - FormTypePackage.FORM_TYPE__FORM_ACTION, null, msgs);
				}
				if (msgs != null) msgs.dispatch();
				if (eNotificationRequired())
					eNotify(new ENotificationImpl(this, Notification.RESOLVE, FormTypePackage.FORM_TYPE__FORM_ACTION, oldFormAction, formAction));
			}
		}
		return formAction;
	}

	public FormActionType basicGetFormAction() {
		return formAction;
	}

	/**
	 * Updates only this side; setFormAction and eInverseRemove decide what happens to the action's
	 * container link.
	 */
	public NotificationChain basicSetFormAction(FormActionType newFormAction, NotificationChain msgs) {
		FormActionType oldFormAction = formAction;
		formAction = newFormAction;
		if (eNotificationRequired()) {
			ENotificationImpl notification = new ENotificationImpl(this, Notification.SET, FormTypePackage.FORM_TYPE__FORM_ACTION, oldFormAction, newFormAction);
			if (msgs == null) msgs = notification; else msgs.add(notification);
		}
		return msgs;
	}

	/**
	 * A new form action is attached as a contained child, which removes it from wherever it was;
	 * the old one is detached first, and the notifications of all three steps are dispatched
	 * together.
	 */
	public void setFormAction(FormActionType newFormAction) {
		if (newFormAction != formAction) {
			NotificationChain msgs = null;
			if (formAction != null)
				msgs = ((InternalEObject)formAction).eInverseRemove(this, EOPPOSITE_FEATURE_BASE - FormTypePackage.FORM_TYPE__FORM_ACTION, null, msgs);
			if (newFormAction != null)
				msgs = ((InternalEObject)newFormAction).eInverseAdd(this, EOPPOSITE_FEATURE_BASE - FormTypePackage.FORM_TYPE__FORM_ACTION, null, msgs);
			msgs = basicSetFormAction(newFormAction, msgs);
			if (msgs != null) msgs.dispatch();
		}
		else if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, FormTypePackage.FORM_TYPE__FORM_ACTION, newFormAction, newFormAction));
	}

	/**
	 * Resolves a proxy email action as the other contained actions do. The email action has the
	 * same type as the document action but its own field and feature, so a single object cannot be
	 * contained in both: setting it into one moves it out of the other through eInverseRemove.
	 */
	public DocumentActionType getEmailAction() {
		if (emailAction != null && emailAction.eIsProxy()) {
			InternalEObject oldEmailAction = (InternalEObject)emailAction;
			emailAction = (DocumentActionType)eResolveProxy(oldEmailAction);
			if (emailAction != oldEmailAction) {
				InternalEObject newEmailAction = (InternalEObject)emailAction;
				NotificationChain msgs = oldEmailAction.eInverseRemove(this, EOPPOSITE_FEATURE_BASE - FormTypePackage.FORM_TYPE__EMAIL_ACTION, null, null);
				if (newEmailAction.eInternalContainer() == null) {
					msgs = newEmailAction.eInverseAdd(this, EOPPOSITE_FEATURE_BASE - FormTypePackage.FORM_TYPE__EMAIL_ACTION, null, msgs);
				}
				if (msgs != null) msgs.dispatch();
				if (eNotificationRequired())
					eNotify(new ENotificationImpl(this, Notification.RESOLVE, FormTypePackage.FORM_TYPE__EMAIL_ACTION, oldEmailAction, emailAction));
			}
		}
		return emailAction;
	}

	public DocumentActionType basicGetEmailAction() {
		return emailAction;
	}

	/**
	 * Swaps the email action field and queues a SET notification under the email action feature,
	 * not the document action one.
	 */
	public NotificationChain basicSetEmailAction(DocumentActionType newEmailAction, NotificationChain msgs) {
		DocumentActionType oldEmailAction = emailAction;
		emailAction = newEmailAction;
		if (eNotificationRequired()) {
			ENotificationImpl notification = new ENotificationImpl(this, Notification.SET, FormTypePackage.FORM_TYPE__EMAIL_ACTION, oldEmailAction, newEmailAction);
			if (msgs == null) msgs = notification; else msgs.add(notification);
		}
		return msgs;
	}

	/**
	 * Attaching an action that currently sits in the document action slot of this same form type
	 * clears that slot, since an object has only one container feature at a time.
	 */
	public void setEmailAction(DocumentActionType newEmailAction) {
		if (newEmailAction != emailAction) {
			NotificationChain msgs = null;
			if (emailAction != null)
				msgs = ((InternalEObject)emailAction).eInverseRemove(this, EOPPOSITE_FEATURE_BASE - FormTypePackage.FORM_TYPE__EMAIL_ACTION, null, msgs);
			if (newEmailAction != null)
				msgs = ((InternalEObject)newEmailAction).eInverseAdd(this, EOPPOSITE_FEATURE_BASE - FormTypePackage.FORM_TYPE__EMAIL_ACTION, null, msgs);
			msgs = basicSetEmailAction(newEmailAction, msgs);
			if (msgs != null) msgs.dispatch();
		}
		else if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, FormTypePackage.FORM_TYPE__EMAIL_ACTION, newEmailAction, newEmailAction));
	}

	/**
	 * Lazily resolves a proxy cancel action; like the other actions it is contained, so resolution
	 * adopts it only when it has no container yet.
	 */
	public CancelActionType getCancelAction() {
		if (cancelAction != null && cancelAction.eIsProxy()) {
			InternalEObject oldCancelAction = (InternalEObject)cancelAction;
			cancelAction = (CancelActionType)eResolveProxy(oldCancelAction);
			if (cancelAction != oldCancelAction) {
				InternalEObject newCancelAction = (InternalEObject)cancelAction;
				NotificationChain msgs = oldCancelAction.eInverseRemove(this, EOPPOSITE_FEATURE_BASE - FormTypePackage.FORM_TYPE__CANCEL_ACTION, null, null);
				if (newCancelAction.eInternalContainer() == null) {
					msgs = newCancelAction.eInverseAdd(this, EOPPOSITE_FEATURE_BASE - FormTypePackage.FORM_TYPE__CANCEL_ACTION, null, msgs);
				}
				if (msgs != null) msgs.dispatch();
				if (eNotificationRequired())
					eNotify(new ENotificationImpl(this, Notification.RESOLVE, FormTypePackage.FORM_TYPE__CANCEL_ACTION, oldCancelAction, cancelAction));
			}
		}
		return cancelAction;
	}

	public CancelActionType basicGetCancelAction() {
		return cancelAction;
	}

	/**
	 * Field swap with queued notification; no link work, which callers do before or after.
	 */
	public NotificationChain basicSetCancelAction(CancelActionType newCancelAction, NotificationChain msgs) {
		CancelActionType oldCancelAction = cancelAction;
		cancelAction = newCancelAction;
		if (eNotificationRequired()) {
			ENotificationImpl notification = new ENotificationImpl(this, Notification.SET, FormTypePackage.FORM_TYPE__CANCEL_ACTION, oldCancelAction, newCancelAction);
			if (msgs == null) msgs = notification; else msgs.add(notification);
		}
		return msgs;
	}

	/**
	 * Same three-step replacement as the other contained actions; eUnset calls this with null to
	 * detach the cancel action.
	 */
	public void setCancelAction(CancelActionType newCancelAction) {
		if (newCancelAction != cancelAction) {
			NotificationChain msgs = null;
			if (cancelAction != null)
				msgs = ((InternalEObject)cancelAction).eInverseRemove(this, EOPPOSITE_FEATURE_BASE - FormTypePackage.FORM_TYPE__CANCEL_ACTION, null, msgs);
			if (newCancelAction != null)
				msgs = ((InternalEObject)newCancelAction).eInverseAdd(this, EOPPOSITE_FEATURE_BASE - FormTypePackage.FORM_TYPE__CANCEL_ACTION, null, msgs);
			msgs = basicSetCancelAction(newCancelAction, msgs);
			if (msgs != null) msgs.dispatch();
		}
		else if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, FormTypePackage.FORM_TYPE__CANCEL_ACTION, newCancelAction, newCancelAction));
	}

	/**
	 * Lazily created unique list of strings: EDataTypeUniqueEList refuses a value already present,
	 * so adding the same role twice leaves one entry. Values are stored as given, so roles that
	 * differ only in case stay distinct. toString prints the field directly, which shows null
	 * until the list is first requested.
	 */
	public List<String> getRole() {
		if (role == null) {
			role = new EDataTypeUniqueEList<String>(String.class, this, 18);
		}
		return role;
	}

	/**
	 * Always throws UnsupportedOperationException; roles are changed by editing the live list
	 * returned by getRole, which is what eSet does with clear and addAll.
	 */
	public void setRole(List<String> newRole) {
		throw new java.lang.UnsupportedOperationException();
	}

	public String getUser() {
		return user;
	}

	/**
	 * Plain nullable string attribute with the default null; eIsSet is true exactly while it is
	 * non-null. It also serves the user feature of ControlledType.
	 */
	public void setUser(String newUser) {
		String oldUser = user;
		user = newUser;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, FormTypePackage.FORM_TYPE__USER, oldUser, user));
	}

	public String getDynamicRole() {
		return dynamicRole;
	}

	/**
	 * Nullable string with the same rules as the user; toString prints it as dynamicRole.
	 */
	public void setDynamicRole(String newDynamicRole) {
		String oldDynamicRole = dynamicRole;
		dynamicRole = newDynamicRole;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET,
					FormTypePackage.FORM_TYPE__DYNAMIC_ROLE, oldDynamicRole,
					dynamicRole));
	}

	public String getEmail() {
		return email;
	}

	/**
	 * Nullable string attribute for the email feature of ControlledType; nothing here checks its
	 * format, and an empty string counts as set because only null equals the default.
	 */
	public void setEmail(String newEmail) {
		String oldEmail = email;
		email = newEmail;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET,
					FormTypePackage.FORM_TYPE__EMAIL, oldEmail, email));
	}

	public String getId() {
		return id;
	}

	/**
	 * Replaces the generated id without any check, so duplicates and null are accepted; eUnset
	 * stores null through this setter. Through the BaseNode mapping it is also the id feature of
	 * BaseNode.
	 */
	public void setId(String newId) {
		String oldId = id;
		id = newId;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET,
					FormTypePackage.FORM_TYPE__ID, oldId, id));
	}

	/**
	 * Contained list without an opposite: adding an asset sets this form type as its container and
	 * takes it out of any earlier one, and eInverseRemove's assets case handles the removal when
	 * an asset is moved elsewhere. eInverseAdd has no assets case; additions go through this list.
	 */
	public List<Asset> getAssets() {
		if (assets == null) {
			assets = new EObjectContainmentEList.Resolving<Asset>(Asset.class,
					this, 23);
		}
		return assets;
	}

	public int getErrCode() {
		return errCode;
	}

	/**
	 * Integer attribute defaulting to 0; eIsSet reports it set whenever it differs from 0, so
	 * storing 0 looks the same as never setting it. A reflective set must pass an Integer, or the
	 * cast fails.
	 */
	public void setErrCode(int newErrCode) {
		int oldErrCode = errCode;
		errCode = newErrCode;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET,
					FormTypePackage.FORM_TYPE__ERR_CODE, oldErrCode, errCode));
	}

	public int getLoadError() {
		return loadError;
	}

	/**
	 * Same int rules as the error code: 0 is the default and reads as unset.
	 */
	public void setLoadError(int newLoadError) {
		int oldLoadError = loadError;
		loadError = newLoadError;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, FormTypePackage.FORM_TYPE__LOAD_ERROR, oldLoadError, loadError));
	}

	public String getLoadErrorDetail() {
		return loadErrorDetail;
	}

	/**
	 * Nullable string paired with the load error value; the two are independent fields and nothing
	 * here keeps them consistent.
	 */
	public void setLoadErrorDetail(String newLoadErrorDetail) {
		String oldLoadErrorDetail = loadErrorDetail;
		loadErrorDetail = newLoadErrorDetail;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, FormTypePackage.FORM_TYPE__LOAD_ERROR_DETAIL, oldLoadErrorDetail, loadErrorDetail));
	}

	public boolean isPropertyValidationError() {
		return propertyValidationError;
	}

	/**
	 * Boolean defaulting to false; eIsSet is true only while it is true.
	 */
	public void setPropertyValidationError(boolean newPropertyValidationError) {
		boolean oldPropertyValidationError = propertyValidationError;
		propertyValidationError = newPropertyValidationError;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, FormTypePackage.FORM_TYPE__PROPERTY_VALIDATION_ERROR, oldPropertyValidationError, propertyValidationError));
	}

	/**
	 * Unique, lazily created string list like the roles; a duplicate id is rejected and the list
	 * reports changes under its own feature ID literal.
	 */
	public List<String> getKeyIds() {
		if (keyIds == null) {
			keyIds = new EDataTypeUniqueEList<String>(String.class, this, 28);
		}
		return keyIds;
	}

	/**
	 * Separate unique list with the same behaviour as the key ids; an id may appear in this list
	 * and in the key ids at once, since uniqueness holds per list.
	 */
	public List<String> getSaveIds() {
		if (saveIds == null) {
			saveIds = new EDataTypeUniqueEList<String>(String.class, this, 29);
		}
		return saveIds;
	}

	/**
	 * Third unique id list, mapped with the other two to KeyedType in the translation tables.
	 */
	public List<String> getSummaryIds() {
		if (summaryIds == null) {
			summaryIds = new EDataTypeUniqueEList<String>(String.class, this, 30);
		}
		return summaryIds;
	}

	public DeployState getDeployState() {
		return deployState;
	}

	/**
	 * Null becomes DeployState.DEVELOPMENT, the default, so the field is never null and eIsSet
	 * compares by identity: storing DEVELOPMENT explicitly reads as unset.
	 */
	public void setDeployState(DeployState newDeployState) {
		DeployState oldDeployState = deployState;
		deployState = newDeployState == null ? DEPLOY_STATE_EDEFAULT
				: newDeployState;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET,
					FormTypePackage.FORM_TYPE__DEPLOY_STATE, oldDeployState,
					deployState));
	}

	/**
	 * Plain cross reference: a proxy ACL is resolved and cached on read with a RESOLVE
	 * notification, but no inverse link work happens, since the ACL is neither contained here nor
	 * given a back reference by this class.
	 */
	public ACL getAcl() {
		if (acl != null && acl.eIsProxy()) {
			InternalEObject oldAcl = (InternalEObject)acl;
			acl = (ACL)eResolveProxy(oldAcl);
			if (acl != oldAcl) {
				if (eNotificationRequired())
					eNotify(new ENotificationImpl(this, Notification.RESOLVE, FormTypePackage.FORM_TYPE__ACL, oldAcl, acl));
			}
		}
		return acl;
	}

	public ACL basicGetAcl() {
		return acl;
	}

	/**
	 * Unlike the contained references, there is no identity check and no link work, so setting the
	 * same ACL again still sends a SET notification with equal values.
	 */
	public void setAcl(ACL newAcl) {
		ACL oldAcl = acl;
		acl = newAcl;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET,
					FormTypePackage.FORM_TYPE__ACL, oldAcl, acl));
	}

	public String getThumbnail() {
		return thumbnail;
	}

	/**
	 * Nullable string; the default null means any non-null value, even an empty one, counts as
	 * set.
	 */
	public void setThumbnail(String newThumbnail) {
		String oldThumbnail = thumbnail;
		thumbnail = newThumbnail;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET,
					FormTypePackage.FORM_TYPE__THUMBNAIL, oldThumbnail,
					thumbnail));
	}

	/**
	 * Contained list with an opposite, built on first access; each mapping added here gets this
	 * form type as container and its back reference set under the second literal's feature ID. It
	 * serves the mappings feature of FormGenerationContainer.
	 */
	public List<FormGenerationMapping> getFormGenerationMappings() {
		if (formGenerationMappings == null) {
			formGenerationMappings = new EObjectContainmentWithInverseEList.Resolving<FormGenerationMapping>(FormGenerationMapping.class, this, 34, 10);
		}
		return formGenerationMappings;
	}

	/**
	 * Scans the mappings in list order and returns true at the first one whose adapter reports a
	 * state flagged as an error; an empty list gives false. Nothing is stored on this object, so
	 * each call reflects the adapters' current status.
	 */
	@SuppressWarnings("unchecked")
	public boolean hasMappingError() {
		// Calling the getter builds the list if it was never used, leaving it empty, so the loop
		// then runs zero times.
		for(FormGenerationMapping fgm : getFormGenerationMappings()) {
			// The adapter is looked up per mapping on every call.
			FormGenerationAdapter fga = FormGenerationAdapter.get(fgm);
			if(fga.getMappingStatus().getState().isErrorState())
				return true;
		}

		return false;
	}

	/**
	 * Contained list with an opposite, built on first access: each SecuredOperation added gets
	 * this form type as container and its own back reference set, identified by the second
	 * literal. eInverseAdd and eInverseRemove forward the operations feature to basicAdd and
	 * basicRemove on this list.
	 */
	@SuppressWarnings("unchecked")
	public List<SecuredOperation> getOperations() {
		if (operations == null) {
			operations = new EObjectContainmentWithInverseEList.Resolving<SecuredOperation>(SecuredOperation.class, this, 2, 3);
		}
		return operations;
	}

	/**
	 * Resolves a proxy document action the same way as the other contained actions, adopting it
	 * only when it has no container yet.
	 */
	public DocumentActionType getDocumentAction() {
		if (documentAction != null && documentAction.eIsProxy()) {
			InternalEObject oldDocumentAction = (InternalEObject)documentAction;
			documentAction = (DocumentActionType)eResolveProxy(oldDocumentAction);
			if (documentAction != oldDocumentAction) {
				InternalEObject newDocumentAction = (InternalEObject)documentAction;
				NotificationChain msgs = oldDocumentAction.eInverseRemove(this, EOPPOSITE_FEATURE_BASE - FormTypePackage.FORM_TYPE__DOCUMENT_ACTION, null, null);
				if (newDocumentAction.eInternalContainer() == null) {
					msgs = newDocumentAction.eInverseAdd(this, EOPPOSITE_FEATURE_BASE - FormTypePackage.FORM_TYPE__DOCUMENT_ACTION, null, msgs);
				}
				if (msgs != null) msgs.dispatch();
				if (eNotificationRequired())
					eNotify(new ENotificationImpl(this, Notification.RESOLVE, FormTypePackage.FORM_TYPE__DOCUMENT_ACTION, oldDocumentAction, documentAction));
			}
		}
		return documentAction;
	}

	public DocumentActionType basicGetDocumentAction() {
		return documentAction;
	}

	/**
	 * Field swap with a queued notification; called by setDocumentAction and by eInverseRemove
	 * when the action moves to another container.
	 */
	public NotificationChain basicSetDocumentAction(DocumentActionType newDocumentAction, NotificationChain msgs) {
		DocumentActionType oldDocumentAction = documentAction;
		documentAction = newDocumentAction;
		if (eNotificationRequired()) {
			ENotificationImpl notification = new ENotificationImpl(this, Notification.SET, FormTypePackage.FORM_TYPE__DOCUMENT_ACTION, oldDocumentAction, newDocumentAction);
			if (msgs == null) msgs = notification; else msgs.add(notification);
		}
		return msgs;
	}

	/**
	 * Replaces the document action in three steps, detach old, attach new, swap field, then
	 * dispatches. Attaching an action currently held as the email action of this form type moves
	 * it here and clears the email action.
	 */
	public void setDocumentAction(DocumentActionType newDocumentAction) {
		if (newDocumentAction != documentAction) {
			NotificationChain msgs = null;
			if (documentAction != null)
				msgs = ((InternalEObject)documentAction).eInverseRemove(this, EOPPOSITE_FEATURE_BASE - FormTypePackage.FORM_TYPE__DOCUMENT_ACTION, null, msgs);
			if (newDocumentAction != null)
				msgs = ((InternalEObject)newDocumentAction).eInverseAdd(this, EOPPOSITE_FEATURE_BASE - FormTypePackage.FORM_TYPE__DOCUMENT_ACTION, null, msgs);
			msgs = basicSetDocumentAction(newDocumentAction, msgs);
			if (msgs != null) msgs.dispatch();
		}
		else if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, FormTypePackage.FORM_TYPE__DOCUMENT_ACTION, newDocumentAction, newDocumentAction));
	}

	/**
	 * Contained URI action, resolved from a proxy on first read and adopted only when it has no
	 * container yet.
	 */
	public URIActionType getUriAction() {
		if (uriAction != null && uriAction.eIsProxy()) {
			InternalEObject oldUriAction = (InternalEObject)uriAction;
			uriAction = (URIActionType)eResolveProxy(oldUriAction);
			if (uriAction != oldUriAction) {
				InternalEObject newUriAction = (InternalEObject)uriAction;
				NotificationChain msgs = oldUriAction.eInverseRemove(this, EOPPOSITE_FEATURE_BASE - FormTypePackage.FORM_TYPE__URI_ACTION, null, null);
				if (newUriAction.eInternalContainer() == null) {
					msgs = newUriAction.eInverseAdd(this, EOPPOSITE_FEATURE_BASE - FormTypePackage.FORM_TYPE__URI_ACTION, null, msgs);
				}
				if (msgs != null) msgs.dispatch();
				if (eNotificationRequired())
					eNotify(new ENotificationImpl(this, Notification.RESOLVE, FormTypePackage.FORM_TYPE__URI_ACTION, oldUriAction, uriAction));
			}
		}
		return uriAction;
	}

	public URIActionType basicGetUriAction() {
		return uriAction;
	}

	/**
	 * Swaps the URI action field and queues a notification; link work is left to the caller.
	 */
	public NotificationChain basicSetUriAction(URIActionType newUriAction, NotificationChain msgs) {
		URIActionType oldUriAction = uriAction;
		uriAction = newUriAction;
		if (eNotificationRequired()) {
			ENotificationImpl notification = new ENotificationImpl(this, Notification.SET, FormTypePackage.FORM_TYPE__URI_ACTION, oldUriAction, newUriAction);
			if (msgs == null) msgs = notification; else msgs.add(notification);
		}
		return msgs;
	}

	/**
	 * Three-step replacement with a single dispatch; passing the current action only sends a touch
	 * notification.
	 */
	public void setUriAction(URIActionType newUriAction) {
		if (newUriAction != uriAction) {
			NotificationChain msgs = null;
			if (uriAction != null)
				msgs = ((InternalEObject)uriAction).eInverseRemove(this, EOPPOSITE_FEATURE_BASE - FormTypePackage.FORM_TYPE__URI_ACTION, null, msgs);
			if (newUriAction != null)
				msgs = ((InternalEObject)newUriAction).eInverseAdd(this, EOPPOSITE_FEATURE_BASE - FormTypePackage.FORM_TYPE__URI_ACTION, null, msgs);
			msgs = basicSetUriAction(newUriAction, msgs);
			if (msgs != null) msgs.dispatch();
		}
		else if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, FormTypePackage.FORM_TYPE__URI_ACTION, newUriAction, newUriAction));
	}

	/**
	 * Contained error action with the same proxy handling; maps to the error action feature of
	 * ActionTypeContainer.
	 */
	public ErrorActionType getErrorAction() {
		if (errorAction != null && errorAction.eIsProxy()) {
			InternalEObject oldErrorAction = (InternalEObject)errorAction;
			errorAction = (ErrorActionType)eResolveProxy(oldErrorAction);
			if (errorAction != oldErrorAction) {
				InternalEObject newErrorAction = (InternalEObject)errorAction;
				NotificationChain msgs = oldErrorAction.eInverseRemove(this, EOPPOSITE_FEATURE_BASE - FormTypePackage.FORM_TYPE__ERROR_ACTION, null, null);
				if (newErrorAction.eInternalContainer() == null) {
					msgs = newErrorAction.eInverseAdd(this, EOPPOSITE_FEATURE_BASE - FormTypePackage.FORM_TYPE__ERROR_ACTION, null, msgs);
				}
				if (msgs != null) msgs.dispatch();
				if (eNotificationRequired())
					eNotify(new ENotificationImpl(this, Notification.RESOLVE, FormTypePackage.FORM_TYPE__ERROR_ACTION, oldErrorAction, errorAction));
			}
		}
		return errorAction;
	}

	public ErrorActionType basicGetErrorAction() {
		return errorAction;
	}

	/**
	 * Field swap plus queued notification for the error action.
	 */
	public NotificationChain basicSetErrorAction(ErrorActionType newErrorAction, NotificationChain msgs) {
		ErrorActionType oldErrorAction = errorAction;
		errorAction = newErrorAction;
		if (eNotificationRequired()) {
			ENotificationImpl notification = new ENotificationImpl(this, Notification.SET, FormTypePackage.FORM_TYPE__ERROR_ACTION, oldErrorAction, newErrorAction);
			if (msgs == null) msgs = notification; else msgs.add(notification);
		}
		return msgs;
	}

	/**
	 * Detaches the previous error action from this container before attaching the new one; eUnset
	 * calls this with null.
	 */
	public void setErrorAction(ErrorActionType newErrorAction) {
		if (newErrorAction != errorAction) {
			NotificationChain msgs = null;
			if (errorAction != null)
				msgs = ((InternalEObject)errorAction).eInverseRemove(this, EOPPOSITE_FEATURE_BASE - FormTypePackage.FORM_TYPE__ERROR_ACTION, null, msgs);
			if (newErrorAction != null)
				msgs = ((InternalEObject)newErrorAction).eInverseAdd(this, EOPPOSITE_FEATURE_BASE - FormTypePackage.FORM_TYPE__ERROR_ACTION, null, msgs);
			msgs = basicSetErrorAction(newErrorAction, msgs);
			if (msgs != null) msgs.dispatch();
		}
		else if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, FormTypePackage.FORM_TYPE__ERROR_ACTION, newErrorAction, newErrorAction));
	}

	/**
	 * The style is a contained child, resolved from a proxy like the actions. getWidth and
	 * setWidth read and write its width string, so replacing the style changes what getWidth
	 * reports.
	 */
	public StyleType getStyle() {
		if (style != null && style.eIsProxy()) {
			InternalEObject oldStyle = (InternalEObject)style;
			style = (StyleType)eResolveProxy(oldStyle);
			if (style != oldStyle) {
				InternalEObject newStyle = (InternalEObject)style;
				NotificationChain msgs = oldStyle.eInverseRemove(this, EOPPOSITE_FEATURE_BASE - FormTypePackage.FORM_TYPE__STYLE, null, null);
				if (newStyle.eInternalContainer() == null) {
					msgs = newStyle.eInverseAdd(this, EOPPOSITE_FEATURE_BASE - FormTypePackage.FORM_TYPE__STYLE, null, msgs);
				}
				if (msgs != null) msgs.dispatch();
				if (eNotificationRequired())
					eNotify(new ENotificationImpl(this, Notification.RESOLVE, FormTypePackage.FORM_TYPE__STYLE, oldStyle, style));
			}
		}
		return style;
	}

	public StyleType basicGetStyle() {
		return style;
	}

	/**
	 * Field swap plus queued notification; setStyle and eInverseRemove handle the style's
	 * container link.
	 */
	public NotificationChain basicSetStyle(StyleType newStyle, NotificationChain msgs) {
		StyleType oldStyle = style;
		style = newStyle;
		if (eNotificationRequired()) {
			ENotificationImpl notification = new ENotificationImpl(this, Notification.SET, FormTypePackage.FORM_TYPE__STYLE, oldStyle, newStyle);
			if (msgs == null) msgs = notification; else msgs.add(notification);
		}
		return msgs;
	}

	/**
	 * Replacing the style does not touch the width field. If the field holds a preset, the next
	 * getWidth recomputes it from the new style's string; if it holds custom, it stays custom.
	 */
	public void setStyle(StyleType newStyle) {
		if (newStyle != style) {
			NotificationChain msgs = null;
			if (style != null)
				msgs = ((InternalEObject)style).eInverseRemove(this, EOPPOSITE_FEATURE_BASE - FormTypePackage.FORM_TYPE__STYLE, null, msgs);
			if (newStyle != null)
				msgs = ((InternalEObject)newStyle).eInverseAdd(this, EOPPOSITE_FEATURE_BASE - FormTypePackage.FORM_TYPE__STYLE, null, msgs);
			msgs = basicSetStyle(newStyle, msgs);
			if (msgs != null) msgs.dispatch();
		}
		else if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, FormTypePackage.FORM_TYPE__STYLE, newStyle, newStyle));
	}

	/**
	 * Jackson leaves this property out when serializing. The schema is a plain cross reference: a
	 * proxy is resolved on read with a RESOLVE notification and no inverse link work.
	 */
	@JsonIgnore
	public XSDSchema getCustomTypes() {
		if (customTypes != null && customTypes.eIsProxy()) {
			InternalEObject oldCustomTypes = (InternalEObject)customTypes;
			customTypes = (XSDSchema)eResolveProxy(oldCustomTypes);
			if (customTypes != oldCustomTypes) {
				if (eNotificationRequired())
					eNotify(new ENotificationImpl(this, Notification.RESOLVE, FormTypePackage.FORM_TYPE__CUSTOM_TYPES, oldCustomTypes, customTypes));
			}
		}
		return customTypes;
	}

	/**
	 * Returns the schema field without resolving, possibly a proxy.
	 */
	public XSDSchema basicGetCustomTypes() {
		return customTypes;
	}

	/**
	 * Marks the reference as explicitly set even for null, so setCustomTypes(null) makes eIsSet
	 * true and toString unaffected, while unsetCustomTypes makes it false. The notification's last
	 * argument is true only when this call turns an unset reference into a set one.
	 */
	public void setCustomTypes(XSDSchema newCustomTypes) {
		XSDSchema oldCustomTypes = customTypes;
		customTypes = newCustomTypes;
		boolean oldCustomTypesESet = customTypesESet;
		customTypesESet = true;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, FormTypePackage.FORM_TYPE__CUSTOM_TYPES, oldCustomTypes, customTypes, !oldCustomTypesESet));
	}

	/**
	 * Clears both the schema and the set flag, sending UNSET with whether it had been set before;
	 * eUnset for the custom types routes here.
	 */
	public void unsetCustomTypes() {
		XSDSchema oldCustomTypes = customTypes;
		boolean oldCustomTypesESet = customTypesESet;
		customTypes = null;
		customTypesESet = false;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.UNSET, FormTypePackage.FORM_TYPE__CUSTOM_TYPES, oldCustomTypes, null, oldCustomTypesESet));
	}

	/**
	 * Reflects only the explicit-set flag, not whether a schema is present.
	 */
	public boolean isSetCustomTypes() {
		return customTypesESet;
	}

	public boolean isSaveDocuments() {
		return saveDocuments;
	}

	/**
	 * The default is true, and the set flag is raised on every call, so setSaveDocuments(true)
	 * makes eIsSet true although the value did not change. toString prints <unset> until the first
	 * call.
	 */
	public void setSaveDocuments(boolean newSaveDocuments) {
		boolean oldSaveDocuments = saveDocuments;
		saveDocuments = newSaveDocuments;
		boolean oldSaveDocumentsESet = saveDocumentsESet;
		saveDocumentsESet = true;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, FormTypePackage.FORM_TYPE__SAVE_DOCUMENTS, oldSaveDocuments, saveDocuments, !oldSaveDocumentsESet));
	}

	/**
	 * Restores true and clears the flag, so toString prints <unset> again and eIsSet returns
	 * false.
	 */
	public void unsetSaveDocuments() {
		boolean oldSaveDocuments = saveDocuments;
		boolean oldSaveDocumentsESet = saveDocumentsESet;
		saveDocuments = SAVE_DOCUMENTS_EDEFAULT;
		saveDocumentsESet = false;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.UNSET, FormTypePackage.FORM_TYPE__SAVE_DOCUMENTS, oldSaveDocuments, SAVE_DOCUMENTS_EDEFAULT, oldSaveDocumentsESet));
	}

	/**
	 * Answers from the flag alone; eIsSet for save documents delegates here.
	 */
	public boolean isSetSaveDocuments() {
		return saveDocumentsESet;
	}

	public int getDocVersion() {
		return docVersion;
	}

	/**
	 * Int attribute with an explicit-set flag: setDocVersion(0) counts as set although 0 is the
	 * default, and a reflective set must pass an Integer.
	 */
	public void setDocVersion(int newDocVersion) {
		int oldDocVersion = docVersion;
		docVersion = newDocVersion;
		boolean oldDocVersionESet = docVersionESet;
		docVersionESet = true;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, FormTypePackage.FORM_TYPE__DOC_VERSION, oldDocVersion, docVersion, !oldDocVersionESet));
	}

	/**
	 * Restores 0 and clears the flag; the UNSET notification says whether a value had been set.
	 */
	public void unsetDocVersion() {
		int oldDocVersion = docVersion;
		boolean oldDocVersionESet = docVersionESet;
		docVersion = DOC_VERSION_EDEFAULT;
		docVersionESet = false;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.UNSET, FormTypePackage.FORM_TYPE__DOC_VERSION, oldDocVersion, DOC_VERSION_EDEFAULT, oldDocVersionESet));
	}

	/**
	 * Flag-only check used by eIsSet and by toString's <unset> rendering.
	 */
	public boolean isSetDocVersion() {
		return docVersionESet;
	}

	/**
	 * Contained list with an opposite, created on first access; eInverseAdd and eInverseRemove
	 * forward this feature to basicAdd and basicRemove on it.
	 */
	public List<DocumentBindingType> getDocumentBindingType() {
		if (documentBindingType == null) {
			documentBindingType = new EObjectContainmentWithInverseEList.Resolving<DocumentBindingType>(DocumentBindingType.class, this, 41, 19);
		}
		return documentBindingType;
	}

	/**
	 * Jackson treats this as the back side of a managed reference and leaves it out when
	 * serializing, which keeps the wrapper to form type cycle out of the output. A proxy wrapper
	 * is resolved and cached here with a RESOLVE notification but no inverse link work.
	 */
	@JsonBackReference
	public FormTypeWrapper getWrapper() {
		if (wrapper != null && wrapper.eIsProxy()) {
			InternalEObject oldWrapper = (InternalEObject)wrapper;
			wrapper = (FormTypeWrapper)eResolveProxy(oldWrapper);
			if (wrapper != oldWrapper) {
				if (eNotificationRequired())
					eNotify(new ENotificationImpl(this, Notification.RESOLVE, FormTypePackage.FORM_TYPE__WRAPPER, oldWrapper, wrapper));
			}
		}
		return wrapper;
	}

	public FormTypeWrapper basicGetWrapper() {
		return wrapper;
	}

	/**
	 * Swaps only this side and queues the notification; eInverseAdd and eInverseRemove call it
	 * when the wrapper changes its own form type link.
	 */
	public NotificationChain basicSetWrapper(FormTypeWrapper newWrapper, NotificationChain msgs) {
		FormTypeWrapper oldWrapper = wrapper;
		wrapper = newWrapper;
		if (eNotificationRequired()) {
			ENotificationImpl notification = new ENotificationImpl(this, Notification.SET, FormTypePackage.FORM_TYPE__WRAPPER, oldWrapper, newWrapper);
			if (msgs == null) msgs = notification; else msgs.add(notification);
		}
		return msgs;
	}

	/**
	 * Keeps both ends in step: the old wrapper is told to drop its form type link, the new wrapper
	 * is told to point at this form type, then this field changes and all notifications go out
	 * together. Since isPublic looks at the wrapper's container, changing the wrapper can change
	 * the visibility it reports.
	 */
	public void setWrapper(FormTypeWrapper newWrapper) {
		if (newWrapper != wrapper) {
			NotificationChain msgs = null;
			// The explicit opposite feature and class are passed, so the wrapper's own form type
			// feature is updated rather than a container link.
			if (wrapper != null)
				msgs = ((InternalEObject)wrapper).eInverseRemove(this, StoragePackage.FORM_TYPE_WRAPPER__FORM_TYPE, FormTypeWrapper.class, msgs);
			if (newWrapper != null)
				msgs = ((InternalEObject)newWrapper).eInverseAdd(this, StoragePackage.FORM_TYPE_WRAPPER__FORM_TYPE, FormTypeWrapper.class, msgs);
			msgs = basicSetWrapper(newWrapper, msgs);
			if (msgs != null) msgs.dispatch();
		}
		else if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, FormTypePackage.FORM_TYPE__WRAPPER, newWrapper, newWrapper));
	}

	/**
	 * Plain cross reference: resolves a proxy theme on read, with a RESOLVE notification, and does
	 * no inverse work.
	 */
	public Theme getTheme() {
		if (theme != null && theme.eIsProxy()) {
			InternalEObject oldTheme = (InternalEObject)theme;
			theme = (Theme)eResolveProxy(oldTheme);
			if (theme != oldTheme) {
				if (eNotificationRequired())
					eNotify(new ENotificationImpl(this, Notification.RESOLVE, FormTypePackage.FORM_TYPE__THEME, oldTheme, theme));
			}
		}
		return theme;
	}

	public Theme basicGetTheme() {
		return theme;
	}

	/**
	 * No identity check and no link work; setting the same theme still notifies.
	 */
	public void setTheme(Theme newTheme) {
		Theme oldTheme = theme;
		theme = newTheme;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, FormTypePackage.FORM_TYPE__THEME, oldTheme, theme));
	}

	public boolean isVertical() {
		return vertical;
	}

	/**
	 * Boolean defaulting to true, so eIsSet is true only while it is false.
	 */
	public void setVertical(boolean newVertical) {
		boolean oldVertical = vertical;
		vertical = newVertical;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, FormTypePackage.FORM_TYPE__VERTICAL, oldVertical, vertical));
	}

	// Derives the preset width from the style's width; anything else is custom.
	public FormWidth getWidth() {
		// Reading the width can create and attach a new StyleType through setStyle, which sends
		// notifications and makes eIsSet for the style true; eGet on the width feature goes
		// through here too.
		if(getStyle() == null) {
			setStyle(FormTypeFactory.eINSTANCE.createStyleType());
		}
		// A style without a width gets 600px written into it, the same string the regular preset
		// maps to below, so a form type with a fresh style reads as regular.
		if(getStyle().getWidth() == null) {
			getStyle().setWidth("600px");
		}

		// Once the field holds custom it stays custom whatever the style string says; only
		// setWidth moves it back to a preset.
		if(width == FormWidth.CUSTOM_LITERAL)
			return FormWidth.CUSTOM_LITERAL;

		// Exact string match: 450px maps to thin, while 450 px or 450PX fall through to custom.
		if("450px".equals(getStyle().getWidth())) {
			// The getter writes the field directly without notifying, so listeners are not told
			// when the width is recomputed from the style.
			width = FormWidth.THIN_LITERAL;
			return width;
		} else if("600px".equals(getStyle().getWidth())) {
			width = FormWidth.REGULAR_LITERAL;
			return width;
		} else if("800px".equals(getStyle().getWidth())) {
			width = FormWidth.WIDE_LITERAL;
			return width;
		}

		// Any other string, for example 700px, makes the field custom; later reads then keep
		// returning custom even if the style string is edited back to 600px.
		width = FormWidth.CUSTOM_LITERAL;
		return width;
	}

	/**
	 * Sets the field, notifies, then writes a matching pixel string into the style so that
	 * getWidth reads the same preset back.
	 */
	public void setWidth(FormWidth newWidth) {
		// Null becomes the regular default rather than being stored.
		if(newWidth == null)
			newWidth = WIDTH_EDEFAULT;
		FormWidth oldWidth = width;
		width = newWidth;
		// The width notification goes out before the style is touched, so a listener reacting to
		// it still sees the previous style width.
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, FormTypePackage.FORM_TYPE__WIDTH, oldWidth, width));

		// Creates a style when none exists and seeds it with 600px, so a width whose value the
		// switch below skips still ends with a 600px style string.
		if(getStyle() == null) {
			setStyle(FormTypeFactory.eINSTANCE.createStyleType());
			getStyle().setWidth("600px");
		}

		// Switches on the enum's integer value: 0, 1 and 2 write 600px, 450px and 800px, the three
		// strings getWidth recognises; any other value leaves the style string as it was.
		switch(newWidth.getValue()) {
		case 0:
			getStyle().setWidth("600px");
			break;
		case 1:
			getStyle().setWidth("450px");
			break;
		case 2:
			getStyle().setWidth("800px");
			break;
		}
	}

	public boolean isPrintable() {
		return printable;
	}

	/**
	 * Boolean defaulting to true; eIsSet and eUnset both work against that default.
	 */
	public void setPrintable(boolean newPrintable) {
		boolean oldPrintable = printable;
		printable = newPrintable;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, FormTypePackage.FORM_TYPE__PRINTABLE, oldPrintable, printable));
	}

	public boolean isShowPoweredBy() {
		return showPoweredBy;
	}

	/**
	 * Boolean defaulting to true, so storing false is what makes eIsSet report it.
	 */
	public void setShowPoweredBy(boolean newShowPoweredBy) {
		boolean oldShowPoweredBy = showPoweredBy;
		showPoweredBy = newShowPoweredBy;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, FormTypePackage.FORM_TYPE__SHOW_POWERED_BY, oldShowPoweredBy, showPoweredBy));
	}

	/**
	 * Plain cross reference to a control: a proxy is resolved and cached on read, and no container
	 * or back link is changed, so the control stays wherever its own container holds it.
	 */
	public ControlType getReplyToControlType() {
		if (replyToControlType != null && replyToControlType.eIsProxy()) {
			InternalEObject oldReplyToControlType = (InternalEObject)replyToControlType;
			replyToControlType = (ControlType)eResolveProxy(oldReplyToControlType);
			if (replyToControlType != oldReplyToControlType) {
				if (eNotificationRequired())
					eNotify(new ENotificationImpl(this, Notification.RESOLVE, FormTypePackage.FORM_TYPE__REPLY_TO_CONTROL_TYPE, oldReplyToControlType, replyToControlType));
			}
		}
		return replyToControlType;
	}

	public ControlType basicGetReplyToControlType() {
		return replyToControlType;
	}

	/**
	 * No identity check; the same control set again still notifies, and eUnset stores null here.
	 */
	public void setReplyToControlType(ControlType newReplyToControlType) {
		ControlType oldReplyToControlType = replyToControlType;
		replyToControlType = newReplyToControlType;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, FormTypePackage.FORM_TYPE__REPLY_TO_CONTROL_TYPE, oldReplyToControlType, replyToControlType));
	}

	public boolean isAutoRespond() {
		return autoRespond;
	}

	/**
	 * Boolean defaulting to true; eIsSet is true only while it is false.
	 */
	public void setAutoRespond(boolean newAutoRespond) {
		boolean oldAutoRespond = autoRespond;
		autoRespond = newAutoRespond;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, FormTypePackage.FORM_TYPE__AUTO_RESPOND, oldAutoRespond, autoRespond));
	}

	public boolean isShowSaveSwitch() {
		return showSaveSwitch;
	}

	/**
	 * Boolean defaulting to false.
	 */
	public void setShowSaveSwitch(boolean newShowSaveSwitch) {
		boolean oldShowSaveSwitch = showSaveSwitch;
		showSaveSwitch = newShowSaveSwitch;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, FormTypePackage.FORM_TYPE__SHOW_SAVE_SWITCH, oldShowSaveSwitch, showSaveSwitch));
	}

	public boolean isChallengeRequired() {
		return challengeRequired;
	}

	/**
	 * Boolean defaulting to false; eIsSet is true only while it is true.
	 */
	public void setChallengeRequired(boolean newChallengeRequired) {
		boolean oldChallengeRequired = challengeRequired;
		challengeRequired = newChallengeRequired;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, FormTypePackage.FORM_TYPE__CHALLENGE_REQUIRED, oldChallengeRequired, challengeRequired));
	}

	public boolean isSavePdf() {
		return savePdf;
	}

	/**
	 * Boolean defaulting to false; the related file name is held separately in savePdfName, and
	 * nothing here links the two.
	 */
	public void setSavePdf(boolean newSavePdf) {
		boolean oldSavePdf = savePdf;
		savePdf = newSavePdf;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, FormTypePackage.FORM_TYPE__SAVE_PDF, oldSavePdf, savePdf));
	}

	public String getTaskTemplate() {
		return taskTemplate;
	}

	/**
	 * Nullable string; null is the default and empty strings count as set.
	 */
	public void setTaskTemplate(String newTaskTemplate) {
		String oldTaskTemplate = taskTemplate;
		taskTemplate = newTaskTemplate;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, FormTypePackage.FORM_TYPE__TASK_TEMPLATE, oldTaskTemplate, taskTemplate));
	}

	public boolean isShowAuth() {
		return showAuth;
	}

	/**
	 * Boolean defaulting to false.
	 */
	public void setShowAuth(boolean newShowAuth) {
		boolean oldShowAuth = showAuth;
		showAuth = newShowAuth;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, FormTypePackage.FORM_TYPE__SHOW_AUTH, oldShowAuth, showAuth));
	}

	public boolean isShowInTaskList() {
		return showInTaskList;
	}

	/**
	 * Boolean defaulting to true, so eUnset sets it back to true.
	 */
	public void setShowInTaskList(boolean newShowInTaskList) {
		boolean oldShowInTaskList = showInTaskList;
		showInTaskList = newShowInTaskList;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, FormTypePackage.FORM_TYPE__SHOW_IN_TASK_LIST, oldShowInTaskList, showInTaskList));
	}

	public SnapshotFormat getSaveSnapshot() {
		return saveSnapshot;
	}

	/**
	 * Null becomes SnapshotFormat.NONE, so the field stays non-null and eIsSet compares it to NONE
	 * by identity.
	 */
	public void setSaveSnapshot(SnapshotFormat newSaveSnapshot) {
		SnapshotFormat oldSaveSnapshot = saveSnapshot;
		saveSnapshot = newSaveSnapshot == null ? SAVE_SNAPSHOT_EDEFAULT : newSaveSnapshot;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, FormTypePackage.FORM_TYPE__SAVE_SNAPSHOT, oldSaveSnapshot, saveSnapshot));
	}

	public String getTrackingId() {
		return trackingId;
	}

	/**
	 * Nullable string with default null.
	 */
	public void setTrackingId(String newTrackingId) {
		String oldTrackingId = trackingId;
		trackingId = newTrackingId;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, FormTypePackage.FORM_TYPE__TRACKING_ID, oldTrackingId, trackingId));
	}

	public boolean isReadOnly() {
		return readOnly;
	}

	/**
	 * Boolean defaulting to false.
	 */
	public void setReadOnly(boolean newReadOnly) {
		boolean oldReadOnly = readOnly;
		readOnly = newReadOnly;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, FormTypePackage.FORM_TYPE__READ_ONLY, oldReadOnly, readOnly));
	}

	public String getTrackingUrl() {
		return trackingUrl;
	}

	/**
	 * Nullable string stored as given; nothing here checks it is a well-formed URL.
	 */
	public void setTrackingUrl(String newTrackingUrl) {
		String oldTrackingUrl = trackingUrl;
		trackingUrl = newTrackingUrl;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, FormTypePackage.FORM_TYPE__TRACKING_URL, oldTrackingUrl, trackingUrl));
	}

	/**
	 * Contained phone layout root, resolved from a proxy and adopted only when it has no container
	 * yet; it is independent of the main root group and the tablet root.
	 */
	public GroupControlType getPhoneRootControlType() {
		if (phoneRootControlType != null && phoneRootControlType.eIsProxy()) {
			InternalEObject oldPhoneRootControlType = (InternalEObject)phoneRootControlType;
			phoneRootControlType = (GroupControlType)eResolveProxy(oldPhoneRootControlType);
			if (phoneRootControlType != oldPhoneRootControlType) {
				InternalEObject newPhoneRootControlType = (InternalEObject)phoneRootControlType;
				NotificationChain msgs = oldPhoneRootControlType.eInverseRemove(this, EOPPOSITE_FEATURE_BASE - FormTypePackage.FORM_TYPE__PHONE_ROOT_CONTROL_TYPE, null, null);
				if (newPhoneRootControlType.eInternalContainer() == null) {
					msgs = newPhoneRootControlType.eInverseAdd(this, EOPPOSITE_FEATURE_BASE - FormTypePackage.FORM_TYPE__PHONE_ROOT_CONTROL_TYPE, null, msgs);
				}
				if (msgs != null) msgs.dispatch();
				if (eNotificationRequired())
					eNotify(new ENotificationImpl(this, Notification.RESOLVE, FormTypePackage.FORM_TYPE__PHONE_ROOT_CONTROL_TYPE, oldPhoneRootControlType, phoneRootControlType));
			}
		}
		return phoneRootControlType;
	}

	public GroupControlType basicGetPhoneRootControlType() {
		return phoneRootControlType;
	}

	/**
	 * Field swap with a queued notification; link work is done by the caller.
	 */
	public NotificationChain basicSetPhoneRootControlType(GroupControlType newPhoneRootControlType, NotificationChain msgs) {
		GroupControlType oldPhoneRootControlType = phoneRootControlType;
		phoneRootControlType = newPhoneRootControlType;
		if (eNotificationRequired()) {
			ENotificationImpl notification = new ENotificationImpl(this, Notification.SET, FormTypePackage.FORM_TYPE__PHONE_ROOT_CONTROL_TYPE, oldPhoneRootControlType, newPhoneRootControlType);
			if (msgs == null) msgs = notification; else msgs.add(notification);
		}
		return msgs;
	}

	/**
	 * Detaches the previous phone root, attaches the new one, then dispatches. Passing the main
	 * root group here moves it out of the root slot, because a contained object has only one
	 * container feature.
	 */
	public void setPhoneRootControlType(GroupControlType newPhoneRootControlType) {
		if (newPhoneRootControlType != phoneRootControlType) {
			NotificationChain msgs = null;
			if (phoneRootControlType != null)
				msgs = ((InternalEObject)phoneRootControlType).eInverseRemove(this, EOPPOSITE_FEATURE_BASE - FormTypePackage.FORM_TYPE__PHONE_ROOT_CONTROL_TYPE, null, msgs);
			if (newPhoneRootControlType != null)
				msgs = ((InternalEObject)newPhoneRootControlType).eInverseAdd(this, EOPPOSITE_FEATURE_BASE - FormTypePackage.FORM_TYPE__PHONE_ROOT_CONTROL_TYPE, null, msgs);
			msgs = basicSetPhoneRootControlType(newPhoneRootControlType, msgs);
			if (msgs != null) msgs.dispatch();
		}
		else if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, FormTypePackage.FORM_TYPE__PHONE_ROOT_CONTROL_TYPE, newPhoneRootControlType, newPhoneRootControlType));
	}

	/**
	 * Contained tablet layout root with the same proxy handling as the phone root.
	 */
	public GroupControlType getTabletRootControlType() {
		if (tabletRootControlType != null && tabletRootControlType.eIsProxy()) {
			InternalEObject oldTabletRootControlType = (InternalEObject)tabletRootControlType;
			tabletRootControlType = (GroupControlType)eResolveProxy(oldTabletRootControlType);
			if (tabletRootControlType != oldTabletRootControlType) {
				InternalEObject newTabletRootControlType = (InternalEObject)tabletRootControlType;
				NotificationChain msgs = oldTabletRootControlType.eInverseRemove(this, EOPPOSITE_FEATURE_BASE - FormTypePackage.FORM_TYPE__TABLET_ROOT_CONTROL_TYPE, null, null);
				if (newTabletRootControlType.eInternalContainer() == null) {
					msgs = newTabletRootControlType.eInverseAdd(this, EOPPOSITE_FEATURE_BASE - FormTypePackage.FORM_TYPE__TABLET_ROOT_CONTROL_TYPE, null, msgs);
				}
				if (msgs != null) msgs.dispatch();
				if (eNotificationRequired())
					eNotify(new ENotificationImpl(this, Notification.RESOLVE, FormTypePackage.FORM_TYPE__TABLET_ROOT_CONTROL_TYPE, oldTabletRootControlType, tabletRootControlType));
			}
		}
		return tabletRootControlType;
	}

	public GroupControlType basicGetTabletRootControlType() {
		return tabletRootControlType;
	}

	/**
	 * Swaps the tablet root field and queues the notification.
	 */
	public NotificationChain basicSetTabletRootControlType(GroupControlType newTabletRootControlType, NotificationChain msgs) {
		GroupControlType oldTabletRootControlType = tabletRootControlType;
		tabletRootControlType = newTabletRootControlType;
		if (eNotificationRequired()) {
			ENotificationImpl notification = new ENotificationImpl(this, Notification.SET, FormTypePackage.FORM_TYPE__TABLET_ROOT_CONTROL_TYPE, oldTabletRootControlType, newTabletRootControlType);
			if (msgs == null) msgs = notification; else msgs.add(notification);
		}
		return msgs;
	}

	/**
	 * Three-step replacement; the same one-container rule means a group taken from another slot of
	 * this form type leaves that slot empty.
	 */
	public void setTabletRootControlType(GroupControlType newTabletRootControlType) {
		if (newTabletRootControlType != tabletRootControlType) {
			NotificationChain msgs = null;
			if (tabletRootControlType != null)
				msgs = ((InternalEObject)tabletRootControlType).eInverseRemove(this, EOPPOSITE_FEATURE_BASE - FormTypePackage.FORM_TYPE__TABLET_ROOT_CONTROL_TYPE, null, msgs);
			if (newTabletRootControlType != null)
				msgs = ((InternalEObject)newTabletRootControlType).eInverseAdd(this, EOPPOSITE_FEATURE_BASE - FormTypePackage.FORM_TYPE__TABLET_ROOT_CONTROL_TYPE, null, msgs);
			msgs = basicSetTabletRootControlType(newTabletRootControlType, msgs);
			if (msgs != null) msgs.dispatch();
		}
		else if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, FormTypePackage.FORM_TYPE__TABLET_ROOT_CONTROL_TYPE, newTabletRootControlType, newTabletRootControlType));
	}

	public short getPositionInterval() {
		return positionInterval;
	}

	/**
	 * Short attribute defaulting to 0. A reflective set must pass a Short: an Integer such as 30
	 * fails the cast with ClassCastException.
	 */
	public void setPositionInterval(short newPositionInterval) {
		short oldPositionInterval = positionInterval;
		positionInterval = newPositionInterval;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, FormTypePackage.FORM_TYPE__POSITION_INTERVAL, oldPositionInterval, positionInterval));
	}

	public PositionPeriod getPositionPeriod() {
		return positionPeriod;
	}

	/**
	 * Null becomes PositionPeriod.NONE, the default, so the field is never null.
	 */
	public void setPositionPeriod(PositionPeriod newPositionPeriod) {
		PositionPeriod oldPositionPeriod = positionPeriod;
		positionPeriod = newPositionPeriod == null ? POSITION_PERIOD_EDEFAULT : newPositionPeriod;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, FormTypePackage.FORM_TYPE__POSITION_PERIOD, oldPositionPeriod, positionPeriod));
	}

	public short getPositionTimeout() {
		return positionTimeout;
	}

	/**
	 * Short defaulting to 5; eIsSet is true whenever the value is not 5, including 0, and eUnset
	 * restores 5.
	 */
	public void setPositionTimeout(short newPositionTimeout) {
		short oldPositionTimeout = positionTimeout;
		positionTimeout = newPositionTimeout;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, FormTypePackage.FORM_TYPE__POSITION_TIMEOUT, oldPositionTimeout, positionTimeout));
	}

	public boolean isPositionEnhanced() {
		return positionEnhanced;
	}

	/**
	 * Boolean defaulting to false.
	 */
	public void setPositionEnhanced(boolean newPositionEnhanced) {
		boolean oldPositionEnhanced = positionEnhanced;
		positionEnhanced = newPositionEnhanced;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, FormTypePackage.FORM_TYPE__POSITION_ENHANCED, oldPositionEnhanced, positionEnhanced));
	}

	public String getExtId() {
		return extId;
	}

	/**
	 * Nullable string with default null.
	 */
	public void setExtId(String newExtId) {
		String oldExtId = extId;
		extId = newExtId;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, FormTypePackage.FORM_TYPE__EXT_ID, oldExtId, extId));
	}

	/**
	 * Plain cross reference to another form type, which may be a proxy until read; no inverse or
	 * container work is done, so the referenced form type is unaffected.
	 */
	public FormType getLastPersistedFormType() {
		if (lastPersistedFormType != null && lastPersistedFormType.eIsProxy()) {
			InternalEObject oldLastPersistedFormType = (InternalEObject)lastPersistedFormType;
			lastPersistedFormType = (FormType)eResolveProxy(oldLastPersistedFormType);
			if (lastPersistedFormType != oldLastPersistedFormType) {
				if (eNotificationRequired())
					eNotify(new ENotificationImpl(this, Notification.RESOLVE, FormTypePackage.FORM_TYPE__LAST_PERSISTED_FORM_TYPE, oldLastPersistedFormType, lastPersistedFormType));
			}
		}
		return lastPersistedFormType;
	}

	public FormType basicGetLastPersistedFormType() {
		return lastPersistedFormType;
	}

	/**
	 * No identity check and no link work; eUnset stores null.
	 */
	public void setLastPersistedFormType(FormType newLastPersistedFormType) {
		FormType oldLastPersistedFormType = lastPersistedFormType;
		lastPersistedFormType = newLastPersistedFormType;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, FormTypePackage.FORM_TYPE__LAST_PERSISTED_FORM_TYPE, oldLastPersistedFormType, lastPersistedFormType));
	}

	public boolean isDecorated() {
		return decorated;
	}

	/**
	 * Boolean defaulting to true.
	 */
	public void setDecorated(boolean newDecorated) {
		boolean oldDecorated = decorated;
		decorated = newDecorated;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, FormTypePackage.FORM_TYPE__DECORATED, oldDecorated, decorated));
	}

	public boolean isUpgradeRequired() {
		return upgradeRequired;
	}

	/**
	 * Boolean defaulting to false.
	 */
	public void setUpgradeRequired(boolean newUpgradeRequired) {
		boolean oldUpgradeRequired = upgradeRequired;
		upgradeRequired = newUpgradeRequired;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, FormTypePackage.FORM_TYPE__UPGRADE_REQUIRED, oldUpgradeRequired, upgradeRequired));
	}

	public boolean isEnhancedAccessibility() {
		return enhancedAccessibility;
	}

	/**
	 * Boolean defaulting to false.
	 */
	public void setEnhancedAccessibility(boolean newEnhancedAccessibility) {
		boolean oldEnhancedAccessibility = enhancedAccessibility;
		enhancedAccessibility = newEnhancedAccessibility;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, FormTypePackage.FORM_TYPE__ENHANCED_ACCESSIBILITY, oldEnhancedAccessibility, enhancedAccessibility));
	}

	public String getSavePdfName() {
		return savePdfName;
	}

	/**
	 * Nullable string with default null.
	 */
	public void setSavePdfName(String newSavePdfName) {
		String oldSavePdfName = savePdfName;
		savePdfName = newSavePdfName;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, FormTypePackage.FORM_TYPE__SAVE_PDF_NAME, oldSavePdfName, savePdfName));
	}

	public boolean isSignaturePad() {
		return signaturePad;
	}

	/**
	 * Boolean defaulting to false.
	 */
	public void setSignaturePad(boolean newSignaturePad) {
		boolean oldSignaturePad = signaturePad;
		signaturePad = newSignaturePad;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, FormTypePackage.FORM_TYPE__SIGNATURE_PAD, oldSignaturePad, signaturePad));
	}

	/**
	 * Builds a new evaluator on every call and evaluates the pattern with this form type as the
	 * context object, returning the resulting list as the evaluator produced it.
	 */
	@SuppressWarnings("unchecked")
	public EList evaluatePath(String pattern) {
		EcoreXPathEvaluator ex = new EcoreXPathEvaluator();
		return ex.evaluate(pattern, this);
	}

	/**
	 * Called by the other end of a link when it starts pointing at this form type. Contained lists
	 * with an opposite take the object through basicAdd, which skips the inverse call back and so
	 * avoids a loop; single links swap the field through their basicSet methods. Unhandled IDs go
	 * to the superclass.
	 */
	@SuppressWarnings("unchecked")
	public NotificationChain eInverseAdd(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		switch (featureID) {
			case FormTypePackage.FORM_TYPE__OPERATIONS:
				// The double cast only changes the static type so basicAdd accepts an
				// InternalEObject.
				return ((InternalEList<InternalEObject>)(InternalEList<?>)getOperations()).basicAdd(otherEnd, msgs);
			case FormTypePackage.FORM_TYPE__DOCUMENT_TYPE_SET:
				// Before taking the new set, the current one, if any, is told to drop its link to
				// this object; both steps add to the same chain.
				if (documentTypeSet != null)
					msgs = ((InternalEObject)documentTypeSet).eInverseRemove(this, EOPPOSITE_FEATURE_BASE - FormTypePackage.FORM_TYPE__DOCUMENT_TYPE_SET, null, msgs);
				return basicSetDocumentTypeSet((DocumentTypeSet)otherEnd, msgs);
			case FormTypePackage.FORM_TYPE__RULE_TYPES:
				return ((InternalEList<InternalEObject>)(InternalEList<?>)getRuleTypes()).basicAdd(otherEnd, msgs);
			case FormTypePackage.FORM_TYPE__FORM_GENERATION_MAPPINGS:
				return ((InternalEList<InternalEObject>)(InternalEList<?>)getFormGenerationMappings()).basicAdd(otherEnd, msgs);
			case FormTypePackage.FORM_TYPE__DOCUMENT_BINDING_TYPE:
				return ((InternalEList<InternalEObject>)(InternalEList<?>)getDocumentBindingType()).basicAdd(otherEnd, msgs);
			// Detaches the current wrapper through its form type feature, then records the new
			// one, so a wrapper replaced from the other side ends without a dangling link here.
			case FormTypePackage.FORM_TYPE__WRAPPER:
				if (wrapper != null)
					msgs = ((InternalEObject)wrapper).eInverseRemove(this, StoragePackage.FORM_TYPE_WRAPPER__FORM_TYPE, FormTypeWrapper.class, msgs);
				return basicSetWrapper((FormTypeWrapper)otherEnd, msgs);
		}
		// Features not listed here, including the containers of this object, are handled by the
		// superclass.
		return super.eInverseAdd(otherEnd, featureID, msgs);
	}

	/**
	 * Called when a linked object leaves: contained lists drop it with basicRemove, single
	 * containment and linked references are set to null through basicSet, and the resulting
	 * notifications are added to the caller's chain.
	 */
	public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		switch (featureID) {
			case FormTypePackage.FORM_TYPE__OPERATIONS:
				return ((InternalEList<?>)getOperations()).basicRemove(otherEnd, msgs);
			// The set is cleared regardless of which object is passed, since there is only one.
			case FormTypePackage.FORM_TYPE__DOCUMENT_TYPE_SET:
				return basicSetDocumentTypeSet(null, msgs);
			case FormTypePackage.FORM_TYPE__RULE_TYPES:
				return ((InternalEList<?>)getRuleTypes()).basicRemove(otherEnd, msgs);
			// Reached when the root group is moved to another container; the field is nulled
			// without telling the group again.
			case FormTypePackage.FORM_TYPE__ROOT_CONTROL_TYPE:
				return basicSetRootControlType(null, msgs);
			case FormTypePackage.FORM_TYPE__DEFAULT_FORM:
				return basicSetDefaultForm(null, msgs);
			case FormTypePackage.FORM_TYPE__FORM_ACTION:
				return basicSetFormAction(null, msgs);
			case FormTypePackage.FORM_TYPE__EMAIL_ACTION:
				return basicSetEmailAction(null, msgs);
			case FormTypePackage.FORM_TYPE__CANCEL_ACTION:
				return basicSetCancelAction(null, msgs);
			// Covers assets moved to another container, even though additions to assets never come
			// through eInverseAdd.
			case FormTypePackage.FORM_TYPE__ASSETS:
				return ((InternalEList<?>)getAssets()).basicRemove(otherEnd, msgs);
			case FormTypePackage.FORM_TYPE__FORM_GENERATION_MAPPINGS:
				return ((InternalEList<?>)getFormGenerationMappings()).basicRemove(otherEnd, msgs);
			case FormTypePackage.FORM_TYPE__DOCUMENT_ACTION:
				return basicSetDocumentAction(null, msgs);
			case FormTypePackage.FORM_TYPE__URI_ACTION:
				return basicSetUriAction(null, msgs);
			case FormTypePackage.FORM_TYPE__ERROR_ACTION:
				return basicSetErrorAction(null, msgs);
			case FormTypePackage.FORM_TYPE__STYLE:
				return basicSetStyle(null, msgs);
			case FormTypePackage.FORM_TYPE__DOCUMENT_BINDING_TYPE:
				return ((InternalEList<?>)getDocumentBindingType()).basicRemove(otherEnd, msgs);
			case FormTypePackage.FORM_TYPE__WRAPPER:
				return basicSetWrapper(null, msgs);
			case FormTypePackage.FORM_TYPE__PHONE_ROOT_CONTROL_TYPE:
				return basicSetPhoneRootControlType(null, msgs);
			case FormTypePackage.FORM_TYPE__TABLET_ROOT_CONTROL_TYPE:
				return basicSetTabletRootControlType(null, msgs);
		}
		// Any other feature, such as plain cross references, is passed on unchanged.
		return super.eInverseRemove(otherEnd, featureID, msgs);
	}

	/**
	 * Reflective read by feature ID. For single references, resolve chooses between the resolving
	 * getter and the raw basicGet field; lists ignore the flag and return the live list, creating
	 * it if needed. coreType has no effect on any case handled here, and primitive values come
	 * back boxed.
	 */
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case FormTypePackage.FORM_TYPE__NAME:
				return getName();
			case FormTypePackage.FORM_TYPE__DESCRIPTION:
				return getDescription();
			case FormTypePackage.FORM_TYPE__OPERATIONS:
				return getOperations();
			case FormTypePackage.FORM_TYPE__PUBLIC:
				// Goes through isPublic, so a reflective read reports the flow's visibility when
				// one applies.
				return isPublic();
			case FormTypePackage.FORM_TYPE__SCOPE:
				return getScope();
			case FormTypePackage.FORM_TYPE__SSO_PROHIBITED:
				return isSso_prohibited();
			case FormTypePackage.FORM_TYPE__PRIVATE_SCOPE:
				return getPrivateScope();
			case FormTypePackage.FORM_TYPE__VERSION:
				return getVersion();
			case FormTypePackage.FORM_TYPE__OBVEFEN_VERSION:
				return getObvefenVersion();
			case FormTypePackage.FORM_TYPE__DOCUMENT_TYPE_SET:
				if (resolve) return getDocumentTypeSet();
				return basicGetDocumentTypeSet();
			case FormTypePackage.FORM_TYPE__BINDING_DOCUMENT_TYPES:
				return getBindingDocumentTypes();
			case FormTypePackage.FORM_TYPE__RULE_TYPES:
				return getRuleTypes();
			case FormTypePackage.FORM_TYPE__ROOT_CONTROL_TYPE:
				if (resolve) return getRootControlType();
				return basicGetRootControlType();
			case FormTypePackage.FORM_TYPE__DEFAULT_FORM:
				if (resolve) return getDefaultForm();
				return basicGetDefaultForm();
			case FormTypePackage.FORM_TYPE__STYLE:
				if (resolve) return getStyle();
				return basicGetStyle();
			case FormTypePackage.FORM_TYPE__CUSTOM_TYPES:
				if (resolve) return getCustomTypes();
				return basicGetCustomTypes();
			case FormTypePackage.FORM_TYPE__SAVE_DOCUMENTS:
				return isSaveDocuments();
			case FormTypePackage.FORM_TYPE__DOC_VERSION:
				return getDocVersion();
			case FormTypePackage.FORM_TYPE__ERROR_ACTION:
				if (resolve) return getErrorAction();
				return basicGetErrorAction();
			case FormTypePackage.FORM_TYPE__URI_ACTION:
				if (resolve) return getUriAction();
				return basicGetUriAction();
			case FormTypePackage.FORM_TYPE__DOCUMENT_ACTION:
				if (resolve) return getDocumentAction();
				return basicGetDocumentAction();
			case FormTypePackage.FORM_TYPE__FORM_ACTION:
				if (resolve) return getFormAction();
				return basicGetFormAction();
			case FormTypePackage.FORM_TYPE__EMAIL_ACTION:
				if (resolve) return getEmailAction();
				return basicGetEmailAction();
			case FormTypePackage.FORM_TYPE__CANCEL_ACTION:
				if (resolve) return getCancelAction();
				return basicGetCancelAction();
			case FormTypePackage.FORM_TYPE__ROLE:
				return getRole();
			case FormTypePackage.FORM_TYPE__USER:
				return getUser();
			case FormTypePackage.FORM_TYPE__DYNAMIC_ROLE:
				return getDynamicRole();
			case FormTypePackage.FORM_TYPE__EMAIL:
				return getEmail();
			case FormTypePackage.FORM_TYPE__ID:
				return getId();
			case FormTypePackage.FORM_TYPE__ASSETS:
				return getAssets();
			case FormTypePackage.FORM_TYPE__ERR_CODE:
				return getErrCode();
			case FormTypePackage.FORM_TYPE__LOAD_ERROR:
				return getLoadError();
			case FormTypePackage.FORM_TYPE__LOAD_ERROR_DETAIL:
				return getLoadErrorDetail();
			case FormTypePackage.FORM_TYPE__PROPERTY_VALIDATION_ERROR:
				return isPropertyValidationError();
			case FormTypePackage.FORM_TYPE__KEY_IDS:
				return getKeyIds();
			case FormTypePackage.FORM_TYPE__SAVE_IDS:
				return getSaveIds();
			case FormTypePackage.FORM_TYPE__SUMMARY_IDS:
				return getSummaryIds();
			case FormTypePackage.FORM_TYPE__DEPLOY_STATE:
				return getDeployState();
			case FormTypePackage.FORM_TYPE__ACL:
				if (resolve) return getAcl();
				return basicGetAcl();
			case FormTypePackage.FORM_TYPE__THUMBNAIL:
				return getThumbnail();
			case FormTypePackage.FORM_TYPE__FORM_GENERATION_MAPPINGS:
				return getFormGenerationMappings();
			case FormTypePackage.FORM_TYPE__DOCUMENT_BINDING_TYPE:
				return getDocumentBindingType();
			case FormTypePackage.FORM_TYPE__WRAPPER:
				if (resolve) return getWrapper();
				return basicGetWrapper();
			case FormTypePackage.FORM_TYPE__THEME:
				if (resolve) return getTheme();
				return basicGetTheme();
			case FormTypePackage.FORM_TYPE__VERTICAL:
				return isVertical();
			case FormTypePackage.FORM_TYPE__WIDTH:
				// Goes through getWidth, so a reflective read can create a style and recompute the
				// width field.
				return getWidth();
			case FormTypePackage.FORM_TYPE__PRINTABLE:
				return isPrintable();
			case FormTypePackage.FORM_TYPE__SHOW_POWERED_BY:
				return isShowPoweredBy();
			case FormTypePackage.FORM_TYPE__REPLY_TO_CONTROL_TYPE:
				if (resolve) return getReplyToControlType();
				return basicGetReplyToControlType();
			case FormTypePackage.FORM_TYPE__AUTO_RESPOND:
				return isAutoRespond();
			case FormTypePackage.FORM_TYPE__SHOW_SAVE_SWITCH:
				return isShowSaveSwitch();
			case FormTypePackage.FORM_TYPE__CHALLENGE_REQUIRED:
				return isChallengeRequired();
			case FormTypePackage.FORM_TYPE__SAVE_PDF:
				return isSavePdf();
			case FormTypePackage.FORM_TYPE__TASK_TEMPLATE:
				return getTaskTemplate();
			case FormTypePackage.FORM_TYPE__SHOW_AUTH:
				return isShowAuth();
			case FormTypePackage.FORM_TYPE__SHOW_IN_TASK_LIST:
				return isShowInTaskList();
			case FormTypePackage.FORM_TYPE__SAVE_SNAPSHOT:
				return getSaveSnapshot();
			case FormTypePackage.FORM_TYPE__TRACKING_ID:
				return getTrackingId();
			case FormTypePackage.FORM_TYPE__READ_ONLY:
				return isReadOnly();
			case FormTypePackage.FORM_TYPE__TRACKING_URL:
				return getTrackingUrl();
			case FormTypePackage.FORM_TYPE__PHONE_ROOT_CONTROL_TYPE:
				if (resolve) return getPhoneRootControlType();
				return basicGetPhoneRootControlType();
			case FormTypePackage.FORM_TYPE__TABLET_ROOT_CONTROL_TYPE:
				if (resolve) return getTabletRootControlType();
				return basicGetTabletRootControlType();
			case FormTypePackage.FORM_TYPE__POSITION_INTERVAL:
				return getPositionInterval();
			case FormTypePackage.FORM_TYPE__POSITION_PERIOD:
				return getPositionPeriod();
			case FormTypePackage.FORM_TYPE__POSITION_TIMEOUT:
				return getPositionTimeout();
			case FormTypePackage.FORM_TYPE__POSITION_ENHANCED:
				return isPositionEnhanced();
			case FormTypePackage.FORM_TYPE__EXT_ID:
				return getExtId();
			case FormTypePackage.FORM_TYPE__LAST_PERSISTED_FORM_TYPE:
				if (resolve) return getLastPersistedFormType();
				return basicGetLastPersistedFormType();
			case FormTypePackage.FORM_TYPE__DECORATED:
				return isDecorated();
			case FormTypePackage.FORM_TYPE__UPGRADE_REQUIRED:
				return isUpgradeRequired();
			case FormTypePackage.FORM_TYPE__ENHANCED_ACCESSIBILITY:
				return isEnhancedAccessibility();
			case FormTypePackage.FORM_TYPE__SAVE_PDF_NAME:
				return getSavePdfName();
			case FormTypePackage.FORM_TYPE__SIGNATURE_PAD:
				return isSignaturePad();
		}
		// IDs outside this class's features are left to the superclass.
		return super.eGet(featureID, resolve, coreType);
	}

	/**
	 * Reflective write by feature ID. Single-valued features go through their public setters, so
	 * nulls map to enum defaults and notifications fire as usual. A null for a boolean, int or
	 * short feature throws NullPointerException when unboxed, and a wrong box type throws
	 * ClassCastException.
	 */
	@SuppressWarnings("unchecked")
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case FormTypePackage.FORM_TYPE__NAME:
				setName((String)newValue);
				return;
			case FormTypePackage.FORM_TYPE__DESCRIPTION:
				setDescription((String)newValue);
				return;
			// Replaces rather than merges: clear detaches every current operation before the new
			// ones are added. A null newValue makes addAll throw after the list has already been
			// emptied.
			case FormTypePackage.FORM_TYPE__OPERATIONS:
				getOperations().clear();
				getOperations().addAll((Collection<? extends SecuredOperation>)newValue);
				return;
			case FormTypePackage.FORM_TYPE__PUBLIC:
				// Uses setPublic, so a reflective false still marks the attribute as set.
				setPublic((Boolean)newValue);
				return;
			case FormTypePackage.FORM_TYPE__SCOPE:
				setScope((PublicScope)newValue);
				return;
			case FormTypePackage.FORM_TYPE__SSO_PROHIBITED:
				setSso_prohibited((Boolean)newValue);
				return;
			case FormTypePackage.FORM_TYPE__PRIVATE_SCOPE:
				setPrivateScope((PrivateScope)newValue);
				return;
			case FormTypePackage.FORM_TYPE__VERSION:
				setVersion((Integer)newValue);
				return;
			case FormTypePackage.FORM_TYPE__OBVEFEN_VERSION:
				setObvefenVersion((String)newValue);
				return;
			case FormTypePackage.FORM_TYPE__DOCUMENT_TYPE_SET:
				setDocumentTypeSet((DocumentTypeSet)newValue);
				return;
			case FormTypePackage.FORM_TYPE__BINDING_DOCUMENT_TYPES:
				// Clears the resolving list, then adds the new elements; duplicates in newValue
				// are dropped because the list is unique.
				getBindingDocumentTypes().clear();
				getBindingDocumentTypes().addAll((Collection<? extends DocumentType>)newValue);
				return;
			case FormTypePackage.FORM_TYPE__RULE_TYPES:
				getRuleTypes().clear();
				getRuleTypes().addAll((Collection<? extends FormRuleType>)newValue);
				return;
			case FormTypePackage.FORM_TYPE__ROOT_CONTROL_TYPE:
				setRootControlType((GroupControlType)newValue);
				return;
			case FormTypePackage.FORM_TYPE__DEFAULT_FORM:
				setDefaultForm((Form)newValue);
				return;
			// A style set this way does not update the width field; getWidth recomputes it only
			// while the field is not custom.
			case FormTypePackage.FORM_TYPE__STYLE:
				setStyle((StyleType)newValue);
				return;
			case FormTypePackage.FORM_TYPE__CUSTOM_TYPES:
				setCustomTypes((XSDSchema)newValue);
				return;
			case FormTypePackage.FORM_TYPE__SAVE_DOCUMENTS:
				setSaveDocuments((Boolean)newValue);
				return;
			case FormTypePackage.FORM_TYPE__DOC_VERSION:
				setDocVersion((Integer)newValue);
				return;
			case FormTypePackage.FORM_TYPE__ERROR_ACTION:
				setErrorAction((ErrorActionType)newValue);
				return;
			case FormTypePackage.FORM_TYPE__URI_ACTION:
				setUriAction((URIActionType)newValue);
				return;
			case FormTypePackage.FORM_TYPE__DOCUMENT_ACTION:
				setDocumentAction((DocumentActionType)newValue);
				return;
			case FormTypePackage.FORM_TYPE__FORM_ACTION:
				setFormAction((FormActionType)newValue);
				return;
			case FormTypePackage.FORM_TYPE__EMAIL_ACTION:
				setEmailAction((DocumentActionType)newValue);
				return;
			case FormTypePackage.FORM_TYPE__CANCEL_ACTION:
				setCancelAction((CancelActionType)newValue);
				return;
			case FormTypePackage.FORM_TYPE__ROLE:
				// Roles are replaced through the live list, since setRole refuses to run;
				// duplicates in the given collection collapse into one entry.
				getRole().clear();
				getRole().addAll((Collection<? extends String>)newValue);
				return;
			case FormTypePackage.FORM_TYPE__USER:
				setUser((String)newValue);
				return;
			case FormTypePackage.FORM_TYPE__DYNAMIC_ROLE:
				setDynamicRole((String)newValue);
				return;
			case FormTypePackage.FORM_TYPE__EMAIL:
				setEmail((String)newValue);
				return;
			case FormTypePackage.FORM_TYPE__ID:
				setId((String)newValue);
				return;
			case FormTypePackage.FORM_TYPE__ASSETS:
				getAssets().clear();
				getAssets().addAll((Collection<? extends Asset>)newValue);
				return;
			case FormTypePackage.FORM_TYPE__ERR_CODE:
				// The value must be an Integer; the cast then unboxes to the int field.
				setErrCode((Integer)newValue);
				return;
			case FormTypePackage.FORM_TYPE__LOAD_ERROR:
				setLoadError((Integer)newValue);
				return;
			case FormTypePackage.FORM_TYPE__LOAD_ERROR_DETAIL:
				setLoadErrorDetail((String)newValue);
				return;
			case FormTypePackage.FORM_TYPE__PROPERTY_VALIDATION_ERROR:
				setPropertyValidationError((Boolean)newValue);
				return;
			case FormTypePackage.FORM_TYPE__KEY_IDS:
				getKeyIds().clear();
				getKeyIds().addAll((Collection<? extends String>)newValue);
				return;
			case FormTypePackage.FORM_TYPE__SAVE_IDS:
				getSaveIds().clear();
				getSaveIds().addAll((Collection<? extends String>)newValue);
				return;
			case FormTypePackage.FORM_TYPE__SUMMARY_IDS:
				getSummaryIds().clear();
				getSummaryIds().addAll((Collection<? extends String>)newValue);
				return;
			case FormTypePackage.FORM_TYPE__DEPLOY_STATE:
				setDeployState((DeployState)newValue);
				return;
			case FormTypePackage.FORM_TYPE__ACL:
				setAcl((ACL)newValue);
				return;
			case FormTypePackage.FORM_TYPE__THUMBNAIL:
				setThumbnail((String)newValue);
				return;
			case FormTypePackage.FORM_TYPE__FORM_GENERATION_MAPPINGS:
				getFormGenerationMappings().clear();
				getFormGenerationMappings().addAll((Collection<? extends FormGenerationMapping>)newValue);
				return;
			case FormTypePackage.FORM_TYPE__DOCUMENT_BINDING_TYPE:
				getDocumentBindingType().clear();
				getDocumentBindingType().addAll((Collection<? extends DocumentBindingType>)newValue);
				return;
			case FormTypePackage.FORM_TYPE__WRAPPER:
				setWrapper((FormTypeWrapper)newValue);
				return;
			case FormTypePackage.FORM_TYPE__THEME:
				setTheme((Theme)newValue);
				return;
			case FormTypePackage.FORM_TYPE__VERTICAL:
				setVertical((Boolean)newValue);
				return;
			// Routes through setWidth, so writing a preset also rewrites the style's pixel string.
			case FormTypePackage.FORM_TYPE__WIDTH:
				setWidth((FormWidth)newValue);
				return;
			case FormTypePackage.FORM_TYPE__PRINTABLE:
				setPrintable((Boolean)newValue);
				return;
			case FormTypePackage.FORM_TYPE__SHOW_POWERED_BY:
				setShowPoweredBy((Boolean)newValue);
				return;
			case FormTypePackage.FORM_TYPE__REPLY_TO_CONTROL_TYPE:
				setReplyToControlType((ControlType)newValue);
				return;
			case FormTypePackage.FORM_TYPE__AUTO_RESPOND:
				setAutoRespond((Boolean)newValue);
				return;
			case FormTypePackage.FORM_TYPE__SHOW_SAVE_SWITCH:
				setShowSaveSwitch((Boolean)newValue);
				return;
			case FormTypePackage.FORM_TYPE__CHALLENGE_REQUIRED:
				setChallengeRequired((Boolean)newValue);
				return;
			case FormTypePackage.FORM_TYPE__SAVE_PDF:
				setSavePdf((Boolean)newValue);
				return;
			case FormTypePackage.FORM_TYPE__TASK_TEMPLATE:
				setTaskTemplate((String)newValue);
				return;
			case FormTypePackage.FORM_TYPE__SHOW_AUTH:
				setShowAuth((Boolean)newValue);
				return;
			case FormTypePackage.FORM_TYPE__SHOW_IN_TASK_LIST:
				setShowInTaskList((Boolean)newValue);
				return;
			case FormTypePackage.FORM_TYPE__SAVE_SNAPSHOT:
				setSaveSnapshot((SnapshotFormat)newValue);
				return;
			case FormTypePackage.FORM_TYPE__TRACKING_ID:
				setTrackingId((String)newValue);
				return;
			case FormTypePackage.FORM_TYPE__READ_ONLY:
				setReadOnly((Boolean)newValue);
				return;
			case FormTypePackage.FORM_TYPE__TRACKING_URL:
				setTrackingUrl((String)newValue);
				return;
			case FormTypePackage.FORM_TYPE__PHONE_ROOT_CONTROL_TYPE:
				setPhoneRootControlType((GroupControlType)newValue);
				return;
			case FormTypePackage.FORM_TYPE__TABLET_ROOT_CONTROL_TYPE:
				setTabletRootControlType((GroupControlType)newValue);
				return;
			case FormTypePackage.FORM_TYPE__POSITION_INTERVAL:
				// Requires a Short, as noted on setPositionInterval.
				setPositionInterval((Short)newValue);
				return;
			case FormTypePackage.FORM_TYPE__POSITION_PERIOD:
				setPositionPeriod((PositionPeriod)newValue);
				return;
			case FormTypePackage.FORM_TYPE__POSITION_TIMEOUT:
				setPositionTimeout((Short)newValue);
				return;
			case FormTypePackage.FORM_TYPE__POSITION_ENHANCED:
				setPositionEnhanced((Boolean)newValue);
				return;
			case FormTypePackage.FORM_TYPE__EXT_ID:
				setExtId((String)newValue);
				return;
			case FormTypePackage.FORM_TYPE__LAST_PERSISTED_FORM_TYPE:
				setLastPersistedFormType((FormType)newValue);
				return;
			case FormTypePackage.FORM_TYPE__DECORATED:
				setDecorated((Boolean)newValue);
				return;
			case FormTypePackage.FORM_TYPE__UPGRADE_REQUIRED:
				setUpgradeRequired((Boolean)newValue);
				return;
			case FormTypePackage.FORM_TYPE__ENHANCED_ACCESSIBILITY:
				setEnhancedAccessibility((Boolean)newValue);
				return;
			case FormTypePackage.FORM_TYPE__SAVE_PDF_NAME:
				setSavePdfName((String)newValue);
				return;
			case FormTypePackage.FORM_TYPE__SIGNATURE_PAD:
				setSignaturePad((Boolean)newValue);
				return;
		}
		// Unknown IDs go to the superclass.
		super.eSet(featureID, newValue);
	}

	/**
	 * Reflective reset: each feature is set back to its default through its setter, lists are
	 * cleared, and the unsettable features use their unset methods so their flags drop as well.
	 * Resetting still sends notifications, mostly SET rather than UNSET.
	 */
	public void eUnset(int featureID) {
		switch (featureID) {
			case FormTypePackage.FORM_TYPE__NAME:
				setName(NAME_EDEFAULT);
				return;
			case FormTypePackage.FORM_TYPE__DESCRIPTION:
				setDescription(DESCRIPTION_EDEFAULT);
				return;
			case FormTypePackage.FORM_TYPE__OPERATIONS:
				getOperations().clear();
				return;
			case FormTypePackage.FORM_TYPE__PUBLIC:
				// unsetPublic clears the explicit-set flag, which setPublic(false) would leave
				// raised.
				unsetPublic();
				return;
			case FormTypePackage.FORM_TYPE__SCOPE:
				setScope(SCOPE_EDEFAULT);
				return;
			case FormTypePackage.FORM_TYPE__SSO_PROHIBITED:
				setSso_prohibited(SSO_PROHIBITED_EDEFAULT);
				return;
			case FormTypePackage.FORM_TYPE__PRIVATE_SCOPE:
				setPrivateScope(PRIVATE_SCOPE_EDEFAULT);
				return;
			case FormTypePackage.FORM_TYPE__VERSION:
				setVersion(VERSION_EDEFAULT);
				return;
			case FormTypePackage.FORM_TYPE__OBVEFEN_VERSION:
				setObvefenVersion(OBVEFEN_VERSION_EDEFAULT);
				return;
			case FormTypePackage.FORM_TYPE__DOCUMENT_TYPE_SET:
				// The cast picks the right overload for null; setDocumentTypeSet then detaches the
				// current set.
				setDocumentTypeSet((DocumentTypeSet)null);
				return;
			case FormTypePackage.FORM_TYPE__BINDING_DOCUMENT_TYPES:
				getBindingDocumentTypes().clear();
				return;
			case FormTypePackage.FORM_TYPE__RULE_TYPES:
				getRuleTypes().clear();
				return;
			case FormTypePackage.FORM_TYPE__ROOT_CONTROL_TYPE:
				setRootControlType((GroupControlType)null);
				return;
			case FormTypePackage.FORM_TYPE__DEFAULT_FORM:
				setDefaultForm((Form)null);
				return;
			// Detaches the contained style; a later getWidth or setWidth creates a fresh one.
			case FormTypePackage.FORM_TYPE__STYLE:
				setStyle((StyleType)null);
				return;
			case FormTypePackage.FORM_TYPE__CUSTOM_TYPES:
				// Clears both the schema and its flag through unsetCustomTypes.
				unsetCustomTypes();
				return;
			case FormTypePackage.FORM_TYPE__SAVE_DOCUMENTS:
				unsetSaveDocuments();
				return;
			case FormTypePackage.FORM_TYPE__DOC_VERSION:
				unsetDocVersion();
				return;
			case FormTypePackage.FORM_TYPE__ERROR_ACTION:
				setErrorAction((ErrorActionType)null);
				return;
			case FormTypePackage.FORM_TYPE__URI_ACTION:
				setUriAction((URIActionType)null);
				return;
			case FormTypePackage.FORM_TYPE__DOCUMENT_ACTION:
				setDocumentAction((DocumentActionType)null);
				return;
			case FormTypePackage.FORM_TYPE__FORM_ACTION:
				setFormAction((FormActionType)null);
				return;
			case FormTypePackage.FORM_TYPE__EMAIL_ACTION:
				setEmailAction((DocumentActionType)null);
				return;
			case FormTypePackage.FORM_TYPE__CANCEL_ACTION:
				setCancelAction((CancelActionType)null);
				return;
			case FormTypePackage.FORM_TYPE__ROLE:
				getRole().clear();
				return;
			case FormTypePackage.FORM_TYPE__USER:
				setUser(USER_EDEFAULT);
				return;
			case FormTypePackage.FORM_TYPE__DYNAMIC_ROLE:
				setDynamicRole(DYNAMIC_ROLE_EDEFAULT);
				return;
			case FormTypePackage.FORM_TYPE__EMAIL:
				setEmail(EMAIL_EDEFAULT);
				return;
			case FormTypePackage.FORM_TYPE__ID:
				// Stores null; no new id is generated.
				setId(ID_EDEFAULT);
				return;
			case FormTypePackage.FORM_TYPE__ASSETS:
				getAssets().clear();
				return;
			case FormTypePackage.FORM_TYPE__ERR_CODE:
				setErrCode(ERR_CODE_EDEFAULT);
				return;
			case FormTypePackage.FORM_TYPE__LOAD_ERROR:
				setLoadError(LOAD_ERROR_EDEFAULT);
				return;
			case FormTypePackage.FORM_TYPE__LOAD_ERROR_DETAIL:
				setLoadErrorDetail(LOAD_ERROR_DETAIL_EDEFAULT);
				return;
			case FormTypePackage.FORM_TYPE__PROPERTY_VALIDATION_ERROR:
				setPropertyValidationError(PROPERTY_VALIDATION_ERROR_EDEFAULT);
				return;
			case FormTypePackage.FORM_TYPE__KEY_IDS:
				getKeyIds().clear();
				return;
			case FormTypePackage.FORM_TYPE__SAVE_IDS:
				getSaveIds().clear();
				return;
			case FormTypePackage.FORM_TYPE__SUMMARY_IDS:
				getSummaryIds().clear();
				return;
			case FormTypePackage.FORM_TYPE__DEPLOY_STATE:
				setDeployState(DEPLOY_STATE_EDEFAULT);
				return;
			case FormTypePackage.FORM_TYPE__ACL:
				setAcl((ACL)null);
				return;
			case FormTypePackage.FORM_TYPE__THUMBNAIL:
				setThumbnail(THUMBNAIL_EDEFAULT);
				return;
			case FormTypePackage.FORM_TYPE__FORM_GENERATION_MAPPINGS:
				getFormGenerationMappings().clear();
				return;
			case FormTypePackage.FORM_TYPE__DOCUMENT_BINDING_TYPE:
				getDocumentBindingType().clear();
				return;
			case FormTypePackage.FORM_TYPE__WRAPPER:
				setWrapper((FormTypeWrapper)null);
				return;
			case FormTypePackage.FORM_TYPE__THEME:
				setTheme((Theme)null);
				return;
			case FormTypePackage.FORM_TYPE__VERTICAL:
				setVertical(VERTICAL_EDEFAULT);
				return;
			case FormTypePackage.FORM_TYPE__WIDTH:
				// Also rewrites the style width through setWidth, creating a style if there is
				// none.
				setWidth(WIDTH_EDEFAULT);
				return;
			case FormTypePackage.FORM_TYPE__PRINTABLE:
				setPrintable(PRINTABLE_EDEFAULT);
				return;
			case FormTypePackage.FORM_TYPE__SHOW_POWERED_BY:
				setShowPoweredBy(SHOW_POWERED_BY_EDEFAULT);
				return;
			case FormTypePackage.FORM_TYPE__REPLY_TO_CONTROL_TYPE:
				setReplyToControlType((ControlType)null);
				return;
			case FormTypePackage.FORM_TYPE__AUTO_RESPOND:
				setAutoRespond(AUTO_RESPOND_EDEFAULT);
				return;
			case FormTypePackage.FORM_TYPE__SHOW_SAVE_SWITCH:
				setShowSaveSwitch(SHOW_SAVE_SWITCH_EDEFAULT);
				return;
			case FormTypePackage.FORM_TYPE__CHALLENGE_REQUIRED:
				setChallengeRequired(CHALLENGE_REQUIRED_EDEFAULT);
				return;
			case FormTypePackage.FORM_TYPE__SAVE_PDF:
				setSavePdf(SAVE_PDF_EDEFAULT);
				return;
			case FormTypePackage.FORM_TYPE__TASK_TEMPLATE:
				setTaskTemplate(TASK_TEMPLATE_EDEFAULT);
				return;
			case FormTypePackage.FORM_TYPE__SHOW_AUTH:
				setShowAuth(SHOW_AUTH_EDEFAULT);
				return;
			case FormTypePackage.FORM_TYPE__SHOW_IN_TASK_LIST:
				setShowInTaskList(SHOW_IN_TASK_LIST_EDEFAULT);
				return;
			case FormTypePackage.FORM_TYPE__SAVE_SNAPSHOT:
				setSaveSnapshot(SAVE_SNAPSHOT_EDEFAULT);
				return;
			case FormTypePackage.FORM_TYPE__TRACKING_ID:
				setTrackingId(TRACKING_ID_EDEFAULT);
				return;
			case FormTypePackage.FORM_TYPE__READ_ONLY:
				setReadOnly(READ_ONLY_EDEFAULT);
				return;
			case FormTypePackage.FORM_TYPE__TRACKING_URL:
				setTrackingUrl(TRACKING_URL_EDEFAULT);
				return;
			case FormTypePackage.FORM_TYPE__PHONE_ROOT_CONTROL_TYPE:
				setPhoneRootControlType((GroupControlType)null);
				return;
			case FormTypePackage.FORM_TYPE__TABLET_ROOT_CONTROL_TYPE:
				setTabletRootControlType((GroupControlType)null);
				return;
			case FormTypePackage.FORM_TYPE__POSITION_INTERVAL:
				setPositionInterval(POSITION_INTERVAL_EDEFAULT);
				return;
			case FormTypePackage.FORM_TYPE__POSITION_PERIOD:
				setPositionPeriod(POSITION_PERIOD_EDEFAULT);
				return;
			case FormTypePackage.FORM_TYPE__POSITION_TIMEOUT:
				setPositionTimeout(POSITION_TIMEOUT_EDEFAULT);
				return;
			case FormTypePackage.FORM_TYPE__POSITION_ENHANCED:
				setPositionEnhanced(POSITION_ENHANCED_EDEFAULT);
				return;
			case FormTypePackage.FORM_TYPE__EXT_ID:
				setExtId(EXT_ID_EDEFAULT);
				return;
			case FormTypePackage.FORM_TYPE__LAST_PERSISTED_FORM_TYPE:
				setLastPersistedFormType((FormType)null);
				return;
			case FormTypePackage.FORM_TYPE__DECORATED:
				setDecorated(DECORATED_EDEFAULT);
				return;
			case FormTypePackage.FORM_TYPE__UPGRADE_REQUIRED:
				setUpgradeRequired(UPGRADE_REQUIRED_EDEFAULT);
				return;
			case FormTypePackage.FORM_TYPE__ENHANCED_ACCESSIBILITY:
				setEnhancedAccessibility(ENHANCED_ACCESSIBILITY_EDEFAULT);
				return;
			case FormTypePackage.FORM_TYPE__SAVE_PDF_NAME:
				setSavePdfName(SAVE_PDF_NAME_EDEFAULT);
				return;
			case FormTypePackage.FORM_TYPE__SIGNATURE_PAD:
				setSignaturePad(SIGNATURE_PAD_EDEFAULT);
				return;
		}
		// Features not handled here are reset by the superclass.
		super.eUnset(featureID);
	}

	/**
	 * Reports whether each feature differs from its default: nullable attributes compare with the
	 * default or null, enums and primitives compare by value, references check for non-null, lists
	 * for non-empty, and the four unsettable features read their flags. Fields are read directly,
	 * never through derived getters.
	 */
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case FormTypePackage.FORM_TYPE__NAME:
				// With a null default, set means non-null; with a non-null default, equals
				// decides, so storing a value equal to the default reads as unset.
				return NAME_EDEFAULT == null ? name != null : !NAME_EDEFAULT.equals(name);
			case FormTypePackage.FORM_TYPE__DESCRIPTION:
				return DESCRIPTION_EDEFAULT == null ? description != null : !DESCRIPTION_EDEFAULT.equals(description);
			case FormTypePackage.FORM_TYPE__OPERATIONS:
				// A list never created counts as empty, so reading eIsSet does not build it.
				return operations != null && !operations.isEmpty();
			case FormTypePackage.FORM_TYPE__PUBLIC:
				// Uses the explicit-set flag, not isPublic, so a visibility taken from a flow does
				// not make this true.
				return isSetPublic();
			case FormTypePackage.FORM_TYPE__SCOPE:
				// Enum literals are compared by identity; setters never store null, so the check
				// is exact.
				return scope != SCOPE_EDEFAULT;
			case FormTypePackage.FORM_TYPE__SSO_PROHIBITED:
				return sso_prohibited != SSO_PROHIBITED_EDEFAULT;
			case FormTypePackage.FORM_TYPE__PRIVATE_SCOPE:
				return privateScope != PRIVATE_SCOPE_EDEFAULT;
			case FormTypePackage.FORM_TYPE__VERSION:
				// A null version makes this true, because the default 0 does not equal null, even
				// though getVersion then reports 0.
				return VERSION_EDEFAULT == null ? version != null : !VERSION_EDEFAULT.equals(version);
			case FormTypePackage.FORM_TYPE__OBVEFEN_VERSION:
				return OBVEFEN_VERSION_EDEFAULT == null ? obvefenVersion != null : !OBVEFEN_VERSION_EDEFAULT.equals(obvefenVersion);
			case FormTypePackage.FORM_TYPE__DOCUMENT_TYPE_SET:
				return documentTypeSet != null;
			case FormTypePackage.FORM_TYPE__BINDING_DOCUMENT_TYPES:
				return bindingDocumentTypes != null && !bindingDocumentTypes.isEmpty();
			case FormTypePackage.FORM_TYPE__RULE_TYPES:
				return ruleTypes != null && !ruleTypes.isEmpty();
			case FormTypePackage.FORM_TYPE__ROOT_CONTROL_TYPE:
				return rootControlType != null;
			case FormTypePackage.FORM_TYPE__DEFAULT_FORM:
				return defaultForm != null;
			case FormTypePackage.FORM_TYPE__STYLE:
				return style != null;
			case FormTypePackage.FORM_TYPE__CUSTOM_TYPES:
				return isSetCustomTypes();
			case FormTypePackage.FORM_TYPE__SAVE_DOCUMENTS:
				return isSetSaveDocuments();
			case FormTypePackage.FORM_TYPE__DOC_VERSION:
				return isSetDocVersion();
			case FormTypePackage.FORM_TYPE__ERROR_ACTION:
				return errorAction != null;
			case FormTypePackage.FORM_TYPE__URI_ACTION:
				return uriAction != null;
			case FormTypePackage.FORM_TYPE__DOCUMENT_ACTION:
				return documentAction != null;
			case FormTypePackage.FORM_TYPE__FORM_ACTION:
				return formAction != null;
			case FormTypePackage.FORM_TYPE__EMAIL_ACTION:
				return emailAction != null;
			case FormTypePackage.FORM_TYPE__CANCEL_ACTION:
				return cancelAction != null;
			case FormTypePackage.FORM_TYPE__ROLE:
				return role != null && !role.isEmpty();
			case FormTypePackage.FORM_TYPE__USER:
				return USER_EDEFAULT == null ? user != null : !USER_EDEFAULT.equals(user);
			case FormTypePackage.FORM_TYPE__DYNAMIC_ROLE:
				return DYNAMIC_ROLE_EDEFAULT == null ? dynamicRole != null : !DYNAMIC_ROLE_EDEFAULT.equals(dynamicRole);
			case FormTypePackage.FORM_TYPE__EMAIL:
				return EMAIL_EDEFAULT == null ? email != null : !EMAIL_EDEFAULT.equals(email);
			case FormTypePackage.FORM_TYPE__ID:
				return ID_EDEFAULT == null ? id != null : !ID_EDEFAULT.equals(id);
			case FormTypePackage.FORM_TYPE__ASSETS:
				return assets != null && !assets.isEmpty();
			case FormTypePackage.FORM_TYPE__ERR_CODE:
				return errCode != ERR_CODE_EDEFAULT;
			case FormTypePackage.FORM_TYPE__LOAD_ERROR:
				return loadError != LOAD_ERROR_EDEFAULT;
			case FormTypePackage.FORM_TYPE__LOAD_ERROR_DETAIL:
				return LOAD_ERROR_DETAIL_EDEFAULT == null ? loadErrorDetail != null : !LOAD_ERROR_DETAIL_EDEFAULT.equals(loadErrorDetail);
			case FormTypePackage.FORM_TYPE__PROPERTY_VALIDATION_ERROR:
				return propertyValidationError != PROPERTY_VALIDATION_ERROR_EDEFAULT;
			case FormTypePackage.FORM_TYPE__KEY_IDS:
				return keyIds != null && !keyIds.isEmpty();
			case FormTypePackage.FORM_TYPE__SAVE_IDS:
				return saveIds != null && !saveIds.isEmpty();
			case FormTypePackage.FORM_TYPE__SUMMARY_IDS:
				return summaryIds != null && !summaryIds.isEmpty();
			case FormTypePackage.FORM_TYPE__DEPLOY_STATE:
				return deployState != DEPLOY_STATE_EDEFAULT;
			case FormTypePackage.FORM_TYPE__ACL:
				return acl != null;
			case FormTypePackage.FORM_TYPE__THUMBNAIL:
				return THUMBNAIL_EDEFAULT == null ? thumbnail != null : !THUMBNAIL_EDEFAULT.equals(thumbnail);
			case FormTypePackage.FORM_TYPE__FORM_GENERATION_MAPPINGS:
				return formGenerationMappings != null && !formGenerationMappings.isEmpty();
			case FormTypePackage.FORM_TYPE__DOCUMENT_BINDING_TYPE:
				return documentBindingType != null && !documentBindingType.isEmpty();
			case FormTypePackage.FORM_TYPE__WRAPPER:
				return wrapper != null;
			case FormTypePackage.FORM_TYPE__THEME:
				return theme != null;
			case FormTypePackage.FORM_TYPE__VERTICAL:
				return vertical != VERTICAL_EDEFAULT;
			case FormTypePackage.FORM_TYPE__WIDTH:
				// Reads the raw field rather than calling getWidth, so a style string of 800px
				// that getWidth has not yet seen still reports the width as unset.
				return width != WIDTH_EDEFAULT;
			case FormTypePackage.FORM_TYPE__PRINTABLE:
				return printable != PRINTABLE_EDEFAULT;
			case FormTypePackage.FORM_TYPE__SHOW_POWERED_BY:
				return showPoweredBy != SHOW_POWERED_BY_EDEFAULT;
			case FormTypePackage.FORM_TYPE__REPLY_TO_CONTROL_TYPE:
				return replyToControlType != null;
			case FormTypePackage.FORM_TYPE__AUTO_RESPOND:
				return autoRespond != AUTO_RESPOND_EDEFAULT;
			case FormTypePackage.FORM_TYPE__SHOW_SAVE_SWITCH:
				return showSaveSwitch != SHOW_SAVE_SWITCH_EDEFAULT;
			case FormTypePackage.FORM_TYPE__CHALLENGE_REQUIRED:
				return challengeRequired != CHALLENGE_REQUIRED_EDEFAULT;
			case FormTypePackage.FORM_TYPE__SAVE_PDF:
				return savePdf != SAVE_PDF_EDEFAULT;
			case FormTypePackage.FORM_TYPE__TASK_TEMPLATE:
				return TASK_TEMPLATE_EDEFAULT == null ? taskTemplate != null : !TASK_TEMPLATE_EDEFAULT.equals(taskTemplate);
			case FormTypePackage.FORM_TYPE__SHOW_AUTH:
				return showAuth != SHOW_AUTH_EDEFAULT;
			case FormTypePackage.FORM_TYPE__SHOW_IN_TASK_LIST:
				return showInTaskList != SHOW_IN_TASK_LIST_EDEFAULT;
			case FormTypePackage.FORM_TYPE__SAVE_SNAPSHOT:
				return saveSnapshot != SAVE_SNAPSHOT_EDEFAULT;
			case FormTypePackage.FORM_TYPE__TRACKING_ID:
				return TRACKING_ID_EDEFAULT == null ? trackingId != null : !TRACKING_ID_EDEFAULT.equals(trackingId);
			case FormTypePackage.FORM_TYPE__READ_ONLY:
				return readOnly != READ_ONLY_EDEFAULT;
			case FormTypePackage.FORM_TYPE__TRACKING_URL:
				return TRACKING_URL_EDEFAULT == null ? trackingUrl != null : !TRACKING_URL_EDEFAULT.equals(trackingUrl);
			case FormTypePackage.FORM_TYPE__PHONE_ROOT_CONTROL_TYPE:
				return phoneRootControlType != null;
			case FormTypePackage.FORM_TYPE__TABLET_ROOT_CONTROL_TYPE:
				return tabletRootControlType != null;
			case FormTypePackage.FORM_TYPE__POSITION_INTERVAL:
				return positionInterval != POSITION_INTERVAL_EDEFAULT;
			case FormTypePackage.FORM_TYPE__POSITION_PERIOD:
				return positionPeriod != POSITION_PERIOD_EDEFAULT;
			case FormTypePackage.FORM_TYPE__POSITION_TIMEOUT:
				return positionTimeout != POSITION_TIMEOUT_EDEFAULT;
			case FormTypePackage.FORM_TYPE__POSITION_ENHANCED:
				return positionEnhanced != POSITION_ENHANCED_EDEFAULT;
			case FormTypePackage.FORM_TYPE__EXT_ID:
				return EXT_ID_EDEFAULT == null ? extId != null : !EXT_ID_EDEFAULT.equals(extId);
			case FormTypePackage.FORM_TYPE__LAST_PERSISTED_FORM_TYPE:
				return lastPersistedFormType != null;
			case FormTypePackage.FORM_TYPE__DECORATED:
				return decorated != DECORATED_EDEFAULT;
			case FormTypePackage.FORM_TYPE__UPGRADE_REQUIRED:
				return upgradeRequired != UPGRADE_REQUIRED_EDEFAULT;
			case FormTypePackage.FORM_TYPE__ENHANCED_ACCESSIBILITY:
				return enhancedAccessibility != ENHANCED_ACCESSIBILITY_EDEFAULT;
			case FormTypePackage.FORM_TYPE__SAVE_PDF_NAME:
				return SAVE_PDF_NAME_EDEFAULT == null ? savePdfName != null : !SAVE_PDF_NAME_EDEFAULT.equals(savePdfName);
			case FormTypePackage.FORM_TYPE__SIGNATURE_PAD:
				return signaturePad != SIGNATURE_PAD_EDEFAULT;
		}
		// Remaining IDs are answered by the superclass.
		return super.eIsSet(featureID);
	}

	/**
	 * Translates a feature ID of this class into the ID the same feature has in one of the
	 * inherited interfaces, which EMF uses when a feature is addressed through that interface. The
	 * baseClass check picks the interface table; a feature not in that interface gives -1, and
	 * classes not listed go to the superclass.
	 */
	public int eBaseStructuralFeatureID(int derivedFeatureID, Class<?> baseClass) {
		if (baseClass == NamedNode.class) {
			switch (derivedFeatureID) {
				case FormTypePackage.FORM_TYPE__NAME: return CorePackage.NAMED_NODE__NAME;
				case FormTypePackage.FORM_TYPE__DESCRIPTION: return CorePackage.NAMED_NODE__DESCRIPTION;
				// -1 tells the caller this feature is not part of NamedNode.
				default: return -1;
			}
		}
		if (baseClass == Secured.class) {
			switch (derivedFeatureID) {
				case FormTypePackage.FORM_TYPE__OPERATIONS: return SecurityPackage.SECURED__OPERATIONS;
				default: return -1;
			}
		}
		if (baseClass == Public.class) {
			switch (derivedFeatureID) {
				case FormTypePackage.FORM_TYPE__PUBLIC: return CorePackage.PUBLIC__PUBLIC;
				case FormTypePackage.FORM_TYPE__SCOPE: return CorePackage.PUBLIC__SCOPE;
				case FormTypePackage.FORM_TYPE__SSO_PROHIBITED: return CorePackage.PUBLIC__SSO_PROHIBITED;
				case FormTypePackage.FORM_TYPE__PRIVATE_SCOPE: return CorePackage.PUBLIC__PRIVATE_SCOPE;
				default: return -1;
			}
		}
		if (baseClass == DocumentTypeContainer.class) {
			switch (derivedFeatureID) {
				case FormTypePackage.FORM_TYPE__DOCUMENT_TYPE_SET: return DocumentTypePackage.DOCUMENT_TYPE_CONTAINER__DOCUMENT_TYPE_SET;
				case FormTypePackage.FORM_TYPE__BINDING_DOCUMENT_TYPES: return DocumentTypePackage.DOCUMENT_TYPE_CONTAINER__BINDING_DOCUMENT_TYPES;
				case FormTypePackage.FORM_TYPE__CUSTOM_TYPES: return DocumentTypePackage.DOCUMENT_TYPE_CONTAINER__CUSTOM_TYPES;
				case FormTypePackage.FORM_TYPE__SAVE_DOCUMENTS: return DocumentTypePackage.DOCUMENT_TYPE_CONTAINER__SAVE_DOCUMENTS;
				case FormTypePackage.FORM_TYPE__DOC_VERSION: return DocumentTypePackage.DOCUMENT_TYPE_CONTAINER__DOC_VERSION;
				default: return -1;
			}
		}
		if (baseClass == ActionTypeContainer.class) {
			switch (derivedFeatureID) {
				case FormTypePackage.FORM_TYPE__ERROR_ACTION: return ActionTypePackage.ACTION_TYPE_CONTAINER__ERROR_ACTION;
				case FormTypePackage.FORM_TYPE__URI_ACTION: return ActionTypePackage.ACTION_TYPE_CONTAINER__URI_ACTION;
				case FormTypePackage.FORM_TYPE__DOCUMENT_ACTION: return ActionTypePackage.ACTION_TYPE_CONTAINER__DOCUMENT_ACTION;
				case FormTypePackage.FORM_TYPE__FORM_ACTION: return ActionTypePackage.ACTION_TYPE_CONTAINER__FORM_ACTION;
				case FormTypePackage.FORM_TYPE__EMAIL_ACTION: return ActionTypePackage.ACTION_TYPE_CONTAINER__EMAIL_ACTION;
				case FormTypePackage.FORM_TYPE__CANCEL_ACTION: return ActionTypePackage.ACTION_TYPE_CONTAINER__CANCEL_ACTION;
				default: return -1;
			}
		}
		if (baseClass == ControlledType.class) {
			switch (derivedFeatureID) {
				case FormTypePackage.FORM_TYPE__ROLE: return CorePackage.CONTROLLED_TYPE__ROLE;
				case FormTypePackage.FORM_TYPE__USER: return CorePackage.CONTROLLED_TYPE__USER;
				case FormTypePackage.FORM_TYPE__DYNAMIC_ROLE: return CorePackage.CONTROLLED_TYPE__DYNAMIC_ROLE;
				case FormTypePackage.FORM_TYPE__EMAIL: return CorePackage.CONTROLLED_TYPE__EMAIL;
				default: return -1;
			}
		}
		if (baseClass == BaseNode.class) {
			switch (derivedFeatureID) {
				case FormTypePackage.FORM_TYPE__ID: return CorePackage.BASE_NODE__ID;
				case FormTypePackage.FORM_TYPE__ASSETS: return CorePackage.BASE_NODE__ASSETS;
				case FormTypePackage.FORM_TYPE__ERR_CODE: return CorePackage.BASE_NODE__ERR_CODE;
				case FormTypePackage.FORM_TYPE__LOAD_ERROR: return CorePackage.BASE_NODE__LOAD_ERROR;
				case FormTypePackage.FORM_TYPE__LOAD_ERROR_DETAIL: return CorePackage.BASE_NODE__LOAD_ERROR_DETAIL;
				case FormTypePackage.FORM_TYPE__PROPERTY_VALIDATION_ERROR: return CorePackage.BASE_NODE__PROPERTY_VALIDATION_ERROR;
				default: return -1;
			}
		}
		// Type contributes no features, so every ID maps to -1 for it.
		if (baseClass == Type.class) {
			switch (derivedFeatureID) {
				default: return -1;
			}
		}
		if (baseClass == KeyedType.class) {
			switch (derivedFeatureID) {
				case FormTypePackage.FORM_TYPE__KEY_IDS: return CorePackage.KEYED_TYPE__KEY_IDS;
				case FormTypePackage.FORM_TYPE__SAVE_IDS: return CorePackage.KEYED_TYPE__SAVE_IDS;
				case FormTypePackage.FORM_TYPE__SUMMARY_IDS: return CorePackage.KEYED_TYPE__SUMMARY_IDS;
				default: return -1;
			}
		}
		if (baseClass == DeployableType.class) {
			switch (derivedFeatureID) {
				case FormTypePackage.FORM_TYPE__DEPLOY_STATE: return CorePackage.DEPLOYABLE_TYPE__DEPLOY_STATE;
				default: return -1;
			}
		}
		if (baseClass == ACLType.class) {
			switch (derivedFeatureID) {
				case FormTypePackage.FORM_TYPE__ACL: return CorePackage.ACL_TYPE__ACL;
				default: return -1;
			}
		}
		if (baseClass == ThumbnailedType.class) {
			switch (derivedFeatureID) {
				case FormTypePackage.FORM_TYPE__THUMBNAIL: return CorePackage.THUMBNAILED_TYPE__THUMBNAIL;
				default: return -1;
			}
		}
		if (baseClass == FormGenerationContainer.class) {
			switch (derivedFeatureID) {
				case FormTypePackage.FORM_TYPE__FORM_GENERATION_MAPPINGS: return MappingPackage.FORM_GENERATION_CONTAINER__FORM_GENERATION_MAPPINGS;
				default: return -1;
			}
		}
		// Interfaces not handled here, including the superclass's own, are resolved further up.
		return super.eBaseStructuralFeatureID(derivedFeatureID, baseClass);
	}

	/**
	 * Inverse of eBaseStructuralFeatureID: turns an interface's feature ID into this class's ID.
	 * Each pair here mirrors a pair in that method, so a change to one table needs the matching
	 * change in the other.
	 */
	public int eDerivedStructuralFeatureID(int baseFeatureID, Class<?> baseClass) {
		if (baseClass == NamedNode.class) {
			switch (baseFeatureID) {
				case CorePackage.NAMED_NODE__NAME: return FormTypePackage.FORM_TYPE__NAME;
				case CorePackage.NAMED_NODE__DESCRIPTION: return FormTypePackage.FORM_TYPE__DESCRIPTION;
				default: return -1;
			}
		}
		if (baseClass == Secured.class) {
			switch (baseFeatureID) {
				case SecurityPackage.SECURED__OPERATIONS: return FormTypePackage.FORM_TYPE__OPERATIONS;
				default: return -1;
			}
		}
		if (baseClass == Public.class) {
			switch (baseFeatureID) {
				case CorePackage.PUBLIC__PUBLIC: return FormTypePackage.FORM_TYPE__PUBLIC;
				case CorePackage.PUBLIC__SCOPE: return FormTypePackage.FORM_TYPE__SCOPE;
				case CorePackage.PUBLIC__SSO_PROHIBITED: return FormTypePackage.FORM_TYPE__SSO_PROHIBITED;
				case CorePackage.PUBLIC__PRIVATE_SCOPE: return FormTypePackage.FORM_TYPE__PRIVATE_SCOPE;
				default: return -1;
			}
		}
		if (baseClass == DocumentTypeContainer.class) {
			switch (baseFeatureID) {
				case DocumentTypePackage.DOCUMENT_TYPE_CONTAINER__DOCUMENT_TYPE_SET: return FormTypePackage.FORM_TYPE__DOCUMENT_TYPE_SET;
				case DocumentTypePackage.DOCUMENT_TYPE_CONTAINER__BINDING_DOCUMENT_TYPES: return FormTypePackage.FORM_TYPE__BINDING_DOCUMENT_TYPES;
				case DocumentTypePackage.DOCUMENT_TYPE_CONTAINER__CUSTOM_TYPES: return FormTypePackage.FORM_TYPE__CUSTOM_TYPES;
				case DocumentTypePackage.DOCUMENT_TYPE_CONTAINER__SAVE_DOCUMENTS: return FormTypePackage.FORM_TYPE__SAVE_DOCUMENTS;
				case DocumentTypePackage.DOCUMENT_TYPE_CONTAINER__DOC_VERSION: return FormTypePackage.FORM_TYPE__DOC_VERSION;
				default: return -1;
			}
		}
		if (baseClass == ActionTypeContainer.class) {
			switch (baseFeatureID) {
				case ActionTypePackage.ACTION_TYPE_CONTAINER__ERROR_ACTION: return FormTypePackage.FORM_TYPE__ERROR_ACTION;
				case ActionTypePackage.ACTION_TYPE_CONTAINER__URI_ACTION: return FormTypePackage.FORM_TYPE__URI_ACTION;
				case ActionTypePackage.ACTION_TYPE_CONTAINER__DOCUMENT_ACTION: return FormTypePackage.FORM_TYPE__DOCUMENT_ACTION;
				case ActionTypePackage.ACTION_TYPE_CONTAINER__FORM_ACTION: return FormTypePackage.FORM_TYPE__FORM_ACTION;
				case ActionTypePackage.ACTION_TYPE_CONTAINER__EMAIL_ACTION: return FormTypePackage.FORM_TYPE__EMAIL_ACTION;
				case ActionTypePackage.ACTION_TYPE_CONTAINER__CANCEL_ACTION: return FormTypePackage.FORM_TYPE__CANCEL_ACTION;
				default: return -1;
			}
		}
		if (baseClass == ControlledType.class) {
			switch (baseFeatureID) {
				case CorePackage.CONTROLLED_TYPE__ROLE: return FormTypePackage.FORM_TYPE__ROLE;
				case CorePackage.CONTROLLED_TYPE__USER: return FormTypePackage.FORM_TYPE__USER;
				case CorePackage.CONTROLLED_TYPE__DYNAMIC_ROLE: return FormTypePackage.FORM_TYPE__DYNAMIC_ROLE;
				case CorePackage.CONTROLLED_TYPE__EMAIL: return FormTypePackage.FORM_TYPE__EMAIL;
				default: return -1;
			}
		}
		if (baseClass == BaseNode.class) {
			switch (baseFeatureID) {
				case CorePackage.BASE_NODE__ID: return FormTypePackage.FORM_TYPE__ID;
				case CorePackage.BASE_NODE__ASSETS: return FormTypePackage.FORM_TYPE__ASSETS;
				case CorePackage.BASE_NODE__ERR_CODE: return FormTypePackage.FORM_TYPE__ERR_CODE;
				case CorePackage.BASE_NODE__LOAD_ERROR: return FormTypePackage.FORM_TYPE__LOAD_ERROR;
				case CorePackage.BASE_NODE__LOAD_ERROR_DETAIL: return FormTypePackage.FORM_TYPE__LOAD_ERROR_DETAIL;
				case CorePackage.BASE_NODE__PROPERTY_VALIDATION_ERROR: return FormTypePackage.FORM_TYPE__PROPERTY_VALIDATION_ERROR;
				default: return -1;
			}
		}
		if (baseClass == Type.class) {
			switch (baseFeatureID) {
				default: return -1;
			}
		}
		if (baseClass == KeyedType.class) {
			switch (baseFeatureID) {
				case CorePackage.KEYED_TYPE__KEY_IDS: return FormTypePackage.FORM_TYPE__KEY_IDS;
				case CorePackage.KEYED_TYPE__SAVE_IDS: return FormTypePackage.FORM_TYPE__SAVE_IDS;
				case CorePackage.KEYED_TYPE__SUMMARY_IDS: return FormTypePackage.FORM_TYPE__SUMMARY_IDS;
				default: return -1;
			}
		}
		if (baseClass == DeployableType.class) {
			switch (baseFeatureID) {
				case CorePackage.DEPLOYABLE_TYPE__DEPLOY_STATE: return FormTypePackage.FORM_TYPE__DEPLOY_STATE;
				default: return -1;
			}
		}
		if (baseClass == ACLType.class) {
			switch (baseFeatureID) {
				case CorePackage.ACL_TYPE__ACL: return FormTypePackage.FORM_TYPE__ACL;
				default: return -1;
			}
		}
		if (baseClass == ThumbnailedType.class) {
			switch (baseFeatureID) {
				case CorePackage.THUMBNAILED_TYPE__THUMBNAIL: return FormTypePackage.FORM_TYPE__THUMBNAIL;
				default: return -1;
			}
		}
		if (baseClass == FormGenerationContainer.class) {
			switch (baseFeatureID) {
				case MappingPackage.FORM_GENERATION_CONTAINER__FORM_GENERATION_MAPPINGS: return FormTypePackage.FORM_TYPE__FORM_GENERATION_MAPPINGS;
				default: return -1;
			}
		}
		// Unlisted interfaces are passed to the superclass unchanged.
		return super.eDerivedStructuralFeatureID(baseFeatureID, baseClass);
	}

	/**
	 * Lists the attribute fields in a fixed order after the superclass text; references and
	 * contained children are omitted. Values come from the fields, not the getters, so
	 * flow-derived visibility and the computed width are not shown.
	 */
	public String toString() {
		// A proxy prints only the superclass text, so no field is read from an unresolved object.
		if (eIsProxy()) return super.toString();

		StringBuilder result = new StringBuilder(super.toString());
		result.append(" (name: ");
		result.append(name);
		result.append(", description: ");
		result.append(description);
		result.append(", public: ");
		// Unsettable attributes print <unset> while their flag is down, even though the field then
		// holds the default.
		if (publicESet) result.append(public_); else result.append("<unset>");
		result.append(", scope: ");
		result.append(scope);
		result.append(", sso_prohibited: ");
		result.append(sso_prohibited);
		result.append(", privateScope: ");
		result.append(privateScope);
		result.append(", saveDocuments: ");
		if (saveDocumentsESet) result.append(saveDocuments); else result.append("<unset>");
		result.append(", docVersion: ");
		if (docVersionESet) result.append(docVersion); else result.append("<unset>");
		result.append(", role: ");
		// Prints the list field itself, which shows null until getRole has been called once.
		result.append(role);
		result.append(", user: ");
		result.append(user);
		result.append(", dynamicRole: ");
		result.append(dynamicRole);
		result.append(", email: ");
		result.append(email);
		result.append(", id: ");
		result.append(id);
		result.append(", errCode: ");
		result.append(errCode);
		result.append(", loadError: ");
		result.append(loadError);
		result.append(", loadErrorDetail: ");
		result.append(loadErrorDetail);
		result.append(", propertyValidationError: ");
		result.append(propertyValidationError);
		result.append(", keyIds: ");
		result.append(keyIds);
		result.append(", saveIds: ");
		result.append(saveIds);
		result.append(", summaryIds: ");
		result.append(summaryIds);
		result.append(", deployState: ");
		result.append(deployState);
		result.append(", thumbnail: ");
		result.append(thumbnail);
		result.append(", version: ");
		// Prints the raw field, which can be null even though getVersion reports 0.
		result.append(version);
		result.append(", obvefenVersion: ");
		result.append(obvefenVersion);
		result.append(", vertical: ");
		result.append(vertical);
		result.append(", width: ");
		// Shows the stored width field, which getWidth may not yet have recomputed from the style.
		result.append(width);
		result.append(", printable: ");
		result.append(printable);
		result.append(", showPoweredBy: ");
		result.append(showPoweredBy);
		result.append(", autoRespond: ");
		result.append(autoRespond);
		result.append(", showSaveSwitch: ");
		result.append(showSaveSwitch);
		result.append(", challengeRequired: ");
		result.append(challengeRequired);
		result.append(", savePdf: ");
		result.append(savePdf);
		result.append(", taskTemplate: ");
		result.append(taskTemplate);
		result.append(", showAuth: ");
		result.append(showAuth);
		result.append(", showInTaskList: ");
		result.append(showInTaskList);
		result.append(", saveSnapshot: ");
		result.append(saveSnapshot);
		result.append(", trackingId: ");
		result.append(trackingId);
		result.append(", readOnly: ");
		result.append(readOnly);
		result.append(", trackingUrl: ");
		result.append(trackingUrl);
		result.append(", positionInterval: ");
		result.append(positionInterval);
		result.append(", positionPeriod: ");
		result.append(positionPeriod);
		result.append(", positionTimeout: ");
		result.append(positionTimeout);
		result.append(", positionEnhanced: ");
		result.append(positionEnhanced);
		result.append(", extId: ");
		result.append(extId);
		result.append(", decorated: ");
		result.append(decorated);
		result.append(", upgradeRequired: ");
		result.append(upgradeRequired);
		result.append(", enhancedAccessibility: ");
		result.append(enhancedAccessibility);
		result.append(", savePdfName: ");
		result.append(savePdfName);
		result.append(", signaturePad: ");
		result.append(signaturePad);
		result.append(')');
		// Builds the string once at the end from the accumulated builder.
		return result.toString();
	}

} // FormTypeImpl
