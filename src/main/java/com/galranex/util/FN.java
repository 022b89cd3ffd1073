package com.galranex.util;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public abstract class FN {
	/*
	 * Desc: Not implemented; always returns false.
	 */
	public static boolean containsAll(Iterable<String> left, Iterable<String> right) {
		return false;
	}
	
	/*
	 * Desc: A function to get the first part of a composite id with other parts separated
	 * by the separator parameter.  If splitting yields no parts, null is returned.
	 * Params: String - composite id
	 * String - separator
	 * Returns: first part of composite id, or null if the composite id is null
	 */
	public static String first(String compositeId, String separator) {
		if(compositeId == null) {
			return null;
		}		
		
		// split treats separator as a regular expression and drops trailing empty parts. For
		// example ",,," with "," gives no parts, while "" gives one empty part, so first returns
		// "".
		String ids [] = compositeId.split(separator);
		if(ids.length == 0) {
			return null;
		}
		
		return ids[0];
	}
	
	/*
	 * Desc: A function to get the rest of a composite id returns the subsequent parts separated
	 * by a separator.  If there is only one part, return null.
	 * Params: String - composite id 
	 * String - separator
	 * Returns: rest of composite id or null if id contains only one part.
	 */
	public static String rest(String compositeId, String separator) {
		if(compositeId == null) {
			return null;
		}		
		// The parts are rejoined with separator as literal text, e.g. rest("a,b,c", ",") gives
		// "b,c".
		String ids [] = compositeId.split(separator);
		if(ids.length < 2) {
			return null;
		}
		else {
			return join(ids, 1, separator);
		}
	}

	/*
	 * Desc: A function to add a string to the beginning of an array of strings and returns
	 * a new array.
	 * Params: String - first element to add 
	 * String[] - rest of elements
	 * Returns: new string array
	 */
	public static String [] join(String first, String [] rest) {
		// A null rest yields a one-element array holding just first.
		String[] result = new String[rest == null ? 1 : rest.length + 1];
		result[0] = first;
		if (rest != null)
			for (int i=0; i<rest.length; i++)
				result[i+1] = rest[i];
		return result;
	}
	
	/*
	 * Desc: A function to join all the elements in a collection together into a single string using
	 * a separator.
	 * Params: Collection<String> - elements to join
	 * String - separator
	 * Returns: String - string of elements separated by separator
	 */
	public static String join(Collection<String> c, String separator) {
		// Null or empty input returns null, not "". Null elements are appended as the text "null".
		if(c == null || c.size() == 0) {
			return null;
		}
		
		StringBuffer sb = null;
		for(String o: c) {
			if(sb == null) {
				sb = new StringBuffer();
			}
			else {
				sb.append(separator);
			}
			sb.append(o);
		}
		
		return sb.toString();			
	}
	
	/*
	 * Desc: A function to join all the elements in an array together into a single string using
	 * a separator.
	 * Params: String [] - array of elements to concat
	 * String - separator
	 * Returns: String - string of elements separated by separator
	 */
	public static String join(String ids [], String separator) {
		return join(ids, 0, separator);		
	}
	
	/*
	 * Desc: A function to join a subset of elements in an array together into a single string using
	 * a separator.
	 * Params: String [] - array of elements to join together
	 * int - starting index 
	 * String - separator
	 * Returns: String - string of elements separated by separator
	 */
	public static String join(String [] ids, int start, String separator) {
		// Null elements are skipped. A start at or past the end returns null.
		if(ids == null || ids.length == 0) {
			return null;
		}
		
		if(start >= ids.length) {
			return null;
		}
		
		StringBuffer sb = new StringBuffer();
		for(int i = start; i < ids.length; i++) {
			if(ids[i] == null) {
				continue;
			}
			sb.append(ids[i]);
			if(i < (ids.length -1)) {
				sb.append(separator);
			}
		}
		return sb.toString();	
	}
	
	/**
	 * Flattens one level: elements that are collections are spliced in, nested ones deeper stay as
	 * they are. Null or empty input is returned as the same instance.
	 */
	public static Collection<?> consolidate( Collection<?> c ){
		if( c == null)
			return c;
		if( c.size() == 0)
			return c;
		
		List<Object> result = new ArrayList<Object>( c.size() );
		for( Object child : c) {
			if(child instanceof Collection) {
				result.addAll((Collection<?>)child);
			} else {
				result.add(child);
			}
		}
		
		return result;
	}
	
}
