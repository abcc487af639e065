/*
 * Watches activity lifecycle callbacks registered with the shared ActivityTracker and times pauses
 * with a Handler on the main looper. A pause schedules a task 500 ms later. Every other lifecycle
 * callback, from any activity, cancels whatever is scheduled, so the task fires only if nothing
 * else happens in that window. When it fires it sets pending and calls onActivityDelayed; the next
 * resume sees pending, clears it and calls onActivityReturned. Call dispose to cancel pending work
 * and unregister.
 */
package com.ironsource.adqualitysdk.sdk.reflect;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

// Tells the listener when an activity has stayed paused for 500 ms, and again when an activity resumes after that.
public final class ActivityPauseTracker {

    /**
     * Null after dispose, so a second dispose does not unregister again.
     */
    private ActivityStateListener callbacks;

    ActivityListener listener;
    private Handler handler;
    /**
     * Set by the delayed task and cleared by the next resume, so each resume reports
     * onActivityReturned at most once.
     */
    boolean pending = false;

    public ActivityPauseTracker(final ActivityListener listener) {
        this.listener = listener;
        this.handler = new Handler(Looper.getMainLooper());
        final ActivityPauseTracker tracker = this;
        this.callbacks = new ActivityLifecycleAdapter() {
            @Override
            public void onActivityPaused(final Activity activity) {
                handler.postDelayed(new Task() {
                    @Override
                    public void execute() {
                        tracker.pending = true;
                        if (tracker.listener != null) {
                            tracker.listener.onActivityDelayed(activity);
                        }
                    }
                }, 500);
            }

            @Override
            public void onActivityResumed(final Activity activity) {
                if (tracker.pending) {
                    tracker.pending = false;

                    ActivityListener activityListener = tracker.listener;
                    if (activityListener != null) {
                        activityListener.onActivityReturned(activity);
                    }
                }
                // Cancelling after the check means a resume soon after a pause just drops the
                // scheduled task: pause at 0 ms and resume at 300 ms gives no callbacks, while a
                // resume at 800 ms gives onActivityDelayed at 500 ms, then onActivityReturned.
                handler.removeCallbacksAndMessages(null);
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
                handler.removeCallbacksAndMessages(null);
            }

            @Override
            public void onActivityStopped(Activity activity) {
                handler.removeCallbacksAndMessages(null);
            }

            @Override
            public void onActivityCreated(Activity activity, Bundle bundle) {
                handler.removeCallbacksAndMessages(null);
            }

            @Override
            public void onActivityStarted(Activity activity) {
                handler.removeCallbacksAndMessages(null);
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle bundle) {
                handler.removeCallbacksAndMessages(null);
            }
        };

        ActivityTracker.getInstance().register(callbacks);
    }

    public void dispose() {
        handler.removeCallbacksAndMessages(null);
        if (callbacks != null) {
            ActivityTracker.getInstance().unregister(callbacks);
            callbacks = null;
        }
    }
}
