package com.ironsource.adqualitysdk.sdk.reflect;

final class TaskChecker$2 implements Runnable {
    private TaskChecker taskChecker;

    TaskChecker$2(TaskChecker taskChecker) {
        this.taskChecker = taskChecker;
    }

    @Override
    public void run() {
        this.taskChecker.listener.onTasksFound();
    }
}
