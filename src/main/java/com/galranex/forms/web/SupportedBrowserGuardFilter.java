package com.galranex.forms.web;

import com.galranex.forms.core.Filter;
import com.galranex.forms.core.Redirector;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Filter that is using the 'obvefen.supported.browsers' parameter to figure out if the current browser is valid.
 * If 'obvefen.supported.browsers' parameter is missing or empty then pass each request.
 * Else the request is allowed only if the lower-cased User-Agent contains an entry of the
 * comma separated 'obvefen.supported.browsers' parameter (or an entry is '*').
 *
 * Also the parameter 'browserok=true' can always be used to avoid blocking the request.
 */
public class SupportedBrowserGuardFilter extends Filter {
	private static final Logger LOG = LoggerFactory.getLogger("com.obvefen.forms.web.SupportedBrowserGuardFilter");
  
  private Redirector redirector;
  /**
   * Starts with the constructor's extra user agents. Entries from the context parameter are
   * appended on the first request.
   */
  private List<String> allowedBrowsers = new ArrayList<String>();
  private boolean initialized = false;
  private boolean allowAll = false;

  public SupportedBrowserGuardFilter(Redirector redirector, String[] extraUserAgents) {
    this.redirector = redirector;
    if (extraUserAgents != null) {
      for (String s : extraUserAgents) {
        allowedBrowsers.add(s);
      }
    }
	}

	@Override
  protected void handle(String path, HttpServletRequest request, HttpServletResponse response)
      throws ServletException, IOException {
    // Configuration is read lazily on the first request, under a lock, so that the entries are
    // added only once.
    initialize();

    if (allowAll) {
      super.handle(path, request, response);
      return;
    }

    String browserok = request.getParameter("browserok");
    String browser = request.getHeader("User-Agent");
    if (browser != null) {
      browser = browser.toLowerCase();
    }
    String unsupportedMarker = getUnsupportedBrowserMarker(browser);
    // A missing User-Agent is always blocked unless browserok=true. The value unsupportedMarker is
    // "" when blocked and null when allowed.
    if ((browser == null || unsupportedMarker != null) && !"true".equals(browserok)) {
      LOG.warn("Unsupported browser access. User-Agent = " + browser);
      request.setAttribute("browser", unsupportedMarker);
      redirector.handle(path, request, response);
    } else {
      super.handle(path, request, response);
    }
  }

  private void initialize() {
    if (!initialized) {
      synchronized(this) {
        if (!initialized) {
          String userAgents = getContainer().getContextParam("obvefen.supported.browsers", null);
          // A missing or empty parameter allows every browser, whatever extra user agents were
          // given.
          if (userAgents == null || userAgents.length() == 0) {
            allowAll = true;
          } else {
            // Only the whole string is trimmed. Entries keep inner spaces and case, while the
            // User-Agent is lower-cased before matching.
            for (String b : userAgents.trim().split(",")) {
              allowedBrowsers.add(b);
            }
          }
          initialized = true;
        }
      }
    }
  }

  /**
   * Returns null when the agent matches any entry or "*" is listed. Otherwise it returns "".
   */
  private String getUnsupportedBrowserMarker(String browser) {
    if (browser == null) {
      return "";
    }
    if (allowedBrowsers.contains("*")) {
      return null;
    }
    for (String s : allowedBrowsers) {
      if (browser.contains(s)) {
        return null;
      }
    }
    return "";
  }

  public static  void main(String[] args) {

      "aaa".contains(null);
      String x = ",a,b,,b,d,";
      for (String b : x.split(",")) {
        System.out.println(b);
      }
  }
}
