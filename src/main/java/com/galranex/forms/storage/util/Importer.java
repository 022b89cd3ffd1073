/*
 * Imports a data folder into the persister inside one transaction. It loads the key pair from the
 * folder root, then walks users/<tenant>/<user>, inserting each user's .user resource and theme
 * files and zipping each application folder for a later upload. Only tenants and users that
 * already exist in the target are taken, and a user that already has a .user resource is skipped.
 * Counts and per-user pending uploads build up in one ImportResult. finishImports then uploads and
 * upgrades the queued applications, unloads each user afterwards, and sets success and the summary
 * message. A failed result or a dry run makes the transactional callback throw after all the work
 * is done.
 */
package com.galranex.forms.storage.util;

import com.obvefen.security.SecurityManagerFactory;
import com.galranex.forms.storage.PersisterManager;
import com.galranex.forms.user.Application;
import com.galranex.forms.user.Tenant;
import com.galranex.forms.user.User;
import com.galranex.forms.user.UserFactory;
import com.galranex.forms.user.util.UserUtil;
import com.galranex.util.FileUtil;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;
import java.util.zip.ZipOutputStream;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class Importer {
    private static final Logger LOGGER = LoggerFactory.getLogger(Importer.class);
    
    /**
     * Counters and outcome shared by every import step. success starts false and only
     * finishImports sets it true, so an early return there leaves it false. uploadsByUser is keyed
     * by userId@tenantId, for example u1@t1.
     */
    public class ImportResult {
        public boolean success;
        public String message;
        public int usersImported;
        public int usersSkipped;
        public int updatedResources;
        public int errorResources;
        public int skippedResources;
        Map<String, List<UploadApplication>> uploadsByUser = new HashMap<>();
        public int tenantsSkipped;
    }

    /**
     * One pending application upload whose zip was built from an app folder. error is set when the
     * upload fails, and fatalError when the user's version rules out any upload.
     */
    class UploadApplication {
        String tenantId;
        String userId;
        File appZip;
        String appId;
        Exception error;
        boolean fatalError;
        
        public UploadApplication(String tenantId, String userId, String appId, File appZip) {
            this.tenantId = tenantId;
            this.userId = userId;
            this.appId = appId;
            this.appZip = appZip;
        }
        
        /**
         * Builds a log label: appId crm, userId u1 and tenantId t1 give crm!u1@t1.
         */
        String id() {
            return appId + "!" + userId + "@" + tenantId;
        }
        
        boolean isError() {
            return error != null;
        }
        
        /**
         * Loads the user through the enclosing Importer's persister and rejects versions older
         * than 4.1.7 as fatal. It then uploads the zip under a Tenant object that carries only the
         * id, and runs the upgrader on the returned application. Upload or upgrade failures are
         * stored in error rather than thrown. A missing user throws IllegalStateException, which
         * finishImports does not catch.
         */
        void upload(Upgrader up) throws IOException {
            User user = persister.load(tenantId, userId, null, true);
            if (user == null) {
                throw new IllegalStateException("Could not find user " + userId + '@' + tenantId);
            }
            
            // A rejected version returns before the zip is opened, so neither the finally block
            // nor the delete below runs.
            if (!is417OrLater(user)) {
                error = new IOException("Unsupported migration version: found " + user.getVersion() + ", but expecting version 4.1.7 or later");
                fatalError = true;
                return;
            }
            
            Tenant t = UserFactory.eINSTANCE.createTenant();
            t.setId(tenantId);
            FileInputStream fis = new FileInputStream(appZip);
            try {
                LOGGER.info("Uploading application {} ({}) ...", id(), appZip);
                Application app = persister.getUploader().uploadApplication(t, user, null, fis, false, false, null, false);
                up.upgrade(app);
            } catch (Exception e) {
                LOGGER.warn("Could not upload application " + id() + ": " + appZip, e);
                this.error = e;
                // Clearing appZip keeps the finally block below from deleting the zip of a failed
                // upload.
                this.appZip = null;
            } finally {
                fis.close();
                if (appZip != null) {
                    appZip.delete(); // only reached with a zip left after a successful upload
                }
            }
        }
        
        /**
         * Accepts only versions starting with 4.1. A five-character version such as 4.1.3 is
         * rejected when its last digit is 0 to 6. 4.1.7 passes, and so does 4.1.10 because it has
         * six characters. 4.2.0 fails the prefix test.
         */
        boolean is417OrLater(User user) {
            if (!user.getVersion().startsWith("4.1.")) {
                return false;
            }
            if (user.getVersion().length() == "4.1.?".length() && // 4.1.0 to 4.1.6 are too old
                (user.getVersion().charAt(4) == '0' || user.getVersion().charAt(4) == '1' || user.getVersion().charAt(4) == '2' ||
                user.getVersion().charAt(4) == '3' || user.getVersion().charAt(4) == '4' || user.getVersion().charAt(4) == '5' ||
                user.getVersion().charAt(4) == '6')) {
                return false;
            }       
            return true;
        }
    }

    /**
     * Shared with UploadApplication, which reads it through the enclosing instance to load users
     * and reach the uploader.
     */
    private PersisterImpl persister; 
    
    public Importer(PersisterImpl persister) {
        this.persister = persister;
    }
    
    /**
     * Imports without tenant mappings, so each tenant folder name is used as the target tenant id.
     */
    public ImportResult importData(final Upgrader up, final File folder, final boolean dryRun) throws IOException {
        return importData(up, folder, dryRun, null); 
    }
    
    /**
     * Both checks run before the transaction: a missing folder, or a missing
     * users/d/admin/admin.user marker, returns a failed result without touching the persister.
     * Inside the callback the steps run in a fixed order, so every resource is inserted before
     * finishImports uploads applications.
     */
    public ImportResult importData(final Upgrader up, final File folder, final boolean dryRun, final Map<String, String> tenantMappings) throws IOException {
        final ImportResult result = new ImportResult();
        
        if(!folder.exists()) {
            final String msg = String.format("Data folder %s doesnt exist!", folder);
            LOGGER.error(msg);
            result.success = false;
            result.message = msg;
            return result;
        }
        
        if(!new File(folder, "users/d/admin/admin.user").exists()) {
            String msg = String.format("Folder %s is not a valid /data folder", folder);
            LOGGER.error(msg);
            result.success = false;
            result.message = msg;
            return result;
        }
        
        return persister.doInTransaction(new Callable<ImportResult>() {
            @Override
            public ImportResult call() throws IOException {
                importKeys(result, folder);
                importAttachments(result, new File(folder, "attachments"));
                importAssets(result, new File(folder, "assets"));
                importLocales(result, new File(folder, "locales"));
                importTenants(result, new File(folder, "users"), tenantMappings);
                finishImports(up, result);
                // finishImports is the only step that sets success to true, so this also catches
                // its early return on a fatal version.
                if (!result.success) {
                    throw new RuntimeException("Import failed"); // roll back on error
                }
                // A dry run has already filled every count and the message before this throw, so
                // the callback never returns normally.
                if (dryRun) {
                    throw new RuntimeException("Import rolled back for dry run");  // force rollback 
                }
                return result;
            }
        });    
    }
    
    /**
     * Logs each upload still held in uploadsByUser. finishImports removes the successful ones, so
     * only failures remain after it.
     */
    private void logUploadErrors(ImportResult result) {
        if (result.uploadsByUser != null) {
            for (String userTnId : result.uploadsByUser.keySet()) {
                for (UploadApplication up : result.uploadsByUser.get(userTnId)) {
                    LOGGER.error("Failed to upload application " + up.id() + ": " + up.appZip, up.error);
                }
            }
        }
    }
    
    /**
     * Works through the uploads one user key at a time: the key u1@t1 splits into user u1 and
     * tenant t1, and that user's queued apps are uploaded in order. The user is unloaded in
     * finally, even when an upload throws or a fatal version ends the run. A fatal error returns
     * at once: it skips the remaining apps and users and leaves success false, with message set to
     * the version error.
     */
    private void finishImports(Upgrader up, ImportResult result) throws IOException {
        boolean uploadsFailed = false;
        if (result.uploadsByUser != null) {
            for (String userTnId : result.uploadsByUser.keySet()) {
                LOGGER.info("Uploading all apps for {} ...", userTnId);
                String userId = userTnId.split("@")[0];
                String tnId = userTnId.split("@")[1];
                try {
                    Iterator<UploadApplication> ups = result.uploadsByUser.get(userTnId).iterator();
                    while (ups.hasNext()) {
                        UploadApplication upApp = ups.next();
                        upApp.upload(up);
                        if (!upApp.isError()) {
                            ups.remove(); // don't log the applications uploaded/upgraded successfully
                        }
                        else {
                            result.success = false;
                            uploadsFailed = true;
                        }
                        if (upApp.fatalError) {
                            // we can't upgrade at all, don't continue
                            result.message = upApp.error.getMessage();
                            return;
                        }
                    }
                }
                finally {
                    LOGGER.info("Unloading {} ...", userTnId);
                    persister.unload(tnId, userId);
                }
            }
        }
        // success is assigned here from errorResources, the count of user resources whose insert
        // threw, and from whether any application upload failed.
        if ((result.success = result.errorResources == 0 && !uploadsFailed)) {
            result.message = String.format("Import finished: %s users imported, %s users skipped, %s resources updated, %s resources skipped, %s resources failed", 
                result.usersImported, result.usersSkipped, result.updatedResources, result.skippedResources, result.errorResources);
        }
        else {
            result.message = String.format("Import finished with errors: %s users imported, %s users skipped, %s resources updated, %s resources skipped, %s resources failed", 
                result.usersImported, result.usersSkipped, result.updatedResources, result.skippedResources, result.errorResources);
        }
        LOGGER.info(result.message);
    }
    
    /**
     * Reads key.private and key.public from the data folder root. A missing file fails at the
     * FileInputStream constructor, before any key is stored. The nested finally closes the public
     * key stream even if closing the private one throws. The keys go to the persister returned by
     * PersisterManager, not to the one given to this Importer.
     */
    private void importKeys(ImportResult result, File folder) throws IOException {
        FileInputStream privateKeyStream = new FileInputStream(new File(folder, "key.private"));
        FileInputStream publicKeyStream = new FileInputStream(new File(folder, "key.public"));
        try {
            PersisterManager.getPersister().storeKeys(publicKeyStream, privateKeyStream);
        }
        finally {
            try {
                privateKeyStream.close();
            }
            finally {
                publicKeyStream.close();
            }
        }
    }

    /**
     * Each subdirectory of users is a tenant, except hidden ones and d, which holds the admin
     * marker checked by importData. A mapping with a non-empty value renames the target: with src
     * mapped to dst, folder src is imported into tenant dst. A missing or empty value keeps the
     * folder name.
     */
    private void importTenants(ImportResult result, File folder, Map<String, String> tenantMappings) throws IOException {
        File[] ts = folder.listFiles(FileUtil.DIRECTORY_FILTER);
        if (ts != null) {
            for (File t : ts) {
                if (!t.getName().startsWith(".") && !"d".equals(t.getName()) && !t.getName().startsWith(".")) {
                    String tId = t.getName();
                    if (tenantMappings != null && tenantMappings.get(tId) != null && tenantMappings.get(tId).length() > 0) {
                        tId = tenantMappings.get(tId); // tenant id mapping source-to-target
                    }
                    importTenant(result, t, tId);
                }
            }
        }
    }
    
    /**
     * Each subdirectory of the tenant folder is taken as one user id.
     */
    private void importTenant(ImportResult result, File t, String tId) throws IOException {
        // only import tenants that exist in target
        if (UserUtil.getTenant(tId) == null) { 
            LOGGER.warn("Skipping tenant {} import: the tenant doesn't exist in the database", tId);
            result.tenantsSkipped++;
            return;
        }    
        File[] us = t.listFiles(FileUtil.DIRECTORY_FILTER);
        if (us != null) {
            for (File u : us) {
                importUser(result, u, tId);
            }
        }
    }
    
    /**
     * A user is imported only if the tenant's security manager knows the subject and the persister
     * holds no .user resource for it; each skip adds to usersSkipped. The .user file is inserted
     * with skipOnError false. A failed insert therefore adds to errorResources and its IOException
     * propagates, so this user's apps are not queued and usersImported is not raised.
     */
    private void importUser(ImportResult result, File folder, String tnId) throws IOException {
        String uId = folder.getName();
        com.obvefen.security.SecurityManager sm = SecurityManagerFactory.getSecurityManager(UserUtil.getTenant(tnId));
        
        // check that user exists in target
        if (sm.getSubjectInfo(tnId, uId) == null) {
            LOGGER.warn("Skipping user {}@{} import: the user doesn't exist in the 'users' table", uId, tnId);
            result.usersSkipped++;
            return;
        }
        
        // don't overwrite existing users
        if (persister.exists(tnId, uId)) {
            LOGGER.warn("Skipping user {}@{} import: a .user resource already exist in the 'resources' table", uId, tnId);
            result.usersSkipped++;
            return;
        }
        
        File user = new File(folder, uId + ".user");
        insert(result, PersisterIds.getUserKey(tnId, uId), user, false);
        importApps(result, folder, tnId, uId);
        result.usersImported++;
    }
    
    /**
     * Application folders are tested first, and isThemeFolder also rejects app folders, so no
     * folder is handled as both. Other subdirectories are ignored, and plain files are never
     * listed.
     */
    private void importApps(ImportResult result, File folder, String tnId, String uId) throws IOException {
        File[] fs = folder.listFiles(FileUtil.DIRECTORY_FILTER);
        if (fs != null) {
            for (File f : fs) {
                if (isAppFolder(f)) {
                    importApp(result, f, tnId, uId);
                }
                else if (isThemeFolder(f)) {
                    importTheme(result, f, tnId, uId, null);
                }
            }
        }
    }
    
    /**
     * Zips the whole app folder into a temp file named from the app id and queues it under the
     * user key. Closing the ZipOutputStream also closes the FileOutputStream beneath it.
     */
    private void importApp(ImportResult result, File folder, String tnId, String uId) throws IOException {
        String aId = folder.getName();
        File aZip = FileUtil.getTempFile(".zip", aId + "_");
        FileOutputStream fos = new FileOutputStream(aZip);
        ZipOutputStream zos = new ZipOutputStream(fos);
        try {
            FileUtil.zip(zos, folder);
        }
        finally {
            zos.close();
        }
        
        // accumulate uploads, they run after all resources are imported
        String userTnId = uId + "@" + tnId;
        List<UploadApplication> uploads = result.uploadsByUser.get(userTnId);
        if (uploads == null) {
            uploads = new ArrayList<>();
            result.uploadsByUser.put(userTnId, uploads);
        }
        uploads.add(new UploadApplication(tnId, uId, aId, aZip));
    }
    
    /**
     * Entry point for one theme: the folder name becomes the theme id, and a null path means file
     * keys start at the theme root.
     */
    private void importTheme(ImportResult result, File folder, String tnId, String uId, String path) throws IOException {
        String themeId = folder.getName();
        importTheme(result, folder, tnId, uId, themeId, path);
    }
    
    /**
     * Walks the theme tree and keys each file by its path relative to the theme root. A file
     * logo.png inside subfolder img is keyed by the join of img and logo.png passed through
     * PersisterIds.normalize. Theme files are inserted with skipOnError, so a failing file is
     * counted as skipped and the walk goes on.
     */
    private void importTheme(ImportResult result, File folder, String tnId, String uId, String themeId, String path) throws IOException {
        File[] fs = folder.listFiles();
        if (fs != null) {
            for (File f : fs) {
                String filePath = f.getName();
                if(path != null) {
                    filePath = PersisterIds.normalize(new File(path, f.getName()).toString());
                }
                if(f.isFile()) {
                    insert(result, PersisterIds.getThemeFile(tnId, uId, themeId, filePath), f);
                }
                else if(f.isDirectory()) {
                   // recursively import this dir 
                   importTheme(result, f, tnId, uId, themeId, filePath);
                }
            }
        }
    }
    
    /**
     * An app folder contains a file named after itself: folder crm must hold crm.application.
     */
    private boolean isAppFolder(File f) {
        return f.isDirectory() && new File(f, f.getName() + ".application").exists();
    }
    
    /**
     * Only the folder's direct entries are checked, and one name ending in .css is enough.
     */
    private boolean isThemeFolder(File d) {
        if (isAppFolder(d)) {
            return false;
        }
        String[] fs = d.list();
        if (fs != null) {
            for (String f : fs) {
                if (f.endsWith(".css")) {
                    return true;
                }
            }
        }
        return false;
    }

    private void importLocales(ImportResult result, File folder) {
    }
    
    private void importAttachments(ImportResult result, File folder) {
    }
    
    private void importAssets(ImportResult result, File folder) {
    }
    
    /**
     * Inserts with skipOnError true, the mode used for theme files.
     */
    private void insert(ImportResult result, String key, File file) throws IOException {
        insert(result, key, file, true);
    }
    
    /**
     * @param result accumulate insertion failures
     * @param skipOnError true to skip on error, false to throw
     */
    private void insert(ImportResult result, String key, File file, boolean skipOnError) throws IOException {
        // Only IOException is counted here. Any other exception from the insert propagates with no
        // counter changed, and the stream is closed in either case.
        InputStream is = new FileInputStream(file);
        try {
            persister.doInsertResource(key, is);
            result.updatedResources++; // counts every resource written
        }
        catch (IOException e) {
            if (skipOnError) {
                result.skippedResources++;
                LOGGER.warn("Skipping resource {} ...", key);
            }
            else {
                result.errorResources++;
                throw e;
            }
        }
        finally {
            is.close();
        }
    }
}
