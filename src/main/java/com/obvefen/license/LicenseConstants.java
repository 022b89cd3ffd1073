/*
 * Maps edition and version names to bit flags packed into one int, editions in the low byte and
 * versions in the next. The add methods OR a named flag in, and the string methods list the names
 * whose bits are set, in insertion order because the maps are LinkedHashMaps. E.g.
 * addVersion(addEdition(0, "XML"), "DL") is 0x201, with edition string "XML" and version "DL".
 */
package com.obvefen.license;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * The editions (low byte) and versions (next byte) a license's edition number combines as bits.
 */
public class LicenseConstants {

	private static final Map<String, Integer> EDITIONS = new LinkedHashMap<String, Integer>();
	private static final Map<String, Integer> VERSIONS = new LinkedHashMap<String, Integer>();

	static {
		EDITIONS.put("XML", 0x1);
		EDITIONS.put("FLOWS", 0x2);
		VERSIONS.put("SAAS", 0x100);
		VERSIONS.put("DL", 0x200);
		VERSIONS.put("CF", 0x400);
	}

	public static int addEdition(int editionVersion, String edition) {
		return editionVersion | bit(EDITIONS, edition);
	}

	public static int addVersion(int editionVersion, String version) {
		return editionVersion | bit(VERSIONS, version);
	}

	/**
	 * Takes a bit mask rather than a name and is true only when every bit of it is set, e.g.
	 * hasEdition(0x3, 0x1) is true and hasEdition(0x1, 0x3) is false.
	 */
	public static boolean hasEdition(int editionVersion, int edition) {
		return (editionVersion & edition) == edition;
	}

	/**
	 * @return the names of the editions in editionVersion, e.g. "XML, FLOWS".
	 */
	public static String getEditionString(int editionVersion) {
		return names(EDITIONS, editionVersion);
	}

	/**
	 * @return the names of the versions in editionVersion, e.g. "DL".
	 */
	public static String getVersion(int editionVersion) {
		return names(VERSIONS, editionVersion);
	}

	private static int bit(Map<String, Integer> bits, String name) {
		Integer b = bits.get(name);
		if (b == null) {
			// Lookup is exact and case-sensitive, so "xml" or an unknown name throws instead of
			// adding nothing.
			throw new IllegalArgumentException("Unknown license edition or version: " + name);
		}
		return b;
	}

	private static String names(Map<String, Integer> bits, int editionVersion) {
		StringBuilder sb = new StringBuilder();
		for (Map.Entry<String, Integer> e : bits.entrySet()) {
			// A name is listed when any of its bits overlap, and bits belonging to no name are
			// ignored.
			if ((editionVersion & e.getValue()) != 0) {
				if (sb.length() > 0) {
					sb.append(", ");
				}
				sb.append(e.getKey());
			}
		}
		return sb.toString();
	}
}
