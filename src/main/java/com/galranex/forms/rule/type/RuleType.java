package com.galranex.forms.rule.type;

import com.galranex.forms.core.NamedNode;
import com.galranex.forms.core.Type;

import java.util.List;

/**
 * A representation of the model object '<em><b>Rule Type</b></em>'.
 * 
 * <p>
 * The following features are supported:
 * <ul>
 *   <li>{@link com.galranex.forms.rule.type.RuleType#isEnabled <em>Enabled</em>}</li>
 *   <li>{@link com.galranex.forms.rule.type.RuleType#getPriority <em>Priority</em>}</li>
 *   <li>{@link com.galranex.forms.rule.type.RuleType#getDsl <em>Dsl</em>}</li>
 *   <li>{@link com.galranex.forms.rule.type.RuleType#getRule <em>Rule</em>}</li>
 *   <li>{@link com.galranex.forms.rule.type.RuleType#getCondition <em>Condition</em>}</li>
 *   <li>{@link com.galranex.forms.rule.type.RuleType#getTrueAction <em>True Action</em>}</li>
 *   <li>{@link com.galranex.forms.rule.type.RuleType#getFalseAction <em>False Action</em>}</li>
 *   <li>{@link com.galranex.forms.rule.type.RuleType#getStatement <em>Statement</em>}</li>
 *   <li>{@link com.galranex.forms.rule.type.RuleType#getDependencies <em>Dependencies</em>}</li>
 *   <li>{@link com.galranex.forms.rule.type.RuleType#getParameters <em>Parameters</em>}</li>
 *   <li>{@link com.galranex.forms.rule.type.RuleType#getArguments <em>Arguments</em>}</li>
 *   <li>{@link com.galranex.forms.rule.type.RuleType#getRuleTypes <em>Rule Types</em>}</li>
 *   <li>{@link com.galranex.forms.rule.type.RuleType#getScopeId <em>Scope Id</em>}</li>
 *   <li>{@link com.galranex.forms.rule.type.RuleType#isCodeEditMode <em>Code Edit Mode</em>}</li>
 * </ul>
 * 
 * @see com.galranex.forms.rule.type.RuleTypePackage#getRuleType()
 * @model
 * @generated
 */
public interface RuleType extends Type, NamedNode
{
    /**
     * Returns the value of the '<em><b>Enabled</b></em>' attribute.
     * @return the value of the '<em>Enabled</em>' attribute.
     * @see #setEnabled(boolean)
     * @see com.galranex.forms.rule.type.RuleTypePackage#getRuleType_Enabled()
     * @model
     * @generated
     */
    boolean isEnabled();
    
    /**
     * Sets the value of the '{@link com.galranex.forms.rule.type.RuleType#isEnabled <em>Enabled</em>}' attribute.
     * @param value the new value of the '<em>Enabled</em>' attribute.
     * @see #isEnabled()
     * @generated
     */
    void setEnabled(boolean value);
    
    /**
     * Returns the value of the '<em><b>Priority</b></em>' attribute.
     * @return the value of the '<em>Priority</em>' attribute.
     * @see #setPriority(int)
     * @see com.galranex.forms.rule.type.RuleTypePackage#getRuleType_Priority()
     * @model
     * @generated
     */
    int getPriority();
    
    /**
     * Sets the value of the '{@link com.galranex.forms.rule.type.RuleType#getPriority <em>Priority</em>}' attribute.
     * @param value the new value of the '<em>Priority</em>' attribute.
     * @see #getPriority()
     * @generated
     */
    void setPriority(int value);
    
    /**
     * Returns the value of the '<em><b>Dsl</b></em>' attribute.
     * @return the value of the '<em>Dsl</em>' attribute.
     * @see #setDsl(String)
     * @see com.galranex.forms.rule.type.RuleTypePackage#getRuleType_Dsl()
     * @model
     * @generated
     */
    String getDsl();
    
    /**
     * Sets the value of the '{@link com.galranex.forms.rule.type.RuleType#getDsl <em>Dsl</em>}' attribute.
     * @param value the new value of the '<em>Dsl</em>' attribute.
     * @see #getDsl()
     * @generated
     */
    void setDsl(String value);
    
    /**
     * Returns the value of the '<em><b>Rule</b></em>' attribute.
     * @return the value of the '<em>Rule</em>' attribute.
     * @see #setRule(String)
     * @see com.galranex.forms.rule.type.RuleTypePackage#getRuleType_Rule()
     * @model
     * @generated
     */
    String getRule();
    
    /**
     * Sets the value of the '{@link com.galranex.forms.rule.type.RuleType#getRule <em>Rule</em>}' attribute.
     * @param value the new value of the '<em>Rule</em>' attribute.
     * @see #getRule()
     * @generated
     */
    void setRule(String value);
    
    /**
     * Returns the value of the '<em><b>Condition</b></em>' attribute.
     * @return the value of the '<em>Condition</em>' attribute.
     * @see #setCondition(String)
     * @see com.galranex.forms.rule.type.RuleTypePackage#getRuleType_Condition()
     * @model
     * @generated
     */
    String getCondition();
    
    /**
     * Sets the value of the '{@link com.galranex.forms.rule.type.RuleType#getCondition <em>Condition</em>}' attribute.
     * @param value the new value of the '<em>Condition</em>' attribute.
     * @see #getCondition()
     * @generated
     */
    void setCondition(String value);
    
    /**
     * Returns the value of the '<em><b>True Action</b></em>' attribute.
     * @return the value of the '<em>True Action</em>' attribute.
     * @see #setTrueAction(String)
     * @see com.galranex.forms.rule.type.RuleTypePackage#getRuleType_TrueAction()
     * @model
     * @generated
     */
    String getTrueAction();
    
    /**
     * Sets the value of the '{@link com.galranex.forms.rule.type.RuleType#getTrueAction <em>True Action</em>}' attribute.
     * @param value the new value of the '<em>True Action</em>' attribute.
     * @see #getTrueAction()
     * @generated
     */
    void setTrueAction(String value);
    
    /**
     * Returns the value of the '<em><b>False Action</b></em>' attribute.
     * @return the value of the '<em>False Action</em>' attribute.
     * @see #setFalseAction(String)
     * @see com.galranex.forms.rule.type.RuleTypePackage#getRuleType_FalseAction()
     * @model
     * @generated
     */
    String getFalseAction();
    
    /**
     * Sets the value of the '{@link com.galranex.forms.rule.type.RuleType#getFalseAction <em>False Action</em>}' attribute.
     * @param value the new value of the '<em>False Action</em>' attribute.
     * @see #getFalseAction()
     * @generated
     */
    void setFalseAction(String value);
    
    /**
     * Returns the value of the '<em><b>Statement</b></em>' attribute.
     * @return the value of the '<em>Statement</em>' attribute.
     * @see #setStatement(String)
     * @see com.galranex.forms.rule.type.RuleTypePackage#getRuleType_Statement()
     * @model
     * @generated
     */
    String getStatement();
    
    /**
     * Sets the value of the '{@link com.galranex.forms.rule.type.RuleType#getStatement <em>Statement</em>}' attribute.
     * @param value the new value of the '<em>Statement</em>' attribute.
     * @see #getStatement()
     * @generated
     */
    void setStatement(String value);
    
    /**
     * Returns the value of the '<em><b>Dependencies</b></em>' reference list.
     * The list contents are of type {@link com.galranex.forms.rule.type.RuleDependencyType}.
     * @return the value of the '<em>Dependencies</em>' reference list.
     * @see com.galranex.forms.rule.type.RuleTypePackage#getRuleType_Dependencies()
     * @model
     * @generated
     */
    List<RuleDependencyType> getDependencies();
    
    /**
     * Returns the value of the '<em><b>Parameters</b></em>' reference list.
     * The list contents are of type {@link com.galranex.forms.rule.type.RuleDependencyType}.
     * @return the value of the '<em>Parameters</em>' reference list.
     * @see com.galranex.forms.rule.type.RuleTypePackage#getRuleType_Parameters()
     * @model
     * @generated
     */
    List<RuleDependencyType> getParameters();
    
    /**
     * Returns the value of the '<em><b>Arguments</b></em>' reference list.
     * The list contents are of type {@link com.galranex.forms.rule.type.RuleDependencyType}.
     * @return the value of the '<em>Arguments</em>' reference list.
     * @see com.galranex.forms.rule.type.RuleTypePackage#getRuleType_Arguments()
     * @model
     * @generated
     */
    List<RuleDependencyType> getArguments();
    
    /**
     * Returns the value of the '<em><b>Rule Types</b></em>' reference list.
     * The list contents are of type {@link com.galranex.forms.rule.type.RuleType}.
     * @return the value of the '<em>Rule Types</em>' reference list.
     * @see com.galranex.forms.rule.type.RuleTypePackage#getRuleType_RuleTypes()
     * @model
     * @generated
     */
    List<RuleType> getRuleTypes();
    
    /**
     * Returns the value of the '<em><b>Scope Id</b></em>' attribute.
     * @return the value of the '<em>Scope Id</em>' attribute.
     * @see #setScopeId(String)
     * @see com.galranex.forms.rule.type.RuleTypePackage#getRuleType_ScopeId()
     * @model
     * @generated
     */
    String getScopeId();
    
    /**
     * Sets the value of the '{@link com.galranex.forms.rule.type.RuleType#getScopeId <em>Scope Id</em>}' attribute.
     * @param value the new value of the '<em>Scope Id</em>' attribute.
     * @see #getScopeId()
     * @generated
     */
    void setScopeId(String value);
    
    /**
     * Returns the value of the '<em><b>Code Edit Mode</b></em>' attribute.
     * @return the value of the '<em>Code Edit Mode</em>' attribute.
     * @see #setCodeEditMode(boolean)
     * @see com.galranex.forms.rule.type.RuleTypePackage#getRuleType_CodeEditMode()
     * @model
     * @generated
     */
    boolean isCodeEditMode();
    
    /**
     * Sets the value of the '{@link com.galranex.forms.rule.type.RuleType#isCodeEditMode <em>Code Edit Mode</em>}' attribute.
     * @param value the new value of the '<em>Code Edit Mode</em>' attribute.
     * @see #isCodeEditMode()
     * @generated
     */
    void setCodeEditMode(boolean value);

    /**
     * Sets the '<em>Dependencies</em>' list.
     * @param dependencies the new dependencies.
     */
    void setDependencies(List<RuleDependencyType> dependencies);

    /**
     * Sets the '<em>Parameters</em>' list.
     * @param parameters the new parameters.
     */
    void setParameters(List<RuleDependencyType> parameters);

    /**
     * Sets the '<em>Arguments</em>' list.
     * @param arguments the new arguments.
     */
    void setArguments(List<RuleDependencyType> arguments);
    
} // RuleType
