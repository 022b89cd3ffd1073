/*
 * Declares a serializable resource with an update time and a size. As a ResourceHandler, a
 * ResourceDAO can fill it, and it copies to or from streams, whole or by byte range.
 */
package com.galranex.forms.storage;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.Serializable;

public interface ResourceEntry extends ResourceDAO.ResourceHandler, Serializable
{	
	public long getUpdated();
	
	public long size();
	
	public InputStream getInputStream();
	
	public ResourceEntry readFrom(final InputStream is) throws IOException;
	
	public ResourceEntry writeTo(final OutputStream os) throws IOException;
	
	public ResourceEntry writeTo(final OutputStream os, final long offset, final long size) throws IOException;
			
} // ResourceEntry
