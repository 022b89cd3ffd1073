/*
 * Describes a change that applies to a whole form or flow type, named by tenant, owner, app and
 * type ids rather than by a submission.
 */
package com.obvefen.event;

/**
 * A change affecting all the submissions of a form or flow type.
 */
public class SubmissionTypeEvent {

    /**
     * Uses the same change kinds as SubmissionEvent, so listeners can treat both event types with
     * one switch.
     */
    public final SubmissionEvent.Change change;
    public final String tenantId;
    public final String ownerId;
    public final String appId;
    public final String typeId;

    public SubmissionTypeEvent(SubmissionEvent.Change change, String tenantId, String ownerId, String appId, String typeId) {
        this.change = change;
        this.tenantId = tenantId;
        this.ownerId = ownerId;
        this.appId = appId;
        this.typeId = typeId;
    }
}
