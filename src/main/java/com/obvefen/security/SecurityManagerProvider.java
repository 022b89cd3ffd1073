/*
 * Plugin that SecurityManagerFactory finds through ServiceLoader and selects when canProvide
 * accepts the class name.
 */
package com.obvefen.security;

import com.galranex.forms.user.Tenant;

import java.util.Map;

public interface SecurityManagerProvider {
	public String getName();
	
	public boolean canProvide(String name);
	
	public SecurityManager get(String name, Map<String, String> cfg, Tenant tenant);
}
