package com.galranex.forms.form.datavis.instance.impl;

import com.galranex.forms.form.datavis.instance.C3ChartControl;
import com.galranex.forms.form.datavis.instance.ChartControl;
import com.galranex.forms.form.datavis.instance.DataTableControl;
import com.galranex.forms.form.datavis.instance.DatavisInstanceFactory;
import com.galranex.forms.form.datavis.instance.DatavisInstancePackage;

import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.impl.EFactoryImpl;
import org.eclipse.emf.ecore.plugin.EcorePlugin;

/**
 * <!-- begin-user-doc -->
 * An implementation of the model <b>Factory</b>.
 * <!-- end-user-doc -->
 * @generated
 */
public class DatavisInstanceFactoryImpl extends EFactoryImpl implements DatavisInstanceFactory
{
  /**
   * Creates the default factory implementation.
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @generated
   */
  public static DatavisInstanceFactory init()
  {
    try
    {
      DatavisInstanceFactory theDatavisInstanceFactory = (DatavisInstanceFactory)EPackage.Registry.INSTANCE.getEFactory(DatavisInstancePackage.eNS_URI);
      if (theDatavisInstanceFactory != null)
      {
        return theDatavisInstanceFactory;
      }
    }
    catch (Exception exception)
    {
      EcorePlugin.INSTANCE.log(exception);
    }
    return new DatavisInstanceFactoryImpl();
  }

  /**
   * Creates an instance of the factory.
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @generated
   */
  public DatavisInstanceFactoryImpl()
  {
    super();
  }

  /**
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @generated
   */
  @Override
  public EObject create(EClass eClass)
  {
    switch (eClass.getClassifierID())
    {
      case 1: return createChartControl();
      case 3: return createC3ChartControl();
      case 4: return createDataTableControl();
      default:
        throw new IllegalArgumentException("The class '" + eClass.getName() + "' is not a valid classifier");
    }
  }

  /**
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @generated
   */
  @Override
  public ChartControl createChartControl()
  {
    ChartControlImpl chartControl = new ChartControlImpl();
    return chartControl;
  }

  /**
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @generated
   */
  @Override
  public C3ChartControl createC3ChartControl()
  {
    C3ChartControlImpl c3ChartControl = new C3ChartControlImpl();
    return c3ChartControl;
  }

  /**
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @generated
   */
  @Override
  public DataTableControl createDataTableControl()
  {
    DataTableControlImpl dataTableControl = new DataTableControlImpl();
    return dataTableControl;
  }

  /**
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @generated
   */
  @Override
  public DatavisInstancePackage getDatavisInstancePackage()
  {
    return (DatavisInstancePackage)getEPackage();
  }

  /**
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @deprecated
   * @generated
   */
  @Deprecated
  public static DatavisInstancePackage getPackage()
  {
    return DatavisInstancePackage.eINSTANCE;
  }

} //DatavisInstanceFactoryImpl
