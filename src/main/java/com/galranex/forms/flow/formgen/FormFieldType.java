package com.galranex.forms.flow.formgen;

import com.galranex.forms.document.mapping.MappedFieldAttributeType;
import com.galranex.forms.form.type.ContentDisplayTypes;
import com.galranex.forms.form.type.GroupDisplayTypes;
import com.galranex.forms.form.type.SelectDisplayTypes;
import com.galranex.forms.form.type.TextDisplayTypes;
import com.galranex.forms.form.type.TriggerDisplayTypes;

/**
 * Describes a form field type
 */
public enum FormFieldType {
    /**
     * Checkbox type
     */
    CHECKBOX(SelectDisplayTypes.CHECKBOX_LITERAL.toString()),
    /**
     * Option child checkbox type
     */
    CHECKBOX_OPTION(CHECKBOX, MappedFieldAttributeType.OPTION, 
               SelectDisplayTypes.CHECKBOX_LITERAL.toString() +".OPTION"),
    /**
     * Comment child checkbox type
     */
    CHECKBOX_COMMENT(CHECKBOX, MappedFieldAttributeType.COMMENT,
            SelectDisplayTypes.CHECKBOX_LITERAL.toString() +".COMMENT"),
    /**
     * Radio button type
     */
    RADIO(SelectDisplayTypes.RADIO_LITERAL.toString()),
    /**
     * Option radio button type
     */
    RADIO_OPTION(RADIO, MappedFieldAttributeType.OPTION,
            SelectDisplayTypes.RADIO_LITERAL.toString() +".OPTION"),
    /**
     * Comment radio button type 
     */
    RADIO_COMMENT(RADIO, MappedFieldAttributeType.COMMENT, 
            SelectDisplayTypes.RADIO_LITERAL.toString() +".COMMENT"),
	/**
	 * Dropdown type
	 */
	SELECT(SelectDisplayTypes.DROPDOWN_LITERAL.toString()),
    /**
     * Option dropdown type
     */
    SELECT_OPTION(SELECT, MappedFieldAttributeType.OPTION,
            SelectDisplayTypes.DROPDOWN_LITERAL.toString() +".OPTION"),
    /**
     * Comment dropdown type 
     */
    SELECT_COMMENT(SELECT, MappedFieldAttributeType.COMMENT, 
            SelectDisplayTypes.DROPDOWN_LITERAL.toString() +".COMMENT"),
	/**
	 * Combo text box
	 */
	COMBOBOX(TextDisplayTypes.COMBO_BOX_LITERAL.toString()),
    /**
     * Single line text field type
     */
    TEXT(TextDisplayTypes.TEXT_LITERAL.toString()),
    /**
     * Multiple line text area type
     */
    TEXTAREA(TextDisplayTypes.TEXT_AREA_LITERAL.toString()),
    /**
     * Date picker type
     */
    DATE(TextDisplayTypes.DATE_LITERAL.toString()),
    /**
     * Date time picker type
     */
    DATETIME(TextDisplayTypes.DATE_TIME_LITERAL.toString()),
    /**
     * Time picker type
     */
    TIME(TextDisplayTypes.TIME_LITERAL.toString()),
    /**
     * Email type
     */
    EMAIL(TextDisplayTypes.EMAIL_LITERAL.toString()),
    /**
     * Phone type
     */
    PHONE(TextDisplayTypes.PHONE_LITERAL.toString()),
    /**
     * Money type
     */
    MONEY(TextDisplayTypes.MONEY_LITERAL.toString()),
    /**
     * Quantity type
     */
    QUANTITY(TextDisplayTypes.QUANTITY_LITERAL.toString()),
    /**
     * Number type
     */
    NUMBER(TextDisplayTypes.NUMBER_LITERAL.toString()),
    /**
     * T/F type
     */
    TF(SelectDisplayTypes.BOOLEAN_CHECKBOX_LITERAL.toString()),
    /**
     * Image type
     */
    IMAGE(ContentDisplayTypes.IMAGE_LITERAL.toString()),
    /**
     * Signature type
     */
    SIGNATURE(TextDisplayTypes.SIGNATURE_LITERAL.toString()),
    /**
     * Section type
     */
    SECTION(GroupDisplayTypes.SECTION_LITERAL.toString()),
    /**
     * Section signature type.
     */
    SECTION_SIGNATURE(SECTION, MappedFieldAttributeType.SIGNATURE,
            GroupDisplayTypes.SECTION_LITERAL.toString() +".SIGNATURE"),
    /**
     * Section signature date type.
     */
    SECTION_DATE(SECTION, MappedFieldAttributeType.SIGNATURE_DATE,
            GroupDisplayTypes.SECTION_LITERAL.toString() +".SIGNATURE_DATE"),
    /**
     * File image type.
     */
    FILE_IMAGE(TriggerDisplayTypes.UPLOAD_LITERAL.toString());
    /**
     * Simple types have a null baseType and attribute NONE. Generated child types name their
     * parent and the attribute they map. Their displayAs is the parent's literal plus a suffix,
     * e.g. RADIO literal + ".OPTION" for RADIO_OPTION.
     */
    FormFieldType baseType;
    MappedFieldAttributeType attribute;
    String displayAs;
    /**
     * Initialize for simple types
     */
    private FormFieldType() {
        // A null baseType makes getBaseType return the constant itself.
        baseType = null;
        attribute = MappedFieldAttributeType.NONE;
    }
    /**
     * Initialize for simple types
     * @param displayAs display type as string (for the simple display types)
     */
    private FormFieldType(String displayAs) {
        // Runs the defaults first, so displayAs is the only thing a simple type sets beyond them.
        this();
        this.displayAs = displayAs;
    }
    /**
     * Initializes for generated types
     */
    private FormFieldType(FormFieldType baseType, 
            MappedFieldAttributeType attribute, String displayAs) {
        // Generated types pass all three values, so attribute is never left at NONE by the
        // defaults.
        this.baseType = baseType;
        this.attribute = attribute;
        this.displayAs = displayAs;
    }
    /**
     * Given a display type name, get the corresponding FormFieldType enum
     * entry. Defaults to TEXT if the name is not known.
     * @param displayTypeString display type name
     * @return FormFieldType enum type
     */
    public static FormFieldType getFormFieldTypeForDisplayType(
            String displayTypeString) {
        // Exact, case-sensitive match against each constant's display string. A null argument
        // throws NullPointerException. Any string not listed here, including a new constant's
        // display string, falls through to TEXT, so this list must track the constants. If two
        // literals were equal, the earlier check would win.
        if (displayTypeString.equals(TextDisplayTypes.TEXT_LITERAL.toString())) {
            return TEXT;
        }
        if (displayTypeString.
                equals(TextDisplayTypes.TEXT_AREA_LITERAL.toString())) {
            return TEXTAREA;
        }
        if (displayTypeString.
                equals(TextDisplayTypes.MONEY_LITERAL.toString())) {
            return MONEY;
        }
        if (displayTypeString.
                equals(TextDisplayTypes.TIME_LITERAL.toString())) {
            return TIME;
        }
        if (displayTypeString.
                equals(TextDisplayTypes.DATE_LITERAL.toString())) {
            return DATE;
        }
        if (displayTypeString.
                equals(TextDisplayTypes.DATE_TIME_LITERAL.toString())) {
            return DATETIME;
        }
        if (displayTypeString.
                equals(TextDisplayTypes.EMAIL_LITERAL.toString())) {
            return EMAIL;
        }
        if (displayTypeString.
                equals(TextDisplayTypes.PHONE_LITERAL.toString())) {
            return PHONE;
        }
        if (displayTypeString.
                equals(TextDisplayTypes.NUMBER_LITERAL.toString())) {
            return NUMBER;
        }
        if (displayTypeString.
                equals(TextDisplayTypes.QUANTITY_LITERAL.toString())) {
            return QUANTITY;
        }
        if (displayTypeString.
                equals(TextDisplayTypes.SIGNATURE_LITERAL.toString())) {
            return SIGNATURE;
        }
        if (displayTypeString.
                equals(SelectDisplayTypes.RADIO_LITERAL.toString())) {
            return RADIO;
        }
        // Child types are matched by parent literal plus suffix. The strings must equal the ones
        // built in the constants, or the child resolves to TEXT.
        if (displayTypeString.
                equals(SelectDisplayTypes.RADIO_LITERAL.toString() +
                        ".OPTION")) {
            return RADIO_OPTION;
        }
        if (displayTypeString.
                equals(SelectDisplayTypes.RADIO_LITERAL.toString() +
                        ".COMMENT")) {
            return RADIO_COMMENT;
        }
        if (displayTypeString.
                equals(SelectDisplayTypes.DROPDOWN_LITERAL.toString())) {
            return SELECT;
        }
        if (displayTypeString.
                equals(SelectDisplayTypes.DROPDOWN_LITERAL.toString() +
                ".OPTION")) {
            return SELECT_OPTION;
        }
        if (displayTypeString.
                equals(SelectDisplayTypes.DROPDOWN_LITERAL.toString() +
                ".COMMENT")) {
            return SELECT_COMMENT;
        }
        if (displayTypeString.
                equals(SelectDisplayTypes.CHECKBOX_LITERAL.toString())) {
            return CHECKBOX;
        }
        if (displayTypeString.
                equals(SelectDisplayTypes.CHECKBOX_LITERAL.toString() +
                        ".OPTION")) {
            return CHECKBOX_OPTION;
        }
        if (displayTypeString.
                equals(SelectDisplayTypes.CHECKBOX_LITERAL.toString() +
                        ".COMMENT")) {
            return CHECKBOX_COMMENT;
        }
        if (displayTypeString.
                equals(SelectDisplayTypes.BOOLEAN_CHECKBOX_LITERAL.toString())) {
            return TF;
        }
        if (displayTypeString.
                equals(TextDisplayTypes.COMBO_BOX_LITERAL.toString())) {
            return COMBOBOX;
        }
        if (displayTypeString.
                equals(GroupDisplayTypes.SECTION_LITERAL.toString())) {
            return SECTION;
        }
        if (displayTypeString.
                equals(GroupDisplayTypes.SECTION_LITERAL.toString() +
                        ".SIGNATURE")) {
            return SECTION_SIGNATURE;
        }
        // The suffix here is ".SIGNATURE_DATE", not ".DATE", matching SECTION_DATE's display
        // string.
        if (displayTypeString.
                equals(GroupDisplayTypes.SECTION_LITERAL.toString() + 
                        ".SIGNATURE_DATE")) {
            return SECTION_DATE;
        }
        if (displayTypeString.
                equals(ContentDisplayTypes.IMAGE_LITERAL.toString())) {
            return IMAGE;
        }
        if (displayTypeString.
                equals(TriggerDisplayTypes.UPLOAD_LITERAL.toString())) {
            return FILE_IMAGE;
        }
        // Unknown display types default to a single-line text field.
        return TEXT;
    }
    /**
     * Gets the base type of this type
     * @return base type, or this type if it has none
     */
    public FormFieldType getBaseType() {
        // Resolves only one level: CHECKBOX_OPTION gives CHECKBOX, and CHECKBOX gives itself.
        if (baseType != null) {
            return baseType;
        }
        return this;
    }
    /**
     * Gets the type of the attribute
     * @return type of attribute
     */
    public MappedFieldAttributeType getAttribute() {
        return attribute;
    }
    /**
     * Gets display as which is the string that will determine the display
     * nature of the generated form
     * @return display as
     */
    public String getDisplayAs() {
        return displayAs;
    }
}
