/*
 * Holds a persister and a logger for loaders, and offers static helpers that find or remove a flow
 * type or form type in an Application by id. Each helper locks the application's list while it
 * scans, so other code that synchronizes on the same list cannot change it mid-scan.
 */
package com.galranex.forms.storage.util;

import com.galranex.forms.storage.FlowTypeWrapper;
import com.galranex.forms.storage.FormTypeWrapper;
import com.galranex.forms.user.Application;

import java.util.Iterator;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class Loader {
    protected static final String GLOBAL_THEME_ID_SUFFIX = "-global-theme-id";
    protected static final String USER_THEME_ID_SUFFIX   = "-user-theme-id";

    private final Logger logger = LoggerFactory.getLogger(getClass());

    private PersisterImpl persister;
    
	public Loader(PersisterImpl persister) {
	    this.persister = persister;
	}
	
	public Logger getLogger() {
        return logger;
    }

    public PersisterImpl getPersister() {
        return persister;
    }
        
    /**
     * Matches only wrappers whose flow type is non-null and whose id equals ftId; a null ftId
     * never matches.
     */
    public static boolean existFlowType(Application app, String ftId){
        synchronized(app.getFlowTypes()) {
            for (Iterator<FlowTypeWrapper> i = app.getFlowTypes().iterator(); i.hasNext();) {
                FlowTypeWrapper wrapper = i.next();
                if (wrapper.getFlowType() != null && wrapper.getFlowType().getId().equals(ftId))
                    return true;
            }
        }
        return false;
    }
    
    /**
     * Removes only the first match and returns its wrapper. It returns null when no wrapper
     * matches or the list reports nothing removed. The remove runs inside the same lock as the
     * scan, and the method returns right after it, so the iterator is not used again.
     */
    public static FlowTypeWrapper removeFlowType(Application app, String ftId){
        synchronized(app.getFlowTypes()) {
            for (Iterator<FlowTypeWrapper> i = app.getFlowTypes().iterator(); i.hasNext();) {
                FlowTypeWrapper wrapper = i.next();
                if (wrapper.getFlowType() != null && wrapper.getFlowType().getId().equals(ftId)) {
                    if (app.getFlowTypes().remove(wrapper))
                        return wrapper;
                    return null;
                }
            }
        }
        return null;
    }
    
    /**
     * Same matching rule as existFlowType, applied to form types.
     */
    public static boolean existFormType(Application app, String ftId){
        synchronized(app.getFormTypes()) {
            for (Iterator<FormTypeWrapper> i = app.getFormTypes().iterator(); i.hasNext();) {
                FormTypeWrapper wrapper = i.next();
                if (wrapper.getFormType() != null && wrapper.getFormType().getId().equals(ftId))
                    return true;
            }
        }
        return false;
    }
    
    /**
     * Same removal rule as removeFlowType, applied to form types.
     */
    public static FormTypeWrapper removeFormType(Application app, String ftId){
        synchronized(app.getFormTypes()) {
            for (Iterator<FormTypeWrapper> i = app.getFormTypes().iterator(); i.hasNext();) {
                FormTypeWrapper wrapper = i.next();
                if (wrapper.getFormType() != null && wrapper.getFormType().getId().equals(ftId)) {
                    if (app.getFormTypes().remove(wrapper))
                        return wrapper;
                    return null;
                }
            }
        }
        return null;
    }
}
