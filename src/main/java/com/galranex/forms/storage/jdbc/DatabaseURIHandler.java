/*
 * Maps persister operations on db-scheme URIs onto a ResourceDAO and turns each SQLException into
 * an IOException. While isUpdatesDisabled() is true, the insert, save, remove, copy and flow type
 * removal methods report success without touching the database, and output streams discard their
 * bytes. Reads that receive a response map store the resource's timestamp under "TIME_STAMP".
 * Output streams buffer everything in memory and write on close, trying an update first and then
 * an insert.
 */
package com.galranex.forms.storage.jdbc;

import com.galranex.forms.storage.Persister;
import com.galranex.forms.storage.PersisterURIHandler;
import com.galranex.forms.storage.ResourceDAO;
import com.galranex.forms.storage.ResourceEntry;
import com.galranex.forms.storage.util.PersisterURIHandlerImpl;
import com.galranex.forms.storage.util.PersisterUtil;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.sql.SQLException;
import java.util.Iterator;
import java.util.Map;
import java.util.NoSuchElementException;

import org.apache.commons.io.output.NullOutputStream;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * A URI handler for URIs using the <code>db:/</code> scheme.
 */
public class DatabaseURIHandler extends PersisterURIHandlerImpl {
    public static final String SCHEME = "db";

    private final Logger logger = LoggerFactory.getLogger("com.obvefen.forms.storage.jdbc.DatabaseURIHandler");

    private ResourceDAO resourceDAO;

    public DatabaseURIHandler(Persister persister, ResourceDAO resourceDAO) {
        super(persister);

        this.resourceDAO = resourceDAO;
    }

    @Override
    protected Logger getLogger() {
        return logger;
    }

    public ResourceDAO getResourceDAO() {
        return resourceDAO;
    }

    @Override
    public String getScheme() {
        return SCHEME;
    }

    @Override
    public long getTimestamp(String path) throws IOException {
        try {
            // A null result means the DAO found no row for the path, which becomes -1.
            Long updated = getResourceDAO().queryUpdated(path);
            if (updated == null) {
                return -1;
            }
            return updated;
        } catch (SQLException e) {
            throw new IOException("Could not get resource timestamp: " + path, e);
        }
    }

    @Override
    public boolean doHasResource(String path) throws IOException {
        try {
            return getResourceDAO().exists(path);
        } catch (SQLException e) {
            throw new IOException("Could not check if resource exists: " + path, e);
        }
    }

    @Override
    public Iterator<String> doGetNested(String folderPath) throws IOException {
        try {
            return getResourceDAO().queryNested(folderPath);
        } catch (SQLException e) {
            throw new IOException("Could not get nested path for " + folderPath, e);
        }
    }

    @Override
    public Iterator<String> doGetChildren(final String path, PersisterURIHandler.PathFilter filter) throws IOException {
        try {
            // The returned iterator forwards iteration to the DAO's iterator. Its remove() deletes
            // the last returned child through doRemoveResource instead of through the underlying
            // iterator.
            final Iterator<String> children = getResourceDAO().queryChildren(path);

            return new Iterator<String>() {
                private String current;

                @Override
                public boolean hasNext() {
                    return children.hasNext();
                }

                @Override
                public String next() {
                    // remember the child so that remove() deletes it
                    current = children.next();
                    return current;
                }

                @Override
                public void remove() {
                    try {
                        // Calling remove() before any next() has no child to delete, so it throws.
                        if (current == null) {
                            throw new NoSuchElementException();
                        }
                        if (!doRemoveResource(current)) {
                            getLogger().warn("Could not remove resource " + current);
                        }
                    } catch (IOException e) {
                        // Iterator.remove cannot throw checked exceptions, so a removal failure is
                        // rethrown unchecked.
                        throw new RuntimeException("Could not remove resource " + current, e);
                    }
                }

            };
        } catch (SQLException e) {
            throw new IOException(e);
        }
    }

    @Override
    public boolean doInsertResource(String path, InputStream is) throws IOException {
        if (isUpdatesDisabled()) {
            getLogger().trace("Ignoring resource insert {}", path);
            // Returns true even though nothing was written, so a caller sees success while updates
            // are disabled.
            return true;
        }

        try {
            // The DAO signals failure with a negative result. Any value of zero or more counts as
            // success.
            return getResourceDAO().insert(path, is) >= 0;
        } catch (SQLException e) {
            throw new IOException(e);
        }
    }

    @Override
    public boolean doSaveResource(String path, InputStream is) throws IOException {
        if (isUpdatesDisabled()) {
            getLogger().trace("Ignoring resource save {}", path);
            return true;
        }

        try {
            return getResourceDAO().save(path, is) >= 0;
        } catch (SQLException e) {
            throw new IOException(e);
        }
    }

    @Override
    public boolean doLoadResource(String path, Map<String, Object> response, OutputStream os) throws IOException {
        try {

            // The handler copies the stored content into os and records the row's updated time for
            // the response map.
            JdbcResourceDAO.ResourceCopyHandler handler = new JdbcResourceDAO.ResourceCopyHandler(os);

            // When the DAO reports no resource, the method returns false and leaves the response
            // map untouched.
            if (!getResourceDAO().load(path, handler)) {
                return false;
            }

            if (response != null) {
                response.put("TIME_STAMP", handler.getUpdated());
            }

            return true;
        } catch (SQLException e) {
            throw new IOException(e);
        }
    }

    @Override
    public boolean doLoadResourceRange(String path, Map<String, Object> response, OutputStream os, long offset, long size) throws IOException {
        try {

            // Same as doLoadResource, except the handler copies only size bytes starting at
            // offset.
            JdbcResourceDAO.ResourceCopyHandler handler = new JdbcResourceDAO.ResourceCopyHandler(os, offset, size);

            if (!getResourceDAO().load(path, handler)) {
                return false;
            }

            if (response != null) {
                response.put("TIME_STAMP", handler.getUpdated());
            }

            return true;
        } catch (SQLException e) {
            throw new IOException(e);
        }
    }

    @Override
    public long doGetResourceSize(String path) throws IOException {
        try {
            return getResourceDAO().getSize(path);
        } catch (SQLException e) {
            throw new IOException(e);
        }
    }

    @Override
    public boolean doRemoveResource(String path) throws IOException {
        if (isUpdatesDisabled()) {
            getLogger().trace("Ignoring resource remove {}", path);
            return true;
        }

        try {
            // Success requires at least one deleted row, so a missing path returns false.
            return getResourceDAO().remove(path) > 0;
        } catch (SQLException e) {
            throw new IOException(e);
        }
    }

    @Override
    public void doCopyResources(String sourceFolder, String targetFolder) throws IOException {
        if (isUpdatesDisabled()) {
            getLogger().trace("Ignoring copy resources from {} to target {}", sourceFolder, targetFolder);
            return;
        }

        try {
            getResourceDAO().copy(sourceFolder, targetFolder);
        } catch (SQLException e) {
            throw new IOException("Could not copy resources from " + sourceFolder + " " + targetFolder);
        }
    }

    @Override
    public boolean doRemoveFlowType(String flowTypeFolder, boolean removeLocales, boolean removeAssets) throws IOException {
        if (isUpdatesDisabled()) {
            getLogger().trace("Ignoring remove FlowType resource {}", flowTypeFolder);
            return true;
        }
        try {

            final Iterator<String> childIter = getResourceDAO().queryNested(flowTypeFolder);
            while (childIter.hasNext()) {
                String path = childIter.next();

                // Strips the folder prefix to get a path relative to the folder. For folder ft,
                // the child ft/locales/en.json becomes locales/en.json. If that contains
                // PATH_SEPARATOR, it is skipped when removeLocales is false. A direct child such
                // as ft/flow.xml becomes flow.xml and is always removed.
                path = path.replace(flowTypeFolder + '/', "");
                if (!removeLocales && path.contains(PersisterUtil.PATH_SEPARATOR) && path.startsWith("locales")) {
                    continue;
                }
                // Asset files nested in a subfolder, such as pages/assets/logo.png, are kept when
                // removeAssets is false.
                if (!removeAssets && path.contains(PersisterUtil.PATH_SEPARATOR) && path.contains("/assets")) {
                    continue;
                }
                // Each removal's boolean result is ignored, and the method returns true once the
                // loop ends.
                doRemoveResource(flowTypeFolder + '/' + path);
            }
        } catch (SQLException e) {
            throw new IOException("Could not remove flowtype from database: " + flowTypeFolder, e);
        }
        return true;
    }

    @Override
    public InputStream doGetInputStream(String path, Map<String, Object> response) throws IOException {
        try {
            // A null entry means no such resource, and the caller gets a null stream instead of an
            // exception.
            ResourceEntry content = getResourceDAO().find(path);

            if (content == null) {
                return null;
            }

            if (response != null) {
                response.put("TIME_STAMP", content.getUpdated());
            }
            return content.getInputStream();
        } catch (SQLException e) {
            throw new IOException(e);
        }
    }

    @Override
    public OutputStream doGetOutputStream(final String path, final Map<String, Object> response, final boolean insertOnly) throws IOException {
        if (isUpdatesDisabled()) {
            // While updates are disabled, written bytes are discarded and the write is only logged
            // when the stream is closed.
            return new NullOutputStream() {
                @Override
                public void close() throws IOException {
                    super.close();

                    getLogger().trace("Ignoring resource write {}", path);
                }
            };
        }

        // Nothing reaches the database until close(). The whole content is held in memory as a
        // byte array.
        return new ByteArrayOutputStream() {
            @Override
            public void close() throws IOException {
                super.close();

                try {
                    byte[] bytes = toByteArray();
                    ByteArrayInputStream bais = new ByteArrayInputStream(bytes);
                    try {
                        // Unless insertOnly is set, an update is tried first. A negative timestamp
                        // means no existing row was updated, so control falls through to the
                        // insert. The insert gets a second stream over the same bytes because the
                        // first may already have been read.
                        if (!insertOnly) {
                            long timestamp = getResourceDAO().update(path, bais);

                            if (timestamp >= 0) {
                                if (response != null) {
                                    response.put("TIME_STAMP", timestamp);
                                }
                                return;
                            }
                        }

                        // create a new stream for insert
                        ByteArrayInputStream bais2 = new ByteArrayInputStream(bytes);

                        long timestamp = getResourceDAO().insert(path, bais2);

                        if (timestamp < 0) {
                            // This IOException is thrown inside the try, so the catch below wraps
                            // it once more in another IOException.
                            throw new IOException("Could not save resource " + path);
                        }

                        if (response != null) {
                            response.put("TIME_STAMP", timestamp);
                        }
                    } finally {
                        bais.close();
                    }
                } catch (Exception e) {
                    throw new IOException(e);
                }
            }
        };
    }

    @Override
    public long doGetUpdated(String path) throws IOException {
        try {
            // Performs the same lookup as getTimestamp and also maps a missing row to -1.
            Long updated = getResourceDAO().queryUpdated(path);
            if (updated == null) {
                return -1;
            }
            return updated;
        } catch (SQLException e) {
            throw new IOException("Could not get resource timestamp for " + path, e);
        }
    }
}
