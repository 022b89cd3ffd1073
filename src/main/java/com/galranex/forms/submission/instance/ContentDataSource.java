/*
 * Adapts a ContentData object to the javax.activation DataSource interface, reading and writing
 * its byte array in memory. A name passed to the constructor overrides the content's own name.
 * Reads never see null: missing data becomes an empty stream and a length of 0.
 */
package com.galranex.forms.submission.instance;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import javax.activation.DataSource;

import org.apache.commons.io.output.ByteArrayOutputStream;

public class ContentDataSource implements DataSource {
	private static byte[] EMPTY = new byte[0];
	private String name;
	private ContentData content;

	public ContentDataSource(ContentData content) {
		this(content, null);
	}

	public ContentDataSource(ContentData content, String name) {
		this.content = content;
		this.name = name;
	}

	public String getId() {
		return getContent().getId();
	}

	public ContentData getContent() {
		return content;
	}

	@Override
	public String getContentType() {

		if (getContent().getType() != null) {
			return getContent().getType();
		} else {
			return null;
		}

	}

	@Override
	public InputStream getInputStream() throws IOException {
		byte[] data = getContent().getData();
		if (data == null) {
			data = EMPTY;
		}
		return new ByteArrayInputStream(data);
	}

	@Override
	public String getName() {
		if (name != null) {
			return name;
		}
		if (getContent() != null) {
			return getContent().getName();
		}
		return null;
	}

	/**
	 * Bytes are buffered in memory and copied into the ContentData only when the stream is closed;
	 * a stream that is never closed leaves the data unchanged.
	 */
	@Override
	public OutputStream getOutputStream() throws IOException {
		return new ByteArrayOutputStream() {
			@Override
			public void close() throws IOException {
				super.close();
				getContent().setData(toByteArray());
			}
		};
	}

	public InputStream createInputStream() throws IOException {
		return getInputStream();
	}

	public String getFileName() {
		return getName();
	}

	/**
	 * The length comes from the byte array, not from the size stored in ContentData, so the two
	 * can differ.
	 */
	public long getLength() {
		byte[] data = getContent().getData();
		if (data == null) {
			return EMPTY.length;
		}
		return data.length;
	}

}
