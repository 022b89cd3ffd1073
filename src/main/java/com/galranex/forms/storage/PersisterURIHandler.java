/*
 * Extends EMF's URIHandler and Transactional with storage operations keyed by plain string paths
 * rather than URIs: streams, insert, save, full and ranged loads, size, presence, timestamps,
 * child and nested listings, copying and removal. getScheme and getURI link paths back to URIs,
 * and getPersister returns the related Persister. touch works on a single cache key and clearCache
 * on the whole cache.
 */
package com.galranex.forms.storage;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Iterator;
import java.util.Map;

import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.resource.URIHandler;

public interface PersisterURIHandler extends URIHandler, Transactional
{
	/**
	 * Chooses what the filtered doGetChildren overload lists: files only, folders only, or both.
	 */
	static public enum PathFilter
	{
		FILES_ONLY,
		FOLDERS_ONLY, 
		ALL,
	}

	
	void close();
	void touch(String cacheKey);
	String getScheme();
	Persister getPersister();
	void printSnapshot(StringBuilder b);
	URI getURI(String path);
	long getTimestamp(String path) throws IOException;
	InputStream doGetInputStream(String path, Map<String, Object> response) throws IOException;
	OutputStream doGetOutputStream(String path, Map<String, Object> response) throws IOException;
	/**
	 * Adds an insertOnly flag to the two-argument overload.
	 */
	OutputStream doGetOutputStream(String path, Map<String, Object> response, boolean insertOnly) throws IOException;
	void doCopyResources(String sourcePath, String targetPath) throws IOException;
	boolean doRemoveResource(String path) throws IOException;
	boolean doInsertResource(String path, InputStream content) throws IOException;
	boolean doSaveResource(String path, InputStream content) throws IOException;
	boolean doLoadResource(String path, Map<String, Object> response, OutputStream os) throws IOException;
	/**
	 * Takes the same offset and size pair that Persister's range reads pass alongside the output
	 * stream.
	 */
	boolean doLoadResourceRange(String path, Map<String, Object> response, OutputStream os, long offset, long size) throws IOException;
	long doGetResourceSize(String path) throws IOException;
	boolean doHasResource(String path) throws IOException;
	Iterator<String> doGetChildren(String path) throws IOException;
	Iterator<String> doGetChildren(String path, PathFilter pathFilter) throws IOException;
	boolean doRemoveFlowType(String path, boolean removeLocales, boolean removeAssets) throws IOException;
	long doGetUpdated(String path) throws IOException;
	Iterator<String> doGetNested(String path) throws IOException;
	void clearCache();
	boolean refresh(String path) throws IOException;
	

}
