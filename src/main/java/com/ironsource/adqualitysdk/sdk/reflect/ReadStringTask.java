/*
 * When executed, reads the string stored under key from LocalStorage on the executing thread. It
 * then wraps the result in a StringResultTask scheduled on the main thread, where the callback is
 * delivered.
 */
package com.ironsource.adqualitysdk.sdk.reflect;

final class ReadStringTask extends Task {
    final LocalStorage.StringCallback callback;
    private LocalStorage outer;
    private String key;

    ReadStringTask(LocalStorage storage, String key, LocalStorage.StringCallback stringCallback) {
        super();
        this.outer = storage;
        this.key = key;
        this.callback = stringCallback;
    }

    @Override
    public void execute() {
        final String result = this.outer.getString(this.key);
        TaskRunner.runOnMainThread(new StringResultTask(this, result));
    }
}
