/*
 * Presents a file on disk as a read-only java.sql.Blob whose only working operation is streaming
 * the whole file. Each getBinaryStream call opens a new buffered stream on the file, and a missing
 * file becomes a SQLException with the original message. Every other Blob method throws
 * UnsupportedOperationException through excep(), and free() does nothing.
 */
package com.galranex.forms.submission.instance;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.InputStream;
import java.io.OutputStream;
import java.sql.Blob;
import java.sql.SQLException;

public class FileBlob implements Blob {

	private File file;

	public FileBlob(File file) {
		this.file = file;
	}

	public File getFile() {
		return file;
	}

	@Override
	public void free() throws SQLException {

	}

	@Override
	public InputStream getBinaryStream() throws SQLException {
		try {
			return (new BufferedInputStream(new FileInputStream(getFile())));
		} catch (FileNotFoundException e) {
			throw new SQLException(e.getMessage());
		}
	}

	@Override
	public InputStream getBinaryStream(long pos, long length) throws SQLException {
		// excep() always throws, so the return lines after it never run; they remain only because
		// Java cannot tell that the call ends the method.
		excep();
		return null;
	}

	@Override
	public byte[] getBytes(long pos, int length) throws SQLException {
		excep();
		return null;
	}

	@Override
	public long length() throws SQLException {
		// DocumentSubmissionSource.getLength therefore throws UnsupportedOperationException for a
		// submission whose content is a FileBlob.
		excep();
		return 0;
	}

	@Override
	public long position(byte[] pattern, long start) throws SQLException {
		excep();
		return 0;
	}

	@Override
	public long position(Blob pattern, long start) throws SQLException {
		excep();
		return 0;
	}

	@Override
	public OutputStream setBinaryStream(long pos) throws SQLException {
		excep();
		return null;
	}

	@Override
	public int setBytes(long pos, byte[] bytes) throws SQLException {
		excep();
		return 0;
	}

	@Override
	public int setBytes(long pos, byte[] bytes, int offset, int len) throws SQLException {
		excep();
		return 0;
	}

	@Override
	public void truncate(long len) throws SQLException {
		excep();
	}

	private static void excep() {
		throw new UnsupportedOperationException();
	}
}
