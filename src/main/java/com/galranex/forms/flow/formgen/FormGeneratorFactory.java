/*
 * Returns a PdfFormGenerator only for "application/pdf" in any letter case. Any other mime type is
 * logged and gets null.
 */
package com.galranex.forms.flow.formgen;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class FormGeneratorFactory {
	private static final Logger LOGGER = LoggerFactory.getLogger("com.obvefen.forms.flow.formgen.FormGeneratorFactory");
	
	public static FormGenerator createFormGenerator(String mimeType) {
		if (mimeType.equalsIgnoreCase("application/pdf")) {
			return new PdfFormGenerator();
		}
		LOGGER.error("Unknown mime type, could not create form generator instance.");
		// With assertions enabled, a non-PDF type fails here.
		assert(mimeType.equalsIgnoreCase("application/pdf"));
		return null;
	}
}
