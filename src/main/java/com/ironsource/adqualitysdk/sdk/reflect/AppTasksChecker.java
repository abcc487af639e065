/*
 * Scans the tasks that ActivityManager.getAppTasks returns for this app and skips any without task
 * info or a base activity. For each task whose base activity's package passes the inherited
 * isTargetPackage test, its top activity goes to checkTopActivity.
 */
package com.ironsource.adqualitysdk.sdk.reflect;

import android.app.ActivityManager;
import android.content.Context;

import java.util.List;

public final class AppTasksChecker extends TaskChecker {
    public AppTasksChecker(Context context, TaskListener listener) {
        super(context, listener);
    }

    @Override
    public void checkTasks() {
        List<ActivityManager.AppTask> tasks = activityManager.getAppTasks();

        for (ActivityManager.AppTask task : tasks) {
            ActivityManager.RecentTaskInfo taskInfo = task.getTaskInfo();

            if (taskInfo == null || taskInfo.baseActivity == null) {
                continue;
            }

            if (isTargetPackage(taskInfo.baseActivity.getPackageName())) {
                checkTopActivity(taskInfo.topActivity);
            }
        }
    }
}
