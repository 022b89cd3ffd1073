/*
 * Handles PUT requests that edit the type of a form in editing mode, in one of two modes. A REST
 * call with a _data parameter carries a full JSON description of the form type, which private
 * helpers apply in a fixed order: properties, access controls, task template, key and save ids,
 * style, geolocation, then the form, error, document, URI and extra email actions. The parsed
 * JSON, with any amendments the helpers wrote into it, is echoed back. Any other PUT reads a
 * smaller state JSON for width, height, color scheme and theme and returns it prefixed with x=.
 * Every helper changes the FormType in place and reads the users, application, form and tenant
 * from request attributes.
 */
package com.galranex.forms.web;

import com.obvefen.connectors.ConnectorsUtil;
import com.obvefen.security.Subject;
import com.obvefen.security.util.SecuredUtil;
import com.obvefen.wizards.SaveToGoogleDocumentsWizardResource;
import com.obvefen.wizards.SaveToGoogleSpreadsheetsWizardResource;
import com.obvefen.wizards.SaveToPaperVisionWizardResource;
import com.galranex.forms.action.type.ActionType;
import com.galranex.forms.action.type.ActionTypeFactory;
import com.galranex.forms.action.type.AttachmentSelection;
import com.galranex.forms.action.type.DocumentActionType;
import com.galranex.forms.action.type.DocumentActions;
import com.galranex.forms.action.type.ErrorActionType;
import com.galranex.forms.action.type.ErrorActions;
import com.galranex.forms.action.type.FormActionType;
import com.galranex.forms.action.type.FormActionWindow;
import com.galranex.forms.action.type.FormActions;
import com.galranex.forms.action.type.SnapshotFormat;
import com.galranex.forms.action.type.URIActionType;
import com.galranex.forms.action.type.UriActions;
import com.galranex.forms.core.DeployState;
import com.galranex.forms.core.PositionPeriod;
import com.galranex.forms.core.PrivateScope;
import com.galranex.forms.core.PublicScope;
import com.galranex.forms.core.Resource;
import com.galranex.forms.core.TransactedResourceHandler;
import com.galranex.forms.core.Type;
import com.galranex.forms.document.type.DocumentType;
import com.galranex.forms.document.type.DocumentTypeContainer;
import com.galranex.forms.document.type.HttpMethods;
import com.galranex.forms.flow.type.ActivityType;
import com.galranex.forms.flow.type.FlowType;
import com.galranex.forms.flow.type.impl.FlowTypeImpl;
import com.galranex.forms.form.instance.Form;
import com.galranex.forms.form.type.FormType;
import com.galranex.forms.form.type.FormTypeFactory;
import com.galranex.forms.form.type.FormWidth;
import com.galranex.forms.form.type.PrintOrientations;
import com.galranex.forms.security.Operation;
import com.galranex.forms.security.SecuredOperation;
import com.galranex.forms.ui.util.AuthUtil;
import com.galranex.forms.ui.util.UiUtil;
import com.galranex.forms.ui.util.Utilities;
import com.galranex.forms.user.Application;
import com.galranex.forms.user.ColorScheme;
import com.galranex.forms.user.SharePointConfiguration;
import com.galranex.forms.user.Tenant;
import com.galranex.forms.user.User;
import com.galranex.forms.user.util.UserUtil;
import com.galranex.forms.util.CacheUtil;
import com.galranex.forms.util.DocumentsUtil;
import com.galranex.forms.util.FormsUtil;
import com.galranex.util.ConfigurationAdapter;
import com.galranex.util.StringUtil;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.URI;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.util.StringUtils;

/**
 * A Resource whose behavior is the PUT handler registered in its constructor, and every other
 * member is a helper reached from that handler. The two public static helpers take a plain Type,
 * so they also serve flow and activity types.
 */
public class FormPropertiesResource extends Resource {

	private static final Logger LOG = LoggerFactory.getLogger("com.obvefen.forms.web.FormPropertiesResource");
	
	/**
	 * The three arguments are attribute names, not values: the handler looks up the user,
	 * application and form in each request under those names when the request arrives.
	 */
	public FormPropertiesResource(final String formAttribute, final String userAttribute, final String applicationAttribute) {
	
		handle("PUT", new TransactedResourceHandler() {
	
			@Override
			public void handle(String path, HttpServletRequest request, HttpServletResponse response)
					throws ServletException, IOException {
	
				// The tenant admin user is read under a fixed attribute name, while the other
				// three lookups use the names passed to the constructor.
				User user = (User) request.getAttribute(userAttribute);
				User tenantAdminUser = (User) request.getAttribute("tenantAdminUser");
				Application application = (Application) request.getAttribute(applicationAttribute);
				Form form = (Form) request.getAttribute(formAttribute);
				// Rejects the request before any parsing when the form is not in editing mode, so
				// no property of a form outside editing is changed.
				if (!FormsUtil.isEditing(form)) {
					throw new ServletException("Service not available");
				}
				// The form's type must be a FormType; any other type fails this cast with
				// ClassCastException before any change is made.
				FormType editFormType = (FormType) form.getType();
				try {
					
					// Both conditions are needed for the full update. A REST call without _data
					// takes the same style-only path as a non-REST call, and that path reads the
					// state parameter instead.
					if(UiUtil.isRestCall(request)&& request.getParameter("_data")!=null) {
						handleRestUpdateFormType(user,tenantAdminUser, application,form,request, response);
					} else {
						handleUpdateFormStyleProperties(request, response, editFormType);	
					}	
				} catch (JSONException e) {
					throw new ServletException(e);
				} 
			}
	
			// Applies the state JSON to the form type in a fixed order (width, height, color
			// scheme, then theme) and writes the state back. By then setupWidth may have added
			// customWidth and editStatus to it.
			private void handleUpdateFormStyleProperties(HttpServletRequest request,
					HttpServletResponse response, FormType editFormType)
					throws JSONException, IOException,
					UnsupportedEncodingException {
				String stateParameter= request.getParameter("state");
				// A missing or empty state is logged and the method returns without writing a
				// response body or changing the form.
				if (stateParameter == null || stateParameter.length() == 0) {
					LOG.warn("WARNING: null state parameter for request : " + request.getRequestURI());
					return;
				}
				JSONObject state = new JSONObject(stateParameter);
				setupWidth(state, editFormType);
				setFormHeight(editFormType, state);
				// An absent or null colorScheme passes null, which updateColorScheme treats as
				// removing the form's own scheme when one was set.
				String colorSchemeId = null;
				if (!state.isNull("colorScheme"))
					colorSchemeId = state.getString("colorScheme");
				// True only when the requested id differed from the stored one, whether or not a
				// matching scheme was found.
				boolean colorSchemeRefresh = updateColorScheme(request, editFormType, colorSchemeId);
				String themeId = null;
				if (!state.isNull("theme"))
					themeId = state.getString("theme");
				updateTheme(request, editFormType, themeId);
				if (colorSchemeRefresh)
					state.put("colorSchemeRefresh", true);
				// The body is the state text behind an x= prefix, so the body as a whole is not a
				// JSON document even though the content type says json.
				String json = "x=" + state.toString();
				response.setContentType("text/json; charset=utf-8");
				response.getOutputStream().write(json.getBytes("utf-8"));
			}
	
		});
	}

	/**
	 * Sets the width kind of a form or flow type from state.width and, for kind 5, a custom pixel
	 * width from state.customWidth; without a width key nothing happens. Example: customWidth
	 * "300" passes the integer check and is stored as "300px", "300px" is checked and stored
	 * unchanged, and "abc" stores nothing and sets editStatus to 64. Afterwards customWidth in the
	 * state is replaced by the style width now in effect.
	 */
	public static void setupWidth(JSONObject state, Type type) throws JSONException {

		if(!state.isNull("width")) {
			String w=state.getString("width"); 
			FormWidth fw=FormWidth.get(w);
			if (type instanceof FormType) 
			    ((FormType)type).setWidth(fw);
			else if (type instanceof FlowType) 
				((FlowType)type).setWidth(fw);
		    else throw new IllegalArgumentException("Type must be a form or a flow");
			// Kind 5 is the custom width that the inner comment describes. Other kinds leave the
			// style width as it was, and it is still echoed below.
			if(fw.getValue()==5) {
				//set custom width
				//field should contain Integer for px
				String cw=state.optString("customWidth");
				if(cw!=null && cw.length()>0) {
					try {
						// The parsed number is discarded; the call only checks that the text
						// before px is an int and throws NumberFormatException when it is not.
						if(cw.endsWith("px")) Integer.parseInt(cw.substring(0, cw.length()-2));
						else {
							Integer.parseInt(cw);
							cw=cw+"px";
						}
						if(type instanceof FormType) {
							((FormType)type).getStyle().setWidth(cw);
						} else if(type instanceof FlowType) {
							((FlowType)type).getStyle().setWidth(cw);
						}
					} catch(NumberFormatException nfe) {
						// A bad number changes nothing on the style and reports editStatus 64
						// through the returned state.
						state.put("editStatus", 64);
					}
				}
			}
			// Reads back the width now stored, custom or previous; if the style holds no width,
			// put with a null value removes customWidth from the state.
			String cw = type instanceof FormType ? ((FormType)type).getStyle().getWidth() : ((FlowType)type).getStyle().getWidth();
			state.put("customWidth", cw);
		}
	}
	
	/**
	 * Applies geolocation settings to a form or activity type when positionPeriod is present: the
	 * period, a custom interval for period 3, the timeout and the enhanced flag. Bad numbers are
	 * replaced by defaults and flagged through editStatus. The stored interval and timeout are
	 * then written back into the state, so the caller returns what was saved.
	 */
	public static void setupGeoLocation(JSONObject state, Type type) throws JSONException {

		if(!state.isNull("positionPeriod")) {
			String w=state.getString("positionPeriod"); 
			PositionPeriod pp=PositionPeriod.get(w);
			if (type instanceof FormType) 
			    ((FormType)type).setPositionPeriod(pp);
			else if (type instanceof ActivityType) 
				((ActivityType)type).setPositionPeriod(pp);
		    else throw new IllegalArgumentException("Type must be a form or an activity");
			// Period 3 is the custom interval case named by the inner comment; every other period
			// resets the interval to -1 in the else branch.
			if(pp.getValue()==3) {
				//set custom interval
				//field should contain an integer
				short cposint;
				String cpi=state.optString("positionInterval");
				if(cpi!=null && cpi.length()>0) {
					// Starting at -1 sends a parse failure into the default below. Example: "45"
					// stays 45, while "0", "-5" and "abc" all become 30, and "abc" or a value
					// beyond the short range also sets editStatus 4096. An absent or empty
					// positionInterval leaves the stored interval as it was.
					cposint=-1;
					try {
						cposint=Short.parseShort(cpi);
					} catch(NumberFormatException nfe) {
						state.put("editStatus",4096);
					}
					if (cposint<=0) cposint=30;
					if(type instanceof FormType)
					    ((FormType)type).setPositionInterval(cposint);
					else if(type instanceof ActivityType)
					    ((ActivityType)type).setPositionInterval(cposint);
				}
			} else { // reset interval
				if(type instanceof FormType)
				    ((FormType)type).setPositionInterval((short)-1);
				else if(type instanceof ActivityType)
				    ((ActivityType)type).setPositionInterval((short)-1);
			}
			//position timeout
			String ptout=state.optString("positionTimeout");
			if(ptout!=null && ptout.length()>0) {
				// Example: "abc" sets editStatus 8192 and stores 5, "-2" stores 5, and "0" is
				// kept. Only negative values are replaced here, while the interval also replaces
				// 0. An absent or empty timeout leaves the stored one unchanged.
				short ptoutshort=-1;
				try {
					ptoutshort=Short.parseShort(ptout);
				} catch(NumberFormatException nfe) {
					state.put("editStatus",8192);
				}
				if(ptoutshort<0) ptoutshort=(short)5;
				if(type instanceof FormType)
				    ((FormType)type).setPositionTimeout(ptoutshort);
				else if(type instanceof ActivityType)
				    ((ActivityType)type).setPositionTimeout(ptoutshort);
			}
			//position enhanced
			w=state.optString("positionEnhanced");
			// The enhanced flag is written on every call. Only the text true, in any letter case,
			// turns it on; an absent, empty or other value turns it off.
			boolean positionEnhanced=false;
			if(w!=null && w.length()>0) {
				if(w.equalsIgnoreCase("true")) positionEnhanced=true;
			}
			if(type instanceof FormType)
			    ((FormType)type).setPositionEnhanced(positionEnhanced);
			else if(type instanceof ActivityType)
			    ((ActivityType)type).setPositionEnhanced(positionEnhanced);
			// Echoes the stored interval and timeout as ints, including the -1 reset, so the
			// response shows what the type holds rather than what was sent.
			state.put("positionInterval", (type instanceof FormType? (int)((FormType)type).getPositionInterval() : (int)((ActivityType)type).getPositionInterval()));
			state.put("positionTimeout", (type instanceof FormType? (int)((FormType)type).getPositionTimeout() : (int)((ActivityType)type).getPositionTimeout()));
		}
	}
	
	/**
	 * Parses _data and either updates only name and description or runs every update helper in
	 * order, then writes the parsed object back as the response. Helpers such as setupGeoLocation
	 * and the print header checks write into that object or its nested style object, so the echo
	 * carries their corrections. Any exception, including a missing required key or a failed
	 * permission check, is wrapped into a ServletException.
	 */
	private void handleRestUpdateFormType(User user,User tenantAdminUser, Application application,   Form form,
			HttpServletRequest request, HttpServletResponse response) throws ServletException, IOException {
		
		
		JSONObject jsonObject;
		
		try {
			FormType editFormType = (FormType) form.getType();
			String inputData = request.getParameter("_data");
			jsonObject = new JSONObject(inputData);
			// Only the exact text true selects the name-and-description path; any other value, or
			// no value, runs the full update.
			if("true".equals(request.getParameter("updateOnlyFormNameAndDesc"))) {
				if(!jsonObject.isNull("name")) {
					editFormType.setName(jsonObject.getString("name"));
				}
				if(!jsonObject.isNull("description")) {
					editFormType.setDescription(jsonObject.getString("description"));
				}
			} else {
				if(!jsonObject.isNull("propertyValidationError")) {
					editFormType.setPropertyValidationError(jsonObject.getBoolean("propertyValidationError"));
				}
				// updateProperties has to run before updateDocumentActions. It ensures a document
				// action exists and sets its saveDocument flag, and the default, email and post
				// branches of updateDocumentActions carry that flag into the new action.
				updateProperties(editFormType, jsonObject);
				// operations is a required key; getJSONArray throws when it is missing and the
				// update stops with a ServletException.
				updateAccessControls(request, editFormType, jsonObject.getJSONArray("operations"), jsonObject);
				updateMessage(editFormType, jsonObject);
				updateSearchableAndSaveFields(editFormType, jsonObject);
	
				// style and width are required keys while theme is optional. With no theme,
				// optJSONObject returns null and updateTheme removes the form's own theme if it
				// had one.
				JSONObject styleObject =  jsonObject.getJSONObject("style");
				JSONObject themeObject = jsonObject.optJSONObject("theme");
				updateStyleProperties(request, editFormType, styleObject, themeObject, jsonObject.getString("width"));
				
				// Reads positionPeriod and its related keys from the top level of the request
				// object and writes the echoed interval and timeout into it.
				setupGeoLocation(jsonObject, editFormType);
	
				updateFormActions(editFormType,jsonObject.getJSONObject("formAction"));
				
				updateErrorActions(editFormType,jsonObject.getJSONObject("errorAction"));
				updateDocumentActions(editFormType,jsonObject.getJSONObject("documentAction"), getTenant(request));
				JSONObject documentTypeSet = jsonObject.getJSONObject("documentTypeSet");
				JSONArray documentTypes = documentTypeSet.getJSONArray("documentTypes");
				updateUriActions(editFormType,jsonObject.getJSONObject("uriAction"),documentTypes);
				updateAdditionalEmailAction(editFormType,jsonObject.getJSONObject("emailAction"));
			}	
			response.setContentType("text/json; charset=utf-8");
			// Writes back the input JSON, not a new serialization of the form type, so the
			// response differs from the request only where a helper amended it.
			response.getOutputStream().write(jsonObject.toString().getBytes("utf-8"));
		} catch (Exception e) {
			throw new ServletException(e);
		} 
	}

	/**
	 * Replaces the form's URI action with a new one of the requested kind and adjusts the read and
	 * write resources of its document types to match. An action value with no case here leaves
	 * both the URI action and the resources as they were.
	 */
	private void updateUriActions(FormType editFormType,
			JSONObject uriAction, JSONArray documentTypes) throws JSONException {

		int action = UriActions.valueOf(uriAction.getString("action")).getValue();
		switch (action) {
		case UriActions.NO_ACTION : 
			URIActionType uriActionType = ActionTypeFactory.eINSTANCE.createURIActionType();
			uriActionType.setAction(UriActions.NO_ACTION_LITERAL);
			editFormType.setUriAction(uriActionType);
			//Reset all Resource and Write Resources
			for(Object o : ((DocumentTypeContainer) editFormType).getDocumentTypeSet().getDocumentTypes()){
				DocumentType dt = (DocumentType) o;
				dt.setResourceType(null);
				dt.setWriteResourceType(null);
			}
			break;
		case UriActions.MANUAL_DOC_URIS_ACTION :
			uriActionType = ActionTypeFactory.eINSTANCE.createURIActionType();
			uriActionType.setAction(UriActions.MANUAL_DOC_URIS_ACTION_LITERAL);
			editFormType.setUriAction(uriActionType);
			
			// Only document types of the form that also appear in the request by id are changed;
			// the others keep their resources.
			for(Object o : ((DocumentTypeContainer) editFormType).getDocumentTypeSet().getDocumentTypes())
			{
				DocumentType docType = (DocumentType) o;
				JSONObject inputDocType = findDocumentTypeById(documentTypes, docType.getId());

				if(inputDocType != null)
				{
					JSONObject writeResourceType = inputDocType.isNull("writeResourceType")?null:inputDocType.getJSONObject("writeResourceType");
					JSONObject resourceType = inputDocType.isNull("resourceType")?null:inputDocType.getJSONObject("resourceType");
					
					// A non-empty uri sets up the read resource; otherwise the document type's
					// read resource is removed.
					if (resourceType != null &&
							resourceType.getString("uri") != null && resourceType.getString("uri").length() > 0) {
						// Each setter below fetches the resource again through
						// DocumentsUtil.getResourceType, so the settings land on one resource only
						// if that call returns the same object each time.
						DocumentsUtil.getResourceType(docType).setURI(resourceType.getString("uri"));
						
						// An empty readMethod stores the NULL method literal, and a read
						// resource's write method is always set to that literal.
						String method = resourceType.getString("readMethod");
						if(method!= null && method.length() > 0) {
							DocumentsUtil.getResourceType(docType).setReadMethod(HttpMethods.get(method));
						}
						else {
							DocumentsUtil.getResourceType(docType).setReadMethod(HttpMethods.NULL_LITERAL);
						}
						
						DocumentsUtil.getResourceType(docType).setWriteMethod(HttpMethods.NULL_LITERAL);
					}
					else
					{
						docType.setResourceType(null);
					}
					
					// The write resource mirrors the read one: a non-empty uri sets it up with the
					// requested write method and a NULL read method, and otherwise it is removed.
					if (writeResourceType != null &&
							writeResourceType.getString("uri") != null && writeResourceType.getString("uri").length() > 0) {
						DocumentsUtil.getWriteResourceType(docType).setURI(writeResourceType.getString("uri"));

						String method = writeResourceType.getString("writeMethod");
						if(method!= null && method.length() > 0) {
							DocumentsUtil.getWriteResourceType(docType).setWriteMethod(HttpMethods.get(method));
						} else {
							DocumentsUtil.getWriteResourceType(docType).setWriteMethod(HttpMethods.NULL_LITERAL);
						}
						DocumentsUtil.getWriteResourceType(docType).setReadMethod(HttpMethods.NULL_LITERAL);
					}
					else {
						docType.setWriteResourceType(null);
					}
				}
			}		
			break;
		case UriActions.SAVE_TO_GOOGLE_SPREADSHEET_ACTION :
			// Takes the write uri of the first document type entry in the request, so at least one
			// entry with a writeResourceType is required. The literal text of the prefix method
			// call inside the uri is replaced with the prefix that method returns.
			String uri = documentTypes.getJSONObject(0).getJSONObject("writeResourceType").getString("uri").replace("getGoogleConnectorSpreadsheetsPrefix()",SaveToGoogleSpreadsheetsWizardResource.getGoogleConnectorSpreadsheetsPrefix());
			// The target is the form's from-scratch document type, not the entry the uri came
			// from. Its read resource is removed and it gets a write resource with a POST method.
			DocumentType dt = FormsUtil.findFromScratchDocumentType(editFormType);
			dt.setResourceType(null);
			DocumentsUtil.getResourceType(dt);
			DocumentsUtil.getWriteResourceType(dt).setURI(uri);
			
			DocumentsUtil.getWriteResourceType(dt).setReadMethod(HttpMethods.NULL_LITERAL);
			DocumentsUtil.getWriteResourceType(dt).setWriteMethod(HttpMethods.POST_LITERAL);
			
			uriActionType = ActionTypeFactory.eINSTANCE.createURIActionType();
			uriActionType.setAction(UriActions.SAVE_TO_GOOGLE_SPREADSHEET_ACTION_LITERAL);
			uriActionType.setAux1(uriAction.getString("aux1"));
			uriActionType.setAux2(uriAction.getString("aux2"));
			editFormType.setUriAction(uriActionType);
			break;
		
		}
	
		
	}

	/**
	 * Linear search through the request's document types that returns the first entry whose id
	 * matches, or null. An entry without an id makes getString throw, which aborts the update.
	 */
	private JSONObject findDocumentTypeById(JSONArray srcList, String id) throws JSONException
	{
		for(int i = 0; i < srcList.length(); i++)
		{
			if(srcList.getJSONObject(i).getString("id").equals(id))
				return srcList.getJSONObject(i);
		}
		return null;
	}

	/**
	 * Builds a new document action of the requested kind and sets it on the form, so a setting of
	 * the previous action survives only if it is copied here. The default branch, though written
	 * first, handles only values no case matches, and it resets the action to no action. Only the
	 * default, email and post branches copy saveDocument from the previous action; the other kinds
	 * start with their own defaults.
	 */
	private void updateDocumentActions(FormType editFormType,
			JSONObject documentAction, Tenant tenant) throws JSONException {
		int action = DocumentActions.valueOf(documentAction.getString("action")).getValue();
		
		switch (action) {
		default : 
			DocumentActionType documentActionType = ActionTypeFactory.eINSTANCE.createDocumentActionType();
			documentActionType.setAction(DocumentActions.NO_ACTION_LITERAL);
			if(editFormType.getDocumentAction() != null) {
				documentActionType.setSaveDocument(editFormType.getDocumentAction().isSaveDocument());	
			}
			documentActionType.setUrl(null);
			documentActionType.setEmailAddress(null);
			editFormType.setDocumentAction(documentActionType);
			break;
		case DocumentActions.EMAIL_ACTION :
			documentActionType = ActionTypeFactory.eINSTANCE.createDocumentActionType();
			documentActionType.setAction(DocumentActions.EMAIL_ACTION_LITERAL);
			if(editFormType.getDocumentAction() != null) {
				documentActionType.setSaveDocument(editFormType.getDocumentAction().isSaveDocument());
			}
			updateEmailAction(documentActionType,documentAction);
			editFormType.setDocumentAction(documentActionType);	
			break;
		case DocumentActions.POST_ACTION :
			documentActionType = ActionTypeFactory.eINSTANCE.createDocumentActionType();
			documentActionType.setAction(DocumentActions.POST_ACTION_LITERAL);
			if(editFormType.getDocumentAction() != null) {
				documentActionType.setSaveDocument(editFormType.getDocumentAction().isSaveDocument());
			}
			documentActionType.setUrl(documentAction.getString("url"));
			updateAttachmentOptions(documentActionType,documentAction);
			editFormType.setDocumentAction(documentActionType);
			break;
		case DocumentActions.SAVE_TO_PAPERVISION_ACTION :
			documentActionType = ActionTypeFactory.eINSTANCE.createDocumentActionType();
			documentActionType.setAction(DocumentActions.SAVE_TO_PAPERVISION_ACTION_LITERAL);
			documentActionType.setAux1(documentAction.getString("aux1"));
			documentActionType.setAux2(documentAction.getString("aux2"));
			// The url is required, and the literal text of the prefix method call inside it is
			// replaced with the prefix that method returns.
			documentActionType.setUrl(documentAction.getString("url").replace("getPVEPrefix()",SaveToPaperVisionWizardResource.getPVEPrefix()));
			updateAttachmentOptions(documentActionType,documentAction);
			editFormType.setDocumentAction(documentActionType);	
			break;
		case DocumentActions.SAVE_TO_SHAREPOINT_ACTION :
			documentActionType = ActionTypeFactory.eINSTANCE.createDocumentActionType();
			documentActionType.setAction(DocumentActions.SAVE_TO_SHAREPOINT_ACTION_LITERAL);
			documentActionType.setAux1(documentAction.getString("aux1"));
			// This kind sets its attachments from aux1 rather than through
			// updateAttachmentOptions: PDF and signature are off, and the snapshot format comes
			// from aux1's SnapshotFormat.
			documentActionType.setAttachPdf(false);
			documentActionType.setAttachSignature(false);
			
			// aux1 is a JSON string that is parsed here. Text that is not a valid JSON object, or
			// lacks a routes array, fails the whole update.
			JSONObject aux1= new JSONObject (documentAction.getString("aux1"));
			// attachSnapshot
			documentActionType.setAttachSnapshot(SnapshotFormat.get(aux1.optString("SnapshotFormat")));
			
			// attachGenForms, attachUploadFiles, attachXml
			JSONArray routes = aux1.getJSONArray("routes");
			boolean sendGenForms = false;
			boolean sendFiles = false;
			boolean sendXml = false;
			// A kind is attached when any route turns it on. Example: routes
			// [{GenForms:true},{Data:true}] attach all generated forms and the data, but no
			// uploaded files.
			for(int i = 0; i < routes.length(); i++) {
				if(routes.getJSONObject(i).optBoolean("GenForms") )
					sendGenForms = true;
				if(routes.getJSONObject(i).optBoolean("Files"))
					sendFiles = true;	
				if(routes.getJSONObject(i).optBoolean("Data"))
					sendXml = true;
			}
			documentActionType.setAttachGenForms(sendGenForms?AttachmentSelection.ALL:AttachmentSelection.NONE);
			documentActionType.setAttachUploadFiles(sendFiles);
			documentActionType.setAttachXml(sendXml);
			
			
			// The url is the tenant's configured connector URL, or the default connector URI when
			// none is configured, with /submission appended.
			documentActionType.setUrl(connectorURI(tenant).toString() + "/submission"); 
			editFormType.setDocumentAction(documentActionType);	
			break;
		case DocumentActions.SAVE_TO_GOOGLE_DOCUMENTS_ACTION :
			documentActionType = ActionTypeFactory.eINSTANCE.createDocumentActionType();
			documentActionType.setAction(DocumentActions.SAVE_TO_GOOGLE_DOCUMENTS_ACTION_LITERAL);
			
			// PDF and XML are always attached
			documentActionType.setAttachPdf(true);
			documentActionType.setAttachXml(true);
			documentActionType.setAux1(documentAction.getString("aux1"));
			documentActionType.setAux2(getString("aux2",documentAction));
			
			documentActionType.setUrl(documentAction.getString("url").replace("getSaveToGoogleDocumentsUrlPrefix()",SaveToGoogleDocumentsWizardResource.getSaveToGoogleDocumentsUrlPrefix()));
			
			editFormType.setDocumentAction(documentActionType);
			break;
		case DocumentActions.SAVE_TO_FILE_SYSTEM_ACTION :
				documentActionType = ActionTypeFactory.eINSTANCE.createDocumentActionType();
				
				documentActionType.setAction(DocumentActions.SAVE_TO_FILE_SYSTEM_ACTION_LITERAL);
				documentActionType.setAux1(this.getString("aux1",documentAction));
				documentActionType.setAux2(this.getString("aux2",documentAction));
				documentActionType.setUrl(this.getString("url",documentAction));
				updateAttachmentOptions(documentActionType,documentAction);
				editFormType.setDocumentAction(documentActionType);
			break;
		}
	}

	/**
	 * Copies the seven email fields, each null when absent or JSON null, and then the attachment
	 * options, which also force attachPdf off.
	 */
	private void updateEmailAction(DocumentActionType documentActionType,
			JSONObject documentAction) throws JSONException {
		
			documentActionType.setEmailAddress(this.getString("emailAddress",documentAction));
			documentActionType.setEmailReplyTo(this.getString("emailReplyTo",documentAction));
			documentActionType.setEmailCCAddress(this.getString("emailCCAddress",documentAction));
			documentActionType.setEmailBCCAddress(this.getString("emailBCCAddress",documentAction));
			documentActionType.setEmailFromAddress(this.getString("emailFromAddress",documentAction));
			documentActionType.setEmailSubject(this.getString("emailSubject",documentAction));
			documentActionType.setEmailMessage(this.getString("emailMessage",documentAction));	
			
			updateAttachmentOptions(documentActionType,documentAction);
	}

	// Sets the form's additional email action; no action when no email address is given
	private void updateAdditionalEmailAction(FormType editFormType,
			JSONObject documentAction) throws JSONException {
		
		// The extra email action is always rebuilt from scratch, so nothing of the previous one is
		// kept.
		DocumentActionType documentActionType = ActionTypeFactory.eINSTANCE.createDocumentActionType();
		documentActionType.setAttachPdf(false); 
		// getString screens out an absent or null address before the trimmed length is checked, so
		// an address made only of spaces also gives no action. Example: "  " gives no action,
		// while " x " gives an email action.
		if(this.getString("emailAddress",documentAction) != null && documentAction.getString("emailAddress").trim().length() >= 1) {
			documentActionType.setAction(DocumentActions.EMAIL_ACTION_LITERAL);
			updateEmailAction(documentActionType,documentAction);
		} else {
			documentActionType.setAction(DocumentActions.NO_ACTION_LITERAL);
		}
		
		editFormType.setEmailAction(documentActionType);	
	}

	/**
	 * Replaces the form action for each kind it handles; a kind without a case leaves the current
	 * form action in place. The post kind and the two page kinds use the FRAME window and read
	 * attachment options. Close and the payment kind use TOP, and message and get take the window
	 * from the request.
	 */
	private void updateFormActions(FormType editFormType,
			JSONObject formAction) throws JSONException {
		int action = FormActions.valueOf(formAction.getString("action")).getValue();
		switch (action) {
			case FormActions.MESSAGE_ACTION: 
				FormActionType formActionType = ActionTypeFactory.eINSTANCE.createFormActionType();
				formActionType.setAction(FormActions.MESSAGE_ACTION_LITERAL);
				formActionType.setMessage(this.getString("message",formAction));
				formActionType.setWindow(FormActionWindow.valueOf(formAction.getString("window")));
				editFormType.setFormAction(formActionType);
				break;
			case FormActions.POST_ACTION :
				formActionType = ActionTypeFactory.eINSTANCE.createFormActionType();
				formActionType.setAction(FormActions.POST_ACTION_LITERAL);
				formActionType.setUrl(formAction.getString("url"));
				formActionType.setWindow(FormActionWindow.FRAME_LITERAL);
				updateAttachmentOptions(formActionType,formAction);
				editFormType.setFormAction(formActionType);
				break;
			case FormActions.GET_ACTION :
				formActionType = ActionTypeFactory.eINSTANCE.createFormActionType();
				formActionType.setAction(FormActions.GET_ACTION_LITERAL);
				formActionType.setUrl(formAction.getString("url"));
				formActionType.setWindow(FormActionWindow.valueOf(formAction.getString("window")));
				editFormType.setFormAction(formActionType);
				break;
			case FormActions.CLOSE_ACTION :
				formActionType = ActionTypeFactory.eINSTANCE.createFormActionType();
				formActionType.setAction(FormActions.CLOSE_ACTION_LITERAL);
				formActionType.setWindow(FormActionWindow.TOP_LITERAL);
				editFormType.setFormAction(formActionType);
				break;
			case FormActions.PAYPAL_ACTION:
				formActionType = ActionTypeFactory.eINSTANCE.createFormActionType();
				formActionType.setAction(FormActions.PAYPAL_ACTION_LITERAL);
				formActionType.setUrl(formAction.getString("url"));
				formActionType.setWindow(FormActionWindow.TOP_LITERAL);
				editFormType.setFormAction(formActionType);
				break;
			case FormActions.CREATE_CONFLUENCE_PAGE_ACTION:
				formActionType = ActionTypeFactory.eINSTANCE.createFormActionType();
				formActionType.setAction(FormActions.CREATE_CONFLUENCE_PAGE_ACTION_LITERAL);
				formActionType.setAux1(formAction.getString("aux1"));
				formActionType.setWindow(FormActionWindow.FRAME_LITERAL);
				updateAttachmentOptions(formActionType,formAction);
				editFormType.setFormAction(formActionType);
				break;
			case FormActions.MERGE_TO_CONFLUENCE_PAGE_ACTION:
				formActionType = ActionTypeFactory.eINSTANCE.createFormActionType();
				formActionType.setAction(FormActions.MERGE_TO_CONFLUENCE_PAGE_ACTION_LITERAL);
				formActionType.setAux1(formAction.getString("aux1"));
				formActionType.setWindow(FormActionWindow.FRAME_LITERAL);
				updateAttachmentOptions(formActionType,formAction);
				editFormType.setFormAction(formActionType);
				break;
		}
	}
	
	private void updateErrorActions(FormType editingFormType,
			JSONObject errorAction) throws JSONException {
		// Switches on the numeric value: 0 builds the action carrying the get literal and 1 the
		// one carrying the message literal. Any other value leaves the existing error action in
		// place.
		int action = ErrorActions.valueOf(errorAction.getString("action")).getValue();
		switch (action) {
			case 0: 
				ErrorActionType errorActionType = ActionTypeFactory.eINSTANCE.createErrorActionType();
				errorActionType.setAction(ErrorActions.GET_ACTION_LITERAL);
				errorActionType.setUrl(errorAction.getString("url"));
				errorActionType.setWindow(FormActionWindow.valueOf(errorAction.getString("window")));

				editingFormType.setErrorAction(errorActionType);
				break;
			case 1 :
				errorActionType = ActionTypeFactory.eINSTANCE.createErrorActionType();
				errorActionType.setAction(ErrorActions.MESSAGE_ACTION_LITERAL);
				errorActionType.setMessage(this.getString("message",errorAction));
				errorActionType.setWindow(FormActionWindow.valueOf(errorAction.getString("window")));
				editingFormType.setErrorAction(errorActionType);
				break;
			default:
				break;
		}
	}

	/**
	 * Resets every attachment setting from the request and defaults each absent one: attachPdf is
	 * always turned off, the snapshot format defaults to NONE, XML and uploaded files default to
	 * false, and generated forms default to NONE. The list of generated form ids is cleared and
	 * refilled from genFormIdsToAttach, skipping blank entries, and an absent array leaves it
	 * empty. Example: ["a", " ", "b"] leaves [a, b].
	 */
	private void updateAttachmentOptions(ActionType actionType,
			JSONObject jsonAction) throws JSONException {
		
		actionType.setAttachPdf(false);
		String attachSnapshot = this.getString("attachSnapshot",jsonAction);
		// Defaulting to the name of NONE means valueOf always receives a name when the key is
		// absent or null.
		if(attachSnapshot == null) attachSnapshot = SnapshotFormat.NONE.getName();
		actionType.setAttachSnapshot(SnapshotFormat.valueOf(attachSnapshot));
		actionType.setAttachXml(jsonAction.optBoolean("attachXml",false));
		actionType.setAttachUploadFiles(jsonAction.optBoolean("attachUploadFiles",false));
		actionType.setAttachGenForms(AttachmentSelection.valueOf(jsonAction.optString("attachGenForms","NONE")));
		
		actionType.getGenFormIdsToAttach().clear();
		JSONArray genFormIdsToAttach = jsonAction.optJSONArray("genFormIdsToAttach");
		if(genFormIdsToAttach != null) {
			for(int i=0; i < genFormIdsToAttach.length();i++) {
				String id = genFormIdsToAttach.getString(i);
				if(id != null && id.trim().length() > 0) {
					actionType.getGenFormIdsToAttach().add(id);
				}
			}
		}
	}

	/**
	 * Creates the style object when the form type has none, so the setters below have a target. It
	 * then applies height, width, theme, color scheme and print settings in that order.
	 */
	private void updateStyleProperties(HttpServletRequest request, FormType editFormType, JSONObject styleObject,
			JSONObject themeObject,
			String widthType)
			throws JSONException, IOException {
		if (styleObject != null) {  
		    if (editFormType.getStyle() == null) {
		    	editFormType.setStyle(FormTypeFactory.eINSTANCE.createStyleType());
		    }
		    setFormHeight(editFormType, styleObject);
		    // widthType is the top-level width kind, and style.width is the pixel value used for
		    // the custom kind.
		    updateWidth(editFormType, widthType, styleObject.getString("width"));
		    String themeId = null;
			if (themeObject != null)
		    	themeId = themeObject.optString("id");
		    updateTheme(request, editFormType, themeId);
		    updateColorScheme(request, editFormType, styleObject.getString("colorScheme"));
		    updatePrintStyle(editFormType, styleObject);
		}
	}
	
	/**
	 * An absent or JSON null height clears the stored height. The style must already exist: only
	 * updateStyleProperties creates it, so on the state path the form type has to have a style
	 * already.
	 */
	private void setFormHeight(FormType editFormType, JSONObject styleObject) throws JSONException {
		if(!styleObject.isNull("height")) {
		    editFormType.getStyle().setHeight(styleObject.getString("height"));
		}
		else {
		    editFormType.getStyle().setHeight(null);
		}
	}

	private void updatePrintStyle(FormType editFormType, JSONObject styleObject)
			throws JSONException {
		updatePrintFontAndOrientation(editFormType, styleObject);
		updatePrintMargins(editFormType, styleObject);
		updatePrintHeadersAndFooters(editFormType, styleObject);
	}

	/**
	 * All six header and footer slots follow one rule. An absent or null key clears the slot, and
	 * text that parses inside a span is stored. Any other text leaves the slot unchanged, and the
	 * key in styleObject is rewritten to the old value, or to an empty string when there was none.
	 * Since the caller echoes the request JSON, the response then shows the kept value rather than
	 * the rejected one.
	 */
	private void updatePrintHeadersAndFooters(FormType editFormType, JSONObject styleObject) throws JSONException {
		//Headers and footers
		if (!styleObject.isNull("printHeaderLeft")) {
			String oldPropValue = editFormType.getStyle().getPrintHeaderLeft();
			try {
				String s = styleObject.getString("printHeaderLeft");
				// Rudimentary validation: the value must parse as markup inside a span,
				// otherwise the old value is kept
				FormsUtil.parseString("<span>" + s + "</span>");
				editFormType.getStyle().setPrintHeaderLeft(s);
			} catch (Exception e) {
				styleObject.put("printHeaderLeft", oldPropValue != null ? oldPropValue : "");
			}
		} else {
		    editFormType.getStyle().setPrintHeaderLeft(null);
		}
		if (!styleObject.isNull("printHeaderCenter")) {
			String oldPropValue = editFormType.getStyle().getPrintHeaderCenter();
			try {
				String s = styleObject.getString("printHeaderCenter");
				// Rudimentary validation: the value must parse as markup inside a span,
				// otherwise the old value is kept
				FormsUtil.parseString("<span>" + s + "</span>");
				editFormType.getStyle().setPrintHeaderCenter(s);
			} catch (Exception e) {
				styleObject.put("printHeaderCenter", oldPropValue != null ? oldPropValue : "");
			}
		} else {
		    editFormType.getStyle().setPrintHeaderCenter(null);
		}
		if (!styleObject.isNull("printHeaderRight")) {
			String oldPropValue = editFormType.getStyle().getPrintHeaderRight();
			try {
				String s = styleObject.getString("printHeaderRight");
				// Rudimentary validation: the value must parse as markup inside a span,
				// otherwise the old value is kept
				FormsUtil.parseString("<span>" + s + "</span>");
				editFormType.getStyle().setPrintHeaderRight(s);
			} catch (Exception e) {
				styleObject.put("printHeaderRight", oldPropValue != null ? oldPropValue : "");
			}
		} else {
		    editFormType.getStyle().setPrintHeaderRight(null);
		}
		if (!styleObject.isNull("printFooterLeft")) {
			String oldPropValue = editFormType.getStyle().getPrintFooterLeft();
			try {
				String s = styleObject.getString("printFooterLeft");
				// Rudimentary validation: the value must parse as markup inside a span,
				// otherwise the old value is kept
				FormsUtil.parseString("<span>" + s + "</span>");
				editFormType.getStyle().setPrintFooterLeft(s);
			} catch (Exception e) {
				styleObject.put("printFooterLeft", oldPropValue != null ? oldPropValue : "");
			}
		} else {
		    editFormType.getStyle().setPrintFooterLeft(null);
		}
		if (!styleObject.isNull("printFooterCenter")) {
			String oldPropValue = editFormType.getStyle().getPrintFooterCenter();
			try {
				String s = styleObject.getString("printFooterCenter");
				// Rudimentary validation: the value must parse as markup inside a span,
				// otherwise the old value is kept
				FormsUtil.parseString("<span>" + s + "</span>");
				editFormType.getStyle().setPrintFooterCenter(s);
			} catch (Exception e) {
				styleObject.put("printFooterCenter", oldPropValue != null ? oldPropValue : "");
			}
		} else {
		    editFormType.getStyle().setPrintFooterCenter(null);
		}
		if (!styleObject.isNull("printFooterRight")) {
			String oldPropValue = editFormType.getStyle().getPrintFooterRight();
			try {
				String s = styleObject.getString("printFooterRight");
				// Rudimentary validation: the value must parse as markup inside a span,
				// otherwise the old value is kept
				FormsUtil.parseString("<span>" + s + "</span>");
				editFormType.getStyle().setPrintFooterRight(s);
			} catch (Exception e) {
				styleObject.put("printFooterRight", oldPropValue != null ? oldPropValue : "");
			}
		} else {
		    editFormType.getStyle().setPrintFooterRight(null);
		}
		//end headers and footers
	}

	/**
	 * Margins are stored as sent, with no validation; an absent or null key clears each one.
	 */
	private void updatePrintMargins(FormType editFormType, JSONObject styleObject) throws JSONException {
		// Margins
		if (!styleObject.isNull("printMarginTop")) {
			editFormType.getStyle().setPrintMarginTop(styleObject.getString("printMarginTop"));
		} else {
		    editFormType.getStyle().setPrintMarginTop(null);
		}
		if (!styleObject.isNull("printMarginBottom")) {
			editFormType.getStyle().setPrintMarginBottom(styleObject.getString("printMarginBottom"));
		} else {
		    editFormType.getStyle().setPrintMarginBottom(null);
		}
		if (!styleObject.isNull("printMarginLeft")) {
			editFormType.getStyle().setPrintMarginLeft(styleObject.getString("printMarginLeft"));
		} else {
		    editFormType.getStyle().setPrintMarginLeft(null);
		}
		if (!styleObject.isNull("printMarginRight")) {
			editFormType.getStyle().setPrintMarginRight(styleObject.getString("printMarginRight"));
		} else {
			editFormType.getStyle().setPrintMarginRight(null);
		}
		// end margins
	}

	private void updatePrintFontAndOrientation(FormType editFormType,
			JSONObject styleObject) throws JSONException {
		// Font and orientation
		if (!styleObject.isNull("printFont")) {
		    editFormType.getStyle().setPrintFont(styleObject.getString("printFont"));
		} else {
		    editFormType.getStyle().setPrintFont(null);
		}
		if (!styleObject.isNull("printOrientation")) {
		    editFormType.getStyle().setPrintOrientation(PrintOrientations.valueOf(styleObject.getString("printOrientation")));
		} else {
	        editFormType.getStyle().setPrintOrientation(null);
		}
		// end font and orientation
	}

	/**
	 * Returns false and changes nothing when the requested id equals the stored one. Otherwise a
	 * non-null id is looked up through LoadCurrentThemeFilter.findStyleById with the user, the
	 * tenant admin and the global user, and a found scheme is stored on the form and set in the
	 * form's configuration adapter. A null or unknown id removes the form's own scheme and puts
	 * the application's scheme, or the default one, into the adapter. The result is true whenever
	 * the id differed, even when the lookup found nothing.
	 */
	private boolean updateColorScheme(HttpServletRequest request, FormType editFormType, String colorSchemeId) {
	    String ocsid = editFormType.getStyle().getColorScheme();
	    if (!StringUtil.areStringsDifferent(colorSchemeId, ocsid)) {
	    	return false;
	    }
	    // These lookups use fixed attribute names, not the names given to the constructor, so they
	    // depend on those attributes being present in the request.
	    Application application = (Application) request.getAttribute("com.galranex.forms.user.Application");
	    User user = (User) request.getAttribute("com.galranex.forms.user.User");
	    User tenantAdminUser = (User) request.getAttribute("tenantAdminUser");
		Form form = (Form)request.getAttribute("form");
		ConfigurationAdapter ca = ConfigurationAdapter.get(form);
		ColorScheme cs = null;
		if (colorSchemeId != null) {
			cs = LoadCurrentThemeFilter.findStyleById(user,tenantAdminUser,ApplicationContainer.getGlobalUser(),colorSchemeId);
	    }
		if (cs != null) {
			editFormType.getStyle().setColorScheme(colorSchemeId);
			ca.setColorScheme(cs);
		} else {
	    	//if the application has a selected color scheme ...
	    	if (application.getColorScheme() != null) {
	    		//... set the application selected color scheme in the color scheme cache
	    		ca.setColorScheme(LoadCurrentThemeFilter.findStyleById(user,tenantAdminUser,ApplicationContainer.getGlobalUser(),application.getColorScheme()));
	    		editFormType.getStyle().setColorScheme(null);
	    	} else {
		    	//else fall back to the default color scheme
	    		ca.setColorScheme(LoadCurrentThemeFilter.getDefaultColorScheme());
	    		editFormType.getStyle().setColorScheme(null);
	    	}
	    }
		return true;
	}

	/**
	 * Does nothing when the theme id is unchanged. A non-null id is offered to the application,
	 * then the user, then obvefenUser, and the first that accepts it wins. Caches are cleared only
	 * when one accepts.
	 */
	private void updateTheme(HttpServletRequest request, FormType editingFormType, String themeId) throws IOException {
	    String currentTheme=editingFormType.getTheme() == null ? null
	    		: editingFormType.getTheme().getId();
	    if (!StringUtil.areStringsDifferent(currentTheme, themeId)) {
	    	return;
	    }
	    Application application = (Application)request.getAttribute("com.galranex.forms.user.Application");		
		User obvefenUser = (User)request.getAttribute("obvefenUser");
		Form form = (Form)request.getAttribute("form");
		User user = (User)request.getAttribute("com.galranex.forms.user.User");
	    if(themeId!=null)
	    {
			// If none of the three accepts the id, the form keeps its previous theme although a
			// different one was requested.
			if(Utilities.setTheme(application,editingFormType,themeId) ||
				Utilities.setTheme(user,editingFormType,themeId) ||
					Utilities.setTheme(obvefenUser,editingFormType,themeId))
			{
				// The cache path is the absolute path CacheUtil gives for the root. The form's
				// cached entries there are cleared, and the adapter's theme is reset to null.
				String cachePath=CacheUtil.getTempFile("/").getAbsolutePath();
				CacheUtil.clearFormCache(cachePath,user,application,editingFormType);
				ConfigurationAdapter fc = ConfigurationAdapter.get(form);
				fc.setTheme(null);
			}
	    } else {
	    	//remove any form local theme and uncache old theme
	    	editingFormType.setTheme(null);
			// Unlike the non-null path, this clearing happens whenever the id differs, because the
			// form's own theme is removed unconditionally.
			String cachePath=CacheUtil.getTempFile("/").getAbsolutePath();
			CacheUtil.clearFormCache(cachePath,user,application,editingFormType);
			ConfigurationAdapter fc = ConfigurationAdapter.get(form);
			fc.setTheme(null);
	    }
	}

	/**
	 * Translate widthType, widthValue to FormWidth width.  Put it in the formType;
	 */
	private void updateWidth(FormType editFormType, String widthType, String width) {
		// Enum.valueOf needs an exact constant name and throws IllegalArgumentException for an
		// unknown one. setupWidth, by contrast, maps its text through FormWidth.get.
		FormWidth fw=FormWidth.valueOf(FormWidth.class,widthType);
		editFormType.setWidth(fw);
		if(fw.getValue()==5) {
			//set custom width
			//field should contain Integer for px
			if(width!=null && width.length()>0) {
				// Here the NumberFormatException from a bad number is not caught, so it fails the
				// whole update. Example: "250" is checked and stored as "250px", and "250px" is
				// stored unchanged.
				if(width.endsWith("px")) Integer.parseInt(width.substring(0, width.length()-2));
				else {
					Integer.parseInt(width);
					width=width+"px";
				}
				editFormType.getStyle().setWidth(width);
			}
		}
	}

	/**
	 * Replaces both id lists with the request's keyIds and saveIds in the order sent; both arrays
	 * are required.
	 */
	private void updateSearchableAndSaveFields(FormType editFormType, JSONObject formType) throws JSONException {
	    editFormType.getKeyIds().clear();

	    JSONArray ids = formType.getJSONArray("keyIds");
	    for (int i=0; i<ids.length(); i++) {
	        editFormType.getKeyIds().add(ids.getString(i));
	    }

	    editFormType.getSaveIds().clear();

	    ids = formType.getJSONArray("saveIds");
	    for (int i=0; i<ids.length(); i++) {
	        editFormType.getSaveIds().add(ids.getString(i));
	    }
	}
	
	private void updateMessage(FormType editFormType, JSONObject jsonObject) throws JSONException {
		if(!jsonObject.isNull("taskTemplate")) {
			editFormType.setTaskTemplate(jsonObject.getString("taskTemplate"));
		} else {
			editFormType.setTaskTemplate(null);
		}
	}

	/**
	 * Sets the public flag and both scopes, then compares the requested secured operations, keyed
	 * by operation name, with the form's current ones, and stops if none differ. Otherwise it
	 * checks that the current subject could still edit under the requested EDIT entry, throwing
	 * before any operation changes if not. Finally it applies the requested users and roles to
	 * each existing operation.
	 */
	private void updateAccessControls(HttpServletRequest request, FormType editFormType, JSONArray secOperations, JSONObject formType) throws ServletException, JSONException {
		//Mark the public flag too
		editFormType.setPublic(formType.getBoolean("public"));
		// scope and privateScope must name constants of their enums. The public flag and both
		// scopes are set even when the operations turn out unchanged.
		editFormType.setScope(PublicScope.valueOf(formType.getString("scope")));
		editFormType.setPrivateScope(PrivateScope.valueOf(formType.getString("privateScope")));

		// Secured operations requested from JSON, by operation name
		List<SecuredOperation> securedOperationList = SecuredUtil.toSecuredOperations(secOperations);
		// A later entry with the same operation name replaces an earlier one.
		Map<String,SecuredOperation> inputOperationsMap=new HashMap<String, SecuredOperation>();
		for(SecuredOperation op:securedOperationList) {
			inputOperationsMap.put(op.getOperation().getName(),op);
		}
		boolean hasChanges=false;
		// Only operations the form already has are compared and later updated; a requested
		// operation the form lacks counts as no change and is not added.
		for(SecuredOperation operation : editFormType.getOperations()) {
			SecuredOperation opr=inputOperationsMap.get(operation.getOperation().getName());
			if(!SecuredUtil.areSecuredOperationEquals(operation,opr)) {
				hasChanges=true;
				break;
			}
		}
		if(!hasChanges) return;

		//make sure the current user would still have the EDIT permission after the change
		SecuredOperation testEditOp=inputOperationsMap.get(com.galranex.forms.security.Operation.EDIT.getName());
		// A fresh FlowTypeImpl holding only the requested EDIT entry lets the permission check
		// judge the proposed setting without touching the form.
		FlowType testChanges=new FlowTypeImpl();
		List<SecuredOperation> testOps=testChanges.getOperations();
		testOps.add(testEditOp);
		Subject subject = AuthUtil.getCurrentSubject(request);
		User subjectUser = (User) request.getAttribute("currentUser");
		User securedResourceOwner = (User)request.getAttribute("com.galranex.forms.user.User");
		if(!SecuredUtil.canDoOperation(subject, subjectUser, testChanges, securedResourceOwner, com.galranex.forms.security.Operation.EDIT))
			throw new ServletException("You can't revoke privileges from yourself. Only an admin or owner can do that.");
		for(SecuredOperation op : editFormType.getOperations()) {
			SecuredUtil.applyRequestedUsersAndRolesToOp(inputOperationsMap.get(op.getOperation().getName()),op);
		}
	}

	/**
	 * Update form or dataform properties 
	 * 
	 * @param editFormType editable form type
	 * @param jsonObject JSON form type from the UI
	 * 
	 * @throws JSONException
	 */
	private void updateProperties(FormType editFormType, JSONObject jsonObject) throws JSONException {
		// Name, description and extId change only when present, while every other property is
		// rewritten from the request, so an omitted flag or text is turned off or cleared.
		if(!jsonObject.isNull("name")) {
			editFormType.setName(jsonObject.getString("name"));
		}
		if(!jsonObject.isNull("description")) {
			editFormType.setDescription(jsonObject.getString("description"));
		}

		if(!jsonObject.isNull("extId")) {
			String extId = jsonObject.getString("extId");
			// extId is normalized by FormsUtil.toValidQName; when that leaves nothing, the
			// previous extId stays.
			extId = FormsUtil.toValidQName(extId);
			if(extId != null && extId.length() >0)
				editFormType.setExtId(extId);
		}
		
		if(!jsonObject.isNull("deployState")) {
			editFormType.setDeployState(DeployState.get(jsonObject.getString("deployState")));
		} else {
			editFormType.setDeployState(null);
		}
		
		if(!jsonObject.isNull("trackingId")) {
			editFormType.setTrackingId(jsonObject.getString("trackingId"));
		} else {
			editFormType.setTrackingId(null);
		}
		
		if(!jsonObject.isNull("trackingUrl")) {
			editFormType.setTrackingUrl(jsonObject.getString("trackingUrl"));
		} else {
			editFormType.setTrackingUrl(null);
		}
		
		if(!jsonObject.isNull("showSaveSwitch") && jsonObject.getBoolean("showSaveSwitch")) {
			editFormType.setShowSaveSwitch(true);
		} else {
			editFormType.setShowSaveSwitch(false);
		}
		
		
		DocumentActionType docActionType = editFormType.getDocumentAction();
		// The request must carry "documentAction". A form type without a document action gets a
		// no-action one here, so the saveDocument flag has somewhere to go.
		if(docActionType == null) {
			docActionType = ActionTypeFactory.eINSTANCE.createDocumentActionType();
			docActionType.setAction(DocumentActions.NO_ACTION_LITERAL);
			editFormType.setDocumentAction(docActionType);
		}
		// get throws JSONException when the key is missing, and a JSON null value cannot be cast
		// to JSONObject, so an object is needed here for the request to go through.
		JSONObject docAction = (JSONObject) jsonObject.get("documentAction");
		if(docAction != null && !docAction.isNull("saveDocument") && docAction.getBoolean("saveDocument")) {
			docActionType.setSaveDocument(true);
		} else {
			docActionType.setSaveDocument(false);
		}
	
		if(!jsonObject.isNull("printable") && jsonObject.getBoolean("printable")) {
			editFormType.setPrintable(true);
		} else {
			editFormType.setPrintable(false);
		}
	
		if(!jsonObject.isNull("saveDocuments") && jsonObject.getBoolean("saveDocuments")) {
			editFormType.setSaveDocuments(true);
		} else {
			editFormType.setSaveDocuments(false);
		}
		
		//savePdf, savePdfName
		boolean savePdf = jsonObject.getBoolean("savePdf");
		// savePdf and savePdfName are required; getBoolean and getString throw when either is
		// missing.
		String savePdfName = jsonObject.getString("savePdfName");
		updateSavePDF(editFormType,savePdf,savePdfName);
		
		if(!jsonObject.isNull("decorated") && jsonObject.getBoolean("decorated")) {
			editFormType.setDecorated(true);
		} else {
			editFormType.setDecorated(false);
		}
		if(!jsonObject.isNull("sso_prohibited") && jsonObject.getBoolean("sso_prohibited")) {
			editFormType.setSso_prohibited(true);
		} else {
			editFormType.setSso_prohibited(false);
		}
		if(!jsonObject.isNull("showInTaskList") && jsonObject.getBoolean("showInTaskList")) {
			editFormType.setShowInTaskList(true);
		} else {
			editFormType.setShowInTaskList(false);
		}
		if(!jsonObject.isNull("enhancedAccessibility") && jsonObject.getBoolean("enhancedAccessibility")) {
			editFormType.setEnhancedAccessibility(true);
		} else {
			editFormType.setEnhancedAccessibility(false);
		}
		if(!jsonObject.isNull("showPoweredBy") && jsonObject.getBoolean("showPoweredBy")) {
			editFormType.setShowPoweredBy(true);
		} else {
			editFormType.setShowPoweredBy(false);
		}
		if(!jsonObject.isNull("signaturePad") && jsonObject.getBoolean("signaturePad")) {
			editFormType.setSignaturePad(true);
		} else {
			editFormType.setSignaturePad(false);
		}
		if(!jsonObject.isNull("challengeRequired") && jsonObject.getBoolean("challengeRequired")) {
			editFormType.setChallengeRequired(true);
		} else {
			editFormType.setChallengeRequired(false);
		}
	}

	/**
	 * Saving a PDF is enabled only with a non-empty name; otherwise both the flag and the name are
	 * cleared. Example: savePdf true with name "" stores false and null.
	 */
	private void updateSavePDF(FormType editFormType, boolean savePdf, String savePdfName) {
		if(savePdf && (savePdfName != null && savePdfName.length() > 0))
		{
			editFormType.setSavePdfName(savePdfName);
			editFormType.setSavePdf(true);
		}
		else
		{
			editFormType.setSavePdf(false);
			editFormType.setSavePdfName(null);
		}
	}

	/**
	 * Prefers the connector URL configured for the tenant and falls back to the default connector
	 * URI when that URL is null or empty. URI.create throws IllegalArgumentException on a
	 * malformed configured URL.
	 */
	private URI connectorURI(Tenant tenant)
	    {
		SharePointConfiguration config = tenant
			.getConfiguration().getSharePointConnector();
		return (StringUtils.isEmpty(config.getConnectorURL()))?
		    ConnectorsUtil.getSharePointConnectorUri()
		    :URI.create(config.getConnectorURL());
	}

	/**
	 * The request attribute takes precedence; otherwise the tenant is looked up by the current
	 * subject's tenant id.
	 */
	private static Tenant getTenant(HttpServletRequest request) {

		Tenant tenant = (Tenant) request.getAttribute("com.galranex.forms.user.Tenant");
		if(tenant != null) {
			return tenant;   
		}

		//use tenantId
	    String tenantId = AuthUtil.getCurrentSubject(request).getTenantId();
	    return UserUtil.getTenant(tenantId);
	}
	
	/**
	 * isNull is true both for a missing key and for JSON null, so each gives null. Otherwise
	 * optString returns the value as text.
	 */
	private String getString(String key, JSONObject json) {
		if(json.isNull(key)) {
			return null;
		}
		return json.optString(key, null);
	}

}
