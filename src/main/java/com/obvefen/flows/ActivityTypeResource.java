/*
 * Serves one flow activity's type over HTTP by registering GET, PUT, POST and DELETE handlers,
 * each of which reads the current Activity from the request attribute "activity" and works on its
 * ActivityType. GET writes the type as JSON for REST calls. PUT updates the type either field by
 * field from a posted "state" JSON value or by Jackson merging for REST calls. POST dispatches on
 * the "action" parameter to moving, editing or downloading, and DELETE unlinks the activity from
 * its flow. Editing and downloading share createEditingFormType, which lends flow-level document
 * types and documents to the activity's form type and hands them back afterwards. Moving and
 * deleting keep three structures in step: the previous/next chain of activities, the flow's
 * activity list and the flow type's activity type list.
 */
package com.obvefen.flows;

import com.fasterxml.jackson.databind.DeserializationFeature;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.obvefen.flows.util.FlowsUtil;
import com.galranex.ecore.ETraversor;
import com.galranex.ecore.ETraversorStrategy;
import com.galranex.ecore.EVisitor;
import com.galranex.ecore.EVisitorContext;
import com.galranex.forms.action.type.ActionTypeFactory;
import com.galranex.forms.action.type.URIActionType;
import com.galranex.forms.action.type.UriActions;
import com.galranex.forms.action.type.util.ActionTypeUtil;
import com.galranex.forms.core.Asset;
import com.galranex.forms.core.Handler;
import com.galranex.forms.core.Resource;
import com.galranex.forms.document.instance.Document;
import com.galranex.forms.document.type.DocumentType;
import com.galranex.forms.document.type.DocumentTypeContainer;
import com.galranex.forms.flow.instance.Activity;
import com.galranex.forms.flow.instance.Flow;
import com.galranex.forms.flow.type.ActivityRuleType;
import com.galranex.forms.flow.type.ActivityType;
import com.galranex.forms.flow.type.EmailWaitNotifyActivityType;
import com.galranex.forms.flow.type.FlowType;
import com.galranex.forms.flow.type.FormActivityType;
import com.galranex.forms.flow.type.HttpWaitNotifyActivityType;
import com.galranex.forms.flow.type.util.FlowTypeUtil;
import com.galranex.forms.form.instance.DocumentBinding;
import com.galranex.forms.form.instance.Form;
import com.galranex.forms.form.type.ControlType;
import com.galranex.forms.form.type.DocumentBindingType;
import com.galranex.forms.form.type.FormType;
import com.galranex.forms.form.type.ImageControlType;
import com.galranex.forms.form.type.VideoControlType;
import com.galranex.forms.rule.util.RuleProcessor;
import com.galranex.forms.rule.util.RuleValidator;
import com.galranex.forms.service.FormTypeService;
import com.galranex.forms.storage.FormTypeWrapper;
import com.galranex.forms.storage.PersisterManager;
import com.galranex.forms.storage.util.ArquivoPersister;
import com.galranex.forms.storage.util.Downloader;
import com.galranex.forms.ui.util.UiUtil;
import com.galranex.forms.user.Application;
import com.galranex.forms.user.User;
import com.galranex.forms.util.AssetsUtil;
import com.galranex.forms.util.FormsUtil;
import com.galranex.forms.web.ApplicationContainer;
import com.galranex.forms.web.FormPropertiesResource;
import com.galranex.util.ConfigurationAdapter;
import com.galranex.util.Initializer;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.xmi.impl.URIHandlerImpl;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class ActivityTypeResource extends Resource {

    private static final Logger LOGGER = LoggerFactory.getLogger(ActivityTypeResource.class);
	
	/**
	 * Handlers are keyed by HTTP method name through the inherited handle registration. Every
	 * handler casts request attributes without checking them, so routing must set "activity"
	 * before dispatch, and POST and DELETE also need the user, application and flow attributes
	 * they read.
	 */
	public ActivityTypeResource() {
        handle("GET", new Handler() {
            public void handle(String path, HttpServletRequest request, HttpServletResponse response) throws ServletException, IOException {
                // Only REST calls get a body; any other GET returns from the handler without
                // writing anything.
                if (UiUtil.isRestCall(request)) {
                    Activity a = (Activity)request.getAttribute("activity");
                    ActivityType at = (ActivityType)a.getType();
                    response.setContentType("application/json; charset=utf-8");
                    response.setStatus(HttpServletResponse.SC_OK);
                    // A fresh ObjectMapper with default settings serializes the ActivityType
                    // object itself as the response body.
                    final ObjectMapper mapper = new ObjectMapper();
                    mapper.writeValue(response.getOutputStream(), at);
                }
            }
        });
        // PUT has two paths. Non-REST form posts update each field from the "state" JSON and echo
        // that state back, while REST calls merge the request JSON into the existing type.
        handle("PUT", new Handler() {
            public void handle(String path, HttpServletRequest request, HttpServletResponse response) throws ServletException, IOException {
            	Activity a = (Activity)request.getAttribute("activity");
                ActivityType at = (ActivityType)a.getType();
                String edit = request.getParameter("edit");
                if (!UiUtil.isRestCall(request)) {
                    // The form path is served only when edit is exactly "true"; any other value
                    // raises "Service not available."
                    if ("true".equals(edit)) {
                        try {
                            final String stateParameter = request.getParameter("state");
                            // A missing or empty state logs a warning and ends the request with no
                            // response body and no change to the type.
                            if ((null == stateParameter) || (stateParameter.length() == 0)) {
                                LOGGER.warn("Null state parameter for request : " + request.getRequestURI());
                                return;
                            }
                            // The parsed state is both the input and the reply. Later steps write
                            // derived values into it, such as the truncated name, validation
                            // results and the precondition item id, before it is sent back.
                            final JSONObject state = new JSONObject(stateParameter);
                            // org.json's optString returns an empty string for an absent key, so
                            // every length check below treats absent and empty alike. Fields
                            // follow one rule: a non-empty value is stored, and an absent or empty
                            // one resets the field. A client must therefore send the full state
                            // each time or lose the values it left out.
                            String s = state.optString("e-role");
                            if (s != null && s.length() > 0) {
                                at.getRole().clear();
                                // The role value is itself a JSON array encoded as a string. The
                                // list is cleared first, so it is replaced rather than merged, and
                                // empty entries are dropped; for example ["a","","b"] leaves roles
                                // a and b.
                                JSONArray jarr = new JSONArray(state.getString("e-role"));
                                for (int i = 0; i < jarr.length(); i++) {
                                    s = jarr.getString(i);
                                    if (s != null && s.length() > 0) {
                                        at.getRole().add(s);
                                    }
                                }
                            } else {
                                at.getRole().clear();
                            }
                            s = state.optString("e-dynamic-role");
                            if (s != null && s.length() > 0) {
                                at.setDynamicRole(s);
                            } else {
                                at.setDynamicRole(null);
                            }
                            s = state.optString("e-user");
                            if (s != null && s.length() > 0) {
                                at.setUser(s);
                            } else {
                                at.setUser(null);
                            }
                            s = state.optString("e-email");
                            if (s != null && s.length() > 0) {
                                at.setEmail(s);
                            } else {
                                at.setEmail(null);
                            }
                            // Geo-location settings are read from the same state by the shared
                            // helper in FormPropertiesResource.
                            FormPropertiesResource.setupGeoLocation(state, at);
                            s = state.optString("name");
                            if (s != null && s.length() > 0) {
                                // Names are capped at 60 characters, and the cut value is written
                                // back into state. A 75-character name therefore comes back to the
                                // client as its first 60 characters.
                                if (s.length() > 60) {
                                    s = s.substring(0, 60);
                                    state.put("name", s);
                                }
                                at.setName(s);
                            } else {
                                at.setName(null);
                            }
                            s = state.optString("e-button-label");
                            if (s != null && s.length() > 0) {
                                at.setButtonLabel(s);
                            } else {
                                at.setButtonLabel(null);
                            }
                            s = state.optString("e-button-label-save");
                            if (s != null && s.length() > 0) {
                                at.setButtonLabelSave(s);
                            } else {
                                at.setButtonLabelSave(null);
                            }
                            s = state.optString("e-class");
                            if (s != null && s.length() > 0) {
                                at.setCssClass(s);
                            } else {
                                at.setCssClass(null);
                            }
                            s = state.optString("e-task-template");
                            if (s != null && s.length() > 0) {
                                at.setTaskTemplate(s);
                            } else {
                                at.setTaskTemplate(null);
                            }
                            // Only HTTP wait-notify types have a URL; other types ignore e-url at
                            // this step.
                            if (at instanceof HttpWaitNotifyActivityType) {
                                s = state.optString("e-url");
                                if (s != null && s.length() > 0) {
                                    ((HttpWaitNotifyActivityType) at).setUrl(s);
                                } else {
                                    ((HttpWaitNotifyActivityType) at).setUrl(null);
                                }
                            }
                            // Email wait-notify types reuse the e-url key for their email address,
                            // so the client sends the address under that key.
                            if (at instanceof EmailWaitNotifyActivityType) {
                                s = state.optString("e-url"); //add email address
                                if (s != null && s.length() > 0) {
                                    ((EmailWaitNotifyActivityType) at).setEmailAddress(s);
                                } else {
                                    ((EmailWaitNotifyActivityType) at).setEmailAddress(null);
                                }
                            }
                            // A non-empty decorator always turns the default decorator off. The
                            // value "icon-default" is replaced by FlowsUtil's default prepend for
                            // this type, and any other value is stored as sent. When the key is
                            // absent, only the custom decorator is cleared and the
                            // useDefaultDecorator flag keeps its previous value.
                            s = state.optString(JSON_E_CUSTOM_DECORATOR);
                            if (s != null && s.length() > 0) {
                                String customPrepend = state.getString(JSON_E_CUSTOM_DECORATOR);
                                if ("icon-default".equals(customPrepend)) {
                                    at.setUseDefaultDecorator(false);
                                    at.setCustomDecorator(FlowsUtil.getDefaultPrepend(at));
                                } else {
                                    at.setUseDefaultDecorator(false);
                                    at.setCustomDecorator(customPrepend != null && customPrepend.length() > 0 ? customPrepend : null);
                                }
                            } else {
                                at.setCustomDecorator(null);
                            }
                            s = state.optString("e-display-message");
                            if (s != null && s.length() > 0) {
                            	at.setDisplayMessage(s);
                            } else {
                            	at.setDisplayMessage(null);
                            }
                            s = state.optString("e-history-message");
                            if (s != null && s.length() > 0) {
                            	at.setHistoryMessage(s);
                            } else {
                            	at.setHistoryMessage(null);
                            }
                            // These boolean flags are true only for the exact string "yes". The
                            // values "no" or "true", any other text and an absent key all give
                            // false.
                            s = state.optString("showPrint");
                            if (s != null && s.length() > 0) {
                            	at.setPrintable("yes".equals(s));
                            } else {
                            	at.setPrintable(false);
                            }
                            s = state.optString("fastForward");
                            if (s != null && s.length() > 0) {
                            	at.setFastForward("yes".equals(s));
                            } else {
                            	at.setFastForward(false);
                            }
                            s = state.optString("signaturePad");
                            if (s != null && s.length() > 0) {
                            	at.setSignaturePad("yes".equals(s));
                            } else {
                            	at.setSignaturePad(false);
                            }
                            s = state.optString("saveToRole");
                            if (s != null && s.length() > 0) {
                            	at.setSaveToRole("yes".equals(s));
                            } else {
                            	at.setSaveToRole(false);
                            }
                            s = state.optString("saveToUser");
                            if (s != null && s.length() > 0) {
                            	at.setSaveToUser("yes".equals(s));
                            } else {
                            	at.setSaveToUser(false);
                            }
                            // Unlike the flags above, showSaveSwitch becomes true for any
                            // non-empty value, including "no".
                            s = state.optString("showSaveSwitch");
                            if (s != null && s.length() > 0) {
                            	at.setShowSaveSwitch(true);
                            } else {
                            	at.setShowSaveSwitch(false);
                            }
                            /*
                             * Branch precondition code
                             */
                            final String preConditionCode = state.optString("e-precondition");
                            // The activity id is echoed as preconditionItemId on every successful
                            // edit, whether or not a precondition was sent.
                            state.put("preconditionItemId", a.getId());
                            // A non-empty code builds a fresh precondition rule from that code,
                            // and the new rule replaces the old one on the type.
                            if (preConditionCode != null && preConditionCode.length() > 0) {
                                final ActivityRuleType oldArt = at.getPrecondition();
                                final ActivityRuleType art = RuleProcessor.INSTANCE.makeActivityPrecondition(at, preConditionCode);
                                final String ss = state.optString("e-preconditionCodeEditMode");
                                // Boolean.valueOf yields true only for "true" in any letter case,
                                // so any other text means the non-code (designer) mode.
                                final boolean codeEditMode = ss != null && ss.length() > 0 ? Boolean.valueOf(ss).booleanValue() : false; 
                                art.setCodeEditMode(codeEditMode);
                                // Outside code edit mode, the previous rule's DSL is carried over
                                // to the rebuilt rule so it is not lost.
                                if (!codeEditMode && oldArt != null) {
                                    art.setDsl(oldArt.getDsl());
                                }
                                at.setPrecondition(art);
                                /*
                                 * This validates the Precondition
                                 */
                                final RuleValidator.RuleValidationResults ruleValidationResults = RuleValidator.validatePrecondition(art.getId(), preConditionCode, a.getFlow());
                                // Validation results go back to the client under
                                // preconditionValidation. They are not checked here, so a
                                // precondition that fails validation is still stored on the type.
                                final JSONObject results = ruleValidationResults.toJsonObject();
                                state.put("preconditionValidation", results);
                            }else {
                                // In this branch the code is empty or absent. Deletion is
                                // requested by e-precondition-del="true", and a code that is
                                // present but empty also counts as deletion.
                                final boolean del =  "true".equals(state.optString("e-precondition-del")) || (preConditionCode != null && preConditionCode.trim().length() == 0);
                                final String ss = state.optString("e-preconditionCodeEditMode");
                                ActivityRuleType art = at.getPrecondition();
                                // Switching to code edit mode without code keeps a rule object on
                                // the type, creating an empty one if none exists. Deletion wipes
                                // the rule and statement, the DSL is always dropped and the client
                                // is told e-hasDsl=false, and any remaining rule text is echoed
                                // back as e-precondition.
                                if (ss !=null && ss.length() > 0 && Boolean.valueOf(ss)) {
                                    if (art == null) {
                                        art = RuleProcessor.INSTANCE.makeActivityPrecondition(at, "");
                                    }
                                    art.setCodeEditMode(true);
                                    if (del) {
                                        art.setRule(null);
                                        art.setStatement(null);
                                    }
                                    art.setDsl(null);
                                    state.put("e-hasDsl", false);
                                    at.setPrecondition(art);
                                    if (art.getRule() != null) {
                                         state.put("e-precondition", art.getRule());
                                     }
                                    
                                } else if (art != null) {
                                    art.setCodeEditMode(false);
                                }
                            }
                            s = state.optString("description");
                            if (s != null && s.length() > 0) {
                            	at.setDescription(state.getString("description"));
                            } else {
                            	at.setDescription(null);
                            }
                            // Replies are the JSON state prefixed with "x=" and sent as text/json,
                            // so the client must strip the prefix before parsing.
                            String json = "x=" + state.toString();
                            response.setContentType("text/json; charset=utf-8");
                            response.getOutputStream().write(json.getBytes("utf-8")); 
                        } catch (JSONException je) {
                        	throw new ServletException(je);
                        }
                    } else {
                        throw new ServletException("Service not available.");
                    }
                } else {
                    // REST updates merge into the existing ActivityType in place through
                    // readerForUpdating. Properties unknown to the type are ignored instead of
                    // failing, and fields absent from the input keep their values.
                    ObjectMapper mapper = new ObjectMapper()
                    .configure(DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES, false);
                    String contentType = request.getHeader("Content-Type");
                    // Form-encoded REST calls carry their JSON in the _data parameter; any other
                    // content type is read as a JSON request body.
                    if (contentType.contains("application/x-www-form-urlencoded")) {    
                        mapper.readerForUpdating(at).readValue(request.getParameter("_data"));
                    } else {
                        mapper.readerForUpdating(at).readValue(request.getInputStream());
                    }
                }
            }
        });
        // POST dispatches on the action parameter; an absent or unknown action does nothing and
        // writes no response.
        handle("POST", new Handler () {
            private static final String MOVE_ACTION = "move";
            private static final String EDIT_ACTION = "edit";
            private static final String DOWNLOAD_ACTION = "download";
            public void handle(String path, HttpServletRequest request, HttpServletResponse response) throws ServletException, IOException {
            	User u = (User)request.getAttribute("com.galranex.forms.user.User");
                Application app = (Application)request.getAttribute("com.galranex.forms.user.Application");
                Flow f = (Flow)request.getAttribute("flow");
                Activity a = (Activity)request.getAttribute("activity");
                ActivityType at = (ActivityType)a.getType();
                String action = request.getParameter("action");
                // before is true whenever the parameter is present, whatever its value, so
                // before=false still means before.
                boolean before = false;
                if(null != request.getParameter("before"))
                    before =  true;
                if(MOVE_ACTION.equals(action)) {
                    // The activity named by sourceId is moved next to this activity, which itself
                    // stays in place.
                    moveActivity(a, at, request.getParameter("sourceId"), before);
                }else if(EDIT_ACTION.equals(action)) {
                    editActivityType(u, app, f, a, at, request, response);
                }else if(DOWNLOAD_ACTION.equals(action)) {
                    downloadActivityType(u, app, f, a, at, request, response);
                }
            }
        });
        // DELETE removes this activity and its type from the flow unless a virtual activity links
        // to it.
        handle("DELETE", new Handler() {
            public void handle(String path, HttpServletRequest request, HttpServletResponse response) throws ServletException, IOException {
            	Application app = (Application)request.getAttribute("com.galranex.forms.user.Application");
            	Activity da = (Activity)request.getAttribute("activity");
                ActivityType dat = (ActivityType)da.getType();
                Flow f = da.getFlow();
                FlowType flt = (FlowType)f.getType();
                /*
                 * Look at all the activities. If this activity is a virtual node,
                 * then another activity is pointing to it. Return an error saying
                 * this activity cannot be removed.
                 */
                try {
                    // When a link is found, the error is sent as an x= prefixed JSON reply, and
                    // nothing is removed or recorded as removed.
                    for (Object o : flt.getActivityTypes()) {
                        ActivityType at = (ActivityType)o;
                        if (at == dat)
                            continue;
                        if (at.isVirtual() && at.getVirtualNode() == dat) {
                            JSONObject state = new JSONObject();
                            state.put("error", "This activity cannot be removed since there are other activities in the flow linked to it.");
                            String json = "x=" + state.toString();
                            response.setContentType("text/json; charset=utf-8");
                            response.getOutputStream().write(json.getBytes("utf-8")); 
                            return;
                        }
                    }
                } catch (JSONException je) {
                    throw new ServletException(je);
                }       
                // The activity's asset keys are recorded as removed on the flow's configuration
                // adapter before the type is detached, and only when the flow has such an adapter.
                ConfigurationAdapter ca = ConfigurationAdapter.get(f);
                if(ca != null) {
                    ca.addRemovedAssets(AssetsUtil.getAssetKeys(app, flt, dat, null));
                }
                List<Activity> activityList = f.getActivities();
                // The type leaves the flow type's list and the activity leaves the flow's list.
                // Both removals are needed because move and delete keep the two lists in step.
                List<ActivityType> activityTypeList = ((FlowType)f.getType()).getActivityTypes();
                activityTypeList.remove(dat);
                Activity a = null;
                // The neighbours are spliced together: in a chain A, B, C, deleting B sets A.next
                // to C and C.previous to A. B's own previous and next links are left as they were.
                if((a = da.getPrevious()) != null) {
                    a.setNext(da.getNext());
                }
                if((a = da.getNext()) != null) {
                    a.setPrevious(da.getPrevious());
                }
                activityList.remove(da);
                // Only non-virtual form activities own a form type that needs repair after
                // deletion; all other activities stop here.
                if(!(dat instanceof  FormActivityType) || dat.isVirtual()) {
                    return;
                }
                FlowsUtil.fixDeletedFormType(((FormActivityType)dat).getFormType().getFormType(), f);
            }
        });
    }
	
	/**
	 * MessageFormat arguments in caller order: {0} context path and {1} servlet path are passed in
	 * but not placed in the URL. The others are {2} user uuid, {3} application id, {4} flow id,
	 * {5} flow type id, {6} tenant id, {7} "true" or empty for embed, and {8} the view name.
	 */
	public static final String EDITING_FLOW_URL_TEMPLATE=
		"/tn/{6}/u/{2}/app/{3}/flow/{4}?typeId={5}&edit=true&embed={7}&showview={8}";
	
    /**
     * MessageFormat arguments: {2} user uuid, {3} application id, {4} flow id, {5} form type id,
     * {6} form id, {7} tenant id and {8} "true" or empty for embed. {0} and {1} are passed by
     * getEditingFormUrl but do not appear in the path.
     */
    private static final String EDITING_FORM_URL_TEMPLATE=
    	"/tn/{7}/u/{2}/app/{3}/flow/{4}/form/{6}?typeId={5}&edit=true&embed={8}";
    private static final String JSON_E_CUSTOM_DECORATOR = "e-custom-decorator";
    
    /**
     * Only form activities can be edited. The activity's form is turned into an editing form type,
     * and that form's config adapter learns its flow, its activity type and its return URL, which
     * is the flow editor in flow-view. The client is then redirected to the form editor. Any other
     * activity type raises IllegalStateException.
     */
    public static void editActivityType(User u, Application a, Flow fl, Activity ac, ActivityType at, HttpServletRequest rq, HttpServletResponse rs) throws IOException {
        if(at instanceof FormActivityType) {
            FormType editingFormType = createEditingFormType(rq, u, a, fl, (FormActivityType)at);
            ConfigurationAdapter fc = ConfigurationAdapter.get(fl);
            // The editing form type's id serves as both the form type id and the form id in the
            // editor URL, and embed follows the flow's configuration.
            String formUrl = getEditingFormUrl(rq, u.getTenant().getId(), u.getUuid(), a.getId(),fl.getId(), editingFormType.getId(), editingFormType.getId(), null,true,  "true".equals(fc.getEmbed()));
            ConfigurationAdapter ca = ConfigurationAdapter.get(editingFormType.getDefaultForm());
            String editFormNextPageUrl = ApplicationContainer.generateUrl(rq, "");
            editFormNextPageUrl += MessageFormat.format(EDITING_FLOW_URL_TEMPLATE, rq.getContextPath(), rq.getServletPath(), u.getUuid(), a.getId(), fl.getId(), fl.getType().getId(), u.getTenant().getId(), 
	            		  "true".equals(fc.getEmbed()) ? "true" : "", "flow-view" );
            // Storing these on the editing form's default form adapter ties the form editor back
            // to this flow and activity type.
            ca.setEditFormNextPageUrl(editFormNextPageUrl);
            ca.setFlow(fl);
            ca.setFormActivityType((FormActivityType)at);
            rs.sendRedirect(formUrl);    
            return;
        }
        throw new IllegalStateException("Don't know how to edit an activity of type: " + at.getClass().getName());        
    }
    /**
     * Document types and documents defined at flow level are added to the form type's and default
     * form's own sets, so FormTypeService.createEditingFormType can see them. Afterwards they are
     * added back to the flow's sets, and the form type and form are reinitialized in the flow.
     */
    public static FormType createEditingFormType(HttpServletRequest req, User u, Application app, Flow fl, FormActivityType fat) {
        FormType ft = fat.getFormType().getFormType();
        Form f = ft.getDefaultForm();
        List<DocumentType> borrowedDT = new ArrayList<DocumentType>(1);
        for (Object o : ft.getDocumentBindingType()) {
            DocumentBindingType dbt = (DocumentBindingType)o;
            DocumentType dt = dbt.getDocumentType();
            if (dt == null)
                //Not bound.
                continue;
            // A document type whose container's container is a FlowType belongs to the flow rather
            // than to the form, and only those are borrowed.
            if (dt.eContainer().eContainer() instanceof FlowType) {
                ft.getDocumentTypeSet().getDocumentTypes().add(dt);
                borrowedDT.add(dt);
            }    
        }
        List<Document> borrowedD = new ArrayList<Document>(1);
        for (Object o : f.getDocumentBinding()) {
            DocumentBinding db = (DocumentBinding)o;
            Document d = db.getDocument();
            if (d == null)
                continue;
            // The same test applies to instances: documents held by a Flow's document set are lent
            // to the default form.
            if (d.eContainer().eContainer() instanceof Flow) {
                f.getDocumentSet().getDocuments().add(d);
                borrowedD.add(d);
            }    
        }
        FlowType flt = (FlowType)fl.getType();
        // The finally block restores the borrowed items and reinitializes even when creation
        // throws, so a failure does not leave flow documents attached to the form.
        try {
            return FormTypeService.createEditingFormType(req, ft, app);
        } finally {
            for (DocumentType dt : borrowedDT) {
                flt.getDocumentTypeSet().getDocumentTypes().add(dt);
            }
            for (Document d : borrowedD) {
                fl.getDocumentSet().getDocuments().add(d);
            }
            Initializer.initFormTypeInFlow(ft, flt);
            Initializer.initFormInFlow(f, fl);
        }
    }

    /**
     * Visitor that collects the image and video control types found while traversing a control
     * tree. Results accumulate in one list per instance, so a second listControlTypes call on the
     * same lister also returns the first call's controls.
     */
    public static class AssetControlsLister extends EVisitor<ControlType> {
        List<ControlType> controlTypes = new ArrayList<ControlType>();
        public List<ControlType> listControlTypes(ControlType controlType) {
            new ETraversor<ControlType>(this, ETraversorStrategy.VISIT_CONTROL_TYPE_STRATEGY).traverse(controlType, null);
            return controlTypes;
        }
        public EObject visitIn(ControlType controlType, EVisitorContext<EObject> ctx) {
            if (controlType instanceof ImageControlType || controlType instanceof VideoControlType) {
                controlTypes.add(controlType);
            }
            return null;
        }
    }
    
    /**
     * Exports a form activity as a standalone form. A copy of its form is renamed
     * flowName_activityName and given the flow's version and the activity's actions and display
     * settings, then finished through FormTypeService. It is written with its custom types, assets
     * and referenced schemas into a zip streamed to the response. Other activity types raise
     * IllegalStateException.
     */
    public static void downloadActivityType(User u, Application a, Flow fl, Activity ac, ActivityType at, HttpServletRequest rq, HttpServletResponse rs) throws IOException, ServletException {
        if(at instanceof FormActivityType) {
            FlowType flt = (FlowType)fl.getType();
            FormType editingFormType = createEditingFormType(rq, u, a, fl, (FormActivityType)at);
            editingFormType.setName(flt.getName()+"_"+at.getName());
            editingFormType.setVersion(flt.getVersion());
            ActionTypeUtil.copyActions(at, editingFormType);
            URIActionType uriActionType = null;
            // The copy's URI action becomes a new NO_ACTION one, and every document type in the
            // copy loses its read and write resource types.
            uriActionType = ActionTypeFactory.eINSTANCE.createURIActionType();
            uriActionType.setAction(UriActions.NO_ACTION_LITERAL);
            editingFormType.setUriAction(uriActionType); 
            for (Object o : ((DocumentTypeContainer)editingFormType).getDocumentTypeSet().getDocumentTypes()) {
                DocumentType dt = (DocumentType)o;
                dt.setResourceType(null);
                dt.setWriteResourceType(null);
            }
            // Display, signature, task and position settings are kept on the activity type within
            // the flow, so they are copied onto the exported form type.
            editingFormType.setShowSaveSwitch(at.isShowSaveSwitch());
            editingFormType.setPrintable(at.isPrintable());
            editingFormType.setSignaturePad(at.isSignaturePad());
            editingFormType.setTaskTemplate(at.getTaskTemplate());
            editingFormType.setPositionInterval(at.getPositionInterval());
            editingFormType.setPositionPeriod(at.getPositionPeriod());
            editingFormType.setPositionTimeout(at.getPositionTimeout());
            editingFormType.setPositionEnhanced(at.isPositionEnhanced());
            // The edit is finished before anything is persisted, so the persister below saves the
            // completed form type.
            FormTypeService.handleEditFinish(rq, u, a, editingFormType, editingFormType.getDefaultForm(), editingFormType.getId());
            
            // A temporary persister collects everything for the zip, and the finally block deletes
            // it whether or not the download succeeds.
            ArquivoPersister p = new ArquivoPersister();
            p.setXMIURIHandler(new URIHandlerImpl() {
                public URI resolve(final URI uri) {
                    return super.resolve(uri);
                }
                // On save, non-file URIs with a db:/ prefix are rewritten to file:/ before being
                // made relative, e.g. db:/types/a.xsd becomes file:/types/a.xsd. replacePrefix
                // returns null when the prefix does not match, and the URI is then used unchanged.
                public URI deresolve(URI uri) {
                    if(!"file".equals(uri.scheme())) { 
                        URI fixedURI = uri.replacePrefix(URI.createURI("db:/"), URI.createURI("file:/")); 
                        if (fixedURI != null) {
                            uri = fixedURI;
                        }
                    }
                    return super.deresolve(uri);
                }
            });
            
            try {
                Downloader d = p.getDownloader();
                
                // Custom types from the flow type are copied into the extracted form type and
                // saved as a separate resource named with the form type id plus "_types".
                if (flt != null && flt.getCustomTypes() != null) {
                    FlowTypeUtil.copyCustomTypeDefinitionsToExtractedFormType(flt, editingFormType);
                    p.save(a.getOwner(), a, editingFormType.getId()+"_types", editingFormType.getCustomTypes());
                }
                
                // The form type is registered with the persister before any of its assets are
                // added to it.
                p.onNewFormType(a, editingFormType);
                
                // Assets come from the flow's non-virtual form activities whose form type id
                // equals the exported one. Only child assets with a non-empty name are copied.
                for (Object o : flt.getActivityTypes()) {
                	if (o == null)
                		continue;
                	if (!(o instanceof FormActivityType) || ((ActivityType)o).isVirtual())
                		continue;
                	FormActivityType fat = (FormActivityType)o;
                	FormTypeWrapper ftw = fat.getFormType();
                	if (!ftw.getFormType().getId().equals(editingFormType.getId()))
                	    continue;
                	if (ftw.getFormType().getAssets().isEmpty())
                		continue;
                	for (Asset a1 : ftw.getFormType().getAssets()) {
                		for (Asset a2 : a1.getChildren()) {
                			if (a2.getName() == null || a2.getName().length() <= 0)
                				continue;
                			// Each asset is loaded whole into memory from the main persister and
                			// replayed into the temporary one, so a large asset costs its full
                			// size in heap.
                			ByteArrayOutputStream baos = new ByteArrayOutputStream();
                			PersisterManager.getPersister().loadAsset(a, flt, ftw.getFormType().getId(), a2.getName(), baos);
                			ByteArrayInputStream bais = new ByteArrayInputStream(baos.toByteArray());
                        p.onNewAsset(a, editingFormType, a2.getName(), bais);
                		}
                	}
                }
                
                // Referenced schemas come from two lookups, and the set removes any name that both
                // of them find.
                Set<String> xsdFiles = new HashSet<String>();
                xsdFiles.addAll(PersisterManager.getPersister().getDownloader().extractReferencedSchemas(a, editingFormType, p));
                xsdFiles.addAll(Downloader.getReferencedSchemas(a, p, editingFormType, null, d.getLogger()));
                rs.setStatus(HttpServletResponse.SC_OK);
                rs.setContentType("application/zip");
                // The file name joins the flow name, "v" plus the version when set, "_" and the
                // activity name, runs the result through FormsUtil.toValidQName and adds
                // "_form.zip". For example, flow Claims, version 2 and activity Review give
                // toValidQName("Claimsv2_Review") + "_form.zip".
                rs.setHeader("Content-Disposition", "attachment; filename="+FormsUtil.toValidQName(flt.getName() + (editingFormType.getVersion() != null? "v"+ editingFormType.getVersion() : "") + "_" +at.getName())+"_form.zip");
                // Headers are set before the zip is written, since a servlet container ignores
                // header changes once the response is committed.
                rs.setHeader("Cache-control","private, max-age=0, must-revalidate");
                rs.setHeader("Pragma","");
                rs.setHeader("Expires",null);
                d.downloadActivityFormType(a, editingFormType, new ArrayList<String>(xsdFiles), rs.getOutputStream());
            } finally {
                // This also runs on failure: the temporary persister is removed and whatever was
                // buffered is sent.
                p.delete();
                rs.flushBuffer();
            }
            return;
        }
        throw new IllegalStateException("Don't know how to edit an activity of type: " + at.getClass().getName());        
    }
    
    /**
     * Builds the form editor URL from EDITING_FORM_URL_TEMPLATE, then appends the current
     * request's parameters as extra query pairs, except _method, _data, locale and edit.
     */
    private static String getEditingFormUrl(HttpServletRequest rq, String tenantId, String userUuid, String appId, String flowId, 
    										String formTypeId, String formId, String locale, boolean isNew, boolean embed) throws UnsupportedEncodingException {
        // A copy of the parameter map is edited, because the servlet request's own parameter map
        // cannot be modified.
        Map<String, String[]> parameters = new HashMap<String, String[]>(rq.getParameterMap());
        parameters.remove("_method");
        parameters.remove("_data");
        parameters.remove("locale");
        
        String formUrl = ApplicationContainer.generateUrl(rq, "");
        formUrl += MessageFormat.format(EDITING_FORM_URL_TEMPLATE, rq.getContextPath(), rq.getServletPath(), userUuid, appId, flowId, formTypeId, formId, tenantId, (embed ? "true" : ""));
        
        StringBuilder query = new StringBuilder();
        if(parameters != null && parameters.size() > 0) {
            // Pairs follow HashMap iteration order, which is unspecified, so the order of appended
            // parameters can vary.
            for(Iterator<Map.Entry<String, String[]>> iter = parameters.entrySet().iterator();iter.hasNext();) {
                Map.Entry<String, String[]> entry = iter.next();
                if(!"edit".equals(entry.getKey())) {
                    // Each key starts with & because the template already opens a query string.
                    // Repeated values repeat the key, and values are URL-encoded as UTF-8, so tags
                    // with values "a b" and "c" become &tags=a+b&tags=c.
                    query.append('&');
                    String[] values = entry.getValue();
                    for(int i = 0; i < values.length; i++) {
                        if(i > 0) 
                            query.append('&');
                        query.append(entry.getKey()).append('=').append(URLEncoder.encode(values[i], "utf-8"));
                    }
                    // A print parameter with no dispose parameter adds &dispose=true once, right
                    // after the print values.
                    if("print".equals(entry.getKey()) && !parameters.containsKey("dispose"))
                        query.append("&dispose=true");
                }
            }
            formUrl += query.toString();
        }
        return formUrl;
    }

    /**
     * Moves the activity with id sId next to da, before it when before is true and otherwise after
     * it. The moved activity is first unlinked from the chain and both lists, then reinserted in
     * each list at da's index or da's index plus one. An unknown or empty sId changes nothing, and
     * the result is null in every case.
     */
    public static String moveActivity(Activity da, ActivityType dat, String sId, boolean before) {
        Flow f = da.getFlow();
        FlowType ft = (FlowType)f.getType();
        Activity sa = findActivity(f, sId);
        if(sa == null)
            return null;
        ActivityType sat = (ActivityType)sa.getType();       
        Activity a = null;
        
        List<Activity> activityList = f.getActivities();
        List<ActivityType> activityTypeList = ft.getActivityTypes();
        
        // Removal comes before the index lookups below, so indexOf(da) is measured in the
        // shortened lists and each insert lands beside da.
        activityList.remove(sa);
        activityTypeList.remove(sat);
        
        // This closes the gap where sa was by linking its old neighbours to each other.
        if((a = sa.getPrevious()) != null) {
            a.setNext(sa.getNext());
        }
        if((a = sa.getNext()) != null) {
            a.setPrevious(sa.getPrevious());
        }
        if(before) {
            // Example: in chain A, B, C, D, moving D before B first unlinks D, leaving A, B, C.
            // Then A.next becomes D, D.previous A, B.previous D and D.next B, and D is inserted at
            // B's index 1, giving A, D, B, C. When da is first, a is null and sa becomes the head.
            if((a = da.getPrevious()) != null) {
                a.setNext(sa);
            }
            sa.setPrevious(a);
            da.setPrevious(sa);
            sa.setNext(da);
            activityList.add(activityList.indexOf(da), sa);
            activityTypeList.add(activityTypeList.indexOf(dat), sat);
        }else {
            // When da is last, a is null and sa becomes the new tail.
            if((a = da.getNext()) != null) {
                a.setPrevious(sa);
            }  
            sa.setNext(a);
            da.setNext(sa);
            sa.setPrevious(da);
            activityList.add(activityList.indexOf(da) + 1, sa);
            activityTypeList.add(activityTypeList.indexOf(dat) + 1, sat);
        }
        return null;
    }
                
    /**
     * Linear search of the flow's activities by id; a null or empty id returns null without
     * searching.
     */
    private static Activity findActivity(Flow f, String id) {
        if ((null == id) || (id.length() == 0))
            return null;
        for (Object o : f.getActivities()) {
            Activity a = (Activity)o;
            if (id.equals(a.getId()))
                return a;
        }
        return null;    
    }
}
