/*
 * Answers questions about where a form's flow currently stands. Each call reads the flow from the
 * form's ConfigurationAdapter and compares step ids with the order of activity types in the flow's
 * type.
 */
package com.galranex.forms.rule.util;

import com.galranex.forms.flow.instance.Flow;
import com.galranex.forms.flow.type.ActivityType;
import com.galranex.forms.flow.type.FlowType;
import com.galranex.forms.form.instance.Form;
import com.galranex.util.ConfigurationAdapter;

import java.util.Arrays;

/** This class helps provide some convenience when querying for step positions
 * in the flow.
 */
public class StepUtil {
	
	private Form form;

	public StepUtil(Form form) {
		this.form = form;
	}
	
	private Flow flow() {
		ConfigurationAdapter ca = ConfigurationAdapter.get(form);
		return ca.getFlow();
	}
	
	/**
	 * Returns null when the form has no flow, so on returns false and oneOf matches only a null
	 * entry.
	 */
	private String currentStepId() {
		Flow flow = flow();
		return flow == null ? null : currentStepId(flow);
	}
	
	private String currentStepId(Flow flow) {
		return flow.getCurrent().getType().getId(); 
	}
	
	/**
	 * 
	 * @param stepId must be a non-null value!
	 * @return true if current step equals stepId
	 */
	public boolean on(String stepId) {
		return stepId.equals(currentStepId());
	} 
	
	public boolean oneOf(String ...stepIds) {
		return Arrays.asList(stepIds).contains(currentStepId());
	}
	
	/**
	 * Scans activity types in declared order and returns true if the current step is met before
	 * stepId. With order A, B, C and current step A, before("C") is true, and before of the
	 * current step is false because stepId is checked first.
	 */
	public boolean before(String stepId) {
		Flow flow = flow();
		if(flow == null) {
			return false;
		}
		String current = currentStepId(flow);
		FlowType ft = (FlowType)flow.getType();
		for(ActivityType at : ft.getActivityTypes()) {
			if(stepId.equals(at.getId())) {
				return false;
			} else if(current.equals(at.getId())) {
				return true;
			}
		}
		return false;
	}
	
	/**
	 * Mirrors before: returns true only if stepId comes earlier than the current step, and an id
	 * not in the flow gives false.
	 */
	public boolean after(String stepId) {
		Flow flow = flow();
		if(flow == null) {
			return false;
		}
		String current =currentStepId(flow);
		FlowType ft = (FlowType)flow.getType();
		for(ActivityType at : ft.getActivityTypes()) {
			if(current.equals(at.getId())) {
				return false;
			} else if(stepId.equals(at.getId())) {
				return true;
			}
		}
		return false;
	}
}
