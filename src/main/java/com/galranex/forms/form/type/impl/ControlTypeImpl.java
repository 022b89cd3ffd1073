package com.galranex.forms.form.type.impl;

import com.galranex.forms.core.Columns;
import com.galranex.forms.core.ControlledType;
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
	 * Returns the package literal for ControlType. Feature IDs in this class are positions within
	 * that class.
	 */
	@Override
	protected EClass eStaticClass() {
		return FormTypePackage.Literals.CONTROL_TYPE;
	}

	@Override
	public List<String> getRole() {
		if (role == null) {
			// The list is created on first access, so the field is null until getRole is called.
			// EDataTypeUniqueEList rejects duplicate strings; adding "a" twice leaves one entry.
			// The owner feature ID, 6, must match the eGet, eSet and eIsSet cases.
			role = new EDataTypeUniqueEList<String>(String.class, this, 6);
		}
		return role;
	}

	@Override
	public String getUser() {
		return user;
	}

	@Override
	public void setUser(String newUser) {
		String oldUser = user;
		user = newUser;
		// A notification is built only when eNotificationRequired() is true, so the field is
		// written even when nobody is listening. The same rule holds for every simple setter in
		// this class.
		if (eNotificationRequired()) {
			// The feature IDs in these notifications must match the eGet, eSet, eUnset and eIsSet
			// cases: user is 7, dynamicRole is 8 and email is 9.
			eNotify(new ENotificationImpl(this, Notification.SET, 7, oldUser, user));
		}
	}

	@Override
	public String getDynamicRole() {
		return dynamicRole;
	}

	@Override
	public void setDynamicRole(String newDynamicRole) {
		String oldDynamicRole = dynamicRole;
		dynamicRole = newDynamicRole;
		if (eNotificationRequired()) {
			eNotify(new ENotificationImpl(this, Notification.SET, 8, oldDynamicRole, dynamicRole));
		}
	}

	@Override
	public String getEmail() {
		return email;
	}

	@Override
	public void setEmail(String newEmail) {
		String oldEmail = email;
		email = newEmail;
		if (eNotificationRequired()) {
			eNotify(new ENotificationImpl(this, Notification.SET, 9, oldEmail, email));
		}
	}

	@Override
	public Columns getColumns() {
		return columns;
	}

	@Override
	public void setColumns(Columns newColumns) {
		Columns oldColumns = columns;
		// A null argument becomes TWELVE, so columns is never null. After setColumns(null),
		// eIsSet(38) is false because the field equals the default again.
		columns = newColumns == null ? COLUMNS_EDEFAULT : newColumns;
		if (eNotificationRequired()) {
			// Both old and new values are reported after null has been mapped, so listeners never
			// receive a null Columns value.
			eNotify(new ENotificationImpl(this, Notification.SET, 38, oldColumns, columns));
		}
	}

	@Override
	public String getAlternateText() {
		return alternateText;
	}

	@Override
	public void setAlternateText(String newAlternateText) {
		String oldAlternateText = alternateText;
		alternateText = newAlternateText;
		if (eNotificationRequired()) {
			eNotify(new ENotificationImpl(this, Notification.SET, 39, oldAlternateText, alternateText));
		}
	}

	@Override
	public boolean isTransient() {
		return transient_;
	}

	@Override
	public void setTransient(boolean newTransient) {
		boolean oldTransient = transient_;
		transient_ = newTransient;
		if (eNotificationRequired()) {
			// Primitive booleans are boxed into the notification, so listeners receive Boolean
			// values.
			eNotify(new ENotificationImpl(this, Notification.SET, 40, oldTransient, transient_));
		}
	}

	@Override
	public boolean isPromptOnDelete() {
		return promptOnDelete;
	}

	@Override
	public void setPromptOnDelete(boolean newPromptOnDelete) {
		boolean oldPromptOnDelete = promptOnDelete;
		promptOnDelete = newPromptOnDelete;
		if (eNotificationRequired()) {
			eNotify(new ENotificationImpl(this, Notification.SET, 41, oldPromptOnDelete, promptOnDelete));
		}
	}

	@Override
	public String getDeletePrompt() {
		return deletePrompt;
	}

	@Override
	public void setDeletePrompt(String newDeletePrompt) {
		String oldDeletePrompt = deletePrompt;
		deletePrompt = newDeletePrompt;
		if (eNotificationRequired()) {
			eNotify(new ENotificationImpl(this, Notification.SET, 42, oldDeletePrompt, deletePrompt));
		}
	}

	@Override
	public String getLabel() {
		return label;
	}

	@Override
	public void setLabel(String newLabel) {
		String oldLabel = label;
		label = newLabel;
		if (eNotificationRequired()) {
			eNotify(new ENotificationImpl(this, Notification.SET, 10, oldLabel, label));
		}
	}

	@Override
	public String getHint() {
		return hint;
	}

	@Override
	public void setHint(String newHint) {
		String oldHint = hint;
		hint = newHint;
		if (eNotificationRequired()) {
			eNotify(new ENotificationImpl(this, Notification.SET, 11, oldHint, hint));
		}
	}

	@Override
	public String getHelp() {
		return help;
	}

	@Override
	public void setHelp(String newHelp) {
		String oldHelp = help;
		help = newHelp;
		if (eNotificationRequired()) {
			eNotify(new ENotificationImpl(this, Notification.SET, 12, oldHelp, help));
		}
	}

	@Override
	public GroupControlType getParentControlType() {
		// Only feature 13 counts as the parent. A control held by some other container feature
		// reports null here even though eContainer() is not null.
		if (eContainerFeatureID() != 13) return null;
		return (GroupControlType)eContainer();
	}

	public GroupControlType basicGetParentControlType() {
		if (eContainerFeatureID() != 13) return null;
		// Unlike getParentControlType, this reads the raw container and does not resolve a
		// container proxy. eIsSet uses this form.
		return (GroupControlType)eInternalContainer();
	}

	public NotificationChain basicSetParentControlType(GroupControlType newParentControlType, NotificationChain msgs) {
		// This sets only this end of the link. A caller that uses it directly must also update the
		// parent's list and dispatch the returned chain.
		msgs = eBasicSetContainer((InternalEObject)newParentControlType, 13, msgs);
		return msgs;
	}

	@Override
	public void setParentControlType(GroupControlType newParentControlType) {
		// Rewire only when the parent object changes, or when the same object already holds this
		// control under a feature other than 13. A null argument while held under another feature
		// counts as no change. Any other call only fires a SET whose old and new values are the
		// same object.
		if (newParentControlType != eInternalContainer() || (eContainerFeatureID() != 13 && newParentControlType != null)) {
			// EcoreUtil.isAncestor is true when the new parent is this control or sits anywhere
			// inside it. Accepting it would make a containment cycle, so it is rejected before any
			// state changes.
			if (EcoreUtil.isAncestor(this, newParentControlType))
				throw new IllegalArgumentException("Recursive containment not allowed for " + toString());
			NotificationChain msgs = null;
			// Detach from the current container first, whatever feature holds it. An object has
			// one container, so it must leave the old list before it joins the new parent.
			if (eInternalContainer() != null)
				msgs = eBasicRemoveFromContainer(msgs);
			if (newParentControlType != null)
				msgs = ((InternalEObject)newParentControlType).eInverseAdd(this, 43, GroupControlType.class, msgs);
			msgs = basicSetParentControlType(newParentControlType, msgs);
			// Notifications from the remove, the inverse add and the container change are
			// collected in one chain. They are sent only after both ends are consistent, so
			// listeners never see a half-moved control.
			if (msgs != null) msgs.dispatch();
		}
		else if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 13, newParentControlType, newParentControlType));
	}

	@Override
	public BindingType getBindingType() {
		// A containment reference can hold a proxy for an object stored in another resource. The
		// first read replaces it with the resolved object.
		if (bindingType != null && bindingType.eIsProxy()) {
			InternalEObject oldBindingType = (InternalEObject)bindingType;
			bindingType = (BindingType)eResolveProxy(oldBindingType);
			if (bindingType != oldBindingType) {
				InternalEObject newBindingType = (InternalEObject)bindingType;
				// Move the container link from the proxy to the resolved object. The resolved
				// object is attached only if no other container already owns it, so an existing
				// owner is never taken over.
				NotificationChain msgs = oldBindingType.eInverseRemove(this, 7, BindingType.class, null);
				if (newBindingType.eInternalContainer() == null) {
					msgs = newBindingType.eInverseAdd(this, 7, BindingType.class, msgs);
				}
				if (msgs != null) msgs.dispatch();
				if (eNotificationRequired())
					eNotify(new ENotificationImpl(this, Notification.RESOLVE, 14, oldBindingType, bindingType));
			}
		}
		return bindingType;
	}

	public BindingType basicGetBindingType() {
		return bindingType;
	}

	public NotificationChain basicSetBindingType(BindingType newBindingType, NotificationChain msgs) {
		// This assigns the field without touching the inverse end. Its notification is appended to
		// the caller's chain, or becomes the chain when none was passed, and the caller must
		// dispatch it.
		BindingType oldBindingType = bindingType;
		bindingType = newBindingType;
		if (eNotificationRequired()) {
			ENotificationImpl notification = new ENotificationImpl(this, Notification.SET, 14, oldBindingType, newBindingType);
			if (msgs == null) msgs = notification; else msgs.add(notification);
		}
		return msgs;
	}

	@Override
	public void setBindingType(BindingType newBindingType) {
		// Replacing the binding releases the old one and attaches the new one, and all three
		// events go out in one dispatch. Setting the same instance again changes nothing but still
		// fires a SET with equal old and new values.
		if (newBindingType != bindingType) {
			NotificationChain msgs = null;
			if (bindingType != null)
				msgs = ((InternalEObject)bindingType).eInverseRemove(this, 7, BindingType.class, msgs);
			if (newBindingType != null)
				msgs = ((InternalEObject)newBindingType).eInverseAdd(this, 7, BindingType.class, msgs);
			msgs = basicSetBindingType(newBindingType, msgs);
			if (msgs != null) msgs.dispatch();
		}
		else if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 14, newBindingType, newBindingType));
	}

	@Override
	public String getDisplayType() {
		return displayType;
	}

	@Override
	public void setDisplayType(String newDisplayType) {
		String oldDisplayType = displayType;
		displayType = newDisplayType;
		if (eNotificationRequired()) {
			eNotify(new ENotificationImpl(this, Notification.SET, 15, oldDisplayType, displayType));
		}
	}

	@Override
	public StyleType getStyle() {
		if (style != null && style.eIsProxy()) {
			InternalEObject oldStyle = (InternalEObject)style;
			style = (StyleType)eResolveProxy(oldStyle);
			if (style != oldStyle) {
				InternalEObject newStyle = (InternalEObject)style;
				// Style has no declared opposite. The container link is therefore keyed by
				// EOPPOSITE_FEATURE_BASE minus this feature's ID, 16, and the same key must be
				// used on both add and remove.
				NotificationChain msgs = oldStyle.eInverseRemove(this, EOPPOSITE_FEATURE_BASE - 16, null, null);
				if (newStyle.eInternalContainer() == null) {
					msgs = newStyle.eInverseAdd(this, EOPPOSITE_FEATURE_BASE - 16, null, msgs);
				}
				if (msgs != null) msgs.dispatch();
				if (eNotificationRequired())
					eNotify(new ENotificationImpl(this, Notification.RESOLVE, 16, oldStyle, style));
			}
		}
		return style;
	}

	public StyleType basicGetStyle() {
		return style;
	}

	public NotificationChain basicSetStyle(StyleType newStyle, NotificationChain msgs) {
		// This has the same contract as basicSetBindingType: no inverse update, and the
		// notification is added to the chain the caller dispatches.
		StyleType oldStyle = style;
		style = newStyle;
		if (eNotificationRequired()) {
			ENotificationImpl notification = new ENotificationImpl(this, Notification.SET, 16, oldStyle, newStyle);
			if (msgs == null) msgs = notification; else msgs.add(notification);
		}
		return msgs;
	}

	@Override
	public void setStyle(StyleType newStyle) {
		// This follows the same release-attach-dispatch order as setBindingType. A style can be
		// owned by only one control, so attaching it here removes it from any previous owner.
		if (newStyle != style) {
			NotificationChain msgs = null;
			if (style != null)
				msgs = ((InternalEObject)style).eInverseRemove(this, EOPPOSITE_FEATURE_BASE - 16, null, msgs);
			if (newStyle != null)
				msgs = ((InternalEObject)newStyle).eInverseAdd(this, EOPPOSITE_FEATURE_BASE - 16, null, msgs);
			msgs = basicSetStyle(newStyle, msgs);
			if (msgs != null) msgs.dispatch();
		}
		else if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 16, newStyle, newStyle));
	}

	@Override
	public String getExtId() {
		return extId;
	}

	@Override
	public void setExtId(String newExtId) {
		String oldExtId = extId;
		extId = newExtId;
		if (eNotificationRequired()) {
			eNotify(new ENotificationImpl(this, Notification.SET, 17, oldExtId, extId));
		}
	}

	@Override
	public boolean isPassword() {
		return password;
	}

	@Override
	public void setPassword(boolean newPassword) {
		boolean oldPassword = password;
		password = newPassword;
		if (eNotificationRequired()) {
			eNotify(new ENotificationImpl(this, Notification.SET, 18, oldPassword, password));
		}
	}

	@Override
	public boolean isHidelabel() {
		return hidelabel;
	}

	@Override
	public void setHidelabel(boolean newHidelabel) {
		boolean oldHidelabel = hidelabel;
		hidelabel = newHidelabel;
		if (eNotificationRequired()) {
			eNotify(new ENotificationImpl(this, Notification.SET, 19, oldHidelabel, hidelabel));
		}
	}

	@Override
	public boolean isSensitive() {
		return sensitive;
	}

	@Override
	public void setSensitive(boolean newSensitive) {
		boolean oldSensitive = sensitive;
		sensitive = newSensitive;
		if (eNotificationRequired()) {
			eNotify(new ENotificationImpl(this, Notification.SET, 20, oldSensitive, sensitive));
		}
	}

	@Override
	public boolean isExcludeFromDocument() {
		return excludeFromDocument;
	}

	@Override
	public void setExcludeFromDocument(boolean newExcludeFromDocument) {
		boolean oldExcludeFromDocument = excludeFromDocument;
		excludeFromDocument = newExcludeFromDocument;
		if (eNotificationRequired()) {
			eNotify(new ENotificationImpl(this, Notification.SET, 21, oldExcludeFromDocument, excludeFromDocument));
		}
	}

	@Override
	public String getValidationMsg() {
		return validationMsg;
	}

	@Override
	public void setValidationMsg(String newValidationMsg) {
		String oldValidationMsg = validationMsg;
		validationMsg = newValidationMsg;
		if (eNotificationRequired()) {
			eNotify(new ENotificationImpl(this, Notification.SET, 22, oldValidationMsg, validationMsg));
		}
	}

	@Override
	public List<FormRuleType> getRuleType() {
		if (ruleType == null) {
			// This is created lazily like role. It is a containment list: adding a rule takes it
			// from any previous container, and removing it leaves the rule without one. The
			// Resolving variant resolves proxies in the list on access.
			ruleType = new EObjectContainmentEList.Resolving<FormRuleType>(FormRuleType.class, this, 23);
		}
		return ruleType;
	}

	@Override
	public String getNamePrefix() {
		return namePrefix;
	}

	@Override
	public void setNamePrefix(String newNamePrefix) {
		String oldNamePrefix = namePrefix;
		namePrefix = newNamePrefix;
		if (eNotificationRequired()) {
			eNotify(new ENotificationImpl(this, Notification.SET, 24, oldNamePrefix, namePrefix));
		}
	}

	@Override
	public boolean isCustom() {
		return custom;
	}

	@Override
	public void setCustom(boolean newCustom) {
		boolean oldCustom = custom;
		custom = newCustom;
		if (eNotificationRequired()) {
			eNotify(new ENotificationImpl(this, Notification.SET, 25, oldCustom, custom));
		}
	}

	@Override
	public String getCustomId() {
		return customId;
	}

	@Override
	public void setCustomId(String newCustomId) {
		String oldCustomId = customId;
		customId = newCustomId;
		if (eNotificationRequired()) {
			eNotify(new ENotificationImpl(this, Notification.SET, 26, oldCustomId, customId));
		}
	}

	@Override
	public boolean isPrintable() {
		return printable;
	}

	@Override
	public void setPrintable(boolean newPrintable) {
		boolean oldPrintable = printable;
		printable = newPrintable;
		if (eNotificationRequired()) {
			eNotify(new ENotificationImpl(this, Notification.SET, 27, oldPrintable, printable));
		}
	}

	@Override
	public boolean isSignable() {
		return signable;
	}

	@Override
	public void setSignable(boolean newSignable) {
		boolean oldSignable = signable;
		signable = newSignable;
		if (eNotificationRequired()) {
			eNotify(new ENotificationImpl(this, Notification.SET, 28, oldSignable, signable));
		}
	}

	@Override
	public boolean isMustSign() {
		return mustSign;
	}

	@Override
	public void setMustSign(boolean newMustSign) {
		boolean oldMustSign = mustSign;
		mustSign = newMustSign;
		if (eNotificationRequired()) {
			eNotify(new ENotificationImpl(this, Notification.SET, 29, oldMustSign, mustSign));
		}
	}

	@Override
	public boolean isLockSigned() {
		return lockSigned;
	}

	@Override
	public void setLockSigned(boolean newLockSigned) {
		boolean oldLockSigned = lockSigned;
		lockSigned = newLockSigned;
		if (eNotificationRequired()) {
			eNotify(new ENotificationImpl(this, Notification.SET, 30, oldLockSigned, lockSigned));
		}
	}

	@Override
	public boolean isHideUnauthorized() {
		return hideUnauthorized;
	}

	@Override
	public void setHideUnauthorized(boolean newHideUnauthorized) {
		boolean oldHideUnauthorized = hideUnauthorized;
		hideUnauthorized = newHideUnauthorized;
		if (eNotificationRequired()) {
			eNotify(new ENotificationImpl(this, Notification.SET, 31, oldHideUnauthorized, hideUnauthorized));
		}
	}

	@Override
	public boolean isEnabledForForms() {
		return enabledForForms;
	}

	@Override
	public void setEnabledForForms(boolean newEnabledForForms) {
		boolean oldEnabledForForms = enabledForForms;
		enabledForForms = newEnabledForForms;
		if (eNotificationRequired()) {
			eNotify(new ENotificationImpl(this, Notification.SET, 32, oldEnabledForForms, enabledForForms));
		}
	}

	@Override
	public boolean isEnabledForFlowForms() {
		return enabledForFlowForms;
	}

	@Override
	public void setEnabledForFlowForms(boolean newEnabledForFlowForms) {
		boolean oldEnabledForFlowForms = enabledForFlowForms;
		enabledForFlowForms = newEnabledForFlowForms;
		if (eNotificationRequired()) {
			eNotify(new ENotificationImpl(this, Notification.SET, 33, oldEnabledForFlowForms, enabledForFlowForms));
		}
	}

	@Override
	public boolean isWetSignable() {
		return wetSignable;
	}

	@Override
	public void setWetSignable(boolean newWetSignable) {
		boolean oldWetSignable = wetSignable;
		wetSignable = newWetSignable;
		if (eNotificationRequired()) {
			eNotify(new ENotificationImpl(this, Notification.SET, 34, oldWetSignable, wetSignable));
		}
	}

	@Override
	public String getCustomDecorator() {
		return customDecorator;
	}

	@Override
	public void setCustomDecorator(String newCustomDecorator) {
		String oldCustomDecorator = customDecorator;
		customDecorator = newCustomDecorator;
		if (eNotificationRequired()) {
			eNotify(new ENotificationImpl(this, Notification.SET, 35, oldCustomDecorator, customDecorator));
		}
	}

	@Override
	public String getPlaceholder() {
		return placeholder;
	}

	@Override
	public void setPlaceholder(String newPlaceholder) {
		String oldPlaceholder = placeholder;
		placeholder = newPlaceholder;
		if (eNotificationRequired()) {
			eNotify(new ENotificationImpl(this, Notification.SET, 36, oldPlaceholder, placeholder));
		}
	}

	@Override
	public boolean isUseDefaultDecorator() {
		return useDefaultDecorator;
	}

	@Override
	public void setUseDefaultDecorator(boolean newUseDefaultDecorator) {
		boolean oldUseDefaultDecorator = useDefaultDecorator;
		useDefaultDecorator = newUseDefaultDecorator;
		if (eNotificationRequired()) {
			eNotify(new ENotificationImpl(this, Notification.SET, 37, oldUseDefaultDecorator, useDefaultDecorator));
		}
	}

	@Override
	public FormType getFormType() {
		// This is computed from the containment chain on every call. It has no field, sends no
		// notification and has no case among features 6 to 42.
		return EObjectUtil.getAscendent(this, FormType.class); 
	}

	@Override
	public void setRole(List<String> roles) {
		// Always throws. Change roles through the live list from getRole(), or through eSet(6,
		// ...), which clears the list and adds the new values.
		throw new UnsupportedOperationException();
	}

	@Override
	public NotificationChain eInverseAdd(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		switch (featureID) {
			case 13:
				// An incoming container link first releases the current container, whatever
				// feature holds it. Without this the control would stay in the old parent's list.
				if (eInternalContainer() != null)
					msgs = eBasicRemoveFromContainer(msgs);
				return basicSetParentControlType((GroupControlType)otherEnd, msgs);
			case 14:
				// A binding being attached from its own side first displaces the current binding.
				// The displaced one is told through an inverse remove so that it no longer treats
				// this control as its container.
				if (bindingType != null)
					msgs = ((InternalEObject)bindingType).eInverseRemove(this, EOPPOSITE_FEATURE_BASE - 14, null, msgs);
				return basicSetBindingType((BindingType)otherEnd, msgs);
		}
		// Only the parent and binding links can be attached from the other end here; anything else
		// goes to TypeImpl.
		return super.eInverseAdd(otherEnd, featureID, msgs);
	}

	@Override
	public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		switch (featureID) {
			case 13:
				return basicSetParentControlType(null, msgs);
			case 14:
				return basicSetBindingType(null, msgs);
			case 16:
				return basicSetStyle(null, msgs);
			case 23:
				// basicRemove takes the rule out of the list without sending an inverse call back.
				// The rule itself is already detaching, and a call back would recurse.
				return ((InternalEList<?>)getRuleType()).basicRemove(otherEnd, msgs);
		}
		// Features not handled in this switch go to TypeImpl.
		return super.eInverseRemove(otherEnd, featureID, msgs);
	}

	@Override
	public NotificationChain eBasicRemoveFromContainerFeature(NotificationChain msgs) {
		switch (eContainerFeatureID()) {
			case 13:
				// This is the opposite of the eInverseAdd call in setParentControlType. It asks
				// the parent to drop this control from its feature 43 list.
				return eInternalContainer().eInverseRemove(this, 43, GroupControlType.class, msgs);
		}
		// Containers under any other feature are handled by TypeImpl.
		return super.eBasicRemoveFromContainerFeature(msgs);
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case 6:
				return getRole();
			case 7:
				return getUser();
			case 8:
				return getDynamicRole();
			case 9:
				return getEmail();
			case 10:
				return getLabel();
			case 11:
				return getHint();
			case 12:
				return getHelp();
			case 13:
				// With resolve false, the three reference features return the raw value and any
				// proxy is left as it is.
				if (resolve) return getParentControlType();
				return basicGetParentControlType();
			case 14:
				if (resolve) return getBindingType();
				return basicGetBindingType();
			case 15:
				return getDisplayType();
			case 16:
				if (resolve) return getStyle();
				return basicGetStyle();
			case 17:
				return getExtId();
			case 18:
				return isPassword();
			case 19:
				return isHidelabel();
			case 20:
				return isSensitive();
			case 21:
				return isExcludeFromDocument();
			case 22:
				return getValidationMsg();
			case 23:
				return getRuleType();
			case 24:
				return getNamePrefix();
			case 25:
				return isCustom();
			case 26:
				return getCustomId();
			case 27:
				return isPrintable();
			// Signable, mustSign, lockSigned and wetSignable are stored independently. Nothing in
			// this class ties one to another.
			case 28:
				return isSignable();
			case 29:
				return isMustSign();
			case 30:
				return isLockSigned();
			case 31:
				return isHideUnauthorized();
			case 32:
				return isEnabledForForms();
			case 33:
				return isEnabledForFlowForms();
			case 34:
				return isWetSignable();
			case 35:
				return getCustomDecorator();
			case 36:
				return getPlaceholder();
			case 37:
				return isUseDefaultDecorator();
			case 38:
				return getColumns();
			case 39:
				return getAlternateText();
			case 40:
				return isTransient();
			case 41:
				return isPromptOnDelete();
			case 42:
				return getDeletePrompt();
		}
		// Feature IDs not handled in this switch go to TypeImpl. The cases here cover 6 to 42.
		return super.eGet(featureID, resolve, coreType);
	}

	@SuppressWarnings("unchecked")
	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case 6:
				// List features are replaced by clearing the live list and adding all new values.
				// Listeners see a clear followed by an add, not a single set. For role, duplicates
				// in newValue collapse to one entry.
				getRole().clear();
				getRole().addAll((Collection<? extends String>)newValue);
				return;
			case 7:
				// String features take newValue as it is; null is allowed and means the default.
				setUser((String)newValue);
				return;
			case 8:
				setDynamicRole((String)newValue);
				return;
			case 9:
				setEmail((String)newValue);
				return;
			case 10:
				setLabel((String)newValue);
				return;
			case 11:
				setHint((String)newValue);
				return;
			case 12:
				setHelp((String)newValue);
				return;
			case 13:
				// The parent is set through the full setter, so a value passed here also runs the
				// recursive-containment check.
				setParentControlType((GroupControlType)newValue);
				return;
			case 14:
				// This also goes through the full setter, which updates the inverse end and
				// dispatches the notifications.
				setBindingType((BindingType)newValue);
				return;
			case 15:
				setDisplayType((String)newValue);
				return;
			case 16:
				setStyle((StyleType)newValue);
				return;
			case 17:
				setExtId((String)newValue);
				return;
			case 18:
				// For boolean features, newValue must be a non-null Boolean. Unboxing null throws
				// NullPointerException.
				setPassword((Boolean)newValue);
				return;
			case 19:
				setHidelabel((Boolean)newValue);
				return;
			case 20:
				setSensitive((Boolean)newValue);
				return;
			case 21:
				setExcludeFromDocument((Boolean)newValue);
				return;
			case 22:
				setValidationMsg((String)newValue);
				return;
			case 23:
				getRuleType().clear();
				getRuleType().addAll((Collection<? extends FormRuleType>)newValue);
				return;
			case 24:
				setNamePrefix((String)newValue);
				return;
			case 25:
				setCustom((Boolean)newValue);
				return;
			case 26:
				setCustomId((String)newValue);
				return;
			case 27:
				setPrintable((Boolean)newValue);
				return;
			case 28:
				setSignable((Boolean)newValue);
				return;
			case 29:
				setMustSign((Boolean)newValue);
				return;
			case 30:
				setLockSigned((Boolean)newValue);
				return;
			case 31:
				setHideUnauthorized((Boolean)newValue);
				return;
			case 32:
				setEnabledForForms((Boolean)newValue);
				return;
			case 33:
				setEnabledForFlowForms((Boolean)newValue);
				return;
			case 34:
				setWetSignable((Boolean)newValue);
				return;
			case 35:
				setCustomDecorator((String)newValue);
				return;
			case 36:
				setPlaceholder((String)newValue);
				return;
			case 37:
				setUseDefaultDecorator((Boolean)newValue);
				return;
			case 38:
				// Because setColumns maps null to TWELVE, eSet(38, null) has the same effect as
				// eUnset(38).
				setColumns((Columns)newValue);
				return;
			case 39:
				setAlternateText((String)newValue);
				return;
			case 40:
				setTransient((Boolean)newValue);
				return;
			case 41:
				setPromptOnDelete((Boolean)newValue);
				return;
			case 42:
				setDeletePrompt((String)newValue);
				return;
		}
		// IDs outside 6 to 42 are passed to TypeImpl unchanged.
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
			case 6:
				// Role is cleared in place; the list object itself is kept.
				getRole().clear();
				return;
			case 7:
				setUser(USER_EDEFAULT);
				return;
			case 8:
				setDynamicRole(DYNAMIC_ROLE_EDEFAULT);
				return;
			case 9:
				setEmail(EMAIL_EDEFAULT);
				return;
			case 10:
				setLabel(LABEL_EDEFAULT);
				return;
			case 11:
				setHint(HINT_EDEFAULT);
				return;
			case 12:
				setHelp(HELP_EDEFAULT);
				return;
			case 13:
				// Unsetting the parent detaches this control from its parent through
				// setParentControlType. The parent's list loses the control as well.
				setParentControlType((GroupControlType)null);
				return;
			case 14:
				// Unsetting the binding or the style goes through the setter, so the old object is
				// also released from its container link.
				setBindingType((BindingType)null);
				return;
			case 15:
				setDisplayType(DISPLAY_TYPE_EDEFAULT);
				return;
			case 16:
				setStyle((StyleType)null);
				return;
			case 17:
				setExtId(EXT_ID_EDEFAULT);
				return;
			case 18:
				setPassword(PASSWORD_EDEFAULT);
				return;
			case 19:
				setHidelabel(HIDELABEL_EDEFAULT);
				return;
			case 20:
				setSensitive(SENSITIVE_EDEFAULT);
				return;
			case 21:
				setExcludeFromDocument(EXCLUDE_FROM_DOCUMENT_EDEFAULT);
				return;
			case 22:
				setValidationMsg(VALIDATION_MSG_EDEFAULT);
				return;
			case 23:
				// Clearing the rule list detaches every rule from this control.
				getRuleType().clear();
				return;
			case 24:
				setNamePrefix(NAME_PREFIX_EDEFAULT);
				return;
			case 25:
				setCustom(CUSTOM_EDEFAULT);
				return;
			case 26:
				setCustomId(CUSTOM_ID_EDEFAULT);
				return;
			case 27:
				setPrintable(PRINTABLE_EDEFAULT);
				return;
			case 28:
				setSignable(SIGNABLE_EDEFAULT);
				return;
			case 29:
				setMustSign(MUST_SIGN_EDEFAULT);
				return;
			case 30:
				setLockSigned(LOCK_SIGNED_EDEFAULT);
				return;
			case 31:
				setHideUnauthorized(HIDE_UNAUTHORIZED_EDEFAULT);
				return;
			case 32:
				setEnabledForForms(ENABLED_FOR_FORMS_EDEFAULT);
				return;
			case 33:
				setEnabledForFlowForms(ENABLED_FOR_FLOW_FORMS_EDEFAULT);
				return;
			case 34:
				setWetSignable(WET_SIGNABLE_EDEFAULT);
				return;
			case 35:
				setCustomDecorator(CUSTOM_DECORATOR_EDEFAULT);
				return;
			case 36:
				setPlaceholder(PLACEHOLDER_EDEFAULT);
				return;
			case 37:
				setUseDefaultDecorator(USE_DEFAULT_DECORATOR_EDEFAULT);
				return;
			case 38:
				setColumns(COLUMNS_EDEFAULT);
				return;
			case 39:
				setAlternateText(ALTERNATE_TEXT_EDEFAULT);
				return;
			case 40:
				setTransient(TRANSIENT_EDEFAULT);
				return;
			case 41:
				setPromptOnDelete(PROMPT_ON_DELETE_EDEFAULT);
				return;
			case 42:
				// DELETE_PROMPT_EDEFAULT is not null, so unsetting restores the stock question
				// text rather than clearing the prompt.
				setDeletePrompt(DELETE_PROMPT_EDEFAULT);
				return;
		}
		// IDs outside 6 to 42 are passed to TypeImpl unchanged.
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case 6:
				// An empty list counts as unset, the same as a list never created. Clearing roles
				// therefore makes eIsSet(6) false.
				return role != null && !role.isEmpty();
			case 7:
				// All string defaults here except deletePrompt are null, so a string feature
				// counts as set once it holds any non-null value, including an empty string.
				return USER_EDEFAULT == null ? user != null : !USER_EDEFAULT.equals(user);
			case 8:
				return DYNAMIC_ROLE_EDEFAULT == null ? dynamicRole != null : !DYNAMIC_ROLE_EDEFAULT.equals(dynamicRole);
			case 9:
				return EMAIL_EDEFAULT == null ? email != null : !EMAIL_EDEFAULT.equals(email);
			case 10:
				return LABEL_EDEFAULT == null ? label != null : !LABEL_EDEFAULT.equals(label);
			case 11:
				return HINT_EDEFAULT == null ? hint != null : !HINT_EDEFAULT.equals(hint);
			case 12:
				return HELP_EDEFAULT == null ? help != null : !HELP_EDEFAULT.equals(help);
			case 13:
				// basicGetParentControlType is used so that asking whether the feature is set
				// never resolves a proxy.
				return basicGetParentControlType() != null;
			case 14:
				// This checks the field directly, so an unresolved proxy counts as set and is not
				// resolved here.
				return bindingType != null;
			case 15:
				return DISPLAY_TYPE_EDEFAULT == null ? displayType != null : !DISPLAY_TYPE_EDEFAULT.equals(displayType);
			case 16:
				return style != null;
			case 17:
				return EXT_ID_EDEFAULT == null ? extId != null : !EXT_ID_EDEFAULT.equals(extId);
			case 18:
				return password != PASSWORD_EDEFAULT;
			case 19:
				return hidelabel != HIDELABEL_EDEFAULT;
			case 20:
				return sensitive != SENSITIVE_EDEFAULT;
			case 21:
				return excludeFromDocument != EXCLUDE_FROM_DOCUMENT_EDEFAULT;
			case 22:
				return VALIDATION_MSG_EDEFAULT == null ? validationMsg != null : !VALIDATION_MSG_EDEFAULT.equals(validationMsg);
			case 23:
				return ruleType != null && !ruleType.isEmpty();
			case 24:
				return NAME_PREFIX_EDEFAULT == null ? namePrefix != null : !NAME_PREFIX_EDEFAULT.equals(namePrefix);
			case 25:
				return custom != CUSTOM_EDEFAULT;
			case 26:
				return CUSTOM_ID_EDEFAULT == null ? customId != null : !CUSTOM_ID_EDEFAULT.equals(customId);
			case 27:
				// Printable, lockSigned, hideUnauthorized, enabledForForms and enabledForFlowForms
				// default to true. For these, eIsSet is true only when the flag has been turned
				// off.
				return printable != PRINTABLE_EDEFAULT;
			case 28:
				return signable != SIGNABLE_EDEFAULT;
			case 29:
				return mustSign != MUST_SIGN_EDEFAULT;
			case 30:
				return lockSigned != LOCK_SIGNED_EDEFAULT;
			case 31:
				return hideUnauthorized != HIDE_UNAUTHORIZED_EDEFAULT;
			case 32:
				return enabledForForms != ENABLED_FOR_FORMS_EDEFAULT;
			case 33:
				return enabledForFlowForms != ENABLED_FOR_FLOW_FORMS_EDEFAULT;
			case 34:
				return wetSignable != WET_SIGNABLE_EDEFAULT;
			case 35:
				return CUSTOM_DECORATOR_EDEFAULT == null ? customDecorator != null : !CUSTOM_DECORATOR_EDEFAULT.equals(customDecorator);
			case 36:
				return PLACEHOLDER_EDEFAULT == null ? placeholder != null : !PLACEHOLDER_EDEFAULT.equals(placeholder);
			case 37:
				return useDefaultDecorator != USE_DEFAULT_DECORATOR_EDEFAULT;
			case 38:
				// Identity comparison is enough because Columns values are enum constants.
				return columns != COLUMNS_EDEFAULT;
			case 39:
				return ALTERNATE_TEXT_EDEFAULT == null ? alternateText != null : !ALTERNATE_TEXT_EDEFAULT.equals(alternateText);
			case 40:
				return transient_ != TRANSIENT_EDEFAULT;
			case 41:
				return promptOnDelete != PROMPT_ON_DELETE_EDEFAULT;
			case 42:
				// The default is a non-null string, so this compares with equals. A null prompt
				// therefore counts as set.
				return DELETE_PROMPT_EDEFAULT == null ? deletePrompt != null : !DELETE_PROMPT_EDEFAULT.equals(deletePrompt);
		}
		// IDs outside 6 to 42 are passed to TypeImpl unchanged.
		return super.eIsSet(featureID);
	}

	@Override
	public int eBaseStructuralFeatureID(int derivedFeatureID, Class<?> baseClass) {
		// Features 0 to 3 of ControlledType are stored here as 6 to 9; for example, role is 0 in
		// ControlledType and 6 in this class. Any other ID of this class has no ControlledType
		// counterpart and returns -1.
		if (baseClass == ControlledType.class) {
			switch (derivedFeatureID) {
				case 6: return 0;
				case 7: return 1;
				case 8: return 2;
				case 9: return 3;
				default: return -1;
			}
		}
		return super.eBaseStructuralFeatureID(derivedFeatureID, baseClass);
	}

	@Override
	public int eDerivedStructuralFeatureID(int baseFeatureID, Class<?> baseClass) {
		// This is the inverse of eBaseStructuralFeatureID. ControlledType IDs 0 to 3 become 6 to
		// 9, and the two switches must be kept in step.
		if (baseClass == ControlledType.class) {
			switch (baseFeatureID) {
				case 0: return 6;
				case 1: return 7;
				case 2: return 8;
				case 3: return 9;
				default: return -1;
			}
		}
		return super.eDerivedStructuralFeatureID(baseFeatureID, baseClass);
	}

	@Override
	public String toString() {
		// A proxy prints only the inherited text, so no unloaded fields are shown.
		if (eIsProxy()) return super.toString();

		StringBuilder result = new StringBuilder(super.toString());
		result.append(" (role: ");
		// Prints null if getRole has never been called, because the list is created lazily.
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
		// The field is named transient_ because transient is a Java keyword. The printed label
		// drops the underscore.
		result.append(transient_);
		result.append(", promptOnDelete: ");
		result.append(promptOnDelete);
		result.append(", deletePrompt: ");
		result.append(deletePrompt);
		result.append(')');
		return result.toString();
	}

} //ControlTypeImpl
