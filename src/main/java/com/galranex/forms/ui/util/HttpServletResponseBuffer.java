/*
 * Wraps a response so that what a servlet writes lands in the caller's OutputStream, while headers
 * and status still go to the wrapped response.
 */
package com.galranex.forms.ui.util;

import java.io.IOException;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.io.PrintWriter;

import javax.servlet.ServletOutputStream;
import javax.servlet.WriteListener;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpServletResponseWrapper;

/**
 * A response whose body goes to the given stream instead of the client.
 */
public class HttpServletResponseBuffer extends HttpServletResponseWrapper {
	private final ServletOutputStream out;

	private PrintWriter writer;

	public HttpServletResponseBuffer(HttpServletResponse response, final OutputStream os) {
		super(response);
		this.out = new ServletOutputStream() {
			@Override
			public void write(int b) throws IOException {
				os.write(b);
			}

			@Override
			public void write(byte[] b, int off, int len) throws IOException {
				os.write(b, off, len);
			}

			@Override
			public void flush() throws IOException {
				os.flush();
			}

			// Always ready, because writes go straight to a blocking stream; non-blocking output
			// through a write listener is not supported.
			@Override
			public boolean isReady() {
				return true;
			}

			@Override
			public void setWriteListener(WriteListener listener) {
				throw new UnsupportedOperationException();
			}
		};
	}

	@Override
	public ServletOutputStream getOutputStream() {
		return out;
	}

	@Override
	public PrintWriter getWriter() throws IOException {
		// The writer is created on first use and then reused, with the response's encoding or else
		// UTF-8. It buffers, so text reaches the stream only after flushBuffer or its own flush.
		if (writer == null) {
			String encoding = getCharacterEncoding();
			writer = new PrintWriter(new OutputStreamWriter(out, encoding != null ? encoding : "utf-8"));
		}
		return writer;
	}

	@Override
	public void flushBuffer() throws IOException {
		if (writer != null) {
			writer.flush();
		}
		out.flush();
	}

	@Override
	public boolean isCommitted() {
		// Always false, since nothing reaches the client through this wrapper.
		return false;
	}

	@Override
	public void setContentLength(int len) {
		// the length of the buffered body says nothing about what the client is sent
	}

	@Override
	public void setContentLengthLong(long len) {
		// see setContentLength
	}
}
