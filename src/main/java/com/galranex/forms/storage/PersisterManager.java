/*
 * Holds one Persister in a static field. getPersister returns null until init stores one, and init
 * returns its argument typed as the caller's class.
 */
package com.galranex.forms.storage;

public class PersisterManager
{
	private static Persister persister;

	public static <P extends Persister> P init(P persister)
	{
		PersisterManager.persister = persister;
		return persister;
	}

	public static Persister getPersister()
	{
		return PersisterManager.persister;
	}
}
