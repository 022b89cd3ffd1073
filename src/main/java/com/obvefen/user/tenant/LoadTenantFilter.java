/*
 * Resolves the tenant named by a request attribute and answers unknown tenants with a challenge or
 * a 404. For a known tenant it binds the tenant id to the thread scope and logging context, and
 * swaps in the tenant's own HTTP client. It then sets request attributes (tenant, admin user,
 * trial flag, form-limit flags) and continues the chain, undoing the thread-scope binding
 * afterwards. Deployed-form counts are cached, globally in standalone mode and per tenant
 * otherwise, with -1 meaning "not counted". checkTenant fills that cache lazily under lockObject,
 * and invalidateTenant resets it so the next request recounts.
 */
package com.obvefen.user.tenant;

import com.obvefen.http.HttpClientHolder;
import com.obvefen.security.SecurityManagerFactory;
import com.obvefen.security.service.LicenseMonitor;
import com.obvefen.tenant.TenantId;
import com.obvefen.tenant.TenantScope;
import com.galranex.forms.core.Filter;
import com.galranex.forms.submission.service.FormSubmissionService;
import com.galranex.forms.user.Tenant;
import com.galranex.forms.user.User;
import com.galranex.forms.user.util.UserUtil;
import com.galranex.forms.web.ApplicationContainer;
import com.galranex.forms.web.BasicAuthenticationFilter;
import com.galranex.util.GenericBucketAdapter;
import com.galranex.util.MDCUtil;

import java.io.IOException;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.http.impl.client.CloseableHttpClient;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.transaction.TransactionStatus;
import org.springframework.transaction.support.TransactionCallback;
import org.springframework.util.StringUtils;

public class LoadTenantFilter extends Filter {
	private static final Logger LOGGER = LoggerFactory.getLogger("com.obvefen.security.LoadTenantFilter");

    /**
     * Names the request attribute that holds the tenant name; tenantAttribute names the one that
     * receives the resolved Tenant.
     */
    private String tenantIdAttribute;
    private String tenantAttribute;
    
    public LoadTenantFilter(String tenantIdAttribute, String tenantAttribute) {
        this.tenantIdAttribute = tenantIdAttribute;
        this.tenantAttribute = tenantAttribute;
    }
    
	@Override
	protected void handle(String path, HttpServletRequest request,
			HttpServletResponse response) throws ServletException, IOException {
        
        String tenantName = (String) request.getAttribute(tenantIdAttribute);
        // A missing or empty name falls back to the tenant named "d".
        if(tenantName == null || tenantName.length() == 0) //tenantName is null, then use default tenant
        	tenantName = "d";
        
		Tenant tenant = UserUtil.getTenant(tenantName);
        
        // The attribute starts as FALSE so downstream code sees a value even when the tenant or
        // its admin user is not found.
        request.setAttribute("tenantAdminFound", Boolean.FALSE);
		if(tenant == null)
		{
            // API requests get an authentication challenge, other requests a 404 with a message
            // attribute; in both cases the chain is not continued.
            if (BasicAuthenticationFilter.isAPIRequest(request))
				BasicAuthenticationFilter.challenge(path, request, response, "The Tenant '" + tenantName + "' was not found");
            else {
                request.setAttribute ("message", "The Tenant '" + tenantName + "' was not found");
                response.sendError(404);
            }
			return;
		}
        
		// The tenant id is bound to the thread for this request. The previous id is restored in
		// the outer finally when it has text; otherwise the current id is cleared.
		TenantId oldId = TenantScope.setCurrentId(new TenantId(tenant.getId()));
        // The logging context's tenant_id is set only when absent, so an existing value is kept.
        if(MDCUtil.get("tenant_id") == null)
            MDCUtil.set("tenant_id",tenant.getId());
		try {
	        HttpClientHolder hcHolder = HttpClientHolder.get();
	        // The holder's current client is kept so it can be put back after the chain runs.
	        CloseableHttpClient formerHttpClient = hcHolder.getSpecificHttpClient();
	        hcHolder.setSpecificHttpClient((CloseableHttpClient) tenant.getHttpClient());
			try {
		    	// The limit check must run before super.handle so its attributes are visible
		    	// downstream.
		    	checkTenant(request,tenant);
		        request.setAttribute(tenantAttribute, tenant);
		        
		        User tenantAdminUser = ApplicationContainer.getUsers().getUser(tenant, tenant.getAdminUserId());
		        request.setAttribute("tenantAdminUser", tenantAdminUser);
		        if(tenantAdminUser != null)
		        	request.setAttribute("tenantAdminFound", Boolean.TRUE);
		        
		        String clearCache = request.getParameter("clear-security-cache");
		        // Passing clear-security-cache=yes clears this tenant's security cache before the
		        // request continues.
		        if(clearCache != null && clearCache.equals("yes"))
		        {
		        	com.obvefen.security.SecurityManager secManager = SecurityManagerFactory.getSecurityManager(tenant);
		        	secManager.clearCache();
		        }
		        
		        GenericBucketAdapter gba = GenericBucketAdapter.get(tenant);
				// The trial flag comes from the tenant's generic bucket; an absent or false value
				// leaves the request attribute unset.
				Boolean sqt = (Boolean) gba.getValue("saas_quick_trial");
				if(sqt != null && sqt.booleanValue()) { 
					request.setAttribute("saas_quick_trial",true);
				}
                super.handle(path, request, response);
			} finally {
				// The former client is put back only when one was present.
				if(formerHttpClient != null)
					hcHolder.setSpecificHttpClient(formerHttpClient);
			}
		} finally {
			if(StringUtils.hasText(oldId)) {
				TenantScope.setCurrentId(oldId);
			} else {
				TenantScope.setCurrentId(null);
			}
		}
	}

    /**
     * Cached production-form count used in standalone mode; -1 means it has to be counted again.
     */
    private static short globalDeployedForms = -1;

    //count number of deployed forms and put limit error message if there were forms deployed over the limit
    private static void checkTenant(HttpServletRequest request,Tenant t) {
    	// Standalone mode compares the license limit with the global count; otherwise the tenant's
    	// own limit is compared with its own count. A limit of zero or less means unlimited and
    	// skips counting. For example, with a limit of 10 and 10 deployed forms, 10 >= 10 sets the
    	// limit attributes.
    	if(ApplicationContainer.isStandalone()) {
            int maxForms = LicenseMonitor.getMaxForms();
        	if(maxForms > 0) { 
        		synchronized(lockObject) {
        			if(globalDeployedForms < 0) { 
        				// Counting happens under the lock, so concurrent requests do not count at
        				// the same time. A failed count returns -1, which leaves the cache unset
        				// and causes a retry on the next request.
        				globalDeployedForms = getProductionFormsCount(null);
        			}
        		}
        		
        		boolean limit = globalDeployedForms >= maxForms;
        		if(limit) {
        			request.setAttribute("deploy.max.limit",true);
        			request.setAttribute("max.production.forms", maxForms);
        		}
        	}
    	} else {
        	if(t.getMaxForms() > 0) { 
        		synchronized(lockObject) {
        			if(t.getDeployedForms() < 0) {
        				t.setDeployedForms(getProductionFormsCount(t)); 
        			}
        		}
        		boolean limit = t.getDeployedForms() >= t.getMaxForms();
        		if(limit) {
        			request.setAttribute("deploy.max.limit",true);
        			request.setAttribute("max.production.forms", t.getMaxForms());
        		}
        	}
    	}
    }
    
    /**
     * Returns true when there is no form limit: in standalone mode when the license maximum is
     * zero or less, otherwise when the tenant's maximum is. A null tenant gives false even in
     * standalone mode.
     */
    public static boolean isUnlimitedMaxForms(Tenant t) {
    	if(t == null) return false;
    	if(ApplicationContainer.isStandalone()) {
            if (LicenseMonitor.getMaxForms() <= 0) {
                return true;
            }
    		
    	} else {
            return (t.getMaxForms() <= 0);
    	}
    	return false;
    }

    /**
     * The count runs inside a transaction through the application's template, and the result is
     * narrowed to a short. A non-numeric result or any exception yields -1, which callers treat as
     * "not counted". A null tenant is what the global count passes.
     */
    private static short getProductionFormsCount(final Tenant t) {
    	final FormSubmissionService ss = ApplicationContainer.getFormSubmissionService();
    	try {
    		Object result = ApplicationContainer.getTransactionTemplate().execute(new TransactionCallback<Object>() {
    			@Override
    			public Object doInTransaction(TransactionStatus status) {
    				return ss.getProductionFormsCount(t);
    			}
    		});
    		if(!(result instanceof Number)) { 
    			return -1;
    		} else {
    			return ((Number)result).shortValue();
    		}
    	} catch (Exception e) {
    		// do not interrupt the normal flow if the count cannot be calculated
    		LOGGER.warn("Unable to calculate number of deployed forms for tenant: " + t + ". Got exception: " + e);
    		return -1;
    	}
    }

    /**
     * Guards both the global count and the per-tenant counts.
     */
    private static Object lockObject = new Object();

	/**
	 * Resets the relevant cache to -1 so the next checkTenant recounts; in standalone mode t is
	 * not used.
	 */
	public static void invalidateTenant(Tenant t) {
		synchronized(lockObject) { 
			if(ApplicationContainer.isStandalone()) {
				globalDeployedForms = -1;
			} else {
				t.setDeployedForms((short)-1);
			}
		}
	}
	
	/**
	 * Counts lazily on first use and can still return -1 when counting fails.
	 */
	public static short getGlobalDeployedForms() {
		if(globalDeployedForms < 0) {
			globalDeployedForms = getProductionFormsCount(null);
		}
		return globalDeployedForms;
	}
}
