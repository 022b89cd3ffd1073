/*
 * Turns an arbitrary name into a form usable in a URL path, passing names that are already safe
 * through unchanged.
 */
package com.galranex.forms.ui.util;

import java.nio.charset.StandardCharsets;
import java.util.regex.Pattern;

import org.apache.commons.codec.binary.Base32;

/**
 * Makes names safe for URL path segments.
 */
public class Base32Util {
	private static final Pattern SAFE = Pattern.compile("[_\\-a-zA-Z0-9.]+");

	/**
	 * A name of URL-safe characters is returned as is; any other is Base32 encoded without padding.
	 */
	public static String encodeIfNeeded(String name) {
		// "report-1.pdf" stays as it is. A name with a space or any other character outside the
		// pattern has its UTF-8 bytes Base32 encoded, with the trailing '=' padding removed. An
		// empty name never matches, because the pattern needs at least one character.
		if (SAFE.matcher(name).matches()) {
			return name;
		}
		return new Base32().encodeAsString(name.getBytes(StandardCharsets.UTF_8)).replace("=", "");
	}
}
