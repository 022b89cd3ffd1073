/*
 * Checks that the templated text properties of a flow type refer only to parameter names that are
 * known. The static validate entry point builds a validator around the flow type and runs the
 * inherited validate, which draws on the fixed list of JSON path descriptors and the resolver map
 * supplied here. Every descriptor names the single FLOW chain, and getResolversByName maps that
 * chain to a ValidationFlowTypeParameterResolver built lazily from the flow type. That resolver
 * gathers the flow's own parameters, a set of predefined names and the parameters of each
 * non-virtual form activity's default form, and answers only whether a name can be resolved.
 */
package com.galranex.forms.flow.instance.util;

import com.fasterxml.jackson.databind.ObjectMapper;
import com.obvefen.flows.util.FlowParameterResolver;
import com.galranex.forms.flow.type.ActivityType;
import com.galranex.forms.flow.type.FlowType;
import com.galranex.forms.flow.type.FormActivityType;
import com.galranex.forms.form.instance.util.TemplatizedPropertyValidator;
import com.galranex.forms.form.type.FormType;
import com.galranex.forms.util.FormParameterResolver;
import com.galranex.forms.util.FormsUtil;
import com.galranex.util.ValueResolver;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Supplies the flow-specific JSON mapper, property list and resolver map to the inherited
 * validation logic.
 */
public class FlowTypeTemplatizedPropertyValidator  extends TemplatizedPropertyValidator {

	/**
	 * Each call uses a new validator, so the lazily built resolvers are never shared between flow
	 * types.
	 */
	public static boolean validate(FlowType ft) {
		FlowTypeTemplatizedPropertyValidator ftv = new FlowTypeTemplatizedPropertyValidator(ft);
		return ftv.validate();
	}
	
	public FlowTypeTemplatizedPropertyValidator(FlowType ft) {
		super(ft);
	}

	/**
	 * Overrides the mapper with the flow JSON serializer prepared by FormsUtil.
	 */
	protected ObjectMapper prepareJsonMapper() {
		return FormsUtil.prepareFlowJsonSerializer();
	}

	/**
	 * Built on the first call to getResolversByName and then cached for the life of this
	 * validator.
	 */
	private Map<String, ValueResolver> resolversByName = null;
	/**
	 * The same string keys the resolver map and every descriptor's resolver chain, so a chain name
	 * finds its resolver only while the two match. It is declared above the static block, and
	 * static initializers run in textual order, so it already holds its value when the descriptors
	 * are built.
	 */
	private static String FLOW_RESOLVER="FLOW";
	
	
	/**
	 * Creates the map once with a single entry, FLOW, bound to whatever getFlowParameterResolver
	 * returns at that moment; a later setFlowParameterResolver call does not reach a map that is
	 * already built.
	 */
	protected Map<String, ValueResolver> getResolversByName() {
		if (resolversByName == null) {
			resolversByName = new HashMap<String, ValueResolver>();
			resolversByName.put(FLOW_RESOLVER, getFlowParameterResolver());
		}
		return resolversByName;
	}

	private ValueResolver flowParameterResolver = null;
	
	/**
	 * Lazily wraps the inherited type field, cast to FlowType, in a validation resolver; the cast
	 * throws ClassCastException if that field holds anything other than a FlowType.
	 */
	protected ValueResolver getFlowParameterResolver() {
		if (flowParameterResolver == null) {
			flowParameterResolver = new ValidationFlowTypeParameterResolver((FlowType)type);
		}
		return flowParameterResolver;
	}
	
	/**
	 * To take effect in the resolver map, this must be called before the first getResolversByName
	 * call; passing null makes the next getFlowParameterResolver build the default resolver again.
	 */
	protected void setFlowParameterResolver(ValueResolver flowParameterResolver) {
		this.flowParameterResolver = flowParameterResolver;
	}
	
	/**
	 * Resolver used only for validation: it reports which names exist but never yields a value.
	 */
	public static class ValidationFlowTypeParameterResolver implements ValueResolver {
		/**
		 * Delegates with includeFormSpecialParms set to true, so the form-level names and the
		 * submit name are registered as well.
		 */
		ValidationFlowTypeParameterResolver(FlowType ft) {
			this(ft, true/*includeFormSpecialParms*/);
		}
		
		/**
		 * The formResolvers field initializer runs before this body even though it is declared
		 * further down, so the list already exists when resolvers are added. With the one-argument
		 * constructor, the initializer runs once, in this constructor.
		 */
		ValidationFlowTypeParameterResolver(FlowType ft, boolean includeFormSpecialParms) {
			FlowParameterResolver _flowParameterResolver = new FlowParameterResolver(ft.getDefaultFlow());
			// Loads the default flow's declared parameters in literal mode, then registers each
			// predefined name with an empty value. Only the names matter here, because resolve on
			// this class never returns a value.
			FlowParameterResolver.setParameters(_flowParameterResolver, ft.getDefaultFlow(), true /*literal*/);
			
			//ensure predefined flow-level parameters are there
			//subject info.
			_flowParameterResolver.setParameter("subject.id", "");
			_flowParameterResolver.setParameter("subject.first.name", "");
			_flowParameterResolver.setParameter("subject.last.name", "");
			_flowParameterResolver.setParameter("subject.email", "");
			_flowParameterResolver.setParameter("subject.reports.to", "");
			_flowParameterResolver.setParameter("subject.roles", "");
			
			//active tenant info.
			_flowParameterResolver.setParameter("tn.id", "");
			_flowParameterResolver.setParameter("tn.name", "");
			
			//user information
			_flowParameterResolver.setParameter("user.id", "");
			_flowParameterResolver.setParameter("user.email", "");
			_flowParameterResolver.setParameter("user.name", "");
			
			//app information
			_flowParameterResolver.setParameter("app.id", "");
			_flowParameterResolver.setParameter("app.name", "");

			//exception message
			_flowParameterResolver.setParameter("_obvefen_root_cause_msg", "");
			
			//reject message
			_flowParameterResolver.setParameter("flow.activity.reject.reason", "");
			
			//position info
			_flowParameterResolver.setParameter("position.latitude", "");
			_flowParameterResolver.setParameter("position.longitude", "");
			_flowParameterResolver.setParameter("position.accuracy", "");
			_flowParameterResolver.setParameter("position.error.code", "");
			_flowParameterResolver.setParameter("position.error.message", "");

			// True when built through the one-argument constructor; with false, the form names and
			// the submit name are not registered on the flow resolver.
			if(includeFormSpecialParms) {
				//form info
				_flowParameterResolver.setParameter("form.id", "");
				_flowParameterResolver.setParameter("form.type.id", "");
				_flowParameterResolver.setParameter("form.extid", "");
				_flowParameterResolver.setParameter("form.name", "");
				_flowParameterResolver.setParameter("form.description", "");
				_flowParameterResolver.setParameter("form.theme", "");
				_flowParameterResolver.setParameter("form.tenant.id", "");
				_flowParameterResolver.setParameter("form.user.uuid", "");
				_flowParameterResolver.setParameter("form.application.id", "");
				
				_flowParameterResolver.setParameter("_obvefen_submit_name", "");
			}
			
			// The flow resolver is added first, so canResolve consults it before any form
			// resolver. After construction the list therefore always holds at least this one
			// resolver.
			formResolvers.add(_flowParameterResolver);
			
			// Adds one FormParameterResolver per non-virtual form activity type, built on the
			// default form of its form type; other activity types and virtual form activities add
			// nothing. For example, a flow with two form activities, one of them virtual, plus a
			// summary activity ends with two resolvers: the flow resolver and one form resolver.
			for(ActivityType at : ft.getActivityTypes()) {
				if(at instanceof FormActivityType) {
					FormActivityType fat = (FormActivityType)at;
					if(!fat.isVirtual()) {
						FormType fmt = fat.getFormType().getFormType();
						formResolvers.add(new FormParameterResolver(fmt.getDefaultForm()));
					}
				}
			}

		}

		//all the resolvers in the activity form types.
		private List<ValueResolver> formResolvers = new ArrayList<ValueResolver>();
		
		/**
		 * Always returns null, as does the two-argument form below; callers learn only whether a
		 * name exists, and they learn it through canResolve.
		 */
		@Override
		public String resolve(String name) {
			return null;
		}

		@Override
		public String resolve(String name, String separator) {
			return null;
		}

		/**
		 * Checks the resolvers in insertion order and returns true at the first one that can
		 * resolve the name; it returns false only when none of them can.
		 */
		@Override
		public boolean canResolve(String name) {
			for(ValueResolver resolver: formResolvers) {
				if(resolver.canResolve(name)) {
					return true;
				}
			}
			return false;
		}
	}
	

	/**
	 * Returns the shared static list itself, so any change made through it affects every validator
	 * instance.
	 */
	@Override
	protected List<TemplatizedPropertyDescriptor> getTemplatizedProperties() {
		return templatizedProperties;
	}

	/**
	 * Filled once by the static block. Each descriptor holds a JSON path into the flow type, flags
	 * for parent descent and array-of-maps handling, the FLOW chain and a display label.
	 */
	private static List<TemplatizedPropertyDescriptor> templatizedProperties = new ArrayList<TemplatizedPropertyDescriptor>();
	static {
		// A single array instance is shared by every descriptor, so changing its contents would
		// change the chain of all of them.
		String[] resolverChainNames = {FLOW_RESOLVER};
		templatizedProperties.add(new TemplatizedPropertyDescriptor("$.taskTemplate", false /*descendParents*/, false /*isArrayOfMaps*/, 
				resolverChainNames,
				"Task Information"));
		
		templatizedProperties.add(new TemplatizedPropertyDescriptor("$.displayMessage", false /*descendParents*/, false /*isArrayOfMaps*/, 
				resolverChainNames,
				"Pending Message"));
		
		templatizedProperties.add(new TemplatizedPropertyDescriptor("$.formAction.message", false /*descendParents*/, false /*isArrayOfMaps*/, 
				resolverChainNames,
				"Flow Action Display Message - Message"));
		
		templatizedProperties.add(new TemplatizedPropertyDescriptor("$.formAction.url", false /*descendParents*/, false /*isArrayOfMaps*/, 
				resolverChainNames,
				"Flow Action Forward to Web Page or Post Data - Url"));
		
		templatizedProperties.add(new TemplatizedPropertyDescriptor("$.errorAction.url", false /*descendParents*/, false /*isArrayOfMaps*/, 
				resolverChainNames,
				"Flow Action Error - Url"));
		
		templatizedProperties.add(new TemplatizedPropertyDescriptor("$.errorAction.message", false /*descendParents*/, false /*isArrayOfMaps*/, 
				resolverChainNames,
				"Flow Action Error - Message"));
		
		templatizedProperties.add(new TemplatizedPropertyDescriptor("$.documentAction.emailAddress", false /*descendParents*/, false /*isArrayOfMaps*/, 
				resolverChainNames,
				"Document Action - Email - To"));
		
		templatizedProperties.add(new TemplatizedPropertyDescriptor("$.documentAction.emailCCAddress", false /*descendParents*/, false /*isArrayOfMaps*/, 
				resolverChainNames,
				"Document Action - Email - CC"));
		
		templatizedProperties.add(new TemplatizedPropertyDescriptor("$.documentAction.emailBCCAddress", false /*descendParents*/, false /*isArrayOfMaps*/, 
				resolverChainNames,
				"Document Action - Email - BCC"));
		
		templatizedProperties.add(new TemplatizedPropertyDescriptor("$.documentAction.emailReplyTo", false /*descendParents*/, false /*isArrayOfMaps*/, 
				resolverChainNames,
				"Document Action - Email - Reply To"));
		
		templatizedProperties.add(new TemplatizedPropertyDescriptor("$.documentAction.emailFromAddress", false /*descendParents*/, false /*isArrayOfMaps*/, 
				resolverChainNames,
				"Document Action - Email - From"));
		
		templatizedProperties.add(new TemplatizedPropertyDescriptor("$.documentAction.emailSubject", false /*descendParents*/, false /*isArrayOfMaps*/, 
				resolverChainNames,
				"Document Action - Email - Subject"));
		
		templatizedProperties.add(new TemplatizedPropertyDescriptor("$.documentAction.emailMessage", false /*descendParents*/, false /*isArrayOfMaps*/, 
				resolverChainNames,
				"Document Action - Email - Message"));		

		templatizedProperties.add(new TemplatizedPropertyDescriptor("$.documentAction.url", false /*descendParents*/, false /*isArrayOfMaps*/, 
				resolverChainNames,
				"Document Action - url"));		
		
		templatizedProperties.add(new TemplatizedPropertyDescriptor("$.documentAction.aux1", false /*descendParents*/, false /*isArrayOfMaps*/, 
				resolverChainNames,
				"Document Action - aux1"));		
		
		templatizedProperties.add(new TemplatizedPropertyDescriptor("$.documentAction.aux2", false /*descendParents*/, false /*isArrayOfMaps*/, 
				resolverChainNames,
				"Document Action - aux2"));		
		
		// The wildcard index selects the uri of every document type entry, which is why this path
		// is flagged as an array of maps.
		templatizedProperties.add(new TemplatizedPropertyDescriptor("$.documentTypeSet.documentTypes[*].resourceType.uri", false /*descendParents*/, true /*isArrayOfMaps*/, 
				resolverChainNames,
				"Document Action - read url"));
		
		templatizedProperties.add(new TemplatizedPropertyDescriptor("$.emailAction.emailAddress", false /*descendParents*/, false /*isArrayOfMaps*/, 
				resolverChainNames,
				"Additional Email Action - To"));
		
		templatizedProperties.add(new TemplatizedPropertyDescriptor("$.emailAction.emailCCAddress", false /*descendParents*/, false /*isArrayOfMaps*/, 
				resolverChainNames,
				"Additional Email Action - CC"));
		
		templatizedProperties.add(new TemplatizedPropertyDescriptor("$.emailAction.emailBCCAddress", false /*descendParents*/, false /*isArrayOfMaps*/, 
				resolverChainNames,
				"Additional Email Action - BCC"));
		
		templatizedProperties.add(new TemplatizedPropertyDescriptor("$.emailAction.emailReplyTo", false /*descendParents*/, false /*isArrayOfMaps*/, 
				resolverChainNames,
				"Additional Email Action - Reply To"));
		
		templatizedProperties.add(new TemplatizedPropertyDescriptor("$.emailAction.emailFromAddress", false /*descendParents*/, false /*isArrayOfMaps*/, 
				resolverChainNames,
				"Additional Email Action - From"));
		
		templatizedProperties.add(new TemplatizedPropertyDescriptor("$.emailAction.emailSubject", false /*descendParents*/, false /*isArrayOfMaps*/, 
				resolverChainNames,
				"Additional Email Action - Subject"));
		
		templatizedProperties.add(new TemplatizedPropertyDescriptor("$.emailAction.emailMessage", false /*descendParents*/, false /*isArrayOfMaps*/, 
				resolverChainNames,
				"Additional Email Action - Message"));		
		
		// Operation entries are picked by a filter on their operation value, and these descriptors
		// set both descendParents and isArrayOfMaps. The same pattern repeats below for the users
		// and roles of each operation kind.
		templatizedProperties.add(new TemplatizedPropertyDescriptor("$.operations[?(@.operation == 'EDIT')].users", true /*descendParents*/, true /*isArrayOfMaps*/, 
				resolverChainNames,
				"Users with EDIT"));
		
		templatizedProperties.add(new TemplatizedPropertyDescriptor("$.operations[?(@.operation == 'EDIT')].roles", true /*descendParents*/, true /*isArrayOfMaps*/, 
				resolverChainNames,
				"Roles with EDIT"));
		
		templatizedProperties.add(new TemplatizedPropertyDescriptor("$.operations[?(@.operation == 'USE')].users", true /*descendParents*/, true /*isArrayOfMaps*/, 
				resolverChainNames,
				"Users with USE"));
		
		templatizedProperties.add(new TemplatizedPropertyDescriptor("$.operations[?(@.operation == 'USE')].roles", true /*descendParents*/, true /*isArrayOfMaps*/, 
				resolverChainNames,
				"Roles with USE"));
		
		templatizedProperties.add(new TemplatizedPropertyDescriptor("$.operations[?(@.operation == 'SUBMISSION_EDIT')].users", true /*descendParents*/, true /*isArrayOfMaps*/, 
				resolverChainNames,
				"Users with SUBMISSION_EDIT"));
		
		templatizedProperties.add(new TemplatizedPropertyDescriptor("$.operations[?(@.operation == 'SUBMISSION_EDIT')].roles", true /*descendParents*/, true /*isArrayOfMaps*/, 
				resolverChainNames,
				"Roles with SUBMISSION_EDIT"));
		
		templatizedProperties.add(new TemplatizedPropertyDescriptor("$.operations[?(@.operation == 'SUBMISSION_VIEW')].users", true /*descendParents*/, true /*isArrayOfMaps*/, 
				resolverChainNames,
				"Users with SUBMISSION_VIEW"));
		
		templatizedProperties.add(new TemplatizedPropertyDescriptor("$.operations[?(@.operation == 'SUBMISSION_VIEW')].roles", true /*descendParents*/, true /*isArrayOfMaps*/, 
				resolverChainNames,
				"Roles with SUBMISSION_VIEW"));
		
		templatizedProperties.add(new TemplatizedPropertyDescriptor("$.operations[?(@.operation == 'AUDIT_VIEW')].users", true /*descendParents*/, true /*isArrayOfMaps*/, 
				resolverChainNames,
				"Users with AUDIT_VIEW"));
		
		templatizedProperties.add(new TemplatizedPropertyDescriptor("$.operations[?(@.operation == 'AUDIT_VIEW')].roles", true /*descendParents*/, true /*isArrayOfMaps*/, 
				resolverChainNames,
				"Roles with AUDIT_VIEW"));
		
		// The MODIFY_TASK entries carry the label flow admin rather than the operation name.
		templatizedProperties.add(new TemplatizedPropertyDescriptor("$.operations[?(@.operation == 'MODIFY_TASK')].users", true /*descendParents*/, true /*isArrayOfMaps*/, 
				resolverChainNames,
				"Users with flow admin"));
		
		templatizedProperties.add(new TemplatizedPropertyDescriptor("$.operations[?(@.operation == 'MODIFY_TASK')].roles", true /*descendParents*/, true /*isArrayOfMaps*/, 
				resolverChainNames,
				"Roles with flow admin"));
	}
}
