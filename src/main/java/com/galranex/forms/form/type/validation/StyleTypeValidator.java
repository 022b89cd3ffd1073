/*
 * Declares one boolean check for each style property, named after it and taking that property's
 * value, plus a no-argument validate(). Sizes, colors, fonts, print margins, headers and footers
 * are passed as strings and on/off options as booleans. Only signatures appear here, so what each
 * check accepts is left to the implementing class.
 */
package com.galranex.forms.form.type.validation;

import com.galranex.forms.form.type.PrintOrientations;

/**
 * A sample validator interface for {@link com.galranex.forms.form.type.StyleType}.
 *
 */
public interface StyleTypeValidator {
	/**
	 * Unlike the per-property checks below, this takes no value, so its result can depend only on
	 * the implementing object's own state.
	 */
	boolean validate();

	boolean validateWidth(String value);

	boolean validateHeight(String value);

	boolean validateMargin(String value);

	boolean validatePadding(String value);

	boolean validateCssClass(String value);

	boolean validateLabelWidth(String value);

	boolean validateControlWidth(String value);

	boolean validateItemWidth(String value);

	boolean validateHorizontal(boolean value);

	boolean validateLabelBold(boolean value);

	boolean validateLabelItalic(boolean value);

	boolean validateLabelSize(String value);

	boolean validateLabelColor(String value);

	boolean validateBorderColor(String value);

	boolean validateBorderWidth(String value);

	boolean validateBorderStyle(String value);

	boolean validateBackgroundColor(String value);

	boolean validateFontName(String value);

	boolean validateFontSize(String value);

	boolean validateFontColor(String value);

	boolean validateId(String value);

	boolean validateCenter(boolean value);
	boolean validatePrintFont(String value);
	boolean validateColorScheme(String value);

	boolean validateNewLine(boolean value);
	boolean validateExpandable(boolean value);
	boolean validateShowPicker(boolean value);
	boolean validateHideItemLabel(boolean value);

	/**
	 * The only check here that takes an int.
	 */
	boolean validateStyleError(int value);

	/**
	 * The only check here whose argument is neither a primitive nor a String.
	 */
	boolean validatePrintOrientation(PrintOrientations printorientation);

	boolean validatePrintMarginTop(String marginTop);

	boolean validatePrintMarginBottom(String marginBottom);

	boolean validatePrintMarginLeft(String marginLeft);

	boolean validatePrintMarginRight(String marginRight);

	boolean validatePrintHeaderLeft(String headerLeft);

	boolean validatePrintHeaderCenter(String headerCenter);

	boolean validatePrintHeaderRight(String headerRight);

	boolean validatePrintFooterLeft(String footerLeft);

	boolean validatePrintFooterCenter(String footerCenter);

	boolean validatePrintFooterRight(String footerRight);
	
	boolean validateRowStriping(boolean value);
	
	boolean validateRowHover(boolean value);
	
	boolean validateRowBorders(String value);
	
	boolean validateOrderColumnHilight(boolean value);
	
	boolean validateCompact(boolean value);
	
	boolean validateWrap(boolean value);
	
	boolean validateSelectableRows(boolean value);
}
