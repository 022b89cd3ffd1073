package com.galranex.forms.document.instance;

import com.galranex.forms.core.Instance;
import com.galranex.forms.core.PathEvaluator;

import java.util.List;

/**
 * <p/>
 * This class represents a set of Document instances within a Domain Model project
 */
public interface DocumentSet extends Instance, PathEvaluator {

	List<Document> getDocuments();

	/**
	 * The link runs both ways, since DocumentContainer points back at this set through its
	 * documentSet reference.
	 */
	DocumentContainer getDocumentContainer();
	void setDocumentContainer(DocumentContainer documentContainer);

	List<Attachment> getAttachments();


    List<GeneratedForm> getGeneratedForms();

}
