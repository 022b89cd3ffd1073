package com.galranex.forms.web;

import com.obvefen.billing.database.LicenseDBUtil;
import com.obvefen.billing.database.SaaSUserInfo;
import com.obvefen.flows.ActivityFactoryResource;
import com.obvefen.flows.ActivityTypeEditorResource;
import com.obvefen.flows.ActivityTypeResource;
import com.obvefen.flows.EmbedFlowResource;
import com.obvefen.flows.EscalationTypeResource;
import com.obvefen.flows.FlowOperationsResource;
import com.obvefen.flows.FlowPropertiesResource;
import com.obvefen.flows.FlowRejectResource;
import com.obvefen.flows.FlowResource;
import com.obvefen.flows.FlowRouteFilter;
import com.obvefen.flows.FlowSummaryResource;
import com.obvefen.flows.FlowTypeCopyResource;
import com.obvefen.flows.FlowTypeEditorResource;
import com.obvefen.flows.FlowTypeFactoryResource;
import com.obvefen.flows.FlowTypeNotifyResource;
import com.obvefen.flows.FlowTypeResource;
import com.obvefen.flows.FlowTypeSaveResource;
import com.obvefen.flows.LoadActivityFilter;
import com.obvefen.flows.LoadFlowFilter;
import com.obvefen.flows.LoadFlowTypeFilter;
import com.obvefen.flows.LoadFormOrFlowTypeFilter;
import com.obvefen.flows.LoadGeneratedFormFilter;
import com.obvefen.flows.PrintFlowResource;
import com.obvefen.flows.service.FlowService;
import com.obvefen.flows.util.FlowParameterResolver;
import com.obvefen.flows.util.FlowsUtil;
import com.obvefen.forms.ShareFormOrFlowResource;
import com.obvefen.forms.ThumbnailResource;
import com.obvefen.forms.database.UserDBUtil;
import com.obvefen.gallery.Control2TemplatesResource;
import com.obvefen.gallery.ControlTypeTemplateResource;
import com.obvefen.gallery.FlowTypeTemplateResource;
import com.obvefen.gallery.FormFlowTemplatesResource;
import com.obvefen.gallery.FormTypeTemplateResource;
import com.obvefen.gallery.GalleryResource;
import com.obvefen.gallery.GalleryTagsResource;
import com.obvefen.gallery.InstallableTemplateResource;
import com.obvefen.gallery.InstallableTemplatesResource;
import com.obvefen.gallery.InstalledTemplateFactory;
import com.obvefen.gallery.SearchControl2TemplatesResource;
import com.obvefen.gallery.TemplateCategoriesResource;
import com.obvefen.gallery.TemplateTagsResource;
import com.obvefen.gallery.TenantCategoriesResource;
import com.obvefen.licensing.CloudAutobillResource;
import com.obvefen.licensing.CloudBillingDataResource;
import com.obvefen.licensing.CloudBuyNowResource;
import com.obvefen.licensing.CloudProvisionResource;
import com.obvefen.locale.FlowTypeLocaleDownloadResource;
import com.obvefen.locale.FlowTypeLocaleResource;
import com.obvefen.locale.FormLocaleDownloadResource;
import com.obvefen.locale.FormTypeLocaleDownloadResource;
import com.obvefen.locale.FormTypeLocaleResource;
import com.obvefen.locale.ObvefenLocaleResolver;
import com.obvefen.locale.ObvefenStrings;
import com.obvefen.locale.LocaleInfo;
import com.obvefen.locale.PreferredLocaleBundleDownloadResource;
import com.obvefen.security.ControlSignResource;
import com.obvefen.security.KeysResource;
import com.obvefen.security.LicenseGuardFilter;
import com.obvefen.security.LoadSubjectFilter;
import com.obvefen.security.SecurityManagerFactory;
import com.obvefen.security.SecurityResource;
import com.obvefen.security.SignatureResource;
import com.obvefen.security.Subject;
import com.obvefen.security.SubjectProfileResource;
import com.obvefen.security.SubjectResource;
import com.obvefen.security.SubjectWizardsResource;
import com.obvefen.security.TaskListResource;
import com.obvefen.security.TaskMobileActionsResource;
import com.obvefen.security.TaskQuickActionsResource;
import com.obvefen.security.TaskResource;
import com.obvefen.security.TaskUnlockResource;
import com.obvefen.security.UploadSignatureResource;
import com.obvefen.security.acl.SecuredGuardFilter;
import com.obvefen.security.saml.SAMLSecurityManager;
import com.obvefen.shared.PublisherItemsResource;
import com.obvefen.shared.SharedItemsResource;
import com.obvefen.spaces.LoadSpaceFilter;
import com.obvefen.spaces.SpaceEditResource;
import com.obvefen.spaces.SpaceFactoryResource;
import com.obvefen.spaces.SpaceLoginResource;
import com.obvefen.spaces.SpaceLogoResource;
import com.obvefen.spaces.SpaceResource;
import com.obvefen.upgrade.Upgrade;
import com.obvefen.user.role.LoadRoleFilter;
import com.obvefen.user.role.RoleFactoryResource;
import com.obvefen.user.role.RoleResource;
import com.obvefen.user.role.RolesResource;
import com.obvefen.user.tenant.ActivateAnonymousSignupUserResource;
import com.obvefen.user.tenant.LoadTenantFilter;
import com.obvefen.user.tenant.ManageSubjectResource;
import com.obvefen.user.tenant.TenantConfigurationResource;
import com.obvefen.user.tenant.TenantCopyResource;
import com.obvefen.user.tenant.TenantFactoryResource;
import com.obvefen.user.tenant.TenantProductionFormsResource;
import com.obvefen.user.tenant.TenantResource;
import com.obvefen.user.tenant.TenantSubmissionsResource;
import com.obvefen.webapp.WebAppFilters;
import com.obvefen.webapp._DataResource;
import com.obvefen.wizards.ApproveRejectSetupWizard;
import com.obvefen.wizards.BasicWizardsResource;
import com.obvefen.wizards.FormWizardsResource;
import com.obvefen.wizards.KeyAndSavedFieldsWizardResource;
import com.obvefen.wizards.SaveToFileSystemWizardResource;
import com.obvefen.wizards.SaveToGoogleDocumentsWizardResource;
import com.obvefen.wizards.SaveToGoogleSpreadsheetsWizardResource;
import com.obvefen.wizards.SaveToPaperVisionWizardResource;
import com.obvefen.wizards.SharePointWizardResource;
import com.obvefen.xsd.GlobalSchemaConfigureResource;
import com.obvefen.xsd.GlobalSchemaFactoryResource;
import com.obvefen.xsd.GlobalSchemaResource;
import com.obvefen.xsd.LoadSchemaFilter;
import com.obvefen.xsd.LoadSchemaWrapperFilter;
import com.obvefen.xsd.SchemaWrapperResource;
import com.galranex.cache.FormHolder;
import com.galranex.forms.action.type.ErrorActionType;
import com.galranex.forms.api.ApplicationEntryResource;
import com.galranex.forms.api.ApplicationFeedResource;
import com.galranex.forms.api.ControlEntryResource;
import com.galranex.forms.api.ControlFeedResource;
import com.galranex.forms.api.ControlTypeEntryResource;
import com.galranex.forms.api.ControlTypeFeedResource;
import com.galranex.forms.api.DocumentTypeEntryResource;
import com.galranex.forms.api.DocumentTypeFeedResource;
import com.galranex.forms.api.FormEntryResource;
import com.galranex.forms.api.FormFeedResource;
import com.galranex.forms.api.FormTypeEntryResource;
import com.galranex.forms.api.FormTypeFeedResource;
import com.galranex.forms.api.FormTypeTemplateEntryResource;
import com.galranex.forms.api.FormTypeTemplateFeedResource;
import com.galranex.forms.api.LocaleEntryResource;
import com.galranex.forms.api.LocaleFeedResource;
import com.galranex.forms.api.SchemaEntryResource;
import com.galranex.forms.api.SchemaFeedResource;
import com.galranex.forms.api.StylesEntryResource;
import com.galranex.forms.api.StylesFeedResource;
import com.galranex.forms.api.SubmissionEntryResource;
import com.galranex.forms.api.SubmissionFeedResource;
import com.galranex.forms.api.TaskEntryResource;
import com.galranex.forms.api.TaskFeedResource;
import com.galranex.forms.api.TenantEntryResource;
import com.galranex.forms.api.TenantFeedResource;
import com.galranex.forms.api.UserEntryResource;
import com.galranex.forms.api.UserFeedResource;
import com.galranex.forms.core.Baselet;
import com.galranex.forms.core.Configurator;
import com.galranex.forms.core.Filter;
import com.galranex.forms.core.Handler;
import com.galranex.forms.core.LicenseFilter;
import com.galranex.forms.core.Mapper;
import com.galranex.forms.core.OAuth2ClientContextFilter;
import com.galranex.forms.core.OpenEntityManagerFilter;
import com.galranex.forms.core.Redirector;
import com.galranex.forms.core.RequestSanitizingFilter;
import com.galranex.forms.core.Resource;
import com.galranex.forms.core.ResourceContainer;
import com.galranex.forms.core.ResourceException;
import com.galranex.forms.core.SaxonServlet;
import com.galranex.forms.core.Type;
import com.galranex.forms.flow.instance.Flow;
import com.galranex.forms.flow.type.FlowType;
import com.galranex.forms.form.instance.Control;
import com.galranex.forms.form.instance.Form;
import com.galranex.forms.form.instance.InitialState;
import com.galranex.forms.form.instance.util.FormValidAnalyzer;
import com.galranex.forms.form.type.FormType;
import com.galranex.forms.locale.FormLocaleResolver;
import com.galranex.forms.rule.util.RulesUtilHelper;
import com.galranex.forms.security.Operation;
import com.galranex.forms.service.FormsService;
import com.galranex.forms.service.InitStateGenerator;
import com.galranex.forms.storage.Persister;
import com.galranex.forms.storage.PersisterManager;
import com.galranex.forms.storage.SchemaWrapper;
import com.galranex.forms.storage.cache.CollectionManager;
import com.galranex.forms.storage.cache.HttpSessionStore;
import com.galranex.forms.storage.cache.TypedHolder;
import com.galranex.forms.storage.cache.ValueHolder;
import com.galranex.forms.submission.instance.FormSubmissionState;
import com.galranex.forms.ui.util.AuthUtil;
import com.galranex.forms.ui.util.ControlStateGeneratorEdit;
import com.galranex.forms.ui.util.RequestRange;
import com.galranex.forms.ui.util.UiUtil;
import com.galranex.forms.ui.util.UserAgents;
import com.galranex.forms.ui.util.Utilities;
import com.galranex.forms.user.Application;
import com.galranex.forms.user.ColorScheme;
import com.galranex.forms.user.SchemaContainer;
import com.galranex.forms.user.Tenant;
import com.galranex.forms.user.Theme;
import com.galranex.forms.user.User;
import com.galranex.forms.user.util.UserUtil;
import com.galranex.forms.util.CacheUtil;
import com.galranex.forms.util.DocumentsUtil;
import com.galranex.forms.util.FormParameterResolver;
import com.galranex.forms.util.FormRuleListener;
import com.galranex.forms.util.FormsUtil;
import com.galranex.forms.util.InitialStateAdapter;
import com.galranex.forms.util.adapter.ControlStateAccumulator;
import com.galranex.forms.web.script.TenantCustomScriptResource;
import com.galranex.util.AdapterUtil;
import com.galranex.util.ConfigurationAdapter;
import com.galranex.util.ContentChangedAdapter;
import com.galranex.util.ParameterResolver;

import edu.umd.cs.findbugs.annotations.SuppressFBWarnings;
import java.io.File;
import java.io.FileInputStream;
import java.io.FilenameFilter;
import java.io.IOException;
import java.io.OutputStream;
import java.io.PrintWriter;
import java.net.URLEncoder;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Iterator;
import java.util.List;
import java.util.TimeZone;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;
import java.util.zip.GZIPOutputStream;
import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import net.sf.saxon.om.ListIterator;
import net.sf.saxon.value.TextFragmentValue;

import org.apache.commons.io.IOUtils;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Controller;
import org.springframework.web.bind.annotation.RequestMapping;

@Controller
@RequestMapping(path = "/web")
public class ApplicationContainer extends ResourceContainer {

	public static final Logger LOGGER = LoggerFactory.getLogger("com.obvefen.forms.web.ApplicationContainer");
	public static boolean loginDisabled = false;
	public static boolean enableGoogleGadget = false;
	private static String wallMessage;
	private static boolean upgradeInProgress = false;
	private static boolean upgradeRestartRequired = false;
	private static boolean httpCompressionEnabled = true;

	private interface AssetLoader {
		boolean loadAsset(OutputStream out) throws IOException;
		boolean loadAssetRange(long offset, long size, OutputStream out) throws IOException;
		long getAssetSize() throws IOException;
	}

	ConfigurationResource configResource;

	@Autowired
	public ApplicationContainer(ConfigurationResource configResource) {
		this.configResource = configResource;
		attach(new Configurator() {
			@Override
			public Baselet build() {
				return config()
				.attach(new RequestSanitizingFilter()
				.attach(new LicenseFilter()
				.attach(new OpenEntityManagerFilter()
				.attach(new LoadCurrentThemeFilter()
				.attach(initialize("obvefenUser", "appUser", "currentUser", "com.galranex.forms.user.Application")
				.attach(map()
					.attach("$", doCache(redirectHome("/login")))
					.attach("/$", doCache(redirectHome("/login")))
					.attach("/types.xsd", typesXsd())
					.attach("/checkconfig", configResource)
					.attach("/checktz", checkTz())
					.attach("/no-op", noOpResource())
					.attach("/tour", doCache(map().pattern("/([!_\\-\\.a-zA-Z0-9]+)", "tour.id").attach(obvefenTourResource("tour.id"))))
					.attach("/listTours", listToursResource())
					.attach("/locale", doCache(map().attach("$", new PreferredLocaleBundleDownloadResource("preferredLocales")).pattern("/([!_\\-\\.a-zA-Z0-9]+)", "bundle.id").attach(new PreferredLocaleBundleDownloadResource("preferredLocales"))))
					.attach("/updateTours", updateToursResource())
					.attach("/upgradeUsers", upgradeUsersResource())
					.attach("/ruleBuilder/metadata", ruleBuilderMetadata())
					.attach("/snapshot", guardNotPublic("currentUser", "obvefenUser").attach(peristerSnapshot()))
					.attach("/_data", map()
						.attach("$", guardNotPublicAdminRoles("currentUser", null, false).attach(new _DataResource(_DataResource.Actions.Display)))
						.attach("/default$", guardNotPublicAdminRoles("currentUser", null, false).attach(new _DataResource(_DataResource.Actions.Download))))
					.attach("/gallery", map()
						.attach("$", new GalleryResource(forward("/WEB-INF/xsl/webapp/gallery/categories_tags.xsl")))
						.attach("/tags$", new GalleryTagsResource(forward("/WEB-INF/xsl/webapp/gallery/tag_cloud.xsl"))))
					.attach("/installableTemplate", map().pattern("/([!_\\-\\.a-zA-Z0-9]+)", "template.id")
						.attach(map().attach("$", new InstallableTemplateResource("template.id", "obvefenUser", false))
							.attach("/thumbnail", doCache(new InstallableTemplateResource("template.id", "obvefenUser", true)))))
					.attach("/installableTemplate/thumbnail$", doCache(new InstallableTemplateResource("template.id", "obvefenUser", true)))
					.attach("/installableTemplates$", new InstallableTemplatesResource())
					.attach("/installTemplate$", guardAuth(null).attach(new InstalledTemplateFactory("templateId")))
					.attach("/message$", messageResource("/WEB-INF/xsl/app/message.xsl"))
					.attach("/message_m$", resource("GET", forward("/WEB-INF/xsl/mobile/message.xsl")))
					.attach("/flow-reject-success$", flowRejectSuccessResource())
					.attach("/ajaxAppError$", messageResource("/WEB-INF/xsl/app/ajaxAppError.xsl"))
					.attach("/thanksMessage$", resource("GET", forward("/WEB-INF/xsl/app/messageaction.xsl")))
					.attach("/formEmbed$", resource("GET", forward("/WEB-INF/xsl/app/form-embed.xsl")))
					.attach("/frameless$", new EmbedFormRawResource())
					.attach("/formPost$", resource("GET", forward("/WEB-INF/xsl/app/form-post.xsl")))
					.attach("/galleryform$", resource("GET", forward("/WEB-INF/xsl/tools/gallery/galleryform.xsl")))
					.attach("/redirect$", redirectResource())
					.attach("/login$", new SupportedBrowserGuardFilter(forward("/WEB-INF/xsl/core/unsupportedbrowser.xsl"), null).attach(new LoginResource("currentUser", "obvefenUser", false)))
					.attach("/admin", map()
						.attach("/login$", new SupportedBrowserGuardFilter(forward("/WEB-INF/xsl/core/unsupportedbrowser.xsl"), null).attach(new LoginResource("currentUser", "obvefenUser", true))))
					.attach("/firstLogin$", resource("GET", forward("/WEB-INF/xsl/webapp/firstLogin.xsl")))
					.attach("/forgotPassword$", new ForgotPasswordResource())
					.attach("/resetPassword$", new ResetPasswordResource())
					.attach("/enableLogin$", guardNotPublic("currentUser", "obvefenUser").attach(enableLoginsResource()))
					.attach("/disableLogin$", guardNotPublic("currentUser", "obvefenUser").attach(disableLoginsResource()))
					.attach("/wallMessage$", guardNotPublic("currentUser", "obvefenUser").attach(wallMessageResource()))
					.attach("/logout$", new LogoutResource(forward("/WEB-INF/xsl/webapp/logoutConfirm.xsl")))
					.attach("/theme", map().pattern("/([!_\\-\\.a-zA-Z0-9]+)", "theme.id")
						.attach(loadTheme("theme.id", null)
							.attach(map()
								.attach("/resource", map().pattern("/([_\\-\\/a-zA-Z0-9.]+)$", "resource.id").attach(doCache(new ThemeResourceResource("resource.id", null)))))))
					.attach("/embed", new LoadCurrentThemeFilter().attach(new EmbedResource()))
					.attach("/tasks", map()
						.attach("/googlegadget$", resource("GET", forward("/WEB-INF/xsl/app/googlegadget/googlegadget.xsl")))
						.attach("/googlegadgettask$", resource(new String[]{"GET", "POST"}, forward("/WEB-INF/xsl/app/googlegadget/tasks_googlegadget.xsl"))))
					.attach("/webapp", webAppRoute())
					.attach("/tn", new ResolveGuardFilter().attach(tenantRoute()))
					.attach("/ui/subject/current", tempGetObvefenUiSubjectInfo())
					.attach("/font", map().pattern("/([^/]+)", "fontFile").attach(getFontResource("fontFile")))
					.attach("/user", redirectDefaultTenant())
					.attach("/public", publicRoute())
					.attach("/client/config$", new ClientConfigPropertiesResource())
					.attach("/insightbatches$", guardNotPublic("currentUser", "obvefenUser").attach(new InsightBatchesResource(forward("/WEB-INF/xsl/webapp/insightBatches.xsl"))))
					.attach("/setupinsightbatch$", guardNotPublic("currentUser", "obvefenUser").attach(new InsightBatchSetupResource(forward("/WEB-INF/xsl/app/addInsightBatch.xsl"))))
					.attach("/sharepoint/token", new OAuth2ClientContextFilter().attach(new SharePointWizardResource()))
				))))));
			}

			/**
			 * Include public stuff that can be accessed at the
			 * top-level.
			 */
			protected Mapper publicRoute() {
				return new Mapper(){
					protected void handle(String path, HttpServletRequest request, HttpServletResponse response) throws javax.servlet.ServletException, java.io.IOException {
						request.setAttribute("publicUrl", true);
						super.handle(path, request, response);
					}
				}.attach("/tn", tenantRoute()
						)
						.attach("/thanksMessage$", resource("GET", forward("/WEB-INF/xsl/app/messageaction.xsl")))
						;
			}
			protected Mapper webAppRoute() {
				return map().attach("/register$", new RegisterResource()
				);
			}

			private Baselet peristerSnapshot() {
				return resource("GET", new Handler() {
					public void handle(String path, HttpServletRequest request, HttpServletResponse response) throws ServletException, IOException {
						PrintWriter w = response.getWriter();
						w.write("Runtime: " + Runtime.getRuntime() + "\n");
						w.write(SessionListener.getSnapshot());
						w.write("\n");

						Subject subject = AuthUtil.getCurrentSubject(request);
						if (subject == null) {
							w.write("Not authenticated:" + HttpSessionStore.getStore().toString());
							return;
						}

						Tenant t = UserUtil.getTenant(subject.getTenantId());
						User u = Users.getInstance().getUser(t, subject.getId());
						w.write("\n");
						w.write("== Instances (" + CollectionManager.get().size() + " / " + HttpSessionStore.getStore().getEntryCount() + ") ======== \n");
						Iterator<? extends ValueHolder> ui = CollectionManager.get().getAll(null);
						while(ui.hasNext()) {
							ValueHolder holder = ui.next();
							int typeVersion = 0;
							int holderTypeVersion = 0;
							if (holder instanceof TypedHolder) {
								TypedHolder th = (TypedHolder)holder;
								holderTypeVersion = th.getTypeVersion();
								Type type = th.getType(u);
								if (type instanceof FormType) {
									typeVersion = ((FormType)type).getVersion();
								} else if (type instanceof FlowType) {
									typeVersion = ((FlowType)type).getVersion();
								}
							}                    	
							w.write("\t(v" + typeVersion + "/v" + holderTypeVersion + ") - " + holder.getKey() + " -> " + holder + "\n");
						}         	 		
						w.write("\n");
						w.write(PersisterManager.getPersister().printSnapshot());
					}
				});
			}

			private Baselet getFontResource(String fileNameId) {

				return resource("GET", new Handler() {
					@Override
					public void handle(String path, HttpServletRequest request, HttpServletResponse response)
							throws ServletException, IOException {
						final String fileName = (String) request.getAttribute(fileNameId);
						File fontsCache = CacheUtil.getTempFile("/fonts/WEB-INF/fonts");
						if (fontsCache.isDirectory()) {
							File[] fontFiles = fontsCache.listFiles(new FilenameFilter() {
								public boolean accept(File file, String name) {
									return name.toLowerCase().
										equalsIgnoreCase(fileName != null ? fileName.trim() : fileName);
								}
							});
							if (fontFiles.length == 0) {
								LOGGER.error("Could not find the font file '{}' in cache directory: {}", fileName, fontsCache);
								response.setStatus(HttpServletResponse.SC_NOT_FOUND);
								return;
							}
							response.setContentType("application/x-font-ttf; charset=utf-8");
							OutputStream os = response.getOutputStream();
							try( FileInputStream f = new FileInputStream(fontFiles[0])) {
								IOUtils.copy(f, os);
							}
							response.setStatus(HttpServletResponse.SC_OK);
							os.flush();
						} else {
							LOGGER.error("Could not find the cached fonts directory. Unable to serve up fonts.");
							response.setStatus(HttpServletResponse.SC_NOT_FOUND);	
						}	
					}
				});
			}

			private Baselet checkTz() {
				return resource("GET", new Handler() {
					public void handle(String path, HttpServletRequest request,	HttpServletResponse response) throws ServletException, IOException {
						String tzStr = request.getParameter("_formTz");
						if (tzStr != null) {
							tzStr = tzStr.replace(' ', '+');
							TimeZone tz = TimeZone.getTimeZone(tzStr);
							response.getWriter().println("TZ id is: " + tz.getID()); 
							response.getWriter().println("TZ info : " + tz); 
						} else {
							response.getWriter().println("Usage: ..../checktz?_formTz=<tz name>"); 
						}
					}
				});
			}


			private Baselet ruleBuilderMetadata() {
				return resource("GET", new Handler() {
					public void handle(String path, HttpServletRequest request,	HttpServletResponse response) throws ServletException, IOException {
						try { 
							response.setContentType("text/json; charset=utf-8");
							response.getOutputStream().write(RulesUtilHelper.getDslStaticMetaData(request.getParameter("category"), request.getLocale().getLanguage()).getBytes("utf-8"));
						} catch(Exception e) {
							throw new ServletException(e);
						}
					}
				});
			}

			private Filter config() {
				return new Filter(){
					protected void handle(String path, HttpServletRequest request, HttpServletResponse response) throws javax.servlet.ServletException, java.io.IOException {
						if (configResource.getStatus() == ConfigurationResource.Status.Error){
							configResource.handle(path, request, response);
							return;
						}
						request.setAttribute("configStatus", configResource.getStatus().toString());
						super.handle(path, request, response);
					}
				};
			}

			protected Filter usersRoute() {
				return new LoadCurrentUserFilter("currentUser")
					.attach(map()
						.attach("$", guardNotPublicAdminRoles("currentUser", null, false).attach(new UsersResource("/WEB-INF/xsl/app/uploadUsers.xsl", "/WEB-INF/xsl/app/upload-users-response.xsl"))));
			}

			protected Filter userRoute() { 
				return new LoadCurrentUserFilter("currentUser")
					.attach(map()
						.attach("$", guardNotPublicAdminRoles("currentUser", null, false).attach(new UserFactoryResource("/WEB-INF/xsl/app/users.xsl", "/WEB-INF/xsl/app/addUser.xsl", null)))
						.pattern("/([-a-zA-Z0-9_][!\\-a-zA-Z0-9_.@]*)", "user.id")
						.attach(userIdRoute()));
			}

			protected Filter uRoute() {
				return new LoadCurrentUserFilter("currentUser")
					.attach(map()
						.attach("$", guardNotPublicAdminRoles("currentUser", null, false).attach(new UserFactoryResource("/WEB-INF/xsl/app/users.xsl", "/WEB-INF/xsl/app/addUser.xsl", null)))
						.pattern("/([a-f0-9]{8}-[a-f0-9]{4}-4[a-f0-9]{3}-[89aAbB][a-f0-9]{3}-[a-f0-9]{12})", "user.uuid")
						.attach(userIdRoute()));
			}

			protected Filter userIdRoute() { 
				return new LoadUserFilter("user.id", "com.galranex.forms.user.User", "user.uuid")
					.attach(map()
						.attach("/manage$", guardNotPublic("currentUser", "obvefenUser").attach(new ManageServerResource()))
						.attach("/configuration$", guardNotPublic("currentUser", "obvefenUser").attach(serverConfigurationResource()))
						.attach("/security", securityRoute())
						.attach("/license", map().pattern("/([_\\-a-zA-Z0-9.]+)$", "license.id").attach(new LicensesResource("com.galranex.forms.user.User", "license.id")))
						.attach("/licenses/SAAS$", guardNotPublic("currentUser", new String[]{"obvefenUser", "com.galranex.forms.user.User"}, true).attach(new UserResource(forward("/WEB-INF/xsl/webapp/licOnline.xsl"), "com.galranex.forms.user.User", "currentUser", "SAAS")))
						.attach("/licenses/DL$", guardNotPublic("currentUser", new String[]{"obvefenUser", "com.galranex.forms.user.User"}, true).attach(new UserResource(forward("/WEB-INF/xsl/webapp/licInhouse.xsl"), "com.galranex.forms.user.User", "currentUser", "DL")))
						.attach("/licenses/CF$", guardNotPublic("currentUser", new String[]{"obvefenUser", "com.galranex.forms.user.User"}, true).attach(new UserResource(forward("/WEB-INF/xsl/webapp/licInhouse.xsl"), "com.galranex.forms.user.User", "currentUser", "CF")))
						.attach("/lookup$", guardNotPublicAdminPublisherOrDesignerRoles("currentUser", null, false).attach(userLookupResource()))
						.attach("/genlicense/SAAS$", guardNotPublic("currentUser", new String[]{"obvefenUser", "com.galranex.forms.user.User"}, true).attach(new LicensesResource("com.galranex.forms.user.User", "license.id")))
						.attach("/genlicense/DL$", guardNotPublic("currentUser", new String[]{"obvefenUser", "com.galranex.forms.user.User"}, true).attach(new LicensesResource("com.galranex.forms.user.User", "license.id")))
						.attach("/genlicense/CF$", guardNotPublic("currentUser", new String[]{"obvefenUser", "com.galranex.forms.user.User"}, true).attach(new LicensesResource("com.galranex.forms.user.User", "license.id")))
						.attach("/auth$", guardPublic("currentUser", "com.galranex.forms.user.User", "form", null).attach(new AuthResource(new Redirector("/WEB-INF/xsl/app/auth.xsl").forward(), "currentUser", "appUser", "com.galranex.forms.user.User")))
						.attach("/templates$", new ApplicationTemplatesResource(new Redirector("/WEB-INF/xsl/app/applicationTemplates.xsl").forward()))
						.attach("/formTemplate$", new FormFlowTemplatesResource("com.galranex.forms.user.User", null, "obvefenUser", "currentUser"))
						.attach("/dashboard/test$", guardNotPublic("currentUser", new String[]{"obvefenUser", "com.galranex.forms.user.User"}, true).attach(new TestDashboardResource("currentUser", "obvefenUser", forward("/WEB-INF/xsl/app/appError.xsl"))))
						.attach("/restoreSaaS$", restoreSaaSResource("com.galranex.forms.user.User"))
						.attach("/edition", map().pattern("/([_\\-a-zA-Z0-9.]+)$", "edition.id").attach(guardNotPublic("currentUser", new String[]{"obvefenUser", "com.galranex.forms.user.User"}, true).attach(new EditionResource("com.galranex.forms.user.User", "edition.id"))))
						.attach("/optin$", optOutResource("com.galranex.forms.user.User", forward("/WEB-INF/xsl/webapp/info.xsl"), false))
						.attach("/optout$", optOutResource("com.galranex.forms.user.User", forward("/WEB-INF/xsl/webapp/info.xsl"), true))
						.attach("/unload$", guardNotPublic("currentUser", "com.galranex.forms.user.User").attach(unloadResource("com.galranex.forms.user.User")))
						.attach("/activate", map().pattern("/([_\\-a-zA-Z0-9.]+)$", "activation.id").attach(new ActivationResource("com.galranex.forms.user.User", "activation.id")))
						.attach("/theme-?[a-zA-Z0-9]*", themeRoute())
						.attach("/colorScheme-?[a-zA-Z0-9]*", colorSchemeRoute())
						.attach("/purchase", purchaseRoute())
						.attach("/schema", guardNotPublicAdminRoles("currentUser", null, false).attach(globalSchemaRoute()))
						.attach("/app", WebAppFilters.guardExpiredUser().attach(appRoute()))
						.attach("/space", WebAppFilters.guardExpiredUser().attach(spaceRoute()))
						.attach("/subject", new ResolveSubjectFilter().attach(subjectRoute()))
						.attach("/vacuum", guardNotPublic("currentUser", "com.galranex.forms.user.User").attach(new VacuumResource("com.galranex.forms.user.Tenant", "com.galranex.forms.user.User"))));
			}

			protected Mapper securityRoute() {
				return map()
					.attach("$", guardNotPublic("currentUser", "obvefenUser").attach(new SecurityResource(forward("/WEB-INF/xsl/webapp/security/certificates.xsl"))))
					.attach("/genKeyPair$", guardNotPublic("currentUser", "obvefenUser").attach(new KeysResource(redirect("../security"))));
			}

			protected Mapper subjectRoute() {
				return map().pattern("/([-a-zA-Z0-9_][-a-zA-Z0-9'_.@]*)", "subject.id")
					.attach(new LoadCurrentUserFilter("currentUser")
					.attach(new LoadSubjectFilter("subject.id", "com.obvefen.security.Subject")
					.attach(map()
						.attach("$", WebAppFilters.guardPermittedSubjectFilter("/web/login").attach(resource("GET", forward("/WEB-INF/xsl/webapp/myAccount.xsl"))))
						.attach("/activate", map().pattern("/([_\\-a-zA-Z0-9.]+)$", "activation.id").attach(new ActivateAnonymousSignupUserResource("subject.id", "activation.id", forward("/WEB-INF/xsl/webapp/info.xsl"))))
						.attach("/manage$", guardNotPublic("currentUser", "obvefenUser").attach(new ManageSubjectResource("subject.id", forward("/WEB-INF/xsl/webapp/manageSubject.xsl"))))
						.attach("/tasks", new LoadCurrentThemeFilter().attach(guardAuth("auto-login-resource-id").attach(map()
							.attach("$", new TaskListResource(TaskListResource.Actions.TaskList))
							.attach("/history$", new TaskListResource(TaskListResource.Actions.TaskHistory))
							.attach("/my$", new TaskListResource(TaskListResource.Actions.My))
							.attach("/lastSearch$", new TaskListResource(TaskListResource.Actions.LastSearchParams))
							.attach("/embed$", new EmbedTasksResource())
							.attach("/lock$", new LoadSubmissionContainerAttributesFilter("state", "user.id", "app.id", "flowtype.id", true).attach(new LoadUserFilter("user.id", "com.galranex.forms.user.User").attach(new LoadApplicationFilter("app.id", "com.galranex.forms.user.Application").attach(new LoadFlowTypeFilter("flowtype.id", "com.galranex.forms.flow.type.FlowType").attach(guardPublic("currentUser", "com.galranex.forms.user.User", "com.galranex.forms.flow.type.FlowType", null).attach(new TaskUnlockResource(null, TaskUnlockResource.Actions.Lock)))))))
							.attach("/unlock$", new LoadSubmissionContainerAttributesFilter("state", "user.id", "app.id", "flowtype.id", true).attach(new LoadUserFilter("user.id", "com.galranex.forms.user.User").attach(new LoadApplicationFilter("app.id", "com.galranex.forms.user.Application").attach(new LoadFlowTypeFilter("flowtype.id", "com.galranex.forms.flow.type.FlowType").attach(guardPublic("currentUser", "com.galranex.forms.user.User", "com.galranex.forms.flow.type.FlowType", null).attach(new TaskUnlockResource(null, TaskUnlockResource.Actions.Unlock)))))))
							.attach("/sharetasks", resource("GET", forward("/WEB-INF/xsl/app/flows/sharetasks.xsl"))))))
						.attach("/message$", new LoadCurrentThemeFilter().attach(messageResource("/WEB-INF/xsl/app/message.xsl")))
						.attach("/message_m$", new LoadCurrentThemeFilter().attach(resource("GET", forward("/WEB-INF/xsl/mobile/message.xsl"))))
						.attach("/ajaxAppError$", new LoadCurrentThemeFilter().attach(messageResource("/WEB-INF/xsl/app/ajaxAppError.xsl")))
						.attach("/thanksMessage$", new LoadCurrentThemeFilter().attach(resource("GET", forward("/WEB-INF/xsl/app/messageaction.xsl"))))
						.attach("/continueNextTaskMessage$", new LoadCurrentThemeFilter().attach(resource("GET", forward("/WEB-INF/xsl/app/continue-next-pending-task-message.xsl"))))
						.attach("/continueNextTaskMessage_m$", new LoadCurrentThemeFilter().attach(resource("GET", forward("/WEB-INF/xsl/mobile/continue-next-pending-task-message.xsl"))))
						.attach("/publisher", guardAuth(null, null).attach(map().attach("$", new PublisherItemsResource("/WEB-INF/xsl/app/users.xsl"))))
						.attach("/shared", guardAuth(null, null).attach(map().attach("$", new SharedItemsResource("/WEB-INF/xsl/app/security/shared-items.xsl"))))
						.attach("/formTemplateTags$", guardAuth(null, null).attach(new TemplateTagsResource(true)))
						.attach("/formTemplateCategories$", guardAuth(null, null).attach(new TemplateCategoriesResource(true)))
						.attach("/controlTemplateTags$", guardAuth(null, null).attach(new TemplateTagsResource(false)))
						.attach("/controlTemplateCategories$", guardAuth(null, null).attach(new TemplateCategoriesResource(false)))
						.attach("/formTemplates", map()
							.attach("$", guardNotPublicAdminPublisherOrDesignerRoles("currentUser", null, false).attach(new FormFlowTemplatesResource(null, null, "obvefenUser", null)))
							.pattern("/([_\\-a-zA-Z0-9.]+)$", "template.id")
							.attach(guardNotPublic("currentUser", "obvefenUser").attach(new FormFlowTemplatesResource(null, null, "obvefenUser", "currentUser"))))
						.attach("/dashboards$", guardNotPublicAdminOrReportsRoles("currentUser", null, false).attach(new DashboardResource()))
						.attach("/control2Templates", map()
							.attach("$", guardNotPublicAdminPublisherOrDesignerRoles("currentUser", null, false).attach(new Control2TemplatesResource()))
							.pattern("/([_\\-a-zA-Z0-9.]+)$", "template.id")
							.attach(guardNotPublicAdminRoles("currentUser", null, false).attach(new Control2TemplatesResource())))
						.attach("/taskhistory$", guardAuth(null, null).attach(new TaskListResource(TaskListResource.Actions.TaskSearch)))
						.attach("/task", guardAuth("auto-login-resource-id").attach(map().pattern("/([!_\\-\\.a-zA-Z0-9]+)", "submission.id")
							.attach(new LoadCurrentThemeFilter().attach(map()
								.attach("$", new LoadSubmissionContainerAttributesFilter("submission.id", "user.id", "app.id", "formorflowtype.id").attach(new LoadUserFilter("user.id", "com.galranex.forms.user.User").attach(new LoadApplicationFilter("app.id", "com.galranex.forms.user.Application").attach(new LoadFormOrFlowTypeFilter("formorflowtype.id", "com.galranex.forms.form.or.flow.type", forward("/WEB-INF/xsl/app/appError.xsl")).attach(new TaskResource("submission.id"))))))
								.attach("/abort$", new TaskResource("submission.id"))
								.attach("/togglelock$", new LoadSubmissionContainerAttributesFilter("submission.id", "user.id", "app.id", "flowtype.id").attach(new LoadUserFilter("user.id", "com.galranex.forms.user.User").attach(new LoadApplicationFilter("app.id", "com.galranex.forms.user.Application").attach(new LoadFlowTypeFilter("flowtype.id", "com.galranex.forms.flow.type.FlowType").attach(guardPublic("currentUser", "com.galranex.forms.user.User", "com.galranex.forms.flow.type.FlowType", null).attach(new TaskUnlockResource("submission.id", TaskUnlockResource.Actions.Toggle)))))))
								.attach("/mobile$", new TaskMobileActionsResource("submission.id"))
								.attach("/quick", new LoadSubmissionContainerAttributesFilter("submission.id", "user.id", "app.id", "flowtype.id").attach(new LoadUserFilter("user.id", "com.galranex.forms.user.User").attach(new LoadApplicationFilter("app.id", "com.galranex.forms.user.Application").attach(new LoadFlowTypeFilter("flowtype.id", "com.galranex.forms.flow.type.FlowType").attach(guardPublic("currentUser", "com.galranex.forms.user.User", "com.galranex.forms.flow.type.FlowType", null).attach(map().attach("/view$", new TaskQuickActionsResource("submission.id")).attach("/action$", new TaskQuickActionsResource("submission.id"))))))))))))
						.attach("/remove$", guardNotPublicAdminRoles("currentUser", null, false).attach(new SubjectResource(null, "com.galranex.forms.user.User", "currentUser", null)))
						.attach("/home$", guardNotPublicAdminOrPublisherRoles("currentUser", null, false).attach(subjectHomeResource()))
						.attach("/loginAs$", guardNotPublicAdminRoles("currentUser", null, false).attach(new LoginAsResource("com.galranex.forms.user.User", "currentUser", "obvefenUser")))
						.attach("/signature$", WebAppFilters.guardTenantUser("/web/login", false).attach(new SignatureResource()))
						.attach("/uploadSignature$", guardNotPublicAdminRoles("currentUser", null, false).attach(new UploadSignatureResource(forward("/WEB-INF/xsl/app/security/uploadSignature.xsl"))))
						.attach("/wizards$", guardNotPublicAdminRoles("currentUser", null, false).attach(new SubjectWizardsResource(forward("/WEB-INF/xsl/webapp/subjectWizards.xsl"), "com.galranex.forms.user.User", "currentUser", "obvefenUser")))
						.attach("/profile$", WebAppFilters.guardPermittedSubjectFilter("/web/login").attach(new SubjectProfileResource(forward("/WEB-INF/xsl/webapp/profile.xsl"), "com.galranex.forms.user.User", "currentUser", "obvefenUser")))
						.attach("/activityQuery", map().attach("$", new ActivityQueryResource("currentUser", "obvefenUser", forward("/WEB-INF/xsl/app/appError.xsl"))))
						.attach("/activityView", map().attach("$", new ActivityViewResource("currentUser", "obvefenUser", forward("/WEB-INF/xsl/app/appError.xsl")))))));
			}

			protected Mapper roleRoute() {
				return map()
					.attach("$", guardNotPublicAdminRoles("currentUser", null, false).attach(new RoleFactoryResource("/WEB-INF/xsl/app/roles.xsl", "/WEB-INF/xsl/app/addRole.xsl")))
					.pattern("/([-a-zA-Z0-9_][-a-zA-Z0-9_\\.]*)", "role.id")
					.attach(new LoadRoleFilter("role.id", "com.galranex.forms.user.Role")
						.attach(map()
							.attach("$", guardNotPublicAdminRoles("currentUser", null, false).attach(new RoleResource()))));
			}

			protected Mapper tenantRoute() {
				return map()
					.attach("$", guardNotPublic("currentUser", "obvefenUser").attach(new TenantFactoryResource("/WEB-INF/xsl/app/tenants.xsl", "/WEB-INF/xsl/app/addTenant.xsl")))
					.attach("/1productionForms$", guardNotPublicAdminRoles("currentUser", null, false).attach(new TenantProductionFormsResource(forward("/WEB-INF/xsl/webapp/manageTenantProductionForms.xsl"))))
					.pattern("/([-a-zA-Z_][-a-zA-Z0-9_\\.]*)", "tenant.id")
					.attach(new LoadTenantFilter("tenant.id", "com.galranex.forms.user.Tenant")
					.attach(WebAppFilters.guardExpiredTenant()
					.attach(WebAppFilters.containerSecurityFilter()
					.attach(WebAppFilters.setPublicSessionTimeoutFilter()
					.attach(WebAppFilters.guardAuthTokenFilter(null)
					.attach(map()
						.attach("$", guardNotPublicAdminRoles("currentUser", null, false).attach(new TenantResource(forward("/WEB-INF/xsl/webapp/editTenant.xsl"), forward("/WEB-INF/ftl/editTenant.ftl"))))
						.attach("/tasks/thumbnail/download$", new ThumbnailResource(true))
						.attach("/shared/thumbnail/download$", new ThumbnailResource(true))
						.attach("/myaccount/thumbnail/download$", new ThumbnailResource(true))
						.attach("/home/thumbnail/download$", new ThumbnailResource(true))
						.attach("/templateCategories", guardNotPublicAdminRoles("currentUser", null, false).attach(new TenantCategoriesResource(forward("/WEB-INF/xsl/webapp/templateCategories.xsl"))))
						.attach("/copy$", guardNotPublic("currentUser", "obvefenUser").attach(new TenantCopyResource(forward("/WEB-INF/xsl/webapp/copyTenant.xsl"))))
						.attach("/manage$", guardNotPublicAdminRoles("currentUser", null, false).attach(resource("GET", forward("/WEB-INF/xsl/webapp/manageTenant.xsl"))))
						.attach("/configuration$", guardNotPublicAdminRoles("currentUser", null, false).attach(new TenantConfigurationResource(forward("/WEB-INF/xsl/webapp/tenantConfiguration.xsl"))))
						.attach("/submissions$", new TenantSubmissionsResource(forward("/WEB-INF/xsl/webapp/manageTenantSubmissions.xsl"), forward("/WEB-INF/xsl/webapp/manageTenantSubmissionsAnnual.xsl")))
						.attach("/productionForms$", guardNotPublicAdminPublisherOrDesignerRoles("currentUser", null, false).attach(new TenantProductionFormsResource(forward("/WEB-INF/xsl/webapp/manageTenantProductionForms.xsl"))))
						.attach("/script-?[a-zA-Z0-9]*", tenantScriptRoute())
						.attach("/sessions$", guardNotPublicAdminRoles("currentUser", null, false).attach(new SessionsResource()))
						.attach("/session", guardNotPublicAdminRoles("currentUser", null, false).attach(map().pattern("/([!_\\-\\.a-zA-Z0-9]+)", "session.id").attach(new SessionsResource()).attach("/message", new SessionsResource())))
						.attach("/insightbatches$", guardNotPublicAdminRoles("currentUser", null, false).attach(new InsightBatchesResource(forward("/WEB-INF/xsl/webapp/insightBatches.xsl"))))
						.attach("/login$", new SupportedBrowserGuardFilter(forward("/WEB-INF/xsl/core/unsupportedbrowser.xsl"), null).attach(new LoginResource("currentUser", "obvefenUser", false)))
						.attach("/licenses/SAAS$", WebAppFilters.guardTenantAdminUser("/web/login").attach(new UserResource(forward("/WEB-INF/xsl/webapp/licOnline.xsl"), "com.galranex.forms.user.User", "currentUser", "SAAS")))
						.attach("/licenses/SAAS/buynow", new CloudBuyNowResource())
						.attach("/licenses/SAAS/provision", new CloudProvisionResource())
						.attach("/licenses/SAAS/billingData", new CloudBillingDataResource())
						.attach("/licenses/SAAS/autobill", new CloudAutobillResource())
						.attach("/subject", new ResolveSubjectFilter().attach(subjectRoute()))
						.attach("/register", guardAnonymousRegister().attach(new UserFactoryResource(null, null, "/WEB-INF/xsl/app/addUserAnonymousRegister.xsl")))
						.attach("/user", userRoute())
						.attach("/u", uRoute())
						.attach("/allUsers", usersRoute())
						.attach("/role", roleRoute())
						.attach("/roles", guardAuth(null, null).attach(new RolesResource()))
						.attach("/users", guardAuth(null, null).attach(new com.obvefen.users.UsersResource()))
						.attach("/api", new BasicAuthenticationFilter("obvefenUser").attach(new LoadCurrentUserFilter("currentUser").attach(guardAuth(null, null, true).attach(apiRoute()))))
						.attach("/insight/submission", guardNotPublicAdminOrReportsRoles("currentUser", null, false).attach(new SubmissionInsightResource()))))))));
			}


			protected Mapper apiRoute() {
				return map().attach("$", apiResource()
				).attach("/tns", new TenantFeedResource()
				).attach("/tn/([!_\\-\\.a-zA-Z0-9]+)/?$", new TenantEntryResource(), "entryId"
				).attach("/users", new UserFeedResource()
				).attach("/user/([!_\\-\\.a-zA-Z0-9]+)/?$", new UserEntryResource(), "entryId"
				).attach("/apps/?$", new ApplicationFeedResource()
				).attach("/app/([!_\\-a-z\\.A-Z0-9]+)/?$", new ApplicationEntryResource(), "entryId"
				).attach("/formtypes(?:/-/([\\|_\\-a-zA-Z0-9]+))?$", new FormTypeFeedResource(), "categories"
				).attach("/formtype/([!_\\-\\.a-zA-Z0-9]+)/?$", new FormTypeEntryResource(), "entryId"
				).attach("/locales(?:/-/([\\|_\\-a-zA-Z0-9]+))?$", new LocaleFeedResource(), "categories"
				).attach("/locales/([!_\\-\\.a-zA-Z0-9]+)/?$", new LocaleEntryResource(), "entryId"
				).attach("/forms(?:/-/([\\|_\\-a-zA-Z0-9]+))?$", new FormFeedResource(), "categories"
				).attach("/form/([!_\\-\\.a-zA-Z0-9]+)/?$", new FormEntryResource(), "entryId"
				).attach("/formtypetemplates(?:/-/([\\|_\\-a-zA-Z0-9%\\{\\}]+))?$", new FormTypeTemplateFeedResource(), "categories"
				).attach("/formtypetemplate/([!_\\-\\.a-zA-Z0-9]+)/?$", new FormTypeTemplateEntryResource(), "entryId"
				).attach("/controltypes/?$", new ControlTypeFeedResource()
				).attach("/controltype/([!_\\-\\.a-zA-Z0-9]+)/?$", new ControlTypeEntryResource(), "entryId"
				).attach("/controls(?:/-/([\\|_\\-a-zA-Z0-9]+))?$", new ControlFeedResource()
				).attach("/control/([!_\\-\\.a-zA-Z0-9]+)/?$", new ControlEntryResource(), "entryId"
				).attach("/schemas/?$", new SchemaFeedResource()
				).attach("/schema/([!_\\-\\.a-zA-Z0-9]+)/?$", new SchemaEntryResource(), "entryId"
				).attach("/styles/?$", new StylesFeedResource()
				).attach("/style/([!_\\-\\.a-zA-Z0-9]+)/?$", new StylesEntryResource(), "entryId"
				).attach("/submissions(?:/-/([\\|_\\-a-zA-Z0-9%\\{\\}]+))?$", new SubmissionFeedResource()
				).attach("/submission/([!_\\-\\.a-zA-Z0-9]+)/?$", new SubmissionEntryResource(), "entryId"
				).attach("/doctypes/?$", new DocumentTypeFeedResource()
				).attach("/doctype/([!_\\-\\.a-zA-Z0-9]+)/?$", new DocumentTypeEntryResource(), "entryId"
				).attach("/document/([!_\\-\\.a-zA-Z0-9]+)/content$", new DocumentSubmissionResource(), "attachmentId"
				).attach("/tasks(?:/-/([\\|_\\-\\.a-zA-Z0-9]+))?$", new TaskFeedResource()
				).attach("/task/([!_\\-\\.a-zA-Z0-9]+)/?$", new TaskEntryResource() 
						, "entryId"
						);
			}


			protected Mapper spaceRoute() {
				return map()
					.attach("$", guardNotPublic("currentUser", "com.galranex.forms.user.User").attach(new SpaceFactoryResource("/WEB-INF/xsl/app/space/spaces.xsl", "/WEB-INF/xsl/app/space/newspace.xsl", "obvefenUser", forward("/WEB-INF/xsl/app/appError.xsl"))))
					.pattern("/([!_\\-\\.a-zA-Z0-9]+)", "space.id")
					.attach(new LoadSpaceFilter("space.id", forward("/WEB-INF/xsl/app/appError.xsl"))
					.attach(new LoadCurrentThemeFilter()
					.attach(map()
						.attach("$", guardPublic("currentUser", "com.galranex.forms.user.User", null, new String[]{"GET", "POST"}).attach(new SpaceResource(null)))
						.attach("/tasklist$", guardPublic("currentUser", "com.galranex.forms.user.User", null, new String[]{"GET", "POST"}).attach(new SpaceResource(SpaceResource.Actions.TaskList)))
						.attach("/logout$", guardPublic("currentUser", "com.galranex.forms.user.User", null, new String[]{"GET", "POST"}).attach(new SpaceResource(SpaceResource.Actions.Logout)))
						.attach("/reload$", new SpaceResource(SpaceResource.Actions.ReloadSpace))
						.attach("/embed", new EmbedResource())
						.attach("/logo$", new SpaceLogoResource())
						.attach("/login$", new SpaceLoginResource())
						.attach("/edit", map()
							.attach("$", guardNotPublic("currentUser", "com.galranex.forms.user.User").attach(new SpaceResource(null)))
							.attach("/menu$", guardNotPublic("currentUser", "com.galranex.forms.user.User").attach(new SpaceEditResource(SpaceEditResource.Items.Menu)))
							.attach("/leftcontent$", guardNotPublic("currentUser", "com.galranex.forms.user.User").attach(new SpaceEditResource(SpaceEditResource.Items.Left)))
							.attach("/bottomcontent$", guardNotPublic("currentUser", "com.galranex.forms.user.User").attach(new SpaceEditResource(SpaceEditResource.Items.Bottom)))
							.attach("/homecontent$", guardNotPublic("currentUser", "com.galranex.forms.user.User").attach(new SpaceEditResource(SpaceEditResource.Items.Home)))
							.attach("/logo$", guardNotPublic("currentUser", "com.galranex.forms.user.User").attach(new SpaceEditResource(SpaceEditResource.Items.Logo))))
						.attach("/type$", guardNotPublic("currentUser", "com.galranex.forms.user.User").attach(new SpaceEditResource(null)))
						.attach("/home$", resource(new String[]{"GET", "POST"}, forward("/WEB-INF/xsl/app/space/home.xsl")))
						.attach("/share$", resource(new String[]{"GET", "POST"}, forward("/WEB-INF/xsl/app/space/share.xsl"))))));
			}

			protected Mapper appRoute() {
				return map()
					.attach("$", guardNotPublic("currentUser", new String[]{"com.galranex.forms.user.User"}, new String[]{"obvefen.Publisher"}, false).attach(detectMsie(new ApplicationFactoryResource("/WEB-INF/xsl/app/applications.xsl", "/WEB-INF/xsl/app/core/appInstantiator.xsl", "/WEB-INF/xsl/app/uploadapplication.xsl",
						"/WEB-INF/xsl/app/wizards/linkApplicationWizard.xsl", "obvefenUser", forward("/WEB-INF/xsl/app/appError.xsl")))))
					.pattern("/([!_\\-\\.a-zA-Z0-9]+)", "app.id")
					.attach(new LoadApplicationFilter("app.id", "com.galranex.forms.user.Application")
					.attach(map()
						.attach("$", guardNotPublic("currentUser", new String[]{"com.galranex.forms.user.User"}, new String[]{"obvefen.Publisher"}, false).attach(new ApplicationResource("/WEB-INF/xsl/app/application.xsl", "app.id", "com.galranex.forms.user.User", "com.galranex.forms.user.Application", "obvefenUser")))
						.attach("/templates$", new FormFlowTemplatesResource("com.galranex.forms.user.User", "com.galranex.forms.user.Application", "obvefenUser", "currentUser"))
						.attach("/shareapp$", resource(new String[]{"GET", "POST"}, forward("/WEB-INF/xsl/app/shareapp.xsl")))
						.attach("/submissions", guardNotPublic("currentUser", "com.galranex.forms.user.User").attach(map().attach("$", new SubmissionsQueryResource(""))))
						.attach("/submission", guardNotPublic("currentUser", "com.galranex.forms.user.User").attach(map().attach("$", new SubmissionsResource("/WEB-INF/xsl/app/submissions.xsl", "")).pattern("/([!_\\-\\.a-zA-Z0-9]+)$", "submission.id").attach(new SubmissionResource("submission.id", "com.galranex.forms.user.User")).pattern("/([!_\\-\\.a-zA-Z0-9]+)/popup$", "_submission").attach(resource(new String[]{"GET", "POST"}, forward("/WEB-INF/xsl/app/submission_popup.xsl")))))
						.attach("/[0-9]*", map().pattern("/([_\\-a-zA-Z0-9.]+)$", "resource.id").attach(downloadApplicationResourceResource("com.galranex.forms.user.Application", "resource.id")))
						.attach("/tasks", guardAuth(null, null).attach(new LoadCurrentThemeFilter().attach(map().attach("$", new TaskListResource(TaskListResource.Actions.TaskList)).attach("/history$", new TaskListResource(TaskListResource.Actions.TaskHistory)).attach("/mypending$", new TaskListResource(TaskListResource.Actions.My)).attach("/embed$", new EmbedTasksResource()).attach("/sharetasks", resource("GET", forward("/WEB-INF/xsl/app/flows/sharetasks.xsl"))))))
						.attach("/taskhistory$", guardAuth(null, null).attach(new LoadCurrentThemeFilter().attach(map().attach("$", new TaskListResource(TaskListResource.Actions.TaskSearch)))))
						.attach("/task", guardAuth(null, null).attach(map().pattern("/([!_\\-\\.a-zA-Z0-9]+)", "submission.id").attach(map().attach("$", new TaskResource("submission.id")).attach("/togglelock$", new TaskUnlockResource("submission.id", TaskUnlockResource.Actions.Toggle)))))
						.attach("/login$", new SupportedBrowserGuardFilter(forward("/WEB-INF/xsl/core/unsupportedbrowser.xsl"), null).attach(new LoadCurrentThemeFilter().attach(map().attach("$", new LoginResource("currentUser", "obvefenUser", false)))))
						.attach("/script-?[a-zA-Z0-9]*", scriptRoute())
						.attach("/theme-?[a-zA-Z0-9]*", themeRoute())
						.attach("/colorScheme-?[a-zA-Z0-9]*", colorSchemeRoute())
						.attach("/formtype", formTypeRoute())
						.attach("/form", map().pattern("/([!_\\-\\.a-zA-Z0-9]+)", "form.id").attach(new LoadFormFilter("form.id", "form", forward("/WEB-INF/xsl/app/appError.xsl")).attach(new UnsavedChangesStateFilter("form").attach(new LoadCurrentThemeFilter().attach(new OAuth2ClientContextFilter().attach(formRoute("form")))))))
						.attach("/flowtype", new LicenseGuardFilter(2).attach(flowTypeRoute()))
						.attach("/flow", new LicenseGuardFilter(2).attach(new OAuth2ClientContextFilter().attach(flowRoute())))
						.attach("/formorflowtype", formOrFlowTypeRoute())
						.attach("/schema", guardNotPublic("currentUser", "com.galranex.forms.user.User").attach(schemaRoute()))));
			}

			protected Mapper formOrFlowTypeRoute() {
				return map().pattern("/([!_\\-\\.a-zA-Z0-9]+)", "formorflowtype.id")
					.attach(new LoadFormOrFlowTypeFilter("formorflowtype.id", "com.galranex.forms.form.or.flow.type", forward("/WEB-INF/xsl/app/appError.xsl"))
					.attach(map()
						.attach("/toggledeploy$", guardNotPublic("currentUser", "com.galranex.forms.user.User", "com.galranex.forms.form.or.flow.type").attach(map().attach("$", MiscResources.formOrFlowDeployResource())))
						.attach("/fields$", new TypeFieldsResource("formorflowtype.id"))));
			}

			protected Mapper flowTypeRoute() {
				return map()
					.attach("$", guardNotPublic("currentUser", new String[]{"com.galranex.forms.user.User"}, new String[]{"obvefen.Publisher"}, false).attach(new FlowTypeFactoryResource("/WEB-INF/xsl/app/flows/flowtypes.xsl", "/WEB-INF/xsl/app/core/appInstantiator.xsl", "/WEB-INF/xsl/app/flows/uploadflowtype.xsl")))
					.pattern("/([!_\\-\\.a-zA-Z0-9]+)", "flowtype.id")
					.attach(new LoadFlowTypeFilter("flowtype.id", "com.galranex.forms.flow.type.FlowType")
					.attach(new LoadCurrentThemeFilter()
					.attach(map()
						.attach("$", guardPublic("currentUser", "com.galranex.forms.user.User", "com.galranex.forms.flow.type.FlowType", null).attach(guardAuth("com.galranex.forms.flow.type.FlowType", null).attach(new SupportedBrowserGuardFilter(forward("/WEB-INF/xsl/core/unsupportedbrowser.xsl"), new String[]{"applewebkit", "firefox/1"}).attach(new FlowTypeResource("flowtype.id", "currentUser", "com.galranex.forms.user.User", "com.galranex.forms.user.Application", "/WEB-INF/xsl/app/newform.xsl", forward("/WEB-INF/xsl/app/appError.xsl"), false)))))
						.attach("/notify$", guardPublic("currentUser", "com.galranex.forms.user.User", "com.galranex.forms.flow.type.FlowType", null).attach(guardAuth("com.galranex.forms.flow.type.FlowType", null).attach(new SupportedBrowserGuardFilter(forward("/WEB-INF/xsl/core/unsupportedbrowser.xsl"), new String[]{"applewebkit", "firefox/1"}).attach(new FlowTypeResource("flowtype.id", "currentUser", "com.galranex.forms.user.User", "com.galranex.forms.user.Application", "/WEB-INF/xsl/app/newform.xsl", forward("/WEB-INF/xsl/app/appError.xsl"), true)))))
						.attach("/notifytz$", guardPublic("currentUser", "com.galranex.forms.user.User", "com.galranex.forms.flow.type.FlowType", null).attach(guardAuth("com.galranex.forms.flow.type.FlowType", null).attach(new FlowTypeNotifyResource())))
						.attach("/copy", guardNotPublic("currentUser", "com.galranex.forms.user.User", "com.galranex.forms.flow.type.FlowType").attach(map().attach("$", new FlowTypeCopyResource("com.galranex.forms.flow.type.FlowType", "/WEB-INF/xsl/app/core/appInstantiator.xsl"))))
						.attach("/cssUrls", new ThemeUrlResource())
						.attach("/embed$", new EmbedFlowResource())
						.attach("/embedsubs$", new EmbedSubmissionsResource())
						.attach("/fields$", new TypeFieldsResource("flowtype.id"))
						.attach("/formtype", map().pattern("/([!_\\-\\.a-zA-Z0-9]+)", "formtype.id").attach(map().attach("/asset", map().pattern("/([_\\-a-zA-Z0-9.]+)$", "resource.id").attach(downloadAssetResource("formtype.id", "resource.id")))))
						.attach("/lookup$", guardNotPublicAdminPublisherOrDesignerRoles("currentUser", null, false).attach(formFlowLookupResource()))
						.attach("/popupform$", popupResource())
						.attach("/trytemplate$", resource(new String[]{"GET", "POST"}, forward("/WEB-INF/xsl/app/form_trytemplate.xsl")))
						.attach("/schema", guardNotPublic("currentUser", "com.galranex.forms.user.User", "com.galranex.forms.flow.type.FlowType").attach(map().attach("$", new FormTypeSchemaResource("com.galranex.forms.flow.type.FlowType"))))
						.attach("/shareflow$", new ShareFormOrFlowResource(forward("/WEB-INF/xsl/app/flows/shareflow.xsl")))
						.attach("/locale", guardNotPublic("currentUser", "com.galranex.forms.user.User", "com.galranex.forms.flow.type.FlowType").attach(map()
							.attach("$", new FlowTypeLocaleResource("com.galranex.forms.flow.type.FlowType", forward("/WEB-INF/xsl/app/locale/locales.xsl")))
							.attach("/download/([_\\-a-zA-Z0-9.]+)$", new FlowTypeLocaleDownloadResource("com.galranex.forms.flow.type.FlowType"))))
						.attach("/thumbnail", map()
							.attach("$", guardNotPublic("currentUser", "com.galranex.forms.user.User", "com.galranex.forms.flow.type.FlowType").attach(new ThumbnailResource(false)))
							.attach("/download", doCache(new ThumbnailResource(true), "com.galranex.forms.flow.type.FlowType")))
						.attach("/insightbatches", guardNotPublic("currentUser", "com.galranex.forms.user.User", "com.galranex.forms.flow.type.FlowType").attach(new InsightBatchesResource(forward("/WEB-INF/xsl/webapp/insightBatches.xsl"))))
						.attach("/setupinsightbatch$", guardNotPublic("currentUser", "com.galranex.forms.user.User", "com.galranex.forms.flow.type.FlowType").attach(new InsightBatchSetupResource(forward("/WEB-INF/xsl/app/addInsightBatch.xsl"))))
						.attach("/googlegadget$", resource("GET", forward("/WEB-INF/xsl/app/googlegadget/googlegadget.xsl")))
						.attach("/googlegadgetflow$", resource(new String[]{"GET", "POST"}, forward("/WEB-INF/xsl/app/googlegadget/form_googlegadget.xsl")))
						.attach("/flows", guardPublic("currentUser", "com.galranex.forms.user.User", "form", null).attach(new FlowTypeSaveResource("com.galranex.forms.user.Application", "com.galranex.forms.flow.type.FlowType")))
						.attach("/submissions", WebAppFilters.guardAuthTokenFilter(null).attach(map().attach("$", disableCacheHeaders(new SubmissionsQueryResource("com.galranex.forms.flow.type.FlowType")))))
						.attach("/submission2", map().attach("$", new SubmissionsResource("/WEB-INF/xsl/app/submissions.xsl", "com.galranex.forms.flow.type.FlowType")).pattern("/([!_\\-\\.a-zA-Z0-9]+)", "submission.id").attach(new SubmissionResource("submission.id", "com.galranex.forms.user.User")))
						.attach("/submissions2", WebAppFilters.guardAuthTokenFilter(null).attach(map().attach("$", disableCacheHeaders(new SubmissionsQueryResource2("flowtype.id")))))
						.attach("/submission", map().attach("$", new SubmissionsResource2("flowtype.id", "/WEB-INF/xsl/app/submissions2.xsl", "/WEB-INF/xsl/app/submissions2-device.xsl", "currentUser", "obvefenUser", forward("/WEB-INF/xsl/app/appError.xsl"))).pattern("/([!_\\-\\.a-zA-Z0-9]+)", "submission.id").attach(new SubmissionResource("submission.id", "com.galranex.forms.user.User")).pattern("/([!_\\-\\.a-zA-Z0-9]+)/popup$", "_submission").attach(resource(new String[]{"GET", "POST"}, forward("/WEB-INF/xsl/app/submission_popup.xsl"))))
						.attach("/template$", guardNotPublic("currentUser", "com.galranex.forms.user.User", "com.galranex.forms.flow.type.FlowType").attach(new FlowTypeTemplateResource("/WEB-INF/xsl/app/publishFormTemplate.xsl", "com.galranex.forms.user.User", "com.galranex.forms.user.Application", "com.galranex.forms.flow.type.FlowType")))
						.attach("/document/([-a-zA-Z0-9_][-a-zA-Z0-9_]*)/?$", new LoadSecuredForDocSubmission("resourceIdsAttribute").attach(guardSecured("currentUser", "com.galranex.forms.user.User", new Operation[]{Operation.SUBMISSION_VIEW, Operation.SUBMISSION_EDIT, Operation.EDIT}, "com.galranex.forms.flow.type.FlowType").attach(new DocumentSubmissionResource())), "attachmentId")
						.attach("/toggledeploy$", guardNotPublic("currentUser", "com.galranex.forms.user.User", "com.galranex.forms.flow.type.FlowType").attach(map().attach("$", MiscResources.formOrFlowDeployResource()))))));
			}				


			protected Mapper flowRoute() {
				return map().pattern("/([!_\\-\\.a-zA-Z0-9]+)", "flow.id")
					.attach(new LoadFlowFilter("flow.id", "flow", forward("/WEB-INF/xsl/app/appError.xsl"))
					.attach(new UnsavedChangesStateFilter("form")
					.attach(new LoadCurrentThemeFilter()
					.attach(map()
						.attach("/?$", guardPublic("currentUser", "com.galranex.forms.user.User", "flow", null).attach(detectMsie(new FlowResource(forward("/WEB-INF/xsl/app/flows/flow-summary.xsl"), forward("/WEB-INF/xsl/webapp/info.xsl"), forward("/WEB-INF/xsl/app/flows/flow-edit.xsl"), "currentUser", "com.galranex.forms.user.User", "com.galranex.forms.user.Application", "flow"))))
						.attach("/wizard", flowWizardRoute())
						.attach("/lookup$", guardNotPublicAdminPublisherOrDesignerRoles("currentUser", null, false).attach(formFlowLookupResource()))
						.attach("/type", guardNotPublic("currentUser", new String[]{"com.galranex.forms.user.User"}, new String[]{"obvefen.Editor", "obvefen.Publisher"}, "flow").attach(map().attach("$", new FlowPropertiesResource()).attach("/security", new SecuredOperationResource("flow")).attach("/escalation", new EscalationTypeResource("flow"))))
						.attach("/palette$", guardNotPublic("currentUser", new String[]{"com.galranex.forms.user.User"}, new String[]{"obvefen.Editor"}, "flow").attach(new ActivityFactoryResource()))
						.attach("/editor$", guardNotPublic("currentUser", new String[]{"com.galranex.forms.user.User"}, new String[]{"obvefen.Editor"}, "flow").attach(new FlowTypeEditorResource("flow", "/WEB-INF/xsl/app/core/formsEditor.xsl")))
						.attach("/embed$", new EmbedFlowResource())
						.attach("/current", new FlowRouteFilter().attach(formRoute("flow"), new FlowSummaryResource(forward("/WEB-INF/xsl/app/flows/flow-summary.xsl"), forward("/WEB-INF/xsl/mobile/flow-summary.xsl"))))
						.attach("/summary", new FlowSummaryResource(forward("/WEB-INF/xsl/app/flows/flow-summary.xsl"), forward("/WEB-INF/xsl/mobile/flow-summary.xsl")))
						.attach("/genforms", map().attach("$", guardNotPublic("currentUser", new String[]{"com.galranex.forms.user.User"}, new String[]{"obvefen.Editor"}, "flow").attach(new GeneratedFormsResource("com.galranex.forms.user.Application", "form", "flow"))))
						.attach("/genform", map()
							.attach("$", guardNotPublic("currentUser", new String[]{"com.galranex.forms.user.User"}, new String[]{"obvefen.Editor"}, "flow").attach(new GeneratedFormResourceFactory("/WEB-INF/xsl/app/genform/new-gen-form.xsl", "/WEB-INF/xsl/app/genform/gen-form-response.xsl", "com.galranex.forms.user.Application", "flow", "activity")))
							.pattern("/([!_\\-\\.a-zA-Z0-9]+)", "genform.id")
							.attach(new LoadGeneratedFormFilter("form", "flow", "genform.id", "generated_form").attach(map()
								.attach("$", guardPublic("currentUser", "com.galranex.forms.user.User", "flow", new String[]{"GET", "PUT"}).attach(disableCacheHeaders(new GeneratedFormResource("/WEB-INF/xsl/app/genform/edit-gen-form.xsl", "/WEB-INF/xsl/app/genform/upload-template.xsl", "/WEB-INF/xsl/app/genform/advanced-mapping.xsl", "/WEB-INF/xsl/app/genform/gen-form-response.xsl", "/WEB-INF/xsl/app/genform/edit-precondition.xsl", "com.galranex.forms.user.Application", "flow", "activity", "generated_form"))))
								.attach("/precondition", new RuleDslResource(null, null, "flow", null, "generated_form")))))
						.attach("/activity", map().pattern("/([!_\\-\\.a-zA-Z0-9]+)", "activity.id").attach(new LoadActivityFilter("flow", "activity.id", "activity").attach(map()
							.attach("/type", guardNotPublic("currentUser", new String[]{"com.galranex.forms.user.User"}, new String[]{"obvefen.Editor"}, "flow").attach(map().attach("$", new ActivityTypeResource()).attach("/escalation", new EscalationTypeResource("activity")).attach("/precondition", new RuleDslResource(null, null, "flow", "activity", null))))
							.attach("/wizard", activityWizardRoute())
							.attach("/palette$", guardNotPublic("currentUser", new String[]{"com.galranex.forms.user.User"}, new String[]{"obvefen.Editor"}, "flow").attach(new ActivityFactoryResource()))
							.attach("/editor$", guardNotPublic("currentUser", new String[]{"com.galranex.forms.user.User"}, new String[]{"obvefen.Editor"}, "flow").attach(new ActivityTypeEditorResource("/WEB-INF/xsl/app/core/formsEditor.xsl")))
							.attach("/controls", map().attach("/list$", guardNotPublic("currentUser", "com.galranex.forms.user.User", "flow").attach(new FlowControlsResource("flow")))))))
						.attach("/formtype", map().pattern("/([!_\\-\\.a-zA-Z0-9]+)", "formtype.id").attach(new LoadFormTypeFilter("formtype.id", "com.galranex.forms.form.type.FormType", true).attach(new LoadCurrentThemeFilter().attach(map()
							.attach("/schemas", guardNotPublic("currentUser", "com.galranex.forms.user.User", "flow").attach(map().attach("$", schemasResource("/WEB-INF/xsl/app/core/schemas.xsl", "obvefenUser"))))
							.attach("/cssUrls", new ThemeUrlResource())))))
						.attach("/form", map().pattern("/([!_\\-\\.a-zA-Z0-9]+)", "form.id").attach(new LoadFormFilter("form.id", "form", forward("/WEB-INF/xsl/app/appError.xsl")).attach(new LoadCurrentThemeFilter().attach(formRoute("flow")))))
						.attach("/activityFormType", map().pattern("/([!_\\-\\.a-zA-Z0-9]+)", "formtype.id").attach(map().attach("/defaultform", map().pattern("/([!_\\-\\.a-zA-Z0-9]+)", "form.id").attach(new LoadFlowDefaultFormFilter("form.id", "formtype.id", "flow", "form", forward("/WEB-INF/xsl/app/appError.xsl")).attach(formRoute("flow"))))))
						.attach("/outlineTree$", guardNotPublic("currentUser", "com.galranex.forms.user.User", "flow").attach(flowOutlineTreeResource("flow", "/WEB-INF/xsl/app/flows/flowoutline.xsl")))
						.attach("/controls", map().attach("/list$", guardNotPublic("currentUser", "com.galranex.forms.user.User", "flow").attach(new FlowControlsResource("flow"))))
						.attach("/_data/keys", guardNotPublic("currentUser", "com.galranex.forms.user.User", "flow").attach(new _DataResource(_DataResource.Actions.GetKeys)))
						.attach("/reject", new FlowRejectResource("com.galranex.forms.user.User", "com.galranex.forms.user.Application", "flow"))
						.attach("/print", guardNotPublic("currentUser", new String[]{"com.galranex.forms.user.User"}, new String[]{"obvefen.Editor"}, "flow").attach(new PrintFlowResource("flow", "/WEB-INF/xsl/app/flows/flow-print.xsl")))
						.attach("/operations", new FlowOperationsResource("flow"))
						.attach("/locale-strings", forward("/WEB-INF/xsl/app/form-embed-locale-strings.xsl"))
						.attach("/colorScheme$", guardNotPublic("currentUser", new String[]{"com.galranex.forms.user.User"}, new String[]{"obvefen.Editor"}, "flow").attach(new ColorSchemeFactoryResource(null, null)))
						.attach("/theme$", guardNotPublic("currentUser", new String[]{"com.galranex.forms.user.User"}, new String[]{"obvefen.Editor"}, "flow").attach(new ThemeFactoryResource(null, null)))))));
			}

			protected Mapper formTypeRoute() {
				return map()
					.attach("$", guardNotPublic("currentUser", new String[]{"com.galranex.forms.user.User"}, new String[]{"obvefen.Publisher"}, false).attach(new FormTypeFactoryResource("/WEB-INF/xsl/app/formtypes.xsl", "/WEB-INF/xsl/app/core/appInstantiator.xsl", "/WEB-INF/xsl/app/uploadformtype.xsl")))
					.pattern("/([!_\\-\\.a-zA-Z0-9]+)", "formtype.id")
					.attach(new LoadFormTypeFilter("formtype.id", "com.galranex.forms.form.type.FormType", false)
					.attach(new LoadCurrentThemeFilter()
					.attach(map()
						.attach("$", guardPublic("currentUser", "com.galranex.forms.user.User", "com.galranex.forms.form.type.FormType", null).attach(guardAuth("com.galranex.forms.form.type.FormType", null).attach(new SupportedBrowserGuardFilter(forward("/WEB-INF/xsl/core/unsupportedbrowser.xsl"), new String[]{"applewebkit", "firefox/1"}).attach(new FormTypeResource("formtype.id", "currentUser", "com.galranex.forms.user.User", "com.galranex.forms.user.Application", "/WEB-INF/xsl/app/newform.xsl", forward("/WEB-INF/xsl/app/appError.xsl"))))))
						.attach("/asset", map().pattern("/([_\\-a-zA-Z0-9.]+)$", "resource.id").attach(downloadAssetResource("resource.id")))
						.attach("/copy", guardNotPublic("currentUser", "com.galranex.forms.user.User", "com.galranex.forms.form.type.FormType").attach(map().attach("$", new FormTypeCopyResource("com.galranex.forms.form.type.FormType", "/WEB-INF/xsl/app/core/appInstantiator.xsl"))))
						.attach("/locale", guardNotPublic("currentUser", "com.galranex.forms.user.User", "com.galranex.forms.form.type.FormType").attach(map()
							.attach("$", new FormTypeLocaleResource("com.galranex.forms.form.type.FormType", forward("/WEB-INF/xsl/app/locale/locales.xsl")))
							.attach("/download/([_\\-a-zA-Z0-9.]+)$", new FormTypeLocaleDownloadResource("com.galranex.forms.form.type.FormType"))))
						.attach("/lookup$", guardNotPublicAdminPublisherOrDesignerRoles("currentUser", null, false).attach(formFlowLookupResource()))
						.attach("/thumbnail", map()
							.attach("$", guardNotPublic("currentUser", "com.galranex.forms.user.User", "com.galranex.forms.form.type.FormType").attach(new ThumbnailResource(false)))
							.attach("/download", doCache(new ThumbnailResource(true), "com.galranex.forms.form.type.FormType")))
						.attach("/googlegadget$", resource("GET", forward("/WEB-INF/xsl/app/googlegadget/googlegadget.xsl")))
						.attach("/googlegadgetform$", resource(new String[]{"GET", "POST"}, forward("/WEB-INF/xsl/app/googlegadget/form_googlegadget.xsl")))
						.attach("/schemas", guardNotPublic("currentUser", "com.galranex.forms.user.User", "com.galranex.forms.form.type.FormType").attach(map().attach("$", resource(new String[]{"GET", "POST"}, forward("/WEB-INF/xsl/app/core/schemas.xsl")))))
						.attach("/schema", guardNotPublic("currentUser", "com.galranex.forms.user.User", "com.galranex.forms.form.type.FormType").attach(map().attach("$", new FormTypeSchemaResource("com.galranex.forms.form.type.FormType"))))
						.attach("/toggledeploy$", guardNotPublic("currentUser", "com.galranex.forms.user.User", "com.galranex.forms.form.type.FormType").attach(map().attach("$", MiscResources.formOrFlowDeployResource())))
						.attach("/forms", guardPublic("currentUser", "com.galranex.forms.user.User", "form", null).attach(new FormTypeSaveResource("com.galranex.forms.user.Application", "com.galranex.forms.form.type.FormType")))
						.attach("/shareform$", new ShareFormOrFlowResource(forward("/WEB-INF/xsl/app/shareform.xsl")))
						.attach("/popupform$", popupResource())
						.attach("/trytemplate$", resource(new String[]{"GET", "POST"}, forward("/WEB-INF/xsl/app/form_trytemplate.xsl")))
						.attach("/embed$", new EmbedFormResource())
						.attach("/embedsubs$", new EmbedSubmissionsResource())
						.attach("/fields$", new TypeFieldsResource("formtype.id"))
						.attach("/reports$", new ReportsResource())
						.attach("/snapshot$", new SnapshotResource())
						.attach("/submissions", WebAppFilters.guardAuthTokenFilter(null).attach(map().attach("$", disableCacheHeaders(new SubmissionsQueryResource("com.galranex.forms.form.type.FormType")))))
						.attach("/submission2", map().attach("$", new SubmissionsResource("/WEB-INF/xsl/app/submissions.xsl", "com.galranex.forms.form.type.FormType")).pattern("/([!_\\-\\.a-zA-Z0-9]+)", "submission.id").attach(new SubmissionResource("submission.id", "com.galranex.forms.user.User")))
						.attach("/submissions2", WebAppFilters.guardAuthTokenFilter(null).attach(map().attach("$", disableCacheHeaders(new SubmissionsQueryResource2("formtype.id")))))
						.attach("/submission", map().attach("$", new SubmissionsResource2("formtype.id", "/WEB-INF/xsl/app/submissions2.xsl", "/WEB-INF/xsl/app/submissions2-device.xsl", "currentUser", "obvefenUser", forward("/WEB-INF/xsl/app/appError.xsl"))).pattern("/([!_\\-\\.a-zA-Z0-9]+)", "submission.id").attach(new SubmissionResource("submission.id", "com.galranex.forms.user.User")).pattern("/([!_\\-\\.a-zA-Z0-9]+)/popup$", "_submission").attach(resource(new String[]{"GET", "POST"}, forward("/WEB-INF/xsl/app/submission_popup.xsl"))))
						.attach("/template$", guardNotPublic("currentUser", "com.galranex.forms.user.User", "com.galranex.forms.form.type.FormType").attach(new FormTypeTemplateResource("/WEB-INF/xsl/app/publishFormTemplate.xsl", "com.galranex.forms.user.User", "com.galranex.forms.user.Application", "com.galranex.forms.form.type.FormType")))
						.attach("/document/([-a-zA-Z0-9_][-a-zA-Z0-9_]*)/?$", new LoadSecuredForDocSubmission("resourceIdsAttribute").attach(guardSecured("currentUser", "com.galranex.forms.user.User", new Operation[]{Operation.SUBMISSION_VIEW, Operation.SUBMISSION_EDIT, Operation.EDIT}, "com.galranex.forms.form.type.FormType").attach(new DocumentSubmissionResource())), "attachmentId")
						.attach("/cssUrls", new ThemeUrlResource())
						.attach("/insightbatches", guardNotPublic("currentUser", "com.galranex.forms.user.User", "com.galranex.forms.form.type.FormType").attach(new InsightBatchesResource(forward("/WEB-INF/xsl/webapp/insightBatches.xsl"))))
						.attach("/setupinsightbatch$", guardNotPublic("currentUser", "com.galranex.forms.user.User", "com.galranex.forms.form.type.FormType").attach(new InsightBatchSetupResource(forward("/WEB-INF/xsl/app/addInsightBatch.xsl")))))));
			}

			protected Mapper formRoute(final String publicAttribute) {
				return map()
					.attach("$", guardPublic("currentUser", "com.galranex.forms.user.User", publicAttribute, null).attach(guardAuth(publicAttribute, null).attach(new XHTMLCacheFilter("com.galranex.forms.user.Application", "form").attach(detectMsie(new FormResource(forward("/WEB-INF/xsl/webapp/info.xsl"), "currentUser", "com.galranex.forms.user.User", "com.galranex.forms.user.Application", "form", "edit"))))))
					.attach("/wizard", wizardRoute(publicAttribute))
					.attach("/searchControlTemplates", new SearchControl2TemplatesResource(forward("/WEB-INF/xsl/app/templates/searchControl2TemplatesWizard.xsl")))
					.attach("/lookup$", guardNotPublicAdminPublisherOrDesignerRoles("currentUser", null, false).attach(formFlowLookupResource()))
					.attach("/state$", guardPublic("currentUser", "com.galranex.forms.user.User", publicAttribute, null).attach(formStateResource("form")))
					.attach("/error$", guardPublic("currentUser", "com.galranex.forms.user.User", publicAttribute, null).attach(formErrorResource()))
					.attach("/position$", guardPublic("currentUser", "com.galranex.forms.user.User", publicAttribute, null).attach(positionResource("form")))
					.attach("/preview$", resource(new String[]{"GET", "POST"}, forward("/WEB-INF/xsl/app/form_preview.xsl")))
					.attach("/embed$", new EmbedFormResource())
					.attach("/save$", guardPublic("currentUser", "com.galranex.forms.user.User", publicAttribute, null).attach(new FormSaveResource("currentUser", "appUser", "com.galranex.forms.user.User", "com.galranex.forms.user.Application", "form")))
					.attach("/document", map().pattern("/([!_\\-\\.a-zA-Z0-9]+)$", "document.id").attach(new LoadDocumentFilter("form", "com.galranex.forms.document.instance.Document", "document.id").attach(guardPublic("currentUser", "com.galranex.forms.user.User", publicAttribute, null).attach(new DocumentResource("com.galranex.forms.user.User", "currentUser", "appUser", "com.galranex.forms.document.instance.Document")))))
					.attach("/attachment", map().pattern("/([!_\\-\\.a-zA-Z0-9]+)", "attachment.id").attach(new LoadDocumentFilter("form", "com.galranex.forms.document.instance.Document", "attachment.id").attach(map().attach("(?s)/.+$", guardPublic("currentUser", "com.galranex.forms.user.User", publicAttribute, null).attach(disableCacheHeaders(new AttachmentResource("form", "com.galranex.forms.document.instance.Document", "attachment.id")))))))
					.attach("/service$", guardPublic("currentUser", "com.galranex.forms.user.User", publicAttribute, null).attach(new FormServiceResource("com.galranex.forms.user.User", "com.galranex.forms.user.Application", "form")))
					.attach("/type", guardNotPublic("currentUser", new String[]{"com.galranex.forms.user.User"}, new String[]{"obvefen.Editor", "obvefen.Publisher"}, publicAttribute).attach(map()
						.attach("$", guardCSRFAttack(new String[]{"PUT"}).attach(new FormPropertiesResource("form", "com.galranex.forms.user.User", "com.galranex.forms.user.Application")))
						.attach("/security", new SecuredOperationResource("form"))
						.attach("/doctype", map().pattern("/([!_\\-\\.a-zA-Z0-9]+)", "doctype.id").attach(new LoadDocumentTypeFilter("doctype.id", "form", "com.galranex.forms.document.type.DocumentType", forward("/WEB-INF/xsl/core/messageerror.xsl")).attach(map()
							.attach("$", new DocumentTypeResource("form", "doctype.id"))
							.attach("/element", map().pattern("/([!_\\-\\.a-zA-Z0-9]+)", "element.id").attach(new LoadNodeTypeFilter("element.id", "com.galranex.forms.document.type.DocumentType", "com.galranex.forms.document.type", forward("/WEB-INF/xsl/core/messageerror.xsl")).attach(map().attach("$", new NodeTypeResource("com.galranex.forms.document.type", "form"))))))))))
					.attach("/captcha$", guardPublic("currentUser", "com.galranex.forms.user.User", publicAttribute, null).attach(new CaptchaResource("form")))
					.attach("/locale", guardNotPublic("currentUser", new String[]{"com.galranex.forms.user.User"}, new String[]{"obvefen.Editor"}, "com.galranex.forms.form.type.FormType").attach(map().attach("$", new FormLocaleDownloadResource())))
					.attach("/locale-strings", forward("/WEB-INF/xsl/app/form-embed-locale-strings.xsl"))
					.attach("/editor$", guardNotPublic("currentUser", new String[]{"com.galranex.forms.user.User"}, new String[]{"obvefen.Editor"}, publicAttribute).attach(new FormTypeEditorResource("form", "/WEB-INF/xsl/app/core/formsEditor.xsl")))
					.attach("/controls", map().attach("/list$", guardNotPublic("currentUser", "com.galranex.forms.user.User", publicAttribute).attach(new FormUtilitiesResource(FormUtilitiesResource.Actions.ListControlExtIds, "form"))))
					.attach("/controlsNameId", map().attach("/list$", guardNotPublic("currentUser", "com.galranex.forms.user.User", publicAttribute).attach(new FormUtilitiesResource(FormUtilitiesResource.Actions.ListControlExtIdNames, "form"))))
					.attach("/control", controlRoute(publicAttribute))
					.attach("/_data/keys", guardNotPublic("currentUser", "com.galranex.forms.user.User", publicAttribute).attach(new _DataResource(_DataResource.Actions.GetKeys)))
					.attach("/schema", guardNotPublic("currentUser", "com.galranex.forms.user.User", publicAttribute).attach(map().pattern("/([!_\\-\\.a-zA-Z0-9]+)", "wrapper.id").attach(new LoadSchemaWrapperFilter("wrapper.id").attach(map().pattern("/([!_\\-\\.a-zA-Z0-9]+)", "schema.id").attach(new LoadSchemaFilter("schema.id").attach(map()
						.attach("/element", map().pattern("/([!_\\-\\.a-zA-Z0-9]+)", "element.id").attach(new LoadElementFilter("com.galranex.forms.document.type.xsdtype.XSDSchemaType", "element.id", "com.galranex.forms.document.instance.Element").attach(guardCSRFAttack(new String[]{"POST"}).attach(new DocumentTypeFactoryResource("form", "com.galranex.forms.document.instance.Element", "/WEB-INF/xsl/app/core/doctypeset.xsl")))))))))))
					.attach("/genforms", map().attach("$", guardNotPublic("currentUser", new String[]{"com.galranex.forms.user.User"}, new String[]{"obvefen.Editor"}, publicAttribute).attach(new GeneratedFormsResource("com.galranex.forms.user.Application", "form", "flow"))))
					.attach("/genform", map()
						.attach("$", guardNotPublic("currentUser", new String[]{"com.galranex.forms.user.User"}, new String[]{"obvefen.Editor"}, publicAttribute).attach(new GeneratedFormResourceFactory("/WEB-INF/xsl/app/genform/new-gen-form.xsl", "/WEB-INF/xsl/app/genform/gen-form-response.xsl", "com.galranex.forms.user.Application", "flow", "activity")))
						.pattern("/([!_\\-\\.a-zA-Z0-9]+)", "genform.id")
						.attach(new LoadGeneratedFormFilter("form", "flow", "genform.id", "generated_form").attach(map()
							.attach("$", guardPublic("currentUser", "com.galranex.forms.user.User", publicAttribute, new String[]{"GET", "PUT"}).attach(disableCacheHeaders(new GeneratedFormResource("/WEB-INF/xsl/app/genform/edit-gen-form.xsl", "/WEB-INF/xsl/app/genform/upload-template.xsl", "/WEB-INF/xsl/app/genform/advanced-mapping.xsl", "/WEB-INF/xsl/app/genform/gen-form-response.xsl", "/WEB-INF/xsl/app/genform/edit-precondition.xsl", "com.galranex.forms.user.Application", "flow", "activity", "generated_form"))))
							.attach("/precondition$", guardPublic("currentUser", "com.galranex.forms.user.User", publicAttribute, new String[]{"GET", "PUT"}).attach(new RuleDslResource(null, "form", null, null, "generated_form"))))))
					.attach("/snapshot$", new SnapshotResource())
					.attach("/userPalette", map().pattern("/([_\\-a-zA-Z0-9.]+)$", "item.id").attach(guardNotPublic("currentUser", new String[]{"com.galranex.forms.user.User"}, new String[]{"obvefen.Editor"}, publicAttribute).attach(new PaletteItemResource("com.galranex.forms.user.User", "obvefenUser", null, null, "item.id"))))
					.attach("/rule", guardNotPublic("currentUser", new String[]{"com.galranex.forms.user.User"}, new String[]{"obvefen.Editor"}, publicAttribute).attach(map()
						.attach("$", guardCSRFAttack(new String[]{"POST"}).attach(new RuleTypeFactoryResource("form", "", "/WEB-INF/xsl/app/core/newRule.xsl")))
						.pattern("/([!_\\-\\.a-zA-Z0-9]+)", "rule.id")
						.attach(map()
							.attach("$", guardCSRFAttack(new String[]{"POST", "PUT", "DELETE"}).attach(new RuleTypeResource("rule.id", "form", "/WEB-INF/xsl/app/core/ruleEditor.xsl")))
							.attach("/dsl$", guardCSRFAttack(new String[]{"POST"}).attach(new RuleDslResource("rule.id", "form", null, null, null))))))
					.attach("/rules$", guardNotPublic("currentUser", new String[]{"com.galranex.forms.user.User"}, new String[]{"obvefen.Editor"}, publicAttribute).attach(new RuleTypesResource("form", "", "/WEB-INF/xsl/app/core/viewrules.xsl")))
					.attach("/viewrules$", guardNotPublic("currentUser", new String[]{"com.galranex.forms.user.User"}, new String[]{"obvefen.Editor"}, publicAttribute).attach(new RuleTypesResource("form", "", "/WEB-INF/xsl/app/core/viewrules.xsl")))
					.attach("/outlineTree$", guardNotPublic("currentUser", new String[]{"com.galranex.forms.user.User"}, new String[]{"obvefen.Editor"}, publicAttribute).attach(formOutlineTreeResource("form", "/WEB-INF/xsl/app/core/formoutline.xsl")))
					.attach("/colorScheme$", guardNotPublic("currentUser", new String[]{"com.galranex.forms.user.User"}, new String[]{"obvefen.Editor"}, "com.galranex.forms.form.type.FormType").attach(new ColorSchemeFactoryResource(null, null)))
					.attach("/theme$", guardNotPublic("currentUser", new String[]{"com.galranex.forms.user.User"}, new String[]{"obvefen.Editor"}, "com.galranex.forms.form.type.FormType").attach(new ThemeFactoryResource(null, null)));
			}

			protected Mapper controlRoute(String publicAttribute) {
				return map()
					.attach("$", guardNotPublic("currentUser", "com.galranex.forms.user.User", publicAttribute).attach(guardCSRFAttack(new String[]{"POST", "PUT"}).attach(new ControlFactoryResource("form", "control", "/WEB-INF/xsl/app/core/control.xsl"))))
					.pattern("/([!_\\-\\.a-zA-Z0-9]+)", "control.id")
					.attach(new LoadControlFilter("form", "control.id", "control").attach(map()
						.attach("$", guardPublic("currentUser", "com.galranex.forms.user.User", publicAttribute, new String[]{"GET", "PUT", "POST"}).attach(guardCSRFAttack(new String[]{"POST"}).attach(guardCSRFAttackControlDefaultValue(new String[]{"PUT"}).attach(new ControlResource("com.galranex.forms.user.User", "currentUser", "appUser", "com.galranex.forms.user.Application", "control", "output.type")))))
						.attach("/type$", guardNotPublic("currentUser", new String[]{"com.galranex.forms.user.User"}, new String[]{"obvefen.Editor"}, publicAttribute).attach(guardCSRFAttack(new String[]{"POST", "PUT", "DELETE"}).attach(new ControlTypeResource("com.galranex.forms.user.User", "control", "/WEB-INF/xsl/app/core/forms.xsl"))))
						.attach("/sign$", guardPublic("currentUser", "com.galranex.forms.user.User", publicAttribute, null).attach(new ControlSignResource()))
						.attach("/template$", guardNotPublic("currentUser", "com.galranex.forms.user.User", publicAttribute).attach(new ControlTypeTemplateResource("/WEB-INF/xsl/app/publishControlTemplate.xsl", "com.galranex.forms.user.User", "com.galranex.forms.user.Application", "form", "control")))
						.attach("/upload$", guardPublic("currentUser", "com.galranex.forms.user.User", publicAttribute, null).attach(new UploadResource(new Redirector("/WEB-INF/xsl/app/uploadFile.xsl").forward(), new Redirector("/WEB-INF/xsl/app/uploadFile_response.xsl").forward(), "com.galranex.forms.user.User", "currentUser", "appUser", "com.galranex.forms.user.Application", "form", "control")))
						.attach("/bind$", guardNotPublic("currentUser", "com.galranex.forms.user.User", publicAttribute).attach(guardCSRFAttack(new String[]{"POST", "PUT"}).attach(new ControlTypeResource("com.galranex.forms.user.User", "control", "/WEB-INF/xsl/app/core/forms.xsl"))))
						.attach("/palette$", guardNotPublic("currentUser", new String[]{"com.galranex.forms.user.User"}, new String[]{"obvefen.Editor"}, publicAttribute).attach(guardCSRFAttack(new String[]{"POST", "PUT"}).attach(new ControlFactoryResource("form", "control", "/WEB-INF/xsl/app/core/control.xsl"))))
						.attach("/editor$", guardNotPublic("currentUser", new String[]{"com.galranex.forms.user.User"}, new String[]{"obvefen.Editor"}, publicAttribute).attach(new ControlTypeEditorResource("control", "/WEB-INF/xsl/app/core/formsEditor.xsl", true)))
						.attach("/select$", guardNotPublic("currentUser", new String[]{"com.galranex.forms.user.User"}, new String[]{"obvefen.Editor"}, publicAttribute).attach(new ControlTypeEditorResource("control", "/WEB-INF/xsl/app/core/formsEditor.xsl", false)))
						.attach("/signature$", guardPublic("currentUser", "com.galranex.forms.user.User", publicAttribute, null).attach(new SignatureControlResource(new Redirector("/WEB-INF/xsl/app/signature.xsl").forward(), "control", "form")))
						.attach("/outlineTree$", guardNotPublic("currentUser", new String[]{"com.galranex.forms.user.User"}, new String[]{"obvefen.Editor"}, publicAttribute).attach(controlOutlineTreeResource("control", "/WEB-INF/xsl/app/core/formoutline.xsl")))));
			}


			protected Mapper wizardRoute(final String publicAttribute) {
				return map()
					.attach("/keyAndSavedFields$", new KeyAndSavedFieldsWizardResource("form"))
					.attach("/formActionsConfigurations$", new FormWizardsResource(FormWizardsResource.Wizards.WizardConfigs, "form"))
					.attach("/formActions$", new FormWizardsResource(FormWizardsResource.Wizards.FormActionsWizard, "form"))
					.attach("/docActions$", new FormWizardsResource(FormWizardsResource.Wizards.DocActionsWizard, "form"))
					.attach("/closePage$", new BasicWizardsResource(BasicWizardsResource.Actions.ClosePage, "form"))
					.attach("/displayAMessage$", new BasicWizardsResource(BasicWizardsResource.Actions.DisplayAMessage, "form"))
					.attach("/goToPage$", new BasicWizardsResource(BasicWizardsResource.Actions.GoToPage, "form"))
					.attach("/goToPaypal$", new BasicWizardsResource(BasicWizardsResource.Actions.GoToPaypal, "form"))
					.attach("/formPost$", new BasicWizardsResource(BasicWizardsResource.Actions.FormPost, "form"))
					.attach("/createConfluencePage$", new BasicWizardsResource(BasicWizardsResource.Actions.CreateConfluencePage, "form"))
					.attach("/mergeToConfluencePage$", new BasicWizardsResource(BasicWizardsResource.Actions.MergeToConfluencePage, "form"))
					.attach("/displayErrorMessage$", new BasicWizardsResource(BasicWizardsResource.Actions.DisplayErrorMessage, "form"))
					.attach("/goToErrorPage$", new BasicWizardsResource(BasicWizardsResource.Actions.GoToErrorPage, "form"))
					.attach("/doNothing$", new BasicWizardsResource(BasicWizardsResource.Actions.DoNothing, "form"))
					.attach("/emailDocumentDefault$", new BasicWizardsResource(BasicWizardsResource.Actions.EmailDocumentDefault, "form"))
					.attach("/emailDocumentAux$", new BasicWizardsResource(BasicWizardsResource.Actions.EmailDocumentAux, "form"))
					.attach("/docPost$", new BasicWizardsResource(BasicWizardsResource.Actions.DocPost, "form"))
					.attach("/manualDocUris$", new BasicWizardsResource(BasicWizardsResource.Actions.ManualDocUris, "form"))
					.attach("/unsetDocUris$", new BasicWizardsResource(BasicWizardsResource.Actions.UnsetDocUris, "form"))
					.attach("/saveToPaperVision", map()
						.attach("$", new SaveToPaperVisionWizardResource(SaveToPaperVisionWizardResource.Actions.Show, "form"))
						.attach("/list$", new SaveToPaperVisionWizardResource(SaveToPaperVisionWizardResource.Actions.List, "form")))
					.attach("/saveToGoogleDocuments", map()
						.attach("$", new SaveToGoogleDocumentsWizardResource(SaveToGoogleDocumentsWizardResource.Actions.Upload, "form"))
						.attach("/list$", new SaveToGoogleDocumentsWizardResource(SaveToGoogleDocumentsWizardResource.Actions.List, "form")))
					.attach("/saveToGoogleSpreadsheet", map()
						.attach("$", new SaveToGoogleSpreadsheetsWizardResource(SaveToGoogleSpreadsheetsWizardResource.Actions.Show, "form"))
						.attach("/list$", new SaveToGoogleSpreadsheetsWizardResource(SaveToGoogleSpreadsheetsWizardResource.Actions.ListSpreadsheets, "form"))
						.attach("/worksheets$", new SaveToGoogleSpreadsheetsWizardResource(SaveToGoogleSpreadsheetsWizardResource.Actions.ListWorksheets, "form")))
					.attach("/saveToFileSystem", map().attach("$", new SaveToFileSystemWizardResource("form.id", "form")))
					.attach("/sharepoint", map()
						.attach("$", new SharePointWizardResource("form.id", "form"))
						.attach("/authenticate$", new SharePointWizardResource("form.id", "form")));
			}		

			protected Mapper flowWizardRoute() {
				return map()
					.attach("/keyAndSavedFields$", new KeyAndSavedFieldsWizardResource("flow"))
					.attach("/flowActionsConfigurations$", new FormWizardsResource(FormWizardsResource.Wizards.WizardConfigs, "flow"))
					.attach("/formActions$", new FormWizardsResource(FormWizardsResource.Wizards.FormActionsWizard, "flow"))
					.attach("/docActions$", new FormWizardsResource(FormWizardsResource.Wizards.DocActionsWizard, "flow"))
					.attach("/closePage$", new BasicWizardsResource(BasicWizardsResource.Actions.ClosePage, "flow"))
					.attach("/displayAMessage$", new BasicWizardsResource(BasicWizardsResource.Actions.DisplayAMessage, "flow"))
					.attach("/goToPage$", new BasicWizardsResource(BasicWizardsResource.Actions.GoToPage, "flow"))
					.attach("/goToPaypal$", new BasicWizardsResource(BasicWizardsResource.Actions.GoToPaypal, "flow"))
					.attach("/formPost$", new BasicWizardsResource(BasicWizardsResource.Actions.FormPost, "flow"))
					.attach("/createConfluencePage$", new BasicWizardsResource(BasicWizardsResource.Actions.CreateConfluencePage, "flow"))
					.attach("/mergeToConfluencePage$", new BasicWizardsResource(BasicWizardsResource.Actions.MergeToConfluencePage, "flow"))
					.attach("/displayErrorMessage$", new BasicWizardsResource(BasicWizardsResource.Actions.DisplayErrorMessage, "flow"))
					.attach("/goToErrorPage$", new BasicWizardsResource(BasicWizardsResource.Actions.GoToErrorPage, "flow"))
					.attach("/doNothing$", new BasicWizardsResource(BasicWizardsResource.Actions.DoNothing, "flow"))
					.attach("/emailDocumentDefault$", new BasicWizardsResource(BasicWizardsResource.Actions.EmailDocumentDefault, "flow"))
					.attach("/emailDocumentAux$", new BasicWizardsResource(BasicWizardsResource.Actions.EmailDocumentAux, "flow"))
					.attach("/docPost$", new BasicWizardsResource(BasicWizardsResource.Actions.DocPost, "flow"))
					.attach("/manualDocUris$", new BasicWizardsResource(BasicWizardsResource.Actions.ManualDocUris, "flow"))
					.attach("/unsetDocUris$", new BasicWizardsResource(BasicWizardsResource.Actions.UnsetDocUris, "flow"))
					.attach("/saveToPaperVision", map()
						.attach("$", new SaveToPaperVisionWizardResource(SaveToPaperVisionWizardResource.Actions.Show, "flow"))
						.attach("/list$", new SaveToPaperVisionWizardResource(SaveToPaperVisionWizardResource.Actions.List, "flow")))
					.attach("/saveToGoogleDocuments", map()
						.attach("$", new SaveToGoogleDocumentsWizardResource(SaveToGoogleDocumentsWizardResource.Actions.Upload, "flow"))
						.attach("/list$", new SaveToGoogleDocumentsWizardResource(SaveToGoogleDocumentsWizardResource.Actions.List, "flow")))
					.attach("/saveToGoogleSpreadsheet", map()
						.attach("$", new SaveToGoogleSpreadsheetsWizardResource(SaveToGoogleSpreadsheetsWizardResource.Actions.Show, "flow"))
						.attach("/list$", new SaveToGoogleSpreadsheetsWizardResource(SaveToGoogleSpreadsheetsWizardResource.Actions.ListSpreadsheets, "flow"))
						.attach("/worksheets$", new SaveToGoogleSpreadsheetsWizardResource(SaveToGoogleSpreadsheetsWizardResource.Actions.ListWorksheets, "flow")))
					.attach("/saveToFileSystem", map().attach("$", new SaveToFileSystemWizardResource("flow.id", "flow")))
					.attach("/sharepoint", map()
						.attach("$", new SharePointWizardResource("flow.id", "flow"))
						.attach("/authenticate$", new SharePointWizardResource("flow.id", "flow")));
			}

			protected Mapper activityWizardRoute() {
				return map()
					.attach("/approveReject$", new ApproveRejectSetupWizard(forward("/WEB-INF/ftl/setupApprovalRejection.ftl")))
					.attach("/emailDocumentTask$", new BasicWizardsResource(BasicWizardsResource.Actions.EmailDocumentTask, "activity"))
					.attach("/activityDocActions$", new BasicWizardsResource(BasicWizardsResource.Actions.ActivityDocActions, "activity"))
					.attach("/activityActionEmail$", new BasicWizardsResource(BasicWizardsResource.Actions.ActivityDocActionsEmail, "activity"))
					.attach("/activityActionPostdata$", new BasicWizardsResource(BasicWizardsResource.Actions.ActivityDocActionsPostdata, "activity"));
			}				

			protected Mapper globalSchemaRoute() {
				return map()
					.attach("$", new GlobalSchemaFactoryResource("/WEB-INF/xsl/app/schemas.xsl", "/WEB-INF/xsl/app/uploadschema.xsl"))
					.pattern("/([!_\\-\\.a-zA-Z0-9]+)", "schema.id")
					.attach(loadSchema("schema.id", "com.galranex.forms.storage.SchemaWrapper", "com.galranex.forms.user.User")
						.attach(map()
							.attach("$", new GlobalSchemaResource("/WEB-INF/xsl/app/schema.xsl"))
							.attach("/configure$", new GlobalSchemaConfigureResource(forward("/WEB-INF/xsl/app/schemaConfigure.xsl")))));
			}

			protected Mapper schemaRoute() {
				return map()
					.attach("$", new SchemaFactoryResource("com.galranex.forms.storage.SchemaWrapper", "/WEB-INF/xsl/app/schemas.xsl", "/WEB-INF/xsl/app/uploadschema.xsl"))
					.pattern("/([!_\\-\\.a-zA-Z0-9]+)", "wrapper.id")
					.attach(new LoadSchemaWrapperFilter("wrapper.id")
						.attach(map()
							.attach("$", guardNotPublic("currentUser", new String[]{"com.galranex.forms.user.User"}, new String[]{"obvefen.Editor"}, "com.galranex.forms.storage.SchemaWrapper").attach(new SchemaWrapperResource("/WEB-INF/xsl/app/schema.xsl")))));
			}

			private Filter loadSchema(final String schemaIdAttribute, final String schemaAttribute, final String schemaContainerAttribute) {
				return new Filter() {
					protected void handle(String path, HttpServletRequest request, HttpServletResponse response) throws ServletException, IOException {
						SchemaContainer sc = (SchemaContainer)request.getAttribute(schemaContainerAttribute);
						String schemaId = (String)request.getAttribute(schemaIdAttribute);
						SchemaWrapper schemaWrapper = FormsService.getSchemaWrapper(sc, schemaId);
						if (schemaWrapper == null) {
							throw new ServletException("Schema not found for id: " + schemaId);
						}
						request.setAttribute(schemaAttribute, schemaWrapper);
						super.handle(path, request, response);
					}
				};
			}

			protected Mapper scriptRoute() {
				return map(
					).attach("$",new ScriptResource("/WEB-INF/xsl/app/updateScript.xsl")
					).attach("/[0-9]*/custom.js", new ScriptResource(null)
					);
			}

			protected Mapper tenantScriptRoute() {
				return map(
					).attach("$",guardNotPublicAdminRoles("currentUser", null, false).attach(new TenantCustomScriptResource("/WEB-INF/xsl/webapp/updateTenantScript.xsl")
							)
							).attach("/[0-9]*/tenantCustom.js", new TenantCustomScriptResource(null));
			}

			protected Mapper themeRoute() {
				return map()
					.attach("$", guardNotPublic("currentUser", "com.galranex.forms.user.User").attach(new ThemeFactoryResource("/WEB-INF/xsl/app/themes.xsl", "/WEB-INF/xsl/app/uploadtheme.xsl")))
					.pattern("/([!_\\-\\.a-zA-Z0-9]+)", "theme.id")
					.attach(loadTheme("theme.id", "com.galranex.forms.user.User")
						.attach(map()
							.attach("$", guardPublic("currentUser", "com.galranex.forms.user.User", "com.galranex.forms.user.Theme", null).attach(new ThemeResource("/WEB-INF/xsl/app/theme.xsl", "theme.id")))
							.attach("/file/([_\\-a-zA-Z0-9.]+)$", guardPublic("currentUser", "com.galranex.forms.user.User", "com.galranex.forms.user.Theme", null).attach(downloadThemeResource()))
							.attach("/[0-9]*", map().pattern("/([/_\\-a-zA-Z0-9.]+)$", "resource.id").attach(doCache(new ThemeResourceResource("resource.id", "com.galranex.forms.user.User"))))));
			}

			protected Mapper colorSchemeRoute() {
				return map()
					.attach("$", guardNotPublic("currentUser", "com.galranex.forms.user.User").attach(new ColorSchemeFactoryResource("/WEB-INF/xsl/app/colorSchemes.xsl", "/WEB-INF/xsl/app/uploadColorScheme.xsl")))
					.pattern("/([!_\\-\\.a-zA-Z0-9]+)", "colorScheme.id")
					.attach(loadStyle("colorScheme.id")
						.attach(map()
							.attach("$", guardPublic("currentUser", "com.galranex.forms.user.User", "com.galranex.forms.user.ColorScheme", null).attach(new ColorSchemeResource("/WEB-INF/xsl/app/updateColorScheme.xsl")))
							.attach("/file/([_\\-a-zA-Z0-9.]+)$", guardPublic("currentUser", "com.galranex.forms.user.User", "com.galranex.forms.user.ColorScheme", null).attach(new ColorSchemeDownloadResource()))
							.attach("/[0-9]*", map().pattern("/([/_\\-a-zA-Z0-9.]+)$", "resource.id").attach(doCache(new ColorSchemeResourceResource("resource.id"))))));
			}

			protected CacheFilter doCache(Baselet base) {
				return (CacheFilter) (new CacheFilter()).attach(base);
			}


			protected CacheFilter doCache(Baselet base, String changingObjectAttribute) {
				CacheFilter cf = (CacheFilter) (new CacheFilter()).attach(base);
				cf.setChangingObjectAttribute(changingObjectAttribute);
				return cf;
			}

			protected NoCacheHeaderFilter disableCacheHeaders(Baselet base) {
				return (NoCacheHeaderFilter) (new NoCacheHeaderFilter(new String[]{"msie 8", "msie 7", "msie 6", "msie 5"})).attach(base);
			}


			protected DetectMsieFilter detectMsie(Baselet base) {
				return (DetectMsieFilter) (new DetectMsieFilter()).attach(base);
			}

			protected Resource typesXsd() {
				return resource("GET", new Handler() {
					public void handle(String path, HttpServletRequest request, HttpServletResponse response) throws ServletException, IOException {
						Persister persister = PersisterManager.getPersister();
						persister.loadTypes(response.getOutputStream());
					}
				});
			}	 

			protected Mapper purchaseRoute() {
				return map(
					).attach("$", resource("GET", forward(
							"/WEB-INF/xsl/main/billing/chooseVersion.xsl"))
							).attach("signupredirect", signupRedirectResource(
									)
									);
			}

			private Resource signupRedirectResource() {
				return resource("POST", new Handler() {
					public void handle(String path, HttpServletRequest request, HttpServletResponse response) throws ServletException, IOException {
						new Redirector("").redirect().handle(path, request, response);
					}
				});
			}

			private Filter guardSecured(String currentUserAttribute, String usersAttribute, Operation[] operations, String resourceAttr) {
				return (new SecuredGuardFilter(currentUserAttribute, usersAttribute, operations, resourceAttr));
			}

			private Filter guardNotPublic(String currentUserAttribute, String userAttribute, String resourceAttr) {
				return guardNotPublic(currentUserAttribute, new String[]{userAttribute},resourceAttr);
			}

			private Filter guardNotPublic(String currentUserAttribute, String[] usersAttribute, String resourceAttr) {
				return guardNotPublic(currentUserAttribute, usersAttribute, null, resourceAttr);
			}

			private Filter guardNotPublic(String currentUserAttribute, String[] usersAttribute, String[] rolesAttribute, String resourceAttr) {
				return (new NotPublicGuardFilter(currentUserAttribute, usersAttribute, rolesAttribute, false, resourceAttr));
			}	

			private Filter guardNotPublic(String currentUserAttribute, String userAttribute) {
				return guardNotPublic(currentUserAttribute, new String[]{userAttribute});
			}

			private Filter guardNotPublic(String currentUserAttribute, String[] usersAttribute) {
				return guardNotPublic(currentUserAttribute, usersAttribute, false);
			}	

			private Filter guardNotPublic(String currentUserAttribute, String[] usersAttribute, boolean allowExpired) {
				return guardNotPublic(currentUserAttribute, usersAttribute, null, allowExpired);
			}	

			private Filter guardNotPublicAdminRoles(String currentUserAttribute, String[] usersAttribute, boolean allowExpired) {
				return guardNotPublic(currentUserAttribute, usersAttribute, new String[]{"obvefen.Administrator","obvefen.TenantAdmin"}, allowExpired);
			}	

			private Filter guardNotPublicAdminOrReportsRoles(String currentUserAttribute, String[] usersAttribute, boolean allowExpired) {
				return guardNotPublic(currentUserAttribute, usersAttribute, new String[]{"obvefen.Administrator","obvefen.TenantAdmin", "obvefen.Reports"}, allowExpired);
			}	

			private Filter guardNotPublicAdminOrPublisherRoles(String currentUserAttribute, String[] usersAttribute, boolean allowExpired) {
				return guardNotPublic(currentUserAttribute, usersAttribute, new String[]{"obvefen.Administrator","obvefen.Publisher", "obvefen.TenantAdmin"}, allowExpired);
			}	

			private Filter guardNotPublicAdminPublisherOrDesignerRoles(String currentUserAttribute, String[] usersAttribute, boolean allowExpired) {
				return guardNotPublic(currentUserAttribute, usersAttribute, new String[]{"obvefen.Administrator","obvefen.Designer", "obvefen.Publisher", "obvefen.TenantAdmin"}, allowExpired);
			}	
			private Filter guardNotPublic(String currentUserAttribute, String[] usersAttribute, String[] rolesAttribute, boolean allowExpired) {
				return (Filter) (new NotPublicGuardFilter(currentUserAttribute, usersAttribute, rolesAttribute, allowExpired, null));
			}	

			private Filter guardPublic(String currentUserAttribute, String userAttribute, String publicAttribute, String[] methods) {
				return (Filter) (new PublicGuardFilter(currentUserAttribute, userAttribute, publicAttribute, methods));
			}

			private Filter guardAuth(String resourceId) {
				return (Filter) (new AuthGuardFilter(resourceId));
			}

			private Filter guardAuth(String publicAttribute, String[] methods) {
				return (Filter) (new AuthGuardFilter(publicAttribute, methods));
			}

			private Filter guardAuth(String publicAttribute, String[] methods, boolean isBasicAuth) {
				return (Filter) (new AuthGuardFilter(publicAttribute, methods, isBasicAuth));
			}

			private Filter guardAnonymousRegister() {
				return new Filter() {
					protected void handle(String path, HttpServletRequest request, HttpServletResponse response) throws ServletException, IOException {
						Tenant t = Utilities.getRequestTenant(request);
						String edit = request.getParameter("edit");
						if(t.isAnonymousSignup() && "true".equals(edit)){
							super.handle(path, request, response);
						}else{
							response.setStatus(HttpServletResponse.SC_FORBIDDEN);
							response.getWriter().write("You are not allowed to access this resource");
						}
					}
				};
			}

			private Filter guardCSRFAttack(final String[] methods) {
				return new Filter() {
					protected void handle(String path, HttpServletRequest request, HttpServletResponse response) throws ServletException, IOException {
						if(methods != null) {
							String method = request.getMethod();
							for (String guardedMethod : methods) {
								if(method.equals(guardedMethod)) {
									Form form = (Form) request.getAttribute("form");
									if(FormsUtil.isEditing(form)){
										try{
											JSONObject state = new JSONObject(request.getParameter("state"));
											if(!validateCSRFSecretKey(request, state.optString("csrf_secret_key"))){
												response.setStatus(HttpServletResponse.SC_FORBIDDEN);
												response.getWriter().write("You are not allowed to access this resource");
												return;
											}
										}catch(JSONException e){
											throw new ServletException(e);
										}
									}
								}
							}
						}
						super.handle(path, request, response);
					}
				};
			}

			private Filter guardCSRFAttackControlDefaultValue(final String[] methods) {
				return new Filter() {
					protected void handle(String path, HttpServletRequest request, HttpServletResponse response) throws ServletException, IOException {
						if(methods != null) {
							String method = request.getMethod();
							for (String guardedMethod : methods) {
								if(method.equals(guardedMethod)) {
									Form form = (Form) request.getAttribute("form");
									String valueUpdate = request.getParameter("_valueUpdate");
									if(FormsUtil.isEditing(form) && "true".equals(valueUpdate)){
										try{
											JSONObject state = new JSONObject(request.getParameter("state"));
											if(!validateCSRFSecretKey(request, state.optString("csrf_secret_key"))){
												response.setStatus(HttpServletResponse.SC_FORBIDDEN);
												response.getWriter().write("You are not allowed to access this resource");
												return;
											}
										}catch(JSONException e){
											throw new ServletException(e);
										}
									}
								}
							}
						}
						super.handle(path, request, response);
					}
				};
			}

			private boolean validateCSRFSecretKey(HttpServletRequest request, String secretKey){
				if(secretKey == null || secretKey.length() == 0){
					return false;
				}
				String formSecretKey = (String)request.getSession().getAttribute("csrf_secret_key");
				if(!secretKey.equals(formSecretKey)){
					return false;
				}else{
					return true;
				}
			}

			private Filter loadTheme(final String themeIdAttribute, final String userAttribute) {
				return new Filter() {
					protected void handle(String path, HttpServletRequest request, HttpServletResponse response) throws ServletException, IOException {
						User user = (User)Utilities.getRequestAttribute(request, userAttribute);
						String themeId = (themeIdAttribute != null ? (String)request.getAttribute(themeIdAttribute) : null);
						Application app = (Application)request.getAttribute("com.galranex.forms.user.Application");
						if (app != null) {
							for (Object o : app.getThemes()) {
								Theme t = (Theme)o;
								if (themeId.equals(t.getId()) || themeId.equals(t.getName())) {
									request.setAttribute("com.galranex.forms.user.Theme", t);
									super.handle(path, request, response);
									return;
								}
							}
						}
						if (user != null ) {
							for (Iterator<Theme> iter = user.getThemes().iterator(); iter.hasNext(); ) {
								Theme t = iter.next();
								if (themeId.equals(t.getId()) || themeId.equals(t.getName())) {
									request.setAttribute("com.galranex.forms.user.Theme", t);
									super.handle(path, request, response);
									return;
								}
							}
						}
						User obvefenUser = (User)request.getAttribute("obvefenUser");
						for (Iterator<Theme> iter = obvefenUser.getThemes().iterator(); iter.hasNext(); ) {
							Theme t = iter.next();
							if (themeId.equals(t.getId()) || themeId.equals(t.getName())) {
								request.setAttribute("com.galranex.forms.user.Theme", t);
								super.handle(path, request, response);
								return;
							}
						}
						throw new ServletException("Theme not found for id: " + themeId);
					}
				};
			}

			private Filter loadStyle(final String styleIdAttribute) {
				return new Filter() {
					protected void handle(String path, HttpServletRequest request, HttpServletResponse response) throws ServletException, IOException {
						User user = (User)Utilities.getRequestAttribute(request, "com.galranex.forms.user.User");
						String styleId = (styleIdAttribute != null ? (String)request.getAttribute(styleIdAttribute) : null);
						ColorScheme cs = LoadCurrentThemeFilter.findStyleById(user, null, null, styleId);
						if (cs != null) {
							request.setAttribute("com.galranex.forms.user.ColorScheme", cs);
							super.handle(path, request, response);
							return;
						}
						throw new ServletException("Style not found for id: " + styleId);
					}
				};
			}


			private Filter initialize(final String obvefenUserAttribute, final String appUserAttribute, final String currentUserAttribute, final String applicationAttribute) {
				return new Filter() {
					protected void handle(String path, HttpServletRequest request, HttpServletResponse response) throws ServletException, IOException {
						Subject subject = AuthUtil.getSubjectApiKey(request, "auto-login-resource-id");
						if (subject == null) {
							subject = AuthUtil.getCurrentSubject(request);
							if(subject != null && subject.isAuthenticated()){
								String message = LoadCurrentUserFilter.isSubjectValidForAPIKey(request, subject);
								if(message != null){
									throw new ResourceException(message);
								}
							}
						}
						if (Utilities.isEmbed()) {
							request.setAttribute("embed", "true");
						}
						if (Utilities.getEdition() != null) {
							request.setAttribute(Utilities.getEdition(), "true");
						}
						if (Utilities.isFlowsEdition(subject)) {
							request.setAttribute("e_flows_edition", "true");
						}

						request.setAttribute("e_version", Utilities.getVersion());
						request.setAttribute("obvefen.enable.google.gadget", enableGoogleGadget);

						if (upgradeRestartRequired) {
							new Redirector("/WEB-INF/xsl/webapp/upgradeComplete.xsl").forward().handle(path, request, response);
							return;
						} else if (upgradeInProgress) {
							new Redirector("/WEB-INF/xsl/webapp/upgradeInProgress.xsl").forward().handle(path, request, response);
							return;
						}

						User gu = getGlobalUser();
						if (gu == null) {
							String message = "Could not find the default admin user. Make sure that the default tenant files are contained in the obvefen.war";
							LOGGER.error(message);
							throw new ServletException(message);
						}
						request.setAttribute("com.galranex.forms.global.user.User", gu); // available for global usage

						if (!getObvefenVersion().equals(gu.getVersion()) && !"true".equals(request.getParameter("_upgrade"))) {
							new Redirector("/WEB-INF/xsl/webapp/upgradeUsers.xsl").forward().handle(path, request, response);
						} else {
							request.setAttribute(obvefenUserAttribute, getGlobalUser());
							if( subject != null && subject.isAuthenticated()) {
								WebAppFilters.setAuthenticatedSubjectAttributes(request, subject);
							} else { 
								WebAppFilters.setUnauthenticatedSubjectAttributes(request);
							}

							if (subject != null && !subject.isAnonymous()) {
								Tenant t = UserUtil.getTenant(subject.getTenantId());
								if (t == null) {
									// the cached tenant list may be stale: reload it and try again
									LOGGER.warn("Could not find cached tenant {}. Reloading tenants ...", subject.getTenantId());
									UserUtil.reloadTenantList();
									t = UserUtil.getTenant(subject.getTenantId());
									if(t == null){
										//clean up login related data
										NotPublicGuardFilter.killCurrentUserSubject(request);
										throw new IllegalStateException("Access denied. Could not find tenant "+ subject.getTenantId());
									}
								}
								if (!SecurityManagerFactory.getSecurityManager(t).isValid(request, subject)) {
									//clean up login related data
									NotPublicGuardFilter.killCurrentUserSubject(request);
									throw new IllegalStateException("Access denied. Your session has expired.");
								}
							}
							if (!ApplicationContainer.isStandalone() && subject != null) {

								Boolean saasTrial = (Boolean) request.getSession().getAttribute("saas_trial");
								if (saasTrial != null && saasTrial.booleanValue()) {
									request.setAttribute("saas_trial", true);
								}
							}
							request.setAttribute("messages-error", new ListIterator(new ArrayList<>(0)));
							request.setAttribute("login-disabled", loginDisabled);
							if (wallMessage != null) {
								request.setAttribute("wallMsg", wallMessage);
							}
							request.setAttribute("formsDao", ApplicationContainer.this.getFormsService());
							request.setAttribute("templatesDao", getTemplatesService());

							User currentUser = LoadCurrentUserFilter.CurrentUser.getUser(request, getUsers());
							if (currentUser != null) {
								request.setAttribute("currentUser", currentUser);
							}
							try {
								super.handle(path, request, response);
							} finally {
								if (request.getAttribute("SESSION_DESTROYED") == null) {

									AuthUtil.cleanupAPIKeySubject(request);
								}
							}
						}
					}
				}; 
			}	

			private Resource apiResource() {
				return resource("GET", new Handler() {

					public void handle(String path, HttpServletRequest request, HttpServletResponse response) throws ServletException, IOException {
						StringBuilder logInfo = new StringBuilder();
						String autoLoginApiKey = (String)request.getSession().getAttribute("apikey.autologin");
						response.setHeader("apikey.autologin", autoLoginApiKey);
						
						Subject subject = AuthUtil.getCurrentSubject(request);
						if (subject != null && subject.hasRole("obvefen.Designer")) {
							response.setHeader("obvefen.designer","true");
							logInfo.append("obvefen.designer: true ");
							response.setHeader("obvefen.subject.id", subject.getId());
							logInfo.append("obvefen.subject.id: "+subject.getId());
						} else {
							response.setHeader("obvefen.designer","false");
							logInfo.append("obvefen.designer: false ");
							response.setHeader("obvefen.subject.id", subject.getId());
							logInfo.append("obvefen.subject.id: "+subject.getId());
						}
						Tenant tenant = Utilities.getRequestTenant(request);
						response.setHeader("obvefen.tenant", tenant.getId());
						response.setHeader("obvefen.security.manager", tenant.getSecurityManagerName());
						response.setHeader("obvefen.edition", Utilities.isFlowsEdition() == true ? "FLOWS" : "XML");
						response.setHeader("obvefen.version", (String) request.getAttribute("e_version"));
						response.setHeader("obvefen.license.concurrent.users",  request.getAttribute("license_max_users").toString());
						response.setHeader("obvefen.license.max.users", (String)  request.getAttribute("license_max_named_users").toString());
						response.setHeader("obvefen.revision", ApplicationContainer.getObvefenRevision());
						response.setHeader("obvefen.csrf.secret.key", (String)request.getSession().getAttribute("csrf_secret_key"));

						logInfo.append(" obvefen.tenant: ");
						logInfo.append(tenant.getId());
						logInfo.append(" obvefen.security.manager: ");
						logInfo.append(tenant.getSecurityManagerName());
						logInfo.append(" obvefen.edition: ");
						logInfo.append(Utilities.isFlowsEdition() == true ? "FLOWS" : "XML");
						logInfo.append(" obvefen.version: ");
						logInfo.append((String)request.getAttribute("e_version"));
						logInfo.append(" obvefen.license.concurrent.users: ");
						logInfo.append(request.getAttribute("license_max_users").toString());
						logInfo.append(" obvefen.license.max.users: ");
						logInfo.append(request.getAttribute("license_max_named_users").toString());
						logInfo.append(" obvefen.revision: ");
						logInfo.append(ApplicationContainer.getObvefenRevision());
						// the api key itself is a secret and is not written to the log
						logInfo.append(" apikey.autologin:" + (autoLoginApiKey != null ? "[set]" : "null"));
						ApplicationContainer.LOGGER.info(logInfo.toString());					
					}
				});
			}

			private Resource popupResource() {
				return resource(new String[]{"GET", "POST"}, new Handler() {
					public void handle(String path, HttpServletRequest request, HttpServletResponse response) throws ServletException, IOException {
						Application app = (Application)request.getAttribute("com.galranex.forms.user.Application");					
						FormType ft =(FormType)request.getAttribute("com.galranex.forms.form.type.FormType");
						FlowType flt =(FlowType)request.getAttribute("com.galranex.forms.flow.type.FlowType");
						Tenant tenant = (Tenant)request.getAttribute("com.galranex.forms.user.Tenant");
						User user = (User)request.getAttribute("com.galranex.forms.user.User");

						boolean phone = UserAgents.isPhone(null, request );
						UserAgents.isTablet(null, request );
						boolean test = "true".equals(request.getParameter("_test"));

						String defaultSpace = (tenant.getConfiguration()!= null ? tenant.getConfiguration().getDefaultSpace() : null);

						String locale = request.getParameter("locale");

						LocaleInfo localeInfo = (LocaleInfo)request.getAttribute("localeInfo");
						if (localeInfo == null) {
							localeInfo = ObvefenLocaleResolver.getLocaleInfo(request.getLocale(), locale);
							request.setAttribute("localeInfo", localeInfo);
						}
						locale = localeInfo.getLocalePrefString();
						request.setAttribute("locale", locale);

						if(!test && (UserAgents.isPhone(null, request) || UserAgents.isTablet(null, request))) {
							String baseUrl = generateUrl(request, "");
							if(ft != null) {
								baseUrl = baseUrl + MessageFormat.format("/tn/{7}/u/{2}/app/{3}/formtype/{4}?embed={5}&_method={6}", request.getContextPath(), request.getServletPath(), user.getUuid(), app.getId(), ft.getId(),
										true, "post", tenant.getId());
							} else if (flt != null) {
								baseUrl = baseUrl + MessageFormat.format("/tn/{7}/u/{2}/app/{3}/flowtype/{4}?embed={5}&_method={6}", request.getContextPath(), request.getServletPath(), user.getUuid(), app.getId(), flt.getId(),
										true, "post", tenant.getId());
							}
							String redirectUrl = FlowService.addQuery(baseUrl,request.getParameterMap());

							if (request.getParameter("_submission") != null && request.getParameter("_submission").length() > 0 ) { 
								// with a default space, open the space and pass the form url on to it
								if (defaultSpace != null && defaultSpace.length() > 0) {
									String[] spaceInfo = UserDBUtil.getSpaceOwnerBySidAndTenant(tenant.getConfiguration().getDefaultSpace(), tenant.getId());
									if (spaceInfo.length > 0) {
										String spaceOwnerId = spaceInfo[2];
										User spaceOwner = Users.getInstance().getUser(tenant, spaceOwnerId);

										String location = generateUrl(request, MessageFormat.format("/tn/{0}/u/{1}/space/{2}?locale={3}&_device={4}", tenant.getId(), spaceOwner.getUuid(),
												tenant.getConfiguration().getDefaultSpace(),
												"", (phone ? "phone" : "tablet")));
										redirectUrl = location + "&mis=" + URLEncoder.encode(redirectUrl, "UTF-8");
									}		
								} 
								response.sendRedirect(redirectUrl);
							} else {	
								response.sendRedirect(redirectUrl); 
							}
						} else if (request.getParameter("_submission") != null && request.getParameter("_submission").length() > 0 && defaultSpace != null
								&& defaultSpace.length() > 0 && UserDBUtil.getSpaceOwnerBySidAndTenant(defaultSpace, tenant.getId()).length > 0){
							String[] spaceInfo = UserDBUtil.getSpaceOwnerBySidAndTenant(tenant.getConfiguration().getDefaultSpace(), tenant.getId());
							String spaceOwnerId = spaceInfo[2];
							User spaceOwner = Users.getInstance().getUser(tenant, spaceOwnerId);

							String location = generateUrl(request, MessageFormat.format("/tn/{0}/u/{1}/space/{2}?locale={3}", tenant.getId(), spaceOwner.getUuid(),
									tenant.getConfiguration().getDefaultSpace(),
									""));
							String redirectUrl = location + "&mis=" + URLEncoder.encode(request.getRequestURI().replaceAll("/popupform", "") +
									"?" + request.getQueryString() + "&_method=post&embed=true", "UTF-8");
							request.getSession().setAttribute("target-top-uri", redirectUrl);
							Flow flow = FlowService.createFlow(flt);
							if (supportsPopupForm(tenant) || !FlowsUtil.hasAccess(request.getParameter("_submission"), AuthUtil.getSubjectApiKey(request, flow.getId(), tenant.getId()))) {
								new Redirector(redirectUrl).handle(path, request, response);
							} else {
								PublicGuardFilter.handleNotAllowed(path, request, response, user, ObvefenStrings.get(91012));
							}
						} else {
							if (request.getParameter("_submission") != null && request.getParameter("_submission").length() > 0 && !supportsPopupForm(tenant)){
								response.sendRedirect(request.getRequestURI().replaceAll("/popupform", "") +
										"?" + request.getQueryString() + "&_method=post&embed=true");
							} else {
								new Redirector("/WEB-INF/xsl/app/form_popup.xsl").forward().handle(path, request, response);
							}
						}
					}
				});
			}

			/**
			 * Popup forms are not supported when the tenant uses SAML security.
			 */
			private boolean supportsPopupForm(Tenant tenant) {
				com.obvefen.security.SecurityManager sm = SecurityManagerFactory.getSecurityManager(tenant);	
				return !(sm instanceof SAMLSecurityManager);
			}

			private Resource noOpResource() {
				return resource("GET", new Handler() {
					public void handle(String path, HttpServletRequest request, HttpServletResponse response) throws ServletException, IOException {
						// intentionally empty
					}
				});
			}
			private Resource obvefenTourResource(final String tourKeyAttribute) {
				return resource("GET", new Handler() {
					public void handle(String path, HttpServletRequest request, HttpServletResponse response) throws ServletException, IOException {
						String tourKey = (String)Utilities.getRequestAttribute(request, tourKeyAttribute);
						if (getObvefenTourOverride(tourKey)) {
							String tourJs = (String) getObvefenOverrideTours().get(tourKey);
							if(tourJs != null){
								response.setStatus(HttpServletResponse.SC_OK);
								response.setContentType("application/javascript");
								response.getWriter().write(tourJs);
								return;
							}
						}
						response.setStatus(HttpServletResponse.SC_NOT_FOUND);
					}
				});
			}			

			private Resource updateToursResource() {
				return resource("PUT", new Handler() {
					public void handle(String path, HttpServletRequest request, HttpServletResponse response) throws ServletException, IOException {
						if(initializeToursMap()){
							response.getWriter().println("Succesfully updated tours map. # of tours is: " + getToursMap().size());
						} else {
							response.getWriter().println("Failed to update tours map");
						}
						if(initializeObvefenToursMap()){
							response.getWriter().println("Succesfully updated OBVEFEN tours map. # of tours is: " + getObvefenToursMap().size());
						} else {
							response.getWriter().println("Failed to update FREVVOtours map");
						}
					}
				});
			}

			private Resource listToursResource() {
				return resource("GET", new Handler() {
					public void handle(String path, HttpServletRequest request, HttpServletResponse response) throws ServletException, IOException {
						StringBuilder sb = new StringBuilder();
						sb.append("<html><head></head><body><h4>Currently available Appcues tours</h4><ul>");
						for (String tourKey: getToursMap().keySet()) {
							sb.append("<li>Key: " + tourKey + ". Tour Id: " + (String)getToursMap().get(tourKey) + "</li>");
						}
						sb.append("</ul>");
						sb.append("<br/><h4>Currently available Obvefen tours</h4><ul>");
						for (String tourKey: getObvefenToursMap().keySet()) {
							sb.append("<li>Key: " + tourKey + ". Tour Name: " + getObvefenTourName(tourKey) + ". File: " + getObvefenTourFile(tourKey) + ". Override: " + getObvefenTourOverride(tourKey) + ". Version: " + getObvefenTourVersion(tourKey) + "</li>");
						}
						sb.append("</ul>");
						sb.append("</ul></body></html>");
						response.getWriter().print(sb.toString());
					}
				});
			}

			private Resource upgradeUsersResource() {
				return resource("GET", new Handler() {
					public void handle(String path, HttpServletRequest request, HttpServletResponse response) throws ServletException, IOException {
						synchronized (this) {
							String forceParameter;
							Subject subject = AuthUtil.getCurrentSubject(request);
							User gu = getGlobalUser();
							boolean force = false;
							User currentUser = LoadCurrentUserFilter.CurrentUser.getUser(request, getUsers());
							if (currentUser != null && AuthUtil.isSame(currentUser, gu)) {
								forceParameter = request.getParameter("force");
								if ("true".equals(forceParameter)) {
									force = true;
								}
							}
							if (!getObvefenVersion().equals(gu.getVersion()) || force) {
								upgradeInProgress = true;
								try {
									Upgrade.upgradeTemplates(subject, ApplicationContainer.this, gu, force);
								} catch (Exception e) {
									LOGGER.error("Unable to upgrade templates. Got exception: " + e);
								}
								Upgrade.upgradeUser(gu, force);

								Tenant dt = UserUtil.getDefaultTenant();
								
								doUpgradeUsers(gu, force, dt, dt);

								for (Tenant t : UserUtil.getTenants()) {
									if (t.equals(dt)) {
										continue;
									}
									doUpgradeUsers(gu, force, dt, t);
								}
								upgradeRestartRequired = true;
								upgradeInProgress = false;
							}
						}
						new Redirector("/WEB-INF/xsl/webapp/upgradeComplete.xsl").forward().handle(path, request, response);
					}

					private void doUpgradeUsers(User gu, boolean force, Tenant dt, Tenant t) throws ServletException {
						try {
							Iterator<String> userIter = PersisterManager.getPersister().getUsers(t.getId());
							while (userIter.hasNext()) {
								String userId = userIter.next();
								User user = PersisterManager.getPersister().load(t.getId(), userId, null);
								if (user != null) {
									Upgrade.upgradeUser(user, force);
								}				
							}
						} catch (IOException e) {
							throw new ServletException(e);
						}
					}
				});
			}

			private Resource serverConfigurationResource() {
				return new ServerConfigurationResource();
			}

			private Resource messageResource(final String messageUrl) {
				return resource("GET", new Handler() {
					public void handle(String path, HttpServletRequest request, HttpServletResponse response) throws ServletException, IOException {
						List<TextFragmentValue> messages = new ArrayList<TextFragmentValue>(1);
						messages.add(new TextFragmentValue(request.getParameter("message"), null));
						request.setAttribute("messages-error", new ListIterator(messages));
						new Redirector(messageUrl).forward().handle(path, request, response);
					}
				});
			}

			private Resource flowRejectSuccessResource() {
				return resource("GET", new Handler() {
					public void handle(String path, HttpServletRequest request, HttpServletResponse response) throws ServletException, IOException {
						new Redirector("/WEB-INF/xsl/app/flows/flow-reject-success.xsl").forward().handle(path, request, response);
					}
				});
			}

			private Resource schemasResource(final String schemasUrl,	final String obvefenUserAttribute) {
				return resource("GET", new Handler() {
					public void handle(String path, HttpServletRequest request,	HttpServletResponse response) throws ServletException, IOException {
						new Redirector(schemasUrl).forward().handle(path, request, response);
					}
				});
			}

			private Resource positionResource(final String attr) {
				return resource("PUT", new Handler() {
					public void handle(String path, HttpServletRequest request, HttpServletResponse response) throws ServletException, IOException {
						Form form = (Form) Utilities.getRequestAttribute(request, attr);
						if (form == null) {
							LOGGER.warn("WARNING: no form instance found to set position.");
							return;
						}
						String stateParameter = request.getParameter("state");
						if (stateParameter == null || stateParameter.length() == 0) {
							LOGGER.warn("WARNING: null state parameter for request : " + request.getRequestURI());
							return;
						}

						ControlStateAccumulator accumulator = null;
						try {
							JSONObject state = new JSONObject(stateParameter);
							ConfigurationAdapter ca = ConfigurationAdapter.get(form);
							ParameterResolver resolver = 
								(ca.getFlow() != null ? FlowParameterResolver.get(ca.getFlow()) 
										: FormParameterResolver.get(form));
							accumulator = ControlStateAccumulator.adapt(form);
							Iterator<String> iter = state.keys();
							while(iter.hasNext()) {
								String key = iter.next();
								String param = state.optString(key);
								if (param != null && param.length() > 0) {
									resolver.setParameter("position." + key, param);
								} else {
									resolver.removeParameter("position." + key);
								}
							}
							// did any params exist for latitude/longitude/accuracy?
							String param = state.optString("latitude");
							if (param != null && param.length() > 0) {
								form.setLatitude(Double.parseDouble(param));
							} else {
								form.setLatitude(0);
							}
							param = state.optString("longitude");
							if (param != null && param.length() > 0) {
								form.setLongitude(Double.parseDouble(param));
							} else {
								form.setLongitude(0);
							}
							param = state.optString("accuracy");
							if (param != null && param.length() > 0) {
								form.setAccuracy(Double.parseDouble(param));
							} else {
								form.setAccuracy(0.0d);
							}
							param = state.optString("errorCode");
							if (param != null && param.length() > 0) {
								form.setPositionErrorCode(Short.parseShort(param));
								resolver.setParameter("position.error.code", param);
							} else {
								form.setPositionErrorCode((short) 0);
								resolver.removeParameter("position.error.code");

							}
							param = state.optString("errorMsg");
							if (param != null && param.length() > 0) {
								form.setPositionErrorMessage(param);
								resolver.setParameter("position.error.message", param);
							} else {
								form.setPositionErrorMessage(null);
								resolver.removeParameter("position.error.message");
							}
							form.setPositionUpdated(true);
							form.unsetPositionUpdated();
							if (ca.getFlow() != null) {
								ca.getFlow().setLatitude(form.getLatitude());
								ca.getFlow().setLongitude(form.getLongitude());
								ca.getFlow().setAccuracy(form.getAccuracy());
								ca.getFlow().setPositionErrorCode(form.getPositionErrorCode());
								ca.getFlow().setPositionErrorMessage(form.getPositionErrorMessage());
							}
							FormValidAnalyzer.validateForm(form, true);
							JSONObject obj = null;
							obj = Utilities.getChangedStates(accumulator);
							JSONObject flowState = FlowsUtil.getFlowState(form);
							if (flowState != null) {
								obj.put("flow-state", flowState);
							}
							for (Object o : accumulator.get_removedIds()) {
								obj.accumulate("removedControls", o.toString());
							}
							accumulator.get_removedIds().clear();
							String trace = FormRuleListener.flush(form);
							if (trace != null) {
								obj.put("ruleTrace", trace);
							}
							String json = "x=" + obj.toString();
							response.setContentType("text/json; charset=utf-8");
							response.getOutputStream().write(json.getBytes("utf-8"));
						} catch (Exception e) {
							LOGGER.warn("Error updating position: ", e);
						} finally {
							if (accumulator != null) {
								accumulator.clear();
								AdapterUtil.getEObjectAdapter(form).unregister(accumulator);
							}
						}
					}
				});
			}

			private Resource userLookupResource() {
				return resource("GET", new Handler() {
					public void handle(String path, HttpServletRequest request, HttpServletResponse response) throws ServletException, IOException {
						User user = (User)request.getAttribute("com.galranex.forms.user.User");
						String url=request.getRequestURL().toString();
						url = url.substring(0, url.indexOf ("/u"))+"/user/"+user.getId();
						response.setContentType("text/plain; charset=utf-8");
						response.getOutputStream().write(url.getBytes("utf-8"));
					}
				});
			}

			private Resource formFlowLookupResource() {
				return resource("GET", new Handler() {
					public void handle(String path, HttpServletRequest request, HttpServletResponse response) throws ServletException, IOException {

						Tenant tenant = (Tenant)request.getAttribute("com.galranex.forms.user.Tenant");
						User user = (User)request.getAttribute("com.galranex.forms.user.User");
						Application app = (Application)request.getAttribute("com.galranex.forms.user.Application");
						Form form = (Form)request.getAttribute("form");
						FormType ft = (FormType)request.getAttribute("com.galranex.forms.form.type.FormType");
						if (form != null) {
							ft = (FormType)form.getType();
						}
						Flow flow = (Flow)request.getAttribute("flow");
						FlowType flt = (FlowType)request.getAttribute("com.galranex.forms.flow.type.FlowType");
						if (flow != null) {
							flt = (FlowType)flow.getType();
						}
						StringBuilder sb = new StringBuilder();
						sb.append("Tenant: ").append(tenant.getId()).append("\r\n");;
						sb.append("User: ").append(user.getId()).append("\r\n");;
						sb.append("Application: ").append(app.getName()).append("\r\n");;
						if (ft != null) {
							sb.append("Form: ").append(ft.getName()).append("\r\n");;
						}
						if (flt != null) {
							sb.append("Flow: ").append(flt.getName()).append("\r\n");;
						}
						response.setContentType("text/plain; charset=utf-8");
						response.getOutputStream().write(sb.toString().getBytes("utf-8"));
					}
				});
			}

			private Resource formStateResource(final String formAttribute) {
				return resource("GET", new Handler() {
					private final Logger LOG = LoggerFactory.getLogger("com.obvefen.forms.web.FormStateResource");
					public void handle(String path, HttpServletRequest request, HttpServletResponse response) throws ServletException, IOException {

						Tenant tenant = (Tenant)request.getAttribute("com.galranex.forms.user.Tenant");
						User user = (User)request.getAttribute("com.galranex.forms.user.User");
						Application app = (Application)request.getAttribute("com.galranex.forms.user.Application");

						Form f = (Form) Utilities.getRequestAttribute(request, formAttribute);
						if (f == null) {
							response.sendError(HttpServletResponse.SC_NOT_FOUND, "No form/activity instance found when trying to retrieve it's state");
							return;
						}
						if (FormsUtil.isEditing(f)) {
							response.sendError(HttpServletResponse.SC_NOT_FOUND, "No form/activity state required when editing a form");
							return;
						}
						ConfigurationAdapter ca = ConfigurationAdapter.get(f);
						if (ca.getFlow() != null) {
							ConfigurationAdapter flowCa = ConfigurationAdapter.get(ca.getFlow());
							if (flowCa.getFormTz() != null && ca.getFormTz() == null) {
								ca.setFormTz(flowCa.getFormTz());
							}
						}
						if (ca.getFormTz() == null) {
							String tzStr = request.getParameter("_formTz");
							if (tzStr != null) {
								TimeZone tz = TimeZone.getTimeZone(tzStr);
								ca.setFormTz(tz);
								if (ca.getFlow() != null) {
									ConfigurationAdapter.get(ca.getFlow()).setFormTz(tz);
								}
							}
						}
						UnsavedChangesStateFilter.setUnsavedChangesResponseState(response, FormsUtil.hasUnsavedChanges(f));
						InitialStateAdapter isa = InitialStateAdapter.get(f);
						try {
							Future<InitialState> isf = isa.getInitialState();
							if (isf != null) {
								isf.get();
							}
							InitialState is = f.getInitialState();
							if (is == null || !is.isGenerated()) { 
								is = (new InitStateGenerator(f)).call();
							}
							if (!FormsUtil.isEditing(f)) {
								if (is != null) { 
									String json = null;
									if (!is.isError()) {
										json = "x=" + is.getState();
									} else {
										try {
											JSONObject j = new JSONObject();
											j.put("error", true);
											j.put("errorDescription", is.getErrorDescription());
											// 1. redirect to the error page it it was specified.
											// 2. else display the error message in an inline page.
											if (is.getErrorUrl() != null && is.getErrorUrl().length() > 0) {
												String errorUrl = MessageFormat.format(is.getErrorUrl(), is.getErrorDescription());
												errorUrl = FormsUtil.getUrl(errorUrl, app.getFormActionBaseURL(), getBaseUrl(request) + '/');
												j.put("errorUrl", java.net.URLEncoder.encode(errorUrl, "utf-8"));
												FormType ft = (FormType)f.getType();
												ErrorActionType eat = ft.getErrorAction();
												if (eat != null) {
													j.put("errorTarget", eat.getWindow().getLiteral());
												}
											} else {
												String urlPrefix = generateUrl(request, MessageFormat.format("/tn/{0}/user/{1}/app/{2}/form/{3}/error", tenant.getId(), user.getId(), app.getId(), f.getId()));
												FormLocaleResolver flr = FormLocaleResolver.get(f);
												String locale = flr != null ? flr.getLocale() : "";
												String errorUrl = MessageFormat.format(urlPrefix + "?error.message={0}&_device={1}&embed={2}&locale={3}", java.net.URLEncoder.encode(is.getErrorDescription(), "utf-8"), ca.getDevice(), (Utilities.isEmbed() || "true".equals(ca.getEmbed()) || "true".equals(request.getParameter("embed"))), locale); 
												if (is.getErrorTitle() != null && is.getErrorTitle().length() > 0) {
													errorUrl += "&error.title=" + is.getErrorTitle();
												}
												j.put("errorUrl", errorUrl);
											}               		
											String trace = FormRuleListener.flush(f);
											if (trace != null) {
												j.put("ruleTrace", trace);
											}
											if (LOG.isTraceEnabled()) {
												LOG.trace("JSON State for formId={}:\n{}", f.getId(), j.toString(3));
											}
											json = "x=" + j.toString();
										}
										catch (JSONException e) {
											throw new ServletException(e);
										}
									}
									DocumentsUtil.trace(f.getDocumentSet().getDocuments(), "Form init documents");
									response.setContentType("text/json; charset=utf-8");
									if (httpCompressionEnabled) {
										response.setHeader("Content-Encoding", "gzip");
									}
									OutputStream out = response.getOutputStream();
									if (httpCompressionEnabled) {
										out = new GZIPOutputStream(out, 8196);
									}
									try {
										out.write(json.getBytes("utf-8"));
									} finally {
										out.flush();
										out.close();
									}
								}
							}
							else if (FormsUtil.isEditing(f)) {
								JSONObject j = ControlStateGeneratorEdit.generateState(f);
								String json = "x=" + j;
								response.setContentType("text/json; charset=utf-8");
								response.getOutputStream().write(json.getBytes("utf-8"));
							}

							if (is != null) {
								is.setGenerated(false);
							}
							ContentChangedAdapter.getAdapter(f).setTrackingChanges(true);

						} catch (InterruptedException e) {
							// cleanup and kill the current (unresuable) form instance
							CollectionManager.get().remove(AuthUtil.getCurrentSubject(request), FormHolder.class, tenant.getId(), f.getId());
							LOGGER.error("Could not get form state. The form instance has been destroyed.", e);
							throw new ServletException("Could not get form state. The form instance has been destroyed.", getCause(e));
						} catch (ExecutionException e) {
							// cleanup and kill the current (unresuable) form instance

							CollectionManager.get().remove(AuthUtil.getCurrentSubject(request), FormHolder.class, tenant.getId(), f.getId());
							LOGGER.error("Could not get form state. The form instance has been destroyed.", e);
							Throwable t = getCause(e);
							throw new ServletException("Could not get form state. Reason: " + t.getMessage(), t);
						} finally {
							isa.setInitialStateFuture(null);
						}
					}
				});
			}

			private Resource formErrorResource() {
				return resource("GET", new Handler() {
					public void handle(String path, HttpServletRequest request, HttpServletResponse response) throws ServletException, IOException {
						Form f = (Form) Utilities.getRequestAttribute(request, "form");
						ConfigurationAdapter ca = ConfigurationAdapter.get(f);
						String error = request.getParameter("error.message");
						String title = request.getParameter("error.title");
						title = (title != null && title.length() > 0 ? title : "Error");
						String locale = request.getParameter("locale");
						if (ca.getBackUrl() != null && ca.getBackUrl().length() > 0) {
							request.setAttribute("_backUrl", ca.getBackUrl());
						}
						UiUtil.handleError(path, request, response, error, null, title, locale);
					}
				});
			}

			private Resource formOutlineTreeResource(final String formAttribute, final String formOutlineUrl) {
				return (new Resource()).handle("GET", new Handler() {
					public void handle(String path, HttpServletRequest request, HttpServletResponse response) throws ServletException, IOException {
						Form form = (Form) request.getAttribute(formAttribute);
						request.setAttribute(SaxonServlet.SOURCE_ATTR, form);
						new Redirector(formOutlineUrl).forward().handle(path, request, response);
					}
				});
			}

			private Resource flowOutlineTreeResource(final String flowAttribute, final String flowOutlineUrl) {
				return (new Resource()).handle("GET", new Handler() {
					public void handle(String path, HttpServletRequest request, HttpServletResponse response) throws ServletException, IOException {
						Flow flow = (Flow) request.getAttribute(flowAttribute);
						request.setAttribute(SaxonServlet.SOURCE_ATTR, flow);
						new Redirector(flowOutlineUrl).forward().handle(path, request, response);
					}
				});
			}

			private Resource controlOutlineTreeResource(final String controlAttribute, final String formOutlineUrl) {
				return (new Resource()).
						handle("GET", new Handler() {
							public void handle(String path, HttpServletRequest request, HttpServletResponse response) throws ServletException, IOException {
								Control control = (Control) request.getAttribute(controlAttribute);
								control.setOutlineExpanded(true);
								request.setAttribute(SaxonServlet.SOURCE_ATTR, control);
								new Redirector(formOutlineUrl).forward().handle(path, request, response);
							}
						}).
						handle("PUT", new Handler() {
							public void handle(String path, HttpServletRequest request, HttpServletResponse response) throws ServletException, IOException {
								Control control = (Control) request.getAttribute(controlAttribute);
								String nodeType = request.getParameter("nodeType");
								String expanded = request.getParameter("expanded");
								if ("true".equalsIgnoreCase(expanded)) {
									if ("properties".equals(nodeType)) {
										control.setOutlinePropertiesExpanded(true);
									} else {
										control.setOutlineExpanded(true);
									}
								} else {
									if ("properties".equals(nodeType)) {
										control.setOutlinePropertiesExpanded(false);
									} else {
										control.setOutlineExpanded(false);
									}
								}
							}
						});
			}

			private Throwable getCause(Throwable e) {
				Throwable t = e.getCause();
				if (t != null && t != e) {
					return getCause(t);
				}
				return e;
			}
			private Resource disableLoginsResource() {
				return resource("GET", new Handler() {
					public void handle(String path, HttpServletRequest request, HttpServletResponse response) throws ServletException, IOException {
						loginDisabled = true;
						response.sendRedirect("home");
					}
				});
			}

			private Resource enableLoginsResource() {
				return resource("GET", new Handler() {
					public void handle(String path, HttpServletRequest request, HttpServletResponse response) throws ServletException, IOException {
						loginDisabled = false;
						response.sendRedirect("home");
					}
				});
			}


			private Resource wallMessageResource() {
				return resource("GET", new Handler() {
					public void handle(String path, HttpServletRequest request, HttpServletResponse response) throws ServletException, IOException {
						String s = request.getParameter("wallMessage");
						if (s!=null) wallMessage = s;
						response.sendRedirect("static/home");
					}
				});
			}

			private Resource subjectHomeResource() {
				return resource("GET", new Handler() {
					public void handle(String path, HttpServletRequest request, HttpServletResponse response) throws ServletException, IOException {
						Subject subject = (Subject)request.getAttribute("com.obvefen.security.Subject");
						Subject currentSubject = AuthUtil.getCurrentSubject(request);
						Tenant t = Utilities.getRequestTenant(request);
						String embed = (String) request.getParameter("embed");
						boolean isDesigner = false;
						if (subject.isAuthenticated()) {
							if (subject.hasRole("obvefen.Designer")) {
								isDesigner = true;
							}
						} else {
							List<String> roles = SecurityManagerFactory.getSecurityManager(t).getRolesForUser(t.getId(), subject.getId());
							if (roles.contains("obvefen.Designer")) {
								isDesigner = true;
							}
						}
						if (isDesigner) {
							User user = Users.getInstance().getOrCreateUser(t, subject.getId());
							String redirectUrl = request.getContextPath() + request.getServletPath() + "/tn/" + t.getId() + "/u/" + user.getUuid() +"/app"+(embed != null && embed.length() > 0 ? "?embed="+embed : "");
							response.sendRedirect(redirectUrl);
						}
						else if (currentSubject.equals(subject)) {
							if (Utilities.isFlowsEdition() && !t.isFlowsDisabled()) {
								String redirectUrl = request.getContextPath() + request.getServletPath() + "/tn/" + t.getId() + "/subject/" + subject.getId() + "/tasks?submissionState="+FormSubmissionState.PENDING_LITERAL.toString() +
										(embed != null && embed.length() > 0 ? "&embed="+embed : "");
								response.sendRedirect(redirectUrl);
							} else {
								String redirectUrl = request.getContextPath() + request.getServletPath() + "/tn/" + t.getId() + "/subject/" + subject.getId() + "/shared"+
										(embed != null && embed.length() > 0 ? "?embed="+embed : "");
								response.sendRedirect(redirectUrl);
							}
						}
						else if (currentSubject.hasRole("obvefen.TenantAdmin")) {
							request.setAttribute("obvefen.app.error.title", "The task list for '" + subject.getId() + "' cannot be displayed.");
							request.setAttribute("obvefen.app.error.message", "You can find tasks for this user by using the Search function in the task list.");
							new Redirector("/WEB-INF/xsl/app/appError.xsl").handle(request.getPathInfo(), request, response);
						}
					}
				});
			}

			private Resource redirectResource() {
				return resource("GET", new Handler() {
					@SuppressFBWarnings(value="HRS_REQUEST_PARAMETER_TO_HTTP_HEADER", justification = "Handled by Spring's FirewalledResponse")
					public void handle(String path, HttpServletRequest request, HttpServletResponse response) throws ServletException, IOException {
						String location = request.getParameter("_redirectLoc");
						if (location != null && location.length() > 0) {
							response.sendRedirect(location);
						}
					}
				});
			}

			private Resource restoreSaaSResource(String userAttribute) {
				return resource("GET", new Handler() {
					public void handle(String path, HttpServletRequest request, HttpServletResponse response) throws ServletException, IOException {
						User u = (User) Utilities.getRequestAttribute(request, userAttribute);
						Calendar calendar = Calendar.getInstance();
						calendar.add(Calendar.DAY_OF_MONTH, 3);
						SaaSUserInfo sui = LicenseDBUtil.getSaaSUserInfo(u.getTenant().getId(), u.getTenant().getAdminUserId());
						LicenseDBUtil.updateSaaSLicense(u.getTenant().getId(), u.getId(), sui.getStartDateAsDate(), calendar.getTime(), sui.getBillingData(),
								null, null, -1, -1, -1, -1, true, true);
						response.sendRedirect(generateUrl(request, "/login?message-error=Your account has been temporarily restored"));
					}
				});
			}

			private Resource optOutResource(String userAttribute, final Redirector infoPage, final boolean optOut) {
				return resource("GET", new Handler() {
					public void handle(String path, HttpServletRequest request, HttpServletResponse response) throws ServletException, IOException {
						User user = (User) request.getAttribute(userAttribute);
						if (user != null) {
							String optId = request.getParameter("optId");
							if (optId != null && optId.equals(user.getOptId())) {
								user.setOptOut(optOut);
								PersisterManager.getPersister().save(user);
								if (optOut) {
									request.setAttribute("message", "You have been successfully unsubscribed. Please note that we may still send you email of an urgent nature if you have an active account.");
								} else {
									request.setAttribute("message", "Thank you for subscribing. Your profile has been updated.");
								}
								infoPage.handle(path, request, response);
								return;
							}
						}
						request.setAttribute("message", "Your profile could not be updated. We apologize for the inconvenience. Please send an email to support@vendor.example and include the URL from your browser if possible.");
						infoPage.handle(path, request, response);
					}
				});
			}

			private Resource unloadResource(String userAttribute) {
				return resource("GET", new Handler() {
					public void handle(String path, HttpServletRequest request, HttpServletResponse response) throws ServletException, IOException {
						User user = (User) request.getAttribute(userAttribute);
						if (user != null) {
							PersisterManager.getPersister().unload(user.getTenant().getId(), user.getId());
						}
					}
				});
			}

			private void downloadAssetResource(final HttpServletRequest request, final HttpServletResponse response,
					AssetLoader assetLoader) throws IOException {
				try {
					response.setHeader("Accept-Ranges", "bytes");
					OutputStream out = response.getOutputStream();
					String rangeStr = request.getHeader("Range");
					if (rangeStr != null && rangeStr.length() > 0) {
						long resourceLength = assetLoader.getAssetSize();
						response.setHeader("Content-Length", Long.toString(resourceLength));
						int pos = rangeStr.indexOf('=');
						if (pos < 0) {
							LOGGER.warn("Invalid Range header in request: " + rangeStr);
							response.setStatus(HttpServletResponse.SC_REQUESTED_RANGE_NOT_SATISFIABLE);
							return;
						}
						String part = rangeStr.substring(0, pos);
						if (!part.trim().equalsIgnoreCase("bytes")) {
							LOGGER.warn("Invalid Range header in request: " + rangeStr);
							response.setStatus(HttpServletResponse.SC_REQUESTED_RANGE_NOT_SATISFIABLE);
							return;
						}
						String rangesStr = rangeStr.substring(pos+1).trim();
						if (rangesStr.length() == 0) {
							if (!assetLoader.loadAssetRange(0, resourceLength, out)) {
								LOGGER.warn("Asset was not found!");
								response.setStatus(HttpServletResponse.SC_NOT_FOUND);
							} else {
								response.setHeader("Content-Range", "bytes 0-" + Long.toString(resourceLength-1) + "/" + Long.toString(resourceLength));
								response.setStatus(HttpServletResponse.SC_PARTIAL_CONTENT);
							}
						} else {
							String[] ranges = rangesStr.split(",");
							if (ranges.length == 0) {
								LOGGER.warn("Invalid Range header in request: " + rangeStr);
								response.setStatus(HttpServletResponse.SC_REQUESTED_RANGE_NOT_SATISFIABLE);
							} else {
								for (String rStr : ranges) {
									RequestRange range = new RequestRange(rStr);
									if (!range.isValid()) {
										LOGGER.warn("Invalid Range header in request: " + rangeStr);
										response.setStatus(HttpServletResponse.SC_REQUESTED_RANGE_NOT_SATISFIABLE);
									} else if (range.isSuffix()) {
										long start = resourceLength - range.getSuffix();
										response.setHeader("Content-Range", "bytes " + Long.toString(start)
												+ "-" + Long.toString(resourceLength-1) + "/" + Long.toString(resourceLength));
										if (!assetLoader.loadAssetRange(start, range.getSuffix(), out)) {
											LOGGER.warn("Asset was not found!");
											response.setStatus(HttpServletResponse.SC_NOT_FOUND);
										} else {
											response.setStatus(HttpServletResponse.SC_PARTIAL_CONTENT);
										}
									} else {
										long end = (range.getEnd() == null ? resourceLength - 1 : range.getEnd());
										long length = end - range.getStart() + 1;
										response.setHeader("Content-Range", "bytes " + Long.toString(range.getStart())
												+ "-" + Long.toString(end) + "/" + Long.toString(resourceLength));
										if (!assetLoader.loadAssetRange(range.getStart(), length, out)) {
											LOGGER.warn("Asset was not found!");
											response.setStatus(HttpServletResponse.SC_NOT_FOUND);
										} else {
											response.setStatus(HttpServletResponse.SC_PARTIAL_CONTENT);
										}
									}
								}
							}
						}
					} else {
						if (!assetLoader.loadAsset(out)) {
							LOGGER.warn("Asset was not found!");
							response.setStatus(HttpServletResponse.SC_NOT_FOUND);
						} else {
							response.setStatus(HttpServletResponse.SC_OK);
						}
					}
				} catch (IOException e) {
					if (SaxonServlet.handleBrokenPipe(e)) {
						LOGGER.info("Ignoring {}", e.toString());
					} else {
						throw e;
					}
				}
			}

			private Resource downloadAssetResource(final String assetId) {
				return resource("GET", new Handler() {
					public void handle(String path, HttpServletRequest request, HttpServletResponse response) throws ServletException, IOException {
						final String asset = (String)request.getAttribute(assetId);
						LOGGER.info("Loading Asset: " + asset);
						downloadAssetResource(request, response, new AssetLoader() {
							public boolean loadAsset(OutputStream out) throws IOException {
								return PersisterManager.getPersister().loadAsset(
										(Application)request.getAttribute("com.galranex.forms.user.Application"), 
										(FormType)request.getAttribute("com.galranex.forms.form.type.FormType"), 
										asset,
										out);
							}

							public boolean loadAssetRange(long offset, long size, OutputStream out) throws IOException {
								return PersisterManager.getPersister().loadAssetRange(
										(Application)request.getAttribute("com.galranex.forms.user.Application"), 
										(FormType)request.getAttribute("com.galranex.forms.form.type.FormType"), 
										asset,
										out,
										offset,
										size);
							}

							public long getAssetSize() throws IOException {
								return PersisterManager.getPersister().getAssetSize(
										(Application)request.getAttribute("com.galranex.forms.user.Application"), 
										(FormType)request.getAttribute("com.galranex.forms.form.type.FormType"), 
										asset);
							}
						});
					}
				});
			}

			private Resource downloadAssetResource(final String formTypeId, final String assetId) {
				return resource("GET", new Handler() {
					public void handle(String path, HttpServletRequest request, HttpServletResponse response) throws ServletException, IOException {
						final String formtype = (String)request.getAttribute(formTypeId);
						final String asset = (String)request.getAttribute(assetId);
						LOGGER.info("Loading Asset: " + asset);
						downloadAssetResource(request, response, new AssetLoader() {
							public boolean loadAsset(OutputStream out) throws IOException {
								return PersisterManager.getPersister().loadAsset(
										(Application)request.getAttribute("com.galranex.forms.user.Application"), 
										(FlowType)request.getAttribute("com.galranex.forms.flow.type.FlowType"), 
										formtype,
										asset,
										out);
							}

							public boolean loadAssetRange(long offset, long size, OutputStream out) throws IOException {
								return PersisterManager.getPersister().loadAssetRange(
										(Application)request.getAttribute("com.galranex.forms.user.Application"), 
										(FlowType)request.getAttribute("com.galranex.forms.flow.type.FlowType"), 
										formtype,
										asset,
										out,
										offset,
										size);
							}

							public long getAssetSize() throws IOException {
								return PersisterManager.getPersister().getAssetSize(
										(Application)request.getAttribute("com.galranex.forms.user.Application"), 
										(FlowType)request.getAttribute("com.galranex.forms.flow.type.FlowType"), 
										formtype,
										asset);
							}
						});
					}
				});
			}	


			private Resource downloadThemeResource() {
				return resource("GET", new Handler() {
					public void handle(String path, HttpServletRequest request, HttpServletResponse response) throws ServletException, IOException {
						User user = (User)request.getAttribute("com.galranex.forms.user.User");
						Application application = (Application)request.getAttribute("com.galranex.forms.user.Application");
						Theme theme = (Theme)request.getAttribute("com.galranex.forms.user.Theme");
						response.setHeader("Content-Type", "application/zip");
						if(application != null){
							PersisterManager.getPersister().loadTheme(application, theme, response.getOutputStream());
						} else {
							PersisterManager.getPersister().loadTheme(user, theme, response.getOutputStream());
						}
					}
				});
			}

			private Resource downloadApplicationResourceResource(final String appAttribute, final String resourceId) {
				return resource("GET", new Handler() {
					public void handle(String path, HttpServletRequest request, HttpServletResponse response) throws ServletException, IOException {
						Application application = (Application)request.getAttribute(appAttribute);
						String resource = (String)request.getAttribute(resourceId);
						PersisterManager.getPersister().loadResource(application, resource, response.getOutputStream());
					}
				});
			}

			/**
			 * Handles ${baseUrl}/ui/subject/current.
			 */
			private Resource tempGetObvefenUiSubjectInfo() {
				return resource("GET", new Handler() {
					public void handle(String path, HttpServletRequest request, HttpServletResponse response) throws ServletException, IOException {
						response.setHeader("obvefen.version", ApplicationContainer.this.getContextParam("obvefen.version", ""));

						Subject subject = AuthUtil.getCurrentSubject(request);
						if (subject == null || !subject.isAuthenticated()) {
							response.setStatus(HttpServletResponse.SC_UNAUTHORIZED);
							return;
						}

						JSONObject jobj = new JSONObject();
						try {
							jobj.put("name", subject.getFullName());
							jobj.put("email", subject.getEmail());
							jobj.put("deployed", 100);
							JSONArray jroles = new JSONArray();
							for (String role : subject.getRoles()) {
								jroles.put(role);
							}
							jobj.put("roles", jroles);
							JSONArray jarr = new JSONArray();
							jobj.put("links", jarr);
							jarr.put(new JSONObject("{\"rel\":\"http://vendor.example/rel/new-form\", \"href\":\"https://localhost:8443/obvefen/web/form\"}"));
							jarr.put(new JSONObject("{\"rel\":\"http://vendor.example/rel/new-flow\", \"href\":\"https://localhost:8443/obvefen/web/flow\"}"));
							jarr.put(new JSONObject("{\"rel\":\"http://vendor.example/rel/my-task\", \"href\":\"https://localhost:8443/obvefen/web/tn/t1/subject/u1/tasks?submissionState=PENDING&tasks-width=unset\"}"));
							jarr.put(new JSONObject("{\"rel\":\"http://vendor.example/rel/find-submission\", \"href\":\"https://localhost:8443/obvefen/web/tn/t1/submission\"}"));
							jarr.put(new JSONObject("{\"rel\":\"http://vendor.example/rel/my-item\", \"href\":\"https://localhost:8443/obvefen/web/tn/t1/resource\"}"));
							jarr.put(new JSONObject("{\"rel\":\"edit\", \"href\":\"https://localhost:8443/obvefen/web/tn/t1/subject/u1/profile?edit=true\"}"));
							jarr.put(new JSONObject("{\"rel\":\"http://vendor.example/rel/deployed\", \"href\":\"https://localhost:8443/obvefen/web/tn/t1/productionForms\"}"));
							
							String json = jobj.toString();
							response.setContentType("text/json; charset=utf-8");
							response.getOutputStream().write(json.getBytes("utf-8"));
						} catch (JSONException e) {
							throw new ServletException(e);
						}
					}
				});
			}

			private Resource redirectDefaultTenant() {
				return resource("GET", new Handler() {
					public void handle(String path, HttpServletRequest request, HttpServletResponse response) throws ServletException, IOException {
						String url = generateUrl(request, "/tn/" + UserUtil.TRANSITION_TENANT_ID + "/user" + path);
						response.sendRedirect(url);
					}
				});
			}

			private Resource redirectHome(final String defaultHome) {
				return resource("GET", new Handler() {
					public void handle(String path, HttpServletRequest request, HttpServletResponse response) throws ServletException, IOException {
						String url = ApplicationContainer.this.getHomePath(defaultHome);
						url = request.getServletPath() + url;
						redirect(url).handle(path, request, response);
					}
				});
			}

		}.build());
	}

}
