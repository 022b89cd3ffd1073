/*
 * Builds an in-memory Document tree from the SAX events of an XML stream that is being
 * schema-validated. It matches each element to the model's types by walking the Xerces schema
 * particle tree alongside the model's particle types. The first element fixes or resolves the
 * document type, and each later element is looked up under its parent's type; elements that cannot
 * be resolved, and the whole subtree of any skipped element, are left out. A stack of Context
 * objects holds one entry per open element, and children join their parent only when the parent's
 * end tag arrives. Text gathered in a shared buffer becomes the values of simple elements, and the
 * Document itself exists only after endDocument.
 */
package com.galranex.forms.document.instance.util;

import com.galranex.forms.document.instance.Attribute;
import com.galranex.forms.document.instance.ComplexElement;
import com.galranex.forms.document.instance.Document;
import com.galranex.forms.document.instance.DocumentFactory;
import com.galranex.forms.document.instance.Element;
import com.galranex.forms.document.instance.SimpleElement;
import com.galranex.forms.document.instance.Value;
import com.galranex.forms.document.type.AttributeType;
import com.galranex.forms.document.type.ComplexElementType;
import com.galranex.forms.document.type.DocumentType;
import com.galranex.forms.document.type.ElementType;
import com.galranex.forms.document.type.ModelGroupType;
import com.galranex.forms.document.type.ParticleType;
import com.galranex.forms.document.type.SimpleElementType;
import com.galranex.forms.document.type.ValueType;
import com.galranex.forms.document.type.xsdtype.XSDDocumentType;
import com.galranex.forms.document.type.xsdtype.XSDSchemaType;
import com.galranex.forms.storage.SchemaWrapper;
import com.galranex.forms.user.Application;
import com.galranex.forms.util.RuleListener;
import com.galranex.forms.util.RuleObserver;
import com.galranex.util.AdapterUtil;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Stack;

import javax.xml.validation.TypeInfoProvider;

import org.apache.xerces.impl.dv.XSSimpleType;
import org.apache.xerces.impl.dv.xs.XSSimpleTypeDecl;
import org.apache.xerces.impl.xs.XSComplexTypeDecl;
import org.apache.xerces.xs.XSElementDeclaration;
import org.apache.xerces.xs.XSModelGroup;
import org.apache.xerces.xs.XSObjectList;
import org.apache.xerces.xs.XSParticle;
import org.apache.xerces.xs.XSTerm;
import org.apache.xerces.xs.XSTypeDefinition;
import org.apache.xerces.xs.XSWildcard;
import org.eclipse.xsd.XSDElementDeclaration;
import org.eclipse.xsd.XSDSchema;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.w3c.dom.TypeInfo;
import org.xml.sax.Attributes;
import org.xml.sax.ErrorHandler;
import org.xml.sax.SAXException;
import org.xml.sax.SAXParseException;
import org.xml.sax.helpers.DefaultHandler;

/**
 * SAX handler that builds a {@link Document} from a validated XML stream,
 * resolving element and attribute types through the schema type information.
 */
public class DocumentHandler extends DefaultHandler implements ErrorHandler {

    /**
     * The category is a fixed string, not derived from this class, so it does not follow the
     * class's package name.
     */
    public final static Logger LOGGER = LoggerFactory
            .getLogger("com.obvefen.forms.document.instance.util.DocumentHandler");

    /**
     * Picks the document type for a root element by namespace and, for schema-based types, also by
     * root element name. Returns null when the namespace or list is null or nothing matches, and
     * stops as soon as a schema-based candidate that passed the name check has no owning
     * application. Example: candidates A (root order) and B (root invoice), both in the requested
     * namespace, called with invoice: A fails the name check and B is returned.
     */
    public static DocumentType getDocumentType(List<DocumentType> dts, String ns, String rootElem) {
        if (ns == null || dts == null) return null;
        for (DocumentType dt : dts) {
            if (dt instanceof XSDDocumentType) {
                // A null root name skips the name check, and a candidate without a root element
                // type is never filtered out by it.
                if (rootElem != null) {
                    ElementType rootElemType = dt.getRootElementType();
                    if (rootElemType != null && !rootElem.equals(rootElemType.getName())) {
                        //The root elements don't match. Look for another document type
                        //for this namespace
                        continue;
                    }
                }

                if (ns.equals(dt.getTargetNamespace())) {
                    // the root namespace matches the target namespace
                    return dt;
                }

                // When the namespace is not the type's own, it may still belong to another schema
                // in the type's schema wrapper, which is reached through the owning application.
                Application app = AdapterUtil.getApplication(dt);
                if (app == null) {
                    LOGGER.warn(
                            "Could not resolve document type for namespace {}: " +
                                    "no application found for doc type {}", ns, dt);
                    // Ends the whole search, even if later candidates could match.
                    return null;
                }
                for (SchemaWrapper sw : app.getSchemas()) {
                    // Only the wrapper whose id equals this type's schema wrapper id is examined.
                    if (!(((XSDDocumentType) dt).getSchemaWrapperId().equals(sw.getId())))
                        continue;
                    for (XSDSchemaType st : sw.getSchemaType()) {
                        if (ns.equals(st.getSchema().getTargetNamespace()))
                            return dt;
                    }
                }
            } else {
                //non xsd document
                if (ns.equals(dt.getTargetNamespace())) return dt;
            }
        }
        return null;
    }

    /**
     * True once the parser has called startDocument.
     */
    private boolean documentStarted;

    /**
     * Built only in endDocument; null before that.
     */
    private Document document;

    /**
     * Either fixed by the constructor or, when a candidate list is given, resolved when the root
     * element starts.
     */
    private DocumentType documentType;

    /**
     * Element of the first start tag, or null when that element was skipped; endElement replaces
     * it with the final root, which may be a substituted simple element.
     */
    private Element rootElement;

    /**
     * One Context per open element, ignored ones included, so each endElement pops the entry its
     * own startElement pushed.
     */
    private Stack<Context> elementStack = new Stack<Context>();

    /**
     * Text read since the last start or end tag; cleared at both, so a simple element's value is
     * only the text directly between its own tags.
     */
    private StringBuilder characters = new StringBuilder();

    /**
     * Supplies the schema type of the element being started; without it no element type resolves
     * and every element is skipped.
     */
    private TypeInfoProvider typeInfoProvider;
    /**
     * When non-null, the document type is chosen from this list at the root element instead of
     * being fixed.
     */
    private List<DocumentType> docTypeSet;

    /**
     * Assigned only through the package-private setter; parsing in this class never sets it.
     */
    private SAXParseException parseException;

    /**
     * Optional receiver for validation and skip messages; each use checks it for null.
     */
    private RuleListener.MessageListener listener;

    /**
     * Fixes the document type up front; the root element must then be in its target namespace or
     * startElement throws.
     */
    public DocumentHandler(TypeInfoProvider typeInfoProvider, DocumentType documentType,
                           RuleListener.MessageListener listener) {
        this.typeInfoProvider = typeInfoProvider;
        this.documentType = documentType;
        this.listener = listener;
    }

    /**
     * Leaves the document type open; it is chosen from dtSet when the root element starts.
     */
    public DocumentHandler(TypeInfoProvider typeInfoProvider, List<DocumentType> dtSet,
                           RuleListener.MessageListener listener) {
        this.typeInfoProvider = typeInfoProvider;
        this.docTypeSet = dtSet;
        this.listener = listener;
    }

    public RuleListener.MessageListener getListener() {
        return listener;
    }

    public SAXParseException getParseException() {
        return parseException;
    }

    void setParseException(SAXParseException parseException) {
        this.parseException = parseException;
    }

    /**
     * Falls back to an empty string so it can be compared with an element URI, where a missing URI
     * is also turned into an empty string.
     */
    public String getTargetNamespace() {
        String ns = "";
        if (documentType != null && documentType.getTargetNamespace() != null)
            ns = documentType.getTargetNamespace();
        return ns;
    }

    public boolean isDocumentStarted() {
        return documentStarted;
    }

    public Document getDocument() {
        return document;
    }

    /**
     * Recoverable validation errors are reported to the listener at debug level only, and parsing
     * continues.
     */
    @Override
    public void error(SAXParseException exception) throws SAXException {
        LOGGER.info(exception.toString());
        if (listener != null)
            listener.onMessage(RuleObserver.LogLevel.DEBUG, exception.getMessage(), null);
    }

    /**
     * Reports at error level and rethrows, which aborts the parse.
     */
    @Override
    public void fatalError(SAXParseException exception) throws SAXException {
        LOGGER.info(exception.toString());
        if (listener != null)
            listener.onMessage(RuleObserver.LogLevel.ERROR, exception.getMessage(), null);
        throw exception;

    }

    /**
     * Warnings reach the listener at info level; parsing continues.
     */
    @Override
    public void warning(SAXParseException exception) throws SAXException {
        LOGGER.info(exception.toString());
        if (listener != null)
            listener.onMessage(RuleObserver.LogLevel.INFO, exception.getMessage(), null);
    }


    /* (non-Javadoc)
     * @see org.xml.sax.helpers.DefaultHandler#startDocument()
     */
    @Override
    public void startDocument() throws SAXException {
        // Only marks that parsing began; the Document is built later, in endDocument.
        documentStarted = true;
    }

    /* (non-Javadoc)
     * @see org.xml.sax.helpers.DefaultHandler#endDocument()
     */
    @Override
    public void endDocument() throws SAXException {
        // Wraps the finished tree: the Document gets the resolved type and the root element, which
        // is null if the root was skipped.
        this.document = DocumentFactory.eINSTANCE.createDocument();
        document.setType(documentType);
        if (this.documentType instanceof XSDDocumentType) {
            // For schema-based types, elementFormDefault is copied from the schema that declares
            // the root element.
            XSDElementDeclaration elem = ((XSDDocumentType) documentType).getXsdElementDeclaration();
            XSDSchema xsd = elem.getSchema();
            document.setElementFormDefault(xsd.getElementFormDefault());
        }
        document.setRootElement(this.rootElement);
    }

    /*
    * Note: Namespaces have already been handled
    */
    @Override
    public void startElement(String uri, String localName, String qname, Attributes attributes) throws SAXException {
        // Resolves this element's type, creates its model element and attributes unless it is
        // skipped, and pushes a Context for it. A skipped element gets a Context with a null
        // element, and its descendants inherit the skip.
        TypeInfo typeInfo = null;
        ElementType elementType = null;
        boolean ignore = false;
        if ("http://www.obvefen.com/schemas/meta".equals(uri)) {
            ignore = true;
        }

        if (typeInfoProvider != null) {
            typeInfo = typeInfoProvider.getElementTypeInfo();

            // No root yet means this is the first start tag, so the type comes from the document
            // type rather than from a parent.
            if (this.rootElement == null) {
                if (this.docTypeSet != null) {
                    // With a candidate list, the document type is looked up from the root's
                    // namespace and local name and may come back null.
                    this.documentType = getDocumentType(this.docTypeSet, uri, localName);
                }

                if (this.documentType != null) {
                    elementType = this.documentType.getRootElementType();
                    String targetNamespace = this.getTargetNamespace();
                    String elemUri = (uri == null ? "" : uri);
                    // Only a fixed document type is checked. Example: target namespace A with an
                    // unqualified root compares A with the empty string and aborts the parse.
                    if (this.docTypeSet == null && !targetNamespace.equals(elemUri)) {
                        throw new SAXException("Unexpected namespace " +
                                elemUri + ": was expecting " + targetNamespace);
                    }
                } else {
                    // With no document type, elementType stays null, so the root is skipped below
                    // and parsing goes on.
                    final String msg = "DocumentType not found for element " + uri + '#' + localName;
                    LOGGER.warn(msg);
                    if (getListener() != null)
                        getListener().onMessage(RuleObserver.LogLevel.ERROR, msg, null);
                }
            } else {
                // The parent's Context supplies its schema type info and its model element; an
                // ignored parent has a null element, so the child's type stays null.
                Context parentCtx = this.elementStack.peek();
                TypeInfo parentTypeInfo = parentCtx.typeInfo;
                // The parent context is already ignored, ignore this child context.
                ignore = parentCtx.ignore;
                // If the parent context is valid, grab the parent element type
                if (parentCtx.element != null) {
                    ElementType parentElementType = (ElementType)
                            parentCtx.element.getType();
                    // Try to resolve the child element type based on parent type
                    // and child type information.
                    elementType = this.getElementType(parentElementType,
                            parentTypeInfo, localName, typeInfo);
                }
            }
        }

        LOGGER.debug("Importing <" + localName + ">::"
                + (typeInfo != null ? typeInfo.getTypeName() : "nil"));
        Element element = null;
        if (!ignore) {
            // Skips the element when no type was found or the found type's name differs from the
            // tag; for example, a type named item found for a tag entry is rejected. The message
            // names the document's target namespace, not the element's own.
            if (elementType == null
                    || localName != null && elementType.getName() != null
                    && !localName.equals(elementType.getName())) {
                ignore = true;
                final String msg = "Ignoring unexpected element {"
                        + getTargetNamespace() + "}" + localName
                        + " when parsing xml document";

                LOGGER.warn(msg);
                if (getListener() != null)
                    getListener().onMessage(RuleObserver.LogLevel.INFO, msg, null);
            }
            if (!ignore) {
                element = this.createElement(elementType);
                element.setName(localName);
                // Only the root records its namespace URI here.
                if (this.rootElement == null) {
                    element.setNamespace(uri);
                }
                element.setType(elementType);
                for (int i = 0; i < attributes.getLength(); i++) {
                    // Schema-instance attributes (such as xsi:type) and meta-namespace attributes
                    // are left out of the model.
                    if (!"http://www.w3.org/2001/XMLSchema-instance".equals(attributes.getURI(i))
                            && !"http://www.obvefen.com/schemas/meta".equals(attributes.getURI(i))) {
                        Attribute attr = DocumentFactory.eINSTANCE.createAttribute();
                        attr.setName(attributes.getLocalName(i));
                        attr.setNamespace(attributes.getURI(i));
                        // Unknown attributes are still kept, with a null type.
                        AttributeType attrType = this.getAttributeType(elementType, attributes, i);
                        attr.setType(attrType);
                        // Each attribute holds exactly one value, the raw string from the tag; its
                        // value type is set only when the attribute type is known.
                        Value attrValue = DocumentFactory.eINSTANCE.createValue();
                        attrValue.setValue(attributes.getValue(i));
                        if (attrType != null) {
                            attrValue.setType(attrType.getValueType());
                        }
                        attr.getValues().add(attrValue);
                        element.getAttributes().add(attr);
                    }
                }
            }
        }

        // Pushed even for skipped elements, so the stack stays aligned with the end tags.
        Context ctx = new Context(element, typeInfo);
        ctx.ignore = ignore;
        // Add the context to the children context list
        if (this.rootElement != null) {
            // The child is registered with its parent's Context now, but it is added to the parent
            // element only when the parent ends.
            this.elementStack.peek().children.add(ctx);
        } else {
            // The first element becomes the root even when it was skipped, which leaves the root
            // null.
            this.rootElement = element;
        }
        // Push on the context stack
        this.elementStack.push(ctx);
        // Drops text read before this tag, such as indentation, so it is not counted as this
        // element's value.
        this.characters.setLength(0);
    }

    /* (non-Javadoc)
     * @see org.xml.sax.helpers.DefaultHandler#endElement(java.lang.String, java.lang.String, java.lang.String)
     */
    @Override
    public void endElement(String uri, String localName, String qname) throws SAXException {
        // Completes the element on top of the stack: it fills a complex element's children or a
        // simple element's values, then records the root once the stack is empty.
        Context ctx = this.elementStack.pop();
        // Skipped elements have no model element and contribute nothing; their Context is
        // discarded.
        if (!ctx.ignore) {
            // If both element type is null and no children
            if (ctx.element.getType() == null && ctx.children.size() == 0 &&
                    !(ctx.element instanceof SimpleElement)) {
                // Complex element type has become nil, create simple element
                SimpleElement element = DocumentFactory.eINSTANCE.createSimpleElement();
                // The replacement keeps the name, namespace and attributes but no type; it takes
                // the popped element's place in its Context, so the parent collects the simple
                // one.
                element.setName(ctx.element.getName());
                element.setNamespace(ctx.element.getNamespace());
                element.getAttributes().addAll(ctx.element.getAttributes());
                ctx.element = element;
            }

            // Children are appended in document order; children whose element is null, the skipped
            // ones, are dropped.
            if (ctx.element instanceof ComplexElement) {
                ComplexElement element = (ComplexElement) ctx.element;
                for (Iterator<Context> iter = ctx.children.iterator(); iter.hasNext(); ) {
                    Context childCtx = iter.next();
                    if (childCtx.element != null) {
                        element.getChildElements().add(childCtx.element);
                    }
                }
            } else if (this.characters.length() > 0) {
                // Simple type, parse the value string and assign to element
                SimpleElement element = (SimpleElement) ctx.element;
                // A simple element with no text gets no value at all; the value type decides
                // between one value and a list.
                SimpleElementType elementType = (SimpleElementType) element.getType();
                ValueType valueType = (elementType != null ? elementType.getValueType() : null);

                // List types split on single spaces, keeping empty tokens between repeated spaces
                // and dropping trailing ones: the text 1, space, 2, two spaces, 3 gives four
                // values 1, 2, empty, 3.
                if (valueType != null && (valueType.getMaxOccurs() > 1 ||
                        valueType.isMultiValued())) {
                    // list values are separated by a single space
                    String[] listValues = this.characters.toString().split(" ");
                    for (int i = 0; i < listValues.length; i++) {
                        Value value = DocumentFactory.eINSTANCE.createValue();

                        value.setValue(listValues[i]);
                        element.getValues().add(value);
                    }
                } else {
                    // Otherwise the whole text, whitespace included, becomes one value.
                    Value value = DocumentFactory.eINSTANCE.createValue();
                    value.setValue(this.characters.toString());
                    element.getValues().add(value);
                }
            }
        }
        // An empty stack means the root just ended; its final element, possibly the simple
        // replacement, becomes the root, or null if it was skipped.
        if (this.elementStack.size() == 0) {
            this.rootElement = ctx.element;
            if (ctx.element != null)
                this.rootElement.setNamespace(ctx.element.getNamespace());
        }
        // Clearing here keeps text that follows a child's end tag out of the next element's value.
        this.characters.setLength(0);
    }

    /* (non-Javadoc)
     * @see org.xml.sax.helpers.DefaultHandler#characters(char[], int, int)
     */
    @Override
    public void characters(char[] buf, int offset, int len) throws SAXException {
        // The parser may deliver one run of text in several chunks, so chunks are appended, not
        // replaced.
        this.characters.append(buf, offset, len);
    }

    /**
     * Creates the element.
     *
     * @param elementType the element type
     * @return the element
     */
    private Element createElement(ElementType elementType) {
        // Any other element type yields a complex element; endElement may later swap an empty,
        // untyped one for a simple element.
        if (elementType instanceof SimpleElementType) {
            return DocumentFactory.eINSTANCE.createSimpleElement();
        }
        return DocumentFactory.eINSTANCE.createComplexElement();
    }

    /**
     * Gets the element type of the given child element name in the given parent
     * element type definition.
     *
     * @param parentElementType the parent element type
     * @param parentTypeInfo    the parent type info
     * @param elementName       the child element name
     * @param typeInfo          the child element's type info
     * @return the element type
     */
    private ElementType getElementType(ElementType parentElementType,
                                       TypeInfo parentTypeInfo, String elementName,
                                       TypeInfo typeInfo) {
        // Resolves a child only under a complex parent: the parent's Xerces complex type gives the
        // particle tree, the parent's model type gives the matching model group, and getGroupType
        // walks them together. Any other combination, including a missing parent type, gives null,
        // and the child is then skipped.
        if (parentTypeInfo == null || parentElementType == null) {
            return null;
        }
        if (parentTypeInfo instanceof XSComplexTypeDecl) {
            XSComplexTypeDecl particleInfo = (XSComplexTypeDecl) parentTypeInfo;
            if (parentElementType instanceof ComplexElementType) {
                ComplexElementType particleType = (ComplexElementType)
                        parentElementType;
                return this.getGroupType(
                        particleType.getModelGroupType(),
                        particleInfo.getParticle(), elementName, typeInfo);
            }
        } else if (parentTypeInfo instanceof XSSimpleTypeDecl) {
            assert false;
            return null;
        }
        return null;
    }

    /**
     * Gets the group type.
     *
     * @param parentParticleType the parent particle type
     * @param parentParticleInfo the parent particle info
     * @param elementName        the element name
     * @param typeInfo           the type info
     * @return the group type
     */
    private ElementType getGroupType(ParticleType parentParticleType,
                                     XSParticle parentParticleInfo, String elementName,
                                     TypeInfo typeInfo) {
        // Walks a Xerces particle and the model particle at the same position in step. An element
        // term matches when its name equals the child name and the child's type info is either the
        // declaration's type definition or a simple type with a simple model element. A model
        // group pairs its n-th schema particle with the n-th model particle, up to the shorter
        // list, and returns the first match depth-first. Example: a sequence of a then b, child b:
        // index 0 gives null, index 1 returns b's type.
        XSTerm termInfo = parentParticleInfo.getTerm();
        if (termInfo instanceof XSElementDeclaration) {
            XSElementDeclaration elemDecl = (XSElementDeclaration) termInfo;
            XSTypeDefinition typeDef = elemDecl.getTypeDefinition();
            if (parentParticleType instanceof ElementType) {
                ElementType elemType = (ElementType) parentParticleType;
                if (elementName.equals(elemDecl.getName())) {
                    // Compared by reference, not by name, so only the identical type object
                    // matches.
                    if (typeInfo == typeDef) {
                        return elemType;
                    } else if (typeInfo instanceof XSSimpleType) {
                        if (elemType instanceof SimpleElementType) {
                            return elemType;
                        }
                    }
                }
            }
        } else if (termInfo instanceof XSModelGroup) {
            assert parentParticleType instanceof ModelGroupType;
            XSModelGroup groupInfo = (XSModelGroup) termInfo;
            ModelGroupType groupType = (ModelGroupType) parentParticleType;
            XSObjectList particleInfos = groupInfo.getParticles();
            for (int i = 0; i < particleInfos.getLength() && i < groupType.getParticleTypes().size(); i++) {
                XSParticle childParticleInfo = (XSParticle) particleInfos.item(i);
                ParticleType childParticleType = groupType.
                        getParticleTypes().get(i);
                ElementType childElementType = this.getGroupType(
                        childParticleType, childParticleInfo, elementName, typeInfo);
                if (childElementType != null) {
                    return childElementType;
                }
            }
        } else if (termInfo instanceof XSWildcard) {
            // Ignore for now
        }
        // Wildcards and non-matching terms give null.
        return null;
    }

    /**
     * Gets the attribute type for the given <pre>attrs</pre> entry in the given
     * element type.
     *
     * @param elementType the element type
     * @param attrs       the attrs
     * @param i           the index of the attribute in attrs
     * @return the attribute type
     */
    private AttributeType getAttributeType(ElementType elementType,
                                           Attributes attrs, int i) {
        // The first declared attribute with the same local name wins; namespaces are not compared,
        // and an element without a type gives null.
        if (elementType == null) {
            return null;
        }
        for (Iterator<AttributeType> iter = elementType.getAttributeTypes().iterator();
             iter.hasNext(); ) {
            AttributeType attrType = iter.next();
            if (attrType.getName().equals(attrs.getLocalName(i))) {
                return attrType;
            }
        }
        return null;
    }

    /**
     * The Class Context.
     */
    class Context {

        /**
         * The element.
         */
        private Element element;

        /**
         * The type info.
         */
        private TypeInfo typeInfo;

        /**
         * Set to true if this context should be ignored.
         */
        private boolean ignore;

        /**
         * The children.
         */
        private List<Context> children = new ArrayList<Context>();

        /**
         * Instantiates a new context.
         */
        public Context(Element element, TypeInfo typeInfo) {
            // Holds one open element's state: its model element (null when skipped), the schema
            // type info its children resolve against, the skip flag they inherit, and its child
            // Contexts in document order, skipped ones included.
            this.element = element;
            this.typeInfo = typeInfo;
        }
    }

}
