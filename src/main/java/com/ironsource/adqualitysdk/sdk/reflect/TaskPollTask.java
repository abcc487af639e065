/*
 * Polls TaskChecker once per run.
 */
package com.ironsource.adqualitysdk.sdk.reflect;

final class TaskPollTask extends Task {
    private TaskChecker taskChecker;

    TaskPollTask(TaskChecker taskChecker) {
        this.taskChecker = taskChecker;
    }

    @Override
    public void execute() throws Exception {
        this.taskChecker.checkTasks();

        // Reposts itself after 50 ms while running. A pending run still checks once after stop(),
        // and a throwing check ends the polling because Task.run catches it before the repost.
        if (this.taskChecker.isRunning()) {
            this.taskChecker.handler.postDelayed(this, 50);
        }
    }
}
