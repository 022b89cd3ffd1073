/*
 * Masks password-type query parameters in place. For each sensitive name present, its value is
 * replaced by a run of '*', and the same object is returned.
 */
package com.obvefen.logging;

import java.util.Arrays;
import java.util.List;

/**
 * Singleton class for masking sensitive values in http query parameters
 *
 */
public class SensitiveInfoMasker {

    /**
     * Names are matched exactly, including case.
     */
    private static List<String> sensitiveQueryParams = Arrays.asList("password", "passwordChangeToken");

    private SensitiveInfoMasker(){}

    private static class SensitiveInfoMaskerHelper {
        private static final SensitiveInfoMasker INSTANCE = new SensitiveInfoMasker();
    }

    public static SensitiveInfoMasker getInstance() {
        return SensitiveInfoMasker.SensitiveInfoMaskerHelper.INSTANCE;
    }

    public HttpRequestQueryParam maskSensitiveRequestQueryParams(final HttpRequestQueryParam requestQueryParams){

        for(String sensitiveParamName : sensitiveQueryParams){
            if(requestQueryParams.hasQueryParams(sensitiveParamName)){
                // The regex "." matches every character except line terminators, so "abc12"
                // becomes "*****" and the length is kept.
                final String maskedValue = requestQueryParams.getQueryParam(sensitiveParamName).replaceAll(".", "*");
                requestQueryParams.setQueryParam(sensitiveParamName, maskedValue);
            }
        }
        return requestQueryParams;
    }
}
