/*
 * Supplies a POST resource that flips a form or flow between development and production deploy
 * state. The handler finds the deployable type from up to three request attributes, picks the
 * opposite state and saves it through FormsService inside a transaction from the application's
 * transaction template.
 */
package com.galranex.forms.web;

import com.galranex.forms.core.DeployState;
import com.galranex.forms.core.DeployableType;
import com.galranex.forms.core.Resource;
import com.galranex.forms.core.TransactedResourceHandler;
import com.galranex.forms.service.FormsService;
import com.galranex.forms.user.Application;
import com.galranex.forms.user.Tenant;
import com.galranex.forms.user.User;

import java.io.IOException;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.springframework.transaction.TransactionStatus;
import org.springframework.transaction.support.TransactionCallbackWithoutResult;

public class MiscResources extends Resource {


    public static Resource formOrFlowDeployResource() {
        //
        // Toggles the deploy state of a form or flow
        //

        return new Resource().handle("POST", new TransactedResourceHandler() {
        	
            public void handle(String path, HttpServletRequest request, final HttpServletResponse response) throws ServletException, IOException {
            	
            	final User user = (User)request.getAttribute("com.galranex.forms.user.User");
            	final Application app = (Application)request.getAttribute("com.galranex.forms.user.Application");
            	
            	DeployableType dt = null;
            	
            	// Lookup order is form type, then flow type, then the combined form-or-flow
            	// attribute; the first non-null value is used.
            	dt = (DeployableType)request.getAttribute("com.galranex.forms.form.type.FormType");
            	
            	if (dt == null) 
            		dt =(DeployableType)request.getAttribute("com.galranex.forms.flow.type.FlowType");
            	
            	if (dt == null)
            		dt = (DeployableType)request.getAttribute("com.galranex.forms.form.or.flow.type");
            	
            	if (dt == null) {
                	response.sendError(HttpServletResponse.SC_NOT_FOUND, "The form/flow was not found.");
                	return;
            	}

            	final DeployableType deployableType = dt;

            	// DEVELOPMENT becomes PRODUCTION; any other state, null included, becomes
            	// DEVELOPMENT.
            	final DeployState deployState = DeployState.DEVELOPMENT.equals(dt.getDeployState()) ? 
            			DeployState.PRODUCTION : DeployState.DEVELOPMENT;

            	final Tenant tenant = (Tenant)request.getAttribute("com.galranex.forms.user.Tenant");

            	ApplicationContainer.getTransactionTemplate().execute(new TransactionCallbackWithoutResult() {
     				@Override
     				protected void doInTransactionWithoutResult(TransactionStatus status) {
     					try {
     		            	FormsService.setDeployState(tenant, user, app, deployableType, deployState);
						} catch (IOException e) {
							// The callback cannot throw IOException, so it is wrapped unchecked,
							// which also makes the transaction template roll back.
							throw new RuntimeException(e);
						}
     				}
     			});
            	
            }
         });
    }    
}
