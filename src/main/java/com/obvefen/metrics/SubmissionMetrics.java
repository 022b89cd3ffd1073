/*
 * Counts submission outcomes in Micrometer counters. Each of the three methods raises the shared
 * "submissions" total and one outcome counter. For a Form or a Flow it also raises a per-type
 * counter; any other Instance, or null, raises only the first two.
 */
package com.obvefen.metrics;

import com.obvefen.tenant.TenantId;
import com.galranex.forms.core.Instance;
import com.galranex.forms.flow.instance.Flow;
import com.galranex.forms.form.instance.Form;

import io.micrometer.core.instrument.MeterRegistry;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

@Component
public class SubmissionMetrics {
    private MeterRegistry meterRegistry;

    private TenantId tenantId;

    @Autowired
    public SubmissionMetrics(MeterRegistry registry, TenantId tId) {
        this.meterRegistry = registry;
        this.tenantId = tId;
    }
    public void submittedSuccess(Instance instance){
        // counter(name) finds or creates the counter on each call, so a counter first appears with
        // the first outcome of its kind. Example: one successful Form submission raises
        // "submissions", "submissions.success" and "submissions.success.form" by one each.
        meterRegistry.counter("submissions").increment();
        meterRegistry.counter("submissions.success").increment();
        if(instance instanceof Form){
            meterRegistry.counter("submissions.success.form").increment();
        } else if(instance instanceof Flow){
            meterRegistry.counter("submissions.success.flow").increment();
        }
    };

    public void submittedError(Instance instance){
        // The total is raised for errors too, so "submissions" equals the sum of the success,
        // error and fatal counts.
        meterRegistry.counter("submissions").increment();
        meterRegistry.counter("submissions.error").increment();
        if(instance instanceof Form){
            meterRegistry.counter("submissions.error.form").increment();
        } else if(instance instanceof Flow){
            meterRegistry.counter("submissions.error.flow").increment();
        }
    };

    /**
     * Fatal outcomes are counted under "submissions.fatal", and per type under its ".form" and
     * ".flow" names, as the other outcomes are.
     */
    public void submittedFailure(Instance instance){
        meterRegistry.counter("submissions").increment();
        meterRegistry.counter("submissions.fatal").increment();
        if(instance instanceof Form){
            meterRegistry.counter("submissions.fatal.form").increment();
        } else if(instance instanceof Flow){
            meterRegistry.counter("submissions.fatal.flow").increment();
        }
    };
}
