/*
 * An EMF object gathering the visual settings of a control: sizes, margins and padding, label and
 * font styling, borders and colors, print page setup, and table row options. Most values are plain
 * strings, so this interface fixes no unit or format for them. Boolean flags cover layout toggles,
 * and one setting uses the PrintOrientations enum.
 */
package com.galranex.forms.form.type;

import org.eclipse.emf.ecore.EObject;

public interface StyleType extends EObject {
	/**
	 * Width and height are strings with no parsing here, so any unit or keyword is passed through
	 * as given.
	 */
	String getWidth();
	void setWidth(String value);

	String getHeight();
	void setHeight(String value);

	String getMargin();
	void setMargin(String value);

	String getPadding();
	void setPadding(String value);

	String getCssClass();
	void setCssClass(String value);

	/**
	 * Separate widths for the label, the control and each item let these parts be sized
	 * independently of the overall width.
	 */
	String getLabelWidth();
	void setLabelWidth(String value);
	
	String getControlWidth();
	void setControlWidth(String value);

	String getItemWidth();
	void setItemWidth(String value);
	
	boolean isHorizontal();
	void setHorizontal(boolean value);

	boolean isLabelBold();
	void setLabelBold(boolean value);
	
	boolean isLabelItalic();
	void setLabelItalic(boolean value);
	
	String getLabelSize();
	void setLabelSize(String value);
	
	String getLabelColor();
	void setLabelColor(String value);
	
	String getBorderColor();
	void setBorderColor(String value);

	String getBorderWidth();
	void setBorderWidth(String value);
	
	String getBorderStyle();
	void setBorderStyle(String value);
	
	String getBackgroundColor();
	void setBackgroundColor(String value);
	
	String getFontName();
	void setFontName(String value);
	
	String getFontSize();
	void setFontSize(String value);

	String getFontColor();
	void setFontColor(String value);

	String getId();
	void setId(String value);
	
	boolean isCenter();
	void setCenter(boolean value);

	String getPrintFont();
	void setPrintFont(String value);

	String getColorScheme();
	void setColorScheme(String value);
	
	boolean isNewLine();
	void setNewLine(boolean value);
	
	boolean isExpandable();
	void setExpandable(boolean value);
	
	boolean isShowPicker();
	void setShowPicker(boolean value);
	
	boolean isHideItemLabel();
	void setHideItemLabel(boolean value);
	
	/**
	 * The only int-valued setting; nothing in this interface constrains its range.
	 */
	int getStyleError();
	void setStyleError(int value);
	
	/**
	 * The only enum-typed setting; the print margins, headers and footers below are strings.
	 */
	PrintOrientations getPrintOrientation();
	void setPrintOrientation(PrintOrientations value);
	
	/**
	 * The four print margins are set per side, each as its own string.
	 */
	String getPrintMarginTop();
	void setPrintMarginTop(String value);
	
	String getPrintMarginBottom();
	void setPrintMarginBottom(String value);
	
	String getPrintMarginLeft();
	void setPrintMarginLeft(String value);
	
	String getPrintMarginRight();
	void setPrintMarginRight(String value);
	
	/**
	 * Header and footer text is split into left, center and right slots, six strings in all.
	 */
	String getPrintHeaderLeft();
	void setPrintHeaderLeft(String value);
	
	String getPrintHeaderCenter();
	void setPrintHeaderCenter(String value);
	
	String getPrintHeaderRight();
	void setPrintHeaderRight(String value);
	
	String getPrintFooterLeft();
	void setPrintFooterLeft(String value);
	
	String getPrintFooterCenter();
	void setPrintFooterCenter(String value);
	
	String getPrintFooterRight();
	void setPrintFooterRight(String value);
	
	/**
	 * The row and column flags, row borders and the compact, wrap and selectable settings form the
	 * table-style group.
	 */
	boolean isRowStriping();
	void setRowStriping(boolean value);
	
	boolean isRowHover();
	void setRowHover(boolean value);

	String getRowBorders();
	void setRowBorders(String value);
	
	boolean isOrderColumnHilight();
	void setOrderColumnHilight(boolean value);
	
	boolean isCompact();
	void setCompact(boolean value);
	
	boolean isWrap();
	void setWrap(boolean value);
	
	boolean isSelectableRows();
	void setSelectableRows(boolean value);
}
