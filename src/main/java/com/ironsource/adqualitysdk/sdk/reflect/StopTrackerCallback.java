package com.ironsource.adqualitysdk.sdk.reflect;

/**
 * Expiry callback that forwards to the tracker's internal routine.
 */
final class StopTrackerCallback implements ExpiryCallback {

    /** Reference to the tracker that is notified. */
    private EventTracker owner;

    /**
     * Constructs the callback wrapper.
     *
     * @param owner SDK tracker instance to notify.
     */
    StopTrackerCallback(EventTracker owner) {
        this.owner = owner;
    }

    @Override
    public final void onExpired() {
        // Every expiry stops the tracker again. Nothing here guards against repeats.
        EventTracker.stopTracker(owner);
    }
}
