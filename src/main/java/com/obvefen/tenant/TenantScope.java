/*
 * Implements the Spring "tenant" bean scope by resolving the current tenant and delegating to that
 * tenant's TenantContext from the shared TenantsContext. The tenant comes from the logged-in
 * subject stored in the HTTP session when there is one, and otherwise from a per-thread value set
 * through setCurrentId. Only get and registerDestructionCallback create a missing tenant context;
 * the other operations return null or do nothing when none exists.
 */
package com.obvefen.tenant;

import com.obvefen.security.Subject;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpSession;

import org.springframework.beans.factory.DisposableBean;
import org.springframework.beans.factory.ObjectFactory;
import org.springframework.beans.factory.config.Scope;
import org.springframework.web.context.request.RequestAttributes;
import org.springframework.web.context.request.RequestContextHolder;
import org.springframework.web.context.request.ServletRequestAttributes;

public class TenantScope implements Scope, DisposableBean {
    public static final String SCOPE_NAME = "tenant";
    /**
     * An inheritable thread-local, so threads started after the value is set begin with the same
     * tenant.
     */
    private static final ThreadLocal<TenantId> currentTenantId = new InheritableThreadLocal<>();

    /**
     * Returns the previous value so a caller can restore it afterwards, for example old =
     * setCurrentId(id), then setCurrentId(old). Passing null clears the value for this thread.
     */
    public static TenantId setCurrentId(TenantId tenantId) {
        TenantId old = currentTenantId.get();
        if (tenantId != null) {
            currentTenantId.set(tenantId);
        } else {
            currentTenantId.remove();
        }
        return old;
    }

    public static TenantId getCurrentId() {
        return currentTenantId.get();
    }

    private final TenantsContext tenantsContext;

    public TenantScope(TenantsContext tenantsContext) {
        this.tenantsContext = tenantsContext;
    }

    public TenantId getTenantId() {
        RequestAttributes requestAttributes = RequestContextHolder.getRequestAttributes();
        if (requestAttributes instanceof ServletRequestAttributes) {
            HttpServletRequest request = ((ServletRequestAttributes)requestAttributes).getRequest();
            // getSession(false) looks up the tenant without creating a session. With no session or
            // no subject, the thread-local value is used.
            HttpSession session = request.getSession(false);
            if (session != null) {
                Subject subject = (Subject)session.getAttribute("auth.subject");
                if (subject != null) {
                    return new TenantId(subject.getTenantId());
                }
            }
        }
        return getCurrentId();
    }

    @Override
    public String getConversationId() {
        TenantId tId = getTenantId();
        if (tId != null) {
            TenantContext ctx = tenantsContext.getContext(tId, false);
            if (ctx != null) {
                return ctx.getConversationId();
            }
        }
        return null;
    }

    @Override
    public Object get(String name, ObjectFactory<?> objectFactory) {
        TenantId tId = getTenantId();
        // The target of the proxied TenantId bean is served straight from the resolved tenant
        // without touching any context, and it is null when no tenant is set.
        if ("scopedTarget.tenantId".equals(name)) {
            return tId;
        } else if (tId != null) {
            return tenantsContext.getContext(tId).get(name, objectFactory);
        } else {
            // With no tenant there is no context to hold the bean, so null is returned and the
            // factory is not called.
            return null;
        }        
    }

    @Override
    public Object remove(String name) {
        TenantId tId = getTenantId();
        if (tId != null) {
            TenantContext ctx = tenantsContext.getContext(tId, false);
            if (ctx != null) {
                return ctx.remove(name);
            }
        }
        return null;
    }

    @Override
    public void registerDestructionCallback(String name, Runnable callback) {
        TenantId tId = getTenantId();
        if (tId != null) {
            tenantsContext.getContext(tId).registerDestructionCallback(name, callback);
        }
    }

    @Override
    public Object resolveContextualObject(String key) {
        TenantId tId = getTenantId();
        if (tId != null) {
            TenantContext ctx = tenantsContext.getContext(tId, false);
            if (ctx != null) {
                return ctx.resolveContextualObject(key);
            }
        }
        return null;
    }

    @Override
    public void destroy() throws Exception {
        // Destroys only the context of the tenant resolved for the calling thread; every other
        // tenant's context is destroyed by TenantsContext.destroy.
        TenantId tId = getTenantId();
        if (tId != null) {
            TenantContext ctx = tenantsContext.getContext(tId, false);
            if (ctx != null) {
                ctx.destroy();
            }
        }
    }
}
