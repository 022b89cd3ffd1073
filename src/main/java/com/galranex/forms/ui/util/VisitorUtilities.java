/*
 * Walks EMF control-type and document-type trees to list, index or check what they hold. Most of
 * it rests on two helpers: allControlTypes collects the ControlType descendants of a root depth
 * first, leaving out the root, and allBindingTypes puts the root's own binding in front of the
 * bindings of those descendants. The nested classes are inner, not static, so each one needs an
 * enclosing instance, as in new VisitorUtilities().new ControlTypesLister().
 * PatternTypeDefinitionUnsetter and PatternTypeDefinitionSetter work as a pair: the first stores
 * each binding's type definition away, and the second must run later to put it back.
 */
package com.galranex.forms.ui.util;

import com.galranex.forms.document.type.DocumentType;
import com.galranex.forms.document.type.NodeType;
import com.galranex.forms.document.type.xsdtype.XSDNodeType;
import com.galranex.forms.form.type.BindingType;
import com.galranex.forms.form.type.ControlType;
import com.galranex.forms.form.type.FormType;
import com.galranex.forms.form.type.GroupControlType;
import com.galranex.util.GenericBucketAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.eclipse.emf.ecore.EObject;
import org.eclipse.xsd.XSDTypeDefinition;
import org.jsoup.Jsoup;

/**
 * Walks control types and document types to list or check what they contain.
 */
public class VisitorUtilities {

	/**
	 * Key under which a binding's type definition is kept in its GenericBucketAdapter while the
	 * definition is unset.
	 */
	private static final String SAVED_TYPE_DEFINITION = "patternTypeDefinition";

	/**
	 * The control types within a root, depth first (the root excluded).
	 */
	private static List<ControlType> allControlTypes(ControlType root) {
		List<ControlType> result = new ArrayList<ControlType>();
		// A null root gives an empty list rather than an error.
		if (root != null) {
			// eAllContents also reaches controls nested under objects that are not controls, at
			// any depth.
			for (Iterator<EObject> i = root.eAllContents(); i.hasNext();) {
				EObject o = i.next();
				if (o instanceof ControlType) {
					result.add((ControlType) o);
				}
			}
		}
		return result;
	}

	private static List<BindingType> allBindingTypes(ControlType root) {
		List<BindingType> result = new ArrayList<BindingType>();
		// Unlike allControlTypes, this helper counts the root, so root must not be null.
		if (root.getBindingType() != null) {
			result.add(root.getBindingType());
		}
		for (ControlType ct : allControlTypes(root)) {
			if (ct.getBindingType() != null) {
				result.add(ct.getBindingType());
			}
		}
		return result;
	}

	/**
	 * Puts the name (extId) and plain-text label of every named control type into the map.
	 */
	public class ControlTypeIdsLister {
		private final Map<String, String> ids;

		public ControlTypeIdsLister(Map<String, String> ids) {
			this.ids = ids;
		}

		public void listControlTypeIds(ControlType root, boolean includeRoot) {
			if (includeRoot) {
				// With includeRoot false, only descendants are listed.
				add(root);
			}
			for (ControlType ct : allControlTypes(root)) {
				add(ct);
			}
		}

		private void add(ControlType ct) {
			// Controls with no name or an empty name are skipped; a later control with the same
			// name replaces the earlier entry.
			if (ct.getExtId() != null && ct.getExtId().length() > 0) {
				// The label is parsed as HTML and only its text is kept, so "<b>Age</b>" becomes
				// "Age"; a null label maps to "".
				ids.put(ct.getExtId(), ct.getLabel() != null ? Jsoup.parse(ct.getLabel()).text() : "");
			}
		}
	}

	/**
	 * All control types within a root.
	 */
	public class ControlTypesListerAll {
		public List<ControlType> listControlTypes(ControlType root) {
			return allControlTypes(root);
		}
	}

	/**
	 * The control types within a root that hold data: no groups, and not excluded from the
	 * document.
	 */
	public class ControlTypesLister {
		public List<ControlType> listControlTypes(ControlType root) {
			List<ControlType> result = new ArrayList<ControlType>();
			for (ControlType ct : allControlTypes(root)) {
				// A control is kept only when it is not a group, is not excluded from the
				// document, and is bound to a node type.
				if (!(ct instanceof GroupControlType) && !ct.isExcludeFromDocument() && ct.getBindingType() != null
						&& ct.getBindingType().getNodeType() != null) {
					result.add(ct);
				}
			}
			return result;
		}
	}

	/**
	 * All node types of a document type.
	 */
	public class NodeTypesLister {
		public List<NodeType> listNodeTypes(DocumentType documentType) {
			List<NodeType> result = new ArrayList<NodeType>();
			for (Iterator<EObject> i = documentType.eAllContents(); i.hasNext();) {
				EObject o = i.next();
				if (o instanceof NodeType) {
					result.add((NodeType) o);
				}
			}
			return result;
		}
	}

	/**
	 * The ids and names of the node types of a document type.
	 */
	public class NodeTypeIdsLister {
		public Map<String, String> listNodeTypeIds(DocumentType documentType) {
			Map<String, String> result = new HashMap<String, String>();
			// For a duplicate node type id, the name of the last one met is kept.
			for (NodeType nt : new NodeTypesLister().listNodeTypes(documentType)) {
				result.put(nt.getId(), nt.getName());
			}
			return result;
		}
	}

	/**
	 * For each node type id, the control types of a form type bound to it.
	 */
	public class BindingBackLinkageBuilder {
		public Map<String, Set<ControlType>> build(FormType formType) {
			Map<String, Set<ControlType>> result = new HashMap<String, Set<ControlType>>();
			// The root control type itself is not indexed, because allControlTypes leaves it out.
			for (ControlType ct : allControlTypes(formType.getRootControlType())) {
				Object nodeType = ct.getBindingType() != null ? ct.getBindingType().getNodeType() : null;
				// Controls without a binding, or bound to something other than a NodeType, are
				// skipped; the set holds each control once per node id.
				if (nodeType instanceof NodeType) {
					String id = ((NodeType) nodeType).getId();
					Set<ControlType> cts = result.get(id);
					if (cts == null) {
						cts = new HashSet<ControlType>();
						result.put(id, cts);
					}
					cts.add(ct);
				}
			}
			return result;
		}
	}

	/**
	 * Finds controls bound to a node of an uploaded schema.
	 */
	public class FromSchemaFinder {
		public boolean hasFromSchemaControl(ControlType controlType) {
			for (BindingType bt : allBindingTypes(controlType)) {
				// The root's own binding is checked, as well as the bindings of its descendants.
				if (bt.getNodeType() instanceof XSDNodeType) {
					return true;
				}
			}
			return false;
		}
	}

	/**
	 * Checks whether a control can become a custom (palette) control.
	 */
	public class CreateCustomControlAnalyzer {
		/**
		 * @return why the control cannot become a custom control, or null when it can
		 */
		public String analyzeCustomControl(ControlType controlType) {
			// Only descendants are checked; the root itself may be custom.
			for (ControlType ct : allControlTypes(controlType)) {
				if (ct.isCustom()) {
					return "Sorry - a control that contains custom controls cannot be added to the custom palette.";
				}
			}
			return null;
		}
	}

	/**
	 * Takes the schema type definitions off the binding types of a control (kept on the binding
	 * types, to be put back by PatternTypeDefinitionSetter).
	 */
	public class PatternTypeDefinitionUnsetter {
		public void unsetPatternTypeDefinitions(ControlType controlType) {
			for (BindingType bt : allBindingTypes(controlType)) {
				// Only definitions that are actually set are stored away, so a second run leaves
				// the value saved earlier untouched.
				if (bt.isSetTypeDefinition()) {
					GenericBucketAdapter bucket = GenericBucketAdapter.get(bt);
					if (bucket == null) {
						// The setter later finds the saved value only through
						// GenericBucketAdapter.get(bt).
						bucket = new GenericBucketAdapter(bt);
					}
					bucket.setValue(SAVED_TYPE_DEFINITION, bt.getTypeDefinition());
					bt.unsetTypeDefinition();
				}
			}
		}
	}

	/**
	 * Puts back the schema type definitions that PatternTypeDefinitionUnsetter took off.
	 */
	public class PatternTypeDefinitionSetter {
		public void setPatternTypeDefinitions(ControlType controlType) {
			for (BindingType bt : allBindingTypes(controlType)) {
				// Bindings with no saved value are left as they are, so running this without the
				// unsetter first changes nothing.
				GenericBucketAdapter bucket = GenericBucketAdapter.get(bt);
				Object td = bucket != null ? bucket.getValue(SAVED_TYPE_DEFINITION) : null;
				if (td != null) {
					bt.setTypeDefinition((XSDTypeDefinition) td);
					// Clearing the saved value turns a second run into a no-op.
					bucket.setValue(SAVED_TYPE_DEFINITION, null);
				}
			}
		}
	}
}
