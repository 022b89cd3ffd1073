/*
 * Declares the metadata contract for an EMF model of form actions. It provides a singleton package
 * object, integer IDs for each class, feature and enum, and getters for the matching EClass,
 * EAttribute, EReference and EEnum objects. The int IDs are compile-time constants, so code can
 * switch on them without loading the package. By contrast, eINSTANCE and the Literals constants
 * build the package through ActionTypePackageImpl.init() the first time either is touched. Each
 * action subtype's feature IDs begin with the ten features it inherits from the base action type,
 * at 0 to 9, so one index names the same base feature in every subtype.
 */
package com.galranex.forms.action.type;

import com.galranex.forms.action.type.impl.ActionTypePackageImpl;

import org.eclipse.emf.ecore.EAttribute;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EEnum;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.EReference;

public interface ActionTypePackage extends EPackage {
    
    String eNAME = "type";

    /**
     * The namespace URI and the prefix below qualify instances of this model when they are written
     * as XML or XMI, so changing either alters how saved documents are read back.
     */
    String eNS_URI = "http://www.galranex.com/forms/action/type";

    String eNS_PREFIX = "fat";

    /**
     * Built once, when this interface is first initialized, by ActionTypePackageImpl.init().
     * Because it is not a constant, reading it or any Literals field triggers that build, and an
     * exception thrown in init() surfaces as an ExceptionInInitializerError for this interface.
     */
    ActionTypePackage eINSTANCE = ActionTypePackageImpl.init();

    /**
     * Class IDs run 0 to 14 across the package: 0 to 6 for the classes and 7 to 14 for the enums.
     * The base ACTION_TYPE therefore sits at 4, between FORM_ACTION_TYPE at 3 and
     * ACTION_TYPE_CONTAINER at 5, rather than first.
     */
    int ACTION_TYPE = 4;

    /**
     * These are the feature IDs of the base type. Every subtype constant from URL through
     * ATTACH_SIGNATURE below repeats these same values 0 to 9, and each must stay equal to the
     * index here for a shared feature to mean the same thing in all classes.
     */
    int ACTION_TYPE__URL = 0;

    int ACTION_TYPE__AUX1 = 1;

    int ACTION_TYPE__AUX2 = 2;

    int ACTION_TYPE__ATTACH_PDF = 3;

    int ACTION_TYPE__ATTACH_XML = 4;

    int ACTION_TYPE__ATTACH_SNAPSHOT = 5;

    int ACTION_TYPE__ATTACH_UPLOAD_FILES = 6;

    int ACTION_TYPE__ATTACH_GEN_FORMS = 7;

    int ACTION_TYPE__GEN_FORM_IDS_TO_ATTACH = 8;

    int ACTION_TYPE__ATTACH_SIGNATURE = 9;

    /**
     * IDs 0 to 9 give a count of 10, and each subtype's own features start at this index.
     */
    int ACTION_TYPE_FEATURE_COUNT = 10;

    int ERROR_ACTION_TYPE = 0;

    int ERROR_ACTION_TYPE__URL = 0;

    int ERROR_ACTION_TYPE__AUX1 = 1;

    int ERROR_ACTION_TYPE__AUX2 = 2;

    int ERROR_ACTION_TYPE__ATTACH_PDF = 3;

    int ERROR_ACTION_TYPE__ATTACH_XML = 4;

    int ERROR_ACTION_TYPE__ATTACH_SNAPSHOT = 5;

    int ERROR_ACTION_TYPE__ATTACH_UPLOAD_FILES = 6;

    int ERROR_ACTION_TYPE__ATTACH_GEN_FORMS = 7;

    int ERROR_ACTION_TYPE__GEN_FORM_IDS_TO_ATTACH = 8;

    int ERROR_ACTION_TYPE__ATTACH_SIGNATURE = 9;

    /**
     * This is the first feature the error type declares itself, at index 10 right after the
     * inherited ones; together with MESSAGE and WINDOW it brings the count to 13.
     */
    int ERROR_ACTION_TYPE__ACTION = 10;

    int ERROR_ACTION_TYPE__MESSAGE = 11;

    int ERROR_ACTION_TYPE__WINDOW = 12;

    int ERROR_ACTION_TYPE_FEATURE_COUNT = 13;

    int URI_ACTION_TYPE = 1;

    int URI_ACTION_TYPE__URL = 0;

    int URI_ACTION_TYPE__AUX1 = 1;

    int URI_ACTION_TYPE__AUX2 = 2;

    int URI_ACTION_TYPE__ATTACH_PDF = 3;

    int URI_ACTION_TYPE__ATTACH_XML = 4;

    int URI_ACTION_TYPE__ATTACH_SNAPSHOT = 5;

    int URI_ACTION_TYPE__ATTACH_UPLOAD_FILES = 6;

    int URI_ACTION_TYPE__ATTACH_GEN_FORMS = 7;

    int URI_ACTION_TYPE__GEN_FORM_IDS_TO_ATTACH = 8;

    int URI_ACTION_TYPE__ATTACH_SIGNATURE = 9;

    /**
     * The URI type adds only ACTION at index 10, so its count is 10 + 1 = 11.
     */
    int URI_ACTION_TYPE__ACTION = 10;

    int URI_ACTION_TYPE_FEATURE_COUNT = 11;

    int DOCUMENT_ACTION_TYPE = 2;

    int DOCUMENT_ACTION_TYPE__URL = 0;

    int DOCUMENT_ACTION_TYPE__AUX1 = 1;

    int DOCUMENT_ACTION_TYPE__AUX2 = 2;

    int DOCUMENT_ACTION_TYPE__ATTACH_PDF = 3;

    int DOCUMENT_ACTION_TYPE__ATTACH_XML = 4;

    int DOCUMENT_ACTION_TYPE__ATTACH_SNAPSHOT = 5;

    int DOCUMENT_ACTION_TYPE__ATTACH_UPLOAD_FILES = 6;

    int DOCUMENT_ACTION_TYPE__ATTACH_GEN_FORMS = 7;

    int DOCUMENT_ACTION_TYPE__GEN_FORM_IDS_TO_ATTACH = 8;

    int DOCUMENT_ACTION_TYPE__ATTACH_SIGNATURE = 9;

    /**
     * The document type adds ten features of its own, at 10 to 19, and places EMAIL_ADDRESS before
     * ACTION, so its count is 10 + 10 = 20 and ACTION lands at 11 here but at 10 in the URI type.
     */
    int DOCUMENT_ACTION_TYPE__EMAIL_ADDRESS = 10;

    int DOCUMENT_ACTION_TYPE__ACTION = 11;

    int DOCUMENT_ACTION_TYPE__SYNCHRONOUS = 12;

    int DOCUMENT_ACTION_TYPE__SAVE_DOCUMENT = 13;

    int DOCUMENT_ACTION_TYPE__EMAIL_CC_ADDRESS = 14;

    int DOCUMENT_ACTION_TYPE__EMAIL_BCC_ADDRESS = 15;

    int DOCUMENT_ACTION_TYPE__EMAIL_SUBJECT = 16;

    int DOCUMENT_ACTION_TYPE__EMAIL_MESSAGE = 17;

    int DOCUMENT_ACTION_TYPE__EMAIL_REPLY_TO = 18;

    int DOCUMENT_ACTION_TYPE__EMAIL_FROM_ADDRESS = 19;

    int DOCUMENT_ACTION_TYPE_FEATURE_COUNT = 20;

    int FORM_ACTION_TYPE = 3;

    int FORM_ACTION_TYPE__URL = 0;

    int FORM_ACTION_TYPE__AUX1 = 1;

    int FORM_ACTION_TYPE__AUX2 = 2;

    int FORM_ACTION_TYPE__ATTACH_PDF = 3;

    int FORM_ACTION_TYPE__ATTACH_XML = 4;

    int FORM_ACTION_TYPE__ATTACH_SNAPSHOT = 5;

    int FORM_ACTION_TYPE__ATTACH_UPLOAD_FILES = 6;

    int FORM_ACTION_TYPE__ATTACH_GEN_FORMS = 7;

    int FORM_ACTION_TYPE__GEN_FORM_IDS_TO_ATTACH = 8;

    int FORM_ACTION_TYPE__ATTACH_SIGNATURE = 9;

    /**
     * The form type orders its own features MESSAGE, ACTION, WINDOW at 10 to 12, unlike the error
     * type's ACTION, MESSAGE, WINDOW. The same feature name can therefore carry a different ID in
     * each class, so code must use the constant of the class it is handling.
     */
    int FORM_ACTION_TYPE__MESSAGE = 10;

    int FORM_ACTION_TYPE__ACTION = 11;

    int FORM_ACTION_TYPE__WINDOW = 12;

    int FORM_ACTION_TYPE_FEATURE_COUNT = 13;

    /**
     * The container inherits no features from the base type. Its six features use IDs 0 to 5, one
     * per kind of action, giving a count of 6.
     */
    int ACTION_TYPE_CONTAINER = 5;

    int ACTION_TYPE_CONTAINER__ERROR_ACTION = 0;

    int ACTION_TYPE_CONTAINER__URI_ACTION = 1;

    int ACTION_TYPE_CONTAINER__DOCUMENT_ACTION = 2;

    int ACTION_TYPE_CONTAINER__FORM_ACTION = 3;

    int ACTION_TYPE_CONTAINER__EMAIL_ACTION = 4;

    int ACTION_TYPE_CONTAINER__CANCEL_ACTION = 5;

    int ACTION_TYPE_CONTAINER_FEATURE_COUNT = 6;

    int CANCEL_ACTION_TYPE = 6;

    int CANCEL_ACTION_TYPE__URL = 0;

    int CANCEL_ACTION_TYPE__AUX1 = 1;

    int CANCEL_ACTION_TYPE__AUX2 = 2;

    int CANCEL_ACTION_TYPE__ATTACH_PDF = 3;

    int CANCEL_ACTION_TYPE__ATTACH_XML = 4;

    int CANCEL_ACTION_TYPE__ATTACH_SNAPSHOT = 5;

    int CANCEL_ACTION_TYPE__ATTACH_UPLOAD_FILES = 6;

    int CANCEL_ACTION_TYPE__ATTACH_GEN_FORMS = 7;

    int CANCEL_ACTION_TYPE__GEN_FORM_IDS_TO_ATTACH = 8;

    int CANCEL_ACTION_TYPE__ATTACH_SIGNATURE = 9;

    /**
     * The cancel type uses the same layout as the form type: MESSAGE at 10, ACTION at 11 and
     * WINDOW at 12.
     */
    int CANCEL_ACTION_TYPE__MESSAGE = 10;

    int CANCEL_ACTION_TYPE__ACTION = 11;

    int CANCEL_ACTION_TYPE__WINDOW = 12;

    int CANCEL_ACTION_TYPE_FEATURE_COUNT = 13;

    /**
     * Enum IDs continue the class numbering from 7 up to ATTACHMENT_SELECTION at 14. Enums have no
     * features, so no feature constants follow them.
     */
    int URI_ACTIONS = 7;

    int ERROR_ACTIONS = 8;

    int DOCUMENT_ACTIONS = 9;

    int FORM_ACTIONS = 10;

    int FORM_ACTION_WINDOW = 11;

    int SNAPSHOT_FORMAT = 12;

    int CANCEL_ACTIONS = 13;
    
    int ATTACHMENT_SELECTION = 14;
    
    /**
     * Each getter returns the runtime metadata object for one class, feature or enum of the
     * package built by init().
     */
    EClass getErrorActionType();

    /**
     * These return only the features the error type declares itself. The inherited URL through
     * ATTACH_SIGNATURE features are reached through the getActionType_ getters further down.
     */
    EAttribute getErrorActionType_Action();

    EAttribute getErrorActionType_Message();

    EAttribute getErrorActionType_Window();

    EClass getURIActionType();

    EAttribute getURIActionType_Action();

    EClass getDocumentActionType();

    EAttribute getDocumentActionType_EmailAddress();

    EAttribute getDocumentActionType_Action();

    EAttribute getDocumentActionType_Synchronous();

    EAttribute getDocumentActionType_SaveDocument();

    EAttribute getDocumentActionType_EmailCCAddress();

    EAttribute getDocumentActionType_EmailBCCAddress();

    EAttribute getDocumentActionType_EmailSubject();

    EAttribute getDocumentActionType_EmailMessage();

    EAttribute getDocumentActionType_EmailReplyTo();

    EAttribute getDocumentActionType_EmailFromAddress();

    EClass getFormActionType();

    EAttribute getFormActionType_Message();

    EAttribute getFormActionType_Action();

    EAttribute getFormActionType_Window();

    /**
     * The base class getters cover the ten shared features once; the subtype getters above expose
     * only what each subtype adds.
     */
    EClass getActionType();

    EAttribute getActionType_Url();

    EAttribute getActionType_Aux1();

    EAttribute getActionType_Aux2();

    EAttribute getActionType_AttachPdf();

    EAttribute getActionType_AttachXml();

    EAttribute getActionType_AttachSnapshot();

    EAttribute getActionType_AttachUploadFiles();

    EAttribute getActionType_AttachGenForms();

    EAttribute getActionType_GenFormIdsToAttach();

    EAttribute getActionType_AttachSignature();

    /**
     * The container's features are typed as EReference, not EAttribute, because they point to
     * other model objects rather than holding plain values.
     */
    EClass getActionTypeContainer();

    EReference getActionTypeContainer_ErrorAction();

    EReference getActionTypeContainer_UriAction();

    EReference getActionTypeContainer_DocumentAction();

    EReference getActionTypeContainer_FormAction();

    EReference getActionTypeContainer_EmailAction();

    EReference getActionTypeContainer_CancelAction();

    EClass getCancelActionType();

    EAttribute getCancelActionType_Message();

    EAttribute getCancelActionType_Action();

    EAttribute getCancelActionType_Window();

    EEnum getUriActions();

    EEnum getErrorActions();

    EEnum getDocumentActions();

    EEnum getFormActions();

    EEnum getFormActionWindow();

    EEnum getSnapshotFormat();

    EEnum getCancelActions();
	
	EEnum getAttachmentSelection();

    /**
     * Returns the factory paired with this package, which creates instances of the classes it
     * describes.
     */
    ActionTypeFactory getActionTypeFactory();

    /**
     * Holds the same metadata as the getters, as constants. Each field calls the matching getter
     * on eINSTANCE, so the first use of Literals forces the package to be built, and afterwards
     * each constant holds the object that build produced.
     */
    public interface Literals {
        
        EClass ERROR_ACTION_TYPE = eINSTANCE.getErrorActionType();

        EAttribute ERROR_ACTION_TYPE__ACTION = eINSTANCE.getErrorActionType_Action();

        EAttribute ERROR_ACTION_TYPE__MESSAGE = eINSTANCE.getErrorActionType_Message();

        EAttribute ERROR_ACTION_TYPE__WINDOW = eINSTANCE.getErrorActionType_Window();

        EClass URI_ACTION_TYPE = eINSTANCE.getURIActionType();

        EAttribute URI_ACTION_TYPE__ACTION = eINSTANCE.getURIActionType_Action();

        EClass DOCUMENT_ACTION_TYPE = eINSTANCE.getDocumentActionType();

        EAttribute DOCUMENT_ACTION_TYPE__EMAIL_ADDRESS = eINSTANCE.getDocumentActionType_EmailAddress();

        EAttribute DOCUMENT_ACTION_TYPE__ACTION = eINSTANCE.getDocumentActionType_Action();

        EAttribute DOCUMENT_ACTION_TYPE__SYNCHRONOUS = eINSTANCE.getDocumentActionType_Synchronous();

        EAttribute DOCUMENT_ACTION_TYPE__SAVE_DOCUMENT = eINSTANCE.getDocumentActionType_SaveDocument();

        EAttribute DOCUMENT_ACTION_TYPE__EMAIL_CC_ADDRESS = eINSTANCE.getDocumentActionType_EmailCCAddress();

        EAttribute DOCUMENT_ACTION_TYPE__EMAIL_BCC_ADDRESS = eINSTANCE.getDocumentActionType_EmailBCCAddress();

        EAttribute DOCUMENT_ACTION_TYPE__EMAIL_SUBJECT = eINSTANCE.getDocumentActionType_EmailSubject();

        EAttribute DOCUMENT_ACTION_TYPE__EMAIL_MESSAGE = eINSTANCE.getDocumentActionType_EmailMessage();

        EAttribute DOCUMENT_ACTION_TYPE__EMAIL_REPLY_TO = eINSTANCE.getDocumentActionType_EmailReplyTo();

        EAttribute DOCUMENT_ACTION_TYPE__EMAIL_FROM_ADDRESS = eINSTANCE.getDocumentActionType_EmailFromAddress();

        EClass FORM_ACTION_TYPE = eINSTANCE.getFormActionType();

        EAttribute FORM_ACTION_TYPE__MESSAGE = eINSTANCE.getFormActionType_Message();

        EAttribute FORM_ACTION_TYPE__ACTION = eINSTANCE.getFormActionType_Action();

        EAttribute FORM_ACTION_TYPE__WINDOW = eINSTANCE.getFormActionType_Window();

        /**
         * The base class entries below list the shared features once; subclass entries in this
         * interface carry only the features each subclass adds.
         */
        EClass ACTION_TYPE = eINSTANCE.getActionType();

        EAttribute ACTION_TYPE__URL = eINSTANCE.getActionType_Url();

        EAttribute ACTION_TYPE__AUX1 = eINSTANCE.getActionType_Aux1();

        EAttribute ACTION_TYPE__AUX2 = eINSTANCE.getActionType_Aux2();

        EAttribute ACTION_TYPE__ATTACH_PDF = eINSTANCE.getActionType_AttachPdf();

        EAttribute ACTION_TYPE__ATTACH_XML = eINSTANCE.getActionType_AttachXml();

        EAttribute ACTION_TYPE__ATTACH_SNAPSHOT = eINSTANCE.getActionType_AttachSnapshot();

        EAttribute ACTION_TYPE__ATTACH_UPLOAD_FILES = eINSTANCE.getActionType_AttachUploadFiles();

        EAttribute ACTION_TYPE__ATTACH_GEN_FORMS = eINSTANCE.getActionType_AttachGenForms();

        EAttribute ACTION_TYPE__GEN_FORM_IDS_TO_ATTACH = eINSTANCE.getActionType_GenFormIdsToAttach();

        EAttribute ACTION_TYPE__ATTACH_SIGNATURE = eINSTANCE.getActionType_AttachSignature();

        /**
         * These entries cover the container's six references, one for each kind of nested action.
         */
        EClass ACTION_TYPE_CONTAINER = eINSTANCE.getActionTypeContainer();

        EReference ACTION_TYPE_CONTAINER__ERROR_ACTION = eINSTANCE.getActionTypeContainer_ErrorAction();

        EReference ACTION_TYPE_CONTAINER__URI_ACTION = eINSTANCE.getActionTypeContainer_UriAction();

        EReference ACTION_TYPE_CONTAINER__DOCUMENT_ACTION = eINSTANCE.getActionTypeContainer_DocumentAction();

        EReference ACTION_TYPE_CONTAINER__FORM_ACTION = eINSTANCE.getActionTypeContainer_FormAction();

        EReference ACTION_TYPE_CONTAINER__EMAIL_ACTION = eINSTANCE.getActionTypeContainer_EmailAction();

        EReference ACTION_TYPE_CONTAINER__CANCEL_ACTION = eINSTANCE.getActionTypeContainer_CancelAction();

        EClass CANCEL_ACTION_TYPE = eINSTANCE.getCancelActionType();

        EAttribute CANCEL_ACTION_TYPE__MESSAGE = eINSTANCE.getCancelActionType_Message();

        EAttribute CANCEL_ACTION_TYPE__ACTION = eINSTANCE.getCancelActionType_Action();

        EAttribute CANCEL_ACTION_TYPE__WINDOW = eINSTANCE.getCancelActionType_Window();

        /**
         * The enum literals are fetched last, matching their IDs 7 to 14 in the numbering above.
         */
        EEnum URI_ACTIONS = eINSTANCE.getUriActions();

        EEnum ERROR_ACTIONS = eINSTANCE.getErrorActions();

        EEnum DOCUMENT_ACTIONS = eINSTANCE.getDocumentActions();

        EEnum FORM_ACTIONS = eINSTANCE.getFormActions();

        EEnum FORM_ACTION_WINDOW = eINSTANCE.getFormActionWindow();

        EEnum SNAPSHOT_FORMAT = eINSTANCE.getSnapshotFormat();

        EEnum CANCEL_ACTIONS = eINSTANCE.getCancelActions();
		
		EEnum ATTACHMENT_SELECTION = eINSTANCE.getAttachmentSelection();

    }

}
