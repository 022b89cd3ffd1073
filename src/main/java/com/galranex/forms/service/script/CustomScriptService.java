/*
 * Manages an application's custom script, which is kept on the Application object itself. Uploads
 * must pass a header check; they then store the script with a fresh update time and clear the
 * application cache. Deletes follow the same steps with a null script. getScriptUrl builds a
 * versioned path from the base URL, the owner's tenant and id, the application id, an optional
 * revision suffix and the update time in milliseconds, so each upload or delete produces a
 * different URL.
 */
package com.galranex.forms.service.script;

import com.galranex.forms.user.Application;
import com.galranex.forms.user.User;
import com.galranex.forms.util.CacheUtil;
import com.galranex.forms.web.ApplicationContainer;
import com.galranex.util.SystemUtil;
import com.galranex.util.ValidationException;

import java.io.IOException;
import java.text.MessageFormat;
import java.util.Date;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.stereotype.Service;
import org.springframework.util.StringUtils;

@Service
public class CustomScriptService {

    private static final Logger LOGGER = LoggerFactory.getLogger("com.galranex.forms.service.script.CustomScriptService");

    private static final String APP_SCRIPT_URL_TEMPLATE = "{0}/tn/{1}/user/{2}/app/{3}/script{4}/{5}/custom.js";
    private static final String TIME_STAMP_ZERO = "0";

    /**
     * The suffix is empty in development or when no revision is set; otherwise it is "-" plus the
     * revision, e.g. "r5" gives "-r5", which lands right after "script" in the URL.
     */
    private String computeScriptRevisionForUrl() {
        String obvefenRevision = SystemUtil.isDevelopment() ? "" : ApplicationContainer.getObvefenRevision();
        return StringUtils.isEmpty(obvefenRevision) ? "" : "-" + obvefenRevision;
    }

    public String getScriptUrl(Application application, String baseUrl) {

        if (application == null) {
            return null;
        }
    
        String retVal = null;
        try {

            String obvefenRevision = computeScriptRevisionForUrl();

            User applicationOwner = application.getOwner();         
            // convert to millis
            String timestamp = application.getScriptUpdated() == null ? TIME_STAMP_ZERO : String.valueOf(application.getScriptUpdated().getTime());
            // The timestamp is passed as a String so MessageFormat adds no grouping separators to
            // the millis, and a missing update time gives "0". E.g. base "B", tenant t1, owner u1,
            // app a1, suffix "-r5" and time 1000 produce
            // "B/tn/t1/user/u1/app/a1/script-r5/1000/custom.js".
            retVal = MessageFormat.format(CustomScriptService.APP_SCRIPT_URL_TEMPLATE,baseUrl,
                    applicationOwner.getTenant().getId(), applicationOwner.getId(), application.getId(), obvefenRevision, timestamp);

        } catch (Exception e) { // NOSONAR
            // Any failure, such as an application with no owner or no tenant, is logged and yields
            // a null URL instead of propagating.
            LOGGER.warn("Error generating current script url", e);
            retVal = null;
        }
        
        return retVal;
    }

    /**
     * delete the app script
     *
     * @param application
     */
    public void deleteScript(Application application) throws IOException {        
        // delete the script 
        application.setScriptUpdated(new Date());
        // The update time set just above moves the URL timestamp, so the URL after a delete
        // differs from the one before it, and the cache is cleared only after both changes are
        // made.
        application.setScript(null);
        CacheUtil.clearApplicationCache(application);
       
        LOGGER.debug("Deleting script for app {} ...", application.getName());
    }
    
    /**
     * Ensure the script file to be uploaded has a valid format.
     *
     * @param script
     * @return
     */  
    public boolean isValidScript(String script) {

        // Rejects null or empty input and any script whose first non-whitespace text is not the
        // exact header comment; the trim lets leading blank lines through.
        if (StringUtils.isEmpty(script) || !script.trim().startsWith("// obvefen custom JavaScript")) {
            return false;
        }      
        return true;
    }
    
    /**
     * update the script upload timestamp
     * store the script
     * clear the in memory cache
     * @param application
     * @param script
     */
    public void uploadScript(Application application, String script) throws IOException{

        // Validation runs before any state change, so a rejected script leaves the application
        // untouched.
        if(!isValidScript(script)) {
            throw new ValidationException("Invalid script file");
        }

        application.setScriptUpdated(new Date());
        application.setScript(script);
        CacheUtil.clearApplicationCache(application);        
        
        LOGGER.debug("Updating script for app {} ...", application.getName());      
    }

    public String getScript(Application application) {        
        // Returns the stored script as it is, which is null after a delete.
        return  application.getScript();
    }
    
}
