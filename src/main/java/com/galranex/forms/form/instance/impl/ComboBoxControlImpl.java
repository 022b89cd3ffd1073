package com.galranex.forms.form.instance.impl;

import com.galranex.forms.form.instance.ComboBoxControl;
import com.galranex.forms.form.instance.FormPackage;
import com.galranex.forms.form.type.ComboBoxControlType;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.apache.commons.lang3.StringUtils;
import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.mozilla.javascript.NativeArray;

/**
 * <!-- begin-user-doc --> An implementation of the model object '<em><b>Combo Box Control</b></em>'. <!-- end-user-doc
 * -->
 * <p>
 * The following features are implemented:
 * </p>
 * <ul>
 * <li>{@link com.galranex.forms.form.instance.impl.ComboBoxControlImpl#getOptionsUrl <em>Options Url</em>}</li>
 * <li>{@link com.galranex.forms.form.instance.impl.ComboBoxControlImpl#getMatchingOptions <em>Matching Options</em>}</li>
 * <li>{@link com.galranex.forms.form.instance.impl.ComboBoxControlImpl#getMatchText <em>Match Text</em>}</li>
 * <li>{@link com.galranex.forms.form.instance.impl.ComboBoxControlImpl#getBindPath <em>Bind Path</em>}</li>
 * </ul>
 *
 * @generated
 */
public class ComboBoxControlImpl extends ControlImpl implements ComboBoxControl {
    /**
     * The default value of the '{@link #getOptionsUrl() <em>Options Url</em>}' attribute.
     *
     * @see #getOptionsUrl()
     * @generated
     * @ordered
     */
    protected static final String OPTIONS_URL_EDEFAULT = "";

    /**
     * The cached value of the '{@link #getOptionsUrl() <em>Options Url</em>}' attribute.
     *
     * @see #getOptionsUrl()
     * @generated
     * @ordered
     */
    protected String optionsUrl = OPTIONS_URL_EDEFAULT;

    /**
     * This is true if the Options Url attribute has been set. <!-- begin-user-doc --> <!-- end-user-doc -->
     *
     * @generated
     * @ordered
     */
    protected boolean optionsUrlESet;

    /**
     * The default value of the '{@link #getMatchingOptions() <em>Matching Options</em>}' attribute.
     *
     * @see #getMatchingOptions()
     * @generated
     * @ordered
     */
    protected static final Object MATCHING_OPTIONS_EDEFAULT = null;

    /**
     * The cached value of the '{@link #getMatchingOptions() <em>Matching Options</em>}' attribute.
     *
     * @see #getMatchingOptions()
     * @generated
     * @ordered
     */
    protected Object matchingOptions = MATCHING_OPTIONS_EDEFAULT;

    /**
     * The default value of the '{@link #getMatchText() <em>Match Text</em>}' attribute.
     *
     * @see #getMatchText()
     * @generated
     * @ordered
     */
    protected static final String MATCH_TEXT_EDEFAULT = null;

    /**
     * The cached value of the '{@link #getMatchText() <em>Match Text</em>}' attribute.
     *
     * @see #getMatchText()
     * @generated
     * @ordered
     */
    protected String matchText = MATCH_TEXT_EDEFAULT;

    /**
     * The default value of the '{@link #getBindPath() <em>Bind Path</em>}' attribute.
     *
     * @see #getBindPath()
     * @generated
     * @ordered
     */
    protected static final String BIND_PATH_EDEFAULT = null;

    /**
     * The cached value of the '{@link #getBindPath() <em>Bind Path</em>}' attribute.
     *
     * @see #getBindPath()
     * @generated
     * @ordered
     */
    protected String bindPath = BIND_PATH_EDEFAULT;

    /**
     * <!-- begin-user-doc --> <!-- end-user-doc -->
     *
     * @generated
     */
    @Override
    protected EClass eStaticClass() {
        return FormPackage.Literals.COMBO_BOX_CONTROL;
    }

    /**
     * <!-- begin-user-doc --> <!-- end-user-doc -->
     *
     * @generated
     */
    @Override
    public String getOptionsUrl() {
        if (StringUtils.isEmpty(this.optionsUrl) && getType() != null) {
            return ((ComboBoxControlType) getType()).getOptionsUrl();
        }
        return optionsUrl;
    }

    /**
     * <!-- begin-user-doc --> <!-- end-user-doc -->
     *
     * @generated
     */
    @Override
    public void setOptionsUrl(String newOptionsUrl) {
        String oldOptionsUrl = optionsUrl;
        optionsUrl = newOptionsUrl;
        boolean oldOptionsUrlESet = optionsUrlESet;
        optionsUrlESet = true;
        if (eNotificationRequired()) {
            eNotify(new ENotificationImpl(this, Notification.SET, FormPackage.COMBO_BOX_CONTROL__OPTIONS_URL,
                    oldOptionsUrl, optionsUrl, !oldOptionsUrlESet));
        }
    }

    /**
     * <!-- begin-user-doc --> <!-- end-user-doc -->
     *
     * @generated
     */
    @Override
    public void unsetOptionsUrl() {
        String oldOptionsUrl = optionsUrl;
        boolean oldOptionsUrlESet = optionsUrlESet;
        optionsUrl = OPTIONS_URL_EDEFAULT;
        optionsUrlESet = false;
        if (eNotificationRequired()) {
            eNotify(new ENotificationImpl(this, Notification.UNSET, FormPackage.COMBO_BOX_CONTROL__OPTIONS_URL,
                    oldOptionsUrl, OPTIONS_URL_EDEFAULT, oldOptionsUrlESet));
        }
    }

    /**
     * <!-- begin-user-doc --> <!-- end-user-doc -->
     *
     * @generated
     */
    @Override
    public boolean isSetOptionsUrl() {
        return optionsUrlESet;
    }

    /**
     * <!-- begin-user-doc --> <!-- end-user-doc -->
     *
     * @generated
     */
    @Override
    public Object getMatchingOptions() {
        return matchingOptions;
    }

    /**
     * Accepts a List, an Object array or a Rhino NativeArray; null is ignored.
     */
    @Override
    public void setMatchingOptions(Object _newMatchingOptions) {
        if (_newMatchingOptions == null) {
            return;
        }
        Object oldMatchingOptions = matchingOptions;
        Object newMatchingOptions = null;
        if (_newMatchingOptions instanceof List<?>) {
            newMatchingOptions = _newMatchingOptions;
        } else if (_newMatchingOptions instanceof Object[]) {
            Object[] s = (Object[]) _newMatchingOptions;
            newMatchingOptions = new ArrayList<Object>(s.length);
            ((List<Object>) newMatchingOptions).addAll(Arrays.asList(s));
        } else if (_newMatchingOptions instanceof NativeArray) {
            NativeArray s = (NativeArray) _newMatchingOptions;
            newMatchingOptions = new ArrayList<Object>(s.size());
            ((List<Object>) newMatchingOptions).addAll(s);
        } else {
            throw new UnsupportedOperationException();
        }
        matchingOptions = newMatchingOptions;
        if (eNotificationRequired()) {
            eNotify(new ENotificationImpl(this, Notification.SET, FormPackage.COMBO_BOX_CONTROL__MATCHING_OPTIONS,
                    oldMatchingOptions, newMatchingOptions));
        }
    }

    /**
     * <!-- begin-user-doc --> <!-- end-user-doc -->
     *
     * @generated
     */
    @Override
    public String getMatchText() {
        return matchText;
    }

    /**
     * <!-- begin-user-doc --> <!-- end-user-doc -->
     *
     * @generated
     */
    @Override
    public void setMatchText(String newMatchText) {
        String oldMatchText = matchText;
        matchText = newMatchText;
        if (eNotificationRequired()) {
            eNotify(new ENotificationImpl(this, Notification.SET, FormPackage.COMBO_BOX_CONTROL__MATCH_TEXT,
                    oldMatchText, matchText));
        }
    }

    /**
     * <!-- begin-user-doc --> <!-- end-user-doc -->
     *
     * @generated
     */
    @Override
    public String getBindPath() {
        if (bindPath != null) {
            return bindPath;
        }
        return ((ComboBoxControlType) getType()).getBindPath();
    }

    /**
     * <!-- begin-user-doc --> <!-- end-user-doc -->
     *
     * @generated
     */
    @Override
    public void setBindPath(String newBindPath) {
        String oldBindPath = bindPath;
        bindPath = newBindPath;
        if (eNotificationRequired()) {
            eNotify(new ENotificationImpl(this, Notification.SET, FormPackage.COMBO_BOX_CONTROL__BIND_PATH, oldBindPath,
                    bindPath));
        }
    }

    @Override
    public Object getRestEndPtPropertiesToMonitor() {
        // Only the options URL needs a REST call, and only when the options come from a web service.
        if ("WEB_SERVICE".equals(((ComboBoxControlType) getType()).getOptionsSrcType())) {
            return Arrays.asList(44);
        }
        return Collections.emptyList();
    }
    
    @Override
    public Object getDynamicPropertiesForEndPt(int endPtFeatureId) {
        if (44 == endPtFeatureId) {
            return Arrays.asList(45);
        }
        return Collections.emptyList();
    }

    @Override
    public Object getDynamicPropertyBindings(int dynamicPropertyFeatureId) {
        if (45 == dynamicPropertyFeatureId) {
            return Arrays.asList(47);
        }
        return Collections.emptyList();
    }
    
    @Override
    public void setDynamicProperty(int dynamicPropertyFeatureId, Object data) {
        if (45 == dynamicPropertyFeatureId) {
            List<List<String>> propertyValues = (List<List<String>>) data;
            if (propertyValues.size() >= 1) {
                setMatchingOptions(propertyValues.get(0));
            }
        }
        else {
            throw new UnsupportedOperationException();
        }
    }

    @Override
    public void setDynamicPropertyError(int dynamicPropertyFeatureId, String errorMsg) {
    }
    
    /**
     * <!-- begin-user-doc --> <!-- end-user-doc -->
     *
     * @generated
     */
    @Override
    public Object eGet(int featureID, boolean resolve, boolean coreType) {
        switch (featureID) {
            case FormPackage.COMBO_BOX_CONTROL__OPTIONS_URL:
                return getOptionsUrl();
            case FormPackage.COMBO_BOX_CONTROL__MATCHING_OPTIONS:
                return getMatchingOptions();
            case FormPackage.COMBO_BOX_CONTROL__MATCH_TEXT:
                return getMatchText();
            case FormPackage.COMBO_BOX_CONTROL__BIND_PATH:
                return getBindPath();
        }
        return super.eGet(featureID, resolve, coreType);
    }

    /**
     * <!-- begin-user-doc --> <!-- end-user-doc -->
     *
     * @generated
     */
    @Override
    public void eSet(int featureID, Object newValue) {
        switch (featureID) {
            case FormPackage.COMBO_BOX_CONTROL__OPTIONS_URL:
                setOptionsUrl((String) newValue);
                return;
            case FormPackage.COMBO_BOX_CONTROL__MATCHING_OPTIONS:
                setMatchingOptions(newValue);
                return;
            case FormPackage.COMBO_BOX_CONTROL__MATCH_TEXT:
                setMatchText((String) newValue);
                return;
            case FormPackage.COMBO_BOX_CONTROL__BIND_PATH:
                setBindPath((String) newValue);
                return;
        }
        super.eSet(featureID, newValue);
    }

    /**
     * <!-- begin-user-doc --> <!-- end-user-doc -->
     *
     * @generated
     */
    @Override
    public void eUnset(int featureID) {
        switch (featureID) {
            case FormPackage.COMBO_BOX_CONTROL__OPTIONS_URL:
                unsetOptionsUrl();
                return;
            case FormPackage.COMBO_BOX_CONTROL__MATCHING_OPTIONS:
                setMatchingOptions(MATCHING_OPTIONS_EDEFAULT);
                return;
            case FormPackage.COMBO_BOX_CONTROL__MATCH_TEXT:
                setMatchText(MATCH_TEXT_EDEFAULT);
                return;
            case FormPackage.COMBO_BOX_CONTROL__BIND_PATH:
                setBindPath(BIND_PATH_EDEFAULT);
                return;
        }
        super.eUnset(featureID);
    }

    /**
     * <!-- begin-user-doc --> <!-- end-user-doc -->
     *
     * @generated
     */
    @Override
    public boolean eIsSet(int featureID) {
        switch (featureID) {
            case FormPackage.COMBO_BOX_CONTROL__OPTIONS_URL:
                return isSetOptionsUrl();
            case FormPackage.COMBO_BOX_CONTROL__MATCHING_OPTIONS:
                return MATCHING_OPTIONS_EDEFAULT == null ? matchingOptions != null : !MATCHING_OPTIONS_EDEFAULT.equals(
                        matchingOptions);
            case FormPackage.COMBO_BOX_CONTROL__MATCH_TEXT:
                return MATCH_TEXT_EDEFAULT == null ? matchText != null : !MATCH_TEXT_EDEFAULT.equals(matchText);
            case FormPackage.COMBO_BOX_CONTROL__BIND_PATH:
                return BIND_PATH_EDEFAULT == null ? bindPath != null : !BIND_PATH_EDEFAULT.equals(bindPath);
        }
        return super.eIsSet(featureID);
    }

    /**
     * <!-- begin-user-doc --> <!-- end-user-doc -->
     *
     * @generated
     */
    @Override
    public String toString() {
        if (eIsProxy()) {
            return super.toString();
        }

        StringBuilder result = new StringBuilder(super.toString());
        result.append(" (optionsUrl: ");
        if (optionsUrlESet) {
            result.append(optionsUrl);
        } else {
            result.append("<unset>");
        }
        result.append(", matchingOptions: ");
        result.append(matchingOptions);
        result.append(", matchText: ");
        result.append(matchText);
        result.append(", bindPath: ");
        result.append(bindPath);
        result.append(')');
        return result.toString();
    }
} // ComboBoxControlImpl
