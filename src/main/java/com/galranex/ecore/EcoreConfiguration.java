package com.galranex.ecore;

import javax.xml.transform.Result;
import javax.xml.transform.Source;

import net.sf.saxon.Configuration;
import net.sf.saxon.event.PipelineConfiguration;
import net.sf.saxon.event.Receiver;
import net.sf.saxon.expr.XPathContext;
import net.sf.saxon.om.DocumentInfo;
import net.sf.saxon.om.ExternalObjectModel;
import net.sf.saxon.om.Item;
import net.sf.saxon.om.NamePool;
import net.sf.saxon.om.NodeInfo;
import net.sf.saxon.om.VirtualNode;
import net.sf.saxon.pattern.NodeTest;
import net.sf.saxon.trans.XPathException;
import net.sf.saxon.value.SequenceExtent;
import net.sf.saxon.value.Value;

import org.eclipse.emf.ecore.EObject;

/**
 * Subclass of Saxon's Configuration object that registers the Ecore
 * external object model.
 */
public class EcoreConfiguration extends Configuration
{
    /**
     * Shared configuration. It is built through the public constructor, so it already has its own
     * NamePool, the Ecore model and XML 1.1 before the static block below runs.
     */
    public static final Configuration INSTANCE = new EcoreConfiguration();
    
    /**
     * A cached version of <code>java.util.concurrent.ConcurrentHashMap</code>
     */
    private static Class<?> chmClass;
    
    static 
    {
        INSTANCE.registerExternalObjectModel(new EcoreExternalObjectModel());
        INSTANCE.setXMLVersion(XML11);
    }

    public EcoreConfiguration() 
    {
        super();
        // Each instance gets a fresh NamePool, so name codes allocated under one
        // EcoreConfiguration mean nothing under another; do not mix nodes across instances.
        setNamePool(new NamePool());
        // Registered in the constructor so that every instance, not only INSTANCE, can wrap
        // EObjects and unravel EDocumentInfo sources.
        registerExternalObjectModel(new EcoreExternalObjectModel());
        // Applies the XML 1.1 rules on which characters are valid in names.
        setXMLVersion(XML11);   
    }
    
    /**
     * Only lookups of java.util.concurrent.ConcurrentHashMap are cached. The first loaded Class is
     * returned on every later call, whatever tracing flag or class loader is passed then. All
     * other names always go to the superclass.
     */
    public Class<?> getClass(String className, boolean tracing, ClassLoader classLoader)
            throws net.sf.saxon.trans.XPathException
    {
        // caches the Class for java.util.concurrent.ConcurrentHashMap
        if ("java.util.concurrent.ConcurrentHashMap".equals(className))
        {
            // The unsynchronized test avoids taking the lock once the class is loaded. The second
            // test inside the lock stops two waiting threads from both loading it.
            if(chmClass == null)
            {
                synchronized(EcoreConfiguration.class)
                {
                    // check again, it might have been initialized by previous blocking Thread
                    if(chmClass == null)
                    {
                        // If this throws, chmClass stays null and the next call tries again.
                        chmClass = super.getClass(className, tracing, classLoader);
                    }
                }        
            }
            
            return chmClass;
        }
        
        return super.getClass(className, tracing, classLoader);
    }

    /**
     * Hook for the start of an axis iteration; does nothing here.
     * @param axis the axis to be iterated
     * @param test the node test to be applied
     * @param context the context node from which the axis is to be iterated
     */

    public void preIterateAxis(byte axis, NodeTest test, EObject context)
    {

    }
    
    /**
    * Hook for the end of an axis iteration; does nothing here.
    * @param axis the axis to be iterated
    * @param test the node test to be applied
    * @param context the context node from which the axis is to be iterated
    */

    public void postIterateAxis(byte axis, NodeTest test, EObject context)
    {

    }

    /**
     * Handles EObject trees only. Sending sources, document builders and node lists are not
     * supported, and those methods return false or null.
     */
    public static class EcoreExternalObjectModel implements ExternalObjectModel
    {
        /**
         * Unravel any Source object representing a node in this model so long as it is based on the node implementation
         * provided by this model. Return the node info. The Source must be one that is natively supported by this object
         * model, it is not the responsibility of this function to parse XML or take any similar action.
         *
         * @param source An object representing the node, typically an {@link EDocumentInfo} object
         * @param config The Saxon configuration
         * @return A NodeInfo object representing this node, or null if not found
         */

        public NodeInfo unravel(Source source, net.sf.saxon.Configuration config)
        {
            // Only sources that this model already wrapped are unravelled. Any other Source
            // returns null and is never parsed here.
            if (source instanceof EDocumentInfo)
            {
                return (EDocumentInfo)source;
            }
            return null;
        }


        /**
         * Wrap an EObject inside a DocumentInfo object.
         * @param node The external node to be wrapped
         * @param baseURI The intended base URI of the wrapping node
         * @param config The Saxon configuration
         */

        public DocumentInfo wrapDocument(Object node, String baseURI, net.sf.saxon.Configuration config)
        {
            // Every call builds a new EDocumentInfo with the EObject as its root. Non-EObjects
            // give null.
            if (node instanceof EObject)
            {
                return new EDocumentInfo((EObject)node, baseURI, config);
            }

            return null;
        }


        /**
         * Wrap a node within an external object model inside a NodeInfo object.
         * @param node The external node to be wrapped
         * @param document The document info node
         */

        public NodeInfo wrapNode(DocumentInfo document, Object node)
        {
            // A node can only be wrapped relative to an EDocumentInfo. Documents from other models
            // give null.
            if (document instanceof EDocumentInfo)
            {
                return ((EDocumentInfo)document).createNodeInfo(node);
            }
            return null;
        }

        /**
         * Sending a Source to a Receiver is not supported by this model.
         * @param source Any implementation of javax.xml.transform.Source
         * @param out The supplied Receiver
         * @return always false
         */

        public boolean sendSource(Source source, Receiver out, PipelineConfiguration pipe)
            throws XPathException
        {
            return false;
        }

        /**
         * No document builder is provided for this model.
         * @param result  the output destination of the tree
         * @return always null
         */

        public Receiver getDocumentBuilder(Result result)
            throws XPathException
        {
            return null;
        }

        /**
         * Test whether a Java object (typically the object returned by an extension function or variable) is
         * a node in this object model.
         * @param object a Java object. May be null.
         * @return true if this object model recognizes the object as a node, false if not.
         */

        public boolean isRecognizedNode(Object object)
        {
            return object instanceof EObject;
        }

        /**
         * Conversion to a node list is not supported by this model.
         * @param object the sequence to convert
         * @return always null
         */

        public Object convertToNodeList(SequenceExtent object)
        {
            return null;
        }

        /**
         * Method to convert a Value of this external object model to an external object, which can be used as an argument
         * to an external function call
         * @param value A Value of this object model (typically containing nodes for this object model). May be an EmptySequence.
         * @param targetClass The Java class
         * @param xpathContext The XPathContext object
         * @return an external object of the class specified
         */

        public Object convertXPathValueToObject(Value value, Class targetClass, XPathContext xpathContext)
            throws XPathException
        {
            
            // Only the first item is looked at. An empty sequence gives null, and any further
            // items are ignored.
            if (value.getLength() > 0)
            {
                Item item = value.itemAt(0);
                // An attribute slot yields the value stored in its ESlot, and only when
                // targetClass accepts that value's class. A null slot, a null value or a type
                // mismatch gives null.
                if (item instanceof EAttributeSlotInfo)
                {
                    EAttributeSlotInfo slotInfo = (EAttributeSlotInfo)item;
                    ESlot slot = slotInfo.getUnderlyingNode();
                    if (slot != null && slot.getValue() != null) 
                    {
                        Object value2 = slot.getValue();
                        if (targetClass.isAssignableFrom(value2.getClass()))
                        {
                            return value2;
                        }
                    } 
                } 
                else if (item instanceof VirtualNode)
                {
                    // Other virtual nodes return the wrapped object without checking it against
                    // targetClass.
                    return ((VirtualNode)item).getUnderlyingNode();
                }
                
            }
           
            return null;
        }

        /**
         * Method to convert a Java object into an XPath Value; EObjects are wrapped as documents.
         * @param object - the java argument object
         * @param configuration The Saxon Configuration
         * @return the converted Value, or null if the object is not an EObject
         * @throws net.sf.saxon.trans.XPathException if the object cannot be converted into the required value type
         */

        public Value convertObjectToXPathValue(Object object, net.sf.saxon.Configuration configuration)
        throws XPathException {
            if (object instanceof EObject)
            {
                // Wrapped with no base URI; each call creates a new document around the object.
                DocumentInfo doc = wrapDocument((EObject)object, null, configuration);
                return Value.asValue(doc);
            }
            return null;
        }
        
       
        public boolean isRecognizedNodeClass(Class nodeClass)
        {
            // Any class implementing EObject counts as a node class.
            return EObject.class.isAssignableFrom(nodeClass);
        }

        public boolean isRecognizedNodeListClass(Class nodeClass)
        {
            return false;
        }

    }

}
