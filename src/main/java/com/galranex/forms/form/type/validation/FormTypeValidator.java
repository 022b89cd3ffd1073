/*
 * Declares a boolean check for each property of a form type, plus a no-argument validate, and each
 * check takes only the candidate value. The properties cover versioning, rule types, root control
 * types for the default, phone and tablet layouts, document bindings, theme and width, snapshot
 * and PDF saving, tracking, and position interval, period and timeout.
 */
package com.galranex.forms.form.type.validation;

import com.galranex.forms.action.type.SnapshotFormat;
import com.galranex.forms.core.PositionPeriod;
import com.galranex.forms.form.instance.Form;
import com.galranex.forms.form.type.ControlType;
import com.galranex.forms.form.type.DocumentBindingType;
import com.galranex.forms.form.type.FormRuleType;
import com.galranex.forms.form.type.FormType;
import com.galranex.forms.form.type.FormWidth;
import com.galranex.forms.form.type.GroupControlType;
import com.galranex.forms.form.type.StyleType;
import com.galranex.forms.storage.FormTypeWrapper;
import com.galranex.forms.user.Theme;

import java.util.List;

import org.eclipse.emf.common.util.EList;

/**
 * A validator interface for {@link com.galranex.forms.form.type.FormType}.
 */
public interface FormTypeValidator
{
  boolean validate();

  /**
   * Version is a boxed Integer, so unlike the primitive parameters elsewhere it can receive null.
   */
  boolean validateVersion(Integer value);
  boolean validateObvefenVersion(String value);
  /**
   * Rule types and document binding types each have a typed List overload and a raw EList
   * overload, and an implementer must supply both.
   */
  boolean validateRuleTypes(List<FormRuleType> value);
  boolean validateRuleTypes(EList value);
  boolean validateRootControlType(GroupControlType value);
  boolean validateDefaultForm(Form value);
  boolean validateStyle(StyleType value);
  boolean validateDocumentBindingType(List<DocumentBindingType> value);
  boolean validateDocumentBindingType(EList value);
  boolean validateWrapper(FormTypeWrapper value);
  boolean validateTheme(Theme value);
  boolean validateVertical(boolean value);
  boolean validateWidth(FormWidth value);
  boolean validatePrintable(boolean value);
  boolean validateShowPoweredBy(boolean value);
  boolean validateReplyToControlType(ControlType value);
  boolean validateAutoRespond(boolean value);
  boolean validateShowSaveSwitch(boolean value);
  boolean validateChallengeRequired(boolean value);
  boolean validateSavePdf(boolean value);
  boolean validateTaskTemplate(String value);
  boolean validateShowAuth(boolean value);
  boolean validateShowInTaskList(boolean value);
  boolean validateSaveSnapshot(SnapshotFormat value);
  boolean validateTrackingId(String value);
  boolean validateReadOnly(boolean value);
  boolean validateTrackingUrl(String value);
  boolean validatePhoneRootControlType(GroupControlType value);
  boolean validateTabletRootControlType(GroupControlType value);
  /**
   * Interval and timeout are Java shorts, so a caller must narrow any value outside -32768 to
   * 32767 before it can be checked.
   */
  boolean validatePositionInterval(short value);
  boolean validatePositionPeriod(PositionPeriod value);
  boolean validatePositionTimeout(short value);
  boolean validatePositionEnhanced(boolean value);
  boolean validateExtId(String value);
  boolean validateLastPersistedFormType(FormType value);
  boolean validateDecorated(boolean value);
  boolean validateUpgradeRequired(boolean value);
  boolean validateEnhancedAccessibility(boolean value);
  boolean validateSavePdfName(String value);
  boolean validateSignaturePad(boolean value);
}
