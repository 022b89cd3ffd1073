package com.obvefen.security;

/**
 * Security and licensing values shown to administrators.
 */
public class Constants {
	/**
	 * Customer id of the installed license, as confirmed by the license server; null without one.
	 */
	public static String customerKey;
}
