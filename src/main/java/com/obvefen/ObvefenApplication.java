/*
 * Starts the application either from main with the embedded profile or as a deployed servlet
 * through configure, and both paths add the same source class and context initializer. The
 * servletContainer bean builds a Tomcat factory that turns on JNDI naming and picks a document
 * root, falling back to a local "war" directory. It also mounts the app under /obvefen, installs a
 * lenient cookie processor and applies optional secure and proxy settings to the main connector.
 * When an internal base URL is set, a second NIO connector for that URL's host and port is added
 * with the same proxy settings.
 */
package com.obvefen;

import com.obvefen.config.ApplicationConfiguration;
import com.obvefen.config.ObvefenApplicationContextInitializer;
import com.obvefen.config.PersistenceConfiguration;
import com.obvefen.forms.insight.batch.BatchConfiguration;

import java.io.File;
import java.net.InetAddress;
import java.net.URL;
import java.net.UnknownHostException;

import org.apache.catalina.connector.Connector;
import org.apache.catalina.startup.Tomcat;
import org.apache.coyote.AbstractProtocol;
import org.apache.coyote.http11.Http11NioProtocol;
import org.apache.tomcat.util.http.LegacyCookieProcessor;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.boot.Banner;
import org.springframework.boot.autoconfigure.SpringBootApplication;
import org.springframework.boot.builder.SpringApplicationBuilder;
import org.springframework.boot.web.embedded.tomcat.TomcatServletWebServerFactory;
import org.springframework.boot.web.embedded.tomcat.TomcatWebServer;
import org.springframework.boot.web.servlet.support.SpringBootServletInitializer;
import org.springframework.context.annotation.Bean;
import org.springframework.context.annotation.Import;
import org.springframework.context.annotation.aspectj.EnableSpringConfigured;
import org.springframework.util.StringUtils;
import org.springframework.web.WebApplicationInitializer;

/**
 * Main entry point to the obvefen application container.
 */
@SpringBootApplication(scanBasePackages = { "com.obvefen.health", "com.obvefen.metrics" })
@Import({PersistenceConfiguration.class, BatchConfiguration.class, ApplicationConfiguration.class})
@EnableSpringConfigured
public class ObvefenApplication extends SpringBootServletInitializer implements WebApplicationInitializer{

    // Activated by main; the servlet-deployment path that calls only configure does not set it.
    public static final String EMBEDDED_PROFILE = "embedded";

    // An empty value leaves this null, and then configureInternalConnector adds no extra
    // connector.
    @Value("${obvefen.internal.baseurl:}")
    private URL internalBaseUrl;

    // Empty defaults let this and the proxy port resolve to null, which configureProxySettings
    // reads as "leave the connector's setting unchanged".
    @Value("${server.secure:}")
    private Boolean serverSecure;

    @Value("${server.proxyPort:}")
    private Integer serverProxyPort;

    @Value("${server.proxyName:}")
    private String serverProxyName;

    private static final class EmbeddedServletContainerFactory extends TomcatServletWebServerFactory {

        /**
         * Set while the fallback lookup runs, so a nested getDocumentRoot call during it just
         * returns the parent's result instead of repeating the lookup.
         */
        boolean insideDocRoot = false;
        @Override
        protected TomcatWebServer getTomcatWebServer(Tomcat tomcat) {
            // Gives the web application a JNDI naming context.
            tomcat.enableNaming();
            return super.getTomcatWebServer(tomcat);
        }

        @Override
        public synchronized File getDocumentRoot() {
            File docRoot = super.getDocumentRoot();
            // The fallback runs only when no document root was set explicitly.
            if (docRoot == null && !insideDocRoot) {
                insideDocRoot = true;
                try {
                    docRoot = getValidDocumentRoot();
                    // A root without WEB-INF counts as unusable; if "war" (relative to the working
                    // directory) is not a directory, that root, or null, is still returned.
                    if (docRoot == null || !new File(docRoot, "WEB-INF").exists()) {
                        File root = new File("war");
                        if (root.exists() && root.isDirectory()) {
                            return root.getAbsoluteFile();
                        }
                    }
                } finally {
                    // Cleared in finally so the guard resets on the early return or on an
                    // exception.
                    insideDocRoot = false;
                }

            }
            return docRoot;
        }

    }

    /**
     * Main method, used by spring loader for embedded containers.
     * @param args the supplied command line arguments
     */
    public static void main(String[] args) {
        // Set as system properties before the application is built so they are in place during
        // startup.
        System.setProperty("spring.devtools.restart.enabled", "false");
        System.setProperty("org.apache.xerces.xni.parser.XMLParserConfiguration",
                "org.apache.xerces.parsers.XIncludeAwareParserConfiguration");

        // No sources are given here because configure adds them.
        new ObvefenApplication().configure(new SpringApplicationBuilder(
                new Class[0]).profiles(ObvefenApplication.EMBEDDED_PROFILE)
        ).build().run(args);
    }

    /**
     * Configure the application. Normally all you would need to do is add sources
     * (e.g. config classes) because Spring Boot will create the application context automatically.
     *
     * @param application the builder for the extended application.
     * @return the configured builder.
     */
    @Override
    protected SpringApplicationBuilder configure(SpringApplicationBuilder application) {
        application.bannerMode(Banner.Mode.CONSOLE);

        // Config files are looked up as "obvefen" rather than the default "application".
        application.properties("spring.config.name:obvefen");
        application.sources(ObvefenApplication.class);
        application.initializers(new ObvefenApplicationContextInitializer());
        return application;
    }

    @Bean
    public EmbeddedServletContainerFactory servletContainer() throws UnknownHostException {
        EmbeddedServletContainerFactory f = new EmbeddedServletContainerFactory();
        // Resolves the root once and stores it on the factory, so later lookups take the stored
        // value.
        f.setDocumentRoot(f.getDocumentRoot());
        f.setContextPath("/obvefen");
        // Allows '=' inside cookie values and marks cookies SameSite=None.
        f.addContextCustomizers((context) -> {
            LegacyCookieProcessor cookieProcessor = new LegacyCookieProcessor();
            cookieProcessor.setAllowEqualsInValue(true);
            cookieProcessor.setSameSiteCookies("None");
            context.setCookieProcessor(cookieProcessor);
        });
        // Factory connector customizers reach only the main connector.
        f.addConnectorCustomizers(connector -> configureProxySettings(connector));
        configureInternalConnector(f);
        return f;
    }

    private void configureInternalConnector(TomcatServletWebServerFactory f) throws UnknownHostException {
        if (internalBaseUrl != null) {
            int internalPort = internalBaseUrl.getPort() < 0 ? internalBaseUrl.getDefaultPort() : internalBaseUrl.getPort();
            Connector connector = new Connector(Http11NioProtocol.class.getName());
            connector.setPort(internalPort);
            // Binds the socket when the connector starts rather than when it initialises.
            connector.setProperty("bindOnInit", "false");
            connector.setScheme(internalBaseUrl.getProtocol());
            if (connector.getProtocolHandler() instanceof AbstractProtocol) {
                @SuppressWarnings("rawtypes")
                AbstractProtocol protocol = (AbstractProtocol) connector.getProtocolHandler();
                // An unresolvable host throws UnknownHostException, which makes creation of the
                // servletContainer bean fail.
                protocol.setAddress(InetAddress.getByName(internalBaseUrl.getHost()));
            }
            // Applied directly because this extra connector is not passed through the factory's
            // connector customizers.
            connector = configureProxySettings(connector);
            f.addAdditionalTomcatConnectors(connector);
        }
    }

    private Connector configureProxySettings(Connector connector) {
        // A true value also sets the scheme to https.
        if (serverSecure != null) {
            connector.setSecure(serverSecure);
            if (serverSecure) {
                connector.setScheme("https");
            }
        }
        if (StringUtils.hasText(serverProxyName)) {
            connector.setProxyName(serverProxyName);
        }
        if (serverProxyPort != null) {
            connector.setProxyPort(serverProxyPort);
        }
        return connector;
    }
}
