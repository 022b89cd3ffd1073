/*
 * Gates the rest of the filter chain on the edition given at construction. When the license lacks
 * that edition, it answers 403 with the edition's name.
 */
package com.obvefen.security;

import com.obvefen.license.LicenseConstants;
import com.obvefen.license.LicenseHolder;
import com.obvefen.security.service.LicenseMonitor;
import com.galranex.forms.core.Filter;

import java.io.IOException;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

/**
 * Lets requests through only when the license includes the given edition (see
 * {@link LicenseConstants}).
 */
public class LicenseGuardFilter extends Filter {
	private final int edition;

	public LicenseGuardFilter(int edition) {
		this.edition = edition;
	}

	@Override
	protected void handle(String path, HttpServletRequest request, HttpServletResponse response) throws ServletException, IOException {
		if (isLicensed()) {
			// Calling super continues the chain, and it happens only for licensed requests.
			super.handle(path, request, response);
		} else {
			response.sendError(HttpServletResponse.SC_FORBIDDEN, "Your license does not include " + LicenseConstants.getEditionString(edition));
		}
	}

	private boolean isLicensed() {
		// the permanent license includes every edition, as LicenseFilter honours it
		if (LicenseMonitor.isP_LIC()) {
			return true;
		}
		LicenseMonitor monitor = LicenseMonitor.get();
		// A missing monitor, or one that reports no license, denies access.
		if (monitor == null || !monitor.isLicensed()) {
			return false;
		}
		LicenseHolder holder = monitor.getLicense();
		// A license without an edition denies every path guarded by an edition.
		return holder.getEdition() != null && LicenseConstants.hasEdition(holder.getEdition(), edition);
	}
}
