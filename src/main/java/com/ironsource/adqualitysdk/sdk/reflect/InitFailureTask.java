package com.ironsource.adqualitysdk.sdk.reflect;

import com.ironsource.adqualitysdk.sdk.ISAdQualityInitError;

final class InitFailureTask extends Task {
    private SdkInitManager manager;
    private ISAdQualityInitError error;
    private String message;

    @Override
    public final void run() {
        if (SdkInitManager.access$5900(this.manager) != null) {
            SdkInitManager.access$5900(this.manager).adQualitySdkInitFailed(this.error, this.message);
            SdkInitManager.access$6800(this.manager, null);
        }
    }

    InitFailureTask(SdkInitManager sdkInitManager, ISAdQualityInitError error, String message) {
        this.manager = sdkInitManager;
        this.error = error;
        this.message = message;
    }
}
