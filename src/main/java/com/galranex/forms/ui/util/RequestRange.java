/*
 * Parses one byte-range spec into a start, an optional end or a suffix length, and whether the
 * result is usable; the string must not be null.
 */
package com.galranex.forms.ui.util;

/**
 * One byte range of an HTTP Range header: "start-end", "start-" or the suffix form "-length".
 */
public class RequestRange {
	private long start = -1;

	private Long end;

	private long suffix = -1;

	private boolean valid;

	public RequestRange(String range) {
		String r = range.trim();
		int pos = r.indexOf('-');
		if (pos < 0) {
			return;
		}
		try {
			// "0-499" gives start 0 and end 499, and "500-" has no end; "5-3" and "-0" are
			// invalid, and a list such as "0-1,5-6" fails to parse and is invalid.
			if (pos == 0) {
				suffix = Long.parseLong(r.substring(1).trim());
				valid = suffix > 0;
			} else {
				start = Long.parseLong(r.substring(0, pos).trim());
				String e = r.substring(pos + 1).trim();
				end = e.length() > 0 ? Long.valueOf(e) : null;
				valid = start >= 0 && (end == null || end >= start);
			}
		} catch (NumberFormatException e) {
			valid = false;
		}
	}

	public boolean isValid() {
		return valid;
	}

	public boolean isSuffix() {
		return suffix >= 0;
	}

	public long getSuffix() {
		return suffix;
	}

	public long getStart() {
		return start;
	}

	/**
	 * Null for an open range ("start-").
	 */
	public Long getEnd() {
		return end;
	}
}
