/*
 * Lazily walks the files in a tenant's folder, loads each one as a user through the persister
 * manager, and yields only the users that load and pass the optional criteria. hasNext finds the
 * next match and caches it in a field; next hands out that cached user and clears the field. A
 * file that fails to load is skipped, and the failure is logged only when a logger was given.
 */
package com.galranex.forms.storage.util;

import com.galranex.forms.storage.Persister;
import com.galranex.forms.storage.PersisterManager;
import com.galranex.forms.user.Tenant;
import com.galranex.forms.user.User;
import com.galranex.forms.user.util.UserUtil;

import java.io.File;
import java.util.Arrays;
import java.util.Iterator;

import org.slf4j.Logger;

public class UserIterator implements Iterator<User> {
  private Logger LOGGER;
  private User next;
  /**
   * Stays null if the constructor throws, and hasNext then treats the folder as empty.
   */
  private Iterator<File> users;
  private UserCriteria criteria;
  private String usersPath;
  private Tenant t;
  private User globalUser;
  private Persister persister;
  
  public UserIterator(User globalUser, Persister persister, Tenant t, UserCriteria criteria, Logger LOGGER) {
      // The delegated constructor runs before LOGGER is set, so a failure while listing the folder
      // is never logged.
      this(globalUser, persister, t, criteria);
      this.LOGGER = LOGGER;
  }

  public UserIterator(User globalUser, Persister persister, Tenant t, UserCriteria criteria) {
    this.globalUser = globalUser;
    this.persister = persister;
    try {
    	this.t = t;
    	if (null != criteria) {
    		this.criteria = criteria;
    	}
		File f = new File(PersisterIds.getTenantFolder(t.getId()));
    	File[] fs = f.listFiles();
    	// listFiles returns null when the path is not a readable directory. An empty array then
    	// makes the iterator yield nothing.
    	if (null == fs) fs = new File[0];
        users = Arrays.asList(fs).iterator();
    } catch (Exception e) {
    	if (LOGGER != null) {
    		LOGGER.warn("Could not iterator through users", e);
    	}
    }
  }
  
  @Override
  public User next() {
    // Called without a prior successful hasNext, this fetches a user itself; when none is left it
    // returns null instead of throwing.
    if (next == null) hasNext();
    User u = next;
    // Clearing the cache makes the next hasNext advance to a new file instead of returning the
    // same user.
    next = null;
    return u;
  }
  
  @Override
  public boolean hasNext() {
    if (next != null) return true;
    while (null != users && users.hasNext()) {
      File f = users.next();
      User u = null;
      try{
    	  // The global user in the default tenant is skipped.
    	  if(globalUser.getId().equals(f.getName()) && UserUtil.getDefaultTenant().equals(t)) {
            continue;
          }
          u = PersisterManager.getPersister().load(t.getId(), f.getName(), globalUser);
      }catch(Exception e) {
          if(LOGGER != null) {
       	    LOGGER.error("Could not load user: "+f.getName()+". The user file is probably corrupt.");
          }
       	  continue;
      }
      // A null load result is skipped. A null criteria accepts every user.
      if (u != null && (null == criteria || criteria.accept(u))) {
    	next = u;
    	return true;
      }
    }
    return false;
  }
  
  @Override
  public void remove() {
    throw new UnsupportedOperationException();
  }
}
