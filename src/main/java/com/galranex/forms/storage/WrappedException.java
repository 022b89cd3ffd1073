/*
 * Carries any Throwable inside an unchecked RuntimeException; unwrap hands back that cause.
 */
package com.galranex.forms.storage;

public class WrappedException extends RuntimeException
{
	public WrappedException(final Throwable cause)
	{
		super(cause);
	} // WrappedException
	
	public Throwable unwrap()
	{
		return getCause();
	} // unwrap
		
} // WrappedException
