package com.galranex.forms.xsd.util;

import com.galranex.xsd.XSDUtil;

import org.eclipse.xsd.XSDElementDeclaration;
import org.eclipse.xsd.XSDSchema;

/**
 * Import an XML schema file
 *
 */
public class XSDImporter {

    /**
     * Import an XML schema and return the declaration of the named element
     *
     * @param uri location of the xsd file
     * @param elementName name of the element
     */
    public static XSDElementDeclaration xsdImport(String uri, String elementName) {
        // Each call loads the schema from uri anew; nothing is kept between calls.
        XSDSchema schema = XSDUtil.loadSchema(uri);
        XSDElementDeclaration xsdElement = XSDUtil.getXSDElement(schema, elementName);

        return xsdElement;
    }
}
