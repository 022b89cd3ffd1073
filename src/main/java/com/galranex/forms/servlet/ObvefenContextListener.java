/*
 * Boots and tears down the web application's global state as a servlet context listener. On
 * startup it pulls Spring-injected fields into itself and wraps the container's context with the
 * Spring environment. Both are kept in static fields that the static getters and bean lookups
 * read. init then sets many helper classes' static settings, temp folders and rule wiring. Only
 * when the configuration resource reports success does finishConfiguration load types, keys,
 * tenants and licensing and start the scheduler. contextDestroyed undoes this and nulls the
 * statics, so the static getters only work between the two callbacks.
 */
package com.galranex.forms.servlet;

import com.obvefen.config.ConfigUtil;
import com.obvefen.config.Configuration;
import com.obvefen.flows.service.EscalationService;
import com.obvefen.forms.database.UserDBUtil;
import com.obvefen.forms.insight.client.SubmissionDAO;
import com.obvefen.forms.pdf.PdfGenerator;
import com.obvefen.forms.pdf.PdfUtil;
import com.obvefen.forms.pdf.SnapshotFactory;
import com.obvefen.http.HttpClientHolder;
import com.obvefen.locale.Locales;
import com.obvefen.security.SecurityManagerFactory;
import com.obvefen.security.oauth.DefaultOAuth2RestTemplate;
import com.obvefen.security.service.LicenseMonitor;
import com.obvefen.service.MailService;
import com.obvefen.signature.Signature;
import com.obvefen.signature.SignatureFactory;
import com.obvefen.upgrade.Upgrade;
import com.obvefen.util.Version;
import com.obvefen.util.lob.GridUtil;
import com.galranex.forms.core.DeployState;
import com.galranex.forms.service.FormsService;
import com.galranex.forms.storage.Persister;
import com.galranex.forms.storage.PersisterManager;
import com.galranex.forms.storage.adapter.LazyFlowTypeWrapperAdapter;
import com.galranex.forms.storage.adapter.LazyFormTypeWrapperAdapter;
import com.galranex.forms.storage.adapter.LazyUserAdapter;
import com.galranex.forms.storage.cache.CollectionManager;
import com.galranex.forms.storage.cache.HttpSessionCollection;
import com.galranex.forms.storage.jdbc.DatabasePersister;
import com.galranex.forms.submission.service.FlowSubmissionService;
import com.galranex.forms.submission.service.FormServicesFactory;
import com.galranex.forms.submission.service.FormSubmissionService;
import com.galranex.forms.submission.service.TemplatesService;
import com.galranex.forms.ui.util.ControlPalette;
import com.galranex.forms.ui.util.HttpInvokerImpl;
import com.galranex.forms.ui.util.UiUtil;
import com.galranex.forms.ui.util.Utilities;
import com.galranex.forms.user.Tenant;
import com.galranex.forms.user.impl.LDAPConfigurationImpl;
import com.galranex.forms.user.util.UserUtil;
import com.galranex.forms.util.CacheUtil;
import com.galranex.forms.util.FormThreadPool;
import com.galranex.forms.util.FormsUtil;
import com.galranex.forms.util.HttpInvoker;
import com.galranex.forms.util.HttpInvokerFactory;
import com.galranex.forms.util.RuleObserver;
import com.galranex.forms.util.RuleThreadPool;
import com.galranex.forms.web.ApplicationContainer;
import com.galranex.forms.web.ConfigurationResource;
import com.galranex.forms.web.Users;
import com.galranex.forms.xsd.util.XSDTraversor;
import com.galranex.util.FileUtil;
import com.galranex.util.MDCUtil;
import com.galranex.util.SystemUtil;
import com.galranex.util.XMLCatalogAdapter;
import com.galranex.util._DataResolver;

import java.io.File;
import java.io.IOException;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.Map;
import java.util.Properties;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;

import javax.mail.Session;
import javax.servlet.ServletContext;
import javax.servlet.ServletContextEvent;
import javax.servlet.ServletContextListener;
import javax.servlet.ServletException;
import javax.sql.DataSource;

import org.apache.commons.httpclient.HttpClient;
import org.apache.http.HttpHost;
import org.apache.http.auth.AuthScope;
import org.apache.http.auth.Credentials;
import org.apache.http.auth.NTCredentials;
import org.apache.http.auth.UsernamePasswordCredentials;
import org.apache.http.impl.client.BasicCredentialsProvider;
import org.apache.http.impl.client.CloseableHttpClient;
import org.apache.http.impl.client.HttpClientBuilder;
import org.apache.http.impl.client.HttpClients;
import org.quartz.Scheduler;
import org.quartz.SchedulerException;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.core.env.ConfigurableEnvironment;
import org.springframework.core.env.Environment;
import org.springframework.core.io.ResourceLoader;
import org.springframework.transaction.support.TransactionTemplate;
import org.springframework.web.context.support.SpringBeanAutowiringSupport;
import org.springframework.web.context.support.WebApplicationContextUtils;

@Deprecated
public class ObvefenContextListener implements ServletContextListener {

    private static final Logger LOG = LoggerFactory.getLogger("com.obvefen.forms.servlet.ObvefenContextListener");

    /**
     * Supplied by the constructor and started only as the last step of finishConfiguration, so no
     * scheduled job runs when the configuration is not ok.
     */
    private Scheduler scheduler;

    /**
     * Static so the static helpers can reach it; holds the ServletContextConfiguration wrapper
     * rather than the container's raw context, and is cleared in contextDestroyed.
     */
    private static ServletContext servletContext;
    /**
     * Written by setEnvironment during autowiring; contextInitialized reads it immediately after
     * the injection call.
     */
    private static ConfigurableEnvironment environment;
    /**
     * These three fields are filled by processInjectionBasedOnServletContext in
     * contextInitialized, not at construction, so they are null before that call.
     */
    @Autowired
    private DataSource dataSource;
    @Autowired
    private ResourceLoader loader;
    @Autowired
    private ConfigurationResource configResource;

    /**
     * Holds the running monitor so initLicensing avoids creating a second one while it is alive
     * and destroyLicensing can stop it.
     */
    private LicenseMonitor licenseMonitor;

    public ObvefenContextListener(Scheduler scheduler) {

        this.scheduler = scheduler;
    }

    /**
     * An empty value counts as unset, so "obvefen.x=" yields defValue. This throws
     * NullPointerException if called before setEnvironment or after contextDestroyed.
     */
    public static String getConfigParam(String name, String defValue) {
        String ret = getEnvironment().getProperty(name);
        if (ret == null || ret.length() == 0)
            ret = defValue;

        return ret;
    }

    /**
     * Reads the static field directly, unlike getConfigParam, and leaves the prefix filtering to
     * ConfigUtil.
     */
    public static Properties getConfigParamsStartingWith(String prefix) {
        return ConfigUtil.environmentPropertiesStartingWith(environment, prefix);
    }

    /**
     * Looks the bean up afresh on each call; Spring throws IllegalStateException when no root web
     * application context is registered on the servlet context, so every service getter fails
     * outside the listener's lifetime.
     */
    private static <T> T getBean(Class<T> requiredType) {
        return WebApplicationContextUtils.getRequiredWebApplicationContext(servletContext).getBean(requiredType);
    }

    /**
     * Looks up by bean name and checks the type; Spring throws when no bean has that name or it is
     * not of the required type.
     */
    private static <T> T getBean(String name, Class<T> requiredType) {
        return WebApplicationContextUtils.getRequiredWebApplicationContext(servletContext).getBean(name, requiredType);
    }

    public static Environment getEnvironment() {
        return environment;
    }

    public static ServletContext getServletContext() {
        return servletContext;
    }

    /**
     * Absent property means false; the value is converted to Boolean through the environment's
     * conversion service.
     */
    public static boolean isDevelopment() {
        return environment.getProperty("obvefen.development", Boolean.class, false);
    }

    public static Session getMailSession() {
        return getBean("mailSession", Session.class);
    }

    public static MailService getMailService() {
        return getBean("mailService", MailService.class);
    }

    public static TransactionTemplate getTransactionTemplate() {
        return getBean(TransactionTemplate.class);
    }

    public static PdfUtil getPdfUtil() {
        return getBean(PdfUtil.class);
    }

    public static EscalationService getEscalationService() {
        return getBean(EscalationService.class);
    }

    public static FormSubmissionService getFormSubmissionService() {
        return getBean("formSubmissionService", FormSubmissionService.class);
    }

    public static FlowSubmissionService getFlowSubmissionService() {
        return getBean("flowSubmissionService", FlowSubmissionService.class);
    }

    public static RuleObserver.RuleSubmissionServiceCallback getRuleSubmissionService() {
        return getBean(RuleObserver.RuleSubmissionServiceCallback.class);
    }

    public static TemplatesService getTemplatesService() {
        return getBean(TemplatesService.class);
    }

    public static FormServicesFactory getServicesFactory() {
        return getBean(FormServicesFactory.class);
    }

    public static FormsService getFormsService() {
        return getBean(FormsService.class);
    }

    public static SubmissionDAO getSubmissionDAO() {
        return getBean(SubmissionDAO.class);
    }

    public static DefaultOAuth2RestTemplate getBoxRestTemplate() {
        return getBean("boxRestTemplate", DefaultOAuth2RestTemplate.class);
    }

    /**
     * An instance setter writing a static field, so the most recently injected listener's
     * environment is the one every static helper sees.
     */
    @Autowired
    public void setEnvironment(ConfigurableEnvironment e) {
        environment = e;
    }

    @Override
    public void contextInitialized(ServletContextEvent ev) {
        // Must run first: the next line and init read environment, dataSource, loader and
        // configResource, which are only set by this call.
        SpringBeanAutowiringSupport.processInjectionBasedOnServletContext(this, ev.getServletContext());

        servletContext = new ServletContextConfiguration(ev.getServletContext(), environment);

        // Checked failures are rethrown unchecked so the container treats the deployment as
        // failed.
        try {
            init(servletContext);
        } catch (ServletException e) {
            throw new RuntimeException("Could not initialize context", e);
        } catch (IOException e) {
            throw new RuntimeException("Could not initialize context", e);
        }

        // Called only for their side effect; the returned pools are discarded here and fetched
        // again in contextDestroyed.
        RuleThreadPool.getInstance();
        FormThreadPool.getInstance();
    }

    private void init(ServletContext context) throws ServletException, IOException {

        CollectionManager.set(new HttpSessionCollection());
        // Stored under the class name as key; contextDestroyed removes the same key.
        context.setAttribute(HttpClient.class.getName(), HttpClientHolder.getHttpClient());

        // create adaptors for lazy classes.
        Lock lock = getLazyLoadingLock();
        // Constructed for their side effects only; all three share one lock, which is null unless
        // lazy-loading serialization is enabled.
        new LazyUserAdapter(lock);
        new LazyFormTypeWrapperAdapter(lock);
        new LazyFlowTypeWrapperAdapter(lock);

        // cache and uploads temp folder
        File tmpFolder = FileUtil.getTempFile("tmp", "obvefen_");
        CacheUtil.setTempFolder(tmpFolder);
        File uploadFolder = new File(tmpFolder, "uploads");
        // Uploads go to the uploads subfolder of the temp folder, which GridUtil shares; the size
        // threshold is null when the property is unset.
        Utilities.setUploadFolder(
                uploadFolder, environment.getProperty("obvefen.fileupload.sizeThreshold", Integer.class, null));
        GridUtil.setTempFolder(uploadFolder);
        LOG.info("obvefen temp folder: {}", CacheUtil.getTempFolder());
        LOG.info("obvefen temp folder: {}", CacheUtil.getTempFolder());

        // Uses the Resource's string form, which is its description and need not be a plain file
        // path.
        ApplicationContainer.WEB_INF_PATH = loader.getResource("/WEB-INF").toString();
        LOG.info("WEB-INF folder: " + ApplicationContainer.WEB_INF_PATH);

        // check if HSQL db is being used
        if (environment.getProperty("hibernate.dialect", "").contains("HSQL"))
            ApplicationContainer.usingHSQL = true;

        UserDBUtil.setDataSource(dataSource);
        // Keys starting with either prefix are handed to SecurityManagerFactory, which
        // finishConfiguration later needs for each tenant's security manager.
        Map<String, String> cfg = ConfigUtil.environmentMapStartingWith(
                environment, "obvefen.", "com.obvefen.");
        SecurityManagerFactory.setConfig(cfg);
        LOG.info("Supported snapshot formats: " + SnapshotFactory.getSupportedFormats());
        LOG.info("The current path is: " + new File("").getAbsolutePath());

        // An absent or empty URL leaves the holder unchanged; a malformed one becomes a
        // ServletException, which contextInitialized turns into a startup failure.
        try {
            String internalBaseUrl = environment.getProperty("obvefen.internal.baseurl");
            if (internalBaseUrl != null && internalBaseUrl.length() > 0) {
                HttpClientHolder.setInternalBaseUrl(new URL(internalBaseUrl));
            }
        } catch (MalformedURLException e) {
            throw new ServletException("Invalid obvefen.internal.baseurl parameter", e);
        }

        ApplicationContainer.initDocsUrls(context);

        // Read from servlet init parameters, not the Spring environment; any non-empty value is
        // stored verbatim, so "yes" stays "yes", while a missing one becomes "false".
        String p = context.getInitParameter("obvefen.deprecated.submissions.view.enabled");
        if (p != null && p.length() != 0) {
            ApplicationContainer.DEPRECATED_SUBMISSIONS_VIEW_ENABLED = p;
        } else {
            ApplicationContainer.DEPRECATED_SUBMISSIONS_VIEW_ENABLED = "false";
        }

        // Absent or empty leaves the current value; a non-numeric value such as "ten" sets 10.
        p = context.getInitParameter("obvefen.max.searchable.fields");
        if (p != null && p.length() > 0) {
            try {
                ApplicationContainer.MAX_SEARCHABLE_FIELDS = Integer.valueOf(p);
            } catch (NumberFormatException nfe) {
                ApplicationContainer.MAX_SEARCHABLE_FIELDS = 10;   // the default
            }
        }

        // rule observer settings
        if (environment.getProperty("obvefen.rule.timeout") != null)
            RuleObserver.setTimeout(environment.getProperty("obvefen.rule.timeout", Long.class));

        // The raw string is passed through, defaulting to "false".
        RuleObserver.setLogLevel(environment.getProperty("obvefen.rule.debug", "false"));
        // Needs the Spring web context, so init can only run once the root context is registered.
        RuleObserver.setRuleSubmissionService(getRuleSubmissionService());
        // Every invoker the rule observer creates is an HttpInvokerImpl bound to the given
        // executor and catalog adapter.
        RuleObserver.setHttpInvokerFactory(new HttpInvokerFactory() {

            @Override
            public HttpInvoker create(RuleObserver.ControlRuleExecutor executor, XMLCatalogAdapter catalogAdapter) {
                return new HttpInvokerImpl(executor, catalogAdapter);
            }
        });

        LDAPConfigurationImpl.setSecretEncryptKey(environment.getProperty("obvefen.ldap.pwd.encrypt.key"));
        // Built from the DatabasePersister bean; used only by finishConfiguration for the global
        // user check.
        Users users = new Users(getBean(DatabasePersister.class), SystemUtil.isStandalone());

        // Absent leaves the traversor's limits unchanged; a non-numeric value makes parseInt throw
        // NumberFormatException and aborts startup.
        String s = environment.getProperty("obvefen.schema.max.node.depth", (String) null);
        if (s != null)
            XSDTraversor.setMaxNodeDepth(Integer.parseInt(s));

        s = environment.getProperty("obvefen.schema.max.node.count", (String) null);
        if (s != null)
            XSDTraversor.setMaxNodeCount(Integer.parseInt(s));

        s = environment.getProperty("obvefen.rule.optimize-internal-get", (String) null);
        // Boolean.valueOf yields true only for "true" ignoring case, so "yes" gives false.
        if (s != null)
            HttpInvokerImpl.setOptimizeInternalGets(Boolean.valueOf(s));

        ApplicationContainer.initPrintFonts(context);
        PdfGenerator.initializeFontFilePaths(context);

        // resolver for _data.<name> values, taken first from the obvefen._data.* properties
        new _DataResolver() {

            @Override
            public String resolve(String varPath) {
                String value = getEnvironment().getProperty("obvefen._data." + varPath);
                if (value != null) return value;

                return super.resolve(varPath);
            }

            @Override
            public boolean canResolve(String varPath) {
                // Mirrors resolve so both agree on which paths the property lookup covers.
                if (getEnvironment().getProperty("obvefen._data." + varPath) != null) return true;

                return super.canResolve(varPath);
            }
        };

        ApplicationContainer.configure(servletContext);
        UiUtil.configure(servletContext);

        // When the configuration is not ok, types, tenants, licensing and the scheduler are all
        // left uninitialized.
        if (configResource.isConfigOk()) {
            finishConfiguration(getEnvironment(), users);
        }
    }

    private Lock getLazyLoadingLock() {
        // Only the exact lowercase "true" enables the lock; "TRUE" returns null and the adapters
        // get no lock.
        if ("true".equals(environment.getProperty("obvefen.serialize.lazy-loading"))) {
            return new ReentrantLock();
        }
        return null;
    }

    @Override
    public void contextDestroyed(ServletContextEvent ev) {
        ServletContext ctx = ev.getServletContext();
        // Attributes are removed by the same class-name keys used to store them.
        ctx.removeAttribute(HttpClient.class.getName());
        ctx.removeAttribute(Configuration.class.getName());
        ctx.removeAttribute(Persister.class.getName());

        // Licensing is stopped before the pools and HTTP connections it may use are shut down.
        destroyLicensing();

        try {
            LOG.info("Shutting down rule thread pool ... ");
            // shutdownNow interrupts running tasks, then waits up to 60 seconds; on interruption
            // the flag is restored and cleanup continues with the next step.
            RuleThreadPool.getInstance().shutdownNow();
            if (!RuleThreadPool.getInstance().awaitTermination(60, TimeUnit.SECONDS))
                LOG.error("rule thread pool didn't shutdown!");
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        } catch (Exception e) {
            LOG.warn("Could not shutdown rule thread pool", e);
        }

        try {
            LOG.info("Shutting down form thread pool ... ");
            FormThreadPool.getInstance().shutdownNow();
            if (!FormThreadPool.getInstance().awaitTermination(60, TimeUnit.SECONDS))
                LOG.error("form thread pool didn't shutdown!");
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        } catch (Exception e) {
            LOG.warn("Could not shutdown form thread pool", e);
        }

        // Each cleanup step has its own try so one failure does not skip the remaining ones.
        try {
            LOG.info("Shutting down HTTPClient connection manager ... ");
            if (HttpClientHolder.getHttpConnectionMgr() != null)
                HttpClientHolder.getHttpConnectionMgr().shutdown();
        } catch (Exception e) {
            LOG.warn("Could not shutdown HTTPClient connection manager", e);
        }

        try {
            CacheUtil.clearCache("Deleting HTTP cache ...");
        } catch (Exception e) {
            LOG.warn("Could not delete HTTP cache", e);
        }

        try {
            // The folder is removed recursively only when it was set and still exists.
            if (CacheUtil.getTempFolder() != null) {
                if (CacheUtil.getTempFolder().exists()) {
                    LOG.info("Deleting obvefen temp folder: {}", CacheUtil.getTempFolder());
                    FileUtil.deleteDirectory(CacheUtil.getTempFolder());
                }
            }
        } catch (Exception e) {
            LOG.warn("Could not remove obvefen temp folder: " + CacheUtil.getTempFolder(), e);
        }

        MDCUtil.clear();
        // Clearing the statics makes the static helpers fail after shutdown and lets a redeploy
        // start from scratch.
        servletContext = null;
        environment = null;
    }

    /**
     * Order matters: types load before locales and data values, the signature uses the persister
     * as its store, tenants load before the global user check and per-tenant loop, and the
     * scheduler starts last.
     */
    private void finishConfiguration(Environment env, Users users) throws ServletException {
        Persister persister = PersisterManager.getPersister();
        persister.loadTypes();
        Locales.load(persister);
        _DataResolver.load();

        ControlPalette.initialize();
        ControlPalette.initializeDatavis();

        Signature sig = SignatureFactory.getSignature();
        sig.setDefaultStore(persister);
        sig.initialize();

        // A keypair is generated only when initialize leaves no private key in place.
        if (sig != null && sig.getPrivateKey() == null) {
            LOG.info("Automatically generating signature keypair");
            sig.generateKeys();
        }

        try {
            persister.loadTenantList();
        } catch (IOException e) {
            throw new ServletException("Could not load tenant list", e);
        }

        // global user must always exist
        if (users.getGlobalUser() == null)
            throw new ServletException("Could not find global user for tenant: " + UserUtil.getDefaultTenant());

        // upgrade and obtain the security for each tenant
        for (Tenant t : UserUtil.getTenantList().getTenants()) {
            // Any failing tenant aborts startup; tenants already processed keep their upgrade.
            try {
                Upgrade.upgradeTenant(t);
                SecurityManagerFactory.getSecurityManager(t);
            } catch (Exception e) {
                LOG.error("Security Manager creation for tenant " + t.getId() + " failed.", e);
                throw new ServletException("Security Manager creation for tenant " + t.getId() + " failed.", e);
            }
        }

        // The licensing client shares the global connection manager, so shutting that manager down
        // in contextDestroyed also ends this client's connections.
        HttpClientBuilder licClient = HttpClients.custom()
                .setConnectionManager(HttpClientHolder.getHttpConnectionMgr());

        String proxyHost = env.getProperty("obvefen.proxy.host");
        String proxyPort = env.getProperty("obvefen.proxy.port");
        // A proxy is used only when the host is non-empty; the port is parsed at that point.
        if (proxyHost != null && proxyHost.length() > 0) {
            // set the proxy if defined
            licClient.setProxy(new HttpHost(proxyHost, Integer.parseInt(proxyPort)));
        }
        // Add Credentials to HttpClient (only if username len > 0)
        String username = env.getProperty("obvefen.proxy.username");
        BasicCredentialsProvider provider = new BasicCredentialsProvider();
        if (username != null && username.length() > 0) {
            String password = env.getProperty("obvefen.proxy.password");
            // The credentials apply to any host and port.
            AuthScope authScope = new AuthScope(AuthScope.ANY_HOST, AuthScope.ANY_PORT);
            // NTLM is used only for the exact value "true".
            boolean ntlm = "true".equals(env.getProperty("obvefen.proxy.ntlm", "false"));
            Credentials creds = null;
            if (ntlm) {
                String domain = null;
                if (username.indexOf('\\') > -1) {
                    domain = username.substring(0, username.indexOf('\\'));
                    username = username.substring(username.indexOf('\\') + 1);
                }
                creds = new NTCredentials(username, password,
                        null/* workstation */, domain);
                LOG.info("HTTP Client proxy is enabled and using NTLM authentication: " +
                        domain + '\\' + username + '@' + proxyHost + ':' + proxyPort);
            } else {
                LOG.info("HTTP Client proxy is enabled: " + username + '@' + proxyHost + ':' + proxyPort);
                creds = new UsernamePasswordCredentials(username, password);
            }
            provider.setCredentials(authScope, creds);
            licClient.setDefaultCredentialsProvider(provider);
        }

        // Only the exact string "Yes" sets the flag; "yes" or the default "false" do not. When
        // set, initLicensing returns without creating a monitor.
        LicenseMonitor.setP_LIC(
                "Yes".equals(env.getProperty("obvefen.security.p_lic", "false")));

        initLicensing(env, licClient.build(), persister);

        String s = env.getProperty("obvefen.default.deploy.state");
        // Applied only when the property is set and the license reports a maximum form count of
        // zero or less.
        if (s != null && LicenseMonitor.getMaxForms() <= 0) {
            FormsUtil.setDEFAULT_DEPLOY_STATE(DeployState.get(s));
        }

        try {
            // A scheduler start failure is rethrown unchecked, failing startup.
            scheduler.start();
        } catch (SchedulerException e) {
            throw new RuntimeException(e);
        }
    }


    /**
     * Synchronized so concurrent starts cannot both create a monitor. The version string joins
     * version and revision, e.g. "5.2" and "1234" give "5.2.1234".
     */
    private synchronized void initLicensing(Environment env, CloseableHttpClient licClient, Persister persister)
            throws ServletException {
        if (LicenseMonitor.isP_LIC()) {
            return;
        }

        if (licenseMonitor != null && licenseMonitor.isAlive()) {
            return;
        }

        try {
            String securityServiceUrl = env.getProperty("obvefen.security.service");
            licenseMonitor = LicenseMonitor.create(env, licClient, persister, securityServiceUrl,
                    Version.get().getVersion() + "." + Version.get().getRevision(), null);
            LOG.info("License monitor started.");
        } catch (Exception ex) {
            // Any creation failure becomes a ServletException, which contextInitialized turns into
            // a startup failure.
            throw new ServletException("Unable to initialize licensing infrastructure", ex);
        }
    }

    private void destroyLicensing() {
        // Stop failures are ignored. A monitor that is no longer alive stays referenced, and
        // initLicensing replaces it on the next start.
        if (licenseMonitor != null && licenseMonitor.isAlive()) {
            try {
                licenseMonitor.stop();
            } catch (Exception ex) {
            }
            licenseMonitor = null;
        }
    }

}
