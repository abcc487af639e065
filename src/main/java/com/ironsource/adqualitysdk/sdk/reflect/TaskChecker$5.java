package com.ironsource.adqualitysdk.sdk.reflect;

final class TaskChecker$5 implements Runnable {
    private TaskChecker taskChecker;

    TaskChecker$5(TaskChecker taskChecker) {
        this.taskChecker = taskChecker;
    }

    @Override
    public void run() {
        this.taskChecker.listener.onTasksCleared();
    }
}
