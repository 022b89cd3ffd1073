/*
 * Runs a handler's work inside the transaction template's callback, so an exception there rolls
 * the transaction back. Subclasses override handleInTransaction, which by default just calls
 * handle. Checked exceptions cannot leave the callback, so they travel out wrapped in
 * HandlerException and are unwrapped after execute, which keeps their original type for the
 * caller.
 */
package com.galranex.forms.core;

import com.galranex.forms.servlet.ObvefenContextListener;

import java.io.IOException;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.springframework.transaction.TransactionStatus;
import org.springframework.transaction.support.TransactionCallbackWithoutResult;

/**
 * A handler that runs in a Spring transaction; an exception rolls it back.
 */
public class TransactedHandler extends Handler {

	@Override
	public void doHandle(final String path, final HttpServletRequest request, final HttpServletResponse response) throws ServletException, IOException {
		try {
			// The unchecked wrapper makes the template roll back before it reaches the catch
			// below.
			ObvefenContextListener.getTransactionTemplate().execute(new TransactionCallbackWithoutResult() {
				@Override
				protected void doInTransactionWithoutResult(TransactionStatus status) {
					try {
						handleInTransaction(path, request, response);
					} catch (ServletException e) {
						throw new HandlerException(e);
					} catch (IOException e) {
						throw new HandlerException(e);
					}
				}
			});
		} catch (HandlerException e) {
			// Only ServletException and IOException are ever wrapped, so the cast in the other
			// branch cannot fail.
			if (e.getCause() instanceof IOException) {
				throw (IOException) e.getCause();
			}
			throw (ServletException) e.getCause();
		}
	}

	protected void handleInTransaction(String path, HttpServletRequest request, HttpServletResponse response) throws ServletException, IOException {
		handle(path, request, response);
	}

	/**
	 * Carries a checked exception out of the transaction callback.
	 */
	private static class HandlerException extends RuntimeException {
		private static final long serialVersionUID = 1L;

		HandlerException(Exception cause) {
			super(cause);
		}
	}
}
