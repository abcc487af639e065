package com.ironsource.adqualitysdk.sdk.reflect;

import com.ironsource.adqualitysdk.sdk.ISAdQualityAdListener;
import com.ironsource.adqualitysdk.sdk.ISAdQualityAdType;

final class SdkInitManager$5$6 implements ISAdQualityAdListener {
    private SdkInitManager$5 outer;

    SdkInitManager$5$6(SdkInitManager$5 sdkInitManager$5) {
        this.outer = sdkInitManager$5;
    }

    @Override
    public final void adDisplayed(String str, ISAdQualityAdType adType) {
        if (SdkInitManager.access$6400(this.outer.manager) != null) {
            SdkInitManager.access$6400(this.outer.manager).adDisplayed(str, adType);
        }
    }

    @Override
    public final void adClosed(String str, ISAdQualityAdType adType) {
        if (SdkInitManager.access$6400(this.outer.manager) != null) {
            SdkInitManager.access$6400(this.outer.manager).adClosed(str, adType);
        }
    }
}
