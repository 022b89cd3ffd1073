/*
 * Serves GET queries over stored submissions of one form or flow type, answering with JSON, or
 * with a CSV download when action=export. The handler takes the user, application, tenant, type id
 * and form or flow type from request attributes set earlier, then settles the locale, sort and
 * paging parameters. With a formId, it reads a query-builder predicate from a stored filter form
 * and passes it to the search DAO. Without one, it runs an unfiltered search and adds field names
 * and links to the latest submission's documents to each row. Anonymous callers and callers from
 * another tenant get no rows, and any failure is logged and answered with an empty JSON result.
 */
package com.galranex.forms.web;

import com.obvefen.forms.insight.client.DocumentTypeId;
import com.obvefen.forms.insight.client.SearchFieldType;
import com.obvefen.forms.insight.client.SubmissionSearchDAO;
import com.obvefen.locale.ObvefenLocaleResolver;
import com.obvefen.locale.LocaleInfo;
import com.obvefen.security.Subject;
import com.obvefen.security.util.SecuredUtil;
import com.obvefen.util.MimeUtil;
import com.galranex.cache.FormHolder;
import com.galranex.forms.core.Handler;
import com.galranex.forms.core.ResourceBean;
import com.galranex.forms.flow.type.FlowType;
import com.galranex.forms.form.instance.Control;
import com.galranex.forms.form.instance.Form;
import com.galranex.forms.form.instance.TextareaControl;
import com.galranex.forms.form.type.FormType;
import com.galranex.forms.security.Operation;
import com.galranex.forms.service.FormsService;
import com.galranex.forms.storage.cache.CollectionManager;
import com.galranex.forms.submission.instance.AttachmentSubmission;
import com.galranex.forms.submission.instance.DocumentSubmission;
import com.galranex.forms.submission.instance.FormSubmission;
import com.galranex.forms.submission.service.FormSubmissionService;
import com.galranex.forms.ui.util.AuthUtil;
import com.galranex.forms.user.Application;
import com.galranex.forms.user.Tenant;
import com.galranex.forms.user.User;
import com.galranex.forms.user.util.UserUtil;

import java.io.IOException;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.List;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;

/**
 * Implements queries for form(or flow) submissions. A Predicate is built from
 * the query control field on the form associated with the
 * specified list.
 * <p>
 * The "instanceid" field of each result row is used to look up the latest
 * submission and its documents.
 */
public class SubmissionsQueryResource2 extends ResourceBean {
	public static final Logger LOGGER = LoggerFactory.getLogger("com.galranex.forms.web.SubmissionsQueryResource2");
	
	/**
	 * Fixed id of the application against which the filter form's value is read on the predicate
	 * path.
	 */
	private static final String ADMIN_APP_ID = "_bDd4YX76EduXFsA4l9RQeQ";
	/**
	 * Fixed id of the textarea control whose value holds the predicate JSON inside the filter
	 * form.
	 */
	private static final String QUERY_FILTER_FORM_PREDICATE_CONTROL_ID = "_ozLnFjpHEeaRJJ2O36X4mQ";

	
    /**
     * Runs the search, the CSV export and the projection-field lookup.
     */
    @Autowired
    private SubmissionSearchDAO submissionSearchDAO;
    
    /**
     * Checks access to the type and loads the latest submission for each result row.
     */
    @Autowired
    private FormSubmissionService formSubmissionService;
    
    /**
     * typeIdAttribute names the request attribute that carries the document type id; only GET is
     * registered.
     */
    public SubmissionsQueryResource2(final String typeIdAttribute) {
        this.handle("GET", new Handler() {
            @Override
            public void handle(final String path, final HttpServletRequest request,
                final HttpServletResponse response) throws ServletException, IOException {

            	// The subject drives the anonymity and tenant checks, and supplies the owner and
            	// role filter when type access is not granted.
            	Subject subject = AuthUtil.getCurrentSubject(request);
            	
                // u, app and t are dereferenced without null checks on both paths, so these
                // attributes must be set before this handler runs.
                User u = (User) request.getAttribute("com.galranex.forms.user.User");
                Application app = (Application) request.getAttribute("com.galranex.forms.user.Application");
                Tenant t = (Tenant) request.getAttribute("com.galranex.forms.user.Tenant");
                String typeId = (String) request.getAttribute(typeIdAttribute);
                FormType formType = (FormType) request.getAttribute("com.galranex.forms.form.type.FormType");
                // formType and flowType are read only when building document links, and flowType
                // wins when both are present.
                FlowType flowType = (FlowType) request.getAttribute("com.galranex.forms.flow.type.FlowType");
                
                //export flag passed in by caller
                String actionStr = request.getParameter("action");
                // Only the exact value "export" selects CSV; any other value, or no parameter,
                // gives JSON.
                final boolean exportAsCsv = (actionStr != null && "export".equals(actionStr));
                
                //prefer localeInfo already set on the request if it exists
                //otherwise, resolve it from the requesting browser locale and the locale parameter
                String locale = request.getParameter("locale");
                // A LocaleInfo already on the request is reused; otherwise one is resolved and
                // stored, so later handlers on the same request see the same value.
                LocaleInfo localeInfo = (LocaleInfo) request.getAttribute("localeInfo");
                if ( localeInfo == null ) {
                	localeInfo = ObvefenLocaleResolver.getLocaleInfo(request.getLocale(), locale);
                	request.setAttribute("localeInfo", localeInfo);
                }
                locale = localeInfo.getLocalePrefString(); //now ordered string of peferred locales, highest -> lowest
                
                //in some use cases (e.g., predicate query) the formId is that of a form containing
                //a query filter - extract the required predicate query query builder rules from the control values
                String formId = request.getParameter("formId");

                //read the sort parameters
                String sortField = request.getParameter("sortField");
                String sortDir = request.getParameter("sortDir");

                // Everything below runs inside this try, so a parse, lookup, JSON or DAO failure
                // ends in the empty fallback response at the bottom.
                try {
               	
                	//default sort field and direction
                	if ( sortField == null || sortField.length() == 0 ) {
	                	// An empty parameter is treated the same as a missing one.
	                	sortField = "submitteddate"; //default field
	                }
	                if ( sortDir == null || sortDir.length() == 0 ) {
	                	sortDir = "asc";
	                }

	                //paging parameters
	                String pStr = request.getParameter("start");
	                int start = 0;
	                // A null or non-numeric value such as "abc" makes parseInt throw, and start
	                // falls back to 0 with a warning; negative numbers pass through unchanged.
	                try {
	                	start = Integer.parseInt(pStr);
	                }catch(Exception ie){
	                	LOGGER.warn("'start' parameter not found or invalid: " + pStr);
	                	start = 0;
	                }
	                
	                pStr = request.getParameter("rows");
	                // With no valid rows parameter, Integer.MAX_VALUE is passed to the DAO, so the
	                // page size is effectively unbounded.
	                int rows = Integer.MAX_VALUE;
	                try {
	                	rows = Integer.parseInt(pStr);
	                }catch(Exception ie){
	                	LOGGER.warn("'rows' parameter not found or invalid: " + pStr);
	                	rows = Integer.MAX_VALUE;
	                }
	                
	                // prepare the predicate
	                if ( formId != null && formId.length() > 0 ) {
	                	//get the form data model
	                	FormHolder formHolder = CollectionManager.get().get(subject, FormHolder.class, UserUtil.getDefaultTenant().getId(), formId);
	                    // The filter form is looked up in the default tenant's collection, not in
	                    // the request's tenant t.
	                    if ( formHolder == null ) {
	                    	throw new Exception("Cannot find predicate query form instance in instance collection.");
	                    }
	                	// The form value is materialised against the user's application with the
	                	// fixed admin id.
	                	Application adminApp = u.getApplication(ADMIN_APP_ID);
	                	Form form = formHolder.getValue(adminApp);
	                	Control c = FormsService.getControl(form, QUERY_FILTER_FORM_PREDICATE_CONTROL_ID);
	                    // instanceof also fails on null, so a missing control raises this same
	                    // exception.
	                    if ( ! (c instanceof TextareaControl) ) {
	                    	throw new Exception("Cannot find predicate control in predicate query form instance.");
	                	}
	                    String predicateStr = (String)((TextareaControl)c).getValue();
	                    
	                    //now build json predicate
                        JSONObject predicate = null;
	                    // A predicate with an empty or absent rules array, e.g.
	                    // {"condition":"AND","rules":[]}, is dropped to null and the search runs
	                    // unfiltered. Malformed JSON throws and ends in the empty fallback.
	                    if ( predicateStr != null ) {
                            predicate = new JSONObject(predicateStr);
                            JSONArray rules = predicate.optJSONArray("rules");
                            if ( rules == null || rules.length() == 0 ) {
                                predicate = null;
                            }
	                    }
	                    
	                    //build sort array
	                    JSONObject sort = new JSONObject();
	                    // The sort is a one-element array; with the defaults it is
	                    // [{"field":"submitteddate","order":"asc"}].
	                    sort.put("field", sortField);
	                    sort.put("order",sortDir);
	                    JSONArray sorts = new JSONArray();
	                    sorts.put(sort);
	                    
                        LOGGER.debug("Submission Query Predicate: " + (predicate!=null?predicate.toString():"null"));
	                    
                        // Combines the type, application and user ids into the document type id
                        // the DAO searches.
                        String id = DocumentTypeId.value(typeId, app.getId(), u.getId()); 
                        
                        // True when the user holds any of the three listed operations on the
                        // type's resource. The owner and role filters are then passed as null, so
                        // every submission of the type is visible; otherwise results are limited
                        // to the subject's id and roles.
                        boolean typeAccess = formSubmissionService.isResourceAccessible(u, subject, SecuredUtil.makeResourceId(
			        			t.getId(), u.getId(), app.getId(), typeId), 
					        		 Operation.SUBMISSION_EDIT, Operation.SUBMISSION_VIEW,
             						 Operation.EDIT);
                        
		        		if (exportAsCsv) {
		        			response.setContentType("text/csv");
	                        response.setHeader("Content-Disposition", "attachment; filename=submissions.csv");
	                        // The content type and Content-Disposition header are set before the
	                        // stream is taken; the writer encodes UTF-8 and the DAO writes the CSV
	                        // into it.
	                        Writer w = new OutputStreamWriter(response.getOutputStream(), StandardCharsets.UTF_8);

                          // For anonymous or foreign-tenant callers the export still runs, but
                          // with rows forced to 0.
                          if (subject.isAnonymous() || !t.getId().equals(subject.getTenantId())) {
                            rows = 0;
                          }

			        		submissionSearchDAO.exportSubmissions(w, t.getId(), id, 
	                        		typeAccess ? null : subject.getId(), 
	                        		typeAccess ? null : subject.getRoles(), null, 
	                        		predicate, sorts, start, rows);
		        		}
		        		else {
	                        JSONObject results = null;
                          // Same tenant and anonymity gate as the export, but here it returns a
                          // fixed empty result without calling the DAO.
                          if (subject.isAnonymous() || !t.getId().equals(subject.getTenantId())) {
                            results = new JSONObject("{'count':0,'results':[]}");
                          } else {
                            results = submissionSearchDAO.findSubmissions(t.getId(), id, 
	                        		typeAccess ? null : subject.getId(), 
	                        		typeAccess ? null : subject.getRoles(), null, 
	                        		predicate, sorts, start, rows);
                          }

		        			response.setContentType("text/json; charset=utf-8");
		        			response.getOutputStream().write(results.toString().getBytes("utf-8"));
		        		}
	                    
	                }
	                else {
	                	//build sort array
	                    JSONObject sort = new JSONObject();
	                    sort.put("field", sortField);
	                    sort.put("order",sortDir);
	                    JSONArray sorts = new JSONArray();
	                    sorts.put(sort);

	                    // On this path the predicate is always null, so the search is unfiltered.
	                    JSONObject predicate = null; //ignore for now
	                    
                        String id = DocumentTypeId.value(typeId, app.getId(), u.getId()); 
                        
                        boolean typeAccess = formSubmissionService.isResourceAccessible(u, subject, SecuredUtil.makeResourceId(
			        			t.getId(), u.getId(), app.getId(), typeId), 
					        		 Operation.SUBMISSION_EDIT, Operation.SUBMISSION_VIEW,
             						 Operation.EDIT);
                        
                        // Projection fields give the id and display name of each column; they are
                        // fetched even when the fixed empty result is used.
                        List<SearchFieldType> fields = submissionSearchDAO.projectionFields(t.getId(), id);
                        JSONObject resultData = (subject.isAnonymous() || !t.getId().equals(subject.getTenantId()))
                        		? new JSONObject("{'count':0,'results':[]}")
                        		: submissionSearchDAO.findSubmissions(t.getId(), id, 
                        		typeAccess ? null : subject.getId(), 
                        		typeAccess ? null : subject.getRoles(), null, 
                        		predicate, sorts, start, rows);
                        JSONArray results = resultData.optJSONArray("results");
                        
                        // Rows are changed in place; because they belong to resultData, writing
                        // resultData at the end sends the enriched rows.
                        for ( int i = 0; i < results.length(); i++ ) {
                        	JSONObject row = results.getJSONObject(i);
                        	
                        	//rebuild row columns to encode field "value" and "name"
    						for ( SearchFieldType sft : fields ) {
    							try {
									// For a field with id "f1", name "Amount" and row value 5, the
									// column becomes {"f1":{"value":5,"name":"Amount"}}. A field
									// absent from the row makes get throw JSONException and is
									// left out.
									Object value = row.get(sft.id);
									row.put(sft.id, new JSONObject().put("value", value).put("name", sft.name));
								} catch (JSONException e) {
								} //id not found
    						}

    	                    // instanceid ties the row to its form instance, whose latest
    	                    // submission supplies the document links.
    	                    String instanceId = row.optString("instanceid");
    	                    if (instanceId != null) {
		                        FormSubmission submission = formSubmissionService.findLatestByFormId(instanceId);
		                        if (submission != null) {
		                            // The path segment is /flowtype/ with the flow type id when a
		                            // flow type is present, else /formtype/ with the form type id.
		                            // For example, tenant t1, app a1 and form type ft1 give
		                            // "/tn/t1/u/<uuid>/app/a1/formtype/ft1/document/".
		                            String fType = "/formtype/";
		                            if (flowType != null) {
		                                fType = "/flowtype/";
		                            }
		                            String containerPath = "/tn/" + t.getId() + "/u/" + u.getUuid() + "/app/" 
		                                      + app.getId() + fType + (flowType != null ? flowType.getId() : formType.getId()) + "/document/";
		                            // Two bases for the same documents: an obvefen: URL built from
		                            // the context and servlet paths, and an external URL from
		                            // ApplicationContainer.
		                            String docBaseObvefen = "obvefen:/" + request.getContextPath() + request.getServletPath() + containerPath;
		                            String docBaseExternal = ApplicationContainer.generateUrl(request, containerPath);
		                            JSONObject jDocuments = new JSONObject();
		                            // The documents object is attached to the row first and filled
		                            // below; entries are keyed by document name.
		                            row.put("submissionDocuments", jDocuments);
		                            for (DocumentSubmission ds : submission.getDocuments()) {
		                            	JSONObject docJson = new JSONObject();
		                                String name = ds.getName();
		                                if (ds.getContentType() != null) {
		                                    // Strip parameters off Content-Type such as charset
		                                    if (ds.getContentType().indexOf(';') >= 0) {
		                                    	docJson.put("mimeType", ds.getContentType().substring(0, ds.getContentType().indexOf(';')));
		                                    }
		                                    // An attachment with an index parameter gets a
		                                    // suffixed name, e.g. "photo" with index=2 becomes
		                                    // "photo_2", so attachments of the same name get
		                                    // distinct keys.
		                                    if (ds instanceof AttachmentSubmission) {
		                                        String index = MimeUtil.getContentTypeParameter(ds.getContentType(), "index", null);
		                                        if (index != null) {
		                                            name = name + "_" + index;
		                                        }
		                                    }
		                                }
		                                
		                                String filename = MimeUtil.getContentTypeParameter(ds.getContentType(), "filename", null);
		                                if (filename != null) {
		                                	docJson.put("filename", filename);
		                                }
		                                String targetNamespace = MimeUtil.getContentTypeParameter(ds.getContentType(), "target-namespace", null);
		                                if (targetNamespace != null) {
		                                	// The target-namespace parameter is URL-decoded before
		                                	// it is stored.
		                                	docJson.put("targetNamespace", URLDecoder.decode(targetNamespace, "UTF8"));
		                                }
		                                
		                                // Each URL is its base followed by the document id.
		                                docJson.put("internalUrl", docBaseObvefen + ds.getId());
		                                docJson.put("externalUrl", docBaseExternal + ds.getId());
		                                // JSONObject.put replaces existing keys, so a later
		                                // document with the same final name overwrites an earlier
		                                // one.
		                                jDocuments.put(name, docJson);
		                            }
		                        }
    	                    }
                        }	                	
	                    
                        response.setContentType("text/json; charset=utf-8");
                        response.getOutputStream().write(resultData.toString().getBytes("utf-8"));
	                }
                }
                catch(Exception e) {
	        		// The fallback body is {"results":[],"count":0}. If writing it fails, for
	        		// example because the stream was already partly written by a failed export,
	        		// that second error is swallowed.
	        		LOGGER.error("Unexpected problem while querying submissions, details: ", e);
	        		JSONObject noResults = new JSONObject();
	        		try {
	        			noResults.put("results", new JSONArray()).put("count", 0);
	        			response.setContentType("text/json; charset=utf-8");
	        			response.getOutputStream().write(noResults.toString().getBytes("utf-8"));
                    }
                    catch(Exception ee) {
                    	//ignore completely
                    }
	        	}        
            }
        });
    }

	
}
