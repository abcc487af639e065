package com.ironsource.adqualitysdk.sdk.reflect;

final class TaskChecker$4 extends Task {
    private TaskChecker taskChecker;

    TaskChecker$4(TaskChecker taskChecker) {
        this.taskChecker = taskChecker;
    }

    @Override
    public void execute() throws Exception {
        this.taskChecker.checkTasks();

        if (this.taskChecker.isRunning()) {
            this.taskChecker.handler.postDelayed(this, 50);
        }
    }
}
