/*
 * Places controls in the form being edited. POST builds a new control by trying, in order, a copy
 * of an existing control of the form with the source id, a fresh control from either palette, and
 * a copy of the first control of one of the user's control templates. PUT detaches an existing
 * control from its parent group. Both then go through insert, which keeps a group's controls and
 * its type's control types in matching order, and through respond, which renders the control's
 * parent group with the template at controlUrl.
 */
package com.galranex.forms.web;

import com.galranex.ecore.ETraversor;
import com.galranex.ecore.ETraversorStrategy;
import com.galranex.ecore.EVisitor;
import com.galranex.ecore.EVisitorContext;
import com.galranex.forms.core.Handler;
import com.galranex.forms.core.SaxonServlet;
import com.galranex.forms.core.Resource;
import com.galranex.forms.document.type.util.NameSetter;
import com.galranex.forms.form.instance.Control;
import com.galranex.forms.form.instance.Form;
import com.galranex.forms.form.instance.GroupControl;
import com.galranex.forms.form.instance.util.FormInstantiator;
import com.galranex.forms.form.type.ControlType;
import com.galranex.forms.form.type.FormType;
import com.galranex.forms.form.type.FormTypeFactory;
import com.galranex.forms.form.type.FormTypePackage;
import com.galranex.forms.form.type.GroupControlType;
import com.galranex.forms.form.type.TableControlType;
import com.galranex.forms.form.type.TableHeaderControlType;
import com.galranex.forms.form.type.util.ui.ControlTypeCreator;
import com.galranex.forms.storage.PersisterManager;
import com.galranex.forms.template.instance.ControlTemplate;
import com.galranex.forms.ui.util.AuthUtil;
import com.galranex.forms.ui.util.ControlPalette;
import com.galranex.forms.ui.util.ControlStateRepeatItems;
import com.galranex.forms.user.Application;
import com.galranex.forms.user.User;
import com.galranex.forms.util.FormsUtil;
import com.galranex.util.InstanceTypeUtil;

import java.io.IOException;
import java.sql.SQLException;
import java.util.Iterator;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import net.sf.saxon.om.Item;
import net.sf.saxon.om.ListIterator;

import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EClassifier;
import org.eclipse.emf.ecore.EObject;
import org.json.JSONObject;

/**
 * Adds controls to the form being edited. POST copies the control named by the "source" parameter
 * (from the palette, the user's palette or the form) and PUT moves a control of the form. The new
 * place is after the request's control when there is one, else at "index" (default: last) in the
 * group control named by "parent" (default: the root). The answer is "x=" and a JSON object with
 * the rendered group and the state of the control.
 */
public class ControlFactoryResource extends Resource {

	public ControlFactoryResource(final String formAttribute, final String controlAttribute, final String controlUrl) {
		handle("POST", new Handler() {
			@Override
			public void handle(String path, HttpServletRequest request, HttpServletResponse response) throws ServletException, IOException {
				Form form = (Form) request.getAttribute(formAttribute);
				String sourceId = request.getParameter("source");
				Control source = findControl(form, sourceId);
				// Each fallback runs only when the previous one gave null, so a form control whose
				// id equals a palette name is copied rather than created from the palette.
				Control control = source != null ? (Control) InstanceTypeUtil.copy(source) : newPaletteControl(sourceId);
				control = control != null ? control : templateControl(request, (User) request.getAttribute(User.class.getName()), sourceId);
				if (control == null) {
					response.sendError(HttpServletResponse.SC_NOT_FOUND, "Control " + sourceId + " was not found");
					return;
				}
				insert(request, form, (Control) request.getAttribute(controlAttribute), control);
				// Runs after insert, so the control already sits in the form when its name and
				// extId are checked.
				NameSetter.checkNameExtid((User) request.getAttribute(User.class.getName()), control);
				respond(path, request, response, form, control, controlUrl);
			}
		});
		handle("PUT", new Handler() {
			@Override
			public void handle(String path, HttpServletRequest request, HttpServletResponse response) throws ServletException, IOException {
				Form form = (Form) request.getAttribute(formAttribute);
				Control control = findControl(form, request.getParameter("source"));
				// The root control has no parent group, so it is reported as not found and cannot
				// be moved.
				if (control == null || control.getParentControl() == null) {
					response.sendError(HttpServletResponse.SC_NOT_FOUND, "Control " + request.getParameter("source") + " was not found");
					return;
				}
				GroupControl oldParent = control.getParentControl();
				((GroupControlType) oldParent.getType()).getControlTypes().remove(control.getType());
				oldParent.getControls().remove(control);
				insert(request, form, (Control) request.getAttribute(controlAttribute), control);
				respond(path, request, response, form, control, controlUrl);
			}
		});
	}

	/**
	 * Adds the control at index in the parent's controls, and adds its type just before the type
	 * of the control that will follow it, or at the end of the type list when appending. Example:
	 * with parent controls [a, b, c] and after = b, index is 2, so the type goes before c's type
	 * and the control lands between b and c.
	 */
	private static void insert(HttpServletRequest request, Form form, Control after, Control control) {
		GroupControl parent;
		int index;
		if (after != null) {
			parent = after.getParentControl();
			index = parent.getControls().indexOf(after) + 1;
		} else {
			Control p = findControl(form, request.getParameter("parent"));
			parent = p instanceof GroupControl ? (GroupControl) p : form.getRootControl();
			String i = request.getParameter("index");
			// The index is capped at the group size, so index=99 in a group of three appends. A
			// non-numeric value makes parseInt throw NumberFormatException.
			index = i != null ? Math.min(Integer.parseInt(i), parent.getControls().size()) : parent.getControls().size();
		}
		GroupControlType parentType = (GroupControlType) parent.getType();
		// The type position is taken from the type of the following control, because positions in
		// the type list need not equal positions in the control list.
		int typeIndex = index < parent.getControls().size()
				? parentType.getControlTypes().indexOf(parent.getControls().get(index).getType())
				: parentType.getControlTypes().size();
		parentType.getControlTypes().add(typeIndex, (ControlType) control.getType());
		parent.getControls().add(index, control);
	}

	private void respond(String path, HttpServletRequest request, HttpServletResponse response, Form form, Control control, String controlUrl) throws ServletException, IOException {
		try {
			// SOURCE_ATTR is the parent group, so the whole group is rendered again. The attribute
			// is removed in finally even when rendering fails.
			request.setAttribute("edit", FormsUtil.isEditing(form));
			request.setAttribute(SaxonServlet.SOURCE_ATTR, control.getParentControl());
			JSONObject obj = new JSONObject();
			obj.put("controlId", control.getId());
			obj.put("controlXhtml", ((ApplicationContainer) getContainer()).evaluateTemplate(request, response, controlUrl));
			obj.put("controls", ControlStateRepeatItems.generateState(control));
			UnsavedChangesStateFilter.setUnsavedChangesResponseState(response, FormsUtil.hasUnsavedChanges(form));
			response.setContentType("text/json; charset=utf-8");
			// The body is the JSON text prefixed with x=, so clients must strip that prefix before
			// parsing.
			response.getOutputStream().write(("x=" + obj.toString()).getBytes("utf-8"));
		} catch (Exception e) {
			// Any failure, from JSON or from rendering, is wrapped as a ServletException.
			throw new ServletException(e);
		} finally {
			request.removeAttribute(SaxonServlet.SOURCE_ATTR);
		}
	}

	/**
	 * A new control of the palette item with the name (the palette names a control type, e.g.
	 * "input" for InputControlType), or null when the palette has no such item.
	 */
	static Control newPaletteControl(String name) {
		// Both palettes are scanned in order, so a name in the first palette is matched before the
		// second is read.
		for (ListIterator i : new ListIterator[] { ControlPalette.getPalette(), ControlPalette.getPalette2() }) {
			for (Item item = i.next(); item != null; item = i.next()) {
				if (item.getStringValue().equals(name)) {
					// The palette name is capitalized and tried first as a classifier name with
					// ControlType appended, then with Type appended: "input" gives
					// InputControlType, then InputType.
					String n = Character.toUpperCase(name.charAt(0)) + name.substring(1);
					EClassifier c = FormTypePackage.eINSTANCE.getEClassifier(n + "ControlType");
					c = c != null ? c : FormTypePackage.eINSTANCE.getEClassifier(n + "Type");
					ControlType type;
					try {
						type = ControlTypeCreator.DEFAULT.create(c.getClassifierID());
					} catch (IllegalArgumentException e) { // a kind this creator lacks starts as the schema's controls do
						type = com.galranex.forms.form.type.util.ControlTypeCreator.initControlType((ControlType) FormTypeFactory.eINSTANCE.create((EClass) c));
					}
					if (type instanceof TableControlType) { // a header and a repeat of a row, as FormTypeGenerator makes a table
						((TableControlType) type).setTableHeaderType((TableHeaderControlType) com.galranex.forms.form.type.util.ControlTypeCreator.initControlType(FormTypeFactory.eINSTANCE.createTableHeaderControlType()));
						ControlType repeat = ControlTypeCreator.DEFAULT.create(FormTypePackage.REPEAT_CONTROL_TYPE);
						((GroupControlType) repeat).getControlTypes().add(ControlTypeCreator.DEFAULT.create(FormTypePackage.SECTION_CONTROL_TYPE));
						((TableControlType) type).getControlTypes().add(repeat);
					}
					// The instantiator returns a list, and its first element is the control built
					// for the type.
					return (Control) FormInstantiator.DEFAULT.create(type).get(0);
				}
			}
		}
		return null;
	}

	/**
	 * A copy of the control of the user's palette template with the id, or null: the template
	 * holds a form type whose first control it is (ControlTypeTemplateResource), loaded here into
	 * a passing application as that resource makes one.
	 */
	private static Control templateControl(HttpServletRequest request, User user, String id) throws IOException {
		for (ControlTemplate t : user.getCustomControlTemplates()) {
			if (t.getId().equals(id)) {
				// A throwaway application holds the uploaded form type and is removed from the
				// user's applications in finally, whether the upload succeeds or throws.
				Application app = ApplicationFactoryResource.makeNewApplication(user);
				try {
					FormType ft = PersisterManager.getPersister().getUploader().uploadFormType(AuthUtil.getCurrentSubject(request), app,
							t.getContent().getBinaryStream(), ApplicationContainer.isCleanXssFromLabels());
					return (Control) InstanceTypeUtil.copy(ft.getDefaultForm().getRootControl().getControls().get(0));
				} catch (SQLException e) {
					// An SQLException from reading the template's binary content or from the
					// uploader surfaces as an IOException.
					throw new IOException(e);
				} finally {
					user.getApplications().remove(app);
				}
			}
		}
		return null;
	}

	/**
	 * The control with the id anywhere under root, or null.
	 */
	static Control findControl(Object root, String id) {
		// A non-EMF root or a null id gives null, so a missing request parameter simply yields no
		// control.
		if (!(root instanceof EObject) || id == null) {
			return null;
		}
		// The root itself is checked first because eAllContents covers only its descendants.
		if (root instanceof Control && id.equals(((Control) root).getId())) {
			return (Control) root;
		}
		for (Iterator<EObject> i = ((EObject) root).eAllContents(); i.hasNext();) {
			EObject o = i.next();
			if (o instanceof Control && id.equals(((Control) o).getId())) {
				return (Control) o;
			}
		}
		return null;
	}

	/**
	 * Marks every control inside a read-only custom control with the id of that control.
	 */
	public static class ReadOnlyControlVisitor extends EVisitor<Control> {
		private String readOnlyParentId;

		public ReadOnlyControlVisitor(String readOnlyParentId) {
			this.readOnlyParentId = readOnlyParentId;
		}

		/**
		 * The traversal also visits the pattern control itself; the id check keeps the pattern
		 * from marking itself, so only controls beneath it get the parent id.
		 */
		public Object visitIn(Control control, EVisitorContext<Control> ctx) {
			if (!readOnlyParentId.equals(control.getId())) {
				control.setReadOnlyParentId(readOnlyParentId);
			}
			return null;
		}

		public static void setReadOnlyIds(Control pattern) {
			// Walks the pattern and the controls under it by VISIT_CONTROL_STRATEGY, marking them
			// with the pattern's own id.
			new ETraversor<Control>(new ReadOnlyControlVisitor(pattern.getId()), ETraversorStrategy.VISIT_CONTROL_STRATEGY).traverse(pattern, null);
		}
	}
}
