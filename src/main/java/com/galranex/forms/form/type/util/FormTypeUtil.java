/*
 * Static helpers for the FormType model that map a control's display type to an XSD simple type,
 * build schemas and per-control pattern types, and wire a form to its generated document type and
 * instance. setupFormType is the main path: it creates a document binding from a type id and an
 * instance id, generates a document type under that type id, instantiates it as a document under
 * that instance id, then rebuilds the binding lists and initializes the binding.
 * makePatternTypeDefinition uses makeSchema and getDefaultTypeDefinition together, and the
 * remaining methods walk EMF containment, detach controls, rebuild a user's spaces from database
 * rows, and run templatized property checks.
 */
package com.galranex.forms.form.type.util;

import com.obvefen.forms.database.UserDBUtil;
import com.galranex.forms.document.instance.Attribute;
import com.galranex.forms.document.instance.Document;
import com.galranex.forms.document.instance.DocumentFactory;
import com.galranex.forms.document.instance.Value;
import com.galranex.forms.document.instance.util.DocumentInstantiator;
import com.galranex.forms.document.type.DocumentType;
import com.galranex.forms.document.type.DocumentTypeFactory;
import com.galranex.forms.document.type.NamespaceType;
import com.galranex.forms.document.type.util.DocumentTypeGenerator;
import com.galranex.forms.document.type.util.NameSetter;
import com.galranex.forms.flow.type.FlowType;
import com.galranex.forms.form.instance.DocumentBinding;
import com.galranex.forms.form.instance.Form;
import com.galranex.forms.form.instance.FormFactory;
import com.galranex.forms.form.instance.util.ControlTypeAssetUnsetter;
import com.galranex.forms.form.instance.util.ControlTypeBindingUnsetter;
import com.galranex.forms.form.instance.util.ControlsTemplatizedAttributeAnalyzer;
import com.galranex.forms.form.instance.util.FormTypeTemplatizedPropertyValidator;
import com.galranex.forms.form.type.ControlType;
import com.galranex.forms.form.type.DocumentBindingType;
import com.galranex.forms.form.type.FormType;
import com.galranex.forms.form.type.FormTypeFactory;
import com.galranex.forms.form.type.GroupControlType;
import com.galranex.forms.form.type.TextDisplayTypes;
import com.galranex.forms.space.Space;
import com.galranex.forms.space.SpaceFactory;
import com.galranex.forms.user.Application;
import com.galranex.forms.user.Tenant;
import com.galranex.forms.user.User;
import com.galranex.util.Initializer;
import com.galranex.util.UUIDGenerator;
import com.galranex.xsd.XSDSimpleTypes;

import java.util.List;

import org.eclipse.emf.ecore.EObject;
import org.eclipse.xsd.XSDFactory;
import org.eclipse.xsd.XSDImport;
import org.eclipse.xsd.XSDPatternFacet;
import org.eclipse.xsd.XSDSchema;
import org.eclipse.xsd.XSDSimpleTypeDefinition;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/** Utilities for the Form type
 *
 *  Holds static methods used to access FormType model
 */

public class FormTypeUtil
{
    private static final Logger LOG =
        LoggerFactory.getLogger("com.obvefen.forms.form.type.util.FormTypeUtil");

    public final static String ROOT_ELEMENT_NAME = "form";

    public final static String ROOT_CONTROL_LABEL = "RootControl";
    public final static String SUBMIT_LABEL = "Submit";
    public final static String CANCEL_LABEL = "Cancel";
    public final static String SAVE_LABEL = "Save";

    public final static String SUBMIT_CLASS = "s-submit";
    public final static String CANCEL_CLASS = "s-cancel";
    public final static String SAVE_CLASS = "s-save";

    /**
     * Compares the display type string with the literal names of TextDisplayTypes and returns null
     * for a null or unmatched display type. Text, text area and message all give the string type,
     * and quantity gives the integer type rather than the number type. For example, a display type
     * equal to MONEY_LITERAL.toString() returns the money simple type.
     */
    public static XSDSimpleTypeDefinition getDefaultTypeDefinition(ControlType controlType) {
        String sourceType = controlType.getDisplayType();
        // A null result here reaches callers unchanged, so makePatternTypeDefinition would then
        // bind the control to null or build a pattern type with no base.
        if (sourceType == null) {
            return null;
        }
        if (sourceType.equals(TextDisplayTypes.TEXT_LITERAL.toString()) ||
            sourceType.equals(TextDisplayTypes.TEXT_AREA_LITERAL.toString()) ||
            sourceType.equals(TextDisplayTypes.MESSAGE_LITERAL.toString())) {
            return XSDSimpleTypes.getStringSimpleType();
        }
        else if (sourceType.equals(TextDisplayTypes.MONEY_LITERAL.toString())) {
            return XSDSimpleTypes.getMoneySimpleType();
        }
        else if (sourceType.equals(TextDisplayTypes.QUANTITY_LITERAL.toString())) {
            return XSDSimpleTypes.getIntegerSimpleType();
        }
        else if (sourceType.equals(TextDisplayTypes.NUMBER_LITERAL.toString())) {
            return XSDSimpleTypes.getNumberSimpleType();
        }
        else if (sourceType.equals(TextDisplayTypes.PHONE_LITERAL.toString())) {
            return XSDSimpleTypes.getPhoneSimpleType();
        }
        else if (sourceType.equals(TextDisplayTypes.TIME_LITERAL.toString())) {
            return XSDSimpleTypes.getTimeSimpleType();
        }
        else if (sourceType.equals(TextDisplayTypes.EMAIL_LITERAL.toString())) {
            return XSDSimpleTypes.getEmailSimpleType();
        }
        else if (sourceType.equals(TextDisplayTypes.DATE_LITERAL.toString())) {
        	return XSDSimpleTypes.getDateSimpleType();
        }
        else {
            return null;
        }
    }

    /* DO NOT TOUCH THIS!! */
    public static XSDSchema makeSchema(String typesLocation) {
        // Builds an empty schema whose "xsd" prefix maps to the XML Schema namespace and whose
        // "types" prefix maps to the types namespace, adding an import element only when a
        // location is given.
        XSDSchema schema =
            XSDFactory.eINSTANCE.createXSDSchema();
        // The prefix must be set first, because the next statement reads it back to key the
        // namespace map.
        schema.setSchemaForSchemaQNamePrefix("xsd");

        // Map the schema's prefix to the XML Schema namespace.
        schema.getQNamePrefixToNamespaceMap().put(schema.getSchemaForSchemaQNamePrefix(), "http://www.w3.org/2001/XMLSchema");

        // The prefix is registered even when no import follows, so a null location yields a schema
        // that names the types namespace without importing it.
        schema.getQNamePrefixToNamespaceMap().put(
            "types", "http://www.forms-vendor.example/types");

        if (typesLocation != null) {
            XSDImport typesImport = XSDFactory.eINSTANCE.createXSDImport();
            typesImport.setNamespace("http://www.forms-vendor.example/types");
            typesImport.setSchemaLocation(typesLocation);
            schema.getContents().add(typesImport);
        }

        return schema;
    }

    // Generates a named type definition "<control id>_type" with the given
    // pattern in the form type's separate custom types schema, and binds the
    // control to it. An empty pattern resets the control to its default type.

    public static void makePatternTypeDefinition(ControlType ct,
                                                 String newPattern) {
        // With no owning form type nothing changes, not even a reset to the default type.
        FormType ft = ct.getFormType();
        if (ft == null) {
            return;
        }

        XSDSchema customTypes = ft.getCustomTypes();
        String name;

        // A schema created here is attached to the form type only at the end, so on the
        // empty-pattern path it is dropped.
        if (customTypes == null) {
            customTypes = makeSchema("../../types.xsd");
        }
        // Null or empty input rebinds the control to its default type and adds no definition.
        if (newPattern == null || newPattern.length() == 0) {
            ct.getBindingType().setTypeDefinition(getDefaultTypeDefinition(ct));
            return;
        }

        // A control with id "c12" gets the type name "c12_type".
        name = ct.getId() + "_type";

        List<?> contents = customTypes.getContents();
        // Iterating from the end means removing by index never shifts an entry not yet visited,
        // and every definition with this name is removed, so exactly one remains after the add
        // below.
        for (int i = contents.size() - 1; i >= 0; i--) {
            Object o = contents.get(i);
            if (o instanceof XSDSimpleTypeDefinition
                && name.equals(((XSDSimpleTypeDefinition)o).getName())) {
                contents.remove(i);
            }
        }

        XSDSimpleTypeDefinition newTypeDefinition =
            XSDFactory.eINSTANCE.createXSDSimpleTypeDefinition();

        newTypeDefinition.setName(name);

        // The pattern restricts the control's default type, which is null when the display type
        // has no match.
        newTypeDefinition.setBaseTypeDefinition(getDefaultTypeDefinition(ct));

        XSDPatternFacet facet = XSDFactory.eINSTANCE.createXSDPatternFacet();

        facet.setLexicalValue(newPattern);

        newTypeDefinition.getFacetContents().add(facet);

        customTypes.getContents().add(newTypeDefinition);

        // Asks the XSD model to re-analyze the schema after its contents changed, before the
        // control is bound to the new definition.
        customTypes.update();

        ct.getBindingType().setTypeDefinition(newTypeDefinition);
        // Storing the schema is what attaches a newly made one the first time a pattern is set.
        ft.setCustomTypes(customTypes);
    }

    /**
     * Walks eContainer links upward starting at the parent, so an object that is itself a FlowType
     * yields its enclosing flow type, not itself. Null input or no FlowType ancestor gives null,
     * and an argument that is not an EObject fails the cast.
     */
    public static FlowType getFlowType(Object obj)
    {
        if (obj == null) {
            return null;
        }
        EObject container = ((EObject)obj).eContainer();
        while (container != null)
        {
            if (container instanceof FlowType){
                return (FlowType)container;
            }
            container = container.eContainer();
        }
        return null;
    }

    /**
     * Remove a ControlType from a FormType and all of the Assets and Bindings contained
     * therein.
     */
    public static void removeControlType(Application app, FormType ft, ControlType controlType)
    {
        // The parent is read before anything is removed and must not be null; bindings and assets
        // are unset while the control is still in the tree, and only then is it detached.
        GroupControlType parentType = controlType.getParentControlType();
        ControlTypeBindingUnsetter.unsetBindings(controlType);
        ControlTypeAssetUnsetter.unsetAssets(controlType);
        parentType.getControlTypes().remove(controlType);
    }

    public static void setupFormType(User user, Form form,
                                     FormType formType,
                                     String namespace) {

        // Fresh UUIDs are used for both ids, so every call produces a new document type and a new
        // document.
        String typeId = UUIDGenerator.generateUUID();
        String instanceId = UUIDGenerator.generateUUID();
        setupFormType(user, form, formType, namespace, typeId, instanceId);
    }

    public static void setupFormType(User user, Form form,
                                     FormType formType,
                                     String namespace,
                                     String typeId,
                                     String instanceId) {

        // The root control's names are checked before the document type is generated from the
        // form.
        NameSetter.checkNameExtid(user, form.getRootControl());

        // The binding comes first because its paths embed both ids and document generation takes
        // it as input.
        DocumentBinding db = FormTypeUtil.addDocumentBindings(form, typeId, instanceId);

        DocumentType documentType =
            DocumentTypeGenerator.generateDocument(form, instanceId, db);

        // The type id must match the binding's path type so that "doc('typeId')" resolves to this
        // document type.
        documentType.setId(typeId);

        // A caller-supplied namespace replaces the generated target namespace, both as the target
        // and in the namespace list.
        if (namespace != null) {
            String ns = documentType.getTargetNamespace();
            for (NamespaceType nst : documentType.getNamespaces()) {
                // The current target namespace must be non-null here, or equals throws.
                if (ns.equals(nst.getNamespace())) {
                    documentType.getNamespaces().remove(nst);
                    // Leaving the loop right after the removal avoids a
                    // ConcurrentModificationException on the next step of the for-each.
                    break;
                }
            }
            documentType.setTargetNamespace(namespace);
            NamespaceType nst =
                DocumentTypeFactory.eINSTANCE.createNamespaceType();
            nst.setNamespace(namespace);
            documentType.getNamespaces().add(nst);
        }
        formType.getDocumentTypeSet().getDocumentTypes().add(documentType);

        Document document =
            DocumentInstantiator.newInstance(documentType);

        // The instance id must match the binding's path "doc('instanceId')/Document".
        document.setId(instanceId);

        form.getDocumentSet().getDocuments().add(document);

        // Spaces are stripped from the form type name before it is written into the document.
        setNameAttribute(document, formType.getName());

        // Both binding lists are cleared and refilled so they mirror the full sets, including
        // types and documents added by earlier calls.
        formType.getBindingDocumentTypes().clear();
        for (DocumentType o: formType.getDocumentTypeSet().getDocumentTypes()) {
            formType.getBindingDocumentTypes().add(o);
        }

        form.getBindingDocuments().clear();
        for (Document o: form.getDocumentSet().getDocuments()) {
            form.getBindingDocuments().add(o);
        }

        // Initialization runs last, once every document and type the binding refers to is in
        // place.
        Initializer.initDocumentBinding(db);
        Initializer.initDocumentBindingType((DocumentBindingType)db.getType());
    }

    /**
     * Replaces the values of every root attribute named "name" with one valid value with spaces
     * removed; "Expense Report" becomes "ExpenseReport". Only space characters are stripped, a
     * document with no such attribute is left unchanged, and a null name throws only if a matching
     * attribute exists.
     */
    public static void setNameAttribute(Document document, String name) {
        List<Attribute> attrs =
            document.getRootElement().getAttributes();
        for (Attribute attr: attrs) {
            if ("name".equals(attr.getName())) {
                attr.getValues().clear();
                Value v = DocumentFactory.eINSTANCE.createValue();
                v.setValue(name.replaceAll(" ", ""));
                attr.getValues().add(v);
                v.setValid(true);
                attr.setValid(true);
            }
        }
    }

    public static DocumentBinding addDocumentBindings(Form f, String tid, String iid) {

        FormType formType = (FormType)f.getType();

        DocumentBindingType bindingType =
            FormTypeFactory.eINSTANCE.createDocumentBindingType();

        bindingType.setPathType("doc('"+tid+"')/*");
        bindingType.setPath("doc('"+iid+"')/Document");

        formType.getDocumentBindingType().add(bindingType);

        DocumentBinding binding =
            FormFactory.eINSTANCE.createDocumentBinding();

        binding.setType(bindingType);

        f.getDocumentBinding().add(binding);

        return binding;
    }

    public static void updateSpaces(Tenant t, User user, String userId) {
        /** get all space infos of this user in the tenant */
        List<String []> spaceInfos = UserDBUtil.getAllSpaceInfos(userId, t.getId());
        // A null result leaves the user's spaces untouched, while an empty list clears them.
        if (spaceInfos != null)
        {
            user.getSpaces().clear();
            /** turn the infos into spaces and add to user */
            for(String [] si : spaceInfos)
            {
                Space s = SpaceFactory.eINSTANCE.createSpace();
                // Each row is read as id at index 0 and name at index 1, so rows shorter than two
                // entries throw.
                s.setId(si[0]);
                s.setName(si[1]);
                s.setOwner(user.getId());
                s.setTenant(t.getId());
                s.setBlocks(-1);
                s.setStyle(FormTypeFactory.eINSTANCE.createStyleType());
                user.getSpaces().add(s);
            }
        }
    }

    /**
     * Analysis of the default form runs first because the validator gathers its errors from the
     * analysis results.
     */
    public static void validateFormTypeTemplatizedProperties(FormType formType) {

        	/* Analyze the controls' templatized properties in the default form */
	    	ControlsTemplatizedAttributeAnalyzer.analyzeControls(formType.getDefaultForm(), false);
	    	/* From those results, gather any errors found (type mismatches, */
	    	/* allowed enumerated values, etc.) */
	        FormTypeTemplatizedPropertyValidator.validate(formType);
	 }
}
