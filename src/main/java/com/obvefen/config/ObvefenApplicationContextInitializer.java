/*
 * Prepares the web application's Environment before beans are created. It layers
 * obvefen-config.properties sources and system properties, and adds an MDC-backed source for mdc.*
 * names. It then sets the global standalone and development flags from the result and logs every
 * property. The steps run in this order because the flags and the log read the finished source
 * list.
 */
package com.obvefen.config;

import com.galranex.util.MDCUtil;
import com.galranex.util.SystemUtil;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.context.ApplicationContextInitializer;
import org.springframework.core.env.ConfigurableEnvironment;
import org.springframework.core.env.PropertySource;
import org.springframework.core.env.StandardEnvironment;
import org.springframework.web.context.ConfigurableWebApplicationContext;

public class ObvefenApplicationContextInitializer implements ApplicationContextInitializer<ConfigurableWebApplicationContext> {

    private static final Logger logger = LoggerFactory
            .getLogger(ObvefenApplicationContextInitializer.class.getCanonicalName());

    
    public static void logEnvironment(ConfigurableEnvironment env) {
        for(String name : ConfigUtil.environmentPropertyNames(env, true)) {
            logger.info("PROPERTY: {}={}", name, env.getProperty(name));
        }
    }
    
    @Override
    public void initialize(ConfigurableWebApplicationContext applicationContext) {

        ConfigurableEnvironment env = applicationContext.getEnvironment();
        // Set before any lookups so that a value holding a ${...} it cannot resolve is returned as
        // is instead of throwing, which matters when logEnvironment reads every property.
        env.setIgnoreUnresolvableNestedPlaceholders(true);

        // Drops the JNDI-backed source so property names are not looked up in JNDI.
        env.getPropertySources().remove("jndiProperties");

        ConfigUtil.addPropertySourceFirst(applicationContext, "/WEB-INF/obvefen-config.properties");
        ConfigUtil.addPropertySourceFirst(applicationContext, "file:obvefen-config.properties");
        ConfigUtil.addPropertySourceFirst(applicationContext, "file:///${catalina.base}/conf/obvefen-config.properties");
        ConfigUtil.addPropertySourceFirst(applicationContext, "${obvefen.config}");

        // Make sure the system properties override everything.
        PropertySource<?> systemProperties = env.getPropertySources().remove(StandardEnvironment.SYSTEM_PROPERTIES_PROPERTY_SOURCE_NAME);
        // Re-added at the front after the file sources above, so a -D value outranks any
        // obvefen-config.properties entry.
        env.getPropertySources().addFirst(systemProperties);

        // Add MDC (for logging) as a property source
        env.getPropertySources().addLast(new PropertySource<Object>("loggingMDC") {
            @Override
            public Object getProperty(String name) {
                // For example, mdc.tenant returns MDCUtil.get("tenant"). Names without the prefix
                // give null, and since this source is added last it answers only when no other
                // source has the name.
                if (name != null && name.startsWith("mdc.")) {
                    return MDCUtil.get(name.substring("mdc.".length()));
                }
                return null;
            }
        });

        try {
            // A failure here, such as a security restriction, is only logged so that startup
            // continues.
            System.setProperty("org.eclipse.emf.common.util.ReferenceClearingQueue", Boolean.FALSE.toString());
        } catch (Exception e) {
            logger.warn("Could not disable EMF ReferenceClearingQueue. Ignoring ...", e);
        }

        // Read after all sources are in place. A missing property defaults standalone to true and
        // development to false.
        SystemUtil.setStandalone(env.getProperty("obvefen.standalone", Boolean.class,true));
        SystemUtil.setDevelopment(env.getProperty("obvefen.development", Boolean.class, false));

        logEnvironment(env);
    }

}
