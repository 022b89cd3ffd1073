/*
 * Caches the simple type definitions used to classify schema types. XML Schema built-ins are
 * resolved from the schema-for-schema of the schema given to initialize, while phoneType,
 * emailType, number, money and creditCard are resolved by name in that schema itself. Each getter
 * resolves its type on first call and keeps it in a static field. The is predicates walk a type's
 * base type chain and compare each step with these definitions, so initialize must run before any
 * getter or predicate.
 */
package com.galranex.xsd;

import org.eclipse.xsd.XSDSchema;
import org.eclipse.xsd.XSDSimpleTypeDefinition;

public class XSDSimpleTypes {
    /**
     * Set by initialize; every getter dereferences it on first use, so calling one before
     * initialize throws NullPointerException.
     */
    private static XSDSchema typesSchema;
    /**
     * Namespace of the XML Schema built-in types, used for every lookup in the schema-for-schema.
     */
    private static String schemaForSchemaURI = "http://www.w3.org/2001/XMLSchema";

    /**
     * Lazily filled caches, one per type; null means not yet resolved.
     */
    private static XSDSimpleTypeDefinition INTEGER;
    private static XSDSimpleTypeDefinition FLOAT;
    private static XSDSimpleTypeDefinition DOUBLE;
    private static XSDSimpleTypeDefinition DECIMAL;
    private static XSDSimpleTypeDefinition ANY;
    private static XSDSimpleTypeDefinition BOOLEAN;
    private static XSDSimpleTypeDefinition DATE;
    private static XSDSimpleTypeDefinition INT;
    private static XSDSimpleTypeDefinition STRING;
    private static XSDSimpleTypeDefinition TIME;
    private static XSDSimpleTypeDefinition DATETIME;
    private static XSDSimpleTypeDefinition NUMBER;
    private static XSDSimpleTypeDefinition MONEY;
    private static XSDSimpleTypeDefinition PHONE;
    private static XSDSimpleTypeDefinition EMAIL;
    private static XSDSimpleTypeDefinition CREDITCARD;

    public static void initialize(XSDSchema schema) {
        // Only replaces the schema; definitions already cached by earlier getter calls are kept
        // and are not re-resolved against the new one.
        XSDSimpleTypes.typesSchema = schema;
    }

    public static XSDSchema getSchema() {
        return XSDSimpleTypes.typesSchema;
    }

    public static XSDSimpleTypeDefinition getAnySimpleType() {
        if (ANY == null) {
            // Built-ins are looked up in the schema-for-schema under the XML Schema namespace, the
            // same way in each built-in getter below.
            ANY = typesSchema.getSchemaForSchema().resolveSimpleTypeDefinition(schemaForSchemaURI, "anySimpleType");
        }
        return ANY;
    }

    public static XSDSimpleTypeDefinition getBooleanSimpleType() {
        if (BOOLEAN == null) {
            BOOLEAN = typesSchema.getSchemaForSchema().resolveSimpleTypeDefinition(schemaForSchemaURI, "boolean");
        }
        return BOOLEAN;
    }

    public static XSDSimpleTypeDefinition getDateSimpleType() {
        if (DATE == null) {
            DATE = typesSchema.getSchemaForSchema().resolveSimpleTypeDefinition(schemaForSchemaURI, "date");

        }
        return DATE;
    }

    public static XSDSimpleTypeDefinition getDateTimeSimpleType() {
        if (DATETIME == null) {
            DATETIME = typesSchema.getSchemaForSchema().resolveSimpleTypeDefinition(schemaForSchemaURI, "dateTime");

        }
        return DATETIME;
    }


    public static XSDSimpleTypeDefinition getDecimalSimpleType() {
        if (DECIMAL == null) {
            DECIMAL = typesSchema.getSchemaForSchema().resolveSimpleTypeDefinition(schemaForSchemaURI, "decimal");

        }
        return DECIMAL;
    }

    public static XSDSimpleTypeDefinition getFloatSimpleType() {
        if (FLOAT == null) {
            FLOAT = typesSchema.getSchemaForSchema().resolveSimpleTypeDefinition(schemaForSchemaURI, "float");
        }
        return FLOAT;
    }

    public static XSDSimpleTypeDefinition getDoubleSimpleType() {
        if (DOUBLE == null) {
            DOUBLE  = typesSchema.getSchemaForSchema().resolveSimpleTypeDefinition(schemaForSchemaURI, "double");
        }
        return DOUBLE;
    }

    public static XSDSimpleTypeDefinition getIntegerSimpleType() {
        if (INTEGER == null) {
            INTEGER = typesSchema.getSchemaForSchema().resolveSimpleTypeDefinition(schemaForSchemaURI, "integer");

        }
        return INTEGER;
    }

    public static XSDSimpleTypeDefinition getIntSimpleType() {
        if (INT == null) {
            INT = typesSchema.getSchemaForSchema().resolveSimpleTypeDefinition(schemaForSchemaURI, "int");

        }
        return INT;
    }

    public static XSDSimpleTypeDefinition getStringSimpleType() {
        if (STRING == null) {
            STRING = typesSchema.getSchemaForSchema().resolveSimpleTypeDefinition(schemaForSchemaURI, "string");

        }
        return STRING;
    }

    public static XSDSimpleTypeDefinition getTimeSimpleType() {
        if (TIME == null) {
            TIME = typesSchema.getSchemaForSchema().resolveSimpleTypeDefinition(schemaForSchemaURI, "time");

        }
        return TIME;
    }

    public static XSDSimpleTypeDefinition getPhoneSimpleType() {
        if (PHONE == null) {
            // Custom types are looked up by local name in typesSchema itself, not in the
            // schema-for-schema as the built-in getters above are.
            PHONE = typesSchema.resolveSimpleTypeDefinition("phoneType");
        }
        return PHONE;
    }

    public static XSDSimpleTypeDefinition getEmailSimpleType() {
        if (EMAIL == null) {
            EMAIL = typesSchema.resolveSimpleTypeDefinition("emailType");
        }
        return EMAIL;
    }

    public static XSDSimpleTypeDefinition getNumberSimpleType() {
        if (NUMBER == null) {
            NUMBER = typesSchema.resolveSimpleTypeDefinition("number");
        }
        return NUMBER;
    }

    public static XSDSimpleTypeDefinition getMoneySimpleType() {
        if (MONEY == null) {
            MONEY = typesSchema.resolveSimpleTypeDefinition("money");
        }
        return MONEY;
    }

    public static XSDSimpleTypeDefinition getCreditCardSimpleType() {
        if (CREDITCARD == null) {
            CREDITCARD = typesSchema.resolveSimpleTypeDefinition("creditCard");
        }
        return CREDITCARD;
    }

    public static boolean isBooleanTypeDefinition(XSDSimpleTypeDefinition type) {
        XSDSimpleTypeDefinition p = type.getPrimitiveTypeDefinition();
        // Compares the primitive ancestor instead of walking the chain, so any restriction of
        // boolean counts; a type with no primitive definition yields false.
        return (p != null ? p.hasSameNameAndTargetNamespace(getBooleanSimpleType()) : false);
    }

    public static boolean isDecimalTypeDefinition(XSDSimpleTypeDefinition type) {
        for (XSDSimpleTypeDefinition b = type; b != null; b = b.getBaseTypeDefinition()) {
            // anySimpleType is matched by identity and ends the walk with false, as in
            // isOrDerivesFrom.
            if (b == getAnySimpleType()) {
                return false;
            }
            // Matches integer or decimal by name and namespace, so built-in integer types qualify:
            // int derives from long, long from integer, which returns true.
            if (b.hasSameNameAndTargetNamespace(getIntegerSimpleType()) ||
                b.hasSameNameAndTargetNamespace(getDecimalSimpleType())) {
                return true;
            }
        }
        return false;
    }

    public static boolean isStringTypeDefinition(XSDSimpleTypeDefinition type) {
        return isOrDerivesFrom(type, getStringSimpleType());
    }

    public static boolean isIntTypeDefinition(XSDSimpleTypeDefinition type) {
        // Checks against integer, not int, so int, long, short and any other restriction of
        // integer all return true.
        return isOrDerivesFrom(type, getIntegerSimpleType());
    }

    public static boolean isDoubleTypeDefinition(XSDSimpleTypeDefinition type) {
        for (XSDSimpleTypeDefinition b = type; b != null; b = b.getBaseTypeDefinition()) {
            if (b == getAnySimpleType()) {
                return false;
            }
            // Integer is tested by identity before the decimal match because integer itself
            // derives from decimal. int walks from int to long to integer and stops with false,
            // while decimal, float, double or the custom number type return true.
            if (b == getIntegerSimpleType()) {
                return false;
            }
            if (b.hasSameNameAndTargetNamespace(getDecimalSimpleType()) ||
                b.hasSameNameAndTargetNamespace(getFloatSimpleType()) ||
                b.hasSameNameAndTargetNamespace(getDoubleSimpleType()) ||
                b.hasSameNameAndTargetNamespace(getNumberSimpleType())) {

                return true;
            }
        }
        return false;
    }

    public static boolean isDateTypeDefinition(XSDSimpleTypeDefinition type) {
        // Also true for restrictions of date, but not for dateTime, which is a separate primitive.
        return isOrDerivesFrom(type, getDateSimpleType());
    }

    public static boolean isTimeTypeDefinition(XSDSimpleTypeDefinition type) {
        return isOrDerivesFrom(type, getTimeSimpleType());
    }

    public static boolean isDateTimeTypeDefinition(XSDSimpleTypeDefinition type) {
        return isOrDerivesFrom(type, getDateTimeSimpleType());
    }

    /**
     * Internal method to test for an exact type
     *
     * @param type
     * @param baseType
     * @return true if type matches exactly baseType.
     */
    private static boolean isOrDerivesFrom(XSDSimpleTypeDefinition type, XSDSimpleTypeDefinition baseType) {
        // Matches baseType itself or any type derived from it by restriction, for example a restriction
        // of xs:string for STRING, as long as baseType is reached before anySimpleType.
        for (XSDSimpleTypeDefinition b = type; b != null; b = b.getBaseTypeDefinition()) {
            // Other steps compare by name and target namespace rather than identity, so a
            // definition with the same name from another schema instance still matches.
            if (b == getAnySimpleType()) {
                return false;
            }
            if (b.hasSameNameAndTargetNamespace(baseType)) {
                return true;
            }
        }
        return false;
    }

    public static boolean isMoneyTypeDefinition(XSDSimpleTypeDefinition type) {
        // Money and credit card use the custom definitions from typesSchema, so a type passes only
        // if its chain reaches that named type before anySimpleType.
        return isOrDerivesFrom(type, getMoneySimpleType());
    }

    public static boolean isCreditCardTypeDefinition(XSDSimpleTypeDefinition type) {
        return isOrDerivesFrom(type, getCreditCardSimpleType());
    }
}
