/*
 * Provides one shared Saxon TransformerFactory built on EcoreConfiguration.INSTANCE, so
 * stylesheets it compiles see the Ecore object model. It also provides an empty DocumentImpl bound
 * to the same configuration as a placeholder source. Static blocks attach a listener that logs
 * transformation problems through SLF4J and a resolver that loads referenced stylesheets by URL.
 */
package com.galranex.ecore;

import java.io.IOException;
import java.net.MalformedURLException;
import java.net.URL;

import javax.xml.transform.ErrorListener;
import javax.xml.transform.Source;
import javax.xml.transform.TransformerException;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.URIResolver;
import javax.xml.transform.stream.StreamSource;

import net.sf.saxon.TransformerFactoryImpl;
import net.sf.saxon.tree.DocumentImpl;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Provides a singleton instance of a Saxon 
 * transformer factory.  An ErrorListener and
 * URIResolver have also been added.
 */
public class EcoreTransformerFactory
{
    public static final TransformerFactory INSTANCE = new TransformerFactoryImpl(
        EcoreConfiguration.INSTANCE
    );
    
    /**
     * An empty tree whose configuration is set in the static block below, once class
     * initialization reaches it.
     */
    public static final Source NULL_SOURCE = new DocumentImpl(); 
    
    /*
     * Initialize the Null source and set the configuration as 
     * EcoreConfiguration
     * @see <code>EcoreConfiguration</code>
     */
    static
    {
        ((DocumentImpl)(NULL_SOURCE)).setConfiguration(EcoreConfiguration.INSTANCE);
    }
    
    /**
     * Static initializers run in textual order, so LOGGER is assigned before the next block
     * installs the listener that uses it.
     */
    private static final Logger LOGGER 
        = LoggerFactory.getLogger(EcoreTransformerFactory.class);
    
    static 
    {
        // None of the three callbacks rethrows, so whether to go on is left to Saxon; warnings log
        // at warn level, errors and fatal errors at error level.
        INSTANCE.setErrorListener(new ErrorListener()
            {
                
                public void warning(TransformerException exception) throws TransformerException
                {
                    LOGGER.warn("XSLT Transformation error in " + exception.getLocator(), exception);
                }
                
                public void error(TransformerException exception) throws TransformerException
                {
                    LOGGER.error("XSLT Transformation error in " + exception.getLocator(), exception);
                }
                
                public void fatalError(TransformerException exception) throws TransformerException
                {
                    LOGGER.error("XSLT Transformation error in " + exception.getLocator(), exception);
                }
            }
        );
        
        INSTANCE.setURIResolver(new URIResolver() {

            public Source resolve(String href, String base) throws TransformerException
            {
                try 
                {
                    // base must be an absolute URL or MalformedURLException is raised here; a
                    // relative href such as lib.xsl then replaces the last path segment of base.
                    URL url1 = new URL(base); 
                    URL url2 = new URL(url1, href);
                    // The resolved URL string becomes the system ID, so relative references inside
                    // the loaded stylesheet resolve against its own location.
                    return new StreamSource(url2.openStream(), url2.toString());
                }
                catch (MalformedURLException mex) 
                {
                    throw new TransformerException("could not open stylesheet " 
                        + href + " (base=" + base +")", mex);
                } 
                catch (IOException ioex) 
                {
                    throw new TransformerException("could not resolve stylesheet " 
                        + href + " (base=" + base +")", ioex);
                }
            }
            
        });
    }
}
