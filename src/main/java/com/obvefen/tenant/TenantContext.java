/*
 * Holds the beans and destruction callbacks of one tenant, keyed by bean name. TenantScope finds
 * the tenant's instance through TenantsContext and delegates to it. Each name is created at most
 * once, and destroy runs every registered callback before emptying both maps.
 */
package com.obvefen.tenant;

import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentMap;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.DisposableBean;
import org.springframework.beans.factory.ObjectFactory;
import org.springframework.beans.factory.config.Scope;

class TenantContext implements Scope, DisposableBean {
    private static final Logger LOGGER = LoggerFactory.getLogger("com.obvefen.user.tenant.TenantContext");
    
    private final TenantId tenantId;
    private final ConcurrentMap<String, Object> beans = new ConcurrentHashMap<>();
    private final ConcurrentMap<String, Runnable> destructionCallbacks = new ConcurrentHashMap<>();
    
    
    public TenantContext(TenantId tenantId) {
        this.tenantId = tenantId;
    }

    public TenantId getTenantId() {
        return tenantId;
    }
    
    @Override
    public String getConversationId() {
        return getTenantId().toString();
    }
    
    @Override
    public Object get(String name, ObjectFactory<?> factory) {
        // computeIfAbsent calls the factory only when the name is absent, so concurrent callers
        // share one instance and the log line marks real creations only.
        return beans.computeIfAbsent(name, key -> {
            LOGGER.info("Creating new bean {}@{} ...", name, getTenantId());
            return factory.getObject();
        });
    }

    @Override
    public Object remove(String name) {
        // Returning null from the remapping function deletes the callback entry after it runs, so
        // it cannot fire again on destroy. The bean itself is then removed and returned, or null
        // if it never existed.
        destructionCallbacks.computeIfPresent(name, (n, callback) -> {
            LOGGER.info("Removing bean {}@{} ...", name, getTenantId());
            callback.run();
            return null;
        });
        return beans.remove(name);
    }

    @Override
    public void registerDestructionCallback(String name, Runnable callback) {
        destructionCallbacks.put(name,callback);
    }

    @Override
    public void destroy() throws Exception {
        LOGGER.info("Destroying context for tenant {} ...", getTenantId());
        destructionCallbacks.forEach((name, cb) -> {
            cb.run();
        });
        destructionCallbacks.clear();
        beans.clear();
    }

    @Override
    public Object resolveContextualObject(String key) {
        // Only the key "tenantId" resolves; every other key yields null.
        return "tenantId".equals(key) ? getTenantId() : null;
    }
}
