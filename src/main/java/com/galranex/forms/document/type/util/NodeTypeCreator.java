/*
 * Builds the document node type matching a form instance: a form becomes a document type set up
 * from its form type, a section control a complex element type, a group control a model group
 * type, and any other control a simple element type holding a value type. The create method runs
 * an anonymous FormSwitch over the instance, whose case methods share the _type field, then
 * returns that field and clears it.
 */
package com.galranex.forms.document.type.util;

import com.galranex.forms.core.Instance;
import com.galranex.forms.core.Type;
import com.galranex.forms.document.type.DocumentType;
import com.galranex.forms.document.type.DocumentTypeFactory;
import com.galranex.forms.document.type.NodeType;
import com.galranex.forms.document.type.SimpleElementType;
import com.galranex.forms.document.type.ValueType;
import com.galranex.forms.form.instance.Control;
import com.galranex.forms.form.instance.Form;
import com.galranex.forms.form.instance.GroupControl;
import com.galranex.forms.form.instance.SectionControl;
import com.galranex.forms.form.instance.util.FormSwitch;
import com.galranex.forms.form.type.ControlType;
import com.galranex.forms.form.type.FormType;
import com.galranex.forms.util.DocumentsUtil;
import com.galranex.forms.util.FormsUtil;

/**
 * Utility que se encarga de crear una instancia de un tipo de nodo de un
 * documento.
 */
public class NodeTypeCreator {

	/** Instancia del tipo a devolver en la utility. */
	private Type _type;

	/**
	 * Crea el tipo de nodo correspondiente a la instancia.
	 * 
	 * @param instance
	 *            Instancia
	 * @param namePrefix
	 *            Prefijo opcional del nombre del elemento
	 * @return Element type
	 */
	public Type create(final Instance instance, final String namePrefix) {
		try {
			FormSwitch formSwitch = new FormSwitch() {

				@Override
				public Object caseControl(Control control) {
					ControlType controlType = (ControlType) control.getType();
					// A simple element type is built only if _type is still empty, so a type set
					// earlier in the same dispatch is kept and only given a name here.
					if (_type == null) {
						_type = DocumentTypeFactory.eINSTANCE.createSimpleElementType();
						ValueType valueType = DocumentTypeFactory.eINSTANCE.createValueType();
						((SimpleElementType) _type).setValueType(valueType);
					}
					NodeType nodeType = ((NodeType) _type);
					String name = null;
					if (control.getBinding() != null) {
						name = FormsUtil.toValidQName(control.getBinding().getName());
					}

					// Naming falls back from binding name to external id to label; with no binding
					// and an external id of "age", the name is "age".
					if (name == null || name.length() == 0) {
						name = controlType.getExtId();
					}

					if (name == null || name.length() == 0) {
						name = FormsUtil.toValidQName(control.getLabel());
					}

					// The prefix is joined with no separator, so prefix "p_" and name "age" give
					// "p_age".
					if (namePrefix != null && namePrefix.length() > 0) {
						name = namePrefix + name;
					}

					nodeType.setName(name);

					return null;
				}

				@Override
				public Object caseForm(Form form) {
					FormType formType = (FormType) form.getType();
					DocumentType documentType = DocumentTypeFactory.eINSTANCE.createDocumentType();
					DocumentsUtil.setupDocumentType(documentType, formType, formType.getExtId());
					_type = documentType;
					return null;
				}

				@Override
				public Object caseGroupControl(GroupControl groupControl) {
					if (_type == null) {
						_type = DocumentTypeFactory.eINSTANCE.createModelGroupType();
					}
					return null;
				}

				@Override
				public Object caseSectionControl(SectionControl sectionControl) {
					// Unlike the group and control cases, this replaces whatever _type already
					// holds.
					_type = DocumentTypeFactory.eINSTANCE.createComplexElementType();
					return null;
				}
			};
			formSwitch.doSwitch(instance);
			return _type;
		}

		finally {
			// Clearing _type in finally, even when the switch throws, makes each call to create
			// start with no type.
			_type = null;
		}
	}
}
