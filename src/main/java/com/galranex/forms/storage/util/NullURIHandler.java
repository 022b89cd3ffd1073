/*
 * Handles the temp scheme by storing nothing. Output goes to a stream that discards every byte,
 * reads return no stream, and the existence, removal and insert calls all return false. Listings
 * come back as empty iterators and timestamps as -1 or 0, so callers see every path as absent.
 */
package com.galranex.forms.storage.util;

import com.galranex.forms.storage.Persister;
import com.galranex.forms.storage.PersisterURIHandler;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Collections;
import java.util.Iterator;
import java.util.Map;

import org.apache.commons.io.output.NullOutputStream;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class NullURIHandler extends PersisterURIHandlerImpl
{
    private final Logger logger = LoggerFactory.getLogger("com.obvefen.forms.storage.util.NullURIHandler");

    @Override
    protected Logger getLogger() {
        return null;
    }

    public NullURIHandler(Persister persister)
    {
        super(persister);
    }

    @Override
    public String getScheme() {
        return "temp";
    }

    @Override
    public long getTimestamp(String path) throws IOException
    {
        // Reports -1 as the timestamp for any path, while doGetUpdated reports 0.
        return -1;
    }

    @Override
    public InputStream doGetInputStream(String path, Map<String, Object> response) throws IOException
    {
        // Returns null rather than an empty stream, so callers get no content for any path.
        return null;
    }

    @Override
    public OutputStream doGetOutputStream(String path, Map<String, Object> response, boolean insertOnly)
            throws IOException
    {
        // Writes succeed but are discarded, so a later doHasResource still returns false.
        return new NullOutputStream();
    }

    @Override
    public void doCopyResources(String sourceFolder, String targetFolder) throws IOException
    {
    }

    @Override
    public boolean doRemoveResource(String path) throws IOException
    {
        return false;
    }

    @Override
    public boolean doInsertResource(String path, InputStream is) throws IOException
    {
        // Returns false without reading the given stream.
        return false;
    }

    @Override
    public boolean doHasResource(String path) throws IOException
    {
        return false;
    }

    @Override
    public Iterator<String> doGetChildren(String path, PersisterURIHandler.PathFilter filter) throws IOException
    {
        return Collections.<String> emptyList().iterator();
    }

    @Override
    public boolean doRemoveFlowType(String flowTypeFolder, boolean removeLocales, boolean removeAssets) throws IOException {
        return false;
    }

    @Override
    public long doGetUpdated(String path) throws IOException {
        return 0;
    }

    @Override
    public Iterator<String> doGetNested(String folderPath) throws IOException {
        return Collections.<String> emptyList().iterator();
    }
}
