package com.galranex.forms.document.type.xsdtype.util;

import com.galranex.forms.core.BaseNode;
import com.galranex.forms.core.NamedNode;
import com.galranex.forms.core.PathEvaluator;
import com.galranex.forms.core.Type;
import com.galranex.forms.document.type.AttributeType;
import com.galranex.forms.document.type.ComplexElementType;
import com.galranex.forms.document.type.DocumentType;
import com.galranex.forms.document.type.ElementType;
import com.galranex.forms.document.type.ModelGroupType;
import com.galranex.forms.document.type.NodeType;
import com.galranex.forms.document.type.ParticleType;
import com.galranex.forms.document.type.SimpleElementType;
import com.galranex.forms.document.type.TypedNode;
import com.galranex.forms.document.type.ValueType;
import com.galranex.forms.document.type.xsdtype.XSDAttributeType;
import com.galranex.forms.document.type.xsdtype.XSDComplexElementType;
import com.galranex.forms.document.type.xsdtype.XSDDocumentType;
import com.galranex.forms.document.type.xsdtype.XSDModelGroupType;
import com.galranex.forms.document.type.xsdtype.XSDNodeType;
import com.galranex.forms.document.type.xsdtype.XSDSchemaType;
import com.galranex.forms.document.type.xsdtype.XSDSimpleElementType;
import com.galranex.forms.document.type.xsdtype.XSDTypePackage;
import com.galranex.forms.document.type.xsdtype.XSDValueType;

import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.util.Switch;

/**
 * <!-- begin-user-doc -->
 * The <b>Switch</b> for the model's inheritance hierarchy.
 * It supports the call {@link #doSwitch(EObject) doSwitch(object)}
 * to invoke the <code>caseXXX</code> method for each class of the model,
 * starting with the actual class of the object
 * and proceeding up the inheritance hierarchy
 * until a non-null result is returned,
 * which is the result of the switch.
 * <!-- end-user-doc -->
 * @see com.galranex.forms.document.type.xsdtype.XSDTypePackage
 * @generated
 */
public class XSDTypeSwitch<T> extends Switch<T> {
	/**
	 * The cached model package
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	protected static XSDTypePackage modelPackage;

	/**
	 * Creates an instance of the switch.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public XSDTypeSwitch() {
		if (modelPackage == null) {
			modelPackage = XSDTypePackage.eINSTANCE;
		}
	}

	/**
	 * Checks whether this is a switch for the given package.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @param ePackage the package in question.
	 * @return whether this is a switch for the given package.
	 * @generated
	 */
	@Override
	protected boolean isSwitchFor(EPackage ePackage) {
		return ePackage == modelPackage;
	}

	/**
	 * Calls <code>caseXXX</code> for each class of the model until one returns a non null result; it yields that result.
	 * <!-- begin-user-doc -->
	 * The case labels are the classifier IDs of the model's classes.
	 * <!-- end-user-doc -->
	 * @return the first non-null result returned by a <code>caseXXX</code> call.
	 * @generated
	 */
	@Override
	protected T doSwitch(int classifierID, EObject theEObject) {
		switch (classifierID) {
			case 0: {
				XSDNodeType xsdNodeType = (XSDNodeType)theEObject;
				T result = caseXSDNodeType(xsdNodeType);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case 1: {
				XSDAttributeType xsdAttributeType = (XSDAttributeType)theEObject;
				T result = caseXSDAttributeType(xsdAttributeType);
				if (result == null) result = caseAttributeType(xsdAttributeType);
				if (result == null) result = caseXSDNodeType(xsdAttributeType);
				if (result == null) result = caseNodeType(xsdAttributeType);
				if (result == null) result = caseType(xsdAttributeType);
				if (result == null) result = caseNamedNode(xsdAttributeType);
				if (result == null) result = caseTypedNode(xsdAttributeType);
				if (result == null) result = caseBaseNode(xsdAttributeType);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case 2: {
				XSDSimpleElementType xsdSimpleElementType = (XSDSimpleElementType)theEObject;
				T result = caseXSDSimpleElementType(xsdSimpleElementType);
				if (result == null) result = caseSimpleElementType(xsdSimpleElementType);
				if (result == null) result = caseXSDNodeType(xsdSimpleElementType);
				if (result == null) result = caseElementType(xsdSimpleElementType);
				if (result == null) result = caseParticleType(xsdSimpleElementType);
				if (result == null) result = caseNodeType(xsdSimpleElementType);
				if (result == null) result = caseType(xsdSimpleElementType);
				if (result == null) result = caseNamedNode(xsdSimpleElementType);
				if (result == null) result = caseTypedNode(xsdSimpleElementType);
				if (result == null) result = caseBaseNode(xsdSimpleElementType);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case 3: {
				XSDComplexElementType xsdComplexElementType = (XSDComplexElementType)theEObject;
				T result = caseXSDComplexElementType(xsdComplexElementType);
				if (result == null) result = caseComplexElementType(xsdComplexElementType);
				if (result == null) result = caseXSDNodeType(xsdComplexElementType);
				if (result == null) result = caseElementType(xsdComplexElementType);
				if (result == null) result = caseParticleType(xsdComplexElementType);
				if (result == null) result = caseNodeType(xsdComplexElementType);
				if (result == null) result = caseType(xsdComplexElementType);
				if (result == null) result = caseNamedNode(xsdComplexElementType);
				if (result == null) result = caseTypedNode(xsdComplexElementType);
				if (result == null) result = caseBaseNode(xsdComplexElementType);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case 4: {
				XSDModelGroupType xsdModelGroupType = (XSDModelGroupType)theEObject;
				T result = caseXSDModelGroupType(xsdModelGroupType);
				if (result == null) result = caseModelGroupType(xsdModelGroupType);
				if (result == null) result = caseXSDNodeType(xsdModelGroupType);
				if (result == null) result = caseParticleType(xsdModelGroupType);
				if (result == null) result = caseNodeType(xsdModelGroupType);
				if (result == null) result = caseType(xsdModelGroupType);
				if (result == null) result = caseNamedNode(xsdModelGroupType);
				if (result == null) result = caseTypedNode(xsdModelGroupType);
				if (result == null) result = caseBaseNode(xsdModelGroupType);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case 5: {
				XSDValueType xsdValueType = (XSDValueType)theEObject;
				T result = caseXSDValueType(xsdValueType);
				if (result == null) result = caseValueType(xsdValueType);
				if (result == null) result = caseXSDNodeType(xsdValueType);
				if (result == null) result = caseNodeType(xsdValueType);
				if (result == null) result = caseType(xsdValueType);
				if (result == null) result = caseNamedNode(xsdValueType);
				if (result == null) result = caseTypedNode(xsdValueType);
				if (result == null) result = caseBaseNode(xsdValueType);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case 6: {
				XSDDocumentType xsdDocumentType = (XSDDocumentType)theEObject;
				T result = caseXSDDocumentType(xsdDocumentType);
				if (result == null) result = caseDocumentType(xsdDocumentType);
				if (result == null) result = caseType(xsdDocumentType);
				if (result == null) result = casePathEvaluator(xsdDocumentType);
				if (result == null) result = caseNamedNode(xsdDocumentType);
				if (result == null) result = caseTypedNode(xsdDocumentType);
				if (result == null) result = caseBaseNode(xsdDocumentType);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case 7: {
				XSDSchemaType xsdSchemaType = (XSDSchemaType)theEObject;
				T result = caseXSDSchemaType(xsdSchemaType);
				if (result == null) result = caseBaseNode(xsdSchemaType);
				if (result == null) result = caseNamedNode(xsdSchemaType);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			default: return defaultCase(theEObject);
		}
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>XSD Node</em>'.
	 * <!-- begin-user-doc -->
	 * This implementation returns null;
	 * returning a non-null result will terminate the switch.
	 * <!-- end-user-doc -->
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>XSD Node</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 * @generated
	 */
	public T caseXSDNodeType(XSDNodeType object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>XSD Attribute</em>'.
	 * <!-- begin-user-doc -->
	 * This implementation returns null;
	 * returning a non-null result will terminate the switch.
	 * <!-- end-user-doc -->
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>XSD Attribute</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 * @generated
	 */
	public T caseXSDAttributeType(XSDAttributeType object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>XSD Simple Element</em>'.
	 * <!-- begin-user-doc -->
	 * This implementation returns null;
	 * returning a non-null result will terminate the switch.
	 * <!-- end-user-doc -->
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>XSD Simple Element</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 * @generated
	 */
	public T caseXSDSimpleElementType(XSDSimpleElementType object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>XSD Complex Element</em>'.
	 * <!-- begin-user-doc -->
	 * This implementation returns null;
	 * returning a non-null result will terminate the switch.
	 * <!-- end-user-doc -->
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>XSD Complex Element</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 * @generated
	 */
	public T caseXSDComplexElementType(XSDComplexElementType object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>XSD Model Group</em>'.
	 * <!-- begin-user-doc -->
	 * This implementation returns null;
	 * returning a non-null result will terminate the switch.
	 * <!-- end-user-doc -->
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>XSD Model Group</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 * @generated
	 */
	public T caseXSDModelGroupType(XSDModelGroupType object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>XSD Value</em>'.
	 * <!-- begin-user-doc -->
	 * This implementation returns null;
	 * returning a non-null result will terminate the switch.
	 * <!-- end-user-doc -->
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>XSD Value</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 * @generated
	 */
	public T caseXSDValueType(XSDValueType object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>XSD Document</em>'.
	 * <!-- begin-user-doc -->
	 * This implementation returns null;
	 * returning a non-null result will terminate the switch.
	 * <!-- end-user-doc -->
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>XSD Document</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 * @generated
	 */
	public T caseXSDDocumentType(XSDDocumentType object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>XSD Schema</em>'.
	 * <!-- begin-user-doc -->
	 * This implementation returns null;
	 * returning a non-null result will terminate the switch.
	 * <!-- end-user-doc -->
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>XSD Schema</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 * @generated
	 */
	public T caseXSDSchemaType(XSDSchemaType object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>Base Node</em>'.
	 * <!-- begin-user-doc -->
	 * This implementation returns null;
	 * returning a non-null result will terminate the switch.
	 * <!-- end-user-doc -->
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>Base Node</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 * @generated
	 */
	public T caseBaseNode(BaseNode object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>Type</em>'.
	 * <!-- begin-user-doc -->
	 * This implementation returns null;
	 * returning a non-null result will terminate the switch.
	 * <!-- end-user-doc -->
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>Type</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 * @generated
	 */
	public T caseType(Type object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>Named Node</em>'.
	 * <!-- begin-user-doc -->
	 * This implementation returns null;
	 * returning a non-null result will terminate the switch.
	 * <!-- end-user-doc -->
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>Named Node</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 * @generated
	 */
	public T caseNamedNode(NamedNode object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>Typed Node</em>'.
	 * <!-- begin-user-doc -->
	 * This implementation returns null;
	 * returning a non-null result will terminate the switch.
	 * <!-- end-user-doc -->
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>Typed Node</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 * @generated
	 */
	public T caseTypedNode(TypedNode object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>Node</em>'.
	 * <!-- begin-user-doc -->
	 * This implementation returns null;
	 * returning a non-null result will terminate the switch.
	 * <!-- end-user-doc -->
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>Node</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 * @generated
	 */
	public T caseNodeType(NodeType object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>Attribute</em>'.
	 * <!-- begin-user-doc -->
	 * This implementation returns null;
	 * returning a non-null result will terminate the switch.
	 * <!-- end-user-doc -->
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>Attribute</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 * @generated
	 */
	public T caseAttributeType(AttributeType object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>Particle</em>'.
	 * <!-- begin-user-doc -->
	 * This implementation returns null;
	 * returning a non-null result will terminate the switch.
	 * <!-- end-user-doc -->
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>Particle</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 * @generated
	 */
	public T caseParticleType(ParticleType object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>Element</em>'.
	 * <!-- begin-user-doc -->
	 * This implementation returns null;
	 * returning a non-null result will terminate the switch.
	 * <!-- end-user-doc -->
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>Element</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 * @generated
	 */
	public T caseElementType(ElementType object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>Simple Element</em>'.
	 * <!-- begin-user-doc -->
	 * This implementation returns null;
	 * returning a non-null result will terminate the switch.
	 * <!-- end-user-doc -->
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>Simple Element</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 * @generated
	 */
	public T caseSimpleElementType(SimpleElementType object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>Complex Element</em>'.
	 * <!-- begin-user-doc -->
	 * This implementation returns null;
	 * returning a non-null result will terminate the switch.
	 * <!-- end-user-doc -->
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>Complex Element</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 * @generated
	 */
	public T caseComplexElementType(ComplexElementType object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>Model Group</em>'.
	 * <!-- begin-user-doc -->
	 * This implementation returns null;
	 * returning a non-null result will terminate the switch.
	 * <!-- end-user-doc -->
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>Model Group</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 * @generated
	 */
	public T caseModelGroupType(ModelGroupType object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>Value</em>'.
	 * <!-- begin-user-doc -->
	 * This implementation returns null;
	 * returning a non-null result will terminate the switch.
	 * <!-- end-user-doc -->
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>Value</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 * @generated
	 */
	public T caseValueType(ValueType object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>Path Evaluator</em>'.
	 * <!-- begin-user-doc -->
	 * This implementation returns null;
	 * returning a non-null result will terminate the switch.
	 * <!-- end-user-doc -->
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>Path Evaluator</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 * @generated
	 */
	public T casePathEvaluator(PathEvaluator object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>Document</em>'.
	 * <!-- begin-user-doc -->
	 * This implementation returns null;
	 * returning a non-null result will terminate the switch.
	 * <!-- end-user-doc -->
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>Document</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 * @generated
	 */
	public T caseDocumentType(DocumentType object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>EObject</em>'.
	 * <!-- begin-user-doc -->
	 * This implementation returns null;
	 * returning a non-null result will terminate the switch, but this is the last case anyway.
	 * <!-- end-user-doc -->
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>EObject</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject)
	 * @generated
	 */
	@Override
	public T defaultCase(EObject object) {
		return null;
	}

} //XSDTypeSwitch
