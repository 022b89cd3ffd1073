package com.galranex.forms.storage.util;

import com.obvefen.security.Subject;
import com.galranex.forms.core.DeployState;
import com.galranex.forms.core.Type;
import com.galranex.forms.document.instance.Document;
import com.galranex.forms.document.type.DocumentType;
import com.galranex.forms.document.type.DocumentTypeFactory;
import com.galranex.forms.document.type.NamespaceType;
import com.galranex.forms.document.type.xsdtype.XSDDocumentType;
import com.galranex.forms.document.type.xsdtype.XSDSchemaType;
import com.galranex.forms.flow.type.ActivityType;
import com.galranex.forms.flow.type.FlowType;
import com.galranex.forms.flow.type.FormActivityType;
import com.galranex.forms.flow.type.util.FlowTypeResourceImpl;
import com.galranex.forms.form.instance.util.ControlsAnalyzer;
import com.galranex.forms.form.instance.util.FormRepeatAnalyzer;
import com.galranex.forms.form.type.FormType;
import com.galranex.forms.form.type.util.FormTypeResourceImpl;
import com.galranex.forms.locale.TypeLocaleResolver;
import com.galranex.forms.storage.FlowTypeWrapper;
import com.galranex.forms.storage.FormTypeWrapper;
import com.galranex.forms.storage.PersisterManager;
import com.galranex.forms.storage.SchemaWrapper;
import com.galranex.forms.storage.StorageFactory;
import com.galranex.forms.storage.Wrapper;
import com.galranex.forms.storage.adapter.ThemeAdapter;
import com.galranex.forms.user.Application;
import com.galranex.forms.user.Tenant;
import com.galranex.forms.user.Theme;
import com.galranex.forms.user.User;
import com.galranex.forms.user.UserFactory;
import com.galranex.forms.user.util.UserResourceImpl;
import com.galranex.forms.user.util.UserUtil;
import com.galranex.forms.util.FormXssCleaner;
import com.galranex.forms.util.FormsUtil;
import com.galranex.forms.xsd.util.SchemaService;
import com.galranex.util.FileUtil;
import com.galranex.util.Initializer;
import com.galranex.util.UUIDGenerator;

import java.io.BufferedInputStream;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStreamWriter;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;
import java.util.Map;
import java.util.Properties;
import java.util.Set;
import java.util.concurrent.Callable;
import java.util.zip.ZipInputStream;
import java.util.zip.ZipOutputStream;

import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.emf.ecore.resource.ResourceSet;
import org.eclipse.emf.ecore.util.EcoreUtil;
import org.eclipse.xsd.XSDElementDeclaration;
import org.eclipse.xsd.XSDSchema;
import org.eclipse.xsd.util.XSDResourceImpl;

/**
 * Loads uploaded zips of applications, forms, flows, themes and locales into storage through the
 * persister.
 */
public class Uploader extends Loader {

	private String[] skipFlowAndTypes = {".flowtype", "_types.xsd"};
	private String[] skipFlowType = {".flowtype"};

	/**
	 * @param p a persister
	 */
	public Uploader(PersisterImpl p) {
		super(p);
	}
	
	/**
	 * @return the schema service
	 */
	public final SchemaService getSchemaService() {
		return getPersister().getSchemaService();
	}
	
	/**
	 * Uploads the data properties from the given stream.
	 * 
	 * @param is the stream pointing to the data properties.
	 */
	public void upload_dataProperties(InputStream is) {
		// Both I/O failures are reported as IllegalArgumentException, keeping the cause.
		try {
			getPersister().uploadDataProperties(null, is);
		} catch(FileNotFoundException e) {
			throw new IllegalArgumentException("Error uploading _data properties: " + e.getMessage(), e);
		} catch(IOException e) {
			throw new IllegalArgumentException("Error uploading _data properties: " + e.getMessage(), e);
		}
	}

	/**
	 * Upload all of the contents of a zip file into a tenant's folder.
	 * @param tenant The tenant
	 * @param is The input stream for the zip file.
	 * @throws IOException if the folder cannot be saved
	 */
	public void uploadUser(Tenant tenant, InputStream is) throws IOException {
		String tenantFolder = PersisterIds.getTenantFolder(tenant.getId());
		ZipInputStream zin = new ZipInputStream(is);
		try {
			getPersister().doSaveFolder(tenantFolder, zin, false); // NOT an application
		} finally {
			zin.close();
		}
	}

	/**
	 *  Upload an application to the user. The global user is passed to copy the application
	 *  contents into the user's folders.
	 *  
	 * @param user the user
	 * @param globalUser the guest user
	 * @param in the input stream of the uploaded application (zip)
	 * @param override true to override or substitute the existing app,
	 *   false to use it.
	 * @param copy true to use a copy of the application.
	 * @param typesRemoved a set to hold removed typeids. may be null.
	 * @param isCleanXssFromLabels whether XSS is also cleaned from labels
	 * @return the uploaded application
	 */
	public Application uploadApplication(Tenant givenTenant, User user, User globalUser, final InputStream in, final boolean override, final boolean copy, Set<String> typesRemoved, boolean isCleanXssFromLabels) {
		return uploadApplication(givenTenant, user, globalUser, in, override, copy, typesRemoved, true, isCleanXssFromLabels);
	}
	/**
	 *  Upload an application to the user. The global user is passed to copy the application
	 *  contents into the user's folders.
	 *  
	 * @param user the user
	 * @param globalUser the guest user
	 * @param in the input stream of the uploaded application (zip)
	 * @param override true to override or substitute the existing app,
	 *   false to use it.
	 * @param copy true to use a copy of the application.
	 * @param typesRemoved a set to hold removed typeids. may be null.
	 * @param updateVersions indicates whether to update version of uploaded types for an existing app.
	 * @return the uploaded application
	 */
	public Application uploadApplication(Tenant givenTenant, User user, User globalUser, final InputStream in, final boolean override, final boolean copy, Set<String> typesRemoved, boolean updateVersions, boolean isCleanXssFromLabels) {
		// getTempFile supplies a fresh path, and mkdir turns it into the working folder for the
		// unzip.
		File tempFile = FileUtil.getTempFile();
		final Tenant tenant = (givenTenant == null) ? user.getTenant() : givenTenant;
		try {
			if (!tempFile.mkdir())
				throw new IOException("Internal error: cannot make temporary directory");
			ZipInputStream zin = new ZipInputStream(in);
			try {
				FileUtil.unzip(zin, tempFile.getPath());
			} finally {
				zin.close();
			}
			Properties props = FileUtil.extractManifest(tempFile);
			File appFile = null, assetsFile = null;
			File[] children = tempFile.listFiles();
			String appId = null;
			for (File child : children) {
				// Scans the top level of the unzip folder. META-INF is skipped. A folder whose
				// name contains "assets" is taken as assets, and a folder <name> holding
				// <name>.application is the app. If several match, the last one listed wins.
				if (child.isDirectory() && !child.getName().equals("META-INF")) {
					// assets folder may contain NO application
					if (child.getName().contains("assets"))
						assetsFile = child;
					else if (new File(child, child.getName() + ".application").exists()) {
						appFile = child;
						appId = child.getName();
					}
				}
			}
			// Without an app folder the zip is taken to be something else, such as a single form.
			if (appId == null) 
				throw new IllegalArgumentException("Invalid application file. Make sure you are uploading an application and not a form. Application file names end with _app.zip.");
			if (getLogger().isInfoEnabled()) getLogger().info("Uploading application {} ({}) ...", appId, "copy=" + copy + ", override=" + override);
			
			// load the app from the upload in a separate transaction
			final String applId = appId;
			final File applFile = appFile;
			final File assetFile = assetsFile;
			return getPersister().doInTransaction(new Callable<Application>() {
				@Override
				public Application call() throws Exception {
					return uploadApplication(tenant, user, globalUser, override, copy, typesRemoved, props, tempFile, applFile, assetFile, applId, updateVersions, isCleanXssFromLabels);
				}
				
			});
			
		} catch(IllegalArgumentException e) {
			getLogger().warn("Unable to upload application: " + e.getMessage());
			throw e;
		} catch(Exception e) {
			getLogger().warn("Unable to upload application: " + e.getMessage());
			// Failures inside the transaction may arrive wrapped. An IllegalArgumentException
			// cause is rethrown so its message reaches the caller unchanged.
			if ( e.getCause() instanceof IllegalArgumentException )
			{
				// propagate the real error
				throw (IllegalArgumentException)e.getCause();
			}
			throw new IllegalArgumentException("Invalid application file. Make sure you are uploading an application and not a form. Application file names end with _app.zip.", e);
		} finally {
			// The temporary folder is removed on success and on failure alike.
			if (tempFile.exists())
				FileUtil.deleteDirectory(tempFile);
		}
	}

	/*
	 * the actual deploy of the unzipped app. Must be run in a transaction
	 */
	private Application uploadApplication(Tenant t, User user, User globalUser, boolean override,
            boolean copy, Set<String> typesRemoved, Properties props, File tempFile, File appDir,
            File assetsFile, String appId, boolean updateVersions, boolean isCleanXssFromLabels)
            throws IOException, FileNotFoundException, Exception {	
		
		// deploy states of the existing forms/flows
		Map<String, DeployState> formFlowDeployStates = new HashMap<String, DeployState>();
		// versions of the existing forms/flows
		Map<String, Integer> formFlowVersions = new HashMap<String, Integer>();
		
		// Copy mode: the app gets a new UUID. The id is rewritten in its files, the .application
		// file is renamed, and the folder is moved to the new id.
		if (!override && copy) {
			String newId = UUIDGenerator.generateUUID();
			updateAppIdReferences(appDir, appId, newId);
			File appFile = new File(appDir, appId + ".application");
			if (appFile == null || !appFile.exists())
			{
				throw new IllegalStateException("Could not find file: " + appId + ".application in uploaded zip file. Is it a valid obvefen app zip?");
			}
	        FileUtil.copy(appFile, new File(appDir + "/" + newId + ".application"));
			if (!appFile.delete())
			{
				throw new IllegalStateException("Could not delete existing file: " + appId + ".application. Internal error.");
			}
			File newAppDir = new File(tempFile + "/" + newId);
			FileUtil.copyDirectory(appDir, newAppDir);
			FileUtil.deleteDirectory(appDir);
			appDir = newAppDir;
			appId = newId;
		} else {
			// Locks the user's application list so the lookup, removal and checks are not
			// interleaved with other uploads for this user.
			synchronized(user.getApplications()) {
				Application existing = user.getApplication(appId);
				if (existing != null) {
					// A proxy entry cannot be resolved, so it is dropped whatever override says.
					// Only a real existing app needs override to be replaced.
					if (existing.eIsProxy()) {
						getLogger().debug("Removing proxy application from user {} before uploading: {} ... ", user.getId() + '@' + user.getTenant().getId(), EcoreUtil.getURI(existing));
						user.getApplications().remove(existing);
					} else {
						if (!override)
							throw new IllegalArgumentException("An application with the same ID already exists for this user. You must delete the existing '" + existing.getName() + "' application before uploading.");
						// Versions and deploy states of the replaced app are kept by type id
						// before the app is removed. They are read back after the upload.
						for (FormTypeWrapper ftw : existing.getFormTypes()) 
						{
							if(ftw == null)
								continue;
							if (override && ftw.getFormType() != null && ftw.getFormType().getVersion() != null) {
								formFlowVersions.put(ftw.getFormType().getId(), ftw.getFormType().getVersion());
							}
							if (ftw.getFormType() != null) {
								formFlowDeployStates.put(ftw.getFormType().getId(), ftw.getFormType().getDeployState());
							}
						}
						for (FlowTypeWrapper ftw : existing.getFlowTypes()) 
						{
							if(ftw == null)
								continue;
							if (override && ftw.getFlowType() != null && ftw.getFlowType().getVersion() != null) {
								formFlowVersions.put(ftw.getFlowType().getId(), ftw.getFlowType().getVersion());
							}
							if (ftw != null && ftw.getFlowType() != null) {
								formFlowDeployStates.put(ftw.getFlowType().getId(), ftw.getFlowType().getDeployState());
							}
						}
						// First every id of the old app is collected. Later the ids still present
						// in the upload are removed, so only the types dropped by the upload
						// remain.
						if (typesRemoved != null) {
							for (FormTypeWrapper ftw : existing.getFormTypes()) 
							{
								if (ftw != null && ftw.getFormType() != null) {
									typesRemoved.add(ftw.getFormType().getId());
								}
							}
							for (FlowTypeWrapper ftw : existing.getFlowTypes()) 
							{
								if (ftw != null && ftw.getFlowType() != null) {
									typesRemoved.add(ftw.getFlowType().getId());
								}
							}
						} 
						user.getApplications().remove(existing);
					}	
				}
			}
		}
		
		// The unzipped files are changed on disk first. The zip built below is made from this
		// changed folder.
		upgradeThemesAndSchemaWrappers(user, appDir, appId, typesRemoved, updateVersions, formFlowVersions, isCleanXssFromLabels);
		
        // doSaveFolder takes a zip stream, so the prepared folder is zipped again in memory. The
        // true flag marks the content as an application.
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        ZipOutputStream zout = new ZipOutputStream(baos);
        try {
	        FileUtil.zip(zout, appDir);
        } finally {
        	zout.close();
        }
        
        ByteArrayInputStream bais = new ByteArrayInputStream(baos.toByteArray());
        ZipInputStream zin = new ZipInputStream(bais);
        try {
        	String userFolder = PersisterIds.getUserFolder(t.getId(), user.getId());
        	getPersister().doSaveFolder(userFolder, zin, true);
        } finally {
	        zin.close();
        }
        
        if (assetsFile != null && assetsFile.isDirectory()) {
        	// Each entry of the assets folder is saved by its own name into the shared asset
        	// folder.
        	for (File assetSource : assetsFile.listFiles()) {
        		String assetFile = PersisterIds.getAssetFolder(assetSource.getName());
        		FileInputStream fis = new FileInputStream(assetSource);
        		BufferedInputStream bis = new BufferedInputStream(fis);
        		try {
        			getPersister().doSaveResource(assetFile, bis);
        		} finally {
        			bis.close();
        		}
        	}
        }
        
		String appKey = PersisterIds.getAppKey(t.getId(), user.getId(), appId);
		Resource resource = getPersister().getResource(appKey);
		assert resource != null && resource instanceof UserResourceImpl;
		getPersister().doLoadResource(resource, null); 
		if (resource.getContents().size() == 0) 
	 		throw new Exception("No application was found");
		Application application = (Application)resource.getContents().get(0);
		application.setOwner(null); // link application to user in next line
		user.getApplications().add(application);
		
		//initialize model
		getPersister().initializeApplication(globalUser, user, application);

		// The app theme is taken from the manifest key "<appId>-user-theme-id". It is set only
		// when the user already owns a theme with that id.
		String themeId = props != null ? props.getProperty(application.getId() + "-user-theme-id") : null;
		if (themeId != null) {
			for (Theme t1 : user.getThemes())
				if (t1.getId().equals(themeId)) {
					application.setTheme(t1);
					break;
				}
		}
		return application;
	}
	
	/**
	 * Walks the external cross references of rs, recursively, and resolves each one that points to
	 * a file resource under baseUri. Resources that are already proxies, detached or already
	 * visited are skipped.
	 */
	private void loadAll(URI baseUri, final Resource rs, List<Resource> visited) {
		if (visited == null) visited = new ArrayList<Resource>();
		Map<EObject, Collection<EStructuralFeature.Setting>> map = EcoreUtil.ExternalCrossReferencer.find(rs);
		for (Iterator<Map.Entry<EObject, Collection<EStructuralFeature.Setting>>> i = map.entrySet().iterator(); i.hasNext();) {
			Map.Entry<EObject, Collection<EStructuralFeature.Setting>> entry = i.next();
			EObject obj = entry.getKey();
			Resource objRs = obj.eResource();
			// The visited list stops the recursion from looping when resources refer to each
			// other, and keeps each resource from being walked twice.
			if (obj.eIsProxy() || objRs == null || visited.contains(objRs)) continue;
			URI objUri = objRs.getURI();
			// An unchanged URI from deresolve means it could not be made relative to baseUri. Such
			// resources, and non-file ones, lie outside the unzipped tree and are not followed.
			if (!objUri.isFile() || objUri.deresolve(baseUri) == objUri) continue;
			visited.add(objRs);
			for (EStructuralFeature.Setting s : entry.getValue()) 
				getLogger().debug("Resolving {}", s.get(true));
			loadAll(baseUri, objRs, visited);
		}	
	}
	
	private void upgradeThemesAndSchemaWrappers(final User user, final File appDir, final String appId, 
			Set<String>typesRemoved, boolean updateVersions, Map<String, Integer>formFlowVersions, boolean isCleanXssFromLabels
			) throws IOException {
		final URI baseUri = URI.createFileURI(appDir.getAbsolutePath());
		ResourceSet rset = new PersisterResourceSet(null, null) {
			@Override
			protected Resource demandCreateResource(URI uri) {
				String path = uri.path();
				// Exported references may still carry a storage path such as
				// "/users/.../A1/x.formtype". Any path outside the scheme tested here that
				// contains appId is cut to start at appId and resolved against the unzip folder.
				// With appId "A1" this gives "A1/x.formtype" under baseUri.
				if (!"obvefen".equals(uri.scheme()) && path.startsWith("/users/") && path.contains(appId)) {
					// The pattern is greedy and appId is used as a regular expression, so the cut
					// happens at the last "/" + appId in the path.
					path = path.replaceFirst(".*/" + appId, appId);
					URI newUri = URI.createURI(path);
					Uploader.this.getLogger().warn("Converting uploaded resource URI to: {} (was {})", newUri, uri);
					uri = newUri.resolve(baseUri);
				}
				return super.demandCreateResource(uri);
			}
		};
		Resource appRs = rset.createResource(URI.createFileURI(new File(appDir, appId + ".application").getAbsolutePath()));
		appRs.load(rset.getLoadOptions());
		Application app = (Application)appRs.getContents().get(0);
		URI appFolderUri = EcoreUtil.getURI(app).trimSegments(1).trimFragment();

		getLogger().info("Upgrading schema wrapper for application version {} ...", app.getVersion());
		// make sure all dependencies are loaded
		loadAll(baseUri, appRs, null);
		// remove the application themes and their folders
		for (ListIterator<Theme> themeIter = app.getThemes().listIterator(); themeIter.hasNext(); ) {
			Theme theme = themeIter.next();
			getLogger().info("Removing theme {} from application {} before uploading", theme.getId(), app.getId());
			File themeDir = new File(appDir, theme.getId());
			if (themeDir.exists()) FileUtil.deleteDirectory(themeDir);
			themeIter.remove();
		}
		
		for (SchemaWrapper sw : app.getSchemas()) {
			// A wrapper held in another resource is only referenced by this app and stays where it
			// is.
			if (sw.eResource() != appRs) continue; // referenced
			// move the .schemawrapper and .xsd to this version of the model structure
			upgradeSchemaWrapper(rset, appFolderUri, sw);
		}
		
		// see if there are any schemas left (e.g. xsds were uploaded, but there was no schemawrapper for them) ...
		String[] files = appDir.list();
		if (files != null)
		for (String file : files) {
			// The form or flow's own _types.xsd files never get a wrapper here.
			if (!file.endsWith(".xsd") || file.endsWith("_types.xsd")) continue;
			URI fileUri = appFolderUri.appendSegments(URI.createFileURI(file).segments());
			Resource xsdRs = rset.getResource(fileUri, false); // they should be loaded
			if (xsdRs == null) xsdRs = rset.createResource(fileUri);
			xsdRs.load(getPersister().getResourceSet().getLoadOptions());

			XSDSchema xsd = (XSDSchema)xsdRs.getContents().get(0);
			SchemaWrapper sw = WrapperCreator.createSchemaWrapper(user.getId());
			String fileName = file;
			// When the schema has a location and a target namespace, the file name comes from the
			// namespace's last segment. A namespace ending in "orders" gives "orders.xsd".
			if (xsd.getTargetNamespace() != null && xsd.getSchemaLocation().length() > 0)
				fileName = URI.createURI(xsd.getTargetNamespace()).lastSegment();
			if (!fileName.endsWith(".xsd")) fileName += ".xsd";
			PersisterUtil.addSchema(sw, xsd, UUIDGenerator.generateUUID(), fileName, null, fileName,fileName);
			app.getSchemas().add(sw);
			
			// make sure file is further processed
			upgradeSchemaWrapper(rset, appFolderUri, sw);
		}
		
		// keep only the ids of types that are no longer in the uploaded app
		if (typesRemoved != null) {
			for (FormTypeWrapper ftw : app.getFormTypes()) 
			{
				if (ftw != null && ftw.getFormType() != null) {
					typesRemoved.remove(ftw.getFormType().getId());
				}
			}
			for (FlowTypeWrapper ftw : app.getFlowTypes()) 
			{
				if (ftw != null && ftw.getFlowType() != null) {
					typesRemoved.remove(ftw.getFlowType().getId());
				}
			}
		}
		
		// Restores the versions recorded from the replaced app. Types that were new, or had no
		// version, get null.
		if (updateVersions) {
			// mark version numbers of forms/flows
			for (FormTypeWrapper ftw : app.getFormTypes()) 
			{
				if(ftw != null && ftw.getFormType() != null) {
					FormType ft = ftw.getFormType();

					// set version after deploy
					Integer version = formFlowVersions.get(ft.getId());
					ft.setVersion(version);
				}
			}
			for (FlowTypeWrapper ftw : app.getFlowTypes()) 
			{
				if(ftw != null && ftw.getFlowType() != null) {
					FlowType ft = ftw.getFlowType();

					// set version after deploy
					Integer version = formFlowVersions.get(ft.getId());
					ft.setVersion(version);
				}
			}
		}

		// clean XSS injected code in uploaded forms
		for (FormTypeWrapper ftw : app.getFormTypes()) 
		{
			if(ftw != null && ftw.getFormType() != null) {
				FormType ft = ftw.getFormType();
				
				if ( new FormXssCleaner().cleanFormType(ft, isCleanXssFromLabels)) {
					ftw.setFormType(ft);
				}
			}
		}
		for (FlowTypeWrapper fltw : app.getFlowTypes()) 
		{
			if(fltw == null || fltw.getFlowType() == null)
				continue;
			FlowType flt = fltw.getFlowType();
			for (ActivityType at : flt.getActivityTypes())
			{
				if (at != null && at instanceof FormActivityType) {
					FormActivityType fat = (FormActivityType)at;
					if (fat.isVirtual()) continue;
					FormTypeWrapper ftw = fat.getFormType();
					if (ftw.getFormType() != null
							&& new FormXssCleaner().cleanFormType(ftw.getFormType(), isCleanXssFromLabels))
						ftw.setFormType(ftw.getFormType());
				}
				
			}
		}
		
	
		// save all xml files
		for (Resource rs : rset.getResources()) {
			// Only resources under the unzip folder are written back. Anything loaded from storage
			// is left untouched.
			URI rsUri = rs.getURI().resolve(appFolderUri);
			if (rsUri.path().startsWith(baseUri.path())) {
				getLogger().debug("Updating temporary resource file to {} ...", rs.getURI().deresolve(URI.createFileURI(appDir.getAbsolutePath())));
				rs.setModified(true);
				rs.save(null);
			}
		}

		// The set is cleared so nothing keeps a reference to the temporary files, which are
		// deleted after the upload.
		rset.getResources().clear();
	}
	
	private List<SchemaWrapper> upgradeFormOrFlowSchemaWrappers(User user, File baseDir, Application app, URI rootURI) throws IOException {
		ResourceSet rset = new PersisterResourceSet(null, null);
		Resource rootRs = rset.createResource(rootURI);
		try {
			rootRs.load(rset.getLoadOptions());
			loadAll(rootURI, rootRs, null);
			List<SchemaWrapper> xsdWrappers = new ArrayList<SchemaWrapper>();
			upgradeSchemaWrappers(rset, user, baseDir, xsdWrappers);
			return xsdWrappers;
		} finally {
			rset.getResources().clear();
		}
	}
	
	private void upgradeSchemaWrappers(ResourceSet rset, final User user, File baseDir, List<SchemaWrapper> xsdWrappers) throws IOException {
		URI baseUri = URI.createFileURI(baseDir.getAbsolutePath());
		String[] files = baseDir.list();		
		if (files != null)
		for (String file : files) {
			if (!file.endsWith(".xsd") || file.endsWith("_types.xsd")) continue;
			URI fileUri = baseUri.appendSegments(URI.createFileURI(file).segments());
			Resource xsdRs = rset.getResource(fileUri, false); // they should be loaded
			if (xsdRs == null) xsdRs = rset.createResource(fileUri);
			xsdRs.load(getPersister().getResourceSet().getLoadOptions());

			XSDSchema xsd = (XSDSchema)xsdRs.getContents().get(0);
			SchemaWrapper sw = WrapperCreator.createSchemaWrapper(user.getId());
			String fileName = file;
			if (xsd.getTargetNamespace() != null && xsd.getSchemaLocation().length() > 0)
				fileName = URI.createURI(xsd.getTargetNamespace()).lastSegment();
			if (!fileName.endsWith(".xsd")) fileName += ".xsd";
			PersisterUtil.addSchema(sw, xsd, UUIDGenerator.generateUUID(), fileName, null, fileName, fileName);
			if (xsdWrappers != null) xsdWrappers.add(sw);
			
			// make sure file is further processed
			upgradeSchemaWrapper(rset, baseUri, sw);
		}
		
		// save all xml files
		for (Resource rs : new ArrayList<Resource>(rset.getResources())) {
			URI rsUri = rs.getURI().resolve(baseUri);
			if (rsUri.path().startsWith(baseUri.path())) {
				getLogger().info("Updating temporary resource file to {} ...", rs.getURI().deresolve(URI.createFileURI(baseDir.getAbsolutePath())));
				rs.setModified(true);
				rs.save(null);
			}
		}
	}

	/**
	 * Moves a wrapper into <appFolder>/<swId>/ as a new resource. Each of its schemas is moved
	 * next to it under its own file name, and the file name is recorded as the original one.
	 */
	private void upgradeSchemaWrapper(ResourceSet rset, URI appFolderUri, SchemaWrapper sw) {
		URI swFolderUri = appFolderUri.appendSegment(sw.getId());
		Resource swRs = rset.createResource(swFolderUri.appendSegment(PersisterIds.getKeyFileName(sw)));
		getLogger().info("Creating temporary .schemawrapper: {}", swRs.getURI());
		swRs.getContents().add(sw);
		
		for (XSDSchemaType schemaType : sw.getSchemaType()) {
			if (sw.getMetadata() == null) sw.setMetadata(StorageFactory.eINSTANCE.createMetadata());
			if (sw.getRootSchemaType() == null) sw.setRootSchemaType(schemaType);
			sw.getMetadata().setName(schemaType.getName());
			sw.getMetadata().setDescription(schemaType.getDescription());
			XSDSchema xsd = schemaType.getSchema();
			Resource xsdRs = xsd.eResource();
			String xsdFileName = PersisterIds.getKeyFileName(schemaType);
			if ((xsdFileName == null || xsdFileName.length() == 0) && xsd.getTargetNamespace() != null && xsd.getSchemaLocation().length() > 0)
				xsdFileName = URI.createURI(xsd.getTargetNamespace()).lastSegment();
			if (!xsdFileName.endsWith(".xsd")) xsdFileName += ".xsd";
			schemaType.setOrigFileName(xsdFileName);
			URI xsdUri = swFolderUri.appendSegment(xsdFileName);
			getLogger().info("Deleting temporary .xsd file from {} ...", xsdRs.getURI());
			// The old file is removed and the resource re-pointed, so the next save writes the
			// schema only at its new place. A failed delete is only logged.
			if (!new File(xsdRs.getURI().toFileString()).delete())
				getLogger().warn("Could not delete original .xsd file from {}", xsdRs.getURI());
			xsdRs.setURI(xsdUri);
			xsdRs.setModified(true);
		}
	}

	/**
	 * Replaces oldId with newId, as plain text, in every model file below appDir, including
	 * subfolders. Any text equal to the id changes as well.
	 */
	private void updateAppIdReferences(File appDir, String oldId, String newId) throws IOException {
		for (File f : appDir.listFiles()) {
			if (f.isDirectory()) updateAppIdReferences(f, oldId, newId);
			else if (isUpdateableFile(f.getName())) {
				// The rewritten text is held in memory until the file has been read fully, because
				// opening f for writing first would truncate it.
				ByteArrayOutputStream baos = new ByteArrayOutputStream();
				OutputStreamWriter osw = new OutputStreamWriter(baos, "utf-8");
				try {
					FileUtil.replaceString(f, osw, oldId, newId);
				} finally {
					osw.close();
				}
				FileOutputStream fos = new FileOutputStream(f);
				try {
					ByteArrayInputStream bais = new ByteArrayInputStream(baos.toByteArray());
					FileUtil.copy(new BufferedInputStream(bais), fos);
				} finally {
					fos.close();
				}
			}
		}
	}

	/**
	 * Only model files carry the application id, so assets and schemas are left untouched.
	 */
	private boolean isUpdateableFile(String name) {
		if (name.endsWith(".application") || name.endsWith(".formtype") ||
			name.endsWith(".flowtype") || name.endsWith(".schemawrapper")) return true;
		return false;
	}
	
	/**
	 * @param application the application
	 * @param in InputStream holding the formtype zip.
	 * @return the form type that was deployed in the application
	 */
	public final FormType uploadFormType(Subject subject, Application application, InputStream in, boolean isCleanXssFromLabels) {
		return uploadFormType(subject, application, in, false, false, isCleanXssFromLabels);
	}
	
	/**
	 * @param subject the acting subject
	 * @param app the application
	 * @param in InputStream holding the formtype zip.
	 * @param override if an existing form type with the same Id exists replace it otherwise put up an error message
	 * @param ignorexsd override the package of XML schemas with the new uploaded package, or display an error message if the a schema file already exists: xsds are uniquely identified by storage id
	 * @param isCleanXssFromLabels whether XSS is also cleaned from labels
	 * @return the form type that was deployed in the application
	 */
	public final FormType uploadFormType(final Subject subject, final Application app, final InputStream in, final boolean override, final boolean ignorexsd, final boolean isCleanXssFromLabels) {
		return (FormType) uploadFlowOrFormType(subject, app, in, override, ignorexsd, isCleanXssFromLabels);
	}

	/**
	 * @param subject the acting subject
	 * @param app the application
	 * @param in InputStream holding the formtype or flowtype zip.
	 * @param override if an existing form type with the same Id exists replace it otherwise put up an error message
	 * @param ignorexsd override the package of XML schemas with the new uploaded package, or display an error message if the a schema file already exists: xsds are uniquely identified by storage id
	 * @return the form or flow type that was deployed in the application
	 */
	public Type uploadFlowOrFormType(Subject subject, Application app, final InputStream in, final boolean override, final boolean ignorexsd, final boolean isCleanXssFromLabels) {
		boolean isFlow = false;
		boolean success = false;
		final User user = app.getOwner();
		String tmpDirName = UUIDGenerator.generateUUID();
		File tmpDir = new File(System.getProperty("java.io.tmpdir"),tmpDirName+"/");
		try {
			if(!tmpDir.mkdir()) {
				throw new IOException("Internal error: cannot make temporary directory");
			}
			ZipInputStream zin = new ZipInputStream(in);
			try {
				FileUtil.unzip(zin, tmpDir.getAbsolutePath());
			} finally {
				zin.close();
			}
			Properties props = FileUtil.extractManifest(tmpDir);
			
			//format: {oldId}.formtype, {oldId}.flowtype or {folder}/{oldId}.flowtype
			String oldId = null;
			// The first top-level entry that is a .formtype, a .flowtype, or a folder holding a
			// .flowtype decides the kind and the exported id. For "abc.formtype" that id is "abc".
			for(File child : tmpDir.listFiles()) {
				if(child.getName().endsWith(".formtype")) {
					isFlow = false;
					oldId = child.getName().replace(".formtype", "");
					break;
				}
				if(child.getName().endsWith(".flowtype")) {
					isFlow = true;
					oldId = child.getName().replace(".flowtype", "");
					break;					
				}
				if(child.isDirectory()) {
					for(File grandChild : child.listFiles()) {
						if(grandChild.getName().endsWith(".flowtype")) {
							isFlow = true;
							oldId = grandChild.getName().replace(".flowtype","");
							break;
						}
					}					
				}
				if(oldId != null) break;
			}
			if(oldId == null) {
				throw new IllegalArgumentException("Invalid form/flow zip file. Make sure you are uploading a previously downloaded form/flow and not an application. The file name should end in _form.zip or _flow.zip.");
			}
			
			// mark version numbers of forms/flows
			final Map<String, Integer> formFlowVersions = new HashMap<String, Integer>();

			final File f = tmpDir;
			final String theOldId = oldId;
			final boolean isAFlow = isFlow;
			// The list is a mutable holder the transaction body can fill. It keeps the wrapper
			// removed on override, so it can be put back if the upload fails.
			final List<Wrapper> wrapper = new ArrayList<Wrapper>(1); // for rollback
			try {
				return getPersister().doInTransaction(new Callable<Type>() {
					public Type call() throws Exception {
						// Starts as the exported id. It becomes a fresh UUID whenever a type with
						// that id exists and override is false, which turns the upload into a
						// copy.
						String id = theOldId; // don't overwrite recently uploaded form
						DeployState deployState = null;
						Wrapper ftw = null;
						if (isAFlow) {
							// 1. find if we're deploying a new flow
							if(existFlowType(app, theOldId)) {
								if(override) {
									ftw = removeFlowType(app, theOldId);
									deployState=((FlowTypeWrapper)ftw).getFlowType().getDeployState();
									wrapper.add(ftw);
								} else {
									id = UUIDGenerator.generateUUID();
								}
							}
						} else {
							// 1. find if we're deploying a new form
							if(existFormType(app, theOldId)) {
								if(override) {
									ftw = removeFormType(app, theOldId);
									deployState=((FormTypeWrapper)ftw).getFormType().getDeployState();
									wrapper.add(ftw);
									FormType ft = ((FormTypeWrapper)ftw).getFormType();
									if (ft != null) {
										formFlowVersions.put(ft.getId(),ft.getVersion());
									}
								} else {
									id = UUIDGenerator.generateUUID();
								}
							}
						}
						// 2. find if there's an existing version of this form with the same name
						// the flow may include a form with the same formtypeid
						if(existFlowType(app, theOldId)) {
							if(override) {
								if(isAFlow) {
									ftw = removeFlowType(app, theOldId);
									wrapper.add(ftw);
									FlowType ft = ((FlowTypeWrapper)ftw).getFlowType();
									if (ft != null) {
										formFlowVersions.put(ft.getId(),ft.getVersion());
									}
								} else {
									ftw = removeFormType(app, theOldId);
									wrapper.add(ftw);
								}
							} else {
								id = UUIDGenerator.generateUUID();
							}
						}
						
						// before a new type is added - remove locale bundles from cache
						if (override) {
							String oldFtKey = PersisterIds.getFormFolder(user.getTenant().getId(), user.getId(), app.getId(),theOldId);
							TypeLocaleResolver.removeResourceBundle(oldFtKey);
						}
						
						// 3. Deploy form or flow in this transaction
						Type result = null;
						if(isAFlow)
							result = uploadFlowType(subject, user, app,f, id, theOldId, ignorexsd, formFlowVersions, deployState, isCleanXssFromLabels);
						else 
							result = uploadFormType(subject, user, app,f, id, theOldId, ignorexsd, props, formFlowVersions, deployState, isCleanXssFromLabels);
						return result;
				}});
			} catch(Exception e) {
				// re-add previous type in case of failure
				if(!wrapper.isEmpty() && wrapper.get(0) != null) {
					Wrapper ftw = wrapper.get(0);
					if(ftw instanceof FormTypeWrapper)
						app.getFormTypes().add((FormTypeWrapper)ftw);
					else if(ftw instanceof FlowTypeWrapper)
						app.getFlowTypes().add((FlowTypeWrapper)ftw);
				}
				throw e;
			}
		} catch(IllegalArgumentException e) {
			throw e;
		} catch(Exception e) {
			throw new IllegalArgumentException("Error uploading "+(isFlow?"flow :":"form :")+"Make sure you are uploading a previously downloaded form/flow and not an application. " +
					"The file name should end in _form.zip or _flow.zip. Got exception:" + e.getMessage(), e);
		} finally {
			if(tmpDir.exists()) {
				FileUtil.deleteDirectory(tmpDir);
			}
		}
	}
	
	//NOTES: Ids used in this method:
	// id is form id in the storage; unique
	// oldId is form id in the xml namespace; unique
	
	/*
	 * @param id @param oldId -- 2 separate ids because the URI points to the
	 * zip as exported. The form id may change if the user does not elect to
	 * replace the existing form (has a unique form id). However, the 
	 * matching of xsds must still be done on the oldId to rename xsds in the namespaces 
	 * already declared in the exported formtype.
	 */
	private FormType uploadFormType(Subject subject, User user, Application application, File f, String id, String oldId, boolean ignorexsd, Properties props, Map<String, Integer> formFlowVersions, DeployState deployState, 
			boolean isCleanXssFromLabels) throws Exception {
		//1. make a form type storage path and save the file locations
		String formTypeKey = PersisterIds.getFormKey(user.getTenant().getId(), user.getId(), application.getId(), id);
		// Storage must not already hold a form type under the target id.
		if(getPersister().doHasResource(formTypeKey)) 
			throw new IllegalArgumentException("Error: Duplicate form id. You must first delete the original form.");
		String form_types_xsdFile = PersisterIds.getFormSchemaKey(user.getTenant().getId(), user.getId(), application.getId(), id);
		
		File tmpFormFile = null;
		Theme installedTheme = null;
		List<String> xsds = new ArrayList<String>(1);
		List<SchemaWrapper> sws = new ArrayList<SchemaWrapper>();
		String path = PersisterIds.getFormFolder(user.getTenant().getId(), user.getId(), application.getId(), id);
		boolean typesRenamed = false;
		for(File child : f.listFiles()) {
			if(child.isDirectory() && "assets".equals(child.getName())) {
				//save assets
				for(File grandChild : child.listFiles()) {
					String assetFile = PersisterIds.getAssetFolder(grandChild.getName());
					InputStream is = getFileInputStream(grandChild);
					try {
						getPersister().doSaveResource(assetFile, is);
					} finally {
						is.close();
					}
				}
			} else if(child.isDirectory() && "theme".equals(child.getName())) { //setup theme
				installedTheme = installThemeFromUploadedFormOrFlow(user, application, child);
			
			} else if(child.isDirectory() && oldId.equals(child.getName())) {
				//form type *is contained in a folder named after the formtype 'id' (yes, the id).
				//need to upload any supporting files (like formgen.xml, assets and locales)
				for(File grandChild : child.listFiles()) {
					if(grandChild.isDirectory() && "assets".equals(grandChild.getName())) {
						for(File leaf : grandChild.listFiles()) {
							String assetFile = PersisterIds.getFormAssetKey(user.getTenant().getId(), user.getId(), application.getId(), id, leaf.getName());
							InputStream is = getFileInputStream(leaf);
							try {
								getPersister().doSaveResource(assetFile, is);
							} finally {
								is.close();
							}
						}
					} else if (grandChild.isDirectory() && "formGen".equals(grandChild.getName())) {
						//FormGen folder may contain custom form generator: form_generator.xml, base.zip
						PersisterUtil.copyFolder(grandChild, path+"/formGen", getPersister());
					} else if (!grandChild.isDirectory()) {
						String locale = grandChild.getName();
						boolean unicode = locale.endsWith(".unicode");
						if(unicode) locale = locale.replace(".unicode", "");
						String localeKey = PersisterIds.getFormLocaleKey(user.getTenant().getId(), user.getId(), application.getId(), id, locale, unicode);
						InputStream is = getFileInputStream(grandChild);
						try {
							getPersister().doSaveResource(localeKey, is);
						} finally {
							is.close();
						}
					}
				}
			} else if (child.getName().endsWith(".formtype")) {
				//Found the form? Great save that but dont extract it to storage yet, we need to process the xsd files
				//contained in the form type.
				tmpFormFile = child;
			} else if(child.isDirectory()) {
				//for uploaded files ".schemawrapper" is sent as a directory
				String[] names = child.list();
				if(names != null) {
					for(String file : names) {
						if(file.endsWith(".schemawrapper")) {
							// The wrapper id is the folder name, with any ".schemawrapper" suffix
							// cut off.
							String swId = child.getName().replace(".schemawrapper", "");
							sws.add(uploadSchemaWrapper(application,swId,child));
						}
					}
				}
			} else {
				//any loose files that throw a wrench into this fine machine
				//will be sent to the app folder.
				//we only upload the data files if they dont exist in the destination
				String dfPath = PersisterIds.getAppFolder(user.getTenant().getId(), user.getId(), application.getId(), child.getName());
				// Loose files are saved into the app folder only when absent there. New ones,
				// other than this id's _types schema, are collected so they can be wrapped as
				// schemas further down.
				if (!getPersister().doHasResource(dfPath)) {
					InputStream is = getFileInputStream(child);
					try {
						getPersister().doSaveResource(dfPath, is);
						if (!child.getName().contains(id+"_types")) {
							//keep track of all the xsd files so we can update their domain and add them to the manifest
							xsds.add(dfPath);
						}
					} finally {
						is.close();
					}
				} else if (child.getName().contains(oldId+"_types")) {
					// can only have one schema document per formtype. It gets renamed
					// to match the new id
					InputStream is = getFileInputStream(child);
					try {
						getPersister().doSaveResource(form_types_xsdFile, is);
						typesRenamed = true;
					} finally {
						is.close();
					}
				} 
			}
		}
		
		InputStream is = null;
		// The form type text still names its types schema after the old id. For oldId "F1" and id
		// "U9", every "F1_types" becomes "U9_types", matching the schema saved under
		// form_types_xsdFile.
		if (typesRenamed && !id.equals(oldId)) {
			// replace oldId with id in the formtype's types_xsdFile namespace
			ByteArrayOutputStream baos = new ByteArrayOutputStream();
			OutputStreamWriter osw = new OutputStreamWriter(baos, StandardCharsets.UTF_8);
			try {
				FileUtil.replaceString(tmpFormFile, osw, oldId+"_types", id+"_types");
			} finally {
				osw.close();
			}
			is = new ByteArrayInputStream(baos.toByteArray());
		} else {
			is = getFileInputStream(tmpFormFile);
		}
		
		try {
			getPersister().doSaveResource(formTypeKey, is);
		} finally {
			is.close();
		}
		
		// Duplicate schema wrappers are rejected before the form type is loaded and added. A
		// conflict then aborts the transaction before the application changes in memory.
		synchronized(application.getSchemas()) {
			for(SchemaWrapper newWrapper : sws) {
				SchemaWrapper oldWrapper = application.getSchema(newWrapper.getId());
				if(oldWrapper != null && ignorexsd) { 
					getLogger().warn("Ignoring uploaded schema wrapper {}: it already exists in this application {}", oldWrapper.getId(), application.getId());
				} else if (oldWrapper != null) {
					throw new IllegalArgumentException(
						"ERROR: Found existing schema " + 
						(oldWrapper.getMetadata() != null ? oldWrapper.getMetadata().getName() : oldWrapper.getId()) + 
						" with duplicate id. If you want to use the existing schema, " +
						"please check the box below (e.g. if you are uploading the same " +
						"form again or a different form that uses the same package of schemas). " +
						"You can also delete or update the existing schema using the Schemas link " +
						"at left."
					);
				}
			}
		}

		
		//2. extract the form
		//note that the resource storage key returned in the process is the same as
		//the formTypeKey generated above. This way the getResource call will pick the file
		//extracted in the process.
		Resource resource = getPersister().getResource(formTypeKey);
		assert resource != null && resource instanceof FormTypeResourceImpl;
		getPersister().doLoadResource(resource, null); 

		//link the form type wrapper with it
		FormType ft = (FormType)resource.getContents().get(0);
		FormTypeWrapper fw = WrapperCreator.createFormTypeWrapper(user);
		new FormXssCleaner().cleanFormType(ft, isCleanXssFromLabels);
		
		fw.setFormType(ft);
		
		CustomTypesFixer.fix(ft);
		
		//set a new id if it is required!
		ft.setId(id);
		if (!id.equals(oldId)) {
			//let the user know which is the original copy
			ft.setName("Copy of "+ft.getName());
		}
		
		// add version to FormType
		Integer version = formFlowVersions.get(ft.getId());
		ft.setVersion(version);

		//add the form type to the application
		application.getFormTypes().add(fw);
		
		Initializer.initFormType(ft);
		
		for (DocumentType dt : ft.getDocumentTypeSet().getDocumentTypes()) {
			Initializer.initDocumentType(dt); // will register endpoints in dtInstances of the form
		}
		Initializer.initForm(ft.getDefaultForm());
		
		// synch package and schema file w/ new ID
		DocumentType dt = FormsUtil.findFromScratchDocumentType(ft);

		// A copied form gets a namespace built from its new id. The entry for the old namespace is
		// dropped and one for the new namespace is added, so the document data below uses the new
		// one.
		if (!id.equals(oldId)) {
			// set a new namespace on the document types
			String oldNS = dt.getTargetNamespace();
			dt.setTargetNamespace("http://www.obvefen.com/schemas/"+id);
			for (NamespaceType nst : dt.getNamespaces()) {
				if (nst.getNamespace().equals(oldNS)) {
					dt.getNamespaces().remove(nst);
					break;
				}
			}
			NamespaceType nst = DocumentTypeFactory.eINSTANCE.createNamespaceType();
			nst.setNamespace(dt.getTargetNamespace());
			dt.getNamespaces().add(nst);
		}

		// fix the namespace uri on the document data
		Document d = FormsUtil.findDocumentInstance(ft.getDefaultForm(), dt);
		d.getRootElement().setNamespace(dt.getTargetNamespace());

		// Wrappers and loose xsds come from two export layouts that are not expected together.
		assert (sws.isEmpty() || xsds.isEmpty()); // Extra checking in case of new format mix with old format
		
		// only take the schema files that are associated with wrappers
		synchronized(application.getSchemas()) {
			for(SchemaWrapper newWrapper : sws) {
				SchemaWrapper oldWrapper = application.getSchema(newWrapper.getId());
				// A new wrapper is used unless one with the same id exists and ignorexsd asks to
				// keep it.
				if (oldWrapper == null || !ignorexsd) {
					if (newWrapper != null) {
						application.getSchemas().add(newWrapper);
					}
					assert !newWrapper.eIsProxy();
					for (XSDSchemaType schemaType : newWrapper.getSchemaType()) {
						if(schemaType == null) {
							String error = "Could not load schema: " + EcoreUtil.getURI(newWrapper);
							getLogger().warn(error);
							continue;
						}
						getPersister().loadSchemaForSchemaType(user, application, newWrapper, schemaType);
					}
				}
				//Just analyze if we are overriding an existing one
				if (oldWrapper != null && newWrapper != null && oldWrapper != newWrapper) {
					//analyze whether we need to convert doctypes from xsd to java in the datamaps for the specific application 
					getSchemaService().analyzeApplication(subject, application, oldWrapper, newWrapper);				
				}
			}
		} 
		
		if (installedTheme != null) ft.setTheme(installedTheme);

		// set deployState after deploy
		if (deployState == null) deployState = DeployState.DEVELOPMENT; 
		ft.setDeployState(deployState);
		
		//expose it to the rest of the world 
		resource.save(null);

		// remove the empty xsd resources that were added as documenttypes in the formtype
		// before resolving proxies
		for(String xsdFile : xsds) {
			Resource xr = getPersister().getResource(xsdFile, false);
			if(xr != null && xr.getContents().size() == 0)
				getPersister().getResourceSet().removeResource(xr);
		}
		//resolve proxies will add the xsd files that are documenttypes to the formtype doctype set and the manifest
		getPersister().resolveProxies(null,resource);
		
		
		// 5 - Process the xsd files
		//It is important that this is done after the xsds have been resolved in memory, so that we can set the domain from 
		//the emf model. Otherwise we would need to parse the xsds looking for the obvefen domain annotation. 
		int index = 0;
		for(String xsdFile : xsds) {
			Resource xsdResource = getPersister().getResource(xsdFile, false); 
			//Since the xsd is now a document type, the resource should already be loaded.
			if(xsdResource != null && xsdResource.getContents().size() == 0) {
				//resource already exists but is not loaded, remove it and leave it to getResource(storageKey, true) to create it.
				xsdResource.getResourceSet().getResources().remove(xsdResource);
				xsdResource=null;
			}
			
			if(xsdResource == null) {
				getLogger().warn("Hmmm! No XSD Resource found for : "+xsdFile + " but this form was just uploaded. How can the resource not exist?");
				xsdResource=getPersister().getResource(xsdFile, true);
				xsdResource.load(getPersister().getResourceSet().getLoadOptions());
				getPersister().getResourceSet().verifyLoad(xsdResource);
				assert xsdResource != null && xsdResource instanceof XSDResourceImpl;
			} 
			XSDSchema xsdSchema = (XSDSchema) xsdResource.getContents().get(0);
			String xid = PersisterUtil.extractId(xsdFile);
			// schema name/desc comes from the manifest
			String name = props!=null?props.getProperty(xid+"-name"):null;
			if (name == null && xsdSchema.getTargetNamespace() != null) {
				// rename schemas to a name that makes sense -- the name in the schema namespace
				try {
					name = URI.createURI(xsdSchema.getTargetNamespace()).lastSegment();
				} catch(IllegalArgumentException e) {
					// the namespace is not a valid URI: fall back to the resource name below
				}
			}
			if (name == null) name = xsdResource.getURI().lastSegment();
			String desc = props!=null?props.getProperty(xid+"-desc"):null;
			// Without an "<xid>-origfn" manifest entry the original file name becomes a random
			// "<uuid>.xsd".
			String origfn = props!=null?props.getProperty(xid+"-origfn"):null;
			SchemaWrapper sw = PersisterUtil.wrapSchema(
				xsdSchema, xid, 
				(name != null && name.length() > 0)?name:(ft.getName()+"_"+(index++)), 
				(desc != null && desc.length()>0)?desc:null, name,
				(origfn != null && origfn.length() > 0)?origfn:(UUIDGenerator.generateUUID()+".xsd"), user.getId()
			);
						
			// Once wrapped, the loose xsd is removed from the resource set and from storage. The
			// schema lives on only through the new wrapper.
			getPersister().getResourceSet().removeResource(xsdResource);
			getPersister().doRemoveResource(xsdFile);
			synchronized(application.getSchemas()) {
				application.getSchemas().add(sw);
			}
		}
		
		ControlsAnalyzer.analyzeControls(ft.getDefaultForm());
		// findSimpleTypeDiscrepancies = false (no type valid types known yet) 
		// reality check on any '_answers' element - adjust cardinalities 
        FormRepeatAnalyzer.validateForm(ft.getDefaultForm(), true, false);
        
        // no namespace not allowed -- checked at export/import
    	// also check that there is no namespace inside the schemas
        for (DocumentType current : ft.getDocumentTypeSet().getDocumentTypes())
        {
        	// Runs after the resource was saved. Throwing here still aborts the surrounding
        	// transaction.
        	if ( current instanceof XSDDocumentType) 
        	{
        		XSDElementDeclaration element = ((XSDDocumentType)current).getXsdElementDeclaration();
        		if (!element.eIsProxy() && element.getTargetNamespace() == null) 
        		{
					String xsdLocation = URI.createURI(element.getSchema().getSchemaLocation()).lastSegment();
					throw new IllegalStateException("Invalid formtype: this form uses an XML Schema "+xsdLocation+" that doesn't have a target Namespace. This is unsupported.");
        		}
        	}
        }
		return ft;
	}

	/**
	 * Zips the wrapper folder, saves it into the application folder, then loads the wrapper from
	 * its storage key. Returns null when that resource holds nothing.
	 */
	protected SchemaWrapper uploadSchemaWrapper(Application application, String swId, File swFolder) throws IOException {
		ByteArrayOutputStream baos = new ByteArrayOutputStream();
		ZipOutputStream zos = new ZipOutputStream(baos);
		try {
			FileUtil.zip(zos, swFolder);
		} finally {
			zos.close();
		}
		User owner = application.getOwner();
		String swPath = PersisterIds.getAppFolder(
				owner.getTenant().getId(), 
				owner.getId(), application.getId()
		);		
		ByteArrayInputStream bais = new ByteArrayInputStream(baos.toByteArray());
		ZipInputStream zin = new ZipInputStream(bais);
		try {
			getPersister().doSaveFolder(swPath, zin, true);
		} finally {
			zin.close();
		}		
		String swKey = PersisterIds.getAppSchemaWrapperKey(
				owner.getTenant().getId(), 
				owner.getId(), 
				application.getId(), 
				swId
		);		
		Resource swRs = getPersister().getResource(swKey);
		// The schemas themselves are loaded later, through loadSchemaForSchemaType.
		getPersister().doLoadResource(swRs, null); // push schemas loading to loadSchemaForSchemaType
		return swRs.getContents().size() > 0 ? (SchemaWrapper)swRs.getContents().get(0) : null;
	}


	
	private Theme installThemeFromUploadedFormOrFlow(User user, Application app, File dir) throws IOException {
		if (!dir.exists()) return null;
		// Transient applications never get a theme from an upload.
		if (app.isTransient()) return null;
		File[] fs = dir.listFiles();

		if(fs.length != 1) { //themeID
			getLogger().warn("Could not upload theme in uploaded form. Theme directory has "+fs.length+"files. Expected 1.");
		}
		String themeId = fs[0].getName();
		File[] fss = fs[0].listFiles(); // possibly themeId_theme_app.zip (downloaded theme)
		if(fss.length != 1) { //usually a *_theme.zip
			getLogger().warn("Could not upload theme in uploaded form. Theme ID directory has "+fss.length+"files. Expected 1.");
		}
		Theme theme = null;
		// indexOf greater than 0 requires some text before the suffix, so a file named just
		// "_theme.zip" matches neither branch.
		if (fss[0].getName().indexOf("_theme.zip") > 0) {
			for (Theme t : user.getThemes()) {
				if(t.getId().equals(themeId)) {
					return t;
				}
			}
		} else if (fss[0].getName().indexOf("_theme_app.zip") > 0) {
			for (Theme t : app.getThemes()) {
				if(t.getId().equals(themeId)) {
					return t;
				}
			}
			theme = UserFactory.eINSTANCE.createTheme();
			// The name is the file name before the suffix, e.g. "Blue_theme_app.zip" gives "Blue".
			theme.setName(fss[0].getName().substring(0, fss[0].getName().indexOf("_theme_app.zip")));
			theme.setDescription(theme.getName());
			theme.setId(themeId);

			app.getThemes().add(theme);
			FileInputStream fis = new FileInputStream(fss[0]);
			BufferedInputStream bis = new BufferedInputStream(fis);
			try {
				getPersister().saveTheme(app, theme, fis);
			} finally {
				bis.close();
			}
		}
		if (theme != null) ThemeAdapter.INSTANCE.register(theme);
		return theme;
	}
	
	/**
	 * Deploys a flowtype into the application. Replaces existing flows with the
	 * same id.
	 * 
	 * @param a the application to where the flow needs to be deployed
	 * @param in flow type zip input stream
	 * @return the flow type that was deployed in the application
	 */
	public final FlowType uploadFlowType(Subject subject, Application a, InputStream in, boolean override, boolean ignorexsd, boolean isCleanXssFromLabels) {
		return (FlowType) uploadFlowOrFormType(subject, a, in, override, ignorexsd, isCleanXssFromLabels);
	}

	/**
	 * NOTES: Ids used in this method: id is flow id in the storage; unique oldId
	 * is flow id in the xml namespace; unique
	 */
	private FlowType uploadFlowType(
		Subject subject, User user, 
		Application application, File f, 
		String id, String oldId, 
		boolean ignorexsd, Map<String, Integer> formFlowVersions, 
		DeployState deployState, boolean isCleanXssFromLabels
	) 
	throws Exception {
		// 1. make a form and assets storage path and save the file locations
		String flowTypeKey = PersisterIds.getFlowKey(application.getOwner().getTenant().getId(), application.getOwner().getId(), application.getId(), id);
		if(getPersister().doHasResource(flowTypeKey)) 
			throw new IllegalArgumentException("Error: Duplicate flow id. You must first delete the original flow.");
		String flow_types_xsdFile = PersisterIds.getFlowSchemaKey(user.getTenant().getId(), user.getId(), application.getId(), id);
		
		File tmpFlowFile = null;
		Theme installedTheme = null;
		String path = PersisterIds.getFlowFolder(user.getTenant().getId(),user.getId(),application.getId(),id);
		List<SchemaWrapper> sws = new ArrayList<SchemaWrapper>();
		// Points at <oldId>/<oldId>.flowtype inside the unzip folder. The zip is always laid out
		// under the id it was exported with, even when id differs.
		URI ftURI = URI.createFileURI(new File(f, oldId + '/' + oldId + ".flowtype").getAbsolutePath());
		
		// Rewrites the schema wrappers on disk before the folder scan below, so the scan finds
		// them as <swId> folders holding a .schemawrapper. The returned list is not needed here.
		upgradeFormOrFlowSchemaWrappers(user, f, application, ftURI);
		boolean typesRenamed = false;
		for (File child : f.listFiles()) {
			if (child.isDirectory() && "assets".equals(child.getName())) {
				// flow assets
				for (File grandChild : child.listFiles()) {
					String assetFile = PersisterIds.getAssetFolder(grandChild.getName());
					PersisterUtil.copy(grandChild, assetFile, getPersister());
				}
			} else if (child.isDirectory() && "theme".equals(child.getName())) {  //setup theme
				installedTheme = installThemeFromUploadedFormOrFlow(user, application, child);
			} else if (child.isDirectory() && "locales".equals(child.getName())) {
				for (File grandChild : child.listFiles()) {
					String locale = grandChild.getName();
					boolean unicode = locale.endsWith(".unicode");
					if(unicode) locale = locale.replace(".unicode", "");
					String localeKey = PersisterIds.getFlowLocaleKey(user.getTenant().getId(), user.getId(), application.getId(), id, locale, unicode);
					InputStream is = getFileInputStream(grandChild);
					try {
						getPersister().doSaveResource(localeKey, is);
					} finally {
						is.close();
					}
				}
			} else if (child.isDirectory()) {
				// a folder holds the .flowtype, a .schemawrapper or the flow's _types.xsd

				boolean schemawrapper = false;
				String[] names = child.list();
				if (names != null) {
					for (String file : names) {
						if (file.endsWith(".flowtype")) {
							tmpFlowFile = new File(child, file);
						} else if (file.endsWith(".schemawrapper")) {
							schemawrapper = true;
							String swId = child.getName().replace(".schemawrapper", "");
							sws.add(uploadSchemaWrapper(application,swId,child));
						} else if (file.endsWith("_types.xsd") && !id.equals(oldId)) {
							// the flow id changed: save the types schema under the new id
							InputStream is = getFileInputStream(new File(child, file));
							try {
								getPersister().doSaveResource(flow_types_xsdFile, is);
								typesRenamed = true;
							} finally {
								is.close();
							}
						}
					}
					// Folders without a wrapper are copied into the flow folder. The .flowtype is
					// always skipped, because it is saved separately under flowTypeKey. The
					// _types.xsd is skipped too once it was saved under the new id.
					if (!schemawrapper) {
						// the flow has an embedded form - copy it
						PersisterUtil.copyFolder(child,path, (typesRenamed ? skipFlowAndTypes : skipFlowType), getPersister());
					}
				}
			} else if (child.getName().endsWith(".xsd") && !child.getName().endsWith("_types.xsd")) {
				// this handles old style uploads ... the xsds are in the old structure
				// name not taken into consideration for the storageId, it's the oldId that matters
				if(!id.equals(oldId)) {
					//id has been overriden, adjust namespace from the flowtype to match the id
					InputStream is = getFileInputStream(child);
					try {
						getPersister().doSaveResource(flow_types_xsdFile, is);
						typesRenamed = true;
					} finally {
						is.close();
					}
				} else {
					String xsdPath = path+'/'+child.getName();
					PersisterUtil.copy(child, xsdPath, getPersister());
				}
			} else {
				String filePath = path + '/' + child.getName();
				PersisterUtil.copy(child, filePath, getPersister());
			} 
		}
		
		InputStream is = null;
		if (typesRenamed && !id.equals(oldId)) {
			// replace oldId with id in the flowtype's types_xsdFile namespace
			ByteArrayOutputStream baos = new ByteArrayOutputStream();
			OutputStreamWriter osw = new OutputStreamWriter(baos, StandardCharsets.UTF_8);
			try {
				FileUtil.replaceString(tmpFlowFile, osw, oldId+"_types", id+"_types");
			} finally {
				osw.close();
			}
			is = new ByteArrayInputStream(baos.toByteArray());
		} else {
			is = getFileInputStream(tmpFlowFile);
		}
		
		try {
			getPersister().doSaveResource(flowTypeKey, is);
		} finally {
			is.close();
		}
		// 2. Check schemas
		synchronized(application.getSchemas()) {
			for(SchemaWrapper newWrapper : sws) {
				SchemaWrapper oldWrapper = application.getSchema(newWrapper.getId());
				if(oldWrapper != null && ignorexsd) { 
					getLogger().warn("Ignoring uploaded schema wrapper {}: it already exists in this application {}", oldWrapper.getId(), application.getId());
				} else if (oldWrapper != null) {
					throw new IllegalArgumentException(
						"ERROR: Founding existing schema " +
						(oldWrapper.getMetadata() != null ? oldWrapper.getMetadata().getName() : oldWrapper.getId()) + 
						" with duplicate id. If you want to use the existing schema, " +
						"please check the box below (e.g. if you are uploading the same " +
						"flow again or a different flow that uses the same package of schemas). " +
						"You can also delete or update the existing schema using the Schemas link " +
						"at left."
					);
				}
			}
		}
		
		// 3 - extract the flow
		// note that the resource storage key returned in the process is the same
		// as the flowTypeKey generated above. This way the getResource call will
		// pick the file extracted in the process.
		Resource resource = getPersister().getResource(flowTypeKey);
		assert resource != null && resource instanceof FlowTypeResourceImpl;
		getPersister().doLoadResource(resource, null); 

		// link the flow type wrapper with it
		FlowType flt = (FlowType) resource.getContents().get(0);

		FlowTypeWrapper fw = WrapperCreator.createFlowTypeWrapper(user);
		
		fw.setFlowType(flt);
		
		flt.setId(id);
		if (!id.equals(oldId)) {
			// copy flow
			flt.setName("Copy of "+flt.getName());
			// A copied flow also gets a fresh default flow id, so it does not clash with the flow
			// it was copied from.
			flt.getDefaultFlow().setId(UUIDGenerator.generateUUID());
		}
				
		// add version to FlowType
		Integer version = formFlowVersions.get(flt.getId());
		flt.setVersion(version);

		application.getFlowTypes().add(fw);

		Initializer.initFlowType(flt);

		for (DocumentType dt : flt.getDocumentTypeSet().getDocumentTypes()) {
			Initializer.initDocumentType(dt); // will register endpoints in dtInstances of the flow
		}
		Initializer.initFlow(flt.getDefaultFlow());
		
		// synch package and schema file w/ new ID
		DocumentType dt = FormsUtil.findFromScratchDocumentType(flt);
		
		if (!id.equals(oldId)) {
			// set a new namespace on the document types
			String oldNS = dt.getTargetNamespace();
			dt.setTargetNamespace("http://www.obvefen.com/schemas/"+id);
			for (NamespaceType nst : dt.getNamespaces()) {
				if (nst.getNamespace().equals(oldNS)) {
					dt.getNamespaces().remove(nst);
					break;
				}
			}
			NamespaceType nst = DocumentTypeFactory.eINSTANCE.createNamespaceType();
			nst.setNamespace(dt.getTargetNamespace());
			dt.getNamespaces().add(nst);
		}
		
		// fix the namespace uri on the document data
		Document d = FormsUtil.findDocumentInstance(flt.getDefaultFlow(), dt);
		d.getRootElement().setNamespace(dt.getTargetNamespace());

		// Forms embedded in the flow are linked back to their wrapper and initialised within the
		// flow before being cleaned of XSS. Virtual activities are left alone.
		if (flt.getActivityTypes() != null)
		for (ActivityType at : flt.getActivityTypes())
		{
			if (at == null || !(at instanceof FormActivityType))
				continue;
			FormActivityType fat = (FormActivityType)at;
			if (fat.isVirtual()) continue;
			FormTypeWrapper ftw = fat.getFormType();
			if (ftw.getFormType() != null) {
				ftw.getFormType().setWrapper(ftw);
				Initializer.initFormType(ftw.getFormType());
				Initializer.initFormTypeInFlow(ftw.getFormType(),flt);
				Initializer.initFormInFlow(ftw.getFormType().getDefaultForm(),flt.getDefaultFlow());
				if ( new FormXssCleaner().cleanFormType(ftw.getFormType(), isCleanXssFromLabels))
					ftw.setFormType(ftw.getFormType());
			}
		}
		
		// associate the uploaded schema wrappers with the application
		synchronized(application.getSchemas()) {
			for(SchemaWrapper newWrapper : sws) {
				SchemaWrapper oldWrapper = application.getSchema(newWrapper.getId());
				if (oldWrapper == null || !ignorexsd) {
					if (newWrapper != null) {
						application.getSchemas().add(newWrapper);
					}
					assert !newWrapper.eIsProxy();
					for (XSDSchemaType schemaType : newWrapper.getSchemaType()) {
						if(schemaType == null) {
							String error = "Could not load schema: " + EcoreUtil.getURI(newWrapper);
							getLogger().warn(error);
							continue;
						}
						getPersister().loadSchemaForSchemaType(user, application, newWrapper, schemaType);
					}
				}
				//Just analyze if we are overriding an existing one
				if (oldWrapper != null && newWrapper != null && oldWrapper != newWrapper) {
					//analyze whether we need to convert doctypes from xsd to java in the datamaps for the specific application 
					getSchemaService().analyzeApplication(subject, application, oldWrapper, newWrapper);				
				}
			}
		}
		if (installedTheme != null) flt.setTheme(installedTheme);

		// set deployState after deploy
		if (deployState == null) deployState = DeployState.DEVELOPMENT; 
		flt.setDeployState(deployState);

		// expose it to the rest of the world
		resource.save(null);		
		
		return flt;
	}

	/**
	 * @param locale The locale of the properties for localization. 
	 * 				locale will have either pattern of yyy_xxx or yyy. 
	 * 				yyy: language, xxx: optional, country
	 * @param is The locale properties for localization
	 * @param unicode The encoding of the properties file
	 */
	public void uploadLanguage(String locale, InputStream is, boolean unicode) throws IOException {		
		String localeKey = PersisterIds.getLocaleKey(locale, unicode);
		getPersister().doSaveResource(localeKey, is);
	}
	
	/**
	 * Uploads a new locale for a FormType 
	 * @param a - Application
	 * @param ft - FormType
	 * @param loc locale id
	 * @param data locale data
	 * @param unicode - locale data is in unicode format (true) or ISO_8859 (false) encoding
	 */
	public void uploadLanguage(Application a, FormType ft, String loc, InputStream data, boolean unicode) throws IOException {
		String localeKey = PersisterIds.getFormLocaleKey(a.getOwner().getTenant().getId(), a.getOwner().getId(), a.getId(), ft.getId(), loc, unicode);		
		// Only one encoding is kept per locale, so the copy in the other encoding is removed.
		getPersister().doSaveResource(localeKey, data);
		// remove the locale stored with the other encoding
		getPersister().doRemoveResource(PersisterIds.getFormLocaleKey(a.getOwner().getTenant().getId(), a.getOwner().getId(), a.getId(), ft.getId(), loc, !unicode));
	}	

	/**
	 * Uploads a new locale for a FlowType 
	 * @param a - Application
	 * @param ft - FlowType
	 * @param loc locale id
	 * @param data locale data
	 * @param unicode - locale data is in unicode format (true) or ISO_8859 (false) encoding
	 */
	public void uploadLanguage(Application a, FlowType ft, String loc, InputStream data, boolean unicode) throws IOException {
		String localeKey = PersisterIds.getFlowLocaleKey(a.getOwner().getTenant().getId(), a.getOwner().getId(), a.getId(), ft.getId(), loc, unicode);
		// Only one encoding is kept per locale, so the copy in the other encoding is removed.
		getPersister().doSaveResource(localeKey, data);
		// remove the locale stored with the other encoding
		getPersister().doRemoveResource(PersisterIds.getFlowLocaleKey(a.getOwner().getTenant().getId(), a.getOwner().getId(), a.getId(), ft.getId(), loc, !unicode));
	}
	
	
	/**
	 * Uploads a new theme for the user. If the app is non-null, it uploads the theme
	 * in context of the application. Otherwise, the theme will be available for multiple
	 * applications.
	 */
	public Theme uploadTheme(final User user, final Application app, InputStream is,
			              final String themeName, final String themeDescription) throws IOException {
		
		// Themes cannot be uploaded into virtual applications.
		if (app != null && app.isVirtual()) {
			throw new IllegalStateException("Internal Error: Themes are not allowed in linked applications.");
		}
		
		// The upload stream is copied to a temporary file, so it can be read inside the
		// transaction, which opens it again.
		final File tempZip = FileUtil.getTempFile();
		FileOutputStream fos = new FileOutputStream(tempZip);
		try {
			FileUtil.copy(is,  fos);
		} finally {
			fos.close();
		}
		
		final Theme theme = UserFactory.eINSTANCE.createTheme();
		// A missing or empty name becomes "Theme <n>", with n taken from the user's unique
		// counter.
		theme.setName(themeName == null || themeName.length() == 0 ? "Theme " + UserUtil.getUniqueCounter(user) : themeName);
		theme.setDescription(themeDescription);
		theme.setId(UUIDGenerator.generateUUID());
		theme.setUpdated(new Date());

		// link the theme to the user app
		PersisterManager.getPersister().doInTransaction(new Callable<Object>() {
			public Object call() throws Exception {
				if (app != null) {
					FileInputStream zipStream =  new FileInputStream(tempZip);
					try {
						PersisterManager.getPersister().saveTheme(app, theme, zipStream);
					} finally {
						zipStream.close();
					}
					app.getThemes().add(theme);
				} else {
					FileInputStream zipStream =  new FileInputStream(tempZip);
					try {
						PersisterManager.getPersister().saveTheme(user, theme, zipStream);
					} finally {
						zipStream.close();
					}					
					user.getThemes().add(theme);
				}
				// Registered only after the theme has been saved and linked to its owner.
				ThemeAdapter.INSTANCE.register(theme);
				
				return null;
			}
		});
		return theme;
	}

	/**
	 * Acts only when the form theme is an unresolved proxy. The user's themes are searched first,
	 * then the global user's. Each lookup clears the theme when its manifest id is present but not
	 * found.
	 */
	private void setFormTheme(User user, User globalUser, FormType ft, Properties props) {
		if (props == null || props.isEmpty()) return;
		Theme t = ft.getTheme();
		if (t == null) return;
		
		if (((InternalEObject)t).eIsProxy()) {
			String themeId = props.getProperty(ft.getId() + "-user-theme-id");
			if (themeId != null) {
				if (setThemeFromUser(themeId, user, ft)) return;
				// not found in user themes
				ft.setTheme(null);
			}
			themeId = props.getProperty(ft.getId() + "-global-theme-id");
			if (themeId != null) {
				if (setThemeFromUser(themeId, globalUser, ft)) return;
				// not found in global user themes
				ft.setTheme(null);
			}			
		}
	}

	private boolean setThemeFromUser(String themeId, User user, FormType ft) {
		for (Theme t1 : user.getThemes())
			if (t1.getId().equals(themeId)) {
				ft.setTheme(t1);
				return true;
			}
		return false;
	}

	/*
	 * opens a buffered stream on the file; the caller closes it
	 */
	private InputStream getFileInputStream(File file) throws FileNotFoundException {
		FileInputStream fis = new FileInputStream(file);
		return new BufferedInputStream(fis);
	}
}
