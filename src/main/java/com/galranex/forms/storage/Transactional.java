/*
 * Declares begin, commit and rollback of a transaction; commit and rollback may throw IOException.
 */
package com.galranex.forms.storage;

import java.io.IOException;

public interface Transactional
{
	public boolean beginTransaction();
	
	public void commitTransaction() throws IOException;
	
	public void rollbackTransaction() throws IOException;
	
} // Transactional
