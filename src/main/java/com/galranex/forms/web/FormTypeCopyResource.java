/*
 * Copies a form type by exporting it to a zip in a fresh temporary directory, then importing that
 * zip into the same application through the normal upload path in FormsService. After the import,
 * the copy's deploy state is set to the tenant's default when the tenant has one. Static helpers
 * choose a deploy state for new form types from tenant settings and the license form limit, run
 * form-type metadata updates inside a transaction, and make an in-memory copy with a new id and
 * name.
 */
package com.galranex.forms.web;

import com.obvefen.security.service.LicenseMonitor;
import com.obvefen.user.tenant.LoadTenantFilter;
import com.galranex.forms.core.DeployState;
import com.galranex.forms.core.DeployableType;
import com.galranex.forms.core.ResourceBean;
import com.galranex.forms.core.TransactedResourceHandler;
import com.galranex.forms.core.Type;
import com.galranex.forms.form.type.FormType;
import com.galranex.forms.service.FormTypeService;
import com.galranex.forms.service.FormsService;
import com.galranex.forms.storage.PersisterManager;
import com.galranex.forms.storage.util.Downloader;
import com.galranex.forms.submission.service.FormSubmissionService;
import com.galranex.forms.ui.util.AuthUtil;
import com.galranex.forms.ui.util.Utilities;
import com.galranex.forms.user.Application;
import com.galranex.forms.user.Tenant;
import com.galranex.forms.user.User;
import com.galranex.forms.util.FormsUtil;
import com.galranex.util.FileUtil;
import com.galranex.util.UUIDGenerator;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.eclipse.emf.ecore.util.EcoreUtil;
import org.jsoup.helper.StringUtil;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.transaction.TransactionStatus;
import org.springframework.transaction.support.TransactionCallbackWithoutResult;

public class  FormTypeCopyResource  extends ResourceBean
{
	/**
	 * Field injection happens after the constructor runs, so the handler reads this field only
	 * when a request arrives, not while it is being registered.
	 */
	@Autowired
	private FormsService formsService;

	public FormTypeCopyResource(
		final String formTypeAttribute,
		final String copyUrl)
	{
		handle("POST", new TransactedResourceHandler()
		{
			@Override
			public void handle(String path, HttpServletRequest request, HttpServletResponse response)
				throws ServletException, IOException
			{
				AuthUtil.getCurrentSubject(request);

				User user = (User) request.getAttribute("com.galranex.forms.user.User");
				Application application = (Application)
					request.getAttribute("com.galranex.forms.user.Application");
				// formTypeAttribute is the request attribute name passed to the constructor, so
				// each mount point chooses where the form type to copy is found.
				FormType formType = (FormType) request.getAttribute(formTypeAttribute);

				String edit = request.getParameter("edit");
				if("true".equals(edit))
				{
					// A random directory name keeps concurrent copies from sharing files; mkdir
					// returns false if the directory already exists, and that is turned into an
					// IOException.
					String tmpDirName = UUIDGenerator.generateUUID();
					File f = new File(System.getProperty("java.io.tmpdir"), tmpDirName
						+ "/");
					try
					{
						if (!f.mkdir())
						{
							throw new IOException(
								"Internal error: cannot make temporary directory");
						}
						File zip = new File(f, "temp_app.zip");
						FileOutputStream fos = new FileOutputStream(zip);
						BufferedOutputStream bos = new BufferedOutputStream(fos);
						try
						{
							Downloader d = PersisterManager.getPersister().getDownloader();
							d.downloadFormType(application, formType, bos);
						}
						finally
						{
							// Closing here flushes the buffer, so the zip is complete on disk
							// before the next block reads it back.
							bos.close();
						}
						FileInputStream fin = new FileInputStream(zip);
						BufferedInputStream bis = new BufferedInputStream(fin);
						try
						{
							Tenant tenant =  Utilities.getRequestTenant(request);
	
							// The flags are override=false and ignorexsd=true, so the import never
							// replaces the source form type and adds a separate copy.
							DeployableType deployableType = (DeployableType) formsService.uploadFlowOrFormType(tenant,
								application, bis, false, true);
						    // if the copied form type came with a preset deploy state, override it
						    // with the tenant's default deploy state.
						    if (!StringUtil.isBlank(tenant.getDefaultDeployState())
						    	    && !tenant.getDefaultDeployState().equals(deployableType.getDeployState()))
						    {
						    	FormsService.setDeployState(
						    		tenant, user, application, deployableType, DeployState.get(tenant.getDefaultDeployState()));
						    }
						}
						finally
						{
							bis.close();
						}
	
					}
					catch (Exception e)
					{
						// Every failure, including I/O errors from the temp files, reaches the
						// caller as a ServletException; the finally block below still removes the
						// temp directory.
						throw new ServletException(e);
					}
					finally
					{
						FileUtil.deleteDirectory(f);
					}
					// This relative redirect climbs two path levels from the copy URL to the form
					// type list.
					response.sendRedirect("../../formtype");
				}
				else
				{
					// Any POST here without edit=true fails instead of copying.
					throw new ServletException("Internal Error: "
						+ ".../app/{app.id}/formType/{formtype.id}/copy POST requires edit=true. "
						+ "We should not get here.");
				}
			}
		});
	}

	/**
	 * If the tenant has a non-empty default that is valid and no form limit, that state is used
	 * (an unknown name leaves the form type unchanged); otherwise the license decides. With
	 * maxForms 0 or less the global default applies; with maxForms 10, 10 deployed forms give
	 * DEVELOPMENT and 9 give the default. A null tenant goes straight to the license branch.
	 */
	public static void setFormTypeDefaultDeployState(Tenant t, FormType ft) {
		// Use the tenant's default deploy state only if the tenant has no form limit.
		if (t != null && t.getDefaultDeployState() != null && t.getDefaultDeployState().length() > 0
				&& LoadTenantFilter.isUnlimitedMaxForms(t))
		{
			DeployState ds = DeployState.get(t.getDefaultDeployState());
			if (ds != null) ft.setDeployState(ds);
		} else {
			int maxForms = LicenseMonitor.getMaxForms();
			if (maxForms <= 0) {
				ft.setDeployState(FormsUtil.getDEFAULT_DEPLOY_STATE());
			} else {
				// The license limits deployed forms: once the limit is reached,
				// new form types stay in development.
				int globalDeployedForms = LoadTenantFilter.getGlobalDeployedForms();
				if (globalDeployedForms >= maxForms)
				{
					ft.setDeployState(DeployState.DEVELOPMENT);
				}
				else
				{
					ft.setDeployState(FormsUtil.getDEFAULT_DEPLOY_STATE());
				}
			}
		}
	}

    public static void updateFormTypeMetadata(
    	final Tenant tenant, final Application app, final Type type) throws ServletException
    {
    	// The submission service is fetched before the transaction starts and handed to the
    	// callback, so only the metadata update runs inside the transaction.
    	final FormSubmissionService ss = ApplicationContainer.getFormSubmissionService();
    	ApplicationContainer.getTransactionTemplate().execute(new TransactionCallbackWithoutResult()
    	{
    		protected void doInTransactionWithoutResult(TransactionStatus arg0)
    		{
    			FormsService.updateFormTypeMetadata(tenant, app, type, ss);
    		}
    	});
    }

	public static FormType copyFormType(FormType formType, String name) {
		String id = UUIDGenerator.generateUUID(); 
		// EcoreUtil.copy deep-copies the EMF object with its contained objects, so edits to the
		// copy leave the source form type unchanged; it is then made editable and given the new id
		// and name.
		FormType copy = EcoreUtil.copy(formType);
		copy.setReadOnly(false);
		FormTypeService.initEditingFormType(copy);
		copy.setId(id);
		copy.setName(name);
		return copy;
	}
}
