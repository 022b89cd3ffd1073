/*
 * Manages a tenant-wide custom script that is written through UserDBUtil and mirrored on the
 * in-memory Tenant. On upload the script is validated, and then a footer marker followed by the
 * current millis is appended to it; that footer is the only place the upload time is kept.
 * getScriptTimeStamp reads the millis back from after the marker to build the script URL, and
 * getScript strips the footer so callers get the script as it was uploaded.
 */
package com.galranex.forms.service.script;

import com.obvefen.forms.database.UserDBUtil;
import com.galranex.forms.user.Tenant;
import com.galranex.forms.web.ApplicationContainer;
import com.galranex.util.SystemUtil;
import com.galranex.util.ValidationException;

import java.text.MessageFormat;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.stereotype.Service;
import org.springframework.util.StringUtils;

@Service
public class TenantCustomScriptService {

    private static final Logger LOGGER = LoggerFactory.getLogger("com.galranex.forms.service.script.TenantCustomScriptService");

    private static final String TENANT_SCRIPT_URL_TEMPLATE = "{0}/tn/{1}/script{2}/{3}/tenantCustom.js";
    private static final String TIME_STAMP_ZERO = "0";

    /**
     * Appended directly after the script with no separator, and everything after its first
     * occurrence is read as the timestamp.
     */
    private static final String SCRIPT_FOOTER_PREFIX = "//obvefen tenant custom script last updated timestamp";

    private String computeScriptRevisionForUrl() {
        String obvefenRevision = SystemUtil.isDevelopment() ? "" : ApplicationContainer.getObvefenRevision();
        return StringUtils.isEmpty(obvefenRevision) ? "" : "-" + obvefenRevision;
    }

    /*
       timestamp gets saved as part of the script, programtically appended at the end of the file
    */   
     private String getScriptTimeStamp(Tenant tenant) {
        String scriptWithTimeStamp = tenant.getCustomScript();
        if (StringUtils.isEmpty(scriptWithTimeStamp))
        {
            return null;
        }
        // E.g. a stored value of "S" plus the marker plus "1000" yields "1000", while an empty
        // script or one without the marker yields null.
        int timeStampStartIndex = scriptWithTimeStamp.indexOf(SCRIPT_FOOTER_PREFIX);
           if (timeStampStartIndex < 0) {
            return null;
        }
        return scriptWithTimeStamp.substring(timeStampStartIndex + SCRIPT_FOOTER_PREFIX.length());
     }


    public String getScriptUrl(Tenant tenant, String baseUrl) {

        if (tenant == null) {
            return null;
        }
    
        String retVal = null;
        try {

            String obvefenRevision = computeScriptRevisionForUrl();          
            // A missing timestamp becomes "0". The template has only tenant, revision suffix and
            // timestamp segments, e.g. "B/tn/t1/script-r5/1000/tenantCustom.js".
            String timestamp = getScriptTimeStamp(tenant) == null ? TIME_STAMP_ZERO : getScriptTimeStamp(tenant);
            retVal = MessageFormat.format(TenantCustomScriptService.TENANT_SCRIPT_URL_TEMPLATE,baseUrl,
                    tenant.getId(), obvefenRevision, timestamp);

        } catch (Exception e) { // NOSONAR
            // Any failure is logged and yields a null URL instead of propagating.
            LOGGER.warn("Error generating current script url", e);
            retVal = null;
        }
        
        return retVal;
    }

    /**
     * delete the tenant script
     *
     * @param tenant
     */
    public void deleteScript(Tenant tenant) {        
        // delete the script 
        UserDBUtil.updateTenantCustomScript(tenant.getId(), null);
        // The database row is cleared first, so if that call throws, the in-memory tenant keeps
        // its script.
        tenant.setCustomScript(null);
       
        LOGGER.debug("Deleting script for tenant {} ...", tenant.getName());
    }
    
    /**
     * Ensure the script file to be uploaded has a valid format.
     *
     * @param script
     * @return
     */
    public boolean isValidScript(String script) {

        // Same rule as for application scripts: the input must be non-empty and must start, after
        // trimming, with the same header comment.
        if (StringUtils.isEmpty(script) || !script.trim().startsWith("// obvefen custom JavaScript")) {
            return false;
        }
        return true;
    }

    /**
     * append the script upload timestamp
     * update db
     * update the in memory tenant
     * @param tenant
     * @param script
     */
    public void uploadScript(Tenant tenant, String script) {

        if(!isValidScript(script)) {
            throw new ValidationException("Invalid script file");
        }
        // The footer is added only after validation, so the header check sees the script as
        // uploaded, e.g. an upload at 1000 stores the script, then the marker, then "1000", both
        // in the database and in memory.
        script+=TenantCustomScriptService.SCRIPT_FOOTER_PREFIX;
        script += System.currentTimeMillis();

        // writing directly to DB
        UserDBUtil.updateTenantCustomScript(tenant.getId(), script);
        // set it in memory as well
        tenant.setCustomScript(script);
        LOGGER.debug("Updating script for tenant {} ...", tenant.getName());
    }

    public String getScript(Tenant tenant) {
        String scriptWithTimeStamp = tenant.getCustomScript();
        if (StringUtils.isEmpty(scriptWithTimeStamp))
        {
            return null;
        }
        // Returns the text before the first marker, so a script stored without a marker is
        // returned whole and an empty one comes back as null.
        int timeStampStartIndex = scriptWithTimeStamp.indexOf(SCRIPT_FOOTER_PREFIX);
           if (timeStampStartIndex < 0) {
            return scriptWithTimeStamp;
        }

        return scriptWithTimeStamp.substring(0,timeStampStartIndex);
    }
    
}
