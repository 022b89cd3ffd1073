/*
 * Wires the tenant scope: one shared TenantsContext registry, a TenantScope over it registered
 * under the "tenant" name, and a proxied TenantId bean that resolves to the caller's current
 * tenant on each use.
 */
package com.obvefen.tenant;

import org.springframework.beans.factory.config.CustomScopeConfigurer;
import org.springframework.context.annotation.Bean;
import org.springframework.context.annotation.Configuration;

@Configuration
public class TenantConfiguration {
    
    @Bean
    public TenantsContext tenantsContext() {
        return new TenantsContext();
    }

    @Bean
    public TenantScope tenantScope(TenantsContext tenantsContext) {
        return new TenantScope(tenantsContext);
    }
    
    /**
     * Static so Spring can run this scope-registering post-processor early, without first creating
     * the configuration instance.
     */
    @Bean
    public static CustomScopeConfigurer configureTenantScope(TenantScope tenantScope) { 
        CustomScopeConfigurer scopeConfigurer = new CustomScopeConfigurer(); 
        scopeConfigurer.addScope(TenantScope.SCOPE_NAME, tenantScope); 
        return scopeConfigurer; 
    }

    @Bean @TenantScoped
    public TenantId tenantId() {
        return new TenantId();
    }
}
