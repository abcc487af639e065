package com.ironsource.adqualitysdk.sdk.reflect;

import android.app.ActivityManager;
import android.content.ComponentName;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

/**
 * Looks at the app's own tasks every 50 ms while running and tells the listener when an activity
 * of another package comes on top of them (tasks found) and when the app's own activity is back
 * on top (tasks cleared).
 */
public abstract class TaskChecker {
    ActivityManager activityManager;
    TaskListener listener;
    Handler handler;
    private String packageName;
    private boolean running;
    private boolean found;

    TaskChecker(Context context, TaskListener listener) {
        this.activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        this.listener = listener;
        // The main looper is used, so polls and listener calls all run on the main thread.
        this.handler = new Handler(Looper.getMainLooper());
        this.packageName = context.getPackageName();
    }

    public abstract void checkTasks();

    public final void start() {
        // A repeated start while running posts no second poller.
        if (!running) {
            running = true;
            handler.post(new TaskPollTask(this));
        }
    }

    public final void stop() {
        // Takes effect at the next poll, which still runs its check once before stopping.
        running = false;
    }

    final boolean isRunning() {
        return running;
    }

    final boolean isTargetPackage(String name) {
        return packageName.equals(name);
    }

    final void checkTopActivity(ComponentName topActivity) {
        // A null top activity counts as the app's own being on top.
        boolean away = topActivity != null && !isTargetPackage(topActivity.getPackageName());
        // Listeners are told only on a change, so found and cleared calls alternate.
        if (away != found) {
            found = away;
            handler.post(away ? new TasksFoundNotifier(this) : new TasksClearedNotifier(this));
        }
    }
}
