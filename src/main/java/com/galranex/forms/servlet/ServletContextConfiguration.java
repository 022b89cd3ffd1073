/*
 * Wraps a container's ServletContext so that init parameters come first from a Spring
 * ConfigurableEnvironment and only then from the container. Only getInitParameter and
 * getInitParameterNames add behavior. Every other method passes straight to the wrapped context,
 * so resources, attributes, registrations and logging act exactly as the container's own do. Both
 * objects are set once in the constructor, and the wrapper holds no other state.
 */
package com.galranex.forms.servlet;

import java.io.InputStream;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.Collections;
import java.util.EventListener;
import java.util.Enumeration;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;

import javax.servlet.Filter;
import javax.servlet.FilterRegistration;
import javax.servlet.RequestDispatcher;
import javax.servlet.Servlet;
import javax.servlet.ServletContext;
import javax.servlet.ServletException;
import javax.servlet.ServletRegistration;
import javax.servlet.SessionCookieConfig;
import javax.servlet.SessionTrackingMode;
import javax.servlet.descriptor.JspConfigDescriptor;

import org.springframework.core.env.ConfigurableEnvironment;
import org.springframework.core.env.EnumerablePropertySource;
import org.springframework.core.env.PropertySource;

/**
 * The servlet context whose init parameters are read from the Spring environment first, so that
 * every configuration source can set them.
 */
public class ServletContextConfiguration implements ServletContext {
	/**
	 * The container's own context receives every delegated call and supplies init parameters the
	 * environment lacks.
	 */
	private final ServletContext context;

	/**
	 * Consulted first for init parameters, and its property sources, in their order, also supply
	 * names for getInitParameterNames.
	 */
	private final ConfigurableEnvironment environment;

	public ServletContextConfiguration(ServletContext context, ConfigurableEnvironment environment) {
		this.context = context;
		this.environment = environment;
	}

	public String getInitParameter(String name) {
		// An environment property hides a container parameter of the same name: with environment
		// a=1 and container a=2 the result is 1. Only a null from the environment falls through to
		// the container.
		String value = environment.getProperty(name);
		return value != null ? value : context.getInitParameter(name);
	}

	public Enumeration<String> getInitParameterNames() {
		// Container names come first, and the LinkedHashSet keeps insertion order, so a name also
		// defined in the environment appears once, at its container position.
		Set<String> names = new LinkedHashSet<String>(Collections.list(context.getInitParameterNames()));
		for (PropertySource<?> source : environment.getPropertySources()) {
			// Sources that cannot list their keys are skipped, so their properties are readable
			// through getInitParameter yet absent from this list.
			if (source instanceof EnumerablePropertySource) {
				// This adds every key of the source, not only keys meant as init parameters.
				Collections.addAll(names, ((EnumerablePropertySource<?>) source).getPropertyNames());
			}
		}
		// The enumeration runs over a local set, so later changes to either source do not alter
		// it.
		return Collections.enumeration(names);
	}

	public String getContextPath() {
		return context.getContextPath();
	}

	/**
	 * Returns the container's context for that path, not a wrapper, so environment properties do
	 * not apply to it.
	 */
	public ServletContext getContext(String name) {
		return context.getContext(name);
	}

	public int getMajorVersion() {
		return context.getMajorVersion();
	}

	public int getMinorVersion() {
		return context.getMinorVersion();
	}

	public int getEffectiveMajorVersion() {
		return context.getEffectiveMajorVersion();
	}

	public int getEffectiveMinorVersion() {
		return context.getEffectiveMinorVersion();
	}

	public String getMimeType(String name) {
		return context.getMimeType(name);
	}

	public Set<String> getResourcePaths(String name) {
		return context.getResourcePaths(name);
	}

	public URL getResource(String name) throws MalformedURLException {
		return context.getResource(name);
	}

	public InputStream getResourceAsStream(String name) {
		return context.getResourceAsStream(name);
	}

	public RequestDispatcher getRequestDispatcher(String name) {
		return context.getRequestDispatcher(name);
	}

	public RequestDispatcher getNamedDispatcher(String name) {
		return context.getNamedDispatcher(name);
	}

	public Servlet getServlet(String name) throws ServletException {
		return context.getServlet(name);
	}

	public Enumeration<Servlet> getServlets() {
		return context.getServlets();
	}

	public Enumeration<String> getServletNames() {
		return context.getServletNames();
	}

	/**
	 * Messages go to the container's log.
	 */
	public void log(String message) {
		context.log(message);
	}

	public void log(Exception exception, String message) {
		context.log(exception, message);
	}

	public void log(String message, Throwable throwable) {
		context.log(message, throwable);
	}

	public String getRealPath(String name) {
		return context.getRealPath(name);
	}

	public String getServerInfo() {
		return context.getServerInfo();
	}

	/**
	 * Writes only to the container, and getInitParameter still prefers an environment property of
	 * the same name over the value set here.
	 */
	public boolean setInitParameter(String name, String value) {
		return context.setInitParameter(name, value);
	}

	/**
	 * Attributes live only in the container context, so values set through this wrapper and
	 * through the container are the same.
	 */
	public Object getAttribute(String name) {
		return context.getAttribute(name);
	}

	public Enumeration<String> getAttributeNames() {
		return context.getAttributeNames();
	}

	public void setAttribute(String name, Object value) {
		context.setAttribute(name, value);
	}

	public void removeAttribute(String name) {
		context.removeAttribute(name);
	}

	public String getServletContextName() {
		return context.getServletContextName();
	}

	/**
	 * Registration happens on the container, which does not know this wrapper, so the servlets see
	 * the container's context.
	 */
	public ServletRegistration.Dynamic addServlet(String name, String className) {
		return context.addServlet(name, className);
	}

	public ServletRegistration.Dynamic addServlet(String name, Servlet servlet) {
		return context.addServlet(name, servlet);
	}

	public ServletRegistration.Dynamic addServlet(String name, Class<? extends Servlet> type) {
		return context.addServlet(name, type);
	}

	public ServletRegistration.Dynamic addJspFile(String name, String jspFile) {
		return context.addJspFile(name, jspFile);
	}

	/**
	 * The container creates the instance, including any injection it performs.
	 */
	public <T extends javax.servlet.Servlet> T createServlet(Class<T> type) throws ServletException {
		return context.createServlet(type);
	}

	public ServletRegistration getServletRegistration(String name) {
		return context.getServletRegistration(name);
	}

	public Map<String, ? extends ServletRegistration> getServletRegistrations() {
		return context.getServletRegistrations();
	}

	public FilterRegistration.Dynamic addFilter(String name, String className) {
		return context.addFilter(name, className);
	}

	public FilterRegistration.Dynamic addFilter(String name, Filter filter) {
		return context.addFilter(name, filter);
	}

	public FilterRegistration.Dynamic addFilter(String name, Class<? extends Filter> type) {
		return context.addFilter(name, type);
	}

	public <T extends javax.servlet.Filter> T createFilter(Class<T> type) throws ServletException {
		return context.createFilter(type);
	}

	public FilterRegistration getFilterRegistration(String name) {
		return context.getFilterRegistration(name);
	}

	public Map<String, ? extends FilterRegistration> getFilterRegistrations() {
		return context.getFilterRegistrations();
	}

	public SessionCookieConfig getSessionCookieConfig() {
		return context.getSessionCookieConfig();
	}

	public void setSessionTrackingModes(Set<SessionTrackingMode> modes) {
		context.setSessionTrackingModes(modes);
	}

	public Set<SessionTrackingMode> getDefaultSessionTrackingModes() {
		return context.getDefaultSessionTrackingModes();
	}

	public Set<SessionTrackingMode> getEffectiveSessionTrackingModes() {
		return context.getEffectiveSessionTrackingModes();
	}

	public void addListener(String className) {
		context.addListener(className);
	}

	public <T extends java.util.EventListener> void addListener(T listener) {
		context.addListener(listener);
	}

	public void addListener(Class<? extends EventListener> type) {
		context.addListener(type);
	}

	public <T extends java.util.EventListener> T createListener(Class<T> type) throws ServletException {
		return context.createListener(type);
	}

	public JspConfigDescriptor getJspConfigDescriptor() {
		return context.getJspConfigDescriptor();
	}

	/**
	 * Class loading uses the container's loader for the web application.
	 */
	public ClassLoader getClassLoader() {
		return context.getClassLoader();
	}

	public void declareRoles(String... roleNames) {
		context.declareRoles(roleNames);
	}

	public String getVirtualServerName() {
		return context.getVirtualServerName();
	}

	/**
	 * Session settings read and written here are the container's, and the wrapper keeps no copy.
	 */
	public int getSessionTimeout() {
		return context.getSessionTimeout();
	}

	public void setSessionTimeout(int value) {
		context.setSessionTimeout(value);
	}

	public String getRequestCharacterEncoding() {
		return context.getRequestCharacterEncoding();
	}

	public void setRequestCharacterEncoding(String encoding) {
		context.setRequestCharacterEncoding(encoding);
	}

	public String getResponseCharacterEncoding() {
		return context.getResponseCharacterEncoding();
	}

	public void setResponseCharacterEncoding(String encoding) {
		context.setResponseCharacterEncoding(encoding);
	}
}
