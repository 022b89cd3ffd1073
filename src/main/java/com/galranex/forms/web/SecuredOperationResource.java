/*
 * Serves and updates the access-control settings of a form or flow type, found through a request
 * attribute whose name is given to the constructor. A GET either writes each secured operation of
 * that type as JSON, keyed by operation literal, with a permission scope label and its role and
 * user lists, or forwards to a stylesheet that renders the ACL page. A PUT reads a JSON state
 * parameter and tests whether a requested EDIT permission would still let the current user edit.
 * It then writes scope, roles and users back onto each operation of the live type. Both paths
 * share the helper that replaces an operation's roles and users.
 */
package com.galranex.forms.web;

import com.obvefen.security.Subject;
import com.obvefen.security.util.SecuredUtil;
import com.galranex.forms.core.Handler;
import com.galranex.forms.core.PrivateScope;
import com.galranex.forms.core.Public;
import com.galranex.forms.core.PublicScope;
import com.galranex.forms.core.Redirector;
import com.galranex.forms.core.Resource;
import com.galranex.forms.core.TransactedResourceHandler;
import com.galranex.forms.flow.instance.Flow;
import com.galranex.forms.flow.type.FlowType;
import com.galranex.forms.flow.type.impl.FlowTypeImpl;
import com.galranex.forms.form.instance.Form;
import com.galranex.forms.form.type.FormType;
import com.galranex.forms.form.type.impl.FormTypeImpl;
import com.galranex.forms.security.Operation;
import com.galranex.forms.security.Secured;
import com.galranex.forms.security.SecuredOperation;
import com.galranex.forms.ui.util.AuthUtil;
import com.galranex.forms.user.User;
import com.galranex.forms.util.FormsUtil;
import com.galranex.util.Creator;

import java.io.IOException;
import java.util.List;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class SecuredOperationResource extends Resource {
	
    static private final Logger LOG = LoggerFactory.getLogger("com.obvefen.forms.web.SecuredOperationResource");  

	/**
	 * securedAttribute must name a request attribute holding a Form or a Flow. GET treats any
	 * non-Form value as a Flow.
	 */
	@SuppressWarnings("unchecked")
	public SecuredOperationResource(final String securedAttribute) {
        handle("GET", new Handler() {	
			public void handle(String path, HttpServletRequest request, 
					HttpServletResponse response) throws IOException, ServletException {
				Object instance = request.getAttribute(securedAttribute);
				Public publicable=null;
				String typeName=null;
				// The instance's type supplies both the displayed name and the Public view of its
				// operations and scope.
				if (instance instanceof Form){
					typeName=(((FormType)((Form)instance).getType()).getName());
					publicable = (Public)((Form)instance).getType();
				}else {
					publicable = (Public)((Flow)instance).getType();
					typeName=(((FlowType)((Flow)instance).getType()).getName());
				}
				// Only view=json returns data. Any other value, or none, renders the page instead.
				if ("json".equals(request.getParameter("view"))) {
					try {
						JSONObject jsonModel = new JSONObject();
						jsonModel.put("typeName", typeName);
			    		List<SecuredOperation> ops = publicable.getOperations();
			    		for (SecuredOperation op : ops) {
			    			JSONObject jsonOp = new JSONObject();
			    			// CUSTOM stays for any operation other than USE and AUDIT_VIEW, and
			    			// for a private USE whose private scope is not OWNER. For example, a
			    			// public type with scope GLOBAL_LITERAL gives PUBLIC for USE, and a
			    			// public type with any other scope gives PUBLICINTENANT.
			    			String permissionScope = "CUSTOM";
			    			if(Operation.USE.equals(op.getOperation())) {
				    			if (publicable.isPublic()) {
				    				if (PublicScope.GLOBAL_LITERAL
											.equals(publicable.getScope())) {
						    			permissionScope = "PUBLIC";
				    				} else {
						    			permissionScope = "PUBLICINTENANT";
				    				}
				    			}
				    			else {
					    			if (PrivateScope.OWNER.equals(publicable.getPrivateScope())) {
							    		permissionScope = "PRIVATE";
					    			}
				    			}
			    			}else if (Operation.AUDIT_VIEW.equals(op.getOperation())){// flow audit log: custom or public in tenant only
				    			// Only flows carry the private audit log flag, so AUDIT_VIEW on a
				    			// form stays CUSTOM.
				    			if(instance instanceof Flow){
			    			if (((FlowType)((Flow)instance).getType()).isPrivateAuditLog())
						    			permissionScope = "CUSTOM";	
			    			else  permissionScope = "PUBLICINTENANT";}
							}
			    			jsonOp.put("permissionScope", permissionScope);
			    			JSONArray roles = new JSONArray();
			    			for (String role : op.getRoles()) {
			    				roles.put(role);
			    			}
			    			jsonOp.put("roles", roles);
			    			JSONArray users = new JSONArray();
			    			for (String user : op.getUsers()) {
			    				users.put(user);
			    			}
			    			jsonOp.put("users", users);
			    			// JSONObject.put overwrites, so operations sharing a literal leave
			    			// only the last one in the output.
			    			jsonModel.put(op.getOperation().getLiteral(), jsonOp);
			    		}
						response.setContentType("text/json; charset=utf-8");
						response.getOutputStream().write(
								jsonModel.toString().getBytes("utf-8"));
					} catch (JSONException e) {
						throw new ServletException(e);
					}
				} else {
					// The stylesheet reads acltype to know which kind of type it is showing.
					String acltype = publicable instanceof FlowType ? "flow" : "form";
					request.setAttribute("acltype", acltype);
					request.setAttribute("access-control-docs-url", ApplicationContainer.ACCESS_CONTROL_DOCS_URL);
					new Redirector("/WEB-INF/xsl/app/acl.xsl").forward().handle(path, request, response);
				}
			}
		});
        handle("PUT", new TransactedResourceHandler() {
			public void handle(String path, HttpServletRequest request, 
					HttpServletResponse response) throws ServletException, IOException {
				try {	
			System.out.println("Here *************");
			    String stateParameter = request.getParameter("state");
			    // A missing or empty state is logged and the request ends with the response
			    // untouched.
			    if (stateParameter == null || stateParameter.length() == 0) {
			    	LOG.warn("WARNING: null state parameter for request : " + request.getRequestURI());
			    	return;
			    }			
				Public secured = null;
				Object typeTemplate = null;
				Object instance = request.getAttribute(securedAttribute);
				if (instance instanceof Form){
					Form form = ((Form)instance);
					// A form's ACL can change only while the form is being edited. The fresh
					// typeTemplate matches the instance's kind, so the EDIT test runs against a
					// type carrying no other permissions.
					if (!FormsUtil.isEditing(form)){
						LOG.warn("WARNING: attempting to modify a form that is not being edited : " + request.getRequestURI());
						return;}
					secured = ((FormType)(form).getType());
					typeTemplate = new FormTypeImpl();
				}else if (instance instanceof Flow) {
					Flow flow = ((Flow)instance);
					secured = (FlowType) flow.getType();
					typeTemplate = new FlowTypeImpl();
				}	
			// the ACL state sent by the UI
				JSONObject state = new JSONObject(stateParameter);
						 
				// isNull is true both for an absent key and for a JSON null, and either way
				// nothing is changed.
				if(!state.isNull("secured")){
					JSONObject aclState = state.getJSONObject("secured");
					
					// The requested EDIT roles and users go onto the empty template first. If the
					// current subject could not edit under them, an error message header is set
					// and the live type is left as it was.
					if(aclState.has(Operation.EDIT.getLiteral())){
						// apply the requested EDIT permission to a fresh type to test it first
						List<SecuredOperation> testOps = ((Public)typeTemplate).getOperations();
						SecuredOperation testEditOp = Creator.createSecuredOperation(Operation.EDIT);
						JSONObject incomingEdit = (JSONObject)aclState.get(Operation.EDIT.getLiteral());
						if (incomingEdit != null) {
							applyRequestedUsersAndRolesToOp(incomingEdit, testEditOp);
		        			testOps.add(testEditOp);
							// make sure the current user does not revoke his own edit privilege
							Subject subject = AuthUtil.getCurrentSubject(request);
							// The current user and the resource owner come from request attributes
							// that must be set before this handler runs.
							User subjectUser = (User)request.getAttribute("currentUser");
							User securedResourceOwner = (User) request.getAttribute(
											"com.galranex.forms.user.User");
							if (!SecuredUtil.canDoOperation(subject, subjectUser, (Secured)typeTemplate, securedResourceOwner,
									Operation.EDIT)) {
								response.setHeader("obvefen.app.error.message", 
										"You can't revoke privileges from yourself. Only an admin or owner can do that.");
								return;
							}
						}
					}
					// apply the permission scope, roles and users of each operation
					for (SecuredOperation op : secured.getOperations()) {
	 					// Every operation of the live type needs an entry here with
	 					// permissionScope, roles and users. A missing key makes get or getString
	 					// throw JSONException, which is rethrown as a ServletException.
	 					JSONObject jsonOp = (JSONObject)aclState.get(op.getOperation().getLiteral());
						SecuredUtil.applyPermissionScopeToPublic(op, jsonOp
								.getString("permissionScope"), secured);
						applyRequestedUsersAndRolesToOp(jsonOp, op);
					}
		    	}
			} catch (JSONException e) {
				throw new ServletException(e);
			}
		}
        });
	}
	
	/**
	 * Empties the operation's role and user lists in place, then refills them from the JSON
	 * arrays. Each entry is trimmed, blank ones are dropped, and duplicates are kept. For example,
	 * [" admin ", "", "staff"] becomes [admin, staff]. The change reaches the operation only
	 * through the lists returned by getRoles and getUsers. Both arrays must be present, or
	 * getJSONArray throws.
	 */
	@SuppressWarnings("unchecked")
	private void applyRequestedUsersAndRolesToOp(
			JSONObject jsonOp, SecuredOperation op) throws JSONException {
		
		JSONArray newRoles = jsonOp.getJSONArray("roles");
		List<String> roles = op.getRoles();
		// replace the existing roles with the requested ones
		roles.removeAll(roles);
		for (int i = 0; i < newRoles.length(); i++) {
			String newRole = newRoles.getString(i);
			if (newRole != null && newRole.trim().length() > 0) {
				roles.add(newRole.trim());
			}
		}
		JSONArray newUsers = jsonOp.getJSONArray("users");
		List<String> users = op.getUsers();
		users.removeAll(users);
		for (int i = 0; i < newUsers.length(); i++) {
			String newUser = newUsers.getString(i);
			if (newUser != null && newUser.trim().length() > 0) {
				users.add(newUser.trim());
			}
		}
	}
}
