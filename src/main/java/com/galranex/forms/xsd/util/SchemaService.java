package com.galranex.forms.xsd.util;

import com.obvefen.security.Subject;
import com.galranex.ecore.ETraversor;
import com.galranex.ecore.ETraversorStrategy;
import com.galranex.ecore.EVisitor;
import com.galranex.ecore.EVisitorContext;
import com.galranex.forms.core.Type;
import com.galranex.forms.document.instance.Document;
import com.galranex.forms.document.type.DocumentType;
import com.galranex.forms.document.type.DocumentTypeContainer;
import com.galranex.forms.document.type.xsdtype.XSDDocumentType;
import com.galranex.forms.document.type.xsdtype.XSDSchemaType;
import com.galranex.forms.document.type.xsdtype.XSDTypeFactory;
import com.galranex.forms.flow.type.FlowType;
import com.galranex.forms.form.type.ControlType;
import com.galranex.forms.form.type.FormType;
import com.galranex.forms.storage.FlowTypeWrapper;
import com.galranex.forms.storage.FormTypeWrapper;
import com.galranex.forms.storage.SchemaWrapper;
import com.galranex.forms.storage.util.PersisterUtil;
import com.galranex.forms.storage.util.WrapperCreator;
import com.galranex.forms.user.Application;
import com.galranex.forms.user.User;
import com.galranex.util.UUIDGenerator;

import java.io.File;
import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.apache.commons.io.FilenameUtils;
import org.apache.commons.lang3.StringUtils;
import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.xsd.XSDSchema;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public abstract class SchemaService {

    private static final Logger LOGGER =
    	LoggerFactory.getLogger("com.obvefen.forms.xsd.util.SchemaUtil");

    /**
     * This class lets you fix (if possible) the data bindings so that they point to
     * the elements from a new schema rather than from the old one.
     *
     */
    public static class BindingTypeFixer extends EVisitor<ControlType> {

    	/* Replacements applied to binding paths: old => new */
    	private Map<String, String> replaced;

    	/**
    	 * Private; instances are made only by fixBindingTypes.
    	 */
    	private BindingTypeFixer(Map<String, String> replaced){
    		this.replaced = replaced;
    	}

    	/**
    	 * replaced must be non-null whenever any binding has a path or path type.
    	 */
    	public static void fixBindingTypes(FormType formType, Map<String, String> replaced) {

    		new ETraversor<ControlType> (
    			    new BindingTypeFixer(replaced),
    			    ETraversorStrategy.VISIT_CONTROL_TYPE_STRATEGY)
    			    .traverse(formType, /* optional ctx*/ null);
    	}

    	public EObject visitIn(ControlType controlType, EVisitorContext<EObject> ctx) {
    		if (controlType.getBindingType() != null) {
    			/* zap out any old node type */
    			controlType.getBindingType().setNodeType(null);

    			String path = controlType.getBindingType().getPath();
    			if (path != null) {
    				boolean updated = false;
    				// Each key is applied to the already-rewritten path in map iteration order, so
    				// with overlapping keys the result depends on that order.
    				for (String s : replaced.keySet()) {
    					if (path.contains(s)) {
    						// replace substitutes every occurrence: with "ns1" mapped to "ns2",
    						// "/ns1:a/ns1:b" becomes "/ns2:a/ns2:b".
    						path = path.replace(s, replaced.get(s));
    						updated = true;
    					}
    				}
    				if (updated) {
    					controlType.getBindingType().setPath(path);
    				}
    			}

				String pathType = controlType.getBindingType().getPathType();
				if (pathType != null) {
					boolean updated = false;
					for (String s : replaced.keySet()) {
						if (pathType.contains(s)) {
							pathType = pathType.replace(s, replaced.get(s));
							updated = true;
						}
					}
					if (updated) {
						controlType.getBindingType().setPathType(pathType);
					}
				}
    		}
    		return null;
    	}

    }

	abstract public boolean analyzeFormType(Subject subject, User owner, Application application,
			FormType formType, Map<DocumentType, DocumentType> replacedMap, Map<DocumentType, Document> updateMap);

	abstract public boolean analyzeFormType(Subject subject, User owner, Application application,
			FormType formType, SchemaWrapper replacedSchema, SchemaWrapper newSchema);

	abstract public void analyzeApplication(Subject subject, Application application, SchemaWrapper replacedSchema,
			SchemaWrapper newSchema) throws Exception;

	abstract public boolean analyzeFlowType(Subject subject, User owner, Application application, FlowType flowType,
			SchemaWrapper replacedSchema, SchemaWrapper newSchema) throws Exception;


    public static List<Type> isSchemaWrapperUsedInApplication(Application a, SchemaWrapper sw) {
    	// Forms come before flows, and each type is added at most once.
    	List<Type> types = new ArrayList<Type>(1);
		/*
		 * Examine all forms and flows in this application to see if any are bound to
		 * this schema
		 */

		for (FormTypeWrapper fw : a.getFormTypes()) {
			if (isSchemaWrapperUsedInType(fw.getFormType(), fw.getFormType().getName(), sw)) {
				types.add(fw.getFormType());
			}
		}
		for (FlowTypeWrapper fw : a.getFlowTypes()) {
			if (isSchemaWrapperUsedInType(fw.getFlowType(), fw.getFlowType().getName(), sw)) {
				types.add(fw.getFlowType());
			}
		}
    	return types;
    }

    private static boolean isSchemaWrapperUsedInType(DocumentTypeContainer ft, String name, SchemaWrapper sw) {
    	/* See if any of the document types in the formtype refer to any of their schemas */
		for (Object o : ft.getDocumentTypeSet().getDocumentTypes()) {
			DocumentType dt = (DocumentType) o;
			if (!(dt instanceof XSDDocumentType))
				continue;

			// Schemas are compared by object identity below, so a separately loaded copy of the
			// same schema does not count as used.
			XSDSchema x = ((XSDDocumentType) dt).getXsdElementDeclaration().getSchema();
			// Only logged; the loop still checks this document type against the wrapper's schemas.
			if (x == null) {
				/* The document type's element declaration has no schema. */
				LOGGER.warn("Corrupt XSD document type in formType " + name);
			}

			for (XSDSchemaType xst : sw.getSchemaType()) {
				if (x == xst.getSchema())
					return true; // the formtype is referring to one of the schemas in schemaWrapper
			}
		}

		// formtype refers to none of the schemas in sw
		return false;
    }

    /**
     * See if one of the schema types has a schema with the same filename
     * or if the namespace URI match
     * @param sw the SchemaWrapper
     * @param name filename
     * @param nsURI namespace URI
     * @return matching XSDSchemaType or null if no match
     */
    public static XSDSchemaType contains(SchemaWrapper sw, String name, String nsURI) {
    	// Candidates whose schema is null or an unresolved proxy are skipped, and the first match
    	// in the wrapper's order wins.
    	if (name == null || sw == null) {
   			return null;
   		}
   		for (XSDSchemaType xst : sw.getSchemaType()) {
   			if (xst.getSchema() != null && !xst.getSchema().eIsProxy()) {
   				if (nsURI != null) {
   					// A schema with no target namespace never matches a non-null nsURI.
   					if (xst.getSchema() != null && (!nsURI.equals(xst.getSchema().getTargetNamespace()))) {
   						continue;
   					}
   					/*
   					 * the name passed in may not have an ancestor directory (because its an
   					 * id). So just compare the last name in the path...
   					 */
	   				String nameSuffix = PersisterUtil.getLastNameInPath(name);
	   				String origSuffix = PersisterUtil.getLastNameInPath(xst.getOrigFileName());
	   				if (sameFilename(nameSuffix, origSuffix))
	       				return xst;	// schema matched
   				} else {
   					// Without a namespace the full names are compared, so "a/po.xsd" and "po.xsd"
   					// differ.
   					if (sameFilename(name,xst.getOrigFileName())) {
   						return xst;
   					}
   				}
   			}
   		}
   		return null;	// no match
    }

    private static boolean sameFilename(String left, String right) {
    	// Two nulls count as equal. Only one leading slash is stripped: "/po.xsd" equals "po.xsd",
    	// but "//po.xsd" does not.
    	if (left == right) return true;
    	if (left == null || right == null) return false;
    	if (left.startsWith("/")) {
    		left = left.substring(1);
    	}
    	if (right.startsWith("/")) {
    		right = right.substring(1);
    	}
    	return left.equals(right);
    }

	/**
	 *
	 * @param schemaLocation string
	 * @return the decoded string
	 */
	public static String decodeSchemaLocation(String schemaLocation) {
		URI resolvedSchemaLocationURI = URI.createURI(schemaLocation);
		// File URIs become a local path with "/" separators. Anything else is percent-decoded as
		// UTF-8, where "%20" and "+" both become a space.
		if (resolvedSchemaLocationURI.isFile()) {
			String resolvedSchemaLocation = resolvedSchemaLocationURI.toFileString();
			return FilenameUtils.separatorsToUnix(resolvedSchemaLocation);
		} else {

			try {
				// A malformed escape such as "%zz" throws IllegalArgumentException, which is not
				// caught here.
				return URLDecoder.decode(schemaLocation, "utf8");
			} catch (UnsupportedEncodingException e) {
				return schemaLocation;
			}
		}
	}

    public XSDSchemaType wrapSchema(XSDSchema schema, String schemaName, String schemaDescription,
                                                String fileName, String origFileName, User user) {
        XSDSchemaType schemaType = XSDTypeFactory.eINSTANCE.createXSDSchemaType();
        schemaType.setSchema(schema);
        schemaType.setId(UUIDGenerator.generateUUID());
        // Name fallback order: the given name, then the last component of fileName ("/tmp/po.xsd"
        // gives "po.xsd"), then the target namespace, then the literal "schema".
        if (StringUtils.isEmpty(schemaName)) {
            if (fileName != null && fileName.length() > 0) {
                schemaName = new File(fileName).getName();
            } else if (schema.getTargetNamespace() != null && schema.getTargetNamespace().length() > 0) {
                schemaName = schema.getTargetNamespace();
            } else {
                schemaName = "schema";
            }
        }
        schemaType.setName(schemaName);
        schemaType.setOrigFileName(origFileName);
        if(schemaDescription != null && schemaDescription.length() > 0) {
            schemaType.setDescription(schemaDescription);
        }
        // Each call creates a new wrapper owned by user, which must be non-null, and places the
        // schema type in it.
        SchemaWrapper sw = WrapperCreator.createSchemaWrapper(user.getId());
        sw.getSchemaType().add(schemaType);

        return schemaType;
    }

}
