package com.galranex.forms.document.type.impl;

import com.galranex.forms.document.type.AttributeType;
import com.galranex.forms.document.type.ComplexElementType;
import com.galranex.forms.document.type.DocumentRuleType;
import com.galranex.forms.document.type.DocumentType;
import com.galranex.forms.document.type.DocumentTypeContainer;
import com.galranex.forms.document.type.DocumentTypeFactory;
import com.galranex.forms.document.type.DocumentTypePackage;
import com.galranex.forms.document.type.DocumentTypeSet;
import com.galranex.forms.document.type.FormDocumentType;
import com.galranex.forms.document.type.HttpMethods;
import com.galranex.forms.document.type.ModelGroupCompositor;
import com.galranex.forms.document.type.ModelGroupType;
import com.galranex.forms.document.type.NamespaceType;
import com.galranex.forms.document.type.ResourceType;
import com.galranex.forms.document.type.SimpleElementType;
import com.galranex.forms.document.type.TypedNode;
import com.galranex.forms.document.type.ValueType;

import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EDataType;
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
public class DocumentTypeFactoryImpl extends EFactoryImpl implements DocumentTypeFactory
{
  /**
   * Creates the default factory implementation.
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @generated
   */
  public static DocumentTypeFactory init()
  {
    try
    {
      DocumentTypeFactory theDocumentTypeFactory = (DocumentTypeFactory)EPackage.Registry.INSTANCE.getEFactory("http://www.galranex.com/forms/document/type"); 
      if (theDocumentTypeFactory != null)
      {
        return theDocumentTypeFactory;
      }
    }
    catch (Exception exception)
    {
      EcorePlugin.INSTANCE.log(exception);
    }
    return new DocumentTypeFactoryImpl();
  }

  /**
   * Creates an instance of the factory.
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @generated
   */
  public DocumentTypeFactoryImpl()
  {
    super();
  }

  /**
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @generated
   */
  @Override
  public EObject create(EClass eClass)
  {
    switch (eClass.getClassifierID())
    {
      case DocumentTypePackage.DOCUMENT_TYPE: return createDocumentType();
      case DocumentTypePackage.DOCUMENT_RULE_TYPE: return createDocumentRuleType();
      case DocumentTypePackage.MODEL_GROUP_TYPE: return createModelGroupType();
      case DocumentTypePackage.COMPLEX_ELEMENT_TYPE: return createComplexElementType();
      case DocumentTypePackage.SIMPLE_ELEMENT_TYPE: return createSimpleElementType();
      case DocumentTypePackage.ATTRIBUTE_TYPE: return createAttributeType();
      case DocumentTypePackage.VALUE_TYPE: return createValueType();
      case DocumentTypePackage.TYPED_NODE: return createTypedNode();
      case DocumentTypePackage.RESOURCE_TYPE: return createResourceType();
      case DocumentTypePackage.DOCUMENT_TYPE_CONTAINER: return createDocumentTypeContainer();
      case DocumentTypePackage.DOCUMENT_TYPE_SET: return createDocumentTypeSet();
      case DocumentTypePackage.NAMESPACE_TYPE: return createNamespaceType();
      default:
        throw new IllegalArgumentException("The class '" + eClass.getName() + "' is not a valid classifier");
    }
  }

  /**
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @generated
   */
  @Override
  public Object createFromString(EDataType eDataType, String initialValue)
  {
    switch (eDataType.getClassifierID())
    {
      case DocumentTypePackage.MODEL_GROUP_COMPOSITOR:
        return createModelGroupCompositorFromString(eDataType, initialValue);
      case DocumentTypePackage.HTTP_METHODS:
        return createHttpMethodsFromString(eDataType, initialValue);
      case DocumentTypePackage.FORM_DOCUMENT_TYPE:
        return createFormDocumentTypeFromString(eDataType, initialValue);
      default:
        throw new IllegalArgumentException("The datatype '" + eDataType.getName() + "' is not a valid classifier");
    }
  }

  /**
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @generated
   */
  @Override
  public String convertToString(EDataType eDataType, Object instanceValue)
  {
    switch (eDataType.getClassifierID())
    {
      case DocumentTypePackage.MODEL_GROUP_COMPOSITOR:
        return convertModelGroupCompositorToString(eDataType, instanceValue);
      case DocumentTypePackage.HTTP_METHODS:
        return convertHttpMethodsToString(eDataType, instanceValue);
      case DocumentTypePackage.FORM_DOCUMENT_TYPE:
        return convertFormDocumentTypeToString(eDataType, instanceValue);
      default:
        throw new IllegalArgumentException("The datatype '" + eDataType.getName() + "' is not a valid classifier");
    }
  }

  /**
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @generated
   */
  @Override
  public DocumentType createDocumentType()
  {
    DocumentTypeImpl documentType = new DocumentTypeImpl();
    return documentType;
  }

  /**
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @generated
   */
  @Override
  public DocumentRuleType createDocumentRuleType()
  {
    DocumentRuleTypeImpl documentRuleType = new DocumentRuleTypeImpl();
    return documentRuleType;
  }

  /**
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @generated
   */
  @Override
  public ModelGroupType createModelGroupType()
  {
    ModelGroupTypeImpl modelGroupType = new ModelGroupTypeImpl();
    return modelGroupType;
  }

  /**
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @generated
   */
  @Override
  public ComplexElementType createComplexElementType()
  {
    ComplexElementTypeImpl complexElementType = new ComplexElementTypeImpl();
    return complexElementType;
  }

  /**
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @generated
   */
  @Override
  public SimpleElementType createSimpleElementType()
  {
    SimpleElementTypeImpl simpleElementType = new SimpleElementTypeImpl();
    return simpleElementType;
  }

  /**
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @generated
   */
  @Override
  public AttributeType createAttributeType()
  {
    AttributeTypeImpl attributeType = new AttributeTypeImpl();
    return attributeType;
  }

  /**
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @generated
   */
  @Override
  public ValueType createValueType()
  {
    ValueTypeImpl valueType = new ValueTypeImpl();
    return valueType;
  }

  /**
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @generated
   */
  @Override
  public TypedNode createTypedNode()
  {
    TypedNodeImpl typedNode = new TypedNodeImpl();
    return typedNode;
  }

  /**
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @generated
   */
  @Override
  public ResourceType createResourceType()
  {
    ResourceTypeImpl resourceType = new ResourceTypeImpl();
    return resourceType;
  }

  /**
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @generated
   */
  @Override
  public DocumentTypeContainer createDocumentTypeContainer()
  {
    DocumentTypeContainerImpl documentTypeContainer = new DocumentTypeContainerImpl();
    return documentTypeContainer;
  }

  /**
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @generated
   */
  @Override
  public DocumentTypeSet createDocumentTypeSet()
  {
    DocumentTypeSetImpl documentTypeSet = new DocumentTypeSetImpl();
    return documentTypeSet;
  }

  /**
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @generated
   */
  @Override
  public NamespaceType createNamespaceType()
  {
    NamespaceTypeImpl namespaceType = new NamespaceTypeImpl();
    return namespaceType;
  }

  /**
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @generated
   */
  public ModelGroupCompositor createModelGroupCompositorFromString(EDataType eDataType, String initialValue)
  {
    ModelGroupCompositor result = ModelGroupCompositor.get(initialValue);
    if (result == null) throw new IllegalArgumentException("The value '" + initialValue + "' is not a valid enumerator of '" + eDataType.getName() + "'");
    return result;
  }

  /**
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @generated
   */
  public String convertModelGroupCompositorToString(EDataType eDataType, Object instanceValue)
  {
    return instanceValue == null ? null : instanceValue.toString();
  }

  /**
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @generated
   */
  public HttpMethods createHttpMethodsFromString(EDataType eDataType, String initialValue)
  {
    HttpMethods result = HttpMethods.get(initialValue);
    if (result == null) throw new IllegalArgumentException("The value '" + initialValue + "' is not a valid enumerator of '" + eDataType.getName() + "'");
    return result;
  }

  /**
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @generated
   */
  public String convertHttpMethodsToString(EDataType eDataType, Object instanceValue)
  {
    return instanceValue == null ? null : instanceValue.toString();
  }

  /**
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @generated
   */
  public FormDocumentType createFormDocumentTypeFromString(EDataType eDataType, String initialValue)
  {
    FormDocumentType result = FormDocumentType.get(initialValue);
    if (result == null) throw new IllegalArgumentException("The value '" + initialValue + "' is not a valid enumerator of '" + eDataType.getName() + "'");
    return result;
  }

  /**
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @generated
   */
  public String convertFormDocumentTypeToString(EDataType eDataType, Object instanceValue)
  {
    return instanceValue == null ? null : instanceValue.toString();
  }

  /**
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @generated
   */
  @Override
  public DocumentTypePackage getDocumentTypePackage()
  {
    return (DocumentTypePackage)getEPackage();
  }

  /**
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @deprecated
   * @generated
   */
  @Deprecated
  public static DocumentTypePackage getPackage()
  {
    return DocumentTypePackage.eINSTANCE;
  }

} //DocumentTypeFactoryImpl
