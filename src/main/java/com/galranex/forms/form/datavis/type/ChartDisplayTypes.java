/*
 * Enumerates the display types a chart control can use, each with an integer value, a name, a
 * literal and a lower-camel type name. There are three lookups: get by literal, getByName by name,
 * and get by integer value. All three return null when nothing matches. toString gives the
 * literal, which is what the string lookup compares against.
 */
package com.galranex.forms.form.datavis.type;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.eclipse.emf.common.util.Enumerator;

/**
 * The ways a chart control can display its data; each also names its chart type for the client chart library.
 */
public enum ChartDisplayTypes implements Enumerator {
	/**
	 * In every constant the name and the literal are equal, and the type name is the same word
	 * with a lower-case first letter; for example, RANGE_BAR has "RangeBar" and "rangeBar".
	 */
	PIE(0, "Pie", "Pie", "pie"),
	DONUT(1, "Donut", "Donut", "donut"),
	BAR(2, "Bar", "Bar", "bar"),
	LINE(3, "Line", "Line", "line"),
	CHART(4, "Chart", "Chart", "chart"),
	COLUMN(5, "Column", "Column", "column"),
	RANGE_BAR(6, "RangeBar", "RangeBar", "rangeBar"),
	RANGE_COLUMN(7, "RangeColumn", "RangeColumn", "rangeColumn"),
	SCATTER_LINE(8, "ScatterLine", "ScatterLine", "scatterLine"),
	SCATTER(9, "Scatter", "Scatter", "scatter"),
	RADAR(10, "Radar", "Radar", "radar"),
	HEAT_MAP(11, "HeatMap", "HeatMap", "heatMap"),
	RADIAL_GAUGE(12, "RadialGauge", "RadialGauge", "radialGauge"),
	LINEAR_GAUGE(13, "LinearGauge", "LinearGauge", "linearGauge"),
	MAP(14, "Map", "Map", "map"),
	AREA(15, "Area", "Area", "area"),
	DATA_TABLE(16, "DataTable", "DataTable", "dataTable");

	/**
	 * Each constant equals the first constructor argument of its enum constant, so these can serve
	 * as the switch labels in get(int).
	 */
	public static final int PIE_VALUE = 0;
	public static final int DONUT_VALUE = 1;
	public static final int BAR_VALUE = 2;
	public static final int LINE_VALUE = 3;
	public static final int CHART_VALUE = 4;
	public static final int COLUMN_VALUE = 5;
	public static final int RANGE_BAR_VALUE = 6;
	public static final int RANGE_COLUMN_VALUE = 7;
	public static final int SCATTER_LINE_VALUE = 8;
	public static final int SCATTER_VALUE = 9;
	public static final int RADAR_VALUE = 10;
	public static final int HEAT_MAP_VALUE = 11;
	public static final int RADIAL_GAUGE_VALUE = 12;
	public static final int LINEAR_GAUGE_VALUE = 13;
	public static final int MAP_VALUE = 14;
	public static final int AREA_VALUE = 15;
	public static final int DATA_TABLE_VALUE = 16;

	/**
	 * Kept in declaration order, so index i holds the constant whose value is i; both string
	 * lookups scan this array.
	 */
	private static final ChartDisplayTypes[] VALUES_ARRAY =
		new ChartDisplayTypes[] {
			PIE,
			DONUT,
			BAR,
			LINE,
			CHART,
			COLUMN,
			RANGE_BAR,
			RANGE_COLUMN,
			SCATTER_LINE,
			SCATTER,
			RADAR,
			HEAT_MAP,
			RADIAL_GAUGE,
			LINEAR_GAUGE,
			MAP,
			AREA,
			DATA_TABLE,
		};

	/**
	 * A read-only view over VALUES_ARRAY; any attempt to add, remove or set an element throws
	 * UnsupportedOperationException.
	 */
	public static final List<ChartDisplayTypes> VALUES = Collections.unmodifiableList(Arrays.asList(VALUES_ARRAY));

	/**
	 * Returns the '<em><b>Chart Display Types</b></em>' literal with the specified literal value.
	 * @param literal the literal.
	 * @return the matching enumerator or <code>null</code>.
	 */
	public static ChartDisplayTypes get(String literal) {
		// A case-sensitive linear scan on toString. get("RangeBar") returns RANGE_BAR, but
		// get("rangeBar") returns null because type names are not searched. A null literal also
		// yields null.
		for (int i = 0; i < VALUES_ARRAY.length; ++i) {
			ChartDisplayTypes result = VALUES_ARRAY[i];
			if (result.toString().equals(literal)) {
				return result;
			}
		}
		return null;
	}

	/**
	 * Returns the '<em><b>Chart Display Types</b></em>' literal with the specified name.
	 * @param name the name.
	 * @return the matching enumerator or <code>null</code>.
	 */
	public static ChartDisplayTypes getByName(String name) {
		for (int i = 0; i < VALUES_ARRAY.length; ++i) {
			ChartDisplayTypes result = VALUES_ARRAY[i];
			if (result.getName().equals(name)) {
				return result;
			}
		}
		return null;
	}

	/**
	 * Returns the '<em><b>Chart Display Types</b></em>' literal with the specified integer value.
	 * @param value the integer value.
	 * @return the matching enumerator or <code>null</code>.
	 */
	public static ChartDisplayTypes get(int value) {
		// Any value outside 0 to 16 falls through to null; for example, get(17) returns null.
		switch (value) {
			case PIE_VALUE: return PIE;
			case DONUT_VALUE: return DONUT;
			case BAR_VALUE: return BAR;
			case LINE_VALUE: return LINE;
			case CHART_VALUE: return CHART;
			case COLUMN_VALUE: return COLUMN;
			case RANGE_BAR_VALUE: return RANGE_BAR;
			case RANGE_COLUMN_VALUE: return RANGE_COLUMN;
			case SCATTER_LINE_VALUE: return SCATTER_LINE;
			case SCATTER_VALUE: return SCATTER;
			case RADAR_VALUE: return RADAR;
			case HEAT_MAP_VALUE: return HEAT_MAP;
			case RADIAL_GAUGE_VALUE: return RADIAL_GAUGE;
			case LINEAR_GAUGE_VALUE: return LINEAR_GAUGE;
			case MAP_VALUE: return MAP;
			case AREA_VALUE: return AREA;
			case DATA_TABLE_VALUE: return DATA_TABLE;
		}
		return null;
	}

	private final int value;

	private final String name;

	private final String literal;

	/**
	 * No lookup reads this field; only getTypeName exposes it.
	 */
	private final String typeName;

	ChartDisplayTypes(int value, String name, String literal, String typeName) {
		this.value = value;
		this.name = name;
		this.literal = literal;
		this.typeName = typeName;
	}

	public int getValue() {
	  return value;
	}

	public String getName() {
	  return name;
	}

	public String getLiteral() {
	  return literal;
	}

	/**
	 * The chart type the client chart library knows this display by.
	 */
	public String getTypeName() {
	  return typeName;
	}

	/**
	 * Returning the literal rather than the constant name keeps toString in step with get(String)
	 * and with the factory's string conversion.
	 */
	@Override
	public String toString() {
		return literal;
	}
}
