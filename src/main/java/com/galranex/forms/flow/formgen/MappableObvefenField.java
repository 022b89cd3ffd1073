package com.galranex.forms.flow.formgen;

import com.galranex.forms.document.mapping.MappedFieldAttributeType;
import com.galranex.forms.util.FormsUtil;

import java.io.Serializable;
import java.util.Objects;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Represents an Obvefen field that can be mapped to a PDF/PDF+ field.
 */
public class MappableObvefenField implements Comparable<Object>, Serializable {

	private static final long serialVersionUID = 1L;

	private String id;
	private String name;
	private String label;
	protected String docCrumbs;
	private String form;
	private boolean isRepeating = false;
	private int index = 1;
	private FormFieldType type;
	private MappedFieldAttributeType attribute = MappedFieldAttributeType.NONE;
	private String attributeValue;

	/**
	 * Instantiates a new mappable obvefen field.
	 * 
	 * @param id           the id
	 * @param name         the name
	 * @param label        the label
	 * @param docCrumbs    the HTML/XPath navigation path of the field.
	 * @param form         the name of the form the field is contained on.
	 * @param isRepeating  the is repeating
	 * @param type         the type of field.
	 * @param attribute    the attribute
	 * @param attributeVal the attribute value.
	 * @param index        if repeating the index datum of the current instance of
	 *                     the repeating field.
	 */
	public MappableObvefenField(String id, String name, String label, String docCrumbs, String form, boolean isRepeating,
			FormFieldType type, MappedFieldAttributeType attribute, String attributeVal, int index) {
		this.id = id;
		this.name = name;
		// The suffix is baked into name here, so getName, getFullPathName and getFullName all
		// start from the suffixed value. For example, name "color" with OPTION and value "red"
		// becomes "color.red". OPTION with a null or empty value leaves name unchanged, as does a
		// null or NONE attribute.
		if (attribute != null && attribute != MappedFieldAttributeType.NONE) {
			if (attribute == MappedFieldAttributeType.OPTION && attributeVal != null && attributeVal.length() > 0)
				this.name += "." + attributeVal;
			else
				if (attribute != MappedFieldAttributeType.OPTION)
					this.name += "." + attribute.toString();
		}
		this.label = label;
		this.docCrumbs = docCrumbs;
		this.form = form;
		this.isRepeating = isRepeating;
		this.type = type;
		this.attribute = attribute;
		this.attributeValue = attributeVal;
		this.index = index;
	}
	
	/**
	 * To json object.
	 *
	 * @return the JSON object representing this mappable Obvefen field.
	 * @throws JSONException the JSON exception
	 */
	public JSONObject toJsonObject() throws JSONException {
		JSONObject jObj = new JSONObject();
		// org.json drops the key when the value is null, so null id, name, label, form, docCrumbs
		// or attributeValue leave their keys out of the result.
		jObj.put("id", this.id);
		jObj.put("name", this.name);
		jObj.put("label", this.label);
		jObj.put("form", this.form);
		jObj.put("docCrumbs", this.docCrumbs);
		jObj.put("isRepeating", this.isRepeating);
		jObj.put("type", this.type);
		// Both displayAs and icon call type.getDisplayAs(), so type must be non-null here.
		jObj.put("displayAs", this.getDisplayAs());
		jObj.put("icon", FormsUtil.getPaletteIcon(this.getDisplayAs()));
		// A null attribute is written as an empty string rather than left out.
		jObj.put("attribute", this.attribute != null ? this.attribute.toString() : "");
		jObj.put("attributeValue", this.attributeValue);
		jObj.put("index", this.index);
		return jObj;
	}

	/**
	 * Gets the id.
	 *
	 * @return the id
	 */
	public String getId() {
		return id;
	}

	/**
	 * Gets the name.
	 *
	 * @return the name
	 */
	public String getName() {
		return name;
	}
	
	/**
	 * Gets the XPath navigational path to the field, or the name if there is none.
	 * @return the path or the name
	 */
	public String getFullPathName() {
		// An empty docCrumbs counts as absent and falls back to the already suffixed name.
		if (docCrumbs != null && docCrumbs.length() > 0)
			return docCrumbs;
		else
			return this.name;
	}

	/**
	 * Gets the label.
	 *
	 * @return the label
	 */
	public String getLabel() {
		return label;
	}

	/**
	 * Gets the <u><b>HTML</b>/XPath navigational path to the field.</u>
	 * @return the navigational path
	 */
	public String getDocCrumbs() {
		return docCrumbs;
	}

	/**
	 * Gets the form.
	 *
	 * @return the form
	 */
	public String getForm() {
		return form;
	}

	/**
	 * Checks whether this is a field set that repeats.
	 *
	 * @return true, if is repeating
	 */
	public boolean isRepeating() {
		return isRepeating;
	}

	/**
	 * Gets the index datum of the current instance of the repeating field.
	 *
	 * @return the index
	 */
	public int getIndex() {
		return index;
	}

	/**
	 * Gets the type of field.
	 *
	 * @return the type
	 */
	public FormFieldType getType() {
		return type;
	}
	
	/**
	 * Gets the display the PDF Forms field type of this form field. 
	 * @return the display type
	 */
	public String getDisplayAs() {
		return this.type.getDisplayAs();
	}

	/**
	 * Gets the attribute.
	 *
	 * @return the attribute
	 */
	public MappedFieldAttributeType getAttribute() {
		return attribute;
	}

	/**
	 * Gets the attribute value, e.g. the option value set for a select one field.
	 * <p><b>Note: </b>A value is necessary in the case of a select one field.  The
	 * value of this field must exactly match one of the values of the option.</p>
	 * @return the attribute value.
	 */
	public String getAttributeValue() {
		return attributeValue;
	}

	/**
	 * Gets the full name of the field with appended attribute text for attribute and attribute value
	 * when the attribute type is {@link MappedFieldAttributeType#OPTION}.
	 * @return the full name of the field.
	 */
	public String getFullName() {
		String fullName = this.name;

		if (attribute != null && attribute != MappedFieldAttributeType.NONE) {
			if (attribute != MappedFieldAttributeType.OPTION)
				fullName += "." + attribute.toString();

			if (attributeValue != null && attributeValue.length() > 0)
				fullName += "." + attributeValue;
		}

		return fullName;
	}

	/* 
	 * (non-Javadoc)
	 * @see java.lang.Object#equals(java.lang.Object)
	 */
	@Override
	public boolean equals(Object obj) {
		// Equality looks only at id, attribute and attributeValue; name, label, form, index and
		// docCrumbs are ignored. A null attribute value and an empty one count as equal.
		if (!(obj instanceof MappableObvefenField))
			return false;
		
		MappableObvefenField otherObj = (MappableObvefenField)obj;
		return this.id.equals(otherObj.id)
			&& this.attribute.equals(otherObj.attribute)
			&& (
				(this.attributeValue == null && otherObj.attributeValue == null)
					|| (this.attributeValue == null && "".equals(otherObj.attributeValue))
					|| ("".equals(this.attributeValue) && otherObj.attributeValue == null)
					|| (this.attributeValue != null && otherObj.attributeValue != null && this.attributeValue.equals(otherObj.attributeValue))
			);
	}

	/* 
	 * (non-Javadoc)
	 * @see java.lang.Object#hashCode()
	 */
	@Override
	public int hashCode() {
		return Objects.hash(this.id, this.attribute, valueOrEmpty(this.attributeValue));
	}

	private static String valueOrEmpty(String value) {
		return value == null ? "" : value;
	}

	/* 
	 * (non-Javadoc)
	 * @see java.lang.Comparable#compareTo(java.lang.Object)
	 */
	@Override
	public int compareTo(Object o) {
		// Any other object type makes this field sort after it.
		if (!(o instanceof MappableObvefenField))
			return 1;
		
		MappableObvefenField otherObj = (MappableObvefenField)o;
		// Fields that are equal compare as 0 even when their names, labels or forms differ.
		if (this.equals(otherObj)) {
			return 0;
		} else {
			// Order is full name, then label, then form. If all three match, id, attribute and
			// attribute value break the tie, so a sorted set keeps both.
			int result = this.getFullName().compareTo(otherObj.getFullName());
			if (result != 0)
				return result;
			else {
				result = this.label.compareTo(otherObj.label);
				if (result != 0)
					return result;
				else {
					result = this.form.compareTo(otherObj.form);
					if (result != 0)
						return result;
					result = this.id.compareTo(otherObj.id);
					if (result != 0)
						return result;
					result = String.valueOf(this.attribute).compareTo(String.valueOf(otherObj.attribute));
					if (result != 0)
						return result;
					return valueOrEmpty(this.attributeValue).compareTo(valueOrEmpty(otherObj.attributeValue));
				}
			}
		}
	}

}
