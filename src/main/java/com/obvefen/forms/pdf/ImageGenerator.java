package com.obvefen.forms.pdf;

import com.galranex.forms.action.type.SnapshotFormat;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics2D;
import java.awt.Rectangle;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.StringWriter;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import javax.imageio.IIOImage;
import javax.imageio.ImageIO;
import javax.imageio.ImageWriteParam;
import javax.imageio.ImageWriter;
import javax.imageio.stream.ImageOutputStream;
import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.xml.transform.OutputKeys;
import javax.xml.transform.Transformer;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;

import org.w3c.dom.Document;
import org.xhtmlrenderer.simple.Graphics2DRenderer;
import org.xhtmlrenderer.simple.XHTMLPanel;
import org.xhtmlrenderer.swing.NaiveUserAgent;

public class ImageGenerator extends SnapshotGenerator
{
	/**
	 * The renderer of this generator (never assigned, so a new one is created per page).
	 */
	private Graphics2DRenderer renderer;

	/**
	 * Checks whether an image writer exists for the given snapshot format.
	 * @param format -
	 *       Provides the snapshot format.
	 * @return - Returns true if this generator can produce the given format.
	 */
	public static boolean isGeneratorFor(SnapshotFormat format)
	{
		// A null format has no image writer, so it is rejected before ImageIO is consulted.
		if(format == null)
		{
			return false;
		}
		// Matches the format literal against the registered writer names, for example "png" or
		// "jpeg".
		Iterator<ImageWriter> writerIter = ImageIO.getImageWritersByFormatName(format.getLiteral());
		return (writerIter != null) && (writerIter.hasNext());
	}
	
	/**
	 * The cached dimensions for the current pages.
	 */
	private List<Dimension> pageDimensions = new ArrayList<Dimension>();
	
	/**
	 * Tracks the renderers of this snapshot.
	 */
	private List<Graphics2DRenderer> pages = new ArrayList<Graphics2DRenderer>();
		
	/**
	 * Constructs a new generator.
	 * 
	 * @param factory -
	 *      Provides the snapshot factory controlling this request.
	 * @param format -
	 *       Defines the format of this snapshot generator.
	 */
	public ImageGenerator(SnapshotFactory factory, SnapshotFormat format)
	{
		// finish casts this stream back to ByteArrayOutputStream to collect the encoded bytes.
		super(factory, new ByteArrayOutputStream(), format);
	}

	public Graphics2DRenderer getRenderer()
	{
		return renderer;
	}

	/**
	 * The list of pages (one renderer per page).
	 * @return
	 */
	public List<Graphics2DRenderer> getPages()
	{
		return pages;
	}
	/**
	 * The list of dimensions of each page (index the same)
	 */
	public List<Dimension> getPageDimensions()
	{
		return pageDimensions;
	}

	/**
	 * Renders the current page and records its renderer and dimensions.
	 */
	@Override
	public void generatePage(HttpServletRequest rq, HttpServletResponse rs) throws ServletException
	{
		// The page number is 1-based and counts the pages collected so far.
		LOG.info("Generating " + getFormat() + " snapshot for page " + (getPages().size() + 1) + " ...");
		// Once this format is cached, no page is rendered; finish returns the cached bytes
		// instead.
		if(getFactory().isCached(getFormat()))
		{
			return;
		}
		try
		{
			// Render the stylesheet (page by page for multi-page forms)
			Document doc = getFactory().renderStylesheet(rq, rs, getFactory().getStylesheet());

			// Log the page source if enabled
			if(LOG.isTraceEnabled())
			{
				Transformer transformer = TransformerFactory.newInstance().newTransformer();
				transformer.setOutputProperty(OutputKeys.INDENT, "yes");
				StringWriter sw = new StringWriter();
				StreamResult result = new StreamResult(sw);
				DOMSource source = new DOMSource(doc);
				transformer.transform(source, result);

				LOG.trace("Page source\n{}", sw.toString());
			}

			Graphics2DRenderer r = getRenderer();
			if(r == null)
			{
				r = createRenderer(rq, rs);
			}
			// Relative references in the page resolve against this base URL, so resource lookups
			// see this host.
			r.setDocument(doc, "http://" + DUMMY_HOST);

			Dimension d = calculateDimensions(r);

			// The two lists must stay index-aligned, because finish and getPageImage look up each
			// page's size by its renderer's index.
			getPages().add(r);
			getPageDimensions().add(d);
		}
		catch(Exception e)
		{
			throw new ServletException("Could not generate " + getFormat() + " image", e);
		}
	}

	/**
	 * Calculate the dimensions of the rendering of the page according
	 * to its layout.
	 * @param r -
	 *       Provides the renderer displaying this page
	 * @return
	 *       Returns the dimensions of the page.
	 */
	private Dimension calculateDimensions(Graphics2DRenderer r)
	{
		int imageType = BufferedImage.TYPE_INT_RGB;
		// This scratch image only supplies a graphics context for layout; its 1024x1024 size is
		// not the page size.
		BufferedImage buff = new BufferedImage(1024, 1024, imageType);
		Graphics2D g = (Graphics2D) buff.getGraphics();
		r.layout(g, null);
		g.dispose();

		// The image is rendered once at the laid-out minimum size, then the minimum size is read
		// again after rendering.
		Rectangle rect = r.getMinimumSize();

		buff = new BufferedImage((int) rect.getWidth(), (int) rect.getHeight(), imageType);
		g = (Graphics2D) buff.getGraphics();
		r.render(g);
		g.dispose();

		rect = r.getMinimumSize();

		Dimension d = getDimension(r);
		// The width comes from the minimum size, and the height is capped by the root box height.
		// For example, 800x1500 with a 1200 root box gives 800x1200.
		return new Dimension((int) rect.getWidth(), Math.min((int) d.getHeight(), (int) rect.getHeight()));
	}

	/**
	 * Obtains the multi-page raster image fitting all output pages
	 * below each other.
	 * @return -
	 *      Returns the multi-page raster image
	 */
	protected BufferedImage getImage()
	{
		// Pages are stacked vertically: the width is the widest page and the height is the sum.
		// For example, 800x1200 and 600x900 give 800x2100.
		int width = 0;
		int height = 0;
		for(Dimension d : getPageDimensions())
		{
			width = Math.max(width, d.width);
			height += d.height;
		}

		// At least one page must have been generated, because BufferedImage rejects a width or
		// height of 0.
		BufferedImage image = new BufferedImage(width,
				height,
				BufferedImage.TYPE_INT_RGB);

		return image;
	}

	/**
	 * Obtains the image for a single page
	 * @param page -
	 *      Provides the page number (0-based) to obtain the image for.
	 * @return -
	 *      Returns the image used to render the provided page
	 */
	protected BufferedImage getPageImage(int page, BufferedImage image)
	{
		Dimension d = getPageDimensions().get(page);
		// Every page image takes the full combined width, so narrower pages are padded to the
		// widest.
		return new BufferedImage(image != null ? image.getWidth() : d.width, d.height, BufferedImage.TYPE_INT_RGB);
	}

	/**
	 * Generates the snapshot.
	 * 
	 * @return -
	 *       Provides the snapshot as byte array.
	 */
	@Override
	public byte[] finish() throws ServletException
	{
		if(getFactory().isCached(getFormat()))
		{
			LOG.info("Reused cached " + getFormat() + " snapshot");
			return getFactory().getCached(getFormat());
		}
		try
		{
			BufferedImage image = null;

			// Configure the writer
			ImageWriter writer = ImageIO.getImageWritersByFormatName(getFormat().getLiteral()).next();
			ImageOutputStream ios = ImageIO.createImageOutputStream(getOutputStream());
			writer.setOutput(ios);

			// Optimize the writer parameters for the given image.
			ImageWriteParam param = getWriterParameters(writer);

			// Multi-page image required? 
			image = getImage();

			// Draw each page below the previous one
			int y = 0;
			for(int i = 0; i < getPages().size(); i++)
			{
				Graphics2DRenderer r = getPages().get(i);
				BufferedImage pageImage = getPageImage(i, image);

				Graphics2D g = (Graphics2D) pageImage.getGraphics();
				// TYPE_INT_RGB images start black, so the page is filled white before rendering.
				g.setColor(Color.WHITE);
				g.fillRect(0, 0, pageImage.getWidth(), pageImage.getHeight());
				r.render(g);

				((Graphics2D) image.getGraphics()).drawImage(pageImage, null, 0, y);
				y += pageImage.getHeight();
			}

			((Graphics2D) image.getGraphics()).dispose();
			IIOImage iioImage = new IIOImage(image, null, null);

			// The stream must be flushed and closed before the bytes are read, or the encoded data
			// may be incomplete.
			writer.write(null, iioImage, param);
			ios.flush();
			ios.close();
			writer.reset();
			// This clears the page lists but not the output stream.
			reset();
			byte[] snapshot = ((ByteArrayOutputStream) getOutputStream()).toByteArray();
			LOG.info(getFormat() + " snapshot generated ({} bytes)", (snapshot == null ? -1 : snapshot.length));

			// Cache the snapshot
			getFactory().cache(getFormat(), snapshot);

			return snapshot;
		}
		catch(IOException e)
		{
			throw new ServletException("Could not generate " + getFormat() + " image", e);
		}
	}

	/**
	 * Obtains the parameters for the write process
	 * @param writer -
	 *       Provides the ImageWriter
	 * @return -
	 *      Returns the parameters.
	 */
	private ImageWriteParam getWriterParameters(ImageWriter writer)
	{
		ImageWriteParam param = writer.getDefaultWriteParam();
		// setTilingMode throws UnsupportedOperationException on writers that cannot tile, hence
		// the check.
		if(param.canWriteTiles())
		{
			param.setTilingMode(ImageWriteParam.MODE_DISABLED);
		}
		return param;
	}

	/**
	 * Reset the generator to generate another snapshot type.
	 */
	private void reset()
	{
		this.getPageDimensions().clear();
		this.getPages().clear();
	}
			
	/**
	 * Create Graphics2DRenderer.
	 * 
	 * @param rq -
	 *       Provides the current request
	 * @param rs -
	 *       Provided the associated response
	 * @return -
	 *       Returns the new renderer
	 */
	protected Graphics2DRenderer createRenderer(HttpServletRequest rq, HttpServletResponse rs)
	{
		Graphics2DRenderer r = new Graphics2DRenderer();
		setupSharedContext(r.getSharedContext(), rq);
		// All resource loads go through the generator with the current request and response, after
		// resolveURI.
		r.getSharedContext().setUserAgentCallback(new NaiveUserAgent()
		{
			@Override
			protected InputStream resolveAndOpenStream(String uriStr)
			{
				return ImageGenerator.this.resolveAndOpenStream(rq, rs, resolveURI(uriStr));
			}
		});
		return r;
	}
		
	/**
	 * Obtains all supported image (snapshot) formats for this Java SE environment.
	 * @param formats -
	 *       Provides the list of formats available for execution.
	 * 
	 * @return - Returns the supported formats for this environment.
	 */
	public static List<String> getSupportedFormats(List<SnapshotFormat> formats)
	{
		List<String> result = new ArrayList<String>();
		for(String format : ImageIO.getWriterFormatNames())
		{
			// A null list means no filter, so every writer name ImageIO reports is returned.
			if (formats == null)
				result.add(format);
			else 
			{
				for (Object o : formats)
					if (o != null && format.equals(o.toString()))
					{
						result.add(format);
					}
			}
		}
		
		return(result);	
	}

	/**
	 * Obtains the dimension of the page in the renderer.
	 * 
	 * @param r -
	 *       Provides the page renderer
	 * @return
	 *        The dimension of the renderer
	 */
	protected Dimension getDimension(Graphics2DRenderer r)
	{
		XHTMLPanel xhtml = r.getPanel();
		Dimension d = getDimension(xhtml.getRootBox());
		// If the root box yields no dimension, the renderer's minimum size is used instead.
		if(d == null)
		{
			Rectangle minSize = r.getMinimumSize();
			d = new Dimension((int) minSize.getWidth(), (int) minSize.getHeight());
		}

		return d;
	}
}
