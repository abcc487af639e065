package com.ironsource.adqualitysdk.sdk.reflect;

/**
 * Task that notifies the tracker once a generated event has been handled.
 */
final class RecheckQueueTask extends Task {

    /** Reference to the generated event router that created this task. */
    private GeneratedEventRouter outer;

    /**
     * Constructs a RecheckQueueTask tied to a specific event router.
     *
     * @param outer the router generating events.
     */
    RecheckQueueTask(GeneratedEventRouter outer) {
        this.outer = outer;
    }

    /**
     * Reads outer.owner when the task runs, not when it was created, so the recheck targets the
     * router's current owner.
     */
    @Override
    public final void run() {
        EventTracker.recheckQueue(outer.owner);
    }
}
