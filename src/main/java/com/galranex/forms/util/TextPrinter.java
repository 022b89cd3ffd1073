/*
 * Writes strings either as UTF-8 bytes to an OutputStream or as characters to a Writer, whichever
 * the constructor supplied; the indent is only stored and returned by getIndent.
 */
package com.galranex.forms.util;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.OutputStream;
import java.io.Writer;
import java.nio.charset.StandardCharsets;
import java.text.MessageFormat;

public class TextPrinter
{
	private Writer writer;
	private OutputStream outputStream;
	private String indent;

	public TextPrinter(Writer w, String indent ) throws FileNotFoundException
	{
		this.writer = w;
		this.indent = indent;
	}
	
	public TextPrinter( OutputStream os, String indent )
	{
		this.outputStream = os;
		this.indent = indent;
	}
	
	public String getIndent()
	{
		return indent;
	}
	
	public void write(String name)
	{
		// Null input is ignored, and any IOException is rethrown unchecked as a RuntimeException.
		if (name == null) return;
				
		try
		{
			if ( outputStream != null )
			{
			
				outputStream.write( name.getBytes(StandardCharsets.UTF_8) );
			}
			else
			{
				writer.write(name);
				
			}
			
		}
		catch (IOException e)
		{
			throw new RuntimeException(e);
		}
	}

	/**
	 * Arguments go through MessageFormat, so {0}, {1} and so on are filled in order and single
	 * quotes in the pattern act as escapes.
	 */
	public void writePattern(String pattern, String ... args ) {
		write (MessageFormat.format(pattern, (Object[]) args));
	}
}
