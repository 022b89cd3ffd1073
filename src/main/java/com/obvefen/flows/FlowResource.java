/*
 * Registers the GET and POST handlers that run, view, dispose and edit a flow, plus static helpers
 * that advance a flow from one activity to the next and finish it. Every handler reads the tenant,
 * user, application and flow from request attributes named by the constructor arguments, and
 * mutates that Flow object in place. GET either serializes the flow as JSON, disposes it, runs its
 * current activity, shows it read-only, or forwards to the edit page. POST either applies an
 * edit-mode action (commit, commit check, commit and test, or the default branch that deletes
 * added assets) or calls continueFlow. continueFlow moves the flow according to a next-activity id
 * and calls handleFlowFinish when the flow newly reaches the complete state, with change tracking
 * switched off until a finally block restores it.
 */
package com.obvefen.flows;

import com.fasterxml.jackson.databind.ObjectMapper;
import com.obvefen.flows.service.FlowService;
import com.obvefen.flows.service.FlowTypeService;
import com.obvefen.flows.util.FlowConstants;
import com.obvefen.flows.util.FlowParameterResolver;
import com.obvefen.flows.util.FlowsUtil;
import com.obvefen.forms.pdf.FlowSnapshotFactory;
import com.obvefen.jackson.mixin.FormActivitytTypeMixin;
import com.obvefen.jackson.mixin.PreconditionResultsValidationMixin;
import com.obvefen.jackson.mixin.PreconditionResultsValidationPropertyAdder;
import com.obvefen.locale.ObvefenLocaleResolver;
import com.obvefen.locale.ObvefenStrings;
import com.obvefen.security.Subject;
import com.obvefen.security.TaskResource;
import com.obvefen.security.oauth.DefaultOAuth2RestTemplate;
import com.obvefen.security.oauth.SharePointOAuth2RestTemplateFactory;
import com.obvefen.shared.SharedItemsResource;
import com.galranex.cache.FlowHolder;
import com.galranex.cache.FlowTypeHolder;
import com.galranex.forms.action.type.ActionTypeContainer;
import com.galranex.forms.action.type.DocumentActionType;
import com.galranex.forms.action.type.FormActionWindow;
import com.galranex.forms.action.type.util.ActionTypeUtil;
import com.galranex.forms.core.Redirector;
import com.galranex.forms.core.ResourceBean;
import com.galranex.forms.core.TransactedHandler;
import com.galranex.forms.document.mapping.impl.FormGenerationMappingImpl;
import com.galranex.forms.flow.instance.Activity;
import com.galranex.forms.flow.instance.EmailWaitNotifyActivity;
import com.galranex.forms.flow.instance.Flow;
import com.galranex.forms.flow.instance.FormActivity;
import com.galranex.forms.flow.instance.State;
import com.galranex.forms.flow.type.ActivityType;
import com.galranex.forms.flow.type.FlowType;
import com.galranex.forms.flow.type.impl.ActivityTypeImpl;
import com.galranex.forms.form.instance.Form;
import com.galranex.forms.rule.util.RuleValidator;
import com.galranex.forms.storage.FlowTypeWrapper;
import com.galranex.forms.storage.cache.CollectionManager;
import com.galranex.forms.submission.instance.FlowSubmission;
import com.galranex.forms.submission.instance.FormSubmissionAction;
import com.galranex.forms.submission.instance.FormSubmissionState;
import com.galranex.forms.submission.service.FlowSubmissionService;
import com.galranex.forms.submission.service.FlowSubmissionTypeCreator;
import com.galranex.forms.submission.service.FormDocumentMetadata;
import com.galranex.forms.submission.type.FlowSubmissionType;
import com.galranex.forms.ui.util.AuthUtil;
import com.galranex.forms.ui.util.ObvefenException;
import com.galranex.forms.ui.util.UiUtil;
import com.galranex.forms.ui.util.Utilities;
import com.galranex.forms.ui.util.XMLContentHandler;
import com.galranex.forms.user.Application;
import com.galranex.forms.user.Tenant;
import com.galranex.forms.user.User;
import com.galranex.forms.util.FormsUtil;
import com.galranex.forms.util.RuleObserver;
import com.galranex.forms.web.ApplicationContainer;
import com.galranex.forms.web.FormResource;
import com.galranex.forms.web.UnsavedChangesStateFilter;
import com.galranex.util.ConfigurationAdapter;
import com.galranex.util.GenericBucketAdapter;
import com.galranex.util.ParameterResolver;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.xml.XMLConstants;
import javax.xml.parsers.SAXParser;
import javax.xml.parsers.SAXParserFactory;

import org.apache.commons.fileupload.FileItem;
import org.apache.commons.lang3.StringUtils;
import org.json.JSONException;
import org.json.JSONObject;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;
import org.xml.sax.InputSource;

public class FlowResource extends ResourceBean {
	/**
	 * JSON keys of the "x="-prefixed replies written by the commit-check and commit-and-test
	 * actions.
	 */
	private static final String WARNING_TYPE = "warningType";
	private static final String SAVE_WARNING = "saveWarning";
  /**
   * Warning codes used in two places: as the warningType value of a commit check, and as the
   * comma-joined save-error query value after an edit.
   */
  private static final String GEN_FORM_PRECONDITION = "gen-form-precondition";
  private static final String STEP_PRECONDITION = "step-precondition";
  private static final String FORM_MAPPING = "form-mapping";
  private static final String BACKLINK = "backlink";
  /**
   * Values of the actionType request parameter that handleEditFlow compares against; any other
   * value falls into its default branch.
   */
  private static final String COMMIT_AND_TEST_CHANGES = "Commit and Test Changes";
  private static final String COMMIT_CHECK = "Commit Check";
	private static final String ACTION_TYPE = "actionType";
	private static final String COMMIT_CHANGES = "Commit Changes";
	private static final Logger LOGGER = LoggerFactory.getLogger(FlowResource.class);
	/**
	 * Built after LOGGER because static fields initialize in textual order and newSaxParserFactory
	 * logs through LOGGER when a feature cannot be set.
	 */
	public static final SAXParserFactory SAX_PARSER_FACTORY = newSaxParserFactory();
	public static final String ROLE_PARAMETER = "role";
	/**
	 * Request attribute name set to true for the edit page when ApplicationContainer enables HTTP
	 * wait-notify.
	 */
	private static final String ENABLE_HTTP_WAIT_NOTIFY = "obvefen.flows.enable.httpwaitnotify";
	/**
	 * Used by accessSharepointAccessToken to obtain a per-request, per-tenant REST template.
	 */
	@Qualifier("sharepointRestTemplateFactory")
	@Autowired
	private SharePointOAuth2RestTemplateFactory sharepointRestTemplateFactory;

	// Parser factory with external entity resolution turned off
	private static SAXParserFactory newSaxParserFactory() {
		SAXParserFactory factory = SAXParserFactory.newInstance();
		try {
			factory.setFeature(XMLConstants.FEATURE_SECURE_PROCESSING, true);
			factory.setFeature("http://xml.org/sax/features/external-general-entities", false);
			factory.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
			factory.setFeature("http://apache.org/xml/features/nonvalidating/load-external-dtd", false);
		} catch (Exception e) {
			// A rejected feature skips the remaining setFeature calls, but the factory is still
			// returned with whatever features were already applied.
			LOGGER.warn("Unable to configure SAX parser factory", e);
		}
		return factory;
	}

	/**
	 * Looked up from ApplicationContainer on each request rather than held in a field, so each
	 * handler call fetches it afresh.
	 */
	private static FlowSubmissionService getFlowSubmissionService() {
        return ApplicationContainer.getFlowSubmissionService();
    } 

    /**
     * The string arguments are request attribute keys; the handlers cast the values stored under
     * them and call flow.getType() without a null check, so the flow attribute must already be
     * set.
     */
    public FlowResource(final Redirector flowSummaryPage, final Redirector errorPage, final Redirector flowEditPage, final String currentUserAttribute, final String userAttribute,
            final String applicationAttribute, final String flowAttribute) {

        handle("GET", new TransactedHandler() {
            @Override
            public void handle(String path, HttpServletRequest request, HttpServletResponse response) throws ServletException, IOException {
                Tenant tenant = (Tenant) request.getAttribute("com.galranex.forms.user.Tenant");
                User user = (User) request.getAttribute(userAttribute);
                Application application = (Application) request.getAttribute(applicationAttribute);
                Flow flow = (Flow) request.getAttribute(flowAttribute);
                FlowType flowType = (FlowType) flow.getType();
                // Stored as the strings "true" or "false", not as a Boolean.
                request.setAttribute("enhancedAccessibility", flowType.isEnhancedAccessibility() ? "true" : "false");

                String edit = request.getParameter("edit");

                // Checked before the token fetch and before the edit test, so a REST call with
                // rawJson=true returns JSON even if edit or dispose is also set.
                if(UiUtil.isRestCall(request) && "true".equals(request.getParameter("rawJson"))) {
                	handleGetFlowProperties(response, flow);
                	return;
                }
                // Fetches a token only when _showSharepointWizard is exactly "true"; runs on both
                // the run and the edit paths.
                accessSharepointAccessToken(request, tenant);

                // Any value other than exactly "true", including a missing parameter, takes the
                // run, view or dispose path.
                if (!"true".equals(edit)) {
                    FlowSubmissionService flowSubmissionService = FlowResource.getFlowSubmissionService();
                    
                    try {
                        // The subject is derived from the API key in the request and bound to this
                        // flow id; it is used by dispose, run and view.
                        Subject subject = AuthUtil.getSubjectApiKey(request, flow.getId(), null);
                        
                        // Dispose returns without writing a response body here.
                        if ("true".equals(request.getParameter("dispose"))) {
                            disposeFlow(subject, request, tenant, user, application, flow);
                            return;
                        }

                        // Editable flows are run; read-only ones are only viewed, with null passed
                        // in place of a specific activity.
                        if (!FlowsUtil.isReadOnly(flow)) {
                            handleRunFlow(flowSummaryPage, path, request, response, user, application, flow, flowSubmissionService, subject);
                            return;
                        }
                        FlowService.viewActivity(request, response, flowSummaryPage, path, user, subject, application, flow, null);
                        return;
                    } 
                    catch (ObvefenException exception) {
                        // The exception message is translated into the flow's locale before the
                        // error page is shown.
                        UiUtil.handleError(path, request, response, ObvefenLocaleResolver.translate(FlowsUtil.getLocale(flow), exception.getMessage()), FlowsUtil.getLocale(flow));
                        return;
                    }
                }
                else {
                    handleGetForEditFlow(flowEditPage, path, request, response, application, flowType);
                }
            }

            // Chooses PERFORM or PERFORM_AGAIN and resets the current activity to RUNNABLE before
            // running. Example: a FormActivity already RUNNING yields PERFORM_AGAIN; an
            // EmailWaitNotifyActivity keeps its state and the action stays PERFORM.
            private void handleRunFlow(Redirector flowSummaryPage, String path, HttpServletRequest request, HttpServletResponse response, User user,
					Application application, Flow flow, FlowSubmissionService flowSubmissionService, Subject subject) throws ServletException, IOException {
              FlowConstants.ACTION action = FlowConstants.ACTION.PERFORM;
              if ( flow.getCurrent() != null ) {
            	  if ( !(flow.getCurrent() instanceof EmailWaitNotifyActivity) ) {
	                  if ( flow.getCurrent().getCurrentState() == State.RUNNING_LITERAL ) {
	                      action = FlowConstants.ACTION.PERFORM_AGAIN;
	                  }
	                  flow.getCurrent().setCurrentState(State.RUNNABLE_LITERAL);
	                  }
              }
	          
              // When an original application was stored on the request, it replaces the current
              // one for the run.
              Application originalApplication = (Application) request.getAttribute("com.galranex.forms.user.Application.original");       
	          FlowSnapshotFactory snapshooter = new FlowSnapshotFactory(subject, application, flow, getContainer().getServletContext(), getContainer().getServletConfig());
	          // Need to get Activity to get History Message
	          Activity activity =  flow.getCurrent();
	          ActivityType activityType = (ActivityType)activity.getType();
	          // The history message template is resolved against the flow's parameters only when
	          // it is non-empty; otherwise null is passed on.
	          String historyMessage = (activityType.getHistoryMessage() != null && activityType.getHistoryMessage().length() > 0) ?
	            FormsUtil.resolveTemplate(activityType.getHistoryMessage(), FlowParameterResolver.get(flow)): null;

	          FlowService.runFlow(flowSubmissionService, (ApplicationContainer) getContainer(), path, request, response, flow, null, user,
	            originalApplication == null ? application : originalApplication, flowSummaryPage, false, snapshooter, true, historyMessage, false, false, action);
	        }

			private void handleGetForEditFlow(final Redirector flowEditPage, String path, HttpServletRequest request, HttpServletResponse response,
					Application application, FlowType flowType) throws ServletException, IOException {
				
                // Only the presence of the attribute is set here; the edit page decides what to do
                // with it.
                if(ApplicationContainer.isEnableHttpWaitNotify())
                	request.setAttribute(ENABLE_HTTP_WAIT_NOTIFY, true);
                String showView = request.getParameter("showview");
                // Defaults the view to flow-view only when the showview parameter is missing or
                // empty; an explicit value is left in the request parameter.
                if (showView == null || showView.length() == 0) {
                    request.setAttribute("showview", "flow-view");
                }
				setEditModeTourParametersForTemplates(request, application, flowType);
				flowEditPage.handle(path, request, response);				
			}

			private void accessSharepointAccessToken(HttpServletRequest request, Tenant tenant) {
				// Only an exact "true" triggers the token request; the empty string and tenant id
				// are passed as the remaining arguments.
				if("true".equals(request.getParameter("_showSharepointWizard"))) {
            		DefaultOAuth2RestTemplate sharepointRestTemplate = sharepointRestTemplateFactory.get(request, tenant);
            		sharepointRestTemplate.getAccessToken(request, StringUtils.EMPTY, tenant.getId());
            	}
			}

			private void handleGetFlowProperties(
					HttpServletResponse response, Flow flow) throws IOException {
				// Status and content type are set before the body is written to the output stream.
				response.setContentType("application/json; charset=utf-8");
		        response.setStatus(HttpServletResponse.SC_OK);
		        // Step precondition results go to setValidationResults and gen-form results to
		        // addValidationResults, in that order, before serialization, so the mixins
		        // registered below can expose them in the JSON.
		        PreconditionResultsValidationPropertyAdder.setValidationResults(RuleValidator.validateStepPreconditions(flow));
		        PreconditionResultsValidationPropertyAdder.addValidationResults(RuleValidator.validateGenFormPreconditions(flow));
		        ObjectMapper mapper = FormsUtil.prepareFlowJsonSerializer();
		        mapper.addMixIn(FormGenerationMappingImpl.class, PreconditionResultsValidationMixin.class);
		        mapper.addMixIn(ActivityTypeImpl.class, FormActivitytTypeMixin.class);
		        mapper.writeValue(response.getOutputStream(), flow );
			}
			
			
			/**
			 * Set up the attributes for template flows in Editing Mode if a template tour hasn't ever been shown.
			 * 
			 * @param request
			 * @param application
			 * @param flowType
			 */
			private void setEditModeTourParametersForTemplates(HttpServletRequest request, Application application, FlowType flowType) {
				GenericBucketAdapter genericBucketAdapter = GenericBucketAdapter.get(application);
				if(genericBucketAdapter != null) {
					// Tours apply only when the application's bucket holds Boolean.TRUE under
					// template-app; a missing bucket or value skips everything.
					Boolean templateApplication = (Boolean) genericBucketAdapter.getValue("template-app");
					if (Boolean.TRUE.equals(templateApplication)) {
						// The tour-seen flag is keyed by the edited flow type's id but stored in
						// the original flow type's bucket.
						String tourKey = flowType.getId();
						FlowTypeWrapper originalFlowTypeWrapper = FlowTypeService.findOriginalFlowTypeWrapperForEditedFlowType(application, flowType);
						if (originalFlowTypeWrapper != null) {
							FlowType originalFlowType = originalFlowTypeWrapper.getFlowType();
							GenericBucketAdapter flowTypeGenericBucketAdapter = GenericBucketAdapter.get(originalFlowType);
							if (flowTypeGenericBucketAdapter != null) {
								// Tour keys are set on every edit visit; only auto-show depends on
								// the flag. Example: id ft1 gives tour-key ft1-edit; on the first
								// visit ft1 is absent, so tour-auto-show is set and ft1 is stored
								// as TRUE; later visits find it and skip auto-show.
								request.setAttribute("tour-key", tourKey + "-edit");
								request.setAttribute("default-tour-key", "default-template-flow-editor");
								if(flowTypeGenericBucketAdapter.getValue(tourKey) == null) {
									request.setAttribute("tour-auto-show", true);
									flowTypeGenericBucketAdapter.setValue(tourKey, Boolean.TRUE);
								}
							}
						}
					}	
				}
			}
            
        });
        
        handle("POST", new TransactedHandler() {
            @Override
            public void handle(String path, HttpServletRequest request, HttpServletResponse response) throws ServletException, IOException {
                Tenant tenant = (Tenant) request.getAttribute("com.galranex.forms.user.Tenant");
                User user = (User) request.getAttribute(userAttribute);
                // The current user is used only by the edit branch.
                User currentUser = (User) request.getAttribute(currentUserAttribute);
                Application application = (Application) request.getAttribute(applicationAttribute);
                Flow flow = (Flow) request.getAttribute(flowAttribute);

                FlowSubmissionService flowSubmissionService = FlowResource.getFlowSubmissionService();

                try {
                    String edit = request.getParameter("edit");
                    
                    // Clears any warning before each POST, so a warning stored by a 422 result in
                    // continueFlow survives only until the next POST on this flow.
                    ConfigurationAdapter.get(flow).setWarning(null);
                    if ("true".equals(edit)) {
                        handleEditFlow(path, request, response, tenant, user,
                            currentUser, application, flow,
                            flowSubmissionService);
                    } else {
                        // Passes null so continueFlow reads nextActivityTypeId from the request;
                        // forceSave is false and the returned status is not used here.
                        FlowResource.continueFlow(flowSummaryPage, errorPage, path,
                            request, response, tenant, user, application, flow,
                            null, flowSubmissionService,
                            (ApplicationContainer)getContainer(), false);
                    }
                } catch (ObvefenException e) {
                	// ObvefenException messages are translated into the flow's locale and shown
                	// along with their detailed message.
                	UiUtil.handleError(path, request, response, ObvefenLocaleResolver.translate(FlowsUtil.getLocale(flow), e.getMessage()), e.getDetailedMessage(), FlowsUtil.getLocale(flow));
                } catch(ServletException cause) {
                    // ServletException is rethrown unchanged; every other exception, including
                    // IOException and JSONException, is wrapped in a ServletException.
                    throw cause;
                } catch (Exception cause) {
                    throw new ServletException(cause);
                }
            }

			private void handleEditFlow(String path, HttpServletRequest request,
					HttpServletResponse response, Tenant tenant, User user,
					User currentUser, Application application, Flow flow,
					FlowSubmissionService flowSubmissionService)
					throws ServletException, IOException, JSONException {

				// Derived from the request's API key for this flow; every commit and delete call
				// below runs as this subject.
				Subject subject=AuthUtil.getSubjectApiKey(request, flow.getId(), null);
				
				// Commit Changes falls through to the redirect below, while Commit Check and
				// Commit and Test write a JSON reply and return.
				if (COMMIT_CHANGES.equals(request.getParameter(ACTION_TYPE))) {
					FlowTypeService.commitEditingFlowType(request, user, application, (FlowType) flow.getType(), subject, flowSubmissionService);
				}
				else if(COMMIT_CHECK.equals(request.getParameter(ACTION_TYPE))) {
					handleCommitCheck(response, flow);
					return;
				}
				else if (COMMIT_AND_TEST_CHANGES.equals(request.getParameter(ACTION_TYPE))) {
				   handleCommitAndTestChanges(request, response, tenant,
						user, application, flow, flowSubmissionService, subject);
				   return;
				   }
				else {
				      // Any other or missing actionType deletes the assets added during editing,
				      // then reaches the same redirect as a commit.
				      FlowTypeService.deleteAddedAssets(tenant,flow, subject);
				}

				String backlink = request.getParameter(BACKLINK);
				
				String nextPage = null;
				
				// The backlink may arrive either plain or base64 encoded.
				if ("OWNER-FORM-LIST".equals(backlink) || "OWNER-FORM-LIST".equals(Utilities.decodeBase64(backlink))) {
				    // Owner form list target is an absolute URL built from tenant, user uuid and
				    // application id.
				    nextPage = ApplicationContainer.generateUrl(request, "/tn/" + tenant.getId() + "/u/" + user.getUuid() + "/app/" + application.getId() + "/flowtype");
				} else if ("SHARED-ITEMS".equals(backlink) || "SHARED-ITEMS".equals(Utilities.decodeBase64(backlink))) {
				    // The shared-items list is also reachable through the same plain or base64
				    // backlink check.
				    nextPage = SharedItemsResource.makeSharedItemsURL(request);
				} else {
					// Default target is relative to the current request path. Example: application
					// id a7 gives ../../../app/a7/flowtype.
					nextPage = ".." + "/../../app/" + application.getId() + "/flowtype";
				}

				// Append any information about save errors
				FlowType flowType = (FlowType) flow.getType();
				// Collects at most one entry per error kind, in the order form-mapping,
				// step-precondition, gen-form-precondition; each loop stops at its first failed
				// result.
				List<String> saveErrorTypes = new ArrayList<String>();
				if (flowType.hasMappingError()) {
					saveErrorTypes.add(FORM_MAPPING);
				}

				for (RuleValidator.RuleValidationResults validationResults : RuleValidator
						.validateStepPreconditions(flow)) {
					if (!validationResults.isValidationPassed()) {
						saveErrorTypes.add(STEP_PRECONDITION);
						break;
					}
				}

				for (RuleValidator.RuleValidationResults validationResults : RuleValidator
						.validateGenFormPreconditions(flow)) {
					if (!validationResults.isValidationPassed()) {
						saveErrorTypes.add(GEN_FORM_PRECONDITION);
						break;
					}
				}

				// Example: flow type ft9 with a mapping error and a failed step precondition
				// appends ?save-flow-type=ft9&save-error=form-mapping,step-precondition.
				if (!saveErrorTypes.isEmpty()) {
					StringBuilder queryParams = new StringBuilder();
					queryParams.append("?save-flow-type=").append(flowType.getId());
					queryParams.append("&save-error=");
					for (String error : saveErrorTypes) {
						// The first error follows save-error= directly; each later one is preceded
						// by a comma.
						if (!queryParams.toString().endsWith("=")) {
							queryParams.append(",");
						}
						queryParams.append(error);
					}
					nextPage += queryParams.toString();
				}

				// A configured form action URL takes precedence over the _formActionUrl request
				// parameter; only when neither is present is a plain redirect sent.
				ConfigurationAdapter configurationAdapter = ConfigurationAdapter.get(flow);				
				if (configurationAdapter.getFormActionUrl() != null) {
					ParameterResolver resolver = FlowParameterResolver.get(flow);
					// The next page, including any save-error query, is handed to the submit URL
					// under the Cancel label; the display mode defaults to the frame window.
					String url = ActionTypeUtil.getSubmitUrl(resolver, "Cancel", configurationAdapter.getFormActionUrl(), nextPage);

					String displaymode = ActionTypeUtil.getSubmitTarget(flow, FormActionWindow.FRAME_LITERAL.toString(), request);
					ActionTypeUtil.renderPostSubmit(url, displaymode, null, path, request, response);
				}
				else	if (request.getParameter("_formActionUrl") != null) {					
						ParameterResolver resolver = FlowParameterResolver.get(flow);						
						String url = ActionTypeUtil.getSubmitUrl(resolver, "Cancel", request.getParameter("_formActionUrl"), nextPage);

						String displaymode = ActionTypeUtil.getSubmitTarget(flow, FormActionWindow.FRAME_LITERAL.toString(), request);
						ActionTypeUtil.renderPostSubmit(url, displaymode, null, path, request, response);
						}
				else {
					response.sendRedirect(nextPage);
				}
			}

			// Commits first, then creates a new editing flow type from the flow's type so editing
			// can go on after the test; both steps run as the given subject.
			private void handleCommitAndTestChanges(HttpServletRequest request,
					HttpServletResponse response, Tenant tenant, User user,
					Application application, Flow flow,
					FlowSubmissionService flowSubmissionService, Subject subject)
					throws ServletException, IOException, JSONException {
				// First save the changes
				FlowTypeService.commitEditingFlowType(request, user, application,
						(FlowType) flow.getType(), subject, flowSubmissionService);
				// Create a new editing flowtype
				FlowType editingFlowType = FlowTypeService.createEditingFlowType(request,
						tenant, user, application, (FlowType) flow.getType(), subject);
				// Build the response object.
				Flow editingFlow = editingFlowType.getDefaultFlow();
				JSONObject responseJson = new JSONObject();
				// saveWarning is always false in this reply; version and flowId are added only
				// when the new editing type has a default flow.
				responseJson.put(SAVE_WARNING, false);
				try {
					if (editingFlow != null) {
						responseJson.put("version", editingFlowType.getVersion());
						responseJson.put("flowId", editingFlow.getId());
					}
					
					// Same wire format as the commit check: the literal prefix x= followed by the
					// JSON text, encoded as UTF-8.
					String responseString = "x=" + responseJson.toString();
					response.setContentType("text/json; charset=utf-8");
					response.getOutputStream().write(responseString.getBytes("utf-8"));
					
				} catch (Exception e) {
					// Any write or encoding failure is wrapped in a ServletException.
					throw new ServletException(e);
				}
			}

			private void handleCommitCheck(HttpServletResponse response, Flow flow)
					throws JSONException, ServletException {
				// Send response to notify UI if there are flow
				// configuration errors or not
				JSONObject responseJson = new JSONObject();
				FlowType flowType = (FlowType) flow.getType();
				// A mapping error short-circuits both precondition checks and is reported as
				// form-mapping.
				if (!flowType.hasMappingError()) {
					responseJson.put(SAVE_WARNING, false);
					for (RuleValidator.RuleValidationResults validationResults : RuleValidator
							.validateStepPreconditions(flow)) {
						if (!validationResults.isValidationPassed()) {
							responseJson.put(SAVE_WARNING, true);
							responseJson.put(WARNING_TYPE, STEP_PRECONDITION);
							break;
						}
					}
					// Runs after the step loop, so when both kinds fail, warningType ends as
					// gen-form-precondition because the second put overwrites the first.
					for (RuleValidator.RuleValidationResults validationResults : RuleValidator
							.validateGenFormPreconditions(flow)) {
						if (!validationResults.isValidationPassed()) {
							responseJson.put(SAVE_WARNING, true);
							responseJson.put(WARNING_TYPE, GEN_FORM_PRECONDITION);
							break;
						}
					}
				} else {
					responseJson.put(SAVE_WARNING, true);
					responseJson.put(WARNING_TYPE, FORM_MAPPING);
				}
				try {
					String responseString = "x=" + responseJson.toString();
					response.setContentType("text/json; charset=utf-8");
					response.getOutputStream().write(responseString.getBytes("utf-8"));
				} catch (Exception e) {
					throw new ServletException(e);
				}
			}
        });
    }
    
    /**
     * Metadata is processed only when type-id generation is enabled and the current activity is a
     * FormActivity; continueFlow calls this before any unload or finish step changes the current
     * activity.
     */
    private static void processDocumentMetadata(Flow flow) {
        if ( ApplicationContainer.isGenerateTypeId() && flow.getCurrent() instanceof FormActivity) {
            FormActivity formActivity = (FormActivity) flow.getCurrent();
            Form form = formActivity.getForm();
            FormDocumentMetadata.processMetadata(form, ApplicationContainer.getGenerateTypeIdStrategy());
        }
    }

    /**
     * Narrows the return type; the cast fails if the container is not an ApplicationContainer.
     */
    @Override
    public ApplicationContainer getContainer() {
        return (ApplicationContainer) super.getContainer();
    }
    
    private static void handleFlowFinish(String path, HttpServletRequest request,
            HttpServletResponse response, Flow flow, FlowSubmissionService flowSubmissionService,
            Tenant tenant, Application application,
            Application originalApplication, Redirector errorPage,
            FlowSnapshotFactory snapshooter, String historyMessage,
            ApplicationContainer container, Subject subject) throws ServletException,
            IOException {
        // Clears the unsaved-changes state and marks the flow finished before the submission is
        // built, so the submission records the finished flow.
        UnsavedChangesStateFilter.setUnsavedChangesResponseState(response, false);
        FlowService.finishFlow(flow);
        // The submission is created as SUBMITTED with the FINISH action under the original
        // application when one was set, otherwise under the current one.
        FlowSubmission flowSubmission = FlowService
                .newSubmission(request, response, originalApplication == null ? application
                        : originalApplication, flow, FormSubmissionState.SUBMITTED_LITERAL, FormSubmissionAction.FINISH, tenant, ApplicationContainer.isSaveNewVersion(), snapshooter,
          historyMessage, true);
        GenericBucketAdapter genericBucketAdapter = GenericBucketAdapter.get(flow);
        // Referrer URL and iframe id are copied from the flow's bucket into request attributes
        // ahead of the document and form actions.
        request.setAttribute("_referrer_url", (String)genericBucketAdapter.getValue("_referrer_url"));
        request.setAttribute("_iframe_id", (String)genericBucketAdapter.getValue("_iframe_id"));
        
        ActionTypeUtil.updateDocuments(application, flow, request, flowSubmission, subject);
        // A document action failure is logged and recorded on the submission as an error with its
        // message, but does not stop the finish sequence.
        try {
            ActionTypeUtil.doDocAction(tenant, flow, flowSubmission, flow.getDocumentSet(),
                    application, path, request, response, flowSubmissionService, container,
                    snapshooter);
        } catch (Exception e) {
            FlowService.LOGGER.error("Failed to execute document action: ", e);
            flowSubmission.setError(true);
            flowSubmission.setErrorDescription(e.getMessage());
        }
        
        // A form action failure renders the error page with a back-two-steps link; execution still
        // continues to saving and cleaning below.
        try {
            ActionTypeUtil.doFormAction(flow, flowSubmission, flow.getDocumentSet(), application, path, request, response, flowSubmissionService , container, snapshooter);
        } catch (Exception e) {
            request.setAttribute("message", "Error submitting form. The following error was encountered performing the form action: " + e.getLocalizedMessage());
            request.setAttribute("continueUrl", "javascript:history.go(-2)");
            request.setAttribute("continueLabel", "Continue");
            errorPage.handle(path, request, response);
        }
        
        // Saved after both actions, so any error flag set by the document action is part of what
        // is stored.
        FlowService.saveSubmission(flowSubmission, tenant,
                originalApplication == null ? application : originalApplication, flow,
                ApplicationContainer.generateUrl(request, ""));
        FlowService.cleanFlow(request, flow, application);
    }

    public static int continueFlow(Redirector flowSummaryPage, Redirector errorPage, String path,
            HttpServletRequest request, HttpServletResponse response, Tenant tenant, User user,
            Application application, Flow flow, String nextActivityId,
            FlowSubmissionService flowSubmissionService, ApplicationContainer container, boolean forceSave)
            throws ServletException, IOException, JSONException {
        
        try {
            
            // Change tracking is switched off here and restored in the finally block, so every
            // return and every thrown exception restores it.
            FlowsUtil.saveAndSetChangeTracking(flow, false);
            
            int status = HttpServletResponse.SC_OK;

            // An explicit id from the caller wins over the nextActivityTypeId request parameter.
            if (nextActivityId == null) {
                nextActivityId = request.getParameter("nextActivityTypeId");
            }

            if (StringUtils.isBlank(nextActivityId)) {
                // A blank id throws IllegalStateException rather than ObvefenException, so the
                // POST handler wraps it in a ServletException instead of showing a translated
                // error page.
                throw new IllegalStateException("panic: next activity id is null/empty.");
            }
            
            Subject subject = AuthUtil.getSubjectApiKey(request, flow.getId(), null);
            FlowSnapshotFactory snapshooter = new FlowSnapshotFactory(subject, application, flow, container.getServletContext(), container.getServletConfig());
            
            processDocumentMetadata(flow);
            
            Application originalApplication = (Application) request.getAttribute("com.galranex.forms.user.Application.original");

            Activity current = flow.getCurrent();
            Activity next = null;

            // Requires a current activity; its history message template is resolved only when not
            // blank.
            ActivityType activityType = (ActivityType)current.getType();
            String historyMessage = null;
            if (StringUtils.isNotBlank(activityType.getHistoryMessage()) ) {
                historyMessage = FormsUtil.resolveTemplate(activityType.getHistoryMessage(),FlowParameterResolver.get(flow));
            }            

            // Read-only status is computed once for the current activity and decides both the save
            // guard and the default navigation action.
            boolean readOnly = FlowService.isReadOnly(flow, current);
            
            // Captured before any transition so the finish check below fires only when this call
            // moves the flow into the complete state.
            State previousState = flow.getCurrentState();

            // Dispose cleans the flow and returns 200 without writing a response.
            if ("dispose".equals(nextActivityId)) {
                FlowService.cleanFlow(request, flow, application);
                return status;
            } 
		    
            if ("save".equals(nextActivityId) && !readOnly) {
            	
                FlowSubmission flowSubmission = FlowService.saveNewSubmission(request, response, originalApplication == null ? application : originalApplication, 
                											flow, FormSubmissionState.SAVED_LITERAL, FormSubmissionAction.SAVE, Utilities.getRequestTenant(request), ApplicationContainer.isSaveNewVersion(), snapshooter, historyMessage, true);

		            // The user who owns the submission gets the save status; anyone else
		            // gets a message about the saved flow.
		            if ( flowSubmission.getUserIdentifier() != null && flowSubmission.getUserIdentifier().equals(subject.getId()) ) {
		                // Sent when the submission's user identifier equals the subject id; a null
		                // identifier takes the other branch.
		                AuthUtil.sendStatusResponse(request, response, flowSubmission.getId(), AuthUtil.makeAuthStatus(4), subject);
		            }
		            else {
		                String displayMessageUrl = ActionTypeUtil.makeDisplayMessageUrl(flow, request, ConfigurationAdapter.get(flow), FlowParameterResolver.get(flow), FlowService.getPendingMessage(flow), ObvefenStrings.get(ObvefenStrings.INFO_TITLE_MSG), false);
		                AuthUtil.sendStatusResponse(request, response, (flowSubmission != null) ? flowSubmission.getId() : null, AuthUtil.makeAuthStatus(8), subject, displayMessageUrl);
		            }
                
                return status;
            }
            else if ("reject".equals(nextActivityId)) {
            	
            	// Locale comes from the locale parameter, falling back to the request's locale.
            	String locale = ObvefenLocaleResolver.getLocalePrefString(request.getParameter("locale"), request.getLocale());
		    	FlowSubmission flowSubmission = flowSubmissionService.findById(flow.getSubmissionId());
		    	// The reject form's XML supplies PriorActivity, which is required, and Reason,
		    	// which is optional.
		    	XMLContentHandler xmlContextHandler = parseFormData(request);
            	String nextActivityTypeId = xmlContextHandler.getParams().get("PriorActivity");
            	if (nextActivityTypeId == null) {
		    		throw new ObvefenException(294913);
		    	}
            	String reason = xmlContextHandler.getParams().get("Reason");		    
	            TaskResource.resetFormSubmission(request, response, flowSubmission, flowSubmissionService, subject, locale, reason, nextActivityTypeId, null, flow);
            		
            	// After resetting the submission, the flow is cleaned under the original
            	// application when set, and the browser is redirected to the reject-success page.
            	FlowService.cleanFlow(request, flow, originalApplication == null ? application : originalApplication);
            	response.sendRedirect(ApplicationContainer.generateUrl(request, "/flow-reject-success"));
            	return status;            
            } 
		    
            // CONTINUE is the default, NAVIGATE when read-only; previous and explicit activity ids
            // below force NAVIGATE regardless.
            FlowConstants.ACTION action = FlowConstants.ACTION.CONTINUE;
            action = readOnly ? FlowConstants.ACTION.NAVIGATE : action;
            boolean formUnloaded = false;

            if ("previous".equals(nextActivityId)) {
                action = FlowConstants.ACTION.NAVIGATE;
                next = FlowsUtil.previousActivity(flow,subject.getId());
            } else if ("next".equals(nextActivityId) || "fast-forward".equals(nextActivityId)) {
                if (current instanceof FormActivity) {
                    FormActivity formActivity = (FormActivity) current;
                    // When validity checking is configured, an invalid form blocks both next and
                    // fast-forward with error 294915.
                    if (ConfigurationAdapter.get(flow).isCheckValid() && !formActivity.getForm().getRootControl().isValid()) {
                        throw new ObvefenException(ObvefenStrings.get(294915), 294915, "Unable to advance flow because some controls in the form contain invalid values. This might occur if the same form is being accessed from more than one browser.");
                    }
                }
                
                FlowSubmission fs = null;
                // Only editable activities are unloaded and finished here; formUnloaded stops the
                // second unload further down.
                if (!readOnly) {
                    formUnloaded = true;
                    unloadForm(current);
                    fs = handleActivityFinish(tenant, current, flowSubmissionService, application, path, request, response, container, snapshooter);
                }
                
                // A 422 error status keeps the flow on the same activity: handleActivityFinish
                // marked it COMPLETE with ignoreRole true, so both are reset here, the error text
                // becomes the flow's warning and 422 is returned.
                if ( fs != null && fs.getErrorStatus() == 422 ) {
                	next = flow.getCurrent();
                	next.setIgnoreRole(false);
                    next.setCurrentState(State.RUNNING_LITERAL);
                	ConfigurationAdapter.get(flow).setWarning(fs.getErrorDescription());
                    status = 422;
                }
                else {

	                // fast-forward and next differ only in which FlowsUtil helper picks the
	                // following activity for the subject.
	                next = "fast-forward".equals(nextActivityId) ? 
	                	FlowsUtil.fastForwardActivity(flow,subject.getId()) : 
	                		FlowsUtil.nextActivity(flow,subject.getId());
                }
            }
            else {
                // Any other value is treated as an activity type id; the activity found for it is
                // passed to nextActivity to resolve the one to show.
                action = FlowConstants.ACTION.NAVIGATE;
                next = FlowsUtil.getActivityForTypeId(flow, nextActivityId);
                next = FlowsUtil.nextActivity(flow, next, subject.getId());
            }
            // Unloads the current form when it was not unloaded above, the activity is editable
            // and the flow is moving to a different activity.
            if(!formUnloaded
                    && !readOnly
                    && current != next)
                unloadForm(current);

            // Finishes when this call moved the flow into COMPLETE; a flow that was already
            // complete is not finished again.
            if (flow.getCurrentState() == State.COMPLETE_LITERAL && previousState != State.COMPLETE_LITERAL) {
                handleFlowFinish(path, request, response, flow, flowSubmissionService, tenant,
                        application, originalApplication, errorPage, snapshooter, historyMessage, container, subject);
            } 
            else {
                // An already completed target is only viewed, with the error page as the view's
                // redirector.
                if (next.getCurrentState() == State.COMPLETE_LITERAL) {
                    FlowService.viewActivity(request, response, errorPage, path, user, subject, (originalApplication == null) ? application : originalApplication, flow, next);
                }
                else {
                    FlowService.runFlow(flowSubmissionService, container, path, request, response, flow, next, user,
                        originalApplication == null ? application : originalApplication, flowSummaryPage, true, snapshooter,
                        true, historyMessage, forceSave, "fast-forward".equals(nextActivityId), action);

                // Running the next activity can itself complete the flow, so completion is checked
                // again afterwards.
                if ( flow.getCurrentState() == State.COMPLETE_LITERAL) {
		                  handleFlowFinish(path, request, response, flow, flowSubmissionService, tenant,
	                      application, originalApplication, errorPage, snapshooter, historyMessage, container, subject);
                }
              }
            }
            // 200 normally, 422 when the finished activity reported that error status.
            return status;
        }
        finally {
            FlowsUtil.restoreChangeTracking(flow);
        }
    }

    /**
     * Only the first item of the parsed request is read; if the list is empty, get(0) throws.
     */
    public static XMLContentHandler parseFormData(HttpServletRequest request) throws ServletException, IOException {
        List<FileItem> items = Utilities.parseRequest(request, LOGGER);
        
        InputSource is = new InputSource(items.get(0).getInputStream());
        
        try {
            // A new parser is created per call from the shared factory; any parse failure is
            // wrapped in a ServletException.
            SAXParser sp = SAX_PARSER_FACTORY.newSAXParser();
            XMLContentHandler xmlContextHandler = new XMLContentHandler();
            sp.parse(is, xmlContextHandler);
            return xmlContextHandler;
        } catch (Exception e) {
            throw new ServletException(e);
        }
    }

    /**
     * Acts only on a FormActivity with a form: fires the deactivation event, batches rules, then
     * marks the form as unloading.
     */
    private static void unloadForm(Activity activity) {
        if (activity instanceof FormActivity
                && ((FormActivity) activity).getForm() != null) {
            Form form = ((FormActivity) activity).getForm();

            FlowService.fireFormActivityActivate((FormActivity) activity, false);
            RuleObserver.ControlRuleExecutor.batchRules(form);
            try {
                form.setUnload(true);
            } 
            finally {
                // In the finally block so the batched rules run and the unload flag is cleared
                // even when setUnload throws.
                RuleObserver.ControlRuleExecutor.executeRules(false);
                form.unsetUnload();
            }
        }
    }

    private static void disposeFlow(Subject subject, HttpServletRequest request, Tenant tenant, User user, Application application, Flow flow) {
        // Checked only when assertions are enabled.
        assert tenant != null && user != null && application != null && flow != null;

        // Tries to remove an editing flow type holder first; a null result means none was removed,
        // so the regular flow holder is removed instead.
        if (CollectionManager.get().remove(subject, FlowTypeHolder.class, tenant.getId(), flow.getId()) == null) {
            LOGGER.debug("Dispose using flow {}", flow.getId());
            CollectionManager.get().remove(subject, FlowHolder.class, tenant.getId(), flow.getId());
        } 
        else {
            LOGGER.debug("Dispose editing flow {}", flow.getId());
        }

        // Each form held by a FormActivity is disposed as well; activities without a form are
        // skipped.
        for (Activity activity : flow.getActivities()) {
            if (activity instanceof FormActivity) {
                Form form = ((FormActivity) activity).getForm();

                if (form != null) {
                    FormResource.disposeForm(subject, request, tenant, user, application, form.getId());
                }
            }
        }
    }
    
    public static FlowSubmission handleActivityFinish(Tenant tenant, Activity activity,
            FlowSubmissionService flowSubmissionService, Application application, String path,
            HttpServletRequest request, HttpServletResponse response, ApplicationContainer container, FlowSnapshotFactory snapshooter)
            throws ServletException, IOException {
        // These changes stay on the activity even when the method returns null below; continueFlow
        // undoes them on a 422 result.
        activity.setIgnoreRole(true);
        activity.setCurrentState(State.COMPLETE_LITERAL);
        ActionTypeContainer actionTypeContainer = (ActionTypeContainer) activity.getType();
        DocumentActionType documentActionType = ActionTypeUtil.getDocAction(activity, actionTypeContainer.getDocumentAction(), request);
        
        // Nothing to do when neither a document action nor an email action is configured
        boolean docActionConfigured = (documentActionType != null && 3 != documentActionType.getAction().getValue()); 
        // Returns null when neither a document action nor an email action is configured;
        // continueFlow then proceeds to the next activity.
        if (!docActionConfigured && !ActionTypeUtil.isEmailActionConfigured(actionTypeContainer)) {
            return null;
        }

        byte[] flowPdf = null;

        FlowType ft = (FlowType) activity.getFlow().getType();

        
        FlowSubmissionType flowSubmissionType = FlowSubmissionTypeCreator.createFlowSubmissionType(application, ft);
        FlowSubmission flowSubmission = FlowService.createFlowSubmission(ApplicationContainer.isSaveNewVersion(), tenant, application,
                activity.getFlow(), flowSubmissionType, flowSubmissionService, request, flowPdf, false);
        // A bucket adapter is created when the new submission has none, so savePdfName can always
        // be stored.
        GenericBucketAdapter genericBucketAdapter = GenericBucketAdapter.get(flowSubmission);
        if ( genericBucketAdapter == null ) {
            genericBucketAdapter = new GenericBucketAdapter(flowSubmission);
        }
        
        genericBucketAdapter.setValue("savePdfName", ft.getSavePdfName());
        
        // The previous full-snapshot setting is saved and restored in the finally block, so the
        // document action runs without a full snapshot even if it throws.
        boolean isOld = snapshooter.isFullSnapshot();
        snapshooter.setFullSnapshot(false); // full snapshot is switched off for this document action only
        try {
            ActionTypeUtil.doDocAction(tenant, activity, flowSubmission, activity.getFlow().getDocumentSet(), application,
                    path, request, response, flowSubmissionService, container, snapshooter);
        } finally {
            snapshooter.setFullSnapshot(isOld);
        }
        // Returned so continueFlow can inspect its error status.
        return flowSubmission;
    }    
}
