package com.galranex.forms.form.instance.impl;

import com.galranex.forms.document.instance.Attribute;
import com.galranex.forms.document.instance.DocumentFactory;
import com.galranex.forms.document.instance.SimpleElement;
import com.galranex.forms.document.instance.Value;
import com.galranex.forms.document.type.AttributeType;
import com.galranex.forms.document.type.SimpleElementType;
import com.galranex.forms.form.instance.FormFactory;
import com.galranex.forms.form.instance.FormPackage;
import com.galranex.forms.form.instance.SelectControl;
import com.galranex.forms.form.instance.SelectItem;
import com.galranex.forms.form.type.ControlType;
import com.galranex.forms.form.type.SelectControlType;
import com.galranex.forms.form.type.SelectDisplayTypes;
import com.galranex.forms.util.FormsUtil;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

import org.apache.commons.lang3.StringUtils;
import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.common.util.BasicEList;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.util.EObjectContainmentWithInverseEList;
import org.eclipse.emf.ecore.util.InternalEList;
import org.mozilla.javascript.ScriptableObject;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * <!-- begin-user-doc -->
 * An implementation of the model object '<em><b>Select Control</b></em>'.
 * <!-- end-user-doc -->
 * <p>
 * The following features are implemented:
 * </p>
 * <ul>
 * <li>{@link #getSelectItems <em>Select Items</em>}</li>
 * <li>{@link #getOptions <em>Options</em>}</li>
 * <li>{@link #getCommentValue <em>Comment Value</em>}</li>
 * <li>{@link #getOptionsUrl <em>Options Url</em>}</li>
 * </ul>
 *
 * @generated
 */
public class SelectControlImpl extends ControlImpl implements SelectControl {
    /**
     * The cached value of the '{@link #getSelectItems() <em>Select Items</em>}' containment reference list.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @see #getSelectItems()
     * @generated
     * @ordered
     */
    protected EList<SelectItem> selectItems;
    /**
     * Logger for this class.
     */
    private static final Logger LOG = LoggerFactory.getLogger("com.obvefen.forms.form.instance.impl.SelectControlImpl");

    /**
     * The default value of the '{@link #getOptions() <em>Options</em>}' attribute.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @see #getOptions()
     * @generated
     * @ordered
     */
    protected static final Object OPTIONS_EDEFAULT = null;

    /**
     * The default value of the '{@link #getCommentValue() <em>Comment Value</em>}' attribute.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @see #getCommentValue()
     * @generated NOT
     * @ordered
     */
    protected static final String COMMENT_VALUE_EDEFAULT = null;

    /**
     * The cached value of the '{@link #getCommentValue() <em>Comment Value</em>}' attribute.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @see #getCommentValue()
     * @generated NOT
     * @ordered
     */
    protected String commentValue = COMMENT_VALUE_EDEFAULT;

    /**
     * This is true if the Comment Value attribute has been set.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated NOT
     * @ordered
     */
    protected boolean commentValueESet;

    /**
     * The default value of the '{@link #getOptionsUrl() <em>Options Url</em>}' attribute.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @see #getOptionsUrl()
     * @generated
     * @ordered
     */
    protected static final String OPTIONS_URL_EDEFAULT = null;

    /**
     * The cached value of the '{@link #getOptionsUrl() <em>Options Url</em>}' attribute.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @see #getOptionsUrl()
     * @generated
     * @ordered
     */
    protected String optionsUrl = OPTIONS_URL_EDEFAULT;

    /**
     * This is true if the Options Url attribute has been set.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     * @ordered
     */
    protected boolean optionsUrlESet;

    /**
     * The default value of the '{@link #getOptionValueBindPath() <em>Option Value Binding Path</em>}' attribute.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     *
     * <!-- begin-model-doc -->Optional: Where in the data returned by the Selections web service does one find the value for the select option<!-- end-model-doc -->
     *
     * @see #getOptionValueBindPath()
     * @generated
     * @ordered
     */
    protected static final String OPTION_VALUE_BIND_PATH_EDEFAULT = null;
    /**
     * The cached value of the '{@link #getOptionValueBindPath() <em>Option Value Binding Path</em>}' attribute.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     *
     * <!-- begin-model-doc -->Optional: Where in the data returned by the Selections web service does one find the value for the select option<!-- end-model-doc -->
     *
     * @see #getOptionValueBindPath()
     * @generated
     * @ordered
     */
    protected String optionValueBindPath = OPTION_VALUE_BIND_PATH_EDEFAULT;
    /**
     * The default value of the '{@link #getOptionLabelBindPath() <em>Option Label Binding Path</em>}' attribute.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     *
     * <!-- begin-model-doc -->Optional: Where in the data returned by the Selections web service does one find the label for the select option<!-- end-model-doc -->
     *
     * @see #getOptionLabelBindPath()
     * @generated
     * @ordered
     */
    protected static final String OPTION_LABEL_BIND_PATH_EDEFAULT = null;
    /**
     * The cached value of the '{@link #getOptionLabelBindPath() <em>Option Label Binding Path</em>}' attribute.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     *
     * <!-- begin-model-doc -->Optional: Where in the data returned by the Selections web service does one find the label for the select option<!-- end-model-doc -->
     *
     * @see #getOptionLabelBindPath()
     * @generated
     * @ordered
     */
    protected String optionLabelBindPath = OPTION_LABEL_BIND_PATH_EDEFAULT;
    /**
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     */
    @Override
    protected EClass eStaticClass() {
        return FormPackage.Literals.SELECT_CONTROL;
    }
    /**
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     */
    @Override
    public List<SelectItem> getSelectItems() {
        if (selectItems == null) {
            selectItems = new EObjectContainmentWithInverseEList.Resolving<SelectItem>(SelectItem.class, this, 44, 9);
        }
        return selectItems;
    }
    /**
     * <!-- begin-user-doc --> The options as an array of strings in the format "value=Label"; items without a value are skipped. <!--
     * end-user-doc -->
     * @generated NOT
     */
    @Override
    public Object getOptions() {
        try {
            List<String> l = new ArrayList<String>(1);
            for (Object o : getSelectItems()) {
                SelectItem si = (SelectItem) o;
                if (si.getValue_2() != null && si.getValue_2().length() > 0) {
                    l.add(si.getValue_2() + "=" + si.getLabel());
                }
            }
            return l.toArray();
        } catch (Exception e) {
            LOG.warn("Error getting options", e);
            return null;
        }
    }
    /**
     * <!-- begin-user-doc -->Replaces the select items with the given options, each in the format "value=Label"<!--
     * end-user-doc -->
     * @generated NOT
     */
    @Override
    public void setOptions(Object options) {
        ControlType ct = (ControlType) getType();
        if (ct == null) {
            return;
        }
        Object[] newOptions = null;
        if (options instanceof Object[]) {
            newOptions = (Object[]) options;
        } else if (options instanceof ScriptableObject) { // array coming from a Rhino script
            ScriptableObject s = (ScriptableObject) options;
            Object ids[] = ScriptableObject.getPropertyIds(s);
            int length = ids.length;
            newOptions = new Object[length];
            for (int i = 0; i < length; i++) {
                newOptions[i] = (String) ScriptableObject.getProperty(s, i);
            }
        }
        // If it's the wrong type, or not present, then don't change existing options ....
        if (newOptions != null) {
            getSelectItems().clear();
            getBinding().unsetAllowedValues();
            List<String> values = getValues();
            SelectItem selectItem = null;
            String d = ct.getDisplayType();
            // always start with a blank option
            selectItem = FormFactory.eINSTANCE.createSelectItem();
            selectItem.setLabel("");
            selectItem.setValue("");
            selectItem.setType(((SelectControlType) getType()).getSelectItemType());
            getSelectItems().add(selectItem);
            List<String> newValues = new BasicEList<String>();
            for (int i = 0; i < newOptions.length; i++) {
                String valueAndLabel = (String) newOptions[i];
                // ignore the first blank option for dropdown only
                if ((i == 0) && (valueAndLabel.length() == 0) && (d != null) && (d.equals(SelectDisplayTypes.DROPDOWN_LITERAL.toString()))) {
                    continue;
                }
                List<String> processed = new ArrayList<String>();
                selectItem = FormsUtil.makeSelectItem(processed, valueAndLabel, this);
                if (values.contains(selectItem.getValue_2())) {
                    newValues.add(selectItem.getValue_2());
                }
            }
            // keep only the current values that are still among the options, with rules disabled
            getForm().setRulesDisabled(true);
            if (newValues.isEmpty()) {
                if (values != null && !values.isEmpty()) {
                    setValues(null);
                }
            } else {
                setValues(newValues);
            }
            getForm().setRulesDisabled(false);
        }
        if (eNotificationRequired()) {
            eNotify(new ENotificationImpl(this, Notification.SET, FormPackage.SELECT_CONTROL__OPTIONS, null, options));
        }
    }
    /**
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated NOT
     */
    @Override
    public String getCommentValue() {
        if (getType() == null) {
            return commentValue;
        }
        if (!((SelectControlType) getType()).isCommentEnabled()) {
            return null;
        }
        if (getBinding() == null) {
            return commentValue;
        }
        Object node = getBinding().getNode();
        if (node instanceof SimpleElement) {
            SimpleElement elem = (SimpleElement) node;
            for (Iterator<Attribute> iter = elem.getAttributes().iterator(); iter.hasNext();) {
                Attribute attr = iter.next();
                if (attr.getType() != null) {
                    if ("comment".equals(((AttributeType) attr.getType()).getName())) {
                        return attr.getValuesAsString();
                    }
                }
            }
        }
        return commentValue;
    }
    /**
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated NOT
     */
    @Override
    public void setCommentValue(String newCommentValue) {
        String oldCommentValue = commentValue;
        commentValue = newCommentValue;
        if (getType() == null || !((SelectControlType) getType()).isCommentEnabled()) {
            return;
        }
        if (getBinding() == null) {
            return;
        }
        Object node = getBinding().getNode();
        if (node instanceof SimpleElement) {
            SimpleElement elem = (SimpleElement) node;
            Attribute commentAttr = null;
            AttributeType at = null, commentAttrType = null;
            for (Iterator<Attribute> iter = elem.getAttributes().iterator(); iter.hasNext();) {
                Attribute attr = iter.next();
                AttributeType attrType = (AttributeType) attr.getType();
                if ("comment".equals(attrType.getName())) {
                    commentAttr = attr;
                    commentAttrType = attrType;
                    commentAttr.getValues().clear();
                }
            }
            if (newCommentValue == null && commentAttr != null) {
                elem.getAttributes().remove(commentAttr);
            } else {
                SimpleElementType elemType = (SimpleElementType) elem.getType();
                // create a new comment attribute ..
                if (commentAttr == null) {
                    for (Iterator<AttributeType> iter = elemType.getAttributeTypes().iterator(); iter.hasNext();) {
                        at = iter.next();
                        commentAttrType = at;
                        if (("comment".equals(at.getName())) && newCommentValue != null) {
                            commentAttr = DocumentFactory.eINSTANCE.createAttribute();
                            commentAttr.setName("comment");
                            commentAttr.setType(at);
                            break;
                        }
                    }
                }
                if (commentAttr != null) {
                    Value v = DocumentFactory.eINSTANCE.createValue();
                    v.setType(commentAttrType.getValueType());
                    commentAttr.getValues().add(v);
                    v.setValue(newCommentValue);
                    elem.getAttributes().add(commentAttr);
                }
            }
        }
        if (eNotificationRequired()) {
            eNotify(new ENotificationImpl(this, Notification.SET, FormPackage.SELECT_CONTROL__COMMENT_VALUE, oldCommentValue, commentValue));
        }
    }
    /**
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     */
    @Override
    public void unsetCommentValue() {
        String oldCommentValue = commentValue;
        boolean oldCommentValueESet = commentValueESet;
        commentValue = COMMENT_VALUE_EDEFAULT;
        commentValueESet = false;
        if (eNotificationRequired()) {
            eNotify(new ENotificationImpl(this, Notification.UNSET, FormPackage.SELECT_CONTROL__COMMENT_VALUE, oldCommentValue, COMMENT_VALUE_EDEFAULT, oldCommentValueESet));
        }
    }

    /**
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     */
    @Override
    public boolean isSetCommentValue() {
        return commentValueESet;
    }
    /**
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated NOT
     */
    @Override
    public String getOptionsUrl() {
        if (StringUtils.isEmpty(optionsUrl) && getType() != null) {
            return ((SelectControlType) getType()).getOptionsUrl();
        }
        return optionsUrl;
    }
    /**
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     */
    @Override
    public void setOptionsUrl(String newOptionsUrl) {
        String oldOptionsUrl = optionsUrl;
        optionsUrl = newOptionsUrl;
        boolean oldOptionsUrlESet = optionsUrlESet;
        optionsUrlESet = true;
        if (eNotificationRequired()) {
            eNotify(new ENotificationImpl(this, Notification.SET, FormPackage.SELECT_CONTROL__OPTIONS_URL, oldOptionsUrl, optionsUrl, !oldOptionsUrlESet));
        }
    }
    /**
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     */
    @Override
    public void unsetOptionsUrl() {
        String oldOptionsUrl = optionsUrl;
        boolean oldOptionsUrlESet = optionsUrlESet;
        optionsUrl = OPTIONS_URL_EDEFAULT;
        optionsUrlESet = false;
        if (eNotificationRequired()) {
            eNotify(new ENotificationImpl(this, Notification.UNSET, FormPackage.SELECT_CONTROL__OPTIONS_URL, oldOptionsUrl, OPTIONS_URL_EDEFAULT, oldOptionsUrlESet));
        }
    }
    /**
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     */
    @Override
    public boolean isSetOptionsUrl() {
        return optionsUrlESet;
    }
    /**
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated NOT
     */
    @Override
    public String getOptionValueBindPath() {
        // override by Control instance
        if (optionValueBindPath != null) {
            return optionValueBindPath;
        }
        return ((SelectControlType) getType()).getOptionValueBindPath();
    }
    /**
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     */
    @Override
    public void setOptionValueBindPath(String newOptionValueBindPath) {
        String oldOptionValueBindPath = optionValueBindPath;
        optionValueBindPath = newOptionValueBindPath;
        if (eNotificationRequired()) {
            eNotify(new ENotificationImpl(this, Notification.SET, FormPackage.SELECT_CONTROL__OPTION_VALUE_BIND_PATH, oldOptionValueBindPath, optionValueBindPath));
        }
    }
    /**
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated NOT
     */
    @Override
    public String getOptionLabelBindPath() {
        // override by Control instance
        if (optionLabelBindPath != null) {
            return optionLabelBindPath;
        }
        return ((SelectControlType) getType()).getOptionLabelBindPath();
    }
    /**
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     */
    @Override
    public void setOptionLabelBindPath(String newOptionLabelBindPath) {
        String oldOptionLabelBindPath = optionLabelBindPath;
        optionLabelBindPath = newOptionLabelBindPath;
        if (eNotificationRequired()) {
            eNotify(new ENotificationImpl(this, Notification.SET, FormPackage.SELECT_CONTROL__OPTION_LABEL_BIND_PATH, oldOptionLabelBindPath, optionLabelBindPath));
        }
    }
    /**
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated NOT
     */
    @Override
    public Object getRestEndPtPropertiesToMonitor() {
        if ("WEB_SERVICE".equals(((SelectControlType) getType()).getOptionsSrcType())
                || "obvefenForm".equals(((SelectControlType) getType()).getOptionsSrcType())) {
            return Arrays.asList(new Integer[]{47});
        } else {
            return Collections.emptyList();
        }
    }
    /**
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated NOT
     */
    @Override
    public Object getDynamicPropertiesForEndPt(int endPtFeatureId) {
        if (47 == endPtFeatureId) {
            return Arrays.asList(new Integer[]{45});
        }
        return Collections.emptyList();
    }
    /**
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated NOT
     */
    @Override
    public Object getDynamicPropertyBindings(int dynamicPropertyFeatureId) {
        if (45 == dynamicPropertyFeatureId) {
            return Arrays.asList(new Integer[]{48, 49});
        }
        return Collections.emptyList();
    }
    /**
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated NOT
     */
    @Override
    @SuppressWarnings("unchecked")
    public void setDynamicProperty(int dynamicPropertyFeatureId, Object data) {
        if (45 == dynamicPropertyFeatureId) {
            List<List<String>> propertyValues = (List<List<String>>) data;
            List<String> valueAndLabels = new ArrayList<String>();
            if (propertyValues.size() >= 2) {
                int index = 0;
                List<String> labels = propertyValues.get(1 /* labels set */);
                if (propertyValues.get(0 /* values set */).size() > 0) {
                    for (String value : propertyValues.get(0 /* values set */)) {
                        String valueAndLabel = value + "=";
                        if (labels.size() > index) {
                            valueAndLabel += labels.get(index);
                        } else {
                            valueAndLabel += value;
                        }
                        valueAndLabels.add(valueAndLabel);
                        index++;
                    }
                    setOptions(valueAndLabels.toArray(new String[0]));
                    return;
                }
            }
            hasDynamicPropertyError = true;
            setStatus(FormsUtil.translate(getForm(), "No options available"));
            // clear the existing options
            setOptions(new String[0]);
        } else {
            throw new UnsupportedOperationException();
        }
    }
    // set while the options could not be loaded
    protected boolean hasDynamicPropertyError = false;
    /**
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated NOT
     */
    @Override
    public void setDynamicPropertyError(int dynamicPropertyFeatureId, String errorMsg) {
        if (45 == dynamicPropertyFeatureId) {
            if (StringUtils.isNotEmpty(errorMsg)) {
                hasDynamicPropertyError = true;
                setStatus(FormsUtil.translate(getForm(), "No options available due to an error"));
            } else {
                hasDynamicPropertyError = false;
                setStatus(null);
            }
        }
    }
    /**
     * <!-- begin-user-doc -->An attribute of the Control that shows the current validation status of the Control in the document model.<!-- end-user-doc
     * -->
     * @generated NOT
     */
    @Override
    public void setStatus(String newStatus) {
        if (StringUtils.isEmpty(newStatus) && hasDynamicPropertyError) {
            // While loading the options has failed, don't clear the
            // status - keep the current one.
            super.setStatus(getStatus());
        } else
            super.setStatus(newStatus);
    }
    /**
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated NOT
     */
    @Override
    public void setValues(List<String> newValues) {
        if (newValues != null && !newValues.isEmpty()) {
            boolean nullIt = true;
            for (String v : newValues) {
                if (v != null && v.length() > 0) {
                    nullIt = false;
                    break;
                }
            }
            if (nullIt) {
                newValues = null;
            }
        }
        super.setValues(newValues);
    }
    /**
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     */
    @Override
    @SuppressWarnings("unchecked")
    public NotificationChain eInverseAdd(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
        switch (featureID) {
        case FormPackage.SELECT_CONTROL__SELECT_ITEMS:
            return ((InternalEList<InternalEObject>) (InternalEList<?>) getSelectItems()).basicAdd(otherEnd, msgs);
        }
        return super.eInverseAdd(otherEnd, featureID, msgs);
    }
    /**
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     */
    @Override
    public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
        switch (featureID) {
        case FormPackage.SELECT_CONTROL__SELECT_ITEMS:
            return ((InternalEList<?>) getSelectItems()).basicRemove(otherEnd, msgs);
        }
        return super.eInverseRemove(otherEnd, featureID, msgs);
    }
    /**
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     */
    @Override
    public Object eGet(int featureID, boolean resolve, boolean coreType) {
        switch (featureID) {
        case FormPackage.SELECT_CONTROL__SELECT_ITEMS:
            return getSelectItems();
        case FormPackage.SELECT_CONTROL__OPTIONS:
            return getOptions();
        case FormPackage.SELECT_CONTROL__COMMENT_VALUE:
            return getCommentValue();
        case FormPackage.SELECT_CONTROL__OPTIONS_URL:
            return getOptionsUrl();
        case FormPackage.SELECT_CONTROL__OPTION_VALUE_BIND_PATH:
            return getOptionValueBindPath();
        case FormPackage.SELECT_CONTROL__OPTION_LABEL_BIND_PATH:
            return getOptionLabelBindPath();
        }
        return super.eGet(featureID, resolve, coreType);
    }
    /**
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     */
    @SuppressWarnings("unchecked")
    @Override
    public void eSet(int featureID, Object newValue) {
        switch (featureID) {
        case FormPackage.SELECT_CONTROL__SELECT_ITEMS:
            getSelectItems().clear();
            getSelectItems().addAll((Collection<? extends SelectItem>) newValue);
            return;
        case FormPackage.SELECT_CONTROL__OPTIONS:
            setOptions(newValue);
            return;
        case FormPackage.SELECT_CONTROL__COMMENT_VALUE:
            setCommentValue((String) newValue);
            return;
        case FormPackage.SELECT_CONTROL__OPTIONS_URL:
            setOptionsUrl((String) newValue);
            return;
        case FormPackage.SELECT_CONTROL__OPTION_VALUE_BIND_PATH:
            setOptionValueBindPath((String) newValue);
            return;
        case FormPackage.SELECT_CONTROL__OPTION_LABEL_BIND_PATH:
            setOptionLabelBindPath((String) newValue);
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
        case FormPackage.SELECT_CONTROL__SELECT_ITEMS:
            getSelectItems().clear();
            return;
        case FormPackage.SELECT_CONTROL__OPTIONS:
            setOptions(OPTIONS_EDEFAULT);
            return;
        case FormPackage.SELECT_CONTROL__COMMENT_VALUE:
            unsetCommentValue();
            return;
        case FormPackage.SELECT_CONTROL__OPTIONS_URL:
            unsetOptionsUrl();
            return;
        case FormPackage.SELECT_CONTROL__OPTION_VALUE_BIND_PATH:
            setOptionValueBindPath(OPTION_VALUE_BIND_PATH_EDEFAULT);
            return;
        case FormPackage.SELECT_CONTROL__OPTION_LABEL_BIND_PATH:
            setOptionLabelBindPath(OPTION_LABEL_BIND_PATH_EDEFAULT);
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
        case FormPackage.SELECT_CONTROL__SELECT_ITEMS:
            return selectItems != null && !selectItems.isEmpty();
        case FormPackage.SELECT_CONTROL__OPTIONS:
            return OPTIONS_EDEFAULT == null ? getOptions() != null : !OPTIONS_EDEFAULT.equals(getOptions());
        case FormPackage.SELECT_CONTROL__COMMENT_VALUE:
            return isSetCommentValue();
        case FormPackage.SELECT_CONTROL__OPTIONS_URL:
            return isSetOptionsUrl();
        case FormPackage.SELECT_CONTROL__OPTION_VALUE_BIND_PATH:
            return OPTION_VALUE_BIND_PATH_EDEFAULT == null ? optionValueBindPath != null : !OPTION_VALUE_BIND_PATH_EDEFAULT.equals(optionValueBindPath);
        case FormPackage.SELECT_CONTROL__OPTION_LABEL_BIND_PATH:
            return OPTION_LABEL_BIND_PATH_EDEFAULT == null ? optionLabelBindPath != null : !OPTION_LABEL_BIND_PATH_EDEFAULT.equals(optionLabelBindPath);
        }
        return super.eIsSet(featureID);
    }
    /**
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated NOT
     */
    @Override
    public String toString() {
        if (eIsProxy())
            return super.toString();
        StringBuilder result = new StringBuilder(super.toString());
        result.append(" (commentValue: ");
        if (commentValueESet)
            result.append(commentValue);
        else
            result.append("<unset>");
        result.append(", optionsUrl: ");
        if (optionsUrlESet)
            result.append(optionsUrl);
        else
            result.append("<unset>");
        result.append(", optionValueBindPath: ");
        result.append(optionValueBindPath);
        result.append(", optionLabelBindPath: ");
        result.append(optionLabelBindPath);
        result.append(')');
        return result.toString();
    }
}
