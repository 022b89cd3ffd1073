package com.galranex.forms.user.impl;

import com.galranex.forms.core.CorePackage;
import com.galranex.forms.core.NamedNode;
import com.galranex.forms.core.VirtualNode;
import com.galranex.forms.core.impl.BaseNodeImpl;
import com.galranex.forms.flow.type.FlowType;
import com.galranex.forms.storage.FlowTypeWrapper;
import com.galranex.forms.storage.FormTypeWrapper;
import com.galranex.forms.storage.SchemaWrapper;
import com.galranex.forms.user.Application;
import com.galranex.forms.user.ColorScheme;
import com.galranex.forms.user.SchemaContainer;
import com.galranex.forms.user.Theme;
import com.galranex.forms.user.User;
import com.galranex.forms.user.UserPackage;
import com.galranex.forms.user.util.ThemeUtil;

import java.util.Collection;
import java.util.Date;
import java.util.List;
import java.util.ListIterator;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.util.EObjectContainmentEList;
import org.eclipse.emf.ecore.util.InternalEList;

/**
 * <!-- begin-user-doc -->
 * An implementation of the model object '<em><b>Application</b></em>'.
 * <!-- end-user-doc -->
 * <p>
 * The following features are implemented:
 * <ul>
 *   <li>{@link com.galranex.forms.user.impl.ApplicationImpl#getName <em>Name</em>}</li>
 *   <li>{@link com.galranex.forms.user.impl.ApplicationImpl#getDescription <em>Description</em>}</li>
 *   <li>{@link com.galranex.forms.user.impl.ApplicationImpl#isVirtual <em>Virtual</em>}</li>
 *   <li>{@link com.galranex.forms.user.impl.ApplicationImpl#getVirtualNode <em>Virtual Node</em>}</li>
 *   <li>{@link com.galranex.forms.user.impl.ApplicationImpl#getVirtualUserId <em>Virtual User Id</em>}</li>
 *   <li>{@link com.galranex.forms.user.impl.ApplicationImpl#getVirtualTenantId <em>Virtual Tenant Id</em>}</li>
 *   <li>{@link com.galranex.forms.user.impl.ApplicationImpl#getSchemas <em>Schemas</em>}</li>
 *   <li>{@link com.galranex.forms.user.impl.ApplicationImpl#getFormTypes <em>Form Types</em>}</li>
 *   <li>{@link com.galranex.forms.user.impl.ApplicationImpl#getOwner <em>Owner</em>}</li>
 *   <li>{@link com.galranex.forms.user.impl.ApplicationImpl#getTheme <em>Theme</em>}</li>
 *   <li>{@link com.galranex.forms.user.impl.ApplicationImpl#getThemes <em>Themes</em>}</li>
 *   <li>{@link com.galranex.forms.user.impl.ApplicationImpl#getFormActionBaseURL <em>Form Action Base URL</em>}</li>
 *   <li>{@link com.galranex.forms.user.impl.ApplicationImpl#getDocActionBaseURL <em>Doc Action Base URL</em>}</li>
 *   <li>{@link com.galranex.forms.user.impl.ApplicationImpl#getVersion <em>Version</em>}</li>
 *   <li>{@link com.galranex.forms.user.impl.ApplicationImpl#getFlowTypes <em>Flow Types</em>}</li>
 *   <li>{@link com.galranex.forms.user.impl.ApplicationImpl#isTransient <em>Transient</em>}</li>
 *   <li>{@link com.galranex.forms.user.impl.ApplicationImpl#isDecorated <em>Decorated</em>}</li>
 *   <li>{@link com.galranex.forms.user.impl.ApplicationImpl#getColorScheme <em>Color Scheme</em>}</li>
 *   <li>{@link com.galranex.forms.user.impl.ApplicationImpl#getColorSchemes <em>Color Schemes</em>}</li>
 *   <li>{@link com.galranex.forms.user.impl.ApplicationImpl#getScriptUpdated <em>Script Updated</em>}</li>
 *   <li>{@link com.galranex.forms.user.impl.ApplicationImpl#getScript <em>Script</em>}</li>
 * </ul>
 * </p>
 *
 * @generated
 */
public class ApplicationImpl extends BaseNodeImpl implements Application {
    /**
     * The default value of the '{@link #getName() <em>Name</em>}' attribute.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @see #getName()
     * @generated
     * @ordered
     */
    protected static final String NAME_EDEFAULT = null;
    /**
     * The cached value of the '{@link #getName() <em>Name</em>}' attribute.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @see #getName()
     * @generated
     * @ordered
     */
    protected String name = NAME_EDEFAULT;
    /**
     * The default value of the '{@link #getDescription() <em>Description</em>}' attribute.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @see #getDescription()
     * @generated
     * @ordered
     */
    protected static final String DESCRIPTION_EDEFAULT = null;
    @Override
    protected EClass eStaticClass() {
        return UserPackage.Literals.APPLICATION;
    }

    /**
     * The cached value of the '{@link #getDescription() <em>Description</em>}' attribute.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @see #getDescription()
     * @generated
     * @ordered
     */
    protected String description = DESCRIPTION_EDEFAULT;
    /**
     * The default value of the '{@link #isVirtual() <em>Virtual</em>}' attribute.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @see #isVirtual()
     * @generated
     * @ordered
     */
    protected static final boolean VIRTUAL_EDEFAULT = false;
    /**
     * The cached value of the '{@link #isVirtual() <em>Virtual</em>}' attribute.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @see #isVirtual()
     * @generated
     * @ordered
     */
    protected boolean virtual = VIRTUAL_EDEFAULT;
    /**
     * The cached value of the '{@link #getVirtualNode() <em>Virtual Node</em>}' reference.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @see #getVirtualNode()
     * @generated
     * @ordered
     */
    protected VirtualNode virtualNode;
    /**
     * The default value of the '{@link #getVirtualUserId() <em>Virtual User Id</em>}' attribute.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @see #getVirtualUserId()
     * @generated
     * @ordered
     */
    protected static final String VIRTUAL_USER_ID_EDEFAULT = null;
    /**
     * The cached value of the '{@link #getVirtualUserId() <em>Virtual User Id</em>}' attribute.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @see #getVirtualUserId()
     * @generated
     * @ordered
     */
    protected String virtualUserId = VIRTUAL_USER_ID_EDEFAULT;
    /**
     * The default value of the '{@link #getVirtualTenantId() <em>Virtual Tenant Id</em>}' attribute.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @see #getVirtualTenantId()
     * @generated
     * @ordered
     */
    protected static final String VIRTUAL_TENANT_ID_EDEFAULT = null;
    /**
     * The cached value of the '{@link #getVirtualTenantId() <em>Virtual Tenant Id</em>}' attribute.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @see #getVirtualTenantId()
     * @generated
     * @ordered
     */
    protected String virtualTenantId = VIRTUAL_TENANT_ID_EDEFAULT;
    /**
     * The cached value of the '{@link #getSchemas() <em>Schemas</em>}' containment reference list.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @see #getSchemas()
     * @generated
     * @ordered
     */
    protected EList<SchemaWrapper> schemas;
    /**
     * The cached value of the '{@link #getFormTypes() <em>Form Types</em>}' containment reference list.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @see #getFormTypes()
     * @generated
     * @ordered
     */
    protected EList<FormTypeWrapper> formTypes;
    /**
     * The cached value of the '{@link #getOwner() <em>Owner</em>}' reference.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @see #getOwner()
     * @generated
     * @ordered
     */
    protected User owner;
    /**
     * The cached value of the '{@link #getTheme() <em>Theme</em>}' reference.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getTheme()
	 * @generated
	 * @ordered
	 */
    protected Theme theme;

    /**
     * The cached value of the '{@link #getThemes() <em>Themes</em>}' containment reference list.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getThemes()
	 * @generated
	 * @ordered
	 */
    protected EList<Theme> themes;
    /**
     * The default value of the '{@link #getFormActionBaseURL() <em>Form Action Base URL</em>}' attribute.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @see #getFormActionBaseURL()
     * @generated
     * @ordered
     */
    protected static final String FORM_ACTION_BASE_URL_EDEFAULT = null;
    /**
     * The cached value of the '{@link #getFormActionBaseURL() <em>Form Action Base URL</em>}' attribute.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @see #getFormActionBaseURL()
     * @generated
     * @ordered
     */
    protected String formActionBaseURL = FORM_ACTION_BASE_URL_EDEFAULT;
    /**
     * The default value of the '{@link #getDocActionBaseURL() <em>Doc Action Base URL</em>}' attribute.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @see #getDocActionBaseURL()
     * @generated
     * @ordered
     */
    protected static final String DOC_ACTION_BASE_URL_EDEFAULT = null;
    /**
     * The cached value of the '{@link #getDocActionBaseURL() <em>Doc Action Base URL</em>}' attribute.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @see #getDocActionBaseURL()
     * @generated
     * @ordered
     */
    protected String docActionBaseURL = DOC_ACTION_BASE_URL_EDEFAULT;
    /**
     * The default value of the '{@link #getVersion() <em>Version</em>}' attribute.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @see #getVersion()
     * @generated
     * @ordered
     */
    protected static final String VERSION_EDEFAULT = "1.0";
    /**
     * The cached value of the '{@link #getVersion() <em>Version</em>}' attribute.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @see #getVersion()
     * @generated
     * @ordered
     */
    protected String version = VERSION_EDEFAULT;
    /**
     * The cached value of the '{@link #getFlowTypes() <em>Flow Types</em>}' containment reference list.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @see #getFlowTypes()
     * @generated
     * @ordered
     */
    protected EList<FlowTypeWrapper> flowTypes;

    /**
	 * The default value of the '{@link #isTransient() <em>Transient</em>}' attribute.
	 * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
	 * @see #isTransient()
	 * @generated
	 * @ordered
	 */
    protected static final boolean TRANSIENT_EDEFAULT = false;

    /**
	 * The cached value of the '{@link #isTransient() <em>Transient</em>}' attribute.
	 * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
	 * @see #isTransient()
	 * @generated
	 * @ordered
	 */
    protected boolean transient_ = TRANSIENT_EDEFAULT;

    /**
	 * The default value of the '{@link #isDecorated() <em>Decorated</em>}' attribute.
	 * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
	 * @see #isDecorated()
	 * @generated
	 * @ordered
	 */
    protected static final boolean DECORATED_EDEFAULT = true;

    /**
	 * The cached value of the '{@link #isDecorated() <em>Decorated</em>}' attribute.
	 * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
	 * @see #isDecorated()
	 * @generated
	 * @ordered
	 */
    protected boolean decorated = DECORATED_EDEFAULT;

    /**
     * The default value of the '{@link #getColorScheme() <em>Color Scheme</em>}' attribute.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @see #getColorScheme()
     * @generated
     * @ordered
     */
    protected static final String COLOR_SCHEME_EDEFAULT = null;
    /**
     * The cached value of the '{@link #getColorScheme() <em>Color Scheme</em>}' attribute.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @see #getColorScheme()
     * @generated
     * @ordered
     */
    protected String colorScheme = COLOR_SCHEME_EDEFAULT;
    /**
     * The cached value of the '{@link #getColorSchemes() <em>Color Schemes</em>}' containment reference list.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @see #getColorSchemes()
     * @generated
     * @ordered
     */
    protected EList<ColorScheme> colorSchemes;

    /**
     * The default value of the '{@link #getScriptUpdated() <em>Script Updated</em>}' attribute.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @see #getScriptUpdated()
     * @generated
     * @ordered
     */
    protected static final Date SCRIPT_UPDATED_EDEFAULT = null;
    /**
     * The cached value of the '{@link #getScriptUpdated() <em>Script Updated</em>}' attribute.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @see #getScriptUpdated()
     * @generated
     * @ordered
     */
    protected Date scriptUpdated = SCRIPT_UPDATED_EDEFAULT;
    /**
     * The default value of the '{@link #getScript() <em>Script</em>}' attribute.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @see #getScript()
     * @generated
     * @ordered
     */
    protected static final String SCRIPT_EDEFAULT = null;

    /**
     * The cached value of the '{@link #getScript() <em>Script</em>}' attribute.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @see #getScript()
     * @generated
     * @ordered
     */
    protected String script = SCRIPT_EDEFAULT;
	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
    @Override
    public String getName() {
        return name;
    }

    /**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
    @Override
    public void setName(String newName) {
        String oldName = name;
        name = newName;
        if (eNotificationRequired())
            eNotify(new ENotificationImpl(this, Notification.SET, UserPackage.APPLICATION__NAME, oldName, name));
    }

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
    @Override
    public String getDescription() {
        return description;
    }

    /**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
    @Override
    public void setDescription(String newDescription) {
        String oldDescription = description;
        description = newDescription;
        if (eNotificationRequired())
            eNotify(new ENotificationImpl(this, Notification.SET, UserPackage.APPLICATION__DESCRIPTION, oldDescription, description));
    }

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
    @Override
    public boolean isVirtual() {
        return virtual;
    }

    /**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
    @Override
    public void setVirtual(boolean newVirtual) {
        boolean oldVirtual = virtual;
        virtual = newVirtual;
        if (eNotificationRequired())
            eNotify(new ENotificationImpl(this, Notification.SET, UserPackage.APPLICATION__VIRTUAL, oldVirtual, virtual));
    }

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
    @Override
    public VirtualNode getVirtualNode() {
        if (virtualNode != null && virtualNode.eIsProxy()) {
            InternalEObject oldVirtualNode = (InternalEObject)virtualNode;
            virtualNode = (VirtualNode)eResolveProxy(oldVirtualNode);
            if (virtualNode != oldVirtualNode) {
                if (eNotificationRequired())
                    eNotify(new ENotificationImpl(this, Notification.RESOLVE, UserPackage.APPLICATION__VIRTUAL_NODE, oldVirtualNode, virtualNode));
            }
        }
        return virtualNode;
    }

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
    public VirtualNode basicGetVirtualNode() {
        return virtualNode;
    }

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
    @Override
    public void setVirtualNode(VirtualNode newVirtualNode) {
        VirtualNode oldVirtualNode = virtualNode;
        virtualNode = newVirtualNode;
        if (eNotificationRequired())
            eNotify(new ENotificationImpl(this, Notification.SET, UserPackage.APPLICATION__VIRTUAL_NODE, oldVirtualNode, virtualNode));
    }

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
    @Override
    public String getVirtualUserId() {
        return virtualUserId;
    }

    /**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
    @Override
    public void setVirtualUserId(String newVirtualUserId) {
        String oldVirtualUserId = virtualUserId;
        virtualUserId = newVirtualUserId;
        if (eNotificationRequired())
            eNotify(new ENotificationImpl(this, Notification.SET, UserPackage.APPLICATION__VIRTUAL_USER_ID, oldVirtualUserId, virtualUserId));
    }

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
    @Override
    public String getVirtualTenantId() {
        return virtualTenantId;
    }

    /**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
    @Override
    public void setVirtualTenantId(String newVirtualTenantId) {
        String oldVirtualTenantId = virtualTenantId;
        virtualTenantId = newVirtualTenantId;
        if (eNotificationRequired())
            eNotify(new ENotificationImpl(this, Notification.SET, UserPackage.APPLICATION__VIRTUAL_TENANT_ID, oldVirtualTenantId, virtualTenantId));
    }

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
    @Override
    public List<FormTypeWrapper> getFormTypes() {
        if (formTypes == null) {
            formTypes = new EObjectContainmentEList.Resolving<FormTypeWrapper>(FormTypeWrapper.class, this, 13);
        }
        return formTypes;
    }

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
    @Override
    public List<SchemaWrapper> getSchemas() {
        if (schemas == null) {
            schemas = new EObjectContainmentEList.Resolving<SchemaWrapper>(SchemaWrapper.class, this, 12);
        }
        return schemas;
    }

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
    @Override
    public User getOwner() {
        if (owner != null && owner.eIsProxy()) {
            InternalEObject oldOwner = (InternalEObject)owner;
            owner = (User)eResolveProxy(oldOwner);
            if (owner != oldOwner) {
                if (eNotificationRequired())
                    eNotify(new ENotificationImpl(this, Notification.RESOLVE, UserPackage.APPLICATION__OWNER, oldOwner, owner));
            }
        }
        return owner;
    }

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
    public User basicGetOwner() {
        return owner;
    }

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
    public NotificationChain basicSetOwner(User newOwner, NotificationChain msgs) {
        User oldOwner = owner;
        owner = newOwner;
        if (eNotificationRequired()) {
            ENotificationImpl notification = new ENotificationImpl(this, Notification.SET, UserPackage.APPLICATION__OWNER, oldOwner, newOwner);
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
    public void setOwner(User newOwner) {
        if (newOwner != owner) {
            NotificationChain msgs = null;
            if (owner != null)
                msgs = ((InternalEObject)owner).eInverseRemove(this, UserPackage.USER__APPLICATIONS, User.class, msgs);
            if (newOwner != null)
                msgs = ((InternalEObject)newOwner).eInverseAdd(this, UserPackage.USER__APPLICATIONS, User.class, msgs);
            msgs = basicSetOwner(newOwner, msgs);
            if (msgs != null) msgs.dispatch();
        }
        else if (eNotificationRequired())
            eNotify(new ENotificationImpl(this, Notification.SET, UserPackage.APPLICATION__OWNER, newOwner, newOwner));
    }

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
    @Override
    public Theme getTheme() {
        if (theme != null && theme.eIsProxy()) {
            InternalEObject oldTheme = (InternalEObject)theme;
            theme = (Theme)eResolveProxy(oldTheme);
            if (theme != oldTheme) {
                if (eNotificationRequired())
                    eNotify(new ENotificationImpl(this, Notification.RESOLVE, UserPackage.APPLICATION__THEME, oldTheme, theme));
            }
        }
        if (theme == null)
            return ThemeUtil.getDefaultTheme();
        return theme;
    }

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
    public Theme basicGetTheme() {
        return theme;
    }

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
    @Override
    public void setTheme(Theme newTheme) {
        Theme oldTheme = theme;
        theme = newTheme;
        if (eNotificationRequired())
            eNotify(new ENotificationImpl(this, Notification.SET, UserPackage.APPLICATION__THEME, oldTheme, theme));
    }
	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
    @Override
    public List<Theme> getThemes() {
        if (themes == null) {
            themes = new EObjectContainmentEList.Resolving<Theme>(Theme.class, this, 16);
        }
        return themes;
    }

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
    @Override
    public String getFormActionBaseURL() {
        return formActionBaseURL;
    }

    /**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
    @Override
    public void setFormActionBaseURL(String newFormActionBaseURL) {
        String oldFormActionBaseURL = formActionBaseURL;
        formActionBaseURL = newFormActionBaseURL;
        if (eNotificationRequired())
            eNotify(new ENotificationImpl(this, Notification.SET, UserPackage.APPLICATION__FORM_ACTION_BASE_URL, oldFormActionBaseURL, formActionBaseURL));
    }

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
    @Override
    public String getDocActionBaseURL() {
        return docActionBaseURL;
    }

    /**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
    @Override
    public void setDocActionBaseURL(String newDocActionBaseURL) {
        String oldDocActionBaseURL = docActionBaseURL;
        docActionBaseURL = newDocActionBaseURL;
        if (eNotificationRequired())
            eNotify(new ENotificationImpl(this, Notification.SET, UserPackage.APPLICATION__DOC_ACTION_BASE_URL, oldDocActionBaseURL, docActionBaseURL));
    }

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
    @Override
    public String getVersion() {
        return version;
    }

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
    @Override
    public void setVersion(String newVersion) {
        String oldVersion = version;
        version = newVersion;
        if (eNotificationRequired())
            eNotify(new ENotificationImpl(this, Notification.SET, UserPackage.APPLICATION__VERSION, oldVersion, version));
    }

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
    @Override
    public List<FlowTypeWrapper> getFlowTypes() {
        if (flowTypes == null) {
            flowTypes = new EObjectContainmentEList.Resolving<FlowTypeWrapper>(FlowTypeWrapper.class, this, 20);
        }
        return flowTypes;
    }

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
    @Override
    public boolean isTransient() {
        return transient_;
    }

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
    @Override
    public void setTransient(boolean newTransient) {
        boolean oldTransient = transient_;
        transient_ = newTransient;
        if (eNotificationRequired())
            eNotify(new ENotificationImpl(this, Notification.SET, UserPackage.APPLICATION__TRANSIENT, oldTransient, transient_));
    }

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
    @Override
    public boolean isDecorated() {
        return decorated;
    }

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
    @Override
    public void setDecorated(boolean newDecorated) {
        boolean oldDecorated = decorated;
        decorated = newDecorated;
        if (eNotificationRequired())
            eNotify(new ENotificationImpl(this, Notification.SET, UserPackage.APPLICATION__DECORATED, oldDecorated, decorated));
    }

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
    @Override
    public String getColorScheme() {
        return colorScheme;
    }

    /**
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     */
    @Override
    public void setColorScheme(String newColorScheme) {
        String oldColorScheme = colorScheme;
        colorScheme = newColorScheme;
        if (eNotificationRequired())
            eNotify(new ENotificationImpl(this, Notification.SET, UserPackage.APPLICATION__COLOR_SCHEME, oldColorScheme, colorScheme));
    }

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
    @Override
    public List<ColorScheme> getColorSchemes() {
        if (colorSchemes == null) {
            colorSchemes = new EObjectContainmentEList.Resolving<ColorScheme>(ColorScheme.class, this, 24);
        }
        return colorSchemes;
    }

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
    @Override
    public Date getScriptUpdated() {
        return scriptUpdated;
    }

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
    @Override
    public void setScriptUpdated(Date newScriptUpdated) {
        Date oldScriptUpdated = scriptUpdated;
        scriptUpdated = newScriptUpdated;
        if (eNotificationRequired())
            eNotify(new ENotificationImpl(this, Notification.SET, UserPackage.APPLICATION__SCRIPT_UPDATED, oldScriptUpdated, scriptUpdated));
    }

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
    @Override
    public String getScript() {
        return script;
    }

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
    @Override
    public void setScript(String newScript) {
        String oldScript = script;
        script = newScript;
        if (eNotificationRequired())
            eNotify(new ENotificationImpl(this, Notification.SET, UserPackage.APPLICATION__SCRIPT, oldScript, script));
    }

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
    @Override
    public FormTypeWrapper getFormType(String id) {
        ListIterator<FormTypeWrapper> iter = this.getFormTypes().listIterator();
        while (iter.hasNext()) {
            FormTypeWrapper fw = iter.next();
            if (id.equals(fw.getId())) {
                return fw;
            }
        }
        return null;
    }

    /**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
    @Override
    public SchemaWrapper getSchema(String id) {
        ListIterator<SchemaWrapper> iter = this.getSchemas().listIterator();
        while (iter.hasNext()) {
            SchemaWrapper fw = iter.next();
            if (id.equals(fw.getId())) {
                return fw;
            }
        }
        return null;
    }

    /**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
    @SuppressWarnings("unchecked")
    @Override
    public FlowTypeWrapper getFlowType(String id) {
        for (Object o : this.getFlowTypes()) {
            FlowTypeWrapper ftw = (FlowTypeWrapper) o;
            if (id.equals(ftw.getId())) {
                return ftw;
            }
        }
        return null;
    }

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
    @Override
    public NotificationChain eInverseAdd(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
        switch (featureID) {
            case UserPackage.APPLICATION__OWNER:
                if (owner != null)
                    msgs = ((InternalEObject)owner).eInverseRemove(this, UserPackage.USER__APPLICATIONS, User.class, msgs);
                return basicSetOwner((User)otherEnd, msgs);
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
            case UserPackage.APPLICATION__SCHEMAS:
                return ((InternalEList<?>)getSchemas()).basicRemove(otherEnd, msgs);
            case UserPackage.APPLICATION__FORM_TYPES:
                return ((InternalEList<?>)getFormTypes()).basicRemove(otherEnd, msgs);
            case UserPackage.APPLICATION__OWNER:
                return basicSetOwner(null, msgs);
            case UserPackage.APPLICATION__THEMES:
                return ((InternalEList<?>)getThemes()).basicRemove(otherEnd, msgs);
            case UserPackage.APPLICATION__FLOW_TYPES:
                return ((InternalEList<?>)getFlowTypes()).basicRemove(otherEnd, msgs);
            case UserPackage.APPLICATION__COLOR_SCHEMES:
                return ((InternalEList<?>)getColorSchemes()).basicRemove(otherEnd, msgs);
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
            case UserPackage.APPLICATION__NAME:
                return getName();
            case UserPackage.APPLICATION__DESCRIPTION:
                return getDescription();
            case UserPackage.APPLICATION__VIRTUAL:
                return isVirtual();
            case UserPackage.APPLICATION__VIRTUAL_NODE:
                if (resolve) return getVirtualNode();
                return basicGetVirtualNode();
            case UserPackage.APPLICATION__VIRTUAL_USER_ID:
                return getVirtualUserId();
            case UserPackage.APPLICATION__VIRTUAL_TENANT_ID:
                return getVirtualTenantId();
            case UserPackage.APPLICATION__SCHEMAS:
                return getSchemas();
            case UserPackage.APPLICATION__FORM_TYPES:
                return getFormTypes();
            case UserPackage.APPLICATION__OWNER:
                if (resolve) return getOwner();
                return basicGetOwner();
            case UserPackage.APPLICATION__THEME:
                if (resolve) return getTheme();
                return basicGetTheme();
            case UserPackage.APPLICATION__THEMES:
                return getThemes();
            case UserPackage.APPLICATION__FORM_ACTION_BASE_URL:
                return getFormActionBaseURL();
            case UserPackage.APPLICATION__DOC_ACTION_BASE_URL:
                return getDocActionBaseURL();
            case UserPackage.APPLICATION__VERSION:
                return getVersion();
            case UserPackage.APPLICATION__FLOW_TYPES:
                return getFlowTypes();
            case UserPackage.APPLICATION__TRANSIENT:
                return isTransient();
            case UserPackage.APPLICATION__DECORATED:
                return isDecorated();
            case UserPackage.APPLICATION__COLOR_SCHEME:
                return getColorScheme();
            case UserPackage.APPLICATION__COLOR_SCHEMES:
                return getColorSchemes();
            case UserPackage.APPLICATION__SCRIPT_UPDATED:
                return getScriptUpdated();
            case UserPackage.APPLICATION__SCRIPT:
                return getScript();
        }
        return super.eGet(featureID, resolve, coreType);
    }

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
    @SuppressWarnings("unchecked")
    @Override
    public void eSet(int featureID, Object newValue) {
        switch (featureID) {
            case UserPackage.APPLICATION__NAME:
                setName((String)newValue);
                return;
            case UserPackage.APPLICATION__DESCRIPTION:
                setDescription((String)newValue);
                return;
            case UserPackage.APPLICATION__VIRTUAL:
                setVirtual((Boolean)newValue);
                return;
            case UserPackage.APPLICATION__VIRTUAL_NODE:
                setVirtualNode((VirtualNode)newValue);
                return;
            case UserPackage.APPLICATION__VIRTUAL_USER_ID:
                setVirtualUserId((String)newValue);
                return;
            case UserPackage.APPLICATION__VIRTUAL_TENANT_ID:
                setVirtualTenantId((String)newValue);
                return;
            case UserPackage.APPLICATION__SCHEMAS:
                getSchemas().clear();
                getSchemas().addAll((Collection<? extends SchemaWrapper>)newValue);
                return;
            case UserPackage.APPLICATION__FORM_TYPES:
                getFormTypes().clear();
                getFormTypes().addAll((Collection<? extends FormTypeWrapper>)newValue);
                return;
            case UserPackage.APPLICATION__OWNER:
                setOwner((User)newValue);
                return;
            case UserPackage.APPLICATION__THEME:
                setTheme((Theme)newValue);
                return;
            case UserPackage.APPLICATION__THEMES:
                getThemes().clear();
                getThemes().addAll((Collection<? extends Theme>)newValue);
                return;
            case UserPackage.APPLICATION__FORM_ACTION_BASE_URL:
                setFormActionBaseURL((String)newValue);
                return;
            case UserPackage.APPLICATION__DOC_ACTION_BASE_URL:
                setDocActionBaseURL((String)newValue);
                return;
            case UserPackage.APPLICATION__VERSION:
                setVersion((String)newValue);
                return;
            case UserPackage.APPLICATION__FLOW_TYPES:
                getFlowTypes().clear();
                getFlowTypes().addAll((Collection<? extends FlowTypeWrapper>)newValue);
                return;
            case UserPackage.APPLICATION__TRANSIENT:
                setTransient((Boolean)newValue);
                return;
            case UserPackage.APPLICATION__DECORATED:
                setDecorated((Boolean)newValue);
                return;
            case UserPackage.APPLICATION__COLOR_SCHEME:
                setColorScheme((String)newValue);
                return;
            case UserPackage.APPLICATION__COLOR_SCHEMES:
                getColorSchemes().clear();
                getColorSchemes().addAll((Collection<? extends ColorScheme>)newValue);
                return;
            case UserPackage.APPLICATION__SCRIPT_UPDATED:
                setScriptUpdated((Date)newValue);
                return;
            case UserPackage.APPLICATION__SCRIPT:
                setScript((String)newValue);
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
            case UserPackage.APPLICATION__NAME:
                setName(NAME_EDEFAULT);
                return;
            case UserPackage.APPLICATION__DESCRIPTION:
                setDescription(DESCRIPTION_EDEFAULT);
                return;
            case UserPackage.APPLICATION__VIRTUAL:
                setVirtual(VIRTUAL_EDEFAULT);
                return;
            case UserPackage.APPLICATION__VIRTUAL_NODE:
                setVirtualNode((VirtualNode)null);
                return;
            case UserPackage.APPLICATION__VIRTUAL_USER_ID:
                setVirtualUserId(VIRTUAL_USER_ID_EDEFAULT);
                return;
            case UserPackage.APPLICATION__VIRTUAL_TENANT_ID:
                setVirtualTenantId(VIRTUAL_TENANT_ID_EDEFAULT);
                return;
            case UserPackage.APPLICATION__SCHEMAS:
                getSchemas().clear();
                return;
            case UserPackage.APPLICATION__FORM_TYPES:
                getFormTypes().clear();
                return;
            case UserPackage.APPLICATION__OWNER:
                setOwner((User)null);
                return;
            case UserPackage.APPLICATION__THEME:
                setTheme((Theme)null);
                return;
            case UserPackage.APPLICATION__THEMES:
                getThemes().clear();
                return;
            case UserPackage.APPLICATION__FORM_ACTION_BASE_URL:
                setFormActionBaseURL(FORM_ACTION_BASE_URL_EDEFAULT);
                return;
            case UserPackage.APPLICATION__DOC_ACTION_BASE_URL:
                setDocActionBaseURL(DOC_ACTION_BASE_URL_EDEFAULT);
                return;
            case UserPackage.APPLICATION__VERSION:
                setVersion(VERSION_EDEFAULT);
                return;
            case UserPackage.APPLICATION__FLOW_TYPES:
                getFlowTypes().clear();
                return;
            case UserPackage.APPLICATION__TRANSIENT:
                setTransient(TRANSIENT_EDEFAULT);
                return;
            case UserPackage.APPLICATION__DECORATED:
                setDecorated(DECORATED_EDEFAULT);
                return;
            case UserPackage.APPLICATION__COLOR_SCHEME:
                setColorScheme(COLOR_SCHEME_EDEFAULT);
                return;
            case UserPackage.APPLICATION__COLOR_SCHEMES:
                getColorSchemes().clear();
                return;
            case UserPackage.APPLICATION__SCRIPT_UPDATED:
                setScriptUpdated(SCRIPT_UPDATED_EDEFAULT);
                return;
            case UserPackage.APPLICATION__SCRIPT:
                setScript(SCRIPT_EDEFAULT);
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
            case UserPackage.APPLICATION__NAME:
                return NAME_EDEFAULT == null ? name != null : !NAME_EDEFAULT.equals(name);
            case UserPackage.APPLICATION__DESCRIPTION:
                return DESCRIPTION_EDEFAULT == null ? description != null : !DESCRIPTION_EDEFAULT.equals(description);
            case UserPackage.APPLICATION__VIRTUAL:
                return virtual != VIRTUAL_EDEFAULT;
            case UserPackage.APPLICATION__VIRTUAL_NODE:
                return virtualNode != null;
            case UserPackage.APPLICATION__VIRTUAL_USER_ID:
                return VIRTUAL_USER_ID_EDEFAULT == null ? virtualUserId != null : !VIRTUAL_USER_ID_EDEFAULT.equals(virtualUserId);
            case UserPackage.APPLICATION__VIRTUAL_TENANT_ID:
                return VIRTUAL_TENANT_ID_EDEFAULT == null ? virtualTenantId != null : !VIRTUAL_TENANT_ID_EDEFAULT.equals(virtualTenantId);
            case UserPackage.APPLICATION__SCHEMAS:
                return schemas != null && !schemas.isEmpty();
            case UserPackage.APPLICATION__FORM_TYPES:
                return formTypes != null && !formTypes.isEmpty();
            case UserPackage.APPLICATION__OWNER:
                return owner != null;
            case UserPackage.APPLICATION__THEME:
                return theme != null;
            case UserPackage.APPLICATION__THEMES:
                return themes != null && !themes.isEmpty();
            case UserPackage.APPLICATION__FORM_ACTION_BASE_URL:
                return FORM_ACTION_BASE_URL_EDEFAULT == null ? formActionBaseURL != null : !FORM_ACTION_BASE_URL_EDEFAULT.equals(formActionBaseURL);
            case UserPackage.APPLICATION__DOC_ACTION_BASE_URL:
                return DOC_ACTION_BASE_URL_EDEFAULT == null ? docActionBaseURL != null : !DOC_ACTION_BASE_URL_EDEFAULT.equals(docActionBaseURL);
            case UserPackage.APPLICATION__VERSION:
                return VERSION_EDEFAULT == null ? version != null : !VERSION_EDEFAULT.equals(version);
            case UserPackage.APPLICATION__FLOW_TYPES:
                return flowTypes != null && !flowTypes.isEmpty();
            case UserPackage.APPLICATION__TRANSIENT:
                return transient_ != TRANSIENT_EDEFAULT;
            case UserPackage.APPLICATION__DECORATED:
                return decorated != DECORATED_EDEFAULT;
            case UserPackage.APPLICATION__COLOR_SCHEME:
                return COLOR_SCHEME_EDEFAULT == null ? colorScheme != null : !COLOR_SCHEME_EDEFAULT.equals(colorScheme);
            case UserPackage.APPLICATION__COLOR_SCHEMES:
                return colorSchemes != null && !colorSchemes.isEmpty();
            case UserPackage.APPLICATION__SCRIPT_UPDATED:
                return SCRIPT_UPDATED_EDEFAULT == null ? scriptUpdated != null : !SCRIPT_UPDATED_EDEFAULT.equals(scriptUpdated);
            case UserPackage.APPLICATION__SCRIPT:
                return SCRIPT_EDEFAULT == null ? script != null : !SCRIPT_EDEFAULT.equals(script);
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
        if (baseClass == NamedNode.class) {
            switch (derivedFeatureID) {
                case UserPackage.APPLICATION__NAME: return CorePackage.NAMED_NODE__NAME;
                case UserPackage.APPLICATION__DESCRIPTION: return CorePackage.NAMED_NODE__DESCRIPTION;
                default: return -1;
            }
        }
        if (baseClass == VirtualNode.class) {
            switch (derivedFeatureID) {
                case UserPackage.APPLICATION__VIRTUAL: return CorePackage.VIRTUAL_NODE__VIRTUAL;
                case UserPackage.APPLICATION__VIRTUAL_NODE: return CorePackage.VIRTUAL_NODE__VIRTUAL_NODE;
                case UserPackage.APPLICATION__VIRTUAL_USER_ID: return CorePackage.VIRTUAL_NODE__VIRTUAL_USER_ID;
                case UserPackage.APPLICATION__VIRTUAL_TENANT_ID: return CorePackage.VIRTUAL_NODE__VIRTUAL_TENANT_ID;
                default: return -1;
            }
        }
        if (baseClass == SchemaContainer.class) {
            switch (derivedFeatureID) {
                case UserPackage.APPLICATION__SCHEMAS: return UserPackage.SCHEMA_CONTAINER__SCHEMAS;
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
        if (baseClass == NamedNode.class) {
            switch (baseFeatureID) {
                case CorePackage.NAMED_NODE__NAME: return UserPackage.APPLICATION__NAME;
                case CorePackage.NAMED_NODE__DESCRIPTION: return UserPackage.APPLICATION__DESCRIPTION;
                default: return -1;
            }
        }
        if (baseClass == VirtualNode.class) {
            switch (baseFeatureID) {
                case CorePackage.VIRTUAL_NODE__VIRTUAL: return UserPackage.APPLICATION__VIRTUAL;
                case CorePackage.VIRTUAL_NODE__VIRTUAL_NODE: return UserPackage.APPLICATION__VIRTUAL_NODE;
                case CorePackage.VIRTUAL_NODE__VIRTUAL_USER_ID: return UserPackage.APPLICATION__VIRTUAL_USER_ID;
                case CorePackage.VIRTUAL_NODE__VIRTUAL_TENANT_ID: return UserPackage.APPLICATION__VIRTUAL_TENANT_ID;
                default: return -1;
            }
        }
        if (baseClass == SchemaContainer.class) {
            switch (baseFeatureID) {
                case UserPackage.SCHEMA_CONTAINER__SCHEMAS: return UserPackage.APPLICATION__SCHEMAS;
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
        result.append(" (name: ");
        result.append(name);
        result.append(", description: ");
        result.append(description);
        result.append(", virtual: ");
        result.append(virtual);
        result.append(", virtualUserId: ");
        result.append(virtualUserId);
        result.append(", virtualTenantId: ");
        result.append(virtualTenantId);
        result.append(", formActionBaseURL: ");
        result.append(formActionBaseURL);
        result.append(", docActionBaseURL: ");
        result.append(docActionBaseURL);
        result.append(", version: ");
        result.append(version);
        result.append(", transient: ");
        result.append(transient_);
        result.append(", decorated: ");
        result.append(decorated);
        result.append(", colorScheme: ");
        result.append(colorScheme);
        result.append(", scriptUpdated: ");
        result.append(scriptUpdated);
        result.append(", script: ");
        result.append(script);
        result.append(')');
        return result.toString();
    }

    @Override
    public FlowType getUnwrappedFlowType(String flowTypeId) {
        for (FlowTypeWrapper wrapper : this.getFlowTypes()) {
            if (wrapper.getFlowType().getId().equals(flowTypeId)) {
                return wrapper.getFlowType();
            }
        }
        return null;
    }

} // ApplicationImpl
