/*
 * Holds a named schema entry made of a name, a description, a resolving reference to an XSDSchema
 * and a file name; each counts as set while it is non-null. getSchema resolves the reference
 * lazily. If the schema is still a proxy and this object sits in a SchemaWrapper, the wrapper's
 * storage adapter is initialized first. EMF then resolves the proxy, and listeners get a RESOLVE
 * notification when a different object comes back. Two feature id mappings let code that works
 * through NamedNode reach the name and description.
 */
package com.galranex.forms.document.type.xsdtype.impl;

import com.galranex.forms.core.CorePackage;
import com.galranex.forms.core.NamedNode;
import com.galranex.forms.core.impl.BaseNodeImpl;
import com.galranex.forms.document.type.xsdtype.XSDSchemaType;
import com.galranex.forms.document.type.xsdtype.XSDTypePackage;
import com.galranex.forms.storage.SchemaWrapper;
import com.galranex.forms.storage.adapter.SchemaWrapperAdapter;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.xsd.XSDSchema;

/**
 * An implementation of the model object '<em><b>XSD Schema Type</b></em>'.
 */
public class XSDSchemaTypeImpl extends BaseNodeImpl implements XSDSchemaType {
	protected static final String NAME_EDEFAULT = null;

	protected String name = NAME_EDEFAULT;

	protected static final String DESCRIPTION_EDEFAULT = null;

	protected String description = DESCRIPTION_EDEFAULT;

	/**
	 * This may hold an unresolved proxy. getSchema resolves it, while basicGetSchema returns it as
	 * stored.
	 */
	protected XSDSchema schema;

	protected static final String ORIG_FILE_NAME_EDEFAULT = null;

	protected String origFileName = ORIG_FILE_NAME_EDEFAULT;

	protected XSDSchemaTypeImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return XSDTypePackage.Literals.XSD_SCHEMA_TYPE;
	}

	public String getName() {
		return name;
	}

	public void setName(String newName) {
		String oldName = name;
		name = newName;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, XSDTypePackage.XSD_SCHEMA_TYPE__NAME, oldName, name));
	}

	public String getDescription() {
		return description;
	}

	public void setDescription(String newDescription) {
		String oldDescription = description;
		description = newDescription;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, XSDTypePackage.XSD_SCHEMA_TYPE__DESCRIPTION, oldDescription, description));
	}

	public XSDSchema getSchema() {
		// Only a proxy needs work; a null or already loaded schema is returned as it is.
		if (schema != null && schema.eIsProxy()) {
			// a stored wrapper's schemas are loaded by its storage adapter when first resolved
			if (eContainer() instanceof SchemaWrapper) SchemaWrapperAdapter.initialize((SchemaWrapper) eContainer());
			// The proxy is kept so the code can tell whether resolution produced a different
			// object.
			InternalEObject oldSchema = (InternalEObject) schema;
			// When resolution fails, EMF returns the proxy itself. The field then stays a proxy,
			// no notification is sent, and the next call tries again.
			schema = (XSDSchema) eResolveProxy(oldSchema);
			if (schema != oldSchema) {
				if (eNotificationRequired())
					eNotify(new ENotificationImpl(this, Notification.RESOLVE, XSDTypePackage.XSD_SCHEMA_TYPE__SCHEMA, oldSchema, schema));
			}
		}
		return schema;
	}

	public XSDSchema basicGetSchema() {
		return schema;
	}

	/**
	 * Stores the value as given, without resolving or loading anything.
	 */
	public void setSchema(XSDSchema newSchema) {
		XSDSchema oldSchema = schema;
		schema = newSchema;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, XSDTypePackage.XSD_SCHEMA_TYPE__SCHEMA, oldSchema, schema));
	}

	public String getOrigFileName() {
		return origFileName;
	}

	public void setOrigFileName(String newOrigFileName) {
		String oldOrigFileName = origFileName;
		origFileName = newOrigFileName;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, XSDTypePackage.XSD_SCHEMA_TYPE__ORIG_FILE_NAME, oldOrigFileName, origFileName));
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case XSDTypePackage.XSD_SCHEMA_TYPE__NAME:
				return getName();
			case XSDTypePackage.XSD_SCHEMA_TYPE__DESCRIPTION:
				return getDescription();
			case XSDTypePackage.XSD_SCHEMA_TYPE__SCHEMA:
				// With resolve false, the stored reference is returned, possibly a proxy, and the
				// storage adapter is not triggered.
				if (resolve) return getSchema();
				return basicGetSchema();
			case XSDTypePackage.XSD_SCHEMA_TYPE__ORIG_FILE_NAME:
				return getOrigFileName();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case XSDTypePackage.XSD_SCHEMA_TYPE__NAME:
				setName((String) newValue);
				return;
			case XSDTypePackage.XSD_SCHEMA_TYPE__DESCRIPTION:
				setDescription((String) newValue);
				return;
			case XSDTypePackage.XSD_SCHEMA_TYPE__SCHEMA:
				setSchema((XSDSchema) newValue);
				return;
			case XSDTypePackage.XSD_SCHEMA_TYPE__ORIG_FILE_NAME:
				setOrigFileName((String) newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
			case XSDTypePackage.XSD_SCHEMA_TYPE__NAME:
				setName(NAME_EDEFAULT);
				return;
			case XSDTypePackage.XSD_SCHEMA_TYPE__DESCRIPTION:
				setDescription(DESCRIPTION_EDEFAULT);
				return;
			case XSDTypePackage.XSD_SCHEMA_TYPE__SCHEMA:
				// Unsetting clears the reference.
				setSchema((XSDSchema) null);
				return;
			case XSDTypePackage.XSD_SCHEMA_TYPE__ORIG_FILE_NAME:
				setOrigFileName(ORIG_FILE_NAME_EDEFAULT);
				return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case XSDTypePackage.XSD_SCHEMA_TYPE__NAME:
				// The default is null, so the feature counts as set exactly when name is non-null;
				// the same holds for description and origFileName.
				return NAME_EDEFAULT == null ? name != null : !NAME_EDEFAULT.equals(name);
			case XSDTypePackage.XSD_SCHEMA_TYPE__DESCRIPTION:
				return DESCRIPTION_EDEFAULT == null ? description != null : !DESCRIPTION_EDEFAULT.equals(description);
			case XSDTypePackage.XSD_SCHEMA_TYPE__SCHEMA:
				return schema != null;
			case XSDTypePackage.XSD_SCHEMA_TYPE__ORIG_FILE_NAME:
				return ORIG_FILE_NAME_EDEFAULT == null ? origFileName != null : !ORIG_FILE_NAME_EDEFAULT.equals(origFileName);
		}
		return super.eIsSet(featureID);
	}

	@Override
	public int eBaseStructuralFeatureID(int derivedFeatureID, Class<?> baseClass) {
		// Asked in NamedNode terms, only name and description have a counterpart. Any other id of
		// this class yields -1, which means no matching feature.
		if (baseClass == NamedNode.class) {
			switch (derivedFeatureID) {
				case XSDTypePackage.XSD_SCHEMA_TYPE__NAME: return CorePackage.NAMED_NODE__NAME;
				case XSDTypePackage.XSD_SCHEMA_TYPE__DESCRIPTION: return CorePackage.NAMED_NODE__DESCRIPTION;
				default: return -1;
			}
		}
		return super.eBaseStructuralFeatureID(derivedFeatureID, baseClass);
	}

	@Override
	public int eDerivedStructuralFeatureID(int baseFeatureID, Class<?> baseClass) {
		// This is the reverse of eBaseStructuralFeatureID: NamedNode's name and description ids
		// are turned into this class's ids.
		if (baseClass == NamedNode.class) {
			switch (baseFeatureID) {
				case CorePackage.NAMED_NODE__NAME: return XSDTypePackage.XSD_SCHEMA_TYPE__NAME;
				case CorePackage.NAMED_NODE__DESCRIPTION: return XSDTypePackage.XSD_SCHEMA_TYPE__DESCRIPTION;
				default: return -1;
			}
		}
		return super.eDerivedStructuralFeatureID(baseFeatureID, baseClass);
	}

	@Override
	public String toString() {
		if (eIsProxy()) return super.toString();

		StringBuilder result = new StringBuilder(super.toString());
		result.append(" (name: ");
		// The values print as they are, null included, because none of these attributes has a set
		// flag.
		result.append(name);
		result.append(", description: ");
		result.append(description);
		result.append(", origFileName: ");
		result.append(origFileName);
		result.append(')');
		return result.toString();
	}

} //XSDSchemaTypeImpl
