/*
 * Callbacks ActivityPauseTracker makes when an activity stays paused, then resumes.
 */
package com.ironsource.adqualitysdk.sdk.reflect;

import android.app.Activity;

public interface ActivityListener {
    void onActivityReturned(Activity activity);

    void onActivityDelayed(Activity activity);
}
