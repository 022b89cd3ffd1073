package com.galranex.forms.form.type.util;

import com.galranex.forms.action.type.ActionTypeContainer;
import com.galranex.forms.core.ACLType;
import com.galranex.forms.core.BaseNode;
import com.galranex.forms.core.ControlledType;
import com.galranex.forms.core.DeployableType;
import com.galranex.forms.core.KeyedType;
import com.galranex.forms.core.NamedNode;
import com.galranex.forms.core.PathEvaluator;
import com.galranex.forms.core.Public;
import com.galranex.forms.core.ThumbnailedType;
import com.galranex.forms.core.Type;
import com.galranex.forms.document.mapping.FormGenerationContainer;
import com.galranex.forms.document.type.DocumentTypeContainer;
import com.galranex.forms.form.type.BindingType;
import com.galranex.forms.form.type.ColoredControl;
import com.galranex.forms.form.type.ComboBoxControlType;
import com.galranex.forms.form.type.ControlType;
import com.galranex.forms.form.type.DateTimeControlType;
import com.galranex.forms.form.type.DocumentBindingType;
import com.galranex.forms.form.type.FormRuleType;
import com.galranex.forms.form.type.FormType;
import com.galranex.forms.form.type.FormTypePackage;
import com.galranex.forms.form.type.FormViewerControlType;
import com.galranex.forms.form.type.GroupControlType;
import com.galranex.forms.form.type.ImageControlType;
import com.galranex.forms.form.type.InputControlType;
import com.galranex.forms.form.type.LabelControlType;
import com.galranex.forms.form.type.LinkControlType;
import com.galranex.forms.form.type.OutputControlType;
import com.galranex.forms.form.type.PageBreakControlType;
import com.galranex.forms.form.type.PanelControlType;
import com.galranex.forms.form.type.PasswordControlType;
import com.galranex.forms.form.type.PasswordPolicy;
import com.galranex.forms.form.type.RangeControlType;
import com.galranex.forms.form.type.RepeatControlType;
import com.galranex.forms.form.type.RichTextareaControlType;
import com.galranex.forms.form.type.SecretControlType;
import com.galranex.forms.form.type.SectionControlType;
import com.galranex.forms.form.type.Select1ControlType;
import com.galranex.forms.form.type.SelectControlType;
import com.galranex.forms.form.type.SelectItemType;
import com.galranex.forms.form.type.SignatureControlType;
import com.galranex.forms.form.type.StyleType;
import com.galranex.forms.form.type.SubmitControlType;
import com.galranex.forms.form.type.SwitchCaseType;
import com.galranex.forms.form.type.SwitchControlType;
import com.galranex.forms.form.type.TableControlType;
import com.galranex.forms.form.type.TableHeaderControlType;
import com.galranex.forms.form.type.TextareaControlType;
import com.galranex.forms.form.type.TriggerControlType;
import com.galranex.forms.form.type.UploadControlType;
import com.galranex.forms.form.type.VideoControlType;
import com.galranex.forms.form.type.VirtualControlType;
import com.galranex.forms.rule.type.RuleType;
import com.galranex.forms.security.Secured;

import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.util.Switch;

/**
 * The <b>Switch</b> for the model's inheritance hierarchy.
 */
public class FormTypeSwitch<T> extends Switch<T> {
	/**
	 * The cached model package
	 */
	protected static FormTypePackage modelPackage;

	/**
	 * Creates an instance of the switch
	 */
	public FormTypeSwitch() {
		// Every instance shares this one static field. Only the first construction stores the
		// package; later ones see it non-null and skip the store. The value written here is always
		// FormTypePackage.eINSTANCE, so repeated writes store the same reference.
		if (modelPackage == null) {
			modelPackage = FormTypePackage.eINSTANCE;
		}
	}

	/**
	 * Checks whether this is a switch for the given package
	 *
	 * @param ePackage
	 *            the package in question.
	 * @return whether this is a switch for the given package.
	 */
	@Override
	protected boolean isSwitchFor(final EPackage ePackage) {
		// This compares by identity, not equals, so only the one cached FormTypePackage instance
		// counts. When the base Switch gets an object whose class belongs to another package, this
		// returns false. The base class then retries with that class's first super type, or calls
		// defaultCase when there is none. That way a class from another package that extends a
		// form class still reaches the branches below.
		return ePackage == modelPackage;
	}

	/**
	 * Calls
	 * <code>caseXXX</code> for each class of the model until one returns a non
	 * null result; it yields that result.
	 *
	 * @return the first non-null result returned by a <code>caseXXX</code>
	 *         call.
	 */
	@Override
	protected T doSwitch(final int classifierID, final EObject theEObject) {
		// The classifier ID picks the branch, and the cast in each branch relies on it. These
		// numbers must stay equal to the classifier IDs that FormTypePackage assigns. If the
		// package's class order changes and this switch does not change with it, an object is sent
		// to the wrong branch and the cast throws ClassCastException. Within each branch the cases
		// run from the most specific type to the most general. The first non-null answer is
		// returned and the remaining cases are not called.
		switch (classifierID) {
		case 0: {
			final FormType formType = (FormType) theEObject;
			// A form is offered to fourteen typed cases before defaultCase. Their order decides
			// whose answer wins in a subclass. The form-specific mix-ins are asked before caseType
			// and caseBaseNode, so an answer from, say, caseSecured shadows a caseType answer for
			// forms.
			T result = caseFormType(formType);
			if (result == null) {
				result = casePathEvaluator(formType);
			}
			if (result == null) {
				// For forms, caseNamedNode is asked before caseType. For form rules (branch 2) the
				// order is reversed. A subclass that answers both gets its NamedNode answer for a
				// form but its Type answer for a form rule.
				result = caseNamedNode(formType);
			}
			if (result == null) {
				result = casePublic(formType);
			}
			if (result == null) {
				result = caseDocumentTypeContainer(formType);
			}
			if (result == null) {
				result = caseActionTypeContainer(formType);
			}
			if (result == null) {
				result = caseControlledType(formType);
			}
			if (result == null) {
				result = caseKeyedType(formType);
			}
			if (result == null) {
				result = caseDeployableType(formType);
			}
			if (result == null) {
				result = caseACLType(formType);
			}
			if (result == null) {
				result = caseThumbnailedType(formType);
			}
			if (result == null) {
				result = caseFormGenerationContainer(formType);
			}
			if (result == null) {
				result = caseSecured(formType);
			}
			if (result == null) {
				result = caseType(formType);
			}
			if (result == null) {
				result = caseBaseNode(formType);
			}
			if (result == null) {
				// defaultCase is the last step of every branch. Whatever it returns, null
				// included, is what doSwitch returns.
				result = defaultCase(theEObject);
			}
			return result;
		}
		case 1: {
			final StyleType styleType = (StyleType) theEObject;
			// Styles have no fallback through Type or BaseNode. A subclass that handles everything
			// in caseType or caseBaseNode still gets null here unless it overrides caseStyleType
			// or defaultCase.
			T result = caseStyleType(styleType);
			if (result == null) {
				result = defaultCase(theEObject);
			}
			return result;
		}
		case 2: {
			final FormRuleType formRuleType = (FormRuleType) theEObject;
			T result = caseFormRuleType(formRuleType);
			if (result == null) {
				// Form rules fall back through the rule case before the general Type and NamedNode
				// cases.
				result = caseRuleType(formRuleType);
			}
			if (result == null) {
				result = caseType(formRuleType);
			}
			if (result == null) {
				result = caseNamedNode(formRuleType);
			}
			if (result == null) {
				result = caseBaseNode(formRuleType);
			}
			if (result == null) {
				result = defaultCase(theEObject);
			}
			return result;
		}
		case 3: {
			final BindingType bindingType = (BindingType) theEObject;
			T result = caseBindingType(bindingType);
			if (result == null) {
				result = caseType(bindingType);
			}
			if (result == null) {
				result = caseBaseNode(bindingType);
			}
			if (result == null) {
				result = defaultCase(theEObject);
			}
			return result;
		}
		case 4: {
			final DocumentBindingType documentBindingType = (DocumentBindingType) theEObject;
			T result = caseDocumentBindingType(documentBindingType);
			if (result == null) {
				// A document binding falls back to the plain binding case before Type and
				// BaseNode.
				result = caseBindingType(documentBindingType);
			}
			if (result == null) {
				result = caseType(documentBindingType);
			}
			if (result == null) {
				result = caseBaseNode(documentBindingType);
			}
			if (result == null) {
				result = defaultCase(theEObject);
			}
			return result;
		}
		case 5: {
			final ControlType controlType = (ControlType) theEObject;
			T result = caseControlType(controlType);
			if (result == null) {
				// For every control branch, caseType is asked before caseControlledType. A Type
				// answer therefore shadows a ControlledType answer for controls.
				result = caseType(controlType);
			}
			if (result == null) {
				result = caseControlledType(controlType);
			}
			if (result == null) {
				result = caseBaseNode(controlType);
			}
			if (result == null) {
				result = defaultCase(theEObject);
			}
			return result;
		}
		case 6: {
			final GroupControlType groupControlType = (GroupControlType) theEObject;
			T result = caseGroupControlType(groupControlType);
			if (result == null) {
				result = caseControlType(groupControlType);
			}
			if (result == null) {
				result = caseType(groupControlType);
			}
			if (result == null) {
				result = caseControlledType(groupControlType);
			}
			if (result == null) {
				result = caseBaseNode(groupControlType);
			}
			if (result == null) {
				result = defaultCase(theEObject);
			}
			return result;
		}
		case 7: {
			final SectionControlType sectionControlType = (SectionControlType) theEObject;
			T result = caseSectionControlType(sectionControlType);
			if (result == null) {
				result = caseGroupControlType(sectionControlType);
			}
			if (result == null) {
				result = caseControlType(sectionControlType);
			}
			if (result == null) {
				result = caseType(sectionControlType);
			}
			if (result == null) {
				result = caseControlledType(sectionControlType);
			}
			if (result == null) {
				result = caseBaseNode(sectionControlType);
			}
			if (result == null) {
				result = defaultCase(theEObject);
			}
			return result;
		}
		case 8: {
			final RepeatControlType repeatControlType = (RepeatControlType) theEObject;
			T result = caseRepeatControlType(repeatControlType);
			if (result == null) {
				result = caseGroupControlType(repeatControlType);
			}
			if (result == null) {
				result = caseControlType(repeatControlType);
			}
			if (result == null) {
				result = caseType(repeatControlType);
			}
			if (result == null) {
				result = caseControlledType(repeatControlType);
			}
			if (result == null) {
				result = caseBaseNode(repeatControlType);
			}
			if (result == null) {
				result = defaultCase(theEObject);
			}
			return result;
		}
		case 9: {
			final PanelControlType panelControlType = (PanelControlType) theEObject;
			T result = casePanelControlType(panelControlType);
			if (result == null) {
				result = caseGroupControlType(panelControlType);
			}
			if (result == null) {
				result = caseControlType(panelControlType);
			}
			if (result == null) {
				result = caseType(panelControlType);
			}
			if (result == null) {
				result = caseControlledType(panelControlType);
			}
			if (result == null) {
				result = caseBaseNode(panelControlType);
			}
			if (result == null) {
				result = defaultCase(theEObject);
			}
			return result;
		}
		case 10: {
			final TableControlType tableControlType = (TableControlType) theEObject;
			T result = caseTableControlType(tableControlType);
			if (result == null) {
				result = caseGroupControlType(tableControlType);
			}
			if (result == null) {
				result = caseControlType(tableControlType);
			}
			if (result == null) {
				result = caseType(tableControlType);
			}
			if (result == null) {
				result = caseControlledType(tableControlType);
			}
			if (result == null) {
				result = caseBaseNode(tableControlType);
			}
			if (result == null) {
				result = defaultCase(theEObject);
			}
			return result;
		}
		case 11: {
			final SwitchControlType switchControlType = (SwitchControlType) theEObject;
			// A switch control goes straight to caseControlType, not through caseGroupControlType.
			// Its case children (branch 12) do go through the group case.
			T result = caseSwitchControlType(switchControlType);
			if (result == null) {
				result = caseControlType(switchControlType);
			}
			if (result == null) {
				result = caseType(switchControlType);
			}
			if (result == null) {
				result = caseControlledType(switchControlType);
			}
			if (result == null) {
				result = caseBaseNode(switchControlType);
			}
			if (result == null) {
				result = defaultCase(theEObject);
			}
			return result;
		}
		case 12: {
			final SwitchCaseType switchCaseType = (SwitchCaseType) theEObject;
			T result = caseSwitchCaseType(switchCaseType);
			if (result == null) {
				// Unlike the switch control, a switch case is treated as a group, so a
				// caseGroupControlType override also receives switch cases.
				result = caseGroupControlType(switchCaseType);
			}
			if (result == null) {
				result = caseControlType(switchCaseType);
			}
			if (result == null) {
				result = caseType(switchCaseType);
			}
			if (result == null) {
				result = caseControlledType(switchCaseType);
			}
			if (result == null) {
				result = caseBaseNode(switchCaseType);
			}
			if (result == null) {
				result = defaultCase(theEObject);
			}
			return result;
		}
		case 13: {
			final SelectControlType selectControlType = (SelectControlType) theEObject;
			T result = caseSelectControlType(selectControlType);
			if (result == null) {
				result = caseControlType(selectControlType);
			}
			if (result == null) {
				result = caseType(selectControlType);
			}
			if (result == null) {
				result = caseControlledType(selectControlType);
			}
			if (result == null) {
				result = caseBaseNode(selectControlType);
			}
			if (result == null) {
				result = defaultCase(theEObject);
			}
			return result;
		}
		case 14: {
			final SelectItemType selectItemType = (SelectItemType) theEObject;
			T result = caseSelectItemType(selectItemType);
			// Select items are not controls. After their own case, only caseType and caseBaseNode
			// are asked.
			if (result == null) {
				result = caseType(selectItemType);
			}
			if (result == null) {
				result = caseBaseNode(selectItemType);
			}
			if (result == null) {
				result = defaultCase(theEObject);
			}
			return result;
		}
		case 15: {
			final Select1ControlType select1ControlType = (Select1ControlType) theEObject;
			T result = caseSelect1ControlType(select1ControlType);
			if (result == null) {
				// Select1 controls fall back through caseSelectControlType first. A select handler
				// therefore covers them too unless caseSelect1ControlType answers.
				result = caseSelectControlType(select1ControlType);
			}
			if (result == null) {
				result = caseControlType(select1ControlType);
			}
			if (result == null) {
				result = caseType(select1ControlType);
			}
			if (result == null) {
				result = caseControlledType(select1ControlType);
			}
			if (result == null) {
				result = caseBaseNode(select1ControlType);
			}
			if (result == null) {
				result = defaultCase(theEObject);
			}
			return result;
		}
		case 16: {
			final InputControlType inputControlType = (InputControlType) theEObject;
			T result = caseInputControlType(inputControlType);
			if (result == null) {
				result = caseControlType(inputControlType);
			}
			if (result == null) {
				result = caseType(inputControlType);
			}
			if (result == null) {
				result = caseControlledType(inputControlType);
			}
			if (result == null) {
				result = caseBaseNode(inputControlType);
			}
			if (result == null) {
				result = defaultCase(theEObject);
			}
			return result;
		}
		case 17: {
			final RichTextareaControlType richTextareaControlType = (RichTextareaControlType) theEObject;
			T result = caseRichTextareaControlType(richTextareaControlType);
			if (result == null) {
				result = caseControlType(richTextareaControlType);
			}
			if (result == null) {
				result = caseType(richTextareaControlType);
			}
			if (result == null) {
				result = caseControlledType(richTextareaControlType);
			}
			if (result == null) {
				result = caseBaseNode(richTextareaControlType);
			}
			if (result == null) {
				result = defaultCase(theEObject);
			}
			return result;
		}
		case 18: {
			final SecretControlType secretControlType = (SecretControlType) theEObject;
			T result = caseSecretControlType(secretControlType);
			if (result == null) {
				result = caseControlType(secretControlType);
			}
			if (result == null) {
				result = caseType(secretControlType);
			}
			if (result == null) {
				result = caseControlledType(secretControlType);
			}
			if (result == null) {
				result = caseBaseNode(secretControlType);
			}
			if (result == null) {
				result = defaultCase(theEObject);
			}
			return result;
		}
		case 19: {
			final TextareaControlType textareaControlType = (TextareaControlType) theEObject;
			T result = caseTextareaControlType(textareaControlType);
			if (result == null) {
				result = caseControlType(textareaControlType);
			}
			if (result == null) {
				result = caseType(textareaControlType);
			}
			if (result == null) {
				result = caseControlledType(textareaControlType);
			}
			if (result == null) {
				result = caseBaseNode(textareaControlType);
			}
			if (result == null) {
				result = defaultCase(theEObject);
			}
			return result;
		}
		case 20: {
			final OutputControlType outputControlType = (OutputControlType) theEObject;
			T result = caseOutputControlType(outputControlType);
			if (result == null) {
				result = caseControlType(outputControlType);
			}
			if (result == null) {
				// ColoredControl is asked after caseControlType but before caseType. A ControlType
				// answer therefore shadows a ColoredControl answer, and a ColoredControl answer
				// shadows a Type answer. The video, image, link, form viewer and trigger branches
				// keep the same position.
				result = caseColoredControl(outputControlType);
			}
			if (result == null) {
				result = caseType(outputControlType);
			}
			if (result == null) {
				result = caseControlledType(outputControlType);
			}
			if (result == null) {
				result = caseBaseNode(outputControlType);
			}
			if (result == null) {
				result = defaultCase(theEObject);
			}
			return result;
		}
		case 21: {
			final VideoControlType videoControlType = (VideoControlType) theEObject;
			T result = caseVideoControlType(videoControlType);
			if (result == null) {
				// Video, image, link and form viewer controls all pass through
				// caseOutputControlType before caseControlType.
				result = caseOutputControlType(videoControlType);
			}
			if (result == null) {
				result = caseControlType(videoControlType);
			}
			if (result == null) {
				result = caseColoredControl(videoControlType);
			}
			if (result == null) {
				result = caseType(videoControlType);
			}
			if (result == null) {
				result = caseControlledType(videoControlType);
			}
			if (result == null) {
				result = caseBaseNode(videoControlType);
			}
			if (result == null) {
				result = defaultCase(theEObject);
			}
			return result;
		}
		case 22: {
			final ImageControlType imageControlType = (ImageControlType) theEObject;
			T result = caseImageControlType(imageControlType);
			if (result == null) {
				result = caseOutputControlType(imageControlType);
			}
			if (result == null) {
				result = caseControlType(imageControlType);
			}
			if (result == null) {
				result = caseColoredControl(imageControlType);
			}
			if (result == null) {
				result = caseType(imageControlType);
			}
			if (result == null) {
				result = caseControlledType(imageControlType);
			}
			if (result == null) {
				result = caseBaseNode(imageControlType);
			}
			if (result == null) {
				result = defaultCase(theEObject);
			}
			return result;
		}
		case 23: {
			final LinkControlType linkControlType = (LinkControlType) theEObject;
			T result = caseLinkControlType(linkControlType);
			if (result == null) {
				result = caseOutputControlType(linkControlType);
			}
			if (result == null) {
				result = caseControlType(linkControlType);
			}
			if (result == null) {
				result = caseColoredControl(linkControlType);
			}
			if (result == null) {
				result = caseType(linkControlType);
			}
			if (result == null) {
				result = caseControlledType(linkControlType);
			}
			if (result == null) {
				result = caseBaseNode(linkControlType);
			}
			if (result == null) {
				result = defaultCase(theEObject);
			}
			return result;
		}
		case 24: {
			final RangeControlType rangeControlType = (RangeControlType) theEObject;
			T result = caseRangeControlType(rangeControlType);
			if (result == null) {
				result = caseControlType(rangeControlType);
			}
			if (result == null) {
				result = caseType(rangeControlType);
			}
			if (result == null) {
				result = caseControlledType(rangeControlType);
			}
			if (result == null) {
				result = caseBaseNode(rangeControlType);
			}
			if (result == null) {
				result = defaultCase(theEObject);
			}
			return result;
		}
		case 25: {
			final UploadControlType uploadControlType = (UploadControlType) theEObject;
			T result = caseUploadControlType(uploadControlType);
			if (result == null) {
				result = caseControlType(uploadControlType);
			}
			if (result == null) {
				result = caseType(uploadControlType);
			}
			if (result == null) {
				result = caseControlledType(uploadControlType);
			}
			if (result == null) {
				result = caseBaseNode(uploadControlType);
			}
			if (result == null) {
				result = defaultCase(theEObject);
			}
			return result;
		}
		case 26: {
			final TriggerControlType triggerControlType = (TriggerControlType) theEObject;
			T result = caseTriggerControlType(triggerControlType);
			if (result == null) {
				result = caseControlType(triggerControlType);
			}
			if (result == null) {
				result = caseColoredControl(triggerControlType);
			}
			if (result == null) {
				result = caseType(triggerControlType);
			}
			if (result == null) {
				result = caseControlledType(triggerControlType);
			}
			if (result == null) {
				result = caseBaseNode(triggerControlType);
			}
			if (result == null) {
				result = defaultCase(theEObject);
			}
			return result;
		}
		case 27: {
			final SubmitControlType submitControlType = (SubmitControlType) theEObject;
			T result = caseSubmitControlType(submitControlType);
			if (result == null) {
				result = caseControlType(submitControlType);
			}
			if (result == null) {
				result = caseType(submitControlType);
			}
			if (result == null) {
				result = caseControlledType(submitControlType);
			}
			if (result == null) {
				result = caseBaseNode(submitControlType);
			}
			if (result == null) {
				result = defaultCase(theEObject);
			}
			return result;
		}
		case 28: {
			final TableHeaderControlType tableHeaderControlType = (TableHeaderControlType) theEObject;
			T result = caseTableHeaderControlType(tableHeaderControlType);
			if (result == null) {
				result = caseGroupControlType(tableHeaderControlType);
			}
			if (result == null) {
				result = caseControlType(tableHeaderControlType);
			}
			if (result == null) {
				result = caseType(tableHeaderControlType);
			}
			if (result == null) {
				result = caseControlledType(tableHeaderControlType);
			}
			if (result == null) {
				result = caseBaseNode(tableHeaderControlType);
			}
			if (result == null) {
				result = defaultCase(theEObject);
			}
			return result;
		}
		case 29: {
			final LabelControlType labelControlType = (LabelControlType) theEObject;
			T result = caseLabelControlType(labelControlType);
			if (result == null) {
				result = caseControlType(labelControlType);
			}
			if (result == null) {
				result = caseType(labelControlType);
			}
			if (result == null) {
				result = caseControlledType(labelControlType);
			}
			if (result == null) {
				result = caseBaseNode(labelControlType);
			}
			if (result == null) {
				result = defaultCase(theEObject);
			}
			return result;
		}
		case 30: {
			final DateTimeControlType dateTimeControlType = (DateTimeControlType) theEObject;
			T result = caseDateTimeControlType(dateTimeControlType);
			if (result == null) {
				// Date-time controls are input controls here. caseInputControlType is asked before
				// the generic control case.
				result = caseInputControlType(dateTimeControlType);
			}
			if (result == null) {
				result = caseControlType(dateTimeControlType);
			}
			if (result == null) {
				result = caseType(dateTimeControlType);
			}
			if (result == null) {
				result = caseControlledType(dateTimeControlType);
			}
			if (result == null) {
				result = caseBaseNode(dateTimeControlType);
			}
			if (result == null) {
				result = defaultCase(theEObject);
			}
			return result;
		}
		case 31: {
			final FormViewerControlType formViewerControlType = (FormViewerControlType) theEObject;
			T result = caseFormViewerControlType(formViewerControlType);
			if (result == null) {
				result = caseOutputControlType(formViewerControlType);
			}
			if (result == null) {
				result = caseControlType(formViewerControlType);
			}
			if (result == null) {
				result = caseColoredControl(formViewerControlType);
			}
			if (result == null) {
				result = caseType(formViewerControlType);
			}
			if (result == null) {
				result = caseControlledType(formViewerControlType);
			}
			if (result == null) {
				result = caseBaseNode(formViewerControlType);
			}
			if (result == null) {
				result = defaultCase(theEObject);
			}
			return result;
		}
		case 32: {
			final SignatureControlType signatureControlType = (SignatureControlType) theEObject;
			T result = caseSignatureControlType(signatureControlType);
			if (result == null) {
				result = caseControlType(signatureControlType);
			}
			if (result == null) {
				result = caseType(signatureControlType);
			}
			if (result == null) {
				result = caseControlledType(signatureControlType);
			}
			if (result == null) {
				result = caseBaseNode(signatureControlType);
			}
			if (result == null) {
				result = defaultCase(theEObject);
			}
			return result;
		}
		case 33: {
			final VirtualControlType virtualControlType = (VirtualControlType) theEObject;
			T result = caseVirtualControlType(virtualControlType);
			if (result == null) {
				result = caseGroupControlType(virtualControlType);
			}
			if (result == null) {
				result = caseControlType(virtualControlType);
			}
			if (result == null) {
				result = caseType(virtualControlType);
			}
			if (result == null) {
				result = caseControlledType(virtualControlType);
			}
			if (result == null) {
				result = caseBaseNode(virtualControlType);
			}
			if (result == null) {
				result = defaultCase(theEObject);
			}
			return result;
		}
		case 34: {
			final PageBreakControlType pageBreakControlType = (PageBreakControlType) theEObject;
			T result = casePageBreakControlType(pageBreakControlType);
			if (result == null) {
				result = caseControlType(pageBreakControlType);
			}
			if (result == null) {
				result = caseType(pageBreakControlType);
			}
			if (result == null) {
				result = caseControlledType(pageBreakControlType);
			}
			if (result == null) {
				result = caseBaseNode(pageBreakControlType);
			}
			if (result == null) {
				result = defaultCase(theEObject);
			}
			return result;
		}
		case 35: {
			final ColoredControl coloredControl = (ColoredControl) theEObject;
			// Like styles, a ColoredControl in its own right reaches no general case. Only
			// caseColoredControl and defaultCase can answer it.
			T result = caseColoredControl(coloredControl);
			if (result == null) {
				result = defaultCase(theEObject);
			}
			return result;
		}
		case 36: {
			final ComboBoxControlType comboBoxControlType = (ComboBoxControlType) theEObject;
			T result = caseComboBoxControlType(comboBoxControlType);
			if (result == null) {
				result = caseControlType(comboBoxControlType);
			}
			if (result == null) {
				result = caseType(comboBoxControlType);
			}
			if (result == null) {
				result = caseControlledType(comboBoxControlType);
			}
			if (result == null) {
				result = caseBaseNode(comboBoxControlType);
			}
			if (result == null) {
				result = defaultCase(theEObject);
			}
			return result;
		}
		case 37: {
			final PasswordControlType passwordControlType = (PasswordControlType) theEObject;
			T result = casePasswordControlType(passwordControlType);
			if (result == null) {
				// Password controls fall back through caseInputControlType. Secret controls
				// (branch 18) do not.
				result = caseInputControlType(passwordControlType);
			}
			if (result == null) {
				result = caseControlType(passwordControlType);
			}
			if (result == null) {
				result = caseType(passwordControlType);
			}
			if (result == null) {
				result = caseControlledType(passwordControlType);
			}
			if (result == null) {
				result = caseBaseNode(passwordControlType);
			}
			if (result == null) {
				result = defaultCase(theEObject);
			}
			return result;
		}
		case 38: {
			final PasswordPolicy passwordPolicy = (PasswordPolicy) theEObject;
			// Password policies also skip Type and BaseNode. Only casePasswordPolicy or
			// defaultCase can give a non-null result.
			T result = casePasswordPolicy(passwordPolicy);
			if (result == null) {
				result = defaultCase(theEObject);
			}
			return result;
		}
		default:
			// An ID not listed above calls no typed case at all; only defaultCase is asked.
			return defaultCase(theEObject);
		}
	}

	/**
	 * Returns the result of interpreting the object as an instance of
	 * '<em>Control Type</em>'. This implementation returns null; returning a
	 * non-null result will terminate the switch.
	 *
	 * @param object
	 *            the target of the switch.
	 * @return the result of interpreting the object as an instance of
	 *         '<em>Control Type</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 */
	public T caseControlType(final ControlType object) {
		// Reached for the control branches 5 to 13, 15 to 34, 36 and 37, once that branch's more
		// specific cases return null. Select items (14), ColoredControl (35) and PasswordPolicy
		// (38) never reach it.
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>Group
	 * Control Type</em>'. This implementation returns null; returning a
	 * non-null result will terminate the switch.
	 *
	 * @param object
	 *            the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>Group
	 *         Control Type</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 */
	public T caseGroupControlType(final GroupControlType object) {
		// Reached for group-like branches only: 6, 7, 8, 9, 10, 12, 28 and 33. Switch controls
		// (11) skip it.
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>Form
	 * Type</em>'. This implementation returns null; returning a non-null result
	 * will terminate the switch.
	 *
	 * @param object
	 *            the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>Form
	 *         Type</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 */
	public T caseFormType(final FormType object) {
		// Only branch 0 calls this, as the first case for a form.
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>Style
	 * Type</em>'. This implementation returns null; returning a non-null result
	 * will terminate the switch.
	 *
	 * @param object
	 *            the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>Style
	 *         Type</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 */
	public T caseStyleType(final StyleType object) {
		// Apart from defaultCase, this is the only case a style reaches.
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>Section
	 * Control Type</em>'. This implementation returns null; returning a
	 * non-null result will terminate the switch.
	 *
	 * @param object
	 *            the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>Section
	 *         Control Type</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 */
	public T caseSectionControlType(final SectionControlType object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>Repeat
	 * Control Type</em>'. This implementation returns null; returning a
	 * non-null result will terminate the switch.
	 *
	 * @param object
	 *            the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>Repeat
	 *         Control Type</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 */
	public T caseRepeatControlType(final RepeatControlType object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>Panel
	 * Control Type</em>'. This implementation returns null; returning a
	 * non-null result will terminate the switch.
	 *
	 * @param object
	 *            the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>Panel
	 *         Control Type</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 */
	public T casePanelControlType(final PanelControlType object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>Table
	 * Control Type</em>'. This implementation returns null; returning a
	 * non-null result will terminate the switch.
	 *
	 * @param object
	 *            the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>Table
	 *         Control Type</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 */
	public T caseTableControlType(final TableControlType object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>Switch
	 * Control Type</em>'. This implementation returns null; returning a
	 * non-null result will terminate the switch.
	 *
	 * @param object
	 *            the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>Switch
	 *         Control Type</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 */
	public T caseSwitchControlType(final SwitchControlType object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>Switch
	 * Case Type</em>'. This implementation returns null; returning a non-null
	 * result will terminate the switch.
	 *
	 * @param object
	 *            the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>Switch
	 *         Case Type</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 */
	public T caseSwitchCaseType(final SwitchCaseType object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>Select
	 * Control Type</em>'. This implementation returns null; returning a
	 * non-null result will terminate the switch.
	 *
	 * @param object
	 *            the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>Select
	 *         Control Type</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 */
	public T caseSelectControlType(final SelectControlType object) {
		// Reached for branches 13 and 15. Combo boxes (36) do not pass through here.
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>Select
	 * Item Type</em>'. This implementation returns null; returning a non-null
	 * result will terminate the switch.
	 *
	 * @param object
	 *            the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>Select
	 *         Item Type</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 */
	public T caseSelectItemType(final SelectItemType object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>Select1
	 * Control Type</em>'. This implementation returns null; returning a
	 * non-null result will terminate the switch.
	 *
	 * @param object
	 *            the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>Select1
	 *         Control Type</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 */
	public T caseSelect1ControlType(final Select1ControlType object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>Input
	 * Control Type</em>'. This implementation returns null; returning a
	 * non-null result will terminate the switch.
	 *
	 * @param object
	 *            the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>Input
	 *         Control Type</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 */
	public T caseInputControlType(final InputControlType object) {
		// Reached for branches 16, 30 and 37. Secret controls (18) do not pass through here.
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>Rich
	 * Textarea Control Type</em>'. This implementation returns null; returning
	 * a non-null result will terminate the switch.
	 *
	 * @param object
	 *            the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>Rich
	 *         Textarea Control Type</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 */
	public T caseRichTextareaControlType(final RichTextareaControlType object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>Secret
	 * Control Type</em>'. This implementation returns null; returning a
	 * non-null result will terminate the switch.
	 *
	 * @param object
	 *            the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>Secret
	 *         Control Type</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 */
	public T caseSecretControlType(final SecretControlType object) {
		// Secret controls are not input controls here. Branch 18 goes from this case straight to
		// caseControlType.
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>Textarea
	 * Control Type</em>'. This implementation returns null; returning a
	 * non-null result will terminate the switch.
	 *
	 * @param object
	 *            the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>Textarea
	 *         Control Type</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 */
	public T caseTextareaControlType(final TextareaControlType object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>Output
	 * Control Type</em>'. This implementation returns null; returning a
	 * non-null result will terminate the switch.
	 *
	 * @param object
	 *            the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>Output
	 *         Control Type</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 */
	public T caseOutputControlType(final OutputControlType object) {
		// Reached for plain output controls (20) and for video, image, link and form viewer
		// controls (21, 22, 23, 31), always before caseControlType.
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>Video
	 * Control Type</em>'. This implementation returns null; returning a
	 * non-null result will terminate the switch.
	 *
	 * @param object
	 *            the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>Video
	 *         Control Type</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 */
	public T caseVideoControlType(final VideoControlType object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>Image
	 * Control Type</em>'. This implementation returns null; returning a
	 * non-null result will terminate the switch.
	 *
	 * @param object
	 *            the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>Image
	 *         Control Type</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 */
	public T caseImageControlType(final ImageControlType object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>Link
	 * Control Type</em>'. This implementation returns null; returning a
	 * non-null result will terminate the switch.
	 *
	 * @param object
	 *            the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>Link
	 *         Control Type</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 */
	public T caseLinkControlType(final LinkControlType object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>Range
	 * Control Type</em>'. This implementation returns null; returning a
	 * non-null result will terminate the switch.
	 *
	 * @param object
	 *            the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>Range
	 *         Control Type</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 */
	public T caseRangeControlType(final RangeControlType object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>Upload
	 * Control Type</em>'. This implementation returns null; returning a
	 * non-null result will terminate the switch.
	 *
	 * @param object
	 *            the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>Upload
	 *         Control Type</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 */
	public T caseUploadControlType(final UploadControlType object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>Trigger
	 * Control Type</em>'. This implementation returns null; returning a
	 * non-null result will terminate the switch.
	 *
	 * @param object
	 *            the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>Trigger
	 *         Control Type</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 */
	public T caseTriggerControlType(final TriggerControlType object) {
		// Triggers get the ColoredControl fallback but not the output one. Branch 26 goes from
		// here to caseControlType.
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>Submit
	 * Control Type</em>'. This implementation returns null; returning a
	 * non-null result will terminate the switch.
	 *
	 * @param object
	 *            the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>Submit
	 *         Control Type</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 */
	public T caseSubmitControlType(final SubmitControlType object) {
		// Submit controls get no ColoredControl fallback, unlike triggers.
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>Table
	 * Header Control Type</em>'. This implementation returns null; returning a
	 * non-null result will terminate the switch.
	 *
	 * @param object
	 *            the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>Table
	 *         Header Control Type</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 */
	public T caseTableHeaderControlType(final TableHeaderControlType object) {
		// Table headers are groups here, so a caseGroupControlType answer covers them when this
		// returns null.
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>Label
	 * Control Type</em>'. This implementation returns null; returning a
	 * non-null result will terminate the switch.
	 *
	 * @param object
	 *            the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>Label
	 *         Control Type</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 */
	public T caseLabelControlType(final LabelControlType object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>Date
	 * Time Control Type</em>'. This implementation returns null; returning a
	 * non-null result will terminate the switch.
	 *
	 * @param object
	 *            the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>Date
	 *         Time Control Type</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 */
	public T caseDateTimeControlType(final DateTimeControlType object) {
		// A date-time control comes here first. With null it goes on to caseInputControlType, then
		// to caseControlType.
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>Form
	 * Viewer Control Type</em>'. This implementation returns null; returning a
	 * non-null result will terminate the switch.
	 *
	 * @param object
	 *            the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>Form
	 *         Viewer Control Type</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 */
	public T caseFormViewerControlType(final FormViewerControlType object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>Signature
	 * Control Type</em>'. This implementation returns null; returning a
	 * non-null result will terminate the switch.
	 *
	 * @param object
	 *            the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>Signature
	 *         Control Type</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 */
	public T caseSignatureControlType(final SignatureControlType object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>Virtual
	 * Control Type</em>'. This implementation returns null; returning a
	 * non-null result will terminate the switch.
	 *
	 * @param object
	 *            the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>Virtual
	 *         Control Type</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 */
	public T caseVirtualControlType(final VirtualControlType object) {
		// Virtual controls also fall back through caseGroupControlType before caseControlType.
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>Page
	 * Break Control Type</em>'. This implementation returns null; returning a
	 * non-null result will terminate the switch.
	 *
	 * @param object
	 *            the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>Page
	 *         Break Control Type</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 */
	public T casePageBreakControlType(final PageBreakControlType object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>Colored
	 * Control</em>'. This implementation returns null; returning a non-null
	 * result will terminate the switch.
	 *
	 * @param object
	 *            the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>Colored
	 *         Control</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 */
	public T caseColoredControl(final ColoredControl object) {
		// Reached for branches 20, 21, 22, 23, 26, 31 and 35. For controls it sits between
		// caseControlType and caseType.
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>Combo
	 * Box Control Type</em>'. This implementation returns null; returning a
	 * non-null result will terminate the switch.
	 *
	 * @param object
	 *            the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>Combo
	 *         Box Control Type</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 */
	public T caseComboBoxControlType(final ComboBoxControlType object) {
		// Combo boxes do not fall back through the select cases. Branch 36 goes straight to
		// caseControlType.
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>Password
	 * Control Type</em>'. This implementation returns null; returning a
	 * non-null result will terminate the switch.
	 *
	 * @param object
	 *            the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>Password
	 *         Control Type</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 */
	public T casePasswordControlType(final PasswordControlType object) {
		// A password control comes here first. With null it goes on to caseInputControlType.
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>Password
	 * Policy</em>'. This implementation returns null; returning a non-null
	 * result will terminate the switch.
	 *
	 * @param object
	 *            the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>Password
	 *         Policy</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 */
	public T casePasswordPolicy(final PasswordPolicy object) {
		// Apart from defaultCase, this is the only case a password policy reaches.
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>Base
	 * Node</em>'. This implementation returns null; returning a non-null result
	 * will terminate the switch.
	 *
	 * @param object
	 *            the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>Base
	 *         Node</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 */
	public T caseBaseNode(final BaseNode object) {
		// Wherever it is called, this is the last typed case before defaultCase. It is skipped for
		// the same branches as caseType: 1, 35 and 38.
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>Form
	 * Rule Type</em>'. This implementation returns null; returning a non-null
	 * result will terminate the switch.
	 *
	 * @param object
	 *            the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>Form
	 *         Rule Type</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 */
	public T caseFormRuleType(final FormRuleType object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>Binding
	 * Type</em>'. This implementation returns null; returning a non-null result
	 * will terminate the switch.
	 *
	 * @param object
	 *            the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>Binding
	 *         Type</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 */
	public T caseBindingType(final BindingType object) {
		// Reached for bindings (3) and document bindings (4).
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>Document
	 * Binding Type</em>'. This implementation returns null; returning a
	 * non-null result will terminate the switch.
	 *
	 * @param object
	 *            the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>Document
	 *         Binding Type</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 */
	public T caseDocumentBindingType(final DocumentBindingType object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>Type</em>'.
	 * This implementation returns null; returning a non-null result will
	 * terminate the switch.
	 *
	 * @param object
	 *            the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>Type</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 */
	public T caseType(final Type object) {
		// Reached by every branch except 1, 35 and 38, and by no unlisted ID. For forms it comes
		// after all the form mix-ins and NamedNode; for form rules it comes before NamedNode.
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>Keyed Type</em>'.
	 * This implementation returns null; returning a non-null result will
	 * terminate the switch.
	 *
	 * @param object
	 *            the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>Keyed
	 *         Type</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 */
	public T caseKeyedType(final KeyedType object) {
		// Only the form branch calls this, after caseControlledType and before caseDeployableType.
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>Deployable
	 * Type</em>'. This implementation returns null; returning a non-null result
	 * will terminate the switch.
	 *
	 * @param object
	 *            the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>Deployable
	 *         Type</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 */
	public T caseDeployableType(final DeployableType object) {
		// Only the form branch calls this, after caseKeyedType and before caseACLType.
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>ACL Type</em>'.
	 * This implementation returns null; returning a non-null result will
	 * terminate the switch.
	 *
	 * @param object
	 *            the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>ACL
	 *         Type</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 */
	public T caseACLType(final ACLType object) {
		// Only the form branch calls this, after caseDeployableType and before
		// caseThumbnailedType.
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>Thumbnailed
	 * Type</em>'. This implementation returns null; returning a non-null result
	 * will terminate the switch.
	 *
	 * @param object
	 *            the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>Thumbnailed
	 *         Type</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 */
	public T caseThumbnailedType(final ThumbnailedType object) {
		// Only the form branch calls this, after caseACLType.
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>Form
	 * Generation Container</em>'. This implementation returns null; returning a
	 * non-null result will terminate the switch.
	 *
	 * @param object
	 *            the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>Form
	 *         Generation Container</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 */
	public T caseFormGenerationContainer(final FormGenerationContainer object) {
		// Only the form branch calls this, after caseThumbnailedType and before caseSecured.
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>Secured</em>'.
	 * This implementation returns null; returning a non-null result will
	 * terminate the switch.
	 *
	 * @param object
	 *            the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>Secured</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 */
	public T caseSecured(final Secured object) {
		// Only the form branch calls this. It is the last form mix-in before caseType and
		// caseBaseNode.
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>Path
	 * Evaluator</em>'. This implementation returns null; returning a non-null
	 * result will terminate the switch.
	 *
	 * @param object
	 *            the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>Path
	 *         Evaluator</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 */
	public T casePathEvaluator(final PathEvaluator object) {
		// Only the form branch calls this. It is the first fallback after caseFormType, ahead of
		// every other mix-in.
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>Named
	 * Node</em>'. This implementation returns null; returning a non-null result
	 * will terminate the switch.
	 *
	 * @param object
	 *            the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>Named
	 *         Node</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 */
	public T caseNamedNode(final NamedNode object) {
		// Only forms (0) and form rules (2) reach this case, and at different positions relative
		// to caseType.
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>Public</em>'.
	 * This implementation returns null; returning a non-null result will
	 * terminate the switch.
	 *
	 * @param object
	 *            the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>Public</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 */
	public T casePublic(final Public object) {
		// Only the form branch calls this, after casePathEvaluator and caseNamedNode.
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>Document
	 * Type Container</em>'. This implementation returns null; returning a
	 * non-null result will terminate the switch.
	 *
	 * @param object
	 *            the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>Document
	 *         Type Container</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 */
	public T caseDocumentTypeContainer(final DocumentTypeContainer object) {
		// Only the form branch calls this, after casePublic and before caseActionTypeContainer.
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>Action
	 * Type Container</em>'. This implementation returns null; returning a
	 * non-null result will terminate the switch.
	 *
	 * @param object
	 *            the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>Action
	 *         Type Container</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 */
	public T caseActionTypeContainer(final ActionTypeContainer object) {
		// Only the form branch calls this, before caseControlledType.
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>Controlled
	 * Type</em>'. This implementation returns null; returning a non-null result
	 * will terminate the switch.
	 *
	 * @param object
	 *            the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>Controlled
	 *         Type</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 */
	public T caseControlledType(final ControlledType object) {
		// Reached for forms (0) and for every control branch. It is not reached for rules,
		// bindings or select items.
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>Rule Type</em>'.
	 * This implementation returns null; returning a non-null result will
	 * terminate the switch.
	 *
	 * @param object
	 *            the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>Rule Type</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 */
	public T caseRuleType(final RuleType object) {
		// Only form rules (2) reach this, directly after caseFormRuleType.
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>EObject</em>'.
	 * This implementation returns null; returning a non-null result will
	 * terminate the switch, but this is the last case anyway.
	 *
	 * @param object
	 *            the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>EObject</em>
	 *         '.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 */
	@Override
	public T defaultCase(final EObject object) {
		// Called last in every branch and on its own for unlisted IDs. The base Switch also calls
		// it for an object whose class chain never reaches this package. Its result, null here,
		// becomes the result of doSwitch.
		return null;
	}

} // FormTypeSwitch
