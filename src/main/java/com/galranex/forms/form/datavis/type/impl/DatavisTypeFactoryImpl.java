package com.galranex.forms.form.datavis.type.impl;

import com.galranex.forms.form.datavis.type.C3ChartControlType;
import com.galranex.forms.form.datavis.type.ChartControlType;
import com.galranex.forms.form.datavis.type.ChartDisplayTypes;
import com.galranex.forms.form.datavis.type.DataTableControlType;
import com.galranex.forms.form.datavis.type.DatavisTypeFactory;
import com.galranex.forms.form.datavis.type.DatavisTypePackage;

import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EDataType;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.impl.EFactoryImpl;
import org.eclipse.emf.ecore.plugin.EcorePlugin;

/**
 * <!-- begin-user-doc --> An implementation of the model <b>Factory</b> of the data visualization control types. <!-- end-user-doc -->
 * @generated
 */
public class DatavisTypeFactoryImpl extends EFactoryImpl implements DatavisTypeFactory {
	/**
	 * Creates the default factory implementation.
	 * @generated
	 */
	public static DatavisTypeFactory init() {
		try {
			DatavisTypeFactory theDatavisTypeFactory = (DatavisTypeFactory)EPackage.Registry.INSTANCE.getEFactory("http://www.galranex.com/forms/form/datavis/type");
			if (theDatavisTypeFactory != null) {
				return theDatavisTypeFactory;
			}
		}
		catch (Exception exception) {
			EcorePlugin.INSTANCE.log(exception);
		}
		return new DatavisTypeFactoryImpl();
	}

	/**
	 * Creates an instance of the factory.
	 * @generated
	 */
	public DatavisTypeFactoryImpl() {
		super();
	}

	/**
	 * @generated
	 */
	@Override
	public EObject create(EClass eClass) {
		switch (eClass.getClassifierID()) {
			case DatavisTypePackage.CHART_CONTROL_TYPE: return createChartControlType();
			case DatavisTypePackage.C3_CHART_CONTROL_TYPE: return createC3ChartControlType();
			case DatavisTypePackage.DATA_TABLE_CONTROL_TYPE: return createDataTableControlType();
			default:
				throw new IllegalArgumentException("The class '" + eClass.getName() + "' is not a valid classifier");
		}
	}

	/**
	 * @generated
	 */
	@Override
	public Object createFromString(EDataType eDataType, String initialValue) {
		switch (eDataType.getClassifierID()) {
			case DatavisTypePackage.CHART_DISPLAY_TYPES:
				return createChartDisplayTypesFromString(eDataType, initialValue);
			default:
				throw new IllegalArgumentException("The datatype '" + eDataType.getName() + "' is not a valid classifier");
		}
	}

	/**
	 * @generated
	 */
	@Override
	public String convertToString(EDataType eDataType, Object instanceValue) {
		switch (eDataType.getClassifierID()) {
			case DatavisTypePackage.CHART_DISPLAY_TYPES:
				return convertChartDisplayTypesToString(eDataType, instanceValue);
			default:
				throw new IllegalArgumentException("The datatype '" + eDataType.getName() + "' is not a valid classifier");
		}
	}

	/**
	 * @generated
	 */
	public ChartControlType createChartControlType() {
		ChartControlTypeImpl chartControlType = new ChartControlTypeImpl();
		return chartControlType;
	}

	/**
	 * @generated
	 */
	public C3ChartControlType createC3ChartControlType() {
		C3ChartControlTypeImpl c3ChartControlType = new C3ChartControlTypeImpl();
		return c3ChartControlType;
	}

	/**
	 * @generated
	 */
	public DataTableControlType createDataTableControlType() {
		DataTableControlTypeImpl dataTableControlType = new DataTableControlTypeImpl();
		return dataTableControlType;
	}

	/**
	 * @generated
	 */
	public ChartDisplayTypes createChartDisplayTypesFromString(EDataType eDataType, String initialValue) {
		ChartDisplayTypes result = ChartDisplayTypes.get(initialValue);
		if (result == null) throw new IllegalArgumentException("The value '" + initialValue + "' is not a valid enumerator of '" + eDataType.getName() + "'");
		return result;
	}

	/**
	 * @generated
	 */
	public String convertChartDisplayTypesToString(EDataType eDataType, Object instanceValue) {
		return instanceValue == null ? null : instanceValue.toString();
	}

	/**
	 * @generated
	 */
	public DatavisTypePackage getDatavisTypePackage() {
		return (DatavisTypePackage)getEPackage();
	}

} //DatavisTypeFactoryImpl
