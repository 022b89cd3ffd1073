/*
 * Counts a tenant's submitted form submissions for each month of one calendar year using twelve
 * JPA count queries. It then forwards to the annual or monthly page, depending on the SaaS plan
 * stored for the tenant's admin. The calendar starts at midnight on 1 January and moves forward
 * one month per query. Each month is therefore a half-open range from its first instant up to the
 * next month's first instant.
 */
package com.obvefen.user.tenant;

import com.obvefen.billing.database.LicenseDBUtil;
import com.obvefen.billing.database.SaaSUserInfo;
import com.galranex.forms.core.Handler;
import com.galranex.forms.core.Redirector;
import com.galranex.forms.core.Resource;
import com.galranex.forms.submission.instance.FormSubmissionState;
import com.galranex.forms.user.Tenant;
import com.galranex.forms.web.ApplicationContainer;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import javax.persistence.Query;
import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

/**
 * The tenant's submissions per month of a year (the "year" parameter, by default the current one)
 * against its submissions limit; tenants on an annual plan get the annual page.
 */
public class TenantSubmissionsResource extends Resource {

	public TenantSubmissionsResource(final Redirector monthlyPage, final Redirector annualPage) {
		handle("GET", new Handler() {
			@Override
			public void handle(String path, HttpServletRequest request, HttpServletResponse response)
					throws ServletException, IOException {
				Tenant t = (Tenant) request.getAttribute("com.galranex.forms.user.Tenant");
				Calendar cal = Calendar.getInstance();
				String year = request.getParameter("year");
				// Only a four-digit year is accepted; anything else, such as 99, keeps the current
				// year.
				if (year != null && year.matches("\\d{4}")) {
					cal.set(Calendar.YEAR, Integer.parseInt(year));
				}
				// Resets to 1 January 00:00:00.000 of the chosen year, in the default time zone.
				cal.set(cal.get(Calendar.YEAR), Calendar.JANUARY, 1, 0, 0, 0);
				cal.set(Calendar.MILLISECOND, 0);
				List<Long> months = new ArrayList<Long>(12);
				long total = 0;
				for (int m = 0; m < 12; m++) {
					Calendar to = (Calendar) cal.clone();
					to.add(Calendar.MONTH, 1);
					Query q = ApplicationContainer.getFormSubmissionService().getEntityManager().createQuery(
							"select count(s) from FormSubmission s where s.tenantId = :tenantId and s.state = :state"
									+ " and s.submittedDate >= :from and s.submittedDate < :to");
					q.setParameter("tenantId", t.getId());
					q.setParameter("state", FormSubmissionState.SUBMITTED_LITERAL);
					q.setParameter("from", cal.getTime());
					q.setParameter("to", to.getTime());
					long count = ((Number) q.getSingleResult()).longValue();
					months.add(count);
					total += count;
					// After the loop, cal points at 1 January of the following year, which is why
					// the year attribute subtracts one.
					cal = to;
				}
				request.setAttribute("submissions.year", cal.get(Calendar.YEAR) - 1);
				request.setAttribute("submissions.months", months);
				request.setAttribute("submissions.total", total);
				request.setAttribute("maxSubmissions", t.getMaxSubmissions());
				SaaSUserInfo sui = LicenseDBUtil.getSaaSUserInfo(t.getId(), t.getAdminUserId());
				// A missing SaaS record, or any plan other than Annual, gets the monthly page.
				if (sui != null && "Annual".equals(sui.plan)) {
					annualPage.handle(path, request, response);
				} else {
					monthlyPage.handle(path, request, response);
				}
			}
		});
	}
}
