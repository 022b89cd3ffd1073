/*
 * Stores the settings of one form control as an abstract EMF model object: string attributes,
 * access fields, display, signing and deletion flags, a column width, a contained binding and
 * style, a contained list of rules, and a link to the GroupControlType that contains it. Each
 * simple setter keeps the old value, assigns the new one and sends an EMF notification only when
 * listeners are attached. The references are containments, so changing them also moves objects
 * between containers and updates the other end through eInverseAdd, eInverseRemove and
 * eBasicRemoveFromContainerFeature. The reflective eGet, eSet, eUnset and eIsSet methods switch on
 * FormTypePackage feature IDs and pass any other ID to TypeImpl. Two mapping methods translate the
 * role, user, dynamic role and email IDs to and from the ControlledType interface.
 */
package com.galranex.forms.form.type.impl;

import com.galranex.forms.core.Columns;
import com.galranex.forms.core.ControlledType;
import com.galranex.forms.core.CorePackage;
import com.galranex.forms.core.impl.TypeImpl;
import com.galranex.forms.form.type.BindingType;
import com.galranex.forms.form.type.ControlType;
import com.galranex.forms.form.type.FormRuleType;
import com.galranex.forms.form.type.FormType;
import com.galranex.forms.form.type.FormTypePackage;
import com.galranex.forms.form.type.GroupControlType;
import com.galranex.forms.form.type.StyleType;
import com.galranex.util.EObjectUtil;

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
import org.eclipse.emf.ecore.util.EcoreUtil;
import org.eclipse.emf.ecore.util.InternalEList;

/**
 * An implementation of the model object '<em><b>Control Type</b></em>'.
 * <p>
 * The following features are implemented:
 * </p>
 * <ul>
 *   <li>{@link com.galranex.forms.form.type.impl.ControlTypeImpl#getRole <em>Role</em>}</li>
 *   <li>{@link com.galranex.forms.form.type.impl.ControlTypeImpl#getUser <em>User</em>}</li>
 *   <li>{@link com.galranex.forms.form.type.impl.ControlTypeImpl#getDynamicRole <em>Dynamic Role</em>}</li>
 *   <li>{@link com.galranex.forms.form.type.impl.ControlTypeImpl#getEmail <em>Email</em>}</li>
 *   <li>{@link com.galranex.forms.form.type.impl.ControlTypeImpl#getLabel <em>Label</em>}</li>
 *   <li>{@link com.galranex.forms.form.type.impl.ControlTypeImpl#getHint <em>Hint</em>}</li>
 *   <li>{@link com.galranex.forms.form.type.impl.ControlTypeImpl#getHelp <em>Help</em>}</li>
 *   <li>{@link com.galranex.forms.form.type.impl.ControlTypeImpl#getParentControlType <em>Parent Control Type</em>}</li>
 *   <li>{@link com.galranex.forms.form.type.impl.ControlTypeImpl#getBindingType <em>Binding Type</em>}</li>
 *   <li>{@link com.galranex.forms.form.type.impl.ControlTypeImpl#getDisplayType <em>Display Type</em>}</li>
 *   <li>{@link com.galranex.forms.form.type.impl.ControlTypeImpl#getStyle <em>Style</em>}</li>
 *   <li>{@link com.galranex.forms.form.type.impl.ControlTypeImpl#getExtId <em>Ext Id</em>}</li>
 *   <li>{@link com.galranex.forms.form.type.impl.ControlTypeImpl#isPassword <em>Password</em>}</li>
 *   <li>{@link com.galranex.forms.form.type.impl.ControlTypeImpl#isHidelabel <em>Hidelabel</em>}</li>
 *   <li>{@link com.galranex.forms.form.type.impl.ControlTypeImpl#isSensitive <em>Sensitive</em>}</li>
 *   <li>{@link com.galranex.forms.form.type.impl.ControlTypeImpl#isExcludeFromDocument <em>Exclude From Document</em>}</li>
 *   <li>{@link com.galranex.forms.form.type.impl.ControlTypeImpl#getValidationMsg <em>Validation Msg</em>}</li>
 *   <li>{@link com.galranex.forms.form.type.impl.ControlTypeImpl#getRuleType <em>Rule Type</em>}</li>
 *   <li>{@link com.galranex.forms.form.type.impl.ControlTypeImpl#getNamePrefix <em>Name Prefix</em>}</li>
 *   <li>{@link com.galranex.forms.form.type.impl.ControlTypeImpl#isCustom <em>Custom</em>}</li>
 *   <li>{@link com.galranex.forms.form.type.impl.ControlTypeImpl#getCustomId <em>Custom Id</em>}</li>
 *   <li>{@link com.galranex.forms.form.type.impl.ControlTypeImpl#isPrintable <em>Printable</em>}</li>
 *   <li>{@link com.galranex.forms.form.type.impl.ControlTypeImpl#isSignable <em>Signable</em>}</li>
 *   <li>{@link com.galranex.forms.form.type.impl.ControlTypeImpl#isMustSign <em>Must Sign</em>}</li>
 *   <li>{@link com.galranex.forms.form.type.impl.ControlTypeImpl#isLockSigned <em>Lock Signed</em>}</li>
 *   <li>{@link com.galranex.forms.form.type.impl.ControlTypeImpl#isHideUnauthorized <em>Hide Unauthorized</em>}</li>
 *   <li>{@link com.galranex.forms.form.type.impl.ControlTypeImpl#isEnabledForForms <em>Enabled For Forms</em>}</li>
 *   <li>{@link com.galranex.forms.form.type.impl.ControlTypeImpl#isEnabledForFlowForms <em>Enabled For Flow Forms</em>}</li>
 *   <li>{@link com.galranex.forms.form.type.impl.ControlTypeImpl#isWetSignable <em>Wet Signable</em>}</li>
 *   <li>{@link com.galranex.forms.form.type.impl.ControlTypeImpl#getCustomDecorator <em>Custom Decorator</em>}</li>
 *   <li>{@link com.galranex.forms.form.type.impl.ControlTypeImpl#getPlaceholder <em>Placeholder</em>}</li>
 *   <li>{@link com.galranex.forms.form.type.impl.ControlTypeImpl#isUseDefaultDecorator <em>Use Default Decorator</em>}</li>
 *   <li>{@link com.galranex.forms.form.type.impl.ControlTypeImpl#getColumns <em>Columns</em>}</li>
 *   <li>{@link com.galranex.forms.form.type.impl.ControlTypeImpl#getAlternateText <em>Alternate Text</em>}</li>
 *   <li>{@link com.galranex.forms.form.type.impl.ControlTypeImpl#isTransient <em>Transient</em>}</li>
 *   <li>{@link com.galranex.forms.form.type.impl.ControlTypeImpl#isPromptOnDelete <em>Prompt On Delete</em>}</li>
 *   <li>{@link com.galranex.forms.form.type.impl.ControlTypeImpl#getDeletePrompt <em>Delete Prompt</em>}</li>
 * </ul>
 *
 */
public abstract class ControlTypeImpl extends TypeImpl implements ControlType {
	/**
	 * The cached value of the '{@link #getRole() <em>Role</em>}' attribute list.
	 * @see #getRole()
	 */
	protected EList<String> role;

	/**
	 * The default value of the '{@link #getUser() <em>User</em>}' attribute.
	 * @see #getUser()
	 */
	protected static final String USER_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getUser() <em>User</em>}' attribute.
	 * @see #getUser()
	 */
	protected String user = USER_EDEFAULT;

	/**
	 * The default value of the '{@link #getDynamicRole() <em>Dynamic Role</em>}' attribute.
	 * @see #getDynamicRole()
	 */
	protected static final String DYNAMIC_ROLE_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getDynamicRole() <em>Dynamic Role</em>}' attribute.
	 * @see #getDynamicRole()
	 */
	protected String dynamicRole = DYNAMIC_ROLE_EDEFAULT;

	/**
	 * The default value of the '{@link #getEmail() <em>Email</em>}' attribute.
	 * @see #getEmail()
	 */
	protected static final String EMAIL_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getEmail() <em>Email</em>}' attribute.
	 * @see #getEmail()
	 */
	protected String email = EMAIL_EDEFAULT;

	/**
	 * The default value of the '{@link #getLabel() <em>Label</em>}' attribute.
	 * @see #getLabel()
	 */
	protected static final String LABEL_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getLabel() <em>Label</em>}' attribute.
	 * @see #getLabel()
	 */
	protected String label = LABEL_EDEFAULT;

	/**
	 * The default value of the '{@link #getHint() <em>Hint</em>}' attribute.
	 * @see #getHint()
	 */
	protected static final String HINT_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getHint() <em>Hint</em>}' attribute.
	 * @see #getHint()
	 */
	protected String hint = HINT_EDEFAULT;

	/**
	 * The default value of the '{@link #getHelp() <em>Help</em>}' attribute.
	 * @see #getHelp()
	 */
	protected static final String HELP_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getHelp() <em>Help</em>}' attribute.
	 * @see #getHelp()
	 */
	protected String help = HELP_EDEFAULT;

	/**
	 * The cached value of the '{@link #getBindingType() <em>Binding Type</em>}' containment reference.
	 * @see #getBindingType()
	 */
	protected BindingType bindingType;

	/**
	 * The default value of the '{@link #getDisplayType() <em>Display Type</em>}' attribute.
	 * @see #getDisplayType()
	 */
	protected static final String DISPLAY_TYPE_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getDisplayType() <em>Display Type</em>}' attribute.
	 * @see #getDisplayType()
	 */
	protected String displayType = DISPLAY_TYPE_EDEFAULT;

	/**
	 * The cached value of the '{@link #getStyle() <em>Style</em>}' containment reference.
	 * @see #getStyle()
	 */
	protected StyleType style;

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
	 * The default value of the '{@link #isPassword() <em>Password</em>}' attribute.
	 * @see #isPassword()
	 */
	protected static final boolean PASSWORD_EDEFAULT = false;

	/**
	 * The cached value of the '{@link #isPassword() <em>Password</em>}' attribute.
	 * @see #isPassword()
	 */
	protected boolean password = PASSWORD_EDEFAULT;

	/**
	 * The default value of the '{@link #isHidelabel() <em>Hidelabel</em>}' attribute.
	 * @see #isHidelabel()
	 */
	protected static final boolean HIDELABEL_EDEFAULT = false;

	/**
	 * The cached value of the '{@link #isHidelabel() <em>Hidelabel</em>}' attribute.
	 * @see #isHidelabel()
	 */
	protected boolean hidelabel = HIDELABEL_EDEFAULT;

	/**
	 * The default value of the '{@link #isSensitive() <em>Sensitive</em>}' attribute.
	 * @see #isSensitive()
	 */
	protected static final boolean SENSITIVE_EDEFAULT = false;

	/**
	 * The cached value of the '{@link #isSensitive() <em>Sensitive</em>}' attribute.
	 * @see #isSensitive()
	 */
	protected boolean sensitive = SENSITIVE_EDEFAULT;

	/**
	 * The default value of the '{@link #isExcludeFromDocument() <em>Exclude From Document</em>}' attribute.
	 * @see #isExcludeFromDocument()
	 */
	protected static final boolean EXCLUDE_FROM_DOCUMENT_EDEFAULT = false;

	/**
	 * The cached value of the '{@link #isExcludeFromDocument() <em>Exclude From Document</em>}' attribute.
	 * @see #isExcludeFromDocument()
	 */
	protected boolean excludeFromDocument = EXCLUDE_FROM_DOCUMENT_EDEFAULT;

	/**
	 * The default value of the '{@link #getValidationMsg() <em>Validation Msg</em>}' attribute.
	 * @see #getValidationMsg()
	 */
	protected static final String VALIDATION_MSG_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getValidationMsg() <em>Validation Msg</em>}' attribute.
	 * @see #getValidationMsg()
	 */
	protected String validationMsg = VALIDATION_MSG_EDEFAULT;

	/**
	 * The cached value of the '{@link #getRuleType() <em>Rule Type</em>}' containment reference list.
	 * @see #getRuleType()
	 */
	protected EList<FormRuleType> ruleType;

	/**
	 * The default value of the '{@link #getNamePrefix() <em>Name Prefix</em>}' attribute.
	 * @see #getNamePrefix()
	 */
	protected static final String NAME_PREFIX_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getNamePrefix() <em>Name Prefix</em>}' attribute.
	 * @see #getNamePrefix()
	 */
	protected String namePrefix = NAME_PREFIX_EDEFAULT;

	/**
	 * The default value of the '{@link #isCustom() <em>Custom</em>}' attribute.
	 * @see #isCustom()
	 */
	protected static final boolean CUSTOM_EDEFAULT = false;

	/**
	 * The cached value of the '{@link #isCustom() <em>Custom</em>}' attribute.
	 * @see #isCustom()
	 */
	protected boolean custom = CUSTOM_EDEFAULT;

	/**
	 * The default value of the '{@link #getCustomId() <em>Custom Id</em>}' attribute.
	 * @see #getCustomId()
	 */
	protected static final String CUSTOM_ID_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getCustomId() <em>Custom Id</em>}' attribute.
	 * @see #getCustomId()
	 */
	protected String customId = CUSTOM_ID_EDEFAULT;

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
	 * The default value of the '{@link #isSignable() <em>Signable</em>}' attribute.
	 * @see #isSignable()
	 */
	protected static final boolean SIGNABLE_EDEFAULT = false;

	/**
	 * The cached value of the '{@link #isSignable() <em>Signable</em>}' attribute.
	 * @see #isSignable()
	 */
	protected boolean signable = SIGNABLE_EDEFAULT;

	/**
	 * The default value of the '{@link #isMustSign() <em>Must Sign</em>}' attribute.
	 * @see #isMustSign()
	 */
	protected static final boolean MUST_SIGN_EDEFAULT = false;

	/**
	 * The cached value of the '{@link #isMustSign() <em>Must Sign</em>}' attribute.
	 * @see #isMustSign()
	 */
	protected boolean mustSign = MUST_SIGN_EDEFAULT;

	/**
	 * The default value of the '{@link #isLockSigned() <em>Lock Signed</em>}' attribute.
	 * @see #isLockSigned()
	 */
	protected static final boolean LOCK_SIGNED_EDEFAULT = true;

	/**
	 * The cached value of the '{@link #isLockSigned() <em>Lock Signed</em>}' attribute.
	 * @see #isLockSigned()
	 */
	protected boolean lockSigned = LOCK_SIGNED_EDEFAULT;

	/**
	 * The default value of the '{@link #isHideUnauthorized() <em>Hide Unauthorized</em>}' attribute.
	 * @see #isHideUnauthorized()
	 */
	protected static final boolean HIDE_UNAUTHORIZED_EDEFAULT = true;

	/**
	 * The cached value of the '{@link #isHideUnauthorized() <em>Hide Unauthorized</em>}' attribute.
	 * @see #isHideUnauthorized()
	 */
	protected boolean hideUnauthorized = HIDE_UNAUTHORIZED_EDEFAULT;

	/**
	 * The default value of the '{@link #isEnabledForForms() <em>Enabled For Forms</em>}' attribute.
	 * @see #isEnabledForForms()
	 */
	protected static final boolean ENABLED_FOR_FORMS_EDEFAULT = true;

	/**
	 * The cached value of the '{@link #isEnabledForForms() <em>Enabled For Forms</em>}' attribute.
	 * @see #isEnabledForForms()
	 */
	protected boolean enabledForForms = ENABLED_FOR_FORMS_EDEFAULT;

	/**
	 * The default value of the '{@link #isEnabledForFlowForms() <em>Enabled For Flow Forms</em>}' attribute.
	 * @see #isEnabledForFlowForms()
	 */
	protected static final boolean ENABLED_FOR_FLOW_FORMS_EDEFAULT = true;

	/**
	 * The cached value of the '{@link #isEnabledForFlowForms() <em>Enabled For Flow Forms</em>}' attribute.
	 * @see #isEnabledForFlowForms()
	 */
	protected boolean enabledForFlowForms = ENABLED_FOR_FLOW_FORMS_EDEFAULT;

	/**
	 * The default value of the '{@link #isWetSignable() <em>Wet Signable</em>}' attribute.
	 * @see #isWetSignable()
	 */
	protected static final boolean WET_SIGNABLE_EDEFAULT = false;

	/**
	 * The cached value of the '{@link #isWetSignable() <em>Wet Signable</em>}' attribute.
	 * @see #isWetSignable()
	 */
	protected boolean wetSignable = WET_SIGNABLE_EDEFAULT;

	/**
	 * The default value of the '{@link #getCustomDecorator() <em>Custom Decorator</em>}' attribute.
	 * @see #getCustomDecorator()
	 */
	protected static final String CUSTOM_DECORATOR_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getCustomDecorator() <em>Custom Decorator</em>}' attribute.
	 * @see #getCustomDecorator()
	 */
	protected String customDecorator = CUSTOM_DECORATOR_EDEFAULT;

	/**
	 * The default value of the '{@link #getPlaceholder() <em>Placeholder</em>}' attribute.
	 * @see #getPlaceholder()
	 */
	protected static final String PLACEHOLDER_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getPlaceholder() <em>Placeholder</em>}' attribute.
	 * @see #getPlaceholder()
	 */
	protected String placeholder = PLACEHOLDER_EDEFAULT;

	/**
	 * The default value of the '{@link #isUseDefaultDecorator() <em>Use Default Decorator</em>}' attribute.
	 * @see #isUseDefaultDecorator()
	 */
	protected static final boolean USE_DEFAULT_DECORATOR_EDEFAULT = false;

	/**
	 * The cached value of the '{@link #isUseDefaultDecorator() <em>Use Default Decorator</em>}' attribute.
	 * @see #isUseDefaultDecorator()
	 */
	protected boolean useDefaultDecorator = USE_DEFAULT_DECORATOR_EDEFAULT;

	/**
	 * The default value of the '{@link #getColumns() <em>Columns</em>}' attribute.
	 * @see #getColumns()
	 */
	protected static final Columns COLUMNS_EDEFAULT = Columns.TWELVE;

	/**
	 * The cached value of the '{@link #getColumns() <em>Columns</em>}' attribute.
	 * @see #getColumns()
	 */
	protected Columns columns = COLUMNS_EDEFAULT;

	/**
	 * The default value of the '{@link #getAlternateText() <em>Alternate Text</em>}' attribute.
	 * @see #getAlternateText()
	 */
	protected static final String ALTERNATE_TEXT_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getAlternateText() <em>Alternate Text</em>}' attribute.
	 * @see #getAlternateText()
	 */
	protected String alternateText = ALTERNATE_TEXT_EDEFAULT;

	/**
	 * The default value of the '{@link #isTransient() <em>Transient</em>}' attribute.
	 * @see #isTransient()
	 */
	protected static final boolean TRANSIENT_EDEFAULT = false;

	/**
	 * The cached value of the '{@link #isTransient() <em>Transient</em>}' attribute.
	 * @see #isTransient()
	 */
	protected boolean transient_ = TRANSIENT_EDEFAULT;

	/**
	 * The default value of the '{@link #isPromptOnDelete() <em>Prompt On Delete</em>}' attribute.
	 * @see #isPromptOnDelete()
	 */
	protected static final boolean PROMPT_ON_DELETE_EDEFAULT = false;

	/**
	 * The cached value of the '{@link #isPromptOnDelete() <em>Prompt On Delete</em>}' attribute.
	 * @see #isPromptOnDelete()
	 */
	protected boolean promptOnDelete = PROMPT_ON_DELETE_EDEFAULT;

	/**
	 * The default value of the '{@link #getDeletePrompt() <em>Delete Prompt</em>}' attribute.
	 * @see #getDeletePrompt()
	 */
	protected static final String DELETE_PROMPT_EDEFAULT = "Are you sure you want to delete this item?";

	/**
	 * The cached value of the '{@link #getDeletePrompt() <em>Delete Prompt</em>}' attribute.
	 * @see #getDeletePrompt()
	 */
	protected String deletePrompt = DELETE_PROMPT_EDEFAULT;

	/**
	 * Returns the model class literal that EMF uses for reflection on this object; the
	 * CONTROL_TYPE__ feature ID constants in the switches below are IDs within this class.
	 */
	@Override
	protected EClass eStaticClass() {
		return FormTypePackage.Literals.CONTROL_TYPE;
	}

	/**
	 * Creates the role list on first call and returns the same list afterwards, so callers change
	 * roles by editing it in place; setRole cannot be used because it throws. The list keeps each
	 * string once, so adding a value that is already present does not change it. The literal 6 is
	 * passed to the list as its feature ID, which the list puts in the notifications it sends when
	 * entries are added or removed.
	 */
	@Override
	public List<String> getRole() {
		// Until this runs, role stays null; eIsSet reads the field directly, so a control whose
		// roles were never touched reports the feature as unset, and toString prints null for it.
		if (role == null) {
			role = new EDataTypeUniqueEList<String>(String.class, this, 6);
		}
		return role;
	}

	/**
	 * Plain read of the cached field with no resolution step; it is null until set because
	 * USER_EDEFAULT is null.
	 */
	@Override
	public String getUser() {
		return user;
	}

	/**
	 * Every simple setter in this class has this shape: keep the old value, assign the new one,
	 * then notify if anyone listens. A notification is sent even when the new value equals the old
	 * one, so observers can receive SET events whose old and new values match.
	 */
	@Override
	public void setUser(String newUser) {
		String oldUser = user;
		user = newUser;
		// Checking first avoids building an ENotificationImpl when no adapter is attached; the
		// field is already assigned at this point either way.
		if (eNotificationRequired()) {
			eNotify(new ENotificationImpl(this, Notification.SET, FormTypePackage.CONTROL_TYPE__USER, oldUser, user));
		}
	}

	/**
	 * Also reached through ControlledType's dynamic role feature, because
	 * eDerivedStructuralFeatureID maps that interface's ID to CONTROL_TYPE__DYNAMIC_ROLE.
	 */
	@Override
	public String getDynamicRole() {
		return dynamicRole;
	}

	/**
	 * Null is stored as given; eIsSet then reports the feature as unset because the default is
	 * null.
	 */
	@Override
	public void setDynamicRole(String newDynamicRole) {
		String oldDynamicRole = dynamicRole;
		dynamicRole = newDynamicRole;
		if (eNotificationRequired()) {
			eNotify(new ENotificationImpl(this, Notification.SET, FormTypePackage.CONTROL_TYPE__DYNAMIC_ROLE, oldDynamicRole, dynamicRole));
		}
	}

	/**
	 * One of the four features shared with ControlledType, so reflective reads through that
	 * interface's email ID land here.
	 */
	@Override
	public String getEmail() {
		return email;
	}

	/**
	 * No format check is made on the string; any value, including null or an empty string, is
	 * stored and announced as is.
	 */
	@Override
	public void setEmail(String newEmail) {
		String oldEmail = email;
		email = newEmail;
		if (eNotificationRequired()) {
			eNotify(new ENotificationImpl(this, Notification.SET, FormTypePackage.CONTROL_TYPE__EMAIL, oldEmail, email));
		}
	}

	/**
	 * Never returns null: the field starts at Columns.TWELVE and setColumns turns a null argument
	 * into that default.
	 */
	@Override
	public Columns getColumns() {
		return columns;
	}

	/**
	 * Unlike the other setters, null does not clear the value: it is replaced by COLUMNS_EDEFAULT,
	 * so setColumns(null), eSet with null and eUnset all leave TWELVE, and the notification
	 * reports TWELVE as the new value.
	 */
	@Override
	public void setColumns(Columns newColumns) {
		Columns oldColumns = columns;
		// Example: current value TWELVE, argument null, columns stays TWELVE, a SET notification
		// with equal old and new values is sent, and eIsSet still returns false.
		columns = newColumns == null ? COLUMNS_EDEFAULT : newColumns;
		if (eNotificationRequired()) {
			eNotify(new ENotificationImpl(this, Notification.SET, FormTypePackage.CONTROL_TYPE__COLUMNS, oldColumns, columns));
		}
	}

	/**
	 * Returns null unless set; it has no link to label or placeholder and is read independently of
	 * them.
	 */
	@Override
	public String getAlternateText() {
		return alternateText;
	}

	/**
	 * Stored and announced like the other string attributes; null resets it to its default state
	 * as far as eIsSet is concerned.
	 */
	@Override
	public void setAlternateText(String newAlternateText) {
		String oldAlternateText = alternateText;
		alternateText = newAlternateText;
		if (eNotificationRequired()) {
			eNotify(new ENotificationImpl(this, Notification.SET, FormTypePackage.CONTROL_TYPE__ALTERNATE_TEXT, oldAlternateText, alternateText));
		}
	}

	/**
	 * The backing field is named transient_ because transient is a Java keyword; toString still
	 * labels it transient.
	 */
	@Override
	public boolean isTransient() {
		return transient_;
	}

	/**
	 * Only changes the stored flag; nothing in this class skips the feature when saving, and
	 * eIsSet treats true as set because the default is false.
	 */
	@Override
	public void setTransient(boolean newTransient) {
		boolean oldTransient = transient_;
		transient_ = newTransient;
		if (eNotificationRequired()) {
			eNotify(new ENotificationImpl(this, Notification.SET, FormTypePackage.CONTROL_TYPE__TRANSIENT, oldTransient, transient_));
		}
	}

	/**
	 * False by default, so a new control reports no prompt on delete.
	 */
	@Override
	public boolean isPromptOnDelete() {
		return promptOnDelete;
	}

	/**
	 * Stored independently of deletePrompt; switching this flag on or off leaves the prompt text
	 * as it is.
	 */
	@Override
	public void setPromptOnDelete(boolean newPromptOnDelete) {
		boolean oldPromptOnDelete = promptOnDelete;
		promptOnDelete = newPromptOnDelete;
		if (eNotificationRequired()) {
			eNotify(new ENotificationImpl(this, Notification.SET, FormTypePackage.CONTROL_TYPE__PROMPT_ON_DELETE, oldPromptOnDelete, promptOnDelete));
		}
	}

	/**
	 * Starts as the DELETE_PROMPT_EDEFAULT sentence rather than null, so callers receive text even
	 * if nothing was ever set.
	 */
	@Override
	public String getDeletePrompt() {
		return deletePrompt;
	}

	/**
	 * Null is stored as given. Because the default is a non-null sentence, eIsSet then counts the
	 * feature as set, while storing the exact default sentence again makes it count as unset.
	 */
	@Override
	public void setDeletePrompt(String newDeletePrompt) {
		String oldDeletePrompt = deletePrompt;
		deletePrompt = newDeletePrompt;
		if (eNotificationRequired()) {
			eNotify(new ENotificationImpl(this, Notification.SET, FormTypePackage.CONTROL_TYPE__DELETE_PROMPT, oldDeletePrompt, deletePrompt));
		}
	}

	/**
	 * Returns null until set; whether the label is shown is held separately in hidelabel.
	 */
	@Override
	public String getLabel() {
		return label;
	}

	/**
	 * Stores the label without trimming or checking; listeners get the old and new strings.
	 */
	@Override
	public void setLabel(String newLabel) {
		String oldLabel = label;
		label = newLabel;
		if (eNotificationRequired()) {
			eNotify(new ENotificationImpl(this, Notification.SET, FormTypePackage.CONTROL_TYPE__LABEL, oldLabel, label));
		}
	}

	/**
	 * Plain read of the cached hint, null until set.
	 */
	@Override
	public String getHint() {
		return hint;
	}

	/**
	 * Same notify-after-assign pattern as the other string setters; a repeated identical value
	 * still produces a notification.
	 */
	@Override
	public void setHint(String newHint) {
		String oldHint = hint;
		hint = newHint;
		if (eNotificationRequired()) {
			eNotify(new ENotificationImpl(this, Notification.SET, FormTypePackage.CONTROL_TYPE__HINT, oldHint, hint));
		}
	}

	/**
	 * Plain read of the cached help text, null until set.
	 */
	@Override
	public String getHelp() {
		return help;
	}

	/**
	 * Stores the help text; eUnset restores it to null through this method, so listeners see that
	 * reset too.
	 */
	@Override
	public void setHelp(String newHelp) {
		String oldHelp = help;
		help = newHelp;
		if (eNotificationRequired()) {
			eNotify(new ENotificationImpl(this, Notification.SET, FormTypePackage.CONTROL_TYPE__HELP, oldHelp, help));
		}
	}

	/**
	 * Returns the container only when this object sits in it through the parent-control-type
	 * feature; if it is contained under any other feature, or not contained at all, the result is
	 * null. The cast relies on that feature only ever being set with a GroupControlType.
	 */
	@Override
	public GroupControlType getParentControlType() {
		if (eContainerFeatureID() != FormTypePackage.CONTROL_TYPE__PARENT_CONTROL_TYPE) return null;
		return (GroupControlType)eContainer();
	}

	/**
	 * Same test as getParentControlType but reads eInternalContainer; eGet uses it when resolve is
	 * false and eIsSet uses it to decide whether a parent is set.
	 */
	public GroupControlType basicGetParentControlType() {
		if (eContainerFeatureID() != FormTypePackage.CONTROL_TYPE__PARENT_CONTROL_TYPE) return null;
		return (GroupControlType)eInternalContainer();
	}

	/**
	 * Records the new container and its feature ID on this object only, without touching the
	 * parent's list; the callers setParentControlType and eInverseAdd keep both sides consistent.
	 * Any notification is added to msgs for the caller to dispatch.
	 */
	public NotificationChain basicSetParentControlType(GroupControlType newParentControlType, NotificationChain msgs) {
		msgs = eBasicSetContainer((InternalEObject)newParentControlType, FormTypePackage.CONTROL_TYPE__PARENT_CONTROL_TYPE, msgs);
		return msgs;
	}

	/**
	 * Moves this control into another GroupControlType, or out of its parent when given null,
	 * keeping the parent's control list in step with this object's container.
	 */
	@Override
	public void setParentControlType(GroupControlType newParentControlType) {
		// A real move happens when the new parent differs from the current container, or when it
		// is the same object but holds this control under another feature; otherwise only a touch
		// notification with equal old and new values is sent.
		if (newParentControlType != eInternalContainer() || (eContainerFeatureID() != FormTypePackage.CONTROL_TYPE__PARENT_CONTROL_TYPE && newParentControlType != null)) {
			// Rejects a parent that is this control itself or lies inside it, since
			// EcoreUtil.isAncestor checks whether this object contains the candidate; accepting it
			// would make the containment tree circular. A null parent passes this check.
			if (EcoreUtil.isAncestor(this, newParentControlType))
				throw new IllegalArgumentException("Recursive containment not allowed for " + toString());
			// Notifications from every step are collected in one chain and dispatched once at the
			// end, so listeners hear about the move only after both sides are updated.
			NotificationChain msgs = null;
			// Leaving the old container first takes this control out of whatever list or reference
			// held it, whichever feature that was.
			if (eInternalContainer() != null)
				msgs = eBasicRemoveFromContainer(msgs);
			// Updates the new parent's side first, through its list identified by
			// GROUP_CONTROL_TYPE__CONTROL_TYPES, before this side records the container.
			if (newParentControlType != null)
				msgs = ((InternalEObject)newParentControlType).eInverseAdd(this, FormTypePackage.GROUP_CONTROL_TYPE__CONTROL_TYPES, GroupControlType.class, msgs);
			// Records the new container, or none, on this object and adds its own notification to
			// the chain.
			msgs = basicSetParentControlType(newParentControlType, msgs);
			if (msgs != null) msgs.dispatch();
		}
		else if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, FormTypePackage.CONTROL_TYPE__PARENT_CONTROL_TYPE, newParentControlType, newParentControlType));
	}

	/**
	 * Returns the contained binding, first replacing it with the loaded object if the stored value
	 * is an unresolved proxy. A call that looks like a read can therefore change the field and
	 * send a RESOLVE notification.
	 */
	@Override
	public BindingType getBindingType() {
		// Only a proxy triggers resolution; a null or already loaded binding is returned
		// unchanged.
		if (bindingType != null && bindingType.eIsProxy()) {
			InternalEObject oldBindingType = (InternalEObject)bindingType;
			bindingType = (BindingType)eResolveProxy(oldBindingType);
			// When resolution yields a different object the link is moved: the proxy is told to
			// forget this control, and the resolved binding is told about it.
			if (bindingType != oldBindingType) {
				InternalEObject newBindingType = (InternalEObject)bindingType;
				NotificationChain msgs = oldBindingType.eInverseRemove(this, FormTypePackage.BINDING_TYPE__CONTROL_TYPE, BindingType.class, null);
				// The inverse add is skipped when the resolved binding already has a container, so
				// it is not taken away from that container.
				if (newBindingType.eInternalContainer() == null) {
					msgs = newBindingType.eInverseAdd(this, FormTypePackage.BINDING_TYPE__CONTROL_TYPE, BindingType.class, msgs);
				}
				if (msgs != null) msgs.dispatch();
				// RESOLVE rather than SET tells listeners the reference now points at the loaded
				// object, not that the model was edited.
				if (eNotificationRequired())
					eNotify(new ENotificationImpl(this, Notification.RESOLVE, FormTypePackage.CONTROL_TYPE__BINDING_TYPE, oldBindingType, bindingType));
			}
		}
		return bindingType;
	}

	/**
	 * Returns the field without proxy resolution, so the result may be a proxy; eGet uses it when
	 * resolve is false.
	 */
	public BindingType basicGetBindingType() {
		return bindingType;
	}

	/**
	 * Replaces the field and queues a SET notification, but does not update the binding's side;
	 * callers such as setBindingType and eInverseAdd do that.
	 */
	public NotificationChain basicSetBindingType(BindingType newBindingType, NotificationChain msgs) {
		BindingType oldBindingType = bindingType;
		bindingType = newBindingType;
		if (eNotificationRequired()) {
			ENotificationImpl notification = new ENotificationImpl(this, Notification.SET, FormTypePackage.CONTROL_TYPE__BINDING_TYPE, oldBindingType, newBindingType);
			// Example: with msgs null the notification itself becomes the chain; with an existing
			// chain it is appended, so one dispatch later sends every event in order.
			if (msgs == null) msgs = notification; else msgs.add(notification);
		}
		return msgs;
	}

	/**
	 * Swaps the contained binding while keeping both ends of the binding-to-control link
	 * consistent.
	 */
	@Override
	public void setBindingType(BindingType newBindingType) {
		// Passing the current binding, including null when none is set, skips all bookkeeping and
		// only sends a touch notification.
		if (newBindingType != bindingType) {
			NotificationChain msgs = null;
			// The old binding drops its link to this control before the new one is attached, so
			// two bindings never point here at once.
			if (bindingType != null)
				msgs = ((InternalEObject)bindingType).eInverseRemove(this, FormTypePackage.BINDING_TYPE__CONTROL_TYPE, BindingType.class, msgs);
			// The new binding records this control under BINDING_TYPE__CONTROL_TYPE; its
			// notifications join the same chain.
			if (newBindingType != null)
				msgs = ((InternalEObject)newBindingType).eInverseAdd(this, FormTypePackage.BINDING_TYPE__CONTROL_TYPE, BindingType.class, msgs);
			// The field changes only after both ends have been told, and the whole chain is
			// dispatched together.
			msgs = basicSetBindingType(newBindingType, msgs);
			if (msgs != null) msgs.dispatch();
		}
		else if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, FormTypePackage.CONTROL_TYPE__BINDING_TYPE, newBindingType, newBindingType));
	}

	/**
	 * Plain read of the stored display type string, null until set; its meaning is left to the
	 * code that reads it.
	 */
	@Override
	public String getDisplayType() {
		return displayType;
	}

	/**
	 * Stored and announced like the other strings; no check ties it to the control's subclass.
	 */
	@Override
	public void setDisplayType(String newDisplayType) {
		String oldDisplayType = displayType;
		displayType = newDisplayType;
		if (eNotificationRequired()) {
			eNotify(new ENotificationImpl(this, Notification.SET, FormTypePackage.CONTROL_TYPE__DISPLAY_TYPE, oldDisplayType, displayType));
		}
	}

	/**
	 * Works like getBindingType, but style has no declared opposite: the inverse calls pass
	 * EOPPOSITE_FEATURE_BASE minus this feature's ID with no class, which is how EMF records a
	 * container link for a one-way containment.
	 */
	@Override
	public StyleType getStyle() {
		if (style != null && style.eIsProxy()) {
			InternalEObject oldStyle = (InternalEObject)style;
			style = (StyleType)eResolveProxy(oldStyle);
			if (style != oldStyle) {
				InternalEObject newStyle = (InternalEObject)style;
				// The unresolved proxy is released from this container before the resolved style
				// is attached, so only one of them is linked here.
				NotificationChain msgs = oldStyle.eInverseRemove(this, EOPPOSITE_FEATURE_BASE - FormTypePackage.CONTROL_TYPE__STYLE, null, null);
				if (newStyle.eInternalContainer() == null) {
					msgs = newStyle.eInverseAdd(this, EOPPOSITE_FEATURE_BASE - FormTypePackage.CONTROL_TYPE__STYLE, null, msgs);
				}
				if (msgs != null) msgs.dispatch();
				if (eNotificationRequired())
					eNotify(new ENotificationImpl(this, Notification.RESOLVE, FormTypePackage.CONTROL_TYPE__STYLE, oldStyle, style));
			}
		}
		return style;
	}

	/**
	 * Returns the stored style without resolving a proxy; eGet uses it when resolve is false.
	 */
	public StyleType basicGetStyle() {
		return style;
	}

	/**
	 * Replaces the field and queues a SET notification without touching the style's container
	 * link; setStyle and eInverseRemove handle that.
	 */
	public NotificationChain basicSetStyle(StyleType newStyle, NotificationChain msgs) {
		StyleType oldStyle = style;
		style = newStyle;
		if (eNotificationRequired()) {
			ENotificationImpl notification = new ENotificationImpl(this, Notification.SET, FormTypePackage.CONTROL_TYPE__STYLE, oldStyle, newStyle);
			if (msgs == null) msgs = notification; else msgs.add(notification);
		}
		return msgs;
	}

	/**
	 * Replaces the contained style; the old style is released from this container and the new one
	 * attached before the field changes.
	 */
	@Override
	public void setStyle(StyleType newStyle) {
		// Passing the style already held, or null when none is set, only sends a touch
		// notification.
		if (newStyle != style) {
			NotificationChain msgs = null;
			if (style != null)
				msgs = ((InternalEObject)style).eInverseRemove(this, EOPPOSITE_FEATURE_BASE - FormTypePackage.CONTROL_TYPE__STYLE, null, msgs);
			if (newStyle != null)
				msgs = ((InternalEObject)newStyle).eInverseAdd(this, EOPPOSITE_FEATURE_BASE - FormTypePackage.CONTROL_TYPE__STYLE, null, msgs);
			msgs = basicSetStyle(newStyle, msgs);
			if (msgs != null) msgs.dispatch();
		}
		else if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, FormTypePackage.CONTROL_TYPE__STYLE, newStyle, newStyle));
	}

	/**
	 * Plain read of the stored external ID, null until set.
	 */
	@Override
	public String getExtId() {
		return extId;
	}

	/**
	 * No uniqueness or format check is made here; the string is stored and announced as given.
	 */
	@Override
	public void setExtId(String newExtId) {
		String oldExtId = extId;
		extId = newExtId;
		if (eNotificationRequired()) {
			eNotify(new ENotificationImpl(this, Notification.SET, FormTypePackage.CONTROL_TYPE__EXT_ID, oldExtId, extId));
		}
	}

	/**
	 * False by default; the flag is only stored and reported here.
	 */
	@Override
	public boolean isPassword() {
		return password;
	}

	/**
	 * Same notify-after-assign pattern; eIsSet treats true as set because the default is false.
	 */
	@Override
	public void setPassword(boolean newPassword) {
		boolean oldPassword = password;
		password = newPassword;
		if (eNotificationRequired()) {
			eNotify(new ENotificationImpl(this, Notification.SET, FormTypePackage.CONTROL_TYPE__PASSWORD, oldPassword, password));
		}
	}

	/**
	 * False by default, so labels are shown unless this is switched on.
	 */
	@Override
	public boolean isHidelabel() {
		return hidelabel;
	}

	/**
	 * Independent of label: hiding the label leaves its text in place.
	 */
	@Override
	public void setHidelabel(boolean newHidelabel) {
		boolean oldHidelabel = hidelabel;
		hidelabel = newHidelabel;
		if (eNotificationRequired()) {
			eNotify(new ENotificationImpl(this, Notification.SET, FormTypePackage.CONTROL_TYPE__HIDELABEL, oldHidelabel, hidelabel));
		}
	}

	/**
	 * False by default and only stored here.
	 */
	@Override
	public boolean isSensitive() {
		return sensitive;
	}

	/**
	 * Changing this flag has no effect on other fields in this class.
	 */
	@Override
	public void setSensitive(boolean newSensitive) {
		boolean oldSensitive = sensitive;
		sensitive = newSensitive;
		if (eNotificationRequired()) {
			eNotify(new ENotificationImpl(this, Notification.SET, FormTypePackage.CONTROL_TYPE__SENSITIVE, oldSensitive, sensitive));
		}
	}

	/**
	 * False by default, so a new control is not excluded.
	 */
	@Override
	public boolean isExcludeFromDocument() {
		return excludeFromDocument;
	}

	/**
	 * Stored independently of printable; both flags may be true at once.
	 */
	@Override
	public void setExcludeFromDocument(boolean newExcludeFromDocument) {
		boolean oldExcludeFromDocument = excludeFromDocument;
		excludeFromDocument = newExcludeFromDocument;
		if (eNotificationRequired()) {
			eNotify(new ENotificationImpl(this, Notification.SET, FormTypePackage.CONTROL_TYPE__EXCLUDE_FROM_DOCUMENT, oldExcludeFromDocument, excludeFromDocument));
		}
	}

	/**
	 * Returns null until set.
	 */
	@Override
	public String getValidationMsg() {
		return validationMsg;
	}

	/**
	 * Stores the message text without checking it against the rules in ruleType.
	 */
	@Override
	public void setValidationMsg(String newValidationMsg) {
		String oldValidationMsg = validationMsg;
		validationMsg = newValidationMsg;
		if (eNotificationRequired()) {
			eNotify(new ENotificationImpl(this, Notification.SET, FormTypePackage.CONTROL_TYPE__VALIDATION_MSG, oldValidationMsg, validationMsg));
		}
	}

	/**
	 * Creates the rule list on first use. It is a containment list that resolves proxies when
	 * entries are read, so adding a rule makes this control its container and removing it clears
	 * that link. The literal 23 is passed as the list's feature ID for its notifications and
	 * inverse calls.
	 */
	@Override
	public List<FormRuleType> getRuleType() {
		// Kept null until needed so eIsSet can test the field without creating an empty list.
		if (ruleType == null) {
			ruleType = new EObjectContainmentEList.Resolving<FormRuleType>(FormRuleType.class, this, 23);
		}
		return ruleType;
	}

	/**
	 * Plain read of the stored name prefix, null until set.
	 */
	@Override
	public String getNamePrefix() {
		return namePrefix;
	}

	/**
	 * Stored as given; nothing here joins it with any name.
	 */
	@Override
	public void setNamePrefix(String newNamePrefix) {
		String oldNamePrefix = namePrefix;
		namePrefix = newNamePrefix;
		if (eNotificationRequired()) {
			eNotify(new ENotificationImpl(this, Notification.SET, FormTypePackage.CONTROL_TYPE__NAME_PREFIX, oldNamePrefix, namePrefix));
		}
	}

	/**
	 * False by default.
	 */
	@Override
	public boolean isCustom() {
		return custom;
	}

	/**
	 * Stored independently of customId; setting this flag does not require or change an ID.
	 */
	@Override
	public void setCustom(boolean newCustom) {
		boolean oldCustom = custom;
		custom = newCustom;
		if (eNotificationRequired()) {
			eNotify(new ENotificationImpl(this, Notification.SET, FormTypePackage.CONTROL_TYPE__CUSTOM, oldCustom, custom));
		}
	}

	/**
	 * Returns null until set, even when custom is true.
	 */
	@Override
	public String getCustomId() {
		return customId;
	}

	/**
	 * Same notify-after-assign pattern as the other string setters.
	 */
	@Override
	public void setCustomId(String newCustomId) {
		String oldCustomId = customId;
		customId = newCustomId;
		if (eNotificationRequired()) {
			eNotify(new ENotificationImpl(this, Notification.SET, FormTypePackage.CONTROL_TYPE__CUSTOM_ID, oldCustomId, customId));
		}
	}

	/**
	 * Defaults to true, so a new control is printable and eIsSet reports the feature as set only
	 * after it is switched off.
	 */
	@Override
	public boolean isPrintable() {
		return printable;
	}

	/**
	 * Setting true is the same as the default, so afterwards eIsSet returns false.
	 */
	@Override
	public void setPrintable(boolean newPrintable) {
		boolean oldPrintable = printable;
		printable = newPrintable;
		if (eNotificationRequired()) {
			eNotify(new ENotificationImpl(this, Notification.SET, FormTypePackage.CONTROL_TYPE__PRINTABLE, oldPrintable, printable));
		}
	}

	/**
	 * False by default.
	 */
	@Override
	public boolean isSignable() {
		return signable;
	}

	/**
	 * Stored independently of mustSign, lockSigned and wetSignable; nothing here keeps them
	 * consistent.
	 */
	@Override
	public void setSignable(boolean newSignable) {
		boolean oldSignable = signable;
		signable = newSignable;
		if (eNotificationRequired()) {
			eNotify(new ENotificationImpl(this, Notification.SET, FormTypePackage.CONTROL_TYPE__SIGNABLE, oldSignable, signable));
		}
	}

	/**
	 * False by default.
	 */
	@Override
	public boolean isMustSign() {
		return mustSign;
	}

	/**
	 * Setting this true does not force signable to true; each flag keeps its own value.
	 */
	@Override
	public void setMustSign(boolean newMustSign) {
		boolean oldMustSign = mustSign;
		mustSign = newMustSign;
		if (eNotificationRequired()) {
			eNotify(new ENotificationImpl(this, Notification.SET, FormTypePackage.CONTROL_TYPE__MUST_SIGN, oldMustSign, mustSign));
		}
	}

	/**
	 * Defaults to true, unlike the other signing flags.
	 */
	@Override
	public boolean isLockSigned() {
		return lockSigned;
	}

	/**
	 * Because the default is true, eIsSet reports this feature as set only while it is false.
	 */
	@Override
	public void setLockSigned(boolean newLockSigned) {
		boolean oldLockSigned = lockSigned;
		lockSigned = newLockSigned;
		if (eNotificationRequired()) {
			eNotify(new ENotificationImpl(this, Notification.SET, FormTypePackage.CONTROL_TYPE__LOCK_SIGNED, oldLockSigned, lockSigned));
		}
	}

	/**
	 * Defaults to true.
	 */
	@Override
	public boolean isHideUnauthorized() {
		return hideUnauthorized;
	}

	/**
	 * As with the other true-default flags, eUnset restores true and eIsSet counts only false as
	 * set.
	 */
	@Override
	public void setHideUnauthorized(boolean newHideUnauthorized) {
		boolean oldHideUnauthorized = hideUnauthorized;
		hideUnauthorized = newHideUnauthorized;
		if (eNotificationRequired()) {
			eNotify(new ENotificationImpl(this, Notification.SET, FormTypePackage.CONTROL_TYPE__HIDE_UNAUTHORIZED, oldHideUnauthorized, hideUnauthorized));
		}
	}

	/**
	 * Defaults to true.
	 */
	@Override
	public boolean isEnabledForForms() {
		return enabledForForms;
	}

	/**
	 * Stored independently of enabledForFlowForms; both default to true.
	 */
	@Override
	public void setEnabledForForms(boolean newEnabledForForms) {
		boolean oldEnabledForForms = enabledForForms;
		enabledForForms = newEnabledForForms;
		if (eNotificationRequired()) {
			eNotify(new ENotificationImpl(this, Notification.SET, FormTypePackage.CONTROL_TYPE__ENABLED_FOR_FORMS, oldEnabledForForms, enabledForForms));
		}
	}

	/**
	 * Defaults to true.
	 */
	@Override
	public boolean isEnabledForFlowForms() {
		return enabledForFlowForms;
	}

	/**
	 * Changing it notifies with the boolean old and new values like the other flag setters.
	 */
	@Override
	public void setEnabledForFlowForms(boolean newEnabledForFlowForms) {
		boolean oldEnabledForFlowForms = enabledForFlowForms;
		enabledForFlowForms = newEnabledForFlowForms;
		if (eNotificationRequired()) {
			eNotify(new ENotificationImpl(this, Notification.SET, FormTypePackage.CONTROL_TYPE__ENABLED_FOR_FLOW_FORMS, oldEnabledForFlowForms, enabledForFlowForms));
		}
	}

	/**
	 * False by default and independent of signable.
	 */
	@Override
	public boolean isWetSignable() {
		return wetSignable;
	}

	/**
	 * Stored and announced like the other boolean setters.
	 */
	@Override
	public void setWetSignable(boolean newWetSignable) {
		boolean oldWetSignable = wetSignable;
		wetSignable = newWetSignable;
		if (eNotificationRequired()) {
			eNotify(new ENotificationImpl(this, Notification.SET, FormTypePackage.CONTROL_TYPE__WET_SIGNABLE, oldWetSignable, wetSignable));
		}
	}

	/**
	 * Returns null until set.
	 */
	@Override
	public String getCustomDecorator() {
		return customDecorator;
	}

	/**
	 * Stored independently of useDefaultDecorator; both may be set at the same time.
	 */
	@Override
	public void setCustomDecorator(String newCustomDecorator) {
		String oldCustomDecorator = customDecorator;
		customDecorator = newCustomDecorator;
		if (eNotificationRequired()) {
			eNotify(new ENotificationImpl(this, Notification.SET, FormTypePackage.CONTROL_TYPE__CUSTOM_DECORATOR, oldCustomDecorator, customDecorator));
		}
	}

	/**
	 * Returns null until set.
	 */
	@Override
	public String getPlaceholder() {
		return placeholder;
	}

	/**
	 * Same notify-after-assign pattern as the other string setters.
	 */
	@Override
	public void setPlaceholder(String newPlaceholder) {
		String oldPlaceholder = placeholder;
		placeholder = newPlaceholder;
		if (eNotificationRequired()) {
			eNotify(new ENotificationImpl(this, Notification.SET, FormTypePackage.CONTROL_TYPE__PLACEHOLDER, oldPlaceholder, placeholder));
		}
	}

	/**
	 * False by default.
	 */
	@Override
	public boolean isUseDefaultDecorator() {
		return useDefaultDecorator;
	}

	/**
	 * Only the flag is stored; it does not clear customDecorator.
	 */
	@Override
	public void setUseDefaultDecorator(boolean newUseDefaultDecorator) {
		boolean oldUseDefaultDecorator = useDefaultDecorator;
		useDefaultDecorator = newUseDefaultDecorator;
		if (eNotificationRequired()) {
			eNotify(new ENotificationImpl(this, Notification.SET, FormTypePackage.CONTROL_TYPE__USE_DEFAULT_DECORATOR, oldUseDefaultDecorator, useDefaultDecorator));
		}
	}

	/**
	 * Not a stored feature: it is computed on each call by EObjectUtil.getAscendent with
	 * FormType.class and does not appear in eGet, eSet, eIsSet or toString, so its result follows
	 * wherever this control is currently placed.
	 */
	@Override
	public FormType getFormType() {
		return EObjectUtil.getAscendent(this, FormType.class); 
	}

	/**
	 * Always throws UnsupportedOperationException; roles change by editing the list from getRole,
	 * which is also what eSet and eUnset do for the role feature.
	 */
	@Override
	public void setRole(List<String> roles) {
		throw new UnsupportedOperationException();
	}

	/**
	 * Called when another object links to this one from its own side, such as a group adding this
	 * control to its list or a binding naming it as its control. Each case drops the existing
	 * link, records the new one without calling back, and returns the chain for the caller to
	 * dispatch.
	 */
	@Override
	public NotificationChain eInverseAdd(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		switch (featureID) {
			case FormTypePackage.CONTROL_TYPE__PARENT_CONTROL_TYPE:
				// A control has one container, so it leaves the current one before the incoming
				// group is recorded.
				if (eInternalContainer() != null)
					msgs = eBasicRemoveFromContainer(msgs);
				return basicSetParentControlType((GroupControlType)otherEnd, msgs);
			case FormTypePackage.CONTROL_TYPE__BINDING_TYPE:
				// Only one binding is held; the previous one is told to release this control
				// before the incoming one is stored.
				if (bindingType != null)
					msgs = ((InternalEObject)bindingType).eInverseRemove(this, EOPPOSITE_FEATURE_BASE - FormTypePackage.CONTROL_TYPE__BINDING_TYPE, null, msgs);
				return basicSetBindingType((BindingType)otherEnd, msgs);
		}
		// Feature IDs not handled above are passed on to TypeImpl.
		return super.eInverseAdd(otherEnd, featureID, msgs);
	}

	/**
	 * Clears this side of a link that the other end is already removing; no call goes back to the
	 * other end, which would repeat the removal.
	 */
	@Override
	public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		switch (featureID) {
			case FormTypePackage.CONTROL_TYPE__PARENT_CONTROL_TYPE:
				return basicSetParentControlType(null, msgs);
			case FormTypePackage.CONTROL_TYPE__BINDING_TYPE:
				return basicSetBindingType(null, msgs);
			case FormTypePackage.CONTROL_TYPE__STYLE:
				return basicSetStyle(null, msgs);
			case FormTypePackage.CONTROL_TYPE__RULE_TYPE:
				// basicRemove takes the rule out of the list without the inverse step that a
				// normal remove would trigger.
				return ((InternalEList<?>)getRuleType()).basicRemove(otherEnd, msgs);
		}
		return super.eInverseRemove(otherEnd, featureID, msgs);
	}

	/**
	 * When this control leaves a group parent, the group is asked to drop it from its
	 * control-types list; containment under any other feature is left to TypeImpl.
	 */
	@Override
	public NotificationChain eBasicRemoveFromContainerFeature(NotificationChain msgs) {
		switch (eContainerFeatureID()) {
			case FormTypePackage.CONTROL_TYPE__PARENT_CONTROL_TYPE:
				return eInternalContainer().eInverseRemove(this, FormTypePackage.GROUP_CONTROL_TYPE__CONTROL_TYPES, GroupControlType.class, msgs);
		}
		return super.eBasicRemoveFromContainerFeature(msgs);
	}

	/**
	 * Reflective read by feature ID. For the parent, binding and style references the resolve flag
	 * chooses between resolving proxies and returning stored values; boolean features come back
	 * boxed, and coreType is only passed on to TypeImpl.
	 */
	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			// Calling getRole creates the list when needed, so a reflective read of roles never
			// returns null.
			case FormTypePackage.CONTROL_TYPE__ROLE:
				return getRole();
			case FormTypePackage.CONTROL_TYPE__USER:
				return getUser();
			case FormTypePackage.CONTROL_TYPE__DYNAMIC_ROLE:
				return getDynamicRole();
			case FormTypePackage.CONTROL_TYPE__EMAIL:
				return getEmail();
			case FormTypePackage.CONTROL_TYPE__LABEL:
				return getLabel();
			case FormTypePackage.CONTROL_TYPE__HINT:
				return getHint();
			case FormTypePackage.CONTROL_TYPE__HELP:
				return getHelp();
			case FormTypePackage.CONTROL_TYPE__PARENT_CONTROL_TYPE:
				if (resolve) return getParentControlType();
				return basicGetParentControlType();
			case FormTypePackage.CONTROL_TYPE__BINDING_TYPE:
				// With resolve false a stored proxy comes back as a proxy, without being loaded.
				if (resolve) return getBindingType();
				return basicGetBindingType();
			case FormTypePackage.CONTROL_TYPE__DISPLAY_TYPE:
				return getDisplayType();
			case FormTypePackage.CONTROL_TYPE__STYLE:
				if (resolve) return getStyle();
				return basicGetStyle();
			case FormTypePackage.CONTROL_TYPE__EXT_ID:
				return getExtId();
			case FormTypePackage.CONTROL_TYPE__PASSWORD:
				return isPassword();
			case FormTypePackage.CONTROL_TYPE__HIDELABEL:
				return isHidelabel();
			case FormTypePackage.CONTROL_TYPE__SENSITIVE:
				return isSensitive();
			case FormTypePackage.CONTROL_TYPE__EXCLUDE_FROM_DOCUMENT:
				return isExcludeFromDocument();
			case FormTypePackage.CONTROL_TYPE__VALIDATION_MSG:
				return getValidationMsg();
			case FormTypePackage.CONTROL_TYPE__RULE_TYPE:
				// Like roles, the rule list is created on first reflective read.
				return getRuleType();
			case FormTypePackage.CONTROL_TYPE__NAME_PREFIX:
				return getNamePrefix();
			case FormTypePackage.CONTROL_TYPE__CUSTOM:
				return isCustom();
			case FormTypePackage.CONTROL_TYPE__CUSTOM_ID:
				return getCustomId();
			case FormTypePackage.CONTROL_TYPE__PRINTABLE:
				return isPrintable();
			case FormTypePackage.CONTROL_TYPE__SIGNABLE:
				return isSignable();
			case FormTypePackage.CONTROL_TYPE__MUST_SIGN:
				return isMustSign();
			case FormTypePackage.CONTROL_TYPE__LOCK_SIGNED:
				return isLockSigned();
			case FormTypePackage.CONTROL_TYPE__HIDE_UNAUTHORIZED:
				return isHideUnauthorized();
			case FormTypePackage.CONTROL_TYPE__ENABLED_FOR_FORMS:
				return isEnabledForForms();
			case FormTypePackage.CONTROL_TYPE__ENABLED_FOR_FLOW_FORMS:
				return isEnabledForFlowForms();
			case FormTypePackage.CONTROL_TYPE__WET_SIGNABLE:
				return isWetSignable();
			case FormTypePackage.CONTROL_TYPE__CUSTOM_DECORATOR:
				return getCustomDecorator();
			case FormTypePackage.CONTROL_TYPE__PLACEHOLDER:
				return getPlaceholder();
			case FormTypePackage.CONTROL_TYPE__USE_DEFAULT_DECORATOR:
				return isUseDefaultDecorator();
			case FormTypePackage.CONTROL_TYPE__COLUMNS:
				return getColumns();
			case FormTypePackage.CONTROL_TYPE__ALTERNATE_TEXT:
				return getAlternateText();
			case FormTypePackage.CONTROL_TYPE__TRANSIENT:
				return isTransient();
			case FormTypePackage.CONTROL_TYPE__PROMPT_ON_DELETE:
				return isPromptOnDelete();
			case FormTypePackage.CONTROL_TYPE__DELETE_PROMPT:
				return getDeletePrompt();
		}
		// Any ID not matched here is looked up by TypeImpl.
		return super.eGet(featureID, resolve, coreType);
	}

	/**
	 * Reflective write by feature ID; the value is cast to the feature's type, so a wrong type
	 * throws ClassCastException and null for a boolean feature throws NullPointerException when
	 * the Boolean is unboxed.
	 */
	@SuppressWarnings("unchecked")
	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			// Roles are replaced wholesale: the list is cleared and refilled, which avoids
			// setRole. The value must be a Collection, and duplicate strings end up once in the
			// unique list.
			case FormTypePackage.CONTROL_TYPE__ROLE:
				getRole().clear();
				getRole().addAll((Collection<? extends String>)newValue);
				return;
			case FormTypePackage.CONTROL_TYPE__USER:
				setUser((String)newValue);
				return;
			case FormTypePackage.CONTROL_TYPE__DYNAMIC_ROLE:
				setDynamicRole((String)newValue);
				return;
			case FormTypePackage.CONTROL_TYPE__EMAIL:
				setEmail((String)newValue);
				return;
			case FormTypePackage.CONTROL_TYPE__LABEL:
				setLabel((String)newValue);
				return;
			case FormTypePackage.CONTROL_TYPE__HINT:
				setHint((String)newValue);
				return;
			case FormTypePackage.CONTROL_TYPE__HELP:
				setHelp((String)newValue);
				return;
			case FormTypePackage.CONTROL_TYPE__PARENT_CONTROL_TYPE:
				// Goes through the full move logic, including the circular-containment check.
				setParentControlType((GroupControlType)newValue);
				return;
			case FormTypePackage.CONTROL_TYPE__BINDING_TYPE:
				setBindingType((BindingType)newValue);
				return;
			case FormTypePackage.CONTROL_TYPE__DISPLAY_TYPE:
				setDisplayType((String)newValue);
				return;
			case FormTypePackage.CONTROL_TYPE__STYLE:
				setStyle((StyleType)newValue);
				return;
			case FormTypePackage.CONTROL_TYPE__EXT_ID:
				setExtId((String)newValue);
				return;
			case FormTypePackage.CONTROL_TYPE__PASSWORD:
				setPassword((Boolean)newValue);
				return;
			case FormTypePackage.CONTROL_TYPE__HIDELABEL:
				setHidelabel((Boolean)newValue);
				return;
			case FormTypePackage.CONTROL_TYPE__SENSITIVE:
				setSensitive((Boolean)newValue);
				return;
			case FormTypePackage.CONTROL_TYPE__EXCLUDE_FROM_DOCUMENT:
				setExcludeFromDocument((Boolean)newValue);
				return;
			case FormTypePackage.CONTROL_TYPE__VALIDATION_MSG:
				setValidationMsg((String)newValue);
				return;
			// Clearing the containment list releases the old rules before the new ones become
			// contained here.
			case FormTypePackage.CONTROL_TYPE__RULE_TYPE:
				getRuleType().clear();
				getRuleType().addAll((Collection<? extends FormRuleType>)newValue);
				return;
			case FormTypePackage.CONTROL_TYPE__NAME_PREFIX:
				setNamePrefix((String)newValue);
				return;
			case FormTypePackage.CONTROL_TYPE__CUSTOM:
				setCustom((Boolean)newValue);
				return;
			case FormTypePackage.CONTROL_TYPE__CUSTOM_ID:
				setCustomId((String)newValue);
				return;
			case FormTypePackage.CONTROL_TYPE__PRINTABLE:
				setPrintable((Boolean)newValue);
				return;
			case FormTypePackage.CONTROL_TYPE__SIGNABLE:
				setSignable((Boolean)newValue);
				return;
			case FormTypePackage.CONTROL_TYPE__MUST_SIGN:
				setMustSign((Boolean)newValue);
				return;
			case FormTypePackage.CONTROL_TYPE__LOCK_SIGNED:
				setLockSigned((Boolean)newValue);
				return;
			case FormTypePackage.CONTROL_TYPE__HIDE_UNAUTHORIZED:
				setHideUnauthorized((Boolean)newValue);
				return;
			case FormTypePackage.CONTROL_TYPE__ENABLED_FOR_FORMS:
				setEnabledForForms((Boolean)newValue);
				return;
			case FormTypePackage.CONTROL_TYPE__ENABLED_FOR_FLOW_FORMS:
				setEnabledForFlowForms((Boolean)newValue);
				return;
			case FormTypePackage.CONTROL_TYPE__WET_SIGNABLE:
				setWetSignable((Boolean)newValue);
				return;
			case FormTypePackage.CONTROL_TYPE__CUSTOM_DECORATOR:
				setCustomDecorator((String)newValue);
				return;
			case FormTypePackage.CONTROL_TYPE__PLACEHOLDER:
				setPlaceholder((String)newValue);
				return;
			case FormTypePackage.CONTROL_TYPE__USE_DEFAULT_DECORATOR:
				setUseDefaultDecorator((Boolean)newValue);
				return;
			case FormTypePackage.CONTROL_TYPE__COLUMNS:
				// A null value ends up as TWELVE because setColumns substitutes the default.
				setColumns((Columns)newValue);
				return;
			case FormTypePackage.CONTROL_TYPE__ALTERNATE_TEXT:
				setAlternateText((String)newValue);
				return;
			case FormTypePackage.CONTROL_TYPE__TRANSIENT:
				setTransient((Boolean)newValue);
				return;
			case FormTypePackage.CONTROL_TYPE__PROMPT_ON_DELETE:
				setPromptOnDelete((Boolean)newValue);
				return;
			case FormTypePackage.CONTROL_TYPE__DELETE_PROMPT:
				setDeletePrompt((String)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	/**
	 * Restores each feature to its default through the normal setters, so listeners get the same
	 * notifications as for an explicit set. Lists are cleared and references set to null, which
	 * detaches contained objects.
	 */
	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
			case FormTypePackage.CONTROL_TYPE__ROLE:
				getRole().clear();
				return;
			case FormTypePackage.CONTROL_TYPE__USER:
				setUser(USER_EDEFAULT);
				return;
			case FormTypePackage.CONTROL_TYPE__DYNAMIC_ROLE:
				setDynamicRole(DYNAMIC_ROLE_EDEFAULT);
				return;
			case FormTypePackage.CONTROL_TYPE__EMAIL:
				setEmail(EMAIL_EDEFAULT);
				return;
			case FormTypePackage.CONTROL_TYPE__LABEL:
				setLabel(LABEL_EDEFAULT);
				return;
			case FormTypePackage.CONTROL_TYPE__HINT:
				setHint(HINT_EDEFAULT);
				return;
			case FormTypePackage.CONTROL_TYPE__HELP:
				setHelp(HELP_EDEFAULT);
				return;
			case FormTypePackage.CONTROL_TYPE__PARENT_CONTROL_TYPE:
				// Unsetting the parent removes this control from its group through
				// setParentControlType.
				setParentControlType((GroupControlType)null);
				return;
			case FormTypePackage.CONTROL_TYPE__BINDING_TYPE:
				// Setting null releases the contained binding from this control.
				setBindingType((BindingType)null);
				return;
			case FormTypePackage.CONTROL_TYPE__DISPLAY_TYPE:
				setDisplayType(DISPLAY_TYPE_EDEFAULT);
				return;
			case FormTypePackage.CONTROL_TYPE__STYLE:
				setStyle((StyleType)null);
				return;
			case FormTypePackage.CONTROL_TYPE__EXT_ID:
				setExtId(EXT_ID_EDEFAULT);
				return;
			case FormTypePackage.CONTROL_TYPE__PASSWORD:
				setPassword(PASSWORD_EDEFAULT);
				return;
			case FormTypePackage.CONTROL_TYPE__HIDELABEL:
				setHidelabel(HIDELABEL_EDEFAULT);
				return;
			case FormTypePackage.CONTROL_TYPE__SENSITIVE:
				setSensitive(SENSITIVE_EDEFAULT);
				return;
			case FormTypePackage.CONTROL_TYPE__EXCLUDE_FROM_DOCUMENT:
				setExcludeFromDocument(EXCLUDE_FROM_DOCUMENT_EDEFAULT);
				return;
			case FormTypePackage.CONTROL_TYPE__VALIDATION_MSG:
				setValidationMsg(VALIDATION_MSG_EDEFAULT);
				return;
			case FormTypePackage.CONTROL_TYPE__RULE_TYPE:
				getRuleType().clear();
				return;
			case FormTypePackage.CONTROL_TYPE__NAME_PREFIX:
				setNamePrefix(NAME_PREFIX_EDEFAULT);
				return;
			case FormTypePackage.CONTROL_TYPE__CUSTOM:
				setCustom(CUSTOM_EDEFAULT);
				return;
			case FormTypePackage.CONTROL_TYPE__CUSTOM_ID:
				setCustomId(CUSTOM_ID_EDEFAULT);
				return;
			case FormTypePackage.CONTROL_TYPE__PRINTABLE:
				// Printable, lock signed, hide unauthorized and both enabled flags reset to true,
				// not false.
				setPrintable(PRINTABLE_EDEFAULT);
				return;
			case FormTypePackage.CONTROL_TYPE__SIGNABLE:
				setSignable(SIGNABLE_EDEFAULT);
				return;
			case FormTypePackage.CONTROL_TYPE__MUST_SIGN:
				setMustSign(MUST_SIGN_EDEFAULT);
				return;
			case FormTypePackage.CONTROL_TYPE__LOCK_SIGNED:
				setLockSigned(LOCK_SIGNED_EDEFAULT);
				return;
			case FormTypePackage.CONTROL_TYPE__HIDE_UNAUTHORIZED:
				setHideUnauthorized(HIDE_UNAUTHORIZED_EDEFAULT);
				return;
			case FormTypePackage.CONTROL_TYPE__ENABLED_FOR_FORMS:
				setEnabledForForms(ENABLED_FOR_FORMS_EDEFAULT);
				return;
			case FormTypePackage.CONTROL_TYPE__ENABLED_FOR_FLOW_FORMS:
				setEnabledForFlowForms(ENABLED_FOR_FLOW_FORMS_EDEFAULT);
				return;
			case FormTypePackage.CONTROL_TYPE__WET_SIGNABLE:
				setWetSignable(WET_SIGNABLE_EDEFAULT);
				return;
			case FormTypePackage.CONTROL_TYPE__CUSTOM_DECORATOR:
				setCustomDecorator(CUSTOM_DECORATOR_EDEFAULT);
				return;
			case FormTypePackage.CONTROL_TYPE__PLACEHOLDER:
				setPlaceholder(PLACEHOLDER_EDEFAULT);
				return;
			case FormTypePackage.CONTROL_TYPE__USE_DEFAULT_DECORATOR:
				setUseDefaultDecorator(USE_DEFAULT_DECORATOR_EDEFAULT);
				return;
			case FormTypePackage.CONTROL_TYPE__COLUMNS:
				setColumns(COLUMNS_EDEFAULT);
				return;
			case FormTypePackage.CONTROL_TYPE__ALTERNATE_TEXT:
				setAlternateText(ALTERNATE_TEXT_EDEFAULT);
				return;
			case FormTypePackage.CONTROL_TYPE__TRANSIENT:
				setTransient(TRANSIENT_EDEFAULT);
				return;
			case FormTypePackage.CONTROL_TYPE__PROMPT_ON_DELETE:
				setPromptOnDelete(PROMPT_ON_DELETE_EDEFAULT);
				return;
			case FormTypePackage.CONTROL_TYPE__DELETE_PROMPT:
				// Restores the default prompt sentence rather than null.
				setDeletePrompt(DELETE_PROMPT_EDEFAULT);
				return;
		}
		super.eUnset(featureID);
	}

	/**
	 * Reports whether a feature differs from its default, which EMF consults, for example when
	 * serializing. Lists count as set only when created and non-empty, references when non-null,
	 * and attributes when they differ from their default.
	 */
	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case FormTypePackage.CONTROL_TYPE__ROLE:
				// Example: after getRole is called but no role added, role is an empty list and
				// the feature still counts as unset.
				return role != null && !role.isEmpty();
			case FormTypePackage.CONTROL_TYPE__USER:
				// Because USER_EDEFAULT is null this reduces to user != null; the same test
				// applies to the other string features with a null default.
				return USER_EDEFAULT == null ? user != null : !USER_EDEFAULT.equals(user);
			case FormTypePackage.CONTROL_TYPE__DYNAMIC_ROLE:
				return DYNAMIC_ROLE_EDEFAULT == null ? dynamicRole != null : !DYNAMIC_ROLE_EDEFAULT.equals(dynamicRole);
			case FormTypePackage.CONTROL_TYPE__EMAIL:
				return EMAIL_EDEFAULT == null ? email != null : !EMAIL_EDEFAULT.equals(email);
			case FormTypePackage.CONTROL_TYPE__LABEL:
				return LABEL_EDEFAULT == null ? label != null : !LABEL_EDEFAULT.equals(label);
			case FormTypePackage.CONTROL_TYPE__HINT:
				return HINT_EDEFAULT == null ? hint != null : !HINT_EDEFAULT.equals(hint);
			case FormTypePackage.CONTROL_TYPE__HELP:
				return HELP_EDEFAULT == null ? help != null : !HELP_EDEFAULT.equals(help);
			case FormTypePackage.CONTROL_TYPE__PARENT_CONTROL_TYPE:
				// Uses the non-resolving read and counts only containment under the parent
				// feature.
				return basicGetParentControlType() != null;
			case FormTypePackage.CONTROL_TYPE__BINDING_TYPE:
				return bindingType != null;
			case FormTypePackage.CONTROL_TYPE__DISPLAY_TYPE:
				return DISPLAY_TYPE_EDEFAULT == null ? displayType != null : !DISPLAY_TYPE_EDEFAULT.equals(displayType);
			case FormTypePackage.CONTROL_TYPE__STYLE:
				return style != null;
			case FormTypePackage.CONTROL_TYPE__EXT_ID:
				return EXT_ID_EDEFAULT == null ? extId != null : !EXT_ID_EDEFAULT.equals(extId);
			case FormTypePackage.CONTROL_TYPE__PASSWORD:
				return password != PASSWORD_EDEFAULT;
			case FormTypePackage.CONTROL_TYPE__HIDELABEL:
				return hidelabel != HIDELABEL_EDEFAULT;
			case FormTypePackage.CONTROL_TYPE__SENSITIVE:
				return sensitive != SENSITIVE_EDEFAULT;
			case FormTypePackage.CONTROL_TYPE__EXCLUDE_FROM_DOCUMENT:
				return excludeFromDocument != EXCLUDE_FROM_DOCUMENT_EDEFAULT;
			case FormTypePackage.CONTROL_TYPE__VALIDATION_MSG:
				return VALIDATION_MSG_EDEFAULT == null ? validationMsg != null : !VALIDATION_MSG_EDEFAULT.equals(validationMsg);
			case FormTypePackage.CONTROL_TYPE__RULE_TYPE:
				return ruleType != null && !ruleType.isEmpty();
			case FormTypePackage.CONTROL_TYPE__NAME_PREFIX:
				return NAME_PREFIX_EDEFAULT == null ? namePrefix != null : !NAME_PREFIX_EDEFAULT.equals(namePrefix);
			case FormTypePackage.CONTROL_TYPE__CUSTOM:
				return custom != CUSTOM_EDEFAULT;
			case FormTypePackage.CONTROL_TYPE__CUSTOM_ID:
				return CUSTOM_ID_EDEFAULT == null ? customId != null : !CUSTOM_ID_EDEFAULT.equals(customId);
			case FormTypePackage.CONTROL_TYPE__PRINTABLE:
				return printable != PRINTABLE_EDEFAULT;
			case FormTypePackage.CONTROL_TYPE__SIGNABLE:
				return signable != SIGNABLE_EDEFAULT;
			case FormTypePackage.CONTROL_TYPE__MUST_SIGN:
				return mustSign != MUST_SIGN_EDEFAULT;
			case FormTypePackage.CONTROL_TYPE__LOCK_SIGNED:
				return lockSigned != LOCK_SIGNED_EDEFAULT;
			case FormTypePackage.CONTROL_TYPE__HIDE_UNAUTHORIZED:
				return hideUnauthorized != HIDE_UNAUTHORIZED_EDEFAULT;
			case FormTypePackage.CONTROL_TYPE__ENABLED_FOR_FORMS:
				return enabledForForms != ENABLED_FOR_FORMS_EDEFAULT;
			case FormTypePackage.CONTROL_TYPE__ENABLED_FOR_FLOW_FORMS:
				return enabledForFlowForms != ENABLED_FOR_FLOW_FORMS_EDEFAULT;
			case FormTypePackage.CONTROL_TYPE__WET_SIGNABLE:
				return wetSignable != WET_SIGNABLE_EDEFAULT;
			case FormTypePackage.CONTROL_TYPE__CUSTOM_DECORATOR:
				return CUSTOM_DECORATOR_EDEFAULT == null ? customDecorator != null : !CUSTOM_DECORATOR_EDEFAULT.equals(customDecorator);
			case FormTypePackage.CONTROL_TYPE__PLACEHOLDER:
				return PLACEHOLDER_EDEFAULT == null ? placeholder != null : !PLACEHOLDER_EDEFAULT.equals(placeholder);
			case FormTypePackage.CONTROL_TYPE__USE_DEFAULT_DECORATOR:
				return useDefaultDecorator != USE_DEFAULT_DECORATOR_EDEFAULT;
			case FormTypePackage.CONTROL_TYPE__COLUMNS:
				// Enum constants are compared by identity, so the feature is unset while columns
				// is TWELVE.
				return columns != COLUMNS_EDEFAULT;
			case FormTypePackage.CONTROL_TYPE__ALTERNATE_TEXT:
				return ALTERNATE_TEXT_EDEFAULT == null ? alternateText != null : !ALTERNATE_TEXT_EDEFAULT.equals(alternateText);
			case FormTypePackage.CONTROL_TYPE__TRANSIENT:
				return transient_ != TRANSIENT_EDEFAULT;
			case FormTypePackage.CONTROL_TYPE__PROMPT_ON_DELETE:
				return promptOnDelete != PROMPT_ON_DELETE_EDEFAULT;
			case FormTypePackage.CONTROL_TYPE__DELETE_PROMPT:
				// The default is a non-null sentence, so the equals branch runs: a null prompt
				// counts as set and the default text counts as unset.
				return DELETE_PROMPT_EDEFAULT == null ? deletePrompt != null : !DELETE_PROMPT_EDEFAULT.equals(deletePrompt);
		}
		return super.eIsSet(featureID);
	}

	/**
	 * Translates this class's feature IDs into ControlledType's for the four features shared with
	 * that interface; any other ID gives -1 for it, and other base classes go to TypeImpl.
	 * Example: CONTROL_TYPE__USER with ControlledType.class yields CONTROLLED_TYPE__USER.
	 */
	@Override
	public int eBaseStructuralFeatureID(int derivedFeatureID, Class<?> baseClass) {
		if (baseClass == ControlledType.class) {
			switch (derivedFeatureID) {
				case FormTypePackage.CONTROL_TYPE__ROLE: return CorePackage.CONTROLLED_TYPE__ROLE;
				case FormTypePackage.CONTROL_TYPE__USER: return CorePackage.CONTROLLED_TYPE__USER;
				case FormTypePackage.CONTROL_TYPE__DYNAMIC_ROLE: return CorePackage.CONTROLLED_TYPE__DYNAMIC_ROLE;
				case FormTypePackage.CONTROL_TYPE__EMAIL: return CorePackage.CONTROLLED_TYPE__EMAIL;
				default: return -1;
			}
		}
		return super.eBaseStructuralFeatureID(derivedFeatureID, baseClass);
	}

	/**
	 * Reverse of the method above: maps a ControlledType ID to this class's ID, so reflective
	 * access through that interface reaches the role, user, dynamic role and email fields here;
	 * unknown IDs give -1.
	 */
	@Override
	public int eDerivedStructuralFeatureID(int baseFeatureID, Class<?> baseClass) {
		if (baseClass == ControlledType.class) {
			switch (baseFeatureID) {
				case CorePackage.CONTROLLED_TYPE__ROLE: return FormTypePackage.CONTROL_TYPE__ROLE;
				case CorePackage.CONTROLLED_TYPE__USER: return FormTypePackage.CONTROL_TYPE__USER;
				case CorePackage.CONTROLLED_TYPE__DYNAMIC_ROLE: return FormTypePackage.CONTROL_TYPE__DYNAMIC_ROLE;
				case CorePackage.CONTROLLED_TYPE__EMAIL: return FormTypePackage.CONTROL_TYPE__EMAIL;
				default: return -1;
			}
		}
		return super.eDerivedStructuralFeatureID(baseFeatureID, baseClass);
	}

	/**
	 * Appends every attribute to TypeImpl's text in a fixed order. References and rules are left
	 * out, and role prints as null until getRole has created the list.
	 */
	@Override
	public String toString() {
		// A proxy shows only TypeImpl's text, without any attribute values.
		if (eIsProxy()) return super.toString();

		StringBuilder result = new StringBuilder(super.toString());
		result.append(" (role: ");
		result.append(role);
		result.append(", user: ");
		result.append(user);
		result.append(", dynamicRole: ");
		result.append(dynamicRole);
		result.append(", email: ");
		result.append(email);
		result.append(", label: ");
		result.append(label);
		result.append(", hint: ");
		result.append(hint);
		result.append(", help: ");
		result.append(help);
		result.append(", displayType: ");
		result.append(displayType);
		result.append(", extId: ");
		result.append(extId);
		result.append(", password: ");
		result.append(password);
		result.append(", hidelabel: ");
		result.append(hidelabel);
		result.append(", sensitive: ");
		result.append(sensitive);
		result.append(", excludeFromDocument: ");
		result.append(excludeFromDocument);
		result.append(", validationMsg: ");
		result.append(validationMsg);
		result.append(", namePrefix: ");
		result.append(namePrefix);
		result.append(", custom: ");
		result.append(custom);
		result.append(", customId: ");
		result.append(customId);
		result.append(", printable: ");
		result.append(printable);
		result.append(", signable: ");
		result.append(signable);
		result.append(", mustSign: ");
		result.append(mustSign);
		result.append(", lockSigned: ");
		result.append(lockSigned);
		result.append(", hideUnauthorized: ");
		result.append(hideUnauthorized);
		result.append(", enabledForForms: ");
		result.append(enabledForForms);
		result.append(", enabledForFlowForms: ");
		result.append(enabledForFlowForms);
		result.append(", wetSignable: ");
		result.append(wetSignable);
		result.append(", customDecorator: ");
		result.append(customDecorator);
		result.append(", placeholder: ");
		result.append(placeholder);
		result.append(", useDefaultDecorator: ");
		result.append(useDefaultDecorator);
		result.append(", columns: ");
		result.append(columns);
		result.append(", alternateText: ");
		result.append(alternateText);
		result.append(", transient: ");
		result.append(transient_);
		result.append(", promptOnDelete: ");
		result.append(promptOnDelete);
		result.append(", deletePrompt: ");
		result.append(deletePrompt);
		result.append(')');
		return result.toString();
	}

} //ControlTypeImpl
