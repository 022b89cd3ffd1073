/*
 * Creates objects of the XSD type model for EMF. init first asks the global package registry for
 * the factory registered under the package namespace URI. It falls back to a new instance when
 * none is registered or when the lookup throws, and in that case it logs the exception. create
 * maps a class's classifier ID to one of eight create methods, each of which builds a new
 * implementation object.
 */
package com.galranex.forms.document.type.xsdtype.impl;

import com.galranex.forms.document.type.xsdtype.XSDAttributeType;
import com.galranex.forms.document.type.xsdtype.XSDComplexElementType;
import com.galranex.forms.document.type.xsdtype.XSDDocumentType;
import com.galranex.forms.document.type.xsdtype.XSDModelGroupType;
import com.galranex.forms.document.type.xsdtype.XSDNodeType;
import com.galranex.forms.document.type.xsdtype.XSDSchemaType;
import com.galranex.forms.document.type.xsdtype.XSDSimpleElementType;
import com.galranex.forms.document.type.xsdtype.XSDTypeFactory;
import com.galranex.forms.document.type.xsdtype.XSDTypePackage;
import com.galranex.forms.document.type.xsdtype.XSDValueType;

import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.impl.EFactoryImpl;
import org.eclipse.emf.ecore.plugin.EcorePlugin;

/**
 * An implementation of the model <b>Factory</b>.
 *
 */
public class XSDTypeFactoryImpl extends EFactoryImpl implements XSDTypeFactory
{

    /**
     * Creates the default factory implementation.
     *
     * @return the default factory implementation
     */
    public static XSDTypeFactory init()
    {
        // A registered factory is returned as is; a factory of another kind under this URI would
        // fail the cast and land in the catch block.
        try
        {
            XSDTypeFactory theXSDTypeFactory = (XSDTypeFactory)EPackage.Registry.INSTANCE.getEFactory("http://www.galranex.com/forms/document/type/xsdtype");
            if (theXSDTypeFactory != null)
            {
                return theXSDTypeFactory;
            }
        }
        catch (Exception exception)
        {
            EcorePlugin.INSTANCE.log(exception);
        }
        // Reached both when nothing is registered and after a logged failure, so init never
        // returns null.
        return new XSDTypeFactoryImpl();
    }

    /**
     * Creates an instance of the factory.
     */
    public XSDTypeFactoryImpl()
    {
        super();
    }

    public EObject create(EClass eClass)
    {
        // The numeric cases must line up with the classifier IDs of the package's classes, e.g. ID
        // 2 yields an XSDSimpleElementTypeImpl, while an ID outside 0 to 7 is rejected with the
        // class name in the message.
        switch (eClass.getClassifierID())
        {
            case 0: return createXSDNodeType();
            case 1: return createXSDAttributeType();
            case 2: return createXSDSimpleElementType();
            case 3: return createXSDComplexElementType();
            case 4: return createXSDModelGroupType();
            case 5: return createXSDValueType();
            case 6: return createXSDDocumentType();
            case 7: return createXSDSchemaType();
            default:
                throw new IllegalArgumentException("The class '" + eClass.getName() + "' is not a valid classifier");
        }
    }

    public XSDNodeType createXSDNodeType()
    {
        XSDNodeTypeImpl xsdNodeType = new XSDNodeTypeImpl();
        return xsdNodeType;
    }

    public XSDAttributeType createXSDAttributeType()
    {
        XSDAttributeTypeImpl xsdAttributeType = new XSDAttributeTypeImpl();
        return xsdAttributeType;
    }

    public XSDSimpleElementType createXSDSimpleElementType()
    {
        XSDSimpleElementTypeImpl xsdSimpleElementType = new XSDSimpleElementTypeImpl();
        return xsdSimpleElementType;
    }

    public XSDComplexElementType createXSDComplexElementType()
    {
        XSDComplexElementTypeImpl xsdComplexElementType = new XSDComplexElementTypeImpl();
        return xsdComplexElementType;
    }

    public XSDModelGroupType createXSDModelGroupType()
    {
        XSDModelGroupTypeImpl xsdModelGroupType = new XSDModelGroupTypeImpl();
        return xsdModelGroupType;
    }

    public XSDValueType createXSDValueType()
    {
        XSDValueTypeImpl xsdValueType = new XSDValueTypeImpl();
        return xsdValueType;
    }

    public XSDDocumentType createXSDDocumentType()
    {
        XSDDocumentTypeImpl xsdDocumentType = new XSDDocumentTypeImpl();
        return xsdDocumentType;
    }

    public XSDSchemaType createXSDSchemaType()
    {
        XSDSchemaTypeImpl xsdSchemaType = new XSDSchemaTypeImpl();
        return xsdSchemaType;
    }

    public XSDTypePackage getXSDTypePackage()
    {
        // The cast relies on the package attached to this factory being an XSDTypePackage.
        return (XSDTypePackage)getEPackage();
    }

    @Deprecated
    public static XSDTypePackage getPackage()
    {
        // Returns the package singleton directly instead of the package attached to a factory
        // instance.
        return XSDTypePackage.eINSTANCE;
    }

} //XSDTypeFactoryImpl
