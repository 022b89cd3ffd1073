/*
 * Contract for an HTTP invocation: custom headers, header-provider parameters, and the current
 * request and response as untyped objects.
 */
package com.galranex.forms.util;

import java.util.Map;

public interface HttpInvoker {
  void setCustomHeaders(Map<String, String> headers);
  void setCustomHeaderProviderContextParms (Map<String, String> parms);
  Object getCurrentRequest();
  Object getCurrentResponse();
}
