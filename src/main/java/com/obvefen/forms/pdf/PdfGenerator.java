package com.obvefen.forms.pdf;

import com.galranex.forms.action.type.SnapshotFormat;
import com.galranex.forms.util.CacheUtil;
import com.galranex.forms.web.ApplicationContainer;
import com.galranex.util.FileUtil;
import com.lowagie.text.DocumentException;
import com.lowagie.text.Image;
import com.lowagie.text.Rectangle;
import com.lowagie.text.pdf.PdfReader;
import com.lowagie.text.pdf.RandomAccessFileOrArray;

import java.io.BufferedOutputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.StringWriter;
import java.net.URI;
import java.net.URL;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Set;

import javax.imageio.ImageIO;
import javax.servlet.ServletContext;
import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.xml.bind.DatatypeConverter;
import javax.xml.transform.OutputKeys;
import javax.xml.transform.Transformer;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;

import org.w3c.dom.Document;
import org.xhtmlrenderer.pdf.ITextFSImage;
import org.xhtmlrenderer.pdf.ITextRenderer;
import org.xhtmlrenderer.pdf.ITextUserAgent;
import org.xhtmlrenderer.pdf.PDFAsImage;
import org.xhtmlrenderer.resource.ImageResource;
import org.xhtmlrenderer.util.XRLog;

/**
 *
 * This generator generates PDF snapshots using the iText library.
 * 
 */
public class PdfGenerator extends SnapshotGenerator
{
	static
	{
		// Disable the ImageIO disk cache
		try 
		{
			// Without this, ImageIO may buffer streams in temporary files.
			ImageIO.setUseCache(false);
		}
		catch(Throwable t)
		{
			//don't fail the class due to this failure! just log the failure...
			LOG.warn("Could not disable ImageIO caching ...");
		}
	}
	
	/**
	 * Checks whether this generator produces the given snapshot format.
	 * @return -
	 *       Returns true for the PDF format.
	 */
	public static boolean isGeneratorFor(SnapshotFormat format) throws ServletException
	{
		if(format == null)
		{
			return false;
		}
		// The comparison ignores case, so "pdf" and "PDF" both match.
		return SnapshotFormat.PDF.getLiteral().equalsIgnoreCase(format.getLiteral());
	}
	
    /***
     * Collects the TrueType font files of the web application and caches
     * them as local files for PDF generation.
     * 
     */
    public static synchronized void initializeFontFilePaths(ServletContext context) throws IOException
    {
    	List<String> result = new ArrayList<String>();
    	
    	for (String path : context.getResourcePaths("/WEB-INF/fonts"))
    	{
    		// Only TrueType files are collected, and the extension check ignores case.
    		if (!path.toLowerCase().endsWith(".ttf"))
    		{
    			continue;
    		}
    		
    		String fontFile = getFontTile(context, path);
    		
    		if (fontFile != null)
    		{
    			result.add(fontFile);
    		}
    		else
    		{
    			LOG.warn("Could not resolve font path {}. Ignoring ...", path);
    		}
    	}
    	
    	// load font awesome
    	Set<String> paths = context.getResourcePaths("/" + ApplicationContainer.getCssPath() + "/fonts/fontawesome");
    	
    	// The fontawesome files are appended after the /WEB-INF/fonts files, so the result keeps
    	// that order.
    	for (String path : paths)
		{
    		if (!path.toLowerCase().endsWith(".ttf"))
    		{
    			continue;
    		}
    		
    		String fontFile = getFontTile(context, path);
			
			if (fontFile != null)
			{
				result.add(fontFile);
			}
			else
			{
				LOG.warn("Could not resolve font path {}. Ignoring ...", path);
			}
		}
    		
    	// The list is replaced as a whole and made read-only. createRenderer reads it, so this
    	// must run before any PDF is generated.
    	fontFilePaths = Collections.unmodifiableList(result);
    }
	
	/**
	 * This variable indicates the next document to be rendered.
	 */
	private int nextDocument = 1;
	
	/**
	 * The iText renderer shared by all pages of the PDF.
	 */
	private ITextRenderer renderer;
	
	/**
	 * The list of font file paths to use for PDF generation
	 */
	private static List<String> fontFilePaths;
	
	
	/**
	 * Constructs a new generator.
	 * 
	 * @param factory -
	 *      Provides the snapshot factory controlling this request.
	 * @param format -
	 *       Defines the format of this snapshot generator.
	 */
	public PdfGenerator(SnapshotFactory factory, SnapshotFormat format)
	{
		super(factory, new ByteArrayOutputStream(), format);
	}
	
	/**
	 * The shared iText renderer
	 */
	protected ITextRenderer getITextRenderer()
	{
		return renderer;
	}
		
	/**
	 * Generates a PDF page.
	 * 
	 * @param rq -
	 *       Provides the current request.
	 * @param rs -
	 *       Provides the response.
	 */
	@Override
	public void generatePage(HttpServletRequest rq, HttpServletResponse rs) throws ServletException
	{
		LOG.debug("Generating " + getFormat() + " snapshot for page " + nextDocument + " ...");
		if(getFactory().isCached(getFormat()))
		{
			return;
		}
		try
		{
			// Render the stylesheet (page by page for multi-page forms)
			Document doc = getFactory().renderStylesheet(rq, rs);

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

			// Create the page
			
			// Reuse the previous renderer to make sure that the cache is still used
			ITextRenderer r = getITextRenderer();
			if(r == null)
			{
				// .. or create a new one for the first page
				r = createRenderer(rq, rs, null, null);
			}
			
			// Relative references in the page resolve against this base URL.
			r.setDocument(doc, "http://" + DUMMY_HOST);
			r.layout();
			
			// Create a new PDF for the first page ...
			if(getITextRenderer() == null)
			{
				// Passing false keeps the PDF open, so later pages can be appended with
				// writeNextDocument.
				r.createPDF(getOutputStream(), false);
				this.renderer = r;
			}
			// .. and a new page for the following pages
			else
			{
				r.writeNextDocument(this.nextDocument);
			}
						
			// Ensure that the next page is written to the correct page in the PDF
			int pageCount = r.getOutputDevice().getWriter().getPageNumber();
			LOG.debug("Page count after writing form: " + pageCount);
			// For example, if the first form produced 3 PDF pages, the next form starts at page 4.
			nextDocument = (pageCount + 1);
		}
		catch(Exception e)
		{
			throw new ServletException("Could not generate PDF", e);
		}
	}
			
	/**
	 * Generates the PDF snapshot.
	 * 
	 * @return -
	 *       Provides the PDF snapshot.
	 */
	@Override
	public byte[] finish() throws ServletException
	{
		if(getFactory().isCached(getFormat()))
		{
			LOG.info("Reused cached " + getFormat() + " snapshot");
			return getFactory().getCached(getFormat());
		}
		// With no rendered page there is no PDF, and null is returned instead of bytes.
		if(getITextRenderer() == null)
		{
			LOG.warn("No " + getFormat() + " snapshot generated. Make sure that at least one page is printable");
			return null;
		}

		
		// finishPDF closes the document before the buffered bytes are read.
		getITextRenderer().finishPDF();
		try
		{
			getOutputStream().flush();
			byte[] snapshot = ((ByteArrayOutputStream) getOutputStream()).toByteArray();
			LOG.info(getFormat() + " snapshot generated ({} bytes)", (snapshot == null ? -1 : snapshot.length));
			
			// Cache the snapshot
			getFactory().cache(getFormat(), snapshot);
			
			return snapshot;
		}
		catch(IOException e)
		{
			throw new ServletException("Could not generate PDF", e);
		}
	}
	
	/**
	 * Create ITextRenderer.
	 * 
	 * @param dotsPerPoint -
	 *       Provides the resolution in dots per point, or null for the default renderer
	 * @param dotsPerPixel -
	 *       Provides the dots per pixel, used together with dotsPerPoint
	 */
	protected ITextRenderer createRenderer(HttpServletRequest rq, 
			HttpServletResponse rs, 
			Double dotsPerPoint, 
			Integer dotsPerPixel) throws DocumentException, IOException
	{
		// dotsPerPixel is unboxed whenever dotsPerPoint is given, so both must be non-null
		// together.
		ITextRenderer renderer = (dotsPerPoint != null) ? 
				new ITextRenderer(dotsPerPoint.floatValue(), dotsPerPixel.intValue()) :
					new ITextRenderer();
		setupSharedContext(renderer.getSharedContext(), rq);

		ITextUserAgent ua = new ITextUserAgent(renderer.getOutputDevice())
		{
			@Override
			protected InputStream resolveAndOpenStream(String uriStr)
			{
				return PdfGenerator.this.resolveAndOpenStream(rq, rs, resolveURI(uriStr));
			}

			@Override
			public ImageResource getImageResource(String uri)
			{
				ImageResource resource = null;
				// Data URIs carry their content inline and are not resolved against the base.
				if (!isEmbeddedBase64Image(uri))
				{
					uri = resolveURI(uri);
				}

				if (resource == null)
				{
					LOG.debug("Resolving image resource {}", uri);

					if (isEmbeddedBase64Image(uri))
					{
						resource = loadEmbeddedBase64ImageResource(uri);
					}
					else
					{
						try (InputStream is = resolveAndOpenStream(uri))
						{
							URI url = new URI(uri);
							// A .pdf reference is drawn from the first page of that PDF.
							if (url.getPath() != null && url.getPath().toLowerCase().endsWith(".pdf"))
							{
								PdfReader reader = renderer.getOutputDevice().getReader(url.toURL());
								PDFAsImage image = new PDFAsImage(url.toURL());
								Rectangle rect = reader.getPageSizeWithRotation(1);

								// The size in points is scaled to device dots. For example,
								// 612x792 points at 20 dots per point gives 12240x15840.
								image.setInitialWidth(rect.getWidth() * renderer.getOutputDevice().getDotsPerPoint());
								image.setInitialHeight(rect.getHeight() * renderer.getOutputDevice().getDotsPerPoint());
								resource = new ImageResource(image);
							}
							else
							{
								Image image = Image.getInstance(RandomAccessFileOrArray.InputStreamToArray(is));
								scaleToOutputResolution(image);
								resource = new ImageResource(new ITextFSImage(image));
							}
						}
						catch (Exception e)
						{
							XRLog.exception("Can't read image file; unexpected problem for URI '" + uri + "'", e);
						}
					}

					// An unreadable image is cached as an empty resource instead of null.
					if (resource == null)
					{
						resource = new ImageResource(null);
					}

					_imageCache.put(uri, resource);
				}
				return resource;
			}
			
			private ImageResource loadEmbeddedBase64ImageResource(String uri) {
			    try {
			    	byte[] buffer = getEmbeddedBase64Image(uri);
			        Image image = Image.getInstance(buffer);
			        scaleToOutputResolution(image);
			        return new ImageResource(new ITextFSImage(image));
			    } catch ( Exception e ) {
			        XRLog.exception("Can't read XHTML embedded image.", e );
			        return null;
			    }
			}

			private void scaleToOutputResolution(Image image)
			{
				// Bitmap sizes are multiplied by dots per pixel. For example, 100x50 pixels at
				// factor 20 becomes 2000x1000.
				float factor = getSharedContext().getDotsPerPixel();
				if (factor != 1f)
				{
					image.scaleAbsolute(image.getPlainWidth() * factor, image.getPlainHeight() * factor);
				}
			}
		}; 
		ua.setSharedContext(renderer.getSharedContext());
		renderer.getSharedContext().setUserAgentCallback(ua);
		
		for(String fontFile : getFontFilePaths())
		{
			LOG.debug("Including font for PDF generation: {}", fontFile);
			// Fonts are added with Identity-H encoding and the embedded flag set to false.
			renderer.getFontResolver().addFont(fontFile, "Identity-H", false);
		}

		return renderer;
	}
	
	/**
	 * Utility function that copies the provided web application font to a special cache directory
     * and returns the path to the copy.
     *
	 * @param ctx -
	 *       Provides the servlet context.
	 * @param path -
	 *       Provides the resource path of the font within the web context.
	 * @return -
	 *       Provides the full file path to the font, or null if the resource does not exist.
	 */
	public static synchronized String getFontTile(ServletContext ctx, String path) throws IOException
	{
		// Fonts are copied once into this temp directory and reused on later calls while the file
		// exists.
		File fontsCache = CacheUtil.getTempFile("/fonts");

		// Now the font file
		URL pathUrl = ctx.getResource(path);
		if(pathUrl != null)
		{
			// The resource path keeps its subfolders under the cache directory, so its parent
			// directories are created below.
			File fontFile = new File(fontsCache, path);
			if(!fontFile.exists())
			{
				// Copy the file
				fontsCache.mkdirs();
				fontFile.getParentFile().mkdirs();

				InputStream is = pathUrl.openStream();
				FileOutputStream fos = new FileOutputStream(fontFile);
				BufferedOutputStream bos = new BufferedOutputStream(fos);
				try
				{
					LOG.debug("Caching PDF Generator font file {} ...", fontFile);
					FileUtil.copy(is, bos);
				}
				finally
				{
					bos.close();
					is.close();
				}
			}

			// The returned path is the cached copy, not the web resource.
			return fontFile.toString();
		}
		// Returns null when the servlet context has no resource at this path.
		return null;
	}
	
	private static boolean isEmbeddedBase64Image(String uri)
	{
		
		// Only data URIs whose media type starts with "image/" are treated as embedded images.
		return uri != null && uri.startsWith("data:image/");
	}
	
	public static byte[] getEmbeddedBase64Image(String imageDataUri)
	{
		int b64Index = imageDataUri.indexOf("base64,");
		if(b64Index != -1)
		{
			// Everything after the first "base64," marker is decoded.
			String b64encoded = imageDataUri.substring(b64Index + "base64,".length());
			// Nifty little utility in javax.xml.bind.
			return DatatypeConverter.parseBase64Binary(b64encoded);
		}
		else
		{
			LOG.warn("Embedded XHTML images must be encoded in base 64.");
		}
		// Returns null for data URIs without a base64 marker.
		return null;
	}
	
	
	protected List<String> getFontFilePaths() throws IOException
	{
		// Null until initializeFontFilePaths has run.
		return fontFilePaths;
	}
	
}
