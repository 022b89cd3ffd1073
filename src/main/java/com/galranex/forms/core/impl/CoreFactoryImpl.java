/*
 * EMF factory for the core package. create builds a model object from its EClass, createFromString
 * parses a data type value from text, and convertToString writes it back. Each one dispatches on
 * the classifier ID, so a class or data type added to the package needs a case here, or the call
 * throws IllegalArgumentException. Enumerated types are read by literal through their get method,
 * LocalDate is read in ISO form, and Blob and Comparator use the EFactoryImpl default.
 */
package com.galranex.forms.core.impl;

import com.galranex.forms.core.ACLType;
import com.galranex.forms.core.Asset;
import com.galranex.forms.core.Columns;
import com.galranex.forms.core.ContentChangeAware;
import com.galranex.forms.core.ControlledInstance;
import com.galranex.forms.core.ControlledType;
import com.galranex.forms.core.CoreFactory;
import com.galranex.forms.core.CorePackage;
import com.galranex.forms.core.DeployState;
import com.galranex.forms.core.DeployableType;
import com.galranex.forms.core.EObjectCollection;
import com.galranex.forms.core.IndexedNode;
import com.galranex.forms.core.KeyedType;
import com.galranex.forms.core.Locale;
import com.galranex.forms.core.Position;
import com.galranex.forms.core.PositionPeriod;
import com.galranex.forms.core.PrivateScope;
import com.galranex.forms.core.PublicScope;

import java.sql.Blob;
import java.time.LocalDate;
import java.util.Comparator;

import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EDataType;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.impl.EFactoryImpl;
import org.eclipse.emf.ecore.plugin.EcorePlugin;

/**
 * An implementation of the model <b>Factory</b> of the core package.
 */
public class CoreFactoryImpl extends EFactoryImpl implements CoreFactory {

	/**
	 * Returns the factory already registered for the package namespace when there is one, so
	 * callers share it. A failed lookup is logged through the EMF plugin and, like a missing
	 * registration, yields a new factory that is not registered.
	 */
	public static CoreFactory init() {
		try {
			CoreFactory theCoreFactory = (CoreFactory)EPackage.Registry.INSTANCE.getEFactory("http://www.galranex.com/forms/core");
			if (theCoreFactory != null) {
				return theCoreFactory;
			}
		}
		catch (Exception exception) {
			EcorePlugin.INSTANCE.log(exception);
		}
		return new CoreFactoryImpl();
	}

	public CoreFactoryImpl() {
		super();
	}

	@Override
	public EObject create(EClass eClass) {
		// Only concrete classifiers have a case here. An abstract one such as Instance reaches the
		// default and throws.
		switch (eClass.getClassifierID()) {
			case CorePackage.EOBJECT_COLLECTION: return createEObjectCollection();
			case CorePackage.ASSET: return createAsset();
			case CorePackage.INDEXED_NODE: return createIndexedNode();
			case CorePackage.CONTROLLED_TYPE: return createControlledType();
			case CorePackage.CONTROLLED_INSTANCE: return createControlledInstance();
			case CorePackage.KEYED_TYPE: return createKeyedType();
			case CorePackage.DEPLOYABLE_TYPE: return createDeployableType();
			case CorePackage.ACL_TYPE: return createACLType();
			case CorePackage.LOCALE: return createLocale();
			case CorePackage.POSITION: return createPosition();
			case CorePackage.CONTENT_CHANGE_AWARE: return createContentChangeAware();
			default:
				throw new IllegalArgumentException("The class '" + eClass.getName() + "' is not a valid classifier");
		}
	}

	@Override
	public Object createFromString(EDataType eDataType, String initialValue) {
		switch (eDataType.getClassifierID()) {
			case CorePackage.PUBLIC_SCOPE:
				return createPublicScopeFromString(eDataType, initialValue);
			case CorePackage.DEPLOY_STATE:
				return createDeployStateFromString(eDataType, initialValue);
			case CorePackage.POSITION_PERIOD:
				return createPositionPeriodFromString(eDataType, initialValue);
			case CorePackage.COLUMNS:
				return createColumnsFromString(eDataType, initialValue);
			case CorePackage.PRIVATE_SCOPE:
				return createPrivateScopeFromString(eDataType, initialValue);
			case CorePackage.BLOB:
				return createBlobFromString(eDataType, initialValue);
			case CorePackage.COMPARATOR:
				return createComparatorFromString(eDataType, initialValue);
			case CorePackage.LOCAL_DATE:
				return createLocalDateFromString(eDataType, initialValue);
			default:
				throw new IllegalArgumentException("The datatype '" + eDataType.getName() + "' is not a valid classifier");
		}
	}

	@Override
	public String convertToString(EDataType eDataType, Object instanceValue) {
		switch (eDataType.getClassifierID()) {
			case CorePackage.PUBLIC_SCOPE:
			case CorePackage.DEPLOY_STATE:
			case CorePackage.POSITION_PERIOD:
			case CorePackage.COLUMNS:
			case CorePackage.PRIVATE_SCOPE:
			case CorePackage.LOCAL_DATE:
				// A null value gives null. Otherwise toString is used, which for LocalDate gives
				// ISO year-month-day text that createLocalDateFromString reads back.
				return instanceValue == null ? null : instanceValue.toString();
			case CorePackage.BLOB:
			case CorePackage.COMPARATOR:
				// Blob and Comparator fall back to the EFactoryImpl conversion.
				return super.convertToString(eDataType, instanceValue);
			default:
				throw new IllegalArgumentException("The datatype '" + eDataType.getName() + "' is not a valid classifier");
		}
	}

	/**
	 * Each create method calls the implementation's protected constructor, which this factory can
	 * reach from the same package.
	 */
	public EObjectCollection createEObjectCollection() {
		EObjectCollectionImpl eObjectCollection = new EObjectCollectionImpl();
		return eObjectCollection;
	}

	public Asset createAsset() {
		AssetImpl asset = new AssetImpl();
		return asset;
	}

	public IndexedNode createIndexedNode() {
		IndexedNodeImpl indexedNode = new IndexedNodeImpl();
		return indexedNode;
	}

	public ControlledType createControlledType() {
		ControlledTypeImpl controlledType = new ControlledTypeImpl();
		return controlledType;
	}

	public ControlledInstance createControlledInstance() {
		ControlledInstanceImpl controlledInstance = new ControlledInstanceImpl();
		return controlledInstance;
	}

	public KeyedType createKeyedType() {
		KeyedTypeImpl keyedType = new KeyedTypeImpl();
		return keyedType;
	}

	public DeployableType createDeployableType() {
		DeployableTypeImpl deployableType = new DeployableTypeImpl();
		return deployableType;
	}

	public ACLType createACLType() {
		ACLTypeImpl aclType = new ACLTypeImpl();
		return aclType;
	}

	public Locale createLocale() {
		LocaleImpl locale = new LocaleImpl();
		return locale;
	}

	public Position createPosition() {
		PositionImpl position = new PositionImpl();
		return position;
	}

	public ContentChangeAware createContentChangeAware() {
		ContentChangeAwareImpl contentChangeAware = new ContentChangeAwareImpl();
		return contentChangeAware;
	}

	public PublicScope createPublicScopeFromString(EDataType eDataType, String initialValue) {
		// get looks up an enumerator by its literal. An unknown literal yields null here and
		// becomes an IllegalArgumentException naming both the value and the type. The other
		// enumerated types below follow the same check.
		PublicScope result = PublicScope.get(initialValue);
		if (result == null) throw new IllegalArgumentException("The value '" + initialValue + "' is not a valid enumerator of '" + eDataType.getName() + "'");
		return result;
	}

	public DeployState createDeployStateFromString(EDataType eDataType, String initialValue) {
		DeployState result = DeployState.get(initialValue);
		if (result == null) throw new IllegalArgumentException("The value '" + initialValue + "' is not a valid enumerator of '" + eDataType.getName() + "'");
		return result;
	}

	public PositionPeriod createPositionPeriodFromString(EDataType eDataType, String initialValue) {
		PositionPeriod result = PositionPeriod.get(initialValue);
		if (result == null) throw new IllegalArgumentException("The value '" + initialValue + "' is not a valid enumerator of '" + eDataType.getName() + "'");
		return result;
	}

	public Columns createColumnsFromString(EDataType eDataType, String initialValue) {
		Columns result = Columns.get(initialValue);
		if (result == null) throw new IllegalArgumentException("The value '" + initialValue + "' is not a valid enumerator of '" + eDataType.getName() + "'");
		return result;
	}

	public PrivateScope createPrivateScopeFromString(EDataType eDataType, String initialValue) {
		PrivateScope result = PrivateScope.get(initialValue);
		if (result == null) throw new IllegalArgumentException("The value '" + initialValue + "' is not a valid enumerator of '" + eDataType.getName() + "'");
		return result;
	}

	public Blob createBlobFromString(EDataType eDataType, String initialValue) {
		// Delegates to EFactoryImpl and casts the result, so a non-null result of another type
		// throws ClassCastException.
		return (Blob)super.createFromString(eDataType, initialValue);
	}

	public Comparator<?> createComparatorFromString(EDataType eDataType, String initialValue) {
		return (Comparator<?>)super.createFromString(eDataType, initialValue);
	}

	public LocalDate createLocalDateFromString(EDataType eDataType, String initialValue) {
		// Null maps to null. Any other text must be in ISO form, or LocalDate.parse throws
		// DateTimeParseException; a slash-separated date fails, for example.
		return initialValue == null ? null : LocalDate.parse(initialValue);
	}

	public CorePackage getCorePackage() {
		// Narrows getEPackage to the core package type.
		return (CorePackage)getEPackage();
	}

} //CoreFactoryImpl
