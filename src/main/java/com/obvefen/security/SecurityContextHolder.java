/*
 * Keeps one SecurityContext per thread; getContext yields null where none was set, and
 * unsetContext clears it so a reused thread cannot inherit it.
 */
package com.obvefen.security;

/**
 * Provides access to the current {@link SecurityContext}.
 */
public final class SecurityContextHolder {
	private SecurityContextHolder() {
		// Cannot instantiate
	}

	public static SecurityContext getContext() {
		return context.get();
	}

	public static void setContext(SecurityContext ctx) {
		context.set(ctx);
	}
	
	public static void unsetContext() {
		context.remove();
	}
	
	private static final ThreadLocal<SecurityContext> context = new ThreadLocal<SecurityContext>();
}
