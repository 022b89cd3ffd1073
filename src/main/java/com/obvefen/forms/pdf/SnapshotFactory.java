/*
 * Renders snapshots by pairing a generator with a list of pages. createSnapshot picks PdfGenerator
 * or ImageGenerator for the format, sets the current field to each page from getPages, asks the
 * generator to render it, and then returns what finish produces. The generator calls back into
 * renderStylesheet, which includes the print view for the current page, and into include, which
 * captures any resource of the web application in a ResponseBuffer. The current field links the
 * loop to those callbacks, so renderStylesheet only sees a page during generatePage.
 */
package com.obvefen.forms.pdf;

import com.obvefen.security.Subject;
import com.galranex.forms.action.type.SnapshotFormat;
import com.galranex.forms.core.Instance;
import com.galranex.forms.core.SaxonServlet;
import com.galranex.forms.form.instance.Form;
import com.galranex.forms.user.Application;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.io.PrintWriter;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.EnumMap;
import java.util.List;
import java.util.Map;

import javax.servlet.RequestDispatcher;
import javax.servlet.ServletConfig;
import javax.servlet.ServletContext;
import javax.servlet.ServletException;
import javax.servlet.ServletOutputStream;
import javax.servlet.WriteListener;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpServletResponseWrapper;
import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.w3c.dom.Document;

/**
 * Makes the snapshots (PDF or images) of a form: each page is the print view of the form rendered
 * to XHTML, which a generator of the requested format lays out. Snapshots are kept per format.
 */
public class SnapshotFactory
{
	protected static final Logger LOG = LoggerFactory.getLogger(SnapshotFactory.class);

	/**
	 * The view rendering the printable XHTML page of a form.
	 */
	public static final String SNAPSHOT_STYLESHEET = "/WEB-INF/xsl/app/core/forms.xsl";

	private final Application application;
	private final Form form;
	private final ServletContext servletContext;
	/**
	 * Entries come only from cache, which skips null content, so a cached entry is never null.
	 */
	private final Map<SnapshotFormat, byte[]> snapshots = new EnumMap<SnapshotFormat, byte[]>(SnapshotFormat.class);
	/**
	 * Changing it clears the stored snapshots, because a full and a partial snapshot of one format
	 * hold different pages.
	 */
	private boolean fullSnapshot = true;
	private Instance current;

	public SnapshotFactory(Subject subject, Application application, Form form, ServletContext servletContext, ServletConfig servletConfig)
	{
		this.application = application;
		this.form = form;
		this.servletContext = servletContext;
	}

	/**
	 * The formats this environment can produce: PDF and the image formats ImageIO writes.
	 */
	public static List<String> getSupportedFormats()
	{
		List<String> result = new ArrayList<String>();
		// A check that throws is logged and leaves that format out instead of failing the whole
		// list.
		for (SnapshotFormat format : SnapshotFormat.VALUES)
		{
			try
			{
				if (PdfGenerator.isGeneratorFor(format) || ImageGenerator.isGeneratorFor(format))
				{
					result.add(format.getLiteral());
				}
			}
			catch (ServletException e)
			{
				LOG.warn("Could not check snapshot format {}", format);
			}
		}
		return result;
	}

	/**
	 * A full snapshot holds every page of the instance, otherwise only the current one.
	 */
	public boolean isFullSnapshot()
	{
		return fullSnapshot;
	}

	public void setFullSnapshot(boolean fullSnapshot)
	{
		if (this.fullSnapshot != fullSnapshot)
		{
			snapshots.clear();
		}
		this.fullSnapshot = fullSnapshot;
	}

	/**
	 * Makes the snapshot in the given format, or returns the one made before.
	 */
	public byte[] createSnapshot(HttpServletRequest rq, HttpServletResponse rs, SnapshotFormat format) throws ServletException
	{
		if (isCached(format))
		{
			return getCached(format);
		}
		SnapshotGenerator generator;
		// PDF is checked first, so a format that both generators accept goes to PdfGenerator.
		if (PdfGenerator.isGeneratorFor(format))
		{
			generator = new PdfGenerator(this, format);
		}
		else if (ImageGenerator.isGeneratorFor(format))
		{
			generator = new ImageGenerator(this, format);
		}
		else
		{
			throw new ServletException("Unsupported snapshot format " + format);
		}
		// The Saxon source attribute is saved because renderStylesheet overwrites it for each
		// page. The finally block puts it back even when a page fails, and in that case finish is
		// never reached.
		Object oldSource = rq.getAttribute(SaxonServlet.SOURCE_ATTR);
		// An application attribute that the caller already set is kept.
		if (rq.getAttribute(Application.class.getName()) == null)
		{
			rq.setAttribute(Application.class.getName(), application);
		}
		try
		{
			for (Instance page : getPages())
			{
				current = page;
				generator.generatePage(rq, rs);
			}
		}
		finally
		{
			current = null;
			rq.setAttribute(SaxonServlet.SOURCE_ATTR, oldSource);
		}
		return generator.finish();
	}

	/**
	 * The instances rendered as pages of the snapshot.
	 */
	protected List<? extends Instance> getPages()
	{
		// Here the only page is the constructor's form, even when it is null.
		return Collections.singletonList(form);
	}

	public boolean isCached(SnapshotFormat format)
	{
		return snapshots.containsKey(format);
	}

	public byte[] getCached(SnapshotFormat format)
	{
		return snapshots.get(format);
	}

	public void cache(SnapshotFormat format, byte[] snapshot)
	{
		// Skipping null leaves isCached false, so the next createSnapshot for that format renders
		// again.
		if (snapshot != null)
		{
			snapshots.put(format, snapshot);
		}
	}

	public String getStylesheet()
	{
		return SNAPSHOT_STYLESHEET;
	}

	public Document renderStylesheet(HttpServletRequest rq, HttpServletResponse rs) throws ServletException
	{
		return renderStylesheet(rq, rs, getStylesheet());
	}

	/**
	 * Renders the current page with the stylesheet and parses the XHTML result.
	 */
	public Document renderStylesheet(HttpServletRequest rq, HttpServletResponse rs, String stylesheet) throws ServletException
	{
		// The page reaches the included view through the source attribute. The snapshot flag is
		// removed in finally, while the source is left for createSnapshot to restore.
		rq.setAttribute(SaxonServlet.SOURCE_ATTR, current);
		rq.setAttribute("snapshot", "true");
		try
		{
			byte[] page = include(rq, rs, stylesheet);
			if (page == null)
			{
				throw new ServletException("Could not render " + stylesheet);
			}
			DocumentBuilderFactory dbf = DocumentBuilderFactory.newInstance();
			dbf.setNamespaceAware(true);
			dbf.setValidating(false);
			// Parsing does not fetch the DTD named in the XHTML doctype. A parser without this
			// feature makes setFeature throw, and the generic catch wraps that in a
			// ServletException.
			dbf.setFeature("http://apache.org/xml/features/nonvalidating/load-external-dtd", false);
			DocumentBuilder db = dbf.newDocumentBuilder();
			return db.parse(new ByteArrayInputStream(page));
		}
		catch (ServletException e)
		{
			throw e;
		}
		catch (Exception e)
		{
			throw new ServletException("Could not render snapshot page with " + stylesheet, e);
		}
		finally
		{
			rq.removeAttribute("snapshot");
		}
	}

	/**
	 * The content served by the web application at the path (relative to the context), or null
	 * when it fails.
	 */
	public byte[] include(HttpServletRequest rq, HttpServletResponse rs, String path) throws ServletException, IOException
	{
		// Example: under context /app the path /app/css/print.css becomes /css/print.css, the
		// context-relative form the dispatcher needs; under the root context nothing is cut.
		if (path.startsWith(rq.getContextPath() + "/") && rq.getContextPath().length() > 0)
		{
			path = path.substring(rq.getContextPath().length());
		}
		RequestDispatcher dispatcher = servletContext.getRequestDispatcher(path);
		if (dispatcher == null)
		{
			return null;
		}
		// Body output lands in the buffer, while calls the wrapper does not override, such as
		// header calls, reach the real response.
		ResponseBuffer buffer = new ResponseBuffer(rs);
		dispatcher.include(rq, buffer);
		// Any status of 400 or more, whether from setStatus or sendError, gives null; a resource
		// that sets no status stays at 200.
		if (buffer.status >= 400)
		{
			LOG.warn("Snapshot resource {} returned status {}", path, buffer.status);
			return null;
		}
		return buffer.getContent();
	}

	/**
	 * Collects the output of an included resource.
	 */
	private static class ResponseBuffer extends HttpServletResponseWrapper
	{
		/**
		 * The stream and the writer both end here, and the writer always encodes UTF-8.
		 */
		private final ByteArrayOutputStream content = new ByteArrayOutputStream();
		private PrintWriter writer;
		private int status = SC_OK;
		private final ServletOutputStream out = new ServletOutputStream()
		{
			@Override
			public void write(int b)
			{
				content.write(b);
			}

			@Override
			public boolean isReady()
			{
				return true;
			}

			@Override
			public void setWriteListener(WriteListener listener)
			{
			}
		};

		ResponseBuffer(HttpServletResponse response)
		{
			super(response);
		}

		@Override
		public ServletOutputStream getOutputStream()
		{
			return out;
		}

		@Override
		public PrintWriter getWriter()
		{
			if (writer == null)
			{
				writer = new PrintWriter(new OutputStreamWriter(content, StandardCharsets.UTF_8));
			}
			return writer;
		}

		@Override
		public void setStatus(int sc)
		{
			status = sc;
		}

		@Override
		public void sendError(int sc)
		{
			status = sc;
		}

		@Override
		public void sendError(int sc, String msg)
		{
			status = sc;
		}

		byte[] getContent()
		{
			if (writer != null)
			{
				// The writer buffers, so without this flush any text written through getWriter
				// could be missing.
				writer.flush();
			}
			return content.toByteArray();
		}
	}
}
