/*
 * Builds an XML Schema from a DocumentType tree by acting as a visitor that ETraversor drives with
 * node-type dispatch. Each visitIn creates the XSD component for a node and returns it as that
 * node's state. Each visitOut receives the states of the node's children and wires them into that
 * component. Complex elements become named complex types holding attribute uses and a sequence,
 * and simple elements get built-in, enumerated, list or restricted simple types chosen from
 * display type and value type. The _schema created at the DocumentType node is shared by all later
 * visits, so the document must be the traversal root, and typeNames keeps generated type names
 * unique within one run.
 */
package com.galranex.forms.document.type.util;

import com.galranex.ecore.ETraversor;
import com.galranex.ecore.ETraversorStrategy;
import com.galranex.ecore.EVisitor;
import com.galranex.ecore.EVisitorContext;
import com.galranex.forms.document.type.AttributeType;
import com.galranex.forms.document.type.ComplexElementType;
import com.galranex.forms.document.type.DocumentType;
import com.galranex.forms.document.type.ElementType;
import com.galranex.forms.document.type.ModelGroupType;
import com.galranex.forms.document.type.SimpleElementType;
import com.galranex.forms.document.type.ValueType;
import com.galranex.forms.form.type.ContentDisplayTypes;
import com.galranex.forms.form.type.SelectDisplayTypes;
import com.galranex.xsd.XSDSimpleTypes;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.eclipse.emf.ecore.EObject;
import org.eclipse.xsd.XSDAnnotation;
import org.eclipse.xsd.XSDAttributeDeclaration;
import org.eclipse.xsd.XSDAttributeUse;
import org.eclipse.xsd.XSDComplexTypeDefinition;
import org.eclipse.xsd.XSDCompositor;
import org.eclipse.xsd.XSDConstraint;
import org.eclipse.xsd.XSDDerivationMethod;
import org.eclipse.xsd.XSDElementDeclaration;
import org.eclipse.xsd.XSDEnumerationFacet;
import org.eclipse.xsd.XSDFactory;
import org.eclipse.xsd.XSDMaxLengthFacet;
import org.eclipse.xsd.XSDModelGroup;
import org.eclipse.xsd.XSDParticle;
import org.eclipse.xsd.XSDPatternFacet;
import org.eclipse.xsd.XSDSchema;
import org.eclipse.xsd.XSDSimpleTypeDefinition;
import org.eclipse.xsd.XSDTypeDefinition;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.w3c.dom.Element;

/**
 * The state of each node is the XSD object built for it. _schema and typeNames accumulate across a
 * run, so each generation uses a new instance, as generateSchema does.
 */
public class SchemaGenerator extends EVisitor<EObject> {

    private static final Logger LOGGER = LoggerFactory
            .getLogger("com.obvefen.forms.document.type.util.SchemaGenerator");

    /**
     * Suffix appended to element names to form type names, so an element named address proposes
     * the type name addressType.
     */
    private static final String TYPE_EXTENSION = "Type";

    /**
     * XML Schema namespace, used with the schema-for-schema to resolve built-in types such as
     * string, boolean and date.
     */
    private static String schemaForSchemaURI = "http://www.w3.org/2001/XMLSchema";
    /**
     * Created in visitIn(DocumentType); every other visit reads or adds to it, so it is null until
     * the document node has been visited.
     */
    private XSDSchema _schema;

    /**
     * Every type name handed out in this run. getUniqueTypeName reads and extends it, and
     * visitOut(SimpleElementType) uses it to decide which types to add to the schema.
     */
    private List<String> typeNames = new ArrayList<String>();

    public static XSDSchema generateSchema(DocumentType documentType) {
        SchemaGenerator sg = new SchemaGenerator();
        // The traversal returns the state produced for the root, which is the schema returned by
        // visitOut(DocumentType).
        XSDSchema xsd = (XSDSchema) new ETraversor<EObject>(sg,
                ETraversorStrategy.VISIT_NODE_TYPE_STRATEGY)
                .traverse(documentType, null);
        // Incremental updating is switched off in visitIn(DocumentType), so a single update here
        // recomputes the schema's derived information once after all contents are in place.
        xsd.update();  // Just pre-emptively update
        return xsd;
    }

    public EObject visitIn(DocumentType documentType,
            EVisitorContext<EObject> ctx) {
        _schema = XSDFactory.eINSTANCE.createXSDSchema();
        // With incremental updates off, the many additions below do not each trigger a
        // recomputation of the schema.
        _schema.setIncrementalUpdate(false);
        _schema.setTargetNamespace(documentType.getTargetNamespace());
        _schema.setSchemaForSchemaQNamePrefix("xsd");
        // Binds the xsd prefix to the XML Schema namespace so built-in type references serialize
        // with that prefix.
        _schema.getQNamePrefixToNamespaceMap().put(_schema.getSchemaForSchemaQNamePrefix(),
                "http://www.w3.org/2001/XMLSchema");
        _schema.getQNamePrefixToNamespaceMap().put("obvefen",
                "http://www.forms.example/appinfo");
        // The null key sets the default namespace to the target namespace, so generated types and
        // elements are referenced without a prefix.
        _schema.getQNamePrefixToNamespaceMap().put(null,
                documentType.getTargetNamespace());

        return _schema;
    }

    public EObject visitOut(DocumentType documentType,
            EVisitorContext<EObject> ctx) {
        // The state is the schema returned by visitIn for this node.
        XSDSchema schema = (XSDSchema) ctx.getState();

        // There should only be one child state. Which should be an instance
        // of XSDParticle containing an XSDElementDeclaration.
        XSDParticle particle = (XSDParticle) ctx.getChildStates().get(0);
        XSDElementDeclaration element = (XSDElementDeclaration) particle
                .getContent();
        // Index 0 places the root element declaration ahead of the type definitions that the
        // complex element visits already added.
        schema.getContents().add(0, element);

        return schema;
    }

    /**
     * Copies each simple type definition of one schema into another, with its base mapped by
     * getBaseTypeDefinition and its pattern facets recreated. Other kinds of type definition are
     * skipped, and the target schema is updated after each addition.
     */
    private void addTypeDefinitions(XSDSchema from, XSDSchema to) {
        List<XSDTypeDefinition> t = from.getTypeDefinitions();
        for (XSDTypeDefinition x : t) {
            if (x instanceof XSDSimpleTypeDefinition) {
                XSDSimpleTypeDefinition ox = (XSDSimpleTypeDefinition) x;

                XSDSimpleTypeDefinition nx = XSDFactory.eINSTANCE
                        .createXSDSimpleTypeDefinition();
                nx.setName(x.getName());
                nx.setBaseTypeDefinition((XSDSimpleTypeDefinition) getBaseTypeDefinition(x));
                List<XSDPatternFacet> p = ox.getPatternFacets();
                for (XSDPatternFacet f : p) {
                    XSDPatternFacet facet = XSDFactory.eINSTANCE.createXSDPatternFacet();
                    facet.setLexicalValue(f.getLexicalValue());
                    nx.getFacetContents().add(facet);
                }
                to.getContents().add(nx);
                to.update();
            }
        }
    }

    /**
     * Returns the name unchanged if it is unused, otherwise the name with the first free counter
     * appended, and records the result. If addressType and addressType0 are both taken, the loop
     * stops at addressType1.
     */
    private String getUniqueTypeName(String name) {
        String proposedName = name;
        if (typeNames.contains(proposedName)) {
            for (int i = 0; i < 1000; i++) {
                proposedName = name + i;
                if (!typeNames.contains(proposedName)) {
                    break;
                }
            }
        }
        typeNames.add(proposedName);

        return proposedName;
    }

    /**
     * Creates the element and a complex type with a unique name; the attributes and content are
     * filled in by visitOut once the children have been visited.
     */
    public EObject visitIn(ComplexElementType elementType,
            EVisitorContext<EObject> ctx) {
        XSDElementDeclaration element = XSDFactory.eINSTANCE
                .createXSDElementDeclaration();
        element.setName(elementType.getName());

        XSDComplexTypeDefinition definition = XSDFactory.eINSTANCE
                .createXSDComplexTypeDefinition();
        definition.setName(getUniqueTypeName(elementType.getName() + TYPE_EXTENSION));
        element.setTypeDefinition(definition);

        // Add app information
        generateAnnotations(elementType, element);

        // Wrap the element in a particle
        XSDParticle particle = XSDFactory.eINSTANCE.createXSDParticle();
        particle.setContent(element);
        // Occurrence bounds are set only when they differ from 1, which is the XSD default, so the
        // serialized particle omits them in the usual case.
        if(elementType.getMinOccurs() != 1) {
            particle.setMinOccurs(elementType.getMinOccurs());
        }
        if(elementType.getMaxOccurs() != 1) {
            particle.setMaxOccurs(elementType.getMaxOccurs());
        }

        return particle;
    }

    /**
     * Attribute declarations from AttributeType children are wrapped in attribute uses, and
     * particle children become the complex type's content. Each particle child replaces the
     * content set by the one before it.
     */
    public EObject visitOut(ComplexElementType elementType,
            EVisitorContext<EObject> ctx) {
        XSDParticle particle = (XSDParticle) ctx.getState();
        XSDElementDeclaration element = (XSDElementDeclaration) particle
                .getContent();

        for (Iterator i = ctx.getChildStates().iterator(); i.hasNext();) {
            Object child = i.next();
            if (child instanceof XSDAttributeDeclaration) {
                XSDAttributeUse xsdAttrUse = XSDFactory.eINSTANCE.createXSDAttributeUse();
                xsdAttrUse.setContent((XSDAttributeDeclaration) child);

                ((XSDComplexTypeDefinition) element.getTypeDefinition())
                        .getAttributeContents().add(xsdAttrUse);
            } else if (child instanceof XSDParticle) {
                XSDComplexTypeDefinition definition = (XSDComplexTypeDefinition) element
                        .getTypeDefinition();
                definition.setContent((XSDParticle) child);
            }
        }

        // Visits end children before parents, so an inner type is inserted at index 0 first and
        // its parent then goes in front of it. After visitOut(DocumentType) puts the root element
        // at index 0, the order is root element, outer type, inner types.
        _schema.getContents().add(0,element.getTypeDefinition());

        return particle;
    }

    public EObject visitIn(ModelGroupType modelGroupType,
            EVisitorContext<EObject> ctx) {
        XSDModelGroup modelGroup = XSDFactory.eINSTANCE.createXSDModelGroup();
        // Model groups are always generated as sequences, whatever the ModelGroupType holds.
        modelGroup.setCompositor(XSDCompositor.SEQUENCE_LITERAL);

        XSDParticle particle = XSDFactory.eINSTANCE.createXSDParticle();
        particle.setContent(modelGroup);

        return particle;
    }

    public EObject visitOut(ModelGroupType modelGroupType,
            EVisitorContext<EObject> ctx) {
        XSDParticle particle = (XSDParticle) ctx.getState();

        // With no children the sequence stays empty; otherwise every child state must be a
        // particle, or the cast below fails.
        if (!ctx.getChildStates().isEmpty()) {
            XSDModelGroup modelGroup = (XSDModelGroup) particle.getContent();
            for (Iterator iterator = ctx.getChildStates().iterator(); iterator
                    .hasNext();) {
                modelGroup.getContents().add((XSDParticle) iterator.next());
            }
        }

        return particle;
    }

    /**
     * The branches are tried in order: image or video display gives string, a boolean checkbox
     * gives boolean, non-empty allowed values give an enumeration, more than one value gives a
     * list of strings, and otherwise the value type's own definition is mapped.
     */
    public EObject visitIn(SimpleElementType elementType,
            EVisitorContext<EObject> ctx) {
        XSDElementDeclaration element = XSDFactory.eINSTANCE
                .createXSDElementDeclaration();
        element.setName(elementType.getName());

        XSDTypeDefinition typeDef = null;

        if (ContentDisplayTypes.IMAGE_LITERAL.getLiteral().equals(
                elementType.getDisplayType())
                || ContentDisplayTypes.VIDEO_LITERAL.getLiteral().equals(
                        elementType.getDisplayType())) {
            // Image and video content is always typed as xsd:string.
            element.setTypeDefinition(_schema.getSchemaForSchema().resolveSimpleTypeDefinition(schemaForSchemaURI,
                    "string"));
            // The element keeps the built-in string type, which is not in typeNames, so visitOut
            // adds no type for it.
            generateAnnotations(elementType, element);
        } else if (SelectDisplayTypes.BOOLEAN_CHECKBOX_LITERAL.getLiteral().equals(
                elementType.getDisplayType())) {
            XSDSimpleTypeDefinition boolTypeDef = _schema.getSchemaForSchema().resolveSimpleTypeDefinition(schemaForSchemaURI,
                    "boolean");
            element.setTypeDefinition(boolTypeDef);

            List<String> itemLabels = new ArrayList<String>();
            // Allowed values are written as value=label, for example Y=Yes gives the label Yes and
            // a bare Y gives the label Y. For a boolean only the labels are kept, and no facets
            // are created.
            for (String valueAndLabel : elementType.getValueType().getAllowedValues()) {
                String[] valueLabel = valueAndLabel.split("=");
                if(valueLabel.length > 1) {
                    itemLabels.add(valueLabel[1]);
                } else {
                    itemLabels.add(valueLabel[0]);
                }
            }

            generateAnnotations(elementType, element,
                    null, itemLabels);
        } else if (!elementType.getValueType().getAllowedValues().isEmpty()) {
            // Generate enumerations
            XSDSimpleTypeDefinition definition = XSDFactory.eINSTANCE
                    .createXSDSimpleTypeDefinition();
            // typeDef is what the element ends up typed with; it starts as the enumeration and may
            // be replaced by a list or complex type below.
            typeDef = definition;

            definition.setBaseTypeDefinition(_schema.getSchemaForSchema().resolveSimpleTypeDefinition(
                    schemaForSchemaURI, "string"));
            List<String> itemLabels = new ArrayList<String>();
            for (String valueAndLabel : elementType.getValueType().getAllowedValues()) {
                String[] valueLabel = valueAndLabel.split("=");
                // String.split drops trailing empty strings, so an entry made only of equals
                // signs, such as =, yields an empty array and is skipped.
                if(valueLabel.length == 0) {
                    continue;
                }

                String value = "";
                if(valueLabel.length > 0) {
                    value = valueLabel[0];
                }
                if(valueLabel.length > 1) {
                    itemLabels.add(valueLabel[1]);
                } else {
                    itemLabels.add(valueLabel[0]);
                }

                // Only the value is trimmed, so " A =Apple" gives the facet A and the label Apple,
                // while "A= Apple" keeps the leading space in the label.
                value = value.trim();
                XSDEnumerationFacet facet = XSDFactory.eINSTANCE
                        .createXSDEnumerationFacet();
                facet.setLexicalValue(value);
                definition.getFacetContents().add(facet);
            }

            XSDSimpleTypeDefinition strTypeDef = _schema.getSchemaForSchema().resolveSimpleTypeDefinition(schemaForSchemaURI,
                    "string");

            // Several values per element, or checkbox display, turn the enumeration into a list
            // whose items are the enumerated values.
            boolean needsListType = elementType.getValueType().getMaxOccurs() > 1
            || SelectDisplayTypes.CHECKBOX_LITERAL.getLiteral().equals(
                    elementType.getDisplayType());
            if (needsListType) {
                XSDSimpleTypeDefinition listDefinition = XSDFactory.eINSTANCE
                        .createXSDSimpleTypeDefinition();
                // The enumeration becomes the list's item type and is also contained in it as an
                // anonymous definition, so it is not added to the schema on its own.
                listDefinition.setItemTypeDefinition(definition);
                listDefinition.getContents().add(definition);

                generateAnnotations(elementType,
                        element,
                        "Generated schema for select (checkboxes or multi-selects). "
                                + "This schema is not strictly accurate.",
                                itemLabels);

                typeDef = listDefinition;
                // From here on definition refers to the list, so the open-values branch below
                // names and wraps the list rather than the bare enumeration.
                definition = listDefinition;

            } else { // xf:select1
                // A single select is annotated only when it has a display type, so without one the
                // element carries no item labels or annotation.
                if((elementType.getDisplayType() != null)
                        && (elementType.getDisplayType().length() > 0))
                {
                    generateAnnotations(elementType, element,
                            null, itemLabels);
                }
            }

            // Naming the type records it in typeNames, which is what makes
            // visitOut(SimpleElementType) add it to the schema.
            typeDef.setName (getUniqueTypeName(elementType.getName()+TYPE_EXTENSION));

            // For open value sets the element is typed by a complex type with simple content that
            // extends the enumeration or list and adds an optional string attribute named comment.
            // For an element named color with no earlier names, the simple type ends as colorType0
            // and goes straight into the schema, while the complex type becomes colorType1.
            if (elementType.getValueType().isAllowedValuesOpen()) {
                definition.setName(getUniqueTypeName(elementType
                        .getName() + TYPE_EXTENSION));
                _schema.getContents().add(definition);
                XSDComplexTypeDefinition complexType = XSDFactory.eINSTANCE.createXSDComplexTypeDefinition();
                XSDAttributeDeclaration commentAttrDecl = XSDFactory.eINSTANCE.createXSDAttributeDeclaration();
                commentAttrDecl.setName("comment");
                commentAttrDecl.setTypeDefinition(strTypeDef);
                XSDAttributeUse commentAttr = XSDFactory.eINSTANCE.createXSDAttributeUse();
                commentAttr.setContent(commentAttrDecl);

                complexType.getAttributeContents().add(commentAttr);
                complexType.setContentType(definition);
                complexType.setBaseTypeDefinition(definition);
                XSDSimpleTypeDefinition simpleContent = XSDFactory.eINSTANCE.createXSDSimpleTypeDefinition();
                simpleContent.setBaseTypeDefinition(definition);
                simpleContent.setName(null);
                complexType.setContent(simpleContent);
                complexType.setDerivationMethod(XSDDerivationMethod.EXTENSION_LITERAL);

                typeDef = complexType;
                typeDef.setName (getUniqueTypeName(elementType.getName()+TYPE_EXTENSION));
            }
            element.setTypeDefinition(typeDef);

        } else if (elementType.getValueType().getMaxOccurs() > 1) {
            // Generate a list of strings
            XSDSimpleTypeDefinition listDefinition = XSDFactory.eINSTANCE
                    .createXSDSimpleTypeDefinition();
            listDefinition
                    .setItemTypeDefinition(_schema.getSchemaForSchema().resolveSimpleTypeDefinition(schemaForSchemaURI,
                            "string"));
            element.setAnonymousTypeDefinition(listDefinition);

            generateAnnotations(elementType, element);
        } else {
            // Maps the value type's definition to what the element is typed with. Proxies, left
            // when a reference could not be resolved, fall back to the string simple type with a
            // warning.
            XSDTypeDefinition x = elementType.getTypeDefinition();
            if (x != null && x.eIsProxy()) {
                LOGGER.warn("Found a proxy reference to an XSD type most likely caused by a corrupt patterns schema. Double check your form patterns.");
                element.setTypeDefinition(XSDSimpleTypes
                        .getStringSimpleType());
            } else if (x instanceof XSDSimpleTypeDefinition) {
                XSDSimpleTypeDefinition ox = (XSDSimpleTypeDefinition) x;
                // if it is a xsd:string type and has max length add a maxlength facet.
                if(ox.hasSameNameAndTargetNamespace(XSDSimpleTypes.getStringSimpleType())) {
                    ValueType vt = elementType.getValueType();
                    if (vt != null) {
                        if (vt.getDefaultValue() != null &&
                                vt.getDefaultValue().length() > 0) {
                            element.setConstraint(XSDConstraint.DEFAULT_LITERAL);
                            element.setLexicalValue(vt.getDefaultValue());
                        }
                    }
                    XSDSimpleTypeDefinition strTypeDef = _schema.getSchemaForSchema().resolveSimpleTypeDefinition(schemaForSchemaURI,
                    "string");

                    if(vt != null && vt.getMaxLength() > 0) {
                        XSDSimpleTypeDefinition nx = XSDFactory.eINSTANCE.createXSDSimpleTypeDefinition();
                        nx.setBaseTypeDefinition(XSDSimpleTypes.getStringSimpleType());
                        XSDMaxLengthFacet xsdMaxLengthFacet = XSDFactory.eINSTANCE.createXSDMaxLengthFacet();
                        xsdMaxLengthFacet.setLexicalValue(vt.getMaxLength()+"");
                        nx.getFacetContents().add(xsdMaxLengthFacet);
                        element.setAnonymousTypeDefinition(nx);
                    } else {
                        element.setTypeDefinition(strTypeDef);
                    }
                } else if(ox.hasSameNameAndTargetNamespace(XSDSimpleTypes.getDateSimpleType())) {
                    // Date, time and dateTime are mapped to the built-ins of the same name,
                    // resolved through the schema-for-schema.
                    XSDSimpleTypeDefinition dateTypeDef = _schema.getSchemaForSchema().resolveSimpleTypeDefinition(schemaForSchemaURI,
                    "date");
                    element.setTypeDefinition(dateTypeDef);
                } else if(ox.hasSameNameAndTargetNamespace(XSDSimpleTypes.getTimeSimpleType())) {
                    XSDSimpleTypeDefinition timeTypeDef = _schema.getSchemaForSchema().resolveSimpleTypeDefinition(schemaForSchemaURI,
                    "time");
                    element.setTypeDefinition(timeTypeDef);
                } else if(ox.hasSameNameAndTargetNamespace(XSDSimpleTypes.getDateTimeSimpleType())) {
                    XSDSimpleTypeDefinition dateTimeTypeDef = _schema.getSchemaForSchema().resolveSimpleTypeDefinition(schemaForSchemaURI,
                    "dateTime");
                    element.setTypeDefinition(dateTimeTypeDef);
                } else if(schemaForSchemaURI.equals(x.getTargetNamespace())) {
                    element.setTypeDefinition(x);
                } else {
                    // check if we are from a self contained xsd or the patterns xsd
                    ValueType vt = elementType.getValueType();
                    List<XSDPatternFacet> p = ox.getPatternFacets();
                    if((vt != null && vt.getMaxLength() > 0) || p.size() > 0) {
                        XSDSimpleTypeDefinition nx = XSDFactory.eINSTANCE.createXSDSimpleTypeDefinition();
                        nx.setBaseTypeDefinition((XSDSimpleTypeDefinition) getBaseTypeDefinition(x));
                        if(vt != null && vt.getMaxLength() > 0) {
                            XSDMaxLengthFacet xsdMaxLengthFacet = XSDFactory.eINSTANCE.createXSDMaxLengthFacet();
                            xsdMaxLengthFacet.setLexicalValue(vt.getMaxLength()+"");
                            nx.getFacetContents().add(xsdMaxLengthFacet);
                        }
                        for (XSDPatternFacet f : p) {
                            XSDPatternFacet facet = XSDFactory.eINSTANCE.createXSDPatternFacet();
                            facet.setLexicalValue(f.getLexicalValue());
                            nx.getFacetContents().add(facet);
                        }
                        element.setAnonymousTypeDefinition(nx);
                    } else {
                        element.setTypeDefinition(getBaseTypeDefinition(x));
                    }
                }
            } else {
                // Definitions that are not simple types, or a null definition, are used as they
                // are.
                element.setTypeDefinition(elementType.getTypeDefinition());
            }
            generateAnnotations(elementType, element);
        }

        // The particle carries the occurrence bounds, again set only when they differ from 1.
        XSDParticle particle = XSDFactory.eINSTANCE.createXSDParticle();
        particle.setContent(element);
        if(elementType.getMinOccurs() != 1) {
            particle.setMinOccurs(elementType.getMinOccurs());
        }
        if(elementType.getMaxOccurs() != 1) {
            particle.setMaxOccurs(elementType.getMaxOccurs());
        }
        return particle;
    }

    /** Maintain a list of domain specific base type definitions  here.
     * These can then be eliminated in ComplexElements as needed.
     *
     * @param x the type definition whose base type is looked up
     * @return the base type of x
     */
    public static XSDTypeDefinition getBaseTypeDefinition (XSDTypeDefinition x) {

        // Only the direct base of x is compared. Number and money bases map to the double simple
        // type, email and phone bases to the string simple type, and any other base is returned
        // unchanged.
        XSDTypeDefinition xb = x.getBaseType();
        if (xb.hasSameNameAndTargetNamespace(XSDSimpleTypes.getNumberSimpleType())) {
            return XSDSimpleTypes.getDoubleSimpleType();
        }
        if (xb.hasSameNameAndTargetNamespace(XSDSimpleTypes.getMoneySimpleType())) {
            return XSDSimpleTypes.getDoubleSimpleType();
        }
        if (xb.hasSameNameAndTargetNamespace(XSDSimpleTypes.getEmailSimpleType())) {
            return XSDSimpleTypes.getStringSimpleType();
        }
        if (xb.hasSameNameAndTargetNamespace(XSDSimpleTypes.getPhoneSimpleType())) {
            return XSDSimpleTypes.getStringSimpleType();
        }

        // Default
        return xb;
    }

    /**
     * Annotates with no documentation text and no item labels.
     */
    private XSDAnnotation generateAnnotations(ElementType elementType,
            XSDElementDeclaration element) {
        return generateAnnotations(elementType, element, null);
    }

    /**
     * Annotates with optional documentation text and no item labels.
     */
    private XSDAnnotation generateAnnotations(ElementType elementType,
            XSDElementDeclaration element, String docTxt) {
        return generateAnnotations(elementType, element, docTxt, null);
    }

    /**
     * Builds an annotation whose appinfo holds the display type, a non-empty parent display type
     * and label, and one itemLabel per label, followed by optional English documentation. The
     * annotation is added to the schema contents and set on the element.
     */
    private XSDAnnotation generateAnnotations(ElementType elementType,
            XSDElementDeclaration element, String docTxt, List<String> itemLabels) {
        XSDAnnotation annotation = XSDFactory.eINSTANCE.createXSDAnnotation();
        _schema.getContents().add(annotation);
        Element appinfo = annotation.createApplicationInformation(null);
        Element dt = appinfo.getOwnerDocument().createElementNS(
                "http://www.forms.example/appinfo", "obvefen:displaytype");
        // The display type is written in every case, while parent display type and label are
        // written only when non-empty.
        dt.appendChild(dt.getOwnerDocument().createTextNode(elementType.getDisplayType()));
        appinfo.appendChild(dt);

        if (elementType.getParentDisplayType() != null
                && elementType.getParentDisplayType().length() > 0) {
            Element lt = appinfo.getOwnerDocument().createElementNS(
                    "http://www.forms.example/appinfo", "obvefen:parentdisplaytype");
            lt.appendChild(lt.getOwnerDocument().createTextNode(elementType.getParentDisplayType()));
            appinfo.appendChild(lt);
        }

        if (elementType.getLabel() != null
                && elementType.getLabel().length() > 0) {
            Element lt = appinfo.getOwnerDocument().createElementNS(
                    "http://www.forms.example/appinfo", "obvefen:label");
            lt.appendChild(lt.getOwnerDocument().createTextNode(elementType.getLabel()));
            appinfo.appendChild(lt);
        }

        // Item labels are written in the order of the allowed values they came from, one element
        // per label, duplicates included.
        if(itemLabels != null && !itemLabels.isEmpty()) {
            for (String itemLabel : itemLabels) {
                Element lt = appinfo.getOwnerDocument().createElementNS(
                        "http://www.forms.example/appinfo", "obvefen:itemLabel");
                lt.appendChild(lt.getOwnerDocument().createTextNode(itemLabel));
                appinfo.appendChild(lt);
            }
        }

        annotation.getElement().appendChild(appinfo);

        // Documentation is added only for non-empty text and is marked with xml:lang en; the
        // select-list branch is the one caller in this class that passes text.
        if(docTxt != null && docTxt.length() > 0) {
            Element documentation = annotation.createUserInformation(null);
            documentation.setAttributeNS(
                    "http://www.w3.org/XML/1998/namespace", "xml:lang", "en");
            documentation.appendChild(documentation.getOwnerDocument()
                    .createTextNode(docTxt));
            annotation.getElement().appendChild(documentation);
        }
        element.setAnnotation(annotation);
        return annotation;
    }

    /**
     * Adds the element's type to the schema only when its name is in typeNames. Built-ins such as
     * string and anonymous restrictions or lists are left out, while named enumerations and
     * complex types go in at index 0.
     */
    public EObject visitOut(SimpleElementType elementType,
            EVisitorContext<EObject> ctx) {
        XSDParticle particle = (XSDParticle) ctx.getState();
        XSDElementDeclaration element = (XSDElementDeclaration) particle
                .getContent();
        XSDTypeDefinition typeDef = element.getTypeDefinition();
        // Anonymous types have no name, so they stop here and stay inside their element
        // declaration.
        if (typeDef != null && typeDef.getName() != null && typeDef.getName().length() > 0 ) {
            if(typeNames.contains(typeDef.getName())) {
                _schema.getContents().add(0,typeDef);
            }
        }
        return particle;
    }

    public EObject visitIn(AttributeType type,
            EVisitorContext<EObject> ctx) throws Exception
    {
        // Every attribute is declared with the built-in string type, whatever the AttributeType
        // holds.
        XSDAttributeDeclaration xsdAttrDecl =
            XSDFactory.eINSTANCE.createXSDAttributeDeclaration();
        xsdAttrDecl.setName(type.getName());
        xsdAttrDecl.setTypeDefinition(_schema.getSchemaForSchema().resolveSimpleTypeDefinition(schemaForSchemaURI,
                "string"));

        return xsdAttrDecl;
    }

    public EObject visitOut(AttributeType type,
            EVisitorContext<EObject> ctx) throws Exception
    {
        // Returns the declaration unchanged, so visitOut(ComplexElementType) receives it among its
        // child states and wraps it in an attribute use.
        return ctx.getState();
    }

}
