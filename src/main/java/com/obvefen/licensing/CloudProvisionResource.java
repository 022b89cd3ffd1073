/*
 * Shows the license provisioning page for the request's tenant on GET and applies a submitted
 * license on POST. GET sets request attributes for the embedded form URL, the back link and either
 * the plan or the trial end date, then forwards to an XSL view. POST reads XML parameters from the
 * first uploaded file, checks the caller's role and that the Tenant parameter names the request's
 * tenant, merges annual billing fields into the stored billing JSON, and writes plan, dates,
 * edition and limits in one updateSaaSLicense call.
 */
package com.obvefen.licensing;

import com.obvefen.billing.database.DBUtil;
import com.obvefen.billing.database.LicenseDBUtil;
import com.obvefen.billing.database.SaaSUserInfo;
import com.obvefen.security.Subject;
import com.galranex.forms.core.Handler;
import com.galranex.forms.core.Redirector;
import com.galranex.forms.core.Resource;
import com.galranex.forms.form.type.DateFormats;
import com.galranex.forms.ui.util.AuthUtil;
import com.galranex.forms.ui.util.Utilities;
import com.galranex.forms.ui.util.XMLContentHandler;
import com.galranex.forms.user.Tenant;
import com.galranex.forms.web.ApplicationContainer;
import com.galranex.forms.web.DownloadPageResource;

import java.io.IOException;
import java.io.InputStream;
import java.text.MessageFormat;
import java.util.List;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.xml.parsers.SAXParserFactory;

import org.apache.commons.fileupload.FileItem;
import org.json.JSONObject;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class CloudProvisionResource extends Resource {

    public static final Logger LOGGER = LoggerFactory.getLogger(CloudProvisionResource.class.getName());

    public static final SAXParserFactory SAX_PARSER_FACTORY = SAXParserFactory.newInstance();

    /**
     * Forwards to the stylesheet view, which reads the request attributes set by GET.
     */
    final Redirector goTo = new Redirector("/WEB-INF/xsl/webapp/licOnlineProvision.xsl").forward();

    /**
     * MessageFormat replaces {0} with the tenant id.
     */
    public static final String SAAS_PROVISION_FORM = "/tn/obvefen.com/user/designer/app/_EGlcYNLtEeS1raCvUyACXg/formtype/_vJsY0ORdEeSaR7IdQdvdHg/embed?_data=(Tenant:{0})";

    public CloudProvisionResource() {
        handle("GET", new Handler() {
            @Override
            public void handle(final String path, final HttpServletRequest req, final HttpServletResponse resp)
                    throws ServletException, IOException {
                Tenant tenant = Utilities.getRequestTenant(req);
                String theUserId = tenant.getAdminUserId();
                SaaSUserInfo sui = null;

                // embed the provisioning form for this tenant.
                String saasUrl = ApplicationContainer.generateUrl(req, MessageFormat.format(SAAS_PROVISION_FORM, tenant.getId()));
                // The embed URL, built from SAAS_PROVISION_FORM with this tenant's id, is passed
                // to the view.
                req.setAttribute("saaSProvisionForm", saasUrl);
                req.setAttribute("backLink", "../../manage");
                req.setAttribute("backLinkText", "Back to Manage Tenant");

                sui = LicenseDBUtil.getSaaSUserInfo(tenant.getId(), theUserId);
                // With no license record, neither slPlan nor slEnd is set.
                if (sui != null) {
                    // if plan, let stylesheet hide endDate
                    if (sui.plan != null && !"Trial".equalsIgnoreCase(sui.plan)) {
                        req.setAttribute("slPlan", sui.plan);
                    }else{
                        sui.edition = "FLOWS";
                        // A Trial or null plan shows the end date, if one exists, instead of a
                        // plan name.
                        if (sui.endDate != null) {
                            req.setAttribute("slEnd", DownloadPageResource.DATE_FORMAT.format(DBUtil.dbDate2JavaDate(sui.endDate)));
                        }
                    }
                }
                goTo.handle(path, req, resp);
            }
        });

        handle("POST", new Handler() {
            @Override
            public void handle(final String path, final HttpServletRequest req, final HttpServletResponse resp)
                    throws ServletException, IOException {
                InputStream is = null;
                try {
                    // The body is parsed and its first file part found before the access check
                    // runs.
                    List<FileItem> l = Utilities.parseRequest(req);
                    for (FileItem f : l) {
                        if (!f.isFormField()) {
                            is = f.getInputStream();
                            break;
                        }
                    }
                    if (is == null) {
                        throw new IllegalStateException("Cloud Provision POST request is missing content");
                    }

                    Tenant tenant = Utilities.getRequestTenant(req);
                    Subject subject = AuthUtil.getCurrentSubject(req);
                    if (!CloudLicenseUtil.accessPermitted(path, req, resp, subject)) {
                        return;
                    }
                    String message = "The tenant license was successfully changed.";
                    XMLContentHandler x = Utilities.getXMLContentHandler(is);
                    String tenantId = (String) x.getParams().get("Tenant");
                    // The Tenant in the body must equal the request's tenant, so a license is only
                    // written for the tenant the request addresses; otherwise the caller is
                    // redirected as for denied access.
                    if (tenantId == null || !tenantId.equals(tenant.getId())) {
                        CloudLicenseUtil.blastImOuttaHere(path, req,resp);
                        return;
                    }
                    String theUserId = tenant.getAdminUserId();
                    SaaSUserInfo sui = LicenseDBUtil.getSaaSUserInfo(tenant.getId(), theUserId);
                    try {
                        // EraseBillingData equal to true stores null billing data, discarding the
                        // annual fields merged below.
                        boolean eraseBillingData = "true".equalsIgnoreCase((String) x.getParams().get("EraseBillingData"));
                        JSONObject bd;
                        if (sui == null || sui.billingData == null) {
                            bd = new JSONObject();
                        } else {
                            bd = new JSONObject(sui.billingData);
                        }
                        // The presence of isAnnual, with any value, sets annual to true and merges
                        // the annual totals. Non-positive totals keep their stored values, while
                        // item and amount are always put from the parameters.
                        if(x.getParams().get("isAnnual") != null){
                            bd.put("annual", true);
                            CloudLicenseUtil.updateDoubleValue(bd, "min", (String) x.getParams().get("AnnualSubscriptionTotal"));
                            CloudLicenseUtil.updateIntValue(bd, "a1", (String) x.getParams().get("SubmissionsPerYear"));
                            CloudLicenseUtil.updateDoubleValue(bd, "a2c", (String) x.getParams().get("Overage"));
                            bd.put("item", x.getParams().get("Item"));
                            bd.put("amount", x.getParams().get("Amount"));
                        }
                        // SubscriptionStartDate is optional and parsed only when present.
                        // ExpirationDate and the limits MCU, MNU, MF and MS are required, and a
                        // missing or malformed value throws an exception that the outer catch
                        // wraps. The edition is kept from the record, or FLOWS when there is none,
                        // and the last argument is true only when SaaSPlan is exactly Trial.
                        String ssd = (String) x.getParams().get("SubscriptionStartDate");
                        LicenseDBUtil.updateSaaSLicense(
                                tenantId,
                                theUserId,
                                (ssd != null) ? DateFormats.getSimpleDateFormatForParsing(DateFormats.YYYY_DASHMMDAS_HDD_LITERAL).parse(ssd) : null,
                                DateFormats.getSimpleDateFormatForParsing(DateFormats.YYYY_DASHMMDAS_HDD_LITERAL).parse((String) x.getParams().get("ExpirationDate")),
                                        (sui != null ? sui.edition : "FLOWS"),
                                        (String) x.getParams().get("SaaSPlan"),
                                        (eraseBillingData ? null : bd.toString()),
                                        Integer.parseInt((String) x.getParams().get("MCU")),
                                        Integer.parseInt((String) x.getParams().get("MNU")),
                                        Integer.parseInt((String) x.getParams().get("MF")),
                                        Integer.parseInt((String) x.getParams().get("MS")), false, "Trial".equals(x.getParams().get("SaaSPlan")));
                    } catch (IllegalStateException ie) {
                        // Only an IllegalStateException is reported in the response text; parse
                        // and number errors go to the outer catch.
                        message = "Error: The license could not be created due to exception: " + ie.getMessage();
                    }
                    resp.getWriter().println(message);
                } catch (Exception e) {
                    // All other failures are rethrown as a ServletException.
                    throw new ServletException(e);
                } finally {
                    // The stream is null when the request has no file part, so it is closed only
                    // after it was opened.
                    if (is != null) {
                        is.close();
                    }
                }
            }
        });
    }
}
