package com.galranex.util;

import com.galranex.forms.storage.PersisterManager;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Properties;
import java.util.SortedSet;
import java.util.TreeSet;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class _DataResolver implements ValueResolver {
    private final static Logger LOGGER = LoggerFactory.getLogger("com.obvefen.util._DataResolver");

    public static String _DATA_PROPERTIES_FILE_NAME = "_data.properties";

    // The singleton instance
    private static _DataResolver INSTANCE;

    // The global _data properties
    private Properties globalData;

    /**
     * Upload the submitted properties to persister.
     */
    public static void upload(InputStream is) throws IOException {
        PersisterManager.getPersister().uploadDataProperties(null, is);
        // Need to explicitly load the properties into the runtime resolver.
        load();
    }

    public static boolean download(OutputStream os) throws IOException {
        return PersisterManager.getPersister().downloadDataProperties(null, os);
    }

    /**
     * Load the _data properties into memory.
     */
    public static void load() {
        INSTANCE.loadGlobal();
    }

    /**
     * Get a _data property value.
     */
    public static String getProperty(String name) {
        return getInstance().resolve(name);
    }

    /**
     * Return all property keys. Note that values (if present) need
     * to be obtained using getProperty() above.
     */
    public static SortedSet<String> getPropertyNames() {
        // The TreeSet returns the names in natural string order. It is a new set, so changing it
        // leaves the properties untouched. It is empty before any load.
        SortedSet<String> propNames = new TreeSet<String>();
        if (getInstance().globalData != null) {
            propNames.addAll(getInstance().globalData.stringPropertyNames());
        }
        return propNames;
    }

    /**
     * Return the singleton instance
     * @return _DataResolver instance.
     */
    public static _DataResolver getInstance() {
        return INSTANCE;
    }

    /**
     * Each construction replaces the shared instance. Until one has been constructed, getInstance
     * returns null and the static helpers cannot work.
     */
    protected _DataResolver() {
        INSTANCE = this;
    }

    @Override
    public String resolve(String name) {
        // Null or empty names give null without consulting the properties.
        if (name == null || name.length() == 0) {
            return null;
        }
        return globalData != null ? globalData.getProperty(name) : null;
    }

    /**
     * The separator is ignored and lookups always use the plain name. The method is final, so
     * subclasses cannot change this.
     */
    @Override
    public final String resolve(String name, String separator) {
        return resolve(name);
    }

    @Override
    public boolean canResolve(String name) {
        if (name == null || name.length() == 0) {
            return false;
        }
        return globalData == null ? false : globalData.containsKey(name);
    }

    /**
     * On any load failure the old values are dropped for an empty Properties, so lookups then
     * return null and canResolve false.
     */
    protected void loadGlobal() {
        LOGGER.debug("Loading default _data properties.");
        try {
            globalData = PersisterManager.getPersister().loadDataProperties(null, null);
        } catch (Exception e) {
            LOGGER.warn("Unable to load default _data properties", e);
            globalData = new Properties();
        }
    }
}
