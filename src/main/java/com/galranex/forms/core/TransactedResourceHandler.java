/*
 * Runs the handler's work in a persister transaction nested inside the Spring one. Only the call
 * whose beginTransaction returned true commits or rolls back.
 */
package com.galranex.forms.core;

import com.galranex.forms.storage.Persister;
import com.galranex.forms.storage.PersisterManager;

import java.io.IOException;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

/**
 * A handler whose stored resources are changed in one persister transaction, itself inside the
 * Spring transaction. A nested call joins the open transaction.
 */
public class TransactedResourceHandler extends TransactedHandler {

	@Override
	protected void handleInTransaction(String path, HttpServletRequest request, HttpServletResponse response) throws ServletException, IOException {
		Persister persister = PersisterManager.getPersister();
		boolean master = persister.beginTransaction();
		boolean committed = false;
		try {
			super.handleInTransaction(path, request, response);
			if (master) {
				persister.commitTransaction();
			}
			// This stays false if the work or the commit throws, so the finally block rolls back
			// in either case. A nested call leaves both steps to the outer call.
			committed = true;
		} finally {
			if (master && !committed) {
				persister.rollbackTransaction();
			}
		}
	}
}
