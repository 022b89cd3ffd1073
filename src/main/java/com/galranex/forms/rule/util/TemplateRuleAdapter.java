/*
 * Keeps template-driven control values in step with the form: the adapter ignores model
 * notifications until enabled, then re-resolves template strings into control values.
 * notifyChanged sorts each notification with the static predicates (value change, dependent
 * property change, added control, repeat item removal). It then calls the matching evalTemplates
 * variant, which takes TemplatizedAttribute sets from ControlTypesCache and writes resolved values
 * into controls found through ControlsCache scopes. The full pass evalTemplates(Form) enables the
 * adapter when it finishes. TempalteValueResolver fills template placeholders from controls in
 * scope and falls back to flow or form parameters.
 */
package com.galranex.forms.rule.util;

import com.obvefen.flows.util.FlowParameterResolver;
import com.galranex.ecore.adapter.BaseAdapterImpl;
import com.galranex.forms.form.instance.ComboBoxControl;
import com.galranex.forms.form.instance.Control;
import com.galranex.forms.form.instance.Form;
import com.galranex.forms.form.instance.FormPackage;
import com.galranex.forms.form.instance.GroupControl;
import com.galranex.forms.form.instance.RepeatControl;
import com.galranex.forms.form.instance.Select1Control;
import com.galranex.forms.form.instance.SelectControl;
import com.galranex.forms.form.instance.SelectItem;
import com.galranex.forms.form.type.ControlType;
import com.galranex.forms.form.type.FormType;
import com.galranex.forms.locale.FormLocaleResolver;
import com.galranex.forms.locale.LocaleResolver;
import com.galranex.forms.util.ControlsCache;
import com.galranex.forms.util.FormParameterResolver;
import com.galranex.forms.util.FormsUtil;
import com.galranex.util.ConfigurationAdapter;
import com.galranex.util.FN;
import com.galranex.util.ParameterResolver;
import com.galranex.util.ValueResolver;

import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.ecore.EAttribute;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * TemplateRuleAdapter evaluates template rules for form controls. It is registered with a FormType and, once
 * enabled, re-evaluates the affected templates when control values, template dependent properties or the control
 * tree change.
 */
public class TemplateRuleAdapter extends BaseAdapterImpl {
  /**
   * Shared with the nested resolver, which uses it to warn about duplicate control names.
   */
  private static final Logger LOG = LoggerFactory.getLogger("com.obvefen.forms.rule.util.TemplateRuleAdapter");

  /**
   * Finds the adapter attached to the form type through BaseAdapterImpl.getAdapter, using the same
   * class key the constructor registers.
   */
  public static TemplateRuleAdapter get(FormType target) {
    return getAdapter(target, TemplateRuleAdapter.class);
  }

  /**
   * Counts only insertions into a group's controls feature: a new value is set and no old value
   * exists, so replacements and removals return false.
   */
  static boolean isControlAdded(Notification n) {
    if (n.getNotifier() instanceof GroupControl) {
      if (n.getFeatureID(GroupControl.class) == FormPackage.GROUP_CONTROL__CONTROLS) {
        if (n.getNewValue() != null && n.getOldValue() == null)
          return true;
      }
    }
    return false;
  }

  /**
   * Any notification on a repeat's item-removed feature counts, whatever its old or new values
   * are.
   */
  static boolean isControlRemoved(Notification n) {
    if (n.getNotifier() instanceof RepeatControl) {
      if (n.getFeatureID(RepeatControl.class) == FormPackage.REPEAT_CONTROL__ITEM_REMOVED) {
        return true;
      }
    }
    return false;
  }

  /**
   * Templates are keyed by the control type's ext id, so a values change on a type whose ext id is
   * null or empty returns false, because no key could match it.
   */
  static boolean isControlValueChanged(Notification n) {
    if (n.getNotifier() instanceof Control) {
      if (n.getNotifier() instanceof GroupControl) {
        // changes to any group's value, e.g. Repeat's values list are ignored.
        return false;
      }
      if (n.getFeatureID(Control.class) == FormPackage.CONTROL__VALUES) {
        ControlType ct = (ControlType) ((Control) n.getNotifier()).getType();
        if (ct.getExtId() == null || ct.getExtId().length() <= 0)
          return false;
        return true;
      }
    }
    return false;
  }

  /**
   * The TemplateRuleAdapter must keep track of a list of properties on each kind of control type that can affect
   * template dependencies when they change.
   */
  @SuppressWarnings("rawtypes")
  static Map<Class, Set<Integer>> templateControlPropertyDependencyTypes = new HashMap<Class, Set<Integer>>();

  /**
   * This method determines if a change to a property in a control might affect a Template Dependency that requires
   * re-evaluation.
   */
  @SuppressWarnings("rawtypes")
  static String getControlTemplateDependentPropertyChanged(Notification n) {
    // Returns the changed EAttribute's name, for example "commentValue", which notifyChanged
    // appends to the ext id as a template key. It returns null for groups, for unregistered
    // classes or feature ids, for an empty ext id, and for non-attribute features.
    if (n.getNotifier() instanceof GroupControl)
      return null; // all changes in group controls are ignored.
    for (Iterator<Map.Entry<Class, Set<Integer>>> iter = templateControlPropertyDependencyTypes.entrySet().iterator(); iter
        .hasNext();) {
      Map.Entry<Class, Set<Integer>> entry = iter.next();
      // Keys are matched with isAssignableFrom, so subclasses of a registered class match too. The
      // feature id is looked up relative to the key class, because generated feature ids are
      // relative to the class they are asked for.
      if (entry.getKey().isAssignableFrom(n.getNotifier().getClass())) {
        if (entry.getValue().contains(n.getFeatureID(entry.getKey()))) {
          ControlType ct = (ControlType) ((Control) n.getNotifier()).getType();
          if (ct.getExtId() != null && ct.getExtId().length() > 0) {
            if (n.getFeature() instanceof EAttribute)
              return ((EAttribute) n.getFeature()).getName();
            return null;
          }
        }
      }
    }
    return null;
  }

  /**
   * Registers on the form type under TemplateRuleAdapter.class, the key that get() looks up.
   */
  public TemplateRuleAdapter(FormType target) {
    super(target, TemplateRuleAdapter.class);
  }

  static {
    // Each control class maps to the feature ids whose change requires re-evaluation: comment
    // value for both select kinds and match text for combo boxes. A new dependent property must be
    // added to its class's set here, or its changes are ignored.
    Set<Integer> propIds = null;
    propIds = new HashSet<Integer>();
    propIds.add(FormPackage.SELECT_CONTROL__COMMENT_VALUE);
    templateControlPropertyDependencyTypes.put(SelectControl.class, propIds);

    propIds = new HashSet<Integer>();
    propIds.add(FormPackage.SELECT1_CONTROL__COMMENT_VALUE);
    templateControlPropertyDependencyTypes.put(Select1Control.class, propIds);

    propIds = new HashSet<Integer>();
    propIds.add(FormPackage.COMBO_BOX_CONTROL__MATCH_TEXT);
    templateControlPropertyDependencyTypes.put(ComboBoxControl.class, propIds);
  }

  /**
   * Starts false, so every notification arriving before the initial full pass is dropped.
   */
  private boolean enabled = false;

  
  public void setEnabled(boolean enabled) {
    this.enabled = enabled;
  }

  
  public boolean isEnabled() {
    return enabled;
  }

  /**
   * The body is empty; notifyChanged calls it when the target form type's feature 42 receives a
   * non-null value.
   */
  public void reset() {
  }

  @Override
  public void notifyChanged(Notification notification) {
    if (!isEnabled())
      return;
    // After reset, processing goes on to the control checks below.
    if (notification.getNotifier() == getTarget()
        && notification.getFeatureID(FormType.class) == 42) {
      if (notification.getNewValue() != null) {
        reset();
      }
    }
    if (!(notification.getNotifier() instanceof Control)) {
      return;
    }
    Control ctx = (Control) notification.getNotifier();
    ControlType ct = (ControlType) ctx.getType();
    // These lookups run outside the try, so exceptions thrown by them reach the notifier instead
    // of the warning handler.
    ControlTypesCache cache = ControlTypesCache.get(ct);

    try {
      Form f = ctx.getForm();
      // Controls not attached to a form, and forms that are still preloading, are skipped.
      if (f == null) {
        return;
      }
      if (f.isPreload()) {
        return;
      }

      FormType ft = (FormType) f.getType();
      if (ft == null) {
        return;
      }

      if (ft.getDefaultForm() != null && FormsUtil.isEditing(f)) {
        // editing a form to add a default form, do not re-evaluate the
        // templates.
        return;
      }

      // Tries the keys "extId", then "extId.value", then "extId.values", and stops at the first
      // one with a non-empty template set, because evalTemplates returns true exactly then. For an
      // ext id "age" that has only "age.values" templates, the first two calls return false and
      // the third evaluates.
      if (isControlValueChanged(notification)) {
        if (!evalTemplates(cache, f, null, ctx, false, null))
          if (!evalTemplates(cache, f, null, ctx, false, "value"))
            evalTemplates(cache, f, null, ctx, false, "values");
      } else {
        // A "commentValue" change evaluates the key "extId.commentValue" and then "extId.comment",
        // matching the resolver's alias of comment to commentValue.
        String changedFeature = getControlTemplateDependentPropertyChanged(notification);
        if (changedFeature != null) {
          evalTemplates(cache, f, null, ctx, false, changedFeature);
          if (changedFeature.equals("commentValue")) {
            // if comment changed, re-evaluate comment templates too.
            evalTemplates(cache, f, null, ctx, false, "comment");
          }
        } else if (isControlAdded(notification)) {
          // a control was added: evaluate the templates of the added control's subtree
          evalTemplates(cache, f, null, (Control) notification.getNewValue(), true, null);
        } else if (isControlRemoved(notification)) {
          // a repeat's controls changed: re-evaluate the templates in the repeat's scope
          evalTemplates(cache, f, ctx, (Control) notification.getNotifier(), true, null);
        }
      }
    } catch (Exception e) {
      // Errors are logged and swallowed, so the notifier never sees a failed evaluation.
      LOG.warn("Error evaluating templates", e);
    }
  }

  /**
   * Runs the full pass. It evaluates every nested template from the root, then the root-type
   * templates keyed by each form parameter name that is also a control name. It returns true if
   * any non-empty template set was evaluated.
   */
  public boolean evalTemplates(Form f) {
    long l = System.currentTimeMillis();
    FormType ft = (FormType) f.getType();
    try {
      // The root control type's cache holds the templates looked up by parameter name in the loop
      // below.
      ControlTypesCache cache = ControlTypesCache.get(ft.getRootControlType());
      boolean evaled = evalTemplates(cache, f, null, f.getRootControl(), true, null);
      // evaluate templates depending on form parameters that match control names

      ControlsCache controlsCache = null;
      controlsCache = ControlsCache.adapt(f.getRootControl());
      for (Iterator<String> iter = FormParameterResolver.get(f).getData().keys(); iter.hasNext();) {
        String name = iter.next();
        Collection<Control> controls = controlsCache.getControls(name);
        // Parameters that match no control are skipped.
        if (controls != null && controls.size() > 0) {
          Set<ControlTypesCache.TemplatizedAttribute> tas = cache.getTemplates(name);
          evaled |= evalTemplates(f, controlsCache, tas);
        }
      }
      // Enabling happens only after the pass succeeds. An exception above leaves the adapter
      // disabled, and notifications raised by the pass's own value writes arrive while it is still
      // disabled.
      setEnabled(true);
      LOG.trace("Controls Cache initialized:\n{}", ControlsCache.adapt(f.getRootControl()));
      return evaled;
    } finally {
      // Timing is computed and logged only at debug level, even when the pass throws.
      if (LOG.isDebugEnabled()) {
        long elapsed = System.currentTimeMillis() - l;
        LOG.debug("Evaluated all templates in form " + ft.getName() + " in " + elapsed + " ms");
      }
    }
  }

  /**
   * Evaluate templates in an existing form's control or subtree
   */
  public boolean evalTemplates(ControlTypesCache cache, Form f, Control ctx, Control c, boolean deep,
      String featureName) {
    // In shallow mode, templates come from the given cache under "extId" or "extId.featureName".
    // In deep mode, the cache and featureName are not used, and the whole scope is walked instead.
    long l = System.currentTimeMillis();
    ControlType ct = (ControlType) c.getType();
    try {
      // lookup templates for control type.
      Set<ControlTypesCache.TemplatizedAttribute> tas;
      boolean evaled = false;
      // The scope is ctx when given, otherwise c itself; for a repeat removal both are the repeat.
      ControlsCache controlsCache = ControlsCache.adapt(ctx == null ? c : ctx);
      if (!deep) {
        // For example, ext id "price" and featureName "matchText" give the key "price.matchText".
        tas = cache.getTemplates(featureName == null ? ct.getExtId() : ct.getExtId() + "." + featureName);
        evaled |= evalTemplates(f, controlsCache, tas);
        return evaled;
      } else {
        return evaluateNestedTemplates(controlsCache, f, ctx, c);
      }
    } finally {
      if (LOG.isDebugEnabled()) {
        long elapsed = System.currentTimeMillis() - l;
        LOG.debug("===> evaled templates for control " + ct.getExtId() + " in " + elapsed + " ms");
      }
    }
  }

  /**
   * Post-order: the child scopes are evaluated recursively first, then the scope root type's own
   * templates, so a parent's templates read values that are already updated in nested scopes.
   */
  private boolean evaluateNestedTemplates(ControlsCache controlsCache, Form f, Control ctx, Control c) {
    boolean evaled = false;
    // evaluate nested controls' templates first
    for (Iterator<Control> i = controlsCache.getScopeChildrenIterator(); i.hasNext();) {
      Control child = i.next();
      evaled |= evaluateNestedTemplates(ControlsCache.adapt(child), f, ctx, c);
    }
    ControlTypesCache templatesCache = ControlTypesCache.get((ControlType) controlsCache.getScopeRoot().getType());
    Set<ControlTypesCache.TemplatizedAttribute> tas = templatesCache.getTemplates(false, false);
    evaled |= evalTemplates(f, controlsCache, tas);
    return evaled;
  }

  boolean evalTemplates(Form f, ControlsCache controlsCache,
      Set<ControlTypesCache.TemplatizedAttribute> tas) {
    // Returns true whenever the set is non-empty, even if no target control exists; the fallback
    // chain in notifyChanged relies on this.
    if (tas != null && !tas.isEmpty()) {
      ConfigurationAdapter ca = ConfigurationAdapter.get(f);
      // When the configuration has a flow, flow parameters replace form parameters as the fallback
      // source.
      ParameterResolver paramResolver = ca.getFlow() != null ? FlowParameterResolver.get(ca.getFlow())
          : FormParameterResolver.get(f);
      LocaleResolver lr = FormLocaleResolver.get(f);
      for (ControlTypesCache.TemplatizedAttribute ta : tas) {
        ControlTypesCache templateCache = ControlTypesCache.get(ta.controlType);
        ControlsCache currentCache = controlsCache;
        // walk up to the scope that holds the template's control type
        while (true) {
          if (currentCache.getScopeRoot().getParentControl() != null
              && currentCache.getScopeRoot().getType() != templateCache.getScopeRoot()) {
            currentCache = ControlsCache.adapt(currentCache.getScopeRoot().getParentControl());
          } else {
            break;
          }
        }
        ValueResolver resolver = new TempalteValueResolver(currentCache, paramResolver);
        // Every control with the template's name in the found scope is updated; null means none
        // exists.
        Collection<Control> taControls = currentCache.getControls(ta.getControlName());
        if (taControls != null) {
          for (Control taControl : taControls) {
            String template = ta.getControlTypeValue();
            // With a locale resolver present, the stored template acts as a key whose localized
            // text is resolved.
            if (lr != null) {
              // LOC: get template from locale
              template = lr.getString(template);
            }
            String value = FormsUtil.resolveTemplate(template, resolver);
            ta.setControlValue(taControl, value);
            if (LOG.isDebugEnabled()) {
              LOG.debug("Evaluated control " + ta.controlType.getExtId() + "'s template " + template
                  + " to value = " + value);
            }
          }
        }
      }
      return true;
    }
    return false;
  }

  /**
   * Resolves a placeholder name against the controls of one scope, and falls back to the parameter
   * resolver.
   */
  static class TempalteValueResolver implements ValueResolver {
    private ControlsCache controlsCache;
    private ParameterResolver paramResolver;

    public TempalteValueResolver(ControlsCache controlsCache, ParameterResolver paramResolver) {
      this.controlsCache = controlsCache;
      this.paramResolver = paramResolver;
    }

    @Override
    public String resolve(String name) {
      // With no separator, only the first matching control is used.
      return resolve(name, null);
    }

    /**
     * name can be "controlName" or "controlName.{valueProperty}" in which case valueProperty 'value' resolves the
     * control's value.
     */
    @Override
    public String resolve(String name, String separator) {
      String propertyName = null;
      String controlName = name;
      // Splits at the first dot, so "color.comment" gives control "color" and property
      // "commentValue", and "a.b.c" gives control "a" and property "b.c".
      if (name != null && name.contains(".")) {
        propertyName = name.substring(name.indexOf(".") + 1).trim();
        if (propertyName.equals("comment")) // "comment" is an alias for "commentValue"
          propertyName = "commentValue";
        controlName = name.substring(0, name.indexOf("."));
      }
      // if propertyName is null or empty string assume "value" and if it is any
      // of "value" or "values" then assume
      // the control's value.
      boolean resolveToValue = propertyName == null || propertyName.length() == 0 || propertyName.equals("value")
          || propertyName.equals("values");
      // "forceValues" means always return the control's raw "values" list of
      // string values.
      boolean forceValue = propertyName != null && (propertyName.equals("value") || propertyName.equals("values"));
      // A bare "size" or "size." resolves to the value with select labels; "size.value" or
      // "size.values" sets forceValue and returns the raw values.
      Collection<Control> controls = controlsCache.getControls(controlName);
      if (controls != null && controls.size() > 0) {
        // Only logs a warning when same-named controls have different types; all of them are still
        // used.
        checlHasDups(controls, controlName);
        // With a separator, all matching controls are joined by it, and each control's own
        // multiple values are joined by ",".
        if (separator != null) {
          StringBuffer sb = new StringBuffer();
          for (Control c : controls) {
            if (sb.length() > 0)
              sb.append(separator);
            if (resolveToValue) {
              sb.append(getControlValue(c, ",", forceValue));
            } else {
              sb.append(getControlPropertyValue(c, propertyName));
            }
          }
          return sb.toString();
        } else {
          if (resolveToValue) {
            return getControlValue(controls.iterator().next(), ",", forceValue);
          } else {
            return getControlPropertyValue(controls.iterator().next(), propertyName);
          }
        }
      }
      // The parameter resolver receives the full name, including any property suffix.
      return paramResolver.resolve(name, separator);
    }

    @Override
    public boolean canResolve(String name) {
      // The name is used as given, without the dot splitting that resolve performs.
      Collection<Control> controls = controlsCache.getControls(name);
      return (controls != null && !controls.isEmpty()) || paramResolver.canResolve(name);
    }

    private void checlHasDups(Collection<Control> controls, String name) {
      // Types are compared by identity with the first control's type.
      boolean hasDups = false;
      ControlType ct = null;
      for (Control c : controls) {
        if (ct == null)
          ct = (ControlType) c.getType();
        if (ct != (ControlType) c.getType()) {
          hasDups = true;
          break;
        }
      }
      if (hasDups) {
        LOG.warn("Duplicate control found with name {}", name);
      }
    }

    /**
     * Returns the value of the control's attribute with the given name, or an empty string.
     */
    @SuppressWarnings("unchecked")
    protected String getControlPropertyValue(Control c, String propertyName) {
      // Scans all attributes, inherited ones included, by name; a missing attribute or a null
      // value yields "".
      List<EAttribute> features = c.eClass().getEAllAttributes();
      for (EAttribute attr : features) {
        if (attr.getName().equals(propertyName)) {
          if (c.eGet(attr) != null) {
            return c.eGet(attr).toString();
          }
        }
      }
      return "";
    }

    /**
     * Returns the value of a control; unless forceValue is set, select control values are replaced by their labels.
     */
    protected String getControlValue(Control c, String separator, boolean forceValue) {

      List<String> result = c.getValues();
      if (result != null) {
        for (int i = 0; i < result.size(); i++) {
          String value = result.get(i);
          // Label substitution applies only to SelectControl instances. Select items are checked
          // first, then the binding's allowed values, so an allowed-value label overwrites an item
          // label. Both checks compare the original value held in the local variable.
          if (!forceValue) { // check for "return value behavior"
            // FOR SELECT controls. only
            if (c instanceof SelectControl) {
              for (SelectItem item : ((SelectControl) c).getSelectItems()) {
                if (value.equals(item.getValue_2())) {
                  result.set(i, item.getLabel());
                }
              }
              // map the value to the label of the matching allowed value
              for (String allowedValue : c.getBinding().getAllowedValues()) {
                if (value.equals(FormsUtil.getSelectItemValue(allowedValue))) {
                  result.set(i, FormsUtil.getSelectItemLabel(allowedValue));
                }
              }
            }
          }
        }
      }
      // A null separator joins with ""; a null join result also becomes "".
      String value = FN.join(result, separator == null ? "" : separator);
      if (value == null)
        value = "";
      return value;
    }
  }

}
