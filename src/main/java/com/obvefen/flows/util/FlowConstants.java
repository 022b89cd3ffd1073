package com.obvefen.flows.util;

public class FlowConstants {

    /**
     * How a task is opened: PERFORM and CONTINUE differ only in whether a task left uncompleted
     * stays in the task list.
     */
    public static enum ACTION {

        PERFORM, // just perform the task
        CONTINUE, // perform and if not completed, keep in task list
        NAVIGATE, // navigate to the next activity but don't go into perform mode
        PERFORM_AGAIN // perform again
    }

    /**
     * Key name; the NEXT_ACTIVITY_* strings below are lowercase values, and fast-forward is
     * hyphenated.
     */
    public final static String NEXT_ACTIVITY_TYPE_ID = "nextActivityTypeId";
    public final static String NEXT_ACTIVITY_NEXT = "next";
    public final static String NEXT_ACTIVITY_DISPOSE = "dispose";
    public final static String NEXT_ACTIVITY_PREVIOUS = "previous";
    public final static String NEXT_ACTIVITY_SAVE = "save";
    public final static String NEXT_ACTIVITY_FINISH = "finish";
    public final static String NEXT_ACTIVITY_REJECT = "reject";
    public final static String NEXT_ACTIVITY_FAST_FORWARD = "fast-forward";

    public static final String DEFAULT_FINISH_BUTTON = "Finish";
    public static final String DEFAULT_CONTINUE_BUTTON = "Continue";
    public static final String DEFAULT_SAVE_BUTTON = "Save";

    public static final String OUTPUT_JSON = "json";
    public static final String OUTPUT_HTML = "html";
}
