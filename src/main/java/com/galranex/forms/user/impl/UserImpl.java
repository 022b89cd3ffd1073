package com.galranex.forms.user.impl;

import com.galranex.ecore.InitializingEObjectWithInverseResolvingEList;
import com.galranex.forms.core.BaseNode;
import com.galranex.forms.core.impl.BaseNodeImpl;
import com.galranex.forms.document.type.xsdtype.XSDSchemaType;
import com.galranex.forms.document.type.xsdtype.util.XSDTypeResourceFactoryImpl;
import com.galranex.forms.space.Space;
import com.galranex.forms.storage.SchemaWrapper;
import com.galranex.forms.storage.adapter.UserAdapter;
import com.galranex.forms.template.instance.ControlTemplate;
import com.galranex.forms.user.Application;
import com.galranex.forms.user.ColorScheme;
import com.galranex.forms.user.PaletteType;
import com.galranex.forms.user.SchemaContainer;
import com.galranex.forms.user.Tenant;
import com.galranex.forms.user.Theme;
import com.galranex.forms.user.User;
import com.galranex.forms.user.UserPackage;

import java.io.IOException;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.emf.ecore.resource.impl.ResourceFactoryImpl;
import org.eclipse.emf.ecore.util.EDataTypeUniqueEList;
import org.eclipse.emf.ecore.util.EObjectContainmentEList;
import org.eclipse.emf.ecore.util.EObjectContainmentWithInverseEList;
import org.eclipse.emf.ecore.util.EObjectResolvingEList;
import org.eclipse.emf.ecore.util.InternalEList;
import org.eclipse.xsd.util.XSDResourceFactoryImpl;

/**
 * <!-- begin-user-doc --> An implementation of the model object '
 * <em><b>User</b></em>'. <!-- end-user-doc -->
 * <p>
 * The following features are implemented:
 * <ul>
 * <li>
 * {@link com.galranex.forms.user.impl.UserImpl#getApplications <em>Applications</em>}
 * </li>
 * <li>
 * {@link com.galranex.forms.user.impl.UserImpl#getThemes <em>Themes</em>}</li>
 * <li>
 * {@link com.galranex.forms.user.impl.UserImpl#isTransient <em>Transient</em>}
 * </li>
 * <li>
 * {@link com.galranex.forms.user.impl.UserImpl#isAnonymous <em>Anonymous</em>}
 * </li>
 * <li>
 * {@link com.galranex.forms.user.impl.UserImpl#getVersion <em>Version</em>}</li>
 * <li>
 * {@link com.galranex.forms.user.impl.UserImpl#isDownload <em>Download</em>}</li>
 * <li>
 * {@link com.galranex.forms.user.impl.UserImpl#isSaas <em>Saas</em>}</li>
 * <li>
 * {@link com.galranex.forms.user.impl.UserImpl#getTenant <em>Tenant</em>}</li>
 * <li>
 * {@link com.galranex.forms.user.impl.UserImpl#getCustomControlIds <em>Custom
 * Control Ids</em>}</li>
 * <li>
 * {@link com.galranex.forms.user.impl.UserImpl#getCustomControlTemplates <em>
 * Custom Control Templates</em>}</li>
 * <li>
 * {@link com.galranex.forms.user.impl.UserImpl#getSpaces <em>Spaces</em>}</li>
 * <li>
 * {@link com.galranex.forms.user.impl.UserImpl#getColorSchemes <em>Color Schemes
 * </em>}</li>
 * <li>
 * {@link com.galranex.forms.user.impl.UserImpl#getUuid <em>Uuid</em>}</li>
 * <li>
 * {@link com.galranex.forms.user.impl.UserImpl#getLinkTarget <em>Link Target</em>
 * }</li>
 * <li>
 * {@link com.galranex.forms.user.impl.UserImpl#getLastUsedVersion <em>Last Used
 * Version</em>}</li>
 * <li>
 * {@link com.galranex.forms.user.impl.UserImpl#getSchemas <em>Schemas</em>}</li>
 * <li>
 * {@link com.galranex.forms.user.impl.UserImpl#isOptOut <em>Opt Out</em>}</li>
 * <li>
 * {@link com.galranex.forms.user.impl.UserImpl#getOptId <em>Opt Id</em>}</li>
 * <li>
 * {@link com.galranex.forms.user.impl.UserImpl#getPaletteType <em>Palette Type
 * </em>}</li>
 * <li>
 * {@link com.galranex.forms.user.impl.UserImpl#getEdition <em>Edition</em>}</li>
 * <li>
 * {@link com.galranex.forms.user.impl.UserImpl#isTrial <em>Trial</em>}</li>
 * <li>
 * {@link com.galranex.forms.user.impl.UserImpl#isEmbed <em>Embed</em>}</li>
 * <li>
 * {@link com.galranex.forms.user.impl.UserImpl#isExpired <em>Expired</em>}</li>
 * <li>
 * {@link com.galranex.forms.user.impl.UserImpl#isEnabled <em>Enabled</em>}</li>
 * </ul>
 * </p>
 *
 * @generated
 */
public class UserImpl extends BaseNodeImpl implements User {
	/**
	 * The cached value of the '{@link #getSchemas() <em>Schemas</em>}' containment
	 * reference list. <!-- begin-user-doc --> <!-- end-user-doc -->
	 *
	 * @see #getSchemas()
	 * @generated
	 * @ordered
	 */
	protected EList<SchemaWrapper> schemas;

	/**
	 * The cached value of the '{@link #getApplications() <em>Applications</em>}'
	 * reference list. <!-- begin-user-doc --> <!-- end-user-doc -->
	 *
	 * @see #getApplications()
	 * @generated
	 * @ordered
	 */
	protected EList<Application> applications;

	/**
	 * The cached value of the '{@link #getThemes() <em>Themes</em>}' containment
	 * reference list. <!-- begin-user-doc --> <!-- end-user-doc -->
	 *
	 * @see #getThemes()
	 * @generated
	 * @ordered
	 */
	protected EList<Theme> themes;

	/**
	 * The default value of the '{@link #isTransient() <em>Transient</em>}'
	 * attribute. <!-- begin-user-doc --> <!-- end-user-doc -->
	 *
	 * @see #isTransient()
	 * @generated
	 * @ordered
	 */
	protected static final boolean TRANSIENT_EDEFAULT = false;

	/**
	 * The cached value of the '{@link #isTransient() <em>Transient</em>}' attribute.
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 *
	 * @see #isTransient()
	 * @generated
	 * @ordered
	 */
	protected boolean transient_ = TRANSIENT_EDEFAULT;

	/**
	 * The default value of the '{@link #isAnonymous() <em>Anonymous</em>}'
	 * attribute. <!-- begin-user-doc --> <!-- end-user-doc -->
	 *
	 * @see #isAnonymous()
	 * @generated
	 * @ordered
	 */
	protected static final boolean ANONYMOUS_EDEFAULT = false;

	/**
	 * The cached value of the '{@link #isAnonymous() <em>Anonymous</em>}'
	 * attribute. <!-- begin-user-doc --> <!-- end-user-doc -->
	 *
	 * @see #isAnonymous()
	 * @generated
	 * @ordered
	 */
	protected boolean anonymous = ANONYMOUS_EDEFAULT;

	/**
	 * The default value of the '{@link #getVersion() <em>Version</em>}' attribute.
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 *
	 * @see #getVersion()
	 * @generated
	 * @ordered
	 */
	protected static final String VERSION_EDEFAULT = "0.8";

	/**
	 * The cached value of the '{@link #getVersion() <em>Version</em>}' attribute.
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 *
	 * @see #getVersion()
	 * @generated
	 * @ordered
	 */
	protected String version = VERSION_EDEFAULT;

	/**
	 * The default value of the '{@link #isDownload() <em>Download</em>}' attribute.
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 *
	 * @see #isDownload()
	 * @generated
	 * @ordered
	 */
	protected static final boolean DOWNLOAD_EDEFAULT = false;

	/**
	 * The cached value of the '{@link #isDownload() <em>Download</em>}' attribute.
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 *
	 * @see #isDownload()
	 * @generated
	 * @ordered
	 */
	protected boolean download = DOWNLOAD_EDEFAULT;

	/**
	 * The default value of the '{@link #isSaas() <em>Saas</em>}' attribute. <!--
	 * begin-user-doc --> <!-- end-user-doc -->
	 *
	 * @see #isSaas()
	 * @generated
	 * @ordered
	 */
	protected static final boolean SAAS_EDEFAULT = true;

	/**
	 * The cached value of the '{@link #isSaas() <em>Saas</em>}' attribute. <!--
	 * begin-user-doc --> <!-- end-user-doc -->
	 *
	 * @see #isSaas()
	 * @generated
	 * @ordered
	 */
	protected boolean saas = SAAS_EDEFAULT;

	/**
	 * The default value of the '{@link #isOptOut() <em>Opt Out</em>}' attribute.
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 *
	 * @see #isOptOut()
	 * @generated
	 * @ordered
	 */
	protected static final boolean OPT_OUT_EDEFAULT = false;

	/**
	 * The cached value of the '{@link #isOptOut() <em>Opt Out</em>}' attribute.
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 *
	 * @see #isOptOut()
	 * @generated
	 * @ordered
	 */
	protected boolean optOut = OPT_OUT_EDEFAULT;

	/**
	 * The default value of the '{@link #getOptId() <em>Opt Id</em>}' attribute.
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 *
	 * @see #getOptId()
	 * @generated
	 * @ordered
	 */
	protected static final String OPT_ID_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getOptId() <em>Opt Id</em>}' attribute.
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 *
	 * @see #getOptId()
	 * @generated
	 * @ordered
	 */
	protected String optId = OPT_ID_EDEFAULT;

	/**
	 * The cached value of the '{@link #getPaletteType() <em>Palette Type</em>}'
	 * reference. <!-- begin-user-doc --> <!-- end-user-doc -->
	 *
	 * @see #getPaletteType()
	 * @generated
	 * @ordered
	 */
	protected PaletteType paletteType;

	/**
	 * The default value of the '{@link #getEdition() <em>Edition</em>}' attribute.
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 *
	 * @see #getEdition()
	 * @generated
	 * @ordered
	 */
	protected static final String EDITION_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getEdition() <em>Edition</em>}' attribute.
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 *
	 * @see #getEdition()
	 * @generated
	 * @ordered
	 */
	protected String edition = EDITION_EDEFAULT;

	/**
	 * The default value of the '{@link #isTrial() <em>Trial</em>}' attribute. <!--
	 * begin-user-doc --> <!-- end-user-doc -->
	 *
	 * @see #isTrial()
	 * @generated
	 * @ordered
	 */
	protected static final boolean TRIAL_EDEFAULT = false;

	/**
	 * The cached value of the '{@link #isTrial() <em>Trial</em>}' attribute. <!--
	 * begin-user-doc --> <!-- end-user-doc -->
	 *
	 * @see #isTrial()
	 * @generated
	 * @ordered
	 */
	protected boolean trial = TRIAL_EDEFAULT;

	/**
	 * The default value of the '{@link #isEmbed() <em>Embed</em>}' attribute. <!--
	 * begin-user-doc --> <!-- end-user-doc -->
	 *
	 * @see #isEmbed()
	 * @generated
	 * @ordered
	 */
	protected static final boolean EMBED_EDEFAULT = false;

	/**
	 * The cached value of the '{@link #isEmbed() <em>Embed</em>}' attribute. <!--
	 * begin-user-doc --> <!-- end-user-doc -->
	 *
	 * @see #isEmbed()
	 * @generated
	 * @ordered
	 */
	protected boolean embed = EMBED_EDEFAULT;

	/**
	 * The default value of the '{@link #isExpired() <em>Expired</em>}' attribute.
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 *
	 * @see #isExpired()
	 * @generated
	 * @ordered
	 */
	protected static final boolean EXPIRED_EDEFAULT = false;

	/**
	 * The cached value of the '{@link #isExpired() <em>Expired</em>}' attribute.
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 *
	 * @see #isExpired()
	 * @generated
	 * @ordered
	 */
	protected boolean expired = EXPIRED_EDEFAULT;

	/**
	 * The default value of the '{@link #isEnabled() <em>Enabled</em>}' attribute.
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 *
	 * @see #isEnabled()
	 * @generated
	 * @ordered
	 */
	protected static final boolean ENABLED_EDEFAULT = false;

	/**
	 * The cached value of the '{@link #isEnabled() <em>Enabled</em>}' attribute.
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 *
	 * @see #isEnabled()
	 * @generated
	 * @ordered
	 */
	protected boolean enabled = ENABLED_EDEFAULT;

	/**
	 * The cached value of the '{@link #getTenant() <em>Tenant</em>}' reference. <!--
	 * begin-user-doc --> <!-- end-user-doc -->
	 *
	 * @see #getTenant()
	 * @generated
	 * @ordered
	 */
	protected Tenant tenant;

	/**
	 * The cached value of the '{@link #getCustomControlIds() <em>Custom Control
	 * Ids</em>}' attribute list. <!-- begin-user-doc --> <!-- end-user-doc -->
	 *
	 * @see #getCustomControlIds()
	 * @generated
	 * @ordered
	 */
	protected EList<String> customControlIds;

	/**
	 * The cached value of the '{@link #getCustomControlTemplates() <em>Custom
	 * Control Templates</em>}' reference list. <!-- begin-user-doc --> <!--
	 * end-user-doc -->
	 *
	 * @see #getCustomControlTemplates()
	 * @generated
	 * @ordered
	 */
	protected EList<ControlTemplate> customControlTemplates;

	/**
	 * The cached value of the '{@link #getSpaces() <em>Spaces</em>}' reference
	 * list. <!-- begin-user-doc --> <!-- end-user-doc -->
	 *
	 * @see #getSpaces()
	 * @generated
	 * @ordered
	 */
	protected EList<Space> spaces;

	/**
	 * The cached value of the '{@link #getColorSchemes() <em>Color Schemes</em>}'
	 * containment reference list. <!-- begin-user-doc --> <!-- end-user-doc -->
	 *
	 * @see #getColorSchemes()
	 * @generated
	 * @ordered
	 */
	protected EList<ColorScheme> colorSchemes;

	/**
	 * The default value of the '{@link #getUuid() <em>Uuid</em>}' attribute. <!--
	 * begin-user-doc --> <!-- end-user-doc -->
	 *
	 * @see #getUuid()
	 * @generated
	 * @ordered
	 */
	protected static final String UUID_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getUuid() <em>Uuid</em>}' attribute. <!--
	 * begin-user-doc --> <!-- end-user-doc -->
	 *
	 * @see #getUuid()
	 * @generated
	 * @ordered
	 */
	protected String uuid = UUID_EDEFAULT;

	/**
	 * The default value of the '{@link #getLinkTarget() <em>Link Target</em>}'
	 * attribute. <!-- begin-user-doc --> <!-- end-user-doc -->
	 *
	 * @see #getLinkTarget()
	 * @generated
	 * @ordered
	 */
	protected static final String LINK_TARGET_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getLinkTarget() <em>Link Target</em>}'
	 * attribute. <!-- begin-user-doc --> <!-- end-user-doc -->
	 *
	 * @see #getLinkTarget()
	 * @generated
	 * @ordered
	 */
	protected String linkTarget = LINK_TARGET_EDEFAULT;

	/**
	 * This is true if the Link Target attribute has been set. <!-- begin-user-doc
	 * --> <!-- end-user-doc -->
	 *
	 * @generated
	 * @ordered
	 */
	protected boolean linkTargetESet;

	/**
	 * The default value of the '{@link #getLastUsedVersion() <em>Last Used
	 * Version</em>}' attribute. <!-- begin-user-doc --> <!-- end-user-doc -->
	 *
	 * @see #getLastUsedVersion()
	 * @generated
	 * @ordered
	 */
	protected static final String LAST_USED_VERSION_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getLastUsedVersion() <em>Last Used
	 * Version</em>}' attribute. <!-- begin-user-doc --> <!-- end-user-doc -->
	 *
	 * @see #getLastUsedVersion()
	 * @generated
	 * @ordered
	 */
	protected String lastUsedVersion = LAST_USED_VERSION_EDEFAULT;

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 *
	 * @generated
	 */
	@Override
	protected EClass eStaticClass() {
		return UserPackage.Literals.USER;
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 *
	 * @generated
	 */
	public List<Application> getApplications() {
		if (applications == null) {
			applications = new InitializingEObjectWithInverseResolvingEList<Application>(Application.class, this,
					7, 14) {
				@Override
				protected void initialize(Application app) {
					UserAdapter.initialize(UserImpl.this, app);
				}
			};
		}
		return applications;
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 *
	 * @generated
	 */
	public List<Theme> getThemes() {
		if (themes == null) {
			themes = new EObjectContainmentWithInverseEList.Resolving<Theme>(Theme.class, this,
					8, 13);
		}
		return themes;
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 *
	 * @generated
	 */
	public boolean isTransient() {
		return transient_;
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 *
	 * @generated
	 */
	public void setTransient(boolean newTransient) {
		boolean oldTransient = transient_;
		transient_ = newTransient;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, UserPackage.USER__TRANSIENT, oldTransient, transient_));
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 *
	 * @generated
	 */
	public boolean isAnonymous() {
		return anonymous;
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 *
	 * @generated
	 */
	public void setAnonymous(boolean newAnonymous) {
		boolean oldAnonymous = anonymous;
		anonymous = newAnonymous;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, UserPackage.USER__ANONYMOUS, oldAnonymous, anonymous));
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 *
	 * @generated
	 */
	public String getVersion() {
		return version;
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 *
	 * @generated
	 */
	public void setVersion(String newVersion) {
		String oldVersion = version;
		version = newVersion;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, UserPackage.USER__VERSION, oldVersion, version));
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 *
	 * @generated
	 */
	public boolean isDownload() {
		return download;
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 *
	 * @generated
	 */
	public void setDownload(boolean newDownload) {
		boolean oldDownload = download;
		download = newDownload;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, UserPackage.USER__DOWNLOAD, oldDownload, download));
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 *
	 * @generated
	 */
	public boolean isSaas() {
		return saas;
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 *
	 * @generated
	 */
	public void setSaas(boolean newSaas) {
		boolean oldSaas = saas;
		saas = newSaas;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, UserPackage.USER__SAAS, oldSaas, saas));
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 *
	 * @generated
	 */
	public Tenant getTenant() {
		if (tenant != null && tenant.eIsProxy()) {
			InternalEObject oldTenant = (InternalEObject) tenant;
			tenant = (Tenant) eResolveProxy(oldTenant);
			if (tenant != oldTenant) {
				if (eNotificationRequired())
					eNotify(new ENotificationImpl(this, Notification.RESOLVE, UserPackage.USER__TENANT, oldTenant, tenant));
			}
		}
		return tenant;
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 *
	 * @generated
	 */
	public Tenant basicGetTenant() {
		return tenant;
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 *
	 * @generated
	 */
	public void setTenant(Tenant newTenant) {
		Tenant oldTenant = tenant;
		tenant = newTenant;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, UserPackage.USER__TENANT, oldTenant, tenant));
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 *
	 * @generated
	 */
	public List<String> getCustomControlIds() {
		if (customControlIds == null) {
			customControlIds = new EDataTypeUniqueEList<String>(String.class, this, 23);
		}
		return customControlIds;
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 *
	 * @generated
	 */
	public List<ControlTemplate> getCustomControlTemplates() {
		if (customControlTemplates == null) {
			customControlTemplates = new EObjectResolvingEList<ControlTemplate>(ControlTemplate.class, this,
					24);
		}
		return customControlTemplates;
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 *
	 * @generated
	 */
	public List<Space> getSpaces() {
		if (spaces == null) {
			spaces = new EObjectResolvingEList<Space>(Space.class, this, 25);
		}
		return spaces;
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 *
	 * @generated
	 */
	public List<ColorScheme> getColorSchemes() {
		if (colorSchemes == null) {
			colorSchemes = new EObjectContainmentWithInverseEList.Resolving<ColorScheme>(ColorScheme.class, this,
					26, 13);
		}
		return colorSchemes;
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 *
	 * @generated
	 */
	public String getUuid() {
		return uuid;
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 *
	 * @generated
	 */
	public void setUuid(String newUuid) {
		String oldUuid = uuid;
		uuid = newUuid;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, UserPackage.USER__UUID, oldUuid, uuid));
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 *
	 * @generated
	 */
	public String getLinkTarget() {
		return linkTarget;
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 *
	 * @generated
	 */
	public void setLinkTarget(String newLinkTarget) {
		String oldLinkTarget = linkTarget;
		linkTarget = newLinkTarget;
		boolean oldLinkTargetESet = linkTargetESet;
		linkTargetESet = true;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, UserPackage.USER__LINK_TARGET, oldLinkTarget, linkTarget,
					!oldLinkTargetESet));
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 *
	 * @generated
	 */
	public void unsetLinkTarget() {
		String oldLinkTarget = linkTarget;
		boolean oldLinkTargetESet = linkTargetESet;
		linkTarget = LINK_TARGET_EDEFAULT;
		linkTargetESet = false;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.UNSET, UserPackage.USER__LINK_TARGET, oldLinkTarget, LINK_TARGET_EDEFAULT,
					oldLinkTargetESet));
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 *
	 * @generated
	 */
	public boolean isSetLinkTarget() {
		return linkTargetESet;
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 *
	 * @generated
	 */
	public String getLastUsedVersion() {
		return lastUsedVersion;
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 *
	 * @generated
	 */
	public void setLastUsedVersion(String newLastUsedVersion) {
		String oldLastUsedVersion = lastUsedVersion;
		lastUsedVersion = newLastUsedVersion;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, UserPackage.USER__LAST_USED_VERSION, oldLastUsedVersion,
					lastUsedVersion));
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 *
	 * @generated
	 */
	public List<SchemaWrapper> getSchemas() {
		if (schemas == null) {
			schemas = new EObjectContainmentEList.Resolving<SchemaWrapper>(SchemaWrapper.class, this,
					6);
		}
		return schemas;
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 *
	 * @generated
	 */
	public boolean isOptOut() {
		return optOut;
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 *
	 * @generated
	 */
	public void setOptOut(boolean newOptOut) {
		boolean oldOptOut = optOut;
		optOut = newOptOut;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, UserPackage.USER__OPT_OUT, oldOptOut, optOut));
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 *
	 * @generated
	 */
	public String getOptId() {
		return optId;
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 *
	 * @generated
	 */
	public void setOptId(String newOptId) {
		String oldOptId = optId;
		optId = newOptId;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, UserPackage.USER__OPT_ID, oldOptId, optId));
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 *
	 * @generated
	 */
	public PaletteType getPaletteType() {
		if (paletteType != null && paletteType.eIsProxy()) {
			InternalEObject oldPaletteType = (InternalEObject) paletteType;
			paletteType = (PaletteType) eResolveProxy(oldPaletteType);
			if (paletteType != oldPaletteType) {
				InternalEObject newPaletteType = (InternalEObject) paletteType;
				NotificationChain msgs = oldPaletteType.eInverseRemove(this, EOPPOSITE_FEATURE_BASE - UserPackage.USER__PALETTE_TYPE,
						null, null);
				if (newPaletteType.eInternalContainer() == null) {
					msgs = newPaletteType.eInverseAdd(this, EOPPOSITE_FEATURE_BASE - UserPackage.USER__PALETTE_TYPE, null, msgs);
				}
				if (msgs != null)
					msgs.dispatch();
				if (eNotificationRequired())
					eNotify(new ENotificationImpl(this, Notification.RESOLVE, UserPackage.USER__PALETTE_TYPE, oldPaletteType,
							paletteType));
			}
		}
		return paletteType;
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 *
	 * @generated
	 */
	public PaletteType basicGetPaletteType() {
		return paletteType;
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 *
	 * @generated
	 */
	public NotificationChain basicSetPaletteType(PaletteType newPaletteType, NotificationChain msgs) {
		PaletteType oldPaletteType = paletteType;
		paletteType = newPaletteType;
		if (eNotificationRequired()) {
			ENotificationImpl notification = new ENotificationImpl(this, Notification.SET, UserPackage.USER__PALETTE_TYPE,
					oldPaletteType, newPaletteType);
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
	public void setPaletteType(PaletteType newPaletteType) {
		if (newPaletteType != paletteType) {
			NotificationChain msgs = null;
			if (paletteType != null)
				msgs = ((InternalEObject) paletteType).eInverseRemove(this, EOPPOSITE_FEATURE_BASE - UserPackage.USER__PALETTE_TYPE,
						null, msgs);
			if (newPaletteType != null)
				msgs = ((InternalEObject) newPaletteType).eInverseAdd(this, EOPPOSITE_FEATURE_BASE - UserPackage.USER__PALETTE_TYPE,
						null, msgs);
			msgs = basicSetPaletteType(newPaletteType, msgs);
			if (msgs != null)
				msgs.dispatch();
		} else if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, UserPackage.USER__PALETTE_TYPE, newPaletteType, newPaletteType));
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 *
	 * @generated
	 */
	public String getEdition() {
		return edition;
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 *
	 * @generated
	 */
	public void setEdition(String newEdition) {
		String oldEdition = edition;
		edition = newEdition;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, UserPackage.USER__EDITION, oldEdition, edition));
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 *
	 * @generated
	 */
	public boolean isTrial() {
		return trial;
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 *
	 * @generated
	 */
	public void setTrial(boolean newTrial) {
		boolean oldTrial = trial;
		trial = newTrial;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 18, oldTrial, trial));
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 *
	 * @generated
	 */
	public boolean isEmbed() {
		return embed;
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 *
	 * @generated
	 */
	public void setEmbed(boolean newEmbed) {
		boolean oldEmbed = embed;
		embed = newEmbed;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, UserPackage.USER__EMBED, oldEmbed, embed));
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 *
	 * @generated
	 */
	public boolean isExpired() {
		return expired;
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 *
	 * @generated
	 */
	public void setExpired(boolean newExpired) {
		boolean oldExpired = expired;
		expired = newExpired;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 20, oldExpired, expired));
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 *
	 * @generated
	 */
	public boolean isEnabled() {
		return enabled;
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 *
	 * @generated
	 */
	public void setEnabled(boolean newEnabled) {
		boolean oldEnabled = enabled;
		enabled = newEnabled;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, UserPackage.USER__ENABLED, oldEnabled, enabled));
	}

	/**
	 * Get the first application that matches the given id. An application id may
	 * also carry this user's id appended after '!'. Proxies are matched by the
	 * file name in their URI.
	 *
	 * @param id
	 *            of type {@link String}
	 * @return Application, or null if not found
	 */
	public Application getApplication(String id) {
		String parentId = id + "!" + getId();
		synchronized (getApplications()) {
			for (Iterator<Application> i = getApplications().iterator(); i.hasNext();) {
				Application application = i.next();
				if (!application.eIsProxy()) {
					if (application.getId().equals(id) || application.getId().equals(parentId)) {
						return application;
					}
				} else {
					org.eclipse.emf.common.util.URI aURI = org.eclipse.emf.ecore.util.EcoreUtil.getURI(application);
					if (aURI != null && aURI.path() != null
							&& aURI.path().endsWith(id + ".application")) {
						return application;
					}
				}
			}
			return null;
		}
	}

	@Override
	public SchemaWrapper getSchema(String id) {
		throw new UnsupportedOperationException();
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 *
	 * @generated
	 */
	@Override
	public NotificationChain eInverseAdd(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		switch (featureID) {
		case UserPackage.USER__APPLICATIONS:
			return ((InternalEList<InternalEObject>) (InternalEList<?>) getApplications()).basicAdd(otherEnd, msgs);
		case UserPackage.USER__THEMES:
			return ((InternalEList<InternalEObject>) (InternalEList<?>) getThemes()).basicAdd(otherEnd, msgs);
		case UserPackage.USER__COLOR_SCHEMES:
			return ((InternalEList<InternalEObject>) (InternalEList<?>) getColorSchemes()).basicAdd(otherEnd, msgs);
		}
		return super.eInverseAdd(otherEnd, featureID, msgs);
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 *
	 * @generated
	 */
	@Override
	public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		switch (featureID) {
		case UserPackage.USER__SCHEMAS:
			return ((InternalEList<?>) getSchemas()).basicRemove(otherEnd, msgs);
		case UserPackage.USER__APPLICATIONS:
			return ((InternalEList<?>) getApplications()).basicRemove(otherEnd, msgs);
		case UserPackage.USER__THEMES:
			return ((InternalEList<?>) getThemes()).basicRemove(otherEnd, msgs);
		case UserPackage.USER__PALETTE_TYPE:
			return basicSetPaletteType(null, msgs);
		case UserPackage.USER__COLOR_SCHEMES:
			return ((InternalEList<?>) getColorSchemes()).basicRemove(otherEnd, msgs);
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
		case UserPackage.USER__SCHEMAS:
			return getSchemas();
		case UserPackage.USER__APPLICATIONS:
			return getApplications();
		case UserPackage.USER__THEMES:
			return getThemes();
		case UserPackage.USER__TRANSIENT:
			return isTransient();
		case UserPackage.USER__ANONYMOUS:
			return isAnonymous();
		case UserPackage.USER__VERSION:
			return getVersion();
		case UserPackage.USER__DOWNLOAD:
			return isDownload();
		case UserPackage.USER__SAAS:
			return isSaas();
		case UserPackage.USER__OPT_OUT:
			return isOptOut();
		case UserPackage.USER__OPT_ID:
			return getOptId();
		case UserPackage.USER__PALETTE_TYPE:
			if (resolve)
				return getPaletteType();
			return basicGetPaletteType();
		case UserPackage.USER__EDITION:
			return getEdition();
		case 18:
			return isTrial();
		case UserPackage.USER__EMBED:
			return isEmbed();
		case 20:
			return isExpired();
		case UserPackage.USER__ENABLED:
			return isEnabled();
		case UserPackage.USER__TENANT:
			if (resolve)
				return getTenant();
			return basicGetTenant();
		case UserPackage.USER__CUSTOM_CONTROL_IDS:
			return getCustomControlIds();
		case UserPackage.USER__CUSTOM_CONTROL_TEMPLATES:
			return getCustomControlTemplates();
		case UserPackage.USER__SPACES:
			return getSpaces();
		case UserPackage.USER__COLOR_SCHEMES:
			return getColorSchemes();
		case UserPackage.USER__UUID:
			return getUuid();
		case UserPackage.USER__LINK_TARGET:
			return getLinkTarget();
		case UserPackage.USER__LAST_USED_VERSION:
			return getLastUsedVersion();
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
		case UserPackage.USER__SCHEMAS:
			getSchemas().clear();
			getSchemas().addAll((Collection<? extends SchemaWrapper>) newValue);
			return;
		case UserPackage.USER__APPLICATIONS:
			getApplications().clear();
			getApplications().addAll((Collection<? extends Application>) newValue);
			return;
		case UserPackage.USER__THEMES:
			getThemes().clear();
			getThemes().addAll((Collection<? extends Theme>) newValue);
			return;
		case UserPackage.USER__TRANSIENT:
			setTransient((Boolean) newValue);
			return;
		case UserPackage.USER__ANONYMOUS:
			setAnonymous((Boolean) newValue);
			return;
		case UserPackage.USER__VERSION:
			setVersion((String) newValue);
			return;
		case UserPackage.USER__DOWNLOAD:
			setDownload((Boolean) newValue);
			return;
		case UserPackage.USER__SAAS:
			setSaas((Boolean) newValue);
			return;
		case UserPackage.USER__OPT_OUT:
			setOptOut((Boolean) newValue);
			return;
		case UserPackage.USER__OPT_ID:
			setOptId((String) newValue);
			return;
		case UserPackage.USER__PALETTE_TYPE:
			setPaletteType((PaletteType) newValue);
			return;
		case UserPackage.USER__EDITION:
			setEdition((String) newValue);
			return;
		case 18:
			setTrial((Boolean) newValue);
			return;
		case UserPackage.USER__EMBED:
			setEmbed((Boolean) newValue);
			return;
		case 20:
			setExpired((Boolean) newValue);
			return;
		case UserPackage.USER__ENABLED:
			setEnabled((Boolean) newValue);
			return;
		case UserPackage.USER__TENANT:
			setTenant((Tenant) newValue);
			return;
		case UserPackage.USER__CUSTOM_CONTROL_IDS:
			getCustomControlIds().clear();
			getCustomControlIds().addAll((Collection<? extends String>) newValue);
			return;
		case UserPackage.USER__CUSTOM_CONTROL_TEMPLATES:
			getCustomControlTemplates().clear();
			getCustomControlTemplates().addAll((Collection<? extends ControlTemplate>) newValue);
			return;
		case UserPackage.USER__SPACES:
			getSpaces().clear();
			getSpaces().addAll((Collection<? extends Space>) newValue);
			return;
		case UserPackage.USER__COLOR_SCHEMES:
			getColorSchemes().clear();
			getColorSchemes().addAll((Collection<? extends ColorScheme>) newValue);
			return;
		case UserPackage.USER__UUID:
			setUuid((String) newValue);
			return;
		case UserPackage.USER__LINK_TARGET:
			setLinkTarget((String) newValue);
			return;
		case UserPackage.USER__LAST_USED_VERSION:
			setLastUsedVersion((String) newValue);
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
		case UserPackage.USER__SCHEMAS:
			getSchemas().clear();
			return;
		case UserPackage.USER__APPLICATIONS:
			getApplications().clear();
			return;
		case UserPackage.USER__THEMES:
			getThemes().clear();
			return;
		case UserPackage.USER__TRANSIENT:
			setTransient(TRANSIENT_EDEFAULT);
			return;
		case UserPackage.USER__ANONYMOUS:
			setAnonymous(ANONYMOUS_EDEFAULT);
			return;
		case UserPackage.USER__VERSION:
			setVersion(VERSION_EDEFAULT);
			return;
		case UserPackage.USER__DOWNLOAD:
			setDownload(DOWNLOAD_EDEFAULT);
			return;
		case UserPackage.USER__SAAS:
			setSaas(SAAS_EDEFAULT);
			return;
		case UserPackage.USER__OPT_OUT:
			setOptOut(OPT_OUT_EDEFAULT);
			return;
		case UserPackage.USER__OPT_ID:
			setOptId(OPT_ID_EDEFAULT);
			return;
		case UserPackage.USER__PALETTE_TYPE:
			setPaletteType((PaletteType) null);
			return;
		case UserPackage.USER__EDITION:
			setEdition(EDITION_EDEFAULT);
			return;
		case 18:
			setTrial(TRIAL_EDEFAULT);
			return;
		case UserPackage.USER__EMBED:
			setEmbed(EMBED_EDEFAULT);
			return;
		case 20:
			setExpired(EXPIRED_EDEFAULT);
			return;
		case UserPackage.USER__ENABLED:
			setEnabled(ENABLED_EDEFAULT);
			return;
		case UserPackage.USER__TENANT:
			setTenant((Tenant) null);
			return;
		case UserPackage.USER__CUSTOM_CONTROL_IDS:
			getCustomControlIds().clear();
			return;
		case UserPackage.USER__CUSTOM_CONTROL_TEMPLATES:
			getCustomControlTemplates().clear();
			return;
		case UserPackage.USER__SPACES:
			getSpaces().clear();
			return;
		case UserPackage.USER__COLOR_SCHEMES:
			getColorSchemes().clear();
			return;
		case UserPackage.USER__UUID:
			setUuid(UUID_EDEFAULT);
			return;
		case UserPackage.USER__LINK_TARGET:
			unsetLinkTarget();
			return;
		case UserPackage.USER__LAST_USED_VERSION:
			setLastUsedVersion(LAST_USED_VERSION_EDEFAULT);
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
		case UserPackage.USER__SCHEMAS:
			return schemas != null && !schemas.isEmpty();
		case UserPackage.USER__APPLICATIONS:
			return applications != null && !applications.isEmpty();
		case UserPackage.USER__THEMES:
			return themes != null && !themes.isEmpty();
		case UserPackage.USER__TRANSIENT:
			return transient_ != TRANSIENT_EDEFAULT;
		case UserPackage.USER__ANONYMOUS:
			return anonymous != ANONYMOUS_EDEFAULT;
		case UserPackage.USER__VERSION:
			return VERSION_EDEFAULT == null ? version != null : !VERSION_EDEFAULT.equals(version);
		case UserPackage.USER__DOWNLOAD:
			return download != DOWNLOAD_EDEFAULT;
		case UserPackage.USER__SAAS:
			return saas != SAAS_EDEFAULT;
		case UserPackage.USER__OPT_OUT:
			return optOut != OPT_OUT_EDEFAULT;
		case UserPackage.USER__OPT_ID:
			return OPT_ID_EDEFAULT == null ? optId != null : !OPT_ID_EDEFAULT.equals(optId);
		case UserPackage.USER__PALETTE_TYPE:
			return paletteType != null;
		case UserPackage.USER__EDITION:
			return EDITION_EDEFAULT == null ? edition != null : !EDITION_EDEFAULT.equals(edition);
		case 18:
			return trial != TRIAL_EDEFAULT;
		case UserPackage.USER__EMBED:
			return embed != EMBED_EDEFAULT;
		case 20:
			return expired != EXPIRED_EDEFAULT;
		case UserPackage.USER__ENABLED:
			return enabled != ENABLED_EDEFAULT;
		case UserPackage.USER__TENANT:
			return tenant != null;
		case UserPackage.USER__CUSTOM_CONTROL_IDS:
			return customControlIds != null && !customControlIds.isEmpty();
		case UserPackage.USER__CUSTOM_CONTROL_TEMPLATES:
			return customControlTemplates != null && !customControlTemplates.isEmpty();
		case UserPackage.USER__SPACES:
			return spaces != null && !spaces.isEmpty();
		case UserPackage.USER__COLOR_SCHEMES:
			return colorSchemes != null && !colorSchemes.isEmpty();
		case UserPackage.USER__UUID:
			return UUID_EDEFAULT == null ? uuid != null : !UUID_EDEFAULT.equals(uuid);
		case UserPackage.USER__LINK_TARGET:
			return isSetLinkTarget();
		case UserPackage.USER__LAST_USED_VERSION:
			return LAST_USED_VERSION_EDEFAULT == null ? lastUsedVersion != null
					: !LAST_USED_VERSION_EDEFAULT.equals(lastUsedVersion);
		}
		return super.eIsSet(featureID);
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 *
	 * @generated
	 */
	@Override
	public int eBaseStructuralFeatureID(int derivedFeatureID, Class<?> baseClass) {
		if (baseClass == SchemaContainer.class) {
			switch (derivedFeatureID) {
			case UserPackage.USER__SCHEMAS:
				return UserPackage.SCHEMA_CONTAINER__SCHEMAS;
			default:
				return -1;
			}
		}
		return super.eBaseStructuralFeatureID(derivedFeatureID, baseClass);
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 *
	 * @generated
	 */
	@Override
	public int eDerivedStructuralFeatureID(int baseFeatureID, Class<?> baseClass) {
		if (baseClass == SchemaContainer.class) {
			switch (baseFeatureID) {
			case UserPackage.SCHEMA_CONTAINER__SCHEMAS:
				return UserPackage.USER__SCHEMAS;
			default:
				return -1;
			}
		}
		return super.eDerivedStructuralFeatureID(baseFeatureID, baseClass);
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
		result.append(" (transient: ");
		result.append(transient_);
		result.append(", anonymous: ");
		result.append(anonymous);
		result.append(", version: ");
		result.append(version);
		result.append(", download: ");
		result.append(download);
		result.append(", saas: ");
		result.append(saas);
		result.append(", optOut: ");
		result.append(optOut);
		result.append(", optId: ");
		result.append(optId);
		result.append(", edition: ");
		result.append(edition);
		result.append(", trial: ");
		result.append(trial);
		result.append(", embed: ");
		result.append(embed);
		result.append(", expired: ");
		result.append(expired);
		result.append(", enabled: ");
		result.append(enabled);
		result.append(", customControlIds: ");
		result.append(customControlIds);
		result.append(", uuid: ");
		result.append(uuid);
		result.append(", linkTarget: ");
		if (linkTargetESet)
			result.append(linkTarget);
		else
			result.append("<unset>");
		result.append(", lastUsedVersion: ");
		result.append(lastUsedVersion);
		result.append(')');
		return result.toString();
	}

	private ResourceFactoryImpl xsdTypeResourceFactory = new XSDTypeResourceFactoryImpl();
	private ResourceFactoryImpl xsdResourceFactory = new XSDResourceFactoryImpl();

	private static boolean isInsideFolder(String folder, String name) {
		Path base = Paths.get(folder).toAbsolutePath().normalize();
		Path target = base.resolve(String.valueOf(name)).normalize();
		return target.startsWith(base) && !target.equals(base);
	}

	public void commit(String id, BaseNode baseNode) {
		Resource resource = null;
		org.eclipse.emf.common.util.URI uri = null;
		try {
			switch (baseNode.eClass().getClassifierID()) {
			case 0:
				break;
			case 7: {
				XSDSchemaType schemaType = (XSDSchemaType) baseNode;
				String folder = "../webapps/com.galranex/users/guest/";
				if (!isInsideFolder(folder, schemaType.getName())) {
					throw new IllegalArgumentException("Cannot write resource id: " + id + " of type " + baseNode.eClass().getName());
				}
				uri = org.eclipse.emf.common.util.URI.createFileURI(folder + schemaType.getName());
				resource = xsdResourceFactory.createResource(uri);
				assert resource != null;
				resource.getContents().add(schemaType.getSchema());
				resource.save(null);
				resource.unload();
			}
				break;
			default:
				throw new IllegalArgumentException("Cannot write resource id: " + id + " of [unexpected] type " + baseNode.eClass().getName());
			}
		} catch (IOException e) {
			throw new IllegalArgumentException("Cannot write resource id: " + id + " of type " + baseNode.eClass().getName());
		}
	}
} // UserImpl
