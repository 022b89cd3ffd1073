/*
 * Keeps one process-wide map of rule validation results keyed by rule item id. When a node is
 * serialized, the entry matching the node's id is written as the "preconditionValidationResults"
 * virtual property. Callers fill the map with setValidationResults before serializing and can
 * merge in more with addValidationResults. The map is static, so every writer instance and every
 * serialization sees the same contents until the map is replaced. Nodes with no matching entry,
 * and beans that are not BaseNode, get null.
 */
package com.obvefen.jackson.mixin;

import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.databind.JavaType;
import com.fasterxml.jackson.databind.SerializerProvider;
import com.fasterxml.jackson.databind.cfg.MapperConfig;
import com.fasterxml.jackson.databind.introspect.AnnotatedClass;
import com.fasterxml.jackson.databind.introspect.BeanPropertyDefinition;
import com.fasterxml.jackson.databind.ser.VirtualBeanPropertyWriter;
import com.fasterxml.jackson.databind.util.Annotations;
import com.galranex.forms.core.BaseNode;
import com.galranex.forms.rule.util.RuleValidator;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Writes the virtual "preconditionValidationResults" property of {@link BaseNode} objects,
 * taken from the stored {@link RuleValidator.RuleValidationResults} keyed by rule item id.
 */
public class PreconditionResultsValidationPropertyAdder extends VirtualBeanPropertyWriter {
    private static final long serialVersionUID = 1L;
    /**
     * Null until setValidationResults first runs. value() checks for null and returns null, and
     * addValidationResults requires setValidationResults to have run first.
     */
    private static Map<String, RuleValidator.RuleValidationResults> validationResultsMap;

    public PreconditionResultsValidationPropertyAdder() {
        super();
    }

    public PreconditionResultsValidationPropertyAdder(BeanPropertyDefinition propDef, Annotations ctxtAnn, JavaType type) {
        super(propDef, ctxtAnn, type);
    }

    /**
     * @param validationResults the validation results to store, keyed by their rule item id
     *
     * Replaces all stored validation results.
     */
    public static void setValidationResults(List<RuleValidator.RuleValidationResults> validationResults) {
        // A fresh map drops every earlier entry. If the list holds duplicate rule item ids, the
        // last one wins.
        validationResultsMap = new HashMap<>();
        for (RuleValidator.RuleValidationResults validationResult: validationResults)
            validationResultsMap.put(validationResult.getRuleItemId(), validationResult);
    }

    /**
     * @param validationResults the validation results to store, keyed by their rule item id
     *
     * Adds validation results to the stored ones. Existing ones with the key will be replaced.
     */
    public static void addValidationResults(List<RuleValidator.RuleValidationResults> validationResults) {
        // Merges into the current map in list order, so later entries replace earlier ones that
        // have the same rule item id.
        for (RuleValidator.RuleValidationResults validationResult: validationResults)
            validationResultsMap.put(validationResult.getRuleItemId(), validationResult);
    }


    @Override
    protected Object value(Object bean, JsonGenerator gen, SerializerProvider prov) throws Exception {
        // Only this name yields a value. The subclass forwards all of its other names here.
        if (_name.toString().equals("preconditionValidationResults")) {
            if (validationResultsMap != null && BaseNode.class.isAssignableFrom(bean.getClass())) {
                // The node's id is used directly as the rule item key, so a result is found only
                // when the two strings are equal.
                return validationResultsMap.get(((BaseNode)bean).getId());
            }
        }
        return null;
    }

    @Override
    public VirtualBeanPropertyWriter withConfig(MapperConfig<?> config, AnnotatedClass declaringClass,
                                                BeanPropertyDefinition propDef, JavaType type) {
        return new PreconditionResultsValidationPropertyAdder(propDef, declaringClass.getAnnotations(), type);
    }

}
