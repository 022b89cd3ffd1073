/*
 * Builds an HttpInvoker for a given control rule executor and XML catalog.
 */
package com.galranex.forms.util;

import com.galranex.util.XMLCatalogAdapter;

public interface HttpInvokerFactory {
  HttpInvoker create(RuleObserver.ControlRuleExecutor cre, XMLCatalogAdapter catalog);
}
