/*
 * Merges string parameters into a billing JSONObject and gates requests by role. The numeric
 * setters keep an existing key when the input is empty or not positive, while the discount setters
 * remove it. accessPermitted and blastImOuttaHere end a refused request with a redirect to login.
 */
package com.obvefen.licensing;

import com.obvefen.security.Subject;
import com.galranex.forms.core.Redirector;
import com.galranex.forms.web.NotPublicGuardFilter;

import java.io.IOException;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Suite of static methods to be shared between CloudBillingDataResource and
 * CloudProvisionResource.
 *
 */
public class CloudLicenseUtil {

    /**
     * Same as the four-argument form with zeroIt false, so a zero or negative value leaves any
     * existing key unchanged.
     */
    @SuppressWarnings("boxing")
    public static void updateDoubleValue(JSONObject bd, String name, String value) throws JSONException {
        updateDoubleValue(bd, name, value, false);
    }

    /**
     * Stores the value as a double only when it is positive; with zeroIt a zero or negative value
     * stores 0.0 instead. A null or empty value changes nothing. For example, -5 with zeroIt
     * stores 0.0, and without it leaves the key as it was. Non-numeric text throws
     * NumberFormatException.
     */
    @SuppressWarnings("boxing")
    public static void updateDoubleValue(JSONObject bd, String name, String value, boolean zeroIt) throws JSONException {
        if (value != null && value.length() > 0) {
            double d = Double.parseDouble(value);
            if (d > 0) {
                bd.put(name, d);
            } else if(zeroIt) {
            	bd.put(name, 0.0);
            }
        }
    }

    /**
     * Integer form with no zeroIt option: only a positive int is stored, so 0 or an empty value
     * leaves the key as is, and 2.5 throws NumberFormatException.
     */
    @SuppressWarnings("boxing")
    public static void updateIntValue(JSONObject bd, String name, String value) throws JSONException {
        if (value != null && value.length() > 0) {
            int i = Integer.parseInt(value);
            if (i > 0) {
                bd.put(name, i);
            }
        }
    }

    /**
     * Unlike updateIntValue, a null, empty, zero or negative value removes the key, so the object
     * only ever holds a positive amount under this name.
     */
    @SuppressWarnings("boxing")
    public static void addZeroDiscountAmount(JSONObject bd, String name, String value) throws JSONException{
        if (value != null && value.length() > 0) {
            int i = Integer.parseInt(value);
            if (i > 0) {
                bd.put(name, i);
            } else {
                bd.remove(name);
            }
        } else {
            bd.remove(name);
        }
    }

    /**
     * Double form of addZeroDiscountAmount: 10.5 stores 10.5, while 0 or an empty value removes
     * the key.
     */
    @SuppressWarnings("boxing")
    public static void addDiscount(JSONObject bd, String name, String value) throws JSONException{
        if (value != null && value.length() > 0) {
            double d = Double.parseDouble(value);
            if (d > 0) {
                bd.put(name, d);
            } else {
                bd.remove(name);
            }
        }else {
            bd.remove(name);
        }
    }

    /**
     * obvefen.Administrator is accepted from any tenant, but BillingAccess only from tenant
     * obvefen.com. On false, the response has already been redirected.
     */
    public static boolean accessPermitted(String path, final HttpServletRequest req, final HttpServletResponse resp, Subject subject)
            throws ServletException, IOException {
        // obvefen admins and obvefen billing users can get billing data
        if (subject != null && (subject.hasRole("obvefen.Administrator") || ("obvefen.com".equals(subject.getTenantId()) && subject.hasRole("BillingAccess")))) {
            return true;
        } else {
            // A null subject also lands here and is redirected.
            blastImOuttaHere(path, req, resp);
            return false;
        }
    }

    /**
     * Drops the current subject before redirecting, stores the requested URI in the session as
     * target-uri, creating a session if there is none, and sets an error message on the request
     * before redirecting to the login page.
     */
    public static void blastImOuttaHere(String path, final HttpServletRequest req, final HttpServletResponse resp)
            throws ServletException, IOException {
        // Kill any Subject we have...
        NotPublicGuardFilter.killCurrentUserSubject(req);
        req.getSession().setAttribute("target-uri", req.getRequestURI());
        req.setAttribute("message-error", "The requested resource is private. You must login as the owner to access it.");
        new Redirector("/web/login?target=true").handle(path, req, resp);
    }
}
