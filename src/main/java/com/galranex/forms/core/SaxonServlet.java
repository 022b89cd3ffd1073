/*
 * Renders a request by running an XSLT stylesheet, found at a path in the servlet context, over a
 * source taken from a request attribute. service picks the path, and apply turns it into output:
 * it resolves the resource and reuses or compiles its Templates from a static map shared by all
 * instances. It then copies request parameters and then attributes into a fresh transformer, sets
 * a content type from the stylesheet's output properties, and writes the result to the response
 * stream. The context field must be set by init or newInstance before apply runs.
 */
package com.galranex.forms.core;

import com.galranex.ecore.EDocumentInfo;
import com.galranex.ecore.EcoreConfiguration;
import com.galranex.ecore.EcoreTransformerFactory;

import java.io.IOException;
import java.net.URL;
import java.util.Enumeration;
import java.util.Map;
import java.util.Properties;
import java.util.concurrent.ConcurrentHashMap;
import java.util.regex.Pattern;

import javax.servlet.RequestDispatcher;
import javax.servlet.ServletConfig;
import javax.servlet.ServletContext;
import javax.servlet.ServletException;
import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.xml.transform.OutputKeys;
import javax.xml.transform.Source;
import javax.xml.transform.Templates;
import javax.xml.transform.Transformer;
import javax.xml.transform.TransformerException;
import javax.xml.transform.stream.StreamResult;
import javax.xml.transform.stream.StreamSource;

import net.sf.saxon.om.NamePool;

import org.eclipse.emf.ecore.EObject;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Renders an XSL view. The source document is the request's SOURCE_ATTR object (an EObject is
 * shown to the stylesheet as a document); the request parameters and attributes are the stylesheet parameters.
 */
public class SaxonServlet extends HttpServlet {
	private static final long serialVersionUID = 1L;

	private static final Logger LOGGER = LoggerFactory.getLogger("com.obvefen.forms.core.SaxonServlet");

	public static final String SOURCE_ATTR = "com.galranex.forms.core.SaxonServlet.source";

	/**
	 * Only names that match become stylesheet parameters: "form.id" or "a-b" pass, while "1x" or a
	 * name with a colon or a space is skipped.
	 */
	private static final Pattern PARAMETER_NAME = Pattern.compile("[A-Za-z_][A-Za-z0-9_.\\-]*");

	/**
	 * Compiled stylesheets by path, shared by all instances.
	 */
	private static final Map<String, Templates> TEMPLATES = new ConcurrentHashMap<String, Templates>();

	static {
		// Saxon's transformer names its parameters in the default name pool, while the views are
		// compiled with the Ecore configuration's own pool: make them one pool.
		NamePool.setDefaultNamePool(EcoreConfiguration.INSTANCE.getNamePool());
	}

	/**
	 * Transient because servlets are serializable. It stays null until init or newInstance sets
	 * it, and apply needs it.
	 */
	private transient ServletContext context;

	/**
	 * init(config) stores the config and calls init(), which reads the context from it. The passed
	 * context is assigned afterwards, so the argument wins, and it is still set when config is
	 * null.
	 */
	public static SaxonServlet newInstance(ServletContext context, ServletConfig config) throws ServletException {
		SaxonServlet servlet = new SaxonServlet();
		if (config != null) {
			servlet.init(config);
		}
		servlet.context = context;
		return servlet;
	}

	/**
	 * Later requests recompile each stylesheet from the current resource.
	 */
	public static void clearCache() {
		TEMPLATES.clear();
	}

	/**
	 * True when the exception only tells that the client went away while the response was written.
	 */
	public static boolean handleBrokenPipe(IOException e) {
		// Walks the whole cause chain, because the abort can be wrapped. It matches the
		// container's exception by simple class name, so this class needs no container type.
		for (Throwable t = e; t != null; t = t.getCause()) {
			String message = t.getMessage();
			if (t.getClass().getSimpleName().equals("ClientAbortException")
					|| (message != null && (message.contains("Broken pipe") || message.contains("Connection reset")))) {
				return true;
			}
		}
		return false;
	}

	@Override
	public void init() throws ServletException {
		context = getServletContext();
	}

	@Override
	protected void service(HttpServletRequest request, HttpServletResponse response) throws ServletException, IOException {
		// Under RequestDispatcher.include, getServletPath reports the including servlet, so the
		// included path attribute is read first.
		String path = (String) request.getAttribute(RequestDispatcher.INCLUDE_SERVLET_PATH);
		if (path == null) {
			path = request.getServletPath();
		}
		apply(path, request, response);
	}

	public void apply(String path, HttpServletRequest request, HttpServletResponse response) throws ServletException, IOException {
		URL url = context.getResource(path);
		// A path with no resource answers 404 with the path as the message, before any stylesheet
		// work.
		if (url == null) {
			response.sendError(HttpServletResponse.SC_NOT_FOUND, path);
			return;
		}
		try {
			Templates templates = getTemplates(path, url);
			// Templates are shared across requests. Each request gets its own Transformer, because
			// parameters are set on it.
			Transformer transformer = templates.newTransformer();
			// Request parameters first (e.g. message-error after a redirect); attributes override them.
			for (Map.Entry<String, String[]> parameter : request.getParameterMap().entrySet()) {
				if (PARAMETER_NAME.matcher(parameter.getKey()).matches()) {
					// Only the first value of a repeated parameter is passed: ?a=1&a=2 gives a=1.
					transformer.setParameter(parameter.getKey(), parameter.getValue()[0]);
				}
			}
			Enumeration<String> names = request.getAttributeNames();
			while (names.hasMoreElements()) {
				String name = names.nextElement();
				Object value = request.getAttribute(name);
				// Null attributes are skipped. Other values, such as the source object itself, are
				// passed with their own type.
				if (value != null && PARAMETER_NAME.matcher(name).matches()) {
					transformer.setParameter(name, value);
				}
			}
			// A content type the caller already set is kept. A stylesheet with no media type or
			// encoding yields "text/html; charset=utf-8".
			if (response.getContentType() == null) {
				Properties output = templates.getOutputProperties();
				String mediaType = output.getProperty(OutputKeys.MEDIA_TYPE, "text/html");
				response.setContentType(mediaType + "; charset=" + output.getProperty(OutputKeys.ENCODING, "utf-8"));
			}
			transformer.transform(getSource(request, url), new StreamResult(response.getOutputStream()));
		} catch (TransformerException e) {
			// The underlying error can sit either in the wrapped exception or in the cause, so
			// both are checked.
			Throwable cause = e.getException() != null ? e.getException() : e.getCause();
			// A client that went away mid-write is logged at info and the request ends quietly.
			// Any other failure becomes a ServletException naming the path.
			if (cause instanceof IOException && handleBrokenPipe((IOException) cause)) {
				LOGGER.info("Ignoring {} while rendering {}", cause.toString(), path);
				return;
			}
			throw new ServletException("Could not render " + path, e);
		}
	}

	private Source getSource(HttpServletRequest request, URL url) {
		// An EObject becomes a document whose system id is the stylesheet URL. A ready Source is
		// used as it is. Anything else, including a missing attribute, falls back to NULL_SOURCE.
		Object source = request.getAttribute(SOURCE_ATTR);
		if (source instanceof EObject) {
			return new EDocumentInfo((EObject) source, url.toString());
		}
		if (source instanceof Source) {
			return (Source) source;
		}
		return EcoreTransformerFactory.NULL_SOURCE;
	}

	private Templates getTemplates(String path, URL url) throws TransformerException, IOException {
		// The cache is keyed by context path. The StreamSource gets the URL as system id, so
		// relative imports and includes in the stylesheet resolve against it.
		Templates templates = TEMPLATES.get(path);
		if (templates == null) {
			templates = EcoreTransformerFactory.INSTANCE.newTemplates(new StreamSource(url.openStream(), url.toString()));
			TEMPLATES.put(path, templates);
		}
		return templates;
	}
}
