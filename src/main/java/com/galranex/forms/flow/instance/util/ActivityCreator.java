/*
 * Builds a new, empty flow instance that matches a given type object, then links the instance to
 * that type and returns it. A FlowTypeSwitch subclass picks the factory method from the type's
 * runtime class, and the chosen case hands its result back through the _instance field. The field
 * is cleared again before create returns.
 */
package com.galranex.forms.flow.instance.util;

import com.galranex.forms.core.Instance;
import com.galranex.forms.core.Type;
import com.galranex.forms.flow.instance.FlowFactory;
import com.galranex.forms.flow.type.EmailWaitNotifyActivityType;
import com.galranex.forms.flow.type.FlowType;
import com.galranex.forms.flow.type.FormActivityType;
import com.galranex.forms.flow.type.FormGenerationActivityType;
import com.galranex.forms.flow.type.HttpWaitNotifyActivityType;
import com.galranex.forms.flow.type.SummaryActivityType;
import com.galranex.forms.flow.type.util.FlowTypeSwitch;

public class ActivityCreator
{
    /**
     * Holds the instance between the switch case that creates it and the type assignment. It is
     * null outside a call to create.
     */
    private Instance _instance = null;

    public Instance create(Type type)
    {
        try
        {
            // Each case ignores its argument and returns null, because the switch's return value
            // is discarded. For example, an EmailWaitNotifyActivityType produces a new email
            // wait-notify activity.
            new FlowTypeSwitch()
            {
                @Override
                public Object caseFlowType(FlowType object)
                {
                    _instance = FlowFactory.eINSTANCE.createFlow();
                    return null;
                }

                @Override
                public Object caseFormActivityType(FormActivityType object)
                {
                    _instance = FlowFactory.eINSTANCE.createFormActivity();
                    return null;
                }

                @Override
                public Object caseSummaryActivityType(SummaryActivityType object)
                {
                    _instance = FlowFactory.eINSTANCE.createSummaryActivity();
                    return null;
                }

                @Override
                public Object caseHttpWaitNotifyActivityType(HttpWaitNotifyActivityType object)
                {
                    _instance = FlowFactory.eINSTANCE.createHttpWaitNotifyActivity();
                    return null;
                }

                @Override
                public Object caseEmailWaitNotifyActivityType(EmailWaitNotifyActivityType object)
                {
                    _instance = FlowFactory.eINSTANCE.createEmailWaitNotifyActivity();
                    return null;
                }

                @Override
                public Object caseFormGenerationActivityType(FormGenerationActivityType object)
                {
                    _instance = FlowFactory.eINSTANCE.createFormGenerationActivity();
                    return null;
                }
            }.doSwitch(type);

            // If no case matched, _instance is still null and this line throws a
            // NullPointerException. The linked type is what
            // EmailWaitNotifyActivityImpl.getEmailAddress falls back to when no address is set.
            _instance.setType(type);

            return this._instance;
        }
        finally
        {
            // Clearing the field in finally drops the creator's reference to the instance, even
            // when an exception is thrown, so the same creator can be reused.
            this._instance = null;
        }
    }
}
