/*
 * Serves the application list of one user over HTTP and handles the actions that add applications
 * to it. The constructor registers a GET handler, which fills request attributes for the list page
 * or forwards to the upload and link pages, and two transacted handlers. POST creates a blank
 * application, uploads an application file, or links another user's application as a virtual one;
 * PUT copies a template application into a new one. The static helpers build the new applications
 * and are public, so they can be called outside the handlers too. The handlers share only the
 * injected services and the user the request carries under "com.galranex.forms.user.User".
 */
package com.galranex.forms.web;

import com.obvefen.gallery.FormFlowTemplatesResource;
import com.obvefen.user.tenant.LoadTenantFilter;
import com.galranex.forms.core.DeployState;
import com.galranex.forms.core.Handler;
import com.galranex.forms.core.Redirector;
import com.galranex.forms.core.ResourceBean;
import com.galranex.forms.core.SaxonServlet;
import com.galranex.forms.core.TransactedResourceHandler;
import com.galranex.forms.flow.type.FlowType;
import com.galranex.forms.form.type.FormType;
import com.galranex.forms.service.FormsService;
import com.galranex.forms.storage.FlowTypeWrapper;
import com.galranex.forms.storage.FormTypeWrapper;
import com.galranex.forms.storage.PersisterManager;
import com.galranex.forms.storage.util.Downloader;
import com.galranex.forms.submission.service.FormSubmissionService;
import com.galranex.forms.submission.service.TemplatesService;
import com.galranex.forms.template.instance.FormTemplate;
import com.galranex.forms.template.instance.InstallableTemplate;
import com.galranex.forms.ui.util.UiUtil;
import com.galranex.forms.ui.util.Utilities;
import com.galranex.forms.user.Application;
import com.galranex.forms.user.Tenant;
import com.galranex.forms.user.Theme;
import com.galranex.forms.user.User;
import com.galranex.forms.user.UserFactory;
import com.galranex.forms.user.util.UserUtil;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.text.MessageFormat;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.Callable;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.commons.fileupload.FileItem;
import org.eclipse.emf.ecore.EObject;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.transaction.TransactionStatus;
import org.springframework.transaction.support.TransactionCallbackWithoutResult;

public class ApplicationFactoryResource extends ResourceBean
{
    private static final Logger LOGGER = LoggerFactory.getLogger("com.obvefen.forms.web.ApplicationFactoryResource");
    
    /**
     * Filled by getApplicationsUri; for context path "/f", servlet path "/rest" and user id "u1"
     * the result is "/f/rest/user/u1/app".
     */
    private static final String APPLICATIONS_URI_TEMPLATE = "{0}{1}/user/{2}/app"; 

    /**
     * Used by the PUT handler when it installs a template; the upload path in POST asks
     * ApplicationContainer for its own service instead.
     */
    @Autowired
    private FormsService formsService;

    /**
     * Supplies the template lists and the category list that the GET handler writes into the list
     * page.
     */
    @Autowired
    private TemplatesService templatesService;

    public static String getApplicationsUri(HttpServletRequest rq, User user)
    {
        return MessageFormat.format(APPLICATIONS_URI_TEMPLATE, rq.getContextPath(), rq.getServletPath(), user.getId());
    }

    /**
     * The URL arguments are forward targets: listUrl shows the list, newUrl renders a freshly
     * created application, uploadUrl and linkUrl show the upload and link forms.
     * obvefenUserAttribute names the request attribute holding the user whose themes are applied
     * to linked applications, and errorRedirector is used when a link fails.
     */
    public ApplicationFactoryResource(String listUrl, String newUrl, String uploadUrl, String linkUrl,final String obvefenUserAttribute, Redirector errorRedirector)
    {
        handle("GET", new Handler()
        {
            public void handle(String path, HttpServletRequest request, HttpServletResponse response) throws ServletException, IOException
            {
            	String edit = request.getParameter("edit");
                // With edit=true, GET only shows a form: link=true selects the link form, and any
                // other value selects the upload form.
                if( "true".equals(edit) ) {
                    String link = request.getParameter("link");
                    if( "true".equals(link) ) {
                        new Redirector(linkUrl).forward().handle(path, request, response);
                    } else {
                        new Redirector(uploadUrl).forward().handle(path, request, response);
                    }
                } else {
                	User obvefenTemplatesUser = ApplicationContainer.getTemplatesUser();
                	if (obvefenTemplatesUser != null) {
                		request.setAttribute("templates.user", obvefenTemplatesUser);
                	}
                	// The first-trial-login flag is removed once read, so the tour auto-starts on
                	// one list view per session only.
                	Boolean firstLogin = (Boolean)request.getSession().getAttribute("first-trial-login");
                	if( firstLogin != null && firstLogin.booleanValue() ) {
                		request.setAttribute("tour-auto-show",true);
                		request.getSession().removeAttribute("first-trial-login");
                	} else {
	            		User user = (User) request.getAttribute("com.galranex.forms.user.User");
	                	Boolean ranTourAlready = (Boolean)request.getSession().getAttribute("ran-tour");
	                	String lastUsedVersion = (String)request.getSession().getAttribute("lastUsedVersion");
	                	String whatsNewVersion = ApplicationContainer.getObvefenWhatsNewVersion();
	                	// The what's-new tour is offered when a what's-new version is configured
	                	// and either no last used version is known but the user already has
	                	// applications, or the configured version sorts after the last used one in
	                	// string order. Nothing is offered if the tour already ran this session.
	                	if( whatsNewVersion != null &&
	                			(
	                			(lastUsedVersion == null && user.getApplications().size() > 0) ||
	                			(lastUsedVersion != null && whatsNewVersion.compareTo(lastUsedVersion) > 0)
	                			) &&
	                			(ranTourAlready == null || ranTourAlready.booleanValue() != true)) {
	                		request.setAttribute("whats-new-tour-auto-show",true);
	                		// Marking the session makes later list views in the same session skip
	                		// the what's-new tour; lastUsedVersion is not changed here.
	                		request.getSession().setAttribute("ran-tour", Boolean.TRUE);
	                	}
                	}
                	JSONArray jArr = new JSONArray();
                	// The resulting list feeds both the templates JSON and the
                	// havePriorityTemplates flag. The count call below differs from this call only
                	// in its fifth argument.
                	List<EObject> priorityTemplates = 
                		templatesService.getInstallableTemplatesByCategoryAndSearch(null,
                																	null,
                																	true,
                																	true,
                																	true,
                																	0,
                																	null);
                	for( Object t : priorityTemplates) {
                		JSONObject jObj = new JSONObject();
                		// The object is added to the array before it is filled; the array holds
                		// the same object, so the puts below still show up in the output.
                		jArr.put(jObj);
                		InstallableTemplate template = (InstallableTemplate)t;
                		try {
                			jObj.put("id", template.getId());
                			jObj.put("name", template.getName());
                			jObj.put("description", template.getDescription());
                			// Any template that is not a FormTemplate is reported as a flow.
                			jObj.put("type", (template instanceof FormTemplate)? "form" : "flow");
                		} catch (JSONException e) {
                			throw new ServletException("Error getting templates: ",e);
                		}
                	}
                	request.setAttribute("templates", jArr.toString());
                	// Request attributes are strings here, so both flags are stored as "true" or
                	// "false".
                	request.setAttribute("havePriorityTemplates", (new Boolean(priorityTemplates.size() > 0)).toString());
                	request.setAttribute("haveTemplates", (new Boolean((templatesService.getCountInstallableTemplatesByCategoryAndSearch(null,
                																			null,
                																			true,
                																			true,
                																			false,
                																			0,
                																			null) > 0L))).toString());
                	jArr = new JSONArray();
               		 for( Object cat : templatesService.getInstallableTemplateCategories(true,
                																true,
                																false,
                																null)) {
                			jArr.put(cat);
                		}
                	 request.setAttribute("categories", jArr.toString());	
                	 new Redirector(listUrl).forward().handle(path, request, response);
                }
            }
        });

        handle("POST", new TransactedResourceHandler()
        {
            public void handle(String path, HttpServletRequest request, HttpServletResponse response) throws ServletException, IOException
            {
                // The same user attribute that GET reads; every POST branch adds to this user's
                // applications.
                final User user = (User) request.getAttribute("com.galranex.forms.user.User");


                String edit = request.getParameter("edit");
                String link = request.getParameter("link");

                // When edit is not "true", this handler writes no response.
                if( "true".equals(edit) ) {
                    
                	
                	if( "true".equals(link) ) {
                		try {
                			// linkApp is split into three tokens: tenant, user (looked up by uuid
                			// first, then through getUser) and application id. Any failure in the
                			// chain, such as a missing tenant, user or application, lands in the
                			// catch below and shows the generic link error.
                			JSONObject state = Utilities.toJSONObject(request.getParameter("state"));
                			String linkApp = state.optString("linkApp");
                			String[] s = parseLinkApp(linkApp);
                			Tenant t = UserUtil.getTenant(s[0]);
                			User u = ApplicationContainer.getUsers().getUserByUuid(t,s[1]);
                            if( u == null )
                                u = ApplicationContainer.getUsers().getUser(t, s[1]);
                			Application a = u.getApplication(s[2]);
                			// does the user already have an application with this application's id
                			Application existingApp = user.getApplication(a.getId());
                			// Application ids must be unique within a user, so a link whose id the
                			// user already has is refused and the list is shown again with an
                			// error.
                			if( existingApp != null) {
                                request.setAttribute("message-error", "This application already exists.");
                                new Redirector(listUrl).forward().handle(path, request, response);
                                return;
                			}

                			makeVirtualApplication(user,request,obvefenUserAttribute,a);
                            response.sendRedirect("app");
                		} catch (Exception e) {
                            request.setAttribute("obvefen.app.error.title", "Error creating linked application");
                            request.setAttribute("obvefen.app.error.message", "Could not create link. The likely cause is an invalid URL.");
                            errorRedirector.handle(path, request, response);
                		}
                	} else if( request.getContentType().startsWith("multipart/form-data") ) {
                        InputStream is = null;
                        boolean override = false;
                        boolean copy = false;

                        try
                        {
                            String fileName = null;
                            List<FileItem> fileItems = Utilities.parseRequest(request,LOGGER);
                            // When the form holds several app-file items, the stream of the last
                            // one is used. The override and copy fields only need to be present;
                            // their values are not read.
                            for( FileItem item : fileItems )
                            {
                                if( "app-file".equals(item.getFieldName()))
                                {
                                    fileName = item.getName();
                                    is = item.getInputStream();
                                }
                                else if ( "override".equals(item.getFieldName()))
                                    override = true;
                                else if ( "copy".equals(item.getFieldName()))
                                    copy = true;
                                else if ( "action".equals(item.getFieldName()) ) {
                                    String action = item.getString("utf-8");
                                    // Any action other than "Upload" (cancel, for example) returns
                                    // to the list before anything is uploaded; the finally block
                                    // still closes the stream.
                                    if ( !"Upload".equals(action) ) {
                                        response.sendRedirect("app");
                                        return;
                                    }
                                }
                            }
                            LOGGER.info("Uploading application {} (replace={}) ...", fileName, override);
                            final Set<String> typesRemoved = new HashSet<String>();
                            Application app;
                            try
                            {
                                // This local service, from ApplicationContainer for this request
                                // and response, hides the injected formsService field.
                                FormsService formsService = ApplicationContainer.getFormsService(request,response);
                                // uploadApplication fills typesRemoved with the ids of the types
                                // the upload replaced or dropped; those ids drive the cleanup
                                // below.
                                app = formsService.uploadApplication(user, is, override,copy, typesRemoved);
                                // drop the submission types of the types removed by the upload
                                final FormSubmissionService service = ApplicationContainer.getFormSubmissionService();
                                // The submission types are removed in a separate transaction that
                                // runs only after the upload has returned without an exception.
                                // Each removal is keyed by tenant, owner, application and type id.
                                ApplicationContainer.getTransactionTemplate().execute(
                                        new TransactionCallbackWithoutResult()
                                        {
                                            @Override
                                            protected void doInTransactionWithoutResult(
                                                    TransactionStatus status)
                                            {
                                                for (String id : typesRemoved) {
                                                    service.removeSubmissionType(app.getOwner().getTenant().getId(),app.getOwner().getId(),app.getId(),id);
                                                }

                                            }
                                        });
                            }
                            catch( IllegalArgumentException e )
                            {
                                // An IllegalArgumentException from the upload goes back to the
                                // upload form with its message. The override choice is passed back
                                // too, so the form can show it again.
                                request.setAttribute("message-error", e.getMessage());
                                request.setAttribute("override", Boolean.toString(override));
                                new Redirector(uploadUrl).forward().handle(path, request , response);
                                return;
                            }
                        }
                        finally
                        {
                            // The stream is closed on every path, including the early returns and
                            // the error forward.
                            if( is != null )
                                is.close();
                        }
                		response.sendRedirect("app");
                	} else { 
                		// The blank application is created inside its own persister transaction
                		// before the page is rendered.
                		Application application = PersisterManager.getPersister().doInTransaction(new Callable<Application>() {
                			@Override
                			public Application call() throws Exception {
                                return makeNewApplication(user);
                			}
                		});
                		// The new application is passed to the newUrl renderer as its source and
                		// removed once the forward returns, so the object does not stay in the
                		// request.
                		request.setAttribute(SaxonServlet.SOURCE_ATTR, application);
                		new Redirector(newUrl).forward().handle(path, request, response);
                		request.removeAttribute(SaxonServlet.SOURCE_ATTR);
                	}
                }
            }
        });


        handle("PUT",new TransactedResourceHandler() {
			public void handle(String path, HttpServletRequest request, HttpServletResponse response) throws ServletException, IOException
			{
                final User user = (User) request.getAttribute("com.galranex.forms.user.User");
                String edit = request.getParameter("edit");

                if( "true".equals(edit) ) {
                	String templateId = request.getParameter("templateId");
                	// A missing or empty templateId, or an id that no template application has,
                	// only sends the client back to the application list.
                	if( templateId != null && templateId.length() > 0 ) {
                		Application templateApp = findTemplate(templateId);
                		if( templateApp != null ) {
                			Application application = installTemplate(Utilities.getRequestTenant(request), formsService, user, templateApp, templateApp.getName());
                            // Redirects to the form type list when the template had any form
                            // types, otherwise to the flow type list.
                            FormFlowTemplatesResource.adaptInstalledTemplateApp(application, templateId, templateApp.getFormTypes().size() > 0);
                            if ( templateApp.getFormTypes().size() > 0 )
                                response.sendRedirect("app/" + application.getId() + "/formtype");
                            else
                                response.sendRedirect("app/" + application.getId() + "/flowtype");
                		} else {
                			response.sendRedirect("app");
                		}
                	} else {
                            response.sendRedirect("app");
                	}
                }
            }
        });

    }
    
    // user may be null
    public static void setApplicationDefaultDeployState(User user, Application app) {
        // All conditions must hold: a user with a tenant, a non-empty default deploy state name,
        // and a tenant with unlimited forms according to LoadTenantFilter. Otherwise the
        // application is left as it is.
        if( user != null && user.getTenant() != null && 
                user.getTenant().getDefaultDeployState() != null &&
                user.getTenant().getDefaultDeployState().length() > 0 &&
                LoadTenantFilter.isUnlimitedMaxForms(user.getTenant())){
            DeployState ds = DeployState.get(user.getTenant().getDefaultDeployState());
            // A name that DeployState.get does not resolve changes nothing. Wrappers whose type is
            // null are skipped.
            if( ds != null ) {
                for( Object object : app.getFormTypes() ) {
                    FormType formType = ((FormTypeWrapper)object).getFormType();
                    if( formType != null )
                        formType.setDeployState(ds);
                }
                for( Object object : app.getFlowTypes() ) {
                    FlowType flowType = ((FlowTypeWrapper)object).getFlowType();
                    if( flowType != null )
                        flowType.setDeployState(ds);
                }
            }
        }
    }
    
    /**
     * Reads the runs of letters, digits, '_', '-' and '.' and keeps every second one, so the
     * first, third and fifth runs act as labels. For "tenant/T1/user/U1/app/A1" the result is
     * {"T1", "U1", "A1"}; with fewer runs the trailing entries stay null.
     */
    private String[] parseLinkApp(String linkApp) {
    	String[] s = new String[3];
		Pattern p = Pattern.compile("([_\\-a-zA-Z0-9\\.]+)");
		Matcher m = p.matcher(linkApp);
		boolean skip = true;
		int i = 0;
		while ( m.find() ) {
			if( skip ) {
				skip = false;
			} else {
				s[i] = m.group();
				skip = true;
				i++;
			}
		}
    	return s;
    }
    
    /**
     * Builds a copy of templateApp for user: a blank application is created in its own
     * transaction, then named and given the template's description. Each form type, then each flow
     * type, is downloaded into memory and uploaded into the new application. Every installed type
     * then passes through adaptInstalledTemplate. Any exception during copying is logged and
     * swallowed, so the caller may get an application that holds only some of the template's
     * types.
     */
    public static Application installTemplate(Tenant tenant, FormsService fs, final User user, Application templateApp, String appName) {
    	final Application application = PersisterManager.getPersister().doInTransaction(new Callable<Application>() {
			@Override
			public Application call() throws Exception {
                return makeNewApplication(user);
			}
		});
    	application.setName(appName);
    	application.setDescription(templateApp.getDescription());
    	
    	try {
    		Downloader d = PersisterManager.getPersister().getDownloader();

    		for( FormTypeWrapper ftw : templateApp.getFormTypes() ) {
    			ByteArrayOutputStream pout = new ByteArrayOutputStream();
    			d.downloadFormType(templateApp, ftw.getFormType(), pout);
    			ByteArrayInputStream pin = new ByteArrayInputStream(pout.toByteArray());
    			// tenant is the tenant the types are uploaded under, which the PUT handler takes
    			// from the request rather than from the user.
    			fs.uploadFlowOrFormType(tenant, application, pin, false, true);
    			pin.close();
    		}
        	for( FlowTypeWrapper ftw : templateApp.getFlowTypes() ) {
        		ByteArrayOutputStream pout = new ByteArrayOutputStream();
        		d.downloadFlowType(templateApp, ftw.getFlowType(), pout);
        		ByteArrayInputStream pin = new ByteArrayInputStream(pout.toByteArray());
        		fs.uploadFlowOrFormType(tenant, application, pin, false, true);
        		pin.close();
        	}
        	
        	// The adaptation runs over the new application's types, so it sees the uploaded copies
        	// and never the template's own objects.
        	for( FormTypeWrapper ftw : application.getFormTypes() ) {
        		FormFlowTemplatesResource.adaptInstalledTemplate(ftw.getFormType(), null);
        	}
        	for( FlowTypeWrapper ftw : application.getFlowTypes() ) {
        		FormFlowTemplatesResource.adaptInstalledTemplate(null, ftw.getFlowType());
        	}
    	} catch( Exception e ) {
    		LOGGER.warn("Error uploading template",e);
    	}
    	
		return application;
    }

    /**
     * Linear search of the templates user's applications by exact id; returns null when no
     * templates user is configured or no id matches.
     */
    public static Application findTemplate(String templateId) {
        User obvefenTemplatesUser = ApplicationContainer.getTemplatesUser();
        if( obvefenTemplatesUser != null) {
            for( Application ta : obvefenTemplatesUser.getApplications()) {
                if( templateId.equals(ta.getId())) {
                    return ta;
                }
            }
        }
        return null;
	}

	/**
	 * Creates the application for u through UserUtil and stamps it with the current version. When
	 * a default theme name is set, the global user's theme with that name is attached; the loop
	 * does not stop at the first hit, so with duplicate names the last one wins.
	 */
	public static Application makeNewApplication(User u) {
        Application application = UserUtil.createApplication(u);
        application.setVersion(ApplicationContainer.getObvefenVersion());
        if( UiUtil.getDEFAULT_THEME() != null && UiUtil.getDEFAULT_THEME().length() > 0 ) {
            User obvefenUser = ApplicationContainer.getGlobalUser();
            for( Object o : obvefenUser.getThemes() ) {
                Theme theme = (Theme)o;
                if( UiUtil.getDEFAULT_THEME().equals(theme.getName()) ) {
                    application.setTheme(theme);
                }
            }
        }
        return application;

    }

    /**
     * Creates a virtual application that stands for target: it takes target's id, name and
     * description, has empty form and doc action base URLs, and records target plus its owner's
     * user and tenant ids. It is added to u's applications right away. The default theme is looked
     * up among the themes of the user in the request attribute obvefenUserAttribute, not the
     * global user that makeNewApplication uses.
     */
    public static Application makeVirtualApplication(User u, HttpServletRequest request, String obvefenUserAttribute, Application target) {
        Application application = UserFactory.eINSTANCE.createApplication();
        application.setId(target.getId());
        application.setName(target.getName());
        application.setDescription(target.getDescription());
        application.setFormActionBaseURL("");
        application.setDocActionBaseURL("");
        application.setVirtual(true);
        application.setVirtualNode(target);
        application.setVirtualUserId(target.getOwner().getId());
        application.setVirtualTenantId(target.getOwner().getTenant().getId());
        u.getApplications().add(application);
        if( UiUtil.getDEFAULT_THEME() != null && UiUtil.getDEFAULT_THEME().length() > 0 ) {
            User obvefenUser = (User)request.getAttribute(obvefenUserAttribute);
            for( Object o : obvefenUser.getThemes() ) {
                Theme theme = (Theme)o;
                if( UiUtil.getDEFAULT_THEME().equals(theme.getName()) ) {
                    application.setTheme(theme);
                }
            }
        }
        return application;
    }
}
