package com.obvefen.wizards;

import com.fasterxml.jackson.databind.ObjectMapper;
import com.obvefen.security.DefaultSubject;
import com.obvefen.security.Subject;
import com.obvefen.security.util.SecurityUtil;
import com.galranex.forms.action.type.ActionTypeContainer;
import com.galranex.forms.action.type.ActionTypeFactory;
import com.galranex.forms.core.Handler;
import com.galranex.forms.core.Redirector;
import com.galranex.forms.core.Resource;
import com.galranex.forms.core.ResourceContainer;
import com.galranex.forms.flow.instance.Flow;
import com.galranex.forms.form.instance.Form;
import com.galranex.forms.ui.util.AuthUtil;
import com.galranex.forms.ui.util.Utilities;
import com.galranex.forms.user.Tenant;
import com.galranex.forms.util.FormsUtil;
import com.galranex.forms.web.ApplicationContainer;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import net.sf.saxon.value.StringValue;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class FormWizardsResource extends Resource
{

	/**
	 * Selects what the GET handler produces: the form actions page, the document actions page, or
	 * a JSON map of all available wizard names.
	 */
	public enum Wizards
	{
		FormActionsWizard, DocActionsWizard, WizardConfigs
	}

	/**
	 * actionContainerAttribute names the request attribute that holds the Form or Flow being
	 * edited.
	 */
	public FormWizardsResource(final Wizards wizards, final String actionContainerAttribute)
	{
		handle("GET", new Handler()
		{

			@Override
			public void handle(String path, HttpServletRequest request, HttpServletResponse response) throws ServletException, IOException
			{
				ActionTypeContainer actionTypeContainer = null;
				Form form = null;
				Flow flow = null;
				// The attribute may hold a Form or a Flow. Anything else leaves both null, and the
				// request ends below without output.
				Object attribute = request.getAttribute(actionContainerAttribute);
				if (attribute instanceof Form)
				{
					form = (Form) attribute;
				} else if (attribute instanceof Flow)
				{
					flow = (Flow) attribute;
				}
				if (form != null)
				{
					// A form counts as being edited according to FormsUtil.isEditing, whereas a
					// flow needs the request parameter edit=true.
					if (FormsUtil.isEditing(form))
					{
						actionTypeContainer = (ActionTypeContainer) form.getType();
					}
				} else if (flow != null)
				{
					final String edit = request.getParameter("edit");
					if ("true".equals(edit))
					{
						actionTypeContainer = (ActionTypeContainer) flow.getType();
					}
				}
				try
				{
					// With no editable container the handler writes nothing, leaving an empty
					// response.
					if (actionTypeContainer == null)
					{
						return; // not editing, so nothing to do
					} // get the tenant and subject
					Tenant tenant = Utilities.getRequestTenant(request);
					Subject subject = AuthUtil.getCurrentSubject(request);
					// The flag is stored on the request so the WizardConfigs branch below can read
					// it back.
					if (SecurityUtil.getCustomProperty(subject, "obvefen.confluence.client") != null)
					{
						// Set a flag if this is a confluence client. Even
						// if they restrict availability of wizards, we have
						// to show these two wizards in the drop-down.
						request.setAttribute("obvefen.confluence.client", true);
					}
					switch (wizards)
					{
					case FormActionsWizard:
						// Set the attribute with the previous value of action
						// which was set in form designer.

						request.setAttribute("form-action", actionTypeContainer.getFormAction().getAction().toString());
						request.setAttribute("form-actions-docs-url", ApplicationContainer.FORM_ACTIONS_DOCS_URL);
						// Whether form is set decides between the form and the flow variants of
						// every list.
						request.setAttribute("form-actions-wizards", form != null ? createFormActionWizards(subject, tenant, getContainer()) : createFlowFormActionWizards(subject, tenant, getContainer()));
						// Forms/flows may not have an error action yet
						if (actionTypeContainer.getErrorAction() == null)
						{
							// This writes a default error action into the type being edited, so
							// the change outlives this request.
							actionTypeContainer.setErrorAction(ActionTypeFactory.eINSTANCE.createErrorActionType());
						}
						// Now show the error wizard
						request.setAttribute("error-action", actionTypeContainer.getErrorAction().getAction().toString());
						request.setAttribute("error-actions-docs-url", ApplicationContainer.ERROR_ACTIONS_DOCS_URL);
						request.setAttribute("error-actions-wizards", form != null ? createErrorActionWizards(subject, tenant, getContainer()) : createFlowErrorActionWizards(subject, tenant, getContainer()));
						go("formActionsWizard.xsl", path, request, response);
						return;

					case DocActionsWizard:
						// Pass the previously set document action to the
						// wizard as "doc-action".
						request.setAttribute("doc-action", actionTypeContainer.getDocumentAction().getAction().toString());
						request.setAttribute("doc-actions-docs-url", ApplicationContainer.DOC_ACTIONS_DOCS_URL);
						request.setAttribute("uri-action", actionTypeContainer.getUriAction().getAction().toString());
						request.setAttribute("uri-actions-docs-url", ApplicationContainer.URI_ACTIONS_DOCS_URL);
						List<StringValue> docActionWizardsList = (form != null) ? createDocActionWizards(subject, tenant, getContainer()) : createFlowDocActionWizards(subject, tenant, getContainer());
						// Only document actions go through isAvailable. The URI, form and error
						// lists are passed on unfiltered.
						request.setAttribute("doc-actions-wizards", docActionWizardsList.stream().filter(w -> isAvailable(w.getStringValue(), tenant, request)).collect(Collectors.toList()));
						request.setAttribute("doc-uris-wizards", form != null ? createDocURIWizards(subject, tenant, getContainer()) : createFlowDocURIWizards(subject, tenant, getContainer()));
						// The email action is passed only once an address is set, so otherwise no
						// "email-action" attribute exists.
						if (actionTypeContainer.getEmailAction().getEmailAddress() != null)
						{
							request.setAttribute("email-action", actionTypeContainer.getEmailAction().getAction().toString());
						}
						request.setAttribute("email-actions-docs-url", ApplicationContainer.EMAIL_ACTIONS_DOCS_URL);
						go("docActionsWizard.xsl", path, request, response);
						return;

					case WizardConfigs:
					{
						final Map<String, List<String>> configMap = new HashMap<>();
						final List<StringValue> docActionWizardsList1 = form != null ? createDocActionWizards(subject, tenant, getContainer())
								: createFlowDocActionWizards(subject, tenant, getContainer());
						List<String> docActions = toStringList(docActionWizardsList1.stream().filter(w -> isAvailable(w.getStringValue(), tenant, request)).collect(Collectors.toList()));
						configMap.put("docActions", docActions);
						List<String> uriActions = toStringList(form != null ? createDocURIWizards(subject, tenant, getContainer()) : createFlowDocURIWizards(subject, tenant, getContainer()));
						configMap.put("uriActions", uriActions);
						List<String> flowActions = toStringList(form != null ? createFormActionWizards(subject, tenant, getContainer()) : createFlowFormActionWizards(subject, tenant, getContainer()));
						// The removals act on the copy made by toStringList, so the cached
						// per-tenant list keeps both entries.
						if (request.getAttribute("obvefen.confluence.client") == null)
						{
							// Not a confluence client. So let's remove
							// "createConfluencePage", "mergeToConfluencePage"
							flowActions.remove("createConfluencePage");
							flowActions.remove("mergeToConfluencePage");
						}
						// The JSON key follows the container kind, "formActions" for a form and
						// "flowActions" for a flow. The other keys are the same for both.
						configMap.put(form != null ? "formActions" : "flowActions", flowActions);
						List<String> errorActions = toStringList(form != null ? createErrorActionWizards(subject, tenant, getContainer()) : createFlowErrorActionWizards(subject, tenant, getContainer()));
						configMap.put("errorActions", errorActions);
						ObjectMapper mapper = new ObjectMapper();
						// Jackson writes the map as an object of string arrays, such as
						// {"docActions":["a"],"uriActions":[]} plus the remaining keys.
						mapper.writeValue(response.getOutputStream(), configMap);
						break;
					}
					default:
						return;
					}
				} catch (JSONException e)
				{
					// A JSONException raised while building the lists reaches the container as a
					// ServletException.
					throw new ServletException(e);
				}

			}
		});
	}

	/**
	 * Forward the request to the given wizard stylesheet.
	 *
	 * @param wizard
	 *            Unique wizard identifier
	 * @param path
	 *            Path to operate on
	 * @param request
	 *            Circulating servlet request
	 * @param response
	 *            Circulating servlet response
	 */
	private void go(String wizard, String path, HttpServletRequest request, HttpServletResponse response) throws ServletException, IOException
	{
		// Forwards to a stylesheet under /WEB-INF/xsl/app/wizards/, for example
		// "docActionsWizard.xsl".
		new Redirector("/WEB-INF/xsl/app/wizards/" + wizard).forward().handle(path, request, response);
	}
	

	/**
	 * Form action names are looked up in this order: the user's own wizard configuration, then the
	 * tenant's cached list, then the tenant's configuration, and finally the
	 * "obvefen.formaction.wizards" context parameter.
	 */
	private static synchronized List<StringValue> createFormActionWizards(Subject subject, Tenant tenant, ResourceContainer rc) throws JSONException
	{
		List<StringValue> wizards = null;
		// Check if there are any wizards available for the user
		if (subject != null && subject instanceof DefaultSubject)
		{
			DefaultSubject ds = (DefaultSubject) subject;
			if (ds.getWizards() != null && ds.getWizards().length() > 0)
			{
				// A user-level configuration takes precedence over the tenant and context
				// settings. Its list is built fresh on each call and is never cached.
				return makeWizards(Utilities.toJSONObject(ds.getWizards()), wizards = new ArrayList<StringValue>(), "fa");
			}
		}

		// This static cache is created on first use, keyed by tenant id, and shared by every
		// instance of this resource. The static synchronized create and clear methods lock it.
		if (formActionWizards == null)
		{
			formActionWizards = new HashMap<String, List<StringValue>>(1);
		}
		wizards = formActionWizards.get(tenant.getId());
		if (wizards != null)
		{
			return wizards;
		}

		wizards = new ArrayList<StringValue>();
		// The empty list is cached for the tenant before it is filled, and it is then filled in
		// place. Every later call for this tenant returns this same list object until clearWizards
		// drops it.
		formActionWizards.put(tenant.getId(), wizards);

		// Check if there are any wizards available for the tenant
		if (tenant.getWizards() != null && tenant.getWizards().length() > 0)
		{
			// When the tenant has a wizard configuration, only its "fa" entry counts. If that
			// entry is absent, the cached list stays empty and the context parameter below is
			// never read.
			return makeWizards(Utilities.toJSONObject(tenant.getWizards()), wizards, "fa");
		}

		// Create wizards from context parameter list
		String param = rc.getContextParam("obvefen.formaction.wizards", null);

		// Only the whole value is trimmed, not each item, so " a, b " yields "a" and " b". The
		// context parameter is expected to be configured, since a null value fails here.
		for (String b : param.trim().split(","))
			wizards.add(new StringValue(b));

		return wizards;
	}

	/**
	 * Uses the same lookup order as createFormActionWizards, with kind "ea" and the
	 * "obvefen.erroraction.wizards" parameter.
	 */
	private static synchronized List<StringValue> createErrorActionWizards(Subject subject, Tenant tenant, ResourceContainer rc) throws JSONException
	{
		List<StringValue> wizards = null;
		if (subject != null && subject instanceof DefaultSubject)
		{
			DefaultSubject ds = (DefaultSubject) subject;
			if (ds.getWizards() != null && ds.getWizards().length() > 0)
			{
				return makeWizards(Utilities.toJSONObject(ds.getWizards()), wizards = new ArrayList<StringValue>(), "ea");
			}
		}

		if (errorActionWizards == null)
		{
			errorActionWizards = new HashMap<String, List<StringValue>>(1);
		}
		wizards = errorActionWizards.get(tenant.getId());
		if (wizards != null)
		{
			return wizards;
		}

		wizards = new ArrayList<StringValue>();
		errorActionWizards.put(tenant.getId(), wizards);

		// Check if there are any wizards available for the tenant
		if (tenant.getWizards() != null && tenant.getWizards().length() > 0)
		{
			return makeWizards(Utilities.toJSONObject(tenant.getWizards()), wizards, "ea");
		}

		// Create wizards from context parameter list
		String param = rc.getContextParam("obvefen.erroraction.wizards", null);

		for (String b : param.trim().split(","))
			wizards.add(new StringValue(b));

		return wizards;
	}

	/**
	 * Uses the same lookup order as createFormActionWizards, with kind "da" and the
	 * "obvefen.docaction.wizards" parameter.
	 */
	private static synchronized List<StringValue> createDocActionWizards(Subject subject, Tenant tenant, ResourceContainer rc) throws JSONException
	{
		List<StringValue> wizards = null;
		if (subject != null && subject instanceof DefaultSubject)
		{
			DefaultSubject ds = (DefaultSubject) subject;
			if (ds.getWizards() != null && ds.getWizards().length() > 0)
			{
				return makeWizards(Utilities.toJSONObject(ds.getWizards()), wizards = new ArrayList<StringValue>(), "da");
			}
		}

		if (docActionWizards == null)
		{
			docActionWizards = new HashMap<String, List<StringValue>>(1);
		}
		wizards = docActionWizards.get(tenant.getId());
		if (wizards != null)
		{
			return wizards;
		}
		wizards = new ArrayList<StringValue>();
		docActionWizards.put(tenant.getId(), wizards);

		// Check if there are any wizards available for the tenant
		if (tenant.getWizards() != null && tenant.getWizards().length() > 0)
		{
			return makeWizards(Utilities.toJSONObject(tenant.getWizards()), wizards, "da");
		}

		// Create wizards from context parameter list
		String param = rc.getContextParam("obvefen.docaction.wizards", null);

		for (String b : param.trim().split(","))
			wizards.add(new StringValue(b));

		return wizards;
	}

	/**
	 * Uses the same lookup order as createFormActionWizards, with kind "ua" and the
	 * "obvefen.docuri.wizards" parameter.
	 */
	private static synchronized List<StringValue> createDocURIWizards(Subject subject, Tenant tenant, ResourceContainer rc) throws JSONException
	{
		List<StringValue> wizards = null;
		if (subject != null && subject instanceof DefaultSubject)
		{
			DefaultSubject ds = (DefaultSubject) subject;
			if (ds.getWizards() != null && ds.getWizards().length() > 0)
			{
				return makeWizards(Utilities.toJSONObject(ds.getWizards()), wizards = new ArrayList<StringValue>(), "ua");
			}
		}

		if (docURIWizards == null)
		{
			docURIWizards = new HashMap<String, List<StringValue>>(1);
		}
		wizards = docURIWizards.get(tenant.getId());
		if (wizards != null)
		{
			return wizards;
		}
		wizards = new ArrayList<StringValue>();
		docURIWizards.put(tenant.getId(), wizards);

		// Check if there are any wizards available for the tenant
		if (tenant.getWizards() != null && tenant.getWizards().length() > 0)
		{
			return makeWizards(Utilities.toJSONObject(tenant.getWizards()), wizards, "ua");
		}

		// Create wizards from context parameter list
		String param = rc.getContextParam("obvefen.docuri.wizards", null);

		for (String b : param.trim().split(","))
			wizards.add(new StringValue(b));

		return wizards;
	}

	// Drop down for Flows.
	private static synchronized List<StringValue> createFlowFormActionWizards(Subject subject, Tenant tenant, ResourceContainer rc) throws JSONException
	{
		List<StringValue> wizards = null;
		// Check if there are any wizards available for the user
		if (subject != null && subject instanceof DefaultSubject)
		{
			DefaultSubject ds = (DefaultSubject) subject;
			if (ds.getWizards() != null && ds.getWizards().length() > 0)
			{
				return makeWizards(Utilities.toJSONObject(ds.getWizards()), wizards = new ArrayList<StringValue>(), "ffa");
			}
		}

		if (flowFormActionWizards == null)
		{
			flowFormActionWizards = new HashMap<String, List<StringValue>>(1);
		}
		wizards = flowFormActionWizards.get(tenant.getId());
		if (wizards != null)
		{
			return wizards;
		}

		wizards = new ArrayList<StringValue>();
		flowFormActionWizards.put(tenant.getId(), wizards);

		// Check if there are any wizards available for the tenant
		if (tenant.getWizards() != null && tenant.getWizards().length() > 0)
		{
			return makeWizards(Utilities.toJSONObject(tenant.getWizards()), wizards, "ffa");
		}

		// Create wizards from context parameter list
		String param = rc.getContextParam("obvefen.flows.formaction.wizards", null);

		for (String b : param.trim().split(","))
			wizards.add(new StringValue(b));

		return wizards;
	}

	/**
	 * Uses the same lookup order as createFormActionWizards, with kind "efa" and the
	 * "obvefen.flows.erroraction.wizards" parameter.
	 */
	private static synchronized List<StringValue> createFlowErrorActionWizards(Subject subject, Tenant tenant, ResourceContainer rc) throws JSONException
	{
		List<StringValue> wizards = null;
		// Check if there are any wizards available for the user
		if (subject != null && subject instanceof DefaultSubject)
		{
			DefaultSubject ds = (DefaultSubject) subject;
			if (ds.getWizards() != null && ds.getWizards().length() > 0)
			{
				return makeWizards(Utilities.toJSONObject(ds.getWizards()), wizards = new ArrayList<StringValue>(), "efa");
			}
		}

		if (flowErrorActionWizards == null)
		{
			flowErrorActionWizards = new HashMap<String, List<StringValue>>(1);
		}

		wizards = flowErrorActionWizards.get(tenant.getId());
		if (wizards != null)
		{
			return wizards;
		}

		wizards = new ArrayList<StringValue>();
		flowErrorActionWizards.put(tenant.getId(), wizards);

		// Check if there are any wizards available for the tenant
		if (tenant.getWizards() != null && tenant.getWizards().length() > 0)
		{
			return makeWizards(Utilities.toJSONObject(tenant.getWizards()), wizards, "efa");
		}

		// Create wizards from context parameter list
		String param = rc.getContextParam("obvefen.flows.erroraction.wizards", null);

		for (String b : param.trim().split(","))
			wizards.add(new StringValue(b));

		return wizards;
	}

	/**
	 * Uses the same lookup order as createFormActionWizards, with kind "dfa" and the
	 * "obvefen.flows.docaction.wizards" parameter.
	 */
	private static synchronized List<StringValue> createFlowDocActionWizards(Subject subject, Tenant tenant, ResourceContainer rc) throws JSONException
	{
		List<StringValue> wizards = null;
		if (subject != null && subject instanceof DefaultSubject)
		{
			DefaultSubject ds = (DefaultSubject) subject;
			if (ds.getWizards() != null && ds.getWizards().length() > 0)
			{
				return makeWizards(Utilities.toJSONObject(ds.getWizards()), wizards = new ArrayList<StringValue>(), "dfa");
			}
		}

		if (flowDocActionWizards == null)
		{
			flowDocActionWizards = new HashMap<String, List<StringValue>>(1);
		}
		wizards = flowDocActionWizards.get(tenant.getId());
		if (wizards != null)
		{
			return wizards;
		}
		wizards = new ArrayList<StringValue>();
		flowDocActionWizards.put(tenant.getId(), wizards);

		// Check if there are any wizards available for the tenant
		if (tenant.getWizards() != null && tenant.getWizards().length() > 0)
		{
			return makeWizards(Utilities.toJSONObject(tenant.getWizards()), wizards, "dfa");
		}

		// Create wizards from context parameter list
		String param = rc.getContextParam("obvefen.flows.docaction.wizards", null);

		for (String b : param.trim().split(","))
			wizards.add(new StringValue(b));

		return wizards;
	}

	private boolean isAvailable(final String wizardName, final Tenant tenant, final HttpServletRequest request)
	{
		switch (wizardName)
		{
		case "saveToSharePoint":
			// SharePoint saving is offered only over https and only when the tenant has a
			// SharePoint connector configured. Every other wizard name is always available.
			if ("https".equals(request.getScheme()) && tenant.getConfiguration() != null
					&& tenant.getConfiguration().getSharePointConnector() != null)
			{
				return true;
			}
			return false;
		}
		return true;
	}

	/**
	 * Uses the same lookup order as createFormActionWizards, with kind "ufa" and the
	 * "obvefen.flows.docuri.wizards" parameter.
	 */
	private static synchronized List<StringValue> createFlowDocURIWizards(Subject subject, Tenant tenant, ResourceContainer rc) throws JSONException
	{
		List<StringValue> wizards = null;
		// Check if there are any wizards available for the user
		if (subject != null && subject instanceof DefaultSubject)
		{
			DefaultSubject ds = (DefaultSubject) subject;
			if (ds.getWizards() != null && ds.getWizards().length() > 0)
			{
				return makeWizards(Utilities.toJSONObject(ds.getWizards()), wizards = new ArrayList<StringValue>(), "ufa");
			}
		}

		if (flowDocURIWizards == null)
		{
			flowDocURIWizards = new HashMap<String, List<StringValue>>(1);
		}
		wizards = flowDocURIWizards.get(tenant.getId());
		if (wizards != null)
		{
			return wizards;
		}
		wizards = new ArrayList<StringValue>();
		flowDocURIWizards.put(tenant.getId(), wizards);

		// Check if there are any wizards available for the tenant
		if (tenant.getWizards() != null && tenant.getWizards().length() > 0)
		{
			return makeWizards(Utilities.toJSONObject(tenant.getWizards()), wizards, "ufa");
		}

		// Create wizards from context parameter list
		String param = rc.getContextParam("obvefen.flows.docuri.wizards", null);

		for (String b : param.trim().split(","))
			wizards.add(new StringValue(b));

		return wizards;
	}

	private static List<StringValue> makeWizards(JSONObject obj, List<StringValue> wizards, String kind)
	{
		// A JSONException while reading the array is swallowed, so the list keeps whatever entries
		// were added before it.
		try
		{
			// kind picks one sub-object, such as "fa" or "ua". Its "w" array holds integers, each
			// mapped through WizardConstants.get, so {"fa":{"w":[3,5]}} with kind "fa" adds two
			// entries.
			obj = obj.optJSONObject(kind);
			if (obj != null)
			{
				JSONArray arr = obj.optJSONArray("w");
				for (int i = 0; arr != null && i < arr.length(); i++)
				{
					int value = arr.getInt(i);
					wizards.add(new StringValue(WizardConstants.get(value)));
				}
			}
		} catch (JSONException e)
		{
		}
		return wizards;
	}

	/**
	 * Drops the tenant's entry from all eight caches, so the next request rebuilds its lists from
	 * current settings.
	 */
	public static void clearWizards(final Tenant t)
	{
		doClearWizards(formActionWizards, t);
		doClearWizards(errorActionWizards, t);
		doClearWizards(docActionWizards, t);
		doClearWizards(docURIWizards, t);
		doClearWizards(flowFormActionWizards, t);
		doClearWizards(flowErrorActionWizards, t);
		doClearWizards(flowDocActionWizards, t);
		doClearWizards(flowDocURIWizards, t);
	}

	private static synchronized void doClearWizards(final Map<String, List<StringValue>> wizards, final Tenant t)
	{
		// A cache map stays null until its first lookup, so caches that were never built are
		// skipped.
		if (wizards != null)
		{
			wizards.remove(t.getId());
		}
	}

	// Helper method to convert List<StringValue> to List<String>
	private List<String> toStringList(List<StringValue> inputList)
	{
		List<String> result = new ArrayList<>();
		for (StringValue value : inputList)
		{
			result.add(value.getStringValue());
		}
		return result;
	}

	// Drop down for Flows.
	private static Map<String, List<StringValue>> flowFormActionWizards = null;
	// Drop down for Error handling of Flows.
	private static Map<String, List<StringValue>> flowErrorActionWizards = null;
	// Drop down for Flows.
	private static Map<String, List<StringValue>> flowDocActionWizards = null;
	/**
	 * Per-tenant cache of the flow document URI drop-down, keyed by tenant id.
	 */
	private static Map<String, List<StringValue>> flowDocURIWizards = null;
	// Cache of wizards per tenant
	private static Map<String, List<StringValue>> formActionWizards = null;
	// Drop down for Error handling
	private static Map<String, List<StringValue>> errorActionWizards = null;
	/**
	 * Per-tenant cache of the form document action drop-down, keyed by tenant id.
	 */
	private static Map<String, List<StringValue>> docActionWizards = null;
	/**
	 * Per-tenant cache of the form document URI drop-down, keyed by tenant id.
	 */
	private static Map<String, List<StringValue>> docURIWizards = null;
}
