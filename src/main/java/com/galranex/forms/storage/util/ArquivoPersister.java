/*
 * Stores persister resources as plain files under a data folder on disk. Every constructor ends in
 * the two-argument one, which passes the given handler to the superclass and builds an
 * ArquivoURIHandler rooted at the parent of the users path. That handler is put first in the
 * resource set's handler list. Delete, scheme, path queries and close are passed on to it.
 */
package com.galranex.forms.storage.util;

import com.galranex.forms.storage.PersisterURIHandler;

import java.io.File;
import java.io.IOException;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class ArquivoPersister extends PersisterImpl {

	private final Logger logger = LoggerFactory.getLogger("com.obvefen.forms.storage.util.ArquivoPersister");
	
	/**
	 * Returns the canonical folder one level above the users path, e.g. "/srv/app/users" gives
	 * "/srv/app". A null input stays null, so the handler falls back to a temporary folder. An
	 * IOException is rethrown unchecked.
	 */
	private static String getDataPath(String usersPath) {
		if (usersPath == null)
			return null;
		
		try {
			File dataFolder = new File(usersPath, "..");		
			return dataFolder.getCanonicalPath();
		} catch (IOException e) {
			throw new RuntimeException(e);
		}
	}
	
	private ArquivoURIHandler uriHandler;
	
	public ArquivoPersister() {
		this(null, null);
	}
	
	public ArquivoPersister(String usersPath) {
		this(null, usersPath);
	}
	
	public ArquivoPersister(PersisterURIHandler obvefenURIHandler) {
		this(obvefenURIHandler, null);
	}
	
	public ArquivoPersister(PersisterURIHandler obvefenURIHandler, String usersPath) {
		super(obvefenURIHandler, null);
		this.uriHandler = new ArquivoURIHandler(this, getDataPath(usersPath));
		// Index 0 makes this handler take precedence over any handler registered earlier.
		getResourceSet().getURIConverter().getURIHandlers().add(0, uriHandler);
	}
	
	@Override
	public void close() {
		if (uriHandler != null)
			uriHandler.close();
	}
		
	@Override
	public Logger getLogger() {
		return logger;
	}
	
	public boolean delete() {
		return uriHandler.delete();
	}
	
	@Override
	public String getScheme() {
		return uriHandler.getScheme();
	}
	
	public String getDataPath() {
		return uriHandler.getDataPath();
	}

	public String getUsersPath() {
		return uriHandler.getUsersPath();
	}	
}
