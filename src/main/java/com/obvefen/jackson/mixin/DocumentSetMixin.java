/*
 * Jackson mix-in that drops the document container when serializing document sets.
 */
package com.obvefen.jackson.mixin;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.galranex.forms.document.instance.DocumentContainer;

public abstract class DocumentSetMixin {

    @JsonIgnore
    public abstract DocumentContainer getDocumentContainer();
}
