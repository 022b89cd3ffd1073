package com.galranex.forms.rule.type;

import com.galranex.forms.core.NamedNode;

/**
 * A representation of the model object '<em><b>Dependency Type</b></em>'.
 * 
 * <p>
 * The following features are supported:
 * <ul>
 *   <li>{@link com.galranex.forms.rule.type.RuleDependencyType#getDependsId <em>Depends Id</em>}</li>
 *   <li>{@link com.galranex.forms.rule.type.RuleDependencyType#getFeature <em>Feature</em>}</li>
 *   <li>{@link com.galranex.forms.rule.type.RuleDependencyType#isIsArray <em>Is Array</em>}</li>
 * </ul>
 * 
 * @see com.galranex.forms.rule.type.RuleTypePackage#getRuleDependencyType()
 * @model
 * @generated
 */
public interface RuleDependencyType extends NamedNode {
    /**
     * Returns the value of the '<em><b>Depends Id</b></em>' attribute.
     * @return the value of the '<em>Depends Id</em>' attribute.
     * @see #setDependsId(String)
     * @see com.galranex.forms.rule.type.RuleTypePackage#getRuleDependencyType_DependsId()
     * @model
     * @generated
     */
    String getDependsId();
    
    /**
     * Sets the value of the '{@link com.galranex.forms.rule.type.RuleDependencyType#getDependsId <em>Depends Id</em>}' attribute.
     * @param value the new value of the '<em>Depends Id</em>' attribute.
     * @see #getDependsId()
     * @generated
     */
    void setDependsId(String value);
    
    /**
     * Returns the value of the '<em><b>Feature</b></em>' attribute.
     * @return the value of the '<em>Feature</em>' attribute.
     * @see #setFeature(String)
     * @see com.galranex.forms.rule.type.RuleTypePackage#getRuleDependencyType_Feature()
     * @model
     * @generated
     */
    String getFeature();
    
    /**
     * Sets the value of the '{@link com.galranex.forms.rule.type.RuleDependencyType#getFeature <em>Feature</em>}' attribute.
     * @param value the new value of the '<em>Feature</em>' attribute.
     * @see #getFeature()
     * @generated
     */
    void setFeature(String value);
    
    /**
     * Returns the value of the '<em><b>Is Array</b></em>' attribute.
     * @return the value of the '<em>Is Array</em>' attribute.
     * @see #setIsArray(boolean)
     * @see com.galranex.forms.rule.type.RuleTypePackage#getRuleDependencyType_IsArray()
     * @model
     * @generated
     */
    boolean isIsArray();
    
    /**
     * Sets the value of the '{@link com.galranex.forms.rule.type.RuleDependencyType#isIsArray <em>Is Array</em>}' attribute.
     * @param value the new value of the '<em>Is Array</em>' attribute.
     * @see #isIsArray()
     * @generated
     */
    void setIsArray(boolean value);
    
} // RuleDependencyType
