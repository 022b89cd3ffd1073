/*
 * Serves an application's form type list. A GET either forwards to the upload page (edit=true) or
 * to the list with template-app hints set. A POST with edit=true either imports an uploaded zip
 * with optional replace and ignore-XSD flags, or, when the request is not multipart, creates a
 * blank form type and adds it to the application. An upload is refused when it would replace a
 * form that another subject holds in the cache, and caches are cleared after a successful import.
 * Static helpers build new form types with default settings and a deploy state taken from the
 * owner's tenant.
 */
package com.galranex.forms.web;

import com.obvefen.flows.service.FlowService;
import com.obvefen.security.Subject;
import com.galranex.cache.FormTypeHolder;
import com.galranex.forms.core.Handler;
import com.galranex.forms.core.Redirector;
import com.galranex.forms.core.ResourceBean;
import com.galranex.forms.core.Type;
import com.galranex.forms.flow.type.FlowType;
import com.galranex.forms.form.instance.Form;
import com.galranex.forms.form.instance.util.FormInstantiator;
import com.galranex.forms.form.type.FormType;
import com.galranex.forms.form.type.FormTypeFactory;
import com.galranex.forms.form.type.FormWidth;
import com.galranex.forms.form.type.util.FormTypeUtil;
import com.galranex.forms.service.FormsService;
import com.galranex.forms.storage.FormTypeWrapper;
import com.galranex.forms.storage.adapter.FormTypeAdapter;
import com.galranex.forms.storage.cache.CollectionManager;
import com.galranex.forms.storage.util.Loader;
import com.galranex.forms.storage.util.WrapperCreator;
import com.galranex.forms.ui.util.AuthUtil;
import com.galranex.forms.ui.util.Utilities;
import com.galranex.forms.user.Application;
import com.galranex.forms.user.Tenant;
import com.galranex.forms.user.User;
import com.galranex.forms.user.util.UserUtil;
import com.galranex.forms.util.CacheUtil;
import com.galranex.util.Creator;
import com.galranex.util.FileUtil;
import com.galranex.util.GenericBucketAdapter;
import com.galranex.util.UUIDGenerator;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.text.MessageFormat;
import java.util.Calendar;
import java.util.List;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.commons.fileupload.FileItem;
import org.apache.commons.io.IOUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;

public class FormTypeFactoryResource extends ResourceBean {
	
	/**
	 * MessageFormat arguments are numbered from 0, so the context path at index 0 is not in the
	 * output; with servlet path /s this gives "/s/tn/T/user/U/app/A/formtype".
	 */
	public static final String FORMTYPES_URL_TEMPLATE = "{1}/tn/{2}/user/{3}/app/{4}/formtype";
	private static final Logger LOGGER = LoggerFactory
			.getLogger("com.obvefen.forms.web.FormTypeFactoryResource");
	@Autowired private FormsService formsService;
	
	public static String getFormTypeUrl(HttpServletRequest request, User user, Application app) {
		return MessageFormat.format(FORMTYPES_URL_TEMPLATE, 
			request.getContextPath(), request.getServletPath(), 
			user.getTenant().getId(), user.getId(), app.getId());
	}

	public FormTypeFactoryResource(
	final String listUrl,
	final String newUrl, 		// not used
	final String uploadUrl
	)
	{
		handle("GET",  new Handler()
		{
			@Override
        public void handle(String path, HttpServletRequest request, HttpServletResponse response) 
				throws ServletException, IOException
			{
				String edit = request.getParameter("edit");
				if("true".equals(edit)) 
				{
					// if request is for edit=true, always forward to upload url.
					new Redirector(uploadUrl).forward().handle(path, request, response);
				} 
				else 
				{
					// Gives the list page the server's current time in milliseconds.
					request.setAttribute("current.time.millis", Calendar.getInstance().getTimeInMillis());
		                      
					// expose the shared templates user, if one is loaded.
					User obvefenTemplatesUser = ApplicationContainer.getTemplatesUser();
					if (obvefenTemplatesUser != null) {
						request.setAttribute("templates.user", obvefenTemplatesUser);
					}					

					Application app = (Application) request.getAttribute("com.galranex.forms.user.Application");
	
		            // Passing true marks this as the forms view, so template hints meant only for
		            // flow content are skipped.
		            setupTemplateParameters(request, app, true);

					new Redirector(listUrl).forward().handle(path, request, response);
				} 
			}
		});
		handle("POST", new Handler() 
		{
		@Override
        public void handle(String path, HttpServletRequest request, HttpServletResponse response) 
				throws ServletException, IOException
			{
			Subject subject = AuthUtil.getCurrentSubject(request);
			User user       = (User)request.getAttribute("com.galranex.forms.user.User"); 
			Application application = (Application)request.getAttribute("com.galranex.forms.user.Application");
			Tenant tenant = (Tenant)request.getAttribute("com.galranex.forms.user.Tenant");

			String edit = request.getParameter("edit");
			boolean override = false;
			boolean ignorexsd = false;
			byte[] byteArray = null;
			
			if("true".equals(edit)) 
			{
				// A multipart body is an upload; any other POST creates a blank form type in the
				// else branch.
				if (request.getContentType() != null && request.getContentType().startsWith("multipart/form-data"))
				{
					InputStream is = null;

					String fileName = null;
					List<FileItem> fileItems = Utilities.parseRequest(request, LOGGER);
					// If several formtype-file parts arrive, the last one wins; override and
					// ignorexsd become true when the field is present, whatever its value.
					for (FileItem item : fileItems)
					{
						if ("formtype-file".equals(item.getFieldName()))
						{
							fileName = item.getName();
							byteArray = IOUtils.toByteArray(item.getInputStream());
							is = new ByteArrayInputStream(byteArray);
						}
						else if ("override".equals(item.getFieldName()))
						{
							override = true;
						}
						else if ("ignorexsd".equals(item.getFieldName()))
						{
							ignorexsd = true;
						}
						else if ("action".equals(item.getFieldName()))
						{
							String action = item.getString("utf-8");
							// Any action other than Upload, such as a cancel button, returns to
							// the list before anything is imported, and the parts after it are
							// never read.
							if (! "Upload".equals(action)){
								response.sendRedirect("formtype");
								return;
							}
						}
					}
					LOGGER.info("Uploading formtype {} (replace={}) ...", fileName, override);
					
					boolean formExist = false;
					try {
					    // With no file part, byteArray is null and this throws; the catch below
					    // reports the error on the upload page.
					    String formId = extractFormId(byteArray);
					    formExist = Loader.existFormType(application, formId);
					    if (override){
					    	// Cache key for the editing copy, joined with '!': form F1 in app A1
					    	// for user U1 of tenant T1 gives F1!A1!U1!T1.
					    	String typeId = formId+"!"+application.getId()+"!"+user.getId()+"!"+tenant.getId();
					    	FormTypeHolder existingHolder = (FormTypeHolder) CollectionManager.get().getByTypeId(typeId);
					    	// Replacing is refused only when a cached copy exists and is held by
					    	// another subject, compared in the id@tenantId form.
					    	if(existingHolder != null && !existingHolder.getSubjectId().equals(subject.getId() + "@" + subject.getTenantId())) {
					    		FlowService.LOGGER.warn("Error uploading form. This form is currently being edited by " 
					    		+ existingHolder.getSubjectId() + ". Please try again later.");
			                    request.setAttribute("override", Boolean.toString(override));
					    		request.setAttribute("message-error", 
					    				"This form is currently being edited by " + existingHolder.getSubjectId() + ". Please try again later.");
			                    new Redirector(uploadUrl).forward().handle(path, request, response);
			                    return;
					    	}
					    }	
					    // The import returns either a form type or a flow type; the matching cache
					    // is cleared for whichever came back.
					    Type ft = formsService.uploadFlowOrFormType(
			    	    	Utilities.getRequestTenant(request), 
			    	    	application, 
			    	    	is, 
			    	    	 override,
			    	    	 ignorexsd);
					    String cachePath = CacheUtil.getTempFile("/").getAbsolutePath();
					    if(ft instanceof FormType ) {
							CacheUtil.clearFormCache(cachePath, user, application, (FormType)ft);
					    }
					    else {
					    	CacheUtil.clearFlowCache(cachePath, user, application, (FlowType)ft);
					    }
			    	} catch (Exception e){
			    		LOGGER.warn("Error uploading form", e);
	                    request.setAttribute("message-error", e.getMessage());
	                    request.setAttribute("override", Boolean.toString(override));
	                    new Redirector(uploadUrl).forward().handle(path, request, response);
	                    return;
			    	}
					
					// formExist was checked before the import, so an upload whose id was already
					// present without Replace is reported as having become a copy.
					if (formExist && ! override){
						request.setAttribute("message-warning", "The form that was uploaded matches the id of one that already existed so "
								+ "a copy was made.  If you intended to replace the existing form, delete the form you just uploaded "
								+ "and upload it again but check off the \u2018Replace\u2019 option.");
					}
	                new Redirector(listUrl).forward().handle("formtype", request, response);
				}
				else
				{
					// A blank form gets a random id and a name from the user's counter, such as
					// "Form 3"; it is wrapped, added to the application, and registered before the
					// redirect.
					String id = UUIDGenerator.generateUUID();
					FormType formType = FormTypeFactoryResource.makeFormType(user, id, "Form " + UserUtil.getUniqueCounter(user), null);
					FormTypeWrapper fw = WrapperCreator.createFormTypeWrapper(user);
					fw.setFormType(formType);
					application.getFormTypes().add(fw);
					FormTypeAdapter.INSTANCE.register(formType);
					response.sendRedirect("formtype");
				}
			} 
			else 
			{
				throw new ServletException("Internal Error: "
					+ ".../app/{app.id}/formType POST requires edit=true. "
					+ "We should not get here.");
			} 
		}
		// returns the name of the first .formtype entry in the uploaded zip, without extension
		private String extractFormId(byte[] byteArray) throws IOException {
			String formId = null;
			// Only top-level entries of the unzipped directory are checked, and null is returned
			// when none ends in .formtype; abc.formtype gives abc.
			File f = FileUtil.unzipToTempDir(new ByteArrayInputStream(byteArray));
			for (File ff : f.listFiles())  
			{
			    if(ff.getName().endsWith(".formtype")){
			    	formId = ff.getName().replace(".formtype", "");
			    	break;
			    }
			}
			return formId;
		}
		});

	}

	
    /**
     * Same as the full version with no external id.
     */
    public static FormType makeFormType(User user, String id, String name,
        String namespace) {
    	return makeFormType(user, id, name, namespace, null);
    }

	/**
	 * Make a new form type.
	 *
	 * @param user
	 *            the owner of this form type.
	 * @param id
	 *            the unique id for this form type.
	 * @param name
	 *            the name of this form type.
	 * @param namespace
	 *            the default namespace for this form type.
	 * @param extId
	 *            the external id, or null.
	 * @return a new form type instance.
	 */
    public static FormType makeFormType(User user, String id, String name,
        String namespace, String extId) {
        FormType formType = Creator.createFormType();
        formType.setId(id);
        formType.setName(name);
        formType.setStyle(FormTypeFactory.eINSTANCE.createStyleType());
    	formType.setObvefenVersion(ApplicationContainer.getObvefenVersion());
    	// New form types start at document version 2 with the wide layout.
    	formType.setDocVersion(2);
    	formType.setWidth(FormWidth.WIDE_LITERAL);
        if(extId != null) {
        	formType.setExtId(extId);
        }
        // Deploy state is chosen before the default form instance is created and the form type is
        // set up.
        setFormTypeDefaultDeployState(user, formType);
    	Form form = FormInstantiator.newInstance(formType);
        formType.setDefaultForm(form);
        FormTypeUtil.setupFormType(user, form, formType, namespace);
        return formType;
    }

	/**
	 * With a null user the deploy state is left as the creator set it.
	 */
	public static void setFormTypeDefaultDeployState(User user, FormType formType) {
		// set the default deploy state based on the user's tenant.
		if (user != null) {
			Tenant t = user.getTenant();
			FormTypeCopyResource.setFormTypeDefaultDeployState(t, formType);
		}
	}

	/**
	 * Sets request attributes only for apps whose bucket marks them as template apps. formsContent
	 * says whether the forms list or the flows list is being shown; content of the other kind
	 * returns early, before the tour attributes are set.
	 */
	public static void setupTemplateParameters(HttpServletRequest request, Application app, boolean formsContent) {
		// see if the app has a "template-app" bucket key set to true.
		//
		GenericBucketAdapter gba = GenericBucketAdapter.get(app);
		if (gba != null) {
			Boolean templateApp = (Boolean) gba.getValue("template-app");
			if (Boolean.TRUE.equals(templateApp)) {
				request.setAttribute("template-app-name", app.getName());
				request.setAttribute("template-video-id", ApplicationContainer.getTemplatesVideoId());
				if (formsContent) {
					if (gba.getValue("template-contents").equals("template-flows")) {
						return;
					}
					request.setAttribute("default-tour-key", "default-template-walk-thru");
				} else {
					if (gba.getValue("template-contents").equals("template-forms")) {
						return;
					}
					request.setAttribute("default-tour-key", "default-template-walk-thru");
				}
				
				// pass along the template's tour key if it has one; once the template
				// has been edited use 'template-edited' instead.
				//
				String tourKey = (String) gba.getValue("tour-key");
				if (tourKey != null && tourKey.length() > 0) {
					Boolean templateUnedited = (Boolean) gba.getValue("template-unedited");
					// A template still unedited exposes its own tour key; after any edit, the
					// fixed key template-edited is used instead.
					if (templateUnedited) {
						request.setAttribute("tour-key", tourKey);
					} else {
						request.setAttribute("tour-key", "template-edited");
					}
				}
				
				// on the first view of a freshly installed template app, turn on tracking and
				// the tour, then clear template-install.
				Boolean templateInstall = (Boolean) gba.getValue("template-install");
				// Tracking and the automatic tour run once: the flag is stored back as false, so
				// later views skip this.
				if (templateInstall) {
					request.setAttribute("mkto-track", true);
					request.setAttribute("tour-auto-show", true);
					gba.setValue("template-install", false);
				}
			}
		}
	}
}
