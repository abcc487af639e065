/*
 * Asks ActivityManager for at most 10 running tasks and skips null entries. For each task whose
 * base activity's package passes isTargetPackage, the top activity is handed to the inherited
 * checkTopActivity.
 */
package com.ironsource.adqualitysdk.sdk.reflect;

import android.app.ActivityManager;
import android.content.Context;

import java.util.List;

public final class RunningTasksChecker extends TaskChecker {
    public RunningTasksChecker(Context context, TaskListener listener) {
        super(context, listener);
    }

    @Override
    public void checkTasks() {
        List<ActivityManager.RunningTaskInfo> runningTasks = activityManager.getRunningTasks(10);

        for (ActivityManager.RunningTaskInfo info : runningTasks) {
            if (info == null) {
                continue;
            }

            if (isTargetPackage(info.baseActivity.getPackageName())) {
                checkTopActivity(info.topActivity);
            }
        }
    }
}
