package com.galranex.forms.document.instance.util;

import com.galranex.forms.core.BaseNode;
import com.galranex.forms.core.Instance;
import com.galranex.forms.core.NamedNode;
import com.galranex.forms.core.PathEvaluator;
import com.galranex.forms.document.instance.Attachment;
import com.galranex.forms.document.instance.Attribute;
import com.galranex.forms.document.instance.ComplexElement;
import com.galranex.forms.document.instance.Document;
import com.galranex.forms.document.instance.DocumentContainer;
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
import com.galranex.forms.rule.instance.Rule;

import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.util.Switch;

/**
 * <!-- begin-user-doc --> The <b>Switch</b> for the model's inheritance hierarchy. It supports the
 * call {@link #doSwitch(EObject) doSwitch(object)} to invoke the <code>caseXXX</code> method for
 * each class of the model, starting with the actual class of the object and proceeding up the
 * inheritance hierarchy until a non-null result is returned, which is the result of the switch.
 * <!-- end-user-doc -->
 * @see com.galranex.forms.document.instance.DocumentPackage
 * @generated
 */
public class DocumentSwitch<T> extends Switch<T>
{
    /**
     * The cached model package
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     */
    protected static DocumentPackage modelPackage;

    /**
     * Creates an instance of the switch.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     */
    public DocumentSwitch()
    {
        if (modelPackage == null)
        {
            modelPackage = DocumentPackage.eINSTANCE;
        }
    }

    /**
     * Checks whether this is a switch for the given package.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @parameter ePackage the package in question.
     * @return whether this is a switch for the given package.
     * @generated
     */
    protected boolean isSwitchFor(EPackage ePackage)
    {
        return ePackage == modelPackage;
    }

    /**
     * Calls <code>caseXXX</code> for each class of the model until one returns a non null result; it
     * yields that result.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @return the first non-null result returned by a <code>caseXXX</code> call.
     * @generated
     */
    protected T doSwitch(int classifierID, EObject theEObject)
    {
        switch (classifierID)
        {
            case DocumentPackage.DOCUMENT:
            {
                Document document = (Document)theEObject;
                T result = caseDocument(document);
                if (result == null) result = caseInstance(document);
                if (result == null) result = casePathEvaluator(document);
                if (result == null) result = caseNamedNode(document);
                if (result == null) result = caseBaseNode(document);
                if (result == null) result = defaultCase(theEObject);
                return result;
            }
            case DocumentPackage.DOCUMENT_RULE:
            {
                DocumentRule documentRule = (DocumentRule)theEObject;
                T result = caseDocumentRule(documentRule);
                if (result == null) result = caseRule(documentRule);
                if (result == null) result = caseInstance(documentRule);
                if (result == null) result = caseBaseNode(documentRule);
                if (result == null) result = defaultCase(theEObject);
                return result;
            }
            case DocumentPackage.NODE:
            {
                Node node = (Node)theEObject;
                T result = caseNode(node);
                if (result == null) result = caseInstance(node);
                if (result == null) result = caseNamedNode(node);
                if (result == null) result = caseBaseNode(node);
                if (result == null) result = defaultCase(theEObject);
                return result;
            }
            case DocumentPackage.PARTICLE:
            {
                Particle particle = (Particle)theEObject;
                T result = caseParticle(particle);
                if (result == null) result = caseNode(particle);
                if (result == null) result = caseInstance(particle);
                if (result == null) result = caseNamedNode(particle);
                if (result == null) result = caseBaseNode(particle);
                if (result == null) result = defaultCase(theEObject);
                return result;
            }
            case DocumentPackage.ELEMENT:
            {
                Element element = (Element)theEObject;
                T result = caseElement(element);
                if (result == null) result = caseParticle(element);
                if (result == null) result = caseNode(element);
                if (result == null) result = caseInstance(element);
                if (result == null) result = caseNamedNode(element);
                if (result == null) result = caseBaseNode(element);
                if (result == null) result = defaultCase(theEObject);
                return result;
            }
            case DocumentPackage.COMPLEX_ELEMENT:
            {
                ComplexElement complexElement = (ComplexElement)theEObject;
                T result = caseComplexElement(complexElement);
                if (result == null) result = caseElement(complexElement);
                if (result == null) result = caseParticle(complexElement);
                if (result == null) result = caseNode(complexElement);
                if (result == null) result = caseInstance(complexElement);
                if (result == null) result = caseNamedNode(complexElement);
                if (result == null) result = caseBaseNode(complexElement);
                if (result == null) result = defaultCase(theEObject);
                return result;
            }
            case DocumentPackage.SIMPLE_ELEMENT:
            {
                SimpleElement simpleElement = (SimpleElement)theEObject;
                T result = caseSimpleElement(simpleElement);
                if (result == null) result = caseElement(simpleElement);
                if (result == null) result = caseParticle(simpleElement);
                if (result == null) result = caseNode(simpleElement);
                if (result == null) result = caseInstance(simpleElement);
                if (result == null) result = caseNamedNode(simpleElement);
                if (result == null) result = caseBaseNode(simpleElement);
                if (result == null) result = defaultCase(theEObject);
                return result;
            }
            case DocumentPackage.ATTRIBUTE:
            {
                Attribute attribute = (Attribute)theEObject;
                T result = caseAttribute(attribute);
                if (result == null) result = caseNode(attribute);
                if (result == null) result = caseInstance(attribute);
                if (result == null) result = caseNamedNode(attribute);
                if (result == null) result = caseBaseNode(attribute);
                if (result == null) result = defaultCase(theEObject);
                return result;
            }
            case DocumentPackage.VALUE:
            {
                Value value = (Value)theEObject;
                T result = caseValue(value);
                if (result == null) result = caseNode(value);
                if (result == null) result = caseInstance(value);
                if (result == null) result = caseNamedNode(value);
                if (result == null) result = caseBaseNode(value);
                if (result == null) result = defaultCase(theEObject);
                return result;
            }
            case DocumentPackage.RESOURCE:
            {
                Resource resource = (Resource)theEObject;
                T result = caseResource(resource);
                if (result == null) result = caseInstance(resource);
                if (result == null) result = caseBaseNode(resource);
                if (result == null) result = defaultCase(theEObject);
                return result;
            }
            case DocumentPackage.ATTACHMENT:
            {
                Attachment attachment = (Attachment)theEObject;
                T result = caseAttachment(attachment);
                if (result == null) result = caseBaseNode(attachment);
                if (result == null) result = defaultCase(theEObject);
                return result;
            }
            case DocumentPackage.DOCUMENT_CONTAINER:
            {
                DocumentContainer documentContainer = (DocumentContainer)theEObject;
                T result = caseDocumentContainer(documentContainer);
                if (result == null) result = defaultCase(theEObject);
                return result;
            }
            case DocumentPackage.DOCUMENT_SET:
            {
                DocumentSet documentSet = (DocumentSet)theEObject;
                T result = caseDocumentSet(documentSet);
                if (result == null) result = caseInstance(documentSet);
                if (result == null) result = casePathEvaluator(documentSet);
                if (result == null) result = caseBaseNode(documentSet);
                if (result == null) result = defaultCase(theEObject);
                return result;
            }
            case DocumentPackage.GENERATED_FORM:
            {
                GeneratedForm generatedForm = (GeneratedForm)theEObject;
                T result = caseGeneratedForm(generatedForm);
                if (result == null) result = caseAttachment(generatedForm);
                if (result == null) result = caseBaseNode(generatedForm);
                if (result == null) result = defaultCase(theEObject);
                return result;
            }
            default: return defaultCase(theEObject);
        }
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
    public T caseDocument(Document object)
    {
        return null;
    }

    /**
     * Returns the result of interpreting the object as an instance of '<em>Document Rule</em>'.
     * <!-- begin-user-doc -->
     * This implementation returns null;
     * returning a non-null result will terminate the switch.
     * <!-- end-user-doc -->
     * @param object the target of the switch.
     * @return the result of interpreting the object as an instance of '<em>Document Rule</em>'.
     * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
     * @generated
     */
    public T caseDocumentRule(DocumentRule object)
    {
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
    public T caseNode(Node object)
    {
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
    public T caseParticle(Particle object)
    {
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
    public T caseElement(Element object)
    {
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
    public T caseComplexElement(ComplexElement object)
    {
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
    public T caseSimpleElement(SimpleElement object)
    {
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
    public T caseAttribute(Attribute object)
    {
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
    public T caseValue(Value object)
    {
        return null;
    }

    /**
     * Returns the result of interpreting the object as an instance of '<em>Resource</em>'.
     * <!-- begin-user-doc -->
     * This implementation returns null;
     * returning a non-null result will terminate the switch.
     * <!-- end-user-doc -->
     * @param object the target of the switch.
     * @return the result of interpreting the object as an instance of '<em>Resource</em>'.
     * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
     * @generated
     */
    public T caseResource(Resource object)
    {
        return null;
    }

    /**
     * Returns the result of interpreting the object as an instance of '<em>Attachment</em>'.
     * <!-- begin-user-doc -->
     * This implementation returns null;
     * returning a non-null result will terminate the switch.
     * <!-- end-user-doc -->
     * @param object the target of the switch.
     * @return the result of interpreting the object as an instance of '<em>Attachment</em>'.
     * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
     * @generated
     */
    public T caseAttachment(Attachment object)
    {
        return null;
    }

    /**
     * Returns the result of interpreting the object as an instance of '<em>Document Container</em>'.
     * <!-- begin-user-doc -->
     * This implementation returns null;
     * returning a non-null result will terminate the switch.
     * <!-- end-user-doc -->
     * @param object the target of the switch.
     * @return the result of interpreting the object as an instance of '<em>Document Container</em>'.
     * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
     * @generated
     */
    public T caseDocumentContainer(DocumentContainer object)
    {
        return null;
    }

    /**
     * Returns the result of interpreting the object as an instance of '<em>Document Set</em>'.
     * <!-- begin-user-doc -->
     * This implementation returns null;
     * returning a non-null result will terminate the switch.
     * <!-- end-user-doc -->
     * @param object the target of the switch.
     * @return the result of interpreting the object as an instance of '<em>Document Set</em>'.
     * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
     * @generated
     */
    public T caseDocumentSet(DocumentSet object)
    {
        return null;
    }

    /**
     * Returns the result of interpreting the object as an instance of '<em>Generated Form</em>'.
     * <!-- begin-user-doc -->
     * This implementation returns null;
     * returning a non-null result will terminate the switch.
     * <!-- end-user-doc -->
     * @param object the target of the switch.
     * @return the result of interpreting the object as an instance of '<em>Generated Form</em>'.
     * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
     * @generated
     */
    public T caseGeneratedForm(GeneratedForm object)
    {
        return null;
    }

    /**
     * Returns the result of interpreting the object as an instance of '<em>Base Node</em>'.
     * <!-- begin-user-doc -->
     * This implementation returns null;
     * returning a non-null result will terminate the switch, but this is the last case anyway.
     * <!-- end-user-doc -->
     * @param object the target of the switch.
     * @return the result of interpreting the object as an instance of '<em>Base Node</em>'.
     * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
     * @generated
     */
    public T caseBaseNode(BaseNode object)
    {
        return null;
    }

    /**
     * Returns the result of interpreting the object as an instance of '<em>Instance</em>'.
     * <!-- begin-user-doc -->
     * This implementation returns null;
     * returning a non-null result will terminate the switch, but this is the last case anyway.
     * <!-- end-user-doc -->
     * @param object the target of the switch.
     * @return the result of interpreting the object as an instance of '<em>Instance</em>'.
     * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
     * @generated
     */
    public T caseInstance(Instance object)
    {
        return null;
    }

    /**
     * Returns the result of interpreting the object as an instance of '<em>Path Evaluator</em>'.
     * <!-- begin-user-doc -->
     * This implementation returns null;
     * returning a non-null result will terminate the switch, but this is the last case anyway.
     * <!-- end-user-doc -->
     * @param object the target of the switch.
     * @return the result of interpreting the object as an instance of '<em>Path Evaluator</em>'.
     * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
     * @generated
     */
    public T casePathEvaluator(PathEvaluator object)
    {
        return null;
    }

    /**
     * Returns the result of interpreting the object as an instance of '<em>Named Node</em>'.
     * <!-- begin-user-doc -->
     * This implementation returns null;
     * returning a non-null result will terminate the switch, but this is the last case anyway.
     * <!-- end-user-doc -->
     * @param object the target of the switch.
     * @return the result of interpreting the object as an instance of '<em>Named Node</em>'.
     * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
     * @generated
     */
    public T caseNamedNode(NamedNode object)
    {
        return null;
    }

    /**
     * Returns the result of interpreting the object as an instance of '<em>Rule</em>'.
     * <!-- begin-user-doc -->
     * This implementation returns null;
     * returning a non-null result will terminate the switch, but this is the last case anyway.
     * <!-- end-user-doc -->
     * @param object the target of the switch.
     * @return the result of interpreting the object as an instance of '<em>Rule</em>'.
     * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
     * @generated
     */
    public T caseRule(Rule object)
    {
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
    public T defaultCase(EObject object)
    {
        return null;
    }

} //DocumentSwitch
