package com.galranex.forms.document.type.util;

import com.galranex.forms.core.BaseNode;
import com.galranex.forms.core.NamedNode;
import com.galranex.forms.core.PathEvaluator;
import com.galranex.forms.core.Type;
import com.galranex.forms.document.type.AttributeType;
import com.galranex.forms.document.type.ComplexElementType;
import com.galranex.forms.document.type.DocumentRuleType;
import com.galranex.forms.document.type.DocumentType;
import com.galranex.forms.document.type.DocumentTypeContainer;
import com.galranex.forms.document.type.DocumentTypePackage;
import com.galranex.forms.document.type.DocumentTypeSet;
import com.galranex.forms.document.type.ElementType;
import com.galranex.forms.document.type.ModelGroupType;
import com.galranex.forms.document.type.NamespaceType;
import com.galranex.forms.document.type.NodeType;
import com.galranex.forms.document.type.ParticleType;
import com.galranex.forms.document.type.ResourceType;
import com.galranex.forms.document.type.SimpleElementType;
import com.galranex.forms.document.type.TypedNode;
import com.galranex.forms.document.type.ValueType;
import com.galranex.forms.rule.type.RuleType;

import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.util.Switch;

/**
 * <!-- begin-user-doc --> The <b>Switch</b> for the model's inheritance hierarchy. It supports the
 * call {@link #doSwitch(EObject) doSwitch(object)} to invoke the <code>caseXXX</code> method for
 * each class of the model, starting with the actual class of the object and proceeding up the
 * inheritance hierarchy until a non-null result is returned, which is the result of the switch.
 * <!-- end-user-doc -->
 *
 * @param <T> The Object return type of the '<em>Case</em>' methods.
 * @see com.galranex.forms.document.type.DocumentTypePackage
 * @generated
 */
public class DocumentTypeSwitch<T> extends Switch<T> {
    /**
     * The cached model package
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     *
     * @generated
     */
    protected static DocumentTypePackage modelPackage;

    /**
     * Creates an instance of the switch.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     *
     * @generated
     */
    public DocumentTypeSwitch() {
        if (modelPackage == null) {
            modelPackage = DocumentTypePackage.eINSTANCE;
        }
    }

    /**
     * Checks whether this is a switch for the given package.
     *
     * @param ePackage the package in question.
     * @return whether this is a switch for the given package.
     * @generated
     */
    @Override
    protected boolean isSwitchFor(EPackage ePackage) {
        return ePackage == modelPackage;
    }

    /**
     * Calls <code>caseXXX</code> for each class of the model until one returns a non null result; it
     * yields that result.
     *
     * @return the first non-null result returned by a <code>caseXXX</code> call.
     * @generated
     */
    @Override
    protected T doSwitch(int classifierID, EObject theEObject) {
        switch (classifierID) {
            case 0: {
                DocumentType documentType = (DocumentType) theEObject;
                T result = caseDocumentType(documentType);
                if (result == null) result = caseType(documentType);
                if (result == null) result = casePathEvaluator(documentType);
                if (result == null) result = caseNamedNode(documentType);
                if (result == null) result = caseTypedNode(documentType);
                if (result == null) result = caseBaseNode(documentType);
                if (result == null) result = defaultCase(theEObject);
                return result;
            }
            case 1: {
                DocumentRuleType documentRuleType = (DocumentRuleType) theEObject;
                T result = caseDocumentRuleType(documentRuleType);
                if (result == null) result = caseRuleType(documentRuleType);
                if (result == null) result = caseType(documentRuleType);
                if (result == null) result = caseNamedNode(documentRuleType);
                if (result == null) result = caseBaseNode(documentRuleType);
                if (result == null) result = defaultCase(theEObject);
                return result;
            }
            case 2: {
                NodeType nodeType = (NodeType) theEObject;
                T result = caseNodeType(nodeType);
                if (result == null) result = caseType(nodeType);
                if (result == null) result = caseNamedNode(nodeType);
                if (result == null) result = caseTypedNode(nodeType);
                if (result == null) result = caseBaseNode(nodeType);
                if (result == null) result = defaultCase(theEObject);
                return result;
            }
            case 3: {
                ParticleType particleType = (ParticleType) theEObject;
                T result = caseParticleType(particleType);
                if (result == null) result = caseNodeType(particleType);
                if (result == null) result = caseType(particleType);
                if (result == null) result = caseNamedNode(particleType);
                if (result == null) result = caseTypedNode(particleType);
                if (result == null) result = caseBaseNode(particleType);
                if (result == null) result = defaultCase(theEObject);
                return result;
            }
            case 4: {
                ModelGroupType modelGroupType = (ModelGroupType) theEObject;
                T result = caseModelGroupType(modelGroupType);
                if (result == null) result = caseParticleType(modelGroupType);
                if (result == null) result = caseNodeType(modelGroupType);
                if (result == null) result = caseType(modelGroupType);
                if (result == null) result = caseNamedNode(modelGroupType);
                if (result == null) result = caseTypedNode(modelGroupType);
                if (result == null) result = caseBaseNode(modelGroupType);
                if (result == null) result = defaultCase(theEObject);
                return result;
            }
            case 5: {
                ElementType elementType = (ElementType) theEObject;
                T result = caseElementType(elementType);
                if (result == null) result = caseParticleType(elementType);
                if (result == null) result = caseNodeType(elementType);
                if (result == null) result = caseType(elementType);
                if (result == null) result = caseNamedNode(elementType);
                if (result == null) result = caseTypedNode(elementType);
                if (result == null) result = caseBaseNode(elementType);
                if (result == null) result = defaultCase(theEObject);
                return result;
            }
            case 6: {
                ComplexElementType complexElementType = (ComplexElementType) theEObject;
                T result = caseComplexElementType(complexElementType);
                if (result == null) result = caseElementType(complexElementType);
                if (result == null) result = caseParticleType(complexElementType);
                if (result == null) result = caseNodeType(complexElementType);
                if (result == null) result = caseType(complexElementType);
                if (result == null) result = caseNamedNode(complexElementType);
                if (result == null) result = caseTypedNode(complexElementType);
                if (result == null) result = caseBaseNode(complexElementType);
                if (result == null) result = defaultCase(theEObject);
                return result;
            }
            case 7: {
                SimpleElementType simpleElementType = (SimpleElementType) theEObject;
                T result = caseSimpleElementType(simpleElementType);
                if (result == null) result = caseElementType(simpleElementType);
                if (result == null) result = caseParticleType(simpleElementType);
                if (result == null) result = caseNodeType(simpleElementType);
                if (result == null) result = caseType(simpleElementType);
                if (result == null) result = caseNamedNode(simpleElementType);
                if (result == null) result = caseTypedNode(simpleElementType);
                if (result == null) result = caseBaseNode(simpleElementType);
                if (result == null) result = defaultCase(theEObject);
                return result;
            }
            case 8: {
                AttributeType attributeType = (AttributeType) theEObject;
                T result = caseAttributeType(attributeType);
                if (result == null) result = caseNodeType(attributeType);
                if (result == null) result = caseType(attributeType);
                if (result == null) result = caseNamedNode(attributeType);
                if (result == null) result = caseTypedNode(attributeType);
                if (result == null) result = caseBaseNode(attributeType);
                if (result == null) result = defaultCase(theEObject);
                return result;
            }
            case 9: {
                ValueType valueType = (ValueType) theEObject;
                T result = caseValueType(valueType);
                if (result == null) result = caseNodeType(valueType);
                if (result == null) result = caseType(valueType);
                if (result == null) result = caseNamedNode(valueType);
                if (result == null) result = caseTypedNode(valueType);
                if (result == null) result = caseBaseNode(valueType);
                if (result == null) result = defaultCase(theEObject);
                return result;
            }
            case 10: {
                TypedNode typedNode = (TypedNode) theEObject;
                T result = caseTypedNode(typedNode);
                if (result == null) result = defaultCase(theEObject);
                return result;
            }
            case 11: {
                ResourceType resourceType = (ResourceType) theEObject;
                T result = caseResourceType(resourceType);
                if (result == null) result = caseType(resourceType);
                if (result == null) result = caseBaseNode(resourceType);
                if (result == null) result = defaultCase(theEObject);
                return result;
            }
            case 12: {
                DocumentTypeContainer documentTypeContainer = (DocumentTypeContainer) theEObject;
                T result = caseDocumentTypeContainer(documentTypeContainer);
                if (result == null) result = defaultCase(theEObject);
                return result;
            }
            case 13: {
                DocumentTypeSet documentTypeSet = (DocumentTypeSet) theEObject;
                T result = caseDocumentTypeSet(documentTypeSet);
                if (result == null) result = caseType(documentTypeSet);
                if (result == null) result = casePathEvaluator(documentTypeSet);
                if (result == null) result = caseBaseNode(documentTypeSet);
                if (result == null) result = defaultCase(theEObject);
                return result;
            }
            case 14: {
                NamespaceType namespaceType = (NamespaceType) theEObject;
                T result = caseNamespaceType(namespaceType);
                if (result == null) result = defaultCase(theEObject);
                return result;
            }
            default:
                return defaultCase(theEObject);
        }
    }

    /**
     * Returns the result of interpreting the object as an instance of '<em>Document Type</em>'.
     * <!-- begin-user-doc -->
     * This implementation returns null;
     * returning a non-null result will terminate the switch.
     * <!-- end-user-doc -->
     *
     * @param object the target of the switch.
     * @return the result of interpreting the object as an instance of '<em>Document Type</em>'.
     * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
     * @generated
     */
    public T caseDocumentType(DocumentType object) {
        return null;
    }

    /**
     * Returns the result of interpreting the object as an instance of '<em>Element Type</em>'.
     * <!-- begin-user-doc -->
     * This implementation returns null;
     * returning a non-null result will terminate the switch.
     * <!-- end-user-doc -->
     *
     * @param object the target of the switch.
     * @return the result of interpreting the object as an instance of '<em>Element Type</em>'.
     * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
     * @generated
     */
    public T caseElementType(ElementType object) {
        return null;
    }

    /**
     * Returns the result of interpreting the object as an instance of '<em>Complex Element Type</em>'.
     * <!-- begin-user-doc -->
     * This implementation returns null;
     * returning a non-null result will terminate the switch.
     * <!-- end-user-doc -->
     *
     * @param object the target of the switch.
     * @return the result of interpreting the object as an instance of '<em>Complex Element Type</em>'.
     * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
     * @generated
     */
    public T caseComplexElementType(ComplexElementType object) {
        return null;
    }

    /**
     * Returns the result of interpreting the object as an instance of '<em>Simple Element Type</em>'.
     * <!-- begin-user-doc -->
     * This implementation returns null;
     * returning a non-null result will terminate the switch.
     * <!-- end-user-doc -->
     *
     * @param object the target of the switch.
     * @return the result of interpreting the object as an instance of '<em>Simple Element Type</em>'.
     * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
     * @generated
     */
    public T caseSimpleElementType(SimpleElementType object) {
        return null;
    }

    /**
     * Returns the result of interpreting the object as an instance of '<em>Node Type</em>'.
     * <!-- begin-user-doc -->
     * This implementation returns null;
     * returning a non-null result will terminate the switch.
     * <!-- end-user-doc -->
     *
     * @param object the target of the switch.
     * @return the result of interpreting the object as an instance of '<em>Node Type</em>'.
     * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
     * @generated
     */
    public T caseNodeType(NodeType object) {
        return null;
    }

    /**
     * Returns the result of interpreting the object as an instance of '<em>Attribute Type</em>'.
     * <!-- begin-user-doc -->
     * This implementation returns null;
     * returning a non-null result will terminate the switch.
     * <!-- end-user-doc -->
     *
     * @param object the target of the switch.
     * @return the result of interpreting the object as an instance of '<em>Attribute Type</em>'.
     * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
     * @generated
     */
    public T caseAttributeType(AttributeType object) {
        return null;
    }

    /**
     * Returns the result of interpreting the object as an instance of '<em>Model Group Type</em>'.
     * <!-- begin-user-doc -->
     * This implementation returns null;
     * returning a non-null result will terminate the switch.
     * <!-- end-user-doc -->
     *
     * @param object the target of the switch.
     * @return the result of interpreting the object as an instance of '<em>Model Group Type</em>'.
     * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
     * @generated
     */
    public T caseModelGroupType(ModelGroupType object) {
        return null;
    }

    /**
     * Returns the result of interpreting the object as an instance of '<em>Document Rule Type</em>'.
     * <!-- begin-user-doc -->
     * This implementation returns null;
     * returning a non-null result will terminate the switch.
     * <!-- end-user-doc -->
     *
     * @param object the target of the switch.
     * @return the result of interpreting the object as an instance of '<em>Document Rule Type</em>'.
     * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
     * @generated
     */
    public T caseDocumentRuleType(DocumentRuleType object) {
        return null;
    }

    /**
     * Returns the result of interpreting the object as an instance of '<em>Particle Type</em>'.
     * <!-- begin-user-doc -->
     * This implementation returns null;
     * returning a non-null result will terminate the switch.
     * <!-- end-user-doc -->
     *
     * @param object the target of the switch.
     * @return the result of interpreting the object as an instance of '<em>Particle Type</em>'.
     * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
     * @generated
     */
    public T caseParticleType(ParticleType object) {
        return null;
    }

    /**
     * Returns the result of interpreting the object as an instance of '<em>Value Type</em>'.
     * <!-- begin-user-doc -->
     * This implementation returns null;
     * returning a non-null result will terminate the switch.
     * <!-- end-user-doc -->
     *
     * @param object the target of the switch.
     * @return the result of interpreting the object as an instance of '<em>Value Type</em>'.
     * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
     * @generated
     */
    public T caseValueType(ValueType object) {
        return null;
    }

    /**
     * Returns the result of interpreting the object as an instance of '<em>Typed Node</em>'.
     * <!-- begin-user-doc -->
     * This implementation returns null;
     * returning a non-null result will terminate the switch.
     * <!-- end-user-doc -->
     *
     * @param object the target of the switch.
     * @return the result of interpreting the object as an instance of '<em>Typed Node</em>'.
     * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
     * @generated
     */
    public T caseTypedNode(TypedNode object) {
        return null;
    }

    /**
     * Returns the result of interpreting the object as an instance of '<em>Resource Type</em>'.
     * <!-- begin-user-doc -->
     * This implementation returns null;
     * returning a non-null result will terminate the switch.
     * <!-- end-user-doc -->
     *
     * @param object the target of the switch.
     * @return the result of interpreting the object as an instance of '<em>Resource Type</em>'.
     * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
     * @generated
     */
    public T caseResourceType(ResourceType object) {
        return null;
    }

    /**
     * Returns the result of interpreting the object as an instance of '<em>Document Type Container</em>'.
     * <!-- begin-user-doc -->
     * This implementation returns null;
     * returning a non-null result will terminate the switch.
     * <!-- end-user-doc -->
     *
     * @param object the target of the switch.
     * @return the result of interpreting the object as an instance of '<em>Document Type Container</em>'.
     * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
     * @generated
     */
    public T caseDocumentTypeContainer(DocumentTypeContainer object) {
        return null;
    }

    /**
     * Returns the result of interpreting the object as an instance of '<em>Document Type Set</em>'.
     * <!-- begin-user-doc -->
     * This implementation returns null;
     * returning a non-null result will terminate the switch.
     * <!-- end-user-doc -->
     *
     * @param object the target of the switch.
     * @return the result of interpreting the object as an instance of '<em>Document Type Set</em>'.
     * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
     * @generated
     */
    public T caseDocumentTypeSet(DocumentTypeSet object) {
        return null;
    }

    /**
     * Returns the result of interpreting the object as an instance of '<em>Namespace Type</em>'.
     * <!-- begin-user-doc -->
     * This implementation returns null;
     * returning a non-null result will terminate the switch.
     * <!-- end-user-doc -->
     *
     * @param object the target of the switch.
     * @return the result of interpreting the object as an instance of '<em>Namespace Type</em>'.
     * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
     * @generated
     */
    public T caseNamespaceType(NamespaceType object) {
        return null;
    }

    /**
     * Returns the result of interpreting the object as an instance of '<em>Base Node</em>'.
     * <!-- begin-user-doc -->
     * This implementation returns null;
     * returning a non-null result will terminate the switch.
     * <!-- end-user-doc -->
     *
     * @param object the target of the switch.
     * @return the result of interpreting the object as an instance of '<em>Base Node</em>'.
     * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
     * @generated
     */
    public T caseBaseNode(BaseNode object) {
        return null;
    }

    /**
     * Returns the result of interpreting the object as an instance of '<em>Path Evaluator</em>'.
     * <!-- begin-user-doc -->
     * This implementation returns null;
     * returning a non-null result will terminate the switch.
     * <!-- end-user-doc -->
     *
     * @param object the target of the switch.
     * @return the result of interpreting the object as an instance of '<em>Path Evaluator</em>'.
     * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
     * @generated
     */
    public T casePathEvaluator(PathEvaluator object) {
        return null;
    }

    /**
     * Returns the result of interpreting the object as an instance of '<em>Named Node</em>'.
     * <!-- begin-user-doc -->
     * This implementation returns null;
     * returning a non-null result will terminate the switch.
     * <!-- end-user-doc -->
     *
     * @param object the target of the switch.
     * @return the result of interpreting the object as an instance of '<em>Named Node</em>'.
     * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
     * @generated
     */
    public T caseNamedNode(NamedNode object) {
        return null;
    }

    /**
     * Returns the result of interpreting the object as an instance of '<em>Type</em>'.
     * <!-- begin-user-doc -->
     * This implementation returns null;
     * returning a non-null result will terminate the switch.
     * <!-- end-user-doc -->
     *
     * @param object the target of the switch.
     * @return the result of interpreting the object as an instance of '<em>Type</em>'.
     * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
     * @generated
     */
    public T caseType(Type object) {
        return null;
    }

    /**
     * Returns the result of interpreting the object as an instance of '<em>Rule Type</em>'.
     * <!-- begin-user-doc -->
     * This implementation returns null;
     * returning a non-null result will terminate the switch.
     * <!-- end-user-doc -->
     *
     * @param object the target of the switch.
     * @return the result of interpreting the object as an instance of '<em>Rule Type</em>'.
     * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
     * @generated
     */
    public T caseRuleType(RuleType object) {
        return null;
    }

    /**
     * Returns the result of interpreting the object as an instance of '<em>EObject</em>'.
     * <!-- begin-user-doc -->
     * This implementation returns null;
     * returning a non-null result will terminate the switch, but this is the last case anyway.
     * <!-- end-user-doc -->
     *
     * @param object the target of the switch.
     * @return the result of interpreting the object as an instance of '<em>EObject</em>'.
     * @see #doSwitch(org.eclipse.emf.ecore.EObject)
     * @generated
     */
    public T defaultCase(EObject object) {
        return null;
    }

} //DocumentTypeSwitch
