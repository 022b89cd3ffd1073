/*
 * Prepares each request for the filters after it by working out who is calling, then passes it on
 * via super.handle. When the tenant's security manager is not container-based, an API key from the
 * request or the session is resolved to a subject held by a parent session, and the current user
 * is looked up for designers and tenant admins. Resource keys are kept in a session map keyed by
 * resource id, and the static helpers use that map to reach the parent session's subject or user.
 * The nested CurrentUser stores tenant and user ids in the session and loads the User lazily from
 * storage.
 */
package com.galranex.forms.web;

import com.obvefen.locale.ObvefenLocaleResolver;
import com.obvefen.locale.ObvefenStrings;
import com.obvefen.security.SecurityManagerFactory;
import com.obvefen.security.Subject;
import com.obvefen.security.obvefen.ContainerSecurityManager;
import com.galranex.forms.core.Filter;
import com.galranex.forms.core.Instance;
import com.galranex.forms.core.Type;
import com.galranex.forms.storage.cache.TypedHolder;
import com.galranex.forms.ui.util.AuthUtil;
import com.galranex.forms.ui.util.ResourceKey;
import com.galranex.forms.user.Tenant;
import com.galranex.forms.user.User;
import com.galranex.forms.user.util.UserUtil;

import java.io.Externalizable;
import java.io.IOException;
import java.io.ObjectInput;
import java.io.ObjectOutput;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpSession;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class LoadCurrentUserFilter extends Filter {

	/**
	 * Shared by the filter and the nested CurrentUser class.
	 */
	private static final Logger LOGGER = LoggerFactory.getLogger("com.obvefen.forms.web.LoadCurrentUserFilter");
	
	private String currentUserAttribute;

	public LoadCurrentUserFilter() {}

	@Deprecated
	public LoadCurrentUserFilter(String currentUserAttribute) {
		this.currentUserAttribute = currentUserAttribute;
	}

	@Override
	protected void handle(String path, HttpServletRequest request, HttpServletResponse response) throws ServletException, IOException {

		Tenant t = (Tenant)request.getAttribute("com.galranex.forms.user.Tenant");
		// API-key processing runs only when authentication is not delegated to the container
		// security manager.
		com.obvefen.security.SecurityManager secManager = SecurityManagerFactory.getSecurityManager(t);
		if (!(secManager instanceof ContainerSecurityManager)) {
		    Subject apiSubject = processApiKey(request);
    		if (apiSubject != null) {
    			request.setAttribute("auth.subject", apiSubject);
    			
    			// Every API subject is exposed as auth.subject, but only designers and tenant
    			// admins also get a User loaded and set as currentUser.
    			if (apiSubject.getRoles() != null && 
    				(apiSubject.getRoles().contains("obvefen.Designer") || 
    				 apiSubject.getRoles().contains("obvefen.TenantAdmin"))) {
    				User user = Users.getInstance().getUser(t, apiSubject.getId());
    				request.setAttribute("currentUser", user);
    			}
    		}
		}

		String autoLoginApikey = (String)request.getSession().getAttribute("apikey.autologin");
		if (autoLoginApikey != null) {
			request.setAttribute("apikey.autologin", autoLoginApikey);
		}
		
		// The key of the session serving this request is exposed as the "apikey" attribute.
		String apikey = SessionListener.getSessionKey(request.getSession());
		if (apikey != null) {
			request.setAttribute("apikey", apikey);			
		}
		

		// TODO:  rethink the currentUser concept
		User currentUser = CurrentUser.getUser(request, ApplicationContainer.getUsers());
		// Null when there is no session or no CurrentUser stored in it.
		request.setAttribute("userSubjectUuid", currentUser != null ? currentUser.getUuid() : null);
		
		// Must come last so that the filters after this one see all the attributes set above.
		super.handle(path, request, response);
	}

	/**
	 * A key from the apikey parameter may be saved in the session, while one taken from the stored
	 * auto-login key is not saved again. An empty or missing key gives null.
	 */
	private Subject processApiKey(HttpServletRequest rq) {

		boolean saveInSession = true;

		String key = rq.getParameter("apikey");
		if (key == null) {
			key = (String)rq.getSession().getAttribute("apikey.autologin");
			saveInSession = false;
		}
		if (key != null && key.length() > 0) {
			String originalKey = key;

			// Tries the key three ways: as given, then URL-encoded, then URL-decoded. The first
			// attempt that does not throw decides the result.
			try {
				return getAPISubject(rq, saveInSession, key);
			} catch (Exception e) {
				try {
					// key was already in the url - so url encode it once...
					key = URLEncoder.encode(originalKey, "UTF8");
					return getAPISubject(rq, saveInSession, key);
				} catch (Exception e1) {
					try {
						// key was not already in the url - so url decode it first (which
						// ensured that it was in the right format)...
						key = URLDecoder.decode(originalKey, "UTF8");
						return getAPISubject(rq, saveInSession, key);
					} catch (Exception e2) {
						LOGGER.warn("Ignoring invalid key", e);
					}
				}
			}			
		}
		return null;
	}

	/**
	 * Any exception thrown here, for example while parsing a malformed key, makes processApiKey
	 * retry with the next encoding.
	 */
	private Subject getAPISubject(HttpServletRequest rq, boolean saveInSession, String key) {
		
		Tenant t = (Tenant)rq.getAttribute("com.galranex.forms.user.Tenant");
		
		ResourceKey resourceKey = ResourceKey.parseKey(key);
		
		// Only a key for the auto-login resource is remembered in the session, so later requests
		// without the parameter can still log in.
		if (saveInSession && 
			"auto-login-resource-id".equals(resourceKey.getResourceId())) {
			rq.getSession().setAttribute("apikey.autologin", key);
		}
		
		// The subject comes from the parent session named by the key and is bound to this session
		// with the tenant's child timeout.
		Subject apiSubject = SessionListener.getParentSubject(resourceKey.getSessionKey(), rq.getSession(), getChildSessionTimeout(t));
		if (apiSubject != null) {
			if (LOGGER.isDebugEnabled()) {
				LOGGER.debug("Found user " + apiSubject.getId() + " in sessionId " + 
						   rq.getSession().getId() + " for " + rq.getContextPath() + 
						   rq.getServletPath() + rq.getPathInfo());
			}
			// Recording the key lets getResourceKey map later requests for this resource back to
			// the parent session.
			addResourceKey(rq, resourceKey);
			AuthUtil.getSubjectApiKey(rq, "auto-login-resource-id");
			return apiSubject;
		}
		return null;
	}
	
	/**
	 * Gives -1 when there is no tenant or its timeout is not positive. For example, 0 gives -1 and
	 * 30 gives 30.
	 */
	private short getChildSessionTimeout(Tenant t) {
		if (t == null || t.getSessionTimeout() <= 0) {
			return -1; //Default;
		}
		return t.getSessionTimeout();
	}

	/**
	 * Gives null when there is no apikey parameter, when it is empty, or when the subject matches
	 * the parent session's. Otherwise it gives a localized error message, and it retries once with
	 * the key URL-encoded.
	 */
	public static String getAPIKeySubjectError(HttpServletRequest rq, Subject subject) {
	
		String key = rq.getParameter("apikey");
		if (key == null) {
			return null;
		}
		if (key.length() > 0) {
			String locale = rq.getParameter("locale");
			
			try {
				return checkTheSubject(subject, key, locale);
			} catch (Exception e) {
				try {
					key = URLEncoder.encode(key, "UTF8");
					return checkTheSubject(subject, key, locale);
				} catch (Exception e2) {
					LOGGER.warn("Ignoring invalid key: " + e.getMessage());
				}
			}
		}
		return null;
	}

	/**
	 * Compares the given subject with the one stored in the parent session that the key refers to.
	 */
	private static String checkTheSubject(Subject subject, String key, String locale) {
		
		ResourceKey resourceKey = ResourceKey.parseKey(key);
		if (resourceKey == null) {
			LOGGER.warn("Ignoring invalid key");
			return null;
		}
		
		HttpSession parentSession = SessionListener.getSession(resourceKey.getSessionKey());
		if (parentSession == null) {
			// The same expired message covers both a missing parent session and a parent session
			// without a subject.
			return ObvefenLocaleResolver.translate(locale, ObvefenStrings.get(ObvefenStrings.PARENT_SESSION_EXPIRED));
		}
		
		Subject parentSubject = (Subject) parentSession.getAttribute("auth.subject");
		if (parentSubject == null) {
			return ObvefenLocaleResolver.translate(locale, ObvefenStrings.get(ObvefenStrings.PARENT_SESSION_EXPIRED));
		}
		// The identity check first avoids calling equals when both are the same object.
		if (parentSubject == subject || parentSubject.equals(subject)) {
			return null;
		}
		
		// The suffix is "@" plus the tenant id unless that id is "d". For a subject u1 in tenant
		// t1, the message ends in "u1@t1".
		return ObvefenLocaleResolver.translate(locale, ObvefenStrings.get(ObvefenStrings.MULTIPLE_LOGINS_IN_TABS)) + 
				subject.getId() + ("d".equals(subject.getTenantId()) ? "" : "@" + subject.getTenantId());
	}
	
	/**
	 * Creates the map on first use and stores entries by resource id. Setting the attribute again
	 * after a change makes the session see the updated map.
	 */
	private void addResourceKey(HttpServletRequest request, ResourceKey apiKey) {
		
		
		Map<String, ResourceKey> keys = (Map<String, ResourceKey>) request.getSession().getAttribute(ResourceKey.ATTRIBUTE_NAME);
		
		if (keys == null) {
			keys = new ConcurrentHashMap<String, ResourceKey>();
		}
		// A key equal to one already stored is skipped. A different key with the same resource id
		// replaces the old entry.
		if (!keys.containsValue(apiKey)) {
			keys.put(apiKey.getResourceId(), apiKey);
			request.getSession().setAttribute(ResourceKey.ATTRIBUTE_NAME, keys);
		}
	}
	
	/**
	 * Does nothing when there is no resource id or no session, and never creates a session.
	 */
	private static void removeResourceKey(HttpServletRequest rq, String rsId) {
		
		if (rsId == null) {
			return;
		}
		
    	HttpSession session = rq.getSession(false);
    	if (session == null) {
    		return;
    	}
    	
		Map<String, ResourceKey> keys = (Map<String, ResourceKey>) session.getAttribute(ResourceKey.ATTRIBUTE_NAME);

		if (keys != null) {
		    keys.remove(rsId);
			rq.getSession().setAttribute(ResourceKey.ATTRIBUTE_NAME, keys);
		}
	}
	
	/**
	 * Null when there is no session or no map yet, and never creates a session.
	 */
	private static Map<String, ResourceKey> getResourceKeys(HttpServletRequest request) {
		
    	HttpSession session = request.getSession(false);
    	if (session == null) {
    		return null;
    	}
		Map<String, ResourceKey> keys = (Map<String, ResourceKey>) session.getAttribute(ResourceKey.ATTRIBUTE_NAME);
		if (keys == null) {
			return null;
		}
		return keys;
		
	}

	/**
	 * Follows resource key, then parent session, then auth.subject. A key whose parent session
	 * still exists but has no subject is dropped from this session.
	 */
	public static Subject getSubject(HttpServletRequest request, Object resource) {
		
		ResourceKey key = getResourceKey(request, resource);
		if (key == null) {
			return null;
		}
		HttpSession parentSession = SessionListener.getSession(key.getSessionKey());
		if (parentSession == null) {
			return null;
		}
		Subject subject = (Subject) parentSession.getAttribute("auth.subject");
		
		if (subject == null) {
			//Subject null in associated session, so we 
			//need to remove it from the current session
			removeResourceKey(request, key.getResourceId());
			return null;
		}
		
		return subject;
	}

	/**
	 * Works like getSubject but uses the parent session's CurrentUser. The key is also dropped
	 * when that CurrentUser has not yet resolved its User.
	 */
	public static User getCurrentUser(HttpServletRequest request, Object resource) {
		
		ResourceKey key = getResourceKey(request, resource);
		if (key == null) {
			return null;
		}
		HttpSession parentSession = SessionListener.getSession(key.getSessionKey());
		if (parentSession == null) {
			return null;
		}
		CurrentUser cu = CurrentUser.get(parentSession);
		if (cu == null || cu.isNull()) {
			//User null in associated session, so we 
			//need to remove it from the current session
			removeResourceKey(request, key.getResourceId());
			return null;
		}
		return cu.get(ApplicationContainer.getUsers());
	}
	

	/**
	 * An auto-login key takes precedence over any resource.
	 */
	protected static ResourceKey getResourceKey(HttpServletRequest rq, Object resource) {

		Map<String, ResourceKey> keys = getResourceKeys(rq);
		if (keys == null) {
			return null;
		}
		ResourceKey key = keys.get("auto-login-resource-id");
		if (key != null) {
			return key;
		}
		
		if (resource instanceof Type) {
			key = keys.get(((Type)resource).getId());
		} else if (resource instanceof Instance) {
			Instance f = (Instance)resource;
			key = keys.get(f.getId());
			if (key == null && f.getType() != null) {
				key = keys.get(f.getType().getId());				
			}
		} else if (resource instanceof String && 
				   "auto-login-resource-id".equals(resource)) {
			key = keys.get(resource);
		} else if (resource instanceof TypedHolder) {
			String typeId = ((TypedHolder)resource).getTypeId();
			if (typeId != null) {
				key = keys.get(typeId);
			}
		}
		else {
			return null;
		}
		return key;
    }

    /**
     * Object used to track external current users and resolve them to an account configured in storage
     *
     */
    public static class CurrentUser implements Externalizable {
    
        /**
         * Written for a null id, because writeUTF cannot take null. readExternal turns it back
         * into null.
         */
        private static final String NULL_STRING = "";
        private static final String CURRENTUSER_ATTRIBUTE = "session-currentUser";
        
        /**
         * Null when the request is null or has no session. A session is never created here.
         */
        public static final User getUser(HttpServletRequest req, Users users) {
    
            if (req != null) {
                return CurrentUser.getUser(req.getSession(false), users);
            }
            return null;
        }
    
        public static final User getUser(HttpSession session, Users users) {
    
            CurrentUser currentUser = CurrentUser.get(session);
            if (currentUser != null) {
                return currentUser.get(users);
            }
            return null;
        }
    
        /**
         * Set the currentUser in the given session, unless the stored one already has the
         * same tenant id and user id.
         * @param session
         * @param currentUser a fully qualified User
         */
        public static void set(HttpSession session, User currentUser) {
    
            if (session != null) {
                CurrentUser cu = (CurrentUser) session.getAttribute(CURRENTUSER_ATTRIBUTE);
                // A user without a tenant is compared with a null tenant id, so it always replaces
                // what is stored.
                String tId = currentUser.getTenant() != null ? currentUser.getTenant().getId() : null;
                if (cu == null || cu.getTenantId() == null || !cu.getTenantId().equals(tId) || 
                	cu.getUserId() == null || !cu.getUserId().equals(currentUser.getId())) {
                    session.setAttribute(CURRENTUSER_ATTRIBUTE, new CurrentUser(currentUser));
                }
            }
        }
    
        public static final CurrentUser get(HttpServletRequest req) {
    
            if (req != null) {
                return CurrentUser.get(req.getSession(false));
            }
            return null;
        }
    
        public static final CurrentUser get(HttpSession session) {
    
            if (session != null) {
                return (CurrentUser) session.getAttribute(CURRENTUSER_ATTRIBUTE);
            }
            return null;
        }
    
        public static final void remove(HttpServletRequest req) {
    
            if (req != null) {
                CurrentUser.remove(req.getSession(false));
            }
        }
    
        public static final void remove(HttpSession session) {
    
            if (session != null) {
                session.removeAttribute(CURRENTUSER_ATTRIBUTE);
            }
        }
    
        /**
         * Transient, so after the session is deserialized only the ids remain. isNull is then true
         * until get loads the User again.
         */
        private transient User user;
        private String tenantId;
    
        private String userId;
    
        public CurrentUser() {}
    
        private CurrentUser(User user) {
            this.user = user;
            this.tenantId = user.getTenant().getId();
            this.userId = user.getId();
        }
    
        /** @return unique id */
        public final String getId() {
            // For example "u1@t1", with "null" printed for a missing part.
            return getUserId() + '@' + getTenantId();
        }
    
        public final String getTenantId() {
            return tenantId;
        }
    
        public final String getUserId() {
            return userId;
        }
    
        /** @return true if the User has not been resolved yet */
        public final boolean isNull() {
            return user == null;
        }
    
        /**
         * Fetch the User from storage. Thread safe.
         * @return User, or null.
         */
        public final User get(Users users) {
            // Reads the field, then locks and checks again so that only one thread per instance
            // asks storage. A null result is not cached, so the next call looks it up again.
            User user = this.user;
            // Look-up the User if required
            if (user == null) {
                synchronized (this) {
                    user = this.user;
                    if (user == null) {
                        LOGGER.info("Resolving currentUser {}@{} ...", getUserId(), getTenantId());
                        Tenant t = UserUtil.getTenant(getTenantId());
                        user = users.getUser(t, getUserId());
                        this.user = user;
                    }
                }
            }
            return user;
        }
    
        @Override
        public final String toString() {
            return super.toString() + "[" + getUserId() + '@' + getTenantId() + "] - " + user;
        }
    
        @Override
        public final void readExternal(ObjectInput in) throws IOException, ClassNotFoundException {
            // Fields are read in the same order writeExternal writes them, tenant id first, and
            // empty strings become null again.
            tenantId = in.readUTF();
            tenantId = tenantId != null && tenantId.length() == 0 ? null : tenantId;
            userId = in.readUTF();
            userId = userId != null && userId.length() == 0 ? null : userId;
        }
    
        @Override
        public final void writeExternal(ObjectOutput out) throws IOException {
            out.writeUTF(getTenantId() != null ? getTenantId() : NULL_STRING);
            out.writeUTF(getUserId() != null ? getUserId() : NULL_STRING);
        }
    }
	
}
