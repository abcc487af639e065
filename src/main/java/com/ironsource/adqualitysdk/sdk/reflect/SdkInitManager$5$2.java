package com.ironsource.adqualitysdk.sdk.reflect;

final class SdkInitManager$5$2 implements LocalStorage.Completion {
    private SdkInitManager$5 outer;

    SdkInitManager$5$2(SdkInitManager$5 sdkInitManager$5) {
        this.outer = sdkInitManager$5;
    }

    @Override
    public final void onDone() {
        SdkInitManager.access$7000(this.outer.manager);
    }
}
