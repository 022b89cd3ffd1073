/*
 * Holds a resource's last-updated timestamp and its whole content in memory as a byte array. The
 * content is filled from a stream through readFrom or handle, or from Java externalization, and
 * handed out as fresh streams. A null content is treated as empty by size, getInputStream and
 * writeExternal, so readers never see null.
 */
package com.galranex.forms.storage.impl;

import com.galranex.forms.storage.ResourceEntry;
import com.galranex.util.FileUtil;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.Externalizable;
import java.io.IOException;
import java.io.InputStream;
import java.io.ObjectInput;
import java.io.ObjectOutput;
import java.io.OutputStream;

import org.apache.commons.io.IOUtils;
import org.springframework.util.StreamUtils;

/**
 * Resource entry implementation consisting of a timestamp indicating the last updated time
 * of the resource and the resource's content.
 * 
 */
public class ResourceEntryImpl implements ResourceEntry, Externalizable {
	private static final byte[] NULL_BYTES = new byte[0];
	
	private long updated;
	private byte[] content;
	
	/**
	 * Public no-argument constructor required by Java externalization, which creates the instance
	 * before calling readExternal.
	 */
	public ResourceEntryImpl() {
	}
	
	public ResourceEntryImpl(long updated) {
		this(updated, null);
	}
	
	public ResourceEntryImpl(long updated, byte[] content) {
		this.updated = updated;
		this.content = content;
	}
	
	@Override
	public long getUpdated() {
		return updated;
	}

	@Override
	public long size() {
		if (content != null) {
			return content.length;
		}
		return 0;
	}

	@Override
	public InputStream getInputStream() {
		if (content == null) {
			return new ByteArrayInputStream(NULL_BYTES);
		}
		return new ByteArrayInputStream(content);
	}
	
	@Override
	public boolean handle(String path, long timestamp, InputStream content) throws Exception {
		// Keeps the timestamp passed by the caller rather than the one given at construction, then
		// replaces the content.
		updated = timestamp;
		readFrom(content);
		return true;
	}
	
	@Override
	public ResourceEntry readFrom(InputStream is) throws IOException {
		// Reads the stream to its end and replaces any earlier content; the stream is left open
		// for the caller to close.
		ByteArrayOutputStream baos = new ByteArrayOutputStream();
		IOUtils.copy(is, baos);
		content = baos.toByteArray();
		return this;
	}
	
	@Override
	public ResourceEntry writeTo(OutputStream os) throws IOException {
		if (content != null) {
			InputStream is = new ByteArrayInputStream(content);
			try {
				StreamUtils.copy(is, os);
			} finally {
				is.close();
			}
		}
		return this;
	}
	
	@Override
	public ResourceEntry writeTo(OutputStream os, long offset, long size) throws IOException {
		if (content != null) {
			InputStream is = new ByteArrayInputStream(content);
			try {
				FileUtil.copyRange(is, offset, size, os);
			} finally {
				is.close();
			}
		}
		return this;
	}

	@Override
	public void readExternal(ObjectInput in) throws IOException, ClassNotFoundException {
		updated = in.readLong(); // last updated
		content = new byte[in.readInt()]; // content size
		in.readFully(content); // content
	}

	@Override
	public void writeExternal(ObjectOutput out) throws IOException {
		// Null content is written with length 0, so after a round trip through readExternal the
		// content is an empty array rather than null.
		byte[] bytes = content != null ? content : NULL_BYTES;
		out.writeLong(updated); // last updated
		out.writeInt(bytes.length); // content size
		out.write(bytes); // content
	}
}
