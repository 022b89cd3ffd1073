/*
 * Serves one color scheme over HTTP. GET either forwards to an edit template with the scheme's
 * stored properties set as request attributes, or redirects to the rendered style file. POST
 * rewrites the name, description and properties from a multipart form inside a persistence
 * transaction, and DELETE detaches the scheme from its application or user. All three handlers
 * read the scheme, user, application and tenant from request attributes that must be set before
 * they run, and all edits are gated by accessAllowed. The static getColorSchemeBaseUrl builds URLs
 * that change whenever the scheme's update time changes.
 */
package com.galranex.forms.web;

import com.obvefen.security.Subject;
import com.obvefen.security.util.SecuredUtil;
import com.galranex.forms.core.Handler;
import com.galranex.forms.core.Redirector;
import com.galranex.forms.core.Resource;
import com.galranex.forms.core.TransactedResourceHandler;
import com.galranex.forms.storage.PersisterManager;
import com.galranex.forms.storage.WrappedException;
import com.galranex.forms.storage.adapter.ColorSchemeAdapter;
import com.galranex.forms.ui.util.AuthUtil;
import com.galranex.forms.ui.util.Base32Util;
import com.galranex.forms.ui.util.Utilities;
import com.galranex.forms.user.Application;
import com.galranex.forms.user.ColorScheme;
import com.galranex.forms.user.Tenant;
import com.galranex.forms.user.User;
import com.galranex.forms.util.CacheUtil;
import com.galranex.util.SystemUtil;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.text.MessageFormat;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.Callable;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.commons.fileupload.FileItem;
import org.json.JSONException;
import org.json.JSONObject;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Handles viewing, editing and deleting a color scheme (style).
 */
public class ColorSchemeResource extends Resource {
    private static final Logger LOGGER = LoggerFactory.getLogger("com.obvefen.forms.web.ColorSchemeResource");

    /**
     * Placeholders: {0} context path, {1} servlet path, {2} owner uuid, {3} scheme id, {4} tenant
     * segment, {5} update timestamp, {6} revision suffix.
     */
    public static final String COLOR_SCHEME_BASE_URL_TEMPLATE = "{0}{1}/tn/{4}/u/{2}/colorScheme{6}/{3}/{5}";
    /**
     * Placeholders: {0} context path, {1} servlet path, {2} tenant id, {3} app owner uuid, {4}
     * application id, {5} scheme id, {6} update timestamp, {7} revision suffix.
     */
    public static final String APP_COLOR_SCHEME_BASE_URL_TEMPLATE = "{0}{1}/tn/{2}/u/{3}/app/{4}/colorScheme{7}/{5}/{6}";

    /**
     * Get the base URL for a current color scheme.
     * As the color scheme is changed, its update timestamp will change rendering any related css
     * in the client cache useless.
     * DEVEL, built-in user without tenant -> <context><servlet>/tn/d/u/<global uuid>/colorScheme{revision}/{colorSchemeId}/{timestamp}
     * User, tenant -> <context><servlet>/tn/<tenant>/u/<uuid>/colorScheme{revision}/{colorSchemeId}/{timestamp}
     * Application, User, tenant -> <context><servlet>/tn/<tenant>/u/<uuid>/app/<application>/colorScheme{revision}/{colorSchemeId}/{timestamp}
     * @param rq the <code>HttpServletRequest</code>.
     * @param colorScheme the current <code>colorScheme</code>.
     * @return the base URL for the <code>colorScheme</code>.
     */
    public static String getColorSchemeBaseUrl(HttpServletRequest rq, ColorScheme colorScheme) {
        // A null scheme gives a null URL, the same result as the failure paths below, so callers
        // must handle null.
        if (colorScheme == null) {
            return null;
        }

		User user = (User) rq.getAttribute(User.class.getName());
		// The segment is the update time in epoch milliseconds, e.g. 5000 gives "5000"; a scheme
		// never updated gets "0". Each save sets a new time and so a new URL.
		String timestamp = "0";
		if(colorScheme.getUpdated() != null) {
			timestamp = ""+colorScheme.getUpdated().getTime();
		}

		String servletPath = rq.getServletPath();
		// Public requests get "/public" appended to the servlet path so the generated link stays
		// under the public mapping.
		if(ApplicationContainer.isPublicUrl(rq)) {
			servletPath+="/public";
		}

        try {
            String obvefenRevision = ApplicationContainer.getObvefenRevision();
		    // In development the revision is blanked, so the colorScheme segment carries no
		    // suffix.
		    if(SystemUtil.isDevelopment()) {
                obvefenRevision="";
            }
            // A non-empty revision r becomes "-r", e.g. "123" yields "colorScheme-123"; null or
            // empty yields plain "colorScheme".
            obvefenRevision = (obvefenRevision != null && obvefenRevision.length() > 0) ? ("-" + obvefenRevision) : "";

            // An owning user takes precedence: the application branch below is reached only for
            // schemes without an owner.
            if (colorScheme.getOwner() != null) {
                 if(SystemUtil.isDevelopment()) {
                   // In development, the built-in "obvefen" or "admin" owner with no tenant is
                   // mapped to the global user's uuid and the fixed tenant segment "d". The
                   // tenant-user format below needs getTenant().getId().
                   if(("obvefen".equals(colorScheme.getOwner().getId()) || "admin".equals(colorScheme.getOwner().getId()))
                           && colorScheme.getOwner().getTenant() == null) {
				       user = ApplicationContainer.getGlobalUser();
    				   return MessageFormat.format(COLOR_SCHEME_BASE_URL_TEMPLATE,
					    rq.getContextPath(), servletPath,
					    user.getUuid(),	colorScheme.getId(), "d", timestamp, obvefenRevision);
                   }
                 }
                 //tenant user
                 return MessageFormat.format(COLOR_SCHEME_BASE_URL_TEMPLATE,
					rq.getContextPath(), servletPath,
					colorScheme.getOwner().getUuid(), colorScheme.getId(), colorScheme.getOwner().getTenant().getId(),
					timestamp, obvefenRevision);
           }

		   // Ownerless schemes get their tenant and uuid from the owner of the Application that
		   // contains them.
		   Application app = null;
		   if (colorScheme.eContainer() != null && colorScheme.eContainer() instanceof Application) {
			app = (Application) colorScheme.eContainer();
            if (app != null) {
			    user = app.getOwner();
    			return MessageFormat.format(APP_COLOR_SCHEME_BASE_URL_TEMPLATE,
					rq.getContextPath(), servletPath, user.getTenant().getId(), user.getUuid(), app.getId(), colorScheme.getId(),
					timestamp,	obvefenRevision);
            }
		   }
		   // Reached only when the scheme has neither an owner nor a containing Application; the
		   // method then returns null.
		   LOGGER.warn("Could not generate current color scheme url. No containing user or application");

        } catch (Exception e) {
            // Any exception while building the URL is logged and turns into a null return instead
            // of propagating.
            LOGGER.warn("Error generating current color scheme url", e);
        }
        return null;
    }

    /**
     * Registers the GET, POST and DELETE handlers; templateUrl is the view that GET forwards to
     * when editing.
     */
    public ColorSchemeResource(final String templateUrl) {
        handle("GET", new Handler() {
            @Override
            public void handle(String path, HttpServletRequest request,
                    HttpServletResponse response) throws ServletException,
                    IOException {
                // Only edit=true opens the editor; any other or missing value redirects to the
                // style file.
                String edit = request.getParameter("edit");
                ColorScheme colorScheme = (ColorScheme) request.getAttribute(ColorScheme.class.getName());

                if ("true".equals(edit)) {
					try {
						User currentUser = (User) request.getAttribute("currentUser");
						User user = (User) request.getAttribute(User.class.getName());
						Subject subject = AuthUtil.getCurrentSubject(request);
						Tenant tenant = (Tenant) request.getAttribute(Tenant.class.getName());
						
						if( accessAllowed(colorScheme,currentUser, subject,tenant)) {
	
							// Each stored property with a non-empty key and value becomes a
							// request attribute under the same key, so the template reads it
							// directly. Empty entries are left unset.
							JSONObject props = new JSONObject(colorScheme.getPropsJSON());
							Iterator<String> iter = props.keys();
				        	while (iter.hasNext()) {
				        		String key = iter.next();
				        		if (key != null && key.length() > 0) {
					        		String value = props.getString(key);
	                                if (value != null && value.length() > 0) {
	                                    request.setAttribute(key, value);
	        		                }
				        		}
				        	}
							request.setAttribute("obvefen.styles.docs.url", ApplicationContainer.STYLES_HELP_DOCS_URL);
							new Redirector(templateUrl).forward().handle(path, request, response);
						} else {
							// Callers without owner or admin rights get the not-allowed response
							// instead of the editor.
							PublicGuardFilter.handleNotAllowed(path, request,response, user, 
									"This style is private. You must login as the owner to edit it.");
						}
					} catch (Exception e) {
						// Any failure, including unparsable stored JSON, is rethrown as a
						// ServletException.
						throw new ServletException(
								"Internal Error: Got exception: ", e);
					}
                } else {
                    // Relative redirect, e.g. scheme id "42" named N gives "42/file/" +
                    // Base32Util.encodeIfNeeded(N) + ".style".
                    response.sendRedirect(colorScheme.getId() + "/file/" + Base32Util.encodeIfNeeded(colorScheme.getName()) + ".style");
                }
            }
        });
        handle("POST", new TransactedResourceHandler() {
            // Copies a form field into props only when its UTF-8 value is non-empty, so a blank
            // input leaves that property absent.
            private void setColorProperty(JSONObject props, String prop, FileItem item) throws UnsupportedEncodingException,
            	JSONException {
				String p = item.getString("utf-8");
	            if (p != null && p.length() > 0) {
	            	props.put(prop, p);
	            }
            }
            @Override
            public void handle(String path, HttpServletRequest request,
                    HttpServletResponse response) throws ServletException,
                    IOException {
                String edit = request.getParameter("edit");
                if ("true".equals(edit)) {
                	User currentUser = (User) request.getAttribute("currentUser");
                	Subject subject = AuthUtil.getCurrentSubject(request);
                	Tenant tenant = (Tenant) request.getAttribute(Tenant.class.getName());
                	// The access check runs before the request body is parsed, so denied callers
                	// never reach the transaction.
                	if (!accessAllowed((ColorScheme) request.getAttribute(ColorScheme.class.getName()), currentUser, subject, tenant)) {
                		PublicGuardFilter.handleShowErrorWithoutKillingCurrentSubject(
                				path, request, response, "This style is private. You must login as the owner to edit it.");
                		return;
                	}
                	// A non-multipart edit request changes nothing and is redirected back to the
                	// collection.
                	if (request.getContentType() != null && request.getContentType().startsWith("multipart/form-data")) {
                		List<FileItem> fileItems = Utilities.parseRequest(request,LOGGER);
	                	final User user = (User) request.getAttribute(User.class.getName());
	                    final Application app = (Application) request.getAttribute(Application.class.getName());
	                    final ColorScheme colorScheme = (ColorScheme)request.getAttribute(ColorScheme.class.getName());

	                	try {
	                    	// All changes run in one transaction; exceptions escaping it arrive as
	                    	// the WrappedException handled below.
	                    	PersisterManager.getPersister().doInTransaction(new Callable<Object>() {
								@Override
								public Object call() throws Exception {
									ColorSchemeAdapter.INSTANCE.register(colorScheme);
								    // A fresh props object is filled from the form, so stored
								    // properties not resubmitted are dropped, not merged.
								    JSONObject props = new JSONObject();
	                        	    String colorSchemeName = null;
	                        	    String colorSchemeDescription = null;
	                        	    for (FileItem item:fileItems) {
	                        	    	if ("colorScheme-name".equals(item.getFieldName())) {
		                                    // The name is passed through Utilities.toValidQName
		                                    // before it is compared and stored.
		                                    colorSchemeName = Utilities.toValidQName(item.getString("utf-8"));
		                                } else if ("colorScheme-desc".equals(item.getFieldName())) {
		                                    colorSchemeDescription = item.getString("utf-8");	                                    	
		                                } else if ("action".equals(item.getFieldName())) {
		                                	// Any action other than "Update" returns without
		                                	// saving. With newcs=true the new scheme is removed
		                                	// from the application, or if there is none from the
		                                	// user, which discards it.
		                                	String action = item.getString("utf-8");
		                                	if (!"Update".equals(action)) {
		                                		String newcs = request.getParameter("newcs");
		                                		if ("true".equals(newcs)) {
		                                			if (app != null) {
		                                				app.getColorSchemes().remove(colorScheme);
		                                			} else if (user != null) {
		                                				user.getColorSchemes().remove(colorScheme);
		                                			}
		                                		}
		                                		return null;
		                                	}
		                        	    } else {
			                        	  	  // Every other field becomes a style property keyed
			                        	  	  // by its field name.
			                        	  	  setColorProperty(props, item.getFieldName(), item);
	                                	}
	                        	    }
	                        	    boolean updated = false;
	                        	    // If the form has no colorScheme-name field, colorSchemeName
	                        	    // stays null and that null is stored as the name.
	                        	    if (!colorScheme.getName().equals(colorSchemeName)) {
	                        	    	colorScheme.setName(colorSchemeName);
	                        	    	updated = true;
	                        	    }
	                        	    if (!colorScheme.getDescription().equals(colorSchemeDescription)) {
	                        	    	colorScheme.setDescription(colorSchemeDescription);
	                        	    	updated = true;
	                        	    }
	                        
	                	            // Every save marks the scheme public and replaces its
	                	            // properties. It also stamps a new update time, which changes
	                	            // the timestamp segment of getColorSchemeBaseUrl.
	                	            colorScheme.setPublic(true);
	                        	    colorScheme.setPropsJSON(props.toString());
	                        	    colorScheme.setUpdated(new Date());

	                	            // Forced to true, so the style cache is always cleared after a
	                	            // save. The comparisons above only decide whether the name and
	                	            // description setters run.
	                	            updated = true;

	                        	    LOGGER.info("Updating colorScheme {} ...",colorSchemeName);
	                        	    if (updated) {
			                        	CacheUtil.clearStyleCache(colorScheme);
	                                }
	                				return null;
								}
	                        });
	            	        // After the transaction commits, the browser is sent one level up to
	            	        // the scheme collection.
	            	        response.sendRedirect("../colorScheme");
	                		
	                	} catch(WrappedException we) {
	                		// Both branches wrap the unwrapped cause in a ServletException,
	                		// falling back to the wrapper itself when it has no cause.
	                		Throwable t = we.unwrap();
	                		if (t instanceof JSONException) {
	                			throw new ServletException(
										"Internal Error: Got exception: ", t);
	                		} else {
	                			throw new ServletException(
										"Internal Error: Got exception: ", t != null ? t : we);
	                		}
                		}
		            } else {
		        	    response.sendRedirect("../colorScheme");
	                }
                } else {
	                // A POST without edit=true is treated as unreachable and fails outright.
	                throw new ServletException(
							"panic: .../colorScheme/{colorScheme.id} POST requires edit=true. We should not get here.");
	            }
            }
        }); //end handle POST

        // DELETE clears the style cache before detaching the scheme. Removal is from the
        // application's list if there is one, else from the user's list. With neither, it throws
        // after the cache is already cleared.
        handle("DELETE", new TransactedResourceHandler() {
			@Override
                public void handle(String path, HttpServletRequest request,
                        HttpServletResponse response) throws ServletException, IOException {
                    String edit = request.getParameter("edit");
                    if ("true".equals(edit)) {
						final User currentUser = (User) request.getAttribute("currentUser");
						final User user = (User) request.getAttribute(User.class.getName());
						final Application app = (Application) request.getAttribute(Application.class.getName());
						final ColorScheme colorScheme = (ColorScheme) request.getAttribute(ColorScheme.class.getName());
						Subject subject = AuthUtil.getCurrentSubject(request);
						Tenant tenant = (Tenant) request.getAttribute(Tenant.class.getName());
						
						if( accessAllowed(colorScheme,currentUser, subject,tenant)) {
							CacheUtil.clearStyleCache(colorScheme);
							if( app != null) {
	                    			app.getColorSchemes().remove(colorScheme);
	                        } else if (user != null) {
	                    			user.getColorSchemes().remove(colorScheme);
	                        } else {
	    						throw new ServletException("Could not remove color schemes: "+ colorScheme.getName());  
	                        }

	                        response.sendRedirect("../colorScheme"); //redirect to the collection
						} else {
							PublicGuardFilter.handleShowErrorWithoutKillingCurrentSubject(
									path, request, response, "This style is private. You must login as the owner to delete it.");
							return;
						}
                    } else {
                        throw new ServletException("panic: .../colorScheme/{colorScheme.id} DELETE requires edit=true. We should not get here.");
                     }
            }
        }); //end handle DELETE

    }
    
	/**
	 * Ownerless schemes always pass. An owned scheme passes for its owner as judged by
	 * AuthUtil.isSame, for a tenant admin of the given tenant, or for an instance admin; e.g.
	 * another non-admin user in the same tenant gets false.
	 */
	private boolean accessAllowed(ColorScheme colorScheme, User currentUser, Subject subject, Tenant tenant) {
		if (colorScheme.getOwner() != null && !AuthUtil.isSame(currentUser, colorScheme.getOwner())) {
			if (!SecuredUtil.isTenantAdmin(subject,tenant)) {
				if (!SecuredUtil.isInstanceAdmin(subject)) {
					return false;
				}
			}
		}
		return true;
	}
}
