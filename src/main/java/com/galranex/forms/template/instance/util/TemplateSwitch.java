/*
 * Dispatches a template-model EObject to the most specific case method that gives a non-null
 * answer, then to its supertypes' cases and finally defaultCase. The EMF Switch base class calls
 * isSwitchFor with the object's package and, on a match, calls doSwitch with the classifier ID.
 * doSwitch casts the object and runs the fallback chain for that ID. Every case method here
 * returns null, so a subclass overrides only the cases it needs and lets the others fall through.
 */
package com.galranex.forms.template.instance.util;

import com.galranex.forms.template.instance.ControlTemplate;
import com.galranex.forms.template.instance.FlowTemplate;
import com.galranex.forms.template.instance.FormTemplate;
import com.galranex.forms.template.instance.InstallableTemplate;
import com.galranex.forms.template.instance.Template;
import com.galranex.forms.template.instance.TemplatePackage;

import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.util.Switch;

public class TemplateSwitch<T> extends Switch<T>
{
    /**
     * Shared by all instances. The first constructor call sets it to TemplatePackage.eINSTANCE,
     * and isSwitchFor compares against it by identity.
     */
    protected static TemplatePackage modelPackage = null;

   
    public TemplateSwitch()
    {
        if (modelPackage == null)
        {
            modelPackage = TemplatePackage.eINSTANCE;
        }
    }

    
    protected boolean isSwitchFor(EPackage ePackage)
    {
        // Only the exact TemplatePackage singleton matches. For classes of other packages, the
        // base Switch retries with the class's first supertype, or falls back to defaultCase if it
        // has none.
        return ePackage == modelPackage;
    }

    
    /**
     * Returns the first non-null result in a fixed order for each ID. For example, a FormTemplate
     * (ID 1) tries caseFormTemplate, then caseInstallableTemplate, then caseTemplate, then
     * defaultCase. A ControlTemplate (ID 2) skips the installable step. Each cast assumes the ID
     * belongs to the object's class.
     */
    protected T doSwitch(int classifierID, EObject theEObject)
    {
        // classifier IDs: 0 template, 1 form, 2 control, 3 flow, 4 installable
        switch (classifierID)
        {
            case 0:
            {
                Template template = (Template)theEObject;
                T result = caseTemplate(template);
                if (result == null) result = defaultCase(theEObject);
                return result;
            }
            case 1:
            {
                FormTemplate formTemplate = (FormTemplate)theEObject;
                T result = caseFormTemplate(formTemplate);
                if (result == null) result = caseInstallableTemplate(formTemplate);
                if (result == null) result = caseTemplate(formTemplate);
                if (result == null) result = defaultCase(theEObject);
                return result;
            }
            case 2:
            {
                ControlTemplate controlTemplate = (ControlTemplate)theEObject;
                T result = caseControlTemplate(controlTemplate);
                if (result == null) result = caseTemplate(controlTemplate);
                if (result == null) result = defaultCase(theEObject);
                return result;
            }
            case 3:
            {
                FlowTemplate flowTemplate = (FlowTemplate)theEObject;
                T result = caseFlowTemplate(flowTemplate);
                if (result == null) result = caseInstallableTemplate(flowTemplate);
                if (result == null) result = caseTemplate(flowTemplate);
                if (result == null) result = defaultCase(theEObject);
                return result;
            }
            case 4:
            {
                InstallableTemplate installableTemplate = (InstallableTemplate)theEObject;
                T result = caseInstallableTemplate(installableTemplate);
                if (result == null) result = caseTemplate(installableTemplate);
                if (result == null) result = defaultCase(theEObject);
                return result;
            }
            // Unknown IDs skip every cast and go straight to defaultCase.
            default: return defaultCase(theEObject);
        }
    }

    
    /**
     * Reached for IDs 0 to 4 as the last step before defaultCase.
     */
    public T caseTemplate(Template object)
    {
        return null;
    }

    
    public T caseFormTemplate(FormTemplate object)
    {
        return null;
    }

    
    public T caseControlTemplate(ControlTemplate object)
    {
        return null;
    }

    
    public T caseFlowTemplate(FlowTemplate object)
    {
        return null;
    }

    
    /**
     * Consulted for form templates, flow templates and ID 4, always before caseTemplate.
     */
    public T caseInstallableTemplate(InstallableTemplate object)
    {
        return null;
    }

    
    /**
     * Last step of every chain, so if it returns null, doSwitch returns null.
     */
    public T defaultCase(EObject object)
    {
        return null;
    }

}
