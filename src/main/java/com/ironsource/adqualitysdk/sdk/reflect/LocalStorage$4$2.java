package com.ironsource.adqualitysdk.sdk.reflect;

final class LocalStorage$4$2 extends Task {
    private String value;
    private LocalStorage$4 outer;

    LocalStorage$4$2(LocalStorage$4 task, String value) {
        super();
        this.outer = task;
        this.value = value;
    }

    @Override
    public void execute() {
        this.outer.callback.onResult(this.value);
    }
}
