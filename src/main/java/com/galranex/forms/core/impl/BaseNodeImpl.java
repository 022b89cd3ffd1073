/*
 * Implements the node state shared by the model's node classes: a string id, a contained list of
 * assets, an error code, a load error with its detail text, and a property-validation flag. Each
 * setter stores its value and sends a SET notification only when listeners are attached. The
 * reflective eGet, eSet, eUnset and eIsSet switches route feature ids to those accessors and pass
 * unknown ids to the superclass. A new node gets a generated UUID as its id, and changing the id
 * drops the old id from the owning resource's id cache.
 */
package com.galranex.forms.core.impl;

import com.galranex.ecore.EObjectImplEx;
import com.galranex.forms.core.Asset;
import com.galranex.forms.core.BaseNode;
import com.galranex.forms.core.CorePackage;
import com.galranex.util.UUIDGenerator;

import java.util.Collection;
import java.util.List;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.resource.impl.ResourceImpl;
import org.eclipse.emf.ecore.util.EObjectContainmentEList;
import org.eclipse.emf.ecore.util.InternalEList;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public abstract class BaseNodeImpl extends EObjectImplEx implements BaseNode {
	private static final Logger LOG = LoggerFactory.getLogger(BaseNodeImpl.class);

	public BaseNodeImpl() {
		super();
		// The id is assigned through setId. At this point the object has no resource and no
		// adapters, so only the field is written.
		setId(UUIDGenerator.generateUUID());
	}

	protected EClass eStaticClass() {
		return CorePackage.Literals.BASE_NODE;
	}

	/**
	 * With a null default, eUnset clears the id, and eIsSet reports the id as set whenever it is
	 * non-null.
	 */
	protected static final String ID_EDEFAULT = null;

	protected String id = ID_EDEFAULT;

	public String getId() {
		return id;
	}
	
	public void setId(String newId) {
		String oldId = id;
		// Maintain the cache of the resource correctly.
		if (eResource() instanceof ResourceImpl) {
			if (((ResourceImpl) eResource()).getIntrinsicIDToEObjectMap() != null) {
				// Logging calls toString, which still prints the old id at this point.
				LOG.info("Removing object from id caching : {}", this);
				((ResourceImpl) eResource()).getIntrinsicIDToEObjectMap().remove(oldId);
			}
		}
		id = newId;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, CorePackage.BASE_NODE__ID, oldId, id));
	}
	
	/**
	 * Created lazily; eIsSet reads the field directly, so checking whether assets are set never
	 * allocates the list.
	 */
	protected EList<Asset> assets;

	public List<Asset> getAssets() {
		if (assets == null) {
			// A resolving containment list makes this node the container of each added asset,
			// takes the asset out of its previous container, and resolves proxy entries when they
			// are read.
			assets = new EObjectContainmentEList.Resolving<Asset>(Asset.class, this, CorePackage.BASE_NODE__ASSETS);
		}
		return assets;
	}

	/**
	 * Zero is the default for both errCode and loadError, so eIsSet reports each one only when it
	 * is non-zero, and eUnset resets it to zero.
	 */
	protected static final int ERR_CODE_EDEFAULT = 0;

	protected int errCode = ERR_CODE_EDEFAULT;

	public int getErrCode() {
		return errCode;
	}

	public void setErrCode(int newErrCode) {
		int oldErrCode = errCode;
		errCode = newErrCode;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, CorePackage.BASE_NODE__ERR_CODE, oldErrCode, errCode));
	}

	protected static final int LOAD_ERROR_EDEFAULT = 0;
	
	protected int loadError = LOAD_ERROR_EDEFAULT;

	public int getLoadError() {
		return loadError;
	}

	public void setLoadError(int newLoadError) {
		int oldLoadError = loadError;
		loadError = newLoadError;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, CorePackage.BASE_NODE__LOAD_ERROR, oldLoadError, loadError));
	}

	protected static final String LOAD_ERROR_DETAIL_EDEFAULT = null;

	protected String loadErrorDetail = LOAD_ERROR_DETAIL_EDEFAULT;

	public String getLoadErrorDetail() {
		return loadErrorDetail;
	}

	public void setLoadErrorDetail(String newLoadErrorDetail) {
		String oldLoadErrorDetail = loadErrorDetail;
		loadErrorDetail = newLoadErrorDetail;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, CorePackage.BASE_NODE__LOAD_ERROR_DETAIL, oldLoadErrorDetail, loadErrorDetail));
	}
	
	protected static final boolean PROPERTY_VALIDATION_ERROR_EDEFAULT = false;

	protected boolean propertyValidationError = PROPERTY_VALIDATION_ERROR_EDEFAULT;

	public boolean isPropertyValidationError() {
		return propertyValidationError;
	}

	public void setPropertyValidationError(boolean newPropertyValidationError) {
		boolean oldPropertyValidationError = propertyValidationError;
		propertyValidationError = newPropertyValidationError;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, CorePackage.BASE_NODE__PROPERTY_VALIDATION_ERROR, oldPropertyValidationError, propertyValidationError));
	}
	
	@Override
	public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		switch (featureID) {
			case CorePackage.BASE_NODE__ASSETS:
				return ((InternalEList<?>)getAssets()).basicRemove(otherEnd, msgs);
		}
		return super.eInverseRemove(otherEnd, featureID, msgs);
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case CorePackage.BASE_NODE__ID:
				return getId();
			case CorePackage.BASE_NODE__ASSETS:
				return getAssets();
			case CorePackage.BASE_NODE__ERR_CODE:
				return getErrCode();
			case CorePackage.BASE_NODE__LOAD_ERROR:
				return getLoadError();
			case CorePackage.BASE_NODE__LOAD_ERROR_DETAIL:
				return getLoadErrorDetail();
			case CorePackage.BASE_NODE__PROPERTY_VALIDATION_ERROR:
				return isPropertyValidationError();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@SuppressWarnings("unchecked")
	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case CorePackage.BASE_NODE__ID:
				setId((String)newValue);
				return;
			case CorePackage.BASE_NODE__ASSETS:
				// Assets are replaced as a whole: clear first detaches every current asset, then
				// the new collection is added in its own order.
				getAssets().clear();
				getAssets().addAll((Collection<? extends Asset>)newValue);
				return;
			case CorePackage.BASE_NODE__ERR_CODE:
				setErrCode((Integer)newValue);
				return;
			case CorePackage.BASE_NODE__LOAD_ERROR:
				setLoadError((Integer)newValue);
				return;
			case CorePackage.BASE_NODE__LOAD_ERROR_DETAIL:
				setLoadErrorDetail((String)newValue);
				return;
			case CorePackage.BASE_NODE__PROPERTY_VALIDATION_ERROR:
				setPropertyValidationError((Boolean)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
			case CorePackage.BASE_NODE__ID:
				setId(ID_EDEFAULT);
				return;
			case CorePackage.BASE_NODE__ASSETS:
				getAssets().clear();
				return;
			case CorePackage.BASE_NODE__ERR_CODE:
				setErrCode(ERR_CODE_EDEFAULT);
				return;
			case CorePackage.BASE_NODE__LOAD_ERROR:
				setLoadError(LOAD_ERROR_EDEFAULT);
				return;
			case CorePackage.BASE_NODE__LOAD_ERROR_DETAIL:
				setLoadErrorDetail(LOAD_ERROR_DETAIL_EDEFAULT);
				return;
			case CorePackage.BASE_NODE__PROPERTY_VALIDATION_ERROR:
				setPropertyValidationError(PROPERTY_VALIDATION_ERROR_EDEFAULT);
				return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case CorePackage.BASE_NODE__ID:
				// With a null default, this reduces to id != null.
				return ID_EDEFAULT == null ? id != null : !ID_EDEFAULT.equals(id);
			case CorePackage.BASE_NODE__ASSETS:
				// The field is read instead of calling getAssets, so no list is created; an empty
				// list counts as unset.
				return assets != null && !assets.isEmpty();
			case CorePackage.BASE_NODE__ERR_CODE:
				return errCode != ERR_CODE_EDEFAULT;
			case CorePackage.BASE_NODE__LOAD_ERROR:
				return loadError != LOAD_ERROR_EDEFAULT;
			case CorePackage.BASE_NODE__LOAD_ERROR_DETAIL:
				return LOAD_ERROR_DETAIL_EDEFAULT == null ? loadErrorDetail != null : !LOAD_ERROR_DETAIL_EDEFAULT.equals(loadErrorDetail);
			case CorePackage.BASE_NODE__PROPERTY_VALIDATION_ERROR:
				return propertyValidationError != PROPERTY_VALIDATION_ERROR_EDEFAULT;
		}
		return super.eIsSet(featureID);
	}

	@Override
	public String toString() {
		// A proxy's fields hold no loaded data, so only the superclass text is returned.
		if (eIsProxy()) return super.toString();

		// Example output: the superclass text followed by " (id: n1, errCode: 0, loadError: 0,
		// loadErrorDetail: null, propertyValidationError: false)"; a null detail prints as null.
		StringBuilder result = new StringBuilder(super.toString());
		result.append(" (id: ");
		result.append(id);
		result.append(", errCode: ");
		result.append(errCode);
		result.append(", loadError: ");
		result.append(loadError);
		result.append(", loadErrorDetail: ");
		result.append(loadErrorDetail);
		result.append(", propertyValidationError: ");
		result.append(propertyValidationError);
		result.append(')');
		return result.toString();
	}

}
