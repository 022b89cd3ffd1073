package com.galranex.forms.document.type.xsdtype.impl;

import com.galranex.forms.document.type.impl.ValueTypeImpl;
import com.galranex.forms.document.type.xsdtype.XSDNodeType;
import com.galranex.forms.document.type.xsdtype.XSDTypePackage;
import com.galranex.forms.document.type.xsdtype.XSDValueType;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.util.BasicEList;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.xsd.XSDAnnotation;
import org.eclipse.xsd.XSDAttributeUse;
import org.eclipse.xsd.XSDComplexTypeDefinition;
import org.eclipse.xsd.XSDComponent;
import org.eclipse.xsd.XSDElementDeclaration;
import org.eclipse.xsd.XSDEnumerationFacet;
import org.eclipse.xsd.XSDLengthFacet;
import org.eclipse.xsd.XSDMaxLengthFacet;
import org.eclipse.xsd.XSDMinLengthFacet;
import org.eclipse.xsd.XSDSimpleTypeDefinition;
import org.eclipse.xsd.XSDTypeDefinition;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

/**
 * <!-- begin-user-doc -->
 * An implementation of the model object '<em><b>Value Type</b></em>'.
 * <!-- end-user-doc -->
 * <p>
 * The following features are implemented:
 * <ul>
 *   <li>{@link com.galranex.forms.document.type.xsdtype.impl.XSDValueTypeImpl#getXsdComponent <em>Xsd Component</em>}</li>
 * </ul>
 * </p>
 *
 * @generated
 */
public class XSDValueTypeImpl extends ValueTypeImpl implements XSDValueType {
    /**
     * The cached value of the '{@link #getXsdComponent() <em>Xsd Component</em>}' reference.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @see #getXsdComponent()
     * @generated
     * @ordered
     */
    protected XSDComponent xsdComponent;

    private short convertUnbounded(short i) {
        return i == -1 ? Short.MAX_VALUE : i;
    }

    @Override
    public boolean isAllowedValuesOpen() {
        XSDSimpleTypeDefinition typeDefinition = getXsdComponent() instanceof XSDSimpleTypeDefinition ?
                (XSDSimpleTypeDefinition) getXsdComponent() : null;
        if (typeDefinition == null) {
            XSDComplexTypeDefinition complexType = (XSDComplexTypeDefinition) getXsdComponent();
            if (null != complexType) {
                for (XSDAttributeUse attrUse : complexType.getAttributeUses()) {
                    if (null != attrUse.getAttributeDeclaration() &&
                            "comment".equals(attrUse.getAttributeDeclaration().getName())) {
                        return true;
                    }
                }
                typeDefinition = (XSDSimpleTypeDefinition) complexType.getContentType();
            }
        }
        return false;
    }

    @Override
    public void setAllowedValuesOpen(boolean newAllowedValuesOpen) {
        throw new IllegalStateException("Cannot modify the type definition of a from-schema node.");
    }

    @Override
    public List getAllowedValues() {
        XSDSimpleTypeDefinition typeDefinition = getXsdComponent() instanceof XSDSimpleTypeDefinition ?
                (XSDSimpleTypeDefinition) getXsdComponent() : null;
        if (typeDefinition == null) {
            XSDComplexTypeDefinition complexType = (XSDComplexTypeDefinition) getXsdComponent();
            if (null != complexType) {
                typeDefinition = (XSDSimpleTypeDefinition) complexType.getContentType();
            }
        }

        if (typeDefinition == null) {
            return Collections.EMPTY_LIST;
        }

        XSDEnumerationFacet facet = typeDefinition.getEffectiveEnumerationFacet();
        if (facet == null && typeDefinition.getItemTypeDefinition() != null) {
            facet = typeDefinition.getItemTypeDefinition().getEffectiveEnumerationFacet();
        }

        if (facet != null) {
            return facet.getValue();

        } else {
            List<String> allAllowedValues = new ArrayList<String>(2);
            if ("boolean".equals(typeDefinition.getName())) {
                allAllowedValues.add("true");
                allAllowedValues.add("false");
            }
            return allAllowedValues;
        }
    }

    @Override
    public List getAllowedLabels() {
        XSDElementDeclaration element = null;

        if (eContainer() instanceof XSDNodeType) {
            XSDNodeType xsn = (XSDNodeType) eContainer();
            if (xsn.getXsdComponent() instanceof XSDElementDeclaration) {
                element = (XSDElementDeclaration) xsn.getXsdComponent();
            }
        }

        if (element == null) {
            XSDTypeDefinition typeDefinition = null;
            XSDComponent xc = getXsdComponent();
            if (xc instanceof XSDSimpleTypeDefinition || xc instanceof XSDComplexTypeDefinition) {
                typeDefinition = (XSDTypeDefinition) xc;
            }
            if (null != typeDefinition) {
                element = typeDefinition.eContainer() instanceof XSDElementDeclaration ?
                        (XSDElementDeclaration) typeDefinition.eContainer() : null;
            }
        }

        if (null != element) {
            XSDAnnotation xsa = element.getAnnotation();
            if (xsa == null) {
                return getAllowedValues();
            }

            EList<Element> xsal = xsa.getApplicationInformation();
            if (xsal.isEmpty()) {
                return getAllowedValues();
            }

            EList<String> itemLabels = new BasicEList();
            for (Element xsaa : xsal) {
                NodeList nl = xsaa.getChildNodes();
                for (int i = 0; i < nl.getLength(); i++) {
                    Node n = nl.item(i);
                    if ("obvefen:itemLabel".equals(n.getNodeName())) {
                        if (n.getNodeValue() != null && n.getNodeValue().length() > 0) {
                            itemLabels.add(n.getNodeValue());
                        } else {
                            Node fc = n.getFirstChild();
                            if (fc != null) {
                                itemLabels.add(fc.getNodeValue());
                            }
                        }
                    }
                }
            }

            return itemLabels;
        }

        return getAllowedValues();
    }

    /* (non-Javadoc)
     * @see com.galranex.forms.document.type.ValueType#getMinOccurs()
     */
    @Override
    public short getMinOccurs() {
        XSDSimpleTypeDefinition typeDefinition = getXsdComponent() instanceof XSDSimpleTypeDefinition ?
                (XSDSimpleTypeDefinition) getXsdComponent() : null;
        if (typeDefinition == null) {
            XSDComplexTypeDefinition complexType = (XSDComplexTypeDefinition) getXsdComponent();
            typeDefinition = (XSDSimpleTypeDefinition) complexType.getContentType();
        }

        if (typeDefinition.getItemTypeDefinition() == null) {
            return 1;
        }

        XSDLengthFacet lengthFacet = typeDefinition.getLengthFacet();
        if (lengthFacet != null) {
            return convertUnbounded((short) lengthFacet.getValue());
        } else {
            XSDMinLengthFacet minLengthFacet = typeDefinition.getEffectiveMinLengthFacet();
            if (minLengthFacet != null) {
                return convertUnbounded((short) minLengthFacet.getValue());
            } else {
                return 1;
            }
        }
    }

    /* (non-Javadoc)
     * @see com.galranex.forms.document.type.ValueType#getMaxOccurs()
     */
    @Override
    public short getMaxOccurs() {
        XSDSimpleTypeDefinition typeDefinition = getXsdComponent() instanceof XSDSimpleTypeDefinition ?
                (XSDSimpleTypeDefinition) getXsdComponent() : null;
        if (typeDefinition == null) {
            XSDComplexTypeDefinition complexType = (XSDComplexTypeDefinition) getXsdComponent();
            typeDefinition = (XSDSimpleTypeDefinition) complexType.getContentType();
        }

        if (typeDefinition.getItemTypeDefinition() != null) {
            XSDLengthFacet lengthFacet = typeDefinition.getLengthFacet();
            if (lengthFacet != null) {
                return convertUnbounded((short) lengthFacet.getValue());
            } else {
                XSDMaxLengthFacet maxLengthFacet = typeDefinition.getEffectiveMaxLengthFacet();
                if (maxLengthFacet != null) {
                    return convertUnbounded((short) maxLengthFacet.getValue());
                } else {
                    return Short.MAX_VALUE;
                }
            }

        } else {
            return 1;
        }
    }

    @Override
    public XSDTypeDefinition getTypeDefinition() {
        if (getXsdComponent() instanceof XSDSimpleTypeDefinition) {
            return (XSDSimpleTypeDefinition) getXsdComponent();
        }

        XSDComplexTypeDefinition complexType = (XSDComplexTypeDefinition) getXsdComponent();
        return (XSDSimpleTypeDefinition) complexType.getContentType();
    }

    @Override
    public void setTypeDefinition(XSDTypeDefinition newTypeDefinition) {
        throw new IllegalStateException("Cannot modify the type definition of a from-schema node.");
    }

    /**
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     */
    @Override
    protected EClass eStaticClass() {
        return XSDTypePackage.Literals.XSD_VALUE_TYPE;
    }

    /**
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     */
    public XSDComponent getXsdComponent() {
        if (xsdComponent != null && xsdComponent.eIsProxy()) {
            InternalEObject oldXsdComponent = (InternalEObject) xsdComponent;
            xsdComponent = (XSDComponent) eResolveProxy(oldXsdComponent);
            if (xsdComponent != oldXsdComponent) {
                if (eNotificationRequired())
                    eNotify(new ENotificationImpl(this, Notification.RESOLVE, XSDTypePackage.XSD_VALUE_TYPE__XSD_COMPONENT, oldXsdComponent, xsdComponent));
            }
        }
        return xsdComponent;
    }

    /**
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     */
    public XSDComponent basicGetXsdComponent() {
        return xsdComponent;
    }

    /**
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     */
    public void setXsdComponent(XSDComponent newXsdComponent) {
        XSDComponent oldXsdComponent = xsdComponent;
        xsdComponent = newXsdComponent;
        if (eNotificationRequired())
            eNotify(new ENotificationImpl(this, Notification.SET, XSDTypePackage.XSD_VALUE_TYPE__XSD_COMPONENT, oldXsdComponent, xsdComponent));
    }

    /**
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     */
    @Override
    public Object eGet(int featureID, boolean resolve, boolean coreType) {
        switch (featureID) {
            case XSDTypePackage.XSD_VALUE_TYPE__XSD_COMPONENT:
                if (resolve) return getXsdComponent();
                return basicGetXsdComponent();
        }
        return super.eGet(featureID, resolve, coreType);
    }

    /**
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     */
    @Override
    public void eSet(int featureID, Object newValue) {
        switch (featureID) {
            case XSDTypePackage.XSD_VALUE_TYPE__XSD_COMPONENT:
                setXsdComponent((XSDComponent) newValue);
                return;
        }
        super.eSet(featureID, newValue);
    }

    /**
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     */
    @Override
    public void eUnset(int featureID) {
        switch (featureID) {
            case XSDTypePackage.XSD_VALUE_TYPE__XSD_COMPONENT:
                setXsdComponent((XSDComponent) null);
                return;
        }
        super.eUnset(featureID);
    }

    /**
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     */
    @Override
    public boolean eIsSet(int featureID) {
        switch (featureID) {
            case XSDTypePackage.XSD_VALUE_TYPE__XSD_COMPONENT:
                return xsdComponent != null;
        }
        return super.eIsSet(featureID);
    }

    /**
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     */
    @Override
    public int eBaseStructuralFeatureID(int derivedFeatureID, Class<?> baseClass) {
        if (baseClass == XSDNodeType.class) {
            switch (derivedFeatureID) {
                case XSDTypePackage.XSD_VALUE_TYPE__XSD_COMPONENT: return XSDTypePackage.XSD_NODE_TYPE__XSD_COMPONENT;
                default: return -1;
            }
        }
        return super.eBaseStructuralFeatureID(derivedFeatureID, baseClass);
    }

    /**
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     */
    @Override
    public int eDerivedStructuralFeatureID(int baseFeatureID, Class<?> baseClass) {
        if (baseClass == XSDNodeType.class) {
            switch (baseFeatureID) {
                case XSDTypePackage.XSD_NODE_TYPE__XSD_COMPONENT: return XSDTypePackage.XSD_VALUE_TYPE__XSD_COMPONENT;
                default: return -1;
            }
        }
        return super.eDerivedStructuralFeatureID(baseFeatureID, baseClass);
    }

} // XSDValueTypeImpl
