/*
 * Creates EMF adapters for objects of the form model. createAdapter hands each target to a
 * FormSwitch whose cases each forward to one create method per model type, and defaultCase falls
 * back to createEObjectAdapter. Every create method here returns null, so none of these cases
 * yields an adapter; a subclass supplies real adapters by overriding only the create methods it
 * needs. isFactoryForType decides which objects belong to this factory by comparing them against
 * the FormPackage held in a static field. The constructor fills that field on first use, while the
 * switch is built separately for each factory instance.
 */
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

import org.eclipse.emf.common.notify.Adapter;
import org.eclipse.emf.common.notify.Notifier;
import org.eclipse.emf.common.notify.impl.AdapterFactoryImpl;
import org.eclipse.emf.ecore.EObject;

/**
 * Adapter factory for the form model; its type check and its adapter creation are independent, so
 * isFactoryForType can accept an object for which createAdapter still returns null.
 */
public class FormAdapterFactory extends AdapterFactoryImpl {

	/**
	 * Static, so it is set once by the first constructor and then read by isFactoryForType in
	 * every instance; being protected, subclasses can read it too.
	 */
	protected static FormPackage modelPackage;

	public FormAdapterFactory() {
		// The null check keeps a package that is already set, so FormPackage.eINSTANCE is read
		// only while no instance has filled the field yet.
		if (modelPackage == null) {
			modelPackage = FormPackage.eINSTANCE;
		}
	}

	/**
	 * Handles either the package object itself or a model object whose class is declared in that
	 * package. For example, a Form whose eClass belongs to FormPackage yields true, while a String
	 * or null yields false.
	 */
	public boolean isFactoryForType(Object object) {
		// Identity comparison, because a caller may pass the package itself as the type key.
		if (object == modelPackage) {
			return true;
		}
		// Compares packages by identity, not by name, so a class from any other package object is
		// rejected.
		if (object instanceof EObject) {
			return ((EObject)object).eClass().getEPackage() == modelPackage;
		}
		// Anything that is neither the package nor an EObject, such as a plain Java object, is not
		// handled.
		return false;
	}

  /**
   * One switch per factory instance. Each case ignores its argument and delegates to the matching
   * create method, so overriding that create method is enough to change the adapter for that type
   * without touching the switch.
   */
  protected FormSwitch<Adapter> modelSwitch =
		new FormSwitch<Adapter>() {
      @Override
			public Adapter caseForm(Form object) {
				return createFormAdapter();
			}
			@Override
			public Adapter caseInitialState(InitialState object) {
				return createInitialStateAdapter();
			}
			@Override
			public Adapter caseFormRule(FormRule object) {
				return createFormRuleAdapter();
			}
			@Override
			public Adapter caseBinding(Binding object) {
				return createBindingAdapter();
			}
			@Override
			public Adapter caseDocumentBinding(DocumentBinding object) {
				return createDocumentBindingAdapter();
			}
			// Control has its own case besides the specific control types below; which of them
			// runs for a given control depends on how FormSwitch orders its calls.
			@Override
			public Adapter caseControl(Control object) {
				return createControlAdapter();
			}
			@Override
			public Adapter caseGroupControl(GroupControl object) {
				return createGroupControlAdapter();
			}
			@Override
			public Adapter caseSectionControl(SectionControl object) {
				return createSectionControlAdapter();
			}
			@Override
			public Adapter casePanelControl(PanelControl object) {
				return createPanelControlAdapter();
			}
			@Override
			public Adapter caseRepeatControl(RepeatControl object) {
				return createRepeatControlAdapter();
			}
			@Override
			public Adapter caseSwitchControl(SwitchControl object) {
				return createSwitchControlAdapter();
			}
			@Override
			public Adapter caseSwitchCase(SwitchCase object) {
				return createSwitchCaseAdapter();
			}
			@Override
			public Adapter caseInputControl(InputControl object) {
				return createInputControlAdapter();
			}
			@Override
			public Adapter caseRichTextareaControl(RichTextareaControl object) {
				return createRichTextareaControlAdapter();
			}
			@Override
			public Adapter caseSecretControl(SecretControl object) {
				return createSecretControlAdapter();
			}
			@Override
			public Adapter caseTextareaControl(TextareaControl object) {
				return createTextareaControlAdapter();
			}
			@Override
			public Adapter caseOutputControl(OutputControl object) {
				return createOutputControlAdapter();
			}
			@Override
			public Adapter caseVideoControl(VideoControl object) {
				return createVideoControlAdapter();
			}
			@Override
			public Adapter caseImageControl(ImageControl object) {
				return createImageControlAdapter();
			}
			@Override
			public Adapter caseLinkControl(LinkControl object) {
				return createLinkControlAdapter();
			}
			@Override
			public Adapter caseRangeControl(RangeControl object) {
				return createRangeControlAdapter();
			}
			@Override
			public Adapter caseUploadControl(UploadControl object) {
				return createUploadControlAdapter();
			}
			@Override
			public Adapter caseTriggerControl(TriggerControl object) {
				return createTriggerControlAdapter();
			}
			@Override
			public Adapter caseSubmitControl(SubmitControl object) {
				return createSubmitControlAdapter();
			}
			@Override
			public Adapter caseSelectControl(SelectControl object) {
				return createSelectControlAdapter();
			}
			@Override
			public Adapter caseSelect1Control(Select1Control object) {
				return createSelect1ControlAdapter();
			}
			@Override
			public Adapter caseSelectItem(SelectItem object) {
				return createSelectItemAdapter();
			}
			@Override
			public Adapter caseTableControl(TableControl object) {
				return createTableControlAdapter();
			}
			@Override
			public Adapter caseTableHeaderControl(TableHeaderControl object) {
				return createTableHeaderControlAdapter();
			}
			@Override
			public Adapter caseLabelControl(LabelControl object) {
				return createLabelControlAdapter();
			}
			@Override
			public Adapter caseDateTimeControl(DateTimeControl object) {
				return createDateTimeControlAdapter();
			}
			@Override
			public Adapter caseFormViewerControl(FormViewerControl object) {
				return createFormViewerControlAdapter();
			}

			@Override
			public Adapter caseSignatureControl(SignatureControl object) {
				return createSignatureControlAdapter();
			}
			@Override
			public Adapter caseVirtualControl(VirtualControl object) {
				return createVirtualControlAdapter();
			}
			@Override
			public Adapter casePageBreakControl(PageBreakControl object) {
				return createPageBreakControlAdapter();
			}
			@Override
			public Adapter caseComboBoxControl(ComboBoxControl object) {
				return createComboBoxControlAdapter();
			}
			@Override
			public Adapter caseDynamicPropertyHolder(DynamicPropertyHolder object) {
				return createDynamicPropertyHolderAdapter();
			}
			@Override
			public Adapter casePasswordControl(PasswordControl object) {
				return createPasswordControlAdapter();
			}
			// The cases from here on take types imported from the core, security, document and
			// rule packages rather than from the form package.
			@Override
			public Adapter caseBaseNode(BaseNode object) {
				return createBaseNodeAdapter();
			}
			@Override
			public Adapter caseInstance(Instance object) {
				return createInstanceAdapter();
			}
			@Override
			public Adapter casePathEvaluator(PathEvaluator object) {
				return createPathEvaluatorAdapter();
			}
			@Override
			public Adapter caseSecured(Secured object) {
				return createSecuredAdapter();
			}
			@Override
			public Adapter casePublic(Public object) {
				return createPublicAdapter();
			}
			@Override
			public Adapter caseDocumentContainer(DocumentContainer object) {
				return createDocumentContainerAdapter();
			}
			@Override
			public Adapter caseControlledInstance(ControlledInstance object) {
				return createControlledInstanceAdapter();
			}
			@Override
			public Adapter casePosition(Position object) {
				return createPositionAdapter();
			}
			@Override
			public Adapter caseContentChangeAware(ContentChangeAware object) {
				return createContentChangeAwareAdapter();
			}
			@Override
			public Adapter caseRule(Rule object) {
				return createRuleAdapter();
			}
			@Override
			public Adapter caseIndexedNode(IndexedNode object) {
				return createIndexedNodeAdapter();
			}
			// Used by the switch as its fallback; it also returns null here unless
			// createEObjectAdapter is overridden.
			@Override
			public Adapter defaultCase(EObject object) {
				return createEObjectAdapter();
			}
		};

	/**
	 * Casts the target to EObject before dispatching, so a Notifier that is not an EObject, such
	 * as a Resource, throws ClassCastException instead of returning null. A null result tells
	 * AdapterFactoryImpl that no adapter is attached.
	 */
	@Override
	public Adapter createAdapter(Notifier target) {
		return modelSwitch.doSwitch((EObject)target);
	}

  /**
   * Returns null, so no adapter is created for Control targets; override it to supply one.
   */
  public Adapter createControlAdapter() {
		return null;
	}

  public Adapter createGroupControlAdapter() {
		return null;
	}


  /**
   * Form is the first case in the switch; returning null here gives a form no adapter from this
   * method.
   */
  public Adapter createFormAdapter() {
		return null;
	}

  public Adapter createInitialStateAdapter() {
		return null;
	}

  public Adapter createSectionControlAdapter() {
		return null;
	}

  public Adapter createPanelControlAdapter() {
		return null;
	}

  public Adapter createRepeatControlAdapter() {
		return null;
	}

  public Adapter createSwitchControlAdapter() {
		return null;
	}
	/**
	 * SwitchCase is matched by its own case, separate from the SwitchControl case.
	 */
	public Adapter createSwitchCaseAdapter() {
		return null;
	}

  public Adapter createInputControlAdapter() {
		return null;
	}

  public Adapter createRichTextareaControlAdapter() {
		return null;
	}

  public Adapter createSecretControlAdapter() {
		return null;
	}

  public Adapter createTextareaControlAdapter() {
		return null;
	}

  public Adapter createOutputControlAdapter() {
		return null;
	}

  public Adapter createVideoControlAdapter() {
		return null;
	}

  public Adapter createImageControlAdapter() {
		return null;
	}

  public Adapter createLinkControlAdapter() {
		return null;
	}

  public Adapter createRangeControlAdapter() {
		return null;
	}

  public Adapter createUploadControlAdapter() {
		return null;
	}

  public Adapter createTriggerControlAdapter() {
		return null;
	}

  public Adapter createSubmitControlAdapter() {
		return null;
	}

  public Adapter createSelectControlAdapter() {
		return null;
	}

  public Adapter createSelect1ControlAdapter() {
		return null;
	}

  public Adapter createSelectItemAdapter() {
		return null;
	}

  public Adapter createTableControlAdapter() {
		return null;
	}

  public Adapter createTableHeaderControlAdapter() {
		return null;
	}

  public Adapter createLabelControlAdapter() {
		return null;
	}

  public Adapter createDateTimeControlAdapter() {
		return null;
	}
	
  public Adapter createFormViewerControlAdapter() {
		return null;
	}


  public Adapter createSignatureControlAdapter() {
  	return null;
  }
  
  public Adapter createVirtualControlAdapter() {
  	return null;
  }


  public Adapter createPageBreakControlAdapter() {
  	return null;
  }
  
  public Adapter createComboBoxControlAdapter() {
  	return null;
  }
  
  public Adapter createDynamicPropertyHolderAdapter() {
  	return null;
  }


  public Adapter createPasswordControlAdapter() {
  	return null;
  }

  
  /**
   * Create method for the core type BaseNode; as with every create method in this class, null
   * means no adapter for this case.
   */
  public Adapter createBaseNodeAdapter() {
		return null;
	}
  
  public Adapter createInstanceAdapter() {
  	return null;
  }
  
  /**
   * FormRule and the imported Rule type each have their own create method, so they can be adapted
   * separately.
   */
  public Adapter createFormRuleAdapter() {
  	return null;
  }
  
  public Adapter createBindingAdapter() {
  	return null;
  }
  public Adapter createDocumentBindingAdapter() {
  	return null;
  }
  
  public Adapter createPathEvaluatorAdapter() {
  	return null;
  }
  
  public Adapter createSecuredAdapter() {
  	return null;
  }
  
  public Adapter createPublicAdapter() {
  	return null;
  }
  
  public Adapter createDocumentContainerAdapter() {
  	return null;
  }
  
  public Adapter createControlledInstanceAdapter() {
  	return null;
  }
  
  public Adapter createPositionAdapter() {
  	return null;
  }
  
  public Adapter createContentChangeAwareAdapter() {
  	return null;
  }
  
  public Adapter createRuleAdapter() {
  	return null;
  }
  
  public Adapter createIndexedNodeAdapter() {
  	return null;
  }
	/**
	 * Reached through defaultCase; returning null leaves any object that the specific cases did
	 * not cover without an adapter.
	 */
	public Adapter createEObjectAdapter() {
		return null;
	}

}
