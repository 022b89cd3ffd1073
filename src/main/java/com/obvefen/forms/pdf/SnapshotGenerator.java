/*
 * Base for format-specific generators. SnapshotFactory calls generatePage once per page and then
 * finish, and a subclass uses getFactory to render the page's XHTML and to read the resources it
 * references. setupSharedContext points the renderer's base URL at a placeholder host, so relative
 * references in a page resolve to URLs that resolveAndOpenStream maps back into the web
 * application.
 */
package com.obvefen.forms.pdf;

import com.galranex.forms.action.type.SnapshotFormat;

import java.awt.Dimension;
import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.xhtmlrenderer.layout.SharedContext;
import org.xhtmlrenderer.render.Box;

/**
 * Base of the generators that render the pages of a snapshot into one output format.
 */
public abstract class SnapshotGenerator
{
	protected static final Logger LOG = LoggerFactory.getLogger(SnapshotGenerator.class);

	/**
	 * Host of the base URL of the rendered pages: references to it are served by this application.
	 */
	public static final String DUMMY_HOST = "snapshot.obvefen.local";

	private final SnapshotFactory factory;
	private final OutputStream outputStream;
	private final SnapshotFormat format;

	protected SnapshotGenerator(SnapshotFactory factory, OutputStream outputStream, SnapshotFormat format)
	{
		this.factory = factory;
		this.outputStream = outputStream;
		this.format = format;
	}

	public SnapshotFactory getFactory()
	{
		return factory;
	}

	public OutputStream getOutputStream()
	{
		return outputStream;
	}

	public SnapshotFormat getFormat()
	{
		return format;
	}

	/**
	 * Renders the current page of the factory into the snapshot.
	 */
	public abstract void generatePage(HttpServletRequest rq, HttpServletResponse rs) throws ServletException;

	/**
	 * Completes the snapshot and returns its content.
	 */
	public abstract byte[] finish() throws ServletException;

	/**
	 * Prepares the renderer for a non interactive print rendering.
	 */
	protected void setupSharedContext(SharedContext context, HttpServletRequest rq)
	{
		context.setPrint(true);
		context.setInteractive(false);
		context.setMedia("print");
		context.setBaseURL("http://" + DUMMY_HOST + rq.getContextPath() + "/");
	}

	/**
	 * Opens a resource referenced by a page: references to the dummy host are served by the web
	 * application, others are fetched from their URL. Returns null when it cannot be read.
	 */
	protected InputStream resolveAndOpenStream(HttpServletRequest rq, HttpServletResponse rs, String uri)
	{
		if (uri == null)
		{
			return null;
		}
		try
		{
			String prefix = "http://" + DUMMY_HOST;
			if (uri.startsWith(prefix))
			{
				String path = uri.substring(prefix.length());
				byte[] content = getFactory().include(rq, rs, path);
				// A null result from include, for example on a status of 400 or more, becomes a
				// null stream.
				return content == null ? null : new ByteArrayInputStream(content);
			}
			// Any other URI is opened as a URL. A malformed URI or a read error is logged and
			// gives null, so one unreadable resource does not stop the page.
			return new URL(uri).openStream();
		}
		catch (Exception e)
		{
			LOG.warn("Could not resolve snapshot resource {}: {}", uri, e.toString());
			return null;
		}
	}

	/**
	 * The dimension of a laid out box, or null when there is none.
	 */
	protected Dimension getDimension(Box box)
	{
		if (box == null)
		{
			return null;
		}
		return new Dimension(box.getWidth(), box.getHeight());
	}
}
