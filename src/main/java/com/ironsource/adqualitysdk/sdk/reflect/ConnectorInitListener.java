/*
 * Adapts the public init listener callbacks to the owning InitTask's manager: success calls
 * SdkInitManager.notifyInitSuccess, and failure passes the error and message unchanged to
 * notifyInitFailure.
 */
package com.ironsource.adqualitysdk.sdk.reflect;

import com.ironsource.adqualitysdk.sdk.ISAdQualityInitError;
import com.ironsource.adqualitysdk.sdk.ISAdQualityInitListener;

final class ConnectorInitListener implements ISAdQualityInitListener {
    private InitTask outer;

    ConnectorInitListener(InitTask initTask) {
        this.outer = initTask;
    }

    @Override
    public final void adQualitySdkInitSuccess() {
        SdkInitManager.notifyInitSuccess(this.outer.manager);
    }

    @Override
    public final void adQualitySdkInitFailed(ISAdQualityInitError error, String message) {
        SdkInitManager.notifyInitFailure(this.outer.manager, error, message);
    }
}
