/*
 * Backs a wizard that picks which fields of a form or flow type under edit are searchable keys and
 * which are saved, plus summary fields for flows. GET finds the edited KeyedType through a request
 * attribute. It then either writes a raw JSON list of candidate fields or fills request attributes
 * with sorted ids, labels, crumbs, the current selections and documentation URLs, then forwards to
 * an XSL view. POST replaces the type's key, save and summary id collections from a posted JSON
 * state. Form candidates are controls sorted by label; flow candidates are document node types
 * bound to some control of a form activity, sorted by name.
 */
package com.obvefen.wizards;

import com.galranex.forms.core.Handler;
import com.galranex.forms.core.KeyedType;
import com.galranex.forms.core.Redirector;
import com.galranex.forms.core.Resource;
import com.galranex.forms.document.type.DocumentType;
import com.galranex.forms.document.type.NodeType;
import com.galranex.forms.flow.instance.Flow;
import com.galranex.forms.flow.type.ActivityType;
import com.galranex.forms.flow.type.FlowType;
import com.galranex.forms.flow.type.FormActivityType;
import com.galranex.forms.form.instance.Form;
import com.galranex.forms.form.type.ControlType;
import com.galranex.forms.form.type.FormType;
import com.galranex.forms.ui.util.UiUtil;
import com.galranex.forms.ui.util.Utilities;
import com.galranex.forms.ui.util.VisitorUtilities;
import com.galranex.forms.util.DocumentsUtil;
import com.galranex.forms.util.FormsUtil;
import com.galranex.forms.web.ApplicationContainer;
import com.galranex.util.StringUtil;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import net.sf.saxon.om.ListIterator;
import net.sf.saxon.value.TextFragmentValue;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class KeyAndSavedFieldsWizardResource extends Resource {
	/**
	 * instanceAttribute names the request attribute that holds the Form or Flow instance, and both
	 * handlers read the type through it.
	 */
	public KeyAndSavedFieldsWizardResource(final String instanceAttribute) {
		handle("GET", new Handler() {
			public void handle(String path, HttpServletRequest request,
					HttpServletResponse response) throws ServletException,
					IOException {

				// Null means the instance is not in edit mode, so the handler returns without
				// writing any response.
				KeyedType keyedType = getKeyedType(request, instanceAttribute);
				if (keyedType == null) {
					return; // not editing, so nothing to do
				}
				request.setAttribute("com.galranex.forms.core.KeyedType", keyedType);
				if (keyedType instanceof FormType) {
					// A REST call with rawJson=true gets only the UTF-8 JSON array and returns
					// early, skipping every attribute below and the forward.
					if (UiUtil.isRestCall(request)
						&& "true".equals(request.getParameter("rawJson"))) {
						response.getOutputStream().write(
						getIdsAndNames((FormType) keyedType).toString().
									getBytes("utf-8"));
						return;
					}
					setupIdsAndLabels((FormType) keyedType, request);
				} else if (keyedType instanceof FlowType) {
					if (UiUtil.isRestCall(request)
						&& "true".equals(request.getParameter("rawJson"))) {
						response.getOutputStream().write(
							getIdsAndNames((FlowType) keyedType).toString().
								getBytes("utf-8"));
						return;
					}
					setupIdsAndLabels((FlowType) keyedType, request);
				}

				// Each id is prefixed with a space and substring(1) drops the first one, so ids a
				// and b give " a b" and then "a b"; with no ids the attribute stays unset.
				StringBuilder sb = new StringBuilder();
				for (Object saveId : keyedType.getSaveIds()) {
					sb.append(" ").append(saveId);
				}
				if (sb.length() > 0)
					request.setAttribute("saved-ids", sb.toString().substring(1));


				// Only flow types expose summary selections to the view.
				if (keyedType instanceof FlowType) {
					sb = new StringBuilder();
					for (Object summaryId : keyedType.getSummaryIds()) {
						sb.append(" ").append(summaryId);
					}
					if (sb.length() > 0) {
						request.setAttribute("summary-ids", sb.toString().substring(1));
					}
				}

				sb = new StringBuilder();
				for (Object keyId : keyedType.getKeyIds()) {
					sb.append(" ").append(keyId);
				}
				if (sb.length() > 0)
					request.setAttribute("searchable-ids",
							sb.toString().substring(1));

				// Each documentation URL is optional; the fields URL is chosen by the type's kind
				// and is left unset when the matching constant is null.
				if (keyedType instanceof FlowType
						&& ApplicationContainer.FLOW_FIELDS_DOCS_URL != null) {
					request.setAttribute("fields-docs-url",
							ApplicationContainer.FLOW_FIELDS_DOCS_URL);
				} else if (keyedType instanceof FormType
						&& ApplicationContainer.FORM_FIELDS_DOCS_URL != null) {
					request.setAttribute("fields-docs-url",
							ApplicationContainer.FORM_FIELDS_DOCS_URL);
				}

				if (ApplicationContainer.SAVEDFIELDS_DOCS_URL != null) {
					request.setAttribute("savedfields-docs-url",
							ApplicationContainer.SAVEDFIELDS_DOCS_URL);
				}

				// The forward comes last, so the stylesheet sees every attribute set above.
				new Redirector("/WEB-INF/xsl/app/wizards/keyAndSavedFieldsWizard.xsl")
						.forward().handle(path, request, response);
			}
		});

		handle("POST", new Handler() {
			public void handle(String path, HttpServletRequest request,
					HttpServletResponse response) throws ServletException,
					IOException {
				try {
					// The state parameter must be a JSON object with the searchableIds and saved
					// arrays and the summary object read below; a missing key throws and is
					// wrapped as a ServletException.
					JSONObject state = Utilities.toJSONObject(request.getParameter("state"));

					KeyedType keyedType = getKeyedType(request, instanceAttribute);
					if (keyedType == null) {
						return; // not editing, so nothing to do
					}
					// Each collection is cleared before it is refilled, so the posted state
					// replaces the selection rather than merging with it; if a later key is
					// missing, the collections handled before it are already replaced.
					keyedType.getKeyIds().clear();
					JSONArray ids = state.getJSONArray("searchableIds");
					for (int i = 0; i < ids.length(); i++)
						keyedType.getKeyIds().add(ids.getString(i));

					keyedType.getSaveIds().clear();
					ids = state.getJSONArray("saved");
					for (int i = 0; i < ids.length(); i++)
						keyedType.getSaveIds().add(ids.getString(i));

					keyedType.getSummaryIds().clear();
					// summary maps id to boolean and only true entries are kept, so
					// {"x":true,"y":false} adds just x. This handler writes no response body.
					JSONObject obj = state.getJSONObject("summary");
					@SuppressWarnings("unchecked")
					Iterator<String> iter = obj.keys();
					while (iter.hasNext()) {
						String id = iter.next();
						if (obj.getBoolean(id))
							keyedType.getSummaryIds().add(id);
					}
				} catch (Exception e) {
					throw new ServletException(e);
				}
			}
		});
	}

	/**
	 * Returns the type only in edit mode and null otherwise, including when the attribute is
	 * absent; any non-null attribute that is not a Form is cast to Flow and fails if it is
	 * neither.
	 */
	private KeyedType getKeyedType(HttpServletRequest request,
			String instanceAttribute) {
		KeyedType keyedType = null;

		Flow flow = null;
		Form form = null;
		Object o = request.getAttribute(instanceAttribute);
		if (o instanceof Form)
			form = (Form) o;
		else
			flow = (Flow) o;

		if (form != null) {
			// a form only yields its type while it is being edited
			if (FormsUtil.isEditing(form))
				keyedType = (KeyedType) form.getType();
		} else if (flow != null) {
			// A flow counts as edited only with the request parameter edit=true, and then
			// flowWizard is set for the view.
			String edit = request.getParameter("edit");
			if ("true".equals(edit)) {
				keyedType = (KeyedType) flow.getType();
				request.setAttribute("flowWizard", true);
			}
		}
		return keyedType;
	}

	/**
	 * Lists every control under the root control type, sorts them by label with case-sensitive
	 * String.compareTo, and emits id, extId as name and a crumb made with argument -1.
	 */
	public JSONArray getIdsAndNames(FormType editFormType) throws ServletException{
		List<ControlType> controlTypes = new VisitorUtilities()
				.new ControlTypesLister().listControlTypes(editFormType
						.getRootControlType());
		 Collections.sort(controlTypes,
				 new Comparator<ControlType>() {
					 public int compare(ControlType c1, ControlType c2) {
						 return c1.getLabel().compareTo(c2.getLabel());
					 }
		 });

		JSONArray controlIdsJSON = new JSONArray();

		try {
			for (ControlType ct : controlTypes) {
				JSONObject jo = new JSONObject();
				jo.put("id", ct.getId());
				jo.put("name", ct.getExtId());
				jo.put("crumb", FormsUtil.getFormCrumbsForControlType(ct, -1));
				controlIdsJSON.put(jo);
			}
			return controlIdsJSON;
		} catch (JSONException exception) {
			throw new ServletException(exception);
		}
	}

	/**
	 * Builds a map from node type id to the controls bound to it across the form activities that
	 * have a form type. putAll lets a later form's entry for the same node id replace an earlier
	 * one, which only matters for the key set used as a filter here.
	 */
	public JSONArray getIdsAndNames(FlowType editFlowType) throws ServletException{
		Map<String, Set<ControlType>> ntToCtmap = new HashMap<String, Set<ControlType>>();
		for (ActivityType at : editFlowType.getActivityTypes()) {
			if (at instanceof FormActivityType) {
				FormActivityType fat = (FormActivityType) at;
				if (fat.getFormType() != null) {
					FormType ft = fat.getFormType().getFormType();
					Map<String, Set<ControlType>> backLinkMap = new VisitorUtilities()
							.new BindingBackLinkageBuilder().build(ft);
					ntToCtmap.putAll(backLinkMap);
				}
			}
		}

		List<NodeType> nodeTypes = new ArrayList<NodeType>();
		// Document types come back untyped and are cast; only node types that some form control
		// binds to are kept.
		for (Object o : editFlowType.getDocumentTypeSet().getDocumentTypes()) {
			List<NodeType> nts = new VisitorUtilities().new NodeTypesLister()
					.listNodeTypes((DocumentType) o);
			for (NodeType nt : nts) {
				if (ntToCtmap.containsKey(nt.getId()))
					nodeTypes.add(nt);
			}
		}

		 Collections.sort(nodeTypes,
				 new Comparator<NodeType>() {
					 public int compare(NodeType n1, NodeType n2) {
						 return n1.getName().compareTo(n2.getName());
					 }
		 });

		JSONArray controlIdsJSON = new JSONArray();

		try {
			for (NodeType nt : nodeTypes) {
				JSONObject jo = new JSONObject();
				jo.put("id", nt.getId());
				jo.put("name", nt.getName());
				// The crumb here uses the two-argument overload with false, unlike the
				// single-argument call in the request-attribute variant.
				jo.put("crumb", DocumentsUtil.getDocCrumbsForNodeType(nt, false));
				controlIdsJSON.put(jo);
			}
			return controlIdsJSON;
		} catch (JSONException exception) {
			throw new ServletException(exception);
		}
	}

	/**
	 * Same control list and order as the JSON variant, but labels are trimmed by StringUtil.trim
	 * to 35 and crumbs are built with argument 15. The values are wrapped as TextFragmentValue so
	 * the XSL view can read them.
	 */
	public static void setupIdsAndLabels(FormType editFormType, HttpServletRequest request) {
		List<ControlType> controlTypes = new VisitorUtilities()
				.new ControlTypesLister().listControlTypes(editFormType
						.getRootControlType());
		 Collections.sort(controlTypes,
				 new Comparator<ControlType>() {
					 public int compare(ControlType c1, ControlType c2) {
						 return c1.getLabel().compareTo(c2.getLabel());
					 }
		 });

		List<TextFragmentValue> ids = new ArrayList<TextFragmentValue>();
		List<TextFragmentValue> labels = new ArrayList<TextFragmentValue>();
		List<TextFragmentValue> crumbs = new ArrayList<TextFragmentValue>();

		for (ControlType ct : controlTypes) {
			ids.add(new TextFragmentValue(ct.getId(), null));
			labels.add(new TextFragmentValue(StringUtil.trim(ct.getLabel(), 35), null));
			crumbs.add(new TextFragmentValue(FormsUtil
					.getFormCrumbsForControlType(ct, 15), null));
		}

		// The three iterators are parallel: index i of ids, labels and crumbs belongs to the same
		// control.
		request.setAttribute("control-ids",
				new net.sf.saxon.om.ListIterator(ids));
		request.setAttribute("control-labels", new net.sf.saxon.om.ListIterator(
				labels));
		request.setAttribute("control-form-crumbs", new net.sf.saxon.om.ListIterator(
				crumbs));
	}

	/**
	 * Flow counterpart that keeps the same node type filter and name order as the JSON variant. It
	 * publishes under the same three attribute names as the form variant, so one view reads either
	 * kind of type.
	 */
	public static void setupIdsAndLabels(FlowType editFlowType, HttpServletRequest request) {
		Map<String, Set<ControlType>> ntToCtmap = new HashMap<String, Set<ControlType>>();
		for (ActivityType at : editFlowType.getActivityTypes()) {
			if (at instanceof FormActivityType) {
				FormActivityType fat = (FormActivityType) at;
				if (fat.getFormType() != null) {
					FormType ft = fat.getFormType().getFormType();
					Map<String, Set<ControlType>> backLinkMap = new VisitorUtilities()
							.new BindingBackLinkageBuilder().build(ft);
					ntToCtmap.putAll(backLinkMap);
				}
			}
		}

		List<NodeType> nodeTypes = new ArrayList<NodeType>();
		for (Object o : editFlowType.getDocumentTypeSet().getDocumentTypes()) {
			List<NodeType> nts = new VisitorUtilities().new NodeTypesLister().listNodeTypes((DocumentType) o);
			for (NodeType nt : nts) {
				if (ntToCtmap.containsKey(nt.getId()))
					nodeTypes.add(nt);
			}
		}

		 Collections.sort(nodeTypes,
				 new Comparator<NodeType>() {
					 public int compare(NodeType n1, NodeType n2) {
						 return n1.getName().compareTo(n2.getName());
					 }
		 });

		List<TextFragmentValue> ids = new ArrayList<TextFragmentValue>();
		List<TextFragmentValue> labels = new ArrayList<TextFragmentValue>();
		List<TextFragmentValue> crumbs = new ArrayList<TextFragmentValue>();

		for (NodeType nt : nodeTypes) {
			ids.add(new TextFragmentValue(nt.getId(), null));
			// Names are trimmed by StringUtil.trim to 35 for display, while ids stay whole so that
			// selections posted back match the stored key, save and summary ids.
			labels.add(new TextFragmentValue(StringUtil.trim(nt.getName(), 35), null));
			crumbs.add(new TextFragmentValue(
					DocumentsUtil.getDocCrumbsForNodeType(nt), null));
		}

		request.setAttribute("control-ids",
				new net.sf.saxon.om.ListIterator(ids));
		request.setAttribute("control-labels", new net.sf.saxon.om.ListIterator(labels));
		request.setAttribute("control-form-crumbs", new net.sf.saxon.om.ListIterator(crumbs));
	}
}
