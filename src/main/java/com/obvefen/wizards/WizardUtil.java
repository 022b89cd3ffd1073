/*
 * Helpers for wizard endpoints that query a remote service over HTTP and hand its JSON back to the
 * browser. listDocumentsSpreadsheets checks the email and password request parameters, passes them
 * to the outgoing request as headers and writes getJson's result prefixed with x=. getJson reduces
 * each outcome of the call to a JSON string: either the response body or an object with an error
 * field.
 */
package com.obvefen.wizards;

import com.obvefen.http.HttpClientHolder;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.nio.charset.StandardCharsets;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.http.client.methods.CloseableHttpResponse;
import org.apache.http.client.methods.HttpRequestBase;
import org.apache.http.impl.client.CloseableHttpClient;
import org.apache.http.message.BasicHeader;
import org.apache.http.util.EntityUtils;
import org.json.JSONException;
import org.json.JSONObject;

public class WizardUtil {
    
    public static final String USER_NAME_FIELD = "user";
    
    public static final String PASSWORD_FIELD = "password";

    /**
     * Returns false only when a credential is missing, after writing an error object; otherwise it
     * returns true. The finally block releases the connection on every path, including the early
     * return.
     */
    public static boolean listDocumentsSpreadsheets(HttpServletRequest request, HttpServletResponse response, HttpRequestBase m) throws IOException, UnsupportedEncodingException {
        String email = request.getParameter("email");
        String password = request.getParameter("password");
        try {
            if (email == null || email.length() == 0 || password == null || password.length() == 0) {
                String json = "x=" + new JSONObject().put("error", "An email address and password are required.").toString();
                response.setContentType("text/json; charset=utf-8");
                response.getOutputStream().write((json.getBytes("utf-8")));
                return false;
            }
            m.setHeader(USER_NAME_FIELD, email);
            m.setHeader(PASSWORD_FIELD, password);
            String json = "x=" + getJson(HttpClientHolder.getHttpClient(), m);

            response.setContentType("text/json; charset=utf-8");
            response.getOutputStream().write((json.getBytes("utf-8")));
        } catch (JSONException ignored) {
        } finally {
            m.releaseConnection();
        }
        return true;
    }


    /**
     * A 200 with a body returns that body as is, an empty body becomes a no-documents error, 401
     * and other statuses become fixed messages, and any exception during the call becomes an error
     * holding its message. The Accept header is added to m, so each call on the same request adds
     * another one.
     */
    public static String getJson(CloseableHttpClient h, HttpRequestBase m) {
        JSONObject jsonObject = new JSONObject();
        m.addHeader(new BasicHeader("Accept", "application/json"));
        try (CloseableHttpResponse response = h.execute(m)) {
            int status = response.getStatusLine().getStatusCode();
            if (status == HttpServletResponse.SC_OK) {
                String json = EntityUtils.toString(response.getEntity(), StandardCharsets.UTF_8);
                if (json == null || json.length() == 0) {
                    jsonObject.put("error", "No documents or spreadsheets found");
                    json = jsonObject.toString();
                }
                return json;

            } else if (status == HttpServletResponse.SC_UNAUTHORIZED) {
                jsonObject.put("error", "Invalid credentials");
            } else {
                jsonObject.put("error", "An unknown error has occurred");
            }
        } catch (Exception e) {
            try {
                jsonObject.put("error", "Got exception " + e.getMessage());
            } catch (JSONException ignored) {
            }
        }
        return jsonObject.toString();
    }
    
    /**
     * Copies a string field of j to a request attribute of the same name; a missing or empty field
     * leaves the attribute unset.
     */
    public static void setAttribute(final HttpServletRequest request, final String name,
                                    final JSONObject j) throws UnsupportedEncodingException {
        String param = j.optString(name);
        if (param != null && param.length() > 0) {
            request.setAttribute(name, param);
        }
    }
}
