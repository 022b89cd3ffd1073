/*
 * A control type holding start, end and step as strings, which the setter parameters call node
 * paths.
 */
package com.galranex.forms.form.type;

public interface RangeControlType extends ControlType {
	
	String getStart();
	void setStart(String startNodePath);
	
	String getEnd();
	void setEnd(String endNodePath);
	
	String getStep();
	void setStep(String stepNodePath);
}
