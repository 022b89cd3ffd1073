package com.galranex.forms.util;

import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.databind.SerializationFeature;
import com.obvefen.jackson.mixin.BindingImplMixin;
import com.obvefen.jackson.mixin.ControlMixin;
import com.obvefen.jackson.mixin.DocumentSetMixin;
import com.obvefen.jackson.mixin.DocumentTypeImplMixin;
import com.obvefen.jackson.mixin.FieldMappingsFilterMixin;
import com.obvefen.jackson.mixin.FlowTypeWrapperImplMixin;
import com.obvefen.jackson.mixin.FormMixin;
import com.obvefen.jackson.mixin.FormRuleTypeMixin;
import com.obvefen.jackson.mixin.FormTypeMixin;
import com.obvefen.jackson.mixin.GroupControlMixin;
import com.obvefen.jackson.mixin.GroupControlTypeImplMixin;
import com.obvefen.jackson.mixin.MixInForIgnoreType;
import com.obvefen.jackson.mixin.SwitchControlTypeMixin;
import com.obvefen.jackson.mixin.ThemePropertiesMixin;
import com.obvefen.locale.ObvefenLocaleResolver;
import com.obvefen.security.SecurityManagerFactory;
import com.obvefen.security.SubjectInfo;
import com.galranex.forms.core.DeployState;
import com.galranex.forms.core.Type;
import com.galranex.forms.document.instance.Document;
import com.galranex.forms.document.instance.DocumentContainer;
import com.galranex.forms.document.instance.DocumentSet;
import com.galranex.forms.document.mapping.FormFieldMapping;
import com.galranex.forms.document.mapping.FormGenerationContainer;
import com.galranex.forms.document.mapping.FormGenerationMapping;
import com.galranex.forms.document.type.DocumentType;
import com.galranex.forms.document.type.NodeType;
import com.galranex.forms.document.type.impl.DocumentTypeImpl;
import com.galranex.forms.document.type.xsdtype.XSDDocumentType;
import com.galranex.forms.flow.instance.Flow;
import com.galranex.forms.flow.type.FlowType;
import com.galranex.forms.form.instance.Binding;
import com.galranex.forms.form.instance.Control;
import com.galranex.forms.form.instance.DocumentBinding;
import com.galranex.forms.form.instance.Form;
import com.galranex.forms.form.instance.GroupControl;
import com.galranex.forms.form.instance.LabelControl;
import com.galranex.forms.form.instance.RepeatControl;
import com.galranex.forms.form.instance.SectionControl;
import com.galranex.forms.form.instance.SelectControl;
import com.galranex.forms.form.instance.SelectItem;
import com.galranex.forms.form.instance.SubmitControl;
import com.galranex.forms.form.instance.SwitchCase;
import com.galranex.forms.form.instance.SwitchControl;
import com.galranex.forms.form.instance.TableControl;
import com.galranex.forms.form.instance.impl.BindingImpl;
import com.galranex.forms.form.instance.util.InitialStateAccumulator;
import com.galranex.forms.form.type.ControlType;
import com.galranex.forms.form.type.DocumentBindingType;
import com.galranex.forms.form.type.FormType;
import com.galranex.forms.form.type.GroupControlType;
import com.galranex.forms.form.type.LabelControlType;
import com.galranex.forms.form.type.SelectControlType;
import com.galranex.forms.form.type.SwitchControlType;
import com.galranex.forms.form.type.TableControlType;
import com.galranex.forms.form.type.TableHeaderControlType;
import com.galranex.forms.form.type.impl.FormRuleTypeImpl;
import com.galranex.forms.form.type.impl.FormTypeImpl;
import com.galranex.forms.form.type.impl.GroupControlTypeImpl;
import com.galranex.forms.locale.FormLocaleResolver;
import com.galranex.forms.storage.impl.FlowTypeWrapperImpl;
import com.galranex.forms.user.Application;
import com.galranex.forms.user.Tenant;
import com.galranex.forms.user.Theme;
import com.galranex.forms.user.User;
import com.galranex.util.AdapterUtil;
import com.galranex.util.ConfigurationAdapter;
import com.galranex.util.ContentChangedAdapter;
import com.galranex.util.ParameterResolver;
import com.galranex.util.ValueResolver;

import java.io.StringReader;
import java.io.UnsupportedEncodingException;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLEncoder;
import java.text.Normalizer;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.xml.XMLConstants;
import javax.xml.parsers.DocumentBuilderFactory;

import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.resource.Resource;
import org.json.JSONException;
import org.json.JSONObject;
import org.jsoup.Jsoup;
import org.jsoup.parser.Parser;
import org.jsoup.safety.Whitelist;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.xml.sax.InputSource;

/**
 * Helpers shared by forms and flows: navigation of controls and types, documents, templates,
 * XSS cleaning and serialization.
 */
public class FormsUtil {
	public static final Logger LOGGER = LoggerFactory.getLogger("com.obvefen.forms.util.FormsUtil");

	/**
	 * A template variable: {$name} or {$name:format}, or {name} of a dotted name as the model's
	 * defaults write it (e.g. {flow.name} of a step's rejection mail).
	 */
	private static final Pattern TEMPLATE_VARIABLE = Pattern.compile("\\{\\$?((?<=\\$)[^}:]+|[a-zA-Z_][\\w.]*(?=\\}))(?::([^}]*))?\\}");

	/**
	 * Characters not allowed in XML 1.0 text.
	 */
	private static final Pattern INVALID_XML_CHARS = Pattern.compile("[^\\u0009\\u000A\\u000D\\u0020-\\uD7FF\\uE000-\\uFFFD\\x{10000}-\\x{10FFFF}]");

	private static final Pattern URL_SCHEME = Pattern.compile("^[a-zA-Z][a-zA-Z0-9+.\\-]*:");

	/**
	 * Separates value and label of a select option: "value=label".
	 */
	private static final String SELECT_ITEM_SEPARATOR = "=";

	private static final Whitelist HTML_WHITELIST = Whitelist.relaxed().addAttributes(":all", "style", "class");

	private static DeployState DEFAULT_DEPLOY_STATE = DeployState.DEVELOPMENT;

	private static boolean cleanXss = true;

	private static boolean cleanXssInLabels = true;

	private static String printPreference;

	/**
	 * Whether rule HTTP calls pass the form context (tenant, user, form) as headers.
	 */
	public static boolean httpIncludeContextHeaders = false;

	public static DeployState getDEFAULT_DEPLOY_STATE() {
		return DEFAULT_DEPLOY_STATE;
	}

	public static void setDEFAULT_DEPLOY_STATE(DeployState deployState) {
		DEFAULT_DEPLOY_STATE = deployState;
	}

	public static void setCleanXss(boolean clean) {
		cleanXss = clean;
	}

	public static boolean isCleanXssInLabels() {
		return cleanXss && cleanXssInLabels;
	}

	public static void setCleanXssInLabels(boolean clean) {
		cleanXssInLabels = clean;
	}

	public static String getPrintPreference() {
		return printPreference;
	}

	public static void setPrintPreference(String preference) {
		printPreference = preference;
	}

	// ---- applications, forms and flows

	public static Application getApplication(Type type) {
		return AdapterUtil.getApplication(type);
	}

	public static FlowType getFlowType(FormType formType) {
		return AdapterUtil.getFlowType(formType);
	}

	/**
	 * A form is edited in the designer when it is the default form of its type.
	 */
	public static boolean isEditing(Form form) {
		return form != null && form.getType() instanceof FormType && ((FormType) form.getType()).getDefaultForm() == form;
	}

	public static boolean isDirty(Form form) {
		ContentChangedAdapter adapter = ContentChangedAdapter.getAdapter(form);
		return adapter != null && adapter.isContentChanged();
	}

	public static boolean hasUnsavedChanges(Form form) {
		return form.hasUnsavedChanges();
	}

	public static boolean isAccessible(Form form) {
		return form.getType() instanceof FormType && ((FormType) form.getType()).isEnhancedAccessibility();
	}

	public static String getLocale(Form form) {
		FormLocaleResolver resolver = form != null ? FormLocaleResolver.get(form) : null;
		return resolver != null ? resolver.getLocale() : null;
	}

	public static String translate(Form form, String text) {
		return ObvefenLocaleResolver.translate(getLocale(form), text);
	}

	public static InitialStateAccumulator getInitialStateAccumulator(Form form) {
		return AdapterUtil.getEObjectAdapter(form) != null ? AdapterUtil.getEObjectAdapter(form).getAdapter(InitialStateAccumulator.class) : null;
	}

	/**
	 * "First Last" from the security manager of the tenant; the id when the user is unknown.
	 */
	public static String getUserFullName(Tenant tenant, String userId) {
		SubjectInfo info = SecurityManagerFactory.getSecurityManager(tenant).getSubjectInfo(tenant.getId(), userId);
		if (info == null) {
			return userId;
		}
		String first = info.getFirstName() != null ? info.getFirstName().trim() : "";
		String last = info.getLastName() != null ? info.getLastName().trim() : "";
		String fullName = (first + " " + last).trim();
		return fullName.length() > 0 ? fullName : userId;
	}

	/**
	 * HTTP headers that rules send with their requests: the form's context when enabled.
	 */
	public static Map<String, String> constructHttpHeaders(Form form) {
		Map<String, String> headers = new HashMap<String, String>();
		if (httpIncludeContextHeaders) {
			headers.putAll(constructCustomHeaderProviderContextParms(form));
		}
		return headers;
	}

	/**
	 * The context of the form that a custom header provider may use: tenant, user, application and
	 * form (type) ids.
	 */
	public static Map<String, String> constructCustomHeaderProviderContextParms(Form form) {
		Map<String, String> parms = new HashMap<String, String>();
		if (form == null) {
			return parms;
		}
		FormType ft = (FormType) form.getType();
		parms.put("form.id", form.getId());
		parms.put("form.type.id", ft.getId());
		Application app = getApplication(ft);
		if (app != null) {
			parms.put("app.id", app.getId());
			User owner = app.getOwner();
			if (owner != null) {
				parms.put("user.id", owner.getId());
				if (owner.getTenant() != null) {
					parms.put("tn.id", owner.getTenant().getId());
				}
			}
		}
		ConfigurationAdapter ca = ConfigurationAdapter.get(form);
		if (ca != null && ca.getSubject() != null) {
			parms.put("subject.id", ca.getSubject().getId());
		}
		return parms;
	}

	// ---- controls

	/**
	 * The nearest control of the given kind from the control upwards (itself included), not
	 * looking above stop.
	 */
	@SuppressWarnings("unchecked")
	public static <T> T getAscendent(Control control, Class<T> type, Control stop) {
		for (Control c = control; c != null && c != stop; c = c.getParentControl()) {
			if (type.isInstance(c)) {
				return (T) c;
			}
		}
		return null;
	}

	public static Control getAscendentforControlType(Control control, ControlType type) {
		for (Control c = control; c != null; c = c.getParentControl()) {
			if (c.getType() == type) {
				return c;
			}
		}
		return null;
	}

	/**
	 * The ancestor (or the control itself) directly below the root control; null for the root.
	 */
	public static Control getHighestNonRootAscendent(Control control) {
		if (control == null || control.getParentControl() == null) {
			return null;
		}
		Control c = control;
		while (c.getParentControl().getParentControl() != null) {
			c = c.getParentControl();
		}
		return c;
	}

	public static boolean hasDisabledAscendentParents(Control control) {
		for (GroupControl p = control.getParentControl(); p != null; p = p.getParentControl()) {
			if (!p.isEnabled()) {
				return true;
			}
		}
		return false;
	}

	public static boolean isParentControl(Control parent, Control control) {
		for (GroupControl p = control.getParentControl(); p != null; p = p.getParentControl()) {
			if (p == parent) {
				return true;
			}
		}
		return false;
	}

	public static boolean isRepeatItem(Control control) {
		return control != null && control.getParentControl() instanceof RepeatControl;
	}

	public static boolean isInSignedControl(Control control) {
		for (Control c = control; c != null; c = c.getParentControl()) {
			if (c.isSigned()) {
				return true;
			}
		}
		return false;
	}

	/**
	 * A control in a section that is not required (minOccurs 0) may be left out of the document.
	 */
	public static boolean isInOptionalSection(Control control) {
		for (GroupControl p = control.getParentControl(); p != null; p = p.getParentControl()) {
			if (p instanceof SectionControl && p.getBinding() != null && p.getBinding().getMinOccurs() == 0) {
				return true;
			}
		}
		return false;
	}

	/**
	 * All controls of the given type within the control (itself included).
	 */
	public static List<Control> getControlsforControlType(Control root, String controlTypeId) {
		List<Control> result = new ArrayList<Control>();
		collectControls(root, controlTypeId, result);
		return result;
	}

	private static void collectControls(Control c, String controlTypeId, List<Control> result) {
		if (c == null) {
			return;
		}
		if (c.getType() != null && controlTypeId.equals(c.getType().getId())) {
			result.add(c);
		}
		for (Control child : getChildren(c)) {
			collectControls(child, controlTypeId, result);
		}
	}

	private static List<Control> getChildren(Control c) {
		List<Control> children = new ArrayList<Control>();
		if (c instanceof GroupControl) {
			children.addAll(((GroupControl) c).getControls());
			if (c instanceof TableControl && ((TableControl) c).getTableHeader() != null) {
				children.add(((TableControl) c).getTableHeader());
			}
		} else if (c instanceof SwitchControl) {
			children.addAll(((SwitchControl) c).getSwitchCases());
		}
		return children;
	}

	/**
	 * Position of a repeat item's control among the items of its repeat within the scope; -1
	 * outside a repeat.
	 */
	public static int getItemIndex(EObject object, Control scope) {
		Control control = object instanceof Binding ? ((Binding) object).getControl() : (Control) object;
		if (control == null || control.getType() == null) {
			return -1;
		}
		RepeatControl rc = getAscendent(control.getParentControl(), RepeatControl.class, scope);
		return rc != null ? getControlsforControlType(rc, control.getType().getId()).indexOf(control) : -1;
	}

	/**
	 * The label control shown for a control: the one of the label type placed right before the
	 * control's type.
	 */
	public static LabelControl getLabelForControl(Control control) {
		GroupControl parent = control.getParentControl();
		LabelControlType labelType = control.getType() instanceof ControlType ? getLabelControlTypeForControlType((ControlType) control.getType()) : null;
		if (parent == null || labelType == null) {
			return null;
		}
		for (Control c : parent.getControls()) {
			if (c instanceof LabelControl && c.getType() == labelType) {
				return (LabelControl) c;
			}
		}
		return null;
	}

	/**
	 * The label type placed right before the control type in its group, if any.
	 */
	public static LabelControlType getLabelControlTypeForControlType(ControlType controlType) {
		GroupControlType parent = controlType.getParentControlType();
		if (parent == null) {
			return null;
		}
		int index = parent.getControlTypes().indexOf(controlType);
		return index > 0 && parent.getControlTypes().get(index - 1) instanceof LabelControlType
				? (LabelControlType) parent.getControlTypes().get(index - 1) : null;
	}

	/**
	 * The submit controls within the control (its nested groups and switch cases included).
	 */
	public static List<Control> findSubmits(Control control) {
		List<Control> submits = new ArrayList<Control>();
		for (Control c : getChildren(control)) {
			if (c instanceof SubmitControl) {
				submits.add(c);
			} else {
				submits.addAll(findSubmits(c));
			}
		}
		return submits;
	}

	/**
	 * A group is valid when all its enabled (visible) children are.
	 */
	public static boolean computeParentControlValid(Iterable<? extends Control> controls, Form form) {
		for (Control c : controls) {
			if (c.isEnabled() && c.isVisible() && !c.isValid()) {
				return false;
			}
		}
		return true;
	}

	/**
	 * A simple control is valid when its binding is valid and a required control has a value.
	 */
	public static boolean computeSimpleControlValid(Control control) {
		Binding binding = control.getBinding();
		if (binding != null && !binding.isValid()) {
			return false;
		}
		if (control.isRequired() && control.isEnabled()) {
			List<String> values = binding != null ? binding.getValuesAsStringList() : null;
			if (values == null || values.isEmpty()) {
				return false;
			}
			for (String v : values) {
				if (v != null && v.length() > 0) {
					return true;
				}
			}
			return false;
		}
		return true;
	}

	/**
	 * A check box bound to a boolean stores "true" or "false": "true" when checked.
	 */
	public static void setBooleanCheckboxValue(Control control, ControlType controlType, List<String> values) {
		boolean checked = false;
		for (String v : values) {
			if ("true".equalsIgnoreCase(v) || "on".equalsIgnoreCase(v) || "1".equals(v)) {
				checked = true;
			}
		}
		values.clear();
		values.add(checked ? "true" : "false");
		control.setValues(values);
	}

	// ---- tables

	public static RepeatControl getRepeatInTable(TableControl table) {
		for (Control c : table.getControls()) {
			if (c instanceof RepeatControl) {
				return (RepeatControl) c;
			}
		}
		return null;
	}

	/**
	 * The row (a section) at the index: an item of the table's repeat, or the index-th section of
	 * the table.
	 */
	public static SectionControl getRowInTable(TableControl table, int index) {
		RepeatControl rc = getRepeatInTable(table);
		List<Control> rows = rc != null ? rc.getControls() : table.getControls();
		int i = 0;
		for (Control c : rows) {
			if (c instanceof SectionControl) {
				if (i == index) {
					return (SectionControl) c;
				}
				i++;
			}
		}
		return null;
	}

	public static TableControlType getTableForTableHeaderType(TableHeaderControlType header) {
		EObject container = header.eContainer();
		return container instanceof TableControlType ? (TableControlType) container : null;
	}

	// ---- control types

	public static ControlType getControlTypeForExtId(ControlType root, String extId) {
		if (root == null || extId == null) {
			return null;
		}
		if (extId.equals(root.getExtId())) {
			return root;
		}
		for (Iterator<EObject> i = root.eAllContents(); i.hasNext();) {
			EObject o = i.next();
			if (o instanceof ControlType && extId.equals(((ControlType) o).getExtId())) {
				return (ControlType) o;
			}
		}
		return null;
	}

	public static ControlType getControlTypeForId(ControlType root, String id) {
		if (root == null || id == null) {
			return null;
		}
		if (id.equals(root.getId())) {
			return root;
		}
		for (Iterator<EObject> i = root.eAllContents(); i.hasNext();) {
			EObject o = i.next();
			if (o instanceof ControlType && id.equals(((ControlType) o).getId())) {
				return (ControlType) o;
			}
		}
		return null;
	}

	/**
	 * The labels of the groups above a control type, outermost first, joined by " > "; depth
	 * limits how many are shown (-1 for all).
	 */
	public static String getFormCrumbsForControlType(ControlType controlType, int depth) {
		List<String> crumbs = new ArrayList<String>();
		for (GroupControlType p = controlType.getParentControlType(); p != null && p.getParentControlType() != null; p = p.getParentControlType()) {
			String label = p.getLabel() != null && p.getLabel().length() > 0 ? p.getLabel() : p.getExtId();
			crumbs.add(0, Jsoup.parse(label != null ? label : "").text());
		}
		if (depth >= 0 && crumbs.size() > depth) {
			crumbs = crumbs.subList(crumbs.size() - depth, crumbs.size());
		}
		StringBuilder sb = new StringBuilder();
		for (String crumb : crumbs) {
			if (sb.length() > 0) {
				sb.append(" > ");
			}
			sb.append(crumb);
		}
		return sb.toString();
	}

	/**
	 * The style class of the palette icon for a control kind ("displayAs").
	 */
	public static String getPaletteIcon(String displayAs) {
		return displayAs == null ? "" : "palette-icon-" + displayAs.toLowerCase().replaceAll("[^a-z0-9]+", "-");
	}

	// ---- select options

	/**
	 * Creates the option of a select control from "value=label" (or "value") and adds it; the
	 * value is recorded in processed.
	 */
	public static SelectItem makeSelectItem(List<String> processed, String valueAndLabel, SelectControl control) {
		SelectItem item = com.galranex.forms.form.instance.FormFactory.eINSTANCE.createSelectItem();
		item.setValue(getSelectItemValue(valueAndLabel));
		item.setLabel(getSelectItemLabel(valueAndLabel));
		item.setType(((SelectControlType) control.getType()).getSelectItemType());
		control.getSelectItems().add(item);
		processed.add(item.getValue_2());
		return item;
	}

	public static String getSelectItemValue(String valueAndLabel) {
		int pos = valueAndLabel.indexOf(SELECT_ITEM_SEPARATOR);
		return pos >= 0 ? valueAndLabel.substring(0, pos) : valueAndLabel;
	}

	public static String getSelectItemLabel(String valueAndLabel) {
		int pos = valueAndLabel.indexOf(SELECT_ITEM_SEPARATOR);
		return pos >= 0 ? valueAndLabel.substring(pos + 1) : valueAndLabel;
	}

	// ---- documents

	public static boolean isFromScratchDocumentType(DocumentType documentType) {
		return !(documentType instanceof XSDDocumentType);
	}

	public static DocumentType findFromScratchDocumentType(FormType formType) {
		return findFromScratchDocumentType(formType.getDocumentTypeSet().getDocumentTypes());
	}

	public static DocumentType findFromScratchDocumentType(FlowType flowType) {
		return findFromScratchDocumentType(flowType.getDocumentTypeSet().getDocumentTypes());
	}

	private static DocumentType findFromScratchDocumentType(List<DocumentType> documentTypes) {
		for (DocumentType dt : documentTypes) {
			if (isFromScratchDocumentType(dt)) {
				return dt;
			}
		}
		return null;
	}

	public static DocumentType findDocumentType(FlowType flowType, String targetNamespace, String rootElementName) {
		for (DocumentType dt : flowType.getDocumentTypeSet().getDocumentTypes()) {
			boolean sameNamespace = targetNamespace == null ? dt.getTargetNamespace() == null : targetNamespace.equals(dt.getTargetNamespace());
			if (sameNamespace && dt.getRootElementType() != null && rootElementName != null
					&& rootElementName.equals(dt.getRootElementType().getName())) {
				return dt;
			}
		}
		return null;
	}

	public static Document findDocumentInstance(Form form, DocumentType documentType) {
		return findDocumentInstance((DocumentContainer) form, documentType);
	}

	public static Document findDocumentInstance(Flow flow, DocumentType documentType) {
		return findDocumentInstance((DocumentContainer) flow, documentType);
	}

	private static Document findDocumentInstance(DocumentContainer container, DocumentType documentType) {
		DocumentSet ds = container.getDocumentSet();
		if (ds != null) {
			for (Document d : ds.getDocuments()) {
				if (d.getType() == documentType) {
					return d;
				}
			}
		}
		return null;
	}

	public static DocumentBindingType findDocumentBindingType(FormType formType, DocumentType documentType) {
		for (DocumentBindingType dbt : formType.getDocumentBindingType()) {
			if (dbt.getDocumentType() == documentType) {
				return dbt;
			}
		}
		return null;
	}

	public static DocumentBinding findDocumentBinding(Form form, DocumentBindingType documentBindingType) {
		for (DocumentBinding db : form.getDocumentBinding()) {
			if (db.getType() == documentBindingType) {
				return db;
			}
		}
		return null;
	}

	public static NodeType findNodeType(DocumentType documentType, String nodeTypeId) {
		if (documentType == null || nodeTypeId == null) {
			return null;
		}
		for (Iterator<EObject> i = documentType.eAllContents(); i.hasNext();) {
			EObject o = i.next();
			if (o instanceof NodeType && nodeTypeId.equals(((NodeType) o).getId())) {
				return (NodeType) o;
			}
		}
		return null;
	}

	/**
	 * Points the form field mappings of the form type (and of its flow) from the node type a
	 * control had when it was saved to the one it has now.
	 */
	public static void fixMappingsforMovedControl(Form form, String savedNodeTypeId, String nodeTypeId) {
		FormType ft = (FormType) form.getType();
		fixMappings(ft, savedNodeTypeId, nodeTypeId);
		FlowType flt = getFlowType(ft);
		if (flt != null) {
			fixMappings(flt, savedNodeTypeId, nodeTypeId);
		}
	}

	private static void fixMappings(FormGenerationContainer container, String savedNodeTypeId, String nodeTypeId) {
		for (FormGenerationMapping mapping : container.getFormGenerationMappings()) {
			for (FormFieldMapping field : mapping.getFormFieldMappings()) {
				if (savedNodeTypeId.equals(field.getEFormDataField())) {
					field.setEFormDataField(nodeTypeId);
				}
			}
		}
	}

	// ---- templates

	public static boolean isTemplatized(String value) {
		return value != null && TEMPLATE_VARIABLE.matcher(value).find();
	}

	/**
	 * Whether the template uses the named control (the name itself, or one of its properties).
	 */
	public static boolean isTemplatized(String value, String name) {
		for (String variable : getTemplateVariables(value)) {
			if (variable.equals(name) || variable.startsWith(name + ".")) {
				return true;
			}
		}
		return false;
	}

	/**
	 * The variable names of a template, in order of appearance, each once.
	 */
	public static List<String> getTemplateVariables(String value) {
		List<String> names = new ArrayList<String>();
		if (value != null) {
			Matcher m = TEMPLATE_VARIABLE.matcher(value);
			while (m.find()) {
				String name = m.group(1).trim();
				if (!names.contains(name)) {
					names.add(name);
				}
			}
		}
		return names;
	}

	/**
	 * Replaces every {$name} (or {$name:format}) by the value the resolver gives; an unresolved
	 * name gives "", a name the resolver cannot resolve stays.
	 */
	public static String resolveTemplate(String template, ValueResolver resolver) {
		return resolve(template, resolver, false, null);
	}

	/**
	 * With htmlEscape the values are escaped for HTML text (templates of HTML messages).
	 */
	public static String resolveTemplate(String template, ValueResolver resolver, boolean htmlEscape) {
		if (!htmlEscape || template == null || resolver == null) {
			return resolveTemplate(template, resolver);
		}
		Matcher m = TEMPLATE_VARIABLE.matcher(template);
		StringBuffer sb = new StringBuffer();
		while (m.find()) {
			if (!resolver.canResolve(m.group(1).trim())) {
				m.appendReplacement(sb, Matcher.quoteReplacement(m.group()));
				continue;
			}
			String value = m.group(2) != null ? resolver.resolve(m.group(1).trim(), m.group(2)) : resolver.resolve(m.group(1).trim());
			m.appendReplacement(sb, Matcher.quoteReplacement(value != null ? encodeForHtml(value) : ""));
		}
		m.appendTail(sb);
		return sb.toString();
	}

	public static String resolveUrl(String url, ValueResolver resolver) {
		return resolveUrl(url, resolver, true);
	}

	/**
	 * As resolveTemplate; with encode the values are URL encoded (UTF-8).
	 */
	public static String resolveUrl(String url, ValueResolver resolver, boolean encode) {
		return resolve(url, resolver, encode, null);
	}

	/**
	 * With allValues a name that several data nodes match gives all their values, comma separated.
	 */
	public static String resolveUrl(String url, ValueResolver resolver, boolean encode, boolean allValues) {
		return resolve(url, resolver, encode, allValues ? "," : null);
	}

	private static String resolve(String template, ValueResolver resolver, boolean encode, String separator) {
		if (template == null || resolver == null) {
			return template;
		}
		Matcher m = TEMPLATE_VARIABLE.matcher(template);
		StringBuffer sb = new StringBuffer();
		while (m.find()) {
			String name = m.group(1).trim();
			if (!resolver.canResolve(name)) {
				// a name this resolver does not know is kept for a later one (a task's URL in its mail)
				m.appendReplacement(sb, Matcher.quoteReplacement(m.group()));
				continue;
			}
			String format = m.group(2) != null ? m.group(2) : separator;
			String value = format != null ? resolver.resolve(name, format) : resolver.resolve(name);
			if (value == null) {
				value = "";
			}
			if (encode) {
				try {
					value = URLEncoder.encode(value, "UTF-8");
				} catch (UnsupportedEncodingException e) {
					throw new IllegalStateException(e);
				}
			}
			m.appendReplacement(sb, Matcher.quoteReplacement(value));
		}
		m.appendTail(sb);
		return sb.toString();
	}

	/**
	 * An absolute URL as is; a relative one against the base URL, or the default base when there
	 * is none.
	 */
	public static String getUrl(String url, String baseUrl, String defaultBaseUrl) {
		if (url == null || URL_SCHEME.matcher(url).find()) {
			return url;
		}
		String base = baseUrl != null && baseUrl.length() > 0 ? baseUrl : defaultBaseUrl;
		if (base == null) {
			return url;
		}
		try {
			return new URL(new URL(base), url).toString();
		} catch (MalformedURLException e) {
			LOGGER.warn("Cannot resolve {} against {}", url, base);
			return url;
		}
	}

	/**
	 * The JSON object passed in the resolver's data request parameter ("_data" unless set), as
	 * JSON or Rison; null when the parameter is absent.
	 */
	public static JSONObject resolveParameterData(ParameterResolver resolver, Map<String, String[]> params) throws JSONException {
		String name = resolver.getDataParam() != null ? resolver.getDataParam() : "_data";
		String[] values = params.get(name);
		if (values == null || values.length == 0 || values[0] == null || values[0].trim().length() == 0) {
			return null;
		}
		String data = values[0].trim();
		return new JSONObject(data.startsWith("{") ? data : Rison2JSON(data));
	}

	// ---- names and text

	/**
	 * A valid XML name: invalid characters become "_", and a name that does not start with a
	 * letter or "_" gets a "_" in front.
	 */
	public static String toValidQName(String name) {
		if (name == null || name.length() == 0) {
			return "_";
		}
		StringBuilder sb = new StringBuilder(name.length() + 1);
		for (int i = 0; i < name.length(); i++) {
			char c = name.charAt(i);
			sb.append(Character.isLetterOrDigit(c) || c == '_' || c == '-' || c == '.' ? c : '_');
		}
		char first = sb.charAt(0);
		if (!(Character.isLetter(first) || first == '_')) {
			sb.insert(0, '_');
		}
		if (sb.length() >= 3 && sb.substring(0, 3).equalsIgnoreCase("xml")) {
			sb.insert(0, '_');
		}
		return sb.toString();
	}

	/**
	 * Replaces accented letters by their ASCII base letter and drops other non-ASCII characters;
	 * an empty result gives the default.
	 */
	public static String convertUnicodeToAsciiEquivalent(String value, String defaultValue) {
		if (value == null) {
			return defaultValue;
		}
		String ascii = Normalizer.normalize(value, Normalizer.Form.NFD).replaceAll("[^\\p{ASCII}]", "");
		return ascii.trim().length() > 0 ? ascii : defaultValue;
	}

	public static String removeInvalidHTMLChars(String value) {
		return value == null ? null : INVALID_XML_CHARS.matcher(value).replaceAll("");
	}

	public static String encodeForHtml(String value) {
		return value == null ? null : Parser.unescapeEntities(value, false).replace("&", "&amp;").replace("<", "&lt;")
				.replace(">", "&gt;").replace("\"", "&quot;").replace("'", "&#39;");
	}

	/**
	 * Escapes a value for use inside a JSON string literal.
	 */
	public static String escapeJsonValue(String value) {
		if (value == null) {
			return null;
		}
		String quoted = JSONObject.quote(value);
		return quoted.substring(1, quoted.length() - 1);
	}

	/**
	 * Drops the characters that would break a JSON string (quotes, backslashes, control characters).
	 */
	public static String stripForJSON(String value) {
		return value == null ? null : value.replaceAll("[\"\\\\\\p{Cntrl}]", "");
	}

	/**
	 * Parses markup as XML; throws when it is not well formed.
	 */
	public static org.w3c.dom.Document parseString(String xml) throws Exception {
		DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
		factory.setFeature(XMLConstants.FEATURE_SECURE_PROCESSING, true);
		factory.setFeature("http://apache.org/xml/features/disallow-doctype-decl", true);
		return factory.newDocumentBuilder().parse(new InputSource(new StringReader(xml)));
	}

	// ---- XSS

	/**
	 * A plain value is safe when it contains no markup.
	 */
	public static boolean isXSSSafeString(String value) {
		return value == null || Jsoup.isValid(value, Whitelist.none());
	}

	/**
	 * The value without markup; escaped as HTML text when escape is set, plain text otherwise.
	 */
	public static String makeXSSSafeString(String value, boolean escape) {
		if (value == null) {
			return null;
		}
		String clean = Jsoup.clean(value, Whitelist.none());
		return escape ? clean : Parser.unescapeEntities(clean, false);
	}

	public static boolean isXSSSafeHtml(String html) {
		return html == null || Jsoup.isValid(html, HTML_WHITELIST);
	}

	/**
	 * Removes scripts, event handlers and other unsafe markup from rich text, unless XSS cleaning
	 * is switched off.
	 */
	public static String makeXSSSafeHtml(String html) {
		if (html == null || !cleanXss || isXSSSafeHtml(html)) {
			return html;
		}
		return Jsoup.clean(html, HTML_WHITELIST);
	}

	// ---- Rison

	/**
	 * Converts Rison (compact URL-friendly JSON) to JSON text.
	 */
	public static String Rison2JSON(String rison) {
		StringBuilder out = new StringBuilder();
		int end = new RisonParser(rison, out).value(0);
		if (end != rison.length()) {
			throw new IllegalArgumentException("Invalid Rison at " + end + ": " + rison);
		}
		return out.toString();
	}

	private static class RisonParser {
		private static final String ID_CHARS = "-_./~";

		private final String s;

		private final StringBuilder out;

		RisonParser(String s, StringBuilder out) {
			this.s = s;
			this.out = out;
		}

		int value(int i) {
			if (i >= s.length()) {
				throw new IllegalArgumentException("Unexpected end of Rison: " + s);
			}
			char c = s.charAt(i);
			if (c == '(') {
				return object(i + 1);
			}
			if (c == '!') {
				char n = s.charAt(i + 1);
				if (n == '(') {
					return array(i + 2);
				}
				if (n != 't' && n != 'f' && n != 'n') {
					throw new IllegalArgumentException("Invalid Rison literal !" + n);
				}
				out.append(n == 't' ? "true" : n == 'f' ? "false" : "null");
				return i + 2;
			}
			if (c == '\'') {
				return string(i + 1);
			}
			int j = i;
			while (j < s.length() && (Character.isLetterOrDigit(s.charAt(j)) || ID_CHARS.indexOf(s.charAt(j)) >= 0 || s.charAt(j) == '+')) {
				j++;
			}
			String token = s.substring(i, j);
			if (token.matches("-?\\d+(\\.\\d+)?([eE][-+]?\\d+)?")) {
				out.append(token);
			} else {
				out.append(JSONObject.quote(token));
			}
			return j;
		}

		private int string(int i) {
			StringBuilder sb = new StringBuilder();
			while (s.charAt(i) != '\'') {
				char c = s.charAt(i);
				if (c == '!') {
					i++;
					c = s.charAt(i);
				}
				sb.append(c);
				i++;
			}
			out.append(JSONObject.quote(sb.toString()));
			return i + 1;
		}

		private int object(int i) {
			out.append('{');
			boolean first = true;
			while (s.charAt(i) != ')') {
				if (!first) {
					i = expect(i, ',');
					out.append(',');
				}
				first = false;
				int keyStart = out.length();
				i = value(i);
				if (out.charAt(keyStart) != '"') {
					out.insert(keyStart, '"').append('"');
				}
				i = expect(i, ':');
				out.append(':');
				i = value(i);
			}
			out.append('}');
			return i + 1;
		}

		private int array(int i) {
			out.append('[');
			boolean first = true;
			while (s.charAt(i) != ')') {
				if (!first) {
					i = expect(i, ',');
					out.append(',');
				}
				first = false;
				i = value(i);
			}
			out.append(']');
			return i + 1;
		}

		private int expect(int i, char c) {
			if (s.charAt(i) != c) {
				throw new IllegalArgumentException("Expected '" + c + "' at " + i + " in Rison: " + s);
			}
			return i + 1;
		}
	}

	// ---- JSON serializers

	/**
	 * A Jackson mapper for forms: leaves out model internals and back references.
	 */
	public static ObjectMapper prepareFormJsonSerializer() {
		ObjectMapper mapper = new ObjectMapper();
		mapper.disable(SerializationFeature.FAIL_ON_EMPTY_BEANS);
		mapper.addMixIn(Form.class, FormMixin.class);
		mapper.addMixIn(Control.class, ControlMixin.class);
		mapper.addMixIn(GroupControl.class, GroupControlMixin.class);
		mapper.addMixIn(BindingImpl.class, BindingImplMixin.class);
		mapper.addMixIn(DocumentSet.class, DocumentSetMixin.class);
		mapper.addMixIn(DocumentTypeImpl.class, DocumentTypeImplMixin.class);
		mapper.addMixIn(FormTypeImpl.class, FormTypeMixin.class);
		mapper.addMixIn(FormRuleTypeImpl.class, FormRuleTypeMixin.class);
		mapper.addMixIn(GroupControlTypeImpl.class, GroupControlTypeImplMixin.class);
		mapper.addMixIn(SwitchControlType.class, SwitchControlTypeMixin.class);
		mapper.addMixIn(FormGenerationMapping.class, FieldMappingsFilterMixin.class);
		mapper.addMixIn(Theme.class, ThemePropertiesMixin.class);
		mapper.addMixIn(Application.class, MixInForIgnoreType.class);
		mapper.addMixIn(User.class, MixInForIgnoreType.class);
		mapper.addMixIn(Resource.class, MixInForIgnoreType.class);
		return mapper;
	}

	/**
	 * The form mapper, also leaving out the flow type behind a flow type wrapper.
	 */
	public static ObjectMapper prepareFlowJsonSerializer() {
		ObjectMapper mapper = prepareFormJsonSerializer();
		mapper.addMixIn(FlowTypeWrapperImpl.class, FlowTypeWrapperImplMixin.class);
		return mapper;
	}
}
