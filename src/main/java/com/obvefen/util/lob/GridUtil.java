/*
 * Holds a folder for temporary large-object storage, set through a static setter.
 */
package com.obvefen.util.lob;

import java.io.File;

/**
 * Temporary storage of large objects on disk.
 */
public class GridUtil {

	private static File tempFolder;

	public static void setTempFolder(File folder) {
		tempFolder = folder;
	}

}
