/*
 * Atom entry resource for a single form type or flow type. findEntry, updateEntry and deleteEntry
 * each try the id as a form type first and fall back to a flow type. An update parses the Atom
 * body and copies the requested visibility, deploy state, name, description, style, external id,
 * read-only and snapshot settings onto an editing clone. Only then is the clone committed, so the
 * shared type changes only after every field has been applied. Form types are committed through
 * the form type service and the type's metadata; flow types are committed inside a transaction.
 * Deletion also clears the file cache of the owning application.
 */
package com.galranex.forms.api;

import com.obvefen.flows.service.FlowTypeService;
import com.obvefen.security.Subject;
import com.obvefen.security.util.SecuredUtil;
import com.galranex.forms.core.DeployState;
import com.galranex.forms.core.DeployableType;
import com.galranex.forms.core.NamedNode;
import com.galranex.forms.core.PrivateScope;
import com.galranex.forms.core.Public;
import com.galranex.forms.core.PublicScope;
import com.galranex.forms.core.Type;
import com.galranex.forms.flow.type.FlowType;
import com.galranex.forms.form.type.FormType;
import com.galranex.forms.form.type.StyleType;
import com.galranex.forms.security.Operation;
import com.galranex.forms.security.Secured;
import com.galranex.forms.service.FormTypeService;
import com.galranex.forms.service.FormsService;
import com.galranex.forms.submission.service.FormSubmissionService;
import com.galranex.forms.ui.util.AuthUtil;
import com.galranex.forms.ui.util.Utilities;
import com.galranex.forms.user.Application;
import com.galranex.forms.user.ColorScheme;
import com.galranex.forms.user.Tenant;
import com.galranex.forms.user.User;
import com.galranex.forms.util.CacheUtil;
import com.galranex.forms.util.FormsUtil;
import com.galranex.forms.web.ApplicationContainer;
import com.galranex.forms.web.FormTypeCopyResource;
import com.galranex.forms.web.LoadCurrentThemeFilter;
import com.galranex.util.AdapterUtil;

import java.io.IOException;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.springframework.transaction.TransactionStatus;
import org.springframework.transaction.support.TransactionCallback;
import org.w3c.dom.Document;

public class FormTypeEntryResource extends AtomEntryResource< Type > {
	public static final String	ENTRY_TEMPLATE	= "/WEB-INF/xsl/app/api/formtypeentry.xsl";
	public static final String KIND_FORM = "FORM";
	public static final String KIND_FLOW = "FLOW";

	public FormTypeEntryResource() {
		super( null, ENTRY_TEMPLATE);
	}

	@Override
	protected Type findEntry( String id, HttpServletRequest req, HttpServletResponse resp) throws ServletException {
		Subject subject		= AuthUtil.getCurrentSubject(req);
		User user = getCurrentUser(req);
		Type result = ApplicationContainer.getFormsService(req, resp).findFormType(subject, user, id);
		if (result == null) {
			result = ApplicationContainer.getFormsService(req, resp).findFlowType(subject, user, id);
		}
		// for atom XSL template authz
		if (result != null) {
			// Only users lacking EDIT on the type get editable=false for the template; a user who
			// can edit leaves the attribute unset. The check is made against the application's
			// owner, and the type is returned either way.
			User owner = AdapterUtil.getApplication(result).getOwner();
			if (!SecuredUtil.canDoOperation(subject, user, (Secured)result, owner, Operation.EDIT)){
				req.setAttribute("editable", false);
			}
		}
		return result;
	}

	@Override
	protected Type updateEntry(String id, HttpServletRequest req, HttpServletResponse resp) throws ServletException {
		User currentUser = getCurrentUser(req);
		try {
			Document entryDoc = parseAtom( req.getInputStream());
			// An empty body updates nothing and returns null.
			if (entryDoc.getDocumentElement() == null) {
				return null;
			}
			FormType ft = ApplicationContainer.getFormsService(req, resp).findFormType(currentUser, id);
			if (ft != null) {
				// Locking the found instance serializes updates of the same type within this
				// process. The update itself works on a clone.
				synchronized (ft) {
					return updateFormType(req, ft, id, entryDoc, currentUser);
				}
			}
			FlowType flt = ApplicationContainer.getFormsService(req, resp).findFlowType(currentUser, id);
			if (flt != null) {
				synchronized (flt) {
					return updateFlowType(req, flt, id, entryDoc, currentUser);
				}
			}
		} catch (IOException e) {
			throw new ServletException("Could not update entry", e);
		}
		// Null when the id names neither a form type nor a flow type.
		return null;
	}

	private FormType updateFormType(HttpServletRequest req, FormType ft, String id, Document entryDoc, User currentUser)
	throws ServletException, IOException {
		// The tenant admin user is one of the users whose styles updateStyle searches.
		User tenantAdminUser = (User)req.getAttribute( "tenantAdminUser" );
		Application app = FormsUtil.getApplication(ft);
		FormType ftClone = FormTypeService.createEditingFormType(req, ft );
		// the editing copy is made writable: an entry without readOnly keeps the form type's value
		ftClone.setReadOnly(ft.isReadOnly());
		updatePublicable(ftClone, entryDoc);
		updateDeployable(req, ftClone, id, entryDoc);
		updateNamedNode(ftClone, entryDoc);
		// An unknown style throws here, before handleEditFinish, so a rejected update leaves the
		// shared form type as it was.
		updateStyle(ftClone.getStyle(), entryDoc, currentUser, tenantAdminUser, ApplicationContainer.getGlobalUser());
		updateExtId(ftClone, entryDoc);
		String readOnly = evaluate(entryDoc, "/*/*[local-name()='readOnly']/@value");
		if (readOnly != null) {
			LOGGER.info("Updating readOnly property for FormType " + id + ": " + readOnly);
			// Boolean.valueOf gives true only for "true" in any letter case. For example, "yes" or
			// "1" become false.
			ftClone.setReadOnly(Boolean.valueOf(readOnly));
		}
		String saveSnapshot = evaluate(entryDoc, "/*/*[local-name()='snapshot']/@save");
		if (saveSnapshot != null) {
			LOGGER.info("Updating savePdf property for FormType " + id + ": " + saveSnapshot);
			ftClone.setSavePdf(Boolean.valueOf(saveSnapshot));
		}

		// These three calls must run after every field is set: finish the edit, put the clone in
		// place of the shared form type, then write its metadata. The returned clone is the new
		// shared instance.
		FormTypeService.handleEditFinish( req, currentUser, app, ftClone, ftClone.getDefaultForm(), ftClone.getId() );
		FormTypeService.replaceSharedFormTypeInApplication( req, app, ftClone.getDefaultForm(), ftClone );
		// as the designer's commit: the deploy state and name are kept in the type's metadata
		FormTypeCopyResource.updateFormTypeMetadata(Utilities.getRequestTenant(req), app, ftClone);
		return ftClone;
	}

	private FlowType updateFlowType(final HttpServletRequest req, FlowType ft, final String id, Document entryDoc, final User currentUser)
	throws ServletException {
		final Tenant tenant = (Tenant)req.getAttribute("com.galranex.forms.user.Tenant");
		User tenantAdminUser = (User)req.getAttribute( "tenantAdminUser" );
		final Application app = FormsUtil.getApplication( ft );
		// The subject comes from the request's API key for this flow type. It is used both to
		// build the clone and to commit it.
		final Subject subject = AuthUtil.getSubjectApiKey(req, ft.getId(), null);
		// The editing clone is built for the application's owner, not for the current user.
		final FlowType ftClone = FlowTypeService.createEditingFlowType( req, tenant, app.getOwner(), app, ft, subject );
		updatePublicable(ftClone, entryDoc);
		updateDeployable(req, ftClone, id, entryDoc);
		updateNamedNode(ftClone, entryDoc);
		updateStyle(ftClone.getStyle(), entryDoc, currentUser, tenantAdminUser, ApplicationContainer.getGlobalUser());
		updateExtId(ftClone, entryDoc);
		String readOnly = evaluate(entryDoc, "/*/*[local-name()='readOnly']/@value");
		if (readOnly != null) {
			LOGGER.info("Updating readOnly property for FlowType " + id + ": " + readOnly);
			ftClone.setReadOnly(Boolean.valueOf(readOnly));
		}
		String saveSnapshot = evaluate(entryDoc, "/*/*[local-name()='snapshot']/@save");
		if (saveSnapshot != null) {
			LOGGER.info("Updating savePdf property for FlowType " + id + ": " + saveSnapshot);
			ftClone.setSavePdf(Boolean.valueOf(saveSnapshot));
		}

		final FormSubmissionService ss = ApplicationContainer.getFormSubmissionService();
		// The commit runs inside a transaction. Wrapping any failure in a RuntimeException makes
		// the template roll back and rethrow, so the caller gets the error instead of the clone.
		return ApplicationContainer.getTransactionTemplate().execute(new TransactionCallback<FlowType>() {

			@Override
			public FlowType doInTransaction(TransactionStatus status) {
				try {
					FlowTypeService.commitEditingFlowType( req, app.getOwner(), app, ftClone, subject, ss );
				} catch (Exception e) {
					throw new RuntimeException("Could not update flow type", e);
				}
				return ftClone;
			}
		} );
	}

	private void updatePublicable(Public ftClone, Document entryDoc) throws ServletException {
		// Without a visibility element, all three settings stay as they are.
		String visibility = evaluate(entryDoc, "/*/*[local-name()='visibility']/@value");
		if (visibility != null) {
			if ("public".equalsIgnoreCase(visibility)) {
				ftClone.setPublic(true);
				ftClone.setScope(PublicScope.GLOBAL_LITERAL);
				ftClone.setPrivateScope(null);
			} else if ("publictenant".equalsIgnoreCase(visibility)) {
				ftClone.setPublic(true);
				ftClone.setScope(PublicScope.TENANT_LITERAL);
				ftClone.setPrivateScope(null);
			} else if ("custom".equalsIgnoreCase( visibility )){
				ftClone.setPublic(false);
				ftClone.setScope(null);
				ftClone.setPrivateScope(PrivateScope.CUSTOM);
			} else {
				// Any value other than the three above, for example "private" or a typo, makes the
				// type private to its owner.
				ftClone.setPublic(false);
				ftClone.setScope(null);
				ftClone.setPrivateScope(PrivateScope.OWNER);
			}
		}
	}

	private void updateDeployable(HttpServletRequest req, DeployableType deployable, String id, Document entryDoc) throws ServletException {
		// A missing element becomes an empty string, so toUpperCase never sees null. For example,
		// "production" becomes PRODUCTION. Only a value that DeployState.get maps to a state
		// changes anything.
		DeployState deployState = DeployState.get(evaluate(entryDoc, "/*/*[local-name()='deploystate']/@value", "").toUpperCase());
		if (deployState != null) {
			LOGGER.info("Updating deployState property for FormType " + id + ": " + deployState);
			// Once the request is flagged as over the production form limit, a switch to
			// PRODUCTION is skipped with a warning. Other states, and the rest of the update,
			// still apply.
			if (deployState == DeployState.PRODUCTION && Boolean.TRUE.equals(req.getAttribute("deploy.max.limit"))) {
				LOGGER.warn("Could not update deployState property for FormType " + id + " to " + deployState + ": the max forms limit of " + req.getAttribute("max.production.forms") + " has been reached");
			} else {
				deployable.setDeployState(deployState);
			}
		}
	}

	private void updateNamedNode(NamedNode namedNode, Document entryDoc) throws ServletException {
		String name = getEntryTitle(entryDoc);
		String description = getEntrySummary(entryDoc);
		// A null or empty title keeps the current name, while any non-null summary replaces the
		// description.
		if (name != null && name.length() > 0) {
			namedNode.setName(name);
		}
		if (description != null) {
			namedNode.setDescription(description);
		}
	}

	private void updateExtId(FlowType ftClone, Document entryDoc) throws ServletException {
		if( entryDoc != null ) {
			// For flow types the extId is always written, so an entry without extId clears it.
			String extId = evaluate(entryDoc, "/*/*[local-name()='extId']/@value");
			ftClone.setExtId( extId );
		}
	}

	private void updateExtId(FormType ftClone, Document entryDoc) throws ServletException {
		if( entryDoc != null ) {
			String extId = evaluate(entryDoc, "/*/*[local-name()='extId']/@value");
			// For form types, an absent or empty extId keeps the existing one.
			if( extId != null && extId.length() > 0 ) {
				ftClone.setExtId( extId );
			}
		}
	}

	private void updateStyle(StyleType style, Document entryDoc, User user, User tenantAdminUser, User globalUser) throws ServletException {
		String csId = evaluate(entryDoc, "/*/*[local-name()='style']/@value");
		// An absent style and the literal "Inherit" both clear the color scheme.
		if ("Inherit".equals(csId) || (csId == null)) {
			// a null color scheme means Inherit
			style.setColorScheme(null);
		} else {
			// The id must resolve for the user, the tenant admin user or the global user. Only the
			// id is stored on the style.
			ColorScheme cs = LoadCurrentThemeFilter.findStyleById(user, tenantAdminUser, globalUser, csId);
			if (cs == null) {
				throw new ServletException("Invalid style: " + csId);
			}
			style.setColorScheme(csId);
		}
	}

	@Override
	protected Type deleteEntry(String id, HttpServletRequest req, HttpServletResponse resp) throws ServletException {
		this.getApplicationContainer();
    	try {
    		// Tries the id as a form type first, then as a flow type.
    		Type result = ApplicationContainer.getFormsService(req, resp).deleteFormType(getSubject(req), getCurrentUser(req), id, req);
    		if (result == null) {
    			this.getApplicationContainer();
				result = ApplicationContainer.getFormsService(req, resp).deleteFlowType(getSubject(req), getCurrentUser(req), id, req);
    		}
    		// The application is looked up after deletion to find whose cache to clear. Nothing is
    		// cleared when nothing was deleted.
    		if (result!= null){
    			//clear the cache
    			clearCache(req, ApplicationContainer.getFormsService(req, resp).findApplication(getCurrentUser(req), FormsService.rest(id)),
    					result);
    		}
			return result;
		} catch (Exception e) {
			throw new ServletException("Could not delete entry: " + id, e);
  		}
	}

	private void clearCache(HttpServletRequest req, Application app, Type type) throws IOException{
		// With no application or no owner there is nothing to clear, so it returns without error.
		if (app == null) return;
		User user = app.getOwner();
		if (user == null) return;
		// The cache root is the absolute path of the temp file for "/". The type's kind selects
		// the form or flow cache, and any other type clears nothing.
		String cachePath = CacheUtil.getTempFile("/").getAbsolutePath();
		if (type instanceof FormType){
			CacheUtil.clearFormCache(cachePath, user, app,  (FormType)type);
		} else if (type instanceof FlowType){
			CacheUtil.clearFlowCache(cachePath, user, app, (FlowType)type);
		}
	}
}
