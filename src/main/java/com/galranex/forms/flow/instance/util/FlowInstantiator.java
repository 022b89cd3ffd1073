/*
 * Builds a runnable Flow from a FlowType, using the creator held by DEFAULT. One activity is made
 * per activity type, and the activities are chained in type order. Initializer.initFlow then runs,
 * and the first activity is marked RUNNABLE and made current.
 */
package com.galranex.forms.flow.instance.util;

import com.galranex.forms.flow.instance.Activity;
import com.galranex.forms.flow.instance.Flow;
import com.galranex.forms.flow.instance.State;
import com.galranex.forms.flow.type.ActivityType;
import com.galranex.forms.flow.type.FlowType;
import com.galranex.util.Initializer;

public class FlowInstantiator {
	public ActivityCreator creator;
	public static final FlowInstantiator DEFAULT = new FlowInstantiator();
	
	public FlowInstantiator() {
		this(new ActivityCreator());
	}
	
	public FlowInstantiator(ActivityCreator ac) {
		creator = ac;
	}
	
	public static Flow newInstance(FlowType type) {
		Flow flow = (Flow)DEFAULT.creator.create(type);
		for (Object o : type.getActivityTypes()) {
			ActivityType at = (ActivityType)o;
			Activity a = (Activity) DEFAULT.creator.create(at);
			// The activity id is the type id with a leading underscore, so type id "a1" gives
			// "_a1".
			a.setId("_"+ at.getId());
			flow.getActivities().add(a);
		}
		for (int i=0; i<flow.getActivities().size(); i++) {
			Activity a = flow.getActivities().get(i);
			// The first activity gets no previous and the last gets no next, so a lone activity
			// gets neither.
			if (i>0) a.setPrevious(flow.getActivities().get(i-1));
			if (i<flow.getActivities().size()-1) a.setNext(flow.getActivities().get(i+1));
		}
		
		Initializer.initFlow(flow);
			
		if (!flow.getActivities().isEmpty()) {
			Activity current = flow.getActivities().get(0);
			current.setCurrentState(State.RUNNABLE_LITERAL);
			flow.setCurrent(current);
		} else {
			flow.setCurrent(null);			
		}
		
		return flow;
	}
}
