package com.galranex.xsd;

import java.io.IOException;
import java.io.InputStream;
import java.util.Iterator;
import java.util.List;

import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.resource.ResourceSet;
import org.eclipse.emf.ecore.resource.impl.ResourceSetImpl;
import org.eclipse.xsd.XSDAnnotation;
import org.eclipse.xsd.XSDAttributeDeclaration;
import org.eclipse.xsd.XSDAttributeUse;
import org.eclipse.xsd.XSDComplexTypeDefinition;
import org.eclipse.xsd.XSDComponent;
import org.eclipse.xsd.XSDContentTypeCategory;
import org.eclipse.xsd.XSDElementDeclaration;
import org.eclipse.xsd.XSDSchema;
import org.eclipse.xsd.XSDSimpleTypeDefinition;
import org.eclipse.xsd.util.XSDResourceFactoryImpl;
import org.eclipse.xsd.util.XSDResourceImpl;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

public class XSDUtil {

    /**
     * Creates a ResourceSet and loads the XSD Resource.
     *
     * @param schemaUrl the url of the resource.
     * @return XSD Schema.
     */
    public static XSDSchema loadSchema(String schemaUrl) {
        ResourceSet resourceSet = new ResourceSetImpl();

        // The XSD factory is registered for the .xsd extension on this ResourceSet only, so the
        // cast below relies on the URI ending in .xsd.
        resourceSet.getResourceFactoryRegistry().getExtensionToFactoryMap().put("xsd",
                                                                                new XSDResourceFactoryImpl());
        // createFileURI treats the argument as a file-system path.
        URI uri = URI.createFileURI(schemaUrl);
        XSDResourceImpl xsdResource = (XSDResourceImpl) resourceSet.getResource(uri, true);

        return xsdResource.getSchema();
    }

    /**
     * Loads an XSDSchema from a source document.
     *
     * @param schemaUrl the url name of the document resource.
     * @param is        InputStream for the source document.
     * @return XSDSchema
     * @throws IOException if failed to load document.
     */
    public static XSDSchema loadSchema(String schemaUrl, InputStream is) throws IOException {
        XSDResourceFactoryImpl factory = new XSDResourceFactoryImpl();
        XSDResourceImpl resource = (XSDResourceImpl) factory.createResource(URI.createURI(schemaUrl));
        // With a null stream the document is read from schemaUrl itself.
        if (is != null) {
            resource.load(is, resource.getDefaultSaveOptions());
        } else {
            resource.load(resource.getDefaultSaveOptions());
        }
        resource.getWarnings();
        return resource.getSchema();
    }

    /**
     * Gets the named element declaration from the schema.
     *
     * @param schema
     * @param elementName
     * @return the element declaration found or null.
     */
    public static XSDElementDeclaration getXSDElement(XSDSchema schema, String elementName) {
        // A null name returns the first top-level declaration. A schema without declarations makes
        // get(0) throw IndexOutOfBoundsException.
        if (elementName == null) {
            return schema.getElementDeclarations().get(0);
        } else {
            for (Iterator iter = schema.getElementDeclarations().iterator(); iter.hasNext(); ) {
                XSDElementDeclaration element = (XSDElementDeclaration) iter.next();
                // The first exact, case-sensitive name match wins.
                if (element.getName().equals(elementName)) {
                    return element;
                }
            }
            return null;
        }
    }

    /**
     * For xsdComp, an attribute declaration or element declaration, find the label annotation value.
     *
     * @param xsdComp
     * @return String value of the label.
     */
    public static String getLabelAnnotation(XSDComponent xsdComp) {
        Object o = xsdComp;
        // An attribute use is unwrapped to its declaration so both read the same annotation. Other
        // components give null.
        if (o instanceof XSDAttributeUse) {
            o = ((XSDAttributeUse) o).getAttributeDeclaration();
        }
        if (o instanceof XSDAttributeDeclaration) {
            return getAnnotationValue(((XSDAttributeDeclaration) o).getAnnotation(),
                                      "http://www.obvefen.com/appinfo", "label");
        }
        if (o instanceof XSDElementDeclaration) {
            return getAnnotationValue(((XSDElementDeclaration) o).getAnnotation(),
                                      "http://www.obvefen.com/appinfo", "label");
        }
        return null;
    }

    /**
     * For xsdComp, an attribute declaration or element declaration, find the uiclass annotation value.
     *
     * @param xsdComp
     * @return String uiclass.
     */
    public static String getUiClassAnnotation(XSDComponent xsdComp) {
        Object o = xsdComp;
        if (o instanceof XSDAttributeUse) {
            o = ((XSDAttributeUse) o).getAttributeDeclaration();
        }
        if (o instanceof XSDAttributeDeclaration) {
            return getAnnotationValue(((XSDAttributeDeclaration) o).getAnnotation(),
                                      "http://www.obvefen.com/appinfo", "uiclass");
        }
        if (o instanceof XSDElementDeclaration) {
            return getAnnotationValue(((XSDElementDeclaration) o).getAnnotation(),
                                      "http://www.obvefen.com/appinfo", "uiclass");
        }
        return null;
    }

    /**
     * Generic routine for retrieving XSD annotations.
     *
     * @param xsa annotation object
     * @param annotationNs The namespace URI for the annotation.
     * @param annotationName the local name or node name of the annotation.
     * @return String the annotation value or null.
     */
    private static String getAnnotationValue(XSDAnnotation xsa, String annotationNs, String annotationName) {
        if (xsa == null) {
            return null;
        }
        List<Element> xsal = xsa.getApplicationInformation();
        if (xsal.isEmpty()) {
            return null;
        }
        for (Element xsaa : xsal) {
            NodeList nl = xsaa.getChildNodes();
            for (int i = 0; i < nl.getLength(); i++) {
                Node n = nl.item(i);
                // Matching is by substring of the node name, prefix included, so both "fr:label"
                // and "mylabel" match "label". The namespace must then equal annotationNs exactly.
                if (n.getNodeName() != null && n.getNodeName().contains(annotationName)) {
                    if (n.getNamespaceURI() != null && n.getNamespaceURI().equals(annotationNs)) {
                        // Element nodes report a null node value, so an appinfo child like
                        // <x:label>Name</x:label> takes the else branch and is read from its
                        // children.
                        if (n.getNodeValue() != null && n.getNodeValue().length() > 0) {
                            return n.getNodeValue();
                        } else {
                            // An empty element has no first child, so the search moves on to the
                            // next candidate node.
                            n = n.getFirstChild();
                            if (n != null) {
                                // Example: text nodes "First " and "Name" give "First Name".
                                StringBuilder sb = new StringBuilder();
                                sb.append(n.getNodeValue());
                                /*
                                 * A node value may be returned across multiple text sibling nodes
                                 */
                                for (n = n.getNextSibling(); n != null; n = n.getNextSibling()) {
                                    sb.append(n.getNodeValue());
                                }
                                return sb.toString();
                            }
                        }
                    }
                }
            }
        }
        return null;
    }


    /**
     * Tests if an element declaration refers to a simple or complex definition.
     *
     * @param elemDecl
     * @return true if the elemDecl refers to a simple type.
     */
    public static boolean isSimpleElementType(XSDElementDeclaration elemDecl) {
        // Resolving first makes an element reference use the type of the declaration it refers to.
        elemDecl = elemDecl.getResolvedElementDeclaration();
        if (elemDecl.getTypeDefinition() instanceof XSDSimpleTypeDefinition) {
            return true;
        }
        //
        // Complex type definitions with simple content have
        // the contentTypeCategory attribute set to SIMPLE_LITERAL
        //
        XSDComplexTypeDefinition complex = (XSDComplexTypeDefinition) elemDecl.getTypeDefinition();
        // Element-only, mixed and empty content all give false.
        if (complex.getContentTypeCategory() == XSDContentTypeCategory.SIMPLE_LITERAL) {
            return true;
        }
        return false;
    }
}
