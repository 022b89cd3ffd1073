/*
 * Base class for the Atom API resources. Each call to handle first checks the required roles and
 * then the tenant's API switch, and answers 403 if either check fails. Otherwise it logs a current
 * user with a blank uuid or id, stores request attributes and passes the request to the
 * ResourceBean handling. Subclasses call parseAtom on a request body and then evaluate with XPath
 * expressions to read single fields. Both rely on one static parser factory that the static block
 * configures when the class loads.
 */
package com.galranex.forms.api;

import com.obvefen.security.Subject;
import com.galranex.forms.core.ResourceBean;
import com.galranex.forms.ui.util.AuthUtil;
import com.galranex.forms.ui.util.Utilities;
import com.galranex.forms.user.Tenant;
import com.galranex.forms.user.User;
import com.galranex.forms.web.ApplicationContainer;
import com.galranex.forms.web.LoadCurrentUserFilter;
import com.galranex.forms.web.Users;

import java.io.IOException;
import java.io.InputStream;
import java.util.Arrays;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.xml.XMLConstants;
import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;
import javax.xml.xpath.XPath;
import javax.xml.xpath.XPathExpressionException;
import javax.xml.xpath.XPathFactory;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.util.StringUtils;
import org.w3c.dom.Document;
import org.xml.sax.SAXException;

public abstract class AtomResource extends ResourceBean {
	public static final Logger LOGGER = LoggerFactory.getLogger("com.obvefen.forms.api.AtomResource");
	public static final String ATOM_CONTENT_TYPE = "application/atom+xml";
	public static final String MULTIPART_RELATED_CONTENT_TYPE = "multipart/related";
	public static final String	OBVEFEN_SCHEMA_KIND	= "http://schemas.obvefen.com/fdata/2008#kind";
	/**
	 * Shared by all subclasses. Each parse asks it for a new DocumentBuilder, because builders are
	 * not meant to be shared between threads.
	 */
	private static final DocumentBuilderFactory DOCUMENT_BUILDER_FACTORY = DocumentBuilderFactory.newInstance();
	/**
	 * The subject needs at least one of these roles. A null array turns the role check in handle
	 * off, while an empty array makes the check fail for every subject.
	 */
	private String requiredRole[];

	static {
		// Atom documents use namespaces, so the parser must be namespace aware for the DOM to keep
		// them.
		DOCUMENT_BUILDER_FACTORY.setNamespaceAware(true);
		// Secure processing is set in its own try, apart from the entity features, so a parser
		// that rejects one group still gets the other. In the second block, the first rejected
		// feature skips the features after it. A failure only logs a warning, and parsing goes on
		// with the parser's defaults.
		try {
			DOCUMENT_BUILDER_FACTORY.setFeature(XMLConstants.FEATURE_SECURE_PROCESSING, true);
		} catch (Exception e) {
			LOGGER.warn("Could not enable secure XML processing: {}", e.toString());
		}
		// request bodies are untrusted: never resolve external entities or DTDs
		try {
			DOCUMENT_BUILDER_FACTORY.setFeature("http://xml.org/sax/features/external-general-entities", false);
			DOCUMENT_BUILDER_FACTORY.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
			DOCUMENT_BUILDER_FACTORY.setFeature("http://apache.org/xml/features/nonvalidating/load-external-dtd", false);
		} catch (Exception e) {
			LOGGER.warn("Could not disable external XML entities: {}", e.toString());
		}
		// Also tells the builder not to expand entity references into their text.
		DOCUMENT_BUILDER_FACTORY.setExpandEntityReferences(false);
	}

	public String[] getRequiredRole() {
		return requiredRole;
	}

	public AtomResource(String... requiredRole) {
		this.requiredRole = requiredRole;
	}

	/**
	 * Get the <code>Subject</code> of the current user.
	 * @param req the servlet request
	 * @return the Subject
	 */
	protected Subject getSubject(HttpServletRequest req) {
		return AuthUtil.getCurrentSubject(req);
	}

	/**
	 * Returns true as soon as one listed role is held. For example, roles {a, b} and a subject
	 * holding only b give true. A null or empty role list gives false.
	 */
	protected boolean hasRequiredRole(Subject subject) {
		if (requiredRole != null && requiredRole.length > 0) {
			for (String role: requiredRole) {
				if (subject.hasRole(role)) {
					return true;
				}
			}
		}
		return false;
	}

	@Override
	public void handle(String path, HttpServletRequest req, HttpServletResponse resp) throws ServletException, IOException {
		Subject subject = AuthUtil.getCurrentSubject(req);
		// The role check runs before the tenant check. A refused request gets a plain text reason
		// and never reaches the superclass.
		if (getRequiredRole() != null && !hasRequiredRole(subject)) {
			resp.setStatus(HttpServletResponse.SC_FORBIDDEN);
			resp.getWriter().write("User " + subject.getId() + "@" + subject.getTenantId() + " does not have the required permission(s): " + Arrays.toString(getRequiredRole()));
			return;
		}
		Tenant t = Utilities.getRequestTenant(req);
		if (!t.isApiEnabled()) {
			resp.setStatus( HttpServletResponse.SC_FORBIDDEN);
			resp.getWriter().write( "obvefen Forms API access is not enabled for tenant " + t.getId());
			return;
		}
		// A blank uuid or id is only logged, and the request still goes on.
		User currentUser = getCurrentUser(req);
		if (currentUser != null) {
			if (StringUtils.isEmpty(currentUser.getUuid())) {
				LOGGER.warn("Empty current User.uuid: {}", currentUser);
			}
			if (StringUtils.isEmpty(currentUser.getId())) {
				LOGGER.warn("Empty current User.id: {}", currentUser);
			}
		}
		// Both attributes are set just before delegation, so whatever handles the request next can
		// reach this resource and the request's own address.
		req.setAttribute("resource", this);
		// the request URI including query parameters
		req.setAttribute("self", req.getRequestURI() + (req.getQueryString() != null ? "?" + req.getQueryString() : ""));
		super.handle(path, req, resp);
	}

	protected ApplicationContainer getApplicationContainer() {
		return (ApplicationContainer)super.getContainer();
	}

	protected User getCurrentUser(HttpServletRequest req) {
		return LoadCurrentUserFilter.CurrentUser.getUser(req, Users.getInstance());
	}

	protected static String evaluate(Document entryDoc, String xpath, String defaultValue) throws ServletException {
		// Falls back to defaultValue when the expression matches nothing or only empty text.
		String value = evaluate(entryDoc, xpath);
		if (value == null) {
			value = defaultValue;
		}
		return value;
	}

	protected static String evaluate(Document entryDoc, String xpath) throws ServletException {
		try {
			// A fresh factory and XPath object are made on each call, so nothing is shared between
			// requests.
			XPathFactory xpathFactory = XPathFactory.newDefaultInstance();
			XPath xPath =  xpathFactory.newXPath();
			String result =  xPath.evaluate(xpath, entryDoc);
			if (result != null && result.length() == 0) {
				result = null;
			}
			return result;
		} catch (XPathExpressionException e) {
			// An invalid expression is logged and treated like a missing value instead of failing
			// the request.
			LOGGER.warn("Could not evaluate xpath '" + xpath + "'", e);
			return null;
		}
	}

	protected static Document parseAtom(InputStream is) throws ServletException {
		try {
			DocumentBuilder db = DOCUMENT_BUILDER_FACTORY.newDocumentBuilder();
			return db.parse(is);
		} catch (ParserConfigurationException e) {
			throw new ServletException(e);
		} catch (SAXException e) {
			throw new ServletException(e);
		} catch (IOException e) {
			throw new ServletException(e);
		}
	}
}
