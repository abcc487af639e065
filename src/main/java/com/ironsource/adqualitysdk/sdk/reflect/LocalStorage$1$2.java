package com.ironsource.adqualitysdk.sdk.reflect;

final class LocalStorage$1$2 extends Task {
    private boolean result;
    private LocalStorage$1 outer;

    LocalStorage$1$2(LocalStorage$1 task, boolean result) {
        super();
        this.outer = task;
        this.result = result;
    }

    @Override
    public void execute() {
        this.outer.callback.onResult(this.result);
    }
}
