package com.ironsource.adqualitysdk.sdk.reflect;

final class LocalStorage$4 extends Task {
    final LocalStorage.StringCallback callback;
    private LocalStorage outer;
    private String key;

    LocalStorage$4(LocalStorage storage, String key, LocalStorage.StringCallback stringCallback) {
        super();
        this.outer = storage;
        this.key = key;
        this.callback = stringCallback;
    }

    @Override
    public void execute() {
        final String result = this.outer.getString(this.key);
        TaskRunner.runOnMainThread(new LocalStorage$4$2(this, result));
    }
}
