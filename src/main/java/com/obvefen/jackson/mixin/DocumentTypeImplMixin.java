/*
 * Jackson mix-in whose abstract getters carry @JsonIgnore, so a document type serializes without
 * its root element, schema and namespace properties. Each signature must match the target getter's
 * name for the annotation to apply.
 */
package com.obvefen.jackson.mixin;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.galranex.forms.document.instance.Element;
import com.galranex.forms.document.type.ElementType;
import com.galranex.forms.document.type.NamespaceType;

import java.util.List;

import org.eclipse.xsd.XSDElementDeclaration;

public abstract class DocumentTypeImplMixin {

    @JsonIgnore
    public abstract ElementType getRootElementType();

    @JsonIgnore
    public abstract Element getRootElement();

    @JsonIgnore
    public abstract String getTargetNamespace();

    @JsonIgnore
    public abstract List<NamespaceType> getNamespaces();

    @JsonIgnore
    public abstract XSDElementDeclaration getXsdElementDeclaration();
}
