package com.ironsource.adqualitysdk.sdk.reflect;

import com.ironsource.adqualitysdk.sdk.ISAdQualityInitError;
import com.ironsource.adqualitysdk.sdk.ISAdQualityInitListener;

final class SdkInitManager$5$1 implements ISAdQualityInitListener {
    private SdkInitManager$5 outer;

    SdkInitManager$5$1(SdkInitManager$5 sdkInitManager$5) {
        this.outer = sdkInitManager$5;
    }

    @Override
    public final void adQualitySdkInitSuccess() {
        SdkInitManager.access$6300(this.outer.manager);
    }

    @Override
    public final void adQualitySdkInitFailed(ISAdQualityInitError error, String message) {
        SdkInitManager.access$7500(this.outer.manager, error, message);
    }
}
