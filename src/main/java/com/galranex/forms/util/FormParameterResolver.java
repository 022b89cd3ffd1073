/*
 * Turns a form into template values in two ways. The static setParameters fills any
 * ParameterResolver with the form.* keys, after the base parameters. Those keys come from the
 * form, its FormType, the application's owner and tenant, and the configured theme. An instance is
 * attached to a Form: resolve and canResolve read its document set by node name, and fall back to
 * the inherited parameters when the document gives nothing.
 */
package com.galranex.forms.util;

import com.galranex.forms.document.instance.Attribute;
import com.galranex.forms.document.instance.SimpleElement;
import com.galranex.forms.document.instance.Value;
import com.galranex.forms.form.instance.Form;
import com.galranex.forms.form.type.FormType;
import com.galranex.forms.user.Application;
import com.galranex.util.ConfigurationAdapter;
import com.galranex.util.ParameterResolver;

import java.util.ArrayList;
import java.util.List;

/**
 * Looks up template names in the form's document data first, and falls back to the plain
 * parameters inherited from ParameterResolver.
 */
public class FormParameterResolver extends ParameterResolver {

	/**
	 * Every key below shares this prefix, e.g. PARAMETER_FORM_TYPE_ID is "form.type.id".
	 */
	public final static String PARAMETER_FORM_PREFIX = "form.";
	public final static String PARAMETER_FORM_ID = PARAMETER_FORM_PREFIX + "id";
	public final static String PARAMETER_FORM_TYPE_ID = PARAMETER_FORM_PREFIX + "type.id";
	public final static String PARAMETER_FORM_EXTID = PARAMETER_FORM_PREFIX + "extid";
	public final static String PARAMETER_FORM_NAME = PARAMETER_FORM_PREFIX + "name";
	public final static String PARAMETER_FORM_DESCRIPTION = PARAMETER_FORM_PREFIX + "description";
	public final static String PARAMETER_FORM_THEME = PARAMETER_FORM_PREFIX + "theme";
	public final static String PARAMETER_FORM_TENANT_ID = PARAMETER_FORM_PREFIX + "tenant.id";
	public final static String PARAMETER_FORM_USER_UUID = PARAMETER_FORM_PREFIX + "user.uuid";
	public final static String PARAMETER_FORM_APPLICATION_ID = PARAMETER_FORM_PREFIX + "application.id";

	public static FormParameterResolver get(Form target) {
		return getAdapter(target, FormParameterResolver.class);
	}

	public FormParameterResolver(Form target) {
		super(target, FormParameterResolver.class);
	}

	public static void setParameters(ParameterResolver resolver, Form form) {
		setParameters(resolver, form, false);
	}

	/**
	 * Every form key is always set, with "" for a missing value.
	 */
	public static void setParameters(ParameterResolver resolver, Form form, boolean ignoreWarnings) {
		ParameterResolver.setParameters(resolver, form, ignoreWarnings);

		// The cast requires the form's type to be a FormType; any other type throws
		// ClassCastException.
		FormType ft = (FormType) form.getType();
		resolver.setParameter(PARAMETER_FORM_ID, form.getId());
		resolver.setParameter(PARAMETER_FORM_TYPE_ID, ft.getId());
		resolver.setParameter(PARAMETER_FORM_EXTID, form.getExtId() != null ? form.getExtId() : "");
		resolver.setParameter(PARAMETER_FORM_NAME, ft.getName() != null ? ft.getName() : "");
		resolver.setParameter(PARAMETER_FORM_DESCRIPTION, ft.getDescription() != null ? ft.getDescription() : "");

		Application app = FormsUtil.getApplication(ft);
		// The next keys test every link of app, owner and tenant, so a form with no application
		// still gets all three keys, as "".
		resolver.setParameter(PARAMETER_FORM_APPLICATION_ID, app != null ? app.getId() : "");
		resolver.setParameter(PARAMETER_FORM_USER_UUID, app != null && app.getOwner() != null ? app.getOwner().getUuid() : "");
		resolver.setParameter(PARAMETER_FORM_TENANT_ID, app != null && app.getOwner() != null && app.getOwner().getTenant() != null
				? app.getOwner().getTenant().getId() : "");

		ConfigurationAdapter ca = ConfigurationAdapter.get(form);
		// Set to "" first so the key exists even with no configuration, no theme, or a null theme
		// id.
		resolver.setParameter(PARAMETER_FORM_THEME, "");
		if (ca != null && ca.getTheme() != null) {
			String themeId = getThemeId(ca.getTheme());
			if (themeId != null) {
				resolver.setParameter(PARAMETER_FORM_THEME, themeId);
			}
		}
	}

	public String resolve(String name) {
		return resolve(name, null);
	}

	/**
	 * A name splits at its first dot into node and attribute, as for flows: "Price.value" reads
	 * the values of the first "Price" node, "Price.currency" its attribute. With a separator every
	 * node of that name contributes. An empty result falls back to the parameters.
	 */
	public String resolve(String name, String separator) {
		Form form = (Form) getTarget();
		String attrName = null;
		String nodeName = name;
		// Split at the first dot only: "Price.currency" gives node "Price" and attribute
		// "currency", while "a.b.c" gives node "a" and attribute "b.c"; only the attribute is
		// trimmed.
		if (name != null && name.contains(".")) {
			attrName = name.substring(name.indexOf(".") + 1).trim();
			if ("commentValue".equals(attrName)) {
				attrName = "comment";
			}
			nodeName = name.substring(0, name.indexOf("."));
		}
		List<SimpleElement> nodes = new ArrayList<SimpleElement>();
		if (form.getDocumentSet() != null) {
			if (separator == null) {
				SimpleElement n = DocumentsUtil.getFirstNodeforName(form.getDocumentSet(), nodeName);
				if (n != null) {
					nodes.add(n);
				}
			} else {
				DocumentsUtil.getNodesforName(form.getDocumentSet(), nodeName, nodes);
			}
		}
		// Values are joined by a space unless a separator is given, so values "a","b" give "a b",
		// or "a,b" with ",".
		String join = separator != null ? separator : " ";
		StringBuilder buffer = new StringBuilder();
		for (SimpleElement n : nodes) {
			if (attrName == null || attrName.length() == 0 || attrName.equals("value") || attrName.equals("values")) {
				for (Value v : n.getValues()) {
					// The join goes before a value only once the buffer holds text, so a leading
					// null value adds neither; a null after text still adds the join.
					if (buffer.length() > 0) {
						buffer.append(join);
					}
					if (v.getValue_2() != null) {
						buffer.append(v.getValue_2());
					}
				}
			} else {
				for (Object o : n.getAttributes()) {
					Attribute a = (Attribute) o;
					if (a.getName().equals(attrName)) {
						if (buffer.length() > 0) {
							buffer.append(join);
						}
						buffer.append(a.getValuesAsString());
						// Per node, only the first attribute with that name counts.
						break;
					}
				}
			}
		}
		// An empty buffer, whether no node matched or its values were empty, falls back to
		// super.resolve with the full dotted name; the separator is not passed on.
		return buffer.length() > 0 ? buffer.toString() : super.resolve(name);
	}

	/**
	 * True if a document node matches the part before the first dot, or a parameter the name.
	 */
	@Override
	public boolean canResolve(String name) {
		// Only the part before the first dot is checked, so "Price.missing" is true whenever a
		// Price node exists, though resolve may then fall back.
		String nodeName = name != null && name.contains(".") ? name.substring(0, name.indexOf(".")) : name;
		Form form = (Form) getTarget();
		return (form.getDocumentSet() != null && DocumentsUtil.getFirstNodeforName(form.getDocumentSet(), nodeName) != null)
				|| super.canResolve(name);
	}
}
