/*
 * Reads the Spring environment. Property names come from every enumerable source, and the prefix
 * map filters those names and resolves their values. The Properties variant copies that map.
 * addPropertySourceFirst separately loads an optional properties file ahead of all other sources,
 * so it must run before the values it should override are read.
 */
package com.obvefen.config;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.Set;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.core.env.ConfigurableEnvironment;
import org.springframework.core.env.EnumerablePropertySource;
import org.springframework.core.env.PropertySource;
import org.springframework.core.io.Resource;
import org.springframework.core.io.support.ResourcePropertySource;
import org.springframework.web.context.ConfigurableWebApplicationContext;

/**
 * Helpers over the Spring environment: property names, prefixed property sets and the obvefen
 * configuration files.
 */
public class ConfigUtil {

    private static final Logger LOG = LoggerFactory.getLogger("com.obvefen.config.ConfigUtil");

    /**
     * @return the names of every enumerable property of the environment, sorted if asked.
     */
    public static List<String> environmentPropertyNames(ConfigurableEnvironment env, boolean sorted) {
        // The set removes names found in several sources and keeps first-seen order.
        // Non-enumerable sources add no names.
        Set<String> names = new LinkedHashSet<String>();
        for (PropertySource<?> ps : env.getPropertySources()) {
            if (ps instanceof EnumerablePropertySource) {
                Collections.addAll(names, ((EnumerablePropertySource<?>) ps).getPropertyNames());
            }
        }
        List<String> list = new ArrayList<String>(names);
        if (sorted) {
            Collections.sort(list);
        }
        return list;
    }

    /**
     * @return the resolved values of the properties whose names start with one of the prefixes,
     * keyed by their full names.
     */
    public static Map<String, String> environmentMapStartingWith(ConfigurableEnvironment env, String... prefixes) {
        Map<String, String> map = new HashMap<String, String>();
        for (String name : environmentPropertyNames(env, false)) {
            for (String prefix : prefixes) {
                if (name.startsWith(prefix)) {
                    // The value comes from the whole environment by precedence, with placeholders
                    // resolved, not from the source where the name was found.
                    String value = env.getProperty(name);
                    // Names whose value is null are left out.
                    if (value != null) {
                        map.put(name, value);
                    }
                    // Stops at the first matching prefix, so each name is added once. With
                    // prefixes "db." and "db.pool.", "db.pool.size" is matched by "db.".
                    break;
                }
            }
        }
        return map;
    }

    public static Properties environmentPropertiesStartingWith(ConfigurableEnvironment env, String... prefixes) {
        Properties props = new Properties();
        // A HashMap copy, so the Properties have no defined order.
        props.putAll(environmentMapStartingWith(env, prefixes));
        return props;
    }

    /**
     * Adds the properties file at location (placeholders resolved) as the first property source,
     * if it exists. A location with an unresolvable placeholder is skipped.
     */
    public static void addPropertySourceFirst(ConfigurableWebApplicationContext ctx, String location) {
        String resolved;
        try {
            // Throws IllegalArgumentException for an unresolvable placeholder. For example,
            // "${home}/x.properties" with no home property is skipped.
            resolved = ctx.getEnvironment().resolveRequiredPlaceholders(location);
        } catch (IllegalArgumentException e) {
            LOG.debug("Skipping configuration {}: {}", location, e.getMessage());
            return;
        }
        Resource resource = ctx.getResource(resolved);
        if (!resource.exists()) {
            LOG.debug("Configuration {} not found", resolved);
            return;
        }
        try {
            // addFirst gives this file the highest precedence, overriding equal names in every
            // other source. The source is named by the resolved location, so adding the same
            // location again replaces the earlier source.
            ctx.getEnvironment().getPropertySources().addFirst(new ResourcePropertySource(resolved, resource));
            LOG.info("Loaded configuration {}", resolved);
        } catch (IOException e) {
            // A read failure is only logged, so startup continues without this file.
            LOG.warn("Could not load configuration " + resolved, e);
        }
    }
}
