package com.galranex.forms.storage.util;

import com.galranex.forms.storage.Persister;
import com.galranex.forms.storage.Transactional;
import com.galranex.util.FileUtil;
import com.galranex.util.UUIDGenerator;

import java.io.BufferedInputStream;
import java.io.ByteArrayInputStream;
import java.io.EOFException;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;

import org.apache.commons.io.input.NullInputStream;
import org.apache.commons.io.output.DeferredFileOutputStream;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Base for resource caches. An entry holds a timestamp and content kept in memory up to
 * DEFERRED_THRESHOLD bytes, then spilled to a file in this cache's local folder. Subclasses store
 * the entries.
 */
public abstract class PersisterCache implements Transactional
{
    private static final Logger LOG = LoggerFactory.getLogger("com.obvefen.forms.storage.util.PersisterCache");
    /**
     * 16384 bytes, i.e. 16 KiB; content beyond this is written to a file.
     */
    public static final int DEFERRED_THRESHOLD = 16384;
    private Persister persister;
    private final File localFolder;

    /**
     * Each stream may spill to a UUID-named ".cacheentry" file in the local folder; the file
     * exists only once the threshold is passed.
     */
    public class CacheEntryStream extends DeferredFileOutputStream {
        private boolean closed;
        public CacheEntryStream() {
            super(DEFERRED_THRESHOLD, UUIDGenerator.generateUUID(), ".cacheentry", getLocalFolder());
        }
        /*
         * (non-Javadoc)
         * @see java.io.OutputStream#close()
         */
        @Override
        public void close() throws IOException {
            // The flag is set before super.close(), so the stream counts as closed even if that
            // call throws.
            this.closed = true;
            super.close();
        }

        protected boolean isClosed() {
            return this.closed;
        }

        @Override
        protected void thresholdReached() throws IOException {
            // The local folder is only named by the cache, so it is made before the first spill.
            getLocalFolder().mkdirs();
            super.thresholdReached();
        }

        /**
         * @return 0 while not written to. If the stream IS in memory, then the byte array size otherwise we have
         *         written to the temp file: return the file size.
         */
        public long size() {
            // A closed stream still reports its content; readFrom closes its stream after a
            // complete write.
            if (isInMemory()) {
                return (getData() != null) ? getData().length : 0;
            }
            else if (getFile() != null)
                return getFile().length();
            return -1;
        }

        /*
         * (non-Javadoc)
         *
         * @see org.apache.commons.io.output.DeferredFileOutputStream#getStream()
         */
        @Override
        protected OutputStream getStream() throws IOException {
            return super.getStream();
        }

        public void remove() {
            if (getFile() != null && getFile().exists()) {
                // Removes only the spilled file; in-memory content is left alone.
                FileUtil.deleteDirectory(getFile());
            }
        }
    }

    public class CacheEntry {
        private long timestamp;
        private transient CacheEntryStream entryStream;

        public CacheEntry(Long timestamp) {
            this(timestamp, null);
        }

        public CacheEntry(Long timestamp, PersisterCache.CacheEntryStream stream) {
            // A null timestamp means the time of creation.
            this.timestamp = timestamp == null ? System.currentTimeMillis() : timestamp.longValue();
            this.entryStream = stream;
        }

        public long getTimestamp() {
            return this.timestamp;
        }

        /**
         * Retrieve this stream's size. Avoid retrieving streams for performance. This method will return the number of bytes written to the stream.
         * The stream will be in memory while (number of bytes <= A given threshold). This method doesn't retrieve the stream contents and efficiently
         * returns the count.
         *
         * @return the number of bytes written, or -1 if there is no stream
         */
        public long size() {
            if (this.entryStream == null) {
                return -1;
            }
            return this.entryStream.size();
        }

        /**
         * Get, or lazy-create, this entry's stream
         *
         * @return this entry's output stream
         */
        public OutputStream getOutputStream() throws IOException {
            // The stream is created lazily and cannot be reopened, so writing an entry a second
            // time throws EOFException.
            if (this.entryStream == null) {
                this.entryStream = new CacheEntryStream();
            }
            if (this.entryStream.isClosed()) {
                throw new EOFException();
            }
            return this.entryStream;
        }

        /**
         * Retrieve this stream's content.
         *
         * @return the content of the stream, or 'null' if there is no stream
         */
        public InputStream getInputStream() throws FileNotFoundException {
            if (this.entryStream == null) {
                return null;
            }
            // In-memory content is read from its byte array, and spilled content from its file. An
            // in-memory stream with no data yields an empty stream.
            if (this.entryStream.isInMemory()) {
                if (this.entryStream.getData() != null) {
                    return new ByteArrayInputStream(this.entryStream.getData());
                }
            }
            else if (this.entryStream.getFile() != null) {
                FileInputStream fis = new FileInputStream(this.entryStream.getFile());
                return new BufferedInputStream(fis);
            }
            return new NullInputStream(0);
        }

        /*
         * Transfer a content stream into this entry's output stream
         *
         * @param is a content stream
         *
         * @throws IOException for copy failures
         */
        public void readFrom(InputStream is) throws IOException {
            // The entry's stream is always closed afterwards, so an entry can be filled only once.
            // The source stream is left open.
            OutputStream os = getOutputStream();
            try {
                FileUtil.copy(is, os);
            }
            finally {
                os.close();
            }
        }

        /*
         * Transfer this entry's stream into a given output stream
         *
         * @param os copy target
         *
         * @throws IOException for copy failures
         */
        public void writeTo(OutputStream os) throws IOException {
            // An entry without a stream writes nothing.
            InputStream is = getInputStream();
            if (is != null) {
                try {
                    FileUtil.copy(is, os);
                }
                finally {
                    is.close();
                }
            }
        }

        /**
         * Remove the stream associated with this entry
         */
        public void remove() {
            if (this.entryStream != null) {
                this.entryStream.remove();
            }
        }

    } // end CacheEntry

    /*
     * Constructor
     *
     * @param persister the persister associated with this cache (note: this may be 'null' because some implementations are not under Persister
     * control)
     *
     * @param cacheName a name associated with this cache (used to construct the local folder name)
     */
    public PersisterCache(Persister persister, String cacheName) {
        this.persister = persister;
        this.localFolder = FileUtil.getTempFile(cacheName, "cache");
    }

    /**
     * @return the persister associated with this cache
     */
    public Persister getPersister() {
        return this.persister; // May be null if not associated
    }

    /**
     * Return this cache's local folder, where cached files are stored (if any)
     */
    public final File getLocalFolder() {
        return this.localFolder;
    }

    /*
     * Create a new entry with the given timestamp
     *
     * @param timestamp the created timestamp
     *
     * @return a new entry
     */
    public CacheEntry newEntry(Long timestamp) {
        return new CacheEntry(timestamp);
    }

    /*
     * Create a new entry
     *
     * @param timestamp the created timestamp
     *
     * @param is the stream to populate the entry
     *
     * @return a new entry
     */
    public CacheEntry newEntry(Long timestamp, PersisterCache.CacheEntryStream is) {
        return new CacheEntry(timestamp, is);
    }

    /**
     * New cache entry output stream
     *
     * @return a new entry output stream
     */
    public CacheEntryStream newEntryStream() {
        return new CacheEntryStream();
    }

    /**
     * Print a snapshot of this cahce to the string builder (used for debugging)
     *
     * @param sb
     */
    public void printSnapshot(StringBuilder sb) {
        // Keys are copied and sorted so the output order is stable; keys whose entry is gone by
        // the time of lookup are left out.
        List<String> keys = new ArrayList<String>(getKeys());
        Collections.sort(keys);
        sb.append("== Resource Cache(").append(keys.size()).append(")====================\n");
        for (String key : keys) {
            CacheEntry entry = doGetEntry(key);
            if (entry != null) {
                sb.append("Key: ").append(key)
                        .append(" (timestamp=").append(entry.getTimestamp())
                        .append(", bytes=").append(entry.size()).append(")\n");
            }
        }
        sb.append("--------------------------------------\n");
    }

    /**
     * @return a collection of resource keys
     */
    abstract protected Collection<? extends String> getKeys();

    /*
     * Touch a resource. This method is provided for subclasses that don't cache resources but still want to record updates.
     *
     * @param resourcePath the cache entry's resource path
     */
    abstract protected void touch(String resourcePath);

    /*
     * Retrieve an entry from the cache
     *
     * @param resourcePath the cache entry's resource path
     *
     * @return the entry if present in the cache
     */
    abstract protected CacheEntry doGetEntry(String resourcePath);

    /*
     * Put an entry into the cache
     *
     * @param resourcePath the entry's resource path
     *
     * @param newEntry a new cache entry
     *
     * @param shared 'true' to use a shared artifact cache (e.g. Ehcache's method of having abstract cache decorators)
     *
     * @return the prior cache value if present
     */
    abstract protected CacheEntry doPutEntry(String resourcePath, CacheEntry newEntry, boolean shared);

    /*
     * Remove an entry into the cache
     *
     * @param resourcePath the entry's resource path
     *
     * @return the old entry if present in the cache
     */
    abstract protected CacheEntry doRemoveEntry(String resourcePath);

    protected boolean isUpdatesDisabled() {
        // Without a persister, updates are never disabled.
        return getPersister() != null && getPersister().isUpdatesDisabled();
    }

    /*
     * Invalidate resource from cache
     *
     * @param resourcePath the id of the resource to invalidate
     */
    protected void invalidate(String resourcePath) {
        try {
            if (getPersister() != null) {
                getPersister().invalidateResource(resourcePath);
            }
        }
        catch (Throwable t) { // we don't expect errors but want to ensure that the invoking method completes normally
            LOG.error("Could not invalidate resource " + resourcePath, t);
        }
    }
}
