/*
 * Carries one change to a form submission: the submission, the kind of change and an optional base
 * URL. The two-argument constructor leaves the URL null.
 */
package com.obvefen.event;

import com.galranex.forms.submission.instance.FormSubmission;

/**
 * A change of a form submission, published to the listeners after the transaction commits.
 */
public class SubmissionEvent {

    public enum Change {
        SAVE, LOCK, UNLOCK, DELETE
    }

    /**
     * The fields are final and public, so listeners read them directly; the constructor stores the
     * submission reference as given.
     */
    public final FormSubmission entity;
    public final Change change;
    /**
     * Base URL of the server for notification links; null when not known to the publisher.
     */
    public final String baseURL;

    public SubmissionEvent(FormSubmission entity, Change change) {
        this(entity, change, null);
    }

    public SubmissionEvent(FormSubmission entity, Change change, String baseURL) {
        this.entity = entity;
        this.change = change;
        this.baseURL = baseURL;
    }
}
