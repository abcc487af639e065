/*
 * Posted by TaskChecker when another package's activity comes on top, to tell its listener.
 */
package com.ironsource.adqualitysdk.sdk.reflect;

final class TasksFoundNotifier implements Runnable {
    private TaskChecker taskChecker;

    TasksFoundNotifier(TaskChecker taskChecker) {
        this.taskChecker = taskChecker;
    }

    @Override
    public void run() {
        this.taskChecker.listener.onTasksFound();
    }
}
