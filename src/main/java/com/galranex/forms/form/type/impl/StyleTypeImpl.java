package com.galranex.forms.form.type.impl;

import com.galranex.ecore.EObjectImplEx;
import com.galranex.forms.form.type.FormTypePackage;
import com.galranex.forms.form.type.PrintOrientations;
import com.galranex.forms.form.type.StyleType;
import com.galranex.forms.form.type.SwitchCaseType;
import com.galranex.forms.form.type.SwitchControlType;
import com.galranex.util.UUIDGenerator;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.impl.ENotificationImpl;

/**
 * An implementation of the model object '<em><b>Style Type</b></em>'.
 * <p>
 * The following features are implemented:
 * <ul>
 * <li>{@link StyleTypeImpl#getWidth <em>Width</em>}</li>
 * <li>{@link StyleTypeImpl#getHeight <em>Height</em>}</li>
 * <li>{@link StyleTypeImpl#getMargin <em>Margin</em>}</li>
 * <li>{@link StyleTypeImpl#getPadding <em>Padding</em>}</li>
 * <li>{@link StyleTypeImpl#getCssClass <em>Css Class</em>}</li>
 * <li>{@link StyleTypeImpl#getLabelWidth <em>Label Width</em>}</li>
 * <li>{@link StyleTypeImpl#getControlWidth <em>Control Width</em>}</li>
 * <li>{@link StyleTypeImpl#getItemWidth <em>Item Width</em>}</li>
 * <li>{@link StyleTypeImpl#isHorizontal <em>Horizontal</em>}</li>
 * <li>{@link StyleTypeImpl#isLabelBold <em>Label Bold</em>}</li>
 * <li>{@link StyleTypeImpl#isLabelItalic <em>Label Italic</em>}</li>
 * <li>{@link StyleTypeImpl#getLabelSize <em>Label Size</em>}</li>
 * <li>{@link StyleTypeImpl#getLabelColor <em>Label Color</em>}</li>
 * <li>{@link StyleTypeImpl#getBorderColor <em>Border Color</em>}</li>
 * <li>{@link StyleTypeImpl#getBorderWidth <em>Border Width</em>}</li>
 * <li>{@link StyleTypeImpl#getBorderStyle <em>Border Style</em>}</li>
 * <li>{@link StyleTypeImpl#getBackgroundColor <em>Background Color</em>}</li>
 * <li>{@link StyleTypeImpl#getFontName <em>Font Name</em>}</li>
 * <li>{@link StyleTypeImpl#getFontSize <em>Font Size</em>}</li>
 * <li>{@link StyleTypeImpl#getFontColor <em>Font Color</em>}</li>
 * <li>{@link StyleTypeImpl#getId <em>Id</em>}</li>
 * <li>{@link StyleTypeImpl#isCenter <em>Center</em>}</li>
 * <li>{@link StyleTypeImpl#getPrintFont <em>Print Font</em>}</li>
 * <li>{@link StyleTypeImpl#getColorScheme <em>Color Scheme</em>}</li>
 * <li>{@link StyleTypeImpl#isNewLine <em>New Line</em>}</li>
 * <li>{@link StyleTypeImpl#isExpandable <em>Expandable</em>}</li>
 * <li>{@link StyleTypeImpl#isShowPicker <em>Show Picker</em>}</li>
 * <li>{@link StyleTypeImpl#isHideItemLabel <em>Hide Item Label</em>}</li>
 * <li>{@link StyleTypeImpl#getStyleError <em>Style Error</em>}</li>
 * <li>{@link StyleTypeImpl#getPrintOrientation <em>Print Orientation</em>}</li>
 * <li>{@link StyleTypeImpl#getPrintMarginTop <em>Print Margin Top</em>}</li>
 * <li>{@link StyleTypeImpl#getPrintMarginBottom <em>Print Margin Bottom</em>}</li>
 * <li>{@link StyleTypeImpl#getPrintMarginLeft <em>Print Margin Left</em>}</li>
 * <li>{@link StyleTypeImpl#getPrintMarginRight <em>Print Margin Right</em>}</li>
 * <li>{@link StyleTypeImpl#getPrintHeaderLeft <em>Print Header Left</em>}</li>
 * <li>{@link StyleTypeImpl#getPrintHeaderCenter <em>Print Header Center</em>}</li>
 * <li>{@link StyleTypeImpl#getPrintHeaderRight <em>Print Header Right</em>}</li>
 * <li>{@link StyleTypeImpl#getPrintFooterLeft <em>Print Footer Left</em>}</li>
 * <li>{@link StyleTypeImpl#getPrintFooterCenter <em>Print Footer Center</em>}</li>
 * <li>{@link StyleTypeImpl#getPrintFooterRight <em>Print Footer Right</em>}</li>
 * <li>{@link StyleTypeImpl#isRowStriping <em>Row Striping</em>}</li>
 * <li>{@link StyleTypeImpl#isRowHover <em>Row Hover</em>}</li>
 * <li>{@link StyleTypeImpl#getRowBorders <em>Row Borders</em>}</li>
 * <li>{@link StyleTypeImpl#isOrderColumnHilight <em>Order Column Hilight</em>}</li>
 * <li>{@link StyleTypeImpl#isCompact <em>Compact</em>}</li>
 * <li>{@link StyleTypeImpl#isWrap <em>Wrap</em>}</li>
 * <li>{@link StyleTypeImpl#isSelectableRows <em>Selectable Rows</em>}</li>
 * </ul>
 */
public class StyleTypeImpl extends EObjectImplEx implements StyleType {
	/**
	 * The default value of the '{@link #getWidth() <em>Width</em>}' attribute.
	 * 
	 * @see #getWidth()
	 */
	protected static final String WIDTH_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getWidth() <em>Width</em>}' attribute.
	 * 
	 * @see #getWidth()
	 */
	protected String width = WIDTH_EDEFAULT;

	/**
	 * The default value of the '{@link #getHeight() <em>Height</em>}' attribute.
	 * 
	 * @see #getHeight()
	 */
	protected static final String HEIGHT_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getHeight() <em>Height</em>}' attribute.
	 * 
	 * @see #getHeight()
	 */
	protected String height = HEIGHT_EDEFAULT;

	/**
	 * The default value of the '{@link #getMargin() <em>Margin</em>}' attribute.
	 * 
	 * @see #getMargin()
	 */
	protected static final String MARGIN_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getMargin() <em>Margin</em>}' attribute.
	 * 
	 * @see #getMargin()
	 */
	protected String margin = MARGIN_EDEFAULT;

	/**
	 * The default value of the '{@link #getPadding() <em>Padding</em>}' attribute.
	 * 
	 * @see #getPadding()
	 */
	protected static final String PADDING_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getPadding() <em>Padding</em>}' attribute.
	 * 
	 * @see #getPadding()
	 */
	protected String padding = PADDING_EDEFAULT;

	/**
	 * The default value of the '{@link #getCssClass() <em>Css Class</em>}' attribute.
	 * 
	 * @see #getCssClass()
	 */
	protected static final String CSS_CLASS_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getCssClass() <em>Css Class</em>}' attribute.
	 * 
	 * @see #getCssClass()
	 */
	protected String cssClass = CSS_CLASS_EDEFAULT;

	/**
	 * The default value of the '{@link #getLabelWidth() <em>Label Width</em>}' attribute.
	 * 
	 * @see #getLabelWidth()
	 */
	protected static final String LABEL_WIDTH_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getLabelWidth() <em>Label Width</em>}' attribute.
	 * 
	 * @see #getLabelWidth()
	 */
	protected String labelWidth = LABEL_WIDTH_EDEFAULT;

	/**
	 * The default value of the '{@link #getControlWidth() <em>Control Width</em>}' attribute.
	 * 
	 * @see #getControlWidth()
	 */
	protected static final String CONTROL_WIDTH_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getControlWidth() <em>Control Width</em>}' attribute.
	 * 
	 * @see #getControlWidth()
	 */
	protected String controlWidth = CONTROL_WIDTH_EDEFAULT;

	/**
	 * The default value of the '{@link #getItemWidth() <em>Item Width</em>}' attribute.
	 * 
	 * @see #getItemWidth()
	 */
	protected static final String ITEM_WIDTH_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getItemWidth() <em>Item Width</em>}' attribute.
	 * 
	 * @see #getItemWidth()
	 */
	protected String itemWidth = ITEM_WIDTH_EDEFAULT;

	/**
	 * The default value of the '{@link #isHorizontal() <em>Horizontal</em>}' attribute.
	 * 
	 * @see #isHorizontal()
	 */
	protected static final boolean HORIZONTAL_EDEFAULT = false;

	/**
	 * The cached value of the '{@link #isHorizontal() <em>Horizontal</em>}' attribute.
	 * 
	 * @see #isHorizontal()
	 */
	protected boolean horizontal = HORIZONTAL_EDEFAULT;

	/**
	 * The default value of the '{@link #isLabelBold() <em>Label Bold</em>}' attribute.
	 * 
	 * @see #isLabelBold()
	 */
	protected static final boolean LABEL_BOLD_EDEFAULT = false;

	/**
	 * The cached value of the '{@link #isLabelBold() <em>Label Bold</em>}' attribute.
	 * 
	 * @see #isLabelBold()
	 */
	protected boolean labelBold = LABEL_BOLD_EDEFAULT;

	/**
	 * The default value of the '{@link #isLabelItalic() <em>Label Italic</em>}' attribute.
	 * 
	 * @see #isLabelItalic()
	 */
	protected static final boolean LABEL_ITALIC_EDEFAULT = false;

	/**
	 * The cached value of the '{@link #isLabelItalic() <em>Label Italic</em>}' attribute.
	 * 
	 * @see #isLabelItalic()
	 */
	protected boolean labelItalic = LABEL_ITALIC_EDEFAULT;

	/**
	 * The default value of the '{@link #getLabelSize() <em>Label Size</em>}' attribute.
	 * 
	 * @see #getLabelSize()
	 */
	protected static final String LABEL_SIZE_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getLabelSize() <em>Label Size</em>}' attribute.
	 * 
	 * @see #getLabelSize()
	 */
	protected String labelSize = LABEL_SIZE_EDEFAULT;

	/**
	 * The default value of the '{@link #getLabelColor() <em>Label Color</em>}' attribute.
	 * 
	 * @see #getLabelColor()
	 */
	protected static final String LABEL_COLOR_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getLabelColor() <em>Label Color</em>}' attribute.
	 * 
	 * @see #getLabelColor()
	 */
	protected String labelColor = LABEL_COLOR_EDEFAULT;

	/**
	 * The default value of the '{@link #getBorderColor() <em>Border Color</em>}' attribute.
	 * 
	 * @see #getBorderColor()
	 */
	protected static final String BORDER_COLOR_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getBorderColor() <em>Border Color</em>}' attribute.
	 * 
	 * @see #getBorderColor()
	 */
	protected String borderColor = BORDER_COLOR_EDEFAULT;

	/**
	 * The default value of the '{@link #getBorderWidth() <em>Border Width</em>}' attribute.
	 * 
	 * @see #getBorderWidth()
	 */
	protected static final String BORDER_WIDTH_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getBorderWidth() <em>Border Width</em>}' attribute.
	 * 
	 * @see #getBorderWidth()
	 */
	protected String borderWidth = BORDER_WIDTH_EDEFAULT;

	/**
	 * The default value of the '{@link #getBorderStyle() <em>Border Style</em>}' attribute.
	 * 
	 * @see #getBorderStyle()
	 */
	protected static final String BORDER_STYLE_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getBorderStyle() <em>Border Style</em>}' attribute.
	 * 
	 * @see #getBorderStyle()
	 */
	protected String borderStyle = BORDER_STYLE_EDEFAULT;

	/**
	 * The default value of the '{@link #getBackgroundColor() <em>Background Color</em>}' attribute.
	 * 
	 * @see #getBackgroundColor()
	 */
	protected static final String BACKGROUND_COLOR_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getBackgroundColor() <em>Background Color</em>}' attribute.
	 * 
	 * @see #getBackgroundColor()
	 */
	protected String backgroundColor = BACKGROUND_COLOR_EDEFAULT;

	/**
	 * The default value of the '{@link #getFontName() <em>Font Name</em>}' attribute.
	 * 
	 * @see #getFontName()
	 */
	protected static final String FONT_NAME_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getFontName() <em>Font Name</em>}' attribute.
	 * 
	 * @see #getFontName()
	 */
	protected String fontName = FONT_NAME_EDEFAULT;

	/**
	 * The default value of the '{@link #getFontSize() <em>Font Size</em>}' attribute.
	 * 
	 * @see #getFontSize()
	 */
	protected static final String FONT_SIZE_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getFontSize() <em>Font Size</em>}' attribute.
	 * 
	 * @see #getFontSize()
	 */
	protected String fontSize = FONT_SIZE_EDEFAULT;

	/**
	 * The default value of the '{@link #getFontColor() <em>Font Color</em>}' attribute.
	 * 
	 * @see #getFontColor()
	 */
	protected static final String FONT_COLOR_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getFontColor() <em>Font Color</em>}' attribute.
	 * 
	 * @see #getFontColor()
	 */
	protected String fontColor = FONT_COLOR_EDEFAULT;

	/**
	 * The default value of the '{@link #getId() <em>Id</em>}' attribute.
	 * 
	 * @see #getId()
	 */
	protected static final String ID_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getId() <em>Id</em>}' attribute,
	 * initialised with a freshly generated UUID.
	 * 
	 * @see #getId()
	 */
	protected String id = UUIDGenerator.generateUUID();

	/**
	 * The default value of the '{@link #isCenter() <em>Center</em>}' attribute.
	 * 
	 * @see #isCenter()
	 */
	protected static final boolean CENTER_EDEFAULT = false;

	/**
	 * The cached value of the '{@link #isCenter() <em>Center</em>}' attribute.
	 * 
	 * @see #isCenter()
	 */
	protected boolean center = CENTER_EDEFAULT;

	/**
	 * The default value of the '{@link #getPrintFont() <em>Print Font</em>}' attribute.
	 * 
	 * @see #getPrintFont()
	 */
	protected static final String PRINT_FONT_EDEFAULT = "";

	/**
	 * The cached value of the '{@link #getPrintFont() <em>Print Font</em>}' attribute.
	 * 
	 * @see #getPrintFont()
	 */
	protected String printFont = PRINT_FONT_EDEFAULT;

	/**
	 * The default value of the '{@link #getColorScheme() <em>Color Scheme</em>}' attribute.
	 * 
	 * @see #getColorScheme()
	 */
	protected static final String COLOR_SCHEME_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getColorScheme() <em>Color Scheme</em>}' attribute.
	 * 
	 * @see #getColorScheme()
	 */
	protected String colorScheme = COLOR_SCHEME_EDEFAULT;

	/**
	 * The default value of the '{@link #isNewLine() <em>New Line</em>}' attribute.
	 * 
	 * @see #isNewLine()
	 */
	protected static final boolean NEW_LINE_EDEFAULT = false;

	/**
	 * The cached value of the '{@link #isNewLine() <em>New Line</em>}' attribute.
	 * 
	 * @see #isNewLine()
	 */
	protected boolean newLine = NEW_LINE_EDEFAULT;

	/**
	 * The default value of the '{@link #isExpandable() <em>Expandable</em>}' attribute.
	 * 
	 * @see #isExpandable()
	 */
	protected static final boolean EXPANDABLE_EDEFAULT = true;

	/**
	 * The cached value of the '{@link #isExpandable() <em>Expandable</em>}' attribute.
	 * 
	 * @see #isExpandable()
	 */
	protected boolean expandable = EXPANDABLE_EDEFAULT;

	/**
	 * The default value of the '{@link #isShowPicker() <em>Show Picker</em>}' attribute.
	 * 
	 * @see #isShowPicker()
	 */
	protected static final boolean SHOW_PICKER_EDEFAULT = true;

	/**
	 * The cached value of the '{@link #isShowPicker() <em>Show Picker</em>}' attribute.
	 * 
	 * @see #isShowPicker()
	 */
	protected boolean showPicker = SHOW_PICKER_EDEFAULT;

	/**
	 * The default value of the '{@link #isHideItemLabel() <em>Hide Item Label</em>}' attribute.
	 * 
	 * @see #isHideItemLabel()
	 */
	protected static final boolean HIDE_ITEM_LABEL_EDEFAULT = false;

	/**
	 * The cached value of the '{@link #isHideItemLabel() <em>Hide Item Label</em>}' attribute.
	 * 
	 * @see #isHideItemLabel()
	 */
	protected boolean hideItemLabel = HIDE_ITEM_LABEL_EDEFAULT;

	/**
	 * The default value of the '{@link #getStyleError() <em>Style Error</em>}' attribute.
	 * 
	 * @see #getStyleError()
	 */
	protected static final int STYLE_ERROR_EDEFAULT = 0;

	/**
	 * The cached value of the '{@link #getStyleError() <em>Style Error</em>}' attribute.
	 * 
	 * @see #getStyleError()
	 */
	protected int styleError = STYLE_ERROR_EDEFAULT;

	/**
	 * The default value of the '{@link #getPrintOrientation() <em>Print Orientation</em>}' attribute.
	 * 
	 * @see #getPrintOrientation()
	 */
	protected static final PrintOrientations PRINT_ORIENTATION_EDEFAULT = PrintOrientations.DEFAULT;

	/**
	 * The cached value of the '{@link #getPrintOrientation() <em>Print Orientation</em>}' attribute.
	 * 
	 * @see #getPrintOrientation()
	 */
	protected PrintOrientations printOrientation = PRINT_ORIENTATION_EDEFAULT;

	/**
	 * The default value of the '{@link #getPrintMarginTop() <em>Print Margin Top</em>}' attribute.
	 * 
	 * @see #getPrintMarginTop()
	 */
	protected static final String PRINT_MARGIN_TOP_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getPrintMarginTop() <em>Print Margin Top</em>}' attribute.
	 * 
	 * @see #getPrintMarginTop()
	 */
	protected String printMarginTop = PRINT_MARGIN_TOP_EDEFAULT;

	/**
	 * The default value of the '{@link #getPrintMarginBottom() <em>Print Margin Bottom</em>}' attribute.
	 * 
	 * @see #getPrintMarginBottom()
	 */
	protected static final String PRINT_MARGIN_BOTTOM_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getPrintMarginBottom() <em>Print Margin Bottom</em>}' attribute.
	 * 
	 * @see #getPrintMarginBottom()
	 */
	protected String printMarginBottom = PRINT_MARGIN_BOTTOM_EDEFAULT;

	/**
	 * The default value of the '{@link #getPrintMarginLeft() <em>Print Margin Left</em>}' attribute.
	 * 
	 * @see #getPrintMarginLeft()
	 */
	protected static final String PRINT_MARGIN_LEFT_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getPrintMarginLeft() <em>Print Margin Left</em>}' attribute.
	 * 
	 * @see #getPrintMarginLeft()
	 */
	protected String printMarginLeft = PRINT_MARGIN_LEFT_EDEFAULT;

	/**
	 * The default value of the '{@link #getPrintMarginRight() <em>Print Margin Right</em>}' attribute.
	 * 
	 * @see #getPrintMarginRight()
	 */
	protected static final String PRINT_MARGIN_RIGHT_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getPrintMarginRight() <em>Print Margin Right</em>}' attribute.
	 * 
	 * @see #getPrintMarginRight()
	 */
	protected String printMarginRight = PRINT_MARGIN_RIGHT_EDEFAULT;

	/**
	 * The default value of the '{@link #getPrintHeaderLeft() <em>Print Header Left</em>}' attribute.
	 * 
	 * @see #getPrintHeaderLeft()
	 */
	protected static final String PRINT_HEADER_LEFT_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getPrintHeaderLeft() <em>Print Header Left</em>}' attribute.
	 * 
	 * @see #getPrintHeaderLeft()
	 */
	protected String printHeaderLeft = PRINT_HEADER_LEFT_EDEFAULT;

	/**
	 * The default value of the '{@link #getPrintHeaderCenter() <em>Print Header Center</em>}' attribute.
	 * 
	 * @see #getPrintHeaderCenter()
	 */
	protected static final String PRINT_HEADER_CENTER_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getPrintHeaderCenter() <em>Print Header Center</em>}' attribute.
	 * 
	 * @see #getPrintHeaderCenter()
	 */
	protected String printHeaderCenter = PRINT_HEADER_CENTER_EDEFAULT;

	/**
	 * The default value of the '{@link #getPrintHeaderRight() <em>Print Header Right</em>}' attribute.
	 * 
	 * @see #getPrintHeaderRight()
	 */
	protected static final String PRINT_HEADER_RIGHT_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getPrintHeaderRight() <em>Print Header Right</em>}' attribute.
	 * 
	 * @see #getPrintHeaderRight()
	 */
	protected String printHeaderRight = PRINT_HEADER_RIGHT_EDEFAULT;

	/**
	 * The default value of the '{@link #getPrintFooterLeft() <em>Print Footer Left</em>}' attribute.
	 * 
	 * @see #getPrintFooterLeft()
	 */
	protected static final String PRINT_FOOTER_LEFT_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getPrintFooterLeft() <em>Print Footer Left</em>}' attribute.
	 * 
	 * @see #getPrintFooterLeft()
	 */
	protected String printFooterLeft = PRINT_FOOTER_LEFT_EDEFAULT;

	/**
	 * The default value of the '{@link #getPrintFooterCenter() <em>Print Footer Center</em>}' attribute.
	 * 
	 * @see #getPrintFooterCenter()
	 */
	protected static final String PRINT_FOOTER_CENTER_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getPrintFooterCenter() <em>Print Footer Center</em>}' attribute.
	 * 
	 * @see #getPrintFooterCenter()
	 */
	protected String printFooterCenter = PRINT_FOOTER_CENTER_EDEFAULT;

	/**
	 * The default value of the '{@link #getPrintFooterRight() <em>Print Footer Right</em>}' attribute.
	 * 
	 * @see #getPrintFooterRight()
	 */
	protected static final String PRINT_FOOTER_RIGHT_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getPrintFooterRight() <em>Print Footer Right</em>}' attribute.
	 * 
	 * @see #getPrintFooterRight()
	 */
	protected String printFooterRight = PRINT_FOOTER_RIGHT_EDEFAULT;

	/**
	 * The default value of the '{@link #isRowStriping() <em>Row Striping</em>}' attribute.
	 * 
	 * @see #isRowStriping()
	 */
	protected static final boolean ROW_STRIPING_EDEFAULT = false;

	/**
	 * The cached value of the '{@link #isRowStriping() <em>Row Striping</em>}' attribute.
	 * 
	 * @see #isRowStriping()
	 */
	protected boolean rowStriping = ROW_STRIPING_EDEFAULT;

	/**
	 * The default value of the '{@link #isRowHover() <em>Row Hover</em>}' attribute.
	 * 
	 * @see #isRowHover()
	 */
	protected static final boolean ROW_HOVER_EDEFAULT = false;

	/**
	 * The cached value of the '{@link #isRowHover() <em>Row Hover</em>}' attribute.
	 * 
	 * @see #isRowHover()
	 */
	protected boolean rowHover = ROW_HOVER_EDEFAULT;

	/**
	 * The default value of the '{@link #getRowBorders() <em>Row Borders</em>}' attribute.
	 * 
	 * @see #getRowBorders()
	 */
	protected static final String ROW_BORDERS_EDEFAULT = "ROW";

	/**
	 * The cached value of the '{@link #getRowBorders() <em>Row Borders</em>}' attribute.
	 * 
	 * @see #getRowBorders()
	 */
	protected String rowBorders = ROW_BORDERS_EDEFAULT;

	/**
	 * The default value of the '{@link #isOrderColumnHilight() <em>Order Column Hilight</em>}' attribute.
	 * 
	 * @see #isOrderColumnHilight()
	 */
	protected static final boolean ORDER_COLUMN_HILIGHT_EDEFAULT = false;

	/**
	 * The cached value of the '{@link #isOrderColumnHilight() <em>Order Column Hilight</em>}' attribute.
	 * 
	 * @see #isOrderColumnHilight()
	 */
	protected boolean orderColumnHilight = ORDER_COLUMN_HILIGHT_EDEFAULT;

	/**
	 * The default value of the '{@link #isCompact() <em>Compact</em>}' attribute.
	 * 
	 * @see #isCompact()
	 */
	protected static final boolean COMPACT_EDEFAULT = false;

	/**
	 * The cached value of the '{@link #isCompact() <em>Compact</em>}' attribute.
	 * 
	 * @see #isCompact()
	 */
	protected boolean compact = COMPACT_EDEFAULT;

	/**
	 * The default value of the '{@link #isWrap() <em>Wrap</em>}' attribute.
	 * 
	 * @see #isWrap()
	 */
	protected static final boolean WRAP_EDEFAULT = false;

	/**
	 * The cached value of the '{@link #isWrap() <em>Wrap</em>}' attribute.
	 * 
	 * @see #isWrap()
	 */
	protected boolean wrap = WRAP_EDEFAULT;

	/**
	 * The default value of the '{@link #isSelectableRows() <em>Selectable Rows</em>}' attribute.
	 * 
	 * @see #isSelectableRows()
	 */
	protected static final boolean SELECTABLE_ROWS_EDEFAULT = false;

	/**
	 * The cached value of the '{@link #isSelectableRows() <em>Selectable Rows</em>}' attribute.
	 * 
	 * @see #isSelectableRows()
	 */
	protected boolean selectableRows = SELECTABLE_ROWS_EDEFAULT;

	/**
	 * Returns the class object for this type from the package literals; the feature IDs used in
	 * eGet, eSet, eUnset and eIsSet must match the ones defined for that class.
	 */
	@Override
	protected EClass eStaticClass() {
		return FormTypePackage.Literals.STYLE_TYPE;
	}

	public String getWidth() {
		return width;
	}

	/**
	 * Every setter follows this pattern: keep the old value, store the new one, then notify. A SET
	 * notification is sent even when the new value equals the old one, because no equality check
	 * is made.
	 */
	public void setWidth(String newWidth) {
		String oldWidth = width;
		width = newWidth;
		// The guard skips building the notification object when no adapter listens and delivery is
		// enabled; without it every set would allocate one.
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, FormTypePackage.STYLE_TYPE__WIDTH, oldWidth, width));
	}

	public String getHeight() {
		return height;
	}

	public void setHeight(String newHeight) {
		String oldHeight = height;
		height = newHeight;
		if (eNotificationRequired())
			eNotify(
					new ENotificationImpl(this, Notification.SET, FormTypePackage.STYLE_TYPE__HEIGHT, oldHeight, height));
	}

	public String getMargin() {
		return margin;
	}

	public void setMargin(String newMargin) {
		String oldMargin = margin;
		margin = newMargin;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, FormTypePackage.STYLE_TYPE__MARGIN, oldMargin, margin));
	}

	public String getPadding() {
		return padding;
	}

	public void setPadding(String newPadding) {
		String oldPadding = padding;
		padding = newPadding;
		if (eNotificationRequired())
			eNotify(
					new ENotificationImpl(this, Notification.SET, FormTypePackage.STYLE_TYPE__PADDING, oldPadding, padding));
	}

	public String getCssClass() {
		return cssClass;
	}

	public void setCssClass(String newCssClass) {
		String oldCssClass = cssClass;
		cssClass = newCssClass;
		if (eNotificationRequired())
			eNotify(
					new ENotificationImpl(this, Notification.SET, FormTypePackage.STYLE_TYPE__CSS_CLASS, oldCssClass, cssClass));
	}

	public String getLabelWidth() {
		return labelWidth;
	}

	public void setLabelWidth(String newLabelWidth) {
		String oldLabelWidth = labelWidth;
		labelWidth = newLabelWidth;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, FormTypePackage.STYLE_TYPE__LABEL_WIDTH, oldLabelWidth,
					labelWidth));
	}

	/**
	 * Inside a switch case the control width is taken from the style of the
	 * enclosing switch control, if it has one.
	 */
	public String getControlWidth() {
		// The container is looked up on every read, so moving this style into or out of a switch
		// case changes the returned width without any notification for this feature.
		if (eContainer() instanceof SwitchCaseType) {
			// This cast holds only while every switch case sits directly inside a switch control;
			// any other container of the case makes the cast throw ClassCastException. A case with
			// no container yields null here and falls through to the own field.
			SwitchControlType sct = (SwitchControlType) ((SwitchCaseType) eContainer()).eContainer();
			if (sct != null) {
				// If the enclosing switch control has a style, its control width wins even when
				// that width is null; this object's own controlWidth is then never returned.
				StyleType st = sct.getStyle();
				if (st != null)
					return st.getControlWidth();
			}
		}
		// The own field is returned only outside a switch case, or when the enclosing switch
		// control is missing or has no style.
		return controlWidth;
	}

	/**
	 * The stored value can be hidden by getControlWidth inside a switch case, so reading back
	 * right after this call may not return newControlWidth. The notification still carries the own
	 * old and new field values.
	 */
	public void setControlWidth(String newControlWidth) {
		String oldControlWidth = controlWidth;
		controlWidth = newControlWidth;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, FormTypePackage.STYLE_TYPE__CONTROL_WIDTH,
					oldControlWidth, controlWidth));
	}

	public String getItemWidth() {
		return itemWidth;
	}

	public void setItemWidth(String newItemWidth) {
		String oldItemWidth = itemWidth;
		itemWidth = newItemWidth;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, FormTypePackage.STYLE_TYPE__ITEM_WIDTH, oldItemWidth,
					itemWidth));
	}

	public boolean isHorizontal() {
		return horizontal;
	}

	public void setHorizontal(boolean newHorizontal) {
		boolean oldHorizontal = horizontal;
		horizontal = newHorizontal;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, FormTypePackage.STYLE_TYPE__HORIZONTAL, oldHorizontal,
					horizontal));
	}

	public boolean isLabelBold() {
		return labelBold;
	}

	public void setLabelBold(boolean newLabelBold) {
		boolean oldLabelBold = labelBold;
		labelBold = newLabelBold;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, FormTypePackage.STYLE_TYPE__LABEL_BOLD, oldLabelBold,
					labelBold));
	}

	public boolean isLabelItalic() {
		return labelItalic;
	}

	public void setLabelItalic(boolean newLabelItalic) {
		boolean oldLabelItalic = labelItalic;
		labelItalic = newLabelItalic;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, FormTypePackage.STYLE_TYPE__LABEL_ITALIC, oldLabelItalic,
					labelItalic));
	}

	public String getLabelSize() {
		return labelSize;
	}

	public void setLabelSize(String newLabelSize) {
		String oldLabelSize = labelSize;
		labelSize = newLabelSize;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, FormTypePackage.STYLE_TYPE__LABEL_SIZE, oldLabelSize,
					labelSize));
	}

	public String getLabelColor() {
		return labelColor;
	}

	public void setLabelColor(String newLabelColor) {
		String oldLabelColor = labelColor;
		labelColor = newLabelColor;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, FormTypePackage.STYLE_TYPE__LABEL_COLOR, oldLabelColor,
					labelColor));
	}

	public String getBorderColor() {
		return borderColor;
	}

	public void setBorderColor(String newBorderColor) {
		String oldBorderColor = borderColor;
		borderColor = newBorderColor;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, FormTypePackage.STYLE_TYPE__BORDER_COLOR, oldBorderColor,
					borderColor));
	}

	public String getBorderWidth() {
		return borderWidth;
	}

	public void setBorderWidth(String newBorderWidth) {
		String oldBorderWidth = borderWidth;
		borderWidth = newBorderWidth;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, FormTypePackage.STYLE_TYPE__BORDER_WIDTH, oldBorderWidth,
					borderWidth));
	}

	public String getBorderStyle() {
		return borderStyle;
	}

	public void setBorderStyle(String newBorderStyle) {
		String oldBorderStyle = borderStyle;
		borderStyle = newBorderStyle;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, FormTypePackage.STYLE_TYPE__BORDER_STYLE, oldBorderStyle,
					borderStyle));
	}

	public String getBackgroundColor() {
		return backgroundColor;
	}

	public void setBackgroundColor(String newBackgroundColor) {
		String oldBackgroundColor = backgroundColor;
		backgroundColor = newBackgroundColor;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, FormTypePackage.STYLE_TYPE__BACKGROUND_COLOR,
					oldBackgroundColor, backgroundColor));
	}

	public String getFontName() {
		return fontName;
	}

	public void setFontName(String newFontName) {
		String oldFontName = fontName;
		fontName = newFontName;
		if (eNotificationRequired())
			eNotify(
					new ENotificationImpl(this, Notification.SET, FormTypePackage.STYLE_TYPE__FONT_NAME, oldFontName, fontName));
	}

	public String getFontSize() {
		return fontSize;
	}

	public void setFontSize(String newFontSize) {
		String oldFontSize = fontSize;
		fontSize = newFontSize;
		if (eNotificationRequired())
			eNotify(
					new ENotificationImpl(this, Notification.SET, FormTypePackage.STYLE_TYPE__FONT_SIZE, oldFontSize, fontSize));
	}

	public String getFontColor() {
		return fontColor;
	}

	public void setFontColor(String newFontColor) {
		String oldFontColor = fontColor;
		fontColor = newFontColor;
		if (eNotificationRequired())
			eNotify(
					new ENotificationImpl(this, Notification.SET, FormTypePackage.STYLE_TYPE__FONT_COLOR, oldFontColor, fontColor));
	}

	/**
	 * Non-null from construction, since the field starts with a generated UUID, until setId(null)
	 * or eUnset replaces it. Each new instance gets its own generated value.
	 */
	public String getId() {
		return id;
	}

	/**
	 * Replaces the generated id outright; null is accepted and makes eIsSet report the id as
	 * unset.
	 */
	public void setId(String newId) {
		String oldId = id;
		id = newId;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, FormTypePackage.STYLE_TYPE__ID, oldId, id));
	}

	public boolean isCenter() {
		return center;
	}

	public void setCenter(boolean newCenter) {
		boolean oldCenter = center;
		center = newCenter;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, FormTypePackage.STYLE_TYPE__CENTER, oldCenter, center));
	}

	/**
	 * Starts as the empty string rather than null, unlike the other string attributes; callers can
	 * still get null after setPrintFont(null).
	 */
	public String getPrintFont() {
		return printFont;
	}

	public void setPrintFont(String newPrintFont) {
		String oldPrintFont = printFont;
		printFont = newPrintFont;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, FormTypePackage.STYLE_TYPE__PRINT_FONT, oldPrintFont,
					printFont));
	}

	public String getColorScheme() {
		return colorScheme;
	}

	public void setColorScheme(String newColorScheme) {
		String oldColorScheme = colorScheme;
		colorScheme = newColorScheme;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, FormTypePackage.STYLE_TYPE__COLOR_SCHEME, oldColorScheme,
					colorScheme));
	}

	public boolean isNewLine() {
		return newLine;
	}

	public void setNewLine(boolean newNewLine) {
		boolean oldNewLine = newLine;
		newLine = newNewLine;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, FormTypePackage.STYLE_TYPE__NEW_LINE, oldNewLine,
					newLine));
	}

	/**
	 * Defaults to true, unlike most boolean attributes of this class.
	 */
	public boolean isExpandable() {
		return expandable;
	}

	public void setExpandable(boolean newExpandable) {
		boolean oldExpandable = expandable;
		expandable = newExpandable;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, FormTypePackage.STYLE_TYPE__EXPANDABLE, oldExpandable,
					expandable));
	}

	/**
	 * Defaults to true, unlike most boolean attributes of this class.
	 */
	public boolean isShowPicker() {
		return showPicker;
	}

	public void setShowPicker(boolean newShowPicker) {
		boolean oldShowPicker = showPicker;
		showPicker = newShowPicker;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, FormTypePackage.STYLE_TYPE__SHOW_PICKER, oldShowPicker,
					showPicker));
	}

	public boolean isHideItemLabel() {
		return hideItemLabel;
	}

	public void setHideItemLabel(boolean newHideItemLabel) {
		boolean oldHideItemLabel = hideItemLabel;
		hideItemLabel = newHideItemLabel;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, FormTypePackage.STYLE_TYPE__HIDE_ITEM_LABEL,
					oldHideItemLabel, hideItemLabel));
	}

	/**
	 * Zero is both the initial and the unset value.
	 */
	public int getStyleError() {
		return styleError;
	}

	public void setStyleError(int newStyleError) {
		int oldStyleError = styleError;
		styleError = newStyleError;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, FormTypePackage.STYLE_TYPE__STYLE_ERROR, oldStyleError,
					styleError));
	}

	public PrintOrientations getPrintOrientation() {
		return printOrientation;
	}

	public void setPrintOrientation(PrintOrientations newPrintOrientation) {
		PrintOrientations oldPrintOrientation = printOrientation;
		// Null is never stored: it is replaced by PrintOrientations.DEFAULT, so
		// getPrintOrientation never returns null and the notification's new value is DEFAULT, not
		// null.
		printOrientation = newPrintOrientation == null ? PRINT_ORIENTATION_EDEFAULT : newPrintOrientation;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, FormTypePackage.STYLE_TYPE__PRINT_ORIENTATION,
					oldPrintOrientation, printOrientation));
	}

	public String getPrintMarginTop() {
		return printMarginTop;
	}

	public void setPrintMarginTop(String newPrintMarginTop) {
		String oldPrintMarginTop = printMarginTop;
		printMarginTop = newPrintMarginTop;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, FormTypePackage.STYLE_TYPE__PRINT_MARGIN_TOP,
					oldPrintMarginTop, printMarginTop));
	}

	public String getPrintMarginBottom() {
		return printMarginBottom;
	}

	public void setPrintMarginBottom(String newPrintMarginBottom) {
		String oldPrintMarginBottom = printMarginBottom;
		printMarginBottom = newPrintMarginBottom;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, FormTypePackage.STYLE_TYPE__PRINT_MARGIN_BOTTOM,
					oldPrintMarginBottom, printMarginBottom));
	}

	public String getPrintMarginLeft() {
		return printMarginLeft;
	}

	public void setPrintMarginLeft(String newPrintMarginLeft) {
		String oldPrintMarginLeft = printMarginLeft;
		printMarginLeft = newPrintMarginLeft;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, FormTypePackage.STYLE_TYPE__PRINT_MARGIN_LEFT,
					oldPrintMarginLeft, printMarginLeft));
	}

	public String getPrintMarginRight() {
		return printMarginRight;
	}

	public void setPrintMarginRight(String newPrintMarginRight) {
		String oldPrintMarginRight = printMarginRight;
		printMarginRight = newPrintMarginRight;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, FormTypePackage.STYLE_TYPE__PRINT_MARGIN_RIGHT,
					oldPrintMarginRight, printMarginRight));
	}

	public String getPrintHeaderLeft() {
		return printHeaderLeft;
	}

	public void setPrintHeaderLeft(String newPrintHeaderLeft) {
		String oldPrintHeaderLeft = printHeaderLeft;
		printHeaderLeft = newPrintHeaderLeft;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, FormTypePackage.STYLE_TYPE__PRINT_HEADER_LEFT,
					oldPrintHeaderLeft, printHeaderLeft));
	}

	public String getPrintHeaderCenter() {
		return printHeaderCenter;
	}

	public void setPrintHeaderCenter(String newPrintHeaderCenter) {
		String oldPrintHeaderCenter = printHeaderCenter;
		printHeaderCenter = newPrintHeaderCenter;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, FormTypePackage.STYLE_TYPE__PRINT_HEADER_CENTER,
					oldPrintHeaderCenter, printHeaderCenter));
	}

	public String getPrintHeaderRight() {
		return printHeaderRight;
	}

	public void setPrintHeaderRight(String newPrintHeaderRight) {
		String oldPrintHeaderRight = printHeaderRight;
		printHeaderRight = newPrintHeaderRight;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, FormTypePackage.STYLE_TYPE__PRINT_HEADER_RIGHT,
					oldPrintHeaderRight, printHeaderRight));
	}

	public String getPrintFooterLeft() {
		return printFooterLeft;
	}

	public void setPrintFooterLeft(String newPrintFooterLeft) {
		String oldPrintFooterLeft = printFooterLeft;
		printFooterLeft = newPrintFooterLeft;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, FormTypePackage.STYLE_TYPE__PRINT_FOOTER_LEFT,
					oldPrintFooterLeft, printFooterLeft));
	}

	public String getPrintFooterCenter() {
		return printFooterCenter;
	}

	public void setPrintFooterCenter(String newPrintFooterCenter) {
		String oldPrintFooterCenter = printFooterCenter;
		printFooterCenter = newPrintFooterCenter;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, FormTypePackage.STYLE_TYPE__PRINT_FOOTER_CENTER,
					oldPrintFooterCenter, printFooterCenter));
	}

	public String getPrintFooterRight() {
		return printFooterRight;
	}

	public void setPrintFooterRight(String newPrintFooterRight) {
		String oldPrintFooterRight = printFooterRight;
		printFooterRight = newPrintFooterRight;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, FormTypePackage.STYLE_TYPE__PRINT_FOOTER_RIGHT,
					oldPrintFooterRight, printFooterRight));
	}

	public boolean isRowStriping() {
		return rowStriping;
	}

	public void setRowStriping(boolean newRowStriping) {
		boolean oldRowStriping = rowStriping;
		rowStriping = newRowStriping;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, FormTypePackage.STYLE_TYPE__ROW_STRIPING, oldRowStriping,
					rowStriping));
	}

	public boolean isRowHover() {
		return rowHover;
	}

	public void setRowHover(boolean newRowHover) {
		boolean oldRowHover = rowHover;
		rowHover = newRowHover;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, FormTypePackage.STYLE_TYPE__ROW_HOVER, oldRowHover,
					rowHover));
	}

	/**
	 * Starts as ROW rather than null; null is returned only after it was set explicitly.
	 */
	public String getRowBorders() {
		return rowBorders;
	}

	public void setRowBorders(String newRowBorders) {
		String oldRowBorders = rowBorders;
		rowBorders = newRowBorders;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, FormTypePackage.STYLE_TYPE__ROW_BORDERS, oldRowBorders,
					rowBorders));
	}

	public boolean isOrderColumnHilight() {
		return orderColumnHilight;
	}

	public void setOrderColumnHilight(boolean newOrderColumnHilight) {
		boolean oldOrderColumnHilight = orderColumnHilight;
		orderColumnHilight = newOrderColumnHilight;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, FormTypePackage.STYLE_TYPE__ORDER_COLUMN_HILIGHT,
					oldOrderColumnHilight, orderColumnHilight));
	}

	public boolean isCompact() {
		return compact;
	}

	public void setCompact(boolean newCompact) {
		boolean oldCompact = compact;
		compact = newCompact;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, FormTypePackage.STYLE_TYPE__COMPACT, oldCompact, compact));
	}

	public boolean isWrap() {
		return wrap;
	}

	public void setWrap(boolean newWrap) {
		boolean oldWrap = wrap;
		wrap = newWrap;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, FormTypePackage.STYLE_TYPE__WRAP, oldWrap, wrap));
	}

	public boolean isSelectableRows() {
		return selectableRows;
	}

	public void setSelectableRows(boolean newSelectableRows) {
		boolean oldSelectableRows = selectableRows;
		selectableRows = newSelectableRows;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, FormTypePackage.STYLE_TYPE__SELECTABLE_ROWS,
					oldSelectableRows, selectableRows));
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		// Each case delegates to the public getter, so any logic in a getter also applies to
		// reflective reads. The resolve and coreType flags have no effect for these attributes,
		// which hold no references.
		switch (featureID) {
		case FormTypePackage.STYLE_TYPE__WIDTH:
			return getWidth();
		case FormTypePackage.STYLE_TYPE__HEIGHT:
			return getHeight();
		case FormTypePackage.STYLE_TYPE__MARGIN:
			return getMargin();
		case FormTypePackage.STYLE_TYPE__PADDING:
			return getPadding();
		case FormTypePackage.STYLE_TYPE__CSS_CLASS:
			return getCssClass();
		case FormTypePackage.STYLE_TYPE__LABEL_WIDTH:
			return getLabelWidth();
		case FormTypePackage.STYLE_TYPE__CONTROL_WIDTH:
			// Reflective reads go through the getter, so eGet sees the switch-control delegation
			// while eIsSet and toString do not.
			return getControlWidth();
		case FormTypePackage.STYLE_TYPE__ITEM_WIDTH:
			return getItemWidth();
		case FormTypePackage.STYLE_TYPE__HORIZONTAL:
			// The primitive result is autoboxed; reflective callers receive a Boolean, or an
			// Integer for the style error, never null.
			return isHorizontal();
		case FormTypePackage.STYLE_TYPE__LABEL_BOLD:
			return isLabelBold();
		case FormTypePackage.STYLE_TYPE__LABEL_ITALIC:
			return isLabelItalic();
		case FormTypePackage.STYLE_TYPE__LABEL_SIZE:
			return getLabelSize();
		case FormTypePackage.STYLE_TYPE__LABEL_COLOR:
			return getLabelColor();
		case FormTypePackage.STYLE_TYPE__BORDER_COLOR:
			return getBorderColor();
		case FormTypePackage.STYLE_TYPE__BORDER_WIDTH:
			return getBorderWidth();
		case FormTypePackage.STYLE_TYPE__BORDER_STYLE:
			return getBorderStyle();
		case FormTypePackage.STYLE_TYPE__BACKGROUND_COLOR:
			return getBackgroundColor();
		case FormTypePackage.STYLE_TYPE__FONT_NAME:
			return getFontName();
		case FormTypePackage.STYLE_TYPE__FONT_SIZE:
			return getFontSize();
		case FormTypePackage.STYLE_TYPE__FONT_COLOR:
			return getFontColor();
		case FormTypePackage.STYLE_TYPE__ID:
			return getId();
		case FormTypePackage.STYLE_TYPE__CENTER:
			return isCenter();
		case FormTypePackage.STYLE_TYPE__PRINT_FONT:
			return getPrintFont();
		case FormTypePackage.STYLE_TYPE__COLOR_SCHEME:
			return getColorScheme();
		case FormTypePackage.STYLE_TYPE__NEW_LINE:
			return isNewLine();
		case FormTypePackage.STYLE_TYPE__EXPANDABLE:
			return isExpandable();
		case FormTypePackage.STYLE_TYPE__SHOW_PICKER:
			return isShowPicker();
		case FormTypePackage.STYLE_TYPE__HIDE_ITEM_LABEL:
			return isHideItemLabel();
		case FormTypePackage.STYLE_TYPE__STYLE_ERROR:
			return getStyleError();
		case FormTypePackage.STYLE_TYPE__PRINT_ORIENTATION:
			return getPrintOrientation();
		case FormTypePackage.STYLE_TYPE__PRINT_MARGIN_TOP:
			return getPrintMarginTop();
		case FormTypePackage.STYLE_TYPE__PRINT_MARGIN_BOTTOM:
			return getPrintMarginBottom();
		case FormTypePackage.STYLE_TYPE__PRINT_MARGIN_LEFT:
			return getPrintMarginLeft();
		case FormTypePackage.STYLE_TYPE__PRINT_MARGIN_RIGHT:
			return getPrintMarginRight();
		case FormTypePackage.STYLE_TYPE__PRINT_HEADER_LEFT:
			return getPrintHeaderLeft();
		case FormTypePackage.STYLE_TYPE__PRINT_HEADER_CENTER:
			return getPrintHeaderCenter();
		case FormTypePackage.STYLE_TYPE__PRINT_HEADER_RIGHT:
			return getPrintHeaderRight();
		case FormTypePackage.STYLE_TYPE__PRINT_FOOTER_LEFT:
			return getPrintFooterLeft();
		case FormTypePackage.STYLE_TYPE__PRINT_FOOTER_CENTER:
			return getPrintFooterCenter();
		case FormTypePackage.STYLE_TYPE__PRINT_FOOTER_RIGHT:
			return getPrintFooterRight();
		case FormTypePackage.STYLE_TYPE__ROW_STRIPING:
			return isRowStriping();
		case FormTypePackage.STYLE_TYPE__ROW_HOVER:
			return isRowHover();
		case FormTypePackage.STYLE_TYPE__ROW_BORDERS:
			return getRowBorders();
		case FormTypePackage.STYLE_TYPE__ORDER_COLUMN_HILIGHT:
			return isOrderColumnHilight();
		case FormTypePackage.STYLE_TYPE__COMPACT:
			return isCompact();
		case FormTypePackage.STYLE_TYPE__WRAP:
			return isWrap();
		case FormTypePackage.STYLE_TYPE__SELECTABLE_ROWS:
			return isSelectableRows();
		}
		// Feature IDs not listed here are handled by the superclass, which deals with any features
		// it defines.
		return super.eGet(featureID, resolve, coreType);
	}

	@Override
	public void eSet(int featureID, Object newValue) {
		// Each case goes through the public setter, so reflective writes send the same
		// notifications as direct calls.
		switch (featureID) {
		case FormTypePackage.STYLE_TYPE__WIDTH:
			// String features accept null, which stores null; a non-String value throws
			// ClassCastException.
			setWidth((String) newValue);
			return;
		case FormTypePackage.STYLE_TYPE__HEIGHT:
			setHeight((String) newValue);
			return;
		case FormTypePackage.STYLE_TYPE__MARGIN:
			setMargin((String) newValue);
			return;
		case FormTypePackage.STYLE_TYPE__PADDING:
			setPadding((String) newValue);
			return;
		case FormTypePackage.STYLE_TYPE__CSS_CLASS:
			setCssClass((String) newValue);
			return;
		case FormTypePackage.STYLE_TYPE__LABEL_WIDTH:
			setLabelWidth((String) newValue);
			return;
		case FormTypePackage.STYLE_TYPE__CONTROL_WIDTH:
			// This writes only the own field; inside a switch case the value read back through
			// eGet may still come from the enclosing switch control.
			setControlWidth((String) newValue);
			return;
		case FormTypePackage.STYLE_TYPE__ITEM_WIDTH:
			setItemWidth((String) newValue);
			return;
		case FormTypePackage.STYLE_TYPE__HORIZONTAL:
			// Boolean features take their value unboxed; a null newValue throws
			// NullPointerException and a value of another type throws ClassCastException, before
			// the setter changes anything.
			setHorizontal((Boolean) newValue);
			return;
		case FormTypePackage.STYLE_TYPE__LABEL_BOLD:
			setLabelBold((Boolean) newValue);
			return;
		case FormTypePackage.STYLE_TYPE__LABEL_ITALIC:
			setLabelItalic((Boolean) newValue);
			return;
		case FormTypePackage.STYLE_TYPE__LABEL_SIZE:
			setLabelSize((String) newValue);
			return;
		case FormTypePackage.STYLE_TYPE__LABEL_COLOR:
			setLabelColor((String) newValue);
			return;
		case FormTypePackage.STYLE_TYPE__BORDER_COLOR:
			setBorderColor((String) newValue);
			return;
		case FormTypePackage.STYLE_TYPE__BORDER_WIDTH:
			setBorderWidth((String) newValue);
			return;
		case FormTypePackage.STYLE_TYPE__BORDER_STYLE:
			setBorderStyle((String) newValue);
			return;
		case FormTypePackage.STYLE_TYPE__BACKGROUND_COLOR:
			setBackgroundColor((String) newValue);
			return;
		case FormTypePackage.STYLE_TYPE__FONT_NAME:
			setFontName((String) newValue);
			return;
		case FormTypePackage.STYLE_TYPE__FONT_SIZE:
			setFontSize((String) newValue);
			return;
		case FormTypePackage.STYLE_TYPE__FONT_COLOR:
			setFontColor((String) newValue);
			return;
		case FormTypePackage.STYLE_TYPE__ID:
			// A null id is accepted and replaces the generated UUID.
			setId((String) newValue);
			return;
		case FormTypePackage.STYLE_TYPE__CENTER:
			setCenter((Boolean) newValue);
			return;
		case FormTypePackage.STYLE_TYPE__PRINT_FONT:
			setPrintFont((String) newValue);
			return;
		case FormTypePackage.STYLE_TYPE__COLOR_SCHEME:
			setColorScheme((String) newValue);
			return;
		case FormTypePackage.STYLE_TYPE__NEW_LINE:
			setNewLine((Boolean) newValue);
			return;
		case FormTypePackage.STYLE_TYPE__EXPANDABLE:
			setExpandable((Boolean) newValue);
			return;
		case FormTypePackage.STYLE_TYPE__SHOW_PICKER:
			setShowPicker((Boolean) newValue);
			return;
		case FormTypePackage.STYLE_TYPE__HIDE_ITEM_LABEL:
			setHideItemLabel((Boolean) newValue);
			return;
		case FormTypePackage.STYLE_TYPE__STYLE_ERROR:
			// The value is unboxed to int, so null throws NullPointerException and nothing is
			// stored.
			setStyleError((Integer) newValue);
			return;
		case FormTypePackage.STYLE_TYPE__PRINT_ORIENTATION:
			// A null value is accepted here and ends up as PrintOrientations.DEFAULT through the
			// setter.
			setPrintOrientation((PrintOrientations) newValue);
			return;
		case FormTypePackage.STYLE_TYPE__PRINT_MARGIN_TOP:
			setPrintMarginTop((String) newValue);
			return;
		case FormTypePackage.STYLE_TYPE__PRINT_MARGIN_BOTTOM:
			setPrintMarginBottom((String) newValue);
			return;
		case FormTypePackage.STYLE_TYPE__PRINT_MARGIN_LEFT:
			setPrintMarginLeft((String) newValue);
			return;
		case FormTypePackage.STYLE_TYPE__PRINT_MARGIN_RIGHT:
			setPrintMarginRight((String) newValue);
			return;
		case FormTypePackage.STYLE_TYPE__PRINT_HEADER_LEFT:
			setPrintHeaderLeft((String) newValue);
			return;
		case FormTypePackage.STYLE_TYPE__PRINT_HEADER_CENTER:
			setPrintHeaderCenter((String) newValue);
			return;
		case FormTypePackage.STYLE_TYPE__PRINT_HEADER_RIGHT:
			setPrintHeaderRight((String) newValue);
			return;
		case FormTypePackage.STYLE_TYPE__PRINT_FOOTER_LEFT:
			setPrintFooterLeft((String) newValue);
			return;
		case FormTypePackage.STYLE_TYPE__PRINT_FOOTER_CENTER:
			setPrintFooterCenter((String) newValue);
			return;
		case FormTypePackage.STYLE_TYPE__PRINT_FOOTER_RIGHT:
			setPrintFooterRight((String) newValue);
			return;
		case FormTypePackage.STYLE_TYPE__ROW_STRIPING:
			setRowStriping((Boolean) newValue);
			return;
		case FormTypePackage.STYLE_TYPE__ROW_HOVER:
			setRowHover((Boolean) newValue);
			return;
		case FormTypePackage.STYLE_TYPE__ROW_BORDERS:
			setRowBorders((String) newValue);
			return;
		case FormTypePackage.STYLE_TYPE__ORDER_COLUMN_HILIGHT:
			setOrderColumnHilight((Boolean) newValue);
			return;
		case FormTypePackage.STYLE_TYPE__COMPACT:
			setCompact((Boolean) newValue);
			return;
		case FormTypePackage.STYLE_TYPE__WRAP:
			setWrap((Boolean) newValue);
			return;
		case FormTypePackage.STYLE_TYPE__SELECTABLE_ROWS:
			setSelectableRows((Boolean) newValue);
			return;
		}
		// Feature IDs not listed here are handled by the superclass.
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID) {
		// Unsetting goes through the setters with the default constant, so listeners get a normal
		// SET notification, not an UNSET one.
		switch (featureID) {
		case FormTypePackage.STYLE_TYPE__WIDTH:
			// With a null default this stores null; the null-default string attributes end up
			// unset after this.
			setWidth(WIDTH_EDEFAULT);
			return;
		case FormTypePackage.STYLE_TYPE__HEIGHT:
			setHeight(HEIGHT_EDEFAULT);
			return;
		case FormTypePackage.STYLE_TYPE__MARGIN:
			setMargin(MARGIN_EDEFAULT);
			return;
		case FormTypePackage.STYLE_TYPE__PADDING:
			setPadding(PADDING_EDEFAULT);
			return;
		case FormTypePackage.STYLE_TYPE__CSS_CLASS:
			setCssClass(CSS_CLASS_EDEFAULT);
			return;
		case FormTypePackage.STYLE_TYPE__LABEL_WIDTH:
			setLabelWidth(LABEL_WIDTH_EDEFAULT);
			return;
		case FormTypePackage.STYLE_TYPE__CONTROL_WIDTH:
			setControlWidth(CONTROL_WIDTH_EDEFAULT);
			return;
		case FormTypePackage.STYLE_TYPE__ITEM_WIDTH:
			setItemWidth(ITEM_WIDTH_EDEFAULT);
			return;
		case FormTypePackage.STYLE_TYPE__HORIZONTAL:
			setHorizontal(HORIZONTAL_EDEFAULT);
			return;
		case FormTypePackage.STYLE_TYPE__LABEL_BOLD:
			setLabelBold(LABEL_BOLD_EDEFAULT);
			return;
		case FormTypePackage.STYLE_TYPE__LABEL_ITALIC:
			setLabelItalic(LABEL_ITALIC_EDEFAULT);
			return;
		case FormTypePackage.STYLE_TYPE__LABEL_SIZE:
			setLabelSize(LABEL_SIZE_EDEFAULT);
			return;
		case FormTypePackage.STYLE_TYPE__LABEL_COLOR:
			setLabelColor(LABEL_COLOR_EDEFAULT);
			return;
		case FormTypePackage.STYLE_TYPE__BORDER_COLOR:
			setBorderColor(BORDER_COLOR_EDEFAULT);
			return;
		case FormTypePackage.STYLE_TYPE__BORDER_WIDTH:
			setBorderWidth(BORDER_WIDTH_EDEFAULT);
			return;
		case FormTypePackage.STYLE_TYPE__BORDER_STYLE:
			setBorderStyle(BORDER_STYLE_EDEFAULT);
			return;
		case FormTypePackage.STYLE_TYPE__BACKGROUND_COLOR:
			setBackgroundColor(BACKGROUND_COLOR_EDEFAULT);
			return;
		case FormTypePackage.STYLE_TYPE__FONT_NAME:
			setFontName(FONT_NAME_EDEFAULT);
			return;
		case FormTypePackage.STYLE_TYPE__FONT_SIZE:
			setFontSize(FONT_SIZE_EDEFAULT);
			return;
		case FormTypePackage.STYLE_TYPE__FONT_COLOR:
			setFontColor(FONT_COLOR_EDEFAULT);
			return;
		case FormTypePackage.STYLE_TYPE__ID:
			// Unsetting stores null; no new UUID is generated, so the style keeps no id until one
			// is set again.
			setId(ID_EDEFAULT);
			return;
		case FormTypePackage.STYLE_TYPE__CENTER:
			setCenter(CENTER_EDEFAULT);
			return;
		case FormTypePackage.STYLE_TYPE__PRINT_FONT:
			// Unsetting restores the empty string, not null.
			setPrintFont(PRINT_FONT_EDEFAULT);
			return;
		case FormTypePackage.STYLE_TYPE__COLOR_SCHEME:
			setColorScheme(COLOR_SCHEME_EDEFAULT);
			return;
		case FormTypePackage.STYLE_TYPE__NEW_LINE:
			setNewLine(NEW_LINE_EDEFAULT);
			return;
		case FormTypePackage.STYLE_TYPE__EXPANDABLE:
			// Restores true, the default for this feature.
			setExpandable(EXPANDABLE_EDEFAULT);
			return;
		case FormTypePackage.STYLE_TYPE__SHOW_PICKER:
			setShowPicker(SHOW_PICKER_EDEFAULT);
			return;
		case FormTypePackage.STYLE_TYPE__HIDE_ITEM_LABEL:
			setHideItemLabel(HIDE_ITEM_LABEL_EDEFAULT);
			return;
		case FormTypePackage.STYLE_TYPE__STYLE_ERROR:
			setStyleError(STYLE_ERROR_EDEFAULT);
			return;
		case FormTypePackage.STYLE_TYPE__PRINT_ORIENTATION:
			// Passing the default directly bypasses the null mapping in the setter, but the result
			// is the same DEFAULT constant.
			setPrintOrientation(PRINT_ORIENTATION_EDEFAULT);
			return;
		case FormTypePackage.STYLE_TYPE__PRINT_MARGIN_TOP:
			setPrintMarginTop(PRINT_MARGIN_TOP_EDEFAULT);
			return;
		case FormTypePackage.STYLE_TYPE__PRINT_MARGIN_BOTTOM:
			setPrintMarginBottom(PRINT_MARGIN_BOTTOM_EDEFAULT);
			return;
		case FormTypePackage.STYLE_TYPE__PRINT_MARGIN_LEFT:
			setPrintMarginLeft(PRINT_MARGIN_LEFT_EDEFAULT);
			return;
		case FormTypePackage.STYLE_TYPE__PRINT_MARGIN_RIGHT:
			setPrintMarginRight(PRINT_MARGIN_RIGHT_EDEFAULT);
			return;
		case FormTypePackage.STYLE_TYPE__PRINT_HEADER_LEFT:
			setPrintHeaderLeft(PRINT_HEADER_LEFT_EDEFAULT);
			return;
		case FormTypePackage.STYLE_TYPE__PRINT_HEADER_CENTER:
			setPrintHeaderCenter(PRINT_HEADER_CENTER_EDEFAULT);
			return;
		case FormTypePackage.STYLE_TYPE__PRINT_HEADER_RIGHT:
			setPrintHeaderRight(PRINT_HEADER_RIGHT_EDEFAULT);
			return;
		case FormTypePackage.STYLE_TYPE__PRINT_FOOTER_LEFT:
			setPrintFooterLeft(PRINT_FOOTER_LEFT_EDEFAULT);
			return;
		case FormTypePackage.STYLE_TYPE__PRINT_FOOTER_CENTER:
			setPrintFooterCenter(PRINT_FOOTER_CENTER_EDEFAULT);
			return;
		case FormTypePackage.STYLE_TYPE__PRINT_FOOTER_RIGHT:
			setPrintFooterRight(PRINT_FOOTER_RIGHT_EDEFAULT);
			return;
		case FormTypePackage.STYLE_TYPE__ROW_STRIPING:
			setRowStriping(ROW_STRIPING_EDEFAULT);
			return;
		case FormTypePackage.STYLE_TYPE__ROW_HOVER:
			setRowHover(ROW_HOVER_EDEFAULT);
			return;
		case FormTypePackage.STYLE_TYPE__ROW_BORDERS:
			// Unsetting restores ROW, not null.
			setRowBorders(ROW_BORDERS_EDEFAULT);
			return;
		case FormTypePackage.STYLE_TYPE__ORDER_COLUMN_HILIGHT:
			setOrderColumnHilight(ORDER_COLUMN_HILIGHT_EDEFAULT);
			return;
		case FormTypePackage.STYLE_TYPE__COMPACT:
			setCompact(COMPACT_EDEFAULT);
			return;
		case FormTypePackage.STYLE_TYPE__WRAP:
			setWrap(WRAP_EDEFAULT);
			return;
		case FormTypePackage.STYLE_TYPE__SELECTABLE_ROWS:
			setSelectableRows(SELECTABLE_ROWS_EDEFAULT);
			return;
		}
		// Feature IDs not listed here are handled by the superclass.
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID) {
		// A feature counts as set when its stored field differs from its default. String features
		// compare against null when the default is null and by equals otherwise; primitives
		// compare with !=.
		switch (featureID) {
		case FormTypePackage.STYLE_TYPE__WIDTH:
			// With a null default this is simply a non-null check, so an empty string counts as
			// set.
			return WIDTH_EDEFAULT == null ? width != null : !WIDTH_EDEFAULT.equals(width);
		case FormTypePackage.STYLE_TYPE__HEIGHT:
			return HEIGHT_EDEFAULT == null ? height != null : !HEIGHT_EDEFAULT.equals(height);
		case FormTypePackage.STYLE_TYPE__MARGIN:
			return MARGIN_EDEFAULT == null ? margin != null : !MARGIN_EDEFAULT.equals(margin);
		case FormTypePackage.STYLE_TYPE__PADDING:
			return PADDING_EDEFAULT == null ? padding != null : !PADDING_EDEFAULT.equals(padding);
		case FormTypePackage.STYLE_TYPE__CSS_CLASS:
			return CSS_CLASS_EDEFAULT == null ? cssClass != null : !CSS_CLASS_EDEFAULT.equals(cssClass);
		case FormTypePackage.STYLE_TYPE__LABEL_WIDTH:
			return LABEL_WIDTH_EDEFAULT == null ? labelWidth != null : !LABEL_WIDTH_EDEFAULT.equals(labelWidth);
		case FormTypePackage.STYLE_TYPE__CONTROL_WIDTH:
			// This reads the field, not getControlWidth, so a style inside a switch case can
			// report the feature as unset while getControlWidth returns the enclosing style's
			// width.
			return CONTROL_WIDTH_EDEFAULT == null ? controlWidth != null : !CONTROL_WIDTH_EDEFAULT.equals(controlWidth);
		case FormTypePackage.STYLE_TYPE__ITEM_WIDTH:
			return ITEM_WIDTH_EDEFAULT == null ? itemWidth != null : !ITEM_WIDTH_EDEFAULT.equals(itemWidth);
		case FormTypePackage.STYLE_TYPE__HORIZONTAL:
			// Boolean features with a false default report set only while true.
			return horizontal != HORIZONTAL_EDEFAULT;
		case FormTypePackage.STYLE_TYPE__LABEL_BOLD:
			return labelBold != LABEL_BOLD_EDEFAULT;
		case FormTypePackage.STYLE_TYPE__LABEL_ITALIC:
			return labelItalic != LABEL_ITALIC_EDEFAULT;
		case FormTypePackage.STYLE_TYPE__LABEL_SIZE:
			return LABEL_SIZE_EDEFAULT == null ? labelSize != null : !LABEL_SIZE_EDEFAULT.equals(labelSize);
		case FormTypePackage.STYLE_TYPE__LABEL_COLOR:
			return LABEL_COLOR_EDEFAULT == null ? labelColor != null : !LABEL_COLOR_EDEFAULT.equals(labelColor);
		case FormTypePackage.STYLE_TYPE__BORDER_COLOR:
			return BORDER_COLOR_EDEFAULT == null ? borderColor != null : !BORDER_COLOR_EDEFAULT.equals(borderColor);
		case FormTypePackage.STYLE_TYPE__BORDER_WIDTH:
			return BORDER_WIDTH_EDEFAULT == null ? borderWidth != null : !BORDER_WIDTH_EDEFAULT.equals(borderWidth);
		case FormTypePackage.STYLE_TYPE__BORDER_STYLE:
			return BORDER_STYLE_EDEFAULT == null ? borderStyle != null : !BORDER_STYLE_EDEFAULT.equals(borderStyle);
		case FormTypePackage.STYLE_TYPE__BACKGROUND_COLOR:
			return BACKGROUND_COLOR_EDEFAULT == null ? backgroundColor != null
					: !BACKGROUND_COLOR_EDEFAULT.equals(backgroundColor);
		case FormTypePackage.STYLE_TYPE__FONT_NAME:
			return FONT_NAME_EDEFAULT == null ? fontName != null : !FONT_NAME_EDEFAULT.equals(fontName);
		case FormTypePackage.STYLE_TYPE__FONT_SIZE:
			return FONT_SIZE_EDEFAULT == null ? fontSize != null : !FONT_SIZE_EDEFAULT.equals(fontSize);
		case FormTypePackage.STYLE_TYPE__FONT_COLOR:
			return FONT_COLOR_EDEFAULT == null ? fontColor != null : !FONT_COLOR_EDEFAULT.equals(fontColor);
		case FormTypePackage.STYLE_TYPE__ID:
			// Because the id field starts with a generated UUID while ID_EDEFAULT is null, a
			// freshly built style already reports its id as set. It reports unset only after
			// eUnset or setId(null).
			return ID_EDEFAULT == null ? id != null : !ID_EDEFAULT.equals(id);
		case FormTypePackage.STYLE_TYPE__CENTER:
			return center != CENTER_EDEFAULT;
		case FormTypePackage.STYLE_TYPE__PRINT_FONT:
			// The default here is the empty string, not null, so an empty print font counts as
			// unset while null counts as set.
			return PRINT_FONT_EDEFAULT == null ? printFont != null : !PRINT_FONT_EDEFAULT.equals(printFont);
		case FormTypePackage.STYLE_TYPE__COLOR_SCHEME:
			return COLOR_SCHEME_EDEFAULT == null ? colorScheme != null : !COLOR_SCHEME_EDEFAULT.equals(colorScheme);
		case FormTypePackage.STYLE_TYPE__NEW_LINE:
			return newLine != NEW_LINE_EDEFAULT;
		case FormTypePackage.STYLE_TYPE__EXPANDABLE:
			// The default here is true, so the feature reports set only while expandable is false.
			return expandable != EXPANDABLE_EDEFAULT;
		case FormTypePackage.STYLE_TYPE__SHOW_PICKER:
			// The default is true, so the feature reports set only while showPicker is false.
			return showPicker != SHOW_PICKER_EDEFAULT;
		case FormTypePackage.STYLE_TYPE__HIDE_ITEM_LABEL:
			return hideItemLabel != HIDE_ITEM_LABEL_EDEFAULT;
		case FormTypePackage.STYLE_TYPE__STYLE_ERROR:
			// Zero is the default, so any nonzero value, negative or positive, reports the feature
			// as set. For example 0 gives false and 3 gives true.
			return styleError != STYLE_ERROR_EDEFAULT;
		case FormTypePackage.STYLE_TYPE__PRINT_ORIENTATION:
			// Enum constants are compared by identity; since null cannot be stored, this is true
			// only for a constant other than DEFAULT.
			return printOrientation != PRINT_ORIENTATION_EDEFAULT;
		case FormTypePackage.STYLE_TYPE__PRINT_MARGIN_TOP:
			return PRINT_MARGIN_TOP_EDEFAULT == null ? printMarginTop != null
					: !PRINT_MARGIN_TOP_EDEFAULT.equals(printMarginTop);
		case FormTypePackage.STYLE_TYPE__PRINT_MARGIN_BOTTOM:
			return PRINT_MARGIN_BOTTOM_EDEFAULT == null ? printMarginBottom != null
					: !PRINT_MARGIN_BOTTOM_EDEFAULT.equals(printMarginBottom);
		case FormTypePackage.STYLE_TYPE__PRINT_MARGIN_LEFT:
			return PRINT_MARGIN_LEFT_EDEFAULT == null ? printMarginLeft != null
					: !PRINT_MARGIN_LEFT_EDEFAULT.equals(printMarginLeft);
		case FormTypePackage.STYLE_TYPE__PRINT_MARGIN_RIGHT:
			return PRINT_MARGIN_RIGHT_EDEFAULT == null ? printMarginRight != null
					: !PRINT_MARGIN_RIGHT_EDEFAULT.equals(printMarginRight);
		case FormTypePackage.STYLE_TYPE__PRINT_HEADER_LEFT:
			return PRINT_HEADER_LEFT_EDEFAULT == null ? printHeaderLeft != null
					: !PRINT_HEADER_LEFT_EDEFAULT.equals(printHeaderLeft);
		case FormTypePackage.STYLE_TYPE__PRINT_HEADER_CENTER:
			return PRINT_HEADER_CENTER_EDEFAULT == null ? printHeaderCenter != null
					: !PRINT_HEADER_CENTER_EDEFAULT.equals(printHeaderCenter);
		case FormTypePackage.STYLE_TYPE__PRINT_HEADER_RIGHT:
			return PRINT_HEADER_RIGHT_EDEFAULT == null ? printHeaderRight != null
					: !PRINT_HEADER_RIGHT_EDEFAULT.equals(printHeaderRight);
		case FormTypePackage.STYLE_TYPE__PRINT_FOOTER_LEFT:
			return PRINT_FOOTER_LEFT_EDEFAULT == null ? printFooterLeft != null
					: !PRINT_FOOTER_LEFT_EDEFAULT.equals(printFooterLeft);
		case FormTypePackage.STYLE_TYPE__PRINT_FOOTER_CENTER:
			return PRINT_FOOTER_CENTER_EDEFAULT == null ? printFooterCenter != null
					: !PRINT_FOOTER_CENTER_EDEFAULT.equals(printFooterCenter);
		case FormTypePackage.STYLE_TYPE__PRINT_FOOTER_RIGHT:
			return PRINT_FOOTER_RIGHT_EDEFAULT == null ? printFooterRight != null
					: !PRINT_FOOTER_RIGHT_EDEFAULT.equals(printFooterRight);
		case FormTypePackage.STYLE_TYPE__ROW_STRIPING:
			return rowStriping != ROW_STRIPING_EDEFAULT;
		case FormTypePackage.STYLE_TYPE__ROW_HOVER:
			return rowHover != ROW_HOVER_EDEFAULT;
		case FormTypePackage.STYLE_TYPE__ROW_BORDERS:
			// The default is the string ROW, so null counts as set and only a value equal to ROW
			// counts as unset.
			return ROW_BORDERS_EDEFAULT == null ? rowBorders != null : !ROW_BORDERS_EDEFAULT.equals(rowBorders);
		case FormTypePackage.STYLE_TYPE__ORDER_COLUMN_HILIGHT:
			return orderColumnHilight != ORDER_COLUMN_HILIGHT_EDEFAULT;
		case FormTypePackage.STYLE_TYPE__COMPACT:
			return compact != COMPACT_EDEFAULT;
		case FormTypePackage.STYLE_TYPE__WRAP:
			return wrap != WRAP_EDEFAULT;
		case FormTypePackage.STYLE_TYPE__SELECTABLE_ROWS:
			return selectableRows != SELECTABLE_ROWS_EDEFAULT;
		}
		// Feature IDs not listed here are handled by the superclass.
		return super.eIsSet(featureID);
	}

	@Override
	public String toString() {
		// A proxy object prints only the superclass description, since its attribute fields are
		// not loaded.
		if (eIsProxy())
			return super.toString();

		// Fields are printed directly rather than through getters, so values appear as stored,
		// including null as the text null.
		StringBuilder result = new StringBuilder(super.toString());
		result.append(" (width: ");
		result.append(width);
		result.append(", height: ");
		result.append(height);
		result.append(", margin: ");
		result.append(margin);
		result.append(", padding: ");
		result.append(padding);
		result.append(", cssClass: ");
		result.append(cssClass);
		result.append(", labelWidth: ");
		result.append(labelWidth);
		result.append(", controlWidth: ");
		// The own field is printed here, not the delegated value getControlWidth would give inside
		// a switch case.
		result.append(controlWidth);
		result.append(", itemWidth: ");
		result.append(itemWidth);
		result.append(", horizontal: ");
		result.append(horizontal);
		result.append(", labelBold: ");
		result.append(labelBold);
		result.append(", labelItalic: ");
		result.append(labelItalic);
		result.append(", labelSize: ");
		result.append(labelSize);
		result.append(", labelColor: ");
		result.append(labelColor);
		result.append(", borderColor: ");
		result.append(borderColor);
		result.append(", borderWidth: ");
		result.append(borderWidth);
		result.append(", borderStyle: ");
		result.append(borderStyle);
		result.append(", backgroundColor: ");
		result.append(backgroundColor);
		result.append(", fontName: ");
		result.append(fontName);
		result.append(", fontSize: ");
		result.append(fontSize);
		result.append(", fontColor: ");
		result.append(fontColor);
		result.append(", id: ");
		result.append(id);
		result.append(", center: ");
		result.append(center);
		result.append(", printFont: ");
		result.append(printFont);
		result.append(", colorScheme: ");
		result.append(colorScheme);
		result.append(", newLine: ");
		result.append(newLine);
		result.append(", expandable: ");
		result.append(expandable);
		result.append(", showPicker: ");
		result.append(showPicker);
		result.append(", hideItemLabel: ");
		result.append(hideItemLabel);
		result.append(", styleError: ");
		result.append(styleError);
		result.append(", printOrientation: ");
		result.append(printOrientation);
		result.append(", printMarginTop: ");
		result.append(printMarginTop);
		result.append(", printMarginBottom: ");
		result.append(printMarginBottom);
		result.append(", printMarginLeft: ");
		result.append(printMarginLeft);
		result.append(", printMarginRight: ");
		result.append(printMarginRight);
		result.append(", printHeaderLeft: ");
		result.append(printHeaderLeft);
		result.append(", printHeaderCenter: ");
		result.append(printHeaderCenter);
		result.append(", printHeaderRight: ");
		result.append(printHeaderRight);
		result.append(", printFooterLeft: ");
		result.append(printFooterLeft);
		result.append(", printFooterCenter: ");
		result.append(printFooterCenter);
		result.append(", printFooterRight: ");
		result.append(printFooterRight);
		result.append(", rowStriping: ");
		result.append(rowStriping);
		result.append(", rowHover: ");
		result.append(rowHover);
		result.append(", rowBorders: ");
		result.append(rowBorders);
		result.append(", orderColumnHilight: ");
		result.append(orderColumnHilight);
		result.append(", compact: ");
		result.append(compact);
		result.append(", wrap: ");
		result.append(wrap);
		result.append(", selectableRows: ");
		result.append(selectableRows);
		// The closing parenthesis matches the one opened before the width entry.
		result.append(')');
		return result.toString();
	}

} // StyleTypeImpl
