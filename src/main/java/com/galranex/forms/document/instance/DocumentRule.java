/*
 * A Rule that records a parent Document and can be bound to one.
 */
package com.galranex.forms.document.instance;

import com.galranex.forms.rule.instance.Rule;

public interface DocumentRule extends Rule {

	Document getParentDocument();
	void setParentDocument(Document document);
    void bind(Document doc);
}
