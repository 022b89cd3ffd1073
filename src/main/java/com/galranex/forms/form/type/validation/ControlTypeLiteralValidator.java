/*
 * Declares one boolean check for each control kind literal, from input through submit, each taking
 * the literal as a String, plus a no-argument validate. Each literal has its own method, so adding
 * a control kind means adding a method that every implementer must supply.
 */
package com.galranex.forms.form.type.validation;

/**
 * A validator interface for {@link com.galranex.forms.form.type.ControlTypeLiteral}.
 */
public interface ControlTypeLiteralValidator
{
  boolean validate();

  boolean validateINPUT(String value);
  boolean validateSELECT(String value);
  boolean validateSELECT1(String value);
  boolean validateSELECTITEM(String value);
  boolean validateGROUP(String value);
  boolean validateSECTION(String value);
  boolean validateREPEAT(String value);
  boolean validateSWITCH(String value);
  boolean validateSWITCH_CASE(String value);
  boolean validateSECRET(String value);
  boolean validateTEXTAREA(String value);
  boolean validateOUTPUT(String value);
  boolean validateRANGE(String value);
  boolean validateUPLOAD(String value);
  boolean validateTRIGGER(String value);
  boolean validateSUBMIT(String value);
}
