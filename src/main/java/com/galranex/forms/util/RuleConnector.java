/*
 * Attaches an enabled form rule to the RuleObserver adapters of the objects it depends on.
 * connectControlRule picks a scope type, the form's root control type for a rule held directly by
 * the form type and otherwise the control type containing the rule, then finds the matching
 * ancestor of the start control. Each distinct dependency id is then resolved: the id form
 * attaches the rule to the form's observer, and any other id, after prefixing, to every control
 * with that id found under the scope root.
 */
package com.galranex.forms.util;

import com.galranex.forms.form.instance.Control;
import com.galranex.forms.form.instance.Form;
import com.galranex.forms.form.type.ControlType;
import com.galranex.forms.form.type.FormRuleType;
import com.galranex.forms.form.type.FormType;
import com.galranex.forms.rule.type.RuleDependencyType;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class RuleConnector {
  public static final RuleConnector INSTANCE = new RuleConnector();


  public void connectControlRule(Control startControl, FormRuleType rule, String namePrefix) {

    if (!rule.isEnabled())
      return;

    Form f = startControl.getForm();

    ControlType scopeRootType = (ControlType) f.getRootControl().getType();

    // A rule nested under a control type is scoped to the ancestor of startControl found for that
    // type rather than the whole form.
    if (!(rule.eContainer() instanceof FormType))
      scopeRootType = (ControlType) rule.eContainer();

    Control scopeRoot = FormsUtil.getAscendentforControlType(startControl, scopeRootType);

    List<String> observing = new ArrayList<String>(1);

    for (Iterator iterator = rule.getDependencies().iterator(); iterator.hasNext();) {

      RuleDependencyType dependency = (RuleDependencyType) iterator.next();
      // Repeated dependency ids are skipped, so the rule is attached at most once per distinct id.
      if (observing.contains(dependency.getDependsId()))
        continue;
      observing.add(dependency.getDependsId());

      if ("form".equals(dependency.getDependsId())) {
        RuleObserver ro = RuleObserver.get(f);
        // An observer is created when the target has none attached yet.
        if (ro == null) {
          ro = new RuleObserver(f);
        }

        ro.addRule(rule, scopeRoot);

      } else {

        String extId = dependency.getDependsId();
        // The prefix applies only to control ids, never to the literal form id checked above.
        if (namePrefix != null)
          extId = namePrefix + extId;

        List<Control> l = ControlsCache.adapt(scopeRoot).getControls(extId);

        for (Control c : l) {
          RuleObserver ro = RuleObserver.get(c);
          if (ro == null) {
            ro = new RuleObserver(c);
          }

          ro.addRule(rule, scopeRoot);
        }
      }
    }
  }

  public void disconnectControlRule(Form form, FormRuleType rule) {
    System.err.println("TODO: Don't forget to disconnect the existing rules");
  }
}
