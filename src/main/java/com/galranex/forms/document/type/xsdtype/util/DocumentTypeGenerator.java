/*
 * Turns one XSD element declaration into a document type by walking the schema bottom-up.
 * `generate` sets the shared fields (the creator, the document under construction and the
 * application URI), then hands this visitor to `XSDTraversor`. Each `visitOut` gets the lists its
 * children produced and returns its own list: simple types yield a value type, attribute uses wrap
 * their value type, and model groups gather their particles. Elements collect attribute types plus
 * a value type or a model group. Target namespaces are recorded as nodes are left. Afterwards the
 * XML Schema namespaces are stripped and the initializer runs on the finished document.
 */
package com.galranex.forms.document.type.xsdtype.util;

import com.galranex.ecore.adapter.XMLSchemaWrapperAdapter;
import com.galranex.forms.document.type.AttributeType;
import com.galranex.forms.document.type.ComplexElementType;
import com.galranex.forms.document.type.DocumentType;
import com.galranex.forms.document.type.DocumentTypeFactory;
import com.galranex.forms.document.type.ElementType;
import com.galranex.forms.document.type.ModelGroupType;
import com.galranex.forms.document.type.NamespaceType;
import com.galranex.forms.document.type.ParticleType;
import com.galranex.forms.document.type.SimpleElementType;
import com.galranex.forms.document.type.ValueType;
import com.galranex.forms.document.type.xsdtype.XSDDocumentType;
import com.galranex.forms.document.type.xsdtype.XSDTypeFactory;
import com.galranex.forms.storage.SchemaWrapper;
import com.galranex.forms.xsd.util.AbstractXSDVisitor;
import com.galranex.forms.xsd.util.XSDTraversor;
import com.galranex.util.CollectionsUtil;
import com.galranex.util.Initializer;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.xsd.XSDAttributeUse;
import org.eclipse.xsd.XSDComplexTypeDefinition;
import org.eclipse.xsd.XSDContentTypeCategory;
import org.eclipse.xsd.XSDElementDeclaration;
import org.eclipse.xsd.XSDModelGroup;
import org.eclipse.xsd.XSDSimpleTypeDefinition;

/**
 * Builds a document type by traversing an XSD element declaration.
 */
public class DocumentTypeGenerator extends AbstractXSDVisitor<Object> {

    /**
     * Shared by every `visitOut` in one generation; `generate` replaces it on each call.
     */
    private DocumentTypeCreator _creator;

    /**
     * Filled in during traversal; `visitOut` methods add namespaces to it as they leave nodes.
     */
    XSDDocumentType documentType;

    /**
     * URI of the resource that holds the schema wrapper's container; it is passed through to
     * `addNamespace`.
     */
    private URI appUri;

    /**
     * @param element
     * @return the document type.
     */
    public DocumentType generate(XSDElementDeclaration element) {
        // Each public call gets a new creator, so no node is left pending from an earlier run.
        return generate(element, new DocumentTypeCreator());
    }

    /**
     * @param element
     * @param creator
     * @return the document type.
     */
    private DocumentType generate(XSDElementDeclaration element, DocumentTypeCreator creator) {
        _creator = creator;
        documentType = XSDTypeFactory.eINSTANCE.createXSDDocumentType();
        documentType.setXsdElementDeclaration(element);

        // The schema wrapper is found through the adapter on the element's schema.
        SchemaWrapper sw = XMLSchemaWrapperAdapter.get(element.getSchema()).getSchemaWrapper();
        Resource appResource = sw.eContainer().eResource();
        appUri = appResource.getURI();
        documentType.setSchemaWrapperId(XMLSchemaWrapperAdapter.get(element.getSchema()).getSchemaWrapper().getId());
        // The traversor calls back into the `visitOut` methods below, children before parents.
        XSDTraversor<Object> traversor = new XSDTraversor<Object>(this);
        // `visitOut` for an element returns a list holding only its element type, so item 0 is the
        // root element type.
        documentType.setRootElementType((ElementType) traversor.traverse(element).get(0));

        // the XML Schema namespaces themselves are not document namespaces
        removeNamespace(documentType, "http://www.w3.org/1999/XMLSchema");
        removeNamespace(documentType, "http://www.w3.org/2000/10/XMLSchema");
        removeNamespace(documentType, "http://www.w3.org/2001/XMLSchema");

        // This runs last, once the element tree and the namespace list are final.
        Initializer.initDocumentType(documentType);

        return documentType;
    }

    /**
     * @param namespaces
     * @param namespace
     * @return true if one of the namespaces has the given namespace URI.
     */
    public static boolean containsNamespace(List<NamespaceType> namespaces, String namespace) {
        // A null URI never matches, even an entry whose namespace is null.
        if (namespace == null) return false;

        // This is a linear scan with exact string comparison of the URIs.
        for (NamespaceType nst : namespaces) {
            if (namespace.equals(nst.getNamespace())) {
                return true;
            }
        }

        return false;
    }
    /**
     * @param dt
     * @param au
     * @param tns
     * @param override replace an existing namespace with the same URI
     */
    public static void addNamespace(XSDDocumentType dt, URI au, String tns, boolean override) {
        // Example: with namespaces [A, B], `addNamespace(dt, u, "B", true)` gives [A, B'] with a
        // new entry at the end. With override false the list stays [A, B].
        boolean contains = containsNamespace(dt.getNamespaces(), tns);

        if (contains && override) {
            removeNamespace(dt, tns);
            contains = false;
        }

        if (!contains) {
            NamespaceType nst = DocumentTypeFactory.eINSTANCE.createNamespaceType();
            nst.setNamespace(tns);
            dt.getNamespaces().add(nst);
        }
    }

    /**
     * @param dt
     * @param nsUri
     */
    private static void removeNamespace(XSDDocumentType dt, String nsUri) {
        // Null or empty URIs are ignored; the callers in this class only pass non-empty ones.
        if (nsUri == null || nsUri.length() == 0) {
            return;
        }

        NamespaceType target = null;
        // Only the first matching entry is removed. `addNamespace` never adds a URI that is
        // already present, so at most one exists.
        for (NamespaceType nst : dt.getNamespaces()) {
            if (nsUri.equals(nst.getNamespace())) {
                target = nst;
                break;
            }
        }

        if (target != null) {
            dt.getNamespaces().remove(target);
        }
    }

    /* (non-Javadoc)
     * @see com.galranex.forms.xsd.util.AbstractXSDVisitor#visitOut(org.eclipse.xsd.XSDElementDeclaration, java.lang.Object, java.util.List)
     */
    @Override
    public List<Object> visitOut(XSDElementDeclaration element, Object inState, List<Object> childStates) {
        super.visitOut(element, inState, childStates);
        List<Object> result = new ArrayList<Object>();

        // Element namespaces are added with override true, so they replace an entry a type
        // definition added earlier.
        if (element.getTargetNamespace() != null &&
                element.getTargetNamespace().length() > 0) {
            addNamespace(documentType, appUri, element.getTargetNamespace(), true);
        }

        // The creator picks a simple or complex element type through
        // `XSDUtil.isSimpleElementType`.
        ElementType elementType = (ElementType) _creator.create(element);
        result.add(elementType);

        // Only child states that are attribute types are taken here.
        Iterator<Object> attributeTypeIterator = CollectionsUtil.iterator(childStates.iterator(), AttributeType.class);
        while (attributeTypeIterator.hasNext()) {
            elementType.getAttributeTypes().add((AttributeType) attributeTypeIterator.next());
        }

        // Every value type child is set in turn, so if there are several, the last one wins.
        if (elementType instanceof SimpleElementType) {
            Iterator<Object> valueTypeIterator = CollectionsUtil.iterator(childStates.iterator(), ValueType.class);
            while (valueTypeIterator.hasNext()) {
                ((SimpleElementType) elementType).setValueType((ValueType) valueTypeIterator.next());
            }

        } else {
            // The same holds for complex elements: the last model group child is the one kept.
            Iterator<Object> modelGroupTypeIterator = CollectionsUtil.iterator(childStates.iterator(), ModelGroupType.class);
            while (modelGroupTypeIterator.hasNext()) {
                ((ComplexElementType) elementType).setModelGroupType((ModelGroupType) modelGroupTypeIterator.next());
            }
        }

        return result;
    }

    /* (non-Javadoc)
     * @see com.galranex.forms.xsd.util.AbstractXSDVisitor#visitOut(org.eclipse.xsd.XSDModelGroup, java.lang.Object, java.util.List)
     */
    @Override
    public List<Object> visitOut(XSDModelGroup modelGroup, Object inState, List<Object> childStates) {
        super.visitOut(modelGroup, inState, childStates);
        List<Object> result = new ArrayList<Object>();

        // The creator names the group with a fresh UUID.
        ModelGroupType modelGroupType = (ModelGroupType)_creator.create(modelGroup);
        result.add(modelGroupType);

        // Every child state is cast to `ParticleType`. A child that is neither an element type nor
        // a model group type fails with a `ClassCastException`.
        Iterator<Object> iterator = childStates.iterator();
        while(iterator.hasNext()){
            modelGroupType.getParticleTypes().add((ParticleType) iterator.next());
        }

        return result;
    }

    /* (non-Javadoc)
     * @see com.galranex.forms.xsd.util.AbstractXSDVisitor#visitOut(org.eclipse.xsd.XSDAttributeUse, java.lang.Object, java.util.List)
     */
    @Override
    public List<Object> visitOut(XSDAttributeUse attributeUse, Object inState, List<Object> childStates) {
        super.visitOut(attributeUse, inState, childStates);
        AttributeType attributeType = (AttributeType)_creator.create(attributeUse);

        // The only expected child is the value type produced by the attribute's simple type
        // definition.
        if(childStates.size() > 0){
            attributeType.setValueType((ValueType)childStates.get(0));
        }
        // The incoming list is reused as the result: its children are replaced by the single
        // attribute type.
        childStates.clear();
        childStates.add(attributeType);

        return childStates;
    }

    /* (non-Javadoc)
     * @see com.galranex.forms.xsd.util.AbstractXSDVisitor#visitOut(org.eclipse.xsd.XSDSimpleTypeDefinition, java.lang.Object, java.util.List)
     */
    @Override
    public List<Object> visitOut(XSDSimpleTypeDefinition typeDefinition, Object inState, List<Object> childStates) {
        super.visitOut(typeDefinition, inState, childStates);

        if (typeDefinition.getTargetNamespace() != null &&
                typeDefinition.getTargetNamespace().length() > 0) {
            // Override false keeps an existing entry with the same URI as it is.
            addNamespace(documentType, appUri, typeDefinition.getTargetNamespace(), false);
        }

        // Child states from inside the type are dropped, so a simple type always contributes
        // exactly one value type.
        childStates.clear();
        ValueType valueType = (ValueType)_creator.create(typeDefinition);
        childStates.add(valueType);
        return childStates;
    }

    /* (non-Javadoc)
     * @see com.galranex.forms.xsd.util.AbstractXSDVisitor#visitOut(org.eclipse.xsd.XSDComplexTypeDefinition, java.lang.Object, java.util.List)
     */
    @Override
    public List<Object> visitOut(XSDComplexTypeDefinition typeDefinition, Object inState, List<Object> childStates) {
        super.visitOut(typeDefinition, inState, childStates);

        if (typeDefinition.getTargetNamespace() != null &&
                typeDefinition.getTargetNamespace().length() > 0) {
            addNamespace(documentType, appUri, typeDefinition.getTargetNamespace(), false);
        }

        // Only simple-content complex types produce a value type. It is appended after the
        // existing children (for example attribute types), so the parent element sees both. Other
        // content categories pass their children through unchanged.
        if(typeDefinition.getContentTypeCategory() == XSDContentTypeCategory.SIMPLE_LITERAL){
            ValueType valueType = (ValueType)_creator.create(typeDefinition);
            childStates.add(valueType);
        }

        return childStates;
    }
}
