package com.galranex.forms.storage.util;

import com.galranex.forms.core.Type;
import com.galranex.forms.flow.type.FlowType;
import com.galranex.forms.form.type.FormType;
import com.galranex.forms.storage.FormTypeWrapper;
import com.galranex.forms.storage.PersisterURIHandler;
import com.galranex.forms.storage.SchemaWrapper;
import com.galranex.forms.user.Application;
import com.galranex.forms.user.Tenant;
import com.galranex.forms.user.Theme;
import com.galranex.forms.user.User;
import com.galranex.util.FileUtil;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileFilter;
import java.io.FileNotFoundException;
import java.io.FilterOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.zip.ZipInputStream;
import java.util.zip.ZipOutputStream;

import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.emf.ecore.util.EcoreUtil;
import org.eclipse.xsd.XSDConcreteComponent;
import org.slf4j.Logger;

/**
 * Utility class for the loading of stuff from a Persister to a file.
 */
public class Downloader extends Loader {

    /**
     * Constructor for the downloader.
     *
     * @param persister The persister to load from
     */
    public Downloader(PersisterImpl persister) {
        super(persister);
    }

    /**
     * Downloads a user to a file.
     *
     * @param tenant The associated tenant
     * @param userId Id of the user
     * @param os The output stream to write the file to
     * @throws IOException If reading or writing fails
     */
    public final void downloadUser(Tenant tenant,
                                    String userId,
                                    OutputStream os) throws IOException {
        String userFolder = PersisterIds.getUserFolder(tenant.getId(), userId);
        // For an unknown user nothing is written to os, not even an empty zip.
        if (getPersister().exists(tenant.getId(), userId)) {
            ZipOutputStream zout = new ZipOutputStream(os);
            try {
                getPersister().doLoadFolder(userFolder, zout, null);
            } finally {
                zout.close();
            }
        }
    }

    /**
     * Download an application to a file.
     *
     * @param application The application to download
     * @param out The output stream to write the contents to
     */
    public final void downloadApplication(Application application,
                                           OutputStream out) {
        try {
            // close() on this wrapper only flushes, so closing zout finishes the zip entries and
            // central directory but leaves the caller's stream open. The other download methods
            // close zout directly, which also closes out.
            ZipOutputStream zout = new ZipOutputStream(new FilterOutputStream(out) {
                @Override
                public void close() throws IOException {
                    flush();
                }
            });
            User owner = application.getOwner();
            String appFolder = PersisterIds.getAppFolder(owner.getTenant().getId(), owner.getId(), application.getId());
            getPersister().doLoadFolder(appFolder, zout, null);

            Properties props = new Properties();
            // Theme ids are recorded per form in a manifest. The suffix is "-user-theme-id" when
            // the theme owner is the app owner, otherwise "-global-theme-id". Forms whose theme
            // has no owner are not recorded.
            for (Object o : application.getFormTypes()) {
                FormTypeWrapper ftw = (FormTypeWrapper) o;
                FormType ft = ftw.getFormType();
                if (ft.getTheme() != null && ft.getTheme().getOwner() != null) {
                    Theme theme = ft.getTheme();

                    User user = theme.getOwner();
                    if (user.equals(application.getOwner())) {
                        props.setProperty(ft.getId() + "-user-theme-id", theme.getId());
                    } else {
                        props.setProperty(ft.getId() + "-global-theme-id", theme.getId());
                    }
                }
            }
            if (application.getTheme() != null) {
                props.setProperty(application.getId() + "-user-theme-id", application.getTheme().getId());
            }
            // The manifest entry is added only when at least one theme id was recorded.
            if (!props.isEmpty()) {
                FileUtil.addManifestFile(zout, props);
            }
            zout.close();
        } catch (Exception e) {
            throw new IllegalArgumentException("Error downloading application: " + application.getName(), e);
        }
    }

    /**
     * Helper method to download a flow.
     *
     * @param a The app to associate the download with
     * @param flowType The flow type to download
     * @param out The output stream to write the flow.zip file into
     */
    public final void downloadFlowType(Application a,
                                        FlowType flowType,
                                        OutputStream out) {
        ZipOutputStream zout = new ZipOutputStream(out);
        PersisterUtil.printReferencedResources(getLogger(), flowType);
        try {
            User u = a.getOwner();
            String flowTypeFolder = PersisterIds.getFlowFolder(u.getTenant().getId(), u.getId(), a.getId(), flowType.getId());
            // The flow folder is passed on as already included, so schema files inside it are not
            // added to the zip a second time.
            getPersister().doLoadFolder(flowTypeFolder, zout, null, false);
            addReferencedSchemas(a, zout, flowType, flowTypeFolder);
            addReferencedTheme(a.getOwner(), a, null, flowType, zout);
            zout.close();
        } catch (Exception e) {
            throw new IllegalArgumentException("Error downloading flow: " + flowType.getName(), e);
        }
    }

    /**
     * Helper method to download a single form.
     *
     * @param application The app to associate the download with
     * @param formType The FormType to download
     * @param out The output stream to write the form.zip file into
     */
    public final void downloadFormType(Application application,
                                        FormType formType,
                                        OutputStream out) {
        ZipOutputStream zout = new ZipOutputStream(out);
        PersisterUtil.printReferencedResources(getLogger(), formType);
        try {
            User u = application.getOwner();
            String formTypeKey = PersisterIds.getFormKey(u.getTenant().getId(), u.getId(), application.getId(), formType.getId());
            // The form file itself is stored outside the form folder and has to be added
            // separately.
            getPersister().doLoadFile(formTypeKey, zout);

            String formTypeFolder = PersisterIds.getFormFolder(u.getTenant().getId(), u.getId(), application.getId(), formType.getId());
            getPersister().doLoadFolder(formTypeFolder, zout, null);

            addReferencedSchemas(application, zout, formType, null);
            addReferencedTheme(application.getOwner(), application, formType, null, zout);
            zout.close();
        } catch (Exception e) {
            throw new IllegalArgumentException("Error downloading form: " + formType.getName(), e);
        }
    }

    /**
     * Helper method to download an activity form.
     *
     * @param application The app to associate the download with
     * @param formType The activity formType to download
     * @param xsdFiles The referenced schemas that are needed by the form
     * @param out Output stream for writing the formType
     */
    public final void downloadActivityFormType(Application application,
                                                FormType formType,
                                                List<String> xsdFiles,
                                                OutputStream out) {
        ZipOutputStream zout = new ZipOutputStream(out);
        PersisterUtil.printReferencedResources(getLogger(), formType);
        try {
            User u = application.getOwner();
            String formTypeKey = PersisterIds.getFormKey(u.getTenant().getId(), u.getId(), application.getId(), formType.getId());

            getPersister().doLoadFile(formTypeKey, zout);

            String formTypeFolder = PersisterIds.getFormFolder(u.getTenant().getId(), u.getId(), application.getId(), formType.getId());
            getPersister().doLoadFolder(formTypeFolder, zout, null);

            //Add any custom type xsd files to the download.
            for (String xsdPath : xsdFiles) {
                if (xsdPath.endsWith("_types.xsd")) {
                    String formSchemaKey = PersisterIds.getFormSchemaKey(application.getOwner().getTenant().getId(), application.getOwner().getId(), application.getId(), formType.getId());
                    getPersister().doLoadFile(formSchemaKey, zout);
                }
            }

            // A schema wrapper's folder is its resource URI minus the last segment, so
            // "/x/y/s.schemawrapper" gives "/x/y". The whole folder is added once, on the first
            // listed xsd under it, because of the break.
            for (SchemaWrapper sw : application.getSchemas()) {
                Resource swRs = sw.eResource();
                URI swURI = swRs.getURI();
                String swPath = swURI.trimSegments(1).path();
                for (String xsdPath : xsdFiles) {
                    if (xsdPath.startsWith(swPath)) {
                        getLogger().info("Adding schema wrapper: {}", swPath);
                        getPersister().doLoadFolder(swPath, zout, null);
                        break;
                    } else {
                        getLogger().debug("Ignoring xsd file {}: not contained in a schema wrapper", xsdPath);
                    }
                }
            }
            addReferencedTheme(application.getOwner(), application, formType, null, zout);
            zout.close();
        } catch (Exception e) {
            throw new IllegalArgumentException("Error downloading form: " + formType.getName(), e);
        }
    }

    private final void addReferencedSchemas(Application application, ZipOutputStream zout, EObject eObj, String alreadyIncludedFolder) throws IOException {
        List<String> xsdFiles = getReferencedSchemas(application, getPersister(), eObj, alreadyIncludedFolder, getLogger());
        for (String xsdPath : xsdFiles) {
            if (xsdPath.endsWith("_types.xsd")) {
                // eObj must be a Type, since its id selects the form schema key.
                String formSchemaKey = PersisterIds.getFormSchemaKey(application.getOwner().getTenant().getId(), application.getOwner().getId(), application.getId(), (((Type) eObj).getId()));
                getPersister().doLoadFile(formSchemaKey, zout);
            }
        }

        for (SchemaWrapper sw : application.getSchemas()) {
            Resource swRs = sw.eResource();
            URI swURI = swRs.getURI();
            String swPath = swURI.trimSegments(1).path();
            for (String xsdPath : xsdFiles) {
                if (xsdPath.startsWith(swPath)) {
                    getLogger().info("Adding schema wrapper: {}", swPath);
                    getPersister().doLoadFolder(swPath, zout, null);
                    break;
                } else {
                    getLogger().debug("Ignoring xsd file {}: not contained in a schema wrapper", xsdPath);
                }
            }
        }
    }

    /** get the relative paths of the xsd files directly referenced by eObj. Ignore references to anything outside of this app
     * Ignore references to xsd files in folders which are in folders in the alreadyIncludedFolder
     * @param application an Application
     * @param p a PersisterURIHandler
     * @param eObj an EObject which may have references to xsd files that live in this app.
     * @param alreadyIncludedFolder a folder whose xsd files are skipped, may be null
     * @param logger a Logger
     * @return the list of xsd file refs.
     * @throws IOException if things go wrong.
     */
    public final static List<String> getReferencedSchemas(Application application, PersisterURIHandler p, 
    		EObject eObj, String alreadyIncludedFolder, Logger logger) throws IOException {
        URI appUri = EcoreUtil.getURI(application);
        // Only references whose path contains the app's folder are kept. For "/t/u/a/a.app" that
        // folder is "/t/u/a".
        String appPath = appUri.trimSegments(1).path();
        List<String> xsdFiles = new ArrayList<String>();
        Iterator<Map.Entry<EObject, Collection<EStructuralFeature.Setting>>> i =
            EcoreUtil.ExternalCrossReferencer.find(eObj).entrySet().iterator();
        while (i.hasNext()) {
            Map.Entry<EObject, Collection<EStructuralFeature.Setting>> entry = i.next();
            logger.debug("Found cross reference: {}", entry.getKey());
            if (entry.getKey() instanceof XSDConcreteComponent) {
                XSDConcreteComponent xsd = (XSDConcreteComponent) entry.getKey();
                URI uri = EcoreUtil.getURI(xsd);
                // References are considered only when their scheme matches the persister's, when
                // eObj has no resource, or when their scheme matches eObj's resource.
                if (p.getScheme().equals(uri.scheme())
                   || (eObj.eResource() == null) || eObj.eResource().getURI().scheme().equals(uri.scheme())) {
                	String xsdFile = uri.path();
                	if (!xsdFile.contains(appPath)) {
                		logger.warn("Skipping reference to XSD outside current app {}", xsdFile);
                		continue;
                	}
                    // Duplicates and paths under alreadyIncludedFolder are skipped. A null
                    // alreadyIncludedFolder skips nothing.
                    if (!xsdFiles.contains(xsdFile) && (xsdFile == null 
                    		|| (alreadyIncludedFolder == null || !xsdFile.startsWith(alreadyIncludedFolder)))) {
                        // References to files the persister does not hold are logged and dropped
                        // rather than failing the download.
                        if (!p.doHasResource(xsdFile)) {
                            logger.info("Ignoring missing schema file: " + xsdFile);
                            continue;
                        }
                        xsdFiles.add(uri.path());
                    }
                }
            }
        }
        return xsdFiles;
    }

	public final List<String> extractReferencedSchemas(Application a, EObject eObj, PersisterImpl p) throws IOException {
        List<String> xsdFiles = getReferencedSchemas(a, getPersister(), eObj, null, getLogger());

        for (SchemaWrapper sw : a.getSchemas()) {
            Resource swRs = sw.eResource();
            URI swURI = swRs.getURI();
            String swPath = swURI.trimSegments(1).path();
            for (String xsdPath : xsdFiles) {
                // Each matched wrapper folder is copied from this persister into p through an
                // in-memory zip, so the whole folder is buffered in memory.
                if (xsdPath.startsWith(swPath)) {
                    getLogger().info("Adding schema wrapper: {}", swPath);
                    ByteArrayOutputStream baos = new ByteArrayOutputStream();
                    ZipOutputStream zout = new ZipOutputStream(baos);
                    getPersister().doLoadFolder(swPath, zout, null, true);
                    zout.flush();
                    // The zip must be closed before toByteArray so its central directory is in the
                    // buffer that ZipInputStream reads.
                    zout.close();
                    ByteArrayInputStream bais = new ByteArrayInputStream(baos.toByteArray());
                    ZipInputStream zin = new ZipInputStream(bais);
                    p.doSaveFolder(swPath, zin, false);
                    break;
                } else {
                    getLogger().debug("Ignoring xsd file {}: not contained in a schema wrapper", xsdPath);
                }
            }
        }
        return xsdFiles;
    }

    /**
     * Download a language to a output stream.
     *
     * @param a The application to download
     * @param ft the form type, same owner as app
     * @param locale The locale code
     * @param os The output stream to write the file to
     * @return true if locale was found
     * @throws IOException If reading or writing fails
     */
    public boolean downloadLanguage(Application a, FormType ft, String locale,
                                    OutputStream os) throws IOException {
        try {
            String localeFile = PersisterIds.getFormLocaleKey(a.getOwner().getTenant().getId(), a.getOwner().getId(), a.getId(), ft.getId(), locale, false);

            // if the locale file is not found, look for the same file with a .unicode suffix.
            if (getPersister().doLoadResource(localeFile, os))
                return true;

            localeFile += ".unicode";
            return getPersister().doLoadResource(localeFile, os);

        } catch (FileNotFoundException e) {
            throw new IllegalArgumentException("Error downloading language: " + e.getMessage(), e);
        } catch (IOException e) {
            throw new IllegalArgumentException("Error downloading language: " + e.getMessage(), e);
        }
    }

    /**
     * Download a language to a output stream.
     *
     * @param a The application to download
     * @param ft the flow type, same owner as app
     * @param locale The locale code
     * @param os The output stream to write the file to
     * @return true if locale was found
     * @throws IOException If reading or writing fails
     */
    public boolean downloadLanguage(Application a, FlowType ft, String locale,
                                    OutputStream os) throws IOException {
        try {
            String localeFile = PersisterIds.getFlowLocaleKey(a.getOwner().getTenant().getId(), a.getOwner().getId(), a.getId(), ft.getId(), locale, false);
            
            // if the locale file is not found, look for the same file with a .unicode suffix.
            if (getPersister().doLoadResource(localeFile, os))
                return true;

            localeFile += ".unicode";
            return getPersister().doLoadResource(localeFile, os);
        } catch (FileNotFoundException e) {
            throw new IllegalArgumentException("Error downloading language: " + e.getMessage(), e);
        } catch (IOException e) {
            throw new IllegalArgumentException("Error downloading language: " + e.getMessage(), e);
        }
    }

    // download referenced source theme to a zip output stream.
    private final void addReferencedTheme(User owner, Application app, FormType ft, FlowType flt, ZipOutputStream zout) throws IOException {
        // form or flow has a theme - could be global or app or user 
        if (ft != null && ft.getTheme() != null) {
            Theme theme = ft.getTheme();
            if (ft.getTheme().getOwner() != null) {
                // user level theme - make sure the user is the app owner.
                User user = theme.getOwner();
                // A user-level theme is added only when its owner is the app owner in the same
                // tenant. Themes owned by other users are left out.
                if (owner.equals(user) && owner.getTenant().equals(user.getTenant())) {
                    addReferencedTheme(zout, owner, theme);
                }
            } else if (ft.getTheme().eContainer() != null) {
                // app level theme
                addReferencedTheme(zout, owner, app, theme);
            }
            // else formtype has global theme - no need to include anything in the zip
        } else if (flt != null && flt.getTheme() != null)  {
            Theme theme = flt.getTheme();
            if (flt.getTheme().getOwner() != null) {
                // user level theme - make sure the user is the app owner.
                User user = theme.getOwner();
                if (owner.equals(user) && owner.getTenant().equals(user.getTenant())) {
                    addReferencedTheme(zout, owner, theme);
                }
            } else if (flt.getTheme().eContainer() != null) {
                // app level theme
                addReferencedTheme(zout, owner, app, theme);
            }
            // else flowtype has global theme - no need to include anything in the zip
        } else if (app != null) {
            // this is the app level theme.
            Theme theme = app.getTheme();
            // The app theme is added only when it is resolved and contained by this app. The proxy
            // check must come first, since eContainer is read next.
            if (theme != null && !theme.eIsProxy() && theme.eContainer().equals(app)) {
                addReferencedTheme(zout, owner, app, theme);
            }
        }
    }

    /**
     * @param zout the zip output stream to add the theme to.
     * @param owner the app owner
     * @param app the app - not null
     * @param theme the theme referenced by the form or flow - not null
     * @throws IOException if reading or writing fails
     * @throws FileNotFoundException if the theme files are missing
     */
    public void addReferencedTheme(ZipOutputStream zout, User owner, Application app, Theme theme) throws IOException, FileNotFoundException {
        // App-level theme archives use this suffix, and user-level ones use "_theme.zip".
        final String themeSuffix = "_theme_app.zip";
        String themePath = PersisterIds.getThemeFolder(theme);
        getPersister().doAddReferencedTheme(zout,theme, themePath,themeSuffix);
    }

    /**
     * @param zout the zip output stream to add the theme to.
     * @param owner the app owner
     * @param theme the theme referenced by the form or flow - not app level.
     * @throws IOException if reading or writing fails
     * @throws FileNotFoundException if the theme files are missing
     */
    public void addReferencedTheme(ZipOutputStream zout, User owner, Theme theme) throws IOException, FileNotFoundException {
        final String themeSuffix = "_theme.zip";
        String themePath = PersisterIds.getThemeFolder(theme);
        getPersister().doAddReferencedTheme(zout,theme, themePath,themeSuffix);
    }

	/**
	 * load a schemawrapper to an output stream.
	 * @param sw the schemawrapper.
	 * @param os the outputstream
	 * @throws IOException if writing fails
	 */
    public synchronized void downloadSchema(SchemaWrapper sw, OutputStream os) throws IOException {
		// sw must be contained in an Application, or the cast fails.
		Application a = (Application) sw.eContainer();
        String schemaWrapperFolder = PersisterIds.getFolder(a,sw);
        ZipOutputStream zos=new ZipOutputStream(os);
        try {
        	// The .schemawrapper file is excluded, so the zip holds only the wrapper folder's
        	// other files.
        	getPersister().doLoadFolder(schemaWrapperFolder,zos,new FileFilter() {
        		@Override
        		public boolean accept(File file) {
        			return !file.getPath().endsWith(".schemawrapper");
        		}
        	},true);
        }catch (Exception e) {
            throw new IllegalArgumentException("Error downloading schema: " + sw.getMetadata().getName(), e);
        } finally {
        	// The zip is finished and os is closed even when loading fails. The method is
        	// synchronized on this Downloader.
        	zos.flush();
        	zos.close();
        }
    }
}
