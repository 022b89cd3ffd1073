/*
 * Declares a generic visitor over the form type model, with one visitIn and visitOut pair for each
 * element type, including RuleType from the rule package. visitIn receives an element and the
 * value of type T held for its container, and returns a single T. visitOut receives the same
 * element and container value together with a list of T for its children, and returns a list of T.
 * Because Java picks overloads from the static argument type, a walker must pass each node as its
 * concrete type to reach that type's specific pair instead of the ControlType pair.
 */
package com.galranex.forms.form.type.util;

/** FormTypeVisitor Interface
 *  Interface that can be used in conjunction with FormType API
 *  to uniformly walk over a FormType model.
 */

public interface FormTypeVisitor<T>
{
    /**
     * The ControlType pair is selected whenever a control is passed through a ControlType-typed
     * reference, whatever its runtime subtype.
     */
    public T visitIn(com.galranex.forms.form.type.ControlType controlType, T container);
    public java.util.List<T> visitOut(com.galranex.forms.form.type.ControlType controlType, T container, java.util.List<T> children);
    public T visitIn(com.galranex.forms.form.type.FormRuleType formRuleType, T container);
    public java.util.List<T> visitOut(com.galranex.forms.form.type.FormRuleType formRuleType, T container, java.util.List<T> children);
    /**
     * The FormType pair takes a container value like every other pair, so a walker starting at a
     * form supplies that value itself.
     */
    public T visitIn(com.galranex.forms.form.type.FormType formType, T container);
    public java.util.List<T> visitOut(com.galranex.forms.form.type.FormType formType, T container, java.util.List<T> children);
    /**
     * GroupControlType has its own pair, separate from the ControlType pair, and the children list
     * returned through it is chosen by the implementing visitor.
     */
    public T visitIn(com.galranex.forms.form.type.GroupControlType groupControlType, T container);
    public java.util.List<T> visitOut(com.galranex.forms.form.type.GroupControlType groupControlType, T container, java.util.List<T> children);
    public T visitIn(com.galranex.forms.form.type.InputControlType inputControlType, T container);
    public java.util.List<T> visitOut(com.galranex.forms.form.type.InputControlType inputControlType, T container, java.util.List<T> children);
    public T visitIn(com.galranex.forms.form.type.OutputControlType outputControlType, T container);
    public java.util.List<T> visitOut(com.galranex.forms.form.type.OutputControlType outputControlType, T container, java.util.List<T> children);
    public T visitIn(com.galranex.forms.form.type.RangeControlType rangeControlType, T container);
    public java.util.List<T> visitOut(com.galranex.forms.form.type.RangeControlType rangeControlType, T container, java.util.List<T> children);
    public T visitIn(com.galranex.forms.form.type.RepeatControlType repeatControlType, T container);
    public java.util.List<T> visitOut(com.galranex.forms.form.type.RepeatControlType repeatControlType, T container, java.util.List<T> children);
    /**
     * RuleType comes from the rule package and sits beside FormRuleType, which has its own pair,
     * so a visitor covering rules must implement both.
     */
    public T visitIn(com.galranex.forms.rule.type.RuleType ruleType, T container);
    public java.util.List<T> visitOut(com.galranex.forms.rule.type.RuleType ruleType, T container, java.util.List<T> children);
    public T visitIn(com.galranex.forms.form.type.SecretControlType secretControlType, T container);
    public java.util.List<T> visitOut(com.galranex.forms.form.type.SecretControlType secretControlType, T container, java.util.List<T> children);
    public T visitIn(com.galranex.forms.form.type.SectionControlType sectionControlType, T container);
    public java.util.List<T> visitOut(com.galranex.forms.form.type.SectionControlType sectionControlType, T container, java.util.List<T> children);
    /**
     * Select1ControlType and SelectControlType are distinct overloads, so a node of either kind
     * must reach its own pair.
     */
    public T visitIn(com.galranex.forms.form.type.Select1ControlType select1ControlType, T container);
    public java.util.List<T> visitOut(com.galranex.forms.form.type.Select1ControlType select1ControlType, T container, java.util.List<T> children);
    public T visitIn(com.galranex.forms.form.type.SelectControlType selectControlType, T container);
    public java.util.List<T> visitOut(com.galranex.forms.form.type.SelectControlType selectControlType, T container, java.util.List<T> children);
    /**
     * SelectItemType gets the same container value and children list arguments as the controls, so
     * items take part in the same walk.
     */
    public T visitIn(com.galranex.forms.form.type.SelectItemType selectItemType, T container);
    public java.util.List<T> visitOut(com.galranex.forms.form.type.SelectItemType selectItemType, T container, java.util.List<T> children);
    public T visitIn(com.galranex.forms.form.type.SubmitControlType submitControlType, T container);
    public java.util.List<T> visitOut(com.galranex.forms.form.type.SubmitControlType submitControlType, T container, java.util.List<T> children);
    /**
     * SwitchCaseType and SwitchControlType each have a separate pair.
     */
    public T visitIn(com.galranex.forms.form.type.SwitchCaseType switchCaseType, T container);
    public java.util.List<T> visitOut(com.galranex.forms.form.type.SwitchCaseType switchCaseType, T container, java.util.List<T> children);
    public T visitIn(com.galranex.forms.form.type.SwitchControlType switchControlType, T container);
    public java.util.List<T> visitOut(com.galranex.forms.form.type.SwitchControlType switchControlType, T container, java.util.List<T> children);
    public T visitIn(com.galranex.forms.form.type.TextareaControlType textareaControlType, T container);
    public java.util.List<T> visitOut(com.galranex.forms.form.type.TextareaControlType textareaControlType, T container, java.util.List<T> children);
    public T visitIn(com.galranex.forms.form.type.TriggerControlType triggerControlType, T container);
    public java.util.List<T> visitOut(com.galranex.forms.form.type.TriggerControlType triggerControlType, T container, java.util.List<T> children);
    /**
     * Every implementation must provide all of these methods.
     */
    public T visitIn(com.galranex.forms.form.type.UploadControlType uploadControlType, T container);
    public java.util.List<T> visitOut(com.galranex.forms.form.type.UploadControlType uploadControlType, T container, java.util.List<T> children);
}
