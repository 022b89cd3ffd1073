/*
 * Static helpers for a process-wide user-id encoding flag and for unpadded Base32 conversion of
 * UTF-8 strings.
 */
package com.obvefen.security;

import java.io.UnsupportedEncodingException;

import org.apache.commons.codec.binary.Base32;
import org.apache.commons.codec.binary.StringUtils;

public abstract class SubjectUtil {
	
	private SubjectUtil() {
		
	}
	
	
	public static void setEncodeUserId(boolean encodeUserId) {
		SubjectUtil.encodeUserId = encodeUserId;
	}

	public static boolean isEncodeUserId() {
		return encodeUserId;
	}

	public static String encodeBase32(final String v) {
		if(v==null) return null;
		try {
			// Padding is stripped, so "a" encodes to ME====== and is returned as ME; a null input
			// returns null.
			return b32.encodeAsString(v.getBytes("utf8")).replaceAll("=", "");
		} catch (UnsupportedEncodingException e) {
			throw new RuntimeException("Could not base32 encode value "+v, e);
		}
	}
	
	public static String decodeBase32(final String v) {
		try {
			// Unlike encodeBase32, a null value throws NullPointerException here.
			return StringUtils.newStringUtf8(b32.decode(v.getBytes("utf8")));
		} catch (UnsupportedEncodingException e) {
			throw new RuntimeException("Could not base32 encode value "+v, e);
		}
	}
	
	private static final Base32 b32 = new Base32();
	/**
	 * Static and shared by every caller; false until setEncodeUserId(true) is called.
	 */
	private static boolean encodeUserId = false;
}
