package com.galranex.forms.form.instance.impl;

import com.galranex.ecore.EcoreXPathEvaluator;
import com.galranex.forms.core.ContentChangeAware;
import com.galranex.forms.core.ControlledInstance;
import com.galranex.forms.core.CorePackage;
import com.galranex.forms.core.PathEvaluator;
import com.galranex.forms.core.Position;
import com.galranex.forms.core.PrivateScope;
import com.galranex.forms.core.Public;
import com.galranex.forms.core.PublicScope;
import com.galranex.forms.core.impl.InstanceImpl;
import com.galranex.forms.document.instance.Document;
import com.galranex.forms.document.instance.DocumentContainer;
import com.galranex.forms.document.instance.DocumentFactory;
import com.galranex.forms.document.instance.DocumentPackage;
import com.galranex.forms.document.instance.DocumentSet;
import com.galranex.forms.form.instance.DocumentBinding;
import com.galranex.forms.form.instance.Form;
import com.galranex.forms.form.instance.FormFactory;
import com.galranex.forms.form.instance.FormPackage;
import com.galranex.forms.form.instance.FormRule;
import com.galranex.forms.form.instance.GroupControl;
import com.galranex.forms.form.instance.InitialState;
import com.galranex.forms.form.type.FormType;
import com.galranex.forms.security.Secured;
import com.galranex.forms.security.SecuredOperation;
import com.galranex.forms.security.SecurityPackage;
import com.galranex.forms.util.FormsUtil;
import com.galranex.util.UUIDGenerator;

import java.util.Collection;
import java.util.Collections;
import java.util.Date;
import java.util.List;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.util.EObjectContainmentEList;
import org.eclipse.emf.ecore.util.EObjectContainmentWithInverseEList;
import org.eclipse.emf.ecore.util.EObjectResolvingEList;
import org.eclipse.emf.ecore.util.InternalEList;

/**
 * <!-- begin-user-doc -->
 * An implementation of the model object '<em><b>Form</b></em>'.
 * <!-- end-user-doc -->
 * <p>
 * The following features are implemented:
 * </p>
 * <ul>
 *   <li>{@link com.galranex.forms.form.instance.impl.FormImpl#getOperations <em>Operations</em>}</li>
 *   <li>{@link com.galranex.forms.form.instance.impl.FormImpl#isPublic <em>Public</em>}</li>
 *   <li>{@link com.galranex.forms.form.instance.impl.FormImpl#getScope <em>Scope</em>}</li>
 *   <li>{@link com.galranex.forms.form.instance.impl.FormImpl#isSso_prohibited <em>Sso prohibited</em>}</li>
 *   <li>{@link com.galranex.forms.form.instance.impl.FormImpl#getPrivateScope <em>Private Scope</em>}</li>
 *   <li>{@link com.galranex.forms.form.instance.impl.FormImpl#getDocumentSet <em>Document Set</em>}</li>
 *   <li>{@link com.galranex.forms.form.instance.impl.FormImpl#getBindingDocuments <em>Binding Documents</em>}</li>
 *   <li>{@link com.galranex.forms.form.instance.impl.FormImpl#isAuthorized <em>Authorized</em>}</li>
 *   <li>{@link com.galranex.forms.form.instance.impl.FormImpl#isSignatureLocked <em>Signature Locked</em>}</li>
 *   <li>{@link com.galranex.forms.form.instance.impl.FormImpl#getSignDate <em>Sign Date</em>}</li>
 *   <li>{@link com.galranex.forms.form.instance.impl.FormImpl#getSignUser <em>Sign User</em>}</li>
 *   <li>{@link com.galranex.forms.form.instance.impl.FormImpl#isSigned <em>Signed</em>}</li>
 *   <li>{@link com.galranex.forms.form.instance.impl.FormImpl#getSignUserFullName <em>Sign User Full Name</em>}</li>
 *   <li>{@link com.galranex.forms.form.instance.impl.FormImpl#isBadData <em>Bad Data</em>}</li>
 *   <li>{@link com.galranex.forms.form.instance.impl.FormImpl#getSignatureImageUrl <em>Signature Image Url</em>}</li>
 *   <li>{@link com.galranex.forms.form.instance.impl.FormImpl#getSignActivityId <em>Sign Activity Id</em>}</li>
 *   <li>{@link com.galranex.forms.form.instance.impl.FormImpl#getLatitude <em>Latitude</em>}</li>
 *   <li>{@link com.galranex.forms.form.instance.impl.FormImpl#getLongitude <em>Longitude</em>}</li>
 *   <li>{@link com.galranex.forms.form.instance.impl.FormImpl#getAccuracy <em>Accuracy</em>}</li>
 *   <li>{@link com.galranex.forms.form.instance.impl.FormImpl#getPositionErrorCode <em>Position Error Code</em>}</li>
 *   <li>{@link com.galranex.forms.form.instance.impl.FormImpl#getPositionErrorMessage <em>Position Error Message</em>}</li>
 *   <li>{@link com.galranex.forms.form.instance.impl.FormImpl#getRules <em>Rules</em>}</li>
 *   <li>{@link com.galranex.forms.form.instance.impl.FormImpl#getRootControl <em>Root Control</em>}</li>
 *   <li>{@link com.galranex.forms.form.instance.impl.FormImpl#getDocumentBinding <em>Document Binding</em>}</li>
 *   <li>{@link com.galranex.forms.form.instance.impl.FormImpl#isLoad <em>Load</em>}</li>
 *   <li>{@link com.galranex.forms.form.instance.impl.FormImpl#isPreload <em>Preload</em>}</li>
 *   <li>{@link com.galranex.forms.form.instance.impl.FormImpl#isUnload <em>Unload</em>}</li>
 *   <li>{@link com.galranex.forms.form.instance.impl.FormImpl#isRulesDisabled <em>Rules Disabled</em>}</li>
 *   <li>{@link com.galranex.forms.form.instance.impl.FormImpl#isUseDefaults <em>Use Defaults</em>}</li>
 *   <li>{@link com.galranex.forms.form.instance.impl.FormImpl#getInitialState <em>Initial State</em>}</li>
 *   <li>{@link com.galranex.forms.form.instance.impl.FormImpl#getSubmissionId <em>Submission Id</em>}</li>
 *   <li>{@link com.galranex.forms.form.instance.impl.FormImpl#getPhoneRootControl <em>Phone Root Control</em>}</li>
 *   <li>{@link com.galranex.forms.form.instance.impl.FormImpl#getTabletRootControl <em>Tablet Root Control</em>}</li>
 *   <li>{@link com.galranex.forms.form.instance.impl.FormImpl#isPositionUpdated <em>Position Updated</em>}</li>
 *   <li>{@link com.galranex.forms.form.instance.impl.FormImpl#isEditing <em>Editing</em>}</li>
 *   <li>{@link com.galranex.forms.form.instance.impl.FormImpl#isActivate <em>Activate</em>}</li>
 *   <li>{@link com.galranex.forms.form.instance.impl.FormImpl#isDeactivate <em>Deactivate</em>}</li>
 * </ul>
 *
 * @generated
 */
public class FormImpl extends InstanceImpl implements Form {
    /**
     * The cached value of the '{@link #getOperations() <em>Operations</em>}' containment reference list.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     *
     * @see #getOperations()
     * @generated
     * @ordered
     */
    protected EList<SecuredOperation> operations;

    /**
     * The default value of the '{@link #isPublic() <em>Public</em>}' attribute.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     *
     * @see #isPublic()
     * @generated
     * @ordered
     */
    protected static final boolean PUBLIC_EDEFAULT = false;

    /**
     * The cached value of the '{@link #isPublic() <em>Public</em>}' attribute.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     *
     * @see #isPublic()
     * @generated
     * @ordered
     */
    protected boolean public_ = PUBLIC_EDEFAULT;

    /**
     * This is true if the Public attribute has been set.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     *
     * @generated
     * @ordered
     */
    protected boolean publicESet;

    /**
     * The default value of the '{@link #getScope() <em>Scope</em>}' attribute.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     *
     * @see #getScope()
     * @generated
     * @ordered
     */
    protected static final PublicScope SCOPE_EDEFAULT = PublicScope.GLOBAL_LITERAL;

    /**
     * The cached value of the '{@link #getScope() <em>Scope</em>}' attribute.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     *
     * @see #getScope()
     * @generated
     * @ordered
     */
    protected PublicScope scope = SCOPE_EDEFAULT;

    /**
     * The default value of the '{@link #isSso_prohibited() <em>Sso prohibited</em>}' attribute.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     *
     * @see #isSso_prohibited()
     * @generated
     * @ordered
     */
    protected static final boolean SSO_PROHIBITED_EDEFAULT = false;

    /**
     * The cached value of the '{@link #isSso_prohibited() <em>Sso prohibited</em>}' attribute.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     *
     * @see #isSso_prohibited()
     * @generated
     * @ordered
     */
    protected boolean sso_prohibited = SSO_PROHIBITED_EDEFAULT;

    /**
     * The default value of the '{@link #getPrivateScope() <em>Private Scope</em>}' attribute.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     *
     * @see #getPrivateScope()
     * @generated
     * @ordered
     */
    protected static final PrivateScope PRIVATE_SCOPE_EDEFAULT = PrivateScope.OWNER;

    /**
     * The cached value of the '{@link #getPrivateScope() <em>Private Scope</em>}' attribute.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     *
     * @see #getPrivateScope()
     * @generated
     * @ordered
     */
    protected PrivateScope privateScope = PRIVATE_SCOPE_EDEFAULT;

    /**
     * The cached value of the '{@link #getDocumentSet() <em>Document Set</em>}' reference.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     *
     * @see #getDocumentSet()
     * @generated
     * @ordered
     */
    protected DocumentSet documentSet;

    /**
     * The cached value of the '{@link #getBindingDocuments() <em>Binding Documents</em>}' reference list.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     *
     * @see #getBindingDocuments()
     * @generated
     * @ordered
     */
    protected EList<Document> bindingDocuments;

    /**
     * The default value of the '{@link #isAuthorized() <em>Authorized</em>}' attribute.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     *
     * @see #isAuthorized()
     * @generated
     * @ordered
     */
    protected static final boolean AUTHORIZED_EDEFAULT = true;

    /**
     * The cached value of the '{@link #isAuthorized() <em>Authorized</em>}' attribute.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     *
     * @see #isAuthorized()
     * @generated
     * @ordered
     */
    protected boolean authorized = AUTHORIZED_EDEFAULT;

    /**
     * The default value of the '{@link #isSignatureLocked() <em>Signature Locked</em>}' attribute.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     *
     * @see #isSignatureLocked()
     * @generated
     * @ordered
     */
    protected static final boolean SIGNATURE_LOCKED_EDEFAULT = false;

    /**
     * The cached value of the '{@link #isSignatureLocked() <em>Signature Locked</em>}' attribute.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     *
     * @see #isSignatureLocked()
     * @generated
     * @ordered
     */
    protected boolean signatureLocked = SIGNATURE_LOCKED_EDEFAULT;

    /**
     * The default value of the '{@link #getSignDate() <em>Sign Date</em>}' attribute.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     *
     * @see #getSignDate()
     * @generated
     * @ordered
     */
    protected static final Date SIGN_DATE_EDEFAULT = null;

    /**
     * The cached value of the '{@link #getSignDate() <em>Sign Date</em>}' attribute.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     *
     * @see #getSignDate()
     * @generated
     * @ordered
     */
    protected Date signDate = SIGN_DATE_EDEFAULT;

    /**
     * The default value of the '{@link #getSignUser() <em>Sign User</em>}' attribute.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     *
     * @see #getSignUser()
     * @generated
     * @ordered
     */
    protected static final String SIGN_USER_EDEFAULT = null;

    /**
     * The cached value of the '{@link #getSignUser() <em>Sign User</em>}' attribute.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     *
     * @see #getSignUser()
     * @generated
     * @ordered
     */
    protected String signUser = SIGN_USER_EDEFAULT;

    /**
     * The default value of the '{@link #isSigned() <em>Signed</em>}' attribute.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     *
     * @see #isSigned()
     * @generated
     * @ordered
     */
    protected static final boolean SIGNED_EDEFAULT = false;

    /**
     * The cached value of the '{@link #isSigned() <em>Signed</em>}' attribute.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     *
     * @see #isSigned()
     * @generated
     * @ordered
     */
    protected boolean signed = SIGNED_EDEFAULT;

    /**
     * The default value of the '{@link #getSignUserFullName() <em>Sign User Full Name</em>}' attribute.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     *
     * @see #getSignUserFullName()
     * @generated
     * @ordered
     */
    protected static final String SIGN_USER_FULL_NAME_EDEFAULT = null;

    /**
     * The cached value of the '{@link #getSignUserFullName() <em>Sign User Full Name</em>}' attribute.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     *
     * @see #getSignUserFullName()
     * @generated
     * @ordered
     */
    protected String signUserFullName = SIGN_USER_FULL_NAME_EDEFAULT;

    /**
     * The default value of the '{@link #isBadData() <em>Bad Data</em>}' attribute.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     *
     * @see #isBadData()
     * @generated
     * @ordered
     */
    protected static final boolean BAD_DATA_EDEFAULT = false;

    /**
     * The cached value of the '{@link #isBadData() <em>Bad Data</em>}' attribute.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     *
     * @see #isBadData()
     * @generated
     * @ordered
     */
    protected boolean badData = BAD_DATA_EDEFAULT;

    /**
     * The default value of the '{@link #getSignatureImageUrl() <em>Signature Image Url</em>}' attribute.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     *
     * @see #getSignatureImageUrl()
     * @generated
     * @ordered
     */
    protected static final String SIGNATURE_IMAGE_URL_EDEFAULT = null;

    /**
     * The cached value of the '{@link #getSignatureImageUrl() <em>Signature Image Url</em>}' attribute.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     *
     * @see #getSignatureImageUrl()
     * @generated
     * @ordered
     */
    protected String signatureImageUrl = SIGNATURE_IMAGE_URL_EDEFAULT;

    /**
     * The default value of the '{@link #getSignActivityId() <em>Sign Activity Id</em>}' attribute.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     *
     * @see #getSignActivityId()
     * @generated
     * @ordered
     */
    protected static final String SIGN_ACTIVITY_ID_EDEFAULT = null;

    /**
     * The cached value of the '{@link #getSignActivityId() <em>Sign Activity Id</em>}' attribute.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     *
     * @see #getSignActivityId()
     * @generated
     * @ordered
     */
    protected String signActivityId = SIGN_ACTIVITY_ID_EDEFAULT;

    /**
     * The default value of the '{@link #getLatitude() <em>Latitude</em>}' attribute.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     *
     * @see #getLatitude()
     * @generated
     * @ordered
     */
    protected static final double LATITUDE_EDEFAULT = 0.0;

    /**
     * The cached value of the '{@link #getLatitude() <em>Latitude</em>}' attribute.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     *
     * @see #getLatitude()
     * @generated
     * @ordered
     */
    protected double latitude = LATITUDE_EDEFAULT;

    /**
     * The default value of the '{@link #getLongitude() <em>Longitude</em>}' attribute.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     *
     * @see #getLongitude()
     * @generated
     * @ordered
     */
    protected static final double LONGITUDE_EDEFAULT = 0.0;

    /**
     * The cached value of the '{@link #getLongitude() <em>Longitude</em>}' attribute.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     *
     * @see #getLongitude()
     * @generated
     * @ordered
     */
    protected double longitude = LONGITUDE_EDEFAULT;

    /**
     * The default value of the '{@link #getAccuracy() <em>Accuracy</em>}' attribute.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     *
     * @see #getAccuracy()
     * @generated
     * @ordered
     */
    protected static final double ACCURACY_EDEFAULT = 0.0;

    /**
     * The cached value of the '{@link #getAccuracy() <em>Accuracy</em>}' attribute.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     *
     * @see #getAccuracy()
     * @generated
     * @ordered
     */
    protected double accuracy = ACCURACY_EDEFAULT;

    /**
     * The default value of the '{@link #getPositionErrorCode() <em>Position Error Code</em>}' attribute.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     *
     * @see #getPositionErrorCode()
     * @generated
     * @ordered
     */
    protected static final short POSITION_ERROR_CODE_EDEFAULT = 0;

    /**
     * The cached value of the '{@link #getPositionErrorCode() <em>Position Error Code</em>}' attribute.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     *
     * @see #getPositionErrorCode()
     * @generated
     * @ordered
     */
    protected short positionErrorCode = POSITION_ERROR_CODE_EDEFAULT;

    /**
     * The default value of the '{@link #getPositionErrorMessage() <em>Position Error Message</em>}' attribute.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     *
     * @see #getPositionErrorMessage()
     * @generated
     * @ordered
     */
    protected static final String POSITION_ERROR_MESSAGE_EDEFAULT = null;

    /**
     * The cached value of the '{@link #getPositionErrorMessage() <em>Position Error Message</em>}' attribute.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     *
     * @see #getPositionErrorMessage()
     * @generated
     * @ordered
     */
    protected String positionErrorMessage = POSITION_ERROR_MESSAGE_EDEFAULT;

    /**
     * The cached value of the '{@link #getRules() <em>Rules</em>}' containment reference list.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     *
     * @see #getRules()
     * @generated
     * @ordered
     */
    protected EList<FormRule> rules;

    /**
     * The cached value of the '{@link #getRootControl() <em>Root Control</em>}' reference.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     *
     * @see #getRootControl()
     * @generated
     * @ordered
     */
    protected GroupControl rootControl;

    /**
     * The cached value of the '{@link #getDocumentBinding() <em>Document Binding</em>}' containment reference list.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     *
     * @see #getDocumentBinding()
     * @generated
     * @ordered
     */
    protected EList<DocumentBinding> documentBinding;

    /**
     * The default value of the '{@link #isLoad() <em>Load</em>}' attribute.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     *
     * @see #isLoad()
     * @generated
     * @ordered
     */
    protected static final boolean LOAD_EDEFAULT = false;

    /**
     * The cached value of the '{@link #isLoad() <em>Load</em>}' attribute.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     *
     * @see #isLoad()
     * @generated
     * @ordered
     */
    protected boolean load = LOAD_EDEFAULT;

    /**
     * This is true if the Load attribute has been set.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     *
     * @generated
     * @ordered
     */
    protected boolean loadESet;

    /**
     * The default value of the '{@link #isPreload() <em>Preload</em>}' attribute.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     *
     * @see #isPreload()
     * @generated
     * @ordered
     */
    protected static final boolean PRELOAD_EDEFAULT = true;

    /**
     * The cached value of the '{@link #isPreload() <em>Preload</em>}' attribute.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     *
     * @see #isPreload()
     * @generated
     * @ordered
     */
    protected boolean preload = PRELOAD_EDEFAULT;

    /**
     * This is true if the Preload attribute has been set.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     *
     * @generated
     * @ordered
     */
    protected boolean preloadESet;

    /**
     * The default value of the '{@link #isUnload() <em>Unload</em>}' attribute.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     *
     * @see #isUnload()
     * @generated
     * @ordered
     */
    protected static final boolean UNLOAD_EDEFAULT = false;

    /**
     * The cached value of the '{@link #isUnload() <em>Unload</em>}' attribute.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     *
     * @see #isUnload()
     * @generated
     * @ordered
     */
    protected boolean unload = UNLOAD_EDEFAULT;

    /**
     * This is true if the Unload attribute has been set.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     *
     * @generated
     * @ordered
     */
    protected boolean unloadESet;

    /**
     * The default value of the '{@link #isRulesDisabled() <em>Rules Disabled</em>}' attribute.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     *
     * @see #isRulesDisabled()
     * @generated
     * @ordered
     */
    protected static final boolean RULES_DISABLED_EDEFAULT = false;

    /**
     * The cached value of the '{@link #isRulesDisabled() <em>Rules Disabled</em>}' attribute.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     *
     * @see #isRulesDisabled()
     * @generated
     * @ordered
     */
    protected boolean rulesDisabled = RULES_DISABLED_EDEFAULT;

    /**
     * The default value of the '{@link #isUseDefaults() <em>Use Defaults</em>}' attribute.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     *
     * @see #isUseDefaults()
     * @generated
     * @ordered
     */
    protected static final boolean USE_DEFAULTS_EDEFAULT = true;

    /**
     * The cached value of the '{@link #isUseDefaults() <em>Use Defaults</em>}' attribute.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     *
     * @see #isUseDefaults()
     * @generated
     * @ordered
     */
    protected boolean useDefaults = USE_DEFAULTS_EDEFAULT;

    /**
     * The cached value of the '{@link #getInitialState() <em>Initial State</em>}' reference.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     *
     * @see #getInitialState()
     * @generated
     * @ordered
     */
    protected InitialState initialState;

    /**
     * The default value of the '{@link #getSubmissionId() <em>Submission Id</em>}' attribute.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     *
     * @see #getSubmissionId()
     * @generated
     * @ordered
     */
    protected static final String SUBMISSION_ID_EDEFAULT = null;

    /**
     * The cached value of the '{@link #getSubmissionId() <em>Submission Id</em>}' attribute.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     *
     * @see #getSubmissionId()
     * @generated
     * @ordered
     */
    protected String submissionId = SUBMISSION_ID_EDEFAULT;
    /**
     * The cached value of the '{@link #getPhoneRootControl() <em>Phone Root Control</em>}' reference.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     *
     * @see #getPhoneRootControl()
     * @generated
     * @ordered
     */
	protected GroupControl phoneRootControl;

    /**
     * The cached value of the '{@link #getTabletRootControl() <em>Tablet Root Control</em>}' reference.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     *
     * @see #getTabletRootControl()
     * @generated
     * @ordered
     */
	protected GroupControl tabletRootControl;

    /**
     * The default value of the '{@link #isPositionUpdated() <em>Position Updated</em>}' attribute.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     *
     * @see #isPositionUpdated()
     * @generated
     * @ordered
     */
    protected static final boolean POSITION_UPDATED_EDEFAULT = false;

    /**
     * The cached value of the '{@link #isPositionUpdated() <em>Position Updated</em>}' attribute.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     *
     * @see #isPositionUpdated()
     * @generated
     * @ordered
     */
    protected boolean positionUpdated = POSITION_UPDATED_EDEFAULT;

    /**
     * This is true if the Position Updated attribute has been set.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     *
     * @generated
     * @ordered
     */
    protected boolean positionUpdatedESet;

    /**
     * The default value of the '{@link #isEditing() <em>Editing</em>}' attribute.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     *
     * @see #isEditing()
     * @generated
     * @ordered
     */
    protected static final boolean EDITING_EDEFAULT = false;

    /**
     * The cached value of the '{@link #isEditing() <em>Editing</em>}' attribute.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     *
     * @see #isEditing()
     * @generated
     * @ordered
     */
    protected boolean editing = EDITING_EDEFAULT;

    /**
     * The default value of the '{@link #isActivate() <em>Activate</em>}' attribute.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     *
     * @see #isActivate()
     * @generated
     * @ordered
     */
    protected static final boolean ACTIVATE_EDEFAULT = false;

    /**
     * The cached value of the '{@link #isActivate() <em>Activate</em>}' attribute.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     *
     * @see #isActivate()
     * @generated
     * @ordered
     */
    protected boolean activate = ACTIVATE_EDEFAULT;

    /**
     * This is true if the Activate attribute has been set.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     *
     * @generated
     * @ordered
     */
    protected boolean activateESet;

    /**
     * The default value of the '{@link #isDeactivate() <em>Deactivate</em>}' attribute.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     *
     * @see #isDeactivate()
     * @generated
     * @ordered
     */
    protected static final boolean DEACTIVATE_EDEFAULT = false;

    /**
     * The cached value of the '{@link #isDeactivate() <em>Deactivate</em>}' attribute.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     *
     * @see #isDeactivate()
     * @generated
     * @ordered
     */
    protected boolean deactivate = DEACTIVATE_EDEFAULT;

    /**
     * This is true if the Deactivate attribute has been set.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     *
     * @generated
     * @ordered
     */
    protected boolean deactivateESet;

    /**
     * Initializes the id, the initial state and the document set.
     */
	public FormImpl() {
		super();
		//the form must be initialized with a valid and unique ID
		setId(UUIDGenerator.generateRandomUUID());
		setInitialState(FormFactory.eINSTANCE.createInitialState());
		setDocumentSet(DocumentFactory.eINSTANCE.createDocumentSet());
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
    @Override
    protected EClass eStaticClass() {
		return FormPackage.Literals.FORM;
	}

    /**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated NOT
	 */
    @Override
    public List<SecuredOperation> getOperations() {
		if(getType()!=null){
			//return the type's operations as an unmodifiable view
			return Collections.unmodifiableList(((FormType)getType()).getOperations());
		}
		if (operations == null) {
			operations = new EObjectContainmentEList.Resolving<SecuredOperation>(SecuredOperation.class, this, 8);
		}
		return operations;
	}

    /**
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     *
     * @generated NOT
     */
    @Override
    public boolean isPublic() {
        return getType() == null || ((FormType)getType()).isPublic();
    }

    /**
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     *
     * @generated NOT
     */
    @Override
    public void setPublic(boolean newPublic) {
        //do nothing
    }

    /**
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     */
    @Override
    public void unsetPublic() {
        boolean oldPublic = public_;
        boolean oldPublicESet = publicESet;
        public_ = PUBLIC_EDEFAULT;
        publicESet = false;
        if (eNotificationRequired())
            eNotify(new ENotificationImpl(this, Notification.UNSET, FormPackage.FORM__PUBLIC, oldPublic, PUBLIC_EDEFAULT, oldPublicESet));
    }

    /**
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     */
    @Override
    public boolean isSetPublic() {
        return publicESet;
    }

    /**
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     *
     * @generated NOT
     */
    @Override
    public PublicScope getScope() {
        return getType() != null ? ((FormType)getType()).getScope() : scope;
    }

    /**
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     */
    @Override
    public void setScope(PublicScope newScope) {
        PublicScope oldScope = scope;
        scope = newScope == null ? SCOPE_EDEFAULT : newScope;
        if (eNotificationRequired())
            eNotify(new ENotificationImpl(this, Notification.SET, FormPackage.FORM__SCOPE, oldScope, scope));
    }

    /**
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     */
    @Override
    public boolean isSso_prohibited() {
        return sso_prohibited;
    }

    /**
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     */
    @Override
    public void setSso_prohibited(boolean newSso_prohibited) {
        boolean oldSso_prohibited = sso_prohibited;
        sso_prohibited = newSso_prohibited;
        if (eNotificationRequired())
            eNotify(new ENotificationImpl(this, Notification.SET, FormPackage.FORM__SSO_PROHIBITED, oldSso_prohibited, sso_prohibited));
    }

    /**
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated NOT
     */
    @Override
    public PrivateScope getPrivateScope() {
        return getType() != null ? ((FormType)getType()).getPrivateScope() : privateScope;
    }

    /**
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     */
    @Override
    public void setPrivateScope(PrivateScope newPrivateScope) {
        PrivateScope oldPrivateScope = privateScope;
        privateScope = newPrivateScope == null ? PRIVATE_SCOPE_EDEFAULT : newPrivateScope;
        if (eNotificationRequired())
            eNotify(new ENotificationImpl(this, Notification.SET, FormPackage.FORM__PRIVATE_SCOPE, oldPrivateScope, privateScope));
    }

    /**
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated NOT
     */
    @Override
    public DocumentSet getDocumentSet() {
        if (documentSet != null && documentSet.eIsProxy()) {
            InternalEObject oldDocumentSet = (InternalEObject)documentSet;
            documentSet = (DocumentSet)eResolveProxy(oldDocumentSet);
            if (documentSet != oldDocumentSet) {
                InternalEObject newDocumentSet = (InternalEObject)documentSet;
                NotificationChain msgs = oldDocumentSet.eInverseRemove(this, DocumentPackage.DOCUMENT_SET__DOCUMENT_CONTAINER, DocumentSet.class, null);
                if (newDocumentSet.eInternalContainer() == null) {
                    msgs = newDocumentSet.eInverseAdd(this, DocumentPackage.DOCUMENT_SET__DOCUMENT_CONTAINER, DocumentSet.class, msgs);
                }
                if (msgs != null) {
                    msgs.dispatch();
                }
                if (eNotificationRequired()) {
                    eNotify(new ENotificationImpl(this, Notification.RESOLVE, FormPackage.FORM__DOCUMENT_SET, oldDocumentSet, documentSet));
                }
            }
        }
        return documentSet;
    }

    /**
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     */
    public DocumentSet basicGetDocumentSet() {
        return documentSet;
    }

    /**
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     */
    public NotificationChain basicSetDocumentSet(DocumentSet newDocumentSet, NotificationChain msgs) {
        DocumentSet oldDocumentSet = documentSet;
        documentSet = newDocumentSet;
        if (eNotificationRequired()) {
            ENotificationImpl notification = new ENotificationImpl(this, Notification.SET, FormPackage.FORM__DOCUMENT_SET, oldDocumentSet, newDocumentSet);
            if (msgs == null) msgs = notification; else msgs.add(notification);
        }
        return msgs;
    }

    /**
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     */
    @Override
    public void setDocumentSet(DocumentSet newDocumentSet) {
        if (newDocumentSet != documentSet) {
            NotificationChain msgs = null;
            if (documentSet != null)
                msgs = ((InternalEObject)documentSet).eInverseRemove(this, DocumentPackage.DOCUMENT_SET__DOCUMENT_CONTAINER, DocumentSet.class, msgs);
            if (newDocumentSet != null)
                msgs = ((InternalEObject)newDocumentSet).eInverseAdd(this, DocumentPackage.DOCUMENT_SET__DOCUMENT_CONTAINER, DocumentSet.class, msgs);
            msgs = basicSetDocumentSet(newDocumentSet, msgs);
            if (msgs != null) msgs.dispatch();
        }
        else if (eNotificationRequired())
            eNotify(new ENotificationImpl(this, Notification.SET, FormPackage.FORM__DOCUMENT_SET, newDocumentSet, newDocumentSet));
    }

    /**
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     */
    @Override
    public List<Document> getBindingDocuments() {
        if (bindingDocuments == null) {
            bindingDocuments = new EObjectResolvingEList<Document>(Document.class, this, 14);
        }
        return bindingDocuments;
    }

    /**
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     */
    @Override
    public boolean isAuthorized() {
        return authorized;
    }

    /**
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     */
    @Override
    public void setAuthorized(boolean newAuthorized) {
        boolean oldAuthorized = authorized;
        authorized = newAuthorized;
        if (eNotificationRequired())
            eNotify(new ENotificationImpl(this, Notification.SET, FormPackage.FORM__AUTHORIZED, oldAuthorized, authorized));
    }

    /**
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     */
    @Override
    public boolean isSignatureLocked() {
        return signatureLocked;
    }

    /**
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     */
    @Override
    public void setSignatureLocked(boolean newSignatureLocked) {
        boolean oldSignatureLocked = signatureLocked;
        signatureLocked = newSignatureLocked;
        if (eNotificationRequired())
            eNotify(new ENotificationImpl(this, Notification.SET, FormPackage.FORM__SIGNATURE_LOCKED, oldSignatureLocked, signatureLocked));
    }

    /**
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     */
    @Override
    public Date getSignDate() {
        return signDate;
    }

    /**
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     */
    @Override
    public void setSignDate(Date newSignDate) {
        Date oldSignDate = signDate;
        signDate = newSignDate;
        if (eNotificationRequired())
            eNotify(new ENotificationImpl(this, Notification.SET, FormPackage.FORM__SIGN_DATE, oldSignDate, signDate));
    }

    /**
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     */
    @Override
    public String getSignUser() {
        return signUser;
    }

    /**
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     */
    @Override
    public void setSignUser(String newSignUser) {
        String oldSignUser = signUser;
        signUser = newSignUser;
        if (eNotificationRequired())
            eNotify(new ENotificationImpl(this, Notification.SET, FormPackage.FORM__SIGN_USER, oldSignUser, signUser));
    }

    /**
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     */
    @Override
    public boolean isSigned() {
        return signed;
    }

    /**
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     */
    @Override
    public void setSigned(boolean newSigned) {
        boolean oldSigned = signed;
        signed = newSigned;
        if (eNotificationRequired())
            eNotify(new ENotificationImpl(this, Notification.SET, FormPackage.FORM__SIGNED, oldSigned, signed));
    }

    /**
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     */
    @Override
    public String getSignUserFullName() {
        return signUserFullName;
    }

    /**
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     */
    @Override
    public void setSignUserFullName(String newSignUserFullName) {
        String oldSignUserFullName = signUserFullName;
        signUserFullName = newSignUserFullName;
        if (eNotificationRequired())
            eNotify(new ENotificationImpl(this, Notification.SET, FormPackage.FORM__SIGN_USER_FULL_NAME, oldSignUserFullName, signUserFullName));
    }

    /**
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     */
    @Override
    public boolean isBadData() {
        return badData;
    }

    /**
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     */
    @Override
    public void setBadData(boolean newBadData) {
        boolean oldBadData = badData;
        badData = newBadData;
        if (eNotificationRequired())
            eNotify(new ENotificationImpl(this, Notification.SET, FormPackage.FORM__BAD_DATA, oldBadData, badData));
    }

    /**
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     */
    @Override
    public String getSignatureImageUrl() {
        return signatureImageUrl;
    }

    /**
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     */
    @Override
    public void setSignatureImageUrl(String newSignatureImageUrl) {
        String oldSignatureImageUrl = signatureImageUrl;
        signatureImageUrl = newSignatureImageUrl;
        if (eNotificationRequired())
            eNotify(new ENotificationImpl(this, Notification.SET, FormPackage.FORM__SIGNATURE_IMAGE_URL, oldSignatureImageUrl, signatureImageUrl));
    }

    /**
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     */
    @Override
    public String getSignActivityId() {
        return signActivityId;
    }

    /**
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     */
    @Override
    public void setSignActivityId(String newSignActivityId) {
        String oldSignActivityId = signActivityId;
        signActivityId = newSignActivityId;
        if (eNotificationRequired())
            eNotify(new ENotificationImpl(this, Notification.SET, FormPackage.FORM__SIGN_ACTIVITY_ID, oldSignActivityId, signActivityId));
    }

    /**
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     */
    @Override
    public double getLatitude() {
        return latitude;
    }

    /**
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     */
    @Override
    public void setLatitude(double newLatitude) {
        double oldLatitude = latitude;
        latitude = newLatitude;
        if (eNotificationRequired())
            eNotify(new ENotificationImpl(this, Notification.SET, FormPackage.FORM__LATITUDE, oldLatitude, latitude));
    }

    /**
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     */
    @Override
    public double getLongitude() {
        return longitude;
    }

    /**
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     */
    @Override
    public void setLongitude(double newLongitude) {
        double oldLongitude = longitude;
        longitude = newLongitude;
        if (eNotificationRequired())
            eNotify(new ENotificationImpl(this, Notification.SET, FormPackage.FORM__LONGITUDE, oldLongitude, longitude));
    }

    /**
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     */
    @Override
    public double getAccuracy() {
        return accuracy;
    }

    /**
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     */
    @Override
    public void setAccuracy(double newAccuracy) {
        double oldAccuracy = accuracy;
        accuracy = newAccuracy;
        if (eNotificationRequired())
            eNotify(new ENotificationImpl(this, Notification.SET, FormPackage.FORM__ACCURACY, oldAccuracy, accuracy));
    }

    /**
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     */
    @Override
    public short getPositionErrorCode() {
        return positionErrorCode;
    }

    /**
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     */
    @Override
    public void setPositionErrorCode(short newPositionErrorCode) {
        short oldPositionErrorCode = positionErrorCode;
        positionErrorCode = newPositionErrorCode;
        if (eNotificationRequired())
            eNotify(new ENotificationImpl(this, Notification.SET, FormPackage.FORM__POSITION_ERROR_CODE, oldPositionErrorCode, positionErrorCode));
    }

    /**
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     */
    @Override
    public String getPositionErrorMessage() {
        return positionErrorMessage;
    }

    /**
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     */
    @Override
    public void setPositionErrorMessage(String newPositionErrorMessage) {
        String oldPositionErrorMessage = positionErrorMessage;
        positionErrorMessage = newPositionErrorMessage;
        if (eNotificationRequired())
            eNotify(new ENotificationImpl(this, Notification.SET, FormPackage.FORM__POSITION_ERROR_MESSAGE, oldPositionErrorMessage, positionErrorMessage));
    }

    /**
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     */
    @Override
    public List<FormRule> getRules() {
        if (rules == null) {
            rules = new EObjectContainmentWithInverseEList.Resolving<FormRule>(FormRule.class, this, 29, 8);
        }
        return rules;
    }

    /**
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated NOT
     */
    @Override
    public GroupControl getRootControl() {
        if (rootControl != null && rootControl.eIsProxy()) {
            InternalEObject oldRootControl = (InternalEObject)rootControl;
            rootControl = (GroupControl)eResolveProxy(oldRootControl);
            if (rootControl != oldRootControl) {
                InternalEObject newRootControl = (InternalEObject)rootControl;
                NotificationChain msgs = oldRootControl.eInverseRemove(this, EOPPOSITE_FEATURE_BASE - FormPackage.FORM__ROOT_CONTROL, null, null);
                if (newRootControl.eInternalContainer() == null) {
                    msgs = newRootControl.eInverseAdd(this, EOPPOSITE_FEATURE_BASE - FormPackage.FORM__ROOT_CONTROL, null, msgs);
                }
                if (msgs != null) {
                    msgs.dispatch();
                }
                if (eNotificationRequired()) {
                    eNotify(new ENotificationImpl(this, Notification.RESOLVE, FormPackage.FORM__ROOT_CONTROL, oldRootControl, rootControl));
                }
            }
        }
        return rootControl;
    }

    /**
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     */
    public GroupControl basicGetRootControl() {
        return rootControl;
    }

    /**
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     */
    public NotificationChain basicSetRootControl(GroupControl newRootControl, NotificationChain msgs) {
        GroupControl oldRootControl = rootControl;
        rootControl = newRootControl;
        if (eNotificationRequired()) {
            ENotificationImpl notification = new ENotificationImpl(this, Notification.SET, FormPackage.FORM__ROOT_CONTROL, oldRootControl, newRootControl);
            if (msgs == null) msgs = notification; else msgs.add(notification);
        }
        return msgs;
    }

    /**
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     */
    @Override
    public void setRootControl(GroupControl newRootControl) {
        if (newRootControl != rootControl) {
            NotificationChain msgs = null;
            if (rootControl != null)
                msgs = ((InternalEObject)rootControl).eInverseRemove(this, EOPPOSITE_FEATURE_BASE - FormPackage.FORM__ROOT_CONTROL, null, msgs);
            if (newRootControl != null)
                msgs = ((InternalEObject)newRootControl).eInverseAdd(this, EOPPOSITE_FEATURE_BASE - FormPackage.FORM__ROOT_CONTROL, null, msgs);
            msgs = basicSetRootControl(newRootControl, msgs);
            if (msgs != null) msgs.dispatch();
        }
        else if (eNotificationRequired())
            eNotify(new ENotificationImpl(this, Notification.SET, FormPackage.FORM__ROOT_CONTROL, newRootControl, newRootControl));
    }

    /**
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     */
    @Override
    public List<DocumentBinding> getDocumentBinding() {
        if (documentBinding == null) {
            documentBinding = new EObjectContainmentWithInverseEList.Resolving<DocumentBinding>(DocumentBinding.class, this, 31, 21);
        }
        return documentBinding;
    }

    /**
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     */
    @Override
    public boolean isLoad() {
        return load;
    }

    /**
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     */
    @Override
    public void setLoad(boolean newLoad) {
        boolean oldLoad = load;
        load = newLoad;
        boolean oldLoadESet = loadESet;
        loadESet = true;
        if (eNotificationRequired())
            eNotify(new ENotificationImpl(this, Notification.SET, FormPackage.FORM__LOAD, oldLoad, load, !oldLoadESet));
    }

    /**
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     */
    @Override
    public void unsetLoad() {
        boolean oldLoad = load;
        boolean oldLoadESet = loadESet;
        load = LOAD_EDEFAULT;
        loadESet = false;
        if (eNotificationRequired())
            eNotify(new ENotificationImpl(this, Notification.UNSET, FormPackage.FORM__LOAD, oldLoad, LOAD_EDEFAULT, oldLoadESet));
    }

    /**
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     */
    @Override
    public boolean isSetLoad() {
        return loadESet;
    }

    /**
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     */
    @Override
    public boolean isPreload() {
        return preload;
    }

    /**
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     */
    @Override
    public void setPreload(boolean newPreload) {
        boolean oldPreload = preload;
        preload = newPreload;
        boolean oldPreloadESet = preloadESet;
        preloadESet = true;
        if (eNotificationRequired())
            eNotify(new ENotificationImpl(this, Notification.SET, FormPackage.FORM__PRELOAD, oldPreload, preload, !oldPreloadESet));
    }

    /**
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     */
    @Override
    public void unsetPreload() {
        boolean oldPreload = preload;
        boolean oldPreloadESet = preloadESet;
        preload = PRELOAD_EDEFAULT;
        preloadESet = false;
        if (eNotificationRequired())
            eNotify(new ENotificationImpl(this, Notification.UNSET, FormPackage.FORM__PRELOAD, oldPreload, PRELOAD_EDEFAULT, oldPreloadESet));
    }

    /**
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     */
    @Override
    public boolean isSetPreload() {
        return preloadESet;
    }

    /**
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     */
    @Override
    public boolean isUnload() {
        return unload;
    }

    /**
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     */
    @Override
    public void setUnload(boolean newUnload) {
        boolean oldUnload = unload;
        unload = newUnload;
        boolean oldUnloadESet = unloadESet;
        unloadESet = true;
        if (eNotificationRequired())
            eNotify(new ENotificationImpl(this, Notification.SET, FormPackage.FORM__UNLOAD, oldUnload, unload, !oldUnloadESet));
    }

    /**
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     */
    @Override
    public void unsetUnload() {
        boolean oldUnload = unload;
        boolean oldUnloadESet = unloadESet;
        unload = UNLOAD_EDEFAULT;
        unloadESet = false;
        if (eNotificationRequired())
            eNotify(new ENotificationImpl(this, Notification.UNSET, FormPackage.FORM__UNLOAD, oldUnload, UNLOAD_EDEFAULT, oldUnloadESet));
    }

    /**
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     */
    @Override
    public boolean isSetUnload() {
        return unloadESet;
    }

    /**
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     */
    @Override
    public boolean isRulesDisabled() {
        return rulesDisabled;
    }

    /**
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     */
    @Override
    public void setRulesDisabled(boolean newRulesDisabled) {
        boolean oldRulesDisabled = rulesDisabled;
        rulesDisabled = newRulesDisabled;
        if (eNotificationRequired())
            eNotify(new ENotificationImpl(this, Notification.SET, FormPackage.FORM__RULES_DISABLED, oldRulesDisabled, rulesDisabled));
    }

    /**
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated NOT
     */
    @Override
    public boolean isUseDefaults() {
        return useDefaults;
    }

    /**
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated NOT
     */
    @Override
    public void setUseDefaults(boolean newUseDefaults) {
        boolean oldUseDefaults = useDefaults;
        if(newUseDefaults==oldUseDefaults){
            return;
        }
        useDefaults = newUseDefaults;
        if (eNotificationRequired())
            eNotify(new ENotificationImpl(this, Notification.SET, FormPackage.FORM__USE_DEFAULTS, oldUseDefaults, useDefaults));
    }

    /**
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     */
    @Override
    public InitialState getInitialState() {
        if (initialState != null && initialState.eIsProxy()) {
            InternalEObject oldInitialState = (InternalEObject)initialState;
            initialState = (InitialState)eResolveProxy(oldInitialState);
            if (initialState != oldInitialState) {
                if (eNotificationRequired())
                    eNotify(new ENotificationImpl(this, Notification.RESOLVE, FormPackage.FORM__INITIAL_STATE, oldInitialState, initialState));
            }
        }
        return initialState;
    }

    /**
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     */
    public InitialState basicGetInitialState() {
        return initialState;
    }

    /**
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated NOT
     */
    @Override
    public void setInitialState(InitialState newInitialState) {
        InitialState oldInitialState = initialState;
        initialState = newInitialState;
        if (eNotificationRequired())
            eNotify(new ENotificationImpl(this, Notification.SET, FormPackage.FORM__INITIAL_STATE, oldInitialState, initialState));
    }

	/**
    	 * <!-- begin-user-doc -->
    	 * <!-- end-user-doc -->
    	 * @generated
    	 */
    	@Override
    public String getSubmissionId() {
    	return submissionId;
    }

	/**
    	 * <!-- begin-user-doc -->
    	 * <!-- end-user-doc -->
    	 * @generated
    	 */
    	@Override
    public void setSubmissionId(String newSubmissionId) {
    	String oldSubmissionId = submissionId;
    	submissionId = newSubmissionId;
    	if (eNotificationRequired())
    		eNotify(new ENotificationImpl(this, Notification.SET, FormPackage.FORM__SUBMISSION_ID, oldSubmissionId, submissionId));
    }

    /**
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated NOT
     */
    @Override
    public GroupControl getPhoneRootControl() {
		if (phoneRootControl != null && phoneRootControl.eIsProxy()) {
			InternalEObject oldPhoneRootControl = (InternalEObject)phoneRootControl;
			phoneRootControl = (GroupControl)eResolveProxy(oldPhoneRootControl);
			if (phoneRootControl != oldPhoneRootControl) {
				InternalEObject newPhoneRootControl = (InternalEObject)phoneRootControl;
				NotificationChain msgs = oldPhoneRootControl.eInverseRemove(this, EOPPOSITE_FEATURE_BASE - FormPackage.FORM__PHONE_ROOT_CONTROL, null, null);
				if (newPhoneRootControl.eInternalContainer() == null) {
					msgs = newPhoneRootControl.eInverseAdd(this, EOPPOSITE_FEATURE_BASE - FormPackage.FORM__PHONE_ROOT_CONTROL, null, msgs);
				}
				if (msgs != null) {
					msgs.dispatch();
				}
				if (eNotificationRequired()) {
					eNotify(new ENotificationImpl(this, Notification.RESOLVE, FormPackage.FORM__PHONE_ROOT_CONTROL, oldPhoneRootControl, phoneRootControl));
				}
			}
		}
		return phoneRootControl;
	}

    /**
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     */
    public GroupControl basicGetPhoneRootControl() {
		return phoneRootControl;
	}

    /**
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     */
    public NotificationChain basicSetPhoneRootControl(GroupControl newPhoneRootControl, NotificationChain msgs) {
		GroupControl oldPhoneRootControl = phoneRootControl;
		phoneRootControl = newPhoneRootControl;
		if (eNotificationRequired()) {
			ENotificationImpl notification = new ENotificationImpl(this, Notification.SET, FormPackage.FORM__PHONE_ROOT_CONTROL, oldPhoneRootControl, newPhoneRootControl);
			if (msgs == null) msgs = notification; else msgs.add(notification);
		}
		return msgs;
	}

    /**
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     */
    @Override
    public void setPhoneRootControl(GroupControl newPhoneRootControl) {
		if (newPhoneRootControl != phoneRootControl) {
			NotificationChain msgs = null;
			if (phoneRootControl != null)
				msgs = ((InternalEObject)phoneRootControl).eInverseRemove(this, EOPPOSITE_FEATURE_BASE - FormPackage.FORM__PHONE_ROOT_CONTROL, null, msgs);
			if (newPhoneRootControl != null)
				msgs = ((InternalEObject)newPhoneRootControl).eInverseAdd(this, EOPPOSITE_FEATURE_BASE - FormPackage.FORM__PHONE_ROOT_CONTROL, null, msgs);
			msgs = basicSetPhoneRootControl(newPhoneRootControl, msgs);
			if (msgs != null) msgs.dispatch();
		}
		else if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, FormPackage.FORM__PHONE_ROOT_CONTROL, newPhoneRootControl, newPhoneRootControl));
	}

    /**
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated NOT
     */
    @Override
    public GroupControl getTabletRootControl() {
		if (tabletRootControl != null && tabletRootControl.eIsProxy()) {
			InternalEObject oldTabletRootControl = (InternalEObject)tabletRootControl;
			tabletRootControl = (GroupControl)eResolveProxy(oldTabletRootControl);
			if (tabletRootControl != oldTabletRootControl) {
				InternalEObject newTabletRootControl = (InternalEObject)tabletRootControl;
				NotificationChain msgs = oldTabletRootControl.eInverseRemove(this, EOPPOSITE_FEATURE_BASE - FormPackage.FORM__TABLET_ROOT_CONTROL, null, null);
				if (newTabletRootControl.eInternalContainer() == null) {
					msgs = newTabletRootControl.eInverseAdd(this, EOPPOSITE_FEATURE_BASE - FormPackage.FORM__TABLET_ROOT_CONTROL, null, msgs);
				}
				if (msgs != null) {
					msgs.dispatch();
				}
				if (eNotificationRequired()) {
					eNotify(new ENotificationImpl(this, Notification.RESOLVE, FormPackage.FORM__TABLET_ROOT_CONTROL, oldTabletRootControl, tabletRootControl));
				}
			}
		}
		return tabletRootControl;
	}

    /**
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     */
    public GroupControl basicGetTabletRootControl() {
		return tabletRootControl;
	}

    /**
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     */
    public NotificationChain basicSetTabletRootControl(GroupControl newTabletRootControl, NotificationChain msgs) {
		GroupControl oldTabletRootControl = tabletRootControl;
		tabletRootControl = newTabletRootControl;
		if (eNotificationRequired()) {
			ENotificationImpl notification = new ENotificationImpl(this, Notification.SET, FormPackage.FORM__TABLET_ROOT_CONTROL, oldTabletRootControl, newTabletRootControl);
			if (msgs == null) msgs = notification; else msgs.add(notification);
		}
		return msgs;
	}

    /**
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     */
    @Override
    public void setTabletRootControl(GroupControl newTabletRootControl) {
		if (newTabletRootControl != tabletRootControl) {
			NotificationChain msgs = null;
			if (tabletRootControl != null)
				msgs = ((InternalEObject)tabletRootControl).eInverseRemove(this, EOPPOSITE_FEATURE_BASE - FormPackage.FORM__TABLET_ROOT_CONTROL, null, msgs);
			if (newTabletRootControl != null)
				msgs = ((InternalEObject)newTabletRootControl).eInverseAdd(this, EOPPOSITE_FEATURE_BASE - FormPackage.FORM__TABLET_ROOT_CONTROL, null, msgs);
			msgs = basicSetTabletRootControl(newTabletRootControl, msgs);
			if (msgs != null) msgs.dispatch();
		}
		else if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, FormPackage.FORM__TABLET_ROOT_CONTROL, newTabletRootControl, newTabletRootControl));
	}

    /**
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     */
    @Override
    public boolean isPositionUpdated() {
        return positionUpdated;
    }

    /**
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     */
    @Override
    public void setPositionUpdated(boolean newPositionUpdated) {
        boolean oldPositionUpdated = positionUpdated;
        positionUpdated = newPositionUpdated;
        boolean oldPositionUpdatedESet = positionUpdatedESet;
        positionUpdatedESet = true;
        if (eNotificationRequired())
            eNotify(new ENotificationImpl(this, Notification.SET, FormPackage.FORM__POSITION_UPDATED, oldPositionUpdated, positionUpdated, !oldPositionUpdatedESet));
    }

    /**
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     */
    @Override
    public void unsetPositionUpdated() {
        boolean oldPositionUpdated = positionUpdated;
        boolean oldPositionUpdatedESet = positionUpdatedESet;
        positionUpdated = POSITION_UPDATED_EDEFAULT;
        positionUpdatedESet = false;
        if (eNotificationRequired())
            eNotify(new ENotificationImpl(this, Notification.UNSET, FormPackage.FORM__POSITION_UPDATED, oldPositionUpdated, POSITION_UPDATED_EDEFAULT, oldPositionUpdatedESet));
    }

    /**
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     */
    @Override
    public boolean isSetPositionUpdated() {
        return positionUpdatedESet;
    }

    /**
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     */
    @Override
    public boolean isEditing() {
        return editing;
    }

    /**
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     */
    @Override
    public void setEditing(boolean newEditing) {
        boolean oldEditing = editing;
        editing = newEditing;
        if (eNotificationRequired())
            eNotify(new ENotificationImpl(this, Notification.SET, FormPackage.FORM__EDITING, oldEditing, editing));
    }

    /**
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     */
    @Override
    public boolean isActivate() {
        return activate;
    }

    /**
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     */
    @Override
    public void setActivate(boolean newActivate) {
        boolean oldActivate = activate;
        activate = newActivate;
        boolean oldActivateESet = activateESet;
        activateESet = true;
        if (eNotificationRequired())
            eNotify(new ENotificationImpl(this, Notification.SET, FormPackage.FORM__ACTIVATE, oldActivate, activate, !oldActivateESet));
    }

    /**
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     */
    @Override
    public void unsetActivate() {
        boolean oldActivate = activate;
        boolean oldActivateESet = activateESet;
        activate = ACTIVATE_EDEFAULT;
        activateESet = false;
        if (eNotificationRequired())
            eNotify(new ENotificationImpl(this, Notification.UNSET, FormPackage.FORM__ACTIVATE, oldActivate, ACTIVATE_EDEFAULT, oldActivateESet));
    }

    /**
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     */
    @Override
    public boolean isSetActivate() {
        return activateESet;
    }

    /**
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     */
    @Override
    public boolean isDeactivate() {
        return deactivate;
    }

    /**
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     */
    @Override
    public void setDeactivate(boolean newDeactivate) {
        boolean oldDeactivate = deactivate;
        deactivate = newDeactivate;
        boolean oldDeactivateESet = deactivateESet;
        deactivateESet = true;
        if (eNotificationRequired())
            eNotify(new ENotificationImpl(this, Notification.SET, FormPackage.FORM__DEACTIVATE, oldDeactivate, deactivate, !oldDeactivateESet));
    }

    /**
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     */
    @Override
    public void unsetDeactivate() {
        boolean oldDeactivate = deactivate;
        boolean oldDeactivateESet = deactivateESet;
        deactivate = DEACTIVATE_EDEFAULT;
        deactivateESet = false;
        if (eNotificationRequired())
            eNotify(new ENotificationImpl(this, Notification.UNSET, FormPackage.FORM__DEACTIVATE, oldDeactivate, DEACTIVATE_EDEFAULT, oldDeactivateESet));
    }

    /**
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     */
    @Override
    public boolean isSetDeactivate() {
        return deactivateESet;
    }

    /**
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated NOT
     */
    @Override
    public boolean hasUnsavedChanges() {
        return FormsUtil.isDirty(this);
    }

    /**
     * <!-- begin-user-doc -->
     * Evaluates an XPath expression against this form.
     * <!-- end-user-doc -->
     * @generated NOT
     */
	@Override
	public EList evaluatePath(String path) {
		EcoreXPathEvaluator evaluator = new EcoreXPathEvaluator();
		return evaluator.evaluate(path, this);
	}

    /**
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     */
    @Override
    public NotificationChain eInverseAdd(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
        switch (featureID) {
            case FormPackage.FORM__OPERATIONS:
                return ((InternalEList<InternalEObject>)(InternalEList<?>)getOperations()).basicAdd(otherEnd, msgs);
            case FormPackage.FORM__DOCUMENT_SET:
                if (documentSet != null)
                    msgs = ((InternalEObject)documentSet).eInverseRemove(this, DocumentPackage.DOCUMENT_SET__DOCUMENT_CONTAINER, DocumentSet.class, msgs);
                return basicSetDocumentSet((DocumentSet)otherEnd, msgs);
            case FormPackage.FORM__RULES:
                return ((InternalEList<InternalEObject>)(InternalEList<?>)getRules()).basicAdd(otherEnd, msgs);
            case FormPackage.FORM__DOCUMENT_BINDING:
                return ((InternalEList<InternalEObject>)(InternalEList<?>)getDocumentBinding()).basicAdd(otherEnd, msgs);
        }
        return super.eInverseAdd(otherEnd, featureID, msgs);
    }

    /**
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     */
    @Override
    public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
        switch (featureID) {
            case FormPackage.FORM__OPERATIONS:
                return ((InternalEList<?>)getOperations()).basicRemove(otherEnd, msgs);
            case FormPackage.FORM__DOCUMENT_SET:
                return basicSetDocumentSet(null, msgs);
            case FormPackage.FORM__RULES:
                return ((InternalEList<?>)getRules()).basicRemove(otherEnd, msgs);
            case FormPackage.FORM__ROOT_CONTROL:
                return basicSetRootControl(null, msgs);
            case FormPackage.FORM__DOCUMENT_BINDING:
                return ((InternalEList<?>)getDocumentBinding()).basicRemove(otherEnd, msgs);
            case FormPackage.FORM__PHONE_ROOT_CONTROL:
                return basicSetPhoneRootControl(null, msgs);
            case FormPackage.FORM__TABLET_ROOT_CONTROL:
                return basicSetTabletRootControl(null, msgs);
        }
        return super.eInverseRemove(otherEnd, featureID, msgs);
    }

    /**
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     */
    @Override
    public Object eGet(int featureID, boolean resolve, boolean coreType) {
        switch (featureID) {
            case FormPackage.FORM__OPERATIONS:
                return getOperations();
            case FormPackage.FORM__PUBLIC:
                return isPublic();
            case FormPackage.FORM__SCOPE:
                return getScope();
            case FormPackage.FORM__SSO_PROHIBITED:
                return isSso_prohibited();
            case FormPackage.FORM__PRIVATE_SCOPE:
                return getPrivateScope();
            case FormPackage.FORM__DOCUMENT_SET:
                if (resolve) return getDocumentSet();
                return basicGetDocumentSet();
            case FormPackage.FORM__BINDING_DOCUMENTS:
                return getBindingDocuments();
            case FormPackage.FORM__AUTHORIZED:
                return isAuthorized();
            case FormPackage.FORM__SIGNATURE_LOCKED:
                return isSignatureLocked();
            case FormPackage.FORM__SIGN_DATE:
                return getSignDate();
            case FormPackage.FORM__SIGN_USER:
                return getSignUser();
            case FormPackage.FORM__SIGNED:
                return isSigned();
            case FormPackage.FORM__SIGN_USER_FULL_NAME:
                return getSignUserFullName();
            case FormPackage.FORM__BAD_DATA:
                return isBadData();
            case FormPackage.FORM__SIGNATURE_IMAGE_URL:
                return getSignatureImageUrl();
            case FormPackage.FORM__SIGN_ACTIVITY_ID:
                return getSignActivityId();
            case FormPackage.FORM__LATITUDE:
                return getLatitude();
            case FormPackage.FORM__LONGITUDE:
                return getLongitude();
            case FormPackage.FORM__ACCURACY:
                return getAccuracy();
            case FormPackage.FORM__POSITION_ERROR_CODE:
                return getPositionErrorCode();
            case FormPackage.FORM__POSITION_ERROR_MESSAGE:
                return getPositionErrorMessage();
            case FormPackage.FORM__RULES:
                return getRules();
            case FormPackage.FORM__ROOT_CONTROL:
                if (resolve) return getRootControl();
                return basicGetRootControl();
            case FormPackage.FORM__DOCUMENT_BINDING:
                return getDocumentBinding();
            case FormPackage.FORM__LOAD:
                return isLoad();
            case FormPackage.FORM__PRELOAD:
                return isPreload();
            case FormPackage.FORM__UNLOAD:
                return isUnload();
            case FormPackage.FORM__RULES_DISABLED:
                return isRulesDisabled();
            case FormPackage.FORM__USE_DEFAULTS:
                return isUseDefaults();
            case FormPackage.FORM__INITIAL_STATE:
                if (resolve) return getInitialState();
                return basicGetInitialState();
            case FormPackage.FORM__SUBMISSION_ID:
                return getSubmissionId();
            case FormPackage.FORM__PHONE_ROOT_CONTROL:
                if (resolve) return getPhoneRootControl();
                return basicGetPhoneRootControl();
            case FormPackage.FORM__TABLET_ROOT_CONTROL:
                if (resolve) return getTabletRootControl();
                return basicGetTabletRootControl();
            case FormPackage.FORM__POSITION_UPDATED:
                return isPositionUpdated();
            case FormPackage.FORM__EDITING:
                return isEditing();
            case FormPackage.FORM__ACTIVATE:
                return isActivate();
            case FormPackage.FORM__DEACTIVATE:
                return isDeactivate();
        }
        return super.eGet(featureID, resolve, coreType);
    }

    /**
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     */
    @Override
    public void eSet(int featureID, Object newValue) {
        switch (featureID) {
            case FormPackage.FORM__OPERATIONS:
                getOperations().clear();
                getOperations().addAll((Collection<? extends SecuredOperation>)newValue);
                return;
            case FormPackage.FORM__PUBLIC:
                setPublic((Boolean)newValue);
                return;
            case FormPackage.FORM__SCOPE:
                setScope((PublicScope)newValue);
                return;
            case FormPackage.FORM__SSO_PROHIBITED:
                setSso_prohibited((Boolean)newValue);
                return;
            case FormPackage.FORM__PRIVATE_SCOPE:
                setPrivateScope((PrivateScope)newValue);
                return;
            case FormPackage.FORM__DOCUMENT_SET:
                setDocumentSet((DocumentSet)newValue);
                return;
            case FormPackage.FORM__BINDING_DOCUMENTS:
                getBindingDocuments().clear();
                getBindingDocuments().addAll((Collection<? extends Document>)newValue);
                return;
            case FormPackage.FORM__AUTHORIZED:
                setAuthorized((Boolean)newValue);
                return;
            case FormPackage.FORM__SIGNATURE_LOCKED:
                setSignatureLocked((Boolean)newValue);
                return;
            case FormPackage.FORM__SIGN_DATE:
                setSignDate((Date)newValue);
                return;
            case FormPackage.FORM__SIGN_USER:
                setSignUser((String)newValue);
                return;
            case FormPackage.FORM__SIGNED:
                setSigned((Boolean)newValue);
                return;
            case FormPackage.FORM__SIGN_USER_FULL_NAME:
                setSignUserFullName((String)newValue);
                return;
            case FormPackage.FORM__BAD_DATA:
                setBadData((Boolean)newValue);
                return;
            case FormPackage.FORM__SIGNATURE_IMAGE_URL:
                setSignatureImageUrl((String)newValue);
                return;
            case FormPackage.FORM__SIGN_ACTIVITY_ID:
                setSignActivityId((String)newValue);
                return;
            case FormPackage.FORM__LATITUDE:
                setLatitude((Double)newValue);
                return;
            case FormPackage.FORM__LONGITUDE:
                setLongitude((Double)newValue);
                return;
            case FormPackage.FORM__ACCURACY:
                setAccuracy((Double)newValue);
                return;
            case FormPackage.FORM__POSITION_ERROR_CODE:
                setPositionErrorCode((Short)newValue);
                return;
            case FormPackage.FORM__POSITION_ERROR_MESSAGE:
                setPositionErrorMessage((String)newValue);
                return;
            case FormPackage.FORM__RULES:
                getRules().clear();
                getRules().addAll((Collection<? extends FormRule>)newValue);
                return;
            case FormPackage.FORM__ROOT_CONTROL:
                setRootControl((GroupControl)newValue);
                return;
            case FormPackage.FORM__DOCUMENT_BINDING:
                getDocumentBinding().clear();
                getDocumentBinding().addAll((Collection<? extends DocumentBinding>)newValue);
                return;
            case FormPackage.FORM__LOAD:
                setLoad((Boolean)newValue);
                return;
            case FormPackage.FORM__PRELOAD:
                setPreload((Boolean)newValue);
                return;
            case FormPackage.FORM__UNLOAD:
                setUnload((Boolean)newValue);
                return;
            case FormPackage.FORM__RULES_DISABLED:
                setRulesDisabled((Boolean)newValue);
                return;
            case FormPackage.FORM__USE_DEFAULTS:
                setUseDefaults((Boolean)newValue);
                return;
            case FormPackage.FORM__INITIAL_STATE:
                setInitialState((InitialState)newValue);
                return;
            case FormPackage.FORM__SUBMISSION_ID:
                setSubmissionId((String)newValue);
                return;
            case FormPackage.FORM__PHONE_ROOT_CONTROL:
                setPhoneRootControl((GroupControl)newValue);
                return;
            case FormPackage.FORM__TABLET_ROOT_CONTROL:
                setTabletRootControl((GroupControl)newValue);
                return;
            case FormPackage.FORM__POSITION_UPDATED:
                setPositionUpdated((Boolean)newValue);
                return;
            case FormPackage.FORM__EDITING:
                setEditing((Boolean)newValue);
                return;
            case FormPackage.FORM__ACTIVATE:
                setActivate((Boolean)newValue);
                return;
            case FormPackage.FORM__DEACTIVATE:
                setDeactivate((Boolean)newValue);
                return;
        }
        super.eSet(featureID, newValue);
    }

    /**
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     */
    @Override
    public void eUnset(int featureID) {
        switch (featureID) {
            case FormPackage.FORM__OPERATIONS:
                getOperations().clear();
                return;
            case FormPackage.FORM__PUBLIC:
                unsetPublic();
                return;
            case FormPackage.FORM__SCOPE:
                setScope(SCOPE_EDEFAULT);
                return;
            case FormPackage.FORM__SSO_PROHIBITED:
                setSso_prohibited(SSO_PROHIBITED_EDEFAULT);
                return;
            case FormPackage.FORM__PRIVATE_SCOPE:
                setPrivateScope(PRIVATE_SCOPE_EDEFAULT);
                return;
            case FormPackage.FORM__DOCUMENT_SET:
                setDocumentSet((DocumentSet)null);
                return;
            case FormPackage.FORM__BINDING_DOCUMENTS:
                getBindingDocuments().clear();
                return;
            case FormPackage.FORM__AUTHORIZED:
                setAuthorized(AUTHORIZED_EDEFAULT);
                return;
            case FormPackage.FORM__SIGNATURE_LOCKED:
                setSignatureLocked(SIGNATURE_LOCKED_EDEFAULT);
                return;
            case FormPackage.FORM__SIGN_DATE:
                setSignDate(SIGN_DATE_EDEFAULT);
                return;
            case FormPackage.FORM__SIGN_USER:
                setSignUser(SIGN_USER_EDEFAULT);
                return;
            case FormPackage.FORM__SIGNED:
                setSigned(SIGNED_EDEFAULT);
                return;
            case FormPackage.FORM__SIGN_USER_FULL_NAME:
                setSignUserFullName(SIGN_USER_FULL_NAME_EDEFAULT);
                return;
            case FormPackage.FORM__BAD_DATA:
                setBadData(BAD_DATA_EDEFAULT);
                return;
            case FormPackage.FORM__SIGNATURE_IMAGE_URL:
                setSignatureImageUrl(SIGNATURE_IMAGE_URL_EDEFAULT);
                return;
            case FormPackage.FORM__SIGN_ACTIVITY_ID:
                setSignActivityId(SIGN_ACTIVITY_ID_EDEFAULT);
                return;
            case FormPackage.FORM__LATITUDE:
                setLatitude(LATITUDE_EDEFAULT);
                return;
            case FormPackage.FORM__LONGITUDE:
                setLongitude(LONGITUDE_EDEFAULT);
                return;
            case FormPackage.FORM__ACCURACY:
                setAccuracy(ACCURACY_EDEFAULT);
                return;
            case FormPackage.FORM__POSITION_ERROR_CODE:
                setPositionErrorCode(POSITION_ERROR_CODE_EDEFAULT);
                return;
            case FormPackage.FORM__POSITION_ERROR_MESSAGE:
                setPositionErrorMessage(POSITION_ERROR_MESSAGE_EDEFAULT);
                return;
            case FormPackage.FORM__RULES:
                getRules().clear();
                return;
            case FormPackage.FORM__ROOT_CONTROL:
                setRootControl((GroupControl)null);
                return;
            case FormPackage.FORM__DOCUMENT_BINDING:
                getDocumentBinding().clear();
                return;
            case FormPackage.FORM__LOAD:
                unsetLoad();
                return;
            case FormPackage.FORM__PRELOAD:
                unsetPreload();
                return;
            case FormPackage.FORM__UNLOAD:
                unsetUnload();
                return;
            case FormPackage.FORM__RULES_DISABLED:
                setRulesDisabled(RULES_DISABLED_EDEFAULT);
                return;
            case FormPackage.FORM__USE_DEFAULTS:
                setUseDefaults(USE_DEFAULTS_EDEFAULT);
                return;
            case FormPackage.FORM__INITIAL_STATE:
                setInitialState((InitialState)null);
                return;
            case FormPackage.FORM__SUBMISSION_ID:
                setSubmissionId(SUBMISSION_ID_EDEFAULT);
                return;
            case FormPackage.FORM__PHONE_ROOT_CONTROL:
                setPhoneRootControl((GroupControl)null);
                return;
            case FormPackage.FORM__TABLET_ROOT_CONTROL:
                setTabletRootControl((GroupControl)null);
                return;
            case FormPackage.FORM__POSITION_UPDATED:
                unsetPositionUpdated();
                return;
            case FormPackage.FORM__EDITING:
                setEditing(EDITING_EDEFAULT);
                return;
            case FormPackage.FORM__ACTIVATE:
                unsetActivate();
                return;
            case FormPackage.FORM__DEACTIVATE:
                unsetDeactivate();
                return;
        }
        super.eUnset(featureID);
    }

    /**
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     */
    @Override
    public boolean eIsSet(int featureID) {
        switch (featureID) {
            case FormPackage.FORM__OPERATIONS:
                return operations != null && !operations.isEmpty();
            case FormPackage.FORM__PUBLIC:
                return isSetPublic();
            case FormPackage.FORM__SCOPE:
                return scope != SCOPE_EDEFAULT;
            case FormPackage.FORM__SSO_PROHIBITED:
                return sso_prohibited != SSO_PROHIBITED_EDEFAULT;
            case FormPackage.FORM__PRIVATE_SCOPE:
                return privateScope != PRIVATE_SCOPE_EDEFAULT;
            case FormPackage.FORM__DOCUMENT_SET:
                return documentSet != null;
            case FormPackage.FORM__BINDING_DOCUMENTS:
                return bindingDocuments != null && !bindingDocuments.isEmpty();
            case FormPackage.FORM__AUTHORIZED:
                return authorized != AUTHORIZED_EDEFAULT;
            case FormPackage.FORM__SIGNATURE_LOCKED:
                return signatureLocked != SIGNATURE_LOCKED_EDEFAULT;
            case FormPackage.FORM__SIGN_DATE:
                return SIGN_DATE_EDEFAULT == null ? signDate != null : !SIGN_DATE_EDEFAULT.equals(signDate);
            case FormPackage.FORM__SIGN_USER:
                return SIGN_USER_EDEFAULT == null ? signUser != null : !SIGN_USER_EDEFAULT.equals(signUser);
            case FormPackage.FORM__SIGNED:
                return signed != SIGNED_EDEFAULT;
            case FormPackage.FORM__SIGN_USER_FULL_NAME:
                return SIGN_USER_FULL_NAME_EDEFAULT == null ? signUserFullName != null : !SIGN_USER_FULL_NAME_EDEFAULT.equals(signUserFullName);
            case FormPackage.FORM__BAD_DATA:
                return badData != BAD_DATA_EDEFAULT;
            case FormPackage.FORM__SIGNATURE_IMAGE_URL:
                return SIGNATURE_IMAGE_URL_EDEFAULT == null ? signatureImageUrl != null : !SIGNATURE_IMAGE_URL_EDEFAULT.equals(signatureImageUrl);
            case FormPackage.FORM__SIGN_ACTIVITY_ID:
                return SIGN_ACTIVITY_ID_EDEFAULT == null ? signActivityId != null : !SIGN_ACTIVITY_ID_EDEFAULT.equals(signActivityId);
            case FormPackage.FORM__LATITUDE:
                return latitude != LATITUDE_EDEFAULT;
            case FormPackage.FORM__LONGITUDE:
                return longitude != LONGITUDE_EDEFAULT;
            case FormPackage.FORM__ACCURACY:
                return accuracy != ACCURACY_EDEFAULT;
            case FormPackage.FORM__POSITION_ERROR_CODE:
                return positionErrorCode != POSITION_ERROR_CODE_EDEFAULT;
            case FormPackage.FORM__POSITION_ERROR_MESSAGE:
                return POSITION_ERROR_MESSAGE_EDEFAULT == null ? positionErrorMessage != null : !POSITION_ERROR_MESSAGE_EDEFAULT.equals(positionErrorMessage);
            case FormPackage.FORM__RULES:
                return rules != null && !rules.isEmpty();
            case FormPackage.FORM__ROOT_CONTROL:
                return rootControl != null;
            case FormPackage.FORM__DOCUMENT_BINDING:
                return documentBinding != null && !documentBinding.isEmpty();
            case FormPackage.FORM__LOAD:
                return isSetLoad();
            case FormPackage.FORM__PRELOAD:
                return isSetPreload();
            case FormPackage.FORM__UNLOAD:
                return isSetUnload();
            case FormPackage.FORM__RULES_DISABLED:
                return rulesDisabled != RULES_DISABLED_EDEFAULT;
            case FormPackage.FORM__USE_DEFAULTS:
                return useDefaults != USE_DEFAULTS_EDEFAULT;
            case FormPackage.FORM__INITIAL_STATE:
                return initialState != null;
            case FormPackage.FORM__SUBMISSION_ID:
                return SUBMISSION_ID_EDEFAULT == null ? submissionId != null : !SUBMISSION_ID_EDEFAULT.equals(submissionId);
            case FormPackage.FORM__PHONE_ROOT_CONTROL:
			return phoneRootControl != null;
            case FormPackage.FORM__TABLET_ROOT_CONTROL:
			return tabletRootControl != null;
            case FormPackage.FORM__POSITION_UPDATED:
                return isSetPositionUpdated();
            case FormPackage.FORM__EDITING:
                return editing != EDITING_EDEFAULT;
            case FormPackage.FORM__ACTIVATE:
                return isSetActivate();
            case FormPackage.FORM__DEACTIVATE:
                return isSetDeactivate();
        }
        return super.eIsSet(featureID);
    }

    /**
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     */
    @Override
    public int eBaseStructuralFeatureID(int derivedFeatureID, Class<?> baseClass) {
        if (baseClass == PathEvaluator.class) {
            switch (derivedFeatureID) {
                default: return -1;
            }
        }
        if (baseClass == Secured.class) {
            switch (derivedFeatureID) {
                case FormPackage.FORM__OPERATIONS: return SecurityPackage.SECURED__OPERATIONS;
                default: return -1;
            }
        }
        if (baseClass == Public.class) {
            switch (derivedFeatureID) {
                case FormPackage.FORM__PUBLIC: return CorePackage.PUBLIC__PUBLIC;
                case FormPackage.FORM__SCOPE: return CorePackage.PUBLIC__SCOPE;
                case FormPackage.FORM__SSO_PROHIBITED: return CorePackage.PUBLIC__SSO_PROHIBITED;
                case FormPackage.FORM__PRIVATE_SCOPE: return CorePackage.PUBLIC__PRIVATE_SCOPE;
                default: return -1;
            }
        }
        if (baseClass == DocumentContainer.class) {
            switch (derivedFeatureID) {
                case FormPackage.FORM__DOCUMENT_SET: return DocumentPackage.DOCUMENT_CONTAINER__DOCUMENT_SET;
                case FormPackage.FORM__BINDING_DOCUMENTS: return DocumentPackage.DOCUMENT_CONTAINER__BINDING_DOCUMENTS;
                default: return -1;
            }
        }
        if (baseClass == ControlledInstance.class) {
            switch (derivedFeatureID) {
                case FormPackage.FORM__AUTHORIZED: return CorePackage.CONTROLLED_INSTANCE__AUTHORIZED;
                case FormPackage.FORM__SIGNATURE_LOCKED: return CorePackage.CONTROLLED_INSTANCE__SIGNATURE_LOCKED;
                case FormPackage.FORM__SIGN_DATE: return CorePackage.CONTROLLED_INSTANCE__SIGN_DATE;
                case FormPackage.FORM__SIGN_USER: return CorePackage.CONTROLLED_INSTANCE__SIGN_USER;
                case FormPackage.FORM__SIGNED: return CorePackage.CONTROLLED_INSTANCE__SIGNED;
                case FormPackage.FORM__SIGN_USER_FULL_NAME: return CorePackage.CONTROLLED_INSTANCE__SIGN_USER_FULL_NAME;
                case FormPackage.FORM__BAD_DATA: return CorePackage.CONTROLLED_INSTANCE__BAD_DATA;
                case FormPackage.FORM__SIGNATURE_IMAGE_URL: return CorePackage.CONTROLLED_INSTANCE__SIGNATURE_IMAGE_URL;
                case FormPackage.FORM__SIGN_ACTIVITY_ID: return CorePackage.CONTROLLED_INSTANCE__SIGN_ACTIVITY_ID;
                default: return -1;
            }
        }
        if (baseClass == Position.class) {
            switch (derivedFeatureID) {
                case FormPackage.FORM__LATITUDE: return CorePackage.POSITION__LATITUDE;
                case FormPackage.FORM__LONGITUDE: return CorePackage.POSITION__LONGITUDE;
                case FormPackage.FORM__ACCURACY: return CorePackage.POSITION__ACCURACY;
                case FormPackage.FORM__POSITION_ERROR_CODE: return CorePackage.POSITION__POSITION_ERROR_CODE;
                case FormPackage.FORM__POSITION_ERROR_MESSAGE: return CorePackage.POSITION__POSITION_ERROR_MESSAGE;
                default: return -1;
            }
        }
        if (baseClass == ContentChangeAware.class) {
            switch (derivedFeatureID) {
                default: return -1;
            }
        }
        return super.eBaseStructuralFeatureID(derivedFeatureID, baseClass);
    }

    /**
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     */
    @Override
    public int eDerivedStructuralFeatureID(int baseFeatureID, Class<?> baseClass) {
        if (baseClass == PathEvaluator.class) {
            switch (baseFeatureID) {
                default: return -1;
            }
        }
        if (baseClass == Secured.class) {
            switch (baseFeatureID) {
                case SecurityPackage.SECURED__OPERATIONS: return FormPackage.FORM__OPERATIONS;
                default: return -1;
            }
        }
        if (baseClass == Public.class) {
            switch (baseFeatureID) {
                case CorePackage.PUBLIC__PUBLIC: return FormPackage.FORM__PUBLIC;
                case CorePackage.PUBLIC__SCOPE: return FormPackage.FORM__SCOPE;
                case CorePackage.PUBLIC__SSO_PROHIBITED: return FormPackage.FORM__SSO_PROHIBITED;
                case CorePackage.PUBLIC__PRIVATE_SCOPE: return FormPackage.FORM__PRIVATE_SCOPE;
                default: return -1;
            }
        }
        if (baseClass == DocumentContainer.class) {
            switch (baseFeatureID) {
                case DocumentPackage.DOCUMENT_CONTAINER__DOCUMENT_SET: return FormPackage.FORM__DOCUMENT_SET;
                case DocumentPackage.DOCUMENT_CONTAINER__BINDING_DOCUMENTS: return FormPackage.FORM__BINDING_DOCUMENTS;
                default: return -1;
            }
        }
        if (baseClass == ControlledInstance.class) {
            switch (baseFeatureID) {
                case CorePackage.CONTROLLED_INSTANCE__AUTHORIZED: return FormPackage.FORM__AUTHORIZED;
                case CorePackage.CONTROLLED_INSTANCE__SIGNATURE_LOCKED: return FormPackage.FORM__SIGNATURE_LOCKED;
                case CorePackage.CONTROLLED_INSTANCE__SIGN_DATE: return FormPackage.FORM__SIGN_DATE;
                case CorePackage.CONTROLLED_INSTANCE__SIGN_USER: return FormPackage.FORM__SIGN_USER;
                case CorePackage.CONTROLLED_INSTANCE__SIGNED: return FormPackage.FORM__SIGNED;
                case CorePackage.CONTROLLED_INSTANCE__SIGN_USER_FULL_NAME: return FormPackage.FORM__SIGN_USER_FULL_NAME;
                case CorePackage.CONTROLLED_INSTANCE__BAD_DATA: return FormPackage.FORM__BAD_DATA;
                case CorePackage.CONTROLLED_INSTANCE__SIGNATURE_IMAGE_URL: return FormPackage.FORM__SIGNATURE_IMAGE_URL;
                case CorePackage.CONTROLLED_INSTANCE__SIGN_ACTIVITY_ID: return FormPackage.FORM__SIGN_ACTIVITY_ID;
                default: return -1;
            }
        }
        if (baseClass == Position.class) {
            switch (baseFeatureID) {
                case CorePackage.POSITION__LATITUDE: return FormPackage.FORM__LATITUDE;
                case CorePackage.POSITION__LONGITUDE: return FormPackage.FORM__LONGITUDE;
                case CorePackage.POSITION__ACCURACY: return FormPackage.FORM__ACCURACY;
                case CorePackage.POSITION__POSITION_ERROR_CODE: return FormPackage.FORM__POSITION_ERROR_CODE;
                case CorePackage.POSITION__POSITION_ERROR_MESSAGE: return FormPackage.FORM__POSITION_ERROR_MESSAGE;
                default: return -1;
            }
        }
        if (baseClass == ContentChangeAware.class) {
            switch (baseFeatureID) {
                default: return -1;
            }
        }
        return super.eDerivedStructuralFeatureID(baseFeatureID, baseClass);
    }

    /**
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     */
    @Override
    public String toString() {
        if (eIsProxy()) return super.toString();

        StringBuilder result = new StringBuilder(super.toString());
        result.append(" (public: ");
        if (publicESet) result.append(public_); else result.append("<unset>");
        result.append(", scope: ");
        result.append(scope);
        result.append(", sso_prohibited: ");
        result.append(sso_prohibited);
        result.append(", privateScope: ");
        result.append(privateScope);
        result.append(", authorized: ");
        result.append(authorized);
        result.append(", signatureLocked: ");
        result.append(signatureLocked);
        result.append(", signDate: ");
        result.append(signDate);
        result.append(", signUser: ");
        result.append(signUser);
        result.append(", signed: ");
        result.append(signed);
        result.append(", signUserFullName: ");
        result.append(signUserFullName);
        result.append(", badData: ");
        result.append(badData);
        result.append(", signatureImageUrl: ");
        result.append(signatureImageUrl);
        result.append(", signActivityId: ");
        result.append(signActivityId);
        result.append(", latitude: ");
        result.append(latitude);
        result.append(", longitude: ");
        result.append(longitude);
        result.append(", accuracy: ");
        result.append(accuracy);
        result.append(", positionErrorCode: ");
        result.append(positionErrorCode);
        result.append(", positionErrorMessage: ");
        result.append(positionErrorMessage);
        result.append(", load: ");
        if (loadESet) result.append(load); else result.append("<unset>");
        result.append(", preload: ");
        if (preloadESet) result.append(preload); else result.append("<unset>");
        result.append(", unload: ");
        if (unloadESet) result.append(unload); else result.append("<unset>");
        result.append(", rulesDisabled: ");
        result.append(rulesDisabled);
        result.append(", useDefaults: ");
        result.append(useDefaults);
        result.append(", submissionId: ");
        result.append(submissionId);
        result.append(", positionUpdated: ");
        if (positionUpdatedESet) result.append(positionUpdated); else result.append("<unset>");
        result.append(", editing: ");
        result.append(editing);
        result.append(", activate: ");
        if (activateESet) result.append(activate); else result.append("<unset>");
        result.append(", deactivate: ");
        if (deactivateESet) result.append(deactivate); else result.append("<unset>");
        result.append(')');
        return result.toString();
    }

}
