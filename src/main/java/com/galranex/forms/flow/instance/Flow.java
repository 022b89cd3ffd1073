package com.galranex.forms.flow.instance;

import com.galranex.forms.core.ContentChangeAware;
import com.galranex.forms.core.Instance;
import com.galranex.forms.core.Position;
import com.galranex.forms.core.Public;
import com.galranex.forms.document.instance.DocumentContainer;
import com.galranex.forms.storage.FlowWrapper;

import java.util.List;

/**
 * models a flow of work activities that pertain to, and use, forms
 */
public interface Flow extends Instance, Public, Stateful, DocumentContainer, Position, ContentChangeAware {
	
    /**
     * the wrapper for the flow
     * 
     * @return the flow wrapper
     */
	FlowWrapper getWrapper();
	/**
	 * Sets the wrapper returned by getWrapper.
	 */
	void setWrapper(FlowWrapper wrapper);
	
    /**
     * All of the activities in this flow.
     * <!-- begin-user-doc --> <!-- end-user-doc -->
     * 
     */
    List<Activity> getActivities();

    /**
     * the current activity in the flow
     * 
     * @return the current activity
     */
	Activity getCurrent();
	/**
	 * Sets the activity returned by getCurrent.
	 */
	void setCurrent(Activity val);
    
	/**
	 * optional linked submission id for a Obvefen API at run time; null if not applicable
	 * @return the submission id
	 */
    String getSubmissionId();
    /**
     * Null when no Obvefen submission is linked to this flow at run time.
     */
    void setSubmissionId(String val);
	
	/**
	 * the first activity of the task the given activity belongs to
	 * @param current the activity
	 * @return the first activity of its task
	 */
	Activity firstOfTask(Activity current);
	
	/**
	 * the previous activity that has not been skipped, don't try to change this status, just check prior ones
	 * @param current the activity to start from
	 * @return the previous activity that is not skipped
	 */
	Activity previousNotSkipped(Activity current);
}
