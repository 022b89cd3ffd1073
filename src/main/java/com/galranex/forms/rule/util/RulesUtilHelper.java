/*
 * Builds the rule editor's static metadata and category lists as strings. makeCategories turns a
 * tenant's control-template or form-template categories into either a JSON object or a quoted
 * list. getDslStaticMetaData assembles one JSON document from the When and Action operator tables,
 * sorted by getMetaDataOperators, plus function entries from getFunctionMetaData, whose return
 * types come from getGenericDataTypeForDisplayType. Function help text is looked up per locale
 * with empty defaults, so a missing message key yields blank text rather than an error.
 */
package com.galranex.forms.rule.util;

import com.obvefen.forms.database.UserDBUtil;
import com.obvefen.locale.ObvefenLocaleResolver;
import com.galranex.forms.form.type.SelectDisplayTypes;
import com.galranex.forms.form.type.TextDisplayTypes;
import com.galranex.forms.rule.dsl.Action;
import com.galranex.forms.rule.dsl.Expression;
import com.galranex.forms.rule.dsl.When;
import com.galranex.forms.user.Tenant;
import com.galranex.forms.util.FormsUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.SortedMap;
import java.util.TreeMap;

import org.apache.commons.lang3.StringUtils;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class RulesUtilHelper {
	
	/**
	 * The tenant's own list is used first, and the database is queried for that tenant id and type
	 * code ("CT" or "FT") only when that list is empty. A null tenant yields an empty list, so the
	 * JSON form is {"categories":[]} and the other form is "!(!)".
	 */
	public static String makeCategories(Tenant tenant , String type, boolean json) throws JSONException {
		
		List<String> categories = null;
		if(tenant == null) {
			categories = new ArrayList<String>();
		} else if("CT".equals(type)) {
			
			categories = tenant.getControlTemplateCategories();
			if(categories.isEmpty()) {
				categories = UserDBUtil.getCategoriesForTenant(tenant.getId(), type);
			}
			
		} else if("FT".equals(type)) {
			
			categories = tenant.getFormTemplateCategories();
			if(categories.isEmpty()) {
				categories = UserDBUtil.getCategoriesForTenant(tenant.getId(), type);
			}
			
		}
		
		String categoriesStr = null;
		if(json) {
			JSONArray jarr = new JSONArray();
			for (String s : categories) {
				// Each value is escaped through FormsUtil before it is added to the array.
				jarr.put(FormsUtil.escapeJsonValue(s));
			}
			JSONObject obj = new JSONObject();
			obj.put("categories", jarr);
			
			categoriesStr = obj.toString();
		} else {
			
			// The non-JSON form wraps single-quoted values in "!(" and "!)", so categories A and B
			// give "!('A','B'!)". The first flag keeps a comma off the front of the list.
			categoriesStr = "!(";
			boolean first = true;
			for (String s : categories) {
				if(!first) {
					categoriesStr += ",";
				}
				categoriesStr += "'" + s + "'";
				first = false;
			}
			
			categoriesStr += "!)";
		}
		return categoriesStr;
	}

    
    /**
     * Sorts operator JSON array
     * @param operators list of operators
     * @return sorted JSON array of operators
     * @throws JSONException if error
     */
    private static JSONArray getMetaDataOperators(JSONArray operators) throws JSONException {
	JSONArray _operators = new JSONArray();
	
	//sorting based on label
	SortedMap<String, Object> sortedOperators = new TreeMap<String, Object>((s1, s2) -> {
		    // Labels are compared case-insensitively, so "and" sorts before "Or". Two operators
		    // whose labels differ only in case share one key, and the later one replaces the
		    // earlier.
		    return s1.toLowerCase().compareTo(s2.toLowerCase());
	    });
	    
	for(int i = 0; i < operators.length(); i++){
	    JSONObject op = operators.getJSONObject(i);
	    // Each output entry keeps only value and label, with arity moved into a nested metaData
	    // object.
	    JSONObject operator = new JSONObject().put("value", op.get("value")).put("label", op.get("label"))
		    .put("metaData", new JSONObject().put("arity", op.get("arity")));
	    sortedOperators.put(operator.getString("label"), operator);
	}
	
	for (Object op : sortedOperators.values()) {
	    _operators.put(op);
	}
	return _operators;
    }
    
    public enum RuleCategory {
	RULE,
	PRECONDITION
    };
    
    /**
     * Returns JSON string with rules meta data.
     * @return JSON string with meta data.
     */
    public static String getDslStaticMetaData(String ruleCategoryStr, String locale) {
	
	// A JSONException is printed and not rethrown, so the caller still gets whatever JSON was
	// built up to that point.
	JSONObject data = new JSONObject();
	try {
	    JSONObject conditions = new JSONObject();
	    data.put("conditions", conditions);
	    conditions.put("typeOperatorsMap", When.typeOperators);
	    conditions.put("operators", getMetaDataOperators(When.operators));
	    
	    JSONObject actions = new JSONObject();
	    data.put("actions", actions);
	    actions.put("typeOperatorsMap", Action.typeOperators);
	    actions.put("operators", getMetaDataOperators(Action.operators));
	    
	    // ruleCategoryStr must be exactly RULE or PRECONDITION, because valueOf throws
	    // IllegalArgumentException for any other name.
	    RuleCategory ruleCategory = RuleCategory.valueOf(ruleCategoryStr);
	    data.put("functions", getFunctionMetaData(ruleCategory, locale));

	} catch (JSONException e) {
	    e.printStackTrace();
	}
	return data.toString();
    }
    
    /**
     * Produces one editor entry per Expression operator, in the order Expression.operators()
     * returns them. Infix operators get only the basic fields. Prefix functions also get a replace
     * string, a short description and a closing scope, plus a help block with one name/description
     * pair per parameter when a syntax message exists for the locale.
     */
    public static JSONArray getFunctionMetaData(RuleCategory ruleCategory, String locale) throws JSONException {
	JSONArray operators = Expression.operators();
	JSONArray functions = new JSONArray();
	
	for(int i = 0; i < operators.length(); i++){
	    JSONObject operator = (JSONObject) operators.get(i);
	    
	    // optString with a null default makes an operator without a category read as null, and the
	    // PRECONDITION filter below keeps such operators.
	    String operatorCategory = operator.optString("category", null);
	    // preconditions only offer uncategorized functions and infix map operators
	    if(ruleCategory == RuleCategory.PRECONDITION 
		    && !(operatorCategory == null || (operatorCategory.equals(Expression.Category.MAP.toString()) && operator.optBoolean("infix")))) {
		continue;
	    }
	    
	    JSONObject function = new JSONObject();
	    // The object is added to the array before it is filled, and because the array holds the
	    // reference, the later puts still appear in the output.
	    functions.put(function);
	    function.put("isFunction", true);
	    function.put("type", "function");
	    
	    function.put("dslId", operator.optString("value"));
	    
	    String functName = operator.optString("label");
	    function.put("name", functName);
	
	    function.put("value", functName);
	    function.put("operator", operator.optBoolean("infix"));
	    int numParams = operator.optInt("arity");
	    function.put("numParameters", numParams);
	    function.put("displayType", operator.optString("type"));
	    function.put("returnType", getGenericDataTypeForDisplayType(operator.optString("type")));
	    
	    if(!operator.getBoolean("infix")) {
		// This is the text the editor inserts: a function named f with arity 0 gives "f()", while
		// arity 2 gives "f(", and the scope end ")" closes it after the arguments.
		function.put("replace", functName + "(" + (numParams == 0 ? ")": "" ));
		function.put("shortDescr", ObvefenLocaleResolver.getString(locale, "function." + functName + ".shortDescr", ""));
		
		JSONObject scope = new JSONObject();
		function.put("scope", scope);
		scope.put("end", ")");
		
		// The syntax key decides whether any help block is emitted: the null default plus
		// isNotEmpty skips help for functions without a localized syntax.
		String syntax = ObvefenLocaleResolver.getString(locale, "function." + functName + ".help.syntax", null);
		if(StringUtils.isNotEmpty(syntax)){
		    JSONObject help = new JSONObject();
		    scope.put("help", help);
		    
		    help.put("syntax", syntax);
		    help.put("example", ObvefenLocaleResolver.getString(locale, "function." + functName + ".help.example", ""));
		    help.put("summary", ObvefenLocaleResolver.getString(locale, "function." + functName + ".help.summary", ""));
		    
		    int numParameters = function.optInt("numParameters");
		    JSONArray parms = null;
		    // parms is created only when there are parameters, and for arity 0 the loop below does
		    // not run, so the null array is never touched.
		    if(numParameters > 0) {
			parms = new JSONArray();
			help.put("parms", parms);
		    }
		    // Parameters are numbered from 1, so arity 2 reads keys
		    // function.<name>.help.param.1.name and function.<name>.help.param.2.name, and the
		    // descriptions likewise.
		    for(int p=1; p <= numParameters; p++) {
			JSONObject parameter = new JSONObject();
			parms.put(parameter);
			
			parameter.put("name", ObvefenLocaleResolver.getString(locale, "function." + functName + ".help.param." + (p) +  ".name", ""));
			parameter.put("description", ObvefenLocaleResolver.getString(locale, "function." + functName + ".help.param." + (p) +  ".description", ""));
		    }
		}
	    }
	}
	return functions;
    }
    
    /**
     * Maps a display type name to the coarse data type used for function return types. Text and
     * select controls give Text; quantity, number and money give Number; boolean checkbox gives
     * Boolean; and signature gives Signature. Date, date-time and time keep their own name as the
     * type, and any other value, including null, gives None.
     */
    public static String getGenericDataTypeForDisplayType(String fieldType) {
	String dataType = "None";
	if (TextDisplayTypes.TEXT_LITERAL.getName().equals(fieldType)
		|| TextDisplayTypes.PASSWORD_LITERAL.getName().equals(fieldType)
		|| TextDisplayTypes.TEXT_AREA_LITERAL.getName().equals(fieldType)
		|| TextDisplayTypes.EMAIL_LITERAL.getName().equals(fieldType)
		|| TextDisplayTypes.PHONE_LITERAL.getName().equals(fieldType)
		|| TextDisplayTypes.MESSAGE_LITERAL.getName().equals(fieldType)
		|| TextDisplayTypes.COMBO_BOX_LITERAL.getName().equals(fieldType)
		
		// select based controls
		|| SelectDisplayTypes.RADIO_LITERAL.getName().equals(fieldType)
		|| SelectDisplayTypes.DROPDOWN_LITERAL.getName().equals(fieldType)
		|| SelectDisplayTypes.CHECKBOX_LITERAL.getName().equals(fieldType)) {
	    dataType = "Text";
	} else if (TextDisplayTypes.QUANTITY_LITERAL.getName().equals(fieldType)
	       || TextDisplayTypes.NUMBER_LITERAL.getName().equals(fieldType)
	       || TextDisplayTypes.MONEY_LITERAL.getName().equals(fieldType)) {
	    dataType = "Number";
	} else if (TextDisplayTypes.DATE_LITERAL.getName().equals(fieldType)
		|| TextDisplayTypes.DATE_TIME_LITERAL.getName().equals(fieldType)
		|| TextDisplayTypes.TIME_LITERAL.getName().equals(fieldType)) {
	    dataType = fieldType;
	    
	} else if (SelectDisplayTypes.BOOLEAN_CHECKBOX_LITERAL.getName().equals(fieldType)) {
	    dataType = "Boolean";
	    
	} else if (TextDisplayTypes.SIGNATURE_LITERAL.getName().equals(fieldType)) {
	    dataType = "Signature";
 	    
	}
	return dataType; 
    }
}
