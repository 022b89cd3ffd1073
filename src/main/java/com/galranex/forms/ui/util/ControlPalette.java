/*
 * Builds, and keeps in static fields, the control names shown in the designer's palette. Each list
 * is split into two halves, and each half is returned as a Saxon list iterator over text values. A
 * setter stores the configured list and rebuilds right away. Without configuration, the initialize
 * methods take names from the model's concrete control classes. All writes are synchronized.
 */
package com.galranex.forms.ui.util;

import com.galranex.forms.form.datavis.type.DatavisTypePackage;
import com.galranex.forms.form.type.FormTypePackage;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import net.sf.saxon.om.ListIterator;
import net.sf.saxon.value.TextFragmentValue;

import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EClassifier;
import org.eclipse.emf.ecore.EPackage;

/**
 * The controls offered in the designer's palette, in two columns each for form controls and data
 * visualization controls. The lists come from the configuration (obvefen.palette.controls,
 * obvefen.palette.datavis.controls: names separated by spaces or commas) or else from the control
 * types of the model.
 */
public class ControlPalette {

	/**
	 * Stays null until configured; while it is null, the names come from the model.
	 */
	private static String paletteControls;

	private static String datavisControls;

	/**
	 * Empty until the first initialize, so getters called before that yield no controls.
	 */
	private static List<TextFragmentValue> palette = Collections.emptyList();

	private static List<TextFragmentValue> palette2 = Collections.emptyList();

	private static List<TextFragmentValue> paletteDatavis = Collections.emptyList();

	private static List<TextFragmentValue> paletteDatavis2 = Collections.emptyList();

	public static synchronized void setPaletteControls(String controls) {
		paletteControls = controls;
		initialize();
	}

	public static synchronized void setDatavisControls(String controls) {
		datavisControls = controls;
		initializeDatavis();
	}

	public static synchronized void initialize() {
		List<String> names = paletteControls != null ? split(paletteControls)
				: controlNames(FormTypePackage.eINSTANCE, FormTypePackage.eINSTANCE.getControlType());
		// no controls of their own in a form: a plain group is only its root (DocumentTypeGenerator
		// takes no other), a virtual one is none, a table header or switch case is part of its table
		// or switch
		names.removeAll(Arrays.asList("group", "virtual", "tableHeader", "switchCase"));
		// When the count is odd, the first column takes the extra name: 7 names give half 4, so
		// the columns hold 4 and 3. With 0 names both columns are empty.
		int half = (names.size() + 1) / 2;
		// toFragments copies the sublist view, so the stored columns do not depend on the names
		// list afterwards.
		palette = toFragments(names.subList(0, half));
		palette2 = toFragments(names.subList(half, names.size()));
	}

	public static synchronized void initializeDatavis() {
		List<String> names = datavisControls != null ? split(datavisControls)
				: controlNames(DatavisTypePackage.eINSTANCE, FormTypePackage.eINSTANCE.getControlType());
		int half = (names.size() + 1) / 2;
		paletteDatavis = toFragments(names.subList(0, half));
		paletteDatavis2 = toFragments(names.subList(half, names.size()));
	}

	public static ListIterator getPalette() {
		return new ListIterator(palette);
	}

	public static ListIterator getPalette2() {
		return new ListIterator(palette2);
	}

	public static ListIterator getPaletteDatavis() {
		return new ListIterator(paletteDatavis);
	}

	public static ListIterator getPaletteDatavis2() {
		return new ListIterator(paletteDatavis2);
	}

	private static List<String> split(String controls) {
		List<String> names = new ArrayList<String>();
		// Spaces and commas in any mix separate names: " text, date  select" gives text, date and
		// select. An empty input gives no names, because the empty piece is skipped.
		for (String name : controls.trim().split("[\\s,]+")) {
			if (name.length() > 0) {
				names.add(name);
			}
		}
		return names;
	}

	/**
	 * The concrete control types of a package, e.g. TextControlType gives "text".
	 */
	private static List<String> controlNames(EPackage ePackage, EClass controlType) {
		List<String> names = new ArrayList<String>();
		for (EClassifier classifier : ePackage.getEClassifiers()) {
			if (classifier instanceof EClass) {
				EClass eClass = (EClass) classifier;
				// Only concrete subclasses are taken. The control type itself and any abstract or
				// interface classes are skipped.
				if (!eClass.isAbstract() && !eClass.isInterface() && controlType.isSuperTypeOf(eClass) && eClass != controlType) {
					// Strips a trailing ControlType, or else a trailing Type, then lowercases the
					// first letter: DateControlType gives "date" and FooType gives "foo".
					String name = eClass.getName().replaceFirst("ControlType$", "").replaceFirst("Type$", "");
					names.add(Character.toLowerCase(name.charAt(0)) + name.substring(1));
				}
			}
		}
		return names;
	}

	private static List<TextFragmentValue> toFragments(List<String> names) {
		List<TextFragmentValue> fragments = new ArrayList<TextFragmentValue>();
		for (String name : names) {
			fragments.add(new TextFragmentValue(name, null));
		}
		return fragments;
	}
}
