/*
 * Maps a numeric classifier ID to a new activity type, built by the matching FlowTypeFactory
 * create method and passed through Initializer.initActivityType before it is returned; DEFAULT is
 * a shared instance, which works because the class holds no state.
 */
package com.obvefen.flows.util;

import com.galranex.forms.flow.type.ActivityType;
import com.galranex.forms.flow.type.FlowTypeFactory;
import com.galranex.util.Initializer;

public class ActivityTypeCreator {
	public static final ActivityTypeCreator DEFAULT = new ActivityTypeCreator();

	public ActivityType create(int eClassifierID) {
		ActivityType activityType = null;
		switch (eClassifierID) {
		case 2:
			activityType = Initializer.initActivityType(
					FlowTypeFactory.eINSTANCE.createFormActivityType());
			break;
		case 3:
			activityType = Initializer.initActivityType(
					FlowTypeFactory.eINSTANCE.createSummaryActivityType());
			break;
		case 7:
			activityType = Initializer.initActivityType(
					FlowTypeFactory.eINSTANCE.createFormGenerationActivityType());
			break;
		case 8:
			activityType = Initializer.initActivityType(
					FlowTypeFactory.eINSTANCE.createEmailWaitNotifyActivityType());
			break;
		case 6:
			activityType = Initializer.initActivityType(
					FlowTypeFactory.eINSTANCE.createHttpWaitNotifyActivityType());
			break;
		// Any ID other than 2, 3, 6, 7 or 8 throws IllegalArgumentException, so create never
		// returns null.
		default:
			throw new IllegalArgumentException("panic: Unexpected classifier ID: " + eClassifierID);
		}
		return activityType;
	}
}
