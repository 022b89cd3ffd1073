/*
 * Adapts an XSD element declaration into a simple element type for forms, reading cardinality,
 * nillability, value type, label and UI class from the stored schema component instead of holding
 * them as state. The component is the only field here. It is set through setXsdComponent or the
 * reflective eSet, and every derived getter reads it through getXsdComponent, which resolves
 * proxies lazily. Until a component is set, the cardinality getters report one, isNillable reports
 * false and getTypeDefinition returns null.
 */
package com.galranex.forms.document.type.xsdtype.impl;

import com.galranex.forms.document.type.impl.SimpleElementTypeImpl;
import com.galranex.forms.document.type.xsdtype.XSDNodeType;
import com.galranex.forms.document.type.xsdtype.XSDSimpleElementType;
import com.galranex.forms.document.type.xsdtype.XSDTypePackage;
import com.galranex.util.StringUtil;
import com.galranex.xsd.XSDUtil;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.xsd.XSDComplexTypeContent;
import org.eclipse.xsd.XSDComplexTypeDefinition;
import org.eclipse.xsd.XSDComponent;
import org.eclipse.xsd.XSDElementDeclaration;
import org.eclipse.xsd.XSDParticle;
import org.eclipse.xsd.XSDSimpleTypeDefinition;
import org.eclipse.xsd.XSDTypeDefinition;
import org.springframework.util.StringUtils;

/**
 * An implementation of the model object '<em><b>Simple Element Type</b></em>'.
 */
public class XSDSimpleElementTypeImpl extends SimpleElementTypeImpl implements XSDSimpleElementType
{

    /**
     * Swaps the unbounded marker for Short.MAX_VALUE so callers can compare bounds numerically,
     * e.g. maxOccurs="unbounded" gives 32767 while 3 stays 3.
     */
    private short convertUnbounded(final short occurs) {
    	// -1 marks an unbounded occurrence
    	if(occurs == -1) {
            return Short.MAX_VALUE;
        }
        return occurs;

    }

    @Override
    public short getMinOccurs() {
        XSDElementDeclaration element = (XSDElementDeclaration) getXsdComponent();
        short occurs = 1;
        // Global declarations and a missing component count as exactly one occurrence; only a
        // local declaration takes its bound from the enclosing particle.
        if(element != null && !element.isGlobal()) {
        	// The declaration's container is cast to XSDParticle, so a local declaration must sit
        	// directly inside a particle.
        	occurs =(short) ((XSDParticle) element.getContainer()).getMinOccurs();
        }
        return convertUnbounded(occurs);
    }

    @Override
    public short getMaxOccurs() {
        XSDElementDeclaration element = (XSDElementDeclaration) getXsdComponent();
        int occurs = 1;
        if(element != null && !element.isGlobal()) { // inlined declarations' cardinality is declared in XSDParticle
            occurs = ((XSDParticle) element.getContainer()).getMaxOccurs();
        }
        return convertUnbounded((short) occurs);
    }

    public boolean isNillable() {
        XSDElementDeclaration elem = (XSDElementDeclaration) getXsdComponent();
        // Nillability is reported only for required elements, so nillable="true" with
        // minOccurs="0" yields false.
        return elem != null && elem.isNillable() && getMinOccurs() > 0;
    }

    /**
     * Returns only a simple type: the declaration's own simple type, or the simple content of a
     * complex type; a complex type with element or empty content yields null.
     */
    public XSDTypeDefinition getTypeDefinition()
    {
        XSDElementDeclaration elemDecl = (XSDElementDeclaration) getXsdComponent();
        // A declaration without its own type is treated as an element reference and replaced by
        // the declaration it resolves to.
        if (elemDecl != null && elemDecl.getTypeDefinition() == null) {
        	 elemDecl = elemDecl.getResolvedElementDeclaration();
        }
        if (elemDecl != null)
        {
            if (elemDecl.getTypeDefinition() instanceof XSDSimpleTypeDefinition) {
                return elemDecl.getTypeDefinition();
            }
            else
            {
                // Any non-simple type definition is cast to a complex type; a null type falls
                // through to the final null return.
                XSDComplexTypeDefinition complexType = (XSDComplexTypeDefinition) elemDecl.getTypeDefinition();
                if (complexType != null)
                {
                    XSDComplexTypeContent xctc = complexType.getContentType();
                    if (xctc instanceof XSDSimpleTypeDefinition) {
                        return (XSDSimpleTypeDefinition) xctc;
                    }
                }
            }
        }
        return null;
    }

    public void setTypeDefinition(XSDTypeDefinition newTypeDefinition)
    {
        // The type always comes from the schema component, so direct assignment is rejected.
        throw new IllegalStateException("Cannot modify the type definition of a from-schema node.");
    }


    /**
     * The cached xsd component that defines this simple element type.
     */
    protected XSDComponent xsdComponent;

    @Override
    protected EClass eStaticClass()
    {
        return XSDTypePackage.Literals.XSD_SIMPLE_ELEMENT_TYPE;
    }

    public XSDComponent getXsdComponent()
    {
        // A proxy is replaced in place by its resolved object, and listeners get a RESOLVE
        // notification only when resolution produced a different object.
        if (xsdComponent != null && xsdComponent.eIsProxy())
        {
            InternalEObject oldXsdComponent = (InternalEObject)xsdComponent;
            xsdComponent = (XSDComponent)eResolveProxy(oldXsdComponent);
            if (xsdComponent != oldXsdComponent)
            {
                if (eNotificationRequired())
                    eNotify(new ENotificationImpl(this, Notification.RESOLVE, XSDTypePackage.XSD_SIMPLE_ELEMENT_TYPE__XSD_COMPONENT, oldXsdComponent, xsdComponent));
            }
        }
        return xsdComponent;
    }

    /**
     * Skips proxy resolution; eGet uses this when resolve is false.
     */
    public XSDComponent basicGetXsdComponent()
    {
        return xsdComponent;
    }

    public void setXsdComponent(XSDComponent newXsdComponent)
    {
        XSDComponent oldXsdComponent = xsdComponent;
        xsdComponent = newXsdComponent;
        // Listeners get a SET notification with the old and new component, even when both are the
        // same.
        if (eNotificationRequired())
            eNotify(new ENotificationImpl(this, Notification.SET, XSDTypePackage.XSD_SIMPLE_ELEMENT_TYPE__XSD_COMPONENT, oldXsdComponent, xsdComponent));
    }

    @Override
    public Object eGet(int featureID, boolean resolve, boolean coreType)
    {
        switch (featureID)
        {
            case XSDTypePackage.XSD_SIMPLE_ELEMENT_TYPE__XSD_COMPONENT:
                if (resolve) return getXsdComponent();
                return basicGetXsdComponent();
        }
        return super.eGet(featureID, resolve, coreType);
    }

    @Override
    public void eSet(int featureID, Object newValue)
    {
        switch (featureID)
        {
            case XSDTypePackage.XSD_SIMPLE_ELEMENT_TYPE__XSD_COMPONENT:
                setXsdComponent((XSDComponent)newValue);
                return;
        }
        super.eSet(featureID, newValue);
    }

    @Override
    public void eUnset(int featureID)
    {
        switch (featureID)
        {
            case XSDTypePackage.XSD_SIMPLE_ELEMENT_TYPE__XSD_COMPONENT:
                setXsdComponent((XSDComponent)null);
                return;
        }
        super.eUnset(featureID);
    }

    @Override
    public boolean eIsSet(int featureID)
    {
        switch (featureID)
        {
            case XSDTypePackage.XSD_SIMPLE_ELEMENT_TYPE__XSD_COMPONENT:
                return xsdComponent != null;
        }
        return super.eIsSet(featureID);
    }

    /**
     * Maps this class's component feature ID to the XSDNodeType one and returns -1 for any other
     * feature asked about relative to that interface; eDerivedStructuralFeatureID does the
     * reverse.
     */
    @Override
    public int eBaseStructuralFeatureID(int derivedFeatureID, Class<?> baseClass)
    {
        if (baseClass == XSDNodeType.class)
        {
            switch (derivedFeatureID)
            {
                case XSDTypePackage.XSD_SIMPLE_ELEMENT_TYPE__XSD_COMPONENT: return XSDTypePackage.XSD_NODE_TYPE__XSD_COMPONENT;
                default: return -1;
            }
        }
        return super.eBaseStructuralFeatureID(derivedFeatureID, baseClass);
    }

    @Override
    public int eDerivedStructuralFeatureID(int baseFeatureID, Class<?> baseClass)
    {
        if (baseClass == XSDNodeType.class)
        {
            switch (baseFeatureID)
            {
                case XSDTypePackage.XSD_NODE_TYPE__XSD_COMPONENT: return XSDTypePackage.XSD_SIMPLE_ELEMENT_TYPE__XSD_COMPONENT;
                default: return -1;
            }
        }
        return super.eDerivedStructuralFeatureID(baseFeatureID, baseClass);
    }

	@Override
	public final String getLabel() {
		String label = XSDUtil.getLabelAnnotation(getXsdComponent());
		// Spring's isEmpty treats null and an empty string alike as no annotation, and then the
		// element name is passed through camelCaseToSpaces.
		if (StringUtils.isEmpty(label)) {
    		return StringUtil.camelCaseToSpaces(getName());
    	} 
		return label;
	}
    
    @Override
	public String getUiClass() {
		// Unlike getLabel, there is no fallback: the annotation lookup result is returned as is.
		return XSDUtil.getUiClassAnnotation(getXsdComponent());
	}

} //XSDSimpleElementTypeImpl
