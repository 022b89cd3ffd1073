/*
 * Serves the "users" URI scheme as a virtual resource that stores nothing. Reading it returns a
 * stream with no bytes, and that stream's loadResource hook does three things: it reloads the
 * tenant list, clears each tenant's security manager cache, and puts the tenant list into the
 * resource. Writes go to a null output stream, inserts report success, and removes report failure.
 * Existence checks report true, sizes 0, times -1, and child listings are empty.
 */
package com.galranex.forms.storage.util;

import com.obvefen.security.SecurityManagerFactory;
import com.galranex.forms.storage.Persister;
import com.galranex.forms.storage.PersisterURIHandler;
import com.galranex.forms.user.Tenant;
import com.galranex.forms.user.util.UserUtil;

import java.io.FilterInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Collections;
import java.util.Iterator;
import java.util.Map;

import org.apache.commons.io.input.NullInputStream;
import org.apache.commons.io.output.NullOutputStream;
import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.emf.ecore.resource.URIConverter;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Each do-method returns a fixed answer and never looks at the path, so every path under the
 * scheme behaves the same.
 */
public class UserDBURIHandler extends PersisterURIHandlerImpl {

   // Empty stream that fills the resource with the reloaded tenant list instead of reading bytes.
   class UserDBInputStream extends FilterInputStream 
      implements URIConverter.Loadable {
     protected UserDBInputStream() {
        // A zero-length NullInputStream reports end of stream on the first read. Because the class
        // implements URIConverter.Loadable, the resource is filled by loadResource instead of by
        // parsing bytes.
        super(new NullInputStream(0));
     }
    public void loadResource(Resource resource) throws IOException {
        // The reload runs before the loop so that getTenants and getTenantList both reflect the
        // fresh list.
        UserUtil.reloadTenantList();
        for(Tenant t : UserUtil.getTenants()) {
           com.obvefen.security.SecurityManager secmgr = null;
           try {
              secmgr = SecurityManagerFactory.getSecurityManager(t);
           } catch(Exception e) {
           	  // A tenant whose security manager cannot be created is logged and skipped. Its
           	  // secmgr stays null, so no cache is cleared for it and the loop moves on to the next
           	  // tenant.
           	  getLogger().error("Security Manager creation for tenant "+t.getId() + " failed", e);
           }
           if(secmgr != null) {
           	getLogger().debug("Clearing security manager cache for tenant: {} ...",t.getId());
	        secmgr.clearCache();
           }
        }
        // Clearing first means the resource ends up holding only the new tenant list, not the new
        // list next to an older copy.
        resource.getContents().clear();

        resource.getContents().add(UserUtil.getTenantList());
    }
  }

   private final Logger logger = LoggerFactory.getLogger("com.obvefen.forms.storage.util.UserDBURIHandler");
   public UserDBURIHandler(Persister persister) {
       super(persister);
   }
  @Override
  protected Logger getLogger() {
      return logger;
  } 

  @Override
  public String getScheme() {
    return "users";
  }

  @Override
  public long getTimestamp(String path) throws IOException {
      return -1;
  }

  @Override
  public InputStream doGetInputStream(String path, Map<String, Object> response) throws IOException {
    return(new UserDBInputStream());
  }

  @Override
  public OutputStream doGetOutputStream(String path, Map<String, Object> response, boolean insertOnly)
      throws IOException {
      return new NullOutputStream();
  }

  // Should not do anything here!!
  @Override
  public void doCopyResources(String sourceFolder, String targetFolder) throws IOException {
  }

  @Override
  public boolean doRemoveResource(String path) throws IOException {
      return false;
  }

  @Override
  public boolean doInsertResource(String path, InputStream content) throws IOException {
    // Reports success although the content stream is never read or stored.
    return true;
  }

  @Override
  public long doGetResourceSize(String path) throws IOException {
      return 0;
  }

  @Override
  public boolean doHasResource(String path) throws IOException {
    // Reporting every path as present lets any load reach doGetInputStream and so trigger the
    // reload.
    return true;
  }

  @Override
  public Iterator<String> doGetChildren(String path, PersisterURIHandler.PathFilter pf) throws IOException {
    return Collections.<String>emptyList().iterator();
  }

  @Override
  public boolean doRemoveFlowType(String flowTypePath, boolean removeLocales, boolean removeAssets) throws IOException {
    return false;
  }

  @Override
  public long doGetUpdated(String path) throws IOException {
    return -1;
  }

  @Override
  public Iterator<String> doGetNested(String folderPath) throws IOException {
    return Collections.<String>emptyList().iterator();
  }
}
