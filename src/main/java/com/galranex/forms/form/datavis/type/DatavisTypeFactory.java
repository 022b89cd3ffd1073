/*
 * Declares creation of the chart, C3 chart and data table control types. eINSTANCE is fixed when
 * the interface initializes, from DatavisTypeFactoryImpl.init(), so the registry lookup runs once.
 */
package com.galranex.forms.form.datavis.type;

import com.galranex.forms.form.datavis.type.impl.DatavisTypeFactoryImpl;

import org.eclipse.emf.ecore.EFactory;

/**
 * Creates the data visualization control types; eINSTANCE comes from DatavisTypeFactoryImpl.init().
 */
public interface DatavisTypeFactory extends EFactory {
	DatavisTypeFactory eINSTANCE = DatavisTypeFactoryImpl.init();

	ChartControlType createChartControlType();

	C3ChartControlType createC3ChartControlType();

	DataTableControlType createDataTableControlType();

	DatavisTypePackage getDatavisTypePackage();

}
