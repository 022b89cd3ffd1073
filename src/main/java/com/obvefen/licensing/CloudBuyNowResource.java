/*
 * Lets a tenant administrator view and buy a SaaS plan. Both handlers first require the current
 * subject to be an authenticated tenant admin of the request tenant, otherwise handing over to
 * CloudLicenseUtil.blastImOuttaHere. GET reads the tenant's plan and end date from the license
 * database into request attributes and forwards to the buy-now XSL page. POST sends all request
 * parameters, plus the tenant id and its admin user id, to the billing service's /buynow endpoint
 * and copies its JSON answer into the response.
 */
package com.obvefen.licensing;

import com.obvefen.billing.database.DBUtil;
import com.obvefen.billing.database.LicenseDBUtil;
import com.obvefen.billing.database.SaaSUserInfo;
import com.obvefen.connectors.ConnectorsUtil;
import com.obvefen.http.HttpClientHolder;
import com.obvefen.security.Subject;
import com.galranex.forms.core.Handler;
import com.galranex.forms.core.Redirector;
import com.galranex.forms.core.Resource;
import com.galranex.forms.ui.util.AuthUtil;
import com.galranex.forms.ui.util.Utilities;
import com.galranex.forms.user.Tenant;
import com.galranex.forms.web.DownloadPageResource;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.http.NameValuePair;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.CloseableHttpResponse;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.message.BasicNameValuePair;
import org.apache.http.util.EntityUtils;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Purchase of a SaaS plan by a tenant admin: GET shows the buy-now page with the current plan,
 * POST hands the purchase to the billing service and answers its result as JSON.
 */
public class CloudBuyNowResource extends Resource {

    /**
     * Created once per resource and reused by every GET.
     */
    private final Redirector buyNowPage = new Redirector("/WEB-INF/xsl/webapp/licOnlineBuyNow.xsl").forward();

    public CloudBuyNowResource() {
        handle("GET", new Handler() {
            @Override
            public void handle(String path, HttpServletRequest request, HttpServletResponse response)
                    throws ServletException, IOException {
                Tenant tenant = Utilities.getRequestTenant(request);
                if (!isTenantAdmin(AuthUtil.getCurrentSubject(request), tenant)) {
                    blastImOuttaHere(path, request, response);
                    return;
                }
                SaaSUserInfo sui = LicenseDBUtil.getSaaSUserInfo(tenant.getId(), tenant.getAdminUserId());
                if (sui != null) {
                    // A row without a plan shows as Trial; when there is no row at all, neither
                    // attribute is set.
                    request.setAttribute("slPlan", sui.plan != null ? sui.plan : "Trial");
                    if (sui.endDate != null) {
                        // The database date is converted to a Java date before being formatted
                        // with the download page's format.
                        request.setAttribute("slEnd", DownloadPageResource.DATE_FORMAT.format(DBUtil.dbDate2JavaDate(sui.endDate)));
                    }
                }
                buyNowPage.handle(path, request, response);
            }
        });
        handle("POST", new Handler() {
            @Override
            public void handle(String path, HttpServletRequest request, HttpServletResponse response)
                    throws ServletException, IOException {
                Tenant tenant = Utilities.getRequestTenant(request);
                Subject subject = AuthUtil.getCurrentSubject(request);
                if (!isTenantAdmin(subject, tenant)) {
                    blastImOuttaHere(path, request, response);
                    return;
                }
                List<NameValuePair> params = new ArrayList<NameValuePair>();
                // Only the first value of each parameter is passed on.
                for (String name : Collections.list(request.getParameterNames())) {
                    params.add(new BasicNameValuePair(name, request.getParameter(name)));
                }
                // Appended after the posted parameters, so a posted field with the same name is
                // sent as well, ahead of these.
                params.add(new BasicNameValuePair("tenant", tenant.getId()));
                params.add(new BasicNameValuePair("customerId", tenant.getAdminUserId()));
                // The request is built through this thread's holder and is not internal, so the
                // caller's cookies are not sent to the billing service.
                HttpPost post = HttpClientHolder.get().httpPost(ConnectorsUtil.getFreshbooksServiceUri() + "/buynow");
                post.setEntity(new UrlEncodedFormEntity(params, StandardCharsets.UTF_8));
                // try-with-resources closes the response, which releases its connection.
                try (CloseableHttpResponse r = HttpClientHolder.getHttpClient().execute(post)) {
                    // Any status other than 200, other 2xx codes included, fails the request
                    // before anything is written.
                    if (r.getStatusLine().getStatusCode() != 200) {
                        throw new ServletException("Billing service purchase failed. HTTP Status: " + r.getStatusLine().getStatusCode());
                    }
                    response.setContentType("application/json; charset=utf-8");
                    response.getWriter().write(getResponse(r).toString());
                }
            }
        });
    }

    private static boolean isTenantAdmin(Subject subject, Tenant tenant) {
        // All conditions must hold: an authenticated subject of this very tenant that has the
        // obvefen.TenantAdmin role; a null subject fails at the first test.
        return subject != null && subject.isAuthenticated() && tenant.getId().equals(subject.getTenantId())
                && subject.hasRole("obvefen.TenantAdmin");
    }

    /**
     * Drops the current subject and sends the user to the login page.
     */
    public static void blastImOuttaHere(String path, HttpServletRequest request, HttpServletResponse response)
            throws ServletException, IOException {
        CloudLicenseUtil.blastImOuttaHere(path, request, response);
    }

    /**
     * @return the JSON body of a billing service response.
     */
    public static JSONObject getResponse(CloseableHttpResponse response) throws IOException {
        // A response without a body reads as an empty JSON object, and a body that is not a JSON
        // object becomes an IOException carrying the body text.
        String body = response.getEntity() != null ? EntityUtils.toString(response.getEntity(), StandardCharsets.UTF_8) : "{}";
        try {
            return new JSONObject(body);
        } catch (JSONException e) {
            throw new IOException("Invalid billing service response: " + body, e);
        }
    }
}
