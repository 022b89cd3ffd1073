/*
 * Maps a form or control type to a new, empty instance of the matching instance class and stamps
 * the type on it. create first runs a FormTypeSwitch whose cases store a factory-made object in
 * the shared _instance field. If none of those cases matched, a DatavisTypeSwitch gets the same
 * chance for chart and data table types. The field is cleared in a finally block so each call
 * starts empty, and createAll only wraps one create result in a list.
 */
package com.galranex.forms.form.instance.util;

import com.galranex.forms.core.Instance;
import com.galranex.forms.core.Type;
import com.galranex.forms.form.datavis.instance.DatavisInstanceFactory;
import com.galranex.forms.form.datavis.type.C3ChartControlType;
import com.galranex.forms.form.datavis.type.DataTableControlType;
import com.galranex.forms.form.datavis.type.util.DatavisTypeSwitch;
import com.galranex.forms.form.instance.Control;
import com.galranex.forms.form.instance.FormFactory;
import com.galranex.forms.form.type.BindingType;
import com.galranex.forms.form.type.ComboBoxControlType;
import com.galranex.forms.form.type.ControlType;
import com.galranex.forms.form.type.DateTimeControlType;
import com.galranex.forms.form.type.FormType;
import com.galranex.forms.form.type.FormViewerControlType;
import com.galranex.forms.form.type.GroupControlType;
import com.galranex.forms.form.type.GroupDisplayTypes;
import com.galranex.forms.form.type.ImageControlType;
import com.galranex.forms.form.type.InputControlType;
import com.galranex.forms.form.type.LabelControlType;
import com.galranex.forms.form.type.LinkControlType;
import com.galranex.forms.form.type.OutputControlType;
import com.galranex.forms.form.type.PageBreakControlType;
import com.galranex.forms.form.type.PanelControlType;
import com.galranex.forms.form.type.PasswordControlType;
import com.galranex.forms.form.type.RangeControlType;
import com.galranex.forms.form.type.RepeatControlType;
import com.galranex.forms.form.type.RichTextareaControlType;
import com.galranex.forms.form.type.SecretControlType;
import com.galranex.forms.form.type.SectionControlType;
import com.galranex.forms.form.type.Select1ControlType;
import com.galranex.forms.form.type.SelectControlType;
import com.galranex.forms.form.type.SelectItemType;
import com.galranex.forms.form.type.SignatureControlType;
import com.galranex.forms.form.type.SubmitControlType;
import com.galranex.forms.form.type.SwitchCaseType;
import com.galranex.forms.form.type.SwitchControlType;
import com.galranex.forms.form.type.TableControlType;
import com.galranex.forms.form.type.TableHeaderControlType;
import com.galranex.forms.form.type.TextareaControlType;
import com.galranex.forms.form.type.TriggerControlType;
import com.galranex.forms.form.type.UploadControlType;
import com.galranex.forms.form.type.VideoControlType;
import com.galranex.forms.form.type.util.FormTypeSwitch;

import java.util.ArrayList;
import java.util.List;

/**
 * Helper class that Typeimplementation can use to create an instance for itself
 */
public class ControlCreator {
	/**
	 * Scratch slot that the anonymous switch subclasses write into; a field is needed because code
	 * in an anonymous class cannot assign to a local variable of create. Every call on one
	 * ControlCreator writes this same field, so one instance should not serve concurrent create
	 * calls.
	 */
	private Instance _instance = null;
	
	/**
	 * Returns null when the type matches no case in either switch. The switches' own return values
	 * are ignored; the result comes only through _instance.
	 */
	public Instance create(final Type type) {
		try {
			// core switch
			new FormTypeSwitch() {
				@Override
				public Object caseFormType(FormType object) {
					_instance = FormFactory.eINSTANCE.createForm();			
					return null;
				}
		
				@Override
				public Object caseControlType(ControlType type) {
					Control control = (Control) _instance;
					return null;
				}
				
				@Override
				public Object caseRepeatControlType(RepeatControlType object) {
					_instance = FormFactory.eINSTANCE.createRepeatControl();			
					return null;
				}
				
				@Override
				public Object caseSectionControlType(SectionControlType object) {
					_instance = FormFactory.eINSTANCE.createSectionControl();			
					return null;
				}
				
				// Each case returns null, so the generated switch goes on to the cases of the
				// type's supertypes after the most specific one. This null check keeps an instance
				// already built by a more specific case from being replaced by a plain group
				// control. If a type's class extends GroupControlType, its own case builds its
				// control first, then this case runs with _instance set and leaves it alone.
				@Override
				public Object caseGroupControlType(GroupControlType object) {
					if (_instance == null)
						_instance = FormFactory.eINSTANCE.createGroupControl();			
					return null;
				}
				
				@Override
				public Object casePanelControlType(PanelControlType object) {
				    if (_instance == null)
				        _instance = FormFactory.eINSTANCE.createPanelControl();           
                    return null;
                }
				
				@Override
				public Object caseTableControlType(TableControlType object) {
					// This and the other null-checked cases follow the same rule as the group
					// case: build only if no more specific case has set an instance yet.
					if (_instance == null)
						_instance = FormFactory.eINSTANCE.createTableControl();			
					return null;
				}
				
				@Override
				public Object caseTableHeaderControlType(TableHeaderControlType object) {
					if (_instance == null)
						_instance = FormFactory.eINSTANCE.createTableHeaderControl();			
					return null;
				}
				
				@Override
				public Object caseLabelControlType(LabelControlType object) {
                    if (_instance == null)
					_instance = FormFactory.eINSTANCE.createLabelControl();			
					return null;
				}
				
				@Override
				public Object caseSelect1ControlType(Select1ControlType object) {
					_instance = FormFactory.eINSTANCE.createSelect1Control();			
					return null;
				}
				
				@Override
				public Object caseSelectControlType(SelectControlType object) {
                    if (_instance == null)
                        _instance = FormFactory.eINSTANCE.createSelectControl();
					return null;
				}
				
				@Override
				public Object caseSelectItemType(SelectItemType object) {
					_instance = FormFactory.eINSTANCE.createSelectItem();			
					return null;
				}
				
				@Override
				public Object caseSubmitControlType(SubmitControlType object) {
					_instance = FormFactory.eINSTANCE.createSubmitControl();
					return null;
				}

				@Override
				public Object caseInputControlType(InputControlType object) {
				    if (_instance == null)
				        _instance = FormFactory.eINSTANCE.createInputControl();           
				    return null;
				}
				
				@Override
				public Object caseDateTimeControlType(DateTimeControlType object) {
					_instance = FormFactory.eINSTANCE.createDateTimeControl();			
					return null;
				}
				
				@Override
				public Object caseOutputControlType(OutputControlType object) {
				    if (_instance == null)
				        _instance = FormFactory.eINSTANCE.createOutputControl();			
				    return null;
				}
				
				@Override
				public Object caseLinkControlType(LinkControlType object) {
					_instance = FormFactory.eINSTANCE.createLinkControl();			
					return null;
				}
				
				@Override
				public Object caseImageControlType(ImageControlType object) {
					_instance = FormFactory.eINSTANCE.createImageControl();			
					return null;
				}

				@Override
				public Object caseVideoControlType(VideoControlType object) {
					_instance = FormFactory.eINSTANCE.createVideoControl();			
					return null;
				}
				
				@Override
				public Object caseRangeControlType(RangeControlType object) {
					_instance = FormFactory.eINSTANCE.createRangeControl();			
					return null;
				}
				
				@Override
				public Object caseSecretControlType(SecretControlType object) {
					_instance = FormFactory.eINSTANCE.createSecretControl();			
					return null;
				}
				
				@Override
				public Object caseTextareaControlType(TextareaControlType object) {
					_instance = FormFactory.eINSTANCE.createTextareaControl();			
					return null;
				}
				
				@Override
				public Object caseRichTextareaControlType(RichTextareaControlType object) {
					_instance = FormFactory.eINSTANCE.createRichTextareaControl(); 		
					return null;
				}
				
				@Override
				public Object caseTriggerControlType(TriggerControlType object) {
					_instance = FormFactory.eINSTANCE.createTriggerControl();			
					return null;
				}
								
				@Override
				public Object caseUploadControlType(UploadControlType object) {
					_instance = FormFactory.eINSTANCE.createUploadControl();		
					return null;
				}

				@Override
				public Object caseSwitchControlType(
						SwitchControlType object) {
					_instance = FormFactory.eINSTANCE.createSwitchControl();			
					// Besides creating the switch control, this writes the tabs display type onto
					// the given type object itself, so calling create changes the type passed in.
					object.setDisplayType(GroupDisplayTypes.TABS_LITERAL.toString());					
					return null;
				}
				
				@Override
				public Object caseSwitchCaseType(
						SwitchCaseType object) {
					_instance = FormFactory.eINSTANCE.createSwitchCase();			
					return null;
				}
				
				@Override
				public Object caseBindingType(
					BindingType object) {
					// Bindings are created here too, so the result is not always a Control, which
					// is why create returns Instance.
					_instance = FormFactory.eINSTANCE.createBinding();			
					return null;
				}		
				
                @Override
				public Object caseSignatureControlType(
					SignatureControlType object) {
                		_instance = FormFactory.eINSTANCE.createSignatureControl();		
                		return null;
				}

                @Override
				public Object caseFormViewerControlType(
					FormViewerControlType object) {
                		_instance = FormFactory.eINSTANCE.createFormViewerControl();		
                		return null;
				}

                @Override
				public Object casePageBreakControlType(
					PageBreakControlType object) {
                		_instance = FormFactory.eINSTANCE.createPageBreakControl();		
                		return null;
				}

                @Override
				public Object caseComboBoxControlType(
					ComboBoxControlType object) {
                		_instance = FormFactory.eINSTANCE.createComboBoxControl();		
                		return null;
				}

                @Override
				public Object casePasswordControlType(
					PasswordControlType object) {
                		_instance = FormFactory.eINSTANCE.createPasswordControl();		
                		return null;
				}
			}.doSwitch(type);   
			
			// A non-null value here means the form switch matched, so the datavis switch is
			// skipped and the type is stamped on the instance before returning.
			if(_instance != null){
				_instance.setType(type);
				return _instance;
			}
			// datavis switch
			new DatavisTypeSwitch() {
				// Reached only when no form case built an instance; covers the two data
				// visualization control types.
				@Override
				public Object caseC3ChartControlType(
						C3ChartControlType object) {
					_instance = DatavisInstanceFactory.eINSTANCE.createC3ChartControl();
					return null;
				}
				@Override
				public Object caseDataTableControlType(
						DataTableControlType object) {
					_instance = DatavisInstanceFactory.eINSTANCE.createDataTableControl();
					 return null;
				}
			}.doSwitch(type);
			
			
			// Guarded because a type unknown to both switches leaves _instance null, and that null
			// is returned as is.
			if (_instance != null)
				_instance.setType(type);
			return _instance;
		}
		finally {
			// Runs on every exit, including an exception from a factory or from setType, so a
			// reused ControlCreator never carries a previous call's instance into the next switch.
			// Both the guarded and the unguarded cases depend on starting from null. The return
			// value was already read before this reset.
			_instance = null;
		}
	}
	
	/**
	 * Always returns a list of exactly one element, which is null when create finds no matching
	 * type, so callers iterating it must allow for that.
	 */
	public List createAll(Type type) {
		List list = new ArrayList();
		list.add(create(type));
		return list;	
	}
}
