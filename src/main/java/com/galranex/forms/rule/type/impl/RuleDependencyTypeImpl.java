package com.galranex.forms.rule.type.impl;

import com.galranex.forms.core.impl.NamedNodeImpl;
import com.galranex.forms.rule.type.RuleDependencyType;
import com.galranex.forms.rule.type.RuleTypePackage;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.impl.ENotificationImpl;

/**
 * An implementation of the model object '<em><b>Dependency Type</b></em>'.
 * <p>
 * The following features are implemented:
 * <ul>
 *   <li>{@link com.galranex.forms.rule.type.impl.RuleDependencyTypeImpl#getDependsId <em>Depends Id</em>}</li>
 *   <li>{@link com.galranex.forms.rule.type.impl.RuleDependencyTypeImpl#getFeature <em>Feature</em>}</li>
 *   <li>{@link com.galranex.forms.rule.type.impl.RuleDependencyTypeImpl#isIsArray <em>Is Array</em>}</li>
 * </ul>
 * </p>
 *
 * @generated
 */
public class RuleDependencyTypeImpl extends NamedNodeImpl implements RuleDependencyType {
    /**
     * The default value of the '{@link #getDependsId() <em>Depends Id</em>}' attribute.
     * @see #getDependsId()
     * @generated
     * @ordered
     */
    protected static final String DEPENDS_ID_EDEFAULT = null;

    /**
     * The cached value of the '{@link #getDependsId() <em>Depends Id</em>}' attribute.
     * @see #getDependsId()
     * @generated
     * @ordered
     */
    protected String dependsId = DEPENDS_ID_EDEFAULT;

    /**
     * The default value of the '{@link #getFeature() <em>Feature</em>}' attribute.
     * @see #getFeature()
     * @generated
     * @ordered
     */
    protected static final String FEATURE_EDEFAULT = null;

    /**
     * The cached value of the '{@link #getFeature() <em>Feature</em>}' attribute.
     * @see #getFeature()
     * @generated
     * @ordered
     */
    protected String feature = FEATURE_EDEFAULT;

    /**
     * The default value of the '{@link #isIsArray() <em>Is Array</em>}' attribute.
     * @see #isIsArray()
     * @generated
     * @ordered
     */
    protected static final boolean IS_ARRAY_EDEFAULT = false;

    /**
     * The cached value of the '{@link #isIsArray() <em>Is Array</em>}' attribute.
     * @see #isIsArray()
     * @generated
     * @ordered
     */
    protected boolean isArray = IS_ARRAY_EDEFAULT;

    /**
     * @generated
     */
    @Override
    protected EClass eStaticClass() {
        return RuleTypePackage.Literals.RULE_DEPENDENCY_TYPE;
    }

    /**
     * @generated
     */
    @Override
    public String getDependsId() {
        return dependsId;
    }

    /**
     * @generated
     */
    @Override
    public void setDependsId(String newDependsId) {
        String oldDependsId = dependsId;
        dependsId = newDependsId;
        if (eNotificationRequired())
            eNotify(new ENotificationImpl(this, Notification.SET, RuleTypePackage.RULE_DEPENDENCY_TYPE__DEPENDS_ID, oldDependsId, dependsId));
    }

    /**
     * @generated
     */
    @Override
    public String getFeature() {
        return feature;
    }

    /**
     * @generated
     */
    @Override
    public void setFeature(String newFeature) {
        String oldFeature = feature;
        feature = newFeature;
        if (eNotificationRequired())
            eNotify(new ENotificationImpl(this, Notification.SET, RuleTypePackage.RULE_DEPENDENCY_TYPE__FEATURE, oldFeature, feature));
    }

    /**
     * @generated
     */
    @Override
    public boolean isIsArray() {
        return isArray;
    }

    /**
     * @generated
     */
    @Override
    public void setIsArray(boolean newIsArray) {
        boolean oldIsArray = isArray;
        isArray = newIsArray;
        if (eNotificationRequired())
            eNotify(new ENotificationImpl(this, Notification.SET, RuleTypePackage.RULE_DEPENDENCY_TYPE__IS_ARRAY, oldIsArray, isArray));
    }

    /**
     * @generated
     */
    @Override
    public Object eGet(int featureID, boolean resolve, boolean coreType) {
        switch (featureID) {
        case RuleTypePackage.RULE_DEPENDENCY_TYPE__DEPENDS_ID:
            return getDependsId();
        case RuleTypePackage.RULE_DEPENDENCY_TYPE__FEATURE:
            return getFeature();
        case RuleTypePackage.RULE_DEPENDENCY_TYPE__IS_ARRAY:
            return isIsArray();
        }
        return super.eGet(featureID, resolve, coreType);
    }

    /**
     * @generated
     */
    @Override
    public void eSet(int featureID, Object newValue) {
        switch (featureID) {
        case RuleTypePackage.RULE_DEPENDENCY_TYPE__DEPENDS_ID:
            setDependsId((String) newValue);
            return;
        case RuleTypePackage.RULE_DEPENDENCY_TYPE__FEATURE:
            setFeature((String) newValue);
            return;
        case RuleTypePackage.RULE_DEPENDENCY_TYPE__IS_ARRAY:
            setIsArray((Boolean) newValue);
            return;
        }
        super.eSet(featureID, newValue);
    }

    /**
     * @generated
     */
    @Override
    public void eUnset(int featureID) {
        switch (featureID) {
        case RuleTypePackage.RULE_DEPENDENCY_TYPE__DEPENDS_ID:
            setDependsId(DEPENDS_ID_EDEFAULT);
            return;
        case RuleTypePackage.RULE_DEPENDENCY_TYPE__FEATURE:
            setFeature(FEATURE_EDEFAULT);
            return;
        case RuleTypePackage.RULE_DEPENDENCY_TYPE__IS_ARRAY:
            setIsArray(IS_ARRAY_EDEFAULT);
            return;
        }
        super.eUnset(featureID);
    }

    /**
     * @generated
     */
    @Override
    public boolean eIsSet(int featureID) {
        switch (featureID) {
        case RuleTypePackage.RULE_DEPENDENCY_TYPE__DEPENDS_ID:
            return DEPENDS_ID_EDEFAULT == null ? dependsId != null : !DEPENDS_ID_EDEFAULT.equals(dependsId);
        case RuleTypePackage.RULE_DEPENDENCY_TYPE__FEATURE:
            return FEATURE_EDEFAULT == null ? feature != null : !FEATURE_EDEFAULT.equals(feature);
        case RuleTypePackage.RULE_DEPENDENCY_TYPE__IS_ARRAY:
            return isArray != IS_ARRAY_EDEFAULT;
        }
        return super.eIsSet(featureID);
    }

    /**
     * @generated
     */
    @Override
    public String toString() {
        if (eIsProxy())
            return super.toString();

        StringBuilder result = new StringBuilder(super.toString());
        result.append(" (dependsId: ");
        result.append(dependsId);
        result.append(", feature: ");
        result.append(feature);
        result.append(", isArray: ");
        result.append(isArray);
        result.append(')');
        return result.toString();
    }

} //RuleDependencyTypeImpl
