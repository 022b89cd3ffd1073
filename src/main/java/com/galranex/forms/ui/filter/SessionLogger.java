/*
 * Fills the logging MDC with request and session details for the length of each request and tags
 * responses with a correlation id and tenant. doFilter reuses or creates a correlation id, then
 * sets tenant and subject keys for authenticated users, plus method, path, masked query and
 * session keys. It then runs the chain and afterwards either clears the whole MDC or restores each
 * key it touched. The listener methods log session attribute changes, session creation and session
 * destruction, and set or remove the session keys on the current thread's MDC.
 */
package com.galranex.forms.ui.filter;

import com.obvefen.logging.HttpRequestQueryParam;
import com.obvefen.logging.SensitiveInfoMasker;
import com.obvefen.security.Subject;
import com.galranex.forms.ui.util.AuthUtil;
import com.galranex.util.MDCUtil;

import java.io.IOException;
import java.util.UUID;

import javax.servlet.Filter;
import javax.servlet.FilterChain;
import javax.servlet.FilterConfig;
import javax.servlet.ServletException;
import javax.servlet.ServletRequest;
import javax.servlet.ServletResponse;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpSession;
import javax.servlet.http.HttpSessionAttributeListener;
import javax.servlet.http.HttpSessionBindingEvent;
import javax.servlet.http.HttpSessionEvent;
import javax.servlet.http.HttpSessionListener;

import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class SessionLogger implements Filter, HttpSessionListener, HttpSessionAttributeListener {
  private final static Logger logger      = LoggerFactory.getLogger("com.obvefen.forms.ui.filter.SessionLogger");
  private final static String X_CORRELATION_ID = "X-Correlation-Id";
  private final static String X_TENANT_ID = "X-Tenant-Id";

  @Override
  public void init(FilterConfig filterConfig) throws ServletException {
  }

  @Override
  public void destroy() {
  }

  @Override
  public void doFilter(ServletRequest request, ServletResponse response, FilterChain chain) throws IOException,
      ServletException {
    HttpServletRequest rq = (HttpServletRequest) request;
    HttpServletResponse rs = (HttpServletResponse) response;
    
    // Extract the correlation id from the MDC.
    String cId = MDCUtil.get("correlation_id");
    // When no non-empty correlation id existed beforehand, the whole MDC is cleared afterwards.
    // Otherwise only the keys set here are restored. An existing empty id is kept as it is but
    // still leads to a full clear.
    boolean clearMDC = StringUtils.isEmpty(cId);
    if (cId == null) {
      // If not defined create a new one and add to the MDC.
      cId = UUID.randomUUID().toString();
      MDCUtil.set("correlation_id", cId);
    }
    // The correlation id header is set on every response, whether the id was reused or newly
    // created.
    rs.setHeader(X_CORRELATION_ID, cId);

    String oldTenantId = null;
    String oldSubjectId = null;

    Subject subject = AuthUtil.getCurrentSubject(rq);
    // Tenant and subject keys are set only for authenticated subjects. The values returned by set
    // are kept so they can be restored later.
    if (subject != null && subject.isAuthenticated()) {
      oldTenantId = MDCUtil.set("tenant_id", subject.getTenantId());
      oldSubjectId = MDCUtil.set("subject_id", subject.getId());
    }
    
    // The tenant header goes out for any non-null subject, whether authenticated or not.
    if (subject != null) {
      rs.setHeader(X_TENANT_ID, subject.getTenantId());
    }

    String oldRequestMethod = MDCUtil.set("request_method", rq.getMethod());

    String oldRequestPath = null;
    String oldRequestQuery = null;
    // Path and query are set only when present, so their restore values otherwise stay null.
    if (rq.getPathInfo() != null) {
      oldRequestPath = MDCUtil.set("request_path", rq.getPathInfo());
    }
    if (rq.getQueryString() != null) {
      HttpRequestQueryParam queryParams = new HttpRequestQueryParam(rq.getQueryString());
      // The query is masked before it enters the MDC, in the same way as the request logger.
      queryParams = SensitiveInfoMasker.getInstance().maskSensitiveRequestQueryParams(queryParams);
      oldRequestQuery = MDCUtil.set("request_query", queryParams.toString());
    }
    
    String oldSessionId = null;
    String oldSessionHash = null;
    // An existing session is looked up without creating one.
    HttpSession s = rq.getSession(false);
    if (s != null) {
      oldSessionId = MDCUtil.set("session_id", s.getId());
      // The hex hashCode tells apart session objects that share an id.
      oldSessionHash = MDCUtil.set("session_hash", Integer.toHexString(s.hashCode()));
    }

    // The finally block restores or clears the MDC even when the chain throws.
    try {
      chain.doFilter(request, response);
    } finally {
      if (clearMDC) {
        MDCUtil.clear();
      } else {
        // Keys that were never set in this request are reset with null.
        MDCUtil.reset("tenant_id", oldTenantId);
        MDCUtil.reset("subject_id", oldSubjectId);
        
        MDCUtil.reset("request_method", oldRequestMethod);
        MDCUtil.reset("request_path", oldRequestPath);
        MDCUtil.reset("request_query", oldRequestQuery);
        
        MDCUtil.reset("session_id", oldSessionId);
        MDCUtil.reset("session_hash", oldSessionHash);
      }
    }
  }

  @Override
  public void attributeAdded(HttpSessionBindingEvent se) {
    // Attribute values are logged as they are, at debug level.
    logger.debug("attributeAdded( name={}, value={} )", se.getName(), se.getValue());
  }

  @Override
  public void attributeRemoved(HttpSessionBindingEvent se) {
    logger.debug("attributeRemoved( name={} )", se.getName());
  }

  @Override
  public void attributeReplaced(HttpSessionBindingEvent se) {
    logger.debug("attributeReplaced( name={}, value={} )", se.getName(), se.getValue());
  }

  @Override
  public void sessionCreated(HttpSessionEvent se) {
    // Creation happens on a request thread, so the new session's keys go onto that thread's MDC.
    MDCUtil.set("session_id", se.getSession().getId());
    MDCUtil.set("session_hash", Integer.toHexString(se.getSession().hashCode()));
    logger.debug("sessionCreated( id={}, hash={} )", se.getSession().getId(), Integer.toHexString(se.getSession().hashCode()));
  }

  @Override
  public void sessionDestroyed(HttpSessionEvent se) {
    logger.debug("sessionDestroyed( id={}, hash={} )", se.getSession().getId(), Integer.toHexString(se.getSession().hashCode()));
    // The session keys are removed from whichever thread runs the destruction callback.
    MDCUtil.remove("session_id");
    MDCUtil.remove("session_hash");
  }
}
