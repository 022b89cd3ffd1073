/*
 * Serves one tenant's cloud billing data as JSON on GET and updates it on PUT. Both handlers first
 * call CloudLicenseUtil.accessPermitted, which redirects to login and returns false when the
 * caller lacks the needed role. Each request resolves the tenant from the request and reads its
 * SaaSUserInfo by tenant id and the tenant's admin user id. GET parses the stored billingData
 * string, overlays current license fields via addCurrentLicenseInfo and writes the result. PUT
 * either stores an annual JSON payload with its start date, or reads XML parameters from an
 * uploaded file and merges them into the stored JSON through the CloudLicenseUtil helpers before
 * saving.
 */
package com.obvefen.licensing;

import com.obvefen.billing.database.DBUtil;
import com.obvefen.billing.database.LicenseDBUtil;
import com.obvefen.billing.database.SaaSUserInfo;
import com.obvefen.security.Subject;
import com.galranex.forms.core.Handler;
import com.galranex.forms.core.Resource;
import com.galranex.forms.ui.util.AuthUtil;
import com.galranex.forms.ui.util.Utilities;
import com.galranex.forms.ui.util.XMLContentHandler;
import com.galranex.forms.user.Tenant;
import com.galranex.forms.web.DownloadPageResource;

import java.io.IOException;
import java.io.InputStream;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.time.LocalDate;
import java.util.List;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.xml.parsers.SAXParserFactory;

import org.apache.commons.fileupload.FileItem;
import org.json.JSONException;
import org.json.JSONObject;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Endpoint to get/update cloud tenant billing data. Both the getter and the
 * putter are available to obvefen admins and obvefen BillingAccess users.
 *
 */
public class CloudBillingDataResource extends Resource {

    /**
     * Warns when stored billing JSON or license fields cannot be used; the GET request still
     * completes in those cases.
     */
    public static final Logger LOGGER = LoggerFactory
            .getLogger(CloudBillingDataResource.class.getName());

    public static final SAXParserFactory SAX_PARSER_FACTORY = SAXParserFactory.newInstance();

    public CloudBillingDataResource() {

        /**
         * GET returns the current billing info.
         */
        handle(
                "GET",
                new Handler() {
                    @Override
                    public void handle(final String path, final HttpServletRequest req,
                            final HttpServletResponse resp) throws ServletException, IOException {
                        // The tenant comes from the request, and its admin user id selects which
                        // SaaSUserInfo record is read.
                        Tenant tenant = Utilities.getRequestTenant(req);
                        String theUserId;
                        theUserId = tenant.getAdminUserId();

                        // only obvefen admins and billing users get billing data
                        Subject subject = AuthUtil.getCurrentSubject(req);
                        // On false the response has already been redirected to login, so nothing
                        // more may be written.
                        if (!CloudLicenseUtil.accessPermitted(path, req, resp, subject)) {
                            return;
                        }

                        SaaSUserInfo sui = LicenseDBUtil.getSaaSUserInfo(tenant.getId(), theUserId);
                        // A tenant with no license record gets an empty JSON object rather than an
                        // error.
                        if (sui == null) {
                            resp.setContentType("text/json; charset=utf-8");
                            resp.getOutputStream().write("{}".getBytes("utf-8"));
                        } else {
                            // add sui.plan, etc.
                            JSONObject bd;
                            if (sui.billingData != null) {
                                try {
                                    // Unparseable stored JSON is logged and replaced by an empty
                                    // object, so the caller still gets the license fields added
                                    // below.
                                    bd = new JSONObject(sui.billingData);
                                } catch (JSONException je) {
                                    LOGGER.warn("Could not get billing data for tenant: " + sui.getTenantId()
                                            + ". Got exception: " + je);
                                    bd = new JSONObject();
                                }
                            } else {
                                bd = new JSONObject();
                            }
                            // License fields are put after parsing, so they replace any stored
                            // billing keys with the same names.
                            addCurrentLicenseInfo(sui, bd);
                            resp.setContentType("text/json; charset=utf-8");
                            resp.getOutputStream().write(bd.toString().getBytes("utf-8"));
                        }
                    }
                });

        /**
         * PUT updates the billing data.
         */
        handle(
                "PUT",
                new Handler() {
                    @Override
                    public void handle(final String path, final HttpServletRequest req,
                            final HttpServletResponse resp) throws ServletException, IOException {
                        InputStream is = null;
                        try {
                            Tenant tenant = Utilities.getRequestTenant(req);
                            Subject subject = AuthUtil.getCurrentSubject(req);
                            // The access check runs before the request body is parsed.
                            if (!CloudLicenseUtil.accessPermitted(path, req, resp, subject)) {
                                return;
                            }
                            String theUserId = tenant.getAdminUserId();
                            String message = "Billing data successfully updated";
                            // Parses the multipart body into form fields and file parts; both
                            // branches below read from this list.
                            List<FileItem> l = Utilities.parseRequest(req);

                            // Any value of the annual parameter selects this branch, which takes
                            // JSON from the form field named payload instead of XML from a file
                            // part.
                            if (req.getParameter("annual") != null) {
                                String payload = l.stream()
                                        .filter(f -> "payload".equals(f.getFieldName()))
                                        .findFirst()
                                        .map(f -> f.getString())
                                        .orElseThrow(
                                                () -> new IllegalStateException(
                                                        "Cloud Billing Data PUT request is missing content"));
                                JSONObject data = new JSONObject(payload);
                                // startDate is taken out of the JSON and stored separately as a
                                // LocalDate, so it must be in ISO yyyy-MM-dd form; the rest of the
                                // object is saved as the billing data.
                                String startDate = (String) data.remove("startDate");
                                LicenseDBUtil.updateSaaSBillingData(tenant.getId(), theUserId,
                                        LocalDate.parse(startDate), data.toString());
                                // Returns with no body written, unlike the XML branch, which
                                // prints a message.
                                return;
                            }

                            // Only the first uploaded file part is read; plain form fields are
                            // skipped.
                            for (FileItem f : l) {
                                if (!f.isFormField()) {
                                    is = f.getInputStream();
                                    break;
                                }
                            }
                            if (is == null) {
                                throw new IllegalStateException("Cloud Billing Data PUT request is missing content");
                            }
                            XMLContentHandler x = Utilities.getXMLContentHandler(is);
                            String tenantId = (String) x.getParams().get("Tenant");
                            // A body without a Tenant parameter is handled like a denied request:
                            // the subject is dropped and the caller is redirected to login.
                            if (tenantId == null) {
                                CloudLicenseUtil.blastImOuttaHere(path, req, resp);
                                return;
                            }
                            SaaSUserInfo sui = LicenseDBUtil.getSaaSUserInfo(tenant.getId(), theUserId);
                            // ClearData equal to true in any case stores null billing data under
                            // the Tenant id from the body and ignores every other parameter.
                            if ("true".equalsIgnoreCase((String) x.getParams().get("ClearData"))) {
                                LicenseDBUtil.updateSaaSBillingData(tenantId, theUserId, null);
                                message = "Billing data successfully cleared";
                            } else {
                                try {
                                    JSONObject bd;
                                    // Starting from the stored JSON keeps keys that this request
                                    // does not send.
                                    if (sui.billingData == null) {
                                        bd = new JSONObject();
                                    } else {
                                        bd = new JSONObject(sui.billingData);
                                    }
                                    // These helpers overwrite a key only when its parameter parses
                                    // to a positive number; empty, missing or non-positive values
                                    // keep the stored value, and non-numeric text throws
                                    // NumberFormatException.
                                    CloudLicenseUtil.updateIntValue(bd, "min",
                                            (String) x.getParams().get("MonthlySubscriptionTotal"));
                                    CloudLicenseUtil.updateDoubleValue(bd, "sfe",
                                            (String) x.getParams().get("FirstInvoiceTotal"));
                                    CloudLicenseUtil.updateDoubleValue(bd, "s1",
                                            (String) x.getParams().get("SubmissionsPerMonth"));
                                    // tier and s1 are both taken from SubmissionsPerMonth.
                                    CloudLicenseUtil.updateDoubleValue(bd, "tier",
                                            (String) x.getParams().get("SubmissionsPerMonth"));
                                    // s1c is min divided by s1, rounded half-up to two places: min
                                    // 500 and s1 300 give 1.666… and store 1.67. getInt and
                                    // getDouble throw JSONException when min or s1 is missing from
                                    // both stored and submitted data, and the outer catch wraps
                                    // that in a ServletException.
                                    BigDecimal bigD = new BigDecimal(bd.getInt("min") / bd.getDouble("s1"));
                                    bigD = bigD.setScale(2, RoundingMode.HALF_UP);
                                    bd.put("s1c", bigD.doubleValue());
                                    // s2 is set to 100.0 on every update, whatever was stored
                                    // before.
                                    CloudLicenseUtil.updateDoubleValue(bd, "s2", "100.0");
                                    CloudLicenseUtil.updateDoubleValue(bd, "s2c",
                                            (String) x.getParams().get("PerExtraSubmission"));
                                    CloudLicenseUtil.updateDoubleValue(bd, "s3c",
                                            (String) x.getParams().get("PerExtraSubmission"));
                                    // Discount keys follow a different rule: an empty, missing or
                                    // non-positive value removes the key, so every update must
                                    // resend each discount that should be kept.
                                    CloudLicenseUtil.addDiscount(bd, "d", (String) x.getParams().get(
                                            "d"));
                                    CloudLicenseUtil.addZeroDiscountAmount(bd, "pzda",
                                            (String) x.getParams().get("pzda"));
                                    CloudLicenseUtil.addDiscount(bd, "pd",
                                            (String) x.getParams().get("pd"));
                                    CloudLicenseUtil.addZeroDiscountAmount(bd, "npzda",
                                            (String) x.getParams().get("npzda"));
                                    CloudLicenseUtil.addDiscount(bd, "npd",
                                            (String) x.getParams().get("npd"));
                                    // Saved under the Tenant id taken from the XML body.
                                    LicenseDBUtil.updateSaaSBillingData(tenantId, theUserId, bd.toString());
                                } catch (IllegalStateException ie) {
                                    // Only an IllegalStateException becomes a message in the
                                    // response; other failures reach the outer catch.
                                    message = "Error: The license billing data could not be updated due to exception: "
                                            + ie.getMessage();
                                }
                            }
                            // The reply is a plain text line with the success or error message.
                            resp.getWriter().println(message);
                        } catch (Exception e) {
                            // Every other failure, including number and XML parse errors, is
                            // rethrown as a ServletException.
                            throw new ServletException(e);
                        } finally {
                            // The file stream stays null in the annual branch and on returns
                            // before the file loop, so it is only closed when it was opened.
                            if (is != null) {
                                is.close();
                            }
                        }
                    }
                });
    }

    /**
     * Adds display fields from the license record to bd: a null plan shows as Trial and a zero or
     * negative limit as Unlimited, so maxForms 0 gives Unlimited while 25 gives 25. Edition XML
     * shows as No Flows, FLOWS as Flows and any other value as Standard.
     */
    private static void addCurrentLicenseInfo(SaaSUserInfo sui, JSONObject bd) {
        try {
            bd.put("plan", (sui.plan == null ? "Trial" : sui.plan));
            bd.put("maxUsers", sui.maxUsers > 0 ? Integer.valueOf(sui.maxUsers) : "Unlimited");
            bd.put("maxNamedUsers", sui.maxNamedUsers > 0 ? Integer.valueOf(sui.maxNamedUsers) : "Unlimited");
            bd.put("maxForms", sui.maxForms > 0 ? Integer.valueOf(sui.maxForms) : "Unlimited");
            bd.put("maxSubmissions", sui.maxSubmissions > 0 ? Integer.valueOf(sui.maxSubmissions) : "Unlimited");
            if ("XML".equals(sui.edition)) {
                bd.put("edition", "No Flows");
            } else if ("FLOWS".equals(sui.edition)) {
                bd.put("edition", "Flows");
            } else {
                bd.put("edition", "Standard");
            }

            // The end field depends on the plan: Annual shows the formatted end date, any other
            // named plan except Trial shows Non-expiring, and Trial or a null plan shows endDate
            // only when it is set.
            if (sui.plan != null && sui.plan.equals("Annual")) {
                // Annual billing
                bd.put("end", DownloadPageResource.DATE_FORMAT.format(sui.getEndDateAsDate()));
            } else if (sui.plan != null && !sui.plan.equals("Trial")) {
                // Free Plan to non-expiring
                bd.put("end", "Non-expiring");
            } else if (sui.endDate != null) {
                bd.put("end", DownloadPageResource.DATE_FORMAT.format(DBUtil.dbDate2JavaDate(sui.endDate)));
            }

            if (sui.getStartDateAsDate() != null) {
                bd.put("start", DownloadPageResource.DATE_FORMAT.format(sui.getStartDateAsDate()));
            }
        } catch (JSONException je) {
            // A JSON failure stops adding further fields, but the fields already put remain in bd.
            LOGGER.warn("Could not get current plan for tenant: " + sui.getTenantId() + ". Got exception: " + je);
        }
    }

}
