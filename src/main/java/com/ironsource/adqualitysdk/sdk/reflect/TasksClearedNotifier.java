/*
 * Posted by TaskChecker when the top activity is back in the app, to tell its listener.
 */
package com.ironsource.adqualitysdk.sdk.reflect;

final class TasksClearedNotifier implements Runnable {
    private TaskChecker taskChecker;

    TasksClearedNotifier(TaskChecker taskChecker) {
        this.taskChecker = taskChecker;
    }

    @Override
    public void run() {
        this.taskChecker.listener.onTasksCleared();
    }
}
