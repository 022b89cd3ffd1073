package com.galranex.util;

import javax.servlet.http.HttpServletRequest;

/** 
 * Computes the baseUrl for a request.
 */
public interface BaseUrlResolver {
	/**
	 * Get the baseUrl for the given request.
	 * @param req The current HttpServletRequest object used to 
	 * resolve the baseUrl.
	 * @return The baseUrl object.
	 */
	public String get(HttpServletRequest req);
}
