package com.galranex.forms.action.type;

import java.util.List;

import org.eclipse.emf.ecore.EObject;

/**
 * <!-- begin-user-doc -->
 * A representation of the model object '<em><b>Action Type</b></em>'.
 * <!-- end-user-doc -->
 *
 * <p>
 * The following features are supported:
 * <ul>
 *   <li>{@link com.galranex.forms.action.type.ActionType#getUrl <em>Url</em>}</li>
 *   <li>{@link com.galranex.forms.action.type.ActionType#getAux1 <em>Aux1</em>}</li>
 *   <li>{@link com.galranex.forms.action.type.ActionType#getAux2 <em>Aux2</em>}</li>
 *   <li>{@link com.galranex.forms.action.type.ActionType#isAttachPdf <em>Attach Pdf</em>}</li>
 *   <li>{@link com.galranex.forms.action.type.ActionType#isAttachXml <em>Attach Xml</em>}</li>
 *   <li>{@link com.galranex.forms.action.type.ActionType#getAttachSnapshot <em>Attach Snapshot</em>}</li>
 *   <li>{@link com.galranex.forms.action.type.ActionType#isAttachUploadFiles <em>Attach Upload Files</em>}</li>
 *   <li>{@link com.galranex.forms.action.type.ActionType#getAttachGenForms <em>Attach Gen Forms</em>}</li>
 *   <li>{@link com.galranex.forms.action.type.ActionType#getGenFormIdsToAttach <em>Gen Form Ids To Attach</em>}</li>
 *   <li>{@link com.galranex.forms.action.type.ActionType#isAttachSignature <em>Attach Signature</em>}</li>
 * </ul>
 * </p>
 *
 * @see com.galranex.forms.action.type.ActionTypePackage#getActionType()
 * @model abstract="true"
 * @generated
 */
public interface ActionType extends EObject {
	/**
	 * Returns the value of the '<em><b>Url</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <p>
	 * If the meaning of the '<em>Url</em>' attribute isn't clear,
	 * there really should be more of a description here...
	 * </p>
	 * <!-- end-user-doc -->
	 * @return the value of the '<em>Url</em>' attribute.
	 * @see #setUrl(String)
	 * @see com.galranex.forms.action.type.ActionTypePackage#getActionType_Url()
	 * @model
	 * @generated
	 */
	String getUrl();

	/**
	 * Sets the value of the '{@link com.galranex.forms.action.type.ActionType#getUrl <em>Url</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @param value the new value of the '<em>Url</em>' attribute.
	 * @see #getUrl()
	 * @generated
	 */
	void setUrl(String value);

	/**
	 * Returns the value of the '<em><b>Aux1</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <p>
	 * If the meaning of the '<em>Aux1</em>' attribute isn't clear,
	 * there really should be more of a description here...
	 * </p>
	 * <!-- end-user-doc -->
	 * @return the value of the '<em>Aux1</em>' attribute.
	 * @see #setAux1(String)
	 * @see com.galranex.forms.action.type.ActionTypePackage#getActionType_Aux1()
	 * @model
	 * @generated
	 */
	String getAux1();

	/**
	 * Sets the value of the '{@link com.galranex.forms.action.type.ActionType#getAux1 <em>Aux1</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @param value the new value of the '<em>Aux1</em>' attribute.
	 * @see #getAux1()
	 * @generated
	 */
	void setAux1(String value);

	/**
	 * Returns the value of the '<em><b>Aux2</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <p>
	 * If the meaning of the '<em>Aux2</em>' attribute isn't clear,
	 * there really should be more of a description here...
	 * </p>
	 * <!-- end-user-doc -->
	 * @return the value of the '<em>Aux2</em>' attribute.
	 * @see #setAux2(String)
	 * @see com.galranex.forms.action.type.ActionTypePackage#getActionType_Aux2()
	 * @model
	 * @generated
	 */
	String getAux2();

	/**
	 * Sets the value of the '{@link com.galranex.forms.action.type.ActionType#getAux2 <em>Aux2</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @param value the new value of the '<em>Aux2</em>' attribute.
	 * @see #getAux2()
	 * @generated
	 */
	void setAux2(String value);

	/**
	 * Returns the value of the '<em><b>Attach Pdf</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <p>
	 * If the meaning of the '<em>Attach Pdf</em>' attribute isn't clear,
	 * there really should be more of a description here...
	 * </p>
	 * <!-- end-user-doc -->
	 * @return the value of the '<em>Attach Pdf</em>' attribute.
	 * @see #setAttachPdf(boolean)
	 * @see com.galranex.forms.action.type.ActionTypePackage#getActionType_AttachPdf()
	 * @model dataType="org.eclipse.xsd.XSDBoolean"
	 * @generated
	 */
	boolean isAttachPdf();

	/**
	 * Sets the value of the '{@link com.galranex.forms.action.type.ActionType#isAttachPdf <em>Attach Pdf</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @param value the new value of the '<em>Attach Pdf</em>' attribute.
	 * @see #isAttachPdf()
	 * @generated
	 */
	void setAttachPdf(boolean value);

	/**
	 * Returns the value of the '<em><b>Attach Xml</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <p>
	 * If the meaning of the '<em>Attach Xml</em>' attribute isn't clear,
	 * there really should be more of a description here...
	 * </p>
	 * <!-- end-user-doc -->
	 * @return the value of the '<em>Attach Xml</em>' attribute.
	 * @see #setAttachXml(boolean)
	 * @see com.galranex.forms.action.type.ActionTypePackage#getActionType_AttachXml()
	 * @model dataType="org.eclipse.xsd.XSDBoolean"
	 * @generated
	 */
	boolean isAttachXml();

	/**
	 * Sets the value of the '{@link com.galranex.forms.action.type.ActionType#isAttachXml <em>Attach Xml</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @param value the new value of the '<em>Attach Xml</em>' attribute.
	 * @see #isAttachXml()
	 * @generated
	 */
	void setAttachXml(boolean value);

	/**
	 * Returns the value of the '<em><b>Attach Snapshot</b></em>' attribute.
	 * The literals are from the enumeration {@link com.galranex.forms.action.type.SnapshotFormat}.
	 * <!-- begin-user-doc -->
	 * <p>
	 * If the meaning of the '<em>Attach Snapshot</em>' attribute isn't clear,
	 * there really should be more of a description here...
	 * </p>
	 * <!-- end-user-doc -->
	 * @return the value of the '<em>Attach Snapshot</em>' attribute.
	 * @see com.galranex.forms.action.type.SnapshotFormat
	 * @see #setAttachSnapshot(SnapshotFormat)
	 * @see com.galranex.forms.action.type.ActionTypePackage#getActionType_AttachSnapshot()
	 * @model
	 * @generated
	 */
	SnapshotFormat getAttachSnapshot();

	/**
	 * Sets the value of the '{@link com.galranex.forms.action.type.ActionType#getAttachSnapshot <em>Attach Snapshot</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @param value the new value of the '<em>Attach Snapshot</em>' attribute.
	 * @see com.galranex.forms.action.type.SnapshotFormat
	 * @see #getAttachSnapshot()
	 * @generated
	 */
	void setAttachSnapshot(SnapshotFormat value);

	/**
	 * Returns the value of the '<em><b>Attach Upload Files</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <p>
	 * If the meaning of the '<em>Attach Upload Files</em>' attribute isn't clear,
	 * there really should be more of a description here...
	 * </p>
	 * <!-- end-user-doc -->
	 * @return the value of the '<em>Attach Upload Files</em>' attribute.
	 * @see #setAttachUploadFiles(boolean)
	 * @see com.galranex.forms.action.type.ActionTypePackage#getActionType_AttachUploadFiles()
	 * @model dataType="org.eclipse.xsd.XSDBoolean"
	 * @generated
	 */
	boolean isAttachUploadFiles();

	/**
	 * Sets the value of the '{@link com.galranex.forms.action.type.ActionType#isAttachUploadFiles <em>Attach Upload Files</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @param value the new value of the '<em>Attach Upload Files</em>' attribute.
	 * @see #isAttachUploadFiles()
	 * @generated
	 */
	void setAttachUploadFiles(boolean value);

	/**
	 * Returns the value of the '<em><b>Attach Gen Forms</b></em>' attribute.
	 * The literals are from the enumeration {@link com.galranex.forms.action.type.AttachmentSelection}.
	 * <!-- begin-user-doc -->
	 * <p>
	 * If the meaning of the '<em>Attach Gen Forms</em>' attribute isn't clear,
	 * there really should be more of a description here...
	 * </p>
	 * <!-- end-user-doc -->
	 * @return the value of the '<em>Attach Gen Forms</em>' attribute.
	 * @see com.galranex.forms.action.type.AttachmentSelection
	 * @see #setAttachGenForms(AttachmentSelection)
	 * @see com.galranex.forms.action.type.ActionTypePackage#getActionType_AttachGenForms()
	 * @model
	 * @generated
	 */
	AttachmentSelection getAttachGenForms();

	/**
	 * Sets the value of the '{@link com.galranex.forms.action.type.ActionType#getAttachGenForms <em>Attach Gen Forms</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @param value the new value of the '<em>Attach Gen Forms</em>' attribute.
	 * @see com.galranex.forms.action.type.AttachmentSelection
	 * @see #getAttachGenForms()
	 * @generated
	 */
	void setAttachGenForms(AttachmentSelection value);

	/**
	 * Returns the value of the '<em><b>Gen Form Ids To Attach</b></em>' attribute list.
	 * The list contents are of type {@link java.lang.String}.
	 * <!-- begin-user-doc -->
	 * <p>
	 * If the meaning of the '<em>Gen Form Ids To Attach</em>' attribute list isn't clear,
	 * there really should be more of a description here...
	 * </p>
	 * <!-- end-user-doc -->
	 * @return the value of the '<em>Gen Form Ids To Attach</em>' attribute list.
	 * @see com.galranex.forms.action.type.ActionTypePackage#getActionType_GenFormIdsToAttach()
	 * @model
	 * @generated
	 */
	List<String> getGenFormIdsToAttach();

	/**
	 * Returns the value of the '<em><b>Attach Signature</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <p>
	 * If the meaning of the '<em>Attach Signature</em>' attribute isn't clear,
	 * there really should be more of a description here...
	 * </p>
	 * <!-- end-user-doc -->
	 * @return the value of the '<em>Attach Signature</em>' attribute.
	 * @see #setAttachSignature(boolean)
	 * @see com.galranex.forms.action.type.ActionTypePackage#getActionType_AttachSignature()
	 * @model dataType="org.eclipse.xsd.XSDBoolean"
	 * @generated
	 */
	boolean isAttachSignature();

	/**
	 * Sets the value of the '{@link com.galranex.forms.action.type.ActionType#isAttachSignature <em>Attach Signature</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @param value the new value of the '<em>Attach Signature</em>' attribute.
	 * @see #isAttachSignature()
	 * @generated
	 */
	void setAttachSignature(boolean value);

	/**
	 * Sets the value of the '{@link com.galranex.forms.action.type.ActionType#getGenFormIdsToAttach <em>Gen Form Ids To Attach</em>}' attribute list.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @param value the new value of the '<em>Gen Form Ids To Attach</em>' attribute list.
	 * @see #getGenFormIdsToAttach()
	 * @generated
	 */
	void setGenFormIdsToAttach(List<String> value);

} // ActionType
