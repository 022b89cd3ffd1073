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
			eNotify(new ENotificationImpl(this, Notification.SET, 9, oldTransient, transient_));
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
			eNotify(new ENotificationImpl(this, Notification.SET, 10, oldAnonymous, anonymous));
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
			eNotify(new ENotificationImpl(this, Notification.SET, 11, oldVersion, version));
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
			eNotify(new ENotificationImpl(this, Notification.SET, 12, oldDownload, download));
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
			eNotify(new ENotificationImpl(this, Notification.SET, 13, oldSaas, saas));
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
					eNotify(new ENotificationImpl(this, Notification.RESOLVE, 22, oldTenant, tenant));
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
			eNotify(new ENotificationImpl(this, Notification.SET, 22, oldTenant, tenant));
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
			eNotify(new ENotificationImpl(this, Notification.SET, 27, oldUuid, uuid));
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
			eNotify(new ENotificationImpl(this, Notification.SET, 28, oldLinkTarget, linkTarget,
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
			eNotify(new ENotificationImpl(this, Notification.UNSET, 28, oldLinkTarget, LINK_TARGET_EDEFAULT,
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
			eNotify(new ENotificationImpl(this, Notification.SET, 29, oldLastUsedVersion,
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
			eNotify(new ENotificationImpl(this, Notification.SET, 14, oldOptOut, optOut));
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
			eNotify(new ENotificationImpl(this, Notification.SET, 15, oldOptId, optId));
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
				NotificationChain msgs = oldPaletteType.eInverseRemove(this, EOPPOSITE_FEATURE_BASE - 16,
						null, null);
				if (newPaletteType.eInternalContainer() == null) {
					msgs = newPaletteType.eInverseAdd(this, EOPPOSITE_FEATURE_BASE - 16, null, msgs);
				}
				if (msgs != null)
					msgs.dispatch();
				if (eNotificationRequired())
					eNotify(new ENotificationImpl(this, Notification.RESOLVE, 16, oldPaletteType,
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
			ENotificationImpl notification = new ENotificationImpl(this, Notification.SET, 16,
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
				msgs = ((InternalEObject) paletteType).eInverseRemove(this, EOPPOSITE_FEATURE_BASE - 16,
						null, msgs);
			if (newPaletteType != null)
				msgs = ((InternalEObject) newPaletteType).eInverseAdd(this, EOPPOSITE_FEATURE_BASE - 16,
						null, msgs);
			msgs = basicSetPaletteType(newPaletteType, msgs);
			if (msgs != null)
				msgs.dispatch();
		} else if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 16, newPaletteType, newPaletteType));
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
			eNotify(new ENotificationImpl(this, Notification.SET, 17, oldEdition, edition));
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
			eNotify(new ENotificationImpl(this, Notification.SET, 19, oldEmbed, embed));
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
			eNotify(new ENotificationImpl(this, Notification.SET, 21, oldEnabled, enabled));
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
		case 7:
			return ((InternalEList<InternalEObject>) (InternalEList<?>) getApplications()).basicAdd(otherEnd, msgs);
		case 8:
			return ((InternalEList<InternalEObject>) (InternalEList<?>) getThemes()).basicAdd(otherEnd, msgs);
		case 26:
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
		case 6:
			return ((InternalEList<?>) getSchemas()).basicRemove(otherEnd, msgs);
		case 7:
			return ((InternalEList<?>) getApplications()).basicRemove(otherEnd, msgs);
		case 8:
			return ((InternalEList<?>) getThemes()).basicRemove(otherEnd, msgs);
		case 16:
			return basicSetPaletteType(null, msgs);
		case 26:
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
		case 6:
			return getSchemas();
		case 7:
			return getApplications();
		case 8:
			return getThemes();
		case 9:
			return isTransient();
		case 10:
			return isAnonymous();
		case 11:
			return getVersion();
		case 12:
			return isDownload();
		case 13:
			return isSaas();
		case 14:
			return isOptOut();
		case 15:
			return getOptId();
		case 16:
			if (resolve)
				return getPaletteType();
			return basicGetPaletteType();
		case 17:
			return getEdition();
		case 18:
			return isTrial();
		case 19:
			return isEmbed();
		case 20:
			return isExpired();
		case 21:
			return isEnabled();
		case 22:
			if (resolve)
				return getTenant();
			return basicGetTenant();
		case 23:
			return getCustomControlIds();
		case 24:
			return getCustomControlTemplates();
		case 25:
			return getSpaces();
		case 26:
			return getColorSchemes();
		case 27:
			return getUuid();
		case 28:
			return getLinkTarget();
		case 29:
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
		case 6:
			getSchemas().clear();
			getSchemas().addAll((Collection<? extends SchemaWrapper>) newValue);
			return;
		case 7:
			getApplications().clear();
			getApplications().addAll((Collection<? extends Application>) newValue);
			return;
		case 8:
			getThemes().clear();
			getThemes().addAll((Collection<? extends Theme>) newValue);
			return;
		case 9:
			setTransient((Boolean) newValue);
			return;
		case 10:
			setAnonymous((Boolean) newValue);
			return;
		case 11:
			setVersion((String) newValue);
			return;
		case 12:
			setDownload((Boolean) newValue);
			return;
		case 13:
			setSaas((Boolean) newValue);
			return;
		case 14:
			setOptOut((Boolean) newValue);
			return;
		case 15:
			setOptId((String) newValue);
			return;
		case 16:
			setPaletteType((PaletteType) newValue);
			return;
		case 17:
			setEdition((String) newValue);
			return;
		case 18:
			setTrial((Boolean) newValue);
			return;
		case 19:
			setEmbed((Boolean) newValue);
			return;
		case 20:
			setExpired((Boolean) newValue);
			return;
		case 21:
			setEnabled((Boolean) newValue);
			return;
		case 22:
			setTenant((Tenant) newValue);
			return;
		case 23:
			getCustomControlIds().clear();
			getCustomControlIds().addAll((Collection<? extends String>) newValue);
			return;
		case 24:
			getCustomControlTemplates().clear();
			getCustomControlTemplates().addAll((Collection<? extends ControlTemplate>) newValue);
			return;
		case 25:
			getSpaces().clear();
			getSpaces().addAll((Collection<? extends Space>) newValue);
			return;
		case 26:
			getColorSchemes().clear();
			getColorSchemes().addAll((Collection<? extends ColorScheme>) newValue);
			return;
		case 27:
			setUuid((String) newValue);
			return;
		case 28:
			setLinkTarget((String) newValue);
			return;
		case 29:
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
		case 6:
			getSchemas().clear();
			return;
		case 7:
			getApplications().clear();
			return;
		case 8:
			getThemes().clear();
			return;
		case 9:
			setTransient(TRANSIENT_EDEFAULT);
			return;
		case 10:
			setAnonymous(ANONYMOUS_EDEFAULT);
			return;
		case 11:
			setVersion(VERSION_EDEFAULT);
			return;
		case 12:
			setDownload(DOWNLOAD_EDEFAULT);
			return;
		case 13:
			setSaas(SAAS_EDEFAULT);
			return;
		case 14:
			setOptOut(OPT_OUT_EDEFAULT);
			return;
		case 15:
			setOptId(OPT_ID_EDEFAULT);
			return;
		case 16:
			setPaletteType((PaletteType) null);
			return;
		case 17:
			setEdition(EDITION_EDEFAULT);
			return;
		case 18:
			setTrial(TRIAL_EDEFAULT);
			return;
		case 19:
			setEmbed(EMBED_EDEFAULT);
			return;
		case 20:
			setExpired(EXPIRED_EDEFAULT);
			return;
		case 21:
			setEnabled(ENABLED_EDEFAULT);
			return;
		case 22:
			setTenant((Tenant) null);
			return;
		case 23:
			getCustomControlIds().clear();
			return;
		case 24:
			getCustomControlTemplates().clear();
			return;
		case 25:
			getSpaces().clear();
			return;
		case 26:
			getColorSchemes().clear();
			return;
		case 27:
			setUuid(UUID_EDEFAULT);
			return;
		case 28:
			unsetLinkTarget();
			return;
		case 29:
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
		case 6:
			return schemas != null && !schemas.isEmpty();
		case 7:
			return applications != null && !applications.isEmpty();
		case 8:
			return themes != null && !themes.isEmpty();
		case 9:
			return transient_ != TRANSIENT_EDEFAULT;
		case 10:
			return anonymous != ANONYMOUS_EDEFAULT;
		case 11:
			return VERSION_EDEFAULT == null ? version != null : !VERSION_EDEFAULT.equals(version);
		case 12:
			return download != DOWNLOAD_EDEFAULT;
		case 13:
			return saas != SAAS_EDEFAULT;
		case 14:
			return optOut != OPT_OUT_EDEFAULT;
		case 15:
			return OPT_ID_EDEFAULT == null ? optId != null : !OPT_ID_EDEFAULT.equals(optId);
		case 16:
			return paletteType != null;
		case 17:
			return EDITION_EDEFAULT == null ? edition != null : !EDITION_EDEFAULT.equals(edition);
		case 18:
			return trial != TRIAL_EDEFAULT;
		case 19:
			return embed != EMBED_EDEFAULT;
		case 20:
			return expired != EXPIRED_EDEFAULT;
		case 21:
			return enabled != ENABLED_EDEFAULT;
		case 22:
			return tenant != null;
		case 23:
			return customControlIds != null && !customControlIds.isEmpty();
		case 24:
			return customControlTemplates != null && !customControlTemplates.isEmpty();
		case 25:
			return spaces != null && !spaces.isEmpty();
		case 26:
			return colorSchemes != null && !colorSchemes.isEmpty();
		case 27:
			return UUID_EDEFAULT == null ? uuid != null : !UUID_EDEFAULT.equals(uuid);
		case 28:
			return isSetLinkTarget();
		case 29:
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
			case 6:
				return 0;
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
			case 0:
				return 6;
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
