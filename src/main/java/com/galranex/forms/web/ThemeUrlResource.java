/*
 * Answers GET with a JSON object whose urls array lists theme.css under themeBaseUrl and style.css
 * under formStyleBaseUrl. Each entry, with its base URL and, for the style, the style id, appears
 * only when that request attribute is set.
 */
package com.galranex.forms.web;

import com.galranex.forms.core.Handler;
import com.galranex.forms.core.Resource;

import java.io.IOException;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The style sheet URLs of the current theme and style (set by LoadCurrentThemeFilter) as JSON,
 * for pages that load them on the fly.
 */
public class ThemeUrlResource extends Resource {

	public static final String THEME_CSS = "theme.css";
	public static final String STYLE_CSS = "style.css";

	public ThemeUrlResource() {
		handle("GET", new Handler() {
			@Override
			public void handle(String path, HttpServletRequest request, HttpServletResponse response) throws ServletException, IOException {
				String themeBaseUrl = (String) request.getAttribute("themeBaseUrl");
				String styleBaseUrl = (String) request.getAttribute("formStyleBaseUrl");
				try {
					// For example, themeBaseUrl /x alone gives urls ["/x/theme.css"] plus
					// themeBaseUrl /x; with neither attribute the answer holds only an empty urls
					// array.
					JSONArray urls = new JSONArray();
					// The array is put into the result before it is filled. The result keeps that
					// same array, so entries added later still appear in it.
					JSONObject result = new JSONObject().put("urls", urls);
					if (themeBaseUrl != null) {
						result.put("themeBaseUrl", themeBaseUrl);
						urls.put(themeBaseUrl + "/" + THEME_CSS);
					}
					if (styleBaseUrl != null) {
						result.put("styleBaseUrl", styleBaseUrl);
						result.put("styleId", request.getAttribute("formStyleId"));
						urls.put(styleBaseUrl + "/" + STYLE_CSS);
					}
					response.setContentType("text/json; charset=utf-8");
					response.getOutputStream().write(result.toString().getBytes("utf-8"));
				} catch (JSONException e) {
					throw new ServletException(e);
				}
			}
		});
	}
}
