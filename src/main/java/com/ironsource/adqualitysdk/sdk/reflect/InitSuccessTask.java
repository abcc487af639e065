package com.ironsource.adqualitysdk.sdk.reflect;

final class InitSuccessTask extends Task {
    private SdkInitManager manager;

    @Override
    public final void run() {
        if (SdkInitManager.access$5900(this.manager) != null) {
            SdkInitManager.access$5900(this.manager).adQualitySdkInitSuccess();
            SdkInitManager.access$6800(this.manager, null);
        }
    }

    InitSuccessTask(SdkInitManager sdkInitManager) {
        this.manager = sdkInitManager;
    }
}
