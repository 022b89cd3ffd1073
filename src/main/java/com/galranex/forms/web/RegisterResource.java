/*
 * Handles a registration POST that either returns a one-month trial license as JSON (when the DL
 * parameter is non-empty) or provisions a new tenant from an uploaded XML document. On the XML
 * path, the first uploaded file is parsed into a parameter map. One persister transaction then
 * creates the tenant with its admin and designer users, optionally seeds sample roles and users,
 * installs requested templates into a space, emails a registration notice and records a
 * plan-dependent trial license. A second transaction removes the trial tenant named by TT, then
 * security data is refreshed and the session is logged in as the designer or the LAUID user.
 */
package com.galranex.forms.web;

import com.obvefen.billing.database.LicenseDBUtil;
import com.obvefen.billing.database.UserInfo;
import com.obvefen.forms.database.UserDBUtil;
import com.obvefen.license.LicenseConstants;
import com.obvefen.security.SecurityManagerFactory;
import com.obvefen.security.Subject;
import com.obvefen.security.http.client.LicenseGeneratorClient;
import com.obvefen.service.MailService;
import com.obvefen.spaces.SpaceFactoryResource;
import com.obvefen.user.tenant.TenantFactoryResource;
import com.obvefen.user.tenant.TenantResource;
import com.obvefen.util.AuthenticationUtil;
import com.galranex.forms.core.DeployState;
import com.galranex.forms.core.Handler;
import com.galranex.forms.core.ResourceBean;
import com.galranex.forms.form.type.DateFormats;
import com.galranex.forms.service.FormsService;
import com.galranex.forms.storage.FlowTypeWrapper;
import com.galranex.forms.storage.FormTypeWrapper;
import com.galranex.forms.storage.PersisterManager;
import com.galranex.forms.submission.service.FormSubmissionService;
import com.galranex.forms.ui.util.Utilities;
import com.galranex.forms.ui.util.XMLContentHandler;
import com.galranex.forms.user.Application;
import com.galranex.forms.user.Tenant;
import com.galranex.forms.user.User;
import com.galranex.forms.user.util.UserUtil;

import java.io.IOException;
import java.net.URI;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.Callable;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.xml.parsers.SAXParser;
import javax.xml.parsers.SAXParserFactory;

import org.apache.commons.fileupload.FileItem;
import org.apache.http.impl.client.HttpClients;
import org.json.JSONObject;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Value;
import org.xml.sax.InputSource;

public class RegisterResource extends ResourceBean {
	private static final Logger LOG = LoggerFactory.getLogger("com.obvefen.forms.web.RegisterResource");
	/**
	 * Built once at class load and shared by every request; each request asks it for its own
	 * parser.
	 */
	public static final SAXParserFactory SAX_PARSER_FACTORY = newSecureParserFactory();
	/**
	 * The only role given to the designer user inserted by createTenantAndAdminAndDesignerUsers.
	 */
	private static List<String> roles = Collections.singletonList("obvefen.Designer");
	@Autowired
	private FormsService formsService;
	@Autowired
	private MailService mailService;
	@Autowired
	private ConfigurationResource configResource;
	@Value("${obvefen.security.license}")
	URI licenseURI;

	/**
	 * Used both when inserting the designer and when later looking it up, so all of those steps
	 * must agree on this id.
	 */
	private static final String DEFAULT_DESIGNER_USER_ID = "designer";
	/**
	 * Written as the designer's reports-to value; it matches one of the sample user ids seeded by
	 * uploadDefaultUsers.
	 */
	private static final String DEFAULT_DESIGNER_REPORTS_TO = "jerry";

	/**
	 * Used as both the id and the name of the space created after templates are installed.
	 */
	private static final String DEFAULT_SPACE_ID = "portal";

	/*
	 * The default registration plan goes into effect if the caller does not specify a plan.
	 */
	private static final String STARTER_PLAN = "Starter";
	/**
	 * Selects the wizard set below and a 15-day license, against 7 days for Starter and one month
	 * for any other plan value.
	 */
	private static final String PRO_PLAN = "Pro";

	/**
	 * Passed through unchanged as the tenant's wizard configuration, and only for the Pro plan.
	 */
	private static final String PRO_PLAN_WIZARDS = "{'ffa':{'w':['0','1','2','3','4']},'efa':{'w':['100','101']},'fa':{'w':['0','1','2','3','4']},'ea':{'w':['100','101']},'da':{'w':['200','201','202']},'dfa':{'w':['200','201','202']}}";

	// Uploaded registration XML is untrusted, so external entities and DTDs are not loaded.
	private static SAXParserFactory newSecureParserFactory() {
		SAXParserFactory factory = SAXParserFactory.newInstance();
		// If a feature cannot be set, the failure is logged and the factory is still returned, so
		// class loading never fails here.
		try {
			factory.setFeature("http://xml.org/sax/features/external-general-entities", false);
			factory.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
			factory.setFeature("http://apache.org/xml/features/nonvalidating/load-external-dtd", false);
		} catch (Exception e) {
			LOG.warn("Could not disable external entities for the registration XML parser.", e);
		}
		return factory;
	}

	public RegisterResource () {
		handle("POST", new Handler() {
			@Override
			public void handle(String path, HttpServletRequest request,
					HttpServletResponse response) throws ServletException, IOException {
				try {
					String dl = request.getParameter("DL");
					// Any non-empty DL value short-circuits the request: no upload is read and no
					// tenant is touched.
					if (dl != null && dl.length() > 0) {
						LicenseGeneratorClient licClient;
						licClient = new LicenseGeneratorClient(HttpClients.createDefault(), licenseURI);
						// Starts at zero and is built up through LicenseConstants; the resulting
						// integer is sent as a decimal string.
						int editionVersion=0;
						editionVersion = LicenseConstants.addVersion(editionVersion, "DL");
						editionVersion = LicenseConstants.addEdition(editionVersion, "XML");
						editionVersion = LicenseConstants.addEdition(editionVersion, "FLOWS");
						Calendar today = Calendar.getInstance();
						String startDate =  DateFormats.getSimpleDateFormatForFormatting(DateFormats.MMSLAS_HDD_SLAS_HYYYY_LITERAL).format(today.getTime());
						// Calendar clamps the day when adding a month, so a start of Jan 31 gives
						// an end of Feb 28 or 29.
						today.add(Calendar.MONTH, 1);
						String endDate =  DateFormats.getSimpleDateFormatForFormatting(DateFormats.MMSLAS_HDD_SLAS_HYYYY_LITERAL).format(today.getTime());
						// A fresh random UUID per request gives each trial license its own id.
						String licenseStr = licClient.generateLicense(
								UUID.randomUUID().toString(), "obvefen", "Temporary Trial License", String.valueOf(editionVersion), startDate, endDate, "0", "0", "0", "0", "0", "9");
						assert licenseStr != null;
						JSONObject j = new JSONObject();
						j.put("license", licenseStr);
						// The response body is a JSON object with one "license" key.
						response.getWriter().print(j.toString());
						return;
					}

					// Handle the xml "POST"
					List<FileItem> items = Utilities.parseRequest(request);
					FileItem item = null;
					// Only the first file part is used; form fields and any later file parts are
					// ignored.
					for (FileItem fi : items) {
						if (!fi.isFormField()) {
							item = fi;
							break;
						}
					}
					final XMLContentHandler c = new XMLContentHandler();
					SAXParser saxParser = SAX_PARSER_FACTORY.newSAXParser();
					InputSource xmlSource = new InputSource(item.getInputStream());
					// Parsing fills c.getParams() with the keys read below (T, SMC, TT, EM and
					// those inside the transaction).
					saxParser.parse(xmlSource, c);
					final String t = (String) c.getParams().get("T"); // Tenant Id
					final String smc = TenantFactoryResource.translateSMC((String) c.getParams().get("SMC"));
					final String trialTenantId = (String) c.getParams().get("TT");
					// The trial tenant is looked up here but deleted only after the new tenant has
					// been created.
					final Tenant trialTenant =
							(trialTenantId != null && trialTenantId.length() > 0)
									? UserUtil.getTenant(trialTenantId) : null; // May be null!
					final String em = (String) c.getParams().get("EM");
					// All steps up to the returned tenant run inside this one persister call; the
					// two ServletException checks stop registration before their records are
					// written.
					Tenant tenant = (Tenant)PersisterManager.getPersister().doInTransaction(
							new Callable<Object>() {
								@Override
								public Object call() throws Exception {
									// Check if the tenant already exists.
									if (UserUtil.tenantExists(t))
										throw new ServletException("panic: Internal error. Adding tenant that already exists.");
									// Defaults chain: TN falls back to T, and TD falls back to the
									// resolved TN; with T="acme" and neither TN nor TD sent, both
									// become "acme".
									String tn = check((String) c.getParams().get("TN"),t);
									String td = check((String) c.getParams().get("TD"),tn);
									Tenant tenant = null;
									String au = check((String) c.getParams().get("AU"),"admin");// admin user Id
									String ap = (String) c.getParams().get("AP"); // admin password
									// The admin email falls back to the EM value read outside the
									// transaction.
									String ae = check((String) c.getParams().get("AE"), em); // admin user email
									String af = (String)c.getParams().get("AF"); // admin user first name
									String al = (String)c.getParams().get("AL"); // admin user last name

									// The plan comes from the request parameters, not from the
									// uploaded XML.
									String plan = request.getParameter("Plan");
									if(STARTER_PLAN.equals(plan)) {
										tenant =createTenantAndAdminAndDesignerUsers(request, t, smc, tn, td, au, ae, ap, af, al,null);
									} else if(PRO_PLAN.equals(plan)) {
										// For Pro, the wizards are passed to tenant creation and
										// also set again on the returned tenant.
										tenant =createTenantAndAdminAndDesignerUsers(request, t, smc, tn, td, au, ae, ap, af, al,PRO_PLAN_WIZARDS);
										// Update tenant with Pro plan wizards
										tenant.setWizards(PRO_PLAN_WIZARDS);
									} else {//default
										tenant =createTenantAndAdminAndDesignerUsers(request, t, smc, tn, td, au, ae, ap, af, al,null);
									}

									if ("true".equalsIgnoreCase((String)c.getParams().get("UploadDefaultUsers"))) {
										//salt and hash the passed clear text password
										String hashedPassword  = AuthenticationUtil.saltAndHash(ap, AuthenticationUtil.generateSalt());
										uploadDefaultUsers(tenant, hashedPassword, ae);
									}

									// Update the designer user.
									UserInfo ui = UserDBUtil.getUserInfo(tenant.getId(), DEFAULT_DESIGNER_USER_ID);
									// Overwrites the designer's names and email with the admin's
									// values and sets its reports-to user.
									updateDesignerUser(ui.id, tenant.getId(), af, al, ae);

									String templatesParam = (String) c.getParams().get("Templates");
									if (templatesParam != null && templatesParam.length() > 0) {
										// Split on commas only, so any spaces stay part of each
										// template id.
										String[] templates = ((String) c.getParams().get("Templates")).split(",");
										installTemplatesAndCreateSpace(request, tenant,
                                                ApplicationContainer.getUsers().getUser(tenant, DEFAULT_DESIGNER_USER_ID), templates);
									}

									// The mail is sent before the activation date and license are
									// recorded.
									emailTenantRegistrationMessage(tenant, au, ae);

									// A failure to record the activation date is logged, not
									// rethrown, so registration continues.
									try {
										ui = UserDBUtil.getUserInfo(t, au);
										UserDBUtil.updateActivationDate(ui.id, t, au, new Date());
									} catch (Exception ex) {
										LOG.error("Ouch! Internal error: "
												+ "Could not update user activation date in database.", ex);
									}

									try {
										// Existing SAAS license rows for this admin are cleared so
										// that only the trial row below remains.
										LicenseDBUtil.removeCustomerLicenseInfoForVersion(t, au,"SAAS");
										Tenant userTenant = UserUtil.getTenant(t);
										Calendar calendar = Calendar.getInstance();
										// A Starter registration made now expires 7 days from now,
										// Pro 15 days, and any other plan one calendar month.
										if(STARTER_PLAN.equals(plan)) {
											calendar.add(Calendar.DATE, 7);
										} else if(PRO_PLAN.equals(plan)) {
											calendar.add(Calendar.DATE, 15);
										} else {
											calendar.add(Calendar.MONTH, 1);
										}

										LicenseDBUtil.insertSaaSLicense(t, au, null, null, calendar.getTime(), "FLOWS", "Trial", 5, 50,50,250,true);
										// The limits are set on the tenant re-read by id, not on
										// the instance that this callable returns.
										userTenant.setMaxUsers((short) 500);
										userTenant.setMaxNamedUsers((short) 500);
										userTenant.setMaxForms((short) 500);
										userTenant.setMaxSubmissions(5000);
									} catch(Exception e) {
										LOG.error("Ouch! Internal error: "
												+ "Could not save user SaaS license.", e);
									}
									// Return tenant as the result of this transaction.
									return tenant;
								}

								// Installs each template id that findTemplate resolves under the
								// designer user and promotes every form and flow type to
								// PRODUCTION with updated metadata. Unknown ids are skipped, and
								// the space is created even when nothing was installed.
								private void installTemplatesAndCreateSpace(HttpServletRequest request, Tenant tenant, User designerUser,
																			String[] templates) {
									for (String templateId : templates) {
										Application templateApp = ApplicationFactoryResource.findTemplate(templateId);
										if (templateApp != null) {
                                            Application app = ApplicationFactoryResource.installTemplate(tenant, formsService, designerUser, templateApp, templateApp.getName());
											FormSubmissionService ss = ApplicationContainer.getFormSubmissionService();
											for (FormTypeWrapper ftw : app.getFormTypes()) {
												ftw.getFormType().setDeployState(DeployState.PRODUCTION);
												FormsService.updateFormTypeMetadata(tenant, app, ftw.getFormType(), ss);
											}
											for (FlowTypeWrapper ftw : app.getFlowTypes()) {
												ftw.getFlowType().setDeployState(DeployState.PRODUCTION);
												FormsService.updateFormTypeMetadata(tenant, app, ftw.getFlowType(), ss);
											}
										}
									}
									SpaceFactoryResource.makeAndInsertSpace(request, designerUser, DEFAULT_SPACE_ID, DEFAULT_SPACE_ID);
								}
								
								// Creates the tenant with the admin's credentials, inserts the
								// designer record with the admin password and email, the designer
								// role and the tenant's admin user id, then registers it as the
								// designer. A null result from addDesignerUser aborts with a
								// ServletException.
								private Tenant createTenantAndAdminAndDesignerUsers(HttpServletRequest request, String t,
										String smc, String tn, String td, String au, String ae, String ap, String af, String al, String wizards) throws ServletException {
									Tenant tenant=TenantFactoryResource.makeNewTenant(request, au, af, al, ap, null, t, tn, td,"5", ae, smc, null, null, wizards, false, false, false, null);
									UserFactoryResource.insertNewUser(tenant, DEFAULT_DESIGNER_USER_ID, af, al, ap, ae, new Date(),null, null, tenant.getAdminUserId(),false, roles, null, null);
									User user = Users.getInstance().addDesignerUser(tenant, DEFAULT_DESIGNER_USER_ID); // Make designer user
									if (user == null)
										throw new ServletException("panic: Internal error. Adding a user that already exists.");
									return tenant;
								}
								
								// The id argument is not used; the update is keyed by tenant id
								// and the designer user id, and leaves the password untouched.
								private void updateDesignerUser(
										int id, String tenantId, String af, String al, String ae) {
										
									UserDBUtil.updateUserNotPassword(tenantId, DEFAULT_DESIGNER_USER_ID, af, al, ae, DEFAULT_DESIGNER_REPORTS_TO);
								}
							});

					// Runs in its own persister call after the creation call has returned, and
					// does nothing when TT named no tenant.
					PersisterManager.getPersister().doInTransaction(
							new Callable<Object>() {
								@Override
								public Object call() throws Exception {
									if (trialTenant != null)
										TenantResource.deleteTenant(trialTenant, true);
									return null;
								}
							});

					// Now the tenant has been created. Update the Security created above.
                    SecurityManagerFactory.getSecurityManager(tenant).updateUsers(tenant.getId());
                    SecurityManagerFactory.getSecurityManager(tenant).updateRoles(tenant.getId());

					String lauid = (String)c.getParams().get("LAUID");
					// Now log in as the designer
                    Subject subject = LoginAsResource.doLoginAs(request, tenant, (lauid != null && lauid.length() > 0) ? lauid: DEFAULT_DESIGNER_USER_ID, (ApplicationContainer) getContainer(),true);
					if (null == subject) {
						// A failed login is only logged; the tenant and its users remain in place.
						LOG.warn("Tenant: " + tenant.getId() + " was created but automatic login-as designer user failed.");
					} else {
						request.getSession().setAttribute("saas_trial", true);
						request.getSession().setAttribute("first-trial-login", true);
					}
				}
				catch(Exception e) {
					// Every failure, including parser and transaction errors, reaches the caller
					// as a ServletException.
					throw new ServletException(e);
				}
			}
		});
	}

	/**
	 * Seeds five roles and four sample users, all with the same hashed password and email. Two
	 * users report to the top user, who has no reports-to value, and the fourth reports to one of
	 * those two.
	 */
	private void uploadDefaultUsers(Tenant tenant, String defaultPassword, String defaultEmail) {
		// Add some roles
		UserDBUtil.insertNewRole(tenant.getId(), "Employee", "Employee");
		UserDBUtil.insertNewRole(tenant.getId(), "Manager", "Manager");
		UserDBUtil.insertNewRole(tenant.getId(), "Finance", "Finance");
		UserDBUtil.insertNewRole(tenant.getId(), "VP", "VP");
		UserDBUtil.insertNewRole(tenant.getId(), "HR", "HR");

		// Create users tom, jerry, jill, sue
		UserDBUtil.insertNewUser(tenant.getId(), "tom", defaultPassword, null, null, defaultEmail, "Tom", "Tavarez", null, null,null,null, true, "jerry");
		UserDBUtil.insertRolesForNewUser(tenant.getId(), "tom", Collections.singletonList("Employee"));

		UserDBUtil.insertNewUser(tenant.getId(), "jerry", defaultPassword, null, null, defaultEmail, "Jerry", "Jones",null, null,null,null, true, "jill");
		UserDBUtil.insertRolesForNewUser(tenant.getId(), "jerry", Arrays.asList("Employee", "Manager"));

		UserDBUtil.insertNewUser(tenant.getId(), "jill", defaultPassword, null, null, defaultEmail, "Jill", "Jameson",null, null,null,null, true,  null);
		UserDBUtil.insertRolesForNewUser(tenant.getId(), "jill", Arrays.asList("Employee", "Manager", "VP"));

		UserDBUtil.insertNewUser(tenant.getId(), "sue", defaultPassword, null, null, defaultEmail, "Sue", "Smith", null,null,null,null, true, "jill");
		UserDBUtil.insertRolesForNewUser(tenant.getId(), "sue", Arrays.asList("Employee", "Finance", "HR"));
	}

	/**
	 * Returns defVal only for null or empty input; a whitespace-only string is kept as is.
	 */
	private String check(String s, String defVal) {
		if (s == null || s.length() == 0)
			s = defVal;
		return s;
	}

	/**
	 * Sends a fixed-address notice whose body holds an entity-escaped person record with the user
	 * id and email, so a mail client shows the tags as literal text.
	 */
	protected void emailTenantRegistrationMessage(Tenant t, String userId, String email) throws ServletException  {
		// Send an email
		String subject = "New registration";
		StringBuilder message = new StringBuilder("<p>Tenant ");
		message.append(t.getId());
		message.append(" has registered. Timestamp: ");
		message.append(new Date());
		message.append("\n\n\n");
		// escaped XML record of the new user
		message.append("    &lt;person&gt;\n");
		message.append("        &lt;id&gt;");
		message.append(userId);
		message.append("&lt;/id&gt;\n");
		message.append("        &lt;address&gt;");
		message.append(email); // for parsing, email has to be in plain text
		message.append("&lt;/address&gt;\n");
		message.append("    &lt;/person&gt;\n");

		mailService.sendEmail(null,"billing@vendor.example", null, null, subject, message.toString());
	}
}
