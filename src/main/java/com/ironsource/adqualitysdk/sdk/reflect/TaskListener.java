/*
 * Callback without arguments reporting that tasks were found or cleared.
 */
package com.ironsource.adqualitysdk.sdk.reflect;

public interface TaskListener {
    void onTasksCleared();

    void onTasksFound();
}
