package com.ironsource.adqualitysdk.sdk.reflect;

/**
 * Simple task wrapper around a {@link LocalStorage.Completion} callback.
 */
final class ActionTask extends Task {

    /** Callback executed when this task runs. */
    private LocalStorage.Completion callback;

    /**
     * Constructs a new {@code ActionTask} that invokes the given completion
     * callback when executed.
     *
     * @param callback the completion callback to notify upon task execution.
     */
    ActionTask(LocalStorage.Completion callback) {
        this.callback = callback;
    }

    @Override
    public final void run() {
        callback.onDone();
    }
}
