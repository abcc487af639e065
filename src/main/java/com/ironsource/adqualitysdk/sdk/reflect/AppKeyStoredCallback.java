package com.ironsource.adqualitysdk.sdk.reflect;

final class AppKeyStoredCallback implements LocalStorage.Completion {
    private InitTask outer;

    AppKeyStoredCallback(InitTask initTask) {
        this.outer = initTask;
    }

    @Override
    public final void onDone() {
        SdkInitManager.access$7000(this.outer.manager);
    }
}
