/*
 * Keeps task link parameters in a map and answers lookups from it. getParameter expands a template
 * through FormsUtil.resolveTemplate with this object as the resolver, so placeholders are filled
 * from the stored values.
 */
package com.obvefen.flows.util;

import com.galranex.forms.util.FormsUtil;
import com.galranex.util.ValueResolver;

import java.util.HashMap;
import java.util.Map;

public class TaskParameterResolver implements ValueResolver {

    // task parameters
    public final static String PARAMETER_TASK_PREFIX = "task.";
    public final static String PARAMETER_TASK_LIST_LINK = PARAMETER_TASK_PREFIX
            + "list.url";
    public final static String PARAMETER_PERFORM_TASK_LINK = PARAMETER_TASK_PREFIX
            + "perform.url";
    public final static String PARAMETER_NOTIFY_TASK_LINK = PARAMETER_TASK_PREFIX
            + "notify.url";
    public final static String PARAMETER_TASK_LINK = PARAMETER_TASK_PREFIX
            + "url";

    Map<String, String> taskParameters = new HashMap<String, String>(1);

    public void setParameter(String key, String value) {
        taskParameters.put(key, value);
    }

    /**
     * The argument is a template to expand, not a plain map key.
     */
    public String getParameter(String key) {
        return FormsUtil.resolveTemplate(key, this);
    }

    @Override
    public String resolve(String name) {
        return taskParameters.get(name);
    }

    @Override
    public String resolve(String name, String opts) {
        // The options argument is ignored.
        return resolve(name);
    }

    @Override
    public boolean canResolve(String name) {
        // True for a key stored with a null value, for which resolve still returns null.
        return taskParameters.containsKey(name);
    }

}
