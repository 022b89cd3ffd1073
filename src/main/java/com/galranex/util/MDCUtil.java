package com.galranex.util;

import org.slf4j.MDC;
import org.springframework.util.StringUtils;

/**
 * <code>MDCUtil</code> provides static methods to access the MDC, together with
 * the key names used for the logging context.
 */
public abstract class MDCUtil {
	public static final String MDC_PREFIX ="mdc.";
	public static final String TENANT_ID = "tenant_id";
	public static final String OWNER_ID = "owner_id";
	public static final String APPLICATION_ID = "application_id";
	public static final String APPLICATION_NAME = "application_name";
	public static final String FORMTYPE_ID = "formtype_id";
	public static final String FORM_ID = "form_id";
	public static final String FLOWTYPE_ID = "flowtype_id";
	public static final String FLOW_ID = "flow_id";
	public static final String SPACE_ID = "space_id";
	public static final String CORRELATION_ID = "correlation_id";
	public static final String SUBJECT_ID = "subject_id";
	public static final String TYPE_ID = "type_id";
	public static final String TYPE_NAME = "type_name";
	public static final String REQUEST_METHOD = "request_method";
	public static final String REQUEST_PATH = "request_path";
	public static final String REQUEST_QUERY = "request_query";
	public static final String SESSION_ID = "session_id";
	public static final String SESSION_HASH = "session_hash";
	
	private MDCUtil() {}

	/**
	 * Set the value in MDC for the given key.
	 * @param key
	 * @param newValue It could be null, in which case the key is removed
	 * @return Old value if any
	 */
	public static String set(String key, String newValue){
		// A null or empty key is ignored and the MDC is left untouched.
		if (StringUtils.isEmpty(key)){
			return null;
		}
		// The previous value is returned so the caller can restore it later with reset().
		String oldValue = MDC.get(key);
		
		if (newValue != null){
			MDC.put(key, newValue);
		} else {
			MDC.remove(key);
		}
		
		return oldValue;
	}
	
	public static void reset(String key, String oldValue){
		// Only an old value with text is put back; if the key had no value before set(), reset
		// removes the key.
		if (StringUtils.hasText(oldValue)){
			MDC.put(key, oldValue);
		} else {
			remove(key);
		}
	}
	
	public static void remove(String key){
		// Blank keys are ignored.
		if (StringUtils.hasText(key)){
			MDC.remove(key);
		}
	}
	
	public static String get(String key){
		return MDC.get(key);
	}

	
	public static void clear(){
		MDC.clear();
	}
}
