/*
 * Carries a finished single-event report back to the listener held by the SendEventTask that built
 * it, once execute runs.
 */
package com.ironsource.adqualitysdk.sdk.reflect;

import org.json.JSONObject;

final class EventCallbackTask extends Task {

    private SendEventTask task;

    private JSONObject result;

    EventCallbackTask(SendEventTask task, JSONObject result) {
        this.task = task;
        this.result = result;
    }

    @Override
    public final void execute() {
        this.task.listener.onEventGenerated(this.result);
    }
}
