/*
 * Registers no handlers and only exposes a shared yyyy-MM-dd date format.
 */
package com.galranex.forms.web;

import com.galranex.forms.core.Resource;

import java.text.DateFormat;
import java.text.SimpleDateFormat;

/**
 * The download page resource; its date format is shared by the licensing pages.
 */
public class DownloadPageResource extends Resource {
	public static final DateFormat DATE_FORMAT = new SimpleDateFormat("yyyy-MM-dd");
}
