/*
 * Holds the application version and revision and keeps a static reference to the most recently
 * constructed instance, which get() returns.
 */
package com.obvefen.util;

/**
 * The application version and revision; the instance created by the configuration is the current
 * one.
 */
public class Version {

	private static Version current;

	private final String version;
	private final String revision;

	public Version(String version, String revision) {
		this.version = version;
		this.revision = revision;
		current = this;
	}

	public static Version get() {
		return current;
	}

	public String getVersion() {
		return version;
	}

	public String getRevision() {
		return revision;
	}

	@Override
	public String toString() {
		// For example, version "5.2" with revision "7" gives "5.2.7", while a null or empty
		// revision gives just "5.2".
		return revision != null && revision.length() > 0 ? version + "." + revision : version;
	}
}
