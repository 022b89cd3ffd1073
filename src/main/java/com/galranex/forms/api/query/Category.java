/*
 * Holds one Atom category term exactly as given; toString returns that term, so a category prints
 * as its bare term.
 */
package com.galranex.forms.api.query;

/**
 * An Atom category term used to include or exclude feed entries.
 */
public class Category {
	private String term;

	public Category(String term) {
		this.term = term;
	}

	public String getTerm() {
		return this.term;
	}

	public String toString() {
		return this.term;
	}
}
