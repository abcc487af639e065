package com.ironsource.adqualitysdk.sdk.reflect;

import android.app.Activity;

/**
 * Specialized activity listener that responds only to pause and resume events,
 * forwarding the pause to the tracker's internal routine and releasing the
 * tracker on resume.
 */
final class ActivityPauseCallback extends ActivityLifecycleAdapter {

    /** Reference to the tracker notified about lifecycle changes. */
    private EventTracker owner;

    /**
     * Creates an activity callback bound to the provided tracker instance.
     *
     * @param owner tracker notified when the activity lifecycle changes
     */
    ActivityPauseCallback(EventTracker owner) {
        this.owner = owner;
    }

    @Override
    public final void onActivityPaused(Activity activity) {
        EventTracker.cancelPending(owner);
    }

    @Override
    public final void onActivityResumed(Activity activity) {
        owner.release();
    }
}
