package com.galranex.forms.form.instance;

/**
 * <!-- begin-user-doc --> A representation of the model object '<em><b>Upload Control</b></em>'.
 * <!-- end-user-doc -->
 *
 * <p>
 * The following features are supported:
 * </p>
 * <ul>
 *   <li>{@link com.galranex.forms.form.instance.UploadControl#isMaxReached <em>Max Reached</em>}</li>
 *   <li>{@link com.galranex.forms.form.instance.UploadControl#getMinFiles <em>Min Files</em>}</li>
 *   <li>{@link com.galranex.forms.form.instance.UploadControl#getMaxFiles <em>Max Files</em>}</li>
 * </ul>
 *
 * @see com.galranex.forms.form.instance.FormPackage#getUploadControl()
 * @model
 * @generated
 */
public interface UploadControl extends Control {
	/**
	 * Returns the value of the '<em><b>Max Reached</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <p>
	 * If the meaning of the '<em>Max Reached</em>' attribute isn't clear,
	 * there really should be more of a description here...
	 * </p>
	 * <!-- end-user-doc -->
	 * @return the value of the '<em>Max Reached</em>' attribute.
	 * @see #setMaxReached(boolean)
	 * @see com.galranex.forms.form.instance.FormPackage#getUploadControl_MaxReached()
	 * @model transient="true" changeable="false" volatile="true" derived="true"
	 * @generated
	 */
	boolean isMaxReached();

	/**
	 * Sets the value of the '{@link com.galranex.forms.form.instance.UploadControl#isMaxReached <em>Max Reached</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @param value the new value of the '<em>Max Reached</em>' attribute.
	 * @see #isMaxReached()
	 * @generated
	 */
	void setMaxReached(boolean value);

	/**
	 * Returns the value of the '<em><b>Min Files</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <p>
	 * If the meaning of the '<em>Min Files</em>' attribute isn't clear,
	 * there really should be more of a description here...
	 * </p>
	 * <!-- end-user-doc -->
	 * @return the value of the '<em>Min Files</em>' attribute.
	 * @see #isSetMinFiles()
	 * @see #unsetMinFiles()
	 * @see #setMinFiles(int)
	 * @see com.galranex.forms.form.instance.FormPackage#getUploadControl_MinFiles()
	 * @model unsettable="true"
	 * @generated
	 */
	int getMinFiles();

	/**
	 * Sets the value of the '{@link com.galranex.forms.form.instance.UploadControl#getMinFiles <em>Min Files</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @param value the new value of the '<em>Min Files</em>' attribute.
	 * @see #isSetMinFiles()
	 * @see #unsetMinFiles()
	 * @see #getMinFiles()
	 * @generated
	 */
	void setMinFiles(int value);

	/**
	 * Unsets the value of the '{@link com.galranex.forms.form.instance.UploadControl#getMinFiles <em>Min Files</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #isSetMinFiles()
	 * @see #getMinFiles()
	 * @see #setMinFiles(int)
	 * @generated
	 */
	void unsetMinFiles();

	/**
	 * Returns whether the value of the '{@link com.galranex.forms.form.instance.UploadControl#getMinFiles <em>Min Files</em>}' attribute is set.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return whether the value of the '<em>Min Files</em>' attribute is set.
	 * @see #unsetMinFiles()
	 * @see #getMinFiles()
	 * @see #setMinFiles(int)
	 * @generated
	 */
	boolean isSetMinFiles();

	/**
	 * Returns the value of the '<em><b>Max Files</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <p>
	 * If the meaning of the '<em>Max Files</em>' attribute isn't clear,
	 * there really should be more of a description here...
	 * </p>
	 * <!-- end-user-doc -->
	 * @return the value of the '<em>Max Files</em>' attribute.
	 * @see #isSetMaxFiles()
	 * @see #unsetMaxFiles()
	 * @see #setMaxFiles(int)
	 * @see com.galranex.forms.form.instance.FormPackage#getUploadControl_MaxFiles()
	 * @model unsettable="true"
	 * @generated
	 */
	int getMaxFiles();

	/**
	 * Sets the value of the '{@link com.galranex.forms.form.instance.UploadControl#getMaxFiles <em>Max Files</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @param value the new value of the '<em>Max Files</em>' attribute.
	 * @see #isSetMaxFiles()
	 * @see #unsetMaxFiles()
	 * @see #getMaxFiles()
	 * @generated
	 */
	void setMaxFiles(int value);

	/**
	 * Unsets the value of the '{@link com.galranex.forms.form.instance.UploadControl#getMaxFiles <em>Max Files</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #isSetMaxFiles()
	 * @see #getMaxFiles()
	 * @see #setMaxFiles(int)
	 * @generated
	 */
	void unsetMaxFiles();

	/**
	 * Returns whether the value of the '{@link com.galranex.forms.form.instance.UploadControl#getMaxFiles <em>Max Files</em>}' attribute is set.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return whether the value of the '<em>Max Files</em>' attribute is set.
	 * @see #unsetMaxFiles()
	 * @see #getMaxFiles()
	 * @see #setMaxFiles(int)
	 * @generated
	 */
	boolean isSetMaxFiles();

} // UploadControl
