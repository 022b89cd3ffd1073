/*
 * Repairs a form type whose custom-types XSD fails validation. fix logs every diagnostic. Only an
 * error or fatal one leads it to build a visitor whose constructor detaches the schema. Traversing
 * the controls then recreates a pattern type definition from each non-empty binding pattern. If
 * the form type ends up with a schema again, that schema replaces the old resource's contents and
 * the resource is saved.
 */
package com.galranex.forms.storage.util;

import com.galranex.ecore.ETraversor;
import com.galranex.ecore.ETraversorStrategy;
import com.galranex.ecore.EVisitor;
import com.galranex.ecore.EVisitorContext;
import com.galranex.forms.form.type.BindingType;
import com.galranex.forms.form.type.ControlType;
import com.galranex.forms.form.type.FormType;
import com.galranex.forms.form.type.util.FormTypeUtil;

import java.io.IOException;

import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.xsd.XSDDiagnostic;
import org.eclipse.xsd.XSDDiagnosticSeverity;
import org.eclipse.xsd.XSDSchema;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * if invalid custom types, remove custom types from FormType and fix invalid pattern attributes.
 */
public class CustomTypesFixer extends EVisitor<ControlType> {

    private static final Logger logger = LoggerFactory.getLogger("com.obvefen.forms.storage.util.CustomTypesFixer");

    public static void fix(FormType ft) {
        // An absent schema, or an unresolved proxy, cannot be validated, so the form type is left
        // untouched.
        if ((ft.getCustomTypes() == null) || ft.getCustomTypes().eIsProxy()) {
            return;
        }
        XSDSchema xsd = ft.getCustomTypes();
        xsd.validate();
        boolean fatal = false;
        if (xsd.getDiagnostics().size() > 0) {
            for (XSDDiagnostic xd : xsd.getDiagnostics()) {
                logger.warn("[" + xd.getLine() + ":" + xd.getColumn() + "] " + xd.getMessage(), xd);
                // Warnings alone leave the schema in place; a single ERROR or FATAL diagnostic is
                // enough to rebuild it.
                if (xd.getSeverity() == XSDDiagnosticSeverity.ERROR_LITERAL
                        || xd.getSeverity() == XSDDiagnosticSeverity.FATAL_LITERAL) {
                    fatal = true;
                }
            }
        }
        if (fatal) {
            // The resource is captured before the visitor is built, because the constructor clears
            // the form type's custom types.
            Resource rs = null;
            if (ft.getCustomTypes() != null) {
                rs = ft.getCustomTypes().eResource();
            }
            new ETraversor<>(new CustomTypesFixer(ft), ETraversorStrategy.VISIT_CONTROL_TYPE_STRATEGY).traverse(ft, null);
            if (rs != null && ft.getCustomTypes() != null) {
                rs.getContents().clear();//remove any root level elements that got added.
                rs.getContents().add(ft.getCustomTypes());
                try {
                    rs.save(null);
                } catch (IOException e) {
                    // A failed save is rethrown unchecked along with the resource URI, so fix
                    // declares no IOException.
                    throw new RuntimeException("Could not save custom types schema: " + rs.getURI(), e);
                }
            }
        }
    }

    private CustomTypesFixer(FormType ft) {
        ft.setCustomTypes(null);//always remove custom types.
    }

    public EObject visitIn(ControlType ct, EVisitorContext<EObject> ctx) {
        BindingType bt = ct.getBindingType();
        // Controls with no binding, or with a null or empty pattern, keep their current type.
        if (bt != null && bt.getPattern() != null && bt.getPattern().length() > 0) {
            logger.warn("Recreating custom pattern {} for {} in form " + ct.getFormType().getName(), bt.getPattern(), ct.getExtId());
            FormTypeUtil.makePatternTypeDefinition(ct, bt.getPattern());
        }
        return null;
    }

}
