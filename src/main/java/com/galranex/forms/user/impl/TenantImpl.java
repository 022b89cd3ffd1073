package com.galranex.forms.user.impl;

import com.obvefen.http.HttpClientHolder;
import com.galranex.forms.core.impl.BaseNodeImpl;
import com.galranex.forms.user.BusinessCalendar;
import com.galranex.forms.user.Configuration;
import com.galranex.forms.user.Credentials;
import com.galranex.forms.user.Tenant;
import com.galranex.forms.user.UserPackage;

import java.io.IOException;
import java.io.InputStream;
import java.util.Collection;
import java.util.Date;
import java.util.List;

import org.apache.http.impl.client.BasicCredentialsProvider;
import org.apache.http.impl.client.HttpClientBuilder;
import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.util.EDataTypeUniqueEList;

/**
 * <!-- begin-user-doc --> An implementation of the model object '
 * <em><b>Tenant</b></em>'. <!-- end-user-doc -->
 * <p>
 * The following features are implemented:
 * <ul>
 * <li>{@link com.galranex.forms.user.impl.TenantImpl#getName <em>Name</em>}</li>
 * <li>{@link com.galranex.forms.user.impl.TenantImpl#getDescription <em>
 * Description</em>}</li>
 * <li>{@link com.galranex.forms.user.impl.TenantImpl#getFromEmail <em>From Email</em>}
 * </li>
 * <li>{@link com.galranex.forms.user.impl.TenantImpl#getCreatedDate <em>Created Date
 * </em>}</li>
 * <li>{@link com.galranex.forms.user.impl.TenantImpl#getSecurityManagerName <em>Security
 * Manager Name</em>}</li>
 * <li>{@link com.galranex.forms.user.impl.TenantImpl#getMaxUsers <em>Max Users</em>}</li>
 * <li>{@link com.galranex.forms.user.impl.TenantImpl#getAdminUserId <em>Admin User Id
 * </em>}</li>
 * <li>{@link com.galranex.forms.user.impl.TenantImpl#isAnonymousSignup <em>Anonymous
 * Signup</em>}</li>
 * <li>{@link com.galranex.forms.user.impl.TenantImpl#getAnonymousRoles <em>Anonymous
 * Roles</em>}</li>
 * <li>{@link com.galranex.forms.user.impl.TenantImpl#isHttps <em>Https</em>}</li>
 * <li>{@link com.galranex.forms.user.impl.TenantImpl#isHttpsRequired <em>Https Required
 * </em>}</li>
 * <li>{@link com.galranex.forms.user.impl.TenantImpl#getWizards <em>Wizards</em>}</li>
 * <li>{@link com.galranex.forms.user.impl.TenantImpl#getHomepage <em>Homepage</em>}</li>
 * <li>{@link com.galranex.forms.user.impl.TenantImpl#isApiEnabled <em>Api Enabled</em>}
 * </li>
 * <li>{@link com.galranex.forms.user.impl.TenantImpl#getControlTemplateCategories <em>
 * Control Template Categories</em>}</li>
 * <li>{@link com.galranex.forms.user.impl.TenantImpl#getFormTemplateCategories <em>Form
 * Template Categories</em>}</li>
 * <li>{@link com.galranex.forms.user.impl.TenantImpl#getMaxNamedUsers <em>Max Named
 * Users</em>}</li>
 * <li>{@link com.galranex.forms.user.impl.TenantImpl#getMaxForms <em>Max Forms</em>}</li>
 * <li>{@link com.galranex.forms.user.impl.TenantImpl#getMaxSubmissions <em>Max
 * Submissions</em>}</li>
 * <li>{@link com.galranex.forms.user.impl.TenantImpl#getCfServerUrl <em>Cf Server Url
 * </em>}</li>
 * <li>{@link com.galranex.forms.user.impl.TenantImpl#getSessionTimeout <em>Session
 * Timeout</em>}</li>
 * <li>{@link com.galranex.forms.user.impl.TenantImpl#isFlowsDisabled <em>Flows Disabled
 * </em>}</li>
 * <li>{@link com.galranex.forms.user.impl.TenantImpl#getDeployedForms <em>Deployed
 * Forms</em>}</li>
 * <li>{@link com.galranex.forms.user.impl.TenantImpl#getDefaultDeployState <em>Default
 * Deploy State</em>}</li>
 * <li>{@link com.galranex.forms.user.impl.TenantImpl#isTransition <em>Transition</em>}
 * </li>
 * <li>{@link com.galranex.forms.user.impl.TenantImpl#getConfiguration <em>Configuration
 * </em>}</li>
 * <li>{@link com.galranex.forms.user.impl.TenantImpl#getStartDate <em>Start Date</em>}
 * </li>
 * <li>{@link com.galranex.forms.user.impl.TenantImpl#getEndDate <em>End Date</em>}</li>
 * <li>{@link com.galranex.forms.user.impl.TenantImpl#getHttpClient <em>Http Client</em>}
 * </li>
 * <li>{@link com.galranex.forms.user.impl.TenantImpl#getCustomScript <em>Custom Script
 * </em>}</li>
 * </ul>
 * </p>
 * 
 * @generated
 */
public class TenantImpl extends BaseNodeImpl implements Tenant {
  /**
   * The default value of the '{@link #getName() <em>Name</em>}' attribute.
   * <!-- begin-user-doc --> <!-- end-user-doc -->
   * 
   * @see #getName()
   * @generated
   * @ordered
   */
  protected static final String NAME_EDEFAULT = null;
  /**
   * The cached value of the '{@link #getName() <em>Name</em>}' attribute. <!--
   * begin-user-doc --> <!-- end-user-doc -->
   * 
   * @see #getName()
   * @generated
   * @ordered
   */
  protected String name = NAME_EDEFAULT;
  /**
   * The default value of the '{@link #getDescription() <em>Description</em>}
   * ' attribute. <!-- begin-user-doc --> <!-- end-user-doc -->
   * 
   * @see #getDescription()
   * @generated
   * @ordered
   */
  protected static final String DESCRIPTION_EDEFAULT = null;
  /**
   * The cached value of the '{@link #getDescription() <em>Description</em>}
   * ' attribute. <!-- begin-user-doc --> <!-- end-user-doc -->
   * 
   * @see #getDescription()
   * @generated
   * @ordered
   */
  protected String description = DESCRIPTION_EDEFAULT;
  /**
   * The default value of the '{@link #getFromEmail() <em>From Email</em>}' attribute
   * . <!-- begin-user-doc --> <!-- end-user-doc -->
   * 
   * @see #getFromEmail()
   * @generated
   * @ordered
   */
  protected static final String FROM_EMAIL_EDEFAULT = null;
  /**
   * The cached value of the '{@link #getFromEmail() <em>From Email</em>}' attribute
   * . <!-- begin-user-doc --> <!-- end-user-doc -->
   * 
   * @see #getFromEmail()
   * @generated
   * @ordered
   */
  protected String fromEmail = FROM_EMAIL_EDEFAULT;
  /**
   * The default value of the '{@link #getCreatedDate() <em>Created Date</em>}' attribute
   * . <!-- begin-user-doc --> <!-- end-user-doc -->
   * 
   * @see #getCreatedDate()
   * @generated
   * @ordered
   */
  protected static final Date CREATED_DATE_EDEFAULT = null;
  /**
   * The cached value of the '{@link #getCreatedDate() <em>Created Date</em>}' attribute
   * . <!-- begin-user-doc --> <!-- end-user-doc -->
   * 
   * @see #getCreatedDate()
   * @generated
   * @ordered
   */
  protected Date createdDate = CREATED_DATE_EDEFAULT;
  /**
   * The default value of the '{@link #getSecurityManagerName()
   * <em>Security Manager Name</em>}' attribute. <!-- begin-user-doc --> <!--
   * end-user-doc -->
   * 
   * @see #getSecurityManagerName()
   * @generated
   * @ordered
   */
  protected static final String SECURITY_MANAGER_NAME_EDEFAULT = null;
  /**
   * The cached value of the '{@link #getSecurityManagerName()
   * <em>Security Manager Name</em>}' attribute. <!-- begin-user-doc --> <!--
   * end-user-doc -->
   * 
   * @see #getSecurityManagerName()
   * @generated
   * @ordered
   */
  protected String securityManagerName = SECURITY_MANAGER_NAME_EDEFAULT;
  /**
   * The default value of the '{@link #getMaxUsers() <em>Max Users</em>}' attribute.
   * <!-- begin-user-doc --> <!-- end-user-doc -->
   * 
   * @see #getMaxUsers()
   * @generated
   * @ordered
   */
  protected static final short MAX_USERS_EDEFAULT = -1;
  /**
   * The cached value of the '{@link #getMaxUsers() <em>Max Users</em>}' attribute. <!--
   * begin-user-doc --> <!-- end-user-doc -->
   * 
   * @see #getMaxUsers()
   * @generated
   * @ordered
   */
  protected short maxUsers = MAX_USERS_EDEFAULT;
  /**
   * The default value of the '{@link #getAdminUserId() <em>Admin User Id</em>}' attribute
   * . <!-- begin-user-doc --> <!-- end-user-doc -->
   * 
   * @see #getAdminUserId()
   * @generated
   * @ordered
   */
  protected static final String ADMIN_USER_ID_EDEFAULT = "admin"; //$NON-NLS-1$
  /**
   * The cached value of the '{@link #getAdminUserId() <em>Admin User Id</em>}' attribute
   * . <!-- begin-user-doc --> <!-- end-user-doc -->
   * 
   * @see #getAdminUserId()
   * @generated
   * @ordered
   */
  protected String adminUserId = ADMIN_USER_ID_EDEFAULT;
  /**
   * The default value of the '{@link #isAnonymousSignup() <em>Anonymous Signup</em>}'
   * attribute. <!-- begin-user-doc --> <!-- end-user-doc -->
   * 
   * @see #isAnonymousSignup()
   * @generated
   * @ordered
   */
  protected static final boolean ANONYMOUS_SIGNUP_EDEFAULT = false;
  /**
   * The cached value of the '{@link #isAnonymousSignup() <em>Anonymous Signup</em>}'
   * attribute. <!-- begin-user-doc --> <!-- end-user-doc -->
   * 
   * @see #isAnonymousSignup()
   * @generated
   * @ordered
   */
  protected boolean anonymousSignup = ANONYMOUS_SIGNUP_EDEFAULT;
  /**
   * The cached value of the '{@link #getAnonymousRoles() <em>Anonymous Roles</em>}'
   * attribute list. <!-- begin-user-doc --> <!-- end-user-doc -->
   * 
   * @see #getAnonymousRoles()
   * @generated
   * @ordered
   */
  protected EList<String> anonymousRoles;
  /**
   * The default value of the '{@link #isHttps() <em>Https</em>}' attribute.
   * <!-- begin-user-doc --> <!-- end-user-doc -->
   * 
   * @see #isHttps()
   * @generated
   * @ordered
   */
  protected static final boolean HTTPS_EDEFAULT = false;
  /**
   * The cached value of the '{@link #isHttps() <em>Https</em>}' attribute. <!--
   * begin-user-doc --> <!-- end-user-doc -->
   * 
   * @see #isHttps()
   * @generated
   * @ordered
   */
  protected boolean https = HTTPS_EDEFAULT;
  /**
   * The default value of the '{@link #isHttpsRequired() <em>Https Required</em>}'
   * attribute. <!-- begin-user-doc --> <!-- end-user-doc -->
   * 
   * @see #isHttpsRequired()
   * @generated
   * @ordered
   */
  protected static final boolean HTTPS_REQUIRED_EDEFAULT = false;
  /**
   * The cached value of the '{@link #isHttpsRequired() <em>Https Required</em>}'
   * attribute. <!-- begin-user-doc --> <!-- end-user-doc -->
   * 
   * @see #isHttpsRequired()
   * @generated
   * @ordered
   */
  protected boolean httpsRequired = HTTPS_REQUIRED_EDEFAULT;
  /**
   * The default value of the '{@link #getWizards() <em>Wizards</em>}' attribute.
   * <!-- begin-user-doc --> <!-- end-user-doc -->
   * 
   * @see #getWizards()
   * @generated
   * @ordered
   */
  protected static final String WIZARDS_EDEFAULT = null;
  /**
   * The cached value of the '{@link #getWizards() <em>Wizards</em>}' attribute. <!--
   * begin-user-doc --> <!-- end-user-doc -->
   * 
   * @see #getWizards()
   * @generated
   * @ordered
   */
  protected String wizards = WIZARDS_EDEFAULT;
  /**
   * The default value of the '{@link #getHomepage() <em>Homepage</em>}' attribute.
   * <!-- begin-user-doc --> <!-- end-user-doc -->
   * 
   * @see #getHomepage()
   * @generated
   * @ordered
   */
  protected static final String HOMEPAGE_EDEFAULT = null;
  /**
   * The cached value of the '{@link #getHomepage() <em>Homepage</em>}' attribute. <!--
   * begin-user-doc --> <!-- end-user-doc -->
   * 
   * @see #getHomepage()
   * @generated
   * @ordered
   */
  protected String homepage = HOMEPAGE_EDEFAULT;
  /**
   * The default value of the '{@link #isApiEnabled() <em>Api Enabled</em>}' attribute.
   * <!-- begin-user-doc --> <!-- end-user-doc -->
   * 
   * @see #isApiEnabled()
   * @generated
   * @ordered
   */
  protected static final boolean API_ENABLED_EDEFAULT = false;
  /**
   * The cached value of the '{@link #isApiEnabled() <em>Api Enabled</em>}' attribute. <!--
   * begin-user-doc --> <!-- end-user-doc -->
   * 
   * @see #isApiEnabled()
   * @generated
   * @ordered
   */
  protected boolean apiEnabled = API_ENABLED_EDEFAULT;
  /**
   * The cached value of the '{@link #getControlTemplateCategories()
   * <em>Control Template Categories</em>}' attribute list. <!-- begin-user-doc --> <!--
   * end-user-doc -->
   * 
   * @see #getControlTemplateCategories()
   * @generated
   * @ordered
   */
  protected EList<String> controlTemplateCategories;
  /**
   * The cached value of the '{@link #getFormTemplateCategories() <em>Form Template
   * Categories</em>}' attribute list. <!-- begin-user-doc --> <!-- end-user-doc -->
   * 
   * @see #getFormTemplateCategories()
   * @generated
   * @ordered
   */
  protected EList<String> formTemplateCategories;
  /**
   * The default value of the '{@link #getMaxNamedUsers() <em>Max Named Users</em>}'
   * attribute. <!-- begin-user-doc --> <!-- end-user-doc -->
   * 
   * @see #getMaxNamedUsers()
   * @generated
   * @ordered
   */
  protected static final short MAX_NAMED_USERS_EDEFAULT = -1;
  /**
   * The cached value of the '{@link #getMaxNamedUsers() <em>Max Named Users</em>}'
   * attribute. <!-- begin-user-doc --> <!-- end-user-doc -->
   * 
   * @see #getMaxNamedUsers()
   * @generated
   * @ordered
   */
  protected short maxNamedUsers = MAX_NAMED_USERS_EDEFAULT;
  /**
   * The default value of the '{@link #getMaxForms() <em>Max Forms</em>}' attribute.
   * <!-- begin-user-doc --> <!-- end-user-doc -->
   * 
   * @see #getMaxForms()
   * @generated
   * @ordered
   */
  protected static final short MAX_FORMS_EDEFAULT = -1;
  /**
   * The cached value of the '{@link #getMaxForms() <em>Max Forms</em>}' attribute. <!--
   * begin-user-doc --> <!-- end-user-doc -->
   * 
   * @see #getMaxForms()
   * @generated
   * @ordered
   */
  protected short maxForms = MAX_FORMS_EDEFAULT;
  /**
   * The default value of the '{@link #getMaxSubmissions() <em>Max Submissions</em>}'
   * attribute. <!-- begin-user-doc --> <!-- end-user-doc -->
   * 
   * @see #getMaxSubmissions()
   * @generated
   * @ordered
   */
  protected static final int MAX_SUBMISSIONS_EDEFAULT = -1;
  /**
   * The cached value of the '{@link #getMaxSubmissions() <em>Max Submissions</em>}'
   * attribute. <!-- begin-user-doc --> <!-- end-user-doc -->
   * 
   * @see #getMaxSubmissions()
   * @generated
   * @ordered
   */
  protected int maxSubmissions = MAX_SUBMISSIONS_EDEFAULT;
  /**
   * The default value of the '{@link #getCfServerUrl() <em>Cf Server Url</em>}' attribute
   * . <!-- begin-user-doc --> <!-- end-user-doc -->
   * 
   * @see #getCfServerUrl()
   * @generated
   * @ordered
   */
  protected static final String CF_SERVER_URL_EDEFAULT = null;
  /**
   * The cached value of the '{@link #getCfServerUrl() <em>Cf Server Url</em>}' attribute
   * . <!-- begin-user-doc --> <!-- end-user-doc -->
   * 
   * @see #getCfServerUrl()
   * @generated
   * @ordered
   */
  protected String cfServerUrl = CF_SERVER_URL_EDEFAULT;
  /**
   * The default value of the '{@link #getSessionTimeout() <em>Session Timeout</em>}'
   * attribute. <!-- begin-user-doc --> <!-- end-user-doc -->
   * 
   * @see #getSessionTimeout()
   * @generated
   * @ordered
   */
  protected static final short SESSION_TIMEOUT_EDEFAULT = -1;
  /**
   * The cached value of the '{@link #getSessionTimeout() <em>Session Timeout</em>}'
   * attribute. <!-- begin-user-doc --> <!-- end-user-doc -->
   * 
   * @see #getSessionTimeout()
   * @generated
   * @ordered
   */
  protected short sessionTimeout = SESSION_TIMEOUT_EDEFAULT;
  /**
   * The default value of the '{@link #isFlowsDisabled() <em>Flows Disabled</em>}'
   * attribute. <!-- begin-user-doc --> <!-- end-user-doc -->
   * 
   * @see #isFlowsDisabled()
   * @generated
   * @ordered
   */
  protected static final boolean FLOWS_DISABLED_EDEFAULT = false;
  /**
   * The cached value of the '{@link #isFlowsDisabled() <em>Flows Disabled</em>}'
   * attribute. <!-- begin-user-doc --> <!-- end-user-doc -->
   * 
   * @see #isFlowsDisabled()
   * @generated
   * @ordered
   */
  protected boolean flowsDisabled = FLOWS_DISABLED_EDEFAULT;
  /**
   * The default value of the '{@link #getDeployedForms() <em>Deployed Forms</em>}'
   * attribute. <!-- begin-user-doc --> <!-- end-user-doc -->
   * 
   * @see #getDeployedForms()
   * @generated
   * @ordered
   */
  protected static final short DEPLOYED_FORMS_EDEFAULT = -1;
  /**
   * The cached value of the '{@link #getDeployedForms() <em>Deployed Forms</em>}'
   * attribute. <!-- begin-user-doc --> <!-- end-user-doc -->
   * 
   * @see #getDeployedForms()
   * @generated
   * @ordered
   */
  protected short deployedForms = DEPLOYED_FORMS_EDEFAULT;
  /**
   * The default value of the '{@link #getDefaultDeployState()
   * <em>Default Deploy State</em>}' attribute. <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * 
   * @see #getDefaultDeployState()
   * @generated
   * @ordered
   */
  protected static final String DEFAULT_DEPLOY_STATE_EDEFAULT = null;
  /**
   * The cached value of the '{@link #getDefaultDeployState()
   * <em>Default Deploy State</em>}' attribute. <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * 
   * @see #getDefaultDeployState()
   * @generated
   * @ordered
   */
  protected String defaultDeployState = DEFAULT_DEPLOY_STATE_EDEFAULT;
  /**
   * The default value of the '{@link #isTransition() <em>Transition</em>}'
   * attribute. <!-- begin-user-doc --> <!-- end-user-doc -->
   * 
   * @see #isTransition()
   * @generated
   * @ordered
   */
  protected static final boolean TRANSITION_EDEFAULT = false;
  /**
   * The cached value of the '{@link #isTransition() <em>Transition</em>}'
   * attribute. <!-- begin-user-doc --> <!-- end-user-doc -->
   * 
   * @see #isTransition()
   * @generated
   * @ordered
   */
  protected boolean transition = TRANSITION_EDEFAULT;
  /**
   * The cached value of the '{@link #getConfiguration() <em>Configuration</em>}'
   * containment reference. <!-- begin-user-doc --> <!-- end-user-doc -->
   * 
   * @see #getConfiguration()
   * @generated
   * @ordered
   */
  protected Configuration configuration;
  /**
   * The default value of the '{@link #getStartDate() <em>Start Date</em>}' attribute.
   * <!-- begin-user-doc --> <!-- end-user-doc -->
   * 
   * @see #getStartDate()
   * @generated
   * @ordered
   */
  protected static final Date START_DATE_EDEFAULT = null;
  /**
   * The cached value of the '{@link #getStartDate() <em>Start Date</em>}' attribute.
   * <!-- begin-user-doc --> <!-- end-user-doc -->
   * 
   * @see #getStartDate()
   * @generated
   * @ordered
   */
  protected Date startDate = START_DATE_EDEFAULT;
  /**
   * The default value of the '{@link #getEndDate() <em>End Date</em>}' attribute.
   * <!-- begin-user-doc --> <!-- end-user-doc -->
   * 
   * @see #getEndDate()
   * @generated
   * @ordered
   */
  protected static final Date END_DATE_EDEFAULT = null;
  /**
   * The cached value of the '{@link #getEndDate() <em>End Date</em>}' attribute.
   * <!-- begin-user-doc --> <!-- end-user-doc -->
   * 
   * @see #getEndDate()
   * @generated
   * @ordered
   */
  protected Date endDate = END_DATE_EDEFAULT;
  /**
   * The default value of the '{@link #getHttpClient() <em>Http Client</em>}'
   * attribute. <!-- begin-user-doc --> <!-- end-user-doc -->
   * 
   * @see #getHttpClient()
   * @generated
   * @ordered
   */
  protected static final Object HTTP_CLIENT_EDEFAULT = null;
  /**
   * The cached value of the '{@link #getHttpClient() <em>Http Client</em>}'
   * attribute. <!-- begin-user-doc --> <!-- end-user-doc -->
   * 
   * @see #getHttpClient()
   * @generated
   * @ordered
   */
  protected Object httpClient = HTTP_CLIENT_EDEFAULT;
  /**
   * The default value of the '{@link #getCustomScript() <em>Custom Script</em>}'
   * attribute. <!-- begin-user-doc --> <!-- end-user-doc -->
   * 
   * @see #getCustomScript()
   * @generated
   * @ordered
   */
  protected static final String CUSTOM_SCRIPT_EDEFAULT = null;
  /**
   * The cached value of the '{@link #getCustomScript() <em>Custom Script</em>}'
   * attribute. <!-- begin-user-doc --> <!-- end-user-doc -->
   * 
   * @see #getCustomScript()
   * @generated
   * @ordered
   */
  protected String customScript = CUSTOM_SCRIPT_EDEFAULT;

  /**
   * <!-- begin-user-doc --> <!-- end-user-doc -->
   * 
   * @generated
   */
  @Override
  protected EClass eStaticClass() {
    return UserPackage.Literals.TENANT;
  }

  /**
   * <!-- begin-user-doc --> The name of the tenant. <!-- end-user-doc -->
   * 
   * @generated
   */
  @Override
  public String getName() {
    return name;
  }

  /**
   * <!-- begin-user-doc --> <!-- end-user-doc -->
   * 
   * @generated
   */
  @Override
  public void setName(String newName) {
    String oldName = name;
    name = newName;
    if (eNotificationRequired())
      eNotify(new ENotificationImpl(this, Notification.SET, UserPackage.TENANT__NAME, oldName, name));
  }

  /**
   * <!-- begin-user-doc --> A brief description of the tenant. <!--
   * end-user-doc -->
   * 
   * @generated
   */
  @Override
  public String getDescription() {
    return description;
  }

  /**
   * <!-- begin-user-doc --> <!-- end-user-doc -->
   * 
   * @generated
   */
  @Override
  public void setDescription(String newDescription) {
    String oldDescription = description;
    description = newDescription;
    if (eNotificationRequired())
      eNotify(new ENotificationImpl(this, Notification.SET, UserPackage.TENANT__DESCRIPTION, oldDescription, description));
  }

  /**
   * <!-- begin-user-doc --> <!-- end-user-doc -->
   * 
   * @generated
   */
  @Override
  public String getFromEmail() {
    return fromEmail;
  }

  /**
   * <!-- begin-user-doc --> <!-- end-user-doc -->
   * 
   * @generated
   */
  @Override
  public void setFromEmail(String newFromEmail) {
    String oldFromEmail = fromEmail;
    fromEmail = newFromEmail;
    if (eNotificationRequired())
      eNotify(new ENotificationImpl(this, Notification.SET, UserPackage.TENANT__FROM_EMAIL, oldFromEmail, fromEmail));
  }

  /**
   * <!-- begin-user-doc --> The Server time at which the tenant was created. <!--
   * end-user-doc -->
   * 
   * @generated
   */
  @Override
  public Date getCreatedDate() {
    return createdDate;
  }

  /**
   * <!-- begin-user-doc --> <!-- end-user-doc -->
   * 
   * @generated
   */
  @Override
  public void setCreatedDate(Date newCreatedDate) {
    Date oldCreatedDate = createdDate;
    createdDate = newCreatedDate;
    if (eNotificationRequired())
      eNotify(new ENotificationImpl(this, Notification.SET, UserPackage.TENANT__CREATED_DATE, oldCreatedDate, createdDate));
  }

  /**
   * <!-- begin-user-doc --> <!-- end-user-doc -->
   * 
   * @generated
   */
  @Override
  public String getSecurityManagerName() {
    return securityManagerName;
  }

  /**
   * <!-- begin-user-doc --> <!-- end-user-doc -->
   * 
   * @generated
   */
  @Override
  public void setSecurityManagerName(String newSecurityManagerName) {
    String oldSecurityManagerName = securityManagerName;
    securityManagerName = newSecurityManagerName;
    if (eNotificationRequired())
      eNotify(new ENotificationImpl(this, Notification.SET, UserPackage.TENANT__SECURITY_MANAGER_NAME, oldSecurityManagerName,
          securityManagerName));
  }

  /**
   * <!-- begin-user-doc --> <!-- end-user-doc -->
   * 
   * @generated
   */
  @Override
  public short getMaxUsers() {
    return maxUsers;
  }

  /**
   * <!-- begin-user-doc --> <!-- end-user-doc -->
   * 
   * @generated
   */
  @Override
  public void setMaxUsers(short newMaxUsers) {
    short oldMaxUsers = maxUsers;
    maxUsers = newMaxUsers;
    if (eNotificationRequired())
      eNotify(new ENotificationImpl(this, Notification.SET, UserPackage.TENANT__MAX_USERS, oldMaxUsers, maxUsers));
  }

  /**
   * <!-- begin-user-doc -->
   * <p>
   * The userid of the administrator of the tenant.
   * </p>
   * <!-- end-user-doc -->
   * 
   * @generated
   */
  @Override
  public String getAdminUserId() {
    return adminUserId;
  }

  /**
   * <!-- begin-user-doc --> <!-- end-user-doc -->
   * 
   * @generated
   */
  @Override
  public void setAdminUserId(String newAdminUserId) {
    String oldAdminUserId = adminUserId;
    adminUserId = newAdminUserId;
    if (eNotificationRequired())
      eNotify(new ENotificationImpl(this, Notification.SET, UserPackage.TENANT__ADMIN_USER_ID, oldAdminUserId, adminUserId));
  }

  /**
   * <!-- begin-user-doc -->
   * <p>
   * True if a user can signup anonymously.
   * </p>
   * <!-- end-user-doc -->
   * 
   * @generated
   */
  @Override
  public boolean isAnonymousSignup() {
    return anonymousSignup;
  }

  /**
   * <!-- begin-user-doc --> <!-- end-user-doc -->
   * 
   * @generated
   */
  @Override
  public void setAnonymousSignup(boolean newAnonymousSignup) {
    boolean oldAnonymousSignup = anonymousSignup;
    anonymousSignup = newAnonymousSignup;
    if (eNotificationRequired())
      eNotify(new ENotificationImpl(this, Notification.SET, UserPackage.TENANT__ANONYMOUS_SIGNUP, oldAnonymousSignup, anonymousSignup));
  }

  /**
   * <!-- begin-user-doc --> <!-- end-user-doc -->
   * 
   * @generated
   */
  @Override
  public List<String> getAnonymousRoles() {
    if (anonymousRoles == null) {
      anonymousRoles = new EDataTypeUniqueEList<String>(String.class, this, 14);
    }
    return anonymousRoles;
  }

  /**
   * <!-- begin-user-doc -->
   * <p>
   * True if https support is enabled for the tenant.
   * </p>
   * <!-- end-user-doc -->
   * 
   * @generated
   */
  @Override
  public boolean isHttps() {
    return https;
  }

  /**
   * <!-- begin-user-doc --> <!-- end-user-doc -->
   * 
   * @generated
   */
  @Override
  public void setHttps(boolean newHttps) {
    boolean oldHttps = https;
    https = newHttps;
    if (eNotificationRequired())
      eNotify(new ENotificationImpl(this, Notification.SET, UserPackage.TENANT__HTTPS, oldHttps, https));
  }

  /**
   * <!-- begin-user-doc --> <!-- end-user-doc -->
   * 
   * @generated
   */
  @Override
  public boolean isHttpsRequired() {
    return httpsRequired;
  }

  /**
   * <!-- begin-user-doc --> <!-- end-user-doc -->
   * 
   * @generated
   */
  @Override
  public void setHttpsRequired(boolean newHttpsRequired) {
    boolean oldHttpsRequired = httpsRequired;
    httpsRequired = newHttpsRequired;
    if (eNotificationRequired())
      eNotify(new ENotificationImpl(this, Notification.SET, UserPackage.TENANT__HTTPS_REQUIRED, oldHttpsRequired, httpsRequired));
  }

  /**
   * <!-- begin-user-doc --> <!-- end-user-doc -->
   * 
   * @generated
   */
  @Override
  public String getWizards() {
    return wizards;
  }

  /**
   * <!-- begin-user-doc --> <!-- end-user-doc -->
   * 
   * @generated
   */
  @Override
  public void setWizards(String newWizards) {
    String oldWizards = wizards;
    wizards = newWizards;
    if (eNotificationRequired())
      eNotify(new ENotificationImpl(this, Notification.SET, UserPackage.TENANT__WIZARDS, oldWizards, wizards));
  }

  /**
   * <!-- begin-user-doc -->
   * <p>
   * The tenant specific homepage.
   * </p>
   * <!-- end-user-doc -->
   * 
   * @generated
   */
  @Override
  public String getHomepage() {
    return homepage;
  }

  /**
   * <!-- begin-user-doc --> <!-- end-user-doc -->
   * 
   * @generated
   */
  @Override
  public void setHomepage(String newHomepage) {
    String oldHomepage = homepage;
    homepage = newHomepage;
    if (eNotificationRequired())
      eNotify(new ENotificationImpl(this, Notification.SET, UserPackage.TENANT__HOMEPAGE, oldHomepage, homepage));
  }

  /**
   * <!-- begin-user-doc -->
   * <p>
   * True if api access is enabled for the tenant.
   * </p>
   * <!-- end-user-doc -->
   * 
   * @generated
   */
  @Override
  public boolean isApiEnabled() {
    return apiEnabled;
  }

  /**
   * <!-- begin-user-doc --> <!-- end-user-doc -->
   * 
   * @generated
   */
  @Override
  public void setApiEnabled(boolean newApiEnabled) {
    boolean oldApiEnabled = apiEnabled;
    apiEnabled = newApiEnabled;
    if (eNotificationRequired())
      eNotify(new ENotificationImpl(this, Notification.SET, UserPackage.TENANT__API_ENABLED, oldApiEnabled, apiEnabled));
  }

  /**
   * <!-- begin-user-doc -->
   * <p>
   * The set of control template categories for the tenant.
   * </p>
   * <!-- end-user-doc -->
   * 
   * @generated
   */
  @Override
  public List<String> getControlTemplateCategories() {
    if (controlTemplateCategories == null) {
      controlTemplateCategories = new EDataTypeUniqueEList<String>(String.class, this, 20);
    }
    return controlTemplateCategories;
  }

  /**
   * <!-- begin-user-doc -->
   * <p>
   * The set of form template categories for the tenant.
   * </p>
   * <!-- end-user-doc -->
   * 
   * @generated
   */
  @Override
  public List<String> getFormTemplateCategories() {
    if (formTemplateCategories == null) {
      formTemplateCategories = new EDataTypeUniqueEList<String>(String.class, this, 21);
    }
    return formTemplateCategories;
  }

  /**
   * <!-- begin-user-doc --> <!-- end-user-doc -->
   * 
   * @generated
   */
  @Override
  public short getMaxNamedUsers() {
    return maxNamedUsers;
  }

  /**
   * <!-- begin-user-doc --> <!-- end-user-doc -->
   * 
   * @generated
   */
  @Override
  public void setMaxNamedUsers(short newMaxNamedUsers) {
    short oldMaxNamedUsers = maxNamedUsers;
    maxNamedUsers = newMaxNamedUsers;
    if (eNotificationRequired())
      eNotify(new ENotificationImpl(this, Notification.SET, UserPackage.TENANT__MAX_NAMED_USERS, oldMaxNamedUsers, maxNamedUsers));
  }

  /**
   * <!-- begin-user-doc -->
   * <p>
   * The maximum number of forms in the tenant.
   * </p>
   * <!-- end-user-doc -->
   * 
   * @generated
   */
  @Override
  public short getMaxForms() {
    return maxForms;
  }

  /**
   * <!-- begin-user-doc --> <!-- end-user-doc -->
   * 
   * @generated
   */
  @Override
  public void setMaxForms(short newMaxForms) {
    short oldMaxForms = maxForms;
    maxForms = newMaxForms;
    if (eNotificationRequired())
      eNotify(new ENotificationImpl(this, Notification.SET, UserPackage.TENANT__MAX_FORMS, oldMaxForms, maxForms));
  }

  /**
   * <!-- begin-user-doc -->
   * <p>
   * The maximum total number of form submissions in the tenant.
   * </p>
   * <!-- end-user-doc -->
   * 
   * @generated
   */
  @Override
  public int getMaxSubmissions() {
    return maxSubmissions;
  }

  /**
   * <!-- begin-user-doc --> <!-- end-user-doc -->
   * 
   * @generated
   */
  @Override
  public void setMaxSubmissions(int newMaxSubmissions) {
    int oldMaxSubmissions = maxSubmissions;
    maxSubmissions = newMaxSubmissions;
    if (eNotificationRequired())
      eNotify(new ENotificationImpl(this, Notification.SET, UserPackage.TENANT__MAX_SUBMISSIONS, oldMaxSubmissions, maxSubmissions));
  }

  /**
   * <!-- begin-user-doc --> <!-- end-user-doc -->
   * 
   * @generated
   */
  @Override
  public String getCfServerUrl() {
    return cfServerUrl;
  }

  /**
   * <!-- begin-user-doc --> <!-- end-user-doc -->
   * 
   * @generated
   */
  @Override
  public void setCfServerUrl(String newCfServerUrl) {
    String oldCfServerUrl = cfServerUrl;
    cfServerUrl = newCfServerUrl;
    if (eNotificationRequired())
      eNotify(new ENotificationImpl(this, Notification.SET, UserPackage.TENANT__CF_SERVER_URL, oldCfServerUrl, cfServerUrl));
  }

  /**
   * <!-- begin-user-doc -->
   * <p>
   * The session timeout for users of a tenant.
   * </p>
   * <!-- end-user-doc -->
   * 
   * @generated
   */
  @Override
  public short getSessionTimeout() {
    return sessionTimeout;
  }

  /**
   * <!-- begin-user-doc --> <!-- end-user-doc -->
   * 
   * @generated
   */
  @Override
  public void setSessionTimeout(short newSessionTimeout) {
    short oldSessionTimeout = sessionTimeout;
    sessionTimeout = newSessionTimeout;
    if (eNotificationRequired())
      eNotify(new ENotificationImpl(this, Notification.SET, UserPackage.TENANT__SESSION_TIMEOUT, oldSessionTimeout, sessionTimeout));
  }

  /**
   * <!-- begin-user-doc -->
   * <p>
   * True if flows are disabled at a tenant.
   * </p>
   * <!-- end-user-doc -->
   * 
   * @generated
   */
  @Override
  public boolean isFlowsDisabled() {
    return flowsDisabled;
  }

  /**
   * <!-- begin-user-doc --> <!-- end-user-doc -->
   * 
   * @generated
   */
  @Override
  public void setFlowsDisabled(boolean newFlowsDisabled) {
    boolean oldFlowsDisabled = flowsDisabled;
    flowsDisabled = newFlowsDisabled;
    if (eNotificationRequired())
      eNotify(new ENotificationImpl(this, Notification.SET, UserPackage.TENANT__FLOWS_DISABLED, oldFlowsDisabled, flowsDisabled));
  }

  /**
   * <!-- begin-user-doc -->
   * <p>
   * The number of deployed forms.
   * </p>
   * <!-- end-user-doc -->
   * 
   * @generated
   */
  @Override
  public short getDeployedForms() {
    return deployedForms;
  }

  /**
   * <!-- begin-user-doc --> <!-- end-user-doc -->
   * 
   * @generated
   */
  @Override
  public void setDeployedForms(short newDeployedForms) {
    short oldDeployedForms = deployedForms;
    deployedForms = newDeployedForms;
    if (eNotificationRequired())
      eNotify(new ENotificationImpl(this, Notification.SET, UserPackage.TENANT__DEPLOYED_FORMS, oldDeployedForms, deployedForms));
  }

  /**
   * <!-- begin-user-doc --> <!-- end-user-doc -->
   * 
   * @generated
   */
  @Override
  public String getDefaultDeployState() {
    return defaultDeployState;
  }

  /**
   * <!-- begin-user-doc --> <!-- end-user-doc -->
   * 
   * @generated
   */
  @Override
  public void setDefaultDeployState(String newDefaultDeployState) {
    String oldDefaultDeployState = defaultDeployState;
    defaultDeployState = newDefaultDeployState;
    if (eNotificationRequired())
      eNotify(new ENotificationImpl(this, Notification.SET, UserPackage.TENANT__DEFAULT_DEPLOY_STATE, oldDefaultDeployState,
          defaultDeployState));
  }

  /**
   * <!-- begin-user-doc -->
   * <p>
   * The default is false.
   * </p>
   * <!-- end-user-doc -->
   * 
   * @generated
   */
  @Override
  public boolean isTransition() {
    return transition;
  }

  /**
   * <!-- begin-user-doc --> <!-- end-user-doc -->
   * 
   * @generated
   */
  @Override
  public void setTransition(boolean newTransition) {
    boolean oldTransition = transition;
    transition = newTransition;
    if (eNotificationRequired())
      eNotify(new ENotificationImpl(this, Notification.SET, UserPackage.TENANT__TRANSITION, oldTransition, transition));
  }

  /**
   * <!-- begin-user-doc --> <!-- end-user-doc -->
   * 
   * @generated
   */
  @Override
  public Configuration getConfiguration() {
    if (configuration != null && configuration.eIsProxy()) {
      InternalEObject oldConfiguration = (InternalEObject) configuration;
      configuration = (Configuration) eResolveProxy(oldConfiguration);
      if (configuration != oldConfiguration) {
        InternalEObject newConfiguration = (InternalEObject) configuration;
        NotificationChain msgs = oldConfiguration.eInverseRemove(this, EOPPOSITE_FEATURE_BASE
            - UserPackage.TENANT__CONFIGURATION, null, null);
        if (newConfiguration.eInternalContainer() == null) {
          msgs = newConfiguration.eInverseAdd(this, EOPPOSITE_FEATURE_BASE - UserPackage.TENANT__CONFIGURATION, null, msgs);
        }
        if (msgs != null)
          msgs.dispatch();
        if (eNotificationRequired())
          eNotify(new ENotificationImpl(this, Notification.RESOLVE, UserPackage.TENANT__CONFIGURATION, oldConfiguration,
              configuration));
      }
    }
    return configuration;
  }

  /**
   * <!-- begin-user-doc --> <!-- end-user-doc -->
   * 
   * @generated
   */
  public Configuration basicGetConfiguration() {
    return configuration;
  }

  /**
   * <!-- begin-user-doc --> <!-- end-user-doc -->
   * 
   * @generated
   */
  public NotificationChain basicSetConfiguration(Configuration newConfiguration, NotificationChain msgs) {
    Configuration oldConfiguration = configuration;
    configuration = newConfiguration;
    if (eNotificationRequired()) {
      ENotificationImpl notification = new ENotificationImpl(this, Notification.SET, UserPackage.TENANT__CONFIGURATION,
          oldConfiguration, newConfiguration);
      if (msgs == null)
        msgs = notification;
      else
        msgs.add(notification);
    }
    return msgs;
  }

  /**
   * <!-- begin-user-doc --> <!-- end-user-doc -->
   * 
   * @generated
   */
  @Override
  public void setConfiguration(Configuration newConfiguration) {
    if (newConfiguration != configuration) {
      NotificationChain msgs = null;
      if (configuration != null)
        msgs = ((InternalEObject) configuration).eInverseRemove(this, EOPPOSITE_FEATURE_BASE
            - UserPackage.TENANT__CONFIGURATION, null, msgs);
      if (newConfiguration != null)
        msgs = ((InternalEObject) newConfiguration).eInverseAdd(this, EOPPOSITE_FEATURE_BASE
            - UserPackage.TENANT__CONFIGURATION, null, msgs);
      msgs = basicSetConfiguration(newConfiguration, msgs);
      if (msgs != null)
        msgs.dispatch();
    }
    else if (eNotificationRequired())
      eNotify(new ENotificationImpl(this, Notification.SET, UserPackage.TENANT__CONFIGURATION, newConfiguration, newConfiguration));
  }

  /**
   * <!-- begin-user-doc --> <!-- end-user-doc -->
   * 
   * @generated
   */
  @Override
  public Date getStartDate() {
    return startDate;
  }

  /**
   * <!-- begin-user-doc --> <!-- end-user-doc -->
   * 
   * @generated
   */
  @Override
  public void setStartDate(Date newStartDate) {
    Date oldStartDate = startDate;
    startDate = newStartDate;
    if (eNotificationRequired())
      eNotify(new ENotificationImpl(this, Notification.SET, UserPackage.TENANT__START_DATE, oldStartDate, startDate));
  }

  /**
   * <!-- begin-user-doc --> <!-- end-user-doc -->
   * 
   * @generated
   */
  @Override
  public Date getEndDate() {
    return endDate;
  }

  /**
   * <!-- begin-user-doc --> <!-- end-user-doc -->
   * 
   * @generated
   */
  @Override
  public void setEndDate(Date newEndDate) {
    Date oldEndDate = endDate;
    endDate = newEndDate;
    if (eNotificationRequired())
      eNotify(new ENotificationImpl(this, Notification.SET, UserPackage.TENANT__END_DATE, oldEndDate, endDate));
  }

  /**
   * <!-- begin-user-doc --> Lazily builds the http client, registering the
   * configuration's credentials when present. <!-- end-user-doc -->
   * 
   * @generated NOT
   */
  @Override
  public Object getHttpClient() {
    if (httpClient == null) {

      HttpClientBuilder builder = HttpClientHolder.newHttpClientBuilder();

      if (getConfiguration() != null && getConfiguration().getCredentials() != null) {
        BasicCredentialsProvider credsProvider = new BasicCredentialsProvider();
        for (Credentials c : getConfiguration().getCredentials()) {
          HttpClientHolder.setHttpClientCredentials(credsProvider, c.getHost(), c.getPort(), c.getRealm(),
              c.getScheme(), c.getUserName(), c.getPassword(), c.getDomain());
        }
        builder.setDefaultCredentialsProvider(credsProvider);
      }
      httpClient = builder.build();
    }
    return httpClient;
  }

  /**
   * <!-- begin-user-doc --> <!-- end-user-doc -->
   * 
   * @generated
   */
  @Override
  public void setHttpClient(Object newHttpClient) {
    Object oldHttpClient = httpClient;
    httpClient = newHttpClient;
    if (eNotificationRequired())
      eNotify(new ENotificationImpl(this, Notification.SET, UserPackage.TENANT__HTTP_CLIENT, oldHttpClient, httpClient));
  }

  /**
   * <!-- begin-user-doc --> <!-- end-user-doc -->
   * 
   * @generated
   */
  @Override
  public String getCustomScript() {
    return customScript;
  }

  /**
   * <!-- begin-user-doc --> <!-- end-user-doc -->
   * 
   * @generated
   */
  @Override
  public void setCustomScript(String newCustomScript) {
    String oldCustomScript = customScript;
    customScript = newCustomScript;
    if (eNotificationRequired())
      eNotify(new ENotificationImpl(this, Notification.SET, UserPackage.TENANT__CUSTOM_SCRIPT, oldCustomScript, customScript));
  }

  /**
   * <!-- begin-user-doc --> Set the tenant configuration from an InputStream.
   * <!-- end-user-doc -->
   * 
   * @generated NOT
   */
  @Override
  public void setConfiguration(InputStream iStream) {
    try {
      setConfiguration(UserFactoryImpl.createConfiguration(iStream));
    } catch (IOException ioex) {
      throw new RuntimeException(ioex);
    }
  }

  /**
   * <!-- begin-user-doc --> <!-- end-user-doc -->
   * 
   * @generated
   */
  @Override
  public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
    switch (featureID) {
    case UserPackage.TENANT__CONFIGURATION:
      return basicSetConfiguration(null, msgs);
    }
    return super.eInverseRemove(otherEnd, featureID, msgs);
  }

  /**
   * <!-- begin-user-doc --> <!-- end-user-doc -->
   * 
   * @generated
   */
  @Override
  public Object eGet(int featureID, boolean resolve, boolean coreType) {
    switch (featureID) {
    case UserPackage.TENANT__NAME:
      return getName();
    case UserPackage.TENANT__DESCRIPTION:
      return getDescription();
    case UserPackage.TENANT__FROM_EMAIL:
      return getFromEmail();
    case UserPackage.TENANT__CREATED_DATE:
      return getCreatedDate();
    case UserPackage.TENANT__SECURITY_MANAGER_NAME:
      return getSecurityManagerName();
    case UserPackage.TENANT__MAX_USERS:
      return getMaxUsers();
    case UserPackage.TENANT__ADMIN_USER_ID:
      return getAdminUserId();
    case UserPackage.TENANT__ANONYMOUS_SIGNUP:
      return isAnonymousSignup();
    case UserPackage.TENANT__ANONYMOUS_ROLES:
      return getAnonymousRoles();
    case UserPackage.TENANT__HTTPS:
      return isHttps();
    case UserPackage.TENANT__HTTPS_REQUIRED:
      return isHttpsRequired();
    case UserPackage.TENANT__WIZARDS:
      return getWizards();
    case UserPackage.TENANT__HOMEPAGE:
      return getHomepage();
    case UserPackage.TENANT__API_ENABLED:
      return isApiEnabled();
    case UserPackage.TENANT__CONTROL_TEMPLATE_CATEGORIES:
      return getControlTemplateCategories();
    case UserPackage.TENANT__FORM_TEMPLATE_CATEGORIES:
      return getFormTemplateCategories();
    case UserPackage.TENANT__MAX_NAMED_USERS:
      return getMaxNamedUsers();
    case UserPackage.TENANT__MAX_FORMS:
      return getMaxForms();
    case UserPackage.TENANT__MAX_SUBMISSIONS:
      return getMaxSubmissions();
    case UserPackage.TENANT__CF_SERVER_URL:
      return getCfServerUrl();
    case UserPackage.TENANT__SESSION_TIMEOUT:
      return getSessionTimeout();
    case UserPackage.TENANT__FLOWS_DISABLED:
      return isFlowsDisabled();
    case UserPackage.TENANT__DEPLOYED_FORMS:
      return getDeployedForms();
    case UserPackage.TENANT__DEFAULT_DEPLOY_STATE:
      return getDefaultDeployState();
    case UserPackage.TENANT__TRANSITION:
      return isTransition();
    case UserPackage.TENANT__CONFIGURATION:
      if (resolve)
        return getConfiguration();
      return basicGetConfiguration();
    case UserPackage.TENANT__START_DATE:
      return getStartDate();
    case UserPackage.TENANT__END_DATE:
      return getEndDate();
    case UserPackage.TENANT__HTTP_CLIENT:
      return getHttpClient();
    case UserPackage.TENANT__CUSTOM_SCRIPT:
      return getCustomScript();
    }
    return super.eGet(featureID, resolve, coreType);
  }

  /**
   * <!-- begin-user-doc --> <!-- end-user-doc -->
   * 
   * @generated
   */
  @SuppressWarnings("unchecked")
  @Override
  public void eSet(int featureID, Object newValue) {
    switch (featureID) {
    case UserPackage.TENANT__NAME:
      setName((String) newValue);
      return;
    case UserPackage.TENANT__DESCRIPTION:
      setDescription((String) newValue);
      return;
    case UserPackage.TENANT__FROM_EMAIL:
      setFromEmail((String) newValue);
      return;
    case UserPackage.TENANT__CREATED_DATE:
      setCreatedDate((Date) newValue);
      return;
    case UserPackage.TENANT__SECURITY_MANAGER_NAME:
      setSecurityManagerName((String) newValue);
      return;
    case UserPackage.TENANT__MAX_USERS:
      setMaxUsers((Short) newValue);
      return;
    case UserPackage.TENANT__ADMIN_USER_ID:
      setAdminUserId((String) newValue);
      return;
    case UserPackage.TENANT__ANONYMOUS_SIGNUP:
      setAnonymousSignup((Boolean) newValue);
      return;
    case UserPackage.TENANT__ANONYMOUS_ROLES:
      getAnonymousRoles().clear();
      getAnonymousRoles().addAll((Collection<? extends String>) newValue);
      return;
    case UserPackage.TENANT__HTTPS:
      setHttps((Boolean) newValue);
      return;
    case UserPackage.TENANT__HTTPS_REQUIRED:
      setHttpsRequired((Boolean) newValue);
      return;
    case UserPackage.TENANT__WIZARDS:
      setWizards((String) newValue);
      return;
    case UserPackage.TENANT__HOMEPAGE:
      setHomepage((String) newValue);
      return;
    case UserPackage.TENANT__API_ENABLED:
      setApiEnabled((Boolean) newValue);
      return;
    case UserPackage.TENANT__CONTROL_TEMPLATE_CATEGORIES:
      getControlTemplateCategories().clear();
      getControlTemplateCategories().addAll((Collection<? extends String>) newValue);
      return;
    case UserPackage.TENANT__FORM_TEMPLATE_CATEGORIES:
      getFormTemplateCategories().clear();
      getFormTemplateCategories().addAll((Collection<? extends String>) newValue);
      return;
    case UserPackage.TENANT__MAX_NAMED_USERS:
      setMaxNamedUsers((Short) newValue);
      return;
    case UserPackage.TENANT__MAX_FORMS:
      setMaxForms((Short) newValue);
      return;
    case UserPackage.TENANT__MAX_SUBMISSIONS:
      setMaxSubmissions((Integer) newValue);
      return;
    case UserPackage.TENANT__CF_SERVER_URL:
      setCfServerUrl((String) newValue);
      return;
    case UserPackage.TENANT__SESSION_TIMEOUT:
      setSessionTimeout((Short) newValue);
      return;
    case UserPackage.TENANT__FLOWS_DISABLED:
      setFlowsDisabled((Boolean) newValue);
      return;
    case UserPackage.TENANT__DEPLOYED_FORMS:
      setDeployedForms((Short) newValue);
      return;
    case UserPackage.TENANT__DEFAULT_DEPLOY_STATE:
      setDefaultDeployState((String) newValue);
      return;
    case UserPackage.TENANT__TRANSITION:
      setTransition((Boolean) newValue);
      return;
    case UserPackage.TENANT__CONFIGURATION:
      setConfiguration((Configuration) newValue);
      return;
    case UserPackage.TENANT__START_DATE:
      setStartDate((Date) newValue);
      return;
    case UserPackage.TENANT__END_DATE:
      setEndDate((Date) newValue);
      return;
    case UserPackage.TENANT__HTTP_CLIENT:
      setHttpClient(newValue);
      return;
    case UserPackage.TENANT__CUSTOM_SCRIPT:
      setCustomScript((String) newValue);
      return;
    }
    super.eSet(featureID, newValue);
  }

  /**
   * <!-- begin-user-doc --> <!-- end-user-doc -->
   * 
   * @generated
   */
  @Override
  public void eUnset(int featureID) {
    switch (featureID) {
    case UserPackage.TENANT__NAME:
      setName(NAME_EDEFAULT);
      return;
    case UserPackage.TENANT__DESCRIPTION:
      setDescription(DESCRIPTION_EDEFAULT);
      return;
    case UserPackage.TENANT__FROM_EMAIL:
      setFromEmail(FROM_EMAIL_EDEFAULT);
      return;
    case UserPackage.TENANT__CREATED_DATE:
      setCreatedDate(CREATED_DATE_EDEFAULT);
      return;
    case UserPackage.TENANT__SECURITY_MANAGER_NAME:
      setSecurityManagerName(SECURITY_MANAGER_NAME_EDEFAULT);
      return;
    case UserPackage.TENANT__MAX_USERS:
      setMaxUsers(MAX_USERS_EDEFAULT);
      return;
    case UserPackage.TENANT__ADMIN_USER_ID:
      setAdminUserId(ADMIN_USER_ID_EDEFAULT);
      return;
    case UserPackage.TENANT__ANONYMOUS_SIGNUP:
      setAnonymousSignup(ANONYMOUS_SIGNUP_EDEFAULT);
      return;
    case UserPackage.TENANT__ANONYMOUS_ROLES:
      getAnonymousRoles().clear();
      return;
    case UserPackage.TENANT__HTTPS:
      setHttps(HTTPS_EDEFAULT);
      return;
    case UserPackage.TENANT__HTTPS_REQUIRED:
      setHttpsRequired(HTTPS_REQUIRED_EDEFAULT);
      return;
    case UserPackage.TENANT__WIZARDS:
      setWizards(WIZARDS_EDEFAULT);
      return;
    case UserPackage.TENANT__HOMEPAGE:
      setHomepage(HOMEPAGE_EDEFAULT);
      return;
    case UserPackage.TENANT__API_ENABLED:
      setApiEnabled(API_ENABLED_EDEFAULT);
      return;
    case UserPackage.TENANT__CONTROL_TEMPLATE_CATEGORIES:
      getControlTemplateCategories().clear();
      return;
    case UserPackage.TENANT__FORM_TEMPLATE_CATEGORIES:
      getFormTemplateCategories().clear();
      return;
    case UserPackage.TENANT__MAX_NAMED_USERS:
      setMaxNamedUsers(MAX_NAMED_USERS_EDEFAULT);
      return;
    case UserPackage.TENANT__MAX_FORMS:
      setMaxForms(MAX_FORMS_EDEFAULT);
      return;
    case UserPackage.TENANT__MAX_SUBMISSIONS:
      setMaxSubmissions(MAX_SUBMISSIONS_EDEFAULT);
      return;
    case UserPackage.TENANT__CF_SERVER_URL:
      setCfServerUrl(CF_SERVER_URL_EDEFAULT);
      return;
    case UserPackage.TENANT__SESSION_TIMEOUT:
      setSessionTimeout(SESSION_TIMEOUT_EDEFAULT);
      return;
    case UserPackage.TENANT__FLOWS_DISABLED:
      setFlowsDisabled(FLOWS_DISABLED_EDEFAULT);
      return;
    case UserPackage.TENANT__DEPLOYED_FORMS:
      setDeployedForms(DEPLOYED_FORMS_EDEFAULT);
      return;
    case UserPackage.TENANT__DEFAULT_DEPLOY_STATE:
      setDefaultDeployState(DEFAULT_DEPLOY_STATE_EDEFAULT);
      return;
    case UserPackage.TENANT__TRANSITION:
      setTransition(TRANSITION_EDEFAULT);
      return;
    case UserPackage.TENANT__CONFIGURATION:
      setConfiguration((Configuration) null);
      return;
    case UserPackage.TENANT__START_DATE:
      setStartDate(START_DATE_EDEFAULT);
      return;
    case UserPackage.TENANT__END_DATE:
      setEndDate(END_DATE_EDEFAULT);
      return;
    case UserPackage.TENANT__HTTP_CLIENT:
      setHttpClient(HTTP_CLIENT_EDEFAULT);
      return;
    case UserPackage.TENANT__CUSTOM_SCRIPT:
      setCustomScript(CUSTOM_SCRIPT_EDEFAULT);
      return;
    }
    super.eUnset(featureID);
  }

  /**
   * <!-- begin-user-doc --> <!-- end-user-doc -->
   * 
   * @generated
   */
  @Override
  public boolean eIsSet(int featureID) {
    switch (featureID) {
    case UserPackage.TENANT__NAME:
      return NAME_EDEFAULT == null ? name != null : !NAME_EDEFAULT.equals(name);
    case UserPackage.TENANT__DESCRIPTION:
      return DESCRIPTION_EDEFAULT == null ? description != null : !DESCRIPTION_EDEFAULT.equals(description);
    case UserPackage.TENANT__FROM_EMAIL:
      return FROM_EMAIL_EDEFAULT == null ? fromEmail != null : !FROM_EMAIL_EDEFAULT.equals(fromEmail);
    case UserPackage.TENANT__CREATED_DATE:
      return CREATED_DATE_EDEFAULT == null ? createdDate != null : !CREATED_DATE_EDEFAULT.equals(createdDate);
    case UserPackage.TENANT__SECURITY_MANAGER_NAME:
      return SECURITY_MANAGER_NAME_EDEFAULT == null ? securityManagerName != null : !SECURITY_MANAGER_NAME_EDEFAULT.equals(securityManagerName);
    case UserPackage.TENANT__MAX_USERS:
      return maxUsers != MAX_USERS_EDEFAULT;
    case UserPackage.TENANT__ADMIN_USER_ID:
      return ADMIN_USER_ID_EDEFAULT == null ? adminUserId != null : !ADMIN_USER_ID_EDEFAULT.equals(adminUserId);
    case UserPackage.TENANT__ANONYMOUS_SIGNUP:
      return anonymousSignup != ANONYMOUS_SIGNUP_EDEFAULT;
    case UserPackage.TENANT__ANONYMOUS_ROLES:
      return anonymousRoles != null && !anonymousRoles.isEmpty();
    case UserPackage.TENANT__HTTPS:
      return https != HTTPS_EDEFAULT;
    case UserPackage.TENANT__HTTPS_REQUIRED:
      return httpsRequired != HTTPS_REQUIRED_EDEFAULT;
    case UserPackage.TENANT__WIZARDS:
      return WIZARDS_EDEFAULT == null ? wizards != null : !WIZARDS_EDEFAULT.equals(wizards);
    case UserPackage.TENANT__HOMEPAGE:
      return HOMEPAGE_EDEFAULT == null ? homepage != null : !HOMEPAGE_EDEFAULT.equals(homepage);
    case UserPackage.TENANT__API_ENABLED:
      return apiEnabled != API_ENABLED_EDEFAULT;
    case UserPackage.TENANT__CONTROL_TEMPLATE_CATEGORIES:
      return controlTemplateCategories != null && !controlTemplateCategories.isEmpty();
    case UserPackage.TENANT__FORM_TEMPLATE_CATEGORIES:
      return formTemplateCategories != null && !formTemplateCategories.isEmpty();
    case UserPackage.TENANT__MAX_NAMED_USERS:
      return maxNamedUsers != MAX_NAMED_USERS_EDEFAULT;
    case UserPackage.TENANT__MAX_FORMS:
      return maxForms != MAX_FORMS_EDEFAULT;
    case UserPackage.TENANT__MAX_SUBMISSIONS:
      return maxSubmissions != MAX_SUBMISSIONS_EDEFAULT;
    case UserPackage.TENANT__CF_SERVER_URL:
      return CF_SERVER_URL_EDEFAULT == null ? cfServerUrl != null : !CF_SERVER_URL_EDEFAULT.equals(cfServerUrl);
    case UserPackage.TENANT__SESSION_TIMEOUT:
      return sessionTimeout != SESSION_TIMEOUT_EDEFAULT;
    case UserPackage.TENANT__FLOWS_DISABLED:
      return flowsDisabled != FLOWS_DISABLED_EDEFAULT;
    case UserPackage.TENANT__DEPLOYED_FORMS:
      return deployedForms != DEPLOYED_FORMS_EDEFAULT;
    case UserPackage.TENANT__DEFAULT_DEPLOY_STATE:
      return DEFAULT_DEPLOY_STATE_EDEFAULT == null ? defaultDeployState != null : !DEFAULT_DEPLOY_STATE_EDEFAULT.equals(defaultDeployState);
    case UserPackage.TENANT__TRANSITION:
      return transition != TRANSITION_EDEFAULT;
    case UserPackage.TENANT__CONFIGURATION:
      return configuration != null;
    case UserPackage.TENANT__START_DATE:
      return START_DATE_EDEFAULT == null ? startDate != null : !START_DATE_EDEFAULT.equals(startDate);
    case UserPackage.TENANT__END_DATE:
      return END_DATE_EDEFAULT == null ? endDate != null : !END_DATE_EDEFAULT.equals(endDate);
    case UserPackage.TENANT__HTTP_CLIENT:
      return HTTP_CLIENT_EDEFAULT == null ? httpClient != null : !HTTP_CLIENT_EDEFAULT.equals(httpClient);
    case UserPackage.TENANT__CUSTOM_SCRIPT:
      return CUSTOM_SCRIPT_EDEFAULT == null ? customScript != null : !CUSTOM_SCRIPT_EDEFAULT.equals(customScript);
    }
    return super.eIsSet(featureID);
  }

  /**
   * <!-- begin-user-doc --> <!-- end-user-doc -->
   * 
   * @generated
   */
  @Override
  public String toString() {
    if (eIsProxy())
      return super.toString();

    StringBuilder result = new StringBuilder(super.toString());
    result.append(" (name: "); //$NON-NLS-1$
    result.append(name);
    result.append(", description: "); //$NON-NLS-1$
    result.append(description);
    result.append(", fromEmail: "); //$NON-NLS-1$
    result.append(fromEmail);
    result.append(", createdDate: "); //$NON-NLS-1$
    result.append(createdDate);
    result.append(", securityManagerName: "); //$NON-NLS-1$
    result.append(securityManagerName);
    result.append(", maxUsers: "); //$NON-NLS-1$
    result.append(maxUsers);
    result.append(", adminUserId: "); //$NON-NLS-1$
    result.append(adminUserId);
    result.append(", anonymousSignup: "); //$NON-NLS-1$
    result.append(anonymousSignup);
    result.append(", anonymousRoles: "); //$NON-NLS-1$
    result.append(anonymousRoles);
    result.append(", https: "); //$NON-NLS-1$
    result.append(https);
    result.append(", httpsRequired: "); //$NON-NLS-1$
    result.append(httpsRequired);
    result.append(", wizards: "); //$NON-NLS-1$
    result.append(wizards);
    result.append(", homepage: "); //$NON-NLS-1$
    result.append(homepage);
    result.append(", apiEnabled: "); //$NON-NLS-1$
    result.append(apiEnabled);
    result.append(", controlTemplateCategories: "); //$NON-NLS-1$
    result.append(controlTemplateCategories);
    result.append(", formTemplateCategories: "); //$NON-NLS-1$
    result.append(formTemplateCategories);
    result.append(", maxNamedUsers: "); //$NON-NLS-1$
    result.append(maxNamedUsers);
    result.append(", maxForms: "); //$NON-NLS-1$
    result.append(maxForms);
    result.append(", maxSubmissions: "); //$NON-NLS-1$
    result.append(maxSubmissions);
    result.append(", cfServerUrl: "); //$NON-NLS-1$
    result.append(cfServerUrl);
    result.append(", sessionTimeout: "); //$NON-NLS-1$
    result.append(sessionTimeout);
    result.append(", flowsDisabled: "); //$NON-NLS-1$
    result.append(flowsDisabled);
    result.append(", deployedForms: "); //$NON-NLS-1$
    result.append(deployedForms);
    result.append(", defaultDeployState: "); //$NON-NLS-1$
    result.append(defaultDeployState);
    result.append(", transition: "); //$NON-NLS-1$
    result.append(transition);
    result.append(", startDate: "); //$NON-NLS-1$
    result.append(startDate);
    result.append(", endDate: "); //$NON-NLS-1$
    result.append(endDate);
    result.append(", httpClient: "); //$NON-NLS-1$
    result.append(httpClient);
    result.append(", customScript: "); //$NON-NLS-1$
    result.append(customScript);
    result.append(')');
    return result.toString();
  }

  /**
   * @generated NOT
   */
  @Override
  public BusinessCalendar getCalendar() {
    return configuration == null ? null : configuration.getBusinessCalendar();
  }
}
