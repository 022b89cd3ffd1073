package com.galranex.util;

/**
 * Set of utilities operating on strings
 * 
 *
 */
public class StringUtil {

	/**
	 * Convert the CamelCase String to a String with spaces separating the words.
	 * The first character is capitalized.
	 * 
	 * @param source
	 * @return
	 */
	public static String camelCaseToSpaces(String source) {
		
		if (source == null || source.length() == 0)
			return source;
		
		StringBuffer result = new StringBuffer();
		result.append(Character.toUpperCase(source.charAt(0)));
		for (int i = 1; i < source.length(); i++) {
			if (Character.isUpperCase(source.charAt(i)) && !Character.isUpperCase(source.charAt(i - 1))) {
				result.append(" ");
			}
			
			result.append(source.charAt(i));
		}
		
		return result.toString();
	}
	
	/**
	 * Convert the space separated String to a String in CamelCase.
	 * Multiple spaces between the words are collapsed and the string is trimmed.
	 * 
	 * @param source
	 * @return
	 */
	public static String spacesToCamelCase(String source) {
		source = source.replaceAll(" [ ]+"," ");// remove all multiple spaces
		return toCamelCase(source, ' ');		
	}
	
	/**
	 * Convert the space separated String to a String in CamelCase.
	 * Optionally leaves the first character of the returned CamelCase string unchanged
	 * 
	 * @param source String to convert
	 * @param capitalizeFirst If True then the first letter of the resulting camel case string will be uppercase,
	 * if false it is left as is.
	 * @return
	 */
	public static String spacesToCamelCase(String source, boolean capitalizeFirst) {
		source = source.replaceAll(" [ ]+"," ");// remove all multiple spaces
		return toCamelCase(source, ' ', capitalizeFirst);		
	}
	
	/**
	 * Convert a String to CamelCase. Capitalizes the first character. Removes the separator and
	 * capitalizes whatever follows.
	 * 
	 * @param source String to convert
	 * @param separator character to be used as separator
	 * @return
	 */
	public static String toCamelCase(String source, char separator) {
		
		return toCamelCase(source, separator, true);
	}
	
	/**
	 * Convert a String to CamelCase. Optionally leaves the first character of the returned CamelCase string unchanged
	 * 
	 * @param source String to convert
	 * @param capitalizeFirst If True then the first letter of the resulting camel case string will be uppercase,
	 * if false it is left as is.
	 * @return
	 */
	public static String toCamelCase(String source, char separator, boolean capitalizeFirst) {
		
		if (source == null || (source = source.trim()).length() == 0)
			return source;
		
		StringBuffer result = new StringBuffer();
		if (capitalizeFirst) {
			result.append(Character.toUpperCase(source.charAt(0)));
		} else {
			result.append(source.charAt(0));
		}
		for (int i = 1; i < source.length(); i++) {
			if (source.charAt(i) == separator) {
				// append the next character in upper case
				if (++i < source.length()) result.append(Character.toUpperCase(source.charAt(i)));
			} else {
				result.append(source.charAt(i));
			}
		}
		
		return result.toString();
	}
	
	public static String escapeSingeQuotes(String source){
		return source.replace("'", "\\'");
	}
	
	public static String stripSpaces(String source){
		return source.replace(" ", "");
	}
	
	public static String escapePropertyKey(String source){
		return source.replace(" ", "\\ ")
					 .replace(":", "\\:")
					 .replace("=", "\\=");
	}
	
	public static String unescapePropertyKey(String source){
		return source.replace("\\ ", " ")
					 .replace("\\:", ":")
					 .replace("\\=", "=");
	}
	
	public static String toUnicodeEscape(String s){
	    StringBuilder unicode = new StringBuilder();

	    for (char c : s.toCharArray()) {
	        unicode.append(toUnicodeEscape(c));
	    }

	    return unicode.toString();
	}
	
	public static String toUnicodeEscape(char i){
		if (i < 32 || i >= 127) {
			String hex = Integer.toHexString(i);
			switch (hex.length()) {
			case 1:
				return "\\u000" + hex;
			case 2:
				return "\\u00" + hex;
			case 3:
				return "\\u0" + hex;
			case 4:
				return "\\u" + hex;
			default:
				throw new IllegalArgumentException(hex+" is not a valid Unicode character");
			}
		}else{
			return i + "";
		}
	}

	/**
	 * Compares 2 strings s1 and s2 to check if they are different.
	 * Treats null and "" to be same.
	 */
	public static boolean areStringsDifferent(String s1, String s2)
	{
		if ((s1 == null) && (s2 == null))
		{
			return false;
		}
		else if (s1 == null)
		{
			if (s2.length() == 0)
			{
				return false;
			}
		}
		else if (s2 == null)
		{
			if (s1.length() == 0)
			{
				return false;
			}
		}
		else if (s1.equals(s2))
		{
			return false;
		}

		return true;
	}

	public static String arrayToString(Object[] array, String separator) {
		StringBuilder sb = new StringBuilder();
		boolean first = true;
		for (Object o : array) {
			if (!first) sb.append(separator);
			sb.append(o.toString());
			first = false;
		}
		
		return sb.toString();
	}
	/**
	 * Trims the label if its length > len. appends '...' to the 
	 * trimmed label.
	 * @param label
	 * @param len
	 * @return
	 */
	public static String trim(String label, int len) {
		if (label == null) return label;
		if (label.length() <= len) {
			return label;
		}
		return label.substring(0, len) + "...";
	}

	
}
