/*
 * Asks LocalStorage whether the entry under key is fresh within timeoutMs. It then hands the
 * boolean to the main thread through FreshnessResultTask, which reads this task's callback field.
 */
package com.ironsource.adqualitysdk.sdk.reflect;

final class FreshnessCheckTask extends Task {
    final LocalStorage.BooleanCallback callback;
    private LocalStorage outer;
    private String key;
    private long timeoutMs;

    FreshnessCheckTask(LocalStorage storage, String key, long timeoutMs, LocalStorage.BooleanCallback callback) {
        super();
        this.outer = storage;
        this.key = key;
        this.timeoutMs = timeoutMs;
        this.callback = callback;
    }

    @Override
    public void execute() {
        final boolean isFresh = this.outer.isFresh(this.key, this.timeoutMs);

        TaskRunner.runOnMainThread(new FreshnessResultTask(this, isFresh));
    }
}
