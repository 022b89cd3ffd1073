/*
 * Holds the root baselet and binds it to itself and to the Spring context. On each request it
 * strips the class-level mapping path, wraps the request and passes the remaining path to the
 * root. It also provides a ServletConfig over the servlet context, plus helpers that read context
 * init parameters with defaults and type conversion.
 */
package com.galranex.forms.core;

import com.galranex.forms.servlet.ObvefenContextListener;

import java.io.IOException;
import java.util.Collections;
import java.util.Enumeration;

import javax.servlet.ServletConfig;
import javax.servlet.ServletContext;
import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletRequestWrapper;
import javax.servlet.http.HttpServletResponse;

import org.springframework.beans.BeansException;
import org.springframework.context.ApplicationContext;
import org.springframework.context.ApplicationContextAware;
import org.springframework.core.annotation.AnnotatedElementUtils;
import org.springframework.core.convert.support.DefaultConversionService;
import org.springframework.util.ClassUtils;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.context.ServletContextAware;
import org.springframework.web.util.UrlPathHelper;

/**
 * Base of the Spring controllers that hand every request under their @RequestMapping path to a
 * tree of baselets. The request is seen by the tree with the mapping path as servlet path and the
 * rest as path info.
 */
public class ResourceContainer implements ServletContextAware, ApplicationContextAware {

	private static final UrlPathHelper URL_PATH_HELPER = new UrlPathHelper();

	private Baselet root;

	private ApplicationContext applicationContext;

	private ServletConfig servletConfig;

	public ResourceContainer attach(Baselet baselet) {
		root = baselet;
		// Binding happens right away; if the application context is not known yet, the binding is
		// repeated in setApplicationContext.
		baselet.setContainer(this);
		return this;
	}

	public ApplicationContext getApplicationContext() {
		return applicationContext;
	}

	@Override
	public void setApplicationContext(ApplicationContext applicationContext) throws BeansException {
		this.applicationContext = applicationContext;
		// the tree is built in the constructor, before the context is known
		if (root != null) {
			// Walking the tree again now injects the @Autowired fields that the first binding
			// could not fill.
			root.setContainer(this);
		}
	}

	/**
	 * The container's configuration as a servlet (no init parameters of its own).
	 */
	@Override
	public void setServletContext(final ServletContext servletContext) {
		servletConfig = new ServletConfig() {
			public String getServletName() {
				// getUserClass strips a CGLIB proxy subclass, so the name is the controller's own
				// simple class name.
				return ClassUtils.getUserClass(ResourceContainer.this).getSimpleName();
			}

			public ServletContext getServletContext() {
				return servletContext;
			}

			public String getInitParameter(String name) {
				return null;
			}

			public Enumeration<String> getInitParameterNames() {
				return Collections.emptyEnumeration();
			}
		};
	}

	public ServletConfig getServletConfig() {
		return servletConfig;
	}

	public ServletContext getServletContext() {
		return servletConfig != null ? servletConfig.getServletContext() : null;
	}

	/**
	 * The path of the class level @RequestMapping, without a trailing slash.
	 */
	protected String getContainerPath() {
		RequestMapping mapping = AnnotatedElementUtils.findMergedAnnotation(ClassUtils.getUserClass(this), RequestMapping.class);
		// Only the first path of the mapping is used. For example, @RequestMapping("/forms/")
		// gives "/forms", and no mapping gives "".
		String path = mapping != null && mapping.path().length > 0 ? mapping.path()[0] : "";
		return path.endsWith("/") ? path.substring(0, path.length() - 1) : path;
	}

	protected void service(HttpServletRequest rq, HttpServletResponse rs) throws ServletException, IOException {
		if (root == null) {
			rs.sendError(HttpServletResponse.SC_NOT_FOUND);
			return;
		}
		String containerPath = getContainerPath();
		String path = URL_PATH_HELPER.getPathWithinApplication(rq);
		// With container path "/forms", "/forms/123/edit" becomes "/123/edit", and "/forms" alone
		// becomes "", which the wrapper reports as a null path info.
		if (path.startsWith(containerPath)) {
			path = path.substring(containerPath.length());
		}
		ResourceRequest request = new ResourceRequest(rq, containerPath, path);
		ResourceRequest previous = ResourceRequest.CURRENT.get();
		// Restores the previous request instead of clearing it. A nested service call on the same
		// thread therefore leaves the outer request current when it returns.
		ResourceRequest.CURRENT.set(request);
		try {
			root.handle(path, request, rs);
		} finally {
			ResourceRequest.CURRENT.set(previous);
		}
	}

	public String getContextParam(String name) {
		return getContextParam(name, null);
	}

	/**
	 * Reads the configured context (init parameters backed by the environment) once it is set up.
	 */
	public String getContextParam(String name, String defValue) {
		ServletContext context = ObvefenContextListener.getServletContext();
		// Falls back to this container's own servlet context when the listener provides none.
		return getContextParam(context != null ? context : getServletContext(), name, defValue);
	}

	public static String getContextParam(ServletContext context, String name) {
		return getContextParam(context, name, null);
	}

	/**
	 * An empty value counts as unset.
	 */
	public static String getContextParam(ServletContext context, String name, String defValue) {
		String value = context != null ? context.getInitParameter(name) : null;
		return value == null || value.length() == 0 ? defValue : value;
	}

	public static <T> T getContextParam(ServletContext context, String name, Class<T> type, T defValue) {
		String value = getContextParam(context, name, null);
		// The value is trimmed and converted by the shared conversion service; for example, " 30 "
		// to Integer gives 30. A value that cannot be converted makes the conversion throw instead
		// of returning the default.
		return value != null ? DefaultConversionService.getSharedInstance().convert(value.trim(), type) : defValue;
	}

	/**
	 * The request as the tree sees it: the container path as servlet path and the rest as path
	 * info, until the request is dispatched elsewhere. The one being handled by this thread is
	 * available as getCurrent().
	 */
	public static class ResourceRequest extends HttpServletRequestWrapper {
		private static final ThreadLocal<ResourceRequest> CURRENT = new ThreadLocal<ResourceRequest>();


		private final String dispatchedServletPath;
		private final String servletPath;
		private final String pathInfo;

		ResourceRequest(HttpServletRequest request, String servletPath, String pathInfo) {
			super(request);
			// Remembers the servlet path the wrapped request had when wrapped; any later change is
			// taken as a forward or include and exposes the dispatched paths.
			this.dispatchedServletPath = request.getServletPath();
			this.servletPath = servletPath;
			// An empty rest is stored as null, matching how the servlet API reports a request with
			// no extra path.
			this.pathInfo = pathInfo.length() > 0 ? pathInfo : null;
		}

		public static ResourceRequest getCurrent() {
			return CURRENT.get();
		}

		private boolean isDispatched() {
			String current = super.getServletPath();
			return current == null ? dispatchedServletPath != null : !current.equals(dispatchedServletPath);
		}

		@Override
		public String getServletPath() {
			return isDispatched() ? super.getServletPath() : servletPath;
		}

		@Override
		public String getPathInfo() {
			return isDispatched() ? super.getPathInfo() : pathInfo;
		}

		/**
		 * A "_method" parameter (links and redirects carry "_method=post") stands for the method.
		 */
		@Override
		public String getMethod() {
			String method = isDispatched() ? null : getParameter("_method");
			// Only the undispatched request reads _method, so a forwarded view sees the real
			// method. "post" becomes "POST", and Locale.ENGLISH keeps the upper-casing independent
			// of the default locale.
			return method != null && method.length() > 0 ? method.toUpperCase(java.util.Locale.ENGLISH) : super.getMethod();
		}
	}
}
