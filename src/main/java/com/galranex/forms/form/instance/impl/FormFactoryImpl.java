package com.galranex.forms.form.instance.impl;

import com.galranex.forms.form.instance.Binding;
import com.galranex.forms.form.instance.ComboBoxControl;
import com.galranex.forms.form.instance.DateTimeControl;
import com.galranex.forms.form.instance.DocumentBinding;
import com.galranex.forms.form.instance.Form;
import com.galranex.forms.form.instance.FormFactory;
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
import com.galranex.forms.locale.FormLocaleResolver;
import com.galranex.forms.util.FormParameterResolver;
import com.galranex.forms.util.InitialStateAdapter;
import com.galranex.forms.util.adapter.FormPropertiesAdapter;
import com.galranex.util.ConfigurationAdapter;
import com.galranex.util.ContentChangedAdapter;
import com.galranex.util.GenericBucketAdapter;

import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.impl.EFactoryImpl;
import org.eclipse.emf.ecore.plugin.EcorePlugin;

/**
 * <!-- begin-user-doc -->
 * An implementation of the model <b>Factory</b>.
 * <!-- end-user-doc -->
 * @generated
 */
public class FormFactoryImpl extends EFactoryImpl implements FormFactory {
	/**
	 * Creates the default factory implementation.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public static FormFactory init() {
		try {
			FormFactory theFormFactory = (FormFactory)EPackage.Registry.INSTANCE.getEFactory("http://www.galranex.com/forms/form/instance");
			if (theFormFactory != null) {
				return theFormFactory;
			}
		}
		catch (Exception exception) {
			EcorePlugin.INSTANCE.log(exception);
		}
		return new FormFactoryImpl();
	}

	/**
	 * Creates an instance of the factory.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public FormFactoryImpl() {
		super();
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public EObject create(EClass eClass) {
		switch (eClass.getClassifierID()) {
			case 0: return createForm();
			case 1: return createInitialState();
			case 2: return createFormRule();
			case 3: return createBinding();
			case 4: return createDocumentBinding();
			case 6: return createGroupControl();
			case 7: return createSectionControl();
			case 8: return createPanelControl();
			case 9: return createRepeatControl();
			case 10: return createSwitchControl();
			case 11: return createSwitchCase();
			case 12: return createInputControl();
			case 13: return createRichTextareaControl();
			case 14: return createSecretControl();
			case 15: return createTextareaControl();
			case 16: return createOutputControl();
			case 17: return createVideoControl();
			case 18: return createImageControl();
			case 19: return createLinkControl();
			case 20: return createRangeControl();
			case 21: return createUploadControl();
			case 22: return createTriggerControl();
			case 23: return createSubmitControl();
			case 24: return createSelectControl();
			case 25: return createSelect1Control();
			case 26: return createSelectItem();
			case 27: return createTableControl();
			case 28: return createTableHeaderControl();
			case 29: return createLabelControl();
			case 30: return createDateTimeControl();
			case 31: return createFormViewerControl();
			case 32: return createSignatureControl();
			case 33: return createVirtualControl();
			case 34: return createPageBreakControl();
			case 35: return createComboBoxControl();
			case 37: return createPasswordControl();
			default:
				throw new IllegalArgumentException("The class '" + eClass.getName() + "' is not a valid classifier");
		}
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public GroupControl createGroupControl() {
		GroupControlImpl groupControl = new GroupControlImpl();
		return groupControl;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public Form createForm() {
		FormImpl form = new FormImpl();
		new ConfigurationAdapter(form);

		new FormPropertiesAdapter(form);
		new FormLocaleResolver(form);
		new FormParameterResolver(form);
		new InitialStateAdapter(form);
		new GenericBucketAdapter(form);
		new ContentChangedAdapter(form);
		return form;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public InitialState createInitialState() {
		InitialStateImpl initialState = new InitialStateImpl();
		return initialState;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public SectionControl createSectionControl() {
		SectionControlImpl sectionControl = new SectionControlImpl();
		return sectionControl;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public PanelControl createPanelControl() {
		PanelControlImpl panelControl = new PanelControlImpl();
		return panelControl;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public RepeatControl createRepeatControl() {
		RepeatControlImpl repeatControl = new RepeatControlImpl();
		return repeatControl;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public SwitchControl createSwitchControl() {
		SwitchControlImpl switchControl = new SwitchControlImpl();
		return switchControl;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public SwitchCase createSwitchCase() {
		SwitchCaseImpl switchCase = new SwitchCaseImpl();
		return switchCase;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public InputControl createInputControl() {
		InputControlImpl inputControl = new InputControlImpl();
		return inputControl;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public RichTextareaControl createRichTextareaControl() {
		RichTextareaControlImpl richTextareaControl = new RichTextareaControlImpl();
		return richTextareaControl;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public SecretControl createSecretControl() {
		SecretControlImpl secretControl = new SecretControlImpl();
		return secretControl;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public TextareaControl createTextareaControl() {
		TextareaControlImpl textareaControl = new TextareaControlImpl();
		return textareaControl;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public OutputControl createOutputControl() {
		OutputControlImpl outputControl = new OutputControlImpl();
		return outputControl;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public VideoControl createVideoControl() {
		VideoControlImpl videoControl = new VideoControlImpl();
		return videoControl;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public ImageControl createImageControl() {
		ImageControlImpl imageControl = new ImageControlImpl();
		return imageControl;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public LinkControl createLinkControl() {
		LinkControlImpl linkControl = new LinkControlImpl();
		return linkControl;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public RangeControl createRangeControl() {
		RangeControlImpl rangeControl = new RangeControlImpl();
		return rangeControl;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public UploadControl createUploadControl() {
		UploadControlImpl uploadControl = new UploadControlImpl();
		return uploadControl;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public TriggerControl createTriggerControl() {
		TriggerControlImpl triggerControl = new TriggerControlImpl();
		return triggerControl;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public SubmitControl createSubmitControl() {
		SubmitControlImpl submitControl = new SubmitControlImpl();
		return submitControl;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public SelectControl createSelectControl() {
		SelectControlImpl selectControl = new SelectControlImpl();
		return selectControl;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public Select1Control createSelect1Control() {
		Select1ControlImpl select1Control = new Select1ControlImpl();
		return select1Control;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public SelectItem createSelectItem() {
		SelectItemImpl selectItem = new SelectItemImpl();
		return selectItem;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public TableControl createTableControl() {
		TableControlImpl tableControl = new TableControlImpl();
		return tableControl;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public TableHeaderControl createTableHeaderControl() {
		TableHeaderControlImpl tableHeaderControl = new TableHeaderControlImpl();
		return tableHeaderControl;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public LabelControl createLabelControl() {
		LabelControlImpl labelControl = new LabelControlImpl();
		return labelControl;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public DateTimeControl createDateTimeControl() {
		DateTimeControlImpl dateTimeControl = new DateTimeControlImpl();
		return dateTimeControl;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public FormViewerControl createFormViewerControl() {
		FormViewerControlImpl formViewerControl = new FormViewerControlImpl();
		return formViewerControl;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public SignatureControl createSignatureControl() {
		SignatureControlImpl signatureControl = new SignatureControlImpl();
		return signatureControl;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public VirtualControl createVirtualControl() {
		VirtualControlImpl virtualControl = new VirtualControlImpl();
		return virtualControl;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public PageBreakControl createPageBreakControl() {
		PageBreakControlImpl pageBreakControl = new PageBreakControlImpl();
		return pageBreakControl;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public ComboBoxControl createComboBoxControl() {
		ComboBoxControlImpl comboBoxControl = new ComboBoxControlImpl();
		return comboBoxControl;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public PasswordControl createPasswordControl() {
		PasswordControlImpl passwordControl = new PasswordControlImpl();
		return passwordControl;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public FormRule createFormRule() {
		FormRuleImpl formRule = new FormRuleImpl();
		return formRule;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public Binding createBinding() {
		BindingImpl binding = new BindingImpl();
		return binding;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public DocumentBinding createDocumentBinding() {
		DocumentBindingImpl documentBinding = new DocumentBindingImpl();
		return documentBinding;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public FormPackage getFormPackage() {
		return (FormPackage)getEPackage();
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @deprecated
	 * @generated
	 */
	@Deprecated
	public static FormPackage getPackage() {
		return FormPackage.eINSTANCE;
	}

} //FormFactoryImpl
