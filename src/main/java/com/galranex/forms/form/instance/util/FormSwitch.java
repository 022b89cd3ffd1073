package com.galranex.forms.form.instance.util;

import com.galranex.forms.core.BaseNode;
import com.galranex.forms.core.ContentChangeAware;
import com.galranex.forms.core.ControlledInstance;
import com.galranex.forms.core.IndexedNode;
import com.galranex.forms.core.Instance;
import com.galranex.forms.core.PathEvaluator;
import com.galranex.forms.core.Position;
import com.galranex.forms.core.Public;
import com.galranex.forms.document.instance.DocumentContainer;
import com.galranex.forms.form.instance.Binding;
import com.galranex.forms.form.instance.ComboBoxControl;
import com.galranex.forms.form.instance.Control;
import com.galranex.forms.form.instance.DateTimeControl;
import com.galranex.forms.form.instance.DocumentBinding;
import com.galranex.forms.form.instance.DynamicPropertyHolder;
import com.galranex.forms.form.instance.Form;
import com.galranex.forms.form.instance.FormPackage;
import com.galranex.forms.form.instance.FormRule;
import com.galranex.forms.form.instance.FormViewerControl;
import com.galranex.forms.form.instance.GroupControl;
import com.galranex.forms.form.instance.ImageControl;
import com.galranex.forms.form.instance.InitialState;
import com.galranex.forms.form.instance.InputControl;
import com.galranex.forms.form.instance.LabelControl;
import com.galranex.forms.form.instance.LinkControl;
import com.galranex.forms.form.instance.OutputControl;
import com.galranex.forms.form.instance.PageBreakControl;
import com.galranex.forms.form.instance.PanelControl;
import com.galranex.forms.form.instance.PasswordControl;
import com.galranex.forms.form.instance.RangeControl;
import com.galranex.forms.form.instance.RepeatControl;
import com.galranex.forms.form.instance.RichTextareaControl;
import com.galranex.forms.form.instance.SecretControl;
import com.galranex.forms.form.instance.SectionControl;
import com.galranex.forms.form.instance.Select1Control;
import com.galranex.forms.form.instance.SelectControl;
import com.galranex.forms.form.instance.SelectItem;
import com.galranex.forms.form.instance.SignatureControl;
import com.galranex.forms.form.instance.SubmitControl;
import com.galranex.forms.form.instance.SwitchCase;
import com.galranex.forms.form.instance.SwitchControl;
import com.galranex.forms.form.instance.TableControl;
import com.galranex.forms.form.instance.TableHeaderControl;
import com.galranex.forms.form.instance.TextareaControl;
import com.galranex.forms.form.instance.TriggerControl;
import com.galranex.forms.form.instance.UploadControl;
import com.galranex.forms.form.instance.VideoControl;
import com.galranex.forms.form.instance.VirtualControl;
import com.galranex.forms.rule.instance.Rule;
import com.galranex.forms.security.Secured;

import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.util.Switch;

/**
 * <!-- begin-user-doc --> The <b>Switch</b> for the model's inheritance hierarchy. It supports the call
 * {@link #doSwitch(EObject) doSwitch(object)} to invoke the <code>caseXXX</code> method for each class of the model,
 * starting with the actual class of the object and proceeding up the inheritance hierarchy until a non-null result is
 * returned, which is the result of the switch. <!-- end-user-doc -->
 *
 * @see com.galranex.forms.form.instance.FormPackage
 * @generated
 */
public class FormSwitch<T> extends Switch<T> {

    /**
     * The cached model package <!-- begin-user-doc --> <!-- end-user-doc -->
     *
     * @generated
     */
    protected static FormPackage modelPackage;

    /**
     * Creates an instance of the switch. <!-- begin-user-doc --> <!-- end-user-doc -->
     *
     * @generated
     */
    public FormSwitch() {
        if (modelPackage == null) {
            modelPackage = FormPackage.eINSTANCE;
        }
    }

    /**
     * Checks whether this is a switch for the given package. <!-- begin-user-doc --> <!-- end-user-doc -->
     *
     * @param ePackage the package in question.
     * @return whether this is a switch for the given package.
     * @generated
     */
    @Override
    protected boolean isSwitchFor(EPackage ePackage) {
        return ePackage == modelPackage;
    }

    /**
     * Calls <code>caseXXX</code> for each class of the model until one returns a non null result; it yields that result.
     * <!-- begin-user-doc --> <!-- end-user-doc -->
     *
     * @return the first non-null result returned by a <code>caseXXX</code> call.
     * @generated
     */
    @Override
    protected T doSwitch(int classifierID, EObject theEObject) {
        switch (classifierID) {
            case 0: {
                Form form = (Form)theEObject;
                T result = caseForm(form);
                if (result == null) result = caseInstance(form);
                if (result == null) result = casePathEvaluator(form);
                if (result == null) result = casePublic(form);
                if (result == null) result = caseDocumentContainer(form);
                if (result == null) result = caseControlledInstance(form);
                if (result == null) result = casePosition(form);
                if (result == null) result = caseContentChangeAware(form);
                if (result == null) result = caseBaseNode(form);
                if (result == null) result = caseSecured(form);
                if (result == null) result = defaultCase(theEObject);
                return result;
            }
            case 1: {
                InitialState initialState = (InitialState)theEObject;
                T result = caseInitialState(initialState);
                if (result == null) result = defaultCase(theEObject);
                return result;
            }
            case 2: {
                FormRule formRule = (FormRule)theEObject;
                T result = caseFormRule(formRule);
                if (result == null) result = caseRule(formRule);
                if (result == null) result = caseInstance(formRule);
                if (result == null) result = caseBaseNode(formRule);
                if (result == null) result = defaultCase(theEObject);
                return result;
            }
            case 3: {
                Binding binding = (Binding)theEObject;
                T result = caseBinding(binding);
                if (result == null) result = caseInstance(binding);
                if (result == null) result = caseBaseNode(binding);
                if (result == null) result = defaultCase(theEObject);
                return result;
            }
            case 4: {
                DocumentBinding documentBinding = (DocumentBinding)theEObject;
                T result = caseDocumentBinding(documentBinding);
                if (result == null) result = caseBinding(documentBinding);
                if (result == null) result = caseInstance(documentBinding);
                if (result == null) result = caseBaseNode(documentBinding);
                if (result == null) result = defaultCase(theEObject);
                return result;
            }
            case 5: {
                Control control = (Control)theEObject;
                T result = caseControl(control);
                if (result == null) result = caseInstance(control);
                if (result == null) result = caseIndexedNode(control);
                if (result == null) result = caseControlledInstance(control);
                if (result == null) result = caseBaseNode(control);
                if (result == null) result = defaultCase(theEObject);
                return result;
            }
            case 6: {
                GroupControl groupControl = (GroupControl)theEObject;
                T result = caseGroupControl(groupControl);
                if (result == null) result = caseControl(groupControl);
                if (result == null) result = caseInstance(groupControl);
                if (result == null) result = caseIndexedNode(groupControl);
                if (result == null) result = caseControlledInstance(groupControl);
                if (result == null) result = caseBaseNode(groupControl);
                if (result == null) result = defaultCase(theEObject);
                return result;
            }
            case 7: {
                SectionControl sectionControl = (SectionControl)theEObject;
                T result = caseSectionControl(sectionControl);
                if (result == null) result = caseGroupControl(sectionControl);
                if (result == null) result = caseControl(sectionControl);
                if (result == null) result = caseInstance(sectionControl);
                if (result == null) result = caseIndexedNode(sectionControl);
                if (result == null) result = caseControlledInstance(sectionControl);
                if (result == null) result = caseBaseNode(sectionControl);
                if (result == null) result = defaultCase(theEObject);
                return result;
            }
            case 8: {
                PanelControl panelControl = (PanelControl)theEObject;
                T result = casePanelControl(panelControl);
                if (result == null) result = caseGroupControl(panelControl);
                if (result == null) result = caseControl(panelControl);
                if (result == null) result = caseInstance(panelControl);
                if (result == null) result = caseIndexedNode(panelControl);
                if (result == null) result = caseControlledInstance(panelControl);
                if (result == null) result = caseBaseNode(panelControl);
                if (result == null) result = defaultCase(theEObject);
                return result;
            }
            case 9: {
                RepeatControl repeatControl = (RepeatControl)theEObject;
                T result = caseRepeatControl(repeatControl);
                if (result == null) result = caseGroupControl(repeatControl);
                if (result == null) result = caseControl(repeatControl);
                if (result == null) result = caseInstance(repeatControl);
                if (result == null) result = caseIndexedNode(repeatControl);
                if (result == null) result = caseControlledInstance(repeatControl);
                if (result == null) result = caseBaseNode(repeatControl);
                if (result == null) result = defaultCase(theEObject);
                return result;
            }
            case 10: {
                SwitchControl switchControl = (SwitchControl)theEObject;
                T result = caseSwitchControl(switchControl);
                if (result == null) result = caseControl(switchControl);
                if (result == null) result = caseInstance(switchControl);
                if (result == null) result = caseIndexedNode(switchControl);
                if (result == null) result = caseControlledInstance(switchControl);
                if (result == null) result = caseBaseNode(switchControl);
                if (result == null) result = defaultCase(theEObject);
                return result;
            }
            case 11: {
                SwitchCase switchCase = (SwitchCase)theEObject;
                T result = caseSwitchCase(switchCase);
                if (result == null) result = caseGroupControl(switchCase);
                if (result == null) result = caseControl(switchCase);
                if (result == null) result = caseInstance(switchCase);
                if (result == null) result = caseIndexedNode(switchCase);
                if (result == null) result = caseControlledInstance(switchCase);
                if (result == null) result = caseBaseNode(switchCase);
                if (result == null) result = defaultCase(theEObject);
                return result;
            }
            case 12: {
                InputControl inputControl = (InputControl)theEObject;
                T result = caseInputControl(inputControl);
                if (result == null) result = caseControl(inputControl);
                if (result == null) result = caseInstance(inputControl);
                if (result == null) result = caseIndexedNode(inputControl);
                if (result == null) result = caseControlledInstance(inputControl);
                if (result == null) result = caseBaseNode(inputControl);
                if (result == null) result = defaultCase(theEObject);
                return result;
            }
            case 13: {
                RichTextareaControl richTextareaControl = (RichTextareaControl)theEObject;
                T result = caseRichTextareaControl(richTextareaControl);
                if (result == null) result = caseControl(richTextareaControl);
                if (result == null) result = caseInstance(richTextareaControl);
                if (result == null) result = caseIndexedNode(richTextareaControl);
                if (result == null) result = caseControlledInstance(richTextareaControl);
                if (result == null) result = caseBaseNode(richTextareaControl);
                if (result == null) result = defaultCase(theEObject);
                return result;
            }
            case 14: {
                SecretControl secretControl = (SecretControl)theEObject;
                T result = caseSecretControl(secretControl);
                if (result == null) result = caseControl(secretControl);
                if (result == null) result = caseInstance(secretControl);
                if (result == null) result = caseIndexedNode(secretControl);
                if (result == null) result = caseControlledInstance(secretControl);
                if (result == null) result = caseBaseNode(secretControl);
                if (result == null) result = defaultCase(theEObject);
                return result;
            }
            case 15: {
                TextareaControl textareaControl = (TextareaControl)theEObject;
                T result = caseTextareaControl(textareaControl);
                if (result == null) result = caseControl(textareaControl);
                if (result == null) result = caseInstance(textareaControl);
                if (result == null) result = caseIndexedNode(textareaControl);
                if (result == null) result = caseControlledInstance(textareaControl);
                if (result == null) result = caseBaseNode(textareaControl);
                if (result == null) result = defaultCase(theEObject);
                return result;
            }
            case 16: {
                OutputControl outputControl = (OutputControl)theEObject;
                T result = caseOutputControl(outputControl);
                if (result == null) result = caseControl(outputControl);
                if (result == null) result = caseInstance(outputControl);
                if (result == null) result = caseIndexedNode(outputControl);
                if (result == null) result = caseControlledInstance(outputControl);
                if (result == null) result = caseBaseNode(outputControl);
                if (result == null) result = defaultCase(theEObject);
                return result;
            }
            case 17: {
                VideoControl videoControl = (VideoControl)theEObject;
                T result = caseVideoControl(videoControl);
                if (result == null) result = caseOutputControl(videoControl);
                if (result == null) result = caseControl(videoControl);
                if (result == null) result = caseInstance(videoControl);
                if (result == null) result = caseIndexedNode(videoControl);
                if (result == null) result = caseControlledInstance(videoControl);
                if (result == null) result = caseBaseNode(videoControl);
                if (result == null) result = defaultCase(theEObject);
                return result;
            }
            case 18: {
                ImageControl imageControl = (ImageControl)theEObject;
                T result = caseImageControl(imageControl);
                if (result == null) result = caseOutputControl(imageControl);
                if (result == null) result = caseControl(imageControl);
                if (result == null) result = caseInstance(imageControl);
                if (result == null) result = caseIndexedNode(imageControl);
                if (result == null) result = caseControlledInstance(imageControl);
                if (result == null) result = caseBaseNode(imageControl);
                if (result == null) result = defaultCase(theEObject);
                return result;
            }
            case 19: {
                LinkControl linkControl = (LinkControl)theEObject;
                T result = caseLinkControl(linkControl);
                if (result == null) result = caseOutputControl(linkControl);
                if (result == null) result = caseControl(linkControl);
                if (result == null) result = caseInstance(linkControl);
                if (result == null) result = caseIndexedNode(linkControl);
                if (result == null) result = caseControlledInstance(linkControl);
                if (result == null) result = caseBaseNode(linkControl);
                if (result == null) result = defaultCase(theEObject);
                return result;
            }
            case 20: {
                RangeControl rangeControl = (RangeControl)theEObject;
                T result = caseRangeControl(rangeControl);
                if (result == null) result = caseControl(rangeControl);
                if (result == null) result = caseInstance(rangeControl);
                if (result == null) result = caseIndexedNode(rangeControl);
                if (result == null) result = caseControlledInstance(rangeControl);
                if (result == null) result = caseBaseNode(rangeControl);
                if (result == null) result = defaultCase(theEObject);
                return result;
            }
            case 21: {
                UploadControl uploadControl = (UploadControl)theEObject;
                T result = caseUploadControl(uploadControl);
                if (result == null) result = caseControl(uploadControl);
                if (result == null) result = caseInstance(uploadControl);
                if (result == null) result = caseIndexedNode(uploadControl);
                if (result == null) result = caseControlledInstance(uploadControl);
                if (result == null) result = caseBaseNode(uploadControl);
                if (result == null) result = defaultCase(theEObject);
                return result;
            }
            case 22: {
                TriggerControl triggerControl = (TriggerControl)theEObject;
                T result = caseTriggerControl(triggerControl);
                if (result == null) result = caseControl(triggerControl);
                if (result == null) result = caseInstance(triggerControl);
                if (result == null) result = caseIndexedNode(triggerControl);
                if (result == null) result = caseControlledInstance(triggerControl);
                if (result == null) result = caseBaseNode(triggerControl);
                if (result == null) result = defaultCase(theEObject);
                return result;
            }
            case 23: {
                SubmitControl submitControl = (SubmitControl)theEObject;
                T result = caseSubmitControl(submitControl);
                if (result == null) result = caseControl(submitControl);
                if (result == null) result = caseInstance(submitControl);
                if (result == null) result = caseIndexedNode(submitControl);
                if (result == null) result = caseControlledInstance(submitControl);
                if (result == null) result = caseBaseNode(submitControl);
                if (result == null) result = defaultCase(theEObject);
                return result;
            }
            case 24: {
                SelectControl selectControl = (SelectControl)theEObject;
                T result = caseSelectControl(selectControl);
                if (result == null) result = caseControl(selectControl);
                if (result == null) result = caseDynamicPropertyHolder(selectControl);
                if (result == null) result = caseInstance(selectControl);
                if (result == null) result = caseIndexedNode(selectControl);
                if (result == null) result = caseControlledInstance(selectControl);
                if (result == null) result = caseBaseNode(selectControl);
                if (result == null) result = defaultCase(theEObject);
                return result;
            }
            case 25: {
                Select1Control select1Control = (Select1Control)theEObject;
                T result = caseSelect1Control(select1Control);
                if (result == null) result = caseSelectControl(select1Control);
                if (result == null) result = caseControl(select1Control);
                if (result == null) result = caseDynamicPropertyHolder(select1Control);
                if (result == null) result = caseInstance(select1Control);
                if (result == null) result = caseIndexedNode(select1Control);
                if (result == null) result = caseControlledInstance(select1Control);
                if (result == null) result = caseBaseNode(select1Control);
                if (result == null) result = defaultCase(theEObject);
                return result;
            }
            case 26: {
                SelectItem selectItem = (SelectItem)theEObject;
                T result = caseSelectItem(selectItem);
                if (result == null) result = caseInstance(selectItem);
                if (result == null) result = caseBaseNode(selectItem);
                if (result == null) result = defaultCase(theEObject);
                return result;
            }
            case 27: {
                TableControl tableControl = (TableControl)theEObject;
                T result = caseTableControl(tableControl);
                if (result == null) result = caseGroupControl(tableControl);
                if (result == null) result = caseControl(tableControl);
                if (result == null) result = caseInstance(tableControl);
                if (result == null) result = caseIndexedNode(tableControl);
                if (result == null) result = caseControlledInstance(tableControl);
                if (result == null) result = caseBaseNode(tableControl);
                if (result == null) result = defaultCase(theEObject);
                return result;
            }
            case 28: {
                TableHeaderControl tableHeaderControl = (TableHeaderControl)theEObject;
                T result = caseTableHeaderControl(tableHeaderControl);
                if (result == null) result = caseGroupControl(tableHeaderControl);
                if (result == null) result = caseControl(tableHeaderControl);
                if (result == null) result = caseInstance(tableHeaderControl);
                if (result == null) result = caseIndexedNode(tableHeaderControl);
                if (result == null) result = caseControlledInstance(tableHeaderControl);
                if (result == null) result = caseBaseNode(tableHeaderControl);
                if (result == null) result = defaultCase(theEObject);
                return result;
            }
            case 29: {
                LabelControl labelControl = (LabelControl)theEObject;
                T result = caseLabelControl(labelControl);
                if (result == null) result = caseControl(labelControl);
                if (result == null) result = caseInstance(labelControl);
                if (result == null) result = caseIndexedNode(labelControl);
                if (result == null) result = caseControlledInstance(labelControl);
                if (result == null) result = caseBaseNode(labelControl);
                if (result == null) result = defaultCase(theEObject);
                return result;
            }
            case 30: {
                DateTimeControl dateTimeControl = (DateTimeControl)theEObject;
                T result = caseDateTimeControl(dateTimeControl);
                if (result == null) result = caseInputControl(dateTimeControl);
                if (result == null) result = caseControl(dateTimeControl);
                if (result == null) result = caseInstance(dateTimeControl);
                if (result == null) result = caseIndexedNode(dateTimeControl);
                if (result == null) result = caseControlledInstance(dateTimeControl);
                if (result == null) result = caseBaseNode(dateTimeControl);
                if (result == null) result = defaultCase(theEObject);
                return result;
            }
            case 31: {
                FormViewerControl formViewerControl = (FormViewerControl)theEObject;
                T result = caseFormViewerControl(formViewerControl);
                if (result == null) result = caseOutputControl(formViewerControl);
                if (result == null) result = caseControl(formViewerControl);
                if (result == null) result = caseInstance(formViewerControl);
                if (result == null) result = caseIndexedNode(formViewerControl);
                if (result == null) result = caseControlledInstance(formViewerControl);
                if (result == null) result = caseBaseNode(formViewerControl);
                if (result == null) result = defaultCase(theEObject);
                return result;
            }
            case 32: {
                SignatureControl signatureControl = (SignatureControl)theEObject;
                T result = caseSignatureControl(signatureControl);
                if (result == null) result = caseControl(signatureControl);
                if (result == null) result = caseInstance(signatureControl);
                if (result == null) result = caseIndexedNode(signatureControl);
                if (result == null) result = caseControlledInstance(signatureControl);
                if (result == null) result = caseBaseNode(signatureControl);
                if (result == null) result = defaultCase(theEObject);
                return result;
            }
            case 33: {
                VirtualControl virtualControl = (VirtualControl)theEObject;
                T result = caseVirtualControl(virtualControl);
                if (result == null) result = caseGroupControl(virtualControl);
                if (result == null) result = caseControl(virtualControl);
                if (result == null) result = caseInstance(virtualControl);
                if (result == null) result = caseIndexedNode(virtualControl);
                if (result == null) result = caseControlledInstance(virtualControl);
                if (result == null) result = caseBaseNode(virtualControl);
                if (result == null) result = defaultCase(theEObject);
                return result;
            }
            case 34: {
                PageBreakControl pageBreakControl = (PageBreakControl)theEObject;
                T result = casePageBreakControl(pageBreakControl);
                if (result == null) result = caseControl(pageBreakControl);
                if (result == null) result = caseInstance(pageBreakControl);
                if (result == null) result = caseIndexedNode(pageBreakControl);
                if (result == null) result = caseControlledInstance(pageBreakControl);
                if (result == null) result = caseBaseNode(pageBreakControl);
                if (result == null) result = defaultCase(theEObject);
                return result;
            }
            case 35: {
                ComboBoxControl comboBoxControl = (ComboBoxControl)theEObject;
                T result = caseComboBoxControl(comboBoxControl);
                if (result == null) result = caseControl(comboBoxControl);
                if (result == null) result = caseDynamicPropertyHolder(comboBoxControl);
                if (result == null) result = caseInstance(comboBoxControl);
                if (result == null) result = caseIndexedNode(comboBoxControl);
                if (result == null) result = caseControlledInstance(comboBoxControl);
                if (result == null) result = caseBaseNode(comboBoxControl);
                if (result == null) result = defaultCase(theEObject);
                return result;
            }
            case 36: {
                DynamicPropertyHolder dynamicPropertyHolder = (DynamicPropertyHolder)theEObject;
                T result = caseDynamicPropertyHolder(dynamicPropertyHolder);
                if (result == null) result = defaultCase(theEObject);
                return result;
            }
            case 37: {
                PasswordControl passwordControl = (PasswordControl)theEObject;
                T result = casePasswordControl(passwordControl);
                if (result == null) result = caseInputControl(passwordControl);
                if (result == null) result = caseControl(passwordControl);
                if (result == null) result = caseInstance(passwordControl);
                if (result == null) result = caseIndexedNode(passwordControl);
                if (result == null) result = caseControlledInstance(passwordControl);
                if (result == null) result = caseBaseNode(passwordControl);
                if (result == null) result = defaultCase(theEObject);
                return result;
            }
            default:
                return defaultCase(theEObject);
        }
    }

    /**
     * Returns the result of interpreting the object as an instance of '<em>Control</em>'. <!-- begin-user-doc --> This
     * implementation returns null; returning a non-null result will terminate the switch. <!-- end-user-doc -->
     *
     * @param object the target of the switch.
     * @return the result of interpreting the object as an instance of '<em>Control</em>'.
     * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(org.eclipse.emf.ecore.EObject)
     * @generated
     */
    public T caseControl (Control object) {
        return null;
    }

    /**
     * Returns the result of interpreting the object as an instance of '<em>Group Control</em>'. <!-- begin-user-doc -->
     * This implementation returns null; returning a non-null result will terminate the switch. <!-- end-user-doc -->
     *
     * @param object the target of the switch.
     * @return the result of interpreting the object as an instance of '<em>Group Control</em>'.
     * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(org.eclipse.emf.ecore.EObject)
     * @generated
     */
    public T caseGroupControl (GroupControl object) {
        return null;
    }

    /**
     * Returns the result of interpreting the object as an instance of '<em>Form</em>'. <!-- begin-user-doc --> This
     * implementation returns null; returning a non-null result will terminate the switch. <!-- end-user-doc -->
     *
     * @param object the target of the switch.
     * @return the result of interpreting the object as an instance of '<em>Form</em>'.
     * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(org.eclipse.emf.ecore.EObject)
     * @generated
     */
    public T caseForm (Form object) {
        return null;
    }

    /**
     * Returns the result of interpreting the object as an instance of '<em>Initial State</em>'. <!-- begin-user-doc -->
     * This implementation returns null; returning a non-null result will terminate the switch. <!-- end-user-doc -->
     *
     * @param object the target of the switch.
     * @return the result of interpreting the object as an instance of '<em>Initial State</em>'.
     * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(org.eclipse.emf.ecore.EObject)
     * @generated
     */
    public T caseInitialState (InitialState object) {
        return null;
    }

    /**
     * Returns the result of interpreting the object as an instance of '<em>Section Control</em>'. <!-- begin-user-doc
     * --> This implementation returns null; returning a non-null result will terminate the switch. <!-- end-user-doc
     * -->
     *
     * @param object the target of the switch.
     * @return the result of interpreting the object as an instance of '<em>Section Control</em>'.
     * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(org.eclipse.emf.ecore.EObject)
     * @generated
     */
    public T caseSectionControl (SectionControl object) {
        return null;
    }

    /**
     * Returns the result of interpreting the object as an instance of '<em>Panel Control</em>'. <!-- begin-user-doc -->
     * This implementation returns null; returning a non-null result will terminate the switch. <!-- end-user-doc -->
     *
     * @param object the target of the switch.
     * @return the result of interpreting the object as an instance of '<em>Panel Control</em>'.
     * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(org.eclipse.emf.ecore.EObject)
     * @generated
     */
    public T casePanelControl (PanelControl object) {
        return null;
    }

    /**
     * Returns the result of interpreting the object as an instance of '<em>Repeat Control</em>'. <!-- begin-user-doc -->
     * This implementation returns null; returning a non-null result will terminate the switch. <!-- end-user-doc -->
     *
     * @param object the target of the switch.
     * @return the result of interpreting the object as an instance of '<em>Repeat Control</em>'.
     * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(org.eclipse.emf.ecore.EObject)
     * @generated
     */
    public T caseRepeatControl (RepeatControl object) {
        return null;
    }

    /**
     * Returns the result of interpreting the object as an instance of '<em>Switch Control</em>'. <!-- begin-user-doc -->
     * This implementation returns null; returning a non-null result will terminate the switch. <!-- end-user-doc -->
     *
     * @param object the target of the switch.
     * @return the result of interpreting the object as an instance of '<em>Switch Control</em>'.
     * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(org.eclipse.emf.ecore.EObject)
     * @generated
     */
    public T caseSwitchControl (SwitchControl object) {
        return null;
    }

    /**
     * Returns the result of interpreting the object as an instance of '<em>Switch Case</em>'. <!-- begin-user-doc -->
     * This implementation returns null; returning a non-null result will terminate the switch. <!-- end-user-doc -->
     *
     * @param object the target of the switch.
     * @return the result of interpreting the object as an instance of '<em>Switch Case</em>'.
     * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(org.eclipse.emf.ecore.EObject)
     * @generated
     */
    public T caseSwitchCase (SwitchCase object) {
        return null;
    }

    /**
     * Returns the result of interpreting the object as an instance of '<em>Input Control</em>'. <!-- begin-user-doc --> This
     * implementation returns null; returning a non-null result will terminate the switch. <!-- end-user-doc -->
     *
     * @param object the target of the switch.
     * @return the result of interpreting the object as an instance of '<em>Input Control</em>'.
     * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(org.eclipse.emf.ecore.EObject)
     * @generated
     */
    public T caseInputControl (InputControl object) {
        return null;
    }

    /**
     * Returns the result of interpreting the object as an instance of '<em>Rich Textarea Control</em>'. <!--
     * begin-user-doc --> This implementation returns null; returning a non-null result will terminate the switch. <!--
     * end-user-doc -->
     *
     * @param object the target of the switch.
     * @return the result of interpreting the object as an instance of '<em>Rich Textarea Control</em>'.
     * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(org.eclipse.emf.ecore.EObject)
     * @generated
     */
    public T caseRichTextareaControl (RichTextareaControl object) {
        return null;
    }

    /**
     * Returns the result of interpreting the object as an instance of '<em>Secret Control</em>'. <!-- begin-user-doc -->
     * This implementation returns null; returning a non-null result will terminate the switch. <!-- end-user-doc -->
     *
     * @param object the target of the switch.
     * @return the result of interpreting the object as an instance of '<em>Secret Control</em>'.
     * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(org.eclipse.emf.ecore.EObject)
     * @generated
     */
    public T caseSecretControl (SecretControl object) {
        return null;
    }

    /**
     * Returns the result of interpreting the object as an instance of '<em>Textarea Control</em>'. <!-- begin-user-doc
     * --> This implementation returns null; returning a non-null result will terminate the switch. <!-- end-user-doc
     * -->
     *
     * @param object the target of the switch.
     * @return the result of interpreting the object as an instance of '<em>Textarea Control</em>'.
     * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(org.eclipse.emf.ecore.EObject)
     * @generated
     */
    public T caseTextareaControl (TextareaControl object) {
        return null;
    }

    /**
     * Returns the result of interpreting the object as an instance of '<em>Output Control</em>'. <!-- begin-user-doc -->
     * This implementation returns null; returning a non-null result will terminate the switch. <!-- end-user-doc -->
     *
     * @param object the target of the switch.
     * @return the result of interpreting the object as an instance of '<em>Output Control</em>'.
     * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(org.eclipse.emf.ecore.EObject)
     * @generated
     */
    public T caseOutputControl (OutputControl object) {
        return null;
    }

    /**
     * Returns the result of interpreting the object as an instance of '<em>Video Control</em>'. <!-- begin-user-doc -->
     * This implementation returns null; returning a non-null result will terminate the switch. <!-- end-user-doc -->
     *
     * @param object the target of the switch.
     * @return the result of interpreting the object as an instance of '<em>Video Control</em>'.
     * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(org.eclipse.emf.ecore.EObject)
     * @generated
     */
    public T caseVideoControl (VideoControl object) {
        return null;
    }

    /**
     * Returns the result of interpreting the object as an instance of '<em>Image Control</em>'. <!-- begin-user-doc -->
     * This implementation returns null; returning a non-null result will terminate the switch. <!-- end-user-doc -->
     *
     * @param object the target of the switch.
     * @return the result of interpreting the object as an instance of '<em>Image Control</em>'.
     * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(org.eclipse.emf.ecore.EObject)
     * @generated
     */
    public T caseImageControl (ImageControl object) {
        return null;
    }

    /**
     * Returns the result of interpreting the object as an instance of '<em>Link Control</em>'. <!-- begin-user-doc -->
     * This implementation returns null; returning a non-null result will terminate the switch. <!-- end-user-doc -->
     *
     * @param object the target of the switch.
     * @return the result of interpreting the object as an instance of '<em>Link Control</em>'.
     * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(org.eclipse.emf.ecore.EObject)
     * @generated
     */
    public T caseLinkControl (LinkControl object) {
        return null;
    }

    /**
     * Returns the result of interpreting the object as an instance of '<em>Range Control</em>'. <!-- begin-user-doc -->
     * This implementation returns null; returning a non-null result will terminate the switch. <!-- end-user-doc -->
     *
     * @param object the target of the switch.
     * @return the result of interpreting the object as an instance of '<em>Range Control</em>'.
     * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(org.eclipse.emf.ecore.EObject)
     * @generated
     */
    public T caseRangeControl (RangeControl object) {
        return null;
    }

    /**
     * Returns the result of interpreting the object as an instance of '<em>Upload Control</em>'. <!-- begin-user-doc -->
     * This implementation returns null; returning a non-null result will terminate the switch. <!-- end-user-doc -->
     *
     * @param object the target of the switch.
     * @return the result of interpreting the object as an instance of '<em>Upload Control</em>'.
     * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(org.eclipse.emf.ecore.EObject)
     * @generated
     */
    public T caseUploadControl (UploadControl object) {
        return null;
    }

    /**
     * Returns the result of interpreting the object as an instance of '<em>Trigger Control</em>'. <!-- begin-user-doc -->
     * This implementation returns null; returning a non-null result will terminate the switch. <!-- end-user-doc -->
     *
     * @param object the target of the switch.
     * @return the result of interpreting the object as an instance of '<em>Trigger Control</em>'.
     * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(org.eclipse.emf.ecore.EObject)
     * @generated
     */
    public T caseTriggerControl (TriggerControl object) {
        return null;
    }

    /**
     * Returns the result of interpreting the object as an instance of '<em>Submit Control</em>'. <!-- begin-user-doc -->
     * This implementation returns null; returning a non-null result will terminate the switch. <!-- end-user-doc -->
     *
     * @param object the target of the switch.
     * @return the result of interpreting the object as an instance of '<em>Submit Control</em>'.
     * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(org.eclipse.emf.ecore.EObject)
     * @generated
     */
    public T caseSubmitControl (SubmitControl object) {
        return null;
    }

    /**
     * Returns the result of interpreting the object as an instance of '<em>Select Control</em>'. <!-- begin-user-doc -->
     * This implementation returns null; returning a non-null result will terminate the switch. <!-- end-user-doc -->
     *
     * @param object the target of the switch.
     * @return the result of interpreting the object as an instance of '<em>Select Control</em>'.
     * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(org.eclipse.emf.ecore.EObject)
     * @generated
     */
    public T caseSelectControl (SelectControl object) {
        return null;
    }

    /**
     * Returns the result of interpreting the object as an instance of '<em>Select1 Control</em>'. <!-- begin-user-doc -->
     * This implementation returns null; returning a non-null result will terminate the switch. <!-- end-user-doc -->
     *
     * @param object the target of the switch.
     * @return the result of interpreting the object as an instance of '<em>Select1 Control</em>'.
     * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(org.eclipse.emf.ecore.EObject)
     * @generated
     */
    public T caseSelect1Control (Select1Control object) {
        return null;
    }

    /**
     * Returns the result of interpreting the object as an instance of '<em>Select Item</em>'. <!-- begin-user-doc -->
     * This implementation returns null; returning a non-null result will terminate the switch. <!-- end-user-doc -->
     *
     * @param object the target of the switch.
     * @return the result of interpreting the object as an instance of '<em>Select Item</em>'.
     * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(org.eclipse.emf.ecore.EObject)
     * @generated
     */
    public T caseSelectItem (SelectItem object) {
        return null;
    }

    /**
     * Returns the result of interpreting the object as an instance of '<em>Table Control</em>'. <!-- begin-user-doc -->
     * This implementation returns null; returning a non-null result will terminate the switch. <!-- end-user-doc -->
     *
     * @param object the target of the switch.
     * @return the result of interpreting the object as an instance of '<em>Table Control</em>'.
     * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(org.eclipse.emf.ecore.EObject)
     * @generated
     */
    public T caseTableControl (TableControl object) {
        return null;
    }

    /**
     * Returns the result of interpreting the object as an instance of '<em>Table Header Control</em>'. <!-- begin-user-doc
     * --> This implementation returns null; returning a non-null result will terminate the switch. <!-- end-user-doc
     * -->
     *
     * @param object the target of the switch.
     * @return the result of interpreting the object as an instance of '<em>Table Header Control</em>'.
     * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(org.eclipse.emf.ecore.EObject)
     * @generated
     */
    public T caseTableHeaderControl (TableHeaderControl object) {
        return null;
    }

    /**
     * Returns the result of interpreting the object as an instance of '<em>Label Control</em>'. <!-- begin-user-doc -->
     * This implementation returns null; returning a non-null result will terminate the switch. <!-- end-user-doc -->
     *
     * @param object the target of the switch.
     * @return the result of interpreting the object as an instance of '<em>Label Control</em>'.
     * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(org.eclipse.emf.ecore.EObject)
     * @generated
     */
    public T caseLabelControl (LabelControl object) {
        return null;
    }

    /**
     * Returns the result of interpreting the object as an instance of '<em>Date Time Control</em>'. <!-- begin-user-doc -->
     * This implementation returns null; returning a non-null result will terminate the switch. <!-- end-user-doc -->
     *
     * @param object the target of the switch.
     * @return the result of interpreting the object as an instance of '<em>Date Time Control</em>'.
     * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(org.eclipse.emf.ecore.EObject)
     * @generated
     */
    public T caseDateTimeControl (DateTimeControl object) {
        return null;
    }

    /**
     * Returns the result of interpreting the object as an instance of '<em>Form Viewer Control</em>'. <!-- begin-user-doc
     * --> This implementation returns null; returning a non-null result will terminate the switch. <!-- end-user-doc
     * -->
     *
     * @param object the target of the switch.
     * @return the result of interpreting the object as an instance of '<em>Form Viewer Control</em>'.
     * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(org.eclipse.emf.ecore.EObject)
     * @generated
     */
    public T caseFormViewerControl (FormViewerControl object) {
        return null;
    }

    /**
     * Returns the result of interpreting the object as an instance of '<em>Signature Control</em>'. <!-- begin-user-doc
     * --> This implementation returns null; returning a non-null result will terminate the switch. <!-- end-user-doc
     * -->
     *
     * @param object the target of the switch.
     * @return the result of interpreting the object as an instance of '<em>Signature Control</em>'.
     * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(org.eclipse.emf.ecore.EObject)
     * @generated
     */
    public T caseSignatureControl (SignatureControl object) {
        return null;
    }

    /**
     * Returns the result of interpreting the object as an instance of '<em>Virtual Control</em>'. <!-- begin-user-doc -->
     * This implementation returns null; returning a non-null result will terminate the switch. <!-- end-user-doc -->
     *
     * @param object the target of the switch.
     * @return the result of interpreting the object as an instance of '<em>Virtual Control</em>'.
     * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(org.eclipse.emf.ecore.EObject)
     * @generated
     */
    public T caseVirtualControl (VirtualControl object) {
        return null;
    }

    /**
     * Returns the result of interpreting the object as an instance of '<em>Page Break Control</em>'. <!-- begin-user-doc
     * --> This implementation returns null; returning a non-null result will terminate the switch. <!-- end-user-doc
     * -->
     *
     * @param object the target of the switch.
     * @return the result of interpreting the object as an instance of '<em>Page Break Control</em>'.
     * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(org.eclipse.emf.ecore.EObject)
     * @generated
     */
    public T casePageBreakControl (PageBreakControl object) {
        return null;
    }

    /**
     * Returns the result of interpreting the object as an instance of '<em>Combo Box Control</em>'. <!-- begin-user-doc
     * --> This implementation returns null; returning a non-null result will terminate the switch. <!-- end-user-doc
     * -->
     *
     * @param object the target of the switch.
     * @return the result of interpreting the object as an instance of '<em>Combo Box Control</em>'.
     * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(org.eclipse.emf.ecore.EObject)
     * @generated
     */
    public T caseComboBoxControl (ComboBoxControl object) {
        return null;
    }

    /**
     * Returns the result of interpreting the object as an instance of '<em>Dynamic Property Holder</em>'. <!--
     * begin-user-doc --> This implementation returns null; returning a non-null result will terminate the switch. <!--
     * end-user-doc -->
     *
     * @param object the target of the switch.
     * @return the result of interpreting the object as an instance of '<em>Dynamic Property Holder</em>'.
     * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(org.eclipse.emf.ecore.EObject)
     * @generated
     */
    public T caseDynamicPropertyHolder (DynamicPropertyHolder object) {
        return null;
    }

    /**
     * Returns the result of interpreting the object as an instance of '<em>Password Control</em>'. <!-- begin-user-doc -->
     * This implementation returns null; returning a non-null result will terminate the switch. <!-- end-user-doc -->
     *
     * @param object the target of the switch.
     * @return the result of interpreting the object as an instance of '<em>Password Control</em>'.
     * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(org.eclipse.emf.ecore.EObject)
     * @generated
     */
    public T casePasswordControl (PasswordControl object) {
        return null;
    }

    /**
     * Returns the result of interpreting the object as an instance of '<em>Base Node</em>'. <!-- begin-user-doc --> This
     * implementation returns null; returning a non-null result will terminate the switch. <!-- end-user-doc -->
     *
     * @param object the target of the switch.
     * @return the result of interpreting the object as an instance of '<em>Base Node</em>'.
     * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(org.eclipse.emf.ecore.EObject)
     * @generated
     */
    public T caseBaseNode (BaseNode object) {
        return null;
    }

    /**
     * Returns the result of interpreting the object as an instance of '<em>Instance</em>'. <!-- begin-user-doc --> This
     * implementation returns null; returning a non-null result will terminate the switch. <!-- end-user-doc -->
     *
     * @param object the target of the switch.
     * @return the result of interpreting the object as an instance of '<em>Instance</em>'.
     * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(org.eclipse.emf.ecore.EObject)
     * @generated
     */
    public T caseInstance (Instance object) {
        return null;
    }

    /**
     * Returns the result of interpreting the object as an instance of '<em>Rule</em>'. <!-- begin-user-doc --> This
     * implementation returns null; returning a non-null result will terminate the switch. <!-- end-user-doc -->
     *
     * @param object the target of the switch.
     * @return the result of interpreting the object as an instance of '<em>Rule</em>'.
     * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(org.eclipse.emf.ecore.EObject)
     * @generated
     */
    public T caseFormRule (FormRule object) {
        return null;
    }

    /**
     * Returns the result of interpreting the object as an instance of '<em>Binding</em>'. <!-- begin-user-doc --> This
     * implementation returns null; returning a non-null result will terminate the switch. <!-- end-user-doc -->
     *
     * @param object the target of the switch.
     * @return the result of interpreting the object as an instance of '<em>Binding</em>'.
     * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(org.eclipse.emf.ecore.EObject)
     * @generated
     */
    public T caseBinding (Binding object) {
        return null;
    }

    /**
     * Returns the result of interpreting the object as an instance of '<em>Document Binding</em>'. <!-- begin-user-doc -->
     * This implementation returns null; returning a non-null result will terminate the switch. <!-- end-user-doc -->
     *
     * @param object the target of the switch.
     * @return the result of interpreting the object as an instance of '<em>Document Binding</em>'.
     * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(org.eclipse.emf.ecore.EObject)
     * @generated
     */
    public T caseDocumentBinding (DocumentBinding object) {
        return null;
    }

    /**
     * Returns the result of interpreting the object as an instance of '<em>Path Evaluator</em>'. <!-- begin-user-doc -->
     * This implementation returns null; returning a non-null result will terminate the switch. <!-- end-user-doc -->
     *
     * @param object the target of the switch.
     * @return the result of interpreting the object as an instance of '<em>Path Evaluator</em>'.
     * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(org.eclipse.emf.ecore.EObject)
     * @generated
     */
    public T casePathEvaluator (PathEvaluator object) {
        return null;
    }

    /**
     * Returns the result of interpreting the object as an instance of '<em>Secured</em>'. <!-- begin-user-doc --> This
     * implementation returns null; returning a non-null result will terminate the switch. <!-- end-user-doc -->
     *
     * @param object the target of the switch.
     * @return the result of interpreting the object as an instance of '<em>Secured</em>'.
     * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(org.eclipse.emf.ecore.EObject)
     * @generated
     */
    public T caseSecured (Secured object) {
        return null;
    }

    /**
     * Returns the result of interpreting the object as an instance of '<em>Public</em>'. <!-- begin-user-doc --> This
     * implementation returns null; returning a non-null result will terminate the switch. <!-- end-user-doc -->
     *
     * @param object the target of the switch.
     * @return the result of interpreting the object as an instance of '<em>Public</em>'.
     * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(org.eclipse.emf.ecore.EObject)
     * @generated
     */
    public T casePublic (Public object) {
        return null;
    }

    /**
     * Returns the result of interpreting the object as an instance of '<em>Document Container</em>'. <!-- begin-user-doc -->
     * This implementation returns null; returning a non-null result will terminate the switch. <!-- end-user-doc -->
     *
     * @param object the target of the switch.
     * @return the result of interpreting the object as an instance of '<em>Document Container</em>'.
     * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(org.eclipse.emf.ecore.EObject)
     * @generated
     */
    public T caseDocumentContainer (DocumentContainer object) {
        return null;
    }

    /**
     * Returns the result of interpreting the object as an instance of '<em>Controlled Instance</em>'. <!-- begin-user-doc -->
     * This implementation returns null; returning a non-null result will terminate the switch. <!-- end-user-doc -->
     *
     * @param object the target of the switch.
     * @return the result of interpreting the object as an instance of '<em>Controlled Instance</em>'.
     * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(org.eclipse.emf.ecore.EObject)
     * @generated
     */
    public T caseControlledInstance (ControlledInstance object) {
        return null;
    }

    /**
     * Returns the result of interpreting the object as an instance of '<em>Position</em>'. <!-- begin-user-doc --> This
     * implementation returns null; returning a non-null result will terminate the switch. <!-- end-user-doc -->
     *
     * @param object the target of the switch.
     * @return the result of interpreting the object as an instance of '<em>Position</em>'.
     * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(org.eclipse.emf.ecore.EObject)
     * @generated
     */
    public T casePosition (Position object) {
        return null;
    }

    /**
     * Returns the result of interpreting the object as an instance of '<em>Content Change Aware</em>'. <!--
     * begin-user-doc --> This implementation returns null; returning a non-null result will terminate the switch. <!--
     * end-user-doc -->
     *
     * @param object the target of the switch.
     * @return the result of interpreting the object as an instance of '<em>Content Change Aware</em>'.
     * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(org.eclipse.emf.ecore.EObject)
     * @generated
     */
    public T caseContentChangeAware (ContentChangeAware object) {
        return null;
    }

    /**
     * Returns the result of interpreting the object as an instance of '<em>Rule</em>'. <!-- begin-user-doc --> This
     * implementation returns null; returning a non-null result will terminate the switch. <!-- end-user-doc -->
     *
     * @param object the target of the switch.
     * @return the result of interpreting the object as an instance of '<em>Rule</em>'.
     * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(org.eclipse.emf.ecore.EObject)
     * @generated
     */
    public T caseRule (Rule object) {
        return null;
    }

    /**
     * Returns the result of interpreting the object as an instance of '<em>Indexed Node</em>'. <!-- begin-user-doc -->
     * This implementation returns null; returning a non-null result will terminate the switch. <!-- end-user-doc -->
     *
     * @param object the target of the switch.
     * @return the result of interpreting the object as an instance of '<em>Indexed Node</em>'.
     * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(org.eclipse.emf.ecore.EObject)
     * @generated
     */
    public T caseIndexedNode (IndexedNode object) {
        return null;
    }

    /**
     * Returns the result of interpreting the object as an instance of '<em>EObject</em>'. <!-- begin-user-doc --> This
     * implementation returns null; returning a non-null result will terminate the switch, but this is the last case
     * anyway. <!-- end-user-doc -->
     *
     * @param object the target of the switch.
     * @return the result of interpreting the object as an instance of '<em>EObject</em>'.
     * @see #doSwitch(org.eclipse.emf.ecore.EObject)
     * @generated
     */
    @Override
    public T defaultCase (EObject object) {
        return null;
    }

} //FormSwitch
