/*
 * Registry of per-tenant contexts keyed by TenantId, shared by every TenantScope operation.
 * Contexts are created lazily and are all destroyed together when this bean is disposed.
 */
package com.obvefen.tenant;

import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentMap;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.DisposableBean;

public class TenantsContext implements DisposableBean {
    private static final Logger LOGGER = LoggerFactory.getLogger("com.obvefen.user.tenant.TenantsContext");
    
    private final ConcurrentMap<TenantId, TenantContext> tenantContexts = new ConcurrentHashMap<>();

    public TenantContext getContext(TenantId tenantId) {
        return getContext(tenantId, true);
    }

    public TenantContext getContext(TenantId tenantId, boolean create) {
        if (create) {
            // computeIfAbsent builds the context with the TenantContext(TenantId) constructor at
            // most once per key, as judged by TenantId's equals and hashCode.
            return tenantContexts.computeIfAbsent(tenantId, TenantContext::new);
        } else {
            return tenantContexts.get(tenantId);
        }
    }

    public TenantContext removeContext(TenantId tenantId) {
        // Only unregisters the context. Its destroy is not called here, so its destruction
        // callbacks have not run.
        return tenantContexts.remove(tenantId);
    }

    @Override
    public synchronized void destroy() throws Exception {
        tenantContexts.forEach((tId, ctx) -> {
            // Each context is destroyed in its own try, so one failure is logged and the rest are
            // still destroyed before the map is cleared.
            try {
                ctx.destroy();
            } catch (Exception e) {
                LOGGER.warn("Could not destroy bean named {}: {}", tId, e.getMessage());
            }
        });
        tenantContexts.clear();
    }
}
