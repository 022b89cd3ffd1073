/*
 * Builds and caches one SecurityManager per tenant id. A manager's class name comes from the
 * per-tenant classnames map, falling back to the default. A ServiceLoader provider that claims
 * that name builds it; otherwise reflection does. getSecurityManager creates lazily, while
 * createSecurityManager and updateSecurityManager replace the cached entry, and only
 * updateSecurityManager first probes the new manager with group and user lookups.
 * changeSecurityManager records a new class name and restores the old one if the update throws.
 * Providers receive the map given to setConfig, which is null until that call.
 */
package com.obvefen.security;

import com.galranex.forms.user.SecurityConfiguration;
import com.galranex.forms.user.Tenant;

import java.lang.reflect.Constructor;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.ServiceLoader;
import java.util.concurrent.ConcurrentHashMap;

import org.apache.commons.lang3.exception.ExceptionUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.util.StringUtils;

public class SecurityManagerFactory {
	public static void setConfig(Map<String, String> cfg) {
		SecurityManagerFactory.config = cfg;
	}

	public static SecurityManager createSecurityManager(Tenant tenant) {
		SecurityManager instance = newSecurityManager(tenant);
		// Overwrites any cached manager for this tenant, without the verification that
		// updateSecurityManager performs.
		instances.put(tenant.getId(), instance);
		LOGGER.info("Using security manager: {} for tenant: (id: {}, name: {}, description: {}) ",
				new Object[] { instance.getClass().getName(), tenant.getId(), tenant.getName(), tenant.getDescription() });
		LOGGER.debug("tenant: {}", tenant);
		return instance;
	}
	
	private static SecurityManager newSecurityManager(Tenant tenant) {
		String securityManagerClassName = classnames.get(tenant.getId());
		// A null or empty name falls back to the default, so a tenant with no entry gets the
		// default class.
		if (securityManagerClassName == null || securityManagerClassName.length() == 0)
			securityManagerClassName = getDEFAULT_SECURITY_MANAGER_CLASS_NAME();
		SecurityManagerProvider provider = provider(securityManagerClassName);
		SecurityConfiguration configuration = tenant.getConfiguration() == null ? null : tenant.getConfiguration().getSecurity();
		// A matching provider gets the shared config map and the tenant; reflection gets only the
		// tenant's security configuration, which is null when the tenant has no configuration.
		SecurityManager instance = (provider == null) ? create(securityManagerClassName, configuration) : provider.get(securityManagerClassName, config, tenant);
		// Only the provider branch can yield null here, since create either returns an instance or
		// throws.
		if (instance == null) {
			throw new IllegalStateException("Cannot instantiate security manager of class: " + securityManagerClassName);
		}
		return instance;
	}

	public static SecurityManager getSecurityManager(Tenant tenant) {
		SecurityManager instance = instances.get(tenant.getId());
		// Created and cached on the first request; later calls reuse the cached manager.
		if (instance == null) {
			instance = createSecurityManager(tenant);
		}
		return instance;
	}
	
	public static SecurityManager updateSecurityManager(Tenant tenant) {
		SecurityManager instance = newSecurityManager(tenant);
		// Verification runs before caching, so a manager that fails it is discarded and the
		// previously cached one stays in place.
		verifySecurityManager(tenant, instance);
		instances.put(tenant.getId(), instance);
		LOGGER.info("Using security manager: " + instance.getClass().getName() + " for tenant: " + tenant);
		return instance;
	}
	
	public static SecurityManager changeSecurityManager(Tenant tenant, String securityManagerClassName) {
		// Captured so it can be restored; it may be null when the tenant had no explicit class
		// name, and restoring null brings back the default fallback.
		String currentSMC = classnames.get(tenant.getId());
		// A blank name keeps the current class name and just rebuilds the manager.
		if (StringUtils.hasText(securityManagerClassName)) {
			setSecurityManagerClassName(tenant.getId(), securityManagerClassName);
		}
		try {
			return updateSecurityManager(tenant);
		} catch(Exception e) {
			setSecurityManagerClassName(tenant.getId(), currentSMC);
			// Rethrowing a plain Exception compiles because the try block can only throw unchecked
			// exceptions.
			throw e;
		}
	}
	
	private static void verifySecurityManager(Tenant tenant, SecurityManager sm) {
		// Both probes must succeed; each failure is rewrapped with its root cause message so the
		// caller can tell which lookup failed.
		try {
			sm.getRoles(tenant.getId(), "obvefen.TenantAdmin");
		} catch(Exception e) {
			throw new RuntimeException("Group access failure: " + ExceptionUtils.getRootCauseMessage(e), e);
		}
		try {
			// The lookup with letter "x" only exercises user access; its result is ignored.
			sm.getUsers(tenant.getId(), "x");
		} catch(Exception e) {
			throw new RuntimeException("User access failure: " + ExceptionUtils.getRootCauseMessage(e), e);
		}
	}
	
	private static SecurityManagerProvider provider(String name) {
        // The loader is created on every call, and the first provider whose canProvide accepts the
        // name wins, in the loader's iteration order.
        final ServiceLoader<SecurityManagerProvider> loader = 
                ServiceLoader.load(SecurityManagerProvider.class);
        for (final Iterator<SecurityManagerProvider> iter = loader.iterator(); iter.hasNext();) {
            SecurityManagerProvider provider = iter.next();
	    	if (provider.canProvide(name)) {
	    		return provider;
	    	}
        }
		return null;
	}

	public static void setSecurityManagerClassName(String tenant, String securityManagerClassName) {
		classnames.put(tenant, securityManagerClassName);
	}
	
	public static void removeSecurityManagerClassName(String tenant) {
		classnames.remove(tenant);
	}
	
	public static void removeSecurityManager(String tenant) {
		instances.remove(tenant);
	}

	public static String getDEFAULT_SECURITY_MANAGER_CLASS_NAME() {
		return DEFAULT_SECURITY_MANAGER_CLASS_NAME;
	}

	public static void setDEFAULT_SECURITY_MANAGER_CLASS_NAME(String defaultSecurityManagerClassName) {
		DEFAULT_SECURITY_MANAGER_CLASS_NAME = defaultSecurityManagerClassName;
	}

	protected static SecurityManager create(String className, SecurityConfiguration config) {
		SecurityManager instance = null;
		try {
			@SuppressWarnings("unchecked")
			Class<SecurityManager> managerCls = (Class<SecurityManager>) Class.forName(className);
			try {
				// A constructor taking SecurityConfiguration is preferred; only when it does not
				// exist does creation fall back to the no-argument constructor followed by
				// initialize(config).
				Constructor<SecurityManager> c = managerCls.getConstructor(SecurityConfiguration.class);
				return c.newInstance(config);
			} catch(NoSuchMethodException e) {
				instance = managerCls.newInstance();
				instance.initialize(config);
				return instance;
			}
		} catch (Exception e) {
			// Any failure, including an unknown class name or a throwing constructor, becomes an
			// IllegalStateException naming the class.
			throw new IllegalStateException("Could not create security manager of class: " + className, e);
		}
	}
	
	/**
	 * Cached managers keyed by tenant id.
	 */
	private static Map<String, SecurityManager> instances = new ConcurrentHashMap<>(1);
	/**
	 * Per-tenant class name overrides; an absent or empty value means the default class.
	 */
	private static Map<String, String> classnames = new HashMap<>(1);
	private static Logger LOGGER = LoggerFactory.getLogger("com.obvefen.security.SecurityManagerFactory");
	private static String DEFAULT_SECURITY_MANAGER_CLASS_NAME = "com.obvefen.security.obvefen.ObvefenSecurityManager";
	/**
	 * Passed only to providers, never to reflective creation.
	 */
	private static Map<String, String> config = null;
}
