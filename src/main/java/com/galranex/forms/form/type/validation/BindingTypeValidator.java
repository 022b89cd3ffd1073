/*
 * Declares a boolean check for each property of a binding type, such as path, pattern, node type
 * and XSD type definition, plus a no-argument validate. Each check takes only the candidate value.
 * Child binding types have two overloads, a typed List<BindingType> and a raw EList, and an
 * implementer must supply both.
 */
package com.galranex.forms.form.type.validation;

import com.galranex.forms.form.type.BindingType;
import com.galranex.forms.form.type.ControlType;

import java.util.List;

import org.eclipse.emf.common.util.EList;
import org.eclipse.xsd.XSDTypeDefinition;

/**
 * A validator interface for {@link com.galranex.forms.form.type.BindingType}.
 */
public interface BindingTypeValidator
{
  boolean validate();

  boolean validatePath(String value);
  boolean validateControlType(ControlType value);
  boolean validatePathType(String value);
  boolean validateParentBindingType(BindingType value);
  boolean validateBindingTypes(List<BindingType> value);
  boolean validateBindingTypes(EList value);
  boolean validateNodeType(Object value);
  boolean validateTyped(boolean value);
  boolean validatePattern(String value);
  boolean validateTypeDefinition(XSDTypeDefinition value);
  boolean validateRelative(boolean value);
  boolean validateAllowedValuesOpen(boolean value);
  boolean validateSavedNodeTypeId(String value);
  boolean validateTypedRequired(boolean value);
}
