package com.galranex.forms.document.instance.impl;

import com.galranex.forms.document.instance.Attachment;
import com.galranex.forms.document.instance.Attribute;
import com.galranex.forms.document.instance.ComplexElement;
import com.galranex.forms.document.instance.Document;
import com.galranex.forms.document.instance.DocumentContainer;
import com.galranex.forms.document.instance.DocumentFactory;
import com.galranex.forms.document.instance.DocumentPackage;
import com.galranex.forms.document.instance.DocumentRule;
import com.galranex.forms.document.instance.DocumentSet;
import com.galranex.forms.document.instance.GeneratedForm;
import com.galranex.forms.document.instance.Particle;
import com.galranex.forms.document.instance.Resource;
import com.galranex.forms.document.instance.SimpleElement;
import com.galranex.forms.document.instance.Value;

import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.impl.EFactoryImpl;
import org.eclipse.emf.ecore.plugin.EcorePlugin;

/**
 * <!-- begin-user-doc -->
 * An implementation of the model <b>Factory</b>.
 * <!-- end-user-doc -->
 * @generated
 */
public class DocumentFactoryImpl extends EFactoryImpl implements DocumentFactory
{
    /**
     * Creates the default factory implementation.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     */
    public static DocumentFactory init() {
        try {
            DocumentFactory theDocumentFactory = (DocumentFactory)EPackage.Registry.INSTANCE.getEFactory("http://www.galranex.com/forms/document/instance");
            if (theDocumentFactory != null) return theDocumentFactory;
        }
        catch (Exception exception) { EcorePlugin.INSTANCE.log(exception); }
        return new DocumentFactoryImpl();
    }

    /**
     * Creates an instance of the factory.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     */
    public DocumentFactoryImpl() {
        super();
    }

    @Override
    public EObject create(EClass eClass) {
        switch (eClass.getClassifierID()) {
            case 0: return createDocument();
            case 1: return createDocumentRule();
            case 3: return createParticle();
            case 5: return createComplexElement();
            case 6: return createSimpleElement();
            case 7: return createAttribute();
            case 8: return createValue();
            case 9: return createResource();
            case 10: return createAttachment();
            case 11: return createDocumentContainer();
            case 12: return createDocumentSet();
            case 13: return createGeneratedForm();
            default:
                throw new IllegalArgumentException("The class '" + eClass.getName() + "' is not a valid classifier");
        }
    }

    @Override
    public Document createDocument() {
        DocumentImpl document = new DocumentImpl();
        return document;
    }

    @Override
    public ComplexElement createComplexElement() {
        ComplexElementImpl complexElement = new ComplexElementImpl();
        return complexElement;
    }

    @Override
    public SimpleElement createSimpleElement() {
        SimpleElementImpl simpleElement = new SimpleElementImpl();
        return simpleElement;
    }

    @Override
    public Attribute createAttribute() {
        AttributeImpl attribute = new AttributeImpl();
        return attribute;
    }

    @Override
    public DocumentRule createDocumentRule() {
        DocumentRuleImpl documentRule = new DocumentRuleImpl();
        return documentRule;
    }

    @Override
    public Particle createParticle() {
        ParticleImpl particle = new ParticleImpl();
        return particle;
    }

    @Override
    public Value createValue() {
        ValueImpl value = new ValueImpl();
        return value;
    }

    @Override
    public Resource createResource() {
        ResourceImpl resource = new ResourceImpl();
        return resource;
    }

    @Override
    public Attachment createAttachment() {
        AttachmentImpl attachment = new AttachmentImpl();
        return attachment;
    }

    @Override
    public DocumentContainer createDocumentContainer() {
        DocumentContainerImpl documentContainer = new DocumentContainerImpl();
        return documentContainer;
    }

    @Override
    public DocumentSet createDocumentSet() {
        DocumentSetImpl documentSet = new DocumentSetImpl();
        return documentSet;
    }

    @Override
    public GeneratedForm createGeneratedForm() {
        GeneratedFormImpl generatedForm = new GeneratedFormImpl();
        return generatedForm;
    }

    @Override
    public DocumentPackage getDocumentPackage() {
        return (DocumentPackage)getEPackage();
    }

    /**
     * @deprecated
     */
    @Deprecated
    public static DocumentPackage getPackage() {
        return DocumentPackage.eINSTANCE;
    }

} //DocumentFactoryImpl
