package com.galranex.forms.flow.instance;

import com.galranex.forms.form.instance.Form;

/**
 * an activity that deals with a form, reviewing, or approving
 * <!-- end-user-doc --> <!-- begin-model-doc -->
 * a work activity related to the review and approval of a form. <!--
 * end-model-doc -->
 * 
 * <!-- begin-model-doc --> We would like to think it an ACL
 * (access control list) because a Obvefen form node (for system reviewer
 * tasks) can have read and write privileges given per field.
 * <!-- end-model-doc -->
 * 
 * 
 *         {@generated}
 * @see com.galranex.forms.flow.instance.FlowPackage#getFormActivity()
 * @model
 */
public interface FormActivity extends Activity {
	
    /**
     * Returns the value of the '<em><b>Form</b></em>' containment
     * reference. <!-- begin-user-doc -->
     * <p>
     * If the meaning of the '<em>Form</em>' containment reference
     * isn't clear, there really should be more of a description here.
     * </p>
     * <!-- end-user-doc -->
     * 
     * @return the value of the '<em>Form</em>' containment reference.
     * @see #setForm(Form)
     * @see com.galranex.forms.flow.instance.FlowPackage#getFormActivity_Form()
     * @model containment="true"
     */
    Form getForm();

    /**
     * Sets the value of the '
     * {@link com.galranex.forms.flow.instance.FormActivity#getForm <em>Form</em>}
     * ' containment reference. <!-- begin-user-doc --> <!--
     * end-user-doc -->
     * 
     * @param value the new value of the '<em>Form</em>' containment
     *           reference.
     * @see #getForm()
     */
    void setForm(Form value);
}
