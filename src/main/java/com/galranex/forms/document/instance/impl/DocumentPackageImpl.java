/*
 * Builds and registers the Ecore metadata for the document instance model. That metadata covers
 * documents and their rules, a tree of nodes (elements, attributes, values), resources,
 * attachments, document containers and document sets, with their features and operations. The
 * static init() is the entry point: it obtains twenty-one sibling forms packages, runs
 * createPackageContents on all of them and only then initializePackageContents on all of them,
 * freezes this package and stores it in the global package registry under its namespace URI.
 * createPackageContents fills the EClass fields and creates each class's own features in a fixed
 * order. The feature getters read those features back by position, so creation order and getter
 * indices must stay aligned. initializePackageContents then wires supertypes, types, bounds,
 * opposites and defaults, using classes owned by other packages.
 */
package com.galranex.forms.document.instance.impl;

import com.galranex.forms.action.type.ActionTypePackage;
import com.galranex.forms.action.type.impl.ActionTypePackageImpl;
import com.galranex.forms.core.CorePackage;
import com.galranex.forms.core.impl.CorePackageImpl;
import com.galranex.forms.document.instance.Attachment;
import com.galranex.forms.document.instance.Attribute;
import com.galranex.forms.document.instance.ComplexElement;
import com.galranex.forms.document.instance.Document;
import com.galranex.forms.document.instance.DocumentContainer;
import com.galranex.forms.document.instance.DocumentFactory;
import com.galranex.forms.document.instance.DocumentPackage;
import com.galranex.forms.document.instance.DocumentRule;
import com.galranex.forms.document.instance.DocumentSet;
import com.galranex.forms.document.instance.Element;
import com.galranex.forms.document.instance.GeneratedForm;
import com.galranex.forms.document.instance.Node;
import com.galranex.forms.document.instance.Particle;
import com.galranex.forms.document.instance.Resource;
import com.galranex.forms.document.instance.SimpleElement;
import com.galranex.forms.document.instance.Value;
import com.galranex.forms.document.mapping.MappingPackage;
import com.galranex.forms.document.mapping.impl.MappingPackageImpl;
import com.galranex.forms.document.type.DocumentTypePackage;
import com.galranex.forms.document.type.impl.DocumentTypePackageImpl;
import com.galranex.forms.document.type.xsdtype.XSDTypePackage;
import com.galranex.forms.document.type.xsdtype.impl.XSDTypePackageImpl;
import com.galranex.forms.flow.instance.FlowPackage;
import com.galranex.forms.flow.instance.impl.FlowPackageImpl;
import com.galranex.forms.flow.type.FlowTypePackage;
import com.galranex.forms.flow.type.impl.FlowTypePackageImpl;
import com.galranex.forms.form.datavis.instance.DatavisInstancePackage;
import com.galranex.forms.form.datavis.instance.impl.DatavisInstancePackageImpl;
import com.galranex.forms.form.datavis.type.DatavisTypePackage;
import com.galranex.forms.form.datavis.type.impl.DatavisTypePackageImpl;
import com.galranex.forms.form.instance.FormPackage;
import com.galranex.forms.form.instance.impl.FormPackageImpl;
import com.galranex.forms.form.type.FormTypePackage;
import com.galranex.forms.form.type.impl.FormTypePackageImpl;
import com.galranex.forms.misc.MiscPackage;
import com.galranex.forms.misc.impl.MiscPackageImpl;
import com.galranex.forms.rule.instance.RulePackage;
import com.galranex.forms.rule.instance.impl.RulePackageImpl;
import com.galranex.forms.rule.type.RuleTypePackage;
import com.galranex.forms.rule.type.impl.RuleTypePackageImpl;
import com.galranex.forms.security.SecurityPackage;
import com.galranex.forms.security.impl.SecurityPackageImpl;
import com.galranex.forms.space.SpacePackage;
import com.galranex.forms.space.impl.SpacePackageImpl;
import com.galranex.forms.storage.StoragePackage;
import com.galranex.forms.storage.impl.StoragePackageImpl;
import com.galranex.forms.submission.instance.SubmissionPackage;
import com.galranex.forms.submission.instance.impl.SubmissionPackageImpl;
import com.galranex.forms.submission.type.SubmissionTypePackage;
import com.galranex.forms.submission.type.impl.SubmissionTypePackageImpl;
import com.galranex.forms.template.instance.TemplatePackage;
import com.galranex.forms.template.instance.impl.TemplatePackageImpl;
import com.galranex.forms.user.UserPackage;
import com.galranex.forms.user.impl.UserPackageImpl;

import org.eclipse.emf.ecore.EAttribute;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EOperation;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.EReference;
import org.eclipse.emf.ecore.impl.EPackageImpl;
import org.eclipse.xsd.XSDPackage;

/**
 * Holds one EClass field per model class. Each field is null until createPackageContents runs, and
 * the getters below hand out those same objects, so only a package obtained through init() gives
 * populated metadata.
 */
public class DocumentPackageImpl extends EPackageImpl implements DocumentPackage {
    /**
     * Set once by createPackageContents and not reassigned afterwards, because the isCreated guard
     * stops a second run.
     */
    private EClass documentEClass = null;
    private EClass documentRuleEClass = null;

    private EClass nodeEClass = null;

    private EClass particleEClass = null;

    private EClass elementEClass = null;

    private EClass complexElementEClass = null;
    private EClass simpleElementEClass = null;
    private EClass attributeEClass = null;

    private EClass valueEClass = null;

    private EClass resourceEClass = null;
    private EClass attachmentEClass = null;
    private EClass documentContainerEClass = null;
    private EClass documentSetEClass = null;
    private EClass generatedFormEClass = null;
    /**
     * Private, so instances come only from init(). The namespace URI passed here is the same key
     * init() uses for its registry lookups and final put. DocumentFactory.eINSTANCE becomes the
     * factory that getDocumentFactory later casts back.
     */
    private DocumentPackageImpl() {
        super("http://www.galranex.com/forms/document/instance", DocumentFactory.eINSTANCE);
    }

    /**
     * Static, so it guards across every caller in the process. It is set before the dependent
     * packages are touched and is never reset.
     */
    private static boolean isInited = false;

    /**
     * Returns the single registered package, building it on the first call. Later calls skip all
     * work and resolve the package through the registry by its namespace URI.
     */
    public static DocumentPackage init() {
        if (isInited) return (DocumentPackage)EPackage.Registry.INSTANCE.getEPackage("http://www.galranex.com/forms/document/instance");

        // Registry.get returns the raw map entry, which may be a built package or a lazy
        // descriptor. Only an already-built DocumentPackageImpl is reused; any other entry, or no
        // entry at all, leads to a fresh instance.
        Object registeredDocumentPackage = EPackage.Registry.INSTANCE.get("http://www.galranex.com/forms/document/instance");
        DocumentPackageImpl theDocumentPackage = registeredDocumentPackage instanceof DocumentPackageImpl ? (DocumentPackageImpl)registeredDocumentPackage : new DocumentPackageImpl();

        // Set before any sibling package is obtained, so a nested call to init() made while those
        // are being resolved takes the early return instead of starting a second build.
        isInited = true;

        // Touching XSDPackage.eINSTANCE forces the XSD metamodel to be loaded and registered.
        // initializePackageContents needs it when it looks that package up by XSDPackage.eNS_URI
        // for the XSDForm type of the two form-default attributes.
        XSDPackage.eINSTANCE.eClass();

        // Each sibling package is taken from the registry when an implementation instance is
        // already there. Otherwise its eINSTANCE is read, which triggers that package's own static
        // initialization. The results are held as Impl types so the two build steps below can be
        // called on them.
        Object registeredPackage = EPackage.Registry.INSTANCE.getEPackage("http://www.galranex.com/forms/core");
        CorePackageImpl theCorePackage = (CorePackageImpl)(registeredPackage instanceof CorePackageImpl ? registeredPackage : CorePackage.eINSTANCE);
        registeredPackage = EPackage.Registry.INSTANCE.getEPackage("http://www.galranex.com/forms/action/type");
        ActionTypePackageImpl theActionTypePackage = (ActionTypePackageImpl)(registeredPackage instanceof ActionTypePackageImpl ? registeredPackage : ActionTypePackage.eINSTANCE);
        registeredPackage = EPackage.Registry.INSTANCE.getEPackage("http://www.galranex.com/forms/document/type");
        DocumentTypePackageImpl theDocumentTypePackage = (DocumentTypePackageImpl)(registeredPackage instanceof DocumentTypePackageImpl ? registeredPackage : DocumentTypePackage.eINSTANCE);
        registeredPackage = EPackage.Registry.INSTANCE.getEPackage("http://www.galranex.com/forms/document/type/xsdtype");
        XSDTypePackageImpl theXSDTypePackage = (XSDTypePackageImpl)(registeredPackage instanceof XSDTypePackageImpl ? registeredPackage : XSDTypePackage.eINSTANCE);
        registeredPackage = EPackage.Registry.INSTANCE.getEPackage("http://www.galranex.com/forms/document/mapping");
        MappingPackageImpl theMappingPackage = (MappingPackageImpl)(registeredPackage instanceof MappingPackageImpl ? registeredPackage : MappingPackage.eINSTANCE);
        registeredPackage = EPackage.Registry.INSTANCE.getEPackage("http://www.galranex.com/forms/rule/type");
        RuleTypePackageImpl theRuleTypePackage = (RuleTypePackageImpl)(registeredPackage instanceof RuleTypePackageImpl ? registeredPackage : RuleTypePackage.eINSTANCE);
        registeredPackage = EPackage.Registry.INSTANCE.getEPackage("http://www.galranex.com/forms/rule/instance");
        RulePackageImpl theRulePackage = (RulePackageImpl)(registeredPackage instanceof RulePackageImpl ? registeredPackage : RulePackage.eINSTANCE);
        registeredPackage = EPackage.Registry.INSTANCE.getEPackage("http://www.galranex.com/forms/form/type");
        FormTypePackageImpl theFormTypePackage = (FormTypePackageImpl)(registeredPackage instanceof FormTypePackageImpl ? registeredPackage : FormTypePackage.eINSTANCE);
        registeredPackage = EPackage.Registry.INSTANCE.getEPackage("http://www.galranex.com/forms/form/instance");
        FormPackageImpl theFormPackage = (FormPackageImpl)(registeredPackage instanceof FormPackageImpl ? registeredPackage : FormPackage.eINSTANCE);
        registeredPackage = EPackage.Registry.INSTANCE.getEPackage("http://www.galranex.com/forms/form/datavis/type");
        DatavisTypePackageImpl theDatavisTypePackage = (DatavisTypePackageImpl)(registeredPackage instanceof DatavisTypePackageImpl ? registeredPackage : DatavisTypePackage.eINSTANCE);
        registeredPackage = EPackage.Registry.INSTANCE.getEPackage("http://www.galranex.com/forms/form/datavis/instance");
        DatavisInstancePackageImpl theDatavisInstancePackage = (DatavisInstancePackageImpl)(registeredPackage instanceof DatavisInstancePackageImpl ? registeredPackage : DatavisInstancePackage.eINSTANCE);
        registeredPackage = EPackage.Registry.INSTANCE.getEPackage("http://www.galranex.com/forms/user");
        UserPackageImpl theUserPackage = (UserPackageImpl)(registeredPackage instanceof UserPackageImpl ? registeredPackage : UserPackage.eINSTANCE);
        registeredPackage = EPackage.Registry.INSTANCE.getEPackage("http://www.galranex.com/forms/storage");
        StoragePackageImpl theStoragePackage = (StoragePackageImpl)(registeredPackage instanceof StoragePackageImpl ? registeredPackage : StoragePackage.eINSTANCE);
        registeredPackage = EPackage.Registry.INSTANCE.getEPackage("http://www.galranex.com/forms/submission/type");
        SubmissionTypePackageImpl theSubmissionTypePackage = (SubmissionTypePackageImpl)(registeredPackage instanceof SubmissionTypePackageImpl ? registeredPackage : SubmissionTypePackage.eINSTANCE);
        registeredPackage = EPackage.Registry.INSTANCE.getEPackage("http://www.galranex.com/forms/submission/instance");
        SubmissionPackageImpl theSubmissionPackage = (SubmissionPackageImpl)(registeredPackage instanceof SubmissionPackageImpl ? registeredPackage : SubmissionPackage.eINSTANCE);
        registeredPackage = EPackage.Registry.INSTANCE.getEPackage("http://www.galranex.com/forms/template/instance");
        TemplatePackageImpl theTemplatePackage = (TemplatePackageImpl)(registeredPackage instanceof TemplatePackageImpl ? registeredPackage : TemplatePackage.eINSTANCE);
        registeredPackage = EPackage.Registry.INSTANCE.getEPackage("http://www.galranex.com/forms/flow/type");
        FlowTypePackageImpl theFlowTypePackage = (FlowTypePackageImpl)(registeredPackage instanceof FlowTypePackageImpl ? registeredPackage : FlowTypePackage.eINSTANCE);
        registeredPackage = EPackage.Registry.INSTANCE.getEPackage("http://www.galranex.com/forms/flow/instance");
        FlowPackageImpl theFlowPackage = (FlowPackageImpl)(registeredPackage instanceof FlowPackageImpl ? registeredPackage : FlowPackage.eINSTANCE);
        registeredPackage = EPackage.Registry.INSTANCE.getEPackage("http://www.galranex.com/forms/misc");
        MiscPackageImpl theMiscPackage = (MiscPackageImpl)(registeredPackage instanceof MiscPackageImpl ? registeredPackage : MiscPackage.eINSTANCE);
        registeredPackage = EPackage.Registry.INSTANCE.getEPackage("http://www.galranex.com/forms/space");
        SpacePackageImpl theSpacePackage = (SpacePackageImpl)(registeredPackage instanceof SpacePackageImpl ? registeredPackage : SpacePackage.eINSTANCE);
        registeredPackage = EPackage.Registry.INSTANCE.getEPackage("http://www.galranex.com/forms/security");
        // The list covers twenty-one sibling packages, far more than the four forms packages that
        // initializePackageContents reads. The whole family is therefore created and initialized
        // together in one pass.
        SecurityPackageImpl theSecurityPackage = (SecurityPackageImpl)(registeredPackage instanceof SecurityPackageImpl ? registeredPackage : SecurityPackage.eINSTANCE);
        // Create package meta-data objects
        theDocumentPackage.createPackageContents();
        // Phase one: every package creates its classes and features before any package
        // initializes. Initialization adds supertypes and feature types taken from other packages,
        // such as Core's Instance or the rule package's Rule here. Those getters return the fields
        // that creation fills, so they would not yet hold classes if a package were initialized
        // early.
        theCorePackage.createPackageContents();
        theActionTypePackage.createPackageContents();
        theDocumentTypePackage.createPackageContents();
        theXSDTypePackage.createPackageContents();
        theMappingPackage.createPackageContents();
        theRuleTypePackage.createPackageContents();
        theRulePackage.createPackageContents();
        theFormTypePackage.createPackageContents();
        theFormPackage.createPackageContents();
        theDatavisTypePackage.createPackageContents();
        theDatavisInstancePackage.createPackageContents();
        theUserPackage.createPackageContents();
        theStoragePackage.createPackageContents();
        theSubmissionTypePackage.createPackageContents();
        theSubmissionPackage.createPackageContents();
        theTemplatePackage.createPackageContents();
        theFlowTypePackage.createPackageContents();
        theFlowPackage.createPackageContents();
        theMiscPackage.createPackageContents();
        theSpacePackage.createPackageContents();
        theSecurityPackage.createPackageContents();

        // Initialize created meta-data
        theDocumentPackage.initializePackageContents();
        // Phase two wires supertypes, feature types, opposites and defaults, now that every class
        // in the family exists. Opposite pairs such as Document.rules and
        // DocumentRule.parentDocument also need both ends created before either can name the
        // other.
        theCorePackage.initializePackageContents();
        theActionTypePackage.initializePackageContents();
        theDocumentTypePackage.initializePackageContents();
        theXSDTypePackage.initializePackageContents();
        theMappingPackage.initializePackageContents();
        theRuleTypePackage.initializePackageContents();
        theRulePackage.initializePackageContents();
        theFormTypePackage.initializePackageContents();
        theFormPackage.initializePackageContents();
        theDatavisTypePackage.initializePackageContents();
        theDatavisInstancePackage.initializePackageContents();
        theUserPackage.initializePackageContents();
        theStoragePackage.initializePackageContents();
        theSubmissionTypePackage.initializePackageContents();
        theSubmissionPackage.initializePackageContents();
        theTemplatePackage.initializePackageContents();
        theFlowTypePackage.initializePackageContents();
        theFlowPackage.initializePackageContents();
        theMiscPackage.initializePackageContents();
        theSpacePackage.initializePackageContents();
        theSecurityPackage.initializePackageContents();

        // Mark meta-data to indicate it can't be changed
        theDocumentPackage.freeze();

  
        // Update the registry and return the package
        EPackage.Registry.INSTANCE.put("http://www.galranex.com/forms/document/instance", theDocumentPackage);
        // The package is frozen before being stored, and freeze is applied to this package alone.
        // The registry entry, keyed by the same URI as the constructor and the early return, is
        // what later init() calls resolve to.
        return theDocumentPackage;
    }

    /**
     * Returns the field filled by createPackageContents; it is null until that step has run.
     */
    public EClass getDocument() {
        return documentEClass;
    }

    /**
     * Features are read by position in the class's own feature list. That list holds only the
     * features created for this class in createPackageContents, not those inherited from Instance,
     * PathEvaluator or NamedNode, so rootElement, created first, sits at index 0.
     */
    public EReference getDocument_RootElement() {
        return (EReference)documentEClass.getEStructuralFeatures().get(0);
    }

    /**
     * Index 1 matches the second create call, DOCUMENT__RULES. The cast to EReference holds only
     * because that call was createEReference.
     */
    public EReference getDocument_Rules() {
        return (EReference)documentEClass.getEStructuralFeatures().get(1);
    }

    public EReference getDocument_Resource() {
        return (EReference)documentEClass.getEStructuralFeatures().get(2);
    }
    /**
     * Index 3 is Document's first attribute. Three references were created before it, because
     * attributes and references share one positional list.
     */
    public EAttribute getDocument_ElementFormDefault() {
        return (EAttribute)documentEClass.getEStructuralFeatures().get(3);
    }
    public EAttribute getDocument_AttributeFormDefault() {
        return (EAttribute)documentEClass.getEStructuralFeatures().get(4);
    }
    public EClass getDocumentRule() {
        return documentRuleEClass;
    }

    /**
     * DocumentRule owns a single feature, so its parent document is at index 0.
     * initializePackageContents pairs it with Document.rules as opposites.
     */
    public EReference getDocumentRule_ParentDocument() {
        return (EReference)documentRuleEClass.getEStructuralFeatures().get(0);
    }

    public EClass getNode() {
        return nodeEClass;
    }

    /**
     * parent is at index 0 and is typed Node, so a node's parent can be any node kind in the tree.
     */
    public EReference getNode_Parent() {
        return (EReference)nodeEClass.getEStructuralFeatures().get(0);
    }

    public EAttribute getNode_Valid() {
        return (EAttribute)nodeEClass.getEStructuralFeatures().get(1);
    }

    public EAttribute getNode_Namespace() {
        return (EAttribute)nodeEClass.getEStructuralFeatures().get(2);
    }

    /**
     * minOccurs is at index 3. It is transient and unsettable, so its set state is tracked apart
     * from its value and it is left out when instances are saved.
     */
    public EAttribute getNode_MinOccurs() {
        return (EAttribute)nodeEClass.getEStructuralFeatures().get(3);
    }

    public EAttribute getNode_Proxy() {
        return (EAttribute)nodeEClass.getEStructuralFeatures().get(4);
    }

    /**
     * Particle creates no features of its own, so there is no positional getter for it; all of its
     * features come from Node.
     */
    public EClass getParticle() {
        return particleEClass;    
    }

    public EClass getElement() {
        return elementEClass;
    }

    /**
     * Element's own list starts again at index 0, even though Element inherits Node's five
     * features through Particle.
     */
    public EReference getElement_Attributes() {
        return (EReference)elementEClass.getEStructuralFeatures().get(0);
    }

    public EAttribute getElement_Nil() {
        return (EAttribute)elementEClass.getEStructuralFeatures().get(1);
    }

    public EClass getComplexElement() {
        return complexElementEClass;
    }

    /**
     * ComplexElement adds only childElements. Its attributes and nil are inherited from Element
     * and are reached through the Element getters, not through this class.
     */
    public EReference getComplexElement_ChildElements() {
        return (EReference)complexElementEClass.getEStructuralFeatures().get(0);
    }
    public EClass getSimpleElement() {
        return simpleElementEClass;
    }

    /**
     * SimpleElement and Attribute each hold their own values feature at index 0. These are two
     * distinct EReference objects, even though both are typed Value.
     */
    public EReference getSimpleElement_Values() {
        return (EReference)simpleElementEClass.getEStructuralFeatures().get(0);
    }

    public EClass getAttribute() {
        return attributeEClass;
    }

    public EReference getAttribute_Values() {
        return (EReference)attributeEClass.getEStructuralFeatures().get(0);
    }

    public EClass getValue() {
        return valueEClass;
    }

    /**
     * Value has a single string attribute, so its text sits at index 0.
     */
    public EAttribute getValue_Value() {
        return (EAttribute)valueEClass.getEStructuralFeatures().get(0);
    }

    public EClass getResource() {
        return resourceEClass;
    }

    public EAttribute getResource_URI() {
        return (EAttribute)resourceEClass.getEStructuralFeatures().get(0);
    }

    /**
     * writeMethod is at index 1, after URI. Its type comes from the document type package, and its
     * default literal is set during initialization.
     */
    public EAttribute getResource_WriteMethod() {
        return (EAttribute)resourceEClass.getEStructuralFeatures().get(1);
    }    
    public EClass getAttachment() {
        return attachmentEClass;
    }

    /**
     * Attachment's list holds four attributes followed by one reference. contentData is therefore
     * at index 4 and is cast to EReference, while indices 0 to 3 are cast to EAttribute.
     */
    public EAttribute getAttachment_ContentType() {
        return (EAttribute)attachmentEClass.getEStructuralFeatures().get(0);
    }

    public EAttribute getAttachment_Url() {
        return (EAttribute)attachmentEClass.getEStructuralFeatures().get(1);
    }

    public EAttribute getAttachment_Name() {
        return (EAttribute)attachmentEClass.getEStructuralFeatures().get(2);
    }
    public EAttribute getAttachment_Transient() {
        return (EAttribute)attachmentEClass.getEStructuralFeatures().get(3);
    }
    public EReference getAttachment_ContentData() {
        return (EReference)attachmentEClass.getEStructuralFeatures().get(4);
    }    
    
    public EClass getDocumentContainer() {
        return documentContainerEClass;
    }

    /**
     * documentSet here and DocumentSet.documentContainer (index 1 of DocumentSet) are declared as
     * opposites of each other in initializePackageContents.
     */
    public EReference getDocumentContainer_DocumentSet() {
        return (EReference)documentContainerEClass.getEStructuralFeatures().get(0);
    }

    public EReference getDocumentContainer_BindingDocuments() {
        return (EReference)documentContainerEClass.getEStructuralFeatures().get(1);
    }
    

    public EClass getDocumentSet() {
        return documentSetEClass;
    }

    /**
     * DocumentSet's four references are indexed in creation order: documents 0, documentContainer
     * 1, attachments 2, generatedForms 3.
     */
    public EReference getDocumentSet_Documents() {
        return (EReference)documentSetEClass.getEStructuralFeatures().get(0);
    }
    
    public EReference getDocumentSet_DocumentContainer() {
        return (EReference)documentSetEClass.getEStructuralFeatures().get(1);
    }
    
    public EReference getDocumentSet_Attachments() {
        return (EReference)documentSetEClass.getEStructuralFeatures().get(2);
    }
    
    public EReference getDocumentSet_GeneratedForms() {
        return (EReference)documentSetEClass.getEStructuralFeatures().get(3);
    }
    
    
    /**
     * GeneratedForm has no features of its own; all it carries comes from Attachment.
     */
    public EClass getGeneratedForm() {
        return generatedFormEClass;
    }
    
  
    /**
     * The factory is the one passed to the constructor. The cast relies on getEFactoryInstance
     * still returning that DocumentFactory.
     */
    public DocumentFactory getDocumentFactory() {
        return (DocumentFactory)getEFactoryInstance();
    }

    /**
     * Guards createPackageContents so that repeated calls from init() or elsewhere never create
     * the classes a second time.
     */
    private boolean isCreated = false;

    /**
     * Creates every EClass and its own features, using ids from the DocumentPackage constants. The
     * order of create calls within a class fixes each feature's index, and the getters above
     * hard-code those indices. Inserting a feature in the middle shifts every later index and
     * breaks the casts. No names, types or supertypes are set at this stage.
     */
    public void createPackageContents() {
        if (isCreated) return;
        isCreated = true;

        // Create classes and their features by classifier and feature ID
        documentEClass = createEClass(DOCUMENT);
        // These five features are created in order, giving indices 0 to 4 for
        // getDocument_RootElement through getDocument_AttributeFormDefault.
        createEReference(documentEClass, DOCUMENT__ROOT_ELEMENT);
        createEReference(documentEClass, DOCUMENT__RULES);
        createEReference(documentEClass, DOCUMENT__RESOURCE);
        createEAttribute(documentEClass, DOCUMENT__ELEMENT_FORM_DEFAULT);
        createEAttribute(documentEClass, DOCUMENT__ATTRIBUTE_FORM_DEFAULT);

        documentRuleEClass = createEClass(DOCUMENT_RULE);
        createEReference(documentRuleEClass, DOCUMENT_RULE__PARENT_DOCUMENT);

        nodeEClass = createEClass(NODE);
        // Node's five features map to getNode_Parent at index 0 through getNode_Proxy at index 4.
        createEReference(nodeEClass, NODE__PARENT);
        createEAttribute(nodeEClass, NODE__VALID);
        createEAttribute(nodeEClass, NODE__NAMESPACE);
        createEAttribute(nodeEClass, NODE__MIN_OCCURS);
        createEAttribute(nodeEClass, NODE__PROXY);
        
        // Particle gets a class but no features.
        particleEClass = createEClass(PARTICLE);
        
        elementEClass = createEClass(ELEMENT);
        createEReference(elementEClass, ELEMENT__ATTRIBUTES);
        createEAttribute(elementEClass, ELEMENT__NIL);
        
        complexElementEClass = createEClass(COMPLEX_ELEMENT);
        createEReference(complexElementEClass, COMPLEX_ELEMENT__CHILD_ELEMENTS);
        
        simpleElementEClass = createEClass(SIMPLE_ELEMENT);
        createEReference(simpleElementEClass, SIMPLE_ELEMENT__VALUES);
        
        attributeEClass = createEClass(ATTRIBUTE);
        createEReference(attributeEClass, ATTRIBUTE__VALUES);

        valueEClass = createEClass(VALUE);
        createEAttribute(valueEClass, VALUE__VALUE);

        resourceEClass = createEClass(RESOURCE);
        createEAttribute(resourceEClass, RESOURCE__URI);
        createEAttribute(resourceEClass, RESOURCE__WRITE_METHOD);

        attachmentEClass = createEClass(ATTACHMENT);
        createEAttribute(attachmentEClass, ATTACHMENT__CONTENT_TYPE);
        createEAttribute(attachmentEClass, ATTACHMENT__URL);
        createEAttribute(attachmentEClass, ATTACHMENT__NAME);
        createEAttribute(attachmentEClass, ATTACHMENT__TRANSIENT);
        // contentData is created last, after the four attributes, which matches get(4) in
        // getAttachment_ContentData.
        createEReference(attachmentEClass, ATTACHMENT__CONTENT_DATA);
        
        documentContainerEClass = createEClass(DOCUMENT_CONTAINER);   
        createEReference(documentContainerEClass, DOCUMENT_CONTAINER__DOCUMENT_SET);
        createEReference(documentContainerEClass, DOCUMENT_CONTAINER__BINDING_DOCUMENTS);
                
        documentSetEClass = createEClass(DOCUMENT_SET);
        createEReference(documentSetEClass, DOCUMENT_SET__DOCUMENTS);
        createEReference(documentSetEClass, DOCUMENT_SET__DOCUMENT_CONTAINER);
        createEReference(documentSetEClass, DOCUMENT_SET__ATTACHMENTS);
        createEReference(documentSetEClass, DOCUMENT_SET__GENERATED_FORMS);
        
        // Created last and without features. Its supertype, Attachment, is attached only in
        // initializePackageContents.
        generatedFormEClass = createEClass(GENERATED_FORM);
    }

    /**
     * A separate guard from isCreated, because init() runs the two phases at different times and
     * each must run exactly once.
     */
    private boolean isInitialized = false;

     /**
      * Gives the package its name, prefix and URI, then fills in what createPackageContents left
      * empty. That covers supertypes, each class's instance class and abstract flag, every
      * feature's type, bounds, opposite and flags, the operations, and finally a resource for the
      * package. It reads other packages from the registry, so they must already be registered,
      * which init() arranges.
      */
     public void initializePackageContents() {
        if (isInitialized) return;
        isInitialized = true;

        // Initialize package
        setName("instance");
        setNsPrefix("fdi");
        // This URI matches the registry key used by init() and the URI given to createResource at
        // the end.
        setNsURI("http://www.galranex.com/forms/document/instance");

        // Obtain other dependent packages
        CorePackage theCorePackage = (CorePackage)EPackage.Registry.INSTANCE.getEPackage("http://www.galranex.com/forms/core");
        XSDPackage theXSDPackage = (XSDPackage)EPackage.Registry.INSTANCE.getEPackage(XSDPackage.eNS_URI);
        RulePackage theRulePackage = (RulePackage)EPackage.Registry.INSTANCE.getEPackage("http://www.galranex.com/forms/rule/instance");
        DocumentTypePackage theDocumentTypePackage = (DocumentTypePackage)EPackage.Registry.INSTANCE.getEPackage("http://www.galranex.com/forms/document/type");
        SubmissionPackage theSubmissionPackage = (SubmissionPackage)EPackage.Registry.INSTANCE.getEPackage("http://www.galranex.com/forms/submission/instance");

        // Add supertypes to classes
        documentEClass.getESuperTypes().add(theCorePackage.getInstance());
        documentEClass.getESuperTypes().add(theCorePackage.getPathEvaluator());
        documentEClass.getESuperTypes().add(theCorePackage.getNamedNode());
        
        // DocumentRule inherits from the rule package's Rule class and adds only the
        // parentDocument link.
        documentRuleEClass.getESuperTypes().add(theRulePackage.getRule());
        
        nodeEClass.getESuperTypes().add(theCorePackage.getInstance());
        nodeEClass.getESuperTypes().add(theCorePackage.getNamedNode());
        
        // Builds the tree hierarchy. Particle extends Node, Element extends Particle, and
        // ComplexElement and SimpleElement extend Element, while Attribute and Value extend Node
        // directly. All of them therefore share Node's parent, valid, namespace, minOccurs and
        // proxy.
        particleEClass.getESuperTypes().add(getNode());
        
        elementEClass.getESuperTypes().add(getParticle());
        
        complexElementEClass.getESuperTypes().add(getElement());
        simpleElementEClass.getESuperTypes().add(getElement());

        attributeEClass.getESuperTypes().add(getNode());
        valueEClass.getESuperTypes().add(getNode());

        resourceEClass.getESuperTypes().add(theCorePackage.getInstance());

        // Attachment extends core BaseNode rather than Node, so attachments sit outside the
        // element tree. GeneratedForm extends Attachment below.
        attachmentEClass.getESuperTypes().add(theCorePackage.getBaseNode());
        
        // DocumentSet, like Document, is both an Instance and a PathEvaluator. DocumentContainer
        // is given no supertype at all.
        documentSetEClass.getESuperTypes().add(theCorePackage.getInstance());
        documentSetEClass.getESuperTypes().add(theCorePackage.getPathEvaluator());
        
        generatedFormEClass.getESuperTypes().add(getAttachment());
    
        // Initialize classes and features; add operations and parameters
        initEClass(documentEClass, Document.class, "Document", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
        initEReference(getDocument_RootElement(), getElement(), null, "rootElement", null, 0, 1, Document.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
        // rules and DocumentRule.parentDocument name each other as opposites. Because rules is
        // containment, parentDocument is its container side.
        initEReference(getDocument_Rules(), getDocumentRule(), getDocumentRule_ParentDocument(), "rules", null, 0, -1, Document.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
        initEReference(getDocument_Resource(), getResource(), null, "resource", null, 0, 1, Document.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
        // The default literal unqualified is parsed against the XSD package's XSDForm type, so it
        // must remain a literal of that enumeration. Both elementFormDefault and
        // attributeFormDefault default to it.
        initEAttribute(getDocument_ElementFormDefault(), theXSDPackage.getXSDForm(), "elementFormDefault", "unqualified", 0, 1, Document.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
        initEAttribute(getDocument_AttributeFormDefault(), theXSDPackage.getXSDForm(), "attributeFormDefault", "unqualified", 0, 1, Document.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
        
        initEClass(documentRuleEClass, DocumentRule.class, "DocumentRule", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
        initEReference(getDocumentRule_ParentDocument(), getDocument(), getDocument_Rules(), "parentDocument", null, 0, 1, DocumentRule.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE, IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

        // Declares a bind operation with no return type that takes one Document. This records only
        // the signature in the metadata; the operation's body is not part of it.
        EOperation op= addEOperation(documentRuleEClass, null, "bind", 0, 1, IS_UNIQUE, IS_ORDERED);
        addEParameter(op, getDocument(), "document", 0, 1, IS_UNIQUE, IS_ORDERED);
        
        // Node is abstract, so only its concrete subclasses have instances.
        initEClass(nodeEClass, Node.class, "Node", IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
        // parent names no opposite, so the metadata does not tie it to containment lists such as
        // childElements or attributes.
        initEReference(getNode_Parent(), this.getNode(), null, "parent", null, 0, 1, Node.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE, IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
        // valid defaults to true and proxy to false. Both are stored and saved, and the literals
        // are parsed as EBoolean.
        initEAttribute(getNode_Valid(), ecorePackage.getEBoolean(), "valid", "true", 0, 1, Node.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
        initEAttribute(getNode_Namespace(), ecorePackage.getEString(), "namespace", null, 0, 1, Node.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
        // minOccurs is an EShort with no default. Being transient keeps it out of saved documents,
        // and being unsettable lets code tell a cleared value from one never set.
        initEAttribute(getNode_MinOccurs(), ecorePackage.getEShort(), "minOccurs", null, 0, 1, Node.class, IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
        initEAttribute(getNode_Proxy(), ecorePackage.getEBoolean(), "proxy", "false", 0, 1, Node.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
        
        // getDocument is declared on Node with return type Document, so every node kind carries
        // the operation in its metadata.
        addEOperation(nodeEClass, this.getDocument(), "getDocument", 0, 1, IS_UNIQUE, IS_ORDERED);
        
        initEClass(particleEClass, Particle.class, "Particle", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);

        // Element is abstract. Its attributes list is containment and many-valued and holds
        // Attribute objects.
        initEClass(elementEClass, Element.class, "Element", IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
        initEReference(getElement_Attributes(), this.getAttribute(), null, "attributes", null, 0, -1, Element.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
        // nil is transient, volatile and derived, so no value is stored or saved for it. It is
        // computed by the instance class on each read, with false as the declared default.
        initEAttribute(getElement_Nil(), ecorePackage.getEBoolean(), "nil", "false", 0, 1, Element.class, IS_TRANSIENT, IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, IS_DERIVED, IS_ORDERED);
        
        initEClass(complexElementEClass, ComplexElement.class, "ComplexElement", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
        // childElements holds Elements, so a complex element can nest both complex and simple
        // elements to any depth.
        initEReference(getComplexElement_ChildElements(), getElement(), null, "childElements", null, 0, -1, ComplexElement.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
 
        initEClass(simpleElementEClass, SimpleElement.class, "SimpleElement", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
        initEReference(getSimpleElement_Values(), getValue(), null, "values", null, 0, -1, SimpleElement.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);       

        // SimpleElement and Attribute each declare their own getValuesAsString operation returning
        // EString.
        addEOperation(simpleElementEClass, ecorePackage.getEString(), "getValuesAsString", 0, 1, IS_UNIQUE, IS_ORDERED);
        
        initEClass(attributeEClass, Attribute.class, "Attribute", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
        initEReference(getAttribute_Values(), getValue(), null, "values", null, 0, -1, Attribute.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
        
        addEOperation(attributeEClass, ecorePackage.getEString(), "getValuesAsString", 0, 1, IS_UNIQUE, IS_ORDERED);
        
        initEClass(valueEClass, Value.class, "Value", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
        // value is a plain string with no default, so an unset value reads as null.
        initEAttribute(getValue_Value(), ecorePackage.getEString(), "value", null, 0, 1, Value.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
        
        initEClass(resourceEClass, Resource.class, "Resource", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
        initEAttribute(getResource_URI(), ecorePackage.getEString(), "URI", null, 0, 1, Resource.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
        // writeMethod is typed by the document type package's HttpMethods and defaults to the
        // literal PUT, which must exist in that type.
        initEAttribute(getResource_WriteMethod(), theDocumentTypePackage.getHttpMethods(), "writeMethod", "PUT", 0, 1, Resource.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

        initEClass(attachmentEClass, Attachment.class, "Attachment", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);        
        initEAttribute(getAttachment_ContentType(), ecorePackage.getEString(), "contentType", null, 0, 1, Attachment.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
        initEAttribute(getAttachment_Url(), ecorePackage.getEString(), "url", null, 0, 1, Attachment.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
        initEAttribute(getAttachment_Name(), ecorePackage.getEString(), "name", null, 0, 1, Attachment.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
        // The attribute named transient is an ordinary stored boolean defaulting to true. It is
        // not the Ecore transient flag, which is off for this attribute.
        initEAttribute(getAttachment_Transient(), ecorePackage.getEBoolean(), "transient", "true", 0, 1, Attachment.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
        // contentData refers to the submission package's ContentData without containment and is
        // itself Ecore-transient, so it is not saved. Proxy resolution is off for it.
        initEReference(getAttachment_ContentData(), theSubmissionPackage.getContentData(), null, "contentData", null, 0, 1, Attachment.class, IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

        addEOperation(attachmentEClass, ecorePackage.getEString(), "getControlName", 0, 1, IS_UNIQUE, IS_ORDERED);
        // getIndex returns EIntegerObject, the boxed Integer, so it can yield null. getControlName
        // returns a string.
        addEOperation(attachmentEClass, ecorePackage.getEIntegerObject(), "getIndex", 0, 1, IS_UNIQUE, IS_ORDERED);
        
        initEClass(documentContainerEClass, DocumentContainer.class, "DocumentContainer", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);        
        // documentSet is containment with DocumentSet.documentContainer as its opposite, so a
        // container owns at most one set and the set can refer back to it.
        initEReference(getDocumentContainer_DocumentSet(), getDocumentSet(), getDocumentSet_DocumentContainer(), "documentSet", null, 0, 1, DocumentContainer.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
          // bindingDocuments refers to documents without owning them. It is transient, so the list
          // is not saved with the container.
          initEReference(getDocumentContainer_BindingDocuments(), getDocument(), null, "bindingDocuments", null, 0, -1, DocumentContainer.class, IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE, IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

        initEClass(documentSetEClass, DocumentSet.class, "DocumentSet", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);        
        // documents and attachments are containment, but generatedForms is not, so it only refers
        // to generated forms held in some containment. Because GeneratedForm extends Attachment,
        // the attachments list can hold them.
        initEReference(getDocumentSet_Documents(), getDocument(), null, "documents", null, 0, -1, DocumentSet.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
        initEReference(getDocumentSet_DocumentContainer(), getDocumentContainer(), getDocumentContainer_DocumentSet(), "documentContainer", null, 0, 1, DocumentSet.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE, IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
        initEReference(getDocumentSet_Attachments(), getAttachment(), null, "attachments", null, 0, -1, DocumentSet.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
        initEReference(getDocumentSet_GeneratedForms(), getGeneratedForm(), null, "generatedForms", null, 0, -1, DocumentSet.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE, IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

        // GeneratedForm adds nothing to Attachment in the metadata. The createResource call that
        // follows places the package in a resource under its namespace URI, so references to its
        // classifiers can be resolved when models that use them are loaded or saved.
        initEClass(generatedFormEClass, GeneratedForm.class, "GeneratedForm", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);

        // Create resource
        createResource("http://www.galranex.com/forms/document/instance");            
    }

}
