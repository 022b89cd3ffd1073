/*
 * Adds three unique string lists to the attributes inherited from TypeImpl: key IDs, save IDs and
 * summary IDs. Each list is created the first time its getter is called. The reflective methods
 * handle these three feature IDs and pass every other ID to TypeImpl. eSet refills a list in
 * place, so references already held to a list stay valid.
 */
package com.galranex.forms.core.impl;

import com.galranex.forms.core.CorePackage;
import com.galranex.forms.core.KeyedType;

import java.util.Collection;
import java.util.List;

import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.util.EDataTypeUniqueEList;

/**
 * An implementation of the model object '<em><b>Keyed Type</b></em>'.
 * <p>
 * The following features are implemented:
 * </p>
 * <ul>
 *   <li>{@link com.galranex.forms.core.impl.KeyedTypeImpl#getKeyIds <em>Key Ids</em>}</li>
 *   <li>{@link com.galranex.forms.core.impl.KeyedTypeImpl#getSaveIds <em>Save Ids</em>}</li>
 *   <li>{@link com.galranex.forms.core.impl.KeyedTypeImpl#getSummaryIds <em>Summary Ids</em>}</li>
 * </ul>
 */
public class KeyedTypeImpl extends TypeImpl implements KeyedType {
	/**
	 * The cached value of the '{@link #getKeyIds() <em>Key Ids</em>}' attribute list.
	 * @see #getKeyIds()
	 */
	protected EList<String> keyIds;

	/**
	 * The cached value of the '{@link #getSaveIds() <em>Save Ids</em>}' attribute list.
	 * @see #getSaveIds()
	 */
	protected EList<String> saveIds;

	/**
	 * The cached value of the '{@link #getSummaryIds() <em>Summary Ids</em>}' attribute list.
	 * @see #getSummaryIds()
	 */
	protected EList<String> summaryIds;

	@Override
	protected EClass eStaticClass() {
		return CorePackage.Literals.KEYED_TYPE;
	}

	@Override
	public List<String> getKeyIds() {
		if (keyIds == null) {
			// The list rejects duplicate strings. The literal 6 is the feature ID it reports in
			// its change notifications, so it must stay in step with the key-IDs feature numbering
			// in CorePackage.
			keyIds = new EDataTypeUniqueEList<String>(String.class, this, 6);
		}
		return keyIds;
	}

	@Override
	public List<String> getSaveIds() {
		if (saveIds == null) {
			// The same lazy pattern with feature ID 7. Keeping one list object lets callers hold
			// the returned list and still see later changes.
			saveIds = new EDataTypeUniqueEList<String>(String.class, this, 7);
		}
		return saveIds;
	}

	@Override
	public List<String> getSummaryIds() {
		if (summaryIds == null) {
			// Feature ID 8. Like the other two, this field stays null until the getter or a
			// reflective call that uses it runs.
			summaryIds = new EDataTypeUniqueEList<String>(String.class, this, 8);
		}
		return summaryIds;
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case CorePackage.KEYED_TYPE__KEY_IDS:
				return getKeyIds();
			case CorePackage.KEYED_TYPE__SAVE_IDS:
				return getSaveIds();
			case CorePackage.KEYED_TYPE__SUMMARY_IDS:
				return getSummaryIds();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@SuppressWarnings("unchecked")
	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case CorePackage.KEYED_TYPE__KEY_IDS:
				// Clear then addAll keeps the same list instance. Duplicates are not kept, so
				// setting [a, a, b] leaves [a, b]. If the cast or the add fails, the list is
				// already empty.
				getKeyIds().clear();
				getKeyIds().addAll((Collection<? extends String>)newValue);
				return;
			case CorePackage.KEYED_TYPE__SAVE_IDS:
				getSaveIds().clear();
				getSaveIds().addAll((Collection<? extends String>)newValue);
				return;
			case CorePackage.KEYED_TYPE__SUMMARY_IDS:
				getSummaryIds().clear();
				getSummaryIds().addAll((Collection<? extends String>)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
			case CorePackage.KEYED_TYPE__KEY_IDS:
				// Unsetting empties the list but keeps the instance. On a list that was never
				// read, the getter first creates it empty.
				getKeyIds().clear();
				return;
			case CorePackage.KEYED_TYPE__SAVE_IDS:
				getSaveIds().clear();
				return;
			case CorePackage.KEYED_TYPE__SUMMARY_IDS:
				getSummaryIds().clear();
				return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case CorePackage.KEYED_TYPE__KEY_IDS:
				// A null field means the getter was never called. Null and empty both count as
				// unset.
				return keyIds != null && !keyIds.isEmpty();
			case CorePackage.KEYED_TYPE__SAVE_IDS:
				return saveIds != null && !saveIds.isEmpty();
			case CorePackage.KEYED_TYPE__SUMMARY_IDS:
				return summaryIds != null && !summaryIds.isEmpty();
		}
		return super.eIsSet(featureID);
	}

	@Override
	public String toString() {
		if (eIsProxy()) return super.toString();

		StringBuilder result = new StringBuilder(super.toString());
		result.append(" (keyIds: ");
		// A list that was never created prints as null. Output such as (keyIds: null, saveIds:
		// [a], summaryIds: []) therefore tells an untouched list from an emptied one.
		result.append(keyIds);
		result.append(", saveIds: ");
		result.append(saveIds);
		result.append(", summaryIds: ");
		result.append(summaryIds);
		result.append(')');
		return result.toString();
	}

} //KeyedTypeImpl
