/*
 * Builds new form and flow type models with default settings. Each factory method fills in fixed
 * attributes and secured operations made by createSecuredOperation, then hands the result to
 * Initializer. The flow type also gets one document type tied to its id.
 */
package com.galranex.util;

import com.galranex.forms.core.PublicScope;
import com.galranex.forms.document.type.DocumentType;
import com.galranex.forms.document.type.DocumentTypeFactory;
import com.galranex.forms.document.type.DocumentTypeSet;
import com.galranex.forms.document.type.NamespaceType;
import com.galranex.forms.flow.type.FlowType;
import com.galranex.forms.flow.type.FlowTypeFactory;
import com.galranex.forms.form.type.FormType;
import com.galranex.forms.form.type.FormTypeFactory;
import com.galranex.forms.security.Operation;
import com.galranex.forms.security.SecuredOperation;
import com.galranex.forms.security.SecurityFactory;
import com.galranex.forms.util.DocumentsUtil;
import com.galranex.forms.util.FormsUtil;

import java.util.List;

public class Creator {
	
	public static FormType createFormType() {		

		FormType formType = FormTypeFactory.eINSTANCE.createFormType();
		formType.setStyle(FormTypeFactory.eINSTANCE.createStyleType());
		formType.setDeployState(FormsUtil.getDEFAULT_DEPLOY_STATE());
		// The form type grants four operations: use, edit, submission view and submission edit.
		List<SecuredOperation> ops = formType.getOperations();
		ops.add(createSecuredOperation(Operation.USE));
		ops.add(createSecuredOperation(Operation.EDIT));
		ops.add(createSecuredOperation(Operation.SUBMISSION_VIEW));
		ops.add(createSecuredOperation(Operation.SUBMISSION_EDIT));

		Initializer.initFormType(formType);
		
		return formType;
	}
	
	/**
	 * id, name and docVersion are stored as given. version starts at 0, extId is fixed to "form",
	 * and the flow is public at tenant scope; it adds audit view and modify task to the form
	 * type's four operations.
	 */
	public static FlowType createFlowType(String id, int docVersion, String name ) {
		FlowType flowType = FlowTypeFactory.eINSTANCE.createFlowType();
		flowType.setId(id);
		flowType.setName(name);
		flowType.setExtId("form");		
		flowType.setDeployState(FormsUtil.getDEFAULT_DEPLOY_STATE());
		flowType.setVersion(0);
		flowType.setPublic(true);
		flowType.setScope(PublicScope.TENANT_LITERAL);
		
		List<SecuredOperation> ops = flowType.getOperations();
		ops.add(createSecuredOperation(Operation.USE));
		ops.add(createSecuredOperation(Operation.EDIT));
		ops.add(createSecuredOperation(Operation.SUBMISSION_VIEW));
		ops.add(createSecuredOperation(Operation.SUBMISSION_EDIT));		
		ops.add(createSecuredOperation(Operation.AUDIT_VIEW));
		ops.add(createSecuredOperation(Operation.MODIFY_TASK));		
								
		//Create and setup document type
		DocumentTypeSet documentTypeSet = DocumentTypeFactory.eINSTANCE.createDocumentTypeSet();
		flowType.setDocumentTypeSet(documentTypeSet);
		DocumentType docType = DocumentTypeFactory.eINSTANCE.createDocumentType();
		// The id is read back from flowType, so it must be set first. An id of "leave" gives the
		// fixed schema prefix followed by "leave".
		docType.setTargetNamespace("http://www.forms-vendor.example/schemas/" + flowType.getId());	
		
		//add targetNS to the namespaces
		NamespaceType nst = DocumentTypeFactory.eINSTANCE.createNamespaceType();
		nst.setNamespace(docType.getTargetNamespace());	
		
		// The target namespace is also declared as a namespace, and the document type joins the
		// set already attached to the flow before setup and initialization run.
		docType.getNamespaces().add(nst);
		documentTypeSet.getDocumentTypes().add(docType);
		flowType.setDocVersion(docVersion);
		DocumentsUtil.setupDocumentType(docType, flowType, flowType.getExtId());
			
		Initializer.initDocumentType(docType);
		return flowType;
		
	}

	/**
	 * Only the operation is set, and each call returns a fresh instance.
	 */
	public static SecuredOperation createSecuredOperation(Operation op) {
		SecuredOperation so = SecurityFactory.eINSTANCE.createSecuredOperation();
		so.setOperation(op);
		return so;		
	}
	

}
