package com.galranex.ecore;

import java.util.Collections;
import java.util.List;

import net.sf.saxon.Configuration;
import net.sf.saxon.om.DocumentInfo;
import net.sf.saxon.om.NamePool;
import net.sf.saxon.om.NodeInfo;

import org.eclipse.emf.ecore.EAttribute;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EReference;

/**
 * EDocumentInfo.java
 *
 * Emulates a document node based on an EMF object.
 *
 */
public class EDocumentInfo extends EObjectInfo implements DocumentInfo {
    private String baseURI;
    private Configuration config;
    /**
     * Assigned anew on each setConfiguration call.
     */
    int documentNumber;
    /**
     * Constructs a new <code>EDocumentInfo</code> instance for an <code>EObject</code>, to be used as a new document at the root of a tree.
     * The default <code>EcoreConfiguration</code> is used.
     *
     * @param	eObject	the object
     * @param	baseURI	the base URI of the document
     */
    public EDocumentInfo(EObject eObject, String baseURI) {
        this(eObject, baseURI, EcoreConfiguration.INSTANCE);
    }
    /**
     * Constructs a new <code>EDocumentInfo</code> instance for an <code>EObject</code>, to be used as a new document at the root of a tree.
     *
     * @param	eObject	the object
     * @param	baseURI	the base URI of the document
     * @param	config	the configuration to use
     */
    public EDocumentInfo(EObject eObject, String baseURI, Configuration config) {
        // The superclass gets no parent and no document. The document reference is then pointed at
        // this object, making the document its own document info.
        super(eObject, null, null, 0);
        this.baseURI = baseURI;
        this.documentInfo = this;
        // This also allocates the document number, so config must not be null.
        setConfiguration(config);
    }

    /**
     * Gets the root node of the document. This method returns a node info for the
     * <code>EObject</code> for which the document info was created.
     */
    @Override
    public NodeInfo getRoot() {
        // The root is the wrapped EObject's node, the single child element, not this document
        // node.
        if ( hasChildNodes() ) {
            return createNodeInfo( (EObject) getChildElements().get( 0 ) );
        }
        return null;
    }
    /**
     * Internal factory for <code>ENodeInfo</code> instances.
     *
     * @param	object	the object to create a proxy for
     */
    public ENodeInfo createNodeInfo(Object object) {
        // An index of -1 and a null parent mean no position or parent is known.
        return createNodeInfo(object, null, -1);
    }
    /**
     * Internal factory for <code>ENodeInfo</code> instances.
     *
     * @param	object	the object to create a proxy for
     */
    protected ENodeInfo createNodeInfo(Object object, ENodeInfo parent, int index) {
        if (object == null) {
            throw new NullPointerException("EcoreNodeInfo#createNodeInfo: Object must not be null");
        }

        if(object instanceof EObject){


            // Identity test. The wrapped object itself gets no parent. Any other EObject needs an
            // EObjectInfo parent or the cast fails.
            if(object == this.object)
                return new EObjectInfo((EObject)object, null, this, index);
            else 
                return new EObjectInfo((EObject)object, (EObjectInfo)parent, this, index);

        }else if(object instanceof ESlot){

            ESlot eSlot = (ESlot)object;

            // Slots dispatch on feature kind. A feature that is neither a reference nor an
            // attribute raises IllegalStateException. An object that is neither an EObject nor an
            // ESlot raises IllegalArgumentException.
            if(eSlot.getEStructuralFeature() instanceof EReference)
                return new EReferenceSlotInfo(eSlot, (EObjectInfo)parent, this, index);
            else 
                if(eSlot.getEStructuralFeature() instanceof EAttribute)
                    return new EAttributeSlotInfo(eSlot, (EObjectInfo)parent, this, index);
                else
                    throw new IllegalStateException();

        }else{

            throw new IllegalArgumentException();

        }
    }
    /**
     * Gets the type of node; always the document node kind (9).
     */
    @Override
    public int getNodeKind(){
        // 9 is the document node kind in the XPath data model.
        return 9;
    }
    /**
     * Gets a List holding the document's single child element, the underlying object.
     */
    @Override
    public List getChildElements(){
        return getChildElements(this.object);
    }
    /**
     * Gets a List of all attributes of the node.
     *
     * <p>An empty list is returned if this node has no attributes; it's never <code>null</code>!</p>
     */
    @Override
    public List getChildAttributes(){
        return getChildAttributes(this.object);
    }
    /**
     * Set the base URIs of the document
     * @param baseURI The base URI of the document
     */
    public void setBaseURI(String baseURI) {
        this.baseURI = baseURI;
    }
    /**
     * Get the base URIs of the document
     * @return The base URI of the document
     */
    @Override
    public String getBaseURI() {
        return baseURI;
    }
    /**
     * Set the configuration used for handling this document
     */
    public void setConfiguration(Configuration config) {
        this.config = config;
        // Each call takes a new number from the given configuration's allocator, so switching
        // configuration also changes the document number.
        this.documentNumber = config.getDocumentNumberAllocator().allocateDocumentNumber();
    }
    /**
     * Get the configuration used for handling this document
     * @return The configuration used for handling this document
     */
    @Override
    public Configuration getConfiguration() {
        return config;
    }
    /**
     * Get the name pool used for the names in this document, taken from the configuration
     * @return the name pool used for all names within this document.
     */
    @Override
    public NamePool getNamePool() {
        return config.getNamePool();
    }
    /**
     * Get the unique document number
     */
    @Override
    public int getDocumentNumber() {
        return documentNumber;
    }
    /**
     * Get the element with a given ID. Not supported.
     */
    public NodeInfo selectID(String id) {
        throw new UnsupportedOperationException();
    }
    /**
     * Determine whether this is the same node as another node.
     *
     * <p>Note that two <code>EDocumentInfo</code> objects are equal if they have same underlying <code>EObject</code>.
     *
     * @return the equality of the <code>EObject</code>s
     */
    @Override
    public boolean isSameNodeInfo(NodeInfo other){
        // The wrapped EObjects are compared by identity. Two documents over one object count as
        // the same node even with different base URIs or numbers.
        if(! (other instanceof EDocumentInfo))
            return false;

        return object == ((EDocumentInfo)other).object;
    }
    /**
     * Get the unparsed entity with a given name. If the entity does not exist, or if
     * this kind of document does not hold information about its unparsed entities,
     * <code>null</code> will be returned.
     *
     * @return an array of strings, a two-element array consisting of the public ID and the system ID. That is:
     *
     * <pre class="code">
     * String[]
     *   {
     *     publicId,
     *     systemId
     *   }
     * </pre>
     */
    public String[] getUnparsedEntity(String name) {
        return null;
    }
    /**
     * Gets a List holding the given {@link EObject EMF object} as the single child element.
     *
     * @param   object the object
     * @return  an immutable singleton list containing the object
     */
    protected static List getChildElements(EObject object){
        // The list is immutable, so callers must not add to or remove from it.
        return Collections.singletonList(object);
    }
    /**
     * Gets a List of all attributes of an {@link EObject EMF object}.
     *
     * @param   object the object
     * @return  an immutable {@link Collections#EMPTY_LIST empty list}
     */
    protected static List getChildAttributes(EObject object){
        // TODO Support element's attribute slots
        return Collections.EMPTY_LIST;
    }
    /**
     * Gets the string value of an {@link EObject EMF object}.
     *
     * @param   object the node
     */
    protected static String getStringValue(Object object){
        // Collects the text of the whole subtree in one buffer.
        StringBuffer sb = new StringBuffer();

        expandStringValue(object, sb);

        return sb.toString();
    }
    /**
     * Expand the string value of an {@link EObject EMF object} children.
     *
     * @param   list    the nodes
     * @param   sb      the string buffer to expand into
     */
    protected static void expandStringValue(List list, StringBuffer sb){
        // Children are concatenated in list order with no separator.
        for(int i = 0; i < list.size(); i++)
            expandStringValue(list.get(i), sb);
    }
    /**
     * Expand the string value of an {@link EObject EMF object}.
     *
     * @param   object  the node
     * @param   sb      the string buffer to expand into
     */
    protected static void expandStringValue(Object object, StringBuffer sb){
        // Objects that are neither EObject nor ESlot add nothing here, whereas createNodeInfo
        // throws for them. A slot of another feature kind still throws.
        if(object instanceof EObject)
            EObjectInfo.expandStringValue((EObject)object, sb);
        else if (object instanceof ESlot) {
            ESlot eSlot = (ESlot)object;

            if(eSlot.getEStructuralFeature() instanceof EReference)
                EReferenceSlotInfo.expandStringValue(eSlot, sb);
            else
                if(eSlot.getEStructuralFeature() instanceof EAttribute)
                    EAttributeSlotInfo.expandStringValue(eSlot, sb);
                else
                    throw new IllegalStateException();
        }
    }
}
