package com.galranex.forms.rule.type;

import com.galranex.forms.rule.type.impl.RuleTypePackageImpl;

import org.eclipse.emf.ecore.EAttribute;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.EReference;

/**
 * The <b>Package</b> for the model.  It contains accessors for the meta objects to represent
 * <ul>
 * <li>each class,</li>
 * <li>each feature of each class,</li>
 * <li>each operation of each class,</li>
 * <li>each enum,</li>
 * <li>and each data type</li>
 * </ul>
 * @see com.galranex.forms.rule.type.RuleTypeFactory
 * @generated
 */
public interface RuleTypePackage extends EPackage
{
    /**
     * The package name.
     * @generated
     */
    String eNAME = "type";

    /**
     * The package namespace URI.
     * @generated
     */
    String eNS_URI = "http://www.galranex.com/forms/rule/type";

    /**
     * The package namespace name.
     * @generated
     */
    String eNS_PREFIX = "frt";

    /**
     * The singleton instance of the package.
     * @generated
     */
    RuleTypePackage eINSTANCE = RuleTypePackageImpl.init();

    /**
     * The meta object id for the '{@link com.galranex.forms.rule.type.impl.RuleTypeImpl <em>Rule Type</em>}' class.
     * @see com.galranex.forms.rule.type.impl.RuleTypeImpl
     * @see com.galranex.forms.rule.type.impl.RuleTypePackageImpl#getRuleType()
     * @generated
     */
    int RULE_TYPE = 0;

    /**
     * The feature id for the '<em><b>Id</b></em>' attribute.
     * @generated
     * @ordered
     */
    int RULE_TYPE__ID = 0;

    /**
     * The feature id for the '<em><b>Assets</b></em>' attribute.
     * @generated
     * @ordered
     */
    int RULE_TYPE__ASSETS = 1;

    /**
     * The feature id for the '<em><b>Err Code</b></em>' attribute.
     * @generated
     * @ordered
     */
    int RULE_TYPE__ERR_CODE = 2;

    /**
     * The feature id for the '<em><b>Load Error</b></em>' attribute.
     * @generated
     * @ordered
     */
    int RULE_TYPE__LOAD_ERROR = 3;

    /**
     * The feature id for the '<em><b>Load Error Detail</b></em>' attribute.
     * @generated
     * @ordered
     */
    int RULE_TYPE__LOAD_ERROR_DETAIL = 4;

    /**
     * The feature id for the '<em><b>Property Validation Error</b></em>' attribute.
     * @generated
     * @ordered
     */
    int RULE_TYPE__PROPERTY_VALIDATION_ERROR = 5;

    /**
     * The feature id for the '<em><b>Name</b></em>' attribute.
     * @generated
     * @ordered
     */
    int RULE_TYPE__NAME = 6;

    /**
     * The feature id for the '<em><b>Description</b></em>' attribute.
     * @generated
     * @ordered
     */
    int RULE_TYPE__DESCRIPTION = 7;

    /**
     * The feature id for the '<em><b>Enabled</b></em>' attribute.
     * @generated
     * @ordered
     */
    int RULE_TYPE__ENABLED = 8;

    /**
     * The feature id for the '<em><b>Priority</b></em>' attribute.
     * @generated
     * @ordered
     */
    int RULE_TYPE__PRIORITY = 9;

    /**
     * The feature id for the '<em><b>Dsl</b></em>' attribute.
     * @generated
     * @ordered
     */
    int RULE_TYPE__DSL = 10;

    /**
     * The feature id for the '<em><b>Rule</b></em>' attribute.
     * @generated
     * @ordered
     */
    int RULE_TYPE__RULE = 11;

    /**
     * The feature id for the '<em><b>Condition</b></em>' attribute.
     * @generated
     * @ordered
     */
    int RULE_TYPE__CONDITION = 12;

    /**
     * The feature id for the '<em><b>True Action</b></em>' attribute.
     * @generated
     * @ordered
     */
    int RULE_TYPE__TRUE_ACTION = 13;

    /**
     * The feature id for the '<em><b>False Action</b></em>' attribute.
     * @generated
     * @ordered
     */
    int RULE_TYPE__FALSE_ACTION = 14;

    /**
     * The feature id for the '<em><b>Statement</b></em>' attribute.
     * @generated
     * @ordered
     */
    int RULE_TYPE__STATEMENT = 15;

    /**
     * The feature id for the '<em><b>Dependencies</b></em>' reference list.
     * @generated
     * @ordered
     */
    int RULE_TYPE__DEPENDENCIES = 16;

    /**
     * The feature id for the '<em><b>Parameters</b></em>' reference list.
     * @generated
     * @ordered
     */
    int RULE_TYPE__PARAMETERS = 17;

    /**
     * The feature id for the '<em><b>Arguments</b></em>' reference list.
     * @generated
     * @ordered
     */
    int RULE_TYPE__ARGUMENTS = 18;

    /**
     * The feature id for the '<em><b>Rule Types</b></em>' reference list.
     * @generated
     * @ordered
     */
    int RULE_TYPE__RULE_TYPES = 19;

    /**
     * The feature id for the '<em><b>Scope Id</b></em>' attribute.
     * @generated
     * @ordered
     */
    int RULE_TYPE__SCOPE_ID = 20;

    /**
     * The feature id for the '<em><b>Code Edit Mode</b></em>' attribute.
     * @generated
     * @ordered
     */
    int RULE_TYPE__CODE_EDIT_MODE = 21;

    /**
     * The number of structural features of the '<em>Rule Type</em>' class.
     * @generated
     * @ordered
     */
    int RULE_TYPE_FEATURE_COUNT = 22;

    /**
     * The meta object id for the '{@link com.galranex.forms.rule.type.impl.RuleDependencyTypeImpl <em>Rule Dependency Type</em>}' class.
     * @see com.galranex.forms.rule.type.impl.RuleDependencyTypeImpl
     * @see com.galranex.forms.rule.type.impl.RuleTypePackageImpl#getRuleDependencyType()
     * @generated
     */
    int RULE_DEPENDENCY_TYPE = 1;

    /**
     * The feature id for the '<em><b>Name</b></em>' attribute.
     * @generated
     * @ordered
     */
    int RULE_DEPENDENCY_TYPE__NAME = 0;

    /**
     * The feature id for the '<em><b>Description</b></em>' attribute.
     * @generated
     * @ordered
     */
    int RULE_DEPENDENCY_TYPE__DESCRIPTION = 1;

    /**
     * The feature id for the '<em><b>Depends Id</b></em>' attribute.
     * @generated
     * @ordered
     */
    int RULE_DEPENDENCY_TYPE__DEPENDS_ID = 2;

    /**
     * The feature id for the '<em><b>Feature</b></em>' attribute.
     * @generated
     * @ordered
     */
    int RULE_DEPENDENCY_TYPE__FEATURE = 3;

    /**
     * The feature id for the '<em><b>Is Array</b></em>' attribute.
     * @generated
     * @ordered
     */
    int RULE_DEPENDENCY_TYPE__IS_ARRAY = 4;

    /**
     * The number of structural features of the '<em>Rule Dependency Type</em>' class.
     * @generated
     * @ordered
     */
    int RULE_DEPENDENCY_TYPE_FEATURE_COUNT = 5;


    /**
     * Returns the meta object for class '{@link com.galranex.forms.rule.type.RuleType <em>Rule Type</em>}'.
     * @return the meta object for class '<em>Rule Type</em>'.
     * @see com.galranex.forms.rule.type.RuleType
     * @generated
     */
    EClass getRuleType();

    /**
     * Returns the meta object for the attribute '{@link com.galranex.forms.rule.type.RuleType#isEnabled <em>Enabled</em>}'.
     * @return the meta object for the attribute '<em>Enabled</em>'.
     * @see com.galranex.forms.rule.type.RuleType#isEnabled()
     * @see #getRuleType()
     * @generated
     */
    EAttribute getRuleType_Enabled();

    /**
     * Returns the meta object for the attribute '{@link com.galranex.forms.rule.type.RuleType#getPriority <em>Priority</em>}'.
     * @return the meta object for the attribute '<em>Priority</em>'.
     * @see com.galranex.forms.rule.type.RuleType#getPriority()
     * @see #getRuleType()
     * @generated
     */
    EAttribute getRuleType_Priority();

    /**
     * Returns the meta object for the attribute '{@link com.galranex.forms.rule.type.RuleType#getDsl <em>Dsl</em>}'.
     * @return the meta object for the attribute '<em>Dsl</em>'.
     * @see com.galranex.forms.rule.type.RuleType#getDsl()
     * @see #getRuleType()
     * @generated
     */
    EAttribute getRuleType_Dsl();

    /**
     * Returns the meta object for the attribute '{@link com.galranex.forms.rule.type.RuleType#getRule <em>Rule</em>}'.
     * @return the meta object for the attribute '<em>Rule</em>'.
     * @see com.galranex.forms.rule.type.RuleType#getRule()
     * @see #getRuleType()
     * @generated
     */
    EAttribute getRuleType_Rule();

    /**
     * Returns the meta object for the attribute '{@link com.galranex.forms.rule.type.RuleType#getCondition <em>Condition</em>}'.
     * @return the meta object for the attribute '<em>Condition</em>'.
     * @see com.galranex.forms.rule.type.RuleType#getCondition()
     * @see #getRuleType()
     * @generated
     */
    EAttribute getRuleType_Condition();

    /**
     * Returns the meta object for the attribute '{@link com.galranex.forms.rule.type.RuleType#getTrueAction <em>True Action</em>}'.
     * @return the meta object for the attribute '<em>True Action</em>'.
     * @see com.galranex.forms.rule.type.RuleType#getTrueAction()
     * @see #getRuleType()
     * @generated
     */
    EAttribute getRuleType_TrueAction();

    /**
     * Returns the meta object for the attribute '{@link com.galranex.forms.rule.type.RuleType#getFalseAction <em>False Action</em>}'.
     * @return the meta object for the attribute '<em>False Action</em>'.
     * @see com.galranex.forms.rule.type.RuleType#getFalseAction()
     * @see #getRuleType()
     * @generated
     */
    EAttribute getRuleType_FalseAction();

    /**
     * Returns the meta object for the attribute '{@link com.galranex.forms.rule.type.RuleType#getStatement <em>Statement</em>}'.
     * @return the meta object for the attribute '<em>Statement</em>'.
     * @see com.galranex.forms.rule.type.RuleType#getStatement()
     * @see #getRuleType()
     * @generated
     */
    EAttribute getRuleType_Statement();

    /**
     * Returns the meta object for the reference list '{@link com.galranex.forms.rule.type.RuleType#getDependencies <em>Dependencies</em>}'.
     * @return the meta object for the reference list '<em>Dependencies</em>'.
     * @see com.galranex.forms.rule.type.RuleType#getDependencies()
     * @see #getRuleType()
     * @generated
     */
    EReference getRuleType_Dependencies();

    /**
     * Returns the meta object for the reference list '{@link com.galranex.forms.rule.type.RuleType#getParameters <em>Parameters</em>}'.
     * @return the meta object for the reference list '<em>Parameters</em>'.
     * @see com.galranex.forms.rule.type.RuleType#getParameters()
     * @see #getRuleType()
     * @generated
     */
    EReference getRuleType_Parameters();

    /**
     * Returns the meta object for the reference list '{@link com.galranex.forms.rule.type.RuleType#getArguments <em>Arguments</em>}'.
     * @return the meta object for the reference list '<em>Arguments</em>'.
     * @see com.galranex.forms.rule.type.RuleType#getArguments()
     * @see #getRuleType()
     * @generated
     */
    EReference getRuleType_Arguments();

    /**
     * Returns the meta object for the reference list '{@link com.galranex.forms.rule.type.RuleType#getRuleTypes <em>Rule Types</em>}'.
     * @return the meta object for the reference list '<em>Rule Types</em>'.
     * @see com.galranex.forms.rule.type.RuleType#getRuleTypes()
     * @see #getRuleType()
     * @generated
     */
    EReference getRuleType_RuleTypes();

    /**
     * Returns the meta object for the attribute '{@link com.galranex.forms.rule.type.RuleType#getScopeId <em>Scope Id</em>}'.
     * @return the meta object for the attribute '<em>Scope Id</em>'.
     * @see com.galranex.forms.rule.type.RuleType#getScopeId()
     * @see #getRuleType()
     * @generated
     */
    EAttribute getRuleType_ScopeId();

    /**
     * Returns the meta object for the attribute '{@link com.galranex.forms.rule.type.RuleType#isCodeEditMode <em>Code Edit Mode</em>}'.
     * @return the meta object for the attribute '<em>Code Edit Mode</em>'.
     * @see com.galranex.forms.rule.type.RuleType#isCodeEditMode()
     * @see #getRuleType()
     * @generated
     */
    EAttribute getRuleType_CodeEditMode();

    /**
     * Returns the meta object for class '{@link com.galranex.forms.rule.type.RuleDependencyType <em>Rule Dependency Type</em>}'.
     * @return the meta object for class '<em>Rule Dependency Type</em>'.
     * @see com.galranex.forms.rule.type.RuleDependencyType
     * @generated
     */
    EClass getRuleDependencyType();

    /**
     * Returns the meta object for the attribute '{@link com.galranex.forms.rule.type.RuleDependencyType#getDependsId <em>Depends Id</em>}'.
     * @return the meta object for the attribute '<em>Depends Id</em>'.
     * @see com.galranex.forms.rule.type.RuleDependencyType#getDependsId()
     * @see #getRuleDependencyType()
     * @generated
     */
    EAttribute getRuleDependencyType_DependsId();

    /**
     * Returns the meta object for the attribute '{@link com.galranex.forms.rule.type.RuleDependencyType#getFeature <em>Feature</em>}'.
     * @return the meta object for the attribute '<em>Feature</em>'.
     * @see com.galranex.forms.rule.type.RuleDependencyType#getFeature()
     * @see #getRuleDependencyType()
     * @generated
     */
    EAttribute getRuleDependencyType_Feature();

    /**
     * Returns the meta object for the attribute '{@link com.galranex.forms.rule.type.RuleDependencyType#isIsArray <em>Is Array</em>}'.
     * @return the meta object for the attribute '<em>Is Array</em>'.
     * @see com.galranex.forms.rule.type.RuleDependencyType#isIsArray()
     * @see #getRuleDependencyType()
     * @generated
     */
    EAttribute getRuleDependencyType_IsArray();

    /**
     * Returns the factory that creates the instances of the model.
     * @return the factory that creates the instances of the model.
     * @generated
     */
    RuleTypeFactory getRuleTypeFactory();

    /**
     * Defines literals for the meta objects that represent
     * <ul>
     * <li>each class,</li>
     * <li>each feature of each class,</li>
     * <li>each operation of each class,</li>
     * <li>each enum,</li>
     * <li>and each data type</li>
     * </ul>
     * @generated
     */
    interface Literals 
    {
        /**
         * The meta object literal for the '{@link com.galranex.forms.rule.type.impl.RuleTypeImpl <em>Rule Type</em>}' class.
         * @see com.galranex.forms.rule.type.impl.RuleTypeImpl
         * @see com.galranex.forms.rule.type.impl.RuleTypePackageImpl#getRuleType()
         * @generated
         */
        EClass RULE_TYPE = eINSTANCE.getRuleType();

        /**
         * The meta object literal for the '<em><b>Enabled</b></em>' attribute feature.
         * @generated
         */
        EAttribute RULE_TYPE__ENABLED = eINSTANCE.getRuleType_Enabled();

        /**
         * The meta object literal for the '<em><b>Priority</b></em>' attribute feature.
         * @generated
         */
        EAttribute RULE_TYPE__PRIORITY = eINSTANCE.getRuleType_Priority();

        /**
         * The meta object literal for the '<em><b>Dsl</b></em>' attribute feature.
         * @generated
         */
        EAttribute RULE_TYPE__DSL = eINSTANCE.getRuleType_Dsl();

        /**
         * The meta object literal for the '<em><b>Rule</b></em>' attribute feature.
         * @generated
         */
        EAttribute RULE_TYPE__RULE = eINSTANCE.getRuleType_Rule();

        /**
         * The meta object literal for the '<em><b>Condition</b></em>' attribute feature.
         * @generated
         */
        EAttribute RULE_TYPE__CONDITION = eINSTANCE.getRuleType_Condition();

        /**
         * The meta object literal for the '<em><b>True Action</b></em>' attribute feature.
         * @generated
         */
        EAttribute RULE_TYPE__TRUE_ACTION = eINSTANCE.getRuleType_TrueAction();

        /**
         * The meta object literal for the '<em><b>False Action</b></em>' attribute feature.
         * @generated
         */
        EAttribute RULE_TYPE__FALSE_ACTION = eINSTANCE.getRuleType_FalseAction();

        /**
         * The meta object literal for the '<em><b>Statement</b></em>' attribute feature.
         * @generated
         */
        EAttribute RULE_TYPE__STATEMENT = eINSTANCE.getRuleType_Statement();

        /**
         * The meta object literal for the '<em><b>Dependencies</b></em>' reference list feature.
         * @generated
         */
        EReference RULE_TYPE__DEPENDENCIES = eINSTANCE.getRuleType_Dependencies();

        /**
         * The meta object literal for the '<em><b>Parameters</b></em>' reference list feature.
         * @generated
         */
        EReference RULE_TYPE__PARAMETERS = eINSTANCE.getRuleType_Parameters();

        /**
         * The meta object literal for the '<em><b>Arguments</b></em>' reference list feature.
         * @generated
         */
        EReference RULE_TYPE__ARGUMENTS = eINSTANCE.getRuleType_Arguments();

        /**
         * The meta object literal for the '<em><b>Rule Types</b></em>' reference list feature.
         * @generated
         */
        EReference RULE_TYPE__RULE_TYPES = eINSTANCE.getRuleType_RuleTypes();

        /**
         * The meta object literal for the '<em><b>Scope Id</b></em>' attribute feature.
         * @generated
         */
        EAttribute RULE_TYPE__SCOPE_ID = eINSTANCE.getRuleType_ScopeId();

        /**
         * The meta object literal for the '<em><b>Code Edit Mode</b></em>' attribute feature.
         * @generated
         */
        EAttribute RULE_TYPE__CODE_EDIT_MODE = eINSTANCE.getRuleType_CodeEditMode();

        /**
         * The meta object literal for the '{@link com.galranex.forms.rule.type.impl.RuleDependencyTypeImpl <em>Rule Dependency Type</em>}' class.
         * @see com.galranex.forms.rule.type.impl.RuleDependencyTypeImpl
         * @see com.galranex.forms.rule.type.impl.RuleTypePackageImpl#getRuleDependencyType()
         * @generated
         */
        EClass RULE_DEPENDENCY_TYPE = eINSTANCE.getRuleDependencyType();

        /**
         * The meta object literal for the '<em><b>Depends Id</b></em>' attribute feature.
         * @generated
         */
        EAttribute RULE_DEPENDENCY_TYPE__DEPENDS_ID = eINSTANCE.getRuleDependencyType_DependsId();

        /**
         * The meta object literal for the '<em><b>Feature</b></em>' attribute feature.
         * @generated
         */
        EAttribute RULE_DEPENDENCY_TYPE__FEATURE = eINSTANCE.getRuleDependencyType_Feature();

        /**
         * The meta object literal for the '<em><b>Is Array</b></em>' attribute feature.
         * @generated
         */
        EAttribute RULE_DEPENDENCY_TYPE__IS_ARRAY = eINSTANCE.getRuleDependencyType_IsArray();

    }

} //RuleTypePackage
