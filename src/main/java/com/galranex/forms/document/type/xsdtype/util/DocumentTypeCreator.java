/*
 * Builds a typed node from an XSD component in two steps that rely on the switch's dispatch from
 * the most specific case to the most general. First a specific case creates the matching node
 * type, names it where it can, stores it in `_nodeType` and returns null. The null makes the
 * switch go on to the general `caseXSDComponent`, which attaches the component to that node,
 * clears the field and returns the node as the result of `create`.
 */
package com.galranex.forms.document.type.xsdtype.util;

import com.galranex.forms.document.type.NodeType;
import com.galranex.forms.document.type.xsdtype.XSDNodeType;
import com.galranex.forms.document.type.xsdtype.XSDTypeFactory;
import com.galranex.util.UUIDGenerator;
import com.galranex.xsd.XSDUtil;

import org.eclipse.xsd.XSDAttributeUse;
import org.eclipse.xsd.XSDComplexTypeDefinition;
import org.eclipse.xsd.XSDComponent;
import org.eclipse.xsd.XSDElementDeclaration;
import org.eclipse.xsd.XSDModelGroup;
import org.eclipse.xsd.XSDSimpleTypeDefinition;
import org.eclipse.xsd.util.XSDSwitch;

public class DocumentTypeCreator extends XSDSwitch {

    /**
     * Holds the node between the specific case that builds it and `caseXSDComponent`, which takes
     * it; it is null between calls.
     */
    private NodeType _nodeType = null;

    public DocumentTypeCreator() {
        // do nothing
    }

    public NodeType create(XSDComponent component) {
        return (NodeType) this.doSwitch(component);
    }

    public Object caseXSDComponent(XSDComponent object) {
        // This is reached with no pending node when the component's concrete kind has no specific
        // case here.
        if (_nodeType == null) throw new IllegalStateException("Internal Error: DocumentType Creator unexpected NULL nodeType.");
        ((XSDNodeType) _nodeType).setXsdComponent(object);
        Object obj = _nodeType;
        // Clearing the field keeps a later `create` from picking up this node if its own specific
        // case never ran.
        _nodeType = null;
        return obj;
    }

    @Override
    public Object caseXSDElementDeclaration(XSDElementDeclaration object) {
        // Using the resolved declaration lets an element reference take the referenced
        // declaration's name and kind.
        XSDElementDeclaration elemDecl = object.getResolvedElementDeclaration();
        if (XSDUtil.isSimpleElementType(elemDecl)) {
            _nodeType = XSDTypeFactory.eINSTANCE.createXSDSimpleElementType();
        } else {
            _nodeType = XSDTypeFactory.eINSTANCE.createXSDComplexElementType();
        }
        _nodeType.setName(elemDecl.getName());
        // Returning null makes the switch go on to `caseXSDComponent`; each specific case below
        // does the same.
        return null;
    }

    @Override
    public Object caseXSDAttributeUse(XSDAttributeUse object) {
        _nodeType = XSDTypeFactory.eINSTANCE.createXSDAttributeType();
        _nodeType.setName(object.getAttributeDeclaration().getResolvedAttributeDeclaration().getName());
        return null;
    }

    @Override
    public Object caseXSDModelGroup(XSDModelGroup object) {
        _nodeType = XSDTypeFactory.eINSTANCE.createXSDModelGroupType();
        // A model group has no name of its own, so each one gets a fresh UUID.
        _nodeType.setName(UUIDGenerator.generateUUID());
        return null;
    }

    public Object caseXSDSimpleTypeDefinition(XSDSimpleTypeDefinition object) {
        // Simple and complex type definitions both become a value type; the complex case is only
        // used for simple content.
        _nodeType = XSDTypeFactory.eINSTANCE.createXSDValueType();
        return null;
    }

    @Override
    public Object caseXSDComplexTypeDefinition(XSDComplexTypeDefinition object) {
        _nodeType = XSDTypeFactory.eINSTANCE.createXSDValueType();
        return null;
    }
}
