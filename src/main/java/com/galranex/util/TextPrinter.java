/*
 * Writes strings to either a Writer or an OutputStream, whichever the constructor received,
 * encoding text as UTF-8 on the stream path. The indent string is only stored and returned.
 */
package com.galranex.util;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.OutputStream;
import java.io.Writer;
import java.nio.charset.StandardCharsets;
import java.text.MessageFormat;

public class TextPrinter {
	private Writer writer;
	private OutputStream outputStream;
	// Indentation
	private String indent;

	/*
	 * Constructor
	 */
	public TextPrinter(Writer w, String ind)  throws FileNotFoundException {
		writer = w;
		indent = ind;
	}

	public TextPrinter(OutputStream os, String ind) {
		outputStream = os;
		indent = ind;
	}

	// Access methods
	public String getIndent() {
		return indent;
	}

	public void write(String name) {
		try {
			// The stream wins when set. An IOException is rethrown as a RuntimeException, and
			// nothing is flushed here.
			if (outputStream != null) {
				outputStream.write(name.getBytes(StandardCharsets.UTF_8));
			} else {
				writer.write(name);
			}
		} catch (IOException e) {
			throw new RuntimeException(e);
		}
	}

	public void writePattern(String pattern, String... args) {
		// For example, pattern {0}={1} with a and b writes a=b; single quotes in the pattern act
		// as MessageFormat quotes.
		write(MessageFormat.format(pattern, (Object[])args));
	}
	
}
