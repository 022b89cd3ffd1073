/*
 * Declares the storage contract for tenants, users, applications, flow and form types, schemas,
 * themes, locales, assets, license text and ping counts, each addressed by ids, model objects or
 * string paths. Additions and removals come as onNew and onRemove pairs for each kind of object.
 * Removals of applications, types, schemas and resources return a boolean, while onRemoveAsset
 * returns nothing. Most reads write into a caller-supplied OutputStream and most writes take an
 * InputStream. Through SignatureStore and Transactional it also carries signature storage and
 * transaction calls, and doInTransaction accepts a Callable and returns that Callable's result
 * type.
 */
package com.galranex.forms.storage;

import com.obvefen.signature.SignatureStore;
import com.galranex.forms.core.Type;
import com.galranex.forms.document.mapping.FormGenerationMapping;
import com.galranex.forms.document.type.xsdtype.XSDSchemaType;
import com.galranex.forms.flow.type.ActivityType;
import com.galranex.forms.flow.type.FlowType;
import com.galranex.forms.form.type.FormType;
import com.galranex.forms.storage.util.Downloader;
import com.galranex.forms.storage.util.Importer;
import com.galranex.forms.storage.util.Uploader;
import com.galranex.forms.user.Application;
import com.galranex.forms.user.SchemaContainer;
import com.galranex.forms.user.Tenant;
import com.galranex.forms.user.TenantList;
import com.galranex.forms.user.Theme;
import com.galranex.forms.user.User;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Iterator;
import java.util.Properties;
import java.util.concurrent.Callable;

import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.resource.ResourceSet;
import org.eclipse.xsd.XSDSchema;

public interface Persister extends SignatureStore, Transactional
{
	/**
	 * These are file-name suffixes. FORMTYPE_TYPES_EXTENSION ends in SCHEMA_EXTENSION, so a name
	 * built with it also ends in .xsd. TYPES_SCHEMA is a whole file name, not a suffix.
	 */
	public final static String SCHEMA_EXTENSION = ".xsd";
	public final static String USER_EXTENSION = ".user";
	public final static String DOCUMENT_EXTENSION = ".document";
	public final static String SCHEMA_WRAPPER_EXTENSION = ".schemawrapper";
	public final static String FORMTYPE_EXTENSION = ".formtype";
	public final static String FORMTYPE_TYPES_EXTENSION = "_types.xsd";
	public final static String FLOWTYPE_EXTENSION = ".flowtype";
	public final static String XHTML_EXTENSION = ".xhtml";
	public final static String TYPES_SCHEMA = "types.xsd";
	public final static String APPLICATION_EXTENSION = ".application";
	
	void close();
	
	/**
	 * The upload, download and import helpers are util-package objects handed out by the
	 * persister, not methods on it.
	 */
	Uploader getUploader();
	Downloader getDownloader();
	Importer getImporter();
	/**
	 * The name is fully qualified because this package has its own PersisterCache interface, which
	 * the simple name would resolve to; the type returned here is the one in the util package.
	 */
	com.galranex.forms.storage.util.PersisterCache getCache();

	
	void invalidateResource(String path) throws IOException;
	
	/**
	 * Passed to reloadInvalidResources. onReloaded receives a Tenant and a User and may itself
	 * throw IOException.
	 */
	static public interface ReloadCallback 
	{
		void onReloaded(Tenant tenant, User user) throws IOException;
	}
	
	boolean reloadInvalidResources(ReloadCallback callback) throws IOException;
		
	/**
	 * One overload builds a URI from a string path; the other takes a URI that already exists.
	 */
	URI getURI(String path);
	URI getURI(URI uri);
	
	/**
	 * The no-argument loadTypes returns an XSDSchema, while the overload taking an OutputStream
	 * returns nothing and writes to the stream.
	 */
	XSDSchema loadTypes();
	
	/**
	 * Each Properties loader here, and the locale and data loaders below, takes a Properties
	 * argument and returns a Properties.
	 */
	Properties loadDefaultConfig(Properties properties) throws IOException;
	void saveDefaultConfig(Properties properties) throws IOException;
	boolean isUpdatesDisabled();
	
	/**
	 * Tenants and users are listed as iterators of string ids, and getUser's javadoc refers its
	 * tenantId and userId to these listings.
	 */
	Iterator<String> getTenants() throws IOException;
	/**
	 * save has six overloads: TenantList, Tenant, User, Application, SchemaContainer with
	 * SchemaWrapper, and User with Application, path and XSDSchema. Only the TenantList, Tenant
	 * and SchemaContainer forms declare IOException.
	 */
	void save(TenantList tenantList) throws IOException;
	void save(Tenant tenant) throws IOException;
	void removeTenant(String tenantId) throws IOException;

	boolean exists(String tenantId, String userId) throws IOException;	
	Iterator<String> getUsers(String tenantId) throws IOException;
	/**
	 * load takes the two ids plus a User object and returns a User. unload takes only the ids and
	 * declares no exception.
	 */
	User load(String tenantId, String userId, User user) throws IOException;
	void unload(String tenantId, String userId);
	void save(User user);
	
	void removeUser(String tenantId, String userId) throws IOException;

	void save(Application application);
	void cleanApplications(User user) throws IOException;	
	void onNewApplication(Application application) throws IOException, FileNotFoundException;
	/**
	 * Removing an application needs both the User and the Application and reports its outcome as a
	 * boolean.
	 */
	boolean onRemoveApplication(User user, Application application) throws IOException, FileNotFoundException;

	/**
	 * A flow type can be registered as a FlowTypeWrapper or as a bare FlowType, and each form has
	 * its own removal call.
	 */
	void onNewFlowTypeWrapper(Application application, FlowTypeWrapper flowType);
	void onNewFlowType(Application application, FlowType flowType);
	boolean onRemoveFlowTypeWrapper(User user, Application application, FlowTypeWrapper flowType) throws IOException;
	boolean onRemoveFlowType(User user, Application application, FlowType flowType) throws IOException;
	/**
	 * This overload spells out removeLocales, removeFlow and removeAssets. The shorter
	 * overloads leave those choices to the implementation.
	 */
	boolean onRemoveFlowType(User user, Application application, FlowType flowType, boolean removeLocales, boolean removeFlow, boolean removeAssets) throws IOException;	

	/**
	 * Form type registration and removal come with and without an extra FlowType argument, for
	 * wrappers and bare types alike.
	 */
	void onNewFormTypeWrapper(Application application, FormTypeWrapper formType);
	void onNewFormTypeWrapper(Application application, FormTypeWrapper formType, FlowType flowType);
	boolean onRemoveFormTypeWrapper(User user, Application application, FormTypeWrapper formType) throws IOException;
	boolean onRemoveFormTypeWrapper(User user, Application application, FormTypeWrapper formType, FlowType flowType) throws IOException;

	void onNewFormType(Application application, FormType formType);	
	void onNewFormType(Application application, FormType formType, FlowType flowType);
	boolean onRemoveFormType(User user, Application application, FormType formType) throws IOException;
	/**
	 * The four-argument overload takes the FlowType before the FormType, while the six-argument
	 * one takes the FormType first. Because the two types differ, the compiler rejects a swapped
	 * call.
	 */
	boolean onRemoveFormType(User user, Application application, FlowType flowType, FormType formType) throws IOException;
	boolean onRemoveFormType(User user, Application application, FormType formType, FlowType flowType, boolean removeLocales, boolean removeAssets) throws IOException;
	
	/**
	 * removeLanguage takes a language string for either a form type or a flow type.
	 * removeAllLanguages covers form types only and also takes the User.
	 */
	void removeLanguage(Application application, FormType formType, String language) throws IOException;
	void removeLanguage(Application application, FlowType flowType, String language) throws IOException;
	void removeAllLanguages(User user, Application application, FormType formType) throws IOException;
	
	void onNewSchemaWrapper(SchemaContainer schemaContainer, SchemaWrapper schemaWrapper);
	void save(SchemaContainer schemaContainer, SchemaWrapper schemaWrapper) throws IOException;
	boolean onRemoveSchemaWrapper(SchemaContainer schemaContainer, SchemaWrapper schemaWrapper) throws IOException;

	/**
	 * Schema types are added against a SchemaContainer but removed against a User and an
	 * Application.
	 */
	void onNewSchemaType(SchemaContainer schemaContainer, XSDSchemaType schemaType);
	boolean onRemoveSchemaType(User user, Application application, XSDSchemaType schemaType) throws IOException;
	
	void save(User user, Application application, String path, XSDSchema xsdSchema);
	
	/**
	 * Application resources are added by path from an InputStream named schemaContent and removed
	 * by path with a boolean result.
	 */
	void onNewResource(Application application, String path, InputStream schemaContent) throws FileNotFoundException, IOException;
	boolean onRemoveResource(Application application, String path) throws IOException;
	
	/**
	 * Theme save, load, remove and resource load each come in a User form and an Application form.
	 * The loads write into the supplied OutputStream.
	 */
	void saveTheme(User user, Theme theme, InputStream content) throws IOException;
	void saveTheme(Application application, Theme theme, InputStream content) throws IOException;
	
	void loadTheme(User user, Theme theme, OutputStream result) throws IOException;
	void loadTheme(Application application, Theme theme, OutputStream result) throws IOException;

	boolean removeTheme(User user, Theme theme) throws IOException;
	boolean removeTheme(Application application, Theme theme) throws IOException;
	
	void loadThemeResource(User user, Theme theme, String path, OutputStream result) throws IOException;	
	void loadThemeResource(Application application, Theme theme, String path, OutputStream result) throws IOException;
	
	void loadResource(Application application, String path, OutputStream result) throws IOException;

	/**
	 * Locale directions, names and mappings are global Properties with no tenant or application
	 * argument, and mappings can only be loaded, not saved.
	 */
	Properties loadLocaleDirections(Properties directions) throws IOException;
	void saveLocaleDirections(Properties directions) throws IOException;
	
	Properties loadLocaleNames(Properties locales) throws IOException;
	void saveLocaleNames(Properties locales) throws IOException;
	
	/**
	 * getLocaleNames returns a LocaleIterator for one flow type or form type. The global
	 * getLocaleInputStream takes only a locale and a unicode flag.
	 */
	LocaleIterator getLocaleNames(User user, Application application, FlowType flowType) throws IOException;
	LocaleIterator getLocaleNames(User user, Application application, FormType formType) throws IOException;
	InputStream getLocaleInputStream(String locale, boolean unicode) throws IOException;
	
	Properties loadLocaleMappings(Properties mappings) throws IOException;
	
	/**
	 * Data properties are keyed by tenantId. saveDataProperties returns a Properties, unlike
	 * saveDefaultConfig. The download and upload calls move data properties as raw streams and
	 * return a boolean.
	 */
	Properties loadDataProperties(String tenantId, Properties data) throws IOException;
	Properties saveDataProperties(String tenantId, Properties data) throws IOException;
	boolean downloadDataProperties(String tenantId, OutputStream result) throws IOException;
	boolean uploadDataProperties(String tenantId, InputStream content) throws IOException;
	
	/**
	 * onNewAsset has four scopes: form type, flow type, flow type with form type, and a Type with
	 * a FormGenerationMapping. In the last one, the argument named formType is a plain Type.
	 */
	void onNewAsset(Application application, FormType formType, String path, InputStream content) throws FileNotFoundException, IOException;
	void onNewAsset(Application application, FlowType flowType, String path, InputStream content) throws FileNotFoundException, IOException;
	void onNewAsset(Application application, FlowType flowType, FormType formType, String path, InputStream content) throws FileNotFoundException, IOException;
	void onNewAsset(Application application, Type formType, FormGenerationMapping mapping, String path, InputStream content) throws FileNotFoundException, IOException;
	
	/**
	 * onRemoveAsset follows the same scopes, adds a User to both mapping forms and an ActivityType
	 * to the flow mapping form, and every overload returns nothing.
	 */
	void onRemoveAsset(Application application, FormType formType, String path) throws IOException;
	void onRemoveAsset(Application application, FlowType flowType, String path) throws IOException;
	void onRemoveAsset(Application application, FlowType flowType, FormType formType, String path) throws IOException;
	void onRemoveAsset(Application application, User user, FlowType flowType, ActivityType activityType, FormGenerationMapping mapping, String path) throws IOException;
	void onRemoveAsset(Application application, User user, Type formType, FormGenerationMapping mapping, String path) throws IOException;
	
	/**
	 * loadAsset writes into result and returns a boolean. The flow overloads name the form type by
	 * a formTypeId string, and the single-path overload takes no application or type scope.
	 */
	boolean loadAsset(Application application, FormType formType, String path, OutputStream result) throws IOException;
	boolean loadAsset(Application application, FlowType flowType, String formTypeId, String path, OutputStream result) throws IOException;
	boolean loadAsset(Application application, FlowType flowType, String path, OutputStream result) throws IOException;	
	boolean loadAsset(String path, OutputStream result) throws IOException;	

	/**
	 * Range reads take offset and size alongside the output stream. getAssetSize, with
	 * the same keys, gives the overall size.
	 */
	boolean loadAssetRange(Application application, FormType formType, String path, OutputStream result, long offset, long size) throws IOException;
	boolean loadAssetRange(Application application, FlowType flowType, String formTypeId, String path, OutputStream result, long offset, long size) throws IOException;

	long getAssetSize(Application application, FormType formType, String path) throws IOException;
	long getAssetSize(Application application, FlowType flowType, String formTypeId, String path) throws IOException;
	
	/**
	 * Assets and static files are copied between two Tenant objects by separate calls, while
	 * copyResource works on raw source and target paths.
	 */
	void copyAssets(Tenant source, Tenant target) throws IOException;	
	void copyStaticFiles(Tenant source, Tenant target) throws IOException;	
	void copyResource(String sourcePath, String targetPath) throws IOException;
	
	/**
	 * License text is read and written as a String, and its timestamp comes back as a long.
	 */
	String readLicense() throws IOException;
	void writeLicense(String license) throws IOException;
	long getLicenseTimestamp() throws IOException;

	/**
	 * updatePings takes a primitive int, but readPings returns a boxed Integer, which may be null.
	 */
	void updatePings(int pings) throws IOException;
	void deletePings() throws IOException;
	Integer readPings() throws IOException;
		
	/**
	 * These overloads scope the locale stream to an application's form type or flow type and take
	 * the same unicode flag as the global overload.
	 */
	InputStream getLocaleInputStream(Application application, FormType formType, String locale, boolean unicode) throws IOException;
	InputStream getLocaleInputStream(Application application, FlowType flowType, String locale, boolean unicode) throws IOException;
	
	/**
	 * Both write into the supplied stream and return nothing.
	 */
	void loadTypes(OutputStream result) throws IOException;
	void loadCatalog(OutputStream result) throws IOException;

	void clearCache();
	
	/**
	 * 
	 * @param tenantId See {@link #getTenants()}.
	 * @param userId See {@link #getUsers(String)}.
	 */
	User getUser(String tenantId, String userId) throws IOException;
	/**
	 * This printSnapshot returns a String, whereas PersisterURIHandler.printSnapshot appends to a
	 * StringBuilder it is given.
	 */
	String printSnapshot();
	TenantList loadTenantList() throws IOException;
	ResourceSet createTempResourceSet();
	/**
	 * The public and private keys arrive as two separate InputStreams.
	 */
	void storeKeys(InputStream pubKey, InputStream privKey) throws IOException;

    <T> T doInTransaction(Callable<T> c);

}
