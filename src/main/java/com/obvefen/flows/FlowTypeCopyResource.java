/*
 * Copies a flow type by exporting it as a zip into a unique temporary directory and uploading that
 * zip back into the same application. It then applies the tenant's default deploy state to the
 * result. The steps must run in this order, because the upload reads the file the export wrote. A
 * static helper separately picks the deploy state for a new flow type from the tenant default or
 * from the form license limit.
 */
package com.obvefen.flows;

import com.obvefen.security.service.LicenseMonitor;
import com.obvefen.user.tenant.LoadTenantFilter;
import com.galranex.forms.core.DeployState;
import com.galranex.forms.core.DeployableType;
import com.galranex.forms.core.ResourceBean;
import com.galranex.forms.core.TransactedResourceHandler;
import com.galranex.forms.flow.type.FlowType;
import com.galranex.forms.service.FormsService;
import com.galranex.forms.storage.PersisterManager;
import com.galranex.forms.storage.util.Downloader;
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

import org.jsoup.helper.StringUtil;
import org.springframework.beans.factory.annotation.Autowired;

/**
 * Handles POST with edit=true by exporting the flow type to a zip in a fresh temp directory and
 * importing it back into the same application, so the copy goes through the normal upload path.
 */
public class FlowTypeCopyResource extends ResourceBean {

	@Autowired
	private FormsService formsService;

	public FlowTypeCopyResource(final String flowTypeAttribute, final String copyUrl) {
		handle("POST", new TransactedResourceHandler() {
			@Override
			public void handle(String path, HttpServletRequest request, HttpServletResponse response)
					throws ServletException, IOException {
				AuthUtil.getCurrentSubject(request);

				User user = (User) request.getAttribute("com.galranex.forms.user.User");
				Application application = (Application) request.getAttribute("com.galranex.forms.user.Application");
				FlowType flowType = (FlowType) request.getAttribute(flowTypeAttribute);

				if ("true".equals(request.getParameter("edit"))) {
					// A random UUID names the directory, so concurrent copies do not share a zip
					// file.
					File f = new File(System.getProperty("java.io.tmpdir"), UUIDGenerator.generateUUID() + "/");
					try {
						if (!f.mkdir()) {
							throw new IOException("Internal error: cannot make temporary directory");
						}
						File zip = new File(f, "temp_app.zip");
						BufferedOutputStream bos = new BufferedOutputStream(new FileOutputStream(zip));
						try {
							Downloader d = PersisterManager.getPersister().getDownloader();
							d.downloadFlowType(application, flowType, bos);
						} finally {
							// Closed before the zip is read back below; otherwise buffered bytes
							// would be missing from the file being uploaded.
							bos.close();
						}
						BufferedInputStream bis = new BufferedInputStream(new FileInputStream(zip));
						try {
							Tenant tenant = Utilities.getRequestTenant(request);
							DeployableType deployableType = (DeployableType) formsService.uploadFlowOrFormType(tenant,
									application, bis, false, true);
							// The default applies only when it is non-blank and differs from the
							// state the uploaded type already has, so an equal state causes no
							// extra update.
							if (!StringUtil.isBlank(tenant.getDefaultDeployState())
									&& !tenant.getDefaultDeployState().equals(deployableType.getDeployState())) {
								FormsService.setDeployState(
										tenant, user, application, deployableType, DeployState.get(tenant.getDefaultDeployState()));
							}
						} finally {
							bis.close();
						}
					} catch (Exception e) {
						// Any failure, including the mkdir check above, is wrapped as a
						// ServletException, and the finally block still deletes the temporary
						// directory.
						throw new ServletException(e);
					} finally {
						FileUtil.deleteDirectory(f);
					}
					// Reached only after a successful copy; the relative path climbs two segments
					// from the copy URL to the "flowtype" path.
					response.sendRedirect("../../flowtype");
				} else {
					throw new ServletException("Internal Error: "
							+ ".../app/{app.id}/flowtype/{flowtype.id}/copy POST requires edit=true. "
							+ "We should not get here.");
				}
			}
		});
	}

	/**
	 * A non-blank tenant default applies only when the tenant has no form limit. Otherwise the
	 * license decides: once the deployed forms reach the limit, new flow types stay in development.
	 */
	public static void setFlowTypeDefaultDeployState(Tenant t, FlowType ft) {
		// With a tenant default set and unlimited forms, an unknown state name (DeployState.get
		// returning null) leaves the flow type unchanged. A null tenant falls through to the
		// license branch.
		if (t != null && t.getDefaultDeployState() != null && t.getDefaultDeployState().length() > 0
				&& LoadTenantFilter.isUnlimitedMaxForms(t)) {
			DeployState ds = DeployState.get(t.getDefaultDeployState());
			if (ds != null) ft.setDeployState(ds);
		} else {
			// For example, with maxForms 5, five or more deployed forms give DEVELOPMENT and three
			// give the configured default. A limit of 0 or less skips the count and gives the
			// default.
			int maxForms = LicenseMonitor.getMaxForms();
			if (maxForms <= 0) {
				ft.setDeployState(FormsUtil.getDEFAULT_DEPLOY_STATE());
			} else if (LoadTenantFilter.getGlobalDeployedForms() >= maxForms) {
				ft.setDeployState(DeployState.DEVELOPMENT);
			} else {
				ft.setDeployState(FormsUtil.getDEFAULT_DEPLOY_STATE());
			}
		}
	}
}
