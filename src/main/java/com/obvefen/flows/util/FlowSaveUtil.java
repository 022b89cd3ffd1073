/*
 * Looks up the flow submission type that matches the current version of a flow type and creates
 * and saves one when there is none, so each flow type version has its own submission type.
 */
package com.obvefen.flows.util;

import com.galranex.forms.flow.type.FlowType;
import com.galranex.forms.submission.service.FlowSubmissionService;
import com.galranex.forms.submission.service.FlowSubmissionTypeCreator;
import com.galranex.forms.submission.type.FlowSubmissionType;
import com.galranex.forms.user.Application;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Save helpers of flow submissions.
 */
public class FlowSaveUtil {

    private static final Logger LOG = LoggerFactory.getLogger(FlowSaveUtil.class);

    /**
     * Finds the FlowSubmissionType for the version of the FlowType, creating and saving a new one if none exists.
     */
    public static FlowSubmissionType getOrCreateFormSubmissionType(FlowSubmissionService ss, Application app, FlowType ft) {

        // The lookup is by flow type id and version, so a new flow type version gets a new
        // submission type.
        FlowSubmissionType fst = (FlowSubmissionType) ss.findTypeByFormType(app, ft.getId(), ft.getVersion());
        if (fst == null) {
            LOG.info("FlowSubmissionType version {} not found. Creating a new one for FlowType: {} ...",
                    ft.getVersion(), ft);
            fst = FlowSubmissionTypeCreator.createFlowSubmissionType(app, ft);
            // The version is set before saving so a later lookup for this version finds the saved
            // type.
            fst.setFormTypeVersion(ft.getVersion());
            ss.save(fst);
        }
        return fst;
    }
}
