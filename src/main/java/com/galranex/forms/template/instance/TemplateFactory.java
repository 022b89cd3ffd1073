/*
 * EMF factory for the template model, with one create method per template kind; eINSTANCE is set
 * once from TemplateFactoryImpl.init() when the interface initializes.
 */
package com.galranex.forms.template.instance;

import com.galranex.forms.template.instance.impl.TemplateFactoryImpl;

import org.eclipse.emf.ecore.EFactory;

public interface TemplateFactory extends EFactory {

	TemplateFactory eINSTANCE = TemplateFactoryImpl.init();

	Template createTemplate();
	FormTemplate createFormTemplate();
	ControlTemplate createControlTemplate();
	FlowTemplate createFlowTemplate();
	InstallableTemplate createInstallableTemplate();
	TemplatePackage getTemplatePackage();

}
