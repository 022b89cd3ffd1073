package com.galranex.forms.core;

import com.galranex.forms.util.FormsUtil;

import java.io.IOException;
import java.util.Collections;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletRequestWrapper;
import javax.servlet.http.HttpServletResponse;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * This filter looks for request parameters that are not XSS safe. They are "fixed" 
 * for further processing.  Exempted parameters are 
 * allowed through without processing.
 * 
 *
 */
public class RequestSanitizingFilter extends Filter {
	public final static Logger LOGGER = LoggerFactory.getLogger("com.galranex.forms.core.RequestSanitizingFilter");
	private Baselet nextBaselet;
	
	/**
	 * Keeps the next baselet so the wrapped request can be handed to it directly.
	 */
	@Override
	public Filter attach(Baselet baselet) {
		nextBaselet = baselet;
		return super.attach(baselet);
	}
	/**
	 * Shared by every instance. Names added through addExemptParameters apply to all filters, and
	 * the getter returns this live set.
	 */
	private static Set<String> exemptParameters = new HashSet<String>();

	/**
	 * this is where the parameters that we don't want to munge are
	 * held
	 */
	static {
		Collections.addAll(exemptParameters, new String[] { "state", "_data", "dsl", "activityType"});
	}
	/**
	 * 
	 * @param additionalExemptParameters parameter names that we don't
	 * want to "scrub" for xss.
	 */
	public static void addExemptParameters(String[] additionalExemptParameters) {
		Collections.addAll(exemptParameters, additionalExemptParameters);
	}

	public static Set<String> getExemptParameters() {
		return exemptParameters;
	}

	@Override
	protected void handle(String path, HttpServletRequest request, HttpServletResponse response) throws ServletException, IOException {
		Map<String, String[]> parameterMap = new HashMap<String, String[]>();
		boolean foundUnsafeParameters = false;
		String parameterName;

		Enumeration<String> paramEnum = request.getParameterNames();
		while (paramEnum.hasMoreElements()) {
			parameterName = paramEnum.nextElement();
			if (exemptParameters.contains(parameterName)) {
				// exempt parameters are passed on unchanged
				parameterMap.put(parameterName, request.getParameterValues(parameterName));
				continue;
			}
			String[] paramValues = request.getParameterValues(parameterName);
			// Names with null or empty value arrays are not put in the map, so the wrapped request
			// does not report them.
			if (paramValues != null && paramValues.length > 0) {
				String[] scrubbedParamValues = new String[paramValues.length];
				int i = 0;
				// Each value is checked separately, so a multi-valued parameter keeps its count
				// and order.
				for (String paramValue : paramValues) {

					if (!FormsUtil.isXSSSafeString(paramValue)) {
						foundUnsafeParameters = true;
						LOGGER.warn("Found unsafe request parameter.  Param: " + parameterName);
						scrubbedParamValues[i++] = FormsUtil.makeXSSSafeString(paramValue, false);
					} else {
						scrubbedParamValues[i++] = paramValue;
					}
				}
				parameterMap.put(parameterName, scrubbedParamValues);
			}
		}

		// The original request goes on untouched unless at least one value had to be changed.
		if (!foundUnsafeParameters) {
			super.handle(path, request, response);
		} else {
			// what we got was a mixture of good ones and others that needed munging.
			// we wrap the request to make any munged parameters available to the 
			// rest of the chain.
			class SafeRequest extends HttpServletRequestWrapper {
				Map<String, String[]> parameterMap;

				public SafeRequest(HttpServletRequest request, Map<String, String[]> parameterMap) {
					super(request);
					this.parameterMap = parameterMap;
				}

				@Override
				public String getParameter(String name) {
					// Returns the first value, as the servlet contract does for multi-valued
					// parameters.
					String[] values = parameterMap.get(name);
					if (values != null && values.length > 0) {
						return values[0];
					}
					return null;
				}

				@Override
				public Map getParameterMap() {
					return Collections.unmodifiableMap(parameterMap);
				}

				@Override
				public Enumeration getParameterNames() {
					return Collections.enumeration(parameterMap.keySet());
				}

				@Override
				public String[] getParameterValues(String name) {
					return parameterMap.get(name);
				}
			};
			SafeRequest safeRequest = new SafeRequest(request, parameterMap);
			// If no baselet is attached, a request with unsafe values is handled no further.
			if (nextBaselet != null) {
				nextBaselet.handle(path, safeRequest, response);
			}
		}
	}
}
