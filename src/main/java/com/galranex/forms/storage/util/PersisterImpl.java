package com.galranex.forms.storage.util;

import com.obvefen.billing.database.UserInfo;
import com.obvefen.forms.database.UserDBUtil;
import com.obvefen.security.signature.PrivateKeyUtil;
import com.obvefen.security.signature.PublicKeyUtil;
import com.galranex.ecore.adapter.XMLSchemaWrapperAdapter;
import com.galranex.forms.action.type.ActionTypeFactory;
import com.galranex.forms.core.Asset;
import com.galranex.forms.core.Type;
import com.galranex.forms.document.instance.Document;
import com.galranex.forms.document.mapping.FormGenerationMapping;
import com.galranex.forms.document.type.DocumentType;
import com.galranex.forms.document.type.xsdtype.XSDSchemaType;
import com.galranex.forms.flow.instance.util.ActivityTypeTemplatizedPropertyValidator;
import com.galranex.forms.flow.instance.util.FlowTypeTemplatizedPropertyValidator;
import com.galranex.forms.flow.type.ActivityType;
import com.galranex.forms.flow.type.FlowType;
import com.galranex.forms.flow.type.FlowTypeFactory;
import com.galranex.forms.flow.type.FormActivityType;
import com.galranex.forms.flow.type.impl.FlowTypeImpl;
import com.galranex.forms.flow.type.util.FlowTypeResourceImpl;
import com.galranex.forms.form.instance.DocumentBinding;
import com.galranex.forms.form.instance.util.ControlsAnalyzer;
import com.galranex.forms.form.instance.util.ControlsTemplatizedAttributeAnalyzer;
import com.galranex.forms.form.instance.util.FormRepeatAnalyzer;
import com.galranex.forms.form.instance.util.FormTypeTemplatizedPropertyValidator;
import com.galranex.forms.form.type.FormType;
import com.galranex.forms.form.type.FormTypeFactory;
import com.galranex.forms.form.type.impl.FormTypeImpl;
import com.galranex.forms.form.type.util.FormTypeResourceImpl;
import com.galranex.forms.form.type.util.FormTypeUtil;
import com.galranex.forms.locale.FlowTypeLocaleResolver;
import com.galranex.forms.locale.FormTypeLocaleResolver;
import com.galranex.forms.locale.TypeLocaleResolver;
import com.galranex.forms.rule.util.ControlTypesCache;
import com.galranex.forms.storage.FlowTypeWrapper;
import com.galranex.forms.storage.FormTypeWrapper;
import com.galranex.forms.storage.LocaleIterator;
import com.galranex.forms.storage.Persister;
import com.galranex.forms.storage.PersisterURIHandler;
import com.galranex.forms.storage.SchemaWrapper;
import com.galranex.forms.storage.WrappedException;
import com.galranex.forms.storage.adapter.ApplicationAdapter;
import com.galranex.forms.storage.adapter.BaseStorageAdapter;
import com.galranex.forms.storage.adapter.TenantAdapter;
import com.galranex.forms.storage.adapter.ThemeAdapter;
import com.galranex.forms.storage.adapter.UserAdapter;
import com.galranex.forms.storage.impl.FlowTypeWrapperImpl;
import com.galranex.forms.storage.impl.FormTypeWrapperImpl;
import com.galranex.forms.user.Application;
import com.galranex.forms.user.SchemaContainer;
import com.galranex.forms.user.Tenant;
import com.galranex.forms.user.TenantList;
import com.galranex.forms.user.Theme;
import com.galranex.forms.user.User;
import com.galranex.forms.user.util.UserResourceImpl;
import com.galranex.forms.user.util.UserUtil;
import com.galranex.forms.util.CacheUtil;
import com.galranex.forms.util.FormsUtil;
import com.galranex.forms.xsd.util.SchemaService;
import com.galranex.forms.xsd.util.XSDSchemaResolverAdapterFactory;
import com.galranex.util.FileUtil;
import com.galranex.util.Initializer;
import com.galranex.util.UUIDGenerator;
import com.galranex.util._DataResolver;
import com.galranex.xsd.XSDSimpleTypes;

import io.micrometer.core.instrument.Gauge;
import io.micrometer.core.instrument.MeterRegistry;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.BufferedReader;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileFilter;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.FilterOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.StringReader;
import java.nio.charset.StandardCharsets;
import java.security.PrivateKey;
import java.security.PublicKey;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.Set;
import java.util.concurrent.Callable;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;
import java.util.zip.ZipOutputStream;

import javax.annotation.PostConstruct;
import javax.annotation.PreDestroy;

import org.apache.commons.codec.binary.Base64;
import org.apache.commons.io.input.ReaderInputStream;
import org.apache.commons.io.output.NullOutputStream;
import org.apache.commons.lang3.StringUtils;
import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.emf.ecore.resource.ResourceSet;
import org.eclipse.emf.ecore.resource.URIHandler;
import org.eclipse.emf.ecore.util.EcoreUtil;
import org.eclipse.emf.ecore.xmi.XMLResource;
import org.eclipse.xsd.XSDSchema;
import org.eclipse.xsd.util.XSDResourceFactoryImpl;
import org.eclipse.xsd.util.XSDResourceImpl;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;

/**
 * Abstract persister: concrete subclasses provide getLogger and the scheme returned by getScheme.
 * The class also implements PersisterURIHandler itself, so its URI-level methods forward each URI
 * to the handler that the current resource set selects for it.
 */
public abstract class PersisterImpl implements Persister, PersisterURIHandler {
   static {
      // Registers the XSD resource factory in the global EMF registry for the "xsd" extension, so
      // any .xsd URI loads as an XSDResourceImpl. The instanceof XSDResourceImpl checks in
      // getReloadContent and the XSD save paths rely on this mapping.
      Resource.Factory.Registry.INSTANCE.getExtensionToFactoryMap().put("xsd", new XSDResourceFactoryImpl());
   }

   private final Logger logger = LoggerFactory.getLogger(PersisterImpl.class);
   private Uploader uploader;
   private Downloader downloader;
   /**
    * Created with this persister as its back end, as are the uploader and downloader that the
    * constructor creates.
    */
   private Importer importer = new Importer(this);
   /**
    * Default handler passed to every PersisterResourceSet made here; getURI sends it the depth-one
    * paths and the /assets/d and /users/d trees.
    */
   private PersisterURIHandler obvefenURIHandler;
   private PersisterURIHandler tempURIHandler;
   /**
    * Per-thread flag, false until setUpdatesDisabled changes it; reloadInvalidResources sets it to
    * true for the reloading thread only and restores the old value afterwards.
    */
   private ThreadLocal<Boolean> updatesDisabled = new ThreadLocal<Boolean>() {
      @Override
      protected Boolean initialValue() {
         return false;
      }
   };
   /**
    * Shared resource set holding everything loaded outside a transaction; flushCurrentResources
    * moves a thread's committed resources into it.
    */
   private PersisterResourceSet resourceSet;
   /**
    * Holds the thread's temporary set while a transaction is open and null otherwise;
    * getResourceSet prefers it, so resources created inside a transaction land here first.
    */
   private ThreadLocal<PersisterResourceSet> currentResourceSet = new ThreadLocal<PersisterResourceSet>();
   /**
    * Cheap flag read without locking by reloadInvalidResources; it is set under the pendingPaths
    * lock and cleared only once pendingPaths is empty.
    */
   private AtomicBoolean pendingReloads = new AtomicBoolean();
   /**
    * Paths queued for reload; every read and write of this set happens while synchronized on the
    * set itself.
    */
   private Set<String> pendingPaths = new HashSet<String>();
   private ClasspathURIHandler classpathURIHandler;
   /**
    * Stays null when no cache factory is given; save(Tenant) then does nothing and the transaction
    * methods skip the cache.
    */
   private PersisterCache cache;
   /**
    * Handler for user-database paths such as users, applications and the tenant list; it is
    * wrapped in a CachingURIHandler when a cache exists.
    */
   private PersisterURIHandler usersURIHandler;
   /**
    * Cached key pair, null until generateKeys or storeKeys fills it through updateCachedKeys.
    */
   private PublicKey publicKey;
   private PrivateKey privateKey;
   /**
    * When set, doSaveResource passes it as the XML URI handler option on every resource save.
    */
   private XMLResource.URIHandler xmiURIHandler;
   @Autowired
   private SchemaService schemaService;

   /**
    * @return the schemaService
    */
   
   public SchemaService getSchemaService() {
      return schemaService;
   }

   /**
    * Builds the handler chain: the classpath, temp and users handlers are inserted at positions 0,
    * 1 and 2, ahead of whatever the set already holds. EMF's URI converter uses the first handler
    * whose canHandle accepts a URI, so this order decides which back end serves a URI. The cache
    * is created before the users handler is wrapped, so the cache factory receives a persister
    * whose users handler is still the plain UserDBURIHandler.
    */
   public PersisterImpl(PersisterURIHandler obvefenURIHandler, PersisterCacheFactory cacheFactory) {
      this.uploader = new Uploader(this);
      this.downloader = new Downloader(this);
      this.usersURIHandler = new UserDBURIHandler(this);
      if (cacheFactory != null) {
         cache = cacheFactory.createCache(PersisterImpl.this);

         usersURIHandler = new CachingURIHandler(this, usersURIHandler);
      }
      this.obvefenURIHandler = obvefenURIHandler;

      classpathURIHandler = new ClasspathURIHandler();
      tempURIHandler = new ArquivoURIHandler(this, "temp", null);

      resourceSet = new PersisterResourceSet(this, PersisterImpl.this.obvefenURIHandler);
      resourceSet.getURIConverter().getURIHandlers().add(0, classpathURIHandler);
      resourceSet.getURIConverter().getURIHandlers().add(1, tempURIHandler);
      resourceSet.getURIConverter().getURIHandlers().add(2, usersURIHandler);
   }
   
   public XMLResource.URIHandler getXMIURIHandler() {
      return xmiURIHandler;
   }
   
   public void setXMIURIHandler(XMLResource.URIHandler xmiURIHandler) {
      this.xmiURIHandler = xmiURIHandler;
   }

   @Autowired
   private MeterRegistry meterRegistry;
   
   private Gauge resourcesTotal;
   
   @PostConstruct
   protected void init() {
      // Runs after injection, so meterRegistry is set. The gauge reads the size of the shared set
      // at each scrape through the field, not through getResourceSet, so a thread's temporary
      // transaction set is never counted.
      resourcesTotal = Gauge.builder("resources.total", () -> resourceSet.getResources().size()).register(meterRegistry);
      
   }

   @Override
   @PreDestroy
   public void close() {
      if (usersURIHandler != null) {
         usersURIHandler.close();
      }
      if (obvefenURIHandler != null) {
         obvefenURIHandler.close();
      }
      if (classpathURIHandler != null) {
         classpathURIHandler.close();
      }
      if (tempURIHandler != null) {
         tempURIHandler.close();
      }
   }

   @Override
   public Persister getPersister() {
      return this;
   }

   @Override
   public PersisterCache getCache() {
      return cache;
   }

   @Override
   public final String printSnapshot() {
      // Convenience wrapper that collects the snapshot text of the overload below into a fresh
      // builder.
      StringBuilder sb = new StringBuilder();
      printSnapshot(sb);
      return sb.toString();
   }

   @Override
   public void printSnapshot(StringBuilder sb) {
      // Writes the cache snapshot first when a cache exists, then a newline, then the snapshot of
      // the calling thread's resource set, which is its transaction set when one is open.
      if (getCache() != null) {
         getCache().printSnapshot(sb);
      }
      sb.append("\n");
      getResourceSet().printSnapshot(sb);
   }

   @Override
   public void invalidateResource(String path) throws IOException {
      if ((path == null) || (path.length() == 0)) {
         return;
      }

      // The whole check runs under the pendingPaths lock so it cannot interleave with
      // reloadInvalidResources draining the same set.
      synchronized (pendingPaths) {
         // Looks the path up without creating a placeholder, so invalidating a path never adds
         // resources to the set.
         Resource rs = getResource(path, false);
         if (rs == null) {
            // The data properties file is not an EMF resource; queuing it makes the reload pass
            // call _DataResolver.load.
            if (path.equals(PersisterIds.getDataPropertiesKey())) {
               this.pendingPaths.add(path);
               this.pendingReloads.set(true);
            }

            // A path that backs a cached locale bundle is dropped from the bundle cache at once,
            // whether or not anything else is queued.
            if (TypeLocaleResolver.removeResourceBundle(path)) {
               getLogger().debug("Cleared ResourceBundle for {}", path);
            }
            // could be a key file
            if ((path.equals(PersisterIds.getDefaultPrivateKeyFile()) && (!pendingPaths.contains(PersisterIds
                  .getDefaultPublicKeyFile())))
                  || (path.equals(PersisterIds.getDefaultPublicKeyFile())
                        && (!pendingPaths.contains(PersisterIds.getDefaultPrivateKeyFile())))) {
               this.pendingPaths.add(path);
               this.pendingReloads.set(true);
            }
            // could be a nested resource
            String rsPath = PersisterUtil.base(path) + ".formtype";
            rs = this.getResource(rsPath, false);
         }
         if (rs != null) {
            EObject content = getReloadContent(rs);

            if (content != null) {
               // make sure to use the root resource for invalidation ...
               Resource contentRs = content.eResource();
               path = contentRs.getURI().path();

               if (content instanceof Application) {
                  User owner = ((Application) content).getOwner();
                  if (owner != null) {
                     Resource ownerRs = owner.eResource();
                     String ownerPath = ownerRs.getURI().path();
                     // When the owner's user resource is already queued, the application is not
                     // queued as well; only the owner entry stays in the set.
                     if (pendingPaths.contains(ownerPath)) {
                        path = null;
                     }
                  }
               }

               if (path != null) {
                  // Set add returns false for a path already queued, so the info message appears
                  // once per path while the reload flag is set again anyway.
                  if (pendingPaths.add(path)) {
                     getLogger().info("Resource INVALIDATED: {}", path);
                  }
                  this.pendingReloads.set(true);
               }
            } else {
               getLogger().warn("Could not flag application for reload ...");
            }
         }
      }
   }

   /**
    * Walks a copy of the shared resource list, since refresh may change the set while it is being
    * scanned. Only resources with this persister's scheme are refreshed; an IOException from one
    * resource is dropped so the rest are still checked. The lock on the resource set keeps other
    * callers that lock it out during the scan.
    */
   private void verifyCachedResources() throws IOException {
      synchronized (getResourceSet()) {
         List<Resource> resources = new ArrayList<Resource>(getResourceSet().getResources());
         for (Resource rs : resources) {
            URI uri = rs.getURI();
            if (getScheme().equals(uri.scheme())) {
               try {
                  if (refresh(uri.path())) {
                     getLogger().warn("Refreshed resource cache entry {} ...", uri);
                  }
               } catch (IOException e) {
               }
            }
         }
      }
   }

   /**
    * Finds the object whose resource should be reloaded for a change to rs. It first climbs
    * containers while they stay in the same resource, then maps schema wrappers, XSD schemas,
    * stand-alone form types and flow types to their owning application, whose resource is a user
    * resource that doReloadResource accepts. User resources return their own root. Null means
    * nothing can be reloaded, which the caller logs.
    */
   private EObject getReloadContent(Resource rs) {
      EObject content = getContent(rs);
      if (content != null) {
         while ((content.eContainer() != null) && (content.eContainer().eResource() == rs)) {
            content = content.eContainer();
         }
      }

      if (content != null) {
         String path = rs.getURI().path();

         if (rs instanceof StorageResourceImpl) {
            if (content instanceof SchemaWrapper) {
               // is there an associated application resource for this schemawrapper?
               path = PersisterUtil.base(PersisterUtil.base(path));
               String appPath = PersisterUtil.path(path, PersisterUtil.name(path) + ".application");
               Resource appRs = getResource(appPath, false);
               content = getContent(appRs);
            }
         } else if (rs instanceof XSDResourceImpl) {
            if (content instanceof XSDSchema) {
               path = PersisterUtil.base(PersisterUtil.base(path));
               String appPath = PersisterUtil.path(path, PersisterUtil.name(path) + ".application");
               Resource appRs = getResource(appPath, false);
               content = getContent(appRs);
            }
         } else if ((rs instanceof FormTypeResourceImpl) && (FormsUtil.getFlowType((FormType) content) == null)) {
            content = FormsUtil.getApplication((FormType) content);
         } else if (rs instanceof FlowTypeResourceImpl) {
            content = FormsUtil.getApplication((FlowType) content);
         } else if (!(rs instanceof UserResourceImpl)) {
            if (rs != null) {
               getLogger().warn("Unexpected resource to invalidate {} ({})", content, rs);
            }
         }
      }
      return content;
   }

   @Override
   public void touch(String path) {
      // Path-level touch and refresh go to whichever handler getURI routes the path to; refresh
      // reports whether the handler changed anything.
      getURIHandler(path).touch(path);
   }

   @Override
   public boolean refresh(String path) throws IOException {
      return getURIHandler(path).refresh(path);
   }

   @Override
   public final boolean reloadInvalidResources(ReloadCallback callback) throws IOException {
      if (!pendingReloads.get()) {
         return false;
      }

      synchronized (pendingPaths) {
         boolean oldDeliver = BaseStorageAdapter.setDeliver(false);
         boolean oldUpdates = setUpdatesDisabled(true);
         try {
            boolean atLeastOne = false;
            Iterator<String> i = pendingPaths.iterator();
            while (i.hasNext()) {
               String path = i.next();
               Resource rs = getResource(path, false);
               if (rs != null) {
                  // Loaded resources go through doReloadResource; the |= keeps atLeastOne true
                  // once any reload succeeds.
                  atLeastOne |= doReloadResource(rs, callback);
               } else {
                  if (path.equals(PersisterIds.getDataPropertiesKey())) {
                     // Unloaded paths only trigger their side actions: the data properties file
                     // reloads the resolver, key files regenerate the key pair.
                     _DataResolver.load();
                  }
                  if (path.equals(PersisterIds.getDefaultPrivateKeyFile())
                        || path.equals(PersisterIds.getDefaultPublicKeyFile())) {
                     regenerateKeys();
                  }
                  if (doHasResource(path)) {
                     getLogger().debug("Reloading invalidated resource {}", path);
                     // A path that exists in storage but has no loaded resource is read into a
                     // NullOutputStream, which discards the bytes, so only the handler-side
                     // effects of the read remain.
                     doLoadResource(path, new NullOutputStream());
                  }
               }
               // Each path leaves the queue once it is handled. If doReloadResource throws, the
               // loop stops before this removal, the path stays queued and the flag is left set
               // for the next call.
               i.remove();
            }
            return atLeastOne;
         } finally {
            BaseStorageAdapter.setDeliver(oldDeliver);
            setUpdatesDisabled(oldUpdates);
            if (pendingPaths.isEmpty()) {
               pendingReloads.set(false);
            }
         }
      }
   }

   /**
    * Rebuilds one loaded user resource and returns true, or false when the resource is null or an
    * IOException occurs. removed is true when storage no longer has the path, in which case the
    * object is only taken out of the model. User content goes through reloadUser and application
    * content through reloadApp; a tenant-list path reloads the list. Any other resource type
    * throws IllegalStateException. The callback fires for the user involved when that user has a
    * tenant.
    */
   protected synchronized boolean doReloadResource(Resource rs, ReloadCallback callback) throws IOException {
      if (rs == null) {
         return false;
      }
      
      // The duplicate-URI check runs only when assertions are enabled and only looks at the shared
      // set.
      assert assertNoDuplicates();

      String path = rs.getURI().path();

      getLogger().debug("RELOADING resource {} ...", path);

      boolean removed = !doHasResource(path);

      EObject content = getContent(rs);
      if (content == null) {
         getLogger().debug("Empty resource ... {}", rs);
      }

      try {
         User user = null;
         if (!(rs instanceof UserResourceImpl)) {
            throw new IllegalStateException("Could not reload resource " + rs);
         } else if (content instanceof User) {
            user = (User) content;
            rs = reloadUser(rs, user, removed);
            // reloadUser may return a new resource, so the user handed to the callback is read
            // from it again rather than kept from before.
            user = (User) getContent(rs);
         } else if (content instanceof Application) {
            // For an application, the callback later receives the owner read before the reload.
            user = ((Application) content).getOwner();
            rs = reloadApp(rs, (Application) content, removed);
         } else if (rs.getURI().path().startsWith(PersisterIds.getTenantListKey())) {
            rs = reloadTenantList(rs);
         }
         
         if ((user != null) && (user.getTenant() != null)) {
            callback.onReloaded(user.getTenant(), user);
         }
         return true;
      } catch (IOException e) {
         getLogger().error("RELOAD: Could not reload resource " + rs, e);
         return false;
      } finally {
         getLogger().debug("Resource RELOADED: {}", path);
         assert assertNoDuplicates();
      }
   }

   /**
    * Reloads the tenant list, then checks every loaded user resource against it. A user whose
    * resource path equals the user key built from some tenant's id is relinked to that tenant
    * object. A user matching no tenant goes through onRemoveUser, which also removes that user's
    * stored folder. The loop works on a copy of the list while holding the list's lock.
    */
   private Resource reloadTenantList(Resource rs) throws IOException {
      rs = reloadResource(rs);
      TenantList ts = (TenantList) getContent(rs);
      if (ts != null) {
         synchronized (getResourceSet().getResources()) {
            List<Resource> resources = new ArrayList<Resource>(getResourceSet().getResources());
            for (Resource resource : resources) {
               if (resource instanceof UserResourceImpl) {
                  EObject content = getContent(resource);
                  if (content instanceof User) {
                     User user = (User) content;
                     // check if a tenant entry has disappeared
                     boolean remove = true;
                     for (Tenant t : ts.getTenants()) {
                        String userKey = PersisterIds.getUserKey(t.getId(), user.getId());
                        if (resource.getURI().path().equals(userKey)) {
                           user.setTenant(t);
                           remove = false;
                           break;
                        }
                     }

                     if (remove) {
                        onRemoveUser(user);
                     }
                  }
               }
            }
         }
      }
      return rs;
   }

   /**
    * Returns the first root object of a resource, or null for a null resource or empty contents.
    */
   private static EObject getContent(Resource rs) {
      return ((rs == null) || (rs.getContents().size() == 0)) ? null : rs.getContents().get(0);
   }

   @Override
   public boolean isUpdatesDisabled() {
      // Reads the calling thread's flag; other threads are not affected by a reload in progress.
      return updatesDisabled.get();
   }

   /**
    * Returns the previous value so callers can restore it in a finally block, as
    * reloadInvalidResources does.
    */
   public boolean setUpdatesDisabled(boolean disabled) {
      boolean old = this.updatesDisabled.get();
      this.updatesDisabled.set(disabled);
      return old;
   }

   public abstract Logger getLogger();

   /**
    * Rebuilds one flow type while holding the application's lock: the old flow type's stored data
    * is removed through onRemoveFlowType, then the resource is reloaded and reinitialised, and the
    * existing wrapper is pointed at the new object. If the stored flow is gone, the wrapper is
    * dropped from the application instead. Nothing happens when the application has no owner.
    */
   private Resource reloadFlowType(Resource rs, FlowType flt, boolean removed) throws IOException {
      FlowTypeWrapper fltw = flt.getWrapper();
      Application app = FormsUtil.getApplication(flt);
      if (app.getOwner() != null) {
         synchronized (app) {
            User owner = app.getOwner();
            onRemoveFlowType(owner, app, flt);
            if (!removed) {
               rs = reloadResource(rs);
               flt = (FlowType) getContent(rs);
               initFlowType(owner, app, flt.getWrapper(), flt);
               // this will cause the rs to be replaced with flt.eResource
               fltw.setFlowType(flt);
            } else {
               app.getFlowTypes().remove(fltw);
            }
         }
      } else {
         getLogger().debug("Cannot reload flowtype {}: null owner", flt);
      }

      return rs;
   }

   /**
    * Same steps as reloadFlowType, for a form type that belongs directly to an application:
    * remove, reload, reinitialise, rebind the old wrapper, or drop the wrapper when the stored
    * form is gone.
    */
   private Resource reloadFormType(Resource rs, FormType ft, boolean removed) throws IOException {
      FormTypeWrapper ftw = ft.getWrapper();
      Application app = FormsUtil.getApplication(ft);
      if (app.getOwner() != null) {
         synchronized (app) {
            User owner = app.getOwner();
            onRemoveFormType(owner, app, ft);
            if (!removed) {
               rs = reloadResource(rs);
               ft = (FormType) getContent(rs);
               initFormType(owner, app, ft.getWrapper(), ft);
               // this will cause the rs to be replaced with ft.eResource
               ftw.setFormType(ft);
            } else {
               app.getFormTypes().remove(ftw);
            }
         }
      } else {
         getLogger().debug("Cannot reload formtype {}: null owner", ft);
      }

      return rs;
   }

   /**
    * Rebuilds a schema wrapper under the lock of its container's schema list, keeping its index.
    * pos is taken before onRemoveSchemaWrapper runs so the same wrapper object can be put back at
    * that place, for example index 2 of 4 stays index 2. A wrapper not yet in the list is
    * appended; a removed one is taken out. The method returns rs unchanged when the wrapper has no
    * container.
    */
   private Resource reloadSchemaWrapper(Resource rs, SchemaWrapper sw, boolean removed) throws IOException {
      SchemaContainer sc = (SchemaContainer) sw.eContainer();
      if (sc != null) {
         synchronized (sc.getSchemas()) {
            int pos = sc.getSchemas().indexOf(sw);
            onRemoveSchemaWrapper(sc, sw);
            if (!removed) {
               rs = reloadResource(rs);
               if (pos > -1) {
                  // just in case rs != sw.eResource() ...
                  sc.getSchemas().remove(pos);
                  sc.getSchemas().add(pos, sw);
               } else {
                  sc.getSchemas().add(sw);
               }
            } else if (pos > -1) {
               sc.getSchemas().remove(pos);
            }
         }
      } else {
         getLogger().debug("Cannot reload schemawrapper {}: null schemacontainer", sw);
      }

      return rs;
   }

   /**
    * Rebuilds an application inside its owner's applications list, locked on that list. The new
    * application object from the reloaded resource replaces the old one at the same index, for
    * example position 1 of 3 stays 1, or is appended if the old one was not found.
    * initializeApplication then runs with a null global user.
    */
   private Resource reloadApp(Resource rs, Application app, boolean removed) throws IOException {
      User owner = app.getOwner();
      if (owner != null) {
         // use user-level lock for reloading app
         synchronized (owner.getApplications()) {
            int pos = owner.getApplications().indexOf(app);
            onRemoveApplication(owner, app);
            if (!removed) {
               rs = reloadResource(rs);
               app = (Application) getContent(rs);
               // The owner is cleared before the list insertion and set again afterwards only if
               // the insertion did not already link the new application to this owner.
               app.setOwner(null);
               if (pos >= 0) {
                  owner.getApplications().remove(pos);
                  owner.getApplications().add(pos, app);
               } else {
                  owner.getApplications().add(app);
               }
               if (app.getOwner() != owner) {
                  app.setOwner(owner);
               }
               initializeApplication(null, owner, app);
            } else if (pos >= 0) {
               owner.getApplications().remove(pos);
            }
         }
      } else {
         getLogger().debug("Cannot reload app {}: null owner", app);
      }

      return rs;
   }

   /**
    * Removes the user with onRemoveUser and, unless storage no longer has it, loads a fresh copy
    * through load and returns the new resource. A user without a tenant is only logged and left
    * alone.
    */
   private Resource reloadUser(Resource rs, User user, boolean removed) throws IOException {
      Tenant t = user.getTenant();
      if (t != null) {
         onRemoveUser(user);
         if (!removed) {
            final User newUser = load(t.getId(), user.getId(), null);
            rs = newUser.eResource();
            assert (newUser.getTenant() != null);
         }
      } else {
         getLogger().debug("Cannot reload user {}: null tenant", user);
      }

      return rs;
   }

   /**
    * Contents are cleared before unload, so unload has no objects left to turn into proxies.
    * getResource with create set then returns the resource registered for the path (the same one,
    * or a new placeholder if it has left the set), and the assertion checks that it is empty
    * before it is loaded again through the proxy-fixing loader.
    */
   private Resource reloadResource(Resource rs) throws IOException {
      rs.getContents().clear();
      rs.unload();
      rs = getResource(rs.getURI().path(), true);
      assert(!rs.isLoaded());
      doLoadResource(rs, null);
      return rs;
   }

   @Override
   public void clearCache() {
      // Only the obvefenURIHandler's cache is cleared; the users handler and the persister cache
      // are untouched.
      obvefenURIHandler.clearCache();
   }

   @Override
   public Uploader getUploader() {
      return uploader;
   }

   @Override
   public Downloader getDownloader() {
      return downloader;
   }

   @Override
   public Importer getImporter() {
      return importer;
   }

   /**
    * @return the resourceSet
    */
   public PersisterResourceSet getResourceSet() {
      // Inside a transaction this is the thread's temporary set, so lookups, creations and loads
      // made on that thread go there until commit or rollback.
      PersisterResourceSet rset = currentResourceSet.get();
      if (rset != null) {
         return rset;
      }
      return resourceSet;
   }

   @Override
   public final long getTimestamp(String path) throws IOException {
      PersisterURIHandler uriHandler = getURIHandler(path);
      if (uriHandler != null) {
         return uriHandler.getTimestamp(path);
      }
      return -1;
   }

   @Override
   public boolean beginTransaction() {
      boolean result = false;
      if (getCache() != null) {
         result |= getCache().beginTransaction();
      }
      if (currentResourceSet.get() == null) {
         currentResourceSet.set(createTempResourceSet());
         result = true;
      }
      return result;
   }

   @Override
   public PersisterResourceSet createTempResourceSet() {
      // The new set gets the default handler and the calling thread's current set, which is the
      // shared set when no transaction is open.
      return new PersisterResourceSet(this, obvefenURIHandler, getResourceSet());
   }

   @Override
   public synchronized void commitTransaction() throws IOException {
      logger.debug("Commit resource");

      if (getCache() != null) {
         getCache().commitTransaction();
      }

      try {
         flushCurrentResources();
      } finally {
         currentResourceSet.set(null);
      }
   }

   /**
    * Moves every resource from the thread's temporary set into the shared set, replacing any
    * shared resource with the same URI. Removing through the iterator before adding keeps the
    * temporary list consistent, since EMF moves a resource added to another set out of its old
    * set. load calls this mid-transaction so a freshly loaded user is in the shared set before
    * commit. The assertion checks the temporary set ends empty.
    */
   protected void flushCurrentResources() {
      PersisterResourceSet rset = currentResourceSet.get();
      if ((rset != null) && (rset.getResources().size() > 0)) {
         getLogger().debug("Flushing added resources {}", rset.getResources());
         for (Iterator<Resource> rsIter = rset.getResources().iterator(); rsIter.hasNext();) {
            Resource rs = rsIter.next();
            Resource oldRs = resourceSet.getResource(rs.getURI(), false);
            if (oldRs != null) {
               resourceSet.getResources().remove(oldRs);
            }
            rsIter.remove();
            resourceSet.getResources().add(rs);
         }
         assert (rset.getResources().size() == 0);
      }
   }

   @Override
   public void rollbackTransaction() throws IOException {
      logger.debug("Rollback resource");

      if (getCache() != null) {
         getCache().rollbackTransaction();
      }

      PersisterResourceSet rset = currentResourceSet.get();
      if (rset != null) {
         try {
            for (Iterator<Resource> rsIter = rset.getResources().iterator(); rsIter.hasNext();) {
               Resource rs = rsIter.next();
               getLogger().debug("Discarding added resource {}", rs);
               try {
                  rs.unload();
               } catch (Exception e) {
               }
               rsIter.remove();
            }
         } finally {
            currentResourceSet.set(null);
         }
      }
   }

   @Override
   public final URI getURI(URI uri) {
      if ((obvefenURIHandler == null) || obvefenURIHandler.getScheme().equals(uri.scheme())
            || tempURIHandler.getScheme().equals(uri.scheme()) || getScheme().equals(uri.scheme())) {
         URI newUri = getURI(uri.path());

         if ((newUri != null) && !newUri.scheme().equals(uri.scheme())) {
            if (uri.hasQuery()) {
               newUri = newUri.appendQuery(uri.query());
            }

            if (uri.hasFragment()) {
               newUri = newUri.appendFragment(uri.fragment());
            }

            uri = newUri;
         }
      }
      return uri;
   }

   @Override
   public final URI getURI(String path) {
      if (path == null) {
         return null;
      }
      
      if (path.endsWith("/")) {
         path = path.substring(0, path.lastIndexOf('/'));
      }

      if ((tempURIHandler != null) && path.startsWith("/users/d/templates5")) {
         return tempURIHandler.getURI(path);
      }

      if ((usersURIHandler != null) && path.startsWith(PersisterIds.getTenantListKey())) {
         return usersURIHandler.getURI(PersisterIds.getTenantListKey());
      }

      if (obvefenURIHandler != null) {
         // Depth is the number of slashes: "/x" has 1, "/users/d" has 2, "/users/d/a" has 3.
         int depth = StringUtils.countMatches(path, "/");
         assert depth == (path.length() - path.replace("/", "").length());
         if (depth == 1) {
            // At depth one, "/key.*" and "/_data.properties" fall through to this persister's own
            // scheme; any other top-level path such as "/foo" goes to the default handler.
            if (path.startsWith("/key.") || path.equals("/_data.properties")) {
               // use the user handler
            } else {
               return obvefenURIHandler.getURI(path);
            }
         } else if (depth == 2) {
            // only assets are from the /assets/d folder in /assets repository
            if (path.equals("/assets/d") ||
                  path.equals("/users/d") || 
                  path.equals("/users/catalog.xml") ||
                  path.startsWith("/users/locales.") ||
                  path.startsWith("/locales/") ||
                  path.equals("/users/types.xsd")) {
               return obvefenURIHandler.getURI(path);
            }
         } else if (path.startsWith("/assets/d/") || path.startsWith("/users/d/")) {
            return obvefenURIHandler.getURI(path);
         }
      }

      if (getScheme() == null)
         return URI.createURI(path);
      
      return URI.createURI(getScheme() + ":" + path);
   }


   protected PersisterURIHandler getURIHandler(String path) {
      return getURIHandler(getURI(path));
   }

   /**
    * The handler is chosen by the current resource set's URI converter, which uses its handler
    * order. Null means the chosen handler is not a PersisterURIHandler; most callers here
    * dereference the result directly, so every path they use must map to one.
    */
   protected PersisterURIHandler getURIHandler(URI uri) {
      URIHandler uriHandler = getResourceSet().getURIConverter().getURIHandler(uri);
      if (uriHandler instanceof PersisterURIHandler) {
         return (PersisterURIHandler) uriHandler;
      }
      return null;
   }

   @Override
   public final boolean canHandle(URI uri) {
      // The URI-level handler methods below forward unchanged to the handler chosen for the URI,
      // so this persister can itself act as a PersisterURIHandler.
      return getURIHandler(uri).canHandle(uri);
   }

   @Override
   public final InputStream createInputStream(URI uri, Map<?, ?> options) throws IOException {
      return getURIHandler(uri).createInputStream(uri, options);
   }

   @Override
   public final OutputStream createOutputStream(URI uri, Map<?, ?> options) throws IOException {
      return getURIHandler(uri).createOutputStream(uri, options);
   }

   @Override
   public final void delete(URI uri, Map<?, ?> options) throws IOException {
      getURIHandler(uri).delete(uri, options);
   }

   @Override
   public final Map<String, ?> contentDescription(URI uri, Map<?, ?> options) throws IOException {
      return getURIHandler(uri).contentDescription(uri, options);
   }

   @Override
   public final boolean exists(URI uri, Map<?, ?> options) {
      return getURIHandler(uri).exists(uri, options);
   }

   @Override
   public final Map<String, ?> getAttributes(URI uri, Map<?, ?> options) {
      return getURIHandler(uri).getAttributes(uri, options);
   }

   @Override
   public final void setAttributes(URI uri, Map<String, ?> attributes, Map<?, ?> options) throws IOException {
      getURIHandler(uri).setAttributes(uri, attributes, options);
   }

   @Override
   public void saveDefaultConfig(Properties props) throws IOException {
      String configFile = PersisterIds.getConfigFile();

      getLogger().info("Saving default configuration properties: {}", configFile);
      OutputStream os = getURIHandler(configFile).doGetOutputStream(configFile, null);
      try {
         props.store(os, null);
      } finally {
         os.close();
      }
   }

   @Override
   public Properties loadDefaultConfig(Properties props) throws IOException {
      if (props == null) {
         props = new Properties();
      }

      String configFile = PersisterIds.getConfigFile();

      getLogger().info("Loading default configuration propertie: {}", configFile);
      InputStream is = getURIHandler(configFile).doGetInputStream(configFile, null);
      if (is != null) {
         try {
            props.load(is);
         } finally {
            is.close();
         }
      }
      return props;
   }

   @Override
   public PublicKey getPublicKey() {
      return publicKey;
   }

   @Override
   public PrivateKey getPrivateKey() {
      return privateKey;
   }

   /**
    * Runs in a transaction: both stored key files are deleted first, so the following generateKeys
    * finds nothing to load and creates and stores a new pair.
    */
   private void regenerateKeys() throws IOException {
      doInTransaction(new Callable<Object>() {
         @Override
         public Object call() throws Exception {
            getLogger().info("Re-generating public/private key resources ...");

            // clear previous keys
            doRemoveResource(PersisterIds.getDefaultPrivateKeyFile());
            doRemoveResource(PersisterIds.getDefaultPublicKeyFile());

            generateKeys();
            return null;
         }
      });
   }

   @Override
   public synchronized void generateKeys() throws IOException {
      // load the keys
      ByteArrayOutputStream privStream = new ByteArrayOutputStream();
      ByteArrayOutputStream pubStream = new ByteArrayOutputStream();
      if (!loadKeys(pubStream, privStream)) {
         // generate the keys
         privStream.reset();
         // Both buffers are reset because loadKeys can fail after writing the private key, which
         // would otherwise prefix the generated bytes.
         pubStream.reset();
         try {
            PrivateKeyUtil.generateKeys(privStream, pubStream);
         } catch (Exception e) {
            throw new IOException("Could not generate public/private keys", e);
         } finally {
            privStream.close();
            pubStream.close();
         }

         // store the keys in the database
         // TODO: use a distributed lock so we only do this once
         ByteArrayInputStream privInputStream = new ByteArrayInputStream(privStream.toByteArray());
         ByteArrayInputStream pubInputStream = new ByteArrayInputStream(pubStream.toByteArray());
         try {
            storeKeys(pubInputStream, privInputStream);
         } catch (Exception e) {
            // storing failed ... reload the stored keys
            privStream = new ByteArrayOutputStream();
            pubStream = new ByteArrayOutputStream();
            if (!loadKeys(pubStream, privStream)) {
               // something is wrong here
               throw new IOException("Could not generate public/private keys", e);
            }

            // Used when another writer stored a pair first: the stored keys, not the generated
            // ones, become the cached pair.
            updateCachedKeys(privStream.toByteArray(), pubStream.toByteArray());
         }
      } else {
         updateCachedKeys(privStream.toByteArray(), pubStream.toByteArray());
      }
   }

   /**
    * The stored key bytes are Base64 text and are decoded before being turned into key objects.
    * The private key is replaced first, so if the public key then fails, the new private key stays
    * cached with the old public key.
    */
   private void updateCachedKeys(byte[] privKey, byte[] pubKey) throws IOException {
      try {
         privateKey = PrivateKeyUtil.makePrivateKey(Base64.decodeBase64(privKey));
      } catch (Exception e) {
         throw new IOException("Could not generate private keys", e);
      }
      try {
         publicKey = PublicKeyUtil.makePublicKey(Base64.decodeBase64(pubKey));
      } catch (Exception e) {
         throw new IOException("Could not generate private keys", e);
      }
   }

   /**
    * Reads the private key file first and stops with false if it is missing; only then is the
    * public key file read, and its result is returned.
    */
   private boolean loadKeys(OutputStream publicKeyStream, OutputStream privateKeyStream) throws IOException {
      String privKeyFile = PersisterIds.getDefaultPrivateKeyFile();
      if (!doLoadResource(privKeyFile, privateKeyStream)) {
         return false;
      }

      String pubKeyFile = PersisterIds.getDefaultPublicKeyFile();
      return doLoadResource(pubKeyFile, publicKeyStream);
   }

   @Override
   public void storeKeys(final InputStream publicKeyStream, final InputStream privateKeyStream) throws IOException {
      final String privKeyFile = PersisterIds.getDefaultPrivateKeyFile();
      final String pubKeyFile = PersisterIds.getDefaultPublicKeyFile();

      doInTransaction(new Callable<Object>() {
         @Override
         public Object call() throws Exception {
            doSaveResource(privKeyFile, privateKeyStream);
            doSaveResource(pubKeyFile, publicKeyStream);

            ByteArrayOutputStream privStream = new ByteArrayOutputStream();
            ByteArrayOutputStream pubStream = new ByteArrayOutputStream();
            try {
               loadKeys(pubStream, privStream);
               updateCachedKeys(privStream.toByteArray(), pubStream.toByteArray());
            } finally {
               privStream.close();
               pubStream.close();
            }
            return null;
         }
      });
   }

   @Override
   public void writeLicense(String license) throws IOException {
      String licFile = PersisterIds.getLicenseKey();

      getLogger().info("Updating license file {} ...", licFile);

      StringReader sr = new StringReader(license);
      ReaderInputStream ris = new ReaderInputStream(sr);
      try {
         if (!doSaveResource(licFile, ris)) {
            getLogger().warn("Could not save license!");
         }
      } finally {
         ris.close();
      }
   }

   @Override
   public long getLicenseTimestamp() throws IOException {
      String licFile = PersisterIds.getLicenseKey();
      // Reports the handler's update time for the license path.
      return doGetUpdated(licFile);
   }

   @Override
   public String readLicense() throws IOException {
      String licFile = PersisterIds.getLicenseKey();

      getLogger().info("Reading license file {} ...", licFile);

      InputStream is = doGetInputStream(licFile, null);
      String result = null;
      if (is != null) {
         try {
            InputStreamReader isr = new InputStreamReader(is, StandardCharsets.UTF_8);
            BufferedReader br = new BufferedReader(isr);
            StringBuilder sb = new StringBuilder();
            String line = br.readLine();
            while (line != null) {
               sb.append(line);
               line = br.readLine();
            }
            result = sb.toString().trim();
         } finally {
            is.close();
         }
      }
      return result;
   }

   @Override
   public void updatePings(int pings) throws IOException {
      String pingsFile = PersisterIds.getPingFileKey();

      OutputStream os = doGetOutputStream(pingsFile, null);
      try {
         os.write(pings);
      } finally {
         os.close();
      }
   }

   @Override
   public Integer readPings() throws IOException {
      String pingsFile = PersisterIds.getPingFileKey();

      InputStream is = doGetInputStream(pingsFile, null);
      if (is != null) {
         try {
            return is.read();
         } finally {
            is.close();
         }
      }

      return null;
   }

   @Override
   public void deletePings() throws IOException {
      String pingsFile = PersisterIds.getPingFileKey();

      doRemoveResource(pingsFile);
   }

   @Override
   public final boolean downloadDataProperties(String tenantId, OutputStream os) throws IOException {
      String dataPropsKey = PersisterIds.getDataPropertiesKey(tenantId);
      return doLoadResource(dataPropsKey, os);
   }

   @Override
   public final boolean uploadDataProperties(String tenantId, InputStream is) throws IOException {
      String dataPropsKey = PersisterIds.getDataPropertiesKey(tenantId);
      return doSaveResource(dataPropsKey, is);
   }

   @Override
   public final Properties loadDataProperties(String tenantId, Properties props) throws IOException {
      String dataPropsKey = PersisterIds.getDataPropertiesKey(tenantId);
      if (props == null) {
         props = new Properties();
      }
      doLoadResource(dataPropsKey, props);
      return props;
   }

   @Override
   public final Properties saveDataProperties(String tenantId, Properties props) throws IOException {
      if (props == null) {
         return null;
      }
      String dataPropsKey = PersisterIds.getDataPropertiesKey(tenantId);
      doSaveResource(dataPropsKey, props);

      return props;
   }

   public final LocaleIterator getLocaleNames() throws IOException {
      // Lists only files in the global locales folder and wraps their paths in a
      // BasicLocaleIterator.
      String localesFolder = PersisterIds.getLocalesFolder();
      Iterator<String> paths = doGetChildren(localesFolder, PathFilter.FILES_ONLY);
      return new BasicLocaleIterator(paths);
   }

   @Override
   public final LocaleIterator getLocaleNames(User u, Application a, FlowType ft) throws IOException {
      // The folder key needs the user's tenant id, so u must have a tenant.
      String localeFolder = PersisterIds.getFlowLocalesFolder(u.getTenant().getId(), u.getId(), a.getId(), ft.getId());
      Iterator<String> paths = doGetChildren(localeFolder, PathFilter.FILES_ONLY);
      return new BasicLocaleIterator(paths);
   }

   @Override
   public final LocaleIterator getLocaleNames(User u, Application a, FormType ft) throws IOException {
      String localeFolder = PersisterIds.getFormLocalesFolder(u.getTenant().getId(), u.getId(), a.getId(), ft.getId());
      Iterator<String> paths = doGetChildren(localeFolder, PathFilter.FILES_ONLY);
      return new BasicLocaleIterator(paths);
   }

   @Override
   public final Properties loadLocaleNames(Properties names) throws IOException {
      if (names == null) {
         names = new Properties();
      }

      getLogger().info("Loading Formwise supported locales properties");
      String localesKey = PersisterIds.getLocaleNamesKey();
      doLoadResource(localesKey, names);
      return names;
   }

   @Override
   public final void saveLocaleNames(Properties names) throws IOException {
      if (names == null) {
         return;
      }

      getLogger().info("Saving Formwise supported locales properties");
      String localesKey = PersisterIds.getLocaleNamesKey();
      doSaveResource(localesKey, names);
   }

   @Override
   public final InputStream getLocaleInputStream(String language, boolean unicode) throws IOException {
      // use the unicode version if available
      String localeKey = PersisterIds.getLocaleKey(language, unicode);
      return doGetInputStream(localeKey, null);
   }

   @Override
   public final InputStream getLocaleInputStream(Application a, FormType ft, String locale, boolean unicode)
         throws IOException {
      // The plain key is built and ".unicode" appended when asked, the same suffix that
      // removeLanguage falls back to.
      String localeFile = PersisterIds.getFormLocaleKey(a.getOwner().getTenant().getId(), a.getOwner().getId(),
            a.getId(), ft.getId(), locale, false);
      if (unicode) {
         localeFile += ".unicode";
      }
      return doGetInputStream(localeFile, null);
   }

   @Override
   public final InputStream getLocaleInputStream(Application a, FlowType flt, String locale, boolean unicode)
         throws IOException {
      String localeFile = PersisterIds.getFlowLocaleKey(a.getOwner().getTenant().getId(), a.getOwner().getId(),
            a.getId(), flt.getId(), locale, false);
      if (unicode) {
         localeFile += ".unicode";
      }

      return doGetInputStream(localeFile, null);
   }

   @Override
   public final InputStream doGetInputStream(String path, Map<String, Object> response) throws IOException {
      // May return null for a missing resource; callers here check for null before reading.
      return getURIHandler(path).doGetInputStream(path, response);
   }

   @Override
   public OutputStream doGetOutputStream(String path, Map<String, Object> options) throws IOException {
      // Defaults insertOnly to false.
      return doGetOutputStream(path, options, false);
   }

   @Override
   public final OutputStream doGetOutputStream(String path, Map<String, Object> response, boolean insertOnly)
         throws IOException {
      return getURIHandler(path).doGetOutputStream(path, response, insertOnly);
   }

   @Override
   public final Properties loadLocaleDirections(Properties directions) throws IOException {
      if (directions == null) {
         directions = new Properties();
      }

      getLogger().info("Loading Formwise supported locales directions");
      String localesKey = PersisterIds.getLocaleDirectionsKey();
      doLoadResource(localesKey, directions);
      return directions;
   }

   @Override
   public final Properties loadLocaleMappings(Properties mappings) throws IOException {
      if (mappings == null) {
         mappings = new Properties();
      }

      getLogger().info("Loading Formwise supported locales mappins");
      String localesKey = PersisterIds.getLocaleMappingsKey();
      doLoadResource(localesKey, mappings);
      return mappings;
   }

   @Override
   public final void saveLocaleDirections(Properties directions) throws IOException {
      if (directions == null) {
         return;
      }

      getLogger().info("Saving Formwise supported locales directions");
      String localesKey = PersisterIds.getLocaleDirectionsKey();
      doSaveResource(localesKey, directions);
   }

   @Override
   public final boolean doHasResource(String path) throws IOException {
      return getURIHandler(path).doHasResource(path);
   }

   @Override
   public final long doGetUpdated(String path) throws IOException {
      return getURIHandler(path).doGetUpdated(path);
   }

   @Override
   public Iterator<String> doGetChildren(String path) throws IOException {
      return getURIHandler(path).doGetChildren(path);
   }

   @Override
   public Iterator<String> doGetChildren(String path, PathFilter filter) throws IOException {
      return getURIHandler(path).doGetChildren(path, filter);
   }

   @Override
   public Iterator<String> doGetNested(String folderPath) throws IOException {
      return getURIHandler(folderPath).doGetNested(folderPath);
   }

   @Override
   public boolean doInsertResource(String path, InputStream is) throws IOException {
      return getURIHandler(path).doInsertResource(path, is);
   }

   @Override
   public final boolean doSaveResource(String path, InputStream is) throws IOException {
      return getURIHandler(path).doSaveResource(path, is);
   }

   /**
    * Shorthand that passes no response map.
    */
   protected final boolean doLoadResource(String path, OutputStream os) throws IOException {
      return doLoadResource(path, null, os);
   }

   @Override
   public final boolean doLoadResource(String path, Map<String, Object> response, OutputStream os) throws IOException {
      return getURIHandler(path).doLoadResource(path, response, os);
   }

   protected boolean doLoadResourceRange(String path, OutputStream os, long offset, long size) throws IOException {
      return doLoadResourceRange(path, null, os, offset, size);
   }

   @Override
   public boolean doLoadResourceRange(String path, Map<String, Object> response, OutputStream os, long offset, long size)
         throws IOException {
      return getURIHandler(path).doLoadResourceRange(path, response, os, offset, size);
   }

   @Override
   public long doGetResourceSize(String path) throws IOException {
      return getURIHandler(path).doGetResourceSize(path);
   }

   @Override
   public final boolean doRemoveResource(String path) throws IOException {
      return getURIHandler(path).doRemoveResource(path);
   }

   /**
    * Writes any Properties to the given path, not only locale files; the stream is closed even if
    * store fails.
    */
   public final void doSaveResource(String localeFile, Properties props) throws IOException {
      OutputStream os = doGetOutputStream(localeFile, null);
      try {
         props.store(os, null);
      } finally {
         os.close();
      }
   }

   /**
    * A null stream, meaning no stored file, leaves props unchanged.
    */
   public final void doLoadResource(String localeFile, Properties props) throws IOException {
      InputStream is = doGetInputStream(localeFile, null);
      if (is != null) {
         try {
            props.load(is);
         } finally {
            is.close();
         }
      }
   }

   /**
    * Copies data from another persister: every global locale goes through this persister's
    * uploader, then tenants are imported one by one. Only the tenant with id "d" is processed; all
    * others are skipped.
    */
   public void importFrom(PersisterImpl persister) throws IOException {
      getLogger().info("Importing global locales ...");
      LocaleIterator localesIter = persister.getLocaleNames();
      while (localesIter.hasNext()) {
         String locale = localesIter.next();
         InputStream is = persister.getLocaleInputStream(locale, localesIter.isUnicode());
         try {
            getUploader().uploadLanguage(locale, is, localesIter.isUnicode());
         } finally {
            is.close();
         }
      }

      getLogger().info("Importing tenants ...");
      Iterator<String> tIter = persister.getTenants();
      while (tIter.hasNext()) {
         String tId = tIter.next();

         if (!"d".equals(tId)) {
            continue;
         }

         importFrom(tId, persister);
      }
   }

   /**
    * Imports one tenant in stages. The source loads user "admin" and its types; unresolved proxies
    * in the source set are logged. Global locale names and directions are saved here, then every
    * "file"-scheme resource is moved into this persister's set under a rerouted URI and saved.
    * Finally "admin" is loaded again from the source, and its themes and each application's themes
    * are copied. Failures for a user are logged and do not stop the import.
    */
   public void importFrom(String tenantId, PersisterImpl persister) throws IOException {
      Properties names = persister.loadLocaleNames(null);
      Properties directions = persister.loadLocaleDirections(null);

      Iterator<String> uIter = persister.getUsers(tenantId);
      while (uIter.hasNext()) {
         String uId = uIter.next();
         if (!"admin".equals(uId)) {
            continue;
         }

         getLogger().info("Importing user {}@{} ... ", uId, tenantId);
         try {
            // Loading pulls the user's resources into the source persister's set, which the later
            // move step reads.
            User user = persister.load(tenantId, uId, null);

            assert (user == null) || (user.eResource().getContents().contains(user));

         } catch (Exception e) {
            getLogger().warn("Got an exception loading user " + uId + "@" + tenantId, e);
         }
      }

      persister.loadTypes();

      Map<EObject, Collection<EStructuralFeature.Setting>> unresolved = new HashMap<EObject, Collection<EStructuralFeature.Setting>>();

      // A copy is iterated because resolving proxies can load more resources into the source set.
      List<Resource> resources = new ArrayList<Resource>(persister.getResourceSet().getResources());
      for (Resource resource : resources) {
         resolveProxies(unresolved, resource);
         getLogger().debug("Total of {} resources", persister.getResourceSet().getResources().size());
      }

      printUnresolved(unresolved, persister.getResourceSet());

      // make sure global stuff such as key properties
      // gets saved to the database under the resource path
      // this call should be improved to just save the global
      // resets like _data.properties, locales.xxxx, etc
      saveLocaleNames(names);
      saveLocaleDirections(directions);

      // move all resources to the new persister
      for (Resource resource : new ArrayList<Resource>(persister.getResourceSet().getResources())) {
         URI uri = resource.getURI();
         if (uri.scheme().equals("file")) {
            getLogger().debug("Moving resource {} ...", resource.getURI());

            assert (uri.fragment() == null) || (uri.fragment().length() == 0);
            assert (uri.query() == null) || (uri.query().length() == 0);

            // The path is rerouted with this persister's getURI, so the later save goes through
            // this persister's handlers; query and fragment are expected empty, as the assertions
            // check.
            resource.setURI(getURI(uri.path()));
            getResourceSet().getResources().add(resource);
         } else {
            getLogger().debug("Skipping resource {} ...", resource.getURI());
         }
         getLogger().debug("Total of {} resources", persister.getResourceSet().getResources().size());
      }

      getLogger().debug("Resources left in original persister: {}", persister.getResourceSet().getResources().size());

      // save all
      for (Resource resource : getResourceSet().getResources()) {
         assert resource.getURI().scheme() == "db";
         getLogger().debug("Saving resource {} ...", resource.getURI());
         doSaveResource(resource, null);
      }

      // load users, apps, etc ...
      uIter = persister.getUsers(tenantId);
      while (uIter.hasNext()) {
         String uId = uIter.next();
         if (!"admin".equals(uId)) {
            continue;
         }

         try {
            User user = persister.load(tenantId, uId, null);

            assert (user == null) || (user.eResource().getContents().contains(user));

            // now iterate over all the application folders to load application data
            // like themes, apps, schemas, etc
            if (user != null) {
               importThemes(persister, user, null, user.getThemes());
               for (Application app : user.getApplications()) {
                  importApplication(persister, app);
               }
            }

         } catch (Exception e) {
            getLogger().warn("Got an exception loading user " + uId + "@" + tenantId, e);
         }
      }
   }

   /**
    * Logs each unresolved proxy with a running number at warn level, then each referencing setting
    * at error level as Type.feature followed by the holding object.
    */
   private void printUnresolved(Map<EObject, Collection<EStructuralFeature.Setting>> unresolved, ResourceSet rset) {
      int counter = 0;
      for (Map.Entry<EObject, Collection<EStructuralFeature.Setting>> entry : unresolved.entrySet()) {
         getLogger().warn("{}. UNRESOLVED PROXY {}", ++counter, EcoreUtil.getURI(entry.getKey()));
         for (EStructuralFeature.Setting s : entry.getValue()) {
            getLogger().error("\t{}: {}",
                  s.getEStructuralFeature().getEType().getName() + "." + s.getEStructuralFeature().getName(),
                  s.getEObject());
         }
      }
   }

   /**
    * Finds all proxy references in rs, forces resolution with get(true), and records those still
    * proxies in unresolved, keyed by the original proxy. For many-valued features each element is
    * checked, and a setting is recorded once per unresolved element; the HashSet keeps it a single
    * entry.
    */
   protected void resolveProxies(Map<EObject, Collection<EStructuralFeature.Setting>> unresolved, Resource rs) {
      Map<EObject, Collection<EStructuralFeature.Setting>> map = EcoreUtil.ProxyCrossReferencer.find(rs);
      for (Map.Entry<EObject, Collection<EStructuralFeature.Setting>> entry : map.entrySet()) {
         for (EStructuralFeature.Setting s : entry.getValue()) {
            if (s.getEStructuralFeature().isMany()) {
               @SuppressWarnings("unchecked")
               List<EObject> values = (List<EObject>) s.get(true);
               for (EObject resolved : values) {
                  if (resolved.eIsProxy()) {
                     addProxySetting(unresolved, entry.getKey(), s);
                  }
               }
            } else {
               EObject resolved = (EObject) s.get(true);
               if (resolved.eIsProxy()) {
                  addProxySetting(unresolved, entry.getKey(), s);
               }
            }
         }
      }
   }

   /**
    * A null map turns recording off; otherwise the set for the proxy is created on first use.
    */
   private void addProxySetting(Map<EObject, Collection<EStructuralFeature.Setting>> unresolved, EObject proxy,
         EStructuralFeature.Setting setting) {
      if (unresolved == null) {
         return;
      }

      Collection<EStructuralFeature.Setting> settings = unresolved.get(proxy);
      if (settings == null) {
         settings = new HashSet<EStructuralFeature.Setting>();
         unresolved.put(proxy, settings);
      }
      settings.add(setting);
   }

   private void importApplication(PersisterImpl persister, Application app) throws IOException {
      importThemes(persister, app.getOwner(), app, app.getThemes());
   }

   /**
    * Copies each theme through a temporary file: the source persister zips the application or user
    * theme into it, then this persister stores it with the user-level saveTheme. The temporary
    * file is deleted in finally even when a step fails.
    */
   protected void importThemes(Persister persister, User user, Application app, List<Theme> themes) throws IOException {
      for (Theme theme : themes) {
         File tempFile = FileUtil.getTempFile();
         try {
            FileOutputStream fos = new FileOutputStream(tempFile);
            try {
               if (app != null) {
                  persister.loadTheme(app, theme, fos);
               } else {
                  persister.loadTheme(user, theme, fos);
               }
            } finally {
               fos.close();
            }

            FileInputStream fis = new FileInputStream(tempFile);
            try {
               saveTheme(user, theme, fis);
            } finally {
               fis.close();
            }
         } finally {
            tempFile.delete();
         }
      }
   }

   @Override
   public final void save(TenantList tenantList) throws IOException {
      if (tenantList == null) {
         return;
      }

      try {
         String path = PersisterIds.getTenantListKey();
         Resource rs = getResource(path);
         if (rs != null) {
            rs.getContents().add(tenantList);
            TenantAdapter.INSTANCE.register(tenantList);
            doSaveResource(rs, null);
         }
      } catch (Exception e) {
         throw new IllegalArgumentException("Error saving tenant list", e);
      }
   }

   @Override
   public TenantList loadTenantList() throws IOException {
      String path = PersisterIds.getTenantListKey();
      Resource resource = getResource(path);
      assert (resource != null && resource instanceof UserResourceImpl);

      doLoadResource(resource, getResourceSet().getLoadOptions());

      return (TenantList) getContent(resource);
   }

   @Override
   public final void save(Tenant t) throws IOException {
      if (this.getCache() == null) {
         return;
      }

      if (t == null) {
         return;
      }

      String path = PersisterIds.getTenantKey(t.getId());

      try {
         Resource rs = getResource(path);
         if (rs != null) {
            TenantAdapter.INSTANCE.register(t);
            doSaveResource(rs, null);
         }
      } catch (Exception e) {
         throw new IllegalArgumentException("Error saving tenant list", e);
      }
   }

   @Override
   public final void removeTenant(String id) throws IOException {
      for (Iterator<String> users = getUsers(id); users.hasNext();) {
         removeUser(id, users.next());
      }

      String tenantFolder = PersisterIds.getTenantFolder(id);
      doRemoveFolder(tenantFolder);

      String assetsFolder = PersisterIds.getAssetFolder(id);
      doRemoveFolder(assetsFolder);
   }

   @Override
   public final void removeUser(String tenantId, String userId) throws IOException {
      User user = getUser(tenantId, userId);
      if (user != null) {
         onRemoveUser(user);
      }

      String userFolder = PersisterIds.getUserFolder(tenantId, userId);
      doRemoveFolder(userFolder);
   }

   @Override
   public synchronized void save(User user) {
      if (user.getTenant() == null) {
         return;
      }

      String userKey = PersisterIds.getUserKey(user.getTenant().getId(), user.getId());

      Resource rs = getResource(userKey);
      String uriFragment = rs.getURIFragment(user);
      if (rs.getEObject(uriFragment) == null) {
         assert (user.eAdapters().contains(UserAdapter.getInstance()));
         rs.getContents().add(user);
      }

      try {
         doSaveResource(rs, null);
      } catch (Exception e) {
         throw new IllegalArgumentException("Error saving user: " + user.getId(), e);
      }
   }

   /**
    * All EMF saves go through here. A null options map is replaced by a new one; a map passed in
    * gets the UTF-8 encoding and, when set, the XML URI handler written into it. A first root that
    * is still a proxy is only logged before saving.
    */
   protected void doSaveResource(Resource rs, Map<String, Object> options) throws IOException {
      getLogger().debug("Saving resource: " + rs.getURI());
      if ((rs.isLoaded()) && (rs.getContents().size() > 0) && (rs.getContents().get(0).eIsProxy())) {
         getLogger().warn("Saving resource containing a proxy object: {}", rs.getContents().get(0));
      }

      if (options == null) {
         options = new HashMap<String, Object>();
      }
      options.put(XMLResource.OPTION_ENCODING, "UTF-8");

      if (getXMIURIHandler() != null) {
         options.put(XMLResource.OPTION_URI_HANDLER, getXMIURIHandler());
      }
      
      rs.save(options);
   }

   /**
    * The zip entry is named by the last path segment and left open, so the caller decides when to
    * close the entry or the stream.
    */
   public void doLoadFile(String path, ZipOutputStream zout) throws IOException {
      String name = PersisterUtil.name(path);
      ZipEntry ze = new ZipEntry(name);
      // don't close
      zout.putNextEntry(ze);
      doLoadResource(path, zout);
   }

   public final void doLoadFolder(String path, ZipOutputStream zout, FileFilter filter) throws IOException {
      doLoadFolder(path, zout, filter, false);
   }

   /**
    * Writes every nested resource of the folder as a zip entry named relative to root, and always
    * returns true. With contentsOnly, root is the folder itself, so "/a/b/c.css" under "/a/b"
    * becomes "c.css"; otherwise root is the parent and the name is "b/c.css". The filter sees a
    * File built from that relative name, and rejected entries are skipped.
    */
   public final boolean doLoadFolder(String folderPath, ZipOutputStream zout, FileFilter filter, boolean contentsOnly)
         throws IOException {
      String root = folderPath;
      if (!contentsOnly) {
         root = PersisterIds.normalize(new File(folderPath).getParent());
      }

      for (Iterator<String> paths = doGetNested(folderPath); paths.hasNext();) {
         String resourceKey = paths.next();

         String normalizedResourceKey = PersisterIds.normalize(resourceKey);

         String resourcePath = normalizedResourceKey.replace(root + PersisterUtil.PATH_SEPARATOR, "");
         resourcePath = PersisterIds.normalize(resourcePath);
         if (filter != null) {
            if (!filter.accept(new File(resourcePath))) {
               continue;
            }
         }

         ZipEntry ze = new ZipEntry(resourcePath);
         zout.putNextEntry(ze);
         // The wrapper's close only flushes, so a loader that closes its output does not close the
         // shared zip stream.
         doLoadResource(resourceKey, new FilterOutputStream(zout) {
            @Override
            public void close() throws IOException {
               flush();
            }
         });
      }
      return true;
   }

   /**
    * Stores each file entry of the zip under path and returns whether at least one file was saved.
    * An empty zip throws only when errorOnEmpty is set. The manifest and .svn entries are skipped,
    * directory entries create nothing, and a name with a ".." segment or a failed save aborts with
    * IOException, leaving earlier entries already stored. Each save reads the current entry from
    * zin until its end.
    */
   public boolean doSaveFolder(String path, ZipInputStream zin, boolean errorOnEmpty) throws IOException {
      ZipEntry ze = zin.getNextEntry();
      if ((ze == null) && errorOnEmpty) {
         throw new IOException("Could not save to zip for resource " + path);
      }

      boolean atLeastOne = false;
      while (ze != null) {
         // ignore the theme manifest file
         if ((ze.getName().equalsIgnoreCase("META-INF/MANIFEST.MF")) || (ze.getName().contains(".svn/"))) {
            zin.closeEntry();
            ze = zin.getNextEntry();
            continue;
         }

         if (!isNestedEntryName(ze.getName())) {
            throw new IOException("Invalid zip entry name " + ze.getName() + " for resource " + path);
         }

         String resourceFile = new File(path, ze.getName()).getPath();
         resourceFile = PersisterIds.normalize(resourceFile);
         if (!ze.isDirectory()) {
            if (!doSaveResource(resourceFile, zin)) {
               throw new IOException("Could not save resource " + resourceFile);
            }
            atLeastOne = true;
         }

         zin.closeEntry();
         ze = zin.getNextEntry();
      }
      return atLeastOne;
   }

   /**
    * Rejects a name when any segment split on '/' or '\' is exactly "..": "a/../b" fails, while
    * "a/b..c" and "..x" pass.
    */
   private static boolean isNestedEntryName(String name) {
      for (String segment : name.split("[/\\\\]")) {
         if ("..".equals(segment)) {
            return false;
         }
      }
      return true;
   }

   /**
    * Removes every nested path of the folder; returns true when any single removal reported true,
    * and false for a folder with no nested paths.
    */
   public boolean doRemoveFolder(String folderPath) throws IOException {
      boolean result = false;

      Iterator<String> paths = doGetNested(folderPath);
      while (paths.hasNext()) {
         String path = paths.next();
         result |= doRemoveResource(path);
      }

      return result;
   }

   /**
    * Loads through the current set, then rewrites the URI of every proxy the resource references.
    * A non-classpath proxy whose path now routes to a different scheme gets the rerouted URI,
    * keeping its query and fragment, so references stored under one scheme resolve against the
    * handler that serves that path now. Classpath proxies keep their URI; each proxy URI is first
    * normalised by the set's converter.
    */
   protected void doLoadResource(Resource resource, Map<Object, Object> options) throws IOException {
      getResourceSet().load(resource, options);
      if ((resource.isLoaded()) && (resource.getContents().size() > 0) && (resource.getContents().get(0).eIsProxy())) {
         getLogger().warn("Loaded resource contains a proxy content: {}", resource.getContents().get(0));
      }

      // fix proxies
      Map<EObject, Collection<EStructuralFeature.Setting>> map = EcoreUtil.ProxyCrossReferencer.find(resource);
      for (Map.Entry<EObject, Collection<EStructuralFeature.Setting>> entry : map.entrySet()) {
         EObject proxy = entry.getKey();
         if (proxy.eIsProxy()) {
            URI uri = EcoreUtil.getURI(proxy);
            uri = getResourceSet().getURIConverter().normalize(uri);

            if (!uri.scheme().equals("classpath")) {
               URI newUri = getURI(uri.path());
               if (!newUri.scheme().equals(uri.scheme())) {
                  if (uri.hasQuery()) {
                     newUri = newUri.appendQuery(uri.query());
                  }

                  if (uri.hasFragment()) {
                     newUri = newUri.appendFragment(uri.fragment());
                  }

                  getLogger().info("Rewriting proxy reference to {} (was {})", newUri.toString(), uri.toString());
                  uri = newUri;
               }
            }

            ((InternalEObject) proxy).eSetProxyURI(uri);
         }
      }
   }

   /**
    * Cascades removal through the user's applications and user-level schema wrappers, removes the
    * user folder from storage and drops the user resource from the current set. result starts as
    * true, so the method returns true whatever the removals report.
    */
   public boolean onRemoveUser(User user) throws IOException {
      for (Application app : user.getApplications()) {
         onRemoveApplication(user, app);
      }
      for (SchemaWrapper sw : user.getSchemas()) {
         onRemoveSchemaWrapper(user, sw);
      }

      boolean result = true;
      String userFolder = PersisterIds.getUserFolder(user.getTenant().getId(), user.getId());
      result |= doRemoveFolder(userFolder);

      String userKey = PersisterIds.getUserKey(user.getTenant().getId(), user.getId());
      Resource userRs = getResource(userKey, false);
      if (userRs != null) {
         getResourceSet().removeResource(userRs);
      }

      return result;
   }

   @Override
   public synchronized void save(Application application) {
      try {
         String appKey = PersisterIds.getAppKey(application.getOwner(), application);

         Resource rs = getResource(appKey);
         doSaveResource(rs, null);
      } catch (Exception e) {
         throw new IllegalArgumentException("Error saving application: " + application.getId(), e);
      }
   }

   @Override
   public synchronized void save(SchemaContainer sc, SchemaWrapper sw) throws IOException {
      if (sc == null) {
         return;
      }

      if (sw == null) {
         return;
      }

      String swKey = PersisterIds.getKey(sc, sw);

      Resource resource = getResource(swKey, false);

      if (resource == null) {
         resource = getResource(swKey, true);
         resource.getContents().add(sw);
      }

      assert (resource != null && resource instanceof StorageResourceImpl);

      doSaveResource(resource, null);
   }

   @Override
   public final void cleanApplications(User u) throws IOException {
      if (!u.isTransient()) {
         return;
      }
      String userFolder = PersisterIds.getUserFolder(u.getTenant().getId(), u.getId());
      Iterator<String> children = doGetChildren(userFolder, PathFilter.FOLDERS_ONLY);
      while (children.hasNext()) {
         children.next();
         children.remove();
      }
   }

   @Override
   public synchronized void onNewApplication(Application application) throws IOException {
      String appKey = PersisterIds.getAppKey(application.getOwner(), application);
      Resource resource = getResource(appKey);
      assert (resource != null && resource instanceof UserResourceImpl);

      resource.getContents().add(application);
      doSaveResource(resource, null);
   }

   @Override
   public boolean onRemoveApplication(User user, Application application) throws IOException {
      synchronized (application.getFormTypes()) {
         for (Object o : application.getFormTypes()) {
            if (o != null) {
               onRemoveFormTypeWrapper(user, application, (FormTypeWrapper) o);
            }
         }
      }

      synchronized (application.getFlowTypes()) {
         for (Object o : application.getFlowTypes()) {
            if (o != null) {
               onRemoveFlowTypeWrapper(user, application, (FlowTypeWrapper) o);
            }
         }
      }

      synchronized (application.getSchemas()) {
         for (Object o : application.getSchemas()) {
            SchemaWrapper sw = (SchemaWrapper) o;
            if (sw != null) {
               onRemoveSchemaWrapper(user, application, sw);
            }
         }
      }

      String appFolder = PersisterIds.getAppFolder(user.getTenant().getId(), user.getId(), application.getId());
      // A proxy application may have no loaded id, so the folder and key are taken from its proxy
      // URI instead: the key is the URI path and the folder is that path without its last segment.
      if (application.eIsProxy()) {
         appFolder = EcoreUtil.getURI(application).trimSegments(1).path();
      }

      boolean result = true;
      result |= doRemoveFolder(appFolder);

      String appKey = PersisterIds.getAppKey(user.getTenant().getId(), user.getId(), application.getId());
      if (application.eIsProxy()) {
         appKey = EcoreUtil.getURI(application).path();
      }

      Resource appRs = getResource(appKey, false);
      if (appRs != null) {
         getResourceSet().removeResource(appRs);
      }

      result |= doRemoveResource(appKey);

      return result;
   }

   @Override
   public void onNewFlowTypeWrapper(Application application, FlowTypeWrapper ftw) {
      onNewFlowType(application, ftw.getFlowType());
   }

   @Override
   public void onNewFlowType(Application application, FlowType ft) {
      if (application == null) {
         return;
      }

      if (ft == null) {
         return;
      }

      try {
         String flowTypeKey = PersisterIds.getFlowKey(application.getOwner().getTenant().getId(), application
               .getOwner().getId(), application.getId(), ft.getId());
         Resource resource = getResource(flowTypeKey);
         assert (resource != null && resource instanceof FlowTypeResourceImpl);
         resource.getContents().add(ft);

         doSaveResource(resource, null);
      } catch (Exception e) {
         throw new IllegalArgumentException("Error saving flowType: " + ft.getId() + " for application: "
               + application.getName(), e);
      }
   }

   @Override
   public boolean onRemoveFlowTypeWrapper(User user, Application application, FlowTypeWrapper ftw) throws IOException {
      return onRemoveFlowType(user, application, ftw.getFlowType());
   }

   @Override
   public boolean onRemoveFlowType(User user, Application application, FlowType ft) throws IOException {
      return onRemoveFlowType(user, application, ft, true, true, true);
   }

   @Override
   public final boolean onRemoveFlowType(User user, Application application, FlowType ft, boolean removeLocales,
         boolean removeFlow, boolean removeAssets) throws IOException {
      String flowTypeKey = PersisterIds.getFlowKey(user.getTenant().getId(), user.getId(), application.getId(),
            ft.getId());

      Resource resource = getResource(flowTypeKey, false);
      if (resource != null) {
         getResourceSet().removeResource(resource);
      }

      synchronized (ft.getActivityTypes()) {
         for (Object o : ft.getActivityTypes()) {
            if ((o != null) && (o instanceof FormActivityType) && !((ActivityType) o).isVirtual()) {
               FormActivityType fat = (FormActivityType) o;
               onRemoveFormTypeWrapper(user, application, fat.getFormType(), ft);
            }
         }
      }

      synchronized (ft.getFormGenerationMappings()) {
         for (FormGenerationMapping fgm : ft.getFormGenerationMappings()) {
            for (Asset a : fgm.getAssets()) {
               onRemoveAsset(application, user, ft, fgm, a.getName());
            }
         }
      }

      String typesKey = PersisterIds.getFlowSchemaKey(user.getTenant().getId(), user.getId(), application.getId(),
            ft.getId());
      Resource typesRs = getResource(typesKey, false);
      if (typesRs != null) {
         getResourceSet().removeResource(typesRs);
      }
      doRemoveResource(typesKey);

      String flowTypeFolder = PersisterIds.getFlowFolder(user.getTenant().getId(), user.getId(), application.getId(),
            ft.getId());
      if (removeFlow) {
         // delete everything
         return doRemoveFolder(flowTypeFolder);
      }

      return doRemoveFlowType(flowTypeFolder, removeLocales, removeAssets);
   }

   @Override
   public final boolean doRemoveFlowType(String flowTypeFolder, final boolean removeLocales,
         final boolean removeAssets) throws IOException {
      return getURIHandler(flowTypeFolder).doRemoveFlowType(flowTypeFolder, removeLocales, removeAssets);
   }

   @Override
   public void onNewFormTypeWrapper(Application application, FormTypeWrapper ftw) {
      onNewFormTypeWrapper(application, ftw, null);
   }

   @Override
   public void onNewFormTypeWrapper(Application application, FormTypeWrapper ftw, FlowType flt) {
      if (ftw.getFormType() != null) {
         assert (ftw == ftw.getFormType().getWrapper()) : "Invalid wrapper in form activity: "
               + ftw.getFormType().getId();
         onNewFormType(application, ftw.getFormType(), flt);
      }
   }

   @Override
   public boolean onRemoveFormTypeWrapper(User user, Application application, FormTypeWrapper ftw) throws IOException {
      return onRemoveFormTypeWrapper(user, application, ftw, null);
   }

   @Override
   public boolean onRemoveFormTypeWrapper(User user, Application application, FormTypeWrapper ftw, FlowType flt)
         throws IOException {
      boolean removeLocales = flt == null;
      boolean removeAssets = flt == null;
      if (ftw.getFormType() != null) {
         return onRemoveFormType(user, application, ftw.getFormType(), flt, removeLocales, removeAssets);
      }

      return true;
   }

   @Override
   public synchronized void onNewFormType(Application application, FormType ft) {
      onNewFormType(application, ft, null);
   }

   @Override
   public synchronized void onNewFormType(Application application, FormType ft, FlowType flt) {
      if (application == null) {
         return;
      }

      if (ft == null) {
         return;
      }

      try {
         String formTypeKey = null;
         if (flt != null) {
            formTypeKey = PersisterIds.getFlowFormKey(application.getOwner().getTenant().getId(), application
                  .getOwner().getId(), application.getId(), flt.getId(), ft.getId());
         } else {
            formTypeKey = PersisterIds.getFormKey(application.getOwner().getTenant().getId(), application.getOwner()
                  .getId(), application.getId(), ft.getId());
         }

         Resource resource = getResource(formTypeKey);
         assert (resource != null && resource instanceof FormTypeResourceImpl);
         resource.getContents().add(ft);

         doSaveResource(resource, null);
      } catch (Exception e) {
         throw new IllegalArgumentException("Error saving formType: " + ft.getId() + " for application: "
               + application.getName(), e);
      }
   }

   @Override
   public boolean onRemoveFormType(User user, Application application, FormType ft) throws IOException {
      return onRemoveFormType(user, application, null, ft);
   }

   @Override
   public boolean onRemoveFormType(User user, Application application, FlowType flt, FormType ft) throws IOException {
      return onRemoveFormType(user, application, ft, flt, true, true);
   }

   @Override
   public boolean onRemoveFormType(User user, Application application, FormType ft, FlowType flt,
         boolean removeLocales, boolean removeAssets) throws IOException {
      if (removeLocales) {
         removeAllLanguages(user, application, ft);
      }

      String formTypeKey = PersisterIds
            .getFormKey(user.getTenant().getId(), user.getId(), application.getId(), ft.getId());
      if (flt != null) {
         formTypeKey = PersisterIds.getFlowFormKey(user.getTenant().getId(), user.getId(), application.getId(), flt
               .getId(), ft.getId());
      }

      doRemoveResource(formTypeKey);

      Resource resource = getResource(formTypeKey, false);
      if (resource != null) {
         getResourceSet().removeResource(resource);
      }

      if (flt == null) {
         String typesKey = PersisterIds.getFormSchemaKey(user.getTenant().getId(), user.getId(), application.getId(),
               ft.getId());
         Resource typesRs = getResource(typesKey, false);
         if (typesRs != null) {
            getResourceSet().removeResource(typesRs);
         }
         doRemoveResource(typesKey);
      }

      synchronized (ft.getFormGenerationMappings()) {
         for (FormGenerationMapping fgm : ft.getFormGenerationMappings()) {
            for (Asset a : fgm.getAssets()) {
               onRemoveAsset(application, user, ft, fgm, a.getName());
            }
         }
      }

      if (removeAssets) {
         String assetsFolder = PersisterIds.getFormAssetsFolder(user.getTenant().getId(), user.getId(), application
               .getId(), ft.getId());
         if (flt != null) {
            assetsFolder = PersisterIds.getFlowAssetsFolder(user.getTenant().getId(), user.getId(), application
                  .getId(), flt.getId(), ft.getId());
         }
         doRemoveFolder(assetsFolder);
      }
      return true;
   }

   /**
    * Builds a nested zip for a theme: under the temp directory it creates <uuid>/theme/<themeId>/,
    * writes the theme folder's contents as a zip named after the theme with spaces turned into
    * underscores plus themeSuffix (theme "My Theme" with ".zip" gives "My_Theme.zip"), then zips
    * the theme directory into zout. The theme directory is deleted in finally; an existing or
    * uncreatable directory throws IOException.
    */
   public void doAddReferencedTheme(ZipOutputStream zout, Theme theme, String themePath, String themeSuffix)
         throws IOException {
      String tmpDirName = UUIDGenerator.generateUUID();
      File f = new File(System.getProperty("java.io.tmpdir"), tmpDirName + "/theme/");
      if (!f.mkdirs())
         throw new IOException("Cannot create temporary file");

      try {
         File fa = new File(f, theme.getId() + "/");
         if (!fa.mkdirs())
            throw new IOException("Cannot create temporary file");

         File f1 = new File(fa, theme.getName().replace(' ', '_') + themeSuffix);
         FileOutputStream fos = new FileOutputStream(f1);
         BufferedOutputStream bos = new BufferedOutputStream(fos);
         ZipOutputStream z1out = new ZipOutputStream(bos);
         try {
            doLoadFolder(themePath, z1out, null, true);
         } finally {
            z1out.close();
         }
         FileUtil.zip(zout, f);
      } finally {
         FileUtil.deleteDirectory(f);
      }
   }

   /**
    * Adds manifest properties for the schema type whose id is extracted from the file name fn:
    * "<id>-name", "<id>-desc" and "<id>-origfn", each only when the value is non-null. An empty or
    * null id adds nothing, and a later match overwrites an earlier one.
    */
   protected final void addReferencedSchemaInfoToManifest(SchemaContainer au, String fn, Properties props) {
      String xid = PersisterUtil.extractId(fn);
      if ((xid == null) || (xid.length() == 0))
         return;

      for (Object o : au.getSchemas()) {
         SchemaWrapper sw = (SchemaWrapper) o;
         for (XSDSchemaType xst : sw.getSchemaType()) {
            if (xid.equals(xst.getId())) {
               if (xst.getName() != null) {
                  props.setProperty(xid + "-name", xst.getName());
               }
               if (xst.getDescription() != null) {
                  props.setProperty(xid + "-desc", xst.getDescription());
               }
               if (xst.getOrigFileName() != null) {
                  props.setProperty(xid + "-origfn", xst.getOrigFileName());
               }
            }
         }
      }
   }

   @Override
   public void removeLanguage(Application a, FormType ft, String locale) throws IOException {
      // fall back to the unicode version if the plain one is not there
      String localeFile = PersisterIds.getFormLocaleKey(a.getOwner().getTenant().getId(), a.getOwner().getId(),
            a.getId(), ft.getId(), locale, false);
      // The ".unicode" variant is removed only when removing the plain file reports false.
      if (!doRemoveResource(localeFile)) {
         localeFile += ".unicode";
         doRemoveResource(localeFile);
      }
   }

   @Override
   public void removeLanguage(Application a, FlowType ft, String locale) throws IOException {
      String localeFile = PersisterIds.getFlowLocaleKey(a.getOwner().getTenant().getId(), a.getOwner().getId(),
            a.getId(), ft.getId(), locale, false);
      if (!doRemoveResource(localeFile)) {
         localeFile += ".unicode";
         doRemoveResource(localeFile);
      }
   }

   @Override
   public final void removeAllLanguages(User u, Application a, FormType ft) throws IOException {
      String localesPath = PersisterIds.getFormLocalesFolder(u.getTenant().getId(), u.getId(), a.getId(), ft.getId());
      Iterator<String> files = doGetChildren(localesPath, PathFilter.FILES_ONLY);
      while (files.hasNext()) {
         files.next();
         files.remove();
      }

      // remove the locales folder if empty
      for (Iterator<String> children = doGetChildren(localesPath); children.hasNext();) {
         return;
      }
      doRemoveFolder(localesPath);
   }

   @Override
   public synchronized void onNewSchemaWrapper(SchemaContainer sc, SchemaWrapper sw) {
      if (sc == null)
         return;

      if (sw == null)
         return;

      String swKey = PersisterIds.getKey(sc, sw);

      try {
         Resource resource = getResource(swKey);
         assert (resource != null && resource instanceof StorageResourceImpl);
         resource.getContents().add(sw);

         doSaveResource(resource, null);
      } catch (Exception e) {
         throw new IllegalArgumentException("Error saving schemawrapper: " + swKey);
      }
   }

   @Override
   public boolean onRemoveSchemaWrapper(SchemaContainer sc, SchemaWrapper sw) throws IOException {
      if (sc == null)
         return false;

      if (sw == null)
         return false;

      User user = null;
      Application app = null;

      if (sc instanceof User) {
         user = (User) sc;
      } else {
         app = (Application) sc;
         user = app.getOwner();
      }

      return onRemoveSchemaWrapper(user, app, sw);
   }

   /**
    * Keys and folder come from the application layout when app is set and from the user layout
    * otherwise. Each schema type's loaded resource is dropped, then the wrapper folder is removed,
    * the wrapper's loaded resource dropped and its stored key removed; the method returns true
    * unless an exception is thrown.
    */
   public boolean onRemoveSchemaWrapper(User user, Application app, SchemaWrapper sw) throws IOException {
      String schemaWrapperKey = null;
      String schemaWrapperFolder = null;

      if (app != null) {
         schemaWrapperKey = PersisterIds.getAppSchemaWrapperKey(user.getTenant().getId(), user.getId(), app.getId(),
               sw.getId());

         schemaWrapperFolder = PersisterIds.getAppSchemaWrapperFolder(user.getTenant().getId(), user.getId(), app
               .getId(), sw.getId());
      } else {
         schemaWrapperKey = PersisterIds.getUserSchemaWrapperKey(user.getTenant().getId(), user.getId(), sw.getId());

         schemaWrapperFolder = PersisterIds.getUserSchemaWrapperFolder(user.getTenant().getId(), user.getId(), sw
               .getId());
      }

      for (XSDSchemaType xst : sw.getSchemaType()) {
         onRemoveSchemaType(user, app, xst);
      }

      doRemoveFolder(schemaWrapperFolder);

      Resource schemaTypeRs = getResource(schemaWrapperKey, false);
      if (schemaTypeRs != null) {
         getResourceSet().removeResource(schemaTypeRs);
      }

      doRemoveResource(schemaWrapperKey);

      return true;
   }

   @Override
   public synchronized void onNewSchemaType(SchemaContainer schemaContainer, XSDSchemaType schemaType) {
      String schemaTypeKey = PersisterIds.getKey(schemaContainer, schemaType);
      try {
         assert (!schemaType.getSchema().eIsProxy());

         // note: the adapter removes/adds the schema to the schemawrapper resource
         // hence it is important to set the schema adapter here ...
         SchemaWrapper sw = (SchemaWrapper) schemaType.eContainer();
         XMLSchemaWrapperAdapter.add(sw, schemaType.getSchema());

         Resource resource = getResource(schemaTypeKey);
         assert (resource != null && resource instanceof XSDResourceImpl);
         resource.getContents().add(schemaType.getSchema());

         Map<String, Object> options = new HashMap<String, Object>();
         options.put(XSDResourceImpl.XSD_ENCODING, "UTF-8");
         doSaveResource(resource, options);
      } catch (Exception e) {
         throw new IllegalArgumentException("Error saving schema: " + schemaTypeKey, e);
      }
   }

   @Override
   public boolean onRemoveSchemaType(User user, Application app, XSDSchemaType schemaType) throws IOException {

      SchemaWrapper sw = (SchemaWrapper) schemaType.eContainer();
      String schemaTypeKey = null;

      if (app != null) {
         schemaTypeKey = PersisterIds.getAppSchemaWrapperXSDKey(user.getTenant().getId(), user.getId(), app.getId(),
               sw.getId(), schemaType.getOrigFileName());
      } else {
         schemaTypeKey = PersisterIds.getUserSchemaWrapperXSDKey(user.getTenant().getId(), user.getId(), sw.getId(),
               schemaType.getOrigFileName());
      }

      Resource schemaTypeRs = getResource(schemaTypeKey, false);
      if (schemaTypeRs != null) {
         getResourceSet().removeResource(schemaTypeRs);
      }

      return true;
   }

   @Override
   public synchronized void save(User user, Application application, String fileName, XSDSchema schema) {
      try {
         String schemeKey = "/users/" + user.getTenant().getId() + "/" + user.getId() + "/" + application.getId()
               + "/" + fileName + ".xsd";

         Resource resource = getResource(schemeKey);
         assert (resource != null && resource instanceof XSDResourceImpl);

         resource.getContents().clear();
         resource.getContents().add(schema);
         doSaveResource(resource, null);
      } catch (Exception e) {
         throw new IllegalArgumentException("Error saving schema: " + fileName, e);
      }
   }

   @Override
   public void onNewResource(Application app, String fileName, InputStream is) throws IOException {
      User u = app.getOwner();
      String path =
            PersisterIds.getAppFolder(u.getTenant().getId(), u.getId(), app.getId(), fileName);
      doSaveResource(path, is);
   }

   @Override
   public boolean onRemoveResource(Application app, String fileName) throws IOException {
      User u = app.getOwner();
      String path =
            PersisterIds.getAppFolder(u.getTenant().getId(), u.getId(), app.getId(), fileName);
      return doRemoveResource(path);
   }

   @Override
   public boolean exists(String tenant, String id) throws IOException {
      String userPath = PersisterIds.getUserKey(tenant, id);
      return doHasResource(userPath);
   }

   @Override
   public final void saveTheme(User user, Theme theme, InputStream is) throws IOException {
      String themeFolder = PersisterIds.getThemeFolder(user.getTenant().getId(), user.getId(), theme.getId());

      // remove the folder before saving the content
      doRemoveFolder(themeFolder);

      if (!(is instanceof BufferedInputStream)) {
         is = new BufferedInputStream(is);
      }

      ZipInputStream zin = new ZipInputStream(is);
      try {
         doSaveFolder(themeFolder, zin, true);
      } finally {
         zin.close();
      }

      // remove the manifest file
      doRemoveFolder(themeFolder + "/META-INF/MANIFEST.MF");
   }

   @Override
   public final void saveTheme(Application app, Theme theme, InputStream is) throws IOException {
      User user = app.getOwner();
      String themeFolder = PersisterIds.getAppThemeFolder(user.getTenant().getId(), user.getId(), app.getId(), theme
            .getId());

      // remove the folder before saving the content
      doRemoveFolder(themeFolder);

      if (!(is instanceof BufferedInputStream)) {
         is = new BufferedInputStream(is);
      }

      ZipInputStream zin = new ZipInputStream(is);
      try {
         doSaveFolder(themeFolder, zin, true);
      } finally {
         zin.close();
      }
   }

   @Override
   public final void loadTheme(User user, Theme theme, OutputStream out) throws IOException {
      String themeFolder = PersisterIds.getThemeFolder(user.getTenant().getId(), user.getId(), theme.getId());
      getLogger().trace("Loading user theme {} ...", themeFolder);

      // copy the manifest properties
      Properties props = new Properties();
      props.setProperty("id", theme.getId());

      if (!(out instanceof BufferedOutputStream)) {
         out = new BufferedOutputStream(out);
      }

      ZipOutputStream zout = new ZipOutputStream(out);
      try {
         doLoadFolder(themeFolder, zout, null, true);
         FileUtil.addManifestFile(zout, props);
      } finally {
         zout.close();
      }
   }

   @Override
   public final void loadTheme(Application app, Theme theme, OutputStream out) throws IOException {
      User user = app.getOwner();
      String themeFolder = PersisterIds
            .getAppThemeFolder(user.getTenant().getId(), user.getId(), app.getId(), theme.getId());
      getLogger().trace("Loading application theme {} ...", themeFolder);

      // copy the manifest properties
      Properties props = new Properties();
      props.setProperty("id", theme.getId());

      if (!(out instanceof BufferedOutputStream)) {
         out = new BufferedOutputStream(out);
      }

      ZipOutputStream zout = new ZipOutputStream(out);
      try {
         doLoadFolder(themeFolder, zout, null, true);
         FileUtil.addManifestFile(zout, props);
      } finally {
         zout.close();
      }
   }

   @Override
   public final boolean removeTheme(User user, Theme theme) throws IOException {
      String themeFolder = PersisterIds.getThemeFolder(user.getTenant().getId(), user.getId(), theme.getId());
      getLogger().debug("Removing user theme {} ...", themeFolder);
      return doRemoveFolder(themeFolder);
   }

   @Override
   public final boolean removeTheme(Application app, Theme theme) throws IOException {
      User user = app.getOwner();
      String themeFolder = PersisterIds
            .getAppThemeFolder(user.getTenant().getId(), user.getId(), app.getId(), theme.getId());
      getLogger().debug("Removing application theme {} ...", themeFolder);
      return doRemoveFolder(themeFolder);
   }

   @Override
   public final void loadThemeResource(User user, Theme theme, String resource, OutputStream out) throws IOException {
      String themeFile = PersisterIds.getThemeFile(user.getTenant().getId(), user.getId(), theme.getId(), resource);
      getLogger().trace("Loading user theme file {} ...", themeFile);
      if (!doLoadResource(themeFile, out)) {
         throw new FileNotFoundException(themeFile);
      }
   }

   @Override
   public final void loadThemeResource(Application app, Theme theme, String resource, OutputStream out)
         throws IOException {
      User user = app.getOwner();
      String themeFile = PersisterIds.getAppThemeFile(user.getTenant().getId(), user.getId(), app.getId(), theme
            .getId(), resource);
      getLogger().trace("Loading application theme resource {} ...", themeFile);
      if (!doLoadResource(themeFile, out)) {
         throw new FileNotFoundException(themeFile);
      }
   }

   @Override
   public final void loadResource(Application a, String rId, OutputStream out) throws IOException {
      User user = a.getOwner();
      String appResource = PersisterIds.getAppFolder(user.getTenant().getId(), user.getId(), a.getId(), rId);

      getLogger().debug("Loading application resource {} ...", appResource);
      doLoadResource(appResource, out);
   }

   @Override
   public void onNewAsset(Application a, FormType ft, String fileName, InputStream is) throws IOException {
      String assetKey = PersisterIds.getFormAssetKey(a.getOwner().getTenant().getId(), a.getOwner().getId(), a.getId(),
            ft.getId(), fileName);
      doSaveResource(assetKey, is);
   }

   @Override
   public void onNewAsset(Application a, FlowType flt, String fileName, InputStream is) throws IOException {
      String assetKey = PersisterIds.getFormAssetKey(a.getOwner().getTenant().getId(), a.getOwner().getId(), a.getId(),
            flt.getId(), fileName);
      doSaveResource(assetKey, is);
   }

   @Override
   public void onNewAsset(Application a, FlowType flt, FormType ft, String fileName, InputStream is)
         throws IOException {
      String assetKey = PersisterIds.getFlowAssetKey(a.getOwner().getTenant().getId(), a.getOwner().getId(), a.getId(),
            flt.getId(), ft.getId(), fileName);
      doSaveResource(assetKey, is);
   }

   @Override
   public void onNewAsset(Application a, Type t, FormGenerationMapping fgm, String fileName, InputStream is)
         throws FileNotFoundException, IOException {
      String assetKey = PersisterIds.getFormGenAssetKey(a.getOwner().getTenant().getId(), a.getOwner().getId(), a
            .getId(), t.getId(), fgm.getId(), fileName);
      doSaveResource(assetKey, is);
   }

   @Override
   public void onRemoveAsset(Application a, FormType ft, String fileName) throws IOException {
      if (fileName == null) {
         return;
      }
      String assetKey = PersisterIds.getFormAssetKey(a.getOwner().getTenant().getId(), a.getOwner().getId(), a.getId(),
            ft.getId(), fileName);
      doRemoveResource(assetKey);
   }

   @Override
   public void onRemoveAsset(Application a, FlowType flt, String fileName) throws IOException {
      if (fileName == null) {
         return;
      }
      String assetKey = PersisterIds.getFormAssetKey(a.getOwner().getTenant().getId(), a.getOwner().getId(), a.getId(),
            flt.getId(), fileName);
      doRemoveResource(assetKey);
   }

   @Override
   public void onRemoveAsset(Application a, FlowType flt, FormType ft, String fileName) throws IOException {
      if (fileName == null) {
         return;
      }
      String assetKey = PersisterIds.getFlowAssetKey(a.getOwner().getTenant().getId(), a.getOwner().getId(), a.getId(),
            flt.getId(), ft.getId(), fileName);
      doRemoveResource(assetKey);
   }

   @Override
   public void onRemoveAsset(Application a, User u, FlowType flt, ActivityType at, FormGenerationMapping fgm,
         String fileName) throws IOException {
      if (fileName == null) {
         return;
      }
      String assetKey = PersisterIds.getFlowActivityAssetKey(u.getTenant().getId(), u.getId(), a.getId(), flt.getId(),
            at.getId(), fgm.getId(), fileName);
      doRemoveResource(assetKey);
   }

   @Override
   public void onRemoveAsset(Application a, User u, Type t, FormGenerationMapping fgm, String fileName)
         throws IOException {
      if (fileName == null) {
         return;
      }
      String assetKey = PersisterIds.getFormGenAssetKey(u.getTenant().getId(), u.getId(), a.getId(), t.getId(), fgm
            .getId(), fileName);
      doRemoveResource(assetKey);
   }

   @Override
   public boolean loadAsset(Application a, FormType ft, String assetName, OutputStream out) throws IOException {
      if (assetName == null) {
         return false;
      }
      String assetKey = PersisterIds.getFormAssetKey(a.getOwner().getTenant().getId(), a.getOwner().getId(), a.getId(),
            ft.getId(), assetName);
      return doLoadResource(assetKey, out);
   }

   @Override
   public boolean loadAsset(Application a, FlowType flt, String assetName, OutputStream out) throws IOException {
      if (assetName == null) {
         return false;
      }
      String assetKey = PersisterIds.getFormAssetKey(a.getOwner().getTenant().getId(), a.getOwner().getId(), a.getId(),
            flt.getId(), assetName);
      return doLoadResource(assetKey, out);
   }

   @Override
   public boolean loadAsset(Application a, FlowType flt, String ftId, String assetName, OutputStream out)
         throws IOException {
      if (assetName == null) {
         return false;
      }
      String assetKey = PersisterIds.getFlowAssetKey(a.getOwner().getTenant().getId(), a.getOwner().getId(), a.getId(),
            flt.getId(), ftId, assetName);
      return doLoadResource(assetKey, out);
   }

   @Override
   public boolean loadAsset(String assetKey, OutputStream out) throws IOException {
      return doLoadResource(assetKey, out);
   }

   @Override
   public boolean loadAssetRange(Application a, FormType ft, String assetName, OutputStream out, long offset, long size)
         throws IOException {
      if (assetName == null) {
         return false;
      }
      String assetKey = PersisterIds.getFormAssetKey(a.getOwner().getTenant().getId(), a.getOwner().getId(), a.getId(),
            ft.getId(), assetName);
      return doLoadResourceRange(assetKey, out, offset, size);
   }

   @Override
   public boolean loadAssetRange(Application a, FlowType flt, String ftId, String assetName, OutputStream out,
         long offset, long size) throws IOException {
      if (assetName == null) {
         return false;
      }
      String assetKey = PersisterIds.getFlowAssetKey(a.getOwner().getTenant().getId(), a.getOwner().getId(), a.getId(),
            flt.getId(), ftId, assetName);
      return doLoadResourceRange(assetKey, out, offset, size);
   }

   @Override
   public long getAssetSize(Application a, FormType ft, String assetName) throws IOException {
      if (assetName == null) {
         return -1;
      }
      String assetKey = PersisterIds.getFormAssetKey(a.getOwner().getTenant().getId(), a.getOwner().getId(), a.getId(),
            ft.getId(), assetName);
      return doGetResourceSize(assetKey);
   }

   @Override
   public long getAssetSize(Application a, FlowType flt, String ftId, String assetName) throws IOException {
      if (assetName == null) {
         return -1;
      }
      String assetKey = PersisterIds.getFlowAssetKey(a.getOwner().getTenant().getId(), a.getOwner().getId(), a.getId(),
            flt.getId(), ftId, assetName);
      return doGetResourceSize(assetKey);
   }

   @Override
   public Iterator<String> getTenants() throws IOException {
      Iterator<String> children = doGetChildren(PersisterIds.getUsersFolder(), PathFilter.FOLDERS_ONLY);
      return new BasicNameIterator(children);
   }

   @Override
   public Iterator<String> getUsers(String tenantId) throws IOException {
      String tenantFolder = PersisterIds.getTenantFolder(tenantId) + "/%";
      Iterator<String> children = doGetChildren(tenantFolder, PathFilter.FOLDERS_ONLY);
      return new BasicNameIterator(children, ".user");
   }

   @Override
   public synchronized User getUser(String tenantId, String userId) throws IOException {
      if (!exists(tenantId, userId)) {
         return null;
      }

      String userKey = PersisterIds.getUserKey(tenantId, userId);
      Resource resource = getResource(userKey, false);
      if (resource == null) {
         return null;
      }

      assert (resource != null && resource instanceof UserResourceImpl);
      if (resource.isLoaded() && (resource.getContents().size() > 0)) {
         return (User) resource.getContents().get(0);
      }

      return null;
   }

   @Override
   public User load(String tenant, String id, User globalUser) throws IOException {
      return load(tenant, id, globalUser, false);
   }

   @SuppressWarnings("synthetic-access")
   public synchronized User load(final String tenantId, final String id, final User globalUser, final boolean shallow)
         throws IOException {
      Tenant tenant = UserUtil.getTenant(tenantId);

      if (tenant == null) {
         getLogger().warn("No tenant {} found in the database: ignoring user load", tenantId);
         return null;
      }

      try {
         return doInTransaction(new Callable<User>() {
            @Override
            public User call() throws Exception {
               User user = getUser(tenantId, id);
               if (user == null) {
                  String userKey = PersisterIds.getUserKey(tenantId, id);
                  Resource resource = getResource(userKey);

                  assert (resource != null && resource instanceof UserResourceImpl);

                  try {
                     doLoadResource(resource, getResourceSet().getLoadOptions());
                  } catch (FileNotFoundException e) {
                     getLogger().debug("Resource for user not found: {}", resource.getURI());
                     getResourceSet().removeResource(resource);
                     return null;
                  }
                  
                  if (resource.getContents().size() == 0) {
                     throw new IllegalStateException("User resource has no content: " + resource.getURI());
                  }

                  user = (User) resource.getContents().get(0);
                  assert (user != null);

                  // initialize tenant information
                  if (user.getTenant() == null) {
                     user.setTenant(tenant);
                  }

                  // keep the enabled flag in sync with the user database
                  UserInfo ui = UserDBUtil.getUserInfo(tenantId, id);
                  if (ui != null && user.isEnabled() != ui.enabled) {
                     user.setEnabled(ui.enabled);
                  }

                  // initialize themes
                  for (Theme theme : user.getThemes()) {
                     ThemeAdapter.INSTANCE.register(theme);
                  }
                  
                  FormTypeUtil.updateSpaces(tenant, user, id);
               }
               assert (user.eAdapters().contains(UserAdapter.getInstance()));

               flushCurrentResources();
               return user;
            }
         });
      } catch (Exception e) {
         // A FileNotFoundException wrapped in a WrappedException is rethrown unwrapped so callers
         // can tell a missing user apart from other errors.
         if (e instanceof WrappedException) {
            Throwable t = ((WrappedException) e).unwrap();
            if (t instanceof FileNotFoundException) {
               throw (FileNotFoundException) t;
            }
         }

         getLogger().error("Cannot load user: " + id + ": " + e.getMessage());
         throw new IllegalStateException("Cannot load user: " + id, e);
      }
   }

   @Override
   public synchronized void unload(String tenant, String id) {
      // simply unload all resources for this user
      String userFolder = PersisterIds.getUserFolder(tenant, id);
      List<URI> resources = new ArrayList<URI>();
      synchronized (getResourceSet()) {
         PersisterResourceSet rset = getResourceSet();
         for (Resource rs : rset.getResources()) {
            if (rs.getURI() != null) {
               if (rs.getURI().path().startsWith(userFolder)) {
                  resources.add(rs.getURI());
               }
            }
         }
         for (URI uri : resources) {
            Resource rs = rset.getResource(uri, false);
            if (rs != null) {
               try {
                  rs.unload();
               } finally {
                  rset.removeResource(rs);
               }
            }
         }
      }
   }

   /**
    * A proxy application is flagged with load error 1 and the first load error of its resource,
    * when there is one. The adapter is registered either way. A proxy theme is replaced by the
    * user's theme with the same id when found; a null theme stays null. An application whose owner
    * is not this user is also flagged as a load error.
    */
   public void initializeApplication(User globalUser, User user, Application application) throws IOException {
      if (application.eIsProxy()) {
         URI uri = EcoreUtil.getURI(application);
         String error = "Could not load application: " + uri;
         application.setLoadError(1);
         Resource rs = getResourceSet().getResource(getURI(uri.path()), false);
         if ((rs != null) && rs.isLoaded() && (rs.getErrors().size() > 0)) {
            error = rs.getErrors().get(0).getMessage();
         }
         getLogger().warn(error);
         application.setLoadErrorDetail(error);
      }

      ApplicationAdapter.INSTANCE.register(application);

      // fix dangling theme reference optimistically
      Theme theme = application.getTheme();
      if ((theme == null) || ((InternalEObject) theme).eIsProxy()) {
         boolean found = false;
         for (Object o : user.getThemes()) {
            Theme t = (Theme) o;
            if ((theme != null) && (t != null) && (t.getId().equals(theme.getId()))) {
               application.setTheme(t);
               found = true;
               break;
            }
         }
      }

      if (application.getOwner() != user) {
         String error = "panic: Internal error. Owner for application " + application.getId() + ", '"
               + application.getOwner() + "', is different from the containing user: " + user;
         getLogger().warn(error);
         application.setLoadError(1);
         application.setLoadErrorDetail(error);
      }
   }

   /**
    * Resolves the first schema of the first wrapper that has one, then returns; the loop exists
    * only to reach that first element. Holding the list lock keeps the walk stable.
    */
   private void initSchemas(User user, Application application) throws IOException {
      synchronized (application.getSchemas()) {
         // touch the first schema found so it gets resolved
         for (SchemaWrapper sw : application.getSchemas()) {
            for (XSDSchemaType xsdType : sw.getSchemaType()) {
               xsdType.getSchema();
               return;
            }
         }
      }
   }
   
   /**
    * Adds a resolver adapter factory for the wrapper to the current set while schemas load, and
    * removes it in finally so it never outlives this call. The root schema type is loaded first,
    * then every other type; null entries are logged and skipped, and unresolved schemas are logged
    * but still attached.
    */
   public void initSchema(User user, Application app, SchemaWrapper sw) throws IOException {
      getLogger().info("Initializing SchemaWrapper {} ...", sw);
      XSDSchemaResolverAdapterFactory xsraf = new XSDSchemaResolverAdapterFactory(sw);
      try {
         getResourceSet().getAdapterFactories().add(xsraf);

         // root schematype may not be loaded properly at this point ...
         XSDSchemaType root = sw.getRootSchemaType();

         if (root != null) {
            if (root.getSchema() != null) {
               XMLSchemaWrapperAdapter.add(sw, root.getSchema());
            }
            loadSchemaForSchemaType(user, app, sw, root);
         }

         for (XSDSchemaType schemaType : sw.getSchemaType()) {
            if (schemaType == null) {
               getLogger().warn("Could not load schema: " + EcoreUtil.getURI(sw));
               continue;
            }

            if (schemaType == root) {
               continue;
            }

            if (schemaType.getSchema() != null) {
               if (schemaType.getSchema().eIsProxy()) {
                  getLogger().warn("Unresolved schema resource loading application: {}", schemaType.getSchema());
               }

               XMLSchemaWrapperAdapter.add(sw, schemaType.getSchema());
            }

            loadSchemaForSchemaType(user, app, sw, schemaType);
         }
      } finally {
         getResourceSet().getAdapterFactories().remove(xsraf);
      }
   }

   /**
    * Runs schema resolution and form initialisation, then the analyzers and validators only for
    * forms left with load error 0. The form cache is cleared in finally even if initialisation
    * throws.
    */
   public void doInitFormType(User owner, Application app, FormTypeWrapper ftw, FormType formType) throws IOException {
      try {
         initSchemas(owner, app);
         initFormType(owner, app, ftw, formType);

         if (formType.getLoadError() == 0) {
            ControlsAnalyzer.analyzeControls(formType.getDefaultForm());
            FormRepeatAnalyzer.validateForm(formType.getDefaultForm(), true, false);
            ControlsTemplatizedAttributeAnalyzer.analyzeControls(formType.getDefaultForm(), false);
            FormTypeTemplatizedPropertyValidator.validate(formType);
         }
      } finally {
         try {
            String cachePath = CacheUtil.getTempFile("/").getAbsolutePath();
            CacheUtil.clearFormCache(cachePath, app.getOwner(), app, formType);
         } catch (IOException e) {
            getLogger().warn("Could not clear flow xhtml cache", e);
         }
      }
   }

   /**
    * Checks in order and stops at the first failure: null form (replaced by a new proxy with URI
    * "/NULL", attached to the wrapper when one is given), proxy form, error code 3, proxy custom
    * types; each sets load error 1 with a message. A valid form is initialised together with its
    * document types, default form, documents and bindings. A missing default form is flagged but
    * does not stop the remaining steps. The control type cache is rebuilt, caches cleared and a
    * default cancel action set.
    */
   private void initFormType(User owner, Application app, FormTypeWrapper ftw, FormType formType) throws IOException {
      getLogger().info("Initializing FormType {} ...", formType);

      // a missing form type is replaced by a proxy flagged with a load error
      if (formType == null) {
         formType = FormTypeFactory.eINSTANCE.createFormType();
         ((InternalEObject) formType).eSetProxyURI(getURI("/NULL"));

         if (ftw != null) {
            ftw.setFormType(formType);
         }
         String error = "Null formType in application: " + app.getId();
         getLogger().warn(error);
         formType.setLoadError(1);
         formType.setLoadErrorDetail(error);
         return;
      }

      if (formType.eIsProxy()) {
         URI uri = EcoreUtil.getURI(formType);
         String error = "Could not load formType: " + EcoreUtil.getURI(formType) + " in application: " + app.getId();
         Resource rs = getResourceSet().getResource(getURI(uri.path()), false);
         if ((rs != null) && rs.isLoaded() && (rs.getErrors().size() > 0)) {
            error = rs.getErrors().get(0).getMessage();
         }
         getLogger().warn(error);
         formType.setLoadError(1);
         formType.setLoadErrorDetail(error);
         return;
      }

      if (formType.getErrCode() == 3) {
         formType.setLoadError(1);
         formType
               .setLoadErrorDetail("An XML schema used in this form could not be loaded. It may have been deleted.");
         return;
      }

      // make sure the bidirectional wrapper reference is set so the wrapper gets saved
      fixWrapperRef(ftw, formType);

      if (formType.getCustomTypes() != null) {
         if (formType.getCustomTypes().eIsProxy()) {
            URI uri = EcoreUtil.getURI(formType.getCustomTypes());
            String error = "Missing custom XSD types resource: " + uri;
            Resource rs = getResourceSet().getResource(getURI(uri.path()), false);
            if ((rs != null) && rs.isLoaded() && (rs.getErrors().size() > 0)) {
               error = rs.getErrors().get(0).getMessage();
            }

            getLogger().warn(error);
            formType.setLoadError(1);
            formType.setLoadErrorDetail(error);
            return;
         }
      }

      Initializer.initFormType(formType);

      for (Object documentType : formType.getDocumentTypeSet().getDocumentTypes()) {
         Initializer.initDocumentType((DocumentType) documentType);
      }

      if (formType.getDefaultForm() != null) {
         Initializer.initForm(formType.getDefaultForm());
         for (Object document : formType.getDefaultForm().getDocumentSet().getDocuments()) {
            Initializer.initDocument((Document) document);
         }
         for (Object db : formType.getDefaultForm().getDocumentBinding()) {
            Initializer.initDocumentBinding((DocumentBinding) db);
         }
      } else {
         formType.setLoadError(1);
         formType.setLoadErrorDetail("Missing default form");
      }

      // nested controls may not be properly inited at this point ...
      ControlTypesCache.get(formType.getRootControlType()).reset();
      ControlTypesCache.get(formType.getRootControlType()).initialize();

      // clear form cache
      final String cachePath = CacheUtil.getTempFile("/").getAbsolutePath();
      try {
         CacheUtil.clearFormCache(cachePath, owner, app, formType);
      } catch (Exception e) {
         getLogger().warn("Could not clear cache for FormType " + formType.getId(), e);
      }

      FormTypeLocaleResolver.clearResourceBundleCache(owner, app, formType);

      // set a default cancel action
      if (formType.getCancelAction() == null) {
         // set an empty <N/A> cancel action by default
         formType.setCancelAction(ActionTypeFactory.eINSTANCE.createCancelActionType());
      }
   }

   /**
    * Same wrapper as doInitFormType for flows: schemas, then flow initialisation, with the flow
    * cache cleared in finally.
    */
   public void doInitFlowType(User owner, Application app, FlowTypeWrapper ftw, FlowType flowType) throws IOException {
      try {
         initSchemas(owner, app);
         initFlowType(owner, app, ftw, flowType);
      } finally {
         try {
            String cachePath = CacheUtil.getTempFile("/").getAbsolutePath();
            CacheUtil.clearFlowCache(cachePath, app.getOwner(), app, flowType);
         } catch (IOException e) {
            getLogger().warn("Could not clear flow xhtml cache", e);
         }
      }
   }

   /**
    * Checks the flow like initFormType: null (a new proxy with URI "/NULL", which needs a non-null
    * wrapper), proxy, then proxy custom types. It then initialises the flow, its document types
    * and each activity. A non-virtual form activity also has its form initialised within the flow;
    * the first failing form stops the loop through break, leaving later activities unprocessed.
    * The first error seen is copied onto the flow with a generic message. Validators, cache
    * clearing and a default cancel action follow.
    */
   private void initFlowType(User owner, Application app, FlowTypeWrapper ftw, FlowType flowType) throws IOException {
      getLogger().info("Initializing FlowType {} ...", flowType);

      // a missing flow type is replaced by a proxy flagged with a load error
      if (flowType == null) {
         flowType = FlowTypeFactory.eINSTANCE.createFlowType();
         ((InternalEObject) flowType).eSetProxyURI(getURI("/NULL"));
         ftw.setFlowType(flowType);

         String error = "Null flowType in application: " + app.getId();
         getLogger().warn(error);
         flowType.setLoadError(1);
         flowType.setLoadErrorDetail(error);
         return;
      }

      if (flowType.eIsProxy()) {
         URI uri = EcoreUtil.getURI(flowType);
         String error = "Could not load flowType: " + EcoreUtil.getURI(ftw.getFlowType()) + " in application: "
               + app.getId();
         Resource rs = getResourceSet().getResource(getURI(uri.path()), false);
         if ((rs != null) && rs.isLoaded() && (rs.getErrors().size() > 0)) {
            error = rs.getErrors().get(0).getMessage();
         }
         getLogger().warn(error);
         flowType.setLoadError(1);
         flowType.setLoadErrorDetail(error);
         return;
      }

      // make sure the bidirectional wrapper reference is set so the wrapper gets saved
      fixWrapperRef(ftw, flowType);

      if (flowType.getCustomTypes() != null) {
         if (flowType.getCustomTypes().eIsProxy()) {
            URI uri = EcoreUtil.getURI(flowType.getCustomTypes());
            String error = "Missing custom XSD types resource: " + uri;
            Resource rs = getResourceSet().getResource(getURI(uri.path()), false);
            if ((rs != null) && rs.isLoaded() && (rs.getErrors().size() > 0)) {
               error = rs.getErrors().get(0).getMessage();
            }

            getLogger().warn(error);
            flowType.setLoadError(1);
            flowType.setLoadErrorDetail(error);
            return;
         }
      }

      Initializer.initFlowType(flowType);

      if ((flowType.getDocumentTypeSet() != null) && (flowType.getDocumentTypeSet().getDocumentTypes() != null)) {
         for (Object documentType : flowType.getDocumentTypeSet().getDocumentTypes()) {
            Initializer.initDocumentType((DocumentType) documentType);
         }
      }

      if (flowType.getActivityTypes() != null) {
         for (Object o : flowType.getActivityTypes()) {
            ActivityType at = (ActivityType) o;
            Initializer.initActivityType(at);
            if ((o != null) && (o instanceof FormActivityType)) {
               if (!((ActivityType) o).isVirtual()) {
                  FormActivityType fat = (FormActivityType) o;
                  FormTypeWrapper formtw = fat.getFormType();
                  if (formtw.getFormType() != null) {
                     if (((InternalEObject) formtw.getFormType()).eIsProxy()) {
                        String error = "Could not load formType: " + EcoreUtil.getURI(formtw.getFormType())
                              + " in flowType: " + flowType.getId();
                        getLogger().warn(error);
                        flowType.setLoadError(1);
                        flowType.setLoadErrorDetail(error);
                        break;
                     } else {
                        try {
                           fixWrapperRef(formtw, formtw.getFormType());
                        } catch (Exception e) {
                           String error = "Error loading flowtype: " + flowType.getName() + ". Got exception: " + e;
                           getLogger().warn(error, e);
                           flowType.setLoadError(1);
                           flowType.setLoadErrorDetail(error);
                           break;
                        }
                     }

                     Initializer.initFormType(formtw.getFormType());
                     Initializer.initFormTypeInFlow(formtw.getFormType(), flowType);
                     Initializer.initFormInFlow(formtw.getFormType().getDefaultForm(), flowType.getDefaultFlow());

                     // nested controls may not be inited at this point
                     FormType ft = formtw.getFormType();
                     // The form's load error is reset to 0 before the analyzer runs, so only
                     // problems found in this flow context are reported.
                     ft.setLoadError(0);
                     ft.setPropertyValidationError(false);
                     ControlsTemplatizedAttributeAnalyzer.analyzeControls(ft.getDefaultForm(), flowType
                     .getDefaultFlow(), false);

                     // An earlier flow error is kept; a form error is copied only while the flow
                     // still has load error 0.
                     if (flowType.getLoadError() == 0) {
                        if (ft.getLoadError() != 0) {
                           flowType.setLoadError(ft.getLoadError());
                           flowType.setLoadErrorDetail("Error in this flow. Edit the flow to view details");
                        }
                     }
                  } else {
                     String error = "Null formType in flowType: " + flowType.getId();
                     getLogger().warn(error);
                     flowType.setLoadError(1);
                     flowType.setLoadErrorDetail(error);
                  }
               }
            }

            if (o != null) {
               ActivityTypeTemplatizedPropertyValidator.validate(at, flowType);
               //validate properties
               if (flowType.getLoadError() == 0) {
                  if (at.getLoadError() != 0) {
                     flowType.setLoadError(at.getLoadError());
                     flowType.setLoadErrorDetail("Error in this flow. Edit the flow to view details");
                  }
               }
            }
            // hack to remove empty role property value
            if (!at.getRole().isEmpty()) {
               // Walks backwards so each removal leaves the remaining indices valid:
               // ["a","","b",""] removes index 3, then index 1, leaving ["a","b"].
               for (int i = at.getRole().size() - 1; i >= 0; --i) {
                  String role = at.getRole().get(i);
                  if ("".equals(role)) {
                     at.getRole().remove(i);
                  }
               }
            }
         }
      }
      
      FlowTypeTemplatizedPropertyValidator.validate(flowType);

      final String cachePath = CacheUtil.getTempFile("/").getAbsolutePath();
      try {
         CacheUtil.clearFlowCache(cachePath, owner, app, flowType);
      } catch (IOException e) {
         getLogger().warn("Could not clear cache for FlowType " + flowType.getId(), e);
      }

      FlowTypeLocaleResolver.clearResourceBundleCache(owner, app, flowType);

      // set a default cancel action for the flow
      if (flowType.getCancelAction() == null) {
         // set an empty <N/A> cancel action by default
         flowType.setCancelAction(ActionTypeFactory.eINSTANCE.createCancelActionType());
      }
   }

   /**
    * Attaches an XSD schema to a schema type. A non-.xsd original name is rewritten: "types.txt"
    * becomes "types.xsd", "schema" becomes "schema.xsd", ".x" becomes ".x.xsd" since a dot at
    * index 0 is kept. A resource already present for the key is taken to be loading and left
    * alone. Otherwise the stored file is loaded, its schema attached and the resource removed from
    * the set in finally.
    */
   public void loadSchemaForSchemaType(User user, Application app, SchemaWrapper sw, XSDSchemaType schemaType)
         throws IOException {
      String origFileName = schemaType.getOrigFileName();
      if ((origFileName != null) && !origFileName.endsWith(".xsd")) {
         getLogger().warn("Rewriting schema original filename: it does not have the .xsd extension ({})",
               origFileName);

         // hack to rename the original filename
         int i = origFileName.lastIndexOf(".");
         if (i > 0) {
            origFileName = origFileName.substring(0, i);
         }
         origFileName = origFileName + ".xsd";

         schemaType.setOrigFileName(origFileName);
      }

      try {
         if (origFileName == null) {
            throw new FileNotFoundException("Null original file name. Must be an old XSD");
         }
         String schemaResourceKey = PersisterIds.getAppSchemaWrapperXSDKey(user.getTenant().getId(), user.getId(), app.getId(),
               sw.getId(), origFileName);

         Resource resource = getResource(schemaResourceKey, false);
         if (resource != null) {
            // assume it's loaded and/or loading ...
            return;
         }

         if (!doHasResource(schemaResourceKey)) {
            throw new FileNotFoundException();
         }

         resource = getResource(schemaResourceKey);

         try {
            doLoadResource(resource, getResourceSet().getLoadOptions());
            assert (resource != null && resource instanceof XSDResourceImpl);
            if (resource.getContents().size() > 0) {
               XSDSchema schema = (XSDSchema) resource.getContents().get(0);
               schemaType.setSchema(schema);
            } else {
               throw new FileNotFoundException();
            }
         } finally {
            getResourceSet().removeResource(resource);
         }
      } catch (FileNotFoundException e) {
         // this may be an old schema from a previous version
         String xsdFile = "/users/" + user.getTenant().getId() + "/" + user.getId() + "/" + app.getId() + "/"
               + schemaType.getId() + ".xsd";
         InputStream is = doGetInputStream(xsdFile, null);
         try {
            if (is != null) {
               XSDResourceImpl xsdRs = new XSDResourceImpl(URI.createFileURI(xsdFile));
               xsdRs.load(is, null);
               getResourceSet().verifyLoad(xsdRs);

               XSDSchema schema = (XSDSchema) xsdRs.getContents().remove(0);
               schemaType.setSchema(schema);

               String schemaName = schemaType.getId() + ".xsd";
               if ((origFileName == null) || (origFileName.length() == 0)) {
                  origFileName = schemaName;
                  schemaType.setOrigFileName(origFileName);
               }

               // also update the schemawrapper metadata
               sw.getMetadata().setName(
                     ((schemaType.getName() != null) && (schemaType.getName().length() > 0)) ? schemaType.getName()
                           : origFileName);
               sw.getMetadata().setDescription(
                     ((schemaType.getDescription() != null) && (schemaType.getDescription().length() > 0)) ? schemaType
                           .getDescription() : schemaName + " (imported from earlier version)");

               sw.getMetadata().setFileName(origFileName);

               onNewSchemaType(app, schemaType);
               onNewSchemaWrapper(app, sw);
            }
         } finally {
            if (is != null) {
               is.close();
            }
         }
      }
   }

   @Override
   public void loadCatalog(OutputStream os) throws IOException {
      String catalog = "/users/catalog.xml";
      doLoadResource(catalog, os);
   }

   @Override
   public void loadTypes(OutputStream os) throws IOException {
      String typesKey = PersisterIds.getTypesKey();
      doLoadResource(typesKey, os);
   }

   @Override
   public XSDSchema loadTypes() {
      try {
         String typesKey = PersisterIds.getTypesKey();
         Resource resource = getResource(typesKey);

         assert (resource != null && resource instanceof XSDResourceImpl);

         if (!resource.isLoaded()) {
            // initialize the default types
            getLogger().info("Loading default types from: " + resource.getURI());
            doLoadResource(resource, null);
         }

         XSDSchema schema = (XSDSchema) resource.getContents().get(0);
         assert (schema != null);

         XSDSimpleTypes.initialize(schema);
         return schema;
      } catch (Exception e) {
         throw new IllegalStateException("Initialization error: cannot load default types.", e);
      }
   }

   protected Resource getResource(String key) {
      return getResource(key, true);
   }

   /**
    * With create set, a missing resource is added as an empty, unloaded placeholder to the current
    * set, which is the thread's transaction set while one is open. Without it, null means not
    * registered.
    */
   protected Resource getResource(String key, boolean create) {
      URI pathURI = getURI(key);
      Resource resource = getResourceSet().getResource(pathURI, false);
      if (create && (resource == null)) {
         // placeholder for a loadable resource ...
         resource = getResourceSet().createResource(pathURI);
      }
      return resource;
   }

   @Override
   public void copyAssets(Tenant sourceTenant, Tenant targetTenant) throws IOException {
      String sourceFolder = PersisterIds.getTenantFolder(sourceTenant.getId());
      String targetFolder = PersisterIds.getTenantFolder(targetTenant.getId());

      doCopyResources(sourceFolder, targetFolder);
   }

   @Override
   public void copyStaticFiles(Tenant sourceTenant, Tenant targetTenant) throws IOException {
      String sourceFolder = PersisterIds.getTenantFolder(sourceTenant.getId());
      String targetFolder = PersisterIds.getTenantFolder(targetTenant.getId());

      doCopyResources(sourceFolder, targetFolder);
   }

   @Override
   public final void copyResource(String sourcePath, String targetPath) throws IOException {
      doCopyResources(sourcePath, targetPath);
   }

   @Override
   public final void doCopyResources(String sourceFolder, String targetFolder) throws IOException {
      PersisterURIHandler sourceHandler = getURIHandler(sourceFolder);
      PersisterURIHandler targetHandler = getURIHandler(targetFolder);

      if (sourceHandler == targetHandler) {
         sourceHandler.doCopyResources(sourceFolder, targetFolder);
      } else {
         // for the time being not supported ...
         throw new UnsupportedOperationException();
      }
   }

   /**
    * Checks that every resource in the current set exists in storage and, for caching handlers,
    * also in the underlying delegate. It returns false if any is missing and logs each missing
    * resource instead of stopping.
    */
   public boolean assertValid() throws IOException {
      boolean valid = true;
      ResourceSet rset = getResourceSet();
      for (Resource rs : rset.getResources()) {
         URI rsURI = rs.getURI();
         getLogger().debug("Checking resource {} ({} objects)", rsURI, rs.getContents().size());
         PersisterURIHandler uriHandler = getURIHandler(rsURI);
         if ((uriHandler != null) && !uriHandler.doHasResource(rsURI.path())) {
            valid = false;
            getLogger().warn("Resource URI not found {} ({} objects)", rsURI, rs.getContents().size());
         }

         if (uriHandler instanceof CachingURIHandler) {
            uriHandler = ((CachingURIHandler) uriHandler).getDelegate();
            if ((uriHandler != null) && !uriHandler.doHasResource(rsURI.path())) {
               valid = false;
               getLogger().warn("Resource URI not found {} ({} objects)", rsURI, rs.getContents().size());
            }
         }
      }
      return valid;
   }
   
   /**
    * Used only inside assert statements; it compares URIs of the shared set alone with a list scan
    * and ignores any transaction set.
    */
   private boolean assertNoDuplicates() {
      List<URI> uris = new ArrayList<URI>();
      for (Resource rs : resourceSet.getResources()) {
         if (uris.contains(rs.getURI())) {
            return false;
         }
         uris.add(rs.getURI());
      }
      return true;
   }

   public void assertNotInTransaction() {
      // Holds only when the calling thread has no open transaction set, and is checked only with
      // assertions enabled.
      assert (currentResourceSet.get() == null);
   }

   @Override
   public <T> T doInTransaction(Callable<T> callback) {
      boolean master = beginTransaction();
      try {
         T result = callback.call();

         if (master) {
            commitTransaction();
         }

         return result;
      } catch (Exception e) {
         throw new RuntimeException(e);
      } finally {
         // if needed rollback
         if (master) {
            try {
               rollbackTransaction();
            } catch (IOException e) {
               throw new RuntimeException(e);
            }
         }
      }
   }

   /**
    * Sets both ends of the flow type and wrapper reference with the basic setters, which assign
    * the fields directly without inverse bookkeeping, when the flow type does not point to this
    * wrapper. A null argument does nothing.
    */
   private void fixWrapperRef(FlowTypeWrapper ftw, FlowType ft) {
      if ((ftw != null) && (ft != null)) {
         if ((ft.getWrapper() != ftw) || (ft.getWrapper() == null)) {
            getLogger().debug("Fixing missing Flowtype.wrapper reference in {}", ft);
            ((FlowTypeImpl) ft).basicSetWrapper(ftw, null);
            ((FlowTypeWrapperImpl) ftw).basicSetFlowType(ft, null);
         }
      }
   }

   /**
    * Same as the flow overload: relinks a form type and its wrapper in both directions with the
    * basic setters when they do not already match, and ignores null arguments.
    */
   private void fixWrapperRef(FormTypeWrapper ftw, FormType ft) {
      if ((ftw != null) && (ft != null)) {
         if ((ft.getWrapper() != ftw) || (ft.getWrapper() == null)) {
            getLogger().debug("Fixing missing FormType.wrapper reference in {}", ft);
            ((FormTypeImpl) ft).basicSetWrapper(ftw, null);
            ((FormTypeWrapperImpl) ftw).basicSetFormType(ft, null);
         }
      }
   }
}
