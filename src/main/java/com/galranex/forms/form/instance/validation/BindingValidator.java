/*
 * Declares the checks for a form binding: a no-argument validate() for the whole object plus one
 * boolean check per property, each given the candidate value, covering its control, parent
 * binding, child bindings, nodes, occurrence bounds, name, allowed values, values and nil flags.
 */
package com.galranex.forms.form.instance.validation;

import com.galranex.forms.document.instance.Value;
import com.galranex.forms.form.instance.Binding;
import com.galranex.forms.form.instance.Control;

import java.util.List;

import org.eclipse.emf.common.util.EList;

public interface BindingValidator {
	boolean validate();


	boolean validateControl(Control value);

	boolean validateParentBinding(Binding value);


	boolean validateBindings(List<Binding> value);

	/**
	 * A call whose argument is statically typed as EList resolves here rather than to the List
	 * overload, since EList is the more specific type.
	 */
	boolean validateBindings(EList value);


	boolean validateNode(Object value);
	boolean validateNodes(List<Object> value);
	boolean validateNodes(EList value);

	boolean validateMinOccurs(short value);
	boolean validateMaxOccurs(short value);
	boolean validateValid(boolean value);


	boolean validateName(String value);


	boolean validateAllowedValues(List<String> value);
	boolean validateValues(List<Value> value);

	boolean validateNil(boolean value);
	boolean validateNillable(boolean value);

	boolean validateAllowedValues(EList value);

	boolean validateValues(EList value);
}
