package com.galranex.util;

public interface ValueResolver {

	/**
	 * A default {@link ValueResolver} that does nothing
	 */
	public static ValueResolver		NULL_RESOLVER				= new ValueResolver() {

																	@Override
																	public String resolve(
																			String property) {
																		// The one-argument form delegates with a null
																		// format.
																		return resolve(
																				property,
																				null);
																	}

																	@Override
																	public String resolve(
																			String property,
																			String format) {
																		return null;
																	}

																	@Override
																	public boolean canResolve(
																			String property) {
																		return true;
																	}

																};

	/**
	 * Null means the name could not be resolved; ParameterDecoratedResolver relies on this to fall
	 * back.
	 */
	public String resolve(String dataname);

	/**
	 * Resolve with a specific format pattern. For example resolving date values
	 * would require looking up the data and also which {@link DateFormat}
	 * pattern to use.
	 * 
	 * @param dataname
	 * @param format
	 * @return
	 */
	public String resolve(String dataname, String format);
	
	public boolean canResolve(String dataname);
}
