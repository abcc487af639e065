/*
 * Serves as the base for listeners registered with ActivityTracker and covers both the foreground
 * and background calls and the seven plain lifecycle calls, so a subclass that overrides one call
 * need not stub the other eight.
 */
package com.ironsource.adqualitysdk.sdk.reflect;

import android.app.Activity;
import android.os.Bundle;

/**
 * An activity listener that ignores every call; users override the calls they need.
 */
public class ActivityLifecycleAdapter implements ActivityStateListener {

    /**
     * ActivityTracker calls this only when its started count goes from 0 to 1.
     */
    @Override
    public void onForeground(Activity activity) {
    }

    /**
     * ActivityTracker calls this after onActivityStopped once its started count reaches 0.
     */
    @Override
    public void onBackground(Activity activity) {
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityStarted(Activity activity) {
    }

    @Override
    public void onActivityResumed(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
    }
}
