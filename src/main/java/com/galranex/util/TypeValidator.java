package com.galranex.util;

import com.galranex.forms.document.instance.Node;
import com.galranex.forms.document.type.NodeType;
import com.galranex.forms.document.type.SimpleElementType;
import com.galranex.forms.document.type.xsdtype.XSDSimpleElementType;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import org.eclipse.xsd.XSDDiagnostic;
import org.eclipse.xsd.XSDSimpleTypeDefinition;
import org.eclipse.xsd.XSDTypeDefinition;

public class TypeValidator {
	
	/**
	 * @param node
	 * @param literal
	 * @param checkAllowedValues whether to check the literal against the type's allowed values
	 * @param cachedAllowedValues allowed values to check against, can be null
	 * @return <code>Assessment</code> assessment, or null if valid
	 */
	public static Assessment validate(Node node, String literal, boolean checkAllowedValues, List<String> cachedAllowedValues) {
		// The node's type must be a NodeType, or this cast throws.
		XSDTypeDefinition typeDefinition = ((NodeType) node.getType()).getTypeDefinition();
		// A schema type definition takes precedence over allowed values; a non-simple definition
		// always passes.
		if (typeDefinition != null) {
			if (typeDefinition instanceof XSDSimpleTypeDefinition) {
				return Assessment.assess((XSDSimpleTypeDefinition) typeDefinition, literal);
			} else {
				return null;
			}
		}else if (cachedAllowedValues != null){
			//this is enum
			for (Object o : cachedAllowedValues) {
				String[] vl = ((String)o).split("=",2);
				if(vl[0].equals(literal)){
					return null;
				}
			}
			Assessment assessment = new Assessment();
			assessment.message = literal + " is not one of the values in the enumeration.";
			return assessment;
		}else if (checkAllowedValues){
			//this is enum
			NodeType nt = (NodeType) node.getType();
			if (nt != null && nt instanceof SimpleElementType){
				SimpleElementType set = (SimpleElementType) nt;
				List<String> av = set.getValueType().getAllowedValues();
				// For XSD simple element types the whole entry must match; no '=' split is done.
				if(set instanceof XSDSimpleElementType){
					if (av.contains(literal)) 
						return null;
				}else{
					for (Object o : av) {
						String[] vl = ((String)o).split("=",2);
						if(vl[0].equals(literal)){
							return null;
						}
					}
				}
				Assessment assessment = new Assessment();
				assessment.message = literal + " is not one of the values in the enumeration.";
				return assessment;
			}
		}
		// Null means valid, including when no check applies.
		return null;
	}

	public static Assessment validate(XSDSimpleTypeDefinition typeDefinition, String literal) {
		return Assessment.assess(typeDefinition, literal);
	}	
	
	public static class Assessment
    {
        private String message;

        /**
         * @param typeDefinition
         * @param literal
         */
        public static Assessment assess(XSDSimpleTypeDefinition typeDefinition, String literal)
        {
    		// A missing type definition counts as valid.
    		if (typeDefinition == null)
    		{
    			return null;
    		}
            Collection<XSDDiagnostic> diagnostics=null;
            try{
                diagnostics = typeDefinition.assess(literal).getDiagnostics();
                if (diagnostics == null || diagnostics.size() == 0)
                    return null;

                Assessment assessment = new Assessment();
                StringBuffer msg = new StringBuffer();

                // Messages are joined with no separator, and codes are kept in diagnostic order.
                for (Object obj : diagnostics) {
                    XSDDiagnostic diagnostic = (XSDDiagnostic) obj;
                    msg.append(diagnostic.getMessage());
                    assessment.addSchemaErrorCode(diagnostic.getKey());
                }

                assessment.message = msg.toString();

                return assessment;
            }catch (Exception e) {
            	// Any failure during assessment counts as invalid, with a null message and no
            	// error codes.
            	return new Assessment();
            }
        }


        /**
         *
         * @return error message, may be null
         */
        public String getMessage()
        {
            return message;
        }

        /**
         *This stores the schema error code, defined the the XML Schema Part 1 Structures, Section 5.1 Schema Component Constraints
         * (http://www.w3.org/TR/xmlschema-1/#Schema_Component_Constraints), this is for easy dev use.
         * Search for 'Schema Component Constraint: ' in the above URL to see the list of codes.
         *
         */
        private List<String> schemaErrorCodes = new ArrayList<String>();

        /**
         * Only these 3 codes get a short message, so the strings are hardcoded.
         * The short messages are in English only.
         */
        private static final String cvc_pattern_valid = "cvc-pattern-valid";
        private static final String cvc_maxlength_valid = "cvc-maxlength-valid";
        private static final String cvc_minlength_valid = "cvc-minlength-valid";

        public String[] getSchemaErrorCodes(){
        	// Returns a new array, so changing it does not affect the stored codes.
        	return schemaErrorCodes.toArray(new String[]{});
        }
        
        private void addSchemaErrorCode(String errCode){
        	schemaErrorCodes.add(errCode);
        }
        
        /**
         * Only the first code is considered; any other code gives null.
         */
        public String getShortSchemaErrorMessage(){
        	if (schemaErrorCodes.size() > 0){
        		if (schemaErrorCodes.get(0).equalsIgnoreCase(cvc_pattern_valid)){
        			return "Value does not match required pattern";
        		}else if (schemaErrorCodes.get(0).equalsIgnoreCase(cvc_maxlength_valid)){
        			return "Value exceeds max length";
        		}else if (schemaErrorCodes.get(0).equalsIgnoreCase(cvc_minlength_valid)){
        			return "Value less than min length";
        		}
        	}
        	return null;
        }
    }
}
