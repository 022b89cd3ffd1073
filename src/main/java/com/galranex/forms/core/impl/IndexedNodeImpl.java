package com.galranex.forms.core.impl;

import com.galranex.ecore.EObjectImplEx;
import com.galranex.forms.core.CorePackage;
import com.galranex.forms.core.IndexedNode;

import org.eclipse.emf.ecore.EClass;

/**
 * An implementation of the model object '<em><b>Indexed Node</b></em>'.
 * <p>
 * The following features are implemented:
 * </p>
 * <ul>
 *   <li>{@link com.galranex.forms.core.impl.IndexedNodeImpl#getIndex <em>Index</em>}</li>
 * </ul>
 */
public class IndexedNodeImpl extends EObjectImplEx implements IndexedNode {
	/**
	 * The default value of the '{@link #getIndex() <em>Index</em>}' attribute.
	 * @see #getIndex()
	 */
	protected static final short INDEX_EDEFAULT = -1;

	@Override
	protected EClass eStaticClass() {
		return CorePackage.Literals.INDEXED_NODE;
	}

	@Override
	public short getIndex() {
		throw new UnsupportedOperationException();
	}

	/**
	 * The short index is returned boxed as Short. Other IDs go to EObjectImplEx.
	 */
	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case CorePackage.INDEXED_NODE__INDEX:
				return getIndex();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case CorePackage.INDEXED_NODE__INDEX:
				// The index counts as set when it differs from -1.
				return getIndex() != INDEX_EDEFAULT;
		}
		return super.eIsSet(featureID);
	}

} //IndexedNodeImpl
