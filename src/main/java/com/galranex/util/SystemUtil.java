/*
 * Holds two process-wide static flags, development and standalone, both false until a setter
 * changes them.
 */
package com.galranex.util;

public class SystemUtil {
	private static boolean development = false;
	private static boolean standalone = false;

	public static void setDevelopment(boolean development1) {
		development = development1;
	}

	public static boolean isDevelopment() {
		return development;
	}

	public static void setStandalone(boolean standalone1) {
		standalone = standalone1;
	}
	
	public static boolean isStandalone() {
		return standalone;
	}
}
