/*
 * Hands one string to its ReadStringTask's callback. As a Task, a throwing callback is reported
 * instead of propagating.
 */
package com.ironsource.adqualitysdk.sdk.reflect;

final class StringResultTask extends Task {
    private String value;
    private ReadStringTask outer;

    StringResultTask(ReadStringTask task, String value) {
        super();
        this.outer = task;
        this.value = value;
    }

    @Override
    public void execute() {
        this.outer.callback.onResult(this.value);
    }
}
