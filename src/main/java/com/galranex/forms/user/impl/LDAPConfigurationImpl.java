/*
 * Holds the settings for reaching and searching an LDAP directory as an EMF model object:
 * connection URL and bind credentials, base paths, search filters, attribute names, a list of
 * custom attributes, free-form string properties and a TLS mode. Every setter stores the new value
 * and, only when listeners are attached, fires a SET notification carrying the old and new values.
 * The reflective eGet, eSet, eUnset and eIsSet methods map feature IDs onto those same accessors.
 * The bind password is mirrored into an encrypted field using one key shared by the whole process,
 * and is decrypted back when only the ciphertext is present, so that key must be installed before
 * passwords are set or read.
 */
package com.galranex.forms.user.impl;

import com.galranex.ecore.EObjectImplEx;
import com.galranex.forms.user.LDAPConfiguration;
import com.galranex.forms.user.TLSAuthType;
import com.galranex.forms.user.UserPackage;

import java.nio.charset.StandardCharsets;
import java.util.Collection;
import java.util.List;
import java.util.Map;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.common.util.EMap;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.DynamicEObjectImpl;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.util.EDataTypeUniqueEList;
import org.eclipse.emf.ecore.util.EcoreEMap;
import org.eclipse.emf.ecore.util.InternalEList;
import org.springframework.security.crypto.codec.Hex;
import org.springframework.security.crypto.encrypt.Encryptors;
import org.springframework.security.crypto.encrypt.TextEncryptor;

/**
 * An implementation of the model object '<em><b>LDAP Configuration</b></em>'. The bind password is
 * kept only in encrypted form, with the key given by {@link #setSecretEncryptKey(String)}.
 */
public class LDAPConfigurationImpl extends EObjectImplEx implements LDAPConfiguration {

	/**
	 * Shared by every instance in the process and null until setSecretEncryptKey runs; while it is
	 * null the password methods skip both encryption and decryption. Each ciphertext can only be
	 * read back with the key that was in force when it was produced.
	 */
	private static String secretEncryptKey;

	protected static final String URL_EDEFAULT = null;

	protected String url = URL_EDEFAULT;

	protected static final String USERNAME_EDEFAULT = null;

	protected String username = USERNAME_EDEFAULT;

	/**
	 * The default is empty rather than null, so eIsSet counts the password as set whenever it is
	 * not exactly the empty string, null included, while getPassword treats null and empty alike
	 * as absent.
	 */
	protected static final String PASSWORD_EDEFAULT = "";

	protected String password = PASSWORD_EDEFAULT;

	protected static final String USERS_BASE_EDEFAULT = null;

	protected String usersBase = USERS_BASE_EDEFAULT;

	protected static final String GROUPS_BASE_EDEFAULT = null;

	protected String groupsBase = GROUPS_BASE_EDEFAULT;

	protected static final String USER_ID_DISPLAY_ATTRIBUTE_EDEFAULT = null;

	protected String userIdDisplayAttribute = USER_ID_DISPLAY_ATTRIBUTE_EDEFAULT;

	protected static final String GROUP_ID_DISPLAY_ATTRIBUTE_EDEFAULT = null;

	protected String groupIdDisplayAttribute = GROUP_ID_DISPLAY_ATTRIBUTE_EDEFAULT;

	/**
	 * Both boolean flags default to true, so eIsSet reports them as set only after they are turned
	 * off.
	 */
	protected static final boolean NOTIFY_PARTICIPANT_EDEFAULT = true;

	protected boolean notifyParticipant = NOTIFY_PARTICIPANT_EDEFAULT;

	protected static final boolean SEARCH_SUBTREE_EDEFAULT = true;

	protected boolean searchSubtree = SEARCH_SUBTREE_EDEFAULT;

	protected static final String ALL_GROUPS_FILTER_EDEFAULT = null;

	protected String allGroupsFilter = ALL_GROUPS_FILTER_EDEFAULT;

	/**
	 * Like the other empty-string defaults, storing null here makes eIsSet return true, because
	 * !"".equals(null) is true; only an exact empty string counts as unset.
	 */
	protected static final String ALL_USERS_FILTER_EDEFAULT = "";

	protected String allUsersFilter = ALL_USERS_FILTER_EDEFAULT;

	protected static final String GROUP_MEMBER_ATTRIBUTE_EDEFAULT = null;

	protected String groupMemberAttribute = GROUP_MEMBER_ATTRIBUTE_EDEFAULT;

	protected static final String USER_MEMBER_OF_ATTRIBUTE_EDEFAULT = null;

	protected String userMemberOfAttribute = USER_MEMBER_OF_ATTRIBUTE_EDEFAULT;

	protected static final String FIRST_NAME_ATTRIBUTE_EDEFAULT = null;

	protected String firstNameAttribute = FIRST_NAME_ATTRIBUTE_EDEFAULT;

	protected static final String LAST_NAME_ATTRIBUTE_EDEFAULT = "";

	protected String lastNameAttribute = LAST_NAME_ATTRIBUTE_EDEFAULT;

	protected static final String EMAIL_ATTRIBUTE_EDEFAULT = null;

	protected String emailAttribute = EMAIL_ATTRIBUTE_EDEFAULT;

	protected static final String MANAGER_ATTRIBUTE_EDEFAULT = "";

	protected String managerAttribute = MANAGER_ATTRIBUTE_EDEFAULT;

	/**
	 * Created lazily by getCustomAttribute and null until first access, which lets eIsSet report
	 * an untouched list as unset and makes toString print null.
	 */
	protected EList<String> customAttribute;

	protected static final boolean IGNORE_CASE_EDEFAULT = false;

	protected boolean ignoreCase = IGNORE_CASE_EDEFAULT;

	/**
	 * TLS mode defaults to SIMPLE, and a null passed to setTlsAuth also falls back to it.
	 */
	protected static final TLSAuthType TLS_AUTH_EDEFAULT = TLSAuthType.SIMPLE;

	protected TLSAuthType tlsAuth = TLS_AUTH_EDEFAULT;

	/**
	 * Records whether tlsAuth was explicitly assigned, so an explicit SIMPLE can be told apart
	 * from the default SIMPLE; only setTlsAuth sets it and only unsetTlsAuth clears it.
	 */
	protected boolean tlsAuthESet;

	protected static final String ENCRYPTED_PASSWORD_EDEFAULT = null;

	/**
	 * Created lazily; the reflective core-type paths use this EMap directly, while getProperties
	 * hands out a plain Map view of it.
	 */
	protected EMap<String, String> properties;

	/**
	 * Holds the ciphertext of the bind password, which getPassword falls back to when the
	 * plaintext field is null or empty. It is a modelled feature of its own, so toString prints it
	 * while leaving the plaintext out.
	 */
	protected String encryptedPassword = ENCRYPTED_PASSWORD_EDEFAULT;

	public LDAPConfigurationImpl() {
		super();
	}

	/**
	 * Applies to all instances, including ones already created, because encryptor() reads the
	 * field on every call. Passwords set before this call stay unencrypted until setPassword is
	 * called again.
	 */
	public static void setSecretEncryptKey(String key) {
		secretEncryptKey = key;
	}

	private static TextEncryptor encryptor() {
		// Builds a new TextEncryptor on each call. The key serves as the password, and its UTF-8
		// bytes, hex-encoded, serve as the salt, because Encryptors.text takes the salt as a hex
		// string; a key "ab" gives the salt "6162". Callers must check secretEncryptKey for null
		// first, since getBytes on null throws.
		return Encryptors.text(secretEncryptKey, new String(Hex.encode(secretEncryptKey.getBytes(StandardCharsets.UTF_8))));
	}

	@Override
	protected EClass eStaticClass() {
		// Links this class to its EClass in the package, which the reflective feature lookups rely
		// on.
		return UserPackage.Literals.LDAP_CONFIGURATION;
	}

	@Override
	public String getUrl() {
		return url;
	}

	@Override
	public void setUrl(String newUrl) {
		String oldUrl = url;
		url = newUrl;
		// The notification is built only when adapters are listening, so a plain setter call
		// allocates nothing extra; every simple setter below follows the same pattern.
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, UserPackage.LDAP_CONFIGURATION__URL, oldUrl, url));
	}

	@Override
	public String getUsername() {
		return username;
	}

	@Override
	public void setUsername(String newUsername) {
		String oldUsername = username;
		username = newUsername;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, UserPackage.LDAP_CONFIGURATION__USERNAME, oldUsername, username));
	}

	@Override
	public String getPassword() {
		// A non-empty plaintext always wins. Decryption happens only when the plaintext is null or
		// empty, ciphertext exists and a key is installed; with no key, an empty plaintext is
		// returned as it is even if ciphertext is present.
		if ((password == null || password.length() == 0) && encryptedPassword != null && secretEncryptKey != null) {
			// Decrypts again on every call and does not cache the result back into password.
			return encryptor().decrypt(encryptedPassword);
		}
		return password;
	}

	@Override
	public void setPassword(String newPassword) {
		String oldPassword = password;
		password = newPassword;
		// The password notification fires before the encrypted field changes, so listeners still
		// see the old ciphertext at that moment; setEncryptedPassword then fires a second
		// notification of its own.
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, UserPackage.LDAP_CONFIGURATION__PASSWORD, oldPassword, password));
		// There are three outcomes: a non-empty plaintext with a key stores fresh ciphertext, a
		// null or empty plaintext with a key clears the ciphertext to null, and with no key the
		// ciphertext is left untouched. After setSecretEncryptKey(k), setPassword("x") and then
		// setPassword(""), password is empty, encryptedPassword is null, and getPassword returns
		// the empty string.
		if (password != null && password.length() > 0 && secretEncryptKey != null)
			setEncryptedPassword(encryptor().encrypt(password));
		else if (secretEncryptKey != null)
			setEncryptedPassword(ENCRYPTED_PASSWORD_EDEFAULT);
	}

	@Override
	public String getUsersBase() {
		return usersBase;
	}

	@Override
	public void setUsersBase(String newUsersBase) {
		String oldUsersBase = usersBase;
		usersBase = newUsersBase;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, UserPackage.LDAP_CONFIGURATION__USERS_BASE, oldUsersBase, usersBase));
	}

	@Override
	public String getGroupsBase() {
		return groupsBase;
	}

	@Override
	public void setGroupsBase(String newGroupsBase) {
		String oldGroupsBase = groupsBase;
		groupsBase = newGroupsBase;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, UserPackage.LDAP_CONFIGURATION__GROUPS_BASE, oldGroupsBase, groupsBase));
	}

	@Override
	public String getUserIdDisplayAttribute() {
		return userIdDisplayAttribute;
	}

	@Override
	public void setUserIdDisplayAttribute(String newUserIdDisplayAttribute) {
		String oldUserIdDisplayAttribute = userIdDisplayAttribute;
		userIdDisplayAttribute = newUserIdDisplayAttribute;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, UserPackage.LDAP_CONFIGURATION__USER_ID_DISPLAY_ATTRIBUTE, oldUserIdDisplayAttribute, userIdDisplayAttribute));
	}

	@Override
	public String getGroupIdDisplayAttribute() {
		return groupIdDisplayAttribute;
	}

	@Override
	public void setGroupIdDisplayAttribute(String newGroupIdDisplayAttribute) {
		String oldGroupIdDisplayAttribute = groupIdDisplayAttribute;
		groupIdDisplayAttribute = newGroupIdDisplayAttribute;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, UserPackage.LDAP_CONFIGURATION__GROUP_ID_DISPLAY_ATTRIBUTE, oldGroupIdDisplayAttribute, groupIdDisplayAttribute));
	}

	@Override
	public boolean isNotifyParticipant() {
		return notifyParticipant;
	}

	@Override
	public void setNotifyParticipant(boolean newNotifyParticipant) {
		boolean oldNotifyParticipant = notifyParticipant;
		notifyParticipant = newNotifyParticipant;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, UserPackage.LDAP_CONFIGURATION__NOTIFY_PARTICIPANT, oldNotifyParticipant, notifyParticipant));
	}

	@Override
	public boolean isSearchSubtree() {
		return searchSubtree;
	}

	@Override
	public void setSearchSubtree(boolean newSearchSubtree) {
		boolean oldSearchSubtree = searchSubtree;
		searchSubtree = newSearchSubtree;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, UserPackage.LDAP_CONFIGURATION__SEARCH_SUBTREE, oldSearchSubtree, searchSubtree));
	}

	@Override
	public String getAllGroupsFilter() {
		return allGroupsFilter;
	}

	@Override
	public void setAllGroupsFilter(String newAllGroupsFilter) {
		String oldAllGroupsFilter = allGroupsFilter;
		allGroupsFilter = newAllGroupsFilter;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, UserPackage.LDAP_CONFIGURATION__ALL_GROUPS_FILTER, oldAllGroupsFilter, allGroupsFilter));
	}

	@Override
	public String getAllUsersFilter() {
		return allUsersFilter;
	}

	@Override
	public void setAllUsersFilter(String newAllUsersFilter) {
		String oldAllUsersFilter = allUsersFilter;
		allUsersFilter = newAllUsersFilter;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, UserPackage.LDAP_CONFIGURATION__ALL_USERS_FILTER, oldAllUsersFilter, allUsersFilter));
	}

	@Override
	public String getGroupMemberAttribute() {
		return groupMemberAttribute;
	}

	@Override
	public void setGroupMemberAttribute(String newGroupMemberAttribute) {
		String oldGroupMemberAttribute = groupMemberAttribute;
		groupMemberAttribute = newGroupMemberAttribute;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, UserPackage.LDAP_CONFIGURATION__GROUP_MEMBER_ATTRIBUTE, oldGroupMemberAttribute, groupMemberAttribute));
	}

	@Override
	public String getUserMemberOfAttribute() {
		return userMemberOfAttribute;
	}

	@Override
	public void setUserMemberOfAttribute(String newUserMemberOfAttribute) {
		String oldUserMemberOfAttribute = userMemberOfAttribute;
		userMemberOfAttribute = newUserMemberOfAttribute;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, UserPackage.LDAP_CONFIGURATION__USER_MEMBER_OF_ATTRIBUTE, oldUserMemberOfAttribute, userMemberOfAttribute));
	}

	@Override
	public String getFirstNameAttribute() {
		return firstNameAttribute;
	}

	@Override
	public void setFirstNameAttribute(String newFirstNameAttribute) {
		String oldFirstNameAttribute = firstNameAttribute;
		firstNameAttribute = newFirstNameAttribute;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, UserPackage.LDAP_CONFIGURATION__FIRST_NAME_ATTRIBUTE, oldFirstNameAttribute, firstNameAttribute));
	}

	@Override
	public String getLastNameAttribute() {
		return lastNameAttribute;
	}

	@Override
	public void setLastNameAttribute(String newLastNameAttribute) {
		String oldLastNameAttribute = lastNameAttribute;
		lastNameAttribute = newLastNameAttribute;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, UserPackage.LDAP_CONFIGURATION__LAST_NAME_ATTRIBUTE, oldLastNameAttribute, lastNameAttribute));
	}

	@Override
	public String getEmailAttribute() {
		return emailAttribute;
	}

	@Override
	public void setEmailAttribute(String newEmailAttribute) {
		String oldEmailAttribute = emailAttribute;
		emailAttribute = newEmailAttribute;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, UserPackage.LDAP_CONFIGURATION__EMAIL_ATTRIBUTE, oldEmailAttribute, emailAttribute));
	}

	@Override
	public String getManagerAttribute() {
		return managerAttribute;
	}

	@Override
	public void setManagerAttribute(String newManagerAttribute) {
		String oldManagerAttribute = managerAttribute;
		managerAttribute = newManagerAttribute;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, UserPackage.LDAP_CONFIGURATION__MANAGER_ATTRIBUTE, oldManagerAttribute, managerAttribute));
	}

	@Override
	public List<String> getCustomAttribute() {
		if (customAttribute == null) {
			// Built on first call so untouched objects hold no list. The unique list refuses
			// duplicates, so adding a value that is already present leaves the list unchanged.
			customAttribute = new EDataTypeUniqueEList<String>(String.class, this, 17);
		}
		return customAttribute;
	}

	@Override
	public boolean isIgnoreCase() {
		return ignoreCase;
	}

	@Override
	public void setIgnoreCase(boolean newIgnoreCase) {
		boolean oldIgnoreCase = ignoreCase;
		ignoreCase = newIgnoreCase;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, UserPackage.LDAP_CONFIGURATION__IGNORE_CASE, oldIgnoreCase, ignoreCase));
	}

	@Override
	public TLSAuthType getTlsAuth() {
		return tlsAuth;
	}

	@Override
	public void setTlsAuth(TLSAuthType newTlsAuth) {
		TLSAuthType oldTlsAuth = tlsAuth;
		// A null argument becomes SIMPLE but still marks the feature as explicitly set: on a new
		// object, setTlsAuth(null) keeps getTlsAuth() at SIMPLE while isSetTlsAuth() turns true.
		tlsAuth = newTlsAuth == null ? TLS_AUTH_EDEFAULT : newTlsAuth;
		boolean oldTlsAuthESet = tlsAuthESet;
		tlsAuthESet = true;
		// The notification's last argument tells listeners whether the feature was unset before
		// this call, which is true only for the first assignment after construction or after
		// unsetTlsAuth.
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, UserPackage.LDAP_CONFIGURATION__TLS_AUTH, oldTlsAuth, tlsAuth, !oldTlsAuthESet));
	}

	@Override
	public void unsetTlsAuth() {
		TLSAuthType oldTlsAuth = tlsAuth;
		boolean oldTlsAuthESet = tlsAuthESet;
		// Restores the default and clears the flag. The UNSET notification carries whether the
		// feature had been set beforehand, so listeners can tell a real change from an unset of an
		// already-unset feature.
		tlsAuth = TLS_AUTH_EDEFAULT;
		tlsAuthESet = false;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.UNSET, UserPackage.LDAP_CONFIGURATION__TLS_AUTH, oldTlsAuth, TLS_AUTH_EDEFAULT, oldTlsAuthESet));
	}

	@Override
	public boolean isSetTlsAuth() {
		// Reports the explicit-assignment flag rather than comparing with the default, so it stays
		// true after setTlsAuth(SIMPLE).
		return tlsAuthESet;
	}

	@Override
	public Map<String, String> getProperties() {
		if (properties == null) {
			// Entries are stored as map-entry objects of the string-to-string entry class and are
			// contained by this object, so removing one goes through eInverseRemove.
			properties = new EcoreEMap<String, String>(UserPackage.Literals.STRING_TO_STRING_MAP_ENTRY, DynamicEObjectImpl.BasicEMapEntry.class, this, 20);
		}
		// Returns a Map view backed by the EMap, so changes made through the view update the
		// underlying entry list.
		return properties.map();
	}

	@Override
	public String getEncryptedPassword() {
		return encryptedPassword;
	}

	@Override
	public void setEncryptedPassword(String newEncryptedPassword) {
		String oldEncryptedPassword = encryptedPassword;
		encryptedPassword = newEncryptedPassword;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, UserPackage.LDAP_CONFIGURATION__ENCRYPTED_PASSWORD, oldEncryptedPassword, encryptedPassword));
	}

	@Override
	public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		switch (featureID) {
			case UserPackage.LDAP_CONFIGURATION__PROPERTIES:
				// Calling getProperties first makes sure the EMap exists before the cast; a
				// removal arriving before first access would otherwise meet a null field.
				getProperties();
				return ((InternalEList<?>)properties).basicRemove(otherEnd, msgs);
		}
		return super.eInverseRemove(otherEnd, featureID, msgs);
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case UserPackage.LDAP_CONFIGURATION__URL:
				return getUrl();
			case UserPackage.LDAP_CONFIGURATION__USERNAME:
				return getUsername();
			case UserPackage.LDAP_CONFIGURATION__PASSWORD:
				// Goes through getPassword, so reflective reads return decrypted text when only
				// the ciphertext is stored.
				return getPassword();
			case UserPackage.LDAP_CONFIGURATION__USERS_BASE:
				return getUsersBase();
			case UserPackage.LDAP_CONFIGURATION__GROUPS_BASE:
				return getGroupsBase();
			case UserPackage.LDAP_CONFIGURATION__USER_ID_DISPLAY_ATTRIBUTE:
				return getUserIdDisplayAttribute();
			case UserPackage.LDAP_CONFIGURATION__GROUP_ID_DISPLAY_ATTRIBUTE:
				return getGroupIdDisplayAttribute();
			case UserPackage.LDAP_CONFIGURATION__NOTIFY_PARTICIPANT:
				return isNotifyParticipant();
			case UserPackage.LDAP_CONFIGURATION__SEARCH_SUBTREE:
				return isSearchSubtree();
			case UserPackage.LDAP_CONFIGURATION__ALL_GROUPS_FILTER:
				return getAllGroupsFilter();
			case UserPackage.LDAP_CONFIGURATION__ALL_USERS_FILTER:
				return getAllUsersFilter();
			case UserPackage.LDAP_CONFIGURATION__GROUP_MEMBER_ATTRIBUTE:
				return getGroupMemberAttribute();
			case UserPackage.LDAP_CONFIGURATION__USER_MEMBER_OF_ATTRIBUTE:
				return getUserMemberOfAttribute();
			case UserPackage.LDAP_CONFIGURATION__FIRST_NAME_ATTRIBUTE:
				return getFirstNameAttribute();
			case UserPackage.LDAP_CONFIGURATION__LAST_NAME_ATTRIBUTE:
				return getLastNameAttribute();
			case UserPackage.LDAP_CONFIGURATION__EMAIL_ATTRIBUTE:
				return getEmailAttribute();
			case UserPackage.LDAP_CONFIGURATION__MANAGER_ATTRIBUTE:
				return getManagerAttribute();
			case UserPackage.LDAP_CONFIGURATION__CUSTOM_ATTRIBUTE:
				return getCustomAttribute();
			case UserPackage.LDAP_CONFIGURATION__IGNORE_CASE:
				return isIgnoreCase();
			case UserPackage.LDAP_CONFIGURATION__TLS_AUTH:
				return getTlsAuth();
			case UserPackage.LDAP_CONFIGURATION__PROPERTIES:
				// Core-type callers receive the EMap itself, whose entries are model objects; all
				// other callers get the Map view.
				if (coreType) {
					getProperties();
					return properties;
				}
				return getProperties();
			case UserPackage.LDAP_CONFIGURATION__ENCRYPTED_PASSWORD:
				return getEncryptedPassword();
		}
		// Feature IDs not handled here go to the superclass, which resolves any inherited
		// features.
		return super.eGet(featureID, resolve, coreType);
	}

	@SuppressWarnings("unchecked")
	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case UserPackage.LDAP_CONFIGURATION__URL:
				setUrl((String)newValue);
				return;
			case UserPackage.LDAP_CONFIGURATION__USERNAME:
				setUsername((String)newValue);
				return;
			case UserPackage.LDAP_CONFIGURATION__PASSWORD:
				setPassword((String)newValue);
				return;
			case UserPackage.LDAP_CONFIGURATION__USERS_BASE:
				setUsersBase((String)newValue);
				return;
			case UserPackage.LDAP_CONFIGURATION__GROUPS_BASE:
				setGroupsBase((String)newValue);
				return;
			case UserPackage.LDAP_CONFIGURATION__USER_ID_DISPLAY_ATTRIBUTE:
				setUserIdDisplayAttribute((String)newValue);
				return;
			case UserPackage.LDAP_CONFIGURATION__GROUP_ID_DISPLAY_ATTRIBUTE:
				setGroupIdDisplayAttribute((String)newValue);
				return;
			case UserPackage.LDAP_CONFIGURATION__NOTIFY_PARTICIPANT:
				// The value is unboxed from Boolean, so it must be a non-null Boolean; the same
				// holds for the other boolean features below.
				setNotifyParticipant((Boolean)newValue);
				return;
			case UserPackage.LDAP_CONFIGURATION__SEARCH_SUBTREE:
				setSearchSubtree((Boolean)newValue);
				return;
			case UserPackage.LDAP_CONFIGURATION__ALL_GROUPS_FILTER:
				setAllGroupsFilter((String)newValue);
				return;
			case UserPackage.LDAP_CONFIGURATION__ALL_USERS_FILTER:
				setAllUsersFilter((String)newValue);
				return;
			case UserPackage.LDAP_CONFIGURATION__GROUP_MEMBER_ATTRIBUTE:
				setGroupMemberAttribute((String)newValue);
				return;
			case UserPackage.LDAP_CONFIGURATION__USER_MEMBER_OF_ATTRIBUTE:
				setUserMemberOfAttribute((String)newValue);
				return;
			case UserPackage.LDAP_CONFIGURATION__FIRST_NAME_ATTRIBUTE:
				setFirstNameAttribute((String)newValue);
				return;
			case UserPackage.LDAP_CONFIGURATION__LAST_NAME_ATTRIBUTE:
				setLastNameAttribute((String)newValue);
				return;
			case UserPackage.LDAP_CONFIGURATION__EMAIL_ATTRIBUTE:
				setEmailAttribute((String)newValue);
				return;
			case UserPackage.LDAP_CONFIGURATION__MANAGER_ATTRIBUTE:
				setManagerAttribute((String)newValue);
				return;
			case UserPackage.LDAP_CONFIGURATION__CUSTOM_ATTRIBUTE:
				// Replaces the whole content by clearing first and then adding everything. The
				// argument must be a Collection, and any duplicates in it are dropped by the
				// unique list.
				getCustomAttribute().clear();
				getCustomAttribute().addAll((Collection<? extends String>)newValue);
				return;
			case UserPackage.LDAP_CONFIGURATION__IGNORE_CASE:
				setIgnoreCase((Boolean)newValue);
				return;
			case UserPackage.LDAP_CONFIGURATION__TLS_AUTH:
				setTlsAuth((TLSAuthType)newValue);
				return;
			case UserPackage.LDAP_CONFIGURATION__PROPERTIES:
				// Makes sure the EMap exists, then replaces its content wholesale through its
				// Setting interface.
				getProperties();
				((EStructuralFeature.Setting)properties).set(newValue);
				return;
			case UserPackage.LDAP_CONFIGURATION__ENCRYPTED_PASSWORD:
				setEncryptedPassword((String)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
			case UserPackage.LDAP_CONFIGURATION__URL:
				setUrl(URL_EDEFAULT);
				return;
			case UserPackage.LDAP_CONFIGURATION__USERNAME:
				setUsername(USERNAME_EDEFAULT);
				return;
			case UserPackage.LDAP_CONFIGURATION__PASSWORD:
				// Goes through setPassword with the empty string, so when a key is installed the
				// ciphertext is cleared as well.
				setPassword(PASSWORD_EDEFAULT);
				return;
			case UserPackage.LDAP_CONFIGURATION__USERS_BASE:
				setUsersBase(USERS_BASE_EDEFAULT);
				return;
			case UserPackage.LDAP_CONFIGURATION__GROUPS_BASE:
				setGroupsBase(GROUPS_BASE_EDEFAULT);
				return;
			case UserPackage.LDAP_CONFIGURATION__USER_ID_DISPLAY_ATTRIBUTE:
				setUserIdDisplayAttribute(USER_ID_DISPLAY_ATTRIBUTE_EDEFAULT);
				return;
			case UserPackage.LDAP_CONFIGURATION__GROUP_ID_DISPLAY_ATTRIBUTE:
				setGroupIdDisplayAttribute(GROUP_ID_DISPLAY_ATTRIBUTE_EDEFAULT);
				return;
			case UserPackage.LDAP_CONFIGURATION__NOTIFY_PARTICIPANT:
				setNotifyParticipant(NOTIFY_PARTICIPANT_EDEFAULT);
				return;
			case UserPackage.LDAP_CONFIGURATION__SEARCH_SUBTREE:
				setSearchSubtree(SEARCH_SUBTREE_EDEFAULT);
				return;
			case UserPackage.LDAP_CONFIGURATION__ALL_GROUPS_FILTER:
				setAllGroupsFilter(ALL_GROUPS_FILTER_EDEFAULT);
				return;
			case UserPackage.LDAP_CONFIGURATION__ALL_USERS_FILTER:
				setAllUsersFilter(ALL_USERS_FILTER_EDEFAULT);
				return;
			case UserPackage.LDAP_CONFIGURATION__GROUP_MEMBER_ATTRIBUTE:
				setGroupMemberAttribute(GROUP_MEMBER_ATTRIBUTE_EDEFAULT);
				return;
			case UserPackage.LDAP_CONFIGURATION__USER_MEMBER_OF_ATTRIBUTE:
				setUserMemberOfAttribute(USER_MEMBER_OF_ATTRIBUTE_EDEFAULT);
				return;
			case UserPackage.LDAP_CONFIGURATION__FIRST_NAME_ATTRIBUTE:
				setFirstNameAttribute(FIRST_NAME_ATTRIBUTE_EDEFAULT);
				return;
			case UserPackage.LDAP_CONFIGURATION__LAST_NAME_ATTRIBUTE:
				setLastNameAttribute(LAST_NAME_ATTRIBUTE_EDEFAULT);
				return;
			case UserPackage.LDAP_CONFIGURATION__EMAIL_ATTRIBUTE:
				setEmailAttribute(EMAIL_ATTRIBUTE_EDEFAULT);
				return;
			case UserPackage.LDAP_CONFIGURATION__MANAGER_ATTRIBUTE:
				setManagerAttribute(MANAGER_ATTRIBUTE_EDEFAULT);
				return;
			case UserPackage.LDAP_CONFIGURATION__CUSTOM_ATTRIBUTE:
				getCustomAttribute().clear();
				return;
			case UserPackage.LDAP_CONFIGURATION__IGNORE_CASE:
				setIgnoreCase(IGNORE_CASE_EDEFAULT);
				return;
			case UserPackage.LDAP_CONFIGURATION__TLS_AUTH:
				// Uses unsetTlsAuth rather than setting the default, so the explicit-set flag is
				// cleared and isSetTlsAuth returns false.
				unsetTlsAuth();
				return;
			case UserPackage.LDAP_CONFIGURATION__PROPERTIES:
				// Clears the entries but keeps the map object; eIsSet checks for emptiness, so an
				// emptied map counts as unset.
				getProperties().clear();
				return;
			case UserPackage.LDAP_CONFIGURATION__ENCRYPTED_PASSWORD:
				setEncryptedPassword(ENCRYPTED_PASSWORD_EDEFAULT);
				return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case UserPackage.LDAP_CONFIGURATION__URL:
				return URL_EDEFAULT == null ? url != null : !URL_EDEFAULT.equals(url);
			case UserPackage.LDAP_CONFIGURATION__USERNAME:
				return USERNAME_EDEFAULT == null ? username != null : !USERNAME_EDEFAULT.equals(username);
			case UserPackage.LDAP_CONFIGURATION__PASSWORD:
				// Because the default is the empty string, a null password counts as set here
				// while an empty one does not.
				return PASSWORD_EDEFAULT == null ? password != null : !PASSWORD_EDEFAULT.equals(password);
			case UserPackage.LDAP_CONFIGURATION__USERS_BASE:
				return USERS_BASE_EDEFAULT == null ? usersBase != null : !USERS_BASE_EDEFAULT.equals(usersBase);
			case UserPackage.LDAP_CONFIGURATION__GROUPS_BASE:
				return GROUPS_BASE_EDEFAULT == null ? groupsBase != null : !GROUPS_BASE_EDEFAULT.equals(groupsBase);
			case UserPackage.LDAP_CONFIGURATION__USER_ID_DISPLAY_ATTRIBUTE:
				return USER_ID_DISPLAY_ATTRIBUTE_EDEFAULT == null ? userIdDisplayAttribute != null : !USER_ID_DISPLAY_ATTRIBUTE_EDEFAULT.equals(userIdDisplayAttribute);
			case UserPackage.LDAP_CONFIGURATION__GROUP_ID_DISPLAY_ATTRIBUTE:
				return GROUP_ID_DISPLAY_ATTRIBUTE_EDEFAULT == null ? groupIdDisplayAttribute != null : !GROUP_ID_DISPLAY_ATTRIBUTE_EDEFAULT.equals(groupIdDisplayAttribute);
			case UserPackage.LDAP_CONFIGURATION__NOTIFY_PARTICIPANT:
				return notifyParticipant != NOTIFY_PARTICIPANT_EDEFAULT;
			case UserPackage.LDAP_CONFIGURATION__SEARCH_SUBTREE:
				return searchSubtree != SEARCH_SUBTREE_EDEFAULT;
			case UserPackage.LDAP_CONFIGURATION__ALL_GROUPS_FILTER:
				return ALL_GROUPS_FILTER_EDEFAULT == null ? allGroupsFilter != null : !ALL_GROUPS_FILTER_EDEFAULT.equals(allGroupsFilter);
			case UserPackage.LDAP_CONFIGURATION__ALL_USERS_FILTER:
				return ALL_USERS_FILTER_EDEFAULT == null ? allUsersFilter != null : !ALL_USERS_FILTER_EDEFAULT.equals(allUsersFilter);
			case UserPackage.LDAP_CONFIGURATION__GROUP_MEMBER_ATTRIBUTE:
				return GROUP_MEMBER_ATTRIBUTE_EDEFAULT == null ? groupMemberAttribute != null : !GROUP_MEMBER_ATTRIBUTE_EDEFAULT.equals(groupMemberAttribute);
			case UserPackage.LDAP_CONFIGURATION__USER_MEMBER_OF_ATTRIBUTE:
				return USER_MEMBER_OF_ATTRIBUTE_EDEFAULT == null ? userMemberOfAttribute != null : !USER_MEMBER_OF_ATTRIBUTE_EDEFAULT.equals(userMemberOfAttribute);
			case UserPackage.LDAP_CONFIGURATION__FIRST_NAME_ATTRIBUTE:
				return FIRST_NAME_ATTRIBUTE_EDEFAULT == null ? firstNameAttribute != null : !FIRST_NAME_ATTRIBUTE_EDEFAULT.equals(firstNameAttribute);
			case UserPackage.LDAP_CONFIGURATION__LAST_NAME_ATTRIBUTE:
				return LAST_NAME_ATTRIBUTE_EDEFAULT == null ? lastNameAttribute != null : !LAST_NAME_ATTRIBUTE_EDEFAULT.equals(lastNameAttribute);
			case UserPackage.LDAP_CONFIGURATION__EMAIL_ATTRIBUTE:
				return EMAIL_ATTRIBUTE_EDEFAULT == null ? emailAttribute != null : !EMAIL_ATTRIBUTE_EDEFAULT.equals(emailAttribute);
			case UserPackage.LDAP_CONFIGURATION__MANAGER_ATTRIBUTE:
				return MANAGER_ATTRIBUTE_EDEFAULT == null ? managerAttribute != null : !MANAGER_ATTRIBUTE_EDEFAULT.equals(managerAttribute);
			case UserPackage.LDAP_CONFIGURATION__CUSTOM_ATTRIBUTE:
				// A list that was never created and a list that has been emptied both count as
				// unset.
				return customAttribute != null && !customAttribute.isEmpty();
			case UserPackage.LDAP_CONFIGURATION__IGNORE_CASE:
				return ignoreCase != IGNORE_CASE_EDEFAULT;
			case UserPackage.LDAP_CONFIGURATION__TLS_AUTH:
				// Follows the explicit flag, so an explicitly assigned SIMPLE counts as set even
				// though it equals the default.
				return isSetTlsAuth();
			case UserPackage.LDAP_CONFIGURATION__PROPERTIES:
				return properties != null && !properties.isEmpty();
			case UserPackage.LDAP_CONFIGURATION__ENCRYPTED_PASSWORD:
				// The default is null, so any stored ciphertext, even an empty string, counts as
				// set.
				return ENCRYPTED_PASSWORD_EDEFAULT == null ? encryptedPassword != null : !ENCRYPTED_PASSWORD_EDEFAULT.equals(encryptedPassword);
		}
		return super.eIsSet(featureID);
	}

	@Override
	public String toString() {
		// A proxy has not been resolved, so its fields hold no real values and only the base
		// description is printed.
		if (eIsProxy()) return super.toString();

		StringBuilder result = new StringBuilder(super.toString());
		result.append(" (url: ");
		result.append(url);
		result.append(", username: ");
		result.append(username);
		result.append(", usersBase: ");
		result.append(usersBase);
		result.append(", groupsBase: ");
		result.append(groupsBase);
		result.append(", userIdDisplayAttribute: ");
		result.append(userIdDisplayAttribute);
		result.append(", groupIdDisplayAttribute: ");
		result.append(groupIdDisplayAttribute);
		result.append(", notifyParticipant: ");
		result.append(notifyParticipant);
		result.append(", searchSubtree: ");
		result.append(searchSubtree);
		result.append(", allGroupsFilter: ");
		result.append(allGroupsFilter);
		result.append(", allUsersFilter: ");
		result.append(allUsersFilter);
		result.append(", groupMemberAttribute: ");
		result.append(groupMemberAttribute);
		result.append(", userMemberOfAttribute: ");
		result.append(userMemberOfAttribute);
		result.append(", firstNameAttribute: ");
		result.append(firstNameAttribute);
		result.append(", lastNameAttribute: ");
		result.append(lastNameAttribute);
		result.append(", emailAttribute: ");
		result.append(emailAttribute);
		result.append(", managerAttribute: ");
		result.append(managerAttribute);
		result.append(", customAttribute: ");
		// Prints null when the list was never accessed, and the list contents otherwise.
		result.append(customAttribute);
		result.append(", ignoreCase: ");
		result.append(ignoreCase);
		result.append(", tlsAuth: ");
		// Prints <unset> when tlsAuth was never explicitly assigned, even though the field still
		// holds SIMPLE.
		if (tlsAuthESet) result.append(tlsAuth); else result.append("<unset>");
		// Only the ciphertext is written out; the plaintext password field is never appended to
		// the result.
		result.append(", encryptedPassword: ");
		result.append(encryptedPassword);
		result.append(')');
		return result.toString();
	}
} //LDAPConfigurationImpl
