/*
 * Serves the tenant list and the new tenant page, creates tenants from the uploaded form, and
 * holds the helpers that turn flat form parameters into the EMF tenant configuration. POST parses
 * the first uploaded part as XML into a parameter map and checks the tenant id. It then builds a
 * Configuration by threading it through parseDefaultSpace, parseBusinessCalendarSection,
 * parseHttpCredentials and parseSharePointConfig, and adds an LDAP or SAML section for those
 * managers. Last it calls makeNewTenant. Each helper accepts a null configuration and creates one,
 * and parseAttributes does the shared mapping of prefixed names onto model attributes.
 */
package com.obvefen.user.tenant;

import com.obvefen.forms.database.UserDBUtil;
import com.obvefen.security.SecurityManagerFactory;
import com.obvefen.security.Subject;
import com.obvefen.security.azure.AzureSecurityManager;
import com.obvefen.security.ldap.LDAPSecurityManager;
import com.obvefen.security.obvefen.ContainerSecurityManager;
import com.obvefen.security.obvefen.DelegatingSecurityManager;
import com.obvefen.security.obvefen.ObvefenSecurityManager;
import com.obvefen.security.saml.SAMLSecurityManager;
import com.galranex.forms.core.Handler;
import com.galranex.forms.core.Redirector;
import com.galranex.forms.core.Resource;
import com.galranex.forms.storage.PersisterManager;
import com.galranex.forms.ui.util.AuthUtil;
import com.galranex.forms.ui.util.Utilities;
import com.galranex.forms.ui.util.XMLContentHandler;
import com.galranex.forms.user.BusinessCalendar;
import com.galranex.forms.user.Configuration;
import com.galranex.forms.user.Credentials;
import com.galranex.forms.user.IdentityProvider;
import com.galranex.forms.user.LDAPConfiguration;
import com.galranex.forms.user.SAMLConfiguration;
import com.galranex.forms.user.ServiceProvider;
import com.galranex.forms.user.SharePointConfiguration;
import com.galranex.forms.user.Tenant;
import com.galranex.forms.user.UserFactory;
import com.galranex.forms.user.util.UserUtil;
import com.galranex.forms.web.UserFactoryResource;

import java.io.IOException;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.xml.parsers.SAXParser;
import javax.xml.parsers.SAXParserFactory;

import org.apache.commons.fileupload.FileItem;
import org.eclipse.emf.ecore.EAttribute;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.util.EcoreUtil;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.xml.sax.InputSource;

/**
 * The tenants of the server: GET lists them (or, with edit=true, shows the new tenant page), POST
 * creates a tenant with its admin user from the uploaded tenant form. Also parses the sections of
 * the tenant forms into a tenant's configuration; a section's fields are named after the model's
 * attributes, with the prefixes "sp." and "idp." for the SAML service and identity provider,
 * "calendar." for the business calendar, "sharepoint." for the SharePoint connector and
 * "credentials.N." for the N-th HTTP credentials.
 */
public class TenantFactoryResource extends Resource {
	private static final Logger LOG = LoggerFactory.getLogger("com.obvefen.user.tenant.TenantFactoryResource");

	/**
	 * Every parse in this class uses this factory. It is set up once at class load with external
	 * entities and external DTD loading switched off.
	 */
	public static final SAXParserFactory SAX_PARSER_FACTORY = newSaxParserFactory();

	/**
	 * makeNewTenant inserts these roles for every new tenant, but the admin user is given only
	 * obvefen.TenantAdmin.
	 */
	private static final List<String> DEFAULT_ROLES = Arrays.asList("obvefen.TenantAdmin", "obvefen.Designer",
			"obvefen.Publisher", "obvefen.Editor");

	/**
	 * If the parser rejects a feature, the features after it are not set either. The failure is
	 * only logged, and the factory is still returned.
	 */
	private static SAXParserFactory newSaxParserFactory() {
		SAXParserFactory factory = SAXParserFactory.newInstance();
		try {
			factory.setFeature("http://xml.org/sax/features/external-general-entities", false);
			factory.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
			factory.setFeature("http://apache.org/xml/features/nonvalidating/load-external-dtd", false);
		} catch (Exception e) {
			LOG.warn("Unable to disable external entities on SAX parser factory: " + e);
		}
		return factory;
	}

	public TenantFactoryResource(final String listUrl, final String newUrl) {
		handle("GET", new Handler() {
			@Override
			public void handle(String path, HttpServletRequest request, HttpServletResponse response)
					throws ServletException, IOException {
				// edit=true only forwards to the new tenant page. Any other value builds the
				// tenant list from the current subject and the optional match parameter.
				if ("true".equals(request.getParameter("edit"))) {
					new Redirector(newUrl).forward().handle(path, request, response);
				} else {
					Subject subject = AuthUtil.getCurrentSubject(request);
					request.setAttribute("tenants", UserUtil.getTenantListJSON(subject, request.getParameter("match")));
					new Redirector(listUrl).forward().handle(path, request, response);
				}
			}
		});
		handle("POST", new Handler() {
			@Override
			public void handle(String path, HttpServletRequest request, HttpServletResponse response)
					throws ServletException, IOException {
				// The form must arrive as an upload, and any other content type is answered with
				// 404.
				if (request.getContentType() == null || !request.getContentType().startsWith("multipart/form-data")) {
					response.sendError(HttpServletResponse.SC_NOT_FOUND, "Only multipart/form-data allowed");
					return;
				}
				try {
					List<FileItem> items = Utilities.parseRequest(request, LOG);
					XMLContentHandler c = new XMLContentHandler();
					SAXParser saxParser = SAX_PARSER_FACTORY.newSAXParser();
					// Only the first uploaded item is read. XMLContentHandler collects its fields
					// into the map that getParams returns.
					saxParser.parse(new InputSource(items.get(0).getInputStream()), c);
					Map<String, String> params = c.getParams();
					String t = params.get("T");
					// A missing, empty or existing id stops the request before anything is
					// written.
					if (t == null || t.length() == 0 || UserUtil.tenantExists(t)) {
						throw new ServletException("panic: Internal error. Adding tenant that already exists.");
					}
					// Turns the form's short choice into the class name that selects the security
					// section below and is stored with the tenant.
					String smc = translateSMC(params.get("SMC"));
					// Starting from null, the first helper creates the configuration and each
					// later one fills it in. Only the value of the SharePoint step is kept, not
					// its change flag.
					Configuration config = parseHttpCredentials(parseBusinessCalendarSection(parseDefaultSpace(null, params), params), params);
					config = parseSharePointConfig(config, params).value;
					// LDAP gets an LDAP section, SAML and Azure share a SAML section, and any
					// other manager gets no security section.
					if (LDAPSecurityManager.class.getName().equals(smc)) {
						LDAPConfiguration ldap = UserFactory.eINSTANCE.createLDAPConfiguration();
						parseLDAPFormSection(ldap, params);
						config.setSecurity(ldap);
					} else if (SAMLSecurityManager.class.getName().equals(smc) || AzureSecurityManager.class.getName().equals(smc)) {
						SAMLConfiguration saml = UserFactory.eINSTANCE.createSAMLConfiguration();
						parseSAMLFormSection(saml, params);
						config.setSecurity(saml);
					}
					makeNewTenant(request, params.get("AU"), params.get("AF"), params.get("AL"), params.get("AP"), null, t,
							params.get("TN"), params.get("TD"), params.get("TU"), params.get("AE"), smc, null, null, null,
							"Yes".equals(params.get("Anon")), "Yes".equals(params.get("ApiEnabled")),
							"Yes".equals(params.get("DisableFlows")), config);
				} catch (ServletException e) {
					// ServletExceptions, including the one for a taken id, pass through unchanged.
					// Any other failure, such as upload, XML or number parsing, is wrapped in a
					// ServletException.
					throw e;
				} catch (Exception e) {
					throw new ServletException(e);
				}
				response.sendRedirect("tn?message=" + "Successfully added tenant");
			}
		});
	}

	/**
	 * @return the security manager class for a tenant form's security manager choice.
	 */
	public static String translateSMC(String smc) {
		// Null, empty or "Default" in any case selects ObvefenSecurityManager. The known short
		// names map to their classes; for example SAML gives SAMLSecurityManager's class name.
		if (smc == null || smc.length() == 0 || "Default".equalsIgnoreCase(smc)) {
			return ObvefenSecurityManager.class.getName();
		}
		switch (smc) {
		case "LDAP":
			return LDAPSecurityManager.class.getName();
		case "SAML":
			return SAMLSecurityManager.class.getName();
		case "Azure":
			return AzureSecurityManager.class.getName();
		case "Delegating":
			return DelegatingSecurityManager.class.getName();
		case "Container":
			return ContainerSecurityManager.class.getName();
		// Any other value is assumed to be a class name already and is returned unchanged.
		default:
			return smc;
		}
	}

	/**
	 * Creates the tenant (its row, default roles, model and security manager) and its admin user.
	 */
	public static Tenant makeNewTenant(HttpServletRequest request, String adminUserId, String adminFirstName,
			String adminLastName, String adminPassword, String adminReportsTo, String tenantId, String name,
			String description, String maxUsers, String adminEmail, String securityManagerClass, String homePage,
			String cfServerUrl, String wizards, boolean anonymousSignup, boolean apiEnabled, boolean flowsDisabled,
			Configuration configuration) throws ServletException {
		// An absent or empty limit becomes 0. A value that does not fit a short, such as 40000 or
		// abc, throws NumberFormatException.
		short max = maxUsers != null && maxUsers.length() > 0 ? Short.parseShort(maxUsers) : 0;
		// A null configuration is replaced by an empty one, so both the database row and the model
		// object get a configuration.
		Configuration config = configuration != null ? configuration : UserFactory.eINSTANCE.createConfiguration();
		// Two flags go to the database as fixed false. cfServerUrl and flowsDisabled are not part
		// of this call and only reach the model object built below.
		UserDBUtil.insertNewTenant(tenantId, name, description, adminUserId, max, anonymousSignup, securityManagerClass,
				homePage, wizards, false, apiEnabled, false, config);
		for (String role : DEFAULT_ROLES) {
			UserDBUtil.insertNewRole(tenantId, role, role);
		}
		Tenant tenant = UserFactory.eINSTANCE.createTenant();
		tenant.setId(tenantId);
		tenant.setName(name);
		tenant.setDescription(description);
		tenant.setAdminUserId(adminUserId);
		tenant.setMaxUsers(max);
		tenant.setAnonymousSignup(anonymousSignup);
		tenant.setSecurityManagerName(securityManagerClass);
		tenant.setHomepage(homePage);
		tenant.setCfServerUrl(cfServerUrl);
		tenant.setWizards(wizards);
		tenant.setApiEnabled(apiEnabled);
		tenant.setFlowsDisabled(flowsDisabled);
		tenant.setCreatedDate(new Date());
		tenant.setConfiguration(config);
		// Registers the manager class for this tenant id before the admin user is inserted.
		SecurityManagerFactory.setSecurityManagerClassName(tenantId, securityManagerClass);
		// The admin's row comes first: adding the tenant caches the admin's user info.
		UserFactoryResource.insertNewUser(tenant, adminUserId, adminFirstName, adminLastName, adminPassword, adminEmail,
				new Date(), null, null, adminUserId, false, Arrays.asList("obvefen.TenantAdmin"), null, adminReportsTo);
		// The tenant is added and saved only after the admin user exists. If the save fails, a
		// ServletException is thrown, but the rows, roles, registration and user created above
		// remain.
		UserUtil.addTenant(tenant);
		try {
			PersisterManager.getPersister().save(tenant);
		} catch (IOException e) {
			throw new ServletException("Could not save tenant " + tenantId, e);
		}
		LOG.info("Created tenant {} with admin {}", tenantId, adminUserId);
		return tenant;
	}

	/**
	 * Sets the attributes of obj that have a (different) value among params under prefix + name.
	 */
	private static void parseAttributes(EObject obj, String prefix, Map<String, String> params) {
		// Only single-valued, changeable attributes are handled here. List attributes such as
		// custom attributes and weekend days are parsed by the callers.
		for (EAttribute a : obj.eClass().getEAllAttributes()) {
			if (a.isMany() || !a.isChangeable()) {
				continue;
			}
			String value = params.get(prefix + a.getName());
			// An absent parameter keeps the current value, while an empty one is handled below.
			if (value == null) {
				continue;
			}
			// An empty value sets a non-primitive attribute to null. A primitive attribute gets
			// the empty string passed to createFromString. Other values are trimmed and converted
			// with the attribute's data type, so " 5 " for an int attribute gives 5.
			Object v = value.length() == 0 && !a.getEAttributeType().getInstanceClass().isPrimitive() ? null
					: EcoreUtil.createFromString(a.getEAttributeType(), value.trim());
			if (!Objects.equals(v, obj.eGet(a))) {
				obj.eSet(a, v);
			}
		}
	}

	public static void parseLDAPFormSection(LDAPConfiguration ldap, Map<String, String> params) {
		parseAttributes(ldap, "", params);
		// A customAttribute parameter replaces the whole list with its trimmed, non-blank comma
		// entries, so "mail, ,cn" gives mail and cn. An empty parameter clears the list, and an
		// absent one keeps it.
		String custom = params.get("customAttribute");
		if (custom != null) {
			ldap.getCustomAttribute().clear();
			for (String attr : custom.split(",")) {
				if (attr.trim().length() > 0) {
					ldap.getCustomAttribute().add(attr.trim());
				}
			}
		}
	}

	public static void parseSAMLFormSection(SAMLConfiguration saml, Map<String, String> params) {
		parseAttributes(saml, "", params);
		// A missing service provider or identity provider is created first, so the sp. and idp.
		// fields always have a target. Only the first identity provider is edited.
		if (saml.getServiceProvider() == null) {
			saml.setServiceProvider(UserFactory.eINSTANCE.createServiceProvider());
		}
		ServiceProvider sp = saml.getServiceProvider();
		parseAttributes(sp, "sp.", params);
		if (saml.getIdentityProvider().isEmpty()) {
			saml.getIdentityProvider().add(UserFactory.eINSTANCE.createIdentityProvider());
		}
		IdentityProvider idp = saml.getIdentityProvider().get(0);
		parseAttributes(idp, "idp.", params);
		// Uses the same list replacement rules as the LDAP section.
		String custom = params.get("customAttribute");
		if (custom != null) {
			saml.getCustomAttribute().clear();
			for (String attr : custom.split(",")) {
				if (attr.trim().length() > 0) {
					saml.getCustomAttribute().add(attr.trim());
				}
			}
		}
	}

	/**
	 * Lets each parse helper accept null and start from a fresh, empty configuration.
	 */
	private static Configuration config(Configuration config) {
		return config != null ? config : UserFactory.eINSTANCE.createConfiguration();
	}

	public static Configuration parseDefaultSpace(Configuration config, Map<String, String> params) {
		config = config(config);
		String space = params.get("defaultSpace");
		// An absent parameter keeps the current default space, and an empty one clears it to null.
		if (space != null) {
			config.setDefaultSpace(space.length() > 0 ? space : null);
		}
		return config;
	}

	public static Configuration parseBusinessCalendarSection(Configuration config, Map<String, String> params) {
		config = config(config);
		BusinessCalendar calendar = config.getBusinessCalendar();
		// A new calendar is filled in first and is attached below only when the configuration had
		// none. An existing calendar is edited in place.
		if (calendar == null) {
			calendar = UserFactory.eINSTANCE.createBusinessCalendar();
		}
		parseAttributes(calendar, "calendar.", params);
		// Weekend days are replaced like custom attributes, but each entry must be an integer:
		// "6,7" gives 6 and 7, and a non-numeric entry throws NumberFormatException.
		String weekend = params.get("calendar.weekendDays");
		if (weekend != null) {
			calendar.getWeekendDays().clear();
			for (String day : weekend.split(",")) {
				if (day.trim().length() > 0) {
					calendar.getWeekendDays().add(Integer.valueOf(day.trim()));
				}
			}
		}
		if (config.getBusinessCalendar() == null) {
			config.setBusinessCalendar(calendar);
		}
		return config;
	}

	/**
	 * Replaces the HTTP credentials with those of the form, numbered from 1 ("credentials.1.host",
	 * ...); without any, the credentials are kept.
	 */
	public static Configuration parseHttpCredentials(Configuration config, Map<String, String> params) {
		config = config(config);
		// Credentials are present only when credentials.1.userName exists. Without it the existing
		// list is kept.
		if (params.get("credentials.1.userName") == null) {
			return config;
		}
		config.getCredentials().clear();
		// Numbers must run without gaps. With entries 1, 2 and 4, only 1 and 2 are read, because
		// the loop stops at the first missing userName.
		for (int i = 1; params.get("credentials." + i + ".userName") != null; i++) {
			Credentials creds = UserFactory.eINSTANCE.createCredentials();
			parseAttributes(creds, "credentials." + i + ".", params);
			config.getCredentials().add(creds);
		}
		return config;
	}

	public static Revision<Configuration> parseSharePointConfig(Configuration config, Map<String, String> params) {
		config = config(config);
		SharePointConfiguration sp = config.getSharePointConnector();
		// The form is applied to a copy, so the current connector is replaced only when the result
		// differs from it.
		SharePointConfiguration changed = sp != null ? EcoreUtil.copy(sp) : UserFactory.eINSTANCE.createSharePointConfiguration();
		parseAttributes(changed, "sharepoint.", params);
		// With no connector, the result counts as a change only if it differs from a blank one. A
		// form with no sharepoint. fields therefore leaves the connector null and reports no
		// change.
		boolean isChanged = sp == null ? !EcoreUtil.equals(changed, UserFactory.eINSTANCE.createSharePointConfiguration())
				: !EcoreUtil.equals(changed, sp);
		if (isChanged) {
			config.setSharePointConnector(changed);
		}
		return new Revision<Configuration>(config, isChanged);
	}

}
