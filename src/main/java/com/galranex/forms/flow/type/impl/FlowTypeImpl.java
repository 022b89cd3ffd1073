/*
 * Holds the whole definition of a flow type as an EMF model object. It covers access flags and
 * scopes, document-type bindings, six contained action slots, assets and id lists, deploy state,
 * ACL, thumbnail, form-generation mappings, activity types, escalations and display settings such
 * as theme, style and width. Every feature has a typed getter and setter that send EMF
 * notifications, and eGet, eSet, eUnset and eIsSet switch on FlowTypePackage feature ids and call
 * those accessors. Both ends of a containment or back-referenced link stay consistent because the
 * setters batch inverse updates into one NotificationChain, which eInverseAdd and eInverseRemove
 * complete from the other side.
 */
package com.galranex.forms.flow.type.impl;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonTypeInfo;
import com.galranex.forms.action.type.ActionTypeContainer;
import com.galranex.forms.action.type.ActionTypePackage;
import com.galranex.forms.action.type.CancelActionType;
import com.galranex.forms.action.type.DocumentActionType;
import com.galranex.forms.action.type.ErrorActionType;
import com.galranex.forms.action.type.FormActionType;
import com.galranex.forms.action.type.URIActionType;
import com.galranex.forms.core.ACLType;
import com.galranex.forms.core.Asset;
import com.galranex.forms.core.BaseNode;
import com.galranex.forms.core.CorePackage;
import com.galranex.forms.core.DeployState;
import com.galranex.forms.core.DeployableType;
import com.galranex.forms.core.KeyedType;
import com.galranex.forms.core.PrivateScope;
import com.galranex.forms.core.Public;
import com.galranex.forms.core.PublicScope;
import com.galranex.forms.core.ThumbnailedType;
import com.galranex.forms.core.Type;
import com.galranex.forms.core.impl.NamedNodeImpl;
import com.galranex.forms.document.mapping.FormGenerationContainer;
import com.galranex.forms.document.mapping.FormGenerationMapping;
import com.galranex.forms.document.mapping.MappingPackage;
import com.galranex.forms.document.type.DocumentType;
import com.galranex.forms.document.type.DocumentTypeContainer;
import com.galranex.forms.document.type.DocumentTypePackage;
import com.galranex.forms.document.type.DocumentTypeSet;
import com.galranex.forms.flow.formgen.FormGenerationAdapter;
import com.galranex.forms.flow.instance.Flow;
import com.galranex.forms.flow.type.ActivityType;
import com.galranex.forms.flow.type.EscalationType;
import com.galranex.forms.flow.type.FlowKind;
import com.galranex.forms.flow.type.FlowType;
import com.galranex.forms.flow.type.FlowTypePackage;
import com.galranex.forms.flow.type.FormActivityType;
import com.galranex.forms.form.type.FormType;
import com.galranex.forms.form.type.FormTypeFactory;
import com.galranex.forms.form.type.FormWidth;
import com.galranex.forms.form.type.StyleType;
import com.galranex.forms.security.ACL;
import com.galranex.forms.security.Secured;
import com.galranex.forms.security.SecuredOperation;
import com.galranex.forms.security.SecurityPackage;
import com.galranex.forms.storage.FlowTypeWrapper;
import com.galranex.forms.storage.StoragePackage;
import com.galranex.forms.user.Theme;

import java.util.Collection;
import java.util.List;
import java.util.Set;
import java.util.stream.Collectors;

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
 * An implementation of the model object '<em><b>Flow Type</b></em>'.
 * <p>
 * The following features are implemented:
 * <ul>
 *   <li>{@link com.galranex.forms.flow.type.impl.FlowTypeImpl#getOperations <em>Operations</em>}</li>
 *   <li>{@link com.galranex.forms.flow.type.impl.FlowTypeImpl#isPublic <em>Public</em>}</li>
 *   <li>{@link com.galranex.forms.flow.type.impl.FlowTypeImpl#getScope <em>Scope</em>}</li>
 *   <li>{@link com.galranex.forms.flow.type.impl.FlowTypeImpl#isSso_prohibited <em>Sso prohibited</em>}</li>
 *   <li>{@link com.galranex.forms.flow.type.impl.FlowTypeImpl#getPrivateScope <em>Private Scope</em>}</li>
 *   <li>{@link com.galranex.forms.flow.type.impl.FlowTypeImpl#getDocumentTypeSet <em>Document Type Set</em>}</li>
 *   <li>{@link com.galranex.forms.flow.type.impl.FlowTypeImpl#getBindingDocumentTypes <em>Binding Document Types</em>}</li>
 *   <li>{@link com.galranex.forms.flow.type.impl.FlowTypeImpl#getCustomTypes <em>Custom Types</em>}</li>
 *   <li>{@link com.galranex.forms.flow.type.impl.FlowTypeImpl#isSaveDocuments <em>Save Documents</em>}</li>
 *   <li>{@link com.galranex.forms.flow.type.impl.FlowTypeImpl#getDocVersion <em>Doc Version</em>}</li>
 *   <li>{@link com.galranex.forms.flow.type.impl.FlowTypeImpl#getErrorAction <em>Error Action</em>}</li>
 *   <li>{@link com.galranex.forms.flow.type.impl.FlowTypeImpl#getUriAction <em>Uri Action</em>}</li>
 *   <li>{@link com.galranex.forms.flow.type.impl.FlowTypeImpl#getDocumentAction <em>Document Action</em>}</li>
 *   <li>{@link com.galranex.forms.flow.type.impl.FlowTypeImpl#getFormAction <em>Form Action</em>}</li>
 *   <li>{@link com.galranex.forms.flow.type.impl.FlowTypeImpl#getEmailAction <em>Email Action</em>}</li>
 *   <li>{@link com.galranex.forms.flow.type.impl.FlowTypeImpl#getCancelAction <em>Cancel Action</em>}</li>
 *   <li>{@link com.galranex.forms.flow.type.impl.FlowTypeImpl#getId <em>Id</em>}</li>
 *   <li>{@link com.galranex.forms.flow.type.impl.FlowTypeImpl#getAssets <em>Assets</em>}</li>
 *   <li>{@link com.galranex.forms.flow.type.impl.FlowTypeImpl#getErrCode <em>Err Code</em>}</li>
 *   <li>{@link com.galranex.forms.flow.type.impl.FlowTypeImpl#getLoadError <em>Load Error</em>}</li>
 *   <li>{@link com.galranex.forms.flow.type.impl.FlowTypeImpl#getLoadErrorDetail <em>Load Error Detail</em>}</li>
 *   <li>{@link com.galranex.forms.flow.type.impl.FlowTypeImpl#isPropertyValidationError <em>Property Validation Error</em>}</li>
 *   <li>{@link com.galranex.forms.flow.type.impl.FlowTypeImpl#getKeyIds <em>Key Ids</em>}</li>
 *   <li>{@link com.galranex.forms.flow.type.impl.FlowTypeImpl#getSaveIds <em>Save Ids</em>}</li>
 *   <li>{@link com.galranex.forms.flow.type.impl.FlowTypeImpl#getSummaryIds <em>Summary Ids</em>}</li>
 *   <li>{@link com.galranex.forms.flow.type.impl.FlowTypeImpl#getDeployState <em>Deploy State</em>}</li>
 *   <li>{@link com.galranex.forms.flow.type.impl.FlowTypeImpl#getAcl <em>Acl</em>}</li>
 *   <li>{@link com.galranex.forms.flow.type.impl.FlowTypeImpl#getThumbnail <em>Thumbnail</em>}</li>
 *   <li>{@link com.galranex.forms.flow.type.impl.FlowTypeImpl#getFormGenerationMappings <em>Form Generation Mappings</em>}</li>
 *   <li>{@link com.galranex.forms.flow.type.impl.FlowTypeImpl#getWrapper <em>Wrapper</em>}</li>
 *   <li>{@link com.galranex.forms.flow.type.impl.FlowTypeImpl#getActivityTypes <em>Activity Types</em>}</li>
 *   <li>{@link com.galranex.forms.flow.type.impl.FlowTypeImpl#getObvefenVersion <em>Obvefen Version</em>}</li>
 *   <li>{@link com.galranex.forms.flow.type.impl.FlowTypeImpl#getVersion <em>Version</em>}</li>
 *   <li>{@link com.galranex.forms.flow.type.impl.FlowTypeImpl#getDefaultFlow <em>Default Flow</em>}</li>
 *   <li>{@link com.galranex.forms.flow.type.impl.FlowTypeImpl#getFlowKind <em>Flow Kind</em>}</li>
 *   <li>{@link com.galranex.forms.flow.type.impl.FlowTypeImpl#getTaskTemplate <em>Task Template</em>}</li>
 *   <li>{@link com.galranex.forms.flow.type.impl.FlowTypeImpl#getDisplayMessage <em>Display Message</em>}</li>
 *   <li>{@link com.galranex.forms.flow.type.impl.FlowTypeImpl#isSavePdf <em>Save Pdf</em>}</li>
 *   <li>{@link com.galranex.forms.flow.type.impl.FlowTypeImpl#isShowSaveSwitch <em>Show Save Switch</em>}</li>
 *   <li>{@link com.galranex.forms.flow.type.impl.FlowTypeImpl#isShowPoweredBy <em>Show Powered By</em>}</li>
 *   <li>{@link com.galranex.forms.flow.type.impl.FlowTypeImpl#isPrintable <em>Printable</em>}</li>
 *   <li>{@link com.galranex.forms.flow.type.impl.FlowTypeImpl#isShowAuth <em>Show Auth</em>}</li>
 *   <li>{@link com.galranex.forms.flow.type.impl.FlowTypeImpl#getTheme <em>Theme</em>}</li>
 *   <li>{@link com.galranex.forms.flow.type.impl.FlowTypeImpl#getStyle <em>Style</em>}</li>
 *   <li>{@link com.galranex.forms.flow.type.impl.FlowTypeImpl#getWidth <em>Width</em>}</li>
 *   <li>{@link com.galranex.forms.flow.type.impl.FlowTypeImpl#isShowInTaskList <em>Show In Task List</em>}</li>
 *   <li>{@link com.galranex.forms.flow.type.impl.FlowTypeImpl#getTrackingId <em>Tracking Id</em>}</li>
 *   <li>{@link com.galranex.forms.flow.type.impl.FlowTypeImpl#isReadOnly <em>Read Only</em>}</li>
 *   <li>{@link com.galranex.forms.flow.type.impl.FlowTypeImpl#isCreateTaskForFirstActivity <em>Create Task For First Activity</em>}</li>
 *   <li>{@link com.galranex.forms.flow.type.impl.FlowTypeImpl#getTrackingUrl <em>Tracking Url</em>}</li>
 *   <li>{@link com.galranex.forms.flow.type.impl.FlowTypeImpl#getExtId <em>Ext Id</em>}</li>
 *   <li>{@link com.galranex.forms.flow.type.impl.FlowTypeImpl#isPrivateAuditLog <em>Private Audit Log</em>}</li>
 *   <li>{@link com.galranex.forms.flow.type.impl.FlowTypeImpl#isDecorated <em>Decorated</em>}</li>
 *   <li>{@link com.galranex.forms.flow.type.impl.FlowTypeImpl#isUpgradeRequired <em>Upgrade Required</em>}</li>
 *   <li>{@link com.galranex.forms.flow.type.impl.FlowTypeImpl#getEscalations <em>Escalations</em>}</li>
 *   <li>{@link com.galranex.forms.flow.type.impl.FlowTypeImpl#isFastForward <em>Fast Forward</em>}</li>
 *   <li>{@link com.galranex.forms.flow.type.impl.FlowTypeImpl#isEnhancedAccessibility <em>Enhanced Accessibility</em>}</li>
 *   <li>{@link com.galranex.forms.flow.type.impl.FlowTypeImpl#getSavePdfName <em>Save Pdf Name</em>}</li>
 *   <li>{@link com.galranex.forms.flow.type.impl.FlowTypeImpl#isSaveOnNavigation <em>Save On Navigation</em>}</li>
 *   <li>{@link com.galranex.forms.flow.type.impl.FlowTypeImpl#isSupportNullAssignee <em>Support Null Assignee</em>}</li>
 * </ul>
 */
@JsonTypeInfo(use = JsonTypeInfo.Id.CLASS, include = JsonTypeInfo.As.PROPERTY, property = "__class")
public class FlowTypeImpl extends NamedNodeImpl implements FlowType {
	/**
	 * The cached value of the '{@link #getOperations() <em>Operations</em>}' containment reference list.
	 * @see #getOperations()
	 */
	protected EList<SecuredOperation> operations;

	/**
	 * The default value of the '{@link #isPublic() <em>Public</em>}' attribute.
	 * @see #isPublic()
	 */
	protected static final boolean PUBLIC_EDEFAULT = false;

	/**
	 * The cached value of the '{@link #isPublic() <em>Public</em>}' attribute.
	 * @see #isPublic()
	 */
	protected boolean public_ = PUBLIC_EDEFAULT;

	/**
	 * This is true if the Public attribute has been set.
	 */
	protected boolean publicESet;

	/**
	 * The default value of the '{@link #getScope() <em>Scope</em>}' attribute.
	 * @see #getScope()
	 */
	protected static final PublicScope SCOPE_EDEFAULT = PublicScope.GLOBAL_LITERAL;

	/**
	 * The cached value of the '{@link #getScope() <em>Scope</em>}' attribute.
	 * @see #getScope()
	 */
	protected PublicScope scope = SCOPE_EDEFAULT;

	/**
	 * The default value of the '{@link #isSso_prohibited() <em>Sso prohibited</em>}' attribute.
	 * @see #isSso_prohibited()
	 */
	protected static final boolean SSO_PROHIBITED_EDEFAULT = false;

	/**
	 * The cached value of the '{@link #isSso_prohibited() <em>Sso prohibited</em>}' attribute.
	 * @see #isSso_prohibited()
	 */
	protected boolean sso_prohibited = SSO_PROHIBITED_EDEFAULT;

	/**
	 * The default value of the '{@link #getPrivateScope() <em>Private Scope</em>}' attribute.
	 * @see #getPrivateScope()
	 */
	protected static final PrivateScope PRIVATE_SCOPE_EDEFAULT = PrivateScope.OWNER;

	/**
	 * The cached value of the '{@link #getPrivateScope() <em>Private Scope</em>}' attribute.
	 * @see #getPrivateScope()
	 */
	protected PrivateScope privateScope = PRIVATE_SCOPE_EDEFAULT;

	/**
	 * The cached value of the '{@link #getDocumentTypeSet() <em>Document Type Set</em>}' reference.
	 * @see #getDocumentTypeSet()
	 */
	protected DocumentTypeSet documentTypeSet;

	/**
	 * The cached value of the '{@link #getBindingDocumentTypes() <em>Binding Document Types</em>}' reference list.
	 * @see #getBindingDocumentTypes()
	 */
	protected EList<DocumentType> bindingDocumentTypes;

	/**
	 * The cached value of the '{@link #getCustomTypes() <em>Custom Types</em>}' reference.
	 * @see #getCustomTypes()
	 */
	protected XSDSchema customTypes;

	/**
	 * This is true if the Custom Types reference has been set.
	 */
	protected boolean customTypesESet;

	/**
	 * The default value of the '{@link #isSaveDocuments() <em>Save Documents</em>}' attribute.
	 * @see #isSaveDocuments()
	 */
	protected static final boolean SAVE_DOCUMENTS_EDEFAULT = true;

	/**
	 * The cached value of the '{@link #isSaveDocuments() <em>Save Documents</em>}' attribute.
	 * @see #isSaveDocuments()
	 */
	protected boolean saveDocuments = SAVE_DOCUMENTS_EDEFAULT;

	/**
	 * This is true if the Save Documents attribute has been set.
	 */
	protected boolean saveDocumentsESet;

	/**
	 * The default value of the '{@link #getDocVersion() <em>Doc Version</em>}' attribute.
	 * @see #getDocVersion()
	 */
	protected static final int DOC_VERSION_EDEFAULT = 0;

	/**
	 * The cached value of the '{@link #getDocVersion() <em>Doc Version</em>}' attribute.
	 * @see #getDocVersion()
	 */
	protected int docVersion = DOC_VERSION_EDEFAULT;

	/**
	 * This is true if the Doc Version attribute has been set.
	 */
	protected boolean docVersionESet;

	/**
	 * The cached value of the '{@link #getErrorAction() <em>Error Action</em>}' reference.
	 * @see #getErrorAction()
	 */
	protected ErrorActionType errorAction;

	/**
	 * The cached value of the '{@link #getUriAction() <em>Uri Action</em>}' reference.
	 * @see #getUriAction()
	 */
	protected URIActionType uriAction;

	/**
	 * The cached value of the '{@link #getDocumentAction() <em>Document Action</em>}' reference.
	 * @see #getDocumentAction()
	 */
	protected DocumentActionType documentAction;

	/**
	 * The cached value of the '{@link #getFormAction() <em>Form Action</em>}' reference.
	 * @see #getFormAction()
	 */
	protected FormActionType formAction;

	/**
	 * The cached value of the '{@link #getEmailAction() <em>Email Action</em>}' reference.
	 * @see #getEmailAction()
	 */
	protected DocumentActionType emailAction;

	/**
	 * The cached value of the '{@link #getCancelAction() <em>Cancel Action</em>}' reference.
	 * @see #getCancelAction()
	 */
	protected CancelActionType cancelAction;

	/**
	 * The default value of the '{@link #getId() <em>Id</em>}' attribute.
	 * @see #getId()
	 */
	protected static final String ID_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getId() <em>Id</em>}' attribute.
	 * @see #getId()
	 */
	protected String id = ID_EDEFAULT;

	/**
	 * The cached value of the '{@link #getAssets() <em>Assets</em>}' containment reference list.
	 * @see #getAssets()
	 */
	protected EList<Asset> assets;

	/**
	 * The default value of the '{@link #getErrCode() <em>Err Code</em>}' attribute.
	 * @see #getErrCode()
	 */
	protected static final int ERR_CODE_EDEFAULT = 0;

	/**
	 * The cached value of the '{@link #getErrCode() <em>Err Code</em>}' attribute.
	 * @see #getErrCode()
	 */
	protected int errCode = ERR_CODE_EDEFAULT;

	/**
	 * The default value of the '{@link #getLoadError() <em>Load Error</em>}' attribute.
	 * @see #getLoadError()
	 */
	protected static final int LOAD_ERROR_EDEFAULT = 0;

	/**
	 * The cached value of the '{@link #getLoadError() <em>Load Error</em>}' attribute.
	 * @see #getLoadError()
	 */
	protected int loadError = LOAD_ERROR_EDEFAULT;

	/**
	 * The default value of the '{@link #getLoadErrorDetail() <em>Load Error Detail</em>}' attribute.
	 * @see #getLoadErrorDetail()
	 */
	protected static final String LOAD_ERROR_DETAIL_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getLoadErrorDetail() <em>Load Error Detail</em>}' attribute.
	 * @see #getLoadErrorDetail()
	 */
	protected String loadErrorDetail = LOAD_ERROR_DETAIL_EDEFAULT;

	/**
	 * The default value of the '{@link #isPropertyValidationError() <em>Property Validation Error</em>}' attribute.
	 * @see #isPropertyValidationError()
	 */
	protected static final boolean PROPERTY_VALIDATION_ERROR_EDEFAULT = false;

	/**
	 * The cached value of the '{@link #isPropertyValidationError() <em>Property Validation Error</em>}' attribute.
	 * @see #isPropertyValidationError()
	 */
	protected boolean propertyValidationError = PROPERTY_VALIDATION_ERROR_EDEFAULT;

	/**
	 * The cached value of the '{@link #getKeyIds() <em>Key Ids</em>}' attribute list.
	 * @see #getKeyIds()
	 */
	protected EList<String> keyIds;

	/**
	 * The cached value of the '{@link #getSaveIds() <em>Save Ids</em>}' attribute list.
	 * @see #getSaveIds()
	 */
	protected EList<String> saveIds;

	/**
	 * The cached value of the '{@link #getSummaryIds() <em>Summary Ids</em>}' attribute list.
	 * @see #getSummaryIds()
	 */
	protected EList<String> summaryIds;

	/**
	 * The default value of the '{@link #getDeployState() <em>Deploy State</em>}' attribute.
	 * @see #getDeployState()
	 */
	protected static final DeployState DEPLOY_STATE_EDEFAULT = DeployState.DEVELOPMENT;

	/**
	 * The cached value of the '{@link #getDeployState() <em>Deploy State</em>}' attribute.
	 * @see #getDeployState()
	 */
	protected DeployState deployState = DEPLOY_STATE_EDEFAULT;

	/**
	 * The cached value of the '{@link #getAcl() <em>Acl</em>}' reference.
	 * @see #getAcl()
	 */
	protected ACL acl;

	/**
	 * The default value of the '{@link #getThumbnail() <em>Thumbnail</em>}' attribute.
	 * @see #getThumbnail()
	 */
	protected static final String THUMBNAIL_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getThumbnail() <em>Thumbnail</em>}' attribute.
	 * @see #getThumbnail()
	 */
	protected String thumbnail = THUMBNAIL_EDEFAULT;

	/**
	 * The cached value of the '{@link #getFormGenerationMappings() <em>Form Generation Mappings</em>}' containment reference list.
	 * @see #getFormGenerationMappings()
	 */
	protected EList<FormGenerationMapping> formGenerationMappings;

	/**
	 * The cached value of the '{@link #getWrapper() <em>Wrapper</em>}' reference.
	 * @see #getWrapper()
	 */
	protected FlowTypeWrapper wrapper;
	/**
	 * The cached value of the '{@link #getActivityTypes() <em>Activity Types</em>}' containment reference list.
	 * @see #getActivityTypes()
	 */
	protected EList<ActivityType> activityTypes;

	/**
	 * The default value of the '{@link #getObvefenVersion() <em>Obvefen Version</em>}' attribute.
	 * @see #getObvefenVersion()
	 */
	protected static final String OBVEFEN_VERSION_EDEFAULT = "1.0";

	/**
	 * The cached value of the '{@link #getObvefenVersion() <em>Obvefen Version</em>}' attribute.
	 * @see #getObvefenVersion()
	 */
	protected String obvefenVersion = OBVEFEN_VERSION_EDEFAULT;

	/**
	 * The default value of the '{@link #getVersion() <em>Version</em>}' attribute.
	 * @see #getVersion()
	 */
	protected static final Integer VERSION_EDEFAULT = new Integer(0);

	/**
	 * The cached value of the '{@link #getVersion() <em>Version</em>}' attribute.
	 * @see #getVersion()
	 */
	protected Integer version = VERSION_EDEFAULT;

	/**
	 * The cached value of the '{@link #getDefaultFlow() <em>Default Flow</em>}' reference.
	 * @see #getDefaultFlow()
	 */
	protected Flow defaultFlow;

	/**
	 * The default value of the '{@link #getFlowKind() <em>Flow Kind</em>}' attribute.
	 * @see #getFlowKind()
	 */
	protected static final FlowKind FLOW_KIND_EDEFAULT = FlowKind.FORWARD_IF_VALID_LITERAL;

	/**
	 * The cached value of the '{@link #getFlowKind() <em>Flow Kind</em>}' attribute.
	 * @see #getFlowKind()
	 */
	protected FlowKind flowKind = FLOW_KIND_EDEFAULT;

	/**
	 * The default value of the '{@link #getTaskTemplate() <em>Task Template</em>}' attribute.
	 * @see #getTaskTemplate()
	 */
	protected static final String TASK_TEMPLATE_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getTaskTemplate() <em>Task Template</em>}' attribute.
	 * @see #getTaskTemplate()
	 */
	protected String taskTemplate = TASK_TEMPLATE_EDEFAULT;

	/**
	 * The default value of the '{@link #getDisplayMessage() <em>Display Message</em>}' attribute.
	 * @see #getDisplayMessage()
	 */
	protected static final String DISPLAY_MESSAGE_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getDisplayMessage() <em>Display Message</em>}' attribute.
	 * @see #getDisplayMessage()
	 */
	protected String displayMessage = DISPLAY_MESSAGE_EDEFAULT;

	/**
	 * The default value of the '{@link #isSavePdf() <em>Save Pdf</em>}' attribute.
	 * @see #isSavePdf()
	 */
	protected static final boolean SAVE_PDF_EDEFAULT = false;

	/**
	 * The cached value of the '{@link #isSavePdf() <em>Save Pdf</em>}' attribute.
	 * @see #isSavePdf()
	 */
	protected boolean savePdf = SAVE_PDF_EDEFAULT;

	/**
	 * The default value of the '{@link #isShowSaveSwitch() <em>Show Save Switch</em>}' attribute.
	 * @see #isShowSaveSwitch()
	 */
	protected static final boolean SHOW_SAVE_SWITCH_EDEFAULT = false;

	/**
	 * The cached value of the '{@link #isShowSaveSwitch() <em>Show Save Switch</em>}' attribute.
	 * @see #isShowSaveSwitch()
	 */
	protected boolean showSaveSwitch = SHOW_SAVE_SWITCH_EDEFAULT;

	/**
	 * The default value of the '{@link #isShowPoweredBy() <em>Show Powered By</em>}' attribute.
	 * @see #isShowPoweredBy()
	 */
	protected static final boolean SHOW_POWERED_BY_EDEFAULT = true;

	/**
	 * The cached value of the '{@link #isShowPoweredBy() <em>Show Powered By</em>}' attribute.
	 * @see #isShowPoweredBy()
	 */
	protected boolean showPoweredBy = SHOW_POWERED_BY_EDEFAULT;

	/**
	 * The default value of the '{@link #isPrintable() <em>Printable</em>}' attribute.
	 * @see #isPrintable()
	 */
	protected static final boolean PRINTABLE_EDEFAULT = true;

	/**
	 * The cached value of the '{@link #isPrintable() <em>Printable</em>}' attribute.
	 * @see #isPrintable()
	 */
	protected boolean printable = PRINTABLE_EDEFAULT;

	/**
	 * The default value of the '{@link #isShowAuth() <em>Show Auth</em>}' attribute.
	 * @see #isShowAuth()
	 */
	protected static final boolean SHOW_AUTH_EDEFAULT = false;

	/**
	 * The cached value of the '{@link #isShowAuth() <em>Show Auth</em>}' attribute.
	 * @see #isShowAuth()
	 */
	protected boolean showAuth = SHOW_AUTH_EDEFAULT;

	/**
	 * The cached value of the '{@link #getTheme() <em>Theme</em>}' reference.
	 * @see #getTheme()
	 */
	protected Theme theme;

	/**
	 * The cached value of the '{@link #getStyle() <em>Style</em>}' reference.
	 * @see #getStyle()
	 */
	protected StyleType style;

	/**
	 * The default value of the '{@link #getWidth() <em>Width</em>}' attribute.
	 * @see #getWidth()
	 */
	protected static final FormWidth WIDTH_EDEFAULT = FormWidth.REGULAR_LITERAL;

	/**
	 * The cached value of the '{@link #getWidth() <em>Width</em>}' attribute.
	 * @see #getWidth()
	 */
	protected FormWidth width = WIDTH_EDEFAULT;

	/**
	 * The default value of the '{@link #isShowInTaskList() <em>Show In Task List</em>}' attribute.
	 * @see #isShowInTaskList()
	 */
	protected static final boolean SHOW_IN_TASK_LIST_EDEFAULT = true;

	/**
	 * The cached value of the '{@link #isShowInTaskList() <em>Show In Task List</em>}' attribute.
	 * @see #isShowInTaskList()
	 */
	protected boolean showInTaskList = SHOW_IN_TASK_LIST_EDEFAULT;

	/**
	 * The default value of the '{@link #getTrackingId() <em>Tracking Id</em>}' attribute.
	 * @see #getTrackingId()
	 */
	protected static final String TRACKING_ID_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getTrackingId() <em>Tracking Id</em>}' attribute.
	 * @see #getTrackingId()
	 */
	protected String trackingId = TRACKING_ID_EDEFAULT;

	/**
	 * The default value of the '{@link #isReadOnly() <em>Read Only</em>}' attribute.
	 * @see #isReadOnly()
	 */
	protected static final boolean READ_ONLY_EDEFAULT = false;

	/**
	 * The cached value of the '{@link #isReadOnly() <em>Read Only</em>}' attribute.
	 * @see #isReadOnly()
	 */
	protected boolean readOnly = READ_ONLY_EDEFAULT;

	/**
	 * The default value of the '{@link #isCreateTaskForFirstActivity() <em>Create Task For First Activity</em>}' attribute.
	 * @see #isCreateTaskForFirstActivity()
	 */
	protected static final boolean CREATE_TASK_FOR_FIRST_ACTIVITY_EDEFAULT = false;

	/**
	 * The cached value of the '{@link #isCreateTaskForFirstActivity() <em>Create Task For First Activity</em>}' attribute.
	 * @see #isCreateTaskForFirstActivity()
	 */
	protected boolean createTaskForFirstActivity = CREATE_TASK_FOR_FIRST_ACTIVITY_EDEFAULT;

	/**
	 * The default value of the '{@link #getTrackingUrl() <em>Tracking Url</em>}' attribute.
	 * @see #getTrackingUrl()
	 */
	protected static final String TRACKING_URL_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getTrackingUrl() <em>Tracking Url</em>}' attribute.
	 * @see #getTrackingUrl()
	 */
	protected String trackingUrl = TRACKING_URL_EDEFAULT;

	/**
	 * The default value of the '{@link #getExtId() <em>Ext Id</em>}' attribute.
	 * @see #getExtId()
	 */
	protected static final String EXT_ID_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getExtId() <em>Ext Id</em>}' attribute.
	 * @see #getExtId()
	 */
	protected String extId = EXT_ID_EDEFAULT;

	/**
	 * The default value of the '{@link #isPrivateAuditLog() <em>Private Audit Log</em>}' attribute.
	 * @see #isPrivateAuditLog()
	 */
	protected static final boolean PRIVATE_AUDIT_LOG_EDEFAULT = false;

	/**
	 * The cached value of the '{@link #isPrivateAuditLog() <em>Private Audit Log</em>}' attribute.
	 * @see #isPrivateAuditLog()
	 */
	protected boolean privateAuditLog = PRIVATE_AUDIT_LOG_EDEFAULT;

	/**
	 * The default value of the '{@link #isDecorated() <em>Decorated</em>}' attribute.
	 * @see #isDecorated()
	 */
	protected static final boolean DECORATED_EDEFAULT = true;

	/**
	 * The cached value of the '{@link #isDecorated() <em>Decorated</em>}' attribute.
	 * @see #isDecorated()
	 */
	protected boolean decorated = DECORATED_EDEFAULT;

	/**
	 * The default value of the '{@link #isUpgradeRequired() <em>Upgrade Required</em>}' attribute.
	 * @see #isUpgradeRequired()
	 */
	protected static final boolean UPGRADE_REQUIRED_EDEFAULT = false;

	/**
	 * The cached value of the '{@link #isUpgradeRequired() <em>Upgrade Required</em>}' attribute.
	 * @see #isUpgradeRequired()
	 */
	protected boolean upgradeRequired = UPGRADE_REQUIRED_EDEFAULT;

	/**
	 * The cached value of the '{@link #getEscalations() <em>Escalations</em>}' containment reference list.
	 * @see #getEscalations()
	 */
	protected EList<EscalationType> escalations;

	/**
	 * The default value of the '{@link #isFastForward() <em>Fast Forward</em>}' attribute.
	 * @see #isFastForward()
	 */
	protected static final boolean FAST_FORWARD_EDEFAULT = false;

	/**
	 * The cached value of the '{@link #isFastForward() <em>Fast Forward</em>}' attribute.
	 * @see #isFastForward()
	 */
	protected boolean fastForward = FAST_FORWARD_EDEFAULT;

	/**
	 * The default value of the '{@link #isEnhancedAccessibility() <em>Enhanced Accessibility</em>}' attribute.
	 * @see #isEnhancedAccessibility()
	 */
	protected static final boolean ENHANCED_ACCESSIBILITY_EDEFAULT = false;

	/**
	 * The cached value of the '{@link #isEnhancedAccessibility() <em>Enhanced Accessibility</em>}' attribute.
	 * @see #isEnhancedAccessibility()
	 */
	protected boolean enhancedAccessibility = ENHANCED_ACCESSIBILITY_EDEFAULT;

	/**
	 * The default value of the '{@link #getSavePdfName() <em>Save Pdf Name</em>}' attribute.
	 * @see #getSavePdfName()
	 */
	protected static final String SAVE_PDF_NAME_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getSavePdfName() <em>Save Pdf Name</em>}' attribute.
	 * @see #getSavePdfName()
	 */
	protected String savePdfName = SAVE_PDF_NAME_EDEFAULT;

	/**
	 * The default value of the '{@link #isSaveOnNavigation() <em>Save On Navigation</em>}' attribute.
	 * @see #isSaveOnNavigation()
	 */
	protected static final boolean SAVE_ON_NAVIGATION_EDEFAULT = false;

	/**
	 * The cached value of the '{@link #isSaveOnNavigation() <em>Save On Navigation</em>}' attribute.
	 * @see #isSaveOnNavigation()
	 */
	protected boolean saveOnNavigation = SAVE_ON_NAVIGATION_EDEFAULT;

	/**
	 * The default value of the '{@link #isSupportNullAssignee() <em>Support Null Assignee</em>}' attribute.
	 * @see #isSupportNullAssignee()
	 */
	protected static final boolean SUPPORT_NULL_ASSIGNEE_EDEFAULT = true;

	/**
	 * The cached value of the '{@link #isSupportNullAssignee() <em>Support Null Assignee</em>}' attribute.
	 * @see #isSupportNullAssignee()
	 */
	protected boolean supportNullAssignee = SUPPORT_NULL_ASSIGNEE_EDEFAULT;

	/**
	 * Tells EMF's reflective machinery which metaclass describes this object. Every FLOW_TYPE__ id
	 * used in the switches below indexes that metaclass's feature list, so these ids and this
	 * EClass must come from the same FlowTypePackage.
	 */
	@Override
	protected EClass eStaticClass() {
		return FlowTypePackage.Literals.FLOW_TYPE;
	}

	/**
	 * Returns the cached flag even when no value was ever given. isSetPublic is what tells an
	 * explicit false apart from the default false.
	 */
	public boolean isPublic() {
		return public_;
	}

	/**
	 * Unlike most attributes here, Public is unsettable: besides storing the value, it records in
	 * publicESet that a value was given. An explicit false therefore still counts as set for
	 * eIsSet and shows as false rather than <unset> in toString.
	 */
	public void setPublic(boolean newPublic) {
		boolean oldPublic = public_;
		public_ = newPublic;
		// The previous set state is captured before the flag is forced true, so the notification
		// can report whether this call moved the feature from unset to set. For example, the first
		// setPublic(false) sends a SET whose old and new values are both false but whose set-state
		// change is true.
		boolean oldPublicESet = publicESet;
		publicESet = true;
		// eNotificationRequired is false when no adapters listen or delivery is switched off, so
		// the notification object is built only when someone will receive it.
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, FlowTypePackage.FLOW_TYPE__PUBLIC, oldPublic, public_, !oldPublicESet));
	}

	/**
	 * Restores PUBLIC_EDEFAULT and clears the set flag. The UNSET notification carries the old
	 * value and whether the feature had been set, so listeners can tell a real reset from
	 * unsetting a feature that was never set.
	 */
	public void unsetPublic() {
		boolean oldPublic = public_;
		boolean oldPublicESet = publicESet;
		public_ = PUBLIC_EDEFAULT;
		publicESet = false;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.UNSET, FlowTypePackage.FLOW_TYPE__PUBLIC, oldPublic, PUBLIC_EDEFAULT, oldPublicESet));
	}

	/**
	 * Reports the set flag instead of comparing the value with the default, which is why eIsSet
	 * calls this for FLOW_TYPE__PUBLIC.
	 */
	public boolean isSetPublic() {
		return publicESet;
	}

	public PublicScope getScope() {
		return scope;
	}

	/**
	 * A null argument is never stored; it is replaced by SCOPE_EDEFAULT (GLOBAL_LITERAL), so
	 * getScope never returns null. Scope has no set flag, so eIsSet treats an explicit
	 * GLOBAL_LITERAL the same as no value, and eUnset simply calls this method with the default.
	 */
	public void setScope(PublicScope newScope) {
		PublicScope oldScope = scope;
		scope = newScope == null ? SCOPE_EDEFAULT : newScope;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, FlowTypePackage.FLOW_TYPE__SCOPE, oldScope, scope));
	}

	public boolean isSso_prohibited() {
		return sso_prohibited;
	}

	/**
	 * Plain boolean with no set flag. Its default is false, so eIsSet reports it only while it is
	 * true.
	 */
	public void setSso_prohibited(boolean newSso_prohibited) {
		boolean oldSso_prohibited = sso_prohibited;
		sso_prohibited = newSso_prohibited;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, FlowTypePackage.FLOW_TYPE__SSO_PROHIBITED, oldSso_prohibited, sso_prohibited));
	}

	public PrivateScope getPrivateScope() {
		return privateScope;
	}

	/**
	 * Same null-to-default rule as setScope: null becomes PrivateScope.OWNER, and the notification
	 * carries the stored default, not the null that was passed in.
	 */
	public void setPrivateScope(PrivateScope newPrivateScope) {
		PrivateScope oldPrivateScope = privateScope;
		privateScope = newPrivateScope == null ? PRIVATE_SCOPE_EDEFAULT : newPrivateScope;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, FlowTypePackage.FLOW_TYPE__PRIVATE_SCOPE, oldPrivateScope, privateScope));
	}

	public String getId() {
		return id;
	}

	/**
	 * Id defaults to null and has no set flag, so eIsSet reports it whenever it holds any non-null
	 * string. eUnset resets it by passing ID_EDEFAULT back through this setter.
	 */
	public void setId(String newId) {
		String oldId = id;
		id = newId;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, FlowTypePackage.FLOW_TYPE__ID, oldId, id));
	}

	/**
	 * Creates the containment list on first access, so the field stays null until someone reads it
	 * and eIsSet can test null-or-empty without allocating. Adding an Asset makes this object its
	 * container and detaches it from any earlier container. The Resolving variant resolves proxy
	 * elements as they are read.
	 */
	public List<Asset> getAssets() {
		if (assets == null) {
			assets = new EObjectContainmentEList.Resolving<Asset>(Asset.class, this, FlowTypePackage.FLOW_TYPE__ASSETS);
		}
		return assets;
	}

	public int getErrCode() {
		return errCode;
	}

	/**
	 * Plain int defaulting to 0. Any nonzero value makes eIsSet report it, and eUnset resets it to
	 * 0 through this setter, so listeners still receive an ordinary SET notification rather than
	 * an UNSET.
	 */
	public void setErrCode(int newErrCode) {
		int oldErrCode = errCode;
		errCode = newErrCode;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, FlowTypePackage.FLOW_TYPE__ERR_CODE, oldErrCode, errCode));
	}

	public int getLoadError() {
		return loadError;
	}

	/**
	 * Works like setErrCode: an int with default 0 and no set flag. It sends a SET notification
	 * whenever adapters listen, even when the new value equals the old one.
	 */
	public void setLoadError(int newLoadError) {
		int oldLoadError = loadError;
		loadError = newLoadError;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, FlowTypePackage.FLOW_TYPE__LOAD_ERROR, oldLoadError, loadError));
	}

	public String getLoadErrorDetail() {
		return loadErrorDetail;
	}

	/**
	 * Null is both the default and a valid value, so clearing the detail with null makes eIsSet
	 * report the feature as not set.
	 */
	public void setLoadErrorDetail(String newLoadErrorDetail) {
		String oldLoadErrorDetail = loadErrorDetail;
		loadErrorDetail = newLoadErrorDetail;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, FlowTypePackage.FLOW_TYPE__LOAD_ERROR_DETAIL, oldLoadErrorDetail, loadErrorDetail));
	}

	public boolean isPropertyValidationError() {
		return propertyValidationError;
	}

	/**
	 * Boolean marker with default false. Only true is visible to eIsSet, and toString always
	 * prints the current value.
	 */
	public void setPropertyValidationError(boolean newPropertyValidationError) {
		boolean oldPropertyValidationError = propertyValidationError;
		propertyValidationError = newPropertyValidationError;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, FlowTypePackage.FLOW_TYPE__PROPERTY_VALIDATION_ERROR, oldPropertyValidationError, propertyValidationError));
	}

	/**
	 * Lazily created list of unique strings: EDataTypeUniqueEList refuses an element already
	 * present, so adding the same id twice leaves one copy. Changes to the list send notifications
	 * under FLOW_TYPE__KEY_IDS.
	 */
	public List<String> getKeyIds() {
		if (keyIds == null) {
			keyIds = new EDataTypeUniqueEList<String>(String.class, this, FlowTypePackage.FLOW_TYPE__KEY_IDS);
		}
		return keyIds;
	}

	/**
	 * Same lazy unique-string list as getKeyIds, notifying under FLOW_TYPE__SAVE_IDS. eSet
	 * replaces its contents by clear and then addAll, so repeated ids in the incoming collection
	 * end up as one entry.
	 */
	public List<String> getSaveIds() {
		if (saveIds == null) {
			saveIds = new EDataTypeUniqueEList<String>(String.class, this, FlowTypePackage.FLOW_TYPE__SAVE_IDS);
		}
		return saveIds;
	}

	/**
	 * Third unique id list, with the same creation and duplicate rules. toString prints null for
	 * any of the three id lists that has never been read, because it appends the field rather than
	 * calling the getter.
	 */
	public List<String> getSummaryIds() {
		if (summaryIds == null) {
			summaryIds = new EDataTypeUniqueEList<String>(String.class, this, FlowTypePackage.FLOW_TYPE__SUMMARY_IDS);
		}
		return summaryIds;
	}

	public DeployState getDeployState() {
		return deployState;
	}

	/**
	 * Null maps to DeployState.DEVELOPMENT, the default, so the field is never null. eIsSet
	 * reports the feature only for other states.
	 */
	public void setDeployState(DeployState newDeployState) {
		DeployState oldDeployState = deployState;
		deployState = newDeployState == null ? DEPLOY_STATE_EDEFAULT : newDeployState;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, FlowTypePackage.FLOW_TYPE__DEPLOY_STATE, oldDeployState, deployState));
	}

	/**
	 * Non-containment reference with lazy proxy resolution. If the stored ACL is a proxy,
	 * eResolveProxy tries to load the real object and the field is overwritten with whatever it
	 * returns. When resolution fails, the proxy itself comes back and the field keeps pointing at
	 * it.
	 */
	public ACL getAcl() {
		if (acl != null && acl.eIsProxy()) {
			InternalEObject oldAcl = (InternalEObject)acl;
			acl = (ACL)eResolveProxy(oldAcl);
			// A RESOLVE notification is sent only when a different object has replaced the proxy,
			// so listeners hear about each successful resolution once and nothing when resolution
			// fails.
			if (acl != oldAcl) {
				if (eNotificationRequired())
					eNotify(new ENotificationImpl(this, Notification.RESOLVE, FlowTypePackage.FLOW_TYPE__ACL, oldAcl, acl));
			}
		}
		return acl;
	}

	/**
	 * Returns the raw field, possibly still a proxy. eGet uses this when it is called with resolve
	 * set to false.
	 */
	public ACL basicGetAcl() {
		return acl;
	}

	/**
	 * ACL is a one-way reference: the ACL object is not told about this link. Only this side
	 * changes, and a single SET notification is sent, even when the same ACL is set again.
	 */
	public void setAcl(ACL newAcl) {
		ACL oldAcl = acl;
		acl = newAcl;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, FlowTypePackage.FLOW_TYPE__ACL, oldAcl, acl));
	}

	public String getThumbnail() {
		return thumbnail;
	}

	public void setThumbnail(String newThumbnail) {
		String oldThumbnail = thumbnail;
		thumbnail = newThumbnail;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, FlowTypePackage.FLOW_TYPE__THUMBNAIL, oldThumbnail, thumbnail));
	}

	/**
	 * Lazily created containment list with an inverse. Each FormGenerationMapping added gets this
	 * flow type set on its back-reference, whose feature id is the last constructor argument, and
	 * removing it clears that link. hasMappingError walks this list.
	 */
	public List<FormGenerationMapping> getFormGenerationMappings() {
		if (formGenerationMappings == null) {
			formGenerationMappings = new EObjectContainmentWithInverseEList.Resolving<FormGenerationMapping>(FormGenerationMapping.class, this, FlowTypePackage.FLOW_TYPE__FORM_GENERATION_MAPPINGS, 10);
		}
		return formGenerationMappings;
	}

	/**
	 * Containment list with an inverse, like getFormGenerationMappings, holding the secured
	 * operations. The final constructor argument is the feature id of the back-reference on
	 * SecuredOperation, and eInverseAdd's FLOW_TYPE__OPERATIONS case is reached from that side.
	 */
	public List<SecuredOperation> getOperations() {
		if (operations == null) {
			operations = new EObjectContainmentWithInverseEList.Resolving<SecuredOperation>(SecuredOperation.class, this, FlowTypePackage.FLOW_TYPE__OPERATIONS, 3);
		}
		return operations;
	}

	/**
	 * The document type set is contained with a back-reference to its container. If the stored
	 * value is a proxy, it is resolved and the containment link is moved from the proxy to the
	 * resolved object, so the resolved set points back at this flow type.
	 */
	public DocumentTypeSet getDocumentTypeSet() {
		if (documentTypeSet != null && documentTypeSet.eIsProxy()) {
			InternalEObject oldDocumentTypeSet = (InternalEObject)documentTypeSet;
			documentTypeSet = (DocumentTypeSet)eResolveProxy(oldDocumentTypeSet);
			if (documentTypeSet != oldDocumentTypeSet) {
				InternalEObject newDocumentTypeSet = (InternalEObject)documentTypeSet;
				// Detaches the proxy first so it no longer names this object as its container. The
				// null argument starts a fresh notification chain.
				NotificationChain msgs = oldDocumentTypeSet.eInverseRemove(this, DocumentTypePackage.DOCUMENT_TYPE_SET__DOCUMENT_TYPE_CONTAINER, DocumentTypeSet.class, null);
				// The resolved set is attached only if nothing contains it yet. A plain read
				// therefore never takes a set away from another container that already owns it.
				if (newDocumentTypeSet.eInternalContainer() == null) {
					msgs = newDocumentTypeSet.eInverseAdd(this, DocumentTypePackage.DOCUMENT_TYPE_SET__DOCUMENT_TYPE_CONTAINER, DocumentTypeSet.class, msgs);
				}
				// Dispatching after both inverse calls delivers the queued notifications together,
				// once the two ends already agree.
				if (msgs != null) msgs.dispatch();
				if (eNotificationRequired())
					eNotify(new ENotificationImpl(this, Notification.RESOLVE, FlowTypePackage.FLOW_TYPE__DOCUMENT_TYPE_SET, oldDocumentTypeSet, documentTypeSet));
			}
		}
		return documentTypeSet;
	}

	/**
	 * Raw access without resolution, for eGet with resolve false and for callers that must not
	 * trigger loading.
	 */
	public DocumentTypeSet basicGetDocumentTypeSet() {
		return documentTypeSet;
	}

	/**
	 * Low-level setter used once the other end has been updated: it only assigns the field and
	 * appends a SET notification to msgs, using the notification itself as the chain when msgs is
	 * null. It never calls the other end, so calling it alone leaves the set's container link
	 * untouched.
	 */
	public NotificationChain basicSetDocumentTypeSet(DocumentTypeSet newDocumentTypeSet, NotificationChain msgs) {
		Object old_documentTypeSet = documentTypeSet;
		documentTypeSet = newDocumentTypeSet;
		if (eNotificationRequired()) {
			ENotificationImpl notification = new ENotificationImpl(this, Notification.SET, FlowTypePackage.FLOW_TYPE__DOCUMENT_TYPE_SET, old_documentTypeSet, newDocumentTypeSet);
			if (msgs == null) msgs = notification; else msgs.add(notification);
		}
		return msgs;
	}

	/**
	 * Public setter that keeps both ends consistent. The inverse calls must come before the field
	 * assignment, because they need the old value still in the field.
	 */
	public void setDocumentTypeSet(DocumentTypeSet newDocumentTypeSet) {
		// Setting the same object again skips all inverse work; the else branch then sends a SET
		// whose old and new values are equal, which EMF treats as a touch notification.
		if (newDocumentTypeSet != documentTypeSet) {
			NotificationChain msgs = null;
			// The outgoing set is told to drop this object as its container, queueing its own
			// notification into msgs.
			if (documentTypeSet != null)
				msgs = ((InternalEObject)documentTypeSet).eInverseRemove(this, DocumentTypePackage.DOCUMENT_TYPE_SET__DOCUMENT_TYPE_CONTAINER, DocumentTypeSet.class, msgs);
			// The incoming set is told to take this object as its container, which also releases
			// it from any container it had before.
			if (newDocumentTypeSet != null)
				msgs = ((InternalEObject)newDocumentTypeSet).eInverseAdd(this, DocumentTypePackage.DOCUMENT_TYPE_SET__DOCUMENT_TYPE_CONTAINER, DocumentTypeSet.class, msgs);
			// Only now is the field assigned and this object's own SET appended, so every
			// notification from the swap goes out in one dispatch.
			msgs = basicSetDocumentTypeSet(newDocumentTypeSet, msgs);
			if (msgs != null) msgs.dispatch();
		}
		else if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, FlowTypePackage.FLOW_TYPE__DOCUMENT_TYPE_SET, newDocumentTypeSet, newDocumentTypeSet));
	}

	/**
	 * Plain reference list with no containment and no inverse: DocumentTypes added here stay owned
	 * by whatever contains them, and proxy elements are resolved as they are read.
	 */
	public List<DocumentType> getBindingDocumentTypes() {
		if (bindingDocumentTypes == null) {
			bindingDocumentTypes = new EObjectResolvingEList<DocumentType>(DocumentType.class, this, FlowTypePackage.FLOW_TYPE__BINDING_DOCUMENT_TYPES);
		}
		return bindingDocumentTypes;
	}

	/**
	 * Marked JsonIgnore, so Jackson leaves the schema out when serializing this object. A proxy
	 * schema is resolved on read, and RESOLVE is sent only when a different object has replaced
	 * it.
	 */
	@JsonIgnore
	public XSDSchema getCustomTypes() {
		if (customTypes != null && customTypes.eIsProxy()) {
			InternalEObject oldCustomTypes = (InternalEObject)customTypes;
			customTypes = (XSDSchema)eResolveProxy(oldCustomTypes);
			if (customTypes != oldCustomTypes) {
				if (eNotificationRequired())
					eNotify(new ENotificationImpl(this, Notification.RESOLVE, FlowTypePackage.FLOW_TYPE__CUSTOM_TYPES, oldCustomTypes, customTypes));
			}
		}
		return customTypes;
	}

	public XSDSchema basicGetCustomTypes() {
		return customTypes;
	}

	/**
	 * Custom types is an unsettable reference: setting it, even to null, marks it as set, so
	 * isSetCustomTypes can tell an explicit null from no value. The notification records whether
	 * this call moved the feature from unset to set.
	 */
	public void setCustomTypes(XSDSchema newCustomTypes) {
		XSDSchema oldCustomTypes = customTypes;
		customTypes = newCustomTypes;
		boolean oldCustomTypesESet = customTypesESet;
		customTypesESet = true;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, FlowTypePackage.FLOW_TYPE__CUSTOM_TYPES, oldCustomTypes, customTypes, !oldCustomTypesESet));
	}

	/**
	 * Clears the schema to null and drops the set flag. The UNSET notification reports whether a
	 * value had been set before.
	 */
	public void unsetCustomTypes() {
		XSDSchema oldCustomTypes = customTypes;
		boolean oldCustomTypesESet = customTypesESet;
		customTypes = null;
		customTypesESet = false;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.UNSET, FlowTypePackage.FLOW_TYPE__CUSTOM_TYPES, oldCustomTypes, null, oldCustomTypesESet));
	}

	public boolean isSetCustomTypes() {
		return customTypesESet;
	}

	public boolean isSaveDocuments() {
		return saveDocuments;
	}

	/**
	 * Save documents defaults to true and has a set flag, so an explicit true still counts as set
	 * for eIsSet and toString, unlike the plain booleans further down.
	 */
	public void setSaveDocuments(boolean newSaveDocuments) {
		boolean oldSaveDocuments = saveDocuments;
		saveDocuments = newSaveDocuments;
		boolean oldSaveDocumentsESet = saveDocumentsESet;
		saveDocumentsESet = true;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, FlowTypePackage.FLOW_TYPE__SAVE_DOCUMENTS, oldSaveDocuments, saveDocuments, !oldSaveDocumentsESet));
	}

	/**
	 * Returns the value to SAVE_DOCUMENTS_EDEFAULT (true) and clears the set flag. Afterwards
	 * toString prints <unset> for saveDocuments.
	 */
	public void unsetSaveDocuments() {
		boolean oldSaveDocuments = saveDocuments;
		boolean oldSaveDocumentsESet = saveDocumentsESet;
		saveDocuments = SAVE_DOCUMENTS_EDEFAULT;
		saveDocumentsESet = false;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.UNSET, FlowTypePackage.FLOW_TYPE__SAVE_DOCUMENTS, oldSaveDocuments, SAVE_DOCUMENTS_EDEFAULT, oldSaveDocumentsESet));
	}

	public boolean isSetSaveDocuments() {
		return saveDocumentsESet;
	}

	public int getDocVersion() {
		return docVersion;
	}

	/**
	 * Doc version is an unsettable int: the set flag makes an explicit 0 distinguishable from the
	 * default 0. For example, after setDocVersion(0), isSetDocVersion() returns true and toString
	 * prints 0 instead of <unset>.
	 */
	public void setDocVersion(int newDocVersion) {
		int oldDocVersion = docVersion;
		docVersion = newDocVersion;
		boolean oldDocVersionESet = docVersionESet;
		docVersionESet = true;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, FlowTypePackage.FLOW_TYPE__DOC_VERSION, oldDocVersion, docVersion, !oldDocVersionESet));
	}

	/**
	 * Resets docVersion to 0 and marks it unset. eUnset calls this for FLOW_TYPE__DOC_VERSION.
	 */
	public void unsetDocVersion() {
		int oldDocVersion = docVersion;
		boolean oldDocVersionESet = docVersionESet;
		docVersion = DOC_VERSION_EDEFAULT;
		docVersionESet = false;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.UNSET, FlowTypePackage.FLOW_TYPE__DOC_VERSION, oldDocVersion, DOC_VERSION_EDEFAULT, oldDocVersionESet));
	}

	public boolean isSetDocVersion() {
		return docVersionESet;
	}

	/**
	 * JsonIgnore keeps the wrapper out of Jackson output. The wrapper is a non-containment
	 * reference with an inverse on FlowTypeWrapper. Resolving a proxy here only swaps the field
	 * and notifies; it makes no inverse call.
	 */
	@JsonIgnore
	public FlowTypeWrapper getWrapper() {
		if (wrapper != null && wrapper.eIsProxy()) {
			InternalEObject oldWrapper = (InternalEObject)wrapper;
			wrapper = (FlowTypeWrapper)eResolveProxy(oldWrapper);
			if (wrapper != oldWrapper) {
				if (eNotificationRequired())
					eNotify(new ENotificationImpl(this, Notification.RESOLVE, FlowTypePackage.FLOW_TYPE__WRAPPER, oldWrapper, wrapper));
			}
		}
		return wrapper;
	}

	public FlowTypeWrapper basicGetWrapper() {
		return wrapper;
	}

	/**
	 * Assigns the wrapper and appends a SET to the chain without touching the wrapper's
	 * back-reference. eInverseAdd and eInverseRemove call it after the other end has already been
	 * handled.
	 */
	public NotificationChain basicSetWrapper(FlowTypeWrapper newWrapper, NotificationChain msgs) {
		Object old_wrapper = wrapper;
		wrapper = newWrapper;
		if (eNotificationRequired()) {
			ENotificationImpl notification = new ENotificationImpl(this, Notification.SET, FlowTypePackage.FLOW_TYPE__WRAPPER, old_wrapper, newWrapper);
			if (msgs == null) msgs = notification; else msgs.add(notification);
		}
		return msgs;
	}

	/**
	 * Two-sided update: the old wrapper drops its FLOW_TYPE_WRAPPER__FLOW_TYPE link to this
	 * object, the new wrapper gains it, then the field changes, and all notifications dispatch
	 * together. Passing the current wrapper again only sends a touch notification.
	 */
	public void setWrapper(FlowTypeWrapper newWrapper) {
		if (newWrapper != wrapper) {
			NotificationChain msgs = null;
			if (wrapper != null)
				msgs = ((InternalEObject)wrapper).eInverseRemove(this, StoragePackage.FLOW_TYPE_WRAPPER__FLOW_TYPE, FlowTypeWrapper.class, msgs);
			if (newWrapper != null)
				msgs = ((InternalEObject)newWrapper).eInverseAdd(this, StoragePackage.FLOW_TYPE_WRAPPER__FLOW_TYPE, FlowTypeWrapper.class, msgs);
			msgs = basicSetWrapper(newWrapper, msgs);
			if (msgs != null) msgs.dispatch();
		}
		else if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, FlowTypePackage.FLOW_TYPE__WRAPPER, newWrapper, newWrapper));
	}

	/**
	 * Activity types are contained without an inverse list: adding one makes this flow type its
	 * container. JsonIgnore keeps them out of Jackson output. formTypes and getEscalationTypeById
	 * both read this list, so it is created here if they are called first.
	 */
	@JsonIgnore
	public List<ActivityType> getActivityTypes() {
		if (activityTypes == null) {
			activityTypes = new EObjectContainmentEList.Resolving<ActivityType>(ActivityType.class, this, FlowTypePackage.FLOW_TYPE__ACTIVITY_TYPES);
		}
		return activityTypes;
	}

	public String getObvefenVersion() {
		return obvefenVersion;
	}

	/**
	 * Unlike the enum setters, this stores null as given. eIsSet then reports the feature as set,
	 * since it compares against the non-null OBVEFEN_VERSION_EDEFAULT.
	 */
	public void setObvefenVersion(String newObvefenVersion) {
		String oldObvefenVersion = obvefenVersion;
		obvefenVersion = newObvefenVersion;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, FlowTypePackage.FLOW_TYPE__OBVEFEN_VERSION, oldObvefenVersion, obvefenVersion));
	}

	/**
	 * A null field is reported as VERSION_EDEFAULT (0), so callers never get null from this getter
	 * even though setVersion accepts null.
	 */
	public Integer getVersion() {
		return version == null ? VERSION_EDEFAULT : version;
	}

	/**
	 * Stores the Integer as given, null included. The notification carries the raw field, so it
	 * can report null while getVersion reports 0.
	 */
	public void setVersion(Integer newVersion) {
		Integer oldVersion = version;
		version = newVersion;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, FlowTypePackage.FLOW_TYPE__VERSION, oldVersion, version));
	}

	/**
	 * The document action is contained without a declared opposite. Resolving a proxy moves
	 * containment from the proxy to the resolved object, as getDocumentTypeSet does. Here the
	 * inverse calls pass EOPPOSITE_FEATURE_BASE minus this feature's id, EMF's way of addressing a
	 * containment that the child records only as its container link.
	 */
	public DocumentActionType getDocumentAction() {
		if (documentAction != null && documentAction.eIsProxy()) {
			InternalEObject oldDocumentAction = (InternalEObject)documentAction;
			documentAction = (DocumentActionType)eResolveProxy(oldDocumentAction);
			if (documentAction != oldDocumentAction) {
				InternalEObject newDocumentAction = (InternalEObject)documentAction;
				// Releases the proxy from this container first; the null class argument goes with
				// the EOPPOSITE_FEATURE_BASE form of the feature id.
				NotificationChain msgs = oldDocumentAction.eInverseRemove(this, EOPPOSITE_FEATURE_BASE - FlowTypePackage.FLOW_TYPE__DOCUMENT_ACTION, null, null);
				// The resolved action is adopted only when it has no container yet, so reading
				// this getter never takes an action from another container.
				if (newDocumentAction.eInternalContainer() == null) {
					msgs = newDocumentAction.eInverseAdd(this, EOPPOSITE_FEATURE_BASE - FlowTypePackage.FLOW_TYPE__DOCUMENT_ACTION, null, msgs);
				}
				if (msgs != null) msgs.dispatch();
				if (eNotificationRequired())
					eNotify(new ENotificationImpl(this, Notification.RESOLVE, FlowTypePackage.FLOW_TYPE__DOCUMENT_ACTION, oldDocumentAction, documentAction));
			}
		}
		return documentAction;
	}

	public DocumentActionType basicGetDocumentAction() {
		return documentAction;
	}

	/**
	 * Assigns the field and queues a SET. The action's container link is handled by the caller,
	 * either setDocumentAction or eInverseRemove.
	 */
	public NotificationChain basicSetDocumentAction(DocumentActionType newDocumentAction, NotificationChain msgs) {
		Object old_documentAction = documentAction;
		documentAction = newDocumentAction;
		if (eNotificationRequired()) {
			ENotificationImpl notification = new ENotificationImpl(this, Notification.SET, FlowTypePackage.FLOW_TYPE__DOCUMENT_ACTION, old_documentAction, newDocumentAction);
			if (msgs == null) msgs = notification; else msgs.add(notification);
		}
		return msgs;
	}

	/**
	 * Swaps the contained document action. The old action is released from this container and the
	 * new one adopted, which also removes it from its previous container. Then the field is
	 * assigned, and the whole batch is dispatched once.
	 */
	public void setDocumentAction(DocumentActionType newDocumentAction) {
		if (newDocumentAction != documentAction) {
			NotificationChain msgs = null;
			if (documentAction != null)
				msgs = ((InternalEObject)documentAction).eInverseRemove(this, EOPPOSITE_FEATURE_BASE - FlowTypePackage.FLOW_TYPE__DOCUMENT_ACTION, null, msgs);
			if (newDocumentAction != null)
				msgs = ((InternalEObject)newDocumentAction).eInverseAdd(this, EOPPOSITE_FEATURE_BASE - FlowTypePackage.FLOW_TYPE__DOCUMENT_ACTION, null, msgs);
			msgs = basicSetDocumentAction(newDocumentAction, msgs);
			if (msgs != null) msgs.dispatch();
		}
		else if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, FlowTypePackage.FLOW_TYPE__DOCUMENT_ACTION, newDocumentAction, newDocumentAction));
	}

	/**
	 * Lazy proxy resolution for the contained form action, in the same steps as getDocumentAction:
	 * resolve, release the proxy, adopt the resolved object only if it is uncontained, dispatch,
	 * then notify RESOLVE.
	 */
	public FormActionType getFormAction() {
		if (formAction != null && formAction.eIsProxy()) {
			InternalEObject oldFormAction = (InternalEObject)formAction;
			formAction = (FormActionType)eResolveProxy(oldFormAction);
			if (formAction != oldFormAction) {
				InternalEObject newFormAction = (InternalEObject)formAction;
				NotificationChain msgs = oldFormAction.eInverseRemove(this, EOPPOSITE_FEATURE_BASE - FlowTypePackage.FLOW_TYPE__FORM_ACTION, null, null);
				if (newFormAction.eInternalContainer() == null) {
					msgs = newFormAction.eInverseAdd(this, EOPPOSITE_FEATURE_BASE - FlowTypePackage.FLOW_TYPE__FORM_ACTION, null, msgs);
				}
				if (msgs != null) msgs.dispatch();
				if (eNotificationRequired())
					eNotify(new ENotificationImpl(this, Notification.RESOLVE, FlowTypePackage.FLOW_TYPE__FORM_ACTION, oldFormAction, formAction));
			}
		}
		return formAction;
	}

	public FormActionType basicGetFormAction() {
		return formAction;
	}

	/**
	 * Assigns formAction and queues this object's SET. setFormAction calls it, and eInverseRemove
	 * calls it with null when the action leaves this container from the other side.
	 */
	public NotificationChain basicSetFormAction(FormActionType newFormAction, NotificationChain msgs) {
		Object old_formAction = formAction;
		formAction = newFormAction;
		if (eNotificationRequired()) {
			ENotificationImpl notification = new ENotificationImpl(this, Notification.SET, FlowTypePackage.FLOW_TYPE__FORM_ACTION, old_formAction, newFormAction);
			if (msgs == null) msgs = notification; else msgs.add(notification);
		}
		return msgs;
	}

	/**
	 * Containment swap for the form action. Because adopting an object moves it, setting the same
	 * FormActionType on a second flow type takes it away from the first one.
	 */
	public void setFormAction(FormActionType newFormAction) {
		if (newFormAction != formAction) {
			NotificationChain msgs = null;
			if (formAction != null)
				msgs = ((InternalEObject)formAction).eInverseRemove(this, EOPPOSITE_FEATURE_BASE - FlowTypePackage.FLOW_TYPE__FORM_ACTION, null, msgs);
			if (newFormAction != null)
				msgs = ((InternalEObject)newFormAction).eInverseAdd(this, EOPPOSITE_FEATURE_BASE - FlowTypePackage.FLOW_TYPE__FORM_ACTION, null, msgs);
			msgs = basicSetFormAction(newFormAction, msgs);
			if (msgs != null) msgs.dispatch();
		}
		else if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, FlowTypePackage.FLOW_TYPE__FORM_ACTION, newFormAction, newFormAction));
	}

	/**
	 * Email action has the same DocumentActionType as documentAction but is a separate contained
	 * slot with its own feature id. Resolution follows the same proxy steps as the other action
	 * getters.
	 */
	public DocumentActionType getEmailAction() {
		if (emailAction != null && emailAction.eIsProxy()) {
			InternalEObject oldEmailAction = (InternalEObject)emailAction;
			emailAction = (DocumentActionType)eResolveProxy(oldEmailAction);
			if (emailAction != oldEmailAction) {
				InternalEObject newEmailAction = (InternalEObject)emailAction;
				// The feature id passed to the proxy belongs to this slot, so releasing an email
				// action never disturbs documentAction even though both hold the same type.
				NotificationChain msgs = oldEmailAction.eInverseRemove(this, EOPPOSITE_FEATURE_BASE - FlowTypePackage.FLOW_TYPE__EMAIL_ACTION, null, null);
				if (newEmailAction.eInternalContainer() == null) {
					msgs = newEmailAction.eInverseAdd(this, EOPPOSITE_FEATURE_BASE - FlowTypePackage.FLOW_TYPE__EMAIL_ACTION, null, msgs);
				}
				if (msgs != null) msgs.dispatch();
				if (eNotificationRequired())
					eNotify(new ENotificationImpl(this, Notification.RESOLVE, FlowTypePackage.FLOW_TYPE__EMAIL_ACTION, oldEmailAction, emailAction));
			}
		}
		return emailAction;
	}

	public DocumentActionType basicGetEmailAction() {
		return emailAction;
	}

	/**
	 * Chain-building setter for the email slot, called by setEmailAction and by eInverseRemove
	 * with null.
	 */
	public NotificationChain basicSetEmailAction(DocumentActionType newEmailAction, NotificationChain msgs) {
		Object old_emailAction = emailAction;
		emailAction = newEmailAction;
		if (eNotificationRequired()) {
			ENotificationImpl notification = new ENotificationImpl(this, Notification.SET, FlowTypePackage.FLOW_TYPE__EMAIL_ACTION, old_emailAction, newEmailAction);
			if (msgs == null) msgs = notification; else msgs.add(notification);
		}
		return msgs;
	}

	/**
	 * Containment swap for the email action. eInverseRemove's FLOW_TYPE__EMAIL_ACTION case is the
	 * path by which this slot is emptied when the action is adopted by another container.
	 */
	public void setEmailAction(DocumentActionType newEmailAction) {
		if (newEmailAction != emailAction) {
			NotificationChain msgs = null;
			if (emailAction != null)
				msgs = ((InternalEObject)emailAction).eInverseRemove(this, EOPPOSITE_FEATURE_BASE - FlowTypePackage.FLOW_TYPE__EMAIL_ACTION, null, msgs);
			if (newEmailAction != null)
				msgs = ((InternalEObject)newEmailAction).eInverseAdd(this, EOPPOSITE_FEATURE_BASE - FlowTypePackage.FLOW_TYPE__EMAIL_ACTION, null, msgs);
			msgs = basicSetEmailAction(newEmailAction, msgs);
			if (msgs != null) msgs.dispatch();
		}
		else if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, FlowTypePackage.FLOW_TYPE__EMAIL_ACTION, newEmailAction, newEmailAction));
	}

	/**
	 * Resolves a proxy cancel action and, if the result differs, moves containment from the proxy
	 * to the resolved object. That object is adopted only when nothing contains it yet, and then
	 * RESOLVE is sent.
	 */
	public CancelActionType getCancelAction() {
		if (cancelAction != null && cancelAction.eIsProxy()) {
			InternalEObject oldCancelAction = (InternalEObject)cancelAction;
			cancelAction = (CancelActionType)eResolveProxy(oldCancelAction);
			if (cancelAction != oldCancelAction) {
				InternalEObject newCancelAction = (InternalEObject)cancelAction;
				NotificationChain msgs = oldCancelAction.eInverseRemove(this, EOPPOSITE_FEATURE_BASE - FlowTypePackage.FLOW_TYPE__CANCEL_ACTION, null, null);
				if (newCancelAction.eInternalContainer() == null) {
					msgs = newCancelAction.eInverseAdd(this, EOPPOSITE_FEATURE_BASE - FlowTypePackage.FLOW_TYPE__CANCEL_ACTION, null, msgs);
				}
				if (msgs != null) msgs.dispatch();
				if (eNotificationRequired())
					eNotify(new ENotificationImpl(this, Notification.RESOLVE, FlowTypePackage.FLOW_TYPE__CANCEL_ACTION, oldCancelAction, cancelAction));
			}
		}
		return cancelAction;
	}

	public CancelActionType basicGetCancelAction() {
		return cancelAction;
	}

	/**
	 * Assigns the cancel action and queues a SET without touching the action's container link.
	 */
	public NotificationChain basicSetCancelAction(CancelActionType newCancelAction, NotificationChain msgs) {
		Object old_cancelAction = cancelAction;
		cancelAction = newCancelAction;
		if (eNotificationRequired()) {
			ENotificationImpl notification = new ENotificationImpl(this, Notification.SET, FlowTypePackage.FLOW_TYPE__CANCEL_ACTION, old_cancelAction, newCancelAction);
			if (msgs == null) msgs = notification; else msgs.add(notification);
		}
		return msgs;
	}

	/**
	 * Releases the current cancel action, adopts the new one, assigns the field and dispatches
	 * once. Passing null just releases the current action, which is what eUnset relies on.
	 */
	public void setCancelAction(CancelActionType newCancelAction) {
		if (newCancelAction != cancelAction) {
			NotificationChain msgs = null;
			if (cancelAction != null)
				msgs = ((InternalEObject)cancelAction).eInverseRemove(this, EOPPOSITE_FEATURE_BASE - FlowTypePackage.FLOW_TYPE__CANCEL_ACTION, null, msgs);
			if (newCancelAction != null)
				msgs = ((InternalEObject)newCancelAction).eInverseAdd(this, EOPPOSITE_FEATURE_BASE - FlowTypePackage.FLOW_TYPE__CANCEL_ACTION, null, msgs);
			msgs = basicSetCancelAction(newCancelAction, msgs);
			if (msgs != null) msgs.dispatch();
		}
		else if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, FlowTypePackage.FLOW_TYPE__CANCEL_ACTION, newCancelAction, newCancelAction));
	}

	/**
	 * Proxy resolution for the contained URI action, in the same sequence as the other action
	 * slots; the field holds the resolved object afterwards.
	 */
	public URIActionType getUriAction() {
		if (uriAction != null && uriAction.eIsProxy()) {
			InternalEObject oldUriAction = (InternalEObject)uriAction;
			uriAction = (URIActionType)eResolveProxy(oldUriAction);
			if (uriAction != oldUriAction) {
				InternalEObject newUriAction = (InternalEObject)uriAction;
				NotificationChain msgs = oldUriAction.eInverseRemove(this, EOPPOSITE_FEATURE_BASE - FlowTypePackage.FLOW_TYPE__URI_ACTION, null, null);
				if (newUriAction.eInternalContainer() == null) {
					msgs = newUriAction.eInverseAdd(this, EOPPOSITE_FEATURE_BASE - FlowTypePackage.FLOW_TYPE__URI_ACTION, null, msgs);
				}
				if (msgs != null) msgs.dispatch();
				if (eNotificationRequired())
					eNotify(new ENotificationImpl(this, Notification.RESOLVE, FlowTypePackage.FLOW_TYPE__URI_ACTION, oldUriAction, uriAction));
			}
		}
		return uriAction;
	}

	public URIActionType basicGetUriAction() {
		return uriAction;
	}

	/**
	 * Field assignment with a queued SET for the URI action; eInverseRemove calls it with null.
	 */
	public NotificationChain basicSetUriAction(URIActionType newUriAction, NotificationChain msgs) {
		Object old_uriAction = uriAction;
		uriAction = newUriAction;
		if (eNotificationRequired()) {
			ENotificationImpl notification = new ENotificationImpl(this, Notification.SET, FlowTypePackage.FLOW_TYPE__URI_ACTION, old_uriAction, newUriAction);
			if (msgs == null) msgs = notification; else msgs.add(notification);
		}
		return msgs;
	}

	/**
	 * Containment swap for the URI action with one combined dispatch. Setting the current value
	 * again sends only a touch.
	 */
	public void setUriAction(URIActionType newUriAction) {
		if (newUriAction != uriAction) {
			NotificationChain msgs = null;
			if (uriAction != null)
				msgs = ((InternalEObject)uriAction).eInverseRemove(this, EOPPOSITE_FEATURE_BASE - FlowTypePackage.FLOW_TYPE__URI_ACTION, null, msgs);
			if (newUriAction != null)
				msgs = ((InternalEObject)newUriAction).eInverseAdd(this, EOPPOSITE_FEATURE_BASE - FlowTypePackage.FLOW_TYPE__URI_ACTION, null, msgs);
			msgs = basicSetUriAction(newUriAction, msgs);
			if (msgs != null) msgs.dispatch();
		}
		else if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, FlowTypePackage.FLOW_TYPE__URI_ACTION, newUriAction, newUriAction));
	}

	/**
	 * Proxy resolution for the contained error action. The proxy is released before the resolved
	 * object is adopted, so the two never both claim this container.
	 */
	public ErrorActionType getErrorAction() {
		if (errorAction != null && errorAction.eIsProxy()) {
			InternalEObject oldErrorAction = (InternalEObject)errorAction;
			errorAction = (ErrorActionType)eResolveProxy(oldErrorAction);
			if (errorAction != oldErrorAction) {
				InternalEObject newErrorAction = (InternalEObject)errorAction;
				NotificationChain msgs = oldErrorAction.eInverseRemove(this, EOPPOSITE_FEATURE_BASE - FlowTypePackage.FLOW_TYPE__ERROR_ACTION, null, null);
				if (newErrorAction.eInternalContainer() == null) {
					msgs = newErrorAction.eInverseAdd(this, EOPPOSITE_FEATURE_BASE - FlowTypePackage.FLOW_TYPE__ERROR_ACTION, null, msgs);
				}
				if (msgs != null) msgs.dispatch();
				if (eNotificationRequired())
					eNotify(new ENotificationImpl(this, Notification.RESOLVE, FlowTypePackage.FLOW_TYPE__ERROR_ACTION, oldErrorAction, errorAction));
			}
		}
		return errorAction;
	}

	public ErrorActionType basicGetErrorAction() {
		return errorAction;
	}

	/**
	 * Assigns the error action and queues a SET; eInverseRemove's FLOW_TYPE__ERROR_ACTION case
	 * calls it with null.
	 */
	public NotificationChain basicSetErrorAction(ErrorActionType newErrorAction, NotificationChain msgs) {
		Object old_errorAction = errorAction;
		errorAction = newErrorAction;
		if (eNotificationRequired()) {
			ENotificationImpl notification = new ENotificationImpl(this, Notification.SET, FlowTypePackage.FLOW_TYPE__ERROR_ACTION, old_errorAction, newErrorAction);
			if (msgs == null) msgs = notification; else msgs.add(notification);
		}
		return msgs;
	}

	/**
	 * Containment swap for the error action: release old, adopt new, assign, dispatch once.
	 */
	public void setErrorAction(ErrorActionType newErrorAction) {
		if (newErrorAction != errorAction) {
			NotificationChain msgs = null;
			if (errorAction != null)
				msgs = ((InternalEObject)errorAction).eInverseRemove(this, EOPPOSITE_FEATURE_BASE - FlowTypePackage.FLOW_TYPE__ERROR_ACTION, null, msgs);
			if (newErrorAction != null)
				msgs = ((InternalEObject)newErrorAction).eInverseAdd(this, EOPPOSITE_FEATURE_BASE - FlowTypePackage.FLOW_TYPE__ERROR_ACTION, null, msgs);
			msgs = basicSetErrorAction(newErrorAction, msgs);
			if (msgs != null) msgs.dispatch();
		}
		else if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, FlowTypePackage.FLOW_TYPE__ERROR_ACTION, newErrorAction, newErrorAction));
	}

	/**
	 * A Flow instance contained by this type and hidden from Jackson by JsonIgnore. Proxy
	 * resolution moves containment to the resolved Flow only when that Flow has no container yet.
	 */
	@JsonIgnore
	public Flow getDefaultFlow() {
		if (defaultFlow != null && defaultFlow.eIsProxy()) {
			InternalEObject oldDefaultFlow = (InternalEObject)defaultFlow;
			defaultFlow = (Flow)eResolveProxy(oldDefaultFlow);
			if (defaultFlow != oldDefaultFlow) {
				InternalEObject newDefaultFlow = (InternalEObject)defaultFlow;
				NotificationChain msgs = oldDefaultFlow.eInverseRemove(this, EOPPOSITE_FEATURE_BASE - FlowTypePackage.FLOW_TYPE__DEFAULT_FLOW, null, null);
				if (newDefaultFlow.eInternalContainer() == null) {
					msgs = newDefaultFlow.eInverseAdd(this, EOPPOSITE_FEATURE_BASE - FlowTypePackage.FLOW_TYPE__DEFAULT_FLOW, null, msgs);
				}
				if (msgs != null) msgs.dispatch();
				if (eNotificationRequired())
					eNotify(new ENotificationImpl(this, Notification.RESOLVE, FlowTypePackage.FLOW_TYPE__DEFAULT_FLOW, oldDefaultFlow, defaultFlow));
			}
		}
		return defaultFlow;
	}

	public Flow basicGetDefaultFlow() {
		return defaultFlow;
	}

	/**
	 * Assigns the default flow and queues a SET. The Flow's container link is left to the caller.
	 */
	public NotificationChain basicSetDefaultFlow(Flow newDefaultFlow, NotificationChain msgs) {
		Object old_defaultFlow = defaultFlow;
		defaultFlow = newDefaultFlow;
		if (eNotificationRequired()) {
			ENotificationImpl notification = new ENotificationImpl(this, Notification.SET, FlowTypePackage.FLOW_TYPE__DEFAULT_FLOW, old_defaultFlow, newDefaultFlow);
			if (msgs == null) msgs = notification; else msgs.add(notification);
		}
		return msgs;
	}

	/**
	 * Containment swap for the default flow. Adopting a Flow here removes it from any previous
	 * container, and eUnset clears it by passing null.
	 */
	public void setDefaultFlow(Flow newDefaultFlow) {
		if (newDefaultFlow != defaultFlow) {
			NotificationChain msgs = null;
			if (defaultFlow != null)
				msgs = ((InternalEObject)defaultFlow).eInverseRemove(this, EOPPOSITE_FEATURE_BASE - FlowTypePackage.FLOW_TYPE__DEFAULT_FLOW, null, msgs);
			if (newDefaultFlow != null)
				msgs = ((InternalEObject)newDefaultFlow).eInverseAdd(this, EOPPOSITE_FEATURE_BASE - FlowTypePackage.FLOW_TYPE__DEFAULT_FLOW, null, msgs);
			msgs = basicSetDefaultFlow(newDefaultFlow, msgs);
			if (msgs != null) msgs.dispatch();
		}
		else if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, FlowTypePackage.FLOW_TYPE__DEFAULT_FLOW, newDefaultFlow, newDefaultFlow));
	}

	public FlowKind getFlowKind() {
		return flowKind;
	}

	/**
	 * Null becomes FORWARD_IF_VALID_LITERAL, the default, so getFlowKind never returns null.
	 * eIsSet reports any other literal.
	 */
	public void setFlowKind(FlowKind newFlowKind) {
		FlowKind oldFlowKind = flowKind;
		flowKind = newFlowKind == null ? FLOW_KIND_EDEFAULT : newFlowKind;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, FlowTypePackage.FLOW_TYPE__FLOW_KIND, oldFlowKind, flowKind));
	}

	public String getTaskTemplate() {
		return taskTemplate;
	}

	/**
	 * Plain string with null default. Clearing it to null makes eIsSet report it as not set.
	 */
	public void setTaskTemplate(String newTaskTemplate) {
		String oldTaskTemplate = taskTemplate;
		taskTemplate = newTaskTemplate;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, FlowTypePackage.FLOW_TYPE__TASK_TEMPLATE, oldTaskTemplate, taskTemplate));
	}

	public String getDisplayMessage() {
		return displayMessage;
	}

	/**
	 * Nullable string like taskTemplate; the notification is sent even when the value does not
	 * change.
	 */
	public void setDisplayMessage(String newDisplayMessage) {
		String oldDisplayMessage = displayMessage;
		displayMessage = newDisplayMessage;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, FlowTypePackage.FLOW_TYPE__DISPLAY_MESSAGE, oldDisplayMessage, displayMessage));
	}

	public boolean isSavePdf() {
		return savePdf;
	}

	/**
	 * Plain boolean defaulting to false. Only true is reported by eIsSet.
	 */
	public void setSavePdf(boolean newSavePdf) {
		boolean oldSavePdf = savePdf;
		savePdf = newSavePdf;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, FlowTypePackage.FLOW_TYPE__SAVE_PDF, oldSavePdf, savePdf));
	}

	public boolean isShowSaveSwitch() {
		return showSaveSwitch;
	}

	/**
	 * Boolean defaulting to false, with no set flag, so an explicit false is indistinguishable
	 * from the default.
	 */
	public void setShowSaveSwitch(boolean newShowSaveSwitch) {
		boolean oldShowSaveSwitch = showSaveSwitch;
		showSaveSwitch = newShowSaveSwitch;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, FlowTypePackage.FLOW_TYPE__SHOW_SAVE_SWITCH, oldShowSaveSwitch, showSaveSwitch));
	}

	public boolean isShowPoweredBy() {
		return showPoweredBy;
	}

	/**
	 * This boolean defaults to true, so eIsSet reports it only after it is set to false, and
	 * eUnset restores true.
	 */
	public void setShowPoweredBy(boolean newShowPoweredBy) {
		boolean oldShowPoweredBy = showPoweredBy;
		showPoweredBy = newShowPoweredBy;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, FlowTypePackage.FLOW_TYPE__SHOW_POWERED_BY, oldShowPoweredBy, showPoweredBy));
	}

	public boolean isPrintable() {
		return printable;
	}

	/**
	 * Defaults to true like showPoweredBy, so only false counts as a set value.
	 */
	public void setPrintable(boolean newPrintable) {
		boolean oldPrintable = printable;
		printable = newPrintable;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, FlowTypePackage.FLOW_TYPE__PRINTABLE, oldPrintable, printable));
	}

	public boolean isShowAuth() {
		return showAuth;
	}

	/**
	 * Boolean defaulting to false. eUnset resets it through this setter, so listeners get a SET,
	 * not an UNSET.
	 */
	public void setShowAuth(boolean newShowAuth) {
		boolean oldShowAuth = showAuth;
		showAuth = newShowAuth;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, FlowTypePackage.FLOW_TYPE__SHOW_AUTH, oldShowAuth, showAuth));
	}

	/**
	 * Theme is a one-way reference. A proxy theme is resolved on read, and RESOLVE is sent only
	 * when a different object has replaced it.
	 */
	public Theme getTheme() {
		if (theme != null && theme.eIsProxy()) {
			InternalEObject oldTheme = (InternalEObject)theme;
			theme = (Theme)eResolveProxy(oldTheme);
			if (theme != oldTheme) {
				if (eNotificationRequired())
					eNotify(new ENotificationImpl(this, Notification.RESOLVE, FlowTypePackage.FLOW_TYPE__THEME, oldTheme, theme));
			}
		}
		return theme;
	}

	public Theme basicGetTheme() {
		return theme;
	}

	/**
	 * Assigns the theme without telling the Theme object; a single SET notification is sent.
	 */
	public void setTheme(Theme newTheme) {
		Theme oldTheme = theme;
		theme = newTheme;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, FlowTypePackage.FLOW_TYPE__THEME, oldTheme, theme));
	}

	/**
	 * The style is contained. A proxy is resolved and containment moved to the resolved StyleType
	 * only if it has no container yet. setWidth reads the style through this getter, so it may
	 * trigger this resolution.
	 */
	public StyleType getStyle() {
		if (style != null && style.eIsProxy()) {
			InternalEObject oldStyle = (InternalEObject)style;
			style = (StyleType)eResolveProxy(oldStyle);
			if (style != oldStyle) {
				InternalEObject newStyle = (InternalEObject)style;
				NotificationChain msgs = oldStyle.eInverseRemove(this, EOPPOSITE_FEATURE_BASE - FlowTypePackage.FLOW_TYPE__STYLE, null, null);
				if (newStyle.eInternalContainer() == null) {
					msgs = newStyle.eInverseAdd(this, EOPPOSITE_FEATURE_BASE - FlowTypePackage.FLOW_TYPE__STYLE, null, msgs);
				}
				if (msgs != null) msgs.dispatch();
				if (eNotificationRequired())
					eNotify(new ENotificationImpl(this, Notification.RESOLVE, FlowTypePackage.FLOW_TYPE__STYLE, oldStyle, style));
			}
		}
		return style;
	}

	public StyleType basicGetStyle() {
		return style;
	}

	/**
	 * Assigns the style and queues a SET without changing the style's container link.
	 */
	public NotificationChain basicSetStyle(StyleType newStyle, NotificationChain msgs) {
		Object old_style = style;
		style = newStyle;
		if (eNotificationRequired()) {
			ENotificationImpl notification = new ENotificationImpl(this, Notification.SET, FlowTypePackage.FLOW_TYPE__STYLE, old_style, newStyle);
			if (msgs == null) msgs = notification; else msgs.add(notification);
		}
		return msgs;
	}

	/**
	 * Containment swap for the style. Passing null releases the current style, after which a later
	 * setWidth creates a fresh StyleType.
	 */
	public void setStyle(StyleType newStyle) {
		if (newStyle != style) {
			NotificationChain msgs = null;
			if (style != null)
				msgs = ((InternalEObject)style).eInverseRemove(this, EOPPOSITE_FEATURE_BASE - FlowTypePackage.FLOW_TYPE__STYLE, null, msgs);
			if (newStyle != null)
				msgs = ((InternalEObject)newStyle).eInverseAdd(this, EOPPOSITE_FEATURE_BASE - FlowTypePackage.FLOW_TYPE__STYLE, null, msgs);
			msgs = basicSetStyle(newStyle, msgs);
			if (msgs != null) msgs.dispatch();
		}
		else if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, FlowTypePackage.FLOW_TYPE__STYLE, newStyle, newStyle));
	}

	public FormWidth getWidth() {
		return width;
	}

	/**
	 * Stores the width enum and keeps the contained style's pixel width in step with it. Unlike
	 * the other setters, it also changes another object, creating a StyleType when none exists.
	 */
	public void setWidth(FormWidth newWidth) {
		// Null becomes REGULAR_LITERAL before anything else, so both the stored field and the
		// switch below see a real literal.
		if(newWidth == null){
			newWidth = WIDTH_EDEFAULT;
		}
		// The width field is assigned and notified before the style is touched, so listeners see
		// the enum change first.
		FormWidth oldWidth = width;
		width = newWidth;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, FlowTypePackage.FLOW_TYPE__WIDTH, oldWidth, width));
		// With no style present, a new StyleType is created through FormTypeFactory, contained via
		// setStyle, and given a 600px width before the switch runs.
		if(getStyle() == null){
			setStyle(FormTypeFactory.eINSTANCE.createStyleType());
			//Default regular size 
			getStyle().setWidth("600px");
		}
		
		// Maps the literal's value to a pixel width on the style: 0 gives 600px, 1 gives 450px and
		// 2 gives 800px. Any other value leaves the style's width as it was. For example, on a
		// flow type with no style, a literal of value 1 first gets a new style at 600px, then case
		// 1 changes it to 450px.
		switch(newWidth.getValue()){
			case 0:
				//regular size
				getStyle().setWidth("600px");
				break;
			case 1:
				//width in px for small size 
			    getStyle().setWidth("450px");
				break;
			case 2:
			    getStyle().setWidth("800px");
				break;
		}
	}

	public boolean isShowInTaskList() {
		return showInTaskList;
	}

	/**
	 * Defaults to true, so eIsSet reports it only while it is false.
	 */
	public void setShowInTaskList(boolean newShowInTaskList) {
		boolean oldShowInTaskList = showInTaskList;
		showInTaskList = newShowInTaskList;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, FlowTypePackage.FLOW_TYPE__SHOW_IN_TASK_LIST, oldShowInTaskList, showInTaskList));
	}

	public String getTrackingId() {
		return trackingId;
	}

	/**
	 * Nullable string with null default; any non-null value counts as set for eIsSet.
	 */
	public void setTrackingId(String newTrackingId) {
		String oldTrackingId = trackingId;
		trackingId = newTrackingId;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, FlowTypePackage.FLOW_TYPE__TRACKING_ID, oldTrackingId, trackingId));
	}

	public boolean isReadOnly() {
		return readOnly;
	}

	/**
	 * Boolean defaulting to false; only true is reported by eIsSet.
	 */
	public void setReadOnly(boolean newReadOnly) {
		boolean oldReadOnly = readOnly;
		readOnly = newReadOnly;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, FlowTypePackage.FLOW_TYPE__READ_ONLY, oldReadOnly, readOnly));
	}

	public boolean isCreateTaskForFirstActivity() {
		return createTaskForFirstActivity;
	}

	/**
	 * Boolean defaulting to false with no set flag. eUnset restores false through this setter.
	 */
	public void setCreateTaskForFirstActivity(boolean newCreateTaskForFirstActivity) {
		boolean oldCreateTaskForFirstActivity = createTaskForFirstActivity;
		createTaskForFirstActivity = newCreateTaskForFirstActivity;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, FlowTypePackage.FLOW_TYPE__CREATE_TASK_FOR_FIRST_ACTIVITY, oldCreateTaskForFirstActivity, createTaskForFirstActivity));
	}

	public String getTrackingUrl() {
		return trackingUrl;
	}

	/**
	 * Nullable string, stored as given and notified under FLOW_TYPE__TRACKING_URL.
	 */
	public void setTrackingUrl(String newTrackingUrl) {
		String oldTrackingUrl = trackingUrl;
		trackingUrl = newTrackingUrl;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, FlowTypePackage.FLOW_TYPE__TRACKING_URL, oldTrackingUrl, trackingUrl));
	}

	public String getExtId() {
		return extId;
	}

	/**
	 * Nullable string with null default; eIsSet treats any non-null value as set.
	 */
	public void setExtId(String newExtId) {
		String oldExtId = extId;
		extId = newExtId;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, FlowTypePackage.FLOW_TYPE__EXT_ID, oldExtId, extId));
	}

	public boolean isPrivateAuditLog() {
		return privateAuditLog;
	}

	/**
	 * Boolean defaulting to false; toString always prints its current value.
	 */
	public void setPrivateAuditLog(boolean newPrivateAuditLog) {
		boolean oldPrivateAuditLog = privateAuditLog;
		privateAuditLog = newPrivateAuditLog;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, FlowTypePackage.FLOW_TYPE__PRIVATE_AUDIT_LOG, oldPrivateAuditLog, privateAuditLog));
	}

	public boolean isDecorated() {
		return decorated;
	}

	/**
	 * Defaults to true, so only false is reported by eIsSet.
	 */
	public void setDecorated(boolean newDecorated) {
		boolean oldDecorated = decorated;
		decorated = newDecorated;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, FlowTypePackage.FLOW_TYPE__DECORATED, oldDecorated, decorated));
	}

	public boolean isUpgradeRequired() {
		return upgradeRequired;
	}

	/**
	 * Boolean defaulting to false, stored and notified like the other plain flags.
	 */
	public void setUpgradeRequired(boolean newUpgradeRequired) {
		boolean oldUpgradeRequired = upgradeRequired;
		upgradeRequired = newUpgradeRequired;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, FlowTypePackage.FLOW_TYPE__UPGRADE_REQUIRED, oldUpgradeRequired, upgradeRequired));
	}

	/**
	 * Lazily created containment list of escalations without an inverse list.
	 * getEscalationTypeById searches it before the escalations of the activity types.
	 */
	public List<EscalationType> getEscalations() {
		if (escalations == null) {
			escalations = new EObjectContainmentEList.Resolving<EscalationType>(EscalationType.class, this, FlowTypePackage.FLOW_TYPE__ESCALATIONS);
		}
		return escalations;
	}

	public boolean isFastForward() {
		return fastForward;
	}

	/**
	 * Boolean defaulting to false; eUnset resets it through this setter.
	 */
	public void setFastForward(boolean newFastForward) {
		boolean oldFastForward = fastForward;
		fastForward = newFastForward;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, FlowTypePackage.FLOW_TYPE__FAST_FORWARD, oldFastForward, fastForward));
	}

	public boolean isEnhancedAccessibility() {
		return enhancedAccessibility;
	}

	/**
	 * Boolean defaulting to false; only true counts as set.
	 */
	public void setEnhancedAccessibility(boolean newEnhancedAccessibility) {
		boolean oldEnhancedAccessibility = enhancedAccessibility;
		enhancedAccessibility = newEnhancedAccessibility;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, FlowTypePackage.FLOW_TYPE__ENHANCED_ACCESSIBILITY, oldEnhancedAccessibility, enhancedAccessibility));
	}

	public String getSavePdfName() {
		return savePdfName;
	}

	/**
	 * Nullable string with null default, stored as given.
	 */
	public void setSavePdfName(String newSavePdfName) {
		String oldSavePdfName = savePdfName;
		savePdfName = newSavePdfName;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, FlowTypePackage.FLOW_TYPE__SAVE_PDF_NAME, oldSavePdfName, savePdfName));
	}

	public boolean isSaveOnNavigation() {
		return saveOnNavigation;
	}

	/**
	 * Boolean defaulting to false; only true is reported by eIsSet.
	 */
	public void setSaveOnNavigation(boolean newSaveOnNavigation) {
		boolean oldSaveOnNavigation = saveOnNavigation;
		saveOnNavigation = newSaveOnNavigation;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, FlowTypePackage.FLOW_TYPE__SAVE_ON_NAVIGATION, oldSaveOnNavigation, saveOnNavigation));
	}

	public boolean isSupportNullAssignee() {
		return supportNullAssignee;
	}

	/**
	 * Defaults to true, so eIsSet reports it only when it is false and eUnset restores true.
	 */
	public void setSupportNullAssignee(boolean newSupportNullAssignee) {
		boolean oldSupportNullAssignee = supportNullAssignee;
		supportNullAssignee = newSupportNullAssignee;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, FlowTypePackage.FLOW_TYPE__SUPPORT_NULL_ASSIGNEE, oldSupportNullAssignee, supportNullAssignee));
	}

	/**
	 * Returns true as soon as any form-generation mapping's status is in an error state, and false
	 * when none is, including when there are no mappings. Reading the list through
	 * getFormGenerationMappings creates it if it does not exist yet.
	 */
	public boolean hasMappingError() {
		for (FormGenerationMapping fgm : getFormGenerationMappings()) {
			FormGenerationAdapter fga = FormGenerationAdapter.get(fgm);
			// Each mapping's status comes from the FormGenerationAdapter that
			// FormGenerationAdapter.get gives for that mapping. The first error state ends the
			// loop, so later mappings are not checked.
			if (fga.getMappingStatus().getState().isErrorState()) {
				return true;
			}
		}
		return false;
	}

	/**
	 * Completes a link that the other end started, for features whose other end holds a reference
	 * to this object. Each case updates only this side and returns the chain, so the caller can
	 * dispatch everything together.
	 */
	@Override
	public NotificationChain eInverseAdd(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		switch (featureID) {
			case FlowTypePackage.FLOW_TYPE__OPERATIONS:
				// For a containment list with an inverse, basicAdd puts the element in the list
				// without calling back into it, since the operation already set its container
				// link.
				return ((InternalEList<InternalEObject>)(InternalEList<?>)getOperations()).basicAdd(otherEnd, msgs);
			case FlowTypePackage.FLOW_TYPE__DOCUMENT_TYPE_SET:
				// A single-valued back-reference can point to only one set, so the current set is
				// detached before the new one is stored.
				if (documentTypeSet != null)
					msgs = ((InternalEObject)documentTypeSet).eInverseRemove(this, DocumentTypePackage.DOCUMENT_TYPE_SET__DOCUMENT_TYPE_CONTAINER, DocumentTypeSet.class, msgs);
				// The incoming set is stored without calling it back, because it started this
				// exchange.
				return basicSetDocumentTypeSet((DocumentTypeSet)otherEnd, msgs);
			case FlowTypePackage.FLOW_TYPE__FORM_GENERATION_MAPPINGS:
				return ((InternalEList<InternalEObject>)(InternalEList<?>)getFormGenerationMappings()).basicAdd(otherEnd, msgs);
			case FlowTypePackage.FLOW_TYPE__WRAPPER:
				if (wrapper != null)
					msgs = ((InternalEObject)wrapper).eInverseRemove(this, StoragePackage.FLOW_TYPE_WRAPPER__FLOW_TYPE, FlowTypeWrapper.class, msgs);
				// Same pattern for the wrapper: release the old wrapper's link, then store the new
				// one without notifying it again.
				return basicSetWrapper((FlowTypeWrapper)otherEnd, msgs);
		}
		// Features owned by NamedNodeImpl, and container handling, fall through to super.
		return super.eInverseAdd(otherEnd, featureID, msgs);
	}

	/**
	 * Undoes a link from this side once the other end has dropped it. Single-valued features are
	 * cleared through their basicSet method with null, and lists remove the element without
	 * calling back into it.
	 */
	@Override
	public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		switch (featureID) {
			case FlowTypePackage.FLOW_TYPE__OPERATIONS:
				return ((InternalEList<?>)getOperations()).basicRemove(otherEnd, msgs);
			case FlowTypePackage.FLOW_TYPE__DOCUMENT_TYPE_SET:
				// Clears the document type set without telling it again, since it started the
				// removal.
				return basicSetDocumentTypeSet(null, msgs);
			case FlowTypePackage.FLOW_TYPE__ERROR_ACTION:
				// The action slots, default flow and style appear here because a contained child
				// that moves elsewhere calls back into its old container through these feature
				// ids, clearing the matching field.
				return basicSetErrorAction(null, msgs);
			case FlowTypePackage.FLOW_TYPE__URI_ACTION:
				return basicSetUriAction(null, msgs);
			case FlowTypePackage.FLOW_TYPE__DOCUMENT_ACTION:
				return basicSetDocumentAction(null, msgs);
			case FlowTypePackage.FLOW_TYPE__FORM_ACTION:
				return basicSetFormAction(null, msgs);
			case FlowTypePackage.FLOW_TYPE__EMAIL_ACTION:
				return basicSetEmailAction(null, msgs);
			case FlowTypePackage.FLOW_TYPE__CANCEL_ACTION:
				return basicSetCancelAction(null, msgs);
			case FlowTypePackage.FLOW_TYPE__ASSETS:
				// Containment lists without an inverse, such as assets, still need this case so an
				// element adopted by another container leaves this list.
				return ((InternalEList<?>)getAssets()).basicRemove(otherEnd, msgs);
			case FlowTypePackage.FLOW_TYPE__FORM_GENERATION_MAPPINGS:
				return ((InternalEList<?>)getFormGenerationMappings()).basicRemove(otherEnd, msgs);
			case FlowTypePackage.FLOW_TYPE__WRAPPER:
				return basicSetWrapper(null, msgs);
			case FlowTypePackage.FLOW_TYPE__ACTIVITY_TYPES:
				return ((InternalEList<?>)getActivityTypes()).basicRemove(otherEnd, msgs);
			case FlowTypePackage.FLOW_TYPE__DEFAULT_FLOW:
				return basicSetDefaultFlow(null, msgs);
			case FlowTypePackage.FLOW_TYPE__STYLE:
				return basicSetStyle(null, msgs);
			case FlowTypePackage.FLOW_TYPE__ESCALATIONS:
				return ((InternalEList<?>)getEscalations()).basicRemove(otherEnd, msgs);
		}
		// Anything not declared here is passed to super.
		return super.eInverseRemove(otherEnd, featureID, msgs);
	}

	/**
	 * Reflective read by feature id. Each case calls the typed getter, so lazy list creation,
	 * proxy resolution and getVersion's null-to-0 rule apply here too.
	 */
	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case FlowTypePackage.FLOW_TYPE__OPERATIONS:
				return getOperations();
			case FlowTypePackage.FLOW_TYPE__PUBLIC:
				return isPublic();
			case FlowTypePackage.FLOW_TYPE__SCOPE:
				return getScope();
			case FlowTypePackage.FLOW_TYPE__SSO_PROHIBITED:
				return isSso_prohibited();
			case FlowTypePackage.FLOW_TYPE__PRIVATE_SCOPE:
				return getPrivateScope();
			case FlowTypePackage.FLOW_TYPE__DOCUMENT_TYPE_SET:
				// With resolve false, the basicGet form returns a possible proxy without loading
				// it; with resolve true the getter resolves it.
				if (resolve) return getDocumentTypeSet();
				return basicGetDocumentTypeSet();
			case FlowTypePackage.FLOW_TYPE__BINDING_DOCUMENT_TYPES:
				return getBindingDocumentTypes();
			case FlowTypePackage.FLOW_TYPE__CUSTOM_TYPES:
				if (resolve) return getCustomTypes();
				return basicGetCustomTypes();
			case FlowTypePackage.FLOW_TYPE__SAVE_DOCUMENTS:
				return isSaveDocuments();
			case FlowTypePackage.FLOW_TYPE__DOC_VERSION:
				return getDocVersion();
			case FlowTypePackage.FLOW_TYPE__ERROR_ACTION:
				if (resolve) return getErrorAction();
				return basicGetErrorAction();
			case FlowTypePackage.FLOW_TYPE__URI_ACTION:
				if (resolve) return getUriAction();
				return basicGetUriAction();
			case FlowTypePackage.FLOW_TYPE__DOCUMENT_ACTION:
				if (resolve) return getDocumentAction();
				return basicGetDocumentAction();
			case FlowTypePackage.FLOW_TYPE__FORM_ACTION:
				if (resolve) return getFormAction();
				return basicGetFormAction();
			case FlowTypePackage.FLOW_TYPE__EMAIL_ACTION:
				if (resolve) return getEmailAction();
				return basicGetEmailAction();
			case FlowTypePackage.FLOW_TYPE__CANCEL_ACTION:
				if (resolve) return getCancelAction();
				return basicGetCancelAction();
			case FlowTypePackage.FLOW_TYPE__ID:
				return getId();
			case FlowTypePackage.FLOW_TYPE__ASSETS:
				return getAssets();
			case FlowTypePackage.FLOW_TYPE__ERR_CODE:
				return getErrCode();
			case FlowTypePackage.FLOW_TYPE__LOAD_ERROR:
				return getLoadError();
			case FlowTypePackage.FLOW_TYPE__LOAD_ERROR_DETAIL:
				return getLoadErrorDetail();
			case FlowTypePackage.FLOW_TYPE__PROPERTY_VALIDATION_ERROR:
				return isPropertyValidationError();
			case FlowTypePackage.FLOW_TYPE__KEY_IDS:
				return getKeyIds();
			case FlowTypePackage.FLOW_TYPE__SAVE_IDS:
				return getSaveIds();
			case FlowTypePackage.FLOW_TYPE__SUMMARY_IDS:
				return getSummaryIds();
			case FlowTypePackage.FLOW_TYPE__DEPLOY_STATE:
				return getDeployState();
			case FlowTypePackage.FLOW_TYPE__ACL:
				if (resolve) return getAcl();
				return basicGetAcl();
			case FlowTypePackage.FLOW_TYPE__THUMBNAIL:
				return getThumbnail();
			case FlowTypePackage.FLOW_TYPE__FORM_GENERATION_MAPPINGS:
				return getFormGenerationMappings();
			case FlowTypePackage.FLOW_TYPE__WRAPPER:
				if (resolve) return getWrapper();
				return basicGetWrapper();
			case FlowTypePackage.FLOW_TYPE__ACTIVITY_TYPES:
				return getActivityTypes();
			case FlowTypePackage.FLOW_TYPE__OBVEFEN_VERSION:
				return getObvefenVersion();
			case FlowTypePackage.FLOW_TYPE__VERSION:
				return getVersion();
			case FlowTypePackage.FLOW_TYPE__DEFAULT_FLOW:
				if (resolve) return getDefaultFlow();
				return basicGetDefaultFlow();
			case FlowTypePackage.FLOW_TYPE__FLOW_KIND:
				return getFlowKind();
			case FlowTypePackage.FLOW_TYPE__TASK_TEMPLATE:
				return getTaskTemplate();
			case FlowTypePackage.FLOW_TYPE__DISPLAY_MESSAGE:
				return getDisplayMessage();
			case FlowTypePackage.FLOW_TYPE__SAVE_PDF:
				return isSavePdf();
			case FlowTypePackage.FLOW_TYPE__SHOW_SAVE_SWITCH:
				return isShowSaveSwitch();
			case FlowTypePackage.FLOW_TYPE__SHOW_POWERED_BY:
				return isShowPoweredBy();
			case FlowTypePackage.FLOW_TYPE__PRINTABLE:
				return isPrintable();
			case FlowTypePackage.FLOW_TYPE__SHOW_AUTH:
				return isShowAuth();
			case FlowTypePackage.FLOW_TYPE__THEME:
				if (resolve) return getTheme();
				return basicGetTheme();
			case FlowTypePackage.FLOW_TYPE__STYLE:
				if (resolve) return getStyle();
				return basicGetStyle();
			case FlowTypePackage.FLOW_TYPE__WIDTH:
				return getWidth();
			case FlowTypePackage.FLOW_TYPE__SHOW_IN_TASK_LIST:
				return isShowInTaskList();
			case FlowTypePackage.FLOW_TYPE__TRACKING_ID:
				return getTrackingId();
			case FlowTypePackage.FLOW_TYPE__READ_ONLY:
				return isReadOnly();
			case FlowTypePackage.FLOW_TYPE__CREATE_TASK_FOR_FIRST_ACTIVITY:
				return isCreateTaskForFirstActivity();
			case FlowTypePackage.FLOW_TYPE__TRACKING_URL:
				return getTrackingUrl();
			case FlowTypePackage.FLOW_TYPE__EXT_ID:
				return getExtId();
			case FlowTypePackage.FLOW_TYPE__PRIVATE_AUDIT_LOG:
				return isPrivateAuditLog();
			case FlowTypePackage.FLOW_TYPE__DECORATED:
				return isDecorated();
			case FlowTypePackage.FLOW_TYPE__UPGRADE_REQUIRED:
				return isUpgradeRequired();
			case FlowTypePackage.FLOW_TYPE__ESCALATIONS:
				return getEscalations();
			case FlowTypePackage.FLOW_TYPE__FAST_FORWARD:
				return isFastForward();
			case FlowTypePackage.FLOW_TYPE__ENHANCED_ACCESSIBILITY:
				return isEnhancedAccessibility();
			case FlowTypePackage.FLOW_TYPE__SAVE_PDF_NAME:
				return getSavePdfName();
			case FlowTypePackage.FLOW_TYPE__SAVE_ON_NAVIGATION:
				return isSaveOnNavigation();
			case FlowTypePackage.FLOW_TYPE__SUPPORT_NULL_ASSIGNEE:
				return isSupportNullAssignee();
		}
		// Ids not declared by this class, such as those inherited from NamedNodeImpl, are answered
		// by super.
		return super.eGet(featureID, resolve, coreType);
	}

	/**
	 * Reflective write by feature id. Single-valued features go through their typed setters, so
	 * null-to-default rules, set flags, inverse updates and setWidth's style changes all still
	 * apply. Multi-valued features are replaced by clear followed by addAll.
	 */
	@SuppressWarnings("unchecked")
	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case FlowTypePackage.FLOW_TYPE__OPERATIONS:
				// For containment lists, clear releases every current child before the new
				// collection is adopted, and each added element is taken from its previous
				// container.
				getOperations().clear();
				getOperations().addAll((Collection<? extends SecuredOperation>)newValue);
				return;
			case FlowTypePackage.FLOW_TYPE__PUBLIC:
				// Casts to Boolean and unboxes, so newValue must be a non-null Boolean; a null
				// here throws NullPointerException on unboxing.
				setPublic((Boolean)newValue);
				return;
			case FlowTypePackage.FLOW_TYPE__SCOPE:
				setScope((PublicScope)newValue);
				return;
			case FlowTypePackage.FLOW_TYPE__SSO_PROHIBITED:
				setSso_prohibited((Boolean)newValue);
				return;
			case FlowTypePackage.FLOW_TYPE__PRIVATE_SCOPE:
				setPrivateScope((PrivateScope)newValue);
				return;
			case FlowTypePackage.FLOW_TYPE__DOCUMENT_TYPE_SET:
				setDocumentTypeSet((DocumentTypeSet)newValue);
				return;
			case FlowTypePackage.FLOW_TYPE__BINDING_DOCUMENT_TYPES:
				getBindingDocumentTypes().clear();
				getBindingDocumentTypes().addAll((Collection<? extends DocumentType>)newValue);
				return;
			case FlowTypePackage.FLOW_TYPE__CUSTOM_TYPES:
				setCustomTypes((XSDSchema)newValue);
				return;
			case FlowTypePackage.FLOW_TYPE__SAVE_DOCUMENTS:
				setSaveDocuments((Boolean)newValue);
				return;
			case FlowTypePackage.FLOW_TYPE__DOC_VERSION:
				setDocVersion((Integer)newValue);
				return;
			case FlowTypePackage.FLOW_TYPE__ERROR_ACTION:
				setErrorAction((ErrorActionType)newValue);
				return;
			case FlowTypePackage.FLOW_TYPE__URI_ACTION:
				setUriAction((URIActionType)newValue);
				return;
			case FlowTypePackage.FLOW_TYPE__DOCUMENT_ACTION:
				setDocumentAction((DocumentActionType)newValue);
				return;
			case FlowTypePackage.FLOW_TYPE__FORM_ACTION:
				setFormAction((FormActionType)newValue);
				return;
			case FlowTypePackage.FLOW_TYPE__EMAIL_ACTION:
				setEmailAction((DocumentActionType)newValue);
				return;
			case FlowTypePackage.FLOW_TYPE__CANCEL_ACTION:
				setCancelAction((CancelActionType)newValue);
				return;
			case FlowTypePackage.FLOW_TYPE__ID:
				setId((String)newValue);
				return;
			case FlowTypePackage.FLOW_TYPE__ASSETS:
				getAssets().clear();
				getAssets().addAll((Collection<? extends Asset>)newValue);
				return;
			case FlowTypePackage.FLOW_TYPE__ERR_CODE:
				// The int features unbox the same way, so err code, load error and doc version
				// need a non-null Integer. Version is the exception, because setVersion takes an
				// Integer and stores null as given.
				setErrCode((Integer)newValue);
				return;
			case FlowTypePackage.FLOW_TYPE__LOAD_ERROR:
				setLoadError((Integer)newValue);
				return;
			case FlowTypePackage.FLOW_TYPE__LOAD_ERROR_DETAIL:
				setLoadErrorDetail((String)newValue);
				return;
			case FlowTypePackage.FLOW_TYPE__PROPERTY_VALIDATION_ERROR:
				setPropertyValidationError((Boolean)newValue);
				return;
			case FlowTypePackage.FLOW_TYPE__KEY_IDS:
				getKeyIds().clear();
				getKeyIds().addAll((Collection<? extends String>)newValue);
				return;
			case FlowTypePackage.FLOW_TYPE__SAVE_IDS:
				getSaveIds().clear();
				getSaveIds().addAll((Collection<? extends String>)newValue);
				return;
			case FlowTypePackage.FLOW_TYPE__SUMMARY_IDS:
				getSummaryIds().clear();
				getSummaryIds().addAll((Collection<? extends String>)newValue);
				return;
			case FlowTypePackage.FLOW_TYPE__DEPLOY_STATE:
				setDeployState((DeployState)newValue);
				return;
			case FlowTypePackage.FLOW_TYPE__ACL:
				setAcl((ACL)newValue);
				return;
			case FlowTypePackage.FLOW_TYPE__THUMBNAIL:
				setThumbnail((String)newValue);
				return;
			case FlowTypePackage.FLOW_TYPE__FORM_GENERATION_MAPPINGS:
				getFormGenerationMappings().clear();
				getFormGenerationMappings().addAll((Collection<? extends FormGenerationMapping>)newValue);
				return;
			case FlowTypePackage.FLOW_TYPE__WRAPPER:
				setWrapper((FlowTypeWrapper)newValue);
				return;
			case FlowTypePackage.FLOW_TYPE__ACTIVITY_TYPES:
				getActivityTypes().clear();
				getActivityTypes().addAll((Collection<? extends ActivityType>)newValue);
				return;
			case FlowTypePackage.FLOW_TYPE__OBVEFEN_VERSION:
				setObvefenVersion((String)newValue);
				return;
			case FlowTypePackage.FLOW_TYPE__VERSION:
				setVersion((Integer)newValue);
				return;
			case FlowTypePackage.FLOW_TYPE__DEFAULT_FLOW:
				setDefaultFlow((Flow)newValue);
				return;
			case FlowTypePackage.FLOW_TYPE__FLOW_KIND:
				setFlowKind((FlowKind)newValue);
				return;
			case FlowTypePackage.FLOW_TYPE__TASK_TEMPLATE:
				setTaskTemplate((String)newValue);
				return;
			case FlowTypePackage.FLOW_TYPE__DISPLAY_MESSAGE:
				setDisplayMessage((String)newValue);
				return;
			case FlowTypePackage.FLOW_TYPE__SAVE_PDF:
				setSavePdf((Boolean)newValue);
				return;
			case FlowTypePackage.FLOW_TYPE__SHOW_SAVE_SWITCH:
				setShowSaveSwitch((Boolean)newValue);
				return;
			case FlowTypePackage.FLOW_TYPE__SHOW_POWERED_BY:
				setShowPoweredBy((Boolean)newValue);
				return;
			case FlowTypePackage.FLOW_TYPE__PRINTABLE:
				setPrintable((Boolean)newValue);
				return;
			case FlowTypePackage.FLOW_TYPE__SHOW_AUTH:
				setShowAuth((Boolean)newValue);
				return;
			case FlowTypePackage.FLOW_TYPE__THEME:
				setTheme((Theme)newValue);
				return;
			case FlowTypePackage.FLOW_TYPE__STYLE:
				setStyle((StyleType)newValue);
				return;
			case FlowTypePackage.FLOW_TYPE__WIDTH:
				// Reflective width changes go through setWidth, so they too create or adjust the
				// contained style.
				setWidth((FormWidth)newValue);
				return;
			case FlowTypePackage.FLOW_TYPE__SHOW_IN_TASK_LIST:
				setShowInTaskList((Boolean)newValue);
				return;
			case FlowTypePackage.FLOW_TYPE__TRACKING_ID:
				setTrackingId((String)newValue);
				return;
			case FlowTypePackage.FLOW_TYPE__READ_ONLY:
				setReadOnly((Boolean)newValue);
				return;
			case FlowTypePackage.FLOW_TYPE__CREATE_TASK_FOR_FIRST_ACTIVITY:
				setCreateTaskForFirstActivity((Boolean)newValue);
				return;
			case FlowTypePackage.FLOW_TYPE__TRACKING_URL:
				setTrackingUrl((String)newValue);
				return;
			case FlowTypePackage.FLOW_TYPE__EXT_ID:
				setExtId((String)newValue);
				return;
			case FlowTypePackage.FLOW_TYPE__PRIVATE_AUDIT_LOG:
				setPrivateAuditLog((Boolean)newValue);
				return;
			case FlowTypePackage.FLOW_TYPE__DECORATED:
				setDecorated((Boolean)newValue);
				return;
			case FlowTypePackage.FLOW_TYPE__UPGRADE_REQUIRED:
				setUpgradeRequired((Boolean)newValue);
				return;
			case FlowTypePackage.FLOW_TYPE__ESCALATIONS:
				getEscalations().clear();
				getEscalations().addAll((Collection<? extends EscalationType>)newValue);
				return;
			case FlowTypePackage.FLOW_TYPE__FAST_FORWARD:
				setFastForward((Boolean)newValue);
				return;
			case FlowTypePackage.FLOW_TYPE__ENHANCED_ACCESSIBILITY:
				setEnhancedAccessibility((Boolean)newValue);
				return;
			case FlowTypePackage.FLOW_TYPE__SAVE_PDF_NAME:
				setSavePdfName((String)newValue);
				return;
			case FlowTypePackage.FLOW_TYPE__SAVE_ON_NAVIGATION:
				setSaveOnNavigation((Boolean)newValue);
				return;
			case FlowTypePackage.FLOW_TYPE__SUPPORT_NULL_ASSIGNEE:
				setSupportNullAssignee((Boolean)newValue);
				return;
		}
		// Unknown ids go to super, which handles NamedNodeImpl features.
		super.eSet(featureID, newValue);
	}

	/**
	 * Reflective reset by feature id. Unsettable features (Public, Custom Types, Save Documents,
	 * Doc Version) call their unset methods so the set flags clear. The rest set their default or
	 * null, or clear their list, through the normal setters, so listeners get SET rather than
	 * UNSET for those.
	 */
	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
			case FlowTypePackage.FLOW_TYPE__OPERATIONS:
				// Clearing a containment list releases every child, so each one loses this object
				// as its container.
				getOperations().clear();
				return;
			case FlowTypePackage.FLOW_TYPE__PUBLIC:
				// Clears publicESet as well as the value, so eIsSet and toString both report the
				// feature as unset afterwards.
				unsetPublic();
				return;
			case FlowTypePackage.FLOW_TYPE__SCOPE:
				// Scope has no unset method, so resetting means setting the default. eIsSet then
				// reports false because it compares with SCOPE_EDEFAULT.
				setScope(SCOPE_EDEFAULT);
				return;
			case FlowTypePackage.FLOW_TYPE__SSO_PROHIBITED:
				setSso_prohibited(SSO_PROHIBITED_EDEFAULT);
				return;
			case FlowTypePackage.FLOW_TYPE__PRIVATE_SCOPE:
				setPrivateScope(PRIVATE_SCOPE_EDEFAULT);
				return;
			case FlowTypePackage.FLOW_TYPE__DOCUMENT_TYPE_SET:
				// References are reset through their public setters with null, so a contained
				// object is released and a back-referenced one drops its link too.
				setDocumentTypeSet((DocumentTypeSet)null);
				return;
			case FlowTypePackage.FLOW_TYPE__BINDING_DOCUMENT_TYPES:
				getBindingDocumentTypes().clear();
				return;
			case FlowTypePackage.FLOW_TYPE__CUSTOM_TYPES:
				unsetCustomTypes();
				return;
			case FlowTypePackage.FLOW_TYPE__SAVE_DOCUMENTS:
				unsetSaveDocuments();
				return;
			case FlowTypePackage.FLOW_TYPE__DOC_VERSION:
				unsetDocVersion();
				return;
			case FlowTypePackage.FLOW_TYPE__ERROR_ACTION:
				setErrorAction((ErrorActionType)null);
				return;
			case FlowTypePackage.FLOW_TYPE__URI_ACTION:
				setUriAction((URIActionType)null);
				return;
			case FlowTypePackage.FLOW_TYPE__DOCUMENT_ACTION:
				setDocumentAction((DocumentActionType)null);
				return;
			case FlowTypePackage.FLOW_TYPE__FORM_ACTION:
				setFormAction((FormActionType)null);
				return;
			case FlowTypePackage.FLOW_TYPE__EMAIL_ACTION:
				setEmailAction((DocumentActionType)null);
				return;
			case FlowTypePackage.FLOW_TYPE__CANCEL_ACTION:
				setCancelAction((CancelActionType)null);
				return;
			case FlowTypePackage.FLOW_TYPE__ID:
				setId(ID_EDEFAULT);
				return;
			case FlowTypePackage.FLOW_TYPE__ASSETS:
				getAssets().clear();
				return;
			case FlowTypePackage.FLOW_TYPE__ERR_CODE:
				setErrCode(ERR_CODE_EDEFAULT);
				return;
			case FlowTypePackage.FLOW_TYPE__LOAD_ERROR:
				setLoadError(LOAD_ERROR_EDEFAULT);
				return;
			case FlowTypePackage.FLOW_TYPE__LOAD_ERROR_DETAIL:
				setLoadErrorDetail(LOAD_ERROR_DETAIL_EDEFAULT);
				return;
			case FlowTypePackage.FLOW_TYPE__PROPERTY_VALIDATION_ERROR:
				setPropertyValidationError(PROPERTY_VALIDATION_ERROR_EDEFAULT);
				return;
			case FlowTypePackage.FLOW_TYPE__KEY_IDS:
				getKeyIds().clear();
				return;
			case FlowTypePackage.FLOW_TYPE__SAVE_IDS:
				getSaveIds().clear();
				return;
			case FlowTypePackage.FLOW_TYPE__SUMMARY_IDS:
				getSummaryIds().clear();
				return;
			case FlowTypePackage.FLOW_TYPE__DEPLOY_STATE:
				setDeployState(DEPLOY_STATE_EDEFAULT);
				return;
			case FlowTypePackage.FLOW_TYPE__ACL:
				setAcl((ACL)null);
				return;
			case FlowTypePackage.FLOW_TYPE__THUMBNAIL:
				setThumbnail(THUMBNAIL_EDEFAULT);
				return;
			case FlowTypePackage.FLOW_TYPE__FORM_GENERATION_MAPPINGS:
				getFormGenerationMappings().clear();
				return;
			case FlowTypePackage.FLOW_TYPE__WRAPPER:
				// Setting the wrapper to null makes the old wrapper drop its reference back to
				// this flow type.
				setWrapper((FlowTypeWrapper)null);
				return;
			case FlowTypePackage.FLOW_TYPE__ACTIVITY_TYPES:
				getActivityTypes().clear();
				return;
			case FlowTypePackage.FLOW_TYPE__OBVEFEN_VERSION:
				setObvefenVersion(OBVEFEN_VERSION_EDEFAULT);
				return;
			case FlowTypePackage.FLOW_TYPE__VERSION:
				// Sets the field to VERSION_EDEFAULT, which eIsSet then treats as not set.
				setVersion(VERSION_EDEFAULT);
				return;
			case FlowTypePackage.FLOW_TYPE__DEFAULT_FLOW:
				setDefaultFlow((Flow)null);
				return;
			case FlowTypePackage.FLOW_TYPE__FLOW_KIND:
				setFlowKind(FLOW_KIND_EDEFAULT);
				return;
			case FlowTypePackage.FLOW_TYPE__TASK_TEMPLATE:
				setTaskTemplate(TASK_TEMPLATE_EDEFAULT);
				return;
			case FlowTypePackage.FLOW_TYPE__DISPLAY_MESSAGE:
				setDisplayMessage(DISPLAY_MESSAGE_EDEFAULT);
				return;
			case FlowTypePackage.FLOW_TYPE__SAVE_PDF:
				setSavePdf(SAVE_PDF_EDEFAULT);
				return;
			case FlowTypePackage.FLOW_TYPE__SHOW_SAVE_SWITCH:
				setShowSaveSwitch(SHOW_SAVE_SWITCH_EDEFAULT);
				return;
			case FlowTypePackage.FLOW_TYPE__SHOW_POWERED_BY:
				setShowPoweredBy(SHOW_POWERED_BY_EDEFAULT);
				return;
			case FlowTypePackage.FLOW_TYPE__PRINTABLE:
				setPrintable(PRINTABLE_EDEFAULT);
				return;
			case FlowTypePackage.FLOW_TYPE__SHOW_AUTH:
				setShowAuth(SHOW_AUTH_EDEFAULT);
				return;
			case FlowTypePackage.FLOW_TYPE__THEME:
				setTheme((Theme)null);
				return;
			case FlowTypePackage.FLOW_TYPE__STYLE:
				// Resetting the style releases and clears it without touching width; a later
				// setWidth creates a new style.
				setStyle((StyleType)null);
				return;
			case FlowTypePackage.FLOW_TYPE__WIDTH:
				// Resetting width runs setWidth's whole path, so a flow type with no style gains a
				// new StyleType as a side effect of eUnset.
				setWidth(WIDTH_EDEFAULT);
				return;
			case FlowTypePackage.FLOW_TYPE__SHOW_IN_TASK_LIST:
				setShowInTaskList(SHOW_IN_TASK_LIST_EDEFAULT);
				return;
			case FlowTypePackage.FLOW_TYPE__TRACKING_ID:
				setTrackingId(TRACKING_ID_EDEFAULT);
				return;
			case FlowTypePackage.FLOW_TYPE__READ_ONLY:
				setReadOnly(READ_ONLY_EDEFAULT);
				return;
			case FlowTypePackage.FLOW_TYPE__CREATE_TASK_FOR_FIRST_ACTIVITY:
				setCreateTaskForFirstActivity(CREATE_TASK_FOR_FIRST_ACTIVITY_EDEFAULT);
				return;
			case FlowTypePackage.FLOW_TYPE__TRACKING_URL:
				setTrackingUrl(TRACKING_URL_EDEFAULT);
				return;
			case FlowTypePackage.FLOW_TYPE__EXT_ID:
				setExtId(EXT_ID_EDEFAULT);
				return;
			case FlowTypePackage.FLOW_TYPE__PRIVATE_AUDIT_LOG:
				setPrivateAuditLog(PRIVATE_AUDIT_LOG_EDEFAULT);
				return;
			case FlowTypePackage.FLOW_TYPE__DECORATED:
				setDecorated(DECORATED_EDEFAULT);
				return;
			case FlowTypePackage.FLOW_TYPE__UPGRADE_REQUIRED:
				setUpgradeRequired(UPGRADE_REQUIRED_EDEFAULT);
				return;
			case FlowTypePackage.FLOW_TYPE__ESCALATIONS:
				getEscalations().clear();
				return;
			case FlowTypePackage.FLOW_TYPE__FAST_FORWARD:
				setFastForward(FAST_FORWARD_EDEFAULT);
				return;
			case FlowTypePackage.FLOW_TYPE__ENHANCED_ACCESSIBILITY:
				setEnhancedAccessibility(ENHANCED_ACCESSIBILITY_EDEFAULT);
				return;
			case FlowTypePackage.FLOW_TYPE__SAVE_PDF_NAME:
				setSavePdfName(SAVE_PDF_NAME_EDEFAULT);
				return;
			case FlowTypePackage.FLOW_TYPE__SAVE_ON_NAVIGATION:
				setSaveOnNavigation(SAVE_ON_NAVIGATION_EDEFAULT);
				return;
			case FlowTypePackage.FLOW_TYPE__SUPPORT_NULL_ASSIGNEE:
				setSupportNullAssignee(SUPPORT_NULL_ASSIGNEE_EDEFAULT);
				return;
		}
		// Ids not handled here go to super.
		super.eUnset(featureID);
	}

	/**
	 * Reports whether a feature holds a non-default value, feature by feature. Unsettable features
	 * use their set flags; other attributes compare with their defaults; references test for
	 * non-null; lists must be non-empty.
	 */
	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case FlowTypePackage.FLOW_TYPE__OPERATIONS:
				// A list counts as set only when it exists and holds an element, so reading a
				// getter, which creates an empty list, does not make the feature set.
				return operations != null && !operations.isEmpty();
			case FlowTypePackage.FLOW_TYPE__PUBLIC:
				// Uses the set flag, so an explicit false counts as set here even though it equals
				// the default.
				return isSetPublic();
			case FlowTypePackage.FLOW_TYPE__SCOPE:
				// Enum features without a set flag compare by identity with the default; enum
				// literals are single instances, so this compares values.
				return scope != SCOPE_EDEFAULT;
			case FlowTypePackage.FLOW_TYPE__SSO_PROHIBITED:
				return sso_prohibited != SSO_PROHIBITED_EDEFAULT;
			case FlowTypePackage.FLOW_TYPE__PRIVATE_SCOPE:
				return privateScope != PRIVATE_SCOPE_EDEFAULT;
			case FlowTypePackage.FLOW_TYPE__DOCUMENT_TYPE_SET:
				return documentTypeSet != null;
			case FlowTypePackage.FLOW_TYPE__BINDING_DOCUMENT_TYPES:
				return bindingDocumentTypes != null && !bindingDocumentTypes.isEmpty();
			case FlowTypePackage.FLOW_TYPE__CUSTOM_TYPES:
				return isSetCustomTypes();
			case FlowTypePackage.FLOW_TYPE__SAVE_DOCUMENTS:
				return isSetSaveDocuments();
			case FlowTypePackage.FLOW_TYPE__DOC_VERSION:
				return isSetDocVersion();
			case FlowTypePackage.FLOW_TYPE__ERROR_ACTION:
				return errorAction != null;
			case FlowTypePackage.FLOW_TYPE__URI_ACTION:
				return uriAction != null;
			case FlowTypePackage.FLOW_TYPE__DOCUMENT_ACTION:
				return documentAction != null;
			case FlowTypePackage.FLOW_TYPE__FORM_ACTION:
				return formAction != null;
			case FlowTypePackage.FLOW_TYPE__EMAIL_ACTION:
				return emailAction != null;
			case FlowTypePackage.FLOW_TYPE__CANCEL_ACTION:
				return cancelAction != null;
			case FlowTypePackage.FLOW_TYPE__ID:
				// With a null default, this reduces to id != null.
				return ID_EDEFAULT == null ? id != null : !ID_EDEFAULT.equals(id);
			case FlowTypePackage.FLOW_TYPE__ASSETS:
				return assets != null && !assets.isEmpty();
			case FlowTypePackage.FLOW_TYPE__ERR_CODE:
				return errCode != ERR_CODE_EDEFAULT;
			case FlowTypePackage.FLOW_TYPE__LOAD_ERROR:
				return loadError != LOAD_ERROR_EDEFAULT;
			case FlowTypePackage.FLOW_TYPE__LOAD_ERROR_DETAIL:
				return LOAD_ERROR_DETAIL_EDEFAULT == null ? loadErrorDetail != null : !LOAD_ERROR_DETAIL_EDEFAULT.equals(loadErrorDetail);
			case FlowTypePackage.FLOW_TYPE__PROPERTY_VALIDATION_ERROR:
				return propertyValidationError != PROPERTY_VALIDATION_ERROR_EDEFAULT;
			case FlowTypePackage.FLOW_TYPE__KEY_IDS:
				return keyIds != null && !keyIds.isEmpty();
			case FlowTypePackage.FLOW_TYPE__SAVE_IDS:
				return saveIds != null && !saveIds.isEmpty();
			case FlowTypePackage.FLOW_TYPE__SUMMARY_IDS:
				return summaryIds != null && !summaryIds.isEmpty();
			case FlowTypePackage.FLOW_TYPE__DEPLOY_STATE:
				return deployState != DEPLOY_STATE_EDEFAULT;
			case FlowTypePackage.FLOW_TYPE__ACL:
				return acl != null;
			case FlowTypePackage.FLOW_TYPE__THUMBNAIL:
				return THUMBNAIL_EDEFAULT == null ? thumbnail != null : !THUMBNAIL_EDEFAULT.equals(thumbnail);
			case FlowTypePackage.FLOW_TYPE__FORM_GENERATION_MAPPINGS:
				return formGenerationMappings != null && !formGenerationMappings.isEmpty();
			case FlowTypePackage.FLOW_TYPE__WRAPPER:
				return wrapper != null;
			case FlowTypePackage.FLOW_TYPE__ACTIVITY_TYPES:
				return activityTypes != null && !activityTypes.isEmpty();
			case FlowTypePackage.FLOW_TYPE__OBVEFEN_VERSION:
				return OBVEFEN_VERSION_EDEFAULT == null ? obvefenVersion != null : !OBVEFEN_VERSION_EDEFAULT.equals(obvefenVersion);
			case FlowTypePackage.FLOW_TYPE__VERSION:
				// Compared with equals, so any Integer holding 0 reads as not set, whichever
				// instance holds it.
				return VERSION_EDEFAULT == null ? version != null : !VERSION_EDEFAULT.equals(version);
			case FlowTypePackage.FLOW_TYPE__DEFAULT_FLOW:
				return defaultFlow != null;
			case FlowTypePackage.FLOW_TYPE__FLOW_KIND:
				return flowKind != FLOW_KIND_EDEFAULT;
			case FlowTypePackage.FLOW_TYPE__TASK_TEMPLATE:
				return TASK_TEMPLATE_EDEFAULT == null ? taskTemplate != null : !TASK_TEMPLATE_EDEFAULT.equals(taskTemplate);
			case FlowTypePackage.FLOW_TYPE__DISPLAY_MESSAGE:
				return DISPLAY_MESSAGE_EDEFAULT == null ? displayMessage != null : !DISPLAY_MESSAGE_EDEFAULT.equals(displayMessage);
			case FlowTypePackage.FLOW_TYPE__SAVE_PDF:
				return savePdf != SAVE_PDF_EDEFAULT;
			case FlowTypePackage.FLOW_TYPE__SHOW_SAVE_SWITCH:
				return showSaveSwitch != SHOW_SAVE_SWITCH_EDEFAULT;
			case FlowTypePackage.FLOW_TYPE__SHOW_POWERED_BY:
				return showPoweredBy != SHOW_POWERED_BY_EDEFAULT;
			case FlowTypePackage.FLOW_TYPE__PRINTABLE:
				return printable != PRINTABLE_EDEFAULT;
			case FlowTypePackage.FLOW_TYPE__SHOW_AUTH:
				return showAuth != SHOW_AUTH_EDEFAULT;
			case FlowTypePackage.FLOW_TYPE__THEME:
				return theme != null;
			case FlowTypePackage.FLOW_TYPE__STYLE:
				return style != null;
			case FlowTypePackage.FLOW_TYPE__WIDTH:
				// An explicit REGULAR_LITERAL width reads as not set, even though setWidth may
				// have created a style for it.
				return width != WIDTH_EDEFAULT;
			case FlowTypePackage.FLOW_TYPE__SHOW_IN_TASK_LIST:
				return showInTaskList != SHOW_IN_TASK_LIST_EDEFAULT;
			case FlowTypePackage.FLOW_TYPE__TRACKING_ID:
				return TRACKING_ID_EDEFAULT == null ? trackingId != null : !TRACKING_ID_EDEFAULT.equals(trackingId);
			case FlowTypePackage.FLOW_TYPE__READ_ONLY:
				return readOnly != READ_ONLY_EDEFAULT;
			case FlowTypePackage.FLOW_TYPE__CREATE_TASK_FOR_FIRST_ACTIVITY:
				return createTaskForFirstActivity != CREATE_TASK_FOR_FIRST_ACTIVITY_EDEFAULT;
			case FlowTypePackage.FLOW_TYPE__TRACKING_URL:
				return TRACKING_URL_EDEFAULT == null ? trackingUrl != null : !TRACKING_URL_EDEFAULT.equals(trackingUrl);
			case FlowTypePackage.FLOW_TYPE__EXT_ID:
				return EXT_ID_EDEFAULT == null ? extId != null : !EXT_ID_EDEFAULT.equals(extId);
			case FlowTypePackage.FLOW_TYPE__PRIVATE_AUDIT_LOG:
				return privateAuditLog != PRIVATE_AUDIT_LOG_EDEFAULT;
			case FlowTypePackage.FLOW_TYPE__DECORATED:
				return decorated != DECORATED_EDEFAULT;
			case FlowTypePackage.FLOW_TYPE__UPGRADE_REQUIRED:
				return upgradeRequired != UPGRADE_REQUIRED_EDEFAULT;
			case FlowTypePackage.FLOW_TYPE__ESCALATIONS:
				return escalations != null && !escalations.isEmpty();
			case FlowTypePackage.FLOW_TYPE__FAST_FORWARD:
				return fastForward != FAST_FORWARD_EDEFAULT;
			case FlowTypePackage.FLOW_TYPE__ENHANCED_ACCESSIBILITY:
				return enhancedAccessibility != ENHANCED_ACCESSIBILITY_EDEFAULT;
			case FlowTypePackage.FLOW_TYPE__SAVE_PDF_NAME:
				return SAVE_PDF_NAME_EDEFAULT == null ? savePdfName != null : !SAVE_PDF_NAME_EDEFAULT.equals(savePdfName);
			case FlowTypePackage.FLOW_TYPE__SAVE_ON_NAVIGATION:
				return saveOnNavigation != SAVE_ON_NAVIGATION_EDEFAULT;
			case FlowTypePackage.FLOW_TYPE__SUPPORT_NULL_ASSIGNEE:
				return supportNullAssignee != SUPPORT_NULL_ASSIGNEE_EDEFAULT;
		}
		// Inherited features are checked by super.
		return super.eIsSet(featureID);
	}

	/**
	 * Translates this class's feature ids into the ids each mixed-in interface (Secured, Public,
	 * DocumentTypeContainer and the others) uses in its own package, so EMF can find a feature
	 * when it is addressed through an interface. Inside a known interface, an id with no match
	 * returns -1; an unlisted class falls through to super.
	 */
	@Override
	public int eBaseStructuralFeatureID(int derivedFeatureID, Class<?> baseClass) {
		// Secured declares only the operations list, so every other id maps to -1 for it.
		if (baseClass == Secured.class) {
			switch (derivedFeatureID) {
				case FlowTypePackage.FLOW_TYPE__OPERATIONS: return SecurityPackage.SECURED__OPERATIONS;
				default: return -1;
			}
		}
		if (baseClass == Public.class) {
			switch (derivedFeatureID) {
				case FlowTypePackage.FLOW_TYPE__PUBLIC: return CorePackage.PUBLIC__PUBLIC;
				case FlowTypePackage.FLOW_TYPE__SCOPE: return CorePackage.PUBLIC__SCOPE;
				case FlowTypePackage.FLOW_TYPE__SSO_PROHIBITED: return CorePackage.PUBLIC__SSO_PROHIBITED;
				case FlowTypePackage.FLOW_TYPE__PRIVATE_SCOPE: return CorePackage.PUBLIC__PRIVATE_SCOPE;
				default: return -1;
			}
		}
		if (baseClass == DocumentTypeContainer.class) {
			switch (derivedFeatureID) {
				case FlowTypePackage.FLOW_TYPE__DOCUMENT_TYPE_SET: return DocumentTypePackage.DOCUMENT_TYPE_CONTAINER__DOCUMENT_TYPE_SET;
				case FlowTypePackage.FLOW_TYPE__BINDING_DOCUMENT_TYPES: return DocumentTypePackage.DOCUMENT_TYPE_CONTAINER__BINDING_DOCUMENT_TYPES;
				case FlowTypePackage.FLOW_TYPE__CUSTOM_TYPES: return DocumentTypePackage.DOCUMENT_TYPE_CONTAINER__CUSTOM_TYPES;
				case FlowTypePackage.FLOW_TYPE__SAVE_DOCUMENTS: return DocumentTypePackage.DOCUMENT_TYPE_CONTAINER__SAVE_DOCUMENTS;
				case FlowTypePackage.FLOW_TYPE__DOC_VERSION: return DocumentTypePackage.DOCUMENT_TYPE_CONTAINER__DOC_VERSION;
				default: return -1;
			}
		}
		if (baseClass == ActionTypeContainer.class) {
			switch (derivedFeatureID) {
				case FlowTypePackage.FLOW_TYPE__ERROR_ACTION: return ActionTypePackage.ACTION_TYPE_CONTAINER__ERROR_ACTION;
				case FlowTypePackage.FLOW_TYPE__URI_ACTION: return ActionTypePackage.ACTION_TYPE_CONTAINER__URI_ACTION;
				case FlowTypePackage.FLOW_TYPE__DOCUMENT_ACTION: return ActionTypePackage.ACTION_TYPE_CONTAINER__DOCUMENT_ACTION;
				case FlowTypePackage.FLOW_TYPE__FORM_ACTION: return ActionTypePackage.ACTION_TYPE_CONTAINER__FORM_ACTION;
				case FlowTypePackage.FLOW_TYPE__EMAIL_ACTION: return ActionTypePackage.ACTION_TYPE_CONTAINER__EMAIL_ACTION;
				case FlowTypePackage.FLOW_TYPE__CANCEL_ACTION: return ActionTypePackage.ACTION_TYPE_CONTAINER__CANCEL_ACTION;
				default: return -1;
			}
		}
		if (baseClass == BaseNode.class) {
			switch (derivedFeatureID) {
				case FlowTypePackage.FLOW_TYPE__ID: return CorePackage.BASE_NODE__ID;
				case FlowTypePackage.FLOW_TYPE__ASSETS: return CorePackage.BASE_NODE__ASSETS;
				case FlowTypePackage.FLOW_TYPE__ERR_CODE: return CorePackage.BASE_NODE__ERR_CODE;
				case FlowTypePackage.FLOW_TYPE__LOAD_ERROR: return CorePackage.BASE_NODE__LOAD_ERROR;
				case FlowTypePackage.FLOW_TYPE__LOAD_ERROR_DETAIL: return CorePackage.BASE_NODE__LOAD_ERROR_DETAIL;
				case FlowTypePackage.FLOW_TYPE__PROPERTY_VALIDATION_ERROR: return CorePackage.BASE_NODE__PROPERTY_VALIDATION_ERROR;
				default: return -1;
			}
		}
		// Type contributes no features here, so every id maps to -1 for it.
		if (baseClass == Type.class) {
			switch (derivedFeatureID) {
				default: return -1;
			}
		}
		if (baseClass == KeyedType.class) {
			switch (derivedFeatureID) {
				case FlowTypePackage.FLOW_TYPE__KEY_IDS: return CorePackage.KEYED_TYPE__KEY_IDS;
				case FlowTypePackage.FLOW_TYPE__SAVE_IDS: return CorePackage.KEYED_TYPE__SAVE_IDS;
				case FlowTypePackage.FLOW_TYPE__SUMMARY_IDS: return CorePackage.KEYED_TYPE__SUMMARY_IDS;
				default: return -1;
			}
		}
		if (baseClass == DeployableType.class) {
			switch (derivedFeatureID) {
				case FlowTypePackage.FLOW_TYPE__DEPLOY_STATE: return CorePackage.DEPLOYABLE_TYPE__DEPLOY_STATE;
				default: return -1;
			}
		}
		if (baseClass == ACLType.class) {
			switch (derivedFeatureID) {
				case FlowTypePackage.FLOW_TYPE__ACL: return CorePackage.ACL_TYPE__ACL;
				default: return -1;
			}
		}
		if (baseClass == ThumbnailedType.class) {
			switch (derivedFeatureID) {
				case FlowTypePackage.FLOW_TYPE__THUMBNAIL: return CorePackage.THUMBNAILED_TYPE__THUMBNAIL;
				default: return -1;
			}
		}
		if (baseClass == FormGenerationContainer.class) {
			switch (derivedFeatureID) {
				case FlowTypePackage.FLOW_TYPE__FORM_GENERATION_MAPPINGS: return MappingPackage.FORM_GENERATION_CONTAINER__FORM_GENERATION_MAPPINGS;
				default: return -1;
			}
		}
		// Classes not listed above, such as NamedNodeImpl's own ancestry, are resolved by super.
		return super.eBaseStructuralFeatureID(derivedFeatureID, baseClass);
	}

	/**
	 * Reverse of eBaseStructuralFeatureID: turns an interface's own feature id into this class's
	 * FLOW_TYPE__ id. It returns -1 for an id the named interface does not declare, and passes
	 * unlisted classes to super.
	 */
	@Override
	public int eDerivedStructuralFeatureID(int baseFeatureID, Class<?> baseClass) {
		// The two mapping methods must stay mirror images; an entry added to one without the other
		// makes reflective access through that interface reach the wrong feature.
		if (baseClass == Secured.class) {
			switch (baseFeatureID) {
				case SecurityPackage.SECURED__OPERATIONS: return FlowTypePackage.FLOW_TYPE__OPERATIONS;
				default: return -1;
			}
		}
		if (baseClass == Public.class) {
			switch (baseFeatureID) {
				case CorePackage.PUBLIC__PUBLIC: return FlowTypePackage.FLOW_TYPE__PUBLIC;
				case CorePackage.PUBLIC__SCOPE: return FlowTypePackage.FLOW_TYPE__SCOPE;
				case CorePackage.PUBLIC__SSO_PROHIBITED: return FlowTypePackage.FLOW_TYPE__SSO_PROHIBITED;
				case CorePackage.PUBLIC__PRIVATE_SCOPE: return FlowTypePackage.FLOW_TYPE__PRIVATE_SCOPE;
				default: return -1;
			}
		}
		if (baseClass == DocumentTypeContainer.class) {
			switch (baseFeatureID) {
				case DocumentTypePackage.DOCUMENT_TYPE_CONTAINER__DOCUMENT_TYPE_SET: return FlowTypePackage.FLOW_TYPE__DOCUMENT_TYPE_SET;
				case DocumentTypePackage.DOCUMENT_TYPE_CONTAINER__BINDING_DOCUMENT_TYPES: return FlowTypePackage.FLOW_TYPE__BINDING_DOCUMENT_TYPES;
				case DocumentTypePackage.DOCUMENT_TYPE_CONTAINER__CUSTOM_TYPES: return FlowTypePackage.FLOW_TYPE__CUSTOM_TYPES;
				case DocumentTypePackage.DOCUMENT_TYPE_CONTAINER__SAVE_DOCUMENTS: return FlowTypePackage.FLOW_TYPE__SAVE_DOCUMENTS;
				case DocumentTypePackage.DOCUMENT_TYPE_CONTAINER__DOC_VERSION: return FlowTypePackage.FLOW_TYPE__DOC_VERSION;
				default: return -1;
			}
		}
		if (baseClass == ActionTypeContainer.class) {
			switch (baseFeatureID) {
				case ActionTypePackage.ACTION_TYPE_CONTAINER__ERROR_ACTION: return FlowTypePackage.FLOW_TYPE__ERROR_ACTION;
				case ActionTypePackage.ACTION_TYPE_CONTAINER__URI_ACTION: return FlowTypePackage.FLOW_TYPE__URI_ACTION;
				case ActionTypePackage.ACTION_TYPE_CONTAINER__DOCUMENT_ACTION: return FlowTypePackage.FLOW_TYPE__DOCUMENT_ACTION;
				case ActionTypePackage.ACTION_TYPE_CONTAINER__FORM_ACTION: return FlowTypePackage.FLOW_TYPE__FORM_ACTION;
				case ActionTypePackage.ACTION_TYPE_CONTAINER__EMAIL_ACTION: return FlowTypePackage.FLOW_TYPE__EMAIL_ACTION;
				case ActionTypePackage.ACTION_TYPE_CONTAINER__CANCEL_ACTION: return FlowTypePackage.FLOW_TYPE__CANCEL_ACTION;
				default: return -1;
			}
		}
		if (baseClass == BaseNode.class) {
			switch (baseFeatureID) {
				case CorePackage.BASE_NODE__ID: return FlowTypePackage.FLOW_TYPE__ID;
				case CorePackage.BASE_NODE__ASSETS: return FlowTypePackage.FLOW_TYPE__ASSETS;
				case CorePackage.BASE_NODE__ERR_CODE: return FlowTypePackage.FLOW_TYPE__ERR_CODE;
				case CorePackage.BASE_NODE__LOAD_ERROR: return FlowTypePackage.FLOW_TYPE__LOAD_ERROR;
				case CorePackage.BASE_NODE__LOAD_ERROR_DETAIL: return FlowTypePackage.FLOW_TYPE__LOAD_ERROR_DETAIL;
				case CorePackage.BASE_NODE__PROPERTY_VALIDATION_ERROR: return FlowTypePackage.FLOW_TYPE__PROPERTY_VALIDATION_ERROR;
				default: return -1;
			}
		}
		// As in the forward mapping, Type has nothing to translate.
		if (baseClass == Type.class) {
			switch (baseFeatureID) {
				default: return -1;
			}
		}
		if (baseClass == KeyedType.class) {
			switch (baseFeatureID) {
				case CorePackage.KEYED_TYPE__KEY_IDS: return FlowTypePackage.FLOW_TYPE__KEY_IDS;
				case CorePackage.KEYED_TYPE__SAVE_IDS: return FlowTypePackage.FLOW_TYPE__SAVE_IDS;
				case CorePackage.KEYED_TYPE__SUMMARY_IDS: return FlowTypePackage.FLOW_TYPE__SUMMARY_IDS;
				default: return -1;
			}
		}
		if (baseClass == DeployableType.class) {
			switch (baseFeatureID) {
				case CorePackage.DEPLOYABLE_TYPE__DEPLOY_STATE: return FlowTypePackage.FLOW_TYPE__DEPLOY_STATE;
				default: return -1;
			}
		}
		if (baseClass == ACLType.class) {
			switch (baseFeatureID) {
				case CorePackage.ACL_TYPE__ACL: return FlowTypePackage.FLOW_TYPE__ACL;
				default: return -1;
			}
		}
		if (baseClass == ThumbnailedType.class) {
			switch (baseFeatureID) {
				case CorePackage.THUMBNAILED_TYPE__THUMBNAIL: return FlowTypePackage.FLOW_TYPE__THUMBNAIL;
				default: return -1;
			}
		}
		if (baseClass == FormGenerationContainer.class) {
			switch (baseFeatureID) {
				case MappingPackage.FORM_GENERATION_CONTAINER__FORM_GENERATION_MAPPINGS: return FlowTypePackage.FLOW_TYPE__FORM_GENERATION_MAPPINGS;
				default: return -1;
			}
		}
		// Remaining classes are left to super.
		return super.eDerivedStructuralFeatureID(baseFeatureID, baseClass);
	}

	/**
	 * Builds a one-line description of the attribute values after the superclass's text.
	 * References, contained lists other than the id lists, and the action slots are not printed.
	 */
	@Override
	public String toString() {
		// A proxy has no loaded state, so only the superclass's description of the proxy is
		// returned.
		if (eIsProxy()) return super.toString();

		StringBuilder result = new StringBuilder(super.toString());
		result.append(" (public: ");
		// Unsettable features print <unset> when their flag is clear, so an explicit default shows
		// as a value while an untouched one does not.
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
		// The id lists are appended from their fields, so a list that was never read prints as
		// null rather than [].
		result.append(keyIds);
		result.append(", saveIds: ");
		result.append(saveIds);
		result.append(", summaryIds: ");
		result.append(summaryIds);
		result.append(", deployState: ");
		result.append(deployState);
		result.append(", thumbnail: ");
		result.append(thumbnail);
		result.append(", obvefenVersion: ");
		result.append(obvefenVersion);
		result.append(", version: ");
		result.append(version);
		result.append(", flowKind: ");
		result.append(flowKind);
		result.append(", taskTemplate: ");
		result.append(taskTemplate);
		result.append(", displayMessage: ");
		result.append(displayMessage);
		result.append(", savePdf: ");
		result.append(savePdf);
		result.append(", showSaveSwitch: ");
		result.append(showSaveSwitch);
		result.append(", showPoweredBy: ");
		result.append(showPoweredBy);
		result.append(", printable: ");
		result.append(printable);
		result.append(", showAuth: ");
		result.append(showAuth);
		result.append(", width: ");
		result.append(width);
		result.append(", showInTaskList: ");
		result.append(showInTaskList);
		result.append(", trackingId: ");
		result.append(trackingId);
		result.append(", readOnly: ");
		result.append(readOnly);
		result.append(", createTaskForFirstActivity: ");
		result.append(createTaskForFirstActivity);
		result.append(", trackingUrl: ");
		result.append(trackingUrl);
		result.append(", extId: ");
		result.append(extId);
		result.append(", privateAuditLog: ");
		result.append(privateAuditLog);
		result.append(", decorated: ");
		result.append(decorated);
		result.append(", upgradeRequired: ");
		result.append(upgradeRequired);
		result.append(", fastForward: ");
		result.append(fastForward);
		result.append(", enhancedAccessibility: ");
		result.append(enhancedAccessibility);
		result.append(", savePdfName: ");
		result.append(savePdfName);
		result.append(", saveOnNavigation: ");
		result.append(saveOnNavigation);
		result.append(", supportNullAssignee: ");
		result.append(supportNullAssignee);
		result.append(')');
		return result.toString();
	}

	/**
	 * Returns the escalation whose id equals the argument. It searches this flow type's own
	 * escalations first, then asks each activity type in order, and returns null when nothing
	 * matches.
	 */
	public EscalationType getEscalationTypeById(String id) {
		for (EscalationType escalationType : getEscalations()) {
			// equals is called on each escalation's own id, so a null argument matches nothing;
			// the first match in list order wins if ids repeat.
			if (escalationType.getId().equals(id)) {
				return escalationType;
			}
		}
		// Activity types are asked in list order, so an id present in two activity types resolves
		// to the earlier one.
		for (ActivityType activityType : getActivityTypes()) {
			EscalationType escalationType = activityType
					.getEscalationTypeById(id);
			if (escalationType != null) {
				return escalationType;
			}
		}
		// Null means no escalation with this id exists here or in any activity type.
		return null;
	}

	/**
	 * Collects the form types used by non-virtual form activities: it keeps activity types that
	 * are FormActivityType and not virtual, follows getFormType().getFormType() to the FormType,
	 * and gathers the results into a Set. A form type used by several activities therefore appears
	 * once, and the set has no particular order.
	 */
	public Set<FormType> formTypes() {
		return getActivityTypes().stream().filter(at -> at instanceof FormActivityType && !at.isVirtual()).map(at -> ((FormActivityType) at).getFormType().getFormType()).collect(Collectors.toSet());
	}

} //FlowTypeImpl
