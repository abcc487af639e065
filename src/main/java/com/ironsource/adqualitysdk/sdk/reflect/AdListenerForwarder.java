/*
 * Forwards ad displayed and ad closed events from the SDK to the ad listener held by the owning
 * InitTask's manager, passing the ad string and ad type through unchanged.
 */
package com.ironsource.adqualitysdk.sdk.reflect;

import com.ironsource.adqualitysdk.sdk.ISAdQualityAdListener;
import com.ironsource.adqualitysdk.sdk.ISAdQualityAdType;

final class AdListenerForwarder implements ISAdQualityAdListener {
    private InitTask outer;

    AdListenerForwarder(InitTask initTask) {
        this.outer = initTask;
    }

    @Override
    public final void adDisplayed(String str, ISAdQualityAdType adType) {
        // The listener is read from the manager on every call, so the event goes to whatever
        // listener is set at that moment, and it is dropped when none is set.
        if (SdkInitManager.adListenerOf(this.outer.manager) != null) {
            SdkInitManager.adListenerOf(this.outer.manager).adDisplayed(str, adType);
        }
    }

    @Override
    public final void adClosed(String str, ISAdQualityAdType adType) {
        if (SdkInitManager.adListenerOf(this.outer.manager) != null) {
            SdkInitManager.adListenerOf(this.outer.manager).adClosed(str, adType);
        }
    }
}
