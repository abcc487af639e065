package com.ironsource.adqualitysdk.sdk.reflect;

/**
 * Small helper class that delegates its callback to the hosting tracker.
 */
final class ReleaseTrackerCallback implements TaskCallback {

    /** Reference to the tracker whose routine is triggered. */
    private EventTracker owner;

    /**
     * Constructs a callback bound to a tracker.
     *
     * @param owner tracker performing the actual operation.
     */
    ReleaseTrackerCallback(EventTracker owner) {
        this.owner = owner;
    }

    /**
     * Delegates to the static EventTracker.releaseTracker with the owner bound at construction.
     */
    @Override
    public final void execute() {
        EventTracker.releaseTracker(owner);
    }
}
