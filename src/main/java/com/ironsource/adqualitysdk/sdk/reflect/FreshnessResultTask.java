/*
 * Main-thread half of the freshness check: passes the boolean computed by FreshnessCheckTask to
 * that task's callback.
 */
package com.ironsource.adqualitysdk.sdk.reflect;

final class FreshnessResultTask extends Task {
    private boolean result;
    private FreshnessCheckTask outer;

    FreshnessResultTask(FreshnessCheckTask task, boolean result) {
        super();
        this.outer = task;
        this.result = result;
    }

    @Override
    public void execute() {
        this.outer.callback.onResult(this.result);
    }
}
