/*
 * Gives a no-op base for FormTypeVisitor covering every form, control, rule and select item type
 * in the model. Each type has a pair of callbacks: visitIn takes the node and its parent's state
 * and returns the node's own state, while visitOut takes the node, its own state and its
 * children's states and returns a list of states. Every callback here returns null, so a subclass
 * overrides only the types it handles and inherits null for the rest. Nothing is stored between
 * calls.
 */
package com.galranex.forms.form.type.util;

import com.galranex.forms.form.type.ControlType;
import com.galranex.forms.form.type.FormRuleType;
import com.galranex.forms.form.type.FormType;
import com.galranex.forms.form.type.GroupControlType;
import com.galranex.forms.form.type.InputControlType;
import com.galranex.forms.form.type.OutputControlType;
import com.galranex.forms.form.type.RangeControlType;
import com.galranex.forms.form.type.RepeatControlType;
import com.galranex.forms.form.type.SecretControlType;
import com.galranex.forms.form.type.SectionControlType;
import com.galranex.forms.form.type.Select1ControlType;
import com.galranex.forms.form.type.SelectControlType;
import com.galranex.forms.form.type.SelectItemType;
import com.galranex.forms.form.type.SubmitControlType;
import com.galranex.forms.form.type.SwitchCaseType;
import com.galranex.forms.form.type.SwitchControlType;
import com.galranex.forms.form.type.TextareaControlType;
import com.galranex.forms.form.type.TriggerControlType;
import com.galranex.forms.form.type.UploadControlType;
import com.galranex.forms.rule.type.RuleType;

import java.util.List;

/**
 * Implementation of FormTypeVisitor that does nothing.
 * 
 */
public class AbstractFormTypeVisitor<T> implements FormTypeVisitor<T> {


	/**
	 * Base ControlType overload. Overloads are chosen by the static type of the argument, so a
	 * subclass overriding only this method is not called for a subtype that has its own overload
	 * here.
	 */
	public T visitIn(ControlType object, T parentState)
	{
		return null;
	}
	
	/**
	 * The null list stands in for a list of result states, whatever the size of childStates.
	 */
	public List<T> visitOut( ControlType object, T myState, List<T> childStates) 
	{
		return null;
	}


	/**
	 * Rule entries attached to a form use the same in/out pair as controls, so the same state type
	 * T flows through them.
	 */
	public T visitIn(FormRuleType object, T parentState)
	{
		return null;
	}
	
	public List<T> visitOut( FormRuleType object, T myState, List<T> childStates) 
	{
		return null;
	}


	/**
	 * The form root has a visitIn with a parent state like any other node; the root visitor
	 * decides what to pass, and this default passes nothing on.
	 */
	public T visitIn(FormType object, T parentState)
	{
		return null;
	}
	
	public List<T> visitOut( FormType object, T myState, List<T> childStates) 
	{
		return null;
	}


	public T visitIn(GroupControlType object, T parentState)
	{
		return null;
	}
	
	public List<T> visitOut( GroupControlType object, T myState, List<T> childStates) 
	{
		return null;
	}


	public T visitIn(InputControlType object, T parentState)
	{
		return null;
	}
	
	public List<T> visitOut( InputControlType object, T myState, List<T> childStates) 
	{
		return null;
	}


	public T visitIn(OutputControlType object, T parentState)
	{
		return null;
	}
	
	public List<T> visitOut( OutputControlType object, T myState, List<T> childStates) 
	{
		return null;
	}


	public T visitIn(RangeControlType object, T parentState)
	{
		return null;
	}
	
	public List<T> visitOut( RangeControlType object, T myState, List<T> childStates) 
	{
		return null;
	}


	/**
	 * Repeat controls get the same null defaults as leaf controls; any handling of repeated
	 * children must come from an override.
	 */
	public T visitIn(RepeatControlType object, T parentState)
	{
		return null;
	}
	
	public List<T> visitOut( RepeatControlType object, T myState, List<T> childStates) 
	{
		return null;
	}


	/**
	 * RuleType comes from the rule package rather than the form type package, yet it is visited
	 * with the same generic state T.
	 */
	public T visitIn(RuleType object, T parentState)
	{
		return null;
	}
	
	public List<T> visitOut( RuleType object, T myState, List<T> childStates) 
	{
		return null;
	}


	public T visitIn(SecretControlType object, T parentState)
	{
		return null;
	}
	
	public List<T> visitOut( SecretControlType object, T myState, List<T> childStates) 
	{
		return null;
	}


	public T visitIn(SectionControlType object, T parentState)
	{
		return null;
	}
	
	public List<T> visitOut( SectionControlType object, T myState, List<T> childStates) 
	{
		return null;
	}


	public T visitIn(Select1ControlType object, T parentState)
	{
		return null;
	}
	
	public List<T> visitOut( Select1ControlType object, T myState, List<T> childStates) 
	{
		return null;
	}


	public T visitIn(SelectControlType object, T parentState)
	{
		return null;
	}
	
	public List<T> visitOut( SelectControlType object, T myState, List<T> childStates) 
	{
		return null;
	}


	/**
	 * Select items are visited as nodes of their own although they are not controls, so a select's
	 * childStates can hold their states.
	 */
	public T visitIn(SelectItemType object, T parentState)
	{
		return null;
	}
	
	public List<T> visitOut( SelectItemType object, T myState, List<T> childStates) 
	{
		return null;
	}


	public T visitIn(SubmitControlType object, T parentState)
	{
		return null;
	}
	
	public List<T> visitOut( SubmitControlType object, T myState, List<T> childStates) 
	{
		return null;
	}


	/**
	 * A switch case has its own pair, apart from SwitchControlType, so cases and their switch can
	 * carry different states.
	 */
	public T visitIn(SwitchCaseType object, T parentState)
	{
		return null;
	}
	
	public List<T> visitOut( SwitchCaseType object, T myState, List<T> childStates) 
	{
		return null;
	}


	public T visitIn(SwitchControlType object, T parentState)
	{
		return null;
	}
	
	public List<T> visitOut( SwitchControlType object, T myState, List<T> childStates) 
	{
		return null;
	}


	public T visitIn(TextareaControlType object, T parentState)
	{
		return null;
	}
	
	public List<T> visitOut( TextareaControlType object, T myState, List<T> childStates) 
	{
		return null;
	}


	public T visitIn(TriggerControlType object, T parentState)
	{
		return null;
	}
	
	public List<T> visitOut( TriggerControlType object, T myState, List<T> childStates) 
	{
		return null;
	}


	public T visitIn(UploadControlType object, T parentState)
	{
		return null;
	}
	
	/**
	 * Last of the pairs; any new type added to FormTypeVisitor needs a matching null pair here for
	 * this class to keep compiling.
	 */
	public List<T> visitOut( UploadControlType object, T myState, List<T> childStates) 
	{
		return null;
	}

	
}
