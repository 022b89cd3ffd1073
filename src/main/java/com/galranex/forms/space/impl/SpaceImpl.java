/*
 * Holds the settings of one space as an EMF model object. Plain attributes live in fields that
 * start at their default values, beside a theme reference with no inverse bookkeeping and a
 * contained style object. Each setter stores the new value and, when an adapter listens, sends a
 * SET notification with the old and new values. The reflective eGet, eSet, eUnset and eIsSet
 * switch on feature IDs and route to those same accessors, so reflective and typed changes behave
 * alike. Four text getters fall back to SpaceUtil defaults when the stored text is null or empty,
 * and setting the width also creates the style if absent and writes a pixel width into it.
 */
package com.galranex.forms.space.impl;

import com.obvefen.space.util.SpaceUtil;
import com.galranex.forms.core.CorePackage;
import com.galranex.forms.core.NamedNode;
import com.galranex.forms.core.impl.BaseNodeImpl;
import com.galranex.forms.form.type.FormTypeFactory;
import com.galranex.forms.form.type.FormWidth;
import com.galranex.forms.form.type.StyleType;
import com.galranex.forms.space.Space;
import com.galranex.forms.space.SpacePackage;
import com.galranex.forms.user.Theme;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;

/**
 * An implementation of the model object '<em><b>Space</b></em>'.
 * <p>
 * The following features are implemented:
 * <ul>
 *   <li>{@link com.galranex.forms.space.impl.SpaceImpl#getName <em>Name</em>}</li>
 *   <li>{@link com.galranex.forms.space.impl.SpaceImpl#getDescription <em>Description</em>}</li>
 *   <li>{@link com.galranex.forms.space.impl.SpaceImpl#getBlocks <em>Blocks</em>}</li>
 *   <li>{@link com.galranex.forms.space.impl.SpaceImpl#getOwner <em>Owner</em>}</li>
 *   <li>{@link com.galranex.forms.space.impl.SpaceImpl#getMenu <em>Menu</em>}</li>
 *   <li>{@link com.galranex.forms.space.impl.SpaceImpl#getTenant <em>Tenant</em>}</li>
 *   <li>{@link com.galranex.forms.space.impl.SpaceImpl#getTheme <em>Theme</em>}</li>
 *   <li>{@link com.galranex.forms.space.impl.SpaceImpl#getWidth <em>Width</em>}</li>
 *   <li>{@link com.galranex.forms.space.impl.SpaceImpl#getStyle <em>Style</em>}</li>
 *   <li>{@link com.galranex.forms.space.impl.SpaceImpl#getVersion <em>Version</em>}</li>
 *   <li>{@link com.galranex.forms.space.impl.SpaceImpl#getLeftcontent <em>Leftcontent</em>}</li>
 *   <li>{@link com.galranex.forms.space.impl.SpaceImpl#getBottomcontent <em>Bottomcontent</em>}</li>
 *   <li>{@link com.galranex.forms.space.impl.SpaceImpl#getHomecontent <em>Homecontent</em>}</li>
 *   <li>{@link com.galranex.forms.space.impl.SpaceImpl#getLogoTmpUrl <em>Logo Tmp Url</em>}</li>
 *   <li>{@link com.galranex.forms.space.impl.SpaceImpl#getLeftwidth <em>Leftwidth</em>}</li>
 *   <li>{@link com.galranex.forms.space.impl.SpaceImpl#getMainwidth <em>Mainwidth</em>}</li>
 *   <li>{@link com.galranex.forms.space.impl.SpaceImpl#isShowLogin <em>Show Login</em>}</li>
 * </ul>
 *
 */
public class SpaceImpl extends BaseNodeImpl implements Space {
	/**
	 * The default value of the '{@link #getName() <em>Name</em>}' attribute.
	 * @see #getName()
	 */
	protected static final String NAME_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getName() <em>Name</em>}' attribute.
	 * @see #getName()
	 */
	protected String name = NAME_EDEFAULT;

	/**
	 * The default value of the '{@link #getDescription() <em>Description</em>}' attribute.
	 * @see #getDescription()
	 */
	protected static final String DESCRIPTION_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getDescription() <em>Description</em>}' attribute.
	 * @see #getDescription()
	 */
	protected String description = DESCRIPTION_EDEFAULT;

	/**
	 * The default value of the '{@link #getBlocks() <em>Blocks</em>}' attribute.
	 * @see #getBlocks()
	 */
	protected static final int BLOCKS_EDEFAULT = 0;

	/**
	 * The cached value of the '{@link #getBlocks() <em>Blocks</em>}' attribute.
	 * @see #getBlocks()
	 */
	protected int blocks = BLOCKS_EDEFAULT;

	/**
	 * The default value of the '{@link #getOwner() <em>Owner</em>}' attribute.
	 * @see #getOwner()
	 */
	protected static final String OWNER_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getOwner() <em>Owner</em>}' attribute.
	 * @see #getOwner()
	 */
	protected String owner = OWNER_EDEFAULT;

	/**
	 * The default value of the '{@link #getMenu() <em>Menu</em>}' attribute.
	 * @see #getMenu()
	 */
	protected static final String MENU_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getMenu() <em>Menu</em>}' attribute.
	 * @see #getMenu()
	 */
	protected String menu = MENU_EDEFAULT;

	/**
	 * The default value of the '{@link #getTenant() <em>Tenant</em>}' attribute.
	 * @see #getTenant()
	 */
	protected static final String TENANT_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getTenant() <em>Tenant</em>}' attribute.
	 * @see #getTenant()
	 */
	protected String tenant = TENANT_EDEFAULT;

	/**
	 * The cached value of the '{@link #getTheme() <em>Theme</em>}' reference.
	 * @see #getTheme()
	 */
	protected Theme theme;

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
	 * The cached value of the '{@link #getStyle() <em>Style</em>}' reference.
	 * @see #getStyle()
	 */
	protected StyleType style;

	/**
	 * The default value of the '{@link #getVersion() <em>Version</em>}' attribute.
	 * @see #getVersion()
	 */
	protected static final Integer VERSION_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getVersion() <em>Version</em>}' attribute.
	 * @see #getVersion()
	 */
	protected Integer version = VERSION_EDEFAULT;

	/**
	 * The default value of the '{@link #getLeftcontent() <em>Leftcontent</em>}' attribute.
	 * @see #getLeftcontent()
	 */
	protected static final String LEFTCONTENT_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getLeftcontent() <em>Leftcontent</em>}' attribute.
	 * @see #getLeftcontent()
	 */
	protected String leftcontent = LEFTCONTENT_EDEFAULT;

	/**
	 * The default value of the '{@link #getBottomcontent() <em>Bottomcontent</em>}' attribute.
	 * @see #getBottomcontent()
	 */
	protected static final String BOTTOMCONTENT_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getBottomcontent() <em>Bottomcontent</em>}' attribute.
	 * @see #getBottomcontent()
	 */
	protected String bottomcontent = BOTTOMCONTENT_EDEFAULT;

	/**
	 * The default value of the '{@link #getHomecontent() <em>Homecontent</em>}' attribute.
	 * @see #getHomecontent()
	 */
	protected static final String HOMECONTENT_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getHomecontent() <em>Homecontent</em>}' attribute.
	 * @see #getHomecontent()
	 */
	protected String homecontent = HOMECONTENT_EDEFAULT;

	/**
	 * The default value of the '{@link #getLogoTmpUrl() <em>Logo Tmp Url</em>}' attribute.
	 * @see #getLogoTmpUrl()
	 */
	protected static final String LOGO_TMP_URL_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getLogoTmpUrl() <em>Logo Tmp Url</em>}' attribute.
	 * @see #getLogoTmpUrl()
	 */
	protected String logoTmpUrl = LOGO_TMP_URL_EDEFAULT;

	/**
	 * The default value of the '{@link #getLeftwidth() <em>Leftwidth</em>}' attribute.
	 * @see #getLeftwidth()
	 */
	protected static final String LEFTWIDTH_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getLeftwidth() <em>Leftwidth</em>}' attribute.
	 * @see #getLeftwidth()
	 */
	protected String leftwidth = LEFTWIDTH_EDEFAULT;

	/**
	 * The default value of the '{@link #getMainwidth() <em>Mainwidth</em>}' attribute.
	 * @see #getMainwidth()
	 */
	protected static final String MAINWIDTH_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getMainwidth() <em>Mainwidth</em>}' attribute.
	 * @see #getMainwidth()
	 */
	protected String mainwidth = MAINWIDTH_EDEFAULT;

	/**
	 * The default value of the '{@link #isShowLogin() <em>Show Login</em>}' attribute.
	 * @see #isShowLogin()
	 */
	protected static final boolean SHOW_LOGIN_EDEFAULT = true;

	/**
	 * The cached value of the '{@link #isShowLogin() <em>Show Login</em>}' attribute.
	 * @see #isShowLogin()
	 */
	protected boolean showLogin = SHOW_LOGIN_EDEFAULT;

	/**
	 * Tells the EMF reflection layer which model class describes this object; the SpacePackage
	 * feature IDs used in the switches below belong to that class.
	 */
	@Override
	protected EClass eStaticClass() {
		return SpacePackage.Literals.SPACE;
	}

	@Override
	public String getName() {
		return name;
	}

	@Override
	public void setName(String newName) {
		// The old value is captured before the overwrite so the notification can carry both; with
		// no adapters attached, eNotificationRequired is false and no notification object is
		// built.
		String oldName = name;
		name = newName;
		// No equality check guards the notification: setting the same value again still notifies,
		// with equal old and new values, and the other plain setters behave the same way.
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, SpacePackage.SPACE__NAME, oldName, name));
	}

	@Override
	public String getDescription() {
		return description;
	}

	@Override
	public void setDescription(String newDescription) {
		String oldDescription = description;
		description = newDescription;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, SpacePackage.SPACE__DESCRIPTION, oldDescription, description));
	}

	/**
	 * blocks is a primitive int, so it starts at 0 rather than null, and eIsSet treats a value of
	 * 0 as unset.
	 */
	@Override
	public int getBlocks() {
		return blocks;
	}

	@Override
	public void setBlocks(int newBlocks) {
		int oldBlocks = blocks;
		blocks = newBlocks;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, SpacePackage.SPACE__BLOCKS, oldBlocks, blocks));
	}

	@Override
	public String getOwner() {
		return owner;
	}

	@Override
	public void setOwner(String newOwner) {
		String oldOwner = owner;
		owner = newOwner;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, SpacePackage.SPACE__OWNER, oldOwner, owner));
	}

	@Override
	public String getMenu() {
		return menu;
	}

	@Override
	public void setMenu(String newMenu) {
		String oldMenu = menu;
		menu = newMenu;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, SpacePackage.SPACE__MENU, oldMenu, menu));
	}

	@Override
	public String getTenant() {
		return tenant;
	}

	@Override
	public void setTenant(String newTenant) {
		String oldTenant = tenant;
		tenant = newTenant;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, SpacePackage.SPACE__TENANT, oldTenant, tenant));
	}

	/**
	 * If the cached theme is an unresolved proxy, it is resolved and the field is replaced, so
	 * later calls return the resolved object directly. A RESOLVE notification goes out only when
	 * resolution yields a different object; when the proxy cannot be resolved, eResolveProxy
	 * returns the proxy itself and nothing changes.
	 */
	@Override
	public Theme getTheme() {
		if (theme != null && theme.eIsProxy()) {
			InternalEObject oldTheme = (InternalEObject)theme;
			theme = (Theme)eResolveProxy(oldTheme);
			if (theme != oldTheme) {
				if (eNotificationRequired())
					eNotify(new ENotificationImpl(this, Notification.RESOLVE, SpacePackage.SPACE__THEME, oldTheme, theme));
			}
		}
		return theme;
	}

	/**
	 * Returns the cached theme without proxy resolution; eGet uses it when the caller passes
	 * resolve as false, so a proxy may come back.
	 */
	public Theme basicGetTheme() {
		return theme;
	}

	/**
	 * Only this field changes: the theme object is not told about this space, unlike setStyle,
	 * which also updates the style's container link.
	 */
	@Override
	public void setTheme(Theme newTheme) {
		Theme oldTheme = theme;
		theme = newTheme;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, SpacePackage.SPACE__THEME, oldTheme, theme));
	}

	/**
	 * The result is non-null as long as width is set through setWidth, because the field starts at
	 * WIDTH_EDEFAULT and setWidth replaces null with that default.
	 */
	@Override
	public FormWidth getWidth() {
		return width;
	}

	/**
	 * Sets the width and updates the style's pixel width to match it.
	 */
	@Override
	public void setWidth(FormWidth newWidth) {
		// Null is turned into the default literal here, which also keeps the switch below from
		// dereferencing null; eUnset passes the same default.
		if (newWidth == null) newWidth = WIDTH_EDEFAULT;
		FormWidth oldWidth = width;
		width = newWidth;
		// The width notification goes out before the style is touched, so a listener reacting to
		// it still sees the previous pixel width in the style.
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, SpacePackage.SPACE__WIDTH, oldWidth, width));
		
		// getStyle is used rather than the field so that a style proxy is resolved first. With no
		// style yet, one is created and attached through setStyle, which fires its own
		// notification. The 800px pre-fill survives only when the literal's value matches none of
		// the cases below.
		if (getStyle() == null) {
			setStyle(FormTypeFactory.eINSTANCE.createStyleType());
			getStyle().setWidth("800px");
		}
		
		// Maps the literal's integer value to a pixel width: 0 gives 800px, 1 gives 600px and 2
		// gives 1200px. Any other value leaves the style's width as it was. For example, a literal
		// with value 2 on a space without a style first creates a style at 800px, then overwrites
		// it with 1200px.
		switch(newWidth.getValue()) {
		case 0:
			getStyle().setWidth("800px");
			break;
		case 1:
			getStyle().setWidth("600px");			
			break;
		case 2:
			getStyle().setWidth("1200px");
			break;				
		}
	}

	/**
	 * Resolves a proxy style like getTheme, but because the style is contained, the containment
	 * moves too. The proxy is detached from this space, and the resolved object is attached only
	 * when it has no container yet. Those notifications are chained and dispatched together before
	 * the RESOLVE notification is sent.
	 */
	@Override
	public StyleType getStyle() {
		if (style != null && style.eIsProxy()) {
			InternalEObject oldStyle = (InternalEObject)style;
			style = (StyleType)eResolveProxy(oldStyle);
			if (style != oldStyle) {
				InternalEObject newStyle = (InternalEObject)style;
				// The negative offset EOPPOSITE_FEATURE_BASE minus SPACE__STYLE is EMF's marker
				// for a containment feature with no opposite feature on the style side.
				NotificationChain msgs = oldStyle.eInverseRemove(this, EOPPOSITE_FEATURE_BASE - SpacePackage.SPACE__STYLE, null, null);
				if (newStyle.eInternalContainer() == null) {
					msgs = newStyle.eInverseAdd(this, EOPPOSITE_FEATURE_BASE - SpacePackage.SPACE__STYLE, null, msgs);
				}
				if (msgs != null) msgs.dispatch();
				if (eNotificationRequired())
					eNotify(new ENotificationImpl(this, Notification.RESOLVE, SpacePackage.SPACE__STYLE, oldStyle, style));
			}
		}
		return style;
	}

	/**
	 * Returns the field without resolving, for eGet when resolve is false.
	 */
	public StyleType basicGetStyle() {
		return style;
	}

	/**
	 * Swaps the field without touching the style's container link, so callers must already have
	 * done the inverse add or remove. The SET notification is appended to the given chain, or
	 * becomes the chain when msgs is null, and the caller must dispatch it.
	 */
	public NotificationChain basicSetStyle(StyleType newStyle, NotificationChain msgs) {
		StyleType oldStyle = style;
		style = newStyle;
		if (eNotificationRequired()) {
			ENotificationImpl notification = new ENotificationImpl(this, Notification.SET, SpacePackage.SPACE__STYLE, oldStyle, newStyle);
			if (msgs == null) msgs = notification; else msgs.add(notification);
		}
		return msgs;
	}

	@Override
	public void setStyle(StyleType newStyle) {
		// A real change goes through the container bookkeeping in order: detach the old style,
		// attach the new one, set the field, then dispatch the whole chain once so listeners see a
		// consistent state. Passing the current style again skips all of this and only sends a SET
		// notification with equal old and new values.
		if (newStyle != style) {
			NotificationChain msgs = null;
			if (style != null)
				msgs = ((InternalEObject)style).eInverseRemove(this, EOPPOSITE_FEATURE_BASE - SpacePackage.SPACE__STYLE, null, msgs);
			if (newStyle != null)
				msgs = ((InternalEObject)newStyle).eInverseAdd(this, EOPPOSITE_FEATURE_BASE - SpacePackage.SPACE__STYLE, null, msgs);
			msgs = basicSetStyle(newStyle, msgs);
			if (msgs != null) msgs.dispatch();
		}
		else if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, SpacePackage.SPACE__STYLE, newStyle, newStyle));
	}

	/**
	 * Unlike blocks, version is a boxed Integer whose default is null, so it can be absent.
	 */
	@Override
	public Integer getVersion() {
		return version;
	}

	@Override
	public void setVersion(Integer newVersion) {
		Integer oldVersion = version;
		version = newVersion;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, SpacePackage.SPACE__VERSION, oldVersion, version));
	}

	/**
	 * Null and empty text both count as absent, and the default from
	 * SpaceUtil.getDefaultLeftContent, computed from this space, is returned instead. A stored
	 * empty string therefore counts as set for eIsSet yet reads back as the default.
	 */
	@Override
	public String getLeftcontent() {
		if (leftcontent!= null && leftcontent.length() > 0)
			return leftcontent;		
		return SpaceUtil.getDefaultLeftContent(this);
	}

	@Override
	public void setLeftcontent(String newLeftcontent) {
		String oldLeftcontent = leftcontent;
		leftcontent = newLeftcontent;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, SpacePackage.SPACE__LEFTCONTENT, oldLeftcontent, leftcontent));
	}

	/**
	 * Same fallback as getLeftcontent, using the bottom-content default for this space.
	 */
	@Override
	public String getBottomcontent() {
		if (bottomcontent!= null && bottomcontent.length() > 0)
			return bottomcontent;		
		return SpaceUtil.getDefaultBottomContent(this);
	}

	@Override
	public void setBottomcontent(String newBottomcontent) {
		String oldBottomcontent = bottomcontent;
		bottomcontent = newBottomcontent;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, SpacePackage.SPACE__BOTTOMCONTENT, oldBottomcontent, bottomcontent));
	}

	/**
	 * Same fallback again, using the home-content default for this space.
	 */
	@Override
	public String getHomecontent() {
		if (homecontent!= null && homecontent.length() > 0)
			return homecontent;		
		return SpaceUtil.getDefaultHomeContent(this);
	}

	@Override
	public void setHomecontent(String newHomecontent) {
		String oldHomecontent = homecontent;
		homecontent = newHomecontent;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, SpacePackage.SPACE__HOMECONTENT, oldHomecontent, homecontent));
	}

	@Override
	public String getLogoTmpUrl() {
		return logoTmpUrl;
	}

	@Override
	public void setLogoTmpUrl(String newLogoTmpUrl) {
		String oldLogoTmpUrl = logoTmpUrl;
		logoTmpUrl = newLogoTmpUrl;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, SpacePackage.SPACE__LOGO_TMP_URL, oldLogoTmpUrl, logoTmpUrl));
	}

	/**
	 * Falls back like the content getters, but SpaceUtil.getDefaultLeftWidth is called without
	 * this space as input.
	 */
	@Override
	public String getLeftwidth() {
		if (leftwidth!= null && leftwidth.length() > 0)
			return leftwidth;
		return SpaceUtil.getDefaultLeftWidth();
	}

	@Override
	public void setLeftwidth(String newLeftwidth) {
		String oldLeftwidth = leftwidth;
		leftwidth = newLeftwidth;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, SpacePackage.SPACE__LEFTWIDTH, oldLeftwidth, leftwidth));
	}

	/**
	 * Unlike leftwidth, mainwidth has no fallback, so this can return null or an empty string.
	 */
	@Override
	public String getMainwidth() {
		return mainwidth;
	}

	@Override
	public void setMainwidth(String newMainwidth) {
		String oldMainwidth = mainwidth;
		mainwidth = newMainwidth;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, SpacePackage.SPACE__MAINWIDTH, oldMainwidth, mainwidth));
	}

	/**
	 * showLogin defaults to true, so a fresh space reports true, and eIsSet reports it as set only
	 * while it is false.
	 */
	@Override
	public boolean isShowLogin() {
		return showLogin;
	}

	@Override
	public void setShowLogin(boolean newShowLogin) {
		boolean oldShowLogin = showLogin;
		showLogin = newShowLogin;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, SpacePackage.SPACE__SHOW_LOGIN, oldShowLogin, showLogin));
	}

	/**
	 * Called from the style's side when the contained style is detached from this space. Only the
	 * field is cleared, via basicSetStyle, so no inverse call goes back to the style; other
	 * feature IDs go to the superclass.
	 */
	@Override
	public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		switch (featureID) {
			case SpacePackage.SPACE__STYLE:
				return basicSetStyle(null, msgs);
		}
		return super.eInverseRemove(otherEnd, featureID, msgs);
	}

	// Feature IDs 6..22 are this class's features, in field order (name .. showLogin).
	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		// Each case delegates to the public getter, so reflective reads see the same fallbacks as
		// typed ones; for example, leftcontent yields the SpaceUtil default when unset. blocks and
		// showLogin come back autoboxed. For theme and style the resolve flag chooses between
		// resolving and the basic getter, while coreType is only passed on to the superclass.
		switch (featureID) {
			case SpacePackage.SPACE__NAME:
				return getName();
			case SpacePackage.SPACE__DESCRIPTION:
				return getDescription();
			case SpacePackage.SPACE__BLOCKS:
				return getBlocks();
			case SpacePackage.SPACE__OWNER:
				return getOwner();
			case SpacePackage.SPACE__MENU:
				return getMenu();
			case SpacePackage.SPACE__TENANT:
				return getTenant();
			case SpacePackage.SPACE__THEME:
				if (resolve) return getTheme();
				return basicGetTheme();
			case SpacePackage.SPACE__WIDTH:
				return getWidth();
			case SpacePackage.SPACE__STYLE:
				if (resolve) return getStyle();
				return basicGetStyle();
			case SpacePackage.SPACE__VERSION:
				return getVersion();
			case SpacePackage.SPACE__LEFTCONTENT:
				return getLeftcontent();
			case SpacePackage.SPACE__BOTTOMCONTENT:
				return getBottomcontent();
			case SpacePackage.SPACE__HOMECONTENT:
				return getHomecontent();
			case SpacePackage.SPACE__LOGO_TMP_URL:
				return getLogoTmpUrl();
			case SpacePackage.SPACE__LEFTWIDTH:
				return getLeftwidth();
			case SpacePackage.SPACE__MAINWIDTH:
				return getMainwidth();
			case SpacePackage.SPACE__SHOW_LOGIN:
				return isShowLogin();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@Override
	public void eSet(int featureID, Object newValue) {
		// Routes through the typed setters so notifications and side effects match; for example,
		// setting WIDTH also rewrites the style's pixel width. Values are cast unchecked: a wrong
		// type throws ClassCastException, and null for blocks or showLogin throws
		// NullPointerException on unboxing.
		switch (featureID) {
			case SpacePackage.SPACE__NAME:
				setName((String)newValue);
				return;
			case SpacePackage.SPACE__DESCRIPTION:
				setDescription((String)newValue);
				return;
			case SpacePackage.SPACE__BLOCKS:
				setBlocks((Integer)newValue);
				return;
			case SpacePackage.SPACE__OWNER:
				setOwner((String)newValue);
				return;
			case SpacePackage.SPACE__MENU:
				setMenu((String)newValue);
				return;
			case SpacePackage.SPACE__TENANT:
				setTenant((String)newValue);
				return;
			case SpacePackage.SPACE__THEME:
				setTheme((Theme)newValue);
				return;
			case SpacePackage.SPACE__WIDTH:
				setWidth((FormWidth)newValue);
				return;
			case SpacePackage.SPACE__STYLE:
				setStyle((StyleType)newValue);
				return;
			case SpacePackage.SPACE__VERSION:
				setVersion((Integer)newValue);
				return;
			case SpacePackage.SPACE__LEFTCONTENT:
				setLeftcontent((String)newValue);
				return;
			case SpacePackage.SPACE__BOTTOMCONTENT:
				setBottomcontent((String)newValue);
				return;
			case SpacePackage.SPACE__HOMECONTENT:
				setHomecontent((String)newValue);
				return;
			case SpacePackage.SPACE__LOGO_TMP_URL:
				setLogoTmpUrl((String)newValue);
				return;
			case SpacePackage.SPACE__LEFTWIDTH:
				setLeftwidth((String)newValue);
				return;
			case SpacePackage.SPACE__MAINWIDTH:
				setMainwidth((String)newValue);
				return;
			case SpacePackage.SPACE__SHOW_LOGIN:
				setShowLogin((Boolean)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID) {
		// Restores each feature to its default through the setters, so unsetting also notifies.
		// Unsetting WIDTH keeps the style, creating one if missing, and writes the default width's
		// pixels. Unsetting STYLE passes null, which detaches and clears the contained style.
		switch (featureID) {
			case SpacePackage.SPACE__NAME:
				setName(NAME_EDEFAULT);
				return;
			case SpacePackage.SPACE__DESCRIPTION:
				setDescription(DESCRIPTION_EDEFAULT);
				return;
			case SpacePackage.SPACE__BLOCKS:
				setBlocks(BLOCKS_EDEFAULT);
				return;
			case SpacePackage.SPACE__OWNER:
				setOwner(OWNER_EDEFAULT);
				return;
			case SpacePackage.SPACE__MENU:
				setMenu(MENU_EDEFAULT);
				return;
			case SpacePackage.SPACE__TENANT:
				setTenant(TENANT_EDEFAULT);
				return;
			case SpacePackage.SPACE__THEME:
				setTheme((Theme)null);
				return;
			case SpacePackage.SPACE__WIDTH:
				setWidth(WIDTH_EDEFAULT);
				return;
			case SpacePackage.SPACE__STYLE:
				setStyle((StyleType)null);
				return;
			case SpacePackage.SPACE__VERSION:
				setVersion(VERSION_EDEFAULT);
				return;
			case SpacePackage.SPACE__LEFTCONTENT:
				setLeftcontent(LEFTCONTENT_EDEFAULT);
				return;
			case SpacePackage.SPACE__BOTTOMCONTENT:
				setBottomcontent(BOTTOMCONTENT_EDEFAULT);
				return;
			case SpacePackage.SPACE__HOMECONTENT:
				setHomecontent(HOMECONTENT_EDEFAULT);
				return;
			case SpacePackage.SPACE__LOGO_TMP_URL:
				setLogoTmpUrl(LOGO_TMP_URL_EDEFAULT);
				return;
			case SpacePackage.SPACE__LEFTWIDTH:
				setLeftwidth(LEFTWIDTH_EDEFAULT);
				return;
			case SpacePackage.SPACE__MAINWIDTH:
				setMainwidth(MAINWIDTH_EDEFAULT);
				return;
			case SpacePackage.SPACE__SHOW_LOGIN:
				setShowLogin(SHOW_LOGIN_EDEFAULT);
				return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID) {
		// Compares each field with its default instead of tracking explicit sets, so a feature set
		// back to its default reads as unset. The null checks on the defaults pick the null-safe
		// branch, and width is compared by identity, which relies on literals being shared
		// instances. Fields are read directly, so the getters' fallbacks never count as set.
		switch (featureID) {
			case SpacePackage.SPACE__NAME:
				return NAME_EDEFAULT == null ? name != null : !NAME_EDEFAULT.equals(name);
			case SpacePackage.SPACE__DESCRIPTION:
				return DESCRIPTION_EDEFAULT == null ? description != null : !DESCRIPTION_EDEFAULT.equals(description);
			case SpacePackage.SPACE__BLOCKS:
				return blocks != BLOCKS_EDEFAULT;
			case SpacePackage.SPACE__OWNER:
				return OWNER_EDEFAULT == null ? owner != null : !OWNER_EDEFAULT.equals(owner);
			case SpacePackage.SPACE__MENU:
				return MENU_EDEFAULT == null ? menu != null : !MENU_EDEFAULT.equals(menu);
			case SpacePackage.SPACE__TENANT:
				return TENANT_EDEFAULT == null ? tenant != null : !TENANT_EDEFAULT.equals(tenant);
			case SpacePackage.SPACE__THEME:
				return theme != null;
			case SpacePackage.SPACE__WIDTH:
				return width != WIDTH_EDEFAULT;
			case SpacePackage.SPACE__STYLE:
				return style != null;
			case SpacePackage.SPACE__VERSION:
				return VERSION_EDEFAULT == null ? version != null : !VERSION_EDEFAULT.equals(version);
			case SpacePackage.SPACE__LEFTCONTENT:
				return LEFTCONTENT_EDEFAULT == null ? leftcontent != null : !LEFTCONTENT_EDEFAULT.equals(leftcontent);
			case SpacePackage.SPACE__BOTTOMCONTENT:
				return BOTTOMCONTENT_EDEFAULT == null ? bottomcontent != null : !BOTTOMCONTENT_EDEFAULT.equals(bottomcontent);
			case SpacePackage.SPACE__HOMECONTENT:
				return HOMECONTENT_EDEFAULT == null ? homecontent != null : !HOMECONTENT_EDEFAULT.equals(homecontent);
			case SpacePackage.SPACE__LOGO_TMP_URL:
				return LOGO_TMP_URL_EDEFAULT == null ? logoTmpUrl != null : !LOGO_TMP_URL_EDEFAULT.equals(logoTmpUrl);
			case SpacePackage.SPACE__LEFTWIDTH:
				return LEFTWIDTH_EDEFAULT == null ? leftwidth != null : !LEFTWIDTH_EDEFAULT.equals(leftwidth);
			case SpacePackage.SPACE__MAINWIDTH:
				return MAINWIDTH_EDEFAULT == null ? mainwidth != null : !MAINWIDTH_EDEFAULT.equals(mainwidth);
			case SpacePackage.SPACE__SHOW_LOGIN:
				return showLogin != SHOW_LOGIN_EDEFAULT;
		}
		return super.eIsSet(featureID);
	}

	/**
	 * Translates this class's name and description IDs into the IDs NamedNode uses for the same
	 * features, so code written against NamedNode finds them. Any other ID asked for NamedNode
	 * gives -1, meaning no counterpart, and other base classes are handled by the superclass.
	 */
	@Override
	public int eBaseStructuralFeatureID(int derivedFeatureID, Class<?> baseClass) {
		if (baseClass == NamedNode.class) {
			switch (derivedFeatureID) {
				case SpacePackage.SPACE__NAME: return CorePackage.NAMED_NODE__NAME;
				case SpacePackage.SPACE__DESCRIPTION: return CorePackage.NAMED_NODE__DESCRIPTION;
				default: return -1;
			}
		}
		return super.eBaseStructuralFeatureID(derivedFeatureID, baseClass);
	}

	/**
	 * Reverse of eBaseStructuralFeatureID: NamedNode's name and description IDs map back to this
	 * class's IDs, and any other NamedNode ID gives -1.
	 */
	@Override
	public int eDerivedStructuralFeatureID(int baseFeatureID, Class<?> baseClass) {
		if (baseClass == NamedNode.class) {
			switch (baseFeatureID) {
				case CorePackage.NAMED_NODE__NAME: return SpacePackage.SPACE__NAME;
				case CorePackage.NAMED_NODE__DESCRIPTION: return SpacePackage.SPACE__DESCRIPTION;
				default: return -1;
			}
		}
		return super.eDerivedStructuralFeatureID(baseFeatureID, baseClass);
	}

	@Override
	public String toString() {
		// Proxies print only the superclass form, without the attribute list.
		if (eIsProxy()) return super.toString();

		// Raw fields are printed rather than the getters, so unset content prints null instead of
		// the SpaceUtil defaults, and the theme and style references are left out.
		StringBuilder result = new StringBuilder(super.toString());
		result.append(" (name: ");
		result.append(name);
		result.append(", description: ");
		result.append(description);
		result.append(", blocks: ");
		result.append(blocks);
		result.append(", owner: ");
		result.append(owner);
		result.append(", menu: ");
		result.append(menu);
		result.append(", tenant: ");
		result.append(tenant);
		result.append(", width: ");
		result.append(width);
		result.append(", version: ");
		result.append(version);
		result.append(", leftcontent: ");
		result.append(leftcontent);
		result.append(", bottomcontent: ");
		result.append(bottomcontent);
		result.append(", homecontent: ");
		result.append(homecontent);
		result.append(", logoTmpUrl: ");
		result.append(logoTmpUrl);
		result.append(", leftwidth: ");
		result.append(leftwidth);
		result.append(", mainwidth: ");
		result.append(mainwidth);
		result.append(", showLogin: ");
		result.append(showLogin);
		result.append(')');
		return result.toString();
	}

} // SpaceImpl
