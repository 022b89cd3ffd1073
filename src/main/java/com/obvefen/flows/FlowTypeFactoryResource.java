/*
 * Serves an application's collection of flow types over HTTP. GET either forwards straight to the
 * upload page (edit=true) or sets template and time attributes and forwards to the list page. POST
 * with edit=true does one of two things. A multipart request is treated as a zip upload: its flow
 * id is read from the archive, a replace is refused while another subject holds that flow in the
 * edit cache, the type is uploaded through FlowService and the flow cache is cleared. Any other
 * POST creates a blank flow type through makeAndAddFlowType and redirects to its editor. Upload
 * failures forward back to the upload page with message attributes.
 */
package com.obvefen.flows;

import com.obvefen.flows.service.FlowService;
import com.obvefen.security.Subject;
import com.galranex.cache.FlowTypeHolder;
import com.galranex.forms.core.Handler;
import com.galranex.forms.core.PrivateScope;
import com.galranex.forms.core.PublicScope;
import com.galranex.forms.core.Redirector;
import com.galranex.forms.core.Resource;
import com.galranex.forms.document.instance.Document;
import com.galranex.forms.document.instance.util.DocumentInstantiator;
import com.galranex.forms.flow.instance.Flow;
import com.galranex.forms.flow.instance.util.FlowInstantiator;
import com.galranex.forms.flow.type.FlowType;
import com.galranex.forms.form.type.FormTypeFactory;
import com.galranex.forms.form.type.FormWidth;
import com.galranex.forms.storage.FlowTypeWrapper;
import com.galranex.forms.storage.adapter.FlowTypeAdapter;
import com.galranex.forms.storage.cache.CollectionManager;
import com.galranex.forms.storage.util.Loader;
import com.galranex.forms.storage.util.WrapperCreator;
import com.galranex.forms.submission.service.FormSubmissionService;
import com.galranex.forms.ui.util.AuthUtil;
import com.galranex.forms.ui.util.Utilities;
import com.galranex.forms.user.Application;
import com.galranex.forms.user.Tenant;
import com.galranex.forms.user.User;
import com.galranex.forms.user.util.UserUtil;
import com.galranex.forms.util.CacheUtil;
import com.galranex.forms.util.FormsUtil;
import com.galranex.forms.web.ApplicationContainer;
import com.galranex.forms.web.FormTypeFactoryResource;
import com.galranex.util.Creator;
import com.galranex.util.FileUtil;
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

/**
 * This resource lists, creates and uploads the flow types of an application.
 */
public class FlowTypeFactoryResource extends Resource {

    /**
     * getFormTypeUrl fills placeholders {1} to {4} with the servlet path, tenant id, user id and
     * app id; for example "/s", "t1", "u1", "a1" gives "/s/tn/t1/user/u1/app/a1/flowtype".
     */
    public static final String FLOWTYPES_URL_TEMPLATE = "{1}/tn/{2}/user/{3}/app/{4}/flowtype";
    
    private  static final Logger LOGGER = LoggerFactory.getLogger(FlowTypeFactoryResource.class.getName());

    public static String getFormTypeUrl(HttpServletRequest request, 
    		                            User user, 
    		                            Application app) {

        return MessageFormat.format(FLOWTYPES_URL_TEMPLATE,
        			request.getContextPath(), 
        			request.getServletPath(), 
        			user.getTenant().getId(), 
        			user.getId(), 
        			app.getId());
    }

    /**
     * Registers the GET and POST handlers. listUrl is the forward target for the list page, and
     * uploadUrl is the target for the upload page and for every upload error.
     */
    public FlowTypeFactoryResource(
    		final String listUrl,
            final String newUrl,
            final String uploadUrl ) {

        handle("GET", new Handler() {
            public void handle(String path, HttpServletRequest request, HttpServletResponse response)
                    throws ServletException, IOException {
                
                String edit = request.getParameter("edit");
                // With edit=true the upload page is shown and none of the list attributes below
                // are set.
                if ("true".equals(edit)) {
                    new Redirector(uploadUrl).forward().handle(path, request, response);
                } else {
                    request.setAttribute("current.time.millis", Calendar.getInstance().getTimeInMillis());
                    //get the user of templates
                    User obvefenTemplatesUser = ApplicationContainer.getTemplatesUser();
                    // The templates user is exposed only when it exists and owns at least one
                    // application.
                    if(obvefenTemplatesUser != null && obvefenTemplatesUser.getApplications().size() > 0){
                        request.setAttribute("templates.user", obvefenTemplatesUser);
                    }
                    // The application is read from a request attribute that something earlier in
                    // the request must have set.
                    Application app = (Application)request.getAttribute("com.galranex.forms.user.Application");

                    FormTypeFactoryResource.setupTemplateParameters(request, app, false);
                    
                    new Redirector(listUrl).forward().handle(path, request, response);
                }
            }

        });
        
        handle("POST",  new Handler() {
            public void handle(String path, HttpServletRequest request, HttpServletResponse response)
            throws ServletException, IOException {
        		// The current subject is needed later to tell whether another subject holds the
        		// flow being replaced.
        		Subject subject = AuthUtil.getCurrentSubject(request);
                
                User user = (User)request.getAttribute("com.galranex.forms.user.User");	
                Application application = (Application)request.getAttribute("com.galranex.forms.user.Application");
                Tenant tenant = (Tenant)request.getAttribute("com.galranex.forms.user.Tenant");
	
                String edit = request.getParameter("edit");
                if ("true".equals(edit)) {
                    // A multipart body means a file upload; any other POST with edit=true creates
                    // a new empty flow type.
                    if (request.getContentType() != null && request.getContentType().startsWith("multipart/form-data")) {
                        InputStream is = null;
                        boolean override = false;
                        boolean ignorexsd = false;
                        String fileName = null;
                        byte[] byteArray = null;
                        // All form fields are parsed before any of them is handled, so a file
                        // field can come before or after the flags.
                        List<FileItem> fileItems = Utilities.parseRequest(request, null);
                        for (FileItem item : fileItems) {
                            if ("formtype-file".equals(item.getFieldName())) {
                            	// capture fileName
                                fileName = item.getName();
                                // keep the uploaded bytes in memory; they are read again below
                                byteArray = IOUtils.toByteArray(item.getInputStream());
                                is = new ByteArrayInputStream(byteArray);
                            } else if ("override".equals(item.getFieldName())) {
                                // Only the presence of the field sets the flag; its value is never
                                // read.
                                override = true;
                            }else if ("ignorexsd".equals(item.getFieldName())) {
                                ignorexsd = true;
                            }else if("action".equals(item.getFieldName())){
								String action = item.getString("utf-8");
								// Any action other than "Upload" redirects back to the list and
								// ignores every field not yet handled, including a file.
								if(!"Upload".equals(action)){
									response.sendRedirect("flowtype");
									return;
								}
                            }
                        }

                        // fileName stays null when no "formtype-file" field was sent.
                        LOGGER.info("Uploading flowType {} (replace={}) ...", fileName, override);
                        FlowType flowType = null;
                        boolean flowExist = false;
                        try {
                        	// If no file field was sent, byteArray is null and building the stream
                        	// throws. The generic catch then reports the file as not a valid flow.
                        	String flowId = extractFlowId(byteArray);
                        	// Whether the id already exists is captured before uploading; it is
                        	// used afterwards to warn that a copy was made.
                        	flowExist = Loader.existFlowType(application, flowId);

							// If override is requested, and the flow is being edited, don't allow it.
							if (override) {
								// The edit cache key joins the ids with "!". For example, flow
								// "f1", app "a1", user "u1" and tenant "t1" give "f1!a1!u1!t1".
								String typeId = flowId + "!" + application.getId() + "!" + user.getId()
										+ "!" + tenant.getId();
								FlowTypeHolder existingHolder = (FlowTypeHolder) CollectionManager
										.get().getByTypeId(typeId);
								// The holder's subject id is compared in the form "id@tenantId".
								// If the same subject holds the flow, the replace goes ahead.
								if (existingHolder != null
										&& !existingHolder.getSubjectId().equals(
												subject.getId() + "@"
														+ subject.getTenantId())) {
									FlowService.LOGGER
											.warn("Error uploading flow. This flow is currently being edited by "
													+ existingHolder.getSubjectId()
													+ ". Please try again later.");
									// override is passed back so the upload page can keep the
									// Replace choice when it shows the error.
									request.setAttribute("override",
											Boolean.toString(override));
									request.setAttribute(
											"message-error",
											"This flow is currently being edited by "
													+ existingHolder
															.getSubjectId()
													+ ". Please try again later.");
									new Redirector(uploadUrl).forward()
											.handle(path, request, response);
									return;
								}
							}

                        	FormSubmissionService ss = ApplicationContainer.getFormSubmissionService();
                            // is wraps the same buffered bytes that extractFlowId already
                            // unzipped, so the upload reads the archive from its start.
                            flowType = com.obvefen.flows.service.FlowService.uploadFlowType(subject, ss, application, is, override, ignorexsd, ApplicationContainer.isSubmissionDisabled(request));
            				String cachePath = CacheUtil.getTempFile("/").getAbsolutePath();
                            // Cached files under the temp root are cleared for this flow so that
                            // stale copies are not served after the upload.
                            CacheUtil.clearFlowCache(cachePath, user, application, flowType);
                        } catch (IllegalArgumentException e) {
                            FlowService.LOGGER.warn("Error uploading form. Got exception: " + e);
                            request.setAttribute("message-error", e.getMessage());
                            request.setAttribute("override", Boolean.toString(override));
                            new Redirector(uploadUrl).forward().handle(path, request, response);
                            return;
                        } catch (Exception e) {
                            FlowService.LOGGER.warn("Error uploading form. Got exception: " + e);
                            request.setAttribute("message-error",
                                	    "The uploaded file does not contain a valid obvefen flow.");
                            request.setAttribute("override", Boolean.toString(override));
                            new Redirector(uploadUrl).forward().handle(path, request, response);
                            return;
                        }
                        // When the id existed and Replace was not checked, the upload produced a
                        // copy, and the user is warned about it.
                        if(flowExist && !override){
                            request.setAttribute("message-warning",
                            "The flow that was uploaded matches the id of one that already existed "
                            		+ "so a copy was made.  If you intended to replace the existing flow, "
                            		+ "delete the flow you just uploaded and upload it again but check off "
                            		+ "the \u2018Replace\u2019 option.");
                        }
                        
                        new Redirector(listUrl).forward().handle("flowtype", request, response);
                    } else {
                    	// The new type is added to the application before the redirect, so the
                    	// editor can find it by id.
                    	FlowType ft = FlowTypeFactoryResource.makeAndAddFlowType(user, application);
                    	
                        // The redirect is relative; for an id "abc" it is
                        // "flowtype/abc?edit=true&_method=post", with "&_formTz=" and the zone
                        // appended when one was sent.
                        String redirect = "flowtype/"+ft.getId()+"?edit=true&_method=post";
                        
                        String tzStr = request.getParameter("_formTz");
                        if(tzStr != null){
                        	redirect += "&_formTz="+tzStr;
                        }
                        
                        response.sendRedirect(redirect);
                    }
                }else{
                    // Both branches above require edit=true, so a POST without it is rejected as
                    // an internal error.
                    throw new ServletException(
                    		"Internal Error: .../app/{app.id}/flowType POST requires edit=true. We should not get here.");
    			}
            }
            
            // Unzips the bytes to a temp directory and searches only the top level and one level
            // of subfolders for a name ending in ".flowtype". The first match wins, and null is
            // returned when there is none; for example "abc.flowtype" yields "abc".
            private String extractFlowId(byte[] byteArray) throws IOException {
                String flowId = null;
                File f = FileUtil.unzipToTempDir(new ByteArrayInputStream(byteArray));
                for (File ff: f.listFiles()) {
                    if (ff.getName().endsWith(".flowtype")) {
                        //the root folder contains the uuid.flowtype
                    	flowId = ff.getName().replace(".flowtype", "");
                        break;
                    }
                    if (ff.isDirectory()) {
                        for (File fff: ff.listFiles()) {
                            if (fff.getName().endsWith(".flowtype")) {
                                //a subfolder contains the uuid.flowtype
                            	flowId = fff.getName().replace(".flowtype", "");
                                break;
                            }
                        }
                    }
                    // The inner break leaves only the subfolder loop, so this check is needed to
                    // stop the outer loop once an id is found.
                    if(flowId != null){
                    	break;
                    }
                }
            	return flowId;
			}
        });

    }

    public static FlowType makeAndAddFlowType(User user, Application application) {
        // Each null argument means "keep the default": a generated name and the values set by
        // makeFlowType.
        return makeAndAddFlowType(user, application, null, null, null, null, null);
    }
    
    public static FlowType makeAndAddFlowType(User user, 
    		                                  Application application,
                                              String name, 
                                              String description, 
                                              Boolean isPublic, 
                                              PublicScope scope,
                                              PrivateScope privateScope) {        
        // A fresh UUID is used for each call, so repeated calls never share an id.
        String id = UUIDGenerator.generateUUID();

        // A null or empty name becomes "Flow " plus the user's next unique counter value, for
        // example "Flow 7".
        if (name == null || name.length() == 0){
            name =  "Flow " + UserUtil.getUniqueCounter(user);
        }

        FlowType flowType = makeFlowType(user, id, name);
        // The optional settings are applied only when non-null, so the defaults from makeFlowType
        // stay in place otherwise.
        if (description != null) {
            flowType.setDescription( description );
        }

        if (isPublic != null) {
            flowType.setPublic(isPublic);
        }

        if ( scope != null ) {
            flowType.setScope( scope );
        }

        if (privateScope != null) {
            flowType.setPrivateScope(privateScope);
        }
        
        // Every new flow type starts with the wide width, whatever the arguments.
        flowType.setWidth(FormWidth.WIDE_LITERAL);

        // First flow for the new flowtype.
        Flow f = FlowInstantiator.newInstance(flowType);
        
        // The default flow refers to the from scratch flow. Notice that the editor of flow 
        // manipulates the default flow. We need to have the default flow in order to be able
        // edit the flowtype using the editor (when it is opened the first time).
        flowType.setDefaultFlow(f);
        
        // The default flow gets one document built from the from-scratch document type found on
        // the flow type.
        Document document = DocumentInstantiator.newInstance(FormsUtil.findFromScratchDocumentType(flowType));
        f.getDocumentSet().getDocuments().add(document);

        // The type is wrapped and added to the application only after it is fully built. It is
        // then registered with the adapter before being returned.
        FlowTypeWrapper fw = WrapperCreator.createFlowTypeWrapper(user);
        fw.setFlowType(flowType);
        application.getFlowTypes().add(fw);
        
        FlowTypeAdapter.INSTANCE.register( flowType );

        return flowType;
    }

    private static FlowType makeFlowType(User user, String id, String name) {
        FlowType flowType = Creator.createFlowType(id, 2, name);
        flowType.setObvefenVersion( ApplicationContainer.getObvefenVersion());
        // The tenant's default deploy state is applied only when a user is given; with a null user
        // the created type keeps whatever state Creator gave it.
        setFlowTypeDefaultDeployState(user, flowType);

        flowType.setStyle(FormTypeFactory.eINSTANCE.createStyleType());
        // New flow types do not support a null assignee until this is changed later.
        flowType.setSupportNullAssignee(false);
        return flowType;
    }
	
    private static void setFlowTypeDefaultDeployState(User user, FlowType flowType) {
    	if (user != null) {
    	    FlowTypeCopyResource.setFlowTypeDefaultDeployState(user.getTenant(), flowType);
    	}
    }
}
