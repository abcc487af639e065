package com.ironsource.adqualitysdk.sdk.reflect;

final class SdkInitManager$4$2 implements LocalStorage.StringCallback {
    private SdkInitManager$4 outer;

    SdkInitManager$4$2(SdkInitManager$4 sdkInitManager$4) {
        this.outer = sdkInitManager$4;
    }

    @Override
    public final void onResult(String value) {
        SdkInitManager.access$7100(this.outer.manager, this.outer.initFlag, this.outer.name, this.outer.strict, value);
    }
}
