package com.galranex.forms.form.instance.impl;

import com.galranex.ecore.EObjectImplEx;
import com.galranex.forms.form.instance.FormPackage;
import com.galranex.forms.form.instance.InitialState;

import java.util.Collection;
import java.util.List;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.util.EDataTypeUniqueEList;

/**
 * <!-- begin-user-doc -->
 * An implementation of the model object '<em><b>Initial State</b></em>'.
 * <!-- end-user-doc -->
 * <p>
 * The following features are implemented:
 * </p>
 * <ul>
 *   <li>{@link com.galranex.forms.form.instance.impl.InitialStateImpl#getState <em>State</em>}</li>
 *   <li>{@link com.galranex.forms.form.instance.impl.InitialStateImpl#getRemovedIds <em>Removed Ids</em>}</li>
 *   <li>{@link com.galranex.forms.form.instance.impl.InitialStateImpl#isError <em>Error</em>}</li>
 *   <li>{@link com.galranex.forms.form.instance.impl.InitialStateImpl#getErrorTitle <em>Error Title</em>}</li>
 *   <li>{@link com.galranex.forms.form.instance.impl.InitialStateImpl#getErrorDescription <em>Error Description</em>}</li>
 *   <li>{@link com.galranex.forms.form.instance.impl.InitialStateImpl#getErrorUrl <em>Error Url</em>}</li>
 *   <li>{@link com.galranex.forms.form.instance.impl.InitialStateImpl#isGenerated <em>Generated</em>}</li>
 * </ul>
 *
 * @generated
 */
public class InitialStateImpl extends EObjectImplEx implements InitialState {
	/**
	 * The default value of the '{@link #getState() <em>State</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getState()
	 * @generated
	 * @ordered
	 */
	protected static final String STATE_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getState() <em>State</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getState()
	 * @generated
	 * @ordered
	 */
	protected String state = STATE_EDEFAULT;

	/**
	 * The cached value of the '{@link #getRemovedIds() <em>Removed Ids</em>}' attribute list.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getRemovedIds()
	 * @generated
	 * @ordered
	 */
	protected EList<String> removedIds;

	/**
	 * The default value of the '{@link #isError() <em>Error</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #isError()
	 * @generated
	 * @ordered
	 */
	protected static final boolean ERROR_EDEFAULT = false;

	/**
	 * The cached value of the '{@link #isError() <em>Error</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #isError()
	 * @generated
	 * @ordered
	 */
	protected boolean error = ERROR_EDEFAULT;

	/**
	 * This is true if the Error attribute has been set.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	protected boolean errorESet;

	/**
	 * The default value of the '{@link #getErrorTitle() <em>Error Title</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getErrorTitle()
	 * @generated
	 * @ordered
	 */
	protected static final String ERROR_TITLE_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getErrorTitle() <em>Error Title</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getErrorTitle()
	 * @generated
	 * @ordered
	 */
	protected String errorTitle = ERROR_TITLE_EDEFAULT;

	/**
	 * The default value of the '{@link #getErrorDescription() <em>Error Description</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getErrorDescription()
	 * @generated
	 * @ordered
	 */
	protected static final String ERROR_DESCRIPTION_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getErrorDescription() <em>Error Description</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getErrorDescription()
	 * @generated
	 * @ordered
	 */
	protected String errorDescription = ERROR_DESCRIPTION_EDEFAULT;

	/**
	 * The default value of the '{@link #getErrorUrl() <em>Error Url</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getErrorUrl()
	 * @generated
	 * @ordered
	 */
	protected static final String ERROR_URL_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getErrorUrl() <em>Error Url</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getErrorUrl()
	 * @generated
	 * @ordered
	 */
	protected String errorUrl = ERROR_URL_EDEFAULT;

	/**
	 * The default value of the '{@link #isGenerated() <em>Generated</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #isGenerated()
	 * @generated
	 * @ordered
	 */
	protected static final boolean GENERATED_EDEFAULT = false;

	/**
	 * The cached value of the '{@link #isGenerated() <em>Generated</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #isGenerated()
	 * @generated
	 * @ordered
	 */
	protected boolean generated = GENERATED_EDEFAULT;

	/**
	 * This is true if the Generated attribute has been set.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	protected boolean generatedESet;

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	protected InitialStateImpl() {
		super();
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	protected EClass eStaticClass() {
		return FormPackage.Literals.INITIAL_STATE;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public String getState() {
		return state;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public void setState(String newState) {
		String oldState = state;
		state = newState;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, FormPackage.INITIAL_STATE__STATE, oldState, state));
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public List<String> getRemovedIds() {
		if (removedIds == null) {
			removedIds = new EDataTypeUniqueEList<String>(String.class, this, 1);
		}
		return removedIds;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public boolean isError() {
		return error;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public void setError(boolean newError) {
		boolean oldError = error;
		error = newError;
		boolean oldErrorESet = errorESet;
		errorESet = true;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, FormPackage.INITIAL_STATE__ERROR, oldError, error, !oldErrorESet));
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public void unsetError() {
		boolean oldError = error;
		boolean oldErrorESet = errorESet;
		error = ERROR_EDEFAULT;
		errorESet = false;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.UNSET, FormPackage.INITIAL_STATE__ERROR, oldError, ERROR_EDEFAULT, oldErrorESet));
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public boolean isSetError() {
		return errorESet;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public String getErrorTitle() {
		return errorTitle;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public void setErrorTitle(String newErrorTitle) {
		String oldErrorTitle = errorTitle;
		errorTitle = newErrorTitle;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, FormPackage.INITIAL_STATE__ERROR_TITLE, oldErrorTitle, errorTitle));
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public String getErrorDescription() {
		return errorDescription;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public void setErrorDescription(String newErrorDescription) {
		String oldErrorDescription = errorDescription;
		errorDescription = newErrorDescription;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, FormPackage.INITIAL_STATE__ERROR_DESCRIPTION, oldErrorDescription,
					errorDescription));
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public String getErrorUrl() {
		return errorUrl;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public void setErrorUrl(String newErrorUrl) {
		String oldErrorUrl = errorUrl;
		errorUrl = newErrorUrl;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, FormPackage.INITIAL_STATE__ERROR_URL, oldErrorUrl, errorUrl));
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public boolean isGenerated() {
		return generated;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public void setGenerated(boolean newGenerated) {
		boolean oldGenerated = generated;
		generated = newGenerated;
		boolean oldGeneratedESet = generatedESet;
		generatedESet = true;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, FormPackage.INITIAL_STATE__GENERATED, oldGenerated, generated, !oldGeneratedESet));
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public void unsetGenerated() {
		boolean oldGenerated = generated;
		boolean oldGeneratedESet = generatedESet;
		generated = GENERATED_EDEFAULT;
		generatedESet = false;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.UNSET, FormPackage.INITIAL_STATE__GENERATED, oldGenerated, GENERATED_EDEFAULT, oldGeneratedESet));
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public boolean isSetGenerated() {
		return generatedESet;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case FormPackage.INITIAL_STATE__STATE:
				return getState();
			case FormPackage.INITIAL_STATE__REMOVED_IDS:
				return getRemovedIds();
			case FormPackage.INITIAL_STATE__ERROR:
				return isError();
			case FormPackage.INITIAL_STATE__ERROR_TITLE:
				return getErrorTitle();
			case FormPackage.INITIAL_STATE__ERROR_DESCRIPTION:
				return getErrorDescription();
			case FormPackage.INITIAL_STATE__ERROR_URL:
				return getErrorUrl();
			case FormPackage.INITIAL_STATE__GENERATED:
				return isGenerated();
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
			case FormPackage.INITIAL_STATE__STATE:
				setState((String)newValue);
				return;
			case FormPackage.INITIAL_STATE__REMOVED_IDS:
				getRemovedIds().clear();
				getRemovedIds().addAll((Collection<? extends String>)newValue);
				return;
			case FormPackage.INITIAL_STATE__ERROR:
				setError((Boolean)newValue);
				return;
			case FormPackage.INITIAL_STATE__ERROR_TITLE:
				setErrorTitle((String)newValue);
				return;
			case FormPackage.INITIAL_STATE__ERROR_DESCRIPTION:
				setErrorDescription((String)newValue);
				return;
			case FormPackage.INITIAL_STATE__ERROR_URL:
				setErrorUrl((String)newValue);
				return;
			case FormPackage.INITIAL_STATE__GENERATED:
				setGenerated((Boolean)newValue);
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
			case FormPackage.INITIAL_STATE__STATE:
				setState(STATE_EDEFAULT);
				return;
			case FormPackage.INITIAL_STATE__REMOVED_IDS:
				getRemovedIds().clear();
				return;
			case FormPackage.INITIAL_STATE__ERROR:
				unsetError();
				return;
			case FormPackage.INITIAL_STATE__ERROR_TITLE:
				setErrorTitle(ERROR_TITLE_EDEFAULT);
				return;
			case FormPackage.INITIAL_STATE__ERROR_DESCRIPTION:
				setErrorDescription(ERROR_DESCRIPTION_EDEFAULT);
				return;
			case FormPackage.INITIAL_STATE__ERROR_URL:
				setErrorUrl(ERROR_URL_EDEFAULT);
				return;
			case FormPackage.INITIAL_STATE__GENERATED:
				unsetGenerated();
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
			case FormPackage.INITIAL_STATE__STATE:
				return STATE_EDEFAULT == null ? state != null : !STATE_EDEFAULT.equals(state);
			case FormPackage.INITIAL_STATE__REMOVED_IDS:
				return removedIds != null && !removedIds.isEmpty();
			case FormPackage.INITIAL_STATE__ERROR:
				return isSetError();
			case FormPackage.INITIAL_STATE__ERROR_TITLE:
				return ERROR_TITLE_EDEFAULT == null ? errorTitle != null : !ERROR_TITLE_EDEFAULT.equals(errorTitle);
			case FormPackage.INITIAL_STATE__ERROR_DESCRIPTION:
				return ERROR_DESCRIPTION_EDEFAULT == null ? errorDescription != null : !ERROR_DESCRIPTION_EDEFAULT.equals(errorDescription);
			case FormPackage.INITIAL_STATE__ERROR_URL:
				return ERROR_URL_EDEFAULT == null ? errorUrl != null : !ERROR_URL_EDEFAULT.equals(errorUrl);
			case FormPackage.INITIAL_STATE__GENERATED:
				return isSetGenerated();
		}
		return super.eIsSet(featureID);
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
		result.append(" (state: ");
		result.append(state);
		result.append(", removedIds: ");
		result.append(removedIds);
		result.append(", error: ");
		if (errorESet) result.append(error); else result.append("<unset>");
		result.append(", errorTitle: ");
		result.append(errorTitle);
		result.append(", errorDescription: ");
		result.append(errorDescription);
		result.append(", errorUrl: ");
		result.append(errorUrl);
		result.append(", generated: ");
		if (generatedESet) result.append(generated); else result.append("<unset>");
		result.append(')');
		return result.toString();
	}

} //InitialStateImpl
