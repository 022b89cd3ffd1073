/*
 * Checks that every dependency named by a control type's templatized attributes can be resolved,
 * and marks control types and the form type with a load warning when some cannot. analyzeControls
 * resets the root control's ControlsCache, then builds a FormChecker whose resolver depends on
 * whether a Flow is present. It then walks the control tree, and each visited control goes through
 * validateTemplatizedAttributesForControl. With a flow, the resolver also accepts any control type
 * ext id found in the flow's non-virtual form activities. As a FormType adapter, the class re-runs
 * the whole analysis on the default form when a control type notification passes the feature-ID
 * filter.
 */
package com.galranex.forms.form.instance.util;

import com.obvefen.flows.util.FlowParameterResolver;
import com.galranex.ecore.ETraversor;
import com.galranex.ecore.ETraversorStrategy;
import com.galranex.ecore.EVisitor;
import com.galranex.ecore.EVisitorContext;
import com.galranex.ecore.adapter.BaseAdapterImpl;
import com.galranex.ecore.adapter.EObjectAdapter;
import com.galranex.forms.flow.instance.Flow;
import com.galranex.forms.flow.type.ActivityType;
import com.galranex.forms.flow.type.FlowType;
import com.galranex.forms.flow.type.FormActivityType;
import com.galranex.forms.form.instance.Control;
import com.galranex.forms.form.instance.Form;
import com.galranex.forms.form.type.ControlType;
import com.galranex.forms.form.type.FormType;
import com.galranex.forms.form.type.TableControlType;
import com.galranex.forms.rule.util.ControlTypesCache;
import com.galranex.forms.util.ControlsCache;
import com.galranex.forms.util.FormParameterResolver;
import com.galranex.util.AdapterUtil;
import com.galranex.util.ConfigurationAdapter;
import com.galranex.util.EObjectUtil;
import com.galranex.util.ParameterResolver;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.apache.commons.lang3.StringUtils;
import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.ecore.EAttribute;
import org.eclipse.emf.ecore.EObject;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class ControlsTemplatizedAttributeAnalyzer  extends BaseAdapterImpl
{
    private static final Logger LOGGER = LoggerFactory.getLogger("com.obvefen.forms.form.instance.util.ControlsTemplatizedAttributeAnalyzer");

    /**
     * Returns null for a null form type, otherwise reuses the adapter already attached to it or
     * creates one. In both cases the analyzer is registered with the form type's EObjectAdapter,
     * and an IllegalStateException is thrown when there is none.
     */
    public static ControlsTemplatizedAttributeAnalyzer adapt(FormType formType) {

        if (formType == null)
            return null;

        ControlsTemplatizedAttributeAnalyzer ctaAnalyzer = getAdapter(formType, ControlsTemplatizedAttributeAnalyzer.class);

        if (ctaAnalyzer == null) {
            ctaAnalyzer = new ControlsTemplatizedAttributeAnalyzer(formType);
        }

        EObjectAdapter adapter = AdapterUtil.getEObjectAdapter(formType);
        if (adapter == null)
            throw new IllegalStateException("panic: editingFormType adapter is null. This is unexpected!");

        adapter.register(ctaAnalyzer, null);

        return ctaAnalyzer;
    }

    /**
     * Protected so instances come through adapt, which also handles registration.
     */
    protected ControlsTemplatizedAttributeAnalyzer(FormType target) {
        super(target, ControlsTemplatizedAttributeAnalyzer.class);
    }


    @Override
    public void notifyChanged(Notification notification)
    {
        // Only changes to control types are considered, and only those whose feature ID, read
        // against Control, equals 17; anything else returns without re-analysis.
        if (!(notification.getNotifier() instanceof ControlType))
            return;

        if (notification.getFeatureID(Control.class) != 17)
            return;

        analyzeControls(((FormType)getTarget()).getDefaultForm());
    }

    public static void analyzeControls(Form f){
        analyzeControls(f, true);
    }

    /**
     * The flow comes from the form's ConfigurationAdapter and may be null, which selects the
     * form-only parameter resolver in FormChecker.
     */
    public static void analyzeControls(Form f, boolean clearLoadErrors){
        ConfigurationAdapter ca = ConfigurationAdapter.get(f);
        Flow flow = ca.getFlow();
        analyzeControls(f, flow, clearLoadErrors);
    }
    public static void analyzeControls(Form f, Flow flow, boolean clearLoadErrors)
    {
        // The root's cache is reset before the walk, so the per-control lookups through
        // ControlsCache.adapt happen after the reset.
        ControlsCache cc = ControlsCache.adapt(f.getRootControl()); 
        cc.reset();

        FormChecker formChecker = new FormChecker(f, flow, clearLoadErrors);
        new ETraversor<Control>(
            formChecker,
            ETraversorStrategy.VISIT_CONTROL_STRATEGY)
            .traverse(f.getRootControl(), null);
    }

    /**
     * A dependency "x.y" counts as resolved when at least one control named x is in the control's
     * cache and the control's own EClass has an attribute named y. A plain "x" needs only the
     * named control. Failing that, the whole dependency id is passed to paramResolver.canResolve.
     * Every unresolved id is collected, and one warning listing them all is set.
     */
    private static void validateTemplatizedAttributesForControl(Form form, Flow flow, Control c, boolean clearLoadErrors, ParameterResolver paramResolver)
    {
        ControlTypesCache controlTypesCache = ControlTypesCache.get((ControlType)c.getType());
        ControlsCache controlsCache = ControlsCache.adapt(c);

        // without a controls cache there is nothing to check
        if (controlsCache == null)
            return;

        ControlType ct = (ControlType)c.getType();
        
        // With clearLoadErrors true, an earlier load error on the control type is wiped first.
        // Otherwise it stays unless a new warning overwrites it.
        if (clearLoadErrors){
            ct.setLoadError(0);
            ct.setLoadErrorDetail(null);
        }
        boolean hasInvalidDependencyError = false;
        List<String> invalidDepends = new ArrayList<>();
        Set<ControlTypesCache.TemplatizedAttribute> templatizedAttributes = controlTypesCache.getTemplatesForControlType(ct);
        for (ControlTypesCache.TemplatizedAttribute ta : templatizedAttributes) {
            for (String depId : ta.getDependencies())
            {
                boolean resolved = false;
                String propertyName = null;
                String name = depId;                
                // Split at the first dot only: "total.value" gives name "total" and property
                // "value", and "notes.comment" gives name "notes" and property "commentValue".
                if ((name != null) && (name.contains("."))) {
                    propertyName = name.substring(name.indexOf(".")+1).trim();
                    if (propertyName.equals("comment"))
                    {
                        // Change "comment" property to "commentValue".
                        propertyName = "commentValue";
                    }
                    
                    name = name.substring(0, name.indexOf(".")); 
                }
                Collection<Control> controls = controlsCache.getControls(name);
                if ((controls != null) && (controls.size()>0)){
                    if (StringUtils.isNotEmpty(propertyName)) {
                        // The property is looked up on the attributes of the control being
                        // validated, c, not on the controls found by name.
                        List<EAttribute> features = c.eClass().getEAllAttributes(); 
                        for (EAttribute attr : features) {
                            if (attr.getName().equals(propertyName)) {
                                resolved = true;
                                break;
                            }
                        }
                    } else {
                        resolved = true;
                     }
                }
                
                // The fallback gets the original depId, dots included, not the shortened name.
                if (!resolved){
                    //Now try to resolve using flow or form standard params, subject, thumbnail id etc.
                    resolved = paramResolver.canResolve(depId);
                    
                }
                
                if (!resolved){
                    hasInvalidDependencyError = true;
                    invalidDepends.add(depId);
                }
            }
        }

        if (hasInvalidDependencyError){
            // For unresolved ids "a.b" and "x" this yields "a.b,x", which appears in both the log
            // line and the warning.
            String invalidDependenciesStr = String.join (",", invalidDepends);
            LOGGER.info("Control: " + ct.getLabel()
                                    + " has templatized attribute(s) with invalid templatized dependencies.  Invalid dependencies: ["
                                    + invalidDependenciesStr + "].");
            StringBuilder warningMessage = new StringBuilder("Control has templatized attribute(s) with invalid templatized dependencies.  Invalid dependencies: ["
                                                                    + invalidDependenciesStr
                                                                    + "].  Please edit to correct and then save and reload the ");
            // The message ends with "flow." when a flow was supplied and with "form." otherwise.
            if (flow != null)
                warningMessage.append("flow.");
            else
                warningMessage.append("form.");
            
            setLoadWarning((FormType)form.getType(), ct, warningMessage.toString());
        }
    }

    /**
     * Visitor that checks each control with one resolver, built once per traversal and shared by
     * all visits.
     */
    public static class FormChecker extends EVisitor<Control>
    {
        private Form _form = null;
        private Flow _flow = null;
        private boolean clearLoadErrors = true;
        ParameterResolver paramResolver = null;

        /**
         * In the form case the resolver is taken from FormParameterResolver.get, standard names
         * are added, then the form parameters. In the flow case a SpecialFlowParamResolver is
         * created, its parameters are set again with setParameters, and the standard names are
         * added last.
         */
        private FormChecker(Form f, Flow flow, boolean clearLoadErrors)
        {
            _form = f;
            _flow = flow;
            if (flow == null) {
                paramResolver = FormParameterResolver.get(f);
                setStandardResolveParameters(paramResolver);
                FormParameterResolver.setParameters(paramResolver, f, true);
            } else {
                paramResolver = new SpecialFlowParamResolver(flow);
                SpecialFlowParamResolver.setParameters(paramResolver, flow, true);
                setStandardResolveParameters(paramResolver);
            }

            this.clearLoadErrors = clearLoadErrors;
        }

        public EObject visitIn(Control c, EVisitorContext<EObject> ctx) {
            // Returns null after checking the control; the result of the check is left on the
            // control type rather than returned.
            validateTemplatizedAttributesForControl(_form, _flow, c, clearLoadErrors, this.paramResolver);

            return null;
        }
    }


    /**
     * Flow parameter resolver that also treats the ext id of any control type in the flow's forms
     * as resolvable.
     */
    public static class SpecialFlowParamResolver extends FlowParameterResolver
    {
        private Set<String> controlTypeIds = new HashSet<>();

        /**
         * Collects control type ext ids from the root control type of each non-virtual
         * FormActivityType's form type. It then sets the flow parameters on itself.
         */
        public SpecialFlowParamResolver(Flow target)
        {
            super(target);

            ControlTypeIdGatherer ctig = new ControlTypeIdGatherer(controlTypeIds);
            for (ActivityType at : ((FlowType)target.getType()).getActivityTypes())
            {
                if (at instanceof FormActivityType){
                    FormActivityType fat = ((FormActivityType)at);
                    if (fat.isVirtual())
                        continue;
                    ctig.listControlTypeIds(fat.getFormType().getFormType().getRootControlType());
                }
            }

            FlowParameterResolver.setParameters(this, target, true);
        }


        @Override
        public boolean canResolve(String name)
        {
            String rootName = name;
            // Only the part before the first dot is matched against the ext ids: "ctrl1.value" is
            // accepted when "ctrl1" was gathered. Otherwise the full name goes to the superclass.
            if (name != null && name.contains(".")){
                rootName = name.substring(0, name.indexOf("."));
            }
            if (controlTypeIds.contains(rootName)){
                return true;
            }
            return super.canResolve(name);
        }
    }


    /**
     * Visitor that adds the ext id of every visited control type to the set given at construction.
     * Repeated listControlTypeIds calls therefore keep adding to the same set, which is also
     * returned.
     */
    public static class ControlTypeIdGatherer extends EVisitor<ControlType>
    {
        Set<String> controlTypeIds;

        private ControlTypeIdGatherer(Set<String> controlTypeIds)
        {
            this.controlTypeIds = controlTypeIds;
        }

        public Set<String> listControlTypeIds(ControlType controlType)
        {
            new ETraversor<>(
                    this,
                    ETraversorStrategy.VISIT_CONTROL_TYPE_STRATEGY)
                    .traverse(controlType, null);

            return controlTypeIds;
        }

        public EObject visitIn(ControlType ct, EVisitorContext<EObject> ctx)
        {
            controlTypeIds.add(ct.getExtId());
            return null;
        }
    }

    /**
     * Stores load error 2 and the detail text on the control type and, if getAscendent finds one,
     * on its TableControlType. The form type gets load error 257 with a generic message, so the
     * per-control detail lives only on the control types.
     */
    public static void setLoadWarning(FormType ft, ControlType ct, String error){
        ct.setLoadError(2);
        ct.setLoadErrorDetail(error);

        // mark table controls with load error set to warning
        TableControlType tct = EObjectUtil.getAscendent(ct, TableControlType.class);
        if(tct != null)
        {
            tct.setLoadError(2);
            tct.setLoadErrorDetail(error);
        }

        ft.setLoadError(257);
        ft.setLoadErrorDetail("Validation errors in this form/flow. Edit it to view details");
    }

    /**
     * Registers a fixed set of standard and form parameter names on the resolver before any
     * dependency is checked against it.
     */
    private static void setStandardResolveParameters(ParameterResolver resolver)
    {
        // standard parameters
        resolver.setParameter("subject.id", "");
        resolver.setParameter("subject.first.name", "");
        resolver.setParameter("subject.last.name", "");
        resolver.setParameter("subject.email", "");
        resolver.setParameter("subject.reports.to", "");
        resolver.setParameter("subject.roles", "");
        resolver.setParameter("tn.id", "");
        resolver.setParameter("tn.name", "");
        resolver.setParameter("user.id", "");
        resolver.setParameter("user.email", "");
        resolver.setParameter("user.name", "");
        resolver.setParameter("app.id", "");
        resolver.setParameter("app.name", "");
        resolver.setParameter("_obvefen_root_cause_msg", "");
        resolver.setParameter("flow.activity.reject.reason", "");

        //Form standard parameters
        resolver.setParameter("form.id", "");
        resolver.setParameter("form.type.id", "");
        resolver.setParameter("form.extid", "");
        resolver.setParameter("form.name", "");
        resolver.setParameter("form.description", "");
        resolver.setParameter("form.theme", "");
        resolver.setParameter("form.tenant.id", "");
        resolver.setParameter("form.user.uuid", "");
        resolver.setParameter("form.application.id", "");
        resolver.setParameter("_obvefen_submit_name", "");
    }

}
