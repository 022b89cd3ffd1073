/*
 * Contract for a form generator that reads a template stream. It can check the template and list
 * its fields as TemplateFieldDescriptor values. It builds a filled form from the template, the
 * FormFieldMapping list and the EFormField values, writing it to an output stream for a given mime
 * type and optionally flattening it. It also reports which FormFieldType entries may bind to each
 * template FieldType. The nested classes carry field data: FieldDescriptor identifies a form field
 * and EFormField adds its value, labels and selected indices.
 */
package com.galranex.forms.flow.formgen;

import com.galranex.forms.document.mapping.FormFieldMapping;
import com.galranex.forms.document.mapping.MappedFieldAttributeType;

import java.io.InputStream;
import java.io.OutputStream;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Objects;
import java.util.Set;

/*  Generates forms from a template for a mime type.
 * It can also provide a list of form fields in the form.
 */
public interface FormGenerator {
	/**
	 * Field kinds found in a template; NONE marks a field with none of the other kinds.
	 */
	enum FieldType { CHECKBOX, COMBO, LIST, PUSHBUTTON, RADIOBUTTON, SIGNATURE, TEXT, NONE }

	/**
	 * Reports an unusable template by throwing FormGeneratorException instead of returning a flag.
	 */
	void validateFormTemplate(InputStream template) throws FormGeneratorException;
	
	// get a list of field descriptors
	List<TemplateFieldDescriptor> getFormFields(InputStream template) throws FormGeneratorException;

	// generate a form using the inputstream (template), the outputstream (generated forms), the fields, list of field descriptors
	void generateForm(
			InputStream template, List<FormFieldMapping> mappings, List<EFormField> fields,
			OutputStream os, String mimeType, boolean flatten)
			throws FormGeneratorException;

	/**
	 * Returns a list of FormFieldType that can be bound to a template field type
	 * @param fieldType template field type
	 * @return List of FormFieldType
	 */
	List<FormFieldType> getMappableFieldTypesForTemplateFieldType(FieldType fieldType);
	
	// field descriptions .
	static class TemplateFieldDescriptor {
		private String name;
		private String type;
		private String[] selectableValues;
		public TemplateFieldDescriptor(String name, String type, String[] selectableValues) {
			this.name = name;
			this.type = type;
			this.selectableValues = selectableValues;
		}
		public String getName() {
			return name;
		}
		public String getType() {
			return type;
		}
		public String[] getSelectableValues() {
			return selectableValues;
		}
		/**
		 * Hashes only the name, matching equals, so two descriptors with the same name but
		 * different types or values are equal and collapse to one in a hash set.
		 */
		@Override
		public int hashCode() {
			final int prime = 31;
			int result = 1;
			result = prime * result + ((name == null) ? 0 : name.hashCode());
			return result;
		}
		@Override
		public boolean equals(Object obj) {
			if (this == obj)
				return true;
			if (obj == null)
				return false;
			if (getClass() != obj.getClass())
				return false;
			TemplateFieldDescriptor other = (TemplateFieldDescriptor) obj;
			if (name == null) {
				if (other.name != null)
					return false;
			} else if (!name.equals(other.name))
				return false;
			return true;
		}
		
	}
	
	/**
	 * A form field identified by name, id, type, attributeValue and index; attribute starts as
	 * NONE and index as 1 unless the longer constructor sets them.
	 */
	static class FieldDescriptor {
		protected String name;
		protected String id;
		protected FormFieldType type;
		protected MappedFieldAttributeType attribute = MappedFieldAttributeType.NONE;
		protected String attributeValue;
		protected int index = 1;
		public FieldDescriptor(String name, String id, FormFieldType type) {
			this.name = name;
			this.id = id;
			this.type = type;
		}
		public FieldDescriptor(String name, String id,
				FormFieldType type, MappedFieldAttributeType attribute, 
				String attributeValue, int index) {
			this(name, id, type);
			this.attribute = attribute;
			this.attributeValue = attributeValue;
			this.index = index;
		}
		public String getName() {
			return name;
		}
		public void setName(String name) {
			this.name = name;
		}
		public String getId() {
			return id;
		}
		public void setId(String id) {
			this.id = id;
		}
		public FormFieldType getType() {
			return type;
		}
		public FormFieldType getBaseType() {
			return type.getBaseType();
		}
		public MappedFieldAttributeType getAttribute() {
			return attribute;
		}
		public void setAttribute(MappedFieldAttributeType attribute) {
			this.attribute = attribute;
		}
		public void setType(FormFieldType type) {
			this.type = type;
		}
		public String getAttributeValue() {
			return attributeValue;
		}
		public void setAttributeValue(String attributeValue) {
			this.attributeValue = attributeValue;
		}
		public int getIndex() {
			return index;
		}
		public void setIndex(int index) {
			this.index = index;
		}
		/**
		 * Compares every identifying field except attribute. The instanceof test means an
		 * EFormField can equal a plain FieldDescriptor with the same keys. name, id and type are
		 * dereferenced directly, so they must be non-null on the receiving object.
		 */
		@Override
		public boolean equals(Object obj) {
			if (!(obj instanceof FieldDescriptor))
				return false;
			FieldDescriptor otherFd = (FieldDescriptor) obj;
			return (name.equals(otherFd.name) && id.equals(otherFd.id) &&
			        type.equals(otherFd.type) && 
			        Objects.equals(attributeValue, otherFd.attributeValue) &&
			        index == otherFd.index);
		}
		@Override
		public int hashCode() {
			// Uses the same fields as equals, so equal descriptors hash alike.
			return Objects.hash(name, id, type, attributeValue, index);
		}
	}
	// eform fields
	static class EFormField extends FieldDescriptor {
		private Object value;
		private String[] label;
		private Set<Integer> selectedIndices;
		/**
		 * The name serves as the id too, with no attribute, a null attributeValue and index 1.
		 */
		public EFormField(String name, FormFieldType type, Object value) {
			super(name, name, type, MappedFieldAttributeType.NONE, null, 1);
			this.value = value;
			this.label = null;
		}
        /**
         * Copies every identifying field from the descriptor, so the new field equals fd under
         * FieldDescriptor.equals.
         */
        public EFormField(FieldDescriptor fd, Object value) {
            super(fd.getName(), fd.getId(), fd.getType(), fd.getAttribute(), fd.getAttributeValue(), fd.getIndex());
            this.value = value;
            this.label = null;
        }
		/**
		 * Splits a derived type into base type and attribute. For example, RADIO_OPTION is stored
		 * as type RADIO with attribute OPTION. The value becomes attributeValue through a cast, so
		 * it must be a String or null.
		 */
		public EFormField(String name, FormFieldType type, 
				Object value, 
				String[] label // for generated radio button group, combo/list box
				) {
			super(name, name, type.getBaseType(), type.getAttribute(), 
			        (String) value, 1);
			this.value = value;
			this.label = label;
		}
		public EFormField(FieldDescriptor fd, Object value, 
				String[] label) { // for combo/list box
			super(fd.getName(), fd.getId(), fd.getType(), fd.getAttribute(), 
			        fd.getAttributeValue(), fd.getIndex());
			this.value = value;
			this.label = label;
		}
        public EFormField(FieldDescriptor fd, Object value, 
                String[] label, Set<Integer> selectedIndices) { // for list box
            super(fd.getName(), fd.getId(), fd.getType(), fd.getAttribute(), 
                    fd.getAttributeValue(), fd.getIndex());
            this.value = value;
            this.label = label;
            // Copies into a new set, so later changes to the caller's set do not affect this
            // field. A null set throws a NullPointerException.
            this.selectedIndices = new HashSet<Integer>(selectedIndices.size());
            this.selectedIndices.addAll(selectedIndices);
        }
		public Object getValue() {
			return value;
		}
		public void setValue(Object value) {
			this.value = value;
		}
		public String[] getLabel() {
			return label;
		}
		public void setLabel(String[] label) {
			this.label = label;
		}
		/**
		 * selectedIndices stays null unless the four-argument constructor or setSelectedIndices
		 * supplied it. Call this only after that, because the read-only wrapper rejects null.
		 */
		public Set<Integer> getSelectedIndices() {
			return Collections.unmodifiableSet(selectedIndices);
		}
		public void setSelectedIndices(Set<Integer> selectedIndices) {
	        // Copies rather than keeps the caller's set, as the constructor does.
	        this.selectedIndices = new HashSet<Integer>(selectedIndices.size());
	        this.selectedIndices.addAll(selectedIndices);
		}

	}

}
