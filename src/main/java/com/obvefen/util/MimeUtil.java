/*
 * Keeps a map from each upload file type to its lowercased mime types, and reads named parameters
 * out of Content-Type values. The map is a ConcurrentHashMap, so registration and lookup can run
 * on different threads.
 */
package com.obvefen.util;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Content type helpers and the configured mime types of the upload file types.
 */
public class MimeUtil {

	/**
	 * Registering a file type again replaces its whole list.
	 */
	private static final Map<String, List<String>> fileTypeMimes = new ConcurrentHashMap<String, List<String>>();

	/**
	 * Registers the comma separated mime types of an upload file type, e.g. "Word Doc".
	 */
	public static void addFileTypeMimes(String fileType, String mimes) {
		List<String> list = new ArrayList<String>();
		// A null mimes value registers an empty list.
		if (mimes != null) {
			for (String mime : mimes.split(",")) {
				if (mime.trim().length() > 0) {
					list.add(mime.trim().toLowerCase());
				}
			}
		}
		fileTypeMimes.put(fileType, list);
	}

	/**
	 * Returns the value of a parameter of a content type, e.g. the filename of
	 * <code>application/pdf; filename="a b.pdf"</code>, or defValue when it has none.
	 */
	public static String getContentTypeParameter(String contentType, String name, String defValue) {
		if (contentType == null) {
			return defValue;
		}
		// Each pass starts at a semicolon, reads the name up to the next =, then reads a quoted or
		// plain value and moves to the semicolon after it.
		int i = contentType.indexOf(';');
		while (i >= 0 && i < contentType.length()) {
			int eq = contentType.indexOf('=', i + 1);
			if (eq < 0) {
				break;
			}
			String param = contentType.substring(i + 1, eq).trim();
			String value;
			int end;
			int start = eq + 1;
			while (start < contentType.length() && contentType.charAt(start) == ' ') {
				start++;
			}
			// A quoted value keeps its spaces and semicolons, and a backslash takes the next
			// character literally. A quote that is never closed runs to the end of the string.
			if (start < contentType.length() && contentType.charAt(start) == '"') {
				StringBuilder sb = new StringBuilder();
				end = start + 1;
				while (end < contentType.length() && contentType.charAt(end) != '"') {
					if (contentType.charAt(end) == '\\' && end + 1 < contentType.length()) {
						end++;
					}
					sb.append(contentType.charAt(end++));
				}
				value = sb.toString();
				// When no semicolon follows, end becomes -1 and the loop ends.
				end = contentType.indexOf(';', end);
			} else {
				end = contentType.indexOf(';', start);
				value = (end < 0 ? contentType.substring(start) : contentType.substring(start, end)).trim();
			}
			// Names match case-insensitively, and the first match wins.
			if (param.equalsIgnoreCase(name)) {
				return value;
			}
			i = end;
		}
		return defValue;
	}
}
