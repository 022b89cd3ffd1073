/*
 * Moves pattern restrictions from form controls into XSD simple types and keeps those types in the
 * right schema. fixCustomTypeDefinitions gives each visited pattern-bound control a named type in
 * the flow's shared schema and points its node at it. copyCustomTypeDefinitionsToExtractedFormType
 * later clones the types a form's nodes still take from that flow schema into the form's own
 * schema. validateFlowTypeTemplatizedProperties checks each activity, then the flow, and keeps the
 * first load error on the flow.
 */
package com.galranex.forms.flow.type.util;

import com.galranex.ecore.ETraversor;
import com.galranex.ecore.ETraversorStrategy;
import com.galranex.ecore.EVisitor;
import com.galranex.ecore.EVisitorContext;
import com.galranex.forms.document.type.NodeType;
import com.galranex.forms.document.type.SimpleElementType;
import com.galranex.forms.flow.instance.util.ActivityTypeTemplatizedPropertyValidator;
import com.galranex.forms.flow.instance.util.FlowTypeTemplatizedPropertyValidator;
import com.galranex.forms.flow.type.ActivityType;
import com.galranex.forms.flow.type.FlowType;
import com.galranex.forms.flow.type.FormActivityType;
import com.galranex.forms.form.instance.util.ControlsTemplatizedAttributeAnalyzer;
import com.galranex.forms.form.type.ControlType;
import com.galranex.forms.form.type.FormType;
import com.galranex.forms.form.type.util.FormTypeUtil;
import com.galranex.forms.storage.FormTypeWrapper;

import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.util.EcoreUtil;
import org.eclipse.xsd.XSDFactory;
import org.eclipse.xsd.XSDPatternFacet;
import org.eclipse.xsd.XSDSchema;
import org.eclipse.xsd.XSDSimpleTypeDefinition;
import org.eclipse.xsd.XSDTypeDefinition;

public class FlowTypeUtil {

	/**
	 * The flow schema is created only on first use, so later calls reuse and grow the same schema.
	 */
	public static void fixCustomTypeDefinitions(FlowType flt, FormType ft) {
		if(flt.getCustomTypes() == null) {
			flt.setCustomTypes(FormTypeUtil.makeSchema("../../../types.xsd"));
		}
		// Dropping the form's own schema leaves the flow schema as the only home for the types the
		// fixer creates.
		ft.setCustomTypes(null);
		CustomTypeDefinitionFixer.fixCustomTypeDefinitions(ft, flt.getCustomTypes());
	}

	/**
	 * Holds the target schema for one traversal; a control whose binding has a pattern adds one
	 * definition to it.
	 */
	public static class CustomTypeDefinitionFixer extends EVisitor<ControlType> {

		private XSDSchema customTypes;

		private CustomTypeDefinitionFixer(XSDSchema customTypes) {
			this.customTypes = customTypes;
		}

		public static void fixCustomTypeDefinitions(FormType formType, XSDSchema customTypes) {
			new ETraversor<ControlType>(new CustomTypeDefinitionFixer(customTypes), ETraversorStrategy.VISIT_CONTROL_TYPE_STRATEGY).traverse(formType, null);
		}

		public EObject visitIn(ControlType controlType, EVisitorContext<EObject> ctx) {
			if (controlType.getBindingType() != null && controlType.getBindingType().getPattern() != null) {
				Object o = controlType.getBindingType().getNodeType();
				if (o != null && o instanceof NodeType) {
					NodeType nt = (NodeType)o;
					// The type name comes from the node id, so a node with id age yields age_type.
					String name = nt.getId() + "_type";
					XSDSimpleTypeDefinition newTypeDefinition = XSDFactory.eINSTANCE.createXSDSimpleTypeDefinition();
					newTypeDefinition.setName(name);
					if(nt.getTypeDefinition() != null) {
						// The new type derives from the base of the node's current definition; a
						// base that is not a simple type fails the cast.
						newTypeDefinition.setBaseTypeDefinition((XSDSimpleTypeDefinition)nt.getTypeDefinition().getBaseType());
					}
					XSDPatternFacet facet = XSDFactory.eINSTANCE.createXSDPatternFacet();
					facet.setLexicalValue(controlType.getBindingType().getPattern());
					newTypeDefinition.getFacetContents().add(facet);
					customTypes.getContents().add(newTypeDefinition);
					// update makes the schema re-analyze its contents after the addition.
					customTypes.update();
					nt.setTypeDefinition(newTypeDefinition);
				}
			}
			return null;
		}
	}

	public static void copyCustomTypeDefinitionsToExtractedFormType(FlowType flt, FormType ft) {
		if(ft.getCustomTypes() == null) {
			ft.setCustomTypes(FormTypeUtil.makeSchema("../../../types.xsd"));
		}
		// With proxies resolved, every element nested in the document types is checked; only types
		// whose schema is the flow's are cloned, so types already in the form stay put.
		EcoreUtil.getAllProperContents(ft.getDocumentTypeSet().getDocumentTypes(), true).forEachRemaining(obj -> {
			if (obj instanceof SimpleElementType) {
				SimpleElementType nt = (SimpleElementType)obj;
				if (nt.getTypeDefinition() != null) {
					XSDTypeDefinition td = nt.getTypeDefinition();
					if (flt.getCustomTypes() != null && td.getSchema() == flt.getCustomTypes()) {
						// A deep clone that does not share the source document, so the form's copy
						// is independent of the flow schema.
						td = (XSDSimpleTypeDefinition)td.cloneConcreteComponent(true, false);
						ft.getCustomTypes().getContents().add(td);
						ft.getCustomTypes().update();
						nt.setTypeDefinition(td);
					}
				}
			}
		});
	}
	
	public static void validateFlowTypeTemplatizedProperties(FlowType flowType) {
		if (flowType.getActivityTypes() != null) {
			for (ActivityType activityType : flowType.getActivityTypes()) {
				if( activityType != null && activityType instanceof FormActivityType) {
					FormActivityType formActivityType = (FormActivityType)activityType;
					if(!formActivityType.isVirtual()) {
						FormTypeWrapper formTypeWrapper = (formActivityType).getFormType(); 
						if (formTypeWrapper.getFormType() != null) {
							FormType ft = formTypeWrapper.getFormType();
							// Cleared before analysis so an earlier error on this form is not
							// taken for a new one.
							ft.setLoadError(0);
							ControlsTemplatizedAttributeAnalyzer.analyzeControls(ft.getDefaultForm(), flowType.getDefaultFlow(), false);
							// Only the first error is kept: with flow error 0, a form error 5 sets
							// it, and a later error 7 leaves 5.
							if (flowType.getLoadError() == 0 && ft.getLoadError() != 0) {
								flowType.setLoadError(ft.getLoadError());
								flowType.setLoadErrorDetail("Error in this flow. Edit the flow to view details");
							}
						}
					}
				}			
				ActivityTypeTemplatizedPropertyValidator.validate(activityType, flowType);
				if (flowType.getLoadError() == 0 && activityType.getLoadError() != 0) {
					flowType.setLoadError(activityType.getLoadError());
					flowType.setLoadErrorDetail("Error in this flow. Edit the flow to view details");
				}
			}
		}
		FlowTypeTemplatizedPropertyValidator.validate(flowType);
	}

}
