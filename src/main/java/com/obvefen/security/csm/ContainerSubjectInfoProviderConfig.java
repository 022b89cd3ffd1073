/*
 * Gives subclasses a name-to-value configuration map; getString returns the stored value, or the
 * given default when the name is absent or mapped to null.
 */
package com.obvefen.security.csm;

import java.util.Map;

public abstract class ContainerSubjectInfoProviderConfig {
  private Map<String, String> config;

  protected ContainerSubjectInfoProviderConfig(Map<String, String> config) {
    this.config = config;
  }

  protected final String getString(String name, String def) {
    String val = config.get(name);
    if (val != null)
      return val;
    return def;
  }

}
