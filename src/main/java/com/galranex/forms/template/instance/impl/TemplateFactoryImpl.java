/*
 * Creates the template model objects by metaclass. init first asks the global EPackage registry
 * for a factory already registered under the package's namespace URI, and builds a new one only if
 * none comes back. create maps a metaclass's classifier ID to one of the typed create methods.
 * Each of those methods returns a new instance with every attribute at its default.
 */
package com.galranex.forms.template.instance.impl;

import com.galranex.forms.template.instance.ControlTemplate;
import com.galranex.forms.template.instance.FlowTemplate;
import com.galranex.forms.template.instance.FormTemplate;
import com.galranex.forms.template.instance.InstallableTemplate;
import com.galranex.forms.template.instance.Template;
import com.galranex.forms.template.instance.TemplateFactory;
import com.galranex.forms.template.instance.TemplatePackage;

import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.impl.EFactoryImpl;
import org.eclipse.emf.ecore.plugin.EcorePlugin;

/**
 * An implementation of the model <b>Factory</b>.
 */
public class TemplateFactoryImpl extends EFactoryImpl implements TemplateFactory
{
	/**
	 * Creates the default factory implementation.
	 */
	public static TemplateFactory init()
	{
		try
		{
			// The cast sits inside the try, so a registered factory of another type lands in the
			// catch. There it is logged, and a new factory is returned instead.
			TemplateFactory theTemplateFactory = (TemplateFactory)EPackage.Registry.INSTANCE.getEFactory("http://www.galranex.com/forms/template/instance");
			if (theTemplateFactory != null)
			{
				return theTemplateFactory;
			}
		}
		catch (Exception exception)
		{
			EcorePlugin.INSTANCE.log(exception);
		}
		return new TemplateFactoryImpl();
	}

	/**
	 * Creates an instance of the factory.
	 */
	public TemplateFactoryImpl()
	{
		super();
	}

	@Override
	public EObject create(EClass eClass)
	{
		// Classifier IDs 0 to 4 each select one concrete class. Any other ID, such as one from a
		// metaclass of another package, throws IllegalArgumentException naming that class.
		switch (eClass.getClassifierID())
		{
			case 0:
				return createTemplate();
			case 1:
				return createFormTemplate();
			case 2:
				return createControlTemplate();
			case 3:
				return createFlowTemplate();
			case 4:
				return createInstallableTemplate();
			default:
				throw new IllegalArgumentException("The class '" + eClass.getName() + "' is not a valid classifier");
		}
	}

	public Template createTemplate()
	{
		TemplateImpl template = new TemplateImpl();
		return template;
	}

	public FormTemplate createFormTemplate()
	{
		FormTemplateImpl formTemplate = new FormTemplateImpl();
		return formTemplate;
	}

	public ControlTemplate createControlTemplate()
	{
		ControlTemplateImpl controlTemplate = new ControlTemplateImpl();
		return controlTemplate;
	}

	public FlowTemplate createFlowTemplate()
	{
		FlowTemplateImpl flowTemplate = new FlowTemplateImpl();
		return flowTemplate;
	}

	public InstallableTemplate createInstallableTemplate()
	{
		InstallableTemplateImpl installableTemplate = new InstallableTemplateImpl();
		return installableTemplate;
	}

	/**
	 * Returns the package this factory instance is attached to, whereas getPackage below returns
	 * the static package singleton.
	 */
	public TemplatePackage getTemplatePackage()
	{
		return (TemplatePackage)getEPackage();
	}

	@Deprecated
	public static TemplatePackage getPackage()
	{
		return TemplatePackage.eINSTANCE;
	}

}
