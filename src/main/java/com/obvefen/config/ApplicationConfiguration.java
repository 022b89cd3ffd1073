/*
 * Builds the application's Spring beans: storage for form resources, a Quartz scheduler for
 * escalations, the submission, flow and rule services, session- and request-scoped user and schema
 * objects, servlets, filters, MVC resource handling and password and user-loading policy. Several
 * bean methods also hand the object they create to a static setter (FlowService, FormSaveUtil,
 * PasswordControlTypeImpl, ObvefenSubject, RuleThreadPool), so those statics hold a value only
 * once Spring has created that bean. @DependsOn fixes part of the start-up order: the escalation
 * job waits for xmlImporter, and the context listener waits for the version, Liquibase and
 * configurer-aspect beans.
 */
package com.obvefen.config;

import com.fasterxml.jackson.databind.ObjectMapper;
import com.obvefen.billing.database.DBDialectResolver;
import com.obvefen.client.config.service.ClientConfigPropertiesService;
import com.obvefen.event.ContextRefreshedEventListener;
import com.obvefen.event.SubmissionChangeEventListener;
import com.obvefen.flows.service.EscalationAction;
import com.obvefen.flows.service.EscalationService;
import com.obvefen.flows.service.FlowService;
import com.obvefen.forms.insight.InsightProperties;
import com.obvefen.forms.insight.batch.BatchOperationDAO;
import com.obvefen.forms.insight.client.SolrClientConfig;
import com.obvefen.forms.insight.client.SubmissionDAO;
import com.obvefen.forms.pdf.PdfUtil;
import com.obvefen.forms.pdf.PdfUtilImpl;
import com.obvefen.metrics.InstanceMetrics;
import com.obvefen.security.ObvefenSubject;
import com.obvefen.security.LogoutHandler;
import com.obvefen.security.LogoutHandlerImpl;
import com.obvefen.security.Subject;
import com.obvefen.security.saml.SAMLConfiguration;
import com.obvefen.service.MailService;
import com.obvefen.tenant.TenantConfiguration;
import com.obvefen.util.Version;
import com.obvefen.xsd.util.SchemaServiceImpl;
import com.galranex.forms.core.FreemarkerServlet;
import com.galranex.forms.core.ImagesServlet;
import com.galranex.forms.core.SaxonServlet;
import com.galranex.forms.document.instance.util.XMLImporter;
import com.galranex.forms.form.type.PasswordPolicy;
import com.galranex.forms.form.type.PasswordStrength;
import com.galranex.forms.form.type.impl.PasswordControlTypeImpl;
import com.galranex.forms.form.type.impl.PasswordPolicyImpl;
import com.galranex.forms.rule.dsl.RuleService;
import com.galranex.forms.service.FormsService;
import com.galranex.forms.service.UserLoader;
import com.galranex.forms.service.script.CustomScriptService;
import com.galranex.forms.service.script.TenantCustomScriptService;
import com.galranex.forms.servlet.ObvefenContextListener;
import com.galranex.forms.servlet.HeartbeatServlet;
import com.galranex.forms.storage.PersisterManager;
import com.galranex.forms.storage.PersisterURIHandler;
import com.galranex.forms.storage.ServletContextURIHandler;
import com.galranex.forms.storage.cache.HttpSessionStore;
import com.galranex.forms.storage.ispn.IspnConfiguration;
import com.galranex.forms.storage.jdbc.DatabasePersister;
import com.galranex.forms.storage.jdbc.JdbcResourceDAO;
import com.galranex.forms.storage.util.ArquivoURIHandler;
import com.galranex.forms.storage.util.PersisterCacheFactory;
import com.galranex.forms.submission.service.FlowSubmissionService;
import com.galranex.forms.submission.service.FormSubmissionService;
import com.galranex.forms.submission.service.RuleSubmissionService;
import com.galranex.forms.submission.service.TemplatesService;
import com.galranex.forms.ui.filter.RequestLoggerFilter;
import com.galranex.forms.ui.filter.SessionLogger;
import com.galranex.forms.ui.util.FormSaveUtil;
import com.galranex.forms.user.User;
import com.galranex.forms.util.RuleThreadPool;
import com.galranex.forms.web.ApplicationContainer;
import com.galranex.forms.web.ConfigurationResource;
import com.galranex.forms.web.LoadCurrentUserFilter;
import com.galranex.forms.web.RootController;
import com.galranex.forms.web.SessionFormsListener;
import com.galranex.forms.web.SessionListener;
import com.galranex.forms.web.Users;
import com.galranex.forms.xsd.util.SchemaService;
import com.galranex.util.BaseUrlResolver;

import io.micrometer.core.instrument.MeterRegistry;
import io.micrometer.core.instrument.config.NamingConvention;

import java.io.IOException;
import java.time.LocalDate;
import java.util.Properties;

import javax.annotation.PostConstruct;
import javax.servlet.DispatcherType;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpSession;
import javax.sql.DataSource;

import liquibase.integration.servlet.LiquibaseStatusServlet;

import org.hibernate.dialect.DB2Dialect;
import org.hibernate.dialect.Dialect;
import org.hibernate.dialect.HSQLDialect;
import org.hibernate.dialect.Oracle8iDialect;
import org.hibernate.dialect.PostgreSQL81Dialect;
import org.hibernate.dialect.SQLServerDialect;
import org.quartz.JobDetail;
import org.quartz.Scheduler;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.boot.actuate.autoconfigure.metrics.MeterRegistryCustomizer;
import org.springframework.boot.autoconfigure.EnableAutoConfiguration;
import org.springframework.boot.web.servlet.FilterRegistrationBean;
import org.springframework.boot.web.servlet.filter.OrderedFormContentFilter;
import org.springframework.boot.web.servlet.ServletRegistrationBean;
import org.springframework.cache.CacheManager;
import org.springframework.cache.annotation.EnableCaching;
import org.springframework.cloud.aws.autoconfigure.context.ContextInstanceDataAutoConfiguration;
import org.springframework.context.annotation.Bean;
import org.springframework.context.annotation.Configuration;
import org.springframework.context.annotation.DependsOn;
import org.springframework.context.annotation.Import;
import org.springframework.context.annotation.Primary;
import org.springframework.context.annotation.Scope;
import org.springframework.context.annotation.ScopedProxyMode;
import org.springframework.core.env.ConfigurableEnvironment;
import org.springframework.core.io.ClassPathResource;
import org.springframework.core.io.Resource;
import org.springframework.core.io.ResourceLoader;
import org.springframework.mail.javamail.JavaMailSenderImpl;
import org.springframework.mobile.device.DeviceResolverHandlerInterceptor;
import org.springframework.scheduling.quartz.JobDetailFactoryBean;
import org.springframework.scheduling.quartz.SchedulerFactoryBean;
import org.springframework.transaction.PlatformTransactionManager;
import org.springframework.web.context.request.RequestContextListener;
import org.springframework.web.servlet.config.annotation.EnableWebMvc;
import org.springframework.web.servlet.config.annotation.InterceptorRegistry;
import org.springframework.web.servlet.config.annotation.ResourceHandlerRegistry;
import org.springframework.web.servlet.config.annotation.WebMvcConfigurationSupport;
import org.springframework.web.servlet.config.annotation.WebMvcConfigurer;
import org.tuckey.web.filters.urlrewrite.UrlRewriteFilter;

@Configuration
@EnableWebMvc
@EnableCaching
@EnableAutoConfiguration(exclude = ContextInstanceDataAutoConfiguration.class)
@Import({IspnConfiguration.class, SAMLConfiguration.class, SolrClientConfig.class, OAuthConfiguration.class, TenantConfiguration.class})
public class ApplicationConfiguration extends WebMvcConfigurationSupport {
	public final static String PARAM_CACHE_CONFIG = 
			"obvefen.metadata.cache-config";
	// Property keys; obvefen.version is also read by obvefenVersion with no default, so start-up
	// fails when it is missing.
	public final static String OBVEFEN_VERSION = "obvefen.version";
	public final static String OBVEFEN_REVISION = "obvefen.revision";
	public final static String OBVEFEN_REVISION_SUFFIX = "obvefen.revision-suffix";

	private static final Logger logger = LoggerFactory.getLogger(ApplicationConfiguration.class);

	// Read for obvefen.development and for every org.quartz.* property passed to the scheduler.
	@Autowired
	ConfigurableEnvironment env;

	@Autowired
	private ResourceLoader resourceLoader;

	// Chooses the Quartz JDBC driver delegate in schedulerFactoryBean when none is configured.
	@Autowired
	private Dialect dialect;

	@Autowired
	private MeterRegistry meterRegistry;

	// Only its enabled flag is used, read once when contextRefreshEventListener is built.
	@Autowired
	private InsightProperties insightProperties;

	// Runs after field injection, so meterRegistry is already set when it is handed statically to
	// RuleThreadPool.
	@PostConstruct
	private void init() {
		RuleThreadPool.setMetricsRegistry(meterRegistry);
	}

	@Bean
	public PersisterURIHandler getPersisterURIHandler() throws IOException {
		// Default handler, used unless development mode swaps in a handler rooted at the absolute
		// path of /WEB-INF/data on disk.
		PersisterURIHandler uriHandler = new ServletContextURIHandler("obvefen");
		Resource dataRs = resourceLoader.getResource("/WEB-INF/data");
		if (dataRs != null) {
			logger.info("obvefen data folder: {}", dataRs.getFilename());
			// A filesystem-based handler is used only when obvefen.development is exactly "true".
			// getFile() throws if /WEB-INF/data is not a real directory, for example in an
			// unexpanded archive.
			if("true".equals(env.getProperty("obvefen.development"))){
				uriHandler = new ArquivoURIHandler(null, "obvefen", dataRs.getFile().getAbsolutePath());
			}
		} else {
			logger.info("Could not get path to data folder ...");
		}
		return uriHandler;
	}

	@Bean
	public DatabasePersister databasePersister(PersisterCacheFactory cacheFactory, JdbcResourceDAO resourceDAO, PersisterURIHandler uriHandler) throws IOException {
		// The bean is whatever PersisterManager.init returns for the new persister, not
		// necessarily the constructed object itself.
		return PersisterManager.init(new DatabasePersister(uriHandler, cacheFactory, resourceDAO));
	}

	@Bean 
	@DependsOn("xmlImporter")
	public JobDetailFactoryBean escalationAction() {
		JobDetailFactoryBean bean = new JobDetailFactoryBean();
		bean.setJobClass(EscalationAction.class);
		bean.setDurability(true);
		return bean;
	}

	@Bean
	public SchedulerFactoryBean schedulerFactoryBean(PlatformTransactionManager txMgr, DataSource dataSource) {
		// Environment properties with the org.quartz. prefix are applied over quartz.properties
		// from the classpath, because SchedulerFactoryBean lets explicit Quartz properties
		// override entries of its config file.
		Properties props = ConfigUtil.environmentPropertiesStartingWith(env, "org.quartz.");
		SchedulerFactoryBean bean = new SchedulerFactoryBean();
		bean.setDataSource(dataSource);
		bean.setConfigLocation(new ClassPathResource("quartz.properties"));
		String DRIVER_DELEGATE_CLASS = "org.quartz.jobStore.driverDelegateClass"; 
		// A delegate is derived from the Hibernate dialect only when the environment does not set
		// one. A delegate given only in quartz.properties is still replaced when the dialect
		// matches. For example, a PostgreSQL81Dialect subclass yields PostgreSQLDelegate. A
		// dialect outside these five branches leaves the key unset.
		if(!props.containsKey(DRIVER_DELEGATE_CLASS)) {
			if(dialect instanceof HSQLDialect) {
				props.setProperty(DRIVER_DELEGATE_CLASS, "org.quartz.impl.jdbcjobstore.HSQLDBDelegate");
			} else if(dialect instanceof SQLServerDialect) {
				props.setProperty(DRIVER_DELEGATE_CLASS, "org.quartz.impl.jdbcjobstore.MSSQLDelegate");
			} else if(dialect instanceof Oracle8iDialect) {
				Class<?> weblogicBlob = null;
				try {
					// The WebLogic delegate is chosen only when the WebLogic Oracle BLOB class can
					// be loaded. Any failure to load it leaves weblogicBlob null and selects the
					// plain Oracle delegate.
					weblogicBlob = Class.forName("weblogic.jdbc.vendor.oracle.OracleThinBlob");
				} catch(Exception e) {					
				}
				props.setProperty(DRIVER_DELEGATE_CLASS, weblogicBlob == null ? "org.quartz.impl.jdbcjobstore.oracle.OracleDelegate" : 
					"org.quartz.impl.jdbcjobstore.oracle.weblogic.WebLogicOracleDelegate");
			} else if(dialect instanceof PostgreSQL81Dialect) {
				props.setProperty(DRIVER_DELEGATE_CLASS, "org.quartz.impl.jdbcjobstore.PostgreSQLDelegate");
			} else if(dialect instanceof DB2Dialect) {
				props.setProperty(DRIVER_DELEGATE_CLASS, "org.quartz.impl.jdbcjobstore.DB2v8Delegate");
			}
			if(props.containsKey(DRIVER_DELEGATE_CLASS)) {
				logger.info("Setting {} property to '{}' ...", DRIVER_DELEGATE_CLASS, props.get(DRIVER_DELEGATE_CLASS));
			} else {
				logger.info("No {} property set ...", DRIVER_DELEGATE_CLASS);
			}
		}
		bean.setQuartzProperties(props);
		bean.setTransactionManager(txMgr);
		// In a @Configuration class this call returns the singleton escalationAction bean, so the
		// scheduler and escalationService share one JobDetail.
		bean.setJobDetails(new JobDetail[] {escalationAction().getObject()});
		// The scheduler is not started when the context refreshes, so no job fires until start()
		// is called on it.
		bean.setAutoStartup(false);
		// On shutdown the scheduler waits for running escalation jobs to finish instead of
		// interrupting them.
		bean.setWaitForJobsToCompleteOnShutdown(true);
		return bean;
	}		

	@Bean 
	public EscalationService escalationService(SchedulerFactoryBean bean, DataSource dataSource) {
		// Takes the Scheduler produced by the factory bean and publishes the service statically to
		// FlowService.
		EscalationService es = new EscalationService(bean.getObject(), escalationAction().getObject(), dataSource);
		FlowService.setEscalationService(es);
		return es;
	}

	@Bean
	@Primary
	public FormSubmissionService formSubmissionService() {
		return new FormSubmissionService();
	}

	@Bean
	public FlowSubmissionService flowSubmissionService() {
		FlowSubmissionService fs = new FlowSubmissionService();
		// FlowService is given the same instance that ruleSubmissionService receives.
		FlowService.setFlowSubmissionService(fs);
		return fs;
	}

	@Bean
	public TemplatesService templatesService() {
		return new TemplatesService();
	}

	@Bean
	public RuleSubmissionService ruleSubmissionService(FlowSubmissionService flowSubmissionService) {
		RuleSubmissionService bean = new RuleSubmissionService();
		bean.setFlowSubmissionService(flowSubmissionService);
		return bean;
	}

	@Bean
	public RuleService ruleService() {
		return new RuleService();
	}

	@Bean
	public PdfUtil pdfUtil() {
		return new PdfUtilImpl();
	}

	@Bean
	public JdbcResourceDAO jdbcResourceDAO(DataSource dataSource) throws IOException {
		// The database dialect is resolved from the DataSource once, when the DAO is created.
		return new JdbcResourceDAO(dataSource,DBDialectResolver.resolve(dataSource));
	}

	@Bean
	public BaseUrlResolver baseUrlResolver() {
		return new BaseUrlResolver() {

			@Override
			public String get(HttpServletRequest request) {
				// The base URL is the application URL generated for this request with an empty
				// path.
				return ApplicationContainer.generateUrl(request, "");
			}

		};
	}


	@Bean
	public LogoutHandler appLogoutHandler() {
		return new LogoutHandlerImpl();
	}

	@Bean
	@Scope(value = "request", proxyMode = ScopedProxyMode.TARGET_CLASS)
	public SchemaService schemaService(HttpServletRequest req) {
		return new SchemaServiceImpl(req);
	}

	@Bean
	public FormsService formsService() {
		return new FormsService();
	}

	@Bean
	Users users() {
		// Exposes the Users singleton so it can be injected into currentUser and elsewhere.
		return Users.getInstance();
	}

	@Bean
	@Scope(value = "session", proxyMode = ScopedProxyMode.TARGET_CLASS)
	public Subject currentSubject(HttpSession session) {
		return (Subject) session.getAttribute("auth.subject");
	}

	@Bean
	@Scope(value = "session", proxyMode = ScopedProxyMode.TARGET_CLASS)
	public User currentUser(HttpSession session, Users users) {
		return LoadCurrentUserFilter.CurrentUser.getUser(session, users);
	}

	@Bean
	public ObjectMapper jsonMapper() {
		return new ObjectMapper();
	}

	@Bean
	public SubmissionChangeEventListener submissionChangeEventListener(
			SubmissionDAO submissionDAO, PlatformTransactionManager transactionManager,
			FormSubmissionService formSubmissionService) {
		return new SubmissionChangeEventListener(submissionDAO, transactionManager,
				formSubmissionService);
	}

	@Bean
	public RootController RootController() {
		return new RootController();
	}

	@Bean
	@DependsOn("obvefenVersion")
	public ApplicationContainer applicationContainer(ConfigurationResource configResource) {
		return new ApplicationContainer(configResource);
	}

	@Bean
	public MailService mailService(ConfigurableEnvironment env, JavaMailSenderImpl mailSender) {
		MailService mailer = new MailService(env, mailSender);
		// FormSaveUtil receives the mailer through a static setter as soon as the bean is created.
		FormSaveUtil.setMailer(mailer);
		return mailer;
	}

	@Bean
	public RequestContextListener requestContextListener() {
		return new RequestContextListener();
	}

	@Bean
	@DependsOn({"org.springframework.context.config.internalBeanConfigurerAspect", 
		"obvefenVersion", "liquibase"})
	public ObvefenContextListener obvefenContextListener(Scheduler scheduler) {
		return new ObvefenContextListener(scheduler);
	}

	@Bean
	public SessionLogger sessionLogger() {
		return new SessionLogger();
	}

	@Bean
	public SessionListener sessionListener() {
		return new SessionListener();
	}

	@Bean
	public HttpSessionStore httpSessionStore() {
		return new HttpSessionStore();
	}

	@Bean
	public SessionFormsListener sessionFormsListener() {
		return new SessionFormsListener();
	}

	@Bean
	public ServletRegistrationBean<SaxonServlet> saxonServlet() {
		// Each servlet registration maps its servlet to one URL pattern: XSL and FreeMarker files
		// by extension, images by path prefix, and heartbeat and Liquibase status by exact path.
		return new ServletRegistrationBean<>(new SaxonServlet(), "*.xsl");
	}

	@Bean
	public ServletRegistrationBean<ImagesServlet> imagesServlet() {
		return new ServletRegistrationBean<>(new ImagesServlet(), "/images/*");
	}

	@Bean
	public ServletRegistrationBean<FreemarkerServlet> FreemarkerServlet() {
		return new ServletRegistrationBean<>(new FreemarkerServlet(), "*.ftl");
	}

	@Bean
	public ServletRegistrationBean<HeartbeatServlet> heartbeatServlet() {
		return new ServletRegistrationBean<>(new HeartbeatServlet(), "/heartbeat");
	}

	@Bean
	public ServletRegistrationBean<LiquibaseStatusServlet> liquibaseStatusServlet() {
		return new ServletRegistrationBean<>(new LiquibaseStatusServlet(), "/liquibaseStatus");
	}
	// Form-encoded PUT and DELETE bodies are read as parameters, as for POST (Spring Boot adds this
	// filter itself only without @EnableWebMvc).
	@Bean
	public OrderedFormContentFilter formContentFilter() {
		return new OrderedFormContentFilter();
	}

	@Bean
	public FilterRegistrationBean<RequestLoggerFilter> requestLoggerFilter() {
		FilterRegistrationBean<RequestLoggerFilter> bean = new FilterRegistrationBean<>(new RequestLoggerFilter());
		// Request logging covers only paths under /web/.
		bean.addUrlPatterns("/web/*");
		return bean;
	}

	@Bean
	public FilterRegistrationBean<UrlRewriteFilter> urlRewriteFilter() {
		FilterRegistrationBean<UrlRewriteFilter> bean = new FilterRegistrationBean<>(new UrlRewriteFilter());
		// Rewrite rules from WEB-INF/urlrewrite.xml apply to every path, for direct requests and
		// for forwards.
		bean.addUrlPatterns("/*");
		bean.setDispatcherTypes(DispatcherType.FORWARD, DispatcherType.REQUEST);
		bean.addInitParameter("confPath", "WEB-INF/urlrewrite.xml");
		return bean;
	}

	@Bean
	public DeviceResolverHandlerInterceptor deviceResolverHandlerInterceptor() {
		return new DeviceResolverHandlerInterceptor();
	}

	@Bean
	public WebMvcConfigurer webMvcAdapter(InstanceMetrics metrics) {
		// Adds MVC settings on top of WebMvcConfigurationSupport: static serving from the web root
		// and extra handler interceptors.
		return new WebMvcConfigurer() {
			@Override
			public void addResourceHandlers(ResourceHandlerRegistry registry) {
				// Any path is served from the web application root. Spring gives resource handlers
				// a lower priority than controller mappings, so controllers still take their paths
				// first.
				registry.addResourceHandler("/**").addResourceLocations("/");
			}
			@Override
			public void addInterceptors(InterceptorRegistry registry) {
				// In a @Configuration class this call returns the singleton interceptor bean.
				// InstanceMetrics then adds its own interceptors after it.
				registry.addInterceptor(deviceResolverHandlerInterceptor());
				metrics.addInterceptors(registry);
			}
		};
	}

	@Bean
	public ConfigurationResource configResource() {
		return new ConfigurationResource();
	}

	@Bean
	public Version obvefenVersion(@Value("${obvefen.version}") String version,
			@Value("${obvefen.revision:}") String revision) {
		return new Version(version, revision);
	}

	@Bean
	MeterRegistryCustomizer<MeterRegistry> graphiteMetricsNamingConvention() {
		return registry -> {
			// Meter names are rendered with dot separators.
			registry.config().namingConvention(NamingConvention.dot);
		};
	}

	@Bean 
	public XMLImporter xmlImporter(CacheManager cacheManager) {
		// XMLImporter is initialized statically with the "schema" cache, and the bean is that
		// shared instance.
		XMLImporter.instance(cacheManager.getCache("schema"));
		return XMLImporter.getInstance();
	}

	@Bean
	public PasswordPolicy passwordPolicy(
			@Value("${obvefen.password.policy.strength:0}") int passwordPolicyStrength,
			@Value("${obvefen.password.policy.effective.on:#{null}}") String startDate) {
		// Clamps the configured strength into 0..4, so 7 becomes 4 and -2 becomes 0. When the
		// property is absent the strength is 0.
		if (passwordPolicyStrength > 4) {
			passwordPolicyStrength = 4;
		} else if (passwordPolicyStrength < 0) {
			passwordPolicyStrength = 0;
		}
		// The start date is null when the property is absent. Otherwise it must be an ISO date
		// such as 2024-01-31, and a malformed value makes LocalDate.parse throw and stops
		// start-up.
		PasswordPolicy policy =  new PasswordPolicyImpl(PasswordStrength.get(passwordPolicyStrength), startDate == null ? null : LocalDate.parse(startDate));
		// The same policy object is installed statically in both password-control and subject
		// code.
		PasswordControlTypeImpl.setPasswordPolicy(policy);
		ObvefenSubject.setPasswordPolicy(policy);
		return policy;
	}

	@Bean
	public UserLoader userLoader(
			@Value("${obvefen.userloader.batchSize:500}") int batchSize,
			@Value("${obvefen.userloader.maxUserLoadSize:15000}") int maxUsers,
			@Value("${obvefen.product.name:obvefen}") String productName) {
		// Defaults when unset: batches of 500, at most 15000 users, product name obvefen.
		UserLoader bean = new UserLoader();
		bean.setMaxUsersAllowed(maxUsers);
		bean.setUserLoadBatchSize(batchSize);
		bean.setProductName(productName);
		return bean;
	}

	@Bean
	public CustomScriptService customScriptService() {
		return new CustomScriptService();
	}

	@Bean
	public TenantCustomScriptService tenantCustomScriptService() {
		return new TenantCustomScriptService();
	}
	
	@Bean
	public ConfigurationDAO configurationDao(DataSource dataSource) {
		ConfigurationDAO dao = new ConfigurationDAO();
		dao.setDataSource(dataSource);
		return dao;
	}
	
	@Bean
	public ContextRefreshedEventListener contextRefreshEventListener(ConfigurationDAO configDao, BatchOperationDAO batchOpDao) {
		// The insight flag is fixed when the listener is built, so later changes to the property
		// do not reach it.
		return new ContextRefreshedEventListener(configDao, batchOpDao, insightProperties.isEnabled());
	}
	
	@Bean
	public ClientConfigPropertiesService clientConfigPropertiesService() {
		return new ClientConfigPropertiesService();
	}
}
