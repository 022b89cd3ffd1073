/*
 * Static steps that stamp the running version, taken from ApplicationContainer.getObvefenVersion,
 * onto stored objects. upgradeUser(User, User) first copies the tenant admin's flags and then
 * calls the unforced upgradeUser. That method and upgradeTemplates walk the applications through
 * upgradeApplication, which stamps each form and flow type and then the application. An
 * application is saved through PersisterManager only when upgradeApplication reports a change; a
 * user is saved whenever its own version check passes.
 */
package com.obvefen.upgrade;

import com.obvefen.security.Subject;
import com.galranex.forms.flow.type.FlowType;
import com.galranex.forms.form.type.FormType;
import com.galranex.forms.storage.FlowTypeWrapper;
import com.galranex.forms.storage.FormTypeWrapper;
import com.galranex.forms.storage.PersisterManager;
import com.galranex.forms.user.Application;
import com.galranex.forms.user.Tenant;
import com.galranex.forms.user.User;
import com.galranex.forms.user.UserFactory;
import com.galranex.forms.web.ApplicationContainer;

import java.io.IOException;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Brings tenants, users, their applications and form and flow types up to the running version:
 * each item records the version it was last upgraded to, and is upgraded again only when that
 * differs or the upgrade is forced.
 */
public class Upgrade {
	private static final Logger LOG = LoggerFactory.getLogger("com.obvefen.upgrade.Upgrade");

	/**
	 * Gives a tenant without configuration an empty one.
	 */
	public static void upgradeTenant(Tenant t) throws IOException {
		// A tenant that already has a configuration is neither changed nor saved.
		if (t.getConfiguration() == null) {
			LOG.info("Upgrading tenant {}: adding configuration", t.getId());
			t.setConfiguration(UserFactory.eINSTANCE.createConfiguration());
			PersisterManager.getPersister().save(t);
		}
	}

	/**
	 * Upgrades the applications of the global user, which hold the templates.
	 */
	public static void upgradeTemplates(Subject subject, ApplicationContainer container, User globalUser, boolean force) {
		String version = ApplicationContainer.getObvefenVersion();
		for (Application app : globalUser.getApplications()) {
			// Templates have no version check of their own, so every call walks all applications
			// of the global user and saves only those that were stamped.
			if (upgradeApplication(app, version, force)) {
				PersisterManager.getPersister().save(app);
			}
		}
		LOG.info("Upgraded templates of {} to version {} (requested by {})", globalUser.getId(), version,
				subject != null ? subject.getId() : null);
	}

	/**
	 * Aligns a designer with the tenant admin (edition, hosting and trial state), then upgrades it.
	 */
	public static void upgradeUser(User user, User tenantAdmin) {
		// The flags are copied only from another, non-null admin; the admin passed as itself keeps
		// its own.
		if (tenantAdmin != null && tenantAdmin != user) {
			user.setSaas(tenantAdmin.isSaas());
			user.setDownload(tenantAdmin.isDownload());
			user.setEdition(tenantAdmin.getEdition());
			user.setTrial(tenantAdmin.isTrial());
		}
		// Not forced, so a user already at the running version is skipped.
		upgradeUser(user, false);
	}

	/**
	 * Upgrades the user's applications and records the running version on the user.
	 */
	public static void upgradeUser(User user, boolean force) {
		String version = ApplicationContainer.getObvefenVersion();
		// The running version must not be null, since equals is called on it.
		if (!force && version.equals(user.getVersion())) {
			return;
		}
		LOG.info("Upgrading user {} from version {} to {}", user.getId(), user.getVersion(), version);
		for (Application app : user.getApplications()) {
			if (upgradeApplication(app, version, force)) {
				PersisterManager.getPersister().save(app);
			}
		}
		// The old version is kept before it is overwritten, e.g. a user moved from "5" to "6" ends
		// with lastUsedVersion "5".
		user.setLastUsedVersion(user.getVersion());
		user.setVersion(version);
		// The user is saved even when none of its applications needed stamping.
		PersisterManager.getPersister().save(user);
	}

	/**
	 * Returns true whenever the application is stamped; saving it is left to the caller.
	 */
	private static boolean upgradeApplication(Application app, String version, boolean force) {
		if (!force && version.equals(app.getVersion())) {
			return false;
		}
		for (FormTypeWrapper ftw : app.getFormTypes()) {
			// Wrappers without a loaded form or flow type are skipped.
			if (ftw.getFormType() != null) {
				upgradeFormType(ftw.getFormType(), version, force);
			}
		}
		for (FlowTypeWrapper ftw : app.getFlowTypes()) {
			if (ftw.getFlowType() != null) {
				upgradeFlowType(app, ftw.getFlowType(), version, force);
			}
		}
		// The application is stamped only after its types, so the version check above skips it
		// next time unless forced.
		app.setVersion(version);
		return true;
	}

	private static void upgradeFormType(FormType ft, String version, boolean force) {
		// Only the version stamp and the upgradeRequired flag change; the form type's content is
		// left as it is.
		if (force || !version.equals(ft.getObvefenVersion())) {
			ft.setObvefenVersion(version);
			ft.setUpgradeRequired(false);
		}
	}

	/**
	 * Records the version on the flow type, e.g. after an upload.
	 */
	public static void upgradeFlowType(Application app, FlowType flt, String version, boolean force) {
		if (force || !version.equals(flt.getObvefenVersion())) {
			LOG.debug("Upgrading flow type {} of application {} to version {}", flt.getId(), app.getId(), version);
			flt.setObvefenVersion(version);
			flt.setUpgradeRequired(false);
		}
	}
}
