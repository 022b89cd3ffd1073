/*
 * Extends Wrapper with a get and set pair for one DocumentSet.
 */
package com.galranex.forms.storage;

import com.galranex.forms.document.instance.DocumentSet;

public interface DocumentWrapper extends Wrapper
{
	public DocumentSet getDocumentSet();
	public void setDocumentSet(DocumentSet value);

}
