package com.obvefen.tenant;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import org.springframework.context.annotation.Scope;
import org.springframework.context.annotation.ScopedProxyMode;

/**
 * Tenant scope associates all beans annotated with this annotation to the actual tenant
 *     
 */
@Scope(scopeName = TenantScope.SCOPE_NAME, proxyMode = ScopedProxyMode.TARGET_CLASS)
@Retention(RetentionPolicy.RUNTIME)
public @interface TenantScoped {
}
