/*
 * Holds one theme as an EMF model object: a name and description, a public flag with its scope,
 * privateScope and sso_prohibited settings, enabled, headed and footed flags, an update date, a
 * contained list of secured operations, and the owning User as its container. Every setter stores
 * the value and, when listeners are attached, sends a SET notification with the old and new
 * values. The reflective eGet, eSet, eUnset and eIsSet route UserPackage feature IDs to these
 * typed accessors. The two structural-feature-ID methods translate those IDs to and from the IDs
 * of the NamedNode, Secured and Public interfaces. Owner and operations are two-way links, kept in
 * step with the other end through eInverseAdd, eInverseRemove and notification chains.
 */
package com.galranex.forms.user.impl;

import com.galranex.forms.core.CorePackage;
import com.galranex.forms.core.NamedNode;
import com.galranex.forms.core.PrivateScope;
import com.galranex.forms.core.Public;
import com.galranex.forms.core.PublicScope;
import com.galranex.forms.core.impl.BaseNodeImpl;
import com.galranex.forms.security.Secured;
import com.galranex.forms.security.SecuredOperation;
import com.galranex.forms.security.SecurityPackage;
import com.galranex.forms.user.Theme;
import com.galranex.forms.user.User;
import com.galranex.forms.user.UserPackage;

import java.util.Collection;
import java.util.Date;
import java.util.List;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.util.EObjectContainmentWithInverseEList;
import org.eclipse.emf.ecore.util.EcoreUtil;
import org.eclipse.emf.ecore.util.InternalEList;

/**
 * An implementation of the model object '<em><b>Theme</b></em>'.
 */
public class ThemeImpl extends BaseNodeImpl implements Theme {

	/**
	 * Name and description default to null, so eIsSet reports each of them as set exactly when it
	 * is non-null.
	 */
	protected static final String NAME_EDEFAULT = null;

	protected String name = NAME_EDEFAULT;

	protected static final String DESCRIPTION_EDEFAULT = null;

	protected String description = DESCRIPTION_EDEFAULT;

	/**
	 * Null until the first call to getOperations; eIsSet treats a null list the same as an empty
	 * one.
	 */
	protected EList<SecuredOperation> operations;

	protected static final boolean PUBLIC_EDEFAULT = false;

	protected boolean public_ = PUBLIC_EDEFAULT;

	/**
	 * Records whether public_ was set explicitly, apart from its value. After setPublic(false) the
	 * value equals the default, but eIsSet and toString still treat the flag as set; only
	 * unsetPublic clears this.
	 */
	protected boolean publicESet;

	/**
	 * Scope and privateScope never hold null, because their setters store these defaults in place
	 * of a null argument.
	 */
	protected static final PublicScope SCOPE_EDEFAULT = PublicScope.GLOBAL_LITERAL;

	protected PublicScope scope = SCOPE_EDEFAULT;

	protected static final boolean SSO_PROHIBITED_EDEFAULT = false;

	protected boolean sso_prohibited = SSO_PROHIBITED_EDEFAULT;

	protected static final PrivateScope PRIVATE_SCOPE_EDEFAULT = PrivateScope.OWNER;

	protected PrivateScope privateScope = PRIVATE_SCOPE_EDEFAULT;

	/**
	 * Defaults to true, so eIsSet on enabled is true only after it has been set to false.
	 */
	protected static final boolean ENABLED_EDEFAULT = true;

	protected boolean enabled = ENABLED_EDEFAULT;

	protected static final boolean HEADED_EDEFAULT = false;

	protected boolean headed = HEADED_EDEFAULT;

	protected static final boolean FOOTED_EDEFAULT = false;

	protected boolean footed = FOOTED_EDEFAULT;

	protected static final Date UPDATED_EDEFAULT = null;

	protected Date updated = UPDATED_EDEFAULT;

	public ThemeImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		// Binds this instance to the THEME class of UserPackage, which the reflective methods use
		// to find their features.
		return UserPackage.Literals.THEME;
	}

	@Override
	public String getName() {
		return name;
	}

	@Override
	public void setName(String newName) {
		String oldName = name;
		name = newName;
		// The same pattern holds for every setter below: a notification object is built only when
		// eNotificationRequired is true, so a change with no adapters attached allocates nothing.
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, UserPackage.THEME__NAME, oldName, name));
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
			eNotify(new ENotificationImpl(this, Notification.SET, UserPackage.THEME__DESCRIPTION, oldDescription, description));
	}

	@Override
	public List<SecuredOperation> getOperations() {
		if (operations == null) {
			// The list is a resolving containment list with inverse. Adding an operation makes
			// this theme its container and sets the operation's opposite reference. The two ints
			// are the feature ID of this list and the inverse feature ID on SecuredOperation, in
			// the order the EMF constructor takes them.
			operations = new EObjectContainmentWithInverseEList.Resolving<SecuredOperation>(SecuredOperation.class, this, 8, 3);
		}
		return operations;
	}

	@Override
	public boolean isPublic() {
		return public_;
	}

	@Override
	public void setPublic(boolean newPublic) {
		boolean oldPublic = public_;
		public_ = newPublic;
		// The earlier set state is kept so that the notification's last argument can tell
		// listeners whether this call moved the feature from unset to set. For example, a first
		// setPublic(true) passes true, and a second call passes false.
		boolean oldPublicESet = publicESet;
		publicESet = true;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, UserPackage.THEME__PUBLIC, oldPublic, public_, !oldPublicESet));
	}

	@Override
	public void unsetPublic() {
		boolean oldPublic = public_;
		boolean oldPublicESet = publicESet;
		public_ = PUBLIC_EDEFAULT;
		publicESet = false;
		// The last argument is true only when the flag was set before, so unsetting an already
		// unset flag reports no change of set state.
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.UNSET, UserPackage.THEME__PUBLIC, oldPublic, PUBLIC_EDEFAULT, oldPublicESet));
	}

	@Override
	public boolean isSetPublic() {
		return publicESet;
	}

	@Override
	public PublicScope getScope() {
		return scope;
	}

	@Override
	public void setScope(PublicScope newScope) {
		PublicScope oldScope = scope;
		// A null argument falls back to GLOBAL_LITERAL, so setScope(null) notifies with the
		// default as its new value.
		scope = newScope == null ? SCOPE_EDEFAULT : newScope;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, UserPackage.THEME__SCOPE, oldScope, scope));
	}

	@Override
	public boolean isSso_prohibited() {
		return sso_prohibited;
	}

	@Override
	public void setSso_prohibited(boolean newSso_prohibited) {
		boolean oldSso_prohibited = sso_prohibited;
		sso_prohibited = newSso_prohibited;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, UserPackage.THEME__SSO_PROHIBITED, oldSso_prohibited, sso_prohibited));
	}

	@Override
	public PrivateScope getPrivateScope() {
		return privateScope;
	}

	@Override
	public void setPrivateScope(PrivateScope newPrivateScope) {
		PrivateScope oldPrivateScope = privateScope;
		privateScope = newPrivateScope == null ? PRIVATE_SCOPE_EDEFAULT : newPrivateScope;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, UserPackage.THEME__PRIVATE_SCOPE, oldPrivateScope, privateScope));
	}

	@Override
	public User getOwner() {
		// Only a container reached through the owner feature counts; if another object or feature
		// holds this theme, the owner is null. eContainer may resolve a proxied container, unlike
		// basicGetOwner.
		if (eContainerFeatureID() != UserPackage.THEME__OWNER) return null;
		return (User)eContainer();
	}

	public User basicGetOwner() {
		if (eContainerFeatureID() != UserPackage.THEME__OWNER) return null;
		// Returns the container without resolving proxies; eGet uses this when resolve is false,
		// and eIsSet always does.
		return (User)eInternalContainer();
	}

	public NotificationChain basicSetOwner(User newOwner, NotificationChain msgs) {
		// Sets only this side's container pointer and appends its notification to msgs. The User's
		// themes list is not touched here, so callers must update that end themselves.
		msgs = eBasicSetContainer((InternalEObject)newOwner, UserPackage.THEME__OWNER, msgs);
		return msgs;
	}

	@Override
	public void setOwner(User newOwner) {
		// A real change happens when the new owner is another object, or when it is the same
		// object but holds this theme through some other feature. Otherwise only a touch
		// notification with equal old and new values is sent.
		if (newOwner != eInternalContainer() || (eContainerFeatureID() != UserPackage.THEME__OWNER && newOwner != null)) {
			// Rejects an owner that lies inside this theme's own containment tree, which would
			// form a cycle.
			if (EcoreUtil.isAncestor(this, newOwner))
				throw new IllegalArgumentException("Recursive containment not allowed for " + toString());
			NotificationChain msgs = null;
			// Detaching first makes the old container drop this theme, since an object has only
			// one container.
			if (eInternalContainer() != null)
				msgs = eBasicRemoveFromContainer(msgs);
			if (newOwner != null)
				msgs = ((InternalEObject)newOwner).eInverseAdd(this, UserPackage.USER__THEMES, User.class, msgs);
			msgs = basicSetOwner(newOwner, msgs);
			if (msgs != null) msgs.dispatch();
		}
		else if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, UserPackage.THEME__OWNER, newOwner, newOwner));
	}

	@Override
	public boolean isEnabled() {
		return enabled;
	}

	@Override
	public void setEnabled(boolean newEnabled) {
		boolean oldEnabled = enabled;
		enabled = newEnabled;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, UserPackage.THEME__ENABLED, oldEnabled, enabled));
	}

	@Override
	public boolean isHeaded() {
		return headed;
	}

	@Override
	public void setHeaded(boolean newHeaded) {
		boolean oldHeaded = headed;
		headed = newHeaded;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, UserPackage.THEME__HEADED, oldHeaded, headed));
	}

	@Override
	public boolean isFooted() {
		return footed;
	}

	@Override
	public void setFooted(boolean newFooted) {
		boolean oldFooted = footed;
		footed = newFooted;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, UserPackage.THEME__FOOTED, oldFooted, footed));
	}

	@Override
	public Date getUpdated() {
		return updated;
	}

	@Override
	public void setUpdated(Date newUpdated) {
		Date oldUpdated = updated;
		updated = newUpdated;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, UserPackage.THEME__UPDATED, oldUpdated, updated));
	}

	@SuppressWarnings("unchecked")
	@Override
	public NotificationChain eInverseAdd(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		switch (featureID) {
			case UserPackage.THEME__OPERATIONS:
				// Reached from the operation's side when that operation names this theme. basicAdd
				// inserts without calling back into the operation, which has already done its
				// half.
				return ((InternalEList<InternalEObject>)(InternalEList<?>)getOperations()).basicAdd(otherEnd, msgs);
			case UserPackage.THEME__OWNER:
				// A theme has only one container, so it leaves its current one before the new
				// owner is recorded.
				if (eInternalContainer() != null)
					msgs = eBasicRemoveFromContainer(msgs);
				return basicSetOwner((User)otherEnd, msgs);
		}
		return super.eInverseAdd(otherEnd, featureID, msgs);
	}

	@Override
	public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		switch (featureID) {
			case UserPackage.THEME__OPERATIONS:
				return ((InternalEList<?>)getOperations()).basicRemove(otherEnd, msgs);
			case UserPackage.THEME__OWNER:
				// The User has already dropped this theme, so only the container pointer is
				// cleared.
				return basicSetOwner(null, msgs);
		}
		return super.eInverseRemove(otherEnd, featureID, msgs);
	}

	@Override
	public NotificationChain eBasicRemoveFromContainerFeature(NotificationChain msgs) {
		switch (eContainerFeatureID()) {
			case UserPackage.THEME__OWNER:
				// When a User holds this theme as owner, that User is asked to remove it from its
				// themes list; any other container feature goes to the superclass.
				return eInternalContainer().eInverseRemove(this, UserPackage.USER__THEMES, User.class, msgs);
		}
		return super.eBasicRemoveFromContainerFeature(msgs);
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case UserPackage.THEME__NAME:
				return getName();
			case UserPackage.THEME__DESCRIPTION:
				return getDescription();
			case UserPackage.THEME__OPERATIONS:
				return getOperations();
			case UserPackage.THEME__PUBLIC:
				return isPublic();
			case UserPackage.THEME__SCOPE:
				return getScope();
			case UserPackage.THEME__SSO_PROHIBITED:
				return isSso_prohibited();
			case UserPackage.THEME__PRIVATE_SCOPE:
				return getPrivateScope();
			case UserPackage.THEME__OWNER:
				// resolve chooses between getOwner, which may resolve a proxy, and basicGetOwner,
				// which does not. Boolean features come back boxed.
				if (resolve) return getOwner();
				return basicGetOwner();
			case UserPackage.THEME__ENABLED:
				return isEnabled();
			case UserPackage.THEME__HEADED:
				return isHeaded();
			case UserPackage.THEME__FOOTED:
				return isFooted();
			case UserPackage.THEME__UPDATED:
				return getUpdated();
		}
		// IDs not handled here belong to the features inherited from BaseNodeImpl.
		return super.eGet(featureID, resolve, coreType);
	}

	@SuppressWarnings("unchecked")
	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case UserPackage.THEME__NAME:
				setName((String)newValue);
				return;
			case UserPackage.THEME__DESCRIPTION:
				setDescription((String)newValue);
				return;
			case UserPackage.THEME__OPERATIONS:
				// The list is replaced as a whole: clear detaches the current operations, then
				// addAll makes each new one contained here, moving it out of any earlier
				// container.
				getOperations().clear();
				getOperations().addAll((Collection<? extends SecuredOperation>)newValue);
				return;
			case UserPackage.THEME__PUBLIC:
				// The Boolean casts unbox, so a null value for a flag throws NullPointerException,
				// and a value of the wrong type throws ClassCastException.
				setPublic((Boolean)newValue);
				return;
			case UserPackage.THEME__SCOPE:
				setScope((PublicScope)newValue);
				return;
			case UserPackage.THEME__SSO_PROHIBITED:
				setSso_prohibited((Boolean)newValue);
				return;
			case UserPackage.THEME__PRIVATE_SCOPE:
				setPrivateScope((PrivateScope)newValue);
				return;
			case UserPackage.THEME__OWNER:
				setOwner((User)newValue);
				return;
			case UserPackage.THEME__ENABLED:
				setEnabled((Boolean)newValue);
				return;
			case UserPackage.THEME__HEADED:
				setHeaded((Boolean)newValue);
				return;
			case UserPackage.THEME__FOOTED:
				setFooted((Boolean)newValue);
				return;
			case UserPackage.THEME__UPDATED:
				setUpdated((Date)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID) {
		// Each feature is reset through its setter, so listeners are notified. Public goes through
		// unsetPublic so that its set state is cleared too, and unsetting the owner removes this
		// theme from the user's list.
		switch (featureID) {
			case UserPackage.THEME__NAME:
				setName(NAME_EDEFAULT);
				return;
			case UserPackage.THEME__DESCRIPTION:
				setDescription(DESCRIPTION_EDEFAULT);
				return;
			case UserPackage.THEME__OPERATIONS:
				getOperations().clear();
				return;
			case UserPackage.THEME__PUBLIC:
				unsetPublic();
				return;
			case UserPackage.THEME__SCOPE:
				setScope(SCOPE_EDEFAULT);
				return;
			case UserPackage.THEME__SSO_PROHIBITED:
				setSso_prohibited(SSO_PROHIBITED_EDEFAULT);
				return;
			case UserPackage.THEME__PRIVATE_SCOPE:
				setPrivateScope(PRIVATE_SCOPE_EDEFAULT);
				return;
			case UserPackage.THEME__OWNER:
				setOwner((User)null);
				return;
			case UserPackage.THEME__ENABLED:
				setEnabled(ENABLED_EDEFAULT);
				return;
			case UserPackage.THEME__HEADED:
				setHeaded(HEADED_EDEFAULT);
				return;
			case UserPackage.THEME__FOOTED:
				setFooted(FOOTED_EDEFAULT);
				return;
			case UserPackage.THEME__UPDATED:
				setUpdated(UPDATED_EDEFAULT);
				return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case UserPackage.THEME__NAME:
				// With a null default this reduces to name != null; the equals branch would matter
				// only for a non-null default.
				return NAME_EDEFAULT == null ? name != null : !NAME_EDEFAULT.equals(name);
			case UserPackage.THEME__DESCRIPTION:
				return DESCRIPTION_EDEFAULT == null ? description != null : !DESCRIPTION_EDEFAULT.equals(description);
			case UserPackage.THEME__OPERATIONS:
				// Does not create the operations list; an untouched list counts as unset.
				return operations != null && !operations.isEmpty();
			case UserPackage.THEME__PUBLIC:
				return isSetPublic();
			case UserPackage.THEME__SCOPE:
				return scope != SCOPE_EDEFAULT;
			case UserPackage.THEME__SSO_PROHIBITED:
				return sso_prohibited != SSO_PROHIBITED_EDEFAULT;
			case UserPackage.THEME__PRIVATE_SCOPE:
				return privateScope != PRIVATE_SCOPE_EDEFAULT;
			case UserPackage.THEME__OWNER:
				// Uses basicGetOwner so that the check does not resolve a proxy.
				return basicGetOwner() != null;
			case UserPackage.THEME__ENABLED:
				return enabled != ENABLED_EDEFAULT;
			case UserPackage.THEME__HEADED:
				return headed != HEADED_EDEFAULT;
			case UserPackage.THEME__FOOTED:
				return footed != FOOTED_EDEFAULT;
			case UserPackage.THEME__UPDATED:
				return UPDATED_EDEFAULT == null ? updated != null : !UPDATED_EDEFAULT.equals(updated);
		}
		return super.eIsSet(featureID);
	}

	@Override
	public int eBaseStructuralFeatureID(int derivedFeatureID, Class<?> baseClass) {
		// Maps this class's feature IDs to the IDs the same features have in an inherited
		// interface, and gives -1 for a Theme ID that the interface lacks. For example,
		// THEME__SCOPE with Public.class gives CorePackage.PUBLIC__SCOPE.
		if (baseClass == NamedNode.class) {
			switch (derivedFeatureID) {
				case UserPackage.THEME__NAME: return CorePackage.NAMED_NODE__NAME;
				case UserPackage.THEME__DESCRIPTION: return CorePackage.NAMED_NODE__DESCRIPTION;
				default: return -1;
			}
		}
		if (baseClass == Secured.class) {
			switch (derivedFeatureID) {
				case UserPackage.THEME__OPERATIONS: return SecurityPackage.SECURED__OPERATIONS;
				default: return -1;
			}
		}
		if (baseClass == Public.class) {
			switch (derivedFeatureID) {
				case UserPackage.THEME__PUBLIC: return CorePackage.PUBLIC__PUBLIC;
				case UserPackage.THEME__SCOPE: return CorePackage.PUBLIC__SCOPE;
				case UserPackage.THEME__SSO_PROHIBITED: return CorePackage.PUBLIC__SSO_PROHIBITED;
				case UserPackage.THEME__PRIVATE_SCOPE: return CorePackage.PUBLIC__PRIVATE_SCOPE;
				default: return -1;
			}
		}
		return super.eBaseStructuralFeatureID(derivedFeatureID, baseClass);
	}

	@Override
	public int eDerivedStructuralFeatureID(int baseFeatureID, Class<?> baseClass) {
		// The inverse of eBaseStructuralFeatureID: it turns an interface feature ID back into this
		// class's ID, or gives -1 when the interface feature is not mapped here.
		if (baseClass == NamedNode.class) {
			switch (baseFeatureID) {
				case CorePackage.NAMED_NODE__NAME: return UserPackage.THEME__NAME;
				case CorePackage.NAMED_NODE__DESCRIPTION: return UserPackage.THEME__DESCRIPTION;
				default: return -1;
			}
		}
		if (baseClass == Secured.class) {
			switch (baseFeatureID) {
				case SecurityPackage.SECURED__OPERATIONS: return UserPackage.THEME__OPERATIONS;
				default: return -1;
			}
		}
		if (baseClass == Public.class) {
			switch (baseFeatureID) {
				case CorePackage.PUBLIC__PUBLIC: return UserPackage.THEME__PUBLIC;
				case CorePackage.PUBLIC__SCOPE: return UserPackage.THEME__SCOPE;
				case CorePackage.PUBLIC__SSO_PROHIBITED: return UserPackage.THEME__SSO_PROHIBITED;
				case CorePackage.PUBLIC__PRIVATE_SCOPE: return UserPackage.THEME__PRIVATE_SCOPE;
				default: return -1;
			}
		}
		return super.eDerivedStructuralFeatureID(baseFeatureID, baseClass);
	}

	@Override
	public String toString() {
		// A proxy has no loaded values to show, so only the superclass text is used.
		if (eIsProxy()) return super.toString();

		StringBuilder result = new StringBuilder(super.toString());
		result.append(" (name: ");
		result.append(name);
		result.append(", description: ");
		result.append(description);
		result.append(", public: ");
		// An unset public flag prints as <unset>, even though isPublic returns false for it.
		if (publicESet) result.append(public_); else result.append("<unset>");
		result.append(", scope: ");
		result.append(scope);
		result.append(", sso_prohibited: ");
		result.append(sso_prohibited);
		result.append(", privateScope: ");
		result.append(privateScope);
		result.append(", enabled: ");
		result.append(enabled);
		result.append(", headed: ");
		result.append(headed);
		result.append(", footed: ");
		result.append(footed);
		result.append(", updated: ");
		result.append(updated);
		result.append(')');
		return result.toString();
	}

} //ThemeImpl
