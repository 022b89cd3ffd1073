package com.galranex.forms.form.instance.util;

import com.fasterxml.jackson.core.JsonProcessingException;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.galranex.forms.core.Type;
import com.galranex.forms.util.FormsUtil;
import com.galranex.util.ValueResolver;
import com.jayway.jsonpath.Configuration;
import com.jayway.jsonpath.JsonPath;
import com.jayway.jsonpath.PathNotFoundException;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Validates the templatized properties of a type.  The type is serialized to JSON
 * and every templatized property is checked against its resolver chain, including
 * string values nested in JSON objects and arrays.
 */
public abstract class TemplatizedPropertyValidator {

    private static final Logger LOGGER = LoggerFactory.getLogger("com.obvefen.forms.form.instance.util.TemplatizedPropertyValidator");

    /**
     * The type to validate.
     */
    protected Type type;

    /**
     * @param type The type to validate
     */
    public TemplatizedPropertyValidator(Type type) {
        this.type = type;
    }

    /**
     * Perform the validation.
     *
     * @return true if the templatized properties are ok.  Otherwise, false.
     */
    public boolean validate() {
        ObjectMapper mapper = prepareJsonMapper();
        try {
            String jsonType;
            // Cleared before serializing so that a flag from an earlier failed run does not
            // survive a successful one.
            type.setPropertyValidationError(false);
            jsonType = mapper.writeValueAsString(type);
            boolean valid = validateTemplatizedPropertiesJson(jsonType);
            if (!valid) {
                // Only a failed check sets the load error code, detail and flag; a serialization
                // failure below returns false with the flag left cleared.
                type.setLoadError(257);
                type.setLoadErrorDetail("Validation errors in this form/flow. Edit it to view details");
                type.setPropertyValidationError(true);
            }
            return valid;
        } catch (JsonProcessingException e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * Returns the JSON mapper used to serialize the type.  Subclasses provide it.
     *
     * @return The JSON mapper needed to serialize the type.
     */
    protected abstract ObjectMapper prepareJsonMapper();

    /**
     * Perform the validation.
     *
     * @param typeJson The serialized JSON of the type.
     *
     * @return true if the templatized properties are ok.
     */
    public boolean validateTemplatizedPropertiesJson(String typeJson) {
        // The type JSON is parsed once and every descriptor's paths are read from the same
        // document.
        Configuration conf = Configuration.defaultConfiguration();
        Object document = conf.jsonProvider().parse(typeJson);
        List<TemplatizedPropertyDescriptor> templatizedProperties = getTemplatizedProperties();
        for (TemplatizedPropertyDescriptor templatizedProperty : templatizedProperties) {
            // Descriptors without an enabled path are always checked. When one is given, it must
            // read as a Boolean, and false skips the property.
            if (!StringUtils.isEmpty(templatizedProperty.getPropertyEnabledJsonPath())) {
                // Check if this property is enabled.  Only then will we evaluate it for errors.
                Boolean isEnabled = JsonPath.read(document, templatizedProperty.getPropertyEnabledJsonPath());
                if (!isEnabled) {
                    continue;
                }
            }
            // Resolvers are consulted in the order of the descriptor's name array.
            List<ValueResolver> resolverChain = getResolutionChain(templatizedProperty.getResolverChainNames());
            try {
                // Multi-valued indefinite paths yield a list of string lists. Multi-valued
                // definite and single-valued indefinite paths yield a flat string list.
                // Single-valued definite paths yield one string.
                if (templatizedProperty.isMultiValued()) {
                    if (templatizedProperty.isIndefinite()) {
                        List<List<String>> collection = JsonPath.read(document, templatizedProperty.getJsonPath());
                        for (List<String> itemsList : collection) {
                            for (String value : itemsList) {
                                if (!validateTemplatizedProperty(value, resolverChain)) {
                                    // The first invalid value ends the whole validation; remaining
                                    // properties are not checked.
                                    return false; // no need to go on with validation
                                }
                            }
                        }
                    } else {
                        if (!validateIndefiniteValuedTemplatizedProperty(document, templatizedProperty.getJsonPath(), resolverChain)) {
                            return false;
                        }
                    }
                } else {
                    if (templatizedProperty.isIndefinite()) {
                        if (!validateIndefiniteValuedTemplatizedProperty(document, templatizedProperty.getJsonPath(), resolverChain)) {
                            return false;
                        }
                    } else {
                        String value = JsonPath.read(document, templatizedProperty.getJsonPath());
                        if (!validateTemplatizedProperty(value, resolverChain)) {
                            return false;
                        }
                    }
                }
            } catch (PathNotFoundException pnfe) {
                // properties whose path is not present in the document are skipped
            }
        }
        // Also true when there are no descriptors or every one was disabled or absent.
        return true;
    }

    /**
     * Reads the path as a flat list of strings and checks each one; an empty list passes.
     */
    private boolean validateIndefiniteValuedTemplatizedProperty(Object document, String jsonPath,
                                                                List<ValueResolver> resolverChain) {
        List<String> values = JsonPath.read(document, jsonPath);
        for (String value : values) {
            if (!validateTemplatizedProperty(value, resolverChain)) {
                return false; // no need to go on with validation
            }
        }
        return true;
    }

    /**
     * Null or empty values pass. Template variables in the value are checked first. The value is
     * then tried as a JSON object, then as a JSON array, and nested strings are checked
     * recursively. Any other text passes once its variables resolve.
     */
    private boolean validateTemplatizedProperty(String value, List<ValueResolver> resolverChain) {
        if (StringUtils.isEmpty(value)) {
            return true;
        }
        // every template variable must be resolvable by at least one resolver in the chain
        if (FormsUtil.isTemplatized(value)) {
            List<String> templateVars = FormsUtil.getTemplateVariables(value);
            for (String templateVar : templateVars) {
                if (!validateAgainstResolverChain(templateVar, resolverChain)) {
                    LOGGER.info("Template validation failure. [value: " + value + "][template: " + templateVar + "]");
                    return false; // no need to go on with validation
                }
            }
        }
        // also validate string values nested in a JSON object or JSON array value
        try {
            // Text that is not a JSON object throws JSONException and falls through to the array
            // attempt.
            JSONObject jsonObject = new JSONObject(value);
            Iterator keyIter = jsonObject.keys();
            while (keyIter.hasNext()) {
                String key = (String) keyIter.next();
                Object _value = jsonObject.opt(key);
                if (_value == null) {
                    continue;
                }
                // Only string members are recursed into. JSON null arrives as JSONObject.NULL and
                // nested objects or arrays as their own types, so none of them are checked here.
                if (_value instanceof String) {
                    if (!validateTemplatizedProperty((String) _value, resolverChain)) {
                        return false;
                    }
                }
            }
            return true;
        } catch (JSONException e) {
            try {
                JSONArray jsonArray = new JSONArray(value);
                for (int i = 0; i < jsonArray.length(); i++) {
                    Object _value = jsonArray.opt(i);
                    if (_value != null) {
                        // Array elements go through toString, so nested objects and arrays are
                        // re-parsed as JSON text and numbers are checked as plain text.
                        if (!validateTemplatizedProperty(_value.toString(), resolverChain)) {
                            return false;
                        }
                    }
                }
                return true;
            } catch (JSONException e1) {
                // must not be a JSONArray - do nothing
            }
        }
        return true;
    }

    /**
     * A variable is valid if any resolver in the chain accepts it, so an empty chain rejects every
     * variable.
     */
    private boolean validateAgainstResolverChain(String templateVar, List<ValueResolver> resolverChain) {
        for (ValueResolver vr : resolverChain) {
            if (vr.canResolve(templateVar)) {
                return true;
            }
        }
        return false;
    }

    /*
     * Returns a mapping of resolver name to the ValueResolver instance.
     */
    protected abstract Map<String, ValueResolver> getResolversByName();

    /*
     * Use the resolverChainName array to retrieve the associated ValueResolver instances.
     * These are necessary to validate the templatized properties.  Each will be traversed
     * in the order specified in the array until a match is made or the array is exhausted.
     */
    protected List<ValueResolver> getResolutionChain(String[] resolversByNameList) {
        Map<String, ValueResolver> resolversByName = getResolversByName();
        List<ValueResolver> resolverChain = new ArrayList<>();
        for (String resolverName : resolversByNameList) {
            resolverChain.add(resolversByName.get(resolverName));
        }
        return resolverChain;
    }

    /*
     * Returns a list of TemplatizedPropertyDescriptor instances which represent all
     * pertinent properties within the type that need to be validated.
     */
    protected abstract List<TemplatizedPropertyDescriptor> getTemplatizedProperties();

    /**
     * Describes the path to a templatized property within the serialized type and
     * how it is to be validated.
     */
    protected static class TemplatizedPropertyDescriptor {
        /* the path within the type to the property to validate */
        private String jsonPath;
        /* indicates whether the property is multi-valued or single-valued */
        private boolean multiValued;
        /* indicates whether the property is a path descriptor eg. $..name or a property path definition eg. $.appearance.headerLevel */
        private boolean indefinite;
        /* names of the resolvers used to validate the property, in order */
        private String[] resolverChainNames;
        /* debugging */
        private String name;
        /* path to a boolean telling whether the property is enabled */
        private String propertyEnabledJsonPath;

        /**
         * Without an enabled path the property is validated unconditionally.
         */
        public TemplatizedPropertyDescriptor(String jsonPath, boolean multiValued, boolean indefinite,
                                             String[] resolverChainNames, String name) {
            this.jsonPath = jsonPath;
            this.multiValued = multiValued;
            this.indefinite = indefinite;
            this.resolverChainNames = resolverChainNames;
            this.name = name;
        }

        public TemplatizedPropertyDescriptor(String jsonPath, boolean multiValued, boolean indefinite,
                                             String[] resolverChainNames, String name,
                                             String propertyEnabledJsonPath) {
            this(jsonPath, multiValued, indefinite, resolverChainNames, name);
            this.propertyEnabledJsonPath = propertyEnabledJsonPath;
        }

        public String getJsonPath() {
            return jsonPath;
        }

        public boolean isMultiValued() {
            return multiValued;
        }

        public boolean isIndefinite() {
            return indefinite;
        }

        public String[] getResolverChainNames() {
            return resolverChainNames;
        }

        public String getName() {
            return name;
        }

        public String getPropertyEnabledJsonPath() {
            return propertyEnabledJsonPath;
        }
    }


}
