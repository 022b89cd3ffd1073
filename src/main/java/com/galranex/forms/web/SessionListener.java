/*
 * Keeps a static registry from generated API key strings to HTTP sessions, and a second map from
 * parent sessions to the child sessions that joined them. A key enters the registry when
 * putSession stores a SessionKey attribute: the SessionKey.valueBound callback and attributeAdded
 * both put it in, and sessionDidActivate puts it back after the session is activated.
 * getParentSubject finds a parent by key, returns its "auth.subject", and registers the calling
 * session as a child, making the parent never time out. removeSession runs when a session is
 * destroyed: it deregisters the session from its parent, drops every key that points to it, and
 * drops its children's keys. All map access shares one ReentrantReadWriteLock.
 */
package com.galranex.forms.web;

import com.obvefen.security.Subject;
import com.galranex.forms.storage.cache.HttpSessionStore;
import com.galranex.forms.ui.util.Utilities;
import com.galranex.util.UUIDGenerator;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;
import java.util.Map;
import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantReadWriteLock;

import javax.servlet.http.HttpSession;
import javax.servlet.http.HttpSessionActivationListener;
import javax.servlet.http.HttpSessionAttributeListener;
import javax.servlet.http.HttpSessionBindingEvent;
import javax.servlet.http.HttpSessionBindingListener;
import javax.servlet.http.HttpSessionEvent;
import javax.servlet.http.HttpSessionListener;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class SessionListener implements HttpSessionListener, HttpSessionAttributeListener {

  public final static String API_KEY_ATTR = "apikey";
  public final static String AUTOLOGIN_API_KEY_ATTR = "apikey.autologin";
  private static final Logger LOG = LoggerFactory.getLogger("com.obvefen.forms.web.SessionListener");

  
  // returns parent subject or null if there is no active (!isNew) session.. 
  public static Subject getParentSubject(String sessionKey, HttpSession session, short childSessionTimeout)
  {
	  // A null key returns null without taking the lock.
	  if (sessionKey == null)
		  return null;
	  
      // The write lock is needed because childSessionMap and session attributes change below;
      // getSession takes the read lock inside, which ReentrantReadWriteLock allows for the thread
      // already holding the write lock.
      writeLock.lock();
      try
      {
        // lookup the parent session by its key
        HttpSession s = getSession(sessionKey);
        if (s == null)
          return null;
        
        // A parent with no subject is treated as stale: removeSession drops it from both maps, and
        // the caller gets null.
        Subject subject = (Subject) s.getAttribute("auth.subject");
        if (subject == null) 
        {
          //remove "s" from the sessionMap...
          removeSession(s);
          return null;
        }
        
        // "self-register" the child session with its parent so the long lived parent session
        // can expire again when the last child session is removed.
        if (session != null && session != s) 
        {
          // This block is skipped when the caller passes no session or passes the parent itself;
          // the child list is created lazily and stored only when a session is actually added.
          List<HttpSession> children = childSessionMap.get(s);
          if (children == null)
            children = new ArrayList<HttpSession>();
          
          // A session already in the list is ignored, so each child is listed once and its
          // timeouts are set only on first registration.
          if (!children.contains(session)) {
            children.add(session);
            childSessionMap.put(s, children);
        	// An interval of -1 means no timeout in the servlet API; removeSession later gives the
        	// parent the last child's interval.
        	s.setMaxInactiveInterval(-1); // top level (parent) session never expires.
        	LOG.debug("Added child session: " + session.getId() + " to parent: " + s.getId() + ". Parent session will never expire");
        	
        	String parentKey = (String)session.getAttribute(PARENT_SESSION_KEY_ATTRIBUTE);
        	if (parentKey != null && parentKey.equals(sessionKey))
        		LOG.debug("Overriding: " + PARENT_SESSION_KEY_ATTRIBUTE + "={} (was {})", parentKey, sessionKey);
        	assert(parentKey == null || parentKey.equals(sessionKey));

        	// The parent key stored on the child is what removeSession reads to find the parent
        	// when the child ends.
        	session.setAttribute(PARENT_SESSION_KEY_ATTRIBUTE, sessionKey);
            Utilities.copyEditingFormIdPrefix(s, session);

            // The timeout is given in minutes, e.g. 30 becomes 1800 seconds; zero or less leaves
            // the child's current interval unchanged.
            if (childSessionTimeout > 0)
            	session.setMaxInactiveInterval(childSessionTimeout * 60);
        
        	LOG.debug("Set child session: " + session.getId() + " idle timeout (sec) to " 
        			+ session.getMaxInactiveInterval());
          }
          // else already added - do nothing
        }
        return subject;
      }
      finally
      {
        writeLock.unlock();
      }
  }
	
  /**
   * Returns the session registered under the key, or null for an unknown key, under the read lock.
   */
  public static HttpSession getSession(String sessionKey)
  {
      readLock.lock();
      try
      {
        HttpSession apiSession = sessionMap.get(sessionKey);
        if (apiSession == null) 
          return null;
        
        return (apiSession);
      }
      finally
      {
        readLock.unlock();
      }
  }
  
  /**
   * Locking on the session keeps two concurrent calls from both creating a key; setAttribute fires
   * valueBound and attributeAdded, which register the key. A session that already has a key keeps
   * it.
   */
  public static void putSession(HttpSession session) {
    synchronized (session) 
	{
      SessionKey skey = (SessionKey)session.getAttribute(API_KEY_ATTR);
      if (skey == null)
        session.setAttribute(API_KEY_ATTR, new SessionKey(UUIDGenerator.generateUUID()));
    }	
  }
  
  /**
   * Callers include sessionDestroyed and getParentSubject; the whole cleanup runs under the write
   * lock so the two maps change together.
   */
  public static void removeSession(HttpSession session)
  {
      HttpSession parentSession = null;
      String parentSessionKey = null;
      writeLock.lock();
      try
      {
        // if i am a child...dec the number of child sessions associated with my parent,
        // "self-de-register" the my session from my parent.
        parentSessionKey = (String)session.getAttribute(PARENT_SESSION_KEY_ATTRIBUTE); 
        // Only child sessions carry the parent key attribute, so for a parent or an unlinked
        // session this stays null and the parent branch is skipped.
        if (parentSessionKey != null) {
          // could be null if parent already expired...
          parentSession = getSession(parentSessionKey);
        }

        if (parentSession != null) {
          // the "parent" session expired and killed me...
          if (parentSession == session) {
            List<HttpSession> children = childSessionMap.get(parentSession);
            if (children == null || children.isEmpty()) {
              // ok... normal case.
            } else
              LOG.warn("Parent session: " + parentSession.getId() + " is expiring. But child sessions not expired: "+ children.toString());
          }
          else {
            // one of the child pages sessions expired...
            List<HttpSession> children = childSessionMap.get(parentSession);
            if (children != null) {
              if (children.remove(session)) {
                LOG.debug("Removed child session: " + session.getId()+ " from parent: " + parentSession.getId());
              }
              else {
                LOG.warn("Child session: " + session.getId() + " expired. But was not found in parent session: " + parentSession.getId());
              }
            }
            // A missing or newly empty list lets the parent expire again with the child's own
            // interval, e.g. a child at 1800 seconds resets the parent from -1 to 1800.
            if (children == null || children.isEmpty()) {
              // we have no more child sessions...so, let the parent session expire
              parentSession.setMaxInactiveInterval(session.getMaxInactiveInterval());
              LOG.debug("Reset parent session: " + parentSession.getId() + " expiration (sec) to: " + parentSession.getMaxInactiveInterval());
            } 
          }
        }
        
        // clean up my permission tokens (e.g. pdfRefs) here..
        Subject s = (Subject)session.getAttribute("auth.subject");
        // Sessions with a subject get their per-form data released through
        // SessionFormsListener.cleanupInstances.
        if (s != null) {
          SessionFormsListener.cleanupInstances(session, s);
        }
      
        // clean the current session from session map, as
        // there might be multiple session keys associated with session...
        Iterator<String> i = new HashSet<String>(sessionMap.keySet()).iterator();
        while (i.hasNext()) {
          String apikey = i.next();
          if (sessionMap.get(apikey) == session) {
            sessionMap.remove(apikey);
            LOG.debug("Removed session: {}", session.getId());
          }
        }

        // A destroyed parent's children lose their registry keys and their
        // LoadCurrentUserFilter.CurrentUser entries, and the list is emptied; the child sessions
        // themselves are not invalidated here.
        List<HttpSession> children = childSessionMap.remove(session);
        if (children != null) {
          ListIterator<HttpSession> it =  children.listIterator();
          while (it.hasNext()) {
            HttpSession child = it.next();
            String childKey = getSessionKey(child);
            sessionMap.remove(childKey);
            LOG.debug("Removed child session: {}", child);
            // clean up TLS..
            try { LoadCurrentUserFilter.CurrentUser.remove(child); } catch (Exception x) {}
            it.remove();
          }
        }
      }
      finally
      {
        writeLock.unlock();
      }
  }
  
  /**
   * Several keys may map to the same session; all reads and writes go through the lock below.
   */
  private static Map<String, HttpSession> sessionMap = new HashMap<String, HttpSession>();
  /**
   * Shared by the static methods and the SessionKey callbacks, so every map update holds the same
   * write lock.
   */
  private final static ReentrantReadWriteLock readWriteLock = new ReentrantReadWriteLock();
  private final static Lock readLock = readWriteLock.readLock();
  private final static Lock writeLock = readWriteLock.writeLock();
    
  /**
   * Attribute set on a child session that holds its parent's API key.
   */
  private static final String PARENT_SESSION_KEY_ATTRIBUTE = "parent.session";
  // child sessions keyed by their "parent" (login) session.
  private static Map<HttpSession, List<HttpSession>> childSessionMap = new HashMap<HttpSession, List<HttpSession>>();
  
  public void sessionCreated(HttpSessionEvent e) {
	// create a random csrf salt onto the session
    String secretKey = UUIDGenerator.generateRandomUUID();
    // Each new session gets its own random value under "csrf_secret_key".
    e.getSession().setAttribute("csrf_secret_key", secretKey);
  }

  public void sessionDestroyed(HttpSessionEvent e) {
    removeSession(e.getSession());
    LOG.debug("Session " + e.getSession().getId() + " destroyed");
  }
  
  public void attributeAdded(HttpSessionBindingEvent se) {
    // Only a non-null value under the API key attribute is registered; valueBound registers the
    // same pair, and a second put of the same key and session leaves the map unchanged.
    if (API_KEY_ATTR.equals(se.getName())&& se.getValue() != null)     
    {
      LOG.debug("Parent session added: value={}, session={}",  se.getValue(), se.getSession().getId());
      writeLock.lock();
      try
      {
        SessionKey newKey = (SessionKey)se.getValue();
        sessionMap.put(newKey.getKey(), se.getSession());
      }
      finally
      {
        writeLock.unlock();
      }
    }
  }

  public void attributeReplaced(HttpSessionBindingEvent se) {
  }

  public void attributeRemoved(HttpSessionBindingEvent se) {
  }
  
  /**
   * A parent reached by two keys has its children printed twice, once under each key.
   */
  public static String getSnapshot() {
      readLock.lock();
      try
      {
        StringBuilder sb = new StringBuilder();
        sb.append("sessionMap (size=" + sessionMap.size() + "):\n");
        for (Map.Entry<String, HttpSession> e : sessionMap.entrySet()) {
          sb.append("\tsession key=").append(e.getKey()).append(" => sessionId=").append(e.getValue().getId()).append("\n");     
          List<HttpSession> childSessions = childSessionMap.get(e.getValue());
          if (childSessions != null) {
            sb.append("\t\tchildSessions: [");
            for (HttpSession  child : childSessions) {
              sb.append(child.getId() + " ");
            }
            sb.append("]\n");
          }
        }        
           
        return(sb.toString());
      }
      finally
      {
        readLock.unlock();
      }
  }
  
  public static int size() {
    // Counts keys, not distinct sessions, and is read without the lock.
    return (sessionMap.size());
  }

  /**
   * Stored as the API key session attribute; being Serializable lets it travel with a passivated
   * session, and its activation callback re-registers the key in this JVM's static map.
   */
  static class SessionKey implements HttpSessionActivationListener, Serializable, HttpSessionBindingListener {
    private String key;
    public SessionKey(String key) {
      this.key = key;
    }
    public String getKey() {
      return key;
    }
    public int hashCode() {
      return (key.hashCode());
    }
    public boolean equals(Object obj) {
      if (obj instanceof SessionKey) {
        SessionKey k = (SessionKey)obj;
        // Matching references cover the case where both keys are null; otherwise the strings are
        // compared by value.
        if (k.key == this.key)
          return true;
        else if (key != null && key.equals(k.key))
          return true;
      }
      return false;
    }
    public void sessionWillPassivate(HttpSessionEvent se) {
    }
    public void sessionDidActivate(HttpSessionEvent se) {
      /*
       * Add SessionKey back to the map of sessions...
       * 
       * Notice we only add to a local map. 
       */
      if (SessionListener.LOG.isDebugEnabled())
    	  SessionListener.LOG.debug("sessionDidActivate : adding key {} (sessionId={}) to session map (count=" +SessionListener.sessionMap.size()+ ")", key, se.getSession().getId());
      // The debug count above is read before the lock is taken.
      writeLock.lock();
      try
      {
        SessionListener.sessionMap.put(key, se.getSession());
      }
      finally
      {
        writeLock.unlock();
      }
    }
    public void valueBound(HttpSessionBindingEvent e) {
      /*
       * this is called explicitly when attributes (e.g. apikey) is set on a session...
       */
      if (SessionListener.LOG.isDebugEnabled())
    	  SessionListener.LOG.debug("valueBound : adding key {} (sessionId={}) to session map (count=" +SessionListener.sessionMap.size()+ ")", key, e.getSession().getId());
      writeLock.lock();
      try
      {
        // The same put that attributeAdded performs, made when this object is bound to a session.
        SessionListener.sessionMap.put(key, e.getSession());
      }
      finally
      {
        writeLock.unlock();
      }
    }
    public void valueUnbound(HttpSessionBindingEvent e) {
    }
    @Override
    public String toString() {
      return super.toString() + " [key=" + key + "]";
    }
  }
  
  // return the apikey associated with the (newly) created api session
  public static String getSessionKey(HttpSession session) {
    if (session == null)
      return null;
    
    // The attribute is read through HttpSessionStore rather than straight from the session; a
    // session without a key yields null.
    SessionKey key = (SessionKey)HttpSessionStore.getAttribute(session, API_KEY_ATTR);
    if (key != null)
      return key.getKey();
    else
      return null;
  }

}
