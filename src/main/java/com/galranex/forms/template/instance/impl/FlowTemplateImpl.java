/*
 * Template type with no attributes of its own; it differs from InstallableTemplateImpl only by
 * reporting FLOW_TEMPLATE as its metaclass.
 */
package com.galranex.forms.template.instance.impl;

import com.galranex.forms.template.instance.FlowTemplate;
import com.galranex.forms.template.instance.TemplatePackage;

import org.eclipse.emf.ecore.EClass;

public class FlowTemplateImpl extends InstallableTemplateImpl implements FlowTemplate
{
	@Override
	protected EClass eStaticClass()
	{
		return TemplatePackage.Literals.FLOW_TEMPLATE;
	}

}
