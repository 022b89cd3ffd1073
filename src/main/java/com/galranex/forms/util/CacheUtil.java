package com.galranex.forms.util;

import com.galranex.forms.document.mapping.FormGenerationContainer;
import com.galranex.forms.document.mapping.FormGenerationMapping;
import com.galranex.forms.flow.FlowServiceUtil;
import com.galranex.forms.flow.type.ActivityType;
import com.galranex.forms.flow.type.FlowType;
import com.galranex.forms.flow.type.FormActivityType;
import com.galranex.forms.form.type.FormType;
import com.galranex.forms.locale.FlowTypeLocaleResolver;
import com.galranex.forms.locale.FormTypeLocaleResolver;
import com.galranex.forms.space.Space;
import com.galranex.forms.storage.FlowTypeWrapper;
import com.galranex.forms.storage.FormTypeWrapper;
import com.galranex.forms.storage.StoragePackage;
import com.galranex.forms.user.Application;
import com.galranex.forms.user.ColorScheme;
import com.galranex.forms.user.User;

import java.io.File;
import java.io.FileFilter;
import java.io.IOException;
import java.text.MessageFormat;

import org.apache.commons.io.FileUtils;
import org.eclipse.emf.ecore.EObject;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * This class contains methods for invalidating cached resources.
 */
public class CacheUtil {
    private static final Logger LOGGER = LoggerFactory.getLogger("com.obvefen.forms.ui.util.CacheUtil");

    /**
     * Prefixes begin with "/" and are resolved under the temp folder or a given cache root.
     */
    public static final String STATIC_CACHE_PATH_PREFIX = "/cache/static/";
    public static final String FORMS_CACHE_PATH_PREFIX = "/cache/forms/";
    public static final String SPACES_CACHE_PATH_PREFIX = "/cache/spaces/";
    public static final String STYLES_CACHE_PATH_PREFIX = "/cache/styles/";
    public static final String PDF_MAP_RES_CACHE_PATH_PREFIX = "/cache/pdf/mapping/resources/";

    /**
     * Shared by the whole class and null until setTempFolder is called; getTempFile depends on it.
     */
    private static File tempFolder = null;

    /**
     * Sets up the temp cache folder.
     * 
     * @param tempFile
     *            a folder path
     */
    public static void setTempFolder(File tempFile) {
        tempFolder = tempFile;
        if (!tempFolder.mkdirs()) {
            LOGGER.warn("Could not create temp folder {} ...", tempFile); //$NON-NLS-1$
        }
    }

    /**
     * @return File the temp folder
     */
    public static File getTempFolder() {
        return tempFolder;
    }

    /**
     * @param path
     *            the cached path
     * @return File
     */
    public static File getTempFile(String path) {
        // A null path resolves to the temp folder itself.
        if (path == null)
            path = "";
        return new File(getTempFolder(), path);
    }

    /**
     * @param s
     *            a Space
     * @return path String (cache_path + logo)
     */
    public static String makeCachedSpaceLogoPath(Space s) {
        // Builds "/cache/spaces/" + tenant_owner_id_logoTmpUrl. MessageFormat writes null
        // arguments as "null".
        return MessageFormat.format("{0}{1}_{2}_{3}_{4}", SPACES_CACHE_PATH_PREFIX, s.getTenant(), s.getOwner(), //$NON-NLS-1$
                s.getId(), s.getLogoTmpUrl());
    }

    /**
     * @param cs
     *            a ColorScheme
     * @return String (cache path + colorscheme.css)
     */
    public static String makeCachedStylePath(ColorScheme cs) {
        return MessageFormat.format("{0}{1}_{2}_{3}_colorscheme.css", //$NON-NLS-1$
                STYLES_CACHE_PATH_PREFIX, cs.getOwner().getTenant().getId(), cs.getOwner().getId(), cs.getId());
    }

    /**
     * @param cs
     *            the ColorScheme
     */
    public static void clearStyleCache(ColorScheme cs) {
        String path = makeCachedStylePath(cs);
        File cachedFile = getTempFile(path);
        if (cachedFile.exists())
            cachedFile.delete();
        // Matching is by substring, so every form and space cache file whose path contains the
        // scheme id is removed.
        deleteCacheFilesContainingPath(getTempFile(FORMS_CACHE_PATH_PREFIX), cs.getId());
        deleteCacheFilesContainingPath(getTempFile(SPACES_CACHE_PATH_PREFIX), cs.getId());
    }

    /**
     * @param cache
     *            the cache root
     * @param path
     */
    public static void deleteCacheFilesContainingPath(File cache, final String path) {
        // Only direct entries of cache are checked, not subfolders. listFiles gives null when
        // cache is not a readable directory, and then nothing is deleted.
        File[] files = cache.listFiles(new FileFilter() {
            @Override
            public boolean accept(File pathname) {
                return pathname != null && pathname.getPath().contains(path);
            }
        });
        if (files == null)
            return;
        for (File file : files)
            deleteCacheFile(file);
    }

    /**
     * @param u
     *            a User
     * @param a
     *            an Application
     * @param ft
     *            a FormType
     * @param embed
     *            True for an embedded form
     * @param device
     *            a device type
     * @param index
     *            an Integer
     * @param frameless
     * @return String
     */
    public static String makeCachedXHTMLPath(User u, Application a, FormType ft, boolean embed, String scheme,
            String themeId, String styleId, String locale, String device, int index, boolean frameless) {
        // Both flags give the suffix "_embed_frameless.html"; neither gives plain ".html".
        String fileName = "";
        if (embed)
            fileName += "_embed";
        if (frameless)
            fileName += "_frameless";
        // Fields 2 to 6 (tenant, user hash, app, flow, form) must stay in this order and format,
        // because doClearFormCache finds these files by that substring. MessageFormat groups
        // numbers by locale, so a hash of 123456 appears as "123,456" in both places, and a form
        // outside a flow shows "null" as its flow id.
        return MessageFormat.format("{0}{1}_{2}_{3}_{4}_{5}_{6}_{7}_{8}_{9}_{10}_{11}" + fileName + ".html", //$NON-NLS-1$
                FORMS_CACHE_PATH_PREFIX, scheme, u.getTenant().getId(), u.getId().hashCode(), a.getId(), getFlowTypeId(ft), ft.getId(),
                themeId, styleId, FormsUtil.toValidQName(locale), device, index);
    }

    /**
     * Clear all cached forms for a user
     * 
     * @param cachePath
     * @param u
     * @throws IOException
     */
    public static void clearFormCache(String cachePath, User u) throws IOException {
        for (Object o : u.getApplications()) {
            clearFormCache(cachePath, u, (Application) o);
        }
    }

    /**
     * Clear all cached forms for app
     * 
     * @param cachePath
     * @param u
     * @param a
     * @throws IOException
     */
    public static void clearFormCache(String cachePath, User u, Application a) throws IOException {
        for (FormTypeWrapper ftw : a.getFormTypes()) {
            // Reading without resolving lets unresolved proxies be skipped instead of loaded; only
            // loaded form types are cleared.
            FormType ft = (FormType) ftw.eGet(StoragePackage.eINSTANCE.getFormTypeWrapper_FormType(), false);
            if (!ft.eIsProxy())
                clearFormCache(cachePath, u, a, ftw.getFormType());
        }
    }

    /**
     * Clear cached forms for all instances of formType and
     * clear pdf mapping resource cache too
     * 
     * @param cachePath
     * @param u
     * @param a
     * @param ft
     * @throws IOException
     */
    public static void clearFormCache(String cachePath, User u, Application a, FormType ft) throws IOException {
        doClearFormCache(cachePath, u, a, ft, 0, true);
    }

    /**
     * Clear cached forms for all instances of formType and optionally
     * clear pdf mapping resource cache too
     * 
     * @param cachePath
     * @param u
     * @param a
     * @param ft
     * @param clearPdfMappingResources
     * @throws IOException
     */
    public static void clearFormCache(String cachePath, User u, Application a, FormType ft, 
            boolean clearPdfMappingResources) throws IOException {
        doClearFormCache(cachePath, u, a, ft, 0, clearPdfMappingResources);
    }

    /**
     * Clear cached forms for instances of FormType at index in flowType's
     * activities list and clear pdf mapping resource cache too
     * 
     * @param cachePath
     * @param u
     * @param a
     * @param ft
     * @param index
     * @throws IOException
     */
    public static void clearFormCache(String cachePath, User u, Application a, FormType ft, int index)
            throws IOException {
        doClearFormCache(cachePath, u, a, ft, index, true);
    }

    private static void doClearFormCache(String cachePath, User u, Application a, FormType ft, int index,
            boolean clearPdfMappingResources) throws IOException {
        // No scheme, locale, device or index in the name, so every variant of this form's cached
        // pages matches.
        final String cacheName = MessageFormat.format("{0}_{1}_{2}_{3}_{4}", u.getTenant() //$NON-NLS-1$
                .getId(), u.getId().hashCode(), a.getId(), getFlowTypeId(ft), ft.getId());
        // Files are looked up under cachePath, which need not be the temp folder.
        File[] files = new File(cachePath, FORMS_CACHE_PATH_PREFIX).listFiles(new FileFilter() {
            @Override
            public boolean accept(File pathname) {
                return pathname != null && pathname.getPath().contains(cacheName);
            }
        });
        if (files != null) {
            for (File file : files) {
                deleteCacheFile(file);
            }
        }
        //clear resource bundles cache.
        FormTypeLocaleResolver.clearResourceBundleCache(u, a, ft);
        
        // Runs after the page files and resource bundles are cleared.
        if (clearPdfMappingResources) {
            clearPdfMappingResourceCache(cachePath, u, a, ft);
        }
    }

    /**
     * clear the form cache for all flow types in all apps for this user
     * 
     * @param cachePath
     * @param u
     * @throws IOException
     */
    public static void clearFlowCache(String cachePath, User u) throws IOException {
        for (Object o : u.getApplications()) {
            clearFlowCache(cachePath, u, (Application) o);
        }
    }

    /**
     * clear the form cache for all flow types in this app
     * 
     * @param cachePath
     * @param u
     * @param a
     * @throws IOException
     */
    public static void clearFlowCache(String cachePath, User u, Application a) throws IOException {
        for (FlowTypeWrapper ftw : a.getFlowTypes()) {
            // Same proxy check as for form types: unloaded flow types are left alone.
            FlowType flt = (FlowType) ftw.eGet(StoragePackage.eINSTANCE.getFlowTypeWrapper_FlowType(), false);
            if (!flt.eIsProxy())
                clearFlowCache(cachePath, u, a, ftw.getFlowType());
        }
    }

    /**
     * Clears the cached forms of a FlowType and
     * clear pdf mapping resource cache too
     * 
     * @param cachePath
     * @param user
     * @param app
     * @param editedFlowType
     * @throws IOException
     */
    public static void clearFlowCache(String cachePath, User user, Application app, FlowType editedFlowType)
            throws IOException {
        clearFlowCache(cachePath, user, app, editedFlowType, true);
    }
    
    /**
     * Clears the cached forms of a FlowType and optionally
     * clear pdf mapping resource cache too
     * 
     * @param cachePath
     * @param user
     * @param app
     * @param editedFlowType
     * @param clearPdfMappingResources
     * @throws IOException
     */
    public static void clearFlowCache(String cachePath, User user, Application app, FlowType editedFlowType, 
            boolean clearPdfMappingResources) throws IOException {
        // Clear the cache of each form activity in the flow
        for (ActivityType at : editedFlowType.getActivityTypes()) {
            // Each form activity goes through the index overload, which always clears that form's
            // PDF mapping caches; the flag below affects only the flow's own mappings.
            if (at instanceof FormActivityType) {
                FormType ft = FlowServiceUtil.getFormTypeForActivityType((FormActivityType) at);
                // indexOf gives the first position of the activity in the list.
                clearFormCache(cachePath, user, app, ft, editedFlowType.getActivityTypes().indexOf(at));
            }
        }
        //clear resource bundles cache.
        FlowTypeLocaleResolver.clearResourceBundleCache(user, app, editedFlowType);
        
        if (clearPdfMappingResources) {
            clearPdfMappingResourceCache(cachePath, user, app, editedFlowType);
        }
    }

    /**
     * @param a
     *            the Application
     * @param ftid
     *            the FlowType id
     * @param fgm
     *            the PdfMapping
     * @param descriptor
     *            the resource descriptor
     * @param extension
     *            the extension for descriptor
     * @return the path to the cached mapping resource
     */
    public static String makeCachedPdfMappingResourcePath(Application a, String ftid, FormGenerationMapping fgm,
            String descriptor, String extension) {
        // The extension is appended outside the pattern, so an extension of "png" gives a name
        // ending ".png" after the descriptor.
        return MessageFormat.format("{0}{1}_{2}_{3}_{4}_{5}_{6}." + extension, //$NON-NLS-1$
                PDF_MAP_RES_CACHE_PATH_PREFIX, a.getOwner().getTenant().getId(), a.getOwner().getId(), a.getId(), ftid,
                fgm.getId(), descriptor);
    }

    /**
     * clear PDF mapping resource caches
     * 
     * @param a
     * @param ft
     * @throws IOException
     */
    public static void clearPdfMappingResourceCache(String cachePath, User u, Application a, FormType ft) throws IOException {
        doClearPdfMappingResourceCache(cachePath, u, a, ft.getId(), ft);
    }

    /**
     * clear PDF mapping resource caches for the forms in this flow
     * 
     * @param cachePath
     * @param u
     * @param a
     * @param ft
     * @throws IOException
     */
    public static void clearPdfMappingResourceCache(String cachePath, User u, Application a, FlowType ft) throws IOException {
        doClearPdfMappingResourceCache(cachePath, u, a, ft.getId(), ft);
    }

    private static void doClearPdfMappingResourceCache(String cachePath, User u, Application a, String ftid,
            FormGenerationContainer fgc) throws IOException {
        // delete all mapping resource descriptors for each formtype
        for (FormGenerationMapping fgm : fgc.getFormGenerationMappings()) {
            clearPdfMappingResourceCache(cachePath, u, a, ftid, fgm);
        }
    }

    /**
     * clear all cache files for a particular mapping
     * 
     * @param cachePath
     * 
     * @param u
     * @param a
     * @param ftid
     * @param fgm
     * @throws IOException
     */
    public static void clearPdfMappingResourceCache(String cachePath, User u, Application a, String ftid,
            FormGenerationMapping fgm) throws IOException {
        // Same fields as makeCachedPdfMappingResourcePath minus the descriptor, so every
        // descriptor cached for this mapping matches.
        final String cacheName = MessageFormat.format(
                "{0}_{1}_{2}_{3}_{4}", a.getOwner().getTenant().getId(), a //$NON-NLS-1$
                        .getOwner().getId(), a.getId(), ftid, fgm.getId());
        File[] files = new File(cachePath, PDF_MAP_RES_CACHE_PATH_PREFIX).listFiles(new FileFilter() {
            @Override
            public boolean accept(File pathname) {
                return pathname != null && pathname.getPath().contains(cacheName);
            }
        });
        if (files != null) {
            for (File file : files) {
                deleteCacheFile(file);
            }
        }
    }

    /**
     * A file already gone counts as done; a failed delete is only logged, never thrown.
     */
    private static void deleteCacheFile(File cacheFile) {
        if (cacheFile.exists() && !cacheFile.delete()) {
            LOGGER.warn("Could not remove cached html file " + cacheFile); //$NON-NLS-1$
        }
    }

    /**
     * Clears the context cache.
     */
    public static void clearCache() {
        // Deletes the temp folder itself, not just its contents; the field keeps pointing at the
        // deleted path. deleteQuietly swallows failures.
        if (getTempFolder() != null)
            FileUtils.deleteQuietly(getTempFolder());
    }

    /**
     * Clears the cache at the specified location.
     * 
     * @param path
     */
    public static void clearCache(String path) {
        // Only direct entries are deleted; File.delete does not remove a non-empty subfolder, and
        // failures are ignored.
        File f = new File(path);
        if (f.exists() && f.isDirectory()) {
            File[] files = f.listFiles();
            for (int i = 0; i < files.length; i++) {
                files[i].delete();
            }
        }
    }

    /**
     * Clear the cache for all forms in an application
     * 
     * @param app
     * @throws IOException
     */
    public static void clearApplicationCache(Application app) throws IOException {
        // new File(folder, "/") resolves to the temp folder, so this is its absolute path. The app
        // owner stands in as the user.
        String cachePath = CacheUtil.getTempFile("/").getAbsolutePath();
        clearFormCache(cachePath, app.getOwner(), app);
        clearFlowCache(cachePath, app.getOwner(), app);

    }

    /**
     * Walks wrapper, then activity, then flow; returns null whenever the form is not held inside a
     * flow.
     */
    private static String getFlowTypeId(FormType ft) {
        if (ft == null)
            return null;
        FormTypeWrapper ftw = ft.getWrapper();
        if (ftw == null)
            return null;
        // the wrapper is contained in an activity type, which is contained in the flow type
        EObject at = ftw.eContainer();
        if (at == null)
            return null;
        EObject flt = at.eContainer();
        if (flt == null)
            return null;
        if (flt instanceof FlowType)
            return ((FlowType) flt).getId();
        else
            return null;
    }
}
