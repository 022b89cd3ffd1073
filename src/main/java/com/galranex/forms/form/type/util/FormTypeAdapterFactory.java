/*
 * Supplies EMF adapters for objects of the form type model. isFactoryForType decides which objects
 * and type keys the factory answers for, createAdapter hands an object to modelSwitch, and each
 * case in that switch calls the one create...Adapter method named after the matched type. The
 * inherited AdapterFactoryImpl logic checks isFactoryForType before it calls createAdapter when
 * adapting. As written, every create method returns null, so the factory produces no adapters
 * until a subclass overrides the methods for the types it needs. The static modelPackage is the
 * only state, shared by every instance and read by isFactoryForType.
 */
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

import org.eclipse.emf.common.notify.Adapter;
import org.eclipse.emf.common.notify.Notifier;
import org.eclipse.emf.common.notify.impl.AdapterFactoryImpl;
import org.eclipse.emf.ecore.EObject;

/**
 * A subclass that overrides, say, createInputControlTypeAdapter gets its adapter back for objects
 * matched by caseInputControlType, while every type whose method it leaves alone still yields
 * null.
 */
public class FormTypeAdapterFactory extends AdapterFactoryImpl
{

	/**
	 * Static, so it is shared by every instance. It is null only before the first constructor
	 * runs, and because isFactoryForType needs an instance, it always sees the package singleton.
	 */
	protected static FormTypePackage modelPackage;

	public FormTypeAdapterFactory()
	{
		// With the null check, only the first instance assigns the field and later constructors
		// leave it as it is.
		if (modelPackage == null)
		{
			// isFactoryForType compares by identity, so it relies on this exact package instance.
			modelPackage = FormTypePackage.eINSTANCE;
		}
	}

	public boolean isFactoryForType(Object object)
	{
		// The package object itself counts as a type key, so adapt calls that pass
		// FormTypePackage.eINSTANCE as the type are accepted.
		if (object == modelPackage)
		{
			return true;
		}
		// For a model object the test is whether its EClass belongs to this package. An object
		// whose EClass belongs to any other EPackage gives false, even though modelSwitch has
		// cases named after types imported from other Java packages.
		if (object instanceof EObject)
		{
			return ((EObject)object).eClass().getEPackage() == modelPackage;
		}
		// Anything else is rejected, including null and values that are not EObjects, such as
		// strings or Class objects.
		return false;
	}

	// Dispatches each model object to the matching create...Adapter method.
	protected FormTypeSwitch<Adapter> modelSwitch =
		new FormTypeSwitch<Adapter>()
		{
			// Every case here ignores its object argument. The adapter depends only on which case
			// matched, so the create methods take no parameters and get no reference to the target
			// from this path.
			@Override
			public Adapter caseFormType(FormType object)
			{
				return createFormTypeAdapter();
			}
			@Override
			public Adapter caseStyleType(StyleType object)
			{
				return createStyleTypeAdapter();
			}
			@Override
			public Adapter caseFormRuleType(FormRuleType object)
			{
				return createFormRuleTypeAdapter();
			}
			@Override
			public Adapter caseBindingType(BindingType object)
			{
				return createBindingTypeAdapter();
			}
			@Override
			public Adapter caseDocumentBindingType(DocumentBindingType object)
			{
				return createDocumentBindingTypeAdapter();
			}
			// ControlType has its own case next to the specific control kinds, and each is backed
			// by a separate create method.
			@Override
			public Adapter caseControlType(ControlType object)
			{
				return createControlTypeAdapter();
			}
			@Override
			public Adapter caseGroupControlType(GroupControlType object)
			{
				return createGroupControlTypeAdapter();
			}
			@Override
			public Adapter caseSectionControlType(SectionControlType object)
			{
				return createSectionControlTypeAdapter();
			}
			@Override
			public Adapter caseRepeatControlType(RepeatControlType object)
			{
				return createRepeatControlTypeAdapter();
			}
			@Override
			public Adapter casePanelControlType(PanelControlType object)
			{
				return createPanelControlTypeAdapter();
			}
			@Override
			public Adapter caseTableControlType(TableControlType object)
			{
				return createTableControlTypeAdapter();
			}
			@Override
			public Adapter caseSwitchControlType(SwitchControlType object)
			{
				return createSwitchControlTypeAdapter();
			}
			@Override
			public Adapter caseSwitchCaseType(SwitchCaseType object)
			{
				return createSwitchCaseTypeAdapter();
			}
			@Override
			public Adapter caseSelectControlType(SelectControlType object)
			{
				return createSelectControlTypeAdapter();
			}
			@Override
			public Adapter caseSelectItemType(SelectItemType object)
			{
				return createSelectItemTypeAdapter();
			}
			@Override
			public Adapter caseSelect1ControlType(Select1ControlType object)
			{
				return createSelect1ControlTypeAdapter();
			}
			@Override
			public Adapter caseInputControlType(InputControlType object)
			{
				return createInputControlTypeAdapter();
			}
			@Override
			public Adapter caseRichTextareaControlType(RichTextareaControlType object)
			{
				return createRichTextareaControlTypeAdapter();
			}
			@Override
			public Adapter caseSecretControlType(SecretControlType object)
			{
				return createSecretControlTypeAdapter();
			}
			@Override
			public Adapter caseTextareaControlType(TextareaControlType object)
			{
				return createTextareaControlTypeAdapter();
			}
			@Override
			public Adapter caseOutputControlType(OutputControlType object)
			{
				return createOutputControlTypeAdapter();
			}
			@Override
			public Adapter caseVideoControlType(VideoControlType object)
			{
				return createVideoControlTypeAdapter();
			}
			@Override
			public Adapter caseImageControlType(ImageControlType object)
			{
				return createImageControlTypeAdapter();
			}
			@Override
			public Adapter caseLinkControlType(LinkControlType object)
			{
				return createLinkControlTypeAdapter();
			}
			@Override
			public Adapter caseRangeControlType(RangeControlType object)
			{
				return createRangeControlTypeAdapter();
			}
			@Override
			public Adapter caseUploadControlType(UploadControlType object)
			{
				return createUploadControlTypeAdapter();
			}
			@Override
			public Adapter caseTriggerControlType(TriggerControlType object)
			{
				return createTriggerControlTypeAdapter();
			}
			@Override
			public Adapter caseSubmitControlType(SubmitControlType object)
			{
				return createSubmitControlTypeAdapter();
			}
			@Override
			public Adapter caseTableHeaderControlType(TableHeaderControlType object)
			{
				return createTableHeaderControlTypeAdapter();
			}
			@Override
			public Adapter caseLabelControlType(LabelControlType object)
			{
				return createLabelControlTypeAdapter();
			}
			@Override
			public Adapter caseDateTimeControlType(DateTimeControlType object)
			{
				return createDateTimeControlTypeAdapter();
			}
			@Override
			public Adapter caseFormViewerControlType(FormViewerControlType object)
			{
				return createFormViewerControlTypeAdapter();
			}
			@Override
			public Adapter caseSignatureControlType(SignatureControlType object)
			{
				return createSignatureControlTypeAdapter();
			}
			@Override
			public Adapter caseVirtualControlType(VirtualControlType object)
			{
				return createVirtualControlTypeAdapter();
			}
			@Override
			public Adapter casePageBreakControlType(PageBreakControlType object)
			{
				return createPageBreakControlTypeAdapter();
			}
			@Override
			public Adapter caseColoredControl(ColoredControl object)
			{
				return createColoredControlAdapter();
			}
			@Override
			public Adapter caseComboBoxControlType(ComboBoxControlType object)
			{
				return createComboBoxControlTypeAdapter();
			}
			@Override
			public Adapter casePasswordControlType(PasswordControlType object)
			{
				return createPasswordControlTypeAdapter();
			}
			@Override
			public Adapter casePasswordPolicy(PasswordPolicy object)
			{
				return createPasswordPolicyAdapter();
			}
			// From here to caseRuleType, the cases name types imported from the core, security,
			// action, document and rule packages rather than from the form type package.
			@Override
			public Adapter casePathEvaluator(PathEvaluator object)
			{
				return createPathEvaluatorAdapter();
			}
			@Override
			public Adapter caseNamedNode(NamedNode object)
			{
				return createNamedNodeAdapter();
			}
			@Override
			public Adapter caseSecured(Secured object)
			{
				return createSecuredAdapter();
			}
			@Override
			public Adapter casePublic(Public object)
			{
				return createPublicAdapter();
			}
			@Override
			public Adapter caseDocumentTypeContainer(DocumentTypeContainer object)
			{
				return createDocumentTypeContainerAdapter();
			}
			@Override
			public Adapter caseActionTypeContainer(ActionTypeContainer object)
			{
				return createActionTypeContainerAdapter();
			}
			@Override
			public Adapter caseControlledType(ControlledType object)
			{
				return createControlledTypeAdapter();
			}
			@Override
			public Adapter caseBaseNode(BaseNode object)
			{
				return createBaseNodeAdapter();
			}
			@Override
			public Adapter caseType(Type object)
			{
				return createTypeAdapter();
			}
			@Override
			public Adapter caseKeyedType(KeyedType object)
			{
				return createKeyedTypeAdapter();
			}
			@Override
			public Adapter caseDeployableType(DeployableType object)
			{
				return createDeployableTypeAdapter();
			}
			@Override
			public Adapter caseACLType(ACLType object)
			{
				return createACLTypeAdapter();
			}
			@Override
			public Adapter caseThumbnailedType(ThumbnailedType object)
			{
				return createThumbnailedTypeAdapter();
			}
			@Override
			public Adapter caseFormGenerationContainer(FormGenerationContainer object)
			{
				return createFormGenerationContainerAdapter();
			}
			@Override
			public Adapter caseRuleType(RuleType object)
			{
				return createRuleTypeAdapter();
			}
			// Reached for objects that no named case handles. It routes to createEObjectAdapter,
			// the catch-all hook.
			@Override
			public Adapter defaultCase(EObject object)
			{
				return createEObjectAdapter();
			}
		};

	/**
	 * Called by the inherited adapt logic once isFactoryForType has accepted the type. Because of
	 * the cast, a Notifier that is not an EObject, such as a Resource or ResourceSet, ends in a
	 * ClassCastException. The result is whatever the matched case returns, which is null unless a
	 * subclass overrides that case's create method.
	 */
	public Adapter createAdapter(Notifier target)
	{
		return modelSwitch.doSwitch((EObject)target);
	}

	// The create...Adapter methods below return null by default; subclasses override them to supply adapters.
	public Adapter createControlTypeAdapter()
	{
		// A null result means no adapter is created: the inherited adapt returns null and the
		// target's adapter list is left unchanged.
		return null;
	}

	public Adapter createGroupControlTypeAdapter()
	{
		return null;
	}

	/**
	 * These methods are not in the same order as the switch cases, so find a method by its name
	 * rather than by its position.
	 */
	public Adapter createFormTypeAdapter()
	{
		return null;
	}

	public Adapter createStyleTypeAdapter()
	{
		return null;
	}

	public Adapter createSectionControlTypeAdapter()
	{
		return null;
	}

	public Adapter createRepeatControlTypeAdapter()
	{
		return null;
	}

	public Adapter createPanelControlTypeAdapter()
	{
		return null;
	}

	public Adapter createTableControlTypeAdapter()
	{
		return null;
	}

	public Adapter createSwitchControlTypeAdapter()
	{
		return null;
	}

	public Adapter createSwitchCaseTypeAdapter()
	{
		return null;
	}

	public Adapter createSelectControlTypeAdapter()
	{
		return null;
	}

	public Adapter createSelectItemTypeAdapter()
	{
		return null;
	}

	public Adapter createSelect1ControlTypeAdapter()
	{
		return null;
	}

	public Adapter createInputControlTypeAdapter()
	{
		return null;
	}

	public Adapter createRichTextareaControlTypeAdapter()
	{
		return null;
	}

	public Adapter createSecretControlTypeAdapter()
	{
		return null;
	}

	public Adapter createTextareaControlTypeAdapter()
	{
		return null;
	}

	public Adapter createOutputControlTypeAdapter()
	{
		return null;
	}

	public Adapter createVideoControlTypeAdapter()
	{
		return null;
	}

	public Adapter createImageControlTypeAdapter()
	{
		return null;
	}

	public Adapter createLinkControlTypeAdapter()
	{
		return null;
	}

	public Adapter createRangeControlTypeAdapter()
	{
		return null;
	}

	public Adapter createUploadControlTypeAdapter()
	{
		return null;
	}

	public Adapter createTriggerControlTypeAdapter()
	{
		return null;
	}

	public Adapter createSubmitControlTypeAdapter()
	{
		return null;
	}

	public Adapter createTableHeaderControlTypeAdapter()
	{
		return null;
	}

	public Adapter createLabelControlTypeAdapter()
	{
		return null;
	}

	public Adapter createDateTimeControlTypeAdapter()
	{
		return null;
	}

	public Adapter createFormViewerControlTypeAdapter()
	{
		return null;
	}

	public Adapter createSignatureControlTypeAdapter()
	{
		return null;
	}

	public Adapter createVirtualControlTypeAdapter()
	{
		return null;
	}

	public Adapter createPageBreakControlTypeAdapter()
	{
		return null;
	}

	public Adapter createColoredControlAdapter()
	{
		return null;
	}

	public Adapter createComboBoxControlTypeAdapter()
	{
		return null;
	}

	public Adapter createPasswordControlTypeAdapter()
	{
		return null;
	}

	public Adapter createPasswordPolicyAdapter()
	{
		return null;
	}

	public Adapter createBaseNodeAdapter()
	{
		return null;
	}

	public Adapter createFormRuleTypeAdapter()
	{
		return null;
	}

	public Adapter createBindingTypeAdapter()
	{
		return null;
	}

	public Adapter createDocumentBindingTypeAdapter()
	{
		return null;
	}

	/**
	 * Type, KeyedType and the other core hooks below also return null, so a plain
	 * FormTypeAdapterFactory leaves objects matched by those cases unadapted as well.
	 */
	public Adapter createTypeAdapter()
	{
		return null;
	}

	public Adapter createKeyedTypeAdapter()
	{
		return null;
	}

	public Adapter createDeployableTypeAdapter()
	{
		return null;
	}

	public Adapter createACLTypeAdapter()
	{
		return null;
	}

	public Adapter createThumbnailedTypeAdapter()
	{
		return null;
	}

	public Adapter createFormGenerationContainerAdapter()
	{
		return null;
	}

	public Adapter createSecuredAdapter()
	{
		return null;
	}

	public Adapter createPathEvaluatorAdapter()
	{
		return null;
	}

	public Adapter createNamedNodeAdapter()
	{
		return null;
	}

	public Adapter createPublicAdapter()
	{
		return null;
	}

	public Adapter createDocumentTypeContainerAdapter()
	{
		return null;
	}

	public Adapter createActionTypeContainerAdapter()
	{
		return null;
	}

	public Adapter createControlledTypeAdapter()
	{
		return null;
	}

	public Adapter createRuleTypeAdapter()
	{
		return null;
	}

	/**
	 * Whatever this returns is exactly what defaultCase returns, so overriding it gives a fallback
	 * adapter. Types with their own case still go through their own create method.
	 */
	public Adapter createEObjectAdapter()
	{
		return null;
	}

}
