/*
 * Holds one deploy-state attribute, defaulting to DEVELOPMENT, on an EMF object that notifies
 * listeners. The typed accessors and the reflective eGet, eSet, eUnset and eIsSet paths all go
 * through getDeployState and setDeployState, so every write passes the same null check and
 * notification. Feature IDs this class does not own fall through to the superclass.
 */
package com.galranex.forms.core.impl;

import com.galranex.ecore.EObjectImplEx;
import com.galranex.forms.core.CorePackage;
import com.galranex.forms.core.DeployState;
import com.galranex.forms.core.DeployableType;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.impl.ENotificationImpl;

/**
 * An implementation of the model object '<em><b>Deployable Type</b></em>'.
 * <p>
 * The following features are implemented:
 * </p>
 * <ul>
 *   <li>{@link com.galranex.forms.core.impl.DeployableTypeImpl#getDeployState <em>Deploy State</em>}</li>
 * </ul>
 */
public class DeployableTypeImpl extends EObjectImplEx implements DeployableType {
	/**
	 * The default value of the '{@link #getDeployState() <em>Deploy State</em>}' attribute.
	 * @see #getDeployState()
	 */
	protected static final DeployState DEPLOY_STATE_EDEFAULT = DeployState.DEVELOPMENT;

	/**
	 * The cached value of the '{@link #getDeployState() <em>Deploy State</em>}' attribute.
	 * @see #getDeployState()
	 */
	protected DeployState deployState = DEPLOY_STATE_EDEFAULT;

	@Override
	protected EClass eStaticClass() {
		return CorePackage.Literals.DEPLOYABLE_TYPE;
	}

	@Override
	public DeployState getDeployState() {
		return deployState;
	}

	@Override
	public void setDeployState(DeployState newDeployState) {
		DeployState oldDeployState = deployState;
		// Null is stored as DEVELOPMENT, so the field is never null. For example,
		// setDeployState(null) stores DEVELOPMENT and eIsSet then returns false.
		deployState = newDeployState == null ? DEPLOY_STATE_EDEFAULT : newDeployState;
		// The notification is skipped when no adapters are attached or delivery is off. It is
		// still sent when the new value equals the old one.
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, CorePackage.DEPLOYABLE_TYPE__DEPLOY_STATE, oldDeployState, deployState));
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case CorePackage.DEPLOYABLE_TYPE__DEPLOY_STATE:
				return getDeployState();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case CorePackage.DEPLOYABLE_TYPE__DEPLOY_STATE:
				// A value of any other type fails the cast before the field changes. Null is
				// accepted and becomes the default.
				setDeployState((DeployState)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
			case CorePackage.DEPLOYABLE_TYPE__DEPLOY_STATE:
				setDeployState(DEPLOY_STATE_EDEFAULT);
				return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case CorePackage.DEPLOYABLE_TYPE__DEPLOY_STATE:
				// An identity check works because enum constants are singletons. Since null is
				// never stored, this is false exactly when the state is DEVELOPMENT.
				return deployState != DEPLOY_STATE_EDEFAULT;
		}
		return super.eIsSet(featureID);
	}

	@Override
	public String toString() {
		// A proxy's attributes are not loaded, so only the base description is printed.
		if (eIsProxy()) return super.toString();

		StringBuilder result = new StringBuilder(super.toString());
		result.append(" (deployState: ");
		result.append(deployState);
		result.append(')');
		return result.toString();
	}

} //DeployableTypeImpl
