/*
 * Lists and creates tenant roles. GET with edit=true forwards to the creation page; otherwise it
 * puts the tenant's visible roles on the request, adds a provider flag when one applies, and
 * forwards to the list page. POST with edit=true reads the first part of a multipart upload as
 * XML, takes parameter "R" as the new role, inserts it, refreshes the security manager's roles and
 * saves the tenant. The two setRolesAttribute overloads write the same request attribute, and the
 * second one appends a form's custom roles.
 */
package com.obvefen.user.role;

import com.obvefen.forms.database.UserDBUtil;
import com.obvefen.security.SecurityManagerFactory;
import com.obvefen.security.util.SecurityUtil;
import com.galranex.forms.core.Handler;
import com.galranex.forms.core.Redirector;
import com.galranex.forms.core.Resource;
import com.galranex.forms.form.instance.Form;
import com.galranex.forms.storage.PersisterManager;
import com.galranex.forms.ui.util.Utilities;
import com.galranex.forms.ui.util.XMLContentHandler;
import com.galranex.forms.user.Tenant;
import com.galranex.forms.user.util.UserUtil;
import com.galranex.util.GenericBucketAdapter;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.xml.parsers.SAXParser;
import javax.xml.parsers.SAXParserFactory;

import net.sf.saxon.om.ListIterator;
import net.sf.saxon.value.TextFragmentValue;

import org.apache.commons.fileupload.FileItem;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.xml.sax.InputSource;

public class RoleFactoryResource extends Resource {
	private static Logger LOG = LoggerFactory.getLogger("com.obvefen.user.role.RoleFactoryResource");

	/**
	 * The factory is configured once, at class load, and a new SAXParser is created from it for
	 * each POST, since parser instances are not meant to be shared between threads.
	 */
	public static final SAXParserFactory SAX_PARSER_FACTORY = newSaxParserFactory();

	// uploaded XML must not resolve external entities or DTDs
	private static SAXParserFactory newSaxParserFactory() {
		SAXParserFactory factory = SAXParserFactory.newInstance();
		try {
			factory.setFeature("http://xml.org/sax/features/external-general-entities", false);
			factory.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
			factory.setFeature("http://apache.org/xml/features/nonvalidating/load-external-dtd", false);
		} catch (Exception e) {
			// When the parser implementation rejects a feature, the exception is logged and the
			// factory is still returned, keeping any features set before the failure.
			LOG.warn("Unable to disable external entities on SAX parser factory: " + e);
		}
		return factory;
	}
    
    /**
     * listUrl is the page that shows the roles and newUrl is the page for creating one; the
     * handlers forward to them.
     */
    public RoleFactoryResource(final String listUrl, final String newUrl) {

		this.handle("GET", new Handler() {

			@Override
			public void handle(String path, HttpServletRequest request,
					HttpServletResponse response) throws ServletException,
					IOException {

                String edit = request.getParameter("edit");
                if ("true".equals(edit)) {
                    new Redirector(newUrl).forward().handle(path, request, response);
                } else {
                    // The roles attribute must be set before forwarding, because the list page
                    // reads it from the request.
                    setRolesAttribute(request);
                    final com.obvefen.security.SecurityManager sm = SecurityManagerFactory.getSecurityManager(Utilities.getRequestTenant(request));
                    // The attribute is set only for this provider type; otherwise it is absent
                    // rather than false.
                    if (SecurityUtil.isObvefenSubjectInfoProvider(sm))
                        request.setAttribute("obvefen.security.info.provider", true);
    				new Redirector(listUrl).forward().handle(path, request, response);
                }
			}

		});

		this.handle("POST", new Handler() {

			@Override
			public void handle(String path, HttpServletRequest request,
					HttpServletResponse response) throws ServletException,
					IOException {
                // A POST without edit=true does nothing and leaves an empty response.
                String edit = request.getParameter("edit");
                if ("true".equals(edit)) {
    				if(request.getContentType() != null && request.getContentType().startsWith("multipart/form-data")) {
    					try {
    						// Only the first uploaded item is parsed, and its stream must be an
    						// XML document.
    						List<FileItem> items = Utilities.parseRequest(request,LOG);
    						XMLContentHandler c = new XMLContentHandler();
    						SAXParser saxParser = SAX_PARSER_FACTORY.newSAXParser();
    						InputSource xmlSource = new InputSource(items.get(0).getInputStream());
    						saxParser.parse(xmlSource,c);
    						// The same "R" value is passed as both role arguments of
    						// insertNewRole.
    						String r = c.getParams().get("R"); 
    						Tenant t = Utilities.getRequestTenant(request);
    						// A role that already exists is rejected before anything is written.
    						if(UserUtil.roleExists(t, r))
    							throw new ServletException("panic: Internal error. Adding role that already exists.");
    						UserDBUtil.insertNewRole(t.getId(),r,r);
    						com.obvefen.security.SecurityManager sm = SecurityManagerFactory.getSecurityManager(t);
    						// The security manager refreshes its roles only after the insert, and
    						// the tenant is persisted last.
    						sm.updateRoles(t.getId());
    						PersisterManager.getPersister().save(t);
    					} catch(Exception e) {
    						throw new ServletException(e);
    					}
    				} else {
    					// A non-multipart edit POST is answered with 404.
    					response.sendError(HttpServletResponse.SC_NOT_FOUND, "Only multipart/form-data allowed");
    				}
                }
			}
		});
	}

	/**
	 * Filters out the two built-in admin roles, wraps each remaining name as a Saxon
	 * TextFragmentValue and stores an iterator over them on the request. For example, roles
	 * [obvefen.Administrator, Editor, obvefen.TenantAdmin, Viewer] become [Editor, Viewer]. The
	 * mutable list is returned so callers can append to it.
	 */
	public static List<TextFragmentValue> setRolesAttribute(HttpServletRequest request) {
		Tenant tenant = Utilities.getRequestTenant(request);
		List<String> roles = SecurityManagerFactory.getSecurityManager(tenant).getRoles(tenant.getId());
		List<TextFragmentValue> roleList = new ArrayList<TextFragmentValue>();
		for(String r:roles) {
			if(!r.equals("obvefen.Administrator") && !r.equals("obvefen.TenantAdmin")) {
				roleList.add(new TextFragmentValue(r,null));
			}
		}
		request.setAttribute("com.galranex.forms.user.Roles", new ListIterator(roleList));
		return roleList;
			
	}

	/**
	 * Non-null, non-empty custom role names from the form's generic bucket are appended to the
	 * filtered roles. The attribute is replaced only when the form has a customRoles array;
	 * otherwise the one set by the first overload stays.
	 */
	public static void setRolesAttribute(HttpServletRequest request, Form f) {
		List<TextFragmentValue> roleList = setRolesAttribute(request);
		
		if(f != null) {
			String[] customRoles = (String[]) GenericBucketAdapter.get(f).getValue("customRoles");
			if(customRoles != null) {
				for(String customRole:customRoles) {
					if(customRole != null && customRole.length() > 0) {
						roleList.add(new TextFragmentValue(customRole,null));
					}
				}
				// The attribute is reset to an iterator over the extended list.
				request.setAttribute("com.galranex.forms.user.Roles", new ListIterator(roleList));
			}
		}
	}
}
