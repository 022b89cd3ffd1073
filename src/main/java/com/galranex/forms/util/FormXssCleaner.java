/*
 * Walks a form definition and rewrites user-visible text through FormsUtil.makeXSSSafeHtml,
 * reporting whether any of that text failed FormsUtil.isXSSSafeHtml beforehand. cleanFormType
 * stores the label option, then an ETraversor drives this visitor along only the references picked
 * by the strategy below, calling visitIn for the control and rule types it reaches. Each visitIn
 * checks a string, records the outcome in the shared formNeededCleaning flag through
 * updateCleanStatus, and writes the cleaned value back. The flag is never set back to false, so
 * once set it stays set for the life of the instance.
 */
package com.galranex.forms.util;

import com.galranex.ecore.ETraversor;
import com.galranex.ecore.ETraversorStrategy;
import com.galranex.ecore.EVisitor;
import com.galranex.ecore.EVisitorContext;
import com.galranex.forms.form.type.ControlType;
import com.galranex.forms.form.type.FormType;
import com.galranex.forms.form.type.SelectItemType;
import com.galranex.forms.rule.type.RuleType;

import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EStructuralFeature;

public class FormXssCleaner extends EVisitor<FormType> {

  private boolean formNeededCleaning = false;
  private boolean isCleanXssFromLabels;

  /**
   * A reference is followed only when its declared type is ControlType, SelectItemType, FormType
   * or RuleType, or a subtype of one; every other reference is skipped.
   */
  public static final ETraversorStrategy VISIT_CONTROL_TYPE_FORMTYPE_AND_RULE_TYPE_STRATEGY = new ETraversorStrategy() {
    @Override
    public boolean traverseReference(EObject object, EStructuralFeature feature) {
      return ControlType.class.isAssignableFrom(feature.getEType().getInstanceClass())
          || SelectItemType.class.isAssignableFrom(feature.getEType().getInstanceClass())
          || FormType.class.isAssignableFrom(feature.getEType().getInstanceClass())
          || RuleType.class.isAssignableFrom(feature.getEType().getInstanceClass());
    }
  };

  /**
   * 
   * @param ft - Form type to be cleaned
   * @param isCleanXssFromLabels - Whether to clean xss from labels also.
   * @return true if any of the metadata (Control's label, hint, help, validation msg and rule metadata) in the form
   *         required cleaning else false.
   */
  public boolean cleanFormType(final FormType ft, final boolean isCleanXssFromLabels) {
    // Kept in a field because visitIn is called back by the traversor and cannot receive this
    // option as an argument.
    this.isCleanXssFromLabels = isCleanXssFromLabels;
    new ETraversor<FormType>(this, VISIT_CONTROL_TYPE_FORMTYPE_AND_RULE_TYPE_STRATEGY).traverse(ft, null);
    return formNeededCleaning;
  }

  /**
   * Sets formNeededCleaning only when dataStr is not already XSS-safe; a safe string leaves the
   * flag unchanged, so one unsafe field anywhere keeps the result true.
   */
  private void updateCleanStatus(String dataStr) {
    boolean needsCleaning = !FormsUtil.isXSSSafeHtml(dataStr);
    if (needsCleaning) {
      formNeededCleaning = needsCleaning;
    }
  }

  public EObject visitIn(ControlType controlType, EVisitorContext<ControlType> ctx) {
    String dataStr = null;

    // Labels are checked and rewritten only on request; hint, help and validation message below
    // are always processed.
    if (isCleanXssFromLabels) {
      dataStr = controlType.getLabel();
      // Null and empty strings are skipped, so they neither set the flag nor get replaced.
      if (dataStr != null && dataStr.length() > 0) {
        updateCleanStatus(dataStr);
        controlType.setLabel(FormsUtil.makeXSSSafeHtml(dataStr));
      }
    }
    dataStr = controlType.getHint();
    if (dataStr != null && dataStr.length() > 0) {
      updateCleanStatus(dataStr);
      controlType.setHint(FormsUtil.makeXSSSafeHtml(dataStr));
    }

    dataStr = controlType.getHelp();
    if (dataStr != null && dataStr.length() > 0) {
      updateCleanStatus(dataStr);
      controlType.setHelp(FormsUtil.makeXSSSafeHtml(dataStr));
    }

    dataStr = controlType.getValidationMsg();
    if (dataStr != null && dataStr.length() > 0) {
      updateCleanStatus(dataStr);
      controlType.setValidationMsg(FormsUtil.makeXSSSafeHtml(dataStr));
    }

    return null;
  }

  /**
   * Rule name and description get the same check-then-rewrite treatment as control text, with no
   * option to skip either.
   */
  public EObject visitIn(RuleType ruleType, EVisitorContext<RuleType> ctx) {
    String dataStr = null;
    dataStr = ruleType.getName();
    if (dataStr != null && dataStr.length() > 0) {
      updateCleanStatus(dataStr);
      ruleType.setName(FormsUtil.makeXSSSafeHtml(dataStr));
    }
    dataStr = ruleType.getDescription();
    if (dataStr != null && dataStr.length() > 0) {
      updateCleanStatus(dataStr);
      ruleType.setDescription(FormsUtil.makeXSSSafeHtml(dataStr));
    }
    return null;
  }
}
