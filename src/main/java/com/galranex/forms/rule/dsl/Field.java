/*
 * Turns a form's tree of control types into named fields that rules can refer to, and answers
 * questions about one field's kind, repeat group and children. Static walkers start at a form's
 * root control and pass down the inherited name prefix. Once inside a repeat, they also pass that
 * repeat as the ancestor of every field below it. A field's name is its prefix joined to its
 * external id, and fields are equal when their names are equal, so a set keeps one field per name.
 */
package com.galranex.forms.rule.dsl;

import com.galranex.forms.flow.type.FlowType;
import com.galranex.forms.form.type.ControlType;
import com.galranex.forms.form.type.FormType;
import com.galranex.forms.form.type.GroupControlType;
import com.galranex.forms.form.type.GroupDisplayTypes;
import com.galranex.forms.form.type.RepeatControlType;
import com.galranex.forms.form.type.SelectDisplayTypes;
import com.galranex.forms.form.type.SwitchCaseType;
import com.galranex.forms.form.type.SwitchControlType;
import com.galranex.forms.form.type.TableControlType;
import com.galranex.forms.form.type.TextDisplayTypes;
import com.galranex.forms.form.type.TriggerDisplayTypes;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Optional;
import java.util.Set;
import java.util.function.Predicate;

public class Field {
    /**
     * Display type names used to classify fields, each read from the matching display type literal
     * when the class loads.
     */
    public static final String TEXT = TextDisplayTypes.TEXT_LITERAL.getName();
    public static final String PASSWORD = TextDisplayTypes.PASSWORD_LITERAL.getName();
    public static final String TEXT_AREA = TextDisplayTypes.TEXT_AREA_LITERAL.getName();
    public static final String EMAIL = TextDisplayTypes.EMAIL_LITERAL.getName();
    public static final String PHONE = TextDisplayTypes.PHONE_LITERAL.getName();
    public static final String SIGNATURE = TextDisplayTypes.SIGNATURE_LITERAL.getName();
    public static final String MESSAGE = TextDisplayTypes.MESSAGE_LITERAL.getName();
    public static final String MONEY = TextDisplayTypes.MONEY_LITERAL.getName();
    public static final String QUANTITY = TextDisplayTypes.QUANTITY_LITERAL.getName();
    public static final String NUMBER = TextDisplayTypes.NUMBER_LITERAL.getName();
    public static final String DATE = TextDisplayTypes.DATE_LITERAL.getName();
    public static final String TIME = TextDisplayTypes.TIME_LITERAL.getName();
    public static final String DATE_TIME = TextDisplayTypes.DATE_TIME_LITERAL.getName();
    public static final String BOOLEAN_CHECKBOX = SelectDisplayTypes.BOOLEAN_CHECKBOX_LITERAL.getName();
    public static final String CHECKBOX = SelectDisplayTypes.CHECKBOX_LITERAL.getName();
    public static final String RADIO = SelectDisplayTypes.RADIO_LITERAL.getName();
    public static final String DROPDOWN = SelectDisplayTypes.DROPDOWN_LITERAL.getName();
    public static final String COMBOBOX = TextDisplayTypes.COMBO_BOX_LITERAL.getName();
    public static final String TRIGGER = TriggerDisplayTypes.TRIGGER_LITERAL.getName();
    public static final String TABLE = GroupDisplayTypes.TABLE_LITERAL.getName();
    public static final String REPEAT = GroupDisplayTypes.REPEAT_LITERAL.getName();
    public static final String SECTION = GroupDisplayTypes.SECTION_LITERAL.getName();
    public static final String UPLOAD = TriggerDisplayTypes.UPLOAD_LITERAL.getName();

    private ControlType ct;
    private String namePrefix;
    private String name;
    private String type;
    /**
     * The repeat enclosing this field, if any; a repeat's own field holds only an outer repeat, so
     * a top-level repeat has none.
     */
    private Optional<Field> repeatAncestor;

    /**
     * Collects every control with an external id that passes the display type filter, including
     * those inside repeats, each tagged with its repeat ancestor.
     */
    public static Set<Field> all(FormType ft, Predicate<String> filter) {
        Set<Field> fields = new HashSet<>();
        add(
            fields,
            ft.getRootControlType(),
            ft.getRootControlType().getNamePrefix(),
            null,
            filter
        );
        return fields;
    }

    /**
     * Works like all, but stops at every repeat, so neither the repeat nor anything inside it is
     * collected.
     */
    public static Set<Field> allNonRepeating(FormType ft, Predicate<String> filter) {
        Set<Field> fields = new HashSet<>();
        addNonRepeating(
            fields,
            ft.getRootControlType(),
            ft.getRootControlType().getNamePrefix(),
            filter
        );
        return fields;
    }

    public static Set<Field> allNonRepeating(FlowType ft, Predicate<String> filter) {
        Set<Field> fields = new HashSet<>();
        ft.formTypes().forEach((f) -> addNonRepeating(
            fields,
            f.getRootControlType(),
            f.getRootControlType().getNamePrefix(),
            filter
        ));
        return fields;
    }

    /**
     * A control is collected only when it has an external id, its display type passes the filter
     * and it is not a generated part of a table. A nested repeat is itself collected but its
     * children are not visited. A top-level repeat becomes the ancestor passed to all its
     * descendants, named with its own prefix when it has one.
     */
    private static void add(Set<Field> cts, ControlType ct, String namePrefix, Field repeatAncestor, Predicate<String> filter) {
        if (ct.getExtId() != null && filter.test(ct.getDisplayType()) && !isGenerated(ct))
            cts.add(new Field(ct, namePrefix, repeatAncestor));
        if (ct instanceof RepeatControlType) {
            if (repeatAncestor != null)
                return;
            repeatAncestor = new Field(ct, namePrefix(ct, namePrefix), null);
        }
        for (ControlType child : children(ct))
            add(cts, child, namePrefix(child, namePrefix), repeatAncestor, filter);
    }

    private static void addNonRepeating(Set<Field> cts, ControlType ct, String namePrefix, Predicate<String> filter) {
        if (ct instanceof RepeatControlType)
            return;
        if (ct.getExtId() != null && filter.test(ct.getDisplayType()) && !isGenerated(ct))
            cts.add(new Field(ct, namePrefix, null));
        for (ControlType child : children(ct))
            addNonRepeating(cts, child, namePrefix(child, namePrefix), filter);
    }

    /**
     * A table's inner repeat and the section inside that repeat count as generated, so only the
     * table and its columns appear. The parent is read for every repeat or section display type,
     * so such a control needs a parent.
     */
    private static boolean isGenerated(ControlType ct) {
        ControlType parent = ct.getParentControlType();
        return (REPEAT.equals(ct.getDisplayType()) && TABLE.equals(parent.getDisplayType())) ||
               (SECTION.equals(ct.getDisplayType()) && REPEAT.equals(parent.getDisplayType()) && TABLE.equals(parent.getParentControlType().getDisplayType()));
    }

    /**
     * The temporal, numeric, boolean and multi-valued checks compare the display type against the
     * constants above; only the checkbox type counts as multi-valued.
     */
    public static boolean isAnyTemporalType(String type) {
        return type.equals(DATE) || type.equals(DATE_TIME) || type.equals(TIME);
    }

    public boolean isAnyNumericType() {
        return type.equals(MONEY) || type.equals(NUMBER) || type.equals(QUANTITY);
    }

    public boolean isBoolean() {
        return type.equals(BOOLEAN_CHECKBOX);
    }

    public static boolean isMultiValued(String type) {
        return type.equals(CHECKBOX);
    }

    private Field(ControlType ct, String namePrefix, Field repeatAncestor) {
        this.ct = ct;
        this.namePrefix = namePrefix;
        this.name = name(ct, namePrefix);
        this.type = ct.getDisplayType();
        this.repeatAncestor = Optional.ofNullable(repeatAncestor);
    }

    public String name() {
        return name;
    }

    /**
     * Prefixes are concatenated with no separator: prefix addr_ and id city give addr_city, and a
     * null prefix leaves the id alone.
     */
    private static String name(ControlType ct, String namePrefix) {
        return namePrefix == null
            ? ct.getExtId()
            : namePrefix + ct.getExtId();
    }

    public String type() {
        return type;
    }

    public boolean fromSchema() {
        return ct.getBindingType().isTyped();
    }

    public boolean repeating() {
        return repeatAncestor.isPresent();
    }

    public Optional<String> repeatAncestorName() {
        return repeatAncestor.map((f) -> f.name());
    }

    public boolean isMultiValued() {
        return isMultiValued(type);
    }

    /**
     * The table's first child must be a repeat, and the row is that repeat's first child, tagged
     * with the repeat as its ancestor. Both use this table's prefix rather than any prefix
     * declared on the repeat or the row. Non-tables are rejected.
     */
    public Field row() {
        if (!(ct instanceof TableControlType))
            throw new IllegalArgumentException(this + " is not a table");
        RepeatControlType repeat = (RepeatControlType) getFirstChild((TableControlType) ct);
        return new Field(
            getFirstChild(repeat),
            namePrefix,
            new Field(repeat, namePrefix, null)
        );
    }

    /**
     * A field is a column when its repeat ancestor sits directly under a table; a field with no
     * ancestor is never a column.
     */
    public boolean isColumn() {
        return repeatAncestor
            .map((f) -> f.ct.getParentControlType() instanceof TableControlType)
            .orElse(false);
    }

    /**
     * Resolves the repeat that governs this field: a table's inner repeat, a repeat itself, or the
     * ancestor of a repeating field. Anything else yields empty.
     */
    public Optional<Field> repeatField() {
        if (ct instanceof TableControlType)
            return Optional.of(
                new Field(
                    getFirstChild((TableControlType) ct),
                    namePrefix,
                    null
                )
            );
        if (ct instanceof RepeatControlType)
            return Optional.of(this);
        return repeating()
            ? repeatAncestor
            : Optional.empty();
    }

    /**
     * Two fields share a loop when both are repeating and their ancestors are equal, which by
     * equals means equal names; a null other is never a sibling.
     */
    public boolean repeatSibling(Field other) {
        return repeating() && other != null
               && other.repeating()
               && repeatAncestor.get().equals(other.repeatAncestor.get());
    }

    private ControlType getFirstChild(GroupControlType ct) {
        return ct.getControlTypes().get(0);
    }

    /**
     * Mirrors the descent used by all: a nested repeat returns no children, and a top-level repeat
     * passes itself as the ancestor of its children. Unlike all, no filter or generated-control
     * check is applied.
     */
    public List<Field> children() {
        List<? extends ControlType> children = children(ct);
        List<Field> result = new ArrayList<>(children.size());
        Field repeatAncestor = this.repeatAncestor.orElse(null);
        if (ct instanceof RepeatControlType) {
            if (repeatAncestor != null)
                return Collections.emptyList();
            repeatAncestor = new Field(ct, namePrefix(ct, namePrefix), null);
        }
        for (ControlType child : children)
            result.add(
                new Field(child, namePrefix(child, namePrefix), repeatAncestor)
            );
        return result;
    }

    /**
     * A control without an external id yields no children, which hides its whole subtree from the
     * walkers; switches yield their cases and groups their controls.
     */
    private static List<? extends ControlType> children(ControlType ct) {
        if (ct.getExtId() == null)
            return Collections.emptyList();
        if (ct instanceof SwitchControlType)
            return ((SwitchControlType) ct).getSwitchCaseTypes();
        if (ct instanceof GroupControlType)
            return ((GroupControlType) ct).getControlTypes();
        return Collections.emptyList();
    }

    /**
     * Only controls that are neither switches nor groups are treated as holding a value.
     */
    public boolean hasValue() {
        return !(ct instanceof SwitchControlType)
            && !(ct instanceof GroupControlType);
    }

    /**
     * Options exist for display types that SelectDisplayTypes.getByName recognises, except the
     * boolean checkbox.
     */
    public boolean hasOptions() {
        return SelectDisplayTypes.getByName(type) != null
            && !type.equals(BOOLEAN_CHECKBOX);
    }

    @Override
    public int hashCode() {
        // Hash and equality depend only on the name, so fields with the same name but a different
        // type or repeat ancestor collapse together.
        final int prime = 31;
        int result = 1;
        result = prime * result + this.name.hashCode();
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
        Field other = (Field) obj;
        if (!this.name.equals(other.name))
            return false;
        return true;
    }

    @Override
    public String toString() {
        return "Field {name:" + name() + ", repeating:" + repeating() + "}";
    }

    /**
     * Finds the first control in depth-first order from the root whose computed name equals the
     * given one; the result is empty when nothing matches or the name is null.
     */
    public static Optional<Field> field(FormType ft, String name) {
        return Optional.ofNullable(
            getFieldForName(
                ft.getRootControlType(),
                ft.getRootControlType().getNamePrefix(),
                name,
                null
            )
        );
    }

    /**
     * Unlike add, this search applies no filter and skips neither generated controls nor those
     * without an external id. It keeps descending into nested repeats, and each one replaces the
     * ancestor passed to its children. A match deeper in an earlier child wins over one in a later
     * child.
     */
    private static Field getFieldForName(ControlType startControlType, String namePrefix, String name, Field repeatAncestor) {
        if (startControlType == null || name == null)
            return null;
        if (name.equals(name(startControlType, namePrefix)))
            return new Field(startControlType, namePrefix, repeatAncestor);
        if (startControlType instanceof GroupControlType) {
            GroupControlType group = (GroupControlType) startControlType;
            if (startControlType instanceof RepeatControlType)
                repeatAncestor = new Field(startControlType, namePrefix(startControlType, namePrefix), null);
            for (ControlType child : group.getControlTypes()) {
                Field field = getFieldForName(child, namePrefix(child, namePrefix), name, repeatAncestor);
                if (field != null)
                    return field;
            }
        }
        else if (startControlType instanceof SwitchControlType) {
            SwitchControlType s = (SwitchControlType) startControlType;
            for (SwitchCaseType child : s.getSwitchCaseTypes()) {
                Field field = getFieldForName(child, namePrefix(child, namePrefix), name, repeatAncestor);
                if (field != null)
                    return field;
            }
        }
        return null;
    }

    /**
     * A control's own prefix replaces the inherited one rather than extending it: inherited a_
     * with own b_ gives b_, and with none it gives a_.
     */
    private static String namePrefix(ControlType ct, String parentNamePrefix) {
        return ct.getNamePrefix() == null
            ? parentNamePrefix
            : ct.getNamePrefix();
    }
}
