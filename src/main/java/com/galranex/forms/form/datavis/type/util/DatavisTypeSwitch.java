/*
 * Dispatches an object of the data visualization model to typed case methods. It tries the
 * object's own class first, then its super types in a fixed order, until one returns non-null.
 * Subclasses override only the cases they handle. Every case here, and defaultCase, returns null,
 * so an object nobody handles yields null. The package reference is static and shared by every
 * instance.
 */
package com.galranex.forms.form.datavis.type.util;

import com.galranex.forms.core.BaseNode;
import com.galranex.forms.core.ControlledType;
import com.galranex.forms.core.Type;
import com.galranex.forms.form.datavis.type.C3ChartControlType;
import com.galranex.forms.form.datavis.type.ChartControlType;
import com.galranex.forms.form.datavis.type.DataBoundComponentType;
import com.galranex.forms.form.datavis.type.DataTableControlType;
import com.galranex.forms.form.datavis.type.DataVisComponentType;
import com.galranex.forms.form.datavis.type.DatavisTypePackage;
import com.galranex.forms.form.type.ControlType;

import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.util.Switch;

/**
 * The switch for the data visualization type model: calls the case method of the object's class,
 * then those of its super types, until one returns non-null.
 */
public class DatavisTypeSwitch<T> extends Switch<T> {
	/**
	 * Set by the first constructor call and then kept for all later instances; isSwitchFor
	 * compares against it by identity.
	 */
	protected static DatavisTypePackage modelPackage;

	public DatavisTypeSwitch() {
		if (modelPackage == null) {
			modelPackage = DatavisTypePackage.eINSTANCE;
		}
	}

	@Override
	protected boolean isSwitchFor(EPackage ePackage) {
		// Uses reference equality, so only the very package instance held in modelPackage selects
		// the classifier-ID dispatch below.
		return ePackage == modelPackage;
	}

	@Override
	protected T doSwitch(int classifierID, EObject theEObject) {
		// The order inside each branch is the precedence: the most specific case first, then
		// DataVisComponentType before DataBoundComponentType where both apply, then ControlType,
		// Type, ControlledType and BaseNode, with defaultCase last. For example, take a C3 chart
		// where only caseDataBoundComponentType is overridden. The C3, chart and data-vis cases
		// return null, so that override's value is returned.
		switch (classifierID) {
			case DatavisTypePackage.DATA_VIS_COMPONENT_TYPE: {
				DataVisComponentType dataVisComponentType = (DataVisComponentType)theEObject;
				T result = caseDataVisComponentType(dataVisComponentType);
				if (result == null) result = caseControlType(dataVisComponentType);
				if (result == null) result = caseType(dataVisComponentType);
				if (result == null) result = caseControlledType(dataVisComponentType);
				if (result == null) result = caseBaseNode(dataVisComponentType);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case DatavisTypePackage.CHART_CONTROL_TYPE: {
				ChartControlType chartControlType = (ChartControlType)theEObject;
				T result = caseChartControlType(chartControlType);
				if (result == null) result = caseDataVisComponentType(chartControlType);
				if (result == null) result = caseDataBoundComponentType(chartControlType);
				if (result == null) result = caseControlType(chartControlType);
				if (result == null) result = caseType(chartControlType);
				if (result == null) result = caseControlledType(chartControlType);
				if (result == null) result = caseBaseNode(chartControlType);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			// Only its own case and defaultCase are tried, because this type extends nothing but
			// EObject.
			case DatavisTypePackage.DATA_BOUND_COMPONENT_TYPE: {
				DataBoundComponentType dataBoundComponentType = (DataBoundComponentType)theEObject;
				T result = caseDataBoundComponentType(dataBoundComponentType);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case DatavisTypePackage.C3_CHART_CONTROL_TYPE: {
				C3ChartControlType c3ChartControlType = (C3ChartControlType)theEObject;
				T result = caseC3ChartControlType(c3ChartControlType);
				if (result == null) result = caseChartControlType(c3ChartControlType);
				if (result == null) result = caseDataVisComponentType(c3ChartControlType);
				if (result == null) result = caseDataBoundComponentType(c3ChartControlType);
				if (result == null) result = caseControlType(c3ChartControlType);
				if (result == null) result = caseType(c3ChartControlType);
				if (result == null) result = caseControlledType(c3ChartControlType);
				if (result == null) result = caseBaseNode(c3ChartControlType);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case DatavisTypePackage.DATA_TABLE_CONTROL_TYPE: {
				DataTableControlType dataTableControlType = (DataTableControlType)theEObject;
				T result = caseDataTableControlType(dataTableControlType);
				if (result == null) result = caseDataVisComponentType(dataTableControlType);
				if (result == null) result = caseDataBoundComponentType(dataTableControlType);
				if (result == null) result = caseControlType(dataTableControlType);
				if (result == null) result = caseType(dataTableControlType);
				if (result == null) result = caseControlledType(dataTableControlType);
				if (result == null) result = caseBaseNode(dataTableControlType);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			// A classifier ID with no branch goes straight to defaultCase.
			default: return defaultCase(theEObject);
		}
	}

	/**
	 * Returning null means "not handled" and lets doSwitch try the next super type; override this
	 * to return a value. The other case methods below behave the same way.
	 */
	public T caseDataVisComponentType(DataVisComponentType object) {
		return null;
	}

	public T caseChartControlType(ChartControlType object) {
		return null;
	}

	public T caseDataBoundComponentType(DataBoundComponentType object) {
		return null;
	}

	public T caseC3ChartControlType(C3ChartControlType object) {
		return null;
	}

	public T caseDataTableControlType(DataTableControlType object) {
		return null;
	}

	public T caseBaseNode(BaseNode object) {
		return null;
	}

	public T caseType(Type object) {
		return null;
	}

	public T caseControlledType(ControlledType object) {
		return null;
	}

	public T caseControlType(ControlType object) {
		return null;
	}

	/**
	 * The last resort of every branch. Returning null means an object matched by no override gives
	 * null from doSwitch.
	 */
	@Override
	public T defaultCase(EObject object) {
		return null;
	}

} //DatavisTypeSwitch
