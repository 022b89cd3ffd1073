/*
 * Evaluates XPath expressions through Saxon against an EObject wrapped as an EDocumentInfo, and
 * returns the hits as an EList. Each evaluate call builds a fresh wrapper, binds the prefix
 * functions to one namespace and offers a single extension function, eid, which resolves a slot
 * through EcoreXPathFunctions. The instance is also the configuration's ErrorListener, so every
 * reported problem becomes a warn-level log entry. The docInfo field is shared between evaluate
 * and eid, so eid works on the document of the evaluate call made on this instance.
 */
package com.galranex.ecore;

import java.util.Iterator;
import java.util.List;

import javax.xml.namespace.NamespaceContext;
import javax.xml.namespace.QName;
import javax.xml.transform.ErrorListener;
import javax.xml.transform.Source;
import javax.xml.transform.TransformerException;
import javax.xml.transform.URIResolver;
import javax.xml.xpath.XPathFunction;
import javax.xml.xpath.XPathFunctionException;
import javax.xml.xpath.XPathFunctionResolver;

import net.sf.saxon.Configuration;
import net.sf.saxon.om.SequenceIterator;
import net.sf.saxon.trans.XPathException;
import net.sf.saxon.xpath.XPathEvaluator;

import org.eclipse.emf.common.util.BasicEList;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EObject;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class EcoreXPathEvaluator implements ErrorListener
{
    private static final Logger LOG = LoggerFactory.getLogger("com.obvefen.ecore.EcoreXPathEvaluator");
    
    private Configuration config = new EcoreConfiguration();
    
    /**
     * Replaced on every evaluate call and read by eid; null until evaluate has run.
     */
    private EDocumentInfo docInfo;
    
    public EcoreXPathEvaluator() 
    {
        // Passing null makes the Configuration constructor create a fresh EcoreConfiguration and
        // register this instance as its error listener.
        this((EcoreConfiguration) null);
    }
    
    
    public EcoreXPathEvaluator(URIResolver resolver)
    {
        // The resolver is set after delegation, so it lands on the configuration the delegated
        // constructor created.
        this((EcoreConfiguration) null);
        if (resolver != null)
        {
            config.setURIResolver(resolver);
        }
    }

    public EcoreXPathEvaluator(Configuration config) 
    {
        if (null == config)
        {
            config = new EcoreConfiguration();
        }
        this.config = config;
        // Routes Saxon diagnostics to the three log methods below.
        this.config.setErrorListener(this);
    }
    
    public Configuration getConfiguration()
    {
        return config;
    }

    /**
     * Returns a <code>Source</code> for an EObject
     * @param node               The eobject for which the <code>Source</code> is required 
     * @param baseURI            The base URI for the document being wrapped
     * @return source
     */
    public Source getSource(EObject node, String baseURI)
    {
        return new EDocumentInfo(node, baseURI, config);
    }
    
    public EList evaluate(String xpath, EObject eObj)
    {       
    	EList results = new BasicEList();

       // A null expression yields an empty list without touching Saxon.
       if(xpath == null)
    	   return results;
        
        try
        {
            docInfo = new EDocumentInfo(eObj, null, config);
            XPathEvaluator eXPath = new XPathEvaluator(docInfo);
            // Relative paths start at the root of the wrapper built for eObj.
            eXPath.setContextNode(docInfo.getRoot());
            
            eXPath.setNamespaceContext(new NamespaceContext ()
	        {
				public String getNamespaceURI(String prefix)
				{
					// Only the prefix functions is bound, to the same namespace URI that f_eid
					// uses; any other prefix gets null.
					if (prefix.equals("functions"))
				        return "http://functions.example/2006";
				    else 
				        return null; // no other namespaces supported
				}
			
				public String getPrefix(String namespaceURI)
				{
					return null;
				}
			
				public Iterator getPrefixes(String namespaceURI)
				{
					return null;
				}
            });
                             
            QName f_eid = new QName("http://functions.example/2006",
            		              "eid"
            			  	   );
                             
            eXPath.setXPathFunctionResolver(new XPathFunctionResolver() {
				public XPathFunction resolveFunction(QName qname, int arity) {
					// eid is returned only for exactly one argument; any other name or arity gives
					// null and is left to Saxon.
					if ((qname.equals(f_eid)) && (arity == 1))
						return eid;
					else
						return null;					
				}
            });
            
            results.addAll(ESimpleContentConstructor.convert(eXPath.evaluate(xpath)));
        }
        catch (XPathException xpx)
        {
            // Saxon's checked exception is rethrown unchecked, so callers see a RuntimeException
            // whose cause is the original.
            throw new RuntimeException(xpx);
        }
        return results;
    }
    
    /* (non-Javadoc)
     * @see javax.xml.transform.ErrorListener#error(javax.xml.transform.TransformerException)
     */
    public void error(TransformerException exception) throws TransformerException 
    {
    	// All three listener methods log at warn level and never throw; when a cause exists its
    	// message is appended instead of the generic prefix.
    	if(exception.getCause()==null) {
    		LOG.warn("XPath evaluation error :{}", exception.getMessage());
    	} else {
    		LOG.warn("{}:: {}", exception.getMessage(),exception.getCause().getMessage());
    	}
    }
    
    /* (non-Javadoc)
     * @see javax.xml.transform.ErrorListener#fatalError(javax.xml.transform.TransformerException)
     */
    public void fatalError(TransformerException exception) throws TransformerException 
    {
    	if(exception.getCause()==null) {
    		LOG.warn("XPath evaluation fatalError :{}", exception.getMessage());
    	} else {
    		LOG.warn("{}:: {}", exception.getMessage(),exception.getCause().getMessage());
    	}    
    }
    
    /* (non-Javadoc)
     * @see javax.xml.transform.ErrorListener#warning(javax.xml.transform.TransformerException)
     */
    public void warning(TransformerException exception) throws TransformerException 
    {
    	if(exception.getCause()==null) {
    		LOG.warn("XPath evaluation warning :{}", exception.getMessage());
    	} else {
    		LOG.warn("{}:: {}", exception.getMessage(),exception.getCause().getMessage());
    	}
    }

   
    final XPathFunction eid = new XPathFunction() {

    	public SequenceIterator evaluate(List list) throws XPathFunctionException
    	{    		
    		// No argument gives null rather than an empty sequence.
    		if (list == null || list.size() == 0)
    			return null;
    		
    		// this is a special case that we just handle by getting the first
    		// item in the list
    		ESlot eslot = null;
    		Object o = list.get(0);
    		// An ESlotInfo argument yields its underlying slot; a non-empty List argument has its
    		// first element cast to ESlot instead; other types give null.
    		if (o instanceof ESlotInfo) 
    		{
    			// let Saxon give us the right node
    			eslot = ((ESlotInfo)o).getUnderlyingNode();    		
    		} 
    		
    		if (o instanceof List && ((List)o).size() > 0) 
    		{
    			eslot = (ESlot) ((List)o).get(0);
    		}
    		
    		if (eslot != null) 
    		{
    			// Relies on the docInfo set by the evaluate call that triggered this function.
    			return EcoreXPathFunctions.eidImpl(docInfo, eslot);
    		}
    		else
    			return null;
    	}

    };
    
        
}
