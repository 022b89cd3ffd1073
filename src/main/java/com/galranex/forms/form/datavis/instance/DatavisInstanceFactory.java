package com.galranex.forms.form.datavis.instance;

import com.galranex.forms.form.datavis.instance.impl.DatavisInstanceFactoryImpl;

import org.eclipse.emf.ecore.EFactory;

/**
 * Creates only the three concrete control types; DataVisComponent and DataBoundComponent have no
 * create method here. eINSTANCE is built by DatavisInstanceFactoryImpl.init() when this interface
 * is first initialized.
 */
public interface DatavisInstanceFactory extends EFactory {
	/**
	 * The singleton instance of the factory.
	 */
	DatavisInstanceFactory eINSTANCE = DatavisInstanceFactoryImpl.init();
	
	/**
	 * Returns a new object of class '<em>Chart Control</em>'.
	 * @return a new object of class '<em>Chart Control</em>'.
	 */
	ChartControl createChartControl();
	
	/**
	 * Returns a new object of class '<em>C3ChartControl</em>'.
	 * @return a new object of class '<em>C3ChartControl</em>'.
	 */
	C3ChartControl createC3ChartControl();
	
	/**
	 * Returns a new object of class '<em>Data Table Control</em>'.
	 * @return a new object of class '<em>Data Table Control</em>'.
	 */
	DataTableControl createDataTableControl();
	
	/**
	 * Returns the package supported by this factory.
	 * @return the package supported by this factory.
	 */
	DatavisInstancePackage getDatavisInstancePackage();

}
