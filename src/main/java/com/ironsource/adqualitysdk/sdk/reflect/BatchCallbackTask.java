/*
 * Carries a finished batch report back to the listener held by the BatchEventTask that built it,
 * once execute runs.
 */
package com.ironsource.adqualitysdk.sdk.reflect;

import org.json.JSONObject;

final class BatchCallbackTask extends Task {

    private BatchEventTask task;

    private JSONObject result;

    BatchCallbackTask(BatchEventTask task, JSONObject result) {
        this.task = task;
        this.result = result;
    }

    @Override
    public final void execute() {
        this.task.listener.onEventGenerated(this.result);
    }
}
